package com.ibm.itim.ui.listener.role;

import com.ibm.commons.util.io.json.JsonException;
import com.ibm.commons.util.io.json.JsonJavaFactory;
import com.ibm.commons.util.io.json.JsonParser;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.Badge;
import com.ibm.itim.dataservices.model.domain.RoleAssignmentAttribute;
import com.ibm.itim.ui.api.AccessDecorator;
import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.OrgRoleClassification;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomEditableTextList;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIFatalException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.validator.AccessBadgesValidator;
import com.ibm.itim.ui.validator.AccessSearchTagValidator;
import com.ibm.itim.ui.validator.ITIMValidator;
import com.ibm.itim.ui.view.ScheduleFragmentView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.role.OrgRoleCreateView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.tree.ExtendedTreeSelectionEvent;
import com.ibm.psw.wcl.components.tree.IExtendedTreeSelectionListener;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.components.wizard.WWizardStep;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.layout.WBoxLayout;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *  Listener that will be called when the user submits the org role create form.
 * 
 * @see IExtendedTreeSelectionListener#valueChanged(ExtendedTreeSelectionEvent)
 */
public class OrgRoleCreateSubmitListener extends ITIMListener implements IExtendedTreeSelectionListener {
    public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    private static Logger LOGGER = Logger.getLogger(OrgRoleCreateSubmitListener.class.getPackage().getName());
    private OrgRoleCreateView view = null;
    static final int STEP_ZERO = 0;         // Role Type for static role
    static final int STEP_ONE = 1;         // Role Members for static 
    static final int STEP_TWO = 2;         // Role Definition for Attributes 
    static final int STEP_THREE = 3;         // Role Membership
    static final int STEP_FOUR = 4;         // Role Schedule
    private static final int ONE_LEVEL_SCOPE = 1;
    private WWizardStep stepToSet = null;
    private SuccessView successView = null;
    private boolean setupRoleSwitchdone = false; // To do first time setup
    private WWizardStep roleMembershipStep = null;
    private WWizardStep roleScheduleStep = null;
    private WWizardStep attributesScheduleStep = null;
    private boolean isVisitedRoletypeStep = true;
    private static final int IMMEDIATE = 0; // immediately
    
    /**
     * Constructor, initialize org role create view
     * 
     * @param view {@link OrgRoleCreateView}
     */
    public OrgRoleCreateSubmitListener(OrgRoleCreateView view) {
        this.view = view;
    }

    /*
     * Process events
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        processCommand(ce);
    }

    /**
     * Perform an action based on the type of event.
     * 
     * @param ce CommandEvent
     */
    protected void processCommand(CommandEvent ce) {
        WWizard wizard = view.getRoleWizard();
        WWizardStep currentWizardStep = wizard.getCurrentStep();
        String currentStepId = currentWizardStep.getID();
        String commandName = ce.getCommandName();
        try {
            // This block runs on the first command this listener receives, whatever its name. The
            // flag is set before the setup calls, so an exception from them does not make the
            // setup run again on the next command.
            if (!setupRoleSwitchdone) {
                setupRoleSwitchdone = true;
                isVisitedRoletypeStep = true;
                setupRoleSwitch(ce);
                // Need to initialize after the role type page is opened before going on to the next pages
                ShowAdditionalSteps(true);
                if (view.isAccessDefinedByDefault()) {
                    onDefineAccessChangeByDefault(ce);
                }
            }

            // Changing the role type redoes the role switch, reapplies default access and hides
            // the extra steps again, because which steps apply depends on the selected type.
            if (commandName.equalsIgnoreCase("idroletyperadiobuttons")) {
                setupRoleSwitch(ce);
                if (view.isAccessDefinedByDefault()) {
                    onDefineAccessChangeByDefault(ce);
                }
                ShowAdditionalSteps(true);

            } else if (commandName.equalsIgnoreCase("ID_CHECKBOX_ACCESS")) {
                onDefineAccessChange(ce);
            } else if ("wizardStepChanged".equals(commandName)) {
                // When the user moves to another step, hide the additional steps on the role type page
                // and show them again on the other pages once the role type page has been visited
                if (currentStepId.equals("wizard_step_role_type")) {
                    // need to initialize the steps after the role type page
                    isVisitedRoletypeStep = true;
                    ShowAdditionalSteps(true);
                } else if (isVisitedRoletypeStep) {
                    // initialize additional, after the user has visited the role type page at least
                    ShowAdditionalSteps(false);
                }

                // These button and step adjustments apply only to static roles. For dynamic roles
                // the wizard is left as it is.
                if (view.getRole().isDynamicRole() == false) {
                    // stepToSet is a one-shot redirect recorded when the scheduling step was
                    // reached. It is applied on the next step change and then cleared, so it moves
                    // the wizard only once.
                    if (stepToSet != null) {
                        wizard.setCurrentStep(stepToSet);
                        stepToSet = null;
                    }

                    if (currentStepId.equals("wizard_step_access")) {
                        wizard.getInputComponent("finish").setEnabled(true);
                    } else if (wizard.getCurrentStep().getID() == "wizard_step_role_membership") {
                        // Next is allowed only while the membership step has a first sub-step that
                        // is visible. Otherwise membership is treated as the last page and only
                        // Finish is enabled.
                        if (wizard.findStepById("wizard_step_role_membership").hasSubSteps() && wizard.findStepById("wizard_step_role_membership").getSubStepAt(0).isVisible()) {
                            wizard.getInputComponent("nextStep").setEnabled(true);
                            wizard.getInputComponent("finish").setEnabled(false);
                        } else {
                            wizard.getInputComponent("nextStep").setEnabled(false);
                            wizard.getInputComponent("finish").setEnabled(true);
                        }
                    } else if (wizard.getCurrentStep().getID() == "wizard_step_role_members_scheduling") {
                        // Reaching the scheduling step moves the wizard onto the membership step's
                        // first sub-step. It remembers that sub-step's parent in stepToSet, so the
                        // next step change goes back to that parent.
                        if (wizard.findStepById("wizard_step_role_membership").hasSubSteps()) {
                            wizard.setCurrentStep(wizard.findStepById("wizard_step_role_membership").getSubStepAt(0));
                        }
                        wizard.getInputComponent("finish").setEnabled(true);
                        wizard.getInputComponent("nextStep").setEnabled(false);
                        stepToSet = wizard.getCurrentStep().getParentStep();
                    } else {
                        wizard.getInputComponent("finish").setEnabled(true);
                    }
                }
            } else if ("wizardCompleted".equals(commandName)) {
                submit(ce);
            } else if ("wizardCanceled".equals(commandName)) {
                cancel(ce);
            } else if (commandName.equalsIgnoreCase("idattributeaddbutton")) {
                addAttribute();
            } else if (commandName.equalsIgnoreCase("idattributeremovebutton")) {
                removeAttribute();
            }
        } catch (ITIMUIException e) {
            LOGGER.log(Level.SEVERE, e.getMessageKey(), e);
            // Add errors to the destination page
            super.addMessageInfoForException(e, locale);
            if (successView != null) {
                super.setForward(ce, "/jsp/common/success.jsp");
            }
        }
    }

