package com.zentafen.security.pki.x509;

public class CRLDistributionPoints extends com.zentafen.security.asn1.SequenceOf {
	public CRLDistributionPoints() {
		super();
		// The element class is loaded by name once and cached statically for later instances.
		setComponentClass(distributionPointClass == null ? distributionPointClass = loadClass("com.zentafen.security.pki.x509.DistributionPoint") : distributionPointClass);
		// An empty list of distribution points is not accepted.
		setMinimumSize(1);
	}

	public CRLDistributionPoints(String identifier) {
		this();

		setIdentifier(identifier);
	}

	static Class distributionPointClass;
	static java.lang.Class loadClass(java.lang.String name)
	{
		try  {
			return java.lang.Class.forName(name);
		}
		catch(java.lang.ClassNotFoundException e)  {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

}
