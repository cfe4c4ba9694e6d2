/*
 * Base of the KMC service classes: sends a PKIMessage request to a KMC server and interprets the
 * reply. A subclass builds a request and calls sendMsg. sendMsg takes a connection from the pool
 * named by getConnectionType, sends the Base64-encoded message and decodes the Base64 reply. The
 * subclass then calls parseResult to get the response value or a KMCException. The bMsg field
 * carries the encoded request from sendMsg to parseResult's error log.
 */
package com.zentafen.common.bridge.kmc;

import com.zentafen.common.bridge.kmc.comm.KMCConnection;
import com.zentafen.common.bridge.kmc.comm.KMCConnectionPool;
import com.zentafen.common.bridge.kmc.comm.KMCPoolFactoryStub;
import com.zentafen.security.ErrorCode;
import com.zentafen.security.KoalSecurityException;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.UTF8String;
import com.zentafen.security.pki.cmp.ErrorMsgContent;
import com.zentafen.security.pki.cmp.InfoTypeAndValue;
import com.zentafen.security.pki.cmp.PKIMessage;
import com.zentafen.security.pki.custom.kmc.Identifiers;
import com.zentafen.security.util.Base64;
import com.zentafen.security.util.DebugLogInFile;

import java.io.IOException;

/**
 * KMC服务的父类。
 */
public abstract class KMCService {
	/**
	 * Encoded bytes of this instance's latest request, set once encoding succeeds and read only by
	 * parseResult when it logs a server error.
	 */
	byte[] bMsg = null;
	/**
	 * Names the connection pool to borrow from; the subclasses here return "CKS" or "EA".
	 */
	protected abstract String getConnectionType();

	/**
	 * 将消息发送到KMC服务器并返回解码后的响应，通讯出错时重连并重发一次。
	 */
	protected PKIMessage sendMsg(PKIMessage msg) throws KMCException {
		KMCConnectionPool pool = null;
		KMCConnection conn = null;
		byte[] result = null;
		DebugLogInFile logger = DebugLogInFile.getInstance();
		try {
			pool = KMCPoolFactoryStub.getConnectionPool(getConnectionType());
			if(null == pool) {
				throw new KMCException(ErrorCode.KE_CA_KMCPoolInitFail);
			}
			conn = pool.getConnection();
			if(conn == null) {
				throw new KMCException(ErrorCode.KE_CA_KMCGetNullConnection);
			}
			try{
				bMsg = msg.encode();
			}catch(Exception ex) {
				throw new KMCException(ErrorCode.KE_CA_KMCMsgEncodeError);
			}
			// First attempt. An IllegalStateException is reported as an encode error with no
			// retry. Any other failure leads to one reconnect and resend on the same connection,
			// and if that second try throws, the exception goes to the outer handlers below.
			try {
				conn.SendMsg(Base64.encode(bMsg));
				result = conn.RecvMsg();
			}
			catch(IllegalStateException ise) {
				msg.encode();
				throw new KMCException(ErrorCode.KE_CA_KMCMsgEncodeError);
			}
			catch(Exception e) {
				conn.reConnect();
				conn.SendMsg(Base64.encode(msg.encode()));
				result = conn.RecvMsg();
			}
			if(result == null) {
				throw new KMCException(ErrorCode.KE_CA_KMCGetNoneResponse);
			}
			PKIMessage resultMsg = new PKIMessage();
			resultMsg.decode(Base64.decode(result));
			return resultMsg;
		} catch (IOException ioe) {
			throw new KMCException(ErrorCode.KE_CA_KMCIOError);
		} catch (DecodeException de) {
			String error = "从KMC服务器获取消息时解码错误:" + de.getMessage();
			logger.log(error);
			logger.log("result is :" + new String(result));
			throw new KMCException(ErrorCode.KE_CA_KMCMsgDecodeError);
		}catch(KMCException e) {
			throw e;
		}
		catch(KoalSecurityException ke) {
			throw new KMCException(ke.getErrorCode());
		}catch(Exception e) {
			String error = "与KMC服务器交互时发生了未知错误:" + e.getMessage();
			throw new KMCException(error, ErrorCode.KE_CA_KMCUnKnowError);
		}finally {
			if(null != conn) {
				pool.freeConnectioin(conn);
			}
		}
	}

	/**
	 * Only the first genp entry is read: if its type is one of six known reply identifiers, its
	 * value is returned for the caller to type-check. An error body with exactly one status string
	 * becomes a KMCException with the server text and the server status as its code. Anything
	 * else, such as an empty genp, an unknown type, or zero or several status strings, gives
	 * KE_CA_KMCUnSupportRep.
	 */
	protected AsnObject parseResult(PKIMessage msg) throws KMCException {
		DebugLogInFile log = DebugLogInFile.getInstance();
		if(msg.getBody().getActual() == msg.getBody().getGenp()) {
			if(msg.getBody().getGenp().getComponentCount() < 1) {
				throw new KMCException(ErrorCode.KE_CA_KMCUnSupportRep);
			}
			InfoTypeAndValue infoTypeValue = (InfoTypeAndValue) msg.getBody().getGenp().getComponent(0);
			if (infoTypeValue.getInfoType().equals(Identifiers.keyServiceRep)) {
				return infoTypeValue.getInfoValue().getActual();
			}else if (infoTypeValue.getInfoType().equals(Identifiers.keyPairGenRep)) {
				return infoTypeValue.getInfoValue().getActual();
			}else if (infoTypeValue.getInfoType().equals(Identifiers.keyEscrowRep)) {
				return infoTypeValue.getInfoValue().getActual();
			}else if (infoTypeValue.getInfoType().equals(Identifiers.keyRecoveRep)) {
				return infoTypeValue.getInfoValue().getActual();
			}else if (infoTypeValue.getInfoType().equals(Identifiers.deviceEnumRep)) {
				return infoTypeValue.getInfoValue().getActual();
			}else if (infoTypeValue.getInfoType().equals(Identifiers.keyDestroyRep)) {
				return infoTypeValue.getInfoValue().getActual();
			}
		}
		else if(msg.getBody().getActual() == msg.getBody().getError()) {
			ErrorMsgContent error = msg.getBody().getError();
			if(error.getPKIStatusInfo().getStatusString().getComponentCount() == 1) {
				String errorMsg = "[KMC服务器返回KMC服务器错误消息]:";
				UTF8String utf8 = (UTF8String) error.getPKIStatusInfo().getStatusString().getComponent(0);
				errorMsg += (String) utf8.getValue();
				int errcode = error.getPKIStatusInfo().getStatus().getIntValue();
				log.log(errorMsg + "\r\n" + "CA端发送的消息为：" + new String(Base64.encode(bMsg)));
				throw new KMCException(errorMsg,  errcode);
			}
		}
		throw new KMCException(ErrorCode.KE_CA_KMCUnSupportRep);
	}
}
