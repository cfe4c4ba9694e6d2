/*
 * Holds an EC private scalar with its curve parameters and curve OID, and converts it to and from
 * PKCS#8. getEncoded wraps the scalar in a SEC ECPrivateKey inside a PrivateKeyInfo whose
 * algorithm is id-ecPublicKey with the curve OID as named-curve parameters, and caches the result.
 * The factories go the other way, from DER, from a parsed PrivateKeyInfo, or from bare scalar
 * bytes plus an OID, always rebuilding curve parameters from the OID through CurvesUsed.
 */
package koal.security.ec;

import com.zentafen.security.asn1.EncodeException;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.pki.pkcs8.PrivateKeyInfo;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;

import java.math.BigInteger;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.EllipticCurve;

import koal.security.ec.asn1.sec.ECPrivateKeyOfSEC;
import koal.security.ec.asn1.x962.Parameters;
import koal.security.ec.asn1.x962.X9ObjectIdentifier;
import koal.security.gb.Identifiers;
import koal.security.gb.OldIdentifiers;

/**
 * EC 私钥的实现 目前支持secp192r1,secp256r1,secp384r1,secp521r1，
 * 另外也支持SM2曲线。
 */
public class KoalEcPrivateKey implements ECPrivateKey{
	
	/** 
	 * serial Version UID 
	 */
	private static final long serialVersionUID = -6200716006596372505L;
	private String algorithm = "EC";
	/**
	 * Package-private so ECEISGenerate can hand the spec straight to the cipher.
	 */
	ECPrivateKeySpec spec;
	ObjectIdentifier curveOid;
	/**
	 * Filled lazily by getEncoded; stays null if encoding fails, so the next call tries again.
	 */
	byte[] encoded;

