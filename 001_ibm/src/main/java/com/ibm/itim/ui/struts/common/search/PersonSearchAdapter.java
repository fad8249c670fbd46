/*
 * Adapts person search to a shared search screen. The constructor builds the "search by" choices
 * once: it labels the searchable attributes through the "CustomLabels" messages in the session's
 * browser locale, sorts them, and puts an entire-profile entry first. Each search gets a
 * PersonSearch from the factory, scoped by the configured business unit. The key
 * "global_entire_option_dropdown" is the value of that first choice, and when passed back as
 * searchBy it selects a profile search rather than an attribute search.
 */
package com.ibm.itim.ui.struts.common.search;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.DetailedPerson;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonSearch;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.struts.common.DisplayableValue;
import com.ibm.itim.util.I18NMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

public class PersonSearchAdapter extends BaseCommonSearchAdapter implements CommonSearchAdapter {
    /**
     * Filled once in the constructor, so a later change to the session's locale or searchable
     * attributes needs a new adapter.
     */
    private List searchByAttrs;
    private static final String[] COLUMN_KEYS = { "global_table_fullname", "global_table_custom_display" };

    public PersonSearchAdapter(final HttpSession session, final SearchConfig config) throws ITIMUIException {
        super(session, config);
        searchByAttrs = fetchSearchByList(config);
    }

    private List fetchSearchByList(final SearchConfig config) throws ITIMUIException {

        final PersonSearch search = AbstractITIMManagerFactory.getFactory().getPersonSearch(session);
        final String[] searchAttrs = search.getPersonSearchAttributeNames(true);
        // The extra slot holds the entire-profile entry added after the loop.
        final List searchByList = new ArrayList(searchAttrs.length + 1);
        final I18NMessage attributeNames = new I18NMessage((Locale) session.getAttribute("browserLocale"),
                "CustomLabels");
        DisplayableValue dv;

        for (int i = 0; i < searchAttrs.length; ++i) {
            // The shown label comes from the locale's messages, while the value kept is the raw
            // attribute name passed back later as searchBy.
            dv = new DisplayableValue(attributeNames.getMessage(searchAttrs[i]), searchAttrs[i]);
            searchByList.add(dv);
        }

        // Ordering comes from DisplayableValue's natural ordering, so it applies only to the
        // attribute entries.
        Collections.sort(searchByList);
        // add option for entire profile
        final ResourceBundle bundle = ResourceBundle.getBundle("SelfServiceScreenText",
                (Locale) session.getAttribute("browserLocale"));
        dv = new DisplayableValue(bundle.getString("global_entire_option_dropdown"),
                "global_entire_option_dropdown");
        // Inserted after the sort, so this entry stays at index 0 whatever its label.
        searchByList.add(0, dv);
        return searchByList;
    }

    @Override
    public List getSearchByAttrs() throws ITIMUIException {
        return searchByAttrs;
    }

    @Override
    public boolean isSearchByEnabled() {
        return true;
    }

    @Override
    public List search(String query) throws ITIMUIException {
        final PersonSearch search = AbstractITIMManagerFactory.getFactory().getPersonSearch(session);
        List results = null;
        BusinessUnit bu = config.getSearchBU();
        // For an organization-wide search, the parent organization of the configured unit is used.
        // With a null unit, null is passed through the else branch.
        if (config.isSearchEntireOrganization() && null != bu) {
            results = search.searchPersonsByProfile(query, bu.getParentOrganization(), false);
        } else {
            results = search.searchPersonsByProfile(query, bu, false);
        }

        return results;
    }

    @Override
    public List search(String query, String searchBy) throws ITIMUIException {
        final PersonSearch search = AbstractITIMManagerFactory.getFactory().getPersonSearch(session);

        BusinessUnit bu = config.getSearchBU();
        // Applies the same scope rule as the one-argument search before either search kind runs.
        if (config.isSearchEntireOrganization() && null != bu) {
            bu = bu.getParentOrganization();
        }

        // when entire profile is selected for search by
        if (searchBy != null && searchBy.equals("global_entire_option_dropdown")) {
            final List results = search.searchPersonsByProfile(query, config.getCategory(), config.getProfile(), bu,
                    false);
            return results;
        } else {
            final List results = search.searchPersonsByAttribute(query, config.getCategory(), config.getProfile(), bu,
                    searchBy, true, false);
            return results;
        }
    }

    @Override
    public String[] getColumnKeys() {
        return COLUMN_KEYS;
    }

    @Override
    public String[] getRowData(final Object rowObject) {
        final Person person = (Person) rowObject;

        // Cells follow COLUMN_KEYS order: full name, then custom display. A null custom display
        // becomes an empty string.
        return new String[] {
                person.getName(),
                (person.getCustomDisplay() == null ? "" : person.getCustomDisplay())
        };
    }

    @Override
    public String getLabel(final Object dataObject) {
        final Person person = (Person) dataObject;

        return person.getName();
    }

    @Override
    public Object getValue(final Object dataObject) {
        // This casts to DetailedPerson while the label and row methods cast to Person, so value
        // objects must be DetailedPerson instances or a ClassCastException is thrown.
        final DetailedPerson person = (DetailedPerson) dataObject;

        return person.getDN();
    }

    @Override
    public String getTitleKey() {
        return "global_search_person_title";
    }

    @Override
    public String getDescriptionKey() {
        return "global_search_person_description";
    }

    @Override
    public String getResultTableDescriptionKey() {
        return "global_search_person_resulttable";
    }

    @Override
    public String getHelpLinkKey() {
        return "global_selectuser_help_url";
    }

    @Override
    public String getSearchByValue() {
        String value;

        // Lowercases the configured attribute, for example "Mail" becomes "mail". When none is
        // set, it returns an empty string.
        value = config.getAttribute() != null ? config.getAttribute().toLowerCase() : "";

        return value;
    }

}
