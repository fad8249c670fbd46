/*
 * Runs the search on the group members page and turns each found account into a table row.
 * getSearchParameters reads the trimmed criteria text and the selected search-by index from the
 * page. performSearch gets the group from the view stored in the session and searches its members
 * by user ID or by user name. getTableRow builds each row from the account, owner and compliance
 * status, reusing owners cached in _ownerMap. doAfterSearch then gives the account list and a
 * matching owner list to the hyperlink cell listeners.
 */
package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.ServiceSearch;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.listener.account.AccountDetailsLinkListener;
import com.ibm.itim.ui.listener.account.NoncompliantAccountAttributInfoListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.access.GroupOnServiceMembersFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WImageButton;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.resource.PathResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpSession;

public class GroupOnServiceMembersFilterFindListener extends AbstractFilterFindListener {  
  
    /** Serial Version */
	private static final long serialVersionUID = -2024462820315836051L;
	
	// Caches a map of accounts to person so that don't have to go back to the server to get owner information
    private Map<Account,Person> _ownerMap = new HashMap<Account,Person>();
	
	public GroupOnServiceMembersFilterFindListener(GroupOnServiceMembersFilterView view) {
		super(view);
	}
	
	protected Object[] getSearchParameters(WComponent eventSource, TriggerContext triggerContext)	{
		AWPage page = eventSource.getAWPage();
		WTextEntry searchTextEntry = (WTextEntry)page.findComponentById("textentry.criteria");
		
		// A missing entry field or null text gives an empty search string rather than null.
		String searchString = "";
		if (searchTextEntry != null && searchTextEntry.getText() != null) {
			searchString = searchTextEntry.getText().trim();
		}
		
		int searchByIndex =_view.getCriteriaListModel().getMinSelectionIndex();

		// The index is sent as a string, so index 1 becomes "1", which performSearch compares with
		// "0".
		return new Object[] {searchString, String.valueOf(searchByIndex)};
	}
	
	protected String getSearchString(Object[] searchParameters) {
		return (String)searchParameters[0];
	}
	
    /**
     * @see AbstractFilterFindListener
     */
	public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException
	{
		Account account = (Account)data;
		
		Object imageButton = getImage(account);
		
		// account.getOwner() is called only when the map has no entry for this account. Matching
		// depends on Account's equals and hashCode.
		Person owner = _ownerMap.get(account);
		if (owner == null) {
			owner = account.getOwner();
			_ownerMap.put(account, owner);
		}

		// Accounts without an owner show the localized NONE text as their ownership type.
		String ownershipType = account.hasOwner() ? account.getOwnershipType().getName() : "NONE";
  
        /* The name of the owning person */
		String ownerName = account.hasOwner() ? account.getOwner().getName() : null;
		
		/* Make the corresponding owner name item selectable or not. */
		Boolean selectable = Boolean.TRUE;
		if (ownerName == null) {
			selectable = Boolean.FALSE;
		}
		
		String statusKey = account.isActive() ? "ACTIVE" : "INACTIVE";
		
		// The element order must match the results table's column order: selectable flag, status
		// button, user ID, owner name, ownership type and status.
		Object[] ret = new Object[] {
			selectable,
			imageButton,
			account.getUserId(),
			ownerName,
            NLSUtils.getText(locale, ownershipType),
            NLSUtils.getText(locale, statusKey)
		};
		
		return ret;
	}
	
	public List performSearch(Object[] searchParameters, TriggerContext triggerContext) throws ITIMUIException
	{

		SessionWrapper session = SessionWrapperUtils.getSessionWrapper(triggerContext);
		
		// The group comes from the view stored in the session, not from _view.
		GroupOnServiceMembersFilterView groupOnServiceMembersFilterView = (GroupOnServiceMembersFilterView)GroupOnServiceMembersFilterView.get(session);
		
		Group group = groupOnServiceMembersFilterView.getGroup(); 
		
		
		String searchString = (String)searchParameters[0];
		String searchBy = (String)searchParameters[1];
		
		ServiceSearch search = modelFactory.getServiceSearch((HttpSession)triggerContext.getSession());
		List accountList = new LinkedList();
		
		// The index "0" searches by user ID, and every other value searches by user name.
		if(searchBy.equals("0")){
			accountList = search.getGroupMembersByUserId(group.getId(), searchString);
		}else{
			accountList = search.getGroupMembersByUserName(group.getId(), searchString);
		}

		return accountList;
	}
	
