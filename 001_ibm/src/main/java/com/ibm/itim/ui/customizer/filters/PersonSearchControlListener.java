package com.ibm.itim.ui.customizer.filters;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.DetailedPerson;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonSearch;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.BusinessUnitNameResolution;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.customizer.widgets.WTextEntry;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITitleResources;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.itim.ui.view.person.CreatePersonView;

import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The Person search attribute value asset model control listener.
 * 
 * 
 */
public class PersonSearchControlListener extends BaseSearchControlListener {

    static final String copyright =
            "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 "
                    + "The source code for this program is not published or otherwise divested of "
                    + "its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    /** Determine whether this filter is used in a report search widget */
    private boolean isReportWidget = false;
    /* Help file key. */
    private static final String HELP_KEY = "customUserSearch";

    private static final String DEFAULT_ATTRIBUTE_VALUE = "cn";
    
    // Service profile
    protected String profile;

    private static final String ATTRIBUTE_NAME_CUSTOM_DISPLAY = "ercustomdisplay";

    protected BusinessUnitNameResolution _businessUnitCache =
        new BusinessUnitNameResolution();

    /**
     * Constructor.
     * 
     * @param textEntry the text entry widget
     * @param url the servlet url
     * @param defaultValue default value
     * @param isReportWidget whether it is used in a report search widget
     */
    public PersonSearchControlListener(WTextEntry textEntry, String url, DisplayableValue defaultValue, boolean isReportWidget) {
        super(textEntry, url,defaultValue);
        this.isReportWidget = isReportWidget;
        // The subclass default is set after the base constructor runs, so "cn" replaces any
        // attribute the base class set.
        attr = DEFAULT_ATTRIBUTE_VALUE;
    }
    
    /**
     * Constructor.
     * 
     * @param profile the service profile
     * @param textEntry the text entry widget
     * @param url the servlet url
     * @param defaultValue default value
     * @param isReportWidget whether it is used in a report search widget
     */
    public PersonSearchControlListener(String profile, WTextEntry textEntry, String url, DisplayableValue defaultValue, boolean isReportWidget) {
        super(textEntry, url,defaultValue);
        this.isReportWidget = isReportWidget;
        this.profile = profile;
        attr = DEFAULT_ATTRIBUTE_VALUE;
    }
    
    /**
     * Constructor.
     * 
     * @param selectBox the selection box widget
     * @param url the servlet url
     */
    public PersonSearchControlListener(WSelectionBox selectBox, String url) {
        super(selectBox, url);
        attr = DEFAULT_ATTRIBUTE_VALUE;
    }
    
    /**
     * Constructor.
     * 
     * @param profile the service profile
     * @param selectBox the selection box widget
     * @param url the servlet url
     */
    public PersonSearchControlListener(String profile, WSelectionBox selectBox, String url) {
        super(selectBox, url);
        this.profile = profile;
        attr = DEFAULT_ATTRIBUTE_VALUE;
    }

    @Override
	protected String getInstructionKey() {
        // Report widgets use their own instruction texts, and the form widget uses the custom form
        // texts.
        return isReportWidget ? "REPORTS_SEARCH_PEOPLE_PAGE" : "CUSTOM_FORM_SELECT_PEOPLE_DESC";
    }

    @Override
	protected String getResultsInstructionKey() {
        return isReportWidget ? "REPORTS_SEARCH_PEOPLE_RESULTS" : "CUSTOM_FORM_SELECT_PEOPLE_RESULTS";
    }

    @Override
	protected String getResultsTitleKey() {
        return "RESULTS_PERSON_FILTER";
    }

    @Override
	protected String getTitleKey() {
        return "CUSTOM_FORM_SELECT_PEOPLE";
    }

    @Override
	protected DisplayableValue processEntity(Object entity){
        Person person = (Person) entity;
        // Every entity must be a DetailedPerson, or the cast throws ClassCastException. The DN,
        // not the name, becomes the submitted value.
        return new DisplayableValue(person.getName(), ((DetailedPerson)person).getDN());
    }
    
    @Override
	public String getDefaultAttr() {
        return attr;
    }

    /**
     * Return label of attribute defined in the Resource Bundle for the search
     * description
     * 
     * @param name
     *                    the attribute name
     * 
     * @return String the attribute label or display name in runtime locale
     */
    public String getLabelForPersonAttribute(String name) {
        String label = null;
        try {
            // This lookup uses the listener's locale field, not a locale passed in by the caller.
            ResourceBundle labels = ResourceBundle.getBundle(
                    "CustomLabels", locale);
            label = labels.getString(name);
        }
        catch (MissingResourceException e) {
            // If the bundle or the key is missing, the attribute name itself is used as the label.
            label = name;
        }
        return label;
    }
    
