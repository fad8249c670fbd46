package com.ibm.itim.ui.view.group;

import com.ibm.commons.util.io.json.JsonException;
import com.ibm.commons.util.io.json.JsonGenerator;
import com.ibm.commons.util.io.json.JsonJavaFactory;
import com.ibm.commons.util.io.json.JsonParser;
import com.ibm.itim.common.Badge;
import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccessDecorator;
import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.api.AccessRequestWorkflowSearch;
import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.AccessTypeContainerSearch;
import com.ibm.itim.ui.api.EntitlementWorkflowDefinition;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.PagerInfo;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.CustomEditableTextList;
import com.ibm.itim.ui.customizer.xmlschema.beans.ComboItem;
import com.ibm.itim.ui.customizer.xmlschema.beans.EditableTextList;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.itim.ui.customizer.xmlschema.beans.Option;
import com.ibm.itim.ui.customizer.xmlschema.beans.PageFactory;
import com.ibm.itim.ui.customizer.xmlschema.beans.Select;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.access.AccessTypeVO;
import com.ibm.itim.ui.listener.group.AccessTypeTreeSelectionListener;
import com.ibm.itim.ui.listener.group.GroupAccessOptionSelectListener;
import com.ibm.itim.ui.listener.group.GroupAccessOwnerListener;
import com.ibm.itim.ui.pager.PagerExtendedTreeModel;
import com.ibm.itim.ui.validator.AccessBadgesValidator;
import com.ibm.itim.ui.validator.AccessSearchTagValidator;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.itim.ui.validator.ITIMValidator;
import com.ibm.itim.ui.validator.URISyntaxValidator;
import com.ibm.itim.ui.viewmodel.access.AccessTypeTreePagerExtendedTreeModel;
import com.ibm.psw.wcl.components.tree.IExtendedTreeSelectionListener;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Creates, populates and validates the various components of the group access
 * form.
 * 
 */
public class GroupAccessFormPopulator {

    private static final Logger logger = Logger.getLogger(GroupAccessFormPopulator.class
            .getPackage().getName());
    // Keys to access session stored widgets.
    public static final String ID_GROUP_ACCESS_DETAILS_REQUIRED_VALIDATOR = "id_group_access_details_required_validator";
    public static final String ID_GROUP_ACCESS_DETAILS_URI_VALIDATOR = "id_group_access_details_uri_validator";
    public static final String ID_GROUP_ACCESS_DETAILS_TAG_VALIDATOR = "id_group_access_details_tag_validator";
    public static final String ID_GROUP_ACCESS_DETAILS_BADGES_VALIDATOR = "id_group_access_details_badges_validator";

    public static final String ID_GROUP_ACCESS_OPTIONS_SELECT_LISTENER = "id_group_access_options_select_listener";
    public static final String ID_GROUP_ACCESS_SELECT_ACCESS_OWNER_LISTENER = "id_group_access_select_owner_listener";

    /**
     * This prefix is shared by the default icon and the category icons built in
     * setupCategoryIconURI.
     */
    private static String ACCESSTYPES_ICON_URL_PREFIX = "/itim/ui/custom/ui/images/access/";
    private static String ACCESSTYPES_DEFAULT_ICON_URL = ACCESSTYPES_ICON_URL_PREFIX
            + "iconDefaultAccess.gif";

    public static final String ID_GROUP_ACCESS_TYPE_MODEL = "id_group_access_type_model";
    public static final String ID_GROUP_ACCESS_WF_APPROVAL_COMBO = "id_group_access_wf_approval_combo";
    public static final String ID_GROUP_ACCESS_OPTION_LIST_MODEL = "id_group_access_option_list_model";

    private Locale locale;
    private SessionWrapper wrapper;
    private String parentPageName;
    private String parentPageURL;

    // WCL models for the lists and combo boxes
    private DefaultExtendedListModel accessWorkflowsModel = new DefaultExtendedListModel(); // combo
    // box
    private DefaultExtendedListModel accessTypesModel = new DefaultExtendedListModel();
    private DefaultExtendedListModel accessAvailabilityModel = new DefaultExtendedListModel();

    private Service service;
    private Group serviceGroup;

    private AccessDefinition accessDefinition;

    private boolean isAccessExisted;
    private boolean defineAccessAllowed = true;
    private boolean readAllAccessAttributeAllowed = true;
    private boolean showAccessDetails = false;

    private boolean viewAccessDataAllowed = true;

    // Read-only due to the attribute mapping, which overrides the manage
    // services define access right to allow modifying access attributes.
    private boolean isAccessNameReadOnly = false;
    private boolean isAccessDescReadOnly = false;

    // widget validators
    private ITIMValidator reqValidator = new ITIMRequiredValidator();
    private ITIMValidator uriValidator = new URISyntaxValidator();
    private ITIMValidator tagValidator = new AccessSearchTagValidator();
    private ITIMValidator badgesValidator = new AccessBadgesValidator();

    // Listeners
    private ITIMListener accessOptionSelectListener;
    private ITIMListener accessOwnerSelectListener;
    private IExtendedTreeSelectionListener accessInformationTreeListener;

    // Access data
    private String accessName;
    private String description;
    private String ownerName;
    private Person owner;
    private AccessType accessType;
    private boolean isEnabled = false;
    private boolean isCommonAccess = false;
    private String approvalProcessName;
    private boolean isNotifyOnProvision;
    private boolean isNotifyOnDeprovision;

    // Access-decorator information
    private Set<String> tags = null;
    private String iconURI = null;
    private String categoryIconURI = null;
    private Set<Badge> badges = null;
    private String additionalInfo = null;

    private String treeId = null;
    private String treeModelId = null;
    private PagerExtendedTreeModel treeModel = null;

    protected WTree accessTypeTree = null;

    /**
     * This is the same as the full constructor with enableAccess set to false.
     */
    public GroupAccessFormPopulator(SessionWrapper wrapper, Locale locale,
            Map<Object, Object> sessionObjectMap, String parentPageName,
            String parentPageURL, Service service, Group serviceGroup)
            throws ITIMUIException {

        this(wrapper, locale, sessionObjectMap, parentPageName, parentPageURL,
                service, serviceGroup, false);

    }

