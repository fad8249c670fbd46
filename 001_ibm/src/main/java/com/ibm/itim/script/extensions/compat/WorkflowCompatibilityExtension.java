package com.ibm.itim.script.extensions.compat;

import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInterface;
import com.ibm.itim.script.extensions.model.ModelScriptInterface;
import com.ibm.itim.workflow.engine.WorkflowScriptingRuntimeContext;
import com.ibm.itim.workflow.model.Activity;
import com.ibm.itim.workflow.model.WorkflowProcess;
import com.ibm.itim.workflow.script.LoopCountScriptInterface;
import com.ibm.itim.workflow.script.WorkflowExtension;
import com.ibm.itim.workflow.script.WorkflowScriptInterface;
import com.ibm.itim.workflow.script.wrappers.AWContainer;
import com.ibm.itim.workflow.script.wrappers.PWContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the ContextItems to be used in scripts that operate on the workflow.
 * This emulates the pre-extended use of the ScriptInterface for backwards compatibility.
 */
public class WorkflowCompatibilityExtension implements ScriptExtension
{
	private static final SystemLog msgLogger = SystemLog.getInstance();

	/**
	 * Tokens for the ILLEGAL_ARG warning: every interface that must be implemented, then this
	 * extension's name.
	 */
	private static final Object[] params = {"WorkflowScriptInterface, ModelScriptInterface, and LoopCountScriptInterface", "WorkflowCompatibilityExtension" };

	/** The Data Access object passed to initialize.*/
	private ScriptContextDAO dao;

	/**
	 * The rootDN ContextItem.
	 */
	private ContextItem rootDN;
	/**
	 * The loopCount ContextItem.
	 */
	private ContextItem loopCount;
	/**
	 * The workflowContext ContextItem.
	 */
	private ContextItem workflowContext;
	/**
	 * The process ContextItem.
	 */
	private ContextItem process;
	/**
	 * The activity ContextItem.
	 */
	private ContextItem activity;

	private WorkflowScriptInterface workflowSi;
	private ModelScriptInterface modelSi;
	private LoopCountScriptInterface loopSi;
	
	/**
	 * Gets the ContextItems.  <p>
	 * Override this method to create your ContextItems each time through the method or return the list
	 * created in {@link #initialize(ScriptInterface, ScriptContextDAO)}.
	 * @return ContextItem All the beans to be used for this extension consumer
	 */
	public List getContextItems()
	{
		// A new list is built on each call, so items appended by getRelevantDataItems do not pile
		// up across calls.
		List allBeans = new ArrayList(5);			   
		
		// model extension 
		rootDN.setContextObject(modelSi.getRootDN());
		// Calling this before a successful initialize fails with a NullPointerException, because
		// the items and interfaces are set only there.
		allBeans.add(rootDN); 
		// loop extension
		loopCount.setContextObject(loopSi.getLoopCount());
		allBeans.add(loopCount);
		
		// Assumes the runtime context is a WorkflowScriptingRuntimeContext; any other type throws
		// ClassCastException here.
		WorkflowScriptingRuntimeContext context = (WorkflowScriptingRuntimeContext)workflowSi.getWorkflowRuntimeContext();
		
		// wrap the activity and process for the script
		Activity act = (Activity) workflowSi.getScriptActivity();
		WorkflowProcess pro = (WorkflowProcess) workflowSi.getProcess();
		// The containers are rebuilt on every call from the current activity and process, sharing
		// the same context and DAO.
		AWContainer awContainer = new AWContainer(act, context, dao);
		PWContainer pwContainer = new PWContainer(pro, context, dao);
		
		workflowContext.setContextObject(context);
		allBeans.add(workflowContext);
		
		process.setContextObject(pwContainer);
		allBeans.add(process);
		
		activity.setContextObject(awContainer);
		allBeans.add(activity);
        //get the relevant data for this application area.
        WorkflowExtension.getRelevantDataItems(pro, context, allBeans, dao);
        
		// The fixed items come first, followed by whatever relevant data items were appended for
		// the process.
		return allBeans;				
	}
	
	/**
	 * Initializes this object with elements that are needed to create the beans.
	 * Note: the constructor may have no arguments.
	 * <p>Override this method to initialize objects needed by your extension
	 * if you need them initialized prior to {@link #getContextItems}.</p>
	 * @param si ScriptInterface that is instantiating this extension
	 * @param dao Data Access object to the data that is available through the JavaScript call that we are assisting
	 * @throws IllegalArgumentException when the DAO is null or the wrong interface is passed
	 */
	public void initialize(ScriptInterface si, ScriptContextDAO dao) throws ScriptException, IllegalArgumentException
	{
		if (dao == null) throw new IllegalArgumentException ("DAO cannot be null."); 
	    // The DAO is stored even when the interface check below then throws.
	    this.dao = dao;
	    
		// A single object must implement all three interfaces; it is then held under three typed
		// references.
		if (si instanceof WorkflowScriptInterface && 
					si instanceof ModelScriptInterface &&
						si instanceof LoopCountScriptInterface) 
		{				
			//hold on to the script interface instances as members
			//for use later on in getContextItems().
			workflowSi = (WorkflowScriptInterface) si;
			modelSi = (ModelScriptInterface) si;
			loopSi = (LoopCountScriptInterface) si;
		}
		else
		{ 
			msgLogger.logWarning(this, "initialize", "com.ibm.itim.script.ILLEGAL_ARG", this.params);
			throw new IllegalArgumentException("Bad ScriptInterface");		  	
 		}
	  
		// Construct the ContextItems
		this.rootDN = ContextItem.createItem("rootDN");
		// These names are the identifiers scripts use, so they must match case exactly.
		this.loopCount = NonWrappingContextItem.createItem("loopcount");
		this.workflowContext = NonWrappingContextItem.createItem("WorkflowRuntimeContext");
		this.process = ContextItem.createItem("process");
		this.activity = ContextItem.createItem("activity");
	}
}
