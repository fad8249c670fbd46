/*
 * Dispatches on the command name, and a hyperlink source is treated as Change. The view is looked
 * up in the session on each event. Add and Change build and set the next page and then clear this
 * one. Delete and Refresh stay here and reload the table. An ITIMUIException is only added as a
 * message.
 */
package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.EntityManager;
import com.ibm.itim.ui.api.Operation;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.system.AddOperationView;
import com.ibm.itim.ui.view.system.DefineOperationView;
import com.ibm.itim.ui.view.system.ManageOperationsView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.Locale;

/**
 * The buttons of Manage Operations: Add opens Add Operation, Change (or an operation's link) opens the
 * selected operation's workflow in Define Operation, Delete removes the selected operations, Refresh
 * reloads the table.
 */
public class ManageOperationsButtonListener extends ITIMListener {

	private static final long serialVersionUID = 1L;

	protected AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();

	public ManageOperationsButtonListener(SessionWrapper wrapper, Locale locale) {
		this.sessionWrapper = wrapper;
		this.locale = locale;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		// Every branch dereferences this view, so it must already be in the session when any
		// button fires.
		ManageOperationsView view = ManageOperationsView.get(sessionWrapper);
		String command = ce.getCommandName();
		try {
			if (ManageOperationsView.BUTTON_ADD.equals(command)) {
				AddOperationView add = new AddOperationView(sessionWrapper, locale);
				add.clearPage();
				add.set();
				view.clearPage();
				setForward(ce, add.getUrl());
			} else if (ManageOperationsView.BUTTON_CHANGE.equals(command) || ce.getSource() instanceof WHyperlink) {
				// With several rows selected, Change opens only the first selected object. A
				// link's description is parsed as the model row, so a description of "3" opens row
				// 3 of the operations table model.
				EntityManager manager = factory.getEntityManager(sessionWrapper.getSession());
				// an operation's name (its link tells its row), else the row selected
				Operation operation = (Operation) (ce.getSource() instanceof WHyperlink ? view.getOperationsTableModel().get(
						Integer.parseInt(((WHyperlink) ce.getSource()).getDescription()))
						: view.getOperationsTableModel().getSelectedObjects().iterator().next());
				// The workflow definition is fetched before the current page is cleared, so a
				// failing lookup throws and leaves Manage Operations untouched.
				DefineOperationView define = new DefineOperationView(sessionWrapper, locale,
						manager.getOperationWorkflowDefinition(operation), true);
				define.clearPage();
				define.set();
				view.clearPage();
				setForward(ce, define.getUrl());
			} else if (ManageOperationsView.BUTTON_DELETE.equals(command)) {
				EntityManager manager = factory.getEntityManager(sessionWrapper.getSession());
				// Operations are deleted one by one. If one delete throws, the rest are skipped
				// and refresh is not reached, but the deletes already done remain.
				for (Object o : view.getOperationsTableModel().getSelectedObjects()) {
					manager.deleteOperation((Operation) o);
				}
				view.refresh();
			} else if (ManageOperationsView.BUTTON_REFRESH.equals(command)) {
				view.refresh();
			}
		} catch (ITIMUIException e) {
			addMessageInfoForException(e, locale);
		}
	}
}
