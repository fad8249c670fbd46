/*
 * Merges each XML template found under the install root's data directory into the matching XML
 * file, keeping a byte copy so the file can be put back if the merge fails. The constructor does
 * all of the work. For each template it calls createBakFile, then the merge, then moveFile to file
 * the template away. If the merge throws, it calls restoreXMLFile before rethrowing. All paths are
 * built from installRoot, so it must be set before any of these helpers run.
 */
package com.ibm.itim.systemConfig;

import com.ibm.itim.util.XMLParser;
import com.ibm.itim.util.XMLParserExt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.StringTokenizer;

public class SystemConfigXML {

  private static final String SEP = File.separator;
  private static final String BACKUP_EXTENSION = ".bak";
  private static final String CSS_EXTENSION = ".css";
  private static final String TEMPLATE_EXTENSION = ".xml.template";
  private static final String XML_EXTENSION = ".xml";
  public static final String DATA = "data";
  public static final String PROPERTIES = "properties";
  public static final String VERSION = "version";
  public static final String NIF = "nif";
  public static final String BACKUP = "backup";

  public static final String EXTENSIONS_PARENT_TAG = "WORKFLOWEXTENSIONS";
  public static final String EXTENSIONS_CHILD_TAG = "ACTIVITY";

  public static final String MODEL_PARENT_TAG = "MODEL";
  public static final String MODEL_CHILD_TAG = "CLASS";

  public static final String NORMAL_TAG = "NORMAL";
  public static final String SPECIAL_TAG = "SPECIAL";

  public static final String SYNTAX_PARENT_TAG = "SYNTAX";
  public static final String SYNTAX_CHILD_TAG = "SYNTAXDEF";
  /**
   * Column indexes into each row of supportXMLFiles: base file name, parent tag, child tag, and
   * which parser does the merge.
   */
  protected static int FILENAME_IDX = 0;
  protected static int PARENT_TAG_IDX = 1;
  protected static int CHILD_TAG_IDX = 2;
  protected static int PROCESS_IDX = 3;
  /**
   * Only base names listed here are merged. A template whose base name is missing from this table
   * still gets its XML file backed up, but it is left in place and not merged.
   */
  protected static final String[][] supportXMLFiles = {
    {"enRoleModel", MODEL_PARENT_TAG, MODEL_CHILD_TAG, SPECIAL_TAG},
    {"workflowDataSyntax", SYNTAX_PARENT_TAG, SYNTAX_CHILD_TAG, NORMAL_TAG},
    {"workflowextensions", EXTENSIONS_PARENT_TAG, EXTENSIONS_CHILD_TAG, NORMAL_TAG}
  };

  /**
   * Root for every path this class builds. The constructor sets it before anything else reads it.
   */
  private String installRoot;

