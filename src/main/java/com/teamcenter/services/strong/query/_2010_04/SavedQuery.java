package com.teamcenter.services.strong.query._2010_04;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.ImanQuery;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

/** 
 Saved query management. 
*/

@XMLNamespace("http://teamcenter.com/Schemas/Query/2010-04/SavedQuery")
public interface SavedQuery
{
     
    /**
        Input parameter to the operation. <br>
        See <b>findSavedQueries()</b> for more information. <br>
    */
    class FindSavedQueriesCriteriaInput
    {                      
       /**     
             The names of saved queries to search for     
       */           
       public String [] queryNames = new String [0];
                     
       /**     
             The descriptions of the saved queries to search for     
       */           
       public String [] queryDescs = new String [0];         
                     
       /**     
             Type of the saved queries to search for     
       */           
       public int queryType;
    }  
     
    /**
        Retrieves saved queries that match the specified criteria. <br>
        @param inputCriteria the criteria to match. <br>
     */
    @InputParam(names = "inputCriteria")
    FindSavedQueriesResponse findSavedQueries(

             FindSavedQueriesCriteriaInput [] inputCriteria )

            throws ServiceException;
      
    /**
     * Response of findSavedQueries. Holds the query objects that match the given criteria, next to
     * the service data of the call.
     */
    class FindSavedQueriesResponse
    {
          /**
           * Defaults to an empty array, so a search that matches nothing leaves an empty array,
           * not null.
           */
          public ImanQuery [] savedQueries = new ImanQuery [0];
          /**
           * Not initialised, so it is null until the response is filled in.
           */
          public ServiceData serviceData;
    }
}
