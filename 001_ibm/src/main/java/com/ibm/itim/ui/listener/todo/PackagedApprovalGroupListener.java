package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.Todo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.todo.PackagedApprovalDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.CommandEvent;

import javax.servlet.http.HttpServletRequest;

/**
 * The packaged approval group page: a subject link (its description is the row) opens that item's
 * details page; the close button refreshes the to-do list and shows it.
 */
public class PackagedApprovalGroupListener extends ITIMListener {

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		HttpServletRequest request = getRequest(ce);
		try {
			if (ce.getSource() instanceof WHyperlink) {
				ItimExtendedTableModel table = (ItimExtendedTableModel) sessionWrapper
						.getAttribute("id_packaged_approval_group_table_model");
				Todo todo = (Todo) table.get(Integer.parseInt(((WHyperlink) ce.getSource()).getDescription()));
				todo.refresh();
				PackagedApprovalDetailsView view = TodoListenerUtils.getPackagedApprovalDetailsView(sessionWrapper,
						todo, true);
				view.set();
				setForward(ce, view.getUrl());
			} else {
				ViewListRefreshListener.refreshTodoList(request);
				setForward(ce, "/jsp/todo/view_list.jsp");
			}
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
		}
	}
}
