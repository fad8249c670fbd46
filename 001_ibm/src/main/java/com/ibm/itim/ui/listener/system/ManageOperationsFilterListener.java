/*
 * Reads the three filter combo boxes from the page that holds the event's source and stores them
 * in the filter view before reloading. The view is passed in at construction rather than looked up
 * in the session.
 */
package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.system.EntityFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WComboBox;

/**
 * The filter of Manage Operations: takes the level, entity type and entity chosen on the page into
 * the view, and shows the operations defined there.
 */
public class ManageOperationsFilterListener extends ITIMListener {

	private static final long serialVersionUID = 1L;

	private final EntityFilterView view;

	public ManageOperationsFilterListener(EntityFilterView view) {
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		AWPage page = AWInputComponent.findAWPage((WComponent) ce.getSource());
		int level = ((WComboBox) page.findComponentById(EntityFilterView.ID_LEVEL)).getSelectedIndex();
		WComboBox type = (WComboBox) page.findComponentById(EntityFilterView.ID_ENTITY_TYPE);
		WComboBox entity = (WComboBox) page.findComponentById(EntityFilterView.ID_ENTITY);
		// A negative selected index is clamped to level 0, so -1 becomes 0 while 2 stays 2. The
		// type and entity are passed as the selected objects, not as indexes.
		view.setSelection(Math.max(level, 0), (String) type.getSelectedObject(),
				(String) entity.getSelectedObject());
		// The box is marked dirty before refresh runs, so it is flagged whether or not the refresh
		// succeeds.
		entity.setDirty(true);
		try {
			view.refresh();
		} catch (ITIMUIException e) {
			addMessageInfoForException(e, locale);
		}
	}
}
