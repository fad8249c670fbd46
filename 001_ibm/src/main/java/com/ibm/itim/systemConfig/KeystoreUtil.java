package com.ibm.itim.systemConfig;

import com.ibm.itim.util.EncryptionException;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * The utility to manage keystores
 */
public class KeystoreUtil {
	
	/**
	 * This is a property key in enRole.properties whose value is the keystore file name. It is not
	 * the file name itself.
	 */
	private static final String KEYSTORE_FILE_NAME = "enrole.encryption.keystore";
	private static final String ENROLE_PROPERTIES  = "enRole.properties";
	private static final String ITIM_CONFIG_DIR    = "itim";
	/**
	 * The file name used inside the WAS cell. It does not depend on the name configured in
	 * enRole.properties.
	 */
	public static final String COPIED_KEYSTORE_NAME = "itim_keystore.jceks";
	
	// cryptoVault files shared through the WAS cell
	public static final String COPIED_CV_KEYSTORE_NAME = "cvKeystore.jceks";
	public static final String COPIED_CV_PASSWORD_KEYSTORE_NAME = "pwdEncKeystore.jceks";
	public static final String COPIED_KMIPSERVER_PROPERTIES = "KMIPServer.properties";
	
	// ITIM default name for the data directory
	private static final String DATA_DIR    = "data";
	
	/**
	 * validate returns these codes, and KeystoreTool passes them to System.exit.
	 */
	public static final int RETURN_CODE_VALID = 0;
	public static final int RETURN_CODE_NOT_VALID = 1;
	public static final int RETURN_CODE_KEYSTORE_NOT_FOUND = 2;


	/**
	 * Create a keystore file under the ITIM home, unless it already exists.
	 */
	public static void createKeystore(String itimHome) {
		final String methodName = "createKeystore";
		// Resolves to <itimHome>/data/enRole.properties.
		String enRolePropFilePath = getEnRolePropFilePath(itimHome);
		
		Properties enRoleProperties;
		try {
			
			enRoleProperties = loadAndGetProperties(enRolePropFilePath);
			
			String keystoreDir = EncryptionManager.getKeystoreDir(itimHome);
			File keystoreDirFile = new File(keystoreDir);
			// mkdir creates only the last path element, so the parent directory must already
			// exist.
			if (!keystoreDirFile.exists()) {
				keystoreDirFile.mkdir();
				verbose(methodName, "The keystore directory is created under itim home:" + keystoreDir);
			}
			
			String keystorePath = keystoreDir + File.separator + enRoleProperties.getProperty(KEYSTORE_FILE_NAME);
			verbose(methodName,"keystorePath:" + keystorePath);
			File keystoreFile = new File(keystorePath);
			// An existing keystore is never replaced, so running create again keeps the current
			// keys.
			if (keystoreFile.exists()) {
				verbose(methodName, "The keystore file already exists: NOT creating another one.");
			} else {
				EncryptionManager.createKeystore(enRoleProperties, itimHome);
				verbose(methodName,"The Keystore file is created successfully");
			}
			
		} catch (FileNotFoundException e) {
			// Every failure is logged and printed but not rethrown, so this method always returns
			// normally.
			verbose(methodName, "enRole.properties can not be found:" + enRolePropFilePath);
			e.printStackTrace();
		} catch (IOException e) {
			verbose(methodName, "enRole.properties cannot be loaded:" + enRolePropFilePath);
			e.printStackTrace();
		} catch (EncryptionException e) {
			verbose(methodName, "Error creating the keystore file");
			e.printStackTrace();
		}		
				
	}
	
