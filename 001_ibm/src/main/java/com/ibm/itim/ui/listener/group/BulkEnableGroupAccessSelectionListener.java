/*
 * Keeps the bulk enable group access view in step with its controls. A selection in the access
 * type tree stores the selected type on the view and refreshes the type label on the page.
 * Commands from two check boxes set the copy-description and enable-as-common options on the view,
 * which BulkEnableGroupAccessListener later reads. In both handlers an ITIMUIException is logged
 * and shown as a page message instead of being rethrown.
 */
package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.group.BulkEnableGroupAccessView;
import com.ibm.psw.wcl.components.tree.ExtendedTreeSelectionEvent;
import com.ibm.psw.wcl.components.tree.IExtendedTreeSelectionListener;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Level;
import java.util.logging.Logger;

public class BulkEnableGroupAccessSelectionListener extends ITIMListener implements IExtendedTreeSelectionListener {

	private static final long serialVersionUID = -6879971620589978126L;

	private BulkEnableGroupAccessView view = null;
	private static Logger log = Logger.getLogger(BulkEnableGroupAccessSelectionListener.class.getPackage().getName());


	public BulkEnableGroupAccessSelectionListener(BulkEnableGroupAccessView view) {
		this.view = view;
	}


	@Override
	public void valueChanged(ExtendedTreeSelectionEvent se) {
		
		try {
			if (view == null)
				return;

			WTree categoryTree = view.getTree();
			if (categoryTree == null)
				return;

			AWPage page = categoryTree.getAWPage();
			if(page == null)
				return;

			// update access type and its label
			AccessType accessType = view.getSelectedAccessType(false);

			if (accessType != null)
				view.setAccessType(accessType);

			// The label is found by the ID the view reports, so that ID must match the one on the
			// rendered page.
			WTextEntry accessTypeLabel = (WTextEntry) page.findComponentById(view.getAccessTypeLabelID());
			if(accessTypeLabel != null) {
				accessTypeLabel.setText(view.getAccessTypeFQN());
			}

		} catch (ITIMUIException e) {
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}

	}

	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			// The exceptions thrown by the public safe variant are caught here and turned into
			// page messages.
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}


	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {

		String action = ce.getCommandName();

		// toggle copy description
		if (view.getCopyDescriptionID().equals(action)) {
			WCheckBox selectedObj = (WCheckBox)ce.getSource();
			boolean isCopyDescription = selectedObj.isChecked(); 
			view.setCopyDescription(isCopyDescription);

		}
		// enable access as a common
		else if (view.getEnableAsCommonID().equals(action)) {
			WCheckBox selectedObj = (WCheckBox)ce.getSource();
			boolean isEnabledAsCommon = selectedObj.isChecked(); 
			view.setEnabledAsCommon(isEnabledAsCommon);
		}

	}


}
