/*
 * Lets a custom form pick accounts through the shared search dialog of BaseSearchControlListener.
 * The constructors fix the profile and the default search attribute "eruid". The key methods feed
 * title, instruction and help text to the dialog. getTableRow fills one row per result in the
 * order of TABLE_COLUMN_KEYS_FILTER, processEntity turns a chosen account into a DisplayableValue,
 * and performSearch runs the query through the session's AccountSearch.
 */
package com.ibm.itim.ui.customizer.filters;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountSearch;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.customizer.widgets.WTextEntry;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AccountSearchControlListener
        extends BaseSearchControlListener {

    static final String copyright = "Acme Widgets Confidential - OCO Source Materials (C) COPYRIGHT Acme Widgets 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final String[] TABLE_COLUMN_KEYS_FILTER = {
            "SELECTABLE", 
            "USER_ID", 
            "SERVICE"
    };
    
    /**
     * Selects the report-page keys in getInstructionKey and getResultsInstructionKey. Only the
     * text-entry constructor sets it, so an instance built with a selection box keeps false and
     * uses the custom-form keys.
     */
    private boolean isReportWidget = false;
    
    public static final String HELP_KEY = "customAccountSearch";
    
    private final static String DEFAULT_ATTRIBUTE_VALUE = "eruid";
    /**
     * Account profile passed to the search to narrow it; null searches without a profile.
     */
    protected String profile;
    
    public AccountSearchControlListener(String profile, WTextEntry textEntry, String url, DisplayableValue defaultValue, boolean isReportWidget) {
    	super(textEntry, url, defaultValue);
        this.profile = profile;
        this.isReportWidget = isReportWidget;
        // attr is inherited and is the value getDefaultAttr returns.
        attr = DEFAULT_ATTRIBUTE_VALUE;
    }
    
	public AccountSearchControlListener(String profile, WSelectionBox selectBox, String url) {
		super(selectBox, url);
        this.profile = profile;
        attr = DEFAULT_ATTRIBUTE_VALUE;
	}

	protected String getInstructionKey() {
		return isReportWidget ? "REPORTS_SEARCH_ACCOUNTS_PAGE" : "CUSTOM_FORM_SELECT_ACCOUNTS_DESC";
	}

	protected String getResultsInstructionKey() {
		return isReportWidget ? "REPORTS_SEARCH_ACCOUNTS_RESULTS" : "CUSTOM_FORM_SELECT_ACCOUNTS_RESULTS";
	}

	protected String getResultsTitleKey() {
		return "RESULTS_ACCOUNT_FILTER";
	}

	protected String getTitleKey() {
		return "CUSTOM_FORM_SELECT_ACCOUNTS";
	}

	protected DisplayableValue processEntity(Object entity) {
		Account account = (Account) entity;
		// The chosen account is kept as its user ID together with its DN.
		return new DisplayableValue(account.getUserId(), account.getDN());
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

    public String getDefaultAttr() {
        return attr;
    }

	public Object[] getTableRow(Object data, Locale locale)
	        throws ITIMUIException {
		Account account = (Account) data;
		// Boolean.TRUE fills the SELECTABLE column; the user ID and service name follow, matching
		// the key order.
		return new Object[] {
		        Boolean.TRUE, 
		        account.getUserId(), 
		        account.getServiceName()};
	}

	/**
	 * searchParams must hold three Strings at indexes 0 to 2, which are passed through in order. A
	 * shorter array throws ArrayIndexOutOfBoundsException and a non-String element throws
	 * ClassCastException. Either branch passes the profile as the fourth argument, which is null
	 * when none is set.
	 */
	public List performSearch(Object[] searchParams)
            throws ITIMUIException {
        AccountSearch search = modelFactory.getAccountSearch(sessionWrapper
                .getSession());
        List accountList = new ArrayList();

        if (profile != null) {
            accountList = search.getAccountsByFilterParameters((String) searchParams[0], 
                                                    		   (String) searchParams[1], 
                                                    		   (String) searchParams[2], 
                                                    		   profile);
        } else {
            accountList = search.getAccountsByFilterParameters((String) searchParams[0], 
                                                    		   (String) searchParams[1], 
                                                    		   (String) searchParams[2], 
                                                    		   null);
        }
        return accountList;
	}
}
