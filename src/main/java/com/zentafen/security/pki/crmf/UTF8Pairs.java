/*
 * A UTF8String whose text is read as '%'-separated name?value tokens, each looked up by name as a
 * GeneralName. getNameValue parses the current value through load on first use, and again whenever
 * getValue returns a different String object. It then answers from the cached table. The cache
 * test compares references, so an equal string held in a new object still triggers a reparse.
 */
package com.zentafen.security.pki.crmf;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class UTF8Pairs extends com.zentafen.security.asn1.UTF8String  {
    final static public String NAME_VERSION = "version";
    final static public String NAME_CORP_COMPANY = "corp_company";
    final static public String NAME_ORG_UNIT = "org_unit";
    final static public String NAME_JOBTITLE = "jobTitle";
    final static public String NAME_ISSUERNAME = "issuerName";
    final static public String NAME_SUBJECTNAME = "subjectName";
    final static public String NAME_VALIDITY = "validity";
    final static public String NAME_EXTENSION = "extension";
    
    private Hashtable m_nameTable;
    private String m_value;
    
	
    // constructers
    public UTF8Pairs() {
    }	

    public UTF8Pairs(String identifier)  {
		this();
		setIdentifier(identifier);
	}
    
    public com.zentafen.security.pki.x509.GeneralName getNameValue(final String name) {
    	final String value = (String)getValue();
    	// if the value is changed reload and reset the m_nameTable
    	if (m_value == null || m_value != value) {
    		// If getValue returns null, load passes it to StringTokenizer, which throws
    		// NullPointerException.
    		load(value);
    		m_value = value;
    	}
    	// Returns null for a name that does not appear in the value.
    	return (com.zentafen.security.pki.x509.GeneralName)m_nameTable.get(name);  
    }
    
    /**
     * Parse the encoded string
     */
    private  void load(final String value) {
    	StringTokenizer st = new StringTokenizer(value, "%", false);
    	m_nameTable = new Hashtable();
    	while (st.hasMoreTokens()) {
    		String token = st.nextToken();
    		// get name
    		int pos = token.indexOf("?");
    		// A token without '?' gives pos -1, and substring then throws
    		// StringIndexOutOfBoundsException.
    		String name = token.substring(0, pos);
    		// get value 
    		String v = token.substring(pos);
    		com.zentafen.security.pki.x509.GeneralName generalName = new com.zentafen.security.pki.x509.GeneralName(name);
    		
    		// set the value of the generalName
    		if (v.charAt(1) ==  'X') {
    			// X500 description
    			generalName.setActual(generalName.getDirectoryName());
    			generalName.getDirectoryName().addRDNs(v.substring(2));
    		}
    		else if (v.charAt(0) ==  'O') {
    		}
    		else if (v.charAt(0) ==  'E') {
    		}
    		else if (v.charAt(0) ==  'I') {
    		}
    		else if (v.charAt(0) ==  'U') {
    		}
    		else if (v.charAt(0) ==  'U') {
    		}
    		m_nameTable.put(token.substring(0, pos), generalName);
    	}    	
    }
    
}
