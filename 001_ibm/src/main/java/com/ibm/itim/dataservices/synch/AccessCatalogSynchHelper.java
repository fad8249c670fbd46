/*
 * Mirrors an access entry into three tables (the main catalog row, its badges and its tags), each
 * row keyed by the entry's erglobalid, and works out from attributes and change operations whether
 * access is being turned on or off. A static initializer sets a shared flag once, at class load,
 * by looking for marker files under a home directory derived from the data directory;
 * isAccessEnabled reads that flag and getAccessOptionChange builds on isAccessEnabled.
 * InsertSubTables writes in a fixed order on the caller's connection: the catalog row first, then
 * the badge batch, then the tag batch. Any failure throws at once, so later steps are skipped.
 */
package com.ibm.itim.dataservices.synch;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;
import javax.naming.directory.DirContext;

// com.ibm.itim.dataservices.synch.AccessCatalogSynchHelper
public class AccessCatalogSynchHelper {

	/**
	 * These names are public, static and not final, and the SQL builders below read them on every
	 * call, so assigning new values changes all SQL built afterwards.
	 */
	public static String ACCESSCATLOG_TABLE_NAME = "T_ACCESSCATALOG";
	public static String ACCESSCATLOG_BADGE_TABLE_NAME = "T_BADGES";
	public static String ACCESSCATLOG_TAG_TABLE_NAME = "T_ACCESSCATALOGTAGS";

	/**
	 * Message key for the exception that InsertSubTables throws when any of its three steps fails.
	 */
	public static final String FAILED_TO_CREATE = "com.ibm.itim.dataservices.synch.FAILED_TO_CREATE";

	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(AccessCatalogSynchHelper.class);
	private static final String CLASS_NAME = "AccessCatalogSynchHelper";
	/**
	 * Both marker paths are relative and get appended to the derived home directory; the
	 * single-server file is checked first and the cluster-member file only if it is absent.
	 */
	private static final String ISC_ENABLED_FILE_SINGLESERVER = "config" + File.separator + "was" + File.separator + ".sui_enabled";
	private static final String ISC_ENABLED_FILE_CLUSTERMEMBER = "config" + File.separator + "was" + File.separator + ".sui_cm_enabled";
	private static final String DATA_DIR_NAME = "data";

	/**
	 * Stays false if the static initializer catches an exception before it assigns a value.
	 */
	private static boolean isISCEnabled = false;

