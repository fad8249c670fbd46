/*
 * Finds the install directory of an existing identity manager product while the installer runs,
 * and publishes it as the ITIM_HOME and IS_ITIM_EXIST installer variables. install chooses a probe
 * for each operating system: registry keys on Windows, package queries through InstallUtil on AIX
 * and Solaris, and BASEDIR= lines in .reg files on Linux. Newer product locations are tried first,
 * and the Express location is tried only when nothing else was found; when PRODUCT_NAME names the
 * Express product, only Express is tried. The srm field is shared state: getItimHome_Windows sets
 * it before exists uses it.
 */
package com.ibm;

import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.SimpleRegistryManager;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class GetItimHome extends CustomCodeActionBase
{
    /**
     * Registry service handle, assigned on each getItimHome_Windows call and read by exists, so
     * exists depends on that call having happened first.
     */
    SimpleRegistryManager srm;
    
    String getClassName() {
    	return "GetItimHome";
    }

    public void install(InstallerProxy ip)
    throws InstallException
    {
        super.install(ip);
        String methodName = "install";
        InstallUtil util = new InstallUtil();

        String path = "";
        String ITIM_exist = "false";
        String fp_val = "0";
        String if_val = "0";
        String upgradeflag = "false";
    	String ProductName = (String) ip.getVariable("PRODUCT_NAME");
    	boolean track = true;
    	// When the installer is for the Express edition itself, track is false and only the
    	// Express locations below are probed.
    	if (ProductName.equals("IBM Tivoli Identity Manager Express"))
    		track = false;

        if (System.getProperty("os.name").startsWith("Windows")) {
	    	//Try to find ITIM 6.0, 5.1 or 5.0 in the registry
    		if (track) {
    			String ItimRegPrefix = "HKEY_LOCAL_MACHINE\\SOFTWARE\\IBM";
            	String ITIM_6_Reg = ItimRegPrefix+"\\Security Identity Manager\\6.0";
            	// Keys are tried newest first: 6.0, then 5.1, then 5.0. Each later key is read
            	// only when the earlier one gave null or empty, so the first hit wins.
            	path = getItimHome_Windows(ITIM_6_Reg,ip );
	        	if ( (path == null) || (path.equals("")) )	{
	        		ITIM_6_Reg = ItimRegPrefix+"\\Tivoli Identity Manager\\5.1";
	        		path = getItimHome_Windows(ITIM_6_Reg,ip );
	        		if ( (path == null) || (path.equals("")) )	{
	        			ITIM_6_Reg = ItimRegPrefix+"\\Tivoli Identity Manager\\5.0";
	        			path = getItimHome_Windows(ITIM_6_Reg,ip );
	        		}
	        	}
	        }
        	
        	// The Express key is the fallback on every path, and it is the only probe when track
        	// is false.
        	if ( (path == null) || (path.equals("")) )	{
        		String TimExpress_Reg = "HKEY_LOCAL_MACHINE\\SOFTWARE\\IBM\\IBM Tivoli Identity Manager Express\\4.6";
	        	path = getItimHome_Windows(TimExpress_Reg,ip);
        	}
        }else if (System.getProperty("os.name").startsWith("AIX")) {
        	if (track) {
        		// On AIX and Solaris the newer package name is preferred over the older ITIM
        		// package, and a package must be reported installed before its base directory is
        		// asked for.
        		if (util.isInstalled_Aix("Security_Identity_Manager")) {
            		path = util.getBasedir_Aix("Security_Identity_Manager",1);
        		}else if (util.isInstalled_Aix("ITIM")) {
	        		path = util.getBasedir_Aix("ITIM",1);
        		}
        	}
        	if ((path == null) || (path.equals("")) ) {
        		path = util.getBasedir_Aix("TIMEXPRESS",1);
        	}
        }else if (System.getProperty("os.name").startsWith("SunOS")) {
        	if (track) {
	        	if (util.isInstalled_Solaris("Security_Identity_Manager")) {
            		path = util.getBaseDir_Solaris("Security_Identity_Manager");
	        	}else if (util.isInstalled_Solaris("ITIM")) {
            		path = util.getBaseDir_Solaris("ITIM");
	        	}
        	}
        	if ((path == null) || (path.equals("")) ) {
        		path = util.getBaseDir_Solaris("TIMEXPRESS");
        	}
        }else if (System.getProperty("os.name").startsWith("Linux")) {
        	if (track) {
        		// On Linux the base directory comes from a BASEDIR= line in a file under /root (or
        		// the folder the itim.reg.dir system property names), not from a package query.
        		path = getItimHome_Linux(System.getProperty("itim.reg.dir", "/root") + "/itim.reg");
        	}
        	if ((path == null) || (path.equals(""))) {
        		path = getItimHome_Linux(System.getProperty("itim.reg.dir", "/root") + "/timExpress.reg");
        	}
        }
        
        // ITIM_HOME is set even when empty, so later actions always find the variable;
        // IS_ITIM_EXIST stays "false" for a null or empty path.
        ip.setVariable("ITIM_HOME",path);
        if ((path != null) && (!(path.equals("")))) {
        	ITIM_exist = "true";
        }
        ip.setVariable("IS_ITIM_EXIST", ITIM_exist);
        
        verbose(methodName,"----- ITIM install directory is " + (String) ip.getVariable("ITIM_HOME"));
    }

    public void uninstall(UninstallerProxy uninstallerproxy)
    throws InstallException
    {
    }

    // Probes the key by writing and then deleting a test value
    public boolean exists(String key)
    {
    	String methodName = "exists";
        boolean key_exists = false;
        int subKey = 0;  
        String valueName = "ItimKeyTest";
        
        try {
        	verbose(methodName, "----- in GetItimHome exists() " + key);
            // Whether setRegistryKeyValue succeeds serves as the existence test for the key, and
            // the probe value is deleted straight after. Any exception leaves the result false.
            if (srm.setRegistryKeyValue(key, valueName, ""))
            {
                key_exists = true;                      
                srm.deleteRegistryKeyValue(key,valueName);
              	verbose(methodName, "----- in GetItimHome exists() - registry exist.");
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
           
        }
        return key_exists;
    }

    public String getItimHome_Windows(String key,InstallerProxy ip) {
    	String methodName = "getItimHome_Windows";
    	String value = "";

        // Fetches the registry service again and stores it in srm, which exists() below relies on.
        srm = (SimpleRegistryManager)ip.getService(com.zerog.ia.api.pub.SimpleRegistryManager.class);
        
        if (exists(key)) {
        	try {
        		// Reads the value named "home" under the key. A read error yields an empty string,
        		// and a null from the registry is returned as it is, which install treats the same
        		// as empty.
        		value = (String)srm.getRegistryKeyValue(key,"home");
        		if ((value != null) && (!(value.equals("")))) {
        			verbose(methodName,"----- ITIM exists with registry key" + key + ". ");
        		}
        	}
        	catch (Exception e) {
        		verbose(methodName, "Exception in GetItimHome getRegistryKeyValue " + key);
        		value = "";
        	}
        }       
        return value;
    }
    
    public String getItimHome_Linux(String file) {
    	String methodName = "getItimHome_Linux";

    	File check = new File(file);
    	String path = "";
    	if (check.exists()) {
    		BufferedReader input = null;
    		try {
    			input =  new BufferedReader(new FileReader(file));
    			String line=null;
    			while ((line=input.readLine()) != null) {
    				// The loop stops at the first BASEDIR= line; if the file has no such line,
    				// line ends as null and path stays empty.
    				if (line.startsWith("BASEDIR=")) {
    					break;
    				}
    			}
	  			if (line != null && line.length() > 0) {
	  				int index = line.indexOf("=");
	  				// Takes everything after the first '=', so "BASEDIR=/opt/app" gives
	  				// "/opt/app"; a bare "BASEDIR=" gives an empty path, which install treats as
	  				// not found.
	  				path = line.substring(index+1,line.length());
	  				verbose(methodName,"----- get ITIM home (Linux) - line = " + line + " -- BaseDir = " + path);
	  			}
    		} catch (IOException e) {
    		    e.printStackTrace();
    		} finally {
    		    if (input != null) {
    		        // Close errors are ignored, so a path already read is still returned.
    		        try { input.close(); } catch (IOException e) { }
    		    }
    		}         
	    }
	    return path;
    }

    public String getInstallStatusMessage() {
        return "Find WAS 5 Action";
    }

    public String getUninstallStatusMessage() {
        return "My Action";
    }
}
