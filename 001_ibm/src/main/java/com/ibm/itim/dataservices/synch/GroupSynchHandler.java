/*
 * Mirrors groups of services into the database. create adds the group's T_GROUP row, then, only
 * for groups the access-catalog helper finds enabled and valid, writes the profile's insert tables
 * keyed by the numeric erglobalid. delete reads the group back from the directory to learn its id
 * and profile, removes its profile rows, then its T_GROUP row.
 */
package com.ibm.itim.dataservices.synch;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.db.DataModelCommunicationException;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LDAPSchemaHelper;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.itim.util.DBConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

import javax.naming.NamingException;

/**
 * Keeps the groups of services in the database: a T_GROUP row (its erglobalid, its service's and
 * its profile) for each group, and, for a group offered as access, its rows of the configured
 * access tables, keyed by its erglobalid.
 */
public class GroupSynchHandler extends AccessCatalogSynchHandler {
    /**
     * ID is the group's erglobalid, SERVICE_ID the service's, TYPE the profile name.
     */
    private static final String INSERT_GROUP = "INSERT INTO " + DBConnectionManager.DBOWNER
            + ".T_GROUP (ID, SERVICE_ID, TYPE) VALUES (?,?,?)";

    /**
     * Stores the connection and properties in the fields the handler inherits.
     */
    public GroupSynchHandler(Connection con, Properties props) {
        super();
        this.dbConnection = con;
        this.syncProperties = props;
    }

    public void create(ObjectProfile objProfile, String dn, AttributeValues attributes)
            throws DataSynchronizationException {
        // erglobalid must hold a number; Long.parseLong throws on anything else.
        long id = Long.parseLong(attributes.get("erglobalid").getString());
        AttributeValue parent = attributes.get("erparent");
        // Without erparent the service is the DN's parent: erglobalid=5,erglobalid=9,ou=services
        // gives erglobalid=9,ou=services and so SERVICE_ID 9.
        String serviceDN = parent != null ? parent.getString() : dn.substring(dn.indexOf(',') + 1);
        PreparedStatement ps = null;
        try {
            ps = getConnection().prepareStatement(INSERT_GROUP);
            ps.setLong(1, id);
            ps.setLong(2, getGUIDFromDN(serviceDN));
            ps.setString(3, objProfile.getName());
            ps.executeUpdate();
        } catch (SQLException e) {
            // A group already present in T_GROUP is not an error, so creating it twice still goes
            // on to the access rows.
            if (!isDuplicateKeyException(e)) {
                throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_CREATE",
                        new Object[] { objProfile, dn, attributes }, e);
            }
        } finally {
            cleanup(null, ps);
        }
        // Groups not enabled for access, or with invalid access attributes, keep only their
        // T_GROUP row.
        if (!AccessCatalogSynchHelper.isAccessEnabled(attributes)
                || !AccessCatalogSynchHelper.validateAccessAttributes(attributes)) {
            return;
        }
        try {
            String objClassName = LDAPSchemaHelper.getEnroleClassByCategory(objProfile.getCategory());
            for (Map.Entry<String, ArrayList<AttributeSynchConfig>> e : getInsertAttributeList(
                    getSynchHelper().getTenantDN(dn), objProfile).entrySet()) {
                // Rows are keyed by the group id with no DN.
                insert(objClassName, e.getKey(), null, id, e.getValue(), attributes);
            }
        } catch (DataModelCommunicationException e) {
            throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_CREATE",
                    new Object[] { objProfile, dn, attributes }, e);
        }
    }

    /** Removes the rows of the group dn (read for its erglobalid and profile). */
    public void delete(String dn) throws DataSynchronizationException {
        try {
            LDAPObject group = getLdapObject(dn);
            // Both the id and the profile come from the entry, so it must still be readable in the
            // directory.
            long id = Long.parseLong(group.getAttribute("erglobalid").getString());
            ObjectProfile profile = getObjectProfile(dn, group.getObjectClasses());
            // Without a profile for the object classes the profile rows are skipped, but the
            // T_GROUP row is still removed.
            if (profile != null) {
                delete(profile, dn, id, group.getAttributeValues());
            }
            // Passing a null dn makes the id the key value.
            delete("T_GROUP", "ID", null, id);
        } catch (NamingException | LDAPServerException | SQLException e) {
            throw new DataSynchronizationException("com.ibm.itim.dataservices.synch.FAILED_TO_DELETE",
                    new Object[] { dn }, e);
        }
    }
}
