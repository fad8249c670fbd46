package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.pim.CredentialDetailsLinkListener;
import com.ibm.itim.ui.listener.pim.CredentialFilterAdvancedListener;
import com.ibm.itim.ui.listener.pim.CredentialServiceContainerInfoListener;
import com.ibm.itim.ui.listener.pim.CredentialTableAccountLinkListener;
import com.ibm.itim.ui.listener.pim.ServiceInfoListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.renderer.pim.CredentialHyperlinkTableCellRenderer;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.psw.wcl.core.AWPage;

import java.util.Locale;

/**
 * This view creates search parameters for user credentials.
 */
public class CredentialFilterView extends AbstractFilterPageView {

	/**
	 * Identifier to store this view in session
	 */
	public static final String ID = "view.credential_filter";
	
	/**
	 * The help key for the page.
	 */
	public static final String HELP_KEY_COMMON_CREDENTIAL_FILTER = "credentialSearch";

	/**
	 * The identifier of the text field whole value will describe the advanced search option of services
	 */
	public static final String ID_SERVICE_TEXT_INFO = "textentry.service_info";

	/**
	 * The identifier of the text field whole value will describe the advanced search option of accounts
	 */
	public static final String ID_ACCOUNT_TEXT_INFO = "textentry.account_info";

	/**
	 * The text indicates the Search operation on Service
	 */
	private String _serviceTextInfo = "";

	/**
	 * The text indicates the Search operation on Account
	 */
	private String _accountTextInfo = "";
	
	
	/**
	 * Holds whatever serviceScope the constructor received, null included.
	 */
	private BusinessUnit scopedBusinessUnit;
	
	private boolean isFromEntitlementPage = false;

	/**
	 * Title key handed to the details and account link listeners; setFromEntitlementPage can
	 * replace it.
	 */
	private String taskNameKey = "MANAGE_CV";
	
	private String advSearchHelpKey = "advancedCredentialSearch";

	/**
	 * The keys of columns of advanced search result table
	 */
	private static final String[] TABLE_COLUMN_KEYS = {"SELECTABLE", "NAME", "DESCRIPTION", 
		"USER_ID", "SERVICE_NAME", "BUSINESS_UNIT_COLUMN_HDR", "CHECKED_OUT_BY"};

	/**
	 * Constructs the view for user credential searches.
	 * 
	 * @param sessionWrapper the session wrapper of this view
	 * @param locale the locale of this view.
	 * @param serviceScope the business unit that scopes this search
	 */
	public CredentialFilterView(SessionWrapper sessionWrapper, Locale locale, BusinessUnit serviceScope) {
		super(sessionWrapper, locale);

		// set scoped business unit
		setScopedByBusinessUnit(serviceScope);
		
		setAdvancedListener(new CredentialFilterAdvancedListener(this));
		_resultsView.setTitleKey("RESULTS_CREDENTIAL_FILTER");
		// Preferred widths are keyed by column index. Column 1 gets none here, so it keeps the
		// results view's default width.
		_resultsView.addColumnPreferredWidth(new Integer(0), new Integer(100));
		_resultsView.addColumnPreferredWidth(new Integer(2), new Integer(100));
		_resultsView.addColumnPreferredWidth(new Integer(3), new Integer(200));
		_resultsView.addColumnPreferredWidth(new Integer(4), new Integer(100));
		_resultsView.addColumnPreferredWidth(new Integer(5), new Integer(150));
		_resultsView.addColumnPreferredWidth(new Integer(6), new Integer(180));
		_resultsView.addColumnPreferredWidth(new Integer(7), new Integer(180));
	}

	/**
	 * @see com.ibm.itim.ui.view.AbstractFilterPageView#getTableColumnKeys()
	 */
	public String[] getTableColumnKeys() {
		return TABLE_COLUMN_KEYS;
	}

	/**
	 * @see com.ibm.itim.ui.view.AbstractBaseView#getPageName()
	 */
	public String getPageName() {
		return "pagename.credential_filter";
	}

	/**
	 * @see com.ibm.itim.ui.view.AbstractITIMPageView#getUrl()
	 */
	public String getUrl() {
		String url = super.getUrl();

		// Falls back to the credential filter page when the superclass gives no URL. The hyperlink
		// listeners below are built with this same URL.
		if (url == null) {
			url = "/jsp/pim/credential_filter.jsp";
		}

		return url;
	}

	/**
	 * @see com.ibm.itim.ui.view.AbstractITIMPageView#doFinalSetup()
	 */
	public void doFinalSetup() throws ITIMUIException {
		super.doFinalSetup();
		// Cells are installed first; columns 2 and 3 then get the credential hyperlink renderer by
		// class name.
		_resultsView.setHyperlinkCells(createHyperlinkCells());
		_resultsView.setHyperlinkCellRenderer(2,
				CredentialHyperlinkTableCellRenderer.class.getName());
		_resultsView.setHyperlinkCellRenderer(3,
				CredentialHyperlinkTableCellRenderer.class.getName());		
	}

