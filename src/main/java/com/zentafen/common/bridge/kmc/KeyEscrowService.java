package com.zentafen.common.bridge.kmc;

import com.zentafen.security.pki.custom.kmc.KLEscrowKeyRep;
import com.zentafen.security.pki.custom.kmc.KLEscrowKeyReq;
import com.zentafen.security.pki.custom.kmc.KLKeyRestoreRep;
import com.zentafen.security.pki.custom.kmc.KLKeyRestoreReq;

/**
 * 密钥托管相关接口类。
 * 具体操作步骤：
 * <br>创建KeyEscrowServiceImpl；
 * <br>调用KeyEscrowService的escrowKey或者recoveKey。
 */
public interface KeyEscrowService {
	/**
	 * 托管密钥。
	 * @param escrowReq 密钥托管请求对象。见接口KLEscrowKeyReq。
	 * @return 密钥托管响应对象。见接口KLEscrowKeyRep类。
	 * @exception KMCException	KMC异常，原因参见异常对象。
	 */
	KLEscrowKeyRep escrowKey(KLEscrowKeyReq escrowReq) throws KMCException;

	/**
	 * Same as escrowKey(escrowReq), but caName fills the sender and recipient CN. The one-argument
	 * form in KeyEscrowServiceImpl uses "CA".
	 */
	KLEscrowKeyRep escrowKey(KLEscrowKeyReq escrowReq, String caName) throws KMCException;

	/**
	 * 恢复密钥。
	 * @param restoreReq 密钥恢复请求对象。见KLKeyRestoreReq类。
	 * @return 密钥恢复响应对象。见KLKeyRestoreRep类。
	 * @exception KMCException	KMC异常，原因参见异常对象。
	 */
	KLKeyRestoreRep recoveKey(KLKeyRestoreReq restoreReq) throws KMCException;
	/**
	 * Same as recoveKey(restoreReq), with caName in the header CNs.
	 */
	KLKeyRestoreRep recoveKey(KLKeyRestoreReq restoreReq, String caName) throws KMCException;
}
