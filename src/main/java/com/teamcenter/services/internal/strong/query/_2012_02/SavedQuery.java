package com.teamcenter.services.internal.strong.query._2012_02;

import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.ImanQuery;
import com.teamcenter.soa.client.model.strong.ListOfValues;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

/**
 * Saved query service, 2012-02 version.
 * 
 */
@XMLNamespace( "http://teamcenter.com/Schemas/Internal/Query/2012-02/SavedQuery" )
public interface SavedQuery
{

    /**
     * The describeSavedQueryDefinitions operation describes saved query objects of type ImanQuery. Each
     * SavedQueryDefinition structure provides the query ImanQuery object, an array of SavedQueryClause, and a
     * list of sort attributes.
     * 
     * @param inputs the saved queries to describe
     * 
     * @return the <b>DescribeSavedQueryDefinitionsResponse</b> containing the query definitions
     */
    @Deprecated
    @InputParam( names = "requestedQueries" )
    DescribeSavedQueryDefinitionsResponse describeSavedQueryDefinitions( DescribeSavedQueryDefinitionInput[] inputs );

    //Begin of Inputs 
    class DescribeSavedQueryDefinitionInput
    {
        /**
         * The ImanQuery object to describe.
         */
        public ImanQuery query=null;

        /**
         * Whether keyword substitution should be performed.
         */

        public boolean substituteKeyword;
    }

    //Begin of Operation return elements 
    class DescribeSavedQueryDefinitionsResponse
    {
        /*
         * One SavedQueryDefinition structure for each described query.
         */
        public SavedQueryDefinition[] definitions=new SavedQueryDefinition[0];

        /**
         * Holds partial errors for queries that could not be described.
         */
        public ServiceData serviceData;

    }

    /**
     * One search criterion of a saved query as returned by the 2012-02 operation.
     */
    class SavedQueryClause
    {
        /**
         * Attribute Name e.g. object_name.
         */
        public String attributeName="";

        /*
         * The system attribute name corresponding to the clause.
         */
        public String entryName="";

        /*
         * The localized attribute name corresponding to the clause.
         */
        public String entryNameDisplay="";

        /**
         * Logical operator of the clause.
         */
        public String logicalOperation="";

        /**
         * Operator in mathematical sense, e.g., = or LIKE
         */
        public String mathOperation="";

        /**
         * The default value of the clause.
         */
        public String defaultValue="";

        /**
         * Null when the clause has no list of values.
         */
        public ListOfValues lov=null;

        /**
         * Kept as the raw integer sent by the server.
         */
        public int attachedSpecifier;

        // Dependent indexes
        public int[] dependentIndexes=new int[0];

        /**
         * The id of the key LOV
         */
        public int keyLovId;

        /**
         * The attribute type
         */
        public int attributeType;
    }

    /**
     * The clauses keep the order given by the server, which dependentIndexes may rely on.
     */
    class SavedQueryDefinition
    {
        public ImanQuery query=null;
        public SavedQueryClause[] clauses=new SavedQueryClause[0];
        public SavedQuerySortAttribute[] sortAttributes=new SavedQuerySortAttribute[0];

    }

    /**
     * Also reused unchanged by the 2013-05 definition.
     */
    class SavedQuerySortAttribute
    {

        /**
         * The attribute name that can be used for sort.
         */
        public String attributeName="";

        /**
         * The attribute entry name that can be used for sort.
         */
        public String entryName="";

        /**
         * The localized 'display' name of the attribute name that can be used for sort.
         */
        public String entryNameDisplay="";

        /*
         * The sort direction.
         */
        public String orderBy="";

    }

}
