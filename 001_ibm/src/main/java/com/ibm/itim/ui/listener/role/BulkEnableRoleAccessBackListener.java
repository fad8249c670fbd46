package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.role.BulkEnableRoleAccessView;
import com.ibm.psw.wcl.core.CommandEvent;

/**
 * The command listener for going back to the role filter page.
 */
public class BulkEnableRoleAccessBackListener extends ITIMListener
{
	private static final long serialVersionUID = 6956379254074839812L;
	
	// View
	private BulkEnableRoleAccessView view = null;
	
	// Transfer target
	private static final String _backUrl = "/jsp/role/orgrole_filter.jsp";

	/**
	 * Constructor
	 * 
	 * @param view
	 */
	public BulkEnableRoleAccessBackListener( BulkEnableRoleAccessView view )
	{
		this.view = view;
	}

	/**
	 * command performed
	 * 
	 * @param ce CommandEvent
	 */
	public void commandPerformed( CommandEvent ce )
	{
		super.commandPerformed( ce );

		if ( _backUrl != null )
		{
			// The forward target is chosen first and the view state is released afterwards in
			// either branch, so going back always discards the current bulk selection.
			setForward( ce, _backUrl );
		} else
		{
			closeTask( ce );
		}

		// release the view state
		view.unSet();
	}
}
