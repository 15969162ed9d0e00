package com.teamcenter.services.internal.strong.query._2008_06;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

/**
 * The namespace names the 2008-06 schema; it must agree with the port name used by the stub.
 */
@XMLNamespace( "http://teamcenter.com/Schemas/Internal/Query/2008-06/Finder" )
public interface Finder
{

    /**
     * This operation finds objects of the given class that have the specified attribute values.
     * 
     * @param input the class name, attribute values and requested output attributes of the search
     * 
     * @return the found objects together with the service data
     */
   @InputParam( names="input" )
   FindObjectsResponse findObjectsByClassAndAttributes(FindObjectsInput input );


    /**
     * Used both to send search criteria and to return attribute values with the results.
     */
    class FindObjectsAttrAndValues
    {
        // Name of the property to use in the search.
        public String attrName="";

        // Values of the property.
        public String[] values=new String[0]; 

    }

    /**
     * Every field has an empty default, so an untouched input sends empty strings and arrays,
     * never nulls.
     */
    class FindObjectsInput
    {
        // Name of the class of object to find (e.g. ItemRevision).
        public String className="";

        // Identifier supplied by the client.
        public String clientId="";

        // The names of the attributes that the client wants for the found objects.
        public String[] outputAttributeNames=new String[0];

        // Attribute names and the values to match.
        public FindObjectsAttrAndValues[] attrAndValues=new FindObjectsAttrAndValues[0];

    }

    /**
     * The service data is left null until the response is parsed.
     */
    class FindObjectsResponse
    {
        /**
         * Server-side partial errors and updated objects of the call come back here.
         */
        public ServiceData serviceData;

        // The found objects.
        public ModelObject[] result=new ModelObject[0];

        // Attribute names and values returned with the found objects.
        public FindObjectsAttrAndValues[] attrAndValues=new FindObjectsAttrAndValues[0];

    }

}
