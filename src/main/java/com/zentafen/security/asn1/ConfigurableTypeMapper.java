/*
 * Keeps a Hashtable from object identifiers to classes, so lookups depend on ObjectIdentifier's
 * equals and hashCode over its arc values.
 */
package com.zentafen.security.asn1;

import java.util.Hashtable;

public class ConfigurableTypeMapper implements TypeMapper
{
    public ConfigurableTypeMapper()
    {
        mMapping = new Hashtable();
    }


    public void addMapping( ObjectIdentifier oid, Class c )
    {
        mMapping.put( oid, c );
    }


    /**
     * Returns null when no class was registered for the identifier.
     */
    public Class getActualClass( ObjectIdentifier oid )
    {
        return (Class)mMapping.get( oid );
    }


    private Hashtable /* ObjectIdentifier -> Class */ mMapping;
}
