package com.teamcenter.soa.client.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the client framework's service data: the plain objects that a reply carries and
 * the messages of its partial errors.
 */
public class ServiceData
{
    private final List<ModelObject> plainObjects = new ArrayList<>();
    private final List<String> partialErrors = new ArrayList<>();

    public List<ModelObject> getPlainObjects()
    {
        return plainObjects;
    }

    public void addPlainObject( ModelObject object )
    {
        plainObjects.add( object );
    }

    public List<String> getPartialErrors()
    {
        return partialErrors;
    }

    public void addPartialError( String message )
    {
        partialErrors.add( message );
    }
}
