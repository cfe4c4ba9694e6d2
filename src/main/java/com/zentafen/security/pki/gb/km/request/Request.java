/*
 * Encodes one key-management request body as an ASN.1 CHOICE of apply, restore or revoke
 * sequences. When decoding, it first uses a message type pushed in by RequestList through
 * setGbMsgType. If none is set, it scans the raw bytes and tells the alternatives apart by their
 * structure. The scan defaults to the apply alternative whenever it would read past the buffer.
 */
package com.zentafen.security.pki.gb.km.request;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Choice;
import com.zentafen.security.asn1.DecodeStream;
import com.zentafen.security.asn1.DecodeTag;

public class Request extends Choice{
	private ApplyKeyReq applykeyreq;
	private RestoreKeyReq restorekeyreq;
	private RevokeKeyReq revokekeyreq;
	
	/**
    Constructor. 
    */
	public Request() {
       
		applykeyreq= new ApplyKeyReq("applykeyreq");
		addComponent(applykeyreq);
        
		restorekeyreq = new RestoreKeyReq("restorekeyreq");
		addComponent(restorekeyreq);

		revokekeyreq = new RevokeKeyReq("cancelkeyreq");
		addComponent(revokekeyreq);
     
	}

	/**
    Constructor allowing specification of the identifier. 

    @param identifier identifier for this component
    */
	public Request(String identifier) {
		this();
		setIdentifier(identifier);
	}
	public ApplyKeyReq getApplykeyreq() {
		return applykeyreq;
	}
	public RestoreKeyReq getRestorekeyreq() {
		return restorekeyreq;
	}
	public RevokeKeyReq getRevokekeyreq() {
		return revokekeyreq;
	}
	/**
	 * This starts as unknown, so a Request decoded without setGbMsgType falls back to the byte
	 * scan below.
	 */
	int m_type=ReqType.REQ_TYPE_UNKNOWN;
	public void setGbMsgType(int type){
		m_type=type;
	}
	@Override
	protected AsnObject determineContentType(DecodeTag tag, DecodeStream stream) {

		AsnObject decodedObject=null;
		// A known type from the preceding ReqType field decides directly, with no byte inspection.
		switch (m_type)
		{
		case ReqType.REQ_TYPE_APPLY:
			decodedObject=getApplykeyreq();
			break;
		case ReqType.REQ_TYPE_RESTORE:
			decodedObject=getRestorekeyreq();
			break;
		case ReqType.REQ_TYPE_REVOKE:
			decodedObject=getRevokekeyreq();
			break;
		default:
			break;
		}
		if(decodedObject!=null) return decodedObject;
		
		byte[] derData = stream.getBytes();
		// position should be the next character to be read in the stream
		int iPos =stream.getPosition();
		int iLengthBytes = -1;
		// skip the tag; the next byte is the length
		iPos++;
		// inRange also returns false for a null buffer, so missing or truncated data selects apply
		// instead of throwing.
		if (!inRange(derData, iPos)) return getApplykeyreq();
		int iLength = derData[iPos];
		// The byte is signed, so positive means a short-form length of 1 to 127. In that case the
		// scan picks revoke without further checks.
		if(iLength>0){
			// 短格式长度：撤销请求
			decodedObject=getRevokekeyreq();
		}
		else{
			// For a long-form length byte the low five bits give the count of length bytes to
			// skip. For example, 0x82 gives 2, so 30 82 01 20 30 moves from position 1 to 3, then
			// to 4, the first component's tag. An INTEGER tag there means revoke.
			iLengthBytes = iLength & 0x1f;
			iPos += iLengthBytes;
			iPos += 1;  //第一个成分的标签
			if (!inRange(derData, iPos)) return getApplykeyreq();
			if(derData[iPos]==AsnObject.INTEGER){
				decodedObject=getRevokekeyreq();
			}
		}
		if(decodedObject!=null) return decodedObject;

		// 跳过第一个成分，按第二个成分是否为INTEGER区分申请与恢复
		iPos++;
		// The position is now on the first component's length byte. The goal is to step over that
		// component and land on the second component's tag.
		if (!inRange(derData, iPos)) return getApplykeyreq();
		// Zero or negative means long form. A count of 1 reads one length byte. Any other count is
		// read as two bytes, big-endian, for example 01 20 giving 288, and that many content bytes
		// are skipped.
		if (derData[iPos] <= 0x00) {
			iLength = derData[iPos] & 0x1f;
			if (iLength == 1) {
				iPos++;
				if (!inRange(derData, iPos)) return getApplykeyreq();
				iLength = derData[iPos] & 0xff;
				iPos++;
				iPos += iLength;
			} else {
				iPos++;
				if (!inRange(derData, iPos + 1)) return getApplykeyreq();
				iLength = (derData[iPos] & 0xff) * 256;
				iPos++;
				iLength += derData[iPos] & 0xff;
				iPos++;
				iPos += iLength;
			}
			if (!inRange(derData, iPos)) return getApplykeyreq();
			// An INTEGER second component matches ApplyKeyReq, whose second field is appKeyLen.
			// Anything else is taken as RestoreKeyReq.
			if (derData[iPos] == AsnObject.INTEGER) {
				decodedObject = getApplykeyreq();
			} else {
				decodedObject = getRestorekeyreq();
			}
		}
		else {
			// With a short-form length, for example 0x0C at position 5, the scan lands on position
			// 18, the second component's tag.
			iLength = derData[iPos];
			iPos++;
			iPos += iLength;
			if (!inRange(derData, iPos)) return getApplykeyreq();
			if (derData[iPos] == AsnObject.INTEGER) {
				decodedObject = getApplykeyreq();
			} else {
				decodedObject = getRestorekeyreq();
			}
		}
		return decodedObject;
	}

	/**
	 * This checks a single index only. Callers pass iPos + 1 when they are about to read two
	 * bytes.
	 */
	private static boolean inRange(byte[] data, int pos) {
		return data != null && pos >= 0 && pos < data.length;
	}
}
