<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.ScheduleConfirmationView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.markup.WTextComponent" %>
<%-- A confirmation that also asks when to run the change (ScheduleConfirmationView, kept under its page name): the message box, the question
     and "are you sure", the schedule fragment when the view shows it, Submit, Back and the view's custom
     button, each with the listener the view names. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    final ScheduleConfirmationView view = (ScheduleConfirmationView) wrapper.getAttribute(ScheduleConfirmationView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        pg.addMessageBox(view.getMessageBox());
        WTextComponent question = new WTextComponent(new com.ibm.psw.wcl.core.Id(view.getMessageInfoId()), "") {
            public String getText() {
                return view.getConfirmationText() + (view.getConfirmKey() == null ? "" : " " + view.getAreYouSureText());
            }
        };
        question.setMarkupRendered(true);
        pg.add(question);
        if (view.showSchedulePage()) {
%><%@ include file="schedule_fragment.jsp" %><%
        }
        pg.addButton(view.getSubmitButtonId(), view.getSubmitButtonTextKey(), (ICommandListener) wrapper.getAttribute(ScheduleConfirmationView.ID_SUBMIT_LISTENER));
        pg.addButton(view.getBackButtonId(), view.getBackButtonTextKey(), (ICommandListener) wrapper.getAttribute(ScheduleConfirmationView.ID_BACK_LISTENER));
        if (view.getCustomButtonVisibility()) {
            pg.addButton(view.getCustomButonId(), view.getCustomButtonTextKey(), (ICommandListener) wrapper.getAttribute(ScheduleConfirmationView.ID_CUSTOM_LISTENER))
                    .setEnabled(view.getCustomButtonEnabled());
        }
    }
    out.write(pg.render(request));
%>
