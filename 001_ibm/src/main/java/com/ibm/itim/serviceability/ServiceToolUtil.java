/*
 * Gathers diagnostic data from a product install into a ServiceInfo folder under a temp directory,
 * then zips that folder. The constructor picks shell commands by platform. It then calls init,
 * which loads three property files from the install's data folder and lists the organizations
 * under the default tenant over LDAP. That organization list and the LDAP settings feed every
 * later directory export. Each getX method dumps one LDAP object class to its own text file
 * through ldapEntriesToFile and searchAndPrint, while environment, copyLogs and digestJars add
 * platform output, log copies and jar checksums. packageDirectory archives only what is already in
 * the output folder, so it belongs after the other collectors.
 */
package com.ibm.itim.serviceability;

import com.ibm.itim.util.EncryptionManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

public class ServiceToolUtil {

	/**
	 * Parent of the output folder and home of the zip archive; the constructor sets it after init,
	 * so init cannot depend on it.
	 */
	private String tempDir = null;
	private String installDir = null;		// ITIM Install Dir
	/**
	 * Once constructed this is always tempDir plus ServiceInfo; every collector writes here and
	 * packageDirectory archives exactly this tree.
	 */
	private String outputDir = null;		// Directory for extracted info/service items per object.
	/**
	 * Stays null on an unrecognized platform; execute then fails on it, and environment records an
	 * empty db2level result.
	 */
	private String db2lvlcmd = null;
	/**
	 * Filled only by the constructor; Windows gets one entry and an unknown platform none, in
	 * which case environment skips the platform section.
	 */
	private Vector<String> osDetailCmds = new Vector<String>();
	public String filesep = System.getProperty("file.separator");
	
	private String os = System.getProperty("os.name");
	private String osVersion = System.getProperty("os.version");
	private String osArch = System.getProperty("os.arch");
	private String jvmVendor = System.getProperty("java.vendor");
	private String jvmVersion = System.getProperty("java.version");
	private String jvmHome = System.getProperty("java.home");
	
	private String loggingPropertiesFile = null; 	// File containing logging Props
	/**
	 * Loaded by init; copyLogs reads the handler.file.fileDir and handler.ffdc.baseDir entries
	 * from it.
	 */
	protected Properties loggingProps = new Properties();
	
	private String ldapPropertiesFile = null;		// File containing LDAP Props
	/**
	 * Supplies the LDAP URL, bind principal, credentials, protocol and SSL store settings for
	 * every directory call.
	 */
	protected Properties ldapProps = new Properties();
	
	private String basePropertiesFile = null;		// File containing base Props
	/**
	 * Supplies the directory root, the default tenant id and the password-encryption flag.
	 */
	protected Properties baseProps = new Properties();
	
    /**
     * True only when the base property parses as "true" in any letter case; it decides whether the
     * bind password and both store passwords are decrypted.
     */
    private boolean isLDAPPwdEncrypted = false;
    
    private static final String ENROLELDAPCONNECTION_SECURITY_PROTOCOL = "java.naming.security.protocol";
    private static final String ENROLELDAPCONNECTION_SSL_TRUSTSTORE = "javax.net.ssl.trustStore";
    private static final String ENROLELDAPCONNECTION_SSL_TRUSTSTORE_PASSWORD = "javax.net.ssl.trustStorePassword";
    private static final String ENROLELDAPCONNECTION_SSL_KEYSTORE = "javax.net.ssl.keyStore";
    private static final String ENROLELDAPCONNECTION_SSL_KEYSTORE_PASSWORD = "javax.net.ssl.keyStorePassword";
    private static final String SSL = "ssl";
    
    /**
     * Organization global ids, read once during init; an empty list makes every per-organization
     * export write an empty file.
     */
    private List<String> orgList = null;
	
