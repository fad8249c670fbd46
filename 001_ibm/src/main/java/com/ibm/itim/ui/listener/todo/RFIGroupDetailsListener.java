package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.RFITodo;
import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.Collections;

import javax.servlet.http.HttpServletRequest;

/**
 * A subject link of a group of requests for information (its description is the row of
 * "table.todo.rfi"): fills the session for that item's details page, which closes back to the group.
 */
public class RFIGroupDetailsListener extends ITIMListener {
	private static final long serialVersionUID = 1L;

	private static final String URL = "/jsp/todo/rfi_details.jsp";

	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		HttpServletRequest request = getRequest(ce);
		ItimExtendedTableModel table = (ItimExtendedTableModel) sessionWrapper.getAttribute("table.todo.rfi");
		// Example: a link whose description is "2" selects entry 2 of the table model.
		RFITodo todo = (RFITodo) table.get(Integer.parseInt(((WHyperlink) ce.getSource()).getDescription()));
		String personTitle = JspUtils.getArrowed(request, JspUtils.getPortfolio(request, "MANAGE_TODO_LIST"),
				JspUtils.getPortfolio(request, "VIEW_TODO_LIST"), JspUtils.getPortfolio(request, "PERSONAL_INFORMATION"));
		try {
			todo.refresh();
			link("requestedfor", TodoListenerUtils.getRequestedForPerson(todo), personTitle);
			link("requestedby", TodoListenerUtils.getRequestedByPerson(todo), personTitle);
			Request req = todo.getRootRequest();
			todo.setProcessName(req.getName());
			sessionWrapper.setAttribute("current.todo", todo);
			// The request-type link is offered only when the root request has a non-empty name.
			boolean typeLink = req.getName() != null && req.getName().length() > 0;
			if (typeLink) {
				try {
					TodoListenerUtils.setupRequestTypeDetailsView(sessionWrapper, req, todo.getSubject(),
							JspUtils.getArrowed(request, JspUtils.getPortfolio(request, "MANAGE_TODO_LIST"),
									JspUtils.getPortfolio(request, "VIEW_TODO_LIST"),
									JspUtils.getTitle(request, "TODO_RFI_DETAILS"),
									JspUtils.getTitle(request, "VIEW_REQUEST_TYPE")), URL);
					sessionWrapper.setAttribute("todo.requesttype", req);
				} catch (ITIMUIRecoverableException e) {
					// A recoverable failure while preparing the request-type view only hides the
					// link; the details page still opens.
					typeLink = false;
				}
			}
			sessionWrapper.setAttribute("todo.request.type.link", typeLink);
			sessionWrapper.setAttribute("id.provide.information", todo.getInformationRequestLabel());
			if (todo.getRequest().getBusinessUnitForRFITodo(todo.getId()) != null)
				sessionWrapper.setAttribute("business.unit", todo.getRequest().getBusinessUnitForRFITodo(todo.getId()));
			else
				sessionWrapper.removeAttribute("business.unit");
			sessionWrapper.setAttribute("title.rfi.details", JspUtils.getArrowed(request,
					JspUtils.getPortfolio(request, "MANAGE_TODO_LIST"), JspUtils.getPortfolio(request, "VIEW_TODO_LIST"),
					JspUtils.getTitle(request, "TODO_RFI_DETAILS")));
			// Drops any page stored under this key from an earlier visit.
			sessionWrapper.removeAttribute("page.todo.rfi.details");
			// Closing the details page goes back to the group list.
			sessionWrapper.setAttribute("listener.todo.rfi.details.close", new BackListener("/jsp/todo/rfi_group.jsp"));
			sessionWrapper.setAttribute("todo.activity.status", todo.isEscalated());
			setForward(ce, URL);
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
		}
	}

	/** The link to the person's details ("todo.<key>", "todo.<key>.link", "listener.<key>"). */
	private void link(String key, Person person, String title) {
		sessionWrapper.setAttribute("todo." + key + ".link", person != null);
		if (person == null)
			return;
		sessionWrapper.setAttribute("todo." + key, person);
		// The listener gets just this one person, the person-details title and the RFI details
		// URL.
		sessionWrapper.setAttribute("listener." + key,
				new PersonDetailsLinkListener(Collections.singletonList(person), title, URL));
	}
}
