package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.SetOf;

public class DigestAlgorithmIdentifiers
    extends SetOf {
    static Class digestAlgorithmIdentifierClass = null;

    public DigestAlgorithmIdentifiers () {
        this.setComponentClass (
            digestAlgorithmIdentifierClass != null ? digestAlgorithmIdentifierClass : (
                digestAlgorithmIdentifierClass = classForName (
                    "com.zentafen.security.pki.pkcs7.DigestAlgorithmIdentifier")));
    }

    public DigestAlgorithmIdentifiers (String tag) {
        this ();
        setIdentifier (tag);
    }

    /**
     * Adds digalgid unless an entry with an equal algorithm is already present. Only the algorithm
     * is compared, so differing parameters do not count, and the first entry wins.
     */
    public void addUnique (DigestAlgorithmIdentifier digalgid) {
        for (int i = 0; i < getComponentCount (); i++) {
            DigestAlgorithmIdentifier current =
                (DigestAlgorithmIdentifier)getComponent (i);
            if (digalgid.getAlgorithm ().equals (
                current.getAlgorithm ()))
                return;
        }
        this.addComponent (digalgid);
    }

    /**
     * Never reported as a default value, even when the set is empty.
     */
    public boolean isDefaultValue () {
        return false;
    }

    static Class classForName (String s) {
        try {
            return Class.forName (s);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError (ex.getMessage ());
        }
    }
}
