<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.ErrorPageView" %>
<%-- An error of a task (ErrorPageView, kept under its page name): the messages of the view in its message box, and
     Close, which reaches the view's close listener (TaskCloseListener unless the listener that forwards here names
     another). --%>
<%
    ErrorPageView view = (ErrorPageView) SessionWrapperUtils.getSessionWrapper(request).getAttribute(ErrorPageView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, null);
    if (pg.isNew()) {
        pg.add(view.getMessageBox());
        if (view.getCloseListener() != null) {
            pg.addButton("button.close", "CLOSE", view.getCloseListener());
        }
    }
    out.write(pg.render(request));
%>