	/**
	 * Copy a keystore file between WAS dmgr node (or a member node) and ITIM server node.
	 * This is to share a keystore between a DMgr and CM members.
	 * @param itimHome - the ITIM_HOME directory.
	 * @param isDMNode - the boolean value of isDMNode
	 * @param isClusterMember - the boolean value of iClusterMember
	 * @param wasProfileHome - the $WAS_HOME/profiles/profileName
	 * @param wasCellName - the WAS cell name.
	 */
	public static void copyKeystore(String itimHome, boolean isDMNode, boolean isClusterMember, String wasProfileHome, String wasCellName) {
		final String methodName = "copyKeystore";
		
		String keystoreFileName = null;
		String keystoreDirITIM = null;
		String keystorePathITIM = null;
		String keystorePathWAS = null;
		String enRolePropFilePath = getEnRolePropFilePath(itimHome);
		
		try {
			Properties enRoleProperties = loadAndGetProperties(enRolePropFilePath);
			
			keystoreFileName = enRoleProperties.getProperty(KEYSTORE_FILE_NAME);

			keystoreDirITIM = EncryptionManager.getKeystoreDir(itimHome);
			keystorePathITIM = keystoreDirITIM + File.separator + keystoreFileName;
			
			keystorePathWAS = getKeystorePathInWas(wasProfileHome, wasCellName);
			 
			File keystoreInITIM = new File(keystorePathITIM);
			File keystoreInWAS = new File(keystorePathWAS);
			
			// A DM node pushes the file from the ITIM home to the cell. A member that is not a DM
			// pulls it from the cell to the ITIM home. A node that is neither copies nothing.
			if (isDMNode) {
				// if it is dmgr, we copy the keystore from itim_home to the dmgr
				verbose(methodName, "DM Node - Copying keystore:" + keystorePathITIM + " --> " + keystorePathWAS);
				// A missing source file ends the method without copying.
				if (!keystoreInITIM.exists()) {
					verbose(methodName, "The keystore file does not exist:" + keystorePathITIM);
					return;
				}
				// Only the cell's itim directory is created here; the cell directory itself must
				// already exist.
				File keystoreDirWASFile = new File(getKeystoreDirInWas(wasProfileHome, wasCellName));
				if (!keystoreDirWASFile.exists()) {
					keystoreDirWASFile.mkdir();
				}
				
				FileUtil.copy(keystoreInITIM, keystoreInWAS);
				verbose(methodName, "The keystore file is copied SUCCESSFULLY");
			}
			
			// The !isDMNode test stops a node flagged as both from pulling back the file it has
			// just pushed.
			if (isClusterMember && !isDMNode) {
				// If it is member, we copy the keystore from the dmgr to the itim_home
				verbose(methodName, "CL Member - Copying keystore:" + keystorePathWAS + " --> " + keystorePathITIM);
				if (!keystoreInWAS.exists()) {
					verbose(methodName, "The keystore file does not exist:" + keystorePathWAS);
					return;
				}
				File keystoreDirFile = new File(keystoreDirITIM);
				if (!keystoreDirFile.exists()) {
					keystoreDirFile.mkdir();
					verbose(methodName, "The keystore directory is created under itim home:" + keystoreDirITIM);
				}

				FileUtil.copy(keystoreInWAS, keystoreInITIM);
				verbose(methodName, "The keystore file is copied SUCCESSFULLY");
			}

		} catch (Exception e) {
			// Any failure is logged and swallowed, including a missing enRole.properties.
			verbose(methodName, "Copying keystore file FAILED.");
			e.printStackTrace();
		}
	}
	
