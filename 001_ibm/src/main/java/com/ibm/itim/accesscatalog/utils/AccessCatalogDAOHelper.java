package com.ibm.itim.accesscatalog.utils;

import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.util.DBConnectionManager;

import java.io.IOException;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Properties;

/**
 * The access catalog's SQL statements, by name, from accesscatalog_sql.properties on the class
 * path, with $DBOWNER$ replaced by the schema of the program's tables. A statement may hold
 * $SEARCHFILTER$, the caller's condition, and ??, one ? for each value of a list.
 */
public class AccessCatalogDAOHelper {

	private static final String SQL_FILE = "accesscatalog_sql.properties";
	private static Properties statements;

	public String getSQLStatement(String name) throws IOException {
		String sql = load().getProperty(name);
		if (sql == null)
			throw new IOException("No SQL statement " + name + " in " + SQL_FILE);
		return sql.replace("$DBOWNER$", DBConnectionManager.DBOWNER);
	}

	/** The statement with its $SEARCHFILTER$ replaced by the filter; no filter matches every row. */
	public String prepareSQLForSearch(String sql, String searchFilter) {
		String filter = searchFilter == null || searchFilter.length() == 0 ? "1=1" : searchFilter;
		return sql.replace("$SEARCHFILTER$", filter);
	}

	/**
	 * The condition after "view LEFT OUTER JOIN SA_EVALUATION_BU_HIERARCHY AS BU_HIER ON": the
	 * rows of the view whose service (SERVICE_BU) is in the container or below it, and that match
	 * the access filter, which names the catalog search's columns (VCatalog.*, ACTags.*). The
	 * container DN is a parameter, twice: bind it with setSearchFilterValues.
	 */
	public String getSearchFilter(String viewName, String containerDN, String accessFilter,
			SearchParameters searchParam) {
		String dn = "LOWER(CAST(? AS VARCHAR(1000)))";
		String filter = accessFilter == null || accessFilter.length() == 0 ? "1=1"
				: accessFilter.replace("VCatalog.", viewName + ".").replace("ACTags.", viewName + ".");
		return "LOWER(BU_HIER.CHILD_DN) = LOWER(" + viewName + ".SERVICE_BU) AND LOWER(BU_HIER.BU_DN) = " + dn
				+ " WHERE (BU_HIER.BU_DN IS NOT NULL OR LOWER(" + viewName + ".SERVICE_BU) = " + dn + ") AND ("
				+ filter + ")";
	}

	/** Binds the container DN where getSearchFilter's text holds it (its first two parameters). */
	public void setSearchFilterValues(PreparedStatement statement, String containerDN) throws SQLException {
		setValues(1, statement, Arrays.asList(containerDN, containerDN));
	}

	/** "?,?,...", count of them. */
	public String preparePlaceHolders(int count) {
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < count; i++)
			buf.append(i == 0 ? "?" : ",?");
		return buf.toString();
	}

	/** Sets the values as parameters from index start on; returns how many it set. */
	public int setValues(int start, PreparedStatement statement, Collection<String> values) throws SQLException {
		int i = start;
		for (String value : values)
			statement.setString(i++, value);
		return i - start;
	}

	private static synchronized Properties load() throws IOException {
		if (statements == null) {
			Properties props = new Properties();
			try (InputStream in = AccessCatalogDAOHelper.class.getClassLoader().getResourceAsStream(SQL_FILE)) {
				if (in == null)
					throw new IOException(SQL_FILE + " not found");
				props.load(in);
			}
			statements = props;
		}
		return statements;
	}
}
