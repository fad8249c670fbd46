/*
 * Holds the data for an alert raised when an account or entitlement fails compliance: the
 * non-compliant attributes and, optionally, the account modifications attempted to correct it.
 * Every public accessor is wrapped in entry/exit tracing. It builds a join point from a static
 * part prepared once in the class initializer and passes it to the shared
 * GenerateComplianceAlertActionEntryExit instance before doing its work. It emits an exit trace
 * with the result only when that entry call found debug tracing enabled. The initializer must set
 * up the join points and the trace logger before any accessor runs, because beforeEntry reads the
 * logger.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.common.AttributeChanges;
import com.ibm.log.PDLogger;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Action to generate an alert when an account or entitlement fails a compliance test.
 */
public class GenerateComplianceAlertAction implements IAccountAction, IEnforcementViolationReason, Serializable 
{
    
    
    /**
     * Fixed so serialized instances stay readable when the class is recompiled; serialization
     * covers only the two instance fields, since the tracing fields are static.
     */
    private static final long serialVersionUID = 4034881225171548909L;
    
    //The non compliant attributes this action raises an alert for.
    AttributeChanges alertIssues = null;
    
    //The modifications that were attempted to correct the compliance violation.
    ModifyAccount changes = null;

    //Trace logger and join point descriptions used for entry/exit tracing.
    private static PDLogger traceLogger;
    private static JoinPoint.StaticPart getActionTypePoint;
    private static JoinPoint.StaticPart setAlertIssuesPoint;
    private static JoinPoint.StaticPart getAlertIssuesPoint;
    private static JoinPoint.StaticPart setChangesPoint;
    private static JoinPoint.StaticPart getChangesPoint;
    private static JoinPoint.StaticPart getReasonPoint;

    /**
     * Runs once at class load: the join point static parts are created first, then the entry/exit
     * class installs the trace logger through setTraceLogger, so both exist before any constructor
     * or accessor can run.
     */
    static
    {
        initJoinPoints();
        GenerateComplianceAlertActionEntryExit.initTraceLogger();
    }

    
    /**
     * Package-private, so only code in this package creates instances; both fields stay null until
     * their setters are called.
     */
    GenerateComplianceAlertAction() 
    {
    }
    
    /**
     * Indicate the type of action.
     * 
     * @return the action type
     */
    public int getActionType() {
        // The join point carries this object as both the executing and the target object; with no
        // arguments, the entry trace lists none.
        JoinPoint joinPoint = Factory.makeJP(getActionTypePoint, this, this);
        GenerateComplianceAlertActionEntryExit.aspectOf().beforeEntry(joinPoint);
        // ALERT is 6 among the IAccountAction type ids, and this action always reports it whatever
        // its fields hold.
        int actionType = IAccountAction.ALERT;
        // The flag checked here was set by the beforeEntry call just above, so the exit trace is
        // written only when DEBUG_MAX was enabled at entry.
        if (GenerateComplianceAlertActionEntryExit.isLoggableInt())
        {
            GenerateComplianceAlertActionEntryExit.aspectOf().afterReturningInt(actionType, getActionTypePoint);
        }
    	return actionType;
    }
    
    /**
     * @param alertIssues The attributes that are non compliant (i.e. not correct.) This may be null. 
     */
    public void setAlertIssues(AttributeChanges alertIssues) 
    {
        // The argument goes into the join point so the entry trace records the new value, null
        // included.
        JoinPoint joinPoint = Factory.makeJP(setAlertIssuesPoint, this, this, alertIssues);
        GenerateComplianceAlertActionEntryExit.aspectOf().beforeEntry(joinPoint);
        this.alertIssues = alertIssues;
        if (GenerateComplianceAlertActionEntryExit.isLoggableVoid())
        {
            GenerateComplianceAlertActionEntryExit.aspectOf().afterReturningVoid(setAlertIssuesPoint);
        }
    }
    
    public AttributeChanges getAlertIssues() {
        JoinPoint joinPoint = Factory.makeJP(getAlertIssuesPoint, this, this);
        GenerateComplianceAlertActionEntryExit.aspectOf().beforeEntry(joinPoint);
        // Returns the stored reference itself, so callers share the same AttributeChanges object
        // the setter received.
        AttributeChanges issues = this.alertIssues;
        if (GenerateComplianceAlertActionEntryExit.isLoggableObject())
        {
            GenerateComplianceAlertActionEntryExit.aspectOf().afterReturningObject(issues, getAlertIssuesPoint);
        }
        return issues;
    }    
    