  /**
   * Merges every XML template in the data directory into its XML file.
   *
   * @throws Exception if backing up or merging a file fails
   */
  public SystemConfigXML(String itimHome) throws Exception {
    final String METHOD_NAME = "SystemConfigXML";
    String _filteredFileName = null;
    verbose(METHOD_NAME, "Entering SystemConfigXML");
    installRoot = itimHome;
    FilenameFilter filter =
        new FilenameFilter() {
          @Override
          public boolean accept(File directory, String fileName) {
            return fileName.endsWith(".xml.template");
          }
        };
    // Templates are looked for only directly inside installRoot/data, with no subdirectories.
    File dataDir = new File(installRoot + SEP + DATA);
    String[] dataXMLTemplateFiles = dataDir.list(filter);
    for (int ii = 0; ii < dataXMLTemplateFiles.length; ii++) {
      // The base name is the text before the first dot, so "workflowextensions.xml.template" gives
      // "workflowextensions". A name such as "a.b.xml.template" would give "a".
      StringTokenizer tok = new StringTokenizer(dataXMLTemplateFiles[ii], ".");
      if (tok.hasMoreTokens()) {
        _filteredFileName = tok.nextToken();
        verbose(METHOD_NAME, "File to merge " + dataXMLTemplateFiles[ii]);
        verbose(METHOD_NAME, "File to merge to " + _filteredFileName + ".xml");
      }
      // The path is rebuilt from the base name rather than taken from the listing. For a name with
      // extra dots this names a different file, which the exists check then skips.
      File _template =
          new File(installRoot + SEP + DATA + SEP + _filteredFileName + TEMPLATE_EXTENSION);
      if (_template.exists()) {
        File extensionsFile =
            new File(installRoot + SEP + DATA + SEP + _filteredFileName + XML_EXTENSION);
        // The backup must succeed before the merge starts, because restoreXMLFile relies on the
        // .bak copy. A failed backup aborts the whole run, and later templates are not processed.
        try {
          verbose(METHOD_NAME, "Creating a Backup copy of file: " + extensionsFile);
          // backup the current file
          createBakFile(extensionsFile);
        } catch (Exception e) {
          verbose(
              METHOD_NAME,
              "An Exception has occurred trying to backup the XML file: "
                  + extensionsFile.getAbsolutePath());
          throw e;
        }
        String ext_parent_tag = null;
        String ext_child_tag = null;
        try {
          for (int jj = 0; jj < supportXMLFiles.length; jj++) {
            // Every row of the table is scanned. If two rows had the same base name, the template
            // would be merged and moved twice.
            if (supportXMLFiles[jj][FILENAME_IDX].equals(_filteredFileName)) {
              ext_parent_tag = supportXMLFiles[jj][PARENT_TAG_IDX];
              ext_child_tag = supportXMLFiles[jj][CHILD_TAG_IDX];
              verbose(METHOD_NAME, "-->Parent Tag: " + ext_parent_tag);
              verbose(METHOD_NAME, "-->Child Tag: " + ext_child_tag);
              verbose(METHOD_NAME, "Merge XML without duplication: " + extensionsFile);
              // NORMAL rows are merged by XMLParser and SPECIAL rows by XMLParserExt. A row with
              // any other process value is not merged, but its template is still moved.
              if (supportXMLFiles[jj][PROCESS_IDX].equals(NORMAL_TAG)) {
                XMLParser.mergeXMLWithoutDup(
                    ext_parent_tag, ext_child_tag, _template, extensionsFile);
              } else if (supportXMLFiles[jj][PROCESS_IDX].equals(SPECIAL_TAG)) {
                XMLParserExt.mergeXMLWithoutDup(
                    ext_parent_tag, ext_child_tag, _template, extensionsFile);
              }
              // move the template to a backup folder.
              String dest =
                  installRoot
                      + SEP
                      + PROPERTIES
                      + SEP
                      + VERSION
                      + SEP
                      + NIF
                      + SEP
                      + BACKUP
                      + SEP
                      + _filteredFileName
                      + TEMPLATE_EXTENSION;
              verbose(METHOD_NAME, "Template file moved to " + dest);
              // The template is moved only after a successful merge, so a template left in data
              // marks one that was not merged.
              moveFile(_template, new File(dest));
            }
          }
        } catch (Exception e) {
          verbose(
              METHOD_NAME,
              "An Exception has occurred trying to merge: "
                  + extensionsFile.getAbsolutePath()
                  + " and "
                  + _template.getAbsolutePath()
                  + ". returning to backup");
          // Both merge and move failures roll back the XML file from data/backup before the
          // exception propagates.
          restoreXMLFile(extensionsFile);
          throw e;
        }
      }
    }
    verbose(METHOD_NAME, "Exiting SystemConfigXML");
  }

