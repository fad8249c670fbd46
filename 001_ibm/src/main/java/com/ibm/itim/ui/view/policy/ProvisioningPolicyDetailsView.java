package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.ProvisioningPolicy;
import com.ibm.itim.ui.api.ProvisioningPolicyAttributeAccess;
import com.ibm.itim.ui.api.ProvisioningPolicyEntitlement;
import com.ibm.itim.ui.api.ProvisioningPolicyMemberships;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

/**
 * The details page ("policy_provisioning_policy_details") of a provisioning policy being created or
 * changed: its general settings, the roles it is for (a table: name, description, business unit)
 * and its entitlements.
 */
public class ProvisioningPolicyDetailsView extends AbstractPageView {

	public static final String ID = "policy_provisioning_policy_details";

	private ProvisioningPolicy policy;
	private boolean newPolicy;
	private boolean changeAuthorized;
	private String name;
	private String caption;
	private String description;
	private int scope;
	private boolean enabled;
	private String priority;
	private String keywords;
	private BusinessUnit businessUnit;
	private ProvisioningPolicyMemberships memberships;
	private Collection entitlements = new ArrayList();
	private final ItimExtendedTableModel roles = new ItimExtendedTableModel(new Object[] { "NAME", "DESCRIPTION", "BUSINESS_UNIT" }, 0);
	private final ItimExtendedTableModel entitlementTable = new ItimExtendedTableModel(new Object[] { "NAME", "TARGET_TYPE",
			"PROVISIONING_OPTION", "OWNERSHIP_TYPE", "SERVICE_TAGS" }, 0);
	/** Scope: 0 the subtree, 1 one level. */
	private final DefaultExtendedListModel scopeModel = new DefaultExtendedListModel(new Object[] { "SUBTREE", "ONELEVEL" });
	/** Status: 0 enabled, 1 disabled. */
	private final DefaultExtendedListModel statusModel = new DefaultExtendedListModel(new Object[] { "ENABLED", "DISABLED" });
	/** Who the policy is for: 0 everyone, 1 the people no other policy is for, 2 the members of roles. */
	private final DefaultExtendedListModel memberTypeModel = new DefaultExtendedListModel(new Object[] { "ALL_USERS", "OTHER_USERS", "ROLES" });
	private ProvisioningPolicyAttributeAccess access = new ProvisioningPolicyAttributeAccess();

	private static final String ROLES_TABLE_MODEL = "id_provisioning_policy_details_roles_table_model";

	public ProvisioningPolicyDetailsView(SessionWrapper wrapper, Locale locale, ProvisioningPolicy policy) {
		super(wrapper, locale);
		this.policy = policy;
		scopeModel.setSelectionInterval(0, 0, null);
		statusModel.setSelectionInterval(0, 0, null);
		memberTypeModel.setSelectionInterval(0, 0, null);
		_sessionObjectsMap.put(ROLES_TABLE_MODEL, roles);
	}

	public String getUrl() {
		return "/jsp/policy/ProvisioningPolicyDetails.jsp";
	}

