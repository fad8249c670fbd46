package com.ibm.itim.systemConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The connection data of the program's database: type, host, port, database name (an Oracle SID
 * or service name), the administrator and the program's own database user, who owns the tables.
 * The JDBC URL is built from the parts, or the parts are read from a URL, by the type 4 driver
 * formats: DB2 "jdbc:db2://host:port/db", Oracle "jdbc:oracle:thin:@host:port:sid" or
 * "jdbc:oracle:thin:@//host:port/service", SQL Server "jdbc:sqlserver://host:port;databaseName=db"; and for DB2
 * the shipped H2 database in DB2 mode.
 */
public class DBInfo {

    private static final String HOST = "(\\[[0-9a-fA-F:]+\\]|[^:/;@\\[\\]]+)";
    private static final Pattern DB2_URL = Pattern.compile("jdbc:db2://" + HOST + ":(\\d+)/([^:/;]+)(:.*)?");
    private static final Pattern ORACLE_SID_URL = Pattern.compile("jdbc:oracle:thin:@" + HOST + ":(\\d+):([^:/;]+)");
    private static final Pattern ORACLE_SERVICE_URL = Pattern.compile("jdbc:oracle:thin:@//" + HOST + ":(\\d+)/([^:/;]+)");
    /** H2 in DB2 mode, as the program ships ("jdbc:h2:mem:db;MODE=DB2;..." or a file): no host or port. */
    private static final Pattern H2_DB2_URL = Pattern.compile("jdbc:h2:()()([^;]+);MODE=DB2(;.*)?");
    private static final Pattern MSSQL_URL = Pattern.compile("jdbc:sqlserver://" + HOST + ":(\\d+);databaseName=([^;]+)(;.*)?");

    private String dbType = "";
    private String hostName = "";
    private String portNumber = "";
    private String databaseName = "";
    private boolean oracleServiceName;
    private String url;
    private String adminID = "";
    private String adminPassword = "";
    private String userID = "";
    private String userPassword = "";
    private String dbOwner;

    public DBInfo(String driverUrl, String dbType) {
        this.url = driverUrl;
        setDBType(dbType);
        Matcher m = matcher();
        if (m != null) {
            hostName = m.group(1);
            portNumber = m.group(2);
            databaseName = m.group(3);
        }
    }

    public DBInfo(String hostName, String portNumber, String databaseName, boolean isOracleServiceName) {
        this.hostName = hostName;
        this.portNumber = portNumber;
        this.databaseName = databaseName;
        this.oracleServiceName = isOracleServiceName;
    }

    /** The matcher of the URL for the type, or null when the URL is not of the type's form. */
    private Matcher matcher() {
        if (url == null) {
            return null;
        }
        Pattern[] patterns;
        if (dbType.equals("ORACLE")) {
            patterns = new Pattern[] {ORACLE_SID_URL, ORACLE_SERVICE_URL};
        } else if (dbType.equals("MS SQL SERVER")) {
            patterns = new Pattern[] {MSSQL_URL};
        } else if (dbType.equals("DB2") || dbType.equals("ZDB2")) {
            patterns = new Pattern[] {DB2_URL, H2_DB2_URL};
        } else {
            return null;
        }
        for (Pattern p : patterns) {
            Matcher m = p.matcher(url.trim());
            if (m.matches()) {
                oracleServiceName = p == ORACLE_SERVICE_URL;
                return m;
            }
        }
        return null;
    }

    /** Whether the URL has the form of the type's driver. */
    public boolean validateDBTypeURL() {
        return matcher() != null;
    }

    public String getURL() {
        if (url != null) {
            return url;
        }
        if (dbType.equals("ORACLE")) {
            return oracleServiceName ? "jdbc:oracle:thin:@//" + hostName + ":" + portNumber + "/" + databaseName
                    : "jdbc:oracle:thin:@" + hostName + ":" + portNumber + ":" + databaseName;
        }
        if (dbType.equals("MS SQL SERVER")) {
            return "jdbc:sqlserver://" + hostName + ":" + portNumber + ";databaseName=" + databaseName;
        }
        return "jdbc:db2://" + hostName + ":" + portNumber + "/" + databaseName;
    }

    public void setDBType(String dbType) {
        this.dbType = dbType == null ? "" : dbType.trim().toUpperCase();
    }

    public String getDBType() {
        return dbType;
    }

    /** The JDBC driver type: all the formats here are type 4 (host and port in the URL). */
    public int getDriverType() {
        return 4;
    }

    public String getHostName() {
        return hostName;
    }

    public String getPortNumber() {
        return portNumber;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setAdminUserInfo(String adminID, String adminPassword) {
        this.adminID = adminID;
        this.adminPassword = adminPassword;
    }

    public String getAdminID() {
        return adminID;
    }

    public String getAdminPassword() {
        return adminPassword;
    }

    public void setUserInfo(String userID, String userPassword) {
        this.userID = userID;
        this.userPassword = userPassword;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserPassword() {
        return userPassword;
    }

    /** The schema that owns the tables: the program's database user unless set apart. */
    public String getDBOwner() {
        return dbOwner != null ? dbOwner : userID;
    }

    public void setDBOwner(String dbOwner) {
        this.dbOwner = dbOwner;
    }

    public String toString() {
        return "type=" + dbType + " url=" + getURL() + " admin=" + adminID + " user=" + userID
                + " owner=" + getDBOwner();
    }
}
