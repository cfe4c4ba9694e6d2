package kmcstub;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import javax.crypto.Cipher;

/**
 * A stand-in for the KMC server, for tests and tries; it is not part of the library.
 *
 * It listens on 127.0.0.1 and speaks the KMC client's wire format: a 16-byte header (byte 0 = 1 in a
 * request, 2 in a reply; bytes 2-3 total length; bytes 4-7 session; byte 13 = 3; bytes 14-15 payload
 * length) followed by the Base64 of a DER PKIMessage whose body is genm [21] holding one
 * InfoTypeAndValue. One thread per connection, many requests per connection. Replies are genp [22]
 * or error [23] bodies; the reply header is the request's with sender and recipient swapped.
 *
 * The work is done with the JDK: RSA key pairs generated at the requested size and kept by key id
 * ("key1", "key2", ...); RSA/ECB/PKCS1Padding with the private or public key (service types 3 to
 * 6); escrow generates a pair and keeps it under the SHA-1 of its DER RSAPublicKey (the RFC 5280
 * key identifier), which is the keyID that restore asks for; destroy removes a key. A request for
 * an unknown or destroyed key, or one that fails, gets an error body with status 2 (rejection) and
 * a text. The device list is the one the stand-in was started with; started with none, it refuses
 * the list with an error body.
 *
 * DER is read and written here by hand, so the stand-in does not lean on the library's ASN.1 code.
 *
 * Start: java kmcstub.KMCServerStandIn PORT [DEVICE ...]   (port 0 = a free port)
 */
public class KMCServerStandIn {
	/** PKIStatus rejection, the status of every error body. */
	public static final int STATUS_REJECTION = 2;
	private static final String KMC = "2.16.156.1.11000.";

	private final ServerSocket server;
	private final List<String> devices;
	private final Map<String, KeyPair> keys = new ConcurrentHashMap<String, KeyPair>();
	private final AtomicInteger keyCount = new AtomicInteger();
	private final Set<Socket> clients = Collections.synchronizedSet(new HashSet<Socket>());
	private final Thread acceptThread;

