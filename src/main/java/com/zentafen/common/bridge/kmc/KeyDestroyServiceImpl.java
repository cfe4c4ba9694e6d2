/*
 * Asks the KMC to delete a key. destroyKey builds a KLKeyDestroyReq with the key identifier and
 * reason, wraps it in a genm message addressed from and to the given CA name, and sends it over an
 * "EA" connection. Success is shown only by the reply decoding to a KLKeyDestroyRep. Nothing from
 * the reply is kept, and any other reply ends in a KMCException.
 */
package com.zentafen.common.bridge.kmc;

import com.zentafen.security.ErrorCode;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.pki.cmp.InfoTypeAndValue;
import com.zentafen.security.pki.cmp.PKIMessage;
import com.zentafen.security.pki.custom.kmc.Identifiers;
import com.zentafen.security.pki.custom.kmc.KLKeyDestroyRep;
import com.zentafen.security.pki.custom.kmc.KLKeyDestroyReq;
import com.zentafen.security.pki.x509.SubjectPublicKeyInfo;

import java.math.BigInteger;

/**
 * 删除KMC生成的密钥。 具体操作步骤： <br>
 * 调用KeyDestroyServiceImpl的destroyKey。
 */
public class KeyDestroyServiceImpl extends KMCService implements
		KeyDestroyService {
	/**
	 * Reason strings a caller can pass; destroyKey sends whatever string it gets without checking
	 * it against these.
	 */
	public static String REASON_REVOKE = "revoked";
	public static String REASON_PIGE = "pigeonhole";

	private BigInteger m_modulus;
	private BigInteger m_publicExponent;
	private SubjectPublicKeyInfo m_pubKeyInfo;
	private byte[] m_keyId;

	/**
	 * 删除KMC生成的密钥
	 * 
	 * @param keyId
	 *            密钥标识
	 * @param reason
	 *            删除密钥理由
	 * @throws KMCException
	 *             KMC异常，原因参见异常对象。
	 */
	public void destroyKey(byte[] keyId, String reason) throws KMCException {
		// Defaults the CA name to "CA", which becomes the CN of both sender and recipient.
		this.destroyKey(keyId, reason, "CA");
	}

	public void destroyKey(byte[] keyId, String reason, String caName)
			throws KMCException {
		PKIMessage msg = sendMsg(constMsg(keyId, reason, caName));
		KLKeyDestroyRep rep = null;
		AsnObject o = parseResult(msg);
		if (o instanceof KLKeyDestroyRep) {
			rep = (KLKeyDestroyRep) o;
		} else {
			throw new KMCException("无效的KMC响应(非KLKeyDestroyRep类型响应)",
					ErrorCode.KE_CA_KMCInValidKeyDestroyRep);
		}
	}

	/**
	 * 获取密钥标识
	 * 
	 * @return 密钥标识
	 */
	public byte[] getKeyId() {
		return m_keyId;
	}

	/**
	 * 获取密钥的公钥。
	 * 
	 * @return SubjectPublicKeyInfo对象。
	 */
	public SubjectPublicKeyInfo getPublicKeyInfo() {
		return m_pubKeyInfo;
	}

	private PKIMessage constMsg(byte[] keyId, String reason, String caName) {
		KLKeyDestroyReq keyDestroyReq = new KLKeyDestroyReq("keyDestroyReq");
		keyDestroyReq.getSequenceNo().setValue(BigInteger.valueOf(1));
		keyDestroyReq.getKeyId().setValue(keyId);
		keyDestroyReq.getReason().setValue(reason);
		PKIMessage msg = new PKIMessage("msg");
		msg.getHeader()
				.getSender()
				.setActual(msg.getHeader().getSender().getDirectoryName());
		// caName goes into both the sender and the recipient name, so one value names both ends of
		// the exchange.
		msg.getHeader().getSender().getDirectoryName().addRDN("CN",
				caName);
		msg.getHeader().getPvno().setValue(BigInteger.valueOf(0));
		msg.getHeader()
				.getRecipient()
				.setActual(msg.getHeader().getRecipient().getDirectoryName());
		msg.getHeader().getRecipient().getDirectoryName().addRDN("CN",
				caName);
		InfoTypeAndValue infoTypeValue = new InfoTypeAndValue("caCertReq");
		infoTypeValue.getInfoType()
				.copy(Identifiers.keyDestroyReq);
		infoTypeValue.getInfoValue()
				.setActual(keyDestroyReq);
		msg.getBody().setActual(msg.getBody().getGenm());
		msg.getBody().getGenm().addComponent(infoTypeValue);
		return msg;
	}

	/**
	 * 密钥删除发起连接服务，返回值为EA。
	 */
	protected String getConnectionType() {
		// Uses the EA pool, while key generation and cipher calls use CKS.
		return "EA";
	}
}
