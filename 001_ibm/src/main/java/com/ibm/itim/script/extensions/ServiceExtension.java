/*
 * Makes the service from a ServiceScriptInterface visible to scripts as a variable named service.
 * initialize validates the DAO and the interface and builds a one-item list. Each getContextItems
 * call resets that item's object from getService and returns the same list, so initialize must
 * come first.
 */
package com.ibm.itim.script.extensions;

import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A ScriptExtension implementation for ScriptInterface objects that implement the ServiceScriptInterface
 * interface.
 */
public class ServiceExtension implements ScriptExtension
{

	private static final SystemLog msgLogger = SystemLog.getInstance();

	private static final Object[] params = {"ServiceScriptInterface", "ServiceExtension"}; //$NON-NLS-1$ //$NON-NLS-2$

	private ServiceScriptInterface serviceInterface;

	private ContextItem service;

	private List allBeans;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.itim.script.ScriptExtension#getContextItems()
	 */
	public List getContextItems()
	{
		// The list instance never changes, so a caller holding it also sees this update. Before
		// initialize this line throws NullPointerException.
		service.setContextObject(serviceInterface.getService());
		return allBeans;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.itim.script.ScriptExtension#initialize(com.ibm.itim.script.ScriptInterface,
	 *      com.ibm.itim.script.ScriptContextDAO)
	 */
	public void initialize(ScriptInterface si, ScriptContextDAO dao) throws ScriptException,
	IllegalArgumentException
	{
		// The DAO is only checked here and is never stored or used.
		if (dao == null)
			throw new IllegalArgumentException("DAO cannot be null."); //$NON-NLS-1$

		if (si instanceof ServiceScriptInterface)
		{
			serviceInterface = (ServiceScriptInterface) si;
			allBeans = new ArrayList();
			// The item starts without an object and is filled by getContextItems.
			service = ContextItem.createItem("service"); //$NON-NLS-1$
			allBeans.add(service);
		}
		else
		{
			// The warning is logged with the interface and extension names, and then the call
			// fails.
			msgLogger.logWarning(this,
					"initialize", "com.ibm.itim.script.ILLEGAL_ARG", params); //$NON-NLS-1$ //$NON-NLS-2$
			throw new IllegalArgumentException("Bad ScriptInterface"); //$NON-NLS-1$
		}
	}

}
