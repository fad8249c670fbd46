package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.service.ReconScheduleDetailsView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;

import java.util.logging.Logger;

/**
 * 
 * This class provides an implementaion of commandPerformed method to perform some action on
 * ReconScheduleDetailsView query page.
 */
public class ReconQueryListener extends ITIMListener 
{

	private static final String copyright =	"IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 The source code for this "+
	"program is not published or otherwise divested of its trade secrets, irrespective "+
	"of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Logger object for ReconQueryListener
	 */
	private static final Logger logger = Logger.getLogger(ReconQueryListener.class.getPackage().getName());

	private int _previousIndex = -1;
		
	/**
	 * Performs the action by acquiring the commandName using process
	 * Query Change after viewing schedule details of reconciliation query
	 * @param ce is CommandEvent containing actual command details
	 * @see com.ibm.psw.wcl.core.CommandListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 */
	public void commandPerformed(CommandEvent ce) 
	{
		super.commandPerformed(ce);

		// The source must be a WCheckBox, and the schedule details view must already be in the
		// session.
		Object eventObj = ce.getSource();

		ReconScheduleDetailsView view = (ReconScheduleDetailsView) sessionWrapper.getAttribute("service_page_schedule_details");
		processQueryChange((WCheckBox) eventObj, view);

	}


	/**
	 * This method performs the actions based on the changes in the chocice of supporting data only/specific attributes
	 * when schedule details are viewed for reconciliation query
	 * @param checkBox is WCheckBox object
	 * @param view is ReconScheduleDetailsView object
	 */
	private void processQueryChange(WCheckBox checkBox, ReconScheduleDetailsView view) 
	{
		AWPage page = checkBox.getAWPage();

		boolean checked = checkBox.isChecked();
		WComponent searchFilterBox = page.findChildComponent(view.getTextSearchFilterId());
		WComponent dualList = page.findChildComponent(view
				.getDualListId());
		WComponent dualListText = page.findChildComponent(view
				.getSelectAttrToReconLabelTextId());

		// Checked hides the filter, dual list and label, and unchecked shows them. This is the
		// same rule the query selection page applies for option 2.
		if (checked) 
		{
			searchFilterBox.setVisible(false);
			dualList.setVisible(false);
			dualListText.setVisible(false);

		} 
		else 
		{
			searchFilterBox.setVisible(true);
			dualList.setVisible(true);
			dualListText.setVisible(true);
		}

	}
}
