/*
 * Holds an EC public point with its curve parameters and curve OID, plus a bit size that
 * ECEISGenerate uses to choose the curve for its one-off key pair. The size is derived from the
 * OID once, in the constructor. getEncoded builds an X.509 SubjectPublicKeyInfo with the
 * named-curve OID as algorithm parameters and the X9.62-encoded point as key bits, and caches it.
 * The factories rebuild curve parameters from an OID via CurvesUsed and decode the point over that
 * curve's field.
 */
package koal.security.ec;

import com.zentafen.security.asn1.EncodeException;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;
import com.zentafen.security.pki.x509.SubjectPublicKeyInfo;

import java.math.BigInteger;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;

import koal.security.ec.asn1.x962.Parameters;
import koal.security.ec.asn1.x962.X9Converter;
import koal.security.ec.asn1.x962.X9ObjectIdentifier;
import koal.security.gb.Identifiers;
import koal.security.gb.OldIdentifiers;

/**
 * EC 公钥的实现 目前支持secp192r1,secp256r1,secp384r1,secp521r1，
 * 另外也支持SM2曲线。
 */
public class KoalEcPublicKey implements ECPublicKey{
	
	private static final long serialVersionUID = -3970438250155480621L;
	private String algorithm = "EC";
	ECPublicKeySpec spec;
	ObjectIdentifier curveOid;
	/**
	 * Filled lazily; remains null if SubjectPublicKeyInfo encoding fails, and getEncoded then
	 * returns null.
	 */
	byte[] encoded;
	/**
	 * Stays 256 when determineSize rejects the OID, because the constructor discards that
	 * exception.
	 */
	private int size = 256;

	public KoalEcPublicKey(ECPublicKeySpec spec,ObjectIdentifier curveOid){
		this.spec = spec;
		this.curveOid = curveOid;
		try{
			this.determineSize(curveOid);			
		}catch(Exception ex){
			/*目前暂不处理这错误*/
		}
	}
	
	@Override
	public ECPoint getW() {
		return spec.getW();
	}	
	@Override
	public String getAlgorithm() {
		return algorithm;
	}
	
