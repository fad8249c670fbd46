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

/**
 * Search Location
 *
 */
public class LocationSearchControlListener extends BaseSearchControlListener {
	static final String copyright = "IBM Confidential - "
			+ "OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 "
			+ "The source code for this program is not published "
			+ "or otherwise divested of its trade secrets, "
			+ "irrespective of what has been deposited with the "
			+ "U.S. Copyright Office.";

	/** Keys for the table column headings */
	private static final String[] TABLE_COLUMN_KEYS_FILTER = {"SELECTABLE", "LOCATION_NAME", "LOCATION_DESC" };
	/** help file id */
	private static final String HELP_KEY = "customLocationSearch";

	/**
	 * Assigned to attr by both constructors. performSearch passes "l" on its own, whatever attr
	 * holds.
	 */
	private static final String DEFAULT_ATTRIBUTE_VALUE = "l";

    /**
     * Constructor - invoked by search filter control listeners
     *
     * @param textEntry
     *        The field that displays the selected location
     * @param viewUrl
     *        the URL to use to return to this view
     * @param defaultSelection
     *        The current selection of the host widget for the search
     */
    public LocationSearchControlListener(WTextEntry textEntry, String viewUrl, DisplayableValue defaultSelection) {
        super(textEntry, viewUrl, defaultSelection);
		attr = DEFAULT_ATTRIBUTE_VALUE;
    }

    /**
     * Constructor - invoked by search filter control listeners
     *
     * @param selectBox
     *        The field that displays the selected locations
     * @param viewUrl
     *        the URL to use to return to this view
     */
    public LocationSearchControlListener(WSelectionBox selectBox, String viewUrl) {
        super(selectBox, viewUrl);
		attr = DEFAULT_ATTRIBUTE_VALUE;
    }

    /**
     * @see BaseSearchControlListener#getInstructionKey()
     */
    @Override
    protected String getInstructionKey() {
        return ("CUSTOM_FORM_SELECT_LOCATION_DESC");
    }

	@Override
	protected DisplayableValue processEntity(Object entity) {
		DisplayableValue dv = null;
		BusinessUnit bu = (BusinessUnit) entity;
		// The location name is what is shown and its ID is the stored value.
		dv = new DisplayableValue(bu.getName(), bu.getId() );
		return dv;
	}

    @Override
    protected String getResultsInstructionKey(){
        return ("CUSTOM_FORM_SELECT_LOCATION_RESULTS");
    }

    @Override
    protected String getResultsTitleKey(){
        return ("RESULTS_LOCATION_FILTER");
    }

    @Override
    protected String getTitleKey(){
        return "CUSTOM_FORM_SELECT_LOCATIONS";
    }

	@Override
	public String getDefaultAttr() {
		return attr;
	}

	/**
	 * gets The width of each column table.
	 *
	 * @return - array of width for each column.
	 */
	@Override
	public int[] getColumnPreferredWidths() {
		return new int[] { 100, 100, 150, 200 };
	}
	
	@Override
	public String[] getTableColumnKeys() {
		return TABLE_COLUMN_KEYS_FILTER;
	}
	
	@Override
	public String getHelpKey() {
		return HELP_KEY;
	}

	@Override
	public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
		BusinessUnit dirObj = (BusinessUnit) data;
		
		// Every location row is selectable. The values follow the order of
		// TABLE_COLUMN_KEYS_FILTER.
		return new Object[] {
				Boolean.TRUE,
				dirObj.getName(),
				dirObj.getDescription()};
	}

	/**
     *
     * Search for locations
     *
     * @param searchParams searchParams -
     *		searchParams[0] = searchString - the user enters to search for
	 *		searchParams[1] = attribute - the user enters.
	 *		searchParams[2] = fuzzyFlag - if "true", the user wants to preform a fuzzy search, otherwise an exact search
     * @return the list of locations returned from the search
     * @throws ITIMUIException
     */
	@Override
	 public List performSearch(Object[] searchParams) throws ITIMUIException{
        OrgContainerSearch orgContainerSearch = modelFactory
                .getOrgContainerSearch(sessionWrapper.getSession());


		BusinessUnit bu = (BusinessUnit)sessionWrapper.getAttribute("business.unit");
		// This empty list is always replaced by one of the two branches below.
		List results = new ArrayList();

        // The session business unit limits the search only when subtree search is off. With
        // subtree search on, or with no unit in session, the search is not limited to a unit.
        if ( null!=bu && !orgSubTreeSearch){
        	// "Location" and "l" are fixed here, so searchParams[1] is passed along beside them
        	// rather than replacing them.
        	results = orgContainerSearch.searchBusinessUnit( "Location",
               (String) searchParams[0], (String)searchParams[1] , (String)searchParams[2], "Location", "l" , bu);
        } else {
			//	perform the search and add results to the results list
			results =
				orgContainerSearch.searchBusinessUnit( "Location",
				(String) searchParams[0], (String)searchParams[1] , (String)searchParams[2], "Location", "l");

        }

        return results;
    }

}
