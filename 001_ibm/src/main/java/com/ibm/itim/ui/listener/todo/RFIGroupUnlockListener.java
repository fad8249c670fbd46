/*
 * Unlocks every RFI selected in the session's RFI table. It then rebuilds that table from the
 * group list kept in the session, fetching each to-do again by id. Finally it disables the lock,
 * unlock and forward buttons of the group page. An ITIMUIException at any step stops the remaining
 * steps and is shown as a message, and no forward is set here.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.RFITodo;
import com.ibm.itim.ui.api.TodoSearch;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class RFIGroupUnlockListener extends ITIMListener
{

	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);
		ItimExtendedTableModel tableModel = (ItimExtendedTableModel) sessionWrapper.getAttribute("table.todo.rfi");
		Collection selectedObjects = tableModel.getSelectedObjects();
		try {
			Iterator it = selectedObjects.iterator();		
			while(it.hasNext()) {
				RFITodo rfi = (RFITodo) it.next();
				// An exception on one item leaves the later items locked and the table unchanged.
				rfi.unlock();
			}
			
			TodoSearch todoSearch = AbstractITIMManagerFactory.getFactory().getTodoSearch(sessionWrapper.getSession());
			List todoGroupList = (List) sessionWrapper.getAttribute("todo.group.list");
			// The table is cleared before refilling so each group member appears once, with its
			// freshly fetched state. The whole group is reloaded, not only the unlocked rows.
			tableModel.clear();
			Iterator it1 = todoGroupList.iterator();
			while (it1.hasNext()) {
				RFITodo originalTodo = (RFITodo) it1.next();
				// get the object by id again from the backend and add it to the table
				RFITodo updatedTodo = (RFITodo) todoSearch.getTodoById(originalTodo.getId());
				TodoListenerUtils.addTodoToTable(sessionWrapper,updatedTodo, tableModel, this.locale);
			}
			ICustomScope pageScope = (ICustomScope) sessionWrapper.getAttribute("page.todo.rfi.group");
			WButton lock = (WButton) pageScope.getAttribute("button.viewlist.lock");
			lock.setEnabled(false);
			WButton unlock = (WButton) pageScope.getAttribute("button.viewlist.unlock");
			unlock.setEnabled(false);
			WButton assign = (WButton) pageScope.getAttribute("button.viewlist.fwd");
			assign.setEnabled(false);				
		}
		catch(ITIMUIException e) {
			super.addMessageInfoForException(e, locale);
		}
	}
}
