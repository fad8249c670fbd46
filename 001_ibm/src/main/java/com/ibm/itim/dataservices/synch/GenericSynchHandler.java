/*
 * Mirrors directory entries into database tables. For create, update and delete, the entry's
 * profile category gives a directory class, and configs supplies, for each table name, the
 * AttributeSynchConfig settings of that class. Each table is then written through prepared
 * statements on dbConnection: create inserts rows, update turns each attribute change into UPDATE,
 * DELETE or INSERT statements, and delete removes the rows keyed by the entry. SQL, naming and
 * model errors surface as DataSynchronizationException with the DN as message token. The protected
 * helpers list affected tables, convert values to column types and apply changes to attribute sets
 * for subclasses.
 */
package com.ibm.itim.dataservices.synch;

import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelMetaData;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import java.util.LinkedHashMap;
import java.util.HashMap;
import java.util.Date;
import java.sql.ResultSet;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.db.DataModelCommunicationException;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPSchemaHelper;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.itim.util.DBConnectionManager;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;
import javax.naming.directory.DirContext;

/**
 * Copies directory entries to the database as they are created, changed and deleted: the attributes
 * that SynchConfigHolder names for the entry's object class go to their tables, single-valued ones to
 * a row keyed by the entry (its DN, or the attribute the key column names), multi-valued ones a row for
 * each value. Subclasses add what their object classes need.
 */
public class GenericSynchHandler extends AbstractObjectSynchHandler {

    public void create(ObjectProfile objProfile, String dn, AttributeValues attributes)
            throws DataSynchronizationException {
        // Duplicate keys are not ignored on this path, so any failed insert propagates.
        create(objProfile, dn, attributes, false);
    }

    public void create(ObjectProfile objProfile, String dn, AttributeValues attributes, boolean ignoreDupKey)
            throws DataSynchronizationException {
        // The directory class comes from the profile's category, not from the entry's own object
        // classes, so every entry of a category uses the same settings.
        String className = LDAPSchemaHelper.getEnroleClassByCategory(objProfile.getCategory());
        try {
            // Each map entry is a table name with its settings; tables are written one after
            // another, and a failure in one stops the loop before later tables.
            for (Map.Entry<String, ArrayList<AttributeSynchConfig>> e : configs(className).entrySet()) {
                insert(className, objProfile, e.getKey(), dn, e.getValue(), attributes, ignoreDupKey);
            }
        } catch (SQLException | NamingException | DataModelCommunicationException e) {
            throw new DataSynchronizationException("com.ibm.itim.synchservices.SYNCH_ERROR", new Object[] { dn }, e);
        }
    }

