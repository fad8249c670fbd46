<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.account.ChangePasswordView,com.ibm.itim.ui.view.account.PasswordRuleTableView,com.ibm.psw.wcl.components.message.IMessageProducer,com.ibm.psw.wcl.components.table.DefaultExtendedTableModel,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- Change password (ChangePasswordView, kept under its page name): the accounts to change (all of them with
     synchronization on), the new password twice, OK and View Rules; the rules of the selected accounts
     (PasswordRuleTableView's table model) below. The page's fields are the components the listeners read; the page is
     shown again, with their messages, when OK is refused. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ChangePasswordView view = ChangePasswordView.get(wrapper);
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, NLSUtils.getTitle(locale, "CHANGE_PASSWORD"));
    if (pg.isNew()) {
        PasswordRuleTableView rules = (PasswordRuleTableView) wrapper.getAttribute("passwordruletableview.sessionid");
        view.setMessageProducer((IMessageProducer) view.getSubmitListener());
        view.setMessageProducer((IMessageProducer) view.getViewRulesListener());
        pg.addMessageBox(view.getMessageBox());
        if (view.getPersonName() != null) {
            pg.addText("change_password.person", view.getPersonName(), false);
        }
        DefaultExtendedTableModel accounts = view.getAccountTableModel();
        for (int row = 0; row < accounts.getRowCount(); row++) {
            WCheckBox box = new WCheckBox(new Id(view.getAccountCheckBoxId(row)));
            box.setChecked(view.isSyncOn());
            box.setEnabled(!view.isSyncOn());
            pg.add(box);
            pg.addText("change_password.account." + row, accounts.getValueAt(row, 0) + " " + accounts.getValueAt(row, 1), false);
        }
        for (String id : new String[] { ChangePasswordView.PASSWORD, ChangePasswordView.CONFIRM_PASSWORD }) {
            pg.addText("label." + id, NLSUtils.getText(locale, id), false);
            WTextEntry entry = new WTextEntry(new Id(id));
            entry.setPassword(true);
            entry.setReadOnly(view.isGenerating());
            pg.add(entry);
        }
        pg.addButton(view.getSubmitButtonId(), "OK", view.getSubmitListener());
        pg.addButton("button.view_rules", "VIEW_RULES", view.getViewRulesListener());
        pg.addTable("password.rules", rules.getTableModel());
    }
    out.write(pg.render(request));
%>
