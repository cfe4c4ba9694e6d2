/*
 * Holds a SET OF DigestAlgorithmIdentifier, with addUnique keeping at most one entry per algorithm
 * OID.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.SetOf;

public class DigestAlgorithmIdentifiers
    extends SetOf {

    public DigestAlgorithmIdentifiers () {
        this.setComponentClass (DigestAlgorithmIdentifier.class);
    }

    public DigestAlgorithmIdentifiers (String tag) {
        this ();
        setIdentifier (tag);
    }

    /**
     * Compares only the algorithm OIDs, not the parameters, so when two entries share an OID the
     * first one added is kept.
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
     * Reports that the set is never at its default value, even when it is empty.
     */
    public boolean isDefaultValue () {
        return false;
    }
}
