/*
 * Holds the response proof as an ASN.1 SEQUENCE of an algorithm identifier followed by the proof
 * value as an OCTET STRING. KMRespond places it under explicit context tag [0]. The constructor
 * fixes this order for both encoding and decoding.
 */
package com.zentafen.security.pki.gb.km.response;

import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;

/**
 * 应答证明：算法标识和证明值
 *
 */
public class RespondProof extends Sequence
{
	private AlgorithmIdentifier algorithIndentifer;
	private OctetString respondProofValue;
	public AlgorithmIdentifier getAlgorithIndentifer() {
		return algorithIndentifer;
	}
	public OctetString getProofValue() {
		return respondProofValue;
	}
	public RespondProof() {
		algorithIndentifer = new AlgorithmIdentifier("algorithIndentifer");
		addComponent(algorithIndentifer);
		respondProofValue = new OctetString("RespondProofValue");
		addComponent(respondProofValue);
	}

	public RespondProof(String identifier) {
		this();
		setIdentifier(identifier);
	}
}
