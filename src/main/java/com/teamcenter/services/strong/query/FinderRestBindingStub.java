/*
 * Sends the Finder query operations of three interface versions to the server over the
 * connection's REST sender and returns the typed responses. Every method follows the same
 * sequence: push a request id, mark the monitor start, call invoke3 with a port name, the
 * operation name, the argument array and the interface class, cast the result, and mark the
 * monitor end. After a successful call the client data model is emptied unless the connection's
 * OPT_CACHE_MODEL_OBJECTS option is exactly "true". The request id is popped in a finally block,
 * so each push is balanced even when the call throws.
 */
package com.teamcenter.services.strong.query;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.query._2007_06.Finder;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.StrongObjectFactory;
import com.teamcenter.soa.internal.client.Sender;
import com.teamcenter.soa.internal.common.Monitor;

/**
 * Finder service. Performs queries including searches.
 */
public class FinderRestBindingStub extends FinderService
{
  /**
   * Read after every call for the caching option and the client data model it may clear.
   */
  private Connection localConnection;
  /**
   * Taken once from the connection in the constructor and shared by all operations, including the
   * request id push/pop pairs.
   */
  private Sender restSender;
  
	/**
	 * The port name selects the versioned service endpoint; the two performSearch overloads differ
	 * only in port, argument type and interface class.
	 */
	static final String FINDER_200706_PORT_NAME = "Query-2007-06-Finder";
	static final String FINDER_201210_PORT_NAME = "Query-2012-10-Finder";
	static final String FINDER_201411_PORT_NAME = "Query-2014-11-Finder";
  public FinderRestBindingStub( Connection connection )
  {
    localConnection = connection;
    restSender = localConnection.getSender();
    StrongObjectFactory.init(); // Make sure static StrongObjectFactory methods are registered
  }
   
	/**
	 * findWorkspaceObjects
	 * <br>
	 * <br>Finds workspace objects for the given find sets.
	 */		
	@Override
	public Finder.FindWorkspaceObjectsResponse findWorkspaceObjects( Finder.WSOFindSet[] searches )
	          throws ServiceException   
	{	
	  Finder.FindWorkspaceObjectsResponse retVal = null;
    Object response = null;
    try
    {
       // Pushed before any other step so that the pop in finally always has a matching entry.
       restSender.pushRequestId();
       Monitor.markStart( "com.teamcenter.services.strong.query.FinderRestBindingStub.findWorkspaceObjects" );
       Object[] args = new Object[]{ searches };
       // invoke3 can return a ServiceException object instead of a response, which is why the
       // result is held as Object before any cast.
       response = restSender.invoke3( FINDER_200706_PORT_NAME, "findWorkspaceObjects", args, Finder.class );
     
       // The server-side fault is returned, not thrown, so it is rethrown here as the method's
       // declared checked exception.
       if( response instanceof ServiceException )
       {
	      throw (ServiceException)response;
       }
       retVal = (Finder.FindWorkspaceObjectsResponse)response;
    
    // The match is exact and case-sensitive; for example "TRUE" or "yes" still clears every loaded
    // object.
    if( !localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals("true") )
      {
	// Drop the loaded objects unless model objects are to be cached
	localConnection.getClientDataModel().removeAllObjects();
      }     	 
      // Reached only when nothing threw; on an exception the monitor end is skipped while the
      // request id is still popped.
      Monitor.markEnd( "com.teamcenter.services.strong.query.FinderRestBindingStub.findWorkspaceObjects" );
    }
    finally
    {
      restSender.popRequestId();
    }
    // Holds the cast response from the server call.
    return retVal;
	}
	
