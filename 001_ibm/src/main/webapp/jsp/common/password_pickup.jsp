<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.controller.PasswordPickupProcessor,com.ibm.itim.ui.resources.ITIMUIMessage,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.PasswordPickupAuthView" %>
<%-- Password pickup: the owner's shared secret is asked (PasswordPickupAuthView); a wrong one is refused with PasswordPickupProcessor's message. --%>
<%
    java.util.Locale locale = request.getLocale();
    PasswordPickupAuthView view = PasswordPickupAuthView.get(SessionWrapperUtils.getSessionWrapper(request));
    ITIMUIMessage error = (ITIMUIMessage) session.getAttribute(PasswordPickupProcessor.PASSWORD_PICKUP_ERROR_MSG);
    session.removeAttribute(PasswordPickupProcessor.PASSWORD_PICKUP_ERROR_MSG);
    String action = request.getContextPath() + "/" + PasswordPickupProcessor.PWD_PICKUP_URI;
%>
<html>
<head><title><%= NLSUtils.getText(locale, "PASSWORD") %></title></head>
<body>
<% if (error != null) { %><p class="error"><%= NLSUtils.escapeHtml(error.getMessage(locale)) %></p><% } %>
<form method="post" action="<%= action %>" name="secretForm">
  <input type="hidden" name="command" value="<%= PasswordPickupProcessor.CMD_VALIDATE_SECRET %>"/>
  <input type="hidden" name="transactionid" value="<%= view.getTransactionId() %>"/>
  <input type="password" id="text.secret" name="text.secret"/>
  <input type="submit" value="OK"/>
</form>
<form method="post" action="<%= action %>">
  <input type="hidden" name="command" value="<%= PasswordPickupProcessor.CMD_CANCEL_PWD_PICKUP %>"/>
  <input type="submit" value="Cancel"/>
</form>
</body>
</html>
