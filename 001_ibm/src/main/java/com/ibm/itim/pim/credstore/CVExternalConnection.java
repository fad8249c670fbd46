/*
 * Supplies KMIP service provider clients configured from system properties and a client properties
 * file. The lazily created singleton first copies the "cvserver" property set into the system
 * properties, then loads the file named by KMIPConfigProperties. getServiceProvider reads host,
 * port, protocol and path from that file, falls back to built-in defaults, and builds a new client
 * on each call.
 */
package com.ibm.itim.pim.credstore;

import com.ibm.cv.CVProxyException;
import com.ibm.cv.kmip.ext.CVServiceProviderImpl;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.tklm.kmip.decoder.TTLVDecoder;
import com.ibm.tklm.kmip.encoder.TTLVEncoder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

public class CVExternalConnection {

	private static final String KMIP_CONFIG_FILE_KEY = "KMIPConfigProperties";
	private static final String CV_SERVER_PROP = "cvserver";
	private static final String KMIP_CONFIG_FILE_NAME = "CVClient.Properties";
	private static final String KMIP_PROP_PORT_KEY = "port";
	private static final String KMIP_PROP_HOST_KEY = "host";	
	private static final String KMIP_PROP_PROTOCOL_KEY = "protocol";	
	private static final String KMIP_PROP_PATH_KEY = "path";
	
	private static CVExternalConnection gInstance = null;
	
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CVExternalConnection.class);

	private boolean isDebug = false;
	/**
	 * Static, so it outlives instances; it stays null if the file could not be opened.
	 */
	private static Properties cvClientProps = null;

    private CVExternalConnection()
    		throws IOException 
    {        
        if (traceLogger.isLoggable(Level.DEBUG_MAX))
        {
            isDebug = true;
        }
        loadCVProperties();
    }
    
    public static CVExternalConnection getInstance() throws IOException{
    	if (gInstance==null){
    		gInstance = new CVExternalConnection();
    	}
    	return gInstance;
    }
    
    public CVServiceProviderImpl getServiceProvider() throws CVProxyException, IOException{
    	String protocol = "ssl";
		String port = "9696";
		String host = "localhost";
		String path = "/cvsvc/kmip.html";
		
		// Reloads if an earlier load did not produce the file's properties; an IOException
		// propagates to the caller.
		if (cvClientProps==null){ 
			loadCVProperties();
		}

		// Each key missing from the file keeps its default, so an empty file yields ssl on port
		// 9696 at localhost with the default path.
		port = cvClientProps.getProperty(KMIP_PROP_PORT_KEY, port);
		host = cvClientProps.getProperty(KMIP_PROP_HOST_KEY, host);
		protocol = cvClientProps.getProperty(KMIP_PROP_PROTOCOL_KEY, protocol);
		path = cvClientProps.getProperty(KMIP_PROP_PATH_KEY, path);

		
		TTLVDecoder decoder = new TTLVDecoder();
		TTLVEncoder encoder = new TTLVEncoder();
		CVServiceProviderImpl client = new CVServiceProviderImpl(decoder, encoder, protocol, port, host, path);
    	return client;
    }
	
    /**
     * Copies the "cvserver" properties into the system properties and loads the
     * KMIP client configuration file.
     */
    private void loadCVProperties()
    		throws IOException {
    	final String methodName = "loadCVProperties";
    	
    	Properties props = PropertiesManager.gInstance().getProperties(CV_SERVER_PROP);
    	
    	Set<Object> keys = props.keySet();
    	
        Iterator<Object> it = keys.iterator(); 
        
        while (it.hasNext()) {
        	String key = (String)it.next();
        	String value = props.getProperty(key);
        	
        	if (isDebug) {
				traceLogger.text(Level.DEBUG_MAX, this, methodName, "\n "+key+":"+value);
			}
        
        	// Null or blank values are skipped and others are trimmed: " a " is set as "a", and "
        	// " is not set.
        	if (value != null) {
				if (value.trim().length() > 0)
					System.setProperty(key, value.trim());
			}
        }

		// Read after the copy loop so that the cvserver set can supply the file name; if neither
		// supplies it, CVClient.Properties is opened relative to the working directory.
		String cvClientPropsFilename = System.getProperty(KMIP_CONFIG_FILE_KEY,
				KMIP_CONFIG_FILE_NAME);
		
		if (isDebug)
			traceLogger.text(Level.DEBUG_MAX, this, methodName, "\n cvClientPropsFilename: "+cvClientPropsFilename);

		try (InputStream inStream = new FileInputStream(cvClientPropsFilename)) {

			// Assigned only after the file opens, so a missing file leaves the previous value in
			// place.
			cvClientProps = new Properties();

			cvClientProps.load(inStream);
		}
    }

}
