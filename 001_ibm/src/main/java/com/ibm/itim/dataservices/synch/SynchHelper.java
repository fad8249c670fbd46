package com.ibm.itim.dataservices.synch;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.db.DataModelCommunicationException;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.ldap.LDAPSchemaHelper;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.schema.LDAPSchema;
import com.ibm.itim.dataservices.schema.SchemaException;
import com.ibm.itim.util.DBConnectionManager;

import java.util.Date;
import java.text.SimpleDateFormat;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.naming.NamingException;
import javax.naming.directory.DirContext;

/** Helpers of the data-sync handlers: the database they write to, and what a change list holds. */
public class SynchHelper {
    /** The kind of database (database.db.type): DB2, ORACLE or SQL (server). */
    static final String DB_TYPE = DBConnectionManager.getDatabaseType();

    Connection getConnection(boolean background) throws SQLException, NamingException {
        return DBConnectionManager.getConnection(background);
    }

    String getTenantDN(String dn) {
        return DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(new DistinguishedName(dn))
                .getAsString();
    }

    /**
     * The values the changes give the attribute, by the kind of change (ADD, REPLACE, REMOVE); empty
     * when the attribute is not changed.
     */
    Map<String, Collection<Object>> getAttributeChange(Collection<AttributeChangeOperation> changes, String attribute) {
        Map<String, Collection<Object>> result = new HashMap<String, Collection<Object>>();
        for (AttributeChangeOperation op : changes) {
            for (Iterator it = op.getChangeData().iterator(); it.hasNext();) {
                AttributeValue av = (AttributeValue) it.next();
                if (av.getName().equalsIgnoreCase(attribute)) {
                    String kind = op.getModificationAction() == DirContext.ADD_ATTRIBUTE ? "ADD"
                            : op.getModificationAction() == DirContext.REMOVE_ATTRIBUTE ? "REMOVE" : "REPLACE";
                    Collection<Object> values = result.get(kind);
                    if (values == null) {
                        values = new ArrayList<Object>();
                        result.put(kind, values);
                    }
                    values.addAll(av.getValues());
                }
            }
        }
        return result;
    }

    /**
     * The value with the characters that a LIKE pattern treats specially (the escape character
     * \, % and _) preceded by \, for a pattern with ESCAPE '\'.
     */
    public static String escapeSpecialCharacter(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 8);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '%' || c == '_') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /** The SQL literal of the time (TIMESTAMP 'yyyy-MM-dd HH:mm:ss.SSS'). */
    static String getSqlDateString(Date date) {
        return "TIMESTAMP '" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(date) + "'";
    }

    /** Whether e tells of a key already in use (SQL state 23505, DB2 code -803). */
    public static boolean isDuplicateKeyException(SQLException e) {
        return "23505".equals(e.getSQLState()) || e.getErrorCode() == -803;
    }

    /** The replication settings of the profile's object class, read through con. */
    Map<String, ArrayList<AttributeSynchConfig>> getAttributeConfigInfo(Connection con, ObjectProfile objProfile)
            throws SQLException, DataModelCommunicationException {
        return SynchConfigHolder.getInstance().getAttributeConfigInfo(con,
                LDAPSchemaHelper.getEnroleClassByCategory(objProfile.getCategory()));
    }

    /**
     * The layout of a class without replication settings: its table is named after the class, keyed by
     * the entry's DN (column DN), with a column for each single-valued attribute of the class that the
     * table has.
     */
    Map<String, ArrayList<AttributeSynchConfig>> getAttributeSchemaInfo(String tenantDN, ObjectProfile objProfile)
            throws SchemaException, SQLException {
        Map<String, ArrayList<AttributeSynchConfig>> configs = new HashMap<String, ArrayList<AttributeSynchConfig>>();
        String className = LDAPSchemaHelper.getEnroleClassByCategory(objProfile.getCategory());
        if (className == null) {
            return configs;
        }
        String table = className.toUpperCase();
        Collection<String> columns = new ArrayList<String>();
        Connection con = null;
        try {
            con = DBConnectionManager.getConnection();
            ResultSet rs = con.getMetaData().getColumns(null, DBConnectionManager.DBOWNER, table, null);
            while (rs.next()) {
                columns.add(rs.getString("COLUMN_NAME").toLowerCase());
            }
            rs.close();
        } catch (NamingException e) {
            throw new SQLException(e.getMessage(), e);
        } finally {
            DBConnectionManager.safeClose(con);
        }
        LDAPSchema schema = new LDAPSchema();
        ArrayList<AttributeSynchConfig> list = new ArrayList<AttributeSynchConfig>();
        for (String attr : schema.getClassSchemaAttributes(className)) {
            if (columns.contains(attr.toLowerCase()) && schema.getAttributeSchema(attr).isSingleValued()) {
                list.add(new AttributeSynchConfig(className, attr, table, attr, "DN", false, false, false));
            }
        }
        if (!list.isEmpty()) {
            configs.put(table, list);
        }
        return configs;
    }


    /** The attribute with each boolean value ("true"/"false") as trueValue/falseValue, others as defaultValue. */
    public AttributeValue convertBoolToInt(AttributeValue av, int falseValue, int trueValue, int defaultValue) {
        AttributeValue converted = new AttributeValue(av.getName(), new ArrayList());
        for (Object v : av.getValues()) {
            String s = String.valueOf(v);
            converted.addValue("true".equalsIgnoreCase(s) ? trueValue : "false".equalsIgnoreCase(s) ? falseValue : defaultValue);
        }
        return converted;
    }
}
