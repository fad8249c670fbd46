<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.ErrorPageView,com.ibm.psw.wcl.core.RenderingContext" %>
<%-- An error of a task: the messages of the view (ErrorPageView) in its message box. --%>
<%
    ErrorPageView view = (ErrorPageView) SessionWrapperUtils.getSessionWrapper(request).getAttribute(ErrorPageView.ID);
    RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
%>
<html>
<body>
<%= view.getMessageBox().getOutput(rc) %>
</body>
</html>