    /**
     * Writes the attributes of the entry dn that attrConfig names to the table: the single-valued
     * ones to a row keyed by the entry, a row for each value of the multi-valued ones.
     */
    protected void insert(String className, ObjectProfile objProfile, String tableName, String dn,
            List<AttributeSynchConfig> attrConfig, AttributeValues attributes, boolean ignoreDupKey)
            throws DataSynchronizationException {
        // Table names from the settings are qualified with the database owner before being placed
        // in the SQL text.
        String table = DBConnectionManager.DBOWNER + "." + tableName;
        PreparedStatement ps = null;
        try {
            List<AttributeSynchConfig> singles = new ArrayList<AttributeSynchConfig>();
            String key = null;
            // Settings are walked in list order: multi-valued ones are written at once,
            // single-valued ones collected for one combined row afterwards. key ends up holding
            // the key column of the last setting, so the combined row assumes all settings of one
            // table share a key column.
            for (AttributeSynchConfig c : attrConfig) {
                key = c.getTargetKeyColumnName();
                Object keyValue = keyValue(c, dn, attributes);
                AttributeValue av = attributes.get(c.getAttributeName());
                // Multi-valued settings are inserted even when marked update-only; that flag only
                // holds back single-valued columns here. Example: values a@x and b@x of a
                // multi-valued attribute give two rows (key, a@x) and (key, b@x); an absent
                // attribute gives none.
                if (c.isMultiValue()) {
                    for (Object v : values(av)) {
                        // A statement is prepared for every value, and execute closes it.
                        ps = dbConnection.prepareStatement("INSERT INTO " + table + " (" + key + ", "
                                + c.getTargatColumnName() + ") VALUES (?, ?)");
                        ps.setObject(1, keyValue);
                        ps.setObject(2, value(c, v));
                        execute(ps, ignoreDupKey);
                        // Cleared because execute has already closed the statement, so the finally
                        // block does not receive it again.
                        ps = null;
                    }
                } else if (!c.isUpdateOnly()) {
                    singles.add(c);
                }
            }
            // With key column K and target columns C1 and C2 the statement reads INSERT INTO
            // owner.table (K, C1, C2) VALUES (?, ?, ?).
            if (!singles.isEmpty()) {
                StringBuilder cols = new StringBuilder(key);
                StringBuilder marks = new StringBuilder("?");
                for (AttributeSynchConfig c : singles) {
                    cols.append(", ").append(c.getTargatColumnName());
                    marks.append(", ?");
                }
                ps = dbConnection.prepareStatement("INSERT INTO " + table + " (" + cols + ") VALUES (" + marks + ")");
                // Parameter 1 is the key, taken from the first collected setting; setting i's
                // value goes to parameter i + 2, and an attribute absent from the entry binds null
                // to its column.
                ps.setObject(1, keyValue(singles.get(0), dn, attributes));
                for (int i = 0; i < singles.size(); i++) {
                    AttributeSynchConfig c = singles.get(i);
                    AttributeValue av = attributes.get(c.getAttributeName());
                    ps.setObject(i + 2, av == null ? null : value(c, av.getSingleValue()));
                }
                execute(ps, ignoreDupKey);
                ps = null;
            }
        } catch (SQLException e) {
            throw new DataSynchronizationException("com.ibm.itim.synchservices.SYNCH_ERROR", new Object[] { dn }, e);
        } finally {
            // Only a statement left open by a failure reaches cleanup, since the successful paths
            // set ps to null.
            cleanup(null, ps);
        }
    }

    public void update(ObjectProfile objProfile, String dn, Collection<AttributeChangeOperation> attList)
            throws DataSynchronizationException {
        String className = LDAPSchemaHelper.getEnroleClassByCategory(objProfile.getCategory());
        try {
            // Every table of the class is visited; settings whose attribute is not among the
            // changes produce no statements.
            for (Map.Entry<String, ArrayList<AttributeSynchConfig>> e : configs(className).entrySet()) {
                update(className, e.getKey(), dn, e.getValue(), attList);
            }
        } catch (SQLException | NamingException | DataModelCommunicationException e) {
            throw new DataSynchronizationException("com.ibm.itim.synchservices.SYNCH_ERROR", new Object[] { dn }, e);
        }
    }

    /** Writes the changes made to the attributes that attrConfig names to the rows of tableName. */
    protected void update(String className, String tableName, String dn, List<AttributeSynchConfig> attrConfig,
            Collection<AttributeChangeOperation> attList) throws DataModelCommunicationException,
            DataSynchronizationException {
        try {
            updateRows(tableName, dn, attrConfig, attList);
        } catch (SQLException | NamingException e) {
            throw new DataSynchronizationException("com.ibm.itim.synchservices.SYNCH_ERROR", new Object[] { dn }, e);
        }
    }