	private KMCServerStandIn(int port, String[] deviceNames) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		devices = new ArrayList<String>();
		Collections.addAll(devices, deviceNames);
		acceptThread = new Thread(new Runnable() {
			public void run() {
				acceptLoop();
			}
		}, "kmc-stand-in-" + server.getLocalPort());
		acceptThread.setDaemon(true);
		acceptThread.start();
	}

	public static KMCServerStandIn start(int port, String... deviceNames) throws IOException {
		return new KMCServerStandIn(port, deviceNames);
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** Stops listening and closes every open connection. */
	public void close() {
		try {
			server.close();
		} catch (IOException e) {
		}
		synchronized (clients) {
			for (Socket s : clients) {
				try {
					s.close();
				} catch (IOException e) {
				}
			}
			clients.clear();
		}
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: KMCServerStandIn PORT [DEVICE ...]");
			System.exit(2);
		}
		String[] names = new String[args.length - 1];
		System.arraycopy(args, 1, names, 0, names.length);
		KMCServerStandIn s = start(Integer.parseInt(args[0]), names);
		System.out.println("KMC server stand-in listening on 127.0.0.1:" + s.getPort() + ", devices " + s.devices);
		s.acceptThread.join();
	}

	private void acceptLoop() {
		while (!server.isClosed()) {
			final Socket s;
			try {
				s = server.accept();
			} catch (IOException e) {
				return;
			}
			clients.add(s);
			Thread t = new Thread(new Runnable() {
				public void run() {
					serve(s);
				}
			}, "kmc-stand-in-conn");
			t.setDaemon(true);
			t.start();
		}
	}

	/** Reads frames until the client closes; a frame with a bad header ends the connection. */
	private void serve(Socket s) {
		try {
			DataInputStream in = new DataInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			byte[] head = new byte[16];
			while (true) {
				try {
					in.readFully(head);
				} catch (IOException eof) {
					return;
				}
				int total = ((head[2] & 0xff) << 8) | (head[3] & 0xff);
				if (head[0] != 1 || head[13] != 3 || total < 16) {
					return;
				}
				byte[] payload = new byte[total - 16];
				in.readFully(payload);
				byte[] reply = Base64.getEncoder().encode(answer(Base64.getMimeDecoder().decode(payload)));
				int len = reply.length + 16;
				byte[] frame = new byte[len];
				frame[0] = 2;
				frame[2] = (byte) (len >> 8);
				frame[3] = (byte) len;
				System.arraycopy(head, 4, frame, 4, 4);
				frame[10] = 1;
				frame[13] = 3;
				frame[14] = (byte) (reply.length >> 8);
				frame[15] = (byte) reply.length;
				System.arraycopy(reply, 0, frame, 16, reply.length);
				out.write(frame);
				out.flush();
			}
		} catch (IOException e) {
			// connection gone
		} finally {
			clients.remove(s);
			try {
				s.close();
			} catch (IOException e) {
			}
		}
	}

	/** Answers one DER PKIMessage with a DER PKIMessage. */
	byte[] answer(byte[] request) {
		List<Tlv> msg = parse(request).children();
		List<Tlv> h = msg.get(0).children();
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		write(header, h.get(0).whole, h.get(2).whole, h.get(1).whole);
		for (int i = 3; i < h.size(); i++) {
			write(header, h.get(i).whole);
		}
		byte[] replyHeader = tlv(0x30, header.toByteArray());
		try {
			Tlv body = msg.get(1);
			if ((body.tag & 0xff) != 0xB5) {
				throw new IllegalArgumentException("body is not genm");
			}
			List<Tlv> itv = body.children().get(0).children().get(0).children();
			String oid = oidString(itv.get(0).content);
			List<Tlv> req = itv.size() > 1 ? itv.get(1).children() : new ArrayList<Tlv>();
			byte[] genp;
			if (oid.equals(KMC + "4.1")) {
				genp = deviceList();
			} else if (oid.equals(KMC + "4.5")) {
				genp = info("4.6", keyPair(req));
			} else if (oid.equals(KMC + "4.7")) {
				genp = info("4.8", cipher(req));
			} else if (oid.equals(KMC + "5.1")) {
				genp = info("5.2", escrow(req));
			} else if (oid.equals(KMC + "5.3")) {
				genp = info("5.4", restore(req));
			} else if (oid.equals(KMC + "5.5")) {
				genp = info("5.6", destroy(req));
			} else {
				throw new IllegalArgumentException("unsupported request " + oid);
			}
			return tlv(0x30, replyHeader, tlv(0xB6, tlv(0x30, genp)));
		} catch (Exception e) {
			String text = e.getMessage() != null ? e.getMessage() : e.toString();
			byte[] statusInfo = tlv(0x30, integer(STATUS_REJECTION),
					tlv(0x30, tlv(0x0C, text.getBytes(StandardCharsets.UTF_8))));
			return tlv(0x30, replyHeader, tlv(0xB7, tlv(0x30, statusInfo)));
		}
	}

	private byte[] deviceList() {
		if (devices.isEmpty()) {
			throw new IllegalStateException("no devices");
		}
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		for (int i = 0; i < devices.size(); i++) {
			byte[] dev = tlv(0x30, integer(i + 1), printable(devices.get(i)), printable("1.0"),
					printable("KMC stand-in device"));
			write(all, info("4.2", dev));
		}
		return all.toByteArray();
	}

	/** KLKeyPairCreateReq {deviceType, subject, algo, bitnum} to KLKeyPairRep {keyid, pkcs10}. */
	private byte[] keyPair(List<Tlv> req) throws Exception {
		KeyPair kp = generate(new BigInteger(req.get(3).content).intValue());
		String id = "key" + keyCount.incrementAndGet();
		keys.put(id, kp);
		byte[] info = tlv(0x30, integer(0), req.get(1).whole, kp.getPublic().getEncoded(), tlv(0xA0));
		Signature sig = Signature.getInstance("SHA1withRSA");
		sig.initSign(kp.getPrivate());
		sig.update(info);
		byte[] csr = tlv(0x30, info, tlv(0x30, oid("1.2.840.113549.1.1.5"), new byte[] { 5, 0 }),
				tlv(0x03, new byte[] { 0 }, sig.sign()));
		return tlv(0x30, tlv(0x04, id.getBytes(StandardCharsets.ISO_8859_1)), csr);
	}

	/** KLKeyServiceReq {serviceType, keyId, content} to KLKeyServiceRep {enum, keyId, result}. */
	private byte[] cipher(List<Tlv> req) throws Exception {
		KeyPair kp = key(req.get(1).content);
		int type = new BigInteger(req.get(0).content).intValue();
		Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		switch (type) {
		case 3: c.init(Cipher.ENCRYPT_MODE, kp.getPrivate()); break;
		case 4: c.init(Cipher.DECRYPT_MODE, kp.getPrivate()); break;
		case 5: c.init(Cipher.ENCRYPT_MODE, kp.getPublic()); break;
		case 6: c.init(Cipher.DECRYPT_MODE, kp.getPublic()); break;
		default: throw new IllegalArgumentException("unknown service type " + type);
		}
		return tlv(0x30, req.get(0).whole, req.get(1).whole, tlv(0x04, c.doFinal(req.get(2).content)));
	}

	/** KLEscrowKeyReq {sequenceNo, subject, [1] keyBits ...} to KLEscrowKeyRep {sequenceNo, status, [0] pair}. */
	private byte[] escrow(List<Tlv> req) throws Exception {
		int bits = 2048;
		for (Tlv t : req) {
			if ((t.tag & 0xff) == 0xA1) {
				bits = new BigInteger(t.children().get(0).content).intValue();
			}
		}
		KeyPair kp = generate(bits);
		byte[] pair = rsaKeyPair(kp);
		keys.put(new String(keyIdentifier(kp), StandardCharsets.ISO_8859_1), kp);
		return tlv(0x30, req.get(0).whole, tlv(0x30, integer(0)), tlv(0xA0, pair));
	}

	/** KLKeyRestoreReq {sequenceNo, keyID, query ...} to KLKeyRestoreRep {sequenceNo, status, [0] pair}. */
	private byte[] restore(List<Tlv> req) throws Exception {
		KeyPair kp = key(req.get(1).content);
		return tlv(0x30, req.get(0).whole, tlv(0x30, integer(0)), tlv(0xA0, rsaKeyPair(kp)));
	}

	/** KLKeyDestroyReq {sequenceNo, keyId, ...} to KLKeyDestroyRep {sequenceNo, status}. */
	private byte[] destroy(List<Tlv> req) {
		key(req.get(1).content);
		keys.remove(new String(req.get(1).content, StandardCharsets.ISO_8859_1));
		return tlv(0x30, req.get(0).whole, tlv(0x30, integer(0)));
	}

	private KeyPair key(byte[] id) {
		KeyPair kp = keys.get(new String(id, StandardCharsets.ISO_8859_1));
		if (kp == null) {
			throw new IllegalArgumentException("no key with id " + new String(id, StandardCharsets.ISO_8859_1));
		}
		return kp;
	}

	private static KeyPair generate(int bits) throws Exception {
		KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
		g.initialize(bits);
		return g.generateKeyPair();
	}

	/** SHA-1 of the DER RSAPublicKey: the keyID under which an escrowed pair is restored. */
	private static byte[] keyIdentifier(KeyPair kp) throws Exception {
		return MessageDigest.getInstance("SHA-1").digest(rsaPublicKey((RSAPublicKey) kp.getPublic()));
	}

	private static byte[] rsaPublicKey(RSAPublicKey pub) {
		return tlv(0x30, integer(pub.getModulus()), integer(pub.getPublicExponent()));
	}

	/** KLRSAKeyPair {RSAPublicKey, PKCS#1 RSAPrivateKey}. */
	private static byte[] rsaKeyPair(KeyPair kp) {
		RSAPrivateCrtKey k = (RSAPrivateCrtKey) kp.getPrivate();
		byte[] prv = tlv(0x30, integer(0), integer(k.getModulus()), integer(k.getPublicExponent()),
				integer(k.getPrivateExponent()), integer(k.getPrimeP()), integer(k.getPrimeQ()),
				integer(k.getPrimeExponentP()), integer(k.getPrimeExponentQ()), integer(k.getCrtCoefficient()));
		return tlv(0x30, rsaPublicKey((RSAPublicKey) kp.getPublic()), prv);
	}

	// ---- DER by hand ----

	private static byte[] info(String rel, byte[] value) {
		return tlv(0x30, oid(KMC + rel), value);
	}

	static byte[] tlv(int tag, byte[]... parts) {
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		write(content, parts);
		int n = content.size();
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		o.write(tag);
		if (n < 0x80) {
			o.write(n);
		} else {
			int bytes = n > 0xffff ? 3 : n > 0xff ? 2 : 1;
			o.write(0x80 | bytes);
			for (int i = bytes - 1; i >= 0; i--) {
				o.write(n >> (8 * i));
			}
		}
		write(o, content.toByteArray());
		return o.toByteArray();
	}

	private static void write(ByteArrayOutputStream o, byte[]... parts) {
		for (byte[] p : parts) {
			o.write(p, 0, p.length);
		}
	}

	private static byte[] integer(long v) {
		return integer(BigInteger.valueOf(v));
	}

	private static byte[] integer(BigInteger v) {
		return tlv(0x02, v.toByteArray());
	}

	private static byte[] printable(String s) {
		return tlv(0x13, s.getBytes(StandardCharsets.US_ASCII));
	}

	static byte[] oid(String dotted) {
		String[] arcs = dotted.split("\\.");
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		o.write(Integer.parseInt(arcs[0]) * 40 + Integer.parseInt(arcs[1]));
		for (int i = 2; i < arcs.length; i++) {
			long v = Long.parseLong(arcs[i]);
			int shift = 0;
			while ((v >> (shift + 7)) != 0) {
				shift += 7;
			}
			for (; shift > 0; shift -= 7) {
				o.write((int) (0x80 | ((v >> shift) & 0x7f)));
			}
			o.write((int) (v & 0x7f));
		}
		return tlv(0x06, o.toByteArray());
	}

	static String oidString(byte[] c) {
		StringBuilder sb = new StringBuilder();
		long v = 0;
		for (int i = 0; i < c.length; i++) {
			v = (v << 7) | (c[i] & 0x7f);
			if ((c[i] & 0x80) == 0) {
				if (sb.length() == 0) {
					int first = (int) Math.min(v / 40, 2);
					sb.append(first).append('.').append(v - 40 * first);
				} else {
					sb.append('.').append(v);
				}
				v = 0;
			}
		}
		return sb.toString();
	}

	static Tlv parse(byte[] b) {
		return new Tlv(b, 0);
	}

	/** One DER element: its tag, its contents and its whole encoding. Single-byte tags only. */
	static class Tlv {
		final int tag;
		final byte[] content;
		final byte[] whole;

		Tlv(byte[] b, int off) {
			tag = b[off];
			int p = off + 1;
			int len = b[p++] & 0xff;
			if (len >= 0x80) {
				int n = len & 0x7f;
				len = 0;
				while (n-- > 0) {
					len = (len << 8) | (b[p++] & 0xff);
				}
			}
			content = new byte[len];
			System.arraycopy(b, p, content, 0, len);
			whole = new byte[p + len - off];
			System.arraycopy(b, off, whole, 0, whole.length);
		}

		List<Tlv> children() {
			List<Tlv> kids = new ArrayList<Tlv>();
			for (int off = 0; off < content.length;) {
				Tlv t = new Tlv(content, off);
				kids.add(t);
				off += t.whole.length;
			}
			return kids;
		}
	}
}
