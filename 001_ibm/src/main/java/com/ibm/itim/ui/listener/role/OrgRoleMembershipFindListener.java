package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.PersonSearch;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.person.PersonFilterFindListener;
import com.ibm.itim.ui.view.person.AdvancedPersonSearchView;
import com.ibm.itim.ui.view.role.OrgRoleMembershipView;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.List;

/**
 * Every search here is limited to the role that was selected when the listener was built.
 */
public class OrgRoleMembershipFindListener extends PersonFilterFindListener {

	/**
	 * <p>
	 * copyright
	 * </p>
	 */
	public final static String COPYRIGHT  =
		"Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";	

	/**
	 * The current selected role.
	 */
	private OrgRole selectedRole;

	/**
	 * Constructs this object with the given <code>OrgRoleMembershipView</code>.
	 * 
	 * @param view The membership view of this listener
	 */
	public OrgRoleMembershipFindListener(
		final OrgRoleMembershipView view) {
		super(view);
		// The role is captured once. Changing the view's selection later does not change what this
		// listener searches.
		selectedRole = view.getSelectedRole();
	}

	/**
	 * Searches persons of the selected role with criteria in
	 * <code>searchParams</code>.
	 * 
	 * @param searchParams The list of search parameters with the following
	 * order:<p>
	 * 
	 * - <code>searchString</code> A <code>String</code> value represents the
	 * substring of the person's name.<br>
	 * - <code>searchAttribute</code> A <code>String</code> value represents
	 * the person's attribute.
	 * </p>
	 * 
	 * @return list A <code>List</code> object consisting of person search
	 * results
	 * @exception ITIMUIException if an error occurs.
	 */
	@Override
	public List performSearch(
		final Object searchParams[], final 
		TriggerContext tc)
		throws ITIMUIException {

		// searchParams must hold at least two entries: the search text first, then the attribute
		// to match. Either may be null.
		final String searchString = (String) searchParams[0];
		final String searchBy = (String) searchParams[1];

		final PersonSearch search = modelFactory.getPersonSearch(
			sessionWrapper.getSession());

		List resultList = null;
		// A null attribute means the text is matched through searchPersonsByRoleAndProfile rather
		// than against one attribute.
		if (searchBy != null) {
			resultList = search.searchPersonsByRole(
				selectedRole, searchBy, searchString);
		} else {
			resultList = search.searchPersonsByRoleAndProfile(
				selectedRole, searchString);	
		}
		return resultList;
	}

	/**
	 * Searches persons of the selected role with the filter given in
	 * <code>searchParams</code> and the advanced search view settings.
	 * 
	 * @param searchParams The search parameters; the first is the filter
	 */
	@Override
	public List performAdvancedSearch(
		final Object searchParams[], final 
		TriggerContext tc)
		throws ITIMUIException {

		final String filter = (String) searchParams[0];

		final PersonSearch search = modelFactory.getPersonSearch(
			sessionWrapper.getSession());

		final AdvancedPersonSearchView advancedView = 	
			AdvancedPersonSearchView.get(sessionWrapper);

		// For the all-persons category no person type is passed, so results are not limited to one
		// type.
		if (advancedView.getSelectedPersonType().isCategoryAllPerson()) {	
			return search.searchPersonsByRoleAndFilter(selectedRole, filter, 
				null, advancedView.getSelectedBusinessUnit(),
				false, isScopeSubunit(advancedView));
		} else {
			return search.searchPersonsByRoleAndFilter(selectedRole, filter, 
				advancedView.getSelectedPersonType(), 
				advancedView.getSelectedBusinessUnit(),
				false, isScopeSubunit(advancedView));
		}	
	}
}// OrgRoleMembershipFindListener