    /**
     * This reads the access data from the group's definition, then builds the list models, the
     * access type tree, the listeners and the validators. It puts each of them into
     * sessionObjectMap under the keys that the form uses.
     */
    public GroupAccessFormPopulator(SessionWrapper wrapper, Locale locale,
            Map<Object, Object> sessionObjectMap, String parentPageName,
            String parentPageURL, Service service, Group serviceGroup,
            boolean enableAccess) throws ITIMUIException {
        this.wrapper = wrapper;
        this.locale = locale;
        this.parentPageName = parentPageName;
        this.parentPageURL = parentPageURL;
        this.service = service;
        this.serviceGroup = serviceGroup;
        this.isAccessExisted = serviceGroup.isAccessExisted();
        this.accessDefinition = serviceGroup.getAccessDefinition();
        if (this.accessDefinition != null) {
            this.defineAccessAllowed = this.accessDefinition
                    .isDefineAccessAllowed();
            this.readAllAccessAttributeAllowed = accessDefinition
                    .isViewAccessDataAllowed();
        }

        ItimSystem systemInstance = AbstractITIMManagerFactory.getFactory()
                .getSystemInstance(wrapper.getSession());
        View viewableTasks = systemInstance.getViewForLoggedInITIMAccount();

        // Viewing details needs this task right as well as the definition's view permission.
        this.viewAccessDataAllowed = viewableTasks
                .isTaskViewable("MANAGE_SERVICES-DEFINE_ACCESS");

        this.showAccessDetails = viewAccessDataAllowed
                && readAllAccessAttributeAllowed;

        if (accessDefinition != null) {
            accessName = accessDefinition.getName();
            isAccessNameReadOnly = !defineAccessAllowed && showAccessDetails;
            isAccessDescReadOnly = !defineAccessAllowed && showAccessDetails;

            // Only the define-access right sets the starting read-only state. The attribute
            // mapping checks below can only turn it on, never off.
            isAccessNameReadOnly = defineAccessAllowed ? false : true;
            isAccessDescReadOnly = defineAccessAllowed ? false : true;

            Map groupProfileAttributeMapping = null;

            if (accessName != null && accessName.length() > 0) {
                groupProfileAttributeMapping = serviceGroup
                        .getGroupProfileAttributeMapping();
                // If eraccessname is mapped to a different profile attribute, the name comes from
                // that mapping and is made read-only. The check runs only when a name is present.
                String mappedAttribute = (String) groupProfileAttributeMapping
                        .get("eraccessname");

                if (mappedAttribute != null
                        && !"eraccessname"
                                .equals(mappedAttribute)) {
                    isAccessNameReadOnly = true;
                }
            }

            accessType = accessDefinition.getType();
            description = accessDefinition.getDescription();

            if (description != null && description.length() > 0) {
                // The mapping is fetched at most once and reused for both checks.
                if (groupProfileAttributeMapping == null) {

                    groupProfileAttributeMapping = serviceGroup
                            .getGroupProfileAttributeMapping();
                }

                String mappedAttribute = (String) groupProfileAttributeMapping
                        .get("eraccessdescription");

                if (mappedAttribute != null
                        && !"eraccessdescription"
                                .equals(mappedAttribute)) {
                    isAccessDescReadOnly = true;
                }
            }

            if (accessDefinition.getOwner() != null) {
                owner = accessDefinition.getOwner();
                ownerName = accessDefinition.getOwner().getName();
            }

            isCommonAccess = accessDefinition.isCommonAccess();
            isEnabled = accessDefinition.isAccessEnabled();
            approvalProcessName = accessDefinition.getApprovalProcessName();
            isNotifyOnProvision = accessDefinition.isNotifyNewAccess();
            isNotifyOnDeprovision = accessDefinition
                    .isNotifyAccessDeprovision();

            if (accessDefinition instanceof AccessDecorator) {
                AccessDecorator ad = (AccessDecorator) accessDefinition;

                tags = ad.getAccessTags();
                iconURI = ad.getIconURI();
                additionalInfo = ad.getAccessAdditionalInfo();
                badges = ad.getAccessBadges();

            }

        }

        // enableAccess only takes effect for a group with no id yet. Such a group starts out
        // enabled and counted as having access, so "enable" is selected and the validators stay
        // active.
        if (enableAccess) {
            String groupid = this.serviceGroup.getId();

            if (groupid == null || groupid.length() == 0) {
                this.isEnabled = true;
                this.isAccessExisted = true;
            }

        }
        // This must run after the definition fields and the enableAccess override are set, because
        // it reads isCommonAccess and isEnabled. When access is disabled it also sets the
        // validators to skip, before they are put into the session below.
        accessAvailabilityModel = this.getAccessAvailabilityModel();
        sessionObjectMap.put("id_group_access_availability_list_model",
                accessAvailabilityModel);

        // accessType must already be read from the definition, since it decides which list entry
        // is preselected.
        setAccessTypes(getAccessTypes());
        this.setAccessWorkflows(getAccessWorkflows(serviceGroup
                .getServiceType()));
        // The tree must exist before setupCategoryIconURI, which reads the tree selection.
        CreateAccessTypeTree();

        setupCategoryIconURI();
        accessOwnerSelectListener = new GroupAccessOwnerListener(this);
        sessionObjectMap.put(ID_GROUP_ACCESS_SELECT_ACCESS_OWNER_LISTENER,
                accessOwnerSelectListener);
        accessOptionSelectListener = new GroupAccessOptionSelectListener(this);
        sessionObjectMap.put(ID_GROUP_ACCESS_OPTIONS_SELECT_LISTENER,
                accessOptionSelectListener);

        sessionObjectMap.put("id_group_access_typeS_list_model", accessTypesModel);

        sessionObjectMap.put("id_group_access_typeS_tree_model", treeModel);
        sessionObjectMap.put("id_group_access_typeS_tree", accessTypeTree);

        sessionObjectMap.put("id_group_access_wf_approvals_list_model",
                accessWorkflowsModel);
        sessionObjectMap
                .put(ID_GROUP_ACCESS_DETAILS_REQUIRED_VALIDATOR, reqValidator);
        sessionObjectMap.put(ID_GROUP_ACCESS_DETAILS_URI_VALIDATOR,
                uriValidator);
        sessionObjectMap
                .put(ID_GROUP_ACCESS_DETAILS_TAG_VALIDATOR, tagValidator);
        sessionObjectMap.put(ID_GROUP_ACCESS_DETAILS_BADGES_VALIDATOR,
                badgesValidator);
        sessionObjectMap.put("id_group_access_tags_field_data",
                getAccessTagsWidgetData());
        // This drops any tags widget left in the session, so it is not reused with the tag data
        // published just above.
        wrapper.removeAttribute("id_group_access_tags_field");

    }

