package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnBoolean;
import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.PrintableString;
import com.zentafen.security.asn1.Sequence;

/**
 *  OID = 2.16.156.1.11000.5.3
 * <pre>
 * KLKeyRestoreReq ::= SEQUENCE {
 *     sequenceNo        Integer,
 *     keyID             OCTET STRING,
 *     query             BOOLEAN,
 *     reason            [0] PrintableString OPTIONAL,
 *     isCurrent         [1] BOOLEAN                   OPTIONAL,
 *     encMode           [2] KLEncMode                 OPTIONAL
 * }
 * </pre>
 */
public class KLKeyRestoreReq extends Sequence
{
	/**
	 * Components are added in the order the SEQUENCE lists them, and the encoding follows that
	 * order, so reordering the addComponent calls changes the wire format.
	 */
	private AsnInteger	        m_sequenceNo;
	private OctetString		m_keyID;
	private AsnBoolean	m_query;
	private PrintableString			m_reason;
	private AsnBoolean	m_isCurrent;
	private KLEncMode		m_encMode;

	/**
	* Construct function.
	*/
	public KLKeyRestoreReq() {
		//构造成员变量
		m_sequenceNo = new AsnInteger("sequenceNo");
		addComponent(m_sequenceNo);
		m_keyID = new OctetString("keyID");
		addComponent(m_keyID);
		m_query = new AsnBoolean("query");
		addComponent(m_query);
		m_reason = new PrintableString("reason");
		// Context tag [0] from the schema. reason, isCurrent and encMode are all optional, so
		// their distinct tags let a decoder tell which of them are present.
		m_reason.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
		addComponent(m_reason);
		m_isCurrent = new AsnBoolean("AsnBoolean");
		// Tagged [1] so this optional BOOLEAN cannot be confused with the untagged query BOOLEAN
		// before it.
		m_isCurrent.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, true);
		addComponent(m_isCurrent);
		m_encMode = new KLEncMode("KLEncMode");
		// Tagged [2], and added after [1] to keep the schema order.
		m_encMode.setTag(AsnObject.CONTEXT, 2, AsnObject.EXPLICIT, true);
		addComponent(m_encMode);
	}
	
	/**
	* Construct function.
	* @param identifier Indicate the component identifier.
	*/
    public KLKeyRestoreReq(String identifier) {
		this();
        setIdentifier(identifier);
    }
	
	/**
	 * 获取OID标识
	 *
	 * @return
	 */
	public static ObjectIdentifier getObjectIdentifier() {
		// A new ObjectIdentifier is built on each call, so a caller may change the returned value
		// without affecting other callers.
		ObjectIdentifier object = new ObjectIdentifier();
		object.setValue("2.16.156.1.11000.5.3");
		return object;
	}
    
	/**
	 * Gets the keyID field.
	 *
	 * @return The OctetString type field value.
	 */
    public OctetString getKeyID() {
		// Getters return the live component, so a value set on it changes what this request
		// encodes.
		return m_keyID;
	}
	
	/**
	 * Gets the reason field.
	 *
	 * @return The PrintableString type field value.
	 */
    public PrintableString getReason() {
		return m_reason;
	}
	
	/**
	 * Gets the sequenceNo field.
	 *
	 * @return The AsnInteger type field value.
	 */
    public AsnInteger getSequenceNo() {
		return m_sequenceNo;
	}
	
	/**
	 * Gets the query field.
	 *
	 * @return The AsnBoolean type field value.
	 */
    public AsnBoolean getQuery() {
		return m_query;
	}
	
	/**
	 * Gets the encMode field.
	 *
	 * @return The KLEncMode type field value.
	 */
    public KLEncMode getEncMode() {
		return m_encMode;
	}
	
	/**
	 * Gets the isCurrent field.
	 *
	 * @return The AsnBoolean type field value.
	 */
    public AsnBoolean getIsCurrent() {
		return m_isCurrent;
	}
	
}
