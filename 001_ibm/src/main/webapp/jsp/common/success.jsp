<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.SuccessView,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.markup.WHyperlink" %>
<%-- A task's success (SuccessView, kept under its page name): the title, message and messages of its view, the links
     to the other tasks, each reaching the listener the view names, the view's button, and the script it runs on load. --%>
<%
    SuccessView view = (SuccessView) SessionWrapperUtils.getSessionWrapper(request).getAttribute(SuccessView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    String onload = view.getOnloadJavaScript();
    pg.setOnLoad(onload);
    if (pg.isNew()) {
        // the report window that the onload script opens (ReportsFilterListener), kept by the banner frame
        pg.addText("success.script", onload == null ? "" : "<script type=\"text/javascript\">function launchReport(url) { return window.open(url, 'report'); }</script>", true);
        pg.addText("success.message", "<p id=\"success.message\">" + (view.getSuccessMessage() == null ? "" : view.getSuccessMessage()) + "</p>", true);
        pg.addMessageBox(view.getMessageBox());
        for (int i = 0; i < view.getOtherTaskCount(); i++) {
            // the listener finds the task by the index at the end of the link's ID
            WHyperlink link = new WHyperlink(new Id(view.getOtherTaskLinkId(i)));
            link.setText(view.getOtherTaskText(i));
            link.addCommandListener(view.getOtherTaskListener(i));
            pg.add(link);
            pg.addText("success.task." + i, "<br>", true);
        }
        if (view.getButtonListener() != null) {
            pg.addButton("button.success", view.getButtonLabelKey(), view.getButtonListener());
        }
    }
    out.write(pg.render(request));
%>
