/*
 * Deploys, removes, starts or stops the application on an application server by building wsadmin
 * command lines and running them through InstallUtil.execTimeout. main reads the installer's
 * system properties and chooses the single-server path or the cluster path. It then writes a
 * success or failure entry to the install activity log for an install. Both paths read name:value
 * arguments. Empty passwords are filled from enRole.properties, decrypting them through a cached
 * EncryptionManager. Each path runs the jacl script for the command, and after an install it
 * regenerates the plugin configuration. installVerification then scans the wsadmin stdout log for
 * the expected message, while the static errString and timeoutValue carry the last error and the
 * wsadmin time limit between the methods.
 */
package com.ibm;

import com.ibm.itim.systemConfig.PasswordRegistry;
import com.ibm.itim.systemConfig.logging.LogFileManipulator;
import com.ibm.itim.util.EncryptionManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * Every member is static, and errString and timeoutValue are never reset; main ends with
 * System.exit, so each process carries out a single command.
 */
public class InstallEnroleApp 
{
// args[]:	user:[wasUserId]
//			password:[wasPassword]
//			server:[server]
//			ejbuser:[enroleSystemUserId]
//			ejbpassword:[enroleSystemUserPassword]
//			timeout:[seconds, used when greater than 1200]  	

	//Command
	private static final int INSTALL		= 0;
	/**
	 * The command codes are matched against args[0] in doWasSingleServerInstall.
	 * installVerification uses INSTALL and UNINSTALL to pick both the stdout log to read and the
	 * success line that checkConfigResult looks for.
	 */
	private static final int UNINSTALL		= 1;
	private static final int START			= 2;
	private static final int STOP			= 3;

	/**
	 * This is the limit in seconds for every wsadmin run. It is replaced only when the timeout
	 * argument parses above 1200: timeout:900 keeps 2400, while timeout:3600 sets 3600. Plugin
	 * regeneration always uses its own fixed 600.
	 */
	private static int timeoutValue			= 2400; //default, the unit is second. it can be set.
	/**
	 * A non-empty value makes both do* methods return 1 and show the message. Each failure assigns
	 * rather than appends, so only the last message set during a run is shown.
	 */
	private static String errString = "";

	/**
	 * These are the base names of the EAR files that setUninstallAppName looks for; it appends
	 * ".ear" itself.
	 */
	private static final String ITIM_APP_NAME = "ITIM";
	private static final String ITIM_EXPRESS_APP_NAME = "ITIMx";
	private static final String ITIM_OLD_APP_NAME = "enRole";
	/**
	 * This second application is removed after the main one only when upgrading from express. Only
	 * its name is passed to the uninstall script, and no EAR file check is made for it.
	 */
	private static final String IEHSX_APP_NAME = "ITIMxHelp";
	/**
	 * main fills these from CURRENT_ITIM_ON_WAS5 and IS_UPGRADE_FROM_EXPRESS and turns null into
	 * "", so the equals("true") checks in the other methods never meet null.
	 */
	private static String upgradeFromWas5 = "";
	private static String upgradeFromExpress = "";
	
	// properties.
	private static final String ITIM_ENROLE_PROP_NAME = "enRole.properties";
    /**
     * getEncryptionManager creates this on first use and returns it afterwards; if creation fails
     * it stays null and the next call tries again.
     */
    private static com.ibm.itim.util.EncryptionManager m_encryptionMgr;
    /**
     * This is the flag property in enRole.properties. When it is absent or empty, the stored
     * passwords are treated as encrypted.
     */
    private static final String APPSERVER_USER_PASSWORD_ENCRYPT_FLAG = "enrole.password.appServer.encrypted";

	public static void main( String[] args ) 
	{
		String thisMethodName = "main";

		verbose(thisMethodName, "----- InstallEnroleApp.main()");
		int returnCode = 0;
		// product_name is only used as the message argument of the activity log entry written at
		// the end.
		String product_name = System.getProperty ( "PRODUCT_NAME" );
		String itimHome;
		String wasHome;
		String wasDmHome;
		String installerLocale;
		String isSilent;
		String node_name;
		String isSingleServer;
		String isCluster;
		
        itimHome = System.getProperty("ITIM_HOME");
		wasHome = System.getProperty("WAS_HOME");
		wasDmHome = System.getProperty("WAS_DM_HOME");
		installerLocale = System.getProperty("INSTALLER_LOCALE");
		isSilent  = System.getProperty("IS_SILENT");
		node_name = System.getProperty("NODE_NAME");
		isSingleServer = System.getProperty("IS_SINGLE_SERVER");
		isCluster = System.getProperty("IS_CLUSTER");
		upgradeFromWas5 = System.getProperty("CURRENT_ITIM_ON_WAS5");
		upgradeFromExpress = System.getProperty("IS_UPGRADE_FROM_EXPRESS");

		// Only the text true, in any case, turns on silent mode, and this happens before any
		// prompt can be shown below.
		if ( (isSilent != null) && (isSilent.equalsIgnoreCase("true")) )
		{
			InstallUtil.setSilent(true);		
		}
		
		// Unset properties become "" so that later equals calls and path joins do not see null.
		if (node_name == null)
			node_name = "";
		
		if (upgradeFromWas5 == null)
			upgradeFromWas5 = "";
		
		if (upgradeFromExpress == null)
			upgradeFromExpress = "";
		verbose(thisMethodName, "----- IS SILENT: " + isSilent );
		verbose(thisMethodName, "----- InstallEnroleApp onto WAS 6.1");
		verbose(thisMethodName, "----- WAS_HOME --> " + wasHome);
		verbose(thisMethodName, "----- WAS_DM_HOME --> " + wasDmHome);
		verbose(thisMethodName, "----- ITIM_HOME --> " + itimHome);
		verbose(thisMethodName, "----- installer locale --> " + installerLocale);
		verbose(thisMethodName, "----- isSingleSever --> " + isSingleServer);
		verbose(thisMethodName, "----- isRCluster --> " + isCluster);
		verbose(thisMethodName, "----- NODE_NAME  --> " + node_name);
		verbose(thisMethodName, "----- upgradeFromWas5 -->" + upgradeFromWas5);
		verbose(thisMethodName, "----- upgradeFromExpress -->" + upgradeFromExpress);
		InstallUtil util;		
		
		// With no arguments there is no command word in args[0], so the err1 message is shown and
		// the process exits with status 1. This is the only place main exits non-zero.
		if (args.length == 0)
		{
			util = new InstallUtil();
			InstallUtil.promptMessage(null, util.getMessage(util.getResBundle(installerLocale), "installITIM.err1", null));
			System.exit(1);
		}
		
		String fileSeparator = System.getProperty("file.separator");
		Locale locale = new Locale(installerLocale);
		
		// The log path is itimHome/install_logs/itim_install_activity.log; string joining turns an
		// unset ITIM_HOME into the text null at the start.
		String logFilePath = itimHome + fileSeparator + "install_logs"
				+ fileSeparator + "itim_install_activity.log";
			
		// Logging to the log file
		LogFileManipulator fileMain = new LogFileManipulator(
				"INSTALL_ACTIVITY", logFilePath);
			
		
		
		// IS_SINGLE_SERVER wins when both flags are 1. When neither flag is 1, no command runs and
		// returnCode stays 0, so an install is still logged as a success.
		if ( (isSingleServer != null) && (isSingleServer.equals("1")) )
		{
			returnCode = doWasSingleServerInstall( args, itimHome, wasHome, node_name, installerLocale );
		}
		else if ( (isCluster != null) && (isCluster.equals("1")) )
		{
			returnCode = doWasClusterInstall(args, itimHome, wasDmHome, installerLocale);
		}
		
		
		// Only the install command writes an entry to the activity log; uninstall, start and stop
		// report only through prompts and trace lines.
		if (returnCode == 0)
		{
			//reached end of function.  return code is zero
			verbose( thisMethodName, "----- In returnCode == 0" );
			if (args[0].equals("install")) {
			     fileMain.logMessageById("com.ibm.itim.systemConfig.InstallActivity.DEPLOY_EAR_SUCCESS_MSG", new Object[]{product_name}, "SUCCESS");
			}
            
		}else {

			verbose( thisMethodName, "In returncode was not 0" );
			if (args[0].equals("install")) {
			    fileMain.logMessageById("com.ibm.itim.systemConfig.InstallActivity.DEPLOY_EAR_FAILURE_MSG", new Object[]{product_name}, "NONFATAL_ERROR");
			}
			

		}		
		// The exit status is 0 on both branches, so callers learn the result from the log entry
		// and the messages, not from the status.
		System.exit(0);
	}



