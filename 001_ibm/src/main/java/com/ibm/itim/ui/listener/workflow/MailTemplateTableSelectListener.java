/*
 * Extends the base multi-selection handling of the mail template table. After the base class has
 * handled a selection change, the change and delete buttons are disabled whenever the first
 * selected template is a default one.
 */
package com.ibm.itim.ui.listener.workflow;

import com.ibm.itim.ui.api.MailTemplate;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.Collection;
import java.util.List;

/**
 * Selection listener for the mail template table. It disables the change and
 * delete command buttons when a default mail template is selected.
 */
public class MailTemplateTableSelectListener extends TableModelMultiSelectionListener {
	public MailTemplateTableSelectListener(String pageName, List commandInfos){
		super(pageName, commandInfos);
	}

	@Override
	public void valueChanged(ExtendedListSelectionEvent e) {
		// Base handling runs first; this method then only disables buttons and never enables them.
		super.valueChanged(e);

		ItimExtendedTableModel tableModel = (ItimExtendedTableModel)e.getSource();
        boolean isDefaultSelected = false;
        Collection selectedObjects = tableModel.getSelectedObjects();
        // Only the first selected object is checked; an empty selection leaves the flag false, so
        // nothing is disabled.
        if (!selectedObjects.isEmpty()) {
            MailTemplate mt = (MailTemplate)selectedObjects.iterator().next();
            isDefaultSelected = mt.isDefault();
        }
		//To prevent default templates from changing or removing
		AContext context = e.getContext();
		// Without a context the session wrapper cannot be looked up, so disabling is skipped.
		if (isDefaultSelected && context != null) {
		    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(context);
		    ICustomScope pageScope = (ICustomScope)wrapper.getAttribute(_pageName);
			for (int i=0; i<_buttons.length; i++) {
			    String commandName = _buttons[i].getCommandName();
			    if ("id_workflow_activity_mail_template_change".equals(commandName)
	                    || "id_workflow_activity_mail_template_delete".equals(commandName)) {
			        // The button is found in the page scope under its command name, so the command
			        // name also serves as the scope key.
			        WButton button = (WButton)pageScope.getAttribute(_buttons[i].getCommandName());
	                button.setEnabled(false);
			    }
            }
        }
	}
}
