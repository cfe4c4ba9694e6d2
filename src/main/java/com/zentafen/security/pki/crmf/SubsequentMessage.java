/*
 * An AsnInteger that adds only a constructor which names the instance.
 */
package com.zentafen.security.pki.crmf;

public class SubsequentMessage extends com.zentafen.security.asn1.AsnInteger  {

    // constructers
    public SubsequentMessage() {
    }

    public SubsequentMessage(String identifier)  {
		this();
		setIdentifier(identifier);
	}
    
}
