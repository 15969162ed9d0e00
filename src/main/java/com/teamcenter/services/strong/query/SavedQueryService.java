package com.teamcenter.services.strong.query;

import com.teamcenter.services.strong.query._2006_03.SavedQuery;
import com.teamcenter.soa.client.Connection;

/**
 * The service class of the strong <b>SavedQuery</b> operations of every release. An instance is
 * created by calling the <b>getService</b> method with the connection object; clients are not
 * expected to extend this class.
 */
public abstract class SavedQueryService implements SavedQuery,
        com.teamcenter.services.strong.query._2007_01.SavedQuery,
        com.teamcenter.services.strong.query._2007_06.SavedQuery,
        com.teamcenter.services.strong.query._2007_09.SavedQuery,
        com.teamcenter.services.strong.query._2008_06.SavedQuery,
        com.teamcenter.services.strong.query._2010_04.SavedQuery,
        com.teamcenter.services.strong.query._2010_09.SavedQuery,
        com.teamcenter.services.strong.query._2013_05.SavedQuery
{
    /**
     * Method to create a new instance of the <b>SavedQueryService</b> for the connection's binding.
     * 
     * @param connection the <b>Connection</b> to use to communicate with the
     * <b>SavedQueryService</b>.
     * @return the instance of the <b>SavedQueryService</b> the client will use.
     */
    public static SavedQueryService getService( Connection connection )
    {
        // The binding is compared ignoring case, so "rest" also gets the REST stub. A null binding
        // throws NullPointerException at equalsIgnoreCase.
        String binding = connection.getBinding();
        if( binding.equalsIgnoreCase( "REST" ) )
        {
            return new SavedQueryRestBindingStub( connection );
        }
        // Unknown bindings fail here, at creation, rather than at the first operation.
        throw new IllegalArgumentException( "The " + binding + " binding is not supported." );
    }
}
