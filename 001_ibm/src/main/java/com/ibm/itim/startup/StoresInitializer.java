package com.ibm.itim.startup;

import com.ibm.itim.dataservices.ldap.DirectoryStarter;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.workflow.engine.WorkflowEngine;
import com.ibm.itim.workflow.model.type.EntityServiceFailure;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.naming.NamingException;

/**
 * Brings up the program's stores on this machine: the in-memory directory (DirectoryStarter) and,
 * in the H2 database that DBConnectionManager reaches, the tables of itim_schema.sql when the
 * schema DBConnectionManager.DBOWNER holds no table yet; then the work items of the pending manual
 * activities that the tables keep (WorkflowEngine.restoreWorkItems).
 */
public class StoresInitializer implements IService {

    public void init(Properties props) throws ServiceException {
    }

    public void start() throws ServiceException {
        try {
            DirectoryStarter.start();
        } catch (Exception e) {
            throw new ServiceException("Failed to start the directory", e);
        }
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        boolean started = false;
        try {
            conn = DBConnectionManager.getConnection();
            rs = conn.getMetaData().getTables(null, DBConnectionManager.DBOWNER, "%", new String[] { "TABLE" });
            if (!rs.next()) {
                stmt = conn.createStatement();
                stmt.execute("RUNSCRIPT FROM 'classpath:itim_schema.sql'");
            }
            WorkflowEngine.restoreWorkItems();
            started = true;
        } catch (SQLException e) {
            throw new ServiceException("Failed to create the database tables", e);
        } catch (NamingException e) {
            throw new ServiceException("Failed to create the database tables", e);
        } catch (EntityServiceFailure e) {
            throw new ServiceException("Failed to restore the work items", e);
        } finally {
            DBConnectionManager.safeClose(conn, stmt, rs);
            if (!started) {
                DirectoryStarter.stop();
            }
        }
    }

    public void stop() throws ServiceException {
        DirectoryStarter.stop();
    }
}