    public void unSet(SessionWrapper wrapper) {
        wrapper
                .removeAttribute(ID_GROUP_ACCESS_OPTIONS_SELECT_LISTENER);
        wrapper.removeAttribute(ID_GROUP_ACCESS_SELECT_ACCESS_OWNER_LISTENER);
        wrapper.removeAttribute("id_group_access_availability_list_model");
        wrapper
                .removeAttribute("id_group_access_typeS_list_model");
        wrapper.removeAttribute("id_group_access_typeS_tree_model");
        wrapper.removeAttribute("id_group_access_typeS_tree");
        wrapper
                .removeAttribute("id_group_access_wf_approvals_list_model");
        wrapper
                .removeAttribute(ID_GROUP_ACCESS_DETAILS_REQUIRED_VALIDATOR);
        wrapper
                .removeAttribute(ID_GROUP_ACCESS_DETAILS_URI_VALIDATOR);
        wrapper
                .removeAttribute(ID_GROUP_ACCESS_DETAILS_TAG_VALIDATOR);
        wrapper
                .removeAttribute(ID_GROUP_ACCESS_DETAILS_BADGES_VALIDATOR);
        wrapper.removeAttribute("id_group_access_tags_field_data");
        wrapper.removeAttribute("id_group_access_tags_field");
    }

    /**
     * @return the parent page url
     */
    public String getParentPageURL() {
        return parentPageURL;
    }

    /**
     * 
     * @return the ID of access name
     */
    public String getAccessNameFieldId() {
        return "id_group_access_name_field";
    }

    /**
     * 
     * @return the i18n key of access name label
     */
    public String getAccessNameFieldLabelKey() {
        return "ACCESS_NAME";
    }

    /**
     * 
     * @return the access name, may be null
     */
    public String getAccessName() {
        return accessName;
    }

    /**
     * 
     * @return "true" when the access name field is read-only
     */
    public String isAccessNameReadOnly() {
        // The result is a string for form binding. It is "true" whenever no access exists or the
        // define-access right is missing. With the right, the attribute mapping flag decides.
        if (!isAccessExisted) {
            return Boolean.toString(true);
        }

        if (defineAccessAllowed) {
            return Boolean.toString(isAccessNameReadOnly);
        }

        return Boolean.toString(!defineAccessAllowed);
    }

    /**
     * creates form validation information for Access name widget.
     * <p>
     * Name is required only when the access is enabled or common access.
     * 
     * @return "required" if access name cannot be blank, otherwise "normal"
     */
    public String getAccessNameRequiredStatusValue() {
        if (!isEnabled && !isCommonAccess) {
            return "normal";
        }

        return "required";
    }

    /**
     * sets the name of the access.
     * 
     * @param accessName
     *            is the new name of the access
     */
    public void setAccessName(String accessName) {
        this.accessName = accessName;
    }

    /**
     * gets the list model of the access types
     * 
     * @return the list model of the access types
     */
    public DefaultExtendedListModel getAccessTypesModel() {
        return accessTypesModel;
    }

    /**
     * gets the (zero-based) selected index of the list
     * 
     * @return the (zero-based) selected index of the list
     */
    public int getAccessAvailabilitySelectedIndex() {
        return accessAvailabilityModel.getMinSelectionIndex();
    }

    /**
     * 
     * 
     * @return the selected access availablity value the list
     */
    public String getSelectedAccessAvailabilityValue() {
        DisplayableValue dv = (DisplayableValue) accessAvailabilityModel
                .getElementAt(getAccessAvailabilitySelectedIndex());
        return dv.getValue().toString();
    }

    /**
     * gets the (zero-based) selected index of the list
     * 
     * @return the (zero-based) selected index of the list
     */
    public int getAccessTypeSelectedIndex() {
        return accessTypesModel.getMinSelectionIndex();
    }

    /**
     * gets the id of the description field
     * 
     * @return the id of the description field
     */
    public String getDescriptionFieldId() {
        return "id_group_access_desc_field";
    }

    /**
     * 
     * @return the i18n key of the description label
     */
    public String getDescriptionFieldLabelKey() {
        return "DESCRIPTION";
    }

    /**
     * gets access description
     * 
     * @return the description of access, may be null
     */
    public String getAccessDescription() {
        return description;
    }

    /**
     * checks whether the access description is read-only.
     * 
     * @return "true" indicates description cannot be edited.
     */
    public String isAccessDescriptionReadOnly() {
        // The same rules as for the access name apply, using the description mapping flag.
        if (!isAccessExisted) {
            return Boolean.toString(true);
        }

        if (defineAccessAllowed) {
            return Boolean.toString(isAccessDescReadOnly);
        }

        return Boolean.toString(!defineAccessAllowed);
    }

    /**
     * sets user permission on definition of access.
     * 
     * @param permitted
     *            true indicates this user has permission.
     */
    public void setDefineAccessOperationPermission(boolean permitted) {
        this.defineAccessAllowed = permitted;
    }

    /**
     * gets user permission on definition of access.
     * 
     * @return true indicates this user has permission.
     */
    public boolean isDefineAccessOperationAllowed() {
        return this.defineAccessAllowed;
    }

    /**
     * @return whether the ITIM account has permission to see access definition
     */
    public boolean isViewAccessDataAllowed() {

        return this.viewAccessDataAllowed;

    }

    /**
     * checks if user has permission to show access details.
     * 
     * @return true indicates it is allowed to show access details to end-user.
     */
    public boolean isShowAccessDetailsAllowed() {
        return this.showAccessDetails;
    }

    /**
     * checks if user has permission to access attribute. It controls to both
     * read/write access. If user does not permission to read and/or write, all
     * attributes must be set to read-only for preventing unintended modifying
     * access.
     * 
     * @return "true" when the access attributes are read-only
     */
    public String isAccessAttributeReadOnly() {
        // Without existing access every attribute is read-only. Otherwise only the define-access
        // right decides.
        if (!isAccessExisted) {
            return Boolean.toString(true);
        }

        return Boolean.toString(!defineAccessAllowed);
    }

    /**
     * gets whether an access attribute widget is enable or not.
     * 
     * @return true indicates user can use the widget. It implies that the user
     *         has defines access permission.
     */
    public String isAccessAttributeWidgetEnable() {
        // This is the inverse of isAccessAttributeReadOnly.
        if (!isAccessExisted) {
            return Boolean.toString(false);
        }

        return Boolean.toString(defineAccessAllowed);
    }

