package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;

/**
 * Stand-in for the client framework's strong model class of a saved query; it adds nothing to
 * ModelObject.
 */
public class ImanQuery extends ModelObject
{
    public ImanQuery( String uid, String typeName )
    {
        super( uid, typeName );
    }
}
