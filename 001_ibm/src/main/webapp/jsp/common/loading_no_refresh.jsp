<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.resources.NLSUtils" %>
<%-- Shown in a task's frame when one of its links has launched another task in the console (a related task), or its task ended: the
     console, shown again (its script follows the link at once), holds the task launched. --%>
<% java.util.Locale locale = request.getLocale(); %>
<html>
<head><title><%= NLSUtils.getText(locale, "LOADING") %></title>
<script type="text/javascript">top.location.href = "<%= request.getContextPath() %>/main";</script></head>
<body><p><a href="<%= request.getContextPath() %>/main" target="_top"><%= NLSUtils.getText(locale, "LOADING") %></a></p></body>
</html>
