package com.teamcenter.services.strong.query._2006_03;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.ImanQuery;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

/**
    Saved query management. <br>
*/

@XMLNamespace("http://teamcenter.com/Schemas/Query/2006-03/SavedQuery")
public interface SavedQuery
{
    /**
       Field Type. <br>
    */
    class SavedQueryFieldObject
    {
                               
        /**
            Name of the attribute. 
        */
        public String attributeName = "";
                                 
        /**
            Name of the entry. 
        */
        public String entryName = "";
                               
        /**
            A logical operator such as AND or OR. 
        */
        public String logicalOperation = "";
                             
        /**
            A math operator such as =, >=, <=. 
        */
        public String mathOperation = "";
                 
        /**
            Value.  
        */
        public String value = "";
                   
        /**
            If the attribute has an LOV, then this information is stored in a structure of type ModelObject. 
        */
        public ModelObject lov = null;
                        
        /**
            Specifies the attribute's type. 
        */
        public int attributeType;

    }
    
    /**
       List of field types. <br>
    */
    class SavedQueryFieldListObject
    {
                                                 
        /**
         * One field list per query; fields default to an empty array so a query without fields
         * never yields null here.
         */
        public SavedQueryFieldObject [] fields = new SavedQueryFieldObject [0];

    }
    
    /**
       Saved Query. <br>
    */
    class SavedQueryObject
    {
                           
        /**
            Query object. 
        */
        public ImanQuery query = null;
                           
        /**
            Saved query name. 
        */
        public String name = "";
                    
        /**
            Saved query description. 
        */
        public String description = "";

    }
    
    /**
        Returns a list of all the saved queries.<br>
    */
    @InputParam(names = {})
    GetSavedQueriesResponse getSavedQueries() throws ServiceException;
    
    /**
        Returns the field lists of the given saved queries.<br>
    */
    @InputParam(names = "queries")
    DescribeSavedQueriesResponse describeSavedQueries(

        ImanQuery [] queries );

    /**
        Executes a saved query with the given entries and values, limited to the given number of results.<br>
    */
    @Deprecated
    @InputParam(names = {"query", "entries", "values", "limit"})
    ExecuteSavedQueryResponse executeSavedQuery(

        ImanQuery query,

        String [] entries,

        String [] values,

        int limit )
        throws ServiceException;
    
    class GetSavedQueriesResponse
    {
          /**
           * Response of getSavedQueries. Defaults to an empty array, so a reply with no saved
           * queries can be iterated without a null check.
           */
          public SavedQueryObject [] queries = new SavedQueryObject [0];
          /**
           * Left null until the response is filled in; callers should check it before reading
           * errors or objects.
           */
          public ServiceData serviceData;
    }
    
    /**
     * Response of describeSavedQueries. Each entry in fieldLists is the field list of one query
     * passed to describeSavedQueries.
     */
    class DescribeSavedQueriesResponse
    {
          /**
           * Defaults to an empty array, so a call that returns no field lists still leaves a
           * non-null array.
           */
          public SavedQueryFieldListObject [] fieldLists = new SavedQueryFieldListObject [0];
          /**
           * Not initialised, so it stays null unless the response is filled in.
           */
          public ServiceData serviceData;
    }
    
    /**
     * Response of the deprecated executeSavedQuery. nFound is a separate int from objects, so its
     * value need not equal objects.length.
     */
    class ExecuteSavedQueryResponse
    {
          /**
           * Defaults to zero when the response does not set it.
           */
          public int nFound;
          /**
           * Defaults to an empty array, so an empty result can be iterated without a null check.
           */
          public ModelObject [] objects = new ModelObject [0];
          /**
           * Left null until set, unlike the arrays above.
           */
          public ServiceData serviceData;
    }
}
