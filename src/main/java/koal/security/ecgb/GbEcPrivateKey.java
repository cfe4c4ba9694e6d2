/*
 * Wraps an EC private key, held as a SEC-format ECPrivateKey structure plus a curve OID, and
 * encodes it as PKCS#8. It is built either from a scalar d and an OID, with curve parameters
 * looked up through CurvesUsed, or by decoding a PrivateKeyInfo whose named curve must be an SM2
 * identifier or cn_gmj_pm_ecc. getEncoded assembles the PKCS#8 bytes on its first call and caches
 * them.
 */
package koal.security.ecgb;

import com.zentafen.security.asn1.EncodeException;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.pki.pkcs8.PrivateKeyInfo;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;

import java.math.BigInteger;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;

import koal.security.ec.CurvesUsed;
import koal.security.ec.asn1.sec.ECPrivateKeyOfSEC;
import koal.security.ec.asn1.x962.Parameters;
import koal.security.ec.asn1.x962.X9ObjectIdentifier;
import koal.security.gb.Identifiers;
import koal.security.gb.OldIdentifiers;

public class GbEcPrivateKey implements ECPrivateKey{

	private static final long serialVersionUID = -6200716006596372505L;
	
	/**
	 * Per-instance value, fixed at "EC"; getAlgorithm returns it.
	 */
	private String algorithm = "EC";
	
	ECPrivateKeyOfSEC privateKey;
	/**
	 * Written back into the named-curve parameters by getEncoded, so the encoding carries this
	 * exact OID, old or new.
	 */
	ObjectIdentifier curveOid;
	/**
	 * Cache for getEncoded; stays null until an encode succeeds.
	 */
	byte[] encoded;
	
	public GbEcPrivateKey(BigInteger d,ObjectIdentifier curveOid) throws Exception {
		// Only the curve from the looked-up parameters goes into the SEC structure; the OID is
		// kept separately in curveOid.
		ECParameterSpec params = CurvesUsed.getCurveParamSpecByOid(curveOid);
		
		privateKey = ECPrivateKeyOfSEC.createInstace(params.getCurve(), d);
		this.curveOid = curveOid;
		
	}
	
	public GbEcPrivateKey(ECPrivateKeyOfSEC ecPrivateKey,ObjectIdentifier curveOid) throws Exception {
		this.privateKey = ecPrivateKey;
		this.curveOid = curveOid;
	}
	protected GbEcPrivateKey() {
		
	}

	@Override
	public BigInteger getS() {
		return null;
	}

	@Override
	public String getAlgorithm() {
		return algorithm;
	}

	@Override
	public byte[] getEncoded() {
		// Built once: version 0, algorithm id-ecPublicKey with the curve OID as named-curve
		// parameters, and the SEC structure's DER as the private-key octets.
		if(encoded == null){
    		Parameters ps = new Parameters();
    		// Selects the named-curve alternative before filling it, so the parameters encode as
    		// an OID.
    		ps.setActual(ps.getNamedCurve());
			ps.getNamedCurve().copy(curveOid);
			
			AlgorithmIdentifier ai = new AlgorithmIdentifier();
			
    		ai.getAlgorithm().copy(X9ObjectIdentifier.id_ecPublicKey);
    		ai.getParameters().setActual(ps);
    		
			PrivateKeyInfo pki;
			try {
				pki = new PrivateKeyInfo();
				
				pki.getVersion().setValue(BigInteger.valueOf(0));
				
				pki.getPrivateKeyAlgorithm().copy(ai);
				pki.getPrivateKey().setValue(privateKey.encode());
				encoded = pki.encode();
			} catch (EncodeException e) {
				// On failure the trace is printed and null is returned; encoded stays null, so the
				// next call tries again.
				e.printStackTrace();
			}
    		
    	}
		
		return encoded;
    	
	}

	@Override
	public String getFormat() {
		return "PKCS#8";
	}

	@Override
	public ECParameterSpec getParams() {
		return null;
	}
	
	public static GbEcPrivateKey createInstance(byte[] gbEcPrivateKeyBytes) throws Exception {
		PrivateKeyInfo info = new PrivateKeyInfo();
		info.decode(gbEcPrivateKeyBytes);
		
		return createInstance(info);
	}

	/**
	 * Reads the curve OID from the named-curve choice of the algorithm parameters. Accepts only the SM2 OIDs (new and
	 * old; plain, sign, enc) and cn_gmj_pm_ecc; the SM2 dh OID is rejected here.
	 */
	public static GbEcPrivateKey createInstance(PrivateKeyInfo info) throws Exception {
		// Takes the named-curve component without checking which alternative of the choice is
		// selected.
		ObjectIdentifier curveOid = ((Parameters)info.getPrivateKeyAlgorithm().getParameters().getActual()).getNamedCurve();
		
		if(!curveOid.equals(Identifiers.id_cn_gmj_algo_sm2)
				&&!curveOid.equals(Identifiers.id_cn_gmj_algo_sm2_sign)
				&&!curveOid.equals(Identifiers.id_cn_gmj_algo_sm2_enc)
				&&!curveOid.equals(OldIdentifiers.id_cn_gmj_algo_sm2)
				&&!curveOid.equals(OldIdentifiers.id_cn_gmj_algo_sm2_sign)
				&&!curveOid.equals(OldIdentifiers.id_cn_gmj_algo_sm2_enc)
				&&!curveOid.equals(Identifiers.id_cn_gmj_pm_ecc)
				){
			throw new Exception("only support gb curves and secp192r1"
					+ ", secp256r1, secp384r1, secp521r1,not support '"+curveOid+"'");
		}

		// The PKCS#8 private-key octets hold a DER SEC ECPrivateKey, which is decoded here.
		byte[] keyValue = (byte[])info.getPrivateKey().getValue();
		ECPrivateKeyOfSEC ecPrivateKey = new ECPrivateKeyOfSEC();
		ecPrivateKey.decode(keyValue);
		return new GbEcPrivateKey(ecPrivateKey,curveOid);
	}

}
