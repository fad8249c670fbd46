/*
 * Base for the data-sync handlers. The constructor sets two boolean settings to false and opens a
 * database connection, failing with DataSynchRuntimeException if it cannot get one. Subclasses
 * reach the connection through getConnection and release statements with cleanup. closeConnection
 * releases the connection and nulls the field, so getConnection returns null after it.
 * isSynchAttribute reads SynchConfigHolder's per-class replication settings to decide whether a
 * change touches a replicated attribute.
 */
package com.ibm.itim.dataservices.synch;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.db.DataModelCommunicationException;
import com.ibm.itim.dataservices.ldap.LDAPSchemaHelper;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.synchservices.DataSynchRuntimeException;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.itim.synchservices.DirectoryObjectSynch;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.naming.NamingException;

/**
 * What the data-sync handlers share: the database connection they write through (opened when the
 * handler is made, closed by closeConnection), their settings, and the replication settings of the
 * object classes (SynchConfigHolder).
 */
public abstract class AbstractObjectSynchHandler implements DirectoryObjectSynch {
    protected static final PDLogger traceLogger = JLogUtil.getTraceLogger(AbstractObjectSynchHandler.class);

    protected Connection dbConnection;
    protected Properties syncProperties = new Properties();

    protected AbstractObjectSynchHandler() {
        // getProperties returns this same object, so callers change these defaults in place.
        syncProperties.put("alwaysSkipCreate", Boolean.FALSE);
        syncProperties.put("alwaysCreate", Boolean.FALSE);
        try {
            dbConnection = DBConnectionManager.getConnection();
        } catch (SQLException | NamingException e) {
            // The checked failures are wrapped in a runtime exception because the constructor
            // cannot declare them, so a handler is never built without a connection.
            throw new DataSynchRuntimeException(DataSynchRuntimeException.TARGET_ERROR, null, e);
        }
    }

    public Properties getProperties() {
        return syncProperties;
    }

    public void closeConnection() {
        cleanup(dbConnection, null);
        // After this, getConnection returns null until a new handler is made.
        dbConnection = null;
    }

    protected Connection getConnection() {
        return dbConnection;
    }

    protected SynchHelper getSynchHelper() {
        // Each call returns a new helper; none is shared.
        return new SynchHelper();
    }

    /** Whether one of the attributes is replicated for the profile's object class. */
    public boolean isSynchAttribute(ObjectProfile objProfile, String dn, Collection<AttributeValue> attributes)
            throws DataSynchronizationException {
        try {
            // The profile's category is mapped to its object class name, and every list of that
            // class's settings is searched.
            for (List<AttributeSynchConfig> list : configs(
                    LDAPSchemaHelper.getEnroleClassByCategory(objProfile.getCategory())).values()) {
                for (AttributeSynchConfig c : list) {
                    for (AttributeValue av : attributes) {
                        // Names are compared ignoring case, so a setting for "cn" matches an
                        // attribute named "CN"; the first match returns true, and an empty
                        // attributes collection gives false.
                        if (c.getAttributeName().equalsIgnoreCase(av.getName())) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (SQLException | NamingException | DataModelCommunicationException e) {
            // Each of the three failure types becomes a DataSynchronizationException with the DN
            // as its token.
            throw new DataSynchronizationException("com.ibm.itim.synchservices.SYNCH_ERROR", new Object[] { dn }, e);
        }
    }

    /** Whether e (or, with checkChain, one of the exceptions chained to it) tells of a key already in use. */
    protected boolean isDuplicateKeyException(SQLException e, boolean checkChain) {
        // Without checkChain the step yields null, so only e itself is tested. With it, the loop
        // follows getNextException until a match or the end of the chain, and a null e gives
        // false.
        for (SQLException x = e; x != null; x = checkChain ? x.getNextException() : null) {
            if (SynchHelper.isDuplicateKeyException(x)) {
                return true;
            }
        }
        return false;
    }

    protected void cleanup(Connection conn, Statement stmt) {
        try {
            // A failure closing the statement is ignored, so the connection below is still
            // released.
            if (stmt != null) {
                stmt.close();
            }
        } catch (SQLException e) {
            // nothing more to release
        }
        DBConnectionManager.safeClose(conn);
    }

    static Map<String, ArrayList<AttributeSynchConfig>> configs(String className) throws SQLException,
            NamingException, DataModelCommunicationException {
        // Delegates to the SynchConfigHolder singleton; its exceptions pass straight through.
        return SynchConfigHolder.getInstance().getAttributeConfigInfo(className);
    }
}
