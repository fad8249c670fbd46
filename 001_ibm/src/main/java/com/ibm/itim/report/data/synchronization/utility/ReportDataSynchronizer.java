package com.ibm.itim.report.data.synchronization.utility;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * Report data synchronization: copies the directory entries of every entity mapped for reporting
 * into its report tables. The mapping is ENTITY_COLUMN: for each entity (profile name) its row of
 * attribute DN names the entity's table and its DN column, every other row an attribute and the
 * table and column it is copied to; a multi-valued attribute has its own table holding the DN
 * column and one row a value. The tables and columns of rows newly mapped (AVAILABLE_FOR_REPORTING
 * 'new') are created first and their rows marked 'table_created'. Entities whose tables exist
 * ('table_created' or 'available') are copied: their tables are emptied and filled again with the
 * entries of the object class of the entity's profile (ProfileLocator) below the default tenant,
 * or of each profile of the category that the entity names (Service, Account).
 * Each run is recorded in REPORT_SYNCH_STATUS (its start, end and result), which the console shows.
 */
public class ReportDataSynchronizer {

	private static final String CLASS_NAME = ReportDataSynchronizer.class.getName();

	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ReportDataSynchronizer.class);

	/** synchronizeData results: as the exit status of RunReportDataSync */
	private static final int SUCCESS = 0;

	private static final int WARNINGS = 2;

	private final PropertiesManager propertiesManager;

	public ReportDataSynchronizer(PropertiesManager propertiesManager) {
		this.propertiesManager = propertiesManager;
	}

	/**
	 * @return 0 when every mapped entity was copied, 2 when an entity was skipped because it has no
	 *         profile
	 */
	public int synchronizeData(Connection connection) throws SQLException, NamingException, IOException {
		long run = recordStart(connection);
		int result = 1;
		try {
			result = copyMapped(connection);
			return result;
		} finally {
			recordEnd(connection, run, result);
		}
	}

	/** The next time each schedule of REPORT_SYNCH_SCHEDULE (by its id) is due, as first seen by runScheduledSynchronizations. */
	private static final Map<Long, java.util.Date> NEXT_RUNS = new java.util.HashMap<Long, java.util.Date>();

	/**
	 * Runs the synchronization once when a schedule of Reports > Report Properties (REPORT_SYNCH_SCHEDULE: day of
	 * week, 0 every day, 1 Sunday to 7; hour; minute) is due at the time given; called every minute by the server's
	 * pending request monitor, as the services' reconciliation schedules are.
	 */
	public static void runScheduledSynchronizations(java.util.Date now) {
		final String methodName = "runScheduledSynchronizations";
		boolean due = false;
		try {
			DBConnectionMgr db = new DBConnectionMgr(PropertiesManager.gInstance());
			try {
				Statement s = db.getConnection().createStatement();
				ResultSet rs = s.executeQuery("SELECT ID, DAY_OF_WEEK, HOUR_OF_DAY, MINUTE_OF_HOUR FROM "
						+ DBConnectionManager.DBOWNER + ".REPORT_SYNCH_SCHEDULE");
				java.util.Set<Long> seen = new java.util.HashSet<Long>();
				synchronized (NEXT_RUNS) {
					while (rs.next()) {
						Long id = Long.valueOf(rs.getLong(1));
						seen.add(id);
						java.util.Date next = NEXT_RUNS.get(id);
						if (next != null && !now.before(next)) {
							due = true;
						}
						if (next == null || !now.before(next)) {
							NEXT_RUNS.put(id, nextTime(now, rs.getInt(2), rs.getInt(3), rs.getInt(4)));
						}
					}
					NEXT_RUNS.keySet().retainAll(seen);
				}
				s.close();
				if (due) {
					int result = new ReportDataSynchronizer(PropertiesManager.gInstance()).synchronizeData(db.getConnection());
					traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "Scheduled report data synchronization ended with " + result);
				}
			} finally {
				db.closeConnection();
			}
		} catch (Exception e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, e.getMessage());
		}
	}

	/** The first time after the given one on the day of week (0 any) at the hour and minute. */
	static java.util.Date nextTime(java.util.Date after, int dayOfWeek, int hour, int minute) {
		java.util.Calendar cal = java.util.Calendar.getInstance();
		cal.setTime(after);
		cal.set(java.util.Calendar.HOUR_OF_DAY, hour);
		cal.set(java.util.Calendar.MINUTE, minute);
		cal.set(java.util.Calendar.SECOND, 0);
		cal.set(java.util.Calendar.MILLISECOND, 0);
		while (!cal.getTime().after(after) || (dayOfWeek != 0 && cal.get(java.util.Calendar.DAY_OF_WEEK) != dayOfWeek)) {
			cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
		}
		return cal.getTime();
	}

	private int copyMapped(Connection connection) throws SQLException, NamingException, IOException {
		final String methodName = "synchronizeData";
		int result = SUCCESS;
		createTables(connection);
		Map<String, List<String[]>> entities = readMapping(connection);
		try {
			// the profiles the directory holds (service profiles among them), besides the built-in ones
			ProfileLocator.create();
		} catch (Exception e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e, "The directory's profiles were not read.");
		}
		DirContext ctx = new InitialDirContext(ldapEnvironment());
		try {
			String base = "ou=" + propertiesManager.getProperty("enrole", "enrole.defaulttenant.id") + ","
					+ propertiesManager.getProperty("enrole", "enrole.ldapserver.root");
			for (Map.Entry<String, List<String[]>> entity : entities.entrySet()) {
				ObjectProfile profile = ProfileLocator.getProfileByName(new DistinguishedName(base), entity.getKey());
				List<String> classes = new ArrayList<String>();
				if (profile != null) {
					classes.add(profile.getCustomClass());
				} else {
					// an entity that names a category (Service, Account): the entries of each of its profiles
					for (Object p : ProfileLocator.getProfileByCategory(new DistinguishedName(base), entity.getKey())) {
						classes.add(((ObjectProfile) p).getCustomClass());
					}
				}
				if (classes.isEmpty()) {
					traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "No profile for entity " + entity.getKey()
							+ ", its tables are not synchronized.");
					result = WARNINGS;
					continue;
				}
				copyEntity(connection, ctx, base, classes, entity.getValue());
				traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "Synchronized entity " + entity.getKey());
			}
		} finally {
			ctx.close();
		}
		return result;
	}

	private static long recordStart(Connection connection) throws SQLException {
		PreparedStatement ps = connection.prepareStatement("INSERT INTO " + DBConnectionManager.DBOWNER
				+ ".REPORT_SYNCH_STATUS (START_TIME) VALUES (?)", Statement.RETURN_GENERATED_KEYS);
		try {
			ps.setTimestamp(1, new java.sql.Timestamp(System.currentTimeMillis()));
			ps.executeUpdate();
			ResultSet keys = ps.getGeneratedKeys();
			keys.next();
			return keys.getLong(1);
		} finally {
			ps.close();
		}
	}

	private static void recordEnd(Connection connection, long run, int result) throws SQLException {
		PreparedStatement ps = connection.prepareStatement("UPDATE " + DBConnectionManager.DBOWNER
				+ ".REPORT_SYNCH_STATUS SET END_TIME = ?, RESULT = ?, WARNINGS = ? WHERE ID = ?");
		try {
			ps.setTimestamp(1, new java.sql.Timestamp(System.currentTimeMillis()));
			ps.setInt(2, result);
			ps.setInt(3, result == WARNINGS ? 1 : 0);
			ps.setLong(4, run);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/**
	 * Creates the table or column of each row of status 'new' (strings of the length that
	 * adhocreporting.properties sets, else 255; the DN column 2000) and marks the row 'table_created'.
	 */
	private void createTables(Connection connection) throws SQLException {
		Map<String, Integer> lengths = com.ibm.itim.adhocreport.util.Helper.getColLengthMap();
		Map<String, String> dnColumns = new java.util.HashMap<String, String>();
		List<String[]> rows = new ArrayList<String[]>();
		Statement stmt = connection.createStatement();
		try {
			ResultSet rs = stmt.executeQuery("SELECT ENTITY_NAME, TABLE_NAME, COLUMN_NAME, ATTRIBUTE_NAME, MULTI_VALUED,"
					+ " AVAILABLE_FOR_REPORTING FROM " + DBConnectionManager.DBOWNER + ".ENTITY_COLUMN"
					+ " ORDER BY CASE WHEN ATTRIBUTE_NAME = 'DN' THEN 0 ELSE 1 END");
			while (rs.next()) {
				if ("DN".equals(rs.getString(4))) {
					dnColumns.put(rs.getString(1), rs.getString(3));
				}
				if ("new".equals(rs.getString(6))) {
					rows.add(new String[] { rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5) });
				}
			}
			rs.close();
			for (String[] row : rows) {
				String dnColumn = dnColumns.get(row[0]);
				if (dnColumn == null) {
					continue;
				}
				String table = DBConnectionManager.DBOWNER + "." + row[1];
				Integer length = lengths.get(("entity.column." + row[0] + "." + row[3] + ".length").toLowerCase());
				String type = "VARCHAR(" + (length == null ? 255 : length) + ")";
				stmt.executeUpdate("CREATE TABLE IF NOT EXISTS " + table + " (" + dnColumn + " VARCHAR(2000))");
				if (!"DN".equals(row[3])) {
					stmt.executeUpdate("ALTER TABLE " + table + " ADD COLUMN IF NOT EXISTS " + row[2] + " " + type);
				}
				PreparedStatement mark = connection.prepareStatement("UPDATE " + DBConnectionManager.DBOWNER
						+ ".ENTITY_COLUMN SET AVAILABLE_FOR_REPORTING = 'table_created' WHERE ENTITY_NAME = ? AND ATTRIBUTE_NAME = ?");
				try {
					mark.setString(1, row[0]);
					mark.setString(2, row[3]);
					mark.executeUpdate();
				} finally {
					mark.close();
				}
			}
		} finally {
			stmt.close();
		}
	}

	/**
	 * The mapping rows {TABLE_NAME, COLUMN_NAME, ATTRIBUTE_NAME, MULTI_VALUED} of each entity, the DN
	 * row first.
	 */
	private Map<String, List<String[]>> readMapping(Connection connection) throws SQLException {
		Map<String, List<String[]>> entities = new LinkedHashMap<String, List<String[]>>();
		Statement stmt = connection.createStatement();
		try {
			ResultSet rs = stmt.executeQuery("SELECT ENTITY_NAME, TABLE_NAME, COLUMN_NAME, ATTRIBUTE_NAME, MULTI_VALUED FROM "
					+ DBConnectionManager.DBOWNER + ".ENTITY_COLUMN WHERE AVAILABLE_FOR_REPORTING IN ('table_created', 'available')"
					+ " ORDER BY ENTITY_NAME, CASE WHEN ATTRIBUTE_NAME = 'DN' THEN 0 ELSE 1 END, TABLE_NAME, COLUMN_NAME");
			while (rs.next()) {
				List<String[]> rows = entities.get(rs.getString(1));
				if (rows == null) {
					rows = new ArrayList<String[]>();
					entities.put(rs.getString(1), rows);
				}
				rows.add(new String[] { rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5) });
			}
			rs.close();
		} finally {
			stmt.close();
		}
		// an entity is copied only with its DN row, which names its table and DN column
		entities.values().removeIf(rows -> !"DN".equals(rows.get(0)[2]));
		return entities;
	}

	private Hashtable<String, String> ldapEnvironment() throws IOException {
		Hashtable<String, String> env = new Hashtable<String, String>();
		for (Map.Entry<Object, Object> e : propertiesManager.getProperties("enrole.ldapconnection").entrySet()) {
			if (((String) e.getValue()).length() > 0) {
				env.put((String) e.getKey(), (String) e.getValue());
			}
		}
		String credentials = env.get(Context.SECURITY_CREDENTIALS);
		if (credentials != null && "true".equals(propertiesManager.getProperty("enrole", "enrole.password.ldap.encrypted"))) {
			env.put(Context.SECURITY_CREDENTIALS, EncryptionManager.getInstance().decrypt(credentials));
		}
		return env;
	}

	/**
	 * Empties the entity's tables and inserts a row for each entry (its DN and the first value of
	 * each single-valued attribute) and a row for each value of each multi-valued attribute.
	 */
	private void copyEntity(Connection connection, DirContext ctx, String base, List<String> objectClasses, List<String[]> rows)
			throws SQLException, NamingException {
		String table = rows.get(0)[0];
		String dnColumn = rows.get(0)[1];
		List<String[]> single = new ArrayList<String[]>();
		List<String[]> multi = new ArrayList<String[]>();
		List<String> tables = new ArrayList<String>();
		tables.add(table);
		for (String[] row : rows.subList(1, rows.size())) {
			("Y".equals(row[3]) ? multi : single).add(row);
			if (!tables.contains(row[0])) {
				tables.add(row[0]);
			}
		}
		Statement stmt = connection.createStatement();
		try {
			for (String t : tables) {
				stmt.executeUpdate("DELETE FROM " + DBConnectionManager.DBOWNER + "." + t);
			}
		} finally {
			stmt.close();
		}
		StringBuilder columns = new StringBuilder(dnColumn);
		StringBuilder values = new StringBuilder("?");
		for (String[] row : single) {
			columns.append(", ").append(row[1]);
			values.append(", ?");
		}
		// a table the report upgrade made (UpgradeReports) also keeps each entry's container, and a
		// category's table each entry's class
		boolean container = hasColumn(connection, table, "CONTAINERDN");
		if (container) {
			columns.append(", CONTAINERDN");
			values.append(", ?");
		}
		boolean targetClass = hasColumn(connection, table, "TARGETCLASS");
		if (targetClass) {
			columns.append(", TARGETCLASS");
			values.append(", ?");
		}
		PreparedStatement insert = connection.prepareStatement("INSERT INTO " + DBConnectionManager.DBOWNER + "." + table
				+ " (" + columns + ") VALUES (" + values + ")");
		SearchControls controls = new SearchControls();
		controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
		try {
			for (String objectClass : objectClasses) {
				NamingEnumeration<SearchResult> entries = ctx.search(base, "(objectclass={0})", new Object[] { objectClass }, controls);
				try {
					while (entries.hasMore()) {
						SearchResult entry = entries.next();
						String dn = entry.getNameInNamespace();
						Attributes attrs = entry.getAttributes();
						insert.setString(1, dn);
						for (int i = 0; i < single.size(); i++) {
							Attribute attr = attrs.get(single.get(i)[2]);
							insert.setString(i + 2, attr == null ? null : String.valueOf(attr.get()));
						}
						if (container) {
							javax.naming.ldap.LdapName name = new javax.naming.ldap.LdapName(dn);
							insert.setString(single.size() + 2, name.getPrefix(name.size() - 1).toString());
						}
						if (targetClass) {
							insert.setString(single.size() + (container ? 3 : 2), objectClass);
						}
						insert.executeUpdate();
						for (String[] row : multi) {
							Attribute attr = attrs.get(row[2]);
							if (attr == null) {
								continue;
							}
							PreparedStatement insertValue = connection.prepareStatement("INSERT INTO " + DBConnectionManager.DBOWNER
									+ "." + row[0] + " (" + dnColumn + ", " + row[1] + ") VALUES (?, ?)");
							try {
								for (NamingEnumeration<?> e = attr.getAll(); e.hasMore();) {
									insertValue.setString(1, dn);
									insertValue.setString(2, String.valueOf(e.next()));
									insertValue.executeUpdate();
								}
							} finally {
								insertValue.close();
							}
						}
					}
				} finally {
					entries.close();
				}
			}
		} finally {
			insert.close();
		}
	}

	private static boolean hasColumn(Connection connection, String table, String column) throws SQLException {
		ResultSet rs = connection.getMetaData().getColumns(null, DBConnectionManager.DBOWNER, table.toUpperCase(), column);
		try {
			return rs.next();
		} finally {
			rs.close();
		}
	}
}
