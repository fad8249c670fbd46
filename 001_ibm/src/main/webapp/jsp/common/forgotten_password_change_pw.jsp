<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.resources.ITIMUIMessage,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.common.PSUtils,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.account.PasswordRulesView,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.WPage,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- Forgotten password, change mode: the new password twice, under the rules of the user's password policy (PasswordRulesView). --%>
<%
    java.util.Locale locale = request.getLocale();
    PasswordRulesView rules = (PasswordRulesView) SessionWrapperUtils.getSessionWrapper(request).getAttribute(PasswordRulesView.ID);
    ITIMUIMessage error = (ITIMUIMessage) session.getAttribute("console.cr.change.pw.error.msg");
    session.removeAttribute("console.cr.change.pw.error.msg");
    // the fields, as components the processor marks when the two passwords differ
    WPage pwPage = new WPage();
    pwPage.add(new WTextEntry(new Id("PASSWORD")));
    pwPage.add(new WTextEntry(new Id("CONFIRM_PASSWORD")));
    session.setAttribute("cr.change.pw.page.id" + PSUtils.getCurrentTaskId(session), pwPage);
%>
<html>
<head><title><%= NLSUtils.getText(locale, "PASSWORD") %></title></head>
<body>
<% if (error != null) { %><p class="error"><%= NLSUtils.escapeHtml(error.getMessage(locale)) %></p><% } %>
<% if (rules != null) { %>
<p><%= NLSUtils.escapeHtml(NLSUtils.getInstruction(locale, "FORGOTTEN_PASSWORD_CHANGE_RULES")) %></p>
<%= PasswordRulesView.getRulesHtml(rules.getPasswordPolicy(), locale) %>
<% } %>
<form method="post" action="<%= request.getContextPath() %>/forgottenpassword" name="changePasswordForm">
  <input type="hidden" name="command" value="change_pw"/>
  <label for="PASSWORD"><%= NLSUtils.getText(locale, "PASSWORD") %></label>
  <input type="password" id="PASSWORD" name="PASSWORD"/>
  <label for="CONFIRM_PASSWORD"><%= NLSUtils.getText(locale, "CONFIRM_PASSWORD") %></label>
  <input type="password" id="CONFIRM_PASSWORD" name="CONFIRM_PASSWORD"/>
  <input type="submit" value="OK"/>
</form>
</body>
</html>
