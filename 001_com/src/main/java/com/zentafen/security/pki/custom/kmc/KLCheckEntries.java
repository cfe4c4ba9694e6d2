/*
 * A SEQUENCE OF at least one KLCheckEntry, identified by its fully qualified class name.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.SequenceOf;

public class KLCheckEntries extends SequenceOf
{
	public KLCheckEntries()
	{
		setComponentClass(KLCheckEntry.class);
		setMinimumSize(1);
		setIdentifier(KLCheckEntries.class.getName());
	}	
}
