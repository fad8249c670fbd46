<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.account.ChangePasswordView,com.ibm.itim.ui.view.account.PasswordRuleTableView,com.ibm.psw.wcl.components.message.IMessageProducer,com.ibm.psw.wcl.components.table.DefaultExtendedTableModel,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.RenderingContext,com.ibm.psw.wcl.core.WPage,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WForm,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- Change password (ChangePasswordView): the accounts to change (all of them with synchronization on), the new
     password twice, OK and View rules; the rules of the selected accounts (PasswordRuleTableView) below. The page's
     fields are components the listeners read; the page is shown again, with their messages, when OK is refused. --%>
<%!
    static String esc(Object o) {
        return NLSUtils.escapeHtml(o == null ? "" : o.toString());
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ChangePasswordView view = ChangePasswordView.get(wrapper);
    PasswordRuleTableView rules = (PasswordRuleTableView) wrapper.getAttribute("passwordruletableview.sessionid");
    RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
    Locale locale = request.getLocale();

    WPage pg = new WPage(NLSUtils.getTitle(locale, "CHANGE_PASSWORD"));
    pg.add(view.getMessageBox());
    WForm form = new WForm(new Id("form.change_password"));
    form.setVisible(false);
    pg.add(form);
    StringBuilder html = new StringBuilder();
    if (view.getPersonName() != null) html.append("<p>").append(esc(view.getPersonName())).append("</p>");
    StringBuilder fields = new StringBuilder("<table>");
    DefaultExtendedTableModel accounts = view.getAccountTableModel();
    for (int row = 0; row < accounts.getRowCount(); row++) {
        String id = view.getAccountCheckBoxId(row);
        form.add(new WCheckBox(new Id(id)));
        fields.append("<tr><td><input type=\"checkbox\" name=\"").append(id).append("\" value=\"true\"")
                .append(view.isSyncOn() ? " checked disabled" : "").append("/><input type=\"hidden\" name=\"").append(id)
                .append("_xtra\" value=\"1\"/></td><td>").append(esc(accounts.getValueAt(row, 0))).append("</td><td>")
                .append(esc(accounts.getValueAt(row, 1))).append("</td></tr>");
    }
    fields.append("</table>");
    String[] entries = { ChangePasswordView.PASSWORD, ChangePasswordView.CONFIRM_PASSWORD };
    for (String id : entries) {
        form.add(new WTextEntry(new Id(id)));
        fields.append("<p>").append(NLSUtils.getText(locale, id)).append(" <input type=\"password\" name=\"").append(id)
                .append("\"").append(view.isGenerating() ? " readonly" : "").append("/></p>");
    }
    WButton ok = new WButton(new Id(view.getSubmitButtonId()));
    ok.addCommandListener(view.getSubmitListener());
    WButton viewRules = new WButton(new Id("button.view_rules"));
    viewRules.addCommandListener(view.getViewRulesListener());
    form.add(ok);
    form.add(viewRules);
    view.setMessageProducer((IMessageProducer) view.getSubmitListener());
    view.setMessageProducer((IMessageProducer) view.getViewRulesListener());
    html.append("<form method=\"post\" action=\"").append(esc(rc.encodeURL(ok.getFormURL(rc.getTriggerFactory()))))
            .append("\" name=\"").append(view.getSubmitButtonId()).append("\">").append(fields)
            .append("<input type=\"submit\" value=\"OK\"/> <input type=\"submit\" formaction=\"")
            .append(esc(rc.encodeURL(viewRules.getFormURL(rc.getTriggerFactory())))).append("\" value=\"")
            .append(esc(NLSUtils.getText(locale, "VIEW_RULES"))).append("\"/></form>");
    DefaultExtendedTableModel ruleRows = rules.getTableModel();
    html.append("<table id=\"password.rules\">");
    for (int row = 0; row < ruleRows.getRowCount(); row++) {
        html.append("<tr><td>").append(esc(ruleRows.getValueAt(row, 0))).append("</td><td>").append(esc(ruleRows.getValueAt(row, 1)))
                .append("</td></tr>");
    }
    html.append("</table>");
    WTextComponent markup = new WTextComponent(html.toString());
    markup.setMarkupRendered(true);
    pg.add(markup);
    wrapper.setAttribute(view.getPageName(), pg);
    out.write(pg.getOutput(rc).toString());
%>
