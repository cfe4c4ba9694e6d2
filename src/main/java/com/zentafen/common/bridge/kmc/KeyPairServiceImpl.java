/*
 * Has the KMC generate an RSA key pair and keeps the result on the instance. generayeKeyPair sends
 * a KLKeyPairCreateReq over a "CKS" connection. When the reply is a KLKeyPairRep, it stores the
 * reply's key identifier and a copy of the public key taken from the PKCS#10 inside it, which
 * getKeyId and getPublicKeyInfo then read. Before a successful call both getters return null. A
 * failed call leaves the previous values in place, since the exception comes before any
 * assignment.
 */
package com.zentafen.common.bridge.kmc;

import com.zentafen.security.ErrorCode;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.pki.cmp.InfoTypeAndValue;
import com.zentafen.security.pki.cmp.PKIMessage;
import com.zentafen.security.pki.custom.kmc.Identifiers;
import com.zentafen.security.pki.custom.kmc.KLKeyPairCreateReq;
import com.zentafen.security.pki.custom.kmc.KLKeyPairRep;
import com.zentafen.security.pki.x509.SubjectPublicKeyInfo;

import java.math.BigInteger;

/**
 * KMC密钥对生成相关的接口类。
 * 具体操作步骤：
 * <br>创建KeyPairServiceImpl；
 * <br>调用KeyPairServiceImpl的generayeKeyPair。
 */
public class KeyPairServiceImpl extends KMCService implements KeyPairService {

	private BigInteger m_modulus;
	private BigInteger m_publicExponent;
	private SubjectPublicKeyInfo m_pubKeyInfo;
	private byte[] m_keyId;
	/**
	 * 生成密钥对。
	 * @param token 设备名称。
	 * @param bit 生成密钥对的位数。
	 * @exception KMCException	KMC异常，原因参见异常对象。
	 */
	public void generayeKeyPair(String token, int bit) throws KMCException {
		PKIMessage msg = sendMsg(constMsg(token, bit));
		KLKeyPairRep rep = null;
		AsnObject o = parseResult(msg);
		if (o instanceof KLKeyPairRep) {
			rep = (KLKeyPairRep) o;
			m_keyId = (byte[]) rep.getKeyId().getValue();
			m_pubKeyInfo = new SubjectPublicKeyInfo();
			// The key is copied into a new SubjectPublicKeyInfo rather than kept as the reply's
			// own object.
			m_pubKeyInfo.copy(rep.getPkcs10().getSubjectPublicKeyInfo());
		} else {
			throw new KMCException("无效的KMC响应(非KLKeypairGenRep类型响应)", ErrorCode.KE_CA_KMCInValidKeypairGenRep);
		}
	}
	
	/**
	 * 获取密钥标识
	 * @return 密钥标识
	 */
	public byte[] getKeyId() {
		return m_keyId;
	}

	/**
	 * 获取密钥的公钥。
	 * @return SubjectPublicKeyInfo对象。
	 */
	public SubjectPublicKeyInfo getPublicKeyInfo() {
		return m_pubKeyInfo;
	}

	/**
	 * The request asks for a key of bit bits, subject CN=test, algorithm string "RSA/CREATE/PKCS",
	 * and token as the device type; only bit and token come from the caller.
	 */
	private PKIMessage constMsg(String token, int bit) {
		KLKeyPairCreateReq keyPairReq = new KLKeyPairCreateReq("keyPairReq");
		keyPairReq.getBitnum().setValue(BigInteger.valueOf(bit));
		keyPairReq.getSubject().addRDN("CN", "test");
		keyPairReq.getAlgo().setValue("RSA/CREATE/PKCS");
		keyPairReq.getDeviceType().setValue(token);

		PKIMessage msg = new PKIMessage("msg");
		msg.getHeader().getSender().setActual(msg.getHeader().getSender().getDirectoryName());
		msg.getHeader().getSender().getDirectoryName().addRDN("CN", "CA");
		msg.getHeader().getPvno().setValue(BigInteger.valueOf(0));
		msg.getHeader().getRecipient().setActual(msg.getHeader().getRecipient().getDirectoryName());
		msg.getHeader().getRecipient().getDirectoryName().addRDN("CN", "CA");
		InfoTypeAndValue infoTypeValue = new InfoTypeAndValue("caCertReq");
		infoTypeValue.getInfoType().copy(Identifiers.keyPairGenReq);
		infoTypeValue.getInfoValue().setActual(keyPairReq);
		msg.getBody().setActual(msg.getBody().getGenm());
		msg.getBody().getGenm().addComponent(infoTypeValue);
		return msg;
	}

	/**
	 * 密钥对生成发起连接服务，返回值为CKS。
	 */
	protected String getConnectionType() {
		return "CKS";
	}
}
