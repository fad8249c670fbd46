/*
 * Handles the three actions of the report filter page: running the filtered report, cancelling,
 * and reopening the last filter from the success page. On the run action it checks report access
 * and whether a report popup is still open. It then gathers the submitted filter fields and the
 * user input state kept in the session, and prepares the report, batched for CSV when a positive
 * batch size is configured. The prepared report goes into a ReportView, and a success page whose
 * onload script opens the report window is built and forwarded to. The FilterView read from the
 * session is the state every action starts from, and failures become messages on the filter form.
 */
package com.ibm.itim.ui.listener.reports;

import com.ibm.itim.adhocreport.AdhocPrepareReport;
import com.ibm.itim.adhocreport.util.Helper;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.ui.api.ReportManager;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomMessageBox;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.system.AbstractSafeActionListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.util.TimeZoneUtil;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.reports.FilterView;
import com.ibm.itim.ui.view.reports.ReportView;
import com.ibm.itim.workflow.util.DateStringConverter;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.WComponent;

import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class ReportsFilterListener extends AbstractSafeActionListener implements ICommandListener {
    /**
     * Request parameter sent by the filter page; only the exact string "true" blocks a new run.
     */
    private static final String IS_REPORT_POPUP_OPEN = "isReportPopupOpen";
    // constants used for parameter names
    private static final String USERINPUT = "UserInput";
    private static final String DATA_USERINPUT = "data." + USERINPUT;

    private static final String copyright =
                                    "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 "
                                                    + "The source code for this program is not published or otherwise divested of its trade secrets, "
                                                    + "irrespective of what has been deposited with the U.S. Copyright Office.";
    private static Logger logger = Logger.getLogger(ReportsFilterListener.class.getPackage().getName());
    /**
     * Pairs of task identifiers listed as further tasks on the success page;
     * ReportsHyperlinkListener reuses this same table for reports launched from hooked links.
     */
    protected static final String[][] SUCCESS_OTHER_TASKS = { { "REPORTS-REQUESTS", //$NON-NLS-1$
                                                               "REPORTS_REQUESTS" }, //$NON-NLS-1$
                                                             { "REPORTS-USER-AND-ACCOUNTS", //$NON-NLS-1$
                                                               "REPORTS_USER_AND_ACCOUNTS" }, //$NON-NLS-1$
                                                             { "REPORTS-AUDIT-AND-SECURITY", //$NON-NLS-1$
                                                               "REPORTS_AUDIT_AND_SECURITY" }, //$NON-NLS-1$
                                                             { "REPORTS-SERVICES", //$NON-NLS-1$
                                                               "REPORTS_SERVICES" }, //$NON-NLS-1$
                                                             { "REPORTS-CUSTOM", //$NON-NLS-1$
                                                               "REPORTS_CUSTOM" }, //$NON-NLS-1$
                                                           };
    /**
     * Action codes passed to the constructor; safeCommandPerformed branches on them, and any other
     * value does nothing.
     */
    public static final int OK = 0;
    public static final int CANCEL = 1;
    public static final int OTHER_TASK_RELOAD_FILTER = 2;
    /**
     * Set on each command: filterView for every action, while request, session and
     * reportsFilterHelper are set only on the OK path, which getValueForDateUserInput also depends
     * on.
     */
    private FilterView filterView = null;
    private HttpServletRequest request = null;
    private HttpSession session = null;
    private ReportsFilterHelper reportsFilterHelper = null;

    public ReportsFilterListener(int action) {
        super(action);
    }

    /**
     * Runs once per click. The OK path stops early with a form message and a forward back to the
     * filter page when access is denied or a popup is still open. A successful run ends with a
     * forward to the success page, while an exception adds messages to the form and sets no
     * forward here.
     */
    @Override
    public void safeCommandPerformed() throws ITIMUIException {
        // Read before branching because every action needs the filter's URLs.
        filterView = FilterView.get(sessionWrapper);
        if (action == OK) {
            logger.finest("Ok clicked."); //$NON-NLS-1$
            request = getRequest(ce);
            session = request.getSession(false);
            WMessageBox messageBox = null;
            ReportManager reportManager = modelFactory.getReportManager(session);
            // Rebuilt on each run from the current view, manager, session and locale, so no helper
            // state carries over from an earlier request.
            reportsFilterHelper = new ReportsFilterHelper(filterView, reportManager, session, locale);
            int reportId = filterView.getReportId();
            // The numeric id is checked in its string form, so report 12 is checked as "12".
            if (!reportManager.isReportAccessAllowed("" + reportId)) { //$NON-NLS-1$
                messageBox = getMessageBox(sourcePage);
                CustomMessageInfo messageInfo = new CustomMessageInfo(locale, "ERROR_AUTHRORIZATION_RUN_REPORT", UIMessageResources.class.getName(), super.getTmsId("ERROR_AUTHRORIZATION_RUN_REPORT"), 1, 0, null, false); //$NON-NLS-1$ //$NON-NLS-2$
                CustomMessageBox customMessageBox = (CustomMessageBox) messageBox;
                messageInfo.setId(customMessageBox.getOwnerId());  
                customMessageBox.addMessage(messageInfo);
                setForward(ce, filterView.getUrl());
                return;
            }
            // Check if report popup window opened and is still active.
            logger.finest("Is the report popup window open? : isReportPopupOpen=" //$NON-NLS-1$
                    + request.getParameter(IS_REPORT_POPUP_OPEN));
            // A null or any other value, such as "TRUE", counts as no open popup and lets the run
            // proceed.
            if ("true".equals(request.getParameter(IS_REPORT_POPUP_OPEN))) { //$NON-NLS-1$
                messageBox = getMessageBox(sourcePage);
                CustomMessageInfo messageInfo = new CustomMessageInfo(locale, "REPORT_POPUP_STILL_ACTIVE", UIMessageResources.class.getName(), super.getTmsId("REPORT_POPUP_STILL_ACTIVE"), 1, 0, null, false); //$NON-NLS-1$ //$NON-NLS-2$
                CustomMessageBox customMessageBox = (CustomMessageBox) messageBox;
                messageInfo.setId(customMessageBox.getOwnerId());  
                customMessageBox.addMessage(messageInfo);
                setForward(ce, filterView.getUrl());
            } else {
                try {
                    String reportName = NLSUtils.getTitle(locale, filterView.getTitleKey());
                    // Only used in the onload script below, which opens this path in the report
                    // window.
                    String url = request.getContextPath() + "/report"; //$NON-NLS-1$
                    Map customFieldsMap = WidgetFactory.retrieveCustomFields((WComponent) ce.getSource(), true, true);
                    // The count comes from the session, and a missing attribute fails here. That
                    // failure is caught by the generic Exception handler below, which shows it.
                    int numberOfUserInputs = Integer.parseInt(sessionWrapper.getAttribute("userInputCount").toString()); //$NON-NLS-1$
                    // The format comes from the custom field named after the count itself: with a
                    // count of 3 the field "UserInput3" is looked up.
                    AttributeValue formatValue = (AttributeValue) customFieldsMap.get(USERINPUT + numberOfUserInputs);
                    // A missing field gives an empty format, which never equals "csv" and so leads
                    // to an unbatched report.
                    String format = formatValue != null ? formatValue.getSingleValue().toString() : ""; //$NON-NLS-1$ //$NON-NLS-2$
                    // Maps every request parameter, with its "data." prefix removed, to a string;
                    // the format and the report id are added next, the id as an Integer rather
                    // than a string.
                    HashMap mapparamNameValuePair = getParameterHashMap(request, customFieldsMap);
                    mapparamNameValuePair.put("ReportFormat", format); //$NON-NLS-1$
                    mapparamNameValuePair.put("adhocreportid", new Integer(filterView.getReportId())); //$NON-NLS-1$
                    Vector userInputConditions = (Vector) sessionWrapper.getAttribute("userInputConditions"); //$NON-NLS-1$
                    Vector userInputValues = (Vector) sessionWrapper.getAttribute("userInputValues"); //$NON-NLS-1$
                    Integer userOffsetInteger = (Integer) session.getAttribute("browserOffset"); //$NON-NLS-1$
                    // Divides the stored offset by 60.0, so 330 becomes 5.5 and -300 becomes -5.0;
                    // a missing browserOffset attribute throws here and is reported through the
                    // generic handler.
                    double userOffsetDouble = userOffsetInteger.doubleValue() / 60.0;
                    Double enterpriseUserOffset = new Double(userOffsetDouble);
                    TimeZone clientTimeZone = TimeZoneUtil.getTimeZone(session);
                    // Both values go into the HTTP session just before the report is prepared,
                    // replacing any left there by an earlier run.
                    session.setAttribute("locale", locale); //$NON-NLS-1$
                    session.setAttribute("timezoneOffset", enterpriseUserOffset); //$NON-NLS-1$        
                    // save the filter operators for this report filter
                    Vector filterOperators = getFilterOperators(userInputValues, numberOfUserInputs);
                    Vector userInputSummary = reportsFilterHelper.setUserInputsValuesAndSummary(userInputValues, request,
                                                                                                customFieldsMap, numberOfUserInputs, false);
                    // print background data for debugging purposes
                    if (logger.isLoggable(Level.FINEST)) {
                        logger.finest("#################################################"); //$NON-NLS-1$
                        logger.finest("format: " + format); //$NON-NLS-1$
                        logger.finest("customFieldsMap: " + customFieldsMap); //$NON-NLS-1$
                        logger.finest("mapparamNameValuePair: " + mapparamNameValuePair); //$NON-NLS-1$
                        logger.finest("userInputConditions: " + userInputConditions); //$NON-NLS-1$
                        logger.finest("userInputValues: "); //$NON-NLS-1$
                        // Each element of both Vectors is an Object[] printed as a list; these
                        // loops only run when FINEST logging is on.
                        for (Iterator userInputValuesIterator = userInputValues.iterator(); userInputValuesIterator.hasNext();) {
                            logger.finest("   " + Arrays.asList((Object[]) userInputValuesIterator.next())); //$NON-NLS-1$
                        }
                        logger.finest("userInputSummary: "); //$NON-NLS-1$
                        for (Iterator userInputSummaryIterator = userInputSummary.iterator(); userInputSummaryIterator.hasNext();) {
                            logger.finest("   " + Arrays.asList((Object[]) userInputSummaryIterator.next())); //$NON-NLS-1$
                        }
                        logger.finest("express offset: " + userOffsetInteger); //$NON-NLS-1$
                        logger.finest("normalized offset: " + userOffsetDouble); //$NON-NLS-1$
                        logger.finest("enterprise offset: " + enterpriseUserOffset); //$NON-NLS-1$
                        logger.finest("Client Timezone " + clientTimeZone.toString() + " is being used for report generation."); //$NON-NLS-1$ //$NON-NLS-2$
                        logger.finest("#################################################"); //$NON-NLS-1$
                    }
                    // CSV reports may be batched; the batch size is read from the adhoc properties
                    int csvBatchSize = 0;
                    AdhocPrepareReport prepareReport = null;
                    // The comparison is case-sensitive, so only the exact format "csv" is
                    // considered for batching.
                    if (format.equals("csv")) { //$NON-NLS-1$
                        try {
                            String str = PropertiesManager.gInstance().getProperties("adhoc.properties").getProperty( //$NON-NLS-1$
                                                                                                                                        "reportBatchSize"); //$NON-NLS-1$
                            // For example " 500 " gives 500, while "0" or "-2" are reset to 0; a
                            // blank, missing or non-numeric value also leaves 0, and 0 means the
                            // unbatched call below.
                            if (str != null && !str.trim().equals("")) { //$NON-NLS-1$
                                csvBatchSize = Integer.parseInt(str.trim());
                                if (csvBatchSize < 1) {
                                    csvBatchSize = 0;
                                }
                            }
                        } catch (Throwable e) {
                            // fall through - use the default of 0
                        }
                    }
                    // Prepare prepareReport
                    if (csvBatchSize != 0) {
                        // a batch size has been set, prepare a batched report
                        prepareReport = modelFactory.getReportManager(session).prepareReport(userInputConditions, userInputValues,
                                                                                             userInputSummary, mapparamNameValuePair,
                                                                                             clientTimeZone, true);
                    } else {
                        // prepare the report without batching
                        prepareReport = modelFactory.getReportManager(session).prepareReport(userInputConditions, userInputValues,
                                                                                             userInputSummary, mapparamNameValuePair,
                                                                                             clientTimeZone);
                    }
                    // make a report view with the prepared report, and set it
                    ReportView reportView = new ReportView(locale, prepareReport, reportName);
                    // The view is placed in the session before the success page is set, so it is
                    // there before that page's onload script opens the report window.
                    reportView.set(session);
                    SuccessView success = new SuccessView(sessionWrapper,
                                    locale,
                                    "REPORTS", //$NON-NLS-1$
                                    filterView.getTaskKey());
                    success.setSuccessMessageKey("SUBMITTED_REPORT_FILTER_FOR_GENERATION"); //$NON-NLS-1$
                    success.setSuccessMessageArgs(new String[] { reportName });
                    // the onload javascript opens the report popup window
                    success.setOnloadJavaScript("top.frames['banner_area'].reportWindow = launchReport('" //$NON-NLS-1$
                                                + url + "'); top.frames['banner_area'].reportWindow.focus();"); //$NON-NLS-1$
                    success.setRunOnloadJavaScriptOnce(true);
                    success.addOtherTasks(SUCCESS_OTHER_TASKS);
                    // The extra task carries a new listener with OTHER_TASK_RELOAD_FILTER, whose
                    // branch below forwards to the filter page of the FilterView then in the
                    // session.
                    success.addOtherTask(
                                         NLSUtils.getText(locale, "RUN_LAST_REPORT_FILTER", reportName), new ReportsFilterListener(OTHER_TASK_RELOAD_FILTER)); //$NON-NLS-1$
                    success.clearPage();
                    success.set();
                    // restore the original filter operators
                    resetUserInputValues(userInputValues, filterOperators, numberOfUserInputs);
                    setForward(ce, success.getUrl());
                } catch (ITIMUIException e) {
                    logger.fine(e.getMessage());
                    ExceptionHelper helper = new ExceptionHelper(locale);
                    MessageInfo messageInfo = helper.getMessageInfo(e);
                    MessageInfo causeMessageInfo = helper.getCauseMessageInfo(e);
                    PSUtils.addMessageToCustomForm(locale, messageInfo, sourceComponent, 0);
                    // display the cause message if available
                    if (null != causeMessageInfo) {
                        PSUtils.addMessageToCustomForm(locale, causeMessageInfo, sourceComponent, 0);
                    }
                } catch (Exception e) {
                    // Any other failure is shown in the page's message box (the listener's consumer).
                    logger.fine(e.getMessage());
                    // Any other exception, such as a missing session attribute or a failed cast
                    // above, is wrapped as ERROR_INTERNAL.
                    addMessageInfoForException(new ITIMUIException("ERROR_INTERNAL", e), locale);
                }
            }
        } else if (action == CANCEL) {
            logger.finest("Cancel clicked, forwarding back to: " + filterView.getBackUrl()); //$NON-NLS-1$
            // Removes the stored filter page name before returning to the page that opened the
            // filter.
            sessionWrapper.removeAttribute("pagename.filter");  //$NON-NLS-1$
            setForward(ce, filterView.getBackUrl());
        } else if (action == OTHER_TASK_RELOAD_FILTER) {
            logger.finest("Forwarding back to filter previously defined which is at URL: " + filterView.getBackUrl()); //$NON-NLS-1$
            // Forwards to the filter page itself, using the FilterView read from the session at
            // the start of the method.
            setForward(ce, filterView.getUrl());
        }
    }

    /**
     * Maps each request parameter name to the string form of the custom field with that name.
     * Names that differ only by the prefix, such as "x" and "data.x", share one key, and the later
     * one in enumeration order wins.
     */
    private HashMap getParameterHashMap(HttpServletRequest req, Map values) {
        HashMap mapparamNameValuePair = new HashMap();
        Enumeration enumParam = req.getParameterNames();
        // A request with no parameters at all gives null rather than an empty map.
        if (!enumParam.hasMoreElements()) {
            return null;
        } else {
            String key;
            String valueString;
            while (enumParam.hasMoreElements()) {
                key = enumParam.nextElement().toString();
                // Cuts the five-character prefix, so "data.UserInput1" is looked up as the field
                // "UserInput1".
                if (key.startsWith("data.")) { //$NON-NLS-1$
                    key = key.substring(5);
                }
                AttributeValue value = (AttributeValue) values.get(key);
                valueString = null;
                if (value != null) {
                    valueString = value.getString();
                }
                // A parameter with no matching field, or a field whose string is null, maps to "".
                if (valueString == null) {
                    valueString = ""; //$NON-NLS-1$
                }
                mapparamNameValuePair.put(key, valueString);
            }
        }
        return mapparamNameValuePair;
    }

    /**
     * Converts a client date into the value stored for a filter on entity.attrib. It asks the
     * report manager for the resolved data source, falling back to "entity.attrib", then reads
     * that column's type through reportsFilterHelper. Only "java.util.Date" or "java.sql.Date"
     * gets a Date converted to GMT; any other type gets a string from DateStringConverter. It
     * relies on the session and helper fields, so the OK path must have set them first.
     */
    private Object getValueForDateUserInput(Date clientDate, String entity, String attrib) throws ITIMUIException {
        String dataSource = ""; //$NON-NLS-1$
        dataSource = modelFactory.getReportManager(session).getResolvedDataSource(locale, entity, attrib);
        if (dataSource == null) {
            dataSource = entity + "." + attrib; //$NON-NLS-1$
        }
        String metadataType = reportsFilterHelper.getResultSetMetaData(dataSource);
        // The type string from getResultSetMetaData is compared directly, so that call must not
        // return null here.
        if (!metadataType.equals("java.util.Date") && !metadataType.equals("java.sql.Date")) //$NON-NLS-1$ //$NON-NLS-2$
            return DateStringConverter.dateToString(clientDate); // default to store date as a string
        Date gmtDate = Helper.convertClientDateToGMT(clientDate);
        return gmtDate;
    }

    /**
     * Copies element 2 of the first numberOfUserInputs arrays into a new Vector at the same
     * indexes; a count of 0 gives an empty Vector.
     */
    private Vector getFilterOperators(Vector userInputValues, int numberOfUserInputs) {
        Vector filterOperators = new Vector(numberOfUserInputs);
        // save the filter operators
        for (int userInputCount = 0; userInputCount < numberOfUserInputs; userInputCount++) {
            Object[] userInputValuesArr = (Object[]) userInputValues.get(userInputCount);
            filterOperators.add(userInputCount, userInputValuesArr[2]);
        }
        return filterOperators;
    }

    /**
     * Writes each saved operator back into element 2 of the matching array; both Vectors must hold
     * at least numberOfUserInputs entries, and set stores the same array object that was just
     * changed.
     */
    private void resetUserInputValues(Vector userInputValues, Vector filterOperators, int numberOfUserInputs) {
        for (int userInputCount = 0; userInputCount < numberOfUserInputs; userInputCount++) {
            Object[] userInputValuesArr = (Object[]) userInputValues.get(userInputCount);
            userInputValuesArr[2] = filterOperators.get(userInputCount);
            // now reset the filter operator value to its original one, to ensure that  
            // it is not modified upon recompilation through the filter view
            userInputValues.set(userInputCount, userInputValuesArr);
        }
    }
}
