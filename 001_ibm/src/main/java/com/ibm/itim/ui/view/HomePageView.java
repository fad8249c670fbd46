package com.ibm.itim.ui.view;

import com.ibm.itim.apps.ejb.service.ServiceStatusResult;
import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.UIProperties;
import com.ibm.itim.ui.api.ViewManager;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.ListenerHelper;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WTable;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIFatalException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.CommonTasksListener;
import com.ibm.itim.ui.listener.HomeServiceFindListener;
import com.ibm.itim.ui.listener.HomeServiceStatusListener;
import com.ibm.itim.ui.listener.HomeServicesLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIInstructionResources;
import com.ibm.itim.ui.resources.UIOtherTasksResources;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.cell.DefaultCell;
import com.ibm.psw.wcl.core.form.WImageButton;
import com.ibm.psw.wcl.core.layout.AWLayout;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.resource.PathResource;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * View for the home page.
 */
public class HomePageView extends AbstractPageView 
{
    /**
     * (no comment)
     */
    public final static String COPYRIGHT = "Examplesoft Confidential - OCO Source Materials " + //$NON-NLS-1$
            "(C) COPYRIGHT Examplesoft Inc. 2005 " + //$NON-NLS-1$
            "The source code for this program is not published or otherwise " + //$NON-NLS-1$
            "divested of its trade secrets, " + //$NON-NLS-1$
            "irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    private static final Logger logger = Logger.getLogger (HomePageView.class.getPackage().getName());

    public static final String SESSION_ID = "homepageview.sessionid"; //$NON-NLS-1$
        
    public static final String URL = "/jsp/common/home.jsp"; //$NON-NLS-1$
    public static final String PAGE_NAME = "homePage"; //$NON-NLS-1$
    
    //home service table model
    private static final String ID_HOME_SERVICE_TABLE_MODEL = "homepageview.service.tablemodel"; //$NON-NLS-1$

    public static final String ID_SERVICE_STATUS_TABLE = "table.service.status"; //$NON-NLS-1$
        
    public static final String ID_SERVICE_STATUS_TWISTIE = "serviceStatusTwistie"; //$NON-NLS-1$

    //common tasks table model
    public static final String ID_HOME_COMMONTASKS_TABLE_MODEL = "homepageview.common.tasks.tablemodel"; //$NON-NLS-1$

    public static final String ID_COMMONTASK_TWISTIE = "commonTaskTwistie"; //$NON-NLS-1$
    
    // The id of the action listener associated with 'refresh' link/image
    public static final String ID_SERVICE_TABLE_MODEL_REFRESH = "id_service_table_model_refresh"; //$NON-NLS-1$

    //service cell
    private static final String ID_SERVICE_CELL = "homepageview.service.cell"; //$NON-NLS-1$

    //status cell
    private static final String ID_STATUS_CELL = "homepageview.status.cell"; //$NON-NLS-1$

    //common task cell 
    private static final String ID_COMMONTASK_CELL = "homepageview.commontask.cell"; //$NON-NLS-1$
    
    //table listener id
    private static final String ID_VIEW_TABLE_LISTENER = "homepageview.view.table.listener"; //$NON-NLS-1$
 
    //common task listener id
    private static final String ID_VIEW_COMMONTASKS_LISTENER = "homepageview.view.ct.listener"; //$NON-NLS-1$

    //summary ids
    private static final String ID_STATUS_SUMMARY_FAIL = "homepageview.fail.summary"; //$NON-NLS-1$
    private static final String ID_STATUS_SUMMARY_UNKNOWN = "homepageview.unknown.summary"; //$NON-NLS-1$
    private static final String ID_STATUS_SUMMARY_SUCCESS = "homepageview.success.summary"; //$NON-NLS-1$
    
    //Text key map ids
    public static final String ID_HYPERLINK_COMMON_TASK = "hyperlink.common_tasks."; //$NON-NLS-1$
    public static final String ID_COMMON_TASK_DESC =  "hyperlink.task_desc."; //$NON-NLS-1$
    public static final String ID_MAP_TEXT_KEY_TO_LISTENER_ID = "map.text_key_to_listener_id."; //$NON-NLS-1$

    //messageinfo warning id for partial success
    public static final String ID_MESSAGEINFO_WARNING = "messageinfo.warning."; //$NON-NLS-1$

