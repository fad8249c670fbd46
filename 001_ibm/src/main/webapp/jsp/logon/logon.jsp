<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.resources.ITIMUIMessage,com.ibm.itim.ui.exception.ITIMUIException" %>
<%-- The console's sign-on form (the container's form login), with the message of a refused forgotten-password try. --%>
<%
    java.util.Locale locale = request.getLocale();
    Object error = session.getAttribute("consoleui_itim_login_error_msg");
    if (error == null) error = session.getAttribute("console.validation.error");
    session.removeAttribute("consoleui_itim_login_error_msg");
    session.removeAttribute("console.validation.error");
    String text = null;
    if (error instanceof ITIMUIException) text = ((ITIMUIException) error).getMessage(locale);
    else if (error instanceof ITIMUIMessage) text = ((ITIMUIMessage) error).getMessage(locale);
%>
<html>
<head><title><%= NLSUtils.getText(locale, "LOGON") %></title></head>
<body>
<% if (text != null) { %><p class="error" id="logon.error"><%= NLSUtils.escapeHtml(text) %></p><% } %>
<form method="post" action="j_security_check" name="logonForm">
  <label for="j_username"><%= NLSUtils.getText(locale, "USER_ID") %></label>
  <input type="text" id="j_username" name="j_username"/>
  <label for="j_password"><%= NLSUtils.getText(locale, "PASSWORD") %></label>
  <input type="password" id="j_password" name="j_password"/>
  <input type="submit" value="<%= NLSUtils.getText(locale, "LOGON") %>"/>
</form>
<form method="post" action="<%= request.getContextPath() %>/forgottenpassword" name="forgottenPasswordForm">
  <input type="hidden" name="command" value="get_questions"/>
  <input type="text" name="j_username"/>
  <input type="submit" value="<%= NLSUtils.getText(locale, "FORGOT_PASSWORD") %>"/>
</form>
</body>
</html>
