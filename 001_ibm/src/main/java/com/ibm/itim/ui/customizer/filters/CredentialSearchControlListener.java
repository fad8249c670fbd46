/*
 * Plugs credential lookups into the shared custom search control. The default search attribute is
 * "ercredentialname". The isReportWidget flag switches the two instruction keys to their report
 * variants. performSearch accepts either a two-entry or a three-entry parameter array, but only
 * the search text and the business-unit scope reach the credential search. processEntity stores
 * each chosen credential under its name and its lowercased DN.
 */
package com.ibm.itim.ui.customizer.filters;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.api.pim.CredentialSearch;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.customizer.widgets.WTextEntry;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.List;
import java.util.Locale;

/**
 * This is the Listener for Credential Custom search
 *
 */

public class CredentialSearchControlListener extends BaseSearchControlListener {

    // Private Data 
    /* Table column key values for a standard Credential filter */
    private static final String[] TABLE_COLUMN_KEYS_FILTER = {"SELECTABLE", "CREDENTIAL", "SERVICE"};
    
    /**
     * Only the text-entry constructor sets this; a listener built for a selection box keeps false
     * and uses the custom form keys.
     */
    private boolean isReportWidget = false;
    
    // If this filter is used on the UI, the help key (and message id) should to be 
    // customized
    public static final String HELP_KEY = "customCredentialSearch";
    
    private static final String DEFAULT_ATTRIBUTE_VALUE = "ercredentialname"; 
    
    // Constructors
    public CredentialSearchControlListener(WTextEntry textEntry, String url, DisplayableValue defaultValue, boolean isReportWidget) {
        super(textEntry, url, defaultValue);
        this.isReportWidget = isReportWidget;
        // Assigned after super() so it replaces the empty attr that the base class left.
        attr = DEFAULT_ATTRIBUTE_VALUE;
    }
    
    public CredentialSearchControlListener(WSelectionBox selectBox, String url) {
        super(selectBox, url);
        attr = DEFAULT_ATTRIBUTE_VALUE;
    }
    
    // Methods 
	protected String getInstructionKey() {
		return isReportWidget ? "REPORTS_SEARCH_CREDENTIALS_PAGE" : "CUSTOM_FORM_SELECT_CREDENTIALS_DESC";
	}

	protected String getResultsInstructionKey() {
		return isReportWidget ? "REPORTS_SEARCH_CREDENTIALS_RESULTS" : "CUSTOM_FORM_SELECT_CREDENTIALS_RESULTS";
	}
 
	protected String getResultsTitleKey() {			
			return "RESULTS_CREDENTIAL_FILTER";
	}
	protected String getTitleKey() {
		return "CUSTOM_FORM_SELECT_CREDENTIALS";
	}
	
	protected DisplayableValue processEntity(Object entity) {
         DisplayableValue dv = null;
         Credential credential = (Credential) entity; 
         // The DN is lowercased, so two credentials whose DNs differ only in letter case give the
         // same stored value string.
         dv = new DisplayableValue( credential.getName(), credential.getDN().toString().toLowerCase() );
         return dv;	 
	}
 

    /** Returns the preferred column widths in pixels. **/
    public int[] getColumnPreferredWidths() {

        final int[] WIDTHS = {100, 100, 200, 200};
        return WIDTHS;
    }    
	
    public String[] getTableColumnKeys() {
        return TABLE_COLUMN_KEYS_FILTER;
    }

    
    public List performSearch(Object[] searchParams) throws ITIMUIException {
    
        // The result stays null until one of the two search branches below assigns it.
        CredentialSearch search = modelFactory.getCredentialSearch(sessionWrapper.getSession());
        List results = null;
    	BusinessUnit bu = (BusinessUnit)sessionWrapper.getAttribute("business.unit"); 

    	String searchText;
    	// With two entries the text comes first and the attribute second; otherwise entries 0, 1
    	// and 2 are attribute, operator and text. For example, {"abc", "ercredentialname"} and
    	// {"ercredentialname", "0", "abc"} both search for "abc".
    	if (searchParams.length==2){    		
            String attribute = (String) searchParams[1];    		
            searchText = (String) searchParams[0];
            String operator= "0";
            
    	}
    	else {
            String attribute = (String) searchParams[0];
            String operator= (String) searchParams[1];
            searchText = (String) searchParams[2];
    	}

        BusinessUnit parentOrganization = null;
		// With subtree search on and a business unit set, the scope is that unit's parent
		// organization; otherwise the scope is bu itself, which may be null.
		if ((null != bu) && (orgSubTreeSearch)) {
			parentOrganization = bu.getParentOrganization();
			results = search.searchCredentials( searchText, parentOrganization, null, null, null, null, null, false );
		} else {
	        results = search.searchCredentials( searchText, bu, null, null, null, null, null, false );
		}
		
        return results;
    }

    public Object[] getTableRow(Object data,Locale locale) throws ITIMUIException{    
    	Credential credential = (Credential)data;
    	// Cell order follows TABLE_COLUMN_KEYS_FILTER: the TRUE flag for SELECTABLE, then the
    	// credential name, then the service name taken from the credential's account.
    	Object[] tableRow = { 
            Boolean.TRUE,
            credential.getName(),
            credential.getAccount().getServiceName()            
        };
    	return tableRow;
    }

    /** Return the help key based on the global help keys. */
    public String getHelpKey() {
    	return HELP_KEY;
    }
    
	/**
	 * Return the default search attribute.
	 */
	public String getDefaultAttr() {
		// Returns attr as it is now, which setSearchParameters may have changed from the default.
		return attr;
	}
}
