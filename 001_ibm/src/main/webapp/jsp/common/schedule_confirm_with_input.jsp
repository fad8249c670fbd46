<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.ScheduleConfirmationWithInputView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.markup.WTextComponent" %>
<%-- A confirmation that also asks when to run the change (ScheduleConfirmationWithInputView, kept under its page name): the message box, the question
     and "are you sure", the schedule fragment when the view shows it, the justification (when the settings show it), Submit, Back and the view's custom
     button, each with the listener the view names. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    final ScheduleConfirmationWithInputView view = (ScheduleConfirmationWithInputView) wrapper.getAttribute(ScheduleConfirmationWithInputView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        pg.addMessageBox(view.getMessageBox());
        WTextComponent question = new WTextComponent(new com.ibm.psw.wcl.core.Id(view.getMessageInfoId()), "") {
            public String getText() {
                return view.getConfirmationText() + " " + view.getAreYouSureText();
            }
        };
        question.setMarkupRendered(true);
        pg.add(question);
        if (view.showSchedulePage()) {
%><%@ include file="schedule_fragment.jsp" %><%
        }
        if (ScheduleConfirmationWithInputView.isDisplayJustification()) {
            pg.addText("label." + view.getTextAreaId(), com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), view.getTextAreaLabelKey()), false);
            com.ibm.psw.wcl.core.form.WTextArea justification = new com.ibm.psw.wcl.core.form.WTextArea(new com.ibm.psw.wcl.core.Id(view.getTextAreaId()));
            if (com.ibm.itim.util.SystemPropertiesUtils.isJustificationRequired()) { // the view keeps the validator then
                justification.addValidator((com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(view.getRequiredValidatorId()));
            }
            pg.add(justification);
        }
        pg.addButton(view.getSubmitButtonId(), view.getSubmitButtonTextKey(), (ICommandListener) wrapper.getAttribute(ScheduleConfirmationWithInputView.ID_SUBMIT_LISTENER)).setType("submit");
        pg.addButton(view.getBackButtonId(), view.getBackButtonTextKey(), (ICommandListener) wrapper.getAttribute(ScheduleConfirmationWithInputView.ID_BACK_LISTENER));
        if (view.getCustomButtonVisibility()) {
            pg.addButton(view.getCustomButonId(), view.getCustomButtonTextKey(), (ICommandListener) wrapper.getAttribute(ScheduleConfirmationWithInputView.ID_CUSTOM_LISTENER))
                    .setEnabled(view.getCustomButtonEnabled());
        }
    }
    out.write(pg.render(request));
%>
