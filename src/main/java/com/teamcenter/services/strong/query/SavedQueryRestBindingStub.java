/*
 * Forwards saved-query service calls to a server through the Sender that the connection supplies,
 * and adapts the replies to the typed response classes. Each override packs its parameters into an
 * Object array and passes it to invoke3. It also passes a port name and the interface class whose
 * package matches its request and response types. Every call brackets its work with pushRequestId
 * and popRequestId. It records start and end with Monitor, casts the reply, and clears the
 * connection's client data model unless OPT_CACHE_MODEL_OBJECTS is exactly "true". The constructor
 * must run first, because it captures the sender and initialises StrongObjectFactory.
 */
package com.teamcenter.services.strong.query;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.query._2006_03.SavedQuery;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.StrongObjectFactory;
import com.teamcenter.soa.client.model.strong.ImanQuery;
import com.teamcenter.soa.internal.client.Sender;
import com.teamcenter.soa.internal.common.Monitor;

/**
 * Overrides the operations of SavedQueryService so that each one runs as a remote call. Every
 * method repeats the same push, mark, invoke, cast, clear-cache, mark and pop sequence. A new
 * operation should copy that sequence so the request-id stack stays balanced.
 */
public class SavedQueryRestBindingStub extends SavedQueryService {

    /**
     * Taken once from the connection in the constructor. Every method sends through this one
     * sender and pushes and pops its request ids on it.
     */
    private Sender restSender;
    /**
     * Kept for two per-call tasks: reading the OPT_CACHE_MODEL_OBJECTS option and reaching the
     * client data model that is emptied after a call.
     */
    private Connection localConnection;

  	/**
  	 * Port names sent with each invoke3 call. A method must pair a constant with the interface
  	 * class from the matching package, as deleteQueryCriterias pairs SAVEDQUERY_200701_PORT_NAME
  	 * with the _2007_01 SavedQuery class.
  	 */
  	static final String SAVEDQUERY_200603_PORT_NAME = "Query-2006-03-SavedQuery";
  	static final String SAVEDQUERY_200701_PORT_NAME = "Query-2007-01-SavedQuery";
  	static final String SAVEDQUERY_200706_PORT_NAME = "Query-2007-06-SavedQuery";
  	static final String SAVEDQUERY_200709_PORT_NAME = "Query-2007-09-SavedQuery";
  	static final String SAVEDQUERY_200806_PORT_NAME = "Query-2008-06-SavedQuery";
  	static final String SAVEDQUERY_201004_PORT_NAME = "Query-2010-04-SavedQuery";
  	static final String SAVEDQUERY_201009_PORT_NAME = "Query-2010-09-SavedQuery";
  	static final String SAVEDQUERY_201305_PORT_NAME = "Query-2013-05-SavedQuery";

    /**
     * Both fields are set here before StrongObjectFactory.init() runs, so no call is sent before
     * the factory is initialised.
     */
    public SavedQueryRestBindingStub( Connection connection ) 
	{
		localConnection = connection;
        restSender = connection.getSender();
		StrongObjectFactory.init();
    }


