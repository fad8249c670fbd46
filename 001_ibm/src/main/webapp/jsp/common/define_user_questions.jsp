<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.ITIMUIBase,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.DefineQuestionsView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.RenderingContext,com.ibm.psw.wcl.core.WPage,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WForm,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Iterator,java.util.Locale" %>
<%-- Challenge questions (DefineQuestionsView): the user's own questions, or the administrator's, each with
     its answer (twice when answers are not shown). The page's fields are components the view's OK listener
     reads; the page is shown again, with the listener's messages, when it refuses the input. --%>
<%!
    static String input(String name, String value, boolean password, boolean readOnly) {
        return "<input type=\"" + (password ? "password" : "text") + "\" name=\"" + NLSUtils.escapeHtml(name) + "\" value=\""
                + NLSUtils.escapeHtml(value == null ? "" : value) + "\"" + (readOnly ? " readonly" : "") + "/>";
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    DefineQuestionsView view = DefineQuestionsView.get(wrapper);
    RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
    Locale locale = request.getLocale();
    boolean userDefined = view.isUserDefined();
    boolean confirm = !view.isChallengeAnswersDisplayed();
    int rows = userDefined ? view.getNumberOfChallengesRequired() : view.getNumberOfQuestions();

    WPage pg = new WPage(view.getTitle());
    WMessageBox box = new WMessageBox(session);
    pg.add(box);
    WForm form = new WForm(new Id("form.questions"));
    form.setVisible(false);
    pg.add(form);
    StringBuilder html = new StringBuilder("<p>" + NLSUtils.escapeHtml(view.getInstructions()) + "</p>");
    Iterator questions = view.getQuestionIterator();
    StringBuilder fields = new StringBuilder();
    for (int i = 0; i < rows; i++) {
        String question = questions.hasNext() ? (String) questions.next() : "";
        fields.append("<p>");
        if (userDefined) {
            form.add(new WTextEntry(new Id(view.getQuestionEntryId(i))));
            fields.append(input(view.getQuestionEntryId(i), question, false, false));
        } else {
            fields.append(NLSUtils.escapeHtml(question));
        }
        form.add(new WTextEntry(new Id(view.getAnswerEntryId(i))));
        fields.append(" ").append(input(view.getAnswerEntryId(i), "", confirm, false));
        if (confirm) {
            form.add(new WTextEntry(new Id(view.getAnswerConfirmationEntryId(i))));
            fields.append(" ").append(input(view.getAnswerConfirmationEntryId(i), "", true, false));
        }
        fields.append("</p>");
    }
    String[][] buttons = { { view.getSubmitButtonId(), view.getSubmitListenerId(), "OK" },
            { view.getCancelButtonId(), view.getCancelListenerId(), NLSUtils.getText(locale, "CANCEL") } };
    for (int b = 0; b < buttons.length; b++) {
        if (b == 1 && !view.isCancelButtonVisible()) break;
        WButton button = new WButton(new Id(buttons[b][0]));
        ICommandListener listener = (ICommandListener) wrapper.getAttribute(buttons[b][1]);
        button.addCommandListener(listener);
        ((ITIMUIBase) listener).addConsumer(box);
        form.add(button);
        html.append("<form method=\"post\" action=\"").append(NLSUtils.escapeHtml(rc.encodeURL(button.getFormURL(rc.getTriggerFactory()))))
                .append("\" name=\"").append(buttons[b][0]).append("\">").append(b == 0 ? fields : "")
                .append("<input type=\"submit\" value=\"").append(NLSUtils.escapeHtml(buttons[b][2])).append("\"/></form>");
    }
    WTextComponent markup = new WTextComponent(html.toString());
    markup.setMarkupRendered(true);
    pg.add(markup);
    wrapper.setAttribute(view.getPageName(), pg);
    out.write(pg.getOutput(rc).toString());
%>
