/*
 * Keeps business objects and saved queries in memory, numbered uid1, uid2 and so on from one
 * shared counter, and answers the saved-query and finder operations of several interface versions
 * in process. A saved query keeps its clauses as lines of logical|entry|attribute|math|default in
 * its query_clauses property. Running it puts the given entry values over the defaults and keeps
 * the objects of the query's class that match, joining the clauses that have a value from left to
 * right with no precedence. Versions share helpers and turn one version's structure into another's
 * by copying public fields of the same name. Bad input is thrown as a ServiceException or added as
 * a partial error, and the operations that find objects add them to the service data as plain
 * objects.
 */
package server;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.internal.strong.query._2008_06.Finder.FindObjectsAttrAndValues;
import com.teamcenter.services.internal.strong.query._2012_02.SavedQuery.DescribeSavedQueryDefinitionInput;
import com.teamcenter.services.internal.strong.query._2012_02.SavedQuery.DescribeSavedQueryDefinitionsResponse;
import com.teamcenter.services.internal.strong.query._2012_02.SavedQuery.SavedQueryClause;
import com.teamcenter.services.internal.strong.query._2012_02.SavedQuery.SavedQueryDefinition;
import com.teamcenter.services.internal.strong.query._2013_05.SavedQuery.DescribeSavedQueryDefinitionsResponse2;
import com.teamcenter.services.internal.strong.query._2013_05.SavedQuery.SavedQueryClause2;
import com.teamcenter.services.internal.strong.query._2013_05.SavedQuery.SavedQueryDefinition2;
import com.teamcenter.services.internal.strong.query._2014_10.SavedQuery.DescribeSavedQueryDefnResponse3;
import com.teamcenter.services.internal.strong.query._2014_10.SavedQuery.SavedQueryClause3;
import com.teamcenter.services.internal.strong.query._2014_10.SavedQuery.SavedQueryDefinition3;
import com.teamcenter.services.internal.strong.query._2008_06.Finder.FindObjectsInput;
import com.teamcenter.services.internal.strong.query._2008_06.Finder.FindObjectsResponse;
import com.teamcenter.services.strong.query._2006_03.SavedQuery.DescribeSavedQueriesResponse;
import com.teamcenter.services.strong.query._2006_03.SavedQuery.ExecuteSavedQueryResponse;
import com.teamcenter.services.strong.query._2006_03.SavedQuery.GetSavedQueriesResponse;
import com.teamcenter.services.strong.query._2006_03.SavedQuery.SavedQueryFieldListObject;
import com.teamcenter.services.strong.query._2006_03.SavedQuery.SavedQueryFieldObject;
import com.teamcenter.services.strong.query._2006_03.SavedQuery.SavedQueryObject;
import com.teamcenter.services.strong.query._2007_01.SavedQuery.RetrieveQueryCriteriaResponse;
import com.teamcenter.services.strong.query._2007_01.SavedQuery.SaveQueryCriteriaInfo;
import com.teamcenter.services.strong.query._2007_06.Finder.FindWorkspaceObjectsOutput;
import com.teamcenter.services.strong.query._2007_06.Finder.FindWorkspaceObjectsResponse;
import com.teamcenter.services.strong.query._2007_06.Finder.WSOFindCriteria;
import com.teamcenter.services.strong.query._2007_06.Finder.WSOFindSet;
import com.teamcenter.services.strong.query._2007_06.SavedQuery.ExecuteSavedQueriesResponse;
import com.teamcenter.services.strong.query._2007_06.SavedQuery.RetrieveSearchCriteriaResponse;
import com.teamcenter.services.strong.query._2007_06.SavedQuery.SaveSearchCriteriaInfo;
import com.teamcenter.services.strong.query._2007_06.SavedQuery.SavedQueryInput;
import com.teamcenter.services.strong.query._2007_06.SavedQuery.SavedQueryResults;
import com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryResults;
import com.teamcenter.services.strong.query._2007_09.SavedQuery.SavedQueriesResponse;
import com.teamcenter.services.strong.query._2010_04.SavedQuery.FindSavedQueriesCriteriaInput;
import com.teamcenter.services.strong.query._2010_04.SavedQuery.FindSavedQueriesResponse;
import com.teamcenter.services.strong.query._2010_09.SavedQuery.BusinessObjectQueryInput;
import com.teamcenter.services.strong.query._2012_10.Finder.SearchInput;
import com.teamcenter.services.strong.query._2012_10.Finder.SearchResponse;
import com.teamcenter.services.strong.query._2012_10.Finder.SearchSortCriteria;
import com.teamcenter.services.strong.query._2013_05.SavedQuery.SavedQueryProperties;
import com.teamcenter.services.strong.query._2014_11.Finder.ObjectPropertyGroupInput;
import com.teamcenter.services.strong.query._2014_11.Finder.ObjectsGroupedByProperty;
import com.teamcenter.services.strong.query._2014_11.Finder.ObjectsGroupedByPropertyResponse;
import com.teamcenter.services.strong.query._2014_11.Finder.PropertyGroupingValue;
import com.teamcenter.services.strong.query._2014_11.Finder.SearchInput2;
import com.teamcenter.services.strong.query._2014_11.Finder.SearchResponse2;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.ImanQuery;
import com.teamcenter.soa.client.model.strong.WorkspaceObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Supplier;
import java.util.regex.Pattern;

