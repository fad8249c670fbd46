/*
 * Stores each record as one row: its id, its serialized bytes in DATA and extra columns for
 * queries. Write deletes the old row and inserts the new one on a connection with auto-commit off.
 * Read runs a caller's condition and deserializes each DATA value, and delete removes the rows of
 * an id. Failures in write and delete become IllegalStateException; failures in read become
 * EntityServiceFailure.
 */
package com.ibm.itim.workflow.model.type;

import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.ObjectSerializerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the engine's tables PROCESS, ACTIVITY, RELEVANT_DATA and PROCESS_CALLBACK: the columns that the program's queries read,
 * and the whole record, serialized, in DATA.
 */
final class WorkflowRecordTable {
	private WorkflowRecordTable() {
	}

	/** Replaces the row of the record's id. */
	static void write(String table, long id, String[] columns, Object[] values, Object record) {
		// With keys at 0 the old row is matched by ID alone.
		write(table, id, 0, columns, values, record);
	}

	/** Replaces the row of the record's id and the values of the first keys columns. */
	static void write(String table, long id, int keys, String[] columns, Object[] values, Object record) {
		String owned = DBConnectionManager.DBOWNER + "." + table;
		// Two marks stand for ID and DATA, then one for each extra column.
		StringBuffer marks = new StringBuffer("?, ?");
		for (int i = 0; i < columns.length; i++)
			marks.append(", ?");
		Connection conn = null;
		PreparedStatement delete = null;
		PreparedStatement insert = null;
		try {
			conn = DBConnectionManager.getConnection();
			conn.setAutoCommit(false);
			StringBuffer key = new StringBuffer("ID = ?");
			// The key columns are the first keys entries of columns, and values shares their
			// indices, so keys must not exceed columns.length. Example: RELEVANT_DATA with keys 1
			// gives ID = ? AND DATA_ID = ?.
			for (int i = 0; i < keys; i++)
				key.append(" AND ").append(columns[i]).append(" = ?");
			delete = conn.prepareStatement("DELETE FROM " + owned + " WHERE " + key);
			delete.setLong(1, id);
			// Key values start at parameter 2, after the id.
			for (int i = 0; i < keys; i++)
				delete.setObject(i + 2, values[i]);
			delete.executeUpdate();
			insert = conn.prepareStatement("INSERT INTO " + owned + " (ID, DATA" + (columns.length == 0 ? "" : ", ")
					+ String.join(", ", columns) + ") VALUES (" + marks + ")");
			insert.setLong(1, id);
			insert.setBytes(2, ObjectSerializerFactory.getObjectSerializer().objectToBytes(record));
			// Values follow ID and DATA, so value i is parameter i + 3.
			for (int i = 0; i < values.length; i++)
				insert.setObject(i + 3, values[i]);
			insert.executeUpdate();
			// The delete and the insert become durable together only at this commit.
			conn.commit();
		} catch (Exception e) {
			throw new IllegalStateException("Failed to write row " + id + " of " + table + ": " + e.getMessage(), e);
		} finally {
			DBConnectionManager.safeClose(delete);
			DBConnectionManager.safeClose(conn, insert, null);
		}
	}

	/** Deletes the row of the id. */
	static void delete(String table, long id) {
		Connection conn = null;
		PreparedStatement delete = null;
		try {
			conn = DBConnectionManager.getConnection();
			// Removes every row of the id, whatever its other key columns hold.
			delete = conn.prepareStatement("DELETE FROM " + DBConnectionManager.DBOWNER + "." + table + " WHERE ID = ?");
			delete.setLong(1, id);
			delete.executeUpdate();
		} catch (Exception e) {
			throw new IllegalStateException("Failed to delete row " + id + " of " + table + ": " + e.getMessage(), e);
		} finally {
			DBConnectionManager.safeClose(conn, delete, null);
		}
	}

	/** The records of the rows that the condition selects, in the order of their ids. */
	static List read(String table, String condition, Object[] params) throws EntityServiceFailure {
		List found = new ArrayList();
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			conn = DBConnectionManager.getConnection();
			// The condition is put into the SQL text as given, and its ? marks are filled from
			// params in order.
			stmt = conn.prepareStatement("SELECT DATA FROM " + DBConnectionManager.DBOWNER + "." + table + " WHERE "
					+ condition + " ORDER BY ID");
			for (int i = 0; i < params.length; i++)
				stmt.setObject(i + 1, params[i]);
			rs = stmt.executeQuery();
			while (rs.next())
			{
				Object record = ObjectSerializerFactory.getObjectSerializer().bytesToObject(rs.getBytes(1));
				// WorkflowItem records are cloned before they are returned; other records are
				// returned as read.
				found.add(record instanceof WorkflowItem ? ((WorkflowItem) record).clone() : record);
			}
		} catch (Exception e) {
			throw new EntityServiceFailure("com.ibm.itim.workflow.EntityServiceFailure", new Object[] { table }, e);
		} finally {
			DBConnectionManager.safeClose(conn, stmt, rs);
		}
		return found;
	}
}
