/*
 * Carries out dynamic role changes for the current workflow step. Add, change, remove and move
 * each start a DynamicRoleAssignment built from the context's process and activity ids, the
 * logical context, the role and an operation name. Each then returns ProcessResult(1, "PE")
 * without waiting on the assignment. Every method is traced at entry and exit through
 * DynamicRoleExecutorEntryExit, using a JoinPoint built from one of four static join point
 * descriptions that the static initializer prepares before anything else runs.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.domain.DynamicRole;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.itim.workflowextensions.DynamicRoleAssignment;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The executor service for the dynamic role construct.
 *
 */
public class DynamicRoleExecutor extends ApplicationExecutor {

    /**
     * Read and written only through ajc$get$__TRC and ajc$set$__TRC in this class. It is a
     * separate field from traceLogger, which the methods use for their own text messages.
     */
    private static PDLogger __TRC;
    /**
     * One StaticPart per public method: _0 for add, _1 for change, _2 for remove and _3 for move.
     * Each is passed both to makeJP for the entry call and directly to the exit call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        // ajc$preClinit must run first so that all four StaticParts exist before any method builds
        // a JoinPoint from them. Because static initializers run in textual order, this block also
        // runs before CLASS_NAME and traceLogger are assigned.
        ajc$preClinit();
        DynamicRoleExecutorEntryExit.ajc$interFieldInit$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$com_ibm_itim_workflow_engine_DynamicRoleExecutor$__TRC();
    }

    private static final String CLASS_NAME = DynamicRoleExecutor.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(DynamicRoleExecutor.class);

    /**
     * ctx, inherited from ApplicationExecutor, supplies the process and activity ids that each
     * method passes to DynamicRoleAssignment.
     */
    public DynamicRoleExecutor(ExecutionContext ctx) {
        super(ctx);
    }

    /**
     * Asynchronously updates the persistent storage for the process with a new dynamic role.
     *
     * @param logicalContext the logical context
     * @param roleInfo the information about the new dynamic role
     * @return the PE result
     */
    public ProcessResult addDynamicRole(CompoundDN logicalContext, DynamicRole roleInfo) {
        // The join point carries this as both the executing and the target object, plus both
        // arguments, so the entry trace can log logicalContext and roleInfo.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, logicalContext, roleInfo);
        DynamicRoleExecutorEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$1$cd102c33(point);
        // The last argument names the kind of change; across the four methods it is "Add",
        // "Modify" or "Remove".
        DynamicRoleAssignment activity = new DynamicRoleAssignment(ctx.getProcessId(),
                ctx.getActivityId(), logicalContext, roleInfo, "Add");
        // The result below does not depend on anything start produces. If start throws, the
        // exception leaves the method and no exit trace is written.
        activity.start();
        
        // The guard skips the text call entirely when DEBUG_MAX tracing is off.
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            String message = "Pending addition of a dynamic role to the persistent storage.";
            traceLogger.text(Level.DEBUG_MAX, this, "addDynamicRole", message); //$NON-NLS-1$
        }

