/*
 * Exercises every strong saved query operation against a fresh server per test, seeded by
 * TestData.createQuery with the query "Items by name and weight". That query has a Name entry on
 * object_name with = and default *, and a Weight entry on weight joined by AND with >=. Its tests
 * cover creating, listing, describing and finding queries, executing them in several versions, the
 * criteria store shared by query and search criteria, business object queries, and binding
 * selection. Several results are only resolvable by uid after OPT_CACHE_MODEL_OBJECTS is set,
 * which cachedNames depends on. Single-query operations throw ServiceException on bad input, while
 * batch operations report partial errors and go on.
 */
package com.teamcenter.services.strong.query;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.query._2006_03.SavedQuery;
import com.teamcenter.services.strong.query._2013_05.SavedQuery.SavedQueryProperties;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.ImanQuery;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import server.QueryServer;
import server.TestData;

/**
 * The strong saved query operations, through {@link SavedQueryService#getService} on the
 * in-memory server.
 */
public class SavedQueryServiceTest
{
    private QueryServer server;
    private Connection connection;
    private SavedQueryService service;
    private ImanQuery query;

    /**
     * Runs before every test, so each test starts with only the one query that createQuery adds
     * and with caching off.
     */
    @Before
    public void setUp()
    {
        server = TestData.server();
        connection = new Connection( "REST", server );
        service = SavedQueryService.getService( connection );
        query = TestData.createQuery( service );
    }

    /**
     * Package-private so FinderServiceTest can reuse it.
     */
    static List<String> names( ModelObject[] objects )
    {
        return Arrays.stream( objects ).map( o -> o.getProperty( "object_name" ) ).toList();
    }

    /** @return the names of the objects of those uids that the client data model keeps */
    private List<String> cachedNames( String[] uids )
    {
        // getObject returns null for a uid the model does not keep, so getProperty would then
        // throw. Callers set OPT_CACHE_MODEL_OBJECTS first.
        return Arrays.stream( uids ).map( uid -> connection.getClientDataModel().getObject( uid ).getProperty( "object_name" ) ).toList();
    }

    @Test
    public void createSavedQueriesAddsQueriesAndRefusesEmptyOrTakenNames()
    {
        SavedQueryProperties weighty = new SavedQueryProperties();
        weighty.queryName = "Heavy";
        weighty.queryDesc = "Heavy items";
        weighty.queryClass = "Item";
        weighty.queryClauses = "|Weight|weight|>|20";
        SavedQueryProperties taken = new SavedQueryProperties();
        taken.queryName = "Items by name and weight";
        // Three inputs: a valid new query, one reusing the name of the query from setUp, and one
        // with no properties at all.
        ServiceData reply = service.createSavedQueries( new SavedQueryProperties[]{ weighty, taken, new SavedQueryProperties() } );

        // Only the first is created. Each of the other two adds a partial error while the rest of
        // the batch still succeeds.
        assertEquals( 1, reply.getPlainObjects().size() );
        ModelObject created = reply.getPlainObjects().get( 0 );
        assertEquals( "Heavy", created.getProperty( "query_name" ) );
        assertEquals( "Item", created.getProperty( "query_class" ) );
        assertEquals( 2, reply.getPartialErrors().size() );
    }

    @Test
    public void getSavedQueriesListsEveryQueryWithNameAndDescription() throws ServiceException
    {
        SavedQuery.SavedQueryObject[] queries = service.getSavedQueries().queries;

        // Only the query from setUp exists at this point, since the server is rebuilt before each
        // test.
        assertEquals( 1, queries.length );
        assertEquals( query, queries[0].query );
        assertEquals( "Items by name and weight", queries[0].name );
        assertEquals( "Finds items", queries[0].description );
    }

    @Test
    public void describeSavedQueriesGivesAFieldPerClauseAndAnErrorForAnUnknownQuery()
    {
        // The field lists follow the input order. The unknown query gets an empty list and the one
        // partial error.
        SavedQuery.DescribeSavedQueriesResponse response = service.describeSavedQueries(
                new ImanQuery[]{ query, new ImanQuery( "unknown", "ImanQuery" ) } );

        SavedQuery.SavedQueryFieldObject[] fields = response.fieldLists[0].fields;
        assertEquals( 2, fields.length );
        assertEquals( "Name", fields[0].entryName );
        assertEquals( "object_name", fields[0].attributeName );
        assertEquals( "=", fields[0].mathOperation );
        assertEquals( "*", fields[0].value );
        // The first clause has no join, so only the second reports AND.
        assertEquals( "AND", fields[1].logicalOperation );
        assertEquals( ">=", fields[1].mathOperation );
        assertEquals( 0, response.fieldLists[1].fields.length );
        assertEquals( 1, response.serviceData.getPartialErrors().size() );
    }