    @Override
	public int[] getColumnPreferredWidths() {
        return new int[]{ 100, 100, 150, 100, 100, 100, 100 };
    }

    @Override
	public String[] getTableColumnKeys() {
        // The custom display column header is resolved here. Without a CustomLabels entry it reads
        // "ercustomdisplay".
        String customTitle = getLabelForPersonAttribute(ATTRIBUTE_NAME_CUSTOM_DISPLAY);
        return new String[]{
                "SELECTABLE",
                "NAME",
                "E_MAIL",
                customTitle,
                "BUSINESS_UNIT",
                "STATUS"
        };
    }

    @Override
	public String getHelpKey() {
        return HELP_KEY;
    }

    @Override
	public Object[] getTableRow(Object data, Locale locale)
        throws ITIMUIException {
        Person person = (Person) data;
        String personStatusValue = (person.isActive()) ? NLSUtils.getText(
                locale, "ACTIVE") : NLSUtils.getText(locale, "INACTIVE");
            
        // The entries must stay in the order of getTableColumnKeys: selectable flag, name, e-mail,
        // custom display, business unit, status.
        return new Object[] {
                Boolean.TRUE,
                person.getName(),
                person.getEmail(),
                person.getCustomDisplay(),
                _businessUnitCache.resolveBusinessUnitName(person),
                personStatusValue
        };
    }

    @Override
	public List performSearch(Object[] searchParams) throws ITIMUIException {
        PersonSearch search = modelFactory.getPersonSearch(sessionWrapper
            .getSession());
        List results = null;
         
        // Search for users using the business unit, in which the
        // select people widget is located.
        BusinessUnit bu = (BusinessUnit) sessionWrapper.getAttribute("business.unit");
        
        // if no business unit found in session, get from create person view if possible
        if (bu == null){
            CreatePersonView view = CreatePersonView.get(sessionWrapper);
            if (view != null){
                bu = view.getBusinessUnit();
            } else {
                // If we're changing/creating a service, get the Business Unit from the service
                if (sessionWrapper.getId().equals("MANAGE_SERVICES-CHANGE_SERVICE") || sessionWrapper.getId().equals("MANAGE_SERVICES-CREATE_SERVICE")){
                    Service service = (Service)sessionWrapper.getAttribute("service");
                    if (service != null){
                        bu = service.getBusinessUnit();
                    }
                }
            }
        }
        
        BusinessUnit parentOrganization = null;
        // With subtree search on, the search is scoped to the parent organization of the business
        // unit. In every other case, including a null business unit, the business unit is passed
        // to searchPersonsByBusinessUnit as it is.
        if (null != bu && orgSubTreeSearch){
            parentOrganization = bu.getParentOrganization();
            results = search.runSearch("Person", (String)searchParams[0], (String)searchParams[1], (String)searchParams[2], profile, parentOrganization);
        } else {
            results = search.searchPersonsByBusinessUnit("Person", (String)searchParams[0], (String)searchParams[1], (String)searchParams[2], profile,bu);
        }
        return results;
    }
    
    @Override
	public HyperlinkTableCell[] getHyperlinkCells(String title){
        HyperlinkTableCell[] linkCells = new HyperlinkTableCell[1];
        
        // The link title adds the localized "PERSON_DETAILS" title after the caller's title, for
        // example "Search > Person Details".
        String title1 = NLSUtils.getArrowed(
                this.locale, 
                title,
                NLSUtils.getLocalizedString(locale, UITitleResources.class.getName(),
            "PERSON_DETAILS"));

        // Exactly one hyperlink cell is returned, and it opens the person details page at this
        // view's URL.
        linkCells[0] = 
            new HyperlinkTableCell(new PersonDetailsLinkListener(title1,
                    view.getUrl()));
        return linkCells;
    }
    
    /** Hands the name link the people found, row by row (as SystemUserSearchControlListener hands it the owners). */
    @Override
	public void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException {
        ((PersonDetailsLinkListener) view.getResultsView().getHyperlinkCells()[0].getListener()).setPersonList(resultList);
    }

    @Override
	public void doAfterPopulate() throws ITIMUIException {
        // Business unit names are cached only during one populate pass. Clearing the cache here
        // keeps renamed units from showing stale names on the next search.
        _businessUnitCache.clear();
    }
}