    /**
     * Handle the Access support checkbox onclick event
     * 
     * @param ce CommandEvent
     */
    protected void onDefineAccessChange(CommandEvent ce) {
        WComponent eventSource = (WComponent) ce.getSource();
        AWPage page = AWInputComponent.findAWPage(eventSource);

        // The event source must be the access checkbox itself; any other source fails this cast.
        boolean isAccessEnabled = ((WCheckBox) eventSource).isChecked();
        WCheckBox commonAccessCheckbox = (WCheckBox) page.findComponentById("ID_CHECKBOX_COMMON_ACCESS");
        // Common access can be chosen only while access is checked. setAccessTypeValues reads
        // common access only when this checkbox is enabled and visible.
        if (isAccessEnabled) {
            commonAccessCheckbox.setEnabled(true);
        } else {
            commonAccessCheckbox.setEnabled(false);
        }

        WTree tree = view.getTree();
        if (tree != null) {
            view.getAccessMap();

            WBoxLayout accessLayout = (WBoxLayout) page.findComponentById("ID_ACCESS_TYPE_LABEL_TREE_BOX");

            if (isAccessEnabled) {
                tree.setEnabled(true);
                accessLayout.setVisible(true);
            } else {
                // Unchecking access hides the tree box and collapses the tree. The tree itself is
                // not disabled here.
                accessLayout.setVisible(false);
                view.collapseAccessTypeTree();
            }
        }

        // Access icon
        WTextEntry accessIconTextEntry = (WTextEntry) page.findComponentById("id_role_access_icon_field");
        if (accessIconTextEntry != null) {
            // Unchecking access makes the icon read-only and turns its validator off, so a value
            // left in the disabled field is not validated.
            accessIconTextEntry.setReadOnly(!isAccessEnabled);
            ITIMValidator uriValidator = null;
            Iterator it = accessIconTextEntry.getValidators();
            if (it.hasNext()) {
                // Only the first validator is used
                uriValidator = (ITIMValidator) it.next();
            }
            if (uriValidator != null) {
                uriValidator.setSkip(!isAccessEnabled);
            }
        }

        // Access additional info textarea
        WTextArea accessAdditionalInfoTextEntry = (WTextArea) page.findComponentById("id_role_access_additional_info_field");
        if (accessAdditionalInfoTextEntry != null) {
            accessAdditionalInfoTextEntry.setReadOnly(!isAccessEnabled);
        }

        // Access tags editable text list
        CustomEditableTextList accessTagsWidget = (CustomEditableTextList) sessionWrapper.getAttribute("id_role_access_tags_field");
        if (accessTagsWidget != null) {
            accessTagsWidget.setEnabled(isAccessEnabled);
            ITIMValidator tagsValidator = null;
            // tagsValidator is reset to null after each validator that is not an
            // AccessSearchTagValidator, so it stays null when none matches.
            for (Iterator it = accessTagsWidget.getSelectBox().getValidators(); it.hasNext();) {
                tagsValidator = (ITIMValidator) it.next();
                if (tagsValidator instanceof AccessSearchTagValidator) {
                    break;
                }
                tagsValidator = null;
            }
            if (tagsValidator != null) {
                tagsValidator.setSkip(!isAccessEnabled);
            }
        }

        // Access badges area
        WBoxLayout badgesbox = (WBoxLayout) page.findChildComponent("id_role_access_badges_block");
        if (badgesbox != null) {
            badgesbox.setVisible(isAccessEnabled);
        }
        WTextArea badges = (WTextArea) page.findComponentById("id_role_access_badges_field");
        if (badges != null) {
            ITIMValidator badgesValidator = null;
            // Same search as for tags: only an AccessBadgesValidator is switched, and none found
            // means nothing is switched.
            for (Iterator it = badges.getValidators(); it.hasNext();) {
                badgesValidator = (ITIMValidator) it.next();
                if (badgesValidator instanceof AccessBadgesValidator) {
                    break;
                }
                badgesValidator = null;
            }
            if (badgesValidator != null) {
                badgesValidator.setSkip(!isAccessEnabled);
            }
        }
    }

