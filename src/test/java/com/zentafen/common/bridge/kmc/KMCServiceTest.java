/*
 * Each test starts a KMCServerStandIn on port 0 that lists two device types, reads back the port
 * it got and points both pool types at it. The service classes find that server only through the
 * static configuration held by KMCPoolFactoryStub, which is reset again after each test. Tests
 * that need another server close the current one and call pointAt with the new port. The last two
 * tests replace the server with nothing at all or with a raw socket that answers with a malformed
 * frame.
 */
package com.zentafen.common.bridge.kmc;

import com.zentafen.common.bridge.kmc.comm.KMCConnection;
import com.zentafen.common.bridge.kmc.comm.KMCConnectionPool;
import com.zentafen.common.bridge.kmc.comm.KMCPoolFactoryStub;
import com.zentafen.common.bridge.kmc.comm.TCPPoolProperty;
import com.zentafen.security.pki.custom.kmc.KLDeviceInfo;
import com.zentafen.security.pki.custom.kmc.KLEscrowKeyRep;
import com.zentafen.security.pki.custom.kmc.KLEscrowKeyReq;
import com.zentafen.security.pki.custom.kmc.KLKeyRestoreRep;
import com.zentafen.security.pki.custom.kmc.KLKeyRestoreReq;
import com.zentafen.security.pki.x509.RSAPrivateKey;
import kmcstub.KMCServerStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;

/** The KMC client services over TCP against the KMC server stand-in (stubs/kmcstub). */
public class KMCServiceTest {
	/**
	 * Replaced inside deviceList, so stop closes whichever server is current.
	 */
	private KMCServerStandIn kmc;

	@Before
	public void start() throws Exception {
		// The device types listed here are what deviceList expects back, in this order.
		kmc = KMCServerStandIn.start(0, "dev1", "dev2");
		pointAt(kmc.getPort());
	}

	@After
	public void stop() {
		kmc.close();
		KMCPoolFactoryStub.reset();
	}

	private static void pointAt(int port) {
		KMCPoolFactoryStub.reset();
		Map<String, TCPPoolProperty> map = new HashMap<String, TCPPoolProperty>();
		for (String type : new String[] { "CKS", "EA" }) {
			TCPPoolProperty p = new TCPPoolProperty();
			p.setStrHost("127.0.0.1");
			p.setStrPort(String.valueOf(port));
			// One connection per pool: poolWaitersNeverWaitWithoutTimeout relies on this, so that
			// a held connection leaves every other caller waiting.
			p.setNMaxPool(1);
			map.put(type, p);
		}
		KMCPoolFactoryStub.setConnPoolProperties(map);
	}

