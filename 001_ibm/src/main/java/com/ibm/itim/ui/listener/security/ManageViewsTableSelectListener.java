/*
 * Keeps the Manage Views buttons in step with the table selection. On each selection change,
 * valueChanged looks up the page scope stored in the session under the page name and passes it to
 * updateButtons. updateButtons counts the selected views and drives four helpers, each of which
 * scans every button's command info and toggles the WButton stored in page scope under that
 * command name. A button is matched when its command name ends with the configured id. An
 * ITIMUIException from the update is turned into messages in the page scope's results message box,
 * if that box exists.
 */
package com.ibm.itim.ui.listener.security;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

/**
 * <p>A IExtendedListSelectionListener implementation for the Manage Views table.</p>
 * 
 * <p>When the table selection changes, the Change, Delete, Create and
 * Manage Custom Tasks buttons are enabled or disabled based on the selection state.</p>
 * 
 */
public class ManageViewsTableSelectListener extends TableModelMultiSelectionListener {
    private static final long serialVersionUID = 7128465903864927912L;

    /**
     * Id suffixes matched with endsWith against command names, so every command name ending in one
     * of them is toggled.
     */
    private String _changeButtonId;
    private String _deleteButtonId;
    private String _createButtonId;
    private String _manageCustomTasksButtonId;

    /**
     * constructor
     */
    public ManageViewsTableSelectListener(String pageName, 
                                            CommandInfo[] buttons, 
                                            String changeButtonId,
                                            String deleteButtonId,
                                            String createButtonId,
                                            String manageCustomTasksButtonId) {
        // The superclass keeps the page name and button infos, which are read below as _pageName
        // and _buttons.
        super(pageName, buttons);
        _changeButtonId = changeButtonId;
        _deleteButtonId = deleteButtonId;
        _createButtonId = createButtonId;
        _manageCustomTasksButtonId = manageCustomTasksButtonId;
    }

    /** @see com.ibm.psw.wcl.core.IExtendedListSelectionListener#valueChanged(com.ibm.psw.wcl.core.ExtendedListSelectionEvent) */
    public void valueChanged(ExtendedListSelectionEvent e) {
        // The event source must be the table's ItimExtendedTableModel, since it supplies the
        // selected View objects.
        ItimExtendedTableModel tableModel = (ItimExtendedTableModel) e.getSource();
        AContext context = e.getContext();
        // With no context there is no session to reach the page scope, so the buttons stay as they
        // are.
        if (context != null) {
        	SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(context);
        	ICustomScope pageScope = (ICustomScope) wrapper.getAttribute(_pageName);
            // Only the first locale of the request is used, and only for building error messages.
            Locale locale = (Locale) context.getLocales().nextElement();
        	try {
        		updateButtons(tableModel, pageScope, wrapper);
            } catch (ITIMUIException x) {
                // If the page scope holds no "messagebox.results", the error is dropped without
                // any message.
                WMessageBox messageBox = (WMessageBox) pageScope.getAttribute("messagebox.results");
                if (messageBox != null) {
                    ExceptionHelper helper = new ExceptionHelper(locale);
                    MessageInfo causeMessage = helper.getCauseMessageInfo(x);
                    messageBox.addMessage(helper.getMessageInfo(x));
                    // The cause message is added after the main one, and only when the helper
                    // finds a cause.
                    if (causeMessage != null) {
                        messageBox.addMessage(causeMessage);
                    }
                }
            }
        }
    }

	/* Update the buttons based on the selected table rows */
	private void updateButtons(ItimExtendedTableModel tableModel, ICustomScope pageScope, SessionWrapper wrapper) throws ITIMUIException {
		// count the selected views; Delete stays disabled if the view
		// with id 1 is among them
		Collection views = tableModel.getSelectedObjects();
		// Delete starts enabled and is switched off if any selected view has id 1.
		boolean enableDeleteButton = true;
		int detailsCount = 0;
		Iterator iterator = views.iterator();
		while (iterator.hasNext()) {
			detailsCount++;
			View view = (View)iterator.next();
			// Example: ids {5} give count 1, so Delete and Change are enabled; ids {1, 5} give
			// count 2, so Delete and Change are both disabled.
			if (view.getId() == 1)
				enableDeleteButton = false;
		}
		// With nothing selected, Delete is disabled whatever the flag holds.
		if (detailsCount > 0) {
			setDeleteEnabled(pageScope, enableDeleteButton);
		} else {
			setDeleteEnabled(pageScope, false);
		}
		// Change needs exactly one selected view.
		if (detailsCount == 1) {
			setChangeEnabled(pageScope, true);
		} else {
			setChangeEnabled(pageScope, false);
		}
		// Create and Manage Custom Tasks are enabled on every selection change, even when nothing
		// is selected.
		setCreateButton(pageScope);
		setManageCustomTasksButton(pageScope);
	}
	
	/*
	 * Enable the 'Create' button always.
	 */
	private void setCreateButton(ICustomScope pageScope) {
		for(int i=0; i<_buttons.length; i++) {
			String name = _buttons[i].getCommandName();
			WButton button = (WButton) pageScope.getAttribute(_buttons[i].getCommandName());
			if(name.endsWith(_createButtonId)) {
				button.setEnabled(true);
			}
		}
	}    
	/*
	 * Enable or disable the 'Delete' button.
	 */
	private void setDeleteEnabled(ICustomScope pageScope, boolean enabled) {
		// The flag is applied to each button whose command name ends with the Delete id.
		for(int i=0; i<_buttons.length; i++) {
			String name = _buttons[i].getCommandName();
			WButton button = (WButton) pageScope.getAttribute(_buttons[i].getCommandName());
			if(name.endsWith(_deleteButtonId)) {
				button.setEnabled(enabled);
			}
		}
	}
	
	/*
	 * Enable or disable the 'Change' button.
	 */
	private void setChangeEnabled(ICustomScope pageScope, boolean enabled) {
		// The flag is applied to each button whose command name ends with the Change id.
		for(int i=0; i<_buttons.length; i++) {
			String name = _buttons[i].getCommandName();
			WButton button = (WButton) pageScope.getAttribute(_buttons[i].getCommandName());
			if(name.endsWith(_changeButtonId)) {
				button.setEnabled(enabled);
			}
		}
	}
	
	/*
	 * Enable the 'Manage Custom Tasks' button always
	 */
	private void setManageCustomTasksButton(ICustomScope pageScope) {
		// Only enables; no path here disables this button.
		for(int i=0; i<_buttons.length; i++) {
			String name = _buttons[i].getCommandName();
			WButton button = (WButton) pageScope.getAttribute(_buttons[i].getCommandName());
			if(name.endsWith(_manageCustomTasksButtonId)) {
				button.setEnabled(true);
			}
		}
	}	
}
