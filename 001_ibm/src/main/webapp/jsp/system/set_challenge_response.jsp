<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.ChallengeResponseSettings,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.listener.system.SetChallengeResponseChallengeModeListener,com.ibm.itim.ui.listener.system.SetChallengeResponseChallengesListener,com.ibm.itim.ui.listener.system.SetChallengeResponseEnabledListener,com.ibm.itim.ui.listener.system.SetChallengeResponseModeListener,com.ibm.itim.ui.listener.system.SetChallengeResponseSubmissionListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.psw.wcl.components.table.DefaultExtendedTableModel,com.ibm.psw.wcl.core.WComponent,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.psw.wcl.core.layout.WGridLayout,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- Configure Challenge Response (SetChallengeResponseTaskLauncher: the settings and list models in the session, the page
     kept as "pagename.set_challenge_response", where the questions table's selection enables Remove): on or off
     (SetChallengeResponseEnabledListener enables the settings container), the challenge mode
     (SetChallengeResponseChallengeModeListener shows the user-defined counts, or the administrator's questions "twistie"
     and response mode), the response mode (SetChallengeResponseModeListener shows its counts), the questions with their
     language, Add and Remove (SetChallengeResponseChallengesListener), the rules of answers, the sign-on behavior, OK
     (SetChallengeResponseSubmissionListener). --%>
<%@ include file="/jsp/todo/todo_details.jspf" %>
<%!
    /** A text entry after its label, which is shown only while the entry is. */
    static WTextEntry entry(WContainer in, Locale l, String id, String labelKey, Object value) {
        final WTextEntry entry = new WTextEntry(new Id(id));
        WTextComponent label = new WTextComponent(new Id(id + ".label"), "<br/>" + NLSUtils.getText(l, labelKey) + " ") {
            public boolean isVisible() {
                return entry.isVisible();
            }
        };
        label.setMarkupRendered(true);
        in.add(label);
        entry.setText(value == null ? "" : String.valueOf(value));
        in.add(entry);
        return entry;
    }

    static WCheckBox check(WContainer in, Locale l, String id, String labelKey, boolean checked) {
        WCheckBox box = new WCheckBox(new Id(id));
        box.setText(NLSUtils.getText(l, labelKey));
        box.setChecked(checked);
        in.add(box);
        return box;
    }

    /** The task launcher's list model, its selection the one stored; a click reaches the listener (if any). */
    static WRadioButtonGroup radios(WContainer in, String id, Object model, ICommandListener listener) {
        WRadioButtonGroup group = new WRadioButtonGroup(new Id(id), (IExtendedListModel) model);
        if (listener != null) {
            group.addCommandListener(listener);
        }
        in.add(group);
        return group;
    }

    static String number(int n) {
        return n < 0 ? "" : String.valueOf(n);
    }
%>
<%
    ChallengeResponseSettings settings = (ChallengeResponseSettings) wrapper.getAttribute("challenge_response_settings");
    Locale l = request.getLocale();
    KeptPage pg = KeptPage.of(request, "pagename.set_challenge_response", settings, NLSUtils.getText(l, "CONFIGURE_CHALLENGE_RESPONSE"));
    if (pg.isNew()) {
        ICommandListener ok = new SetChallengeResponseSubmissionListener();
        ICommandListener challenges = new SetChallengeResponseChallengesListener();
        WMessageBox box = new WMessageBox(request.getSession());
        box.setID("messagebox.error");
        pg.addMessageBox(box, ok, challenges);
        check(pg, l, "checkbox.enabled", "ENABLED", settings.isEnabled()).addCommandListener(new SetChallengeResponseEnabledListener());
        WContainer in = new WContainer(new Id("container.settings"));
        pg.add(in);
        WRadioButtonGroup mode = radios(in, "radiogroup.mode", wrapper.getAttribute("listmodel.modes"), new SetChallengeResponseChallengeModeListener());
        WTextEntry systemChallenges = entry(in, l, "textentry.num_challenges", "NUMBER_OF_CHALLENGES", settings.getNumberOfChallenges());
        WTextEntry systemResponses = entry(in, l, "textentry.num.responsechallenges", "NUMBER_OF_RESPONSES", settings.getNumberOfResponses());
        WGridLayout twistie = new WGridLayout(new Id("twistie"));
        in.add(twistie);
        twistie.add(new com.ibm.itim.ui.customizer.widgets.WTable(new Id("table.challenges"),
                (DefaultExtendedTableModel) wrapper.getAttribute("tablemodel.challenges"), null, 0));
        twistie.add(new WComboBox(new Id("combobox.languages"), (IExtendedListModel) wrapper.getAttribute("tablemodel.languages")));
        entry(twistie, l, "textentry.challenge", "QUESTION", "");
        twistie.add(button("button.add", NLSUtils.getText(l, "ADD"), challenges));
        WButton remove = button("button.remove", NLSUtils.getText(l, "REMOVE"), challenges);
        remove.setEnabled(false);
        twistie.add(remove);
        WRadioButtonGroup responseMode = radios(in, "radiogroupresponse.mode", wrapper.getAttribute("listmodel.response.modes"),
                new SetChallengeResponseModeListener());
        WTextEntry adminChallenges = entry(in, l, "textbox.numberOfChallenges", "NUMBER_OF_CHALLENGES", settings.getNumberOfChallenges());
        WTextEntry adminResponses = entry(in, l, "textbox.randomNumberOfChallenges", "NUMBER_OF_RESPONSES", settings.getNumberOfResponses());
        entry(in, l, "textbox.suspend.message", "SUSPEND_MESSAGE", settings.getSuspendMessage());
        entry(in, l, "textbox.suspended.response.email", "SUSPENDED_RESPONSE_EMAIL", settings.getChallengeResponseEmail());
        entry(in, l, "textentry.num.min.length.response", "MIN_RESPONSE_LENGTH", number(settings.getMinResponseLength()));
        entry(in, l, "textentry.num.max.repeat.char", "MAX_REPEATED_CHARACTERS", number(settings.getMaxRepeatChar()));
        check(in, l, "textentry.response.user.id", "RESPONSE_NOT_USER_ID", settings.isUserIDDisallowed());
        check(in, l, "textentry.num.unique.response", "UNIQUE_RESPONSES", settings.isResponseUnique());
        check(in, l, "textentry.response.answer.question", "RESPONSE_NOT_QUESTION", settings.isAnswerMatchQuestion());
        radios(in, "radiogroup.loginBehavior", wrapper.getAttribute("listmodel.loging.behavior"), null);
        // OK refuses a count shown that is empty, not a number or out of range, or more responses than questions
        for (WTextEntry count : new WTextEntry[] { systemChallenges, systemResponses, adminChallenges, adminResponses }) {
            count.addValidator(new com.ibm.itim.ui.validator.ITIMRequiredValidator());
            count.addValidator(new com.ibm.itim.ui.validator.ChallengeResponseNumberValidator());
            if (count == systemResponses || count == adminResponses) {
                count.addValidator(new com.ibm.itim.ui.validator.NumberOfResponseValidator());
            }
        }
        pg.addButton("button.challenge_response.ok", "OK", ok).setType("submit");
        // shown as the switches' listeners show them for the stored settings
        in.setEnabled(settings.isEnabled());
        boolean admin = mode.getSelectedIndex() != 0;
        for (WComponent c : new WComponent[] { twistie, responseMode }) {
            c.setVisible(admin);
        }
        systemChallenges.setVisible(!admin);
        systemResponses.setVisible(!admin);
        adminChallenges.setVisible(admin && responseMode.getSelectedIndex() > 0);
        adminResponses.setVisible(admin && responseMode.getSelectedIndex() > 1);
    }
    out.write(pg.render(request));
%>
