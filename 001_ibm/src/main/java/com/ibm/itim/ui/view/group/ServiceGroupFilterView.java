/*
 * A search page for the groups of one selected service, built on GroupFilterView. The constructors
 * pick the service and then build the results table model, the criteria list and the column
 * widths, all stored in the session wrapper. When isITIMService is false they also build a
 * group-type filter list. The flag isITIMService picks the column keys, the widths, the help and
 * instruction keys, the criteria entries and the hyperlink cells. doFinalSetup runs after
 * construction; while fromManageGroup is true it adds the create, change, delete, access-data,
 * bulk-access and refresh commands and the close command, and it always ends by calling the
 * superclass setup.
 */
package com.ibm.itim.ui.view.group;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.ObjectProfile;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceProfile;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.group.GroupActionListener;
import com.ibm.itim.ui.listener.group.GroupBulkAccessActionListener;
import com.ibm.itim.ui.listener.group.GroupContainerInfoListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.renderer.ManageGroupsTableCellRenderer;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds every view model while the object is constructed, so each method that branches on
 * isITIMService sees the service that was passed in.
 */
public class ServiceGroupFilterView extends GroupFilterView {

	private static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2008 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	/**
	 * Returned by getGroupTypeId; nothing in this class stores a value under this key.
	 */
	private static final String ID_GROUP_MANAGEMENT_SEARCH_GROUP_TYPE = "id_group_management_search_group_type";
	/**
	 * Session key for groupTypeListModel; it is set only when the service is not flagged as
	 * isITIMService.
	 */
	private static final String ID_GROUP_MANAGEMENT_SEARCH_GROUP_TYPE_LIST_MODEL = "id_group_management_search_group_type_list_model";
	/**
	 * Used by getTableColumnKeys when isITIMService is false; the trailing comments give each
	 * key's column index in the results table.
	 */
	protected static final String[] TABLE_COLUMN_KEYS_SRV_GROUP_FILTER = {
        "SELECTABLE",                                                       //column 0
        "GROUP_NAME",                                                       //column 1
        "GROUP_DESC",                                                       //column 2
        "GROUP_TYPE",                                                       //column 3
        "ACCESS_NAME",                                                      //column 4
        "ACCESS_STATUS",                                                    //column 5
        "ACCESS_TYPE"};                                                     //column 6
	
	public static final String HELP_KEY = "serviceGroupGroupSearch";
	public static final String NON_ITIM_HELP_KEY = "serviceGroupNonITIMGroupSearch";

	public static final String ID_RESULT_TABLE_GROUP_FILTER = "id_result_table_group_filter";
	public static final String ID_RESULT_TABLE_MODEL_GROUP_FILTER = "id_result_table_model_group_filter";
	public static final String ID_RESULT_LIST_GROUP_FILTER = "id_result_list_group_filter";
	
    /**
     * Stays null when isITIMService is true, because the constructors build it only in the other
     * case.
     */
    private DefaultExtendedListModel groupTypeListModel;
    
    /**
     * Read only in doFinalSetup, where true selects the task close listener and false selects the
     * back-to-service-filter command.
     */
    private boolean fromServiceMenu = false;
    /**
     * Defaults to true, so the first constructor always gets the full command setup; when false,
     * doFinalSetup skips everything except the superclass setup.
     */
    private boolean fromManageGroup = true;
    
    /**
     * Instantiates a new group filter view for Service defined groups.
     * 
     * @param wrapper
     *            the session wrapper
     * @param locale
     *            the locale
     * @param service
     *            the group Service selected from the manage services page
     * @throws ITIMUIException
     *             if an error occurs creating the view
     */
    public ServiceGroupFilterView(SessionWrapper wrapper, Locale locale,
    		Service service) throws ITIMUIException {

        // The service is selected first, ahead of every step that reads isITIMService,
        // selectedService or the selected service name.
        super(wrapper, locale);
        
        setSelectedService(service);

        _resultsView.setTableModel(_resultsView.createTableModel(getTableColumnKeys()));
        
        // createGroupListModel also assigns the inherited listModel field, so the session
        // attribute and that field refer to the same model.
        wrapper.setAttribute(getCriteriaListModelId(), createGroupListModel());
        
		Map columnWidthMap = _resultsView.getColumnPreferredWidthMap();
		// Empties the preferred-width map before setAllColumnWidths fills it with the widths for
		// the current column set.
		columnWidthMap.clear();
		setAllColumnWidths();
		
		if (! isITIMService) {
        	groupTypeListModel = createGroupTypeListModel();
        	wrapper.setAttribute(getGroupTypeListModelId(), groupTypeListModel);
		}

        configureText();
    }
    
