package com.ibm.itim.ui.listener.service;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationAttributes;
import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationQuery;
import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.service.ReconNowSelectQueryView;
import com.ibm.itim.ui.view.service.ServiceFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.duallist.WDualList;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 
 * This class provides implementation of commandPerformed method to perform some action on
 * ReconNowSelectQueryView UI.
 *  
 * This class contains the reconciliation query object details and its attributes
 * Also provides reconciliation unit when required with the given collection 
 * of reconciliation queries.
 * 
 * On exception (ITIMUIException) the error is logged and a message is added to the page.
 */
public class ReconNowSetupSubmitListener extends ITIMListener 
{
	/**
	 * Default serial version id
	 */
	private static final long serialVersionUID = -7098151381584046437L;
	
	/**
	 * Object of ReconNowSelectQueryView class
	 */
	private ReconNowSelectQueryView view;

	/**
	 * Logger for ReconNowSetupSubmitListener
	 */
	private static Logger log = Logger.getLogger(ReconSetupSubmitListener.class.getPackage().getName());

	/**
	 * ReconNowSetupSubmitListener constructor
	 * @param view is object of ReconNowSelectQueryView class
	 */		
	public ReconNowSetupSubmitListener(ReconNowSelectQueryView view) 
	{
		// The view supplies the service and every component id used on submit.
		this.view = view;
	}

