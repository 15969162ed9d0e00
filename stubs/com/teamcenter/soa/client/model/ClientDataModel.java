package com.teamcenter.soa.client.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the client framework's data model: the model objects that replies brought to the
 * client, by uid.
 */
public class ClientDataModel
{
    private final Map<String, ModelObject> objects = new LinkedHashMap<>();

    public void addObject( ModelObject object )
    {
        objects.put( object.getUid(), object );
    }

    /**
     * @return the object of that uid, or null when the model does not hold it
     */
    public ModelObject getObject( String uid )
    {
        return objects.get( uid );
    }

    public void removeAllObjects()
    {
        objects.clear();
    }
}