    /**
     * Instantiates a new group filter view for Service defined groups.
     * 
     * @param wrapper
     *            the session wrapper
     * @param locale
     *            the locale
     * @param service
     *            the group Service
     * @param fromManageGroup
     *            whether the manage group commands are set up in final setup
     * @throws ITIMUIException
     *             if an error occurs creating the view
     */
    public ServiceGroupFilterView(SessionWrapper wrapper, Locale locale, 
    		Service service, boolean fromManageGroup) throws ITIMUIException {

        super(wrapper, locale);
        
        setSelectedService(service);

        _resultsView.setTableModel(_resultsView.createTableModel(getTableColumnKeys()));
        
        wrapper.setAttribute(getCriteriaListModelId(), createGroupListModel());
        
		Map columnWidthMap = _resultsView.getColumnPreferredWidthMap();
		columnWidthMap.clear();
		setAllColumnWidths();
		
		if (! isITIMService) {
        	groupTypeListModel = createGroupTypeListModel();
        	wrapper.setAttribute(getGroupTypeListModelId(), groupTypeListModel);
		} 

        configureText();
        // Assigned after the shared setup steps; none of them reads it, only doFinalSetup does.
        this.fromManageGroup = fromManageGroup;
    }
    
    /**
     * Must be called before doFinalSetup to take effect, because the close command is chosen
     * there.
     */
    public void setFromServiceMenu (boolean fromServiceMenu) {
    	this.fromServiceMenu = fromServiceMenu;
    }

    /**
     * Configures the help key, title, and instruction strings for this view.
     */
    protected void configureText() {
        String helpKey = HELP_KEY;
        String instructionKey = "MANAGE_GROUPS";
        
        // When isITIMService is false, the non-ITIM help key and the service-groups instruction
        // are used instead; the title is the same in both cases.
        if (! isITIMService) {
        	helpKey = NON_ITIM_HELP_KEY;
        	instructionKey = "MANAGE_SERVICE_GROUPS";
        }

        setHelpKey(helpKey);
        setTitle(null, NLSUtils.getPortfolio(_locale, "MANAGE_GROUPS"),
                NLSUtils.getTitle(_locale, "GROUP_FILTER"));
        setInstructionKey(NLSUtils.getInstruction(_locale, instructionKey));
        
        // Fills the instruction placeholders, in order, with the selected service's name and the
        // localized SEARCH_BEHAVIOR text.
        setInstructionArgs(new String[] { getSelectedServiceName(), 
        			NLSUtils.getInstruction(_locale, "SEARCH_BEHAVIOR") }); 
    }
    
    /**
     * Lists the group profiles of the selected service's profile by localized label, sorted with
     * the session collator, under a leading ALL entry that starts selected. For example, profiles
     * whose labels are "Beta" and "Alpha" give [ALL, Alpha, Beta], each entry holding the profile
     * name as its value. With no profiles, the list holds ALL alone.
     */
    private DefaultExtendedListModel createGroupTypeListModel() throws ITIMUIException {
    	DefaultExtendedListModel groupTypesListModel = new DefaultExtendedListModel();
    	
    	ServiceProfile serviceProfile =
    		selectedService.getServiceProfile();    
    	Collection<ObjectProfile> grpProfiles = 
    		serviceProfile.getAllGroupProfilesByServiceProfile();
    	
    	// Keyed by localized label, so when two profiles share a label, the one read later
    	// replaces the earlier one and only one entry appears.
    	Map<String, String> labelToGroupTypeMap = new HashMap<String, String>(grpProfiles.size());
    	for (Iterator it=grpProfiles.iterator(); it.hasNext();) {
    		String grpProfileName = ((ObjectProfile) it.next()).getName();
    		String grpProfileLabel = 
    			NLSUtils.getLocalizedCustomLabelName(_locale, grpProfileName);
    		labelToGroupTypeMap.put(grpProfileLabel, grpProfileName);
    	}
    	// Comes from the session attribute "text.comparator"; if that is null, Collections.sort
    	// uses the labels' natural String order.
    	Collator collator = (Collator)
    		_wrapper.getSession().getAttribute("text.comparator");
    	List<String> labelList = new ArrayList<String>(grpProfiles.size());
    	labelList.addAll(labelToGroupTypeMap.keySet());
    	Collections.sort(labelList, collator);
    	for (int i=0; i<labelList.size(); i++) {
    		String label = labelList.get(i);
    		String value = labelToGroupTypeMap.get(label);
        	DisplayableValue dv = new DisplayableValue(label, value);
        	groupTypesListModel.addElement(dv);
    	}
    	
        String allLabel =
        	NLSUtils.getLocalizedString(_locale, UITextResources.class.getName(), "ALL");
        // The ALL entry uses the localized label as both its text and its value, and is inserted
        // at index 0 after sorting so it stays first.
        groupTypesListModel.add(0, new DisplayableValue(allLabel, allLabel));
        groupTypesListModel.setSelectionInterval(0, 0, null);
        return groupTypesListModel;
    }
    
