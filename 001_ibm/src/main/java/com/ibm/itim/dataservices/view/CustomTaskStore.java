/*
 * Stores custom tasks in two tables: a row in task_tree flagged custom, and name/value rows in
 * task_param keyed by task id. Each public method opens its own connection and passes it to the
 * private parameter helpers. Those helpers close only their own statements, so the caller can keep
 * using the connection until its finally block closes it. Parameters are always replaced as a
 * whole: the old rows are deleted and the map is inserted. Deletion is refused while any
 * tasks_viewable row names the task.
 */
package com.ibm.itim.dataservices.view;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

/**
 * Custom task store/retrieve
 */
public class CustomTaskStore {

	/**
	 * Used only by cleanup, to record failures to close at DEBUG_MAX level.
	 */
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CustomTaskStore.class);

	/** Sequence number given to every custom task in the task tree */
	private static final int CUSTOM_TASK_SEQUENCE = 32000;

	/**
	 * Text of the ApplicationException thrown when deleteCustomTask finds the task still
	 * referenced in tasks_viewable.
	 */
	private static final String TMS_TASKID_IN_USE = "ERROR_DELETE_CUSTOM_TASK_WITHOUT_ID";

	/**
	 * Binds parent, task_id, sequence_no, admin_only and custom in that order; createCustomTask
	 * fills the last three with fixed values.
	 */
	private static final String SQL_INSERT_CUSTOMTASK =
	    "INSERT INTO " + DBConnectionManager.DBOWNER
	        + ".task_tree (parent, task_id, sequence_no, admin_only, custom) values (?, ?, ?, ?, ?)";
	private static final String SQL_DELETE_CUSTOMTASK = "DELETE FROM " + DBConnectionManager.DBOWNER
	    + ".task_tree WHERE task_id=?";
	/**
	 * Reads only rows flagged custom='Y', sorted by task id. Its column order (parent, task_id,
	 * admin_only) matches indexes 1 to 3 read in getCustomTasks.
	 */
	private static final String SQL_SELECT_CUSTOMTASK =
	    "SELECT parent,task_id,admin_only FROM "
	        + DBConnectionManager.DBOWNER
	        + ".task_tree WHERE custom='Y' order by task_id";

	private static final String SQL_INSERT_CUSTOMTASK_PARAM =
	    "INSERT INTO " + DBConnectionManager.DBOWNER
	        + ".task_param (task_id, param_name, param_value) values (?, ?, ?)";
	private static final String SQL_DELETE_CUSTOMTASK_PARAM = "DELETE FROM " + DBConnectionManager.DBOWNER
	    + ".task_param WHERE task_id=?";
	private static final String SQL_SELECT_CUSTOMTASK_PARAM =
	    "SELECT param_name,param_value FROM " + DBConnectionManager.DBOWNER
	        + ".task_param WHERE task_id=?";

	/**
	 * Any matching row counts as in use, whatever its viewable value.
	 */
	private static final String SQL_SELECT_INUSE_TASKS =
	    "SELECT task_id FROM " + DBConnectionManager.DBOWNER + ".tasks_viewable WHERE task_id=?";

	/** Create a new custom task */
	public void createCustomTask(CustomTask task) throws SQLException, NamingException {
		Connection connection = null;
		PreparedStatement statement = null;

		try {
			connection = DBConnectionManager.getConnection();
			statement = connection.prepareStatement(SQL_INSERT_CUSTOMTASK);
			// The parent column holds the console type's task id, so the custom task sits under
			// that console's node in the tree.
			statement.setString(1, task.getConsoleType().getTaskId());
			statement.setString(2, task.getId());
			statement.setInt(3, CUSTOM_TASK_SEQUENCE);
			// New custom tasks are never admin-only and are always flagged custom.
			statement.setString(4, "N");
			statement.setString(5, "Y");
			statement.execute();

			// Runs on the same connection after the tree row is written. Because setTaskParameters
			// deletes first, any parameter rows already stored under this id are replaced.
			setTaskParameters(task.getId(), task.getParameters(), connection);
		} finally {
			cleanup(connection, statement);
		}
	}

	/** Update an existing custom task */
	public void updateCustomTask(CustomTask task) throws SQLException, NamingException {
		Connection connection = null;
		PreparedStatement statement = null;

		try {
			connection = DBConnectionManager.getConnection();
			// Only parameters change; parent, admin flag and sequence stay as they were when the
			// task was created.
			setTaskParameters(task.getId(), task.getParameters(), connection);
		} finally {
			cleanup(connection, statement);
		}
	}

	private boolean isTaskIdInUse(String taskId) throws SQLException, NamingException {
		boolean inUse = false;
		Connection connection = null;
		PreparedStatement statement = null;
		try {
			connection = DBConnectionManager.getConnection();
			statement = connection.prepareStatement(SQL_SELECT_INUSE_TASKS);
			statement.setString(1, taskId);

			ResultSet resultSet = statement.executeQuery();
			// True when at least one tasks_viewable row exists for the id.
			inUse = resultSet.next();
		} finally {
			cleanup(connection, statement);
		}
		return inUse;
	}

	/** Delete a custom task */
	public void deleteCustomTask(CustomTask task) throws ApplicationException, SQLException, NamingException {
		Connection connection = null;
		PreparedStatement statement = null;

		// Can't delete this task if it is in use already!
		if (isTaskIdInUse(task.getId())) {
			// Thrown before a connection is opened for the delete, so nothing is removed when the
			// task is in use.
			throw new ApplicationException(TMS_TASKID_IN_USE);
		}

		try {
			connection = DBConnectionManager.getConnection();
			// Passing a null map clears the parameter rows before the tree row itself is deleted.
			setTaskParameters(task.getId(), null, connection);

			statement = connection.prepareStatement(SQL_DELETE_CUSTOMTASK);
			statement.setString(1, task.getId());
			statement.execute();
		} finally {
			cleanup(connection, statement);
		}
	}

	/** Get a list of all custom tasks, populating with parameters */
	public List<CustomTask> getCustomTasks() throws SQLException, NamingException {
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		List<CustomTask> tasks = new ArrayList<CustomTask>();

		try {
			connection = DBConnectionManager.getConnection();

			statement = connection.prepareStatement(SQL_SELECT_CUSTOMTASK);
			resultSet = statement.executeQuery();
			while (resultSet.next()) {
				// Admin-only is true only for an exact, case-sensitive "Y" in column 3.
				CustomTask task = new CustomTask(resultSet.getString(2), resultSet.getString(3).equals("Y"));
				task.setConsoleType(resultSet.getString(1));
				// Parameters are loaded on the still-open connection, one extra query per task
				// row.
				task.setParameters(getTaskParameters(task.getId(), connection));
				tasks.add(task);
			}
		} finally {
			DBConnectionManager.safeClose(connection, statement, resultSet);
		}

		return tasks;
	}

	/**
	 * Returns an empty map when the task has no parameter rows. If two rows share a name, the last
	 * one read wins.
	 */
	private Map<String, String> getTaskParameters(String taskId, Connection connection) throws SQLException,
	    NamingException {
		PreparedStatement statement = null;
		ResultSet resultSet = null;
		Map<String, String> params = new HashMap<String, String>();

		statement = connection.prepareStatement(SQL_SELECT_CUSTOMTASK_PARAM);
		try {
			statement.setString(1, taskId);
			resultSet = statement.executeQuery();

			while (resultSet.next()) {
				params.put(resultSet.getString(1), resultSet.getString(2));
			}
		} finally {
			// Null is passed so that only the statement is closed and the caller's connection
			// stays open.
			cleanup(null, statement);
		}

		return params;
	}

	/**
	 * Expects an open connection owned by the caller; it never closes it.
	 */
	private void setTaskParameters(String taskId, Map<String, String> taskParam, Connection connection)
	    throws SQLException, NamingException {
		PreparedStatement statement = null;

		// We just delete the old parameters & add a new set
		statement = connection.prepareStatement(SQL_DELETE_CUSTOMTASK_PARAM);
		try {
			statement.setString(1, taskId);
			statement.execute();
		} finally {
			cleanup(null, statement);
		}

		// A null map means delete only. An empty map also leaves no parameter rows behind.
		if (taskParam != null) {
			statement = connection.prepareStatement(SQL_INSERT_CUSTOMTASK_PARAM);
			try {
				// One insert per map entry, reusing the prepared statement with freshly bound
				// values each time.
				for (String key : taskParam.keySet()) {
					statement.setString(1, taskId);
					statement.setString(2, key);
					statement.setString(3, taskParam.get(key));
					statement.execute();
				}
			} finally {
				cleanup(null, statement);
			}
		}
	}

	/** Clean up database resources */
	private void cleanup(Connection connection, Statement statement) {
		// The statement is closed before its connection. Close errors are only logged, so they
		// never replace an exception already thrown from the caller's try block.
		if (statement != null) {
			try {
				statement.close();
			} catch (SQLException e) {
				traceLogger.text(Level.DEBUG_MAX, getClass().getName(), "cleanup",
				    "Error closing database statement: " + e.getMessage());
			}
		}
		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException e) {
				traceLogger.text(Level.DEBUG_MAX, getClass().getName(), "cleanup",
				    "Error closing database statement: " + e.getMessage());
			}
		}
	}

}
