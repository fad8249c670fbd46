package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.pim.BusinessUnitInfoListener;
import com.ibm.itim.ui.listener.pim.CredentialPoolDetailsLinkListener;
import com.ibm.itim.ui.listener.pim.CredentialPoolFilterActionListener;
import com.ibm.itim.ui.listener.pim.ServiceInfoListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

/**
 * Credential pool filter view.
 * 
 */

public class CredentialPoolFilterView extends AbstractFilterPageView {


	
	// This page's id.
	public static final String ID = "view.cred_pool_filter";
	
	/**
	 * Prefix of the action listener's session key. getActionListenerId appends the page name,
	 * giving "listener.actionpagename.cred_pool_filter" for this view.
	 */
	protected static final String BASE_ID_LISTENER_ACTION = "listener.action";
	
	// ID for service information associated with the pool.
	public static final String ID_SERVICE_TEXT_INFO = "textentry.service_info";
	
	// ID for the account information associated with the pool.
	public static final String ID_ACCOUNT_TEXT_INFO = "textentry.account_info";
	
	// ID for the business unit text model information.
	private static final String ID_BU_TEXT_MODEL = "bu.info";
	
	// ID for the business unit component.
	private static final String ID_BU_INFO = "gridlayout.business_unit";
	
	// ID for the change business unit button.
	private static final String ID_CHANGE_BU_BUTTON = "bu.change.button";
	
	// ID for the clear business unit button.
	private static final String ID_CLEAR_BU_BUTTON = "bu.clear.button";
	
	/**
     * The Id of the {@link com.ibm.psw.wcl.components.combobox.WComboBox}
     * component for service type.
     */
    public final static String ID_COMBOBOX_SERVICE_TYPE = "id_combobox_service_type";
    
    /**
     * The key for the service type model.
     */
    private final static String ID_SERVICE_TYPE_MODEL = "id_service_type_model";
	
    // Credential pool filter help key.
    public static final String HELP_KEY_CREDENTIAL_POOL_FILTER = "credentialPoolSearch";
	
	// Service type list model.
	private DefaultExtendedListModel serviceTypeModel = new DefaultExtendedListModel();
	
	// business unit
	protected BusinessUnit selectedBusinessUnit;
	
	// Whether this page was reached from the entitlement workflow.
	private boolean isEntitlementPage  =false;
	
