<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.customizer.DisplayableValue,com.ibm.itim.ui.view.ParticipantPickerView,com.ibm.itim.ui.view.pim.ConfigureGlobalDefaultSettingsView,com.ibm.psw.wcl.core.WContainer,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.layout.WGridLayout,com.ibm.psw.wcl.core.markup.WHyperlink,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.IValidator,com.ibm.psw.wcl.core.form.WForm,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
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
        // the lease expiration handling: notify only or notify and check in (sent on a click: LeaseExpSettingsOptionListener
        // shows the notification frequency for notify only), the frequencies, to whom (the participant picker: its kind,
        // for a person or a role the name and Find, ParticipantPickerListener) and the template's link
        WContainer lease = new WContainer(new Id(view.getLeaseExpirationSettingSectionID()));
        pg.add(lease);
        WRadioButtonGroup handling = new WRadioButtonGroup(new Id(view.getLeaseExpSettingNotifyOptionId()),
                (IExtendedListModel) wrapper.getAttribute(view.getLeaseExpNotifyOptionListModelId()));
        handling.setName(view.getLeaseExpSettingNotifyOptionId());
        handling.setSelectedIndex(view.get_currentLeaseNotifyOptionIndex());
        handling.addCommandListener((ICommandListener) wrapper.getAttribute(view.getLeaseExpNotifyOptionListenerId()));
        lease.add(handling);
        WContainer notifyPart = new WContainer(new Id("notify.frequency.container"));
        notifyPart.setVisible(view.isNotifyViolation());
        for (String[] f : frequencies) {
            WTextEntry value = new WTextEntry(new Id(f[0]));
            value.setName(f[0]);
            value.setText(f[1]);
            value.addValidator((IValidator) wrapper.getAttribute(view.getRequiredValidatorId()));
            value.addValidator((IValidator) wrapper.getAttribute(f[4]));
            WComboBox unit = new WComboBox(new Id(f[3]), (IExtendedListModel) wrapper.getAttribute(f[2]));
            unit.setName(f[2]);
            WContainer part = f[0].startsWith("notify") ? notifyPart : lease;
            value.setVisible(part.isVisible());
            part.add(value);
            part.add(unit);
        }
        lease.add(notifyPart);
        ParticipantPickerView picker = view.getParticipantPickerView();
        picker.set();
        WComboBox kind = new WComboBox(new Id(picker.getParticipantComboBoxId()), picker.getComboModel());
        kind.setName(picker.getParticipantComboBoxId());
        kind.setLabel(NLSUtils.getText(locale, picker.getParticipantComboLabelKey()));
        kind.addCommandListener((ICommandListener) wrapper.getAttribute(picker.getParticipantComboListenerId()));
        lease.add(kind);
        int k = (Integer) ((DisplayableValue) picker.getComboModel().getElementAt(picker.getComboModel().getLeadSelectionIndex())).getValue();
        WGridLayout named = new WGridLayout(new Id(picker.getParticipantLayoutId()));
        named.setVisible(k == ParticipantPickerView.USER || k == ParticipantPickerView.ORG_ROLE);
        WTextEntry name = new WTextEntry(new Id(picker.getParticipantTextId()));
        name.setName(picker.getParticipantTextId());
        name.setText(picker.getParticipantText());
        name.setVisible(named.isVisible());
        named.add(name);
        WButton find = new WButton(new Id(picker.getParticipantFindId()));
        find.setName(picker.getParticipantFindId());
        find.setText(NLSUtils.getText(locale, "SEARCH"));
        find.addCommandListener((ICommandListener) wrapper.getAttribute(picker.getParticipantFindListenerId()));
        named.add(find);
        lease.add(named);
        WHyperlink template = new WHyperlink(new Id(view.getEmailTempalteHyperlinkId()));
        template.setText(NLSUtils.getTitle(locale, "MODIFY_NOTIFY_NOTICE"));
        template.setEnabled(view.isEmailTemplateHyperlinkEnabled());
        template.addCommandListener((ICommandListener) wrapper.getAttribute(view.getEmailTemplateListenerId()));
        lease.add(template);
        WForm form = com.ibm.psw.wcl.core.form.AWInputComponent.findWForm(mode);
        form.addValidator((IValidator) wrapper.getAttribute(view.getFrequencyIntervalValidatorId()));
        form.addValidator((IValidator) wrapper.getAttribute(view.getMaxDurationValidatorId()));
        pg.addButton(view.getSubmitButtonName(), "SUBMIT", (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId())).setType("submit");
        pg.addButton(view.getCancelButtonId(), "CANCEL", com.ibm.itim.ui.listener.TaskCloseListener.getInstance());
    }
    out.write(pg.render(request));
%>