	public String getPageName() {
		return "page.provisioning.policy.details";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public void setDisplayProvisioningPolicy(ProvisioningPolicy policy) {
		this.policy = policy;
	}

	public ProvisioningPolicy getDisplayProvisioningPolicy() {
		return policy;
	}

	/** The page as last sent, or null. */
	public AWPage getThisViewAWPage() {
		return (AWPage) _wrapper.getAttribute(getPageName());
	}

	public void setIsNewPolicy(boolean newPolicy) {
		this.newPolicy = newPolicy;
	}

	/** Whether the user may change the policy (else it is shown read only). */
	public void setChangeAuthorization(boolean changeAuthorized) {
		this.changeAuthorized = changeAuthorized;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setScope(int scope) {
		this.scope = scope;
		int index = scope == ProvisioningPolicy.ONELEVEL_SCOPE ? 1 : 0;
		scopeModel.setSelectionInterval(index, index, null);
	}

	public void setEnableStatus(boolean enabled) {
		this.enabled = enabled;
		statusModel.setSelectionInterval(enabled ? 0 : 1, enabled ? 0 : 1, null);
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setBusinessUnit(BusinessUnit businessUnit) {
		this.businessUnit = businessUnit;
	}

	/** Who the policy is for; the roles go into the roles table. */
	public void setPolicyMemberships(ProvisioningPolicyMemberships memberships) throws ITIMUIException {
		this.memberships = memberships;
		int type = memberships.getMembershipType() == 4 ? 1 : memberships.getMembershipType() == 3 ? 2 : 0;
		memberTypeModel.setSelectionInterval(type, type, null);
		roles.clear();
		for (Object o : memberships.getRoleMemberships()) {
			OrgRole role = (OrgRole) o;
			BusinessUnit bu = role.getBusinessUnit();
			roles.addRow(new Object[] { role.getName(), role.getDescription(), bu == null ? "" : bu.getName() }, role);
		}
	}

	/** The entitlements (ProvisioningPolicyEntitlement) shown. */
	public void setPolicyEntitlements(Collection entitlements) {
		this.entitlements = entitlements;
		entitlementTable.clear();
		for (Object o : entitlements) {
			ProvisioningPolicyEntitlement e = (ProvisioningPolicyEntitlement) o;
			entitlementTable.addRow(getEntitlementRow(e), e);
		}
	}

	/**
	 * An entitlement's row, in the columns the parameters listener fills: its name, its target's type, automatic or
	 * manual, the accounts' ownership type, the service tags.
	 */
	public Object[] getEntitlementRow(ProvisioningPolicyEntitlement e) {
		String[] targetTypes = { "TARGET_TYPE_SERVICE_TYPE", "TARGET_TYPE_SPECIFIC_SERVICES", "TARGET_TYPE_ALL_SERVICES",
				"TARGET_TYPE_SERVICE_SELECTION_POLICY" };
		String ownership = "";
		try {
			ownership = e.getOwnershipType() == null ? "" : e.getOwnershipType().getLabel(_locale);
		} catch (ITIMUIException ex) {
			// shown without its ownership type
		}
		return new Object[] { e.getEntitlementName(_locale), NLSUtils.getText(_locale, targetTypes[e.getTargetType()]),
				e.getProvisioningTypeText(_locale), ownership, getServiceTagsLabel(e.getServiceTags()) };
	}

	/** The service tags of an entitlement as shown: separated by commas. */
	public String getServiceTagsLabel(Collection tags) {
		StringBuilder b = new StringBuilder();
		for (Object tag : tags) {
			b.append(b.length() == 0 ? "" : ", ").append(tag);
		}
		return b.toString();
	}

	/** The entitlements shown (each row's object a ProvisioningPolicyEntitlement). */
	public ItimExtendedTableModel getTableModelEntitlements() {
		return entitlementTable;
	}

	public boolean isNewPolicy() {
		return newPolicy;
	}

	public boolean getChangeAuthorization() {
		return changeAuthorized;
	}

	public BusinessUnit getBusinessUnit() {
		return businessUnit;
	}

	public ProvisioningPolicyMemberships getPolicyMemberships() {
		return memberships;
	}

	/** Empties the roles table. */
	public void clearRoleMembershipTable() {
		roles.clear();
	}

	/** Which fields the caller sees and may change (all, until set). */
	public ProvisioningPolicyAttributeAccess getAttributeAccess() {
		return access;
	}

	public void setAttributeAccess(ProvisioningPolicyAttributeAccess access) {
		this.access = access;
	}

	public DefaultExtendedListModel getScopeListModel() {
		return scopeModel;
	}

	public int getScopeSelectedIndex() {
		return scopeModel.getMinSelectionIndex();
	}

	public DefaultExtendedListModel getStatusListModel() {
		return statusModel;
	}

	public int getStatusSelectedIndex() {
		return statusModel.getMinSelectionIndex();
	}

	public DefaultExtendedListModel getMemberTypeListModel() {
		return memberTypeModel;
	}

	public int getMemberTypeSelectedIndex() {
		return memberTypeModel.getMinSelectionIndex();
	}

	/** The roles table is shown for a policy of roles' members once a business unit is chosen. */
	public boolean getTableRoleTableVisibility() {
		return getMemberTypeSelectedIndex() == 2 && businessUnit != null;
	}

	/** The session attribute of the roles table model. */
	public String getTableModelRolesId() {
		return ROLES_TABLE_MODEL;
	}

	public String getNotebookId() {
		return "id_provisioning_policy_details_notebook";
	}

	public String getGeneralId() {
		return "id_provisioning_policy_details_general_messagebox";
	}

	public String getMembersId() {
		return "id_provisioning_policy_details_members_messagebox";
	}

	public String getEntitlementsId() {
		return "id_provisioning_policy_details_entitlements_messagebox";
	}

	public String getNameId() {
		return "id_provisioning_policy_details_name";
	}

	public String getCaptionId() {
		return "id_provisioning_policy_details_caption";
	}

	public String getDescriptionId() {
		return "id_provisioning_policy_details_description";
	}

	public String getPriorityId() {
		return "id_provisioning_policy_details_priority";
	}

	public String getKeywordsId() {
		return "id_provisioning_policy_details_keywords";
	}

	public String getBusinessUnitNameId() {
		return "id_provisioning_policy_details_business_unit";
	}

	public String getScopeRadioButtonId() {
		return "id_provisioning_policy_details_scope_radio_button";
	}

	public String getStatusRadioButtonId() {
		return "id_provisioning_policy_details_status_radio_button";
	}

	public String getMemberTypeGroupId() {
		return "id_provisioning_policy_details_member_type_button_group";
	}

	public String getTableRoleTableId() {
		return "id_provisioning_policy_details_role_table";
	}

	public String getAddRoleId() {
		return "id_provisioning_policy_details_add_role";
	}

	public String getRemoveRoleId() {
		return "id_provisioning_policy_details_remove_role";
	}

	public String getTableEntitlementTableId() {
		return "id_provisioning_policy_details_entitlement_table";
	}

	public String getLoadCreateId() {
		return "id_provisioning_policy_details_load_create";
	}

	/** The table of the roles the policy is for (each row's object an OrgRole). */
	public ItimExtendedTableModel getTableModelRoles() {
		return roles;
	}
}
