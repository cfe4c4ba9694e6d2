/*
 * Represents a key delay request as an ASN.1 SEQUENCE of a sequence number, key id, notAfter time
 * and optional reason. The constructor creates each component object and registers it with the
 * Sequence parent. The accessors then read and write those same component objects.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.UTCTime;
import com.zentafen.security.asn1.UTF8String;

import java.util.Date;

public class KLKeyDelayReq extends Sequence {
	
	private AsnInteger           m_sequenceNo = new AsnInteger("sequenceNo");
	private OctetString       	 m_keyId;
	private UTCTime				 m_notAfter;
	private UTF8String			 m_reason;
	
/*
 *	KLKeyDelayReq ::= SEQUENCE {
 *		sequenceNo 	INTEGER,
 *		keyId 		OctetString,
 *		notAfter 	UTCTime,
 * 		reason 		UTF8String OPTIONAL
 *	}
 * 		
 */

	public KLKeyDelayReq() {
		// The addComponent calls follow the field order of the definition above.
		addComponent( m_sequenceNo );

		m_keyId = new OctetString("keyId");
		addComponent( m_keyId );
		
		m_notAfter = new UTCTime("notAfter");
		addComponent( m_notAfter );
		
		m_reason = new UTF8String("reason");
		addComponent( m_reason );
		// Only reason is marked optional, matching OPTIONAL in the definition.
		m_reason.setOptional(true);
	}
	
	public KLKeyDelayReq( String identifier ) {
		// All four components are built first, then the identifier is set on the sequence itself.
		this();
		setIdentifier( identifier );
	}

	public static ObjectIdentifier getObjectIdentifier() {
        // A new ObjectIdentifier is built on each call, so callers never share an instance.
        ObjectIdentifier object = new ObjectIdentifier();
        object.setValue( "2.16.156.1.11000.5.7");
        return object;
	}
	
	public AsnInteger getSequenceNo() {
		return m_sequenceNo;
	}
	
	public void setSequenceNo( int seqNo ) {
		// The int goes through AsnInteger.makeValue before storing, while getSequenceNo returns
		// the component itself rather than an int.
		m_sequenceNo.setValue(AsnInteger.makeValue(seqNo));
	}
	
	public byte[] getKeyId() {
		// The cast assumes the component holds the byte array given to setKeyId.
		return (byte[])m_keyId.getValue();
	}
	
	public void setKeyId( byte[] keyId ) {
		m_keyId.setValue( keyId );
	}
	
	public UTF8String getReason() {
		return m_reason;
	}
	
	public void setReason( String reason ) {
		m_reason.setValue( reason );
	}
	
	public Date getNotAfter() {
		return (Date)m_notAfter.getValue();
	}
	
	public void setNotAfter( Date notAfter ) {
		m_notAfter.setValue( notAfter );
	}
}
