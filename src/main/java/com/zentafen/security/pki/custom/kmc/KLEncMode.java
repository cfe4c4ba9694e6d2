/*
 * Pairs a KLEncKey choice with an AlgorithmIdentifier in a two-field sequence, key first. Callers
 * fill the key through getEncKey and the algorithm through getKeyAlgo.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;

public class KLEncMode extends Sequence {

	private KLEncKey m_encKey = new KLEncKey("KLEncKey");
	private AlgorithmIdentifier m_keyAlgo;

	public KLEncMode() {
		addComponent(m_encKey);
		m_keyAlgo = new AlgorithmIdentifier("AlgorithmIdentifier");
		addComponent(m_keyAlgo);
	}

	public KLEncMode(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public KLEncKey getEncKey() {
		return m_encKey;
	}

	public AlgorithmIdentifier getKeyAlgo() {
		return m_keyAlgo;
	}
}
