<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.controller.PasswordPickupProcessor,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.PasswordPickupDisplayView" %>
<%-- Password pickup: the service, user ID and password (PasswordPickupDisplayView); Done ends the pickup. --%>
<%
    java.util.Locale locale = request.getLocale();
    PasswordPickupDisplayView view = PasswordPickupDisplayView.get(SessionWrapperUtils.getSessionWrapper(request));
    String[][] lines = { { "SERVICE_NAME", view.getServiceName() }, { "DESCRIPTION", view.getServiceDescription() },
            { "USER_ID", view.getUserId() }, { "PASSWORD", view.getPassword() } };
%>
<html>
<head><title><%= NLSUtils.getText(locale, "PASSWORD") %></title></head>
<body>
<% for (String[] line : lines) { %>
<p><%= NLSUtils.getText(locale, line[0]) %>: <span id="<%= line[0] %>"><%= NLSUtils.escapeHtml(line[1] == null ? "" : line[1]) %></span></p>
<% } %>
<form method="post" action="<%= request.getContextPath() + "/" + PasswordPickupProcessor.PWD_PICKUP_URI %>">
  <input type="hidden" name="command" value="<%= PasswordPickupProcessor.CMD_DONE_PWD_PICKUP %>"/>
  <input type="submit" value="OK"/>
</form>
</body>
</html>
