package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.SetOf;

/**
 * A SET OF digest algorithm identifiers in which addUnique keeps each algorithm OID at most once.
 */
public class DigestAlgorithmIdentifiers
    extends SetOf
{

    /**
     * Creates a new DigestAlgorithmIdentifiers object.
     */
    public DigestAlgorithmIdentifiers()
    {
        setComponentClass(DigestAlgorithmIdentifier.class);
    }

    /**
     * Creates a new DigestAlgorithmIdentifiers object.
     */
    public DigestAlgorithmIdentifiers(String identifier)
    {
        this();
        setIdentifier(identifier);
    }

	/**
	 * Adds the identifier unless one with the same algorithm is already present.
	 */
	public void addUnique(DigestAlgorithmIdentifier digalgid) {
		for(int i=0 ; i<this.getComponentCount(); i++){
			DigestAlgorithmIdentifier id = (DigestAlgorithmIdentifier) getComponent(i);
			// Only the algorithm OIDs are compared. An identifier with the same OID but different
			// parameters is not added.
			if(digalgid.getAlgorithm().equals(id.getAlgorithm())){
				return;
			}
		}
		this.addComponent(digalgid);
	}

}
