package com.ibm.itim.script.extensions.compat;

import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.script.ContextItem;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptExtension;
import com.ibm.itim.script.ScriptInterface;
import com.ibm.itim.script.extensions.ReminderScriptInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the ContextItems to be used in scripts that operate on reminder notifications.
 * This emulates the pre-extended use of the ScriptInterface for backwards compatibility.
 */
public class ReminderCompatibilityExtension implements ScriptExtension
{
	/**
	 * Shared logger for the warning written before initialize rejects an unsupported
	 * ScriptInterface.
	 */
	private static final SystemLog msgLogger = SystemLog.getInstance();
	
	/**
	 * Tokens for the ILLEGAL_ARG warning: the interface that was expected, then this extension's
	 * name.
	 */
	private static final Object[] params = {"ReminderScriptInterface", "ReminderCompatibilityExtension" };
	/** The reminder ScriptInteface instance.*/
	private ReminderScriptInterface reminderSi;
	/**The subject ContextItem. */
	private ContextItem subject;
	/**The textBody ContextItem. */
	private ContextItem textBody;
	/**The xhtmlBody ContextItem. */
	private ContextItem xhtmlBody;
	/**The reminderNum ContextItem. */
	private ContextItem reminderNum;	
	/**The dueDate ContextItem. */
	private ContextItem dueDate;
	/** Holds all the beans that are created for this name space. */
	private List allBeans;		

	/**
	 * Gets the ContextItems.
	 * @return ContextItem All the beans to be used for this extension consumer
	 */
	public List getContextItems()
	{
		// Requires a successful initialize first; otherwise the fields are null. Each call reloads
		// all five values from reminderSi, so scripts see the current reminder even though the
		// items are reused.
		subject.setContextObject(reminderSi.getSubject());
		textBody.setContextObject(reminderSi.getTextBody());
		xhtmlBody.setContextObject(reminderSi.getXHTMLBody());
		reminderNum.setContextObject(reminderSi.getReminderNum());
		dueDate.setContextObject(reminderSi.getDueDate());
		
		// The same list instance is returned on every call, so callers share it and any change to
		// it persists.
		return allBeans;				
	}

	/**
	 * Initializes this object with sublements that are needed to create the beans.
	 * Note: the constructor may have no arguments.
	 * <p>Override this method to initialize objects needed by your extension
	 * if you need them initialized prior to {@link #getContextItems}.</p>
	 * @param si ScriptInterface that is instantiating this extension
	 * @param dao Data Access object to the data that is available through the Script call that we are assisting
	 * @throws IllegalArgumentException when the DAO is null or the wrong interface is passed
	 */
	public void initialize(ScriptInterface si, ScriptContextDAO dao) throws ScriptException, IllegalArgumentException
	{
		// The DAO is checked before the interface type, although this extension does not keep it.
		if (dao == null) throw new IllegalArgumentException ("DAO cannot be null.");
		if (si instanceof ReminderScriptInterface) 
		{
			reminderSi = (ReminderScriptInterface) si;
			// Capacity 5 matches the five items added below.
			allBeans = new ArrayList(5);

			// Construct the ContextItems
			this.subject = NonWrappingContextItem.createItem("jsSubject");
			allBeans.add(subject);

			this.textBody = NonWrappingContextItem.createItem("jsTextBody");
			allBeans.add(textBody);

			this.xhtmlBody = NonWrappingContextItem.createItem("jsXhtmlBody");						
			allBeans.add(xhtmlBody);

			this.reminderNum = NonWrappingContextItem.createItem("jsReminderNum");
			allBeans.add(reminderNum);

			// Scripts see the due date under the name "jsDate", not a name derived from the field.
			this.dueDate = NonWrappingContextItem.createItem("jsDate");						
			allBeans.add(dueDate);

		}
		else {
			msgLogger.logWarning(this, "initialize", "com.ibm.itim.script.ILLEGAL_ARG", this.params);
			throw new IllegalArgumentException("Bad ScriptInterface");			
		}
	}
}
