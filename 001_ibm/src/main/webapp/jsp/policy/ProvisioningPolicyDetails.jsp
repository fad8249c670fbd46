<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.ProvisioningPolicy,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.policy.ProvisioningPolicyDetailsListener,com.ibm.itim.ui.listener.policy.ProvisioningPolicyEntitlementDetailsListener,com.ibm.itim.ui.view.policy.ProvisioningPolicyDetailsView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- A provisioning policy's details (ProvisioningPolicyDetailsView, kept under its page name): name, caption,
     description, priority, keywords, its business unit, scope and status; who it is for (everyone, people no other
     policy covers, or the members of the roles in the table, Add opening the role search, Remove taking the selected ones out); its entitlements (Add opens an entitlement's page, Change the selected one's, Parameters its values; both off until one is picked);
     OK (to the schedule page), Save as Draft and Cancel reach the details listener. --%>
<%!
    static WTextEntry entry(KeptPage pg, String id, String text, String label) {
        WTextEntry entry = new WTextEntry(new Id(id));
        entry.setText(text == null ? "" : text);
        entry.setLabel(label);
        pg.add(entry);
        return entry;
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ProvisioningPolicyDetailsView view = (ProvisioningPolicyDetailsView) wrapper.getAttribute(ProvisioningPolicyDetailsView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ProvisioningPolicy policy = view.getDisplayProvisioningPolicy();
        java.util.Locale l = request.getLocale();
        ProvisioningPolicyDetailsListener listener = new ProvisioningPolicyDetailsListener(view);
        pg.addMessageBox(new WMessageBox(new Id(view.getGeneralId())), listener);
        entry(pg, view.getNameId(), policy.getPolicyName(), com.ibm.itim.ui.resources.NLSUtils.getText(l, "NAME"));
        entry(pg, view.getCaptionId(), policy.getPolicyCaption(), com.ibm.itim.ui.resources.NLSUtils.getText(l, "CAPTION"));
        WTextArea description = new WTextArea(new Id(view.getDescriptionId()));
        description.setText(policy.getPolicyDescription() == null ? "" : policy.getPolicyDescription());
        description.setLabel(com.ibm.itim.ui.resources.NLSUtils.getText(l, "DESCRIPTION"));
        pg.add(description);
        entry(pg, view.getPriorityId(), String.valueOf(policy.getPolicyPriority()), com.ibm.itim.ui.resources.NLSUtils.getText(l, "PRIORITY"));
        entry(pg, view.getKeywordsId(), policy.getPolicyKeywords(), com.ibm.itim.ui.resources.NLSUtils.getText(l, "KEYWORDS"));
        entry(pg, view.getBusinessUnitNameId(), view.getBusinessUnit() == null ? "" : view.getBusinessUnit().getName(), com.ibm.itim.ui.resources.NLSUtils.getText(l, "BUSINESS_UNIT")).setEnabled(false);
        pg.add(new WRadioButtonGroup(new Id(view.getScopeRadioButtonId()), view.getScopeListModel()));
        pg.add(new WRadioButtonGroup(new Id(view.getStatusRadioButtonId()), view.getStatusListModel()));
        pg.add(new WRadioButtonGroup(new Id(view.getMemberTypeGroupId()), view.getMemberTypeListModel()));
        pg.addTable(view.getTableRoleTableId(), view.getTableModelRoles());
        pg.addButton(view.getAddRoleId(), "ADD", listener);
        pg.addCommandButtons(java.util.Collections.singletonList(new com.ibm.itim.ui.common.CommandInfo(view.getRemoveRoleId(), "REMOVE", listener, // off until a role is picked
                com.ibm.itim.ui.common.CommandInfo.MODE_ENABLE_SELECTION)), view.getTableModelRoles());
        ProvisioningPolicyEntitlementDetailsListener entitlements = new ProvisioningPolicyEntitlementDetailsListener(view);
        pg.addMessageBox(new WMessageBox(new Id(view.getEntitlementsId())), entitlements);
        pg.addTable(view.getTableEntitlementTableId(), view.getTableModelEntitlements());
        // Change and Parameters act on the entitlement picked: off until one is (the table selection listener)
        pg.addCommandButtons(java.util.Arrays.asList(new com.ibm.itim.ui.common.CommandInfo(view.getLoadCreateId(), "ADD", entitlements, com.ibm.itim.ui.common.CommandInfo.MODE_ENABLE_ALWAYS),
                new com.ibm.itim.ui.common.CommandInfo(ProvisioningPolicyEntitlementDetailsListener.LOAD_CHANGE, "CHANGE", entitlements, com.ibm.itim.ui.common.CommandInfo.MODE_ENABLE_SINGLE_SELECT),
                new com.ibm.itim.ui.common.CommandInfo("id_provisioning_policy_details_load_parameters", "PARAMETERS",
                        new com.ibm.itim.ui.listener.policy.ProvisioningPolicyEntitlementParamsListener(view), com.ibm.itim.ui.common.CommandInfo.MODE_ENABLE_SINGLE_SELECT)),
                view.getTableModelEntitlements());
        pg.addButton("OK_id_provisioning_policy_details_submit", "OK", listener);
        pg.addButton("Apply_id_provisioning_policy_details_save_as_draft", "SAVE_AS_DRAFT", listener);
        pg.addButton("id_provisioning_policy_details_cancel", "CANCEL", listener);
    }
    out.write(pg.render(request));
%>