    /**
     * Applies each changed value to every setting of the table whose attribute name matches it
     * ignoring case. The entry is read from the directory at most once per call, and only when a
     * setting keyed by an attribute first needs it. Single-valued columns are set in place;
     * multi-valued columns become row deletions and insertions.
     */
    private void updateRows(String tableName, String dn, List<AttributeSynchConfig> attrConfig,
            Collection<AttributeChangeOperation> attList) throws SQLException, NamingException {
        String table = DBConnectionManager.DBOWNER + "." + tableName;
        AttributeValues entry = null;
        for (AttributeChangeOperation op : attList) {
            for (Iterator it = op.getChangeData().iterator(); it.hasNext();) {
                AttributeValue av = (AttributeValue) it.next();
                for (AttributeSynchConfig c : attrConfig) {
                    if (!c.getAttributeName().equalsIgnoreCase(av.getName())) {
                        continue;
                    }
                    String key = c.getTargetKeyColumnName();
                    Object keyValue = dn;
                    // For a key held in an attribute, the key value comes from the entry as the
                    // directory returns it, not from the change data.
                    if (!c.isKeyColumnValueDN()) {
                        if (entry == null) {
                            entry = read(dn);
                        }
                        keyValue = keyValue(c, dn, entry);
                    }
                    int action = op.getModificationAction();
                    if (!c.isMultiValue()) {
                        // A single-valued removal sets the column to null; only an existing row is
                        // updated, so an entry without a row still has none afterwards.
                        Object v = action == DirContext.REMOVE_ATTRIBUTE ? null : value(c, av.getSingleValue());
                        run("UPDATE " + table + " SET " + c.getTargatColumnName() + " = ? WHERE " + key + " = ?", v,
                                keyValue);
                        continue;
                    }
                    // All rows of the key go first for a replace and for a removal that lists no
                    // values; an add never clears. Example: replace with [a, b] deletes every row
                    // of the key then inserts a and b; remove with [a] deletes only the row
                    // holding a; remove with [] deletes them all.
                    if (action != DirContext.ADD_ATTRIBUTE && (action == DirContext.REPLACE_ATTRIBUTE
                            || av.getValues().isEmpty())) {
                        run("DELETE FROM " + table + " WHERE " + key + " = ?", keyValue);
                    }
                    for (Object v : values(av)) {
                        if (action == DirContext.REMOVE_ATTRIBUTE) {
                            // Values pass through value just as on insert, so a case-insensitive
                            // column is matched against the same lower-cased text that was stored.
                            run("DELETE FROM " + table + " WHERE " + key + " = ? AND " + c.getTargatColumnName()
                                    + " = ?", keyValue, value(c, v));
                        } else {
                            // Add and replace insert each value; run does not skip duplicate keys,
                            // so a failing insert propagates.
                            run("INSERT INTO " + table + " (" + key + ", " + c.getTargatColumnName()
                                    + ") VALUES (?, ?)", keyValue, value(c, v));
                        }
                    }
                }
            }
        }
    }

    public void delete(ObjectProfile objProfile, String dn, AttributeValues attributes)
            throws DataSynchronizationException {
        String className = LDAPSchemaHelper.getEnroleClassByCategory(objProfile.getCategory());
        try {
            for (Map.Entry<String, ArrayList<AttributeSynchConfig>> e : configs(className).entrySet()) {
                // The first setting of the table supplies the key column and key value for all its
                // rows, so one DELETE clears the entry from that table. When the key is an
                // attribute missing from attributes, null is bound and, under SQL comparison
                // rules, no row matches.
                AttributeSynchConfig c = e.getValue().get(0);
                run("DELETE FROM " + DBConnectionManager.DBOWNER + "." + e.getKey() + " WHERE "
                        + c.getTargetKeyColumnName() + " = ?", keyValue(c, dn, attributes));
            }
        } catch (SQLException | NamingException | DataModelCommunicationException e) {
            throw new DataSynchronizationException("com.ibm.itim.synchservices.SYNCH_ERROR", new Object[] { dn }, e);
        }
    }

    /** Statement starts: the table name follows. */
    protected static final String INSERT_STATEMENT = "INSERT INTO " + DBConnectionManager.DBOWNER + ".";
    /**
     * Each start is completed by appending a table name.
     */
    protected static final String UPDATE_STATEMENT = "UPDATE " + DBConnectionManager.DBOWNER + ".";

    /** The kind of database: DB2, ORACLE or SQL (server). */
    protected final String dbType = SynchHelper.DB_TYPE;

    /**
     * A new buffer on every call, so callers may append to it without affecting others.
     */
    protected StringBuffer getSql(String statement) {
        return new StringBuffer(statement);
    }

