package com.zentafen.security.pki.x509;

public class AuthorityInfoAccessSyntax extends com.zentafen.security.asn1.SequenceOf {
	public AuthorityInfoAccessSyntax() {
		super();
		// The element class is loaded by name once and cached in a static field, which later
		// instances reuse.
		setComponentClass(accessDescriptionClass == null ? accessDescriptionClass = loadClass("com.zentafen.security.pki.x509.AccessDescription") : accessDescriptionClass);
		// At least one access description is required.
		setMinimumSize(1);
	}

	public AuthorityInfoAccessSyntax(String identifier) {
		this();

		setIdentifier(identifier);
	}


	static Class accessDescriptionClass;
	/**
	 * A missing class surfaces as NoClassDefFoundError.
	 */
	static Class loadClass(String name) {
		try {
			return  Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