    /**
     * sets the description of the access.
     * 
     * @param accessDescription
     *            the new description
     */
    public void setAccessDescription(String accessDescription) {
        this.description = accessDescription;
    }

    /**
     * gets the id of the owner field
     * 
     * @return the id of the owner field
     */
    public String getOwnerFieldId() {
        return "id_group_access_owner_field";

    }

    /**
     * gets the i18n key of the owner label.
     * 
     * @return the i18n key of the owner label.
     */
    public String getOwnerFieldLabelKey() {
        return "ACCESS_OWNER";
    }

    public String getAccessOwnerName() {
        return ownerName;
    }

    /**
     * sets owner's name
     * 
     * @param ownerName
     *            the new owner name
     */
    public void setAccessOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public Person getOwner() {
        return owner;
    }

    public void setOwner(Person owner) {
        this.owner = owner;

        // Clearing the owner leaves the name as an empty string rather than null.
        if (owner == null) {
            ownerName = "";
        } else {
            ownerName = this.owner.getName();
        }

    }

    /**
     * gets the owner field
     * 
     * @return the owner text field
     */
    public WTextEntry getAccessOwnerTextBox() {
        // The page is looked up in the session under the parent page name, so this only works
        // while that page is stored there.
        AWPage page = (AWPage) wrapper.getAttribute(parentPageName);
        WTextEntry accessOwnerTextBox = (WTextEntry) page
                .findComponentById(getOwnerFieldId());
        return accessOwnerTextBox;
    }

    /**
     * gets the owner clear button
     * 
     * @return the owner clear button
     */
    public WButton getAccessOwnerClearButton() {
        AWPage page = (AWPage) wrapper.getAttribute(parentPageName);
        WButton ownerClearButton = (WButton) page
                .findComponentById("id_group_access_owner_clear_button_field");
        return ownerClearButton;
    }

    /**
     * gets the id of the access selection listener
     * 
     * @return the id of the access selection listener
     */
    public String getAccessAvailabilitySelectionListenerId() {
        return ID_GROUP_ACCESS_OPTIONS_SELECT_LISTENER;
    }

    /**
     * gets the id of the owner listener
     * 
     * @return the id of the owner listener
     */
    public String getAccessOwnerListenerId() {
        return ID_GROUP_ACCESS_SELECT_ACCESS_OWNER_LISTENER;
    }

    /**
     * 
     * @return the i18n key of the label of browse button
     */
    public String getBrowseOwnerLabelKey() {
        return "SEARCH_DOTTED";
    }

    /**
     * gets a list model of access workflows. The first item stands for "no
     * approval required".
     * 
     * @return the list model of access workflows
     */
    public DefaultExtendedListModel getAccessWorkflowsModel() {
        return accessWorkflowsModel;
    }

    /**
     * 
     * @return the i18n key of the label of approvals combo
     */
    public String getWFApprovalComboLabelKey() {
        return "APPROVAL";
    }

    /**
     * gets the index of selected approval of access workflows. Return the index
     * value is zero-based and -1 indicated none of an object selected.
     * 
     * @return the index of selected approval.
     */
    public int getWFApprovalsSelectedIndex() {
        return accessWorkflowsModel.getMinSelectionIndex();
    }

    /**
     * 
     * @return id of the notification checkbox
     */
    public String getNotifyOnProvCheckboxId() {
        return "id_group_access_notify_on_prov_field";
    }

    /**
     * gets the state of checkbox for sending notification when new access
     * creates.
     * 
     * @return true indicates checkbox is checked.
     */
    public boolean isNotifyOnProvCheckboxChecked() {
        return isNotifyOnProvision;
    }

    /**
     * gets the i18n key of the label of the send notification when new access
     * checkbox.
     * 
     * @return the label
     */
    public String getNotifyOnProvCheckboxLabelKey() {
        return "NOTIFY_WHEN_ACCESS_PROV";
    }

    /**
     * 
     * @return id of the notification checkbox
     */
    public String getNotifyOnDeprovCheckboxId() {
        return "id_group_access_notify_on_deprov_field";
    }

    /**
     * gets the state of checkbox for sending notification when access is
     * deprovisioned.
     * 
     * @return true indicates checkbox is checked.
     */
    public boolean isNotifyOnDeprovCheckboxChecked() {
        return isNotifyOnDeprovision;
    }

    /**
     * gets the i18n key of the label of the send notification when access is
     * deprovisioned checkbox.
     * 
     * @return the label
     */
    public String getNotifyOnDeprovCheckboxLabelKey() {
        return "NOTIFY_ACCESS_DEPROV";
    }

    /**
     * sets whether an access is defined for the group.
     * 
     * @param accessExisted
     *            true indicates access is defined
     */
    public void setDefineAccess(boolean accessExisted) {
        this.isAccessExisted = accessExisted;
    }

    /**
     * gets an existed access for the group or not. TRUE indicates access is
     * existed and it does not tell whether user can manage an access or not.
     * 
     * @return true indicates access is existed.
     */
    public boolean isAccessExisted() {
        return this.isAccessExisted;
    }

    /**
     * gets group used by this populator.
     * 
     * @return Group object is used per instance.
     */
    public Group getServiceGroup() {
        return this.serviceGroup;
    }

    /**
     * gets access definition described access for the group.
     * 
     * @return access description of a group. Null indicates access is not
     *         existed.
     */
    public AccessDefinition getAccessDefinition() {
        return this.accessDefinition;
    }

    /**
     * gets required validator identifier for forms.
     * 
     * @return validator object in session.
     */
    public String getRequiredValidatorId() {
        return ID_GROUP_ACCESS_DETAILS_REQUIRED_VALIDATOR;
    }

    /**
     * gets URI validator identifier for forms.
     * 
     * @return validator object in session.
     */
    public String getURIValidatorId() {
        return ID_GROUP_ACCESS_DETAILS_URI_VALIDATOR;
    }

    /**
     * gets tag validator identifier for forms.
     * 
     * @return validator object in session.
     */
    public String getTagValidatorId() {
        return ID_GROUP_ACCESS_DETAILS_TAG_VALIDATOR;
    }

    /**
     * gets badges validator identifier for forms.
     * 
     * @return validator object in session.
     */
    public String getBadgeValidatorId() {
        return ID_GROUP_ACCESS_DETAILS_BADGES_VALIDATOR;
    }

