/*
 * Adds the parameters and reason variables of a provisioning policy script to its context.
 * initialize rejects a null DAO or any interface other than ProvisioningPolicyScriptInterface,
 * then creates the two empty items in one list; getContextItems copies the interface's current
 * parameters map and reason into them and returns that list. The DAO is only checked, not kept.
 */
package com.ibm.itim.policy.script;

import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * This ScriptExtension adds the parameters and reason variables to the script context.
 * 
 *
 */
public class ProvisioningPolicyExtension implements ScriptExtension {
	private static final SystemLog msgLogger;
	/**
	 * Message arguments for the ILLEGAL_ARG warning logged when initialize gets an unsupported
	 * interface.
	 */
	private static final Object[] params;
	static
	{
		msgLogger = SystemLog.getInstance();
		params = new Object[] { "ProvisioningPolicyScriptInterface", "ProvisioningPolicyExtension" };
	}

	// Used to access the state of the ProvisioningPolicy.
	private ProvisioningPolicyScriptInterface pInterface;
	
	// ContextItems contributed by the extension.
	private ContextItem parameters;
	private ContextItem reason;
	
	/**
	 * Same list instance for every call, holding parameters first and reason second.
	 */
	private List allBeans;

	/* (non-Javadoc)
	 * @see com.ibm.itim.script.ScriptExtension#getContextItems()
	 */
	@SuppressWarnings("unchecked")
    public List getContextItems() 
	{
		// Project the ProvisioningPolicyScriptInterface onto the local ContextItems.
		this.parameters.setContextObject(pInterface.getParameters());
		// Values are read from the interface on every call, so changes made after initialize show
		// up; calling this before initialize throws NullPointerException because the fields are
		// still null.
		this.reason.setContextObject(pInterface.getReason());
		return allBeans;
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.script.ScriptExtension#initialize(com.ibm.itim.script.ScriptInterface, com.ibm.itim.script.ScriptContextDAO)
	 */
	@SuppressWarnings("unchecked")
    public void initialize(ScriptInterface si, ScriptContextDAO dao)
			throws ScriptException, IllegalArgumentException 
	{
        if (dao == null) {
            throw new IllegalArgumentException("Evaluator cannot be null.");
        }

		// instanceof is false for null, so a null interface also takes the warning-and-reject
		// branch.
		if (si instanceof ProvisioningPolicyScriptInterface) {
			pInterface = (ProvisioningPolicyScriptInterface) si;
            // Capacity 2 matches the two items added below.
            this.allBeans = new ArrayList(2);
			
            parameters = ContextItem.createItem("parameters");
            allBeans.add(parameters);
			reason = ContextItem.createItem("reason");
            allBeans.add(reason);
		} else {
			msgLogger.logWarning(this, "initialize",
					"com.ibm.itim.script.ILLEGAL_ARG", params);
			throw new IllegalArgumentException("Bad ScriptInterface");
		}
	}
}
