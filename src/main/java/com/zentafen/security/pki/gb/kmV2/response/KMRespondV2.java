/*
 * Builds a signed KM response whose to-be-signed part is the inner TBSRespond sequence: version,
 * entName, a respond list, a respond time and a task number, in that order. The constructor
 * installs a TBSRespond at slot 0 of the signed structure, and each getter casts that slot back to
 * reach one field.
 */
package com.zentafen.security.pki.gb.kmV2.response;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.gb.km.EntName;
import com.zentafen.security.pki.gb.km.TaskTag;
import com.zentafen.security.pki.gb.km.response.RespondTime;
import com.zentafen.security.pki.gb.kmV2.OccaSIGNED;
import com.zentafen.security.pki.x509.Version;

public class KMRespondV2 extends OccaSIGNED {
	public class TBSRespond extends Sequence {
		private Version mVersion = null;

		private EntName entName = null;

		private RespondListV2 respondlist = null;
		private RespondTime respondTime = null;
		private AsnInteger taskNo = null;

		public TBSRespond() {
			mVersion = new Version("version");
			addComponent(mVersion);

			entName = new EntName("entName");
			addComponent(entName);

			respondlist = new RespondListV2("respondlist");
			addComponent(respondlist);

			respondTime = new RespondTime("respondTime");
			addComponent(respondTime);

			// Stored in an AsnInteger field, so TaskTag must be an AsnInteger subtype.
			taskNo = new TaskTag("taskNO");
			addComponent(taskNo);
		}

		public TBSRespond(String identifier) {
			this();
			this.setIdentifier(identifier);
		}
	}

	public KMRespondV2() {
		setToBeSigned(new TBSRespond("tbs"));
	}

	public KMRespondV2(String identifier) {
		this();
		setIdentifier(identifier);
	}

	/* fields that are convenience pass-thrus for child components */
	public Version getVersion() {
		// Each cast relies on slot 0 still holding the TBSRespond installed by the constructor;
		// anything else there throws ClassCastException.
		return ((TBSRespond) getToBeSigned()).mVersion;
	}

	/**
	 * Returns the entName component; the response sequence has no caName field.
	 */
	public EntName getCaName() {
		return ((TBSRespond) getToBeSigned()).entName;
	}

	public AsnInteger getTaskNo() {
		return ((TBSRespond) getToBeSigned()).taskNo;
	}

	public RespondListV2 getRespondList() {
		return ((TBSRespond) getToBeSigned()).respondlist;
	}

	public RespondTime getRespondTime() {
		return ((TBSRespond) getToBeSigned()).respondTime;
	}
}
