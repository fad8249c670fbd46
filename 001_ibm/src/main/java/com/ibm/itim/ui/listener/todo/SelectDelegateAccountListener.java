package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.todo.DelegateScheduleView;
import com.ibm.itim.ui.view.todo.ITIMAccountFilterView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SelectDelegateAccountListener extends ITIMListener {
	
	private static final String COPYRIGHT = "Acme Confidential - OCO "
		+ "Source Materials (C) COPYRIGHT Acme Ltd. 2006 The "
		+ "source code for this program is not published or otherwise"
		+ " divested of its trade secrets, irrespective of what "
		+ "has been deposited with the U.S. Copyright Office.";
	
	private ITIMAccountFilterView view;
	// Local instance of the logger
	private static Logger LOGGER = Logger.getLogger(SelectDelegateAccountListener.class
			.getPackage().getName());
	
	
	private static final String FORM_NAME = "form_delegate_schedule_view";
	
	/**
	 * Primary constructor
	 * 		 
	 * @param view
	 * 		The account filter view the delegate account is selected from
	 */
	public SelectDelegateAccountListener(ITIMAccountFilterView view) {				
		this.view = view;		
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			LOGGER.log(Level.SEVERE, e.getMessage(), e);
			addMessageInfoForException(e, locale);
		}
	}
	
	public void safeCommandPerformed(CommandEvent ce)throws ITIMUIException
	{
		String forwardUrl = "/jsp/todo/delegate_schedule.jsp";
		String action = ce.getCommandName();	
		// Only "command.ok" sets a delegate. Every command, including cancel, still unsets the
		// filter view and forwards to delegate_schedule.jsp.
		if ("command.ok".equals(action))
		{
			DelegateScheduleView delegateScheduleView;
			// Get the itim account selected
			Collection selectedDelegate = view.getResultsView().getTableModel().getSelectedObjects();
			Iterator iter = selectedDelegate.iterator();
			
			ITIMAccount itimAccount = null;
			// Only the first selected account is used; others are ignored. With an empty
			// selection, the delegate in the schedule view is left unchanged.
			if(iter.hasNext()){
				itimAccount = (ITIMAccount)iter.next();
			}

			// 	 only if an account is chosen, it is set as the delegate
			// 	 in the delegate schedule view.
			if(itimAccount!=null)
			{
				// Get the DelegationShceduleView session attribute 			
				delegateScheduleView = 
					(DelegateScheduleView)sessionWrapper.getAttribute("todo_delegate_schedule");			
				// set the selected account details in the view.
				delegateScheduleView.setDelegateUser(itimAccount);
			}
		}		
		// unset the view so that, any pending data is cleared.
		view.unset();
		// set the forward url
		super.setForward(ce, forwardUrl);
	}
}
