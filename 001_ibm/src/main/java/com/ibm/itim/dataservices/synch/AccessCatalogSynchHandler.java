/*
 * Copies a directory object's attribute values into relational tables described by
 * AttributeSynchConfig entries. Single-valued attributes go into one main-table row keyed by the
 * object id or DN, and multi-valued attributes go into child-table rows, one per value. insert
 * runs the main-row INSERT and then rewrites the child rows; when the main row already exists and
 * the insertUpdate option is set, it hands the work to update instead. update turns attribute
 * change operations into one UPDATE (or a whole-row DELETE) for single values, then into ADD,
 * DELETE and REPLACE batches for multi values. delete removes child rows before main rows, and the
 * getInsertSQL overloads build the SQL text while SqlValues carries a multi-row batch.
 */
package com.ibm.itim.dataservices.synch;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.db.DataModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.itim.synchservices.DirectoryObjectSynch;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.log.Level;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Connections, table schemas, value conversion and statement cleanup come from the base handler;
 * this subclass only decides which SQL to run and in what order.
 */
public class AccessCatalogSynchHandler extends GenericSynchHandler {
	/**
	 * getInsertSQL compares the table name against this same name, ignoring case, and skips the
	 * main-row insert when the catalog's NAME column would be empty.
	 */
	protected static final String ACCESS_CATALOG_TABLE_NAME = "t_accesscatalog";
	private static final String CLASS_NAME = AccessCatalogSynchHandler.class
			.getName();

	/**
	 * Writes the main row first and the multi-valued child rows second, so the child rows are only
	 * rewritten after the main insert has either succeeded or hit a duplicate key without the
	 * insertUpdate option.
	 */
	protected void insert(String objClassName, String tableName, String dn,
			long id, List<AttributeSynchConfig> attrList, AttributeValues dirAttrs)
			throws DataModelCommunicationException, DataSynchronizationException {
		String thisMethod = "insert";

		// Read on each call; only a value equal to the insertUpdate option name, ignoring case,
		// turns a duplicate-key failure into an update.
		String insertOption = getProperties().getProperty("insertOption");
		PreparedStatement sqlStatement = null;
		PreparedStatement sqlStatement2 = null;
		boolean update = false;
		String sql = "";
		try {
			List<Object> insertValues = new ArrayList<>();
			// getInsertSQL fills insertValues in placeholder order, so binding them as parameters
			// 1 to n lines each value up with its column.
			sql = getInsertSQL(objClassName, tableName, dn, id, attrList,
					dirAttrs, true, insertValues);
			// A null SQL means there is nothing to insert, either because no single-valued
			// attribute had a value or because a catalog row has no NAME; the child rows are still
			// processed.
			if (sql != null) {
				sqlStatement = getConnection().prepareStatement(sql);
				for (int i = 0; i < insertValues.size(); i++)
					setParameter(sqlStatement, i + 1, insertValues.get(i));
				sqlStatement.execute();

			}
		} catch (SQLException e) {
			Object tokens[] = { objClassName, dn, dirAttrs };
			// A duplicate key is not treated as a failure here; without insertUpdate the method
			// carries on to the child rows.
			if (isDuplicateKeyException(e)) {
				traceLogger.text(Level.DEBUG_MID, CLASS_NAME, thisMethod,
						"Access replication data already exist with key - " + id);

				if (insertOption
						.equalsIgnoreCase(DirectoryObjectSynch.DATA_SYNC_OPTION.insertUpdate
								.name())) {
					Collection<AttributeChangeOperation> acos = getAttributeChangeOperation(dirAttrs);
					// The flag makes the method return right after the finally block, so the
					// child-row rewrite below is skipped and update handles multi-valued changes
					// from the same values.
					update = true;
					update(objClassName, tableName, id, attrList, acos);
				}
			} else {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod,
						e, "Failed to create object.");
				throw new DataSynchronizationException(
						"com.ibm.itim.dataservices.synch.FAILED_TO_CREATE",
						tokens, e);
			}

		} finally {
			// Closes the main-row statement on every path, including the throw for a non-duplicate
			// error.
			cleanup(null, sqlStatement);
		}
		if (update)
			return;

		// Write multi-value attributes
		int[] batchResults = null;
		SqlValues sqlValues = null;

