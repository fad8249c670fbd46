/*
 * Drives the organizational-role create wizard that is kept in the session under
 * "org_role_create". When the user switches between a static and a dynamic role, setupRoleSwitch
 * reshapes the wizard's membership and schedule steps, the member table and the filter area. It
 * then calls an ACI evaluator that enables or shows each widget according to the view's access
 * checks. evaluateACIForDynamicRole runs the static evaluation first and then overrides the
 * common-access, filter and scope widgets. The remaining helpers fetch the role form template from
 * the server, collect the field names of a form page and pick localized labels.
 */
package com.ibm.itim.ui.listener.role;

import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.exception.AppProcessingException;
import com.ibm.itim.common.formModel.FieldName;
import com.ibm.itim.dataservices.model.form.BaseSearchContext;
import com.ibm.itim.dataservices.model.form.FormSearchContext;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.customizer.xmlschema.beans.Body;
import com.ibm.itim.ui.customizer.xmlschema.beans.Form;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.itim.ui.customizer.xmlschema.beans.Page;
import com.ibm.itim.ui.customizer.xmlschema.beans.Tab;
import com.ibm.itim.ui.customizer.xmlschema.beans.TabbedForm;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.util.ServerCallUtils;
import com.ibm.itim.ui.view.role.OrgRoleCreateView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.ui.widgets.wtwistie.WTwistie;
import com.ibm.itim.util.FormUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.components.table.WTableColumn;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.components.wizard.WWizardStep;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.layout.WBoxLayout;

import java.rmi.RemoteException;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.servlet.http.HttpSession;

/**
 * A utility class for role creation and modification.
 */
public final class OrgRoleListenerUtils {

    /**
     * Copyright
     */
    public static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Software 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    /**
     * Used only by getRoleFormTemplate, to log a server failure before it is rethrown as a UI
     * exception.
     */
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(OrgRoleListenerUtils.class);
    static final int STEP_ZERO = 0;
    static final int STEP_THREE = 3;
    static final int STEP_FOUR = 4;
    static final String ROLE_ASSIGNMENT_ATTRIBUTE_LABEL_PREFIX = "roleAssignmentAttribute.";

    // switch between static and dynamic
    static void setupRoleSwitch(int roleType, OrgRoleCreateView view, SessionWrapper sessionWrapper,
            Locale locale) throws ITIMUIException {
        // The wizard page must already be in the session under "org_role_create", since it is
        // dereferenced at once.
        AWPage page = (AWPage) sessionWrapper.getAttribute("org_role_create");
        WWizard roleWizard = (WWizard) page.findComponentById("idcreaterolewizard");

        WTable roleMembershipTable = view.getRoleMembershipTable();
        WRadioButtonGroup scopeOptionButtons = view.getRoleScopeOptionButton();

        WWizardStep roleMembershipStep = roleWizard.findStepById("wizard_step_role_membership");
        WWizardStep roleScheduleStep = roleWizard.findStepById("wizard_step_role_members_scheduling");

        // Only the value 1 selects a dynamic role; any other value, including 0, takes the static
        // branch.
        if (roleType == 1) { //dynamic

            // Before sub-step 0 is removed, copyScheduleSubStep re-adds its schedule and date
            // layouts to the scheduling step so that they stay in the wizard. Any members already
            // picked are then cleared from the session's member table model.
            if (roleMembershipStep.hasSubSteps()) {
                copyScheduleSubStep(sessionWrapper, view);
                roleMembershipStep.removeSubStepAt(0);

                ItimExtendedTableModel roleMemberTableModel = (ItimExtendedTableModel) sessionWrapper
                        .getAttribute("modeltable.rolemembers");

                roleMemberTableModel.clear();

            }

            // Both the role model and the view carry the flag. evaluateACIForStaticRole reads
            // view.isDynamic() later, so the view flag must be set before the evaluator runs at
            // the end of this branch.
            view.getRole().setDynamic(true);
            view.setDynamic(true);

            roleMembershipStep.setTabText(NLSUtils.getText(locale, "ROLE_DEFINITION"));
            roleMembershipStep.setComplete(false);

            roleScheduleStep.setVisible(true);
            roleScheduleStep.setTabText(NLSUtils.getText(locale, "SCHEDULE"));
            roleMembershipStep.setDescription(NLSUtils.getInstruction(locale,
                    "DYNAMIC_ORG_ROLE_CREATE_MEMBERSHIP"));

            roleMembershipTable.setVisible(false);
            roleMembershipTable.setEnabled(false);

            roleMembershipStep.setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_ROLES"),
                    NLSUtils.getPortfolio(locale, "CREATE_ROLE"), NLSUtils.getText(locale, "ROLE_DEFINITION")));