    protected boolean isDuplicateKeyException(SQLException e) {
        // Passes true as the second flag of the two-argument check; execute passes false.
        return isDuplicateKeyException(e, true);
    }

    /** Values are bound as statement parameters, which need no escaping: the value as given. */
    protected String escapeSpecialCharacter(String value) {
        return value;
    }

    /** The first of the object classes whose attributes are replicated, null when none is. */
    protected String getClassNameRegisteredForSynch(AttributeValue objectClasses) throws DataModelCommunicationException {
        // Object classes are tried in the order the attribute lists them, each with its own
        // settings query; an absent attribute gives null.
        try {
            for (Object c : values(objectClasses)) {
                if (!configs(c.toString()).isEmpty()) {
                    return c.toString();
                }
            }
            return null;
        } catch (SQLException | NamingException e) {
            throw new DataModelCommunicationException(e.getMessage(), null, e);
        }
    }

    /** The tables written when an entry of the profile is added: those of attributes not only updated. */
    protected Map<String, ArrayList<AttributeSynchConfig>> getInsertAttributeList(String tenantDN, ObjectProfile objProfile)
            throws DataModelCommunicationException {
        Map<String, ArrayList<AttributeSynchConfig>> tables = new LinkedHashMap<String, ArrayList<AttributeSynchConfig>>();
        // A table qualifies when any one of its profile-filtered settings is not update-only, and
        // it then keeps all those settings, update-only ones included, in the order
        // getDeleteTableList gives.
        for (Map.Entry<String, ArrayList<AttributeSynchConfig>> e : getDeleteTableList(tenantDN, objProfile).entrySet()) {
            for (AttributeSynchConfig c : e.getValue()) {
                if (!c.isUpdateOnly()) {
                    tables.put(e.getKey(), e.getValue());
                    break;
                }
            }
        }
        return tables;
    }

    /** The tables written when an entry of the profile changes (all its replicated attributes). */
    protected Map<String, ArrayList<AttributeSynchConfig>> getUpdateAttributeList(String tenantDN, ObjectProfile objProfile)
            throws DataModelCommunicationException {
        // Update-only settings count here, unlike in getInsertAttributeList.
        return getDeleteTableList(tenantDN, objProfile);
    }

    /**
     * The tables that hold entries of the profile: the replication settings of its category's
     * class that name no profile or the profile.
     */
    protected Map<String, ArrayList<AttributeSynchConfig>> getDeleteTableList(String tenantDN, ObjectProfile objProfile)
            throws DataModelCommunicationException {
        Map<String, ArrayList<AttributeSynchConfig>> tables = new LinkedHashMap<String, ArrayList<AttributeSynchConfig>>();
        try {
            for (Map.Entry<String, ArrayList<AttributeSynchConfig>> e : configs(
                    LDAPSchemaHelper.getEnroleClassByCategory(objProfile.getCategory())).entrySet()) {
                ArrayList<AttributeSynchConfig> list = new ArrayList<AttributeSynchConfig>();
                for (AttributeSynchConfig c : e.getValue()) {
                    // A setting with no profile name applies to every profile of the class; names
                    // compare ignoring case. Tables left with no matching setting are dropped.
                    if (c.getPrfileName() == null || c.getPrfileName().equalsIgnoreCase(objProfile.getName())) {
                        list.add(c);
                    }
                }
                if (!list.isEmpty()) {
                    tables.put(e.getKey(), list);
                }
            }
        } catch (SQLException | NamingException e) {
            throw new DataModelCommunicationException(e.getMessage(), null, e);
        }
        return tables;
    }

