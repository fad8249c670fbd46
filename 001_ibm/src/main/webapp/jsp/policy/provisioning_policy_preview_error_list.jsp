<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.BackListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.policy.ProvisioningPolicyPreviewErrorListView,com.ibm.itim.ui.view.policy.ProvisioningPolicyPreviewSummaryView" %>
<%-- Provisioning policy preview, the accounts it could not analyse (ProvisioningPolicyPreviewErrorListView, kept under
     its page name), over the view's table model; Close goes back to the summary. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ProvisioningPolicyPreviewErrorListView view = (ProvisioningPolicyPreviewErrorListView) wrapper.getAttribute(ProvisioningPolicyPreviewErrorListView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        pg.addText("preview.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2>", true);
        pg.addTable("id_provisioning_policy_preview_error_table", view.getErrorTableModel());
        pg.addButton("id_provisioning_policy_preview_error_close_button", "CLOSE", new BackListener(ProvisioningPolicyPreviewSummaryView.URL));
    }
    out.write(pg.render(request));
%>