    /**
     * Add an assignment attribute.
     * <br> Retrieve the role assignment attribute model table
     * <br> From the session retrieve the model table, 
     * <br> Extract the String attribute name from the model
     * <br> Extract the corresponding label from Schema
     * <br> Add the model to the table model, and provide a Role String for it to be added to the role       
     * 
     * @throws ITIMUIException
     */
    protected void addAttribute() throws ITIMUIException {
        ItimExtendedTableModel assignmentAttributeTableModel = (ItimExtendedTableModel) sessionWrapper.getAttribute("modeltable.assignmentattributes");
        AWPage attrpage = (AWPage) sessionWrapper.getAttribute("org_role_create");
        WTextEntry attributeNameTextEntry = (WTextEntry) attrpage.findComponentById("idattributename");
        String attrname = attributeNameTextEntry.getText().trim();
        if (attrname.equals("")) { //$NON-NLS-1$
            // Empty assignment do nothing, return
            return;
        }

        // Names containing a space or a semicolon are rejected before the duplicate check and stay
        // in the text box.
        if (attrname.contains(" ") || attrname.contains(";")) { //$NON-NLS-1$, reject
            // Add error message, space not allowed in the attribute name
            addAttributeErrorMessageNoSpace();
            return;
        }
        // Check if this attribute name is a duplicate
        for (int i = 0; i < assignmentAttributeTableModel.getRowCount(); i++) {
            String rowvalue = (String) assignmentAttributeTableModel.getValueAt(i, 0); // The model name is in the first column of the table
            // The comparison ignores case, so "dept" is rejected as a duplicate when "Dept" is
            // already listed.
            if (attrname.equalsIgnoreCase(rowvalue)) {
                // Error message here, the attribute should be a duplicate
                addAttributeErrorMessageDuplicate();
                return;
            }
        }
        // retrieve from schema the localized label value
        String attrlabel = OrgRoleListenerUtils.getLabelForAssignmentAttribute(attrname, locale);
        // Add the row to the table model, where the content of the row is an Object array corresponding to the row columns
        Object[] row = { attrname, attrlabel }; // The first column holds the attribute value, the second colomn holds the label
        // Create a corresponding role string for it
        RoleAssignmentAttribute roleAttr = new RoleAssignmentAttribute(attrname);
        // add to the model table
        assignmentAttributeTableModel.addRow(row, roleAttr);

        // The RoleAssignmentAttribute stored with the row is what getStaticRoleValues later reads
        // back with get(i). The text box is cleared only after a successful add, so a rejected
        // name stays for the user to correct.
        attributeNameTextEntry.reset(); // Reset the content of the text box
    }

    /**
     * Remove an assignment attribute.
     * <br> Remove any selected model rows from the table model.
     * <br> Enable accordingly the "remove" button.
     * 
     */
    protected void removeAttribute() {
        ItimExtendedTableModel assignmentAttributeTableModel = (ItimExtendedTableModel) sessionWrapper.getAttribute("modeltable.assignmentattributes");
        // Only the selected rows are removed, but the table is refreshed even when none were
        // selected.
        assignmentAttributeTableModel.removeSelectedModelRows();
        assignmentAttributeTableModel.fireTableDataChanged();
        // The remove button is only ever disabled here, when the table becomes empty; it is not
        // enabled again by this method.
        if (assignmentAttributeTableModel.getRowCount() == 0) {
            // Empty assignment of attributes, disable the Table Buttons

            AWPage attrpage = (AWPage) sessionWrapper.getAttribute("org_role_create");
            WButton removebutton = (WButton) attrpage.findComponentById("idattributeremovebutton");

            removebutton.setEnabled(false);
        }
    }

    /**
     * Add error message for non space string for assignment attribute
     * <br>
     */
    
    protected void addAttributeErrorMessageNoSpace() {
        String validationMessage = NLSUtils.getLocalizedString(locale, UIMessageResources.class.getName(), "SHOULD_NOT_CONTAIN_SPACE_OR_SEMICOLON");
        ITIMUIException itimUIException = new ITIMUIException(validationMessage, 2); // Use this for displaying ITIM exceptions

        WMessageBox meesageBox = view.getRoleAttributeMessageBox();
        if (meesageBox != null) {
            ExceptionHelper helper = new ExceptionHelper(locale);
            MessageInfo messageInfo = helper.getMessageInfo(itimUIException);
            meesageBox.removeAllMessages(); // Remove all messages, and add the error for this exception
            meesageBox.addMessage(messageInfo);
        }
    }

    /**
     * Add error message for non duplicate value
     * <br>
     */
     protected void addAttributeErrorMessageDuplicate() {
		// Error already exists
        String validationMessage = NLSUtils.getLocalizedString(locale, UIMessageResources.class.getName(), "VALUE_ALREADY_EXISTS");
        ITIMUIException itimUIException = new ITIMUIException(validationMessage, 2); // Use this for displaying ITIM exceptions

        WMessageBox meesageBox = view.getRoleAttributeMessageBox();
        if (meesageBox != null) {
            ExceptionHelper helper = new ExceptionHelper(locale);
            MessageInfo messageInfo = helper.getMessageInfo(itimUIException);
            meesageBox.removeAllMessages(); // Remove all messages, and add the error for this exception
            meesageBox.addMessage(messageInfo);

        }
    }