		try {
			for (AttributeSynchConfig attr : attrList) {
				if (attr.isMultiValue()) {

					AttributeValue multiValueAttr = dirAttrs.get(attr
							.getAttributeName());

					// reconciliation - remove all records from associated table
					// first
					deleteRows(tableName, id, null, attr
							.getTargetKeyColumnName());

					// When the directory holds no value for the attribute, the earlier delete
					// leaves the child table with no rows for this object.
					if (multiValueAttr != null) {
						sqlValues = getInsertSQL(tableName, dn, id, attrList,
								multiValueAttr);
						ArrayList<LinkedHashMap<String, Object>> colNameValueLists = sqlValues
								.getBatchValues();
						if (sqlValues.getSqlStr() != null
								&& !sqlValues.getBatchValues().isEmpty()) {
							// Closes the statement left from the previous multi-valued attribute
							// before a new one is prepared, so only one is open at a time.
							cleanup(null, sqlStatement2);
							sqlStatement2 = getConnection().prepareStatement(
									sqlValues.getSqlStr());
							// Parameter 1 is always the object key: the escaped DN when a DN was
							// given, otherwise the numeric id.
							if (sqlValues.isIDString())
								sqlStatement2.setString(1, escapeSpecialCharacter(sqlValues.getStringID()));
							else
								sqlStatement2.setLong(1, sqlValues
										.getLongID());

							for (LinkedHashMap<String, Object> colNameValueList : colNameValueLists) {
								// i is bumped before each use, so column values bind from
								// parameter 2 onward in the map's insertion order, which is the
								// column order getInsertSQL wrote into the SQL; null values are
								// not bound.
								int i = 1;
								for (Object value : colNameValueList.values()) {
									i++;

									if (value != null) {
										if (value instanceof Long)
											sqlStatement2.setLong(i,
													((Long) value).longValue());
										else if (value instanceof Integer)
											sqlStatement2.setInt(i,
													((Integer) value)
															.intValue());
										else
											sqlStatement2.setString(i,
													escapeSpecialCharacter((String) value));
									}

								}
								sqlStatement2.addBatch();
							}

							// batchResults is only assigned when a batch completes, so after a
							// failing batch it still holds the previous attribute's results, or
							// null.
							batchResults = sqlStatement2.executeBatch();
						}

					}
				}
			}
		} catch (SQLException e) {
			// Uses the chained exception when the driver supplies one, otherwise the caught
			// exception itself, for the error-code checks.
			SQLException next = e.getNextException() != null ? e
					.getNextException() : e;
			// Because && binds tighter than ||, the test is true only when the error is not a
			// duplicate key for the matching database: code -803 on DB2, an ORA-00001 cause on
			// Oracle, or codes 2627 and 2601 on SQL Server. For any other dbType value it is false
			// and the error takes the logging-only path below.
			if (dbType.equals("DB2")
					&& next.getErrorCode() != -803
					|| dbType.equals("ORACLE")
					&& (next.getCause() == null || !next.getCause()
							.getMessage().startsWith("ORA-00001"))
					|| dbType.equals("SQL")
					&& next.getErrorCode() != 2627
					&& next.getErrorCode() != 2601) {
				SQLException err = e.getNextException();

				// Negative entries in the batch results mark rows that failed; each one is logged
				// with its SQL and values through SqlValues.toString(i).
				if (batchResults != null) {
					for (int i = 0; i < batchResults.length; i++) {
						if (batchResults[i] >= 0) {
							continue;
						}
						DataSynchronizationException dse = new DataSynchronizationException(
								"com.ibm.itim.synchservices.SYNCH_ERROR",
								new String[] { sqlValues.toString(i) }, err);
						traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
								"insert", dse,
								"Failed to create records in the datasource.");
					}

				}

				Object tokens[] = { objClassName, dn, dirAttrs };
				DataSynchronizationException objdse = new DataSynchronizationException(
						"com.ibm.itim.dataservices.synch.FAILED_TO_CREATE",
						tokens, e);
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "insert",
						objdse, "Failed to create object.");
				// The detailed tokens are logged just above; the thrown exception carries an empty
				// token array.
				throw new DataSynchronizationException(
						"com.ibm.itim.dataservices.synch.FAILED_TO_CREATE",
						new String[0], e);

			} 
			// Duplicate-key failures on child rows reach this point: they are logged at DEBUG_MAX
			// and the method returns normally without rethrowing.
			SQLException err = e.getNextException();

			if (batchResults != null) {
				for (int i = 0; i < batchResults.length; i++) {
					if (batchResults[i] >= 0) {
						continue;
					}
					DataSynchronizationException dse = new DataSynchronizationException(
							"com.ibm.itim.synchservices.SYNCH_ERROR",
							new String[] { sqlValues.toString(i) }, err);
					traceLogger
							.exception(
									Level.DEBUG_MAX,
									CLASS_NAME,
									"insert",
									dse,
									"Failed to create records in the datasource.");
				}

			}

			Object tokens[] = { objClassName, dn, dirAttrs };
			DataSynchronizationException objdse = new DataSynchronizationException(
					"com.ibm.itim.dataservices.synch.FAILED_TO_CREATE",
					tokens, e);
			traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "insert",
					objdse, "Failed to create object.");

		} finally {
			cleanup(null, sqlStatement2);
		}
	}

	/**
	 * Merges the data of every change operation into one AttributeValues set, ignoring whether
	 * each operation was an add, replace or delete, and then runs the value-based insert.
	 */
	protected void insert(String objClassName, String tableName, String dn,
			long id, List<AttributeSynchConfig> attrList,
			Collection<AttributeChangeOperation> attrChanges)
			throws DataModelCommunicationException, DataSynchronizationException {
		AttributeValues attrVals = new AttributeValues();
		for (AttributeChangeOperation attrChange : attrChanges) {
			Collection<AttributeValue> avs = attrChange.getChangeData();
			for (AttributeValue av : avs) {
				attrVals.put(av);
			}
		}
		insert(objClassName, tableName, dn, id, attrList, attrVals);
	}

	/**
	 * Runs single-valued changes as one statement against the main table first, then applies
	 * multi-valued changes per attribute as separate batches. Any SQLException is logged and
	 * rethrown as FAILED_TO_UPDATE.
	 */
	protected void update(String objClassName, String tableName, long id,
			List<AttributeSynchConfig> attrList,
			Collection<AttributeChangeOperation> dirAttrs)
			throws DataModelCommunicationException, DataSynchronizationException {
		String thisMethod = "update";
		PreparedStatement sqlStatement = null;
		int[] batchResults = null;
		ArrayList<String> batchSqls = new ArrayList<>();
		Map<String, String> tableSchema = getTableSchema(tableName);

		String keyColumnName = "";
		List<Object> updateValues = new ArrayList<>();
		StringBuffer sql = getSql(UPDATE_STATEMENT);
		sql.append(tableName);
		sql.append(" SET ");
		try {
			for (AttributeSynchConfig attr : attrList) {
				// Assigned before the multi-value skip, so the WHERE clause below uses the key
				// column of the last entry in attrList.
				keyColumnName = attr.getTargetKeyColumnName();
				if (attr.isMultiValue()) {
					continue;
				}

				Map<String, Collection<Object>> opValue = getAttributeChange(
						dirAttrs, attr.getAttributeName());

				// An empty map means this attribute has no change in dirAttrs, so no SET clause is
				// written for it.
				if (opValue.isEmpty()) {
					continue;
				}
				// The column name is appended before the assignment is chosen; every branch below
				// completes it with a value, NULL, or a switch to DELETE.
				sql.append(attr.getTargatColumnName());

				Set<String> ops = opValue.keySet();
				// Only the first operation in the key set's iteration order is used, and from it
				// only the first value.
				Collection<Object> values = opValue.get(ops.iterator().next());

				if (!values.isEmpty()
						&& !((String) ops.toArray()[0])
								.equalsIgnoreCase("DELETE")) {
					Object value = null;

					if (values != null && values.toArray()[0] != null) {
						// With a schema, getValue converts the text to the column's type using the
						// upper-cased column name; without one the value stays a string.
						if (tableSchema != null)
							value = getValue(values.toArray()[0].toString(),
									tableSchema, attr.getTargatColumnName()
											.toUpperCase());
						else
							value = values.toArray()[0].toString();
					}
					// Dates are written into the SQL as literals through SynchHelper rather than
					// bound, so they add nothing to updateValues.
					if (value instanceof Date) {
						sql.append("=");
						sql.append(SynchHelper
								.getSqlDateString((Date) value));
						sql.append(",");
					} else if (value instanceof String) {
						sql.append("=?,");

						// Case-insensitive attributes are stored lower-cased, for example "Foo"
						// becomes "foo".
						if (attr.isCaseSensitive())
							updateValues.add(value.toString());
						else
							updateValues.add(value.toString()
									.toLowerCase());
					} else if (value == null) {
						sql.append("=");
						sql.append("NULL");
						sql.append(",");
					} else {
						sql.append("=?,");
						updateValues.add(value);
					}
				} else {
					// Removing eraccessname or eraccesscategory deletes the whole row: the SET
					// text built so far is replaced by a DELETE, break stops the loop, and
					// updateValues is not used.
					if (attr.getAttributeName()
							.equalsIgnoreCase("eraccessname")
							|| attr.getAttributeName().equalsIgnoreCase(
									"eraccesscategory")) {
						sql = new StringBuffer("DELETE FROM "
								+ DBConnectionManager.DBOWNER + "."
								+ attr.getTargetTableName() + " WHERE "
								+ attr.getTargetKeyColumnName() + "=");
						break;
					}

					sql.append("=null,");
				}
			}

			// The DELETE form only needs the id appended, because the key column was written when
			// the statement was created.
			if (sql.toString().startsWith("DELETE")) {
				sql.append(id);

				sqlStatement = getConnection().prepareStatement(sql.toString());
				if (traceLogger.isLoggable(Level.DEBUG_MAX))
					traceLogger
							.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, sql
									.toString());
				sqlStatement.execute();
				cleanup(null, sqlStatement);
			} else if (sql.indexOf(",") >= 0) {

				// Removes the trailing comma before the WHERE clause; for example a cn replace and
				// a description delete give "SET cn=?,description=null WHERE key=id", with one
				// bound value.
				sql.deleteCharAt(sql.lastIndexOf(","));
				sql.append(" WHERE ");
				sql.append(keyColumnName);
				sql.append("=");
				sql.append(id);
				sqlStatement = getConnection().prepareStatement(sql.toString());
				for (int i = 0; i < updateValues.size(); i++)
					setParameter(sqlStatement, i + 1, updateValues.get(i));
				if (traceLogger.isLoggable(Level.DEBUG_MAX))
					traceLogger
							.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, sql
									.toString());
				sqlStatement.execute();
				cleanup(null, sqlStatement);
			}

			// Second pass over multi-valued attributes only; each one runs its ADD, DELETE and
			// REPLACE work in that order on its own statements.
			for (AttributeSynchConfig attr : attrList) {
				keyColumnName = attr.getTargetKeyColumnName();
				if (attr.isMultiValue()) {
					Map<String, Collection<Object>> opValue = getAttributeChange(
							dirAttrs, attr.getAttributeName());

					if (opValue.isEmpty()) {
						continue;
					}

					Collection<Object> valuesToAdd = opValue.get("ADD");
					if ((valuesToAdd != null) && (!valuesToAdd.isEmpty())) {
						cleanup(null, sqlStatement);
						// Badge values have the form "text~style" and are split on "~" into the
						// badge_text and badge_style columns; a value without a second token makes
						// nextToken throw.
						if (attr.getTargetTableName().equalsIgnoreCase(
								"T_BADGES")) {
							sql = new StringBuffer("INSERT INTO "
									+ DBConnectionManager.DBOWNER + "."
									+ attr.getTargetTableName() + " ("
									+ attr.getTargetKeyColumnName()
									+ ", badge_text,badge_style) VALUES ( ?,?,?)");

							sqlStatement = getConnection().prepareStatement(
									sql.toString());
							for (Object v : valuesToAdd) {
								sqlStatement.setLong(1, id);
								StringTokenizer vTokenizer = new StringTokenizer(
										v.toString(), "~");
								sqlStatement.setString(2, vTokenizer
										.nextToken());
								sqlStatement.setString(3, vTokenizer
										.nextToken());
								sqlStatement.addBatch();
								// batchSqls only records the SQL and values for the trace log and
								// the error report; it is not executed.
								batchSqls.add(sql.toString() + ":" + id + ","
										+ v.toString());
							}
						} else {
							sql = new StringBuffer("INSERT INTO "
									+ DBConnectionManager.DBOWNER + "."
									+ attr.getTargetTableName() + " ("
									+ attr.getTargetKeyColumnName() + ", "
									+ attr.getTargatColumnName()
									+ ") VALUES ( ?,?)");

							sqlStatement = getConnection().prepareStatement(
									sql.toString());
							for (Object v : valuesToAdd) {
								sqlStatement.setLong(1, id);
								sqlStatement.setString(2, v.toString());
								sqlStatement.addBatch();
								batchSqls.add(sql.toString() + ":" + id + ","
										+ v.toString());
							}
						}

						if (traceLogger.isLoggable(Level.DEBUG_MAX))
							traceLogger.text(Level.DEBUG_MAX, CLASS_NAME,
									thisMethod, batchSqls.toString());
						batchResults = sqlStatement.executeBatch();

					}

					Collection<Object> valuesToDelete = opValue.get("DELETE");
					// Cleared so the DELETE log and error report list only this attribute's delete
					// entries.
					batchSqls.clear();
					if ((valuesToDelete != null) && (!valuesToDelete.isEmpty())) {
						for (Object v : valuesToDelete) {
							// Each value gets its own statement, because its SQL depends on the
							// value; the single pending entry of the previous statement is
							// executed here before that statement is closed.
							if (!batchSqls.isEmpty())
								batchResults = sqlStatement.executeBatch();
							cleanup(null, sqlStatement);
							// A null value deletes every row for this object in the child table.
							if (v == null) {
								sql = new StringBuffer("DELETE FROM "
										+ DBConnectionManager.DBOWNER + "."
										+ attr.getTargetTableName()
										+ " WHERE ("
										+ attr.getTargetKeyColumnName()
										+ "=?)");
								sqlStatement = getConnection()
										.prepareStatement(sql.toString());
								sqlStatement.setLong(1, id);
							} else if (attr.getTargetTableName()
									.equalsIgnoreCase("T_BADGES")) {
								sql = new StringBuffer(
										"DELETE FROM "
												+ DBConnectionManager.DBOWNER
												+ "."
												+ attr.getTargetTableName()
												+ " WHERE "
												+ "(badge_text=? AND badge_style=? AND "
												+ attr
														.getTargetKeyColumnName()
												+ "=?)");
								sqlStatement = getConnection()
										.prepareStatement(sql.toString());

								StringTokenizer vTokenizer = new StringTokenizer(
										v.toString(), "~");

								sqlStatement.setString(1, vTokenizer
										.nextToken());
								sqlStatement.setString(2, vTokenizer
										.nextToken());
								sqlStatement.setLong(3, id);
							} else {
								sql = new StringBuffer("DELETE FROM "
										+ DBConnectionManager.DBOWNER + "."
										+ attr.getTargetTableName()
										+ " WHERE ("
										+ attr.getTargatColumnName()
										+ "=? AND "
										+ attr.getTargetKeyColumnName()
										+ "=?)");

								sqlStatement = getConnection()
										.prepareStatement(sql.toString());

								sqlStatement.setString(1, v.toString());
								sqlStatement.setLong(2, id);
							}
							sqlStatement.addBatch();
							if (v == null) {
								batchSqls.add(sql.toString() + ":" + id
										+ ",NULL");
							} else {
								batchSqls.add(sql.toString() + ":" + id + ","
										+ v.toString());
							}
						}
						if (traceLogger.isLoggable(Level.DEBUG_MAX))
							traceLogger.text(Level.DEBUG_MAX, CLASS_NAME,
									thisMethod, batchSqls.toString());
						// Runs the batch of the last value, which the loop leaves pending.
						batchResults = sqlStatement.executeBatch();
					}

					Collection<Object> valuesToReplace = opValue.get("REPLACE");

					batchSqls.clear();
					// A REPLACE first deletes every child row for the object, even when its value
					// list is empty, and then inserts the new values.
					if (valuesToReplace != null) {
						sql = new StringBuffer("DELETE FROM "
								+ DBConnectionManager.DBOWNER + "."
								+ attr.getTargetTableName() + " WHERE ("
								+ attr.getTargetKeyColumnName() + "=?)");

						cleanup(null, sqlStatement);
						sqlStatement = getConnection().prepareStatement(
								sql.toString());
						sqlStatement.setLong(1, id);
						if (traceLogger.isLoggable(Level.DEBUG_MAX))
							traceLogger.text(Level.DEBUG_MAX, CLASS_NAME,
									thisMethod, sqlStatement.toString());

						sqlStatement.execute();
						cleanup(null, sqlStatement);

						if (attr.getTargetTableName().equalsIgnoreCase(
								"T_BADGES")) {
							sql = new StringBuffer("INSERT INTO "
									+ DBConnectionManager.DBOWNER + "."
									+ attr.getTargetTableName() + "("
									+ attr.getTargetKeyColumnName()
									+ ", badge_text,badge_style) VALUES ( ?,?,?)");
							sqlStatement = getConnection().prepareStatement(
									sql.toString());
							for (Object v : valuesToReplace) {
								sqlStatement.setLong(1, id);

								// For a null badge value only the text parameter is set to null;
								// the style parameter is not set.
								if (v == null) {
									sqlStatement.setString(2, null);
								} else {
									StringTokenizer vTokenizer = new StringTokenizer(
											v.toString(), "~");
									sqlStatement.setString(2, vTokenizer
											.nextToken());
									sqlStatement.setString(3, vTokenizer
											.nextToken());
								}
								sqlStatement.addBatch();
								if (v == null) {
									batchSqls.add(sql.toString() + ":" + id
											+ ",NULL");
								} else {
									batchSqls.add(sql.toString() + ":" + id
											+ "," + v.toString());
								}
							}
						} else {
							sql = new StringBuffer("INSERT INTO "
									+ DBConnectionManager.DBOWNER + "."
									+ attr.getTargetTableName() + "("
									+ attr.getTargetKeyColumnName() + ", "
									+ attr.getTargatColumnName()
									+ ") VALUES ( ?,?)");
							sqlStatement = getConnection().prepareStatement(
									sql.toString());
							for (Object v : valuesToReplace) {
								sqlStatement.setLong(1, id);

								if (v == null)
									sqlStatement.setString(2, null);
								else {
									sqlStatement.setString(2, v.toString());
								}
								sqlStatement.addBatch();
								if (v == null) {
									batchSqls.add(sql.toString() + ":" + id
											+ ",NULL");
								} else {
									batchSqls.add(sql.toString() + ":" + id
											+ "," + v.toString());
								}
							}
						}

						if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
							traceLogger.text(
									Level.DEBUG_MAX,
									CLASS_NAME,
									thisMethod,
									batchSqls.toString());
						}

						// An empty REPLACE list adds nothing to the batch, so only the delete
						// runs.
						if (batchSqls.size() > 0)

							batchResults = sqlStatement.executeBatch();
					}
				}
			}
		} catch (SQLException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod,
					e, "Failed to create records in the datasource.");
			// Logs each recorded SQL entry up to the length of the last batch results, whether or
			// not that entry failed; without batch results, only the current SQL text is logged.
			if (batchResults != null) {
				for (int i = 0; i < batchResults.length && i < batchSqls.size(); i++) {
					DataSynchronizationException ex = new DataSynchronizationException(
							"com.ibm.itim.synchservices.SYNCH_ERROR",
							new String[] { batchSqls.get(i) }, e
									.getNextException());

					traceLogger
							.exception(
									Level.DEBUG_MIN,
									CLASS_NAME,
									thisMethod,
									ex,
									"Failed to create or delete record in the datasource");
				}
			} else {
				DataSynchronizationException ex = new DataSynchronizationException(
						"com.ibm.itim.synchservices.SYNCH_ERROR",
						new String[] { sql.toString() }, e);

				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod,
						ex,
						"Failed to update record in the datasource");
			}

			Object tokens[] = { objClassName, id,
					dirAttrs };
			DataSynchronizationException objdse = new DataSynchronizationException(
					"com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE",
					tokens, e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod,
					objdse,
					"Failed to update record in the datasource");
			throw objdse;
		} finally {
			cleanup(null, sqlStatement);
		}
	}

	/**
	 * Looks up the tables to clear for the object's tenant and profile. Child rows of multi-valued
	 * attributes are deleted while the configs are scanned, and main-table rows after the scan.
	 */
	protected void delete(ObjectProfile objProfile, String dn, long id,
			AttributeValues attributes) throws DataSynchronizationException {
		String thisMethod = "delete";
		try {
			Map<String, ArrayList<AttributeSynchConfig>> configs = getDeleteTableList(
					getSynchHelper().getTenantDN(dn), objProfile);
			if (!configs.isEmpty()) {
				Map<String, String> mainTableName = new HashMap<>();
				Set<String> tableNames = configs.keySet();
				for (Iterator<String> it = tableNames.iterator(); it.hasNext();) {
					String tableName = it.next();
					List<AttributeSynchConfig> AttrConfig = configs
							.get(tableName);
					for (AttributeSynchConfig attr : AttrConfig) {
						// A config keyed on a "dn" column ends the scan of that table's configs,
						// so any configs after it in the list are not handled.
						if (attr.getTargetKeyColumnName()
								.equalsIgnoreCase("dn"))
							break;
						if (attr.isMultiValue()) {
							String keyColumnName = attr
									.getTargetKeyColumnName();
							super.delete(tableName, keyColumnName, null, id);
						} else {
							// The map keeps one key column per main table, so a table named by
							// several single-valued configs is deleted from only once.
							mainTableName.put(attr.getTargetTableName(), attr
									.getTargetKeyColumnName());
						}
					}
				}
				// Runs after every child-table delete, so main rows are removed last.
				for (Iterator<String> it = mainTableName.keySet().iterator(); it
						.hasNext();) {
					String table = it.next();
					super.delete(table, mainTableName.get(table), null, id);
				}
			}
		} catch (DataModelCommunicationException e) {
			Object tokens[] = { objProfile, dn, attributes };
			DataSynchronizationException objdse = new DataSynchronizationException(
					"com.ibm.itim.dataservices.synch.FAILED_TO_DELETE",
					tokens, e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod,
					objdse,
					"Failed to obtain replication information to delete object.");
			throw objdse;
		} catch (SQLException e) {
			Object tokens[] = { objProfile, dn, attributes };
			DataSynchronizationException objdse = new DataSynchronizationException(
					"com.ibm.itim.dataservices.synch.FAILED_TO_DELETE",
					tokens, e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod,
					objdse, "Failed to delete object.");

			throw objdse;
		}
	}

	/**
	 * Passes a throwaway parameter list, so callers get only the SQL text with placeholders, not
	 * the values to bind.
	 */
	protected String getInsertSQL(String objClassName, String tableName,
			String dn, long id, List<AttributeSynchConfig> attrList,
			AttributeValues dirAttrs, boolean isformainTable)
			throws DataSynchronizationException {
		return getInsertSQL(objClassName, tableName, dn, id, attrList,
				dirAttrs, isformainTable, new ArrayList<Object>());
	}

	/**
	 * Picks the JDBC setter from the runtime type; a Date, including any subclass, is bound as a
	 * Timestamp with the same milliseconds, and other types fall back to setObject.
	 */
	private static void setParameter(PreparedStatement statement, int index,
			Object value) throws SQLException {
		if (value instanceof Long)
			statement.setLong(index, ((Long) value).longValue());
		else if (value instanceof Integer)
			statement.setInt(index, ((Integer) value).intValue());
		else if (value instanceof String)
			statement.setString(index, (String) value);
		else if (value instanceof Date)
			statement.setTimestamp(index, new java.sql.Timestamp(
					((Date) value).getTime()));
		else
			statement.setObject(index, value);
	}

	/**
	 * Builds one INSERT whose first column is the key column of the first config, fills params in
	 * placeholder order, and returns null when no attribute supplies a non-null value.
	 */
	private String getInsertSQL(String objClassName, String tableName,
			String dn, long id, List<AttributeSynchConfig> attrList,
			AttributeValues dirAttrs, boolean isformainTable,
			List<Object> params)
			throws DataSynchronizationException {

		Map<String, String> tableSchema = getTableSchema(tableName);

		StringBuffer sql = new StringBuffer(INSERT_STATEMENT);

		LinkedHashMap<String, Object> colNameValueList = new LinkedHashMap<>();

		int notNullValueCount = 0;
		sql.append(tableName);
		sql.append(" (");
		sql.append(attrList.get(0).getTargetKeyColumnName());
		sql.append(",");
		Set<String> tableColNames = new HashSet<>();

		for (AttributeSynchConfig attr : attrList) {

			// Keeps only the configs for the requested row kind: with isformainTable true,
			// single-valued configs pass and multi-valued ones are skipped; with it false, only
			// multi-valued configs pass.
			if (!((isformainTable) && (!attr.isMultiValue())) && ((isformainTable) || (!attr.isMultiValue()))) {
				continue;
			}
			String targetColumn = attr.getTargatColumnName();

			AttributeValue dirAttr = dirAttrs
					.get(attr.getAttributeName());
			Object aValue = null;
			// If getSingleValue throws ArrayIndexOutOfBoundsException, aValue stays null and the
			// attribute is treated as absent.
			try {
				if (dirAttr != null) {
					aValue = dirAttr.getSingleValue();
				}
			} catch (ArrayIndexOutOfBoundsException e) {
			}
			// A catalog row with no NAME value is not inserted at all: the method returns null
			// even when other columns have values.
			if ((tableName.equalsIgnoreCase("t_accesscatalog"))
					&& (targetColumn.equalsIgnoreCase("NAME"))
					&& (aValue == null))
				return null;

			// Columns with no directory value are left out of the statement unless the config
			// supplies a constant.
			if ((!tableColNames.contains(targetColumn))
					&& (((dirAttr == null) || (aValue == null)) && (!attr
							.getAttributeName().startsWith("<value>")))) {
				continue;
			}
			if (!colNameValueList.containsKey(targetColumn)) {
				sql.append(attr.getTargatColumnName()).append(",");
			}

			tableColNames.add(targetColumn);
			// Configs named "<value>X" supply the constant X, converted for the column's type;
			// constants do not count toward notNullValueCount.
			if (attr.getAttributeName().startsWith("<value>")) {
				String attrName = attr.getAttributeName();
				String value = attrName.substring(attrName.indexOf(">") + 1);
				colNameValueList.put(attr.getTargatColumnName(), getValue(value, tableSchema, attr
						.getTargatColumnName().toUpperCase()));
			} else {
				if ((dirAttr == null) || (aValue == null)) {
					continue;
				}

				// Stores the number in the DN's first RDN value, for example
				// "erglobalid=12345,ou=x" gives 12345; a DN without a comma or with a non-numeric
				// value makes substring or parseLong throw.
				if (attr.getAttributeName().equalsIgnoreCase("erparent")) {
					String serviceDN = dirAttr.getString();
					String serviceIdStr = serviceDN
							.substring(serviceDN.indexOf("=") + 1,
									serviceDN.indexOf(","));
					colNameValueList.put(attr.getTargatColumnName(),
							Long.parseLong(serviceIdStr));
				} else {
					colNameValueList.put(attr.getTargatColumnName(), getValue(
							dirAttr, tableSchema, attr.getTargatColumnName()
									.toUpperCase()));
				}
				++notNullValueCount;
			}
		}

		// Only constants, or no values at all, means there is no row to insert.
		if (notNullValueCount == 0)
			return null;
		sql.deleteCharAt(sql.lastIndexOf(","));
		// A DN key is bound as the first parameter, while a numeric id is written into the SQL as
		// a literal.
		if (dn != null) {
			sql.append(") VALUES (?,");
			params.add(dn);
		} else {
			sql.append(") VALUES (" + id + ",");
		}

		// Non-null values become placeholders with matching params; null values are written as
		// NULL, so params stays aligned with the placeholders.
		for (Object value : colNameValueList.values()) {
			if (value != null) {
				sql.append("?, ");
				params.add(value);
			} else {
				sql.append("NULL");
				sql.append(", ");
			}
		}

		sql.deleteCharAt(sql.lastIndexOf(","));
		sql.append(")");
		if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getInsertSQL",
					"insert SQL: " + sql.toString());
		}

		return sql.toString();
	}

	/**
	 * Builds one row map per value of the multi-valued attribute. All rows share the same SQL
	 * shape, so they can run as a JDBC batch whose parameter 1 is the object key and whose column
	 * values bind from parameter 2.
	 */
	protected SqlValues getInsertSQL(String tableName, String dn, long id,
			List<AttributeSynchConfig> attrList, AttributeValue dirAttr)
			throws DataSynchronizationException {

		Map<String, String> tableSchema = getTableSchema(tableName);

		Collection<Object> values = dirAttr.getValues();

		ArrayList<LinkedHashMap<String, Object>> collectedValues = new ArrayList<>();
		StringBuffer sql = null;

		for (Object v : values) {

			// The SQL is rebuilt for each value, but with the same configs it is always the same
			// text; the last one built is returned.
			sql = new StringBuffer(INSERT_STATEMENT);

			LinkedHashMap<String, Object> colNameValueList = new LinkedHashMap<>();

			int notNullValueCount = 0;
			sql.append(tableName);
			sql.append(" (");
			sql.append(attrList.get(0).getTargetKeyColumnName());
			sql.append(",");
			Set<String> tableColNames = new HashSet<>();

			for (AttributeSynchConfig attr : attrList) {
				String targetColumn = attr.getTargatColumnName();

				// The column is listed when the attribute has a single value or the config is a
				// constant; this calls getSingleValue directly, without the exception guard used
				// in the main-table builder.
				if (!tableColNames.contains(targetColumn)
						&& ((dirAttr != null && dirAttr.getSingleValue() != null)
								|| attr.getAttributeName().startsWith("<value>"))) {
					if (!colNameValueList.containsKey(targetColumn)) {
						sql.append(attr.getTargatColumnName()).append(",");
					}
					tableColNames.add(targetColumn);
				}
				if (attr.getAttributeName().startsWith("<value>")) {
					String attrName = attr.getAttributeName();
					String value = attrName
							.substring(attrName.indexOf(">") + 1);
					colNameValueList.put(attr.getTargatColumnName(),
							getValue(value, tableSchema, attr
									.getTargatColumnName().toUpperCase()));
				} else {
					// A null value adds no entries for non-constant configs, which can leave
					// notNullValueCount at zero.
					if (v == null)
						continue;
					if (attr.getAttributeName().equalsIgnoreCase("erparent")) {
						String serviceDN = dirAttr.getString();
						String serviceIdStr = serviceDN
								.substring(serviceDN.indexOf("=") + 1,
										serviceDN.indexOf(","));
						colNameValueList.put(attr.getTargatColumnName(),

						Long.parseLong(serviceIdStr));
					} else if (attr.getTargatColumnName().equalsIgnoreCase(
							"badge_text")) {
						// For a value such as "Gold~bold", badge_text receives "Gold" and
						// badge_style receives "bold", each converted for its column.
						StringTokenizer vTokenizer = new StringTokenizer(
								v.toString(), "~");
						colNameValueList.put(attr.getTargatColumnName(),
								getValue(vTokenizer.nextToken(), tableSchema,
										attr.getTargatColumnName()
												.toUpperCase()));
					} else if (attr.getTargatColumnName().equalsIgnoreCase(
							"badge_style")) {
						StringTokenizer vTokenizer = new StringTokenizer(
								v.toString(), "~");
						vTokenizer.nextToken();

						colNameValueList.put(attr.getTargatColumnName(),
								getValue(vTokenizer.nextToken(), tableSchema,
										attr.getTargatColumnName()
												.toUpperCase()));
					} else

						colNameValueList.put(attr.getTargatColumnName(),
								getValue(v.toString(), tableSchema, attr
										.getTargatColumnName().toUpperCase()));

					++notNullValueCount;
				}
			}
			// One value with nothing to store makes the whole call return null, not only that row.
			if (notNullValueCount == 0)
				return null;

			sql.deleteCharAt(sql.lastIndexOf(","));
			// Writes one placeholder for the key and one per map entry, so the placeholder count
			// follows the number of columns in the last row.
			sql.append(") VALUES (?, ");

			for (Object value : colNameValueList.values()) {
				sql.append("?");
				sql.append(", ");
			}
			sql.deleteCharAt(sql.lastIndexOf(","));
			sql.append(")");

			if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
				traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getInsertSQL",
						"insert SQL: " + sql.toString());
			}

			collectedValues.add(colNameValueList);
		}

		// With a DN the numeric id is set to -1 and isIDString picks the DN; when there were no
		// values the SQL is null and the batch list is empty.
		if (dn != null)
			return new SqlValues(dn, -1L, sql == null ? null : sql.toString(), collectedValues);
		return new SqlValues(null, id, sql == null ? null : sql.toString(), collectedValues);
	}

	/**
	 * Carries a batch insert: the shared SQL text, one column-to-value map per row in binding
	 * order, and the object key as either a string DN or a long id.
	 */
	private class SqlValues {
		String theSql;
		ArrayList<LinkedHashMap<String, Object>> colNameValueList;
		String strID;
		long longID = -1L;

		SqlValues(String key1, long key2, String sql,
				ArrayList<LinkedHashMap<String, Object>> values) {
			this.strID = key1;
			this.longID = key2;
			this.theSql = sql;
			this.colNameValueList = values;
		}

		String getSqlStr() {
			return this.theSql;
		}

		ArrayList<LinkedHashMap<String, Object>> getBatchValues() {
			return this.colNameValueList;
		}

		boolean isIDString() {
			return this.strID != null;
		}

		String getStringID() {
			return this.strID;
		}

		long getLongID() {
			return this.longID;
		}

		/**
		 * Formats row i for error logs as the SQL followed by that row's values, each followed by
		 * ", ".
		 */
		String toString(int i) {
			String str = this.theSql + ": ";
			for (Object value : this.colNameValueList.get(i)
					.values()) {
				str = str + value + ", ";
			}
			return str;
		}
	}
}
