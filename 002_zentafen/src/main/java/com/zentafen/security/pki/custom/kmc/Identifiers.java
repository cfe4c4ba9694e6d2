package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.ObjectIdentifier;

import java.util.HashMap;

/**
 * Class for Identifiers custom 
 *
 */
public class Identifiers {
	/**
	 * These two are kept as plain strings and are not registered in objectMaps.
	 */
	public static final String oid_notBefore = "2.16.156.1.11000.10.21";
	public static final String oid_notAfter = "2.16.156.1.11000.10.22";
	
	
	/**
	 * Each constant holds its own ObjectIdentifier, built by the message class. The map keys below
	 * are separate instances, so lookups depend on ObjectIdentifier comparing by value.
	 */
	public static final ObjectIdentifier deviceEnumReq = KLDeviceEnumReq.getObjectIdentifier();
    public static final ObjectIdentifier deviceEnumRep = KLDeviceInfo.getObjectIdentifier();
    public static final ObjectIdentifier queryKeyReq = KLPrivateKeyIsExistReq.getObjectIdentifier();
    public static final ObjectIdentifier queryKeyRep = KLPrivateKeyIsExistRep.getObjectIdentifier();
    public static final ObjectIdentifier keyPairGenReq = KLKeyPairCreateReq.getObjectIdentifier();
    public static final ObjectIdentifier keyPairGenRep = KLKeyPairRep.getObjectIdentifier();
    public static final ObjectIdentifier keyServiceReq = KLKeyServiceReq.getObjectIdentifier();
    public static final ObjectIdentifier keyServiceRep = KLKeyServiceRep.getObjectIdentifier();
    public static final ObjectIdentifier keyEscrowReq = KLEscrowKeyReq.getObjectIdentifier();
    public static final ObjectIdentifier keyEscrowRep = KLEscrowKeyRep.getObjectIdentifier();

    /**
     * These constants keep the keyRecove names but map to the KLKeyRestoreReq and KLKeyRestoreRep
     * classes.
     */
    public static final ObjectIdentifier keyRecoveReq = KLKeyRestoreReq.getObjectIdentifier();
    public static final ObjectIdentifier keyRecoveRep = KLKeyRestoreRep.getObjectIdentifier();
    public static final ObjectIdentifier keyDestroyReq = KLKeyDestroyReq.getObjectIdentifier();
    public static final ObjectIdentifier keyDestroyRep = KLKeyDestroyRep.getObjectIdentifier();
    public static final ObjectIdentifier keyDelayReq = KLKeyDelayReq.getObjectIdentifier();
    public static final ObjectIdentifier keyDelayRep = KLKeyDelayRep.getObjectIdentifier();
    public static final ObjectIdentifier keyQueryStatusReq = KLKeyQueryStatusReq.getObjectIdentifier();
    public static final ObjectIdentifier keyQueryStatusRep = KLKeyQueryStatusRep.getObjectIdentifier();
    public static final ObjectIdentifier keyTransferReq = KLKeyTransferReq.getObjectIdentifier();
    public static final ObjectIdentifier keyTransferRep = KLKeyTransferRep.getObjectIdentifier();

    public static final ObjectIdentifier selfCheckReq = KLSelfCheckReq.getObjectIdentifier();
    public static final ObjectIdentifier selfCheckRep = KLSelfCheckRep.getObjectIdentifier();
    public static final ObjectIdentifier commonRep = KLCommonRep.getObjectIdentifier();
    /**
     * Maps each message OID to its message class and is filled by the static block below. Static
     * initializers run in textual order, so this declaration must stay above that block or the
     * block would hit a null map. The map is public and mutable, so callers can add or replace
     * entries.
     */
    public static HashMap objectMaps = new HashMap();
    /**
     * These caches must stay declared above the static block. If they moved below it, their "=
     * null" initializers would run after the block and wipe the cached classes.
     */
    static Class kLDeviceEnumReqClass = null;
    static Class kLDeviceInfoClass = null;
    static Class kLPrivateKeyIsExistReqClass = null;
    static Class kLPrivateKeyIsExistRepClass = null;
    static Class kLKeyPairCreateReqClass = null;
    static Class kLKeyPairRepClass = null;
    static Class kLKeyServiceReqClass = null;
    static Class kLKeyServiceRepClass = null;
    static Class kLEscrowKeyReqClass = null;
    static Class kLEscrowKeyRepClass = null;
    static Class kLKeyRestoreReqClass = null;
    static Class kLKeyRestoreRepClass = null;
    static Class kLKeyDestroyReqClass = null;
    static Class kLKeyDestroyRepClass = null;
    static Class kLKeyDelayReqClass = null;
    static Class kLKeyDelayRepClass = null;
    static Class kLKeyTransferReqClass = null;
    static Class kLKeyTransferRepClass = null;
    static Class kLKeyQueryStatusReqClass = null;
    static Class kLKeyQueryStatusRepClass = null;
    static Class kLSelfCheckReqClass = null;
    static Class kLSelfCheckRepClass = null;
    static Class kLCommonRepClass = null;
    
