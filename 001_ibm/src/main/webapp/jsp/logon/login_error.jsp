<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.resources.ITIMUIMessage,com.ibm.itim.ui.exception.ITIMUIException" %>
<%-- A refused sign-on: the error the console kept in the session, else a wrong user ID or password. --%>
<%
    java.util.Locale locale = request.getLocale();
    Object error = session.getAttribute("consoleui_itim_login_error_msg");
    if (error == null) error = session.getAttribute("consoleui_was_auth_msg_key");
    session.removeAttribute("consoleui_itim_login_error_msg");
    session.removeAttribute("consoleui_was_auth_msg_key");
    String text;
    if (error instanceof ITIMUIException) text = ((ITIMUIException) error).getMessage(locale);
    else if (error instanceof ITIMUIMessage) text = ((ITIMUIMessage) error).getMessage(locale);
    else text = NLSUtils.getLocalizedString(locale, "com.ibm.itim.ui.resources.UIMessageResources", "LOGIN_FAILED");
%>
<html>
<head><title><%= NLSUtils.getText(locale, "LOGON") %></title></head>
<body>
<p class="error" id="logon.error"><%= NLSUtils.escapeHtml(text) %></p>
<a href="<%= request.getContextPath() %>/main"><%= NLSUtils.getText(locale, "LOGON") %></a>
</body>
</html>
