package com.ibm.itim.dataservices.synch;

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
        create(objProfile, dn, attributes, false);
    }

    public void create(ObjectProfile objProfile, String dn, AttributeValues attributes, boolean ignoreDupKey)
            throws DataSynchronizationException {
        String className = LDAPSchemaHelper.getEnroleClassByCategory(objProfile.getCategory());
        PreparedStatement ps = null;
        try {
            for (Map.Entry<String, ArrayList<AttributeSynchConfig>> e : configs(className).entrySet()) {
                String table = DBConnectionManager.DBOWNER + "." + e.getKey();
                List<AttributeSynchConfig> singles = new ArrayList<AttributeSynchConfig>();
                String key = null;
                for (AttributeSynchConfig c : e.getValue()) {
                    key = c.getTargetKeyColumnName();
                    Object keyValue = keyValue(c, dn, attributes);
                    AttributeValue av = attributes.get(c.getAttributeName());
                    if (c.isMultiValue()) {
                        for (Object v : values(av)) {
                            ps = dbConnection.prepareStatement("INSERT INTO " + table + " (" + key + ", "
                                    + c.getTargatColumnName() + ") VALUES (?, ?)");
                            ps.setObject(1, keyValue);
                            ps.setObject(2, value(c, v));
                            execute(ps, ignoreDupKey);
                            ps = null;
                        }
                    } else if (!c.isUpdateOnly()) {
                        singles.add(c);
                    }
                }
                if (!singles.isEmpty()) {
                    StringBuilder cols = new StringBuilder(key);
                    StringBuilder marks = new StringBuilder("?");
                    for (AttributeSynchConfig c : singles) {
                        cols.append(", ").append(c.getTargatColumnName());
                        marks.append(", ?");
                    }
                    ps = dbConnection.prepareStatement("INSERT INTO " + table + " (" + cols + ") VALUES (" + marks + ")");
                    ps.setObject(1, keyValue(singles.get(0), dn, attributes));
                    for (int i = 0; i < singles.size(); i++) {
                        AttributeSynchConfig c = singles.get(i);
                        AttributeValue av = attributes.get(c.getAttributeName());
                        ps.setObject(i + 2, av == null ? null : value(c, av.getSingleValue()));
                    }
                    execute(ps, ignoreDupKey);
                    ps = null;
                }
            }
        } catch (SQLException | NamingException | DataModelCommunicationException e) {
            throw new DataSynchronizationException("com.ibm.itim.synchservices.SYNCH_ERROR", new Object[] { dn }, e);
        } finally {
            cleanup(null, ps);
        }
    }

    public void update(ObjectProfile objProfile, String dn, Collection<AttributeChangeOperation> attList)
            throws DataSynchronizationException {
        String className = LDAPSchemaHelper.getEnroleClassByCategory(objProfile.getCategory());
        try {
            for (Map.Entry<String, ArrayList<AttributeSynchConfig>> e : configs(className).entrySet()) {
                update(className, e.getKey(), dn, e.getValue(), attList);
            }
        } catch (SQLException | NamingException | DataModelCommunicationException e) {
            throw new DataSynchronizationException("com.ibm.itim.synchservices.SYNCH_ERROR", new Object[] { dn }, e);
        }
    }

    /** Writes the changes made to the attributes that attrConfig names to the rows of tableName. */
    protected void update(String className, String tableName, String dn, List<AttributeSynchConfig> attrConfig,
            Collection<AttributeChangeOperation> attList) throws SQLException, NamingException,
            DataModelCommunicationException {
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
                    if (!c.isKeyColumnValueDN()) {
                        if (entry == null) {
                            entry = read(dn);
                        }
                        keyValue = keyValue(c, dn, entry);
                    }
                    int action = op.getModificationAction();
                    if (!c.isMultiValue()) {
                        Object v = action == DirContext.REMOVE_ATTRIBUTE ? null : value(c, av.getSingleValue());
                        run("UPDATE " + table + " SET " + c.getTargatColumnName() + " = ? WHERE " + key + " = ?", v,
                                keyValue);
                        continue;
                    }
                    if (action != DirContext.ADD_ATTRIBUTE && (action == DirContext.REPLACE_ATTRIBUTE
                            || av.getValues().isEmpty())) {
                        run("DELETE FROM " + table + " WHERE " + key + " = ?", keyValue);
                    }
                    for (Object v : values(av)) {
                        if (action == DirContext.REMOVE_ATTRIBUTE) {
                            run("DELETE FROM " + table + " WHERE " + key + " = ? AND " + c.getTargatColumnName()
                                    + " = ?", keyValue, value(c, v));
                        } else {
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
                AttributeSynchConfig c = e.getValue().get(0);
                run("DELETE FROM " + DBConnectionManager.DBOWNER + "." + e.getKey() + " WHERE "
                        + c.getTargetKeyColumnName() + " = ?", keyValue(c, dn, attributes));
            }
        } catch (SQLException | NamingException | DataModelCommunicationException e) {
            throw new DataSynchronizationException("com.ibm.itim.synchservices.SYNCH_ERROR", new Object[] { dn }, e);
        }
    }

    private static AttributeValues read(String dn) throws NamingException {
        Dao dao = null;
        try {
            dao = Dao.getInstance();
            return dao.read(dn).getAttributeValues();
        } catch (LDAPServerException e) {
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
        AttributeValue av = attributes == null ? null : attributes.get(key);
        return av == null ? null : av.getSingleValue();
    }

    private static Collection values(AttributeValue av) {
        return av == null ? Collections.EMPTY_LIST : av.getValues();
    }

    private static Object value(AttributeSynchConfig c, Object v) {
        return v == null || c.isCaseSensitive() ? v : v.toString().toLowerCase();
    }

    private void run(String sql, Object... params) throws SQLException {
        PreparedStatement ps = dbConnection.prepareStatement(sql);
        try {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }

    private void execute(PreparedStatement ps, boolean ignoreDupKey) throws SQLException {
        try {
            ps.executeUpdate();
        } catch (SQLException e) {
            if (!(ignoreDupKey && isDuplicateKeyException(e, false))) {
                throw e;
            }
        } finally {
            ps.close();
        }
    }
}
