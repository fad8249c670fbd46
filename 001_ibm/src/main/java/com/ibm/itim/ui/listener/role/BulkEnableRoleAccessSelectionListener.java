/*
 * Keeps the bulk role access view in step with the page. A tree selection change re-reads the
 * selected access type into the view and shows its full name in a label, while checkbox commands
 * copy their checked state into the view's copy-description or enable-as-common flag. Errors on
 * either path are logged and added as page messages rather than thrown.
 */
package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.role.BulkEnableRoleAccessView;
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
 * 
 * The listener for the Bulk Enable Role Access selection.
 * <br>
 * It is triggered by a selection change in the role tree.
 * 
 */
public class BulkEnableRoleAccessSelectionListener extends ITIMListener implements
	IExtendedTreeSelectionListener
{
	private static final long serialVersionUID = -5889008385176988752L;

	// View
	private BulkEnableRoleAccessView view = null;

	private static Logger log = Logger.getLogger( BulkEnableRoleAccessSelectionListener.class.getPackage().getName() );

	/**
	 * Constructor
	 * 
	 * @param view
	 */
	public BulkEnableRoleAccessSelectionListener( BulkEnableRoleAccessView view )
	{
		this.view = view;
	}

	/**
	 * valueChanged
	 * 
	 * @param se
	 *            ExtendedTreeSelectionEvent
	 */
	public void valueChanged( ExtendedTreeSelectionEvent se )
	{
		try
		{
			// Each early return ignores the event when there is no view, tree or page to read
			// from.
			if (view == null )
			{
				return;
			}

			WTree categoryTree = view.getTree();
			if (categoryTree == null )
			{
				return;
			}

			AWPage page = categoryTree.getAWPage();
			if (page == null )
			{
				return;
			}

			boolean suppressError = false;
			// A null result keeps the access type the view already holds.
			AccessType accessType = view.getSelectedAccessType( suppressError );

			// Set the Access Type if one has been found
			if (accessType != null )
			{
				view.setAccessType(accessType);
			}
			
			// The label is looked up by id on the tree's page; if it is not found, only the view's
			// access type changes.
			WTextEntry accessTypeLabel =
				(WTextEntry)page.findComponentById( view.getAccessTypeLabelID() );
			
			// Reflect the accessType FQN information.
			if (accessTypeLabel != null )
			{
				accessTypeLabel.setText( view.getAccessTypeFQN() );
			}
		} catch ( ITIMUIException e )
		{
			// The exception is logged at SEVERE and added as a message in the user's locale, so
			// the page reports the failure.
			log.log( Level.SEVERE, e.getMessageKey(), e );
			addMessageInfoForException( e, locale );
		}
	}

	/**
	 * command performed
	 * 
	 * @param ce
	 *            CommandEvent
	 */
	public void commandPerformed( CommandEvent ce )
	{
		super.commandPerformed( ce );
		try
		{
			// The command work is split out so it can throw ITIMUIException while commandPerformed
			// catches it and reports it.
			safeCommandPerformed( ce );
		} catch ( ITIMUIException e )
		{
			log.log( Level.SEVERE, e.getMessageKey(), e );
			addMessageInfoForException( e, locale );
		}

	} // commandPerformed

	public void safeCommandPerformed( CommandEvent ce ) throws ITIMUIException
	{
		String action = ce.getCommandName();

		// The command name is matched against the view's component ids, and a name matching
		// neither changes nothing. The event source is cast to WCheckBox, so both ids must belong
		// to checkboxes.
		if (view.getCopyDescriptionID().equals( action )) {
			WCheckBox selectedObj = (WCheckBox)ce.getSource();
			
			boolean isCopyDescription = selectedObj.isChecked();
			view.setCopyDescription( isCopyDescription );
			
		} else if (view.getEnableAsCommonID().equals( action ))
		{
			WCheckBox selectedObj = (WCheckBox)ce.getSource();

			boolean isEnabledAsCommon = selectedObj.isChecked();
			view.setEnabledAsCommon( isEnabledAsCommon );
		}
	}
}
