package com.teamcenter.services.internal.strong.query;

import com.teamcenter.services.internal.strong.query._2008_06.Finder;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.StrongObjectFactory;
import com.teamcenter.soa.internal.client.Sender;
import com.teamcenter.soa.internal.common.Monitor;

/**
 * This class is the binding stub to connect the client to the <b>FinderService</b>.
 * 
 */
public class FinderRestBindingStub extends FinderService
{
    /**
     * Requests for this service are sent through this sender, and each call brackets itself with a
     * pushed and popped request id on it.
     */
    private Sender restSender;
    private Connection localConnection;

    /**
     * Port name passed to invoke3 for the 2008-06 Finder operations; it is the first argument of
     * the call and so selects the server endpoint.
     */
    static final String FINDER_200806_PORT_NAME = "Internal-Query-2008-06-Finder";

    /**
     * Constructor for the <b>FinderRestBindingStub</b> that is called by the
     * <b>FinderService</b>.
     * 
     * @param conn the <b>Connection</b> object that will be used to communicate with the
     * <b>FinderService</b>.
     */
    public FinderRestBindingStub( Connection conn )
    {
        localConnection = conn;
        restSender = conn.getSender();
        // Runs before any call so that the returned model objects can be built as their strong
        // types.
        StrongObjectFactory.init();
    }

    @Override
    public FindObjectsResponse findObjectsByClassAndAttributes(FindObjectsInput input ) {
    	try
        {
        	// The matching pop sits in the finally block, so the id stack stays balanced even when
        	// invoke3 throws.
        	restSender.pushRequestId();
        	Monitor.markStart( "com.teamcenter.services.internal.strong.query.FinderRestBindingStub.findObjectsByClassAndAttributes" );
            Object[] args = new Object[]{input};
            // Argument order must match the InputParam names declared on the Finder interface,
            // here the single "input".
            FindObjectsResponse ret = (FindObjectsResponse)restSender.invoke3(
                    FinderRestBindingStub.FINDER_200806_PORT_NAME,
                    "findObjectsByClassAndAttributes", args, Finder.class );

            // Clear the client data model unless model objects are to be cached.
            if( localConnection.getOption(
                    "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) == false )
                localConnection.getClientDataModel().removeAllObjects();
            // Only reached on success; a thrown call records a start without an end.
            Monitor.markEnd( "com.teamcenter.services.internal.strong.query.FinderRestBindingStub.findObjectsByClassAndAttributes" );
            return ret;
        }
        finally
        {
        	restSender.popRequestId();
        }
    }
}
