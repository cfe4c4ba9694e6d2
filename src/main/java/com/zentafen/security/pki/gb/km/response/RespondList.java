/*
 * Decodes the SEQUENCE OF Respond entries, which needs at least one entry, and acts as the decoder
 * listener that RespondType notifies. The stored reply kind is pushed into every entry before that
 * entry decodes, so all entries in one list are read as the same kind.
 */
package com.zentafen.security.pki.gb.km.response;

import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeStream;
import com.zentafen.security.asn1.DecodeTag;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.pki.gb.km.IDecoderListener;

/**
 * 应答列表
 * 
 */
public class RespondList extends SequenceOf implements IDecoderListener
{
	public RespondList() {
		setComponentClass(Respond.class);
		setMinimumSize(1); // 至少有1个
	}

	public RespondList(String identifier) {
		this();
		setIdentifier(identifier);
	}

	/**
	 * Stays at the error kind if no RespondType has reported a kind.
	 */
	int mKmRespondType=RespondType.RESPOND_TYPE_ERROR;
	public void setGbKMMsgType(int type) {
		mKmRespondType=type;
		
	}
	
	protected void decodeContentsConstructed(DecodeStream in, int delimiter,
			Class elementClass) throws DecodeException {
		try {
			DecodeTag componentTag = new DecodeTag();
			while (!in.atEnd(delimiter)) {
				// Peek at the entry's tag: mark, read the tag, then reset so the entry decodes
				// from its own first byte.
				in.mark(0);
				componentTag.decode(in);
				in.reset();

				Respond component = (Respond) elementClass.newInstance();
				// Set before matchTag and decode so that Respond.determineContentType picks the
				// right alternative.
				component.setGbMsgType(mKmRespondType);
				if (!component.matchTag(componentTag)) {
					throw new DecodeException(
							"wrong type for SEQUENCE/SET OF.  expected "
									+ getTagNumberText(component.getTagNumber())
									+ ", got "
									+ getTagNumberText(componentTag
											.getTagNumber()));
				}
				addComponent(component);
				component.decode(in);
			}
			in.assertEnd(delimiter);
		} catch (InstantiationException ex) {
			throw new DecodeException(
					"problem with class passed to AbstractStructuredObject.decodeContentsConstructed()",
					ex);
		} catch (IllegalAccessException ex) {
			throw new DecodeException(
					"problem with class passed to AbstractStructuredObject.decodeContentsConstructed()",
					ex);
		}
	}


}