  	/**
  	 * Takes no parameters, so it sends an empty argument array on the first port. A
  	 * ServiceException returned as the reply is rethrown to the caller.
  	 */
  	@Override
  	public SavedQuery.GetSavedQueriesResponse getSavedQueries() throws ServiceException {
  		try 
		{
  			// Pushed before the call and popped in the finally block, so every push is matched by
  			// a pop even when invoke3 throws.
  			this.restSender.pushRequestId();
  			Monitor.markStart( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.getSavedQueries");

			// The array is empty because the operation has no parameters. The array's length and
			// order are what the sender forwards as the call's arguments.
			Object[] args = new Object[]{};

			// The reply comes back as a plain Object, and this method decides its type: first by
			// testing for ServiceException, then by casting.
			Object response = restSender.invoke3( SAVEDQUERY_200603_PORT_NAME, "getSavedQueries", args, 
					SavedQuery.class ); 
				
			// Covers a ServiceException that invoke3 returns as its result rather than throws.
			// Without this test the cast below would fail on such a reply.
			if( response instanceof ServiceException ) throw (ServiceException)response;

		    SavedQuery.GetSavedQueriesResponse respObj = (SavedQuery.GetSavedQueriesResponse)response;

			// The test compares the exact string "true". A value such as "TRUE" or "false"
			// therefore empties the client data model after every call. The model is cleared after
			// the cast, and the response object already held in respObj is still returned.
			if( !localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) )
				localConnection.getClientDataModel().removeAllObjects();
	
			// Reached only on a normal return, so the end mark pairs with the start mark above for
			// successful calls.
			Monitor.markEnd( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.getSavedQueries" );
			return	respObj;
		}
		finally
		{
			// Runs on every exit path, including a rethrown ServiceException or a failed cast, so
			// the sender's request-id stack returns to its depth from before the call.
			this.restSender.popRequestId();
		}
	  }

	  /**
	   * Sends the queries on the first port and casts the reply straight to
	   * DescribeSavedQueriesResponse. This method has no throws clause and no ServiceException
	   * test.
	   */
	  @Override
	  public SavedQuery.DescribeSavedQueriesResponse describeSavedQueries(ImanQuery[] queries)  {

	  	try
		{
	   		restSender.pushRequestId();
  			Monitor.markStart( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.describeSavedQueries");

			// The array sits inside the Object array as one element rather than being spread out,
			// so the server receives a single parameter holding all the queries.
			Object[] args = new Object[]{ queries };

			Object response = restSender.invoke3( SAVEDQUERY_200603_PORT_NAME, "describeSavedQueries", args, 
					SavedQuery.class ); 

		    SavedQuery.DescribeSavedQueriesResponse respObj = (SavedQuery.DescribeSavedQueriesResponse)response;

			if( !localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) )
				localConnection.getClientDataModel().removeAllObjects();
	
			Monitor.markEnd( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.describeSavedQueries" );
			return	respObj;
	  	}
		finally
		{
   			restSender.popRequestId(); 
		}
	  }

	 /**
	  * Sends one query with parallel entry and value arrays and a limit. The reply is tested for a
	  * returned ServiceException before the cast.
	  */
	 @Override
	 @Deprecated 
	  public SavedQuery.ExecuteSavedQueryResponse executeSavedQuery(ImanQuery query , String[] entries ,
			 String[] vals ,int limit ) throws ServiceException  {

	  	try 
		{
	   		restSender.pushRequestId();
			Monitor.markStart( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.executeSavedQuery");

			// The order here is query, entries, vals, limit, and it must match the server's
			// parameter order. limit is autoboxed to an Integer inside the Object array.
			Object[] args = new Object[]{ query , entries , vals , limit };

			Object response = restSender.invoke3( SAVEDQUERY_200603_PORT_NAME, "executeSavedQuery", args, 
					SavedQuery.class ); 
				
			if( response instanceof ServiceException ) throw (ServiceException)response;

		    // Cast only after the ServiceException test, so a reply reaching this line is expected
		    // to be the execute response type.
		    SavedQuery.ExecuteSavedQueryResponse respObj = (SavedQuery.ExecuteSavedQueryResponse)response;

			if( !localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) )
				localConnection.getClientDataModel().removeAllObjects();
	
			Monitor.markEnd( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.executeSavedQuery" );
			return	respObj;
	  	}
		finally
		{
			restSender.popRequestId(); 
		}
	  }

	 /**
	  * Sends the string array as one argument on the second port with the _2007_01 interface
	  * class. The reply is a ServiceData.
	  */
	 @Override
	 @Deprecated 
	  public ServiceData deleteQueryCriterias(String[] inputs) throws ServiceException  {

	  	try 
		{
	   		restSender.pushRequestId();
			Monitor.markStart( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.deleteQueryCriterias");

			Object[] args = new Object[]{ inputs	 };

			// The port constant and the interface class must come from the same revision. Here
			// both belong to the _2007_01 group.
			Object response = restSender.invoke3( SAVEDQUERY_200701_PORT_NAME, "deleteQueryCriterias", args, 
					com.teamcenter.services.strong.query._2007_01.SavedQuery.class ); 
				
			if( response instanceof ServiceException ) throw (ServiceException)response;

		    ServiceData respObj = (ServiceData)response;

			if( !localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) )
				localConnection.getClientDataModel().removeAllObjects();
	
			Monitor.markEnd( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.deleteQueryCriterias" );
			return	respObj;
	  	}
		finally
		{
			restSender.popRequestId(); 
		}
	  }

	  /**
	   * Built the same way as deleteQueryCriterias: one string-array argument on the second port,
	   * a ServiceException test, and a ServiceData result.
	   */
	  @Override
	  @Deprecated
	  public ServiceData reorderSavedQueryCriterias(String[] inputs) throws ServiceException  {

	  	try 
		{
	   		restSender.pushRequestId();
			Monitor.markStart( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.reorderSavedQueryCriterias");

			Object[] args = new Object[]{ inputs	 };

			Object response = restSender.invoke3( SAVEDQUERY_200701_PORT_NAME, "reorderSavedQueryCriterias", args, 
					com.teamcenter.services.strong.query._2007_01.SavedQuery.class ); 
				
			if( response instanceof ServiceException ) throw (ServiceException)response;

		    ServiceData respObj = (ServiceData)response;

			if( !localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) )
				localConnection.getClientDataModel().removeAllObjects();
	
			Monitor.markEnd( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.reorderSavedQueryCriterias" );
			return	respObj;
	  	}
		finally
		{
			restSender.popRequestId(); 
		}
	  }

	  /**
	   * Uses the second port, and its result type comes from the _2007_01 package rather than from
	   * the first-port SavedQuery class.
	   */
	  @Override
	  @Deprecated
	  public com.teamcenter.services.strong.query._2007_01.SavedQuery.RetrieveQueryCriteriaResponse retrieveQueryCriterias(String[] inputs) throws ServiceException  {

	  	try 
		{
	   		restSender.pushRequestId();
			Monitor.markStart( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.retrieveQueryCriterias");

			Object[] args = new Object[]{ inputs	 };

			Object response = restSender.invoke3( SAVEDQUERY_200701_PORT_NAME, "retrieveQueryCriterias", args, 
					com.teamcenter.services.strong.query._2007_01.SavedQuery.class ); 
				
			if( response instanceof ServiceException ) throw (ServiceException)response;

		    com.teamcenter.services.strong.query._2007_01.SavedQuery.RetrieveQueryCriteriaResponse respObj = (com.teamcenter.services.strong.query._2007_01.SavedQuery.RetrieveQueryCriteriaResponse)response;

			if( !localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) )
				localConnection.getClientDataModel().removeAllObjects();
	
			Monitor.markEnd( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.retrieveQueryCriterias" );
			return	respObj;
	  	}
		finally
		{
			restSender.popRequestId(); 
		}
	  }

	  /**
	   * Sends an array of SaveQueryCriteriaInfo records as a single argument. A returned
	   * ServiceException is rethrown before the ServiceData cast.
	   */
	  @Override
	  @Deprecated
	  public ServiceData saveQueryCriterias(com.teamcenter.services.strong.query._2007_01.SavedQuery.SaveQueryCriteriaInfo[] inputs ) throws ServiceException  {

	  	try 
		{
	   		restSender.pushRequestId();
			Monitor.markStart( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.saveQueryCriterias");

			Object[] args = new Object[]{ inputs	 };

			Object response = restSender.invoke3( SAVEDQUERY_200701_PORT_NAME, "saveQueryCriterias", args, 
					com.teamcenter.services.strong.query._2007_01.SavedQuery.class ); 
				
			if( response instanceof ServiceException ) throw (ServiceException)response;

		    ServiceData respObj = (ServiceData)response;

			if( !localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) )
				localConnection.getClientDataModel().removeAllObjects();
	
			Monitor.markEnd( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.saveQueryCriterias" );
			return	respObj;
	  	}
		finally
		{
			restSender.popRequestId(); 
		}
	  }

  /**
   * This is one of three executeSavedQueries overloads; the compiler picks between them by the
   * element type of the array. This one sends SavedQueryInput records on the _2007_06 port and
   * casts the reply to that package's response type.
   */
  @Override
  public com.teamcenter.services.strong.query._2007_06.SavedQuery.ExecuteSavedQueriesResponse executeSavedQueries(com.teamcenter.services.strong.query._2007_06.SavedQuery.SavedQueryInput[] input)  {

  	try 
	{
   		restSender.pushRequestId();
		Monitor.markStart( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.executeSavedQueries");

		Object[] args = new Object[]{ input };

		Object response = restSender.invoke3( SAVEDQUERY_200706_PORT_NAME, "executeSavedQueries", args, 
				com.teamcenter.services.strong.query._2007_06.SavedQuery.class ); 

	    com.teamcenter.services.strong.query._2007_06.SavedQuery.ExecuteSavedQueriesResponse respObj = (com.teamcenter.services.strong.query._2007_06.SavedQuery.ExecuteSavedQueriesResponse)response;

		if( !localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) )
			localConnection.getClientDataModel().removeAllObjects();

		Monitor.markEnd( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.executeSavedQueries" );
		return	respObj;
  	}
	finally
	{
			restSender.popRequestId(); 
	}
  }

	/**
	 * Sends the string array on the _2007_06 port. The reply is cast directly, with no
	 * ServiceException test before the cast.
	 */
	@Override
	@Deprecated
  public com.teamcenter.services.strong.query._2007_06.SavedQuery.RetrieveSearchCriteriaResponse retrieveSearchCriteria(String[] input)  {

  	try 
	{
   		restSender.pushRequestId();
		Monitor.markStart( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.retrieveSearchCriteria");

		Object[] args = new Object[]{ input };

		Object response = restSender.invoke3( SAVEDQUERY_200706_PORT_NAME, "retrieveSearchCriteria", args, 
				com.teamcenter.services.strong.query._2007_06.SavedQuery.class ); 

	    com.teamcenter.services.strong.query._2007_06.SavedQuery.RetrieveSearchCriteriaResponse respObj = (com.teamcenter.services.strong.query._2007_06.SavedQuery.RetrieveSearchCriteriaResponse)response;

		if( !localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) )
			localConnection.getClientDataModel().removeAllObjects();

		Monitor.markEnd( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.retrieveSearchCriteria" );
		return	respObj;
  	}
	finally
	{
		restSender.popRequestId(); 
	}
  }

	/**
	 * Sends an array of SaveSearchCriteriaInfo records on the _2007_06 port. The reply is cast to
	 * ServiceData.
	 */
	@Override
	@Deprecated
  public ServiceData saveSearchCriteria(com.teamcenter.services.strong.query._2007_06.SavedQuery.SaveSearchCriteriaInfo[] input)  {

  	try 
	{
   		restSender.pushRequestId();
		Monitor.markStart( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.saveSearchCriteria");

		Object[] args = new Object[]{ input };

		Object response = restSender.invoke3( SAVEDQUERY_200706_PORT_NAME, "saveSearchCriteria", args, 
				com.teamcenter.services.strong.query._2007_06.SavedQuery.class ); 

	    ServiceData respObj = (ServiceData)response;

		if( !localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) )
			localConnection.getClientDataModel().removeAllObjects();

		Monitor.markEnd( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.saveSearchCriteria" );
		return	respObj;
  	}
	finally
	{
			restSender.popRequestId(); 
	}
  }

	/**
	 * This overload takes _2007_09 QueryInput records and uses the matching port and interface
	 * class. Its reply is the SavedQueriesResponse type that two other methods also return.
	 */
	@Override
	@Deprecated
	public com.teamcenter.services.strong.query._2007_09.SavedQuery.SavedQueriesResponse executeSavedQueries(com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryInput[] inputs) 
	{
		try
		{
			this.restSender.pushRequestId();
	  		// All three executeSavedQueries overloads use this same Monitor label, so their marks
	  		// cannot be told apart by label.
	  		Monitor.markStart( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.executeSavedQueries");

			Object[] args = new Object[]{ inputs };

			Object response = this.restSender.invoke3( SAVEDQUERY_200709_PORT_NAME, "executeSavedQueries", args, 
					com.teamcenter.services.strong.query._2007_09.SavedQuery.class ); 

		    com.teamcenter.services.strong.query._2007_09.SavedQuery.SavedQueriesResponse respObj = (com.teamcenter.services.strong.query._2007_09.SavedQuery.SavedQueriesResponse)response;

			if( !localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) )
				localConnection.getClientDataModel().removeAllObjects();

			Monitor.markEnd( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.executeSavedQueries" );
			return	respObj;
			
		}
		finally
		{
			this.restSender.popRequestId(); 
		}
	}

  /**
   * The request goes to the _2008_06 port with the _2008_06 interface class. The reply is still
   * cast to the _2007_09 SavedQueriesResponse, so this overload and the _2007_09 one return the
   * same type.
   */
  @Override
  public com.teamcenter.services.strong.query._2007_09.SavedQuery.SavedQueriesResponse executeSavedQueries(com.teamcenter.services.strong.query._2008_06.SavedQuery.QueryInput[] queryInputs) {

  	try 
	{
   		restSender.pushRequestId();
		Monitor.markStart( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.executeSavedQueries");

		Object[] args = new Object[]{ queryInputs };

		Object response = restSender.invoke3( SAVEDQUERY_200806_PORT_NAME, "executeSavedQueries", args, 
				com.teamcenter.services.strong.query._2008_06.SavedQuery.class ); 

	    // The response type belongs to a different package than the request. A change to the reply
	    // class must match the _2007_09 definition, not the _2008_06 one.
	    com.teamcenter.services.strong.query._2007_09.SavedQuery.SavedQueriesResponse respObj = (com.teamcenter.services.strong.query._2007_09.SavedQuery.SavedQueriesResponse)response;

		if( !localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) )
			localConnection.getClientDataModel().removeAllObjects();

		Monitor.markEnd( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.executeSavedQueries" );
		return	respObj;
  	}
	finally
	{
		restSender.popRequestId(); 
	}
  }

  /**
   * Sends the search criteria on the _2010_04 port and declares ServiceException. A
   * ServiceException returned as the reply is rethrown before the cast.
   */
  @Override
  public com.teamcenter.services.strong.query._2010_04.SavedQuery.FindSavedQueriesResponse findSavedQueries(com.teamcenter.services.strong.query._2010_04.SavedQuery.FindSavedQueriesCriteriaInput[] inputs) throws ServiceException {

  	try 
	{
   		restSender.pushRequestId();
		Monitor.markStart( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.findSavedQueries");

		Object[] args = new Object[]{ inputs };

		Object response = restSender.invoke3( SAVEDQUERY_201004_PORT_NAME, "findSavedQueries", args, 
				com.teamcenter.services.strong.query._2010_04.SavedQuery.class ); 
			
		// As in getSavedQueries, this converts a ServiceException returned as the result into a
		// thrown one.
		if( response instanceof ServiceException ) throw (ServiceException)response;

	    com.teamcenter.services.strong.query._2010_04.SavedQuery.FindSavedQueriesResponse respObj = (com.teamcenter.services.strong.query._2010_04.SavedQuery.FindSavedQueriesResponse)response;

		if( !localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) )
			localConnection.getClientDataModel().removeAllObjects();

		Monitor.markEnd( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.findSavedQueries" );
		return	respObj;
  	}
	finally
	{
		restSender.popRequestId(); 
	}
  }

  /**
   * Sends the business-object query inputs on the _2010_09 port. The reply is cast to the _2007_09
   * SavedQueriesResponse that the executeSavedQueries overloads also return.
   */
  @Override
  public com.teamcenter.services.strong.query._2007_09.SavedQuery.SavedQueriesResponse executeBusinessObjectQueries(com.teamcenter.services.strong.query._2010_09.SavedQuery.BusinessObjectQueryInput[] inputs) {

  	try 
	{
   		restSender.pushRequestId();
		Monitor.markStart( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.executeBusinessObjectQueries");

		Object[] args = new Object[]{ inputs };

		Object response = restSender.invoke3( SAVEDQUERY_201009_PORT_NAME, "executeBusinessObjectQueries", args, 
				com.teamcenter.services.strong.query._2010_09.SavedQuery.class ); 

	    // This reuses the earlier response type instead of one from the _2010_09 package, so
	    // callers can handle this result and executeSavedQueries results the same way.
	    com.teamcenter.services.strong.query._2007_09.SavedQuery.SavedQueriesResponse respObj = (com.teamcenter.services.strong.query._2007_09.SavedQuery.SavedQueriesResponse)response;

		if( !localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) )
			localConnection.getClientDataModel().removeAllObjects();

		Monitor.markEnd( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.executeBusinessObjectQueries" );
		return	respObj;
  	}
	finally
	{
			restSender.popRequestId(); 
	}
  }

  /**
   * Sends the saved-query property records as one argument on the _2013_05 port. The reply is
   * returned as a ServiceData.
   */
  @Override
  public ServiceData createSavedQueries(com.teamcenter.services.strong.query._2013_05.SavedQuery.SavedQueryProperties[] inputs) {

  	try 
	{
   		restSender.pushRequestId();
		Monitor.markStart( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.createSavedQueries");

		Object[] args = new Object[]{ inputs };

		Object response = restSender.invoke3( SAVEDQUERY_201305_PORT_NAME, "createSavedQueries", args, 
				com.teamcenter.services.strong.query._2013_05.SavedQuery.class ); 

	    // The cast comes straight after invoke3, with no ServiceException test before it.
	    ServiceData respObj = (ServiceData)response;

		if( !localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ) )
			localConnection.getClientDataModel().removeAllObjects();

		Monitor.markEnd( "com.teamcenter.services.strong.query.SavedQueryRestBindingStub.createSavedQueries" );
		return	respObj;
  	}
	finally
	{
		// Balances the push at the top of the method on every exit path, like the finally block in
		// each other method.
		restSender.popRequestId(); 
	}
  }


}
