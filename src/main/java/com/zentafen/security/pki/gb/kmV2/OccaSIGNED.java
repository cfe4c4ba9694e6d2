/*
 * Models a signed structure as a three-slot sequence: the to-be-signed content, an algorithm
 * identifier, then the signature octets. Subclasses install their own to-be-signed sequence at
 * slot 0 through setToBeSigned from their constructor, and callers then fill the algorithm and
 * signature through setAlgorithmIdentifierValues and getSignature.
 */
package com.zentafen.security.pki.gb.kmV2;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;

public class OccaSIGNED extends Sequence {

	private AsnObject mToBeSigned = null;
	private AlgorithmIdentifier mAlgorithmIdentifier;
	private OctetString mSignature;

	public OccaSIGNED() {
		// placeholder slot 0; replaced later through setToBeSigned
		addComponent(mToBeSigned);

		mAlgorithmIdentifier = new AlgorithmIdentifier("algorithmIdentifier");
		// The order of addComponent calls fixes the field order, so the algorithm identifier
		// always follows slot 0 and precedes the signature.
		addComponent(mAlgorithmIdentifier);

		mSignature = new OctetString("signature");
		addComponent(mSignature);
	}

	public OccaSIGNED(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public OccaSIGNED(AsnObject toBeSigned) {
		this();
		setToBeSigned(toBeSigned);
	}

	public OccaSIGNED(AsnObject toBeSigned, String identifier) {
		this(toBeSigned);
		setIdentifier(identifier);
	}

	public AsnObject getToBeSigned() {
		return mToBeSigned;
	}

	protected void setToBeSigned(AsnObject toBeSigned) {
		mToBeSigned = toBeSigned;
		setComponent(toBeSigned, 0);
	}

	public AlgorithmIdentifier getAlgorithmIdentifier() {
		return mAlgorithmIdentifier;
	}

	public void setAlgorithmIdentifierValues(ObjectIdentifier algid,
			AsnObject params) {
		// Writes into the existing algorithm and parameters objects instead of replacing the
		// component, so a reference taken earlier from getAlgorithmIdentifier still points at the
		// live field.
		mAlgorithmIdentifier.getAlgorithm().copy(algid);
		mAlgorithmIdentifier.getParameters().setActual(params);
	}

	public OctetString getSignature() {
		return mSignature;
	}
}
