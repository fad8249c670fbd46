/*
 * Pages through workflow processes by driving a WorkflowQueryStatement. The constructor sizes the
 * query, and the overrides setSortInfo, reverse and determineStartPoint reposition it in place.
 * getResults then fetches processes through a ProcessManager bean and copies each one into a
 * trimmed WorkflowProcess. Unless authorization was already done, it keeps only processes whose
 * requester DN equals userDN. The fetched list is stored in the inherited currentResults, which
 * getAll returns and which the next determineStartPoint reads to pick its starting row. Sizing and
 * positioning only take effect when the statement is a ProvisioningQueryStatement; other statement
 * types run unchanged.
 */
package com.ibm.itim.apps.ejb.request;

import com.ibm.itim.apps.ejb.organization.PagerWrapper;
import com.ibm.itim.apps.exception.AppProcessingException;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.itim.workflow.admin.ejb.ProcessManager;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerHome;
import com.ibm.itim.workflow.model.WorkflowException;
import com.ibm.itim.workflow.model.WorkflowProcess;
import com.ibm.itim.workflow.provisioning.ProvisioningQueryStatement;
import com.ibm.itim.workflow.query.WorkflowQueryStatement;
import com.ibm.itim.workflow.util.DateStringConverter;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

class ProcessPager extends PagerWrapper {

    private static final String CLASS_NAME = ProcessPager.class.getName();

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

    /**
     * Query run by getResults. The sort, reverse and start-point hooks change it in place, so they
     * must run before getResults to affect the next page.
     */
    private WorkflowQueryStatement wfqStatement = null;

    /**
     * When false, getAllProcesses drops any process whose requester DN does not equal userDN.
     * setAuthorizationDoneOrNot can change it after construction.
     */
    private boolean authorizationDone = false;

    /**
     * Requester DN that processes are compared against when authorizationDone is false. The
     * four-argument constructor leaves it null.
     */
    private DistinguishedName userDN = null;

    /** Serial version ID. */
    private static final long serialVersionUID = 2254878976432316849L;

    public ProcessPager(WorkflowQueryStatement wfqStatement, String sortBy, int pageSize, int pageLinks) {
        // Marks authorization as already done, so no requester filtering happens and userDN stays
        // null.
        this(wfqStatement, sortBy, pageSize, pageLinks, true, null);
    }

    public ProcessPager(WorkflowQueryStatement wfqStatement, String sortBy, int pageSize, int pageLinks,
            boolean authorizationDoneFlag, DistinguishedName userDN) {
        super(sortBy, pageSize, pageLinks);
        this.wfqStatement = wfqStatement;
        // The fetch size is one more than the rows covered by all page links. With pageSize 10 and
        // pageLinks 5 the set size is 10 * 5 + 1 = 51. Other statement types get no set size.
        if (this.wfqStatement instanceof ProvisioningQueryStatement) {
            ((ProvisioningQueryStatement) this.wfqStatement).setSetSize(super.getPageSize() * super.getPageLinks()
                    + 1);
        }
        this.userDN = userDN;
        authorizationDone = authorizationDoneFlag;
    }

    /**
     * Forwards the new sort column and order to the query; for any other statement type the call
     * does nothing.
     */
    @Override
    protected void setSortInfo(String sortBy, int sortOrder) {
        // new sortBy, should be non-null
        if (wfqStatement instanceof ProvisioningQueryStatement) {
            ((ProvisioningQueryStatement) wfqStatement).setSortInfo(sortBy, sortOrder);
        }

    }

