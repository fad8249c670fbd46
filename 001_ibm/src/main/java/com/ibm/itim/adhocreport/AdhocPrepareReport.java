package com.ibm.itim.adhocreport;

import com.ibm.itim.adhocreport.util.ldaptosql.FilterConversionSQLException;
import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.adhocreport.AdhocReportManager;
import com.ibm.itim.apps.ejb.adhocreport.AdhocReportManagerHome;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.LoginHelper;
import com.ibm.itim.util.ObjectSerializerFactory;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.fop.apps.FOPException;

/**
 * Generates one ad hoc report, as PDF or CSV, on its own thread. Callers start the thread, then
 * read getReport and getException. run never lets a failure escape; the failure is stored in
 * exception and report keeps its earlier value. CSV output can also be pulled in chunks through
 * getCSVReportBatch.
 */
public class AdhocPrepareReport extends Thread {
    /**
     * Parameter name for prepare report.
     */
    public static final String PREPARE_REPORT = "AdhocPrepareReport";
    public static final String REPORT_FORMAT = "ReportFormat";

    /**
     * Parameter name of adhoc report id.
     */
    public static final String ADHOC_REPORT_ID = "adhocreportid";
    
    private final String UTF8 = "UTF-8";
    
    /**
     * Fragment size property name
     */
    public static final String FRAGMENT_SIZE = "fragmentSize";

    /**
     * Fragment index property name
     */
    public static final String FRAGMENT_INDEX = "fragmentIndex";
    
    /**
     * Report format, at present we are supporting PDF and CSV
     */
    private String format = null;
    /**
     * Report byte array in PDF or CSV format.
     */
    private byte[] report = null;
    /**
     * Report Id to identify which report to be generated.
     */
    private int reportId = -1;
    /**
     * Fragment size for response. The larger will be pdf report divided into pieces of this size.
     */
    private int fragmentSize = 0;
    /**
     * Fragment index in the response fragments,
     * -1 indicates that all fragments are needed 
     */
    private int fragmentIndex = -1;
    /**
     * Fragmented PDF Report Data
     */
    private PDFFragmentedData pdfReportData = null;
    /**
     * Authentication Object
     */
    private AuthenticationObject signedToken = null;
    /**
     * Search parameters(dynamic attributes) selected by user
     */
    private Vector userInputConditions = null;
    
    private Vector userInputValues = null;
  
    private Vector userInputSummary = null;
    /**
     * Custom Report locale
     */
    private Locale locale = null;
    /**
     * Exception while generating report.
     */
    private Throwable exception = null;
    /**
     * Flag to see whether its a preview request or not
     */
    private boolean isPreview = false;
    
    private boolean isCSVBatchReport=false;

    /**
     * Logger class name.
     */
    private static final String CLASS_NAME = "com.ibm.itim.adhocReport.AdhocPrepareReport";

    /**
     * trace logger
     */
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    /**
     * message logger
     */
    private static final SystemLog messageLogger = SystemLog.getInstance();
    
    private AdhocReportManager reportMgr = null;

    private AdhocReportTemplate reportTemplate = null;

    /**
     * Carries progress between getCSVReportBatch calls. It is created on the first call and reused
     * afterwards.
     */
    private CSVReportState state = null;
    //used for CSV to indicate whether the report generation is done or not. 
    //This is used while streaming results for the inmemory case 
    private boolean isReportGenerationFinished = false;
    
    //timeZone corresponding to the timeZone detected by Browser
    private TimeZone clientTimeZone = null; 
 
