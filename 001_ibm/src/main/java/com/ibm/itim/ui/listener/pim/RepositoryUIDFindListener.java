package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ServiceInfo;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgContainerSearch;
import com.ibm.itim.ui.api.pim.CredentialManager;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.view.pim.RepositoryUIDFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpSession;

/**
 * Handles the Find button of the repository UID filter, searching credential services by service UID and name.
 */
public class RepositoryUIDFindListener extends AbstractFilterFindListener {
    private static final long serialVersionUID = -7350696040617897644L;

    private RepositoryUIDFilterView _view = null;

    private Map<DistinguishedName, BusinessUnit> _buTable = null;

    /**
     * Wildcard appended to search terms that contain none.
     */
    private static final char START_CHAR = '*';

    /**
     * Constructor
     * 
     * @param view
     *            the repository UID filter view
     */
    public RepositoryUIDFindListener(RepositoryUIDFilterView view) {
        super(view);
        _view = view;
        _buTable = new Hashtable<DistinguishedName, BusinessUnit>();
    }

    @Override
    protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {
        // Stays null when the source is not the "find" button.
        String[] searchParams = null;
        if (eventSource instanceof WButton) {
            // Perform ServiceUID and / or ServiceName search
            if ("find".equals(((WButton) eventSource).getName())) {
                AWPage page = eventSource.getAWPage();

                String serviceUid = this.getSearchString(page, _view.getIdForServiceUid());
                String serviceName = this.getSearchString(page, _view.getIdForServiceName());

                // Order matters: performSearch reads index 0 as the service UID and index 1 as the
                // service name. Each term gets a trailing wildcard, e.g. "web" becomes "web*".
                searchParams = new String[] { appendWildCardChar(serviceUid), appendWildCardChar(serviceName) };

            }// End of Find Button
        }

        return searchParams;
    }

    /**
     * Append a wildcard to the end of the string if none is present.
     */
    private String appendWildCardChar(String s) {

        // Null is treated as empty, giving "*".
        if (s == null) s = "";

        // The check looks anywhere in the string, so "*web" or "w*b" is left as is rather than
        // getting a second wildcard.
        if (s.indexOf(START_CHAR) == -1) {
            s = s + START_CHAR;
        }
        return s;
    }

    /**
     * Retrieve search string specified in text entry field.
     * 
     * @param page
     *            - AWPage
     * @param id
     *            - component id of text entry field
     * @return search string
     */
    private String getSearchString(AWPage page, String id) {
        WTextEntry filterTE = (WTextEntry) page.findComponentById(id);
        String filter = "";
        if (filterTE != null) {
            filter = filterTE.getText().trim();
        }
        // A missing field or one holding only whitespace becomes "*", so a blank filter matches
        // everything instead of being sent empty.
        if (filter.length() == 0) {
            filter = "*";
        }
        return filter;
    }

    @Override
    protected String getSearchString(Object[] searchParams) {
        StringBuffer searchStrB = new StringBuffer();
        for (int i = 0; i < searchParams.length; i++) {
            String searchParam = (String) searchParams[i];
            // Empty entries are replaced with "*" in the array itself, so the caller's parameters
            // change too; {"", "db*"} displays as "*, db*".
            if ("".equals(searchParam)) {
                searchParam = "*";
                searchParams[i] = searchParam;
            }
            searchStrB.append(searchParam);
            if (i + 1 < searchParams.length) {
                searchStrB.append(", ");
            }
        }
        return searchStrB.toString();
    }

    @Override
    public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
        ServiceInfo info = (ServiceInfo) data;

        String serviceUid = info.getServiceUID();
        String serviceName = info.getServiceName();
        String serviceAliases = getAliasString(info);
        String buName = getBusinessUnitName(info);

        // The leading TRUE makes every row selectable; a null UID, name or alias string is shown
        // as empty text.
        return new Object[] { Boolean.TRUE, (serviceUid == null) ? "" : serviceUid, (serviceName == null) ? "" : serviceName,
                (serviceAliases == null) ? "" : serviceAliases, buName };

    }

    @Override
    public List<ServiceInfo> performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {
        List<ServiceInfo> results = new Vector<ServiceInfo>();
        HttpSession session = (HttpSession) tc.getSession();
        CredentialManager credMgr = modelFactory.getCredentialManager(session);

        String serviceUri = (String) searchParams[0];
        String serviceName = (String) searchParams[1];

        Collection<ServiceInfo> serviceInfos = credMgr.getCredentialServiceInfos(serviceUri, serviceName);

        for (ServiceInfo info : serviceInfos) {
            results.add(info);
        }

        return results;
    }

    @Override
    protected void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException {
    }

    /**
     * Joins the non-empty aliases of a service with commas.
     * 
     * @param srvInfo
     *            the service info
     * @return the alias string, or an empty string if there are none
     */
    private String getAliasString(ServiceInfo srvInfo) {

        StringBuffer sb = new StringBuffer();
        Collection<String> col = srvInfo.getServiceAlias();
        Iterator<String> it = col.iterator();

        while (it.hasNext()) {
            String s = it.next();
            if (s != null && s.length() > 0) {
                sb.append(s);
            }
            if (it.hasNext()) {
                // Aliases are joined with a bare comma, e.g. "a" and "b" give "a,b".
                sb.append(",");
            }
        }
        if (sb.length() > 0) {
            return sb.toString();
        }
        else {
            return "";
        }
    }

    /**
     * Resolves the name of the business unit a service belongs to.
     * 
     * @param srvInfo
     *            the service info
     * @return the business unit name, or an empty string if it is not found
     */
    private String getBusinessUnitName(ServiceInfo srvInfo) throws ITIMUIException {
        String buName = "";

        DistinguishedName buDN = srvInfo.getBuDN();
        BusinessUnit ou = getBusinessUnit(buDN);
        // A business unit that cannot be found leaves the column empty.
        if (ou != null) {
            buName = ou.getName();
        }
        return buName;

    }

    private BusinessUnit getBusinessUnit(DistinguishedName buDN) throws ITIMUIException {
        // _buTable is checked first; on a miss the business unit is looked up through the org
        // container search by the DN string.
        BusinessUnit ou = _buTable.get(buDN);
        if (ou == null) {
            OrgContainerSearch containerSearch = modelFactory.getOrgContainerSearch(sessionWrapper.getSession());
            ou = containerSearch.findBusinessUnitById(buDN.getAsString());
        }
        return ou;
    }
}
