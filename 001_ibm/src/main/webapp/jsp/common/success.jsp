<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.SuccessView,com.ibm.psw.wcl.core.RenderingContext" %>
<%-- A task's success: the title, message and messages of its view (SuccessView). --%>
<%
    SuccessView view = (SuccessView) SessionWrapperUtils.getSessionWrapper(request).getAttribute(SuccessView.ID);
    RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
%>
<html>
<head><title><%= NLSUtils.escapeHtml(view.getTitle()) %></title></head>
<body>
<p id="success.message"><%= view.getSuccessMessage() %></p>
<%= view.getMessageBox().getOutput(rc) %>
</body>
</html>
