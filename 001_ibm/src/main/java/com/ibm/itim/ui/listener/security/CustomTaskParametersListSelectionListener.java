/*
 * Keeps the change and delete buttons of a custom task parameters table in step with how many rows
 * are selected. After the base class handles the selection event, valueChanged takes the table
 * model, the context and the session wrapper from it, and does nothing if any of them is null.
 * updateButtons then finds the page scope stored in the session under the page name and looks up
 * each button by its command name. Zero selected rows disables both buttons, one row enables both,
 * and more than one enables only delete.
 */
package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.List;

public class CustomTaskParametersListSelectionListener extends TableModelMultiSelectionListener {

    private static final String COPYRIGHT = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2013 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final long serialVersionUID = 6165846800703386348L;
	
	/**
	 * The command names of these two entries are the page scope keys under which the matching
	 * WButton objects are found.
	 */
	private CommandInfo changeButton;
	private CommandInfo deleteButton;

	
    /**
     * Constructor
     * 
     * @param pageName
     * @param sourceInfoList
     */
    public CustomTaskParametersListSelectionListener(String pageName, List<CommandInfo> sourceInfoList, CommandInfo changeButton, CommandInfo deleteButton) {
     	super(pageName, sourceInfoList);
		this.changeButton = changeButton;
		this.deleteButton = deleteButton;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.psw.wcl.core.IExtendedListSelectionListener#valueChanged(com.ibm.psw.wcl.core.ExtendedListSelectionEvent)
     */
    public void valueChanged(ExtendedListSelectionEvent extendedListSelectionEvent) {
    	// The base class's handling of the event runs before the buttons are updated.
    	super.valueChanged(extendedListSelectionEvent);
    	ItimExtendedTableModel tableModel = (ItimExtendedTableModel) extendedListSelectionEvent
				.getSource();
		if (tableModel != null) {
			  AContext context = extendedListSelectionEvent.getContext();
			if (context != null) {
				SessionWrapper sessionWrapper = SessionWrapperUtils
						.getSessionWrapper(context);
				if (sessionWrapper != null) {
					updateButtons(tableModel, sessionWrapper);
				}
			}
		}
    }

	/**
	 * @param tableModel
	 * @param sessionWrapper
	 */
	public void updateButtons(ItimExtendedTableModel tableModel,
			SessionWrapper sessionWrapper) {
		// If no scope is stored under the page name, the buttons are left as they are.
		ICustomScope pageScope = (ICustomScope) sessionWrapper
				.getAttribute(_pageName);
		if (pageScope != null) {
			// Example: with 3 rows selected, the last branch runs, so change is disabled and
			// delete is enabled.
			int nrSelectedRows = tableModel.getSelectedRowCount();
			if (nrSelectedRows == 0) {
				updateButton(pageScope, changeButton, false);
				updateButton(pageScope, deleteButton, false);
			} else if (nrSelectedRows == 1) {
				updateButton(pageScope, changeButton, true);
				updateButton(pageScope, deleteButton, true);
			} else {
				updateButton(pageScope, changeButton, false);
				updateButton(pageScope, deleteButton, true);
			}
		}
	}

	/**
	 * @param pageScope
	 * @param commandInfo
	 * @param enabled
	 */
	private void updateButton(ICustomScope pageScope, CommandInfo commandInfo,
			boolean enabled) {
		// A null command name or a button missing from the scope is skipped without error, but
		// commandInfo itself must not be null.
		String commandName = commandInfo.getCommandName();
		if (commandName != null) {
			WButton button = (WButton) pageScope.getAttribute(commandName);
			if (button != null) {
				button.setEnabled(enabled);
			}
		}
	}

}
