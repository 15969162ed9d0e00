/*
 * Covers the strong finder operations findWorkspaceObjects, the 2012_10 and 2014_11 performSearch
 * overloads and groupObjectsByProperties, plus the internal findObjectsByClassAndAttributes. Every
 * test runs against the shared TestData server through a REST connection made in setUp. Static
 * builders assemble the request structures, and names from SavedQueryServiceTest turns results
 * into object_name lists. The expected counts and orders depend on the fixture's objects and their
 * name, weight and status values. For example, Bolt weighs 12 and Washer weighs 1.
 */
package com.teamcenter.services.strong.query;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.internal.strong.query._2008_06.Finder.FindObjectsAttrAndValues;
import com.teamcenter.services.internal.strong.query._2008_06.Finder.FindObjectsInput;
import com.teamcenter.services.internal.strong.query._2008_06.Finder.FindObjectsResponse;
import com.teamcenter.services.strong.query._2007_06.Finder.FindWorkspaceObjectsResponse;
import com.teamcenter.services.strong.query._2007_06.Finder.WSOFindCriteria;
import com.teamcenter.services.strong.query._2007_06.Finder.WSOFindSet;
import com.teamcenter.services.strong.query._2012_10.Finder.SearchFilter;
import com.teamcenter.services.strong.query._2012_10.Finder.SearchInput;
import com.teamcenter.services.strong.query._2012_10.Finder.SearchResponse;
import com.teamcenter.services.strong.query._2012_10.Finder.SearchSortCriteria;
import com.teamcenter.services.strong.query._2014_11.Finder.ObjectPropertyGroupInput;
import com.teamcenter.services.strong.query._2014_11.Finder.ObjectsGroupedByProperty;
import com.teamcenter.services.strong.query._2014_11.Finder.ObjectsGroupedByPropertyResponse;
import com.teamcenter.services.strong.query._2014_11.Finder.PropertyGroupingValue;
import com.teamcenter.services.strong.query._2014_11.Finder.SearchFilter2;
import com.teamcenter.services.strong.query._2014_11.Finder.SearchInput2;
import com.teamcenter.services.strong.query._2014_11.Finder.SearchResponse2;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ModelObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import server.TestData;

/**
 * The strong and internal finder operations, through both {@code FinderService.getService} on
 * the in-memory server.
 */
public class FinderServiceTest
{
    private Connection connection;
    private FinderService finder;

    /**
     * Runs before every test, so each test gets its own Connection and FinderService.
     */
    @Before
    public void setUp()
    {
        connection = new Connection( "REST", TestData.server() );
        finder = FinderService.getService( connection );
    }

    static WSOFindCriteria criteria( String objectType, String objectName )
    {
        WSOFindCriteria criteria = new WSOFindCriteria();
        criteria.objectType = objectType;
        criteria.objectName = objectName;
        return criteria;
    }

    /**
     * Varargs lets a test build a set with any number of criteria in one expression.
     */
    static WSOFindSet findSet( WSOFindCriteria... criterias )
    {
        WSOFindSet set = new WSOFindSet();
        set.criterias = criterias;
        return set;
    }

    static SearchSortCriteria sort( String fieldName, String sortDirection )
    {
        SearchSortCriteria sort = new SearchSortCriteria();
        sort.fieldName = fieldName;
        sort.sortDirection = sortDirection;
        return sort;
    }

    @Test
    public void findWorkspaceObjectsMatchesAnyCriteriaOfASetAndLeavesOutSetsWithoutMatches() throws ServiceException
    {
        // The first set matches nothing. The second combines an Item name pattern with a Document
        // criteria whose name is empty.
        FindWorkspaceObjectsResponse response = finder.findWorkspaceObjects( new WSOFindSet[]{
            findSet( criteria( "Item", "screw*" ) ), findSet( criteria( "Item", "b*" ), criteria( "Document", "" ) ) } );

        // Only the set that matched is returned, and findSetIndex 1 points back to its position in
        // the request array.
        assertEquals( 1, response.outputList.length );
        assertEquals( 1, response.outputList[0].findSetIndex );
        // The criteria of a set are ORed and their matches listed in criteria order: the items
        // matching b* regardless of case, then every Document, since an empty name matches any
        // name.
        assertEquals( List.of( "Bolt", "Bracket", "Bolt drawing" ), SavedQueryServiceTest.names( response.outputList[0].foundObjects ) );
    }

    @Test
    public void performSearch2012_10FiltersSortsAndPages()
    {
        SearchInput input = new SearchInput();
        input.searchCriteria.put( "object_name", "*" );
        SearchFilter released = new SearchFilter();
        released.stringValue = "Released";
        input.searchFilterMap.put( "status", new SearchFilter[]{ released } );
        input.searchSortCriteria = new SearchSortCriteria[]{ sort( "weight", "DESC" ) };
        input.startIndex = 1;
        input.maxToReturn = 2;

        SearchResponse response = finder.performSearch( input );
        // totalFound counts all four released objects before paging, while totalLoaded counts only
        // the page.
        assertEquals( 4, response.totalFound );
        assertEquals( 2, response.totalLoaded );
        // startIndex is zero-based, so index 1 skips the heaviest released object and the page of
        // two holds the second and third by descending weight.
        assertEquals( List.of( "Nut", "Washer" ), SavedQueryServiceTest.names( response.searchResults ) );
    }