    /**
     * Sets where the next query starts, using the boundary row of the page now loaded. That is the
     * first row when bound is true (going lower) and the last row otherwise. The start value is
     * that row's value in the sort column, and the row's process ID is passed along with it.
     */
    @Override
    protected void determineStartPoint(int pageNo) {
        String startPoint = null;
        String id = null;

        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "determineStartPoint", "pageNo: " + pageNo);
        }
        // Determine where to go from here

        WorkflowProcess wfFromProcess = null;
        // With no loaded results, both startPoint and id stay null, so the query is given no
        // starting position.
        if (currentResults != null && currentResults.size() != 0) {
            if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "determineStartPoint", "Current results found with size "
                        + currentResults.size() + ".  determining what to query...");
            }
            // bound means going lower
            // so get MIN which is 1st item in list
            if (bound) {
                if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                    traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "determineStartPoint", "Going LOWER");
                }
                wfFromProcess = (WorkflowProcess) currentResults.get(0);
            } // otherwise going higher
            // so get last value
            else {
                if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
                    traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "determineStartPoint", "Going HIGHER");
                }
                wfFromProcess = (WorkflowProcess) currentResults.get(currentResults.size() - 1);
            }

            // A null sort column is replaced by ID here, and the inherited sortBy field keeps that
            // value for later calls.
            if (sortBy == null) {
                sortBy = "ID";
            }
            if (sortBy.equals("ID")) {
                startPoint = String.valueOf(wfFromProcess.getId());
            } else if (sortBy.equals("SUBMITTED")) {
                Date timeFromSubmitted = wfFromProcess.getTimeSubmitted();
                // A process with no submitted time (or, below, no completed time) leaves
                // startPoint null while id is still set.
                if (timeFromSubmitted != null) {
                    startPoint = DateStringConverter.dateToString(timeFromSubmitted);
                }
            } else if (sortBy.equals("COMPLETED")) {
                Date timeFromCompleted = wfFromProcess.getTimeCompleted();
                if (timeFromCompleted != null) {
                    startPoint = DateStringConverter.dateToString(timeFromCompleted);
                }
            } else if (sortBy.equals("PROCESS_TYPE")) {
                startPoint = wfFromProcess.getProcessType();
            } else if (sortBy.equals("REQUESTER_NAME")) {
                startPoint = wfFromProcess.getRequesterName();
            } else if (sortBy.equals("REQUESTEE_NAME")) {
                startPoint = wfFromProcess.getRequesteeName();
            } else if (sortBy.equals("SUBJECT")) {
                startPoint = wfFromProcess.getSubject();
            } else if (sortBy.equals("STATUS")) {
                startPoint = wfFromProcess.getState();
            } else if (sortBy.equals("RESULT_SUMMARY")) {
                startPoint = String.valueOf(wfFromProcess.getSeverityCode());
            } else {
                // Any sort column not listed above falls back to the process ID, the same as ID.
                startPoint = String.valueOf(wfFromProcess.getId());
            }
            id = String.valueOf(wfFromProcess.getId());
        }

        // The operation flag passes bound along so the query pages in the same direction the start
        // row was chosen for.
        if (wfqStatement instanceof ProvisioningQueryStatement) {
            ((ProvisioningQueryStatement) wfqStatement).setStartPoint(startPoint, id);
            ((ProvisioningQueryStatement) wfqStatement).setOperation(bound);
        }

        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "determineStartPoint", "Operation: " + bound + " startPoint: "
                    + startPoint + " id: " + id);
        }

    }

    public Collection getAllProcesses(WorkflowQueryStatement wfqStatement, List<String> processTypes)
            throws AppProcessingException {
        // Delegates to the private overload. An empty result is replaced by a new empty Vector; a
        // non-empty one is returned as is.
        Collection processList = getAllProcesses(wfqStatement);
        if (processList.size() == 0) {
            return new Vector<Object>();
        } else {
            return processList;
        }
    }

    /**
     * Gets all processes based on the search criteria
     *
     * @param wfqStatement
     * @return List
     * @exception AppProcessingException
     */
    private Collection getAllProcesses(WorkflowQueryStatement wfqStatement) throws AppProcessingException {
        try {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getAllProcesses", "wfqStatement:" + wfqStatement
                    + " and authorizationDone:" + authorizationDone);

            // The manager is created before the statement is checked, so a null or empty statement
            // still looks up the bean but returns an empty list.
            ProcessManager pManager = getProcessManager();
            List wfProcesses = new ArrayList();
            // Counts every process returned before filtering, so the check below can tell an empty
            // search from one that filtering emptied.
            int totalResultCnt = 0;
            if (wfqStatement.getStatement() != null && wfqStatement.getStatement().length() > 0) {
                Collection pInfos = pManager.getProcesses(wfqStatement.getStatement());
                if (pInfos != null) {
                    totalResultCnt = pInfos.size();
                }
                // A null result from the manager is treated as an empty collection.
                Iterator ite = pInfos != null ? pInfos.iterator() : Collections.emptyIterator();
                while (ite.hasNext()) {
                    WorkflowProcess wfProcess = (WorkflowProcess) ite.next();
                    // Each process is trimmed even when the filter below then drops it.
                    WorkflowProcess wfNewP = getCleanObject(wfProcess);
                    // without prior authorization, keep only processes requested by the user
                    boolean result = false;
                    // && binds tighter than ||. A process is kept when authorization is done, or
                    // when it has a requester whose DN equals userDN. With authorizationDone false
                    // and no requester, the process is dropped.
                    if ((authorizationDone) || (wfProcess.getRequester() != null)
                            && wfProcess.getRequester().getDistinguishedName().equals(userDN)) {
                        result = wfProcesses.add(wfNewP);
                    }
                }
                // check authorization (to see if user is the requester)
                if (!authorizationDone && totalResultCnt > 0 && wfProcesses.size() == 0) {
                    traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getAllProcesses",
                            "User is not the requester of any of workflow processes. "
                                    + "Stripped off all processes.");
                }
            }
            return wfProcesses;
        } catch (RemoteException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAllProcesses", e);
            // Remote and workflow failures, including a failed bean lookup, surface as
            // AppProcessingException carrying only the original message.
            throw new AppProcessingException(e.getMessage());
        } catch (WorkflowException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getAllProcesses", e);
            throw new AppProcessingException(e.getMessage());
        }
    }

    /**
     * Gets the process manager
     *
     * @return ProcessManager the instance
     * @exception WorkflowException
     */
    private ProcessManager getProcessManager() throws WorkflowException {
        try {
            // Every call looks up the home and creates a new ProcessManager; nothing is cached
            // between queries.
            ProcessManagerHome processManagerHome = (ProcessManagerHome) EJBFactory.getHome(
                    "wf_ejb.enroleejb.ProcessManagerHome", ProcessManagerHome.class);
            return processManagerHome.create();

        } catch (Exception e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getProcessManager", e);
            // Any lookup or create failure is rethrown as a WorkflowException, with the message ID
            // and tokens taken from the cause.
            StandardExceptionParameters sep = new StandardExceptionParameters(e);
            throw new WorkflowException(sep.getMessageId(), sep.getTokens(), e);
        }
    }

    /**
     * Takes effect on the next getResults call; results already loaded are not filtered again.
     */
    public void setAuthorizationDoneOrNot(boolean flag) {
        authorizationDone = flag;
    }

    /**
     * Returns the currently loaded results.
     */
    @Override
    public Collection getAll() {
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getAll", "Returning all results.");
        }

        // Returns the list stored by the last getResults call without querying again.
        return currentResults;
    }

    /**
     * Load the list
     */
    @Override
    public Collection getResults() throws Exception {
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getResults", "Getting processes...");
        }
        if (wfqStatement instanceof ProvisioningQueryStatement) {
            // Both branches store the fetched list in currentResults, which determineStartPoint
            // later reads. The cast holds because both overloads return an ArrayList or a Vector.
            currentResults = (List) getAllProcesses(wfqStatement, ((ProvisioningQueryStatement) wfqStatement)
                    .getProcessTypes());
        } else {
            currentResults = (List) getAllProcesses(wfqStatement);
        }

        return currentResults;
    }

    @Override
    protected void reverse() {
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "reverse", "Reversing sortOrder.");
        }
        // Reverses the sort order of the query itself; other statement types are left unchanged.
        if (wfqStatement instanceof ProvisioningQueryStatement) {
            ((ProvisioningQueryStatement) wfqStatement).reverse();
        }
    }

    /**
     * remove un-necessary information to make the object as small as possible
     *
     * @param wfProcess
     * @return {@link WorkflowProcess} the cleaned up object
     */
    private WorkflowProcess getCleanObject(WorkflowProcess wfProcess) throws AppProcessingException {
        // Copies only the fields listed below into a fresh process object. Any field not set here
        // keeps the default of a new WorkflowProcess.
        WorkflowProcess wfNewP = new WorkflowProcess();
        // keep the cancellation details if the process has been canceled
        if (wfProcess.getCancelorName() != null) {
            wfNewP.setCanceledTime(wfProcess.getCanceledTime());
            wfNewP.setCancelorDN(wfProcess.getCancelorDN());
            wfNewP.setCancelorName(wfProcess.getCancelorName());
            wfNewP.setCanceledJustification(wfProcess.getCanceledJustification());
        }
        wfNewP.setComment(wfProcess.getComment());
        wfNewP.setNotificationInstructions(wfProcess.getNotificationInstructions());
        wfNewP.setParentProcessId(wfProcess.getParentProcessId());
        wfNewP.setProcessType(wfProcess.getProcessType());
        wfNewP.setRequesteeDN(wfProcess.getRequesteeDN());
        wfNewP.setRequesteeName(wfProcess.getRequesteeName());
        wfNewP.setRequester(wfProcess.getRequester());
        wfNewP.setRequesterName(wfProcess.getRequesterName());
        wfNewP.setSeverityCode(wfProcess.getSeverityCode());
        wfNewP.setSubject(wfProcess.getSubject());
        wfNewP.setSubjectAccessID(wfProcess.getSubjectAccessID());
        wfNewP.setSubjectAccessName(wfProcess.getSubjectAccessName());
        wfNewP.setSubjectProfile(wfProcess.getSubjectProfile());
        wfNewP.setSubjectService(wfProcess.getSubjectService());
        wfNewP.setTenantDN(wfProcess.getTenantDN());
        wfNewP.setTimeScheduled(wfProcess.getTimeScheduled());
        wfNewP.setTimeSubmitted(wfProcess.getTimeSubmitted());
        wfNewP.setDescription(wfProcess.getDescription());
        wfNewP.setId(wfProcess.getId());
        wfNewP.setLastModified(wfProcess.getLastModified());
        wfNewP.setName(wfProcess.getName());
        wfNewP.setPriority(wfProcess.getPriority());
        wfNewP.setResult(wfProcess.getResult());
        wfNewP.setResultDetail(wfProcess.getResultDetail());
        wfNewP.setState(wfProcess.getState());
        wfNewP.setTimeCompleted(wfProcess.getTimeCompleted());
        wfNewP.setTimeStarted(wfProcess.getTimeStarted());

        return wfNewP;
    }

}
