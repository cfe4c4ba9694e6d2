/*
 * Holds a distinguished name as an ordered list of relative distinguished names, builds it from
 * name=value pairs or a comma-separated string, and reads it back. addRDNs splits a string and
 * calls addRDN for each pair. addRDN picks the ASN.1 string type for each value from the caller's
 * choice, the attribute name or the characters of the value. Lookups join every match with commas,
 * and both string forms print the list from last to first. The country flag is read at each addRDN
 * call, so set it before adding entries.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.pki.x520.Identifiers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * RDNSequence ::= SEQUENCE OF RDN
 */

public class RDNSequence extends SequenceOf implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * When true, a country (C) entry is always encoded as PrintableString, overriding any type the
	 * caller passes; defaults to true.
	 */
	private boolean enableC2PrintableString = true;
	

    public void setEnableC2PrintableString(boolean enableC2PrintableString) {
		this.enableC2PrintableString = enableC2PrintableString;
	}

	public RDNSequence() {
        setComponentClass(RelativeDistinguishedName.class);
    }

    public RDNSequence(String identifier) {
        this();
        setIdentifier(identifier);
    }

    public RelativeDistinguishedName getRelativeDistinguishedName(int index) {
        return (RelativeDistinguishedName) getComponent(index);
    }

    /**
     * Joins matches from all RDNs with a comma in stored order, so two OU entries "a" then "b"
     * give "a,b"; returns null if none match. Within one RDN only the last match is kept.
     */
    public String getAttributeValue(ObjectIdentifier attributeType) {
        String result = null;
        for (int i = 0; i < getComponentCount(); i++) {
            String attributeValue = getRelativeDistinguishedName(i).getAttributeValue(attributeType);
            if (attributeValue != null) {
                if (result != null) {
                    result += ",";
                    result += attributeValue;
                } else
                    result = attributeValue;

            }
        }
        return result;
    }

    /**
     * Walks from the last RDN to the first and puts ", " before every RDN except the first one
     * printed; with stored C, O, CN the result reads "CN=..., O=..., C=...".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        for (int i = getComponentCount() - 1; i >= 0; i--) {
            if (i < getComponentCount() - 1)
                sb.append(", ");
            sb.append(getComponent(i).toString());
        }

        return sb.toString();
    }

    /**
     * Uses the same reversed order and separator as toString, but writes each RDN with its own
     * toJavaRDNString, which prints email attributes as EMAIL.
     */
    public String toJavaRDNString() {
        StringBuffer sb = new StringBuffer();

        for (int i = getComponentCount() - 1; i >= 0; i--) {
            if (i < getComponentCount() - 1)
                sb.append(", ");
            RelativeDistinguishedName rdn = (RelativeDistinguishedName) getComponent(i);
            sb.append(rdn.toJavaRDNString());
        }

        return sb.toString();
    }

    /**
     * Resolves the name once, then checks only the first attribute of each RDN and joins matching
     * values with commas in stored order; returns null when nothing matches. Each value is cast to
     * String.
     */
    public String getRDNValue(String name) {
        String result = null;
        ObjectIdentifier oid = Identifiers.getIdentifier(name);
        for (int i = 0; i < getComponentCount(); i++) {
            RelativeDistinguishedName rdn = (RelativeDistinguishedName) getComponent(i);
            AttributeTypeAndValue typeAndValue = (AttributeTypeAndValue) rdn.getComponent(0);
            if (typeAndValue.getAttributeType().equals(oid)) {
                if (result != null) {
                    result += ",";
                    result += (String) typeAndValue.getAttributeValue().getActual().getValue();
                } else
                    result = (String) typeAndValue.getAttributeValue().getActual().getValue();
            }
        }
        return result;
    }

    /**
     * Passes no string type, so the type is chosen from the name or from the value's characters.
     */
    public void addRDN(String name, String value) {
        addRDN(name, value, null);
    }

    /**
     * Internal codes returned by getStringType and read only by the switch in addRDN.
     */
    private static final int ID_PRINTABLESTRING = 0;
    private static final int ID_IA5STRING = 1;
    private static final int ID_BMPSTRING = 2;

    /**
     * Any character outside Basic Latin returns BMP at once. Otherwise a character outside the
     * PrintableString set, such as '@', '&' or '_', makes the result IA5, and anything else stays
     * Printable. For example, "abc" gives Printable, "a@b" gives IA5 and "é@b" gives BMP. A null
     * string counts as Printable.
     */
    private static int getStringType(String s) {
        if (s == null) return ID_PRINTABLESTRING;
        int ret = ID_PRINTABLESTRING;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (Character.UnicodeBlock.BASIC_LATIN != Character.UnicodeBlock.of(ch)) return ID_BMPSTRING;
            if (!Character.isLetterOrDigit(ch) && " '()+,-./:=?".indexOf(ch) < 0) ret = ID_IA5STRING;//不属于PrintableString的字符(如邮箱地址中的@)
        }

        return ret;
    }

    /**
     * The attribute name decides first: E always becomes IA5String and, with the flag on, C
     * becomes PrintableString, whatever strType says. Otherwise one of the five type names selects
     * that type, matched case-sensitively, and null or any other string falls back to detecting
     * the type from the value.
     */
    public void addRDN(String name, String value, String strType){
        //ia5string
        if(name.equalsIgnoreCase("E")){
            strType = "IA5String";
        }

        if(enableC2PrintableString){
            if(name.equalsIgnoreCase("C"))
                strType = "PrintableString";
        }

        RelativeDistinguishedName rdn = new RelativeDistinguishedName(name + "RDN");
        AttributeTypeAndValue typeAndValue = new AttributeTypeAndValue(name + "TypeAndValue");
        //ASN1 start
        typeAndValue.getAttributeType().copy(Identifiers.getIdentifier(name));
        // In each branch setActual selects which alternative of the attribute value gets encoded,
        // and setValue stores the text in that same alternative.
        if("UTF8String".equals(strType)){
            typeAndValue.getAttributeValue().setActual(typeAndValue.getAttributeValue().getUTF8String());
            typeAndValue.getAttributeValue().getUTF8String().setValue(value);
        }else if("IA5String".equals(strType)){
            typeAndValue.getAttributeValue().setActual(typeAndValue.getAttributeValue().getIA5String());
            typeAndValue.getAttributeValue().getIA5String().setValue(value);
        }else if("T61String".equals(strType)){
            typeAndValue.getAttributeValue().setActual(typeAndValue.getAttributeValue().getT61String());
            typeAndValue.getAttributeValue().getT61String().setValue(value);
        }else if("BMPString".equals(strType)){
            typeAndValue.getAttributeValue().setActual(typeAndValue.getAttributeValue().getBMPString());
            typeAndValue.getAttributeValue().getBMPString().setValue(value);
        }else if("PrintableString".equals(strType)){
            typeAndValue.getAttributeValue().setActual(typeAndValue.getAttributeValue().getPrintableString());
            typeAndValue.getAttributeValue().getPrintableString().setValue(value);
        }else{
            //判断字符串类型, 只考虑了英文字符以及拉丁字符的部分unicodeblock, 并且邮箱地址必须需要转化成IA5String
            // 不属于PrintableString的英文字符(如@、&、_)都转化成IA5String, 语义解释为: 无strtype指定
            switch (getStringType(value)){
                case ID_IA5STRING:
                    typeAndValue.getAttributeValue().setActual(typeAndValue.getAttributeValue().getIA5String());
                    typeAndValue.getAttributeValue().getIA5String().setValue(value);
                    break;
                case ID_BMPSTRING:
                    typeAndValue.getAttributeValue().setActual(typeAndValue.getAttributeValue().getBMPString());
                    typeAndValue.getAttributeValue().getBMPString().setValue(value);
                    break;
                case ID_PRINTABLESTRING:
                default:
                    typeAndValue.getAttributeValue().setActual(typeAndValue.getAttributeValue().getPrintableString());
                    typeAndValue.getAttributeValue().getPrintableString().setValue(value);
            }
        }
        //ASN1 end
        rdn.addComponent(typeAndValue, AttributeTypeAndValue.class);
        addComponent(rdn, RelativeDistinguishedName.class);
    }

    /**
     * Same as addRDNs with no string type, so addRDN chooses each value's type.
     */
    public void addRDNs(String values){
        addRDNs(values, null);
    }
    public void addRDNs(String values, String strType) {
        // Splits on commas only; StringTokenizer skips empty tokens, so ",," adds nothing.
        StringTokenizer tokenizer = new StringTokenizer(values, ",", false);

        List rdns = new ArrayList();
        while (tokenizer.hasMoreTokens()) {
            String rdn = tokenizer.nextToken();
            // A token gets its own entry only if it contains '='. For "CN=a,b,O=x" the tokens are
            // "CN=a", "b" and "O=x", giving entries "CN=a,b" and "O=x". If the first token has no
            // '=', there is no previous entry and set throws IndexOutOfBoundsException.
            if (rdn.indexOf('=') > -1) {
                rdns.add(rdn);
            } else {
                // a token without '=' continues the previous value that contained a comma
                rdns.set(rdns.size() - 1, (String) rdns.get(rdns.size() - 1) + "," + rdn);
            }

        }

        if (rdns.size() > 0) {
            String firstRDN = (String) rdns.get(0);

            // Only the first entry's name decides the order; each name ends at its first '=', so a
            // value may itself contain '='.
            int firstNameEnd = firstRDN.indexOf('=');
            String firstRDNname = firstRDN.substring(0, firstNameEnd).trim();
            // When the first name is cn, uid, userid or the numeric form listed, entries are added
            // from last to first. So "CN=a,O=b,C=c" and "C=c,O=b,CN=a" both store C, O, CN, and
            // toString prints "CN=a, O=b, C=c" for either.
            if (("cn".equalsIgnoreCase(firstRDNname))
                    || ("uid".equalsIgnoreCase(firstRDNname))
                    || ("userid".equalsIgnoreCase(firstRDNname))
                    || ("0.9.2342.19200300.100.1.1".equalsIgnoreCase(firstRDNname))
                    ) {
                // names starting with the most specific RDN are added in reverse order
                for (int i = rdns.size() - 1; i >= 0; i--) {

                    String rdn = (String) rdns.get(i);
                    int nameEnd = rdn.indexOf('=');
                    // Name and value are trimmed, so spaces after commas or around '=' are
                    // dropped.
                    addRDN(rdn.substring(0, nameEnd).trim(), rdn.substring(nameEnd + 1).trim(), strType);
                }
            } else {
                for (int i = 0; i < rdns.size(); i++) {

                    String rdn = (String) rdns.get(i);
                    int nameEnd = rdn.indexOf('=');
                    addRDN(rdn.substring(0, nameEnd).trim(), rdn.substring(nameEnd + 1).trim(), strType);
                }
            }
        }
    }

}
