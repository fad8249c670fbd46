/*
 * Drives the page that lists the credentials of one selected credential pool in a
 * multiple-selection results table. The constructor configures the inherited _resultsView's title,
 * instruction argument and column widths, and stores a checkbox listener in the session. set()
 * then stores the view itself under ID so that get() can fetch it back on later requests.
 * doFinalSetup attaches the image-button and hyperlink cells to the table before handing on to the
 * superclass.
 */
package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.api.pim.CredentialPool;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.account.AccountDetailsLinkListener;
import com.ibm.itim.ui.listener.pim.ViewPoolCredentialsCheckBoxListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.renderer.WImageButtonTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.itim.ui.view.FilterResultsView;

import java.util.Locale;

/*
 * This view is responsible to display all the credentials of the selected credential pool.
 */
public class CredentialsOfThePoolFilterView extends AbstractFilterPageView {
    
    /**
     * Session key under which set() stores this view and get() reads it back.
     */
    private final static String ID = "view.pool_credentials_filter";
    /**
     * Fallback JSP path that getUrl uses when the superclass supplies none; also passed to the
     * account details link listener.
     */
    private final static String _url = "/jsp/pim/view_pool_credentials.jsp";
    public static final String URL_IMG_WARNING = "html/images/warning-1.gif";
    private static final String HELP_KEY_VIEW_POOL_CREDENTIALS = "viewCredentialsOfThePool";
    public static final String DISPLAY_CREDS_IN_VAULT_LEBEL="DISPLAY_CREDS_IN_VAULT_LEBEL";
    public static final String DISPLAY_CREDS_CHECKED_OUT_LEBEL="DISPLAY_CREDS_CHECKED_OUT_LEBEL";
    public static final String VIEW_POOLCREDS_FILTER_CHECKBOX_LISTENERID = "view.pool.cred.filter.checkbox.listenerid";
    /**
     * Result table column keys, handed out by getTableColumnKeys.
     */
    private static final String[] TABLE_COLUMN_KEYS = 
	  new String[] { "SELECTABLE", "STATE", "USER_NAME", "USER_ID", "OWNERSHIP_TYPE", "CHECKED_OUT_BY" };
    
    // this attribute keeps track of the selected credential pool
    private CredentialPool _selectedPool = null;
    private CommandInfo[] _commandInfos;
    
    public static final String ID_TEXTENTRY_USERID = "view.pool.cred.filter.userid";
    public static final String ID_ACNTS_ADDED_INTHE_VAULT_CHECKBOX="view.pool.cred.filter.accountsinthevaultcheckbox";
    public static final String ID_ACNTS_CHECKED_OUT_CHECKBOX="view.pool.cred.filter.credscheckedoutcheckbox";
    
    public CredentialsOfThePoolFilterView(SessionWrapper wrapper, Locale locale, CredentialPool selectedPool) {
        super(wrapper, locale);

        setSelectedPool(selectedPool);
    
        // The instruction key is empty, yet one argument, the localized credential pool label, is
        // still supplied below.
        _resultsView.setTitleKey("CREDENTIALS_IN_THE_POOLS");
        _resultsView.setInstructionKey("");

        String[] args = new String[1];
        args[0] = NLSUtils.getText(locale, "CREDENTIAL_POOL");

        _resultsView.setInstructionArgs(args);
        
        // Preferred widths are keyed by column index; index 1 gets no width of its own here.
        _resultsView.addColumnPreferredWidth(new Integer(0), new Integer(80));
        
        // setting "User Name" column preferred width
        _resultsView.addColumnPreferredWidth(new Integer(2), new Integer(100));
            
        _resultsView.addColumnPreferredWidth(new Integer(3), new Integer(200));            
        
        _resultsView.addColumnPreferredWidth(new Integer(4), new Integer(150));
        
        _resultsView.addColumnPreferredWidth(new Integer(5), new Integer(150));
        _resultsView.addColumnPreferredWidth(new Integer(6), new Integer(130));
        
        _resultsView.setSelectionMode("multiple");
        // The listener is given a reference to this view and is kept in the session under
        // VIEW_POOLCREDS_FILTER_CHECKBOX_LISTENERID, the same id that
        // getViewPoolCredentialsCheckBoxListenerId returns.
        setViewPoolCredentialsCheckBoxListener(new ViewPoolCredentialsCheckBoxListener(this));
    }
    
    private void setViewPoolCredentialsCheckBoxListener(ViewPoolCredentialsCheckBoxListener cboxListener) {
        _wrapper.setAttribute(VIEW_POOLCREDS_FILTER_CHECKBOX_LISTENERID, cboxListener);
    }

    /**
     * Builds a single image-button cell, constructed with a null argument; doFinalSetup installs
     * it on the results view.
     */
    private WImageButtonTableCell[] createWImageButtonTableCell() throws ITIMUIException {
    	WImageButtonTableCell[] buttonCell = new WImageButtonTableCell[1];
    	
    	buttonCell[0] = new WImageButtonTableCell(null);
    
    	return buttonCell;
    }
    
    protected String[] getTableColumnKeys() {
        return TABLE_COLUMN_KEYS;
    }
    
    public String getViewPoolCredentialsCheckBoxListenerId() {
        return VIEW_POOLCREDS_FILTER_CHECKBOX_LISTENERID;
    }

    public String getHelpKey() {
        return HELP_KEY_VIEW_POOL_CREDENTIALS;
    }
    
    public void set() {
        super.set();
        
        // Registers this view after the superclass set, so get() can retrieve it from the same
        // session.
        _wrapper.setAttribute(ID, this);
    }

    public static FilterResultsPageView get(SessionWrapper wrapper) {
        // Casts to this class: an attribute of another type under ID throws ClassCastException,
        // and a missing one yields null.
        return (CredentialsOfThePoolFilterView) wrapper.getAttribute(ID);
    }

    public String getPageName() {
        return "pagename.pool_credentials_filter";
    }

    public FilterResultsView getResultsView() {
        return _resultsView;
    }

    /**
     * The superclass URL takes precedence; _url fills in only when that is null.
     */
    public String getUrl() {
        String url = super.getUrl();
 
        if (url==null){
            url = _url;
        }
        return url;
    }

    public void setSelectedPool(CredentialPool _selectedPool) {
        this._selectedPool = _selectedPool;
    }

    public CredentialPool getSelectedPool() {
        return _selectedPool;
    }
    
    public void doFinalSetup() throws ITIMUIException{
        // Both cell arrays are installed on the results view before super.doFinalSetup runs.
        _resultsView.setImageButtonCells(createWImageButtonTableCell());
        _resultsView.setHyperlinkCells(createHyperlinkCells());
    
    	super.doFinalSetup();
    }
    
    public void setCommandInfos(CommandInfo[] infos) {
        this._commandInfos = infos;
    }    
    
    protected HyperlinkTableCell[] createHyperlinkCells() {
        
        // Four slots are allocated, but only index 2 receives a link cell and the others stay
        // null. That link opens account details, with a breadcrumb title built by
        // NLSUtils.getArrowed from the pool-credentials and account-details titles.
        HyperlinkTableCell[] linkCells = new HyperlinkTableCell[4];

        linkCells[2] = new HyperlinkTableCell(new AccountDetailsLinkListener(null, 
                NLSUtils.getArrowed(_locale, NLSUtils.getTitle(_locale, "VIEW_CREDENTIALS_IN_THE_POOL"),
						            NLSUtils.getTitle(_locale, "ACCOUNT_DETAILS")), _url));
        
        return linkCells;
    }
}
