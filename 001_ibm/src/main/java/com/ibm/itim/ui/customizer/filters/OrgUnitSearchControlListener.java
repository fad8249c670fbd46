/*
 * Supplies the organization-unit details for the shared search flow in BaseSearchControlListener:
 * fixed title, instruction and help keys, table columns, a row builder and the search itself.
 * performSearch reads the business unit stored in the session under "business.unit" and scopes the
 * search to it unless orgSubTreeSearch is set. Otherwise the search runs without that scope. Each
 * found BusinessUnit becomes a row of selectable flag, name and description. A picked unit becomes
 * a DisplayableValue built from its name and id.
 */
package com.ibm.itim.ui.customizer.filters;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgContainerSearch;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.customizer.widgets.WTextEntry;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The OrgUnit search attribute value asset model control listener.
 * 
 * 
 */
public class OrgUnitSearchControlListener extends BaseSearchControlListener {

    static final String copyright =
            "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 "
                    + "The source code for this program is not published or otherwise divested of "
                    + "its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";    
    /**
     * Keys for the organization unit table columns.
     */
    private static final String[] TABLE_COLUMN_KEYS_FILTER = { "SELECTABLE",
            "ORGUNIT_NAME", "ORGUNIT_DESC" };

    /** Help file key. */
    private static final String HELP_KEY = "customOrgUnitSearch";
    
    /**
     * Both constructors copy this into the inherited attr field, and getDefaultAttr returns it, so
     * "ou" is the attribute used unless attr is changed later.
     */
    private static final String DEFAULT_ATTRIBUTE_VALUE = "ou";

    /**
     * Constructor.
     * 
     * @param textEntry the text entry widget
     * @param url the servlet url
     * @param defaultValue the initial value
     */
    public OrgUnitSearchControlListener(WTextEntry textEntry, String url, DisplayableValue defaultValue) {
        super(textEntry, url,defaultValue);
        // This must come after super, because the base constructor runs first and would otherwise
        // see or overwrite attr.
        attr = DEFAULT_ATTRIBUTE_VALUE;
    }
    
    /**
     * Constructor.
     * 
     * @param selectBox the selection box widget
     * @param url the servlet url
     */
    public OrgUnitSearchControlListener(WSelectionBox selectBox, String url) {
        super(selectBox, url);
        attr = DEFAULT_ATTRIBUTE_VALUE;
    }

    @Override
	protected String getInstructionKey() {
        return "CUSTOM_FORM_SELECT_ORGUNIT_DESC";
    }

    @Override
	protected String getResultsInstructionKey() {
        return "CUSTOM_FORM_SELECT_ORGUNIT_RESULTS";
    }

    @Override
	protected String getResultsTitleKey() {
        return "RESULTS_ORGUNIT_FILTER";
    }

    @Override
	protected String getTitleKey() {
        return "CUSTOM_FORM_SELECT_ORGUNITS";
    }

    @Override
	protected DisplayableValue processEntity(Object entity){
        BusinessUnit bu = (BusinessUnit) entity;
        // The unit name is the first DisplayableValue argument and the unit id the second, so the
        // widget holds the id alongside a readable name.
        return new DisplayableValue(bu.getName(), bu.getId());
    }
    
    @Override
	public String getDefaultAttr() {
        return attr;
    }

    @Override
	public int[] getColumnPreferredWidths() {
        return new int[] { 100, 100, 200, 200 };
    }

    @Override
	public String[] getTableColumnKeys() {
        return TABLE_COLUMN_KEYS_FILTER;
    }

    @Override
	public String getHelpKey() {
        return HELP_KEY;
    }

    @Override
	public Object[] getTableRow(Object data, Locale locale)
        throws ITIMUIException {
        BusinessUnit dirObj = (BusinessUnit) data;
        // The order matches TABLE_COLUMN_KEYS_FILTER: the SELECTABLE column gets Boolean.TRUE so
        // every returned unit can be picked, then the name, then the description.
        return new Object[] { Boolean.TRUE,
                              dirObj.getName(),
                              dirObj.getDescription() };
    }

    @Override
	public List performSearch(Object[] searchParams) throws ITIMUIException {
        // A fresh search object is taken from the model factory on each call, bound to the current
        // session.
        OrgContainerSearch search = modelFactory.getOrgContainerSearch(sessionWrapper
                .getSession());
        // Search for organization unit using the business unit, in
        // which the select orgunit widget is located.
        BusinessUnit bu = (BusinessUnit) sessionWrapper.
                getAttribute("business.unit");
        List results = new ArrayList<BusinessUnit>();
        // The scoped call needs both a unit in the session and orgSubTreeSearch false. For
        // example, a unit present with orgSubTreeSearch true, or no unit at all, both go to the
        // unscoped call.
        if (null != bu && !orgSubTreeSearch){
            // searchParams must hold at least three entries that are Strings or null, or the
            // indexing or casts throw. Both branches pass the same three.
            results = search.searchBusinessUnit(
                    "OrganizationUnit",
                    (String) searchParams[0], (String) searchParams[1],
                    (String) searchParams[2], 
                    "OrganizationalUnit", 
                    "ou", bu);
        } else {
            // This call has the same arguments minus the business unit, so its results are not
            // limited to the unit the widget sits in.
            results = search.searchBusinessUnit(
                    "OrganizationUnit",
                    (String) searchParams[0], (String) searchParams[1],
                    (String) searchParams[2], 
                    "OrganizationalUnit", 
                    "ou");
        }
        return results;
    }
}