    //messagebox warning key
    public static final String ID_MESSAGEBOX_WARNING = "messagebox.warning"; //$NON-NLS-1$

    //message success id
    public static final String ID_MESSAGE_SUCCESS = "message.success"; //$NON-NLS-1$

    //listener for common tasks table
    public static final String COMMON_TASKS_LISTENER = "listener.common.tasks"; //$NON-NLS-1$

    public static final String STYLE_ID_TABLE_ROW_LIGHT = "d1"; //$NON-NLS-1$
    public static final String STYLE_ID_TABLE_ROW_DARK = "d0"; //$NON-NLS-1$

  //home date
    protected DateFormat dateFormat;
    
    private CommandInfo refreshCommandInfo = null;
    
    /**
     * Table model for the services table
     */
    private ItimExtendedTableModel serviceTableModel = null;

    private List commandInfos = new ArrayList();
    
    /** Number of failed services */
    private int failCount = 0;
    
    /** Number of services with unknown status */
    private int unknownCount = 0;
    
    /** Number of successful services */
    private int successCount = 0;
    
    //whether tables are visible or not
    private boolean tableVisible = false;
    
    /**
     * The list of services the user is authorized for
     */
    private List services = null;

    /**
     * The list of service statuses
     */
    private List serviceStatus = null;

    /**
     * The listener that loaded the table
     */
    private HomeServiceStatusListener serviceStatusListener = null;
        
    /**
     * The service table
     */
    private WTable serviceTable = null;
    
    //map to store the common tasks
    private Map commonTasks = new HashMap();

    //lits to store the commonTask names
    private List commonTasksDispValue = null;

    //common task count variable
    private int _commonTaskCount = 0;

    //common task listener
    private CommonTasksListener taskListener = null;

    //hyperlink of services
    private boolean hyperlinkServices = false;
    
    private long refreshInterval =  0;
    
    public static final String ID_BUTTON_HOME_SERVICE_REFRESH = "id_button_home_service_refresh"; //$NON-NLS-1$

    //map which stores commonTasks and their listeners
    private Map _commonTaskMap = new LinkedHashMap();
    
