/*
 * Stores shared access policies and their child rows through JDBC, taking a fresh connection from
 * DBConnectionManager for each public call and closing it in a finally block. Policies,
 * memberships and entitlements each have insert, read or delete methods that bind the value
 * objects' fields to the SQL constants below through shared binders (setPolicy, setEntitlement),
 * so column order in the SQL and parameter indexes in the binders must stay in step. Only
 * addPolicy and deletePolicy group their statements into one commit with rollback on failure. The
 * three lookup methods share selectDNs, which returns policy DNs, capped by the limit when it is
 * positive.
 */
package com.ibm.itim.dataservices.db;

import com.ibm.itim.dataservices.db.datamodel.SAEntitlementInfo;
import com.ibm.itim.dataservices.db.datamodel.SAMembershipInfo;
import com.ibm.itim.dataservices.db.datamodel.SAPolicyInfo;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.util.DBConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.naming.NamingException;

/**
 * Keeps the shared access policies in the database: a row of SA_POLICY for each policy, with the
 * memberships (who the policy is for) in SA_POLICY_MEMBERSHIP and the entitlements (which credentials
 * or pools they may use) in SA_POLICY_ENTITLEMENT. A limit of 0 or less returns every policy found.
 */
public class SharedAccessPolicyDAO implements SharedAccessPolicyDataProvider {
    /**
     * Schema qualifier put before every table name in the statements below.
     */
    private static final String OWNER = DBConnectionManager.DBOWNER;
    /**
     * ID is bound by the caller at parameter 1; the other seven columns follow in the order
     * setPolicy binds them from its first index.
     */
    private static final String INSERT_POLICY = "INSERT INTO " + OWNER + ".SA_POLICY "
            + "(ID, DN, BU_DN, SCOPE, ENABLED, NAME, DESCRIPTION, URI) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
    private static final String UPDATE_POLICY = "UPDATE " + OWNER + ".SA_POLICY "
            + "SET DN = ?, BU_DN = ?, SCOPE = ?, ENABLED = ?, NAME = ?, DESCRIPTION = ?, URI = ? WHERE ID = ?";
    private static final String DELETE_POLICY = "DELETE FROM " + OWNER + ".SA_POLICY WHERE ID = ?";
    /**
     * ID is not listed, so the membership row's ID is left to the database; getPolicyMembership
     * reads it back.
     */
    private static final String INSERT_MEMBERSHIP = "INSERT INTO " + OWNER + ".SA_POLICY_MEMBERSHIP "
            + "(POLICY_ID, TYPE, NAME) VALUES (?, ?, ?)";
    private static final String SELECT_MEMBERSHIPS = "SELECT ID, TYPE, NAME FROM " + OWNER
            + ".SA_POLICY_MEMBERSHIP WHERE POLICY_ID = ?";
    private static final String DELETE_MEMBERSHIP = "DELETE FROM " + OWNER + ".SA_POLICY_MEMBERSHIP WHERE ID = ?";
    private static final String DELETE_POLICY_MEMBERSHIPS = "DELETE FROM " + OWNER
            + ".SA_POLICY_MEMBERSHIP WHERE POLICY_ID = ?";
    private static final String INSERT_ENTITLEMENT = "INSERT INTO " + OWNER + ".SA_POLICY_ENTITLEMENT "
            + "(POLICY_ID, TYPE, DEFINITION_TYPE, NAME, TARGET_NAME, SERVICE_TYPE, SERVICE_NAME, SERVICE_TAG, "
            + "TARGET_DN) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
    private static final String UPDATE_ENTITLEMENT = "UPDATE " + OWNER + ".SA_POLICY_ENTITLEMENT "
            + "SET TYPE = ?, DEFINITION_TYPE = ?, NAME = ?, TARGET_NAME = ?, SERVICE_TYPE = ?, SERVICE_NAME = ?, "
            + "SERVICE_TAG = ?, TARGET_DN = ? WHERE ID = ?";
    private static final String SELECT_ENTITLEMENTS = "SELECT ID, TYPE, DEFINITION_TYPE, NAME, TARGET_NAME, "
            + "SERVICE_TYPE, SERVICE_NAME, SERVICE_TAG, TARGET_DN FROM " + OWNER
            + ".SA_POLICY_ENTITLEMENT WHERE POLICY_ID = ?";
    private static final String DELETE_ENTITLEMENT = "DELETE FROM " + OWNER + ".SA_POLICY_ENTITLEMENT WHERE ID = ?";
    /**
     * LOWER on both sides makes the target DN match regardless of letter case.
     */
    private static final String DELETE_ENTITLEMENT_BY_TARGET = "DELETE FROM " + OWNER
            + ".SA_POLICY_ENTITLEMENT WHERE POLICY_ID = ? AND LOWER(TARGET_DN) = LOWER(?)";
    private static final String DELETE_POLICY_ENTITLEMENTS = "DELETE FROM " + OWNER
            + ".SA_POLICY_ENTITLEMENT WHERE POLICY_ID = ?";
    /**
     * The join plus DISTINCT returns each policy DN once even when several of its memberships
     * match.
     */
    private static final String SELECT_BY_MEMBER = "SELECT DISTINCT P.DN FROM " + OWNER + ".SA_POLICY P, " + OWNER
            + ".SA_POLICY_MEMBERSHIP M WHERE M.POLICY_ID = P.ID AND M.TYPE = ? AND LOWER(M.NAME) = LOWER(?)";
    private static final String SELECT_BY_TARGET = "SELECT DISTINCT P.DN FROM " + OWNER + ".SA_POLICY P, " + OWNER
            + ".SA_POLICY_ENTITLEMENT E WHERE E.POLICY_ID = P.ID AND LOWER(E.TARGET_DN) = LOWER(?)";
    private static final String SELECT_BY_SERVICE_TYPE = "SELECT DISTINCT P.DN FROM " + OWNER + ".SA_POLICY P, "
            + OWNER + ".SA_POLICY_ENTITLEMENT E WHERE E.POLICY_ID = P.ID AND LOWER(E.SERVICE_TYPE) = LOWER(?)";

