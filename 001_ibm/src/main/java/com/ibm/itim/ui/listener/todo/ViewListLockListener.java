package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.TodoGroup;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This listener is responsible for locking selected todo items.
 * The listener provides multiple todo items with one lock command.  
 */
public class ViewListLockListener extends ITIMListener {
	private final static String copyright = "Northwind Confidential - OCO Source Materials " +
	"(C) COPYRIGHT Northwind Systems 2004, 2007 " +
	"The source code for this program is not published or otherwise divested of its " +
	"trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Each selected group is locked on its own, so one failure does not stop the others. The list
	 * is refreshed afterwards whether or not any lock failed.
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		// gather the selected todo items
		Collection selectedTodos = TodoListenerUtils.getSelectedTodos(sessionWrapper);

		try {
			// get the current user
			Person currentPerson = AbstractITIMManagerFactory.getFactory().getSystemInstance(sessionWrapper.getSession()).getCurrentPerson();

			// used to store the return messages.
			List lockList = new LinkedList(); // list of todo items locked
			List warningList = new LinkedList(); // list of todo items that failed with a recoverable error
			List exceptionList = new LinkedList(); // list of todo items not owned - for exceptions

			// go through each todo item separately
			for (Iterator iter = selectedTodos.iterator(); iter.hasNext();) {
				// cast the next todo item to a todo group
				TodoGroup todoGroup = (TodoGroup)iter.next();
				
		    	try {
		    		// try to lock the todo list
		    		String userId = (String) sessionWrapper.getAttribute("other.user.id.activities");
		    		// userId is read from the session on each pass. It is null when the user is
		    		// viewing their own list.
		    		todoGroup.lock(currentPerson, userId);
		    		
		    		lockList.add(todoGroup.getName());
				} catch (ITIMUIRecoverableException e) {
					// Recoverable failures only go to warningList and are not part of the message
					// built below.
					warningList.add(todoGroup.getName());
				} catch (ITIMUIException e) {
					// Failures are keyed by localized name, so two groups whose names localize to
					// the same text are reported once.
					String details = NLSUtils.getText(locale, todoGroup.getName());
					// check for duplicates
					if (!exceptionList.contains(details)) {
						// add the todo item to the error list
						exceptionList.add(details);
					}
				}		
			}
    		
    		// only errors are reported
    		if (!exceptionList.isEmpty()) {
    			// create the message
    			MessageInfo messageInfo = getMessageInfo(exceptionList);
    			
    			// display the message
				super.addMessageInfo(messageInfo);
    		}
			
    		// refresh the todo list - which will take care of updating the list with the new lock images
    		ViewListRefreshListener.refreshTodoList(getRequest(ce));
		} catch (ITIMUIException e) {
			// Only failures outside the per-item try reach the error page, such as resolving the
			// current person or the refresh.
			super.forwardToErrorPage(ce, e);
		}
	}
	
	/**
	 * Up to 10 failures are listed by name as bullets. With 11 or more, only the bold count is
	 * shown; for example, 12 failures become "<b>12</b>".
	 */
	private MessageInfo getMessageInfo(List failureList) {
		String[] messageArgs = null;
		
		String messageKey;
		if (failureList.size() <= 10) {
			// a list of everything in the list
			messageKey = "NOT_AN_OWNER_OF_TODO_ITEMS";
			messageArgs = new String[] { JspUtils.createBulletListHTML(failureList) };
		} else {
			// the message is shorthand
			messageKey = "NOT_AN_OWNER_OF_TODO_ITEMS_NUMBER";
			StringBuffer valueBuffer = new StringBuffer();
			valueBuffer.append("<b>");
			valueBuffer.append(String.valueOf(failureList.size()));
			valueBuffer.append("</b>");
			messageArgs = new String[] { valueBuffer.toString() };
		}
		
		// create the message details (severity 1, render type 0)
		MessageInfo messageInfo = new MessageInfo(locale, messageKey, UIMessageResources.class.getName(), 
				getTmsId(messageKey), 1, 0, messageArgs, false);
		
		// return the message
		return messageInfo;
	}
	
}
