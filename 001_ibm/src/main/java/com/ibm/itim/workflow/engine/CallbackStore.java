package com.ibm.itim.workflow.engine;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.ObjectSerializerFactory;
import com.ibm.itim.workflow.model.type.CallbackInfo;
import com.ibm.itim.workflow.model.type.EntityAlreadyExists;
import com.ibm.itim.workflow.model.type.EntityFailure;
import com.ibm.itim.workflow.model.type.EntityServiceFailure;
import com.ibm.itim.workflow.model.type.MissingEntity;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.profiling.ProfilingEvent;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import javax.naming.NamingException;

/**
 * Singleton access to WORKFLOW_CALLBACK, with the table qualified by DBConnectionManager.DBOWNER.
 * Each method opens and closes its own connection, and nothing is held between calls.
 */
public class CallbackStore  {

    /**
     * The CallbackStore provides access to the WORKFLOW_CALLBACK table through
     * a JDBC connection.
     */

    private final static String CLASS_NAME = CallbackStore.class.getName();
    private final static PDLogger  TRACE = JLogUtil.getTraceLogger(CallbackStore.class);
    private final static PDLogger  PROFILING_TRACE = JLogUtil.getTraceLoggerByCategory("profiling." + CLASS_NAME);

    /**
     * The WORKFLOW_CALLBACK table name
     */
    private final static String TABLE_NAME = "WORKFLOW_CALLBACK";

    /**
     * The SQL for creating a row in the table
     */
    private final static String SQL_CREATE_CALLBACK =
        "INSERT INTO " + DBConnectionManager.DBOWNER + "." + TABLE_NAME +
        " (ID, PROCESS_ID, MESSAGE_OBJECT, EVENT_TRIGGER) VALUES (?, ?, ?, ?)";

    /**
     * The SQL for selecting a row from the table
     */
    private final static String SQL_SELECT_CALLBACK =
        "SELECT ID, PROCESS_ID, MESSAGE_OBJECT, EVENT_TRIGGER FROM " + DBConnectionManager.DBOWNER + "." + TABLE_NAME +
        " WHERE ";

    /**
     * The SQL for deleting a row from the table
     */
    private final static String SQL_DELETE_BY_PROCESS_ID =
        "DELETE FROM " + DBConnectionManager.DBOWNER + "." + TABLE_NAME + " WHERE PROCESS_ID = ?";

    // Singleton instance
    private static final CallbackStore CALLBACK_STORE = new CallbackStore();

    /**
     * Returns the singleton instance of the CallbackStore.
     */
    public static final CallbackStore getInstance() {
        return CALLBACK_STORE;
    }

    /**
     * Private - No arg constructor (singleton)
     */
    private CallbackStore() {
    }

