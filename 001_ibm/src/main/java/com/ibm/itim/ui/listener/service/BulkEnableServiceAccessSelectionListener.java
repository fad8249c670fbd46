package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.service.BulkEnableServiceAccessView;
import com.ibm.psw.wcl.components.tree.ExtendedTreeSelectionEvent;
import com.ibm.psw.wcl.components.tree.IExtendedTreeSelectionListener;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This processes BULK ENABLE ACCESS events.
 */
public class BulkEnableServiceAccessSelectionListener extends ITIMListener
	implements IExtendedTreeSelectionListener
{
	private static final long serialVersionUID = 7776496849072474602L;

	private BulkEnableServiceAccessView view = null;

	private static Logger log = Logger.getLogger(BulkEnableServiceAccessSelectionListener.class.getPackage().getName());

	/**
	 * Constructor
	 * 
	 * Populates the enabling view.
	 * 
	 * @param view the BulkEnableServiceAccessView view
	 */
	public BulkEnableServiceAccessSelectionListener(BulkEnableServiceAccessView view)
	{
		this.view = view;
	}

	/*
	 * IExtendedTreeSelectionListener method. Invoked when user selects an access
	 * type from the tree.
	 */
	public void valueChanged(ExtendedTreeSelectionEvent se)
	{
		try
		{
			// nothing to update without the view, its tree or the page
			if (view == null) return;
			WTree categoryTree = view.getTree();
			if (categoryTree == null) return;
			AWPage page = categoryTree.getAWPage();
			if (page == null) return;

			// When nothing is selected, the view keeps its previous access type.
			AccessType accessType = view.getSelectedAccessType(false);
			if(accessType != null)
				view.setAccessType(accessType);

			// show the access type name in the label
			WTextEntry accessTypeLabel = 
				(WTextEntry) page.findComponentById(view.getAccessTypeLabelID());
			// The label may be missing from the page. In that case only the view is updated.
			if (accessTypeLabel != null)
			{
				// The text comes from the view, so it shows whatever type the view holds, which
				// may be the previous one.
				accessTypeLabel.setText(view.getAccessTypeFQN());
			}
		}
		catch (ITIMUIException e)
		{
			// Errors are logged and shown as page messages. They are not rethrown to the tree.
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}

	/**
	 * Action Event
	 */
	public void commandPerformed(final CommandEvent ce)
	{
		super.commandPerformed(ce);

		try
		{
			// Any ITIMUIException thrown by the handler becomes a page message instead of
			// propagating.
			safeCommandPerformed(ce);
		}
		catch (ITIMUIException e)
		{
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}

	/**
	 * Updates the view from the copy description and enable as common check boxes.
	 * 
	 * @throws ITIMUIException
	 */
	public void safeCommandPerformed(final CommandEvent ce) throws ITIMUIException
	{
		// process the button events
		final String action = ce.getCommandName();
		// The command name is matched against the view's checkbox IDs, and any other command is
		// ignored. For these IDs the source must be a WCheckBox.
		if (view.getCopyDescriptionID().equals(action))
		{
			final WCheckBox selectedObj = (WCheckBox) ce.getSource();
			final boolean isCopyDescription = selectedObj.isChecked();
			view.setCopyDescription(isCopyDescription);
		}
		else if (view.getEnableAsCommonID().equals(action))
		{
			final WCheckBox selectedObj = (WCheckBox) ce.getSource();
			final boolean isEnabledAsCommon = selectedObj.isChecked();
			view.setEnabledAsCommon(isEnabledAsCommon);
		}
	}
}
