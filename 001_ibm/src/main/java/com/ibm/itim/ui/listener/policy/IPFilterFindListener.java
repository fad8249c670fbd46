/*
 * Runs identity policy searches for the filter page and turns each found policy into a table row.
 * Search parameters come from the filter view stored in the session: the search text and the
 * chosen search-by option. performSearch maps that option to a by-name, by-service or
 * by-business-unit query. The results are handed back to the same filter view, where the result
 * hyperlink handling looks policies up by index. Rows resolve business unit names through a cache
 * that is cleared once the table is populated.
 */
package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.IdentityPolicy;
import com.ibm.itim.ui.api.PolicySearch;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.BusinessUnitNameResolution;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.policy.IPFilterView;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;

import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpSession;

public class IPFilterFindListener extends AbstractFilterFindListener {

    private static final String COPYRIGHT = "Example Corp Confidential - OCO Source Materials "
        + "(C) COPYRIGHT Example Corp. 2005, 2007 The source code for this program is not "
        + "published or otherwise divested of its trade secrets, irrespective of what "
        + "has been deposited with the U.S. Copyright Office.";

    /**
     * Shared by all rows of one table population; doAfterPopulate empties it so each later search
     * resolves names afresh.
     */
    protected BusinessUnitNameResolution _businessUnitCache =
            new BusinessUnitNameResolution();

    /**
     * Stores the found identity policies in the filter view after the search
     * is performed.
     * 
     * @param results
     *            the found Objects
     */
    protected void doAfterSearch(List results, TriggerContext tc) {
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);
        IPFilterView filterView = (IPFilterView) wrapper
                .getAttribute("ipfilter_sessionid");
        // Keeping the result list in the view lets a result hyperlink's numeric description pick a
        // policy by its position in this list.
        filterView.setFoundIdentityPolicies(results);
    }

    protected Object[] getSearchParameters(WComponent eventSource,
            TriggerContext tc) {
        SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);
        IPFilterView view = (IPFilterView) wrapper
                .getAttribute("ipfilter_sessionid");
        String searchString = view.getSearchInfoText(eventSource);
        String typeLabel = view.getSearchByValue(eventSource);

        // Order matters: index 0 is the search text and index 1 the search-by label, which is how
        // getSearchString and performSearch read them.
        return new String[] { searchString, typeLabel };
    }

    protected String getSearchString(Object[] searchParams) {
        return (String) searchParams[0];
    }

    /**
     * Builds one row: a leading TRUE, then name, description, person type label, status text, the
     * targets cell and the resolved business unit name. A policy covering all service types shows
     * only that localized text in the targets cell. Otherwise the targets are joined with ", ", so
     * services A and B give "A, B" and no targets give an empty cell.
     */
    public Object[] getTableRow(Object data, Locale locale)
            throws ITIMUIException {
        IdentityPolicy pol = (IdentityPolicy) data;

        // get the services in the policy
        StringBuffer serviceNames = new StringBuffer();
        List services = pol.getTargets();

        if (pol.isAllServiceTypes()) {
            serviceNames.append(NLSUtils.getText(locale,
                "ALL_SERVICE_TYPES"));
        }
        else {
            if (services.size() != 0) {
                String name = null;
                Object target = services.get(0);

                // Any target that is not a Service is cast to ServiceType and shown by its
                // localized name.
                if (target instanceof Service) {
                    serviceNames.append(((Service) target).getName());
                }
                else {
                    serviceNames.append(((ServiceType) target).getName(locale));
                }
            }

            // Starts at 1 because the first target was already written without a separator.
            for (int i = 1; i < services.size(); i++) {
                Object target = services.get(i);
                serviceNames.append(", ");

                if (target instanceof Service) {
                    serviceNames.append(((Service) target).getName());
                }
                else {
                    serviceNames.append(((ServiceType) target).getName(locale));
                }
            }
        }

        return new Object[] { Boolean.TRUE, pol.getName(),
                pol.getDescription(), pol.getPersonType().getLabel(locale),
                pol.getPolicyStatusText(locale), serviceNames.toString(),
                _businessUnitCache.resolveBusinessUnitName(pol) };

    }

    public List performSearch(Object[] searchParams, TriggerContext tc)
            throws ITIMUIException {

        String searchString = (String) searchParams[0];
        String searchBy = (String) searchParams[1];
        PolicySearch identityPolicySearch = AbstractITIMManagerFactory
                .getFactory().getPolicySearch((HttpSession) tc.getSession());
        List identityPolicyList = null;

        // Any other search-by value leaves the list null, and null is returned.
        if (searchBy.equals("OPTION_IDENTITY_POLICY")) {
            identityPolicyList = identityPolicySearch
                    .searchIdentityPolicy(searchString);
        }
        else if (searchBy.equals("OPTION_SERVICE")) {
            identityPolicyList = identityPolicySearch
                    .searchIdentityPolicyByServiceName(searchString);
        }
        else if (searchBy.equals("OPTION_BUSINESS_UNIT")) {
            // The business unit query's result is cast to List before it is returned.
            identityPolicyList = (List) identityPolicySearch
                    .searchIdentityPoliciesByBusinessUnit(searchString);
        }

        return identityPolicyList;
    }

    /**
     * Do something after the table is populated. After the table has been
     * populated with the results of the search, the cache should be cleared.
     * 
     * @throws ITIMUIException
     */
    protected void doAfterPopulate() throws ITIMUIException {
        // after the table is populated, clear the cache
        _businessUnitCache.clear();
    }
}
