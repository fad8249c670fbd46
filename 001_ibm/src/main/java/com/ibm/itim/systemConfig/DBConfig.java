package com.ibm.itim.systemConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.systemConfig.migration.UpgradeReports;
import com.ibm.itim.util.DBConnectionManager;

/**
 * The database configuration behind JPanelRdbmsConfig: the settings of enRoleDatabase.properties,
 * the program's tables (the schema file itim_schema.sql, written for the owner into
 * ITIM_HOME/config/rdbms/itim_schema.sql) created or dropped as the administrator, and the
 * activity log ITIM_HOME/logs/dbConfig.log.
 */
public class DBConfig {

    private static final String DB_FILE = "enRoleDatabase.properties";
    private static final String SCHEMA = "itim_schema.sql";
    private static final String SCHEMA_OWNER = "ITIMUSER";
    private static final Pattern TABLE = Pattern.compile("CREATE TABLE (\\w+)", Pattern.CASE_INSENSITIVE);

    private static boolean silent;

    private final JFrame frame;
    private final boolean upgrade;
    private final SystemConfigProperty properties;
    private final DBConfigLogger logger;

    public DBConfig(JFrame frame, SystemConfigProperty properties, boolean upgrade) {
        this.frame = frame;
        this.properties = properties;
        this.upgrade = upgrade;
        logger = new DBConfigLogger(Config.getItimHome() + File.separator + "logs" + File.separator + "dbConfig.log");
    }

    public static boolean isSilent() {
        return silent;
    }

    public JFrame getFrame() {
        return frame;
    }

