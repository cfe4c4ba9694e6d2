/*
 * Models the status of a CMP reply: a required integer status, then optional free text and failure
 * info. The constructor adds them in that order.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.Sequence;

/**
 * status is mandatory. statusString and failInfo are optional and untagged.
 */
public class PKIStatusInfo extends Sequence
{
	private AsnInteger m_status = new AsnInteger("status");
	private PKIFreeText m_statusString;
	private PKIFailureInfo m_failInfo;

	public PKIStatusInfo()
	{
		addComponent(m_status);

		m_statusString = new PKIFreeText("statusString");
		// Both optional parts have no context tag, so each is recognised only by its own type.
		m_statusString.setOptional(true);
		addComponent(m_statusString);

		m_failInfo = new PKIFailureInfo("failInfo");
		m_failInfo.setOptional(true);
		addComponent(m_failInfo);
	}

	public PKIStatusInfo(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public AsnInteger getStatus()
	{
		return m_status;
	}

	public PKIFreeText getStatusString()
	{
		return m_statusString;
	}
}
