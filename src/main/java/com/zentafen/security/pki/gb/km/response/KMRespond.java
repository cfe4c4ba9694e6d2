/*
 * Builds a signed key-management response. The GBSIGNED base holds the to-be-signed SEQUENCE, here
 * a TBSRespond, and each getter casts that part back to read one of its fields. TBSRespond lays
 * out version, entity name, response type, response list, time, an explicit [0] proof and an
 * explicit [1] task tag, in that order. Its constructor links the response type to the response
 * list, so decoding the type first tells the list which reply kind its entries hold.
 */
package com.zentafen.security.pki.gb.km.response;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.gb.km.EntName;
import com.zentafen.security.pki.gb.km.TaskTag;
import com.zentafen.security.pki.x509.GBSIGNED;
import com.zentafen.security.pki.x509.Version;

public class KMRespond extends GBSIGNED
{

	/**
	 * toBeSigned
	 * 
	 */
	public class TBSRespond extends Sequence {
		private Version mVersion;
		private EntName entName;
		private RespondType respondType;
		private RespondList respondlist;
		private RespondTime respondTime;
		private RespondProof respondProof;
		private TaskTag taskTag;
		
		public TBSRespond() {
			mVersion = new Version("version");
			addComponent(mVersion);
			entName = new EntName("entName");
			addComponent(entName);
			respondType = new RespondType("respondType");
			addComponent(respondType);
			respondlist = new RespondList("respondlist");
			addComponent(respondlist);
			respondTime = new RespondTime("respondTime");
			addComponent(respondTime);					
			respondProof = new RespondProof("respondProof");			
			respondProof.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true); 
			addComponent(respondProof);
			taskTag = new TaskTag("taskNO");			
			taskTag.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, true); 
			addComponent(taskTag);
			
			// Decoding depends on this: RespondType.determineContentType passes the decoded kind
			// to the list, and because respondType is added before respondlist, the list has the
			// kind before its entries are read.
			respondType.setListener(respondlist);
		}

		public TBSRespond(String identifier) {
			this();
			setIdentifier(identifier);
		}
		
	}
			
	
	public KMRespond() {
		// The getters below cast getToBeSigned() to TBSRespond, so they depend on this object
		// staying in place.
		setToBeSigned(new TBSRespond("tbs"));
	}

	public KMRespond(String identifier) {
		this();
		setIdentifier(identifier);
	}
	
	public Version getVersion()
	{
		return ((TBSRespond)getToBeSigned()).mVersion;
	}
	
	public EntName getCaName()
	{
		return ((TBSRespond)getToBeSigned()).entName;
	}
		
	public TaskTag getTaskTag() {
		return ((TBSRespond)getToBeSigned()).taskTag;
	}

	public RespondType getRespondType()
	{
		return ((TBSRespond)getToBeSigned()).respondType;
	}
	
	public RespondList getRespondList() {
		return ((TBSRespond)getToBeSigned()).respondlist;
	}
	
	public RespondList getRequestList() {
		return ((TBSRespond)getToBeSigned()).respondlist;
	}
	/**
	 * 消息回复时间
	 */
	public RespondTime getRespondTime() {
		return ((TBSRespond)getToBeSigned()).respondTime;
	}

	public RespondProof getRequestProof() {
		return ((TBSRespond)getToBeSigned()).respondProof;
	}
	
}