    @Test
    public void executeSavedQueryTakesTheGivenValueAndTheLimit() throws ServiceException
    {
        // The value b* replaces the Name default * and matches Bolt and Bracket regardless of
        // case.
        SavedQuery.ExecuteSavedQueryResponse all = service.executeSavedQuery( query, new String[]{ "Name" }, new String[]{ "b*" }, 0 );
        assertEquals( 2, all.nFound );
        assertEquals( List.of( "Bolt", "Bracket" ), names( all.objects ) );

        // The value 3 fills the Weight clause, whose operator is >=, so every item weighing 3 or
        // more matches.
        SavedQuery.ExecuteSavedQueryResponse limited = service.executeSavedQuery( query,
                new String[]{ "Weight" }, new String[]{ "3" }, 1 );
        // nFound counts all three matches even though the limit of 1 returns only the first, Bolt.
        assertEquals( 3, limited.nFound );
        assertEquals( List.of( "Bolt" ), names( limited.objects ) );
    }

    @Test
    public void executeSavedQueryThrowsTheServersExceptionForBadInput()
    {
        // An entry the query does not define throws, unlike the batch executeSavedQueries, which
        // reports it as a partial error.
        assertThrows( ServiceException.class,
                () -> service.executeSavedQuery( query, new String[]{ "Owner" }, new String[]{ "me" }, 0 ) );
        // One entry with no values throws, so entries and values must have equal lengths.
        assertThrows( ServiceException.class,
                () -> service.executeSavedQuery( query, new String[]{ "Name" }, new String[0], 0 ) );
        assertThrows( ServiceException.class,
                () -> service.executeSavedQuery( null, new String[0], new String[0], 0 ) );

        SavedQueryProperties like = new SavedQueryProperties();
        like.queryName = "Like";
        like.queryClass = "Item";
        // A query with a LIKE operator is accepted at creation, so the failure shows up only when
        // it runs.
        like.queryClauses = "|Name|object_name|LIKE|B*";
        ImanQuery likeQuery = (ImanQuery)service.createSavedQueries( new SavedQueryProperties[]{ like } ).getPlainObjects().get( 0 );
        assertThrows( ServiceException.class, () -> service.executeSavedQuery( likeQuery, new String[0], new String[0], 0 ) );
    }

    @Test
    public void replyObjectsStayInTheDataModelOnlyWhenCached() throws ServiceException
    {
        // Empty entries and values run the query with its defaults. The uid is taken before
        // caching is switched on.
        String uid = service.executeSavedQuery( query, new String[0], new String[0], 0 ).objects[0].getUid();
        // With caching off, reply objects do not stay in the client data model.
        assertNull( connection.getClientDataModel().getObject( uid ) );

        connection.setOption( "OPT_CACHE_MODEL_OBJECTS", "true" );
        // The query must run again after setting the option, because only replies that arrive with
        // caching on are kept. The same uid then resolves.
        service.executeSavedQuery( query, new String[0], new String[0], 0 );
        assertNotNull( connection.getClientDataModel().getObject( uid ) );
    }

    /**
     * Every criteria saved by this helper targets the setUp query with a single Name key.
     */
    static com.teamcenter.services.strong.query._2007_01.SavedQuery.SaveQueryCriteriaInfo criteria( String searchName, String value )
    {
        com.teamcenter.services.strong.query._2007_01.SavedQuery.SaveQueryCriteriaInfo info =
                new com.teamcenter.services.strong.query._2007_01.SavedQuery.SaveQueryCriteriaInfo();
        info.searchName = searchName;
        info.queryName = "Items by name and weight";
        info.keys = new String[]{ "Name" };
        info.values = new String[]{ value };
        return info;
    }

