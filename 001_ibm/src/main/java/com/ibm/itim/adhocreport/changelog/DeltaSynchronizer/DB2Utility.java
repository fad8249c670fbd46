package com.ibm.itim.adhocreport.changelog.DeltaSynchronizer;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * DB2 version of modifyTable. It rebuilds the table by copying instead of issuing ALTER TABLE
 * ADD/DROP.
 */
class DB2Utility extends DatabaseUtility {

  private static final String CLASS_NAME = DB2Utility.class.getName();

  private static final PDLogger traceLogger = JLogUtil.getTraceLogger(DB2Utility.class);

  @Override
  public void modifyTable(String schema, String tableName, Map<String, String> columnsToAdd, List columnsToRemove,
      Connection connect) throws SQLException {

    // Create a temporary table, copy the data there, delete the original table
    // and rename the temporary table.
    alterTableByCopyingData(schema, tableName, columnsToAdd, columnsToRemove, connect);
  }

  private void alterTableByCopyingData(String schema, String tableName, Map<String, String> columnsToAdd,
      List columnsToRemove, Connection connect) throws SQLException {

    String thisMethod = "alterTableByCopyingData";

    // For example, table ACCOUNT is rebuilt as T_ACCOUNT. That name must not already exist under
    // DBOWNER.
    String tempTableName = "T_" + tableName;
    StringBuffer sBuff;

    ArrayList columnsToKeep = new ArrayList();
    ResultSet columnRS;

    Iterator itr;

    String columnName;

    DatabaseMetaData meta;

    Statement stat = connect.createStatement();
    try {
      // binarySearch below needs the list sorted with the same case-insensitive comparator. This
      // sorts the caller's list in place.
      Collections.sort(columnsToRemove, String.CASE_INSENSITIVE_ORDER);

      // First get Primary keys info for the table

      ArrayList primaryKeys = new ArrayList();

      meta = connect.getMetaData();
      sBuff = new StringBuffer(", PRIMARY KEY (");
      // If the length is unchanged after the loop, the table has no primary key columns.
      int tempLength = sBuff.length(); //capturing length of the string buffer so that i can check o see if anything is added.
      schema = schema.toUpperCase();

      // The metadata lookups use uppercase schema and table names, the form in which unquoted DB2
      // identifiers are stored.
      columnRS = meta.getPrimaryKeys(null, schema, tableName.toUpperCase());

      try {
        while (columnRS.next()) {
          primaryKeys.add(columnRS.getString(4));
          sBuff.append(columnRS.getString(4));
          sBuff.append(",");
        }
      } finally {
        try {
          if (columnRS != null) {
            columnRS.close();
            columnRS = null;
          }
        } catch (SQLException e) {
          traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e, e.getMessage()
              + " - Failed to close resource");
        }
      }

      boolean primaryKeyConstraint = false;
      StringBuffer primaryKeyBuff = null;
      // check if anything is added to the string buffer
      // and set flag primaryKeyConstraint according to that.
      // using a new buffer so that the original is not messed with.
      if (sBuff.length() != tempLength) { //primary key columns are there
        primaryKeyConstraint = true;
        primaryKeyBuff = new StringBuffer();
        // For example, ", PRIMARY KEY (ID,NAME," becomes ", PRIMARY KEY (ID,NAME)". The leading
        // comma lets it follow the last column.
        primaryKeyBuff.append(sBuff.substring(0, (sBuff.length() - 1))); // removing the last character ","
        primaryKeyBuff.append(")");
      }

      // first create a temporary Table

      sBuff = new StringBuffer("CREATE TABLE " + DBConnectionManager.DBOWNER + "." + tempTableName);

      columnRS = meta.getColumns(null, schema, tableName.toUpperCase(), null);

      try {
        sBuff.append("(");

        while (columnRS.next()) {
          // Result set columns are 4 = COLUMN_NAME, 6 = TYPE_NAME and 7 = COLUMN_SIZE. A kept
          // VARCHAR column of size 255 is written as "NAME VARCHAR(255),".
          columnName = columnRS.getString(4);
          //Strategy of this algorithm:
          //Get the column name. Check if it is in the columns to remove list.
          //If not in that list, case that, the column is to be retained in the table.
          //add that column to the buffer which is later used to create another table with that column's info.
          if (Collections.binarySearch(columnsToRemove, columnName, String.CASE_INSENSITIVE_ORDER) >= 0) {
            continue;
          } //add it to list of columns to keep
          columnsToKeep.add(columnName);
          sBuff.append(columnName);
          sBuff.append(" ");

          String colType = columnRS.getString(6);
          sBuff.append(colType);

          //Note: types such as SMALLINT or INTEGER are generated with out a value enclosed in brackets. Add to the list as it is.
          if (takesLength(colType)) {
            sBuff.append("(");

            sBuff.append(columnRS.getString(7));
            if (colType.equalsIgnoreCase("DECIMAL") || colType.equalsIgnoreCase("NUMERIC")) {
              sBuff.append(",");
              sBuff.append(columnRS.getInt(9));
            }

            sBuff.append(")");
          }
          //Check if the column is primary key, if so marking that column as not null.
          if (primaryKeys.contains(columnName)) {
            sBuff.append(" NOT NULL ");
          }

          sBuff.append(",");
        }
      } finally {
        try {
          if (columnRS != null) {
            columnRS.close();
            columnRS = null;
          }
        } catch (SQLException e) {
          traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e, e.getMessage()
              + " - Failed to close resource");
        }
      }

