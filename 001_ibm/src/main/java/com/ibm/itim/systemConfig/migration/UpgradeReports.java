/*
 * Migrates the ad hoc reporting data in the database to the current layout, working through one
 * JDBC connection held by the instance. upgrade() drives a fixed sequence: it clears or re-marks
 * staged ENTITY_COLUMN rows by their AVAILABLE_FOR_REPORTING status and drops their tables, remaps
 * the ProvisioningPolicy attributes, inserts any missing base mappings with status table_dropped,
 * then rebuilds the staging tables for every table_dropped entity and marks those rows
 * table_created. After that it may shift report IDs by 500 and rewrites custom Designer reports
 * that wrap ProvisioningPolicy membership or target attributes in getDN. The status column acts as
 * shared state between these steps, so their order matters: table creation only picks up rows that
 * the earlier steps left as table_dropped.
 */
package com.ibm.itim.systemConfig.migration;

import com.ibm.itim.adhocreport.AdhocReportException;
import com.ibm.itim.adhocreport.AdhocReportTemplate;
import com.ibm.itim.adhocreport.ColumnWrapper;
import com.ibm.itim.adhocreport.InvalidQueryException;
import com.ibm.itim.adhocreport.InvalidReportColumnException;
import com.ibm.itim.adhocreport.Query;
import com.ibm.itim.adhocreport.ReportColumn;
import com.ibm.itim.adhocreport.ReportXML;
import com.ibm.itim.adhocreport.util.CommonACIQuery;
import com.ibm.itim.adhocreport.util.Helper;
import com.ibm.itim.apps.ejb.adhocreport.SynchronizationHelper;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

/**
 * Every method works on the connection given to the constructor; several of them call commit on it
 * partway through the upgrade.
 */
public class UpgradeReports {

	
	//private constants
	private static String REPORT_SUB_TYPE_OUT_OF_BOX = "outofbox";
	private static String CUSTOM_TYPE = "custom";
	private static String CRYSTAL_TYPE = "crystal";

	private static String CUSTOM_FILE_EXTENSION = ".xml";
	private static String CRYSTAL_FILE_EXTENSION = ".rpt";

    /**
     * Values stored in ENTITY_COLUMN.AVAILABLE_FOR_REPORTING; the cleanup methods below choose
     * rows by these values and either delete them or reset them to TABLE_DROPPED.
     */
    public static final String AVAILABLE = "available";
    public static final String NEW = "new";

    /**
     * Rows with either deleted status have their mappings removed outright rather than reset, so
     * they do not come back when the tables are rebuilt.
     */
    public static final String DELETED_AVAILABLE = "deleted_available";
    public static final String DELETED_NEW = "deleted_new";
    /**
     * TABLE_DROPPED marks a mapping whose tables do not exist yet and must be created;
     * createStagedTables turns it into TABLE_CREATED once the tables are built.
     */
    public static final String TABLE_DROPPED = "table_dropped";
    public static final String TABLE_CREATED = "table_created";	

	/**
	 * Passed as the class argument to every trace call in this class.
	 */
	private static String CLASS_NAME = UpgradeReports.class.getName();

	
    /**
     * SQL text is traced at DEBUG_MAX and failures at DEBUG_MIN, so the statements only show up
     * when tracing is turned up fully.
     */
    private static PDLogger traceLogger = JLogUtil.getTraceLogger(UpgradeReports.class);

	//Instance variables
	Connection m_Connection;

	
	/**
	 * The connection is not opened or closed here; it stays owned by the caller, and it must allow
	 * commit, since the cleanup steps commit on it.
	 */
	public UpgradeReports(Connection connection){
		
		this.m_Connection = connection;
		
	}

	
	/**
	 * Returns true as soon as one REPORT row has subtype outofbox. The query uses the bare table
	 * name REPORT rather than the DBOWNER-qualified form used elsewhere.
	 */
	public boolean areOutofBoxReportsPresent(){
		
		String sqlQuery = "select REPORT.REPORTSUBTYPE from REPORT where " + "(REPORT.REPORTSUBTYPE = '" + REPORT_SUB_TYPE_OUT_OF_BOX +"')";
		Statement stmt = null;
		ResultSet resultSet = null;
		
		try{
			stmt = m_Connection.createStatement();						
			resultSet = stmt.executeQuery(sqlQuery);
			
			// A single next() is enough because only the existence of a row is asked for, not a
			// count.
			if(resultSet != null){
				if(resultSet.next()){					
					return true;
				}
			}
		}catch(SQLException e){
			// A SQL failure is printed and the method falls through to false, so upgrade() then
			// goes on to shift the report IDs.
			System.out.println("SQL Exception while checking for the presence of out_of_box reports during upgrade");
			e.printStackTrace();
		}finally{
			// Both the result set and the statement are closed here whether the method returned
			// true, false or caught an exception.
			DBConnectionManager.safeClose(resultSet);
			DBConnectionManager.safeClose(stmt);
		}
		return false;
	}
	
	

	/**
	 * Migrates the report data of an older version to the latest support for
	 * reports: rebuilds the staging tables, updates the entity mappings, the
	 * IDs of the reports and the ProvisioningPolicy designer reports.
	 */
	public void upgrade() {

		// All steps share this one try, so the first checked exception skips every later step.
		// Each catch only prints a label and the stack trace, so upgrade() returns normally and
		// the caller cannot tell that it failed.
		try {
            // Remove any staging data that was left over from the previous
            // version
            deleteStagedData(m_Connection);

			//there is new ER attribute erpolicymembership in ProvisioningPolicy
			//they need to be mapped to the multivalued  attributes
			updateProvPolicyMapping(m_Connection);

			// This must run before createStagedTables: it inserts the missing base mappings with
			// status table_dropped, and only table_dropped rows get their tables built.
			updateSchema(m_Connection);

            // Create the tables required by the current version
            createStagedTables(m_Connection);

			/*
			 * If Outof box reports are present before the updation, then there
			 * is no need to update the ids of the out of box reports. We can
			 * either drop and recreate the reports or add ocnditions to update
			 * only the custom reports.
			 */
			if (!areOutofBoxReportsPresent()) {
				// The shift runs only when no outofbox report exists; otherwise the existing
				// report IDs are left alone.
				updateReportIDs(m_Connection);
			}

			//update 45 report if exists
			update45ProvisioningPolicyReport(m_Connection);

		} catch (SQLException e) {
			System.out.println("SQL Exception during Report Upgradation :");
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("I/O Exception during Report Upgradation :");
			e.printStackTrace();
		} catch (AdhocReportException e) {
			System.out
					.println("Adhoc Report Exception during Report Upgradation :");
			e.printStackTrace();
		} catch (InvalidReportColumnException e) {
			System.out
					.println("Invalid Reprot Column Exception during Report Upgradation :");
			e.printStackTrace();
		} catch (InvalidQueryException e) {
			System.out
					.println("Invalid Query Exception during Report Upgradation :");
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			System.out
					.println("Parser Configuration Exception during Report Upgradation :");
			e.printStackTrace();
		}

	}

    /**
     * Cleanup runs by status in this order: deleted_new rows are deleted, deleted_available rows
     * are deleted with their tables, table_created rows are reset to table_dropped with their
     * tables dropped, and available rows get the same reset. Each helper commits its own work; the
     * last commit covers anything still pending.
     */
    private void deleteStagedData(Connection conn) throws SQLException {
    	
        // Delete new, deleted and dropped tables
    	deleteDeletedNewTables(conn);
        deleteDeletedAvailTables(conn);
        deleteTableCreatedTables(conn);
        deleteAvailableTables(conn);

        conn.commit();
    }
    
