/*
 * Finds the group catalog items a person may access because a provisioning policy grants the
 * group's value for a custom join attribute. A first query reads catalog rows sorted by ID;
 * several rows can share an ID, one for each tag or badge. For each new ID, a second prepared
 * statement returns the governing policy DNs for the transaction, the roles and the row's service.
 * CustomJoinHelper then builds the attribute parameter from those policies and the person. An item
 * is kept only if its RDN is among the parameter values and the enforcement is 1, 2 or 3. Tags and
 * badges from rows with the same ID are merged into that item.
 */
package com.ibm.itim.accesscatalog.entitlement.dao;

import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.entitlement.impl.CustomJoinHelper;
import com.ibm.itim.accesscatalog.search.AccessCatalogDAOException;
import com.ibm.itim.accesscatalog.utils.AccessCatalogDAOHelper;
import com.ibm.itim.common.Badge;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicySearch;
import com.ibm.itim.dataservices.model.policy.ServiceAttributeParameter;
import com.ibm.itim.dataservices.schema.SchemaEntryNotFoundException;
import com.ibm.itim.dataservices.schema.SchemaException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.policy.PolicyAuthorityException;
import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.RoleAnalysisException;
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

public class CustomJoinDAO {

    private static final String CLASS_NAME = CustomJoinDAO.class.getName();

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    private static final PDLogger sqlTraceLogger = JLogUtil.getTraceLoggerByCategory("sql." + CLASS_NAME);

    private static final String VIEW_CATALOG_CUSTOM = "V_GC_CUSTOM";

    private static final String BU_HIERARCHY = "SA_EVALUATION_BU_HIERARCHY";

    /**
     * Key of the named SQL that returns governing policy DNs for roles and a service.
     */
    private static final String SQL_GOVERNING_POLICY = "com.ibm.itim.accesscatalog.getGoverningEntitlementForRoles";

    Connection connection = null;

