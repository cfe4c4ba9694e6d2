/*
 * Maps message object identifiers to the key management message classes. Each constant comes from
 * the static getObjectIdentifier() of its class. The static block registers the same identifiers
 * in objectMaps, and findClass looks a class up from either an ObjectIdentifier or a dotted
 * string. Each getObjectIdentifier call builds a new object, so lookups match only if
 * ObjectIdentifier's equals and hashCode compare by value. An unregistered identifier yields null.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.ObjectIdentifier;

import java.util.HashMap;

public class Identifiers
{
	// validate时间长度
	public static final String oid_notBefore = "2.16.156.1.11000.10.21";
	/**
	 * Same values as the key validity OIDs in com.zentafen.security.pki.custom.Identifiers (…10.21,
	 * …10.22). Change both together.
	 */
	public static final String oid_notAfter = "2.16.156.1.11000.10.22";

	// 设备信息枚举
	public static final ObjectIdentifier deviceEnumReq = KLDeviceEnumReq.getObjectIdentifier();
	/**
	 * The deviceEnumReq constant above resolves to 2.16.156.1.11000.4.1 through KLDeviceEnumReq.
	 * These constants are separate instances from the keys stored in objectMaps and match them
	 * only by value.
	 */
	public static final ObjectIdentifier deviceEnumRep = KLDeviceInfo.getObjectIdentifier();
	
	// 加密密钥是否存在
	public static final ObjectIdentifier queryKeyReq = KLPrivateKeyIsExistReq.getObjectIdentifier();
	public static final ObjectIdentifier queryKeyRep = KLPrivateKeyIsExistRep.getObjectIdentifier();
	
	// 加密密钥对生成
	public static final ObjectIdentifier keyPairGenReq = KLKeyPairCreateReq.getObjectIdentifier();
	public static final ObjectIdentifier keyPairGenRep = KLKeyPairRep.getObjectIdentifier();
	
	// 密钥服务
	public static final ObjectIdentifier keyServiceReq = KLKeyServiceReq.getObjectIdentifier();
	public static final ObjectIdentifier keyServiceRep = KLKeyServiceRep.getObjectIdentifier();
	
	// 密钥托管
	public static final ObjectIdentifier keyEscrowReq = KLEscrowKeyReq.getObjectIdentifier();
	public static final ObjectIdentifier keyEscrowRep = KLEscrowKeyRep.getObjectIdentifier();
	
	// 密钥恢复
	public static final ObjectIdentifier keyRecoveReq = KLKeyRestoreReq.getObjectIdentifier();
	public static final ObjectIdentifier keyRecoveRep = KLKeyRestoreRep.getObjectIdentifier();
	
	// 密钥销毁
	public static final ObjectIdentifier keyDestroyReq = KLKeyDestroyReq.getObjectIdentifier();
	public static final ObjectIdentifier keyDestroyRep = KLKeyDestroyRep.getObjectIdentifier();
	
	// 密钥延迟恢复请求
	public static final ObjectIdentifier keyDelayReq = KLKeyDelayReq.getObjectIdentifier();
	public static final ObjectIdentifier keyDelayRep = KLKeyDelayRep.getObjectIdentifier();
	
	// 密钥查询
	public static final ObjectIdentifier keyQueryStatusReq = KLKeyQueryStatusReq.getObjectIdentifier();
	public static final ObjectIdentifier keyQueryStatusRep = KLKeyQueryStatusRep.getObjectIdentifier();

	// 密钥转移
	public static final ObjectIdentifier keyTransferReq = KLKeyTransferReq.getObjectIdentifier();
	public static final ObjectIdentifier keyTransferRep = KLKeyTransferRep.getObjectIdentifier();
	
	// 系统自检
	public static final ObjectIdentifier selfCheckReq = KLSelfCheckReq.getObjectIdentifier();
	public static final ObjectIdentifier selfCheckRep = KLSelfCheckRep.getObjectIdentifier();
	
	/**
	 * commonRep has no paired request constant and is registered on its own at the end of the
	 * static block.
	 */
	public static final ObjectIdentifier commonRep = KLCommonRep.getObjectIdentifier();
	
	// OID到消息类的映射
	public static HashMap objectMaps = new HashMap();
	
	
	static {
		// Static initializers run in textual order, so objectMaps already exists when this block
		// runs. If two classes returned the same identifier, HashMap.put would keep only the later
		// class.
		objectMaps.put(KLDeviceEnumReq.getObjectIdentifier(), KLDeviceEnumReq.class);
		objectMaps.put(KLDeviceInfo.getObjectIdentifier(), KLDeviceInfo.class);
		
		objectMaps.put(KLPrivateKeyIsExistReq.getObjectIdentifier(), KLPrivateKeyIsExistReq.class);
		objectMaps.put(KLPrivateKeyIsExistRep.getObjectIdentifier(), KLPrivateKeyIsExistRep.class);
		
		objectMaps.put(KLKeyPairCreateReq.getObjectIdentifier(), KLKeyPairCreateReq.class);
		objectMaps.put(KLKeyPairRep.getObjectIdentifier(), KLKeyPairRep.class);
		
		objectMaps.put(KLKeyServiceReq.getObjectIdentifier(), KLKeyServiceReq.class);
		objectMaps.put(KLKeyServiceRep.getObjectIdentifier(), KLKeyServiceRep.class);
		
		objectMaps.put(KLEscrowKeyReq.getObjectIdentifier(), KLEscrowKeyReq.class);
		objectMaps.put(KLEscrowKeyRep.getObjectIdentifier(), KLEscrowKeyRep.class);
		
		objectMaps.put(KLKeyRestoreReq.getObjectIdentifier(), KLKeyRestoreReq.class);
		objectMaps.put(KLKeyRestoreRep.getObjectIdentifier(), KLKeyRestoreRep.class);
		
		objectMaps.put(KLKeyDestroyReq.getObjectIdentifier(), KLKeyDestroyReq.class);
		objectMaps.put(KLKeyDestroyRep.getObjectIdentifier(), KLKeyDestroyRep.class);
		
		objectMaps.put(KLKeyDelayReq.getObjectIdentifier(), KLKeyDelayReq.class);
		objectMaps.put(KLKeyDelayRep.getObjectIdentifier(), KLKeyDelayRep.class);
		
		objectMaps.put(KLKeyTransferReq.getObjectIdentifier(), KLKeyTransferReq.class);
		objectMaps.put(KLKeyTransferRep.getObjectIdentifier(), KLKeyTransferRep.class);
		
		objectMaps.put(KLKeyQueryStatusReq.getObjectIdentifier(), KLKeyQueryStatusReq.class);
		objectMaps.put(KLKeyQueryStatusRep.getObjectIdentifier(), KLKeyQueryStatusRep.class);
		
		objectMaps.put(KLSelfCheckReq.getObjectIdentifier(), KLSelfCheckReq.class);
		objectMaps.put(KLSelfCheckRep.getObjectIdentifier(), KLSelfCheckRep.class);
		
		objectMaps.put(KLCommonRep.getObjectIdentifier(), KLCommonRep.class);
	}
	
	
	/**
	 * Returns null when the identifier was never registered. The cast is needed because objectMaps
	 * is a raw HashMap.
	 */
	public static Class findClass(ObjectIdentifier oid)
	{
		return (Class)objectMaps.get(oid);
	}
	
	public static Class findClass(String strOid)
	{
		// Builds a value-only identifier from the dotted string so it can match a stored key. For
		// example, "2.16.156.1.11000.4.1" finds KLDeviceEnumReq.class.
		ObjectIdentifier oid = new ObjectIdentifier();
		oid.setValue(strOid);
		
		return (Class)objectMaps.get(oid);
	}
}
