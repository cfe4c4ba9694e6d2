/*
 * Callback that is handed a decoded AsnObject and may throw DecodeException.
 */
package com.zentafen.security.asn1;

public interface DecodeListener
{
	void objectDecoded(AsnObject object)
		throws DecodeException;
}
