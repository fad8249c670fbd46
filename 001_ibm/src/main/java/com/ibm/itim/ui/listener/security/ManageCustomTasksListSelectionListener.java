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

/**
 * Responsible for updating the Change and Delete buttons of the
 * Manage Custom Tasks View attached to the <code>WTable</code>
 * associated with the member <code>ItimExtendedTableModel</code>.
 */
public class ManageCustomTasksListSelectionListener extends TableModelMultiSelectionListener {
	private static final long serialVersionUID = -3515210966236236364L;

	/**
	 * CommandInfo of the "Change" button on the Manage Custom Tasks View.
	 */
	private CommandInfo _changeButton;

	/**
	 * CommandInfo of the "Delete" button on the Manage Custom Tasks View.
	 */
	private CommandInfo _deleteButton;

	/**
	 * otherButtons is handled by the superclass. Change and Delete are handled here.
	 */
	public ManageCustomTasksListSelectionListener(String pageName, List<CommandInfo> otherButtons, 
			CommandInfo changeButton, CommandInfo deleteButton) {
		super(pageName, otherButtons);

		_changeButton = changeButton;
		_deleteButton = deleteButton;
	}

	@Override
	public void valueChanged(ExtendedListSelectionEvent extendedListSelectionEvent) {
		// The superclass updates the other buttons first.
		super.valueChanged(extendedListSelectionEvent);

		// If the source, the context or the session wrapper is missing, the buttons are left
		// unchanged.
		ItimExtendedTableModel tableModel = (ItimExtendedTableModel) extendedListSelectionEvent.getSource();
		if (tableModel != null) {
			AContext context = extendedListSelectionEvent.getContext();
			if (context != null) {
				SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(context);
				if (wrapper != null) {
					updateButtons(tableModel, wrapper);
				}
			}
		}
	}
	
	/**
	 * Internal implementation called to update the "Change" and "Delete" buttons.
	 * Specifically, updates the "enabled" state of each button based on the number
	 * of selected rows according to the following table:
	 * <pre>
	 * 0 rows   -> change disabled, delete disabled
	 * 1 row    -> change enabled,  delete enabled
	 * > 1 rows -> change disabled, delete enabled
	 * </pre>
	 * 
	 * @param tableModel
	 * 		The <code>ExtendedTableModel</code> whose number of selected rows is used to
	 * 		determine the state of the buttons.
	 * @param wrapper
	 * 		The appropriate <code>SessionWrapper</code>.
	 */
	public void updateButtons(ItimExtendedTableModel tableModel, SessionWrapper wrapper) {
		// Only update toolbar buttons on the Manage Custom Tasks View.
		// DO NOT update any buttons on any other views.
		ICustomScope pageScope = (ICustomScope) wrapper.getAttribute(_pageName);

		// A null scope means the page named by _pageName is not in the session.
		if (pageScope != null) {
			int selectedRowCount = tableModel.getSelectedRowCount();

			// Update "Change" and "Delete" buttons.
			if (selectedRowCount == 0) {
				updateButton(pageScope, _changeButton, false);
				updateButton(pageScope, _deleteButton, false);

			} else if (selectedRowCount == 1) {
				updateButton(pageScope, _changeButton, true);
				updateButton(pageScope, _deleteButton, true);
			} else {
				// Change works on a single task only, so it is disabled for multiple rows while
				// Delete stays enabled.
				updateButton(pageScope, _changeButton, false);
				updateButton(pageScope, _deleteButton, true);
			}
		}
	}

	/**
	 * Update the "enabled" state of the specified toolbar button.
	 * 
	 * @param pageScope
	 * 		The <code>ICustomScope</code> of the page containing the button.
	 * @param commandInfo
	 * 		The <code>CommandInfo</code> containing the name of the button.
	 * @param enabled
	 * 		<code>true</code> if the button should be enabled;
	 * 		<code>false</code> if the button should be disabled.
	 */
	private void updateButton(ICustomScope pageScope, CommandInfo commandInfo, boolean enabled) {
		String commandName = commandInfo.getCommandName();
		// Buttons without a command name, or not found in the page scope, keep their current
		// state.
		if (commandName != null) {
			// Get the WButton and update its "enabled" state.
			WButton button = (WButton) pageScope.getAttribute(commandName);
			if (button != null) {
				button.setEnabled(enabled);
			}
		}
	}
}
