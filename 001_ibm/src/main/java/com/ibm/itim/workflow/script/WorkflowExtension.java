/*
 * Builds the workflow context items a script can reach: a Participant constructor, a
 * ParticipantType bean, a context bean, and the runtime context. It adds wrappers for the current
 * activity and process, one item per relevant-data definition, and a recertification bean.
 * initialize must be called first; it checks the interface and DAO, keeps both and creates every
 * named item once. Each getContextItems call then fills the varying items from the interface's
 * current runtime context, activity and process, and returns a new list. The static
 * getRelevantDataItems appends relevant-data wrappers only for the process currently running in
 * the context.
 */
package com.ibm.itim.workflow.script;

import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInterface;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerBean;
import com.ibm.itim.workflow.definition.ProcessDefinition;
import com.ibm.itim.workflow.definition.RelevantDataDefinition;
import com.ibm.itim.workflow.engine.WorkflowScriptingRuntimeContext;
import com.ibm.itim.workflow.model.Activity;
import com.ibm.itim.workflow.model.RelevantDataItem;
import com.ibm.itim.workflow.model.WorkflowProcess;
import com.ibm.itim.workflow.script.impl.RecertificationWorkflowBeanImpl;
import com.ibm.itim.workflow.script.wrappers.AWContainer;
import com.ibm.itim.workflow.script.wrappers.PWContainer;
import com.ibm.itim.workflow.script.wrappers.RWContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class WorkflowExtension  implements ScriptExtension
{
    
    private static final SystemLog msgLogger = SystemLog.getInstance();
    private static final Object[] params =  {"WorkflowScriptInterface", "WorkflowExtension"};
    /**
     * dao is kept so that each getContextItems call can hand it to the wrappers and beans it
     * builds.
     */
    private ScriptContextDAO dao;
    private WorkflowScriptInterface workflowSI;
    private ContextItem participant;
    private ContextItem participantType;
    private ContextItem workflowContext;
    private ContextItem runtimeContext;
    private ContextItem activity;
    private ContextItem process;
    private ContextItem recertWorkflow;
    
    public List getContextItems()
    {
        // Six is only a starting size; the list grows past it when relevant-data items are
        // appended.
        List allBeans = new ArrayList(6);
        allBeans.add(participant);
        allBeans.add(participantType);
        allBeans.add(workflowContext);
        WorkflowScriptingRuntimeContext context = (WorkflowScriptingRuntimeContext)workflowSI.getWorkflowRuntimeContext();
        Activity act = (Activity)workflowSI.getScriptActivity();
        
        WorkflowProcess pro = (WorkflowProcess)workflowSI.getProcess();
        
        runtimeContext.setContextObject(context);
        allBeans.add(runtimeContext);
        
        // When getScriptActivity returns null the activity item is left out of the list rather
        // than added empty; the same holds for the process below.
        if(act!=null)
        {
            AWContainer awContainer = new AWContainer(act, context, dao);
            activity.setContextObject(awContainer);
            allBeans.add(activity);
        }
        
        if(pro!=null)
        {
            PWContainer pwContainer = new PWContainer(pro, context, dao);
            process.setContextObject(pwContainer);
            allBeans.add(process);
        }
        
        // The helper appends directly into allBeans and returns at once for a null process or one
        // that is not the context's current process.
        getRelevantDataItems(pro, context, allBeans, dao);
        
        // Unlike activity and process, this item is added on every call, and the bean receives pro
        // and act as they are, possibly null.
        recertWorkflow.setContextObject(new RecertificationWorkflowBeanImpl(dao, pro, act));
        allBeans.add(recertWorkflow);
        
        return allBeans;
    }//end of getContextItems
    
    public void initialize(ScriptInterface si, ScriptContextDAO dao)
    throws ScriptException, IllegalArgumentException
    {
        if(dao==null)
            throw new IllegalArgumentException("DAO cannot be null.");
        if(si instanceof WorkflowScriptInterface)
        {
            workflowSI = (WorkflowScriptInterface)si;
            
            this.dao = dao;
            
            // Participant is registered by the class of a bean the factory creates, not by that
            // bean instance itself.
            participant = ContextItem.createConstructor("Participant",
                    WorkflowBeanFactory.createParticipantBean(dao).getClass());
            
            participantType = ContextItem.createItem("ParticipantType",
                    WorkflowBeanFactory.createParticipantTypeBean(dao));
            
            workflowContext = ContextItem.createItem("context",
                    WorkflowBeanFactory.createWorkflowBean(dao));
            
            // These four items start without an object; getContextItems sets it each time it adds
            // them.
            runtimeContext = ContextItem.createItem("WorkflowRuntimeContext");
            
            activity = ContextItem.createItem("activity");
            
            process = ContextItem.createItem("process");
            
            recertWorkflow = ContextItem.createItem("RecertificationWorkflow");
            
        }
        else
        {
            msgLogger.logWarning(this, "initialize", "com.ibm.itim.script.ILLEGAL_ARG", params);
            throw new IllegalArgumentException("Bad ScriptInterface");
        }
        
    }//end of initialize
    
    public static void getRelevantDataItems(WorkflowProcess process,
            WorkflowScriptingRuntimeContext context,
            List<ContextItem> beans,
            ScriptContextDAO dao)
    {
        // Relevant data items are only added when the given process is the
        // one currently running in the context.
        WorkflowProcess curProcess = context.getProcess();
        if((curProcess == null) || (process == null) || (curProcess.getId()!=process.getId()))
        {
            return;
        }
        
        // A new ProcessManagerBean is created per call only to load the process definition by id;
        // a missing definition or relevant-data collection adds nothing.
        ProcessManagerBean bean = new ProcessManagerBean();
        ProcessDefinition def = bean.getProcessDefinition(process.getId());
        if(def==null)
            return;
        Collection data = def.getRelevantData();
        if(data==null)
            return;
        Iterator itr = data.iterator();
        while(itr.hasNext())
        {
            RelevantDataDefinition rdDef = (RelevantDataDefinition)itr.next();
            // Null entries in the definition's relevant data are skipped instead of ending the
            // loop.
            if(rdDef==null)
                continue;
            
            // Each item carries only the definition's id and name, and its context item is named
            // after that id, so scripts reach relevant data by its definition id.
            RelevantDataItem item = new RelevantDataItem();
            item.setId(rdDef.getId());
            item.setName(rdDef.getName());
            
            RWContainer container = new RWContainer(item, context, dao);
            beans.add(ContextItem.createItem(item.getId(), container));
        }
        
    }//end of getRelevantDataItems
}
