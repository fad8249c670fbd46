/*
 * Builds a table of the ownership types that the account manager authorizes for a service and
 * person, keeps it in the view's session objects map, and preselects "Individual" or else the
 * first row. The submit listener reads the selected row. With a request-account view attached, it
 * copies the ownership type and category into that view and prepares the next views. Without one,
 * it stores the selected type in the session, unless Individual is chosen and listed accounts keep
 * credentials in the vault; then it adds an error message and returns to this page. set()
 * registers the view in the session so the static get() can find it later.
 */
package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.api.OwnershipType;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * This view provides the user a list of account ownership types for selecting a 
 * type in order to create a new account  
 */
	
@SuppressWarnings({"serial", "unused"})
public class SelectAccountOwnershipTypeView extends AbstractPageView
{

	private final static String ID = "view.select.ownership";
	private final static String PAGENAME = "pagename.select_ownership";
	private final static String URL = "/jsp/service/ownership.jsp";

	public final static String PERSON_LABEL = "Personal";
	// Session attribute key under which the listener stores the selected OwnershipType when no
	// request-account view is attached.
	public final static String OWNERSHIP_TYPE = "OwnershipType";
	// Becomes true only when the authorized collection has more than one entry;
	// isOwnershipTypeVisible reports it.
	private boolean multipleOwnershipType = false;
	public static final String SELECTED_OWNERSHIP_TYPE = "selected.ownershiptype";
	// Request-account view given to the second constructor; when non-null, the submit listener
	// feeds the selection into it instead of into the session.
	AbstractRequestAccountView _view;
	
	// ownership type
	private final static String ID_TABLEMODEL_TYPE = "tablemodel.ownership_type";
    

	private static final String ID_MESSAGE_BOX = "messagebox.ownership_type";
	  
    // Accounts checked for vaulted credentials when Individual is chosen; while null, that check
    // is skipped.
    private List<Account>accountList;

	
	/*** Constructor, setters and getters *******************************************************************/
	
	public SelectAccountOwnershipTypeView(SessionWrapper wrapper, Locale locale, Service service, Person person) throws ITIMUIException {
		super(wrapper, locale);
		// The cast requires the account manager to return an ArrayList (or null).
		List<OwnershipType> ownershipTypeList =   (ArrayList)createOwnershipTypeListModel(service, person);
		String defaultOwnershipType = "Individual";
		setTypeTableModel(createTypeTableModel(ownershipTypeList, defaultOwnershipType));		
	}
	