	public KoalEcPrivateKey(ECPrivateKeySpec spec, ObjectIdentifier curveOid) {
		this.spec = spec;
		this.curveOid = curveOid;
	}
	@Override
	public BigInteger getS() {
		return spec.getS();
	}
	@Override
	public String getAlgorithm() {
		return algorithm;
	}
	@Override
	public byte[] getEncoded() {
		if(encoded==null){  			 
			Parameters ps = new  Parameters();
			// Selects the namedCurve alternative of the Parameters choice before filling in the
			// OID.
			ps.setActual(ps.getNamedCurve());
			ps.getNamedCurve().copy(curveOid) ;
			AlgorithmIdentifier ai = new AlgorithmIdentifier() ;
			ai.getAlgorithm().copy(X9ObjectIdentifier.id_ecPublicKey) ;
			ai.getParameters().setActual(ps);  			
			EllipticCurve curve = spec.getParams().getCurve();
			ECPrivateKeyOfSEC epk = ECPrivateKeyOfSEC.createInstace(
					curve, getS());
			try {
				PrivateKeyInfo pki = new PrivateKeyInfo() ;
				pki.getVersion().setValue(BigInteger.valueOf(0));
				pki.getPrivateKeyAlgorithm().copy(ai) ;
				pki.getPrivateKey().setValue(epk.encode()) ;
				encoded = pki.encode();
			} catch (EncodeException e) { 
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
		return spec.getParams();
	}
	/**
	 * 用“裸”密钥材料构建一个 密钥对象 。此“裸”密钥 是一个指整数的字节数据材料(aka. d). 也就是 说，上层应用已知曲线（各项参数都在内），那么就可以用“裸”密钥材料构建出一个有效的密钥对象。<br>
	 * 此“裸”密钥由上层应用自行处理，应自行管理 这些参数，不能错位；<br>
	 * 较DER编码的密钥，此“裸”密钥会小很多，这适用于移动 crypto环境与 服务器进行密钥数据交换的特殊场合。
	 * 
	 * @param curveOid
	 *            表达椭圆曲线，如：secp256r1
	 * @param koalEcPrivateKeyBytes
	 *            "裸"密钥材料的字节数据材料(aka. d)。
	 * @return EC私钥实例。
	 * @throws Exception
	 */
	public static KoalEcPrivateKey createInstanceFromNakedBytes(ObjectIdentifier curveOid,byte[] koalEcPrivateKeyBytes) throws Exception{
		ECParameterSpec params = CurvesUsed.getCurveParamSpecByOid(curveOid);
		// Signum 1 reads the bytes as unsigned big-endian, so a single 0x80 gives 128 rather than
		// -128.
		BigInteger d = new BigInteger(1, koalEcPrivateKeyBytes);
		ECPrivateKeySpec prvKeySpec = new ECPrivateKeySpec(d, params);		 
		return new KoalEcPrivateKey(prvKeySpec, curveOid);
	}
	/**
	 * 用DER编码过的EC私钥创建一个Java环境中的EC私钥。
	 *
	 * @param koalEcPrivateKeyBytes
	 *            DER编码过的EC密钥。
	 * @return EC私钥实例。
	 * @throws Exception
	 *             根据参数进行创建归一化实例时的异常。
	 */
	public static KoalEcPrivateKey createInstance(byte[] koalEcPrivateKeyBytes) throws Exception{
		PrivateKeyInfo info = new PrivateKeyInfo() ;
		info.decode(koalEcPrivateKeyBytes);
		return createInstance(info);
	}
	/**
	 * 用PrivateKeyInfo创建一个Java环境中的EC私钥。
	 * <br>
	 * 该方法是一个中间方法。它由createInstance(byte[]
	 * koalEcPrivateKeyBytes)调用，但它也是对外接口，如应用逻辑已有PrivateKeyInfo的结构化数据，则可以直接使用它。
	 *
	 * @param info
	 *            PrivateKeyInfo 。
	 * @return EC私钥实例。
	 * @throws Exception
	 *             根据参数进行创建归一化实例时的异常。
	 */
	public static KoalEcPrivateKey createInstance(PrivateKeyInfo info)
			throws Exception {
		 
		Parameters parameters = (Parameters)info.getPrivateKeyAlgorithm().getParameters().getActual();		 
		// Default when the parameters are not a named curve: the key is then taken to be on SM2,
		// and any explicit curve values are not read.
		ObjectIdentifier curveOid = Identifiers.id_cn_gmj_algo_sm2;
		if (parameters.getActual() == parameters.getNamedCurve()) {
			curveOid = (ObjectIdentifier) parameters.getActual();
		}
		// Both the current and the older SM2 identifiers are accepted alongside the four NIST
		// curves.
		if (!(curveOid.equals(X9ObjectIdentifier.id_secp192r1)
				|| curveOid.equals(X9ObjectIdentifier.id_secp256r1)
				|| curveOid.equals(X9ObjectIdentifier.id_secp384r1)
				|| curveOid.equals(X9ObjectIdentifier.id_secp521r1)
				|| curveOid.equals(Identifiers.id_cn_gmj_algo_sm2) || curveOid
					.equals(OldIdentifiers.id_cn_gmj_algo_sm2))) {
			throw new Exception(
					"KoalEcPrivateKey only support curves and secp192r1, secp256r1, secp384r1, secp521r1,not support '"
							+ curveOid + "'");
		}
		ECPrivateKeyOfSEC epk = new ECPrivateKeyOfSEC();
		// The PKCS#8 privateKey octet string holds a DER SEC ECPrivateKey, whose inner octet
		// string is the scalar d.
		epk.decode((byte[]) info.getPrivateKey().getValue());
		byte[] bvalue = (byte[]) epk.getPrivateKey().getValue();

		BigInteger d = new BigInteger(1,bvalue);
		ECParameterSpec params = CurvesUsed.getCurveParamSpecByOid(curveOid);
		ECPrivateKeySpec prvKeySpec = new ECPrivateKeySpec(d, params);
		
		
		
		return new KoalEcPrivateKey(prvKeySpec, curveOid);
	}
}
