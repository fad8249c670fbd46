/*
 * Plugs business partner organization lookups into the shared custom search control. The
 * constructors set the default search attribute to "ou". performSearch finds
 * BusinessPartnerOrganization entries, getTableRow turns each hit into a results row, and
 * processEntity turns each chosen hit into the name/id value stored in the form widget. The base
 * class calls these hooks while it builds the filter page and handles the OK and ADD commands. A
 * business unit kept in the session under "business.unit" narrows the search only when subtree
 * search has been switched off.
 */
package com.ibm.itim.ui.customizer.filters;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgContainerSearch;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.customizer.widgets.WTextEntry;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * This is the Listener for BPOrg Custom search
 *
 */
public class BPOrgSearchControlListener
    extends BaseSearchControlListener {

    private static final String copyright = "Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor 2005 "
        + "The source code for this program is not published or otherwise "
        + "divested of its trade secrets, irrespective of what has been "
        + "deposited with the U.S. Copyright Office.";



    // Private Data
    private static Logger log = Logger.getLogger(BPOrgSearchControlListener.class.getPackage().getName());
    
    /* Table column key values for a business partner organization filter */
    private static final String[] TABLE_COLUMN_KEYS_FILTER = {"SELECTABLE", "BPORG_NAME", "BPORG_DESC"};


    // If this filter is used on the UI, the help key (and message id) should to be
    // customized
    private static final String HELP_KEY = "customBpOrgSearch";
    private static final String DEFAULT_ATTRIBUTE_VALUE = "ou";

    // Constructors

    public BPOrgSearchControlListener(WTextEntry textEntry, String url, DisplayableValue defaultValue) {
        super(textEntry, url, defaultValue);
        // Assigned after super() because the selection-box base constructor passes the still-empty
        // attr to setSearchParameters, which keeps it empty; this line then supplies the default.
        attr = DEFAULT_ATTRIBUTE_VALUE;
    }

    public BPOrgSearchControlListener(WSelectionBox selectBox, String url) {
        super(selectBox, url);
        attr = DEFAULT_ATTRIBUTE_VALUE;
    }
    
    protected String getInstructionKey() {
        return "CUSTOM_FORM_SELECT_BPORG_DESC";
    }
    
    protected String getResultsInstructionKey() {
        return "CUSTOM_FORM_SELECT_BPORG_RESULTS";
    }
    
    protected String getResultsTitleKey() {
        return "RESULTS_BPORG_FILTER";
    }
    
    protected String getTitleKey() {
        return "CUSTOM_FORM_SELECT_BPORGS";
    }
    
    
    /**
     * Called by addFilteredResults for each chosen result, so the entity must be a BusinessUnit or
     * the cast throws ClassCastException; the name becomes the label and the id the stored value.
     */
    protected DisplayableValue processEntity(Object entity) {
        DisplayableValue dv = null;
        BusinessUnit bu = (BusinessUnit)entity;
        dv = new DisplayableValue(bu.getName(), bu.getId());
        return dv;
    }
    
    
    /**
     * Returns the preferred column widths in pixels.
     */
    public int[] getColumnPreferredWidths() {

        // The array initializer builds a new array on each call, so a caller that changes the
        // returned widths cannot affect later calls.
        final int[] WIDTHS = {100, 100, 200, 200};
        return WIDTHS;
    }
    
    
    public String[] getTableColumnKeys() {
        return TABLE_COLUMN_KEYS_FILTER;
    }

    /**
     * Return the help key based on the global help keys.
     */
    public String getHelpKey() {
        return HELP_KEY;
    }

    /**
     * Returns attr as it is now, which setSearchParameters may have replaced, so it is not always
     * "ou".
     */
    public String getDefaultAttr() {
        return attr;
    }
    
    public Object[] getTableRow(Object data,Locale locale) throws ITIMUIException {
    	BusinessUnit dirObj = (BusinessUnit)data;
        // Cell order follows TABLE_COLUMN_KEYS_FILTER: the TRUE flag fills SELECTABLE, then the
        // name, then the description.
        Object[] tableRow = { 
                             Boolean.TRUE,
                             dirObj.getName(),
                             dirObj.getDescription(),
                             };
        return tableRow;
    }
    
	public List performSearch(Object[] searchParams) throws ITIMUIException {
		// The search object is fetched for the current session on every call, and the session's
		// business unit is read fresh as well.
		OrgContainerSearch search = modelFactory.getOrgContainerSearch(sessionWrapper.getSession());
		BusinessUnit bu = (BusinessUnit)sessionWrapper.getAttribute("business.unit");
		List results = new ArrayList();
		// Example: with a business unit in the session and setSearchOrgSubTree(false), the
		// seven-argument overload gets bu as its last argument; with subtree search on, which is
		// the default, or with no business unit, the six-argument overload runs. The first three
		// entries of searchParams must be Strings and are passed on in order.
		if ((null != bu) && (!orgSubTreeSearch)) {
			results = search.searchBusinessUnit("BusinessPartnerOrganization", (String) searchParams[0], (String) searchParams[1], (String) searchParams[2], null, "ou", bu);
		} else {
			results = search.searchBusinessUnit("BusinessPartnerOrganization", (String) searchParams[0], (String) searchParams[1], (String) searchParams[2], null, "ou");
		}
		
		return results;
	}
}
