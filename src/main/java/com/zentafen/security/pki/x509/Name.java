package com.zentafen.security.pki.x509;

/**
 * Name ::= CHOICE { rdnSequence RDNSequence }
 *
 * The only alternative is the RDNSequence, so a Name is encoded as one.
 */
public class Name extends RDNSequence {
	public Name()
	{
		super();
	}

	public Name(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
