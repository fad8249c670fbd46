package com.ibm.itim.systemConfig;

import java.util.Vector;

/**
 * The keystore operations
 * create:   create the keystore file under the ITIM home.
 * copy:     copy the keystore between the ITIM home and a WAS cell.
 * validate: check the keystore password against the keystore in a WAS cell.
 */
public class KeystoreTool {
	
	public static void main(String[] args) {
		// Every operation reads at least one parameter after the operation name, so fewer than two
		// arguments cannot form a request.
		if (args.length<2) {
			printUsage(args);
			System.exit(1);
		}
		int i=0;
		
		String operation = args[i++];
		String itimHome = "";
		boolean isDM = false;
		boolean isCM = false;
		String wasProfileHome = "";
		String wasCellName = "";
		Vector<String> params = new Vector<String>();
		
		// Operation names match ignoring case. A missing required parameter makes args[i++] throw
		// ArrayIndexOutOfBoundsException instead of printing the usage text.
		if (operation.equalsIgnoreCase("create")) {
			itimHome = args[i++];
			params.add(itimHome);
			KeystoreUtil.createKeystore(itimHome);
		} else if (operation.equalsIgnoreCase("copy")) {
			itimHome = args[i++];
			String isDMStr = args[i++];
			String isCMStr = args[i++];
			// new Boolean(s) is true only for "true" in any case; any other text gives false.
			isDM = new Boolean(isDMStr).booleanValue();
			isCM = new Boolean(isCMStr).booleanValue();
			wasProfileHome = args[i++];
			
			// Here i is 5, so the optional cell name is args[5]. If it is absent, the name comes
			// from the profile's cells directory.
			wasCellName = getCellName(args, i, wasProfileHome);
			
			KeystoreUtil.copyKeystore(itimHome, isDM, isCM, wasProfileHome, wasCellName);
		} else if (operation.equalsIgnoreCase("validate")){
			String keystorePwd = args[i++];
			
			wasProfileHome = args[i++];
			
			// Here i is 3, so the optional cell name is args[3].
			wasCellName = getCellName(args, i, wasProfileHome);
			
			int retCode = KeystoreUtil.validate(keystorePwd, wasProfileHome, wasCellName);
			// The process exit status is whatever code validate returns.
			System.exit(retCode);
		} else {
			System.out.println("Invalid operation name: " + operation);
			// An unknown operation prints the usage text and exits with status 1.
			printUsage(args);
			System.exit(1);
		}

	}


	/**
	 * Returns the cell name given at position i of the arguments, or
	 * derives it from the WAS profile home when it is not given.
	 */
	private static String getCellName(String[] args, int i, String wasProfileHome) {
		String wasCellName = "";
		// Any arguments after the cell name are ignored.
		if (i < args.length) {
			wasCellName = args[i];
		} else {
			wasCellName = KeystoreUtil.getCellName(wasProfileHome);
		}
		return wasCellName;
	}

	private static void printUsage(String[] args) {
		String usage = "Wrong arguments: " + arrayToString(args) 
		+ "\n"
		+ "Usage: \n"
		+ "java com.ibm.itim.sytemConfig.KeystoreTool " 
		+ "OPERATION_TYPE PARAMETERS\n"
		+ "\t OPERATION_TYPE: can be \"create\", \"copy\", or \"validate\"\n"
		+ "\t PARAMETERS: One or more parameters needed for each operation.\n"
		+ "\t PARAMETERS for create  : itim_home \n"
		+ "\t PARAMETERS for copy    : itim_home isDMNode isCMNode wasProfileHome wasCellName\n"
		+ "\t PARAMETERS for validate: password wasProfileHome wasCellName \n"
		+ "\t NOTE: The wasCellName can be omitted.  If it is not passed in then \n"
		+ "\t       it will be figured out based on the wasProfileHome." ;
		
		System.out.println(usage);
	}
	
	private static String arrayToString(String[] args) {
		if (args == null)
			return "";
		
		// Each argument is followed by one space, so {"copy","x"} gives "copy x ".
		StringBuffer sb = new StringBuffer();
		for (int i=0; i<args.length; i++){
			sb.append(args[i]);
			sb.append(" ");
		}
		
		return sb.toString();
	}
	
}
