/*
 * Turns DER-encoded or already-decoded X.509 public-key and PKCS#8 private-key structures into
 * ECPublicKey or ECPrivateKey objects, choosing the key class from the curve in the algorithm
 * parameters. EcCurve maps each accepted OID, including older and usage-specific SM2 identifiers,
 * to one curve constant. For named curves the factory methods switch on that constant, sending
 * cn_gmj_pm_ecc to the Gb key classes and every other constant to the Koal key classes. An unknown
 * named OID makes EcCurve.valueOf throw, so it never reaches a key class.
 */
package koal.security.ec.util;

import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.pki.pkcs8.PrivateKeyInfo;
import com.zentafen.security.pki.x509.SubjectPublicKeyInfo;

import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

import koal.security.ec.KoalEcPrivateKey;
import koal.security.ec.KoalEcPublicKey;
import koal.security.ec.asn1.x962.Parameters;
import koal.security.ec.asn1.x962.X9ObjectIdentifier;
import koal.security.ecgb.GbEcPrivateKey;
import koal.security.ecgb.GbEcPublicKey;
import koal.security.gb.Identifiers;
import koal.security.gb.OldIdentifiers;

public class ECKeyCreator {
	
	public enum EcCurve{
		secp192r1(X9ObjectIdentifier.id_secp192r1),
		/**
		 * x962 curves
		 */
		secp256r1(X9ObjectIdentifier.id_secp256r1),
		
		/**
		 * secp curves
		 */
		secp384r1(X9ObjectIdentifier.id_secp384r1), 
		secp521r1(X9ObjectIdentifier.id_secp521r1), 
		
		/**
		 * cn ec curves
		 */
		cn_gmj_algo_sm2(Identifiers.id_cn_gmj_algo_sm2),
		cn_gmj_algo_sm2_test(Identifiers.id_cn_gmj_algo_sm2_test),
		cn_gmj_pm_ecc(Identifiers.id_cn_gmj_pm_ecc);
		
		
		/**
		 * Identifier returned by getValue; the old SM2 identifiers and the sign, enc and dh OIDs
		 * accepted by valueOf are not stored in any constant.
		 */
		private final ObjectIdentifier oid;

		private EcCurve(ObjectIdentifier oid) {
			this.oid = oid;
		}

		public ObjectIdentifier getValue() {
			return oid;
		}
		
		/**
		 * Overloads the enum's built-in valueOf(String) to look up by OID instead. Several OIDs
		 * collapse to one constant: the old SM2 OID and the sign, enc and dh OIDs (dh only in its
		 * new form) all yield cn_gmj_algo_sm2. Callers therefore cannot tell which variant was
		 * encoded.
		 */
		public static EcCurve valueOf(ObjectIdentifier oid) throws Exception {
			if (oid.equals(X9ObjectIdentifier.id_secp192r1)) {
				return secp192r1;
			} else if (oid.equals(X9ObjectIdentifier.id_secp256r1)) {
				return secp256r1;
			} else if (oid.equals(X9ObjectIdentifier.id_secp384r1)) {
				return secp384r1;
			} else if (oid.equals(X9ObjectIdentifier.id_secp521r1)) {
				return secp521r1;
			} else if (oid.equals(Identifiers.id_cn_gmj_algo_sm2)) {
				return cn_gmj_algo_sm2;
			} else if (oid.equals(OldIdentifiers.id_cn_gmj_algo_sm2)) {
				return cn_gmj_algo_sm2;
			} else if (oid.equals(Identifiers.id_cn_gmj_algo_sm2_test)) {
				return cn_gmj_algo_sm2_test;
			} else if (oid.equals(OldIdentifiers.id_cn_gmj_algo_sm2_test)) {
				return cn_gmj_algo_sm2_test;
			} else if (oid.equals(Identifiers.id_cn_gmj_algo_sm2_sign)) {
				return cn_gmj_algo_sm2;
			} else if (oid.equals(OldIdentifiers.id_cn_gmj_algo_sm2_sign)) {
				return cn_gmj_algo_sm2;
			} else if (oid.equals(Identifiers.id_cn_gmj_algo_sm2_enc)) {
				return cn_gmj_algo_sm2;
			} else if (oid.equals(OldIdentifiers.id_cn_gmj_algo_sm2_enc)) {
				return cn_gmj_algo_sm2;
			} else if (oid.equals(Identifiers.id_cn_gmj_algo_sm2_dh)) {
				return cn_gmj_algo_sm2;
			} else if (oid.equals(Identifiers.id_cn_gmj_pm_ecc)) {
				return cn_gmj_pm_ecc;
			}

			throw new Exception("Not Support this ec curve oid: " + oid);
		}
		
	}
	
