package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * The approve and reject buttons of a group of approvals (the table "table.todo.approve"): the
 * selected approvals are decided; while some stay, the group page shows what was done, else the
 * success page of ApprovalDetailsListener.
 */
public abstract class ApprovalGroupListener extends ApprovalDetailsListener {

	protected Collection getApprovals() {
		return TodoListenerUtils.getSelectedGroupedApprovalTodos(sessionWrapper);
	}

	protected String cleanup(HttpServletRequest request, Collection successList, Collection warningList,
			Collection failureList) {
		ItimExtendedTableModel model = (ItimExtendedTableModel) sessionWrapper.getAttribute("table.todo.approve");
		model.removeSelectedModelRows();
		sessionWrapper.setAttribute("todo.group.list", new ArrayList(model.getAllObjects()));
		sessionWrapper.setAttribute("num.todos",
				((Integer) sessionWrapper.getAttribute("num.todos")).intValue() - successList.size());
		TodoListenerUtils.updateTodoTable(request);
		if (model.isEmpty()) {
			setupSuccessPage(request, successList, warningList, failureList);
			return "/jsp/common/success.jsp";
		}
		WMessageBox messages = getMessageBox("messagebox.todo.success");
		messages.setVisible(true);
		messages.removeAllMessages();
		addInformationMessageInfo(locale, "TODO_MSG", new Object[] { getSuccessMessage(request, successList), "" });
		for (Iterator it = failureList.iterator(); it.hasNext();)
			addMessageInfoForException((ITIMUIException) it.next(), locale);
		return "/jsp/todo/approve_group.jsp";
	}
}
