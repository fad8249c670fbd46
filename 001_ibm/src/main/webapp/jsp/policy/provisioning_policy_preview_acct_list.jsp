<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.policy.ProvisioningPolicyPreviewAccountListView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id" %>
<%-- Provisioning policy preview, the accounts of a category (ProvisioningPolicyPreviewAccountListView, kept under its
     page name): user ID, service, owner and status of each, over the view's table model; Close reaches the view's
     account list listener, which goes back to the summary. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ProvisioningPolicyPreviewAccountListView view = (ProvisioningPolicyPreviewAccountListView) wrapper.getAttribute(ProvisioningPolicyPreviewAccountListView.SESSION_ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getPreviewAcctListTitle());
    if (pg.isNew()) {
        ICommandListener listener = (ICommandListener) wrapper.getAttribute(view.getAcctListActionListenerId());
        pg.addMessageBox(new WMessageBox(new Id(view.getMessageBoxId())), listener);
        pg.addText("preview.title", "<h2>" + NLSUtils.escapeHtml(view.getPreviewAcctListTitle()) + "</h2>", true);
        pg.addTable(view.getAcctListTableId(), view.getAcctListTableModel());
        pg.addButton(view.getCloseButtonId(), view.getCloseButtonLabelKey(), listener);
    }
    out.write(pg.render(request));
%>
