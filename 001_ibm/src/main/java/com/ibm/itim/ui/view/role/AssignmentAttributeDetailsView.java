package com.ibm.itim.ui.view.role;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.api.RoleAssignmentValue;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.CustomWidgetsValidator;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.listener.role.OrgRoleAssignmentDetailsListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIInstructionResources;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

/**
 * Stores all the widget ids used in the OrgRole Assignment details page so as
 * to decouple between the jsp and java classes for the details page. Also, stores
 * a reference to the current assignment attribute value object for which the details
 * page is displayed.
 *
 *@see com.ibm.itim.ui.listener.role.OrgRoleAssignmentDetailsListener
 */
public class AssignmentAttributeDetailsView {

    // locale for this request
    private java.util.Locale m_locale;

    // SessionWrapper associated with this userId
    private SessionWrapper m_wrapper;

    // mapping from session object id's to objects
    private Map<String, Object> m_sessionObjects = new java.util.HashMap<String, Object>();

    // the title for this details page: the given title prefix followed by the
    // SET_ROLE_ASSIGNMENT_VALUES portfolio title
    private String m_title;

    // help key to use for this page
    private String m_helpKey = "";

    // the assignment value for which the details page for is being displayed
    private RoleAssignmentValue m_assignmentValue;

    private CustomWidget m_customWidget;

    /**
     * Every widget and session id is built from PREFIX, so changing it renames every id the jsp
     * looks up.
     */
    private static final String PREFIX = "id_role_assignment_attribute_details_";

///////////////////////
// Begin Widget IDs  //
///////////////////////
    public static final String ID_ASSIGNMENT_ATTR_DETAILS_TITLE_LAYOUT               = PREFIX + "title_layout";
    public static final String ID_ASSIGNMENT_ATTR_DETAILS_WIDGET                     = PREFIX + "widget";
    public static final String ID_ASSIGNMENT_ATTR_DETAILS_CUSTOM_WIDGET              = PREFIX + "custom_widget";
    public static final String ID_ASSIGNMENT_ATTR_DETAILS_MESSAGE_BOX                = PREFIX + "param_details_message_box";
    public static final String ID_ASSIGNMENT_ATTR_DETAILS_LISTENER                   = PREFIX + "role_assignment_detail_listerner";
    public static final String ID_ASSIGNMENT_ATTR_DETAILS_PAGE                       = PREFIX + "page";
    public static final String ID_ASSIGNMENT_ATTR_DETAILS_CANCEL                     = PREFIX + "param_detail_cancel";
    /**
     * The save and continue ids put "OK_" in front of PREFIX, unlike the other ids.
     */
    public static final String ID_ASSIGNMENT_ATTR_DETAILS_SAVE                       = "OK_" + PREFIX + "static_save";
    public static final String ID_ASSIGNMENT_ATTR_DETAILS_CONTINUE                   = "OK_" + PREFIX + "param_detail_continue";
    public static final String ID_ASSIGNMENT_ATTR_DETAILS_VALIDATOR_WIDGET           = PREFIX + "validator_widget";

///////////////////////
// Begin Session Ids //
///////////////////////
    public static final String SESSION_ID = PREFIX + "session" ;

    public static final String URL = "/jsp/role/orgrole_assignment_attr_details.jsp";

    /**
     * Ctors
     * @param wrapper session wrapper
     * @param locale locale for this request
     * @param titlePrefix prefix of the page title
     * @param index index of the assignment value in the table
     */
    public AssignmentAttributeDetailsView(SessionWrapper wrapper, Locale locale, String titlePrefix, int index) {

        m_wrapper = wrapper;
        m_locale = locale;
        // This is the row in "id_role_assignment_value_main_table" that updateAssignmentValue
        // replaces.
        m_index = index;

        // build up the title portion that is on the jsp
        String title = com.ibm.itim.ui.common.JspUtils.getPortfolio(locale, "SET_ROLE_ASSIGNMENT_VALUES");
        m_title = com.ibm.itim.ui.common.JspUtils.getArrowed(locale, titlePrefix, title);

        // create a listener that handles user interaction with the assignment attribute details jsp
        OrgRoleAssignmentDetailsListener assignmentAttrDetailsListener = new OrgRoleAssignmentDetailsListener(this);
        // The listener and validator stay in this map and reach the session only when set() is
        // called.
        m_sessionObjects.put(ID_ASSIGNMENT_ATTR_DETAILS_LISTENER, assignmentAttrDetailsListener);

        m_sessionObjects.put(getWidgetValidatorId(), new CustomWidgetsValidator());
    }

