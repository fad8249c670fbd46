package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceGroupSearch;
import com.ibm.itim.ui.api.ViewManager;
import com.ibm.itim.ui.common.BusinessUnitNameResolution;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.group.GroupFilterView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * GroupFilterFindListener handles how ITIM searches for groups. The business
 * logic regarding the association of search options to model objects are
 * handled by this class. Controller requests are also dispatched from here.
 */
public class GroupFilterFindListener extends AbstractFilterFindListener {
    private static final String COPYRIGHT =
        "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. " + //$NON-NLS-1$
        "2005 The source code for this program is not published or otherwise divested of its trade secrets, " + //$NON-NLS-1$ 
        "irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    private static Logger logger = Logger.getLogger(GroupFilterFindListener.class.getPackage().getName());

    /**
     * group set that cannot be selected to be roles
     */
    private Set _unselectableGroupSet = new HashSet();
    /**
     * Group may not belong to any BU. Use cache to avoid fetching BU manytime
     */
    protected BusinessUnitNameResolution _businessUnitCache = new BusinessUnitNameResolution();
    /**
     * Access status labels are resolved once in the constructor from the view's locale. They stay
     * null when no view is given.
     */
    private String enableAccessStatus;
    private String enableCommonAccessStatus;
    private String disableAccess;

    /**
     * Set while building rows when a persona view name cannot be found. commandPerformed then
     * reports it, using the names gathered in viewsWithError.
     */
    private boolean isErrorInView = false;
    private List viewsWithError = new ArrayList();

    public GroupFilterFindListener() {
        // With no view, the locale, labels and unselectable set keep their defaults. _view is
        // later taken from the session in getSearchParameters.
        this(null, new HashSet());
    }

    public GroupFilterFindListener(final GroupFilterView view) {
        this(view, new HashSet());
    }

    public GroupFilterFindListener(final GroupFilterView view, final Set unselectableGroupSet) {
        super(view);
        if (view != null) {
            setLocale(view.getLocale());
            _unselectableGroupSet = unselectableGroupSet;
            enableAccessStatus = NLSUtils.getText(locale, "ACCESS_ENABLED");
            enableCommonAccessStatus = NLSUtils.getText(locale, "COMMON_ACCESS_ENABLED");
            disableAccess = NLSUtils.getText(locale, "ACCESS_DISABLED");
        }
    }

    /**
     * The handler of command event.
     * 
     * @param ce
     */
    @Override
    public void commandPerformed(final CommandEvent ce) {
        super.commandPerformed(ce);
        // Reports persona view lookups that failed in getTableRow. The second message lists the
        // failing personas via setMessageArg.
        if(isErrorInView){
            addMessageInfo(new MessageInfo(ce.getTriggerContext().getLocale(), "ERROR_GROUP_RETRIEVE", UIMessageResources.class.getName(),
                    null, 1,0,new Object[]{}, false));
            addMessageInfo(new MessageInfo(ce.getTriggerContext().getLocale(), "ERROR_GET_VIEW", UIMessageResources.class.getName(),
                    null, 1,0,new String[]{setMessageArg()}, false));
            isErrorInView = false;
            viewsWithError.clear();
        }
    }

    /**
     * Get searching parameters from data in the input controls.
     */
    @Override
    protected Object[] getSearchParameters(WComponent eventSource, TriggerContext tc) {
        AWPage page = eventSource.getAWPage();

        WTextEntry groupInfoEntry = (WTextEntry) page.findComponentById("group.filter.textentry");
        String searchString = groupInfoEntry.getText();

        // handle null or empty search text
        if (searchString == null || searchString.length() == 0) {
            // An empty search matches everything.
            searchString = "*";
        }

        if (_view == null) {
            _view = (GroupFilterView) sessionWrapper.getAttribute("view.group_filter");
        }

        // determine if ITIM specific info or generic service filter
        GroupFilterView filterView = (GroupFilterView) _view;

        // Get selected item from the search by list
        int selectedIndex = _view.getCriteriaListModel().getMinSelectionIndex();
        // Criteria entries are DisplayableValue items. Their value is the key that performSearch
        // compares with "GROUP_INFO".
        String searchBy = (String) ((DisplayableValue) _view.getCriteriaListModel().get(selectedIndex)).getValue();
        // empty group/role entity type
        String groupType = "";
        // Both branches return {searchString, searchBy, groupType}. ITIM service groups always
        // send an empty groupType.
        if (!filterView.isITIMServiceGroup()) {           
            // handle group types if needed
            // USING GROUP_TYPE AS THE INDICATOR OF Group/Role 
            DefaultExtendedListModel groupListModel = filterView.getGroupTypeListModel();            
            int selectedGroupTypeIndex = groupListModel.getMinSelectionIndex();            
            // Index 0 of the group type list stands for all types and leaves groupType empty.
            if (selectedGroupTypeIndex != 0) {
                //not all entities
                DisplayableValue dv = (DisplayableValue) groupListModel.get(selectedGroupTypeIndex);
                groupType = (String) dv.getValue();
            }
            // search by group info, groupName is the search text, groupType
            return new String[] { searchString, searchBy, groupType };
        }else{
            //ALL for ITIMService groups
            return new String[] { searchString, searchBy, groupType };
        }
    }