	/**
	 * getTableColumnKeys returns these header resource keys in this order. Reordering them changes
	 * which column each header labels.
	 */
	private static final String[] TABLE_COLUMN_KEYS = new String[] {
		    "SELECTABLE",		/* bullet */
		    "NAME", 			/* pool name */
		    "DESCRIPTION", 		/* pool description */
		    "SERVICE_NAME", 	/* service name */
		    "BUSINESS_UNIT_COLUMN_HDR",			/* business unit */
	};

	
	/**
	 * Constructor which takes session wrapper and locale
	 * 
	 * @param sessionWrapper
	 *            The session wrapper for the currently logged in user.
	 * @param _locale
	 *            The currently logged in user's locale.
	 */
	public CredentialPoolFilterView(SessionWrapper sessionWrapper, Locale _locale) {
		super(sessionWrapper, _locale);
		

        // Configure the filter results.
        _resultsView.setTitleKey("CREDENTIAL_POOLS");
        
        _resultsView.setInstructionKey("MANAGE_CV_RESULTS");        
        // The instruction text takes a single argument, the localized text of "CREDENTIAL_POOL".
        String arg[] =  {NLSUtils.getText(_locale, "CREDENTIAL_POOL")};
        
        _resultsView.setInstructionArgs(arg);
        _resultsView.addColumnPreferredWidth(new Integer(0), new Integer(100));
        _resultsView.addColumnPreferredWidth(new Integer(2), new Integer(150));
        _resultsView.addColumnPreferredWidth(new Integer(3), new Integer(200));
        _resultsView.addColumnPreferredWidth(new Integer(4), new Integer(150));
        _resultsView.addColumnPreferredWidth(new Integer(5), new Integer(150));        
  
        // Lets the user select several pools at once.
        _resultsView.setSelectionMode("multiple");

        // Store the listeners.
        setActionListener(new CredentialPoolFilterActionListener(this));
        
	}


	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.view.AbstractFilterPageView#getTableColumnKeys()
	 */
	@Override
	public String[] getTableColumnKeys() {
		return TABLE_COLUMN_KEYS;
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.view.View#pageName()
	 */
	@Override
	public String getPageName() {
		return "pagename.cred_pool_filter";
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.view.View#getUrl()
	 */
	@Override
	public String getUrl() {
		// A URL set on the base view takes precedence. The pool filter JSP is used only when that
		// URL is null.
		String url = super.getUrl();
		if (url == null) {
			url = "/jsp/pim/credential_pool_filter.jsp";
		}
		return url;
	}

	@Override
	public void doFinalSetup() throws ITIMUIException {
        // Continue working on the view.
        super.doFinalSetup();

        // Set up the hyperlink cells.
        _resultsView.setHyperlinkCells(createHyperlinkCells());

	}

	 /**
     * Creates the hyperlinks cells for this filter view table.
     * 
     * @return An array of HyperlinkTableColumns objects.
     */
    protected HyperlinkTableCell[] createHyperlinkCells() {

        // Built from this view's title and the SERVICE_DETAILS title. Only the service info link
        // uses it.
        String detailsTitle = NLSUtils.getArrowed(_locale, this.getTitle(), NLSUtils
                .getTitle(_locale, "SERVICE_DETAILS"));
        // Unlike the service and business unit listeners, the details listener is given no table
        // model.
        CredentialPoolDetailsLinkListener detailsListener = new CredentialPoolDetailsLinkListener(null,
                getUrl());

        // The slots of this array are filled by position. Slot 1 is never set and stays null.
        HyperlinkTableCell[] linkCells = new HyperlinkTableCell[4];

        // When the view is reached from the entitlement workflow, slot 0 stays null and no details
        // link is created.
        if(!isEntitlementPage){
        	linkCells[0] = new HyperlinkTableCell(detailsListener);
        }
        
        linkCells[2] = new HyperlinkTableCell(new ServiceInfoListener(_resultsView.getTableModel(),
                getUrl(), detailsTitle));

        linkCells[3] = new HyperlinkTableCell(new BusinessUnitInfoListener(_resultsView.getTableModel(),
                getUrl()));

        return linkCells;
    }
    
    /**
     * This method stores this page within the wrapper.
     */
	@Override
	public void set(){
        // Stores this view under ID so the static get can find it. Also stores the service type
        // model under its key for the page.
        super.set();
        _wrapper.setAttribute(ID, this);   
        _wrapper.setAttribute(ID_SERVICE_TYPE_MODEL, this.serviceTypeModel);
	}

    /**
     * Retrieves this page from within the wrapper .
     * @param sessionWrapper The session wrapper.
     * @return The credential pool filter view.
     */
    public static FilterResultsPageView get(SessionWrapper sessionWrapper) {
        // This finds the view only after set has stored it under ID.
        return (CredentialPoolFilterView) sessionWrapper.getAttribute(ID);
    }

    @Override
    public String getHelpKey() {
        return HELP_KEY_CREDENTIAL_POOL_FILTER;
    }


	/**
	 * @return The accounts information text entry id.
	 */
	public String getAccountTextId(){
		return ID_ACCOUNT_TEXT_INFO;
	}

	/**
	 * @return The service information text entry id.
	 */
	public String getServiceTextId() {
		return ID_SERVICE_TEXT_INFO;
	}
	
	/**
     * @return The grid layout id.
     */
    public String getBuComponentId() {
        return ID_BU_INFO;
    }
    
    /**
     * @return The business unit information text entry id.
     */
    public String getBusinessUnitEntryId(){
        return ID_BU_TEXT_MODEL;
    }
    
    /**
     * @return The selected business unit.
     */
    public BusinessUnit getSelectedBusinessUnit(){
        return this.selectedBusinessUnit;
    }
    
    /**
     * @param bu The selected business unit.
     */
    public void setSelectedBusinessUnit(BusinessUnit bu){
        this.selectedBusinessUnit = bu;
    }
    
    
    
    /**
     * @return The change business unit button id.
     */
    public String getChangeBusinessUnitButtonId(){
        return ID_CHANGE_BU_BUTTON;
    }
    
    /**
     * @return The clear business unit button id.
     */
    public String getClearBusinessUnitButtonId(){
        return ID_CLEAR_BU_BUTTON;
    }
    
 
    
    /**
     * @return The service type combo box id.
     */
    public String getServiceTypeComboBoxId() {
        return ID_COMBOBOX_SERVICE_TYPE;
    }
    
    /**
     * @return The service type model key.
     */
    public String getServiceTypeModelId() {
        return ID_SERVICE_TYPE_MODEL;
    }
    
	/**
     * Gets the service type selected index.
     * 
     * @return The selected index position.
     */
    public int getServiceTypeSelectedIndex() {
        // This is the lowest selected index. setAvailableServiceTypes always selects index 0.
        return this.serviceTypeModel.getMinSelectionIndex();
    }
    
    
    /**
     * Gets the service type label key.
     * 
     * @return The label key.
     */
    public String getServiceTypeLabelKey() {
        return "SERVICE_TYPE_FIELD_LABEL";
    }
    
    /**
     * @return The session key of the search action listener.
     */
    public String getActionListenerId() {
        // The constructor already calls this through setActionListener. getPageName must therefore
        // not depend on fields that a subclass sets later.
        return BASE_ID_LISTENER_ACTION + this.getPageName();
    }
    
    /**
     * Set the action listener for the search
     * @param listener
     */
    public void setActionListener(ICommandListener listener){
        // The listener is kept in _sessionObjectsMap under the page-specific key from
        // getActionListenerId.
        _sessionObjectsMap.put(this.getActionListenerId(), listener);
    }
	
    public WMessageBox getMessageBox(){
    	// The page must already be stored under getPageName(). The message box is looked up by the
    	// fixed id "messagebox.filter".
    	AWPage page = (AWPage)_wrapper.getAttribute(getPageName());
    	WMessageBox messageBox = (WMessageBox)page.findComponentById("messagebox.filter"); 
    	return messageBox;
    }
    
	/**
     * Set the list of supported service types.
     * 
     * @param serviceTypes The list of supported service types.
     */
    public void setAvailableServiceTypes(Collection<ServiceType> serviceTypes) {
        // Get the service type names.
        int selectedIndex = 0;
        // Entries are appended to the model, so a second call adds the types again. Each entry
        // pairs the localized type name with the ServiceType itself.
        Iterator<ServiceType> it = serviceTypes.iterator();
        while (it.hasNext()) {
            ServiceType serviceType = it.next();
            DisplayableValue<ServiceType> dv = new DisplayableValue<ServiceType>(serviceType.getName(_locale),
                    serviceType);
            serviceTypeModel.addElement(dv);
        }
        // The first entry added, at index 0, is always the one selected.
        serviceTypeModel.setSelectionInterval(selectedIndex, selectedIndex, null);
    }

	/**
	 * createHyperlinkCells reads this flag. Set it before doFinalSetup builds the cells, or the
	 * details link decision uses the old value.
	 */
	public boolean isFromEntitlementPage() {
		return isEntitlementPage;
	}

	public void setFromEntitlementPage(boolean isEntitlementPage) {
		this.isEntitlementPage = isEntitlementPage;
	}
}