    /** Whether the table has a row whose key column holds dn (or, when dn is null, id). */
    protected boolean rowExist(String tableName, long id, String dn, String keyColumn) throws DataSynchronizationException {
        PreparedStatement ps = null;
        try {
            ps = dbConnection.prepareStatement("SELECT 1 FROM " + DBConnectionManager.DBOWNER + "." + tableName
                    + " WHERE " + keyColumn + " = ?");
            // A non-null dn is bound; otherwise id is bound as a Long.
            ps.setObject(1, dn != null ? (Object) dn : Long.valueOf(id));
            ResultSet rs = ps.executeQuery();
            // Only whether a first row exists matters.
            boolean found = rs.next();
            rs.close();
            return found;
        } catch (SQLException e) {
            throw new DataSynchronizationException("com.ibm.itim.synchservices.SYNCH_ERROR", new Object[] { tableName }, e);
        } finally {
            cleanup(null, ps);
        }
    }

    /** Removes the rows of the table whose key column holds dn (or, when dn is null, id). */
    protected void delete(String tableName, String keyColumn, String dn, long id) throws SQLException {
        run("DELETE FROM " + DBConnectionManager.DBOWNER + "." + tableName + " WHERE " + keyColumn + " = ?",
                dn != null ? (Object) dn : Long.valueOf(id));
    }

    protected void deleteRows(String tableName, long id, String dn, String keyColumn) throws SQLException {
        // The parameter order differs from delete, which takes the key column before dn and id.
        delete(tableName, keyColumn, dn, id);
    }

    /** The directory entry dn. */
    protected LDAPObject getLdapObject(String dn) throws NamingException, LDAPServerException {
        // The Dao is closed even when the read fails.
        Dao dao = Dao.getInstance();
        try {
            return dao.read(dn);
        } finally {
            dao.close();
        }
    }

    /** The entry's attributes with the changes applied. */
    protected AttributeValues getAttributes(LDAPObject entry, Collection<AttributeChangeOperation> changes)
            throws ModelCommunicationException, ObjectNotFoundException {
        // New AttributeValue objects are built from each of the entry's attributes, and the
        // changes are then applied to this set in list order.
        AttributeValues attrs = new AttributeValues();
        for (AttributeValue av : entry.getAttributeValues().values()) {
            attrs.put(new AttributeValue(av.getName(), av.getValues()));
        }
        for (AttributeChangeOperation op : changes) {
            for (Iterator it = op.getChangeData().iterator(); it.hasNext();) {
                AttributeValue av = (AttributeValue) it.next();
                AttributeValue have = attrs.get(av.getName());
                // A replace, or any change to an attribute the set lacks, puts the given values
                // whole, except a removal, which then does nothing. Example: add [a] to a missing
                // attribute gives [a]; remove with no values drops the attribute; remove [a] from
                // [a, b] removes a.
                if (op.getModificationAction() == DirContext.REPLACE_ATTRIBUTE || have == null) {
                    if (op.getModificationAction() != DirContext.REMOVE_ATTRIBUTE) {
                        attrs.put(new AttributeValue(av.getName(), av.getValues()));
                    }
                } else if (op.getModificationAction() == DirContext.ADD_ATTRIBUTE) {
                    have.addValues(av.getValues());
                } else if (av.getValues().isEmpty()) {
                    attrs.remove(av.getName());
                } else {
                    have.removeValues(av.getValues());
                }
            }
        }
        return attrs;
    }

    /** The profile of the entry dn: the one of its category (from its object classes) whose class it has. */
    protected ObjectProfile getObjectProfile(String dn, Collection<String> objectClasses)
            throws DataSynchronizationException {
        // The tenant comes from the DN and the category from the object classes; ProfileLocator
        // picks the profile from these and the classes.
        return ProfileLocator.getProfileByClass(getTenantDN(dn), getObjectProfileCategory(objectClasses), objectClasses);
    }

    /** The category of the entity an entry of the object classes is. */
    protected String getObjectProfileCategory(Collection<String> objectClasses) throws DataSynchronizationException {
        try {
            return ModelMetaData.getInstance().getEntityCategory(objectClasses);
        } catch (ModelIntegrityException e) {
            // Keeps the model error's message ID and tokens.
            throw new DataSynchronizationException(e.getMessageId(), e.getTokens(), e);
        }
    }