	/**
	 * Turns checkConfigResult's answer into 0 or 1. On failure it stores a localized message
	 * naming the log file in errString, replacing any message set by the commands before it. For
	 * example, if the install log lacks the success line, checkConfigResult returns 1, rcm stays
	 * 1, and errString becomes err10 with the setupEnrole.stdout path.
	 */
	private static int installVerification( String ihome, String installerLocale, int verifyMode )
	{
		String thisMethodName = "installVerification";
		int rcm = 0;
		String sep = File.separator;
		String logfileName = "";
		
		// Any mode other than INSTALL reads the removal log.
		if (verifyMode == INSTALL )
			logfileName = ihome + sep + "install_logs" + sep + "setupEnrole.stdout";
		else
			logfileName = ihome + sep + "install_logs" + sep + "removeEnrole.stdout";
	
		rcm = checkConfigResult(logfileName,verifyMode);

		if (rcm != 0)
		{
			rcm = 1;
			InstallUtil util = new InstallUtil();
			ResourceBundle resbundle = util.getResBundle( installerLocale );
			
			if (verifyMode == INSTALL )			
			{
				verbose( thisMethodName, "***** The deployment of the ISIM application onto WAS failed  " );
				errString = util.getMessage(resbundle, "installITIM.err10", new  String[] { logfileName } );
			}
			else
			{
				verbose( thisMethodName, "***** The undeployment of the ISIM application onto WAS failed  " );
				errString = util.getMessage(resbundle, "installITIM.err11", new  String[] { logfileName } );
			}
		}
	
		return rcm;
	}
	
