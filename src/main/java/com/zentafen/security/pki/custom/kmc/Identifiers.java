/*
 * Maps the key-management message OIDs to the classes that model them. Each message class supplies
 * its OID through a static getObjectIdentifier. The static block puts every OID and class pair
 * into objectMaps once, when the class loads. findClass then turns an OID, given either as an
 * ObjectIdentifier or as a dotted string, back into the class. It returns null when no class is
 * registered for that OID.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.ObjectIdentifier;

import java.util.HashMap;

/**
 * Class for Identifiers custom 
 *
 */
public class Identifiers {
	/**
	 * These two OIDs are kept as plain dotted strings, unlike the ObjectIdentifier constants
	 * below, and they are not keys in objectMaps.
	 */
	public static final String oid_notBefore = "2.16.156.1.11000.10.21";
	public static final String oid_notAfter = "2.16.156.1.11000.10.22";
	
	
	/**
	 * Each constant comes from a separate getObjectIdentifier call, so it is a distinct instance
	 * from the key stored for the same class in objectMaps. In the shown KLCommonRep and
	 * KLDeviceEnumReq, every call builds a new ObjectIdentifier.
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
     * Raw, publicly writable map from ObjectIdentifier to Class. It is filled only in the static
     * block below, and get returns null for any OID that was never put.
     */
    public static HashMap objectMaps = new HashMap();
    
    static {
        // If two classes returned the same OID, HashMap.put would keep only the later one.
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

        // Transfer is registered before query-status here, the reverse of the constant order
        // above. Order of puts does not affect lookups.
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
     * A hit depends on ObjectIdentifier's equals and hashCode treating the caller's OID and the
     * stored key as the same, since the two are normally different instances.
     */
    public static Class findClass(ObjectIdentifier oid) {
        return (Class) objectMaps.get(oid);
    }

    /**
     * Builds a fresh ObjectIdentifier from the dotted string through setValue, then looks it up.
     * For example, "2.16.156.1.11000.5.99" yields KLCommonRep.class, because that is the value
     * KLCommonRep.getObjectIdentifier sets, provided ObjectIdentifier matches by value.
     */
    public static Class findClass(String strOid) {
        ObjectIdentifier oid = new ObjectIdentifier();
        oid.setValue (strOid);
        return (Class) objectMaps.get(oid);
    }
}