    /**
     * Writes the policy row first, then its memberships and entitlements under the same
     * caller-supplied ID, all in one transaction committed at the end. A null membership or
     * entitlement collection is skipped, and any SQLException or NamingException rolls back every
     * row written so far before being wrapped.
     */
    public void addPolicy(SAPolicyInfo spinfo, Collection<SAMembershipInfo> mems,
            Collection<SAEntitlementInfo> entitlements) throws DataModelCommunicationException {
        Connection con = null;
        try {
            con = DBConnectionManager.getConnection();
            con.setAutoCommit(false);
            PreparedStatement ps = con.prepareStatement(INSERT_POLICY);
            ps.setLong(1, spinfo.getId());
            // Starts binding at index 2 because ID holds 1, so DN goes to 2 and URI to 8.
            setPolicy(ps, 2, spinfo);
            ps.executeUpdate();
            ps.close();
            insertMemberships(con, spinfo.getId(), mems);
            insertEntitlements(con, spinfo.getId(), entitlements);
            con.commit();
        } catch (SQLException | NamingException e) {
            rollback(con);
            throw DataModelCommunicationException.wrapException(e);
        } finally {
            close(con);
        }
    }

    /**
     * Changes only the SA_POLICY row; memberships and entitlements are untouched. The update count
     * is ignored, so an ID with no row updates nothing and raises no error.
     */
    public void updatePolicy(SAPolicyInfo spinfo) throws DataModelCommunicationException {
        Connection con = null;
        try {
            con = DBConnectionManager.getConnection();
            PreparedStatement ps = con.prepareStatement(UPDATE_POLICY);
            // Starts at index 1 here, so DN to URI fill 1 to 7 and the WHERE ID takes 8.
            setPolicy(ps, 1, spinfo);
            ps.setLong(8, spinfo.getId());
            ps.executeUpdate();
            ps.close();
        } catch (SQLException | NamingException e) {
            throw DataModelCommunicationException.wrapException(e);
        } finally {
            close(con);
        }
    }

    /**
     * Removes the policy and every row that belongs to it in one transaction; a failure at any of
     * the three deletes rolls back all of them.
     */
    public void deletePolicy(long spid) throws DataModelCommunicationException {
        Connection con = null;
        try {
            con = DBConnectionManager.getConnection();
            con.setAutoCommit(false);
            // Child tables go first so that the SA_POLICY row is the last one removed.
            for (String sql : new String[] { DELETE_POLICY_MEMBERSHIPS, DELETE_POLICY_ENTITLEMENTS, DELETE_POLICY }) {
                PreparedStatement ps = con.prepareStatement(sql);
                ps.setLong(1, spid);
                ps.executeUpdate();
                ps.close();
            }
            con.commit();
        } catch (SQLException | NamingException e) {
            rollback(con);
            throw DataModelCommunicationException.wrapException(e);
        } finally {
            close(con);
        }
    }

