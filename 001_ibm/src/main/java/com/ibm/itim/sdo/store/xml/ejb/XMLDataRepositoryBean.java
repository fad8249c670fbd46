/*
 * Stores bulk export data for a service in three database tables and reads it back. load walks a
 * jar stream once: each .xml entry is deflated and inserted into the store table under a new GUID,
 * and .properties entries map data object ids to file names. Afterwards one index row per property
 * links a data object id to the store id of its file. getXML follows that index to return a data
 * object's compressed XML, and unload deletes the service row. Every method opens its own
 * connection and closes it before returning.
 */
package com.ibm.itim.sdo.store.xml.ejb;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.sdo.SDOException;
import com.ibm.itim.sdo.store.StoreUtils;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.GUIDGenerator;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.NamingException;

public class XMLDataRepositoryBean implements SessionBean {
  private static final long serialVersionUID = -2117567267095882904L;
  private static final String CLASS_NAME = XMLDataRepositoryBean.class.getName();
  private static final PDLogger traceLogger = JLogUtil.getTraceLogger(XMLDataRepositoryBean.class);
  /**
   * All three table names are qualified with the database owner; store rows belong to a service
   * through SERVICEID, and index rows point at store rows through STOREID.
   */
  private static final String SERVICE_TABLE_NAME = DBConnectionManager.DBOWNER+".BULK_DATA_SERVICE";
  private static final String STORE_TABLE_NAME = DBConnectionManager.DBOWNER+".BULK_DATA_STORE";
  private static final String INDEX_TABLE_NAME = DBConnectionManager.DBOWNER+".BULK_DATA_INDEX";
  /**
   * Jar entry name prefixes; load uses one of them to turn a properties value into the name of a
   * stored .xml entry.
   */
  private static final String ENTIRE_SYSTEM = "EXPORTENTIRESYSTEM";
  private static final String PARTIAL_SYSTEM = "EXPORTPARTIALSYSTEM";
  private SessionContext sessionCtx;
  private static final String UTF8 = "UTF-8";
  /**
   * Gets the session context.
   * @return the session context.
   */
  public SessionContext getSessionContext() {
    return sessionCtx;
  }

  public void setSessionContext(SessionContext ctx) {
    sessionCtx = ctx;

  }

  /**
   * The lifecycle callbacks do nothing because no resource is held between calls.
   */
  public void ejbCreate() throws CreateException {

  }

  public void ejbActivate() {

  }

  public void ejbPassivate() {

  }

  public void ejbRemove() {

  }

