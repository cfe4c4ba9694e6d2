/*
 * Encodes the response kind as an ASN.1 CHOICE whose four alternatives are all INTEGERs, so the
 * kind is carried in the integer's value rather than its tag. setTypeAndValue selects the
 * alternative and stores the matching code. On decoding, determineContentType reads the value byte
 * to choose the alternative and reports the kind to a listener, which KMRespond sets to the
 * response list.
 */
package com.zentafen.security.pki.gb.km.response;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Choice;
import com.zentafen.security.asn1.DecodeStream;
import com.zentafen.security.asn1.DecodeTag;
import com.zentafen.security.pki.gb.km.IDecoderListener;

import java.math.BigInteger;

/**
 * 回复类型
 * 
 */
public class RespondType extends Choice
{
	public static final int RESPOND_TYPE_UNKNOWN=-2;
	public static final int RESPOND_TYPE_APPLY = 12; //请求取密钥
	public static final int RESPOND_TYPE_RESTORE = 22; // 取回请求
	public static final int RESPOND_TYPE_REVOKE = 32; // 解约请求
	public static final int RESPOND_TYPE_ERROR = 42; // 错误信息
	
	private AsnInteger apply;//申请应答
	private AsnInteger restore;//恢复密钥应答
	private AsnInteger revoke;//撤销应答
	private AsnInteger error;

	public RespondType() {
		apply = new AsnInteger("apply");
		addComponent(apply);
		restore = new AsnInteger("restore");
		addComponent(restore);
		revoke = new AsnInteger("revoke");
		addComponent(revoke);
		error = new AsnInteger("errorpkg");
		addComponent(error);
	}
	
	public RespondType(String identifier) {
		this();
		setIdentifier(identifier);
	}	
	
	public AsnInteger getApply() {
		return apply;
	}

	public AsnInteger getRestorekey() {
		return restore;
	}

	public AsnInteger getRevokekey() {
		return revoke;
	}

	public AsnInteger getError() {
		return error;
	}
	
	/**
	 * The cast holds for any selected alternative, because all four alternatives are AsnInteger.
	 */
	public int getIntValue()
	{
		return (((AsnInteger)getActual()).getIntValue());		
	}
	
	//需要知道当前是什么类型，设置成相应的值
	public void setTypeAndValue(int value) throws Exception
	{
		// The code itself becomes the encoded value: for example, 32 selects revoke and stores 32.
		// Any other value, including -2, throws.
		switch(value)
		{
		case RESPOND_TYPE_APPLY:
			setActual(getApply());
			getApply().setValue(BigInteger.valueOf(value));
			break;
		case RESPOND_TYPE_RESTORE:
			setActual(getRestorekey());
			getRestorekey().setValue(BigInteger.valueOf(value));			
			break;
			
		case RESPOND_TYPE_REVOKE:
			setActual(getRevokekey());
			getRevokekey().setValue(BigInteger.valueOf(value));
			break;
			
		case RESPOND_TYPE_ERROR:
			setActual(getError());
			getError().setValue(BigInteger.valueOf(value));
			break;
			
	     default:
			throw new Exception("不支持的ResponType类型");
		}
		
	}

	// 按编码中的整数值字节判断类型，并通知监听者
	protected AsnObject determineContentType(DecodeTag tag, DecodeStream in) {
		AsnObject actual = null;
		
		// Reads ahead in the raw buffer without consuming it. With a one-byte tag and a one-byte
		// length, the byte two past the position is the first value byte: for example, 02 01 16
		// gives 22, which is restore.
		byte[] buf=in.getBytes();		
		int position=in.getPosition();
		int value=buf[position+2];
		int type=RESPOND_TYPE_UNKNOWN;
		switch(value)
		{
		case RESPOND_TYPE_APPLY:
			actual = getApply();
			type=RESPOND_TYPE_APPLY;
			break;
		case RESPOND_TYPE_RESTORE:
			actual = getRestorekey();
			type=RESPOND_TYPE_RESTORE;
			break;
			
		case RESPOND_TYPE_REVOKE:
			actual = getRevokekey();
			type=RESPOND_TYPE_REVOKE;			
			break;
			
		// Any other value, including 42, maps to the error alternative.
		default:
			actual = getError();
			type=RESPOND_TYPE_ERROR;
			break;
		}
		if(listener!=null)
			listener.setGbKMMsgType(type);
		
		return actual;
	}
	
	IDecoderListener listener;
	public void setListener(IDecoderListener decoderListener) {
		listener=decoderListener;
		
	}

}
