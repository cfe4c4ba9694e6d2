package com.zentafen.security.asn1;

/**
 * Representation of an ASN.1 BMPString character string, encoded as
 * UTF-16BE.  Basically, this is UCS-2.  ID: 30
 */
public class BMPString extends AbstractCharacterString {

	public BMPString() {
		setType(BMPString);
	}

	public BMPString(String identifier) {
		this();
		setIdentifier(identifier);
	}

	/**
	 * Two octets per character, high octet first: 'A' encodes as 0x00 0x41.
	 */
	protected String getCharacterEncoding() {
		return "UTF-16BE";
	}

	protected boolean validateString(String value) {
		// we're pretty lax the high-octet of the double-cells can be non-zero
		return true;
	}
}