	// Takes the service and person from the given view and keeps the view so the listener can pass
	// the selection back to it.
	public SelectAccountOwnershipTypeView(SessionWrapper wrapper, Locale locale, AbstractRequestAccountView view) throws ITIMUIException {
		super(wrapper, locale);
		_view = view;
		List<OwnershipType> ownershipTypeList =   (ArrayList)createOwnershipTypeListModel(view.getService(), view.getPerson());
		String defaultOwnershipType = "Individual";
		setTypeTableModel(createTypeTableModel(ownershipTypeList, defaultOwnershipType));		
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

	
	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.view.View#set()
	 */
	public void set()
	{
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	/**
	 * Gets the account ownership type view object from the session.  The
	 * ownership type view is used for account creation.
	 * @return  the account ownership type view object
	 */
	public static SelectAccountOwnershipTypeView get(SessionWrapper wrapper)
	{
      return (SelectAccountOwnershipTypeView)wrapper.getAttribute(ID);
	}	
	
	/*** Submission Type Tree Functionality *******************************************************************/

	protected void setTypesInTableModel(
			List<OwnershipType> ownershipTypeList, String defaultType, ItimExtendedTableModel tableModel)
	{
		// Clearing first lets the same model be refilled without keeping the old rows.
		tableModel.clear();
		int i=0;
		boolean rowSelected = false;
		
		for (OwnershipType type : ownershipTypeList)
		{
			tableModel.addRow(new Object[] {type.getLabel(_locale)}, type);
			// Only the first name match is selected, and i follows the addRow order, so for types
			// [Admin, Individual] with default "Individual", row 1 is selected.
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
	
	protected ItimExtendedTableModel createTypeTableModel(
			List<OwnershipType> ownershipTypeList, String defaultType)
	{
		// Create an empty tablemodel
		ItimExtendedTableModel tableModel = new ItimExtendedTableModel(
				new String[] {NLSUtils.getText(_locale, "OWNERSHIP_TYPE")},0);
		// Set the ownership types in the table model
		setTypesInTableModel(ownershipTypeList, defaultType, tableModel);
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
		// Stored under a fixed id so getTypeTableModel and getSelectedType read back this same
		// model.
		_sessionObjectsMap.put(getTypeTableModelId(), tableModel);
	}

	/**
	 * @return Returns the typeTableModel.
	 */
	public ItimExtendedTableModel getTypeTableModel()
	{
		return (ItimExtendedTableModel)_sessionObjectsMap.get(getTypeTableModelId());
	}
	
	// url is the forward target on success; when the vault check finds accounts, the listener
	// forwards to this page's own URL instead.
	public void setSubmitListener(String url)
	{
		setSubmitListener(new ITIMListener()
		{
			private static final long serialVersionUID = 1L;

			public void commandPerformed(CommandEvent ce)
			{
				super.commandPerformed(ce);
				String commandName = ce.getCommandName();
				// Only the submit button's command is handled here; other commands get just the
				// superclass handling.
				if (commandName.equals(getSubmitButtonId()))
				{
                    try
                    {
                    	if (_view!=null) {
							_view.setOwnershipType(getSelectedType().getName());
                    		// A type without a category clears any category previously set on the
                    		// request-account view.
                    		if (getSelectedType().getCategory()!=null) {
                    			_view.setAccountCategory(getSelectedType().getCategory().getName());
                    		}else {
                    			_view.setAccountCategory(null);
                    		}

							// The custom form is set up first, then either the password page or
							// the schedule page, depending on whether the request view allows
							// creating a password.
							_view.setupCustomFormView();
                    		if (_view.allowCreatePassword()) {
                    			_view.setupCreatePasswordView();
                    		} else {
                    			_view.setupScheduleView();
                    		}
                    		setForward(ce, url);
                    	}else {
                    		// The vault check runs only for the type named Individual (compared
                    		// case-insensitively) and only when an account list was set.
                    		if (getSelectedType().getName().equalsIgnoreCase("Individual") &&
                    				accountList != null){
                    			// collect the accounts whose credentials are kept in the vault
                    			List<String> accname = new Vector<String>();
                    			for (Account acc : accountList) {
                    				if (acc.isCredentialInVault()) {
                    					accname.add(acc.getUserId());
                    				}
                    			}
                    			// No vaulted accounts found, so the flow goes on exactly as for
                    			// any other type.
                    			if (accname.size() == 0) {
                    				SelectAccountOwnershipTypeView.this._wrapper.setAttribute(OWNERSHIP_TYPE, getSelectedType());
                    				setForward(ce, url);
                    			} else {
                    				// For example, with accounts a1 and a2 where only a2 is in the
                    				// vault, the message lists a2 and the user stays on this page.
                    				SelectAccountOwnershipTypeView.this.setMessage(accname);
                    				setForward(ce, URL);
                    			}
                    		}else{
	                    		SelectAccountOwnershipTypeView.this._wrapper.setAttribute(OWNERSHIP_TYPE, getSelectedType());
								setForward(ce, url); 
                    		}
                    	}
                    }catch (ITIMUIException e)
                    {
                    	// Failures while setting up the request-account views send the user to the
                    	// error page.
                    	forwardToErrorPage(ce, e);
                    }
				}
			}
		});
	}	

	
	/*** Processing methods *******************************************************************/

	protected Collection<OwnershipType> createOwnershipTypeListModel(Service service, Person person) throws ITIMUIException {
		Collection<OwnershipType> colOwnershipTypes = null;
		
		// get account manager
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		AccountManager acctManager = factory.getAccountManager(_wrapper.getSession());
		colOwnershipTypes = acctManager.getAuthorizedOwnershipTypes(service, person);

		// One or no authorized types leaves multipleOwnershipType false.
		if (colOwnershipTypes != null  && colOwnershipTypes.size() > 1){
			multipleOwnershipType = true;
		}
		return colOwnershipTypes;
	}
	
	public boolean isOwnershipTypeVisible() {
		return multipleOwnershipType;
	}

	public OwnershipType getSelectedType() {
		// get the current selected ownership type
		OwnershipType ownershipType = null;
		ItimExtendedTableModel tableModel = getTypeTableModel();
		if (tableModel!=null && !tableModel.isEmpty())
		{
			// Takes the first selected row; this relies on setTypesInTableModel having selected a
			// row whenever the table is not empty.
			ownershipType = (OwnershipType)tableModel.getSelectedObjects().iterator().next();
			
		}
		return ownershipType;
	}

	/**
	 * Our message box shows a list of accounts that errored out
	 */		
	public String getMessageBoxId()
	{
		return ID_MESSAGE_BOX;
	} 	
	
	public void setAccountList(List<Account> accounts){
			this.accountList= accounts;
	}									

    public void setMessage(List<String> accounts) {
        	// The rendered page is looked up in the session under PAGENAME, and the message shows
        	// the account ids as an HTML bullet list.
        	AWPage page = (AWPage)_wrapper.getAttribute(PAGENAME);
        	WMessageBox mBox = (WMessageBox)page.findComponentById(ID_MESSAGE_BOX);
        	mBox.addMessage(new MessageInfo(_locale, "ERROR_ASSIGNING_ACCOUNT_CREDENTIAL_EXISTS", UIMessageResources.class.getName(), PSUtils.getTmsId("ERROR_ASSIGNING_ACCOUNT_CREDENTIAL_EXISTS", _locale), 1, 0, new String[] {JspUtils.createBulletListHTML(accounts)},false));
         }	
}
