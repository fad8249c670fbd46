package com.ibm.itim.script.extensions.impl;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptEvaluationException;
import com.ibm.itim.script.extensions.DelegateBean;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Date;

/**
 * Exposes the delegation data of the script context.
 */
public class DelegateBeanImpl implements DelegateBean{

    private final static PDLogger traceLogger = JLogUtil.getTraceLogger(DelegateBeanImpl.class);

    private final static String CLASS_NAME = DelegateBeanImpl.class.getName();

    ScriptContextDAO dao;

    public DelegateBeanImpl(ScriptContextDAO dao) {
        this.dao = dao;
    }

    /**
     * Returns the JS name space object representing the delegator
     */
    public Object getDelegator() throws ScriptEvaluationException {
        // A found item is registered through addContextItem so the script gets a name space
        // object. A missing item throws instead of returning null.
        Object delegateFor = dao.lookupItem("jsDelegateForUser");
        if (delegateFor != null) {
            return dao.addContextItem(delegateFor);
        } else
        {
            error("getDelegator", "Input environment delegator is null.");
        }
        // Not reached, since error always throws.
        return null;
    }
    
    /**
     * Returns the JS name space object representing the delegatee
     */
    public Object getDelegatee() throws ScriptEvaluationException {
        Object delegateTo = dao.lookupItem("jsDelegateToUser");
        if (delegateTo != null) {
            return dao.addContextItem(delegateTo);
        } else
        {
            error("getDelegatee", "Input environment delegatee is null.");
        }
        return null;
    }
    
    /**
     * Returns the JS name space object representing the delegation requester
     */
    public Object getRequester() throws ScriptEvaluationException {
        Object delegateRequester = dao.lookupItem("jsDelegateRequester");
        if (delegateRequester != null) {
            return dao.addContextItem(delegateRequester);
        } else
        {
            error("getRequester", "Input environment delegate requester is null.");
        }
        return null;
    }

    /**
     * Returns the start date of the delegation as a java.util.Date
     */
    public Date getStartDate() throws ScriptEvaluationException {
        // The stored item must be a Date; any other type throws ClassCastException here.
        Date delegateStartDate = (Date)dao.lookupItem("jsDelegateStartDate");
        if (delegateStartDate != null) {
            return delegateStartDate;
        } else
        {
            error("getStartDate", "Input environment delegate start date is null.");
        }
        return null;
    }

    /**
     * Returns the end date of the delegation as a java.util.Date
     */
    public Date getEndDate() throws ScriptEvaluationException {
        Date delegateEndDate = (Date)dao.lookupItem("jsDelegateEndDate");
        if (delegateEndDate != null) {
            return delegateEndDate;
        } else
        {
            error("getEndDate", "Input environment delegate end date is null.");
        }
        return null;
    }

    /**
     * Traces the message and throws it as a ScriptEvaluationException.
     * 
     * @param method the calling method
     * @param erroMsg the error message
     * @throws ScriptEvaluationException always
     */
    private void error(String method, String erroMsg) throws ScriptEvaluationException {
    	// The message is traced at DEBUG_MIN and then thrown with the same text.
    	traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, method, erroMsg);
        throw new ScriptEvaluationException(erroMsg);
    }
}
