/*
 * Escrows a key with the KMC or recovers one from it. Each public call builds a genm message whose
 * single entry carries the caller's request object under the escrow or recovery identifier. It
 * sends the message over an "EA" connection via sendMsg and passes the reply through parseResult.
 * The returned value must be KLEscrowKeyRep or KLKeyRestoreRep respectively, or a KMCException is
 * thrown. The request objects are sent as given, so the caller fills them in before the call.
 */
package com.zentafen.common.bridge.kmc;

import com.zentafen.security.ErrorCode;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.pki.cmp.InfoTypeAndValue;
import com.zentafen.security.pki.cmp.PKIMessage;
import com.zentafen.security.pki.custom.kmc.Identifiers;
import com.zentafen.security.pki.custom.kmc.KLEscrowKeyRep;
import com.zentafen.security.pki.custom.kmc.KLEscrowKeyReq;
import com.zentafen.security.pki.custom.kmc.KLKeyRestoreRep;
import com.zentafen.security.pki.custom.kmc.KLKeyRestoreReq;

import java.math.BigInteger;

/**
 * 密钥托管相关接口类。 具体操作步骤： <br>
 * 创建KeyEscrowService； <br>
 * 调用KeyEscrowService的escrowKey或者recoveKey。
 */
public class KeyEscrowServiceImpl extends KMCService implements
		KeyEscrowService {

	/**
	 * 托管密钥。
	 * 
	 * @param escrowReq
	 *            密钥托管请求对象。见接口KLEscrowKeyReq。
	 * @return 密钥托管响应对象。见接口KLEscrowKeyRep类。
	 * @exception KMCException
	 *                KMC异常，原因参见异常对象。
	 */
	public KLEscrowKeyRep escrowKey(KLEscrowKeyReq escrowReq)
			throws KMCException {
		// Uses "CA" as the CN of both sender and recipient.
		return escrowKey(escrowReq, "CA");
	}

	/**
	 * 恢复密钥。
	 * 
	 * @param restoreReq
	 *            密钥恢复请求对象。见KLKeyRestoreReq类。
	 * @return 密钥恢复响应对象。见KLKeyRestoreRep类。
	 * @exception KMCException
	 *                KMC异常，原因参见异常对象。
	 */

	public KLKeyRestoreRep recoveKey(KLKeyRestoreReq restoreReq)
			throws KMCException {
		return this.recoveKey(restoreReq, "CA");
	}

	public KLEscrowKeyRep escrowKey(KLEscrowKeyReq escrowReq, String caName)
			throws KMCException {
		PKIMessage msg = sendMsg(constMsg(escrowReq, caName));
		AsnObject o = parseResult(msg);
		// parseResult returns the value for any of its known reply types, so a reply meant for
		// another kind of request would reach here and be rejected by this check.
		if (o instanceof KLEscrowKeyRep) {
			return (KLEscrowKeyRep) o;
		} else {
			throw new KMCException("无效的KMC响应(非KLKeyEscrowRep类型响应)",
					ErrorCode.KE_CA_KMCInValidKeyEscrowRep);
		}
	}

	public KLKeyRestoreRep recoveKey(KLKeyRestoreReq restoreReq, String caName)
			throws KMCException {
		PKIMessage msg = sendMsg(constMsg(restoreReq, caName));
		AsnObject o = parseResult(msg);
		// Same check for recovery, reported with the recovery error code.
		if (o instanceof KLKeyRestoreRep) {
			return (KLKeyRestoreRep) o;
		} else {
			throw new KMCException("无效的KMC响应(非KLKeyEscrowRep类型响应)",
					ErrorCode.KE_CA_KMCInValidKeyRecoveRep);
		}
	}

	/**
	 * The two constMsg overloads differ only in the entry's identifier and value; Java picks one
	 * by the request's static type. Sender and recipient both get CN=caName, and the protocol
	 * version is 0.
	 */
	private PKIMessage constMsg(KLEscrowKeyReq escrowReq, String caName) {
		PKIMessage msg = new PKIMessage("msg");
		msg.getHeader()
				.getSender()
				.setActual(msg.getHeader().getSender().getDirectoryName());
		msg.getHeader().getSender().getDirectoryName().addRDN("CN",
				caName);
		msg.getHeader().getPvno().setValue(BigInteger.valueOf(0));
		msg.getHeader()
				.getRecipient()
				.setActual(msg.getHeader().getRecipient().getDirectoryName());
		msg.getHeader().getRecipient().getDirectoryName().addRDN("CN",
				caName);
		InfoTypeAndValue infoTypeValue = new InfoTypeAndValue("keyEscrowReq");
		infoTypeValue.getInfoType()
				.copy(Identifiers.keyEscrowReq);
		infoTypeValue.getInfoValue()
				.setActual(escrowReq);
		msg.getBody().setActual(msg.getBody().getGenm());
		msg.getBody().getGenm().addComponent(infoTypeValue);
		return msg;
	}

	private PKIMessage constMsg(KLKeyRestoreReq restoreReq, String caName) {
		PKIMessage msg = new PKIMessage("msg");
		msg.getHeader()
				.getSender()
				.setActual(msg.getHeader().getSender().getDirectoryName());
		msg.getHeader().getSender().getDirectoryName().addRDN("CN",
				caName);
		msg.getHeader().getPvno().setValue(BigInteger.valueOf(0));
		msg.getHeader()
				.getRecipient()
				.setActual(msg.getHeader().getRecipient().getDirectoryName());
		msg.getHeader().getRecipient().getDirectoryName().addRDN("CN",
				caName);
		InfoTypeAndValue infoTypeValue = new InfoTypeAndValue("keyRecoveReq");
		infoTypeValue.getInfoType()
				.copy(Identifiers.keyRecoveReq);
		infoTypeValue.getInfoValue()
				.setActual(restoreReq);
		msg.getBody().setActual(msg.getBody().getGenm());
		msg.getBody().getGenm().addComponent(infoTypeValue);
		return msg;
	}

	/**
	 * 密钥托管发起连接服务，返回值为EA。
	 */
	protected String getConnectionType() {
		// Shares the EA pool with key destruction.
		return "EA";
	}
}
