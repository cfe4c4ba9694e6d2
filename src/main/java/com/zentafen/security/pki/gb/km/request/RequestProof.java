/*
 * Defines the proof a CA attaches to a request: an ASN.1 SEQUENCE of an algorithm identifier
 * followed by an octet string holding the proof value. The getters return the two registered
 * components, and decoding is delegated unchanged to Sequence.
 */
package com.zentafen.security.pki.gb.km.request;

import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeStream;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;

/// <summary>证书请求CA的证明信息</summary>|
public class RequestProof extends Sequence{
	///<summary>算法指定</summary>|
	private AlgorithmIdentifier algorithIndentifer;

	/// 签名或者代码
	private OctetString         reqProofValue;
	/**
    Constructor.
    */
	public RequestProof() {
		// The algorithm identifier comes first and the value second, and that order is the wire
		// order. The identifier is presumably how a reader knows how to interpret the proof bytes
		// that follow.
		algorithIndentifer = new AlgorithmIdentifier("algorithIndentifer");
		addComponent(algorithIndentifer);

		reqProofValue = new OctetString("RequestProofValue");
		addComponent(reqProofValue);
	}

	/**
    Constructor allowing specification of the identifier. 

    @param identifier identifier for this component
    */
	public RequestProof(String identifier) {
		this();
		setIdentifier(identifier);
	}
	
	public AlgorithmIdentifier getAlgorithIndentifer() {
		return algorithIndentifer;
	}

	public OctetString getProofValue() {
		return reqProofValue;
	}

	/**
	 * This override adds no behaviour. Removing it leaves decoding identical as long as
	 * Sequence.decode stays accessible.
	 */
	public void decode(DecodeStream inputStream) throws DecodeException {
		super.decode(inputStream);		
	}

}
