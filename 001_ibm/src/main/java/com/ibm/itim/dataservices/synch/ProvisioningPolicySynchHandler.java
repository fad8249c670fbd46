/*
 * Mirrors provisioning policy directory entries into relational tables. It writes the policy row,
 * membership rows, service entitlement rows with their tags, attribute entitlement parameter rows,
 * and rows in an entitlement-by-role cache table. create and update skip drafts and write the
 * policy row, through insert or the superclass update. They then derive membership rows, and
 * entitlement rows whose priority depends on whether the membership includes the others member.
 * Last come parameter rows for those entitlements and the cache rows, which are brought in line
 * with a database view. The membership and entitlement writers return early when rows already
 * exist for the policy id, so every replacement path deletes the policy's rows first; all
 * statements run on the dbConnection the handler holds.
 */
package com.ibm.itim.dataservices.synch;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.db.DataModelCommunicationException;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.policy.Entitlement;
import com.ibm.itim.dataservices.model.policy.ProvisioningParameters;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicy;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicySearch;
import com.ibm.itim.dataservices.model.policy.ServiceAttributeParameter;
import com.ibm.itim.dataservices.model.policy.ServiceTarget;
import com.ibm.itim.dataservices.util.GroupHelper;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.itim.synchservices.DirectoryObjectSynch;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.log.Level;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.NamingException;
import javax.naming.directory.DirContext;

/**
 * Provisioning Policy Synchronization Handler
 */

public class ProvisioningPolicySynchHandler extends GenericSynchHandler {

    private final static String CLASS_NAME = ProvisioningPolicySynchHandler.class.getName();

    /**
     * Each table name is joined after DBConnectionManager.DBOWNER and a dot to form the qualified
     * names in the SQL below; POLICY_TABLE is also the table update probes by dn to choose between
     * creating and patching.
     */
    static final String POLICY_TABLE = "T_PROVISIONINGPOLICY"; // __DO_NOT_TRANSLATE
    static final String POLICY_MEMBERSHIP_TABLE = "T_POLICYMEMBERSHIP"; // __DO_NOT_TRANSLATE
    static final String POLICY_SERVICE_ENT_TABLE = "T_SERVICEENTITLEMENT"; // __DO_NOT_TRANSLATE
    static final String POLICY_SERVICE_TAG_TABLE = "T_SERVICETAGS"; // __DO_NOT_TRANSLATE
    static final String POLICY_ATTR_ENT_TABLE = "T_ATTRIBUTEENTITLEMENT"; // __DO_NOT_TRANSLATE

    /* priorities of service entitlements */
    public static final short instanceEntitlements = 1;
    /**
     * getPriority picks one of these twelve values by target type (1 or 3 instance, 0 type, 2
     * wildcard), by whether the policy's membership includes the others member, and by whether the
     * ownership type is "*"; for example a type target on a policy without the others member and
     * with ownership "*" gets 6.
     */
    public static final short instanceEntitlementsAllOwnerships = 2;
    public static final short instanceEntitlementsForOthers = 3;
    public static final short instanceEntitlementsForOthersAllOwnerships = 4;

    public static final short typeEntitlements = 5;
    public static final short typeEntitlementsAllOwnerships = 6;
    public static final short typeEntitlementsForOthers = 7;
    public static final short typeEntitlementsForOthersAllOwnerships = 8;

    public static final short wildcardEntitlements = 9;
    public static final short wildcardEntitlementsAllOwnerships = 10;
    public static final short wildcardEntitlementsForOthers = 11;
    public static final short wildcardEntitlementsForOthersAllOwnerships = 12;

    /**
     * Role ids written to the membership table for a member of type 2 and for any member type
     * other than 2 or 3, as chosen in getMemberValue.
     */
    public final static String EVERYONE_MEMBER = "EVERYONE";
    public final static String OTHERS_MEMBER = "OTHERS";

    /**
     * Equals 1, the target type whose target name is treated as a service DN: it is parsed for
     * TARGET_ID, looked up in getServiceEntityOfEnt, and labelled by the service name when groups
     * are missing.
     */
    public static final int TARGET_TYPE_SERVICE = new Long(1L).intValue();

    public ProvisioningPolicySynchHandler() {
    }

    /**
     * Every statement this handler prepares runs on the given connection.
     */
    public ProvisioningPolicySynchHandler(Connection connection) {
        super();
        this.dbConnection = connection;
    }

    /**
     * Same as the single-argument constructor, plus the synch properties for this handler.
     */
    public ProvisioningPolicySynchHandler(Connection connection,
            Properties props) {
        super();
        this.dbConnection = connection;
        this.syncProperties = props;
    }

    /**
     * Writes a new policy; a draft writes nothing. Otherwise there is one insert per configured
     * table, then membership, service entitlements, attribute entitlements and finally the cache
     * rows, in that order.
     */
    public void create(ObjectProfile objProfile, String dn,
            AttributeValues attributes) throws DataSynchronizationException {
        final String thisMethod = "create";

        try {
            // A draft returns from the whole method, so none of the membership, entitlement or
            // cache steps below run for it either.
            if (isDraftPolicy(attributes)) {
                return;
            }

            // Keyed by table name; each list holds the attribute-to-column configurations for that
            // table under the policy's tenant.
            Map<String, ArrayList<AttributeSynchConfig>> configs =
                getInsertAttributeList(getSynchHelper().getTenantDN(dn),
                objProfile);

            if (!configs.isEmpty()) {
                Set<String> tableNames = configs.keySet();
                Iterator<String> it = tableNames.iterator();

                while (it.hasNext()) {
                    String tableName = it.next();
                    List<AttributeSynchConfig> AttrConfig =
                        configs.get(tableName);

                    // Each table gets its own insert call, and insert decides whether an existing
                    // row is updated, left alone, or reported as a failure.
                    insert(objProfile.getCustomClass(), tableName, dn,
                        AttrConfig, attributes);
                }
            }
        } catch (DataModelCommunicationException e) {
            // Only data-model communication failures are wrapped here; a
            // DataSynchronizationException thrown by insert passes through unchanged.
            Object[] tokens = new Object[] { objProfile, dn, attributes };
            DataSynchronizationException objdse =
                new DataSynchronizationException(
                        "com.ibm.itim.dataservices.synch.FAILED_TO_CREATE",
                        tokens, e);

            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod,
                objdse,
                "Failed to get replication information to create object."); //__DO_NOT_TRANSLATE

            throw objdse;
        }

        /*
         * process policy membership and entitlement attributes.
         */
        AttributeValue membershipAV =
            attributes.get("erpolicymembership");
        // createMembership does nothing if membership rows already exist for this policy id, so a
        // second create for the same policy leaves the first rows in place.
        createMembership(membershipAV, dn);
        AttributeValue entAV =
            attributes.get("erentitlements");
        // Entitlement priorities depend on whether the membership includes the others member; a
        // policy with no erpolicymembership attribute counts as an others policy, because
        // isOthersPolicy returns true for null.
        ArrayList<Entitlement> entitlements =
            createServiceEntitlement(entAV, isOthersPolicy(membershipAV), dn);
        String tenantDNStr = getSynchHelper().getTenantDN(dn);
        // Receives only the entitlements createServiceEntitlement returned; when it found existing
        // rows it returns an empty list and no parameter rows are written.
        createAttributeEntitlement(dn, entitlements, new DistinguishedName(
            tenantDNStr));

