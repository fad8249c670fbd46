<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.system.SystemPropsView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- Set System Properties (SystemPropsView, kept under its page name, where its OK listener reads it): the check boxes
     and numbers of the system properties as the view holds them, the default provisioning policy setting, OK and
     Cancel. --%>
<%!
    static WCheckBox check(KeptPage pg, Locale l, String id, String labelKey, String checked, ICommandListener listener) {
        WCheckBox box = new WCheckBox(new Id(id));
        box.setText(NLSUtils.getText(l, labelKey));
        box.setChecked(Boolean.parseBoolean(checked));
        if (listener != null) {
            box.addCommandListener(listener);
        }
        pg.add(box);
        pg.addText(id + ".br", "<br/>", true);
        return box;
    }

    /** A whole number the property requires (the view's required and integer validators). */
    static void number(KeptPage pg, Locale l, String id, String labelKey, String value, SessionWrapper wrapper, SystemPropsView view) {
        pg.addText(id + ".label", NLSUtils.getText(l, labelKey) + " ", false);
        WTextEntry entry = new WTextEntry(new Id(id));
        entry.setText(value);
        entry.addValidator((com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(view.getReqValidatorId()));
        entry.addValidator((com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(view.getIntValidatorId()));
        pg.add(entry);
        pg.addText(id + ".br", "<br/>", true);
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    SystemPropsView view = (SystemPropsView) wrapper.getAttribute(SystemPropsView.SESSION_ID);
    Locale l = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener ok = (ICommandListener) wrapper.getAttribute(view.getOkListenerId());
        WMessageBox box = new WMessageBox(request.getSession());
        box.setID(view.getMBoxId());
        pg.addMessageBox(box, ok);
        pg.addText("sysprops.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2>", true);
        check(pg, l, view.getEnablePasswordEditingId(), view.getEnablePasswordEditingLabelKey(), view.isEnablePasswordEditingChecked(),
                (ICommandListener) wrapper.getAttribute(view.getEnablePasswordEditingListenerId()));
        check(pg, l, view.getShowGenPasswordId(), view.getShowGenPasswordLabelKey(), view.isShowGenPasswordChecked(), null);
        check(pg, l, view.getPassSynchId(), view.getPassSynchLabelKey(), view.isPassSynchChecked(), null);
        check(pg, l, view.getPasswordOnUserId(), view.getPasswordOnUserLabelKey(), view.isPasswordOnUserChecked(), null);
        number(pg, l, view.getPassRetrievalExpId(), view.getPassRetrievalExpLabelKey(), view.getPassRetrievalExp(), wrapper, view);
        number(pg, l, view.getIdentityAcctExpId(), view.getIdentityAcctExpLabelKey(), view.getIdentityAcctExp(), wrapper, view);
        number(pg, l, view.getMaxLoginAttemptsId(), view.getMaxLoginAttemptsLabelKey(), view.getMaxLoginAttempts(), wrapper, view);
        check(pg, l, view.getAutoGroupMembershipId(), view.getAutoGroupMembershipLabelKey(), view.isAutoGroupMembershipChecked(), null);
        WRadioButtonGroup policy = new WRadioButtonGroup(new Id("radiobuttons.config_policy_options"),
                (IExtendedListModel) wrapper.getAttribute(view.getRadioConfigPolicyID()));
        policy.setSelectedIndex(view.getRadioConfigPolicyIndex());
        pg.add(policy);
        pg.addButton(view.getOkName(), view.getOkLabelKey(), ok).setType("submit");
        pg.addButton("CANCEL", view.getCancelLabelKey(), (ICommandListener) wrapper.getAttribute(view.getCancelListenerId()));
    }
    out.write(pg.render(request));
%>