	/**
	 * Adds 500 to every REPORT.ID and, in the same way, to every COLUMN_REPORT.REPORT_ID, so the
	 * two tables still match up: report 7 becomes 507 and its column rows move from 7 to 507.
	 * Nothing is committed here; the changes wait for a later commit on the connection. A SQL
	 * error is printed and rethrown to upgrade().
	 */
	private void updateReportIDs(Connection connection) throws SQLException {

		PreparedStatement stmt = null;

		String queryString = "";
		try {
			queryString = "UPDATE " + DBConnectionManager.DBOWNER
					+ ".REPORT SET ID = ID + " + 500;

			stmt = connection.prepareStatement(queryString);
			stmt.executeUpdate();
			// The first statement is closed before the variable is reused for the second update;
			// the finally block only closes the second one.
			DBConnectionManager.safeClose(stmt);

			queryString = "UPDATE "
					+ DBConnectionManager.DBOWNER
					+ ".COLUMN_REPORT SET REPORT_ID = REPORT_ID + "
					+ 500;
			stmt = connection.prepareStatement(queryString);
			stmt.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			throw e;
		} finally {
			DBConnectionManager.safeClose(stmt);
		}
	}
	
	//Update the existing mapping for ProvisioningPolicy
	private void updateProvPolicyMapping(Connection connection) throws SQLException{
		
		// Four updates on ENTITY_COLUMN, run in order on one statement, move ProvisioningPolicy
		// mappings to their own tables. Single-valued rows point at table ProvisioningPolicy,
		// erpolicymembership and erpolicytarget get ProvPolicy_membership and ProvPolicy_targets,
		// and last those two are flagged multi-valued.
		Statement statement = null;
		String queryString = "";
		try{
			statement = connection.createStatement();
			//single-valued attributes
			queryString = "UPDATE "+ DBConnectionManager.DBOWNER + ".ENTITY_COLUMN SET TABLE_NAME = '"+"ProvisioningPolicy"+"' WHERE ENTITY_NAME = '"+"ProvisioningPolicy"+"'" +
					" AND MULTI_VALUED = 'N'";
			
			// If membership or target was still single-valued, this update also renames their
			// table, which is why the two updates that follow must come after it to put them back
			// into their own tables.
			statement.execute(queryString);
			//ProvPolicy_membership table update
			queryString = "UPDATE "+ DBConnectionManager.DBOWNER + ".ENTITY_COLUMN SET TABLE_NAME = 'ProvPolicy_membership' WHERE ENTITY_NAME = '"+"ProvisioningPolicy"+"'" +
					" AND ATTRIBUTE_NAME ='"+"erpolicymembership"+"'";
			statement.execute(queryString);
			//ProvPolicy_targets table update
			queryString = "UPDATE "+ DBConnectionManager.DBOWNER + ".ENTITY_COLUMN SET TABLE_NAME = 'ProvPolicy_targets' WHERE ENTITY_NAME = '"+"ProvisioningPolicy"+"'" +
			" AND ATTRIBUTE_NAME ='"+"erpolicytarget"+"'";
			statement.execute(queryString);
			
			//make new mapping
			queryString = "UPDATE " + DBConnectionManager.DBOWNER + ".ENTITY_COLUMN SET MULTI_VALUED = 'Y' WHERE ENTITY_NAME = '"+"ProvisioningPolicy"+"'" +
			" AND (ATTRIBUTE_NAME = 'erpolicymembership' OR ATTRIBUTE_NAME = 'erpolicytarget')";
			// This runs last because the first update picked rows by MULTI_VALUED = 'N'; flipping
			// the flag earlier would leave those two attributes out of the updates before it.
			statement.execute(queryString);
			
		}finally{
			DBConnectionManager.safeClose(statement);
		}	
	}