        /*
         * insert policy entitlement cache view. This step must be done after
         * policy membership and entitlement.
         */
        addEntitlementsToCache(dn);
    }

    /**
     * Applies a directory change to the policy tables. A draft result stops everything, and a
     * policy with no row yet is created from the directory entry with the changes applied.
     * Otherwise the row is updated, membership rows are patched, entitlement rows are rebuilt when
     * needed, and the cache is reconciled.
     */
    public void update(ObjectProfile objProfile, String dn,
            Collection<AttributeChangeOperation> attList)
            throws DataSynchronizationException {

        try {
            if (isDraftPolicy(dn, attList)) {
                return;
            }

            // No policy row means the entry was never mirrored, such as a policy that was a draft
            // when created, so the whole entry is created instead of patched.
            if (rowExist(POLICY_TABLE, -1, dn, "dn") == false) {
                LDAPObject policyObject = getLdapObject(dn);
                // getAttributes combines the stored entry with the pending changes, so the new
                // rows reflect the state after this update.
                create(objProfile, dn, getAttributes(policyObject, attList));
            } else {
                // erenabled values are converted to their integer form before the superclass
                // update writes the columns.
                attList = ldapToDBValue(attList);
                super.update(objProfile, dn, attList);

                /*
                 * process policy membership and entitlement attributes.
                 */
                boolean isCurrentPolicyOthers = isCurrentPolicyOthers(dn);
                boolean isOthersPolicy = isCurrentPolicyOthers;
                AttributeValue membershipAV =
                    getAttributeValuesChanged(attList,
                        DirContext.REPLACE_ATTRIBUTE,
                        "erpolicymembership");

                // A replace carries the full new value set, so the rows are deleted and rebuilt
                // from it; without the delete createMembership would skip because rows already
                // exist.
                if (membershipAV != null) {
                    // replace membership, remove first and then create with the new values.
                    removeMembership(dn, null); // remove all for current policy.
                    createMembership(membershipAV, dn);
                    // After a replace the others status comes only from the replacement values.
                    isOthersPolicy = isOthersPolicy(membershipAV);
                } else {
                    AttributeValue memberAdded =
                        getAttributeValuesChanged(attList,
                            DirContext.ADD_ATTRIBUTE,
                            "erpolicymembership");

                    AttributeValue memberRemoved =
                        getAttributeValuesChanged(attList,
                            DirContext.REMOVE_ATTRIBUTE,
                            "erpolicymembership");

                    if (memberAdded != null) {
                        // The directory is written after this, so the rows are rebuilt from the
                        // entry with the change applied.
                        removeMembership(dn, null);
                        createMembership(getAttributes(getLdapObject(dn), attList)
                                .get("erpolicymembership"), dn);
                        // The flag follows the added values only: it becomes true when they
                        // include an others member.
                        isOthersPolicy = isOthersPolicy(memberAdded);
                    }

                    // A removal deletes only the role ids the removed values map to, not the whole
                    // membership.
                    if (memberRemoved != null) {
                        removeMembership(dn, memberRemoved);
                        // Stays true only if it was true and none of the removed values maps to
                        // the others member; for example removing a type 2 member from an others
                        // policy keeps it true.
                        isOthersPolicy =
                            isOthersPolicy && !isOthersPolicy(memberRemoved);
                    }
                }

                /*
                 * update policy entitlement if necessary.
                 */
                AttributeValue entitlementAV =
                    getAttributeValuesChanged(attList,
                        DirContext.REPLACE_ATTRIBUTE,
                        "erentitlements");
                // Entitlements are rebuilt when their values were replaced or when the others
                // status changed, since the stored PRIORITY depends on that status; for example an
                // instance entitlement moves from 1 to 3 when the policy becomes an others policy.
                if (entitlementAV != null ||
                    isCurrentPolicyOthers != isOthersPolicy) {
                    // The old rows must go first because createServiceEntitlement skips the insert
                    // when any row exists for the policy id.
                    removeEntitlements(dn);
                    if (entitlementAV == null) {
                        // entitlements not changed, only the membership has.
                        entitlementAV = getCurrentPolicyEntitlements(dn);
                    }
                    // The flag passed here is the new others status, so priorities reflect the
                    // membership after this change.
                    ArrayList<Entitlement> entitlements =
                        createServiceEntitlement(entitlementAV, isOthersPolicy,
                            dn);
                    String tenantDNStr = getSynchHelper().getTenantDN(dn);
                    createAttributeEntitlement(dn, entitlements,
                        new DistinguishedName(tenantDNStr));
                }

                /*
                 * update policy entitlement in the cache view. This step must
                 * be done after the update of membership and entitlement.
                 */
                updateEntitlementsInCache(dn);
            }
        } catch (LDAPServerException e) {
            // Each of the four failure types is wrapped the same way, with the object profile, dn
            // and change list as message tokens, then logged and rethrown.
            Object[] tokens = new Object[] { objProfile, dn, attList };
            DataSynchronizationException objdse =
                new DataSynchronizationException(
                        "com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE",
                        tokens, e);
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "update",
                objdse,
                "Failed to get replication information to update object."); //__DO_NOT_TRANSLATE

            throw objdse;
        } catch (NamingException e) {
            Object[] tokens = new Object[] { objProfile, dn, attList };
            DataSynchronizationException objdse =
                new DataSynchronizationException(
                        "com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE",
                        tokens, e);
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "update",
                objdse,
                "Failed to get replication information to update object."); //__DO_NOT_TRANSLATE

            throw objdse;
        } catch (ModelCommunicationException e) {
            Object[] tokens = new Object[] { objProfile, dn, attList };
            DataSynchronizationException objdse =
                new DataSynchronizationException(
                        "com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE",
                        tokens, e);
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "update",
                objdse,
                "Failed to get replication information to update object."); //__DO_NOT_TRANSLATE

            throw objdse;
        } catch (ObjectNotFoundException e) {
            Object[] tokens = new Object[] { objProfile, dn, attList };
            DataSynchronizationException objdse =
                new DataSynchronizationException(
                        "com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE",
                        tokens, e);
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "update",
                objdse,
                "Failed to get replication information to update object."); //__DO_NOT_TRANSLATE

            throw objdse;
        }
    }

    /**
     * The policy id for the cache delete is derived from the dn through getGUIDFromDN, so this
     * step does not need the attribute values.
     */
    public void delete(ObjectProfile objProfile, String dn,
            AttributeValues attributes) throws DataSynchronizationException {

        // delete cache entries from T_ENTITLEMENTS_BY_ROLE table.
        deleteEntitlementsFromCache(dn);
        super.delete(objProfile, dn, attributes);
    }

    /**
     * Returns the first attribute named attrName, compared ignoring case, within the changes of
     * the given action; it returns null if none matches, and later matches are ignored.
     */
    private AttributeValue getAttributeValuesChanged(
            Collection<AttributeChangeOperation> attList, int changeAction,
            String attrName) {
        for (AttributeChangeOperation change : attList) {
            if (change.getModificationAction() == changeAction) {
                for (AttributeValue attr : change.getChangeData()) {
                    if (attr.getName().equalsIgnoreCase(attrName)) {
                        return attr;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Insert values in the attribute list into a database object. If a row
     * with the same dn already exists and the insert option is insertUpdate,
     * the existing row and the policy's membership and entitlements are
     * updated instead.
     * 
     * @exception DataSynchronizationException insert failed to create the
     *                object.
     */
    private void insert(String objClassName, String tableName, String dn,
            List<AttributeSynchConfig> attrList, AttributeValues dirAttrs)
            throws DataModelCommunicationException,
            DataSynchronizationException {
        final String thisMethod = "insert";

        // Compared below with the insertUpdate option name, ignoring case; with any other option
        // an existing row is left untouched and no error is raised.
        String insertOption =
            getProperties().getProperty("insertOption");

        PreparedStatement sqlStatement = null;
        String sql = "";

        try {
            // The row is looked up by its dn column; a row can still appear between this check and
            // the insert, which the duplicate-key branch in the catch handles.
            if (!rowExist(tableName, -1, dn, "dn")) {
                sql =
                    getInsertSQL(objClassName, tableName, dn, attrList,
                        dirAttrs);

                // execute insert statement
                sqlStatement = dbConnection.prepareStatement(sql);
                sqlStatement.execute();
            } else if (insertOption
                    .equalsIgnoreCase(DirectoryObjectSynch.DATA_SYNC_OPTION.insertUpdate
                        .name())) {
                // The full attribute set is turned into change operations so the generic table
                // update can rewrite the existing row.
                Collection<AttributeChangeOperation> acos =
                    getAttributeChangeOperation(dirAttrs);

                traceLogger
                        .text(Level.DEBUG_MID,
                            CLASS_NAME,
                            "insert", "Failed to create object with duplicate key, now update - " + dn); //__DO_NOT_TRANSLATE

                update(objClassName, tableName, dn, attrList, acos);
                // refresh membership and entitlement rows.
                boolean isOthers = updateMemberships(dn);
                updateEntitlements(dn, isOthers);
            }
        } catch (SQLException e) {

            // Covers a row that appeared after the rowExist check; with insertUpdate it is handled
            // the same way as an existing row.
            if (isDuplicateKeyException(e) &&
                insertOption
                        .equalsIgnoreCase(DirectoryObjectSynch.DATA_SYNC_OPTION.insertUpdate
                            .name())) {
                Collection<AttributeChangeOperation> acos =
                    getAttributeChangeOperation(dirAttrs);
                traceLogger
                        .text(Level.DEBUG_MID,
                            CLASS_NAME,
                            "insert", "Failed to create object with duplicate key, now update - " + dn); //__DO_NOT_TRANSLATE

                update(objClassName, tableName, dn, attrList, acos);
                update(objClassName, tableName, dn, attrList, acos);
                // refresh membership and entitlement rows.
                boolean isOthers = updateMemberships(dn);
                updateEntitlements(dn, isOthers);
                return;
            } else if (isDuplicateKeyException(e)) {
                traceLogger
                        .exception(Level.DEBUG_MID,
                            CLASS_NAME,
                            "insert", e, "Failed to create object with duplicate key, ignored -" + dn); //__DO_NOT_TRANSLATE
                return;
            }

            // Any other SQL failure is logged with the generated SQL text and rethrown as a create
            // failure for this object.
            DataSynchronizationException dse =
                new DataSynchronizationException(
                        "com.ibm.itim.synchservices.SYNCH_ERROR",
                        new String[] { sql.toString() }, e);
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod,
                dse, "Failed to create object."); //__DO_NOT_TRANSLATE

            Object[] tokens = new Object[] { objClassName, dn, dirAttrs };
            DataSynchronizationException objdse = null;

            objdse =
                new DataSynchronizationException(
                        "com.ibm.itim.dataservices.synch.FAILED_TO_CREATE",
                        tokens, e);

            throw objdse;
        } finally {
            cleanup(null, sqlStatement);
        }
    }

    /**
     * Writes one membership row per erpolicymembership value in a single batch, with each value
     * mapped to a role id through getMemberValue.
     */
    private void createMembership(AttributeValue membershipAV, String policyDN)
            throws DataSynchronizationException {
        final String thisMethod = "createMembership";
        PreparedStatement sqlStatement = null;
        long policyId = getGUIDFromDN(policyDN);
        String insertSql =
            "INSERT INTO " + DBConnectionManager.DBOWNER + "." + POLICY_MEMBERSHIP_TABLE + // __DO_NOT_TRANSLATE
            " (POLICY_ID, ROLE_ID) VALUES (?,?)"; //__DO_NOT_TRANSLATE
        int[] batchResults = null;
        ArrayList<String> batchSqls = new ArrayList<String>();

        // Existing rows for the policy id make this a no-op, so callers that replace the
        // membership call removeMembership first.
        if (rowExist(POLICY_MEMBERSHIP_TABLE, policyId, null, "POLICY_ID")) {
            // it is possible that we have multiple attributes being replicated
            // at the same time to set the policy membership.
            return;
        }

        Collection<String> values = membershipAV.getValues();
        // An attribute with no values writes no rows.
        if (values == null || values.size() == 0) {
            return;
        }

        try {
            // create prepared statement to insert  membership entries for the policy.
            sqlStatement = dbConnection.prepareStatement(insertSql);

            for (String value : values) {
                sqlStatement.setLong(1, policyId);
                String memberValue = getMemberValue(value);
                sqlStatement.setString(2, memberValue);

                sqlStatement.addBatch();
                // collect logs
                batchSqls.add(insertSql + ":" + policyId + "," + memberValue); //__DO_NOT_TRANSLATE
            }

            // execute insert statement
            batchResults = sqlStatement.executeBatch();

        } catch (SQLException e) { // need to log all the exception with index out of batch insert.

            // The per-entry report runs only when batchResults holds counts, and a negative count
            // marks a failed entry.
            SQLException err = e.getNextException();
            if (batchResults != null) {
                for (int i = 0; i < batchResults.length; i++) {
                    if (batchResults[i] < 0) {
                        DataSynchronizationException dse =
                            new DataSynchronizationException(
                                    "com.ibm.itim.synchservices.SYNCH_ERROR",
                                    new String[] { batchSqls.get(i) }, err);
                        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                            thisMethod, dse,
                            "Failed to create records in the datasource."); //__DO_NOT_TRANSLATE
                    }
                }
            }
            Object[] tokens =
                new Object[] { "provisioningpolicy_membership", policyDN,
                        membershipAV };
            DataSynchronizationException objdse =
                new DataSynchronizationException(
                        "com.ibm.itim.dataservices.synch.FAILED_TO_CREATE",
                        tokens, e);
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod,
                objdse, "Failed to create object."); //__DO_NOT_TRANSLATE

            throw new DataSynchronizationException(
                "com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", //__DO_NOT_TRANSLATE
                new String[] {}, e);
        } finally {
            cleanup(null, sqlStatement);
        }
    }

    /**
     * Member values have the form type;dn. Type 2 maps to EVERYONE, type 3 to the text between the
     * first '=' and the first ',' of the dn, and anything else to OTHERS; for example
     * "3;erglobalid=42,ou=roles" gives "42" and "1" gives "OTHERS".
     */
    private String getMemberValue(String strMember) {

        StringTokenizer st = new StringTokenizer(strMember, ";");// __DO_NOT_TRANSLATE
        String memberType = st.nextToken();
        String memberValue = null;

        if (memberType.equals("2")) {
            memberValue = EVERYONE_MEMBER;
        } else if (memberType.equals("3")) {
            String roleDN = st.nextToken();

            // The role dn must contain a ',' after its '='; without a comma indexOf returns -1 and
            // substring throws.
            roleDN =
                roleDN.substring(roleDN.indexOf("=") + 1, roleDN.indexOf(","));// __DO_NOT_TRANSLATE

            memberValue = roleDN;
        } else {
            memberValue = OTHERS_MEMBER;
        }

        return memberValue;
    }

    /**
     * True when any value maps to OTHERS. A null attribute also counts as others, while an
     * attribute whose values are all type 2 or type 3 members does not.
     */
    private boolean isOthersPolicy(AttributeValue memberAV) {
        if (memberAV != null) {
            for (Object v : memberAV.getValues()) {
                if (getMemberValue(v.toString()).equalsIgnoreCase(
                    OTHERS_MEMBER)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /*
     * handle policy membership and entitlement attributes.
     */
    public boolean isSynchAttribute(ObjectProfile objProfile, String dn,
            Collection<AttributeValue> attributes)
            throws DataSynchronizationException {

        // Any of the three policy attributes read in this class makes the change relevant even if
        // no column configuration covers it; other attributes fall back to the superclass rule.
        for (AttributeValue attrValue : attributes) {
            if ("erpolicymembership"
                    .equalsIgnoreCase(attrValue.getName())) {
                return true;
            } else if ("erentitlements"
                    .equalsIgnoreCase(attrValue.getName())) {
                return true;
            } else if ("erdraft".equalsIgnoreCase(attrValue
                    .getName())) {
                return true;
            }
        }

        return super.isSynchAttribute(objProfile, dn, attributes);
    }

    /**
     * Reads the membership from the stored directory entry through a policy search, so it reflects
     * the entry before the pending change.
     */
    private boolean isCurrentPolicyOthers(String dn)
            throws ObjectNotFoundException, ModelCommunicationException {
        ProvisioningPolicy policy =
            (ProvisioningPolicy) new ProvisioningPolicySearch().lookup(new DistinguishedName(dn))
                    .getDirectoryObject();
        AttributeValue attrav =
            policy.getAttribute("erpolicymembership");

        return isOthersPolicy(attrav);
    }

    /**
     * A draft is any erdraft value equal to "true" ignoring case; a missing or any other value
     * means not a draft.
     */
    private boolean isDraftPolicy(AttributeValues attrValues) {

        Iterator iterator = attrValues.iterator();

        while (iterator.hasNext()) {
            AttributeValue av = (AttributeValue) iterator.next();

            if (av.getName().equalsIgnoreCase("erdraft")) {
                String isDraft = av.getString();
                if (isDraft != null && isDraft.equalsIgnoreCase("true")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * An erdraft value in the change list decides the result by itself: action 3 counts as not a
     * draft, and action 2 uses the new boolean. Otherwise the value stored in the directory
     * decides, and a missing attribute means not a draft.
     */
    private boolean isDraftPolicy(String dn,
            Collection<AttributeChangeOperation> attrChanges)
            throws NamingException, LDAPServerException {
        AttributeChangeOperation change;
        // the draft attribute may be part of the change operations,
        // in which case its changed value decides

        for (Iterator<AttributeChangeOperation> it = attrChanges.iterator(); it
                .hasNext();) {
            change = it.next();

            for (Iterator<AttributeValue> iv =
                change.getChangeData().iterator(); iv.hasNext();) {
                AttributeValue av = iv.next();

                if (av.getName().equalsIgnoreCase("erdraft")) {
                    // An add of erdraft matches neither branch, so the loop goes on and the stored
                    // directory value may decide.
                    if (change.getModificationAction() ==
                        DirContext.REMOVE_ATTRIBUTE) {
                        return false;
                    } else if (change.getModificationAction() ==
                        DirContext.REPLACE_ATTRIBUTE) {
                        return av.getBoolean();
                    }
                }
            }
        }

        // The directory lookup runs only when no change decided the result; its NamingException or
        // LDAPServerException reaches update, which reports an update failure.
        LDAPObject policyObject = getLdapObject(dn);
        AttributeValue av = policyObject.getAttribute("erdraft");

        if (av != null) {
            return av.getBoolean();
        }

        return false;
    }

    /**
     * May be null when the entry has no erentitlements, which createServiceEntitlement treats as
     * no entitlements.
     */
    private AttributeValue getCurrentPolicyEntitlements(String dn)
            throws ObjectNotFoundException, ModelCommunicationException {
        AttributeValue attrav =
            new ProvisioningPolicySearch().lookup(new DistinguishedName(dn))
                    .getDirectoryObject().getAttribute("erentitlements");

        return attrav;
    }

    /**
     * Membership as stored in the directory entry, used when rows are rebuilt after insert finds
     * an existing row.
     */
    private AttributeValue getCurrentPolicyMemberships(String dn)
            throws ObjectNotFoundException, ModelCommunicationException {
        AttributeValue attrav =
            new ProvisioningPolicySearch().lookup(new DistinguishedName(dn))
                    .getDirectoryObject().getAttribute("erpolicymembership");

        return attrav;
    }

    /**
     * With null, deletes every membership row of the policy; otherwise only the role ids the given
     * values map to. Two values give "... WHERE POLICY_ID = ? and ROLE_ID IN ( ?,? )", with the
     * policy id in parameter 1 and the role ids in 2 and 3.
     */
    private void removeMembership(String policyDN, AttributeValue membersToRemove)
            throws DataSynchronizationException {
        PreparedStatement removeStatement = null;
        final String thisMethod = "removeMembership";
        StringBuffer sqlStrBuffer =
            new StringBuffer("DELETE FROM " + DBConnectionManager.DBOWNER + "." +
                                                POLICY_MEMBERSHIP_TABLE +
                                                " WHERE POLICY_ID = ?"); //__DO_NOT_TRANSLATE
        ArrayList<String> memberValues = new ArrayList<String>();
        if (membersToRemove != null) {
            sqlStrBuffer.append(" and ROLE_ID IN ( ");
            Collection values = membersToRemove.getValues();
            int count = 0;
            for (Object v : values) {
                String memberValue = getMemberValue(v.toString());
                sqlStrBuffer.append(count == 0 ? "?" : ",?");
                memberValues.add(memberValue);
                count++;
            }
            sqlStrBuffer.append(" )");
        }

        String sqlStr = sqlStrBuffer.toString();

        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, sqlStr);
        }

        try {
            removeStatement = dbConnection.prepareStatement(sqlStr);
            removeStatement.setLong(1, getGUIDFromDN(policyDN));
            // member values follow the policy id parameter
            for (int i = 0; i < memberValues.size(); i++) {
                removeStatement.setString(i + 2, memberValues.get(i));
            }
            int count = removeStatement.executeUpdate();

            if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                traceLogger
                        .text(Level.DEBUG_MAX,
                            CLASS_NAME,
                            "removeTmpDataForHostSelectionEntitlement", "# of rows removed is: " + count); //__DO_NOT_TRANSLATE
            }
        } catch (SQLException e) {
            Object[] tokens =
                new Object[] { "provisioningpolicy_membership", policyDN, null };
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
                "Failed to obtain replication information to delete object."); //__DO_NOT_TRANSLATE

            throw new DataSynchronizationException(
                "com.ibm.itim.dataservices.synch.FAILED_TO_DELETE", //__DO_NOT_TRANSLATE
                tokens, e);
        } finally {
            DBConnectionManager.safeClose(removeStatement);
        }
    }

    /**
     * Deletes only the service entitlement rows of the policy; tag rows and attribute entitlement
     * rows are not touched here.
     */
    private void removeEntitlements(String policyDN)
            throws DataSynchronizationException {
        PreparedStatement removeStatement = null;
        final String thisMethod = "removeMembership";
        long policyID = getGUIDFromDN(policyDN);
        String sqlStr =
            "DELETE FROM " + DBConnectionManager.DBOWNER + "." + POLICY_SERVICE_ENT_TABLE +
                    " WHERE POLICY_ID = ?"; //__DO_NOT_TRANSLATE

        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod, sqlStr);
        }

        try {
            removeStatement = dbConnection.prepareStatement(sqlStr);
            removeStatement.setLong(1, policyID);
            int count = removeStatement.executeUpdate();

            if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                traceLogger
                        .text(Level.DEBUG_MAX,
                            CLASS_NAME,
                            "removeEntitlements", "# of attribute entitlements removed: " + count); //__DO_NOT_TRANSLATE
            }
        } catch (SQLException e) {
            Object[] tokens =
                new Object[] { "provisioningpolicy_membership", policyDN, null };
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e,
                "Failed to obtain replication information to delete object."); //__DO_NOT_TRANSLATE

            throw new DataSynchronizationException(
                "com.ibm.itim.dataservices.synch.FAILED_TO_DELETE", //__DO_NOT_TRANSLATE
                tokens, e);
        } finally {
            DBConnectionManager.safeClose(removeStatement);
        }
    }

    private ArrayList<Entitlement> createServiceEntitlement(AttributeValue entAV,
            boolean isOthersPolicy, String policyDN)
            throws DataSynchronizationException {
        /*
         * Inserts the service entitlements and their service tags, unless
         * entitlements already exist for the policy.
         */
        final String thisMethod = "createServiceEntitlement";
        PreparedStatement sqlStatement = null;
        // The id derived from the dn is written as POLICY_ID and is also the key of the early-exit
        // check below.
        long policyId = getGUIDFromDN(policyDN);
        String entitlementOrTag = "entitlement"; //__DO_NOT_TRANSLATE

        // The empty list returned here also makes createAttributeEntitlement return at once.
        if (rowExist(POLICY_SERVICE_ENT_TABLE, policyId, null, "POLICY_ID")) {
            // it is possible that we have multiple attributes being replicated
            // at the same time to set the entitlement of the policy.
            return new ArrayList<Entitlement>();
        }

        String insertSql =
            "INSERT INTO " + DBConnectionManager.DBOWNER + "." + POLICY_SERVICE_ENT_TABLE + // __DO_NOT_TRANSLATE
            " (ID, POLICY_ID, TARGET_TYPE, TARGET_PROFILE, TARGET_ID, PRIORITY, OWNERSHIP_TYPE) VALUES (?,?,?,?,?,?,?)"; //__DO_NOT_TRANSLATE

        int[] batchResults = null;
        ArrayList<String> batchSqls = new ArrayList<String>();
        ProvisioningPolicy policyObj = new ProvisioningPolicy();
        // A policy without erentitlements has no entitlements to write.
        ArrayList<Entitlement> ents = entAV == null ? new ArrayList<Entitlement>()
                : policyObj.loadEntitlements(entAV.getValues());
        // A null or empty list from loadEntitlements ends here, before any statement is prepared.
        if (ents == null || ents.size() == 0) {
            return ents;
        }

        try {
            // create prepared statement to insert entitlement entries for the policy.
            sqlStatement = dbConnection.prepareStatement(insertSql);

            for (Entitlement ent : ents) {
                ServiceTarget target = ent.getTarget();

                // Each row's ID is the entitlement's global id, which the tag rows and the
                // attribute entitlement rows later use as SE_ID.
                sqlStatement.setLong(1, new Long(ent.getGlobalID()));
                sqlStatement.setLong(2, policyId);
                sqlStatement.setInt(3, new Long(target.getTargetType())
                        .intValue());

                // For target type 1 the target name is a DN whose first value must parse as a
                // long: "erglobalid=123,ou=services" stores TARGET_ID 123 and a null
                // TARGET_PROFILE. Other types store the target name as the profile and -1 as the
                // id.
                if (target.getTargetType() == 1L) {
                    String dnStr = target.getTargetName();

                    dnStr =
                        dnStr.substring(dnStr.indexOf("=") + 1, dnStr
                                .indexOf(","));
                    sqlStatement.setString(4, null);
                    sqlStatement.setLong(5, new Long(dnStr));
                } else {
                    sqlStatement.setString(4, target.getTargetName());
                    sqlStatement.setLong(5, -1);
                }

                // For example type 0 on a policy without the others member and with ownership "*"
                // gives 6, and an unknown target type gives -1.
                int priority =
                    getPriority(isOthersPolicy, new Long(target
                            .getTargetType()).intValue(), ent
                            .getOwnershipType());

                // A priority of -1 leaves parameter 6 unset for this row.
                if (priority > 0) {
                    sqlStatement.setInt(6, priority);
                }
                sqlStatement.setString(7, ent.getOwnershipType());

                // add to batch
                sqlStatement.addBatch();
                // The log text puts the DN in the target-id position for type 1 and the name in
                // the profile position for other types, matching the columns set above.
                if (target.getTargetType() == 1L) {
                    batchSqls.add(sqlStatement.toString() + ":" +
                                  ent.getGlobalID() + "," + policyId + "," +
                                  target.getTargetType() + ",null," +
                                  target.getTargetName() + "," + //__DO_NOT_TRANSLATE 
                                  priority + "," + ent.getOwnershipType()); //__DO_NOT_TRANSLATE
                } else {
                    batchSqls.add(sqlStatement.toString() + ":" +
                                  ent.getGlobalID() + "," + policyId + "," +
                                  target.getTargetType() + "," +
                                  target.getTargetName() + ",null," + //__DO_NOT_TRANSLATE 
                                  priority + "," + ent.getOwnershipType()); //__DO_NOT_TRANSLATE
                }
            }// end outer for

            // execute insert statement
            batchResults = sqlStatement.executeBatch();
            // The entitlement batch is closed before the variable is reused for the tag statement,
            // and entitlementOrTag switches so failure messages name the tag step.
            sqlStatement.clearBatch();
            DBConnectionManager.safeClose(sqlStatement);

            entitlementOrTag = "entitlement tag"; //__DO_NOT_TRANSLATE

            String insertEntTagSql =
                "INSERT INTO " + DBConnectionManager.DBOWNER + "." + POLICY_SERVICE_TAG_TABLE + // __DO_NOT_TRANSLATE
                " (SE_ID, TAG) VALUES (?,?)"; //__DO_NOT_TRANSLATE
            sqlStatement = dbConnection.prepareStatement(insertEntTagSql);

            for (Entitlement ent : ents) {

                ServiceTarget target = ent.getTarget();

                // Only type 0 targets carry service tags; each tag becomes one row keyed by the
                // entitlement's global id.
                if (target.getTargetType() == 0L) {
                    if (target.getServiceTags().isEmpty() == false) {
                        for (String tag : target.getServiceTags()) {
                            sqlStatement.setLong(1,
                                new Long(ent.getGlobalID()));
                            sqlStatement.setString(2, tag);
                            sqlStatement.addBatch();
                        }
                    }
                }
            }
            // execute insert statement
            batchResults = sqlStatement.executeBatch();

        } catch (SQLException e) {
            // A duplicate key on either batch is treated as data already written; the entitlements
            // are still returned so their parameters get written.
            if (isDuplicateKeyException(e, true)) {
                traceLogger
                        .text(Level.DEBUG_MID,
                            CLASS_NAME,
                            thisMethod, "Provisioning policy data already exist with key - " + policyDN); //__DO_NOT_TRANSLATE
                return ents;
            }
            // need to log all the exception with index out of batch instead just sqlexception.
            if (batchResults != null) {
                for (int i = 0; i < batchResults.length; i++) {
                    if (batchResults[i] < 0) {
                        DataSynchronizationException dse =
                            new DataSynchronizationException(
                                    "com.ibm.itim.synchservices.SYNCH_ERROR",
                                    new String[] { batchSqls.get(i) }, e
                                            .getNextException());
                        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                            thisMethod, dse,
                            "Failed to create policy " + entitlementOrTag +
                                "for policy - " + policyDN); //__DO_NOT_TRANSLATE
                    }
                }
            }
            // Tokens name the step that failed, entitlement or entitlement tag, together with the
            // policy dn and the attribute value.
            Object[] tokens = new Object[] { entitlementOrTag, policyDN, entAV };
            DataSynchronizationException objdse =
                new DataSynchronizationException(
                        "com.ibm.itim.dataservices.synch.FAILED_TO_CREATE",
                        tokens, e);
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod,
                objdse, "Failed to create policy " + entitlementOrTag +
                    "for policy - " + policyDN); //__DO_NOT_TRANSLATE

            throw new DataSynchronizationException(
                "com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", //__DO_NOT_TRANSLATE
                new String[] {}, e);
        } finally {
            cleanup(null, sqlStatement);
        }
        return ents;
    }

    /**
     * Writes one row per value of each parameter of each entitlement that has provisioning
     * parameters, all in one batch. Values of group parameters are resolved to group unique names;
     * if any group cannot be found, the method throws a list of the missing names per entitlement
     * instead of running the batch.
     */
    private void createAttributeEntitlement(String policyDN,
            ArrayList<Entitlement> ents, DistinguishedName tenantDN)
            throws DataSynchronizationException {
        final String thisMethod = "createAttributeEntitlement";
        // Maps an entitlement label to the group values GroupHelper could not resolve for it; a
        // non-empty map after the loop fails the call.
        Map<String, List<String>> map = new HashMap<String, List<String>>();

        if (ents == null || ents.size() == 0) {
            return; // nothing to do.
        }

        PreparedStatement sqlStatement = null;
        String insertSql =
            "INSERT INTO " + DBConnectionManager.DBOWNER + "." + POLICY_ATTR_ENT_TABLE + // __DO_NOT_TRANSLATE
            " (SE_ID, ATTR_NAME, ATTR_VALUE, TYPE, VALUE_TYPE, JS_ATTR_VALUE) VALUES (?,?,?,?,?,?)"; //__DO_NOT_TRANSLATE

        int[] batchResults = null;
        ArrayList<String> batchSqls = new ArrayList<String>();
        // Set once for the whole call, not per entitlement: after the first unresolved group no
        // further values of any entitlement are added, and the batch is not executed.
        boolean isMissingGrp = false;
        try {
            // create prepared statement to insert  entitlement parameters for the policy.
            sqlStatement = dbConnection.prepareStatement(insertSql);

            for (Entitlement ent : ents) {
                ProvisioningParameters pParams =
                    ent.getProvisioningParameters();
                if (pParams == null) { // only entitlements with provisioning parameters
                    continue;
                }
                // Only type 1 targets yield a service; for other types groupAttributes stays null
                // and no group lookup happens.
                ServiceEntity entSvc = getServiceEntityOfEnt(ent, tenantDN);
                String[] groupAttributes = null;
                if (entSvc != null) {
                    groupAttributes =
                        getServiceProfile(entSvc).getGroupAccountAttributes();
                }
                Set<ServiceAttributeParameter> paramList =
                    pParams.getParameterSet();
                ArrayList<String> missingGrpList = new ArrayList<String>();
                for (ServiceAttributeParameter param : paramList) {
                    String paramName = param.getParameterName();
                    sqlStatement.setLong(1, new Long(ent.getGlobalID()));
                    sqlStatement.setString(2, paramName);

                    // Both arrays are read at the position of the current value, so each must be
                    // at least as long as the parameter's value list.
                    int[] enforcements = param.getEnforcements();
                    int[] expressionTypes = param.getExpressionTypes();
                    int i = -1;

                    for (Object v : param.getParameterValues()) {
                        i++;
                        String pValue = (v.toString());
                        // Type 10 becomes 30 for a quoted value and 40 for a value starting with
                        // "return null"; all other types pass through unchanged.
                        int valueType =
                            getValueType(expressionTypes[i], pValue);
                        sqlStatement.setInt(4, enforcements[i]);
                        sqlStatement.setInt(5, valueType);

                        // A type 10 value goes into the character LOB column JS_ATTR_VALUE with
                        // ATTR_VALUE null; every other type goes into ATTR_VALUE with a null
                        // stream of length 0 for the LOB column.
                        if (valueType == 10) {
                            
                            if (isMissingGrp) {
                                // Dont set pParam values in case we know some of the parameter
                                // values are getting dropped
                                continue;
                            }

                            sqlStatement.setString(3, null);

                            StringReader reader = new StringReader(pValue);
                            sqlStatement.setCharacterStream(6, reader, pValue
                                    .length());
                            DBConnectionManager.lobStatsInsert(
                                POLICY_ATTR_ENT_TABLE + "." + "JS_ATTR_VALUE", //__DO_NOT_TRANSLATE
                                pValue.length());
                        } else {
                            // for a value on a group attribute, resolve the
                            // group's unique name.
                            if (valueType == 30) {
                                // Surrounding double quotes are dropped, so the quoted text
                                // "admins" becomes admins before any group lookup.
                                if (pValue.trim().startsWith("\"") &&
                                    pValue.trim().endsWith("\"")) {
                                    pValue =
                                        pValue.substring(1, pValue.length() -
                                            1);
                                }

                                if (null != groupAttributes) {
                                    if (isGroupAttribute(groupAttributes,
                                        paramName)) {

                                        GroupHelper gHelper = new GroupHelper();

                                        // Replace all unnecessary escape characters
                                        // Remaining string after this operation will have escaped
                                        // characters which are required in the lookup
                                        pValue = pValue.replace("\\\"", "\"");
                                        // For example a \" in the text becomes a plain quote and a
                                        // doubled backslash becomes a single one.
                                        pValue = pValue.replace("\\\\", "\\");

                                        // A null result means the group was not found; the value
                                        // is dropped, and isMissingGrp stops all later values.
                                        pValue =
                                            gHelper
                                                    .getGroupUniqueName(entSvc,
                                                        paramName, pValue,
                                                        missingGrpList);
                                        
                                        if (pValue == null) {
                                            isMissingGrp = true;
                                            continue;
                                        }
                                    }
                                }
                            }
                            
                            if (isMissingGrp) {
                                // Dont set pParam values in case we know some of the parameter
                                // values are getting dropped
                                continue;
                            }

                            sqlStatement.setString(3, pValue);
                            sqlStatement.setCharacterStream(6, null, 0);
                            DBConnectionManager.lobStatsInsert(
                                POLICY_ATTR_ENT_TABLE + "." + "JS_ATTR_VALUE",
                                0);
                        }

                        sqlStatement.addBatch();
                        // The log entry lists all values of the parameter, not only the one just
                        // added.
                        batchSqls.add(sqlStatement.toString() + ":" +
                                      ent.getGlobalID() + "," +
                                      param.getParameterName() + "," +
                                      param.getParameterValues().toString() +
                                      "," + param.getEnforcement() + "," +
                                      param.getExpressionType()); //__DO_NOT_TRANSLATE
                    }
                }
                if (!missingGrpList.isEmpty()) {
                    // For service targets the label uses the service entry's name, falling back to
                    // the target name if reading it fails; other targets use the target name
                    // directly.
                    if (ent.getTarget().getTargetType() == TARGET_TYPE_SERVICE) {
                        try {
                            map.put("Entitlement Name: " + entSvc.getDirectoryObject().getName(), //$NON-NLS-1$
                                missingGrpList);
                        } catch (Exception e) {
                            map.put("Entitlement Name: " + ent.getTarget().getTargetName(), //$NON-NLS-1$
                                missingGrpList);
                        }
                    } else {
                        map.put("Entitlement Name: " + ent.getTarget().getTargetName(), missingGrpList); //$NON-NLS-1$
                    }
                }
            }

            // Missing groups fail the whole call with a message listing them per entitlement, and
            // none of the rows batched in this call are executed.
            if (!map.isEmpty()) {
                traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, thisMethod,
                    "Following groups are missing from entitlement" + map); //$NON-NLS-1$
                Object[] tokens = new Object[] { map };
                throw new DataSynchronizationException(
                        "Group missing in entitlement parameter", tokens);
            }
            
            if (!isMissingGrp) {
                // execute insert statement
                batchResults = sqlStatement.executeBatch();
            }

        } catch (SQLException e) {
            // A duplicate key means parameter rows already exist for this policy, and the method
            // returns as if it had written them.
            if (isDuplicateKeyException(e, true)) {
                traceLogger
                        .text(Level.DEBUG_MID,
                            CLASS_NAME,
                            thisMethod,
                            "Provisioning policy attribute entitlement already exist for policy - " + policyDN); //__DO_NOT_TRANSLATE
                return;
            }
            SQLException err = e.getNextException();
            if (batchResults != null) {
                for (int i = 0; i < batchResults.length; i++) {
                    if (batchResults[i] < 0) {
                        DataSynchronizationException dse =
                            new DataSynchronizationException(
                                    "com.ibm.itim.synchservices.SYNCH_ERROR",
                                    new String[] { batchSqls.get(i) }, err);
                        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                            thisMethod, dse,
                            "Failed to create records in the datasource."); //__DO_NOT_TRANSLATE
                    }
                }
            }
            Object[] tokens =
                new Object[] { "provisioningpolicy_service_entitlement_params",
                        policyDN, ents };
            DataSynchronizationException objdse =
                new DataSynchronizationException(
                        "com.ibm.itim.dataservices.synch.FAILED_TO_CREATE",
                        tokens, e);
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod,
                objdse, "Failed to create object."); //__DO_NOT_TRANSLATE

            throw new DataSynchronizationException(
                "com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", //__DO_NOT_TRANSLATE
                new String[] {}, e);
        } catch (ObjectNotFoundException e) {
            Object[] tokens =
                new Object[] { "provisioningpolicy_service_entitlement_params",
                        policyDN, ents };
            DataSynchronizationException objdse =
                new DataSynchronizationException(
                        "com.ibm.itim.dataservices.synch.FAILED_TO_CREATE",
                        tokens, e);
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod,
                objdse, "Failed to create object."); //__DO_NOT_TRANSLATE

            throw new DataSynchronizationException(
                "com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", //__DO_NOT_TRANSLATE
                new String[] {}, e);
        } catch (ModelCommunicationException e) {
            Object[] tokens =
                new Object[] { "provisioningpolicy_service_entitlement_params",
                        policyDN, ents };
            DataSynchronizationException objdse =
                new DataSynchronizationException(
                        "com.ibm.itim.dataservices.synch.FAILED_TO_CREATE",
                        tokens, e);
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod,
                objdse, "Failed to create object."); //__DO_NOT_TRANSLATE

            throw new DataSynchronizationException(
                "com.ibm.itim.dataservices.synch.FAILED_TO_CREATE", //__DO_NOT_TRANSLATE
                new String[] {}, e);
        } finally {
            cleanup(null, sqlStatement);
        }
    }

    // Converts erenabled values to their database form.
    protected Collection<AttributeChangeOperation> ldapToDBValue(
            Collection<AttributeChangeOperation> attrList) {
        // Rewrites erenabled inside each change and returns the same collection. A remove becomes
        // the single value 0, and any other action goes through convertBoolToInt with the
        // arguments 0, 1, 0.
        Iterator<AttributeChangeOperation> it = attrList.iterator();

        while (it.hasNext()) {
            AttributeChangeOperation acOp = it.next();
            Collection<AttributeValue> avs = acOp.getChangeData();
            Iterator<AttributeValue> it2 = avs.iterator();
            Collection<AttributeValue> convertedValue =
                new Vector<AttributeValue>();

            while (it2.hasNext()) {
                AttributeValue av = it2.next();

                if (av.getName().equalsIgnoreCase("erenabled")) {
                    if (acOp.getModificationAction() ==
                        DirContext.REMOVE_ATTRIBUTE) {
                        // convert to default.
                        av.removeValues(av.getValues());
                        av.addValue(0);
                    } else {
                        av =
                            getSynchHelper().convertBoolToInt(av, 0, 1,
                                0);
                    }
                }
                convertedValue.add(av);
            }
            // Each change gets a new collection that holds the possibly converted attribute
            // objects in their original order.
            acOp.setChangeData(convertedValue);
        }

        return attrList;
    }

    /**
     * Builds a literal INSERT with DN first and then one column per distinct single-valued config,
     * with values in the same order; multi-valued configs are left out. With NAME holding Policy's
     * A (case-insensitive) and DESC absent, it ends in " (DN,NAME,DESC) VALUES ('dn','policy''s
     * a', NULL )".
     */
    protected String getInsertSQL(String objClassName, String tableName,
            String dn, List<AttributeSynchConfig> attrList,
            AttributeValues dirAttrs) throws DataSynchronizationException {
        Map<String, String> tableSchema = getTableSchema(tableName);
        // Dynamically build insert statement.
        StringBuffer sql = new StringBuffer(INSERT_STATEMENT);
        LinkedHashMap<String, Object> colNameValueList =
            new LinkedHashMap<String, Object>();

        sql.append(tableName);
        sql.append(" (DN,");

        // append column names to the sql
        for (AttributeSynchConfig attr : attrList) {
            if (!attr.isMultiValue()) {
                String targetColumn = attr.getTargatColumnName();
                // colNameValueList also records which columns are already named, and its insertion
                // order keeps the values aligned with the column list; a later config for the same
                // column may replace the value but not its position.
                if (colNameValueList.containsKey(targetColumn) == false) {
                    // avoid duplicated column names in sql statement
                    sql.append(attr.getTargatColumnName());
                    sql.append(",");
                }

                AttributeValue dirAttr =
                    dirAttrs.get(attr.getAttributeName());

                if (dirAttr != null) {
                    // The values "true" and "false", in any case, become the integers 0 and 1 and
                    // are written unquoted.
                    if (dirAttr.getSingleValue().toString().equalsIgnoreCase(
                        "true")) {
                        colNameValueList.put(attr.getTargatColumnName(),
                            new Integer(0));
                    } else if (dirAttr.getSingleValue().toString()
                            .equalsIgnoreCase("false")) {
                        colNameValueList.put(attr.getTargatColumnName(),
                            new Integer(1));
                    }
                    else if (attr.isCaseSensitive() ||
                        (dirAttr.getSingleValue() instanceof String == false)) {
                        colNameValueList.put(attr.getTargatColumnName(),
                            quoteLiteral(getValue(dirAttr, tableSchema, attr
                                    .getTargatColumnName().toUpperCase())));
                    } else {
                        // Case-insensitive strings are stored lower-cased with single quotes
                        // doubled.
                        colNameValueList.put(attr.getTargatColumnName(),
                            ((String) dirAttr.getString()).toLowerCase().replace("'", "''"));
                    }
                } else if (colNameValueList.containsKey(attr
                        .getTargatColumnName()) == false) {
                    // An attribute missing from the entry becomes SQL NULL, unless the column
                    // already holds a value from an earlier config.
                    colNameValueList.put(attr.getTargatColumnName(), null);
                }
            }
        }

        // Removes the comma after the last column name; with no configured columns it removes the
        // one after DN.
        sql.deleteCharAt(sql.lastIndexOf(",")); // __DO_NOT_TRANSLATE
        // The DN is always the first value, quoted, with its single quotes doubled.
        sql.append(")" + " VALUES (" + "'" + dn.replace("'", "''") + "',"); //__DO_NOT_TRANSLATE

        // append values to the sql
        for (Object value : colNameValueList.values()) {
            // String values are wrapped in single quotes, other objects are written unquoted
            // through toString, and null becomes NULL.
            if (value != null) {
                if (value instanceof String) {
                    sql.append("'"); //__DO_NOT_TRANSLATE
                    sql.append(value);
                    sql.append("', "); //__DO_NOT_TRANSLATE
                } else {
                    sql.append(value.toString());
                    sql.append(",");
                }
            } else {
                sql.append("NULL"); //__DO_NOT_TRANSLATE
                sql.append(", "); //__DO_NOT_TRANSLATE
            }
        }

        // Removes the separator after the last value before the closing parenthesis.
        sql.deleteCharAt(sql.lastIndexOf(",")); // __DO_NOT_TRANSLATE
        sql.append(")");

        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getInsertSQL", //__DO_NOT_TRANSLATE 
                "insert SQL: " + sql.toString()); //__DO_NOT_TRANSLATE 
        }

        return sql.toString();
    }

    /**
     * Doubles single quotes in string values; any other value is returned as it is.
     */
    private Object quoteLiteral(Object value) {
        if (value instanceof String) {
            return ((String) value).replace("'", "''");
        }
        return value;
    }

    /**
     * Type 0 selects the range 5 to 8, types 1 and 3 the range 1 to 4, and type 2 the range 9 to
     * 12. Within a range an others policy adds 2 and ownership "*" adds 1, so type 2 on an others
     * policy with "*" gives 12. Any other type gives -1.
     */
    private int getPriority(boolean isOthersPolicy, int targetType,
            String ownershipType) {
        if (targetType == 0L) {
            if (!isOthersPolicy) {
                if (ownershipType != null && ownershipType.equals("*")) {
                    return typeEntitlementsAllOwnerships;
                } else {
                    return typeEntitlements;
                }
            } else {
                if (ownershipType != null && ownershipType.equals("*")) {
                    return typeEntitlementsForOthersAllOwnerships;
                } else {
                    return typeEntitlementsForOthers;
                }
            }
        } else if (targetType == 1L ||
            targetType == 3L) {
            if (!isOthersPolicy) {
                if (ownershipType != null && ownershipType.equals("*")) {
                    return instanceEntitlementsAllOwnerships;
                } else {
                    return instanceEntitlements;
                }
            } else {
                if (ownershipType != null && ownershipType.equals("*")) {
                    return instanceEntitlementsForOthersAllOwnerships;
                } else {
                    return instanceEntitlementsForOthers;
                }
            }
        } else if (targetType == 2L) {
            if (!isOthersPolicy) {
                if (ownershipType != null && ownershipType.equals("*")) {
                    return wildcardEntitlementsAllOwnerships;
                } else {
                    return wildcardEntitlements;
                }
            } else {
                if (ownershipType != null && ownershipType.equals("*")) {
                    return wildcardEntitlementsForOthersAllOwnerships;
                } else {
                    return wildcardEntitlementsForOthers;
                }
            }
        }
        return -1;
    }

    /**
     * Only expression type 10 is refined; the quote check runs first, so a value in double quotes
     * gives 30 even if it also starts with "return null". Every other type or value comes back
     * unchanged.
     */
    private short getValueType(int type, String value) {

        if (type == 10) {
            if (value.startsWith("\"") && value.endsWith("\"")) {
                return 30;
            } else if (value.startsWith("return null")) {
                return 40;
            }
        }
        return (short) type;
    }

    /**
     * Copies every view row for this policy id into the cache table with an INSERT from a SELECT,
     * naming the eleven columns on both sides; rows already cached for the policy are not removed
     * first.
     */
    private void addEntitlementsToCache(String dn)
            throws DataSynchronizationException {
        PreparedStatement sqlStatement = null;
        long policyId = getGUIDFromDN(dn);
        String insertSql =
            "INSERT INTO " +
                    DBConnectionManager.DBOWNER +
                    ".T_ENTITLEMENTS_BY_ROLE (ROLE_ID, SERVICE_ID, SERVICE_DN, L_SERVICE_DN, SE_REF_ID, SE_PRIORITY, POLICY_ID, POLICY_DN, POLICY_PRIORITY, OWNERSHIP_TYPE, H_VAL) (select ROLE_ID, SERVICE_ID, SERVICE_DN, L_SERVICE_DN, SE_REF_ID, SE_PRIORITY, POLICY_ID, POLICY_DN, POLICY_PRIORITY, OWNERSHIP_TYPE, H_VAL from " +
                    DBConnectionManager.DBOWNER +
                    ".V_SERVICEENTITLEMENTBYROLE where policy_id=?)"; //__DO_NOT_TRANSLATE

        try {
            sqlStatement = dbConnection.prepareStatement(insertSql);
            sqlStatement.setLong(1, policyId);

            sqlStatement.executeUpdate();
        } catch (SQLException e) {
            DataSynchronizationException dse =
                new DataSynchronizationException(
                        "com.ibm.itim.synchservices.SYNCH_ERROR",
                        new String[] { insertSql.toString() }, e);

            throw dse;
        } finally {
            cleanup(null, sqlStatement);
        }
    }

    /**
     * Reconciles the cache with the view by H_VAL. View rows whose H_VAL is not yet cached for the
     * policy are inserted, then cached rows whose H_VAL is no longer in the view are deleted; a
     * cache of {a,b} and a view of {b,c} end as {b,c}.
     */
    private void updateEntitlementsInCache(String dn)
            throws DataSynchronizationException {
        PreparedStatement sqlStatement = null;
        long policyId = getGUIDFromDN(dn);
        // The insert uses select * with no column list, so the view's columns must match the cache
        // table's column order.
        String insertSql =
            "insert into " +
                    DBConnectionManager.DBOWNER +
                    ".T_ENTITLEMENTS_BY_ROLE (select * from " +
                    DBConnectionManager.DBOWNER +
                    ".V_SERVICEENTITLEMENTBYROLE where (policy_id=? and h_val not in (select h_val from " +
                    DBConnectionManager.DBOWNER +
                    ".T_ENTITLEMENTS_BY_ROLE where policy_id=?)))"; //__DO_NOT_TRANSLATE

        String deleteSql =
            "delete from " +
                    DBConnectionManager.DBOWNER +
                    ".T_ENTITLEMENTS_BY_ROLE where (policy_id=? and h_val not in (select h_val from " +
                    DBConnectionManager.DBOWNER +
                    ".V_SERVICEENTITLEMENTBYROLE where policy_id=?))"; //__DO_NOT_TRANSLATE

        try {
            sqlStatement = dbConnection.prepareStatement(insertSql);
            sqlStatement.setLong(1, policyId);
            sqlStatement.setLong(2, policyId);
            sqlStatement.executeUpdate();
        } catch (SQLException e) {
            DataSynchronizationException dse =
                new DataSynchronizationException(
                        "com.ibm.itim.synchservices.SYNCH_ERROR",
                        new String[] { insertSql }, e);

            throw dse;
        } finally {
            cleanup(null, sqlStatement);
        }

        // The delete runs only after the insert has succeeded, and both statements compare only
        // rows carrying this policy id.
        try {
            sqlStatement = dbConnection.prepareStatement(deleteSql);
            sqlStatement.setLong(1, policyId);
            sqlStatement.setLong(2, policyId);
            sqlStatement.executeUpdate();
        } catch (SQLException e) {
            DataSynchronizationException dse =
                new DataSynchronizationException(
                        "com.ibm.itim.synchservices.SYNCH_ERROR",
                        new String[] { deleteSql }, e);

            throw dse;
        } finally {
            cleanup(null, sqlStatement);
        }
    }

    /**
     * Removes every cache row of the policy, keyed by the id derived from the dn.
     */
    private void deleteEntitlementsFromCache(String dn)
            throws DataSynchronizationException {
        PreparedStatement sqlStatement = null;
        long policyId = getGUIDFromDN(dn);
        String deleteSql =
            "DELETE FROM " + DBConnectionManager.DBOWNER +
                    ".T_ENTITLEMENTS_BY_ROLE where policy_id=?"; //__DO_NOT_TRANSLATE

        try {
            sqlStatement = dbConnection.prepareStatement(deleteSql);
            sqlStatement.setLong(1, policyId);
            sqlStatement.executeUpdate();
        } catch (SQLException e) {
            DataSynchronizationException dse =
                new DataSynchronizationException(
                        "com.ibm.itim.synchservices.SYNCH_ERROR",
                        new String[] { deleteSql }, e);

            throw dse;
        } finally {
            cleanup(null, sqlStatement);
        }
    }

    /**
     * Only target type 1 is looked up, using the target name as the service DN; every other type
     * yields null. Lookup failures become a generic synch error.
     */
    private ServiceEntity getServiceEntityOfEnt(Entitlement ent,
            DistinguishedName tenantDN) throws DataSynchronizationException {

        long targetType = ent.getTarget().getTargetType();
        ServiceEntity svcEnt = null;

        try {
            if (targetType == 1L) {
                String serviceDNStr = ent.getTarget().getTargetName();
                ServiceSearch svcSearch = new ServiceSearch();
                svcEnt = (svcSearch.lookup(new DistinguishedName(serviceDNStr)));
            }
        } catch (ModelCommunicationException e) {
            throw new DataSynchronizationException(
                "com.ibm.itim.synchservices.SYNCH_ERROR");
        } catch (ObjectNotFoundException e) {
            throw new DataSynchronizationException(
                "com.ibm.itim.synchservices.SYNCH_ERROR");
        }
        return svcEnt;
    }

    /**
     * Returns the service's profile cast to ServiceProfile; lookup failures become a generic synch
     * error.
     */
    private ServiceProfile getServiceProfile(ServiceEntity svcEntity)
            throws DataSynchronizationException {
        ServiceProfile svcProfile = null;
        try {
            svcProfile = (ServiceProfile) (svcEntity.getProfile());
        } catch (ModelCommunicationException e) {
            throw new DataSynchronizationException(
                "com.ibm.itim.synchservices.SYNCH_ERROR");
        } catch (ObjectNotFoundException e) {
            throw new DataSynchronizationException(
                "com.ibm.itim.synchservices.SYNCH_ERROR");
        }
        return svcProfile;
    }

    /**
     * Compares the parameter name, ignoring case, with the service profile's group account
     * attributes.
     */
    private boolean isGroupAttribute(String[] groupNames, String paramName) {

        for (int i = 0; i < groupNames.length; i++) {

            if (groupNames[i].equalsIgnoreCase(paramName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Replaces all membership rows with those from the directory entry and returns whether that
     * membership includes the others member, for updateEntitlements to use. Lookup failures are
     * reported as object not found.
     */
    private boolean updateMemberships(String dn)
            throws DataSynchronizationException {
        try {
            removeMembership(dn, null); // remove all for current policy.
            AttributeValue membershipAV = getCurrentPolicyMemberships(dn);
            createMembership(membershipAV, dn);
            return isOthersPolicy(membershipAV);
        } catch (ObjectNotFoundException e) {
            Object[] tokens = new Object[] { dn };

            DataSynchronizationException objdse =
                new DataSynchronizationException(
                        "com.ibm.itim.synchservices.OBJECT_NOT_FOUND", tokens,
                        e);
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                "updateMemberships", objdse,
                "Failed to get replication information to update membership."); //__DO_NOT_TRANSLATE

            throw objdse;
        } catch (ModelCommunicationException e) {
            Object[] tokens = new Object[] { dn };

            DataSynchronizationException objdse =
                new DataSynchronizationException(
                        "com.ibm.itim.synchservices.OBJECT_NOT_FOUND", tokens,
                        e);
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                "updateMemberships", objdse,
                "Failed to get replication information to update membership."); //__DO_NOT_TRANSLATE

            throw objdse;
        }
    }

    /**
     * Rebuilds the service and attribute entitlement rows from the directory entry, with
     * priorities based on the given others flag. Lookup failures are reported as object not found.
     */
    private void updateEntitlements(String dn, boolean isOthersPolicy)
            throws DataSynchronizationException {
        try {
            // The removal must come first, or createServiceEntitlement would skip the insert
            // because rows already exist.
            removeEntitlements(dn); // removed first
            AttributeValue entitlementAV = getCurrentPolicyEntitlements(dn);
            ArrayList<Entitlement> entitlements =
                createServiceEntitlement(entitlementAV, isOthersPolicy, dn);
            String tenantDNStr = getSynchHelper().getTenantDN(dn);
            createAttributeEntitlement(dn, entitlements, new DistinguishedName(
                tenantDNStr));
        } catch (ObjectNotFoundException e) {
            Object[] tokens = new Object[] { dn };

            DataSynchronizationException objdse =
                new DataSynchronizationException(
                        "com.ibm.itim.synchservices.OBJECT_NOT_FOUND", tokens,
                        e);
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                "updateEntitlements", objdse,
                "Failed to get replication information to update entitlements."); //__DO_NOT_TRANSLATE

            throw objdse;
        } catch (ModelCommunicationException e) {
            Object[] tokens = new Object[] { dn };

            DataSynchronizationException objdse =
                new DataSynchronizationException(
                        "com.ibm.itim.synchservices.OBJECT_NOT_FOUND", tokens,
                        e);
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                "updateEntitlements", objdse,
                "Failed to get replication information to update entitlements."); //__DO_NOT_TRANSLATE

            throw objdse;
        }
    }

}