	// For the uninstall, we need to check if the ear to be deleted is
	// ITIM/enRole/ITIMx based on the upgrade type.
	// If upgrade = WAS5, then we check if the enRole.ear file exists in the 
	// 		directory - $(was_home)/config/cells/$(CELL_NAME)/applications
	// If upgrade = Collocated express, then we check if the ITIMx.ear file exists in the 
	// 		directory - $(was_home)/config/cells/$(CELL_NAME)/applications
	// If upgrade = None, then we check if the ITIM.ear file exists in the directory
	//		directory - $(was_home)/config/cells/$(CELL_NAME)/applications
	private static String setUninstallAppName(String ihome)
	{
		// Only one candidate is checked: the WAS5 flag comes first, so with both flags true only
		// enRole.ear is looked for. The method returns "" when that EAR is absent, and callers
		// then skip the uninstall altogether. Callers pass the server home here, not the ITIM
		// home.
		String thisMethodName = "setUninstallAppName";
		verbose(thisMethodName,"----- In setUninstallAppName");
		
		String appName = "";
		String sep = File.separator;
		
		// An unset CELL_NAME puts a directory named null into the path built below.
		String cellName = System.getProperty("CELL_NAME");
		
		String earPath = ihome + sep + "config" + sep + "cells" + sep + cellName + sep + "applications";
		String fullEarPath = null;
		String fullEarPathOld = null;
		
		if (upgradeFromWas5.equals("true"))
		{
			fullEarPath = earPath + sep + ITIM_OLD_APP_NAME + ".ear";
			File f = new File(fullEarPath);
			if (f.exists())
			{
				appName = ITIM_OLD_APP_NAME;
			}
		}
		else if (upgradeFromExpress.equals("true"))
		{
			fullEarPath = earPath + sep + ITIM_EXPRESS_APP_NAME + ".ear";
			File f = new File(fullEarPath);
			if (f.exists())
			{
				appName = ITIM_EXPRESS_APP_NAME;
			}
		}
		else
		{
			fullEarPath = earPath + sep + ITIM_APP_NAME + ".ear";
			File f = new File(fullEarPath);
			if (f.exists())
			{
				appName = ITIM_APP_NAME;
			}
		}
		
		verbose(thisMethodName,"----- Set the uninstall ITIM file name to " + appName);
		
		return appName;

	}

	
	/**
	 * Reads the arguments and fills command arrays for Windows (through cmd.exe) and for other
	 * systems (the .sh scripts). It then runs the arrays that match args[0] and returns 1 when
	 * errString is set or verification failed, else 0. Installs and uninstalls are checked against
	 * the wsadmin log, while start and stop rely only on the exit code.
	 */
	private static int doWasSingleServerInstall( String[] args, 
											 	 String itimHome, 
											 	 String wasHome,
								   				 String wasNodeName,
     											 String installerLocale )
	{
		String thisMethodName = "doWasSingleServerInstall";
		verbose( thisMethodName, "In doWasSingleServerInstall" );
		
		int rc = 0;
		int tmpRc = 0;
		
		String server_name;		
		String TmpAppName;		
		String ws_admin; // wsadmin full path command.
		String gen_plugin; // ws_server's plugins regeneration full path command.
		String itim_ear;
		String enrole_props;
		String sep = File.separator;
			
		// This starts at 0, which is INSTALL's value, so an args[0] matching none of the four
		// words below runs the install case.
		int cmdType = 0;
		int StartStopIndex = 0;
		 
		// Each command has its own jacl script under itimHome/config/was; the start/stop script
		// receives the verb as an argument.
		String rinstAppJacl = itimHome + sep + "config" + sep + "was" + sep + "instApp.jacl";  
		String rUninstallJacl = itimHome + sep + "config" + sep + "was" + sep + "unInstall.jacl"; 
		String rStartStopJacl = itimHome + sep + "config" + sep + "was" + sep + "ssApp.jacl"; 		
		
		ws_admin = wasHome + sep + "bin" + sep + "wsadmin";
		gen_plugin = wasHome + sep + "bin" + sep + "GenPluginCfg";
		itim_ear = itimHome + sep + "ITIM.ear";
		TmpAppName = "ITIM";
		server_name = "";
		// Every wsadmin call below passes this properties file with -p.
		enrole_props = itimHome + sep + "data" + sep + ITIM_ENROLE_PROP_NAME;
				
		// verify command type
		InstallUtil util = new InstallUtil();
		ResourceBundle resbundle = util.getResBundle( installerLocale );
		
		// The EAR path goes through util.escapeBackslashes before it is logged and placed into the
		// install arrays.
		itim_ear = util.escapeBackslashes( itim_ear );
		verbose(thisMethodName, "----- ISIM fully qualified ear name --> " + itim_ear );

		if ( args[0].equals("install") )
			cmdType = INSTALL;
		else if (args[0].equals("uninstall") )
			cmdType = UNINSTALL;
		else if (args[0].equals("start") )
			cmdType = START;
		else if (args[0].equals("stop") )
			cmdType = STOP;

		//
		// Parse the name:value parameters assigned to the install program:
		//  	user:[wasUserId]
		//		password:[wasPassword]
		//		server:[server]
		//		ejbuser:[enroleSystemUserId]
		//		ejbpassword:[enroleSystemUserPassword]
		// Empty password values are read from enRole.properties.
		HashMap map = new HashMap();
		
		// Each argument is split on ':' and only the first two tokens count. So password:a:b
		// stores a, and the bare command word such as install stores "" under its own key. An
		// argument with no token at all, such as ":", throws inside the try and is skipped after
		// its stack trace.
		for(int i=0; i < args.length; i++) 
		{
			try 
			{ 
				StringTokenizer st = new StringTokenizer(args[i],":"); 
				String key = st.nextToken();
				String value = "";
		
				if (st.hasMoreTokens())
					value = st.nextToken();
				
				map.put(key, value);
				// Any argument whose text contains password, such as password or ejbpassword, has
				// its value masked in the trace. An empty one is looked up in enRole.properties;
				// if that gives null or "", the map keeps "".
				if (args[i].indexOf("password") < 0)
				   verbose(thisMethodName, "args[" + i + "] = " + args[i]);				
				else
				{
				   String[] masker = new String[1];
				   String inpt = key + ":" ;
				   if (null == value || 0 == value.length())
				   {
				      masker[0] = "NOT_SET";
				      inpt += masker[0];
				      verbose(thisMethodName, "args[" + i + "] = " + inpt);
				      String passwordFromEnRolePropertiesFile = getPasswordFromEnRolePropertiesFile(itimHome, key);
				      if (null != passwordFromEnRolePropertiesFile && passwordFromEnRolePropertiesFile.length() > 0)
				         map.put(key,passwordFromEnRolePropertiesFile);
				   } 
				   else
				   {
				      masker[0] = "******";
				      inpt += masker[0];
				      verbose(thisMethodName, "args[" + i + "] = " + inpt);
				   }
				}
				
			} catch (Exception ex) { ex.printStackTrace(); }
		}

		// A missing or empty server argument targets server1.
		server_name = ((String)map.get("server"));
		if (server_name== null || server_name.equals(""))
			server_name = "server1";
		
		String was_user = ((String)map.get("user"));
		String was_pass = ((String)map.get("password"));
		String ejb_user = ((String)map.get("ejbuser"));
		String ejb_pass = ((String)map.get("ejbpassword"));
		String uninstallWaitTime = ((String)map.get("timeout"));
		
		if (null == was_user)
			was_user = "";
		if (null == was_pass)
			was_pass = "";
		if (null == ejb_user)
			ejb_user = "";
		if (null == ejb_pass)
			ejb_pass = "";
		if (null == uninstallWaitTime)
			uninstallWaitTime = "0";
	
		// Surrounding spaces are trimmed first. A non-numeric timeout throws NumberFormatException
		// here, and nothing in this class catches it.
		int timeoutNum = Integer.parseInt(uninstallWaitTime.trim());
		
		verbose(thisMethodName, "----- Server name --> " + server_name);
		verbose(thisMethodName, "----- Was Userid  --> " + was_user);
		verbose(thisMethodName, "----- EJB Userid  --> " + ejb_user);
		verbose(thisMethodName, "----- Input timeout value is  --> " + timeoutNum);
		
		if (timeoutNum > 1200) 
			timeoutValue = timeoutNum;
		verbose(thisMethodName, "----- Final timeout value is  --> " + timeoutValue);

		String osName =  System.getProperty("os.name"); 
	
		// The arrays below copy was_pass when they are created, so on Windows every one of them
		// carries the quoted form, while other systems get it as read.
		if (osName.startsWith("Windows"))
			was_pass = "\"" + was_pass + "\"";
		
		// Windows uninstall command; indexes 5 and 6 take the jacl script and the application name.
		String [] cmdArr = { "cmd.exe", "/c", "\"", ws_admin, "-f", "", "",
				"-user", was_user, "-password", was_pass, "-lang", "jacl", "-p", enrole_props, "\"" };

		// Windows install/start/stop command; indexes 5 to 10 take the jacl script and its arguments.
		String [] ws_cmdInst = { "cmd.exe", "/c", "\"", ws_admin, "-f", "", "", "", "", "", "",
				"-user", was_user, "-password", was_pass, "-lang", "jacl", "-p", enrole_props, "\"" };

		// linux install command without ejb user.
		String [] ws_cmdInst_unix = { ws_admin + ".sh", "-f", "", "", "", "",
				"-user", was_user, "-password", was_pass, "-lang", "jacl", "-p", enrole_props };

		// linux uninstall command.
		String [] cmdArr_sh = { ws_admin + ".sh", "-f", "", "",
				"-user", was_user, "-password", was_pass, "-lang", "jacl", "-p", enrole_props };

		// linux install command with ejb user.
		String [] ws_cmdEJB_Inst_unix = { ws_admin + ".sh", "-f", "", "", "", "", "", "",
				"-user", was_user, "-password", was_pass, "-lang", "jacl", "-p", enrole_props };

		// linux start/stop command.
		String [] ws_cmd_stop_start_unix = { ws_admin + ".sh", "-f", "", "", "", "",
				"-user", was_user, "-password", was_pass, "-lang", "jacl", "-p", enrole_props };

		/**
		 * Set was password in memory
		 */
		PasswordRegistry.getInstance().updateRegistry(was_pass);
		switch ( cmdType )
		{	
		// Whatever the commands return, installVerification runs after them and may replace
		// errString with its own message. Both results are combined at the end of the method.
		case INSTALL:	
			verbose( thisMethodName, "----- The command is \"install\". " );
			// Windows is recognized by os.name starting with Windows. Slots 5 to 10 take, in
			// order, the script, EAR, server, node, EJB user and EJB password.
			if (System.getProperty("os.name").startsWith("Windows"))			
			{
				ws_cmdInst[5]					= rinstAppJacl;
				ws_cmdInst[6]					= itim_ear;
				ws_cmdInst[7]					= server_name;
				ws_cmdInst[8]					= wasNodeName;
				ws_cmdInst[9]					= ejb_user;
				ws_cmdInst[10]					= ejb_pass;
				PasswordRegistry.getInstance().updateRegistry(ejb_pass);
				// If execTimeout returns -1, err8 is shown with no code appended. Any other
				// non-zero code gets err2 followed by that code. Only 0 goes on to plugin
				// regeneration, which runs with a fixed 600-second limit.
				int returnCode = InstallUtil.execTimeout(ws_cmdInst, timeoutValue);
				if( returnCode == -1 ) 
				{
					errString = util.getMessage(resbundle, "installITIM.err8", null);
				} else if( returnCode != 0 ) {
					errString = util.getMessage(resbundle, "installITIM.err2", null) + returnCode;
				}else if( returnCode == 0 ) {
					String[] strCmds = new String[3];
					strCmds[0] = "cmd.exe";
					strCmds[1] = "/c";
					strCmds[2] = gen_plugin ;
					
					returnCode = InstallUtil.execTimeout( strCmds, 600);
	
					if( returnCode != 0 ) {
						errString = util.getMessage(resbundle, "installITIM.err3", null) + returnCode;
					}
				}
			}
			else
			{
				// Without an EJB user the shorter array is used, with four script arguments, and
				// any EJB password given is left out.
				if ( ejb_user.equals("") ) //in this case , just use was user
				{
					ws_cmdInst_unix[2]			    		= rinstAppJacl;
					ws_cmdInst_unix[3]			    		= itim_ear;
					ws_cmdInst_unix[4]			    		= server_name;
					ws_cmdInst_unix[5]			    		= wasNodeName;
							
					int returnCode= InstallUtil.execTimeout(ws_cmdInst_unix, timeoutValue);
					if( returnCode == -1 ) 
					{
						errString = util.getMessage(resbundle, "installITIM.err8", null);
					}else if( returnCode != 0 ) {
						errString = util.getMessage(resbundle, "installITIM.err2", null) + returnCode;
					}else if( returnCode == 0 ) {
						String[] str_array = new String[2];
						str_array[0] = "sh";
						str_array[1] = gen_plugin + ".sh" ;
						// Plugin regeneration is started through sh here; the cluster path runs
						// the .sh file directly instead.
						returnCode = InstallUtil.execTimeout( str_array, 600);
						if( returnCode != 0 ) {
							errString = util.getMessage(resbundle, "installITIM.err3", null) + returnCode;
						}
					}
				}
				else
				{
					ws_cmdEJB_Inst_unix[2]			    	= rinstAppJacl;
					ws_cmdEJB_Inst_unix[3]			    	= itim_ear;
					ws_cmdEJB_Inst_unix[4]			    	= server_name;
					ws_cmdEJB_Inst_unix[5]			    	= wasNodeName;						
					ws_cmdEJB_Inst_unix[6]			    	= ejb_user;						
					ws_cmdEJB_Inst_unix[7]			    	= ejb_pass;						
					PasswordRegistry.getInstance().updateRegistry(ejb_pass);
					int returnCode = InstallUtil.execTimeout(ws_cmdEJB_Inst_unix, timeoutValue);
					if( returnCode == -1 ) 
					{
						errString = util.getMessage(resbundle, "installITIM.err8", null);
					} else if( returnCode != 0 ) {						
						errString = util.getMessage(resbundle, "installITIM.err2", null) + returnCode;
					} else if( returnCode == 0 ) {
						String[] str_array = new String[2];
						str_array[0] = "sh";
						str_array[1] = gen_plugin + ".sh";
						returnCode = InstallUtil.execTimeout( str_array, 600);
						if( returnCode != 0 ) {
							errString = util.getMessage(resbundle, "installITIM.err3", null) + returnCode;
						}
					}
				}
			}
			
			// check if the installation was successful.
			tmpRc = installVerification(itimHome,installerLocale,INSTALL);

			break;

		case UNINSTALL:   //$UNINSTALL

			String uninstallAppName = "";
			
			// Passing wasHome makes the EAR check look under the server's config/cells tree.
			uninstallAppName = setUninstallAppName(wasHome);

			verbose(thisMethodName, "----- return appName is  --> " + uninstallAppName);
			
			// When no matching EAR exists, nothing runs and no verification happens, so this
			// command returns 0.
			if (!uninstallAppName.equals(""))
			{
				// The name goes in slot 6 of the Windows array and slot 3 of the other one. Both
				// arrays are filled, and uninstallEnroleApp chooses between them by os.name.
				cmdArr[5] = rUninstallJacl ;    
				cmdArr[6] = uninstallAppName;
	  
				cmdArr_sh[2]		= rUninstallJacl;
				cmdArr_sh[3]		= uninstallAppName;
				
				int returnCode = uninstallEnroleApp(cmdArr, cmdArr_sh, util);
					
				if( returnCode == -1 ) 
				{
					errString = util.getMessage(resbundle, "installITIM.err9", null);
				} else if( returnCode != 0 ) {
					errString = util.getMessage(resbundle, "installITIM.err6", null) + returnCode;
				}
	
				// The help application reuses the same arrays with only the name slot changed. Any
				// error it reports replaces the one from the main uninstall.
				if (upgradeFromExpress.equals("true"))
				{
					verbose(thisMethodName, "----- Upgrade from ITIM Express 4.6; uninstalling IEHS ");
					cmdArr[6] = IEHSX_APP_NAME;
					cmdArr_sh[3]		= IEHSX_APP_NAME;
					
					int uninst_enroleHelpRC = uninstallEnroleApp(cmdArr, cmdArr_sh, util);
						
					if( uninst_enroleHelpRC == -1 ) 
					{
						errString = util.getMessage(resbundle, "installITIM.err14", null);
					} else if( uninst_enroleHelpRC != 0 ) {
						errString = util.getMessage(resbundle, "installITIM.err15", null) + uninst_enroleHelpRC;
					}
					
				}
				
				// check if the uninstallation was successful.
				tmpRc = installVerification(itimHome,installerLocale,UNINSTALL);
				
			}
			
			break;
	
		// Start and stop always target the application named ITIM and are not checked against any
		// log. Any non-zero code, including -1, gets err4 plus the code.
		case START:	
			verbose( thisMethodName, "----- The command is \"start\". ");
	
			if (System.getProperty("os.name").startsWith("Windows"))			
			{				
				ws_cmdInst[5] 			= rStartStopJacl;
				ws_cmdInst[6] 			= TmpAppName;
				ws_cmdInst[7] 			= server_name;
				ws_cmdInst[8] 			= "start";
				int returnCode = InstallUtil.execTimeout(ws_cmdInst, timeoutValue);			
				if( returnCode != 0 ) {

					errString = util.getMessage(resbundle, "installITIM.err4", null) + returnCode;
				}
			}
			else
			{				
				ws_cmd_stop_start_unix[2] 	= rStartStopJacl;
				ws_cmd_stop_start_unix[3] 	= TmpAppName;
				ws_cmd_stop_start_unix[4] 	= server_name;
				ws_cmd_stop_start_unix[5] 	= "start";
				int returnCode = InstallUtil.execTimeout(ws_cmd_stop_start_unix, timeoutValue);				
				if( returnCode != 0 ) {
					errString = util.getMessage(resbundle, "installITIM.err4", null) + returnCode;
				}
			}
			break;
	
		// Stop mirrors start, with err5 as its message.
		case	STOP:  
			verbose( thisMethodName, "----- The command is \"stop\". ");
	
			if (System.getProperty("os.name").startsWith("Windows"))			
			{				
				ws_cmdInst[5] 			= rStartStopJacl;
				ws_cmdInst[6] 			= TmpAppName;
				ws_cmdInst[7] 			= server_name;
				ws_cmdInst[8] 			= "stop";
				int returnCode = InstallUtil.execTimeout(ws_cmdInst, timeoutValue);			
				
				if( returnCode != 0 ) {
					errString = util.getMessage(resbundle, "installITIM.err5", null) + returnCode;
				}
			}
			else
			{				
				ws_cmd_stop_start_unix[2] 	= rStartStopJacl;
				ws_cmd_stop_start_unix[3] 	= TmpAppName;
				ws_cmd_stop_start_unix[4] 	= server_name;
				ws_cmd_stop_start_unix[5] 	= "stop";
				int returnCode = InstallUtil.execTimeout(ws_cmd_stop_start_unix, timeoutValue);				

				if( returnCode != 0 ) {
					errString = util.getMessage(resbundle, "installITIM.err5", null) + returnCode;
				}			
			}
			break;

		default:
			break;
		}

		// Any message left in errString decides the result and is shown once here, even when it
		// came from verification.
		if ( ( errString != null ) && ( !(errString.equals("")) ) )
		{
			rc = 1;
			InstallUtil.promptMessage(null, errString);
		}
		
		// A verification failure counts only when no message was set; either condition yields 1.
		if ( (rc == 0) && ( tmpRc != 0) )
			rc = 1;
		
		return rc;		
	}

