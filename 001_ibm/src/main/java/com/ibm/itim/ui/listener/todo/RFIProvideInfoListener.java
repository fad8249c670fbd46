/*
 * Prepares the page where information is given for the current RFI to-do held in the session. It
 * decides whether the form is read-only, fetches the form XML and its action label, and stores
 * them in the session with a submit listener and a close listener. It then forwards to the info
 * page. A failed lookup goes to the error page instead.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.RFITodo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;

import javax.servlet.http.HttpServletRequest;

public class RFIProvideInfoListener extends ITIMListener	{
    public static final String COPYRIGHT = 
	        "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme " + 
	        "Ltd. 2009 The source code for this program is not " + 
	        "published or otherwise divested of its trade secrets, " + 
	        "irrespective of what has been deposited with the U.S. " + 
	        "Copyright Office.";
    
	private static final long serialVersionUID = -8855300584055304432L;

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		HttpServletRequest request = getRequest(ce);
		RFITodo todo = (RFITodo) sessionWrapper.getAttribute("current.todo");
    	
    	// determine if the RFI is readonly or not
    	boolean readOnly = todo.isLocked();

    	// A locked RFI is editable only for its lock owner, and an unlocked one is always
    	// editable; a lock held by someone else gives readOnly true.
    	if (readOnly) {
    		Person lockOwner;
    		Person currentPerson;
			try {
				lockOwner = todo.getLockOwner();
				currentPerson = AbstractITIMManagerFactory.getFactory().getSystemInstance(sessionWrapper.getSession()).getCurrentPerson();
			} catch (ITIMUIException e) {
				forwardToErrorPage(ce, e);
				return;
			}
    		readOnly = !(lockOwner.equals(currentPerson));
    	}

    	sessionWrapper.setAttribute("rfi.details.readonly.string", readOnly);

    	String xml;
    	String actionText = null;
    	try {
	    	// The form XML uses the request's locale. If this step fails, the read-only flag has
	    	// already been stored.
	    	xml = todo.getFormXML(request.getLocale());
	    	actionText = todo.getInformationRequestLabel();
    	} catch (ITIMUIException e) {
    		forwardToErrorPage(ce, e);
    		return;
    	}

    	sessionWrapper.setAttribute("todo.rfi.xml", xml);
    	sessionWrapper.setAttribute("rfi.action.text", actionText);
    	sessionWrapper.setAttribute("listener.todo.rfi.form.submit", new RFIDetailsSubmitListener());
    	// The close listener is given the details page and this info page's session key.
    	sessionWrapper.setAttribute("listener.todo.rfi.form.close", new BackListener("/jsp/todo/rfi_details.jsp","page.todo.rfi.details_provide_info"));
    	
    	// Any page object stored under this key is dropped before forwarding.
    	sessionWrapper.removeAttribute("page.todo.rfi.details_provide_info");
    	super.setForward(ce, "/jsp/todo/rfi_details_info.jsp");
	}

}