	@Override
	public byte[] getEncoded() {
		if(encoded==null){  
			 
			Parameters ps = new   Parameters();
			ps.setActual(ps.getNamedCurve());
			ps.getNamedCurve().copy(curveOid) ;
			AlgorithmIdentifier ai = new AlgorithmIdentifier() ;
			ai.getAlgorithm().copy(X9ObjectIdentifier.id_ecPublicKey) ;
			// Unlike the private key, the OID itself is set as the algorithm parameters, not the
			// Parameters choice.
			ai.getParameters().setActual(ps.getNamedCurve());/**编码时，总用namedCurve*/
			/*
			 * 先按照X9.62 标准编码点，编码结果直接做为SubjectPublicKeyInfo.subjectPublicKey
			 */
			BigInteger p  = ((ECFieldFp)this.spec.getParams().getCurve().getField()).getP();			
			byte[] value = X9Converter.encodePoint(p, this.spec.getW()/**已是仿射点w  ,无compress等编码形式,如需要需自已编码*/, false); 			
			SubjectPublicKeyInfo  spki = new SubjectPublicKeyInfo();
			 spki.getAlgorithm().copy(ai) ;
			 spki.setPublicKeyValue(value);
			 try {
				encoded = spki.encode();
			} catch (EncodeException e) {				 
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
		return spec.getParams();
	}
	/**
	 * Maps the OID to 192, 256 (secp256r1 and both SM2 identifiers), 384 or 521; anything else
	 * throws.
	 */
	private void determineSize(ObjectIdentifier curveOid)throws Exception{
		if (curveOid.equals(X9ObjectIdentifier.id_secp192r1)) {
			this.size = 192;
		} else if (curveOid.equals(X9ObjectIdentifier.id_secp256r1)
				|| curveOid.equals(Identifiers.id_cn_gmj_algo_sm2)
				|| curveOid.equals(OldIdentifiers.id_cn_gmj_algo_sm2)) {
			this.size = 256;
		} else if (curveOid.equals(X9ObjectIdentifier.id_secp384r1)) {
			this.size = 384;
		} else if (curveOid.equals(X9ObjectIdentifier.id_secp521r1)) {
			this.size = 521;
		} else {
			throw new Exception(
					"KoalEcPublicKey only support secp192r1,secp256r1,secp384r1,secp521r1,not support:"
							+ curveOid);
		}
	}
	public int getSize() {
		return this.size;
	}
	
	/**
	 * 用“裸”公钥数据（X9.62编码的点）创建一个Java环境中的EC公钥。
	 * @param curveOid   表达椭圆曲线，如：secp256r1
	 * @param koalEcPublicKeyNakedBytes X9.62编码的公钥点
	 * @return EC公钥实例。
	 * @throws Exception
	 */
	public static KoalEcPublicKey createInstanceFromNakedKeyData(ObjectIdentifier curveOid,byte[] koalEcPublicKeyNakedBytes) throws Exception{
		ECParameterSpec params = CurvesUsed.getCurveParamSpecByOid(curveOid);
		// The bytes must be a bare X9.62 point encoding on this curve's field, with no
		// SubjectPublicKeyInfo wrapper.
		ECPoint Q = X9Converter.decodePoint(params.getCurve().getField(), koalEcPublicKeyNakedBytes); 
		ECPublicKeySpec pubKeySpec = new ECPublicKeySpec(Q, params);
		return  new KoalEcPublicKey(pubKeySpec, curveOid);
	}
	
	/**
	 *用DER编码过的EC公钥创建一个Java环境中的EC公钥。
	 * @param koalEcPublicKeyBytes DER编码过的EC公钥,可来源于X.509的SubjectPublicKeyInfo。
	 * @return EC公钥实例。
	 * @throws Exception 根据参数进行创建归一化实例时的异常。
	 */
	public static KoalEcPublicKey createInstance(byte[] koalEcPublicKeyBytes) throws Exception{		 
		SubjectPublicKeyInfo info = new SubjectPublicKeyInfo() ;
		info.decode(koalEcPublicKeyBytes);
		return createInstance(info) ;
	}
	/**
	 *用SubjectPublicKeyInfo创建一个Java环境中的EC公钥。
	 * <br>
	 * 该方法是一个中间方法。它由createInstance(byte[] koalEcPublicKeyBytes)调用，但它也是对外接口，如应用逻辑已有SubjectPublicKeyInfo的结构化数据，则可以直接使用它。
	 * @param info SubjectPublicKeyInfo 。
	 * @return  EC公钥实例。
	 * @throws Exception 根据参数进行创建归一化实例时的异常。
	 */
	public static KoalEcPublicKey createInstance(SubjectPublicKeyInfo  info)  throws Exception {  
		 
		Parameters parameters = (Parameters)info.getAlgorithm().getParameters().getActual(); 
		
		// Reference comparison: true when the Parameters choice currently holds its namedCurve
		// member.
		if(parameters.getNamedCurve()==parameters.getActual()){
			
			ObjectIdentifier id =  parameters.getNamedCurve();
			/*目前暂不 从 Parameters拿参数，而是 用OID构建本地已支持的Curve */
			ECParameterSpec params = CurvesUsed.getCurveParamSpecByOid(id);
			ECPoint Q = X9Converter.decodePoint(params.getCurve().getField(), (byte[])
					info.getPublicKeyValue());		
			ECParameterSpec ecparams = CurvesUsed.getCurveParamSpecByOid(id);
			ECPublicKeySpec spec = new ECPublicKeySpec(Q, ecparams);
			return new KoalEcPublicKey(spec, id);
		}else{
			// Parameters that are not a named curve are taken to mean SM2; their explicit values
			// are not read.
			ObjectIdentifier id =  Identifiers.id_cn_gmj_algo_sm2;
			ECParameterSpec params = CurvesUsed.getCurveParamSpecByOid(id);
			ECPoint Q = X9Converter.decodePoint(params.getCurve().getField(), (byte[])info.getPublicKeyValue());		
			ECParameterSpec ecparams = CurvesUsed.getCurveParamSpecByOid(id);
			ECPublicKeySpec spec = new ECPublicKeySpec(Q, ecparams);
			return new KoalEcPublicKey(spec, id);
		}
		
	}
	
}