    /**
     * Obtains an instance of a connection to the WPS datastore.
     * @return Connection an instance of a connection to the WPS datastore
     * @throws EntityServiceFailure if a database access error occurs
     */
    private static final Connection getConnection()
    	throws EntityServiceFailure 
	{
    	// NamingException and SQLException from the lookup are both wrapped as
    	// EntityServiceFailure, so callers handle a single failure type.
    	Connection connection;
    	try {
    		connection = DBConnectionManager.getConnection();
        } catch (NamingException e) {
            throw EntityServiceFailure.wrapEntityServiceFailure(e);
        } catch (SQLException e) {
            throw EntityServiceFailure.wrapEntityServiceFailure(e);
        }
        return connection;
	}
	/**
     * Creates the specified <code>CallbackInfo</code> in the WORKFLOW_CALLBACK
     * table.
     *
     * @param callbackInfo the <code>CallbackInfo</code> to create
     *
     * @throws EntityAlreadyExists a <code>CallbackInfo</code> with the specified
     * id already exists in the data store
     * @exception EntityServiceFailure if a non-logical error occurs (e.g.
     * invalid database schema)
     */
    public void create(CallbackInfo callbackInfo)
    	throws EntityAlreadyExists, EntityServiceFailure
	{

    	ProfilingEvent p = new ProfilingEvent(this, "create()");

    	// The event is ended in the finally block, so the timing also covers failed calls.
    	p.start();
    	try 
    	{
    		Connection connection = getConnection();
            try 
            {
            	PreparedStatement statement =
                    connection.prepareStatement(SQL_CREATE_CALLBACK);
 
            	try 
            	{
            		// populate the statement
            		statement.setLong(1, callbackInfo.getId());
            		statement.setLong(2, callbackInfo.getProcessId());
            		// convert, if possible, the object to a character stream
            		String msgObject = null;
            		if (callbackInfo.getCallbackMessage() != null) 
            		{
            			msgObject = ObjectSerializerFactory.getObjectSerializer().objectToString(callbackInfo.getCallbackMessage());
            		}
            		// With no message, or a serializer result of null, a null stream of length
            		// zero is stored. Otherwise the length is the string's character count.
            		if (msgObject != null) 
            		{
            			StringReader stringReader = new StringReader(msgObject);
            			statement.setCharacterStream(3, stringReader, msgObject.length());
            		} 
            		else 
            		{
            			statement.setCharacterStream(3, null, 0);
            		}
            		statement.setString(4, callbackInfo.getEventTrigger());

            		// execute the statement
            		int rowsAffected = statement.executeUpdate();

            		// An insert that reports anything but one row is raised as
            		// EntityAlreadyExists. SQL errors are raised separately as
            		// EntityServiceFailure below.
            		if (rowsAffected != 1) 
            		{
            			throw new EntityAlreadyExists("com.ibm.itim.workflow.CallbackAlreadyExists",
                                new Object[] {new Long(callbackInfo.getId())});
            		}
                }
            	finally 
            	{
            		// Statement and connection are closed in nested finally blocks, so both are
            		// released even when execution throws.
            		statement.close();
            	}
            }
            finally 
            {
            	connection.close();
            }
        } 
    	catch (SQLException e) 
        {
            throw EntityServiceFailure.wrapEntityServiceFailure(e);
        } 
    	finally 
    	{
    		p.end();
    		// Profiling output is gated on TRACE's level but written to PROFILING_TRACE.
    		if (TRACE.isLoggable(Level.DEBUG_MAX)) 
            {
    			PROFILING_TRACE.text(Level.DEBUG_MAX, this, "create", p.toString());
            }
    	}      
    	// This runs only after the finally block, so it is skipped whenever an exception leaves
    	// the method.
    	if (TRACE.isLoggable(Level.DEBUG_MAX)) 
        {
    		TRACE.text(Level.DEBUG_MAX, this, "create", "Created callback object:" + callbackInfo.toString());
        }
    }

    /**
     * Deletes the callback objects from the WORKFLOW_CALLBACK table based
     * on the processId.
     * 
     * @param processID
     * @throws EntityFailure
     */
    public void deleteByProcessID(long processID) throws EntityFailure 
	{
    	ProfilingEvent p = new ProfilingEvent(this, "deleteByProcessID()");

    	p.start();
    	try 
    	{
    		Connection connection = getConnection();
            try 
            {
            	PreparedStatement statement = connection.prepareStatement(SQL_DELETE_BY_PROCESS_ID);
            	try 
            	{
            		// populate and execute the statement
            		statement.setLong(1, processID);
            		int rowsAffected = statement.executeUpdate();
            		// One statement deletes every row for the process. Only a count of zero
            		// raises MissingEntity.
            		if (rowsAffected < 1) 
            		{
            			throw new MissingEntity("com.ibm.itim.workflow.WorkItemMissing",
                                                       new Object[] {new Long(processID)});
            		}    
            	}
            	finally 
            	{
            		statement.close();
            	}
            }
            finally 
            {
            	connection.close();
            }
    	} 
    	catch (SQLException e) 
        {
        	throw EntityServiceFailure.wrapEntityServiceFailure(e);
        } 
    	finally 
    	{
    		p.end();
    		if (TRACE.isLoggable(Level.DEBUG_MAX)) 
            {
    			PROFILING_TRACE.text(Level.DEBUG_MAX, this, "create", p.toString());
            }
    	}
        if (TRACE.isLoggable(Level.DEBUG_MAX)) 
        {
        	TRACE.text(Level.DEBUG_MAX, this, "deleteByProcessID", "Deleted callback object based on Process ID:" + processID);
        }
	}

