package com.teamcenter.services.strong.query._2013_05;

import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

/**
 * Binds this interface to the SavedQuery 2013-05 schema namespace; changing the string changes
 * which service operations the calls map to.
 */
@XMLNamespace("http://teamcenter.com/Schemas/Query/2013-05/SavedQuery")
public interface SavedQuery
{
	/**
	 * The operation creates the BookmarkedQueries object that references the queries being passed in
	 * @param inputs    List of queries that need to be saved
	 * @return  Service data
	 */
	@InputParam(names = "inputs")
	ServiceData createSavedQueries(com.teamcenter.services.strong.query._2013_05.SavedQuery.SavedQueryProperties[] inputs);

	/**
	 * Client query property inputs
	 */
	public static class SavedQueryProperties
	{
		/**
		 * Starts empty rather than null so an unset field still serializes as a value.
		 */
		public String clientId = "";
		/** Name of the query */
		public String queryName = "";
		/** Description of the query */
		public String queryDesc = "";
		/** Name of the business object on which this query will run */
		public String queryClass = "";
		/** Actual query clauses encoded */
		public String queryClauses = "";
	}
}
