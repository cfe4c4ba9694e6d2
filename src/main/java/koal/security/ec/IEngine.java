/*
 * Declares the EC operations an engine offers: key pair generation, signing and verifying, and
 * public-key encryption paired with private-key decryption.
 */
package koal.security.ec;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;

public interface IEngine{
	public KeyPair genKeyPair() throws Exception;
	public KeyPair genKeyPair(int length) throws Exception;
	public byte[] sign(PrivateKey prikey,byte[] data) throws Exception;
	public boolean verify(PublicKey pubKey,byte[] data,byte[] sigBytes) throws Exception;
	/**
	 * Its output is the input priDec expects.
	 */
	public byte[] pubEnc(PublicKey pkey,byte[] data) throws Exception;
	public byte[] priDec(PrivateKey prikey,byte[] data) throws Exception;
	
}