    /**
     * must set model for selected reference.
     * 
     * @param accessTypes
     *            of a container. These objects must have java.util.Object.string
     *            returned a label of this object.
     */
    public void setAccessTypes(List accessTypes) {

        DisplayableValue dv = null;
        int i = 0;
        int selectedIndex = 0;
        AccessType accessType = null;
        for (Iterator it = accessTypes.iterator(); it.hasNext();) {
            accessType = (AccessType) it.next();
            dv = new DisplayableValue(accessType.getLabel(this.locale),
                    accessType);
            // Entries are appended, so each call adds to whatever the model already holds.
            this.accessTypesModel.addElement(dv);
            // The match is a case-insensitive name comparison, and the last matching entry wins.
            // If nothing matches, the first type (index 0) is selected.
            if (this.accessType != null) {
                if (this.accessType.getName() != null
                        && this.accessType.getName().equalsIgnoreCase(
                                accessType.getName())) {
                    selectedIndex = i;
                }
            }

            i++;
        }

        this.accessTypesModel.setSelectionInterval(selectedIndex,
                selectedIndex, null);

    }

    /**
     * must be retrieved index of selected access reference.
     * 
     * @return index of access reference and it is zero-based. -1 indicates no
     *         any access reference is selected.
     */
    public int getAccessTypesSelectedIndex() {
        return this.accessTypesModel.getMinSelectionIndex();
    }

    /**
     * must set model for selected workflow.
     * 
     * @param accessWorkflows
     *            workflows of selected reference. These objects must have
     *            java.util.Object.string returned a label of this object.
     */
    public void setAccessWorkflows(List accessWorkflows) {

        DisplayableValue dv = null;
        // Numbering starts at 1 because position 0 is the "no approval required" entry. For
        // example, with workflows W1 and W2 and approval process "w2", index 2 is selected. With
        // no match, index 0 stays selected.
        int i = 1;
        // This index is also what is selected when no approval process name is stored.
        int selectedIndex = 0; // zero means it does not select any wf.

        dv = new DisplayableValue(JspUtils.getText(locale,
                "NO_APPROVAL_REQUIRED"),
                new String("NO_APPROVAL_REQUIRED"));
        accessWorkflowsModel.addElement(dv);

        EntitlementWorkflowDefinition workflowDefinition = null;
        for (Iterator it = accessWorkflows.iterator(); it.hasNext();) {
            workflowDefinition = (EntitlementWorkflowDefinition) it.next();

            dv = new DisplayableValue(workflowDefinition.getName(),
                    workflowDefinition);
            this.accessWorkflowsModel.addElement(dv);
            if (this.approvalProcessName != null) {
                if (this.approvalProcessName
                        .equalsIgnoreCase(workflowDefinition.getName())) {
                    selectedIndex = i;
                }
            }

            i++;
        }

        this.accessWorkflowsModel.setSelectionInterval(selectedIndex,
                selectedIndex, null);

    }

    private DefaultExtendedListModel getAccessAvailabilityModel() {
        DefaultExtendedListModel availabilityModel = new DefaultExtendedListModel();
        DisplayableValue accessListDV = new DisplayableValue(JspUtils.getText(locale,"ENABLE_ACCESS"),"ENABLE_ACCESS");
        DisplayableValue commonListDV = new DisplayableValue(JspUtils.getText(locale,"ENABLE_COMMON_ACCESS"),"ENABLE_COMMON_ACCESS");
        DisplayableValue noListDV = new DisplayableValue(JspUtils.getText(locale,"DISABLE_ACCESS"),"DISABLE_ACCESS");
        // Add to Model
        availabilityModel.addElement(accessListDV);
        availabilityModel.addElement(commonListDV);
        availabilityModel.addElement(noListDV);

        // Sets the Selection Index
        if (isCommonAccess) {
            // Common access is checked first, so it wins when both flags are set. The positions
            // are 0 for enable, 1 for common and 2 for disable, in the order added above.
            availabilityModel.setSelectionInterval(1, 1, null);
        } else if (isEnabled) {
            availabilityModel.setSelectionInterval(0, 0, null);
        } else {
            // Skip is only ever set here. Nothing in this class turns it back off.
            availabilityModel.setSelectionInterval(2, 2, null);
            // Disabled access needs no validation of its details.
            this.reqValidator.setSkip(true);
            this.uriValidator.setSkip(true);
            this.tagValidator.setSkip(true);
            this.badgesValidator.setSkip(true);
        }
        return availabilityModel;
    }

    /**
     * gets access types of an object
     * 
     * @return List of Access Type objects
     * @throws ITIMUIException
     */
    private List<AccessType> getAccessTypes() throws ITIMUIException {
        List<AccessType> accessTypes;

        SystemSearch systemSearch = AbstractITIMManagerFactory.getFactory()
                .getSystemSearch(wrapper.getSession());

        accessTypes = systemSearch.getAccessTypes();
        return accessTypes;

    }

    private List getAccessWorkflows(ServiceType serviceType)
            throws ITIMUIException {
        List workFlowDefinitions;

        AccessRequestWorkflowSearch search = AbstractITIMManagerFactory
                .getFactory().getAccessRequestWorkflowSearch(
                        wrapper.getSession());

        workFlowDefinitions = search.getWorkflowsByServiceType(serviceType,
                true);
        return workFlowDefinitions;
    }

    protected void CreateAccessTypeTree() throws ITIMUIException {

        // get the pagerInfo from accessTypeContainerSearch
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory
                .getFactory();
        AccessTypeContainerSearch accessTypeContainerSearch = factory
                .getAccessTypeContainerSearch(wrapper.getSession());
        AccessType accessType = accessTypeContainerSearch.getRootAccessType();
        PagerInfo apagerInfo = accessTypeContainerSearch
                .getAccessTypeContainerPagerInfo();
        AccessTypeVO accessTypeVO = new AccessTypeVO(accessType, apagerInfo);
        // create the tree model
        PagerExtendedTreeModel atreeModel = new AccessTypeTreePagerExtendedTreeModel(
                accessTypeVO, true, wrapper);
        treeModelId = wrapper.manageAttribute("id_group_access_typeS_tree_model");
        treeId = wrapper.manageAttribute("id_group_access_typeS_tree");
        treeModel = atreeModel;
        treeModel.setSelectionMode(1);

        this.accessInformationTreeListener = new AccessTypeTreeSelectionListener(
                this);

        accessTypeTree = new WTree(treeModel, 2) {
            // The selection listener is removed before the tree is destroyed, so it no longer
            // holds this populator through the tree.
            @Override
            public void destroy() {
                if (accessInformationTreeListener != null) {
                    removeTreeSelectionListener(accessInformationTreeListener);
                }
                super.destroy();
            }
        };

        AccessType roleAccessType = this.accessType;
        if (roleAccessType != null) {
            TreePath path = getTreePathForAccessType(accessTypeTree,
                    roleAccessType);
            if (path != null) {
                accessTypeTree.setSelectionPath(path);
            } else {
                // If the stored access type cannot be located in the tree, nothing is selected and
                // the tree is shown collapsed.
                accessTypeTree.collapseAllPaths();
            }
        } else {
            accessTypeTree.collapseAllPaths();
        }
        // The listener is added only after the initial selection is set, so building the tree does
        // not fire it.
        accessTypeTree.addTreeSelectionListener(this.accessInformationTreeListener);

    }


