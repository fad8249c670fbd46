package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.pim.SAPolicyEntitlement;
import com.ibm.itim.ui.api.pim.SAPolicyAttributeAccess;
import com.ibm.itim.ui.api.pim.SharedAccessPolicy;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.customizer.widgets.WRadioButtonGroup;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.notebook.WNotebook;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Locale;

/**
 * The page of a shared access policy (a notebook: general, membership and entitlements), a new one
 * or one shown to be changed: its fields are read-only or hidden as the user's rights on the
 * policy's attributes say.
 */
public class SharedAccessPolicyDetailsView extends AbstractPageView {
	private static final long serialVersionUID = 1L;

	/** The session name of the view, which the entitlement pages read. */
	public static final String ID = "policy_provisioning_policy_details";

	private static final String PREFIX = "sap_details_";
	public static final String ID_NOTEBOOK = PREFIX + "notebook";
	public static final String ID_TABLE_MODEL_ENTITLEMENTS = PREFIX + "tablemodel_entitlements";
	public static final String ID_TABLE_MODEL_ROLES = PREFIX + "tablemodel_roles";

	private SharedAccessPolicy policy;
	private boolean newPolicy;
	private boolean changeAuthorization;
	private SAPolicyAttributeAccess access;
	private BusinessUnit businessUnit;
	private boolean forRoles;
	private final ItimExtendedTableModel entitlements;
	private final ItimExtendedTableModel roles;

