/*
 * Round-trips the GB key-management messages, V1 and V2, through encode and decode. Static helpers
 * fill the fields each message carries: alg sets an algorithm identifier and its parameters,
 * entName fills the CA name, and applyKeyReq and retKeyRespond fill the request and respond
 * bodies. Each test selects a CHOICE arm with setActual before filling it. It then encodes,
 * decodes into a fresh object, and asserts with assertSame that the decoded CHOICE points at that
 * arm's own object, which shows the decoder picked that arm.
 */
package com.zentafen.security.pki.gb.km;

import com.zentafen.security.asn1.Null;
import com.zentafen.security.pki.cms.IV;
import com.zentafen.security.pki.gb.km.request.ApplyKeyReq;
import com.zentafen.security.pki.gb.km.request.CARequest;
import com.zentafen.security.pki.gb.km.request.Request;
import com.zentafen.security.pki.gb.km.response.KMRespond;
import com.zentafen.security.pki.gb.km.response.Respond;
import com.zentafen.security.pki.gb.km.response.RetKeyRespond;
import com.zentafen.security.pki.gb.kmV2.request.CARequestV2;
import com.zentafen.security.pki.gb.kmV2.request.RequestV2;
import com.zentafen.security.pki.gb.kmV2.response.KMRespondV2;
import com.zentafen.security.pki.gb.kmV2.response.RespondV2;
import com.zentafen.security.pki.pkcs7.ContentEncryptionAlgorithmIdentifier;
import com.zentafen.security.pki.pkcs7.DigestAlgorithmIdentifier;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;
import com.zentafen.security.pki.x509.CertificateSerialNumber;
import com.zentafen.security.pki.x509.Name;
import org.junit.Test;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.util.Date;

import static org.junit.Assert.*;

/** The GB key-management requests and responds (V1 and V2) encode and decode into the right arms. */
public class GbKmCodecTest {

