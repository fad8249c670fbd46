<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.dataservices.model.ServiceInfo,com.ibm.itim.ui.api.pim.Credential,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.DisplayableValue,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.pim.CredDetailsView,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.DefaultExtendedListModel,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.itim.ui.customizer.widgets.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- A credential of the vault (CredDetailsView, view.cred.details): its business unit (Browse: the business unit
     search), service (Browse: the credential services, RepositoryUIDFilterView), user ID, password twice, description,
     justification and, when the view shows it, its vault setting ("radio.credentialsetting": global, exclusive,
     non-exclusive, not shared, with the exclusive one's options); Submit and Browse go to the view's submit listener
     (CredDetailsListener), Cancel to its back listener. --%>
<%!
    /** The console's message box of the ID (the type the listeners look it up as). */
    static WMessageBox msgBox(javax.servlet.http.HttpServletRequest request, String id) {
        WMessageBox box = new WMessageBox(request.getSession());
        box.setID(id);
        return box;
    }
%>
<%!
    /** The console's radio button group of the ID over the model. */
    static WRadioButtonGroup radioGroup(String id, com.ibm.psw.wcl.core.form.IExtendedListModel model) {
        WRadioButtonGroup group = new WRadioButtonGroup();
        group.setID(id);
        group.setModel(model);
        return group;
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    final CredDetailsView view = (CredDetailsView) wrapper.getAttribute(CredDetailsView.ID);
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        Credential cred = view.getCredential();
        ICommandListener listener = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
        pg.addMessageBox(msgBox(request, view.getIdForMessageBoxGeneral()));
        pg.addMessageBox(msgBox(request, view.getIdForMessageBox()), listener);
        WTextEntry bu = new WTextEntry(new Id(view.getIdForCredBU()));
        bu.setLabel(NLSUtils.getText(locale, "BUSINESS_UNIT"));
        bu.setText(cred.getBusinessUnit() == null ? "" : cred.getBusinessUnit().getName());
        bu.setReadOnly(true);
        pg.add(bu);
        if (view.isEnabledBUSearch() && view.isWritable("erparent")) {
            pg.addButton(view.getNotebookGeneralBusinessUnitBrowseId(), "BROWSE", listener);
        }
        ServiceInfo info = cred.getServiceInfo();
        pg.addText("cred_details.service", NLSUtils.getText(locale, "SERVICE_UID") + ": "
                + NLSUtils.escapeHtml(info == null || info.getServiceUID() == null ? "" : info.getServiceUID() + " (" + info.getServiceName() + ")"), true);
        if (view.isForAdd() || view.isWritable(com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_URI)) {
            pg.addButton(view.getCredDetailServiceUidBrowseId(), "BROWSE", listener);
        }
        String[][] texts = { { view.getIdForUserId(), "USER_ID", cred.getUserID(), "ercredentialname" },
                { view.getIdForPassword(), "PASSWORD", null, "erpassword" },
                { view.getIdForConfirmPassword(), "CONFIRM_PASSWORD", null, "erpassword" } };
        for (String[] t : texts) {
            WTextEntry entry = new WTextEntry(new Id(t[0]));
            entry.setLabel(NLSUtils.getText(locale, t[1]));
            entry.setText(t[2] == null ? "" : t[2]);
            entry.setPassword(!t[0].equals(view.getIdForUserId()));
            entry.setReadOnly(!view.isForAdd() && !view.isWritable(t[3]));
            if (t[0].equals(view.getIdForConfirmPassword())) { // the listener takes the password only when both match
                entry.addValidator(new com.ibm.itim.ui.validator.ITIMMatchValidator());
            }
            pg.add(entry);
        }
        String[][] areas = { { view.getIdForDescription(), "DESCRIPTION", "description" }, { view.getIdForJustification(), "JUSTIFICATION", null } };
        for (String[] a : areas) {
            WTextArea area = new WTextArea(new Id(a[0]));
            area.setLabel(NLSUtils.getText(locale, a[1]));
            area.setText(a[2] == null || cred.getAttributeValue(a[2]) == null ? "" : cred.getAttributeValue(a[2]));
            pg.add(area);
        }
        // the vault setting: 0 the global settings, 1 exclusive, 2 non-exclusive, 3 not shared
        DefaultExtendedListModel modes = new DefaultExtendedListModel();
        for (String key : new String[] { "REGISTER_CRED_USE_GLOBAL_SETTING", "REGISTER_CRED_SHARE_WITH_TEAM_VIA_CHECKOUT",
                "REGISTER_CRED_SHARE_WITH_TEAM_NO_CHECKOUT", "REGISTER_CRED_NOT_SHARED" }) {
            modes.addElement(NLSUtils.getText(locale, key));
        }
        WRadioButtonGroup mode = radioGroup("radio.credentialsetting", modes);
        mode.setName("radio.credentialsetting");
        // the credential's own setting (the first page's choice, or the stored one)
        com.ibm.itim.dataservices.model.pim.CredentialSetting setting = cred.getCredentialSetting();
        int selected = 0;
        if (setting != null && setting.getAccessMode() != null && !cred.getUseGlobalSettings()) {
            com.ibm.itim.dataservices.model.pim.Credential.AccessMode m = setting.getAccessMode();
            selected = m == com.ibm.itim.dataservices.model.pim.Credential.AccessMode.EXCLUSIVE ? 1
                    : m == com.ibm.itim.dataservices.model.pim.Credential.AccessMode.NONEXCLUSIVE ? 2 : 3;
        }
        mode.setSelectedIndex(selected);
        boolean shown = view.isVaultSettingOptionVisible();
        mode.setVisible(shown);
        pg.add(mode);
        // the options of the exclusive and non-exclusive settings (kept, not shown, where the view hides the setting)
        String[][] boxes = { { "option.enable.changepass", "RESET_PASSWORD_ON_CHECKIN" },
                { "cb.searchoption", "SHARED_ACCOUNTS_SEARCHABLE" }, { "cb.passwordoption", "PASSWORD_VIEWABLE" } };
        for (String[] b : boxes) {
            WCheckBox box = new WCheckBox(new Id(b[0]));
            box.setName(b[0]);
            box.setText(NLSUtils.getText(locale, b[1]));
            Boolean value = setting == null ? null : b[0].equals("option.enable.changepass") ? setting.isResetPasswordAtCheckin()
                    : b[0].equals("cb.searchoption") ? setting.isCheckoutSearchEnable() : setting.isPasswordViewable();
            box.setChecked(Boolean.TRUE.equals(value));
            box.setVisible(shown);
            pg.add(box);
        }
        int hours = setting == null || setting.getCheckoutDuration() <= 0 ? 8 : setting.getCheckoutDuration();
        String unitName = hours % 168 == 0 ? "WEEK" : hours % 24 == 0 ? "DAY" : "HOUR";
        WTextEntry duration = new WTextEntry(new Id("option.enable.duration.value"));
        duration.setName("option.enable.duration.value");
        duration.setText(String.valueOf(unitName.equals("WEEK") ? hours / 168 : unitName.equals("DAY") ? hours / 24 : hours));
        duration.setVisible(shown);
        pg.add(duration);
        DefaultExtendedListModel units = new DefaultExtendedListModel();
        String[] unitNames = { "HOUR", "DAY", "WEEK" };
        for (int i = 0; i < unitNames.length; i++) {
            units.addElement(new DisplayableValue(NLSUtils.getText(locale, unitNames[i]), unitNames[i].toLowerCase()));
            if (unitNames[i].equals(unitName)) {
                units.setSelectionInterval(i, i, null);
            }
        }
        WComboBox unit = new WComboBox(new Id("option.enable.duration.unit"), units);
        unit.setName("option.enable.duration.unit");
        unit.setVisible(shown);
        pg.add(unit);
        pg.addButton(view.getSubmitActionName(), "SUBMIT", listener).setType("submit");
        pg.addButton(view.getCancelActionName(), "CANCEL", listener).addCommandListener((ICommandListener) wrapper.getAttribute(view.getCancelListenerId()));
    }
    out.write(pg.render(request));
%>