	public static ECPublicKey createECPublicKey(byte[] ecPublicKeyBytes) throws Exception {
		SubjectPublicKeyInfo info = new SubjectPublicKeyInfo();
		info.decode(ecPublicKeyBytes);
		
		
		Parameters parameters =(Parameters)info.getAlgorithm().getParameters().getActual();
		// == compares references, testing which alternative of the Parameters choice is selected
		// rather than comparing values.
		if(parameters.getActual() == parameters.getNamedCurve()){
			ObjectIdentifier oid =(ObjectIdentifier)parameters.getActual();
			EcCurve curve = EcCurve.valueOf(oid);	
			
			switch (curve) {
				case secp192r1:
				case secp256r1:
				case secp384r1:
				case secp521r1:
				case cn_gmj_algo_sm2:
				case cn_gmj_algo_sm2_test: return KoalEcPublicKey.createInstance(info);
				// Of the EcCurve constants, only cn_gmj_pm_ecc reaches this branch.
				default: return GbEcPublicKey.createInstance(info);
			}
				
		}else if(parameters.getActual() == parameters.getEcParameters()) {
			return KoalEcPublicKey.createInstance(info);
		}else{
			return GbEcPublicKey.createInstance(info);
		}
		
	}
	
	public static ECPublicKey createECPublicKey(SubjectPublicKeyInfo info) throws Exception {
		 
		Parameters parameters =(Parameters)info.getAlgorithm().getParameters().getActual();
		
		// Default used when the parameters do not name a curve. Such keys therefore go to
		// KoalEcPublicKey here, unlike the byte-array overload, where only explicit parameters do.
		ObjectIdentifier oid =Identifiers.id_cn_gmj_algo_sm2;
		
		if(parameters.getActual() == parameters.getNamedCurve()){
			oid =(ObjectIdentifier)parameters.getActual();
		}
		
		EcCurve curve = EcCurve.valueOf(oid);
			
		switch (curve) {
			case secp192r1:
			case secp256r1:
			case secp384r1:
			case secp521r1:
			case cn_gmj_algo_sm2:
			case cn_gmj_algo_sm2_test:return KoalEcPublicKey.createInstance(info);
			default: return GbEcPublicKey.createInstance(info);
		}	
		
	}
	
	public static ECPrivateKey createECPrivateKey(byte[] ecPrivateKeyBytes) throws Exception {
		PrivateKeyInfo info = new PrivateKeyInfo();
		info.decode(ecPrivateKeyBytes);
		
		Parameters parameters =(Parameters)info.getPrivateKeyAlgorithm().getParameters().getActual();
		
		// Same default as the public-key overload: unnamed parameters route to KoalEcPrivateKey.
		ObjectIdentifier oid =Identifiers.id_cn_gmj_algo_sm2;
		
		if(parameters.getActual() == parameters.getNamedCurve()){
			oid =(ObjectIdentifier)parameters.getActual();
		}
		
		EcCurve curve = EcCurve.valueOf(oid);
			
		switch (curve) {
			case secp192r1:
			case secp256r1:
			case secp384r1:
			case secp521r1:	
			case cn_gmj_algo_sm2:
			case cn_gmj_algo_sm2_test:return KoalEcPrivateKey.createInstance(info);
			// Only cn_gmj_pm_ecc lands here, although GbEcPrivateKey.createInstance also accepts
			// the SM2 OIDs.
			default: return GbEcPrivateKey.createInstance(info);
		}	
		
	}

}
