/*
 * Models a public key as an AlgorithmIdentifier followed by a BIT STRING of key bits, and converts
 * between it and Java PublicKey objects. EC and SM2 algorithm identifiers take their own path:
 * getPublicKey passes them to ECKeyCreator, and copy rebuilds their curve parameters. All other
 * keys are handled as RSA through KeyFactory. setPublicKeyValue(PublicKey) decodes the key's X.509
 * encoding for EC and RSA keys, then relies on copy.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.BitString;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.X509EncodedKeySpec;

import koal.security.ec.asn1.x962.ECParameters;
import koal.security.ec.asn1.x962.Parameters;
import koal.security.ec.util.ECKeyCreator;
import koal.security.gb.OldIdentifiers;

public class SubjectPublicKeyInfo extends Sequence {
	private AlgorithmIdentifier mAlgorithm = new AlgorithmIdentifier("algorithm");

	private BitString mSubjectPublicKey;

	/**
	 * The order of the addComponent calls sets the encoding order: algorithm first, then the key
	 * bits.
	 */
	public SubjectPublicKeyInfo() {
		addComponent(mAlgorithm);
		mSubjectPublicKey = new BitString("subjectPublicKey");
		addComponent(mSubjectPublicKey);
	}

	public SubjectPublicKeyInfo(String id) {
		this();
		setIdentifier(id);
	}

	public AlgorithmIdentifier getAlgorithm() {
		return mAlgorithm;
	}

	public void setPublicKeyValue(byte[] publicKey) {
		mSubjectPublicKey.setValue(publicKey);
	}

	/**
	 * For EC or RSA keys, getEncoded() is decoded as a whole SubjectPublicKeyInfo and copied in.
	 * If decoding fails, the trace is printed and this object is left unchanged. Any other key's
	 * full encoding becomes the bit string value.
	 */
	public void setPublicKeyValue(PublicKey pubKey) {
		if (pubKey instanceof ECPublicKey || pubKey.getAlgorithm().equals("RSA")) {
			try {
				SubjectPublicKeyInfo spki = new SubjectPublicKeyInfo("pubkeyinfo");
				spki.decode(pubKey.getEncoded());
				copy(spki);
			} catch (DecodeException e) {
				e.printStackTrace();
			}
		} else {
			mSubjectPublicKey.setValue(pubKey.getEncoded());
		}
	}

	public Object getPublicKeyValue() {
		return mSubjectPublicKey.getValue();
	}

	/**
	 * Copies the OID into the existing algorithm field and replaces its parameters with params.
	 */
	public void setAlgorithmIdentifierValues(ObjectIdentifier algorithm, AsnObject params) {
		mAlgorithm.getAlgorithm().copy(algorithm);
		mAlgorithm.getParameters().setActual(params);
	}

	/**
	 * For the EC public key OID or any of the six SM2 OIDs, a new structure with the same
	 * algorithm and key bits is encoded and passed to ECKeyCreator. Any other OID encodes this
	 * whole structure as an X509EncodedKeySpec and always uses the RSA KeyFactory. Every failure
	 * on either path is rethrown as IllegalArgumentException.
	 */
	public PublicKey getPublicKey() {
		PublicKey publicKey = null;

		if (mAlgorithm.getAlgorithm().equals(com.zentafen.security.pki.ecc.Identifiers.id_ec_public_key)
			|| mAlgorithm.getAlgorithm().equals(
				koal.security.gb.Identifiers.id_cn_gmj_algo_sm2)
			|| mAlgorithm.getAlgorithm().equals(
				OldIdentifiers.id_cn_gmj_algo_sm2)
			|| mAlgorithm.getAlgorithm().equals(
				koal.security.gb.Identifiers.id_cn_gmj_algo_sm2_sign)
			|| mAlgorithm.getAlgorithm().equals(
				OldIdentifiers.id_cn_gmj_algo_sm2_sign)
			|| mAlgorithm.getAlgorithm().equals(
				koal.security.gb.Identifiers.id_cn_gmj_algo_sm2_enc)
			|| mAlgorithm.getAlgorithm().equals(
				OldIdentifiers.id_cn_gmj_algo_sm2_enc)) {

			SubjectPublicKeyInfo pubKeyInfo = new SubjectPublicKeyInfo();
			pubKeyInfo.getAlgorithm().copy(mAlgorithm);
			// The cast assumes the bit string's value is a byte array.
			pubKeyInfo.setPublicKeyValue((byte[]) mSubjectPublicKey.getValue());

			try {
				publicKey = ECKeyCreator.createECPublicKey(pubKeyInfo.encode());
			} catch (Exception e) {
				throw new IllegalArgumentException("密钥格式错误: " + e.getMessage(), e);
			}
		} else {
			try {
				X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(encode());

				KeyFactory keyFactory = KeyFactory.getInstance("RSA");
				publicKey = keyFactory.generatePublic(pubKeySpec);
			} catch (Exception e) {
				throw new IllegalArgumentException("密钥格式错误: " + e.getMessage(), e);
			}
		}
		return publicKey;
	}

	/**
	 * Non-EC, non-SM2 algorithms have their parameters cleared before the generic Sequence copy.
	 * For EC and SM2, the OID is copied, and the parameters are normalised by their runtime type
	 * before the key bits are copied.
	 */
	public void copy(SubjectPublicKeyInfo from) {
		if (!from.getAlgorithm().getAlgorithm().equals(com.zentafen.security.pki.ecc.Identifiers.id_ec_public_key)
			&& !from.getAlgorithm().getAlgorithm().equals(koal.security.gb.Identifiers.id_cn_gmj_algo_sm2)
			&& !from.getAlgorithm().getAlgorithm().equals(OldIdentifiers.id_cn_gmj_algo_sm2)
			&& !from.getAlgorithm().getAlgorithm().equals(koal.security.gb.Identifiers.id_cn_gmj_algo_sm2_sign)
			&& !from.getAlgorithm().getAlgorithm().equals(OldIdentifiers.id_cn_gmj_algo_sm2_sign)
			&& !from.getAlgorithm().getAlgorithm().equals(koal.security.gb.Identifiers.id_cn_gmj_algo_sm2_enc)
			&& !from.getAlgorithm().getAlgorithm().equals(OldIdentifiers.id_cn_gmj_algo_sm2_enc)) {
			this.mAlgorithm.getParameters().setActual(null);
			super.copy(from);
		} else {
			this.mAlgorithm.getAlgorithm().copy(from.getAlgorithm().getAlgorithm());

			if (from.getAlgorithm().getParameters().getActual() instanceof Parameters) {
				this.mAlgorithm.getParameters().setActual(from.getAlgorithm().getParameters().getActual());
				this.mSubjectPublicKey.copy(from.mSubjectPublicKey);
			} else if (from.getAlgorithm().getParameters().getActual() instanceof ObjectIdentifier) {
				// A bare curve OID is copied into the namedCurve choice of a new Parameters
				// object, and that inner OID element, not the Parameters wrapper, becomes the
				// actual parameters.
				Parameters ps = new Parameters();
				ps.setActual(ps.getNamedCurve());
				ps.getNamedCurve().copy(from.getAlgorithm().getParameters().getActual());

				this.mAlgorithm.getParameters().setActual(ps.getNamedCurve());
				this.mSubjectPublicKey.copy(from.mSubjectPublicKey);
			} else if (from.getAlgorithm().getParameters().getActual() instanceof ECParameters) {
				// Explicit ECParameters are copied into the ecParameters choice of a new
				// Parameters object, and that chosen element becomes the actual parameters.
				Parameters ps = new Parameters();
				ps.setActual(ps.getEcParameters());
				ps.getEcParameters().copy(from.getAlgorithm().getParameters().getActual());

				this.mAlgorithm.getParameters().setActual(ps.getActual());
				this.mSubjectPublicKey.copy(from.mSubjectPublicKey);
			} else {
				// Absent or other parameters are taken as they are, with the key bits.
				this.mAlgorithm.getParameters().setActual(from.getAlgorithm().getParameters().getActual());
				this.mSubjectPublicKey.copy(from.mSubjectPublicKey);
			}
		}
	}
}