    /**
     * Creates a new PrepareReport object with custom report id.
     * @param signedToken authentication object
     * @param locale locale of the signed in user
     * @param inputValues Dynamic attributes and it's values entered by the user
     * @param userInputSummary User inputs entered can be in 'Contains/Starts with/Ends with' string
     * at the same time only equal matching values can go into 'inputValues'
     * In order to populate this info in the report
     * @param paramNameValuePair Parameter name and value pair as shown below:
     * AdhocPrepareReport: PREPARE_REPORT
     * adhoc report id: ADHOC_REPORT_ID and ReportId.
     */
    public AdhocPrepareReport(AuthenticationObject signedToken, Locale locale,
	    Vector inputConditions, Vector inputValues, Vector userInputSummary, HashMap paramNameValuePair, TimeZone clientTimeZone) {
        this.signedToken = signedToken;
        this.locale = locale;
        this.userInputConditions = inputConditions;
        this.userInputValues = inputValues;
        this.userInputSummary = userInputSummary;
        // ADHOC_REPORT_ID and REPORT_FORMAT must be present. A missing key throws
        // NullPointerException, and a non-numeric id throws NumberFormatException. The fragment
        // keys are optional, but their values must be Strings because of the casts.
        reportId = Integer.parseInt(paramNameValuePair.get(ADHOC_REPORT_ID).toString());
        format = new String(paramNameValuePair.get(REPORT_FORMAT).toString());
        isPreview = false;
        String strFragmentSize = (String) paramNameValuePair.get(FRAGMENT_SIZE);
        String strFragmentIndex = (String) paramNameValuePair.get(FRAGMENT_INDEX);
        if (strFragmentSize != null && !strFragmentSize.equals("")) {
        	fragmentSize = Integer.parseInt(strFragmentSize);
        }
        if (strFragmentIndex != null && !strFragmentIndex.equals("")) {
        	fragmentIndex = Integer.parseInt(strFragmentIndex);
        }
        // Without a positive fragment size there are no fragments, so any requested index is reset
        // to -1, meaning the whole report.
        if (fragmentSize <= 0) {
        	fragmentIndex = -1;
        }
        this.clientTimeZone = clientTimeZone;
    }
    
    /**
     * Creates a new PrepareReport object from the provided report data. This is
     * used for generating a preview.
     * 
     * @param reportResult
     *                The report data
     * @param format
     *                desired format
     */
    public AdhocPrepareReport(byte[] reportResult, String format) {
        // Only these fields are set. reportId stays -1, and signedToken and locale stay null.
        this.report = reportResult;
        this.format = format;
        this.isPreview = true;
    }