    public DBConfigLogger getLogger() {
        return logger;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public boolean isInstall() {
        return System.getProperty("ENROLE_INSTALL") != null;
    }

    public boolean isInstallUpgrade() {
        return upgrade && isInstall();
    }

    public String getDBType() {
        String type = getenRoleDatabaseProperty("database.db.type");
        return type.trim().toUpperCase();
    }

    public boolean isOracle() {
        return getDBType().equals("ORACLE");
    }

    public boolean isMSSql() {
        return getDBType().equals("MS SQL SERVER");
    }

    public boolean isDB2() {
        return getDBType().equals("DB2");
    }

    public boolean isZDB2() {
        return getDBType().equals("ZDB2");
    }

    /** A setting of enRoleDatabase.properties, "" when missing. */
    public String getenRoleDatabaseProperty(String name) {
        String value = properties.getProperty(DB_FILE, name);
        return value == null ? "" : value;
    }

    /** The program's database password, decrypted when the settings say it is encrypted. */
    public String getDbPassword() {
        String pwd = getenRoleDatabaseProperty("database.db.password");
        if (pwd.length() > 0 && Boolean.parseBoolean(properties.getProperty("enRole.properties", "enrole.password.database.encrypted"))) {
            pwd = Config.getEncryptionManager().decrypt(pwd);
        }
        return pwd;
    }

    /** Loads the JDBC driver of the database type (the one the settings name, else the type's). */
    public void initJdbcDriver(String dbType) throws ClassNotFoundException {
        String driver = getenRoleDatabaseProperty("database.jdbc.driver");
        if (driver.length() == 0) {
            driver = dbType.equalsIgnoreCase("ORACLE") ? "oracle.jdbc.OracleDriver"
                    : dbType.equalsIgnoreCase("MS SQL SERVER") ? "com.microsoft.sqlserver.jdbc.SQLServerDriver"
                    : "com.ibm.db2.jcc.DB2Driver";
        }
        Class.forName(driver);
    }

    /** The connection data stored now, for an upgrade. */
    public DBInfo getUpgradeData() {
        DBInfo dbInfo = new DBInfo(getenRoleDatabaseProperty("database.jdbc.driverUrl"), getDBType());
        dbInfo.setUserInfo(getenRoleDatabaseProperty("database.db.user"), getDbPassword());
        String owner = getenRoleDatabaseProperty("database.db.owner");
        dbInfo.setDBOwner(owner.length() > 0 ? owner : getenRoleDatabaseProperty("database.db.user"));
        return dbInfo;
    }

    /** Takes the URL, user, owner and password of dbInfo into the settings (not yet written). */
    public void updateEnRoleDatabaseProperties(DBInfo dbInfo, String initialCapacity, String maxCapacity) {
        properties.setProperty(DB_FILE, "database.db.type", dbInfo.getDBType().length() > 0 ? dbInfo.getDBType() : getDBType());
        properties.setProperty(DB_FILE, "database.jdbc.driverUrl", dbInfo.getURL());
        properties.setProperty(DB_FILE, "database.db.user", dbInfo.getUserID());
        properties.setProperty(DB_FILE, "database.db.owner", dbInfo.getDBOwner());
        String pwd = dbInfo.getUserPassword();
        if (Boolean.parseBoolean(properties.getProperty("enRole.properties", "enrole.password.database.encrypted"))) {
            pwd = Config.getEncryptionManager().encrypt(pwd);
        }
        properties.setProperty(DB_FILE, "database.db.password", pwd);
        if (initialCapacity != null) {
            properties.setProperty(DB_FILE, "database.jdbc.connectionPool.initialCapacity", initialCapacity);
        }
        if (maxCapacity != null) {
            properties.setProperty(DB_FILE, "database.jdbc.connectionPool.maxCapacity", maxCapacity);
        }
    }

    public void writeenRoleDatabaseProperties() {
        properties.save();
    }

    /**
     * The key manager (KMIP server) whose settings this wrote is no part of this build, so there
     * is nothing to write for it.
     */
    public void updateAndWriteKMIPServerProperties(DBInfo dbInfo, String kmipHome) {
        ConfigUtil.verbose("DBConfig", "updateAndWriteKMIPServerProperties", "no key manager here");
    }

    /** An upgrade keeps the tables and takes the connection data into the settings. */
    public void upgradeWithDBInfo(DBInfo dbInfo) {
        updateEnRoleDatabaseProperties(dbInfo, null, null);
        writeenRoleDatabaseProperties();
        upgradeReports(dbInfo);
        logger.logMessage("JPanelRdbmsConfig.RDBMS_UPGRADE_COMPLETE", this, "upgradeWithDBInfo", null);
        goToExit(0);
    }

    /** Brings the report mappings, report tables and stored reports to this version (UpgradeReports). */
    private void upgradeReports(DBInfo dbInfo) {
        PropertiesManager.clear();
        DBConnectionManager.refreshDBOwner();
        try {
            initJdbcDriver(dbInfo.getDBType());
            try (Connection c = DriverManager.getConnection(dbInfo.getURL(), dbInfo.getUserID(), dbInfo.getUserPassword())) {
                c.setAutoCommit(false);
                c.setSchema(dbInfo.getDBOwner());
                new UpgradeReports(c).upgrade();
                c.commit();
            }
        } catch (ClassNotFoundException | SQLException e) {
            logger.logNonfatalError(e.getMessage(), this, "upgradeReports");
        }
    }

    private File ddlFile() {
        return new File(Config.getItimHome() + File.separator + "config" + File.separator + "rdbms", SCHEMA);
    }

    public boolean existDbDdlFiles() {
        return ddlFile().isFile();
    }

    /** Writes the schema file for the owner of dbInfo. */
    public void createDbFiles(DBInfo dbInfo) throws IOException {
        File ddl = ddlFile();
        ddl.getParentFile().mkdirs();
        Files.write(ddl.toPath(), schema().replace(SCHEMA_OWNER, dbInfo.getDBOwner().toUpperCase()).getBytes(StandardCharsets.UTF_8));
    }

    private static String schema() throws IOException {
        try (InputStream in = DBConfig.class.getClassLoader().getResourceAsStream(SCHEMA)) {
            if (in == null) {
                throw new IOException(SCHEMA + " not found");
            }
            return new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines().collect(Collectors.joining("\n"));
        }
    }

    /** The tables that the schema file creates. */
    static List<String> schemaTables() {
        List<String> tables = new ArrayList<String>();
        try {
            Matcher m = TABLE.matcher(schema());
            while (m.find()) {
                tables.add(m.group(1).toUpperCase());
            }
        } catch (IOException e) {
            ConfigUtil.verbose("DBConfig", "schemaTables", e);
        }
        return tables;
    }

    /** Drops the program's tables from the owner's schema as the administrator. */
    public boolean dropDatabase(String url, String adminID, String adminPassword) {
        String owner = getenRoleDatabaseProperty("database.db.owner");
        try (Connection c = DriverManager.getConnection(url, adminID, adminPassword); Statement st = c.createStatement()) {
            for (String table : schemaTables()) {
                try {
                    st.executeUpdate("DROP TABLE " + owner + "." + table);
                } catch (SQLException e) {
                    ConfigUtil.verbose("DBConfig", "dropDatabase", table + ": " + e.getMessage());
                }
            }
            return true;
        } catch (SQLException e) {
            promptMessage("DBConfig.dropDatabase", e, 2);
            return false;
        }
    }

    /**
     * Creates the program's tables in the owner's schema, from the schema file, as the
     * administrator. A failed connection sets isRetry to "true": the panel stays for another try.
     */
    public boolean configDatabase(DBInfo dbInfo, String userID, StringBuffer isRetry) {
        Connection c;
        try {
            c = DriverManager.getConnection(dbInfo.getURL(), dbInfo.getAdminID(), dbInfo.getAdminPassword());
        } catch (SQLException e) {
            promptMessage("DBConfig.configDatabase", e, 2);
            isRetry.setLength(0);
            isRetry.append("true");
            return false;
        }
        try (Connection conn = c; Statement st = conn.createStatement()) {
            if (!existDbDdlFiles()) {
                createDbFiles(dbInfo);
            }
            String ddl = new String(Files.readAllBytes(ddlFile().toPath()), StandardCharsets.UTF_8);
            for (String sql : ddl.replaceAll("(?m)^--.*$", "").split(";")) {
                if (sql.trim().length() > 0) {
                    st.execute(sql.trim());
                }
            }
            return true;
        } catch (Exception e) {
            promptMessage("DBConfig.configDatabase", e, 2);
            return false;
        }
    }

    public void setDbConfigStatus(String status) {
        logger.logMessage("DBConfig.STATUS", this, "setDbConfigStatus", status);
    }

    /** Shows a message (status 0 information, 2 error); in silent mode it is only logged. */
    public void promptMessage(String source, Object message, int messageStatus) {
        if (message instanceof Throwable) {
            message = ((Throwable) message).getMessage();
        }
        if (messageStatus == 2) {
            logger.logNonfatalError(String.valueOf(message), source, null);
        }
        if (!silent) {
            ITIMDialogs.showMessageDialog(frame, message, Config.getLabel("MESSAGE_TITLE"),
                    messageStatus == 2 ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /** Ends the configuration run with the given exit code. */
    public void goToExit(int code) {
        frame.dispose();
        System.exit(code);
    }
}
