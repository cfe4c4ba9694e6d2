package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.Sequence;

public class UserNotice extends Sequence {
    private NoticeReference noticeRef;
    private DisplayText explicitText = new DisplayText("explicitText");

	/**
	 * noticeRef is added before explicitText, so it comes first in the encoding; both are optional.
	 */
	public UserNotice() {
        noticeRef = new NoticeReference("noticeRef");
        noticeRef.setOptional(true);
        addComponent(noticeRef); 
        explicitText.setOptional(true);
        addComponent(explicitText);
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
