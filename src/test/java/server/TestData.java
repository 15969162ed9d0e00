package server;

import com.teamcenter.services.strong.query.SavedQueryService;
import com.teamcenter.services.strong.query._2013_05.SavedQuery.SavedQueryProperties;
import com.teamcenter.soa.client.model.strong.ImanQuery;

/**
 * The host's data of the tests: a server with a few business objects, and the saved queries
 * that a test creates through the service.
 */
public final class TestData
{
    private TestData()
    {
    }

    /**
     * Items Bolt (weight 12), Nut (3), Bracket (40, Working) and Washer (1), and the Document Bolt
     * drawing (0); all but Bracket Released.
     */
    public static QueryServer server()
    {
        QueryServer server = new QueryServer();
        server.addObject( "Item", "object_name", "Bolt", "weight", "12", "status", "Released" );
        server.addObject( "Item", "object_name", "Nut", "weight", "3", "status", "Released" );
        server.addObject( "Item", "object_name", "Bracket", "weight", "40", "status", "Working" );
        server.addObject( "Item", "object_name", "Washer", "weight", "1", "status", "Released" );
        // A Document, not an Item, so a query on Item leaves it out even though its name starts
        // with Bolt.
        server.addObject( "Document", "object_name", "Bolt drawing", "weight", "0", "status", "Released" );
        return server;
    }

    /**
     * Creates the saved query Items by name and weight, on Item: entry Name (object_name = *) and
     * entry Weight (weight &gt;= no default).
     */
    public static ImanQuery createQuery( SavedQueryService service )
    {
        SavedQueryProperties input = new SavedQueryProperties();
        input.queryName = "Items by name and weight";
        input.queryDesc = "Finds items";
        input.queryClass = "Item";
        // Fields split at |: logical operator, entry, attribute, operator, default. The empty
        // default of Weight leaves that clause out of matching until a value is given for it.
        input.queryClauses = "|Name|object_name|=|*\nAND|Weight|weight|>=|";
        // A reply without plain objects makes get(0) throw.
        return (ImanQuery)service.createSavedQueries( new SavedQueryProperties[]{ input } ).getPlainObjects().get( 0 );
    }
}
