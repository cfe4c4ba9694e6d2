/*
 * Builds a signed CA request whose to-be-signed part is the inner KSRequest sequence, holding
 * version, caName, a request list, a request time and a task number in that order. The constructor
 * installs a KSRequest at slot 0 of the signed structure, and each getter casts that slot back to
 * reach one of its fields.
 */
package com.zentafen.security.pki.gb.kmV2.request;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.gb.km.EntName;
import com.zentafen.security.pki.gb.km.TaskTag;
import com.zentafen.security.pki.gb.km.request.RequestTime;
import com.zentafen.security.pki.gb.kmV2.OccaSIGNED;
import com.zentafen.security.pki.x509.Version;

public class CARequestV2 extends OccaSIGNED {
	/**
	 * Inner rather than static, so each instance is tied to the enclosing CARequestV2 that creates
	 * it in its constructor.
	 */
	public class KSRequest extends Sequence {
		private Version mVersion = null;

		private EntName caName = null;

		private RequestListV2 requestList = null;
		private RequestTime requestTime = null;
		private AsnInteger taskNo = null;

		public KSRequest() {
			mVersion = new Version("version");
			addComponent(mVersion);
			caName = new EntName("caName");
			addComponent(caName);
			requestList = new RequestListV2("requestList");
			addComponent(requestList);
			requestTime = new RequestTime("requestTime");
			addComponent(requestTime);
			taskNo = new TaskTag("taskNO");
			addComponent(taskNo);
		}

		public KSRequest(String identifier) {
			this();
			setIdentifier(identifier);
		}
	}

	public CARequestV2() {
		setToBeSigned(new KSRequest("tbs"));
	}

	public CARequestV2(String identifier) {
		this();
		setIdentifier(identifier);
	}

	/* fields that are convenience pass-thrus for child components */
	public Version getVersion() {
		// The cast holds while slot 0 is the KSRequest set by the constructor; any other object
		// there makes these getters throw ClassCastException.
		return ((KSRequest) getToBeSigned()).mVersion;
	}

	public EntName getCaName() {
		return ((KSRequest) getToBeSigned()).caName;
	}

	public RequestListV2 getRequestList() {
		return ((KSRequest) getToBeSigned()).requestList;
	}

	public RequestTime getRequestTime() {
		return ((KSRequest) getToBeSigned()).requestTime;
	}

	public AsnInteger getTaskNo() {
		return ((KSRequest) getToBeSigned()).taskNo;
	}
}
