/*
 * Checks that the internal service describes a saved query's clauses in each of its three response
 * versions: describeSavedQueryDefinitions, describeSavedQueryDefinitions2 and
 * describeSavedQueryDefinitions3. The query comes from the strong createSavedQueries through
 * TestData.createQuery and has two clauses, a Name entry on object_name with = and default *, and
 * a Weight entry on weight joined by AND with >=. Each call also receives a query the server does
 * not hold. The test expects an empty clause list for it and one partial error, not an exception.
 */
package com.teamcenter.services.internal.strong.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.teamcenter.services.internal.strong.query._2012_02.SavedQuery.DescribeSavedQueryDefinitionInput;
import com.teamcenter.services.internal.strong.query._2012_02.SavedQuery.DescribeSavedQueryDefinitionsResponse;
import com.teamcenter.services.internal.strong.query._2012_02.SavedQuery.SavedQueryClause;
import com.teamcenter.services.internal.strong.query._2013_05.SavedQuery.SavedQueryClause2;
import com.teamcenter.services.internal.strong.query._2014_10.SavedQuery.SavedQueryClause3;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.strong.ImanQuery;

import org.junit.Test;

import server.TestData;

/**
 * The internal saved query definitions, through {@link SavedQueryService#getService} on the
 * in-memory server, of a query made with the strong createSavedQueries.
 */
public class InternalSavedQueryServiceTest
{
    @Test
    public void eachVersionDescribesTheClausesOfAQueryInItsForm()
    {
        Connection connection = new Connection( "REST", TestData.server() );
        // The strong service is named in full because SavedQueryService in this package resolves
        // to the internal service fetched below.
        ImanQuery query = TestData.createQuery( com.teamcenter.services.strong.query.SavedQueryService.getService( connection ) );
        DescribeSavedQueryDefinitionInput input = new DescribeSavedQueryDefinitionInput();
        input.query = query;
        DescribeSavedQueryDefinitionInput unknown = new DescribeSavedQueryDefinitionInput();
        unknown.query = new ImanQuery( "unknown", "ImanQuery" );
        // The definitions come back in input order, so definitions[0] describes the real query and
        // definitions[1] the unknown one.
        DescribeSavedQueryDefinitionInput[] inputs = { input, unknown };
        SavedQueryService service = SavedQueryService.getService( connection );

        DescribeSavedQueryDefinitionsResponse response = service.describeSavedQueryDefinitions( inputs );
        assertEquals( query, response.definitions[0].query );
        SavedQueryClause[] clauses = response.definitions[0].clauses;
        assertEquals( 2, clauses.length );
        assertEquals( "object_name", clauses[0].attributeName );
        assertEquals( "Name", clauses[0].entryName );
        assertEquals( "Name", clauses[0].entryNameDisplay );
        assertEquals( "=", clauses[0].mathOperation );
        assertEquals( "*", clauses[0].defaultValue );
        // In this version the join of the second clause is in logicalOperation. The first clause
        // starts the expression.
        assertEquals( "AND", clauses[1].logicalOperation );
        // The weight clause has no list of values, so this version leaves lov null.
        assertNull( clauses[1].lov );
        assertEquals( 0, response.definitions[1].clauses.length );
        assertEquals( 1, response.serviceData.getPartialErrors().size() );

        // The 2013_05 form renames the operators to logicalOperator and mathOperator and splits
        // the default into an internal and a display value. For these entries entryL10NKey equals
        // the entry name.
        SavedQueryClause2[] clauses2 = service.describeSavedQueryDefinitions2( inputs ).definitions[0].clauses;
        assertEquals( "Weight", clauses2[1].entryL10NKey );
        assertEquals( "Weight", clauses2[1].entryNameDisplay );
        assertEquals( "weight", clauses2[1].attributeName );
        assertEquals( "AND", clauses2[1].logicalOperator );
        assertEquals( ">=", clauses2[1].mathOperator );
        assertEquals( "*", clauses2[0].defaultInternalValue );
        assertEquals( "*", clauses2[0].defaultDisplayValue );

        SavedQueryClause3[] clauses3 = service.describeSavedQueryDefinitions3( inputs ).definitions[0].clauses;
        assertEquals( "Name", clauses3[0].entryL10NKey );
        assertEquals( "Name", clauses3[0].entryNameDisplay );
        assertEquals( "=", clauses3[0].mathOperator );
        assertEquals( "*", clauses3[0].defaultInternalValue );
        assertEquals( "*", clauses3[0].defaultDisplayValue );
        assertEquals( "AND", clauses3[1].logicalOperator );
        // The weight clause has no default, which this form reports as an empty string rather than
        // null.
        assertEquals( "", clauses3[1].defaultInternalValue );
        // The 2014_10 form reports the absent list of values as hasLOV false instead of a null
        // lov.
        assertFalse( clauses3[1].hasLOV );
    }
}
