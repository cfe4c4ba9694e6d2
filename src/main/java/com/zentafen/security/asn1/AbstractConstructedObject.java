/*
 * Keeps an ordered, lazily created list of children for constructed ASN.1 objects, where each
 * entry is either an AsnObject or raw encoded bytes. getComponent decodes a byte-array entry into
 * a fresh Any on every read. Callers therefore always receive an AsnObject, but never the same
 * instance twice for such entries.
 */
package com.zentafen.security.asn1;

public abstract class AbstractConstructedObject extends AbstractAsnObject {

    protected java.util.Vector mComponents;

    public void addComponent(AsnObject component) {
        if (mComponents == null) {
            mComponents = new java.util.Vector();
        } // if
        mComponents.addElement(component);
    } // addComponent

    /**
     * The array itself is stored in the same list as the AsnObject components; getComponent hands
     * it out decoded into an Any.
     */
    public void addComponent(byte[] componentBytes) {
        if (mComponents == null) {
            mComponents = new java.util.Vector();
        }
        // Stored unparsed; decoding waits until getComponent, so invalid bytes are only reported
        // there.
        mComponents.addElement(componentBytes);
    }

    public AsnObject getComponent(int index) {
        Object component = mComponents.elementAt(index);
        if (component instanceof byte[]) {
            Any any = new Any();
            try {
                any.decode((byte[])component);
            } catch (DecodeException e) {
                // A decode failure becomes an unchecked exception naming the identifier and index,
                // since getComponent declares no checked exceptions.
                throw new IllegalStateException(getIdentifier() + ": component " + index + " is not valid ASN.1", e);
            }
            return any;
        }
        return (AsnObject)component;
    } // getComponent

    public void setComponent(AsnObject component, int index) {
        mComponents.setElementAt(component, index);
    } // setComponent

    public int getComponentCount() {        
        // Returns zero when the list was never created or has been cleared.
        return hasComponents() ? mComponents.size() : 0;
    } // getComponentCount

    public void clearComponents() {
        // Dropping the list makes hasComponents false again, which the string subclasses' evaluate
        // reads as primitive form.
        mComponents = null;
    } // clearComponents

    public boolean hasComponents() {
        if (mComponents != null) return true;
        else return false;
    } // hasComponents

    public int indexOf(AsnObject component) {
        for (int i = 0; i < getComponentCount(); i++) {
            // Compares by identity, so entries added as byte arrays never match: each getComponent
            // call returns a new Any.
            if (component == getComponent(i)) {
                return i;
            } // if
        } // for
        return -1;
    } // indexOf

} // AbstractConstructedObject
