<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.view.SchedulePageView,com.ibm.psw.wcl.core.markup.WTextComponent" %>
<%-- The page where a change is scheduled (SchedulePageView, kept under its page name): its message box
     ("schedule_message", where the change's listener reports a failure), its instructions, when (the schedule fragment),
     then Submit (the change's listener) and Cancel (back to the page before). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    final SchedulePageView view = (SchedulePageView) wrapper.getAttribute(SchedulePageView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        CommandInfo[] commands = (CommandInfo[]) wrapper.getAttribute("commandinfos.schedule_page");
        Object[] listeners = new Object[commands.length];
        for (int i = 0; i < commands.length; i++) {
            listeners[i] = commands[i].getCommandListener();
        }
        WMessageBox box = new WMessageBox(request.getSession());
        box.setID("schedule_message");
        pg.addMessageBox(box, listeners);
        pg.add(new WTextComponent(new com.ibm.psw.wcl.core.Id("schedule.instructions"), "") {
            public String getText() {
                return view.getInstructions();
            }
        });
%><%@ include file="schedule_fragment.jsp" %><%
        for (int i = 0; i < commands.length; i++) {
            pg.addButton(commands[i].getCommandName(), commands[i].getLabelKey(), commands[i].getCommandListener());
        }
    }
    out.write(pg.render(request));
%>
