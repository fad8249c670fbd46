package com.ibm.itim.dataservices.view;

import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

/**
 * Store/retrieve a view table.
 */
public class ViewStore {

	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ViewStore.class);
	private static final SystemLog messageLogger = SystemLog.getInstance();

	private static final String TMS_VIEW_NOT_FOUND = "com.ibm.itim.apps.ejb.view.VIEW_NOT_FOUND";

	private static final String SQL_INSERT_VIEW =
	    "INSERT INTO " + DBConnectionManager.DBOWNER
	        + ".view_definition (id, name, description) values (?, ?, ?)";
	private static final String SQL_UPDATE_VIEW = "UPDATE " + DBConnectionManager.DBOWNER
	    + ".view_definition SET name=?, description=? WHERE id=?";
	private static final String SQL_DELETE_VIEW = "DELETE FROM " + DBConnectionManager.DBOWNER
	    + ".view_definition WHERE id=?";
	private static final String SQL_SELECT_VIEW = "SELECT name, description FROM "
	    + DBConnectionManager.DBOWNER + ".view_definition WHERE id=?";
	private static final String SQL_SELECT_VIEW_NAME = "SELECT name FROM "
	    + DBConnectionManager.DBOWNER + ".view_definition WHERE id=?";
	/**
	 * The { ESCAPE '\\' } clauses are JDBC escape syntax. The Java literal yields a single
	 * backslash in SQL, the same character escape() inserts.
	 */
	private static final String SQL_SELECT_VIEWS_BY_CRITERIA = "SELECT * FROM "
	    + DBConnectionManager.DBOWNER
	    + ".view_definition WHERE LOWER(name) LIKE ? { ESCAPE '\\' } OR LOWER(description) LIKE ? { ESCAPE '\\' }";

	private static final String SQL_INSERT_TASK =
	    "INSERT INTO " + DBConnectionManager.DBOWNER
	        + ".tasks_viewable (task_id, view_id, viewable) values (?, ?, ?)";
	private static final String SQL_UPDATE_TASK = "UPDATE " + DBConnectionManager.DBOWNER
	    + ".tasks_viewable SET viewable=? WHERE task_id=? AND view_id=?";
	private static final String SQL_DELETE_TASKS = "DELETE FROM " + DBConnectionManager.DBOWNER
	    + ".tasks_viewable WHERE view_id=?";
	private static final String SQL_SELECT_TASKS =
	    "SELECT task_id, viewable FROM " + DBConnectionManager.DBOWNER
	        + ".tasks_viewable WHERE view_id=?";
	private static final String SQL_SELECT_TASK_TREE = "SELECT * FROM "
	    + DBConnectionManager.DBOWNER + ".task_tree order by parent, sequence_no";
	private static final String SQL_SELECT_MASTER_TASK = "SELECT TASK_ID FROM "
	    + DBConnectionManager.DBOWNER + ".task_tree order by parent, sequence_no";

	/** The first view id which can be generated */
	private static final int FIRST_AVAILABLE_ID = 50;

	private static final String VIEWABLE = "Y";
	private static final String NOT_VIEWABLE = "N";

	/** Insert the view into the DB */
	public int insertView(View view) throws SQLException, NamingException {
		int viewId = -1;
		Connection connection = null;
		PreparedStatement statement = null;

		try {
			connection = DBConnectionManager.getConnection();

			// Get a new id for the view
			viewId = generateId(connection);

			statement = connection.prepareStatement(SQL_INSERT_VIEW);
			statement.setInt(1, viewId);
			statement.setString(2, view.getName());
			statement.setString(3, view.getDescription());
			statement.execute();

			if (!view.getTaskIds().isEmpty()) {
				insertTasks(view, viewId, connection);
			}
		} finally {
			cleanup(connection, statement);
		}

		return viewId;
	}

	/** Update the view in the DB */
	public void updateView(View view) throws SQLException, NamingException, ObjectNotFoundException {
		Connection connection = null;
		PreparedStatement statement = null;

		try {
			connection = DBConnectionManager.getConnection();

			statement = connection.prepareStatement(SQL_UPDATE_VIEW);
			statement.setString(1, view.getName());
			statement.setString(2, view.getDescription());
			statement.setInt(3, view.getId());
			int rowsUpdated = statement.executeUpdate();

			if (rowsUpdated == 0) {
				throw new ObjectNotFoundException(TMS_VIEW_NOT_FOUND);
			}

			// Update the view-task settings
			if (!view.getTaskIds().isEmpty()) {
				deleteTasks(view.getId(), connection);
				insertTasks(view, view.getId(), connection);
			}
		} finally {
			cleanup(connection, statement);
		}
	}

	private PreparedStatement executeStatementForTasks(View view, int viewId, Connection connection, String sql,
	    int taskIndex, int viewIndex, int viewableIndex) throws SQLException {
		PreparedStatement statement = connection.prepareStatement(sql);

		for (Iterator it = view.getTaskIds().iterator(); it.hasNext();) {
			String taskId = (String) it.next();

			statement.setString(taskIndex, taskId);
			statement.setInt(viewIndex, viewId);
			if (view.isTaskViewable(taskId)) {
				statement.setString(viewableIndex, VIEWABLE);
			} else {
				statement.setString(viewableIndex, NOT_VIEWABLE);
			}
			statement.addBatch();
		}
		statement.executeBatch();

		return statement;
	}

	/** Delete the view from the DB */
	public void deleteView(int viewId) throws SQLException, NamingException {
		Connection connection = null;
		PreparedStatement statement = null;

		try {
			connection = DBConnectionManager.getConnection();

			// Delete the task settings first
			statement = connection.prepareStatement(SQL_DELETE_TASKS);
			statement.setInt(1, viewId);
			statement.execute();
			statement.close();

			statement = connection.prepareStatement(SQL_DELETE_VIEW);
			statement.setInt(1, viewId);
			statement.execute();
		} finally {
			cleanup(connection, statement);
		}
	}

	/** Get the view from the DB */
	public View getView(int viewId) throws SQLException, NamingException, ObjectNotFoundException {
		View view = null;
		Connection connection = null;
		PreparedStatement statement = null;

		try {
			connection = DBConnectionManager.getConnection();

			statement = connection.prepareStatement(SQL_SELECT_VIEW);
			statement.setInt(1, viewId);
			statement.execute();

			ResultSet resultSet = statement.getResultSet();
			if (resultSet.next()) {
				String name = resultSet.getString(1);
				String description = resultSet.getString(2);

				// The task list holds every task id in the task tree; the viewable list holds only
				// the tasks flagged viewable for this view.
				Collection taskIdList = getMasterTasks(connection);

				List viewableTaskIdList = new ArrayList();
				loadTaskSettings(connection, viewId, viewableTaskIdList);

				view = new View(viewId, name, description, taskIdList, viewableTaskIdList);
			} else {
				throw new ObjectNotFoundException(TMS_VIEW_NOT_FOUND);
			}
		} finally {
			cleanup(connection, statement);
		}

		return view;
	}

	/**
	 * Retrieves the name of the view with the given id.
	 * 
	 * @param viewId
	 *          the view's ID
	 * @return the view's name
	 * @throws SQLException
	 * @throws ObjectNotFoundException
	 * @throws NamingException
	 */
	public String getViewName(int viewId) throws SQLException, NamingException, ObjectNotFoundException {
		String viewName = null;
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;

		try {
			connection = DBConnectionManager.getConnection();

			statement = connection.prepareStatement(SQL_SELECT_VIEW_NAME);
			statement.setInt(1, viewId);

			resultSet = statement.executeQuery();
			if (resultSet.next()) {
				viewName = resultSet.getString(1);
			} else {
				throw new ObjectNotFoundException(TMS_VIEW_NOT_FOUND);
			}
		} finally {
			DBConnectionManager.safeClose(connection, statement, resultSet);
		}

		return viewName;
	}

	/**
	 * Returns all views that match the search criteria.
	 * 
	 * @param searchCriteria
	 *          A string which the name or the description of the view must contain in order to be returned. If the
	 *          string is blank or null, all views are returned. To find substrings in the view name or description,
	 *          enclose the substring in '*'. You can have multiple occurrences of the '*' character. For example, if you
	 *          enter the following search text:
	 * 
	 *          <pre>
	 * *money*dollar*bill
	 *          </pre>
	 * 
	 *          the result would contain all views that contain the strings 'money', 'dollar' and 'bill' in the
	 *          following order:
	 * 
	 *          <pre>
	 * ...money...dollar...bill...
	 *          </pre>
	 * 
	 * @return a collection of View objects that match the search criteria.
	 * @throws SQLException
	 *           if there was a database error
	 * @throws NamingException
	 *           if there is an error with the datasource
	 */
	public Collection getViewsMatchingCriteria(String searchCriteria) throws SQLException,
	    NamingException {
		Collection views = new ArrayList();

		if (searchCriteria != null && searchCriteria.trim().length() > 0) {
			// Escape wildcard and reserved characters
			searchCriteria = escape(searchCriteria).toLowerCase();
			// Wrap in '%' for a substring search
			searchCriteria = "%" + searchCriteria + "%";
		} else {
			// A null or blank criterion becomes a plain "%" pattern.
			searchCriteria = "%";
		}

		Connection connection = null;
		PreparedStatement statement = null;

		try {
			connection = DBConnectionManager.getConnection();
			Collection taskIdList = getMasterTasks(connection);

			statement = connection.prepareStatement(SQL_SELECT_VIEWS_BY_CRITERIA);
			// Escape processing lets the driver rewrite the { ESCAPE } clauses into native SQL.
			statement.setEscapeProcessing(true);
			statement.setString(1, searchCriteria);
			statement.setString(2, searchCriteria);
			statement.execute();

			ResultSet resultSet = statement.getResultSet();

			while (resultSet.next()) {
				// With SELECT *, this relies on view_definition's column order being id, name,
				// description.
				int id = resultSet.getInt(1);
				String name = resultSet.getString(2);
				String description = resultSet.getString(3);

				List viewableTaskIdList = new ArrayList();
				loadTaskSettings(connection, id, viewableTaskIdList);

				views.add(new View(id, name, description, taskIdList, viewableTaskIdList));
			}
		} finally {
			cleanup(connection, statement);
		}

		return views;
	}

	/**
	 * Adds to the caller's collection without clearing it. Uses the caller's connection and closes
	 * only its own statement.
	 */
	public void loadTaskSettings(Connection connection, int viewId, Collection viewableTaskIds)
	    throws NamingException, SQLException {
		PreparedStatement statement = null;

		try {
			statement = connection.prepareStatement(SQL_SELECT_TASKS);
			statement.setInt(1, viewId);
			statement.execute();

			ResultSet resultSet = statement.getResultSet();

			while (resultSet.next()) {
				String taskId = resultSet.getString(1);
				String viewable = resultSet.getString(2);
				// The flag is compared after uppercasing. A task with no row and a task marked "N"
				// both come out as not viewable.
				if (viewable.toUpperCase().equals(VIEWABLE)) {
					viewableTaskIds.add(taskId);
				}
			}
		} finally {
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException e) {
					traceLogger.text(Level.DEBUG_MAX, getClass().getName(), "cleanup",
					    "Error closing database statement: " + e.getMessage());
				}
			}
		}
	}

	public Map<String, List<Task>> loadTaskTree() throws SQLException, NamingException {
		Connection connection = null;
		PreparedStatement statement = null;
		ResultSet resultSet = null;

		Map<String, List<Task>> resultMap = new HashMap<String, List<Task>>(20);

		try {
			connection = DBConnectionManager.getConnection();

			statement = connection.prepareStatement(SQL_SELECT_TASK_TREE);

			resultSet = statement.executeQuery();

			while (resultSet.next()) {
				String parent = resultSet.getString(1);
				String taskId = resultSet.getString(2);

				// Columns are read by position from SELECT *: 1 parent, 2 task_id, 4 admin_only, 5
				// custom. sequence_no (3) only drives the sort.
				String sIsAdminOnly = resultSet.getString(4);
				boolean isCustomTask = false;
				String customTaskValue = resultSet.getString(5);
				// A null custom flag is treated as a non-custom task.
				if (customTaskValue != null) {
					isCustomTask = customTaskValue.equalsIgnoreCase("Y");
				}

				Task task = null;
				if (isCustomTask) {
					task = new CustomTask(taskId, sIsAdminOnly.equalsIgnoreCase("Y"));
				} else {
					task = new Task(taskId, sIsAdminOnly.equalsIgnoreCase("Y"));
				}

				// Tasks are grouped by parent. Rows arrive ordered by parent and sequence_no, so
				// each child list is in sequence order.
				List<Task> children = resultMap.get(parent);

				if (children != null) {
					children.add(task);
				} else {
					children = new ArrayList<Task>(20);
					children.add(task);
					resultMap.put(parent, children);
				}
			}
		} finally {
			DBConnectionManager.safeClose(connection, statement, resultSet);
		}

		return resultMap;
	}

	public Collection<String> getMasterTasks() throws SQLException, NamingException {
		Connection connection = null;

		try {
			connection = DBConnectionManager.getConnection();
			return getMasterTasks(connection);
		} finally {
			DBConnectionManager.safeClose(connection);
		}
	}

	/**
	 * Returns the ids of all tasks in the task tree, using the caller's connection.
	 */
	private Collection<String> getMasterTasks(Connection connection) throws SQLException, NamingException {
		PreparedStatement statement = null;
		ResultSet resultSet = null;

		// Ids come in parent and sequence_no order. An id appears once per task_tree row, since
		// the query has no DISTINCT.
		Collection<String> taskIds = new ArrayList<String>(100);

		try {
			statement = connection.prepareStatement(SQL_SELECT_MASTER_TASK);

			resultSet = statement.executeQuery();

			while (resultSet.next()) {
				String taskId = resultSet.getString(1);
				taskIds.add(taskId);
			}
		} finally {
			// A null connection keeps the caller's connection open; only the statement and result
			// set are closed.
			DBConnectionManager.safeClose(null, statement, resultSet);
		}

		return taskIds;
	}

	/**
	 * Generate an ID unique among all views.
	 */
	private int generateId(Connection connection) throws SQLException {
		int id = FIRST_AVAILABLE_ID;

		PreparedStatement statement = null;

		try {
			boolean idInUse = true;
			// Draws again until SQL_SELECT_VIEW finds no view with the drawn id. Ids below
			// FIRST_AVAILABLE_ID are never produced.
			while (idInUse) {
				// Make it so we have an integer positive random number.
				id = FIRST_AVAILABLE_ID + (int) (Math.random() * (Integer.MAX_VALUE - FIRST_AVAILABLE_ID));

				statement = connection.prepareStatement(SQL_SELECT_VIEW);
				statement.setInt(1, id);
				statement.execute();

				ResultSet resultSet = statement.getResultSet();
				if (resultSet.next()) {
					// Closes the statement for a taken id before the next pass prepares a new one.
					// The final statement is closed in the finally block.
					statement.close();
				} else {
					idInUse = false;
				}
			}
		} finally {
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException e) {
					traceLogger.text(Level.DEBUG_MAX, getClass().getName(), "cleanup",
					    "Error closing database statement: " + e.getMessage());
				}
			}
		}

		return id;
	}

	/**
	 * Insert the task settings in the DB
	 */
	private void insertTasks(View view, int viewId, Connection connection) throws SQLException {
		PreparedStatement statement = null;

		try {
			statement = connection.prepareStatement(SQL_INSERT_TASK);
			// Only viewable ids get a row, always with "Y". Non-viewable tasks are stored as
			// having no row.
			for (Iterator it = view.getViewableTaskIds().iterator(); it.hasNext();) {
				String taskId = (String) it.next();

				statement.setString(1, taskId);
				statement.setInt(2, viewId);
				statement.setString(3, VIEWABLE);
				statement.addBatch();
			}
			statement.executeBatch();
		} finally {
			// A null connection is passed so the caller's connection stays open for the remaining
			// steps.
			cleanup(null, statement);
		}
	}

	/**
	 * Delete the task settings for the view
	 */
	private void deleteTasks(int viewId, Connection connection) throws SQLException {
		PreparedStatement statement = null;

		try {
			statement = connection.prepareStatement(SQL_DELETE_TASKS);
			statement.setInt(1, viewId);
			statement.execute();
		} finally {
			cleanup(null, statement);
		}
	}

	/**
	 * Escape string so that none of the characters have special meaning to SQL. Stars ('*') will change to '%' so that
	 * they act as wildcards. Any occurrences of '_', '%' and '\' will be escaped by ESCAPE '\'.
	 * 
	 * @param string
	 * @return the string with all matching characters preceded by the escape character.
	 */
	private String escape(String string) {
		// Example: "a_b*c" becomes "a\_b%c". '*' is placed after the break so it does not fall
		// through. '_', '%' and '\' fall into default, which appends the character after its
		// backslash.
		StringBuffer escapedStringBuf = new StringBuffer();
		char[] chars = string.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			switch (chars[i]) {
			case '_':
			case '%':
			case '\\':
				escapedStringBuf.append("\\");
				// fall through to append the char
			default:
				escapedStringBuf.append(chars[i]);
				break;
			case '*':
				escapedStringBuf.append('%');
				break;
			}
		}

		return escapedStringBuf.toString();
	}

	/**
	 * Close the given statement and connection, logging any error.
	 */
	private void cleanup(Connection connection, Statement statement) {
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