	/**
	 * Runs the Windows array when os.name starts with Windows and the other array otherwise, using
	 * the shared timeoutValue. It returns execTimeout's code unchanged and leaves the mapping to
	 * messages to the callers.
	 */
	private static int uninstallEnroleApp(String[] cmdArr, String[] cmdArr_sh, InstallUtil util)
	{
		String thisMethodName = "uninstallEnroleApp";
		int rc = 0;	
		
		verbose( thisMethodName, "----- The command is \"uninstall\". ");

		if (System.getProperty("os.name").startsWith("Windows"))			
		{				
			rc = InstallUtil.execTimeout(cmdArr, timeoutValue);			
			
		}
		else
		{				
			rc = InstallUtil.execTimeout(cmdArr_sh, timeoutValue);				
		}
				
		return rc;
	}
	
	/**
	 * Installs, uninstalls, starts or stops the application on the cluster named by
	 * ITIM_CLUSTER_NAME, using the deployment manager home. Failures are shown through errString and return 1, as on a single server.
	 */
	private static int doWasClusterInstall(String[] args, String itimHome, String wasDmHome, String installerLocale)
	{
		// Unlike the single-server path there is no server argument. The target is the
		// ITIM_CLUSTER_NAME cluster, and installs use rClustInstall.jacl.
		String thisMethodName = "doWasClusterInstall";
		int rc = 0;
		String sep = File.separator;
		String rinstAppJacl = itimHome + sep + "config" + sep + "was" + sep + "rClustInstall.jacl";  
		String rUninstallJacl = itimHome + sep + "config" + sep + "was" + sep + "unInstall.jacl"; 
		String rStartStopJacl = itimHome + sep + "config" + sep + "was" + sep + "ssApp.jacl"; 
		String ws_admin = wasDmHome + sep + "bin" + sep + "wsadmin";
		String gen_plugin = wasDmHome + sep + "bin" + sep + "GenPluginCfg";
		String itim_ear = itimHome + sep + "ITIM.ear"; 
		String TmpAppName = "ITIM"; 
		
		// The parsing is the same as on the single-server path: the first two ':'-separated tokens
		// are used, passwords are masked, and empty ones are filled from enRole.properties.
		HashMap map = new HashMap();
		
		for(int i=0; i < args.length; i++) 
		{
			try 
			{ 
				StringTokenizer st = new StringTokenizer(args[i],":"); 
				String key = st.nextToken();
				String value = "";
		
				if (st.hasMoreTokens())
					value = st.nextToken();
				
				map.put(key, value);
				if (args[i].indexOf("password") < 0)
					verbose(thisMethodName, "args[" + i + "] = " + args[i]);
				else
				{
					String[] masker = new String[1];
					String inpt = key + ":" ;
					if (null == value || 0 == value.length())
					{
					   masker[0] = "NOT_SET";
					   inpt += masker[0];
					   verbose(thisMethodName, "args[" + i + "] = " + inpt);
				 	   String passwordFromEnRolePropertiesFile = getPasswordFromEnRolePropertiesFile(itimHome, key);
					   if (null != passwordFromEnRolePropertiesFile && passwordFromEnRolePropertiesFile.length() > 0)
						    map.put(key,passwordFromEnRolePropertiesFile);
					} else
					{
					   masker[0] = "******";
					   inpt += masker[0];
					   verbose(thisMethodName, "args[" + i + "] = " + inpt);
					}
				}
			} catch (Exception ex) { ex.printStackTrace(); }
		}
		
		String clust_user = ((String)map.get("user"));
		String clust_pass = ((String)map.get("password"));
		String ejb_user = ((String)map.get("ejbuser"));
		String ejb_pass = ((String)map.get("ejbpassword"));
		String uninstallWaitTime = ((String)map.get("timeout"));
		
		if (null == clust_user)
			clust_user = "";
		if (null == clust_pass)
			clust_pass = "";
		if (null == ejb_user)
			ejb_user = "";
		if (null == ejb_pass)
			ejb_pass = "";
		if (null == uninstallWaitTime)
			uninstallWaitTime = "0";
	
		
		// As on the single-server path, a non-numeric timeout throws here, and only values above
		// 1200 change timeoutValue.
		int timeoutNum = Integer.parseInt(uninstallWaitTime.trim());
		
		verbose(thisMethodName, "----- Was Userid  --> " + clust_user);
		verbose(thisMethodName, "----- EJB Userid  --> " + ejb_user);
		verbose(thisMethodName, "----- Input timeout value is  --> " + timeoutNum);
		
		if (timeoutNum > 1200) 
			timeoutValue = timeoutNum;

		String clustername = System.getProperty("ITIM_CLUSTER_NAME");
		
		InstallUtil util = new InstallUtil();
		ResourceBundle resbundle = util.getResBundle( installerLocale );
		
		// A missing ITIM_CLUSTER_NAME stops every command. The message ends with the
		// raw value, which is "null" when the property is unset.
		if (null == clustername || clustername.equals(""))
		{
			errString = util.getMessage(resbundle, "installITIM.err7", null) + clustername;
		}
		else if (args[0].equals("uninstall") )
		{
			String cluster_uninstallAppName = "";
			
			cluster_uninstallAppName = setUninstallAppName(wasDmHome);
			if (!cluster_uninstallAppName.equals(""))
			{
				String[] cmdArr = { "cmd.exe", "/c", "\"", ws_admin, "-f", rUninstallJacl, cluster_uninstallAppName,
						"-user", clust_user, "-password", clust_pass, "-p", itimHome+sep+"data"+sep+ITIM_ENROLE_PROP_NAME,
						"\""};
	
				//linux
				String[] cmdArr_sh = { ws_admin + ".sh", "-f", rUninstallJacl, cluster_uninstallAppName,
						"-user", clust_user, "-password", clust_pass, "-p", itimHome+sep+"data"+sep+ITIM_ENROLE_PROP_NAME};
	
				/**
				 * Set clust_pass in memory
				 */
				PasswordRegistry.getInstance().updateRegistry(clust_pass);
				
				int returnCode = uninstallEnroleApp(cmdArr, cmdArr_sh, util);
	
				if( returnCode == -1 ) 
				{
					errString = util.getMessage(resbundle, "installITIM.err9", null);
				} else if( returnCode != 0 ) {
					errString = util.getMessage(resbundle, "installITIM.err6", null) + returnCode;
				}
				
				// check if the uninstallation was successful.
				rc = installVerification(itimHome,installerLocale,UNINSTALL);
			}
		}
		else if (args[0].equals("start") || args[0].equals("stop"))
		{
			String[] cmdArr = { "cmd.exe", "/c", "\"", ws_admin, "-f", rStartStopJacl, TmpAppName, clustername, args[0],
					"-user", clust_user, "-password", clust_pass, "-p", itimHome+sep+"data"+sep+ITIM_ENROLE_PROP_NAME,
					"\""};

			//linux
			String[] cmdArr_sh = { ws_admin + ".sh", "-f", rStartStopJacl, TmpAppName, clustername, args[0],
					"-user", clust_user, "-password", clust_pass, "-p", itimHome+sep+"data"+sep+ITIM_ENROLE_PROP_NAME};

			PasswordRegistry.getInstance().updateRegistry(clust_pass);

			// No log check follows start or stop. Any non-zero code, including -1, gets err4 for
			// start or err5 for stop, plus the code.
			int returnCode = InstallUtil.execTimeout(System.getProperty("os.name").startsWith("Windows") ? cmdArr : cmdArr_sh, timeoutValue);
			if( returnCode != 0 ) {
				errString = util.getMessage(resbundle, args[0].equals("start") ? "installITIM.err4" : "installITIM.err5", null) + returnCode;
			}
		}
		else
		{
			itim_ear = util.escapeBackslashes( itim_ear );
			verbose(thisMethodName, "----- itim_ear --> " + itim_ear);
			
			if (System.getProperty("os.name").startsWith("Windows"))			
			{
				// Only the install command quotes the password on Windows; the uninstall, start
				// and stop arrays above pass it as read.
				clust_pass = "\"" + clust_pass + "\"";
				String[] cmdArr_ejb =	
				{ "cmd.exe", "/c", "\"", ws_admin, "-f", rinstAppJacl, itim_ear,
						TmpAppName, clustername, ejb_user, ejb_pass, "-user", clust_user,
						"-password", clust_pass, "-p", itimHome+sep+"data"+sep+ITIM_ENROLE_PROP_NAME, 
						"\""};
				
				/** 
				 * Set clust_pass in memory.
				 */
				PasswordRegistry.getInstance().updateRegistry(clust_pass);
				
				PasswordRegistry.getInstance().updateRegistry(ejb_pass);
				int returnCode = InstallUtil.execTimeout(cmdArr_ejb,timeoutValue);
				
				if( returnCode == -1 ) 
				{
					errString = util.getMessage(resbundle, "installITIM.err8", null);
				} else if( returnCode != 0 ) {
	
					errString = util.getMessage(resbundle, "installITIM.err2", null) + returnCode;
				} else
				{
					String[] str_array = {"cmd.exe", "/c", gen_plugin};
					returnCode = InstallUtil.execTimeout( str_array, 600 );

					if( returnCode != 0 ) {
						errString = util.getMessage(resbundle, "installITIM.err3", null) + returnCode;
					}
				}
			}
			else
			{
				// Without an EJB user the script gets only the EAR, the application name and the
				// cluster, and any EJB password is left out.
				if (ejb_user.equals(""))
					{
					//linux
					String[]cmdArr_sh = {ws_admin + ".sh", "-f", rinstAppJacl, itim_ear, TmpAppName, clustername
					,"-user", clust_user, "-password", clust_pass, "-p", itimHome+sep+"data"+sep+ITIM_ENROLE_PROP_NAME};
					/**
					 * Set clust_pass in memory.
					 */
					PasswordRegistry.getInstance().updateRegistry(clust_pass);

					int returnCode = InstallUtil.execTimeout(cmdArr_sh,timeoutValue);
					if( returnCode == -1 ) 
					{
						errString = util.getMessage(resbundle, "installITIM.err8", null);
					} else if( returnCode != 0 ) {
						errString = util.getMessage(resbundle, "installITIM.err2", null) + returnCode;
					}
					else
					{
						// gen_plugin.sh is run directly as the command, with the same 600-second
						// limit as on Windows.
						int rc_plg = InstallUtil.execTimeout( new String[]{gen_plugin + ".sh"}, 600);
						
						if( rc_plg != 0 ) {
							errString = util.getMessage(resbundle, "installITIM.err3", null) + rc_plg;
						}
					}
				}
				else
					{
						String[]cmdArr_sh_ejb =	
							{ ws_admin + ".sh", "-f", rinstAppJacl, itim_ear,
								TmpAppName, clustername, ejb_user, ejb_pass, "-user", clust_user,
								"-password", clust_pass, "-p", itimHome+sep+"data"+sep+ITIM_ENROLE_PROP_NAME};
						
						//linux
						/**
						 * Set clust_pass in memory
						 */
						PasswordRegistry.getInstance().updateRegistry(clust_pass);

						PasswordRegistry.getInstance().updateRegistry(ejb_pass);
						int returnCode = InstallUtil.execTimeout(cmdArr_sh_ejb,timeoutValue);
						if( returnCode == -1 ) 
						{
							errString = util.getMessage(resbundle, "installITIM.err8", null);
						} else if( returnCode != 0 ) {
							errString = util.getMessage(resbundle, "installITIM.err2", null) + returnCode;
						}
						else 
						{
							int rc_plg = InstallUtil.execTimeout(new String[]{gen_plugin + ".sh"}, 600);
							if( rc_plg != 0 ) {
								errString = util.getMessage(resbundle, "installITIM.err3", null) + rc_plg;
							}
						}
					}
			}
			
			// check if the installation was successful.
			rc = installVerification(itimHome,installerLocale,INSTALL);
		}
	
		// rc from verification is overridden to 1 whenever any message was set. The message is
		// prompted here before the method returns.
		if ( ( errString != null ) && ( !(errString.equals("")) ) )
		{
			rc = 1;
			InstallUtil.promptMessage(null, errString);
		}
		return rc;
	}
	
