/*
 * Keeps the "show generated password" check box in step with the "enable password editing" check
 * box on the system properties page, reaching both through the view and page stored in the session
 * wrapper.
 */
package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.system.SystemPropsView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WCheckBox;

public class SystemPropertiesCheckBoxListener extends ITIMListener 
{
	protected SessionWrapper wrapper;
	
	public SystemPropertiesCheckBoxListener(SessionWrapper wrapper) 
	{
		this.wrapper = wrapper;
	}

	@Override
	public void commandPerformed(CommandEvent ce) 
	{
		super.commandPerformed(ce);
		
		// The view must already be in the wrapper, since its page name is the key used to fetch
		// the page.
		SystemPropsView view = (SystemPropsView) wrapper.getAttribute("view_sysprops_session_id");
		
		AWPage page = (AWPage) wrapper.getAttribute(view.getPageName());
		
		WCheckBox enablePasswordEditingCBox = (WCheckBox) page.findComponentById(view.getEnablePasswordEditingId());
		WCheckBox showGenPasswordCBox =
			(WCheckBox) page.findComponentById(view.getShowGenPasswordId());
		
		if (enablePasswordEditingCBox.isChecked())
		{
			showGenPasswordCBox.setChecked(false); //show generated password has to be unchecked
			showGenPasswordCBox.setEnabled(false); //show generated password has to be unchecked and disabled
		}
		else
		{
			// Re-enabling leaves the box unchecked; the user must check it again.
			showGenPasswordCBox.setEnabled(true);
		}
	}
}