    /**
     * Finds <code>CallbackInfo</code>s with the specified where clause.
     * The where clause can have wildcards that will be substituted with the
     * actual values present in the params array.
     *
     * @param whereClause  the SQL WHERE expression for the query
     * @param params an array parameters values that correspond to the prepared
     * statement wildcards
     * @return a <code>Collection</code> of <code>CallbackInfo</code>s matching
     * the where clause
     * @throws EntityFailure
     */
    private Collection find(String whereClause, Object[] params)
    	throws EntityFailure 
	{

    	// An empty list is returned when no row matches, never null.
    	ArrayList callbacks = new ArrayList();

    	try 
    	{
    		// get a connection
    		Connection connection = getConnection();

    		try 
    		{
    			// create the statement
    			StringBuffer sqlString;

    			// The where clause is appended verbatim after "WHERE ", so only values in params
    			// are bound. The number of ? markers in the clause must match the length of
    			// params.
    			sqlString = new StringBuffer(SQL_SELECT_CALLBACK).append(whereClause);

    			PreparedStatement statement = connection.prepareStatement(sqlString.toString());
    			try {
    				// populate the statement
    				for (int i = 0; params != null && i < params.length; i++) {
    					// JDBC parameter indexes start at 1, so params[0] fills the first ?. A
    					// null params array binds nothing.
    					statement.setObject(i+1, params[i]);
    				}
    				// execute the query
    				ResultSet resultSet = statement.executeQuery();
    				try {
    					// build the entity
    					while (resultSet.next()) {
    						// The index is incremented before each read, so it runs 1 to 4 in the
    						// SELECT order ID, PROCESS_ID, MESSAGE_OBJECT, EVENT_TRIGGER. If the
    						// column list is reordered, these reads must be reordered too.
    						int col = 0;
    						CallbackInfo callbackInfo = new CallbackInfo();
    						col++;
    						callbackInfo.setId(resultSet.getLong(col));
    						col++;
    						callbackInfo.setProcessId(resultSet.getLong(col));
    						col++;

    						// xlate the character stream into a String
    						String msgObject = resultSet.getString(col);

    						// hydrate the String into an object
    						CallbackMessage cbOb = (CallbackMessage) 
    									ObjectSerializerFactory.getObjectSerializer().stringToObject(msgObject);
    						callbackInfo.setCallbackMessage(cbOb);
    						col++;
    						callbackInfo.setEventTrigger(resultSet.getString(col));
    						callbacks.add(callbackInfo);
    					}
    				} finally {
    					resultSet.close();
    				}
    			} finally {
    				statement.close();
    			}
    		} finally {
    			connection.close();
    		}

    	} catch (SQLException e) {
    		// Unlike create and delete, find wraps SQL errors through EntityFailure.wrapException.
    		throw EntityFailure.wrapException(e);
    	}

    	if (TRACE.isLoggable(Level.DEBUG_MAX)) 
        {
            TRACE.text(Level.DEBUG_MAX, this, "find", "Found callback(s):" + callbacks.toString());
        }
    	return callbacks;
    }

    /**
     * Finds <code>CallbackInfo</code>s with the specified processId.
     *
     * @param processId the process id for the callback
     * @return a <code>Collection</code> of <code>CallbackInfo</code>s matching
     * the id
     * @throws EntityFailure
     */
    public Collection findByProcessID(long processId)
    	throws EntityFailure
    {
    	String whereClause = "(PROCESS_ID = ?)";
    	Object[] params = new Object[1];
    	// The id is boxed because params is an Object array bound through setObject.
    	params[0] = new Long(processId);
    	return find(whereClause, params);
    }

    /**
     * Finds <code>CallbackInfo</code>s with the specified processId and
     * the event trigger
     *
     * @param processId the process id for the callback
     * @param eventTrigger the event triggering the callback
     * @return a <code>Collection</code> of <code>CallbackInfo</code>s matching
     * the input parameters
     * @throws EntityFailure
     */
    public Collection findByEvent(long processId, int eventTrigger)
    	throws EntityFailure
	{
    	String whereClause = "(PROCESS_ID = ? AND EVENT_TRIGGER = ?)";
    	Object[] params = new Object[2];
    	params[0] = new Long(processId);
    	params[1] = new Integer(eventTrigger);
    	return find(whereClause, params);
	}
}
