package com.ibm.itim.ui.listener.role;

import com.ibm.itim.dataservices.ldap.filter.LdapFilterInterpreter;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonSearch;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.person.PersonFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.person.AdvancedPersonSearchView;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * This <code>FindListener</code> extends the common FindListener and
 * disables the table rows of persons who are already members of the role
 * or have already been selected. Search within individual filter is also
 * supported
 *
 * @see PersonFilterFindListener
 */
public class RoleMembersPersonFilterFindListener extends
	PersonFilterFindListener {

    private final static Logger logger =
    	Logger.getLogger(RoleMembersPersonFilterFindListener.class.getPackage().getName());

    /**
     * Persons already picked; their rows are shown disabled along with those already in the role.
     */
    private Set _membersSelectedSet;

    private OrgRole selectedRole;

    public RoleMembersPersonFilterFindListener(Set membersSelectedSet, PersonFilterView view, OrgRole selectedRole) {
	super(view);
	this.selectedRole = selectedRole;
	_membersSelectedSet = membersSelectedSet;
    }

    /**
     * This method will generates the table model row according to the given data
     * object and the given locale. It checks if the person's row of data will
     * be disabled by whether the person has already been in the member list or not.
     *
     * @param data the data retrieved from the datastore
     * @param locale the current locale
     *
     * @return the objet array which is a row of data for the table model
     *
     * @see PersonFilterFindListener#getTableRow(Object, Locale)
     */
    public Object[] getTableRow(final Object data, final Locale locale) throws ITIMUIException
    {
        final Person person = (Person) data;
        Boolean enabled = Boolean.TRUE;
	// A person already in the role or already picked gets a disabled row, so the same person
	// cannot be added twice.
	if (person.isInRole(selectedRole) || _membersSelectedSet.contains(person)) {
	    enabled = Boolean.FALSE;
	    logger.finest("Person already selected: " + person.getName());
	}
        String status;

        if (person.isActive()) {
            status = NLSUtils.getText(locale, "ACTIVE"); //$NON-NLS-1$
        } else {
            status = NLSUtils.getText(locale, "INACTIVE"); //$NON-NLS-1$
        }

	// Column order must match the results table: enabled flag, name, email, custom display,
	// business unit name, status.
	return new Object[] { enabled,
                    person.getName(),
                    person.getEmail(),
                    person.getCustomDisplay(),
                    _businessUnitCache.resolveBusinessUnitName(person),
                    status
                    };
    }

	public List performSearch(Object[] searchParams, TriggerContext tc)
			throws ITIMUIException {

		// Search scope is the parent organization of the role's business unit
		BusinessUnit bu = selectedRole.getBusinessUnit();
		// Stays null when the role has no business unit, and that null is passed to the search as
		// the scope.
		BusinessUnit parentOrganization=null;
		if(null != bu){
			parentOrganization = bu.getParentOrganization();
		}
		PersonSearch search = modelFactory.getPersonSearch((HttpSession)tc.getSession());

		// Index 0 holds the pattern and index 1 an optional attribute name; a null attribute name
		// means a profile search.
		String searchPattern = (String) searchParams[0];
		String attributeName = (String) searchParams[1];

		List resultList = null;

		if (attributeName != null) {
			resultList = search.searchPersonsByAttribute(searchPattern,
					parentOrganization, attributeName, true);
		} else {
			resultList = search.searchPersonsByProfile(searchPattern,
					parentOrganization, true);
		}

	return resultList;
	}

	public List performAdvancedSearch(Object[] searchParams, TriggerContext tc)
	throws ITIMUIException {
		BusinessUnit bu = null;
		BusinessUnit parentOrganization = null;
		// Subunits are included by default; only a business unit picked on the advanced page, not
		// on the filter page, overrides both the scope and this flag.
		boolean includeSubUnits =true;
		String filter = (String) searchParams[0];

		PersonSearch search = modelFactory.getPersonSearch(sessionWrapper.getSession());
		AdvancedPersonSearchView advancedView = AdvancedPersonSearchView.get(sessionWrapper);
		//Validate the filter before the search starts
		if(filter == null)
			filter = "";
		// A null filter becomes empty, and an empty filter skips validation; any other filter must
		// be valid or INVALID_FILTER is thrown before searching.
		if(filter.length() != 0 && !LdapFilterInterpreter.isValid(filter))
			throw new ITIMUIException("INVALID_FILTER");

		boolean peopleWithTIMAcct=((PersonFilterView)_view).isFilterForPeopleWithTIMAcct();
		bu = selectedRole.getBusinessUnit();

		if(null != bu){
			parentOrganization = bu.getParentOrganization();
		}

		final boolean isSearchFromFilterPage = advancedView.wasLastSearchFromFilterPage();
		if(!isSearchFromFilterPage && advancedView.getSelectedBusinessUnit() != null){
			parentOrganization = advancedView.getSelectedBusinessUnit();
			includeSubUnits = isScopeSubunit(advancedView);
		}
		// For the all-persons category a null person type is passed instead of the category
		// itself.
		if(advancedView.getSelectedPersonType().isCategoryAllPerson())
			return search.searchPersonsByFilter(filter, null, parentOrganization,peopleWithTIMAcct, includeSubUnits);

		return search.searchPersonsByFilter(filter, advancedView.getSelectedPersonType(), parentOrganization, peopleWithTIMAcct, includeSubUnits);
	}

}
