package com.zentafen.security.asn1;

import java.util.Vector;

/**
 * <p>Title: com.zentafen.security.asn1.Set</p>
 */
public class Set extends AbstractStructuredObject {

    static Class setClass;

    public Set() {
        super();
        // Universal tag 17 is the ASN.1 SET type; SetOf inherits it.
        setType(17);
    }

    /**
     * @param identifier
     */
    public Set(String identifier) {
        this();
        setIdentifier(identifier);
    }

    protected Class getCopyableClass() {
        // The class is looked up by name once and cached in a static field; if the lookup fails,
        // it surfaces as NoClassDefFoundError.
        return setClass == null? (setClass = loadClass("com.zentafen.security.asn1.Set")) : setClass;
    }

    /**
     * Every component must be at its default for the set to count as default; a set with no
     * components is always default.
     */
    public boolean isDefaultValue() {
        if (hasComponents()) {
            for (int i = 0; i < getComponentCount(); i++) {
                AsnObject component = getComponent(i);
                if (!component.isDefaultValue()) {
                    return false; 
                }
            }
 
        }
        return true;
    }
    
    /**
     * @return the concatenated component encodings in sorted order
     * @throws EncodeException
     */
    protected byte[] makeContentsOctets() throws EncodeException {
        Vector encodings = encodeComponents();
        // The encodings are sorted ascending so the output does not depend on the order in which
        // components were added.
        encodings = sortEncodings(encodings);
        return catentateComponentEncodings(encodings);
    }
    
    /**
     * Sorts the encodings in ascending order; the given vector is emptied.
     *
     * @param encodings
     * @return the sorted encodings
     */
    protected Vector sortEncodings(Vector encodings) {
        // This is a selection sort that takes the smallest remaining encoding each pass; it
        // empties the input vector.
        Vector sortedEncodings = new Vector(encodings.size());
        while (!encodings.isEmpty()) {
            int min = 0;
            for (int i = 1; i < encodings.size(); i++) {
                byte[] elementI = (byte[])encodings.elementAt(i);
                byte[] elementMin = (byte[])encodings.elementAt(min);
                if (compareEncodings(elementI, elementMin) < 0) min = i;
            }
            sortedEncodings.addElement(encodings.elementAt(min));
            encodings.removeElementAt(min);
        }
        return sortedEncodings;
    }
    
    /**
     * Compares two encodings byte by byte as unsigned values; a shorter prefix sorts first.
     *
     * @param first
     * @param second
     * @return negative, zero or positive
     */
    protected int compareEncodings(byte[] first, byte[] second) {
        int length = Math.min(first.length, second.length);
        int i;
        for (i = 0; i < length && first[i] == second[i]; i++);
        // If one encoding is a prefix of the other, the shorter sorts first, e.g. {1,2} before
        // {1,2,0}.
        if (i == length) return first.length - second.length;
        else {
            int x = (int)first[i];
            int y = (int)second[i];
            // Bytes are compared unsigned: 0x80 is -128 as a Java byte and becomes 128, so it
            // sorts after 0x7F.
            if (x < 0) x += 256;
            if (y < 0) y += 256;
            return x - y;
        }
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        } 
    }

}
