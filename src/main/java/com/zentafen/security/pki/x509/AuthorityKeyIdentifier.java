/*
 * Models an authority key identifier as a sequence of three implicitly context-tagged fields: key
 * identifier, issuer names and serial number. Getters return the live components, so edits through
 * them change what encodes. Setters put a new object in the old field's slot and retag it to
 * match.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnObject;

public class AuthorityKeyIdentifier extends com.zentafen.security.asn1.Sequence {
	public AuthorityKeyIdentifier() {
		super();

		keyIdentifier = new KeyIdentifier("keyIdentifier");
		// Tag numbers 0, 1 and 2 keep the three fields distinguishable when decoding.
		keyIdentifier.setTag(AsnObject.CONTEXT, 0, AsnObject.IMPLICIT, true);
		addComponent(keyIdentifier);

		authorityCertIssuer = new GeneralNames("authorityCertIssuer");
		authorityCertIssuer.setTag(AsnObject.CONTEXT, 1, AsnObject.IMPLICIT, true);
		addComponent(authorityCertIssuer);

		authorityCertSerialNumber = new CertificateSerialNumber("authorityCertSerialNumber");
		authorityCertSerialNumber.setTag(AsnObject.CONTEXT, 2, AsnObject.IMPLICIT, true);
		addComponent(authorityCertSerialNumber);
	}

	public AuthorityKeyIdentifier(String identifier) {
		this();

		setIdentifier(identifier);
	}

	public GeneralNames getAuthorityCertIssuer() {
		return  authorityCertIssuer;
	}

	public CertificateSerialNumber getAuthorityCertSerialNumber() {
		return  authorityCertSerialNumber;
	}

	public KeyIdentifier getKeyIdentifier() {
		return  keyIdentifier;
	}

	/**
	 * The value takes the field's tag and replaces the field's component in the sequence.
	 */
	public void setAuthorityCertIssuer(GeneralNames value) {
		value.setTag(AsnObject.CONTEXT, 1, AsnObject.IMPLICIT, true);
		// indexOf must look up the old field before the next line reassigns it; if the two lines
		// were swapped, it would search for the new value before it had been placed.
		setComponent(value, indexOf(authorityCertIssuer));
		authorityCertIssuer = value;
	}

	public void setAuthorityCertSerialNumber(CertificateSerialNumber value) {
		value.setTag(AsnObject.CONTEXT, 2, AsnObject.IMPLICIT, true);
		setComponent(value, indexOf(authorityCertSerialNumber));
		authorityCertSerialNumber = value;
	}

	public void setKeyIdentifier(KeyIdentifier value) {
		// The caller's own object is retagged in place, so it carries tag [0] afterwards. It
		// replaces the first slot, index 0, because keyIdentifier was added first.
		value.setTag(AsnObject.CONTEXT, 0, AsnObject.IMPLICIT, true);
		setComponent(value, indexOf(keyIdentifier));
		keyIdentifier = value;
	}


	private KeyIdentifier keyIdentifier;
	private GeneralNames authorityCertIssuer;
	private CertificateSerialNumber authorityCertSerialNumber;
}
