package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.SequenceOf;

/**
 * SEQUENCE OF KLCheckEntry elements, declared with at least one element.
 */
public class KLCheckEntries extends SequenceOf {
    static Class klCheckEntryClass = null;
    static Class klCheckEntriesClass = null;

    public KLCheckEntries()
    {
        setComponentClass ((klCheckEntryClass == null) ? (klCheckEntryClass = loadClass("com.zentafen.security.pki.custom.kmc.KLCheckEntry")) : klCheckEntryClass);
		setMinimumSize(1);
		// The identifier is the fully qualified class name, resolved once and cached.
		setIdentifier(((klCheckEntriesClass == null) ? (klCheckEntriesClass = loadClass("com.zentafen.security.pki.custom.kmc.KLCheckEntries")): klCheckEntriesClass).getName());
    }

    static Class loadClass(String className) 
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
