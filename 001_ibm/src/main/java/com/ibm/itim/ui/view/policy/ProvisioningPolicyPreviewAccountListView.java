/*
 * Backs a page that lists the accounts in one category of a provisioning policy preview. The
 * constructor builds a four-column table model and a page title. Unless the category group is 101,
 * it also adds a row-level view command and a selection listener, and it stores these components
 * in a map keyed by component id. A caller first hands over the preview, then the account
 * collection, which fills the table and decides whether a result-limit message is due. set() then
 * publishes the map, the view itself and any message into the session wrapper, while the category
 * group chooses the title, instruction and help keys and whether rows can be selected.
 */
package com.ibm.itim.ui.view.policy;

import com.ibm.itim.apps.ejb.policy.simulation.PPPreviewAccount;
import com.ibm.itim.ui.api.ProvisioningPolicyPreview;
import com.ibm.itim.ui.common.ColumnCustomizerInfo;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.listener.policy.ProvisioningPolicyPreviewAccountListActionListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ProvisioningPolicyPreviewAccountListView {
	
	// data model for the table
	private ItimExtendedTableModel acctListTableModel = new ItimExtendedTableModel();
	// field for the table customizer
	private List tableAcctListCustomizerInfos = new ArrayList();
	// data model variables
	private ITIMListener previewAcctListListener;
	protected Locale locale;
	/**
	 * Holds each page component keyed by its id. set() copies every entry into the session
	 * wrapper, so an entry added after set() is not published until set() runs again.
	 */
	protected Map sessionObjects = new HashMap();
	protected SessionWrapper wrapper;
	protected String titleDetails;
	private ProvisioningPolicyPreview preview;
	private Collection accountList;
	/**
	 * Picks the account category shown. The values 100 to 103 map to specific title, instruction
	 * and help keys, and 101 also turns off row selection and the view command.
	 */
	private int categoryGroup; 
	/**
	 * True only when the last account list was longer than the preview's maximum result size;
	 * set() turns it into an initial message.
	 */
	private boolean showMessage = false;
	private int maxResultsSize;
	private static final String HELP_LINK_NEW_ACCOUNTS = "provisioningPolicyPreviewNewAccts";
	private static final String HELP_LINK_DISALLOWED_ACCOUNTS = "provisioningPolicyPreviewDisallowedAccts";
	private static final String HELP_LINK_NONCOMPLIANT_ACCOUNTS = "provisioningPolicyPreviewNoncompliantAccts";
	private static final String HELP_LINK_COMPLIANT_ACCOUNTS = "provisioningPolicyPreviewCompliantAccts";

	// constants of ID
	public final static String ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_TABLE = "id_provisioning_policy_preview_acct_list_table";

	public final static String ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_TABLE_MODEL = "id_provisioning_policy_preview_acct_list_table_model";

	public final static String ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_DETAILS_LOAD = "id_provisioning_policy_preview_acct_list_details_load";

	public final static String ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_DETAILS_LOAD_CELL = "id_provisioning_policy_preview_acct_list_details_load_cell";

	public final static String ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_MSG_BOX = "id_provisioning_policy_preview_acct_list_msg_box";
	
	public final static String ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_ACTION_LISTENER = "id_provisioning_policy_preview_acct_list_action_listener";
	
	public final static String ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_CLOSE_BUTTON = "id_provisioning_policy_preview_acct_list_close_button";
	
	public final static String ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_PAGE = "id_provisioning_policy_preview_acct_list_page";
	// constants of session
	public final static String SESSION_ID = "policy_provisioning_policy_preview_acct_list";
	
	// constants of URL
	public final static String URL = "/jsp/policy/provisioning_policy_preview_acct_list.jsp";
	
	// constants of view
	private final static String ID_INITIAL_MESSAGE = "id_policy_preview_initialmessage";
	
	public ProvisioningPolicyPreviewAccountListView( SessionWrapper wrapper, Locale locale, int categoryGroup ) {

		this.wrapper = wrapper;
		this.locale = locale;
		this.categoryGroup = categoryGroup;
		
		// create a listener for table
		previewAcctListListener = new ProvisioningPolicyPreviewAccountListActionListener( this );
		// Registered by id so set() publishes the listener with the other components; the same
		// listener also drives the hyperlink cell below.
		sessionObjects.put(ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_ACTION_LISTENER,	previewAcctListListener);

		// get page title
		String titleDetails1 = JspUtils.getPortfolio(locale, "MANAGE_POLICIES" );
		String titleDetails2 = JspUtils.getPortfolio(locale, "MANAGE_PROVISIONING_POLICY" );
		titleDetails = JspUtils.getArrowed(locale, titleDetails1, titleDetails2);
		// The title is chained with getArrowed as manage-policies, then
		// manage-provisioning-policy, then the category-specific title chosen by
		// getCategoryGroupTitleKey.
		titleDetails = JspUtils.getArrowed(locale, titleDetails, JspUtils.getTitle(locale, getCategoryGroupTitleKey( categoryGroup )));

		// create table model and customize table columns
		acctListTableModel.addColumn(JspUtils.getText(locale, "USER_ID"));
		// The column order here must match the row array built in setupAcctListTable: user id,
		// service name, owner, status.
		acctListTableModel.addColumn(JspUtils.getText(locale, "SERVICE_NAME"));
		acctListTableModel.addColumn(JspUtils.getText(locale, "OWNER"));
		acctListTableModel.addColumn(JspUtils.getText(locale, "STATUS"));
		
		// Group 101 gets no view cell, command or selection listener, which matches
		// getTableSelectionMode returning "no" and getViewButtonEnabled returning false for that
		// group.
		if ( categoryGroup != 101 ) {
		// add control buttons to table
			HyperlinkTableCell cellLoadChange = new HyperlinkTableCell( previewAcctListListener );
			cellLoadChange.setName(ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_DETAILS_LOAD);
			tableAcctListCustomizerInfos.add(new ColumnCustomizerInfo ( 
					ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_DETAILS_LOAD_CELL, "1", cellLoadChange, "135" ) );
			sessionObjects.put(ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_DETAILS_LOAD_CELL, cellLoadChange);
	
			CommandInfo[] commandInfosAcctList = new CommandInfo[1];
			// The command id equals the hyperlink cell's name, which ties the selection listener
			// on this page to that view control.
			commandInfosAcctList[0] = new CommandInfo(ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_DETAILS_LOAD, null, null, 2);
			
			// add listener for enabling buttons according to selections
			TableModelMultiSelectionListener modelSelectionListener = new TableModelMultiSelectionListener(getPageName(), commandInfosAcctList);
			acctListTableModel.addListSelectionListener(modelSelectionListener);
		}

		sessionObjects.put(ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_TABLE_MODEL,acctListTableModel);

	}
	
	public void setProvisioningPolicyPreview( ProvisioningPolicyPreview preview ) 
			throws ITIMUIException {
		// Must be called before setPreviewAccountList, which reads the maximum result size from
		// this preview.
		this.preview = preview;
	}
	
	public void setPreviewAccountList( Collection accounts )
	        throws ITIMUIException {
		accountList = accounts;
		// The table is filled before the size check, so all accounts passed in become rows even
		// when the limit is exceeded.
		setupAcctListTable( accounts );
		
		// calculate if maximum size of results has been reached
		maxResultsSize = preview.getMaxResultsSize();
		// The check is strictly greater-than. With a maximum of 500, a list of 501 accounts sets
		// the flag, while exactly 500 clears it and empties any messages already in the box.
		if ( maxResultsSize < accounts.size() ) {
			showMessage = true;
		} else {
			// clear the message
			showMessage = false;
		    // getMessageBox returns null when no page object is stored in the session yet, so
		    // clearing is skipped then.
		    if ( getMessageBox() != null ) {
		    	getMessageBox().removeAllMessages();
		    }
		}
	}
	
	private void setupAcctListTable( Collection accounts ) {

		// A null or empty collection leaves the model untouched and selects no default row.
		if ( accounts == null || accounts.isEmpty() ) {
			return;
		} else {
			Iterator it = accounts.iterator();
			while ( it.hasNext() ) {
				PPPreviewAccount acct = (PPPreviewAccount)it.next();
				String userId = acct.getAccountUID();
				String srvName = acct.getServiceName();
				String ownerName = acct.getOwnerName();
				int status = acct.getStatus();
				// status 0 is shown as active, anything else as inactive
				String statusText = ( status == 0 ) ? 
		    			JspUtils.getText(locale, "ACTIVE") : JspUtils.getText(locale, "INACTIVE");
				// add row to table model
				Object[] row = {userId, srvName, ownerName, statusText};
				// Keeps the account object together with its displayed strings in the model row;
				// rows are appended to whatever the model already holds.
				acctListTableModel.addRow(row, acct);	
			}
			// select a default item
			acctListTableModel.setSelectionInterval(0, 0, null);
		}
	}
	
	public ProvisioningPolicyPreview getProvisioningPolicyPreview() {
		return preview;
	}
    // get id of the table
	public String getAcctListTableId(){
		return ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_TABLE;
	}
	
	public String getAcctListTableModelId(){
		return ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_TABLE_MODEL;
	}
	
	public ItimExtendedTableModel getAcctListTableModel(){
		return acctListTableModel;
	}
	
	public List getAcctListTableCustomizerInfos(){
		return tableAcctListCustomizerInfos;
	}
	
	public String getAcctListActionListenerId(){
		return ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_ACTION_LISTENER;
	}
	
	public String getViewButtonId(){
		return ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_DETAILS_LOAD;
	}
	
	public String getViewButtonLabelKey() {
		return "VIEW";
	}
	
	/**
	 * Enabled only outside group 101 and only once setPreviewAccountList has recorded at least one
	 * account.
	 */
	public boolean getViewButtonEnabled(){
		if ( categoryGroup == 101 ) {
			return false;
		}
		if ( accountList == null || accountList.isEmpty() ) {
			return false;
		}
		return true;
	}
	
	public String getTableSelectionMode(){
		// Group 101 rows cannot be selected; every other group allows one selected row at a time.
		if ( categoryGroup == 101 ) {
			return "no";
		} else {
			return "single";
		}
	}
	
	public String getMessageBoxId(){
		return ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_MSG_BOX;
	}
	
	public String getCloseButtonId(){
		return ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_CLOSE_BUTTON;
	}
	
	public String getCloseButtonName(){
		return ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_CLOSE_BUTTON;
	}
	
	public String getCloseButtonLabelKey() {
		return "CLOSE";
	}
	
	public String getPreviewAcctListTitle(){
		return titleDetails;
	}
	
	public String getInstructionKey(){
		return getCategoryGroupInstructionKey( categoryGroup );
	}
	
	public String getPageName() {
		return ID_PROVISIONING_POLICY_PREVIEW_ACCT_LIST_PAGE;
	}
	
	public String getUrl() {
		return URL;
	}
	
    public void clearPage()
    {
        // Removes only the attribute stored under the page name itself.
        wrapper.removeAttribute( getPageName() );
    }
	
	public AWPage getThisViewAWPage(){
		// The page is looked up under the page name concatenated with SESSION_ID, and the result
		// is cast to AWPage.
		return (AWPage)wrapper.getAttribute( getPageName() + SESSION_ID );
	}

	public SessionWrapper getWrapper(){
		return wrapper;
	}
	
	public Locale getLocale(){
		return locale;
	}
	
	public void set(){
		// Each stored component is published under the same id it was registered with in the
		// constructor.
		Iterator it = sessionObjects.keySet().iterator();
		while(it.hasNext()){
			String id = (String)it.next();
			wrapper.setAttribute( id, sessionObjects.get(id));
		}
		// The view itself is stored under SESSION_ID, after its components.
		wrapper.setAttribute(SESSION_ID, this);

		// set exception to be displayed when loading the page
		if ( showMessage ) {
			ITIMUIException err = new ITIMUIException ( "MAX_SEARCH_REACHED_ACCLIST", 
					new Object[] { Integer.valueOf( maxResultsSize ) } );
			setInitialMessage( err );
		}
	}
	
    private String getCategoryGroupTitleKey( int catGroup ){
		// Groups outside 100 to 103 fall back to the summary key, as
		// getCategoryGroupInstructionKey also does.
		if ( 100 == catGroup ) {
			return "PROVISIONING_POLICY_PREVIEW_ACCT_LIST_NEW_ACCTS";
		} else if ( 101 == catGroup ) {
			return "PROVISIONING_POLICY_PREVIEW_ACCT_LIST_DISALLOWED_ACCTS";
		} else if ( 102 == catGroup ) {
			return "PROVISIONING_POLICY_PREVIEW_ACCT_LIST_NON_COMLIANT_ACCTS";
		} else if ( 103 == catGroup ) {
			return "PROVISIONING_POLICY_PREVIEW_ACCT_LIST_COMPLIANT_ACCTS";
		} else {
			return "PROVISIONING_POLICY_PREVIEW_SUMMARY";
		}
    }
    
    private String getCategoryGroupInstructionKey( int catGroup ){
		if ( 100 == catGroup ) {
			return "PROVISIONING_POLICY_PREVIEW_NEW_ACCOUNT_LIST";
		} else if ( 101 == catGroup ) {
			return "PROVISIONING_POLICY_PREVIEW_DISALLOWED_ACCOUNT_LIST";
		} else if ( 102 == catGroup ) {
			return "PROVISIONING_POLICY_PREVIEW_NONCOMPLIANT_ACCOUNT_LIST";
		} else if ( 103 == catGroup ) {
			return "PROVISIONING_POLICY_PREVIEW_COMPLIANT_ACCOUNT_LIST";
		} else {
			return "PROVISIONING_POLICY_PREVIEW_SUMMARY";
		}
    }
    
    /**
     * Gets group-specific help link key.
     */
    public String getHelpLinkKey() {
    	// Groups outside 100 to 103 get an empty help key.
    	if ( 100 == categoryGroup ) {
    		return HELP_LINK_NEW_ACCOUNTS;
    	}else if ( 101 == categoryGroup ) {
    		return HELP_LINK_DISALLOWED_ACCOUNTS;
    	} else if ( 102 == categoryGroup ) {
    		return HELP_LINK_NONCOMPLIANT_ACCOUNTS;
    	} else if ( 103 == categoryGroup ) {
    		return HELP_LINK_COMPLIANT_ACCOUNTS;
    	}
    	return "";
    }
    
	// get display label of the given preview status
	private String getPreviewStatusLabel( int status ){
		// Statuses are checked one by one, and any value not matched, including 0, yields the
		// starting label.
		if (status == 6) {
			return JspUtils.getText(locale, "PREVIEW_STATUS_ABORTED");
		}
		if (status == 3) {
			return JspUtils.getText(locale, "PREVIEW_STATUS_ANALYZING");
		}
		if (status == 4) {
			return JspUtils.getText(locale, "PREVIEW_STATUS_COMPLETE");
		}
		if (status == 7) {
			return JspUtils.getText(locale, "PREVIEW_STATUS_ERROR");
		}
		if (status == 10) {
			return JspUtils.getText(locale, "PREVIEW_STATUS_INCOMPLETE");
		}
		if (status == 1) {
			return JspUtils.getText(locale, "PREVIEW_STATUS_INITIALIZING");
		}
		if (status == 5) {
			return JspUtils.getText(locale, "PREVIEW_STATUS_INTERRUPTED");
		}
		if (status == 2) {
			return JspUtils.getText(locale, "PREVIEW_STATUS_PARTITIONING");
		}
		if (status == 9) {
			return JspUtils.getText(locale, "PREVIEW_STATUS_PARTITIONING_COMPLETE");
		}
		if (status == 8) {
			return JspUtils.getText(locale, "PREVIEW_STATUS_PENDING");
		}
		return JspUtils.getText(locale, "PREVIEW_STATUS_STARTING");
	}
	
	public WMessageBox getMessageBox() {
		AWPage page = getThisViewAWPage();
		if ( page != null ) {
			// The component found under the message box id is cast to WMessageBox; if no page is
			// stored, null is returned.
			return (WMessageBox) page.findComponentById( getMessageBoxId() );
		}
		return null;
	}
	
	 /**
     * Returns the id of the initial message.
     * 
     * @return component id
     */
    public String getInitialMessageId()
    {
        return ID_INITIAL_MESSAGE;
    }
    
    public void setInitialMessage(ITIMUIException itimException)
    {
        // convert exception into appropriate MessageInfo for this page and
        // scope

        ExceptionHelper helper = new ExceptionHelper(locale);

        // ExceptionHelper converts the exception's key and arguments into a locale-specific
        // MessageInfo, which is stored under the initial-message id.
        MessageInfo messageInfo = helper.getMessageInfo(itimException);

        wrapper.setAttribute(ID_INITIAL_MESSAGE, messageInfo);

    }
    
	public boolean showMessage() {
		// Reflects the result of the most recent setPreviewAccountList call; it is false before
		// any list is set.
		return showMessage;
	}

}
