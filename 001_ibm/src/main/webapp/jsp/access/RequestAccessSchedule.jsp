<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.view.access.RequestAccessScheduleView" %>
<%-- Request Access, when (RequestAccessScheduleView, kept under its page name): the instructions, the schedule fragment,
     Submit (RequestAccessScheduleListener) and Cancel. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    RequestAccessScheduleView view = (RequestAccessScheduleView) wrapper.getAttribute(RequestAccessScheduleView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        CommandInfo[] commands = (CommandInfo[]) wrapper.getAttribute("commandinfos.request_access_schedule");
        pg.addMessageBox(new WMessageBox(request.getSession()), commands[0].getCommandListener());
        pg.addText("request_access.instructions", view.getInstructions(), true);
%><%@ include file="../common/schedule_fragment.jsp" %><%
        for (CommandInfo command : commands) {
            pg.addButton(command.getCommandName(), command.getLabelKey(), command.getCommandListener());
        }
    }
    out.write(pg.render(request));
%>
