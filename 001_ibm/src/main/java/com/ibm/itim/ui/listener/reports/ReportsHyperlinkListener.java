/*
 * Turns clicks on report hyperlinks into either a filter page or a direct report launch. At
 * construction it walks the view's reports once and fills maps keyed by each report's hyperlink
 * id: report id, title, filter page URL, instruction key and membership in crystalMap, plus a
 * fixed table of help keys by report id. On a click it refuses to run while a data synchronization
 * is in progress or when the last synchronization result is 1, then looks the clicked component id
 * up in those maps. A known id leads to a FilterView built from the report's filter XML and a
 * forward to the filter page. An id with the hooked report prefix leads straight to a success page
 * whose onload script opens the report.
 */
package com.ibm.itim.ui.listener.reports;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ReportDisplay;
import com.ibm.itim.ui.api.ReportManager;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.system.AbstractSafeListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.reports.AbstractReportLinkView;
import com.ibm.itim.ui.view.reports.FilterView;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class ReportsHyperlinkListener extends AbstractSafeListener implements ICommandListener {
    private static final String copyright =
                                    "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 "
                                                    + "The source code for this program is not published or otherwise divested of its trade secrets, "
                                                    + "irrespective of what has been deposited with the U.S. Copyright Office.";
    private static Logger logger = Logger.getLogger(ReportsHyperlinkListener.class.getPackage().getName());
    /**
     * Filled only by the constructor, so a report added to the view afterwards is not in these
     * maps; all of them share one key, the hyperlink id returned by view.getHyperLink.
     */
    private Map linkMap = new HashMap();
    private Map titleMap = new HashMap();
    private Map urlMap = new HashMap();
    private Map instructionMap = new HashMap();
    private Map crystalMap = new HashMap();
    private Map reportHelpKeyMap = new HashMap();
    private AbstractReportLinkView view;
    private Collection reports;
    private String taskKey = null;
    private String url = null;
    private String hyperLink = ""; //$NON-NLS-1$
    private String suffix = ""; //$NON-NLS-1$

    /**
     * generateMap runs here, so the view must already hold its reports when the listener is
     * created.
     */
    public ReportsHyperlinkListener(String taskKey, String url, AbstractReportLinkView view) {
        this.taskKey = taskKey;
        this.url = url;
        this.view = view;
        generateMap();
    }

    /**
     * For each ReportDisplay the hyperlink id keys every map entry, so two reports with the same
     * id overwrite each other and the later one wins; every report gets the same filter JSP.
     */
    private void generateMap() {
        String key = ""; //$NON-NLS-1$
        Iterator iter = view.getReports().iterator();
        while (iter.hasNext()) {
            ReportDisplay rd = (ReportDisplay) iter.next();
            int reportId = rd.getId();
            key = view.getHyperLink(reportId);
            linkMap.put(key, new Integer(reportId));
            titleMap.put(key, rd.getTitle());
            urlMap.put(key, "/jsp/reports/report_filter.jsp");//$NON-NLS-1$
            // Picks the instruction key by report id: 20 first, then 19 or 43, then 3/28, 23/45
            // and 22/44, which share one key; any id not listed, such as 5, gets the last key.
            if (20 == reportId) { // reconciliation report
                instructionMap.put(key, "REPORTS_SEARCH_CRITERIA_LAST_RECONCILIATION"); //$NON-NLS-1$
            } else if (19 == reportId || 43 == reportId) { // dormant accounts report
                instructionMap.put(key, "REPORTS_SEARCH_CRITERIA_DORMANT"); //$NON-NLS-1$
            } else if (3 == reportId || 28 == reportId) { // summary of account report
                instructionMap.put(key, "REPORTS_SEARCH_CRITERIA_SYNC_RECON"); //$NON-NLS-1$
            } else if (23 == reportId || 45 == reportId) { // orphan account report
                instructionMap.put(key, "REPORTS_SEARCH_CRITERIA_SYNC_RECON"); //$NON-NLS-1$
            } else if (22 == reportId || 44 == reportId) { // noncompliant account report
                instructionMap.put(key, "REPORTS_SEARCH_CRITERIA_SYNC_RECON"); //$NON-NLS-1$
            } else {
                instructionMap.put(key, "REPORTS_SEARCH_CRITERIA_SYNC"); //$NON-NLS-1$
            }
            // Only presence in crystalMap matters; safeCommandPerformed tests for a non-null
            // entry.
            if (rd.getType().equals("Crystal")) { //$NON-NLS-1$
                crystalMap.put(key, new Integer(reportId));
            }
        }
        generateReportsHelpKeyMap();
    }

    /**
     * The int keys are autoboxed to Integer, so the Integer report id used at lookup matches them
     * by value. Ids without an entry here, such as 24, 25 or a custom report id, fall back to the
     * "reportsCustom" help key when the filter view is built.
     */
    private void generateReportsHelpKeyMap() {
        reportHelpKeyMap.put(1, "reportsIndividualAccountReport"); //$NON-NLS-1$
        reportHelpKeyMap.put(2, "reportsIndividualAccountReportByRole"); //$NON-NLS-1$
        reportHelpKeyMap.put(3, "reportsSummaryOfAccounts"); //$NON-NLS-1$
        reportHelpKeyMap.put(4, "reportsPoliciesGoverningRole"); //$NON-NLS-1$
        reportHelpKeyMap.put(5, "reportsServicesGrantedToIndividual"); //$NON-NLS-1$
        reportHelpKeyMap.put(6, "reportsAccountOperations"); //$NON-NLS-1$
        reportHelpKeyMap.put(7, "reportsAccountOperationByIndividual"); //$NON-NLS-1$
        reportHelpKeyMap.put(8, "reportsApprovalsAndRejections"); //$NON-NLS-1$
        reportHelpKeyMap.put(9, "reportsPendingApprovals"); //$NON-NLS-1$
        reportHelpKeyMap.put(10, "reportsSuspendedAccounts"); //$NON-NLS-1$
        reportHelpKeyMap.put(11, "reportsSuspendedIndividuals"); //$NON-NLS-1$
        reportHelpKeyMap.put(12, "reportsServices"); //$NON-NLS-1$
        reportHelpKeyMap.put(13, "reportsPolicyReport"); //$NON-NLS-1$
        reportHelpKeyMap.put(14, "reportsACIReport"); //$NON-NLS-1$
        reportHelpKeyMap.put(15, "reportsOperationReport"); //$NON-NLS-1$
        reportHelpKeyMap.put(16, "reportsRejectedReport"); //$NON-NLS-1$
        reportHelpKeyMap.put(17, "reportsUserReport"); //$NON-NLS-1$
        reportHelpKeyMap.put(18, "reportsAccountReport"); //$NON-NLS-1$
        reportHelpKeyMap.put(19, "reportsDormantAccounts"); //$NON-NLS-1$
        reportHelpKeyMap.put(20, "reportsReconReport"); //$NON-NLS-1$
        reportHelpKeyMap.put(21, "reportsAuditReport"); //$NON-NLS-1$
        reportHelpKeyMap.put(22, "reportsNoncompliantAccounts"); //$NON-NLS-1$
        reportHelpKeyMap.put(48, "reportsRecertPolicyReport"); //$NON-NLS-1$
        reportHelpKeyMap.put(47, "reportsPendingRecertReport"); //$NON-NLS-1$
        reportHelpKeyMap.put(46, "reportsRecertHistoryReport"); //$NON-NLS-1$
        reportHelpKeyMap.put(23, "reportsOrphanAccount"); //$NON-NLS-1$
        reportHelpKeyMap.put(49, "reportsIndividualAccess"); //$NON-NLS-1$
        reportHelpKeyMap.put(50, "reportsAccess"); //$NON-NLS-1$
        // crystal reports
        reportHelpKeyMap.put(26, "reportsIndividualAccountReportCrystal"); //$NON-NLS-1$
        reportHelpKeyMap.put(27, "reportsIndividualAccountReportByRoleCrystal"); //$NON-NLS-1$
        reportHelpKeyMap.put(28, "reportsSummaryOfAccountsCrystal"); //$NON-NLS-1$
        reportHelpKeyMap.put(29, "reportsPoliciesGoverningRoleCrystal"); //$NON-NLS-1$
        reportHelpKeyMap.put(30, "reportsServicesGrantedToIndividualCrystal"); //$NON-NLS-1$
        reportHelpKeyMap.put(31, "reportsAccountOperationsCrystal"); //$NON-NLS-1$
        reportHelpKeyMap.put(32, "reportsAccountOperationByIndividualCrystal"); //$NON-NLS-1$
        reportHelpKeyMap.put(33, "reportsApprovalsAndRejectionsCrystal"); //$NON-NLS-1$
        reportHelpKeyMap.put(34, "reportsPendingApprovalsCrystal"); //$NON-NLS-1$
        reportHelpKeyMap.put(35, "reportsSuspendedAccountsCrystal"); //$NON-NLS-1$
        reportHelpKeyMap.put(36, "reportsSuspendedIndividualsCrystal"); //$NON-NLS-1$
        reportHelpKeyMap.put(37, "reportsServicesCrystal"); //$NON-NLS-1$
        reportHelpKeyMap.put(38, "reportsPolicyReportCrystal"); //$NON-NLS-1$
        reportHelpKeyMap.put(39, "reportsOperationReportCrystal"); //$NON-NLS-1$
        reportHelpKeyMap.put(40, "reportsRejectedReportCrystal"); //$NON-NLS-1$
        reportHelpKeyMap.put(41, "reportsUserReportCrystal"); //$NON-NLS-1$
        reportHelpKeyMap.put(42, "reportsAccountReportCrystal"); //$NON-NLS-1$
        reportHelpKeyMap.put(43, "reportsDormantAccountsCrystal"); //$NON-NLS-1$
        reportHelpKeyMap.put(44, "reportsNoncompliantAccountsCrystal"); //$NON-NLS-1$
        reportHelpKeyMap.put(45, "reportsOrphanAccountCrystal"); //$NON-NLS-1$
    }

    /**
     * The synchronization checks come first, so a running or failed synchronization stops every
     * click before any report lookup; each failure is thrown as an ITIMUIException key with no
     * forward set.
     */
    @Override
    public void safeCommandPerformed() throws ITIMUIException {
        logger.finest("Current link: " + sourceComponent.getID()); //$NON-NLS-1$
        // check if the attribute synchronization process is in progress
        ReportManager reportManager = AbstractITIMManagerFactory.getFactory().getReportManager(sessionWrapper.getSession());
        // The manager is handed to the view before the checks below, which call
        // updateSynchronizationStatus on that view.
        view.setReportManager(reportManager);
        if (reportManager.isSynchronizationInProgress()) {
            // stop and display error message
            view.updateSynchronizationStatus();
            throw new ITIMUIException("ERROR_CANNOT_EXECUTE_REPORTS_DATA_SYNC_RUNNING"); //$NON-NLS-1$
        }
        // check if the last attribute synchronization process has failed
        if (reportManager.getLastSynchronizationResult() == 1) {
            // stop and display error message
            view.updateSynchronizationStatus();
            throw new ITIMUIException("ERROR_CANNOT_EXECUTE_REPORTS_DATA_SYNC_FAILED"); //$NON-NLS-1$
        }
        HttpServletRequest request = (HttpServletRequest) tc.getRequest();
        String reportXml = null;
        // if the link ID is included in the table of reports built by the parent view
        if (linkMap.containsKey(sourceComponentId)) {
            // standard report identifier
            Integer reportId = (Integer) linkMap.get(sourceComponentId);
            String titleKey = titleMap.get(sourceComponentId).toString();
            // check user authorization before running the report
            if (!reportManager.isReportAccessAllowed("" + reportId.intValue())) { //$NON-NLS-1$
                // stop and display error message in the view which launched ReportsHyperlinkListener
                throw new ITIMUIException("ERROR_AUTHRORIZATION_RUN_REPORT"); //$NON-NLS-1$
            }
            boolean isReportCrystal = (crystalMap.get(sourceComponentId) != null);
            // Stored as a string before the filter XML is fetched, so it stays in the session even
            // when that fetch returns null.
            sessionWrapper.setAttribute("reportid", reportId.toString()); //$NON-NLS-1$
            // Retrieve the filter XML document that corresponds to this report 
            reportXml = reportManager.getReportFilterXML(request, locale, reportId, isReportCrystal);
            // A null document ends the click with an error instead of a forward.
            if ((reportXml != null)) {
                String filterUrl = urlMap.get(sourceComponentId).toString();
                String instructionKey = instructionMap.get(sourceComponentId).toString();
                FilterView filterView = new FilterView(sessionWrapper, locale, taskKey, titleKey, instructionKey, reportId,
                                                       reportXml, filterUrl, url, isReportCrystal);
                // set address to help file
                String key = (String) reportHelpKeyMap.get(reportId);
                if ((null == key) || key == "") { //$NON-NLS-1$
                    key = "reportsCustom"; //$NON-NLS-1$
                }
                filterView.setHelpKey(key);
                filterView.set();
                // Forwards to the filter JSP recorded for this link, the same URL passed into the
                // FilterView.
                setForward(ce, filterUrl);
            } else {
                throw new ITIMUIException("ERROR_RETRIEVING_REPORT_TEMPLATE"); //$NON-NLS-1$
            }
        }
        else {
            // This is a Hooked Custom Report, so treat it slightly differently from a standard report
            if (sourceComponentId.startsWith("hyperlink.hooked.report.")) { //$NON-NLS-1$
                WHyperlink hookedReportLink = (WHyperlink) ce.getSource();
                // Check user authorization before running the report
                if (!reportManager.isReportAccessAllowed(hookedReportLink.getText())) {
                    // stop and display error message in the view which launched ReportsHyperlinkListener
                    throw new ITIMUIException("ERROR_AUTHRORIZATION_RUN_REPORT"); //$NON-NLS-1$
                }
                // pull out the report name needed to build the url for the report generation
                String URL = sourceComponentId.substring("hyperlink.hooked.report.".length()); //$NON-NLS-1$
                // The id must end with this literal suffix; for example
                // "hyperlink.hooked.report.Sales[adhocReports.custom.view.id]" gives "Sales" and a
                // report URL of the context path plus "/report/Sales".
                URL = URL.substring(0, URL.length() - "[adhocReports.custom.view.id]".length()); //$NON-NLS-1$
                String prefix = ((HttpServletRequest) ce.getTriggerContext().getRequest()).getContextPath();
                String reportUrl = prefix + "/report" + "/" + URL; //$NON-NLS-1$ //$NON-NLS-2$
                // Unlike the filter path, this success page only gets the shared task list, with
                // no reload-filter task and no clearPage call, and no FilterView is stored.
                SuccessView success = new SuccessView(sessionWrapper, locale, "REPORTS", taskKey); //$NON-NLS-1$
                success.setSuccessMessageKey("SUBMITTED_REPORT_FILTER_FOR_GENERATION"); //$NON-NLS-1$
                success.setSuccessMessageArgs(new String[] { hookedReportLink.getText() });
                success.setOnloadJavaScript("top.frames['banner_area'].reportWindow = launchReport('" //$NON-NLS-1$
                                            + reportUrl + "'); top.frames['banner_area'].reportWindow.focus();");  //$NON-NLS-1$
                success.setRunOnloadJavaScriptOnce(true);
                success.addOtherTasks(ReportsFilterListener.SUCCESS_OTHER_TASKS);
                success.set();
                setForward(ce, success.getUrl());
            } else {
                throw new ITIMUIException("ERROR_RETRIEVING_REPORT_TEMPLATE"); //$NON-NLS-1$
            }
        }
    }
}