	static final String SHA1 = "1.3.14.3.2.26", RSA = "1.2.840.113549.1.1.1", SM4 = "1.2.156.10197.1.104";
	/**
	 * One RSA public key in encoded form, made once when the class loads and shared by applyKeyReq
	 * and retKeyRespond.
	 */
	static final byte[] PUBLIC_KEY;
	static {
		try {
			KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
			kpg.initialize(1024);
			PUBLIC_KEY = kpg.generateKeyPair().getPublic().getEncoded();
		} catch (Exception e) {
			// A static initializer may not throw checked exceptions, so a key-generator failure is
			// wrapped in ExceptionInInitializerError; that fails class loading and so every test.
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * Returns the object it was given, so it can be used inline as an argument, as retKeyRespond
	 * does. The SM4 constant gets a sixteen-byte IV as its parameter and every other identifier
	 * gets an ASN.1 NULL, so the parameters slot is always set.
	 */
	static <T extends AlgorithmIdentifier> T alg(T a, String oid) {
		a.getAlgorithm().setValue(oid);
		if (oid.equals(SM4)) {
			IV iv = new IV("iv");
			iv.setValue(new byte[16]);
			a.getParameters().setActual(iv);
		} else {
			a.getParameters().setActual(new Null());
		}
		return a;
	}

	static void entName(EntName n) {
		alg(n.getHashAlgorithm(), SHA1);
		// The general name is a CHOICE; its directory-name arm is selected first so that the RDN
		// added next lands in the selected arm.
		n.getEntGeneralName().setActual(n.getEntGeneralName().getDirectoryName());
		n.getEntGeneralName().getDirectoryName().addRDN("CN", "CA");
		// None of the hash, serial or name values is read back; they fill the fields the CA name
		// carries.
		n.getEntPubKeyHash().setValue(new byte[20]);
		n.getSerialNumber().setValue(BigInteger.TEN);
	}

	static void applyKeyReq(ApplyKeyReq a) throws Exception {
		alg(a.getAppKeyType(), RSA);
		a.getAppKeyLen().setValue(BigInteger.valueOf(1024));
		alg(a.getRetAsymAlg(), RSA);
		alg(a.getRetSymAlg(), SM4);
		alg(a.getRetHashAlg(), SHA1);
		// The user certificate number 77 is what the request test reads back after decoding.
		a.getAppUserInfo().getUserCertNo().setValue(BigInteger.valueOf(77));
		// decode parses the X.509-encoded key from getEncoded into the user's public-key field.
		a.getAppUserInfo().getUserPubKey().decode(PUBLIC_KEY);
		a.getAppUserInfo().getNotBefore().setValue(new Date(0));
		// Validity runs from the epoch, Date(0), to 86400000 ms times 365, which is 31,536,000,000
		// ms or one 365-day year later.
		a.getAppUserInfo().getNotAfter().setValue(new Date(86400000L * 365));
	}

	static void retKeyRespond(RetKeyRespond r) throws Exception {
		r.getUserCertNo().setValue(BigInteger.valueOf(77));
		r.getUserPubKey().decode(PUBLIC_KEY);
		Name issuer = new Name();
		issuer.addRDNs("CN=CA");
		CertificateSerialNumber serial = new CertificateSerialNumber();
		serial.setValue(BigInteger.ONE);
		// Nothing here is decrypted, so the short byte arrays only have to encode and decode. Each
		// alg call returns its freshly built identifier straight into the argument list.
		r.getRetPriKey().setEncPrvKeyValue(issuer, serial, alg(new AlgorithmIdentifier(), RSA), new byte[] {1, 2},
				alg(new DigestAlgorithmIdentifier(), SHA1), alg(new ContentEncryptionAlgorithmIdentifier(), SM4), new byte[] {3, 4},
				com.zentafen.security.pki.cms.Identifiers.id_envelopedData);
	}

	@Test
	public void caRequestApplyDecodesToApplyKeyReq() throws Exception {
		CARequest req = new CARequest("req");
		req.getVersion().setValue(BigInteger.ONE);
		entName(req.getCaName());
		// Whatever value is set here must come back unchanged from getIntValue after decoding.
		req.getReqType().setTypeAndValue(11);
		Request r = new Request();
		// Selecting the applyKeyReq arm is what the final assertSame checks has survived the round
		// trip.
		r.setActual(r.getApplykeyreq());
		applyKeyReq(r.getApplykeyreq());
		req.getRequestList().addComponent(r);
		req.getRequestTime().setValue(new Date(1000L));
		alg(req.getAlgorithmIdentifier(), SHA1);
		req.getSignature().setValue(new byte[] {5, 6});

		CARequest back = new CARequest();
		// A fresh CARequest built without a name decodes the bytes, so nothing set on req can
		// reach the checks except through the encoding.
		back.decode(req.encode());
		assertEquals(11, back.getReqType().getIntValue());
		Request first = (Request) back.getRequestList().getComponent(0);
		// assertSame rather than assertEquals: the decoded CHOICE must hold the applykeyreq object
		// itself, which proves the decoder chose that arm.
		assertSame(first.getApplykeyreq(), first.getActual());
		assertEquals(1024, first.getApplykeyreq().getAppKeyLen().getIntValue());
		assertEquals(77, first.getApplykeyreq().getAppUserInfo().getUserCertNo().getIntValue());
	}

	@Test
	public void kmRespondRestoreDecodesToRestoreArm() throws Exception {
		KMRespond rsp = new KMRespond("rsp");
		rsp.getVersion().setValue(BigInteger.ONE);
		entName(rsp.getCaName());
		rsp.getRespondType().setTypeAndValue(22);
		Respond r = new Respond();
		// The restore arm is chosen here, and retKeyRespond then fills it in place through the
		// getter.
		r.setActual(r.getRestoreKeyRespond());
		retKeyRespond(r.getRestoreKeyRespond());
		rsp.getRespondList().addComponent(r);
		rsp.getRespondTime().setValue(new Date(1000L));
		alg(rsp.getAlgorithmIdentifier(), SHA1);
		rsp.getSignature().setValue(new byte[] {5, 6});

		KMRespond back = new KMRespond();
		back.decode(rsp.encode());
		assertEquals(22, back.getRespondType().getIntValue());
		Respond first = (Respond) back.getRespondList().getComponent(0);
		// The same identity check as in the request test, applied to the restore arm of the
		// respond.
		assertSame(first.getRestoreKeyRespond(), first.getActual());
		assertEquals(77, first.getRestoreKeyRespond().getUserCertNo().getIntValue());
	}

	@Test
	public void v2RequestAndRespondDecodeToTheirArms() throws Exception {
		CARequestV2 req = new CARequestV2("req");
		req.getVersion().setValue(BigInteger.ONE);
		entName(req.getCaName());
		RequestV2 r = new RequestV2();
		r.setActual(r.getApplykeyreq());
		applyKeyReq(r.getApplykeyreq());
		req.getRequestList().addComponent(r);
		req.getRequestTime().setValue(new Date(1000L));
		// The V2 request carries a task number and no request type, so after decoding only the
		// chosen arm and the key length are checked.
		req.getTaskNo().setValue(BigInteger.valueOf(3));
		alg(req.getAlgorithmIdentifier(), SHA1);
		req.getSignature().setValue(new byte[] {5, 6});

		CARequestV2 reqBack = new CARequestV2();
		reqBack.decode(req.encode());
		RequestV2 firstReq = (RequestV2) reqBack.getRequestList().getComponent(0);
		assertSame(firstReq.getApplykeyreq(), firstReq.getActual());
		assertEquals(1024, firstReq.getApplykeyreq().getAppKeyLen().getIntValue());

		KMRespondV2 rsp = new KMRespondV2("rsp");
		rsp.getVersion().setValue(BigInteger.ONE);
		entName(rsp.getCaName());
		RespondV2 p = new RespondV2();
		// The respond half mirrors the request half: choose the restore arm, fill it, encode,
		// decode fresh, and check the arm and the certificate number 77.
		p.setActual(p.getRestoreKeyRespond());
		retKeyRespond(p.getRestoreKeyRespond());
		rsp.getRespondList().addComponent(p);
		rsp.getRespondTime().setValue(new Date(1000L));
		rsp.getTaskNo().setValue(BigInteger.valueOf(3));
		alg(rsp.getAlgorithmIdentifier(), SHA1);
		rsp.getSignature().setValue(new byte[] {5, 6});

		KMRespondV2 rspBack = new KMRespondV2();
		rspBack.decode(rsp.encode());
		RespondV2 firstRsp = (RespondV2) rspBack.getRespondList().getComponent(0);
		assertSame(firstRsp.getRestoreKeyRespond(), firstRsp.getActual());
		assertEquals(77, firstRsp.getRestoreKeyRespond().getUserCertNo().getIntValue());
	}
}
