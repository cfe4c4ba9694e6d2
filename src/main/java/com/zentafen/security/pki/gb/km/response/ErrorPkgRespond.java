/*
 * Models the error reply in a key-management response as an ASN.1 SEQUENCE of the request type, an
 * integer error number and a free-text description. The constructor builds the three parts and
 * registers them in encoding order. The getters return those same instances, so a caller fills or
 * reads the parts in place.
 */
package com.zentafen.security.pki.gb.km.response;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.cmp.PKIFreeText;

/**
 * 错误消息包的应答消息
 * 
 */
public class ErrorPkgRespond extends Sequence {	
	private com.zentafen.security.pki.gb.km.request.ReqType reqType;
	private AsnInteger errNo;
	private PKIFreeText errDesc;
	public com.zentafen.security.pki.gb.km.request.ReqType getReqType() {
		return reqType;
	}
	public AsnInteger getErrNo() {
		return errNo;
	}
	public PKIFreeText getErrDesc() {
		return errDesc;
	}
	public ErrorPkgRespond() {
		reqType = new com.zentafen.security.pki.gb.km.request.ReqType("reqType");
		addComponent(reqType);
		errNo = new AsnInteger("errNo");
		addComponent(errNo);
		errDesc = new PKIFreeText("errDesc");		
		errDesc.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true); 
		addComponent(errDesc);
	}

	public ErrorPkgRespond(String identifier) {
		this();
		setIdentifier(identifier);
	}
}