	/**
	 * Creates a table cell for each column in the table that will have
	 * hyperlink renderers.
	 * 
	 * @return an array of hyperlink table cells.
	 */
	protected HyperlinkTableCell[] createHyperlinkCells() {
		String module = NLSUtils.getPortfolio(_locale, "SHARED_ACCESS_MODULE");
		String task = NLSUtils.getTitle(_locale, taskNameKey);
		String serviceDetailsTaskName = NLSUtils.getArrowed(_locale, module, task,
				NLSUtils.getTitle(_locale, "SERVICE_DETAILS"));
		CredentialDetailsLinkListener detailsLinkListener = new CredentialDetailsLinkListener(taskNameKey, getUrl());
		String viewURL = getUrl();
		// Indexes follow the result columns. Slot 1 stays null, so that column gets no hyperlink;
		// 0, 2, 3 and 4 each get their own listener.
		HyperlinkTableCell[] hyperlinkCells = new HyperlinkTableCell[5];
		hyperlinkCells[0] = new HyperlinkTableCell(detailsLinkListener);
		hyperlinkCells[2] = new HyperlinkTableCell(new CredentialTableAccountLinkListener(taskNameKey, viewURL));
		hyperlinkCells[3] = new HyperlinkTableCell(new ServiceInfoListener(_resultsView.getTableModel(), getUrl(),
				serviceDetailsTaskName));
		hyperlinkCells[4] = new HyperlinkTableCell(new CredentialServiceContainerInfoListener(_resultsView
				.getTableModel(), getUrl()));
		return hyperlinkCells;
	}

	/**
	 * @see com.ibm.itim.ui.view.AbstractBaseView#set()
	 */
	public void set() {
		super.set();
		// Stored under ID so the static get() can find this view in the session later.
		_wrapper.setAttribute(ID, this);
	}

	/**
	 * @return the view stored in the session
	 */
	public static FilterResultsPageView get(SessionWrapper wrapper) {
		// Returns null when nothing is stored under ID. Any other object stored there makes the
		// cast throw ClassCastException.
		return (CredentialFilterView) wrapper.getAttribute(ID);
	}

	/**
	 * @return the identifier of the text field describing the account search
	 */
	public String getAccountTextId() {
		return ID_ACCOUNT_TEXT_INFO;
	}

	/**
	 * @return the identifier of the text field describing the service search
	 */
	public String getServiceTextId() {
		return ID_SERVICE_TEXT_INFO;
	}

	/**
	 * @return service text info
	 */
	public String getServiceText() {
		return _serviceTextInfo;
	}

	/**
	 * @return account text info
	 */
	public String getAccountText() {
		return _accountTextInfo;
	}


	public void setScopedByBusinessUnit(BusinessUnit selectedBU) {
		scopedBusinessUnit = selectedBU;
	}

	public BusinessUnit getScopedByBusinessUnit() {
		return scopedBusinessUnit;
	}

	/**
	 * @see com.ibm.itim.ui.view.AbstractITIMPageView#getHelpKey()
	 */
	public String getHelpKey() {
		String helpKey = null;
		// helpKey must be non-null here. The "cpt_ui_nohelp.html" value means no page-specific
		// help was set, so the common credential search key is used instead.
		if (!super.getHelpKey().equals("cpt_ui_nohelp.html")) {
			helpKey = super.getHelpKey();
		} else {
			helpKey = HELP_KEY_COMMON_CREDENTIAL_FILTER;
		}
		return helpKey;
	}
	
	public WMessageBox getMessageBox(){
		// The page must already be stored under the page name, or this throws
		// NullPointerException.
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WMessageBox messageBox = (WMessageBox) page.findComponentById("messagebox.filter");
		return messageBox;
	}
	/**
	 * @return Returns the isFromEntitlementPage.
	 */
	public boolean isFromEntitlementPage() {
		return isFromEntitlementPage;
	}

	/**
	 * @param advSearchHelpKey The search help key to set.
	 */
	public void setAdvSearchHelpKey(String advSearchHelpKey) {
		this.advSearchHelpKey = advSearchHelpKey;
	}

	/**
	 * @return Returns the search help key.
	 */
	public String getAdvSearchHelpKey() {
		return advSearchHelpKey;
	}

	/**
	 * @param isFromEntitlementPage The isFromEntitlementPage to set.
	 */
	protected void setFromEntitlementPage(boolean isFromEntitlementPage) {
		this.isFromEntitlementPage = isFromEntitlementPage;
		// Only a true value swaps the task key, and nothing restores "MANAGE_CV" afterwards. Call
		// this before doFinalSetup, because the hyperlink listeners capture taskNameKey when the
		// cells are built.
		if(isFromEntitlementPage)
			taskNameKey = "MANAGE_SAP";
	}

}
