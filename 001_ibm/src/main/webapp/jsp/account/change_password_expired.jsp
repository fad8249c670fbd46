<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.account.ChangePasswordExpiredSubmitListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.account.PasswordRulesView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- Change an expired password (kept under its page name for the rules view): the rules of the account's password
     policy (PasswordRulesView), the new password, the current one only when the wrapper's "isoldpasswordvisible" says
     so; OK and Cancel send their commands to ChangePasswordExpiredSubmitListener, whose messages the box shows. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    PasswordRulesView rules = (PasswordRulesView) wrapper.getAttribute(PasswordRulesView.ID);
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, "pagename.change_password_expired", rules, NLSUtils.getTitle(locale, "CHANGE_EXPIRED_PASSWORD"));
    if (pg.isNew()) {
        ChangePasswordExpiredSubmitListener listener = new ChangePasswordExpiredSubmitListener();
        pg.addMessageBox(new WMessageBox(new Id("messagebox.change_password_expired")), listener);
        pg.addText("password.rules", NLSUtils.escapeHtml(rules.getInstructions())
                + PasswordRulesView.getRulesHtml(rules.getPasswordPolicy(), locale), true);
        pg.addText("label.PASSWORD", NLSUtils.getText(locale, "PASSWORD"), false);
        WTextEntry password = new WTextEntry(new Id("PASSWORD"));
        password.setPassword(true);
        pg.add(password);
        WTextEntry oldPassword = new WTextEntry(new Id("OLDPASSWORD"));
        oldPassword.setPassword(true);
        oldPassword.setVisible("true".equals(wrapper.getAttribute("isoldpasswordvisible")));
        pg.add(oldPassword);
        pg.addButton("button.ok", "OK", listener);
        pg.addButton("button.cancel", "CANCEL", listener);
    }
    out.write(pg.render(request));
%>
