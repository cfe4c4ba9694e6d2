package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.Sequence;

public class UserNotice extends Sequence {
    private NoticeReference noticeRef;
    private DisplayText explicitText = new DisplayText("explicitText");

	/**
	 * explicitText is added before noticeRef, so it comes first in the encoding.
	 */
	public UserNotice() {
        addComponent(explicitText);
        noticeRef = new NoticeReference("noticeRef");
        addComponent(noticeRef); 
	}

	public UserNotice(String id) {
		this();
		setIdentifier(id);
	}
	public NoticeReference getNoticeRef(){
	    return noticeRef;
	}
    public DisplayText getExplicitText() {
        return explicitText;
    }

    
}
