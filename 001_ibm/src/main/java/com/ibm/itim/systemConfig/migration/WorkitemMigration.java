package com.ibm.itim.systemConfig.migration;

import com.ibm.itim.systemConfig.Config;
import com.ibm.itim.systemConfig.exception.SysConfigProcessingException;
import com.ibm.itim.util.DBConnectionManager;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * This class normalizes the WORKITEM table.
 * 
 *           All workitem rows with the same activity_id and process_id
 *           are grouped into one workitem row, and the matching
 *           WI_PARTICIPANT rows are updated to reference it.
 *           
 */

public class WorkitemMigration
{
    /**
     * Only IDs from the first statement reach the next two loops; for each DISTINCT ACTIVITY_ID,
     * all workitems sharing an (ACTIVITY_ID, PROCESS_ID) pair are collapsed onto one kept row.
     */
    private static int  timeout = 600;
    private final static String WORKITEM_TABLE = DBConnectionManager.DBOWNER + ".WORKITEM";
    private final static String WI_PARTICIPANT_TABLE = DBConnectionManager.DBOWNER + ".WI_PARTICIPANT";
    
    private static int  FETCH_SIZE = 500;
    
    
    
    public WorkitemMigration ()
    {
    }
    
    
    
    /**
     * 
     * @param conn           Database connection
     * @throws SQLException
     * @throws SysConfigProcessingException
     */
    public void normalizeAndUpdateTables( Connection conn) throws SQLException, SysConfigProcessingException
    {
        Statement SQL_ActID = null;
        ResultSet resultsActID = null;
        
        try
        {
            // This result set stays open while the inner loops open more statements on the same
            // connection and update and delete rows, so the driver must allow several open cursors
            // per connection.
            String selectActID = " SELECT DISTINCT ACTIVITY_ID FROM " + WORKITEM_TABLE;
            SQL_ActID = conn.createStatement(); 
            resultsActID = SQL_ActID.executeQuery(selectActID);
            
            
            // unique count for participants
            //
            long ID_count = 0;
            
            
            // ID_count runs across all pairs, so WI_PARTICIPANT rows are renumbered 1, 2, 3 and so
            // on in the order workitems are visited. The new IDs are stored negated until every
            // workitem is done, so none can equal an old ID that is still to be renumbered.
            while (resultsActID.next())
            {
                // There are many rows in WORKITEM table that have the same ACTIVITY_ID and PROCESS_ID.
                // Keep one workitem per pair and delete the others from the workitem table.
                
                Statement SQL_PROCESS_ID = null;
                ResultSet resultsProcessID = null;
                try 
                {                    
                    SQL_PROCESS_ID = conn.createStatement();

                    Long actID = new Long (resultsActID.getLong(1));
                    // Both IDs come from getLong and are inlined as plain numbers, so the query
                    // text holds only digits.
                    String selectProcessID = "SELECT DISTINCT PROCESS_ID" +  " FROM " + WORKITEM_TABLE + 
                                           " WHERE ACTIVITY_ID = " + actID.longValue();   
                    resultsProcessID = SQL_PROCESS_ID.executeQuery(selectProcessID);
                    
                    
                    while (resultsProcessID.next())
                    {
                        Statement SQL_ID = null;
                        ResultSet resultsID = null;
                        try 
                        {
                            SQL_ID = conn.createStatement ();
    			    
                            Long processID = new Long (resultsProcessID.getLong(1));
                            // The kept row is whichever one the database returns first; there is
                            // no ORDER BY, so the choice is not fixed between runs.
                            String selectID = "SELECT ID" + " FROM " + WORKITEM_TABLE + 
                                                              " WHERE ACTIVITY_ID = " + actID.longValue() +
                                                              " and PROCESS_ID = " + processID.longValue();
                            resultsID = SQL_ID.executeQuery( selectID );
		                
                            // Keep the first record and delete all the rest from the workitem table
                            // Also update corresponding rows in the WI_PARTICIPANT table
            		        //
                            boolean firstRecord = true;
                            Long firstID = null;
            		        
                            // Example: rows 10, 11 and 12 share one pair and ID_count is 0. Row 10
                            // is kept, and its participant becomes ID 1 with WORKITEM_ID 10. Row
                            // 11's participant becomes ID 2 with WORKITEM_ID 10, and workitem 11
                            // is deleted. Row 12's participant becomes ID 3 in the same way.
                            while (resultsID.next() )
                            {
                                Long ID = new Long (resultsID.getLong(1));
            		            
                                System.out.println ( " Testing: normalizeAndUpdateTables: processing workitem with ID = " + ID.toString());
                                // The first row's participant points to itself, and schedule data
                                // is moved onto the kept ID once per pair.
                                if (firstRecord)
                                {
                                    firstRecord = false;
                                    firstID  = new Long ( resultsID.getLong( 1 ) );
                                    System.out.println ( " Testing: normalizeAndUpdateTables: first workitemID from the distinct set of (Process ID, Activity ID) " +
                                                         " = " + firstID.toString());
                                    // First update the first WI_PARTICIPANT record
            		                
                                    updateWI_Participant (conn, ++ID_count, ID, firstID );
                                    ScheduleDataMigration scheduleDataMigration = new ScheduleDataMigration();
                                    scheduleDataMigration.updateScheduleData(conn, firstID, processID, actID);
                                    // The kept workitem must not reach the delete below.
                                    continue;
                                }
            		            
                                // First update all WI_PARTICIPANT rows with the current workitem ID
                                // with the first workitem ID
                                //
                                updateWI_Participant (conn, ++ID_count, ID, firstID ); // here we use the first WORKITEM_ID
            		            
                                // Delete the workitem with current ID
            		            //
                                Statement SQL_Delete = conn.createStatement ();
                                try
                                {
                                String deleteWorkitem = "DELETE FROM " + WORKITEM_TABLE + 
                                                      " WHERE ID = " + ID.longValue();
                                // Exactly one row must be removed; any other count stops the whole
                                // run with the missing-workitem error.
                                if (SQL_Delete.executeUpdate(deleteWorkitem) != 1)
                                {
                                    System.out.println(" normalizeAndUpdateTables : throwing sysconfig exc MISSING WORKITEM ENTITY WITH ID: " + ID.longValue());
                                    String errMsg = Config.getErrorMessage("JPanelRdbmsConfig.ERROR_SQL_MISSING_WORKITEM_ENTITY",
                                                                           new String []{ID.toString()});
                                    throw new SysConfigProcessingException(errMsg);                            
                                }
                                }
                                finally
                                {
                                    SQL_Delete.close();
                                }
                            }
                        }
                        finally
                        {
                            // Close failures are only logged, so they never replace an exception
                            // already leaving the try block.
                            try 
                            {
                                if (resultsID != null) resultsID.close();
                            } 
                            catch (Exception e) 
                            {
                                System.out.println (" normalizeAndUpdateTables : SQLException closing result set: " + e.getMessage());
                            }
                            try 
                            {
                                if (SQL_ID != null) SQL_ID.close();
                            } 
                            catch (Exception e) 
                            {
                                System.out.println (" normalizeAndUpdateTables : SQLException closing statement : " +e.getMessage());
                            }
                        }
                    }
                }
                finally
                {
                    try 
                    {
                        if (resultsProcessID != null) resultsProcessID.close();
                    } 
                    catch (Exception e) 
                    {
                        System.out.println (" normalizeAndUpdateTables : SQLException closing result set: " + e.getMessage());
                    }
                    try 
                    {
                        if (SQL_PROCESS_ID != null) SQL_PROCESS_ID.close();
                    } 
                    catch (Exception e) 
                    {
                        System.out.println (" normalizeAndUpdateTables : SQLException closing statement : " +e.getMessage());
                    }
                }
            }
            
            Statement SQL_Sign = conn.createStatement ();
            try
            {
                SQL_Sign.executeUpdate("UPDATE " + WI_PARTICIPANT_TABLE + " SET ID = -ID WHERE ID < 0");
            }
            finally
            {
                SQL_Sign.close();
            }
        }
        finally
        {
            try 
            {
                if (resultsActID != null) resultsActID.close();
            } 
            catch (Exception e) 
            {
                System.out.println (" normalizeAndUpdateTables : SQLException closing result set: " + e.getMessage());
            }
            try 
            {
                if (SQL_ActID != null) SQL_ActID.close();
            } 
            catch (Exception e) 
            {
                System.out.println (" normalizeAndUpdateTables : SQLException closing statement : " +e.getMessage());
            }
        }
        
        
    }
    
    
    

    
    /**
     * Finds the WI_PARTICIPANT row whose ID equals the workitem ID, gives it the sequential ID
     * count, negated until normalizeAndUpdateTables ends, and points it at firstWorkItemID. Each
     * workitem must have exactly one such row; any other update count throws.
     */
    private void updateWI_Participant (Connection conn, long count, long ID, long firstWorkItemID) throws SQLException, SysConfigProcessingException
    {
        Statement SQL_Update =  null;
        try
        {
                

            // Simply update the WI_Participant table with the new workitem id
            //
            SQL_Update = conn.createStatement ();
	            
            String updateWI_PARTICIPANT = "UPDATE " + WI_PARTICIPANT_TABLE +              
                                            " SET ID = " + (-count) +  
                                            ", WORKITEM_ID = " + firstWorkItemID + 
                                            " WHERE ID = " + ID;
            if( SQL_Update.executeUpdate(updateWI_PARTICIPANT) != 1) 
            {
                System.out.println(" updateWI_Participant : throwing sysconfig exc MISSING WI_PARTICIPANT ENTITY WITH ID: " + firstWorkItemID);
                Long longID = new Long(ID);
                String errMsg = Config.getErrorMessage("JPanelRdbmsConfig.ERROR_SQL_MISSING_WI_PARTICIPANT_ENTITY",
                                                       new String []{longID.toString()});
                throw new SysConfigProcessingException(errMsg);                            
            }
        
        }
        finally
        {
        try 
        {
            if (SQL_Update != null) SQL_Update.close();
        } 
        catch (Exception e) 
        {
            System.out.println (" updateWI_Participant : SQLException closing statement : " +e.getMessage());
        }
        }
        
        System.out.println ( " Testing: updateWI_Participant updated table with ID = " + ID);
    }
}
