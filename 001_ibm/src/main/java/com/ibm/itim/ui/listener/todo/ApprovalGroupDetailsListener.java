package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ApprovalTodo;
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

/**
 * This listener services detail view requests from the group
 * approval page.
 */

public class ApprovalGroupDetailsListener extends ITIMListener
{
	private static final String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005, 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    
    private static final Logger LOGGER = Logger.getLogger(ApprovalGroupDetailsListener.class.getPackage().getName());
	    
	/**
	 * No arg ctor
	 */
	public ApprovalGroupDetailsListener()
	{
		super();
	}

	

	/**
	 * Retrieves details information for approve action.
	 */
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);

		// load the details page
		HttpServletRequest request = getRequest(ce);
		
		WHyperlink link = (WHyperlink) ce.getSource();
		int index = Integer.parseInt(link.getDescription());
		ItimExtendedTableModel table =
			(ItimExtendedTableModel) sessionWrapper.getAttribute("table.todo.approve");

				
		Todo todo = (Todo) table.get(index);
		Person currentPerson = null;
		
		try {
			// The current person is needed for every lock check below, which compares it with the
			// lock owner to choose between the read-only and the editable page.
			currentPerson =
				modelFactory.getSystemInstance(sessionWrapper.getSession()).getCurrentPerson();

			Person requestedFor = null;
			try	{
				// A failed person lookup is only logged and treated like no person, so the page
				// still opens with this link turned off.
				requestedFor = TodoListenerUtils.getRequestedForPerson(todo);
			}catch(ITIMUIException e2){
				LOGGER.log(Level.WARNING, "NO_PERSON_FOUND", e2);
			}
				
			if (requestedFor == null)
			{
				sessionWrapper.setAttribute("todo.requestedfor.link", new Boolean(false));
			} else {
				sessionWrapper.setAttribute("todo.requestedfor.link", new Boolean(true));
				sessionWrapper.setAttribute("todo.requestedfor", requestedFor);

				List personList = new ArrayList(1);
				personList.add(requestedFor);

				// The person link returns to the read-only page when another user holds the lock,
				// otherwise to the approve details page.
				PersonDetailsLinkListener requestedForLinkListener =
					new PersonDetailsLinkListener(
						personList,
						JspUtils.getArrowed(
							request,
							JspUtils.getPortfolio(request,"MANAGE_TODO_LIST"),
							JspUtils.getPortfolio(request,"VIEW_TODO_LIST"),
							JspUtils.getTitle(request,"PERSONAL_INFORMATION")),
						todo.isLocked()&&!todo.getLockOwner().equals(currentPerson)
						? "/jsp/todo/details_ro.jsp"
						: "/jsp/todo/approve_details.jsp");
				
				sessionWrapper.setAttribute(
					"listener.requestedfor",
					requestedForLinkListener);
			}

			Person requestedBy = null;
			try	{
				// Requested-by is handled the same way as requested-for, under its own flag,
				// person and listener keys.
				requestedBy = TodoListenerUtils.getRequestedByPerson(todo);
			}catch(ITIMUIException e1){
				LOGGER.log(Level.WARNING, "NO_PERSON_FOUND", e1);
			}
				
			if (requestedBy == null){
				sessionWrapper.setAttribute("todo.requestedby.link", new Boolean(false));
			}else{
				sessionWrapper.setAttribute("todo.requestedby.link", new Boolean(true));
				sessionWrapper.setAttribute("todo.requestedby", requestedBy);						
				List personList = new ArrayList(1);
				personList.add(requestedBy);

				PersonDetailsLinkListener requestedByLinkListener =
						new PersonDetailsLinkListener(
							personList,
							JspUtils.getArrowed(
								request,
								JspUtils.getPortfolio(request,"MANAGE_TODO_LIST"),
								JspUtils.getPortfolio(request,"VIEW_TODO_LIST"),
								JspUtils.getTitle(request,"PERSONAL_INFORMATION")),
							todo.isLocked()&&!todo.getLockOwner().equals(currentPerson)
							? "/jsp/todo/details_ro.jsp"
							: "/jsp/todo/approve_details.jsp");
						
					sessionWrapper.setAttribute(
							"listener.requestedby",
							requestedByLinkListener);							
			}
		} catch (ITIMUIException e)	{
			// An error while fetching the current person is logged as severe and sent to the error
			// page.
			LOGGER.log(Level.SEVERE, "ERROR_INTERNAL", e);
			forwardToErrorPage(ce, e);
		}

		// get the request type, if we can't find it don't spoil
		// the party, log a warning and allow the caller to view
		// the item in a detail only view
		Request req = null;
		try{                    
            // The root request's name becomes the process name. If that name is null or empty, the
            // item's own request is used instead, with localized names for recertification, manual
            // suspend and manual delete.
            req = todo.getRootRequest();         
            todo.setProcessName(req.getName());
            if(req.getName() == null || req.getName().length() ==0){
            	req = todo.getRequest();
            	String processName = "";
				if (req.isRecert()){
					processName = JspUtils.getText(request, "WF_PT_RECERTIFICATION_OPERATION");
				}else if(req.isManualServiceSuspend()){
					processName = JspUtils.getText(request, "WF_PT_SUSPEND_ACCOUNT");
				}else if(req.isManualServiceDelete()){
					processName = JspUtils.getText(request, "WF_PT_DELETE_ACCOUNT");
				}else{
					processName = req.getName();
				}
				todo.setProcessName(processName);
            	// Clearing req in this fallback means no request-type link is offered for such
            	// items, and the review-information setup below is skipped as well.
            	req = null;
            }		
		}catch(ITIMUIException e3){
			// When getRootRequest itself fails, req stays null and the item opens as a detail-only
			// view without the request-type link.
			LOGGER.log(Level.WARNING, "ERROR_RETRIEVE_ACTIVITY", e3);
		}

		try
		{
			// store the current todo in case we
			// need it in an action listener
			sessionWrapper.setAttribute("current.todo", todo);

			// request
			if (req == null)
				sessionWrapper.setAttribute("todo.request.type.link", new Boolean(false));
			else
			{
				String title =
					JspUtils.getArrowed(
						request,
						JspUtils.getPortfolio(request,"MANAGE_TODO_LIST"),
						JspUtils.getPortfolio(request,"VIEW_TODO_LIST"),
						JspUtils.getTitle(request,"TODO_APPROVE"),
						JspUtils.getTitle(request,"TODO_APPROVE_DETAILS"),
						JspUtils.getTitle(request,"VIEW_REQUEST_TYPE"));
				
				try {
					// A recoverable failure while building the request-type view only hides that
					// link; the type and its flag are stored only after the view is built.
					TodoListenerUtils.setupRequestTypeDetailsView(
						sessionWrapper,
						req,
						todo.getSubject(),
						title,
						todo.isLocked()&&!todo.getLockOwner().equals(currentPerson)
							? "/jsp/todo/details_ro.jsp"
							: "/jsp/todo/approve_details.jsp");
					
					sessionWrapper.setAttribute("todo.request.type.link", new Boolean(true));
					sessionWrapper.setAttribute("todo.requesttype", req);
				}
				catch (ITIMUIRecoverableException e)
				{
					// we won't let this option get displayed
					sessionWrapper.setAttribute("todo.request.type.link", new Boolean(false));
				}
				
				// review information
				sessionWrapper.setAttribute("todo.review.information.label",((ApprovalTodo)todo).getReviewInformationLabel());
				// Review information is offered only when the item allows viewing request data and
				// has a request; the cast requires every item reaching this point to be an
				// ApprovalTodo.
				if(((ApprovalTodo)todo).isViewRequestDataAllowed() && todo.getRequest() != null)
				{
					try
					{
						String reviewInfoTitle =
							JspUtils.getArrowed(
								request,
								JspUtils.getPortfolio(request,"MANAGE_TODO_LIST"),
								JspUtils.getPortfolio(request,"VIEW_TODO_LIST"),
								JspUtils.getTitle(request,"TODO_APPROVE_DETAILS"),
								((ApprovalTodo)todo).getReviewInformationLabel());
						
						TodoListenerUtils.setupReviewInformationView(
							sessionWrapper,
							(ApprovalTodo)todo,
							todo.getSubject(),
							reviewInfoTitle,
							todo.isLocked()&&!todo.getLockOwner().equals(currentPerson)
								? "/jsp/todo/details_ro.jsp"
								: "/jsp/todo/approve_details.jsp");
						
						sessionWrapper.setAttribute("todo.review.information", true);
					}
					catch (ITIMUIRecoverableException e)
					{
						// we won't let this option get displayed
						sessionWrapper.setAttribute("todo.review.information", false);
					}
				}
				else {
					sessionWrapper.setAttribute("todo.review.information", false);
				}
				
			}

			// This title is used for both the read-only and the editable detail page.
			String title =
				JspUtils.getArrowed(
					request,
					JspUtils.getPortfolio(request,"MANAGE_TODO_LIST"),
					JspUtils.getPortfolio(request,"VIEW_TODO_LIST"),
	    			JspUtils.getTitle(request,"GROUP_APPROVAL_DETAILS"));

			if(todo.isEscalated())
			{
				sessionWrapper.setAttribute("todo.activity.status", new Boolean(true));
			}
			else
			{				
				sessionWrapper.setAttribute("todo.activity.status", new Boolean(false));
			}
			
			// This is the same lock test as above: an item locked by another user opens read-only,
			// otherwise the editable approve page opens. Either way, the close button returns to
			// approve_group.jsp.
			if (todo.isLocked()&&!todo.getLockOwner().equals(currentPerson))
			{
				// detail view for activity locked by another user
				sessionWrapper.setAttribute("title.details.ro",title);
	
				// clear the cached page
				sessionWrapper.removeAttribute("page.todo.details.ro");
				
				// register a listener for the close button:
				sessionWrapper.setAttribute(
					"listener.todo.details.ro.close",
					new BackListener("/jsp/todo/approve_group.jsp"));
	
				// show page
				super.setForward(ce, "/jsp/todo/details_ro.jsp");
			}
			else
			{
				// detail view for an activity the current user may act on
				sessionWrapper.setAttribute("title.approve.details",title);
	
				// clear the cached page
				sessionWrapper.removeAttribute("page.todo.approve.details");
	
				// register a listener for the close button:
				sessionWrapper.setAttribute(
					"listener.todo.approve.details.close",
					new BackListener("/jsp/todo/approve_group.jsp"));
	
				// show page
				super.setForward(ce, "/jsp/todo/approve_details.jsp");
			}
		}
		catch (ITIMUIException e)
		{
			LOGGER.log(Level.SEVERE, "ERROR_INTERNAL", e);
			// Errors while storing the page state are logged as severe and sent to the error page.
			forwardToErrorPage(ce, e);
		}
	}


}