    /**
     * @see AbstractFilterFindListener
     */
	protected void doAfterSearch(List resultList, TriggerContext triggerContext) throws ITIMUIException
	{
		// The listeners are cast by fixed position. Cell 1 must hold an AccountDetailsLinkListener
		// and cell 2 a PersonDetailsLinkListener, or the casts fail.
		HyperlinkTableCell[] linkCells = _view.getResultsView().getHyperlinkCells();

		if ( linkCells != null ) {
			((AccountDetailsLinkListener)linkCells[1].getListener()).setAccountList(resultList);
			
			// The owner list keeps resultList's order, so the i-th owner belongs to the i-th
			// account. Owners here come from getOwner directly, not from _ownerMap.
			List<Person> personList = new ArrayList<Person>();
			for(int i=0; i<resultList.size(); i++)
				personList.add(((Account)resultList.get(i)).getOwner());
			
			((PersonDetailsLinkListener)linkCells[2].getListener()).setPersonList(personList);
		}
	}
	
    /**
     * Builds the compliance status image button for the given account.
     * 
     * @param account the account to show the compliance status for
     * @return the image button, or null if no status image applies
     */
	private Object getImage(Account account)
	{
		
		// This one-account list is the data the compliance detail listener works on when the
		// button is pressed.
		ArrayList<Account> accountList = new ArrayList<Account>(1);
		accountList.add(account);
		
		Integer compliance = account.getAccountComplianceStatus();
		
		// A new listener is built for every row, with the members filter page path and the
		// MANAGE_GROUPS and GROUP_MEMBERSHIP titles.
		NoncompliantAccountAttributInfoListener nonCompliantAcctAttrInfoListener = new NoncompliantAccountAttributInfoListener(accountList, "/jsp/access/GroupOnServiceMembersFilter.jsp");
		nonCompliantAcctAttrInfoListener.setTitle( "MANAGE_GROUPS", "GROUP_MEMBERSHIP");
		
        /* Sets and returns the imageButton based on 
         * the accounts compliance status
         */
		switch(compliance)
		{     
			case 3:
				{
					// Button ids are "button" followed by the account DN, so each DN gets its own
					// id.
					WImageButton imageButton = new WImageButton("button" + account.getDN(), new PathResource("html/images/status_warning_16.gif"), true);
					imageButton.setDescription(NLSUtils.getText(locale, "NONCOMPLIANT"));
					imageButton.addCommandListener(nonCompliantAcctAttrInfoListener);
					return imageButton;
				}
			// Status 2 gets the error icon with the UNAUTHORIZED description, built the same way
			// as the warning button.
			case 2:{
				WImageButton imageButton = new WImageButton("button" + account.getDN(), new PathResource("html/images/status_error_16.gif"), true);
				imageButton.addCommandListener(nonCompliantAcctAttrInfoListener);
				imageButton.setDescription(NLSUtils.getText(locale, "UNAUTHORIZED"));
				return imageButton;
				}
			// Status 0 gets the unknown icon with the UNKNOWN description.
			case 0:{
				WImageButton imageButton = new WImageButton("button" + account.getDN(), new PathResource("html/images/status_unknown_16.gif"), true);
				imageButton.addCommandListener(nonCompliantAcctAttrInfoListener);
				imageButton.setDescription(NLSUtils.getText(locale, "UNKNOWN"));
				return imageButton;
				}
			// Any other status gets no button, leaving the row's image element null.
			default :
				return null;
		}
	}

}