    /**
     * Returns an empty collection when the policy has no memberships.
     */
    public Collection<SAMembershipInfo> getPolicyMembership(long spid) throws DataModelCommunicationException {
        Connection con = null;
        try {
            con = DBConnectionManager.getConnection();
            PreparedStatement ps = con.prepareStatement(SELECT_MEMBERSHIPS);
            ps.setLong(1, spid);
            ResultSet rs = ps.executeQuery();
            Collection<SAMembershipInfo> result = new ArrayList<SAMembershipInfo>();
            while (rs.next()) {
                // Any stored type code other than ALL_PEOPLE's is read back as
                // ORGANIZATIONAL_ROLE.
                SAMembershipInfo.Type type = rs.getInt(2) == SAMembershipInfo.Type.ALL_PEOPLE.getValue()
                        ? SAMembershipInfo.Type.ALL_PEOPLE : SAMembershipInfo.Type.ORGANIZATIONAL_ROLE;
                result.add(new SAMembershipInfo(rs.getLong(1), spid, type, rs.getString(3)));
            }
            ps.close();
            return result;
        } catch (SQLException | NamingException e) {
            throw DataModelCommunicationException.wrapException(e);
        } finally {
            close(con);
        }
    }

    public Collection<SAEntitlementInfo> getPolicyEntitlement(long spid) throws DataModelCommunicationException {
        Connection con = null;
        try {
            con = DBConnectionManager.getConnection();
            PreparedStatement ps = con.prepareStatement(SELECT_ENTITLEMENTS);
            ps.setLong(1, spid);
            ResultSet rs = ps.executeQuery();
            Collection<SAEntitlementInfo> result = new ArrayList<SAEntitlementInfo>();
            while (rs.next()) {
                // As with memberships, any code other than CREDENTIAL_POOL's is read as
                // CREDENTIAL, and any definition code other than CRITERIA's as CREDENTIAL_OBJECT.
                SAEntitlementInfo.Type type = rs.getInt(2) == SAEntitlementInfo.Type.CREDENTIAL_POOL.getValue()
                        ? SAEntitlementInfo.Type.CREDENTIAL_POOL : SAEntitlementInfo.Type.CREDENTIAL;
                SAEntitlementInfo.DefinitionType defType = rs.getInt(3) == SAEntitlementInfo.DefinitionType.CRITERIA
                        .getValue() ? SAEntitlementInfo.DefinitionType.CRITERIA
                        : SAEntitlementInfo.DefinitionType.CREDENTIAL_OBJECT;
                SAEntitlementInfo info = new SAEntitlementInfo(rs.getLong(1), spid, type, defType, rs.getString(4));
                info.setTargetName(rs.getString(5));
                info.setServiceType(rs.getString(6));
                info.setServiceName(rs.getString(7));
                // The SERVICE_TAG column is carried in the service group field, the same pairing
                // setEntitlement uses when writing.
                info.setServiceGroup(rs.getString(8));
                info.setTargetDN(rs.getString(9));
                result.add(info);
            }
            ps.close();
            return result;
        } catch (SQLException | NamingException e) {
            throw DataModelCommunicationException.wrapException(e);
        } finally {
            close(con);
        }
    }

    /**
     * Auto-commit is not turned off here, so the inserts are not grouped into a single commit by
     * this method.
     */
    public void addEntitlements(long spid, Collection<SAEntitlementInfo> entitlements)
            throws DataModelCommunicationException {
        Connection con = null;
        try {
            con = DBConnectionManager.getConnection();
            insertEntitlements(con, spid, entitlements);
        } catch (SQLException | NamingException e) {
            throw DataModelCommunicationException.wrapException(e);
        } finally {
            close(con);
        }
    }

