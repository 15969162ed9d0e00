package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;

/**
 * Stand-in for the client framework's strong model class of a list of values; it adds nothing to
 * ModelObject.
 */
public class ListOfValues extends ModelObject
{
    public ListOfValues( String uid, String typeName )
    {
        super( uid, typeName );
    }
}
