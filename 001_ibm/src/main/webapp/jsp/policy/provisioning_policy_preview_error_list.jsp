<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.JspUtils,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.BackListener,com.ibm.itim.ui.view.policy.ProvisioningPolicyPreviewErrorListView,com.ibm.itim.ui.view.policy.ProvisioningPolicyPreviewSummaryView,com.ibm.psw.wcl.components.table.WTable,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.RenderingContext,com.ibm.psw.wcl.core.WPage,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.markup.WTextComponent" %>
<%-- Provisioning policy preview, the accounts it could not analyse (ProvisioningPolicyPreviewErrorListView), from the
     view's table model; Close goes back to the summary. --%>
<%!
    static WTextComponent markup(String html) {
        WTextComponent text = new WTextComponent(html);
        text.setMarkupRendered(true);
        return text;
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ProvisioningPolicyPreviewErrorListView view = (ProvisioningPolicyPreviewErrorListView) wrapper.getAttribute(ProvisioningPolicyPreviewErrorListView.ID);
    RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
    WPage pg = (WPage) wrapper.getAttribute(view.getPageName());
    if (pg == null) {
        pg = new WPage(view.getTitle());
        pg.add(markup("<h2>" + view.getTitle() + "</h2>"));
        pg.add(new WTable(new Id("id_provisioning_policy_preview_error_table"), view.getErrorTableModel(), null, 0));
        WButton close = new WButton(new Id("id_provisioning_policy_preview_error_close_button"));
        close.setText(JspUtils.getText(request.getLocale(), "CLOSE"));
        close.addCommandListener(new BackListener(ProvisioningPolicyPreviewSummaryView.URL));
        pg.add(close);
        wrapper.setAttribute(view.getPageName(), pg);
    }
    out.write(pg.getOutput(rc).toString());
%>