    public String getGroupTypeId() {
    	return ID_GROUP_MANAGEMENT_SEARCH_GROUP_TYPE;
    }
    
    public String getGroupTypeListModelId() {
    	return ID_GROUP_MANAGEMENT_SEARCH_GROUP_TYPE_LIST_MODEL;
    }
    
    public DefaultExtendedListModel getGroupTypeListModel() {
    	return groupTypeListModel;
    }
    
    /**
     * The key array decides the results table's columns, so it has to agree with
     * setAllColumnWidths and with the hyperlink cells set up in doFinalSetup.
     */
    public String[] getTableColumnKeys() {
    	if (isITIMService) {
    		return TABLE_COLUMN_KEYS_GROUP_FILTER;
    	} else {
    		return TABLE_COLUMN_KEYS_SRV_GROUP_FILTER;
    	}
    }

    protected void setAllColumnWidths() {
    	if (isITIMService) {
    		setDefaultColumnWidths();
    	} else {
        	// Widths are keyed by column index; no width is given for index 1, and entries are
        	// given for indexes 0 and 2 through 7.
        	_resultsView.addColumnPreferredWidth(new Integer(0), new Integer(80));
        	_resultsView.addColumnPreferredWidth(new Integer(2), new Integer(120));
        	_resultsView.addColumnPreferredWidth(new Integer(3), new Integer(150));
        	_resultsView.addColumnPreferredWidth(new Integer(4), new Integer(115));
        	_resultsView.addColumnPreferredWidth(new Integer(5), new Integer(120));
        	_resultsView.addColumnPreferredWidth(new Integer(6), new Integer(120));
        	_resultsView.addColumnPreferredWidth(new Integer(7), new Integer(115));
    	}
    }

    /**
     * Creates the criteria list model for this view.
     * 
     * @return the list model
     */
    public DefaultExtendedListModel createGroupListModel() {

        // GROUP_INFO is always the first entry, and setSelectionInterval(0, 0) makes it the
        // default search criterion; the second entry is BUSINESS_UNIT or ACCESS_NAME_SENTENCE,
        // depending on isITIMService.
        DisplayableValue<String> groupInfoDV = new DisplayableValue<String>(
                NLSUtils.getText(_locale, "GROUP_INFO"), "GROUP_INFO");
        if (isITIMService) {
            DisplayableValue<String> buInfoDV = new DisplayableValue<String>(
                    NLSUtils.getText(_locale, "BUSINESS_UNIT"), "BUSINESS_UNIT");
            listModel = new DefaultExtendedListModel(new DisplayableValue[]{groupInfoDV, buInfoDV});
        }
        else {
            DisplayableValue<String> accessInfoDV = new DisplayableValue<String>(
                    NLSUtils.getText(_locale, "ACCESS_NAME_SENTENCE"), "ACCESS_NAME_SENTENCE");
            listModel = new DefaultExtendedListModel(new DisplayableValue[]{groupInfoDV, accessInfoDV});
        }
        listModel.setSelectionInterval(0, 0, null);
        return listModel;
    } 
    
    /**
     * Replaces the page commands with a single CLOSE command whose BackListener returns to the
     * service filter page.
     */
    public void setGroupCloseCommandInfo() {
        CommandInfo[] commandInfos = new CommandInfo[1];
        commandInfos[0] = new CommandInfo("command.cancel", "CLOSE",
               new BackListener("/jsp/service/service_filter.jsp", 
               "pagename.group_filter"), 0);
        setPageCommandInfos(commandInfos);
    }

