package com.teamcenter.services.strong.query._2007_06;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.ImanQuery;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

/**
    Saved query management. <br>
*/

@XMLNamespace("http://teamcenter.com/Schemas/Query/2007-06/SavedQuery")
public interface SavedQuery
{
    /**
       Input for the SavedQuery. <br>
    */
    class SavedQueryInput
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
            Number of items in limitList array 
        */
        public int limitListCount;
                      
        /**
            Limit on the number of rows to be returned. 
        */
        public int maxNumToReturn;
                      
        /**
                Type of the results to return.
        */
        public int resultsType;
                      
        /**
                Hint for how many of the top objects are to be inflated.
        */
        public int maxNumToInflate;

    }
    
    /**
       Results of one executed saved query. <br>
    */
    class SavedQueryResults
    {
                 
        /**
            Number of objects or UIDs which are returned. 
        */
        public int numOfObjects;
                      
        /**
            An array of indices into the objects array. 
        */
        public int [] objectsRelMap = new int [0];
                      
        /**
            An array of objects returned to the client. 
        */
        public ModelObject [] objects = new ModelObject [0];
            
    }
    
    /**
        Executes the saved queries.<br>
    */
    @InputParam(names = "input")
    ExecuteSavedQueriesResponse executeSavedQueries(

        SavedQueryInput [] input );
    
    /**
       Retrieves saved query criteria information. <br>
    */
    @Deprecated
    @InputParam(names = "searchNames")
    RetrieveSearchCriteriaResponse retrieveSearchCriteria(

        String [] searchNames );
    
    /**
       Saves the criteria of a search along with other parameters for later use. <br>
    */
    @Deprecated
    @InputParam(names = "searchCriteria")
    ServiceData saveSearchCriteria(

        SaveSearchCriteriaInfo [] searchCriteria );
    /**
    Saved query criteria information. <br>
    */
    class SaveSearchCriteriaInfo
    {
                  
        /**
              Search name. 
        */
        public String searchName = "";
                  
        /**
              Query name. 
        */
        public String queryName = "";
                  
        /**
              Name of the attributes. 
        */
        public String [] keys = new String [0];
                  
        /**
              Values of the attributes. 
        */
        public String [] values = new String [0];
                  
        /**
              Results type. 
        */
        public String resultsType = "";
                  
        /**
              Virtual folder path. 
        */
        public String virtualFolderPath = "";
    
    }
        
    /**
     * Response of the deprecated retrieveSearchCriteria. Its entries add resultsType and
     * virtualFolderPath to the keys/values pairs of the 2007-01 criteria.
     */
    class RetrieveSearchCriteriaResponse
    {
         /**
          * Defaults to an empty array, so an unanswered lookup still gives a non-null output.
          */
         public SaveSearchCriteriaInfo [] output = new SaveSearchCriteriaInfo [0];
         /**
          * Not initialised, so it is null until the response is filled in.
          */
         public ServiceData serviceData;
    }
    
    /**
     * Response of executeSavedQueries. Each SavedQueryResults holds numOfObjects, objectsRelMap
     * (indices into its objects array) and objects.
     */
    class ExecuteSavedQueriesResponse
    {
         /**
          * Defaults to an empty array, so a reply with no results can be iterated without a null
          * check.
          */
         public SavedQueryResults [] arrayOfResults = new SavedQueryResults [0];
         /**
          * Left null until the response is filled in.
          */
         public ServiceData serviceData;
    }
}
