/*
 * Holds an ASN.1 character string as a Java String. The value is built lazily from the decoded
 * content octets, or from the values of constructed-form components, and is turned back into bytes
 * through the subclass's character encoding when encoding. getValue, isDefaultValue and
 * makeContentsOctets all call evaluate first, so a decoded value is only built when it is first
 * needed. A value given through setValue is kept, because evaluate only acts while the value is
 * null.
 */
package com.zentafen.security.asn1;

public abstract class AbstractCharacterString extends AbstractStringObject {

    private java.lang.String mValue;
    private java.lang.String mDefaultValue;

    /**
     * Copying and equals accept any other character-string subclass, so values can move between
     * different string types.
     */
    public java.lang.Class getCopyableClass() {
        return AbstractCharacterString.class;
    }

    public java.lang.Object getValue() {
        evaluate();
        return mValue;
    }

    public void setValue(java.lang.Object value) {
        mValue = (java.lang.String)value;
    }

    public java.lang.Object getDefaultValue() {
        return mDefaultValue;
    } // getDefaultValue

    public void setDefaultValue(java.lang.Object value) {
        mDefaultValue = (java.lang.String)value;
    } // setDefaultValue

    public boolean isDefaultValue() {
        evaluate();
        // An unset value, including one left null because nothing was decoded, counts as the
        // default.
        if (mValue == null) return true;
        else return mValue.equals(mDefaultValue);
    } // isDefaultValue

    protected abstract java.lang.String getCharacterEncoding();
    protected abstract boolean validateString(java.lang.String value);


    protected void evaluate() {
        if (mDecodeTag != null && mValue == null) {
            // Constructed form: each component's value is cast to String and appended in component
            // order.
            if (hasComponents()) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < getComponentCount(); i++) {
                    AsnObject component = getComponent(i);
                    java.lang.String element = (java.lang.String)component.getValue();
                    sb.append(element);
                } // for
                mValue = sb.toString();
            } else {
                try {
                    // Primitive form decodes only this object's slice of the shared octet buffer,
                    // using the subclass's charset.
                    mValue = new java.lang.String(
                        mDecodeTag.getOctets(),
                        mDecodeTag.getContentOffset(),
                        mDecodeTag.getContentLength(),
                        getCharacterEncoding());
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new java.lang.UnsupportedOperationException(
                        "unsupported character encoding " + getCharacterEncoding());                    
                } // catch
            } // else
        } // if        
    } // evaluate

    protected byte[] makeContentsOctets() throws EncodeException {
        evaluate();
        try {
            return mValue.getBytes(getCharacterEncoding());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new EncodeException(
                "unsupported character encoding " + getCharacterEncoding(), e);
        } // catch
    } // makeContentsOctets

} // AbstractCharacterString
