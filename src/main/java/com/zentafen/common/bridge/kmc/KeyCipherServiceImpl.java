/*
 * Runs one key operation on the KMC. cipher packs the key identifier, operation type and data into
 * a KLKeyServiceReq inside a genm message and sends it over a "CKS" connection. It returns the
 * result bytes from the KLKeyServiceRep in the reply. A server error or unknown reply surfaces as
 * a KMCException from parseResult; a known reply of another type is rejected here.
 */
package com.zentafen.common.bridge.kmc;

import com.zentafen.security.ErrorCode;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.pki.cmp.InfoTypeAndValue;
import com.zentafen.security.pki.cmp.PKIMessage;
import com.zentafen.security.pki.custom.kmc.Identifiers;
import com.zentafen.security.pki.custom.kmc.KLKeyServiceRep;
import com.zentafen.security.pki.custom.kmc.KLKeyServiceReq;

import java.math.BigInteger;

/**
 * KMC加解密服务接口实现类。
 * 具体操作步骤：
 * <br>创建KeyCipherServiceImpl；
 * <br>调用KeyCipherServiceImpl的cipher。
 */
public class KeyCipherServiceImpl extends KMCService implements KeyCipherService {

	/**
	 * 进行指定的加解密操作。
	 * @param keyId byte[]对象，密钥标识。
	 * @param type 要进行的加解密类型。
	 * @param data byte[]对象，带加解密的数据。
	 * @return byte[]对象，加解密数据。
	 * @exception KMCException	KMC异常，原因参见异常对象。
	 */
	public byte[] cipher(byte[] keyId, int type, byte[] data) throws KMCException {
		// type is sent without checking; the interface defines 3 to 6 for private or public key
		// encryption and decryption.
		PKIMessage msg = sendMsg(constMsg(keyId, type, data));
		AsnObject o = parseResult(msg);
		KLKeyServiceRep rep = null;
		if (o instanceof KLKeyServiceRep) {
			rep = (KLKeyServiceRep) o;
			return (byte[]) rep.getResult().getValue();
		} else {
			throw new KMCException("无效的KMC响应(非KLKeyServiceRep类型响应)", ErrorCode.KE_CA_KMCInValidKeyServiceRep);
		}
	}
	
	/**
	 * Sender and recipient are both a directory name of CN=CA and the protocol version is 0, the
	 * same header the other request builders here produce.
	 */
	private PKIMessage constMsg(byte[] keyId, int type, byte[] data) {
		PKIMessage msg = new PKIMessage("msg");
		msg.getHeader().getSender().setActual(msg.getHeader().getSender().getDirectoryName());
		msg.getHeader().getSender().getDirectoryName().addRDN("CN", "CA");
		msg.getHeader().getPvno().setValue(BigInteger.valueOf(0));
		msg.getHeader().getRecipient().setActual(msg.getHeader().getRecipient().getDirectoryName());
		msg.getHeader().getRecipient().getDirectoryName().addRDN("CN", "CA");
		KLKeyServiceReq keyServiceReq = new KLKeyServiceReq();
		
		
		keyServiceReq.getKeyId().setValue(keyId);
		keyServiceReq.getServiceType().setValue(BigInteger.valueOf(type));
		keyServiceReq.getContent().setValue(data);

		InfoTypeAndValue infoTypeValue = new InfoTypeAndValue("caCertReq");
		infoTypeValue.getInfoType().copy(Identifiers.keyServiceReq);
		infoTypeValue.getInfoValue().setActual(keyServiceReq);
		msg.getBody().setActual(msg.getBody().getGenm());
		msg.getBody().getGenm().clearComponents();
		msg.getBody().getGenm().addComponent(infoTypeValue);
		return msg;
	}

	/**
	 * 进行加解密操作的服务类型，返回值为CKS。
	 */
	protected String getConnectionType() {
		return "CKS";
	}
}