    /**
     * Inserts a fixed list of base attribute mappings for Account, Role, OrganizationalContainer,
     * Person, ProvisioningPolicy and Service, each only if isMapped finds no row for that entity
     * and attribute. Every row is inserted as not implicitly mapped with status table_dropped, so
     * createStagedTables builds its tables. Multi-valued attributes name their own table, while
     * single-valued ones share the entity table. Running this again adds no duplicates for
     * attributes that are already present.
     */
    private void updateSchema(Connection connection) throws SQLException{
    	
    	String sql = "";
    	
    	//map the attributes for Account
    	
    	
    	  if (! isMapped(connection,"Account","DN")){
        	  
        	   // Column and attribute names are the same in every row inserted here; only the
        	   // table name and the multi-valued flag differ between entries.
        	   sql = " insert into " +  DBConnectionManager.DBOWNER + ".entity_column  (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting,  table_name) values ('Account','DN','DN','N','N','" + TABLE_DROPPED + "','Account') ";
        	   runSQL(connection,sql);
        	  
          }
          
          if (! isMapped(connection,"Account","eraccountcompliance")){
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER + ".entity_column (entity_name, column_name, attribute_name,  multi_valued, implicitly_mapped, available_for_reporting, table_name)  values ('Account','eraccountcompliance','eraccountcompliance','N','N','" + TABLE_DROPPED + "','Account') ";
        	  runSQL(connection,sql);
        	  
          }
          
          if (! isMapped(connection,"Account","eraccountstatus")){
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER + ".entity_column (entity_name, column_name, attribute_name,  multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Account','eraccountstatus','eraccountstatus','N','N','" + TABLE_DROPPED + "','Account') ";
        	  runSQL(connection,sql);
        	  
          }	
          
          if (! isMapped(connection,"Account","erlastaccessdate")){
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER + ".entity_column (entity_name, column_name, attribute_name,  multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Account','erlastaccessdate','erlastaccessdate','N','N','" + TABLE_DROPPED + "','Account') ";
        	  runSQL(connection,sql);
        	  
          }
          
          if (! isMapped(connection,"Account","erparent")){
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER + ".entity_column (entity_name, column_name, attribute_name,  multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Account','erparent','erparent','N','N','" + TABLE_DROPPED + "','Account') ";
        	  runSQL(connection,sql);
        	  
          }	
          
          if (! isMapped(connection,"Account","erservice")){
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER + ".entity_column (entity_name, column_name, attribute_name,  multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Account','erservice','erservice','N','N','" + TABLE_DROPPED + "','Account') ";
        	  runSQL(connection,sql);
        	  
          }	
          
          if (! isMapped(connection,"Account","eruid")){
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER + ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Account','eruid','eruid','N','N','" + TABLE_DROPPED + "','Account') ";
        	  runSQL(connection,sql);
        	  
          }
   
          if (! isMapped(connection,"Account","owner")){
        	  
        	  // Account owner is multi-valued, so its values go in the separate table
        	  // Account_owner instead of the Account table.
        	  sql = " insert into " + DBConnectionManager.DBOWNER + ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Account','owner','owner','Y','N','" + TABLE_DROPPED + "','Account_owner') ";
        	  runSQL(connection,sql);
        	  
          }
          
         //map the attributes for Role
          if (! isMapped(connection,"Role","DN")){
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Role','DN','DN','N','N','" + TABLE_DROPPED + "','Role') ";
        	  runSQL(connection,sql);
        	  
          }
        
          if (! isMapped(connection,"Role","errolename")){
        	 
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Role','errolename','errolename','N','N','" + TABLE_DROPPED + "','Role') ";
        	  runSQL(connection,sql);
        	  
          }
          
          if (! isMapped(connection,"OrganizationalContainer","description")){
        	 
        	  // OrganizationalContainer uses table OrganizationalCont_description for the
        	  // multi-valued description and OrganizationalCont0 for its single-valued attributes
        	  // (DN, erparent, name).
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('OrganizationalContainer','description','description','Y','N','" + TABLE_DROPPED +"','OrganizationalCont_description') ";
        	  runSQL(connection,sql);
        	  
          }
      
          if (! isMapped(connection,"OrganizationalContainer","DN")){
        	
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('OrganizationalContainer','DN','DN','N','N','" + TABLE_DROPPED + "','OrganizationalCont0') ";
        	  runSQL(connection,sql);
        	  
          }
      
          if (! isMapped(connection,"OrganizationalContainer","erparent")){
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('OrganizationalContainer','erparent','erparent','N','N','" + TABLE_DROPPED + "','OrganizationalCont0') ";
        	  runSQL(connection,sql);
        	  
          }
      
          if (! isMapped(connection,"OrganizationalContainer","name")){
        	    	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('OrganizationalContainer','name','name','N','N','" + TABLE_DROPPED + "','OrganizationalCont0') ";
        	  runSQL(connection,sql);
        	  
          }
          
          if (! isMapped(connection,"Person","cn")){
        	  
        	  // Person cn, erroles, givenname and sn are all multi-valued, each in its own Person_
        	  // table; DN, erparent and erpersonstatus share table Person.
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Person','cn','cn','Y','N','" + TABLE_DROPPED + "','Person_cn') ";
        	  runSQL(connection,sql);
        	  
          }
      
          if (! isMapped(connection,"Person","DN")){
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Person','DN','DN','N','N','" + TABLE_DROPPED + "','Person') ";
        	  runSQL(connection,sql);
        	  
          }
      
          if (! isMapped(connection,"Person","erparent")){
        	
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Person','erparent','erparent','N','N','" + TABLE_DROPPED + "','Person') ";
        	  runSQL(connection,sql);
        	  
          }
      
          if (! isMapped(connection,"Person","erpersonstatus")){
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Person','erpersonstatus','erpersonstatus','N','N','" + TABLE_DROPPED + "','Person') ";
        	  runSQL(connection,sql);
        	  
          }
      
          if (! isMapped(connection,"Person","erroles")){
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Person','erroles','erroles','Y','N','" + TABLE_DROPPED + "','Person_erroles') ";      	  
        	  runSQL(connection,sql);
        	  
          }
       
          if (! isMapped(connection,"Person","givenname")){   	  
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Person','givenname','givenname','Y','N','"  + TABLE_DROPPED +"','Person_givenname') ";     	  
        	  runSQL(connection,sql);
        	  
          }
      
          if (! isMapped(connection,"Person","sn")){
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Person','sn','sn','Y','N','" + TABLE_DROPPED + "','Person_sn') ";
        	  runSQL(connection,sql);
        	  
          }
         
          if (! isMapped(connection,"ProvisioningPolicy","DN")){
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('ProvisioningPolicy','DN','DN','N','N','" + TABLE_DROPPED + "','ProvisioningPolicy') ";
        	  runSQL(connection,sql);
        	  
          }
      
          if (! isMapped(connection,"ProvisioningPolicy","erparent")){
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('ProvisioningPolicy','erparent','erparent','N','N','" + TABLE_DROPPED + "','ProvisioningPolicy') ";
        	  runSQL(connection,sql);
        	  
          }
          		
          if (! isMapped(connection,"ProvisioningPolicy","erpolicyitemname")){
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('ProvisioningPolicy','erpolicyitemname','erpolicyitemname','N','N','" + TABLE_DROPPED + "','ProvisioningPolicy') ";
        	  runSQL(connection,sql);
        	  
          }
      
          if (! isMapped(connection,"ProvisioningPolicy","erpolicymembership")){
        	  
        	  // The table names here match the ones updateProvPolicyMapping gives to existing
        	  // rows, so new and remapped ProvisioningPolicy rows agree.
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('ProvisioningPolicy','erpolicymembership','erpolicymembership','Y','N','" + TABLE_DROPPED + "','ProvPolicy_membership') ";
        	  runSQL(connection,sql);
        	  
          }
      
          if (! isMapped(connection,"ProvisioningPolicy","erpolicytarget")){
        	
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('ProvisioningPolicy','erpolicytarget','erpolicytarget','Y','N','" + TABLE_DROPPED +"','ProvPolicy_targets') ";
        	  runSQL(connection,sql);
        	  
          }
          
          if (! isMapped(connection,"Service","DN")){
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Service','DN','DN','N','N','" + TABLE_DROPPED + "','Service') ";
        	  runSQL(connection,sql);
        	  
          }
         
          if (! isMapped(connection,"Service","erparent")){
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Service','erparent','erparent','N','N','" + TABLE_DROPPED + "','Service') ";
        	  runSQL(connection,sql);
        	  
          }
      
          if (! isMapped(connection,"Service","erservicename")){
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Service','erservicename','erservicename','N','N','" + TABLE_DROPPED + "','Service') ";
        	  runSQL(connection,sql);
        	  
          }
      
          if (! isMapped(connection,"Service","erurl")){
              	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Service','erurl','erurl','N','N','" + TABLE_DROPPED + "','Service') ";
        	  runSQL(connection,sql);
        	  
          }
      
          if (! isMapped(connection,"Service","owner")){
        	 
        	  // Service owner is the only multi-valued Service attribute here; the rest share
        	  // table Service.
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Service','owner','owner','Y','N','" + TABLE_DROPPED + "','Service_owner') ";
        	  runSQL(connection,sql);
        	  
          }
          
      
          if (! isMapped(connection,"Service","servicetype")){
        	  
        	  sql = " insert into " + DBConnectionManager.DBOWNER +  ".entity_column (entity_name, column_name, attribute_name, multi_valued, implicitly_mapped, available_for_reporting, table_name) values ('Service','servicetype','servicetype','N','N','" + TABLE_DROPPED + "','Service') ";
        	  runSQL(connection,sql);
        	  
          }    	  

    }
	
    /**
     * Runs one update and logs a failure instead of throwing it, so a failed insert in
     * updateSchema does not stop the inserts after it. Only a failure to create the statement
     * reaches the caller.
     */
    private void runSQL(Connection connection, String sqlString)
    throws SQLException
{
    String thisMethod = "runSQL";
    
    // The full SQL text is traced before it runs, so a failed statement can be matched with its
    // trace line.
    traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlString);
    Statement stmt = connection.createStatement();
    
