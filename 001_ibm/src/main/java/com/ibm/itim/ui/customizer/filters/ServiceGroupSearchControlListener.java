/*
 * Supplies the group details for the shared search flow in BaseSearchControlListener, limiting
 * every search to the groups of one service whose DN is fixed at construction. performSearch
 * passes that DN and the first three search parameters to a ServiceGroupSearch obtained from the
 * session's model factory. Each returned Group becomes a row of selectable flag and name, and a
 * picked group becomes a DisplayableValue of its name and role id. Both constructors set the
 * inherited attr to "ergroupid". No hyperlink cells are offered, and doAfterPopulate only clears a
 * business-unit name cache that nothing in this class fills or reads.
 */
package com.ibm.itim.ui.customizer.filters;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.ServiceGroupSearch;
import com.ibm.itim.ui.common.BusinessUnitNameResolution;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.customizer.widgets.WTextEntry;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;

import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * The Service Group search attribute value asset model control listener.
 * 
 * Enables the searching for service groups within a service container.
 * 
 */
public class ServiceGroupSearchControlListener extends BaseSearchControlListener {

    static final String copyright = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 "
        + "The source code for this program is not published or otherwise divested of "
        + "its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static Logger logger =
        Logger.getLogger(ServiceGroupSearchControlListener.class
                .getPackage().getName());

    /**
     * Keys for the group table columns.
     */
    private static final String[] TABLE_COLUMN_KEYS_FILTER = {
        "SELECTABLE", "GROUP_NAME"
    };

    /** Help file key. */
    private static final String HELP_KEY = "customGroupSearch";
    
    /**
     * Assigned to the inherited attr field by both constructors and returned by getDefaultAttr.
     */
    private static final String DEFAULT_ATTRIBUTE_VALUE = "ergroupid";

    // Active service in context
    private String serviceDNContext;
    
    /**
     * Each listener instance has its own cache, and it is emptied after every populate.
     */
    protected BusinessUnitNameResolution _businessUnitCache =
        new BusinessUnitNameResolution();

    /**
     * Constructor.
     * 
     * @param serviceDN the dn of the service in context
     * @param textEntry the text entry widget
     * @param url the servlet url
     * @param defaultValue the initial value
     */
    public ServiceGroupSearchControlListener(String serviceDN, WTextEntry textEntry, String url, DisplayableValue defaultValue) {
        super(textEntry, url,defaultValue);
        attr = DEFAULT_ATTRIBUTE_VALUE;
        // This DN is read only by performSearch, so whatever is given here, null included, goes
        // straight to the group search as its scope.
        this.serviceDNContext = serviceDN;
    }
    
    /**
     * Constructor.
     * 
     * @param serviceDN the dn of the service in context
     * @param selectBox the selection box widget
     * @param url the servlet url
     */
    public ServiceGroupSearchControlListener(String serviceDN, WSelectionBox selectBox, String url) {
        super(selectBox, url);
        attr = DEFAULT_ATTRIBUTE_VALUE;
        this.serviceDNContext = serviceDN;
    }

    @Override
	protected String getInstructionKey() {
        return "CUSTOM_FORM_SELECT_GROUPS_DESC";
    }

    @Override
	protected String getResultsInstructionKey() {
        return "CUSTOM_FORM_SELECT_GROUPS_RESULTS";
    }

    @Override
	protected String getResultsTitleKey() {
        return "RESULTS_GROUP_FILTER";
    }

    @Override
	protected String getTitleKey() {
        return "CUSTOM_FORM_SELECT_GROUPS";
    }

    @Override
	protected DisplayableValue processEntity(Object entity){
        Group group = (Group) entity;
        // The group name is the shown label, and the role id, not the name, is the second value
        // kept by the widget.
        return new DisplayableValue(group.getName(), group.getRoleID());
    }
    
    @Override
	public String getDefaultAttr() {
        return attr;
    }

    @Override
	public int[] getColumnPreferredWidths() {
        return new int[] { 100, 100, 300 };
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
	public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
        Group group = (Group) data;
        
        // The order matches TABLE_COLUMN_KEYS_FILTER: Boolean.TRUE fills SELECTABLE so each group
        // can be picked, then the group name.
        return new Object[] { Boolean.TRUE, group.getName() };
    }

    @Override
	public List performSearch(Object[] searchParams) throws ITIMUIException {
        // A new search object is taken on each call, bound to the current session.
        ServiceGroupSearch search = modelFactory
                .getServiceGroupSearch(sessionWrapper.getSession());
        // The service DN comes first and fixes the scope. searchParams must then supply at least
        // three String or null entries, or the indexing or casts throw.
        return search.getServiceGroupsByFilterParameters(
                this.serviceDNContext,
                     (String) searchParams[0], 
                     (String) searchParams[1],
                     (String) searchParams[2]);
    }

    @Override
	public void doAfterPopulate() throws ITIMUIException {
        // Clearing after each populate keeps no resolved names between searches.
        _businessUnitCache.clear();
    }

    @Override
	public HyperlinkTableCell[] getHyperlinkCells(String title){
        // The array is empty rather than null, so no result column is rendered as a link.
        HyperlinkTableCell[] linkCells = new HyperlinkTableCell[0];

        return linkCells;
    }
}
