package com.zentafen.security.asn1;

/**
 * <p>Title: com.zentafen.security.asn1.TypeMapper</p>
 */
public interface TypeMapper {

    /**
     * @param identifier
     * @return the class mapped to the identifier
     */
    public Class getActualClass(ObjectIdentifier identifier);

}
