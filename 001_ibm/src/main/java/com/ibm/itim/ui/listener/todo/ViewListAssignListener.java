/*
 * Builds the page for assigning to-do items to a new owner. It fills a three-column table (name,
 * phone, e-mail) with the potential owners held in the session and preselects the first row. It
 * also stores, in the session, a hyperlink cell that opens person details for those same people
 * and a cancel listener that returns to backUrl, then forwards to the assign page. The table model
 * lives in the session across requests, so setupAssignTable reuses it rather than rebuilding it.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TableModelSelectionListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

public class ViewListAssignListener extends ITIMListener {
	private final static String copyright = "Northwind Confidential - OCO Source Materials " +
		"(C) COPYRIGHT Northwind Systems 2007 " +
		"The source code for this program is not published or otherwise divested of its " +
		"trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	/**
	 * Page the cancel button returns to when the no-argument constructor is used.
	 */
	private String backUrl = "/jsp/todo/view_list.jsp";
	
	public ViewListAssignListener() {
		super();
	}
	
	public ViewListAssignListener(String backUrl) {
		super();
		this.backUrl = backUrl;
	}
	
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		HttpServletRequest request = super.getRequest(ce);
		
		ItimExtendedTableModel assignTable = setupAssignTable(request);
		// Precondition: "set.potential.owners" must already be in the session; if it is missing,
		// potOwners is null and the iterator call throws a NullPointerException.
		Set potOwners = (Set)sessionWrapper.getAttribute("set.potential.owners");
		Vector personList = new Vector();
		Iterator iter = potOwners.iterator();
		while (iter.hasNext()) {
			Person p = (Person)iter.next();
			assignTable.addRow(new Object[] {
				new DisplayableValue(p.getName(), p, true),
				p.getTelephoneNumber(),
				p.getEmail()
			});
			// personList receives people in the same order as the table rows, and it is this list
			// that the details link listener below is given.
			personList.add(p);
		}
		//Select the first element in the table
		if (!potOwners.isEmpty())
			assignTable.setSelectionInterval(0, 0, null);
		
		sessionWrapper.setAttribute("tablecell.todo.assign", new HyperlinkTableCell(
				new PersonDetailsLinkListener(personList, 
						JspUtils.getArrowed(
								request, 
								JspUtils.getPortfolio(request, "MANAGE_TODO_LIST"),
								JspUtils.getPortfolio(request, "VIEW_TODO_LIST"),
								JspUtils.getTitle(request, "TODO_ASSIGN"),
								JspUtils.getTitle(request, "PERSON_DETAILS")),
								"/jsp/todo/assign.jsp")));
		
		sessionWrapper.setAttribute("listener.todo.assign.cancel", new BackListener(this.backUrl));
		// Removes the session entry under the key that the table's selection listener was created
		// with in setupAssignTable.
		sessionWrapper.removeAttribute("page.todo.assign");
		
		super.setForward(ce, "/jsp/todo/assign.jsp");
	}

	
	private ItimExtendedTableModel setupAssignTable(HttpServletRequest request) {
		ItimExtendedTableModel assignTable = (ItimExtendedTableModel)sessionWrapper.getAttribute("table.todo.assign");
		// A reused table keeps its headers and selection listener and only loses its rows; the
		// headers and listener are attached only when the table is first created and stored.
		if (assignTable != null) {
			PSUtils.clearTableModel(assignTable);
		} else {
			assignTable = new ItimExtendedTableModel(
				new Object[] {
					JspUtils.getText(request, "EMPLOYEE_NAME"),
					JspUtils.getText(request, "TELEPHONE_NUMBER"),
					JspUtils.getText(request, "E_MAIL")
				},
				0);
			assignTable.addListSelectionListener(new TableModelSelectionListener("page.todo.assign", new String[] {"button.assign.ok"}));
	
			sessionWrapper.setAttribute("table.todo.assign", assignTable);
		}
		return assignTable;
	}
}
