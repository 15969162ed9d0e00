package com.teamcenter.soa.client.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the client framework's model object: a business object of the server with its
 * uid, its type name (such as Item) and its string properties.
 */
public class ModelObject
{
    private final String uid;
    private final String typeName;
    private final Map<String, String> properties = new LinkedHashMap<>();

    public ModelObject( String uid, String typeName )
    {
        this.uid = uid;
        this.typeName = typeName;
    }

    public String getUid()
    {
        return uid;
    }

    public String getTypeName()
    {
        return typeName;
    }

    /**
     * @return the property's value, or an empty string when the object does not have it
     */
    public String getProperty( String name )
    {
        return properties.getOrDefault( name, "" );
    }

    public void setProperty( String name, String value )
    {
        properties.put( name, value );
    }

    @Override
    public String toString()
    {
        return typeName + " " + uid + " " + properties;
    }
}
