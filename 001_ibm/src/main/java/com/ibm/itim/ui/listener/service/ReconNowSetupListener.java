package com.ibm.itim.ui.listener.service;

import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationQuery;
import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit;
import com.ibm.itim.ui.api.ManualService;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.tasklauncher.service.ReconcileLaunchUtils;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.service.ReconNowManualConnectedServiceView;
import com.ibm.itim.ui.view.service.ReconNowSelectQueryView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * 
 * This class represents listener object to perform action on ReconciliatioNow page
 * It is triggered when any one of the the "Reconcile Now" tasks are invoked on the UI.
 * This class performs the following actions.
 * <ul>
 * <li>Gets the services as List from UI and assigns it to service object</li>
 * <li>Checks if service is a manual connected service and</li>
 * <li> returns the foward URL for manual reconcile connected service</li>
 * <li>If service is not manual connected service display the recon now page</li>
 * <li>Display the success and view request message view on reconciliation success</li>
 * <li>Forward to error page on exception (ITIMUIException)</li>
 * </ul>
 */
public class ReconNowSetupListener extends ITIMListener 
implements IResourceListener 
{
	private static final String copyright =	"IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 The source code for this "+
	"program is not published or otherwise divested of its trade secrets, irrespective "+
	"of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Logger object for ReconNowSetupListener
	 */
	private static Logger logger = Logger.getLogger(ReconSetupListener.class
			.getName());


	/**
	 * handleEvent method to access the service from UI and perform the operation as described
	 * @param ce is command event
	 * @param resourceList is the list to be accessed as service
	 * @see com.ibm.itim.ui.listener.IResourceListener#handleEvent(com.ibm.psw.wcl.core.CommandEvent,
	 *      java.util.List)
	 */
	public void handleEvent(CommandEvent ce, List resourceList) 
	{
		// Only the first element is read, so the list must hold at least one Service.
		Service service = (Service) resourceList.get(0);
		String forwardUrl = null;

		try 
		{
			// HR feed services skip the query page: they are reconciled at once with a default
			// unit and go straight to the success page. This branch is tested before the manual
			// check, so an HR feed service never reaches the manual page.
			if (service.isHRFeed()) 
			{
				ReconciliationUnit reconUnit = createDefaultReconUnit();
				service.performReconciliation(reconUnit);
				forwardUrl = setupSubmitSuccess(service.getName());
			} 
			else if (service instanceof ManualService
					|| service.isManualConnected()) 
			{
				// Manual services and manual connected services get their own page, and the
				// forward URL is taken from that view.
				ReconNowManualConnectedServiceView view = new ReconNowManualConnectedServiceView(
						sessionWrapper, locale, service);
				view.clearPage();
				view.set();

				forwardUrl = view.getURL();
			} 
			else 
			{
				ReconNowSelectQueryView view = new ReconNowSelectQueryView(
						sessionWrapper, locale);
				// The page is cleared before the service, arguments and attributes are set.
				view.clearPage();
				view.setServiceInstance(service);
				view.setInstructionArgs(new String[] { service.getName() });
				view
						.setAvailableAttributes(getAvailableReconAttributes(service));
				view.set();

				// The existing-units table is filled after set() and is reached through the view's
				// own table model.
				setupExistingReconTable(service, view, ce.getTriggerContext());

				forwardUrl = "/jsp/service/recon_now_select_query.jsp";
			}

			super.setForward(ce, forwardUrl);

		} 
		catch (Exception e) 
		{
			// Any failure in any branch ends on the error page instead of a forward.
			forwardToErrorPage(ce, (ITIMUIException) e);
		}
	}

	/**
	 * This method fills the existing reconciliation table of the ReconNowSelectQueryView
	 * with the reconciliation units of the service
	 * @param service is ITIM service
	 * @param view is ReconNowSelectQueryView object
	 * @param tc is TriggerContext object
	 * @throws ITIMUIException
	 */
	private void setupExistingReconTable(Service service,
			ReconNowSelectQueryView view, TriggerContext tc) throws ITIMUIException {

		Locale locale = tc.getLocale();
		ArrayList reconUnits = (ArrayList) service.getAllReconciliationUnits();

		ItimExtendedTableModel listTable = view
		.getTableModelExistingReconTable();
		listTable.setSelectionMode(-1);

		// A null or empty list leaves the existing-units table with no rows.
		if (reconUnits != null && !reconUnits.isEmpty()) 
		{

			logger.finer("Reconciliation schedule exists for service ["
					+ service.getName() + "]");

			Iterator it = reconUnits.iterator();
			while (it.hasNext()) 
			{
				ReconciliationUnit reconUnit = (ReconciliationUnit) it.next();
				Object[] row = getTableRow(reconUnit, locale);
				// Each row keeps its ReconciliationUnit as the row object, so later table
				// selections and lookups by index return the unit itself.
				listTable.addRow(row, reconUnit);
			}
		}
	}

	/**
	 * This method is used to get the row of table by providing the details of Reconciliation units
	 * @param data is java.lang.Object type value
	 * @param locale is java.util.Locale object
	 * @return Object array 
	 * @throws ITIMUIException
	 */
	public static Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
		// The argument must be a ReconciliationUnit. The row is always name, schedule text,
		// description, in that order.
		ReconciliationUnit reconUnit = (ReconciliationUnit) data;

		String reconName = reconUnit.getName();
		String reconDescription = reconUnit.getDescription();
		// A null description is shown as an empty cell.
		if (reconDescription == null) {
			reconDescription = "";
		}

		String reconScheduleText = ReconcileLaunchUtils.getScheduleText(reconUnit, locale);

		// A null, empty or all-blank name such as "  " is replaced by the schedule text, so the
		// first column is never empty.
		if (reconName == null || reconName.trim().length() == 0) {
			reconName = reconScheduleText;
		}

		return new Object[] { reconName, reconScheduleText, reconDescription};
	}
	
	/**
	 * This method fetches all available recon attributes from service.
	 * @param service is Service to get attributes from
	 * @return TreeMap object
	 * @throws ITIMUIException
	 */
	private TreeMap getAvailableReconAttributes(Service service) throws ITIMUIException 
	{
		
		Collection attributeNames = service
				.getAvailableReconciliationAttributes();
		
		// Keys and values are the same name, so attributes come out sorted and duplicates collapse
		// into one entry.
		TreeMap map = new TreeMap();
		Iterator it = attributeNames.iterator();
		while (it.hasNext()) 
		{
			String name = (String) it.next();
			map.put(name, name);
		}
		
		return map;
	}
	
	/**
	 * This method is used to create default reconciliation unit
	 * @return ReconciliationUnit object
	 * @throws ITIMUIException
	 */
	private ReconciliationUnit createDefaultReconUnit() throws ITIMUIException 
	{
		// The default unit locks the service and carries a single query with nothing set on it.
		ReconciliationUnit newReconUnit = new ReconciliationUnit();
		newReconUnit.setLockService(true); // holds the lock while reconciling

		Collection querries = new Vector(1);
		querries.add(new ReconciliationQuery());
		newReconUnit.setReconQueries(querries);
		return newReconUnit;
	}

	/**
	 *  This method calls when reconciliation of each service is successfully submitted. Then we show Success message page
	 * @param serviceName is name of the service
	 * @return forwardUrl is go forward URL
	 */
	public String setupSubmitSuccess(String serviceName) 
	{
		SuccessView successView = new SuccessView(sessionWrapper, locale,
				"MANAGE_SERVICES", "RECONCILE_NOW");
		successView.clearPage();

		successView.setMessageProducer(this);

		successView.setSuccessMessageKey("RECON_NOW_SUBMIT");
		successView.setSuccessMessageArgs(new String[] { serviceName });

		// One related task is offered: the request status link.
		LinkedHashMap relatedTaskMap = new LinkedHashMap(1);
		relatedTaskMap.put("VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST",
		"VIEW_REQUEST_STATUS");
		successView.addOtherTasks(relatedTaskMap);

		successView.set();

		return successView.getUrl();
	}

}