	/**
	 * The os.name prefix picks the command set. Runtime.exec splits each string on whitespace and
	 * runs it without a shell, which is why Windows commands go through cmd.exe /C.
	 */
	public ServiceToolUtil(String installDirectory,String tempDirectory) {
		/* Linux, Solaris, HP, AIX, Windows cmds */
		if(os.startsWith("Linux")) {
			osDetailCmds.add("uname -a");
			osDetailCmds.add("vmstat");
			osDetailCmds.add("cat /proc/meminfo");
			osDetailCmds.add("cat /proc/cpuinfo");
			osDetailCmds.add("df -h");
			db2lvlcmd = "db2level";
		} else if(os.startsWith("AIX")) {
			osDetailCmds.add("uname -a");
			osDetailCmds.add("vmstat");
			osDetailCmds.add("lsps -a");
			osDetailCmds.add("lsdev -Cc disk");
			osDetailCmds.add("df -k");
			db2lvlcmd = "db2level";
		} else if(os.startsWith("SunOS")) {
			osDetailCmds.add("uname -a");
			osDetailCmds.add("vmstat");
			osDetailCmds.add("swap -l");
			osDetailCmds.add("psrinfo -v");
			osDetailCmds.add("isainfo -kv");
			osDetailCmds.add("prtconf");
			osDetailCmds.add("df -k");
			osDetailCmds.add("cat /etc/system");
			db2lvlcmd = "db2level";
		} else if(os.startsWith("HPUX") || os.startsWith("HP-UX")) {
			osDetailCmds.add("uname -a");
			osDetailCmds.add("model");
			osDetailCmds.add("vmstat");
			osDetailCmds.add("ioscan -k");
			osDetailCmds.add("sysdef");
			osDetailCmds.add("bdf");
			db2lvlcmd = "db2level";
		} else {
			if (os.startsWith("Windows")) {
				osDetailCmds.add("cmd.exe /C ver");
				db2lvlcmd = "cmd.exe /C db2level";
			} else {
				System.out.println("Platform type '" +os+ "' not known.\n");
				db2lvlcmd = null;
			}
		}
		
		// The install dir must be set before init, because init builds every property file path
		// from it.
		setInstallDir(installDirectory);
		init();
		setTempDir(tempDirectory);
		/* create output directory */
		setOutputDir(tempDirectory+filesep+"ServiceInfo");
		// mkdirs returns false both on failure and when the folder already exists, so one message
		// covers both and construction carries on either way.
		File outdir = new File(getOutputDir());
		if(!outdir.mkdirs())
			System.err.println("Error creating directory or directory already existed: " + outdir);
	}
	
	/**
	 * Order matters: base properties give the encryption flag, root and tenant, and LDAP
	 * properties give connection details; loadOrg needs both before it can query the directory.
	 */
	protected void init() {
		basePropertiesFile = installDir + filesep + "data" + filesep + "enRole.properties";
		loadBaseProperties();
		
		loggingPropertiesFile = installDir+filesep+"data"+filesep+"enRoleLogging.properties";	
		loadLoggingProperties();
		
		ldapPropertiesFile = installDir + filesep + "data" + filesep + "enRoleLDAPConnection.properties";
		loadLdapProperties();
		
		// Load the organizations
		orgList = loadOrg();
	}
	
	/**
	 * Returns the command's stdout with a newline after each line, or an empty string if the
	 * launch fails, a null command included. A non-zero exit is only logged, and any output read
	 * is still returned.
	 */
	public String execute(String cmd) {
		String result="";
		try {
			final Process p = Runtime.getRuntime().exec(cmd);
			// Stderr is read and dropped on its own thread so a full pipe cannot stall the command.
			Thread errDrain = new Thread() {
				public void run() {
					try {
						byte[] eb = new byte[1024];
						while (p.getErrorStream().read(eb) != -1) ;
					} catch (IOException e) {
					}
				}
			};
			errDrain.setDaemon(true);
			errDrain.start();
			BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String so = null;
			while((so = stdInput.readLine()) != null) result += (so + "\n");
			// Reached only after stdout hits end of stream; waitFor then holds until the process
			// exits.
			p.waitFor(); 										// WARNING: can BLOCK
			p.getInputStream().close();
			p.getOutputStream().close();
			p.getErrorStream().close();
			if(p.exitValue() != 0) System.err.println("Non-zero execution return. {"+p.exitValue()+"} " + cmd);
		} catch (Exception e) {
			System.err.println("[ERROR] execute() Exception: " + e.getMessage());
		}
		
		return result;
	}
	