	/**
	 * Perform the actions after accepting the commandEvent
	 * @param ce is command event
	 * @see com.ibm.psw.wcl.core.CommandListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 */
	public void commandPerformed(CommandEvent ce) 
	{
		// On an ITIMUIException the error is logged and shown on the page, and no forward to the
		// success page is set.
		super.commandPerformed(ce);

		try 
		{
			safeCommandPerformed(ce);
		} 
		catch (ITIMUIException e) 
		{
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}

	/**
	 * Submits the reconciliation and forwards to the success page
	 * @param ce is command event containing actual command details
	 * @throws ITIMUIException
	 */
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException 
	{
		String commandName = ce.getCommandName();

		String forwardUrl = null;

		// Submission comes first, so the success page is built only after performReconciliation
		// returned without throwing.
		submitReconciliationNow(ce);
		forwardUrl = setupSubmitSuccess(view.getServiceInstance().getName());

		super.setForward(ce, forwardUrl);
	}

	/**
	 * This method submits a reconciliation request for the service according to the selected query option
	 * @param ce is command event
	 * @throws ITIMUIException
	 */
	private void submitReconciliationNow(CommandEvent ce) throws ITIMUIException 
	{
		WButton button = (WButton) ce.getSource();
		AWPage page = AWInputComponent.findAWPage(button);

		WRadioButtonGroup radioGroup = (WRadioButtonGroup) page.findChildComponent(view.getSelectQueryRadioGroupId());
		// Option 0 submits a default unit, 1 submits an existing unit, and 2 submits a custom
		// query. Any other index submits nothing.
		int index = radioGroup.getSelectedIndex();

		Service service = view.getServiceInstance();
		ReconciliationUnit reconUnit = null;
		switch (index) 
		{
            case 0: 
                reconUnit = createDefaultReconUnit();
                service.performReconciliation(reconUnit);
            break;

            case 1: 
                //get the selected reconciliation unit
                ItimExtendedTableModel modelTable = view.getTableModelExistingReconTable();
                // Only the first selected unit is used. With no selection a default unit is
                // submitted instead.
                Vector reconUnits = (Vector)modelTable.getSelectedObjects();
                if (!reconUnits.isEmpty())
                    reconUnit = (ReconciliationUnit)reconUnits.get(0);
                else { // no reconciliation unit is selected
                    reconUnit = createDefaultReconUnit();                    	
                }
                service.performReconciliation(reconUnit);             
            break;
            
            case 2:
                WCheckBox checkbox = (WCheckBox) page.findChildComponent(view.getSupportDataWCheckboxId());
                boolean checked = checkbox.isChecked();
                // The default unit supplies the lock flag. Its query list is then replaced by the
                // single query built below.
                reconUnit = createDefaultReconUnit();

                if (checked) {
                	// With the checkbox set, the unit carries one query whose mode is 1, with no
                	// filter or attributes.
                	Collection reconQueries = new HashSet(1);
                	ReconciliationQuery query = new ReconciliationQuery();
                	query.setReconQueryMode(1);
                	reconQueries.add(query);
                	reconUnit.setReconQueries(reconQueries);
                    
                }
                else 
                {
                    WTextEntry searchFitlerEntry = (WTextEntry) page.findComponentById(view.getTextSearchFilterId());
                    // getText() must not return null. An all-blank filter becomes an empty string.
                    String filter = searchFitlerEntry.getText().trim();


                    ReconciliationAttributes reconAttributes = new ReconciliationAttributes();

                    // Attributes are taken in order from the right-hand list, and each entry must
                    // be a DisplayableValue with a String value. An empty right-hand list gives a
                    // query with no attributes.
                    WDualList dualList = (WDualList) (Object) page.findComponentById(view.getDualListId());
                    Object[] rightSelections = dualList.getRightSelectionBoxObjects();
                    for (int i = 0; i < rightSelections.length; i++) {
                        DisplayableValue element = (DisplayableValue) rightSelections[i];
                        reconAttributes.addReconciliationAttribute((String)element.getValue());
                    }

                	Collection reconQueries = new HashSet(1);
                	ReconciliationQuery query = new ReconciliationQuery();
                	if (filter != null)
                		query.setFilter(filter);
                	query.setAttributes(reconAttributes);
                	reconQueries.add(query);
                	reconUnit.setReconQueries(reconQueries);
                }
                service.performReconciliation(reconUnit);
                break;

            default:
            
		}

	} 
	
    /**
     * This method call when the reconciliation submission is successful. Then it
     * shows a UI (success message view) 
     * @param serviceName is string type of value
     * @return forward is the URL of successful message view UI
     */
    public String setupSubmitSuccess(String serviceName) 
    { 
    	SuccessView successView = new SuccessView(sessionWrapper, locale, "MANAGE_SERVICES", "RECONCILE_NOW"); 
    	successView.setMessageProducer(this); 
       successView.setSuccessMessageKey("RECON_NOW_SUBMIT"); 
       successView.setSuccessMessageArgs(new String[] {serviceName}); 
     
       LinkedHashMap<String, String> relatedTaskMap = new LinkedHashMap<String, String>(1); 
       
       // don't popup request status if current user doesn't have sufficient authority
       String taskId = "VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST";
       String taskLabel = "VIEW_RECON_REQUEST_STATUS";
       // Users who cannot view the all-requests task get the by-service request task instead,
       // under the same label. A failed permission check counts as not viewable.
       if (isTaskViewableByUser(taskId) == false) {
          taskId = "VIEW_REQUESTS-VIEW_REQUEST_BY_SERVICE";
       }
       relatedTaskMap.put(taskId, taskLabel);

       successView.addOtherTasks(relatedTaskMap); 
       successView.clearPage();   	
    	successView.set(); 
     
       return successView.getUrl(); 
    } 

    /**
    * This method verifies whether the given task is viewable by the current user
    * @return true or false
    */
   private boolean isTaskViewableByUser(String taskId)
   {// check if current logged in user can view the given task
    	// Returns false on any ITIMUIException; the error is logged, not rethrown.
    	boolean avail = false;
    	try {
    		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
    		ItimSystem systemInstance = factory.getSystemInstance(sessionWrapper.getSession());
    		View viewableTasks = systemInstance.getViewForLoggedInITIMAccount();
    		avail = viewableTasks.isTaskViewable(taskId);
    	} catch(ITIMUIException e){
    		log.log(Level.SEVERE, e.getMessageKey(), e);
    	}
      return avail;
   }

	/**
	 * This method is being called while the creation of default reconciliation unit
	 * @return newReconUnit is reconciliation unit object
	 * @throws ITIMUIException
	 */
	private ReconciliationUnit createDefaultReconUnit() throws ITIMUIException 
	{
		ReconciliationUnit newReconUnit = new ReconciliationUnit();
		newReconUnit.setLockService(true); // holds the lock while reconciling

	   	// The default query names every attribute the service makes available.
	   	ReconciliationAttributes reconAttributes = new ReconciliationAttributes();
	   	Service service = view.getServiceInstance();
	   	Collection attributeNames = service.getAvailableReconciliationAttributes();	 
	   	Iterator it = attributeNames.iterator();
		while (it.hasNext()) 
		{
			String name = (String) it.next();
			reconAttributes.addReconciliationAttribute(name);
		}

	   	Collection querries = newReconUnit.getReconQueries();
	   	ReconciliationQuery query = null;
	   	// getReconQueries() must not return null. An empty list is replaced by a new one holding a
	   	// single query. Otherwise the first existing query is reused with its filter set to "" and
	   	// its attributes replaced.
	   	if (querries.isEmpty()) 
	   	{    	   
		   	querries = new Vector(1);
		   	query = new ReconciliationQuery();
		   	query.setAttributes(reconAttributes);
		   	querries.add(query);
	   	} 
	   	else 
	   	{
	       query = (ReconciliationQuery)querries.iterator().next();
	       query.setFilter("");
	       query.setAttributes(reconAttributes);    	   
	   	}
	   	newReconUnit.setReconQueries(querries);
		return newReconUnit;
	}

    /**
     * This method returns the URL of the service list view
     * @return url of service list view
     */
    private String getServiceListViewURL() 
    {
    	FilterResultsPageView serviceListView = ServiceFilterView.get(sessionWrapper);
       String forwardUrl = serviceListView.getUrl();
       return forwardUrl;
    }

}