    @Test
    public void queryCriteriasAreSavedRetrievedReorderedAndDeleted() throws ServiceException
    {
        service.saveQueryCriterias( new com.teamcenter.services.strong.query._2007_01.SavedQuery.SaveQueryCriteriaInfo[]{
            criteria( "Bolts", "Bolt" ), criteria( "Nuts", "Nut" ) } );
        // Saving under an existing search name replaces its values with N* rather than adding a
        // second entry.
        service.saveQueryCriterias( new com.teamcenter.services.strong.query._2007_01.SavedQuery.SaveQueryCriteriaInfo[]{
            criteria( "Nuts", "N*" ) } );

        // Results follow the order of the requested names, not the order of saving.
        com.teamcenter.services.strong.query._2007_01.SavedQuery.SaveQueryCriteriaInfo[] output =
                service.retrieveQueryCriterias( new String[]{ "Nuts", "Bolts" } ).output;
        assertEquals( "Nuts", output[0].searchName );
        assertArrayEquals( new String[]{ "N*" }, output[0].values );
        assertEquals( "Items by name and weight", output[1].queryName );
        assertArrayEquals( new String[]{ "Bolt" }, output[1].values );

        service.reorderSavedQueryCriterias( new String[]{ "Nuts", "Bolts" } );
        // Reordering with a name that was never saved throws instead of being skipped.
        assertThrows( ServiceException.class, () -> service.reorderSavedQueryCriterias( new String[]{ "Screws" } ) );

        service.deleteQueryCriterias( new String[]{ "Bolts" } );
        assertEquals( 1, service.retrieveQueryCriterias( new String[]{ "Nuts" } ).output.length );
        // Once deleted, both retrieving and deleting that name throw.
        assertThrows( ServiceException.class, () -> service.retrieveQueryCriterias( new String[]{ "Bolts" } ) );
        assertThrows( ServiceException.class, () -> service.deleteQueryCriterias( new String[]{ "Bolts" } ) );
    }

    @Test
    public void searchCriteriaShareTheStoreAndKeepResultsTypeAndFolder() throws ServiceException
    {
        com.teamcenter.services.strong.query._2007_06.SavedQuery.SaveSearchCriteriaInfo info =
                new com.teamcenter.services.strong.query._2007_06.SavedQuery.SaveSearchCriteriaInfo();
        info.searchName = "Light";
        info.queryName = "Items by name and weight";
        info.keys = new String[]{ "Weight" };
        info.values = new String[]{ "1" };
        info.resultsType = "list";
        info.virtualFolderPath = "/Searches/Light";
        service.saveSearchCriteria( new com.teamcenter.services.strong.query._2007_06.SavedQuery.SaveSearchCriteriaInfo[]{ info } );

        // Light was saved and Heavy was not, at this point.
        com.teamcenter.services.strong.query._2007_06.SavedQuery.RetrieveSearchCriteriaResponse response =
                service.retrieveSearchCriteria( new String[]{ "Light", "Heavy" } );
        assertEquals( "list", response.output[0].resultsType );
        assertEquals( "/Searches/Light", response.output[0].virtualFolderPath );
        // For the unknown name, this operation returns a placeholder with an empty searchName and
        // one partial error rather than throwing as retrieveQueryCriterias does.
        assertEquals( "", response.output[1].searchName );
        assertEquals( 1, response.serviceData.getPartialErrors().size() );
        // Search criteria live in the same store as query criteria, so retrieveQueryCriterias also
        // finds Light.
        assertArrayEquals( new String[]{ "Weight" }, service.retrieveQueryCriterias( new String[]{ "Light" } ).output[0].keys );

        // The same info object is changed and saved again under a new name. Together with the edit
        // of the earlier response below, this checks that neither change alters the stored Light.
        info.searchName = "Heavy";
        info.values = new String[]{ "20" };
        service.saveSearchCriteria( new com.teamcenter.services.strong.query._2007_06.SavedQuery.SaveSearchCriteriaInfo[]{ info } );
        response.output[0].values = new String[]{ "5" };
        com.teamcenter.services.strong.query._2007_06.SavedQuery.SaveSearchCriteriaInfo light =
                service.retrieveSearchCriteria( new String[]{ "Light" } ).output[0];
        assertEquals( "Light", light.searchName );
        assertArrayEquals( new String[]{ "1" }, light.values );
    }

