<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.pim.SharedAccessPolicy,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WRadioButtonGroup,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.pim.SharedAccessPolicyDetailsView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.DefaultExtendedListModel,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- A shared access policy (SharedAccessPolicyDetailsView, kept as "policy_provisioning_policy_details"): its name,
     description, status, scope and business unit (a new one's Search: the business unit search); who it is for (all
     users, or the roles of its table; Add: the role search, Remove: the rows chosen); its
     entitlements (the table, Add: the entitlement page, Remove); Submit (SharedAccessPolicyDetailsListener) and Cancel
     (back to the policies). Fields the user may not read are left out, those not to be changed are read only. --%>
<%!
    static WRadioButtonGroup radios(String id, Locale locale, int selected, boolean readOnly, String... keys) {
        DefaultExtendedListModel model = new DefaultExtendedListModel();
        for (String key : keys) {
            model.addElement(NLSUtils.getText(locale, key));
        }
        WRadioButtonGroup group = new WRadioButtonGroup();
        group.setID(id);
        group.setName(id);
        group.setModel(model);
        group.setSelectedIndex(selected);
        group.setReadOnly(readOnly);
        return group;
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    SharedAccessPolicyDetailsView view = (SharedAccessPolicyDetailsView) wrapper.getAttribute(SharedAccessPolicyDetailsView.ID);
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        SharedAccessPolicy policy = view.getDisplayPolicy();
        ICommandListener listener = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
        pg.addMessageBox(view.getMessageBox(view.getGeneralPanelId()), listener);
        if (view.isPolicyNameVisible()) {
            WTextEntry name = new WTextEntry(new Id(view.getPolicyNameId()));
            name.setLabel(NLSUtils.getText(locale, "NAME"));
            name.setText(policy.getAttributeValue("erpolicyitemname") == null ? "" : policy.getAttributeValue("erpolicyitemname"));
            name.setReadOnly(view.isPolicyNameReadOnly());
            pg.add(name);
        }
        if (view.isPolicyDescriptionVisible()) {
            WTextArea description = new WTextArea(new Id(view.getPolicyDescriptionId()));
            description.setLabel(NLSUtils.getText(locale, "DESCRIPTION"));
            description.setText(policy.getAttributeValue("description") == null ? "" : policy.getAttributeValue("description"));
            description.setReadOnly(view.isPolicyDescriptionReadOnly());
            pg.add(description);
        }
        if (view.isPolicyStatusVisible()) {
            pg.add(radios(view.getPolicyStatusId(), locale, "false".equals(policy.getAttributeValue("erpolicyenabled")) ? 1 : 0,
                    view.isPolicyStatusReadOnly(), "ENABLED", "DISABLED"));
        }
        if (view.isPolicyScopeVisible()) {
            pg.add(radios(view.getPolicyScopeId(), locale, "2".equals(policy.getAttributeValue("erscope")) ? 1 : 0,
                    view.isPolicyScopeReadOnly(), "SA_POLICY_SCOPE_SINGLE", "SA_POLICY_SCOPE_SUBTREE"));
        }
        WTextEntry bu = new WTextEntry(new Id(view.getPolicyContainerId()));
        bu.setLabel(NLSUtils.getText(locale, "BUSINESS_UNIT"));
        bu.setText(view.getBusinessUnit() == null ? "" : view.getBusinessUnit().getName());
        bu.setReadOnly(true);
        pg.add(bu);
        if (view.isNewPolicy()) { // a new policy's business unit
            pg.addButton(view.getPolicyContainerSearchId(), "SEARCH_DOTTED", listener);
        }
        if (view.isPolicyMemberTypeVisible()) {
            pg.add(radios(view.getPolicyMemberTypeGroupId(), locale, view.getTableModelRoles().getRowCount() > 0 || view.isForRoles() ? 1 : 0,
                    view.isPolicyMemberTypeReadOnly(), "ALL_USERS", "SA_POLICY_MEMBERS_ROLES"));
            pg.addTable(SharedAccessPolicyDetailsView.ID_TABLE_MODEL_ROLES, view.getTableModelRoles());
            if (!view.isPolicyMemberTypeReadOnly()) { // Remove is off until a row is chosen
                pg.addButton(view.getPolicyMemberAddId(), "ADD", listener);
                pg.addCommandButtons(java.util.Collections.singletonList(new com.ibm.itim.ui.common.CommandInfo(view.getPolicyMemberRemoveId(), "REMOVE",
                        listener, com.ibm.itim.ui.common.CommandInfo.MODE_ENABLE_SELECTION)), view.getTableModelRoles());
            }
        }
        if (view.isPolicyEntitlementVisible()) {
            pg.addTable(view.getPolicyEntitlementTableId(), view.getTableModelEntitlements());
            if (!view.isPolicyEntitlementReadOnly()) {
                pg.addButton(view.getPolicyEntitlementAddId(), "ADD", listener);
                pg.addCommandButtons(java.util.Collections.singletonList(new com.ibm.itim.ui.common.CommandInfo(view.getPolicyEntitlementRemoveId(), "REMOVE",
                        listener, com.ibm.itim.ui.common.CommandInfo.MODE_ENABLE_SELECTION)), view.getTableModelEntitlements());
            }
        }
        pg.addButton(view.getSubmitButtonId(), "SUBMIT", listener);
        pg.addButton(view.getCancelButtonId(), "CANCEL", new com.ibm.itim.ui.listener.BackListener("/jsp/pim/sa_policy_filter.jsp"));
    }
    out.write(pg.render(request));
%>