    /**
     * Completes the setup of the various client render models.
     * 
     * @throws ITIMUIException
     *             if an error occurs during final setup
     */
    public void doFinalSetup() throws ITIMUIException {
        
        // When fromManageGroup is false, no commands or hyperlinks are set here, and control goes
        // straight to the superclass setup.
        if(fromManageGroup) {

        	GroupActionListener listener;
        	
        listener = new GroupActionListener();
        listener.setTableModelResultsID(ID_RESULT_TABLE_MODEL_GROUP_FILTER);
        	
        // These are the numeric modes passed to each CommandInfo; the condition below changes
        // create and delete to 5, the same value the access-data commands get when
        // isITIMServiceGroup is true.
        int createable = 0;
        int changeable = 2;
        int deleteable = 1;
        	
        	//Disable create and delete when a non-Enrole service has no managed
        	//group profiles, or when the service is manually connected
        if ((!selectedService.isEnrole() && selectedService.getServiceProfile()
                .getManagedGroupProfiles().isEmpty()) || selectedService.isManualConnected()) {
        	createable = 5;
        	deleteable = 5;
            // Also cleared here, so code reading isGroupManageableService after setup sees the
            // service as not manageable.
            this.isGroupManageableService = false;
        }
        
        GroupBulkAccessActionListener bulkAccessListener = new GroupBulkAccessActionListener(this);
        
        ItimSystem systemInstance = AbstractITIMManagerFactory.getFactory().getSystemInstance
            (_wrapper.getSession());
        View viewableTasks = systemInstance.getViewForLoggedInITIMAccount();
        
        List<CommandInfo> commandInfoList = new ArrayList<CommandInfo>();

        commandInfoList.add(new CommandInfo("CREATE", 
        		NLSUtils.getText(_locale, "CREATE"), listener, createable));
        commandInfoList.add(new CommandInfo("CHANGE", 
        		NLSUtils.getText(_locale, "CHANGE"), listener, changeable));
        commandInfoList.add(new CommandInfo("DELETE", 
        		NLSUtils.getText(_locale, "DELETE"), listener, deleteable));

        // The export and import commands use the bulk-access listener, each with the command name
        // it returns for the given security key.
        commandInfoList.add(new CommandInfo(bulkAccessListener.getCommandName("SET_SYSTEM_SECURITY-MANAGE_GROUPS-EXPORT_ACCESS_DATA"), "EXPORT_ACCESS_DATA",
            bulkAccessListener, (isITIMServiceGroup()) ? 5 : 1));

        commandInfoList.add(new CommandInfo(bulkAccessListener.getCommandName("SET_SYSTEM_SECURITY-MANAGE_GROUPS-IMPORT_ACCESS_DATA"), "IMPORT_ACCESS_DATA",
            bulkAccessListener, (isITIMServiceGroup()) ? 5 : 0));
        // The two bulk-access commands are added only for a service not flagged as isITIMService,
        // and only when the logged-in account's view allows the MANAGE_SERVICES-DEFINE_ACCESS
        // task.
        if (!isITIMService && viewableTasks.isTaskViewable("MANAGE_SERVICES-DEFINE_ACCESS")) {
        	commandInfoList.add(new CommandInfo("BULK_ENABLE_GROUP_ACCESS", "BULK_ENABLE_ACCESS", listener,  1));
            commandInfoList.add(new CommandInfo("bulkGroupDisableAccess", "BULK_DISABLE_ACCESS", listener,  1));
        }        
        		// Always added last, after the optional bulk commands, with an extra true argument
        		// that no other command here passes.
        		commandInfoList.add(new CommandInfo("GROUP_REFRESH",
        				"REFRESH", listener, 0,
                    true));
        // The list order (create, change, delete, export, import, optional bulk pair, refresh)
        // becomes the order of the results view's commands.
        CommandInfo[] cmdInfos = commandInfoList.toArray(new CommandInfo[commandInfoList.size()]);

        if(fromServiceMenu){
        	setCloseCommandInfo(TaskCloseListener.getInstance());
        }else{
        	setGroupCloseCommandInfo();
        }

        _resultsView.setCommandInfos(cmdInfos);

        // Both branches make the first hyperlink cell open groups through the action listener;
        // only the isITIMService branch also adds a cell at index 3 that opens container info and
        // returns to the group filter page.
        if(isITIMService){
            HyperlinkTableCell[] linkCells = new HyperlinkTableCell[4];
            linkCells[0] = new HyperlinkTableCell(listener);
            linkCells[3] = new HyperlinkTableCell(
            		new GroupContainerInfoListener(_resultsView.getTableModel(),
                    "/jsp/group/group_filter.jsp"));
            
        	_resultsView.setHyperlinkCells(linkCells);
            _resultsView.setHyperlinkCellRenderer(0, 
                    ManageGroupsTableCellRenderer.class.getName());
        }else{
            HyperlinkTableCell[] linkCells = new HyperlinkTableCell[4];
            linkCells[0] = new HyperlinkTableCell(listener);
        	_resultsView.setHyperlinkCells(linkCells);
            _resultsView.setHyperlinkCellRenderer(0, 
                    ManageGroupsTableCellRenderer.class.getName());
            
        }
        
        // Multiple selection lets the bulk and delete commands act on several selected groups at
        // once.
        _resultsView.setSelectionMode("multiple");
        
        _resultsView.setInstructionKey(NLSUtils.getInstruction(_locale, "MANAGE_GROUPS_SEARCH_RESULTS"));

    }
        // Runs whether or not fromManageGroup is set, so the superclass setup always completes.
        super.doFinalSetup();        
	}
    
    /**
     * Runs only the superclass setup, skipping the commands, hyperlinks and selection mode that
     * doFinalSetup adds.
     */
    public void doFinalSetup2() throws ITIMUIException{
    	super.doFinalSetup();
    }

}
