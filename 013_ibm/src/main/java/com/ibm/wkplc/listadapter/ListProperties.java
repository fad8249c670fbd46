/*
 * Reads adapter settings from the lwplistadapter resource bundle. Each getter goes through
 * getProp, which returns the default and logs a warning when the key is missing.
 */
package com.ibm.wkplc.listadapter;

import com.ibm.workplace.util.ResourceBundleHelper;
import com.ibm.workplace.util.logging.Log;
import com.ibm.workplace.util.logging.LogMgr;

import java.util.MissingResourceException;

public class ListProperties {
    static final LogMgr c_logger = Log.get(ListProperties.class); 
	static final String WPCPSERVERURL 		= "wpcp.serverUrl";
	static final String WPCPSERVERURL_DEF   = "http://localhost/wps/wcp";
	static final String WPCPFULLTEXTINDEXINTERVAL = "wpcp.fullTextIndexInterval";

	static final String LOGINTYPE 			= "wpcp.loginType";
	static final String LOGINTYPE_DEF 		= "java";
	
	static final String WPCPDATABASE 		= "wpcp.database";
	static final String WPCPDATABASE_DEF 	= "DB2";

	private static ResourceBundleHelper prop  = new ResourceBundleHelper("lwplistadapter");

	static String getProp(String propName, String defaultStr)
	{ 

		String retVal = defaultStr;
		try 
		{
			// Only MissingResourceException is caught, so only a missing key falls back to the
			// default.
			retVal = prop.getString(propName);
		} 
		catch(MissingResourceException e) 
		{
			if (c_logger.isWarnEnabled())
				c_logger.warn("warn_wpcp_serv_prop_fil_2", 
						"Report",
						new Object[] { propName, defaultStr});
			retVal = defaultStr;
		}
		return retVal;
	}  

	public static String getServerUrl()
	{ 
		return getProp(WPCPSERVERURL, WPCPSERVERURL_DEF);
	}  

	public static String getWpcpDatabase()
	{ 
		return getProp(WPCPDATABASE,WPCPDATABASE_DEF);
	}  

	public static int getFullTextIndexInterval() {
		int retVal = 4;
		try {
			// A value that does not parse as an int, such as "abc", is swallowed and the method
			// returns 4, the same as the default.
			retVal = Integer.parseInt(getProp(WPCPFULLTEXTINDEXINTERVAL,"4"));
		} catch (Exception e) {
		}
		return retVal;
	}
	
	public static boolean useJavaTransport()
	{ 
		// Case-insensitive, so "JAVA" gives true; a missing key uses the default "java" and also
		// gives true.
		return (getProp(LOGINTYPE, LOGINTYPE_DEF)).equalsIgnoreCase("java");
	} 

}
