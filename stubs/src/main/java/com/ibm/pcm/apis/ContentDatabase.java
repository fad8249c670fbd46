// Stand-in for the content repository's database (com.ibm.pcm.apis): when a data source is bound at
// "jdbc/wpcpdfds", every document written to the store is also kept in its tables FILERESOURCE (content)
// and WPCPMETADATA (last change), which the list adapter's sensors query.
package com.ibm.pcm.apis;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.sql.Timestamp;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class ContentDatabase {
    private static DataSource dataSource() {
        try {
            return (DataSource) new InitialContext().lookup("jdbc/wpcpdfds");
        } catch (NamingException e) {
            return null;
        }
    }

    /** Records a document's content (null: the document is gone; path null: the whole project is gone). */
    public static void record(String projectId, String path, byte[] content) {
        DataSource ds = dataSource();
        if (ds == null) return;
        try (Connection c = ds.getConnection()) {
            try (Statement s = c.createStatement()) {
                s.execute("CREATE TABLE IF NOT EXISTS FILERESOURCE (PROJECTID VARCHAR(64), PATH VARCHAR(1024), WCPCONTENT VARBINARY, PRIMARY KEY (PROJECTID, PATH))");
                s.execute("CREATE TABLE IF NOT EXISTS WPCPMETADATA (WPCPPROJECTID VARCHAR(64), WPCPPATH VARCHAR(1024), WPCPLASTMODIFY TIMESTAMP, PRIMARY KEY (WPCPPROJECTID, WPCPPATH))");
            }
            String[] deletes = path == null
                    ? new String[] {"DELETE FROM FILERESOURCE WHERE PROJECTID = ?", "DELETE FROM WPCPMETADATA WHERE WPCPPROJECTID = ?"}
                    : new String[] {"DELETE FROM FILERESOURCE WHERE PROJECTID = ? AND PATH = ?", "DELETE FROM WPCPMETADATA WHERE WPCPPROJECTID = ? AND WPCPPATH = ?"};
            for (int i = 0; i < deletes.length; i++) {
                try (PreparedStatement p = c.prepareStatement(deletes[i])) {
                    p.setString(1, projectId);
                    if (path != null) p.setString(2, path);
                    p.executeUpdate();
                }
            }
            if (content == null) return;
            try (PreparedStatement p = c.prepareStatement("INSERT INTO FILERESOURCE (PROJECTID, PATH, WCPCONTENT) VALUES (?, ?, ?)")) {
                p.setString(1, projectId);
                p.setString(2, path);
                p.setBytes(3, content);
                p.executeUpdate();
            }
            try (PreparedStatement p = c.prepareStatement("INSERT INTO WPCPMETADATA (WPCPPROJECTID, WPCPPATH, WPCPLASTMODIFY) VALUES (?, ?, ?)")) {
                p.setString(1, projectId);
                p.setString(2, path);
                p.setTimestamp(3, new Timestamp(System.currentTimeMillis()));
                p.executeUpdate();
            }
        } catch (java.sql.SQLException e) {
            throw new IllegalStateException("content database: " + e.getMessage(), e);
        }
    }
}
