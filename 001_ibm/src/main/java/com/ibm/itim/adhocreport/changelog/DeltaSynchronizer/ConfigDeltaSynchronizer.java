/*
 * Command-line tool that reads an ID and a password from its first two arguments and stores them
 * in adhocreporting.properties, in the directory given by the ITIM_DATA system property. The ID is
 * stored under itimAdminID and the password under itimAdminCredential. The password is encrypted
 * first unless isPwdEncrypted reports false. A missing argument, or a file that cannot be read or
 * written, is traced and ends the JVM with status 1.
 */
package com.ibm.itim.adhocreport.changelog.DeltaSynchronizer;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.util.PropertiesFileUpdater;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.Hashtable;

/**
 * Store ITIM credential in the property file for a server to consume. This utility receives ITIM ID
 * and password from command line args. Unless the property enrole.password.appServer.encrypted
 * is set to false, this utility will encrypt the password before storing it.
 */
public class ConfigDeltaSynchronizer {

  private static final String CLASS_NAME = ConfigDeltaSynchronizer.class.getName();

  private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ConfigDeltaSynchronizer.class);

  private static final String FILE_SEPARATOR = System.getProperty("file.separator");

  private static final String PROPERTY_FILE_NAME = "adhocreporting.properties";

  static final String ITIM_ADMIN_ID = "itimAdminID";

  static final String ITIM_ADMIN_PWD = "itimAdminCredential";

  public static void main(String[] args) {

    String thisMethod = "main";

    String itimAdminID = null;
    String itimAdminPwd = null;

    try {

      // parse arguments
      itimAdminID = args[0];
      // With fewer than two arguments this throws ArrayIndexOutOfBoundsException. For example, the
      // single argument "admin" fails here and is caught below.
      itimAdminPwd = args[1];

      // encrypt ITIM ID password if required
      if (isPwdEncrypted()) {
        itimAdminPwd = EncryptionManager.getInstance().encrypt(itimAdminPwd);
      }
    } catch (ArrayIndexOutOfBoundsException e) {
      traceException(thisMethod, e, e.getMessage());

      // Exiting here keeps the null ID or password from reaching the Hashtable below, which
      // rejects null values.
      System.exit(1);
    }

    String itimData = System.getProperty("ITIM_DATA");
    // The ITIM_DATA value must be passed to the JVM as a system property (for example
    // -DITIM_DATA=...), since an environment variable is not read here.
    String propertyFilePath = itimData + FILE_SEPARATOR + PROPERTY_FILE_NAME;

    // create a properties updater and update properties.
    try {
      PropertiesFileUpdater pUpdater = new PropertiesFileUpdater(propertyFilePath);

      Hashtable newProperty = new Hashtable(2);
      newProperty.put(ITIM_ADMIN_ID, itimAdminID);
      newProperty.put(ITIM_ADMIN_PWD, itimAdminPwd);

      // The new entries are merged before writeProperties runs, so the file is written with both
      // keys in a single pass.
      pUpdater.updateProperties(newProperty, false);
      pUpdater.writeProperties();

      System.out.println("Done configuring Inc. Data Synchronizer.");
    } catch (IOException e) {
      traceException(thisMethod, e, "The properties file is not readable or writable: "
          + propertyFilePath);

      System.exit(1);
    }
  }

  /**
   * Encryption stays on by default. Only a value equal to "false", ignoring case and surrounding
   * whitespace, turns it off. For example, " FALSE " gives false, while "no", a missing property
   * or an IOException all give true.
   */
  static boolean isPwdEncrypted() {
    String thisMethod = "isPwdEncrypted";

    boolean isPwdEncrypted = true;

    try {
      String isPwdEncryptedStr = PropertiesManager.gInstance().getProperty(
          "enrole", "enrole.password.appServer.encrypted");

      if (isPwdEncryptedStr != null && isPwdEncryptedStr.trim().equalsIgnoreCase("false")) {
        isPwdEncrypted = false;
      }
    } catch (IOException e) {
      traceException(thisMethod, e, e.getMessage());
    }

    return isPwdEncrypted;
  }

  private static void traceException(String methodName, Exception e, String additionalInfo) {
    // A null message, which getMessage can return, is logged as an empty string.
    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e,
        (additionalInfo == null) ? "" : additionalInfo);
  }
}
