package com.ibm.itim.apps.ejb.pager;

import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.workflow.model.Activity;
import com.ibm.itim.workflow.model.type.ActivityInfoOC;
import com.ibm.itim.workflow.util.DateStringConverter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * SQL pager helper data access object that fetches the child activities
 * of a process from the <b>ACTIVITY</b> table.
 *
 *
 */
public class ChildActivitiesDAO extends SQLPagerHelperDAO
{

    /**
	 * Java generated serial ID
	 */
	private static final long serialVersionUID = -6234787928326054675L;

	/**
     * Columns selected from the <b>ACTIVITY</b> table.
     */
    private static final String ACTIVITY_COLUMNS = "ID, PROCESS_ID, DEFINITION_ID, " 
    	+ "ACTIVITY_INDEX, NAME, DESCRIPTION, TYPE, SUBTYPE, STARTED, COMPLETED, LASTMODIFIED, "
    	+ "STATE, RESULT_SUMMARY, SUBPROCESS_ID, LOOP_COUNT, LOOP_RUNCOUNT, RETRY_COUNT, "
    	+ "LOCK_COUNT, SHORT_DETAIL, RESULT_DETAIL";
    
    /**
     * SQL Statement that returns the activities of a process, customized with the
     * specific database owner id and bound with the process id of interest.
     */
    private static final String ACTIVITY_SELECT_FROM_PARENT = "SELECT " + ACTIVITY_COLUMNS + " FROM "
            + DBConnectionManager.DBOWNER + ".ACTIVITY WHERE (PROCESS_ID = ? AND TYPE <> 'R' AND TYPE <> 'L')";
    
    /**
     * Bound as the only query parameter in prepareStatement.
     */
    private long processId = -1;
    
    private DateStringConverter dateConverter = new DateStringConverter();

	public ChildActivitiesDAO(long processId)
	{    	
		// The SELECT and "ID" are fixed for every instance; only the bound process id differs.
		super(ACTIVITY_SELECT_FROM_PARENT, "ID");
    	this.processId = processId;
    }
	
    /**
     * Prepare the statement.
     * 
     * @param conn Connection
     * @param sql  SQL string
     * @return the prepared statement
     * @throws SQLException 
     */
    public PreparedStatement prepareStatement(Connection conn, String sql) throws SQLException
    {
        PreparedStatement pstmt = super.prepareStatement(conn, sql);
        // Binds the single placeholder, PROCESS_ID. Rows with TYPE 'R' or 'L' are excluded by the
        // statement itself.
        pstmt.setLong(1, processId);
        return pstmt;
    }

    /**
     * This is the appropriate parsing method for the SQL activity select.  It creates
     * a ActivityInfoOC and sets the appropriate values so they are available later.<br>
     */
    public Object processResultSet(ResultSet rs) throws SQLException
    {
    	// The column indexes follow the order of ACTIVITY_COLUMNS; changing that list means
    	// renumbering every read below.
    	ActivityInfoOC actinfo = new ActivityInfoOC();
    	
    	actinfo.setId( rs.getLong(1) );
    	actinfo.setProcessId( rs.getLong(2) );
        actinfo.setActivityDefId( rs.getString(3) );
        actinfo.setIndex( rs.getInt(4) );
        actinfo.setName( rs.getString(5) );
        actinfo.setDescription( rs.getString(6) );
        actinfo.setActivityType( rs.getString(7) );
        actinfo.setActivitySubType( rs.getString(8) );
        // STARTED, COMPLETED and LASTMODIFIED are read as strings and converted by
        // DateStringConverter.
        actinfo.setTimeStarted( dateConverter.convertStringToDate( rs.getString(9) ) );
        actinfo.setTimeCompleted( dateConverter.convertStringToDate( rs.getString(10) ) );
        actinfo.setLastModified( dateConverter.convertStringToDate( rs.getString(11) ) );
        actinfo.setState( rs.getString(12) );
        actinfo.setResult( rs.getString(13) );
        actinfo.setSubProcessID( rs.getLong(14) );
        actinfo.setLoopCount( rs.getInt(15) );
        actinfo.setLoopRunCount( rs.getInt(16) );
        actinfo.setRetryCount( rs.getInt(17) );
        actinfo.setLockCount( rs.getInt(18) );
        // Columns 19 and 20 are SHORT_DETAIL and RESULT_DETAIL.
        actinfo.setResultDetail( getResultDetail(rs, 19, 20) );
                
        return actinfo;
    }
    
    /**
     * Returns the value for the column passed in from
     * the given pivot object
     */
    public String getColumnValue(Object pivotObject, String columnName)
    {
    	// The pivot must be an Activity, or the cast throws ClassCastException.
    	Activity activity = (Activity) pivotObject;
        // Any column other than ID, compared case-insensitively, yields an empty string.
        String columnValue = "";
        
        if ("ID".equalsIgnoreCase(columnName))
        {
            columnValue = String.valueOf(activity.getId());  
        }
        return columnValue;
    }
    
    /**     
     * The result detail column may be contributed by two different columns.
     * If the shortCol value is not null, then use the data in that column
     * as the activity's result details.  If the shortCol is null, then use
     * the value in result detail column, if any.
     * 
     * @param rs 
     * @param shortCol
     * @param longCol
     * @return the appropriate result detail string
     */
    private String  getResultDetail(ResultSet rs, int shortCol, int longCol) throws SQLException
    {
        String  resultDetail;

        resultDetail = rs.getString(shortCol);

        // The long column is read only when the short one is SQL NULL.
        if (resultDetail == null)
        {
            resultDetail = rs.getString(longCol);
        }
        
        return resultDetail;
    }
    
    /**
     * Provide the column name to be used for a particular sorting criteria.
     * The sort column is dependent upon the nature of sorting that is asked for.  If 
     * it is by activity id, then return the <b>ID</b> column.  Otherwise, sort by the
     * activity start time.
     */
    public String getSortColumn(String sortBy)
    {
        // The choice depends only on the inherited isSortByID flag.
        return (isSortByID) ? "ID" : "STARTED";
    }
}
