/*
 * Makes the subject from a SubjectScriptInterface visible to scripts as a variable named subject.
 * initialize validates the DAO and the interface and builds a one-item list. Each getContextItems
 * call resets that item's object from getSubject and returns the same list, so initialize must run
 * first.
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
 * A ScriptExtension implementation for ScriptInterface objects that implement the SubjectScriptInterface
 * interface.
 */
public class SubjectExtension implements ScriptExtension
{
	private static final SystemLog msgLogger = SystemLog.getInstance();

	private static final Object[] params = {"SubjectScriptInterface", "SubjectExtension"}; //$NON-NLS-1$ //$NON-NLS-2$

	private SubjectScriptInterface subjectInterface;

	private ContextItem subject;

	private List allItems;

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.script.ScriptExtension#getContextItems()
     */
    public List getContextItems()
	{
		// The item is refreshed on every call so scripts see the current subject. Before
		// initialize this line throws NullPointerException.
		subject.setContextObject(subjectInterface.getSubject());
		return allItems;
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
			throw new IllegalArgumentException("Evaluator cannot be null."); //$NON-NLS-1$

		if (si instanceof SubjectScriptInterface)
		{
			subjectInterface = (SubjectScriptInterface) si;
			allItems = new ArrayList();

			// The item starts without an object and is filled by getContextItems.
			subject = ContextItem.createItem("subject"); //$NON-NLS-1$
			allItems.add(subject);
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
