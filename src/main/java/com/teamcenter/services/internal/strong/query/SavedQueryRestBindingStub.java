package com.teamcenter.services.internal.strong.query;

import com.teamcenter.services.internal.strong.query._2012_02.SavedQuery;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.StrongObjectFactory;
import com.teamcenter.soa.internal.client.Sender;
import com.teamcenter.soa.internal.common.Monitor;

/**
 * This class is the binding stub to connect the client to the <b>SavedQueryService</b>.
 * 
 */
public class SavedQueryRestBindingStub extends SavedQueryService
{
    /**
     * Shared by all three describe calls; each brackets its use with a pushed and popped request
     * id.
     */
    private Sender restSender;
    private Connection localConnection;

    /**
     * Each port name pairs with one interface version; a call sent with the wrong port would reach
     * another operation version.
     */
    static final String SAVEDQUERY_201202_PORT_NAME = "Internal-Query-2012-02-SavedQuery";
	/**
	 * Port used only by describeSavedQueryDefinitions2.
	 */
	static final String SAVEDQUERY_201305_PORT_NAME = "Internal-Query-2013-05-SavedQuery";
	/**
	 * Port used only by describeSavedQueryDefinitions3.
	 */
	static final String SAVEDQUERY_201410_PORT_NAME = "Internal-Query-2014-10-SavedQuery";

    /**
     * Constructor for the <b>SavedQueryRestBindingStub</b> that is called by the
     * <b>SavedQueryService</b>.
     * 
     * @param conn the <b>Connection</b> object that will be used to communicate with the
     * <b>SavedQueryService</b>.
     */
    public SavedQueryRestBindingStub( Connection conn )
    {
    	localConnection = conn;
        restSender = conn.getSender();
        // Registers strong object types before any response is parsed.
        StrongObjectFactory.init();
    }
    /**
     Describes the requested saved query definitions through the 2012-02 port.
     @param inputs the saved queries to describe
     @return the <b>DescribeSavedQueryDefinitionsResponse</b> returned by the server
	 @see SavedQueryService#getService 
     */
    @Override
    @Deprecated
    public SavedQuery.DescribeSavedQueryDefinitionsResponse describeSavedQueryDefinitions( SavedQuery.DescribeSavedQueryDefinitionInput[] inputs )
    {
        try
        {
        	// Popped in the finally block below, so the stack of request ids is kept even on
        	// failure.
        	restSender.pushRequestId();
        	Monitor.markStart( "com.teamcenter.services.internal.strong.query.SavedQueryRestBindingStub.describeSavedQueryDefinitions" );
            Object[] args = new Object[]{inputs};
            // The interface class given last tells the sender which version of the response types
            // to parse into.
            SavedQuery.DescribeSavedQueryDefinitionsResponse ret = (SavedQuery.DescribeSavedQueryDefinitionsResponse)restSender.invoke3(
                    SavedQueryRestBindingStub.SAVEDQUERY_201202_PORT_NAME,
                    "describeSavedQueryDefinitions", args, SavedQuery.class );

            // Clear the client data model unless model objects are to be cached.
            if( localConnection.getOption(
                    "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) == false )
                localConnection.getClientDataModel().removeAllObjects();
            // Skipped when invoke3 throws, leaving the monitor mark unclosed.
            Monitor.markEnd( "com.teamcenter.services.internal.strong.query.SavedQueryRestBindingStub.describeSavedQueryDefinitions" );
            return ret;
        }
        finally
        {
        	restSender.popRequestId();
        }
    }
    /**
     Describes the requested saved query definitions through the 2013-05 port.
     @param requestedQueries the saved queries to describe
     @return the <b>DescribeSavedQueryDefinitionsResponse2</b> returned by the server
     @see SavedQueryService#getService 
     **/
    @Override
    public com.teamcenter.services.internal.strong.query._2013_05.SavedQuery.DescribeSavedQueryDefinitionsResponse2 describeSavedQueryDefinitions2(SavedQuery.DescribeSavedQueryDefinitionInput[] requestedQueries)
    {
        try
        {
        	// Same bracketing as the deprecated call; only the port and operation name differ.
        	restSender.pushRequestId();
        	Monitor.markStart( "com.teamcenter.services.internal.strong.query.SavedQueryRestBindingStub.describeSavedQueryDefinitions2" );
            Object[] args = new Object[]{requestedQueries};
            // Takes the same 2012-02 input type but returns the 2013-05 response with the second
            // clause form.
            com.teamcenter.services.internal.strong.query._2013_05.SavedQuery.DescribeSavedQueryDefinitionsResponse2 ret = (com.teamcenter.services.internal.strong.query._2013_05.SavedQuery.DescribeSavedQueryDefinitionsResponse2)restSender.invoke3(
                    SavedQueryRestBindingStub.SAVEDQUERY_201305_PORT_NAME,
                    "describeSavedQueryDefinitions2", args, com.teamcenter.services.internal.strong.query._2013_05.SavedQuery.class );

            // Clear the client data model unless model objects are to be cached.
            if( localConnection.getOption(
                    "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) == false )
                localConnection.getClientDataModel().removeAllObjects();
            // Runs after the client data model may have been cleared, so the time includes that
            // clearing.
            Monitor.markEnd( "com.teamcenter.services.internal.strong.query.SavedQueryRestBindingStub.describeSavedQueryDefinitions2" );
            return ret;
        }
        finally
        {
        	restSender.popRequestId();
        }
    }
    /**
     Describes the requested saved query definitions through the 2014-10 port.
     @param requestedQueries the saved queries to describe
     @return the <b>DescribeSavedQueryDefnResponse3</b> returned by the server
     @see SavedQueryService#getService 
     **/
    @Override
    public com.teamcenter.services.internal.strong.query._2014_10.SavedQuery.DescribeSavedQueryDefnResponse3 describeSavedQueryDefinitions3(SavedQuery.DescribeSavedQueryDefinitionInput[] requestedQueries) {
		try {
		// Balanced by the pop in the finally block whatever the outcome.
		restSender.pushRequestId();
		Monitor.markStart( "com.teamcenter.services.internal.strong.query.SavedQueryRestBindingStub.describeSavedQueryDefinitions3" );
		Object[] args = new Object[]{
		 requestedQueries};
		// Parsed against the 2014-10 interface; the input is still the 2012-02 type.
		com.teamcenter.services.internal.strong.query._2014_10.SavedQuery.DescribeSavedQueryDefnResponse3 ret = (com.teamcenter.services.internal.strong.query._2014_10.SavedQuery.DescribeSavedQueryDefnResponse3)restSender.invoke3( 
		SavedQueryRestBindingStub.SAVEDQUERY_201410_PORT_NAME, 
		 "describeSavedQueryDefinitions3",args, com.teamcenter.services.internal.strong.query._2014_10.SavedQuery.class );

		// Clear the client data model unless model objects are to be cached.
		if( localConnection.getOption(
		 "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) == false )
		 localConnection.getClientDataModel().removeAllObjects();
		// The returned response stays valid for the caller after removeAllObjects, which only
		// clears the connection's model.
		Monitor.markEnd( "com.teamcenter.services.internal.strong.query.SavedQueryRestBindingStub.describeSavedQueryDefinitions3" );
		return ret;
		}
		finally
		{
		restSender.popRequestId();
		}
	}
}
