/*
 * Keeps the two filter checkboxes consistent whenever this listener runs. If the checked-out box
 * is ticked, the in-vault box is forced on and disabled. Otherwise the in-vault box is re-enabled
 * and cleared.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.pim.CredentialsOfThePoolFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WCheckBox;

/**
 * This class handles the check boxes on the filter page of view credentials of the pool
 * 
 *
 */
public class ViewPoolCredentialsCheckBoxListener extends ITIMListener
{
	private static final long serialVersionUID = 1L;
	
	protected CredentialsOfThePoolFilterView _view =null;
	
	public ViewPoolCredentialsCheckBoxListener(CredentialsOfThePoolFilterView view)
	{
		_view = view;
	}
	
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed( ce );
		 
		//get session wrapper
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext());
		//get the page name from the view
		String pageName = _view.getPageName();
		// The page is read from the session under the view's page name and must be present there.
		AWPage page = (AWPage) wrapper.getAttribute(pageName);

		WCheckBox displayCredsIntheVaultCBox = (WCheckBox) page.findComponentById("view.pool.cred.filter.accountsinthevaultcheckbox");
		
		WCheckBox displayCredsCheckedOutCBox = (WCheckBox) page.findComponentById("view.pool.cred.filter.credscheckedoutcheckbox");
		
		// Unticking the checked-out box also unticks the in-vault box, even if the user had ticked
		// it before.
		if(displayCredsCheckedOutCBox.isChecked())
		{
			displayCredsIntheVaultCBox.setChecked(true);
			displayCredsIntheVaultCBox.setEnabled(false);
		}else{
			displayCredsIntheVaultCBox.setEnabled(true);
			displayCredsIntheVaultCBox.setChecked(false);
		}
	}
	
}
