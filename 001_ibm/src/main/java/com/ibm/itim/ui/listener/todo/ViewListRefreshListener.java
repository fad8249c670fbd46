package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Todo;
import com.ibm.itim.ui.api.TodoGroup;
import com.ibm.itim.ui.api.TodoSearch;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.util.TimeZoneUtil;
import com.ibm.itim.ui.view.todo.ToDoForOthersView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.core.resource.PathResource;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class ViewListRefreshListener extends ITIMListener {
	private final static String copyright = "Northwind Confidential - OCO Source Materials " +
		"(C) COPYRIGHT Northwind Systems 2004, 2007 " +
		"The source code for this program is not published or otherwise divested of its " +
		"trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	private static final Logger LOGGER = Logger.getLogger(ViewListRefreshListener.class.getPackage().getName());
	
	/**
	 * Adds a TODO group item to a table, unless the table already contains it.
	 * @param request
	 * @param todo
	 * @param table
	 * @return number of TODO items for this group
	 * @throws ITIMUIException 
	 */
	@SuppressWarnings("unchecked")
	private static int addTodoToTable(HttpServletRequest request, TodoGroup todo, ItimExtendedTableModel table) 
	throws ITIMUIException {
		SessionWrapper session = SessionWrapperUtils.getSessionWrapper(request);
		AbstractITIMManagerFactory.getFactory().getPersonSearch(session.getSession());
		// With no table in the session nothing is added, and 0 is returned, so the total stays
		// unchanged.
		if (table == null) 
			return 0;


			// These defaults hold when the lock state is not 0: the image is null and the row is
			// enabled.
			WImage lockImage = null;
			Boolean isRowEnabled = Boolean.TRUE;

			//A row locked by another person stays enabled only if the current person
			//belongs to a group with the access role persona.
 
			if (todo.getLockState() == 0){
				// Lock state 0 is the case where a lock owner is read, compared with the current
				// person and named in the alt text.
				Person currentPerson = AbstractITIMManagerFactory.getFactory().getSystemInstance(session.getSession()).getCurrentPerson();
				if(!todo.getLockOwner().equals(currentPerson)){
					isRowEnabled = Boolean.FALSE;
					lockImage = new WImage(new PathResource("html/images/lock_user_16.gif"));
					lockImage.setAltText(NLSUtils.getLocalizedString(request.getLocale(),
							UITextResources.class.getName(),
							"LOCKED_BY",
							new String[] {todo.getLockOwner().getName()}));
					//Get the list of all groups of the current person.
					List<Group> grpList = currentPerson.getGroups();
					// Finding one matching group is enough to re-enable the row. The other-user
					// lock image and alt text are kept.
					Iterator it = grpList.iterator();
					while(it.hasNext()){						
						Group currentGrp = ((Group)it.next());
						if((currentGrp.getPersona()==3)){
							isRowEnabled=Boolean.TRUE;
							break;
						}
					}
				}else{
					lockImage = new WImage(new PathResource("html/images/lock_16.gif"));
					lockImage.setAltText(NLSUtils.getLocalizedString(request.getLocale(),
							UITextResources.class.getName(),
							"LOCKED_BY",
							new String[] {todo.getLockOwner().getName()}));
				}
			}
			
			
		// Only adding the row depends on contains. The lock checks above still run for a group
		// that is already present.
		if (!table.contains(todo)) {
			/** 
			 * The requestedFor is the person for whom the request has been submitted
			 * if there is only one TODO item in the group.
			 */
			Person requestedForPerson = null;
			
			if (todo.getCount() == 1) {
				/* Get the name of the person for whom the request submitted */
				String userId = (String)session.getAttribute("other.user.id.activities");
				Todo todoItem = (Todo)todo.getTodos(userId).get(0);
				requestedForPerson = TodoListenerUtils.getRequestedForPerson(todoItem);
			}
			
			// The column order is lock image, name, due date, requested for, subject or item
			// count, and enabled flag. The row is tied to the group object.
			table.addRow(new Object[] {
					lockImage,
					todo.getName(),
					TodoListenerUtils.getLocalizedDateTimeDisplayableValue(request.getLocale(), todo.getDueDate(), TimeZoneUtil.getTimeZone(request)),
					/*
					 * If there are more than one TODO item in the group 'Multiple' will be displayed
					 * in the requestedFor column.  
					 */ todo.getCount() > 1 ? 
							new DisplayableValue(JspUtils.getText(request, "MULTIPLE"), null, false) : 
								new DisplayableValue(todo.requestedFor(), requestedForPerson, requestedForPerson != null),
					/*
					 * If there are more than one TODO item in the group number of items is 
					 * displayed in the activity name column otherwise activity name is displayed.  
					 */
					todo.getCount() > 1 ?
							JspUtils.getText(request, "ITEMS", String.valueOf(todo.getCount())) :
								todo.getSubject(),
					isRowEnabled
			}, todo);
			
		}
		
		// The count is returned even when the group was already in the table, so it still adds to
		// the caller's total.
		return todo.getCount();
	}
	
	/**
	 * Once the page scope exists it must hold all three buttons, or setEnabled throws a
	 * NullPointerException.
	 */
	private static void disableTableButtons(SessionWrapper session) {
		ICustomScope pageScope = (ICustomScope) session.getAttribute("page.view.todo.list");
		
		if (pageScope != null)
		{
			WButton lock = (WButton)pageScope.getAttribute("button.viewlist.lock");
			lock.setEnabled(false);
			WButton unlock = (WButton)pageScope.getAttribute("button.viewlist.unlock");
			unlock.setEnabled(false);
			WButton assign = (WButton)pageScope.getAttribute("button.viewlist.fwd");
			assign.setEnabled(false);
			
			
		}
	}
	
	/**
	 * Refresh the given users Todo list.
	 * @param request
	 * @param userInfo id and name of the other user, or null for the current user's list
	 * @throws ITIMUIException
	 */
	public static void refreshTodoList(HttpServletRequest request, String[] userInfo) throws ITIMUIException {
		SessionWrapper session = SessionWrapperUtils.getSessionWrapper(request);
		Collection todos = new Vector(1);
		TodoSearch search = AbstractITIMManagerFactory.getFactory().getTodoSearch(request.getSession());

		// Storing the id and name makes later single-argument refreshes target the same user.
		// userInfo needs at least two entries.
		if (userInfo != null) {
			session.setAttribute("other.user.id.activities", userInfo[0]);
			session.setAttribute("other.user.name.activities", userInfo[1]);
			
			todos = search.getGroupedTodos(request.getLocale(), userInfo[0]);
		}
		else {
			todos = search.getGroupedTodos(request.getLocale(), null);
		}
		
		
		// If no table is stored, the search still runs but the total stays 0.
		ItimExtendedTableModel table = (ItimExtendedTableModel) session.getAttribute("table.todo.list");
		if (table != null) {
			table.clear();
		}
		
		//Iterate through the collection of todos and add each todo to the table
		int numTodos = 0;
		for (Iterator iter = todos.iterator(); iter.hasNext();) {
			TodoGroup todoGroup = (TodoGroup)iter.next();

			numTodos += addTodoToTable(request, todoGroup, table);
		}
		
		/*
		 * Configure HyperlinkCellRenderer for 'Requested For' column. This will be 
		 * returned as hyperlinked text in the 'Requested for' column. 
		 */
		session.setAttribute("tablecell.groupitertodo.requestedfor", new HyperlinkTableCell(
				new PersonDetailsLinkListener(null, 
						JspUtils.getArrowed(
								request, 
								JspUtils.getPortfolio(request, "MANAGE_TODO_LIST"),
								JspUtils.getPortfolio(request, "VIEW_TODO_LIST")),
								"/jsp/todo/view_list.jsp")));
		
		// The total is the sum of item counts, not the number of rows. For example, groups of 3
		// and 1 give 4.
		session.setAttribute("num.todos", new Integer(numTodos));

		/*
		 * Update the item count label for the own or the other user's todo list.  
		 */
		ToDoForOthersView view =(ToDoForOthersView) ToDoForOthersView.get(session);
		ICustomScope pageScope = (ICustomScope) session.getAttribute("page.view.todo.list");
		if (pageScope != null)
		{
			WTextComponent textItem = (WTextComponent)pageScope.getAttribute("todos.list.items");
				
			// When the view is absent, the own-list label is used. Otherwise the other user's name
			// must be in the session.
			if(view == null){
				textItem.setText(JspUtils.getText(request, "TODO_LIST_ITEMS", 
						((Integer) session.getAttribute("num.todos")).toString()));
			}else{
				textItem.setText(JspUtils.getText(request, "TODO_LIST_OTHERS", 
						((Integer) session.getAttribute("num.todos")).toString(),
							((String) session.getAttribute("other.user.name.activities")).toString()));
			}
		}
		// This runs even when no page scope exists, in which case it does nothing.
		disableTableButtons(session);
	}
	
	/**
	 * Refresh the Todo list.
	 * @param request
	 * @throws ITIMUIException
	 */
	public static void refreshTodoList(HttpServletRequest request) throws ITIMUIException {
	
	/*
	 * Check whether the view todo list page will be own todo list or others.  
	 */
		
		SessionWrapper session = SessionWrapperUtils.getSessionWrapper(request);
		String userId = (String)session.getAttribute("other.user.id.activities");
		String userName = (String)session.getAttribute("other.user.name.activities");
		
		// When an id is stored without a name, neither branch runs and nothing is refreshed.
		if(userId == null){
			refreshTodoList(request, null);			
		}
		else if(userId != null && userName != null){
			String[] userInfo = new String[] {userId, userName} ;
			refreshTodoList(request, userInfo);
		}
	}
	
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		
		try {
			refreshTodoList((HttpServletRequest) ce.getTriggerContext().getRequest());
		} catch (ITIMUIException e) {
			super.forwardToErrorPage(ce, e);
		}
	}
}
