/*
 * Models a CHOICE between UTCTime and GeneralizedTime; both are untagged and are told apart by
 * their universal types.
 */
package com.zentafen.security.pki.crmf;

public class Time extends com.zentafen.security.asn1.Choice  {
	private com.zentafen.security.asn1.UTCTime m_utcTime;
	private com.zentafen.security.asn1.GeneralizedTime m_generalTime;
	
    // constructers
    public Time() {
		//utcTime UTCTime,
		m_utcTime = new com.zentafen.security.asn1.UTCTime("utcTime");
		addComponent(m_utcTime);
		//generalTime GeneralizedTime
		m_generalTime = new com.zentafen.security.asn1.GeneralizedTime("generalTime");
		addComponent(m_generalTime);
    }

    public Time(String identifier)  {
		this();
		setIdentifier(identifier);
	}
	
   //getters
   public com.zentafen.security.asn1.UTCTime getUtcTime() {
   		// Both getters return their component object whichever alternative was chosen, so a
   		// returned object may not be the one that holds the value.
   		return m_utcTime;
   }
   
   public com.zentafen.security.asn1.GeneralizedTime getGeneralTime() {
   		return m_generalTime;
   }
    
}