      Set columns = columnsToAdd.keySet();
      String key = "";
      itr = columns.iterator();

      while (itr.hasNext()) {
        key = (String) itr.next();
        sBuff.append(key);
        sBuff.append(" ");
        sBuff.append(columnsToAdd.get(key));
        sBuff.append(",");
      }
      // Removes the comma after the last column definition.
      sBuff.deleteCharAt(sBuff.length() - 1);
      if (primaryKeyConstraint) {
        sBuff.append(primaryKeyBuff.toString());
      }
      sBuff.append(" ) ");

      traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod,
          "Creating a temperory Parent table-" + sBuff.toString());

      stat.executeUpdate(sBuff.toString());

      //copy the data from the orig table to the new table
      sBuff.setLength(0);
      sBuff.append("INSERT INTO ");
      sBuff.append(DBConnectionManager.DBOWNER + "." + tempTableName);

      // The same columnsToKeep list, in the same order, drives both the INSERT column list and the
      // SELECT list, so values line up by position. Added columns are not copied.
      itr = columnsToKeep.iterator();

      sBuff.append(" (");

      while (itr.hasNext()) {
        sBuff.append((String) itr.next());
        sBuff.append(" ,");
      }
      sBuff.deleteCharAt(sBuff.length() - 1);
      sBuff.append(") ");

      sBuff.append("SELECT ");
      itr = columnsToKeep.iterator();
      while (itr.hasNext()) {
        sBuff.append((String) itr.next());
        sBuff.append(",");
      }
      sBuff.deleteCharAt(sBuff.length() - 1);

      sBuff.append(" FROM ");
      sBuff.append(DBConnectionManager.DBOWNER + "." + tableName);

      traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, thisMethod,
          "Copying data to temperory table-" + sBuff.toString());

      stat.executeUpdate(sBuff.toString());

      //drop the original table, rename the new table
      stat.executeUpdate("DROP TABLE " + DBConnectionManager.DBOWNER + "." + tableName);

      // The new name is unqualified, so the renamed table stays under DBOWNER.
      stat.executeUpdate("RENAME " + DBConnectionManager.DBOWNER + "." + tempTableName
          + " TO " + tableName);
    } finally {
      try {
        if (stat != null) {
          stat.close();
          stat = null;
        }
      } catch (SQLException e) {
        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e, e.getMessage()
            + " - Failed to close resource");
      }
    }
  }

  private static boolean takesLength(String colType) {
    String[] sized = {"CHAR", "CHARACTER", "VARCHAR", "GRAPHIC", "VARGRAPHIC", "CLOB", "BLOB", "DBCLOB",
        "DECIMAL", "NUMERIC", "DECFLOAT", "BINARY", "VARBINARY"};
    for (int i = 0; i < sized.length; i++) {
      if (sized[i].equalsIgnoreCase(colType)) {
        return true;
      }
    }
    return false;
  }
}
