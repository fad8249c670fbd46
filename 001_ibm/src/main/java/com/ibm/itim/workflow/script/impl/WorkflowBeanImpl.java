/*
 * Answers workflow questions from the runtime context stored in the DAO under
 * "WorkflowRuntimeContext": process type, requestee, service, account attributes, activity results
 * and loop counts. Every call looks the context up anew through getContext, which turns a wrong
 * type into a ScriptEvaluationException. The requestee and service objects handed back to scripts
 * pass through dao.addContextItem first. isAccountDataChanged picks, by process type, between
 * scanning pending attribute changes and scanning the account's existing attributes.
 */
package com.ibm.itim.workflow.script.impl;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptEvaluationException;
import com.ibm.itim.workflow.engine.WorkflowScriptingContext;
import com.ibm.itim.workflow.script.WorkflowBean;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class WorkflowBeanImpl  implements WorkflowBean
{

    /** Indicates which class this message should be logged against. */
    private static final String CLASS_NAME = WorkflowBeanImpl.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(WorkflowBeanImpl.class);

    /**
     * The DAO supplies the runtime context on each call and registers the objects returned to
     * scripts.
     */
    private ScriptContextDAO dao = null;

    public WorkflowBeanImpl(ScriptContextDAO cDAO)
    {
        dao = cDAO;
    }

    @Override
    public String getProcessType()
        throws ScriptEvaluationException
    {
        // The type is read from the parent process, not the current one that getRequestee uses.
        return getContext().getParentProcess().getProcessType();
    }

    @Override
    public Object getRequestee()
        throws ScriptEvaluationException
    {
        PersonEntity person = null;
        DistinguishedName dn =
                getContext().getProcess().getRequesteeDN();
        // A null or empty requestee DN skips the search entirely, leaving person null.
        if(dn != null && dn.getAsString().length()>0)
        {
            try
            {
                PersonSearch search = new PersonSearch();
                person = search.lookup(dn);
            }
            catch (ModelCommunicationException ex)
            {
                // Lookup failures are only traced, and the method carries on with person still
                // null.
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getRequestee", ex,
                     "Failed to return person entity: " + dn);
            }
            catch (ObjectNotFoundException ex)
            {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getRequestee", ex,
                     "Failed to return person entity: " + dn);
            }
        }
        // Whatever person holds, including null when the DN was empty or the lookup failed, is
        // passed to addContextItem and its result returned.
        return dao.addContextItem(person);
    }
    
    @Override
    public Object getService()
        throws ScriptEvaluationException
    {
       return dao.addContextItem(getContext().getService());
    }

    @Override
    public Boolean isAccountDataChanged(String attrName)
        throws ScriptEvaluationException
    {
        // For example, with process type "ac" (case ignored) and a pending change to an attribute
        // named "CN", isAccountDataChanged("cn") returns true; any type other than AC or AA gives
        // false after a trace entry.
        String processType = getProcessType();
        Account acct = getContext().getAccount();
        boolean isChanged = false;
        // Without an account in the context the answer is false, whatever the process type.
        if (acct != null)
        {
            // Are we processing an account change workflow?
            if(processType.equalsIgnoreCase( "AC" ) )
            {
                isChanged = processAccountDataChange(acct, attrName);
            }
            else if(processType.equalsIgnoreCase( "AA" ) )
            {
                isChanged =  processNewAccount(acct, attrName);
            }
            else
            {
                traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "isAccountDataChanged",
                        "Unknown process type: " + processType);
            }
        }

        return isChanged;
    }

    @Override
    public String getAccountParameter(String attrName)
        throws ScriptEvaluationException
    {
        return getContext().getAccountAttributeValue(attrName);
    }

    @Override
    public String getActivityResult()
        throws ScriptEvaluationException
    {
        return getContext().getActivityResult();
    }

    @Override
    public String getActivityResultByID(String actDefID)
        throws ScriptEvaluationException
    {
        return getContext().getActivityResult(actDefID);
    }

    @Override
    public Integer getLoopCount()
        throws ScriptEvaluationException
    {
        return getContext().getLoopCount();
    }

    @Override
    public Integer getLoopCountByID(String actDefID)
        throws ScriptEvaluationException
    {
        return getContext().getLoopCount(actDefID);
    }

    /**
     * The lookup runs on every call, so this bean caches no context; a null lookup result is
     * returned as null, and only a wrong type becomes a ScriptEvaluationException.
     */
    private WorkflowScriptingContext getContext()
        throws ScriptEvaluationException
    {
        WorkflowScriptingContext ctx = null;
        try
        {
            ctx = (WorkflowScriptingContext)dao.lookupItem("WorkflowRuntimeContext");
        }
        catch(ClassCastException ex)
        {
            throw new ScriptEvaluationException(
                    "WorkflowRuntimeContext is not of type WorkflowScriptingContext!",
                    ex);
        }
        return ctx;
    }

    /**
     * Scans every change operation and each attribute value it carries, returning true on the
     * first whose name matches attrName ignoring case; operations without change data are skipped,
     * and a null collection of changes gives false.
     */
    private boolean processAccountDataChange(Account acct, String attrName)
    {
        AttributeChanges changes = acct.getChanges();
        Collection accountChangeData = changes.values();
        if(accountChangeData == null)
        {
            return false;
        }
        Iterator itr = accountChangeData.iterator();
        while(itr.hasNext())
        {
            AttributeChangeOperation change = (AttributeChangeOperation)itr.next();
            Collection values = change.getChangeData();
            if(values == null)
            {
                continue;
            }
            Iterator it = values.iterator();
            while(it.hasNext())
            {
                AttributeValue attr = (AttributeValue)it.next();
                if(attr.getName().equalsIgnoreCase(attrName))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks only whether an attribute named attrName, ignoring case, exists among the account's
     * attributes, not what its value is; a null attribute set or map gives false.
     */
    private boolean processNewAccount(Account acct, String attrName)
    {
        AttributeValues attrValues = acct.getAttributes();
        if(attrValues == null)
        {
            return false;
        }
        Map accountData = attrValues.getMap();
        if(accountData != null)
        {
            Collection values = accountData.values();
            Iterator itr = values.iterator();
            while(itr.hasNext())
            {
                AttributeValue attr = (AttributeValue)itr.next();
                if(attr.getName().equalsIgnoreCase(attrName))
                {
                    return true;
                }
            }
        }
        return false;
    }
}