  /**
   * @param serviceId the id of the service to be deleted
   * @throws SDOException
  */
  public void unload(long serviceId) throws SDOException {
    final String METHOD_NAME = "unload";
    try {
      final Connection conn  = getConnection();
      try {
        final Statement  stmt  = conn.createStatement();
        try {
          // The service id is a long, so it is concatenated directly; only the service table is
          // touched by this statement.
          String sqlString = "DELETE FROM " + SERVICE_TABLE_NAME
                             + " where id = " + serviceId;
          stmt.executeUpdate(sqlString);

        } finally {
          DBConnectionManager.safeClose(stmt);
        }
      } finally {
        DBConnectionManager.safeClose(conn);
      }
    } catch (NamingException e ) {
      traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, e);
      throw new SDOException(e.getMessage(),e);
    } catch (SQLException e) {
      traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, e);
      throw new SDOException(e.getMessage(), e);
    }
  }


  public void load(long serviceId, JarInputStream jis) throws SDOException {
    final String METHOD_NAME = "load";
    JarEntry     entry       = null;
    String       name        = null;
    // Starts as the entire-system prefix and switches to the partial one once any .xml entry name
    // starts with it; the final value is used for every index key, including files read before the
    // switch.
    String       fileName    = ENTIRE_SYSTEM;

    try {
      entry = jis.getNextJarEntry();
      final Connection conn  = getConnection();
      PreparedStatement pstmt   = null;
      Properties   prop = new Properties();
      // Maps each .xml entry name to the GUID its store row received, so index rows can find the
      // right store id after all entries are read.
      HashMap      xmlFilesStoreId =new HashMap();
      try {
        while (entry != null) {
          name = entry.getName();
          if (name.endsWith(".xml")) {
            if(name.startsWith(PARTIAL_SYSTEM)){
              fileName = PARTIAL_SYSTEM;
            }
            try {
              long id = GUIDGenerator.gInstance().guid();
              ByteArrayOutputStream bos  = new ByteArrayOutputStream();
              int                   read = -1;
              byte []               bytes = new byte[64 * 1024];
              // After getNextJarEntry, reads return only the current entry's bytes and give -1 at
              // its end, so this copies exactly one file in 64 KB chunks.
              while ((read = jis.read(bytes)) != -1) {
                bos.write(bytes, 0, read);
              }
              String sqlString = "INSERT INTO " + STORE_TABLE_NAME
                                 + " (ID,SERVICEID,XML) VALUES (?,?,?)";
              pstmt = conn.prepareStatement(sqlString);
              pstmt.setLong(1, id);
              pstmt.setLong(2, serviceId);
              // The bytes are decoded as UTF-8, deflated by StoreUtils into a String, and that
              // String is encoded as UTF-8 again for the XML column.
              String compressedXml = StoreUtils.deflate(new String(bos.toByteArray(),UTF8));
              pstmt.setBytes(3,compressedXml.getBytes(UTF8) );
              pstmt.execute();
              // Remember the store id of each stored XML file
              xmlFilesStoreId.put(name, new Long(id));
            } finally {
              DBConnectionManager.safeClose(pstmt);
            }
          } else if (name.endsWith(".properties")) {
            // Properties.load consumes the current entry; keys from several .properties entries
            // merge, with later values replacing earlier ones.
            prop.load(jis);
          }
          entry = jis.getNextJarEntry();
        }
        // Fill the index table
        Enumeration keys = prop.keys();
        while (keys.hasMoreElements()) {
          String DataObjectId = (String) keys.nextElement();
          // For example, a property value of 7 with the entire-system prefix gives the key
          // EXPORTENTIRESYSTEM7.xml, which must equal an .xml entry name exactly.
          String fileKey = fileName + prop.getProperty(DataObjectId) + ".xml";
          Long storeId = (Long)xmlFilesStoreId.get(fileKey);
          if (storeId == null) {
            String msg = ("No storeId found for " +fileKey);
            traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME,msg);
            // This unchecked exception is not caught below, so it leaves the method as is rather
            // than as an SDOException.
            throw new IllegalArgumentException(msg);
          }
          try {
            long id = GUIDGenerator.gInstance().guid();
            String sqlString = "INSERT INTO " + INDEX_TABLE_NAME
                               + " (ID,STOREID,DATAOBJECTID) VALUES (?,?,?)";
            pstmt = conn.prepareStatement(sqlString);
            pstmt.setLong(1, id);
            pstmt.setLong(2, storeId.longValue());
            pstmt.setString(3,DataObjectId);
            pstmt.execute();
          } finally {
            DBConnectionManager.safeClose(pstmt);
          }
        }
      } finally {
        DBConnectionManager.safeClose(conn);
        jis.close();
      }
    } catch (IOException e) {
      traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, e);
      StandardExceptionParameters params = new StandardExceptionParameters(e);
      throw new SDOException(params.getMessageId(), params.getTokens(),e);
    } catch (NamingException e) {
      traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, e);
      StandardExceptionParameters params = new StandardExceptionParameters(e);
      throw new SDOException( params.getMessageId(), params.getTokens(), e);
    } catch (SQLException sqe) {
      traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, sqe);
      StandardExceptionParameters params = new StandardExceptionParameters(sqe);
      throw new SDOException(params.getMessageId(), params.getTokens(), sqe);
    }
  }

  /**
   * Joins index to store on the store id, filtered by data object id and service id, and returns
   * the first row's bytes, still compressed as load wrote them, with the store id as the buffer
   * key; no matching row raises IllegalArgumentException.
   */
  public RawXMLBuffer getXML(long serviceId, String id) throws SDOException {
    final String METHOD_NAME = "getXML";
          byte [] bytes  = null;
          Long domKey = null;
    try {
          final Connection conn = getConnection();
          PreparedStatement pstmt = null;
          ResultSet rs = null;
      try {
        // Look up the stored XML through the index table
        String sqlString = "SELECT s1.xml, s2.storeid FROM " + STORE_TABLE_NAME+" s1,"+INDEX_TABLE_NAME +" s2 WHERE dataobjectid=?"
            + " AND s1.id = s2.storeid "
            +" AND s1.serviceId =" +serviceId;
        pstmt = conn.prepareStatement(sqlString);
        try {
          pstmt.setString(1, id);
          rs = pstmt.executeQuery();
          try {
            if (rs.next()) {
              bytes  = rs.getBytes(1);
              domKey = new Long(rs.getLong(2));
            } else {
              throw new IllegalArgumentException("Record set empty for data object " + id);
            }
            // The return runs inside the try blocks, so the result set, statement and connection
            // are closed in that order afterwards.
            return new RawXMLBuffer(domKey, bytes);
          } finally {
            DBConnectionManager.safeClose(rs);
          }
        } finally {
          DBConnectionManager.safeClose(pstmt);
        }
      } finally {
        DBConnectionManager.safeClose(conn);
      }
    } catch (NamingException e) {
      traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, e);
      StandardExceptionParameters params = new StandardExceptionParameters(e);
      throw new SDOException(params.getMessageId(), params.getTokens(),e);
    } catch (SQLException sqe) {
      traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, METHOD_NAME, sqe);
      StandardExceptionParameters params = new StandardExceptionParameters(sqe);
      throw new SDOException(params.getMessageId(), params.getTokens(), sqe);
    }
  }

  /**
   * Every call takes a fresh connection from DBConnectionManager; callers close it in a finally
   * block.
   */
  private Connection getConnection() throws NamingException, SQLException {
    return (DBConnectionManager.getConnection());
  }


}
