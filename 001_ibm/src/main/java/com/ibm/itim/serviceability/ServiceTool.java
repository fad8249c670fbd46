package com.ibm.itim.serviceability;

import java.io.File;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Main runtime class for the ITIM Serviceability Tool.
 */
public class ServiceTool {
	
	// Flag to indicate if the tool should attempt to fetch directory information
	private boolean fetchDirInfo = true;

	/**
	 * Runtime Context
	 */
	public static void main(String[] args) throws Exception {
		// Create the runtime context
		ServiceTool runtimeContext = new ServiceTool();
		
		//First Validate the Install Directory FROM the command line
        if ( args.length >= 2) {
            // Needs at least two arguments: the installation directory, which must be an existing
            // directory, and the output directory, which is not checked here. Exits with 200 for a
            // bad installation directory and 100 for too few arguments.
            if ( !validateInstDir(args[0]) ) {
            	System.err.println("Specified Installation Directory does not exist.");
            	System.exit(200);
            }
        } else {
        	System.err.println("Unknown ITIM installation directory and/or output directory.");
        	System.exit(100);
        }
        
        // Parse through the remained parameters
        for ( int i = 2; i < args.length; i++ ) {
        	// -help anywhere after the first two arguments prints usage and exits 0 before any
        	// work runs.
        	if ( args[i].equalsIgnoreCase("-help") ) {
        		usage();
        		System.exit(0);
        	}
        	// "no" or "false", in any case, turns off every directory retrieval step. Other extra
        	// arguments are ignored.
        	if ( args[i].equalsIgnoreCase("no") ||
        			args[i].equalsIgnoreCase("false") ) {
        		runtimeContext.fetchDirInfo = false;
        	}
        	
        }
        
        // Run the serviceability tool
        runtimeContext.run(args[0], args[1]);
	}	

	/**
	 * Displays the current usage parameters
	 */
	private static void usage() {
		System.out.println("Usage: serviceability \n" +
			"       [no (only if you want to suppress LDAP Info)]\n" +
			"       [-help]");
	}
	
	/**
	 * Validates that the specified installation directory is in fact a directory.
	 * 
	 * @param instDir the directory to test
	 * @return true if the directory exists, false otherwise.
	 */
	private static boolean validateInstDir(String instDir) {
		File dirObj = new File(instDir);
		// False both for a missing path and for a plain file.
		return dirObj.isDirectory();
	}

	/**
	 * Runtime Logic
	 * 
	 * @throws Exception
	 */
	private void run(String installDirectory, String tempDirectory) throws Exception {

		// Print a nice intro
		System.out.println("IBM Tivoli Identity Manager");
		System.out.println("Serviceability Tool");
		System.out.println("IBM Corp. (c) 2004");
		System.out.println("\n");
		
		// Report the detected operating system
		String os = System.getProperty("os.name");
		System.out.println("Invoking runtime for detected '" + os + "' operating system...");
		
		// Create a new platform and invoke the serviceability logic on the platform.
		ServiceToolUtil platform = new ServiceToolUtil(installDirectory, tempDirectory);
		
		// System information
		System.out.println("Fetching environment information...");
		platform.environment();
		
		// SystemOut and SystemErr
		System.out.println(" Copying logs to temporary space...");
		platform.copyLogs();
		
		// SSL settings are merged into JVM-wide system properties before the first LDAP retrieval,
		// so those retrievals see them. The change lasts for the rest of the process.
		if ( fetchDirInfo ) {

			// Apply the SSL settings to the system properties
			Hashtable sslSettings = (Hashtable)platform.getSSLSettings();
			if ( sslSettings != null && sslSettings.size() != 0 ) {
				// Add to the system properties
				Properties properties = System.getProperties();
				// Entries overwrite existing system properties that have the same keys.
				properties.putAll(sslSettings);
				System.setProperties(properties);
			}
		    
		    // Provisioning Policies.
			System.out.println(" Retrieving Provisioning Policies from LDAP...");
			platform.getProvisioningPolicies();
			
			// Identity Policies
			System.out.println(" Retrieving Identity Policies from LDAP...");
			platform.getIdentityPolicies();

			// Password Policies
			System.out.println(" Retrieving Password Policies from LDAP...");
			platform.getPasswordPolicies();
			
			// Recertification Policies
			System.out.println(" Retrieving Recertification Policies from LDAP...");
			platform.getRecertificationPolicies();
			
			// Adoption Policies
			System.out.println(" Retrieving Adoption Policies from LDAP...");
			platform.getAdoptionPolicies();
			
			// Service Selection Policies
			System.out.println(" Retrieving Service Selection Policies from LDAP...");
			platform.getServiceSelectionPolicies();
			
			// SoD Policies
			System.out.println(" Retrieving Separation of Duty Policies from LDAP...");
			platform.getSoDPolicies();
			
			// Workflows
			System.out.println(" Retrieving Workflows from LDAP...");
			platform.getWorkflows();
		    
		    // Services LDAP Dump
			System.out.println(" Retrieving Services from LDAP...");
			platform.getServices();
			
			// Service Profiles
			System.out.println(" Retrieving Service Profiles from LDAP...");
			platform.getServiceProfiles();
			
			// Organizational Roles
			System.out.println(" Retrieving Organizational Roles from LDAP...");
			platform.getRoles();
			
			// Life-cycle Operations
			System.out.println(" Retrieving Life-cycle Operations from LDAP...");
			platform.getOperations();

		}
		
		// Java class file checksums
		System.out.println(" Digesting JARs...");
		// Runs whether or not directory information was fetched.
		platform.digestJars();
		
		// Finally package the results and tell the user where they are
		System.out.println(" Packaging results for IBM Support...");
		String zipFile = platform.packageDirectory();
		System.out.println("Serviceability Tool Complete.\n\n" );
		System.out.println("The file " + zipFile + " has been created." );
		System.out.println("Please send this file to your IBM support representative." );
		
		// Exit code 0 marks success. An exception from any earlier step propagates out of main and
		// skips packaging.
		System.exit(0);
		
	}	

}