    /**
     * Returns the group catalog items whose custom join attribute value is
     * granted to the person by the policies governing the given roles.
     */
    public List<AccessCatalogItem> getAccess(List<String> roleDns, long transactionID,
            PersonEntity personEntity, DistinguishedName containerDN, String accessFilter, SearchParameters searchParam)
            throws SQLException,
            IOException,
            ModelCommunicationException,
            ObjectNotFoundException,
            AccessCatalogDAOException,
            SchemaEntryNotFoundException,
            SchemaException,
            ModelIntegrityException,
            PolicyAuthorityException,
            RoleAnalysisException,
            DataModelCommunicationException {

        Connection connection = null;
        PreparedStatement sqlStatement = null;
        PreparedStatement sqlStatement2 = null;
        ResultSet resultSet = null;
        ResultSet groupCatalogs = null;

        ArrayList<AccessCatalogItem> accessReturnList = new ArrayList<AccessCatalogItem>();

        // The SQL text is built before a connection is opened. Its filter placeholders are bound
        // on the next lines from the container DN.
        String sqlStr = getSQLForCatalogWithCustomJoin(containerDN, accessFilter, searchParam);

        try {
            connection = DBConnectionManager.getConnection();

            sqlStatement = connection.prepareStatement(sqlStr);
            new AccessCatalogDAOHelper().setSearchFilterValues(sqlStatement, containerDN.getAsString());

            groupCatalogs = sqlStatement.executeQuery();

            // If the first query returns no rows, the second statement is never prepared and an
            // empty list is returned.
            if (groupCatalogs.next()) {
                sqlStr = getSQLForGoverningPolicy();
                int numOfRoles = roleDns.size();

                // ID of the item being assembled. Later rows with the same ID only add tags and
                // badges to it.
                long currentCitem = groupCatalogs.getLong("ID");

                Set<String> tagList = null;
                Set<Badge> badgeList = null;
                Badge badge = null;

                Long id = groupCatalogs.getLong("ID");
                String serviceDN = groupCatalogs.getString("SERVICE_DN");
                String attrName = groupCatalogs.getString("ACCT_ATTR");
                String attrValue = groupCatalogs.getString("RDN");

                // Stays null when the current ID is not granted. Then rows with the same ID add
                // nothing, and no item is added for that ID.
                AccessCatalogItem cItem = null;

                AccessCatalogDAOHelper daoHelper = new AccessCatalogDAOHelper();
                // Same "??" expansion as the first query: one marker per role, or the literal ''
                // when there are no roles.
                sqlStr = sqlStr
                        .replaceAll("\\?\\?", numOfRoles == 0 ? "''" : daoHelper.preparePlaceHolders(numOfRoles));

                if (sqlTraceLogger.isLoggable(Level.DEBUG_MID)) {
                    sqlTraceLogger.text(Level.DEBUG_MID, CLASS_NAME, "getAccess", sqlStr);
                }

                sqlStatement2 = connection.prepareStatement(sqlStr);
                // Offset for the service DN marker. With no roles it stays 0, so the service DN
                // goes to parameter 2, right after the transaction id. With roles, the index is
                // whatever setValues returns plus 2.
                int nextParamPosition = 0;
                if (roleDns.size() > 0) {
                    sqlStatement2.setLong(1, transactionID);
                    nextParamPosition = daoHelper.setValues(2, sqlStatement2, roleDns);
                } else {
                    sqlStatement2.setLong(1, transactionID);
                }

                // Only this parameter changes for later IDs. The transaction and role parameters
                // stay bound while sqlStatement2 is run again in the loop.
                sqlStatement2.setString(nextParamPosition + 2, serviceDN);

                resultSet = sqlStatement2.executeQuery();

                HashSet<ProvisioningPolicyEntity> policies = new HashSet<ProvisioningPolicyEntity>();

                // Each governing policy DN is looked up as a directory entity, and the set of
                // entities goes to CustomJoinHelper.
                while (resultSet.next()) {
                    String policyDN = resultSet.getString("POLICY_DN");
                    ProvisioningPolicyEntity policyEntity = new ProvisioningPolicySearch()
                            .lookup(new DistinguishedName(policyDN));

                    policies.add(policyEntity);
                }

                // Closed before sqlStatement2 runs again. The finally block closes whichever
                // result set resultSet last refers to.
                resultSet.close();

                // With no governing policy, the service and the custom join value are never looked
                // up, and cItem stays null.
                if (!policies.isEmpty()) {
                    ServiceEntity svcEntity = new ServiceSearch().lookup(new DistinguishedName(serviceDN));

                    ServiceAttributeParameter param = new CustomJoinHelper().getCustomJoinValue(svcEntity, personEntity,
                            policies, attrName);

                    // Both tests must pass: the group's RDN must be among the computed values, and
                    // the enforcement must be exactly 1, 2 or 3. Any other enforcement excludes
                    // the item even when the value matches.
                    if ((param.getParameterValues().contains(attrValue)) && ((param.getEnforcement() == 1) ||
                            (param.getEnforcement() == 2) || (param.getEnforcement() == 3))) {
                        id = groupCatalogs.getLong("ID");
                        String name = groupCatalogs.getString("NAME");
                        String description = groupCatalogs.getString("DESCRIPTION");
                        String category = groupCatalogs.getString("CATEGORY");
                        String entityProfile = groupCatalogs.getString("PROFILE");
                        String entityDN = groupCatalogs.getString("DN");
                        AccessCatalogItem.AccessOptions viewOption = AccessCatalogItem.AccessOptions
                                .fromInt(groupCatalogs.getInt("VIEW_OPTION"));
                        String iconURI = groupCatalogs.getString("ICON_URL");
                        String tag = groupCatalogs.getString("TAG");

                        String bKey = groupCatalogs.getString("BADGE_TEXT");
                        badge = null;
                        if (bKey != null) {
                            badge = new Badge(bKey, groupCatalogs.getString("BADGE_STYLE"));
                        }

                        // create a new AccessCatalogItem and add to list
                        cItem = new AccessCatalogItem(id, name,
                                description, category, viewOption,
                                AccessCatalogItem.AccessCatalogEntityTypes.GROUP, entityProfile,
                                new DistinguishedName(entityDN));

                        if (iconURI != null) {
                            cItem.setIconURL(iconURI);
                        }

                        // Tag and badge sets are created only from the item's first row. If that
                        // row has no TAG, tagList stays null and the same-ID branch below adds no
                        // later tags. For example, rows (7, null) and (7, "a") leave item 7 with
                        // null tags.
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

                // Continues from the second row, because the if above already used the first one.
                while (groupCatalogs.next()) {
                    id = groupCatalogs.getLong("ID");

                    // id is a Long and currentCitem is a long, so the comparison unboxes and
                    // compares values, not references.
                    if (id != currentCitem) {
                        currentCitem = id;

                        // A change of ID completes the previous item. Its tags are set, possibly
                        // as null. Badges become an empty set when none were collected, and the
                        // item is added to the result.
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

                        // Service, attribute and RDN are read only on the first row of each ID.
                        // Later rows with the same ID reuse these values.
                        serviceDN = groupCatalogs.getString("SERVICE_DN");
                        attrName = groupCatalogs.getString("ACCT_ATTR");
                        attrValue = groupCatalogs.getString("RDN");

                        // Reruns the governing policy query for the new service. This is the only
                        // parameter rebound.
                        sqlStatement2.setString(nextParamPosition + 2, serviceDN);

                        resultSet = sqlStatement2.executeQuery();

                        policies = new HashSet<ProvisioningPolicyEntity>();

                        while (resultSet.next()) {
                            String policyDN = resultSet.getString("POLICY_DN");
                            ProvisioningPolicyEntity policyEntity = new ProvisioningPolicySearch()
                                    .lookup(new DistinguishedName(policyDN));

                            policies.add(policyEntity);
                        }

                        resultSet.close();

                        if (!policies.isEmpty()) {
                            ServiceEntity svcEntity = new ServiceSearch()
                                    .lookup(new DistinguishedName(serviceDN));

                            ServiceAttributeParameter param = new CustomJoinHelper()
                                    .getCustomJoinValue(svcEntity, personEntity, policies, attrName);

                            // Same grant rule as for the first row: a matching RDN value and
                            // enforcement 1, 2 or 3.
                            if ((param.getParameterValues().contains(attrValue)) && ((param.getEnforcement() == 1) ||
                                    (param.getEnforcement() == 2) || (param.getEnforcement() == 3))) {
                                String name = groupCatalogs.getString("NAME");
                                String description = groupCatalogs.getString("DESCRIPTION");
                                String category = groupCatalogs.getString("CATEGORY");
                                String entityProfile = groupCatalogs.getString("PROFILE");
                                String entityDN = groupCatalogs.getString("DN");
                                AccessCatalogItem.AccessOptions viewOption = AccessCatalogItem.AccessOptions
                                        .fromInt(groupCatalogs.getInt("VIEW_OPTION"));
                                String iconURI = groupCatalogs.getString("ICON_URL");
                                String tag = groupCatalogs.getString("TAG");

                                // badge is reset on both branches, so a badge from an earlier item
                                // never carries into this one.
                                String bKey = groupCatalogs.getString("BADGE_TEXT");
                                if (bKey != null) {
                                    badge = new Badge(bKey, groupCatalogs.getString("BADGE_STYLE"));
                                } else {
                                    badge = null;
                                }

                                // create a new AccessCatalogItem and add to list
                                cItem = new AccessCatalogItem(id, name,
                                        description, category, viewOption,
                                        AccessCatalogItem.AccessCatalogEntityTypes.GROUP, entityProfile,
                                        new DistinguishedName(entityDN));

                                if (iconURI != null) {
                                    cItem.setIconURL(iconURI);
                                }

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
                    } else {
                        // A row with the same ID adds its TAG as it is, but only when the item was
                        // granted and its first row had a tag.
                        if ((cItem != null) && (tagList != null)) {
                            tagList.add(groupCatalogs.getString("TAG"));
                        }

                        // A badge is added only for a granted item whose badge set exists and
                        // whose row has BADGE_TEXT.
                        if ((cItem != null) && (badgeList != null) && (groupCatalogs.getString("BADGE_TEXT") != null)) {
                            badgeList.add(new Badge(groupCatalogs.getString("BADGE_TEXT"),
                                    groupCatalogs.getString("BADGE_STYLE")));
                        }
                    }
                }

                // The last item has no following ID change to complete it, so it is finished here
                // in the same way.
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
            }

            if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getAccess",
                        "Total of intersection group access returned is: " +
                                accessReturnList.size());
            }
        } catch (NamingException e) {
            // Any NamingException in the try block is logged and rethrown as
            // AccessCatalogDAOException, keeping its message id and tokens.
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAccess", e, "Failed to locate directory object");

            StandardExceptionParameters sep = new StandardExceptionParameters(e);

            throw new AccessCatalogDAOException(sep.getMessageId(), sep.getTokens(), e);
        } finally {
            // Each resource is closed in its own call: both result sets, then both statements,
            // then the connection.
            DBConnectionManager.safeClose(resultSet);
            DBConnectionManager.safeClose(groupCatalogs);
            DBConnectionManager.safeClose(sqlStatement);
            DBConnectionManager.safeClose(sqlStatement2);
            DBConnectionManager.safeClose(connection);
        }

        return accessReturnList;
    }

    /**
     * Builds "SELECT * FROM <owner>.V_GC_CUSTOM LEFT OUTER JOIN <owner>.SA_EVALUATION_BU_HIERARCHY
     * AS BU_HIER ON <filter> ORDER BY ID", where the whole filter from getSearchFilter is the join
     * condition. Its placeholders are bound by setSearchFilterValues in getAccess.
     */
    protected String getSQLForCatalogWithCustomJoin(DistinguishedName containerDN,
            String accessFilter, SearchParameters searchParam) throws IOException {
        // get the filter for search
        AccessCatalogDAOHelper daoHelper = new AccessCatalogDAOHelper();

        StringBuilder sb = new StringBuilder();

        sb.append("SELECT * FROM ");
        sb.append(DBConnectionManager.DBOWNER);
        sb.append(".");
        sb.append(VIEW_CATALOG_CUSTOM);
        sb.append(" LEFT OUTER JOIN ");
        sb.append(DBConnectionManager.DBOWNER);
        sb.append(".");
        sb.append(BU_HIERARCHY);
        sb.append(" AS BU_HIER ON ");
        sb.append(daoHelper.getSearchFilter(
                VIEW_CATALOG_CUSTOM, containerDN.getAsString(), accessFilter, searchParam));
        // MUST sort by IDs as logic inside getAccess depends on sort order
        sb.append(" ORDER BY ID");

        return sb.toString();
    }

    /**
     * The returned SQL must contain the "??" role token and markers in the order that getAccess
     * binds them: transaction id, then roles, then service DN.
     */
    protected String getSQLForGoverningPolicy() throws IOException {
        return new AccessCatalogDAOHelper()
                .getSQLStatement(SQL_GOVERNING_POLICY);
    }

}
