/*
 * Narrows the business unit search around a selected unit. performSearch runs the parent's
 * criteria search under getBusinessUnit(), then runs the same search under the selected unit and
 * removes those results. It also removes the selected unit's parent. For wildcard or null search
 * strings, it appends the selected unit's parent organization when that organization is missing
 * from the list and is not the selected unit itself. Unlike the parent class, this override never
 * consults a custom finder.
 */
package com.ibm.itim.ui.listener.container;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgContainerSearch;
import com.ibm.itim.ui.customizer.filters.ICustomFilterFinder;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpSession;

public class BusinessUnitFilterFindListenerForOrg extends
		BusinessUnitFilterFindListener {

	private static final long serialVersionUID = -7569876143399663010L;
	AbstractFilterPageView view = null;

	public BusinessUnitFilterFindListenerForOrg(AbstractFilterPageView view,
			ICustomFilterFinder finder, Locale locale) {
		super(view, finder, locale);
		this.view = view;
	}

	public BusinessUnitFilterFindListenerForOrg(BusinessUnitFilterView view) {
		super(view);
		this.view = view;
	}

	public List performSearch(Object[] searchParams, TriggerContext tc)
			throws ITIMUIException {
			List businessUnit= null;
			String searchString = (String) searchParams[0];
			Integer searchBy=(Integer)searchParams[1];
			// setSelectedBU must have been called before searching, since the selected unit is
			// dereferenced below.
			BusinessUnit selectedBU = getSelectedBU();
			OrgContainerSearch search = AbstractITIMManagerFactory.getFactory()
					.getOrgContainerSearch((HttpSession) tc.getSession());
			businessUnit=search.searchBusinessUnit(searchString,searchBy, getBusinessUnit());
			
			// exclude the selected unit's own subtree and its current parent
			List currentBusinessUnit = search.searchBusinessUnit(searchString,searchBy, getSelectedBU());
			
			// removeAll and remove rely on BusinessUnit.equals to match entries from the two
			// separate searches.
			businessUnit.removeAll(currentBusinessUnit);
			businessUnit.remove(selectedBU.getParent());
			
			// Only a null string or the bare "*" that getSearchParameters uses for empty input
			// count as a non-specific search.
			boolean notSpecificSearch = searchString == null || searchString.equals("*");
			BusinessUnit currentParentOrganization = selectedBU.getParentOrganization();
			// For example, searching "*" when the parent organization was filtered out and differs
			// from the selected unit puts it back at the end of the list.
			if (notSpecificSearch && !businessUnit.contains(selectedBU.getParentOrganization())
					&& !currentParentOrganization.equals(selectedBU)){
				businessUnit.add(currentParentOrganization);
			}
			return businessUnit;
	}

}
