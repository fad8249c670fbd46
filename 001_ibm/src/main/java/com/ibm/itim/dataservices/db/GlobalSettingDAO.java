/*
 * Keeps, per profile, the set of attributes excluded from auditing as rows of T_GLOBAL_SETTINGS
 * whose NAME is erAttrNotAudited and whose VALUE is "profile|attribute". Each public method takes
 * a pooled connection from DBConnectionManager and runs prepared statements. It logs any
 * NamingException or SQLException at DEBUG_MIN before rethrowing it, and releases everything
 * through safeClose in its finally block. Per-profile reads match VALUE with LIKE "profile|%".
 * setNotAuditedAttributes turns the stored rows into the requested set by batching only the
 * missing inserts and the surplus deletes.
 */
package com.ibm.itim.dataservices.db;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.StringTokenizer;

import javax.naming.NamingException;

public class GlobalSettingDAO {
    private static final String CLASS_NAME = GlobalSettingDAO.class
	    .getName();

    private static final PDLogger traceLogger = JLogUtil
	    .getTraceLogger(GlobalSettingDAO.class);
    
    /**
     * NAME column value shared by every row this class reads or writes; rows under other names are
     * never touched.
     */
    private static final String NOT_AUDITED_ATTR = "erAttrNotAudited";
    
    private static final String TABLE_NAME = "T_GLOBAL_SETTINGS";
    private static final String COLUMN_VALUE = "VALUE";
    private static final String SQL_INSERT_GLOBAL_SETTTING = "INSERT INTO "
	    + DBConnectionManager.DBOWNER + "."
	    + TABLE_NAME + " (NAME, VALUE) VALUES (?,?)";
    /**
     * Bound with "profile|%" so one query returns every row belonging to a single profile.
     */
    private static final String SQL_SELECT_GLOBAL_SETTTING = "SELECT VALUE FROM "
	    + DBConnectionManager.DBOWNER + "."
	    + TABLE_NAME + " WHERE NAME=? AND VALUE LIKE ?";
    private static final String SQL_DELETE_GLOBAL_SETTING = "DELETE FROM "
	    + DBConnectionManager.DBOWNER + "."
	    + TABLE_NAME	    
	    + " WHERE NAME=? AND VALUE=?";
    private static final String SQL_CLEANUP_GLOBAL_SETTING = "DELETE FROM "
	    + DBConnectionManager.DBOWNER + "."
	    + TABLE_NAME	    
	    + " WHERE NAME=? AND VALUE LIKE ?";
    /**
     * Returns rows for all profiles; callers split each VALUE on its first "|" to regroup them.
     */
    private static final String SQL_SELECT_ALL_GLOBAL_SETTTING = "SELECT VALUE FROM "
	    + DBConnectionManager.DBOWNER + "."
	    + TABLE_NAME + " WHERE NAME=?";    
    /**
     * Exact VALUE match, used to test one "profile|attribute" pair.
     */
    private static final String SQL_SELECT_ONE_GLOBAL_SETTTING = "SELECT VALUE FROM "
	    + DBConnectionManager.DBOWNER + "."
	    + TABLE_NAME + " WHERE NAME=? AND VALUE=?";    
    
    public GlobalSettingDAO(){}
    
