/*
 * Models a self-check reply as an ASN.1 sequence holding a sequence number, a status info and a
 * list of check entries. addEntry appends name and result pairs to that list, and getEntryCount,
 * getEntryName and getEntryResult read them back by index.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.cmp.PKIStatusInfo;

/**
 * 自检应答报文格式
 *  OID = 2.16.156.1.11000.5.14
 * <pre>
 * KLSelfCheckRep ::= SEQUENCE {
 *     sequenceNo        INTEGER,
 *     status            PKIStatusInfo,
 *     checkEntries      SEQUENCE of KLCheckEntry,
 * }
 * </pre>
 */
public class KLSelfCheckRep extends Sequence
{
	private AsnInteger m_sequenceNo;
	private PKIStatusInfo m_status;
	private KLCheckEntries m_checkEntries;

	/**
	 * 构造函数
	 */
	public KLSelfCheckRep(){
		//构造成员变量
		m_sequenceNo = new AsnInteger("sequenceNo");
		// Components are added in the ASN.1 definition's order: sequenceNo, status, then
		// checkEntries.
		addComponent(m_sequenceNo);
		m_status = new PKIStatusInfo("status");
		addComponent(m_status);
		m_checkEntries = new KLCheckEntries();
		addComponent(m_checkEntries);
		setIdentifier(KLSelfCheckRep.class.getName());
	}
	
	/**
	 * 获取OID标识
	 *
	 * @return
	 */
	public static ObjectIdentifier getObjectIdentifier() {
		ObjectIdentifier object = new ObjectIdentifier();
		object.setValue("2.16.156.1.11000.5.14");
		return object;
	}
	
	public void addEntry(String entryName, String entryResult){
		// Each call appends a new entry; names are not checked for duplicates.
		m_checkEntries.addComponent(new KLCheckEntry("checkEntry", entryName, entryResult));
	}
	
   	/**
	 * 获取m_sequenceNo AsnInteger
	 *
	 * @return The AsnInteger type field value.
	 */
    public AsnInteger getSequenceNo() {
		return m_sequenceNo;

	}

   	/**
	 * 获取PKIStatusInfo
	 *
	 * @return The PKIStatusInfo type field value.
	 */
    public PKIStatusInfo getStatus() {
		return m_status;

	}
	
	public int getEntryCount(){
		// Valid indices for getEntryName and getEntryResult run from zero to this count minus one.
		return m_checkEntries.getComponentCount();
	}
	
	public String getEntryName(int idx){
		// The cast expects every list component to be a KLCheckEntry, as addEntry creates.
		return ((KLCheckEntry)m_checkEntries.getComponent(idx)).getEntryName();
	}
	
	public String getEntryResult(int idx){
		return ((KLCheckEntry)m_checkEntries.getComponent(idx)).getEntryResult();
	}
	
}
