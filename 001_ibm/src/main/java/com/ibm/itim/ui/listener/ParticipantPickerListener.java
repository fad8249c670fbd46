/*
 * Handles each command from the participant picker. It reads the kind chosen in the view's combo
 * and shows the name row only for a person or an organizational role. On the find command it
 * searches by the typed name and stores the first match in the view. Every path ends by forwarding
 * to the view's URL.
 */
package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.ParticipantPickerView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.layout.WGridLayout;

import java.util.List;

/**
 * The participant picker's combo and find button: the combo shows the name field for the kinds
 * that need one (a person or an organizational role); find looks up the person (by name) or the
 * role (by name) typed in the field and takes the first one found.
 */
public class ParticipantPickerListener extends ITIMListener {

	private final ParticipantPickerView view;

	public ParticipantPickerListener(SessionWrapper wrapper, ParticipantPickerView view) {
		this.sessionWrapper = wrapper;
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		// The page is stored in the session under the view's page name. When it is absent, nothing
		// is shown or hidden, and find is skipped because the text field stays null.
		AWPage page = (AWPage) sessionWrapper.getAttribute(view.getPageName());
		// The combo's lead selection is a DisplayableValue whose value is the Integer kind code.
		int kind = (Integer) ((DisplayableValue) view.getComboModel().getElementAt(
				view.getComboModel().getLeadSelectionIndex())).getValue();
		boolean named = kind == ParticipantPickerView.USER || kind == ParticipantPickerView.ORG_ROLE;
		WTextEntry text = page == null ? null : (WTextEntry) page.findComponentById(view.getParticipantTextId());
		if (page != null) {
			((WGridLayout) page.findComponentById(view.getParticipantLayoutId())).setVisible(named);
			text.setVisible(named);
		}
		// Find runs only for a named kind with a text field present, and only when the command
		// name is the view's find id; other commands just toggle visibility.
		if (named && text != null && view.getParticipantFindId().equals(ce.getCommandName())) {
			try {
				find(kind, text);
			} catch (ITIMUIException e) {
				// A failed search becomes a message on the page instead of stopping the forward
				// below.
				addMessageInfoForException(e, locale);
			}
		}
		setForward(ce, view.getUrl());
	}

	private void find(int kind, WTextEntry text) throws ITIMUIException {
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		String name = text.getText().trim();
		List found = kind == ParticipantPickerView.USER
				? factory.getPersonSearch(sessionWrapper.getSession()).searchPersonsByAttribute(name, "cn", true)
				: factory.getOrgRoleSearch(sessionWrapper.getSession()).searchRoles(name, null);
		// The not-found flag is set on every search, so a later successful search clears an
		// earlier miss.
		view.setParticipantNotFound(found.isEmpty());
		if (found.isEmpty()) {
			return;
		}
		if (kind == ParticipantPickerView.USER) {
			view.setParticipantPerson((Person) found.get(0));
			view.setParticipant(factory.createWorkflowParticipant(sessionWrapper.getSession(), (Person) found.get(0), false));
		} else {
			view.setParticipantOrgRole((OrgRole) found.get(0));
			view.setParticipant(factory.createWorkflowParticipant(sessionWrapper.getSession(), (OrgRole) found.get(0), false));
		}
		text.setText(view.getParticipantText());
	}
}
