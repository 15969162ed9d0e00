package com.teamcenter.services.strong.query._2008_06;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.strong.ImanQuery;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

/**
    Saved query management. <br>
    <br>
*/

@XMLNamespace("http://teamcenter.com/Schemas/Query/2008-06/SavedQuery")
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
                  
        /**
             Request id. 
        */
        public String requestId = "";
                  
        /**
             Client id. 
        */
        public String clientId = "";

    }
       
    /**
        Executes the queries.<br>
    */
    @InputParam(names = "input")
    com.teamcenter.services.strong.query._2007_09.SavedQuery.SavedQueriesResponse executeSavedQueries(

        QueryInput [] input );
}