	/**
	 * On failure loggingProps stays empty and the error is only logged, so copyLogs later has no
	 * log folders to resolve.
	 */
	public void loadLoggingProperties() {
		try (FileInputStream fis = new FileInputStream(loggingPropertiesFile)) {
			loggingProps.load(fis); 
		}
		catch (Exception e) {
				System.err.println("ERROR: Logging Properties - " + e.getMessage());
		}
	}
	
	public void loadLdapProperties() {
		try (FileInputStream fis = new FileInputStream(ldapPropertiesFile)) {
			ldapProps.load(fis); 
		}
		catch (Exception e) {
			System.err.println("ERROR: LDAP Properties - " + e.getMessage());
		}
	}
	
	/**
	 * Unlike the other loaders, a missing or unreadable base file ends the JVM, since every
	 * directory path is built from its root and tenant.
	 */
	public void loadBaseProperties() {
		try (FileInputStream fis = new FileInputStream(basePropertiesFile)) {
			baseProps.load(fis);
			
			String propValue = baseProps.getProperty("enrole.password.ldap.encrypted");
	        if ((propValue != null) && (propValue.length() > 0)){
	        	isLDAPPwdEncrypted = new Boolean(propValue);
	        }	        	
		}
		catch (Exception e) {
			System.err.println("ERROR - Fatal: Base Properties - " + e.getMessage());
			System.exit(1);
		}		
	}
	
	/**
	 * The base becomes ou=serviceProfile,ou=itim,ou=<tenant>,<root>; this export and getOperations
	 * search one container instead of one per organization.
	 */
	public void getServiceProfiles() {
		String outputFile = getOutputDir() + filesep + "ServiceProfiles.ldif";
		ldapEntriesToFile("ou=serviceProfile,ou=itim", "(objectclass=erServiceProfile)", outputFile, false);
	}
	
	public void getOperations()
	{
		String outputFile = getOutputDir() + filesep+"Operations.ldif";
		ldapEntriesToFile("ou=operations,ou=itim", "(objectclass=erWorkflowDefinition)", outputFile, false);

	}
	
	/**
	 * The policy exports share the ou=policies prefix and differ only in object class, so each
	 * file holds a single policy type gathered across all organizations.
	 */
	public void getProvisioningPolicies() {
		String outputFile = getOutputDir() + filesep + "ProvisioningPolicies.ldif";

		ldapEntriesToFile("ou=policies,erglobalid=", "(objectclass=erProvisioningPolicy)", outputFile, true);
	}

	public void getWorkflows() {
		String outputFile = getOutputDir() + filesep + "WorkflowDefinitions.ldif";

		ldapEntriesToFile("ou=workflow,erglobalid=", "(objectclass=erWorkflowDefinition)", outputFile, true);
	}

	public void getServices() {
		String outputFile = getOutputDir() + filesep + "ServiceItems.ldif";

		ldapEntriesToFile("ou=services,erglobalid=", "(objectclass=erServiceItem)", outputFile, true);
	}

	public void getRoles() {
		String outputFile = getOutputDir() + filesep + "RoleDefinitions.ldif";

		ldapEntriesToFile("ou=roles,erglobalid=", "(objectclass=erRole)", outputFile, true);
	}

	public void getIdentityPolicies() {
		String outputFile = getOutputDir() + filesep+"IdentityPolicies.ldif";

		ldapEntriesToFile("ou=policies,erglobalid=", "(objectclass=erIdentityPolicy)", outputFile, true);

	}