    /**
     * After preparing report, this method sets byte array of report.
     * @see Thread#run()
     */
    public void run() {
        String thisMethod = "run";
        try {
            AdhocReportManager reportManager = null;
            AdhocReportTemplate reportTemplate = null;

            // The manager and template are fetched only when new data is needed. A PDF whose
            // fragmented data already exists skips this step and renders from what pdfReportData
            // holds. A format other than "csv" or "pdf" does nothing and leaves report null.
            if (format.equals("csv")
                    || (format.equals("pdf") && pdfReportData == null)) {
                reportManager = getAdhocReportManager();
                // These report ids run without a template, which leaves reportTemplate null; the
                // PDF path then uses the "standard" stylesheet.
                if ((reportId != 14)
                    && (reportId != 20)
                    && (reportId != 21)
                    && (reportId != 46)
                    && (reportId != 47)
                    && (reportId != 48))
                {
                    reportTemplate = reportManager.getReportTemplate(signedToken,
                            reportId);
                }
            }

            if (format.equals("pdf")) {
                if (pdfReportData == null) {
                    // Data is fetched already split into pieces of fragmentSize. It is kept in
                    // pdfReportData, so later runs on this instance reuse it.
                    pdfReportData = reportManager.generatePDFReport(
                            signedToken, reportId, reportTemplate, locale, userInputConditions,
                            userInputValues, userInputSummary, fragmentSize, clientTimeZone);
                    String stylesheetName = "standard";
                    if (reportTemplate != null && reportTemplate.getStylesheetName() != null) {
                        stylesheetName = reportTemplate.getStylesheetName();
                    }
                    File xsl = reportManager.getStylesheet(signedToken, stylesheetName, locale);
                    pdfReportData.setStylesheet(xsl);

                    // The stylesheet text is stored beside the File so that
                    // getPDFReport(PDFFragmentedData, int) can render a fragment without another
                    // lookup.
                    String xslString = AdhocReportGenerator.readFileToString(xsl);
                    pdfReportData.setXSLStringForStyleSheet(xslString);
                    pdfReportData.setReportTemplate(reportTemplate);
                }
                // Uses the template stored with the data, so reused data is rendered with the
                // template it was built with.
                report = getPDFReport(signedToken, reportId, pdfReportData.getReportTemplate(),
                        pdfReportData.getStylesheet());

            } else if (format.equals("csv")) {

                report = getCSVReport(signedToken, reportId, reportTemplate,
                        reportManager);
            }
      	} catch (FilterConversionSQLException e) {
        	
            // This exception carries its own message id and tokens. Any other Throwable is logged
            // under a generic id.
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, e, e.getMessage());
            messageLogger.logError(CLASS_NAME, thisMethod, e.getMessageId(), e.getTokens());
            exception = e;

        } catch (Throwable t) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, thisMethod, t, t.getMessage());
            messageLogger.logError(CLASS_NAME, thisMethod, "com.ibm.itim.adhocreport.ERROR_CREATING_REPORT_PDF");

            exception = t;
        }
    }

    private AdhocReportManager getAdhocReportManager() throws Exception {
        // Logs in as the system user before the EJB home is looked up.
        LoginHelper.gInstance().loginAsSystemUser();
        AdhocReportManagerHome reportManagerHome = (AdhocReportManagerHome) EJBFactory
                .getHome("wf_ejb.enroleejb.AdhocReportManagerHome",
                        AdhocReportManagerHome.class);
        return reportManagerHome.create();
    }

    /**
     * gives format of the report
     * @return report format
     */
    public String getFormat() {
        return format;
    }

    /**
     * gives report data in byte array format
     * @return report data in byte array format
     */
    public byte[] getReport() {
        return report;
    }
    
    /**
     * gives exception generated
     * @return exception thrown
     */
    public Throwable getException() {
	    return exception;
    }

    /**
     * Generate CSV report from given adhoc report id and get the bytes.
     * 
     * @param signedToken
     *                authentication object
     * @param reportId
     * @param reportTemplate
     * @return CSV report data
     */
    private byte[] getCSVReport(AuthenticationObject signedToken, int reportId,
            AdhocReportTemplate reportTemplate, AdhocReportManager reportManager)
            throws AdhocReportException, NamingException, FileNotFoundException,
            CreateException, RemoveException, IOException, SQLException,
            TransformerConfigurationException, TransformerException,
            FOPException, ApplicationException, FilterConversionSQLException {
        byte[] result = null;
        String reportData = "";
        
        reportData = reportManager.generateCSVReport(signedToken, reportId,
                    reportTemplate, locale, userInputConditions, userInputValues, userInputSummary, clientTimeZone);

        String resultStr = AdhocReportGenerator.getCSV(reportId, reportData,
                reportTemplate, signedToken, locale);
        result = resultStr.getBytes(UTF8);

        return result;
    }

    /**
     * Check if the report generated is preview or not
     * @return
     */
    public boolean isPreview() {
        return isPreview;
    }

    public void clearReport() {
        // Replaces the report with a one-byte array rather than null, so getReport stays non-null
        // after clearing.
        this.report = new byte[1];
    }
    
    public PDFFragmentedData getReportData() {
    	return this.pdfReportData;
    }

    /**
     * Returns the next chunk of CSV. The first call creates the manager, template and state, and
     * puts the column header in front of the rows; later calls return rows only. Callers repeat
     * until isReportGenerationFinished is true. An error also sets it to true and returns null, so
     * such a loop still ends.
     */
    public String getCSVReportBatch() {
        String batch = null;
        String reportHeader = null;

        try {

            if (reportMgr == null) {
                reportMgr = getAdhocReportManager();
                // Only these three ids skip the template on the batch path.
                if ((reportId != 14)
                    && (reportId != 20)
                    && (reportId != 21))
                {
                    reportTemplate = reportMgr.getReportTemplate(signedToken,
                            reportId);
                }

                reportHeader = AdhocReportGenerator.getCSV(reportId, "", reportTemplate, signedToken, locale);
                state = new CSVReportState();
            }

            state = reportMgr.generateCSVReport(signedToken, state, reportId, reportTemplate, locale,
                                                userInputConditions, userInputValues, userInputSummary, clientTimeZone);

            if (reportHeader != null) {
                batch = reportHeader + state.getReportData();
            } else {
                batch = state.getReportData();
            }

            // Emptied after each chunk so that the next call returns only new rows.
            state.setReportData("");

            if (state.m_reportGenerationFinished) {
                this.setReportGenerationFinished(true);
            }

        } catch (FilterConversionSQLException e) {
            
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getCSVReportBatch", e, e.getMessage());
            messageLogger.logError(CLASS_NAME, "getCSVReportBatch", e.getMessageId(), e.getTokens());
            exception = e;            
        	this.setReportGenerationFinished(true);

        } catch (Throwable t) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getCSVReportBatch", t, t.getMessage());
            messageLogger.logError(CLASS_NAME, "getCSVReportBatch", "com.ibm.itim.adhocreport.ERROR_CREATING_REPORT_PDF");
            exception = t;
            this.setReportGenerationFinished(true);
        }

        return batch;
    }
    
    public boolean isReportGenerationFinished() {
        return isReportGenerationFinished;
    }

    public void setReportGenerationFinished(boolean isReportGenerationFinished) {
        this.isReportGenerationFinished = isReportGenerationFinished;
    }
    
    public boolean isCSVBatchReport()
    {
    	return isCSVBatchReport;
    }

    public void setCSVBatchReport(boolean isCSVBatchReport)
    {
    	this.isCSVBatchReport=isCSVBatchReport;
    }

    private byte[] getPDFReport(AuthenticationObject signedToken, int reportId, AdhocReportTemplate reportTemplate, File xsl) 
    					throws AdhocReportException, NamingException, 
					    				FileNotFoundException, CreateException, RemoveException, IOException, SQLException, 
					    				TransformerConfigurationException, TransformerException, FOPException, 
					    				ApplicationException, FilterConversionSQLException {
    	byte[] result = null;
    	
        ArrayList reportDataList = pdfReportData.getReportData();
        String header = pdfReportData.getHeader();
    	String footer = pdfReportData.getFooter();
    	
    	int size = reportDataList.size();
    	
        // Renders only when header and footer exist and the index is in range. With 3 fragments,
        // index -1 gives all of them, 0 to 2 give one, and 3 throws INVALID_QUERY. An empty data
        // list renders header and footer only.
        if (header != null && footer != null && (size <= 0 || fragmentIndex <= size-1)) {

            StringBuffer reportXML = new StringBuffer("");
            reportXML.append(header);
            if (fragmentIndex <= -1) {
	            for (Iterator iter = reportDataList.iterator(); iter.hasNext();) {
	                // Each fragment is stored as a serialized string and is converted back before
	                // it is appended.
	                reportXML.append(ObjectSerializerFactory.getObjectSerializer().stringToObject(String.valueOf(iter.next())));
	            }
            } else if (size > 0 && fragmentIndex <= size) {
            	reportXML.append(ObjectSerializerFactory.getObjectSerializer().stringToObject(String.valueOf(reportDataList.get(fragmentIndex))));
            }
            reportXML.append(footer);
        	
            result = AdhocReportGenerator.getPDF(reportId, reportXML.substring(0,
                    reportXML.length()), reportTemplate, signedToken, locale,
                    pdfReportData.getXSLStringForStyleSheet());
            
        } else {
        	throw new ApplicationException("com.ibm.itim.adhocreport.INVALID_QUERY");
        }
        
    	return result;
    }
    
    /**
     * Renders one fragment between the header and footer, using this object's reportId, token and
     * locale. Any failure, including an index out of range, is stored in exception and null is
     * returned.
     */
    public byte[] getPDFReport(PDFFragmentedData pdfFragment, int index) {
        byte[] result = null;

        try {
			ArrayList reportDataList = pdfFragment.getReportData();
             String header = pdfFragment.getHeader();
        	String footer = pdfFragment.getFooter();

            StringBuffer reportXML = new StringBuffer("");
            reportXML.append(header);
            reportXML.append(ObjectSerializerFactory.getObjectSerializer().stringToObject(String.valueOf(reportDataList.get(index))));
            reportXML.append(footer);

            result = AdhocReportGenerator.getPDF(reportId, reportXML.substring(0,
                    reportXML.length()), pdfFragment.getReportTemplate(), signedToken, locale,
                    pdfFragment.getXSLStringForStyleSheet());
        } catch (Throwable t) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getPDFReport", t, t.getMessage());
            messageLogger.logError(CLASS_NAME, "getPDFReport", "com.ibm.itim.adhocreport.ERROR_CREATING_REPORT_PDF");
            exception = t;
        }
    	return result;
    }
    public static int getPageLinkMax() {
        int links = 0;//means unset
        String methodName = "getPageLinkMax";
		try {
        	PropertiesManager propsMgr = PropertiesManager.gInstance();
        	// A missing or non-numeric property fails the Integer conversion and falls back to 5.
        	String prop = propsMgr.getProperty("enrole.ui", "enrole.ui.pageLinkMax");
            Integer propLinks = new Integer(prop);
        	links =  propLinks.intValue();
		} catch (Exception e) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, methodName,
            "Error reading properties");
			links = 5;// default
		}
        return links;
    }
    public static int getFragmentSize() {
        // 0 means no fragmenting. A missing, blank or non-numeric value, or any failure while
        // reading the properties, yields 0.
        int fragmentSize = 0;
        try {
        	String value = com.ibm.itim.common.properties.PropertiesManager.gInstance().getProperties("adhoc.properties").getProperty("pdfReportFragmentSize");
        	if (value != null && !value.trim().equals("")) {
        		fragmentSize = Integer.parseInt(value.trim());
        	}
        } catch (java.lang.Throwable e) { }

        return fragmentSize;
    }
}
