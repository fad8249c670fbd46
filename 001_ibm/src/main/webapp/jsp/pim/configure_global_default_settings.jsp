<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.pim.ConfigureGlobalDefaultSettingsView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.IValidator,com.ibm.psw.wcl.core.form.WForm,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- Configure Global Default Settings (ConfigureGlobalDefaultSettingsView): the vault's access mode, whether shared
     accounts are searchable and passwords viewable, how often expired leases are looked for and their holders
     notified (a number and its unit), each showing the stored setting; Submit saves them, or shows why it refuses. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ConfigureGlobalDefaultSettingsView view = (ConfigureGlobalDefaultSettingsView) wrapper.getAttribute(ConfigureGlobalDefaultSettingsView.SESSION_ID);
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        // the page's messages: the submit listener's and its fields' refusals (a frequency that is not a whole number
        // within its unit's bound, a notification less frequent than the schedule)
        com.ibm.itim.ui.customizer.widgets.WMessageBox messages = new com.ibm.itim.ui.customizer.widgets.WMessageBox(request.getSession());
        messages.setID(view.getMessageBoxId());
        pg.addMessageBox(messages, wrapper.getAttribute(view.getSubmitListenerId()));
        WRadioButtonGroup mode = new WRadioButtonGroup(new Id(view.getGlobalSettingOptionId()), (IExtendedListModel) wrapper.getAttribute(view.getGlobalSettingOptionListModelId()));
        mode.setName(view.getGlobalSettingOptionId());
        mode.setSelectedIndex(view.get_currentVaultSettingIndex());
        pg.add(mode);
        String[][] boxes = { { view.getSearchOptionId(), "SHARED_ACCOUNTS_SEARCHABLE" }, { view.getPasswordOptionId(), "PASSWORD_VIEWABLE" } };
        for (String[] b : boxes) {
            WCheckBox box = new WCheckBox(new Id(b[0]));
            box.setName(b[0]);
            box.setText(NLSUtils.getText(locale, b[1]));
            box.setChecked(b[0].equals(view.getSearchOptionId()) ? view.is_sharedAccountsSearchable() : view.is_passwordViewable());
            pg.add(box);
        }
        // each frequency (a whole number within its unit's bound) is checked by its validator, which reads the unit
        // chosen beside it ("...time.unit"); the form's own validators compare the two, and the checkout duration
        String[][] frequencies = { { "schedule.frequency.time.value", view.getScheduleFreqValue(), view.getScheduleTimeUnitListModelID(),
                "schedule.frequency.time.unit", view.getScheduleFrequencyValidatorId() },
                { "notify.frequency.time.value", view.getNotifyFreqValue(), view.getNotifyTimeUnitListModelID(), "notify.frequency.time.unit",
                view.getNotifyFrequencyValidatorId() } };
        for (String[] f : frequencies) {
            WTextEntry value = new WTextEntry(new Id(f[0]));
            value.setName(f[0]);
            value.setText(f[1]);
            value.addValidator((IValidator) wrapper.getAttribute(f[4]));
            pg.add(value);
            WComboBox unit = new WComboBox(new Id(f[3]), (IExtendedListModel) wrapper.getAttribute(f[2]));
            unit.setName(f[2]);
            pg.add(unit);
        }
        WForm form = com.ibm.psw.wcl.core.form.AWInputComponent.findWForm(mode);
        form.addValidator((IValidator) wrapper.getAttribute(view.getFrequencyIntervalValidatorId()));
        form.addValidator((IValidator) wrapper.getAttribute(view.getMaxDurationValidatorId()));
        pg.addButton(view.getSubmitButtonName(), "SUBMIT", (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId())).setType("submit");
        pg.addButton(view.getCancelButtonId(), "CANCEL", com.ibm.itim.ui.listener.TaskCloseListener.getInstance());
    }
    out.write(pg.render(request));
%>