	/**
	 * Copy a keystore files between WAS dmgr node (or a member node) and ITIM server node.
	 * This is to share a keystore between a DMgr and CM members for cryptoVault.
	 * @param itimHome - the ITIM_HOME directory.
	 * @param isDMNode - the boolean value of isDMNode
	 * @param isClusterMember - the boolean value of iClusterMember
	 * @param wasProfileHome - the $WAS_HOME/profiles/profileName
	 * @param wasCellName - the WAS cell name.
	 */
	public static void copyCVKeystore(String itimHome, boolean isDMNode, boolean isClusterMember, String wasProfileHome, String wasCellName) {
		final String methodName = "copyCVKeystore";

		// KMIPServer.properties is read from <itimHome>/data, and the two keystores from the
		// keystore directory. In the cell, all three go into the same itim directory.
		String[] cvkeystoreFileNames = {COPIED_CV_KEYSTORE_NAME, 
										COPIED_CV_PASSWORD_KEYSTORE_NAME,
										COPIED_KMIPSERVER_PROPERTIES};
		
		String keystoreDirITIM = null;
		// Both arrays have one slot for each of the three file names.
		String[] keystorePathsITIM = new String[3];
		String[] keystorePathsWAS = new String[3];

		try {
			for (int i = 0; i < cvkeystoreFileNames.length; i++) {
				if (cvkeystoreFileNames[i].equalsIgnoreCase(COPIED_KMIPSERVER_PROPERTIES) ) {
					String itimHomeDir = itimHome;
					if (!itimHomeDir.endsWith(File.separator)) {
						itimHomeDir = itimHomeDir + File.separator;
					}
					keystoreDirITIM = itimHomeDir + File.separator + DATA_DIR;
				}else {
					keystoreDirITIM = EncryptionManager.getKeystoreDir(itimHome);
				}
				keystorePathsITIM[i] = keystoreDirITIM + File.separator + cvkeystoreFileNames[i];
				
				keystorePathsWAS[i] = getCVKeystorePathInWas(wasProfileHome, wasCellName, cvkeystoreFileNames[i]);
				 
				File keystoreInITIM = new File(keystorePathsITIM[i]);
				File keystoreInWAS = new File(keystorePathsWAS[i]);
				
				if (isDMNode) {
					// if it is dmgr, we copy the keystore from itim_home to the dmgr
					verbose(methodName, "DM Node - Copying CV keystore:" + keystorePathsITIM[i] + " --> " + keystorePathsWAS[i]);
					// A missing source is logged and skipped. If the copy
					// throws, the loop ends, so later files in the list are not copied.
					if (!keystoreInITIM.exists()) {
						verbose(methodName, "The CV keystore file does not exist:" + keystorePathsITIM[i]);
						continue;
					}
					File keystoreDirWASFile = new File(getKeystoreDirInWas(wasProfileHome, wasCellName));
					if (!keystoreDirWASFile.exists()) {
						keystoreDirWASFile.mkdir();
					}
					
					FileUtil.copy(keystoreInITIM, keystoreInWAS);
					verbose(methodName, "The keystore file" + keystorePathsITIM[i] + "is copied SUCCESSFULLY");
				}
				
				if (isClusterMember && !isDMNode) {
					// If it is member, we copy the keystore from the dmgr to the itim_home
					verbose(methodName,"CL Member - Copying keystore:" + keystorePathsWAS[i] + " --> " + keystorePathsITIM[i]);
					// As above, a missing source is skipped, and a failure stops the
					// remaining files.
					if (!keystoreInWAS.exists()) {
						verbose(methodName,"The keystore file does not exist:" + keystorePathsWAS[i]);
						continue;
					}
					
					FileUtil.copy(keystoreInWAS, keystoreInITIM);
					verbose(methodName,"The keystore file " + keystorePathsWAS[i] + "  is copied SUCCESSFULLY");			
				}
			}

		} catch (Exception e) {
			verbose(methodName, "Copying keystore file FAILED.");
			e.printStackTrace();
		}
		
		return;
	}

	/**
	 * Load the properties file at the given path.
	 */
	public static Properties loadAndGetProperties(String propertiesFilePath) 
			throws FileNotFoundException, IOException {
		
		Properties props = new Properties();
		// Throws FileNotFoundException when the path does not exist. Callers log that case
		// separately from other IOExceptions.
		FileInputStream in = new FileInputStream(propertiesFilePath);
		try {
			props.load(in);
		} finally {
			in.close();
		}
		
		return props;
	}


	/**
	 * Get the keystore DIR file path
	 */
	public static String getKeystoreDirInWas(String wasProfileHome, String wasCellName) {
		// Example with "/" as the separator: profile /opt/p and cell c give
		// /opt/p/config/cells/c/itim.
		String keystoreDirInWAS = wasProfileHome + File.separator + "config" + File.separator + 
		                        "cells" + File.separator + wasCellName + File.separator + ITIM_CONFIG_DIR;
		
		return keystoreDirInWAS;
	}
	
	/**
	 * Get the keystore file path
	 */
	public static String getKeystorePathInWas(String wasProfileHome, String wasCellName) {
		// Example: /opt/p/config/cells/c/itim/itim_keystore.jceks.
		return getKeystoreDirInWas(wasProfileHome, wasCellName) + File.separator + COPIED_KEYSTORE_NAME;
	}
		
