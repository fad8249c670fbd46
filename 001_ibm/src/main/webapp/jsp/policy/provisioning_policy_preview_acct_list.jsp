<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.JspUtils,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.policy.ProvisioningPolicyPreviewAccountListView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.components.table.WTable,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.RenderingContext,com.ibm.psw.wcl.core.WPage,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.markup.WTextComponent" %>
<%-- Provisioning policy preview, the accounts of a category (ProvisioningPolicyPreviewAccountListView): user ID,
     service, owner and status of each, from the view's table model; Close reaches the view's account list listener,
     which goes back to the summary. --%>
<%!
    static WTextComponent markup(String html) {
        WTextComponent text = new WTextComponent(html);
        text.setMarkupRendered(true);
        return text;
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ProvisioningPolicyPreviewAccountListView view = (ProvisioningPolicyPreviewAccountListView) wrapper.getAttribute(ProvisioningPolicyPreviewAccountListView.SESSION_ID);
    RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
    WPage pg = (WPage) wrapper.getAttribute(view.getPageName());
    if (pg == null) {
        ICommandListener listener = (ICommandListener) wrapper.getAttribute(view.getAcctListActionListenerId());
        pg = new WPage(view.getPreviewAcctListTitle());
        pg.add(new WMessageBox(new Id(view.getMessageBoxId())));
        pg.add(markup("<h2>" + view.getPreviewAcctListTitle() + "</h2>"));
        pg.add(new WTable(new Id(view.getAcctListTableId()), view.getAcctListTableModel(), null, 0));
        WButton close = new WButton(new Id(view.getCloseButtonId()));
        close.setText(JspUtils.getText(view.getLocale(), view.getCloseButtonLabelKey()));
        close.addCommandListener(listener);
        pg.add(close);
        wrapper.setAttribute(view.getPageName(), pg);
    }
    out.write(pg.getOutput(rc).toString());
%>