	// Scans the wsadmin log for the success message of the given mode; returns 1 when it is missing.
	public static int checkConfigResult(String logfileName, int verifyMode)
	{
		// rc records whether a success line was seen, and rcm is the value returned. A missing log
		// file, or an exception raised before the scan finishes, leaves rcm at 0, the same as
		// success.
		String thisMethodName = "checkConfigResult";
		int rc = 0;
		String sep = File.separator;
		String ws_cmd = "";
		String tmpValue = "";
		int rcm = 0;
		
		File f = new File(logfileName);

		verbose(thisMethodName,"----- ITIM deployment log file name is " + logfileName);
		verbose(thisMethodName,"+++++*****CheckConfigResult");
		
		if (f.exists())
		{
			verbose(thisMethodName,"----- ISIM deployment log file  exists.");
		}
		else
		{
			verbose(thisMethodName,"----- ISIM deployment log file does NOT exists.");
			f = null;
		}	  
	
		if (f != null)
		{
		  try {

			BufferedReader buff = new BufferedReader( new FileReader( f ) );
		
			// Lines are read in order. Either WASX line clears any success seen so far and ends
			// the scan, so a success line followed by one of them still returns 1. A success line
			// after them is never read.
			while ((tmpValue = buff.readLine()) != null)
			{  
				if(tmpValue.indexOf("WASX7017E") > -1)
				{
					// exception received while running the script file
					rc = 0;
					break;
				}
				else if(tmpValue.indexOf("WASX7309W") > -1)
				{
					// attempt to obtain the JMX AdminClient failed
					rc = 0;
					break;
				}
				else if (verifyMode == INSTALL)
				{ 
					if(tmpValue.indexOf("ADMA5013I") > -1)
				    {
						// application installed successfully
						rc = 1;
						// continue skips the marker test for this line only; scanning goes on so
						// that a later WASX line can still clear rc.
						continue;
				    }
				}
				else if (verifyMode == UNINSTALL) 
				{ 
					if(tmpValue.indexOf("ADMA5106I") > -1)
				    {				
						// application uninstalled successfully
						rc = 1;
						continue;
				    }
				}

				// stop at the marker written by this check
				if(tmpValue.indexOf("+++++*****CheckConfigResult") > -1)
				{
					break;
				}
			}

			buff.close();

			if (rc != 0)
			{
				if (verifyMode == INSTALL ) 
					verbose(thisMethodName,"----- ISIM is deployed successfully.");
				else
					verbose(thisMethodName,"----- ISIM is removed from WebSphere successfully.");
			}
			else
			{
				rcm = 1;

				if (verifyMode == INSTALL ) 
					verbose(thisMethodName,"***** ISIM deployment might fail.");
				else 
					verbose(thisMethodName,"***** ISIM removal might fail.");
			}
		  } catch(Exception e) {
			verbose( thisMethodName, "***** Exception occurs in InstallEnroleApp.checkConfigResult." );
		    e.printStackTrace();
		    }
		}
	 
		verbose(thisMethodName, "----- Return data - rc is --> " + rcm );
		return rcm;
	}
   