    /*
     * Setup the role static or dynamic.
     * Enable/disable fields based on the type of role selected.
     */
    public void setupRoleSwitch(CommandEvent ce) throws ITIMUIException {
        DefaultExtendedListModel inputModeModel = (DefaultExtendedListModel) sessionWrapper.getAttribute("idroletypelistmodel");
        // Index 0 of the role type list sets up the role with STEP_ZERO. Any other index,
        // including when nothing is selected, sets it up with ONE_LEVEL_SCOPE.
        int index = inputModeModel.getMinSelectionIndex();
        view.getRoleScopeOptionButton();
        if (index == 0) {
            OrgRoleListenerUtils.setupRoleSwitch(STEP_ZERO, view, sessionWrapper, locale);
        } else {
            OrgRoleListenerUtils.setupRoleSwitch(ONE_LEVEL_SCOPE, view, sessionWrapper, locale);
        }
    }

    /**
     * Show for static or dynamic role, additional wizard steps
     * 
     * @param showStep
     */
    protected void ShowAdditionalSteps(boolean showStep) {
        // The three steps are looked up once and cached in fields. A step that is not found stays
        // null and is looked up again on the next call.
        AWPage page = (AWPage) sessionWrapper.getAttribute("org_role_create");
        WWizard roleWizard = (WWizard) page.findComponentById("idcreaterolewizard");

        if (roleMembershipStep == null) {
            roleMembershipStep = roleWizard.findStepById("wizard_step_role_membership");
        }
        if (roleScheduleStep == null) {
            roleScheduleStep = roleWizard.findStepById("wizard_step_role_members_scheduling");
        }
        if (attributesScheduleStep == null) {
            attributesScheduleStep = roleWizard.findStepById("wizard_step_attribute");
        }
        // true hides the membership, scheduling and attribute steps and false shows them. The view
        // receives the same flag.
        if (showStep) {
           
            view.ShowAdditionalStepsStep(true);
            // Hide the preceding steps for the role membership
            if (roleMembershipStep != null) {
                roleMembershipStep.setVisible(false);
            }
            if (roleScheduleStep != null) {
                roleScheduleStep.setVisible(false);
            }

            if (attributesScheduleStep != null) {
                attributesScheduleStep.setVisible(false);
            }
        } else {
            if (roleScheduleStep != null) {
                roleScheduleStep.setVisible(true);
            }
            if (roleMembershipStep != null) {
                roleMembershipStep.setVisible(true);
            }
            if (attributesScheduleStep != null) {
                attributesScheduleStep.setVisible(true);
            }
            view.ShowAdditionalStepsStep(false);
        }
    }

    /**
     * Perform a wizard cancel event.
     * 
     * @param ce CommandEvent
     */
    private void cancel(CommandEvent ce) {
        // The view is reset before returning to the role filter page, so the wizard does not keep
        // this form's state.
        if (view != null) {
            view.unSet();
        }
        super.setForward(ce, "/jsp/role/orgrole_filter.jsp");
    }

    /**
     * Submit all fields in the dynamic/static role form to the server.
     * 
     * @param ce CommandEvent
     * @throws ITIMUIException
     */
    private void submit(CommandEvent ce) throws ITIMUIException {
        AWPage awpage = (AWPage) sessionWrapper.getAttribute("org_role_create");
        view.getRole().create();
        // Set custom attributes
        setRoleFormAttributes(view.getRole(), view.getRoleWizard());
        Date scheduledate;
        // A dynamic role is saved at the date chosen in the schedule view. A static role is saved
        // now, and its members are added later at the scheduled date.
        if (view.getRole().isDynamicRole()) {
            getDynamicRoleValues();
            scheduledate = view.getScheduleView().getScheduleDate(awpage);
        } else {
            // static role
            getStaticRoleValues();
            scheduledate = new Date();
        }
        // A failed save forwards to the error page and aborts the submit before any success view
        // is built.
        try {
            view.getRole().save(scheduledate);
        } catch (ITIMUIException e) {
            forwardToErrorPage(ce, e);
            throw new ITIMUIFatalException(e);
        }
        String dateString = JspUtils.getDateInClientTimeZone(scheduledate,sessionWrapper.getSession(),locale);
        // The name is HTML-escaped because it is placed into the success message.
        String strRoleName = NLSUtils.escapeHtml(view.getRole().getName());
        if (view.getRole().isDynamicRole()) {
            setupSuccessView("SUCCESS_DYNAMIC_ROLE_CHANGE_INFO");
            // The third argument is the localized IMMEDIATE text when the schedule option is
            // IMMEDIATE (0). Otherwise it is the scheduled date in the client's time zone.
            if(view.getScheduleView().getScheduleOption(awpage)==IMMEDIATE)
               successView.setSuccessMessageArgs(new String[] { NLSUtils.getText(locale, "ADD"), strRoleName, NLSUtils.getText(locale, "IMMEDIATE") });
            else
                successView.setSuccessMessageArgs(new String[] { NLSUtils.getText(locale, "ADD"), strRoleName, dateString});
        } else {
            setupSuccessView("SUCCESS_STATIC_ROLE_CREATE");
            // The empty second argument is replaced below with the membership request text when
            // members are added.
            successView.setSuccessMessageArgs(new String[] { strRoleName, "" });
        }
        successView.set();
        if (!view.getRole().isDynamicRole()) {
            // static
            ItimExtendedTableModel memberTable = view.getMembershipTableModel();
            // Members are added only for a static role with a non-empty membership table, after
            // the role itself is saved. A failure here only shows a message, and the forward to
            // the success page still happens.
            if (!memberTable.isEmpty()) {
                ScheduleFragmentView scheduleFragmentView = view.getScheduleView();

                try {

                    view.getRole().addMembers(memberTable.getAllObjects(), null, scheduleFragmentView.getScheduleDate(awpage));
                    String requestSubmitedOn = null;
                    if (scheduleFragmentView.getScheduleOption(awpage) == IMMEDIATE) {
                        requestSubmitedOn = NLSUtils.getLocalizedString(locale, UISuccessResources.class.getName(), "SUCCESS_MEMBERSHIP_UPDATE", new String(NLSUtils.getText(locale, "IMMEDIATE")));
                    } else {
                        requestSubmitedOn = NLSUtils.getLocalizedString(locale, UISuccessResources.class.getName(), "SUCCESS_MEMBERSHIP_UPDATE", dateString);
                    }
                    successView.setSuccessMessageArgs(new String[] { strRoleName, requestSubmitedOn });
                } catch (ITIMUIException e) {
                    addMembershipErrorMessage(e, ce.getTriggerContext().getLocale());
                }
            }
        }
        super.setForward(ce, successView.getUrl());
    }

