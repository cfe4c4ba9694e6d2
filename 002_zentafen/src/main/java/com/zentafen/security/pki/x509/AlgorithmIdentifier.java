package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.Any;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeListener;
import com.zentafen.security.asn1.Null;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.cms.IV;
import com.zentafen.security.pki.cms.RC2CBCParameter;
import com.zentafen.security.pki.pkcs12.PKCS12PBEParams;

/**
 * A class for holding the OID of an algorithm and its parameters.
 *
 * <pre>
 * AlgorithmIdentifier ::= SEQUENCE {
 *     algorithm               OBJECT IDENTIFIER,
 *     parameters              ANY DEFINED BY algorithm OPTIONAL
 *  }
 * </pre>
 *
 */
public class AlgorithmIdentifier
  extends Sequence
{
  private ObjectIdentifier mAlgorithm;
  private Any mParameters;

  /** Creates a new <code>AlgorithmIdentifier</code> object. */
  public AlgorithmIdentifier()
  {
    mAlgorithm = new ObjectIdentifier("algorithm");
    addComponent(mAlgorithm);

    mParameters = new Any("parameters");
    // Parameters may be absent from an encoding, so this field is marked optional.
    mParameters.setOptional(true);
    addComponent(mParameters);

    // This fires once the algorithm OID has decoded and before parameters is read. That way the
    // parameters decode as the type for that algorithm.
    mAlgorithm.addDecodeListener(
      new DecodeListener()
      {
        public void objectDecoded(
          final AsnObject anObject)
        {
          chooseParameters();
        }
      });
  }

  /**
   * Creates a new <code>AlgorithmIdentifier</code> object with an
   * assigned identifier.
   *
   * @param identifier  identifier.
   */
  public AlgorithmIdentifier(final String identifier)
  {
    this();
    setIdentifier(identifier);
  }

  /**
   * Gets the Object ID which identifies the algorithm.
   *
   * @return  the Object ID which identifies the algorithm.
   */
  public ObjectIdentifier getAlgorithm()
  {
    return mAlgorithm;
  }

  /**
   * Gets the parameters of the algorithm.
   *
   * @return  the parameters of the algorithm.
   */
  public Any getParameters()
  {
    return mParameters;
  }

  /**
   * Sets the actual type of the parameters according to the
   * algorithm.
   */
  public void chooseParameters()
  {
    // rc2_cbc
    if (getAlgorithm().equals(
       com.zentafen.security.pki.cms.Identifiers.rc2_cbc))
    {
      mParameters.setActual(new RC2CBCParameter("rc2cbcParameter"));
    }
    // des_ede3_cbc
    else if (getAlgorithm().equals(
      com.zentafen.security.pki.cms.Identifiers.des_ede3_cbc))
    {
      // Triple-DES and single DES both take an IV as their parameter.
      mParameters.setActual(new IV("iv"));
    }
    // des_cbc
    else if (getAlgorithm().equals(
      com.zentafen.security.pki.cms.Identifiers.des_cbc))
    {
      mParameters.setActual(new IV("iv"));
    }
    // dsa
    else if (getAlgorithm().equals(
      com.zentafen.security.pki.cms.Identifiers.dsa))
    {
      mParameters.setActual(new DSSParms("dssParms"));
    }
    // id_dsa_with_sha1
    else if (getAlgorithm().equals(
     com.zentafen.security.pki.cms.Identifiers.id_dsa_with_sha1))
    {
      // DSA with SHA-1 gets no actual parameter type, unlike the Null object given to unlisted
      // OIDs.
      mParameters.setActual(null);
    }

    // pkcs12PbeWithShaAnd128BitRC4
    else if (getAlgorithm().equals(
       com.zentafen.security.pki.pkcs12.Identifiers.pbeWithSHAAnd128BitRC4))
    {
      // All six PKCS-12 PBE algorithms share the same PKCS12PBEParams structure.
      mParameters.setActual(new PKCS12PBEParams("pkcs-12PbeParams"));
    }
    // pkcs12PbeWithShaAnd40BitRC4
    else if (getAlgorithm().equals(
      com.zentafen.security.pki.pkcs12.Identifiers.pbeWithSHAAnd40BitRC4))
    {
      mParameters.setActual(new PKCS12PBEParams("pkcs-12PbeParams"));
    }
    // pkcs12TripleDESWithShaCBC
    else if (getAlgorithm().equals(
      com.zentafen.security.pki.pkcs12.Identifiers.pbeWithSHAAnd3_KeyTripleDES_CBC))
    {
      mParameters.setActual(new PKCS12PBEParams("pkcs-12PbeParams"));
    }
    // pkcs12TwoKeyDESWithShaCBC
    else if (getAlgorithm().equals(
      com.zentafen.security.pki.pkcs12.Identifiers.pbeWithSHAAnd2_KeyTripleDES_CBC))
    {
      mParameters.setActual(new PKCS12PBEParams("pkcs-12PbeParams"));
    }
    // pkcs12RC2CBCWithSha128Bits
    else if (getAlgorithm().equals(
      com.zentafen.security.pki.pkcs12.Identifiers.pbeWithSHAAnd128BitRC2_CBC))
    {
      mParameters.setActual(new PKCS12PBEParams("pkcs-12PbeParams"));
    }
    // pkcs12RC2cbcWithShaAnd40BitRC2
    else if (getAlgorithm().equals(
      com.zentafen.security.pki.pkcs12.Identifiers.pbewithSHAAnd40BitRC2_CBC))
    {
      mParameters.setActual(new PKCS12PBEParams("pkcs-12PbeParams"));
    }
    else
    {
      // Any OID not listed above, including an unset one, falls back to a Null parameter.
      mParameters.setActual(new Null("null"));
    }
  }
}