    /**
     * One prepared statement is reused for every entitlement; the policy an entitlement belongs to
     * is not changed.
     */
    public void updateEntitlements(Collection<SAEntitlementInfo> entitlements) throws DataModelCommunicationException {
        Connection con = null;
        try {
            con = DBConnectionManager.getConnection();
            PreparedStatement ps = con.prepareStatement(UPDATE_ENTITLEMENT);
            for (SAEntitlementInfo e : entitlements) {
                // Binding from index 1 puts TYPE to TARGET_DN at 1 to 8, leaving 9 for the WHERE
                // ID.
                setEntitlement(ps, 1, e);
                ps.setLong(9, e.getId());
                ps.executeUpdate();
            }
            ps.close();
        } catch (SQLException | NamingException e) {
            throw DataModelCommunicationException.wrapException(e);
        } finally {
            close(con);
        }
    }

    /**
     * Like addEntitlements, this runs the inserts without setting up a transaction of its own.
     */
    public void addMemberships(long spid, Collection<SAMembershipInfo> memberships)
            throws DataModelCommunicationException {
        Connection con = null;
        try {
            con = DBConnectionManager.getConnection();
            insertMemberships(con, spid, memberships);
        } catch (SQLException | NamingException e) {
            throw DataModelCommunicationException.wrapException(e);
        } finally {
            close(con);
        }
    }

    /**
     * Each ID is deleted by its own execution of the statement; IDs with no row are passed over
     * silently.
     */
    public void deleteEntitlements(Collection<Long> ids) throws DataModelCommunicationException {
        deleteByIds(DELETE_ENTITLEMENT, ids);
    }

    /** Removes the entitlements of the policy spid whose target is entDN. */
    public void deleteEntitlement(long spid, String entDN) throws DataModelCommunicationException {
        Connection con = null;
        try {
            con = DBConnectionManager.getConnection();
            PreparedStatement ps = con.prepareStatement(DELETE_ENTITLEMENT_BY_TARGET);
            ps.setLong(1, spid);
            // The DN goes through DistinguishedName and is bound in its toString form, then
            // compared case-insensitively by the SQL.
            ps.setString(2, new DistinguishedName(entDN).toString());
            ps.executeUpdate();
            ps.close();
        } catch (SQLException | NamingException e) {
            throw DataModelCommunicationException.wrapException(e);
        } finally {
            close(con);
        }
    }

    /**
     * Same per-ID deletion as deleteEntitlements, on the membership table.
     */
    public void deleteMemberships(Collection<Long> ids) throws DataModelCommunicationException {
        deleteByIds(DELETE_MEMBERSHIP, ids);
    }

    /** The DNs of the policies whose members are the role targetDN. */
    public Collection<String> getPoliciesForRole(String targetDN, int limit) throws DataModelCommunicationException {
        // The ORGANIZATIONAL_ROLE code is bound as the first parameter so only role memberships
        // match, not ALL_PEOPLE ones.
        return selectDNs(SELECT_BY_MEMBER, limit, Integer.valueOf(SAMembershipInfo.Type.ORGANIZATIONAL_ROLE.getValue()),
                new DistinguishedName(targetDN).toString());
    }

    /** The DNs of the policies that entitle to the credential or pool targetDN. */
    public Collection<String> getPoliciesForCredentialObject(String targetDN, int limit)
            throws DataModelCommunicationException {
        // Finds policies through any entitlement whose TARGET_DN equals targetDN, ignoring case.
        return selectDNs(SELECT_BY_TARGET, limit, new DistinguishedName(targetDN).toString());
    }

    /** The DNs of the policies that entitle to credentials of services of the profile profileName. */
    public Collection<String> getPoliciesForServiceType(String profileName, int limit)
            throws DataModelCommunicationException {
        // profileName is bound as given and compared with SERVICE_TYPE ignoring case.
        return selectDNs(SELECT_BY_SERVICE_TYPE, limit, profileName);
    }

    /**
     * Binds params in order to parameters 1, 2 and so on, so callers must pass them in the order
     * the SQL's placeholders appear.
     */
    private Collection<String> selectDNs(String sql, int limit, Object... params)
            throws DataModelCommunicationException {
        Connection con = null;
        try {
            con = DBConnectionManager.getConnection();
            PreparedStatement ps = con.prepareStatement(sql);
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            // Only a positive limit caps the rows: with limit 5 and eight matching policies, five
            // DNs come back; with 0 or less, all eight do.
            if (limit > 0) {
                ps.setMaxRows(limit);
            }
            ResultSet rs = ps.executeQuery();
            Collection<String> result = new ArrayList<String>();
            while (rs.next()) {
                result.add(rs.getString(1));
            }
            ps.close();
            return result;
        } catch (SQLException | NamingException e) {
            throw DataModelCommunicationException.wrapException(e);
        } finally {
            close(con);
        }
    }

