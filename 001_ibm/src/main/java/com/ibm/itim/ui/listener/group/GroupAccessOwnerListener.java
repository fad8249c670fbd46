package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.person.PersonFilterFindListener;
import com.ibm.itim.ui.view.group.GroupAccessFormPopulator;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

/**
 * The owner of a group's access on the group's access form: the browse button opens a person
 * search whose OK makes the chosen person the owner; the clear button takes the owner away.
 */
public class GroupAccessOwnerListener extends FilterCommandListener {

	private final GroupAccessFormPopulator populator;

	/** Set on the person search's OK: the command then takes the chosen person. */
	private boolean choosing;

	public GroupAccessOwnerListener(GroupAccessFormPopulator populator) {
		this.populator = populator;
	}

	private GroupAccessOwnerListener(GroupAccessFormPopulator populator, boolean choosing) {
		this.populator = populator;
		this.choosing = choosing;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		if (choosing) {
			List chosen = getSelectedResultsList(sessionWrapper);
			if (!chosen.isEmpty()) {
				populator.setOwner((Person) chosen.get(0));
			}
			sessionWrapper.popState();
			setForward(ce, populator.getParentPageURL());
		} else if (ce.getCommandName() != null && ce.getCommandName().toLowerCase().contains("clear")) {
			populator.setOwner(null);
			if (populator.getAccessOwnerTextBox() != null) {
				populator.getAccessOwnerTextBox().setText("");
			}
			setForward(ce, populator.getParentPageURL());
		} else {
			browse(ce);
		}
	}

	private void browse(CommandEvent ce) {
		sessionWrapper.pushState();
		PersonFilterView view = new PersonFilterView(sessionWrapper, locale);
		view.setTitle("MANAGE_GROUPS", "ACCESS_OWNER", "SELECT_PERSON");
		view.setFindListener(new PersonFilterFindListener());
		view.setContinueCommandInfos(new GroupAccessOwnerListener(populator, true),
				new BackListener(populator.getParentPageURL()));
		try {
			view.doFinalSetup();
		} catch (ITIMUIException e) {
			sessionWrapper.popState();
			forwardToErrorPage(ce, e);
			return;
		}
		view.clearPage();
		view.set();
		setForward(ce, view.getUrl());
	}
}
