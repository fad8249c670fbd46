<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.listener.policy.ProvisioningPolicyEntitlementParamsListener,com.ibm.itim.ui.view.policy.ProvisioningPolicyDetailsView,com.ibm.itim.ui.view.policy.ProvisioningPolicyEntitlementParamsView" %>
<%-- The parameters of an entitlement of a provisioning policy (ProvisioningPolicyEntitlementParamsView, from Parameters
     on the policy's entitlements): its values (attribute, value, enforcement, kind); Add chooses attributes, Change
     opens the selected value, Delete removes the selected ones, OK keeps them in the entitlement, Cancel returns
     (ProvisioningPolicyEntitlementParamsListener). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ProvisioningPolicyEntitlementParamsView view = (ProvisioningPolicyEntitlementParamsView) wrapper.getAttribute(ProvisioningPolicyEntitlementParamsView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ProvisioningPolicyEntitlementParamsListener listener = new ProvisioningPolicyEntitlementParamsListener(
                (ProvisioningPolicyDetailsView) wrapper.getAttribute(ProvisioningPolicyDetailsView.ID));
        WMessageBox box = new WMessageBox(request.getSession());
        box.setID(view.getMsgBoxId());
        pg.addMessageBox(box, listener);
        pg.addText("label.entitlement", com.ibm.itim.ui.resources.NLSUtils.escapeHtml(
                view.getProvisioningPolicyEntitlement().getEntitlementName(request.getLocale())), true);
        pg.addTable("id_provisioning_policy_entitlement_params_table", view.getTableModelEntitlementParams());
        pg.addButton("id_provisioning_policy_entitlement_params_load_create", "ADD", listener);
        pg.addButton("id_provisioning_policy_entitlement_params_load_change", "CHANGE", listener);
        pg.addButton("id_provisioning_policy_entitlement_params_load_delete", "DELETE", listener);
        pg.addButton("id_provisioning_policy_entitlement_params_continue", "OK", listener);
        pg.addButton("id_provisioning_policy_entitlement_params_cancel", "CANCEL", listener);
    }
    out.write(pg.render(request));
%>