    /**
     * Shared by both delete-by-ID methods; an empty collection opens a connection and runs no
     * delete.
     */
    private void deleteByIds(String sql, Collection<Long> ids) throws DataModelCommunicationException {
        Connection con = null;
        try {
            con = DBConnectionManager.getConnection();
            PreparedStatement ps = con.prepareStatement(sql);
            for (Long id : ids) {
                ps.setLong(1, id.longValue());
                ps.executeUpdate();
            }
            ps.close();
        } catch (SQLException | NamingException e) {
            throw DataModelCommunicationException.wrapException(e);
        } finally {
            close(con);
        }
    }

    /**
     * first is the index for DN; the six following columns take first+1 to first+6, which INSERT
     * and UPDATE place differently.
     */
    private static void setPolicy(PreparedStatement ps, int first, SAPolicyInfo p) throws SQLException {
        ps.setString(first, p.getDN());
        ps.setString(first + 1, p.getBuDN());
        ps.setInt(first + 2, p.getScope());
        // The enabled flag is stored as 1 or 0.
        ps.setInt(first + 3, p.isEnabled() ? 1 : 0);
        ps.setString(first + 4, p.getPolicyName());
        // Multi-valued description and URI are folded into one column each through join.
        ps.setString(first + 5, join(p.getDescription()));
        ps.setString(first + 6, join(p.getEruri()));
    }

    /**
     * Returns without touching the database when mems is null; an empty collection prepares the
     * statement but inserts nothing.
     */
    private static void insertMemberships(Connection con, long spid, Collection<SAMembershipInfo> mems)
            throws SQLException {
        if (mems == null) {
            return;
        }
        PreparedStatement ps = con.prepareStatement(INSERT_MEMBERSHIP);
        for (SAMembershipInfo m : mems) {
            // spid is rebound on every row because the same statement is reused for each
            // membership.
            ps.setLong(1, spid);
            ps.setInt(2, m.getMembershipType().getValue());
            ps.setString(3, m.getMembershipName());
            ps.executeUpdate();
        }
        ps.close();
    }

    /**
     * Mirrors insertMemberships: null skips, and each entitlement is bound from index 2 after the
     * policy ID.
     */
    private static void insertEntitlements(Connection con, long spid, Collection<SAEntitlementInfo> entitlements)
            throws SQLException {
        if (entitlements == null) {
            return;
        }
        PreparedStatement ps = con.prepareStatement(INSERT_ENTITLEMENT);
        for (SAEntitlementInfo e : entitlements) {
            ps.setLong(1, spid);
            setEntitlement(ps, 2, e);
            ps.executeUpdate();
        }
        ps.close();
    }

    /**
     * Binds eight columns from first to first+7 in the order of INSERT_ENTITLEMENT and
     * UPDATE_ENTITLEMENT.
     */
    private static void setEntitlement(PreparedStatement ps, int first, SAEntitlementInfo e) throws SQLException {
        ps.setInt(first, e.getType().getValue());
        ps.setInt(first + 1, e.getDefinitionType().getValue());
        ps.setString(first + 2, e.getName());
        ps.setString(first + 3, e.getTargetName());
        ps.setString(first + 4, e.getServiceType());
        ps.setString(first + 5, e.getServiceName());
        ps.setString(first + 6, e.getServiceGroup());
        ps.setString(first + 7, e.getTargetDN());
    }

    /** Several values in one column, a line each. */
    private static String join(Collection<String> values) {
        // Null or empty yields null, so the column is written as SQL NULL rather than an empty
        // string.
        if (values == null || values.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Values are separated by a newline with none at the end: ["a", "b"] becomes "a\nb".
        for (Iterator<String> it = values.iterator(); it.hasNext();) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    /**
     * A rollback failure is swallowed so the original exception is the one reported to the caller.
     */
    private static void rollback(Connection con) {
        if (con != null) {
            try {
                con.rollback();
            } catch (SQLException e) {
                // the connection is closed next
            }
        }
    }

    /**
     * Called from every finally block; a null connection means getConnection itself failed.
     */
    private static void close(Connection con) {
        if (con != null) {
            try {
                con.close();
            } catch (SQLException e) {
                // nothing more to release
            }
        }
    }
}