	public void getPasswordPolicies() {
		String outputFile = getOutputDir() + filesep + "PasswordPolicies.ldif";

		ldapEntriesToFile("ou=policies,erglobalid=", "(objectclass=erPasswordPolicy)", outputFile, true);
	}

	public void getRecertificationPolicies() {
		String outputFile = getOutputDir() + filesep + "RecertificationPolicies.ldif";

		ldapEntriesToFile("ou=policies,erglobalid=", "(objectclass=erRecertificationPolicy)", outputFile, true);
	}

	public void getAdoptionPolicies() {
		String outputFile = getOutputDir() + filesep + "AdoptionPolicies.ldif";

		ldapEntriesToFile("ou=policies,erglobalid=", "(objectclass=erAdoptionPolicy)", outputFile, true);
	}

	public void getServiceSelectionPolicies() {
		String outputFile = getOutputDir() + filesep + "ServiceSelectionPolicies.ldif";

		ldapEntriesToFile("ou=policies,erglobalid=", "(objectclass=erHostSelectionPolicy)", outputFile, true);
	}

	public void getSoDPolicies() {
		String outputFile = getOutputDir() + filesep + "SoDPolicies.ldif";

		ldapEntriesToFile("ou=policies,erglobalid=", "(objectclass=erSeparationOfDutyPolicy)", outputFile, true);
	}

	/**
	 * Binds afresh on every call with the property-file credentials, decrypted first when flagged,
	 * and overwrites fileName. Any failure, including a refused bind, is logged and swallowed.
	 * When multipleContainers is set, searchBase must end in erglobalid= so an organization id can
	 * be appended.
	 */
	private void ldapEntriesToFile(String searchBase, String filter, String fileName, boolean multipleContainers){
		try
		{
			String dn = baseProps.getProperty("enrole.ldapserver.root");
			String tentant = baseProps.getProperty("enrole.defaulttenant.id");
			String principal = ldapProps.getProperty("java.naming.security.principal");
			String credentials = ldapProps.getProperty("java.naming.security.credentials");

			if (isLDAPPwdEncrypted) {
				credentials = EncryptionManager.getInstance().decrypt(credentials);
			}
			String url = ldapProps.getProperty("java.naming.provider.url");
			String protocol = ldapProps.getProperty("java.naming.security.protocol");

			Properties env = new Properties();
			env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
			env.put(Context.PROVIDER_URL, url);
			env.put(Context.SECURITY_PRINCIPAL, principal);
			env.put(Context.SECURITY_CREDENTIALS, credentials);

			if (protocol != null && (!protocol.equals("")))
				env.put(Context.SECURITY_PROTOCOL, protocol);

			// The file is created before the bind, so a connection failure still leaves an empty
			// file behind.
			FileOutputStream fos = new FileOutputStream(fileName);
	
			PrintStream ps = new PrintStream(fos);
			try {
			
			DirContext dctx = new InitialDirContext(env);

			SearchControls constraints = new SearchControls();
			constraints.setSearchScope(SearchControls.SUBTREE_SCOPE);
			try {
			
			if(multipleContainers){
				for(String orgId : orgList){
					// Example: prefix ou=policies,erglobalid= with org id 42, tenant acme and root
					// dc=com gives ou=policies,erglobalid=42,ou=acme,dc=com.
					String searchBase1 = searchBase + orgId + ",ou=" + tentant + ","+dn;
					searchAndPrint(dctx, searchBase1, filter, constraints, ps);
				}
			} else {
				// Example: ou=operations,ou=itim with tenant acme and root dc=com gives
				// ou=operations,ou=itim,ou=acme,dc=com.
				searchBase = searchBase + ",ou=" + tentant + ","+dn;
				searchAndPrint(dctx, searchBase, filter, constraints, ps);
			}
			} finally {
			// The context is closed here and the streams in the outer finally, so both are
			// released even when a search throws.
			dctx.close();
			}
			} finally {
			ps.close();
			fos.close();
			}
		}
		catch (Exception e) {
			System.err.println("ERROR: ldapEntriesToFile()-" + e.getMessage());
		}
	}
	
