package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.SequenceOf;

/**
 * A list of RevDetails, one per certificate to revoke.
 */
public class RevReqContent extends SequenceOf
{
	public RevReqContent()
	{
		setComponentClass(RevDetails.class);
	}

	public RevReqContent(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
