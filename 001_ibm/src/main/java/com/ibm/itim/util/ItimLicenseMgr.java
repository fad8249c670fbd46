package com.ibm.itim.util;

import com.ibm.LUMClient.LicenseConstants;
import com.ibm.LUMClient.LicenseTransaction;
import com.ibm.LUMClient.LumClient;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Calendar;
import java.util.StringTokenizer;

/**
 * Handles enabling of product and checking the status of it.
 */
public class ItimLicenseMgr implements LicenseConstants, IItimLicenseMgr {

    String  itimHomeDir;

    String	vendorID;
    String  nodelockFilePath;
    String  lumLibraryPath;
    String 	certificate;
    int     licenseType;
    int     productID;
    String  productVersion;
    byte[]  advancedOptions;
    boolean multiUseCheck;
    long    LIC_DAY_SECS;
    long    startDate = 0;
    LumClient   client;

    // Licensing identifiers of the product and its try-and-buy certificate file.
    static final String VENDOR_ID = "7ff2aa10b91c.02.45.64.43.f1.00.00.00";
    static final int    PRODUCT_ID = 5700;
    static final String PRODUCT_VERSION = "4.6";
    static final String TRYANDBUY_FILE = "itimx_46.tab";

    LicenseTransaction  Lic;
    
    public long     status;

    // Trace Logger member variables
    private static final String CLASS_NAME = ItimLicenseMgr.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

   
    /**
     * Default Constructor
     */
    public ItimLicenseMgr() {
        itimHomeDir = findItimHome();
        traceLogger.text(Level.DEBUG_MIN,
        		CLASS_NAME,
        		"ItimLicenseMgr()", "itimHomeDir = " + itimHomeDir);
        initializeParameters();
        setEnablingEnvironment();
        initializeLicenseManagement();
        requestNodeLockedLicense();
    }

    /**
     * Constructor using the given ITIM home directory.
     * @param  itimHome Fully qualified dir for the installation of ITIM.
     *
     */
    public ItimLicenseMgr( String itimHome ) {
        itimHomeDir = itimHome;
        traceLogger.text(Level.DEBUG_MIN,
        		CLASS_NAME,
        		"ItimLicenseMgr(String)", "itimHomeDir = " + itimHomeDir);
        initializeParameters();
        setEnablingEnvironment();
        initializeLicenseManagement();
        requestNodeLockedLicense();
    }

    /**
     * private method.  This should be called when the class is
     * newly instanunciated.
     */
    private void initializeParameters() {
        status = 1L;
        vendorID = VENDOR_ID;
        nodelockFilePath = "";
        certificate = "";
        if (System.getProperty("os.name").toLowerCase().indexOf("windows") != -1) {
            nodelockFilePath = itimHomeDir + "\\licenses\\nodelock";
            lumLibraryPath = itimHomeDir + "\\lib\\nt\\i4clntjni.dll" ;
            certificate = itimHomeDir+ "\\licenses\\" + TRYANDBUY_FILE;
        } else {
            nodelockFilePath = itimHomeDir + "/licenses/nodelock";
            lumLibraryPath = itimHomeDir + "/lib/linux/libi4clntjni.so";
            certificate =  itimHomeDir+ "/licenses/" + TRYANDBUY_FILE;
        }
        licenseType = 1;
        productID = PRODUCT_ID;
        productVersion = PRODUCT_VERSION;
        traceLogger.text(Level.DEBUG_MIN,
        		CLASS_NAME,
        		"initializeParameters()",
        		"nodelockFilePath = "+nodelockFilePath+
        		"\nlumLibraryPath = "+lumLibraryPath+
        		" productVersion = "+productVersion);
        	
        advancedOptions = new byte[132];
        multiUseCheck = false;
        LIC_DAY_SECS = 24*60*60;  // 24 hrs times 60 min times 60 secs
        Calendar rightNow = Calendar.getInstance();
        startDate = rightNow.getTime().getTime()/1000L;
        client = LumClient.getLumClient(lumLibraryPath);
    }
    
