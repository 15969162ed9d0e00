package com.teamcenter.services.internal.strong.query;

import com.teamcenter.services.internal.strong.query._2008_06.Finder;
import com.teamcenter.soa.client.Connection;

/**
 * This class is the service class to create a connection to the
 * <b>Finder</b>. Clients are not expected extend this class. An instance of this class
 * will be created by calling the <b>getService</b> method
 * with the connection object. A reference to the <b>Finder</b> can be
 * obtained by calling methods in the <b>Finder</b> interface
 * on that stub.
 */
public abstract class FinderService implements Finder
{
    /**
     * Method to create a new instance of the <b>FinderService</b> for the connection's binding.
     * 
     * @param conn the <b>Connection</b> to use to communicate with the
     * <b>FinderService</b>.
     * @return the instance of the <b>FinderService</b> the client will use to connect to the <b>FinderService</b>.
     */
    public static FinderService getService( Connection conn )
    {
        // The binding is read once for the check, then read again for the error message.
        String binding = conn.getBinding();
        // REST is the only binding accepted, compared without case, so "rest" and "Rest" also
        // pass.
        if( binding.equalsIgnoreCase( "REST" ) )
        {
            return new FinderRestBindingStub( conn );
        }
        else
        {
            // Any other binding fails at lookup time rather than on the first service call.
            throw new IllegalArgumentException( "The " + conn.getBinding() + " binding is not supported." );
        }
    }
}
