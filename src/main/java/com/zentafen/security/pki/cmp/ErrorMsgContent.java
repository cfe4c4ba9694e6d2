/*
 * Builds the error-message body as a sequence of three fields added in wire order: status, then
 * code, then details. Each getter returns the live component, so callers fill or read the fields
 * in place.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.Sequence;

/**
 * Status comes first and is mandatory. The error code and details follow it, each optional and
 * untagged.
 */
public class ErrorMsgContent extends Sequence
{
	private PKIStatusInfo m_pKIStatusInfo = new PKIStatusInfo("pKIStatusInfo");
	private AsnInteger m_errorCode;
	private PKIFreeText m_errorDetails;

	public ErrorMsgContent()
	{
		addComponent(m_pKIStatusInfo);

		// Neither optional field has a tag, so decoding can tell them apart only because an
		// integer and a string list differ in type.
		m_errorCode = new AsnInteger("errorCode");
		m_errorCode.setOptional(true);
		addComponent(m_errorCode);

		m_errorDetails = new PKIFreeText("errorDetails");
		m_errorDetails.setOptional(true);
		addComponent(m_errorDetails);
	}

	public ErrorMsgContent(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public PKIStatusInfo getPKIStatusInfo()
	{
		return m_pKIStatusInfo;
	}

	public AsnInteger getErrorCode()
	{
		return m_errorCode;
	}

	public PKIFreeText getErrorDetails()
	{
		return m_errorDetails;
	}
}
