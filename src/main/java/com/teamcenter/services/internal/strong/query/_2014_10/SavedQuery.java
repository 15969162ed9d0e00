package com.teamcenter.services.internal.strong.query._2014_10;

import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.strong.ImanQuery;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

/**
 * Request and response types in this interface are bound to this schema namespace when parsed, so
 * it must not be changed without the server schema.
 */
@XMLNamespace("http://teamcenter.com/Schemas/Internal/Query/2014-10/SavedQuery")
public interface SavedQuery
{
  /**
   * describeSavedQueryDefinitions3
   * <br>
   * <br>   Returns the definitions of the requested saved queries, including the
   *  L10N keys of the clause entries and their list of values information.
   */
  @InputParam( names={"requestedQueries"} )
  public DescribeSavedQueryDefnResponse3 describeSavedQueryDefinitions3( com.teamcenter.services.internal.strong.query._2012_02.SavedQuery.DescribeSavedQueryDefinitionInput[] requestedQueries );

  
  /**
   * The definitions array starts empty rather than null, so callers can iterate it even if the
   * response carries no definitions.
   */
  public class DescribeSavedQueryDefnResponse3 
  {
    /**
     *  The saved query definitions. 
     */
    public SavedQueryDefinition3[] definitions = new SavedQueryDefinition3[0];
    
    /**
     * Left null until the response is parsed; it is not initialised like the other fields.
     */
    public ServiceData serviceData;
    
  }
  
  /**
   * String fields start as empty strings, so an absent value reads as "" and never as null.
   */
  public class SavedQueryClause3
  {
    /**
     * The name of the attribute.
     */
    public String attributeName = "";
    
    /**
     * The locale specific key for the entry name of the clause
     */
    public String entryL10NKey = "";
    
    /**
     * The displayable value of the entry name of the clause.
     */
    public String entryNameDisplay = "";
    
    /**
     * The logical operator between this clause and the previous clause.
     */
    public String logicalOperator = "";
    
    /**
     * The mathematical operator to be applied between the name and value in the
     * clause.
     */
    public String mathOperator = "";
    
    /**
     * The internal value for this clause.
     */
    public String defaultInternalValue = "";
    
    /**
     * The display value for this clause.
     */
    public String defaultDisplayValue = "";
    
    /**
     * True if the attribute has an associated list of value.
     */
    public boolean hasLOV;
    
    /**
    * LOV Id of the 'Key' in the clause.
    */
    public int keyLovId;
    
    /**
     * The attribute type.
     */
    public int attributeType;
    
  }
  
  /**
   * The clause and sort arrays start empty, so a query with no clauses or no sort attributes
   * yields zero-length arrays; the query itself stays null until set.
   */
  public class SavedQueryDefinition3
  {
    /**
     * The admin object of the requested query.
     */
    public ImanQuery query = null;
    
    /**
     * All clauses for the requested query.
     */
    public SavedQueryClause3[] clauses = new SavedQueryClause3[0];
    
    /**
     * All sort clauses for the requested query.
     */
    public com.teamcenter.services.internal.strong.query._2012_02.SavedQuery.SavedQuerySortAttribute[] sortAttributes = new com.teamcenter.services.internal.strong.query._2012_02.SavedQuery.SavedQuerySortAttribute[0];
    
  }
}
