package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountSearch;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.sysuser.SystemUserFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.sysuser.SystemUserFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Logger;

/***
 * For searching accounts that can can be added to the group.
 *
 */
public class GroupMembershipUserFilterFindListener extends SystemUserFilterFindListener {

    private static final Logger logger = Logger.getLogger(GroupMembershipUserFilterFindListener.class.getPackage().getName());
    public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 " +
                                            "The source code for this program is not published or otherwise divested of " +
                                            "its trade secrets, irrespective of what has been deposited with the U.S. " +
                                            "Copyright Office.";
    
    private Set members = null;              // holds the collection of group members
    private Group selectedGroup = null;      // holds the selected group
    
    
    /***
     * Constructs the find listener for the user filter view on the add member page, this
     * contructor takes as parameters the collection of group members.
     * @param members collection of group members
     */
    public GroupMembershipUserFilterFindListener(Set members, SystemUserFilterView view, Group selectedGroup) {
        super(view);
        this.members = members;
        this.selectedGroup = selectedGroup;
    }

    
    /***
     * Code to dispatch different commands from this listener.
     */
    @Override
    public void commandPerformed(CommandEvent ce) {

        super.commandPerformed(ce);    
    }

    
    /***
     * Override to the method in the super class, get the search string and the search by
     * parameter.
     * @param eventSource  Object typoe of the source for the command.
     * @param tc command context for the command.
     * @return returns the objects container the search parameters.
     */
    @Override
    protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {
     
        AWPage page = eventSource.getAWPage();
        WTextEntry searchTextEntry = (WTextEntry) page.findComponentById("search.value");
        // The first selected criterion is used. The result is the pair [search text, criterion
        // label], which getSearchString and performSearch read by position.
        int selectedIndex = _view.getCriteriaListModel().getMinSelectionIndex();
        
        return new Object[] { searchTextEntry.getText(), _view.getCriteriaListModel().get(selectedIndex) };
    }
    
    /***
     * Over ride to the method in the super class
     */
    @Override
    protected String getSearchString(Object[] searchParams) {
        return (String) searchParams[0];
    }
    
    /**
     * Presform the search based on the search peramters.
     * @param searchParams Objects containing the search parameters
     * @param tc TriggerContext instance.
     * @return returns a list of accounts.
     */
    @Override
    public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException{
          
        BusinessUnit parentOrganization = null;
        String searchString = (String)searchParams[0];
        String searchBy = (String)searchParams[1];
        Collection SystemUserList = new ArrayList();
        AccountSearch search = modelFactory.getAccountSearch(sessionWrapper.getSession());
        
        // Only service groups restrict the search, to the parent organization of the group's
        // business unit. Admin groups, and groups without a business unit, pass a null
        // organization.
        if(!selectedGroup.isAdminGroup()){
            // If its a service group, get the business unit for the group to supply to
            // search.
            BusinessUnit bu = selectedGroup.getBusinessUnit();
            if(null != bu){
                parentOrganization = bu.getParentOrganization();
            }
        }
               
        // The criterion is compared with the localized "USER" text, so the criteria list must use
        // that same label in the same locale. Any other criterion searches by user ID.
        if(searchBy.equals(NLSUtils.getText(tc.getLocale(), "USER"))){
            SystemUserList = search.searchSystemAccountsByOwner(searchString, parentOrganization);
        } else {
            SystemUserList = search.searchSystemAccountsByUserId(searchString, parentOrganization);
        }
            
        // Returned as a new list so the result is always a List, whatever collection the search
        // returns.
        return new ArrayList(SystemUserList);
     }
    
    
    /**
     * Gets the table row entres for the table view on the full page.
     */
    @Override
    public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
    	// A row is {enabled, owner name, user ID}. The flag controls whether the row can be
    	// selected.
    	Account user = (Account)data;
    	Boolean enabled = Boolean.TRUE;
    	Person person = user.getOwner();

    	// disable if user is already a member or its membership may not be updated
    	if(this.members.contains(user)
    			|| !selectedGroup.isMembershipUpdateAllowed((ITIMAccount) user)){
    		enabled = Boolean.FALSE;
            logger.finest("User already selected: " + user.getUserId());
        }    	
    	
    	Object[] rowData = { enabled, person.getName(), user.getUserId() };
        return rowData;
    }
    
}
