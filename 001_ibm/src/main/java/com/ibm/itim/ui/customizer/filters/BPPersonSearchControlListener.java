/*
 * Plugs business partner person lookups into the shared custom search control. The constructors
 * set the default search attribute to "cn". performSearch finds BPPerson entries, scoped by the
 * session's business unit, and getTableRow shows each one as name and email. processEntity stores
 * a chosen person's name and DN. getHyperlinkCells adds a link cell that opens person details from
 * the results table.
 */
package com.ibm.itim.ui.customizer.filters;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.DetailedPerson;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonSearch;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.customizer.widgets.WTextEntry;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITitleResources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This is the Listener for BPPerson Custom search
 * 
 *  
 */
public class BPPersonSearchControlListener extends BaseSearchControlListener {

	static final String copyright = "Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor 2005 "
		+ "The source code for this program is not published or otherwise "
		+ "divested of its trade secrets, irrespective of what has been "
		+ "deposited with the U.S. Copyright Office.";

	/* Table column key values for a business partner person filter */
	private static final String[] TABLE_COLUMN_KEYS_FILTER = {"SELECTABLE", "BPPERSON_NAME", "BPPERSON_MAIL"};

	// If this filter is used on the UI, the help key (and message id) should to be
	// customized
	private static final String HELP_KEY = "customBpUserSearch";

	private static final String DEFAULT_ATTRIBUTE_VALUE = "cn";

	// Constructors

	public BPPersonSearchControlListener(WTextEntry textEntry, String url, DisplayableValue defaultValue) {
		super(textEntry, url, defaultValue);
		// Set after super() because the selection-box base constructor leaves attr empty; this
		// line then supplies the person default.
		attr = DEFAULT_ATTRIBUTE_VALUE;
	}

	public BPPersonSearchControlListener(WSelectionBox selectBox, String url) {
		super(selectBox, url);
		attr = DEFAULT_ATTRIBUTE_VALUE;
	}
	
	/**
	 * Return the default search attribute.
	 */
	public String getDefaultAttr() {
		return attr;
	}

	protected String getInstructionKey() {
		return "CUSTOM_FORM_SELECT_BPPERSON_DESC";
	}

	protected String getResultsInstructionKey() {
		return "CUSTOM_FORM_SELECT_BPPERSON_RESULTS";
	}

	protected String getResultsTitleKey() {
		return "RESULTS_BPPERSON_FILTER";
	}

	protected String getTitleKey() {
		return "CUSTOM_FORM_SELECT_BPPEOPLE";
	}

	protected DisplayableValue processEntity(Object entity) {
		DisplayableValue dv = null;
		Person person = (Person) entity;
		// The entity must also be a DetailedPerson, because the DN comes only from that type; the
		// name becomes the label and the DN the stored value.
		dv = new DisplayableValue(person.getName(), ((DetailedPerson) person).getDN());
		return dv;
	}

	/**
	 * Returns the preferred column widths in pixels.
	 */
	public int[] getColumnPreferredWidths() {

		final int[] WIDTHS = {100, 100, 200, 200};
		return WIDTHS;
	}

	public String[] getTableColumnKeys() {
		return TABLE_COLUMN_KEYS_FILTER;
	}

	public String getHelpKey() {
		return HELP_KEY;
	}

	public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
		Person person = (Person) data;
		// Cell order follows TABLE_COLUMN_KEYS_FILTER: the TRUE flag for SELECTABLE, then the
		// name, then the email.
		Object[] tableRow = {Boolean.TRUE, person.getName(), person.getEmail(),};
		return tableRow;
	}

	public List performSearch(Object[] searchParams) throws ITIMUIException {
		PersonSearch search = modelFactory.getPersonSearch(sessionWrapper.getSession());
		BusinessUnit bu = (BusinessUnit)sessionWrapper.getAttribute("business.unit"); 
		List results = new ArrayList();
		// This test is the reverse of the organization listener's: with subtree search on and a
		// business unit in the session, the search starts from that unit's parent organization and
		// is limited to searchClass.
		if ((null != bu) && (orgSubTreeSearch)) {
			results = search.runSearch( "BPPerson" , (String) searchParams[0], (String) searchParams[1], (String) searchParams[2], searchClass, bu.getParentOrganization());			
		}
		
		// Otherwise search within the current business unit only.
		
		else {
			// Every other case ends here, and the business-unit search gets bu exactly as read
			// from the session.
			results = search.searchPersonsByBusinessUnit( "BPPerson" , (String) searchParams[0], (String) searchParams[1], (String) searchParams[2], searchClass, bu);
		}
		return results;
		
	}
	/**
	 * Overrides the base class's empty array. setupSelectFilter calls this after it creates the
	 * view, so view.getUrl is available here. The one cell's listener gets the page title with the
	 * localized person-details title joined on by getArrowed.
	 */
	public HyperlinkTableCell[] getHyperlinkCells(String title) {
		HyperlinkTableCell[] linkCells = new HyperlinkTableCell[1];

		String personTitle = NLSUtils.getLocalizedString(locale, UITitleResources.class.getName(), "PERSON_DETAILS");
		title = NLSUtils.getArrowed(locale, title, personTitle);

		linkCells[0] = new HyperlinkTableCell(new PersonDetailsLinkListener(title, view.getUrl()));
		return linkCells;

	}

}
