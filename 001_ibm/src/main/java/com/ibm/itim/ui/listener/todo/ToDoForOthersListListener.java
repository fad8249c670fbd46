package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.todo.ToDoForOthersView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

/** "View to-do items of a user": shows the to-do list of the owner of the account (the first resource). */
public class ToDoForOthersListListener extends ITIMListener implements IResourceListener {

	public void handleEvent(CommandEvent ce, List resourceList) {
		try {
			// Only the first resource in the list is used.
			ITIMAccount account = (ITIMAccount) resourceList.get(0);
			Person owner = account.getOwner();
			ToDoForOthersView view = new ToDoForOthersView(sessionWrapper, locale, account);
			view.clearPage();
			view.set();
			// An account without an owner passes its own DN and user ID in the two slots where an
			// owner's DN and name would go.
			ViewListRefreshListener.refreshTodoList(getRequest(ce),
					owner == null ? new String[] { account.getDN().getAsString(), account.getUserId() }
							: new String[] { owner.getDN().getAsString(), owner.getName() });
			setForward(ce, view.getUrl());
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
		}
	}
}
