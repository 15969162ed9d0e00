package server;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.strong.query._2006_03.SavedQuery.DescribeSavedQueriesResponse;
import com.teamcenter.services.strong.query._2006_03.SavedQuery.ExecuteSavedQueryResponse;
import com.teamcenter.services.strong.query._2006_03.SavedQuery.GetSavedQueriesResponse;
import com.teamcenter.services.strong.query._2006_03.SavedQuery.SavedQueryFieldListObject;
import com.teamcenter.services.strong.query._2006_03.SavedQuery.SavedQueryFieldObject;
import com.teamcenter.services.strong.query._2006_03.SavedQuery.SavedQueryObject;
import com.teamcenter.services.strong.query._2013_05.SavedQuery.SavedQueryProperties;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.ImanQuery;
import com.teamcenter.soa.client.model.strong.WorkspaceObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.regex.Pattern;

/**
 * Stand-in for the product-data server that the service ports name: a plain in-memory store of
 * business objects and saved queries that answers the operations of the binding interfaces in
 * process. The host's data comes in through {@link #addObject}.
 */
public class QueryServer implements com.teamcenter.services.strong.query._2006_03.SavedQuery,
        com.teamcenter.services.strong.query._2013_05.SavedQuery
{
    private final List<WorkspaceObject> objects = new ArrayList<>();
    private final Map<String, ImanQuery> queries = new LinkedHashMap<>();
    private int lastUid;

    /** One clause of a saved query or of a search: {@code attribute mathOperator value}. */
    record Clause( String logicalOperator, String entryName, String attributeName, String mathOperator, String value )
    {
    }

    /**
     * Adds a business object of the host's data.
     * 
     * @param typeName the object's type, such as Item
     * @param properties pairs of a property name and its value
     * @return the new object
     */
    public WorkspaceObject addObject( String typeName, String... properties )
    {
        WorkspaceObject object = new WorkspaceObject( newUid(), typeName );
        for( int i = 0; i + 1 < properties.length; i += 2 )
            object.setProperty( properties[i], properties[i + 1] );
        objects.add( object );
        return object;
    }

    private String newUid()
    {
        return "uid" + ++lastUid;
    }

    // ---- the matcher -------------------------------------------------------------------------

    /**
     * Whether {@code actual mathOperator expected} holds: = is equal ignoring case with * matching
     * any run of characters, != its opposite; &gt; &lt; &gt;= &lt;= compare as numbers where both
     * sides are numbers, else as text.
     */
    static boolean matches( String actual, String mathOperator, String expected )
    {
        switch( mathOperator.trim() )
        {
            case "=":
                return wildcard( expected ).matcher( actual ).matches();
            case "!=":
                return !wildcard( expected ).matcher( actual ).matches();
            case ">":
                return compare( actual, expected ) > 0;
            case "<":
                return compare( actual, expected ) < 0;
            case ">=":
                return compare( actual, expected ) >= 0;
            case "<=":
                return compare( actual, expected ) <= 0;
            default:
                throw new IllegalArgumentException( "Unknown operator " + mathOperator );
        }
    }

    private static Pattern wildcard( String value )
    {
        StringBuilder regex = new StringBuilder();
        for( String part : value.split( "\\*", -1 ) )
            regex.append( regex.length() == 0 ? "" : ".*" ).append( Pattern.quote( part ) );
        return Pattern.compile( regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL );
    }

    /** Compares as numbers where both sides are numbers, else as text. */
    static int compare( String a, String b )
    {
        Double x = number( a );
        Double y = number( b );
        return x != null && y != null ? Double.compare( x, y ) : a.compareTo( b );
    }

    static Double number( String value )
    {
        try
        {
            return Double.valueOf( value.trim() );
        }
        catch( NumberFormatException e )
        {
            return null;
        }
    }

    /** Combines the clauses that have a value from left to right by their logical operator. */
    static boolean matches( ModelObject object, List<Clause> clauses )
    {
        Boolean result = null;
        for( Clause clause : clauses )
        {
            if( clause.value().isEmpty() )
                continue;
            boolean match = matches( object.getProperty( clause.attributeName() ), clause.mathOperator(), clause.value() );
            if( result == null )
                result = match;
            else
                result = "OR".equalsIgnoreCase( clause.logicalOperator().trim() ) ? result || match : result && match;
        }
        return result == null || result;
    }

    // ---- saved queries -----------------------------------------------------------------------

    /** The clauses of a saved query, encoded one a line as logical|entry|attribute|math|default. */
    static List<Clause> clauses( ImanQuery query )
    {
        List<Clause> clauses = new ArrayList<>();
        for( String line : query.getProperty( "query_clauses" ).split( "\n" ) )
        {
            String[] f = line.split( "\\|", -1 );
            if( f.length == 5 )
                clauses.add( new Clause( f[0], f[1], f[2], f[3], f[4] ) );
        }
        return clauses;
    }

    /** @return the stored query that the client's object stands for, or null */
    private ImanQuery stored( ImanQuery query )
    {
        return query == null ? null : queries.get( query.getUid() );
    }

    /**
     * Runs a saved query: each clause takes the value given for its entry, else its default.
     * 
     * @return the objects of the query's class that match, among limitList when it is not empty
     */
    private List<ModelObject> run( ImanQuery query, String[] entries, String[] values, ModelObject[] limitList )
            throws ServiceException
    {
        ImanQuery stored = stored( query );
        if( stored == null )
            throw new ServiceException( "The saved query is unknown." );
        if( entries.length != values.length )
            throw new ServiceException( entries.length + " entries were given with " + values.length + " values." );
        List<Clause> clauses = clauses( stored );
        List<String> names = clauses.stream().map( Clause::entryName ).toList();
        for( String entry : entries )
            if( !names.contains( entry ) )
                throw new ServiceException( "The saved query " + stored.getProperty( "query_name" ) + " has no entry " + entry + "." );
        List<Clause> given = new ArrayList<>();
        for( Clause clause : clauses )
        {
            int i = Arrays.asList( entries ).indexOf( clause.entryName() );
            given.add( i < 0 ? clause : new Clause( clause.logicalOperator(), clause.entryName(), clause.attributeName(),
                    clause.mathOperator(), values[i] ) );
        }
        List<String> limit = Arrays.stream( limitList ).map( ModelObject::getUid ).toList();
        List<ModelObject> found = new ArrayList<>();
        for( WorkspaceObject object : objects )
            if( object.getTypeName().equals( stored.getProperty( "query_class" ) )
                    && ( limit.isEmpty() || limit.contains( object.getUid() ) ) && matches( object, given ) )
                found.add( object );
        return found;
    }

    /** @return the first max of the list; a max of 0 or less means no limit */
    static <T> List<T> first( List<T> list, int max )
    {
        return max <= 0 || max >= list.size() ? list : list.subList( 0, max );
    }

    /** Describes each query in a version's form; an unknown query is a partial error and gets the form of no query. */
    private <T> List<T> describe( ImanQuery[] requested, ServiceData serviceData, BiFunction<ImanQuery, List<Clause>, T> form )
    {
        List<T> described = new ArrayList<>();
        for( ImanQuery query : requested )
        {
            ImanQuery stored = stored( query );
            if( stored == null )
                serviceData.addPartialError( "The saved query is unknown." );
            described.add( form.apply( stored, stored == null ? List.of() : clauses( stored ) ) );
        }
        return described;
    }

    @Override
    public ServiceData createSavedQueries( SavedQueryProperties[] inputs )
    {
        ServiceData serviceData = new ServiceData();
        for( SavedQueryProperties input : inputs )
        {
            if( input.queryName.isEmpty() || queries.values().stream().anyMatch(
                    q -> q.getProperty( "query_name" ).equals( input.queryName ) ) )
            {
                serviceData.addPartialError( "The query name '" + input.queryName + "' is empty or taken." );
                continue;
            }
            ImanQuery query = new ImanQuery( newUid(), "ImanQuery" );
            query.setProperty( "query_name", input.queryName );
            query.setProperty( "query_desc", input.queryDesc );
            query.setProperty( "query_class", input.queryClass );
            query.setProperty( "query_clauses", input.queryClauses );
            queries.put( query.getUid(), query );
            serviceData.addPlainObject( query );
        }
        return serviceData;
    }

    @Override
    public GetSavedQueriesResponse getSavedQueries()
    {
        GetSavedQueriesResponse response = new GetSavedQueriesResponse();
        response.serviceData = new ServiceData();
        List<SavedQueryObject> list = new ArrayList<>();
        for( ImanQuery query : queries.values() )
        {
            SavedQueryObject object = new SavedQueryObject();
            object.query = query;
            object.name = query.getProperty( "query_name" );
            object.description = query.getProperty( "query_desc" );
            list.add( object );
            response.serviceData.addPlainObject( query );
        }
        response.queries = list.toArray( new SavedQueryObject[0] );
        return response;
    }

    @Override
    public DescribeSavedQueriesResponse describeSavedQueries( ImanQuery[] requested )
    {
        DescribeSavedQueriesResponse response = new DescribeSavedQueriesResponse();
        response.serviceData = new ServiceData();
        response.fieldLists = describe( requested, response.serviceData, ( query, clauses ) -> {
            SavedQueryFieldListObject list = new SavedQueryFieldListObject();
            list.fields = clauses.stream().map( clause -> {
                SavedQueryFieldObject field = new SavedQueryFieldObject();
                field.attributeName = clause.attributeName();
                field.entryName = clause.entryName();
                field.logicalOperation = clause.logicalOperator();
                field.mathOperation = clause.mathOperator();
                field.value = clause.value();
                return field;
            } ).toArray( SavedQueryFieldObject[]::new );
            return list;
        } ).toArray( new SavedQueryFieldListObject[0] );
        return response;
    }

    @Override
    public ExecuteSavedQueryResponse executeSavedQuery( ImanQuery query, String[] entries, String[] values, int limit )
            throws ServiceException
    {
        List<ModelObject> found = run( query, entries, values, new ModelObject[0] );
        ExecuteSavedQueryResponse response = new ExecuteSavedQueryResponse();
        response.nFound = found.size();
        response.objects = first( found, limit ).toArray( new ModelObject[0] );
        response.serviceData = plain( response.objects );
        return response;
    }

    /** @return service data whose plain objects are those given */
    private static ServiceData plain( ModelObject[] carried )
    {
        ServiceData serviceData = new ServiceData();
        for( ModelObject object : carried )
            serviceData.addPlainObject( object );
        return serviceData;
    }
}
