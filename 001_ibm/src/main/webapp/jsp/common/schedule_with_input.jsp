<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.listener.BackListener,com.ibm.itim.ui.view.SchedulePageWithInputView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.form.WTextArea" %>
<%-- A page that asks when to run a change and why (SchedulePageWithInputView, kept under its page name): the schedule
     fragment, the justification, OK (the view's command to its listener) and Cancel (back to the page before). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    SchedulePageWithInputView view = (SchedulePageWithInputView) wrapper.getAttribute(SchedulePageWithInputView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener submit = (ICommandListener) wrapper.getAttribute("listener.schedule_submit");
        String backUrl = (String) wrapper.getAttribute("url.schedule_back");
        pg.addMessageBox(new WMessageBox(request.getSession()), submit);
%><%@ include file="schedule_fragment.jsp" %><%
        pg.add(new WTextArea(new com.ibm.psw.wcl.core.Id(SchedulePageWithInputView.INPUT_TEXT_AREA_ID)));
        pg.addButton((String) wrapper.getAttribute("command.schedule_submit"), "OK", submit);
        if (backUrl != null) {
            pg.addButton("command.cancel", "CANCEL", new BackListener(backUrl));
        }
    }
    out.write(pg.render(request));
%>
