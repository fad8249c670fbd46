<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.pim.ConfigureGlobalDefaultSettingsView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- Configure Global Default Settings (ConfigureGlobalDefaultSettingsView): the vault's access mode, whether shared
     accounts are searchable and passwords viewable, how often expired leases are looked for and their holders
     notified (a number and its unit), each showing the stored setting; Submit saves them. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ConfigureGlobalDefaultSettingsView view = (ConfigureGlobalDefaultSettingsView) wrapper.getAttribute(ConfigureGlobalDefaultSettingsView.SESSION_ID);
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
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
        String[][] frequencies = { { "schedule.frequency.time.value", view.getScheduleFreqValue(), view.getScheduleTimeUnitListModelID() },
                { "notify.frequency.time.value", view.getNotifyFreqValue(), view.getNotifyTimeUnitListModelID() } };
        for (String[] f : frequencies) {
            WTextEntry value = new WTextEntry(new Id(f[0]));
            value.setName(f[0]);
            value.setText(f[1]);
            pg.add(value);
            WComboBox unit = new WComboBox(new Id(f[2]), (IExtendedListModel) wrapper.getAttribute(f[2]));
            unit.setName(f[2]);
            pg.add(unit);
        }
        pg.addButton(view.getSubmitButtonName(), "SUBMIT", (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId()));
        pg.addButton(view.getCancelButtonId(), "CANCEL", com.ibm.itim.ui.listener.TaskCloseListener.getInstance());
    }
    out.write(pg.render(request));
%>
