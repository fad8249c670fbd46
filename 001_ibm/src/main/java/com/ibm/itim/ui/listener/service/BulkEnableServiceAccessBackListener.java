/*
 * Handles the back action of the bulk service-access enabling page by forwarding to the service
 * filter page and then unsetting the view given to the constructor.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.service.BulkEnableServiceAccessView;
import com.ibm.psw.wcl.core.CommandEvent;

public class BulkEnableServiceAccessBackListener extends ITIMListener
{
	private static final long	serialVersionUID	= 4022785392671698918L;

	private BulkEnableServiceAccessView	view = null;
	
	private static final String _backUrl = "/jsp/service/service_filter.jsp";
	
	/**
	 *  constructor
	 */
	public BulkEnableServiceAccessBackListener(BulkEnableServiceAccessView view)
	{
		this.view = view;
	}

	/**
	 *  Action Event
	 */

	public void commandPerformed(CommandEvent ce) 
	{
		super.commandPerformed(ce);
		if (_backUrl != null)
			setForward(ce, _backUrl);
		else
			closeTask(ce);
		// Runs after the forward target is chosen, on every back action.
		view.unSet();
	}

}