    private TreePath getTreePathForAccessType(WTree tree,
            AccessType roleAccessType) {

        if (tree == null) {
            return null;
        }
        if (roleAccessType == null) {
            return null;
        }
        //get the path from the tree
        TreePath treePath = tree.getPathForIndex(0);
        tree.expandPath(treePath);
        //get the root node from the tree
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.getLastPathComponent();
        //collect the access type names from the DN, innermost first
        String dn = roleAccessType.getDN().getAsString();
        StringTokenizer st = new StringTokenizer(dn, ",");
        ArrayList<String> list = new ArrayList<String>();
        while (st.hasMoreTokens()) {
            String rdn = st.nextToken();
            int indexofattribute = rdn.indexOf("erobjectprofilename");
            // The DN is read innermost first, and collection stops at the first RDN that does not
            // hold an access type name. The list therefore runs from the selected type outward
            // toward the root.
            if (indexofattribute == -1) {
                break;
            }
            // The offset is 20 because "erobjectprofilename" has 19 characters and one more skips
            // the '='. For example, "erobjectprofilename=Apps" yields "Apps". The match may sit
            // anywhere in the RDN, and everything after it is taken as the name.
            String accessTypeName = rdn.substring(indexofattribute + 20);
            list.add(accessTypeName);
        }

        // The list is walked backwards so that matching starts at the level just below the root
        // and goes down. Each level must match a child of the node found at the level before,
        // using an exact, case-sensitive name comparison.
        for (int i = list.size() - 1; i >= 0; i--) {

            String accessTypeName = list.get(i);
            boolean found = false;
            children: for (int j = 0; j < node.getChildCount(); j++) {

                DefaultMutableTreeNode childnode = (DefaultMutableTreeNode) node.getChildAt(j);
                int count = 0;

                // A pager label node groups children rather than holding an access type. The
                // wanted name is looked up among its children instead.
                if (childnode.getUserObject().getClass().getName().equals("com.ibm.itim.ui.pager.PagerNodeLabelImpl")) {

                    while (true) {
                        // search in children if group node.
                        for (int k = 0; k < childnode.getChildCount(); k++) {

                            DefaultMutableTreeNode groupedchildnode = (DefaultMutableTreeNode) childnode.getChildAt(k);
                            AccessType aType = ((AccessTypeVO) groupedchildnode.getUserObject()).getAccessType();

                            if (aType.getName().equals(accessTypeName)) {
                                node = groupedchildnode;
                                TreePath tp = new TreePath(groupedchildnode.getPath());
                                tree.expandPath(tp);
                                found = true;
                                break;

                            }
                        }
                        // If the name is not inside this group, the scan steps to the next sibling
                        // and expands it. It then re-reads the parent's child at position count
                        // from the model, so it continues on whatever node the model now holds
                        // there. The loop ends when no such node exists.
                        if (!found) {
                            // didn't find inside this group node try outside of
                            // this node
                            count++;
                            TreeNode parentNode = childnode.getParent();
                            childnode = childnode.getNextSibling();

                            // When the next sibling is a SetNode, the re-read position is reset to
                            // 1 instead of the running count.
                            if (childnode != null && childnode.getClass().getName().equals("com.ibm.itim.ui.pager.SetNode")) {
                                count = 1;
                            }

                            if (childnode != null) {
                                TreePath tp = new TreePath(childnode.getPath());
                                tree.expandPath(tp);
                                childnode = (DefaultMutableTreeNode) tree.getModel().getChild(parentNode, count);
                            }

                            if (childnode != null) {
                                continue;
                            }

                        }
                        // If no group holds the name, this level is abandoned, and the method
                        // returns null below.
                        if (!found) {
                            break children;
                        }
                        break;
                    }

                } else {
                    AccessType aType = ((AccessTypeVO) childnode.getUserObject()).getAccessType();

                    if (aType.getName().equals(accessTypeName)) {
                        node = childnode;
                        TreePath tp = new TreePath(childnode.getPath());
                        tree.expandPath(tp);

                        found = true;
                        break;

                    }
                }
            }
            // A level with no matching child makes the whole lookup fail with null. A partly
            // matched path is never returned.
            if (!found) {
                return null;
            }
        }

        TreePath tp = new TreePath(node.getPath());
        return tp;
    }


    public WTree getTree() {
        return accessTypeTree;
    }

    /**
     * 
     * @return treeId
     */
    public String getTreeId() {
        return treeId;
    }

    /**
     * 
     * @return treeModel
     */
    public PagerExtendedTreeModel getTreeModel() {
        return treeModel;
    }

    /**
     * gets the selected access type of user defined tree.
     */
    public AccessType getSelectedAccessType(boolean needDefault) {
        return getSelectedAccessType(this.accessTypeTree,needDefault);
    }


