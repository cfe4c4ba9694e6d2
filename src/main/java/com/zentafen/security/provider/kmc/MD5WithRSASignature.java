/*
 * Configures KMCSignature with an MD5 digest and PKCS1SignaturePadding(2), so engineSign builds an
 * MD5 DigestInfo.
 */
package com.zentafen.security.provider.kmc;

import com.zentafen.security.provider.Padding;
import com.zentafen.security.provider.rsa.PKCS1SignaturePadding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5WithRSASignature extends KMCSignature {
	
	public MD5WithRSASignature(){
		Padding padding = new PKCS1SignaturePadding(2);
		
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
		}catch (NoSuchAlgorithmException nsae) {
			// If MD5 is unavailable, the exception is printed and a null digest is passed to the
			// base class.
			nsae.printStackTrace();
		}

		super.setMessageDigest(messageDigest);
		super.setPadding(padding);
	}

}
