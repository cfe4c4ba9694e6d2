/*
 * Models one reply entry as an ASN.1 CHOICE among apply, restore, revoke and error replies. Apply
 * and restore share the RetKeyRespond type, so the tag cannot tell them apart. The caller sets the
 * reply kind with setGbMsgType before decoding, and determineContentType picks the alternative
 * from that kind.
 */
package com.zentafen.security.pki.gb.km.response;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Choice;
import com.zentafen.security.asn1.DecodeStream;
import com.zentafen.security.asn1.DecodeTag;

/**
 * 申请应答消息包
 * 
 */
public class Respond extends Choice {	
	private RetKeyRespond applyKeyRespond;
	private RetKeyRespond restoreKeyRespond;
	private RevokeKeyRespond revokeKeyRespond;	
	private ErrorPkgRespond errorPkgRepond;

	public Respond() {
		applyKeyRespond = new RetKeyRespond("applyKeyRespond");
		addComponent(applyKeyRespond);
		restoreKeyRespond = new RetKeyRespond("restoreKeyRespond");
		addComponent(restoreKeyRespond);
		revokeKeyRespond = new RevokeKeyRespond("revokeKeyRespond");
		addComponent(revokeKeyRespond);
		errorPkgRepond = new ErrorPkgRespond("errorPkgRepond");
		addComponent(errorPkgRepond);}

	public Respond(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public RetKeyRespond getApplyKeyRespond() {
		return applyKeyRespond;
	}

	public RetKeyRespond getRestoreKeyRespond() {
		return restoreKeyRespond;
	}

	public RevokeKeyRespond getRevokeKeyRespond() {
		return revokeKeyRespond;
	}

	public ErrorPkgRespond getErrorPkgRepond() {
		return errorPkgRepond;
	}
	
	/**
	 * Reply kind set by RespondList from the decoded RespondType; it starts as unknown.
	 */
	int m_type=RespondType.RESPOND_TYPE_UNKNOWN;
	public void setGbMsgType(int type)
	{
		m_type=type;
	}
	
	protected AsnObject determineContentType(DecodeTag tag, DecodeStream in) {
		AsnObject actual = null;
		switch(m_type)
		{
		case RespondType.RESPOND_TYPE_APPLY:
			actual = getApplyKeyRespond();
			break;
			
		case RespondType.RESPOND_TYPE_RESTORE:
			actual = getRestoreKeyRespond();
			break;
			
		case RespondType.RESPOND_TYPE_REVOKE:
			actual = getRevokeKeyRespond();
			break;
			
		case RespondType.RESPOND_TYPE_ERROR:
			actual = getErrorPkgRepond();
			break;
			
	     // An unknown or unset kind, such as -2, falls back to the error reply and prints a notice
	     // that the kind must be set first.
	     default:
	    	actual = getErrorPkgRepond();	    	
	    	System.out.print("Respond由于其中有相同的类型，要Decode必须为使用setGbMsgType方法它指定类型");
	    	
		}
		
		return actual;
	}
}