  /**
   * Create a back up copy of the file passed in
   *
   * @param oldFile the file to backup
   */
  public void createBakFile(File oldFile) throws Exception {
    final String METHOD_NAME = "createBakFile";
    if (oldFile.exists()) {
      verbose(METHOD_NAME, "####> Backup of: " + oldFile.getAbsolutePath());
      // For "workflowextensions.xml" the copy goes to
      // installRoot/data/backup/workflowextensions.xml.bak. The backup directory is not created
      // here, so it must already exist or the FileOutputStream fails.
      String backup_name =
          installRoot
              + SEP
              + DATA
              + SEP
              + BACKUP
              + SEP
              + oldFile.getName()
              + BACKUP_EXTENSION;
      // Only the .backup name is deleted in the finally block. This happens whether or not the
      // copy succeeds.
      String old_backup_name =
          installRoot + SEP + DATA + SEP + BACKUP + SEP + oldFile.getName() + ".backup";
      InputStream oldStream = null;
      OutputStream newStream = null;
      // use a finally block as the backup method will throw an exception if it fails.
      try {
        File newFile = new File(backup_name);
        oldStream = new FileInputStream(oldFile);
        // Opening the output truncates any earlier .bak, so only the most recent backup is kept.
        newStream = new FileOutputStream(newFile);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, so the loop stops there.
        while ((length = oldStream.read(buffer)) > 0) {
          newStream.write(buffer, 0, length);
        }
        oldStream.close();
        newStream.close();
      } catch (Exception e) {
        verbose(METHOD_NAME, "Backup of: " + oldFile.getAbsolutePath() + " failed.");
        throw e;
      } finally {
        // remove the old backup.
        File backupFile = new File(old_backup_name);
        if (backupFile.exists()) {
          backupFile.delete();
        }
        // The nested finally closes newStream even if closing oldStream throws. Closing again
        // after the explicit closes in the try block is harmless for file streams.
        try {
          if (oldStream != null) {
            oldStream.close();
          }
        } finally {
          if (newStream != null) {
            newStream.close();
          }
        }
      }
    } else {
      verbose(METHOD_NAME, ": The file " + oldFile.getAbsolutePath() + " does not exist.");
    }
  }

  /**
   * Moves backup XML file (file.xml.bak) to replace the file.xml
   *
   * @param _xmlFile the file to replace.
   */
  public void restoreXMLFile(File _xmlFile) {
    final String METHOD_NAME = "restoreXMLFile";
    // Nothing is restored when the XML file itself does not exist, even if a .bak is present.
    if (_xmlFile.exists()) {
      String backup_name =
          installRoot
              + SEP
              + DATA
              + SEP
              + BACKUP
              + SEP
              + _xmlFile.getName()
              + BACKUP_EXTENSION;
      File _xmlFileBak = new File(backup_name);
      if (_xmlFileBak.exists()) {
        try {
          // delete _xmlFile rename _xmlFileBak
          _xmlFile.delete();
          // The rename moves the .bak into place, so a second restore finds no backup.
          _xmlFileBak.renameTo(_xmlFile);
        } catch (Exception e) {
          verbose(METHOD_NAME, "An Exception has occurred restoring " + _xmlFile.getAbsolutePath());
        }
      } else {
        verbose(
            METHOD_NAME,
            "An error has occurred restoring, the backup file "
                + _xmlFileBak.getAbsolutePath()
                + " does not exist");
      }
    }
  }

  /**
   * Moves a file to a new location, replacing any file already there.
   *
   * @param srcFile the file to move
   * @param newLocation The new file location to move to
   */
  public void moveFile(File srcFile, File newLocation) {

    final String METHOD_NAME = "moveFile";

    if (srcFile.exists()) {
      try {
        // The destination is deleted first because File.renameTo does not replace an existing file
        // on every platform. A later template with the same name overwrites the earlier one in the
        // backup folder.
        if (newLocation.exists()) {
          newLocation.delete();
        }
        srcFile.renameTo(newLocation);
      } catch (Exception e) {
        verbose(
            METHOD_NAME,
            "An Exception has occurred moving template file: " + srcFile.getAbsolutePath());
      }
    }
  }

  /**
   * Every message is tagged with the class name "SystemConfig" unless the method name contains a
   * dot, in which case the class name is left empty and the method name stands alone.
   */
  private static final void verbose(String methodName, Object message) {
    String className = "SystemConfig";
    // a method name containing a dot is passed on without a class name
    if (methodName.indexOf(".") != -1) className = "";
    ConfigUtil.verbose(className, methodName, message);
  }
}