	/**
	* Output trace message
	* @param cmdName - Name of the method that writes the message.
	* @param msg - Message that needs to be printed.
	**/
	private static void verbose(String cmdName, Object msg)
	{
		// Every trace line is tagged with this class name before being passed to
		// InstallUtil.verbose.
		InstallUtil.verbose( "InstallEnroleApp", cmdName, msg );
	}
	
	/**
	 * Returns the stored password for the password or ejbpassword argument, decrypted unless the
	 * flag says otherwise, or null on any failure. The caller then keeps the empty argument value.
	 */
	private static String getPasswordFromEnRolePropertiesFile(String itimHome, String key)
	{
		String methodName = "getPasswordFromEnrolePropertiesFile";
		verbose(methodName, "----- " + "key=" + key);
		
		// Any other key leaves password_key null; Properties.getProperty then throws
		// NullPointerException, and the catch below returns null.
		String password_key = null;
		if (key.equalsIgnoreCase("password"))
			password_key = "enrole.appServer.systemUser.credentials";
		else if (key.equalsIgnoreCase("ejbpassword"))
			password_key = "enrole.appServer.ejbuser.credentials";
		
		String password = null;
		Properties ep = new Properties();
		
		String sep = File.separator;
		// Passwords always come from data/enRole.properties, while the encryption manager may be
		// built from enRole.bak instead.
		String eproperties = itimHome + sep + "data" + sep + ITIM_ENROLE_PROP_NAME;
		try 
		{
			FileInputStream epIn = new FileInputStream(eproperties);
			try { ep.load(epIn); } finally { epIn.close(); }
			if (null == ep)
				return null;
			
		     	String pw = ep.getProperty(password_key);
		     	password = pw;
			verbose(methodName, "----- " + password_key + "=******");

			boolean isEncrypted = true;
		     	String encryptFlag = ep.getProperty(APPSERVER_USER_PASSWORD_ENCRYPT_FLAG);
			verbose(methodName, "-----  password encryption flag: " + encryptFlag);

		     	// new Boolean turns only the text true, in any case, into true. So a non-empty
		     	// flag such as yes or false means the stored value is used as plain text.
		     	if (null != encryptFlag && encryptFlag.length() > 0)
		        	isEncrypted = (new Boolean(encryptFlag)).booleanValue();

		     	if (isEncrypted)
		     	{
		   	  	EncryptionManager em = getEncryptionManager(itimHome);
    			  	verbose(methodName, "----- get encryption manager " );

    			  	// If getEncryptionManager failed it returns null and this call throws; the
    			  	// catch then returns null.
    			  	password = em.decrypt(pw);
		     		verbose(methodName, "----- password decrypted successfully " );
		  	}

			verbose(methodName, "----- " + password_key + "=******");
			pw = null;
		}
		catch (Exception ex) 
		{ 
			ex.printStackTrace(); 
			verbose(methodName, "error: " + ex.getMessage());
			return null;
		}

		return password;
		
   	}

