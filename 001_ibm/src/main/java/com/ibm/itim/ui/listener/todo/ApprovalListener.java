/*
 * commandPerformed is final. Subclasses supply the approvals, the decision, the next page and the
 * message text. Each approval's outcome goes to one of three lists, then the comments box is
 * emptied, and either the error page or cleanup's forward follows.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ApprovalTodo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * The approve and reject buttons of approvals, as WorkOrderListener is for work orders: the
 * decision is applied to each approval with the page's comments; approvals no longer found (or
 * recoverable failures) are warnings, other failures errors. cleanup gives the forward when one succeeded or warned.
 */
public abstract class ApprovalListener extends ITIMListener {

	public final void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		HttpServletRequest request = getRequest(ce);

		WForm form = AWInputComponent.findParentWForm((WComponent) ce.getSource());
		WTextArea textArea = (WTextArea) form.findComponentById("text.approval.comments");
		// The comments area is sought first in the button's own form, then in the form that
		// encloses it.
		if (textArea == null)
			textArea = (WTextArea) AWInputComponent.findParentWForm(form).findComponentById("text.approval.comments");

		WMessageBox messageBox = (WMessageBox) ((WButton) ce.getSource()).getAWPage()
				.findComponentById("messagebox.todo.error");
		// Earlier errors are cleared before this run, and a page without the message box is
		// allowed.
		if (messageBox != null)
			messageBox.removeAllMessages();

		String comments = (String) textArea.getCurrentValue();
		List<ApprovalTodo> successList = new LinkedList<ApprovalTodo>();
		List<ApprovalTodo> warningList = new LinkedList<ApprovalTodo>();
		List<ITIMUIException> failureList = new LinkedList<ITIMUIException>();
		for (Iterator iter = getApprovals().iterator(); iter.hasNext();) {
			ApprovalTodo approval = (ApprovalTodo) iter.next();
			try {
				// From here the justification is always the empty string.
				handleApproval(approval, comments, "");
				successList.add(approval);
			} catch (ITIMUIRecoverableException e) {
				// A recoverable failure keeps the approval itself as a warning, while any other
				// failure keeps only its exception.
				warningList.add(approval);
			} catch (ITIMUIException e) {
				failureList.add(e);
			}
		}
		textArea.setText("");

		// The error page is used only when nothing succeeded or warned, including an empty
		// selection. With 1 success and 4 failures the flow still goes to cleanup, which receives
		// the failures too.
		if (successList.isEmpty() && warningList.isEmpty())
			forwardToErrorPage(ce, failureList);
		else
			super.setForward(ce, cleanup(request, successList, warningList, failureList));
	}

	protected abstract void handleApproval(ApprovalTodo approval, String comments, String justification)
			throws ITIMUIException;

	protected abstract Collection getApprovals();

	protected abstract String cleanup(HttpServletRequest request, Collection successList, Collection warningList,
			Collection failureList);

	protected abstract String getSuccessMessage(HttpServletRequest request, Collection approvals);
}