	/**
	 * Get the path of the given file in the keystore directory
	 */
	public static String getCVKeystorePathInWas(String wasProfileHome, String wasCellName,String fileName) {
		// The given file name is used unchanged; only the directory comes from the profile and
		// cell.
		return getKeystoreDirInWas(wasProfileHome, wasCellName) + File.separator + fileName;
	}

	/**
	 * Validation is to check whether the keystore password is correct or not.
	 * @param keystorePwd
	 * @param wasProfileHome
	 * @param wasCellName
	 * @return the return code of the check.
	 */
	public static int validate(String keystorePwd, String wasProfileHome, String wasCellName) {
		final String methodName = "validate";
		
		// If the check throws, this initial value is what gets returned.
		int returnCode = RETURN_CODE_NOT_VALID;
		try {
			String keystorePathWAS = KeystoreUtil.getKeystorePathInWas(wasProfileHome, wasCellName);
			 
			File keystoreInWAS = new File(keystorePathWAS);
			
			verbose(methodName,"Checking keystore password with the keystore:" + keystorePathWAS);
			// A missing keystore returns before the password is ever checked.
			if (!keystoreInWAS.exists()) {
				verbose(methodName,"The keystore file does not exist in WAS:" + keystorePathWAS);
				return RETURN_CODE_KEYSTORE_NOT_FOUND;
			} 
			boolean isKeystoreValid = EncryptionManager.isKeystoreValid(keystorePathWAS, keystorePwd);
			verbose(methodName,"Is keystore file valid with the given password: " + isKeystoreValid);
			returnCode = (isKeystoreValid) ? RETURN_CODE_VALID : RETURN_CODE_NOT_VALID;
		} catch (Exception e) {
			verbose(methodName, "Checking keystore password FAILED.");
			e.printStackTrace();
		}
		return returnCode;
	}
	
	/**
	 * Print logs
	 * @param methodName
	 * @param msg
	 */
	private static void verbose(String methodName, String msg) {
		ConfigUtil.verbose("KeystoreUtil", methodName, msg);
	}
	
	private static String getEnRolePropFilePath(String itimHome) {
		return itimHome + File.separator + DATA_DIR + File.separator + ENROLE_PROPERTIES;
	}


	
	/**
	 * Return the name of the first cell under the profile that has a nodes directory
	 */
	public static String getCellName(String wasProfileHome) {
		final String methodName = "getCellName";

		// Stays "" when the cells directory is missing, empty, or holds no subdirectory.
		String cellName = "";
		String fs = File.separator;
		
		String cellDirName = wasProfileHome + fs + "config" + fs + "cells";
		verbose(methodName, "cellDirName = " + cellDirName);
		try {
			File cellDir = new File(cellDirName);
			if (cellDir.isDirectory()) {
				// get list of files in the cell directory
				String[] fileList = cellDir.list();
				// File.list() gives no guaranteed order, so with several cells the one chosen can
				// vary. If list() returns null, the exception is caught below and "" is returned.
				for (int i=0; i<fileList.length; i++) {
					verbose(methodName, "----- file " + i + " in cell directory: " + fileList[i]);
					File file = new File(cellDirName + fs + fileList[i]); 
					if (file.isDirectory()) {
						// cellName keeps the last directory seen even when that directory has no
						// nodes directory. So if no cell qualifies, the last directory listed is
						// returned.
						cellName = file.getName();
					} else {
						verbose(methodName, "--- This Cell directory does not exists: " + file);
						continue;
					}
					// verify there is a nodes directory
					String nodesDirName = cellDirName + fs + cellName + fs + "nodes";
					File nodesDir = new File(nodesDirName);
					if (nodesDir.exists() && nodesDir.isDirectory()) {
						// The first cell that has a nodes directory ends the search.
						break;
					} else {
						verbose(methodName, "--- The cell did not have the nodes directory");
					}
					// could not find the nodes directory, use the next cell entry file
				}
			} else {
				verbose(methodName, "--- Could not find cell name: " + cellDirName + " is not a repository !!");
			}	
		} catch( Exception exp ) {
			exp.printStackTrace();
		}
		verbose(methodName, "--- The cell name: " + cellName);
		return cellName;
	}
	
}
