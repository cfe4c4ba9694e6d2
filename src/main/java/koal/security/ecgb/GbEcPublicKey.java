/*
 * Holds an EC public key as raw key bytes plus a curve OID, limited to SM2 identifiers and
 * cn_gmj_pm_ecc, and encodes it as an X.509 SubjectPublicKeyInfo. The public constructor checks
 * the OID and sets the key size in bits. createInstance decodes or reads a SubjectPublicKeyInfo,
 * defaulting the OID to SM2 when the parameters do not name a curve. getEncoded builds the
 * encoding on its first call and caches it.
 */
package koal.security.ecgb;

import com.zentafen.security.asn1.EncodeException;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;
import com.zentafen.security.pki.x509.SubjectPublicKeyInfo;

import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

import koal.security.ec.asn1.x962.Parameters;
import koal.security.ec.asn1.x962.X9ObjectIdentifier;
import koal.security.gb.Identifiers;
import koal.security.gb.OldIdentifiers;

public class GbEcPublicKey implements ECPublicKey{
	
	private static final long serialVersionUID = -3970438250155480621L;
	
	private String algorithm = "EC";
	
	/**
	 * Public-key bytes exactly as taken from or given to SubjectPublicKeyInfo; they are not parsed
	 * into a point here.
	 */
	byte[] m_keyValue;

	ObjectIdentifier curveOid;
	
	byte[] encoded;
	
	/**
	 * Stays 256 for the protected constructor, which skips determineSize.
	 */
	private int size = 256;
	
	public GbEcPublicKey(byte[] keyvalue,ObjectIdentifier curveOid) throws Exception {
		m_keyValue = keyvalue;
		this.curveOid = curveOid;
		
		// Throws for any other OID, so this constructor rejects unsupported curves before
		// returning.
		determineSize(curveOid);
	}
	
	protected GbEcPublicKey() {
		
	}
	
	@Override
	public ECPoint getW() {

		return null;
	}

	@Override
	public String getAlgorithm() {
		return algorithm;
	}

	@Override
	public byte[] getEncoded() {
		// Unlike the private-key encoder, this sets the algorithm parameters to the bare
		// named-curve OID rather than to the Parameters wrapper.
		if(encoded == null){
    		Parameters ps = new Parameters();
    		ps.setActual(ps.getNamedCurve());
			ps.getNamedCurve().copy(curveOid);
			
			AlgorithmIdentifier ai = new AlgorithmIdentifier();
			
    		ai.getAlgorithm().copy(X9ObjectIdentifier.id_ecPublicKey);
    		ai.getParameters().setActual(ps.getNamedCurve());
			
			SubjectPublicKeyInfo spki = new SubjectPublicKeyInfo();
			spki.getAlgorithm().copy(ai);
			spki.setPublicKeyValue(m_keyValue);
			try {
				encoded = spki.encode();
			} catch (EncodeException e) {
				e.printStackTrace();
			}
    		
    	}
		return encoded;
	}

	@Override
	public String getFormat() {
		return "X.509";
	}

	@Override
	public ECParameterSpec getParams() {

		return null;
	}

	/**
	 * Example: an old SM2 sign OID gives 256 and cn_gmj_pm_ecc gives 384. The dh OID is accepted
	 * here, although GbEcPrivateKey.createInstance rejects it.
	 */
	private void determineSize(ObjectIdentifier curveOid) throws Exception{
		if(curveOid.equals(Identifiers.id_cn_gmj_algo_sm2)
				||curveOid.equals(Identifiers.id_cn_gmj_algo_sm2_sign)
				||curveOid.equals(Identifiers.id_cn_gmj_algo_sm2_enc)
				||curveOid.equals(OldIdentifiers.id_cn_gmj_algo_sm2)
				||curveOid.equals(OldIdentifiers.id_cn_gmj_algo_sm2_sign)
				||curveOid.equals(OldIdentifiers.id_cn_gmj_algo_sm2_enc)
				||curveOid.equals(Identifiers.id_cn_gmj_algo_sm2_dh)){
			size = 256;
		}else if(curveOid.equals(Identifiers.id_cn_gmj_pm_ecc)
				){
			size = 384;
		}else{
			throw new Exception("GbEcPublicKey only support gb curves and secp192r1,"
					+ "secp256r1,not support:"+curveOid);
		}
				
	}
	
	public int getSize() {
		return size;
	}

	public static GbEcPublicKey createInstance(byte[] gbEcPublicKeyBytes) throws Exception {
		SubjectPublicKeyInfo info = new SubjectPublicKeyInfo();
		info.decode(gbEcPublicKeyBytes);
		return createInstance(info);
	}

	public static GbEcPublicKey createInstance(SubjectPublicKeyInfo info) throws Exception {
		Parameters parameters =(Parameters)info.getAlgorithm().getParameters().getActual();
		
		ObjectIdentifier oid =Identifiers.id_cn_gmj_algo_sm2;
		
		if(parameters.getActual() == parameters.getNamedCurve()){
			oid =(ObjectIdentifier)parameters.getActual();
		}
		
		// The key bytes are passed on as-is, without being checked against the curve size.
		byte[] keyValue = (byte[]) info.getPublicKeyValue();

		return new GbEcPublicKey(keyValue,oid);
	}

}