            // Finish stays off while the role is dynamic; the static branch turns it back on.
            roleWizard.getInputComponent("finish").setEnabled(false);

            // Select the dynamic role type option
            view.getRoleTypeOptionButton().setSelectedIndex(1);
            // Hide Access Common Layout if role is dynamic
            WBoxLayout commonAccessLayout = (WBoxLayout) page
                    .findComponentById("idboxlayoutaccesscommon");
            // The layout may be absent from the page, so it is touched only when found.
            if (commonAccessLayout != null) {
                commonAccessLayout.setVisible(false);
                commonAccessLayout.setEnabled(false);
            }
            // Update Role Model and UI components
            evaluateACIForDynamicRole(view);

        } else {// static
            // The static branch clears the three message boxes, hides the scope options and the
            // schedule step, and shows the member table again.
            view.getRole().setDynamic(false);
            view.setDynamic(false);
            scopeOptionButtons.setVisible(false);

            WMessageBox roleMessageBox = view.getRoleMessageBox();
            if (roleMessageBox != null)
                roleMessageBox.removeAllMessages();

            WMessageBox createRoleMessageBox = view.getCreateRoleMessageBox();
            if (createRoleMessageBox != null)
                createRoleMessageBox.removeAllMessages();

            WMessageBox createRoleMemberMessageBox = view.getCreateRoleMemberMessageBox();
            if (createRoleMemberMessageBox != null)
                createRoleMemberMessageBox.removeAllMessages();

            // Emptying the filter text means that a later switch back to dynamic starts with an
            // empty filter, because evaluateACIForDynamicRole copies this text into the view's
            // filter.
            WTextArea roleDefination = view.getRoleFilterTextArea();
            roleDefination.setVisible(false);
            roleDefination.setText("");

            roleMembershipStep.setTabText(NLSUtils.getTitle(locale, "ROLE_MEMBERSHIP"));

            roleMembershipStep.setDescription(NLSUtils.getInstruction(locale,
                    "ORG_ROLE_CREATE_MEMBERSHIP"));

            roleScheduleStep.setVisible(false);
            roleMembershipTable.setVisible(true);
            roleMembershipTable.setEnabled(true);

            roleScheduleStep.setTabText("");

            roleMembershipStep
                    .setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_ROLES"),
                            NLSUtils.getPortfolio(locale, "CREATE_ROLE"), NLSUtils.getTitle(locale, "ROLE_MEMBERSHIP")));

            roleWizard.getInputComponent("finish").setEnabled(true);

            // Select the static role type option
            view.getRoleTypeOptionButton().setSelectedIndex(0);
            // Show Access Common Layout if role is static
            WBoxLayout commonAccessLayout = (WBoxLayout) page
                    .findComponentById("idboxlayoutaccesscommon");
            if (commonAccessLayout != null) {
                commonAccessLayout.setVisible(true);
                commonAccessLayout.setEnabled(true);
            }
            // Update Role Model and UI components
            evaluateACIForStaticRole(view);
        }

        // For a dynamic role this is the only place the assignment attribute step is hidden,
        // because evaluateACIForStaticRole skips that step when view.isDynamic() is true. For a
        // static role it repeats the decision already made there.
        if (roleType == 1) {
            view.ShowAssignmentAttributeStep(false);
        }
        else {
            if (view.isAssignmentAttributeVisible()) {
                view.ShowAssignmentAttributeStep(true);
            }
            else {
                view.ShowAssignmentAttributeStep(false);
            }
        }
    }

    /**
     * Copy the scheduling layouts to the scheduling step
     * 
     * @param sessionWrapper The <code>SessionWrapper</code> object.
     * @param view The <code>OrgRoleCreateView</code> view.
     */
    public static void copyScheduleSubStep(SessionWrapper sessionWrapper, OrgRoleCreateView view) {

        // These are the page ids of the schedule and date layouts that are added to the scheduling
        // step.
        final String LAYOUTBOXSCHEDULE = "layout_box_schedule";
        final String LAYOUTBOXDATE = "layout_box_date";

        AWPage page = (AWPage) sessionWrapper.getAttribute("org_role_create");
        WWizard roleWizard = (WWizard) page.findComponentById("idcreaterolewizard");
        WWizardStep scheduleStep = roleWizard.findStepById("wizard_step_role_members_scheduling");

        // Each layout is looked up on the whole page by id and then added to the scheduling step.
        WBoxLayout boxLayoutSchedule = (WBoxLayout) page.findComponentById(LAYOUTBOXSCHEDULE);
        scheduleStep.add(boxLayoutSchedule);

        WBoxLayout boxLayoutDate = (WBoxLayout) page.findComponentById(LAYOUTBOXDATE);
        scheduleStep.add(boxLayoutDate);
    }

    /**
     * @param view
     */
    public static final void evaluateACIForStaticRole(OrgRoleCreateView view) {

        // Get the scope
        SessionWrapper wrapper = view.getSessionWrapper();
        // The same session page holds every component looked up below. Each lookup is cast to its
        // expected widget type without a null check, except where noted.
        AWPage page = (AWPage) wrapper.getAttribute("org_role_create");

        // Evaluate ACI and update static role UI components

        // ROLE_CLASSIFICATION
        WComboBox classificationCB = (WComboBox) page.findComponentById("ID_COMBOBOX_ROLE_CLASSIFICATION");
        // The combo is enabled unless classification is read-only, and its visibility follows the
        // view's check independently.
        classificationCB.setEnabled(!view.isRoleClassificationReadOnly());
        classificationCB.setVisible(view.isRoleClassificationVisible());

        // ADDITIONAL_ATTRIBUTES
        Map<String, CustomWidget> customFields = WidgetFactory.getCustomFields(page);

        // Keys are prefixed form field names. unPrefix turns them into the attribute names that
        // the view's access checks expect. Only widgets that are also WComponents are changed;
        // others are left as they are.
        Set<String> attributeNames = customFields.keySet();
        for (String attribute : attributeNames) {
            CustomWidget widget = customFields.get(attribute);
            attribute = FieldName.unPrefix(attribute);
            if (widget instanceof WComponent) {

                ((WComponent) widget).setEnabled(view.isCustomAttributeWritable(attribute));
                ((WComponent) widget).setVisible(view.isCustomAttributeVisible(attribute));
            }
        }

        // When the access feature is off, none of the access, common-access, access-type or owner
        // widgets are touched.
        if (view.isAccessFeatureEnabled()) {
            // ACCESS
            WCheckBox accessCheckbox = (WCheckBox) page.findComponentById("ID_CHECKBOX_ACCESS");
            boolean isAccessCheckBoxEnabled = !view.isAccessReadOnly();
            accessCheckbox.setEnabled(isAccessCheckBoxEnabled);

            boolean isAccessCheckBoxVisible = view.isAccessVisible();
            accessCheckbox.setVisible(isAccessCheckBoxVisible);
            // COMMON ACCESS
            WCheckBox commonAccessCheckbox = (WCheckBox) page
                    .findComponentById("ID_CHECKBOX_COMMON_ACCESS");
            boolean isCommonAccessCheckBoxEnabled = !view.isCommonAccessReadOnly();
            commonAccessCheckbox.setEnabled(isCommonAccessCheckBoxEnabled);

            boolean isCommonAccessCheckBoxVisible = view.isCommonAccessVisible();
            commonAccessCheckbox.setVisible(isCommonAccessCheckBoxVisible);

            // Set common access layout
            WBoxLayout commonAccessLayout = (WBoxLayout) page
                    .findComponentById("idboxlayoutaccesscommon");
            // The surrounding layout follows the checkbox's visibility, so a hidden checkbox
            // leaves no empty box behind.
            commonAccessLayout.setVisible(isCommonAccessCheckBoxVisible);

            // ACCESSTYPES
            boolean isAccessTypeTreeEnabled = !view.isAccessTypeReadOnly();
            view.getTree().setEnabled(isAccessTypeTreeEnabled);
            boolean isAccessTypeTreeVisible = view.isAccessTypeVisible();
            view.getTree().setVisible(isAccessTypeTreeVisible);

            // Set access types layout
            WBoxLayout acceeTypeLayout = (WBoxLayout) page.findComponentById("id_box_accesstypes");
            acceeTypeLayout.setVisible(isAccessTypeTreeVisible);

            // OWNERS
            boolean isOwnerReadable = view.isOwnerReadable();
            boolean isOwnerWritable = view.isOwnerWritable();

            WTwistie ownersTwistie = (WTwistie) page.findComponentById("ownerTwistie");
            WButton searchUserOwnerButton = (WButton) page.findComponentById("buttonAddOwnerUser");
            WButton removeUserOwnerButton = (WButton) page.findComponentById("buttonRemoveOwnerUser");

            WButton searchRoleOwnerButton = (WButton) page.findComponentById("buttonAddOwnerRole");
            WButton removeRoleOwnerButton = (WButton) page.findComponentById("buttonRemoveOwnerRole");

            // All owner add and remove controls follow write access alone, so an owner that is
            // readable but not writable sees the tables without the buttons.
            ownersTwistie.setVisible(isOwnerWritable);

            searchUserOwnerButton.setVisible(isOwnerWritable);
            removeUserOwnerButton.setVisible(isOwnerWritable);

            searchRoleOwnerButton.setVisible(isOwnerWritable);
            removeRoleOwnerButton.setVisible(isOwnerWritable);

            // setup role owner table
            WTable roleOwnersTable = (WTable) page.findComponentById("tableOwnerRoles");
            // Column 0 is taken as the selection column. It shows only when owners are both
            // readable and writable; for example readable=true, writable=false hides it, and rows
            // cannot be picked.
            WTableColumn selectionColumn = roleOwnersTable.getColumnModel().getColumn(0);
            selectionColumn.setVisible(isOwnerReadable && isOwnerWritable);

            // setup user owner table
            WTable userOwnersTable = (WTable) page.findComponentById("tableOwnerUsers");
            WTableColumn selectionColumn1 = userOwnersTable.getColumnModel().getColumn(0);
            selectionColumn1.setVisible(isOwnerReadable && isOwnerWritable);

        }
        // The assignment attribute step is handled only for static roles; a dynamic role leaves it
        // to setupRoleSwitch.
        if (!view.isDynamic()) {
            if (view.isAssignmentAttributeVisible()) {
                view.ShowAssignmentAttributeStep(true);
                // Assignment Attribute
                WButton assignmentAttributeAddButton = (WButton) page
                        .findComponentById("idattributeaddbutton");
                WButton assignmentAttributeRemoveButton = (WButton) page
                        .findComponentById("idattributeremovebutton");
                boolean isRoleAssignmentAttributeWritable = view.isAssignmentAttributeWritable();
                // Without write access, any rows already in the attribute table model are cleared
                // and both buttons are disabled. With write access the rows are kept and both
                // buttons are enabled.
                if (!isRoleAssignmentAttributeWritable) {
                    ItimExtendedTableModel attributeTable = view.getAssignmentAttributeTableModel();
                    if (attributeTable != null) {
                        attributeTable.clear();
                    }
                }
                assignmentAttributeAddButton.setEnabled(isRoleAssignmentAttributeWritable);
                assignmentAttributeRemoveButton.setEnabled(isRoleAssignmentAttributeWritable);
            }
            else {
                view.ShowAssignmentAttributeStep(false);
            }
        }

    }

    /**
     * @param view
     */
    public static final void evaluateACIForDynamicRole(OrgRoleCreateView view) {

        // Reuse evaluateACIForStaticRole code from Dynamic
        evaluateACIForStaticRole(view);

        // Get the scope
        SessionWrapper wrapper = view.getSessionWrapper();
        // The page is fetched again because the static evaluation above has already run. Only the
        // widgets below are overridden for the dynamic case.
        AWPage page = (AWPage) wrapper.getAttribute("org_role_create");
        if (view.isAccessFeatureEnabled()) {
            // COMMON ACCESS -- hide common access feature
            WCheckBox commonAccessCheckbox = (WCheckBox) page
                    .findComponentById("ID_CHECKBOX_COMMON_ACCESS");
            // Common access is forced off, hidden and unchecked, so a dynamic role never keeps it
            // selected from an earlier static setup.
            commonAccessCheckbox.setEnabled(false);
            commonAccessCheckbox.setVisible(false);
            commonAccessCheckbox.setChecked(false);

            // Set common access layout
            WBoxLayout commonAccessLayout = (WBoxLayout) page
                    .findComponentById("idboxlayoutaccesscommon");
            commonAccessLayout.setVisible(false);
        }

        // Define role filter text area
        WTextArea roleFilterBox = view.getRoleFilterTextArea();
        roleFilterBox.setReadOnly(view.isDefinationReadOnly());
        roleFilterBox.setVisible(view.isDefinationVisible());

        roleFilterBox.setDirty(true);

        // A hidden or read-only definition resets the filter to empty. Otherwise the text area's
        // trimmed text becomes the filter, so "  abc  " is stored as "abc".
        if (!view.isDefinationVisible() || view.isDefinationReadOnly()) {
            // Manually Reset Role Dynamic Filter
            view.setFilter("");

        }
        else {
            // Set Role Dynamic Filter
            view.setFilter(view.getRoleFilterTextArea().getText().trim());
        }
        // The scope options are hidden in the static branch of setupRoleSwitch; for a dynamic role
        // this is where they are shown again, based on the view's checks.
        WRadioButtonGroup scopeOptionButtons = view.getRoleScopeOptionButton();
        scopeOptionButtons.setVisible(view.isScopeVisible());
        scopeOptionButtons.setEnabled(!view.isScopeReadOnly());

    }

    /**
     * Delegates directly to NLSUtils with the raw attribute name.
     */
    public static String getLabelForAssignmentAttribute(String attrname, Locale locale) {

        return NLSUtils.getLabelForAssignmentAttribute(attrname, locale);
    }

    /**
     * The label answers "multi-valued?", so the flag is inverted: isSingleValue=true gives "NO"
     * and false gives "YES".
     */
    public static String getLabelForIsMultiValue(boolean isSingleValue, Locale locale) {
        String label = NLSUtils.getText(locale, "YES"); // By default multi-valued
        if (isSingleValue)
            label = NLSUtils.getText(locale, "NO");

        return label;
    }

    /**
     * The tenant DN comes from the session's authentication object, and the template is searched
     * for the "erRole" class. Both remote and processing failures are logged and replaced by an
     * "ERROR_INTERNAL" UI exception, and the cause is not attached to it.
     */
    public static String getRoleFormTemplate(HttpSession session, Locale locale)
            throws ITIMUIException {
        String xml = null;
        AuthenticationObject signedToken = ServerCallUtils.getAuthenticationObject(session);
        FormSearchContext fsc = new BaseSearchContext("erRole");
        try {
            xml = FormUtil.getFormTemplate(signedToken.getTenantDN(),
                    fsc, locale);
        } catch (RemoteException e) {
            traceLogger.exception(Level.DEBUG_MIN, "OrgRoleListenerUtils", "getRoleFormTemplate", e,
                    "Error occured while fetching the form template " + e.getMessage());

            throw new ITIMUIException("ERROR_INTERNAL", 1);
        } catch (AppProcessingException e) {
            traceLogger.exception(Level.DEBUG_MIN, "OrgRoleListenerUtils", "getRoleFormTemplate", e,
                    "Error occured while fetching the form template " + e.getMessage());

            throw new ITIMUIException("ERROR_INTERNAL", 1);
        }
        return xml;
    }

    /**
     * A plain form is read in preference to a tabbed one. If the body has neither, an empty vector
     * is returned. Names are unprefixed and kept in form and tab order, and duplicates are not
     * removed.
     */
    public static Vector<String> getRoleGeneralFormAttributeNames(Page page) {

        Vector<String> attributeNames = new Vector<String>();
        String name = null;

        Body body = page.getBody();

        // Does the body contain an ordinary form or a tabbed one?
        if (body.getForm() != null) {

            // The page contains an ordinary form. Collect the names of all
            // form fields.
            Form form = body.getForm();
            int elementCount = form.getFormElementCount();
            for (int index = 0; index < elementCount; index++) {
                FormElement element = form.getFormElement(index);
                name = element.getName();
                attributeNames.add(FieldName.unPrefix(name));
            }
        }
        else if (body.getTabbedForm() != null) {

            // Tabbed form. Collect the fields in each tab.
            TabbedForm tabbedForm = body.getTabbedForm();
            int tabCount = tabbedForm.getTabCount();
            for (int tabindex = 0; tabindex < tabCount; tabindex++) {
                Tab tab = tabbedForm.getTab(tabindex);
                int elementCount = tab.getFormElementCount();
                for (int index = 0; index < elementCount; index++) {
                    FormElement element = tab.getFormElement(index);

                    name = element.getName();

                    attributeNames.add(FieldName.unPrefix(name));
                }
            }
        }
        return attributeNames;

    }

}
