package com.zentafen.security.asn1;

/**
 * <p>Title: com.zentafen.security.asn1.SetOf</p>
 */
public class SetOf extends Set {

    // Pointer to the class of components in this structure.
    private Class mComponentClass;

    // Minimum number of components that need to be in this structured object.
    private Integer mMinimumSize;

    // Maximum number of components in this structured object.
    private Integer mMaximumSize;

    static Class setOfClass;

    /**
     * The type is tag 17 from Set, and the contents are still sorted by encoding.
     */
    public SetOf() {
        super();
    }

    /**
     * @param identifier
     */
    public SetOf(String identifier) {
        this();
        setIdentifier(identifier);
    }

    protected Class getCopyableClass() {
        // This cache is separate from Set's, so copies keep the SetOf class.
        return setOfClass == null? (setOfClass = loadClass("com.zentafen.security.asn1.SetOf")) : setOfClass;
    }

    /**
     * @param componentClass
     */
    public void setComponentClass(Class componentClass) {
        // This class is used by addComponent, copy and decoding below; it stays null until set
        // here.
        mComponentClass = componentClass;
    }

    /**
     * @param min
     */
    public void setMinimumSize(int min) {
        // The bounds are kept as Integer so they stay null, meaning unset, until these setters
        // run.
        mMinimumSize = new Integer(min);
    }
    
    /**
     * @param max
     */
    public void setMaximumSize(int max) {
        mMaximumSize = new Integer(max);
    }
    
    /**
     * @param component
     */
    public void addComponent(AsnObject component) {
        addComponent(component, mComponentClass);
    }

    /**
     * @param rhs
     */
    public void copy(AsnObject rhs) {
        copy(rhs, mComponentClass);
    }

    /**
     * @param stream
     * @param length
     * @throws DecodeException
     */
    protected void decodeContentsConstructed(DecodeStream stream, int length)
        throws DecodeException {
        // Each decoded element is built from the configured component class.
        decodeContentsConstructed(stream, length, mComponentClass);
    }

    /**
     * @param className
     * @return the loaded class
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        } 
    }

}