    @Test
    public void executeSavedQueries2007_06KeepsToTheLimitListAndTheMaximum() throws ServiceException
    {
        // Running with no entries uses the defaults and returns every item, whose order gives the
        // limit list below.
        ModelObject[] items = service.executeSavedQuery( query, new String[0], new String[0], 0 ).objects;
        com.teamcenter.services.strong.query._2007_06.SavedQuery.SavedQueryInput input =
                new com.teamcenter.services.strong.query._2007_06.SavedQuery.SavedQueryInput();
        input.query = query;
        input.entries = new String[]{ "Weight" };
        input.values = new String[]{ "2" };
        // The limit list restricts matching to these three objects, and maxNumToReturn 1 keeps
        // only the first match among them of weight 2 or more, Nut.
        input.limitList = new ModelObject[]{ items[1], items[2], items[3] };
        input.maxNumToReturn = 1;
        com.teamcenter.services.strong.query._2007_06.SavedQuery.SavedQueryInput unknownEntry =
                new com.teamcenter.services.strong.query._2007_06.SavedQuery.SavedQueryInput();
        unknownEntry.query = query;
        unknownEntry.entries = new String[]{ "Owner" };
        unknownEntry.values = new String[]{ "me" };

        com.teamcenter.services.strong.query._2007_06.SavedQuery.ExecuteSavedQueriesResponse response =
                service.executeSavedQueries( new com.teamcenter.services.strong.query._2007_06.SavedQuery.SavedQueryInput[]{
                    input, unknownEntry } );
        // numOfObjects gives the returned count, here 1, not the number of matches.
        assertEquals( 1, response.arrayOfResults[0].numOfObjects );
        assertEquals( List.of( "Nut" ), names( response.arrayOfResults[0].objects ) );
        // The unknown entry leaves its result empty and adds one partial error. The other input's
        // result is kept.
        assertEquals( 0, response.arrayOfResults[1].objects.length );
        assertEquals( 1, response.serviceData.getPartialErrors().size() );
    }

    @Test
    public void executeSavedQueries2007_09ReturnsUids()
    {
        com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryInput input =
                new com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryInput();
        input.query = query;
        input.entries = new String[]{ "Name", "Weight" };
        // Both entries must hold: *olt and a weight of 10 or more. The test expects Bolt alone.
        input.values = new String[]{ "*olt", "10" };
        connection.setOption( "OPT_CACHE_MODEL_OBJECTS", "true" );

        String[] uids = service.executeSavedQueries( new com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryInput[]{ input } )
                .arrayOfResults[0].objectUIDS;
        assertEquals( List.of( "Bolt" ), cachedNames( uids ) );
    }

    @Test
    public void executeSavedQueries2008_06ReturnsUidsOfTheFirstMaximum()
    {
        com.teamcenter.services.strong.query._2008_06.SavedQuery.QueryInput input =
                new com.teamcenter.services.strong.query._2008_06.SavedQuery.QueryInput();
        input.query = query;
        input.maxNumToReturn = 3;
        connection.setOption( "OPT_CACHE_MODEL_OBJECTS", "true" );

        String[] uids = service.executeSavedQueries( new com.teamcenter.services.strong.query._2008_06.SavedQuery.QueryInput[]{ input } )
                .arrayOfResults[0].objectUIDS;
        // With no entries and a maximum of 3, the uids are those of the first three items in the
        // server's order.
        assertEquals( List.of( "Bolt", "Nut", "Bracket" ), cachedNames( uids ) );
    }

    @Test
    public void findSavedQueriesMatchesNamesWithWildcardsAndDescriptions() throws ServiceException
    {
        SavedQueryProperties other = new SavedQueryProperties();
        other.queryName = "Documents";
        other.queryDesc = "Finds documents";
        other.queryClass = "Document";
        // A second query is added so each lookup below has one to leave out.
        service.createSavedQueries( new SavedQueryProperties[]{ other } );
        com.teamcenter.services.strong.query._2010_04.SavedQuery.FindSavedQueriesCriteriaInput byName =
                new com.teamcenter.services.strong.query._2010_04.SavedQuery.FindSavedQueriesCriteriaInput();
        // The lowercase pattern items* still finds "Items by name and weight", so name matching
        // ignores case.
        byName.queryNames = new String[]{ "items*" };
        com.teamcenter.services.strong.query._2010_04.SavedQuery.FindSavedQueriesCriteriaInput byDescription =
                new com.teamcenter.services.strong.query._2010_04.SavedQuery.FindSavedQueriesCriteriaInput();
        // The description is matched to the Documents query and not to the "Finds items"
        // description of the setUp query.
        byDescription.queryDescs = new String[]{ "Finds documents" };

        ImanQuery[] byNameFound = service.findSavedQueries(
                new com.teamcenter.services.strong.query._2010_04.SavedQuery.FindSavedQueriesCriteriaInput[]{ byName } ).savedQueries;
        assertArrayEquals( new ImanQuery[]{ query }, byNameFound );
        ImanQuery[] byDescriptionFound = service.findSavedQueries(
                new com.teamcenter.services.strong.query._2010_04.SavedQuery.FindSavedQueriesCriteriaInput[]{ byDescription } ).savedQueries;
        assertEquals( 1, byDescriptionFound.length );
        assertEquals( "Documents", byDescriptionFound[0].getProperty( "query_name" ) );
    }