    static {
        // Each entry resolves its class by name once and caches it. A missing class throws
        // NoClassDefFoundError and fails class initialization. If two classes returned the same
        // OID, HashMap.put would keep only the later one.
        objectMaps.put(KLDeviceEnumReq.getObjectIdentifier(), (kLDeviceEnumReqClass == null) 
          ? (kLDeviceEnumReqClass = loadClass("com.zentafen.security.pki.custom.kmc.KLDeviceEnumReq")) : kLDeviceEnumReqClass);
        objectMaps.put(KLDeviceInfo.getObjectIdentifier(), (kLDeviceInfoClass == null)
          ? (kLDeviceInfoClass = loadClass("com.zentafen.security.pki.custom.kmc.KLDeviceInfo")) : kLDeviceInfoClass);
        objectMaps.put(KLPrivateKeyIsExistReq.getObjectIdentifier(), (kLPrivateKeyIsExistReqClass == null)
          ? (kLPrivateKeyIsExistReqClass = loadClass("com.zentafen.security.pki.custom.kmc.KLPrivateKeyIsExistReq")) : kLPrivateKeyIsExistReqClass);
        objectMaps.put(KLPrivateKeyIsExistRep.getObjectIdentifier(), (kLPrivateKeyIsExistRepClass == null)
          ? (kLPrivateKeyIsExistRepClass =loadClass("com.zentafen.security.pki.custom.kmc.KLPrivateKeyIsExistRep")) : kLPrivateKeyIsExistRepClass);
        objectMaps.put(KLKeyPairCreateReq.getObjectIdentifier(), (kLKeyPairCreateReqClass == null)
          ? (kLKeyPairCreateReqClass = loadClass("com.zentafen.security.pki.custom.kmc.KLKeyPairCreateReq")) : kLKeyPairCreateReqClass);
        objectMaps.put(KLKeyPairRep.getObjectIdentifier(), (kLKeyPairRepClass == null)
          ? (kLKeyPairRepClass = loadClass("com.zentafen.security.pki.custom.kmc.KLKeyPairRep")) : kLKeyPairRepClass);
        objectMaps.put(KLKeyServiceReq.getObjectIdentifier(), (kLKeyServiceReqClass == null)
          ? (kLKeyServiceReqClass = loadClass("com.zentafen.security.pki.custom.kmc.KLKeyServiceReq")) : kLKeyServiceReqClass);
        objectMaps.put(KLKeyServiceRep.getObjectIdentifier(), (kLKeyServiceRepClass == null)
          ? (kLKeyServiceRepClass = loadClass("com.zentafen.security.pki.custom.kmc.KLKeyServiceRep")) : kLKeyServiceRepClass);
        objectMaps.put(KLEscrowKeyReq.getObjectIdentifier(), (kLEscrowKeyReqClass == null)
          ? (kLEscrowKeyReqClass = loadClass("com.zentafen.security.pki.custom.kmc.KLEscrowKeyReq")) : kLEscrowKeyReqClass);
        objectMaps.put(KLEscrowKeyRep.getObjectIdentifier(), (kLEscrowKeyRepClass == null)
          ? (kLEscrowKeyRepClass = loadClass("com.zentafen.security.pki.custom.kmc.KLEscrowKeyRep")) : kLEscrowKeyRepClass);

        objectMaps.put(KLKeyRestoreReq.getObjectIdentifier(), (kLKeyRestoreReqClass == null)
          ? (kLKeyRestoreReqClass = loadClass("com.zentafen.security.pki.custom.kmc.KLKeyRestoreReq")) : kLKeyRestoreReqClass);
        objectMaps.put(KLKeyRestoreRep.getObjectIdentifier(), (kLKeyRestoreRepClass == null)
          ? (kLKeyRestoreRepClass = loadClass("com.zentafen.security.pki.custom.kmc.KLKeyRestoreRep")) :kLKeyRestoreRepClass);
        objectMaps.put(KLKeyDestroyReq.getObjectIdentifier(), (kLKeyDestroyReqClass == null)
          ? (kLKeyDestroyReqClass = loadClass("com.zentafen.security.pki.custom.kmc.KLKeyDestroyReq")) : kLKeyDestroyReqClass);
        objectMaps.put(KLKeyDestroyRep.getObjectIdentifier(), (kLKeyDestroyRepClass == null)
          ? (kLKeyDestroyRepClass = loadClass("com.zentafen.security.pki.custom.kmc.KLKeyDestroyRep")) : kLKeyDestroyRepClass);
        objectMaps.put(KLKeyDelayReq.getObjectIdentifier(), (kLKeyDelayReqClass == null)
          ? (kLKeyDelayReqClass = loadClass("com.zentafen.security.pki.custom.kmc.KLKeyDelayReq")) : kLKeyDelayReqClass);
        objectMaps.put(KLKeyDelayRep.getObjectIdentifier(), (kLKeyDelayRepClass == null)
          ? (kLKeyDelayRepClass = loadClass("com.zentafen.security.pki.custom.kmc.KLKeyDelayRep")) : kLKeyDelayRepClass);
        objectMaps.put(KLKeyTransferReq.getObjectIdentifier(), (kLKeyTransferReqClass == null)
          ? (kLKeyTransferReqClass = loadClass("com.zentafen.security.pki.custom.kmc.KLKeyTransferReq")) : kLKeyTransferReqClass);
        objectMaps.put(KLKeyTransferRep.getObjectIdentifier(), (kLKeyTransferRepClass == null)
          ?(kLKeyTransferRepClass = loadClass("com.zentafen.security.pki.custom.kmc.KLKeyTransferRep")) : kLKeyTransferRepClass);
        objectMaps.put(KLKeyQueryStatusReq.getObjectIdentifier(), (kLKeyQueryStatusReqClass == null)
          ? (kLKeyQueryStatusReqClass = loadClass("com.zentafen.security.pki.custom.kmc.KLKeyQueryStatusReq")) : kLKeyQueryStatusReqClass);
        objectMaps.put(KLKeyQueryStatusRep.getObjectIdentifier(), (kLKeyQueryStatusRepClass == null)
            ? (kLKeyQueryStatusRepClass = loadClass("com.zentafen.security.pki.custom.kmc.KLKeyQueryStatusRep")) : kLKeyQueryStatusRepClass);

        objectMaps.put(KLSelfCheckReq.getObjectIdentifier(), (kLSelfCheckReqClass == null)
          ? (kLSelfCheckReqClass = loadClass("com.zentafen.security.pki.custom.kmc.KLSelfCheckReq")) : kLSelfCheckReqClass);
        objectMaps.put(KLSelfCheckRep.getObjectIdentifier(), (kLSelfCheckRepClass == null)
          ? (kLSelfCheckRepClass = loadClass("com.zentafen.security.pki.custom.kmc.KLSelfCheckRep")) : kLSelfCheckRepClass);
        objectMaps.put(KLCommonRep.getObjectIdentifier(), (kLCommonRepClass == null)
          ? (kLCommonRepClass = loadClass("com.zentafen.security.pki.custom.kmc.KLCommonRep")) : kLCommonRepClass);
    }

    /**
     * Returns null for an OID with no registered class.
     */
    public static Class findClass(ObjectIdentifier oid) {
        return (Class) objectMaps.get(oid);
    }

    /**
     * Builds an ObjectIdentifier from dotted text and looks it up the same way. Returns null if
     * nothing matches.
     */
    public static Class findClass(String strOid) {
        ObjectIdentifier oid = new ObjectIdentifier();
        oid.setValue (strOid);
        return (Class) objectMaps.get(oid);
    }

    /**
     * Wraps ClassNotFoundException in an unchecked error so it can be used inside the static
     * initializer.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
