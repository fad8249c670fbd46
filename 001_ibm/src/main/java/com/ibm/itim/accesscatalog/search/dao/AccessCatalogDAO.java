/*
 * Loads a single access catalog item from the database by its numeric ID. lookupAccessCatalogItem
 * fetches a SQL template through getSQLForAccessSearch, replaces the $SEARCHFILTER$ placeholder
 * with an ID condition, and folds the returned rows into one AccessCatalogItem. The first row
 * supplies the item's fields, and every row may add a tag and a badge. Database, naming and
 * property-loading failures are rethrown as AccessCatalogDAOException, carrying the message ID and
 * tokens from StandardExceptionParameters.
 */
package com.ibm.itim.accesscatalog.search.dao;

import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.search.AccessCatalogDAOException;
import com.ibm.itim.accesscatalog.utils.AccessCatalogDAOHelper;
import com.ibm.itim.common.Badge;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.profiling.ProfilingEvent;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.NamingException;

public class AccessCatalogDAO {

	private static final String CLASS_NAME = AccessCatalogDAO.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);
	private static final PDLogger profilingTraceLogger = JLogUtil.getTraceLogger("profiling."
			+ CLASS_NAME);
	private static final PDLogger sqlTraceLogger = JLogUtil.getTraceLoggerByCategory("sql."
			+ CLASS_NAME);
	/**
	 * Key of the SQL template in the properties read by AccessCatalogDAOHelper; the template must
	 * contain the $SEARCHFILTER$ placeholder for the lookup to filter by ID.
	 */
	private static final String SQL_ACCESS_SEARCH = "com.ibm.itim.accesscatalog.accessCatalogSearch";

	
	/**
	 * Returns the Access Catalog item for the given ID.
	 * 
	 * @param accessId id of the access catalog item
	 * @return AccessCatalogItem object, or null if none was found
	 */

	public AccessCatalogItem lookupAccessCatalogItem(long accessId) throws AccessCatalogDAOException {

		final String methodName = "lookupAccessCatalogItem";

		Connection connection = null;
		PreparedStatement searchStatement = null;
		ResultSet resultSet = null;
		// Created only when profiling trace is enabled, and the finally block reports its duration
		// only in that case.
		ProfilingEvent pe = null;

		AccessCatalogItem cItem = null;
		try {

			if (profilingTraceLogger.isLoggable(Level.DEBUG_MAX)) {
				pe = new ProfilingEvent(CLASS_NAME, methodName);
				pe.start();
			}

			connection = DBConnectionManager.getConnection();

			String sqlStr = getSQLForAccessSearch();

			// The dollar signs are regex-escaped because replaceAll would otherwise treat them as
			// anchors. The ID is a long, so 42, for example, inserts ID = 42 directly into the
			// statement text.
			sqlStr = sqlStr.replaceAll("\\$SEARCHFILTER\\$", "ID = " + accessId);

			if (sqlTraceLogger.isLoggable(Level.DEBUG_MID)) {
				sqlTraceLogger.text(Level.DEBUG_MID, CLASS_NAME, methodName, sqlStr);
			}

			searchStatement = connection.prepareStatement(sqlStr);
			resultSet = searchStatement.executeQuery();

			// Several rows may come back for the same ID. Each row contributes its TAG and
			// BADGE_TEXT, while the item's own fields are read only from the first row. If there
			// are no rows, cItem stays null and null is returned.
			while (resultSet.next()) {
				String tag = resultSet.getString("TAG");
				Badge badge = null;
				String badgeKey = resultSet.getString("BADGE_TEXT");
				if (badgeKey != null) {
					// A badge is built only when BADGE_TEXT is non-null.
					badge = new Badge(badgeKey, resultSet.getString("BADGE_STYLE"));
				}

				if (cItem == null) { // only do the first time through
					AccessCatalogItem.AccessCatalogEntityTypes entityType = AccessCatalogItem.AccessCatalogEntityTypes
							.fromInt(resultSet.getInt(1));
					long id = resultSet.getLong("ID");
					String name = resultSet.getString("NAME");
					String description = resultSet.getString("DESCRIPTION");
					String category = resultSet.getString("CATEGORY");
					String entityProfile = resultSet.getString("PROFILE");
					String entityDN = resultSet.getString("DN");
					AccessCatalogItem.AccessOptions viewOption = AccessCatalogItem.AccessOptions
							.fromInt(resultSet.getInt("VIEW_OPTION"));
					String iconURI = resultSet.getString("ICON_URL");
					String additionalInfo = resultSet.getString("ADDITIONALINFO");

					cItem = new AccessCatalogItem(id, name, description, category, viewOption,
							entityType, entityProfile, new DistinguishedName(entityDN));

					if (iconURI != null) {
						cItem.setIconURL(iconURI);
					}
					
					if (additionalInfo != null) {
						cItem.setAdditionalInfo(additionalInfo);
					}

				} // first time processing

				if (tag != null) {
					cItem.addTag(tag);
				}

				if (badge != null) {
					cItem.addBadge(badge);
				}

			}

		} catch (SQLException e) {

			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to search entried in the access catalog:" + sep.getMessage());

			throw new AccessCatalogDAOException(sep.getMessageId(), sep.getTokens(), e);

		} catch (NamingException e) {

			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to locate directory object");
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			throw new AccessCatalogDAOException(sep.getMessageId(), sep.getTokens(), e);

		} catch (IOException e) {

			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
					"Failed to locate properties files");
			StandardExceptionParameters sep = new StandardExceptionParameters(e);
			throw new AccessCatalogDAOException(sep.getMessageId(), sep.getTokens(), e);

		} finally {
			// Closes the connection, statement and result set on both the success and failure
			// paths, before profiling output is written.
			DBConnectionManager.safeClose(connection, searchStatement, resultSet);
			if (pe != null) {
				if (profilingTraceLogger.isLoggable(Level.DEBUG_MAX)) {
					profilingTraceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName + ":"
							+ cItem, "ProfileEvent:" + pe.end());
				}
			}

		}
		return cItem;

	}

	/**
	 * Protected so that a subclass can supply the SQL template from somewhere other than the
	 * helper's properties.
	 */
	protected String getSQLForAccessSearch() throws IOException {
		// Load SQL statement from property file
		return new AccessCatalogDAOHelper().getSQLStatement(SQL_ACCESS_SEARCH);
	}

}
