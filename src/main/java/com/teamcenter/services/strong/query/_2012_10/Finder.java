package com.teamcenter.services.strong.query._2012_10;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** 
 Searches for objects for provided search criteria and search providers.
*/
@XMLNamespace("http://teamcenter.com/Schemas/Query/2012-10/Finder")
public interface Finder
{
    /**
        Search filter field used for filtering search results. This structure contains the internal name and display name of 
        the filter field. 
    */
    class SearchFilterField
    {
        /**
            Internal name of the search filter field        
        */
        public String internalName = "";
    
        /**
            Display name of the search filter field        
        */
        public String displayName = "";
    
        /**
            Default count of filter field values to show. 
        */
        public int defaultFilterValueDisplayCount;
    }

    /**
        Search filter used for filtering search results. This structure contains the information about one filter value. 
    */
    class SearchFilter
    {
        /**
            Search filter type. 
        */
        public String searchFilterType = "";
    
        /**
            String based search filter value. 
        */
        public String stringValue = "";
    
        /**
            Start date value for a date range search filter. 
        */
        public Calendar startDateValue;
    
        /**
            End date value for a date range search filter. 
        */
        public Calendar endDateValue;
    
        /**
            Start numeric value for a numeric range search filter. 
        */
        public double startNumericValue;
    
        /**
            End numeric value for a numeric range search filter. 
        */
        public double endNumericValue;
    
        /**
            Number of occurrences of this filter value. 
        */
        public int count;
    
        /**
            Flag to indicate if this filter value is selected or not. 
        */
        public boolean selected;
    
        /**
            Range of the filter value, given as start and end value. 
        */
        public String startEndRange = "";
    }

    /**
        Search sort criteria. This data structure is used for specifying the sort criteria for the search: the search 
        field name on which search results need to be sorted and direction of sorting for that specific field. 
    */
    class SearchSortCriteria
    {
        /**
            Search field for which the sorting needs to be performed. 
        */
        public String fieldName = "";
    
        /**
            Search field sort direction. 
        */
        public String sortDirection = "";
    }

    /**
        Search input.  <br>
    */
    class SearchInput
    {
        /**
            Name of the search provider to use. 
        */
        public String providerName = "";
        
        /**
            Map of search criteria names to search criteria values. 
            The "searchCriteria" map may vary from search to search and it also depends on the "providerName".  <br>
        */
        public Map<String, String> searchCriteria = new HashMap<String, String>();
                      
        /**
            The Integer startIndex is the start position of results desired in the result set. 
        */
        public int startIndex;
                     
        /**
            The Integer maxToReturn is the maximum number of search results that the client wants to return.
        */
        public int maxToReturn;
                     
        /**
            The Integer maxToLoad is the maximum number of search results that the client anticipates to load.
        */
        public int maxToLoad;
        
        /**
            Map of filters to be applied on the search criteria. Map key is search field name and map value is an array of search filter values for that 
            specific field. 
        */
        public Map<String, SearchFilter[]> searchFilterMap = new HashMap<String, SearchFilter[]>();      
        
        /**
            Search sorting criteria. Array used for specifying the sort criteria for the search. 
        */
        public SearchSortCriteria [] searchSortCriteria = new SearchSortCriteria [0];
        
        /**
            This parameter specifies how searchFilterCategories field in SearchResponse need to be sorted. 
        */
        public String searchFilterFieldSortType = "";
        
        /**
            Attribute names to inflate on search results.  <br>
        */
        public String [] attributesToInflate = new String [0];
    }
    
    /**
        This data structure is returned with all search results. This structure contains search result objects, total objects found, total objects loaded, 
        filters applied on the search results and filter categories. 
    */
    class SearchResponse
    {
        /**
             Handles for ModelObjects that satisfy the search criteria.
        */
        public ModelObject [] searchResults = new ModelObject [0];
        
        /**
             Number of ModelObjects that satisfy the search criteria.
        */
        public int totalFound;
                 
        /**
             Number of ModelObjects loaded.
        */
        public int totalLoaded;
        
        /**
            Map of filters applied on the search criteria. Map key is search field name and map value is an array of search filter values for that 
            specific field. 
        */
        public Map<String, SearchFilter[]> searchFilterMap = new HashMap<String, SearchFilter[]>();
                
        /**
            Categories of filters that could be applied on search results to further filter the results. 
        */
        public SearchFilterField [] searchFilterCategories = new SearchFilterField [0];
         
        /**
            Default count of filter values to show in searchFilterCategories field. 
        */
        public int defaultFilterFieldDisplayCount;
                           
        /**
             Service data of the operation.  
        */
        public ServiceData serviceData;
    }
        
    /**
        Performs search using provided search criteria and providerName. Search Criteria are specific to the search provider. <br>

        @param searchInput is of type <b>SearchInput</b> structure. 
    */
    @Deprecated
    @InputParam(names = "searchInput")
    SearchResponse performSearch(

        SearchInput searchInput );

}
