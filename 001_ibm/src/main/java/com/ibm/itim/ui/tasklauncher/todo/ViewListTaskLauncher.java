/*
 * Opens the to-do list page. setupList builds an empty six-column table with localized headers and
 * attaches a selection listener. It stores the table and a hyperlink cell under fixed session
 * keys, then asks ViewListRefreshListener to refresh the list for this request. processLaunchTask
 * runs setupList and returns the list JSP path.
 */
package com.ibm.itim.ui.tasklauncher.todo;

import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.todo.ViewListItemListener;
import com.ibm.itim.ui.listener.todo.ViewListRefreshListener;
import com.ibm.itim.ui.listener.todo.ViewListSelectionListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Task launcher for the to-do list page.
 */

public class ViewListTaskLauncher extends ITIMTaskLauncher {

	private static final String copyright = "Acme Confidential - OCO Source Materials (C)"
		+ " COPYRIGHT Acme Corp. 2004, 2009"
		+ " The source code for this program is not published or otherwise"
		+ " divested of its trade secrets,"
		+ " irrespective of what has been deposited with the U.S. Copyright Office.";

	private static Logger logger = Logger.getLogger(ViewListTaskLauncher.class.getName());


	/**
	 * Processes the request, returning the name of JSP to forward.
	 * 
	 * @see com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher#processLaunchTask(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public String processLaunchTask(HttpServletRequest request, HttpServletResponse response) throws Exception {

		setupList(request, sessionWrapper);

		return "/jsp/todo/view_list.jsp";
	}


	/**
	 * Setup the to-do list table
	 * 
	 * @param request 
	 * @param session session holds the list.
	 * @throws ITIMUIException 
	 */
	private void setupList(HttpServletRequest request, SessionWrapper session) throws ITIMUIException {
		// Headers are resolved through the request rather than the inherited locale field; the
		// sixth column has a null header, and the table starts with zero rows.
		ItimExtendedTableModel table = new ItimExtendedTableModel(new Object[] {
				JspUtils.getText(request, "STATE"),
				JspUtils.getText(request, "ITEM"),
				JspUtils.getText(request, "DUE_DATE_COLUMN_HDR"),
				JspUtils.getText(request, "REQUEST_FOR"),
				JspUtils.getText(request, "SUBJECT"),
				null },
				0);

		table.addListSelectionListener(new ViewListSelectionListener());


		// The hyperlink cell wraps a ViewListItemListener and is stored under its own session key,
		// apart from the table.
		session.setAttribute("tablecell.todo.item", new HyperlinkTableCell(new ViewListItemListener()));
		// Both attributes are stored before the refresh call that follows, which is given only the
		// request.
		session.setAttribute("table.todo.list", table);


		// refresh the list upon page launch
		ViewListRefreshListener.refreshTodoList(request);
	}
}
