<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.SuccessView,com.ibm.psw.wcl.core.RenderingContext" %>
<%-- A task's success: the title, message and messages of its view (SuccessView), and the script it runs on load. --%>
<%
    SuccessView view = (SuccessView) SessionWrapperUtils.getSessionWrapper(request).getAttribute(SuccessView.ID);
    RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
%>
<html>
<head><title><%= NLSUtils.escapeHtml(view.getTitle()) %></title></head>
<% String onload = view.getOnloadJavaScript(); %>
<body<%= onload == null ? "" : " onload=\"" + NLSUtils.escapeHtml(onload) + "\"" %>>
<% if (onload != null) { %><script type="text/javascript">
// the report window that the onload script opens (ReportsFilterListener), kept by the banner frame
function launchReport(url) { return window.open(url, 'report'); }
</script><% } %>
<p id="success.message"><%= view.getSuccessMessage() == null ? "" : view.getSuccessMessage() %></p>
<%= view.getMessageBox().getOutput(rc) %>
</body>
</html>