    // returns the helpKey for this page
    public String getHelpKey() {
        return m_helpKey;
    }

    public void setHelpKey(String helpKey) {
        m_helpKey = helpKey;
    }

    public void setAssignmentValue(RoleAssignmentValue assignmentValue) {
        m_assignmentValue = assignmentValue;
    }

    public void updateAssignmentValue() {
        // Get the values from the custom widget.
        // Set the value onto the assignment attribute.
        // store the modified assignment attribute value
        // in the SessionWrapper.
        String[] valuesArray = m_customWidget.getValues();
        List<String> valuesList = new Vector<String>();

        if (valuesArray != null && valuesArray.length > 0) {
           // Arrays.asList gives a fixed-size list backed by the widget's array. A null or empty
           // result leaves an empty Vector, so the attribute never gets null values.
           valuesList = Arrays.asList(valuesArray);
        }

        // With no assignment value set, the widget's values are dropped and the table row is left
        // unchanged.
        if (m_assignmentValue != null) {
            AttributeValue attrValue = m_assignmentValue.getAttributeValue();
            attrValue.setValues(valuesList);

            ItimExtendedTableModel  assignmentValueTableModel =
                (ItimExtendedTableModel)m_wrapper.getAttribute("id_role_assignment_value_main_table");
            // index 0 should be the attribute name Column
            String attrName = (String)assignmentValueTableModel.getValueAt(m_index, 0);

            //index 1 should be the ManagedRole column
            String roleName = (String)assignmentValueTableModel.getValueAt(m_index, 1);

            String newValues = attrValue.getValueString();

            // The attribute and role names are read before the row is removed. Removing and
            // reinserting at m_index keeps the row in place, with m_assignmentValue as its row
            // object.
            assignmentValueTableModel.removeRow(m_index);
            assignmentValueTableModel.insertRow(m_index, new Object[]{attrName, roleName, newValues}, m_assignmentValue);
        }
    }

    public RoleAssignmentValue getAssignmentValue() {
        return m_assignmentValue;
    }

    // set the CustomWidget
    public void setCustomWidget(CustomWidget widget) {
//      add the custom widget to the session at the expected place.
        if (widget instanceof WComponent) {
            ((WComponent)widget).setAutoDestroyable(false);
        }

//      Set the current values that are set on the assignmentAttribute onto the custom Widget.

        Collection<String> valuesCol = null;
        String[] valuesArray = null;
        // The widget always receives a non-null array. It is empty when there is no assignment
        // value, no attribute value or no values.
        if (m_assignmentValue != null && m_assignmentValue.getAttributeValue() != null) {
            AttributeValue attrValue = m_assignmentValue.getAttributeValue();
            valuesCol = attrValue.getValues();
            valuesArray = new String[valuesCol.size()];

            int i = 0;
            for (String val : valuesCol) {
                valuesArray[i++] = val;
            }
        }

        if (valuesArray != null && valuesArray.length > 0) {
            widget.setValues(valuesArray);
        } else {
            widget.setValues(new String[0]);
        }

        m_customWidget = widget;
        // The widget is stored under ID_ASSIGNMENT_ATTR_DETAILS_WIDGET, not the custom widget id,
        // because that is the key getWidgetId returns.
        m_wrapper.setAttribute(getWidgetId(), widget);
    }

    // set the value of the custom widget
    public void setCustomWidgetValue(String value) {
        // This does nothing until a custom widget has been set.
        if (m_customWidget != null)
            m_customWidget.setValue(value);
    }

    // get the CustomWidget
    public CustomWidget getCustomWidget() {
        return m_customWidget;
    }

    // returns the widget id for this page
    public String getWidgetId() {
         return ID_ASSIGNMENT_ATTR_DETAILS_WIDGET;
    }

    // returns the custom widget id for this page
    public String getCustomWidgetId() {
         return ID_ASSIGNMENT_ATTR_DETAILS_CUSTOM_WIDGET;
    }

    // returns the pageInstruction label
    public String getPageInstruction() {
        String instructions = NLSUtils.getLocalizedString(m_locale,
                                                          UIInstructionResources.class.getName(),
                                                          "ROLE_ASSIGNMENT_ATTR_DETAILS",
                                                           new String[] {getAssignmentAttrNameLabel()});
        return instructions;
    }

    /**
     * Returns the assignment attribute name subtitle displayed at the top of the page.
     * @return String of assignment attribute name label.
     */
    public String getAssignmentAttrNameLabel() {
        // setAssignmentValue must have been called first. getPageInstruction also depends on this.
        return m_assignmentValue.getAttributeValue().getName();
    }

