package com.zentafen.security.provider;

import com.zentafen.security.provider.keygen.KoalKeyPairGenerator;
import com.zentafen.security.provider.keystore.KMCKeyStore;
import com.zentafen.security.provider.keystore.LocalKeyStore;
import com.zentafen.security.provider.keystore.PKCS12KeyStore;
import com.zentafen.security.provider.kmc.KMCKeyPairGenerator;
import com.zentafen.security.provider.kmc.MD5WithRSASignature;
import com.zentafen.security.provider.kmc.SHA1WithRSASignature;
import com.zentafen.security.provider.mac.SHA1HMac;
import com.zentafen.security.provider.pbe.PBEKeyConvertor;

import java.security.Provider;

/**
 * JCA provider for the SPI classes of this library. Add it with Security.addProvider and ask for:
 * Signature SHA1withRSA, MD5withRSA (private key held by the KMC);
 * KeyPairGenerator KMC (key pair made by the KMC), KOAL (local or KMC, see KoalKeyPairGenerator);
 * KeyStore LOCAL, KMC, PKCS12;
 * Mac HmacSHA1, HmacPBESHA1 (PKCS#12 password based MAC key).
 */
public final class ZentafenProvider extends Provider {
	public static final String NAME = "ZENTAFEN";

	public ZentafenProvider() {
		super(NAME, 1.0, "KMC RSA signatures and key pairs; LOCAL, KMC and PKCS12 key stores; HMAC-SHA1");
		put("Signature.SHA1withRSA", SHA1WithRSASignature.class.getName());
		put("Signature.MD5withRSA", MD5WithRSASignature.class.getName());
		put("KeyPairGenerator.KMC", KMCKeyPairGenerator.class.getName());
		put("KeyPairGenerator.KOAL", KoalKeyPairGenerator.class.getName());
		put("KeyStore.LOCAL", LocalKeyStore.class.getName());
		put("KeyStore.KMC", KMCKeyStore.class.getName());
		put("KeyStore.PKCS12", PKCS12KeyStore.class.getName());
		put("Mac.HmacSHA1", SHA1HMac.class.getName());
		// The password based HMac takes its key convertor in the constructor.
		putService(new Service(this, "Mac", "HmacPBESHA1", SHA1HMac.class.getName(), null, null) {
			public Object newInstance(Object param) {
				return new SHA1HMac(new PBEKeyConvertor());
			}
		});
	}
}
