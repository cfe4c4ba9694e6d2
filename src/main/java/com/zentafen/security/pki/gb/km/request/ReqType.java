/*
 * Encodes the request type as an ASN.1 CHOICE of three INTEGER alternatives: apply, restore and
 * revoke. When encoding, setTypeAndValue picks the alternative and stores the type code as its
 * value. When decoding, determineContentType peeks at the integer's first content byte to pick the
 * alternative. It then reports the chosen type to an optional IDecoderListener, which CARequest
 * sets to its RequestList.
 */
package com.zentafen.security.pki.gb.km.request;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Choice;
import com.zentafen.security.asn1.DecodeStream;
import com.zentafen.security.asn1.DecodeTag;
import com.zentafen.security.pki.gb.km.IDecoderListener;

import java.math.BigInteger;

///<summary>证书请求类型</summary>|
public class ReqType extends Choice {
	/**
	 * This is used only as a sentinel. No alternative maps to it, and setTypeAndValue rejects it.
	 */
	public static final int REQ_TYPE_UNKNOWN = -1;
	/**
	 * 密钥管理协议中的消息类型 申请密钥消息：11
	 */
	public static final int REQ_TYPE_APPLY = 11;
	/**
	 * 密钥管理协议中的消息类型 恢复密钥消息：21
	 */
	public static final int REQ_TYPE_RESTORE = 21;
	/**
	 * 密钥管理协议中的消息类型 撤销密钥消息：31
	 */
	public static final int REQ_TYPE_REVOKE = 31;

	///<summary>申请密钥对</summary>|
	private AsnInteger              apply;

	///<summary>恢复密钥对</summary>|
	private AsnInteger             restore;

	///<summary>撤销密钥对</summary>|
	private AsnInteger              revoke;	

	/**
	 * This field is package-private and may stay null. When null, decoding still picks an
	 * alternative but notifies nobody.
	 */
	IDecoderListener listener;
	/**
    Constructor. 
    */
	public ReqType() {
		apply = new AsnInteger("apply");			
		addComponent(apply); 

		restore = new AsnInteger("restore");
		addComponent(restore);
 
		revoke = new AsnInteger("revoke");	           	
		addComponent(revoke); 
	}

	/**
    Constructor allowing specification of the identifier. 

    @param identifier identifier for this component
    */
	public ReqType(String identifier) {
		this();
		setIdentifier(identifier);
	}
	/**
	 * The same number both selects the alternative and becomes its value. For example, 21 makes
	 * restore the actual choice, holding 21. Any value other than 11, 21 or 31 throws before the
	 * current choice is changed.
	 */
	public void setTypeAndValue(int value) throws Exception {
		switch(value) {
		case REQ_TYPE_APPLY:
			setActual(this.getApply());
			this.getApply().setValue(BigInteger.valueOf(value));
			break;
		case REQ_TYPE_RESTORE:
			setActual(this.getRestorekey());
			this.getRestorekey().setValue(BigInteger.valueOf(value));
			break;
		case REQ_TYPE_REVOKE:
			setActual(this.getRevokekey());
			this.getRevokekey().setValue(BigInteger.valueOf(value));
			break;
		default:
			throw new Exception("不支持的ReqType类型");
		}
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
	/**
	 * This casts whatever alternative is currently actual. After a decode or setTypeAndValue, it
	 * returns the stored code, for example 31 for revoke.
	 */
	public int getIntValue(){
		return ((AsnInteger)getActual()).getIntValue();
	}
	@Override
	protected AsnObject determineContentType(DecodeTag tag, DecodeStream stream) {
		AsnObject decodedObject=null;
		// The lookup indexes the raw buffer at the current position plus 2, past the tag and a
		// single length byte. It assumes the integer uses a one-byte length and that its first
		// content byte is the type code.
		byte[] derData = stream.getBytes();
		// position should be the next character to be read in the stream
		int iPos =stream.getPosition();
		// Always overwritten by the switch below; REQ_TYPE_UNKNOWN never reaches the listener.
		int reqType = REQ_TYPE_UNKNOWN;
		// 跳过标签和长度字节，读取整数值的首字节
		int iValue = (iPos + 2 >= 0 && iPos + 2 < derData.length) ? derData[iPos+2] : REQ_TYPE_UNKNOWN;

		// Only 21 and 31 are matched explicitly. Every other byte falls through to apply,
		// including an out-of-range position, which yields -1.
		switch (iValue)
		{
		case REQ_TYPE_RESTORE:
			decodedObject=getRestorekey();
			reqType=REQ_TYPE_RESTORE;
			break;
		case REQ_TYPE_REVOKE:
			decodedObject=getRevokekey();
			reqType=REQ_TYPE_REVOKE;
			break;
		default:
			reqType=REQ_TYPE_APPLY;
			decodedObject=getApply();
			break;
		}
		// The listener runs during content-type selection, before the chosen INTEGER is decoded.
		// So the RequestList learns the type while the reqType component is still being read.
		if(listener!=null) listener.setGbKMMsgType(reqType);
		return decodedObject;
	}
	public void setListener(IDecoderListener decoderListener) {
		listener=decoderListener;
	}
}
