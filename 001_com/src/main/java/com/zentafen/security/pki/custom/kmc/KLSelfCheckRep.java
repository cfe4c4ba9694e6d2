/*
 * Builds a self-check reply as an ASN.1 SEQUENCE of a sequence number, a PKI status and a list of
 * check entries. Each addEntry call appends a name/result pair to that list, and the count and
 * index getters read the pairs back in insertion order.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.cmp.PKIStatusInfo;

/**
 * 自检应答
 */
public class KLSelfCheckRep extends Sequence {

    private AsnInteger m_sequenceNo = new AsnInteger("sequenceNo");
    private PKIStatusInfo m_status;
    private KLCheckEntries m_checkEntries;

    public static ObjectIdentifier getObjectIdentifier() {
        ObjectIdentifier object = new ObjectIdentifier();
        object.setValue("2.16.156.1.11000.5.14");
        return object;
    }

    public KLSelfCheckRep() {
        this.addComponent(this.m_sequenceNo);
        this.m_status = new PKIStatusInfo("status");
        this.addComponent(this.m_status);
        this.m_checkEntries = new KLCheckEntries();
        this.addComponent(this.m_checkEntries);
        this.setIdentifier(KLSelfCheckRep.class.getName());
    }

    /**
     * Entries are appended and never replaced, so adding the same name twice yields two entries.
     */
    public void addEntry(String name, String result) {
        this.m_checkEntries.addComponent(new KLCheckEntry("checkEntry", name, result));
    }

    public AsnInteger getSequenceNo() {
        return this.m_sequenceNo;
    }

    public PKIStatusInfo getStatus() {
        return this.m_status;
    }

    public int getEntryCount() {
        return this.m_checkEntries.getComponentCount();
    }

    /**
     * The index runs from 0 to getEntryCount() minus 1, and the cast holds for entries added
     * through addEntry.
     */
    public String getEntryName(int index) {
        return ((KLCheckEntry) this.m_checkEntries.getComponent(index)).getEntryName();
    }

    public String getEntryResult(int index) {
        return ((KLCheckEntry) this.m_checkEntries.getComponent(index)).getEntryResult();
    }

}