    /**
     * private method.  This should be called when the class is
     * newly instanunciated.
     */
    private void setEnablingEnvironment() {
        int option = 1;
        status = client.setOption(vendorID, option, nodelockFilePath);
       	traceLogger.text(Level.DEBUG_MIN,
       		CLASS_NAME, "setEnablingEnvironment()",
       		"status from client.setOption(): "+status);
        if (status != 0L) {
           	traceLogger.text(Level.DEBUG_MIN,
           		CLASS_NAME, "setEnablingEnvironment()",
           "Error while setting client option.  This means there is a problem with "+
           		"License Use Management and users may not be able to login.");
        }
    }

    /**
     * private method.  This should be called when the class is
     * newly instanunciated.
     */
    private void initializeLicenseManagement() {
        Lic = client.initSession(vendorID);
        status = Lic.getServerStatus();
        traceLogger.text(Level.DEBUG_MIN,
        		CLASS_NAME,
        		"initializeLicenseManagement()",
        		"status from Lic.getServerStatus(): "+status);
        if (status != 0L) {
        	traceLogger.text(Level.DEBUG_MIN,
        		CLASS_NAME,
        		"initializeLicenseManagement()",
        "Error while initializing License Use Management");
        }
    }

    /**
     *  Requests a node locked license and records the resulting server status.
     */
    private void requestNodeLockedLicense(){
        Lic = client.requestLicense(licenseType,
            productID,
            productVersion,
            1,          // Seats
            0,          // countedLocal
            multiUseCheck,
            "",         // midwayServer
            "",         // redundantServer
            advancedOptions,
            "",         // fdescargs
            "",         // fvendorargs
            "");        // fserverargs

        status = Lic.getServerStatus();
        traceLogger.text(Level.DEBUG_MIN,
        		CLASS_NAME,
        		"requestNodeLockedLicense()",
        		"status from Lic.getServerStatus():  "+status );
    }

    /**
     *  Enrolls the try-and-buy certificate with License Use Management and
     *  then requests the node locked license again.
     *
     * @return the server status after requesting the license
     */
    public long addTryBuy(){  

        try { 
        	traceLogger.text(Level.DEBUG_MIN,CLASS_NAME, "addTryBuy()",
        	"Enrolling trial license with License Use Management.");
            status = client.addTryBuy(
                productID,
                productVersion,
                certificate,
                startDate
            );
        } catch (SecurityException s) {
        	traceLogger.text(Level.DEBUG_MIN,
        		CLASS_NAME,
        		"addTryBuy()",
        		"Security error while enrolling try-and-buy license.");
        } catch (IllegalArgumentException ill) {
        	traceLogger.text(Level.DEBUG_MIN,
        		CLASS_NAME,
        		"addTryBuy()",
        		"Illegal argument error while enrolling try-and-buy license.");
        }
        if (status != 0L) {
            traceLogger.text(Level.DEBUG_MIN,
                CLASS_NAME,
                "addTryBuy()",
                "Error in enrolling the try-and-buy license\n"
            		+ client.getErrMsg(status));
        }
        Lic = client.requestLicense(licenseType,
            productID,
            productVersion,
            1,          // Seats
            0,          // countedLocal
            multiUseCheck,
            "",         // midwayServer
            "",         // redundantServer
            advancedOptions,
            "",         // fdescargs
            "",         // fvendorargs
            "");        // fserverargs

        status = Lic.getServerStatus();
        traceLogger.text(Level.DEBUG_MIN,
        		CLASS_NAME,
        		"addTryBuy()",
        		"Status from attempting to enroll the trial license:  "+status );
        return status;
    }

    /**
     * Returns the current server status of the license transaction
     */
    protected long checkStatus() {
        return Lic.getServerStatus();
    }

    /**
     * Determines if the license is is a trial license.
     * @return boolean True if the license is a try-and-buy license, false otherwise.
     */
    @Override
    public boolean isTrialLicense() {
        boolean isTryAndBuy = false;
        if (Lic.getAttrMask() == 1) // Try-and-buy?
            isTryAndBuy = true;
        return isTryAndBuy;
    }

