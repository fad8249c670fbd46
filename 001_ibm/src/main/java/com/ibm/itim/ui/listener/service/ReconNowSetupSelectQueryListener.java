package com.ibm.itim.ui.listener.service;

import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.view.service.ReconNowSelectQueryView;
import com.ibm.itim.ui.view.service.ReconScheduleDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * This class provides an implementaion of commandPerformed method to perform some action on
 * ReconNowSelectQueryView UI.
 *  
 * It shows existing reconciliation details, closes the read-only details page
 * or updates the visible components after a query option was selected.
 * 
 * On exception (ITIMUIException) the error is logged and a message is added to the page.
 * 
 */

public class ReconNowSetupSelectQueryListener extends ITIMListener 
{

	private static final String copyright =	"IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 The source code for this "+
	"program is not published or otherwise divested of its trade secrets, irrespective "+
	"of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Logger object for ReconNowSetupSelectQueryListener 
	 */
	private static final Logger logger = Logger.getLogger(ReconNowSetupSelectQueryListener.class.getPackage().getName());

	/**
	 * Radio index seen on the previous event. It starts at -1, which is never a selected option,
	 * so the first event always clears the message box.
	 */
	private int _previousIndex = -1;
		
	/**
	 * Performs the action by acquiring the commandName
	 * @param ce is CommandEvent containing actual command details
	 * @see com.ibm.psw.wcl.core.CommandListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 */
	public void commandPerformed(CommandEvent ce) 
	{
		// Parent handling runs first. An ITIMUIException is logged and shown on the current page,
		// and no forward is set.
		super.commandPerformed(ce);

		try 
		{
			safeCommandPerformed(ce);
		} 
		catch (ITIMUIException e) 
		{
			logger.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}

	/**
	 * performs the action by getting the commandName based on different conditions
	 * @param ce is CommandEvent containing actual command details
	 * @throws ITIMUIException
	 */
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException 
	{
		String forwardUrl = null;

		//--------------------------------------------------------------
		// Figure out which button is calling me
		//--------------------------------------------------------------
		String action = null;
		Object source = ce.getSource();

		// For table links the action is the name of the enclosing cell, not the command name. The
		// link's parent must be a HyperlinkTableCell.
		if (source instanceof WHyperlink) 
		{
			WHyperlink link = (WHyperlink) source;
			HyperlinkTableCell cell = (HyperlinkTableCell) link.getParent();

			action = cell.getName();
		} 
		else 
		{
			action = ce.getCommandName();
		}

		//--------------------------------------------------------------
		// Checks user  action and invokes appropriate method
		//--------------------------------------------------------------
		if (action.equals("id_page_recon_now_existing_recon_read_only_view")) 
		{
			forwardUrl = processViewExistingRecon(ce);

		} 
		else if (action.equals("id_page_schedule_details_close")) 
		{

			// Closing the details page clears it if it is still in the session and returns to the
			// query selection page.
			ReconScheduleDetailsView detailView = (ReconScheduleDetailsView) sessionWrapper
			.getAttribute("service_page_schedule_details");
			if (detailView != null) 
			{
				detailView.clearPage();
			}

			forwardUrl = "/jsp/service/recon_now_select_query.jsp";
		} 
		else 
		{
			forwardUrl = processQuerySelectionRequest(ce);
		}

		// The forward is set only when a URL was produced.
		if (forwardUrl != null) 
		{
			super.setForward(ce, forwardUrl);
		}

	}

	/**
	 * This method shows or hides the page components according to the
	 * selected query radio button
	 * @param ce is CommandEvent
	 * @return forwardUrl is go forward URL
	 */
	private String processQuerySelectionRequest(CommandEvent ce) {
		WComponent selectedObj = (WComponent) ce.getSource();
		AWPage page = selectedObj.getAWPage();

		// reset the user message if there is any
		WRadioButtonGroup radioGroup = null;

		ReconNowSelectQueryView view = (ReconNowSelectQueryView) sessionWrapper.getAttribute("service_page_recon_now_select_query");

		// The event can come from the radio group itself or from another component. In the second
		// case the group is looked up on the page by its id.
		if (selectedObj instanceof WRadioButtonGroup) 
		{
			radioGroup = (WRadioButtonGroup) selectedObj;
		} 
		else 
		{
			radioGroup = (WRadioButtonGroup) page
			.findChildComponent(view.getSelectQueryRadioGroupId());
		}

		// Messages are cleared only when the option changed, so repeated events on the same option
		// keep any shown message.
		if (radioGroup.getSelectedIndex() != _previousIndex) 
		{
			WMessageBox messageBox = (WMessageBox) page.findComponentById(view.getMessageBoxSelectQueryId());
			if (messageBox != null) 
			{
				messageBox.removeAllMessages();
			}
		}

		WComponent existingReconTable = page.findComponentById(view
				.getExistingReconWTableId());
		WComponent searchFilterBox = page.findChildComponent(view
				.getTextSearchFilterId());
		WComponent dualList = page.findChildComponent(view.getDualListId());
		WComponent dualListSelectText = page.findChildComponent(view
				.getSelectAttrToReconLabelTextId());

		WCheckBox checkbox = (WCheckBox) page.findChildComponent(view
				.getSupportDataWCheckboxId());
		// The checkbox state is read before the switch because option 2 depends on it.
		boolean checked = checkbox.isChecked();

		int index = radioGroup.getSelectedIndex();
		switch (index) 
		{
		// Option 0 hides every optional component.
		case 0:

			existingReconTable.setVisible(false);
			searchFilterBox.setVisible(false);
			dualList.setVisible(false);
			dualListSelectText.setVisible(false);
			checkbox.setVisible(false);

			break;
		// Option 1 shows only the existing-units table.
		case 1:

			existingReconTable.setVisible(true);
			searchFilterBox.setVisible(false);
			dualList.setVisible(false);
			dualListSelectText.setVisible(false);
			checkbox.setVisible(false);

			break;
		// Option 2 shows the checkbox. The filter, dual list and label are shown only while it is
		// unchecked.
		case 2:

			existingReconTable.setVisible(false);
			checkbox.setVisible(true);

			if (checked) 
			{
				searchFilterBox.setVisible(false);
				dualList.setVisible(false);
				dualListSelectText.setVisible(false);

			} 
			else 
			{
				searchFilterBox.setVisible(true);
				dualList.setVisible(true);
				dualListSelectText.setVisible(true);
			}

			break;

		// Any other index, such as -1 when nothing is selected, leaves visibility unchanged but is
		// still recorded below.
		default:
			break;
		}

		_previousIndex = radioGroup.getSelectedIndex();

		return "/jsp/service/recon_now_select_query.jsp";
	}

	/**
	 * This method shows the read-only schedule details of the existing
	 * reconciliation unit whose link was clicked in the table
	 * @param ce
	 * @return forwardUrl is go forward URL
	 * @throws ITIMUIException
	 */
	private String processViewExistingRecon(CommandEvent ce) throws ITIMUIException 
	{
		Object source = ce.getSource();
		ReconNowSelectQueryView view = (ReconNowSelectQueryView) sessionWrapper
		.getAttribute("service_page_recon_now_select_query");

		ItimExtendedTableModel modelTable = view
				.getTableModelExistingReconTable();

		WHyperlink link = (WHyperlink) source;
		// The link description must hold the row index as a decimal string, otherwise parseInt
		// throws NumberFormatException. For example, "2" selects the third unit in the model.
		int index = Integer.parseInt(link.getDescription());
		ReconciliationUnit reconUnit = (ReconciliationUnit) modelTable
				.get(index);

		boolean readOnly = true;
		// The details page is opened read-only and uses this listener for its back action.
		ReconScheduleDetailsView detailView = new ReconScheduleDetailsView(
				sessionWrapper, locale, readOnly);

		detailView.setServiceName(view.getServiceInstance().getName());
		detailView.setHRFeedServiceType(view.getServiceInstance().isHRFeed());
		detailView.setAvailableAttributes(getAvailableReconAttributes(view));
		detailView.setReadOnlyModeBackListener(this);
		detailView.setReconciliationUnitDisplayData(reconUnit);

		detailView.set();

		return "/jsp/service/recon_schedule_details.jsp";
	}

	/**
	 * This method is used to get the recon attributes which are available for
	 * present service under itim
	 * 
	 * @param view
	 * @return map is TreeMap object
	 * @throws ITIMUIException
	 */
	private TreeMap getAvailableReconAttributes(ReconNowSelectQueryView view)
			throws ITIMUIException {
		Service service = view.getServiceInstance();

		Collection attributeNames = service
				.getAvailableReconciliationAttributes();

		// Same sorted, de-duplicated name-to-name map as used when the query page is set up.
		TreeMap map = new TreeMap();
		Iterator it = attributeNames.iterator();
		while (it.hasNext()) {
			String name = (String) it.next();
			map.put(name, name);
		}

		return map;
	}
}
