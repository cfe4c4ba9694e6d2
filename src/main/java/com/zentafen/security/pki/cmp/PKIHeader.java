/*
 * Models a CMP message header. It holds a protocol version and sender and recipient names, then
 * nine parts given tags 0 through 8 in order: message time, protection algorithm, sender and
 * recipient key identifiers, transaction id, sender and recipient nonces, free text and a list of
 * general info entries. Every part is created in the constructor. Each getter returns that same
 * object, so callers set or read values on it directly. generalInfo holds InfoTypeAndValue
 * entries, each typed at decode time from its own identifier.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.GeneralizedTime;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;
import com.zentafen.security.pki.x509.GeneralName;
import com.zentafen.security.pki.x509.KeyIdentifier;

public class PKIHeader extends Sequence
{
	private AsnInteger m_pvno = new AsnInteger("pvno");
	private GeneralName m_sender;
	private GeneralName m_recipient;
	private GeneralizedTime m_messageTime;
	private AlgorithmIdentifier m_protectionAlg;
	private KeyIdentifier m_senderKID;
	private KeyIdentifier m_recipKID;
	private OctetString m_transactionID;
	private OctetString m_senderNonce;
	private OctetString m_recipNonce;
	private PKIFreeText m_freeText;
	private SequenceOf m_generalInfo;

	public PKIHeader()
	{
		// pvno, sender and recipient get no setTag call, so each keeps its type's own tag. Only
		// the nine later parts carry the numbered tags.
		addComponent(m_pvno);

		m_sender = new GeneralName("sender");
		addComponent(m_sender);

		m_recipient = new GeneralName("recipient");
		addComponent(m_recipient);

		m_messageTime = new GeneralizedTime("messageTime");
		// EXPLICIT, the standard ASN.1 tagging mode, wraps the time value inside tag 0 rather than
		// replacing its own tag.
		m_messageTime.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
		addComponent(m_messageTime);

		m_protectionAlg = new AlgorithmIdentifier("protectionAlg");
		m_protectionAlg.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, true);
		addComponent(m_protectionAlg);

		m_senderKID = new KeyIdentifier("senderKID");
		m_senderKID.setTag(AsnObject.CONTEXT, 2, AsnObject.EXPLICIT, true);
		addComponent(m_senderKID);

		m_recipKID = new KeyIdentifier("recipKID");
		m_recipKID.setTag(AsnObject.CONTEXT, 3, AsnObject.EXPLICIT, true);
		addComponent(m_recipKID);

		m_transactionID = new OctetString("transactionID");
		m_transactionID.setTag(AsnObject.CONTEXT, 4, AsnObject.EXPLICIT, true);
		addComponent(m_transactionID);

		m_senderNonce = new OctetString("senderNonce");
		m_senderNonce.setTag(AsnObject.CONTEXT, 5, AsnObject.EXPLICIT, true);
		addComponent(m_senderNonce);

		m_recipNonce = new OctetString("recipNonce");
		m_recipNonce.setTag(AsnObject.CONTEXT, 6, AsnObject.EXPLICIT, true);
		addComponent(m_recipNonce);

		m_freeText = new PKIFreeText("freeText");
		m_freeText.setTag(AsnObject.CONTEXT, 7, AsnObject.EXPLICIT, true);
		// freeText brings its own declared minimum of one UTF8String.
		addComponent(m_freeText);

		m_generalInfo = new SequenceOf("generalInfo");
		m_generalInfo.setComponentClass(InfoTypeAndValue.class);
		m_generalInfo.setTag(AsnObject.CONTEXT, 8, AsnObject.EXPLICIT, true);
		// A generalInfo list that is present but has zero entries falls below this declared
		// minimum.
		m_generalInfo.setMinimumSize(1);
		addComponent(m_generalInfo);
	}

	public PKIHeader(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public PKIFreeText getFreeText()
	{
		return m_freeText;
	}

	public SequenceOf getGeneralInfo()
	{
		return m_generalInfo;
	}

	public GeneralizedTime getMessageTime()
	{
		return m_messageTime;
	}

	public AlgorithmIdentifier getProtectionAlg()
	{
		return m_protectionAlg;
	}

	public AsnInteger getPvno()
	{
		return m_pvno;
	}

	public GeneralName getRecipient()
	{
		return m_recipient;
	}

	public KeyIdentifier getRecipKID()
	{
		return m_recipKID;
	}

	public OctetString getRecipNonce()
	{
		return m_recipNonce;
	}

	public GeneralName getSender()
	{
		return m_sender;
	}

	public KeyIdentifier getSenderKID()
	{
		return m_senderKID;
	}

	public OctetString getSenderNonce()
	{
		return m_senderNonce;
	}

	public OctetString getTransactionID()
	{
		return m_transactionID;
	}
}
