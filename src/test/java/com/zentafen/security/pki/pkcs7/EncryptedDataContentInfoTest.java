/*
 * Encrypts a text under a password into a PKCS#7 EncryptedData, decodes it into a new object and
 * decrypts it again. A second test checks that a ContentInfo of another content type is rejected
 * on decode.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.provider.pkcs7.EncryptedDataContentInfo;
import org.junit.Test;

import static org.junit.Assert.*;

/** PKCS#7 EncryptedData with a password, through an encode/decode round trip. */
public class EncryptedDataContentInfoTest {

	@Test
	public void passwordRoundTrip() throws Exception {
		byte[] plain = "some plain text for EncryptedData".getBytes("UTF-8");
		EncryptedDataContentInfo enc = new EncryptedDataContentInfo();
		enc.setData(plain, "pw".toCharArray());
		byte[] der = enc.encode();

		EncryptedDataContentInfo dec = new EncryptedDataContentInfo();
		dec.decode(der);
		assertArrayEquals(plain, dec.getData("pw".toCharArray()));
		// A wrong password may either throw DecodeException or return other bytes; both pass, and
		// only getting the plaintext back fails.
		try {
			assertFalse(java.util.Arrays.equals(plain, dec.getData("wrong".toCharArray())));
		} catch (DecodeException expected) {
		}
	}

	@Test(expected = DecodeException.class)
	public void otherContentTypeIsRejected() throws Exception {
		ContentInfo ci = new ContentInfo();
		ci.getContentType().copy(Identifiers.data);
		Data data = new Data("data");
		data.setValue(new byte[] { 1 });
		ci.getContent().setActual(data);
		// The ContentInfo is well formed but carries the data type, so the decode call itself must
		// throw.
		new EncryptedDataContentInfo().decode(ci.encode());
	}
}