	public SharedAccessPolicyDetailsView(SessionWrapper wrapper, Locale locale, SharedAccessPolicy policy) {
		super(wrapper, locale);
		this.policy = policy;
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "SHARED_ACCESS_MODULE"),
				NLSUtils.getTitle(locale, "MANAGE_SAP")));
		entitlements = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(locale, "NAME"),
				NLSUtils.getText(locale, "TYPE"), NLSUtils.getText(locale, "SERVICE_NAME") }, 0);
		roles = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(locale, "NAME"),
				NLSUtils.getText(locale, "DESCRIPTION"), NLSUtils.getText(locale, "BUSINESS_UNIT_COLUMN_HDR") }, 0);
		_sessionObjectsMap.put(ID_TABLE_MODEL_ENTITLEMENTS, entitlements);
		_sessionObjectsMap.put(ID_TABLE_MODEL_ROLES, roles);
		_sessionObjectsMap.put(getMessageBoxId(getGeneralPanelId()), new WMessageBox(wrapper.getSession()));
		setSubmitListener(new com.ibm.itim.ui.listener.pim.SharedAccessPolicyDetailsListener(this));
	}

	public void setIsNewPolicy(boolean isNew) {
		newPolicy = isNew;
	}

	public boolean isNewPolicy() {
		return newPolicy;
	}

	/** The policy the page shows: its member roles and entitlements in the tables, as the pages of their Add put them. */
	public void setDisplayPolicy(SharedAccessPolicy policy) throws ITIMUIException {
		this.policy = policy;
		forRoles = !policy.isForAllPeople();
		for (OrgRole role : policy.getMemberRoles()) {
			BusinessUnit bu = role.getBusinessUnit();
			roles.addRow(new Object[] { role.getName(), role.getDescription(), bu == null ? "" : bu.getName() }, role);
		}
		for (SAPolicyEntitlement ent : policy.getEntitlements()) {
			entitlements.addRow(new Object[] { ent.getName(_locale), ent.getTypeLabel(_locale), ent.getServiceName() }, ent);
		}
	}

	/** Whether the policy shown is kept for the members of roles (its members choice), though it may hold no role. */
	public boolean isForRoles() {
		return forRoles;
	}

	public SharedAccessPolicy getDisplayPolicy() {
		return policy;
	}

	/** Whether the user may change the policy shown. */
	public void setChangeAuthorization(boolean allowed) {
		changeAuthorization = allowed;
	}

	public boolean isChangeAuthorization() {
		return changeAuthorization;
	}

	public void setAttributeAccess(SAPolicyAttributeAccess access) {
		this.access = access;
	}

	/** Whether the field of the attribute can be changed on the page. */
	public boolean isWritable(String attr) {
		return access == null || access.isWritable(attr);
	}

	private boolean isReadable(String attr) {
		return access == null || access.isReadable(attr);
	}

	/** The business unit chosen on the page, else the policy's. */
	public BusinessUnit getBusinessUnit() throws ITIMUIException {
		if (businessUnit != null) {
			return businessUnit;
		}
		return policy.getAttributeValue("erparent") == null ? null : policy.getContainer();
	}

	/** The business unit chosen on the page; the policy goes there. */
	public void setBusinessUnit(BusinessUnit bu) {
		businessUnit = bu;
		policy.setContainer(bu);
	}

	public ItimExtendedTableModel getTableModelEntitlements() {
		return entitlements;
	}

	public ItimExtendedTableModel getTableModelRoles() {
		return roles;
	}

	private WComponent component(String id) {
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		return page == null ? null : page.findComponentById(id);
	}

	public WNotebook getNotebook() {
		return (WNotebook) component(ID_NOTEBOOK);
	}

	public String getGeneralPanelId() {
		return PREFIX + "general";
	}

	private String getMessageBoxId(String panelId) {
		return panelId + "_messagebox";
	}

	/** The message box of the notebook's panel. */
	public WMessageBox getMessageBox(String panelId) {
		return (WMessageBox) _wrapper.getAttribute(getMessageBoxId(panelId));
	}

	public String getPolicyNameId() {
		return PREFIX + "name";
	}

	public WTextEntry getNameTextBox() {
		return (WTextEntry) component(getPolicyNameId());
	}

	public boolean isPolicyNameReadOnly() {
		return !isWritable("erpolicyitemname");
	}

	public boolean isPolicyNameVisible() {
		return isReadable("erpolicyitemname");
	}

	public String getPolicyDescriptionId() {
		return PREFIX + "description";
	}

	public WTextArea getDescriptionTextArea() {
		return (WTextArea) component(getPolicyDescriptionId());
	}

	public boolean isPolicyDescriptionReadOnly() {
		return !isWritable("description");
	}

	public boolean isPolicyDescriptionVisible() {
		return isReadable("description");
	}

	public WRadioButtonGroup getRadioButtonGroup(String id) {
		return (WRadioButtonGroup) component(id);
	}

	public String getPolicyStatusId() {
		return PREFIX + "status";
	}

	public boolean isPolicyStatusReadOnly() {
		return !isWritable("erpolicyenabled");
	}

	public boolean isPolicyStatusVisible() {
		return isReadable("erpolicyenabled");
	}

	public String getPolicyScopeId() {
		return PREFIX + "scope";
	}

	public boolean isPolicyScopeReadOnly() {
		return !isWritable("erscope");
	}

	public boolean isPolicyScopeVisible() {
		return isReadable("erscope");
	}

	public String getPolicyMemberTypeGroupId() {
		return PREFIX + "member_type";
	}

	public boolean isPolicyMemberTypeReadOnly() {
		return !isWritable("erpolicymembership");
	}

	public boolean isPolicyMemberTypeVisible() {
		return isReadable("erpolicymembership");
	}

	public String getPolicyContainerId() {
		return PREFIX + "business_unit";
	}

	/** The business unit's Search. */
	public String getPolicyContainerSearchId() {
		return PREFIX + "business_unit_search";
	}

	/** The member roles' Add. */
	public String getPolicyMemberAddId() {
		return PREFIX + "member_add";
	}

	/** The member roles' Remove: the rows chosen leave the table. */
	public String getPolicyMemberRemoveId() {
		return PREFIX + "member_remove";
	}

	public WTextEntry getBusinessUnitTextBox() {
		return (WTextEntry) component(getPolicyContainerId());
	}

	public String getPolicyEntitlementTableId() {
		return PREFIX + "entitlements";
	}

	public String getPolicyEntitlementAddId() {
		return PREFIX + "entitlement_add";
	}

	/** The entitlements' Remove: the rows chosen leave the table. */
	public String getPolicyEntitlementRemoveId() {
		return PREFIX + "entitlement_remove";
	}

	/** The entitlements table or its add button. */
	public WComponent getPolicyEntitlementComponent(String id) {
		return component(id);
	}

	public boolean isPolicyEntitlementReadOnly() {
		return !isWritable("erentitlements");
	}

	public boolean isPolicyEntitlementVisible() {
		return isReadable("erentitlements");
	}

	public String getUrl() {
		return "/jsp/pim/shared_access_policy_details.jsp";
	}

	public String getPageName() {
		return "page.shared_access_policy_details";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