    /**
     * @param factory
     * @param wrapper
     * @param listenerHelper
     */
    public HomePageView(AbstractITIMManagerFactory factory, SessionWrapper wrapper,
            ListenerHelper listenerHelper,Locale locale) 
    {
        super(wrapper,locale);
       
        
        //the map which stores tasks returned by getCommonTasks
        _sessionObjectsMap = new HashMap();

        textArgsTaskMap = new HashMap();

        //initialize the local variables
        Object[] cols = {
                NLSUtils.getText (locale,"STATUS"), //$NON-NLS-1$
                NLSUtils.getText (locale,"SERVICE_NAME"), //$NON-NLS-1$
                NLSUtils.getText (locale,"SERVICE_DESCRIPTION"), //$NON-NLS-1$
                NLSUtils.getText (locale,"LAST_STATUS_DATE") //$NON-NLS-1$
                };
        
        // create and populate table model
        serviceTableModel = new ItimExtendedTableModel();
        // Column order is Status, Service Name, Description, Last Status Date. addTableRow fills
        // each row in this order, and getStatusColumnNumber (0) and getServiceColumnNumber (1)
        // index into it, so all three must change together.
        for ( int i = 0; i < cols.length ; i++ )
            serviceTableModel.addColumn (cols[i]);
        
        // create listener
        serviceStatusListener = new HomeServiceStatusListener();
        	
        //get the date format from factory
        dateFormat = DateFormat.getDateInstance (DateFormat.SHORT, locale);	   

        //get the refresh interval
        refreshInterval = loadRefreshInterval(); 

		// The listener id passed here is the same string as the command name. set() stores the
		// listener in the session under getCommandListenerId(), while
		// getCommandListenerId(CommandInfo) returns getCommandName(), so both lookups reach the
		// same listener only while these two arguments stay equal.
		refreshCommandInfo = new CommandInfo (ID_SERVICE_TABLE_MODEL_REFRESH, "REFRESH", ID_SERVICE_TABLE_MODEL_REFRESH, serviceStatusListener, 0 /*order*/, true /*enabled*/);
		
		commandInfos.add(refreshCommandInfo) ;
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.ui.view.AbstractPageView#set()
     */
    @Override
    public void set() 
    {
    	// setupCommonTasksTable must run before super.set(), which then sees a filled
    	// _sessionObjectsMap. setupServiceTable must run before the service link cell below, which
    	// is built from the services list it assigns.
    	try {
            //set up the common tasks table
            setupCommonTasksTable();
            
            // set up the table
            setupServiceTable();
            
            super.set();
    		
    		_wrapper.setAttribute (ID_HOME_SERVICE_TABLE_MODEL, serviceTableModel);
    		_wrapper.setAttribute (ID_VIEW_TABLE_LISTENER, serviceStatusListener);
    		
    	    List commandInfos = getCommandInfos();
    	    //get all the commandInfos
    	    for (int i=0; i<commandInfos.size(); i++)
    	    {
    	    	CommandInfo commandInfo = (CommandInfo) commandInfos.get(i);
    	    	_wrapper.setAttribute (commandInfo.getCommandListenerId(), commandInfo.getCommandListener() );
    	    }
            
            // Stores this view instance itself, so later requests in the same session reach the
            // same table model, counters and visibility flag.
            _wrapper.setAttribute(SESSION_ID, this);

    	    setServiceLinkCell (new HyperlinkTableCell (new HomeServicesLinkListener(
    	    		this.services,"SERVICE_DETAILS",URL)) ); //$NON-NLS-1$
            

            DefaultCell statusCell = new DefaultCell();
            statusCell.setText("status");
            setStatusImageCell(statusCell);
    	}
    	catch (ITIMUIException e) {
    		logger.log (Level.SEVERE, "Failed to set up the home page.", e); //$NON-NLS-1$
		}
        
    }
 
 
    
    /**
     * @return The table model object.
     */
    public DefaultExtendedTableModel getServiceTableModel() 
    {
        return this.serviceTableModel;
    }
  
    /**
     * @return The table model id.
     */
    public String getServiceTableModelId()
    {
        return ID_HOME_SERVICE_TABLE_MODEL;
    }
    
    /**
     * @return The common tasks table model id.
     */
    public String getCommonTasksTableModelId()
    {
        return ID_HOME_COMMONTASKS_TABLE_MODEL;
    }
  
    public boolean isHyperlinkService()
    {
        return hyperlinkServices;
    }
    
    /**
	 * @return the localized text of hyperlink 
	 */   
     public String getHyperlinkText(Locale loc)
    {
        String text= null;
        
        text = NLSUtils.getText(loc,"SERVICE_CONNECTION_STATUS"); //$NON-NLS-1$
        
        return text;
    }
     
     public String getCommonTaskHyperlinkText(Locale loc)
     {
         String text = null;
         
         text = NLSUtils.getText(loc,"COMMON_TASKS"); //$NON-NLS-1$
         
         return text;
     }
    
    /**
     * Returns the boolean value telling whether table should be visible or not.
     * This value is used to determine whether the page is the first time load or
     * user clicked on the hyperlink.
     * @return true means table should be visible
     */
    public String getTableVisibility() {
        return String.valueOf (tableVisible);
    }
   
    /**
     * @return the listener id.
     */
    public String getViewTableListenerId() {
        return ID_VIEW_TABLE_LISTENER; 
    }

    public String getViewCommonTaskListenerId()
    {
        return ID_VIEW_COMMONTASKS_LISTENER;
    }

    /**
	 * Toggle the status table in and out.
     * @param locale
     * @param source The hyperlink object.
     * @throws ITIMUIFatalException 
	 */   
    public void toggleTable (Locale locale, Object source) throws ITIMUIFatalException, ITIMUIRecoverableException 
    {
        WHyperlink link = null;
        // The source must be either the hyperlink or the twistie image button. For the button, the
        // hyperlink is looked up in the button's parent layout under ID_SERVICE_STATUS_TWISTIE +
        // "TWISTIE_HYPERLINK".
        if ( source instanceof WHyperlink )
            link = (WHyperlink) source;
        else if ( source instanceof WImageButton )
        {
            WImageButton twistie = (WImageButton) source;
            AWLayout twistieLayout = (AWLayout) twistie.getParent();
            link = (WHyperlink) twistieLayout.findChildComponent("serviceStatusTwistieTWISTIE_HYPERLINK");
        }
        
        AWPage page = link.getAWPage();
        
        // The table component on the page carries the same id as the session attribute holding its
        // model.
        WTable table = (WTable) page.findComponentById (ID_HOME_SERVICE_TABLE_MODEL);
        		      
        // Flips between hidden and shown based on this view's own flag, not on the component's
        // current visibility.
        if ( tableVisible ) {
            // hide the table
            hideTable (locale, table, link);
        } else {
            // show the table
            viewTable (locale, table, link);
        }
    }
    
    /**
     * Hides the table.
     * @param locale
     * @param table The table object.
     * @param link The link object.
     */
    public void hideTable (Locale locale, WTable table, WHyperlink link) 
    {
        tableVisible = false;
        table.setVisible (false);
    }
   
    /**
     * Adds the table to the page dispaly.
     * @param locale
     * @param table The table object.
     * @param link The link object.
     * @throws ITIMUIRecoverableException 
     */
    public void viewTable(Locale locale, WTable table, WHyperlink link) throws ITIMUIFatalException, ITIMUIRecoverableException {
    	serviceTable = table;
        tableVisible = true;
        serviceTable.setVisible(true);
    }
    
    /**
     * @return Whether services exist for this session
     */
    public String hasServices() {
        // False both before setupServiceTable has run (services still null) and when the search
        // returned no services.
        return String.valueOf (services != null && services.size() != 0);
    }
    
    /**
     * @return The instructions for the home page
     */
    public String getInstruction() {
        return NLSUtils.getLocalizedString(_locale, UIInstructionResources.class.getName(), "HOME" ); //$NON-NLS-1$
    }
    
    /* (non-Javadoc)
     * @see com.ibm.itim.ui.view.AbstractPageView#getUrl()
     */
    @Override
    public String getUrl() {
        return URL;
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.ui.view.AbstractPageView#getPageName()
     */
    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * Set the service cell in the table
     * @param cell The cell with the link to service
     */
    public void setServiceLinkCell(HyperlinkTableCell cell) {
        _wrapper.setAttribute(ID_SERVICE_CELL, cell);
    }
    
    /**
     * @return The id of the service cell
     */
    public String getServiceLinkCellId() {
        return ID_SERVICE_CELL;
    }
    
    /**
     * @return The column number for the service column
     */
    public String getServiceColumnNumber() {
        return String.valueOf (1);
    }
        
    /**
     * Set the status cell in the table
     * @param cell The status cell to set
     */
    public void setStatusImageCell(DefaultCell cell) {
        _wrapper.setAttribute(ID_STATUS_CELL, cell);
    }

    /**
     * @return The id of the status cell
     */
    public String getStatusImageCellId() {
        return ID_STATUS_CELL;
    }

    /**
     * @return The column number for the status column
     */
    public String getStatusColumnNumber() {
        return String.valueOf (0);
    }

    /**
     * @return The id of the minor failures summary
     */
    public String getFailSummaryId() {
        return ID_STATUS_SUMMARY_FAIL;
    }

    /**
     * @return The number of services with a minor failure
     */
    public String getFailCount() {
        return new Integer (failCount).toString();
    }
   
    /**
     * @return The id of the success summary
     */
    public String getSuccessSummaryId() {
        return ID_STATUS_SUMMARY_SUCCESS;
    }

    /**
     * @return The number of successful services
     */
    public String getSuccessCount() {
        return new Integer (successCount).toString();
    }
    
    /**
     * @return The id of the unknown status summary
     */
    public String getUnknownSummaryId() {
        return ID_STATUS_SUMMARY_UNKNOWN;
    }

    /**
     * @return The number of services with unknown status
     */
    public String getUnknownCount() {
        return new Integer (unknownCount).toString();
    }

    /**
     * @return the id of the common task cell
     */
    public String getCommonTasksLinkCellId() 
    {
        return ID_COMMONTASK_CELL;
    }
    
    /**
     * Set the common tasks cell in the table
     * @param cell The common task cell to set
     */
    public void setCommonTasksLinkCell(HyperlinkTableCell cell) {
        _wrapper.setAttribute(ID_COMMONTASK_CELL, cell);
    }
  
    /**
     * @return String array containing the common task text keys.
     */
    public String[] getCommonTaskTextKeys()
    {
        // Keys come back in insertion order, because _commonTaskMap is a LinkedHashMap. That order
        // is the order in which addCommonTask was called.
        String[] textKeys = new String[_commonTaskMap.size()];
        return (String[])_commonTaskMap.keySet().toArray(textKeys);
    }
    
    /**
     * Returns the localized resources key.
     * @param taskKey
     * @return display resource key
     */
    public String getDisplayKey(String taskKey)
    {
        //replace "-" with "_"
        return taskKey.replace("-", "_");
    }
    
    /**
     * Returns the localized key to find the description for the task.
     * @param taskKey
     * @return rmesource key of task description
     */
    public String getTaskDescription(String taskKey)
    {
        return  com.ibm.itim.ui.resources.NLSUtils.getLocalizedString(
                            _locale,UIInstructionResources.class.getName() , getDisplayKey(taskKey));
    }

    /**
     * This method returns the features to the table, so that the text
     * that is too long is truncated 
     * @return Features String
     */
    public String getCommonTaskTableFeature()
    {
        boolean alternatingColors = true;
        boolean hover = true;
        boolean truncate = true;
        // The features value is a bit set: alternating colours 1, hover 4, truncate 8, plus the 1
        // << 5 bit (32). With all flags true it is 1 + 4 + 8 + 32 = 45.
        int features = alternatingColors ? 1 : 0;
        features += hover ? 4 : 0;
        features += truncate ? 8 : 0;
        features += 1 << 5;
        return String.valueOf(features);
    }
    /**
     * returns the alternate color to the table and returns again odd and even color
     * based on the row number
     * @param rowNum
     * @return an odd or even color
     */
    public String getalternatingColor(int rowNum)
    {
        // Rows 0, 2, 4… get #f2f2f2 and odd rows get #ffffff.
        if (rowNum%2 == 0)
            return "#f2f2f2"; //$NON-NLS-1$
        else
            return "#ffffff"; //$NON-NLS-1$
    }
    
    //store the messagearg text key
    private Map textArgsTaskMap;

    /**
     * @param textKey
     * @return string containing the textKey
     */
    public String getTextArgsIdForCommonTaskTextKey(String textKey)
    {
        return (String) textArgsTaskMap.get(textKey);
    }



    /**
     * Find the listener id for the specified command textKey
     * @param textKey
     * @return String containing listener id
     */
    public String getListenerIdForCommonTaskTextKey(String textKey)
    {
        // Returns null for a text key that addCommonTask never registered.
        return (String)_commonTaskMap.get(textKey);
    }
    
    /** base id for the listeners for the common task links */
    private static final String BASEID_LISTENER_COMMON_TASK = "listener.home.common_task."; //$NON-NLS-1$


    /**
     * Refresh the contents of the service status table.
     */
    private void refreshTable(Locale locale) throws ITIMUIFatalException, ITIMUIRecoverableException {	    	
    	
        if (serviceStatus != null && !serviceStatus.isEmpty()) {
            logger.finest ("Refresh table with new service status."); //$NON-NLS-1$
            serviceTable.setModel (serviceTableModel);
            serviceTable.setSelectionMode (-1);
        } else {
            logger.finest ("No services assigned to user"); //$NON-NLS-1$
        }
    }

    
    /**
     * Setup the service table for display
     */
    private void setupServiceTable() throws ITIMUIException {
    	
        HomeServiceFindListener servicefindListener = new HomeServiceFindListener(this);
        
        // Element 0 holds the services and element 1 their statuses as a parallel list. Index i of
        // one belongs to index i of the other, so list 1 must be at least as long as list 0.
        List[] searchResult =servicefindListener.performSearch();
      	
        services = searchResult[0];
        
        // Clear the rows of any earlier setup only once the search has succeeded.
        serviceTableModel.clear();
        
        // The counters are reset here because getImage increments one of them per row. Without the
        // reset, a refresh would add to the previous totals.
        failCount = 0;
        successCount = 0;
        unknownCount = 0;
        
        // convert search results to table rows
        for (int i = 0; i < searchResult[0].size(); i++) {
            addTableRow ((Service) searchResult[0].get(i), 
                (ServiceStatusResult) searchResult[1].get(i));
        }
    }
    
    /**
     * Adds a row to the table model.
     * @param svc The service to add
     * @param status The status to add
     */
    private void addTableRow ( Service svc, ServiceStatusResult status ) {
        // Values are added in the column order set up in the constructor.
        Vector row = new Vector();
        row.add (getImage(svc, status.getStatus()));
        row.add (svc.getName());
        row.add (svc.getDescription());

    	// if return value of status time is 0, then no status time is available form the service
        if (status.getStatusTime() == 0)
        {
        	row.add(""); //$NON-NLS-1$
        } 
        else // include the time portion of the status, in addition to the date part.
        {
   		    Calendar cal = Calendar.getInstance(_locale);
   		    Date statusDate = new Date(status.getStatusTime());
			cal.setTime(statusDate);
			// 24-hour clock. The parts are appended as plain ints without padding, so 9:05:03 is
			// written as "9:5:3".
			int hours=cal.get(Calendar.HOUR_OF_DAY);
			int minutes=cal.get(Calendar.MINUTE);
			int seconds=cal.get(Calendar.SECOND);

        	row.add(dateFormat.format(statusDate) + " " + hours + ":" + minutes + ":" + seconds); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        
        serviceTableModel.addRow (row);   
    }

    /**
     * Retrieve the approprate image for the specified status.
     * @param svc
     * @param status Current status
     * @return An <code>Image</code> object of the representative gif file
     */
    private Object getImage(Service svc, int status) {
        
        // Maps status 2, 1 and 0 to the success, unknown and failed images. Each case also counts
        // the row in its summary counter. The description carries the same number as text.
        switch (status) {
        case 2:
            ++successCount;
            WImage imageButton = new WImage (new PathResource("html/images/normal-1.gif")); //$NON-NLS-1$
            imageButton.setDescription(String.valueOf (2));
            imageButton.setAltText (NLSUtils.getText (_locale,"SUCCESS") ); //$NON-NLS-1$
            return imageButton;
        case 1:
            ++unknownCount;
            imageButton = new WImage (new PathResource("html/images/unknown-1.gif")); //$NON-NLS-1$
            imageButton.setDescription(String.valueOf (1));    
            imageButton.setAltText (NLSUtils.getText (_locale,"HOMEPAGE_SERVICE_STATUS_UNKNOWN") ); //$NON-NLS-1$
            return imageButton;
        case 0:
            ++failCount;
            imageButton = new WImage (new PathResource("html/images/failed-1.gif")); //$NON-NLS-1$
            imageButton.setDescription(String.valueOf (0));
            imageButton.setAltText (NLSUtils.getText (_locale,"FAILED") ); //$NON-NLS-1$
            return imageButton;
        default:
        } 

        // Any other status code gets no image and is not counted in any summary.
        return null;     
    }



    //setup the common tasks table
    private void setupCommonTasksTable()
    {
        try
        {
        setupCommonTasks();

        //Retrieve the common tasks localized names
        commonTasksDispValue = new Vector();

    	//get the names of localized tasks
        Iterator it = _commonTaskMap.keySet().iterator();
        while (it.hasNext())
        {
            String taskKey  =  (String) it.next();
            String localizedName = NLSUtils.getLocalizedString (_locale,UIOtherTasksResources.class.getName(),getDisplayKey(taskKey));
            Vector row = new Vector();

            row.add(localizedName);
            row.add(
             NLSUtils.getLocalizedString(
                 _locale,UIInstructionResources.class.getName() , getDisplayKey(taskKey)) );

            commonTasksDispValue.add(localizedName);
            
        }
        
        }//end try
        catch (ITIMUIException e) {
            logger.log (Level.SEVERE, "Failed to set up the common tasks.", e); //$NON-NLS-1$
        }
    }

    //setup the common tasks 
    /**
     * @throws ITIMUIException .
     */
    private void setupCommonTasks() throws ITIMUIException 
    {
        //get the viewmanager
        ViewManager viewManager = AbstractITIMManagerFactory.getFactory().getViewManager(_wrapper.getSession());

        commonTasks = viewManager.getCommonTasks();
        List  viewableCommonTasks = new Vector();
        List taskList = new Vector();
        int i = 0;
        // Collects the distinct task ids from the map's values, keeping the order of first
        // appearance as the map's iterator yields it.
        Iterator it = commonTasks.values().iterator();
        while(it.hasNext())
        {
            String task = (String) it.next();
            if(!taskList.contains(task))
            {
                taskList.add(i,task);
                i++;
            }
        }

        //an instance of ItimSystem to check for AdminView
        ItimSystem systemInstance = AbstractITIMManagerFactory.getFactory().getSystemInstance(_wrapper.getSession());
        
        View view = systemInstance.getViewForLoggedInITIMAccount() ;

        // An exact class name match: a subclass of AdminView takes the non-admin branch.
        if (view.getClass().getName().equals("com.ibm.itim.dataservices.view.AdminView"))
        {    
            taskListener = new CommonTasksListener();
            taskListener.setTaskIdList(taskList);
            // This branch iterates the raw values, duplicates included. addCommonTask still takes
            // a new listener id for each duplicate, and the text key ends up mapped to the last id
            // taken.
            Collection taskIds = commonTasks.values();

            Iterator it1 = taskIds.iterator();
            while(it1.hasNext())
            {
                String taskId = (String) it1.next();
                addCommonTask(taskId, taskListener);
            }
            hyperlinkServices = true;
        }
        else
        {
            // Only tasks that are both common tasks and viewable by this account are added, in
            // taskList order and without duplicates.
            Collection<String> viewableTasks = view.getViewableTaskIds();

            Iterator it1 = taskList.iterator();
            while(it1.hasNext()) 
            {
                String taskId = (String )it1.next();
                if(viewableTasks.contains(taskId))
                {
                     viewableCommonTasks.add(taskId);
                } 
            }
            taskListener = new CommonTasksListener();
            taskListener.setTaskIdList(viewableCommonTasks);
            Iterator it2 = viewableCommonTasks.iterator();
            while (it2.hasNext()) 
            {
                addCommonTask((String) it2.next(), taskListener);
            }
            // Without this task id, hyperlinkServices keeps its current value, which starts as
            // false.
            if (viewableTasks.contains("MANAGE_SERVICES-CHANGE_SERVICE"))
            {
                hyperlinkServices = true;
            }
            
        }
       
        
    }
    //Add the common task and its listener to the map
    private void addCommonTask(String textKey, ICommandListener listener) 
    {
        // Ids run "listener.home.common_task.0", ".1", and so on. The counter is never reset, so
        // ids stay unique across repeated set() calls, and a text key already in the map is
        // remapped to the newer id. Every task in one setup call shares the same listener
        // instance.
        String listenerId = BASEID_LISTENER_COMMON_TASK + _commonTaskCount;
        _sessionObjectsMap.put(listenerId, listener);
        _commonTaskMap.put(textKey, listenerId);
        _commonTaskCount++;
        
    }

    //Call the listener to refresh the service status
    public void refreshServiceStatus() 
    {
        try 
        {
            // Do the search and build up the table; the model is cleared once the search succeeds.
            setupServiceTable();

            // Setup the cell so that we are able to view the selected request when hyperlink is clicked.
            setServiceLinkCell (new HyperlinkTableCell (new HomeServicesLinkListener(this.services,"SERVICE_DETAILS",URL)) ); //$NON-NLS-1$
        }
        catch (ITIMUIException e)
        {
            logger.log (Level.SEVERE, "Failed to refresh the service status.", e); //$NON-NLS-1$
        }
    }
    	
    /**
     * @return the refresh button id
     */
    public String getRefreshButtonId()
    {
        return ID_BUTTON_HOME_SERVICE_REFRESH;
    }


   
    /**
     * @return the label key for the refresh button
     */
    public String getRefreshLabelKey()
    {
        return "REFRESH";
    }


   
    /**
     * @return the refresh interval specified in the UIProperies file.
     */
    public long loadRefreshInterval() 
    {
        UIProperties props = AbstractITIMManagerFactory.getFactory().getUIProperties();
        long refreshRate = props.getHomeRefreshInterval();
        return refreshRate;
    }
    
    public long getRefreshInterval()
    {
        return this.refreshInterval;
    }


    /**
     * @return the commandinfo.
     */
    public List getCommandInfos()
    {
       return commandInfos;
    }
    	    
    public String getCommandListenerId (CommandInfo commandInfo)
    {
    	return commandInfo.getCommandName();
    }   
    
}
