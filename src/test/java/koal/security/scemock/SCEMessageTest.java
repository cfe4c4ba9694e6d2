/*
 * Builds SCE messages, encodes them to DER and decodes them again through roundTrip, then checks
 * that the chosen body alternative and its fields survive. The body and the key are choices:
 * setActual picks the alternative to encode. After decoding, getActual must be the same object as
 * the matching getter. The two cases are a SignHashRequest with a key index and an
 * ApplyKeyResponse with a key pair.
 */
package koal.security.scemock;

import static org.junit.Assert.*;

import java.math.BigInteger;

import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.pki.x509.GeneralName;

import org.junit.Test;

public class SCEMessageTest
{
	/**
	 * These are fixed byte values carried as opaque fields; only their round trip is checked.
	 */
	private static final byte[] HASH = { 1, 2, 3, 4, 5, 6, 7, 8 };
	private static final byte[] PUB = { 4, 9, 8, 7 };
	private static final byte[] PRV = { 0x11, 0x22 };

	@Test
	public void signHashRequestByKeyIndexRoundTrips() throws Exception
	{
		SCEMessage msg = newMessage();
		SCEBody body = msg.getBody();
		SignHashRequest shr = body.getShr();
		// The object from getShr becomes the selected body alternative.
		body.setActual(shr);
		shr.getReqId().setValue(BigInteger.valueOf(7));
		// Selects the key-index alternative of the key choice before setting its value.
		shr.getKey().setActual(shr.getKey().getKeyIndex());
		shr.getKey().getKeyIndex().setValue(BigInteger.valueOf(3));
		shr.getHash().setValue(HASH);

		SCEMessage back = roundTrip(msg);
		SignHashRequest got = back.getBody().getShr();
		// Decoding fills the existing child object and makes it the actual alternative, so
		// identity holds, not just equality.
		assertSame(got, back.getBody().getActual());
		assertEquals(BigInteger.valueOf(7), got.getReqId().getValue());
		assertSame(got.getKey().getKeyIndex(), got.getKey().getActual());
		assertEquals(BigInteger.valueOf(3), got.getKey().getKeyIndex().getValue());
		assertArrayEquals(HASH, (byte[]) got.getHash().getValue());
	}

	@Test
	public void applyKeyResponseWithKeyPairRoundTrips() throws Exception
	{
		ObjectIdentifier type = new ObjectIdentifier();
		type.setValue("1.2.840.10045.3.1.7");
		SCEMessage msg = newMessage();
		SCEBody body = msg.getBody();
		ApplyKeyResponse akp = body.getAkp();
		body.setActual(akp);
		akp.getReqId().setValue(BigInteger.valueOf(9));
		SCEKeyPair pair = akp.getKeypair();
		// copy writes into the existing field rather than replacing it.
		pair.getTypeId().copy(type);
		pair.getLength().setValue(BigInteger.valueOf(256));
		pair.getPublicKey().setValue(PUB);
		pair.getPrivateKey().setValue(PRV);

		SCEMessage back = roundTrip(msg);
		ApplyKeyResponse got = back.getBody().getAkp();
		assertSame(got, back.getBody().getActual());
		assertEquals(BigInteger.valueOf(9), got.getReqId().getValue());
		assertEquals(type, got.getKeypair().getTypeId());
		assertEquals(BigInteger.valueOf(256), got.getKeypair().getLength().getValue());
		assertArrayEquals(PUB, (byte[]) got.getKeypair().getPublicKey().getValue());
		assertArrayEquals(PRV, (byte[]) got.getKeypair().getPrivateKey().getValue());
		// The header's sender name set in newMessage must survive the round trip.
		assertEquals("sce", back.getHeader().getSender().getDirectoryName().getRDNValue("CN"));
	}

	private static SCEMessage newMessage()
	{
		SCEMessage msg = new SCEMessage("msg");
		// pvno is set to 2 in every message built here.
		msg.getHeader().getPvno().setValue(BigInteger.valueOf(2));
		GeneralName[] names = { msg.getHeader().getSender(), msg.getHeader().getRecipient() };
		for (GeneralName n : names)
		{
			// Sender and recipient both use the directory-name alternative with CN=sce.
			n.setActual(n.getDirectoryName());
			n.getDirectoryName().addRDN("CN", "sce");
		}
		return msg;
	}

	private static SCEMessage roundTrip(SCEMessage msg) throws Exception
	{
		byte[] der = msg.encode();
		// The message is decoded into a new object with the same name, so nothing can carry over
		// from the original.
		SCEMessage back = new SCEMessage("msg");
		back.decode(der);
		// Re-encoding must give the same DER, so decoding keeps everything the encoder wrote.
		assertArrayEquals(der, back.encode());
		return back;
	}
}
