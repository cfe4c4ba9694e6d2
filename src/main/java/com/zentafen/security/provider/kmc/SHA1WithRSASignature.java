/*
 * Configures KMCSignature with a SHA-1 digest and PKCS1SignaturePadding(1). engineSign maps the
 * digest name to the id_SHA1 identifier.
 */
package com.zentafen.security.provider.kmc;

import com.zentafen.security.provider.Padding;
import com.zentafen.security.provider.rsa.PKCS1SignaturePadding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA1WithRSASignature extends KMCSignature {
	public SHA1WithRSASignature() {
		Padding padding = new PKCS1SignaturePadding(1);
		
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("SHA1");
		} catch(NoSuchAlgorithmException nsae){
			// If SHA1 is unavailable, the exception is printed and a null digest is passed to the
			// base class.
			nsae.printStackTrace();
		}

		super.setMessageDigest(messageDigest);
		super.setPadding(padding);
	}
}
