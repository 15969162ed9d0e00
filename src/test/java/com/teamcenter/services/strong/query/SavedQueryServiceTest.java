package com.teamcenter.services.strong.query;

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

    @Before
    public void setUp()
    {
        server = TestData.server();
        connection = new Connection( "REST", server );
        service = SavedQueryService.getService( connection );
        query = TestData.createQuery( service );
    }

    static List<String> names( ModelObject[] objects )
    {
        return Arrays.stream( objects ).map( o -> o.getProperty( "object_name" ) ).toList();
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
        ServiceData reply = service.createSavedQueries( new SavedQueryProperties[]{ weighty, taken, new SavedQueryProperties() } );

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

        assertEquals( 1, queries.length );
        assertEquals( query, queries[0].query );
        assertEquals( "Items by name and weight", queries[0].name );
        assertEquals( "Finds items", queries[0].description );
    }

    @Test
    public void describeSavedQueriesGivesAFieldPerClauseAndAnErrorForAnUnknownQuery()
    {
        SavedQuery.DescribeSavedQueriesResponse response = service.describeSavedQueries(
                new ImanQuery[]{ query, new ImanQuery( "unknown", "ImanQuery" ) } );

        SavedQuery.SavedQueryFieldObject[] fields = response.fieldLists[0].fields;
        assertEquals( 2, fields.length );
        assertEquals( "Name", fields[0].entryName );
        assertEquals( "object_name", fields[0].attributeName );
        assertEquals( "=", fields[0].mathOperation );
        assertEquals( "*", fields[0].value );
        assertEquals( "AND", fields[1].logicalOperation );
        assertEquals( ">=", fields[1].mathOperation );
        assertEquals( 0, response.fieldLists[1].fields.length );
        assertEquals( 1, response.serviceData.getPartialErrors().size() );
    }

    @Test
    public void executeSavedQueryTakesTheGivenValueAndTheLimit() throws ServiceException
    {
        SavedQuery.ExecuteSavedQueryResponse all = service.executeSavedQuery( query, new String[]{ "Name" }, new String[]{ "b*" }, 0 );
        assertEquals( 2, all.nFound );
        assertEquals( List.of( "Bolt", "Bracket" ), names( all.objects ) );

        SavedQuery.ExecuteSavedQueryResponse limited = service.executeSavedQuery( query,
                new String[]{ "Weight" }, new String[]{ "3" }, 1 );
        assertEquals( 3, limited.nFound );
        assertEquals( List.of( "Bolt" ), names( limited.objects ) );
    }

    @Test
    public void executeSavedQueryThrowsTheServersExceptionForBadInput()
    {
        assertThrows( ServiceException.class,
                () -> service.executeSavedQuery( query, new String[]{ "Owner" }, new String[]{ "me" }, 0 ) );
        assertThrows( ServiceException.class,
                () -> service.executeSavedQuery( query, new String[]{ "Name" }, new String[0], 0 ) );
        assertThrows( ServiceException.class,
                () -> service.executeSavedQuery( null, new String[0], new String[0], 0 ) );
    }

    @Test
    public void replyObjectsStayInTheDataModelOnlyWhenCached() throws ServiceException
    {
        String uid = service.executeSavedQuery( query, new String[0], new String[0], 0 ).objects[0].getUid();
        assertNull( connection.getClientDataModel().getObject( uid ) );

        connection.setOption( "OPT_CACHE_MODEL_OBJECTS", "true" );
        service.executeSavedQuery( query, new String[0], new String[0], 0 );
        assertNotNull( connection.getClientDataModel().getObject( uid ) );
    }

    @Test
    public void everyGetServiceRefusesABindingOtherThanRest()
    {
        Connection soap = new Connection( "SOAP", server );
        assertThrows( IllegalArgumentException.class, () -> SavedQueryService.getService( soap ) );
        assertThrows( IllegalArgumentException.class, () -> FinderService.getService( soap ) );
        assertThrows( IllegalArgumentException.class,
                () -> com.teamcenter.services.internal.strong.query.SavedQueryService.getService( soap ) );
        assertThrows( IllegalArgumentException.class,
                () -> com.teamcenter.services.internal.strong.query.FinderService.getService( soap ) );
        assertTrue( SavedQueryService.getService( new Connection( "rest", server ) ) instanceof SavedQueryRestBindingStub );
    }
}
