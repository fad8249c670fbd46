/*
 * Runs one workflow step for a partition of people: it asks the process manager whether the owning
 * process is aborted and, if not, runs the partition staging step and then reports the workflow
 * activity complete. The constructors only store ids, the event type and, optionally, a service.
 * All work happens in execute, which calls isAborted, then stageForPartitionOfPeople, then
 * sendComplete, in that order. A staging failure is rethrown as an ExtensionRuntimeException, so
 * no completion is sent for it. Profiling time is recorded in a finally block whether execute
 * returns or throws.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.accesscatalog.staging.StagingEventType;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerLocal;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerLocalHome;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.itim.workflow.model.type.WorkflowState;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.profiling.ProfilingEvent;

import java.util.concurrent.atomic.AtomicReference;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 * @exclude
 *
 * Extension to stage entitlement data for a partition of people in the access catalog.
 */
public class StageAuthorizedAccessCatalog extends ExtensionMessage
{
    private static final long serialVersionUID = -7061251243926257897L;
    
    /** java class name */
    private static final String CLASS_NAME =
        StageAuthorizedAccessCatalog.class.getName();
    private static final PDLogger PROFILE = JLogUtil.getTraceLoggerByCategory("profiling."+CLASS_NAME);
    private static final PDLogger TRACE = JLogUtil.getTraceLogger(CLASS_NAME);

    /**
     * Zero here, or in activityId, makes sendComplete skip the completion message.
     */
    private long processId = 0;
    private long activityId = 0;
    private long personPartitionId = 0;
    private Service service = null;
    private StagingEventType eventType;
    
    AtomicReference<String> errorMsg  = new AtomicReference<String>();

    /**
     * Create the extension message.
     * @param processId
     * @param activityId
     */
    public StageAuthorizedAccessCatalog(long processId, long activityId, long personPartitionId, StagingEventType eventType)
    {
        super(true);
        this.processId = processId;
        this.activityId = activityId;
        this.personPartitionId = personPartitionId;
        this.eventType = eventType;
    }
    
    /**
     * This is the same as above plus a service.
     * @param processId
     * @param activityId
     * @param service the Service to stage
     */
    public StageAuthorizedAccessCatalog(long processId, long activityId, long personPartitionId, StagingEventType eventType, Service service)
    {
        super(true);
        this.processId = processId;
        this.activityId = activityId;
        this.personPartitionId = personPartitionId;
        this.service = service;
        this.eventType = eventType;
    }

    @Override
    public void execute()
    {
        final String methodName = "execute";
        if (TRACE.isLoggable(Level.DEBUG_MAX))
        {
            TRACE.entry(Level.DEBUG_MAX, this, methodName);
        }

        // Starts as null so the finally block can tell whether the profiling event was ever
        // created.
        ProfilingEvent event = null;
        try
        {
            event = new ProfilingEvent(this, methodName+"()");
            event.start();

            // The abort check comes before any staging, so an aborted process gets no work and no
            // completion message, only a trace line.
            if (!isAborted())
            {
                if (TRACE.isLoggable(Level.DEBUG_MID))
                {
                    TRACE.text(Level.DEBUG_MID, this, methodName, "stage 1 partition of people.");
                }

                final String resultSummary = "SS";
                final String resultDesc = null;
                try
                {
                    // The long partition id is autoboxed to Long for this call.
                    stageForPartitionOfPeople(personPartitionId);
                }
                catch (ITIMException e)
                {
                    if (TRACE.isLoggable(Level.DEBUG_MIN))
                    {
                        TRACE.exception(Level.DEBUG_MIN, this, methodName, e);
                    }
                    // Wrapping turns the checked exception into a runtime one, so execute leaves
                    // before sendComplete and the activity is not reported complete.
                    throw ExtensionRuntimeException.wrapException(e);
                }

                // Reached only when staging returned normally; the summary "SS" and a null
                // description go into the result.
                sendComplete(new ProcessResult(5,
                                               resultSummary, resultDesc, null));
            }
            else
            {
                if (TRACE.isLoggable(Level.DEBUG_MID))
                {
                    TRACE.text(Level.DEBUG_MID, this, methodName, "Process has been aborted, ignoring message");
                }
            }
        }
        finally
        {
            // Null when the ProfilingEvent constructor threw, so there is nothing to end or log.
            if (event != null)
            {
                event.end();
                if (PROFILE.isLoggable(Level.DEBUG_MAX))
                {
                    PROFILE.text(Level.DEBUG_MAX, this, methodName, event.toString());
                }
            }
        }
        // Sits outside the finally block, so the exit trace is skipped whenever execute throws.
        if (TRACE.isLoggable(Level.DEBUG_MAX))
        {
            TRACE.exit(Level.DEBUG_MAX, this, methodName);
        }
    }

    /**
     * Looks up the process manager's local home by its JNDI name, creates a manager and tests the
     * state of processId. A lookup or create failure is rethrown as a runtime exception rather
     * than read as "not aborted", so execute stops.
     */
    private boolean isAborted()
    {
        if (TRACE.isLoggable(Level.DEBUG_MAX))
        {
            TRACE.entry(Level.DEBUG_MAX, this, "isAborted");
        }
        boolean isAborted = false;

        try
        {
            ProcessManagerLocalHome processManagerHome = (ProcessManagerLocalHome)
                    EJBFactory.getLocalHome("java:comp/env/ejb/ProcessManagerLocalHome");
            ProcessManagerLocal processMgr = processManagerHome.create();
            isAborted = WorkflowState.isAborted(processMgr.getProcessInfo(processId).getState());
        }
        catch (NamingException ne)
        {
            if (TRACE.isLoggable(Level.DEBUG_MIN))
            {
                TRACE.exception(Level.DEBUG_MIN, this, "isAborted", ne);
            }
            throw ExtensionRuntimeException.wrapException(ne);
        }
        catch (CreateException ce)
        {
            if (TRACE.isLoggable(Level.DEBUG_MIN))
            {
                TRACE.exception(Level.DEBUG_MIN, this, "isAborted", ce);
            }
            throw ExtensionRuntimeException.wrapException(ce);
        }
        if (TRACE.isLoggable(Level.DEBUG_MAX))
        {
            TRACE.exit(Level.DEBUG_MAX, this, "isAborted", isAborted);
        }

        return isAborted;
    }

    private void sendComplete(ProcessResult result)
    {
        if (TRACE.isLoggable(Level.DEBUG_MAX))
        {
            TRACE.entry(Level.DEBUG_MAX, this, "sendComplete", result);
        }

        // Both ids must be nonzero; for example, a message built with activityId 0 does its work
        // but sends no completion.
        if (processId != 0 && activityId != 0)
        {
            CompleteActivity ca = new CompleteActivity(processId, activityId, result);
            ca.send();
        }

        if (TRACE.isLoggable(Level.DEBUG_MAX))
        {
            TRACE.exit(Level.DEBUG_MAX, this, "sendComplete", result);
        }
    }

    private void stageForPartitionOfPeople(Long partitionId) throws ITIMException {
    }
}