    /**
     * Determine the remaining days in the trial license
     * @return integer The number of days remaining in the trial license
     *                 negative values imply license is expired.
     */
    @Override
    public int getDaysRemainingInTrial() {
        int remDays = (int)(Lic.getExpirationDate() - startDate)
            / (int) LIC_DAY_SECS;
        return remDays;
    }

    /**
     * Determines the status of the license is OK.  If the server status is reported as the
     * expired trial then this will return false
     * @return boolean True if the license is still active, false if some error was
     *     encountered or the trial has expired.
     */
    @Override
    public boolean isLicenseStatusOK() {
        boolean statusOK = false;
        status = checkStatus();
        if (status == 0L)
            statusOK = true;
        return statusOK;
    }

    /**
     *  Determine if the trial status expired, other error status code will be handled differently.
     *
     * @return boolean True if the trial is actually expired, and false otherwise
     */
    @Override
    public boolean isTrialLicenseExpired() {
        boolean statusExpired = false;
        status = checkStatus();
        if (status == 486604803L) {
            statusExpired = true;
            traceLogger.text(Level.DEBUG_MIN,
            		CLASS_NAME, 
            		"isTrialLicenseExpired()",
            		"You are using a trial version of IBM Tivoli Identity Manager Express which has now expired.");
        }
        return statusExpired;
    }
    
    // Finds the ITIM home directory from the data directory, or falls back to was.install.root
    public String findItimHome() {
    	
    String dataDir = null;
    dataDir = PropertiesManager.gInstance.findDataDir();
	traceLogger.text(Level.DEBUG_MIN,
			CLASS_NAME,
			"findItimHome()",
			"dataDir = "+dataDir);
    if ( (dataDir== null) || (dataDir.equals("")) ) {
    	traceLogger.text(Level.DEBUG_MIN,
    			CLASS_NAME, 
    			"findItimHome()",
    			"dataDir could not be found.  dataDir = "+dataDir + "  Using was.install.root");
        return System.getProperty("was.install.root");
    } 
    // Here we'll normalize the retrieved path to ensure proper Windows and Unix like behavior.
    // On unix, this will simply produce the same result as the standard string, but on Windows
    // it will get the path separator right.
    String pathToken = "";
    int dataStart = dataDir.indexOf("data");
    String itimHomeOrig = dataDir.substring(0,dataStart-1); // minus 1 for the separator before "data"
    String cpFileSeparator = dataDir.substring(dataStart-1,dataStart);
    String fileSeparator = System.getProperty("file.separator");
    boolean firstTime = true;
    String osType = System.getProperty("os.name").toLowerCase();
    boolean isWindows = osType.startsWith("windows");
    String absolutePath = "";
    traceLogger.text(Level.DEBUG_MIN,
    		CLASS_NAME, 
    		"findItimHome()",
    		"dataDir = "+dataDir + " osType = "+osType);
	traceLogger.text(Level.DEBUG_MIN,
			CLASS_NAME,
			"findItimHome()",
			"dataDir = "+dataDir +
							   "\nitimHomeOrig = "+itimHomeOrig);
    StringTokenizer homeDirPathToken = new StringTokenizer(itimHomeOrig,cpFileSeparator);
    while (homeDirPathToken.hasMoreTokens()) {
         pathToken = homeDirPathToken.nextToken();
         if (firstTime && isWindows) {
             firstTime = false;
         } else if (firstTime) {
             absolutePath = absolutePath + fileSeparator;
             firstTime = false;
         } else {
             absolutePath = absolutePath + fileSeparator;
         }
         absolutePath = absolutePath + pathToken;
    }
    traceLogger.text(Level.DEBUG_MIN,
    		CLASS_NAME, 
    		"findItimHome()",
    		"absolutePath = "+absolutePath);
    return absolutePath;
    }
}
