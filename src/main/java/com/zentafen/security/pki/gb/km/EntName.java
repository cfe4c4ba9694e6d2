/*
 * Models a four-part ASN.1 sequence of a hash algorithm identifier, a general name, the
 * entPubKeyHash octet string and a certificate serial number, with none of them flagged optional.
 */
package com.zentafen.security.pki.gb.km;

import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;
import com.zentafen.security.pki.x509.CertificateSerialNumber;
import com.zentafen.security.pki.x509.GeneralName;

public class EntName extends Sequence {

	private AlgorithmIdentifier hashAlgorithm;
	private GeneralName entGeneralName;
	private OctetString entPubKeyHash;
	private CertificateSerialNumber serialNumber;

	/**
	 * Builds each component once and registers it in the order hashAlgorithm, entGeneralName,
	 * entPubKeyHash, serialNumber; the getters return these same field instances.
	 */
	public EntName() {
		hashAlgorithm = new AlgorithmIdentifier("hashAlgorithm");
		addComponent(hashAlgorithm);

		entGeneralName = new GeneralName("entGeneralName");
		addComponent(entGeneralName);

		entPubKeyHash = new OctetString("entPubKeyHash");
		addComponent(entPubKeyHash);

		serialNumber = new CertificateSerialNumber("serialNumber");
		addComponent(serialNumber);

	}

	/**
	 * Calls this() first, so all four components exist before setIdentifier names the element.
	 */
	public EntName(String identifier) {
		this();
		setIdentifier(identifier);
	}

	/**
	 * @return the hashAlgorithm
	 */
	public AlgorithmIdentifier getHashAlgorithm() {
		return hashAlgorithm;
	}

	/**
	 * @return the entGeneralName
	 */
	public GeneralName getEntGeneralName() {
		return entGeneralName;
	}

	/**
	 * @return the entPubKeyHash
	 */
	public OctetString getEntPubKeyHash() {
		return entPubKeyHash;
	}

	/**
	 * @return the serialNumber
	 */
	public CertificateSerialNumber getSerialNumber() {
		return serialNumber;
	}

}
