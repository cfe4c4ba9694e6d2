package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.Any;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeListener;
import com.zentafen.security.asn1.DecodeStream;
import com.zentafen.security.asn1.Null;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.cms.IV;
import com.zentafen.security.pki.cms.RC2CBCParameter;
import com.zentafen.security.pki.pkcs12.PKCS12PBEParams;

import koal.security.ec.asn1.x962.Parameters;
import koal.security.gb.OldIdentifiers;

/**
 * The <code>AlgorithmIdentifier</code> type uniquely identifies an algorithm.
 */
public class AlgorithmIdentifier extends Sequence {
  /**
   * The algorithm is added before the parameters, so its decode listener picks the parameter type
   * before the parameters are read.
   */
  private ObjectIdentifier mAlgorithm;
  private Any mParameters;
  /**
   * Set during decode when the encoding holds only the OID. It stops chooseParameters from
   * assuming a NULL for algorithms that are not listed.
   */
  private boolean mParametersNotEncode = false;

  /**
   * Construct an unnamed instance of <code>AlgorithmIdentifier</code>.
   */
  public AlgorithmIdentifier() {
	mAlgorithm = new ObjectIdentifier("algorithm");
	addComponent(mAlgorithm);
	mParameters = new Any("parameters");
	mParameters.setOptional(true);
	addComponent(mParameters);
	// Runs chooseParameters once the OID has been decoded, so the optional parameters are decoded
	// as the matching type.
	mAlgorithm.addDecodeListener(new DecodeListener() {
	  public void objectDecoded(AsnObject component) {
		chooseParameters();
	  }
	});
  }

  /**
   * Construct an instance of <code>AlgorithmIdentifier</code>
   * with the given identifier.
   * @param identifier identifies this this object
   */
  public AlgorithmIdentifier(String identifier) {
	this();

	setIdentifier(identifier);
  }

  /**
   * Return this AlgorithmIdentifier's algorithm.
   * <BR><BR><B>PLEASE NOTE:</B></BR></BR> any changes made to the 
   * returned object will affect the internal representation of this
   * object. To avoid unexpected behavior, you must copy the returned
   * object separately before making any changes to it.
   * @return a reference to the algorithm.
   */
  public ObjectIdentifier getAlgorithm() {
	return (mAlgorithm);
  }

  /**
   * Return this AlgorithmIdentifier's parameters.
   * <BR><BR><B>PLEASE NOTE:</B></BR></BR> any changes made to the 
   * returned object will affect the internal representation of this
   * object. To avoid unexpected behavior, you must copy the returned
   * object separately before making any changes to it.
   * @return a reference to the parameters.
   */
  public Any getParameters() {
	return (mParameters);
  }

  /**
   * Before decoding, checks whether the encoded sequence holds only the
   * algorithm OID, in which case no parameters were encoded.
   */
  public void decode(DecodeStream input) throws DecodeException {
    int start = input.getPosition();
    byte[] data = input.getBytes();
    // Input too short to inspect goes to the plain decode and the flag stays unchanged.
    if (!hasBytes(data, start, 2)) {
      super.decode(input);
      return;
    }
    int secondByte = data[start + 1];
    // A high nibble of 8 means a long-form length. The low nibble then counts the length bytes:
    // one byte gives a 3-byte header, any other count is read as two bytes and gives a 4-byte
    // header.
    int type = (secondByte & 0xF0) >> 4;

    int totalLen = 0;
    int headerLen = 0;
    int lenofLength = secondByte & 0x0F;

    if(type == 8) {
      if (!hasBytes(data, start, lenofLength == 1 ? 3 : 4)) {
        super.decode(input);
        return;
      }
      if(lenofLength == 1) {
        totalLen = (data[start + 2 ]) & 0xFF;
        totalLen += 3;
        headerLen = 3;
      }
      else {
        totalLen = (data[start + 2] << 8) & 0xFF00;
        totalLen |= (data[start + 3]) & 0xFF;
        totalLen += 4;
        headerLen = 4;
      }
    }
    else {
      // Short form: the second byte itself is the content length.
      totalLen = secondByte & 0xFF;
      totalLen += 2;
      headerLen = 2;
    }

    if (!hasBytes(data, start, headerLen + 2)) {
      super.decode(input);
      return;
    }
    // The first inner element starts right after the outer header; its length is read the same
    // way.
    int secondByteOI = data[start + headerLen + 1];
    int typeOI = (secondByteOI & 0xF0) >> 4;
    int lenofLengthOI = secondByteOI & 0x0F;
    int totalLenOI = 0;

    if(typeOI == 8) {
      if (!hasBytes(data, start, headerLen + (lenofLengthOI == 1 ? 3 : 4))) {
        super.decode(input);
        return;
      }
      if(lenofLengthOI == 1) {
        totalLenOI = (data[start + headerLen + 2 ]) & 0xFF;
        totalLenOI += 3;
      }
      else {
        totalLenOI = (data[start + headerLen + 2] << 8) & 0xFF00;
        totalLenOI |= (data[start + headerLen + 3]) & 0xFF;
        totalLenOI += 4;
      }
    }
    else {
      totalLenOI = secondByteOI & 0xFF;
      totalLenOI += 2;
    }

    // The flag is set only when the OID fills the whole sequence body.
    if((totalLen - headerLen) == totalLenOI)
      mParametersNotEncode = true;

	super.decode(input);
  }