	/**
	 * performSearch (com.teamcenter.services.strong.query._2012_10.Finder)
	 * <br>
	 * <br>The operation <b>performSearch</b> finds one or more Teamcenter objects 
	 * that match a set of search criteria.
	 */		
	@Override
	@Deprecated
	public com.teamcenter.services.strong.query._2012_10.Finder.SearchResponse performSearch( 
	        com.teamcenter.services.strong.query._2012_10.Finder.SearchInput input )
	{
	  com.teamcenter.services.strong.query._2012_10.Finder.SearchResponse retVal = null;

    try
    {
       restSender.pushRequestId();
       Monitor.markStart( "com.teamcenter.services.strong.query.FinderRestBindingStub.performSearch" );
       Object[] args = new Object[]{ input };
       // The result is cast directly to the 2012-10 response type with no check for a returned
       // ServiceException.
       retVal = (com.teamcenter.services.strong.query._2012_10.Finder.SearchResponse)
         restSender.invoke3( FINDER_201210_PORT_NAME, "performSearch", args, 
             com.teamcenter.services.strong.query._2012_10.Finder.class );
    
      if( !localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals("true") )
      {
       // Drop the loaded objects unless model objects are to be cached
        localConnection.getClientDataModel().removeAllObjects();
      }     	 
      Monitor.markEnd( "com.teamcenter.services.strong.query.FinderRestBindingStub.performSearch" );
    }
    finally
    {
      // Runs on both success and failure so the sender's request id stack stays balanced.
      restSender.popRequestId();
    } 
    return retVal;		
	}

	/**
	 * groupObjectsByProperties (com.teamcenter.services.strong.query._2014_11.Finder)
	 * <br>
	 * <br>The <b>groupObjectsByProperties</b> operation groups objects by properties.
	 */	
	@Override
	public com.teamcenter.services.strong.query._2014_11.Finder.ObjectsGroupedByPropertyResponse groupObjectsByProperties( 
	          com.teamcenter.services.strong.query._2014_11.Finder.ObjectPropertyGroupInput[] input )
	{
	  com.teamcenter.services.strong.query._2014_11.Finder.ObjectsGroupedByPropertyResponse retVal = null;

    try
    {
       restSender.pushRequestId();
       Monitor.markStart( "com.teamcenter.services.strong.query.FinderRestBindingStub.groupObjectsByProperties" );
       Object[] args = new Object[]{ input };
       // Same sequence as the other operations, using the 2014-11 port and interface class.
       retVal = (com.teamcenter.services.strong.query._2014_11.Finder.ObjectsGroupedByPropertyResponse)
         restSender.invoke3( FINDER_201411_PORT_NAME, "groupObjectsByProperties", args, 
             com.teamcenter.services.strong.query._2014_11.Finder.class );
    
      if( !localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals("true") )
      {
       // Drop the loaded objects unless model objects are to be cached
        localConnection.getClientDataModel().removeAllObjects();
      }     	 
      Monitor.markEnd( "com.teamcenter.services.strong.query.FinderRestBindingStub.groupObjectsByProperties" );
    }
    finally
    {
      restSender.popRequestId();
    } 
    return retVal;		
	}
	
	/**
	 * performSearch (com.teamcenter.services.strong.query._2014_11.Finder)
	 * <br>
	 * <br>The operation <b>performSearch</b> finds one or more Teamcenter objects 
	 * that match a set of search criteria.
	 */		
	@Override
	public com.teamcenter.services.strong.query._2014_11.Finder.SearchResponse2 performSearch( 
	        com.teamcenter.services.strong.query._2014_11.Finder.SearchInput2 input )
	{
	  com.teamcenter.services.strong.query._2014_11.Finder.SearchResponse2 retVal = null;

    try
    {
       restSender.pushRequestId();
       Monitor.markStart( "com.teamcenter.services.strong.query.FinderRestBindingStub.performSearch" );
       Object[] args = new Object[]{ input };
       // Uses the 2014-11 port, so it reaches a different endpoint than the 2012-10 performSearch
       // despite the same operation name.
       retVal = (com.teamcenter.services.strong.query._2014_11.Finder.SearchResponse2)
         restSender.invoke3( FINDER_201411_PORT_NAME, "performSearch", args, 
             com.teamcenter.services.strong.query._2014_11.Finder.class );
    
      // Clearing happens before the response is returned, so the caller gets the response but the
      // model no longer holds its objects.
      if( !localConnection.getOption("OPT_CACHE_MODEL_OBJECTS").equals("true") )
      {
       // Drop the loaded objects unless model objects are to be cached
        localConnection.getClientDataModel().removeAllObjects();
      }     	 
      Monitor.markEnd( "com.teamcenter.services.strong.query.FinderRestBindingStub.performSearch" );
    }
    finally
    {
      restSender.popRequestId();
    } 
    // Returned after the finally block has popped the request id.
    return retVal;		
	}
}