    /**
     * Get the static role information.
     * <br>
     * Get the role form from the session, retrieve the Role Classsification
     * <br> if the role Access support is feature enabled
     * <br> Then set up the role access information
     * <br> if role assignment attirbutes are writable
     * <br> Build the set of assignment attributes, then set the role assignment attributes string
     * <br>
     * 
     * @throws ITIMUIException
     */
    private void getStaticRoleValues() throws ITIMUIException {
        AWPage page = (AWPage) sessionWrapper.getAttribute("org_role_create");
        OrgRole orgRole = view.getRole();

        WComboBox classificationComboBox = (WComboBox) page.findComponentById("ID_COMBOBOX_ROLE_CLASSIFICATION");
        // Classification is read only when its combo box exists, is enabled and is visible. A null
        // selection leaves the role's classification unchanged.
        if (classificationComboBox != null && classificationComboBox.isEnabled() && classificationComboBox.isVisible()) {
            OrgRoleClassification classification = (OrgRoleClassification) classificationComboBox.getSelectedObject();
            if (classification != null) {
                orgRole.setClassification(classification);
            }
        }
        orgRole.setBusinessUnit(view.getRole().getBusinessUnit());

        // Access support
        if (view.isAccessFeatureEnabled()) {
            setAccessTypeValues(page, view);
            setRoleAccessInformation(page, view);
            // Owners are set only when the owner field is shown and writable.
            if (view.isOwnerVisible() && !view.isOwnerReadOnly()) {
                orgRole.setOwners();
            }
        }

        // Get assignment attributes information
        if (view.isAssignmentAttributeWritable()) {
            ItimExtendedTableModel assignmentAttributeTableModel = (ItimExtendedTableModel) sessionWrapper.getAttribute("modeltable.assignmentattributes");
            // A HashSet keeps no row order and holds equal attributes once. Rows without a stored
            // RoleAssignmentAttribute are skipped.
            Set<RoleAssignmentAttribute> roleAssignmentAttributes = new HashSet<RoleAssignmentAttribute>();
            for (int i = 0; i < assignmentAttributeTableModel.getRowCount(); i++) {
                RoleAssignmentAttribute roleAttribute = (RoleAssignmentAttribute) assignmentAttributeTableModel.get(i);
                if (roleAttribute != null) {
                    roleAssignmentAttributes.add(roleAttribute);
                }
            }

            OrgRole role = view.getRole();
            role.setRoleAssignmentAttributes(roleAssignmentAttributes);
        }
    }

    /**
     * Set the role access information into the role bean. <br>
     * If the role Access information was not set or the access support is not enabled
     * no information should be set
     * <ul><li>Retrieve the role form
     * <li> Verify if access is set. Set the role access icon and role 
     * additional information string fields. This string fields are optional, and 
     * should be set only if not empty. The role access check box determines whether 
     * this information could be set</ul>
     * <br>
     * 
     * @param page
     * @throws ITIMUIException
     */
    protected void setRoleAccessInformation(AWPage page, OrgRoleCreateView view) throws ITIMUIException {
        // Nothing to set unless access is enabled, visible and writable
        if (!view.isAccessFeatureEnabled() || !view.isAccessVisible() || view.isAccessReadOnly()) {
            return;
        }

        OrgRole role = view.getRole();
        // Check whether the role supports access information support
        if (!(role instanceof AccessDecorator)) {
            // Roles that are not an AccessDecorator carry no access information, so nothing is
            // set.
            return;
        }

        AccessDecorator accessInfo = (AccessDecorator) role;

        String accessIcon = null;
        String accessAdditionalInformation = null;
        String accessBadgesText = null;
        String accessTagsText = null;
        String[] tags = null;

        // Get the value of the access checkbox, from the access panel
        WCheckBox accessCheckbox = (WCheckBox) page.findComponentById("ID_CHECKBOX_ACCESS");

        boolean isAccess = accessCheckbox.isChecked();

        // When access is unchecked, all four values stay null and the setters below still run.
        // Saving with access unchecked therefore sets the icon, badges, additional information and
        // tags on the role to null.
        if (isAccess) {
			// Get only if access is set, and if not empty set

            // Extract URI access icon string
            String text = null;
            WTextEntry accessIconTextEntry = (WTextEntry) page.findComponentById("id_role_access_icon_field");
            if (accessIconTextEntry != null) {
                text = accessIconTextEntry.getText();
                if (text != null) {
                    text = text.trim();
                    // Blank or whitespace-only text counts as no value and leaves the field's
                    // variable null.
                    if (text.length() > 0) {
                        accessIcon = text;
                    }
                }
            }

            // Extract access tags string
            CustomEditableTextList accessTagsWidget = (CustomEditableTextList) sessionWrapper.getAttribute("id_role_access_tags_field");
            if (accessTagsWidget != null) {
                // Raw tags are kept as entered; getAccessTags trims them and drops blank ones.
                tags = accessTagsWidget.getValues();
            }

            // Extract access additional information text
            WTextArea accessAdditionalInformationTextEntry = (WTextArea) page.findComponentById("id_role_access_additional_info_field");
            if (accessAdditionalInformationTextEntry != null) {
                text = accessAdditionalInformationTextEntry.getText();
                if (text != null) {
                    text = text.trim();
                    if (text.length() > 0) {
                        accessAdditionalInformation = text;
                    }
                }
            }

            // Extract access badges text
            WTextArea accessBadgesTextEntry = (WTextArea) page.findComponentById("id_role_access_badges_field");
            if (accessBadgesTextEntry != null) {
                text = accessBadgesTextEntry.getText();
                if (text != null) {
                    text = text.trim();
                    if (text.length() > 0) {
                        accessBadgesText = text;
                    }
                }
            }
        }

        // Set the access icon
        URI iconUri = null;
        try {
            // Only a non-empty icon is parsed. A malformed URI throws INVALID_URI_FORMAT before
            // any access value is set on the role, so the role keeps its earlier access values.
            if ((accessIcon != null) && (accessIcon.length() > 0)) {
                iconUri = new URI(accessIcon);
            }
        } catch (URISyntaxException e) {
            LOGGER.log(Level.SEVERE, "INVALID_URI_FORMAT", e);
            throw new ITIMUIException("INVALID_URI_FORMAT", e);
        }

        accessInfo.setIconURI(iconUri);

        // Set the access badges
        accessInfo.setAccessBadges(getAccessBadges(accessBadgesText));

        // Set access additional information string, can be set to null
        accessInfo.setAccessAdditionalInfo(accessAdditionalInformation);

        // Set the access tags
        accessInfo.setAccessTags(getAccessTags(tags));
    }

