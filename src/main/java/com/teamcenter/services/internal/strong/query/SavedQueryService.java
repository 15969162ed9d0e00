package com.teamcenter.services.internal.strong.query;

import com.teamcenter.services.internal.strong.query._2012_02.SavedQuery;
import com.teamcenter.soa.client.Connection;

/**
 * This class is the service class to create a connection to the
 * <b>SavedQuery</b>. Clients are not expected extend this class. An instance of this class
 * will be created by calling the <b>getService</b> method
 * with the connection object. A reference to the <b>SavedQuery</b> can be
 * obtained by calling methods in the <b>SavedQuery</b> interface
 * on that stub.
 */

public abstract class SavedQueryService implements SavedQuery,
        com.teamcenter.services.internal.strong.query._2013_05.SavedQuery,
        com.teamcenter.services.internal.strong.query._2014_10.SavedQuery
{
    /**
     * Method to create a new instance of the <b>SavedQueryService</b> for the connection's binding.
     * 
     * @param conn the <b>Connection</b> to use to communicate with the
     * <b>SavedQueryService</b>.
     * @return the instance of the <b>SavedQueryService</b> the client will use to connect to the <b>SavedQueryService</b>.
     */
    public static SavedQueryService getService( Connection conn )
    {
        // The same REST-only check as the finder service factory.
        String binding = conn.getBinding();
        // The compare ignores case; a null binding would throw NullPointerException here.
        if( binding.equalsIgnoreCase( "REST" ) )
        {
            // A new stub, and so a new StrongObjectFactory.init call, comes with every lookup;
            // callers may keep and reuse the instance.
            return new SavedQueryRestBindingStub( conn );
        }
        else
        {
            // Non-REST bindings are refused here, so no stub is ever built for them.
            throw new IllegalArgumentException( "The " + conn.getBinding() + " binding is not supported." );
        }
    }
}