	public String getInstallDir() {
		return installDir;
	}

	public void setInstallDir(String installDir) {
		this.installDir = installDir;
	}

	public String getOutputDir() {
		return outputDir;
	}

	public void setOutputDir(String outputDir) {
		this.outputDir = outputDir;
	}
	
	public String getTempDir() {
		return tempDir;
	}

	public void setTempDir(String tempDir) {
		this.tempDir = tempDir;
	}

	/**
	 * Formats as name/arch v.version, for example Linux/amd64 v.5.4.
	 */
	public String getOsVersion() {
		return os + "/" + osArch + " v." + osVersion;
	}

	public String getJvmDetail() {
		return jvmVendor + " v." + jvmVersion + " [" + jvmHome + "]";
	}
	
	/**
	 * Walks the output tree depth-first with a stack and writes each regular file into
	 * ibm-support.zip. It returns the zip path, or a failure message rather than throwing. The
	 * archive sits in tempDir beside the output folder, never inside it, so the walk cannot pick
	 * it up.
	 */
	public String packageDirectory() {
		try { 
			byte[] buf = new byte[1024];
			String toZip = new File(getOutputDir()).getAbsolutePath();
			String zipFile = getTempDir() + filesep + "ibm-support.zip";
			try (ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(zipFile))) {
			Stack<File> fileStack = new Stack<File>();
			fileStack.add(new File(toZip));

			while(!fileStack.empty()) {
					File file = fileStack.pop();

					if(file.isDirectory()) {
						// Get a list of all the files/directories in the directory
						File[] files = file.listFiles();
						// Push all the files on the stack (so they get processed in this
						// while loop)
						for(int i = 0; i < files.length; i++) {
							fileStack.push(files[i]);
						}
					} else if(file.isFile()) {
						try (FileInputStream fileIStream = new FileInputStream(file)) {

						// On Linux we need to offset from the last instance of '/' so we suck up the
						// beginning /.  (looks for the last filesep and lops off the beggining to remove
						// the (full) path to the file.
						if (filesep.startsWith("/")) {
							// Example: root /tmp/ServiceInfo and file /tmp/ServiceInfo/logs/a.log
							// give the entry logs/a.log; the added filesep.length() drops the
							// separator after the root.
							zipOut.putNextEntry(new ZipEntry(file.getAbsolutePath().substring(toZip.length()+filesep.length())));	
						} else {
							// Example: C:\t\ServiceInfo\logs\a.log first becomes logs\a.log, then
							// backslashes become the forward slashes that zip entry names use.
							zipOut.putNextEntry(new ZipEntry(file.getAbsolutePath().substring(toZip.length()+filesep.length()).replace(filesep, "/")));	
						}
						int len;

						while((len = fileIStream.read(buf)) > 0) {
							zipOut.write(buf, 0, len);
						}

						zipOut.closeEntry();
						}
					} else {
						System.out.println(file.getPath() + " is neither directory nor file!");
					}
			}
			return zipFile;
			}
			
		} catch(IOException e) { 
			System.err.println("exception occured while zipping results");
			return "FAILED TO CREATE ZIP FILE: See Exceptions";
		}

	}
	
	/**
	 * Writes Environment.txt as the OS and JVM lines, the db2level output, then each platform
	 * command's output in insertion order. Every command runs synchronously through execute, so
	 * one command that hangs stalls the whole report.
	 */
	public void environment() throws Exception
	{
		FileOutputStream fos = new FileOutputStream(getOutputDir() + filesep + "Environment.txt");
		PrintStream ps = new PrintStream(fos);

		ps.println("Operating System: " + getOsVersion() );
		ps.println("     Runtime JVM: " + getJvmDetail() );
		ps.println("\ndb2level Detail: " + execute(db2lvlcmd));
		
		// Platform specific OS commands (added in the ServiceToolUtil constructor)
		if (osDetailCmds.size() > 0) {
			ps.println("\n ----------- OS & Platform Details -----------\n");
			for (Iterator i = osDetailCmds.iterator(); i.hasNext(); ) {
				ps.println(execute(i.next().toString()));		
			}
		}
		
		ps.close();
		fos.close();
	}
	
	/**
	 * Mirrors the log and FFDC folders under output/logs, keeping their structure. One stack holds
	 * the files and folders still to visit, and a parallel stack holds target folders whose top is
	 * always the destination of the current copy.
	 */
	public void copyLogs() {
		try { 
			// Relative folders are below the install folder.
			File logDir = new File(installDir).toPath().resolve(loggingProps.getProperty("handler.file.fileDir")).toFile();
			File ffdcDir = new File(installDir).toPath().resolve(loggingProps.getProperty("handler.ffdc.baseDir")).toFile();
	
			byte[] buf = new byte[1024];
		
			Stack fileStack = new Stack();
			Stack dirStack = new Stack();

			fileStack.add(logDir);
			fileStack.add(ffdcDir);
			// The base target folder; it is created only when a source directory is pushed beneath
			// it.
			dirStack.push(getOutputDir()+filesep+"logs");

			while(!fileStack.empty()) {
					File file = (File)fileStack.pop();

					if(file.isFile()) {
						FileInputStream fileIStream = new FileInputStream(file);			
						FileOutputStream fileOStream = null;
						try {
						// Files go into the folder on top of dirStack; a same-named file already
						// there is overwritten.
						fileOStream = new FileOutputStream(new File((String)dirStack.peek(), file.getName()));
						int len;

						while((len = fileIStream.read(buf)) > 0) {
							fileOStream.write(buf, 0, len);
						}

						} finally {
						if (fileOStream != null) fileOStream.close();
						fileIStream.close();
						}
					} else if(file.isDirectory()) {
						// we are now going to add in this directory
						dirStack.push(dirStack.peek() + filesep + file.getName());
						// Add a marker that we are a the end of the dir
						fileStack.push(new String("EndOfDir"));
						// just in case the directory is empty, we make sure it still exists
						(new File((String)dirStack.peek())).mkdirs();

						// Get a list of all the files/directories in the directory
						File files[] = file.listFiles();

						// Push all the files on the stack (so they get processed in this
						// while loop)
						for(int i = 0; i < files.length; i++) {
							fileStack.push(files[i]);
						}
					}
					// When we are done with a directory, the next element on the stack is a string
					// so we pop them off untill we get another file or directory
					while(!fileStack.empty() && fileStack.peek().getClass().equals(this.filesep.getClass())) {
						fileStack.pop();
						dirStack.pop();
					}
			}
		} catch(IOException e) {
			System.err.println("exception occured while copying log files");
		}
    }
	
	/**
	 * Writes ITIM.ear.md5sum, with an MD5 digest and name for each .jar found under the folder in
	 * the PRODUCT_ROOT system property. If that folder does not exist, the file holds only its
	 * header; if the property is unset, the error is logged and no file is written.
	 */
	public void digestJars() {
		try { 
			File earDir = new File(System.getProperty("PRODUCT_ROOT")); 
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] buf = new byte[1024];
		
			Stack fileStack = new Stack();
			Stack dirStack = new Stack();

			if(earDir.exists()) {
				fileStack.push(earDir);
			} else {
				System.err.println("Directory does not exist: " + earDir);
			}
			

			try (PrintWriter fileOWriter = new PrintWriter( new FileOutputStream(new File(getOutputDir()+filesep+ "ITIM.ear.md5sum")))) {
			
			fileOWriter.print("md5sum:\n");
			// Handy way of keeping track of our dir hierachy
			dirStack.push("");
			while(!fileStack.empty()) {
					File file = (File)fileStack.pop();

					if(file.isFile() && file.getName().endsWith(".jar")) {
						FileInputStream fileIStream = new FileInputStream(file);
						try {
						// use the MessageDigest to generate the digests on the file contents
						int len;
						while((len = fileIStream.read(buf)) > 0) {
							md.update(buf,0, len);
						}
						} finally {
						fileIStream.close();
						}

						// digest also resets md, so each line's hash covers only that jar's bytes.
						buf = md.digest();
			
						// Example: byte 0x0A becomes 0x10A, hex 10a, and the substring keeps 0a;
						// the 0x100 bit forces a leading digit that is then dropped.
						for (int i = 0; i<buf.length; i++)
								// Print each byte as exactly two hex digits
								fileOWriter.print(Integer.toHexString(0x100 | (buf[i] & 0xFF)).substring(1,3));

						fileOWriter.print("  " + file.getName() + "\n");
						// buf now holds the digest, so restore a full-size read buffer
						buf = new byte[1024];
					} else if(file.isDirectory()){
						dirStack.push(dirStack.peek() + file.getName() + filesep);
						fileStack.push(new String("EndOfDir"));
						// Get a list of all the files/directories in the directory
						File files[] = file.listFiles();
						
						for(int i = 0; i < files.length; i++) {
							// Only regular files are pushed, so the walk reads the files directly
							// under the root and does not descend into subfolders.
							if(files[i].isFile()) {fileStack.push(files[i]);} 
						}
					}
					// When we are done with a directory, the next element on the stack is a string
					// so we pop them off untill we get another file or directory
					while(!fileStack.empty() && fileStack.peek().getClass().equals(this.filesep.getClass())) {
						fileStack.pop();
						dirStack.pop();
					}
			}
			}
		} catch(Exception e) {
			System.err.println("exception occured while digesting jars" + e.toString());
		}
	}
	
	/**
	 * Return Map object containing the LDAP SSL properties
	 * @return map, or null if a trust store is already set or SSL is not configured
	 */
	public Map getSSLSettings() {
		// The JVM system property is checked first; when it is set, the SSL entries in the LDAP
		// file are ignored altogether.
		if (System.getProperty(ENROLELDAPCONNECTION_SSL_TRUSTSTORE) != null) return null;
		
        Hashtable sslSettings = null;
		String strProperty = null;
        
		strProperty = ldapProps.getProperty(ENROLELDAPCONNECTION_SECURITY_PROTOCOL);
        
        // The protocol match ignores case. Only non-empty entries are added, keyed by their
        // javax.net.ssl names, so the map can hold zero to four entries.
        if ((strProperty != null) && (strProperty.equalsIgnoreCase(SSL))) {
        	sslSettings = new Hashtable();
        
        	strProperty = ldapProps.getProperty(ENROLELDAPCONNECTION_SSL_TRUSTSTORE);

            if ((strProperty != null) && (strProperty.length() > 0)) {
                sslSettings.put(ENROLELDAPCONNECTION_SSL_TRUSTSTORE, strProperty);
            }

            strProperty = ldapProps.getProperty(ENROLELDAPCONNECTION_SSL_TRUSTSTORE_PASSWORD);
            if ((strProperty != null) && (strProperty.length() > 0)) {
                if (isLDAPPwdEncrypted) {
                	// The store passwords follow the same encryption flag as the bind password.
                	strProperty = EncryptionManager.getInstance().decrypt(strProperty);
                }
                sslSettings.put(ENROLELDAPCONNECTION_SSL_TRUSTSTORE_PASSWORD, strProperty);
            }

            strProperty = ldapProps.getProperty(ENROLELDAPCONNECTION_SSL_KEYSTORE);
            if ((strProperty != null) && (strProperty.length() > 0)) {
                sslSettings.put(ENROLELDAPCONNECTION_SSL_KEYSTORE, strProperty);
            }

            strProperty = ldapProps.getProperty(ENROLELDAPCONNECTION_SSL_KEYSTORE_PASSWORD);
            if ((strProperty != null) && (strProperty.length() > 0)) {
                if (isLDAPPwdEncrypted) {
                	strProperty = EncryptionManager.getInstance().decrypt(strProperty);
                }
                sslSettings.put(ENROLELDAPCONNECTION_SSL_KEYSTORE_PASSWORD, strProperty);
            }
        }
		
		return sslSettings;
	}
	
	/**
	 * load the organizations directly under the default tenant
	 * @return list of organization global ids
	 */
	private List<String> loadOrg() {
		// Uses the same connection settings as ldapEntriesToFile and runs once, from init.
		List<String> orgs = new Vector<String>();
		try
		{
			String dn = baseProps.getProperty("enrole.ldapserver.root");
			String tentant = baseProps.getProperty("enrole.defaulttenant.id");
			String searchBase = "ou=" + tentant + ","+dn;
			String filter = "(objectclass=erOrganizationItem)";

			String principal = ldapProps.getProperty("java.naming.security.principal");
			String credentials = ldapProps.getProperty("java.naming.security.credentials");
			if (isLDAPPwdEncrypted) {
				credentials = EncryptionManager.getInstance().decrypt(credentials);
			}			
			String url = ldapProps.getProperty("java.naming.provider.url");
			String protocol = ldapProps.getProperty("java.naming.security.protocol");

			Properties env = new Properties();
			env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
			env.put(Context.PROVIDER_URL, url);
			env.put(Context.SECURITY_PRINCIPAL, principal);
			env.put(Context.SECURITY_CREDENTIALS, credentials);

			if (protocol != null && (!protocol.equals("")))
				env.put(Context.SECURITY_PROTOCOL, protocol);

			DirContext dctx = new InitialDirContext(env);

			SearchControls constraints = new SearchControls();
			// One-level scope returns only organizations directly under the tenant entry, not any
			// nested beneath them.
			constraints.setSearchScope(SearchControls.ONELEVEL_SCOPE);
			try {

			NamingEnumeration results = dctx.search(searchBase, filter, constraints);

			if (results == null)
			{
				orgs.add("erglobalid=00000000000000000000");
				return new Vector();
			}

			while (results.hasMore())
			{
				SearchResult sr = (SearchResult) results.next();
				Attributes attrs = sr.getAttributes();
				Attribute orgIdAttr = attrs.get("erGlobalId");
				// Keeps the bare attribute value, which ldapEntriesToFile later appends after
				// erglobalid=.
				String orgId =   orgIdAttr.get().toString();
				orgs.add(orgId);
			}
			} finally {
			dctx.close();
			}
		}
		catch (NamingException e) {
			System.err.println("ERROR: ldapEntriesToFile()-" + e.getMessage());
		}
		// After a NamingException the list holds whatever was read before the failure, which may
		// be nothing.
		return orgs;
	}
	/**
	 * convert the ldap entries to an ldif
	 * @param dctx
	 * @param searchBase
	 * @param filter
	 * @param constraints
	 * @param ps
	 * @throws NamingException
	 */
	private void searchAndPrint(DirContext dctx, String searchBase, String filter, SearchControls constraints,PrintStream ps) throws NamingException
	{
		// sr.getName is relative to the search base, so appending the base gives the entry's full
		// name in the # header. Each attribute then prints as its id followed by its values, one
		// per tab-indented line.
		NamingEnumeration results = dctx.search(searchBase, filter, constraints);

		while (results != null && results.hasMore()) {
			SearchResult sr = (SearchResult) results.next();
			String rdn = sr.getName();
			ps.println("\n\n# " + rdn + "," + searchBase);
			Attributes attrs = sr.getAttributes();
			NamingEnumeration ne = attrs.getAll();
			while (ne.hasMoreElements()) {
				Attribute attr = (Attribute) ne.next();
				String attrID = attr.getID();
				ps.println(attrID + ":");
				Enumeration vals = attr.getAll();

				// Another limitation: values are always treated as strings.

				while (vals.hasMoreElements())
					ps.println("\t" + vals.nextElement());
			}
			// Blank lines separate one entry from the next.
			ps.println("\n");
		}
	}	
}
