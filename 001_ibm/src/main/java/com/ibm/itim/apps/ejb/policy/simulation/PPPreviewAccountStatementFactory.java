package com.ibm.itim.apps.ejb.policy.simulation;

import com.ibm.itim.policy.dynanalysis.PolicyAnalysisDBConstants;

/**
 * SQL statement factory utility to create SQL statements required to retrieve 
 * account actions as per options set by the user in the GUI preview display.
 */
public class PPPreviewAccountStatementFactory implements PolicyAnalysisDBConstants
{    
    private static final int SELECT_STATEMENT = 0;
    private static final int SELECT_COUNT_STATEMENT = 1;
    
    private static final int REVOKING_UNSPECIFIED = 0;
    private static final int REVOKING_ONLY = 1;
    private static final int NON_REVOKING_ONLY = 2;
    
    public PPPreviewAccountStatementFactory()
    {
    }

    /**
     * Create a SQL 'select' statement for retrieving account actions.
     * @return A string representation of the SQL 'select' statement.
     */
    public String createSelectStatement( PPPreviewAccountContext context )
    {
        // Only these two methods call getStatement, so statementType is always SELECT_STATEMENT or
        // SELECT_COUNT_STATEMENT.
        return getStatement( context, SELECT_STATEMENT );
    }
    
    /**
     * Create a SQL 'select count' statement for retrieving account actions.
     * @return A string representation of the SQL 'select count' statement.
     */
    public String createSelectCountStatement( PPPreviewAccountContext context )
    {
        return getStatement( context, SELECT_COUNT_STATEMENT );
    }
        
    /**
     * Retrieve a SQL statement representing the one needed to retrieve the 
     * account actions, as specified in the input context.
     * 
     * @return A string representation of a SQL statement.
     */
    private String getStatement( PPPreviewAccountContext context, int statementType )
    {
        // Category 11 and any unlisted category keep -1, so the query matches OPERATION_TYPE = -1.
        int actionType = -1;
        // a reason of 2 means no filter on the reason
        int reason = 2;
        int revoking = REVOKING_UNSPECIFIED;
        
        // map the account category to an operation type, reason and revoke filter
        switch( context.getAccountCategory() )
        {
            case 0:
                actionType = 0;
                break;
            case 1:
                actionType = 5;
                reason = 0;
                break;
            case 2:
                actionType = 1;
                break;
            case 3:
                actionType = 3;
                reason = 0;
                break;
            case 4:
                actionType = 6;
                reason = 0;
                break;
            // Example: category 5 with preview ID ab ends in WHERE OPERATION_TYPE = 5 AND
            // POLICY_ANALYSIS_ID = 'ab' AND REASON = 1.
            case 5:
                actionType = 5;
                reason = 1;
                break;
            case 6:
                actionType = 2;
                // Categories 6 and 9 share action type 2 and differ only in the REVOKE_CHANGE
                // filter.
                revoking = REVOKING_ONLY;
                break;
            case 7:
                actionType = 3;
                reason = 1;
                break;
            case 8:
                actionType = 6;
                reason = 1;
                break;
            case 9:
                actionType = 2;
                revoking = NON_REVOKING_ONLY;
                break;
            case 10:
                actionType = 4;
                break;
            case 12:
                actionType = 9;
                break;
            default:
                break;
        }
        // build the query, depending on the action type
        StringBuffer statementBuff = new StringBuffer();

        // first select the approprate set of columns to return
        if( statementType == SELECT_STATEMENT )
        {
            statementBuff.append("SELECT CHANGE_ID, ACCT_UID, ACCT_IDENTIFIER, SERVICE_NAME, OWNER_NAME, OPERATION_TYPE, STATUS " );                           
        }
        // or perform a count of the number of records
        else if( statementType == SELECT_COUNT_STATEMENT )
        {
            // Both statement types share the WHERE clause built below, so the count matches the
            // rows the select returns for the same context.
            statementBuff.append("SELECT COUNT(*)");                  
        }
        // build the common part of the statement
        statementBuff.append(" FROM "+ ACCT_TBL_NAME + 
                             " WHERE OPERATION_TYPE = " + actionType + " AND " );
        // quotes are doubled so the preview ID cannot end the SQL literal
        statementBuff.append("POLICY_ANALYSIS_ID = '" + String.valueOf(context.getPreviewID()).replace("'", "''") + "'");
        
        // REASON is filtered only for categories 1, 3, 4, 5, 7 and 8.
        if( reason != 2  )
        {
            statementBuff.append(" AND REASON = " + reason );
        }
        if( revoking == REVOKING_ONLY )
        {
            statementBuff.append( " AND REVOKE_CHANGE = " + new Integer(1).toString() );
        }
        else if( revoking == NON_REVOKING_ONLY )
        {
            statementBuff.append( " AND REVOKE_CHANGE = " + new Integer(0).toString() );
        }
        // Example: a preview ID of a'b appears as POLICY_ANALYSIS_ID = 'a''b'.
        return statementBuff.toString();
    }
}