	/**
	 * Generates a pair on device dev1 and parses the returned SubjectPublicKeyInfo with the JDK,
	 * so the size and type checks use standard RSAPublicKey methods.
	 */
	private static RSAPublicKey newKey(KeyPairServiceImpl s, int bits) throws Exception {
		s.generayeKeyPair("dev1", bits);
		byte[] spki = s.getPublicKeyInfo().encode();
		return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(spki));
	}

	@Test
	public void keyPairOfRequestedSize() throws Exception {
		KeyPairServiceImpl s = new KeyPairServiceImpl();
		assertEquals(2048, newKey(s, 2048).getModulus().bitLength());
		// The first pair made against a new server gets the id key1. ISO-8859-1 turns each byte
		// into exactly one char.
		assertEquals("key1", new String(s.getKeyId(), "ISO-8859-1"));
	}

	@Test
	public void cipherRoundTripAndSignature() throws Exception {
		KeyPairServiceImpl s = new KeyPairServiceImpl();
		RSAPublicKey pub = newKey(s, 1024);
		byte[] id = s.getKeyId();
		byte[] data = "KMC cipher data".getBytes("UTF-8");
		KeyCipherServiceImpl c = new KeyCipherServiceImpl();
		// Encrypting with the public key and decrypting with the private key must give back the
		// data unchanged.
		byte[] ct = c.cipher(id, KeyCipherService.PUBLIC_KEY_ENCRYPT, data);
		assertArrayEquals(data, c.cipher(id, KeyCipherService.PRIVATE_KEY_DECRYPT, ct));

		// The prefix is joined to the SHA-1 digest to form a DigestInfo. The private-key operation
		// on it must then yield a signature that the JDK's SHA1withRSA accepts over the plain
		// data. The prefix's first byte is below 0x80, so toByteArray adds no leading zero.
		byte[] prefix = new BigInteger("3021300906052b0e03021a05000414", 16).toByteArray();
		byte[] digest = MessageDigest.getInstance("SHA-1").digest(data);
		byte[] digestInfo = new byte[prefix.length + digest.length];
		System.arraycopy(prefix, 0, digestInfo, 0, prefix.length);
		System.arraycopy(digest, 0, digestInfo, prefix.length, digest.length);
		Signature v = Signature.getInstance("SHA1withRSA");
		v.initVerify(pub);
		v.update(data);
		assertTrue(v.verify(c.cipher(id, KeyCipherService.PRIVATE_KEY_ENCRYPT, digestInfo)));
	}

	@Test
	public void escrowThenRestoreGivesTheSamePair() throws Exception {
		KLEscrowKeyReq req = new KLEscrowKeyReq();
		req.getSequenceNo().setValue(BigInteger.ONE);
		req.getSubject().addRDN("CN", "alice");
		req.getKeyBits().setValue(BigInteger.valueOf(1024));
		KLEscrowKeyRep rep = new KeyEscrowServiceImpl().escrowKey(req);
		assertEquals(0, rep.getStatus().getStatus().getIntValue());
		RSAPrivateKey k = rep.getPrvKey();
		BigInteger n = (BigInteger) k.getModulus().getValue();
		// The escrowed private key must be consistent: n equals the product of its two primes and
		// matches the returned public key.
		assertEquals(n, ((BigInteger) k.getPrime1().getValue()).multiply((BigInteger) k.getPrime2().getValue()));
		assertEquals(n, rep.getPubKey().getModulus().getValue());

		KLKeyRestoreReq rr = new KLKeyRestoreReq();
		rr.getSequenceNo().setValue(BigInteger.valueOf(2));
		// The restore request names the key by the SHA-1 of the encoded public key from the escrow
		// reply.
		rr.getKeyID().setValue(MessageDigest.getInstance("SHA-1").digest(rep.getPubKey().encode()));
		rr.getQuery().setValue(Boolean.FALSE);
		KLKeyRestoreRep back = new KeyEscrowServiceImpl().recoveKey(rr);
		assertEquals(0, back.getStatus().getStatus().getIntValue());
		// The restored key must encode to exactly the same bytes as the escrowed one.
		assertArrayEquals(k.encode(), back.getPrvKey().encode());
	}

	@Test
	public void destroyedKeyIsRefused() throws Exception {
		KeyPairServiceImpl s = new KeyPairServiceImpl();
		newKey(s, 1024);
		// After destroy the id is unknown to the server, so the next cipher call fails with the
		// server's rejection status and text.
		new KeyDestroyServiceImpl().destroyKey(s.getKeyId(), KeyDestroyServiceImpl.REASON_REVOKE);
		try {
			new KeyCipherServiceImpl().cipher(s.getKeyId(), KeyCipherService.PUBLIC_KEY_ENCRYPT, new byte[] { 1 });
			fail();
		} catch (KMCException e) {
			assertEquals(KMCServerStandIn.STATUS_REJECTION, e.getErrorCode());
			assertTrue(e.getMessage(), e.getMessage().endsWith("no key with id key1"));
		}
	}

	@Test
	public void deviceList() throws Exception {
		KLDeviceInfo[] devices = new DeviceEnumServiceImpl().enumDevice();
		assertEquals(2, devices.length);
		assertEquals("dev1", devices[0].getdeviceType().getValue());
		assertEquals("dev2", devices[1].getdeviceType().getValue());

		kmc.close();
		// Restarted with no device types and on a new port, so pointAt must run again.
		kmc = KMCServerStandIn.start(0);
		pointAt(kmc.getPort());
		try {
			new DeviceEnumServiceImpl().enumDevice();
			fail();
		} catch (KMCException e) {
			assertEquals(KMCServerStandIn.STATUS_REJECTION, e.getErrorCode());
			assertTrue(e.getMessage(), e.getMessage().endsWith("no devices"));
		}
	}

	/** Callers queued for the only pooled connection wait in timed slices, so the retry limit can end the wait. */
	@Test
	public void poolWaitersNeverWaitWithoutTimeout() throws Exception {
		// With one connection per pool, taking it here makes every later getConnection wait.
		final KMCConnectionPool pool = KMCPoolFactoryStub.getConnectionPool("CKS");
		KMCConnection held = pool.getConnection();
		Thread[] waiters = new Thread[100];
		for (int i = 0; i < waiters.length; i++) {
			// A KMCException simply ends the thread.
			waiters[i] = new Thread(() -> {
				try {
					pool.getConnection();
				} catch (KMCException end) {
				}
			});
			// Daemon threads cannot keep the JVM running if one never returns.
			waiters[i].setDaemon(true);
			waiters[i].start();
		}
		// One second gives every waiter time to reach its wait.
		Thread.sleep(1000);
		try {
			for (Thread t : waiters) {
				// A thread in a wait with a timeout reports TIMED_WAITING and passes; only a wait
				// without a timeout shows as WAITING.
				assertNotEquals(Thread.State.WAITING, t.getState());
			}
		} finally {
			// Each waiter is interrupted and joined and the held connection given back, even when
			// an assertion failed.
			for (Thread t : waiters) {
				t.interrupt();
				t.join();
			}
			pool.freeConnectioin(held);
		}
	}

	@Test
	public void noServerListening() throws Exception {
		// With nothing listening the connection fails, and the client reports -40001.
		kmc.close();
		try {
			new KeyPairServiceImpl().generayeKeyPair("dev1", 1024);
			fail();
		} catch (KMCException e) {
			assertEquals(-40001, e.getErrorCode());
		}
	}

	/** A reply whose first byte is not 0x02 is refused, also on the one resend. */
	@Test
	public void replyWithBadHeader() throws Exception {
		// Port 0 lets the system pick a free port on the loopback address; the backlog is 50.
		final ServerSocket fake = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(() -> {
			try {
				// Accepts in a loop so every connection the client opens gets the same bad frame.
				// Closing the server socket in the finally block makes accept throw and ends the
				// thread.
				while (true) {
					Socket s = fake.accept();
					// The request is read once and its content ignored.
					s.getInputStream().read(new byte[4096]);
					byte[] frame = new byte[16];
					frame[0] = 0x01;
					frame[3] = 16;
					frame[13] = 3;
					s.getOutputStream().write(frame);
				}
			} catch (Exception end) {
			}
		});
		t.setDaemon(true);
		t.start();
		pointAt(fake.getLocalPort());
		try {
			new DeviceEnumServiceImpl().enumDevice();
			fail();
		} catch (KMCException e) {
			// -41003 is the code the client gives for the refused header.
			assertEquals(-41003, e.getErrorCode());
		} finally {
			fake.close();
		}
	}
}