/**
 * Stand-in for the product-data server that the service ports name: a plain in-memory store of
 * business objects and saved queries that answers the operations of the binding interfaces in
 * process. The host's data comes in through {@link #addObject}.
 */
public class QueryServer implements com.teamcenter.services.strong.query._2006_03.SavedQuery,
        com.teamcenter.services.strong.query._2007_01.SavedQuery,
        com.teamcenter.services.strong.query._2007_06.SavedQuery,
        com.teamcenter.services.strong.query._2007_09.SavedQuery,
        com.teamcenter.services.strong.query._2008_06.SavedQuery,
        com.teamcenter.services.strong.query._2010_04.SavedQuery,
        com.teamcenter.services.strong.query._2010_09.SavedQuery,
        com.teamcenter.services.strong.query._2013_05.SavedQuery,
        com.teamcenter.services.strong.query._2007_06.Finder,
        com.teamcenter.services.strong.query._2012_10.Finder,
        com.teamcenter.services.strong.query._2014_11.Finder,
        com.teamcenter.services.internal.strong.query._2008_06.Finder,
        com.teamcenter.services.internal.strong.query._2012_02.SavedQuery,
        com.teamcenter.services.internal.strong.query._2013_05.SavedQuery,
        com.teamcenter.services.internal.strong.query._2014_10.SavedQuery
{
    private final List<WorkspaceObject> objects = new ArrayList<>();
    private final Map<String, ImanQuery> queries = new LinkedHashMap<>();
    /** The named query criteria of 2007-01 and 2007-06, by search name. */
    private final Map<String, SaveSearchCriteriaInfo> criteria = new LinkedHashMap<>();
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
        try
        {
            return find( stored.getProperty( "query_class" ), given, limitList );
        }
        catch( IllegalArgumentException e )
        {
            throw new ServiceException( e.getMessage() );
        }
    }

    /** @return the objects of the class that match the clauses, among limitList when it is not empty */
    private List<ModelObject> find( String className, List<Clause> clauses, ModelObject[] limitList )
    {
        List<String> limit = Arrays.stream( limitList ).map( ModelObject::getUid ).toList();
        List<ModelObject> found = new ArrayList<>();
        for( WorkspaceObject object : objects )
            if( object.getTypeName().equals( className ) && ( limit.isEmpty() || limit.contains( object.getUid() ) )
                    && matches( object, clauses ) )
                found.add( object );
        return found;
    }

    /**
     * Runs a saved query for an operation that reports bad input as a partial error.
     * 
     * @return at most max of the objects found, each also a plain object of the service data;
     * none after a partial error
     */
    private ModelObject[] execute( ImanQuery query, String[] entries, String[] values, ModelObject[] limitList, int max,
            ServiceData serviceData )
    {
        try
        {
            return carried( first( run( query, entries, values, limitList ), max ), serviceData );
        }
        catch( ServiceException e )
        {
            serviceData.addPartialError( e.getMessage() );
            return new ModelObject[0];
        }
    }

    /** Adds the objects to the service data as plain objects. */
    private static ModelObject[] carried( List<? extends ModelObject> carried, ServiceData serviceData )
    {
        carried.forEach( serviceData::addPlainObject );
        return carried.toArray( new ModelObject[0] );
    }

    /** @return the results of each input as UIDs */
    private static SavedQueriesResponse uidResults( List<ModelObject[]> found, ServiceData serviceData )
    {
        SavedQueriesResponse response = new SavedQueriesResponse();
        response.serviceData = serviceData;
        response.arrayOfResults = found.stream().map( objects -> {
            QueryResults results = new QueryResults();
            results.objectUIDS = Arrays.stream( objects ).map( ModelObject::getUid ).toArray( String[]::new );
            return results;
        } ).toArray( QueryResults[]::new );
        return response;
    }

    /**
     * Copies the public fields of the source into the public fields of the same names that the
     * target has, as a structure of one version becomes that of another.
     */
    static <T> T copy( Object source, T target )
    {
        for( Field field : source.getClass().getFields() )
        {
            try
            {
                target.getClass().getField( field.getName() ).set( target, field.get( source ) );
            }
            catch( NoSuchFieldException e )
            {
                // the target's version has no such field
            }
            catch( IllegalAccessException e )
            {
                throw new IllegalStateException( e );
            }
        }
        return target;
    }

    /** @return the kept criteria of those names, in that order */
    private List<SaveSearchCriteriaInfo> kept( String[] names ) throws ServiceException
    {
        List<SaveSearchCriteriaInfo> kept = new ArrayList<>();
        for( String name : names )
        {
            if( !criteria.containsKey( name ) )
                throw new ServiceException( "No query criteria are kept under the name " + name + "." );
            kept.add( criteria.get( name ) );
        }
        return kept;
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

    /** A clause under the field names of every version's form of it; copy() takes those that a form has. */
    static class ClauseFields
    {
        public String attributeName;
        public String entryName;
        public String entryL10NKey;
        public String entryNameDisplay;
        public String logicalOperation;
        public String logicalOperator;
        public String mathOperation;
        public String mathOperator;
        public String value;
        public String defaultValue;
        public String defaultInternalValue;
        public String defaultDisplayValue;

        ClauseFields( Clause clause )
        {
            attributeName = clause.attributeName();
            entryName = entryL10NKey = entryNameDisplay = clause.entryName();
            logicalOperation = logicalOperator = clause.logicalOperator();
            mathOperation = mathOperator = clause.mathOperator();
            value = defaultValue = defaultInternalValue = defaultDisplayValue = clause.value();
        }
    }

    /** A query's definition under the field names of every version's: the query and its clauses in that version's form. */
    static class DefinitionFields
    {
        public ImanQuery query;
        public Object clauses;
    }

    /** @return the clauses in a version's form, with no list of values */
    private static <C> C[] described( List<Clause> clauses, Supplier<C> form, IntFunction<C[]> array )
    {
        return clauses.stream().map( clause -> copy( new ClauseFields( clause ), form.get() ) ).toArray( array );
    }

    /** @return the definition of each requested query in a version's form */
    private <D, C> D[] definitions( DescribeSavedQueryDefinitionInput[] inputs, ServiceData serviceData, Supplier<D> definition,
            IntFunction<D[]> definitions, Supplier<C> clause, IntFunction<C[]> clauses )
    {
        ImanQuery[] requested = Arrays.stream( inputs ).map( input -> input.query ).toArray( ImanQuery[]::new );
        return describe( requested, serviceData, ( query, described ) -> {
            DefinitionFields fields = new DefinitionFields();
            fields.query = query;
            fields.clauses = described( described, clause, clauses );
            return copy( fields, definition.get() );
        } ).toArray( definitions.apply( 0 ) );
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
            list.fields = described( clauses, SavedQueryFieldObject::new, SavedQueryFieldObject[]::new );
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
        response.serviceData = new ServiceData();
        response.objects = carried( first( found, limit ), response.serviceData );
        return response;
    }

    @Override
    public ServiceData saveQueryCriterias( SaveQueryCriteriaInfo[] infos )
    {
        return saveSearchCriteria( Arrays.stream( infos ).map( info -> copy( info, new SaveSearchCriteriaInfo() ) )
                .toArray( SaveSearchCriteriaInfo[]::new ) );
    }

    @Override
    public ServiceData saveSearchCriteria( SaveSearchCriteriaInfo[] infos )
    {
        for( SaveSearchCriteriaInfo info : infos )
            criteria.put( info.searchName, copy( info, new SaveSearchCriteriaInfo() ) );
        return new ServiceData();
    }

    @Override
    public RetrieveQueryCriteriaResponse retrieveQueryCriterias( String[] names ) throws ServiceException
    {
        RetrieveQueryCriteriaResponse response = new RetrieveQueryCriteriaResponse();
        response.serviceData = new ServiceData();
        response.output = kept( names ).stream().map( kept -> copy( kept, new SaveQueryCriteriaInfo() ) )
                .toArray( SaveQueryCriteriaInfo[]::new );
        return response;
    }

    @Override
    public RetrieveSearchCriteriaResponse retrieveSearchCriteria( String[] names )
    {
        RetrieveSearchCriteriaResponse response = new RetrieveSearchCriteriaResponse();
        response.serviceData = new ServiceData();
        List<SaveSearchCriteriaInfo> output = new ArrayList<>();
        for( String name : names )
        {
            if( !criteria.containsKey( name ) )
                response.serviceData.addPartialError( "No search criteria are kept under the name " + name + "." );
            output.add( copy( criteria.getOrDefault( name, new SaveSearchCriteriaInfo() ), new SaveSearchCriteriaInfo() ) );
        }
        response.output = output.toArray( new SaveSearchCriteriaInfo[0] );
        return response;
    }

    @Override
    public ServiceData reorderSavedQueryCriterias( String[] names ) throws ServiceException
    {
        Map<String, SaveSearchCriteriaInfo> reordered = new LinkedHashMap<>();
        kept( names ).forEach( info -> reordered.put( info.searchName, info ) );
        reordered.putAll( criteria );
        criteria.clear();
        criteria.putAll( reordered );
        return new ServiceData();
    }

    @Override
    public ServiceData deleteQueryCriterias( String[] names ) throws ServiceException
    {
        kept( names );
        for( String name : names )
            criteria.remove( name );
        return new ServiceData();
    }

    @Override
    public ExecuteSavedQueriesResponse executeSavedQueries( SavedQueryInput[] inputs )
    {
        ExecuteSavedQueriesResponse response = new ExecuteSavedQueriesResponse();
        response.serviceData = new ServiceData();
        response.arrayOfResults = Arrays.stream( inputs ).map( input -> {
            SavedQueryResults results = new SavedQueryResults();
            results.objects = execute( input.query, input.entries, input.values, input.limitList, input.maxNumToReturn,
                    response.serviceData );
            results.numOfObjects = results.objects.length;
            return results;
        } ).toArray( SavedQueryResults[]::new );
        return response;
    }

    @Override
    public SavedQueriesResponse executeSavedQueries( com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryInput[] inputs )
    {
        ServiceData serviceData = new ServiceData();
        return uidResults( Arrays.stream( inputs ).map( input -> execute( input.query, input.entries, input.values,
                input.limitList, input.maxNumToReturn, serviceData ) ).toList(), serviceData );
    }

    @Override
    public SavedQueriesResponse executeSavedQueries( com.teamcenter.services.strong.query._2008_06.SavedQuery.QueryInput[] inputs )
    {
        return executeSavedQueries( Arrays.stream( inputs ).map( input -> copy( input,
                new com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryInput() ) )
                .toArray( com.teamcenter.services.strong.query._2007_09.SavedQuery.QueryInput[]::new ) );
    }

    @Override
    public FindSavedQueriesResponse findSavedQueries( FindSavedQueriesCriteriaInput[] inputs )
    {
        FindSavedQueriesResponse response = new FindSavedQueriesResponse();
        response.serviceData = new ServiceData();
        List<ImanQuery> found = queries.values().stream().filter( query -> Arrays.stream( inputs ).anyMatch(
                input -> matchesAny( query.getProperty( "query_name" ), input.queryNames )
                        && matchesAny( query.getProperty( "query_desc" ), input.queryDescs ) ) ).toList();
        carried( found, response.serviceData );
        response.savedQueries = found.toArray( new ImanQuery[0] );
        return response;
    }

    /** @return whether the value equals one of the patterns; an empty list matches all */
    private static boolean matchesAny( String value, String[] patterns )
    {
        return patterns.length == 0 || Arrays.stream( patterns ).anyMatch( pattern -> matches( value, "=", pattern ) );
    }

    @Override
    public SavedQueriesResponse executeBusinessObjectQueries( BusinessObjectQueryInput[] inputs )
    {
        ServiceData serviceData = new ServiceData();
        return uidResults( Arrays.stream( inputs ).map( input -> {
            List<Clause> clauses = Arrays.stream( input.clauses ).map( clause -> new Clause( clause.logicOperator,
                    clause.propName, clause.propName, clause.mathOperator, clause.propValue ) ).toList();
            try
            {
                return carried( first( find( input.typeName, clauses, new ModelObject[0] ), input.maxNumToReturn ), serviceData );
            }
            catch( IllegalArgumentException e )
            {
                serviceData.addPartialError( e.getMessage() );
                return new ModelObject[0];
            }
        } ).toList(), serviceData );
    }

    // ---- finder ------------------------------------------------------------------------------

    @Override
    public FindWorkspaceObjectsResponse findWorkspaceObjects( WSOFindSet[] findList )
    {
        FindWorkspaceObjectsResponse response = new FindWorkspaceObjectsResponse();
        response.serviceData = new ServiceData();
        List<FindWorkspaceObjectsOutput> outputs = new ArrayList<>();
        for( int i = 0; i < findList.length; i++ )
        {
            WSOFindCriteria[] criterias = findList[i].criterias;
            List<WorkspaceObject> found = objects.stream().filter( object -> Arrays.stream( criterias ).anyMatch(
                    criteria -> ( criteria.objectType.isEmpty() || criteria.objectType.equals( object.getTypeName() ) )
                            && ( criteria.objectName.isEmpty()
                                    || matches( object.getProperty( "object_name" ), "=", criteria.objectName ) ) ) ).toList();
            if( found.isEmpty() )
                continue;
            FindWorkspaceObjectsOutput output = new FindWorkspaceObjectsOutput();
            output.findSetIndex = i;
            carried( found, response.serviceData );
            output.foundObjects = found.toArray( new WorkspaceObject[0] );
            outputs.add( output );
        }
        response.outputList = outputs.toArray( new FindWorkspaceObjectsOutput[0] );
        return response;
    }

    /** One page of search results, in the fields that the responses of both performSearch versions have. */
    static class Page
    {
        public ModelObject[] searchResults;
        public int totalFound;
        public int totalLoaded;
        public ServiceData serviceData = new ServiceData();
    }

    /**
     * The search of both performSearch versions: the objects for which every criterion (property,
     * value with wildcards) matches and every filtered property equals one of its filter values,
     * sorted by the sort criteria.
     * 
     * @return the page of at most max results from startIndex
     */
    private Page search( Map<String, String> criteria, Map<String, List<String>> filters, SearchSortCriteria[] sortCriteria,
            int startIndex, int max )
    {
        Comparator<ModelObject> order = ( a, b ) -> 0;
        for( SearchSortCriteria sort : sortCriteria )
        {
            Comparator<ModelObject> field = ( a, b ) -> compare( a.getProperty( sort.fieldName ), b.getProperty( sort.fieldName ) );
            order = order.thenComparing( "DESC".equalsIgnoreCase( sort.sortDirection ) ? field.reversed() : field );
        }
        List<WorkspaceObject> found = objects.stream()
                .filter( object -> criteria.entrySet().stream().allMatch(
                        criterion -> matches( object.getProperty( criterion.getKey() ), "=", criterion.getValue() ) ) )
                .filter( object -> filters.entrySet().stream().allMatch( filter -> filter.getValue().stream().anyMatch(
                        value -> matches( object.getProperty( filter.getKey() ), "=", value ) ) ) )
                .sorted( order ).toList();
        Page page = new Page();
        page.searchResults = carried( first( found.subList( Math.min( startIndex, found.size() ), found.size() ), max ),
                page.serviceData );
        page.totalFound = found.size();
        page.totalLoaded = page.searchResults.length;
        return page;
    }

    /** @return each filtered property with the string values of its filters */
    private static <F> Map<String, List<String>> stringValues( Map<String, F[]> filters, Function<F, String> stringValue )
    {
        Map<String, List<String>> values = new LinkedHashMap<>();
        filters.forEach( ( property, filter ) -> values.put( property, Arrays.stream( filter ).map( stringValue ).toList() ) );
        return values;
    }

    @Override
    @Deprecated
    public SearchResponse performSearch( SearchInput input )
    {
        return copy( search( input.searchCriteria, stringValues( input.searchFilterMap, f -> f.stringValue ),
                input.searchSortCriteria, input.startIndex, input.maxToReturn ), new SearchResponse() );
    }

    @Override
    public SearchResponse2 performSearch( SearchInput2 input )
    {
        return copy( search( input.searchCriteria, stringValues( input.searchFilterMap, f -> f.stringValue ),
                input.searchSortCriteria, input.startIndex, input.maxToReturn ), new SearchResponse2() );
    }

    @Override
    public ObjectsGroupedByPropertyResponse groupObjectsByProperties( ObjectPropertyGroupInput[] inputs )
    {
        ObjectsGroupedByPropertyResponse response = new ObjectsGroupedByPropertyResponse();
        response.serviceData = new ServiceData();
        response.groupedObjectsList = Arrays.stream( inputs ).map( input -> {
            ObjectsGroupedByProperty grouped = new ObjectsGroupedByProperty();
            grouped.internalPropertyName = input.internalPropertyName;
            if( !Arrays.stream( input.propertyValues ).allMatch( group -> bound( group.startValue ) && bound( group.endValue ) ) )
            {
                response.serviceData.addPartialError( "A group of " + input.internalPropertyName + " has a bound that is not a number." );
                return grouped;
            }
            List<ModelObject> unmatched = new ArrayList<>();
            for( ModelObject object : carried( Arrays.asList( input.objectList ), response.serviceData ) )
            {
                Double value = number( object.getProperty( input.internalPropertyName ) );
                String[] groups = value == null ? new String[0] : Arrays.stream( input.propertyValues )
                        .filter( group -> within( value, group ) ).map( group -> group.propertyGroupID ).toArray( String[]::new );
                if( groups.length == 0 )
                    unmatched.add( object );
                else
                    grouped.groupedObjectsMap.put( object, groups );
            }
            grouped.unmatchedObjectList = unmatched.toArray( new ModelObject[0] );
            return grouped;
        } ).toArray( ObjectsGroupedByProperty[]::new );
        return response;
    }

    /** @return whether the bound of a group is empty or a number */
    private static boolean bound( String value )
    {
        return value.isEmpty() || number( value ) != null;
    }

    /** @return whether the value lies between the group's start and end value; an empty bound is open */
    private static boolean within( double value, PropertyGroupingValue group )
    {
        return ( group.startValue.isEmpty() || value >= Double.parseDouble( group.startValue ) )
                && ( group.endValue.isEmpty() || value <= Double.parseDouble( group.endValue ) );
    }

    @Override
    public FindObjectsResponse findObjectsByClassAndAttributes( FindObjectsInput input )
    {
        FindObjectsResponse response = new FindObjectsResponse();
        response.serviceData = new ServiceData();
        List<WorkspaceObject> found = objects.stream().filter( object -> object.getTypeName().equals( input.className )
                && Arrays.stream( input.attrAndValues ).allMatch( attribute -> Arrays.stream( attribute.values ).anyMatch(
                        value -> matches( object.getProperty( attribute.attrName ), "=", value ) ) ) ).toList();
        response.result = carried( found, response.serviceData );
        response.attrAndValues = Arrays.stream( input.outputAttributeNames ).map( name -> {
            FindObjectsAttrAndValues output = new FindObjectsAttrAndValues();
            output.attrName = name;
            output.values = found.stream().map( object -> object.getProperty( name ) ).toArray( String[]::new );
            return output;
        } ).toArray( FindObjectsAttrAndValues[]::new );
        return response;
    }

    // ---- saved query definitions -------------------------------------------------------------

    @Override
    @Deprecated
    public DescribeSavedQueryDefinitionsResponse describeSavedQueryDefinitions( DescribeSavedQueryDefinitionInput[] inputs )
    {
        DescribeSavedQueryDefinitionsResponse response = new DescribeSavedQueryDefinitionsResponse();
        response.serviceData = new ServiceData();
        response.definitions = definitions( inputs, response.serviceData, SavedQueryDefinition::new, SavedQueryDefinition[]::new,
                SavedQueryClause::new, SavedQueryClause[]::new );
        return response;
    }

    @Override
    public DescribeSavedQueryDefinitionsResponse2 describeSavedQueryDefinitions2( DescribeSavedQueryDefinitionInput[] requestedQueries )
    {
        DescribeSavedQueryDefinitionsResponse2 response = new DescribeSavedQueryDefinitionsResponse2();
        response.serviceData = new ServiceData();
        response.definitions = definitions( requestedQueries, response.serviceData, SavedQueryDefinition2::new,
                SavedQueryDefinition2[]::new, SavedQueryClause2::new, SavedQueryClause2[]::new );
        return response;
    }

    @Override
    public DescribeSavedQueryDefnResponse3 describeSavedQueryDefinitions3( DescribeSavedQueryDefinitionInput[] requestedQueries )
    {
        DescribeSavedQueryDefnResponse3 response = new DescribeSavedQueryDefnResponse3();
        response.serviceData = new ServiceData();
        response.definitions = definitions( requestedQueries, response.serviceData, SavedQueryDefinition3::new,
                SavedQueryDefinition3[]::new, SavedQueryClause3::new, SavedQueryClause3[]::new );
        return response;
    }
}
