/*
 * Passes the rows selected in the person's access table to a DeleteAccessSelectAccessListener
 * built on the same view, which carries the delete on from there.
 */
package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.person.ManagePeopleAccessView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;

/** Delete on the person's access list: the chosen accesses go to the delete-access confirmation. */
public class ManageAccessDeleteListener extends ITIMListener {

	private final ManagePeopleAccessView view;

	public ManageAccessDeleteListener(ManagePeopleAccessView view) {
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		DeleteAccessSelectAccessListener delete = new DeleteAccessSelectAccessListener(view);
		// The delegate runs commandPerformed with this event before handleEvent, the same order
		// every listener here follows: super.commandPerformed first, then its own work.
		delete.commandPerformed(ce);
		delete.handleEvent(ce, new ArrayList<Object>(view.getResultsView().getTableModel().getSelectedObjects()));
	}
}
