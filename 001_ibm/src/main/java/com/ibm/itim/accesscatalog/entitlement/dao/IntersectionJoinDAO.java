/*
 * Builds the list of group access catalog items a requestee can see. It first runs a catalog query
 * over the intersection view joined to the BU hierarchy table, with rows ordered by ID. For each
 * distinct ID, it reruns one prepared entitlement query; the group becomes an item only when that
 * query's first column is non-zero. Consecutive rows that share an ID fold into one item and add
 * to its tags and badges. getAccess drives both queries on a single connection, setSqlParam binds
 * the per-group values after the transaction and role parameters, and the two SQL builders supply
 * the statement text.
 */
package com.ibm.itim.accesscatalog.entitlement.dao;

import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.search.AccessCatalogDAOException;
import com.ibm.itim.accesscatalog.utils.AccessCatalogDAOHelper;
import com.ibm.itim.common.Badge;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.naming.NamingException;

public class IntersectionJoinDAO {
    private static final String CLASS_NAME = IntersectionJoinDAO.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);
    private static final PDLogger sqlTraceLogger = JLogUtil.getTraceLoggerByCategory("sql." + CLASS_NAME);

    private static final String VIEW_CATALOG_INTERSECTION = "V_GC_INTERSECT";
    private static final String BU_HIERARCHY = "SA_EVALUATION_BU_HIERARCHY";

    private static final String SQL_ATTRIBUTE_ENTITLEMENT = "com.ibm.itim.accesscatalog.attributeEntitlementsSearch";

    Connection connection = null;

    /**
     * @param roleDns              roles belonging to the requestee
     * @param transactionID        transaction id
     * @param containerDN          search for catalogs in this container
     * @param accessFilter         current access listing filter
     * @param searchParam          SearchParameters (size limit; time limit; extended parameters)
     * @return                     a list of access catalog item
     * @throws SQLException        any database issue
     * @throws IOException         failed to read configuration file
     * @throws AccessCatalogDAOException failed to locate directory object
     */
    public List<AccessCatalogItem> getAccess(List<String> roleDns, long transactionID,
            DistinguishedName containerDN, String accessFilter, SearchParameters searchParam)
            throws SQLException, IOException, AccessCatalogDAOException {
        Connection connection = null;
        PreparedStatement sqlStatement = null;
        PreparedStatement sqlStatement2 = null;
        ResultSet resultSet = null;
        ResultSet groupCatalogs = null;

        ArrayList<AccessCatalogItem> accessReturnList = new ArrayList<AccessCatalogItem>();

        // The SQL is built before the try, so a configuration read failure throws IOException
        // before any connection is opened.
        String sqlStr = getSQLForCatalogWithIntersectionJoin(containerDN.getAsString(),accessFilter, searchParam);

        try {
            connection = DBConnectionManager.getConnection();
            sqlStatement = connection.prepareStatement(sqlStr);
            // Binds the container DN into the placeholders that getSearchFilter put into the
            // catalog query.
            new AccessCatalogDAOHelper().setSearchFilterValues(sqlStatement, containerDN.getAsString());

            groupCatalogs = sqlStatement.executeQuery();

            // When the catalog query returns no rows, the entitlement statement is never prepared
            // and an empty list is returned.
            if (groupCatalogs.next()) {
                // Holds the ID of the group being assembled; a row with a different ID ends that
                // group, which works only because the query sorts by ID.
                long currentCitem = groupCatalogs.getLong("ID");
                Set<String> tagList = null;
                Set<Badge> badgeList = null;
                Badge badge = null;
                String acctAttr = groupCatalogs.getString("ACCT_ATTR");
                // getLong returns 0 for a SQL NULL, so a missing service ID is bound as 0 rather
                // than null.
                Long serviceId = groupCatalogs.getLong("SERVICE_ID");
                String attrValue = groupCatalogs.getString("RDN");
                long id = groupCatalogs.getLong("ID");
                String name = groupCatalogs.getString("NAME");
                String description = groupCatalogs.getString("DESCRIPTION");
                String category = groupCatalogs.getString("CATEGORY");
                String entityProfile = groupCatalogs.getString("PROFILE");
                String entityDN = groupCatalogs.getString("DN");
                AccessCatalogItem.AccessOptions viewOption = AccessCatalogItem.AccessOptions.fromInt(groupCatalogs.getInt("VIEW_OPTION"));
                String iconURI = groupCatalogs.getString("ICON_URL");
                String tag = groupCatalogs.getString("TAG");
                String bKey = groupCatalogs.getString("BADGE_TEXT");
                // A badge exists only when its text column is non-null; its style may still be
                // null.
                if (bKey != null) {
                    badge = new Badge(bKey, groupCatalogs.getString("BADGE_STYLE"));
                }
                int case_sensitivity = groupCatalogs.getInt("CASE_SENSITIVITY");
                AccessCatalogItem cItem = null;

                sqlStr = getSQLForAttrEntitlement();

                // Prepare place holders for roles
                int numOfRoles = roleDns.size();
                AccessCatalogDAOHelper daoHelper = new AccessCatalogDAOHelper();
                // Each "??" marker becomes one placeholder per role; with no roles it becomes a
                // quoted literal so the statement still parses.
                sqlStr = sqlStr.replaceAll("\\?\\?",(numOfRoles == 0 ? "''" : daoHelper.preparePlaceHolders(numOfRoles)));

                sqlStatement2 = connection.prepareStatement(sqlStr);
                // Stays 0 when there are no roles, so setSqlParam starts binding group values at
                // position 2, right after the transaction ID at position 1.
                int nextParamPosition = 0;
                // Both branches bind the transaction ID at position 1; only the role branch binds
                // role values from position 2.
                if (roleDns.size() > 0) {
                    sqlStatement2.setLong(1, transactionID);
                    nextParamPosition = daoHelper.setValues(2, sqlStatement2, roleDns);
                } else {
                    sqlStatement2.setLong(1, transactionID);
                }

                // Binds the first group's values. The statement is reused for every later group,
                // and JDBC keeps the transaction and role values bound, so only these positions
                // are rebound.
                sqlStatement2 = setSqlParam(sqlStatement2, nextParamPosition, acctAttr, attrValue, serviceId, case_sensitivity);
                resultSet = sqlStatement2.executeQuery();
                // A group becomes an item only if the entitlement query returns a row whose first
                // column is non-zero; otherwise cItem stays null and the group's later rows are
                // ignored.
                if (resultSet.next()) {
                    if (resultSet.getInt(1) != 0) {
                        cItem = new AccessCatalogItem(id, name, description, category, viewOption,
                                AccessCatalogItem.AccessCatalogEntityTypes.GROUP,
                                entityProfile, new DistinguishedName(entityDN));
                        if (iconURI != null) cItem.setIconURL(iconURI);

                        // set the tags and badges for access catalog item
                        if (tag != null) {
                            tagList = new HashSet<String>();
                            tagList.add(tag);
                        } else {
                            tagList = null;
                        }
                        if (badge != null) {
                            badgeList = new HashSet<Badge>();
                            badgeList.add(badge);
                        } else {
                            badgeList = null;
                        }
                    }
                }

                // Starts at the second catalog row; each row either opens a new group (new ID) or
                // extends the current one.
                while (groupCatalogs.next()) {
                    if (sqlTraceLogger.isLoggable(Level.DEBUG_MID)) {
                        sqlTraceLogger.text(Level.DEBUG_MID, CLASS_NAME, "getAccess",sqlStr);
                    }
                    id = groupCatalogs.getLong("ID");
                    // Example: rows with IDs 5 (tag A), 5 (tag B), 7 (no tag) yield item 5 with
                    // tags {A, B} if granted. Item 7 gets null tags and an empty badge set.
                    if (id != currentCitem) {
                        // The previous group is emitted only if it was granted; badges default to
                        // an empty set, while tags may stay null.
                        if (cItem != null) {
                            cItem.setTags(tagList);
                            if (badgeList == null) {
                                cItem.setBadges(new HashSet<Badge>());
                            } else {
                                cItem.setBadges(badgeList);
                            }

                            accessReturnList.add(cItem);
                            // Resetting to null keeps a denied next group from emitting the
                            // previous item again.
                            cItem = null;
                        }
                        // Reloads every column for the new group; id was already read from this
                        // row above.
                        acctAttr = groupCatalogs.getString("ACCT_ATTR");
                        serviceId = groupCatalogs.getLong("SERVICE_ID");
                        attrValue = groupCatalogs.getString("RDN");
                        name = groupCatalogs.getString("NAME");
                        description = groupCatalogs.getString("DESCRIPTION");
                        category = groupCatalogs.getString("CATEGORY");
                        entityProfile = groupCatalogs.getString("PROFILE");
                        entityDN = groupCatalogs.getString("DN");
                        viewOption = AccessCatalogItem.AccessOptions.fromInt(groupCatalogs.getInt("VIEW_OPTION"));
                        iconURI = groupCatalogs.getString("ICON_URL");
                        tag = groupCatalogs.getString("TAG");
                        bKey = groupCatalogs.getString("BADGE_TEXT");
                        if (bKey != null) {
                            badge = new Badge(bKey, groupCatalogs.getString("BADGE_STYLE"));
                        } else {
                            // Clears the badge explicitly so a group without badge text cannot
                            // inherit the previous group's badge.
                            badge = null;
                        }
                        case_sensitivity = groupCatalogs.getInt("CASE_SENSITIVITY");
                        currentCitem = groupCatalogs.getLong("ID");

                        // Rebinds only the per-group positions on the same statement before
                        // executing it again.
                        sqlStatement2 = setSqlParam(sqlStatement2, nextParamPosition, acctAttr, attrValue, serviceId, case_sensitivity);
                        resultSet = sqlStatement2.executeQuery();
                        if (resultSet.next()) {
                            if (resultSet.getInt(1) != 0) {
                                cItem = new AccessCatalogItem(id, name, description, category, viewOption,
                                        AccessCatalogItem.AccessCatalogEntityTypes.GROUP,
                                        entityProfile, new DistinguishedName(entityDN));
                                if (iconURI != null) cItem.setIconURL(iconURI);

                                // set the tags and badges for access catalog item
                                if (tag != null) {
                                    tagList = new HashSet<String>();
                                    tagList.add(tag);
                                } else {
                                    tagList = null;
                                }
                                if (badge != null) {
                                    badgeList = new HashSet<Badge>();
                                    badgeList.add(badge);
                                } else {
                                    badgeList = null;
                                }
                            }
                        }
                        // Closes this group's entitlement result before the statement runs for the
                        // next group.
                        resultSet.close();
                    } else {
                        // Later rows add to the sets only if the group is granted and its first row
                        // started them. A group whose first row had no tag or badge keeps none.
                        if (cItem != null && tagList != null) tagList.add(groupCatalogs.getString("TAG"));
                        if (cItem != null && badgeList!= null && groupCatalogs.getString("BADGE_TEXT") != null) {
                            badgeList.add(new Badge(groupCatalogs.getString("BADGE_TEXT"), groupCatalogs.getString("BADGE_STYLE")));
                        }
                    }
                }

                // The loop emits an item only when the ID changes, so the last granted group must
                // be added here.
                if (cItem != null) {
                    cItem.setTags(tagList);
                    if (badgeList == null) {
                        cItem.setBadges(new HashSet<Badge>());
                    } else {
                        cItem.setBadges(badgeList);
                    }

                    accessReturnList.add(cItem);
                    cItem = null;
                }
                if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                    traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getAccess", "Total of intersection group access returned is: " + accessReturnList.size());
                }
            }

        } catch (NamingException e) {
            // A NamingException from obtaining the connection is logged and rethrown as
            // AccessCatalogDAOException with its message ID and tokens. SQLException propagates
            // unchanged.
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAccess", e, "Failed to locate directory object");
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new AccessCatalogDAOException(sep.getMessageId(), sep.getTokens(), e);
        } finally {
            // Closes results first, then statements, then the connection; this runs on success and
            // on every exception.
            DBConnectionManager.safeClose(resultSet);
            DBConnectionManager.safeClose(groupCatalogs);
            DBConnectionManager.safeClose(sqlStatement);
            DBConnectionManager.safeClose(sqlStatement2);
            DBConnectionManager.safeClose(connection);
        }

        // Items appear in ascending ID order, following the catalog query's sort.
        return accessReturnList;
    }

    /**
     * Bind parameters for intersection-based query.
     *
     * @param nextParamPosition     This is the starting position for setting the values
     */
    protected PreparedStatement setSqlParam(PreparedStatement stmt, int nextParamPosition, String acctAttr, String attrValue, long serviceId, int caseSensitivity) throws SQLException {
        // Binds thirteen values at offsets +2 through +14: acctAttr four times, attrValue five
        // times, serviceId twice, caseSensitivity twice. Their order must match the placeholders
        // in the configured entitlement SQL. With no roles the offset is 0, so positions 2 to 14
        // are used.
        stmt.setString((nextParamPosition+2), acctAttr);
        stmt.setLong((nextParamPosition+3), serviceId);
        stmt.setString((nextParamPosition+4), acctAttr);
        stmt.setString((nextParamPosition+5), attrValue);
        stmt.setString((nextParamPosition+6), attrValue);
        stmt.setInt((nextParamPosition+7), caseSensitivity);

        // Second group of bindings: attribute, value twice, then case sensitivity again.
        stmt.setString((nextParamPosition+8), acctAttr);
        stmt.setString((nextParamPosition+9), attrValue);
        stmt.setString((nextParamPosition+10), attrValue);
        stmt.setInt((nextParamPosition+11), caseSensitivity);

        // Last group of bindings ends with the service ID a second time, at offset +14.
        stmt.setString((nextParamPosition+12), acctAttr);
        stmt.setString((nextParamPosition+13), attrValue);
        stmt.setLong((nextParamPosition+14), serviceId);
        // Returns the same statement it received, so callers can reassign it as getAccess does.
        return stmt;
    }

    protected String getSQLForCatalogWithIntersectionJoin(String containerDN, String searchFilter, SearchParameters searchParam) throws IOException {
        AccessCatalogDAOHelper daoHelper = new AccessCatalogDAOHelper();

        // Yields SELECT * FROM the intersection view LEFT OUTER JOIN the BU hierarchy table AS
        // BU_HIER ON, followed directly by the text that getSearchFilter returns, then ORDER BY
        // ID.
        return new StringBuilder()
                .append("SELECT * FROM ")
                .append(DBConnectionManager.DBOWNER).append(".")
                .append(VIEW_CATALOG_INTERSECTION)
                // Add a join to the BU hierarchy table
                .append(" LEFT OUTER JOIN ")
                .append(DBConnectionManager.DBOWNER).append(".").append(BU_HIERARCHY)
                .append(" AS BU_HIER ON ")
                .append(daoHelper.getSearchFilter(VIEW_CATALOG_INTERSECTION, containerDN, searchFilter, searchParam))
                // The DAO logic depends on rows being grouped by ID to determine when to start the next item
                .append(" ORDER BY ID")
                .toString();
    }

    protected String getSQLForAttrEntitlement() throws IOException {
        // Loads the entitlement SQL by key. getAccess expects it to contain "??" role markers and
        // parameters in this order: transaction ID, the roles, then the thirteen values bound by
        // setSqlParam.
        AccessCatalogDAOHelper daoHelper = new AccessCatalogDAOHelper();
        return daoHelper.getSQLStatement(SQL_ATTRIBUTE_ENTITLEMENT);
    }
}
