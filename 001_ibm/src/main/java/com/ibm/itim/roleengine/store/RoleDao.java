/*
 * Stores each inheritance as one ROLE_INHERITANCE row (DESCENDANT_DN, ASCENDANT_DN) and runs every
 * read and write through the private helpers update and query. Each call gets its connection from
 * connect, which prefers the one given to setConnection and otherwise takes one from
 * DBConnectionManager; close then hands on pooled connections to be closed but keeps the caller's
 * one out. SQL and naming failures come out as DataModelCommunicationException. Reads rebuild
 * roles as RoleImpl objects from the stored names, so they come back known by id only.
 */
package com.ibm.itim.roleengine.store;

import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.artifact.Edge;
import com.ibm.itim.roleengine.artifact.Vertex;
import com.ibm.itim.roleengine.datamodel.Role;
import com.ibm.itim.roleengine.implementation.RoleImpl;
import com.ibm.itim.util.DBConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.naming.NamingException;

/**
 * The role model's inheritances in the ROLE_INHERITANCE table, one row an edge.
 */
public class RoleDao implements RoleDaoProvider {

    /** The caller's connection (setConnection), used instead of a pooled one and left open. */
    private Connection connection;

    private static String table() {
        return DBConnectionManager.DBOWNER + ".ROLE_INHERITANCE";
    }

    public void addInheritance(Role source, Role sink) throws DataModelCommunicationException {
        // Deleting the pair first keeps at most one row per pair, so adding an inheritance that
        // exists does not duplicate it; the delete and the insert run as two separate statements.
        removeInheritance(source, sink);
        update("INSERT INTO " + table() + " (DESCENDANT_DN, ASCENDANT_DN) VALUES (?, ?)",
                source.getId(), sink.getId());
    }

    public void removeInheritance(Role source, Role sink) throws DataModelCommunicationException {
        update("DELETE FROM " + table() + " WHERE DESCENDANT_DN = ? AND ASCENDANT_DN = ?",
                source.getId(), sink.getId());
    }

    public void removeRoleGraph(Set<Edge<Role>> aGraph) throws DataModelCommunicationException {
        for (Edge<Role> e : aGraph) {
            // Only the roles held as vertex data are stored; the vertex names are not used here.
            removeInheritance(e.getSource().getData(), e.getSink().getData());
        }
    }

    public Set<Edge<Role>> getAllRoleInhertiances() throws DataModelCommunicationException {
        // Edges are equal when their vertex names are, so repeated rows for one pair collapse into
        // one edge.
        Set<Edge<Role>> edges = new HashSet<Edge<Role>>();
        // A null parameter makes query bind nothing, which this statement needs since it has no
        // placeholder.
        for (String[] row : query("SELECT DESCENDANT_DN, ASCENDANT_DN FROM " + table(), null)) {
            edges.add(new Edge<Role>(vertex(row[0]), vertex(row[1])));
        }
        return edges;
    }

    public Set<Role> getImmediateAscendents(Role source) throws DataModelCommunicationException {
        Set<Role> roles = new LinkedHashSet<Role>();
        // The insertion-ordered set keeps the database's row order and drops repeated ids by
        // RoleImpl equality.
        for (String[] row : query("SELECT ASCENDANT_DN FROM " + table() + " WHERE DESCENDANT_DN = ?",
                source.getId())) {
            roles.add(new RoleImpl(row[0]));
        }
        return roles;
    }

    public Set<Role> getImmediateDescendents(Role sink) throws DataModelCommunicationException {
        Set<Role> roles = new LinkedHashSet<Role>();
        for (String[] row : query("SELECT DESCENDANT_DN FROM " + table() + " WHERE ASCENDANT_DN = ?",
                sink.getId())) {
            roles.add(new RoleImpl(row[0]));
        }
        return roles;
    }

    public void insertRoleGraph(Set<Edge<Role>> aGraph) throws DataModelCommunicationException {
        for (Edge<Role> e : aGraph) {
            addInheritance(e.getSource().getData(), e.getSink().getData());
        }
    }

    public void removeAllRoleInhertiances() throws DataModelCommunicationException {
        // A null first value makes update skip binding, since the statement has no placeholders.
        update("DELETE FROM " + table(), null, null);
    }

    public void setConnection(Connection con) {
        this.connection = con;
    }

    public void cleanUp() {
        // Only forgets the connection; it is not closed here, as the caller owns it.
        this.connection = null;
    }

    private Connection connect() throws SQLException, NamingException {
        return connection != null ? connection : DBConnectionManager.getConnection();
    }

    private void close(Connection con, PreparedStatement ps, ResultSet rs) {
        // The caller's own connection is replaced by null, so only pooled connections reach
        // safeClose along with the statement and result set.
        DBConnectionManager.safeClose(con == connection ? null : con, ps, rs);
    }

    private static Vertex<Role> vertex(String dn) {
        return new Vertex<Role>(dn, new RoleImpl(dn));
    }

    private void update(String sql, String a, String b) throws DataModelCommunicationException {
        Connection con = null;
        PreparedStatement ps = null;
        try {
            con = connect();
            ps = con.prepareStatement(sql);
            // Statements here take either no parameter or exactly two; a null first value means
            // none, and b is then ignored.
            if (a != null) {
                ps.setString(1, a);
                ps.setString(2, b);
            }
            ps.executeUpdate();
        } catch (SQLException | NamingException e) {
            // Failures from the driver and from getting a connection are wrapped alike, so callers
            // see one exception type.
            throw DataModelCommunicationException.wrapException(e);
        } finally {
            close(con, ps, null);
        }
    }

    private Set<String[]> query(String sql, String param) throws DataModelCommunicationException {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        // Rows are arrays, whose equality is identity, so this set keeps every row, repeats
        // included, in result order.
        Set<String[]> rows = new LinkedHashSet<String[]>();
        try {
            con = connect();
            ps = con.prepareStatement(sql);
            if (param != null) {
                ps.setString(1, param);
            }
            rs = ps.executeQuery();
            // Each row gets as many strings as the select lists columns, read with 1-based JDBC
            // indexes: one for neighbour queries, two for the full edge list.
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                String[] row = new String[n];
                for (int i = 0; i < n; i++) {
                    row[i] = rs.getString(i + 1);
                }
                rows.add(row);
            }
        } catch (SQLException | NamingException e) {
            throw DataModelCommunicationException.wrapException(e);
        } finally {
            close(con, ps, rs);
        }
        return rows;
    }
}
