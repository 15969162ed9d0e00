package com.teamcenter.services.strong.query._2014_11;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Ties these operations and structures to the Finder 2014-11 schema namespace used when
 * marshalling requests and parsing responses.
 */
@XMLNamespace("http://teamcenter.com/Schemas/Query/2014-11/Finder")
public interface Finder
{
	/**
	 * The name given here must match the request element name, so renaming the Java parameter
	 * alone has no effect on the wire format.
	 */
	@InputParam(names = "objectPropertyGroupInputList")
	com.teamcenter.services.strong.query._2014_11.Finder.ObjectsGroupedByPropertyResponse groupObjectsByProperties(com.teamcenter.services.strong.query._2014_11.Finder.ObjectPropertyGroupInput[] objectPropertyGroupInputList);

	/**
	 * Same binding rule as above: "searchInput" is the element name sent, independent of the Java
	 * parameter name.
	 */
	@InputParam(names = "searchInput")
	SearchResponse2 performSearch(SearchInput2 searchInput);

	/**
	 * Input structure that defined the grouping properties and the objects that
	 * need to be grouped.
	 * Return object that maps the objects to their grouped values.
	 */
	public static class ObjectPropertyGroupInput
	{
		/**
		 * Property on the following objects that is used for grouping. Ex.
		 * object_type. The property has to be a string array type property.
		 */
		public String internalPropertyName = "";
		/** List of value group types to group the object on */
		public PropertyGroupingValue[] propertyValues;
		/** List of objects. */
		public ModelObject[] objectList;
	
		/**
		 * Empty arrays instead of null let a caller fill only the fields it needs and let
		 * serialization iterate without null checks.
		 */
		public ObjectPropertyGroupInput() {
			this.propertyValues  = new PropertyGroupingValue[0];
			this.objectList = new ModelObject[0];
		}
	
	}
	
	/**
	 * One grouping result: objects whose property values matched a group go in the map, the rest
	 * in unmatchedObjectList.
	 */
	public static class ObjectsGroupedByProperty
	{
		/** Internal name of the property where grouping is applied */
		public String internalPropertyName = "";
		/** Grouped objects. The String Array is the values for the input internal property for the ModelObject. */
		public Map<ModelObject, String[]> groupedObjectsMap;
	
		/**
		* Propery that did not match a grouping value and would fall under the 'other' category. Client should determine 
		* the values.
		*/
		public ModelObject[] unmatchedObjectList;
	
		/**
		 * Every container starts empty, so a response lacking either part still yields an empty
		 * map or array, never null.
		 */
		public ObjectsGroupedByProperty() {
			this.internalPropertyName ="";
			this.groupedObjectsMap = new  HashMap<ModelObject, String[]>();
			this.unmatchedObjectList = new ModelObject[0];
		} 
	
	}
	
	/**
	 * serviceData is not set here and stays null until a response fills it.
	 */
	public static class ObjectsGroupedByPropertyResponse
	{
		/** Grouping results, one entry per grouping property */
		public ObjectsGroupedByProperty[] groupedObjectsList;
		/** Service data containing partial errors */
		public ServiceData serviceData;
	
		/**
		 * An empty list means no groups, and callers can loop over it without a null test.
		 */
		public ObjectsGroupedByPropertyResponse() {
			this.groupedObjectsList = new ObjectsGroupedByProperty[0];
		}
	
	}
	
	/**
	 * Grouping criteria to group the properties on. The client can pass in value pairs so that the objects are
	 * filtered between values ex: 10 - 100 and 100 - 1000 or pass in a grouping category such as a date rage, 
	 * Ex: 'Date Modified' or create date which is 'last week', 'last month' etc. The parameter startValue and endValue
	 * correspond to property+'date_before' and property+'date_after' (Ex: create_date_before and create_date_after for
	 * the date ranges ). The grouping category defng is actually the logic if the startValue and endValue are empty
	 * (ex: Last month, last week, this week etc). The grouping currently supports date fields and integer fields. For
	 * dates, the values are populated by group value strings pre-defng categories such as, "Last Week", etc. The 
	 * current supported values are:
	 * 
	 * Today, Hours 1, Hours 2, Hours 8, Hours 24, Hours 48, Last Week, Last Month, Last 3 Months, Last 6 Months, 
	 * Last 12 Months, Older
	 * 
	 * For integer value which currently includes file size, the grouping category is populated by group value strings
	 * that define start and end values for the property group.
	 */
	public static class PropertyGroupingValue
	{
		/**
		 * Unique ID for the grouping group. This is useful for the client to
		 * later map the results from the groups and seemlessly show them in
		 * the UI.
		 */
		public String propertyGroupID = "";
	