    /**
     * get a selected access type from choice of access tree.
     *
     * @return the selected access type, or a default one when requested
     */
    protected AccessType getSelectedAccessType(WTree tree, boolean needDefault) {
        // A value of -1 means nothing is selected in the tree.
        int treeIndex = tree.getSelectionIndex();
        if (treeIndex == -1) {
            //nothing selected and no default wanted
            if (!needDefault)
                return null;

            // With no selection, the access type stored in the definition is used first. Only if
            // it is null is the tree searched.
            AccessType selectedAccType = getAccessDefinition() == null ? null
                    : getAccessDefinition().getType();
            if (null != selectedAccType) {
                return selectedAccType;
            }
            DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) tree.getModel().getRoot();
            // DefaultMutableTreeNode.depthFirstEnumeration is postorder. The first access type
            // node found is therefore the leftmost deepest one, not the root.
            for (Enumeration enumeration = rootNode.depthFirstEnumeration(); enumeration.hasMoreElements();) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) enumeration.nextElement();
                if(node.getUserObject() != null && node.getUserObject() instanceof AccessTypeVO) {
                    treeIndex = tree.getIndexForPath(new TreePath(node.getPath()));
                    break;
                }
            }
        }

        TreePath treePath = tree.getPathForIndex(treeIndex);
        DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) treePath
        .getLastPathComponent();

        // Nodes without a user object carry no access type.
        if (treeNode.getUserObject() == null) {
            return null;
        } else {

            AccessTypeVO accessTypeVO = (AccessTypeVO) treeNode.getUserObject();
            // An access type without a DN is the root
            if (accessTypeVO.getAccessType().getDN() == null) {
                return null;
            } else {
                return accessTypeVO.getAccessType();
            }
        }

    }


    /**
     * gets the ordered list of localized access type names from root to the selected access type
     * in the access type tree.
     * 
     * @return ordered access type list
     */
    public String getAccessTypeFQN() {
        // This uses the type read from the definition, not the current tree selection.
        if (accessType != null) {
            return accessType.getFullName(locale);
        } else {
            return "";
        }
    }

    /**
     * removes erobjectprofile container part of access type.
     * 
     * @param dn
     *            of access type
     * @return only names of access type
     */
    private String getAccessTypeNamesStringFromDN_Remove(String dn) {
        // A null DN gives null. A DN with no such RDN gives an empty string.
        if (dn == null) {
            return null;
        }

        String returnVal = "";
        String accessTypeDN;

        StringTokenizer tokenizer = new StringTokenizer(dn, ",");
        while (tokenizer.hasMoreTokens()) {
            accessTypeDN = tokenizer.nextToken();

            // Only RDNs that start with the profile name attribute count. Each value is put in
            // front, so the names read from the root outward. For example,
            // "erobjectprofilename=B,erobjectprofilename=A,ou=x" gives "A;B".
            if (accessTypeDN.startsWith("erobjectprofilename")) {
                int attributeNameLength = "erobjectprofilename".length();

                if (returnVal.equals("")) {
                    returnVal = accessTypeDN.substring(attributeNameLength + 1);
                } else {
                    returnVal = accessTypeDN.substring(attributeNameLength + 1)
                            + ";" + returnVal;
                }
            }
        }

        return returnVal;

    }


    /**
     * gets access tags from tag widget which are presented in containers.
     * 
     * @param tagsArr
     *            the tags entered in the widget.
     * @return null or the set of tags with unique value.
     */
    public Set<String> getAccessTags(String[] tagsArr) {

        Set<String> tags = null;

        // A null or empty array gives null. An array holding only blank strings gives an empty
        // set.
        if (tagsArr != null && tagsArr.length > 0) {

            // LinkedHashSet keeps the first occurrence of each trimmed tag, in entry order.
            tags = new LinkedHashSet<String>();

            for(String tag : tagsArr) {

                tag = tag.trim();

                if (tag.length() > 0) {
                    tags.add(tag);
                }

            }

        }

        return tags;
    }

    /**
     * gets the list of tags in a special object to use as input for the tags
     * widget.
     * 
     * @return list of tags in special
     *         {@link com.ibm.itim.ui.customizer.xmlschema.beans.FormElement}
     *         object.
     */
    public FormElement getAccessTagsWidgetData() {

        PageFactory iPageFactory = new PageFactory();
        iPageFactory
                .setPackageName("com.ibm.itim.ui.customizer.xmlschema.beans");
        iPageFactory.setDTDFileName("form_template.dtd");
        iPageFactory.setEncoding("UTF8");
        iPageFactory.setEncodingTag("UTF-8");
        iPageFactory.createRoot("Page");// Root
        FormElement iFormElement = iPageFactory.createFormElement("tags_list_ui"); // Elements
        // of
        // root
        iFormElement.setName("sample_name");
        EditableTextList textListModel = (EditableTextList) iPageFactory
                .createDOMElementFromComplexType("EditableTextList",
                        "editableTextList");
        ComboItem comboItem = (ComboItem) iPageFactory
                .createDOMElementFromComplexType("ComboItem", "comboItem");
        Select tagsSelect = iPageFactory.createSelect("select"); // create the
        // select
        // box

        if (tags != null) {
            int counter = 0;
            for (String tag : tags) {
                Option option = iPageFactory.createOption("option"); // creates
                // the
                // option
                option.setValue(tag);
                tagsSelect.setOption(counter, option);
                counter++;
            }

        }

        // The widget data nests as an editable text list, holding one combo item, holding one
        // select of options.
        comboItem.setSelect(0, tagsSelect);
        textListModel.setComboItem(0, comboItem);
        iFormElement.setEditableTextList(0, textListModel);

        return iFormElement;

    }

    /**
     * gets icon URI of access. It may null, if icon does not assign access.
     * 
     * @return null or icon URI
     */
    public String getIconURI() {
        return iconURI;
    }

    /**
     * gets default icon URI of access category.
     * 
     * @return icon URI of the access category.
     */
    public String getCategoryDefaultIconURI() {
        return ACCESSTYPES_DEFAULT_ICON_URL;
    }

    /**
     * gets icon URI of access category. It may be empty, if icon does not
     * assign access.
     * 
     * @return icon URI of the access category.
     */
    public String getCategoryIconURI() {
        return categoryIconURI;
    }

    /**
     * sets-up the icon URI of the access category based on the full name of
     * the selected access type.
     * 
     * @throws ITIMUIException
     */
    public void setupCategoryIconURI() throws ITIMUIException {

        // With no access type, this is an empty string rather than null.
        categoryIconURI = "";
        // The tree selection is used, falling back to the definition's type or the first access
        // type node.
        AccessType accessType = this.getSelectedAccessType(true);

        if (accessType != null) {

            String categoryName = accessType.getFullName();
            if (categoryName != null && categoryName.length() > 0) {
                // Colons in the full name become "~" in the file name. For example, a full name of
                // "A:B" gives "/itim/ui/custom/ui/images/access/iconA~BAccess.gif".
                String name = categoryName.replaceAll(":", "~");
                categoryIconURI = ACCESSTYPES_ICON_URL_PREFIX + "icon" + name
                        + "Access.gif";
            }
        }

    }

    /**
     * gets access badges from a specified string, null if nothing.
     * 
     * @param badgesText
     *            the badges with a valid format in JSON format.
     * @return null or the set of badges.
     * @throws ITIMUIException
     *             if the text cannot be parsed
     */
    public Set<Badge> getAccessBadges(String badgesText) throws ITIMUIException {

        Set<Badge> badges = null;

        // Null or blank text gives null. Non-blank text whose entries are all incomplete gives an
        // empty set.
        if (badgesText != null) {
            badgesText = badgesText.trim();

            if (badgesText.length() > 0) {
                badges = new LinkedHashSet<Badge>();
                try {

                    // The JSON must be an object whose values are objects with "name" and "style"
                    // strings. Any parse failure is logged and rethrown as ERROR_INTERNAL.
                    Map jsonBadges = (Map) JsonParser.fromJson(
                            JsonJavaFactory.instance, badgesText);
                    List<String> badgesIndexes = new ArrayList<String>(
                            jsonBadges.keySet());

                    // The keys are sorted as strings, so "1", "2", "10" are read in the order "1",
                    // "10", "2".
                    Collections.sort(badgesIndexes);

                    String badgeIndex;
                    String designation;
                    String style;
                    Map jsonBadge;
                    for (Iterator i = badgesIndexes.iterator(); i.hasNext();) {

                        badgeIndex = (String) i.next();
                        jsonBadge = (Map) jsonBadges.get(badgeIndex);

                        designation = (String) jsonBadge.get("name");
                        style = (String) jsonBadge.get("style");

                        // An entry missing either name or style is left out without error.
                        if (designation != null && style != null) {

                            badges.add(new Badge(designation, style));

                        }

                    }

                } catch (JsonException e) {

                    logger.log(Level.SEVERE, "ERROR_INTERNAL", e);
                    throw new ITIMUIException("ERROR_INTERNAL",e);
                }

            }

        }
        return badges;
    }


    /**
     * gets a string of JSON-encoded badges. It may null, if does not assign
     * access.
     * 
     * @return null or a string JSON-encoded badges. The encoded badges is
     *         compatible with <code>getAccessBadges(String)</code>-compatible
     *         text.
     */
    public String getAccessBadgesText() throws ITIMUIException {

        // An empty set is encoded the same as no badges, as null.
        if (badges == null || badges.size() == 0) {
            return null;
        }

        try {

            Map<String, Map<String, Object>> jsonBadges = new HashMap<String, Map<String, Object>>();
            int counter = 0;

            for (Iterator<Badge> i = badges.iterator(); i.hasNext();) {

                Badge badge = i.next();

                // The counter is raised before use, so keys start at "1". For example, three
                // badges become "1", "2" and "3". The HashMap's order does not matter, because
                // getAccessBadges sorts the keys.
                counter++;

                Map<String, Object> jsonBadge = new HashMap<String, Object>();
                jsonBadge.put("name", badge.getDesignation());
                jsonBadge.put("style", badge.getStyle());

                jsonBadges.put(String.valueOf(counter), jsonBadge);

            }

            return JsonGenerator.toJson(JsonJavaFactory.instance, jsonBadges);

        } catch (IOException e) {

            logger.log(Level.SEVERE, "ERROR_INTERNAL", e);
            throw new ITIMUIException("ERROR_INTERNAL",e);

        } catch (JsonException e) {

            logger.log(Level.SEVERE, "ERROR_INTERNAL", e);
            throw new ITIMUIException("ERROR_INTERNAL",e);

        }

    }

    /**
     * gets access additional information, may be null.
     */
    public String getAccessAdditionalInfo() {
        return additionalInfo;
    }

    public void updateGroupAccessInformation(Group serviceGroup, AWPage page)
            throws ITIMUIException {

        AccessDefinition accessDefinition = serviceGroup
                .getAccessDefinition();

        // Only definitions that are AccessDecorator instances carry these attributes. Any other
        // definition is left untouched.
        if (!(accessDefinition instanceof AccessDecorator)) {
            return;
        }

        AccessDecorator accessInformation = (AccessDecorator) accessDefinition;

        String accessIcon = null;
        String accessAdditionalInformation = null;
        String accessBadgesText = null;

        String[] tags = null;

        // When no access exists, all four values stay null, so the setters below clear the icon,
        // badges, additional information and tags.
        if (this.isAccessExisted()) {

            String text = null;

            WTextEntry accessIconTextEntry = (WTextEntry) page
                    .findComponentById("id_group_access_icon_field");
            if (accessIconTextEntry != null) {
                text = accessIconTextEntry.getText();
                if (text != null) {
                    text = text.trim();
                    if (text.length() > 0) {
                        accessIcon = text;
                    }
                }
            }

            // The tags widget is taken from the session, unlike the other fields, which are looked
            // up on the page.
            CustomEditableTextList accessTagsWidget = (CustomEditableTextList) wrapper
                    .getAttribute("id_group_access_tags_field");
            if (accessTagsWidget != null) {
                tags = accessTagsWidget.getValues();
            }

            WTextArea accessAdditionalInformationTextEntry = (WTextArea) page
                    .findComponentById("id_group_access_additional_info_field");
            if (accessAdditionalInformationTextEntry != null) {
                text = accessAdditionalInformationTextEntry.getText();
                if (text != null) {
                    text = text.trim();
                    if (text.length() > 0) {
                        accessAdditionalInformation = text;
                    }
                }
            }

            WTextArea accessBadgesTextEntry = (WTextArea) page
                    .findComponentById("id_group_access_badges_field");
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

        URI iconUri = null;

        // The icon text is parsed before any setter runs, so an invalid URI throws
        // INVALID_URI_FORMAT and leaves the decorator unchanged.
        try {

            if (accessIcon != null && accessIcon.length() > 0) {
                iconUri = new URI(accessIcon);
            }

        } catch (URISyntaxException e) {
            logger.log(Level.SEVERE, "INVALID_URI_FORMAT", e);
            throw new ITIMUIException("INVALID_URI_FORMAT",e);
        }

        accessInformation.setIconURI(iconUri);
        // A badges parse failure throws here, after the icon has already been set.
        accessInformation.setAccessBadges(this
                .getAccessBadges(accessBadgesText));
        accessInformation.setAccessAdditionalInfo(accessAdditionalInformation);
        accessInformation.setAccessTags(this.getAccessTags(tags));

    }



}
