/*
 * Stores configuration-migration files in the database: one row in the service table per file, and
 * the file's bytes as numbered rows in the block table keyed by service id and sequence. Every
 * public method except test first checks the caller's signed token through PlatformSigner, then
 * runs its SQL through run, which opens a connection for each statement and closes it afterwards.
 * A caller creates a file to get its id, appends blocks in order with add, and reads them back
 * from block 0 using each returned iterator.
 */
package com.ibm.itim.apps.ejb.migration;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.common.ejb.SessionBeanBase;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.GUIDGenerator;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * The bulk data manager bean: stored migration files, one row of BULK_DATA_SERVICE each, their
 * bytes in numbered blocks of BULK_DATA_BLOCK.
 */
public class BulkDataManagerBean extends SessionBeanBase {

    private static final long serialVersionUID = 1L;

    /**
     * Both table names carry the schema owner prefix from DBConnectionManager.
     */
    private static final String SERVICE = DBConnectionManager.DBOWNER + ".BULK_DATA_SERVICE";

    private static final String BLOCK = DBConnectionManager.DBOWNER + ".BULK_DATA_BLOCK";

    public void test() {
    }

    public List getAvailable(AuthenticationObject auth) throws RemoteException, ApplicationException {
        // Exports and imports share one table and are told apart only by their name prefix,
        // matched in find.
        return find(auth, "EXPORT");
    }

    public List getAvailableImports(AuthenticationObject auth) throws RemoteException, ApplicationException {
        return find(auth, "IMPORT");
    }

    public BulkDataDescriptor create(AuthenticationObject auth, BulkDataDescriptor d) throws ApplicationException {
        verify(auth);
        // The stored id comes from GUIDGenerator, and any id in the passed descriptor is ignored;
        // the caller must keep the returned descriptor for later calls.
        BulkDataDescriptor created = new BulkDataDescriptor(GUIDGenerator.gInstance().guid(), d.getName(), d.getFileName(),
                d.getStartTime(), d.getSize());
        update("INSERT INTO " + SERVICE + " (ID, NAME, FILENAME, STARTTIME, FILESIZE) VALUES (?, ?, ?, ?, ?)", Long.valueOf(created.id),
                d.getName(), d.getFileName(), new Timestamp(d.getStartTime().getTime()), Integer.valueOf(d.getSize()));
        return created;
    }

    public BulkDataIterator add(AuthenticationObject auth, BulkDataDescriptor d, BulkDataBlock block) throws ApplicationException {
        verify(auth);
        // The new block's number is the count of blocks already stored. The first add on an empty
        // file writes block 0 and returns iterator 1, and the third writes block 2 and returns 3.
        List count = query("SELECT COUNT(*) FROM " + BLOCK + " WHERE SERVICEID = ?", Long.valueOf(d.id));
        int seq = ((Number) ((Object[]) count.get(0))[0]).intValue();
        update("INSERT INTO " + BLOCK + " (SERVICEID, SEQ, DATA) VALUES (?, ?, ?)", Long.valueOf(d.id), Integer.valueOf(seq),
                block.getBytes());
        return new BulkDataIterator(seq + 1);
    }

    public BulkDataBlock retrieve(AuthenticationObject auth, BulkDataDescriptor d, BulkDataIterator it) throws ApplicationException {
        verify(auth);
        // A null iterator reads block 0. Reading past the last block finds no row and gives null:
        // with blocks 0 to 2 stored, iterator 3 returns null.
        List rows = query("SELECT DATA FROM " + BLOCK + " WHERE SERVICEID = ? AND SEQ = ?", Long.valueOf(d.id),
                Integer.valueOf(it == null ? 0 : it.getBlock()));
        return rows.isEmpty() ? null : new BulkDataBlock((byte[]) ((Object[]) rows.get(0))[0]);
    }

    public void updateStatus(AuthenticationObject auth, BulkDataDescriptor d, MigrationProcessStatus status) throws ApplicationException {
        verify(auth);
        update("UPDATE " + SERVICE + " SET STATUS = ? WHERE ID = ?", status.getValue(), Long.valueOf(d.id));
    }

    public void delete(AuthenticationObject auth, BulkDataDescriptor d) throws ApplicationException {
        verify(auth);
        update("DELETE FROM " + SERVICE + " WHERE ID = ?", Long.valueOf(d.id));
    }

    private List find(AuthenticationObject auth, String kind) throws ApplicationException {
        verify(auth);
        List result = new ArrayList();
        // Names are matched by prefix, such as EXPORT%, and returned oldest first; a null FILESIZE
        // becomes 0.
        List rows = query("SELECT ID, NAME, FILENAME, STARTTIME, FILESIZE FROM " + SERVICE + " WHERE NAME LIKE ? ORDER BY STARTTIME",
                kind + "%");
        for (int i = 0; i < rows.size(); i++) {
            Object[] r = (Object[]) rows.get(i);
            result.add(new BulkDataDescriptor(((Number) r[0]).longValue(), (String) r[1], (String) r[2], (Timestamp) r[3],
                    r[4] == null ? 0 : ((Number) r[4]).intValue()));
        }
        return result;
    }

    /**
     * Any failure from the signer, whether a bad or missing signature or an unavailable algorithm,
     * reaches the caller as an ApplicationException carrying the original message.
     */
    private void verify(AuthenticationObject auth) throws ApplicationException {
        try {
            new PlatformSigner().verify(auth);
        } catch (Exception e) {
            throw new ApplicationException(e.getMessage(), e);
        }
    }

    private void update(String sql, Object... values) throws ApplicationException {
        run(sql, false, values);
    }

    private List query(String sql, Object... values) throws ApplicationException {
        return run(sql, true, values);
    }

    /**
     * Values are bound in order to 1-based parameters. An update returns an empty list, and a
     * query returns one Object[] per row with a slot per column. Blob columns are read with
     * getBytes, so block data comes back as a byte array.
     */
    private List run(String sql, boolean query, Object... values) throws ApplicationException {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = DBConnectionManager.getConnection();
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            List rows = new ArrayList();
            if (!query) {
                ps.executeUpdate();
                return rows;
            }
            ResultSet rs = ps.executeQuery();
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                Object[] row = new Object[n];
                for (int i = 0; i < n; i++) {
                    row[i] = rs.getObject(i + 1) instanceof java.sql.Blob ? rs.getBytes(i + 1) : rs.getObject(i + 1);
                }
                rows.add(row);
            }
            return rows;
        } catch (Exception e) {
            // Every failure, SQL errors included, is wrapped as an ApplicationException.
            throw new ApplicationException(e.getMessage(), e);
        } finally {
            // Closing the statement also closes its result set; both closes run whether the
            // statement succeeded or threw.
            DBConnectionManager.safeClose(ps);
            DBConnectionManager.safeClose(conn);
        }
    }
}
