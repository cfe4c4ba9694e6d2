/*
 * Decodes and holds the SEQUENCE OF Request entries inside a CA request, with at least one entry
 * required. It implements IDecoderListener so ReqType can push the decoded message type into it.
 * Its overridden constructed-content decoder creates each Request and hands it that type before
 * decoding, so every entry in one list decodes as the same alternative.
 */
package com.zentafen.security.pki.gb.km.request;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeStream;
import com.zentafen.security.asn1.DecodeTag;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.pki.gb.km.IDecoderListener;

///<summary>证书请求信息列表</summary>|
public class RequestList extends SequenceOf implements IDecoderListener{

	/**
	 * Constructor.
	 */
	public RequestList() {
		setComponentClass(Request.class);
		// The minimum size of one belongs to the SequenceOf base. An empty list is not a valid
		// value under that constraint.
		setMinimumSize(1);
  
	}

	/**
	 * Constructor allowing specification of the identifier.
	 * 
	 * @param identifier
	 *            identifier for this component
	 */
	public RequestList(String identifier) {
		this();
		setIdentifier(identifier);
	}
	/**
	 * This defaults to apply, so a list decoded without a ReqType listener call treats every entry
	 * as an apply request.
	 */
	int mKmRequestType=ReqType.REQ_TYPE_APPLY;
	public void setGbKMMsgType(int type){
		mKmRequestType=type;
	}
	@Override
	protected void decodeContentsConstructed(DecodeStream stream, int nEndOfContent, Class componentClassRun)
			throws DecodeException {
		try {
			DecodeTag tag = new DecodeTag();
			while (!stream.atEnd(nEndOfContent)) {
				// lookahead and find the tag type.
				stream.mark(0);
				// The stream is marked and reset so the tag is only peeked. The component then
				// decodes from the tag itself.
				tag.decode(stream);
				stream.reset();
				AsnObject component = (AsnObject) componentClassRun.newInstance();
				
				Request req=(Request)component;
				// The type must be set before decode, because Request.determineContentType reads
				// it when choosing the alternative. The cast assumes the component class is
				// Request, as set in the constructor.
				req.setGbMsgType(mKmRequestType);
				
				// A tag mismatch aborts the whole list with a DecodeException naming the expected
				// and actual tag numbers.
				if (!component.matchTag(tag))
					throw (new DecodeException(
							"wrong type for SEQUENCE/SET OF.  expected " + getTagNumberText(component.getTagNumber())
									+ ", got " + getTagNumberText(tag.getTagNumber())));
				// The component is added before decoding, so it is already in the list if decoding
				// it throws.
				addComponent(component);
				component.decode(stream);
			}
			stream.assertEnd(nEndOfContent);
		} catch (InstantiationException e) {
			// Reflection failures from newInstance are rethrown as DecodeException, so callers
			// handle only one exception type.
			throw (new DecodeException(
					"problem with class passed to AbstractStructuredObject.decodeContentsConstructed()", e));
		} catch (IllegalAccessException e) {
			throw (new DecodeException(
					"problem with class passed to AbstractStructuredObject.decodeContentsConstructed()",
					e));
		}

	}

 }
