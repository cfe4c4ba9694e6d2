/*
 * Defines the key-application body of a request as an ASN.1 SEQUENCE. It holds the requested key
 * type and length, the algorithms for the returned key material, and an AppUserInfo block. The
 * constructor registers each component in a fixed order, and the getters expose those same objects
 * for filling or reading.
 */
package com.zentafen.security.pki.gb.km.request;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.gb.km.AlgType;

/**
密钥申请信息

*/
public class ApplyKeyReq extends Sequence{
	
	///<summary>申请的密钥类型</summary>|
	private AlgType appKeyType;		

	///<summary>申请的密钥类型长度。对称密钥：单位字节；非对称密钥：单位比特。</summary>|
	private AppKeyLen appKeyLen;

	///<summary>返回的非对称加密密钥所用的非对称算法</summary>|
	private AlgType retAsymAlg;		

	///<summary>返回的加密保护密钥所用的对称算法</summary>|
	private AlgType retSymAlg;			

	///<summary>摘要算法</summary>|
	private AlgType retHashAlg;

	/**
	 * This is a nested SEQUENCE, so it is encoded inside this one as a single constructed
	 * component.
	 */
	private AppUserInfo appUserInfo; 
	
	/**
    Constructor. 
    */
	public ApplyKeyReq() {
       
		appKeyType = new AlgType("appKeyType");
		addComponent(appKeyType);
        
		// Keep appKeyLen as the second component. Request.determineContentType picks this
		// alternative over RestoreKeyReq when the second component's tag is INTEGER. Moving it
		// would make untyped input decode as a restore request.
		appKeyLen = new AppKeyLen("appKeyLen");
		addComponent(appKeyLen);
        
		retAsymAlg = new AlgType("retAsymAlg");
		addComponent(retAsymAlg);
        
		retSymAlg = new AlgType("retSymAlg");
		addComponent(retSymAlg);
         
		retHashAlg = new AlgType("retHashAlg");
		addComponent(retHashAlg);

		appUserInfo = new AppUserInfo("appUserInfo");
		addComponent(appUserInfo);
     
	}

	/**
    Constructor allowing specification of the identifier. 

    @param identifier identifier for this component
    */
	public ApplyKeyReq(String identifier) {
		this();
		setIdentifier(identifier);
	}

	/**
	 * The getters return the registered component objects themselves, so values set on them appear
	 * in the encoding.
	 */
	public AlgType getAppKeyType() {
		return appKeyType;
	}

	public AppKeyLen getAppKeyLen() {
		return appKeyLen;
	}

	public AlgType getRetAsymAlg() {
		return retAsymAlg;
	}

	public AlgType getRetSymAlg() {
		return retSymAlg;
	}

	public AlgType getRetHashAlg() {
		return retHashAlg;
	}

	public AppUserInfo getAppUserInfo() {
		return appUserInfo;
	}

    	
}