    static com.teamcenter.services.strong.query._2010_09.SavedQuery.BusinessObjectQueryClause clause( String logicOperator,
            String propName, String mathOperator, String propValue )
    {
        com.teamcenter.services.strong.query._2010_09.SavedQuery.BusinessObjectQueryClause clause =
                new com.teamcenter.services.strong.query._2010_09.SavedQuery.BusinessObjectQueryClause();
        clause.logicOperator = logicOperator;
        clause.propName = propName;
        clause.mathOperator = mathOperator;
        clause.propValue = propValue;
        return clause;
    }

    /** Items: weight &gt; 10, then (logicOperator) name N*, then AND name not bolt. */
    static com.teamcenter.services.strong.query._2010_09.SavedQuery.BusinessObjectQueryInput itemQuery( String logicOperator )
    {
        com.teamcenter.services.strong.query._2010_09.SavedQuery.BusinessObjectQueryInput input =
                new com.teamcenter.services.strong.query._2010_09.SavedQuery.BusinessObjectQueryInput();
        input.typeName = "Item";
        // The clauses are applied left to right, so this reads (weight > 10 op name N*) AND name
        // != bolt.
        input.clauses = new com.teamcenter.services.strong.query._2010_09.SavedQuery.BusinessObjectQueryClause[]{
            clause( "", "weight", ">", "10" ), clause( logicOperator, "object_name", "=", "N*" ),
            clause( "AND", "object_name", "!=", "bolt" ) };
        return input;
    }

    @Test
    public void executeBusinessObjectQueriesJoinsClausesByAndOrOr()
    {
        connection.setOption( "OPT_CACHE_MODEL_OBJECTS", "true" );
        com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryResults[] results = service.executeBusinessObjectQueries(
                new com.teamcenter.services.strong.query._2010_09.SavedQuery.BusinessObjectQueryInput[]{ itemQuery( "AND" ),
                    itemQuery( "OR" ) } ).arrayOfResults;

        // With AND no item is both over 10 in weight and named N*, so the first result is empty.
        assertEquals( List.of(), cachedNames( results[0].objectUIDS ) );
        // With OR, Nut matches by name and Bracket by weight. Bolt weighs 12, but != bolt removes
        // it regardless of case.
        assertEquals( List.of( "Nut", "Bracket" ), cachedNames( results[1].objectUIDS ) );

        com.teamcenter.services.strong.query._2010_09.SavedQuery.BusinessObjectQueryInput noOperator = itemQuery( "OR" );
        // An empty math operator on the first clause makes the whole input fail. The test expects
        // no uids and one partial error rather than an exception.
        noOperator.clauses[0].mathOperator = "";
        com.teamcenter.services.strong.query._2007_09.SavedQuery.SavedQueriesResponse response = service.executeBusinessObjectQueries(
                new com.teamcenter.services.strong.query._2010_09.SavedQuery.BusinessObjectQueryInput[]{ noOperator } );
        assertEquals( 0, response.arrayOfResults[0].objectUIDS.length );
        assertEquals( 1, response.serviceData.getPartialErrors().size() );
    }

    @Test
    public void everyGetServiceRefusesABindingOtherThanRest()
    {
        // The same server is used, so only the binding name differs.
        Connection soap = new Connection( "SOAP", server );
        assertThrows( IllegalArgumentException.class, () -> SavedQueryService.getService( soap ) );
        assertThrows( IllegalArgumentException.class, () -> FinderService.getService( soap ) );
        assertThrows( IllegalArgumentException.class,
                () -> com.teamcenter.services.internal.strong.query.SavedQueryService.getService( soap ) );
        assertThrows( IllegalArgumentException.class,
                () -> com.teamcenter.services.internal.strong.query.FinderService.getService( soap ) );
        // The binding match ignores case, so a lowercase rest still yields the REST stub.
        assertTrue( SavedQueryService.getService( new Connection( "rest", server ) ) instanceof SavedQueryRestBindingStub );
    }
}
