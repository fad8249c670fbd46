<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.view.SchedulePageView" %>
<%-- The page where a change is scheduled (SchedulePageView, kept under its page name): when (the schedule fragment),
     then Submit (the change's listener) and Cancel (back to the page before). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    SchedulePageView view = (SchedulePageView) wrapper.getAttribute(SchedulePageView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        CommandInfo[] commands = (CommandInfo[]) wrapper.getAttribute("commandinfos.schedule_page");
        Object[] listeners = new Object[commands.length];
        for (int i = 0; i < commands.length; i++) {
            listeners[i] = commands[i].getCommandListener();
        }
        pg.addMessageBox(new WMessageBox(request.getSession()), listeners);
%><%@ include file="schedule_fragment.jsp" %><%
        for (int i = 0; i < commands.length; i++) {
            pg.addButton(commands[i].getCommandName(), commands[i].getLabelKey(), commands[i].getCommandListener());
        }
    }
    out.write(pg.render(request));
%>