  private static boolean hasBytes(byte[] data, int start, int count) {
    // Written as a subtraction so that start + count cannot overflow.
    return data != null && start >= 0 && count >= 0 && start <= data.length - count;
  }

  /**
   * Choose selectable parameters based on the given algorithm.
   */
  public void chooseParameters() {
	// Each listed OID gets its concrete parameter type. id_dsa_with_sha1 clears the actual value,
	// so no parameters are used.
	if (getAlgorithm().equals(com.zentafen.security.pki.cms.Identifiers.rc2_cbc)) 
          mParameters.setActual(new RC2CBCParameter ("rc2cbcParameter"));
	else if (getAlgorithm().equals(com.zentafen.security.pki.cms.Identifiers.des_ede3_cbc)) 
          mParameters.setActual(new IV ("iv"));
	else if (getAlgorithm().equals(com.zentafen.security.pki.cms.Identifiers.des_cbc)) 
          mParameters.setActual(new IV ("iv"));
	else if (getAlgorithm().equals(com.zentafen.security.pki.cms.Identifiers.dsa)) 
          mParameters.setActual(new DSSParms ("dssParms"));
	else if (getAlgorithm().equals(com.zentafen.security.pki.cms.Identifiers.id_dsa_with_sha1)) {
          mParameters.setActual(null);
	}
	else if (getAlgorithm().equals(com.zentafen.security.pki.pkcs12.Identifiers.pbeWithSHAAnd128BitRC4)) 
          mParameters.setActual(new PKCS12PBEParams ("pkcs-12PbeParams"));
	else if (getAlgorithm().equals(com.zentafen.security.pki.pkcs12.Identifiers.pbeWithSHAAnd40BitRC4)) 
          mParameters.setActual(new PKCS12PBEParams ("pkcs-12PbeParams"));
	else if (getAlgorithm().equals(com.zentafen.security.pki.pkcs12.Identifiers.pbeWithSHAAnd3_KeyTripleDES_CBC)) 
          mParameters.setActual(new PKCS12PBEParams ("pkcs-12PbeParams"));
	else if (getAlgorithm().equals(com.zentafen.security.pki.pkcs12.Identifiers.pbeWithSHAAnd2_KeyTripleDES_CBC)) 
          mParameters.setActual(new PKCS12PBEParams ("pkcs-12PbeParams"));
	else if (getAlgorithm().equals(com.zentafen.security.pki.pkcs12.Identifiers.pbeWithSHAAnd128BitRC2_CBC)) 
          mParameters.setActual(new PKCS12PBEParams ("pkcs-12PbeParams"));
	else if (getAlgorithm().equals(com.zentafen.security.pki.pkcs12.Identifiers.pbewithSHAAnd40BitRC2_CBC)) 
          mParameters.setActual(new PKCS12PBEParams ("pkcs-12PbeParams"));
	else if (getAlgorithm().equals(com.zentafen.security.pki.ecc.Identifiers.id_ec_public_key))
	  mParameters.setActual(new Parameters("ec_param"));
    else if(getAlgorithm().equals(koal.security.gb.Identifiers.id_cn_gmj_algo_sm2))
      mParameters.setActual(new Parameters("ec_param"));
    else if(getAlgorithm().equals(OldIdentifiers.
      id_cn_gmj_algo_sm2))
      mParameters.setActual(new Parameters("ec_param"));
    else if(getAlgorithm().equals(koal.security.gb.Identifiers.
      id_cn_gmj_algo_sm2_sign))
      mParameters.setActual(new Parameters("ec_param"));
	else if(getAlgorithm().equals(OldIdentifiers.
                        id_cn_gmj_algo_sm2_sign))
	  mParameters.setActual(new Parameters("ec_param"));
    else if (getAlgorithm().equals(com.zentafen.security.pki.cms.Identifiers.id_aes_128_cbc))
      mParameters.setActual(new IV("iv"));
    else if(getAlgorithm().equals(koal.security.gb.Identifiers.id_cn_gmj_algo_sm4_cbc))
      mParameters.setActual(new IV("iv"));
    else if(getAlgorithm().equals(koal.security.gb.Identifiers.id_cn_gmj_algo_sm4_ecb))
      mParameters.setActual(new IV("iv"));
    else if(getAlgorithm().equals(koal.security.gb.Identifiers.id_cn_gmj_algo_sm4))
      mParameters.setActual(new IV("iv"));
    else
    {
      // An unlisted algorithm gets NULL parameters unless the decoded input had none.
      if(!mParametersNotEncode)
        mParameters.setActual(new Null("null"));
    }
  }
    
}
