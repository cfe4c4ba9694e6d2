/*
 * Asks the KMC to delete a key by identifier, giving a reason.
 */
package com.zentafen.common.bridge.kmc;

public interface KeyDestroyService {
	void destroyKey(byte[] keyId, String reason) throws KMCException;
	void destroyKey(byte[] keyId, String reason, String caName) throws KMCException;
}
