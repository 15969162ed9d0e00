/*
 * Builds a small in-memory data set, connects to it over the REST binding and drives the strong
 * query services end to end, printing what each call returns. A saved query is created from a
 * clause string, listed, and then executed with a value for its Name entry. After that, the finder
 * looks up workspace objects by type and name pattern and runs a property search. Every result
 * list is printed through names, which joins each object's object_name. The objects are added
 * before the Connection is made, and each service is obtained from that one connection.
 */
import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.query.FinderService;
import com.teamcenter.services.strong.query.SavedQueryService;
import com.teamcenter.services.strong.query._2006_03.SavedQuery;
import com.teamcenter.services.strong.query._2007_06.Finder;
import com.teamcenter.services.strong.query._2013_05.SavedQuery.SavedQueryProperties;
import com.teamcenter.services.strong.query._2014_11.Finder.SearchInput2;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.strong.ImanQuery;

import server.QueryServer;

/**
 * Example: the host adds a few business objects to the in-memory server, then the client creates,
 * lists and runs a saved query, finds workspace objects and performs a search.
 */
public class QueryExample
{
    public static void main( String[] args ) throws ServiceException
    {
        QueryServer server = new QueryServer();
        // Each call gives a type followed by property name and value pairs. Weights are passed as
        // strings.
        server.addObject( "Item", "object_name", "Bolt", "weight", "12" );
        server.addObject( "Item", "object_name", "Nut", "weight", "3" );
        server.addObject( "Item", "object_name", "Bracket", "weight", "40" );
        server.addObject( "Document", "object_name", "Bolt drawing", "weight", "0" );
        // Both getService calls dispatch on this binding string. For any binding other than REST
        // they throw IllegalArgumentException.
        Connection connection = new Connection( "REST", server );
        SavedQueryService savedQueries = SavedQueryService.getService( connection );
        FinderService finder = FinderService.getService( connection );

        SavedQueryProperties properties = new SavedQueryProperties();
        properties.queryName = "Items by name";
        properties.queryDesc = "Finds items by name";
        properties.queryClass = "Item";
        // The clause fields are separated by bars and give the entry name, the attribute, the
        // operator and the default value, so this clause offers a Name entry that matches
        // object_name with = and defaults to *.
        properties.queryClauses = "|Name|object_name|=|*";
        // The created query is the first plain object of the returned ServiceData. If creation
        // fails that list is empty and get(0) throws.
        ImanQuery query = (ImanQuery)savedQueries.createSavedQueries( new SavedQueryProperties[]{ properties } )
                .getPlainObjects().get( 0 );
        System.out.println( "Created saved query: " + query.getProperty( "query_name" ) );

        for( SavedQuery.SavedQueryObject saved : savedQueries.getSavedQueries().queries )
            System.out.println( "Saved query: " + saved.name + " (" + saved.description + ")" );

        // Entries and values are parallel arrays. With a limit of 0 every match is returned, while
        // a positive limit caps the objects but not nFound.
        SavedQuery.ExecuteSavedQueryResponse run = savedQueries.executeSavedQuery( query, new String[]{ "Name" },
                new String[]{ "B*" }, 0 );
        // With the four objects added above, B* matches Bolt and Bracket. Bolt drawing is left out
        // because the query's class is Item, so this prints 2 found.
        System.out.println( "Items by name B*: " + run.nFound + " found: " + names( run.objects ) );

        Finder.WSOFindCriteria criteria = new Finder.WSOFindCriteria();
        criteria.objectType = "Document";
        criteria.objectName = "Bolt*";
        Finder.WSOFindSet findSet = new Finder.WSOFindSet();
        findSet.criterias = new Finder.WSOFindCriteria[]{ criteria };
        // An output appears only for a find set that matched something, so with no Document named
        // Bolt* this loop prints nothing.
        for( Finder.FindWorkspaceObjectsOutput output : finder.findWorkspaceObjects( new Finder.WSOFindSet[]{ findSet } ).outputList )
            System.out.println( "Documents named Bolt*: " + output.foundObjects.length + " found: " + names( output.foundObjects ) );

        SearchInput2 search = new SearchInput2();
        // Bolt, Nut and Bracket end in t, while Bolt drawing does not. No type is given, so all
        // four objects are candidates.
        search.searchCriteria.put( "object_name", "*t" );
        com.teamcenter.services.strong.query._2014_11.Finder.SearchResponse2 found = finder.performSearch( search );
        System.out.println( "Search for names ending in t: " + found.totalFound + " found: " + names( found.searchResults ) );
    }

    /**
     * Returns an empty string for an empty array. The separator goes before every name once the
     * builder is non-empty.
     */
    private static String names( ModelObject[] objects )
    {
        StringBuilder names = new StringBuilder();
        for( ModelObject object : objects )
            names.append( names.length() == 0 ? "" : ", " ).append( object.getProperty( "object_name" ) );
        return names.toString();
    }
}
