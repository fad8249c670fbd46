<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.view.HomePageView,com.ibm.itim.ui.resources.NLSUtils" %>
<%-- The home page of the console: its instruction, as the home task's view (HomePageView) built it. --%>
<%
    SessionWrapper wrapper = (SessionWrapper) request.getAttribute("session_wrapper");
    HomePageView view = (HomePageView) wrapper.getAttribute(HomePageView.SESSION_ID);
%>
<html>
<head><title><%= NLSUtils.escapeHtml(NLSUtils.getPortfolio(request.getLocale(), "HOME")) %></title></head>
<body>
<p id="home.instruction"><%= NLSUtils.escapeHtml(view.getInstruction()) %></p>
</body>
</html>