        ProcessResult result = new ProcessResult(1, "PE");
        // Exit is traced only when the entry-exit class's flag reports tracing on, and the
        // StaticPart used for entry identifies the method again.
        if (DynamicRoleExecutorEntryExit.ajc$if$d1c1f7c5()) {
            DynamicRoleExecutorEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$2$c29bdfb4(result,
                    ajc$tjp_0);
        }
        return result;
    }

    
    /**
     * Asynchronously updates the persistent storage for the process when a dynamic role 
     * has been changed.
     *
     * @param logicalContext the logical context
     * @param roleInfo the information about the new dynamic role
     * @return the PE result
     */
    public ProcessResult changeDynamicRole(CompoundDN logicalContext, DynamicRole roleInfo) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, logicalContext, roleInfo);
        DynamicRoleExecutorEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$1$cd102c33(point);
        // Same flow as addDynamicRole, except for the "Modify" operation, the StaticPart and the
        // trace text.
        DynamicRoleAssignment activity = new DynamicRoleAssignment(ctx.getProcessId(),
                ctx.getActivityId(), logicalContext, roleInfo, "Modify");
        activity.start();
        
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            String message = "Pending a modify to a dynamic role from the persistent storage.";
            traceLogger.text(Level.DEBUG_MAX, this, "changeDynamicRole", message); //$NON-NLS-1$
        }

        ProcessResult result = new ProcessResult(1, "PE");
        if (DynamicRoleExecutorEntryExit.ajc$if$d1c1f7c5()) {
            DynamicRoleExecutorEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$2$c29bdfb4(result,
                    ajc$tjp_1);
        }
        return result;
    }
    
    
    /**
     * Asynchronously updates the persistent storage for the process when a dynamic role 
     * has been removed.
     *
     * @param logicalContext the logical context
     * @param roleInfo the information about the new dynamic role
     * @return the PE result
     */
    public ProcessResult removeDynamicRole(CompoundDN logicalContext, DynamicRole roleInfo) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, logicalContext, roleInfo);
        DynamicRoleExecutorEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$1$cd102c33(point);
        // Same flow, with the "Remove" operation.
        DynamicRoleAssignment activity = new DynamicRoleAssignment(ctx.getProcessId(),
                ctx.getActivityId(), logicalContext, roleInfo, "Remove");
        activity.start();
        
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            String message = "Pending removal of a dynamic role from the persistent storage.";
            traceLogger.text(Level.DEBUG_MAX, this, "removeDynamicRole", message); //$NON-NLS-1$
        }

        ProcessResult result = new ProcessResult(1, "PE");
        if (DynamicRoleExecutorEntryExit.ajc$if$d1c1f7c5()) {
            DynamicRoleExecutorEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$2$c29bdfb4(result,
                    ajc$tjp_2);
        }
        return result;
    }
    
    
    /**
     * Allows a dynamicRole to be moved from one container to another.
     * @param logicalContext the logical context
     * @param roleInfo the information about the new dynamic role
     * @return the PE result
     */
    public ProcessResult moveDynamicRole(CompoundDN logicalContext, DynamicRole roleInfo)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, logicalContext, roleInfo);
        DynamicRoleExecutorEntryExit.aspectOf()
                .ajc$before$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$1$cd102c33(point);
        // A move is sent as "Modify", the same operation changeDynamicRole uses, so only the
        // StaticPart and the traced method name tell the two apart.
        DynamicRoleAssignment activity = new DynamicRoleAssignment(ctx.getProcessId(),
                ctx.getActivityId(), logicalContext, roleInfo, "Modify");
        activity.start();
        
        if (traceLogger.isLoggable(Level.DEBUG_MAX)) {
            String message = "Pending a modify to a dynamic role from the persistent storage.";
            traceLogger.text(Level.DEBUG_MAX, this, "moveDynamicRole", message); //$NON-NLS-1$
        }

        ProcessResult result = new ProcessResult(1, "PE");
        if (DynamicRoleExecutorEntryExit.ajc$if$d1c1f7c5()) {
            DynamicRoleExecutorEntryExit.aspectOf()
                    .ajc$afterReturning$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$2$c29bdfb4(result,
                    ajc$tjp_3);
        }
        return result;
    }

    /**
     * Static accessors for __TRC, which no other code in this class reads or writes.
     */
    public static PDLogger ajc$get$__TRC() {
        return __TRC;
    }

    public static void ajc$set$__TRC(PDLogger logger) {
        __TRC = logger;
    }

    /**
     * Builds one method-execution StaticPart for each public method against this source file and
     * class. Each records the method name, declaring type, parameter types and names, and the
     * ProcessResult return type.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("DynamicRoleExecutor.java", DynamicRoleExecutor.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "addDynamicRole", "com.ibm.itim.workflow.engine.DynamicRoleExecutor",
                "com.ibm.itim.dataservices.model.CompoundDN:com.ibm.itim.dataservices.model.domain.DynamicRole",
                "logicalContext:roleInfo", "", "com.ibm.itim.workflow.model.type.ProcessResult"), 81);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "changeDynamicRole", "com.ibm.itim.workflow.engine.DynamicRoleExecutor",
                "com.ibm.itim.dataservices.model.CompoundDN:com.ibm.itim.dataservices.model.domain.DynamicRole",
                "logicalContext:roleInfo", "", "com.ibm.itim.workflow.model.type.ProcessResult"), 112);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "removeDynamicRole", "com.ibm.itim.workflow.engine.DynamicRoleExecutor",
                "com.ibm.itim.dataservices.model.CompoundDN:com.ibm.itim.dataservices.model.domain.DynamicRole",
                "logicalContext:roleInfo", "", "com.ibm.itim.workflow.model.type.ProcessResult"), 143);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "moveDynamicRole", "com.ibm.itim.workflow.engine.DynamicRoleExecutor",
                "com.ibm.itim.dataservices.model.CompoundDN:com.ibm.itim.dataservices.model.domain.DynamicRole",
                "logicalContext:roleInfo", "", "com.ibm.itim.workflow.model.type.ProcessResult"), 163);
    }
}