    @Test
    public void performSearch2014_11FiltersSortsAndPages()
    {
        SearchInput2 input = new SearchInput2();
        input.searchCriteria.put( "object_name", "b*" );
        SearchFilter2 released = new SearchFilter2();
        released.stringValue = "Released";
        input.searchFilterMap.put( "status", new SearchFilter2[]{ released } );
        input.searchSortCriteria = new SearchSortCriteria[]{ sort( "weight", "ASC" ) };
        input.startIndex = 1;
        input.maxToReturn = 5;

        SearchResponse2 response = finder.performSearch( input );
        // Two released objects match b*. Sorted by ascending weight, startIndex 1 skips the
        // lighter one, leaving one object although maxToReturn is 5.
        assertEquals( 2, response.totalFound );
        assertEquals( 1, response.totalLoaded );
        assertEquals( List.of( "Bolt" ), SavedQueryServiceTest.names( response.searchResults ) );
    }

    /**
     * An empty endValue is used for the heavy group, which the test expects to cover every weight
     * from 12 up.
     */
    static PropertyGroupingValue group( String id, String startValue, String endValue )
    {
        PropertyGroupingValue group = new PropertyGroupingValue();
        group.propertyGroupID = id;
        group.startValue = startValue;
        group.endValue = endValue;
        return group;
    }

    @Test
    public void groupObjectsByPropertiesMapsObjectsToTheirRangesAndKeepsTheRest() throws ServiceException
    {
        // A criteria with empty type and name matches every object, and the test relies on there
        // being five of them.
        ModelObject[] all = finder.findWorkspaceObjects( new WSOFindSet[]{ findSet( criteria( "", "" ) ) } ).outputList[0].foundObjects;
        ObjectPropertyGroupInput input = new ObjectPropertyGroupInput();
        input.internalPropertyName = "weight";
        input.propertyValues = new PropertyGroupingValue[]{ group( "light", "1", "3" ), group( "heavy", "12", "" ) };
        input.objectList = all;

        ObjectsGroupedByProperty grouped = finder.groupObjectsByProperties( new ObjectPropertyGroupInput[]{ input } )
                .groupedObjectsList[0];
        // Each matched object maps to an array of group ids. The fifth object falls in neither
        // range and is returned in unmatchedObjectList instead of the map.
        assertArrayEquals( new String[]{ "heavy" }, grouped.groupedObjectsMap.get( all[0] ) );
        assertArrayEquals( new String[]{ "light" }, grouped.groupedObjectsMap.get( all[1] ) );
        assertArrayEquals( new String[]{ "heavy" }, grouped.groupedObjectsMap.get( all[2] ) );
        assertArrayEquals( new String[]{ "light" }, grouped.groupedObjectsMap.get( all[3] ) );
        assertArrayEquals( new ModelObject[]{ all[4] }, grouped.unmatchedObjectList );

        // The same input is reused with only the ranges swapped. For a bound that is not a weight
        // number, the test expects no groupings and one partial error rather than an exception.
        input.propertyValues = new PropertyGroupingValue[]{ group( "recent", "2024-01-01", "" ) };
        ObjectsGroupedByPropertyResponse byDate = finder.groupObjectsByProperties( new ObjectPropertyGroupInput[]{ input } );
        assertEquals( 0, byDate.groupedObjectsList[0].groupedObjectsMap.size() );
        assertEquals( 1, byDate.serviceData.getPartialErrors().size() );
    }

    /**
     * The values of one attribute are alternatives, and separate attributes must all hold.
     */
    static FindObjectsAttrAndValues attribute( String attrName, String... values )
    {
        FindObjectsAttrAndValues attribute = new FindObjectsAttrAndValues();
        attribute.attrName = attrName;
        attribute.values = values;
        return attribute;
    }

    @Test
    public void findObjectsByClassAndAttributesGivesTheOutputAttributesOfEachFoundObject()
    {
        FindObjectsInput input = new FindObjectsInput();
        input.className = "Item";
        // Any of the three names may match as long as status is Released. The test expects Bracket
        // to drop out at the status test and bolt* to match Bolt regardless of case.
        input.attrAndValues = new FindObjectsAttrAndValues[]{ attribute( "object_name", "bolt*", "Washer", "Bracket" ),
            attribute( "status", "Released" ) };
        input.outputAttributeNames = new String[]{ "object_name", "weight" };

        // The internal service is named in full because FinderService in this package resolves to
        // the strong one.
        FindObjectsResponse response = com.teamcenter.services.internal.strong.query.FinderService.getService( connection )
                .findObjectsByClassAndAttributes( input );
        assertEquals( List.of( "Bolt", "Washer" ), SavedQueryServiceTest.names( response.result ) );
        // attrAndValues has one entry per output attribute name, and each entry's values run
        // parallel to response.result, so Bolt's weight 12 comes before Washer's 1.
        assertEquals( "object_name", response.attrAndValues[0].attrName );
        assertArrayEquals( new String[]{ "Bolt", "Washer" }, response.attrAndValues[0].values );
        assertArrayEquals( new String[]{ "12", "1" }, response.attrAndValues[1].values );
    }
}