    /**
     * Returns a Set of tags strings from the array of raw tags strings
     * @param tagsArr The array of raw tags strings 
     * @return A Set of tags strings
     */
    public Set<String> getAccessTags(String[] tagsArr) {
        // Returns null for a null or empty array, but an empty set when every tag is blank. Tags
        // are trimmed, blank ones are dropped and duplicates collapse, keeping first-seen order:
        // ["a ", " b", "a", " "] gives [a, b].
        Set<String> tags = null;
        if (tagsArr != null && tagsArr.length > 0) {
            tags = new LinkedHashSet<String>();
            for (String tag : tagsArr) {
                tag = tag.trim();            	
                if (tag.length() > 0) {
                    tags.add(tag);
                }
            }
        }        
        return tags;
    }

    /**
     * Returns a Set of Badges from the given JSON formatted Badges raw text
     * @param badgesText the JSON formatted raw Badges text
     * @return A Set of Badges
     * @throws ITIMUIException
     */
    public Set<Badge> getAccessBadges(String badgesText) throws ITIMUIException {
        // Returns null for null or blank text. Otherwise the text must be a JSON object whose
        // values are objects with "name" and "style"; an entry missing either one is skipped.
        Set<Badge> badges = null;
        // The trimmed text is assigned back inside the condition, so the parser receives it
        // without surrounding whitespace.
        if ((badgesText != null)&&(badgesText=badgesText.trim()).length()>0) {
            badges = new LinkedHashSet<Badge>();                	
            try {
            	// Parse the JSON formatted badges raw text
				Map jsonBadges = (Map)JsonParser.fromJson(JsonJavaFactory.instance, badgesText);
				// Sort the badges by index to keep order intact
				List<String> badgesIndexes = new ArrayList<String>(jsonBadges.keySet());
				// Keys are sorted as strings, not as numbers. Keys "0", "1", "2" and "10"
				// therefore come out as 0, 1, 10, 2, so badge order follows the index only while
				// all indexes have the same number of digits.
				Collections.sort(badgesIndexes);
				for (String badgeIndex : badgesIndexes) {
					// Retrieve each unique badge from the badges json map and convert it to a badge object
					Map jsonBadge = (Map)jsonBadges.get(badgeIndex);
					String designation = (String)jsonBadge.get("name"); //$NON-NLS-1$
					String style = (String)jsonBadge.get("style"); //$NON-NLS-1$
					if ((designation != null)&&(style != null)) {
						badges.add(new Badge(designation,style));
					}
				}
			} catch (JsonException e) {
	            // Only JsonException is turned into ERROR_INTERNAL. A value of an unexpected type,
	            // for example a badge entry that is not an object, fails the cast and is not
	            // caught here.
	            LOGGER.log(Level.SEVERE, "ERROR_INTERNAL", e);
	            throw new ITIMUIException("ERROR_INTERNAL", e);
			}
		} 
        return badges;
    }

