<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.resources.NLSUtils" %>
<%-- The console's sign-on form (the container's form login). --%>
<% java.util.Locale locale = request.getLocale(); %>
<html>
<head><title><%= NLSUtils.getText(locale, "LOGON") %></title></head>
<body>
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
