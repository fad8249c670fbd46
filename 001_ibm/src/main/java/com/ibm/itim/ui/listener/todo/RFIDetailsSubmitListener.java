package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.RFITodo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

/**
 * Submits the request for information of the RFI form (rfi_details_info.jsp): the value of each
 * field of the form's XML ("todo.rfi.xml"), entered in "rfi.field.&lt;name&gt;", and the
 * justification.
 */
public class RFIDetailsSubmitListener extends ITIMListener {
	/**
	 * Captures the raw name attribute of each field element, entities included; the loop below
	 * unescapes it.
	 */
	private static final Pattern FIELD = Pattern.compile("<field name=\"([^\"]*)\"");

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		HttpServletRequest request = getRequest(ce);
		AWPage page = ((WButton) ce.getSource()).getAWPage();
		RFITodo todo = (RFITodo) sessionWrapper.getAttribute("current.todo");
		HashMap<String, Object> values = new HashMap<String, Object>();
		// String.valueOf turns a missing XML attribute into the text "null", which holds no field
		// element, so the map stays empty.
		for (Matcher m = FIELD.matcher(String.valueOf(sessionWrapper.getAttribute("todo.rfi.xml"))); m.find();) {
			// &amp; is replaced last, so "a&amp;lt;b" becomes "a&lt;b" and not "a<b"; the
			// component is then looked up as "rfi.field." plus that name.
			String name = m.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&");
			WTextEntry field = (WTextEntry) page.findComponentById("rfi.field." + name);
			// A field with no matching component is left out of the map rather than submitted as
			// null.
			if (field != null)
				values.put(name, field.getCurrentValue());
		}
		WTextArea justification = (WTextArea) page.findComponentById("text.rfi.justification");
		// the request it answers, named before the submit completes it
		String subject = todo.getAssignmentSubject() == null || todo.getAssignmentSubject().trim().length() == 0
				? NLSUtils.getText(locale, "NONE") : todo.getAssignmentSubject();
		// A missing owner shows the localized NO_OWNER_BRACKETS text in the success message.
		String requestedFor = todo.requestedFor() == null ? NLSUtils.getText(locale, "NO_OWNER_BRACKETS") : todo.requestedFor();
		try {
			// A page without a justification area submits an empty string.
			todo.submit(values, justification == null ? "" : ((String) justification.getCurrentValue()).trim());
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
			// Returning here keeps a failed submit from setting up the success page.
			return;
		}
		SuccessView view = new SuccessView(sessionWrapper, locale, "MANAGE_TODO_LIST", "VIEW_TODO_LIST");
		// The message joins two localized lines with <br>; the second carries the subject and
		// requested-for values read before the submit.
		view.setSuccessMessageKey(JspUtils.getSuccess(request, "RFI_GROUP_SUBMIT") + "<br>"
				+ JspUtils.getSuccess(request, "TODO_ACCOUNT_USER_INFO", subject, requestedFor));
		view.addOtherTasks(new String[][] { { "ADMIN_CONSOLE_VIEW_TODO_LIST", "TODO_VIEW_LIST" } });
		view.set();
		super.setForward(ce, "/jsp/common/success.jsp");
	}
}