	static {
		try {
			String dataDir = PropertiesManager.gInstance().findDataDir();
			// The search runs on a lowercased copy, but the substring is cut from the original, so
			// the case of the prefix is kept. For example, "/opt/itim/data" finds "data" at index
			// 10, giving "/opt/itim/" and then "/opt/itim/config/was/.sui_enabled".
			int lastSeparator = dataDir.toLowerCase().lastIndexOf(DATA_DIR_NAME);
			// If "data" does not occur, the whole data directory is used as the prefix as it is,
			// with no separator added.
			String itimHomeDir = lastSeparator == -1 ? dataDir : dataDir.substring(0, lastSeparator);
			String singleServerISCFile = itimHomeDir + ISC_ENABLED_FILE_SINGLESERVER;
			String clusterISCFile = itimHomeDir + ISC_ENABLED_FILE_CLUSTERMEMBER;
			File serviceCenterEnabledFile = new File(singleServerISCFile);
			if (serviceCenterEnabledFile.exists()) {
				isISCEnabled = true;
			} else {
				serviceCenterEnabledFile = new File(clusterISCFile);
				isISCEnabled = serviceCenterEnabledFile.exists();
			}
		} catch (NullPointerException e) { // no data folder set
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "Static Initializer", e);
		} catch (SecurityException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "Static Initializer", e);
		}
	}

	public static boolean isISCEnabled() {
		return isISCEnabled;
	}

	/**
	 * The eight placeholders are filled by position in InsertSubTables, so the column order here
	 * and the setter indexes there must change together.
	 */
	protected static String getInsertSql() {
		return ("INSERT INTO " + DBConnectionManager.DBOWNER + "." + ACCESSCATLOG_TABLE_NAME + 
			"  (ENTITY_ID, ENTITY_TYPE, NAME, DESCRIPTION, VIEW_OPTION, CATEGORY, ICON_URL, ADDITIONALINFO) VALUES (?,?,?,?,?,?,?,?)");
	}

	protected static String getInsertBadgeSql() {
		return ("INSERT INTO " + DBConnectionManager.DBOWNER + "." + ACCESSCATLOG_BADGE_TABLE_NAME + 
			" (ENTITY_ID, BADGE_TEXT, BADGE_STYLE) VALUES (?,?,?)");
	}

	protected static String getInsertTagSql() {
		return ("INSERT INTO " + DBConnectionManager.DBOWNER + "." + ACCESSCATLOG_TAG_TABLE_NAME + 
			" (ACCESS_ID, TAG) VALUES (?,?)");
	}

	/**
	 * The update call to the database.
	 * 
	 * @return SQL string
	 */
	protected static String getUpdateSql() {
		// Returns only the table prefix with a trailing space, so a SET and WHERE clause must be
		// appended before the string can run.
		return "UPDATE " + DBConnectionManager.DBOWNER + "." + ACCESSCATLOG_TABLE_NAME + " ";
	}

	/**
	 * The update call to the database.
	 * 
	 * @return SQL string
	 */
	protected static String getUpdateBadgeSql() {
		// Builds the same statement text as getInsertBadgeSql.
		return "INSERT INTO " + DBConnectionManager.DBOWNER + "." + ACCESSCATLOG_BADGE_TABLE_NAME + " (ENTITY_ID, BADGE_TEXT, BADGE_STYLE) VALUES (?,?,?)";
	}

	/**
	 * The update call to the database.
	 * 
	 * @return SQL string
	 */
	protected static String getUpdateTagSql() {
		// Builds the same statement text as getInsertTagSql.
		return "INSERT INTO " + DBConnectionManager.DBOWNER + "." + ACCESSCATLOG_TAG_TABLE_NAME + " (ACCESS_ID, TAG) VALUES (?,?)";
	}

	// Determines if access is already enabled
	static boolean isAccessEnabled(AttributeValues attributes) {
		// Access is only enabled when ISC is enabled
		if (!isISCEnabled) {
			// While the marker-file flag is false, every entry counts as not enabled, whatever its
			// attributes say.
			return false;
		}

		// Access options 2 and 3 mean access is enabled
		if (attributes.get("eraccessoption") != null && 
				(attributes.get("eraccessoption").getInt() == 2 || attributes.get("eraccessoption").getInt() == 3)) {
			return true;
		}

		return false;
	}

	// Validate access attributes
	static boolean validateAccessAttributes(AttributeValues attributes) {
		// Make sure we have a nonzero erglobalid
		AttributeValue attr = attributes.get("erglobalid");
		// A missing id and an id of 0 are both rejected, because 0 cannot serve as the ENTITY_ID
		// key.
		if (attr == null || (attr.getLong() == 0L)) {
			return false;
		}

		// Make sure we have a name
		attr = attributes.get("eraccessname");
		// The name must have a value; an empty string still passes this check.
		if (attr == null || (attr.getValueString() == null)) {
			return false;
		}

		return true;
	}

	// Determine if the change is adding, removing or no change to access option
	// 1: adding access, -1: removing access
	static int getAccessOptionChange(AttributeValues attributes, Collection<AttributeChangeOperation> attrChgOps) {
		// The current state comes from the attributes passed in and the ISC flag. It is compared
		// with the first change operation that touches eraccessoption; later operations are
		// ignored.
		boolean isAccessEnabled = isAccessEnabled(attributes);

		for (AttributeChangeOperation attrChgOp : attrChgOps) {
			// modification actions 1 and 2 put or replace the value, 3 removes it
			if ((attrChgOp.getModificationAction() == DirContext.ADD_ATTRIBUTE) || (attrChgOp.getModificationAction() == DirContext.REPLACE_ATTRIBUTE)) {
				Collection<AttributeValue> avs = attrChgOp.getChangeData();
				for (AttributeValue av : avs) {
					if (av.getName().equalsIgnoreCase("eraccessoption")) {
						// put or replace of Access with option 2 or 3 means we are turning Access on
						if ((av.isValueEmpty() || !(av.getInt() == 2 || av.getInt() == 3))) {
							// Access not turning on, we could be turning off, but if it's already off return no change
							return (isAccessEnabled == false) ? 0 : -1;
						}

						// If access is already already enabled return no change
						return (isAccessEnabled == true) ? 0 : 1;
					}
				}
			} else if (attrChgOp.getModificationAction() == DirContext.REMOVE_ATTRIBUTE) {
				Collection<AttributeValue> avs = attrChgOp.getChangeData();
				for (AttributeValue av : avs) {
					if (av.getName().equalsIgnoreCase("eraccessoption")) {
						// Removing the option counts as turning access off only when it was on;
						// otherwise nothing changes.
						return (isAccessEnabled == true) ? -1 : 0;
					}
				}
			}
		}

		// No operation named eraccessoption, or no operations at all, means no change.
		return 0;
	}

	/**
	 * Inserts the object into subtables.
	 * 
	 * @param connection - connection details
	 * @param objClassName - name of the object being created
	 * @param dn - dn of the object being created
	 * @param attributes - lits of attributes with values
	 * 
	 * @throws DataSynchronizationException
	 */
	protected void InsertSubTables(Connection connection, String objClassName, String dn, AttributeValues attributes) throws DataSynchronizationException {
		String thisMethod = "InsertSubTables";
		PreparedStatement sqlStatement = null;
		int batchResults[] = null;

		ArrayList<String> batchSqls = new ArrayList<String>();

		AttributeValue attrValue = null;
		// This loop body runs only once: the break below ends it on success, and every failure
		// leaves by an exception.
		for (;;) {
			try {
				String insertSql = getInsertSql();
				sqlStatement = connection.prepareStatement(insertSql);

				attrValue = attributes.get("erglobalid");
				// IllegalArgumentException is not an SQLException, so the catch below does not
				// wrap it. It reaches the caller after the finally block closes the statement.
				if (attrValue == null) {
					traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, thisMethod, "ID attribute is NULL");
					throw new IllegalArgumentException();
				}
				sqlStatement.setLong(1, attrValue.getLong());

				// ENTITY_TYPE is always written as 1 by this method.
				sqlStatement.setInt(2, 1);
				
				attrValue = attributes.get("eraccessname");
				if (attrValue != null && attrValue.getSingleValue() != null) {
					sqlStatement.setString(3, attrValue.getString());
				} else {
					traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, thisMethod, "Name attribute is NULL");
					// A missing name is stored as an empty string, not as NULL.
					sqlStatement.setString(3, "");
				}

				attrValue = attributes.get("eraccessdescription");
				if (attrValue != null && attrValue.getSingleValue() != null) {
					sqlStatement.setString(4, attrValue.getString());
				} else {
					sqlStatement.setNull(4, Types.VARCHAR);
				}

				attrValue = attributes.get("eraccessoption");
				// With no option value the view option defaults to 1, which isAccessEnabled treats
				// as not enabled.
				sqlStatement.setInt(5, (attrValue != null && attrValue.getSingleValue() != null) ? attrValue.getInt() : 1);

				attrValue = attributes.get("erobjectprofilename");
				// With no profile name the category defaults to "Application".
				sqlStatement.setString(6, (attrValue != null && attrValue.getSingleValue() != null) ? attrValue.getString() : "Application");

				attrValue = attributes.get("erimageuri");
				if (attrValue != null && attrValue.getSingleValue() != null) {
					sqlStatement.setString(7, attrValue.getString());
				} else {
					sqlStatement.setNull(7, Types.VARCHAR);
				}

				attrValue = attributes.get("eradditionalinformation");
				if (attrValue != null && attrValue.getSingleValue() != null) {
					sqlStatement.setString(8, attrValue.getString());
				} else {
					sqlStatement.setNull(8, Types.VARCHAR);
				}

				sqlStatement.execute();
			} catch (SQLException e) {
				DataSynchronizationException dse = new DataSynchronizationException("com.ibm.itim.synchservices.SYNCH_ERROR", 
						new String[] { sqlStatement != null ? sqlStatement.toString() : getInsertSql() }, e);
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, dse, "Failed to create object.");

				Object[] tokens = { objClassName, dn, attributes };

				DataSynchronizationException objdse = new DataSynchronizationException(FAILED_TO_CREATE, tokens, e);
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse, "Failed to create object.");
				// The exception that is thrown carries no tokens; the class name, DN and
				// attributes appear only in the logged exception built above.
				throw new DataSynchronizationException(FAILED_TO_CREATE, new String[]{}, e);
			} finally {
				cleanup(null, sqlStatement);
			}
			
			break;
		}
		
		for(;;) {

			// Each erbadge value holds text and style separated by "~". For example,
			// "New~highlight" becomes the text "New" and the style "highlight".
			AttributeValue badges = attributes.get("erbadge");
			try {
				if (badges != null && !badges.isValueEmpty()) {
					String insertBadgeSql = getInsertBadgeSql();
					sqlStatement = connection.prepareStatement(insertBadgeSql);

					// The raw collection is cast element by element, so every badge value must be
					// a String.
					Collection badgeValues = badges.getValues();
					Iterator it = badgeValues.iterator();
					while (it.hasNext()) {
						StringTokenizer badgeValue = new StringTokenizer((String) it.next());

						// Every badge row reuses the erglobalid from the first step as its
						// ENTITY_ID.
						sqlStatement.setLong(1, attributes.get("erglobalid").getLong());

						String text = badgeValue.nextToken("~");
						String style = badgeValue.nextToken("~");
						sqlStatement.setString(2, text);
						sqlStatement.setString(3, style);

						sqlStatement.addBatch();

						// One description is recorded per batched row, in batch order, so index i
						// here matches entry i of the batch update counts.
						batchSqls.add(sqlStatement.toString() + ":" + attributes.get("erglobalid").getLong() + "," + text + "," + style);
					}

					// Execute the batch
					batchResults = sqlStatement.executeBatch();
				}
			} catch (SQLException e) {
				// The driver may chain the real cause as the next exception; it can be null, and
				// is then passed on as null.
				SQLException err = e.getNextException();

				// Per-row details are logged only when a result array is present, pairing each
				// negative update count with its recorded statement by index.
				if (batchResults != null) {
					for (int i = 0; i < batchResults.length; i++) {
						if (batchResults[i] < 0) {
							DataSynchronizationException dse = new DataSynchronizationException("com.ibm.itim.synchservices.SYNCH_ERROR", 
									new String[] { batchSqls.get(i) }, err);
							traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, dse, "Failed to create records in the datasource.");
						}
					}
				}

				Object[] tokens = { objClassName, dn, attributes };
				DataSynchronizationException objdse = new DataSynchronizationException(FAILED_TO_CREATE, tokens, e);
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse, "Failed to create object.");
				throw new DataSynchronizationException(FAILED_TO_CREATE, new String[]{}, e);
			} finally {
				cleanup(null, sqlStatement);
			}
			
			break;
		}
		
		for(;;) {

			// Each eraccesstag value is stored as one row, keyed by ACCESS_ID, with no splitting.
			AttributeValue tags = attributes.get("eraccesstag");
			try {
				if (tags != null && !tags.isValueEmpty()) {
					String insertTagSql = getInsertTagSql();
					sqlStatement = connection.prepareStatement(insertTagSql);

					Collection tagValues = tags.getValues();
					Iterator it = tagValues.iterator();
					while (it.hasNext()) {
						String tagValue = (String) it.next();
	
						sqlStatement.setLong(1, attributes.get("erglobalid").getLong());
						sqlStatement.setString(2, tagValue);

						sqlStatement.addBatch();
					}

					// Execute the batch
					sqlStatement.executeBatch();
				}
			} catch (SQLException e) {
				SQLException err = e.getNextException();
			
				if (batchResults != null) {
					for (int i = 0; i < batchResults.length; i++) {
						if (batchResults[i] < 0) {
							DataSynchronizationException dse = new DataSynchronizationException("com.ibm.itim.synchservices.SYNCH_ERROR", 
									new String[] { batchSqls.get(i) }, err);
							traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, dse, "Failed to create records in the datasource.");
						}
					}
				}
	
				Object[] tokens = { objClassName, dn, attributes };
				DataSynchronizationException objdse = new DataSynchronizationException(FAILED_TO_CREATE, tokens, e);
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, objdse, "Failed to create object.");
				throw new DataSynchronizationException(FAILED_TO_CREATE, new String[]{}, e);
			} finally {
				cleanup(null, sqlStatement);
			}
			
			break;
		}
	}

	/**
	 * Placeholder for updating the sub tables for Access; does nothing.
	 * 
	 * @param connection - connection details
	 * @param objProfile - profile of the object to be updated
	 * @param groupId - id of the group to be updated
	 * @param attList - list of attributes re added/removed/replaced
	 */
	protected void UpdateSubTables(Connection connection, ObjectProfile objProfile, Long groupId, Collection<AttributeChangeOperation> attList) {
	}

	/**
	 * Closes the statement first and then the connection, skipping either one if it is null. Close
	 * errors are only traced, never thrown. InsertSubTables passes a null connection, so the
	 * caller's connection stays open.
	 */
	protected void cleanup(Connection connection, Statement statement) {
		if (statement != null) {
			try {
				statement.close();
			} catch (SQLException e) {
				traceLogger.text(Level.DEBUG_MIN, this.getClass().getName(), "cleanup", "Error closing database statement: " + e.getMessage());
			}
		}
		
		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException e) {
				traceLogger.text(Level.DEBUG_MIN, this.getClass().getName(), "cleanup", "Error closing database statement: " + e.getMessage());
			}
		}
	}
}
