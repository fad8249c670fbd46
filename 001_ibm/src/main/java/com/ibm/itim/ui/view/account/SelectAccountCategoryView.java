package com.ibm.itim.ui.view.account;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountCategory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.OwnershipType;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.AWPage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * This view provides the user a list of account categories for selecting a
 * category, either to change the category of an account or to start a new
 * account request
 */

@SuppressWarnings({"serial", "unused"})
public class SelectAccountCategoryView extends AbstractPageView
{
	public static final String SESSION_ID = "selectaccountcategoryview.sessionid";

	public static final String PAGENAME = "pagename.select_acctcat";

	public static final String URL = "/jsp/service/account_category.jsp";

	private final static String ID = "view.select.acctcat";
	private boolean multipleAccountCat = false;
	public static final String SELECTED_ACCOUNT_CATEGORY = "selected.acctcat";
	AbstractRequestAccountView _view;

	// account category selection
	private final static String ID_TABLEMODEL_TYPE = "tablemodel.account_cat";

	private static final String ID_MESSAGE_BOX = "messagebox.account_cat";

	private static final String CONTINUE_BUTTON_ID = "selected.acctcat_continue";
	private static final String CONTINUE_listener_ID = "selected.acctcat_continue_listener";

	private Account account;
	private List<AccountCategory> acctCategoryList = null;

	/**
	 * Mode describes the behavior on selection of category.
	 * mode == 0 -> the page shows a submit button
	 * mode == 1 -> the page shows a continue button
	 */
	private int mode = 0;

	public SelectAccountCategoryView (SessionWrapper wrapper, Locale locale, Account account) throws ITIMUIException {
		super(wrapper, locale);
		this.account = account;
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_ACCOUNTS_PERSON"), NLSUtils.getTitle(locale, "CHANGE_ACCOUNT_CATEGORY")));
		setInstructionKey("CHANGE_ACCOUNT_CATEGORY_SELECT_CAT");
		// The list leaves out the account's current category, so the table offers only categories
		// the account can be moved to.
		acctCategoryList = (ArrayList)createAccountCategoryListModel(account);
		setTypeTableModel(createTypeTableModel(null));
	}

