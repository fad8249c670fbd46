/*
 * Lets a custom form pick admin domains, which are searched as business units of class
 * "SecurityDomain". Both constructors set the default attribute "ou", and the key methods supply
 * the dialog text. getTableRow shows each unit's name and description, and processEntity keeps the
 * chosen unit's name and ID. performSearch queries the session's OrgContainerSearch and is scoped
 * by the "business.unit" session attribute unless subtree search is on.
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

public class AdminDomainSearchControlListener
        extends BaseSearchControlListener {

    static final String copyright = "Acme Widgets Confidential - OCO Source Materials (C) COPYRIGHT Acme Widgets 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final String[] TABLE_COLUMN_KEYS_FILTER = {
            "SELECTABLE", 
            "ADMINDOMAIN_NAME", 
            "ADMINDOMAIN_DESC"
    };

    private static final String HELP_KEY = "customAdminDomainSearch";
    
    private static final String DEFAULT_ATTRIBUTE_VALUE = "ou"; 
    
    public AdminDomainSearchControlListener(WTextEntry textEntry, String url, DisplayableValue defaultValue) {
    	super(textEntry, url, defaultValue);
        attr = DEFAULT_ATTRIBUTE_VALUE;
    }
    
	public AdminDomainSearchControlListener(WSelectionBox selectBox, String url) {
		super(selectBox, url);
        attr = DEFAULT_ATTRIBUTE_VALUE;
	}

	protected String getInstructionKey() {
		return "CUSTOM_FORM_SELECT_ADMINDOMAIN_DESC";
	}

	protected String getResultsInstructionKey() {
		return "CUSTOM_FORM_SELECT_ADMINDOMAIN_RESULTS";
	}

    protected String getResultsTitleKey() {
        return "RESULTS_ADMINDOMAIN_FILTER";
    }

    protected String getTitleKey() {
        return "CUSTOM_FORM_SELECT_ADMINDOMAINS";
    }
    
	protected DisplayableValue processEntity(Object entity) {
		BusinessUnit bu = (BusinessUnit) entity;
		return new DisplayableValue(bu.getName(), bu.getId());
	}

    /**
     * Returns the inherited attr, which both constructors set to "ou".
     */
    public String getDefaultAttr() {
        return attr;
    }

	public int[] getColumnPreferredWidths() {
		return new int[] {100, 100, 200, 200};
	}

	public String[] getTableColumnKeys() {
		return TABLE_COLUMN_KEYS_FILTER;
	}

	public String getHelpKey() {
		return HELP_KEY;
	}

	public Object[] getTableRow(Object data, Locale locale)
	        throws ITIMUIException {
		BusinessUnit dirObj = (BusinessUnit) data;
		// The row follows TABLE_COLUMN_KEYS_FILTER: the TRUE flag for SELECTABLE, then the name,
		// then the description.
		return new Object[] {
		        Boolean.TRUE, 
		        dirObj.getName(), 
		        dirObj.getDescription()};
	}

	public List performSearch(Object[] searchParams) throws ITIMUIException {
		OrgContainerSearch search = modelFactory
				.getOrgContainerSearch(sessionWrapper
						.getSession());
		// The unit stored in the session under "business.unit" may be absent; that case takes the
		// search without a starting unit below.
		BusinessUnit bu = (BusinessUnit) sessionWrapper.getAttribute("business.unit");
		
		List results = new ArrayList();
		// With no business unit in the session, or when orgSubTreeSearch is set, the search runs
		// without a starting unit. Otherwise the stored unit is passed as an extra argument. Both
		// calls pass searchParams[0], [1] and [2] as attribute, operator and value, so the array
		// must hold three Strings.
		if(null == bu || orgSubTreeSearch) {
			results = (List) search.searchBusinessUnit("SecurityDomain", // filter
														(String) searchParams[0], // attribute
														(String) searchParams[1], // operator
														(String) searchParams[2], // value
														null, // locale
														"ou"); // searchContext
		} else {
			results = (List) search.searchBusinessUnit("SecurityDomain", // filter
														(String) searchParams[0], // attribute
														(String) searchParams[1], // operator
														(String) searchParams[2], // value
														null, // locale
														"ou", // searchContext
														bu);
		}

		return results;
	}
}
