/*
 * Records and reads the person lists behind staging events in the
 * T_AC_STAGING_PERSON_PARTITION_LOG table. Both insert methods cut a list of DNs into chunks of
 * personPartitionSize, join each chunk with ";" into a character column, and batch one row per
 * chunk under a generated partition id with a current index of 0. getPartitions lists the
 * partition ids of an event, getPartitionLog turns one row back into DistinguishedName objects,
 * update records a new index, and delete removes a row. Settings are read once at class load, and
 * the staging flag gates only the two insert methods. The array insert keeps its connection in an
 * instance field until a failure or cleanupConnection closes it.
 */
package com.ibm.itim.accesscatalog.staging.dao;

import com.ibm.itim.accesscatalog.staging.StagingPersonPartitionLog;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.GUIDGenerator;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.naming.NamingException;

public class StagingPersonPartitionLogDAO {
	/* Logging & Tracing */
	private static final String CLASS_NAME = StagingPersonPartitionLogDAO.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);
	/**
	 * Used only by the array insert and cleanupConnection; it stays open after a successful insert
	 * so later calls reuse it, and it is reset to null whenever it is closed so the next call
	 * opens a new one.
	 */
	private Connection reUseableConnection = null;

	private static final String PERSON_DELIMITER = ";";

	/* 
	 * Number of DN's per partition row in person list. 
	 */
	private static final int DEFAULT_PERSON_PARTITION_SIZE = 500;
	/**
	 * Static, so every instance shares the one value set by the static block; it drives both the
	 * partition count in each insert and the chunk width passed to toString.
	 */
	private static int personPartitionSize = DEFAULT_PERSON_PARTITION_SIZE;
	/**
	 * Checked only by the two insert methods; update, delete and the read methods run whether or
	 * not staging is enabled.
	 */
	private static boolean isStagingEnabled = false;
	
	/**
	 * Each SQL template has a {0} placeholder that every method fills with
	 * DBConnectionManager.DBOWNER through MessageFormat before preparing the statement.
	 */
	private static final String SQL_INSERT = "insert into {0}.T_AC_STAGING_PERSON_PARTITION_LOG( STAGING_EVENT_ID, PARTITION_ID, CURRENT_PERSON_IDX, PERSON_LIST) values (?,?,?,?)";

	private static final String SQL_UPDATE_CURRENT_PERSON_IDX = "update {0}.T_AC_STAGING_PERSON_PARTITION_LOG set CURRENT_PERSON_IDX = ? where PARTITION_ID = ?";

	private static final String SQL_DELETE_PARTITION_LOG = "delete from {0}.T_AC_STAGING_PERSON_PARTITION_LOG where PARTITION_ID = ?";

	private static final String SQL_GET_PARTITIONS_BY_EVENTID = "select PARTITION_ID, CURRENT_PERSON_IDX, PERSON_LIST from {0}.T_AC_STAGING_PERSON_PARTITION_LOG where STAGING_EVENT_ID = ?";
	
	private static final String SQL_GET_PARTITIONLOG = "select STAGING_EVENT_ID, CURRENT_PERSON_IDX, PERSON_LIST from {0}.T_AC_STAGING_PERSON_PARTITION_LOG where PARTITION_ID = ?";
    private static final String SQL_EXISTS_EVENTID="select 1 from {0}.T_AC_STAGING_PERSON_PARTITION_LOG where STAGING_EVENT_ID = ?";
	
	/**
	 * Runs once when the class loads. If enrole.properties cannot be read, the IOException is
	 * swallowed and the defaults stay: a partition size of 500 with staging off.
	 */
	static 
	{
		try {
			// read person partition size from enrole.properties
			String prop = PropertiesManager.gInstance().getProperty("enrole", "authorized.accesscatalog.staging.person.partition.size");
			if ( prop != null )
			{
				personPartitionSize = Integer.parseInt(prop);
			}	
			// read AC_Staging feature flag from enrole.properties
			prop = PropertiesManager.gInstance().getProperty("enrole", "access.request.staging");
			// Boolean.valueOf is true only for "true" in any letter case, so any other non-empty
			// value leaves staging disabled.
			if (prop != null && !prop.isEmpty() && Boolean.valueOf(prop))
				isStagingEnabled = true;			
		}
		catch (IOException ioe) 
		{
			/* Use default values */
		}
	}



	/**
	 * Inserts all partitions of the personList into person partition log table.
	 * The <i>PARTITION_ID</i> will be generated internally
	 * 
	 * @param eventId     		event id which links to the same event in event table
	 * @param personList      	collection of DistinguishedName
	 */
	public void insert(long eventId, Collection<DistinguishedName> personList) throws AccessCatalogStagingDAOException 
	{
		// Returns before opening a connection, so with staging off nothing is written and no
		// exception is raised.
		if (!isStagingEnabled) return;   //do nothing if staging feature is disabled
		final String methodName = "insert";

		Connection connection = null;
		PreparedStatement statement = null;

		try {
			connection = DBConnectionManager.getConnection();

			String sql = MessageFormat.format(SQL_INSERT,
					new Object[] { DBConnectionManager.DBOWNER });

			if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
						"SQL: " + sql);
			}

			statement = connection.prepareStatement(sql);
				
			int count = 0;
			// Ceiling division that gives the number of partition rows. For example, 1201 DNs with
			// a size of 500: 1201 % 500 = 201, so count = 2 + 1 = 3. An empty collection gives
			// count 0 and adds no rows.
			if ((personList.size() % personPartitionSize) == 0)
				count = personList.size() / personPartitionSize;
			else
				count = personList.size() / personPartitionSize + 1;
			
			GUIDGenerator gGenerator = GUIDGenerator.gInstance();
			for (int i = 0; i < count; i++) {
				// Chunk i starts at i * personPartitionSize, so with a size of 500 the chunks are
				// 0-499, 500-999 and 1000-1200. The collection is converted to an array again on
				// each pass of the loop.
				String sPersonList = toString(personList.toArray(new DistinguishedName[0]), i * personPartitionSize, personPartitionSize);

				statement.setLong(1, eventId);
				// Each row gets a fresh GUID as its PARTITION_ID. That id is the key later used by
				// getPartitionLog, update and delete.
				statement.setLong(2, gGenerator.guid());
				// Every new partition starts with CURRENT_PERSON_IDX 0; only update changes it
				// later.
				statement.setInt(3, 0);
				// The length passed is the string's character count, which matches what the
				// StringReader will supply for the CLOB column.
				statement.setCharacterStream(4, new StringReader(sPersonList),	sPersonList.length());
				statement.addBatch();				
			}
			// All partition rows for the event go to the database in one batch call.
			statement.executeBatch();
		} catch (NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to get DB connection");
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			throw new AccessCatalogStagingDAOException(sep.getMessageId(),
					sep.getTokens(), e);
		} catch (SQLException e) {
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to insert:" + sep.getMessage());
			throw new AccessCatalogStagingDAOException(sep.getMessageId(),
					sep.getTokens(), e);
		} finally {
			// Closes the statement and the connection on success and on failure alike, because
			// this overload does not use reUseableConnection.
			DBConnectionManager.safeClose(connection, statement, null);
		}
	}

	
	/**
	 * Inserts all partitions of the personList into person partition log table. The
	 * <i>PARTITION_ID</i> will be generated internally
	 * 
	 * @param eventId     event id which links to the same event in event table
	 * @param personList  to be considered
	 * @throws AccessCatalogStagingDAOException
	 */
	public void insert(long eventId, DistinguishedName[] personList)
			throws AccessCatalogStagingDAOException {
		
		// Same gate as the collection overload, so with staging off the reused connection is never
		// opened.
		if (!isStagingEnabled) return;   //do nothing if staging feature is disabled

		final String methodName = "insert";

		try {
			// Opens a connection only on the first call, or on the first call after a failure or
			// cleanupConnection.
			if (reUseableConnection == null)
				reUseableConnection = DBConnectionManager.getConnection();	

			sqlInsert(reUseableConnection, personList, eventId);

		} catch (NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to get DB connection");
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			// Closing the connection and clearing the field after a failure means the next insert
			// starts with a new connection instead of one that may be broken.
			DBConnectionManager.safeClose(reUseableConnection);
			reUseableConnection = null;
			
			throw new AccessCatalogStagingDAOException(sep.getMessageId(),
					sep.getTokens(), e);
		} catch (SQLException e) {
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to insert:" + sep.getMessage());
			DBConnectionManager.safeClose(reUseableConnection);
			reUseableConnection = null;
			throw new AccessCatalogStagingDAOException(sep.getMessageId(),
					sep.getTokens(), e);
		}
	}

	/**
	 * Writes a new CURRENT_PERSON_IDX for one partition. The row count from executeUpdate is
	 * ignored, so an unknown partitionId changes nothing and raises no error.
	 */
	public void update(long partitionId, int currentPersonIdx)
			throws AccessCatalogStagingDAOException {
		
		final String methodName = "update";

		Connection connection = null;
		PreparedStatement statement = null;

		try {
			connection = DBConnectionManager.getConnection();

			String sql = MessageFormat.format(SQL_UPDATE_CURRENT_PERSON_IDX,
					new Object[] { DBConnectionManager.DBOWNER });

			if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
						"SQL: " + sql + ", params: " + partitionId + ", "
								+ currentPersonIdx);
			}

			statement = connection.prepareStatement(sql);

			statement.setLong(1, currentPersonIdx);
			statement.setLong(2, partitionId);

			statement.executeUpdate();
		} catch (NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to get DB connection");
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			throw new AccessCatalogStagingDAOException(sep.getMessageId(),
					sep.getTokens(), e);
		} catch (SQLException e) {
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to update current person index:" + sep.getMessage());
			throw new AccessCatalogStagingDAOException(sep.getMessageId(),
					sep.getTokens(), e);
		} finally {
			DBConnectionManager.safeClose(connection, statement, null);
		}
	}

	/**
	 * Delete staging partition log data.
	 * 
	 * @param partitionId id of the partition to delete
	 */
	public void delete(long partitionId)
			throws AccessCatalogStagingDAOException {
		
		// Removes a single partition row by its id; an id with no row is not reported.
		final String methodName = "delete";

		Connection connection = null;
		PreparedStatement statement = null;

		try {
			connection = DBConnectionManager.getConnection();

			String sql = MessageFormat.format(SQL_DELETE_PARTITION_LOG,
					new Object[] { DBConnectionManager.DBOWNER });

			if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
						"SQL: " + sql);
			}

			statement = connection.prepareStatement(sql);

			statement.setLong(1, partitionId);

			statement.executeUpdate();
		} catch (NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to get DB connection");
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			throw new AccessCatalogStagingDAOException(sep.getMessageId(),
					sep.getTokens(), e);
		} catch (SQLException e) {
			StandardExceptionParameters sep = new StandardExceptionParameters(
					e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to delete partition log " + partitionId + ":"
							+ sep.getMessage());
			throw new AccessCatalogStagingDAOException(sep.getMessageId(),
					sep.getTokens(), e);
		} finally {
			DBConnectionManager.safeClose(connection, statement, null);
		}
	}
	
	
	/**
	 * Loads one partition and rebuilds its DN list. Returns null when no row has that id, and an
	 * empty list when PERSON_LIST is null or empty.
	 */
	public StagingPersonPartitionLog getPartitionLog(long partitionId) throws AccessCatalogStagingDAOException 
	{
		final String methodName="getPartitionLog";
					
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		
		try {
			String sql = MessageFormat.format(SQL_GET_PARTITIONLOG,
					new Object[] { DBConnectionManager.DBOWNER });

			if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
						"SQL: " + sql);
			}
			connection = DBConnectionManager.getConnection();
			statement = connection.prepareStatement(sql.toString());
			statement.setLong(1, partitionId);

			resultSet = statement.executeQuery();
			// Only the first row is read; partition ids come from generated GUIDs, one per row.
			if (resultSet.next()) 
			{
				long eventId = resultSet.getLong(1);
				int currPersonIdx = resultSet.getInt(2);
				Clob clob = resultSet.getClob(3);
				ArrayList<DistinguishedName> personList = new ArrayList<DistinguishedName>();
				
				try {
					// A null or zero-length CLOB skips parsing and leaves personList as the empty
					// list created above.
					if (clob != null && clob.length() > 0) 
					{
						long len = clob.length();
						// CLOB positions start at 1, and the length is cast to int, so the whole
						// column is read as one string.
						String s = clob.getSubString(1, (int)len);
						// convert to array of DistinguishedName
						String[] pArray = s.split(PERSON_DELIMITER);
						personList = new ArrayList<DistinguishedName>(pArray.length);
                        for(int i=0;i<pArray.length;i++)
                        {
                        	personList.add(new DistinguishedName(pArray[i]));
                        }
					}
				} catch (Throwable t) {
					traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName,
							t.getMessage() + " when reading CLOB column");
					throw new SQLException(t.getMessage() + " when reading CLOB column", t);
				}
				StagingPersonPartitionLog pLog = new StagingPersonPartitionLog();
				pLog.setEventId(eventId);
				pLog.setPartitionId(partitionId);
				pLog.setCurrentPersonIdx(currPersonIdx);
				pLog.setPersonList(personList);
				return pLog;
			}
			return null;
		
		} catch (SQLException e) {
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to search entries in the access catalog:" + sep.getMessage());
			throw new AccessCatalogStagingDAOException(sep.getMessageId(),sep.getTokens(), e);
		} catch (NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,"Failed to get DB connection");
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			throw new AccessCatalogStagingDAOException(sep.getMessageId(),sep.getTokens(), e);
		} finally {
			DBConnectionManager.safeClose(connection, statement, resultSet);
		}
		
	}
	
	
	/**
	 * Returns the partition ids of an event in the order the result set gives them, or an empty
	 * list when the event has no rows. Only the first selected column is read.
	 */
	public List<Long> getPartitions(long eventId)
			throws AccessCatalogStagingDAOException {
		
		final String methodName = "getPartitions";

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;

		List<Long> pList = new ArrayList<Long>();
		try 
		{
			String sql = MessageFormat.format(SQL_GET_PARTITIONS_BY_EVENTID, new Object[] { DBConnectionManager.DBOWNER });

			if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,"SQL: " + sql);
			}
			connection = DBConnectionManager.getConnection();
			statement = connection.prepareStatement(sql.toString());
			statement.setLong(1, eventId);

			resultSet = statement.executeQuery();
			while (resultSet.next()) 
			{
				long pid=resultSet.getLong(1);
				pList.add(Long.valueOf(pid));
			}
			return pList;
		} catch (SQLException e) {
			StandardExceptionParameters sep = new StandardExceptionParameters(	e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,"Failed to search entries in person partition table:" + sep.getMessage());
			throw new AccessCatalogStagingDAOException(sep.getMessageId(),sep.getTokens(), e);
		} catch (NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,"Failed to get DB connection");
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			throw new AccessCatalogStagingDAOException(sep.getMessageId(),      sep.getTokens(), e);
		} finally {
			DBConnectionManager.safeClose(connection, statement, resultSet);
		}
	}

	
	/**
	 * True when at least one partition row references the event. The query's constant 1 is never
	 * read; only the presence of a row matters.
	 */
	public boolean exists(long eventId) throws AccessCatalogStagingDAOException 
	{
		final String methodName = "exists";

		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;

		try 
		{
			String sql = MessageFormat.format(SQL_EXISTS_EVENTID,new Object[] { DBConnectionManager.DBOWNER });

			if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,"SQL: " + sql);
			}
			connection = DBConnectionManager.getConnection();
			statement = connection.prepareStatement(sql.toString());
			statement.setLong(1, eventId);

			resultSet = statement.executeQuery();
			if (resultSet.next()) 
			{
                // this eventId exists
				return true;
			}
			else // this eventId does not exist
			{
				return false;
			}
			
		} catch (SQLException e) {
			StandardExceptionParameters sep = new StandardExceptionParameters(	e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,"Failed to search entries in person partition table:" + sep.getMessage());
			throw new AccessCatalogStagingDAOException(sep.getMessageId(),sep.getTokens(), e);
		} catch (NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,"Failed to get DB connection");
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			throw new AccessCatalogStagingDAOException(sep.getMessageId(),      sep.getTokens(), e);
		} finally {
			DBConnectionManager.safeClose(connection, statement, resultSet);
		}
	}   	
	
	
	/**
	 * Closes the connection the array insert keeps open. Callers of that insert call this when
	 * they finish, and calling it with no open connection does nothing.
	 */
	public void cleanupConnection()
	{
		if (reUseableConnection != null) {
			DBConnectionManager.safeClose(reUseableConnection);
			reUseableConnection = null;
		}		
	}
	
	/**
	 * Joins at most num DNs, starting at startIdx, with ";" between them. Both insert loops pass
	 * only startIdx values below dns.length, so at least one DN is added and the buffer ends with
	 * the delimiter.
	 */
	private String toString(DistinguishedName[] dns, int startIdx, int num) {
		if (dns.length == 0)
			return "";

		StringBuffer sb = new StringBuffer();
		int size = dns.length;
		// Stops at num entries or at the end of the array, whichever comes first, so the last
		// chunk can be shorter. For example, startIdx 1000 with 1201 DNs adds 201 entries.
		for (int i = 0; i < num && ((i + startIdx) < size); i++) {
			DistinguishedName dn = dns[i + startIdx];
			sb.append(dn.getAsString()).append(PERSON_DELIMITER);
		}

		// Drops the final delimiter, so "a;b;" becomes "a;b".
		return sb.substring(0, sb.length() - 1);
	}
	
	/**
	 * Does the batch insert on a connection the caller supplies. The chunking and row values are
	 * the same as in the collection insert, and it wraps SQL errors itself as
	 * AccessCatalogStagingDAOException.
	 */
	private void sqlInsert(Connection connection,
			DistinguishedName[] personList, long eventId)
			throws AccessCatalogStagingDAOException {
		final String methodName = "sqlInsert";

		String sql = MessageFormat.format(SQL_INSERT, new Object[] { DBConnectionManager.DBOWNER });

		if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName, "SQL: "+ sql);
		}

		PreparedStatement statement = null;
		try {

			statement = connection.prepareStatement(sql);

			int count = 0;
			if ((personList.length % personPartitionSize) == 0)
				count = personList.length / personPartitionSize;
			else
				count = personList.length / personPartitionSize + 1;
			
			GUIDGenerator gGenerator = GUIDGenerator.gInstance();
			for (int i = 0; i < count; i++) {
				String sPersonList = toString(personList, i * personPartitionSize, personPartitionSize);

				statement.setLong(1, eventId);
				statement.setLong(2, gGenerator.guid());
				statement.setInt(3, 0);
				statement.setCharacterStream(4, new StringReader(sPersonList),	sPersonList.length());
				statement.addBatch();
			}
			statement.executeBatch();
		} catch (SQLException e) {
			StandardExceptionParameters sep = new StandardExceptionParameters(	e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,"Failed to insert:" + sep.getMessage());
			throw new AccessCatalogStagingDAOException(sep.getMessageId(),sep.getTokens(), e);
		} finally {
			// Only the statement is closed here. The connection belongs to the caller, which keeps
			// it open for reuse, and a failure to close the statement is only traced so it cannot
			// hide the real outcome.
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException e) {
					traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "Failed to close statement:" + e.getMessage());
				}
			}
		}
	}
}
