<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.policy.ProvisioningPolicyEntitlementParamDetailsListener,com.ibm.itim.ui.view.policy.ProvisioningPolicyEntitlementParamSelectView" %>
<%-- The account attributes a new entitlement parameter is given for (ProvisioningPolicyEntitlementParamSelectView,
     from Add on the parameters page): Continue opens the value page of each selected attribute in turn, Cancel
     returns (ProvisioningPolicyEntitlementParamDetailsListener). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ProvisioningPolicyEntitlementParamSelectView view = (ProvisioningPolicyEntitlementParamSelectView) wrapper.getAttribute(ProvisioningPolicyEntitlementParamSelectView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ProvisioningPolicyEntitlementParamDetailsListener listener = new ProvisioningPolicyEntitlementParamDetailsListener(view);
        pg.addTable("id_provisioning_policy_entitlement_param_select_table", view.getTableModelSelectAttributes());
        pg.addButton("id_provisioning_policy_entitlement_param_select_continue", "CONTINUE", listener);
        pg.addButton("id_provisioning_policy_entitlement_param_select_cancel_select", "CANCEL", listener);
    }
    out.write(pg.render(request));
%>
