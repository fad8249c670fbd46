/*
 * Message that, when executed, completes a pending workflow activity, named by a process id and an
 * activity id, with a stored ProcessResult. execute rebuilds an ExecutionContext from the two ids,
 * so the message needs only those longs and the result. The completion is wrapped in entry and
 * exit tracing from ExtensionMessageEntryExit and CompleteActivityEntryExit.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CompleteActivity extends ExtensionMessage
{
	private static final long  serialVersionUID = 6428886663331320468L;

	private long          processId;
    private long          activityId;
    private ProcessResult result;

    /**
     * Trace logger that CompleteActivityEntryExit fills in during static initialization, through
     * ajc$set$__TRC.
     */
    private static PDLogger __TRC;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static
    {
        // Builds ajc$tjp_0 before the logger setup, so the static join point exists before any
        // call to execute.
        ajc$preClinit();
        CompleteActivityEntryExit.ajc$interFieldInit$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$com_ibm_itim_workflowextensions_CompleteActivity$__TRC();
    }
 
    public CompleteActivity(long processId, long activityId, ProcessResult result)
    {
        this.processId  = processId;
        this.activityId = activityId;
        this.result     = result;
    }
    
    @Override
    public void execute() {
    	// entry/exit trace advice
    	JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    	ExtensionMessageEntryExit.aspectOf()
    	        .ajc$before$com_ibm_itim_workflowextensions_ExtensionMessageEntryExit$1$cd102c33(point);
    	// Entry advice runs outer first, ExtensionMessageEntryExit and then
    	// CompleteActivityEntryExit. The exit advice below runs in the reverse order, so the
    	// traces nest.
    	CompleteActivityEntryExit.aspectOf()
    	        .ajc$before$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$1$cd102c33(point);
    	new ExecutionContext(this.processId, this.activityId).completePendingActivity(this.result);
    	// Exit is traced only if the entry advice found DEBUG_MAX enabled, as recorded in that
    	// aspect's flag.
    	if (CompleteActivityEntryExit.ajc$if$f6f310f5()) {
    		CompleteActivityEntryExit.aspectOf()
    		        .ajc$afterReturning$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$11$96b80ff(ajc$tjp_0);
    	}
    	if (ExtensionMessageEntryExit.ajc$if$84d9bd95()) {
    		ExtensionMessageEntryExit.aspectOf()
    		        .ajc$afterReturning$com_ibm_itim_workflowextensions_ExtensionMessageEntryExit$11$96b80ff(ajc$tjp_0);
    	}
    }

    @Override
    public String toString()
    {
        // For process 12 and activity 7 this yields "Complete activity [12.7].".
        return "Complete activity [" + this.processId + "." + this.activityId + "].";
    }

    public static PDLogger ajc$get$__TRC()
    {
        return __TRC;
    }

    public static void ajc$set$__TRC(PDLogger logger)
    {
        __TRC = logger;
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("CompleteActivity.java", CompleteActivity.class);
        // Describes execute as a public, no-argument method-execution join point on this class
        // that returns void.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "execute", "com.ibm.itim.workflowextensions.CompleteActivity", "", "", "",
                "void"), 53);
    }
}
