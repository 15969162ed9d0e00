package com.teamcenter.services.strong.query._2007_09;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.ImanQuery;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

/**
    Saved query management. <br>
    <br>
*/

@XMLNamespace("http://teamcenter.com/Schemas/Query/2007-09/SavedQuery")
public interface SavedQuery
{
    /**
       Input for the SavedQuery. <br>
    */
    class QueryInput
    {
                   
        /**
            The actual Query. 
        */
        public ImanQuery query = null;
                        
        /**
            List of entry names. 
        */
        public String [] entries = new String [0];
                 
        /**
            List of values. 
        */
        public String [] values = new String [0];
                 
        /**
            List of items to limit the query to. 
        */
        public ModelObject [] limitList = new ModelObject [0];
                      
        /**
            Limit on the number of rows to be returned. 
        */
        public int maxNumToReturn;
                      
        /**
                Type of the results to return.
        */
        public int resultsType;

    }
    
    /**
       Results of one executed query. <br>
    */
    class QueryResults
    {
                 
        /**
            An array of indices into the results. 
        */
        public int [] objectsRelMap = new int [0];
                      
        /**
            UIDs of the objects returned to the client. 
        */
        public String [] objectUIDS = new String [0];
            
    }
    
    /**
        Executes the queries.<br>
    */
    @Deprecated
    @InputParam(names = "input")
    SavedQueriesResponse executeSavedQueries(

        QueryInput [] input );
    
    /**
     * Response type that the 2008-06 executeSavedQueries and the 2010-09
     * executeBusinessObjectQueries also return, so changing its fields changes all three
     * operations.
     */
    class SavedQueriesResponse
    {
         /**
          * Each QueryResults returns UIDs in objectUIDS, not model objects, with objectsRelMap
          * holding indices into the results. Defaults to an empty array.
          */
         public QueryResults [] arrayOfResults = new QueryResults [0];
         /**
          * Left null until the response is filled in.
          */
         public ServiceData serviceData;
    }
}