    try
    {
        stmt.executeUpdate(sqlString);
    }
    catch (SQLException e)
    {
    	// The failure is both printed and traced at DEBUG_MIN, along with the statement that
    	// failed.
    	e.printStackTrace();
    	traceLogger.exception(Level.DEBUG_MIN, UpgradeReports.CLASS_NAME, "SQL execution failed: " + e.getMessage(), e, sqlString);
    }
    finally
    {
        DBConnectionManager.safeClose(stmt);
    }
}

	/**
	 * Counts ENTITY_COLUMN rows for the pair. Entity names are compared lowercased on both sides,
	 * while the attribute must match exactly. For example ("Account", "DN") matches a row with
	 * entity_name 'ACCOUNT' and attribute_name 'DN', but not one with attribute_name 'dn'.
	 */
	private boolean isMapped(Connection connection, String entity, String attribute)
	throws SQLException
{
    String thisMethod = "isMapped";
    String sqlString = "select count(*) from " + DBConnectionManager.DBOWNER + ".entity_column where lower(entity_name) = '"
            + entity.toLowerCase() + "' and attribute_name ='" + attribute + "'";
    Statement stmt = connection.createStatement();
    ResultSet rs = null;

    traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlString);
    
    boolean returnValue = false;
    
    try {

		rs = stmt.executeQuery(sqlString);

		// count(*) returns one row; a count of 1 or more means the mapping exists.
		if (rs.next() && rs.getInt(1) > 0) {
			returnValue = true;
		}
	} catch (SQLException e) {
		traceLogger.exception(Level.DEBUG_MIN, UpgradeReports.CLASS_NAME,
				"SQL execution failed: " + e.getMessage(), e, sqlString);
		// On a query failure the trace is written and false is returned, so updateSchema will try
		// the insert anyway and runSQL absorbs any error from it.
		return returnValue;
	} finally {
		DBConnectionManager.safeClose(rs);
		DBConnectionManager.safeClose(stmt);
	}

	return returnValue;

}

	/**
	 * Finds custom Designer reports that have a COLUMN_REPORT row for ProvisioningPolicy
	 * erpolicymembership or erpolicytarget. For each one it loads the stored XML, takes the getDN
	 * wrapper off matching column sources and filter operands, and writes the XML back with its
	 * new byte size. Because of the join, a report that uses both attributes comes back once per
	 * matching column row.
	 */
	private void update45ProvisioningPolicyReport(Connection connection)throws SQLException, IOException , AdhocReportException, InvalidReportColumnException, InvalidQueryException, ParserConfigurationException{
		
		Statement statement = null;
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		String queryString = "select report.ID, TITLE, TYPE, REPORT_SIZE, REPORT_DATA, AUTHOR, " +
				"STYLESHEET_NAME, REPORTCATEGORY, REPORTSUBTYPE, EDITABLE from report, column_report where report.id = column_report.report_id " +
				"and column_report.entity_name = 'ProvisioningPolicy'  and report.reportsubtype='custom' and report.type='Designer' " +
				"and (column_report.column_name = 'erpolicymembership' OR column_report.column_name = 'erpolicytarget')";

		statement = connection.createStatement();
		try {
		statement.execute(queryString);
		resultSet = statement.getResultSet();

		while (resultSet.next()) {
			// retrieve the report data.
			int sz = resultSet.getInt(4);
			// REPORT_SIZE gives the byte length of REPORT_DATA, so the buffer is sized to hold the
			// whole stored XML.
			byte barr[] = new byte[sz];
			InputStream is = resultSet
					.getBinaryStream(5);
			int off = 0, n;
			// read may return fewer bytes than asked for, so the loop keeps filling from offset
			// off until sz bytes are in or the stream returns no more. With sz = 1000 and reads of
			// 600 and 400, off goes 0, 600, 1000. If the stream ends early, the rest of the array
			// keeps Java's zero bytes.
			while (off < sz && (n = is.read(barr, off, sz - off)) > 0)
				off += n;

			boolean editable = false;
			// Only the exact value "Y" makes the report editable; anything else leaves it false.
			if (resultSet.getString(10).equals("Y"))
				editable = true;

			// Arguments are ID, title, type, the XML decoded as UTF-8, author, stylesheet name,
			// category, subtype and the editable flag, in that order; the template parses the XML
			// to provide getReportXML below.
			AdhocReportTemplate reportTemplate = new AdhocReportTemplate(
					resultSet.getInt(1),
					resultSet.getString(2),
					resultSet.getString(3),
					new String(barr, "UTF-8"), resultSet
							.getString(6),
					resultSet
							.getString(7),
					resultSet
							.getString(8),
					resultSet
							.getString(9),
					editable);
			// The query's column Vector is changed in place and then set back on the query after
			// the loop.
			Vector reportColumns = reportTemplate.getReportXML()
					.getQuery().getColumns();
			// Now for each column, get the source and see if it is the source
			// for the ProvisioningPolicy.erpolicymembership or
			// ProvisioningPolicy.erpolicytarget
			Iterator itr = reportColumns.iterator();
			ReportColumn reportColumn;
			// Helper.getComponentsOfSource writes into this array; index 0 is compared with the
			// wrapper name, 1 with the entity and 2 with the attribute, and "-1" is the default
			// value of each slot.
			String[] componentsOfSource = { "-1", "-1", "-1" };
			componentsOfSource[0] = "-1";
			componentsOfSource[1] = "-1";
			componentsOfSource[2] = "-1";
			int columnID = 0;

			while (itr.hasNext()) {
				reportColumn = (ReportColumn) itr.next();
				// If it is we need to make changes carefully, the source in
				// such cases will be in this format getDN(ProvPolicy,
				// erpolicymembership).Field-1 is ProvPolicy and Field-2 is
				// erpolicymembership
				Helper.getComponentsOfSource(reportColumn.getSource(),
						componentsOfSource);
				// All three tests are case-insensitive. A column is rewritten only when it has the
				// getDN wrapper, the entity is ProvisioningPolicy, and the attribute is one of the
				// two that are now multi-valued.
				if (componentsOfSource[1]
						.equalsIgnoreCase("ProvisioningPolicy")
						&& (componentsOfSource[2]
								.equalsIgnoreCase("erpolicymembership") || componentsOfSource[2]
								.equalsIgnoreCase("erpolicytarget"))
						&& componentsOfSource[0].equalsIgnoreCase("getDN")) {
					// Now make the new source
					String newSource = componentsOfSource[1] + "."
							+ componentsOfSource[2];
					// set the new source
					reportColumn.setSource(newSource);
					// set the column
					reportColumns.set(columnID, reportColumn);
				}
				// columnID follows the iterator's position so that set() writes back to the same
				// index in the Vector.
				columnID++;
			}
			// set the columns
			reportTemplate.getReportXML().getQuery().setColumns(
					reportColumns);
			// Now make the changes in the filter
			ReportXML reportXML = reportTemplate.getReportXML();
			Query query = reportXML.getQuery();
			// Reports with no filter skip the clause rewrite but still get their XML saved again
			// below.
			if (query.getFilter() != null) {
				// Each element is a String[]; only element 1 is parsed as the clause text. The
				// loop then puts the rebuilt clause String back in the same slot.
				Vector clauseVector = Helper.getClauseCollection(query
						.getFilter());
				// for each clause in the collection, check if it involves
				// ProvPolicy.erpolicymembership or ProvPolicy.erpolicytarget
				for (int clauseCounter = 0; clauseCounter < clauseVector
						.size(); clauseCounter++) {
					String[] clause = (String[]) clauseVector
							.get(clauseCounter);
					// Now that I have the clause(just one), I can check for
					// ProvPolicy.erpolicymembership or
					// ProvPolicy.erpolicytarget
					String[] clauseComponents = { "-1", "-1", "-1", "-1",
							"-1", "-1", "-1", "-1" };
					// From its use below, slots 0-2 are the left wrapper, entity and attribute,
					// slot 3 the operator, slots 4-6 the right wrapper, entity (or the
					// '_USERINPUT_' marker) and attribute, and slot 7 a trailing token. "-1" marks
					// a slot with no value.
					CommonACIQuery.getClauseComponents(clause[1],
							clauseComponents);
					if (clauseComponents[1]
							.equalsIgnoreCase("ProvisioningPolicy")
							&& clauseComponents[0].equalsIgnoreCase("getDN")
							&& (clauseComponents[2]
									.equalsIgnoreCase("erpolicymembership") || clauseComponents[2]
									.equalsIgnoreCase("erpolicytarget"))) {
						// Setting the wrapper to "-1" makes the rebuild below write the bare
						// entity.attribute with no getDN( ) around it.
						clauseComponents[0] = "-1";
					}
					// Now check the right hand side
					if (clauseComponents[5]
							.equalsIgnoreCase("ProvisioningPolicy")
							&& clauseComponents[4].equalsIgnoreCase("getDN")
							&& (clauseComponents[6]
									.equalsIgnoreCase("erpolicymembership") || clauseComponents[6]
									.equalsIgnoreCase("erpolicytarget"))) {
						// The right-hand wrapper is cleared under the right-hand entity and
						// attribute test.
						clauseComponents[4] = "-1";
					}
					// Now recreate the filter.
					String newFilter = "";
					// Rebuild example: the components getDN, ProvisioningPolicy, erpolicytarget,
					// =, -1, '_USERINPUT_', -1, AND, after the wrapper is cleared, give
					// "ProvisioningPolicy.erpolicytarget = '_USERINPUT_' AND ". Clauses that
					// matched nothing are rebuilt from their parts as well.
					if (!clauseComponents[0].equals("-1")) {
						newFilter = clauseComponents[0] + "(";
						newFilter = newFilter + clauseComponents[1] + "."
								+ clauseComponents[2];
						newFilter = newFilter + ")";
					} else {
						newFilter = newFilter + clauseComponents[1] + "."
								+ clauseComponents[2];
					}
					newFilter = newFilter + " " + clauseComponents[3] + " ";
					// A right wrapper that was not cleared is kept and put around either the
					// user-input marker or the right entity.attribute.
					if (!clauseComponents[4].equals("-1")) {
						newFilter = newFilter + clauseComponents[4] + "(";
						if (clauseComponents[5].equals("'_USERINPUT_'")) {
							newFilter = newFilter + "'_USERINPUT_'";
						} else {
							newFilter = newFilter + clauseComponents[5] + "."
									+ clauseComponents[6];
						}
						newFilter = newFilter + ")";
						newFilter = newFilter + " ";
					} else {
						if (clauseComponents[5].equals("'_USERINPUT_'")) {
							newFilter = newFilter + "'_USERINPUT_'";
						} else {
							newFilter = newFilter + clauseComponents[5] + "."
									+ clauseComponents[6];
						}
						newFilter = newFilter + " ";
					}
					// The trailing token is added only when present, each time followed by a
					// space, so the clauses can be joined directly.
					if (!clauseComponents[7].equals("-1")) {
						newFilter = newFilter + clauseComponents[7];
						newFilter = newFilter + " ";
					}
					// The slot now holds the rebuilt String instead of the original String[],
					// which is what the join loop below expects.
					clauseVector.set(clauseCounter, newFilter);
				}
				// now make the completeFilter
				String completeFilter = "";
				// Concatenation with no separator relies on every rebuilt clause already ending in
				// a space.
				for (int i = 0; i < clauseVector.size(); i++) {
					completeFilter = completeFilter
							+ (String) clauseVector.get(i);
				}
				query.setFilter(completeFilter);
				reportXML.setQuery(query);
				reportTemplate.setReportXML(reportXML);
			}
			// The size stored is the UTF-8 byte length, which matches how the report is read back
			// into a byte buffer of REPORT_SIZE bytes.
			barr = reportTemplate.getXML().getBytes("UTF-8");

			ByteArrayInputStream bais = new ByteArrayInputStream(barr);
			// Uses the unqualified REPORT table and the ID held by the template; no commit is made
			// here, so the rewrite waits for a later commit on the connection.
			queryString = "UPDATE REPORT SET REPORT_SIZE=?, REPORT_DATA= ?  WHERE ID="
					+ reportTemplate.getId();
			preparedStatement = connection.prepareStatement(queryString);
			// set the parameters
			preparedStatement.setInt(1, barr.length);
			preparedStatement.setBinaryStream(2, bais, barr.length);

			preparedStatement.executeUpdate();
			// A new PreparedStatement is created for each report, so each is closed at the end of
			// its iteration; the finally block closes it again.
			DBConnectionManager.safeClose(preparedStatement);
		}
		} finally {
			DBConnectionManager.safeClose(preparedStatement);
			DBConnectionManager.safeClose(resultSet);
			DBConnectionManager.safeClose(statement);
		}
		
	}

    /**
     * Removes every mapping row whose status is deleted_new in one statement. No tables are
     * dropped for these rows. Commits at the end.
     */
    private void deleteDeletedNewTables(Connection conn) throws SQLException
    {
        final String thisMethod = "deleteDeletedNewTables";

        // Delete all columns with status 'deleted_new'
        Statement stmt = conn.createStatement();

        // Delete all mapping for this status
        String sqlQuery = "delete from " + DBConnectionManager.DBOWNER + ".ENTITY_COLUMN where AVAILABLE_FOR_REPORTING = '"
                + DELETED_NEW + "'";

        traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlQuery);
        try
        {
            stmt.executeUpdate(sqlQuery);
        }
        finally
        {
            DBConnectionManager.safeClose(stmt);
        }
        conn.commit();
    }

    /**
     * Two passes over the deleted_available mappings, grouped by entity. The first pass deletes
     * each multi-valued row and drops its own value table, committing after each one. The second
     * pass deletes the single-valued rows, then drops the entity's three prefixed tables and its
     * base table, but only if no rows with another status remain for that entity.
     */
    private void deleteDeletedAvailTables(Connection conn) throws SQLException
    {
        final String thisMethod = "deleteDeletedAvailTables";

        // Delete all columns with status 'deleted_available'
        Statement stmt = conn.createStatement();

        try
        {

            HashMap oldColumns = getColumns(conn, DELETED_AVAILABLE);
            Collection entities = oldColumns.keySet();

            // Delete multivalued columns first
            Iterator itrEntities = entities.iterator();
            // Multi-valued tables are handled first so they are gone before the entity tables they
            // belong to are dropped in the second pass.
            while (itrEntities.hasNext())
            {

                String entity = (String) itrEntities.next();
                Collection columns = (Collection) oldColumns.get(entity);
                Iterator itrColumns = columns.iterator();

                // Delete all mapping for this entity
                while (itrColumns.hasNext())
                {
                    ColumnWrapper column = (ColumnWrapper) itrColumns.next();
                    if (column.isMultiValued())
                    {
                        String sqlQuery = "delete from " + DBConnectionManager.DBOWNER
                                + ".ENTITY_COLUMN where ATTRIBUTE_NAME = '" + column.getAttributeName()
                                + "' AND ENTITY_NAME = '" + entity + "' AND AVAILABLE_FOR_REPORTING = '"
                                + DELETED_AVAILABLE + "'";
                        traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlQuery);
                        stmt.executeUpdate(sqlQuery);

                        // drop the multi-valued column tables
                        deleteTable(column.getTableName(), conn);
                        conn.commit();

                    }
                }

            }

            // Delete single-valued columns
            itrEntities = entities.iterator();
            while (itrEntities.hasNext())
            {

                String entity = (String) itrEntities.next();
                String table = null;
                Collection columns = (Collection) oldColumns.get(entity);
                Iterator itrColumns = columns.iterator();

                // Delete all mapping for this entity
                while (itrColumns.hasNext())
                {
                    ColumnWrapper column = (ColumnWrapper) itrColumns.next();
                    if (!column.isMultiValued())
                    {
                        String sqlQuery = "delete from " + DBConnectionManager.DBOWNER
                                + ".ENTITY_COLUMN where ATTRIBUTE_NAME = '" + column.getAttributeName()
                                + "' AND ENTITY_NAME = '" + entity + "' AND AVAILABLE_FOR_REPORTING = '"
                                + DELETED_AVAILABLE + "'";
                        traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlQuery);
                        stmt.executeUpdate(sqlQuery); // remember the entity table of the first single-valued column
                        // Single-valued columns of an entity share one table, so the first table
                        // name found stands for all of them.
                        if (table == null)
                            table = column.getTableName();

                    }
                }

                // drop the entity tables after dropping multi-valued column tables
                if (hasOnlyColumns(entity, conn, DELETED_AVAILABLE))
                {
                    deleteTable(SynchronizationHelper.USER_TABLE_PREFIX + table, conn);
                    deleteTable(SynchronizationHelper.USER_SUPERVISOR_TABLE_PREFIX + table, conn);
                    deleteTable(SynchronizationHelper.USER_SELF_TABLE_PREFIX + table, conn);
                    deleteTable(table, conn);
                }
                conn.commit();
            }
        }
        finally
        {
            DBConnectionManager.safeClose(stmt);
        }
    }

    /**
     * Same two-pass shape as deleteDeletedAvailTables, but the table_created rows are kept and
     * reset to table_dropped rather than deleted, so createStagedTables can create their tables
     * again. The entity tables are dropped only when every remaining row of the entity is
     * table_dropped.
     */
    private void deleteTableCreatedTables(Connection conn) throws SQLException
    {
        final String thisMethod = "deleteTableCreatedTables";

        // Mark all columns with status 'table_created' as dropped
        Statement stmt = conn.createStatement();

        try
        {

            HashMap oldColumns = getColumns(conn, TABLE_CREATED);
            Collection entities = oldColumns.keySet();

            // Handle multivalued columns first
            Iterator itrEntities = entities.iterator();
            while (itrEntities.hasNext())
            {

                String entity = (String) itrEntities.next();
                Collection columns = (Collection) oldColumns.get(entity);
                Iterator itrColumns = columns.iterator();

                // Mark all mapping for this entity as dropped
                while (itrColumns.hasNext())
                {
                    ColumnWrapper column = (ColumnWrapper) itrColumns.next();
                    if (column.isMultiValued())
                    {
                        String sqlQuery = "update " + DBConnectionManager.DBOWNER
                                + ".ENTITY_COLUMN set AVAILABLE_FOR_REPORTING = '" + TABLE_DROPPED
                                + "' where ATTRIBUTE_NAME = '" + column.getAttributeName()
                                + "' AND ENTITY_NAME = '" + entity + "' AND AVAILABLE_FOR_REPORTING = '"
                                + TABLE_CREATED + "'";
                        traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlQuery);
                        stmt.executeUpdate(sqlQuery);

                        // drop the multi-valued column tables
                        deleteTable(column.getTableName(), conn);
                        conn.commit();

                    }
                }

            }

            // Handle single-valued columns
            itrEntities = entities.iterator();
            while (itrEntities.hasNext())
            {

                String entity = (String) itrEntities.next();
                String table = null;
                Collection columns = (Collection) oldColumns.get(entity);
                Iterator itrColumns = columns.iterator();

                // Mark all mapping for this entity as dropped
                while (itrColumns.hasNext())
                {
                    ColumnWrapper column = (ColumnWrapper) itrColumns.next();
                    if (!column.isMultiValued())
                    {
                        String sqlQuery = "update " + DBConnectionManager.DBOWNER
                                + ".ENTITY_COLUMN set AVAILABLE_FOR_REPORTING = '" + TABLE_DROPPED
                                + "' where ATTRIBUTE_NAME = '" + column.getAttributeName()
                                + "' AND ENTITY_NAME = '" + entity + "' AND AVAILABLE_FOR_REPORTING = '"
                                + TABLE_CREATED + "'";
                        traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlQuery);
                        stmt.executeUpdate(sqlQuery); // remember the entity table of the first single-valued column
                        if (table == null)
                            table = column.getTableName();

                    }
                }

                // drop the entity tables after dropping multi-valued column tables
                if (hasOnlyColumns(entity, conn, TABLE_DROPPED))
                {
                    deleteTable(SynchronizationHelper.USER_TABLE_PREFIX + table, conn);
                    deleteTable(SynchronizationHelper.USER_SUPERVISOR_TABLE_PREFIX + table, conn);
                    deleteTable(SynchronizationHelper.USER_SELF_TABLE_PREFIX + table, conn);
                    deleteTable(table, conn);
                }
                conn.commit();
            }
        }
        finally
        {
            DBConnectionManager.safeClose(stmt);
        }
    }

    /**
     * Resets available mappings to table_dropped and drops their tables, multi-valued first.
     * Unlike the two methods above, it drops the prefixed and base entity tables for every entity
     * without checking for other statuses.
     */
    private void deleteAvailableTables(Connection conn) throws SQLException
    {
        final String thisMethod = "deleteAvailableTables";

        // Mark all columns with status 'available' as dropped
        Statement stmt = conn.createStatement();

        try
        {
            HashMap oldColumns = getColumns(conn, AVAILABLE);
            Collection entities = oldColumns.keySet();

            // Handle multivalued columns first
            Iterator itrEntities = entities.iterator();
            while (itrEntities.hasNext())
            {

                String entity = (String) itrEntities.next();
                Collection columns = (Collection) oldColumns.get(entity);
                Iterator itrColumns = columns.iterator();

                // Mark all mapping for this entity as dropped
                while (itrColumns.hasNext())
                {
                    ColumnWrapper column = (ColumnWrapper) itrColumns.next();
                    if (column.isMultiValued())
                    {
                        String sqlQuery = "update " + DBConnectionManager.DBOWNER
                                + ".ENTITY_COLUMN set AVAILABLE_FOR_REPORTING = '" + TABLE_DROPPED
                                + "' where ATTRIBUTE_NAME = '" + column.getAttributeName()
                                + "' AND ENTITY_NAME = '" + entity + "' AND AVAILABLE_FOR_REPORTING = '"
                                + AVAILABLE + "'";
                        traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlQuery);
                        stmt.executeUpdate(sqlQuery);

                        // drop the multi-valued column tables
                        deleteTable(column.getTableName(), conn);
                        conn.commit();

                    }
                }

            }

            // Handle single-valued columns
            itrEntities = entities.iterator();
            while (itrEntities.hasNext())
            {

                String entity = (String) itrEntities.next();
                String table = null;
                Collection columns = (Collection) oldColumns.get(entity);
                Iterator itrColumns = columns.iterator();

                // Mark all mapping for this entity as dropped
                while (itrColumns.hasNext())
                {
                    ColumnWrapper column = (ColumnWrapper) itrColumns.next();
                    if (!column.isMultiValued())
                    {
                        String sqlQuery = "update " + DBConnectionManager.DBOWNER
                                + ".ENTITY_COLUMN set AVAILABLE_FOR_REPORTING = '" + TABLE_DROPPED
                                + "' where ATTRIBUTE_NAME = '" + column.getAttributeName()
                                + "' AND ENTITY_NAME = '" + entity + "' AND AVAILABLE_FOR_REPORTING = '"
                                + AVAILABLE + "'";
                        traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlQuery);
                        stmt.executeUpdate(sqlQuery); // remember the entity table of the first single-valued column
                        if (table == null)
                            table = column.getTableName();

                    }
                }

                // drop the entity tables after dropping multi-valued column tables
                deleteTable(SynchronizationHelper.USER_TABLE_PREFIX + table, conn);
                deleteTable(SynchronizationHelper.USER_SUPERVISOR_TABLE_PREFIX + table, conn);
                deleteTable(SynchronizationHelper.USER_SELF_TABLE_PREFIX + table, conn);
                deleteTable(table, conn);
                // Commits once per entity, after its single-valued rows and tables have been
                // handled.
                conn.commit();
            }
        }
        finally
        {
            DBConnectionManager.safeClose(stmt);
        }
    }

    /**
     * Drops the table by the name given, which is not qualified with DBOWNER. A failed drop, such
     * as for a table that does not exist, is only traced, so cleanup can go on with the other
     * tables.
     */
    private void deleteTable(String tableName, Connection conn) throws SQLException
    {
        final String thisMethod = "deleteTable";

        Statement stmt = conn.createStatement();
        String sqlQuery = "drop table " + tableName;
        traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlQuery);
        try
        {
            stmt.executeUpdate(sqlQuery);
        }
        catch (SQLException e)
        {
            traceLogger.exception(Level.DEBUG_MIN, UpgradeReports.CLASS_NAME, "drop table failed: " + e.getMessage(),
                    e, sqlQuery);
            // The return still lets the finally block close the statement.
            return;
        }
        finally
        {
            DBConnectionManager.safeClose(stmt);
        }
    }

    /**
     * Returns a map from entity name to a Vector of ColumnWrapper for every mapping with the given
     * status; if no row matches, the map is empty. The distinct entity names are collected first
     * and their statement closed before the per-entity queries are run.
     */
    private HashMap getColumns(Connection conn, String status) throws SQLException
    {
        String thisMethod = "getColumns";
        HashMap retval = new HashMap();
        //return map

        Statement stmt = conn.createStatement();
        String sqlQuery = "select distinct ENTITY_NAME from " + DBConnectionManager.DBOWNER
                + ".ENTITY_COLUMN where (AVAILABLE_FOR_REPORTING = '" + status + "')";
        traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlQuery);
        Collection resultColl = new Vector();

        try
        {
            ResultSet resultSet = stmt.executeQuery(sqlQuery);
            String entity = null;
            try
            {
                while (resultSet.next())
                {
                    entity = resultSet.getString(1);
                    resultColl.add(entity);
                }
            }
            finally
            {
                DBConnectionManager.safeClose(resultSet);
            }
        }
        finally
        {
            DBConnectionManager.safeClose(stmt);
        }
        // One extra query is run per entity; the map key is the entity name exactly as stored in
        // ENTITY_COLUMN.
        Iterator itrResultColl = resultColl.iterator();

        while (itrResultColl.hasNext())
        {
            String entityName = (String) itrResultColl.next();
            Collection columns = getColumns(entityName, conn, status);
            retval.put(entityName, columns);
        }
        return retval;
    }

    /**
     * Builds one ColumnWrapper per ENTITY_COLUMN row matching both the entity and the status, in
     * the order the database returns them.
     */
    private Collection getColumns(String entity, Connection conn, String status) throws SQLException
    {
        String thisMethod = "getColumns";
        Collection results = new Vector();

        String sqlQuery = "SELECT COLUMN_NAME, TABLE_NAME, ATTRIBUTE_NAME, MULTI_VALUED  from " + DBConnectionManager.DBOWNER + ".ENTITY_COLUMN where ((ENTITY_NAME = '" + entity + "') AND (AVAILABLE_FOR_REPORTING = '" + status + "'))";
        Statement statement = conn.createStatement();
        traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlQuery);
        try
        {
            ResultSet resultSet = statement.executeQuery(sqlQuery);

            try
            {
                // read all the rows for the entity.column and store them in the collection
                while (resultSet.next())
                {
                    String colName = resultSet.getString(1);
                    String tableName = resultSet.getString(2);
                    String attrName = resultSet.getString(3);
                    // Only "Y" counts as multi-valued; any other value, "N" included, is read as
                    // single-valued.
                    boolean mvvalue = (resultSet.getString(4).equals("Y")) ? true : false;

                    ColumnWrapper colWrapper = new ColumnWrapper(tableName, colName, entity, attrName, mvvalue);
                    results.add(colWrapper);
                }

            }
            finally
            {
                DBConnectionManager.safeClose(resultSet);
            }
        }
        finally
        {
            DBConnectionManager.safeClose(statement);
        }

        return results;
    }

    /**
     * Returns true when the entity has no mapping row with a status other than the given one,
     * which includes having no rows at all. With status table_dropped and rows table_dropped,
     * table_dropped it returns true; one row in available makes it false. Under SQL rules, rows
     * with a NULL status do not satisfy the != test and are not counted.
     */
    private boolean hasOnlyColumns(String entity, Connection conn, String status) throws SQLException
    {
        String thisMethod = "hasOnlyColumns";
        String sqlQuery = "SELECT COLUMN_NAME, AVAILABLE_FOR_REPORTING from " + DBConnectionManager.DBOWNER + ".ENTITY_COLUMN" +
                " where ENTITY_NAME = '" + entity + "' AND AVAILABLE_FOR_REPORTING != '" + status + "'";
        boolean retval = false;

        Statement statement = conn.createStatement();
        traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlQuery);
        try
        {
            ResultSet resultSet = statement.executeQuery(sqlQuery);

            try
            {
                // true if the entity has no columns with any other status
                retval = !resultSet.next();

            }
            finally
            {
                DBConnectionManager.safeClose(resultSet);
            }
        }
        finally
        {
            DBConnectionManager.safeClose(statement);
        }
        traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, entity + " = " + retval);
        return retval;
    }

    /**
     * Rebuilds the staging tables. Rows with status new are first reset to table_dropped so they
     * are included. For each entity that getColumnsForTableCreation returns, the single-valued
     * rows become table_created and the entity table is created, followed by its three prefixed
     * tables, which get one integer column per mapped attribute. Each multi-valued attribute then
     * becomes table_created and gets its own table of DN plus the staged value.
     */
    private void createStagedTables(Connection conn) throws SQLException, IOException
    {
        String thisMethod = "createStagedTables";

        // Create the tables needed to store the staged-attributes
        // during synchronization.

        // The table being created should look like this:
        // table <table-name> is
        //    DN <primary key of the entity>

        String tableName = null;
        // table to be generated
        int columnNumber = 1;
        // attribute index

        Statement stmt = conn.createStatement();

        //mark columns with status new as dropped

        String sqlQuery = "update " + DBConnectionManager.DBOWNER + ".ENTITY_COLUMN set AVAILABLE_FOR_REPORTING = '"
                + TABLE_DROPPED + "' where AVAILABLE_FOR_REPORTING = '" + NEW + "'";
        traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlQuery);
        try
        {
            // After this update new and table_dropped rows are treated the same, and
            // getColumnsForTableCreation reads its entities from table_dropped.
            stmt.executeUpdate(sqlQuery);

            // get columns for table creation
            HashMap newColumns = getColumnsForTableCreation(conn);

            Iterator itrEntities = newColumns.keySet().iterator();
            String entity = null;
            // The type of the per-attribute columns in the prefixed tables: NUMBER when
            // database.db.type is exactly "ORACLE", SMALLINT otherwise.
            String integerType = "SMALLINT";
            String dbtype = PropertiesManager.gInstance().getProperties("enrole.database").getProperty(
                    "database.db.type");
            if ("ORACLE".equals(dbtype))
                integerType = "NUMBER";

            Iterator itrColumns = null;
            String updateQuery = "";

            while (itrEntities.hasNext())
            {

                entity = (String) itrEntities.next();

                // 255 is the length handed to Helper.getStageSubstring for every staged column
                // definition and used for CONTAINERDN and SUPERVISOR.
                int sz = 255;

                //update columns with table created flag
                sqlQuery = "update " + DBConnectionManager.DBOWNER + ".ENTITY_COLUMN set AVAILABLE_FOR_REPORTING = '"
                        + TABLE_CREATED + "' where ENTITY_NAME = '" + entity + "' AND AVAILABLE_FOR_REPORTING = '"
                        + TABLE_DROPPED + "' AND MULTI_VALUED = 'N'";

                traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlQuery);
                // Single-valued rows are marked before their table is created; multi-valued rows
                // are marked one at a time further down, just before their own table is created.
                stmt.executeUpdate(sqlQuery);

                //get table name
                ResultSet rs = stmt.executeQuery("SELECT TABLE_NAME FROM " + DBConnectionManager.DBOWNER + ".ENTITY_COLUMN WHERE ENTITY_NAME = '" + entity + "' AND MULTI_VALUED = 'N'");
                // The entity table name is taken from the first single-valued row returned; all
                // single-valued columns of an entity are expected to share it.
                if (rs.next())
                {
                    tableName = rs.getString(1);
                }
                DBConnectionManager.safeClose(rs);

                Collection columns = (Collection) newColumns.get(entity);
                itrColumns = columns.iterator();
                columnNumber = 1;

                // create table statement
                sqlQuery = "create table " + DBConnectionManager.DBOWNER + "."
                        + tableName
                        + "(DN VARCHAR(" + 255 + ") NOT NULL, "
                        + "CONTAINERDN" + " VARCHAR(" + sz + ") NOT NULL, "
                        + "SUPERVISOR" + " VARCHAR(" + sz + ")";

                updateQuery = "";
                //create on custom object table
                if (Helper.customClassToBeStaged(entity))
                {

                    // TARGETCLASS is nullable in the entity table but NOT NULL in the three
                    // prefixed tables below.
                    sqlQuery = sqlQuery + ", TARGETCLASS VARCHAR(100)";
                }
                //create over columns
                while (itrColumns.hasNext())
                {
                    ColumnWrapper column = (ColumnWrapper) itrColumns.next();
                    //multi-valued columns get their own tables
                    if (column.isMultiValued())
                        continue;

                    //get column name
                    String str = Helper.getStageSubstring(column.getColumnName(), sz);

                    // The string from Helper.getStageSubstring is added as a whole column
                    // definition, so its exact text controls the column name and type.
                    sqlQuery = sqlQuery + ", " + str;
                }
                sqlQuery = sqlQuery + ")";
                traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlQuery);
                // The base entity table has DN and CONTAINERDN NOT NULL, SUPERVISOR nullable, plus
                // one staged column per single-valued attribute.
                stmt.executeUpdate(sqlQuery);

                // The table being created should look like this:
                // table <table-name> is
                //    USERDN <primary key of an entity>
                //    ENTITYDN varchar(255) <primary key of an entity>
                //    FILTER varchar(255) <ACIs>
                //    SQLFILTER varchar(2192) <SQL filter generated from ACIs>
                //    assignment-rule <attribute-value>
                //    .... (for all the correlation attributes)
                itrColumns = columns.iterator();
                //create table for filter
                sqlQuery = "create table " + DBConnectionManager.DBOWNER + "." +
                        SynchronizationHelper.USER_TABLE_PREFIX + tableName +
                        "(USERDN VARCHAR(" + 255 + ") NOT NULL, " +
                        "ENTITYDN VARCHAR(" + 255 + ") NOT NULL, " +
                        "FILTER VARCHAR(" + 255 + ") NOT NULL, " +
                        "SQLFILTER VARCHAR(" + 2192 + ")";

                if (Helper.customClassToBeStaged(entity))
                {
                    sqlQuery = sqlQuery + ", TARGETCLASS VARCHAR(100) NOT NULL";
                }

                while (itrColumns.hasNext())
                {

                    // get column name
                    ColumnWrapper column = (ColumnWrapper) itrColumns.next();
                    String str = column.getColumnName();

                    // This loop has no multi-valued check, so every column of the entity,
                    // multi-valued or not, gets one integer column. Columns cn and erroles, for
                    // example, produce ", cn SMALLINT, erroles SMALLINT" when the database type is
                    // not ORACLE.
                    sqlQuery = sqlQuery + ", " + str + " " + integerType;
                }

                sqlQuery = sqlQuery + ")";

                traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlQuery);
                // USER_TABLE_PREFIX table: user and entity DNs, the ACI filter and the SQL
                // produced from it, followed by the per-attribute columns.
                stmt.executeUpdate(sqlQuery);

                itrColumns = columns.iterator();

                // The table being created should look like this:
                // table <tablename> is
                //    USERDN <primary key of the user>
                //    ENTITYDN <primary key of the entity>
                //    ISSUPERVISOR varchar(1)
                //    FILTER varchar(255) <ACIs>
                //    SQLFILTER varchar(2192) <SQL filter generated from ACIs>
                //    assignment-rule Single valued correlation rules
                //    ...  (others)
                sqlQuery = "create table " + DBConnectionManager.DBOWNER + "." +
                        SynchronizationHelper.USER_SUPERVISOR_TABLE_PREFIX + tableName +
                        "(USERDN VARCHAR(" + 255 + ") NOT NULL, " +
                        "ENTITYDN VARCHAR(" + 255 + ") NOT NULL, " +
                        "ISSUPERVISOR VARCHAR(1) NOT NULL, " +
                        "FILTER VARCHAR(" + 255 + ") NOT NULL, " +
                        "SQLFILTER VARCHAR(" + 2192 + ")";

                if (Helper.customClassToBeStaged(entity))
                {
                    sqlQuery = sqlQuery + ", TARGETCLASS VARCHAR(100) NOT NULL";
                }

                while (itrColumns.hasNext())
                {
                    ColumnWrapper column = (ColumnWrapper) itrColumns.next();
                    String str = column.getColumnName();
                    sqlQuery = sqlQuery + ", " + str + " " + integerType;
                }

                sqlQuery = sqlQuery + ")";
                traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlQuery);
                // The supervisor table has the same layout as the user table plus an ISSUPERVISOR
                // flag, one character wide.
                stmt.executeUpdate(sqlQuery);

                itrColumns = columns.iterator();

                sqlQuery = "create table " + DBConnectionManager.DBOWNER + "." +
                        SynchronizationHelper.USER_SELF_TABLE_PREFIX + tableName +
                        "(USERDN VARCHAR(" + 255 + ") NOT NULL, " +
                        "ENTITYDN VARCHAR(" + 255 + ") NOT NULL, " +
                        "FILTER VARCHAR(" + 255 + ") NOT NULL, " +
                        "SQLFILTER VARCHAR(" + 2192 + ")";

                if (Helper.customClassToBeStaged(entity))
                {
                    sqlQuery = sqlQuery + ", TARGETCLASS VARCHAR(100) NOT NULL";
                }

                while (itrColumns.hasNext())
                {
                    ColumnWrapper column = (ColumnWrapper) itrColumns.next();
                    String str = column.getColumnName();
                    sqlQuery = sqlQuery + ", " + str + " " + integerType;
                }

                sqlQuery = sqlQuery + ")";
                traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlQuery);
                // The self table has the same columns as the user table, with the prefix
                // USER_SELF_TABLE_PREFIX.
                stmt.executeUpdate(sqlQuery);

                //update multi-valued column with "Table created", as multi-valued attribute column table creation is included in the processing of the corresponding "entity"
                itrColumns = columns.iterator();
                while (itrColumns.hasNext())
                {
                    ColumnWrapper column = (ColumnWrapper) itrColumns.next();
                    if (column.isMultiValued())
                    {
                        // The row is marked only while it is still table_dropped, so an attribute
                        // already marked table_created is not changed.
                        sqlQuery = "update " + DBConnectionManager.DBOWNER + ".ENTITY_COLUMN set AVAILABLE_FOR_REPORTING = '"
                                + TABLE_CREATED + "' where ENTITY_NAME = '" + entity
                                + "' AND ATTRIBUTE_NAME = '" + column.getAttributeName()
                                + "' AND AVAILABLE_FOR_REPORTING = '"
                                + TABLE_DROPPED + "' AND MULTI_VALUED = 'Y'";

                        traceLogger.text(Level.DEBUG_MAX, UpgradeReports.CLASS_NAME, thisMethod, sqlQuery);
                        stmt.executeUpdate(sqlQuery);

                        //get column name
                        String str = Helper.getStageSubstring(column.getColumnName(), sz);

                        // create multi-valued attribute property table,stage value ,
                        sqlQuery = "create table " + DBConnectionManager.DBOWNER + "."
                                + column.getTableName()
                                + "(DN VARCHAR(" + 255 + ") NOT NULL," + " " + str + ")";

                        // This statement is traced at DEBUG_MIN with the instance as the source,
                        // unlike the other statements, which use DEBUG_MAX and CLASS_NAME.
                        traceLogger.text(Level.DEBUG_MIN, this, thisMethod, sqlQuery);

                        stmt.executeUpdate(sqlQuery);

                    }
                }
            }
        }
        finally
        {
            DBConnectionManager.safeClose(stmt);
        }
    }

    /**
     * Maps each entity that still has table_dropped mappings to the columns that
     * SynchronizationHelper.getNewColumnsToStage returns for it; createStagedTables casts the
     * elements of each collection to ColumnWrapper. The entity names are read and their statement
     * closed before the per-entity calls.
     */
    private HashMap getColumnsForTableCreation(Connection conn) throws SQLException
    {
        HashMap retval = new HashMap();
        //return map

        Collection resultColl = new Vector();

        Statement stmt = conn.createStatement();
        try
        {
            // DN rows are ignored here, so an entity whose only table_dropped mapping is DN gets
            // no tables built.
            ResultSet resultSet = stmt.executeQuery("select distinct ENTITY_NAME from " + DBConnectionManager.DBOWNER + ".ENTITY_COLUMN where AVAILABLE_FOR_REPORTING = '" + TABLE_DROPPED + "' AND ATTRIBUTE_NAME <> 'DN'");
            String entity = null;
            try
            {

                while (resultSet.next())
                {
                    entity = resultSet.getString(1);
                    resultColl.add(entity);
                }
            }
            finally
            {
                DBConnectionManager.safeClose(resultSet);
            }
        }
        finally
        {
            DBConnectionManager.safeClose(stmt);
        }

        Iterator itrResultColl = resultColl.iterator();
        String entityName = null;
        Collection columns = null;

        while (itrResultColl.hasNext())
        {
            entityName = (String) itrResultColl.next();
            // The same connection is passed on, so the lookup sees the status updates made earlier
            // in this transaction.
            columns = SynchronizationHelper.getNewColumnsToStage(entityName, conn);

            retval.put(entityName, columns);
        }
        return retval;
    }

}
