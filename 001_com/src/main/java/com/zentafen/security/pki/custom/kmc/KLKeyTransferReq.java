/*
 * Builds a key transfer request as an ASN.1 SEQUENCE whose fields encode in the order the
 * constructor adds them: sequence number, subject name, user info, current-key flag and RSA key
 * pair. Getters return the component objects themselves, so callers fill the request by setting
 * values on them.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnBoolean;
import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.custom.UserInfoEx;
import com.zentafen.security.pki.x509.Name;

/**
 * 密钥传送请求
 */
public class KLKeyTransferReq extends Sequence {

    private AsnInteger m_sequenceNo = new AsnInteger("sequenceNo");
    private Name m_subject;
    private UserInfoEx m_userInfoEx;
    private AsnBoolean m_isCurrent;
    private KLRSAKeyPair m_rsaKeyPair;

    public static ObjectIdentifier getObjectIdentifier() {
        ObjectIdentifier object = new ObjectIdentifier();
        object.setValue("2.16.156.1.11000.5.9");
        return object;
    }

    public KLKeyTransferReq() {
        this.addComponent(this.m_sequenceNo);
        this.m_subject = new Name("subject");
        this.addComponent(this.m_subject);
        this.m_userInfoEx = new UserInfoEx("userInfoEx");
        // 128 is the ASN.1 context-specific class bits; tag numbers 0 here and 1 on isCurrent give
        // the two middle fields distinct tags.
        this.m_userInfoEx.setTag(128, 0, 2, true);
        this.addComponent(this.m_userInfoEx);
        this.m_isCurrent = new AsnBoolean("isCurrent");
        this.m_isCurrent.setTag(128, 1, 2, true);
        this.addComponent(this.m_isCurrent);
        this.m_rsaKeyPair = new KLRSAKeyPair("rsaKeyPair");
        this.addComponent(this.m_rsaKeyPair);
        this.setIdentifier(KLKeyTransferReq.class.getName());
    }

    public AsnBoolean getIsCurrent() {
        return this.m_isCurrent;
    }

    public KLRSAKeyPair getRsaKeyPair() {
        return this.m_rsaKeyPair;
    }

    public AsnInteger getSequenceNo() {
        return this.m_sequenceNo;
    }

    public Name getSubject() {
        return this.m_subject;
    }

    public UserInfoEx getUserInfoEx() {
        return this.m_userInfoEx;
    }
}
