/*
 * Describes a legacy RSA private key as an ASN.1 SEQUENCE of nine INTEGERs, which
 * DerPrivateToLocalPrivateKey.getKey decodes and reads through the getters.
 */
package com.zentafen.security.provider.keystore;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.Sequence;

/** Legacy RSA private key structure.
 * 
 * @see com.zentafen.security.pki.x509.RSAPrivateKey
 */
class OldPrivteKey extends Sequence
{   
        private AsnInteger w_version=new AsnInteger();
	private AsnInteger w_modulus;
	private AsnInteger w_publicExponent;
	private AsnInteger w_privateExponent;
	private AsnInteger w_primeP;
	private AsnInteger w_primeQ;
	private AsnInteger w_exponentDp;
	private AsnInteger w_exponentDq;
	private AsnInteger w_coefficient;	
	
	public AsnInteger getW_coefficient()
	{
		return w_coefficient;
	}
	
	public AsnInteger getW_exponentDp()
	{
		return w_exponentDp;
	}
	
	public AsnInteger getW_exponentDq()
	{
		return w_exponentDq;
	}
	
	public AsnInteger getW_modulus()
	{
		return w_modulus;
	}
	
	
	public AsnInteger getW_primeP()
	{
		return w_primeP;
	}
	
	public AsnInteger getW_primeQ()
	{
		return w_primeQ;
	}
	
	public AsnInteger getW_privateExponent()
	{
		return w_privateExponent;
	}
	
	public AsnInteger getW_publicExponent()
	{
		return w_publicExponent;
	}

	
	
	public AsnInteger getW_version()
	{
		return w_version;
	}
	


	/* Constructor
	 */
	public OldPrivteKey(){
		// The addComponent calls fix the element order used in decoding: version, modulus, public
		// exponent, private exponent, P, Q, Dp, Dq, coefficient. Reordering them would assign
		// decoded integers to the wrong fields.
		super();
		// w_version is set by its field initializer, which runs after super() and before this
		// body, so it is already non-null when it is added first.
		addComponent(w_version);
		w_modulus=new AsnInteger();
		addComponent(w_modulus);
		w_publicExponent=new AsnInteger();
		addComponent(w_publicExponent);
		w_privateExponent=new AsnInteger();
		addComponent(w_privateExponent);
		w_primeP=new AsnInteger();
		addComponent(w_primeP);
		w_primeQ=new AsnInteger();
		addComponent(w_primeQ);
		w_exponentDp=new AsnInteger();
		addComponent(w_exponentDp);
		w_exponentDq=new AsnInteger();
		addComponent(w_exponentDq);
		w_coefficient=new AsnInteger();
		addComponent(w_coefficient);
	}

}
