package com.teamcenter.services.strong.query._2007_01;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

/**
    Saved query management.
 <br>
*/

@XMLNamespace("http://teamcenter.com/Schemas/Query/2007-01/SavedQuery")
public interface SavedQuery
{
    /**
       Saves the criteria of a query for later use. <br>
    */
    @Deprecated
    @InputParam(names = "queryCriterias")
    ServiceData saveQueryCriterias(

        SaveQueryCriteriaInfo [] queryCriterias )
        throws ServiceException;
    
    /**
       Deletes the criteria of a query. <br>
    */
    @Deprecated
    @InputParam(names = "queryCriteriaNames")
    ServiceData deleteQueryCriterias(

        String [] queryCriteriaNames )
        throws ServiceException;
    
    /**
       Reorders the criteria of queries. <br>
    */
    @Deprecated
    @InputParam(names = "queryCriteriaNames")
    ServiceData reorderSavedQueryCriterias(

        String [] queryCriteriaNames )
        throws ServiceException;
    
    /**
       Retrieves the criteria of queries. <br>
    */
    @Deprecated
    @InputParam(names = "queryCriteriaNames")
    RetrieveQueryCriteriaResponse retrieveQueryCriterias(

        String [] queryCriteriaNames )
        throws ServiceException;
    /**
    Saved query criteria information. <br>
    */
    class SaveQueryCriteriaInfo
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
    
    }
        
    /**
     * Response of the deprecated retrieveQueryCriterias. Each entry in output has the same shape
     * as the input to saveQueryCriterias, with paired keys and values arrays.
     */
    class RetrieveQueryCriteriaResponse
    {
         /**
          * Defaults to an empty array, so an empty result can be iterated without a null check.
          */
         public SaveQueryCriteriaInfo [] output = new SaveQueryCriteriaInfo [0];
         /**
          * Not initialised, so it is null until the response is filled in.
          */
         public ServiceData serviceData;
    }

}
