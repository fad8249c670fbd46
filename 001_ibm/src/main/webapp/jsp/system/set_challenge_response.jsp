<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.ChallengeResponseSettings,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.listener.system.SetChallengeResponseSubmissionListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.psw.wcl.components.table.DefaultExtendedTableModel,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- Configure Challenge Response (SetChallengeResponseTaskLauncher: the settings and list models in the session): on or
     off, the challenge and response modes, the questions, the numbers asked and answered, the rules of answers, the
     sign-on behavior, OK (SetChallengeResponseSubmissionListener). --%>
<%@ include file="/jsp/todo/todo_details.jspf" %>
<%!
    static void entry(KeptPage pg, Locale l, String id, String labelKey, Object value) {
        pg.addText(id + ".label", "<br/>" + NLSUtils.getText(l, labelKey) + " ", true);
        WTextEntry entry = new WTextEntry(new Id(id));
        entry.setText(value == null ? "" : String.valueOf(value));
        pg.add(entry);
    }

    static void check(KeptPage pg, Locale l, String id, String labelKey, boolean checked) {
        WCheckBox box = new WCheckBox(new Id(id));
        box.setText(NLSUtils.getText(l, labelKey));
        box.setChecked(checked);
        pg.add(box);
    }

    /** The task launcher's list model, its selection the one stored. */
    static void radios(KeptPage pg, String id, Object model) {
        pg.add(new WRadioButtonGroup(new Id(id), (IExtendedListModel) model));
    }

    static String number(int n) {
        return n < 0 ? "" : String.valueOf(n);
    }
%>
<%
    ChallengeResponseSettings settings = (ChallengeResponseSettings) wrapper.getAttribute("challenge_response_settings");
    Locale l = request.getLocale();
    KeptPage pg = KeptPage.of(request, "page.challenge_response", settings, NLSUtils.getText(l, "CONFIGURE_CHALLENGE_RESPONSE"));
    if (pg.isNew()) {
        ICommandListener ok = new SetChallengeResponseSubmissionListener();
        pg.addMessageBox(new WMessageBox(request.getSession()), ok);
        check(pg, l, "checkbox.enabled", "ENABLED", settings.isEnabled());
        radios(pg, "radiogroup.mode", wrapper.getAttribute("listmodel.modes"));
        radios(pg, "radiogroupresponse.mode", wrapper.getAttribute("listmodel.response.modes"));
        pg.addTable("table.challenges", (DefaultExtendedTableModel) wrapper.getAttribute("tablemodel.challenges"));
        entry(pg, l, "textentry.num_challenges", "NUMBER_OF_CHALLENGES", settings.getNumberOfChallenges());
        entry(pg, l, "textentry.num.responsechallenges", "NUMBER_OF_RESPONSES", settings.getNumberOfResponses());
        entry(pg, l, "textbox.numberOfChallenges", "NUMBER_OF_CHALLENGES", settings.getNumberOfChallenges());
        entry(pg, l, "textbox.randomNumberOfChallenges", "NUMBER_OF_RESPONSES", settings.getNumberOfResponses());
        entry(pg, l, "textbox.suspend.message", "SUSPEND_MESSAGE", settings.getSuspendMessage());
        entry(pg, l, "textbox.suspended.response.email", "SUSPENDED_RESPONSE_EMAIL", settings.getChallengeResponseEmail());
        entry(pg, l, "textentry.num.min.length.response", "MIN_RESPONSE_LENGTH", number(settings.getMinResponseLength()));
        entry(pg, l, "textentry.num.max.repeat.char", "MAX_REPEATED_CHARACTERS", number(settings.getMaxRepeatChar()));
        check(pg, l, "textentry.response.user.id", "RESPONSE_NOT_USER_ID", settings.isUserIDDisallowed());
        check(pg, l, "textentry.num.unique.response", "UNIQUE_RESPONSES", settings.isResponseUnique());
        check(pg, l, "textentry.response.answer.question", "RESPONSE_NOT_QUESTION", settings.isAnswerMatchQuestion());
        radios(pg, "radiogroup.loginBehavior", wrapper.getAttribute("listmodel.loging.behavior"));
        pg.addButton("button.challenge_response.ok", "OK", ok);
    }
    out.write(pg.render(request));
%>