    /**
     * Gets the search string from the parameters.
     */
    @Override
    protected String getSearchString(Object[] searchParams) {
        return (String) searchParams[0];
    }

    /**
     * Construct table row for display according to the search criteria specified by the user.
     */
    @Override
    public Object[] getTableRow(Object data, Locale locale) throws ITIMUIException {
        //have to make sure no null value returned by any method
        Group group = (Group)data;
        GroupFilterView filterView = ((GroupFilterView)_view);
        if (filterView.isITIMServiceGroup()) {
            //ITIM specific info: selectable, name, description, associated task, BU
            int category = group.getPersona();
            String categoryStr;
            try {
                ViewManager viewManager = AbstractITIMManagerFactory.getFactory().getViewManager(sessionWrapper.getSession());
                categoryStr = viewManager.getViewName(group.getPersona());
            } catch (ITIMUIException e) {
                // if the categoryName is not there, wrap it with integer
                if (!e.getMessageKey().equalsIgnoreCase("ERROR_GET_VIEW")) {
                    throw e;
                } else {
                    // Falls back to the persona number, e.g. persona 7 shows as "7", and records
                    // it once in viewsWithError. Any other error key is rethrown above.
                    categoryStr = "" + category + "";
                    isErrorInView = true;
                    if(!viewsWithError.contains(categoryStr)) viewsWithError.add(categoryStr); // add the string to list
                    logger.log(Level.SEVERE, e.getMessageKey(), e);
                }
            }

            // Five columns: selectable flag, name, description, category and business unit name.
            // Groups in the unselectable set show as not selectable.
            return new Object[] { Boolean.valueOf(!_unselectableGroupSet.contains(group)), group.getName(), group.getDescription(),
                    categoryStr, _businessUnitCache.resolveBusinessUnitName(group), };
        }else{
            //generic service group info: selectable, group name/link, description, service profile, access name, access status, access type
            String name = group.getName();
            boolean linkable = true;
            DisplayableValue<String> dv = new DisplayableValue<String>(name,name,linkable);
            
            // The status is disabled unless access is enabled. Common access takes precedence over
            // plain enabled.
            String accessStatus = disableAccess;
            if (group.getAccessDefinition().isAccessEnabled()) {
                accessStatus = enableAccessStatus;                
                if (group.getAccessDefinition().isCommonAccess()) {
                    accessStatus = enableCommonAccessStatus;
                }
            }
            
            // Stays empty when the access definition has no type.
            String accessTypeLabel = "";
            if (group.getAccessDefinition().getType() != null){
                accessTypeLabel = group.getAccessDefinition().getType().getFullName(locale);
            }
            
            // Seven columns. The first is always true and the name cell is a link.
            return new Object[]{linkable, dv, 
                                group.getDescription(),    
                                group.getProfileName(locale),
                                group.getAccessDefinition().getName(), 
                                accessStatus, 
                                accessTypeLabel};
        }
    }

    @Override
    public List performSearch(Object[] searchParams, TriggerContext tc) throws ITIMUIException {
        String searchString = (String) searchParams[0];
        String searchBy = (String) searchParams[1];
        String groupType = (String) searchParams[2];

        ServiceGroupSearch search = modelFactory.getServiceGroupSearch(sessionWrapper.getSession());
        GroupFilterView filterView = (GroupFilterView) _view;
        Service service = ((GroupFilterView) _view).getSelectedService();
        List groupList = null;
        if (filterView.isITIMServiceGroup()) {
            // "GROUP_INFO" searches by group details. Any other key searches by business unit for
            // ITIM groups, or by access info for other services.
            if (searchBy.equals("GROUP_INFO")) {
                groupList = search.searchItimGroups(service, (String) searchParams[0], getBusinessUnit());
            } else {
                groupList = search.searchItimGroupsByBusinessUnit(service, (String) searchParams[0], getBusinessUnit());
            }            
        } else {
            if (searchBy.equals("GROUP_INFO")) {
                groupList = search.searchServiceGroupByProfile(service, searchString, groupType);               
            } else {
                groupList = search.searchServiceGroupByAccessInfoAndProfile(service, searchString, groupType);
            }
        }

        return groupList;
    }

    @Override
    protected void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException {
    }

    @Override
    protected void doAfterPopulate() throws ITIMUIException {
        // Cleared after each population so business unit names are fetched fresh on the next
        // search.
        _businessUnitCache.clear();
    }
    private String setMessageArg()
    {
        // Builds an HTML list, e.g. views "7" and "9" give
        // "<br><b><ul><li>7</li><li>9</li></ul></b>".
        StringBuffer listBuffer = new StringBuffer();
        listBuffer.append("<br><b><ul>");
        Iterator listIterator = viewsWithError.iterator();
        while ( listIterator.hasNext() )
        {
        String listItem=(String)listIterator.next();
        listBuffer.append("<li>");
        listBuffer.append(listItem);
        listBuffer.append("</li>");
        }
        listBuffer.append("</ul></b>");
        return listBuffer.toString();
    }

}