   	/**
   	 * Builds the manager once and caches it in m_encryptionMgr. Properties come from
   	 * data/enRole.bak when that file exists, otherwise from enRole.properties. On any failure the
   	 * stack trace is printed and null is returned without being cached.
   	 */
   	private static EncryptionManager getEncryptionManager(String itimHome)
   	{
     		String methodName = "getEncryptionManager";
     		if (m_encryptionMgr != null)
       			return m_encryptionMgr;
		
     		String sep = File.separator;
     		Properties props = new Properties();
     		String propFileName = itimHome + sep + "data" + sep + ITIM_ENROLE_PROP_NAME;
     		String propBakFileName = itimHome + sep + "data" + sep + "enRole.bak";

     		if (new File (propBakFileName).exists())
       			propFileName = propBakFileName;

     		try
     		{
			verbose(methodName, "The properties file that being loaded for encryption manager:" + propFileName );
       			FileInputStream propsIn = new FileInputStream(propFileName);
       			try { props.load(propsIn); } finally { propsIn.close(); }
       			m_encryptionMgr = EncryptionManager.createInstance(props,itimHome);
     		} catch (Exception ex) 
     		{ 
			verbose(methodName, "EncryptionManager cannot be created");
			ex.printStackTrace(); 
     		}
     		
     		return m_encryptionMgr;
	}  // getEncryptionManager	
}
