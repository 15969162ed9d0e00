package com.teamcenter.services.strong.query._2007_06;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.WorkspaceObject;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

import java.util.Calendar;

/** 
 Finds workspace objects in the database based on the specified search criteria. 
*/

@XMLNamespace("http://teamcenter.com/Schemas/Query/2007-06/Finder")
public interface Finder
{
    /**
        Search criteria 
        See <b>findWorkspaceObjects()</b> for more information. <br>
    */
    class WSOFindCriteria
    {
                  
        /**
          Search criteria: Object type 
        */
        public String objectType = "";
                  
        /**
            Object name. 
        */
        public String objectName = "";
                       
        /**
             Search criteria: owner             
        */
        public ModelObject owner = null;
                        
        /**
             Search criteria: group 
        */
        public ModelObject group = null;
                        
        /**
             Search criteria 
             A creation date to find workspace objects 
             that were created before 
             the date specified. 
        */
        public Calendar createdBefore;
                        
        /**
             Search criteria 
             A modification date to find 
             workspace objects that were modified before the date specified. 
        */
        public Calendar modifiedBefore;
                        
        /**
             Search criteria 
             A release date to find workspace objects 
             that were released before the date specified. 
        */
        public Calendar releasedBefore;
                        
        /**
             Search criteria 
             A creation date to find workspace objects 
             that were created after the date specified. 
        */
        public Calendar createdAfter;
                        
        /**
             Search criteria 
             A modification date to find 
             workspace objects that were modified after the date specified. 
        */
        public Calendar modifiedAfter;
                        
        /**
             Search criteria 
             A release date to find workspace objects 
             that were released after the date specified. 
        */
        public Calendar releasedAfter;
                  
        /**
             Search criteria 
             Controls which workspace objects are searched. 
        */
        public String scope = "";

    }
    
    /**
        Set of search criteria 
        See <b>findWorkspaceObjects()</b> for more information. <br>
    */
    class WSOFindSet
    {
                               
        /**
         * Criteria of one find set. The default is an empty array, never null, so a new set sends
         * no criteria unless some are added.
         */
        public WSOFindCriteria [] criterias = new WSOFindCriteria [0];

    }
       
    /**
        Output when finding workspace objects. <br>
        See <b>findWorkspaceObjects()</b> for more information. <br>
    */
    class FindWorkspaceObjectsOutput
    {
                      
        /**
               Index of the input WSOFindSet in the find list. 
        */
        public int findSetIndex;
                     
        /**
               List of workspace objects which match the search criteria. 
        */
        public WorkspaceObject [] foundObjects = new WorkspaceObject [0];

    }
    
    /**
       Finds workspace objects in the database based on the specified search criteria. <br>
    */
    @InputParam(names = "findList")
    FindWorkspaceObjectsResponse findWorkspaceObjects(

        WSOFindSet [] findList )
        throws ServiceException;
        
    /**
     * Response of findWorkspaceObjects. Each output carries findSetIndex pointing back into the
     * findList argument, so outputs are matched to inputs by that index rather than by array
     * position.
     */
    class FindWorkspaceObjectsResponse
    {
           /**
            * Defaults to an empty array; a set with no matches may be absent here, so look up
            * results by findSetIndex.
            */
           public FindWorkspaceObjectsOutput [] outputList = new FindWorkspaceObjectsOutput[0];
           /**
            * Left null until set, unlike outputList.
            */
           public ServiceData serviceData;
    }

}
