package com.ibm.itim.ui.view.role;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.role.OrgRoleContainerInfoListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/**
 * Filter page for searching organizational roles by name or description or by business unit, and
 * for listing the results.
 */
public class OrgRoleFilterView extends AbstractFilterPageView {

	/** id used to register the org role filter view instance in the session */
	public static final String ID         = "view.orgrole_filter";

	/** the JSP URL to display this page */
	public static final String URL        = "/jsp/role/orgrole_filter.jsp";

	/** the page title key */
	public static final String PAGENAME   = "pagename.orgrole_filter";

	// label for the attribute combobox
    private String searchLabelKey = "SEARCH_BY";


    private BusinessUnit businessUnit = null;

    // Availably displayed columns when the results are displayed
    private static final String[] TABLE_COLUMN_KEYS_ORG_ROLE_FILTER = {
        "SELECTABLE", "ORG_ROLE_NAME",
        "ORG_ROLE_DESC", "BUSINESS_UNIT_COLUMN_HDR",
        "ORG_ROLE_TYPE_COLUMN_HDR", "ACCESS_STATUS",
        "ACCESS_TYPE" };

	/** Profile class constant for organizational role objects */
	public static final String PROFILE_CLASS = "errole";

	/**
	 * Starts as "static_role" until setRoleType() changes it.
	 */
	private String roleType = "static_role";

    /**
     * Constructs an org role filter view model. Sets the column widths.
     *
     * @param wrapper	Wrapper to manufacture unique session ids from.
     * @param locale	Locale the site is being viewed in.
     */
	public OrgRoleFilterView (SessionWrapper wrapper, Locale locale) {
		super (wrapper, locale);
		_resultsView.setTitleKey ("RESULTS_ORG_ROLE_FILTER");
        // Set the column widths
        setColumnWidths ();
    }

    /**
     * Set the column widths.
     */
    protected void setColumnWidths () {
        // set the column widths for the fixed columns
        _resultsView.addColumnPreferredWidth(new Integer (0), new Integer (100));
        // Column index 1 gets no preferred width here.
        _resultsView.addColumnPreferredWidth(new Integer (2), new Integer (150));
        _resultsView.addColumnPreferredWidth(new Integer (3), new Integer (200));
        _resultsView.addColumnPreferredWidth(new Integer (4), new Integer (100));
        _resultsView.addColumnPreferredWidth(new Integer (5), new Integer (75));
        _resultsView.addColumnPreferredWidth(new Integer (6), new Integer (120));
        _resultsView.addColumnPreferredWidth(new Integer (7), new Integer (120));
    }

	/**
	 * @see com.ibm.itim.ui.view.AbstractFilterPageView#getTableColumnKeys()
	 */
	protected String [] getTableColumnKeys () {
		return TABLE_COLUMN_KEYS_ORG_ROLE_FILTER;
	}

	/**
	 * @see com.ibm.itim.ui.view.AbstractPageView#getUrl()
	 */
	public String getUrl () {
		return URL;
	}

	/**
	 * @see com.ibm.itim.ui.view.AbstractPageView#set()
	 */
	public void set () {
		super.set();

		_wrapper.setAttribute (ID, this);
	}

	/** The search text's entry, which OrgRoleFilterFindListener reads. */
	public String getCriteriaEntryId () {
		return "search.value";
	}

	/**
	 * @see com.ibm.itim.ui.view.AbstractPageView#getPageName()
	 */
	public String getPageName () {
		return PAGENAME;
	}

    /* (non-Javadoc)
     * @see com.ibm.itim.ui.view.AbstractFilterPageView#doFinalSetup()
     */
    public void doFinalSetup() throws ITIMUIException {
        // The superclass setup runs first. The criteria and operator models are then replaced with
        // this page's own.
        super.doFinalSetup();
        super.setCriteriaListModel(createCriteriaListModel(attr));
        super.setOperatorListModel(null, operator);
    }

    /**
     * Creates a DefaultExtendedListModel containing all the possible criterias to search.
     * <p>
     * Only role name or description and business unit are available as search criterias.
     *
     * @param selectedCriteria currently selected criteria (not used here).
     * @return A DefaultExtendedListModel with the defined criterias.
		 */
	protected DefaultExtendedListModel createCriteriaListModel(String selectedCriteria) {
		// The list always has these two entries in this order, and selectedCriteria is ignored.
		DefaultExtendedListModel criteriaModel = new DefaultExtendedListModel(
				new String[] { NLSUtils.getText(_locale, "ROLE_NAME_OR_DESCRIPTION"),
                NLSUtils.getText(_locale, "BUSINESS_UNIT") });
        // Role name or description is always preselected.
        criteriaModel.setSelectionInterval(0, 0, null);
		return criteriaModel;
	}

	/**
	 * @return Returns the searchLabelKey.
	 * Search By combobox label.
	 */
	public String getSearchLabelKey() {
		return searchLabelKey;
	}

	/**
	 * @param searchLabelKey The searchLabelKey to set.
	 * Sets the Search By combobox label.
	 */
	public void setSearchLabelKey(String searchLabelKey) {
		this.searchLabelKey = searchLabelKey;
	}

    public void setRoleType (String roleType) {
    	this.roleType = roleType;
    }

    public String getRoleType () {
    	return roleType;
    }


    /**
     * Set the business unit.
     */
    public void setBusinessUnit (BusinessUnit bu) {
        this.businessUnit = bu;
    }
    /**
     * Get the business unit.
     * @return the business unit
     */
    public BusinessUnit getBusinessUnit () {
        return businessUnit;
    }
        /**
	 * Retrieves the WMessageBox instance
	 * @return the filter message box of the page
	 */
	public WMessageBox getMessageBox() {
		// The page must already be stored in the session under its page name, or this throws
		// NullPointerException. Returns null if the page has no "messagebox.filter" component.
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WMessageBox messageBox = (WMessageBox)page.findComponentById("messagebox.filter");
		return messageBox;
	}

	public void configureHyperlinkCells () {
		// 7 column keys minus 3 gives an array of 4. Only index 2 gets a link, and the other slots
		// stay null.
		HyperlinkTableCell[] linkCells = new HyperlinkTableCell [TABLE_COLUMN_KEYS_ORG_ROLE_FILTER.length-3];
		linkCells [2] = new HyperlinkTableCell(new OrgRoleContainerInfoListener (_resultsView.getTableModel(), getUrl()));
		_resultsView.setHyperlinkCells(linkCells);
	}

}
