package com.teamcenter.soa.client.model.strong;

import com.teamcenter.soa.client.model.ModelObject;

/**
 * Stand-in for the client framework's strong model class of a business object of the workspace; it adds nothing to
 * ModelObject.
 */
public class WorkspaceObject extends ModelObject
{
    public WorkspaceObject( String uid, String typeName )
    {
        super( uid, typeName );
    }
}