    protected DistinguishedName getTenantDN(String dn) {
        // The synch helper gives the tenant DN as text, wrapped here as a DistinguishedName.
        return new DistinguishedName(getSynchHelper().getTenantDN(dn));
    }

    /** The entry's attribute values, each as a change that replaces it. */
    protected Collection<AttributeChangeOperation> getAttributeChangeOperation(AttributeValues attributes) {
        // One replace operation for every attribute, each with its own mutable one-element list.
        // Example: attributes cn and mail give two operations, each replacing one attribute.
        Collection<AttributeChangeOperation> ops = new ArrayList<AttributeChangeOperation>();
        for (AttributeValue av : attributes.values()) {
            AttributeChangeOperation op = new AttributeChangeOperation();
            op.setModificationAction(DirContext.REPLACE_ATTRIBUTE);
            op.setChangeData(new ArrayList(Collections.singletonList(av)));
            ops.add(op);
        }
        return ops;
    }

    /**
     * The values the changes give the attribute, by the kind of change (ADD, DELETE, REPLACE); a
     * deletion of the whole attribute gives a null value. Empty when the attribute is not changed.
     */
    protected Map<String, Collection<Object>> getAttributeChange(Collection<AttributeChangeOperation> changes,
            String attribute) {
        Map<String, Collection<Object>> result = new LinkedHashMap<String, Collection<Object>>();
        for (AttributeChangeOperation op : changes) {
            for (Iterator it = op.getChangeData().iterator(); it.hasNext();) {
                AttributeValue av = (AttributeValue) it.next();
                if (av.getName().equalsIgnoreCase(attribute)) {
                    int action = op.getModificationAction();
                    // Any action that is neither add nor remove counts as a replace.
                    String kind = action == DirContext.ADD_ATTRIBUTE ? "ADD"
                            : action == DirContext.REMOVE_ATTRIBUTE ? "DELETE" : "REPLACE";
                    Collection<Object> values = result.get(kind);
                    if (values == null) {
                        values = new ArrayList<Object>();
                        result.put(kind, values);
                    }
                    // A removal with no values marks deletion of the whole attribute with a null
                    // element, kept ahead of values added later. Example: remove mail [] then
                    // remove mail [a] gives DELETE -> [null, a].
                    if (kind.equals("DELETE") && av.getValues().isEmpty()) {
                        values.add(null);
                    }
                    values.addAll(av.getValues());
                }
            }
        }
        return result;
    }

    /** The table's columns (upper case) with their SQL type names. */
    protected Map<String, String> getTableSchema(String tableName) throws DataSynchronizationException {
        Map<String, String> columns = new HashMap<String, String>();
        try {
            // Owner and table names are upper-cased to match catalog names stored in upper case; a
            // null catalog and column pattern leave the catalog unused and return every column.
            ResultSet rs = dbConnection.getMetaData().getColumns(null, DBConnectionManager.DBOWNER.toUpperCase(),
                    tableName.toUpperCase(), null);
            while (rs.next()) {
                // Column names and types are kept in upper case, which getValue relies on when it
                // looks columns up and compares types.
                columns.put(rs.getString("COLUMN_NAME").toUpperCase(), rs.getString("TYPE_NAME").toUpperCase());
            }
            rs.close();
        } catch (SQLException e) {
            throw new DataSynchronizationException("com.ibm.itim.synchservices.SYNCH_ERROR", new Object[] { tableName }, e);
        }
        return columns;
    }

    /** The value as the column's type wants it: a number, a date (from generalized time) or the text. */
    protected Object getValue(String value, Map<String, String> tableSchema, String column) {
        // Without a schema or a known column the text passes unchanged; the lookup is by exact
        // key, so the column must be given in upper case.
        String type = tableSchema == null ? null : tableSchema.get(column);
        if (value == null || type == null) {
            return value;
        }
        // Any type name containing INT gives a number: BIGINT a Long, others such as INTEGER or
        // SMALLINT an Integer. " 42 " gives 42; non-numeric text throws NumberFormatException.
        if (type.contains("INT")) {
            return type.equals("BIGINT") ? (Object) Long.valueOf(value.trim()) : Integer.valueOf(value.trim());
        }
        // TIMESTAMP types and DATE go through AttributeValue's date conversion; all other types
        // keep the text.
        if (type.contains("TIMESTAMP") || type.equals("DATE")) {
            return new AttributeValue(column, value).getDate();
        }
        return value;
    }