	public SelectAccountCategoryView(SessionWrapper wrapper, Locale locale) throws ITIMUIException {
		super(wrapper, locale);
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "REQUEST_ACCESS"), NLSUtils.getTitle(locale, "SELECT_ACCOUNT_CATEGORY")));
		setInstructionKey("REQUEST_ACCESS_SELECT_CATEGORY");

		mode = 1;
		// The account field is still null in this constructor, so no category is left out and the
		// NONE row is always added.
		acctCategoryList = (ArrayList)createAccountCategoryListModel(account);
		setTypeTableModel(createTypeTableModel(null));
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.view.View#getPageName()
	 */
	public String getPageName()
	{
		return PAGENAME;
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.view.View#getUrl()
	 */
	public String getUrl()
	{
		return URL;
	}


	/*
	 * (non-Javadoc)
	 * @see com.ibm.itim.ui.view.View#set()
	 */
	public void set()
	{
		super.set();
		// Registers this view under ID so the static get() can find it later; get() returns null
		// until set() has run.
		_wrapper.setAttribute(ID, this);
	}

	/**
	 * Gets the account category view object from the session.
	 * @return  the account category view object
	 */
	public static SelectAccountCategoryView get(SessionWrapper wrapper)
	{
      return (SelectAccountCategoryView)wrapper.getAttribute(ID);
	}

	/*** Submission Type Tree Functionality *******************************************************************/

	protected void setTypesInTableModel(
			List<AccountCategory> acctCategoryList, String defaultType, ItimExtendedTableModel tableModel)
	{
		tableModel.clear();
		int i=0;
		boolean rowSelected = false;
		// A NONE row with a null row object is offered when there is no account, or when the
		// account already has a category that can be cleared. An existing account without a
		// category gets no NONE row.
		if (account != null && account.getAttribute("eraccountcategory") != null) {
			tableModel.addRow(new Object[] {NLSUtils.getText(_locale, "NONE")}, null);
		}else if (account == null) {
			tableModel.addRow(new Object[] {NLSUtils.getText(_locale, "NONE")}, null);
		}

		for (AccountCategory type : acctCategoryList)
		{
			tableModel.addRow(new Object[] {type.getLabel(_locale)}, type);
			// Only the first row whose name equals defaultType is selected. Both constructors pass
			// null, which never matches, so the first row ends up selected; that is the NONE row
			// whenever one was added.
			if (!rowSelected && type.getName().equals(defaultType))
			{
				tableModel.setSelectionInterval(i, i, null);
				rowSelected = true;
			}
			i++;
		}

		// Select the first one if the default type is not available.
		if (!tableModel.isEmpty() && !rowSelected)
			tableModel.setSelectionInterval(0,0,null);
	}

	protected ItimExtendedTableModel createTypeTableModel(String defaultType)
	{
		// Create an empty tablemodel
		ItimExtendedTableModel tableModel = new ItimExtendedTableModel(
				new String[] {NLSUtils.getText(_locale, "CATEGORY")},0);
		// Set the account categories in the table model
		setTypesInTableModel(acctCategoryList, defaultType, tableModel);
		return tableModel;
	}

	/**
	 * @return Returns the id of the typeTableModel.
	 */
	public String getTypeTableModelId()
	{
		return ID_TABLEMODEL_TYPE;
	}
	
	/**
	 * @param tableModel The typeTableModel to set.
	 */
	public void setTypeTableModel(ItimExtendedTableModel tableModel)
	{
		_sessionObjectsMap.put(getTypeTableModelId(), tableModel);
	}

	/**
	 * @return Returns the typeTableModel.
	 */
	public ItimExtendedTableModel getTypeTableModel()
	{
		return (ItimExtendedTableModel)_sessionObjectsMap.get(getTypeTableModelId());
	}

	/*** Processing methods *******************************************************************/

	protected Collection<AccountCategory> createAccountCategoryListModel(Account account) throws ITIMUIException {
		AttributeValue av = null;
		if (account != null) {
			av = (AttributeValue)account.getAttribute("eraccountcategory");
		}

		String currentCategory = null;
		if (av != null) currentCategory = av.getValueString();

		// get account categories and put them in a collection
		Collection<AccountCategory> colAcctCategories = new ArrayList<AccountCategory>();

		// get system properties
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		ItimSystem itimSystem = factory.getSystemInstance(_wrapper.getSession());
		SystemProperties system = itimSystem.getSystemProperties();

		//get all ownership types
		Collection ownershipTypes = system.getSystemOwnershipTypes();
		Iterator it = ownershipTypes.iterator();
		while (it.hasNext()) {
			OwnershipType ot = (OwnershipType)it.next();
			//only include individual account categories
			if (ot.isIndividual() && ot.getCategory()!=null) {
				// Names are compared ignoring case, so "Admin" and "admin" count as the same
				// current category.
				if (currentCategory == null ||
					(currentCategory != null && !ot.getCategory().getName().equalsIgnoreCase(currentCategory))) {
					colAcctCategories.add(ot.getCategory());
				}
			}
		}

		// The flag is true as soon as one category is left after the exclusion, not only when
		// there are several.
		multipleAccountCat = !colAcctCategories.isEmpty();
		return colAcctCategories;
	}

	public boolean isAccountCategoryVisible() {
		return multipleAccountCat;
	}

	public String getSelectedCat() {
		// get the current selected account category
		AccountCategory cat = null;
		ItimExtendedTableModel tableModel = getTypeTableModel();
		if (tableModel!=null && !tableModel.isEmpty())
		{
			// Only the first selected row is read. The NONE row carries a null object, so choosing
			// it makes this method return null. A selection always exists for a non-empty table,
			// because setTypesInTableModel selects a row.
			cat = (AccountCategory)tableModel.getSelectedObjects().iterator().next();
		}

		if (cat == null) return null;
		return cat.getName();

	}

	/**
	 * Our message box shows a list of accounts that errored out
	 */
	public String getMessageBoxId()
	{
		return ID_MESSAGE_BOX;
	}

	public void setAccount(Account account) {
	}


	public Account getAccount(){
		return account;
	}

	public void setMessage(List<String> accounts) {
    	// Expects the page to be stored in the session under PAGENAME and to contain the message
    	// box; if the page is absent, a NullPointerException is thrown.
    	AWPage page = (AWPage)_wrapper.getAttribute(PAGENAME);
    	WMessageBox mBox = (WMessageBox)page.findComponentById(ID_MESSAGE_BOX);
    	mBox.addMessage(new MessageInfo(_locale, "ERROR_ASSIGNING_ACCOUNT_CREDENTIAL_EXISTS", UIMessageResources.class.getName(), PSUtils.getTmsId("ERROR_ASSIGNING_ACCOUNT_CREDENTIAL_EXISTS", _locale), 1, 0, new String[] {JspUtils.createBulletListHTML(accounts)},false));
     }


	public int getMode() {
		return mode;
	}

	public List<AccountCategory> getAccountCategoryList(){
		return acctCategoryList ;
	}

	public String getSubmitButtonText() {
		// Mode 1 is set only by the constructor without an account (new request), which shows
		// Continue; changing an existing account's category shows Submit.
		if (mode == 1) {
			return NLSUtils.getText(_locale, "CONTINUE");
		} else {
			return NLSUtils.getText(_locale, "SUBMIT");
		}
	}

}
