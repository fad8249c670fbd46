<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.resources.NLSUtils" %>
<%-- The About page: the lines the About task's view (AboutView) set. --%>
<%
    SessionWrapper wrapper = com.ibm.itim.ui.common.SessionWrapperUtils.getSessionWrapper(request); // also when the console shows the kept page again
    String[] keys = { "about.version", "about.build", "about.build_date", "about.build_time", "about.maintenance",
            "about.server_name", "about.copyright" };
%>
<html>
<body>
<% for (int i = 0; i < keys.length; i++) { Object line = wrapper.getAttribute(keys[i]); if (line != null) { %>
<p id="<%= keys[i] %>"><%= NLSUtils.escapeHtml(line.toString()) %></p>
<% } } %>
</body>
</html>
