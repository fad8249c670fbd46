package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.pim.BusinessUnitInfoListener;
import com.ibm.itim.ui.listener.pim.ManageSharedAccessPolicyListener;
import com.ibm.itim.ui.listener.pim.SAPolicyFilterFindListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Locale;

/**
 * This is the SharedAccessPolicyFilterView
 */
public class SharedAccessPolicyFilterView extends AbstractFilterPageView {

	/**
	 * The id of this view.
	 */
	public static final String ID = "view.sa_policy_filter";

	/**
	 * The model of the search-by options.
	 */
	private DefaultExtendedListModel searchByModel = new DefaultExtendedListModel();

	/**
	 * The table column keys of the table showing search results in the JSP.
	 */
	private static final String[] TABLE_COLUMN_KEYS = new String[] {
			"SELECTABLE", "NAME", "DESCRIPTION", "STATUS",
			"BUSINESS_UNIT_COLUMN_HDR" };

	/**
	 * id option constants.
	 */
	public static final String OPTION_POLICY_INFO = "OPTION_POLICY_INFO";
	public static final String OPTION_BUSINESS_UNIT = "OPTION_BUSINESS_UNIT";

	public static final String ID_SA_POLICY_REFRESH = "id_sa_policy_refresh";
	private static final String ID_SA_POLICY_SEARCH_BY_MODEL = "id_sa_policy_search_by_model";
	private static final String ID_SA_POLICY_SEARCH_BY = "id_sa_policy_search_by";
	private static final String ID_SEARCH_TEXT_INFO = "id_search_text_info";

	private ManageSharedAccessPolicyListener policyListener;

