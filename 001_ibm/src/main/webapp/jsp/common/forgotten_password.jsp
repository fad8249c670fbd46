<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.resources.ITIMUIMessage,com.ibm.itim.ui.resources.NLSUtils,java.util.Map" %>
<%-- Forgotten password: the user's questions (LoginForgotPasswordProcessor keeps them in "login.challenges"), an answer field each. --%>
<%
    java.util.Locale locale = request.getLocale();
    Map challenges = (Map) session.getAttribute("login.challenges");
    ITIMUIMessage error = (ITIMUIMessage) session.getAttribute("console.cr.challenge.error.msg");
    session.removeAttribute("console.cr.challenge.error.msg");
%>
<html>
<head><title><%= NLSUtils.getText(locale, "LOGON") %></title></head>
<body>
<% if (error != null) { %><p class="error"><%= NLSUtils.escapeHtml(error.getMessage(locale)) %></p><% } %>
<form method="post" action="<%= request.getContextPath() %>/forgottenpassword" name="challengeForm">
  <input type="hidden" name="command" value="validate_challenges"/>
<% int num = 0;
   for (Object question : challenges.keySet()) { %>
  <label for="textentry.challenge.<%= num %>"><%= NLSUtils.escapeHtml(String.valueOf(question)) %></label>
  <input type="password" id="textentry.challenge.<%= num %>" name="textentry.challenge.<%= num %>"/>
<%   num++;
   } %>
  <input type="submit" value="OK"/>
</form>
<form method="post" action="<%= request.getContextPath() %>/forgottenpassword">
  <input type="hidden" name="command" value="cancel_challenges"/>
  <input type="submit" value="Cancel"/>
</form>
</body>
</html>