    /**
     * @param mods the modifications required to correct the compliance violation.
     */
    public void setChanges(ModifyAccount mods)
    {
        // Same pattern as setAlertIssues: the new ModifyAccount is captured for the entry trace
        // before the field is overwritten.
        JoinPoint joinPoint = Factory.makeJP(setChangesPoint, this, this, mods);
        GenerateComplianceAlertActionEntryExit.aspectOf().beforeEntry(joinPoint);
        this.changes = mods;
        if (GenerateComplianceAlertActionEntryExit.isLoggableVoid())
        {
            GenerateComplianceAlertActionEntryExit.aspectOf().afterReturningVoid(setChangesPoint);
        }
    }
    
    public ModifyAccount getChanges() 
    {
        JoinPoint joinPoint = Factory.makeJP(getChangesPoint, this, this);
        GenerateComplianceAlertActionEntryExit.aspectOf().beforeEntry(joinPoint);
        ModifyAccount mods = this.changes;
        if (GenerateComplianceAlertActionEntryExit.isLoggableObject())
        {
            GenerateComplianceAlertActionEntryExit.aspectOf().afterReturningObject(mods, getChangesPoint);
        }
        return mods;
    }
    
    /**
     * The result depends only on whether alert issues were set. With none set, or after
     * setAlertIssues(null), it is 0; after any non-null AttributeChanges it is 1; the changes
     * field plays no part.
     */
    public int getReason() 
    {
        JoinPoint joinPoint = Factory.makeJP(getReasonPoint, this, this);
        GenerateComplianceAlertActionEntryExit.aspectOf().beforeEntry(joinPoint);
        //1 when alert issues are present, 0 otherwise.
        int reason = (alertIssues != null) ? 1 : 0;
        if (GenerateComplianceAlertActionEntryExit.isLoggableInt())
        {
            GenerateComplianceAlertActionEntryExit.aspectOf().afterReturningInt(reason, getReasonPoint);
        }
        return reason;
    }
    
    @Override
    public String toString() 
    {
        
        // alertIssues is appended unconditionally, so a missing value shows as the text "null",
        // while the changes line is left out entirely when changes is null.
        StringBuffer buff = new StringBuffer();
        buff.append( "\nGenerate compliance alert action:" );
        buff.append( "\nalert issues: " );
        buff.append( this.alertIssues );
        if( changes != null )
        {
            buff.append( "\nchanges: " );
            buff.append( this.changes );
        }
        
        return buff.toString();
    }    

    /**
     * The entry/exit class reads this static logger through getTraceLoggerDispatch on every traced
     * call; it stays null until the class initializer has run initTraceLogger.
     */
    public static PDLogger getTraceLogger()
    {
        return traceLogger;
    }

    public static void setTraceLogger(PDLogger logger)
    {
        traceLogger = logger;
    }

    /**
     * Builds one static part per traced method, describing the method execution by name, declaring
     * type, parameter type and name, and return type; every call reuses these objects instead of
     * rebuilding them.
     */
    private static void initJoinPoints()
    {
        Factory factory = new Factory("GenerateComplianceAlertAction.java", GenerateComplianceAlertAction.class);
        getActionTypePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getActionType",
                "com.ibm.itim.policy.dynanalysis.GenerateComplianceAlertAction", "", "", "", "int"), 62);
        setAlertIssuesPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAlertIssues",
                "com.ibm.itim.policy.dynanalysis.GenerateComplianceAlertAction", "com.ibm.itim.common.AttributeChanges",
                "attributeChanges", "", "void"), 71);
        getAlertIssuesPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAlertIssues",
                "com.ibm.itim.policy.dynanalysis.GenerateComplianceAlertAction", "", "", "",
                "com.ibm.itim.common.AttributeChanges"), 79);
        setChangesPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setChanges",
                "com.ibm.itim.policy.dynanalysis.GenerateComplianceAlertAction",
                "com.ibm.itim.policy.dynanalysis.ModifyAccount", "modifyAccount", "", "void"), 89);
        getChangesPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getChanges",
                "com.ibm.itim.policy.dynanalysis.GenerateComplianceAlertAction", "", "", "",
                "com.ibm.itim.policy.dynanalysis.ModifyAccount"), 99);
        getReasonPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getReason", "com.ibm.itim.policy.dynanalysis.GenerateComplianceAlertAction",
                "", "", "", "int"), 111);
    }

}
