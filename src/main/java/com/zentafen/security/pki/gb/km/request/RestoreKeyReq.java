/*
 * Defines the key-restore body of a request as an ASN.1 SEQUENCE. It holds three algorithm choices
 * for the returned key material, followed by the user's certificate serial number and public key.
 * The constructor registers the components in wire order, and the getters return those same
 * objects.
 */
package com.zentafen.security.pki.gb.km.request;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.gb.km.AlgType;
import com.zentafen.security.pki.x509.CertificateSerialNumber;
import com.zentafen.security.pki.x509.SubjectPublicKeyInfo;

public class RestoreKeyReq extends Sequence{
	///<summary>返回的非对称加密密钥所用的非对称算法</summary>|
    private AlgType retAsymAlg;		

	///<summary>返回的加密保护密钥所用的对称算法</summary>|
    private AlgType retSymAlg;			

	///<summary>摘要算法</summary>|
    private AlgType retHashAlg;

	private CertificateSerialNumber userCertNo; 

	private SubjectPublicKeyInfo  userPubKey;
	
	/**
    Constructor. 
    */
	public RestoreKeyReq() {
       
		// Request.determineContentType picks this alternative when the second component's tag is
		// not INTEGER. So the first two fields must keep non-INTEGER encodings for untyped input
		// to decode as a restore request.
		retAsymAlg = new AlgType("retAsymAlg");
		addComponent(retAsymAlg);
        
		retSymAlg = new AlgType("retSymAlg");
		addComponent(retSymAlg);
         
		retHashAlg = new AlgType("retHashAlg");
		addComponent(retHashAlg);

		// The certificate serial number and public key follow the algorithms. This order differs
		// from AppUserInfo, where they come first.
		userCertNo = new CertificateSerialNumber("userCertNo");
		addComponent(userCertNo);
		
		userPubKey = new SubjectPublicKeyInfo("userPubKey");
		addComponent(userPubKey);
	}

	/**
    Constructor allowing specification of the identifier. 

    @param identifier identifier for this component
    */
	public RestoreKeyReq(String identifier) {
		this();
		setIdentifier(identifier);
	}
	/**
	 * The getters return the live registered components, so values set on them appear in the
	 * encoding.
	 */
	public AlgType getRetAsymAlg() {
		return retAsymAlg;
	}

	public AlgType getRetSymAlg() {
		return retSymAlg;
	}

	public AlgType getRetHashAlg() {
		return retHashAlg;
	}
	public CertificateSerialNumber getUserCertNo() {
		return userCertNo;
	}
	public SubjectPublicKeyInfo  getUserPubKey() {
		return userPubKey;
	}
}
