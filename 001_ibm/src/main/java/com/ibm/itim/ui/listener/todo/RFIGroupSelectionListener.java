package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonSearch;
import com.ibm.itim.ui.api.RFITodo;
import com.ibm.itim.ui.api.TodoSearch;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * Selection in a group of requests for information, as WorkOrderGroupSelectionListener does for
 * work orders: lock is on when none selected is locked, unlock when all are locked by the user,
 * assign when none is locked by another and they share other potential owners.
 */
public class RFIGroupSelectionListener extends ITIMListener implements IExtendedListSelectionListener {

	public void valueChanged(ExtendedListSelectionEvent e) {
		AContext context = e.getContext();
		if (context == null)
			return;
		HttpServletRequest request = (HttpServletRequest) context.getRequest();
		this.sessionWrapper = SessionWrapperUtils.getSessionWrapper(request);
		this.locale = request.getLocale();
		try {
			Collection selected = TodoListenerUtils.getSelectedGroupedRFITodos(sessionWrapper);
			Person me = AbstractITIMManagerFactory.getFactory().getSystemInstance(sessionWrapper.getSession())
					.getCurrentPerson();
			// All three flags start true only when something is selected, so an empty selection
			// disables every button.
			boolean lock = !selected.isEmpty(), unlock = !selected.isEmpty(), assign = !selected.isEmpty();
			Set owners = null;
			TodoSearch todoSearch = AbstractITIMManagerFactory.getFactory().getTodoSearch(sessionWrapper.getSession());
			PersonSearch personSearch = AbstractITIMManagerFactory.getFactory().getPersonSearch(sessionWrapper.getSession());
			for (Iterator it = selected.iterator(); it.hasNext();) {
				RFITodo rfi = (RFITodo) it.next();
				boolean mine = rfi.isLocked() && rfi.getLockOwner().equals(me);
				lock &= !rfi.isLocked();
				unlock &= mine;
				assign &= !rfi.isLocked() || mine;
				Set these = new HashSet();
				for (Iterator o = todoSearch.getTodoOwners(rfi.getId()).iterator(); o.hasNext();)
					these.add(personSearch.getPersonById((String) o.next()));
				// The current person is removed so that only other people count as assignees.
				these.remove(me);
				if (owners == null)
					owners = these;
				else
					owners.retainAll(these);
			}
			// For an empty selection owners stays null, and the session attributes are left as
			// they were.
			if (owners != null) {
				// Example: owner sets {A,B} and {B,C} leave {B}, so forward stays enabled; {A} and
				// {C} leave none and disable it.
				assign &= !owners.isEmpty();
				sessionWrapper.setAttribute("set.potential.owners", owners);
				sessionWrapper.setAttribute("listener.todo.assign.ok", new AssignRFIListener());
			}
			ICustomScope pageScope = (ICustomScope) sessionWrapper.getAttribute("page.todo.rfi.group");
			((WButton) pageScope.getAttribute("button.viewlist.lock")).setEnabled(lock);
			((WButton) pageScope.getAttribute("button.viewlist.unlock")).setEnabled(unlock);
			((WButton) pageScope.getAttribute("button.viewlist.fwd")).setEnabled(assign);
		} catch (ITIMUIException ex) {
			addMessageInfoForException(ex, locale);
		}
	}
}
