/*
 * Assigns the selected grouped work-order to-dos to the person chosen in the assignment table,
 * then rebuilds the grouped work-order page. It passes false to its parent so the inherited group
 * loop is skipped, runs its own assignment loop, and reuses the parent's setupSuccessPage for the
 * result. After any success it adds a task back to the grouped work-order page and pushes session
 * state. refreshGroupedWorkorderPage then re-reads each to-do in the session group list into the
 * work-order table and disables the page's action buttons.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.TodoSearch;
import com.ibm.itim.ui.api.WorkOrderTodo;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUITodoNotAnOwnerException;
import com.ibm.itim.ui.exception.ITIMUITodoNotFoundException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AssignWorkOrderListener extends AssignOkListener {

	public AssignWorkOrderListener() {
		super(false);
	}

	/**
	 * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 */
	public void commandPerformed(CommandEvent ce) {
		// Because isGroupActivity is false, the parent call does only the base listener work and
		// assigns nothing.
		super.commandPerformed(ce);

		getRequest(ce);
		ItimExtendedTableModel table = (ItimExtendedTableModel) (super.sessionWrapper
				.getAttribute("table.todo.assign"));
		// The person is the value wrapped by the first element of getSelectedObjects(0), so the
		// assignment table must have a selection.
		Person person = (Person) ((DisplayableValue) table.getSelectedObjects(
				0).firstElement()).getValue();

		Collection workorderItems = TodoListenerUtils
				.getSelectedGroupedWorkorderTodos(super.sessionWrapper);
		List assignList = new LinkedList();
		List warningList = new LinkedList();
		List exceptionList = new LinkedList();

		Iterator it = workorderItems.iterator();
		while (it.hasNext()) {
			WorkOrderTodo workorder = (WorkOrderTodo) it.next();
			try {
				workorder.assign(person);
				// Successes are recorded by subject. Any ITIMUIException keeps the exception
				// itself for the message list.
				assignList.add(workorder.getSubject());
			} catch (ITIMUIException ex) {
				exceptionList.add(ex);
			}
		}

		// When every assignment failed, or nothing was selected, the exceptions become messages,
		// and no forward is set in this method.
		if (assignList.isEmpty() && warningList.isEmpty()) {
			// all failed - report the exceptions
			Iterator exceptions = exceptionList.iterator();
			while (exceptions.hasNext()) {
				ITIMUIException ex = (ITIMUIException) exceptions.next();
				super.addMessageInfoForException(ex, super.locale);
			}
		} else {
			// some items were processed, show success page with assigns and
			// warnings.
			SuccessView view = super.setupSuccessPage(assignList, warningList,
					exceptionList, person);
			view.addOtherTask(
					"CONTINUE_WORKING_WITH_GROUPED_APPROVAL",
					new BackListener("/jsp/todo/workorder_group.jsp", 1));
			// pushState so when they go back from navigation bar after viewing
			// grouped view list they will be refreshed.
			super.sessionWrapper.pushState();

			// The refresh runs after the view is set and before the forward, so the grouped table
			// is rebuilt within the same command.
			view.set();
			refreshGroupedWorkorderPage();
			setForward(ce, view.getUrl());
		}
	}

	/**
	 * refreshes the grouped workorder page contents.
	 */
	public void refreshGroupedWorkorderPage() {
		try {
			ItimExtendedTableModel table = (ItimExtendedTableModel) (super.sessionWrapper
					.getAttribute("table.todo.workorder"));
			TodoSearch todoSearch = AbstractITIMManagerFactory.getFactory()
					.getTodoSearch(super.sessionWrapper.getSession());
			List todoGroupList = (List) super.sessionWrapper
					.getAttribute("todo.group.list");
			// The table is cleared before any fetch. If getTodoById throws partway, the table
			// holds only the rows rebuilt so far, and none of the buttons below is disabled.
			table.clear();
			Iterator it = todoGroupList.iterator();
			while (it.hasNext()) {
				WorkOrderTodo originalWorkorder = (WorkOrderTodo) it.next();
				WorkOrderTodo updatedWorkorder = (WorkOrderTodo) todoSearch
						.getTodoById(originalWorkorder.getId());
				TodoListenerUtils.addTodoToTable(super.sessionWrapper,
						updatedWorkorder, table, super.locale);
			}
			// After a full rebuild, six buttons are disabled: success, failure, warning, lock,
			// unlock and forward. Each lookup expects the page scope and the button attribute to
			// be present.
			ICustomScope pageScope = (ICustomScope) sessionWrapper
					.getAttribute("page.todo.workorder.group");
			WButton success = (WButton) pageScope
					.getAttribute("button.workorder.success");
			success.setEnabled(false);
			WButton failure = (WButton) pageScope
					.getAttribute("button.workorder.failure");
			failure.setEnabled(false);
			WButton warning = (WButton) pageScope
					.getAttribute("button.workorder.warning");
			warning.setEnabled(false);
			WButton lock = (WButton) pageScope
					.getAttribute("button.viewlist.lock");
			lock.setEnabled(false);
			WButton unlock = (WButton) pageScope
					.getAttribute("button.viewlist.unlock");
			unlock.setEnabled(false);
			WButton assign = (WButton) pageScope
					.getAttribute("button.viewlist.fwd");
			assign.setEnabled(false);
		} catch (ITIMUITodoNotFoundException ex) {
			super.addMessageInfoForException(ex, super.locale);
		} catch (ITIMUITodoNotAnOwnerException ex) {
			super.addMessageInfoForException(ex, super.locale);
		} catch (ITIMUIException ex) {
			super.addMessageInfoForException(ex, super.locale);
		}
	}
}