		/** Start value for grouping the objects. */
		public String startValue = "";
		/** End value for grouping the objects. */
		public String endValue = "";
	
	
	
	}
	
	/**
	 * The numeric range fields default to 0 and count and selected to 0 and false, so a zero range
	 * cannot be told apart from an unset one; the date fields stay null when unused.
	 */
	public static class SearchFilter2
	{
		/** The filter type */
		public String searchFilterType;
		/** Filter string (if applicable) */
		public String stringValue;
		/** Filter string (if applicable) */
		public String stringDisplayValue;
		/** Start date of range (if applicable) */
		public Calendar startDateValue;
		/** End date of range (if applicable) */
		public Calendar endDateValue;
		/** Start value of range */
		public double startNumericValue;
		/** End value of range */
		public double endNumericValue;
		/** Count of results in this SearchFilter */
		public int count;
		/** Whether this filter has been selected for filtering */
		public boolean selected;
		/** Start and end dates for the filter  */
		public String startEndRange;
	
		/**
		 * Only the string fields get defaults; the Calendar fields are left null, since a filter
		 * carries either strings, dates or numbers.
		 */
		public SearchFilter2() {
			this.searchFilterType = "";
			this.stringValue = "";
			this.stringDisplayValue = "";
			this.startEndRange= "";
		}
	
	}
	
	/**
	 * startIndex, maxToReturn and maxToLoad default to 0 and are not set here, so a caller paging
	 * results must assign them.
	 */
	public static class SearchInput2
	{
		/** The search provider to use.*/
		public String providerName;
		/** Map that contains the search provider specific criteria. */
		public Map<String, String> searchCriteria;
		/** Page starting index (for paging results). Starts at "0". */
		public int startIndex;
		/** Maximum results returned. */
		public int maxToReturn;
		/** Maximum results to load (starting from startIndex). */
		public int maxToLoad;
		/** Map of currently selected filters.*/
		public Map<String, SearchFilter2[]> searchFilterMap;
		/** List of sort criteria to apply to the search. */
		public com.teamcenter.services.strong.query._2012_10.Finder.SearchSortCriteria[] searchSortCriteria;
		/** For a filter type such as "Common.user", provide the property on the filter Field Object to used for display 
		 * strings. Use only when the filter provider cannot provide the filter display. This may happen when a the filter
		 * returns the non-widget ready filter value, and the client needs to resolve them. */
		public String searchFilterFieldSortType;
		/** List of property names to inflate on the returned objects. */
		public String[] attributesToInflate;
		/** Additional filter on the objects returned based on a property and a Calendar date: all objects with the
		 * property value that is LESSER than the Calendar date is omitted from the results.
		 * Note: SOAUserColumnNames cannot  be filtered*/
		public String internalPropertyName;
	
		/**
		 * Collections start empty so an input with no criteria, filters or sort order still
		 * serializes as empty elements.
		 */
		public SearchInput2() {
			this.providerName = "";
	
			this.searchCriteria = new HashMap<String, String>();
			this.searchFilterMap = new HashMap<String, SearchFilter2[]>();
			// The sort criteria type comes from the 2012-10 Finder and is reused here, so changes
			// to it affect both versions.
			this.searchSortCriteria = new com.teamcenter.services.strong.query._2012_10.Finder.SearchSortCriteria[0];
			this.searchFilterFieldSortType = "";
			this.attributesToInflate = new String[0];
			this.internalPropertyName =  "";
	
		}
	
	}
	
	public static class SearchResponse2
	{
		/** Page results. */
		public ModelObject[] searchResults;
		/** Total found about of search results */
		public int totalFound;
		/** Total loaded count of search results */
		public int totalLoaded;
		/** Map of filters to apply to find results. */
		public Map<String, SearchFilter2[]> searchFilterMap;
		/** List of category fields that group filters */
		public com.teamcenter.services.strong.query._2012_10.Finder.SearchFilterField[] searchFilterCategories;
		/** Default display count for a filter field grouping */
		public int defaultFilterFieldDisplayCount;
		/** Search service data */
		public ServiceData serviceData;
		/** Objects grouped by as per the input*/
		public ObjectsGroupedByProperty objectsGroupedByProperty;
	
		/**
		 * serviceData stays null here; objectsGroupedByProperty starts as an empty grouping, so
		 * reading its map or unmatched list is safe even when no grouping was requested.
		 */
		public SearchResponse2() {
			this.searchResults = new ModelObject[0];
			this.searchFilterMap = new HashMap<String, SearchFilter2[]>();
			this.searchFilterCategories = new com.teamcenter.services.strong.query._2012_10.Finder.SearchFilterField[0];
			this.objectsGroupedByProperty= new ObjectsGroupedByProperty();
	
		}
	
	}
}
