/*
 * A SEQUENCE OF KLCheckEntry that must hold at least one entry, identified by its class name.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.SequenceOf;

public class KLCheckEntries extends SequenceOf {
    public KLCheckEntries()
    {
        setComponentClass (KLCheckEntry.class);
		setMinimumSize(1);
		setIdentifier(KLCheckEntries.class.getName());
    }
}
