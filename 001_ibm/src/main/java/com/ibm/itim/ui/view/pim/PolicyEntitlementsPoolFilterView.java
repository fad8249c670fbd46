package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.common.SessionWrapper;

import java.util.Locale;

/**
 * Credential pool filter view used when adding pools as policy entitlements.
 *
 */
public class PolicyEntitlementsPoolFilterView extends CredentialPoolFilterView {
	
	/** The ID value that is used to reference this view. */
	public static final String ID = "view.entitlment_cred_pool_filter";
    
    /** The URL to the JSP that is used to display this view.  */
    public static final String URL = "/jsp/pim/sa_policy_entitlement_pool.jsp";
    
    /** The table ID for the table displaying the search results. */
    public static final String ID_RESULT_TABLE_CRED_POOL_FILTER = "id_result_table_cred_pool_filter";
          
    /** The table model ID for the table displaying the search results. */
    public static final String ID_RESULT_TABLE_MODEL_CRED_POOL_FILTER = "id_result_table_model_cred_pool_filter";
	
	/** The ID for the results list. */
	public static final String ID_RESULT_LIST_CRED_POOL_FILTER = "id_result_list_cred_pool_filter";
	
	/** Property name for the entitlement pool filtering page */
    private static final String PAGE_NAME =
        "page.sap.entitlements.add.pool";

	/** Pool filter listener id */
	private static final String ID_LISTENER_FIND = "pool.search.listener.find";
    
    /** Help key string for the entitlement pool search */
    private static final String HELP_KEY_ENTITLEMENT_POOL_SEARCH = "sapEntitlementsPoolSearch";
	
	/**
	 * Creates a <code>PolicyEntitlementsPoolFilterView</code> object and initialize its fields.
	 * 
	 * @param sessionWrapper The current user's session
	 * @param locale The current user's locale
	 */
	public PolicyEntitlementsPoolFilterView(SessionWrapper sessionWrapper, Locale locale) {
		super( sessionWrapper, locale );
		
		// Must follow the super call, since _resultsView has to be non-null here; the model's
		// columns come from getTableColumnKeys().
		_resultsView.setTableModel(_resultsView
				.createTableModel(getTableColumnKeys()));
		
		// Always true for this subclass, which the class comment ties to adding pools as policy
		// entitlements.
		setFromEntitlementPage(true);
	}
	
    public String getPageName() {
        return PAGE_NAME;
    }
	
	/**
	 * Returns the URL of the JSP that displays this view.
	 */
    public String getUrl() {
        return URL;
    }

    /**
     * Find requests from this view go to the pool search listener ID.
     */
    public String getFindListenerId(){
        return ID_LISTENER_FIND;
    }

    /** 
     * @see com.ibm.itim.ui.view.AbstractPageView#getHelpKey()
     */
    public String getHelpKey() {
        return HELP_KEY_ENTITLEMENT_POOL_SEARCH;
    }
	
	/**
	 * Updates the state of the view.
	 */
	public void set(){
		super.set();
			
		// Published under ID only after super.set() has run, so whatever reads ID sees the updated
		// view.
		_wrapper.setAttribute(ID, this);
	}
	
	
}
