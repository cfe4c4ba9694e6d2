/*
 * An algorithm identifier subtype that only adds a constructor taking the element identifier.
 */
package com.zentafen.security.pki.gb.km;

import com.zentafen.security.pki.x509.AlgorithmIdentifier;

public class AlgType extends AlgorithmIdentifier {
	public AlgType() {
	}

	public AlgType(String identifier) {
		this();
		setIdentifier(identifier);
	}
}
