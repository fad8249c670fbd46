package com.ibm.itim.ui.controller;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.PlatformContext;
import com.ibm.itim.apps.Request;
import com.ibm.itim.apps.pim.SABatchLoadManager;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.ui.logging.JLogHandler;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.util.ServerCallUtils;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.websphere.security.auth.WSSubject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.rmi.RemoteException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.Subject;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * <b>OnboardRequestServlet</b> is responsible for servicing the bulk loading of
 * Add Shared Access requests.  It handles HTTP POST requests and calls the
 * the SABatchLoadManager.processBatchLoad method to process the contents of
 * the HTTP body as the contents of the CSV file.
 */
public class OnboardRequestServlet extends HttpServlet {
    
    /**
     * CLASS_NAME is passed to logp as the source class. In forwarding mode it is also passed as
     * the resource bundle name to Logger.getLogger.
     */
    private static final String CLASS_NAME = "com.ibm.itim.ui.controller.OnboardRequestServlet";
    /**
     * Not final, because initLogging may replace this logger once it knows where records should
     * go.
     */
    private static Logger LOGGER = Logger.getLogger("com.ibm.itim.ui");
	private static final String LOGGING_PROPERTY_FILE = "enrole.logging";
	private static final String FORWARD_LOGGING_TO_WAS = "logger.forwardToWAS";
	
	/**
	 * Serialization ID of the class
	 */
	private static final long serialVersionUID = -2728548313406423830L;

	/**
	 * Servlet initialization method.  Call the initLogging() method to obtain
	 * the logging information.
	 */
	public void init() throws ServletException {
		super.init();
		initLogging();
	}
	
	/**
	 * Determine if logging is forwarded to the application server logger.  Obtain
	 * the ITIM logging properties and use a property to determine where to
	 * forward the logging information.
	 */
	private void initLogging(){
		boolean forwardToWAS = false; // default to not forward to WAS logger
		try {
			PropertiesManager pm = PropertiesManager.gInstance();
			String value = pm.getProperty(LOGGING_PROPERTY_FILE, FORWARD_LOGGING_TO_WAS);
			// Boolean parsing yields true only for "true" in any letter case. Any other text, an
			// empty or missing property, or an IOException keeps the local handler path.
			if(value != null && value.length() > 0)
				forwardToWAS = new Boolean(value).booleanValue();
		} catch (IOException e) {}
		if(forwardToWAS)
		{
			// The two-argument getLogger sets a resource bundle name, and CLASS_NAME is passed
			// there as it stands.
			LOGGER = Logger.getLogger("com.ibm.itim.ui", CLASS_NAME);
			LOGGER.setUseParentHandlers(true);
		} else {
			// In local mode records go only to JLogHandler and every level is accepted, so the
			// FINE entries from logException are kept.
			LOGGER.setUseParentHandlers(false);
			LOGGER.addHandler(new JLogHandler());
			LOGGER.setLevel(Level.ALL);
		}
	}

	/**
     * Process GET calls to this servlet.  Because no special processing is required
     * to process a GET versus a POST, this just calls the doPost method.
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException 
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // GET and POST share one path, so the body of a GET is also read as CSV data.
        this.doPost(request, response);
    }
    
    /**
     * Read the CSV file contents from the HTTP body, process them and write
     * the resulting status message to the response.
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException 
     */
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        PrintWriter response_writer = null;
        InputStream request_reader = null;
        byte[] file_contents = null;
        try {
            //Read in CSV file contents from the HTTP body.
            request_reader = request.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // The body is copied in 4096-byte chunks until read returns -1, so the whole file is
            // held in memory. An empty body still gives a zero-length array that is passed on.
            byte[] chunk = new byte[4096];
            int count;
            while ((count = request_reader.read(chunk)) != -1) {
                buffer.write(chunk, 0, count);
            }
            file_contents = buffer.toByteArray();
        }
        finally {
            //Close the stream.
            try { request_reader.close(); } catch(Exception e) {}
        }
        //Call the SABatchLoadManager.processBatchLoad method to process the file
        //contents and create the shared access requests.
        String responseStr = callEJB(request, file_contents);
        //Setup the response object.
        response.setContentLength(responseStr.length());
        // The status text is the entire response body. The client receives either a localized
        // status or an exception message.
        try {
            response_writer = response.getWriter();
            response_writer.print(responseStr);
        }
        finally {
            try { response_writer.close(); } catch(Exception e) {}
        }
    }
    
    /**
     * Process the file contents as a call to the EJB backend to create the
     * Shared Access request(s).  Any exceptions are caught and the descriptive
     * message returned to the caller, if possible.
     * @param req
     * @param csvData the data of the file.
     * @return the status message.
     * @see SABatchLoadManager
     */
    private String callEJB(HttpServletRequest req,byte[] csvData) {
        String methodName = "callEJB";
        
        String statusMsg = null;
        HttpSession session = req.getSession();
        Locale locale = req.getLocale();
        try {
            Subject subject = WSSubject.getCallerSubject();
            PlatformContext platform = ServerCallUtils.getPlatformContext(session);
            SABatchLoadManager saMgr = new SABatchLoadManager(platform, subject);
            // The two null arguments are passed to processBatchLoad unchanged.
            Request request = saMgr.processBatchLoad(csvData, null, null);
            int status = request.getStatus();
            
            // request status codes reported as a successful submission
            switch (status) {
                // Only statuses 0, 1, 2 and 4 count as a successful submission. Every other value
                // yields the localized FAILED text.
                case 0:
                case 1:
                case 2:
                case 4:
                    statusMsg = NLSUtils.getText(locale, "SHARED_ACCESS_BULK_LOAD_SUCCESSMESSAGE");   
                    break;
                default:
                    statusMsg = NLSUtils.getText(locale, "FAILED");
            }
        } catch (WSSecurityException e) {
            logException(methodName, e);
            // The exception text is returned in place of a status, so the client sees the error
            // message as the body.
            statusMsg = e.getLocalizedMessage();
        } catch (RemoteException e) {
            logException(methodName, e);
            statusMsg = e.getLocalizedMessage();
        } catch (ApplicationException e) {
            logException(methodName, e);
            // ApplicationException supplies its message in the request locale.
            statusMsg = e.getMessage(locale);
        }   
        return statusMsg;   
    }
    
    /**
     * Write the Exception to the logging facility.
     * @param methodName the name of the method that failed.
     * @param ex the Exception thrown.
     */
    private void logException(String methodName, Exception ex){
        // Logged at FINE. In local mode the level is ALL, so the entry is kept. In forwarding mode
        // the level this logger inherits decides.
        LOGGER.logp(Level.FINE, CLASS_NAME, methodName, "ERROR_INTERNAL", ex);
    }
}
