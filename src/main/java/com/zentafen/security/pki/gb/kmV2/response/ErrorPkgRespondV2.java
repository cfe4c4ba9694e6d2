/*
 * An error reply sequence holding an integer error number followed by a free-text description.
 */
package com.zentafen.security.pki.gb.kmV2.response;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.cmp.PKIFreeText;

public class ErrorPkgRespondV2 extends Sequence {
	private AsnInteger errNo;
	private PKIFreeText errDesc;

	public ErrorPkgRespondV2() {
		this.errNo = new AsnInteger("errNo");
		this.addComponent(errNo);
		errDesc = new PKIFreeText("errDesc");
		// The description is wrapped in an explicit context tag [0] that keeps its own tag inside,
		// while errNo stays untagged, so the encoding is errNo then tagged errDesc.
		errDesc.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
		this.addComponent(errDesc);
	}

	public ErrorPkgRespondV2(String identifier) {
		this();
		this.setIdentifier(identifier);
	}

	/**
	 * @return the errNo
	 */
	public AsnInteger getErrNo() {
		return errNo;
	}

	/**
	 * @return the errDesc
	 */
	public PKIFreeText getErrDesc() {
		return errDesc;
	}
}