	/**
	 * Builds the title, instructions, result table layout and search-by choices; the find listener
	 * and the policy listener both receive this view.
	 */
	public SharedAccessPolicyFilterView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);

		// create policy listener.
		policyListener = new ManageSharedAccessPolicyListener(this);

		// setup title
		this.setTitle(NLSUtils.getArrowed(locale,
				NLSUtils.getPortfolio(locale, "SHARED_ACCESS_MODULE"),
				NLSUtils.getPortfolio(locale, "MANAGE_SAP"),
				NLSUtils.getTitle(locale, "SELECT_POLICY")));

		// setup find bar instruction
		setInstructionKey("MANAGE_SAP_FIND");
		// The search behavior instruction text becomes the argument of the MANAGE_SAP_FIND
		// instruction.
		setInstructionArgs(new String[] { NLSUtils.getInstruction(locale,
				"SEARCH_BEHAVIOR") });

		// set the help key
		this.setHelpKey("sharedAccessPolicySearch");

		// set up the table view
		_resultsView.setTitleKey("RESULTS_SAP_FILTER");
		_resultsView.setInstructionKey("MANAGE_CV_RESULTS");
		// The generic results instruction is reused, with the shared access policy label as its
		// argument.
		String[] args = { NLSUtils.getText(locale, "SHARED_ACCESS_POLICY") };
		_resultsView.setInstructionArgs(args);

		_resultsView.addColumnPreferredWidth(new Integer(0), new Integer(100));
		_resultsView.addColumnPreferredWidth(new Integer(2), new Integer(150));
		_resultsView.addColumnPreferredWidth(new Integer(3), new Integer(200));
        _resultsView.addColumnPreferredWidth(new Integer(4), new Integer(100));
        _resultsView.addColumnPreferredWidth(new Integer(5), new Integer(150));
		_resultsView.setSelectionMode("multiple");

		setFindListener(new SAPolicyFilterFindListener(this));

		// The order of additions fixes the radio order: name or description first, business unit
		// second.
		DisplayableValue<String> dv1 = new DisplayableValue<String>(JspUtils.getText(locale, "NAME_OR_DESCRIPTION"), 
				OPTION_POLICY_INFO);
		DisplayableValue<String> dv2 = new DisplayableValue<String>(JspUtils.getText(locale, "BUSINESS_UNIT"), 
				OPTION_BUSINESS_UNIT);
		this.searchByModel.addElement(dv1);
		this.searchByModel.addElement(dv2);
	}

	/**
	 * Return the table columns that were set above.
	 * 
	 * @return String[]
	 */
	public String[] getTableColumnKeys() {
		// Returns the shared static array, so callers must not modify it; a change would affect
		// every instance of this view.
		return TABLE_COLUMN_KEYS;
	}

	public String getPageName() {
		return "pagename.sa_policy_filter";
	}

	public String getUrl() {
		String url = super.getUrl();
		// Falls back to the filter JSP only when the superclass has no URL.
		if (url == null) {
			url = "/jsp/pim/sa_policy_filter.jsp";
		}
		return url;
	}

	public void doFinalSetup() throws ITIMUIException {
		super.doFinalSetup();
		// Set the hyperlink table cell after calling super so the hyperlink
		// gets setup.
		_resultsView.setHyperlinkCells(createHyperlinkCells());
	}

	/**
	 * Create an array of HyperlinkTableCell objects that will be attached to
	 * the table; used to specify listeners for various links in the table.
	 * 
	 * @return HyperlinkTableCell[]
	 */
	protected HyperlinkTableCell[] createHyperlinkCells() {
        
        HyperlinkTableCell[] linkCells = new
        HyperlinkTableCell[4];
		// Slot 0 links to the change-policy command; slot 3 opens business unit information for
		// the row. Slots 1 and 2 are left null.
		linkCells[0] = new HyperlinkTableCell(policyListener);
		linkCells[0].setName(policyListener
				.getCommandName("MANAGE_SAP-CHANGE_POLICY"));

        linkCells[3] = new HyperlinkTableCell(new BusinessUnitInfoListener(
        _resultsView.getTableModel(), getUrl()));
		return linkCells;
	}

	public ManageSharedAccessPolicyListener getPolicyListener() {
		return policyListener;
	}

	/**
	 * Set in the Wrapper.
	 */
	public void set() {
		super.set();
		// Registering under ID is what lets the static get() find this view later, so set() must
		// run before get() is used.
		_wrapper.setAttribute(ID, this);
		// the search option model
		_wrapper.setAttribute(ID_SA_POLICY_SEARCH_BY_MODEL, this.searchByModel);
	}

	public static SharedAccessPolicyFilterView get(SessionWrapper wrapper) {
		// Casts whatever is stored under ID, so the stored value must be this view type.
		return (SharedAccessPolicyFilterView) wrapper
				.getAttribute(SharedAccessPolicyFilterView.ID);
	}

	public WMessageBox getMessageBox() {
		// The page must already be stored in the wrapper under getPageName(); if it is absent, the
		// null page makes the next call throw a NullPointerException.
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WMessageBox messageBox = (WMessageBox) page
				.findComponentById("messagebox.filter");

		return messageBox;
	}

	public WTextEntry getSearchInfoTextEntry() {
		// Same precondition as getMessageBox: the page must be stored under getPageName().
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());

		WTextEntry searchInfoEntry = (WTextEntry) page.findComponentById(this
				.getSearchTextId());
		return searchInfoEntry;
	}

	public WRadioButtonGroup getSearchByRadioButton() {
		// Same precondition as getMessageBox: the page must be stored under getPageName().
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WRadioButtonGroup radioGroup = (WRadioButtonGroup) page
				.findComponentById(this.getSearchById());
		return radioGroup;
	}

	/**
	 * Get the text entry id of the search text
	 */
	public String getSearchTextId() {
		return ID_SEARCH_TEXT_INFO;
	}

	/**
	 * Get the id of the search by.
	 */
	public String getSearchById() {
		return ID_SA_POLICY_SEARCH_BY;
	}

	/**
	 * Get the id of the search by model
	 */
	public String getSearchByModelId() {
		return ID_SA_POLICY_SEARCH_BY_MODEL;
	}

	/**
	 * Get the label id of search by.
	 */
	public String getSearchByLabelKey() {
		return "SEARCH_BY";
	}

	/**
	 * Returns the table model for the search results.
	 * 
	 * @return the table model.
	 */
	public ItimExtendedTableModel getListTableModel() {
		return _resultsView.getTableModel();
	}
}
