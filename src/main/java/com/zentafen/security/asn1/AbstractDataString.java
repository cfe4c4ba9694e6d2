/*
 * Holds the value of an ASN.1 byte-string type as a byte array, built lazily by evaluate from the
 * decoded tag. Constructed encodings are joined from their components' byte values in order, while
 * primitive ones are left to the subclass's decodePrimitive.
 */
package com.zentafen.security.asn1;

public abstract class AbstractDataString extends AbstractStringObject {

    private byte[] mValue;
    private byte[] mDefaultValue;

    public java.lang.Object getValue() {
        evaluate();
        return mValue;
    } // getValue

    protected abstract byte[] decodePrimitive();

    public java.lang.Class getCopyableClass() {
        // Copying and equals accept any byte-string subclass.
        return AbstractDataString.class;
    } // getCopyableClass

    public void setValue(java.lang.Object value) {
        mValue = (byte[])value;
    } // setValue

    public java.lang.Object getDefaultValue() {
        return mDefaultValue;
    } // getDefaultValue

    public void setDefaultValue(java.lang.Object value) {
        mDefaultValue = (byte[])value;
    } // setDefaultValue

    public boolean isDefaultValue() {
        evaluate();
        if (mValue == null) return true;
        else return java.util.Arrays.equals(mValue, mDefaultValue);
    } // isDefaultValue

    protected void evaluate() {
        if (mDecodeTag != null && mValue == null) {
            if (hasComponents()) {
                try {
                    java.io.ByteArrayOutputStream os =
                        new java.io.ByteArrayOutputStream();
                    for (int i = 0; i < getComponentCount(); i++) {
                        AsnObject component = getComponent(i);
                        byte[] element = (byte[])component.getValue();
                        // Each component value is cast to a byte array and appended in order;
                        // parts of 2 and 3 bytes give a 5-byte value.
                        os.write(element);
                    } // for
                    mValue = os.toByteArray();
                } catch (java.io.IOException e) {
                    mValue = null;
                }
            } else {
                mValue = decodePrimitive();
            } // else
        } // if
    } // evaluate

} // AbstractDataString
