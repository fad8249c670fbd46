<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.resources.UIMessageResources" %>
<%-- The error page of a subform request that the subform filter can't serve (IsimSubformLegacyFilter). --%>
<% String message = NLSUtils.getLocalizedString(request.getLocale(), UIMessageResources.class.getName(), "ERROR_INTERNAL"); %>
<html>
<head><title><%= NLSUtils.escapeHtml(message) %></title></head>
<body><p class="error"><%= NLSUtils.escapeHtml(message) %></p></body>
</html>
