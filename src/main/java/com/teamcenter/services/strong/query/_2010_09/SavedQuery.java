package com.teamcenter.services.strong.query._2010_09;

import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

/** 
 Saved query management.
*/

@XMLNamespace("http://teamcenter.com/Schemas/Query/2010-09/SavedQuery")
public interface SavedQuery
{
    /**
       Represents a Query Clause in a Saved Query definition  <br> 
    */
    class BusinessObjectQueryClause
    {                 
        /**
            Attribute name of the clause. 
        */
        public String propName = "";
                  
        /**
            Attribute value of the clause. 
        */
        public String propValue = "";
                  
        /**
            Mathematical operator of the clause. 
        */
        public String mathOperator = "";
       

        /**
            Logical operator of the clause. 
        */
        public String logicOperator = "";
    }
    
    /**
        Input parameters for the <b>executeBusinessObjectQueries</b> operation. <br>    
    */
    class BusinessObjectQueryInput
    {
                  
        /**
            Name of the business object type to query. 
        */
        public String typeName = "";
                  
        /**
            List of clauses of type BusinessObjectQueryClause. 
        */
        public BusinessObjectQueryClause [] clauses = new BusinessObjectQueryClause [0];
                 
        /**
            Maximum number of objects to return. 
        */
        public int maxNumToReturn;
                 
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
        Queries business objects of the given types with the given query clauses. <br>
    */
    @InputParam(names = "inputs")
    com.teamcenter.services.strong.query._2007_09.SavedQuery.SavedQueriesResponse executeBusinessObjectQueries(

        BusinessObjectQueryInput [] inputs );
}
