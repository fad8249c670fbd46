<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.listener.policy.ProvisioningPolicyEntitlementDetailsListener,com.ibm.itim.ui.view.policy.ProvisioningPolicyDetailsView,com.ibm.itim.ui.view.policy.ProvisioningPolicyEntitlementDetailsView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- One entitlement of a provisioning policy (ProvisioningPolicyEntitlementDetailsView, from the entitlements' Add):
     its target (all services, a type of service, one service), the type and the service offered, manual or automatic
     provisioning, the account request workflow (Search chooses one, Clear leaves the default); OK adds it (or, from
     Change, replaces the entitlement changed) to the policy's entitlements, Cancel returns (ProvisioningPolicyEntitlementDetailsListener). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ProvisioningPolicyEntitlementDetailsView view = (ProvisioningPolicyEntitlementDetailsView) wrapper.getAttribute(ProvisioningPolicyEntitlementDetailsView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ProvisioningPolicyEntitlementDetailsListener listener = new ProvisioningPolicyEntitlementDetailsListener(
                (ProvisioningPolicyDetailsView) wrapper.getAttribute(ProvisioningPolicyDetailsView.ID));
        pg.addMessageBox(new WMessageBox(new Id(view.getMessageBoxId())), listener);
        java.util.Locale locale = request.getLocale();
        pg.addText("label.target_type", NLSUtils.getText(locale, "TARGET_TYPE"), false);
        pg.add(new WComboBox(new Id(view.getTargetTypeId()), view.getTargetTypeListModel()));
        pg.addText("label.service_type", NLSUtils.getText(locale, "SERVICE_TYPE"), false);
        pg.add(new WComboBox(new Id(view.getServiceTypeId()), view.getServiceTypeListModel()));
        pg.addText("label.service", NLSUtils.getText(locale, "SERVICE"), false);
        pg.add(new WComboBox(new Id(view.getServiceId()), view.getServiceListModel()));
        pg.addText("label.provisioning", NLSUtils.getText(locale, "PROVISIONING_OPTION"), false);
        pg.add(new WRadioButtonGroup(new Id(view.getProvisioningOptionsId()), view.getProvisioningListModel()));
        pg.addText("label.workflow", NLSUtils.getText(locale, "WORKFLOW"), false);
        WTextEntry workflow = new WTextEntry(new Id(view.getWorkflowId()));
        workflow.setReadOnly(true);
        workflow.setText(view.getWorkflow() == null ? "" : view.getWorkflow().getName());
        pg.add(workflow);
        pg.addButton(ProvisioningPolicyEntitlementDetailsListener.SEARCH_WORKFLOW, "SEARCH", listener);
        pg.addButton(view.getClearWorkflowId(), "CLEAR", listener).setEnabled(view.getWorkflow() != null);
        pg.addButton("OK_id_provisioning_policy_entitlement_details_ok", "OK", listener);
        pg.addButton("id_provisioning_policy_entitlement_details_cancel", "CANCEL", listener);
    }
    out.write(pg.render(request));
%>
