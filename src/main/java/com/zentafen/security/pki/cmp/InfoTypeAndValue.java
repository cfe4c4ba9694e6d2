/*
 * Pairs an object identifier with an optional ANY value whose concrete type is chosen during
 * decoding. A decode listener on infoType runs once the identifier is read and calls
 * determineContentType. That method installs a matching AsnObject into the Any, so infoValue has a
 * concrete type to decode into. The scheme depends on infoType being added before infoValue.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.Any;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeListener;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.custom.CACertReq;
import com.zentafen.security.pki.custom.EscrowRequest;
import com.zentafen.security.pki.custom.Identifiers;
import com.zentafen.security.pki.custom.RecoverRequest;
import com.zentafen.security.pki.custom.UserInfo;

public class InfoTypeAndValue extends Sequence
{
	private ObjectIdentifier m_infoType = new ObjectIdentifier("infoType");
	private Any m_infoValue;

	public InfoTypeAndValue()
	{
		addComponent(m_infoType);

		m_infoValue = new Any("infoValue");
		// Optional, yet an unknown infoType still fails in determineContentType even when no value
		// follows.
		m_infoValue.setOptional(true);
		addComponent(m_infoValue);

		// call determineContentType when infoType is decoded
		m_infoType.addDecodeListener(new DecodeListener()
		{
			public void objectDecoded(AsnObject object)
			throws DecodeException
			{
				determineContentType((ObjectIdentifier) object);
			}
		});
	}

	public InfoTypeAndValue(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public ObjectIdentifier getInfoType()
	{
		return m_infoType;
	}

	public Any getInfoValue()
	{
		return m_infoValue;
	}

	/** Uses the given ObjectIdentifier to determine which type of object now occupies
	*	the "infoValue" slot, which is of the generic "ANY" type
	*/
	private void determineContentType(ObjectIdentifier type)
	throws DecodeException
	{
		Class clazz = null;
		Identifiers.touch();
		// Four fixed identifiers map to custom request types. Any other identifier is looked up in
		// the kmc Identifiers table, and one found in neither place ends decoding with a
		// DecodeException.
		if (type.equals(Identifiers.id_koal_pki_cacertreq)) {
			m_infoValue.setActual(new CACertReq("caCertReq"));
		}
		else if (type.equals(Identifiers.id_koal_pki_escrowReq)) {
			m_infoValue.setActual(new EscrowRequest("escrowRequest"));
		}
		else if (type.equals(Identifiers.id_koal_pki_certRevReq)) {
			m_infoValue.setActual(new RecoverRequest("recoverRequest"));
		}
		else if (type.equals(Identifiers.id_koal_pki_userInfo)) {
			m_infoValue.setActual(new UserInfo("userInfo"));
		}
		else if ((clazz = com.zentafen.security.pki.custom.kmc.Identifiers.findClass(type)) != null) {
			try {
				// newInstance needs an accessible no-argument constructor. A found class that is
				// not an AsnObject throws ClassCastException, which is not caught here.
				m_infoValue.setActual((AsnObject) clazz.newInstance());
			}
			catch(InstantiationException ie) {
				ie.printStackTrace();
				// Reflection failures are printed and rethrown as DecodeException naming the
				// identifier.
				throw new DecodeException("InstantiationException of ContentType " + type.toString());
			}
			catch(IllegalAccessException ile) {
				ile.printStackTrace();
				throw new DecodeException("IllegalAccessException of ContentType " + type.toString());
			}
		}
		else {
			throw new DecodeException("unimplemented ContentType " + type.toString());
		}
	}
}
