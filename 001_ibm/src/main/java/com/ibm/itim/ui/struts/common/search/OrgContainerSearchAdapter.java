/*
 * Adapts organizational container lookups to the common search page: locations, security domains,
 * business partner organizations, organizational units and organizations. search adjusts the query
 * and gets the session's OrgContainerSearch from the manager factory. It then asks for business
 * units of the numeric category mapped from the configured category name, scoped to the configured
 * business unit or to that unit's parent organization. getRowData, getLabel and getValue turn each
 * returned BusinessUnit into table cells, a display name and an id. The text key methods each pick
 * a resource key from the same category name, falling back to the organization keys for any name
 * they do not match.
 */
package com.ibm.itim.ui.struts.common.search;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgContainerSearch;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.struts.util.UIHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

/**
 * Search adapter for organizational containers such as locations, security
 * domains, business partner organizations, organizational units and
 * organizations.
 */
public class OrgContainerSearchAdapter extends BaseCommonSearchAdapter implements CommonSearchAdapter {

    /**
     * Keys that define the columns for this page.
     */
    private static final String[] COLUMN_KEYS = { "global_table_name", "global_table_description" };

    /**
     * Maps the search category to the container category id.
     */
    private static final Map uiTextCategories = new HashMap();
    static {
        // These names must equal the strings config.getCategory() returns; a name absent from this
        // map makes get return null, and search passes that null on as the category argument.
        uiTextCategories.put("Location", 4);
        uiTextCategories.put("SecurityDomain", 5);
        uiTextCategories.put("BusinessPartnerOrganization", 3);
        uiTextCategories.put("OrganizationUnit", 2);
        uiTextCategories.put("Organization", 1);
    }

    /**
     * Creates a new <code>OrgContainerSearchAdapter</code>.
     */
    public OrgContainerSearchAdapter(final HttpSession session, final SearchConfig config) {
        // The session and config fields that search and the key methods read are inherited from
        // the base class, not declared here.
        super(session, config);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.struts.common.search.CommonSearchAdapter#getColumnKeys()
     */
    @Override
    public String[] getColumnKeys() {
        // Two column keys, in the same order as the two cells getRowData returns: name first, then
        // description.
        return COLUMN_KEYS;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.struts.common.search.CommonSearchAdapter#getLabel(java.lang.Object)
     */
    @Override
    public String getLabel(final Object dataObject) {
        // The cast expects the BusinessUnit objects that search returns; any other type throws
        // ClassCastException.
        return ((BusinessUnit) dataObject).getName();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.struts.common.search.CommonSearchAdapter#getRowData(java.lang.Object)
     */
    @Override
    public String[] getRowData(final Object rowObject) {
        final BusinessUnit orgUnit = (BusinessUnit) rowObject;
        final String orgUnitName = orgUnit.getName();
        // A null description becomes an empty string so the second cell always holds text; the
        // name is passed through unchanged.
        final String orgUnitDesc = orgUnit.getDescription() == null ? "" : orgUnit.getDescription();

        return new String[] { orgUnitName, orgUnitDesc };
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.struts.common.search.CommonSearchAdapter#getValue(java.lang.Object)
     */
    @Override
    public Object getValue(final Object dataObject) {
        // The unit's id serves as the value, while getLabel supplies the name shown for the same
        // object.
        return ((BusinessUnit) dataObject).getId();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.struts.common.search.CommonSearchAdapter#search(java.lang.String)
     */
    @Override
    public List search(final String query) throws ITIMUIException {
        // adjust the search string for the search interface
        final String adjustedSearchString = UIHelper.getAdjustedSearchString(query);

        // get the search interface for this session
        final OrgContainerSearch orgContainerSearchInterface = AbstractITIMManagerFactory.getFactory()
        .getOrgContainerSearch(session);

        List orgUnits = null;

        // get the business unit from the search configuration
        // may be null
        BusinessUnit businessUnit = config.getSearchBU();

        // perform the search using the full org tree, if requested
        if (config.isSearchEntireOrganization() && null != businessUnit) {
            // With the entire-organization flag set and a unit configured, the search is scoped to
            // that unit's parent organization rather than to the unit itself.
            orgUnits = orgContainerSearchInterface.searchBusinessUnit(adjustedSearchString,
                    (Integer) uiTextCategories.get(config.getCategory()), businessUnit
                            .getParentOrganization());
        } else {
            // Runs whenever the flag is off or no unit is configured, so the unit passed here may
            // be null; for example, the flag set with no unit still lands in this branch.
            orgUnits = orgContainerSearchInterface.searchBusinessUnit(adjustedSearchString,
                    (Integer) uiTextCategories.get(config.getCategory()), businessUnit);
        }
        return orgUnits;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.struts.common.search.CommonSearchAdapter#getTitleKey()
     */
    @Override
    public String getTitleKey() {
        String result;

        // Example: "SecurityDomain" yields global_search_admindomain_title, while "Organization"
        // and any unmatched name fall through to global_search_org_title.
        if (config.getCategory().equals("Location")) {
            result = "global_search_location_title";
        } else if (config.getCategory().equals("SecurityDomain")) {
            result = "global_search_admindomain_title";
        } else if (config.getCategory().equals("BusinessPartnerOrganization")) {
            result = "global_search_businesspartner_title";
        } else if (config.getCategory().equals("OrganizationUnit")) {
            result = "global_search_businessunit_title";
        } else {
            result = "global_search_org_title";
        }

        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.struts.common.search.CommonSearchAdapter#getDescriptionKey()
     */
    @Override
    public String getDescriptionKey() {
        String result;

        // Uses the same category chain and fallback as getTitleKey, with description keys in place
        // of title keys.
        if (config.getCategory().equals("Location")) {
            result = "global_search_location_description";
        } else if (config.getCategory().equals("SecurityDomain")) {
            result = "global_search_admindomain_description";
        } else if (config.getCategory().equals("BusinessPartnerOrganization")) {
            result = "global_search_businesspartner_description";
        } else if (config.getCategory().equals("OrganizationUnit")) {
            result = "global_search_businessunit_description";
        } else {
            result = "global_search_org_description";
        }

        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.struts.common.search.CommonSearchAdapter#getResultTableDescriptionKey()
     */
    @Override
    public String getResultTableDescriptionKey() {
        String result;

        // Same category chain again; only the resulttable suffix of each key differs.
        if (config.getCategory().equals("Location")) {
            result = "global_search_location_resulttable";
        } else if (config.getCategory().equals("SecurityDomain")) {
            result = "global_search_admindomain_resulttable";
        } else if (config.getCategory().equals("BusinessPartnerOrganization")) {
            result = "global_search_businesspartner_resulttable";
        } else if (config.getCategory().equals("OrganizationUnit")) {
            result = "global_search_businessunit_resulttable";
        } else {
            result = "global_search_org_resulttable";
        }

        return result;
    }

    @Override
    public String getHelpLinkKey() {
        String result;

        // Unlike the other key methods, OrganizationUnit maps here to the orgunit help key rather
        // than the businessunit stem.
        if (config.getCategory().equals("Location")) {
            result = "global_search_location_help_url";
        } else if (config.getCategory().equals("SecurityDomain")) {
            result = "global_search_admindomain_help_url";
        } else if (config.getCategory().equals("BusinessPartnerOrganization")) {
            result = "global_search_businesspartner_help_url";
        } else if (config.getCategory().equals("OrganizationUnit")) {
            result = "global_search_orgunit_help_url";
        } else {
            result = "global_search_org_help_url";
        }

        return result;

    }
}
