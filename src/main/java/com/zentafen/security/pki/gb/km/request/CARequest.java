/*
 * Models a signed key-management request from a CA. The to-be-signed body is the inner KSRequest
 * sequence: version, CA name, request type, request list, time, proof and task tag. GBSIGNED wraps
 * that body for signing. The CARequest getters reach into the body through getToBeSigned. While
 * decoding, the ReqType component tells the RequestList which message type follows, so the list
 * can pick the matching Request alternative.
 */
package com.zentafen.security.pki.gb.km.request;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.gb.km.EntName;
import com.zentafen.security.pki.gb.km.TaskTag;
import com.zentafen.security.pki.x509.GBSIGNED;
import com.zentafen.security.pki.x509.Version;

public class CARequest extends GBSIGNED{
	/**
	 * This is a non-static inner class, so creating one needs an enclosing CARequest. The
	 * CARequest constructor does that when it builds the "tbs" body.
	 */
	public class KSRequest extends Sequence{
		private Version			mVersion;

		///<summary>客户的标识</summary>|
		private EntName			caName;																
		private ReqType			reqType;
		
		private RequestList     requestList;
		
		///<summary>请求时间</summary>|
		private RequestTime   requestTime;		
		
		///<summary>验证CA身份的证明</summary>|
		private RequestProof  requestProof;
		
		private TaskTag  taskTag;
		public KSRequest(){
			// Components are added in wire order. reqType must come before requestList, because
			// decoding reqType is what informs the list of the message type.
			mVersion=new Version("version");
			addComponent(mVersion);
			
			caName=new EntName("caName");
			addComponent(caName);
			
			reqType=new ReqType("reqType");
			addComponent(reqType);

			requestList=new RequestList("requestList");
			addComponent(requestList);
						
			requestTime=new RequestTime("requestTime");
			addComponent(requestTime);
			
			requestProof=new RequestProof("requestProof");
			// The two trailing fields get explicit context tags 0 and 1, which lets the decoder
			// tell them apart from the untagged fields before them.
			requestProof.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true); //自定义标签              
			addComponent(requestProof);
			
			taskTag=new TaskTag("taskNO");
			taskTag.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, true); //自定义标签              
			addComponent(taskTag);
			// Wiring the list as reqType's listener means ReqType.determineContentType calls
			// RequestList.setGbKMMsgType during decoding. Each Request in the list is then decoded
			// as apply, restore or revoke. Without this link the list keeps its default, apply.
			reqType.setListener(requestList);
    }

	/**
	 * Constructor allowing specification of the identifier.
	 * 
	 * @param identifier
	 *            identifier for this component
	 */
	public KSRequest(String identifier) {
		this();
		setIdentifier(identifier);
	}
	}

	/**
	 * Constructor.
	 */
	public CARequest() {
		// The body must be set here because every getter below casts getToBeSigned() to KSRequest.
		// Replacing the to-be-signed object with another type would make those casts fail.
		KSRequest request = new KSRequest("tbs");
		setToBeSigned(request);
	}

	/**
	 * Constructor allowing specification of the identifier.
	 * 
	 * @param identifier
	 *            identifier for this component
	 */
	public CARequest(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public Version getVersion() {
		// Each getter reads the field straight off the current body. A decoded message therefore
		// exposes its decoded components through these same accessors.
		return ((KSRequest) getToBeSigned()).mVersion;
	}

	public EntName getCaName() {
		return ((KSRequest) getToBeSigned()).caName;
	}

	public ReqType getReqType() {
		return ((KSRequest) getToBeSigned()).reqType;
	}

	public RequestList getRequestList() {
		return ((KSRequest) getToBeSigned()).requestList;
	}

	public RequestTime getRequestTime() {
		return ((KSRequest) getToBeSigned()).requestTime;
	}

	public RequestProof getRequestProof() {
		return ((KSRequest) getToBeSigned()).requestProof;
	}

	public TaskTag getTaskTag() {
		return ((KSRequest) getToBeSigned()).taskTag;
	}	
}
