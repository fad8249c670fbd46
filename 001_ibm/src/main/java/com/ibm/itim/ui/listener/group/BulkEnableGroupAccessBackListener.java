/*
 * Handles the back action of the bulk enable group access page by forwarding to the group filter
 * page and releasing the bulk enable view.
 */
package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.group.BulkEnableGroupAccessView;
import com.ibm.psw.wcl.core.CommandEvent;

public class BulkEnableGroupAccessBackListener extends ITIMListener {

	private static final long serialVersionUID = 4561439736147328427L;
	private BulkEnableGroupAccessView view = null;

	private static final String _backUrl = "/jsp/group/" + "group_filter.jsp";
	
	public BulkEnableGroupAccessBackListener(BulkEnableGroupAccessView view) {
		this.view = view;
	}

	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		
		if (_backUrl != null) {
			// forward to this back url if is specified
			setForward(ce, _backUrl);
		} else {
			// close the task
			closeTask(ce);
		}

		// Runs after either branch, so the view is released whichever way the user leaves.
		view.unSet();
	}
}
