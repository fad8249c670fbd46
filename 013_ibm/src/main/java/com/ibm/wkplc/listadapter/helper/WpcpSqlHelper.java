/*
 * Looks up a project's total content size and latest modification time for a given project id by
 * delegating to the list repository, and turns repository failures into ListAdapterException after
 * logging them. It also holds a lazily opened JNDI connection and a per-database size query
 * builder, which share the instance field _conn and the class-wide database name.
 */
package com.ibm.wkplc.listadapter.helper;

import com.ibm.wkplc.listadapter.ListProjectUtility;
import com.ibm.wkplc.listadapter.ListProperties;
import com.ibm.workplace.listadapter.exception.ListAdapterException;
import com.ibm.workplace.util.logging.Log;
import com.ibm.workplace.util.logging.LogMgr;
import com.ibm.wps.wpx.list.repository.ListRepository;
import com.ibm.wps.wpx.repository.RepositoryException;

import java.sql.Connection;
import java.util.Date;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * Is a helper to issue SQL queries to WPCP db
 */
public class WpcpSqlHelper
{
    private static final LogMgr c_logger = Log.get(WpcpSqlHelper.class);
    private static final String c_thisClazz = "com.ibm.wkplc.listadapter.ListProjectImpl";

    /**
     * Read once when the class loads, then used both to pick the SQL dialect in sizeSqlString and
     * as the database argument to the repository size lookup.
     */
    private static final String wpcpDatabase = ListProperties.getWpcpDatabase();

    /**
     * Default size query: sums the content length of every file row whose project id matches the
     * bound parameter. Used for any database other than Cloudscape or SqlServer.
     */
    private static final String sizeQuery =
            "SELECT SUM(LENGTH(WCPCONTENT)) FROM FILERESOURCE AS FILES  WHERE FILES.PROJECTID = ?";
    private static final String lastModifiedQuery =
            "SELECT  MAX(WPCPLASTMODIFY) FROM WPCPMETADATA AS META  WHERE  META.WPCPPROJECTID = ?";

    private static final String DATA_SOURCE_JNDI_NAME = "jdbc/wpcpdfds";

    /**
     * Cached per helper instance; getConnection fills it and releaseConnection empties it, so the
     * two must be paired to reuse or discard one connection.
     */
    private Connection _conn = null;

    private Connection getConnection()
    throws Exception
    {
        // The data source is looked up only when no connection is cached, so repeated calls return
        // the same connection until releaseConnection clears it.
        if(_conn == null)
        {
            Context context = new InitialContext();
            DataSource ds = (DataSource) context.lookup (DATA_SOURCE_JNDI_NAME);
            _conn = ds.getConnection ();
        }
        return _conn;
    }
    
    private String sizeSqlString() {
        
    	// Matching ignores case, so "cloudscape" selects CHAR_LENGTH and "SQLSERVER" selects
    	// DATALENGTH; every other name falls back to LENGTH.
    	if ( wpcpDatabase.equalsIgnoreCase("Cloudscape") )
    		return "SELECT SUM(CHAR_LENGTH(WCPCONTENT)) FROM FILERESOURCE AS FILES  WHERE FILES.PROJECTID = ?";
    	else if ( wpcpDatabase.equalsIgnoreCase("SqlServer") )
    		return "SELECT SUM(DATALENGTH(WCPCONTENT)) FROM FILERESOURCE AS FILES  WHERE FILES.PROJECTID = ?";
    	else
    		return sizeQuery;
    }

    private void releaseConnection()
    throws Exception
    {
    	if (_conn != null)
    		_conn.close();
    	// Cleared after closing so the next getConnection opens a fresh connection.
    	_conn = null;
    }


    public long getProjectSize(String pid, boolean retainConn)
    throws ListAdapterException
    {
        final String thisMethod = "getProjectSize";

        if (c_logger.isTraceEntryExitEnabled())
            c_logger.traceEntry(c_thisClazz, thisMethod);

        ListRepository listRepository = ListProjectUtility.getListRepository();
        long retval = 0L;
        
        try {
        	
        	// The configured database name goes along with the id and retainConn, so the
        	// repository can pick its own size query.
        	retval = listRepository.getProjectSize(pid, retainConn, wpcpDatabase);
        	
        } catch (RepositoryException ex) {
        	
            // The same args fill the message key for both the log entry and the thrown exception's
            // text.
            Object[] args = { pid, ex.getMessage() };
            if (c_logger.isErrorEnabled())
                c_logger.error("project_size_sql_exception_2", "Request", args);
            throw new ListAdapterException(c_logger.getString("project_size_sql_exception_2", args));
        }
        
        if (c_logger.isTraceEntryExitEnabled())
            c_logger.traceExit(c_thisClazz, thisMethod);
        return retval;
    }


    public java.util.Date getLastModified(String pid, boolean retainConn)
    throws ListAdapterException
    {
        final String thisMethod = "getListModified";

        if (c_logger.isTraceEntryExitEnabled())
            c_logger.traceEntry(c_thisClazz, thisMethod);

        ListRepository listRepository = ListProjectUtility.getListRepository();
        java.util.Date retval = null;
        
        try {
            // Unlike the size lookup, no database name is passed here.
            retval = listRepository.getLastModified(pid, retainConn);
        } catch (RepositoryException ex) {
            Object[] args = { pid, ex.getMessage() };
            if (c_logger.isErrorEnabled())
                c_logger.error("project_modified_sql_exception_2", "Request", args);
            throw new ListAdapterException(c_logger.getString("project_modified_sql_exception_2", args));
        }
        
        if (c_logger.isTraceEntryExitEnabled())
            c_logger.traceExit(c_thisClazz, "getLastModified");
        return retval;
    }

}