    public Set<String> getNotAuditedAttributes(String profileName) throws SQLException, NamingException {
	
	final String methodName = "getNotAuditedAttributes";
	Connection conn = null;
	ResultSet rs = null;
	PreparedStatement ps = null;
	Set<String> nas = new HashSet<String>();
	
	try {
	   conn = getConnection();
	   ps = conn.prepareStatement(SQL_SELECT_GLOBAL_SETTTING);
	   ps.setString(1, NOT_AUDITED_ATTR);
	   
	   // For profile "HR" this binds "HR|%", which matches "HR|mail" but not "HRX|mail".
	   final String profileNameWildcard = profileName + "|%";
	   ps.setString(2, profileNameWildcard);
	   
	   rs = ps.executeQuery();
	   
	   while (rs.next()) {
		String value = rs.getString(COLUMN_VALUE);
		// Each row's VALUE is cut after "HR|" and split on commas, so "HR|mail,cn" adds mail and
		// cn while "HR|mail" adds only mail.
		Set<String> attrSet = getAttributes(value, profileName);
		nas.addAll(attrSet);
	   }
	}
	catch (NamingException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName,
		    e);
	    throw e;
	} catch (SQLException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName,
		    e);
	    throw e;
	} finally {
	    safeClose(conn, ps, rs);
	}
	
	return nas;
    }
    
    public Hashtable<String, Set<String>> getAllNotAuditedAttributes() throws SQLException, NamingException {
	
	final String methodName = "getAllNotAuditedAttributes";
	Connection conn = null;
	ResultSet rs = null;
	PreparedStatement ps = null;
	Hashtable<String, Set<String>> nas = new Hashtable<String, Set<String>>();
	
	try {
	   conn = getConnection();
	   ps = conn.prepareStatement(SQL_SELECT_ALL_GLOBAL_SETTTING);
	   ps.setString(1, NOT_AUDITED_ATTR);
	   rs = ps.executeQuery();
	   
	   while (rs.next()) {
		String value = rs.getString(COLUMN_VALUE);
		// Every VALUE must contain "|": with none, indexOf returns -1 and substring(0, -1) throws
		// StringIndexOutOfBoundsException.
		int delimiter = value.indexOf("|");
		String profileName = value.substring(0, delimiter);
		// "HR|mail" yields profile "HR" and attribute "mail"; the remainder is kept whole, commas
		// included.
		String attribute = value.substring(delimiter + 1);
		Set<String> attrSet = nas.get(profileName);
		if (attrSet == null) {
		    attrSet = new HashSet<String>();
		    attrSet.add(attribute);
		    nas.put(profileName, attrSet);
		}
		else {
		    if (!attrSet.contains(attribute))
			attrSet.add(attribute);
		}
	   }
	}
	catch (NamingException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName,
		    e);
	    throw e;
	} catch (SQLException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName,
		    e);
	    throw e;
	} finally {
	    safeClose(conn, ps, rs);
	}
	
	return nas;
    }
    
    /**
     * Makes the stored rows for profileName equal to attributes, which must not be null; an empty
     * set removes every stored row. For profile HR with stored {mail, cn} and requested {cn, sn},
     * it inserts "HR|sn", deletes "HR|mail" and leaves "HR|cn" alone.
     */
    public void setNotAuditedAttributes(String profileName, Set<String> attributes) throws SQLException, NamingException {
	
	final String methodName = "setNotAuditedAttributes";
	Connection conn = null;
	ResultSet rs = null;
	PreparedStatement ps = null;
	
	try {
	   conn = getConnection();
	   ps = conn.prepareStatement(SQL_SELECT_GLOBAL_SETTTING);
	   ps.setString(1, NOT_AUDITED_ATTR);
	   
	   ps.setString(2, profileName + "|%");
	   
	   rs = ps.executeQuery();
	   
	   Set<String> existingValues = new HashSet<String>();
	   while (rs.next()) {
		String existingValue = rs.getString(COLUMN_VALUE);
		// Stored values are reduced to bare attribute names so they can be compared directly with
		// the requested set.
		String existingAttr = getAttributeName(existingValue, profileName);
		existingValues.add(existingAttr);
	   }
	   // The select statement is closed here because ps is reassigned below; only the last
	   // statement assigned reaches safeClose.
	   ps.close();
	   
	   if (!existingValues.isEmpty()) {
	       if (!attributes.isEmpty()) {
		   String newValue;
		   // executeBatch runs only when at least one insert was queued, since every requested
		   // attribute may already be stored.
		   boolean toInsert = false;
		   ps = conn.prepareStatement(SQL_INSERT_GLOBAL_SETTTING);
		   for (String newAttr : attributes) {
		       if (!existingValues.contains(newAttr)) {
			   toInsert = true;
			   ps.setString(1, NOT_AUDITED_ATTR);
			   newValue = profileName + "|" + newAttr;
			   ps.setString(2, newValue);
			   ps.addBatch();
		       }
		   }
		   if (toInsert)
		       ps.executeBatch();
		 
		ps.close();
		ps =  conn.prepareStatement(SQL_DELETE_GLOBAL_SETTING);
		String value;
		boolean toDelete = false;
		for (String existingValue : existingValues) {
		    // Deletes only stored attributes absent from the request, matching the full
		    // "profile|attribute" VALUE exactly.
		    if (!attributes.contains(existingValue)) {
			toDelete = true;
			ps.setString(1, NOT_AUDITED_ATTR);
			value = profileName + "|" + existingValue;
			ps.setString(2, value);
			ps.addBatch();
		    }
		}
		if (toDelete)
		    ps.executeBatch();
		 
	       }
	       else {
		   // The requested set is empty, so every stored row for the profile is deleted;
		   // existingValues is non-empty here, so the batch always has rows.
		   ps = conn.prepareStatement(SQL_DELETE_GLOBAL_SETTING);
		   String value;
		   for (String existingValue : existingValues) {
		       ps.setString(1, NOT_AUDITED_ATTR);
		       value = profileName + "|" + existingValue;
		       ps.setString(2, value);
		       ps.addBatch();
		   }
		   ps.executeBatch();
	       }
	   } 
	   else {
	       // Nothing is stored yet: every requested attribute becomes a new row, and an empty
	       // request does nothing.
	       if (!attributes.isEmpty()) {
		    String newValue;
		    ps = conn.prepareStatement(SQL_INSERT_GLOBAL_SETTTING);
		    for (String attribute : attributes) {
			
			newValue = profileName + "|" + attribute;			
			ps.setString(1, NOT_AUDITED_ATTR);
			ps.setString(2, newValue);
			ps.addBatch();
		    }
		    ps.executeBatch();
	       }
	   }
	}
	catch (NamingException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName,
		    e);
	    throw e;
	} catch (SQLException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName,
		    e);
	    throw e;
	} finally {
	    safeClose(conn, ps, rs);
	}
	
	return;
    }
    
    public boolean isAttributeNotAudited(String profileName, String attributeName) throws SQLException, NamingException {
	
	final String methodName = "isAttributeNotAudited";
	Connection conn = null;
	ResultSet rs = null;
	PreparedStatement ps = null;
	boolean notAudited = false;
	
	try {
	   conn = getConnection();
	   ps = conn.prepareStatement(SQL_SELECT_ONE_GLOBAL_SETTTING);
	   ps.setString(1, NOT_AUDITED_ATTR);
	   
	   String value = profileName + "|" + attributeName;
	   ps.setString(2, value);
	   
	   rs = ps.executeQuery();
	   
	   // Any matching row counts as not audited; duplicate rows change nothing because only the
	   // first is read.
	   if (rs.next()) {
		value = rs.getString(COLUMN_VALUE);
		if (value != null)
		   notAudited = true;
	   }
	}
	catch (NamingException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName,
		    e);
	    throw e;
	} catch (SQLException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName,
		    e);
	    throw e;
	} finally {
	    safeClose(conn, ps, rs);
	}
	
	return notAudited;
    }
    
    /**
     * Deletes every row for the profile in one statement. A non-null connection is used instead of
     * a fresh pooled one, but safeClose still closes it, so the caller cannot use it afterwards.
     */
    public void cleanupNotAuditedAttributes(String profileName, Connection connection) throws SQLException, NamingException {
	
	final String methodName = "cleanupNotAuditedAttributes";
	Connection conn = connection;
	PreparedStatement ps = null;
	
	try {
	   if (connection == null)
	       conn = getConnection();
	   
	   ps = conn.prepareStatement(SQL_CLEANUP_GLOBAL_SETTING);
	   ps.setString(1, NOT_AUDITED_ATTR);
	   
	   final String profileNameWildcard = profileName + "|%";
	   ps.setString(2, profileNameWildcard);
	   
	   ps.execute();
	}
	catch (NamingException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName,
		    e);
	    throw e;
	} catch (SQLException e) {
	    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName,
		    e);
	    throw e;
	} finally {
	    safeClose(conn, ps, null);
	    
	}
	
    }
    
   /**
     * Obtain a database connection from the pool.
     * 
     * @return an enterprise java Connection.
     * @throws NamingException if JNDI has problems.
     */
    private Connection getConnection() throws NamingException, SQLException {
	return DBConnectionManager.getConnection();
    }
    
    /**
     * Strips the leading prefix and its "|" and splits the rest on commas; StringTokenizer skips
     * empty tokens, so "HR|a,,b" gives {a, b} and "HR|" gives an empty set.
     */
    private Set<String> getAttributes(String value, String prefix) {
	
	Set<String> result = new HashSet<String>();
	String tmp = value.substring(prefix.length() + 1);
	StringTokenizer st = new StringTokenizer(tmp, ",");
	while (st.hasMoreTokens()) {
	    String attr = st.nextToken();
	    result.add(attr);
	}
	
	
	return result;
    }
    
    /**
     * Closes the result set, statement and connection in that order, each in its own try so a
     * failure on one is logged and the rest still close; null arguments are skipped.
     */
    private void safeClose(Connection conn, Statement stmt, ResultSet rs) {

	// close ResultSet
	if (rs != null) {
	    try {
		rs.close();
		rs = null;
	    } catch (Exception e) {
		traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
			"safeClose", e, e.getMessage());
	    }
	}

	// close statement
	if (stmt != null) {
	    try {
		stmt.close();
		stmt = null;
	    } catch (Exception e) {
		traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
			"safeClose", e, e.getMessage());
	    }
	}
	// close connection
	if (conn != null) {
	    try {
		conn.close();
		conn = null;
	    } catch (Exception e) {
		traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
			"safeClose", e, e.getMessage());
	    }
	}
    }

    private String getAttributeName(String existingValue, String profileName) {
	
	// Assumes existingValue starts with profileName and "|": for "HR" and "HR|mail" it returns
	// "mail".
	String attribute = existingValue.substring(profileName.length() + 1);
	return attribute;
    }

}