    protected Object getValue(AttributeValue value, Map<String, String> tableSchema, String column) {
        Object v = value.getSingleValue();
        // A Date passes through as it is; any other value is converted from its text, and null
        // stays null.
        return v instanceof Date ? v : getValue(v == null ? null : v.toString(), tableSchema, column);
    }

    /** The entry's global ID: the value of the first part of its name (erglobalid=...). */
    protected long getGUIDFromDN(String dn) {
        // Takes the text between the first '=' and the first comma: erglobalid=123,ou=x gives 123.
        // The DN needs a comma after its first '=' and a long value there, or a runtime exception
        // follows.
        return Long.parseLong(dn.substring(dn.indexOf('=') + 1, dn.indexOf(',')));
    }

    /** 1 (trueValue), 0 (falseValue) or, for no value, defaultValue, of a "true"/"false" attribute. */
    protected int convertBoolToInt(AttributeValue value, int trueValue, int falseValue, int defaultValue) {
        if (value == null || value.getSingleValue() == null) {
            return defaultValue;
        }
        // Boolean.parseBoolean accepts true in any case; every other text gives falseValue.
        // Example: "TRUE" with (1, 0, -1) gives 1, and no value gives -1.
        return Boolean.parseBoolean(value.getString()) ? trueValue : falseValue;
    }

    private static AttributeValues read(String dn) throws NamingException {
        Dao dao = null;
        try {
            // Obtained inside the try, so a failed getInstance leaves nothing to close.
            dao = Dao.getInstance();
            return dao.read(dn).getAttributeValues();
        } catch (LDAPServerException e) {
            // Directory failures become a NamingException, which updateRows declares, with the
            // original kept as root cause.
            NamingException ne = new NamingException(e.getMessage());
            ne.setRootCause(e);
            throw ne;
        } finally {
            if (dao != null) {
                dao.close();
            }
        }
    }

    /** The entry's DN, or the value of the attribute that the key column names. */
    private static Object keyValue(AttributeSynchConfig c, String dn, AttributeValues attributes) {
        String key = c.getTargetKeyColumnName();
        if (c.isKeyColumnValueDN()) {
            return dn;
        }
        // The attribute is looked up under the key column's name, so a key column must be named
        // like the attribute it holds; a missing attribute or attribute set gives null.
        AttributeValue av = attributes == null ? null : attributes.get(key);
        return av == null ? null : av.getSingleValue();
    }

    private static Collection values(AttributeValue av) {
        // An absent attribute yields no values, so loops over it run zero times.
        return av == null ? Collections.EMPTY_LIST : av.getValues();
    }

    private static Object value(AttributeSynchConfig c, Object v) {
        // For case-insensitive settings every non-null value, String or not, becomes lower-cased
        // text; null stays null.
        return v == null || c.isCaseSensitive() ? v : v.toString().toLowerCase();
    }

    private void run(String sql, Object... params) throws SQLException {
        PreparedStatement ps = dbConnection.prepareStatement(sql);
        try {
            for (int i = 0; i < params.length; i++) {
                // JDBC parameters count from 1.
                ps.setObject(i + 1, params[i]);
            }
            ps.executeUpdate();
        } finally {
            // The statement is closed whether or not the update succeeds.
            ps.close();
        }
    }

    private void execute(PreparedStatement ps, boolean ignoreDupKey) throws SQLException {
        try {
            ps.executeUpdate();
        } catch (SQLException e) {
            // A failure is swallowed only when duplicates are to be ignored and the check reports
            // a duplicate key; every other error is rethrown.
            if (!(ignoreDupKey && isDuplicateKeyException(e, false))) {
                throw e;
            }
        } finally {
            ps.close();
        }
    }
}
