/*
 * Assigns the to-do groups selected in the session to one person picked from the assignment table,
 * then reports the outcome. commandPerformed does this work only when the listener was built with
 * isGroupActivity true. It sorts each attempt into one of three lists: assigned group names, names
 * that hit a recoverable error, and hard exceptions. If nothing was assigned or warned, it
 * forwards to the error page. Otherwise setupSuccessPage builds the SuccessView, which the RFI and
 * work-order subclasses also reuse after running their own assignment loops.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.TodoGroup;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Forward manual activity listener.
 */
public class AssignOkListener extends ITIMListener {
	private static final String copyright = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 The source code for this program is not published "
			+ "or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	private static final Logger LOGGER = Logger.getLogger(AssignOkListener.class
			.getPackage().getName());
	/**
	 * Set only by the constructor. When false, commandPerformed runs just the base listener work,
	 * which lets subclasses inherit setupSuccessPage without the group loop.
	 */
	private boolean isGroupActivity = true;

	public AssignOkListener(boolean isGroupActivity) {
		this.isGroupActivity = isGroupActivity;
	}

	/**
	 * 
	 * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		if (isGroupActivity) {
			getRequest(ce);

			// get the person to assign
			DefaultExtendedTableModel table = (DefaultExtendedTableModel) (sessionWrapper
					.getAttribute("table.todo.assign"));
			// The person is the value wrapped by the first element that getSelectedObjects(0)
			// returns, so a selection must exist before this command fires.
			Person person = (Person) ((DisplayableValue) table
					.getSelectedObjects(0).firstElement()).getValue();
			Collection todoGroups = null;
			todoGroups = TodoListenerUtils.getSelectedTodos(sessionWrapper);
			List assignList = new LinkedList();
			List warningList = new LinkedList();
			List exceptionList = new LinkedList();

			Iterator iter = todoGroups.iterator();
			while (iter.hasNext()) 
			{
				TodoGroup todoGroup = (TodoGroup) iter.next();				
				try 
				{
					// Read again for each group, and passed with the person to every assign call.
					String userId = (String) sessionWrapper.getAttribute("other.user.id.activities");
					
					todoGroup.assign(person,userId);
					assignList.add(todoGroup.getName());
				} 
				catch (ITIMUIRecoverableException e) 
				{
					// A recoverable failure keeps only the group name, so it shows as a warning
					// beside the successes.
					warningList.add(todoGroup.getName());
				}
				catch (ITIMUIException e) 
				{
					exceptionList.add(e);
					LOGGER.finest("Could not assign : " + todoGroup.getName());
				}
			}

			// An empty selection also lands here, because all three lists stay empty, and the
			// error page then gets an empty exception list.
			if (assignList.isEmpty() && warningList.isEmpty()) 
			{
				// none were assigned
				LOGGER.finest("All deletions failed; showing error page.");
				forwardToErrorPage(ce, exceptionList);
			} 
			else 
			{
				// at least one assignment
				LOGGER.finest("Atleast one activity was assigned; showing success page.");

				SuccessView view = setupSuccessPage(assignList, warningList,
						exceptionList, person);

				view.set();
				setForward(ce, view.getUrl());
			}
		}
	}

	protected SuccessView setupSuccessPage(List assignList, List warningList,
			List exceptionList, Person person) {
		SuccessView view = new SuccessView(sessionWrapper, locale,
				"MANAGE_TODO_LIST", "TODO_ASSIGN");

		// With at least one success, the names become message arguments beside the person's name.
		// With none, only warnings can exist when called from commandPerformed, so a blank success
		// key and an argument-less locked-failure warning are set first.
		if (!assignList.isEmpty()) {
			view.setListAsMessageArg(assignList, "TODO_ASSIGN",
					"TODO_ASSIGN_NUMBER", new String[] { person.getName() },
					null);
		} else {
			view.setSuccessMessageKey("TODO_BLANK_WARNING");
			view.setWarningMessageInfo(new MessageInfo(locale,
					"ERROR_DELEGATE_FAIL_LOCKED",
					UIMessageResources.class.getName(), PSUtils.getTmsId(
							"ERROR_DELEGATE_FAIL_LOCKED", locale), 2, 0, null,
					false));
		}

		StringBuffer buffer = new StringBuffer();

		// When warnings exist, this replaces the argument-less warning set above. For names A and
		// B the buffer becomes <br><b>A</b><br><b>B</b> and is passed as the single message
		// argument.
		if (!warningList.isEmpty()) {
			// one or more activities could not be assigned

			Iterator iter = warningList.iterator();
			while (iter.hasNext()) {
				buffer.append("<br>");
				buffer.append("<b>" + iter.next() + "</b>");
			}

			view.setWarningMessageInfo(new MessageInfo(locale,
					"ERROR_DELEGATE_FAIL_LOCKED",
					UIMessageResources.class.getName(), PSUtils.getTmsId(
							"ERROR_DELEGATE_FAIL_LOCKED", locale), 2, 0,
					new Object[] { buffer }, false));
		}

		if (!exceptionList.isEmpty()) {
			// The view takes this listener as its message producer, so the messages added below
			// for each hard failure can appear on the success page.
			view.setMessageProducer(this);

			Iterator it = exceptionList.iterator();
			while (it.hasNext()) {
				ITIMUIException e = (ITIMUIException) it.next();
				addMessageInfoForException(e, locale);
			}
		}
		String[][] otherTasks = { { "ADMIN_CONSOLE_VIEW_TODO_LIST",
				"TODO_VIEW_LIST" }, };
		view.addOtherTasks(otherTasks);
		return view;
	}
}