    /**
     * Set Role access type values
     * Get the role form from the session
     * Set the access type values from the access panel 
     * @param page
     */
    protected void setAccessTypeValues(AWPage page, OrgRoleCreateView view) {
        // The role and the feature check come from the listener's own view. The visibility and
        // read-only checks and the tree come from the view parameter.
        OrgRole orgRole = this.view.getRole();

        // Access is feature enabled
        if (this.view.isAccessFeatureEnabled()) {
            // Get the value of the access checkbox, from the access panel
            WCheckBox accessCheckbox = (WCheckBox) page.findComponentById("ID_CHECKBOX_ACCESS");
            // When access is hidden or read-only, the role's access values are left untouched.
            if (!view.isAccessVisible() || view.isAccessReadOnly()) {
                // Nothing to do
            } else {
                WCheckBox commonAccessCheckbox = (WCheckBox) page.findComponentById("ID_CHECKBOX_COMMON_ACCESS");
                boolean isAccess = accessCheckbox.isChecked();
                boolean isCommonAccess = commonAccessCheckbox.isChecked();

                // Whenever access is visible and writable, setAccess is written, even when
                // unchecked. Common access is written only while its checkbox is enabled and
                // visible. The access type is written only when access is checked and the tree is
                // enabled and visible.
                orgRole.setAccess(isAccess);
                if (commonAccessCheckbox.isEnabled() && commonAccessCheckbox.isVisible()) {
                    orgRole.setCommonAccess(isCommonAccess); // only when the common access checkbox is enabled and visible
                }

                WTree tree = view.getTree();
                if (isAccess) {
					// Role access is checked
                    if (tree != null) {
                        if (tree.isEnabled() && tree.isVisible()) {
                            AccessType selectedAccessType = this.view.getSelectedAccessType(tree);
                            // Set role access type, this can only be set if role access has been set
                            orgRole.setAccessType(selectedAccessType);
                        }
                    }
                }
            }
        }
    }

    /**
     * Get the dynamic role values
     * 
     * @throws ITIMUIException
     */
    private void getDynamicRoleValues() throws ITIMUIException {
        // A dynamic role first takes every value a static role takes, then adds its filter and
        // scope.
        getStaticRoleValues();
        AWPage page = (AWPage) sessionWrapper.getAttribute("org_role_create");
        WTextArea roleDefinationTextArea = (WTextArea) page.findComponentById("idorgroledefination");
        view.getRole().setFilter(roleDefinationTextArea.getText().trim());

        int roleScope = ONE_LEVEL_SCOPE; // Single Level scope
        WRadioButtonGroup roleScopeRadioButton = (WRadioButtonGroup) page.findComponentById("idcorgrolecreatescope");
        // Only the index equal to ONE_LEVEL_SCOPE (1) gives a single-level role. Index 0 or any
        // other selection gives a subtree scope.
        if (roleScopeRadioButton.getSelectedIndex() == ONE_LEVEL_SCOPE) {
            // Single level
            view.getRole().setSubtreeScope(false);
        } else {
            // Sub Tree Role
            view.getRole().setSubtreeScope(true);
        }
        // getStaticRoleValues already calls setAccessTypeValues when the access feature is
        // enabled, so with access defined by default the access values may be set twice.
        if (view.isAccessDefinedByDefault()) {
            setAccessTypeValues(page, view);
        }
    }

    /**
     * Setup the success view.
     * 
     * @param successKey
     */
    private void setupSuccessView(String successKey) {
        successView = new SuccessView(sessionWrapper, locale, NLSUtils.getPortfolio(locale, "MANAGE_ROLES"), NLSUtils.getPortfolio(locale, "CREATE_ROLE"));
        successView.setSuccessMessageKey(NLSUtils.getSuccess(locale, successKey));
        String[][] otherTasks;
        // The request-status task is offered for dynamic roles and for static roles with members.
        // A static role without members gets only the first two tasks.
        if (!view.isDynamic() && view.getMembershipTableModel().isEmpty()) {
            otherTasks = new String[][] { { "CREATE_ANOTHER_ROLE", NLSUtils.getText(locale, "CREATE_ANOTHER_ROLE") }, { "MANAGE_ROLES", NLSUtils.getText(locale, "RETURN_TO_THE_LIST_OF_ROLES_I_WAS_WORKING_WITH") } };
        } else {
            otherTasks = new String[][] { { "CREATE_ANOTHER_ROLE", NLSUtils.getText(locale, "CREATE_ANOTHER_ROLE") }, { "MANAGE_ROLES", NLSUtils.getText(locale, "RETURN_TO_THE_LIST_OF_ROLES_I_WAS_WORKING_WITH") }, { "VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", NLSUtils.getText(locale, "VIEW_REQUEST_STATUS") } };
        }

        successView.addOtherTasks(otherTasks, new RoleRelatedTaskListener());
        successView.clearPage();
        successView.set();
    }

    /**
     * In case of errors add it
     * 
     * @param itimUIException
     * @param locale the locale
     */
    private void addMembershipErrorMessage(ITIMUIException itimUIException, Locale locale) {
        // Membership errors go to the session's "messagebox", not to the role attribute message
        // box used for attribute errors.
        WMessageBox meesageBox = (WMessageBox) sessionWrapper.getAttribute("messagebox");
        if (meesageBox != null) {
            ExceptionHelper helper = new ExceptionHelper(locale);
            MessageInfo messageInfo = helper.getMessageInfo(itimUIException);
            meesageBox.removeAllMessages(); // Remove all messages, and add the error for this exception
            meesageBox.addMessage(messageInfo);
        }
    }

    /**
     * Set the custom attributes values for the role object
     * 
     * @param role
     * @param wizard
     */
    private void setRoleFormAttributes(OrgRole role, WWizard wizard) {
        Map customFieldsMap = WidgetFactory.retrieveCustomFields(wizard, true, true);
        for (Iterator it = customFieldsMap.values().iterator(); it.hasNext();) {
            AttributeValue attrValue = (AttributeValue) it.next();
            // The lower-cased name is used for the writability check and the current-value lookup,
            // but setAttribute below uses the name exactly as returned by the widget.
            String attrName = attrValue.getName().toLowerCase();

            // Update the value only if writable
            if (view.isCustomAttributeWritable(attrName)) {
                Object currentValue = role.getAttribute(attrName);
                // Skip empty values for attributes that have no current value
                if (attrValue.getValueString().length() == 0 && currentValue == null) {
                    continue;
                }
                // An empty value is still written when the role already has a value for the
                // attribute, so emptying a field clears that attribute.
                role.setAttribute(attrValue.getName(), attrValue.getValues());
            }
        }
    }

