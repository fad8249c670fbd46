<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.view.DefineQuestionsView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Iterator" %>
<%-- Challenge questions (DefineQuestionsView, kept under its page name): the user's own questions, or the
     administrator's, each with its answer (twice when answers are not shown). The page's fields are the components the
     view's OK listener reads; the page is shown again, with the listener's messages, when it refuses the input. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    DefineQuestionsView view = DefineQuestionsView.get(wrapper);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        boolean confirm = !view.isChallengeAnswersDisplayed();
        int rows = view.isUserDefined() ? view.getNumberOfChallengesRequired() : view.getNumberOfQuestions();
        ICommandListener ok = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
        ICommandListener cancel = (ICommandListener) wrapper.getAttribute(view.getCancelListenerId());
        pg.addMessageBox(new WMessageBox(session), ok, cancel);
        pg.addText("questions.instructions", view.getInstructions(), false);
        // the user's own questions and their answers are required (the view makes the validator for them only)
        com.ibm.psw.wcl.core.form.IValidator required = (com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(view.getRequiredValidatorId());
        Iterator questions = view.getQuestionIterator();
        for (int i = 0; i < rows; i++) {
            String question = questions.hasNext() ? (String) questions.next() : "";
            if (view.isUserDefined()) {
                WTextEntry entry = new WTextEntry(new Id(view.getQuestionEntryId(i)));
                entry.setText(question);
                entry.setLabel(com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "QUESTION"));
                entry.addValidator(required);
                pg.add(entry);
            } else {
                pg.addText("question." + i, question, false);
            }
            WTextEntry answer = new WTextEntry(new Id(view.getAnswerEntryId(i)));
            answer.setPassword(confirm);
            answer.setLabel(com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "ANSWER"));
            answer.addValidator(required);
            pg.add(answer);
            if (confirm) {
                WTextEntry again = new WTextEntry(new Id(view.getAnswerConfirmationEntryId(i)));
                again.setPassword(true);
                again.setLabel(com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "CONFIRM_ANSWER"));
                pg.add(again);
            }
        }
        pg.addButton(view.getSubmitButtonId(), "OK", ok).setType("submit");
        if (view.isCancelButtonVisible()) {
            pg.addButton(view.getCancelButtonId(), "CANCEL", cancel);
        }
    }
    out.write(pg.render(request));
%>
