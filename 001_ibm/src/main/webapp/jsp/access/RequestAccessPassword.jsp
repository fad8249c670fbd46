<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.view.access.RequestAccessPasswordView,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.WComponent,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- Request Access, the new account's page (RequestAccessPasswordView, kept under its page name): the instructions, the
     user ID (the view's widget layout), the password ("PASSWORD") when the view asks for one, when (the schedule
     fragment), and Submit and Cancel (the view's RequestAccessPasswordListener). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    RequestAccessPasswordView view = (RequestAccessPasswordView) wrapper.getAttribute(RequestAccessPasswordView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        CommandInfo[] commands = (CommandInfo[]) wrapper.getAttribute("commandinfos.request_access_password");
        pg.addMessageBox(new WMessageBox(request.getSession()), commands[0].getCommandListener());
        pg.addText("request_access.instructions", view.getInstructions(), true);
        pg.add((WComponent) wrapper.getAttribute("container.request_access_password.userid"));
        if (view.isPromptPassword()) {
            WTextEntry password = new WTextEntry(new Id("PASSWORD"));
            password.setPassword(true);
            pg.add(password);
        }
%><%@ include file="../common/schedule_fragment.jsp" %><%
        for (CommandInfo command : commands) {
            pg.addButton(command.getCommandName(), command.getLabelKey(), command.getCommandListener());
        }
    }
    out.write(pg.render(request));
%>