    /**
     * Handle value changed event for the access tree
     * The access icon field will be updated based on the selected Access type
     * 
     * @param se ExtendedTreeSelectionEvent
     */
    @Override
    public void valueChanged(ExtendedTreeSelectionEvent se) {
        try {
            // A missing view, tree or page ends the handler without a message. The category icon
            // URI is recomputed before it is copied into the field.
            if (view == null) {
                return;
            }
            view.setupCategoryIconURI();
            WTree categoryTree = view.getTree();
            if (categoryTree == null) {
                return;
            }
            AWPage page = categoryTree.getAWPage();
            if (page == null) {
                return;
            }
            WTextEntry accessCategoryIconTextEntry = (WTextEntry) page.findComponentById("id_role_access_category_icon_field");
            if (accessCategoryIconTextEntry != null) {
                accessCategoryIconTextEntry.setText(view.getCategoryIconURI());
            }
        } catch (ITIMUIException e) {
            LOGGER.log(Level.SEVERE, e.getMessageKey(), e);
            addMessageInfoForException(e, locale);
        }
    }
    /*****************************************************************
     * Check the Role Access checkbox and enable the access related fields.
     * This enables the categories tree and the access related object groups
     * as if the role access checkbox had been checked.
     * This method is called when access is defined by default.
     * @param ce
     *****************************************************************/
    private void onDefineAccessChangeByDefault(CommandEvent ce)
    {
        WComponent eventSource = (WComponent)ce.getSource();
        // The page is found from whatever component fired the command, which need not be the
        // access checkbox.
        AWPage page = AWInputComponent.findAWPage(eventSource);

        // change access check box to checked always
        WCheckBox accessCheckbox = (WCheckBox) page.findComponentById("ID_CHECKBOX_ACCESS");
        // Access is forced on, so every access control below gets the same state that
        // onDefineAccessChange gives when the checkbox is checked.
        accessCheckbox.setChecked(true);
        boolean isAccessEnabled = true;

		// Common Access
        WCheckBox commonAccessCheckbox = (WCheckBox)page.findComponentById("ID_CHECKBOX_COMMON_ACCESS");
        if (isAccessEnabled) {
            commonAccessCheckbox.setEnabled(true);
        } else {
            commonAccessCheckbox.setEnabled(false);
        }
        // Access tree
        WTree tree = view.getTree();
        if(tree != null) {
            view.getAccessMap();
            WBoxLayout accessLayout = (WBoxLayout) page.findComponentById("ID_ACCESS_TYPE_LABEL_TREE_BOX");
            // Enable tree according to access access, else disable tree.
            if (isAccessEnabled) {
                tree.setEnabled(true); // This enables the tree
                accessLayout.setVisible(true); // Make the tree visible
            } else {
                accessLayout.setVisible(false); // This hides the tree
                // This collapse all nodes, and reset the tree
                view.collapseAccessTypeTree();
            }
        }

        // Access icon textentry
        WTextEntry accessIconTextEntry = (WTextEntry) page.findComponentById("id_role_access_icon_field");
        if(accessIconTextEntry != null) {
            accessIconTextEntry.setReadOnly(!isAccessEnabled);

            ITIMValidator uriValidator = null;
            Iterator it = accessIconTextEntry.getValidators();
            if (it.hasNext()) {
                // Only the first validator is used
                uriValidator = (ITIMValidator) it.next();
            }
            if (uriValidator != null) {
            	uriValidator.setSkip(!isAccessEnabled);
            }
        }
        
        // Access additional info textentry
        WTextArea accessAdditionalInfoTextEntry = (WTextArea) page.findComponentById("id_role_access_additional_info_field");
        if(accessAdditionalInfoTextEntry != null) {
            accessAdditionalInfoTextEntry.setReadOnly(!isAccessEnabled);
        }
        
        // Access tags editable text list
        CustomEditableTextList accessTagsWidget = (CustomEditableTextList) sessionWrapper.getAttribute("id_role_access_tags_field");
        if(accessTagsWidget != null) {
            accessTagsWidget.setEnabled(isAccessEnabled);
            ITIMValidator tagsValidator = null;
            for (Iterator it = accessTagsWidget.getSelectBox().getValidators(); it.hasNext();) {
                tagsValidator = (ITIMValidator) it.next();
                if(tagsValidator instanceof AccessSearchTagValidator) {
                	break;
                }
                tagsValidator = null;
            }
            if (tagsValidator != null) {
            	tagsValidator.setSkip(!isAccessEnabled);
            }
        }

        // Access badges textentry
        WBoxLayout badgesbox = (WBoxLayout) page.findChildComponent("id_role_access_badges_block");
        if(badgesbox != null) {
        	badgesbox.setVisible(isAccessEnabled);
        }
        WTextArea badges = (WTextArea) page.findComponentById("id_role_access_badges_field");
        if(badges != null) {
            ITIMValidator badgesValidator = null;
            for (Iterator it = badges.getValidators(); it.hasNext();) {
                badgesValidator = (ITIMValidator) it.next();
                if(badgesValidator instanceof AccessBadgesValidator) {
                	break;
                }
                badgesValidator = null;
            }
            if (badgesValidator != null) {
            	badgesValidator.setSkip(!isAccessEnabled);
            }
        }
    }
}
