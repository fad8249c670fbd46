/*
 * Opens the details page for one compliance alert picked from the alert group table, and prepares
 * the session for that page. The clicked link's description gives the row index of the to-do in
 * the session table model. The current person is fetched first because every lock check below
 * compares the lock owner with it. The method then stores the requested-for and requested-by
 * persons, the process name, the request-type link and the page title in the session. Last, it
 * forwards to the read-only page if another person holds the lock, and to the editable details
 * page otherwise.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.api.Todo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class ComplianceAlertGroupDetailsListener extends ITIMListener
{
    private static final Logger LOGGER = Logger.getLogger( ComplianceAlertGroupDetailsListener.class.getPackage().getName() ); 
    
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);
        HttpServletRequest request = getRequest(ce);
        
		WHyperlink link = (WHyperlink)ce.getSource();
		// The link description must be a decimal row index; for example "2" selects the third row,
		// and a non-numeric value makes parseInt throw NumberFormatException.
		int index = Integer.parseInt(link.getDescription());
		ItimExtendedTableModel table = (ItimExtendedTableModel)sessionWrapper.getAttribute("table.todo.compliance.alert");

		Todo todo = (Todo)table.get(index); 

		ItimSystem itimSystem = null;
		Person currentPerson = null;
		
		try
		{
			
			// If either call throws, the catch below logs the error and forwards to the error
			// page, and currentPerson stays null.
			itimSystem = modelFactory.getSystemInstance(sessionWrapper.getSession());
			currentPerson = itimSystem.getCurrentPerson();
			
		    Person requestedFor = null;
		    try
		    {
		        // A failed lookup is logged and treated like a missing person, so the link flag
		        // below is set to false and no listener is stored.
		        requestedFor = TodoListenerUtils.getRequestedForPerson(todo);
		    }
		    catch (ITIMUIException e1)
		    {
		    	LOGGER.log(Level.WARNING, "NO_PERSON_FOUND", e1);
		    }
		    if (requestedFor == null)
		    {
		        sessionWrapper.setAttribute("todo.requestedfor.link", new Boolean(false));
		    }
		    else
		    {
		        sessionWrapper.setAttribute("todo.requestedfor.link", new Boolean(true));
		        sessionWrapper.setAttribute("todo.requestedfor", requestedFor);
		        // The person details page returns to details_ro.jsp when another person holds the
		        // lock, otherwise to compliance_alert_details.jsp, as does the requested-by link
		        // below.
		        List personList = new ArrayList(1);
		        personList.add(requestedFor);
	            
				// Is the object locked?  Return to the read-only page if so	
	            PersonDetailsLinkListener requestedForLinkListener = new PersonDetailsLinkListener(personList, 
	            		   JspUtils.getArrowed(request,
	            				   JspUtils.getPortfolio(request, "MANAGE_TODO_LIST"), 
	            				   JspUtils.getPortfolio(request, "VIEW_TODO_LIST"),
	            				   JspUtils.getPortfolio(request, "TODO_COMPLIANCE_ALERT_DETAILS"),
	            				   JspUtils.getTitle(request, "PERSON_DETAILS")), (todo.isLocked()&&!todo.getLockOwner().equals(currentPerson))?"/jsp/todo/details_ro.jsp":"/jsp/todo/compliance_alert_details.jsp");
	            // The listener is kept in the session under its own key. Its breadcrumb title runs
	            // from the to-do portfolios through the alert details to person details.
	            sessionWrapper.setAttribute("listener.requestedfor", requestedForLinkListener);		        
		    }
		    
		    Person requestedBy = null;
		    try
		    {
		        // Same handling as for requested-for: a lookup failure only turns the requested-by
		        // link off.
		        requestedBy = TodoListenerUtils.getRequestedByPerson(todo);
		    }
		    catch (ITIMUIException e1)
		    {
		        LOGGER.log(Level.WARNING, "NO_PERSON_FOUND", e1);
		    }
		    if (requestedBy == null)
		    {
		        sessionWrapper.setAttribute("todo.requestedby.link", new Boolean(false));
		    }
		    else
		    {
		        sessionWrapper.setAttribute("todo.requestedby.link", new Boolean(true));
		        sessionWrapper.setAttribute("todo.requestedby", requestedBy);
		        // The person details listener takes a list, so the single requester is wrapped in
		        // a one-element list.
		        List personList = new ArrayList(1);
		        personList.add(requestedBy);

				// Is the object locked?  Return to the read-only page if so	                
                PersonDetailsLinkListener requestedByLinkListener = new PersonDetailsLinkListener(personList, 
                		                         JspUtils.getArrowed(request,
                		                              JspUtils.getPortfolio(request, "MANAGE_TODO_LIST"), 
                		                              JspUtils.getPortfolio(request, "VIEW_TODO_LIST"),
                		                              JspUtils.getTitle(request, "TODO_COMPLIANCE_ALERT_DETAILS"),
                		                              JspUtils.getTitle(request, "PERSON_DETAILS")), (todo.isLocked()&&!todo.getLockOwner().equals(currentPerson))?"/jsp/todo/details_ro.jsp":"/jsp/todo/compliance_alert_details.jsp");
                sessionWrapper.setAttribute("listener.requestedby", requestedByLinkListener);
		    }

		}
        catch (ITIMUIException e)
        {
        	LOGGER.log(Level.SEVERE, "ERROR_INTERNAL", e);
            forwardToErrorPage(ce, e);
        }

         
		Request todoRequest = null;
        
		// Get the request associated with this TODO.  This request
		// determines which page is shown when the request type 
		// link is clicked.
		try 
		{
			  // The root request's name becomes the process name. If that name is null or empty,
			  // the name is rebuilt below from the to-do's own request.
			  todoRequest = todo.getRootRequest();
              
              todo.setProcessName(todoRequest.getName());

			  if (todoRequest.getName() == null || todoRequest.getName().length() == 0)
			  {
				  todoRequest = todo.getRequest();
				  
				  // Recertification and suspend/delete account requests get a
				  // fixed display name; other requests use their own name.

				  String processName = "";
				  if (todoRequest.isRecert())
				  {
					  processName = JspUtils.getText(request, "WF_PT_RECERTIFICATION_OPERATION");
				  }
				  else
				  {
					  if (todoRequest.isManualServiceSuspend())
					  {
						  processName = JspUtils.getText(request, "WF_PT_SUSPEND_ACCOUNT");
					  }
					  else
					  {
						  if (todoRequest.isManualServiceDelete())
						  {
							  processName = JspUtils.getText(request, "WF_PT_DELETE_ACCOUNT");
						  }	
						  else
						  {
							  processName = todoRequest.getName();
						  }
					  }
					  
				  }
				  todo.setProcessName(processName);
				  todoRequest = null;
			  }
		}
        catch (ITIMUIException e) 
        { 
        	LOGGER.log(Level.WARNING, "ERROR_RETRIEVE_ACTIVITY", e);
            // no process
        }

        // Finish setting up the session
		try
		{
			// Storing the to-do under this key also lets the single-alert defer listener pick it
			// up as its only alert.
			sessionWrapper.setAttribute("current.todo", todo);
			if (todoRequest == null)
			{
				sessionWrapper.setAttribute("todo.request.type.link", new Boolean(false));
			}
			else
			{
                String title = JspUtils.getArrowed(request, 
                                 JspUtils.getPortfolio(request, "MANAGE_TODO_LIST"), 
                                 JspUtils.getPortfolio(request, "VIEW_TODO_LIST"), 
                                 JspUtils.getTitle(request, "TODO_COMPLIANCE_ALERT"),
                				 JspUtils.getTitle(request, "TODO_COMPLIANCE_ALERT_DETAILS"),
                				 JspUtils.getTitle(request, "VIEW_REQUEST_TYPE"));

                try {
                	
                    // The link flag is set to true only after the view setup succeeds. A
                    // recoverable failure leaves the link off rather than showing the error page.
                    TodoListenerUtils.setupRequestTypeDetailsView(sessionWrapper, todoRequest, todo.getSubject(), title, (todo.isLocked()&&!todo.getLockOwner().equals(currentPerson))?"/jsp/todo/details_ro.jsp":"/jsp/todo/compliance_alert_details.jsp");
                    sessionWrapper.setAttribute("todo.request.type.link", new Boolean(true));
                    sessionWrapper.setAttribute("todo.requesttype", todoRequest);
                }
                catch (ITIMUIRecoverableException e) {
                    sessionWrapper.setAttribute("todo.request.type.link", new Boolean(false));
                }
			}

			String title = JspUtils.getArrowed(request, 
					                           JspUtils.getPortfolio(request, "MANAGE_TODO_LIST"),
					                           JspUtils.getPortfolio(request, "VIEW_TODO_LIST"),
					                           JspUtils.getTitle(request, "TODO_COMPLIANCE_ALERT"),
					                           JspUtils.getTitle(request, "TODO_COMPLIANCE_ALERT_DETAILS"));
			
			sessionWrapper.setAttribute("title.compliance.alert.details", title);
			// the details page's link to the non-compliant attributes, as for a single alert
			sessionWrapper.setAttribute("todo.compliance.details.link", new Boolean(!TodoListenerUtils.isDisallowedAccount(todo)));
			if (todo.isEscalated())
			{
				sessionWrapper.setAttribute("todo.activity.status", new Boolean(true));
			}
			else
			{
				sessionWrapper.setAttribute("todo.activity.status", new Boolean(false));
			}
			
	 		// Is the object locked?  Show the appropriate view
			if ((todo.isLocked() && !todo.getLockOwner().equals(currentPerson)))
	        {
				// Drops any page object stored under this key, so nothing from an earlier visit
				// stays in the session. The close action returns to the group page.
				sessionWrapper.removeAttribute("page.todo.details.ro");
				sessionWrapper.setAttribute("listener.todo.details.ro.close", new BackListener("/jsp/todo/compliance_alert_group.jsp"));
				super.setForward(ce, "/jsp/todo/details_ro.jsp");
	        }
	        else
	        {
				sessionWrapper.removeAttribute("page.todo.compliance.alert.details");
				sessionWrapper.setAttribute("listener.todo.ca.details.close", new BackListener("/jsp/todo/compliance_alert_group.jsp"));
	            super.setForward(ce, "/jsp/todo/compliance_alert_details.jsp");
	        }
		}
		catch (ITIMUIException e)
		{
			LOGGER.log(Level.SEVERE, "ERROR_INTERNAL", e);
			forwardToErrorPage(ce, e);
		}
	}
}