    // returns the nls label for the parameter values field
    public String getParamValueFieldLabel() {
        return "VALUE";
    }

    // returns the nls label for the enforcement type
    public String getEnforcementTypeLabelKey() {
        return "ENFORCEMENT_TYPE";
    }

    //returns the page name for this view.
    public String getPageName() {
        return ID_ASSIGNMENT_ATTR_DETAILS_PAGE;
    }

    // returns the name of the layout on the details page used for the title
    public String getTitleLayoutId() {
        return ID_ASSIGNMENT_ATTR_DETAILS_TITLE_LAYOUT;
    }

    // returns the id of the message box on the details page
    public String getAttrDetailsMsgBoxId() {
        return ID_ASSIGNMENT_ATTR_DETAILS_MESSAGE_BOX;
    }

    // get the static title for this page
    public String getStaticDetailsTitle() {
        return m_title;
    }

    public String getEntitlementParamDetailsListenerId() {
        return ID_ASSIGNMENT_ATTR_DETAILS_LISTENER;
    }

    public String getStaticSaveId() {
        return ID_ASSIGNMENT_ATTR_DETAILS_SAVE;
    }

    public String getStaticSaveLabelKey() {
        return "OK";
    }

    /**
     * The name is the same string as the id returned by getStaticSaveId.
     */
    public String getStaticSaveName() {
        return ID_ASSIGNMENT_ATTR_DETAILS_SAVE;
    }

    public String getParamDetailCancelId() {
        return ID_ASSIGNMENT_ATTR_DETAILS_CANCEL;
    }

    public String getParamDetailCancelLabelKey() {
        return "CANCEL";
    }

    /**
     * The name is the same string as the id returned by getParamDetailCancelId.
     */
    public String getParamDetailCancelName() {
        return ID_ASSIGNMENT_ATTR_DETAILS_CANCEL;
    }

    // get the id of the widget validator for this page
    public String getWidgetValidatorId() {
        return ID_ASSIGNMENT_ATTR_DETAILS_VALIDATOR_WIDGET;
    }

    /**
     * The widget must be removed first, because removeWidgetFromPage finds the page through the
     * session entry that is removed next.
     */
    public void clearPage() {
        // remove requried widgets from AWPage
        removeWidgetFromPage();
        // remove page itself
        m_wrapper.removeAttribute(getPageName());
    }

    public void removeWidgetFromPage() {
        AWPage page = getThisViewAWPage();
        if (page != null) {
            CustomWidget csWidget = getCustomWidget();
            removeWidget(page, csWidget);
        }
    }

    private void removeWidget(WContainer container, CustomWidget widget)
    {
        // childCount is read once, so the loop breaks right after remove(i) to avoid reading past
        // the shortened child list. Matching is by identity, and the search goes depth-first into
        // nested containers.
        int childCount = container.getChildComponentCount();
        for (int i = 0; i < childCount; i++) {
            WComponent child = container.getChildComponent(i);
            if (child == widget) {
                container.remove(i);
                break;
            } else if (child instanceof WContainer) {
                // Recursion has no return value, so the outer loop keeps scanning siblings even
                // after a nested removal.
                removeWidget((WContainer)child, widget);
            }
        }
    }

    public AWPage getThisViewAWPage() {
        return (AWPage) m_wrapper.getAttribute(getPageName());
    }

    public SessionWrapper getWrapper() {
        return m_wrapper;
    }

    public void set() {
        // Each listener and validator held in m_sessionObjects is published to the session, then
        // the view itself goes under SESSION_ID.
        Iterator iterator = m_sessionObjects.keySet().iterator();

        while (iterator.hasNext()) {
            String id = (String) iterator.next();
            Object obj = m_sessionObjects.get(id);
            m_wrapper.setAttribute(id, obj);
        }
        m_wrapper.setAttribute(AssignmentAttributeDetailsView.SESSION_ID, this);
    }

    public void unSet() {
        // Only the keys from m_sessionObjects are removed here. The SESSION_ID entry written by
        // set() and the widget stored by setCustomWidget stay in the session.
        Iterator iterator = m_sessionObjects.keySet().iterator();

        while (iterator.hasNext()) {
            String id = (String) iterator.next();
            m_wrapper.removeAttribute(id);
        }
    }

    // the index of the assignment value that got clicked on(for which the attr details page is opened)
    private int m_index;

}
