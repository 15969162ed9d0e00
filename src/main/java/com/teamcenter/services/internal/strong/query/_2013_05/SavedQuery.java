package com.teamcenter.services.internal.strong.query._2013_05;

import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.ImanQuery;
import com.teamcenter.soa.client.model.strong.ListOfValues;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

/**
 * Saved query service, 2013-05 version.
 * 
 */
@XMLNamespace( "http://teamcenter.com/Schemas/Internal/Query/2013-05/SavedQuery" )
public interface SavedQuery
{

    /**
     * The describeSavedQueryDefinitions2 operation describes saved query objects of type <b>ImanQuery</b>.
     * Each <b>SavedQueryDefinition2</b> structure provides the query <b>ImanQuery</b> object, an array of
     * <b>SavedQueryClause2</b> objects, and a list of sort attributes.
     * 
     * @param requestedQueries the saved queries to describe, as <b>DescribeSavedQueryDefinitionInput</b>
     *            objects from the 2012-02 version of this namespace
     * 
     * @return the <b>DescribeSavedQueryDefinitionsResponse2</b> containing the query definitions
     */
    @InputParam( names = "requestedQueries" )
    DescribeSavedQueryDefinitionsResponse2 describeSavedQueryDefinitions2( com.teamcenter.services.internal.strong.query._2012_02.SavedQuery.DescribeSavedQueryDefinitionInput[] requestedQueries );

    //Begin of Operation return elements 
    class DescribeSavedQueryDefinitionsResponse2
    {
        /*
         * One SavedQueryDefinition2 structure for each described query.
         */
        public SavedQueryDefinition2[] definitions=new SavedQueryDefinition2[0];

        /**
         * Carries partial errors for inputs that failed.
         */
        public ServiceData serviceData;

    }

    /**
     * The 2013-05 form splits the default into internal and display values and renames the
     * operator fields, so it does not map field for field onto SavedQueryClause.
     */
    class SavedQueryClause2
    {
        /**
         * Attribute Name e.g. object_name.
         */
        public String attributeName="";

        /*
         * The localization key of the clause entry name.
         */
        public String entryL10NKey="";

        /*
         * The localized attribute name corresponding to the clause.
         */
        public String entryNameDisplay="";

        /**
         * Logical operator of the clause.
         */
        public String logicalOperator="";

        /**
         * Operator in mathematical sense, e.g., = or LIKE
         */
        public String mathOperator="";

        /**
         * The internal default value of the clause.
         */
        public String defaultInternalValue="";

        /*
         * The display default value of the clause.
         */
        public String defaultDisplayValue="";

        /**
         * Null when no list of values is attached.
         */
        public ListOfValues lov=null;

        /**
         * Raw integer exactly as received.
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
     * Only the clause type changes from the 2012-02 definition; the sort attributes keep the older
     * type.
     */
    class SavedQueryDefinition2
    {
        /**
         * The queried ImanQuery, null when the response does not set it.
         */
        public ImanQuery query=null;
        public SavedQueryClause2[] clauses=new SavedQueryClause2[0];
        /**
         * The 2012-02 sort attribute type is shared here, so changing it affects both versions.
         */
        public com.teamcenter.services.internal.strong.query._2012_02.SavedQuery.SavedQuerySortAttribute[] sortAttributes=new com.teamcenter.services.internal.strong.query._2012_02.SavedQuery.SavedQuerySortAttribute[0];

    }

}
