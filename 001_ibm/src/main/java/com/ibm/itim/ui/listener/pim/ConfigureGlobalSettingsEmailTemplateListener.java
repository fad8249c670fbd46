/*
 * Drives the editing of the two lease notification email templates on the global default settings
 * page, switching between that page and the shared notice template editor. One listener instance
 * handles four commands: open editor, OK, cancel and reset. isNotifyViolation on the settings view
 * picks the notify-only or the check-in template for each command. The settings view, and through
 * it the editor view, comes from the session attribute "globaldefaultsettingsview.sessionid", so
 * it must be stored there before any command arrives. OK copies the edited text into the
 * templates, and reset loads defaults from the GlobalCredentialSettingManager into the editor.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.NoticeTemplate;
import com.ibm.itim.ui.api.pim.GlobalCredentialSettingManager;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.pim.ConfigureGlobalDefaultSettingsView;
import com.ibm.itim.ui.view.workflow.NoticeTemplateView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

public class ConfigureGlobalSettingsEmailTemplateListener extends ITIMListener {

    /**
     * The session given at construction; the settings-view lookup and the manager call use it
     * rather than the inherited session wrapper.
     */
    protected SessionWrapper wrapper;

    /**
     * Fixed internal names written to the saved templates on OK, while the editor shows localized
     * display names.
     */
    private static final String NOTIFY_ONLY_TEMPLATE_INTERNAL_NAME = "notifyOnly";

    private static final String NOTIFY_CHECKIN_TEMPLATE_INTERNAL_NAME = "notify";

    public ConfigureGlobalSettingsEmailTemplateListener(
            SessionWrapper sessionWrapper) {
        super();
        wrapper = sessionWrapper;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        // Read before super.commandPerformed; every command branch below depends on this view and
        // its editor.
        ConfigureGlobalDefaultSettingsView atvView = (ConfigureGlobalDefaultSettingsView) wrapper
                .getAttribute("globaldefaultsettingsview.sessionid");
        NoticeTemplateView ntView = atvView.getNoticeTemplateView();
        super.commandPerformed(ce);

        // Opening the editor gives the current template of the selected kind a localized display
        // name and shows it. This listener is registered on the editor, so the editor's OK, cancel
        // and reset commands come back here.
        if (ce.getCommandName().equalsIgnoreCase("email.template")) {
            if (atvView.isNotifyViolation()) {
                NoticeTemplate notifyTemplate = atvView
                        .getCurrentNoticeOnlyTemplate();
                notifyTemplate.setName(NLSUtils.getText(locale,
                        "NOTIFY_VIOLATION"));
                ntView.setTitle("SHARED_ACCESS_MODULE",
                        "CONFIGURE_GLOBAL_DEFAULT_SETTING", "MODIFY_NOTIFY_NOTICE");
                ntView.setNoticeTemplate(notifyTemplate);
            } else {
                NoticeTemplate checkinTemplate = atvView
                        .getCurrentNoticeCheckinTemplate();
                checkinTemplate.setName(NLSUtils.getText(locale,
                        "NOTIFY_VIOLATION_CHECKIN"));
                ntView.setTitle("SHARED_ACCESS_MODULE",
                        "CONFIGURE_GLOBAL_DEFAULT_SETTING", "MODIFY_CHECKIN_NOTICE");
                ntView.setNoticeTemplate(checkinTemplate);
            }

            ntView.setListener(this);
            ntView.setResetAvailable(true);
            ntView.setHelpKey("leaseNotifyEmailTemplate");
            ntView.set();
            super.setForward(ce, "/jsp/workflow/notice_template.jsp");
        } else if (ce.getCommandName().equalsIgnoreCase(
                "OK_id_notice_template_ok")) {
            //submit
            WForm form = listenerHelper.findParentWForm((WComponent) ce
                    .getSource());
            // The field IDs come from the NoticeTemplateView, so these lookups find the fields the
            // editor created under those IDs.
            WTextArea body = (WTextArea) form
                    .findComponentById(ntView.getBodyId());
            WTextArea xBody = (WTextArea) form.findComponentById(ntView
                    .getXHTMLBodyId());
            WTextEntry subject = (WTextEntry) form.findComponentById(ntView
                    .getSubjectId());

            if (atvView.isNotifyViolation()) {
                //update notify only template view
                atvView.getNotifyTemplate().setName(NOTIFY_ONLY_TEMPLATE_INTERNAL_NAME);
                atvView.getNotifyTemplate().setBody(body.getText());
                atvView.getNotifyTemplate().setXHTMLBody(xBody.getText());
                atvView.getNotifyTemplate().setSubject(subject.getText());

                //update current notify only template
                atvView.getCurrentNoticeOnlyTemplate().setBody(body.getText());
                atvView.getCurrentNoticeOnlyTemplate().setXHTMLBody(
                        xBody.getText());
                atvView.getCurrentNoticeOnlyTemplate()
                        .setSubject(subject.getText());
            } else {
                //update checkin template view
                atvView.getCheckinTemplate().setName(NOTIFY_CHECKIN_TEMPLATE_INTERNAL_NAME);
                atvView.getCheckinTemplate().setBody(body.getText());
                atvView.getCheckinTemplate().setXHTMLBody(xBody.getText());
                atvView.getCheckinTemplate().setSubject(subject.getText());

                //update current checkin template
                atvView.getCurrentNoticeCheckinTemplate().setBody(
                        body.getText());
                atvView.getCurrentNoticeCheckinTemplate().setXHTMLBody(
                        xBody.getText());
                atvView.getCurrentNoticeCheckinTemplate().setSubject(
                        subject.getText());
            }

            //return to original page
            ntView.unset();
            super.setForward(ce, atvView.getUrl());
        } else if (ce.getCommandName().equalsIgnoreCase(
                "id_notice_template_cancel")) {
            ntView.unset();
            super.setForward(ce, atvView.getUrl());
        } else if (ce.getCommandName().equalsIgnoreCase(
                "id_notice_template_reset")) {
            // Reset copies the manager's default subject and bodies into the stored template, with
            // true selecting the notify-only default and false the check-in default. It then shows
            // that template in the editor again; the current templates are left alone until OK.
            GlobalCredentialSettingManager globalManager = modelFactory
                    .getGlobalCredentialSettingManager(wrapper.getSession());
            NoticeTemplate defaultTemplate = null;
            try {
                if (atvView.isNotifyViolation()) {
                    defaultTemplate = globalManager
                            .getDefaultTemplate(true);
                    NoticeTemplate notifyTemplate = atvView.getNotifyTemplate();
                    notifyTemplate.setName(NLSUtils.getText(locale,
                            "NOTIFY_VIOLATION"));
                    notifyTemplate.setBody(defaultTemplate.getBody());
                    notifyTemplate.setXHTMLBody(defaultTemplate.getXHTMLBody());
                    notifyTemplate.setSubject(defaultTemplate.getSubject());

                    ntView.setNoticeTemplate(notifyTemplate);
                } else {
                    defaultTemplate = globalManager
                            .getDefaultTemplate(false);
                    NoticeTemplate checkinTemplate = atvView
                            .getCheckinTemplate();
                    checkinTemplate.setName(NLSUtils.getText(locale,
                            "NOTIFY_VIOLATION_CHECKIN"));
                    checkinTemplate.setBody(defaultTemplate.getBody());
                    checkinTemplate.setXHTMLBody(defaultTemplate
                            .getXHTMLBody());
                    checkinTemplate.setSubject(defaultTemplate.getSubject());

                    ntView.setNoticeTemplate(checkinTemplate);
                }
                ntView.reset();
            } catch (ITIMUIException e) {
                // Only a failure with this message key is shown, in the editor's message box; any
                // other ITIMUIException produces no message, and the editor page is forwarded to
                // in both cases.
                if ("ERROR_GETTING_NOTIFICATION_TEMPLATE"
                        .equals(e.getMessageKey())) {
                    WForm form = listenerHelper.findParentWForm((WComponent) ce
                            .getSource());
                    WMessageBox mb = (WMessageBox) form
                            .findComponentById(ntView.getMBoxId());
                    CustomMessageInfo messageInfo = new CustomMessageInfo(
                            locale, e.getMessageKey(),
                            UIMessageResources.class.getName(), super
                                    .getTmsId(e.getMessageKey()),
                            1,
                            0, e
                                    .getMessageVariables(), false);

                    // The message takes the message box's ID so that it is rendered inside that
                    // box.
                    messageInfo.setId(mb.getID());
                    mb.addMessage(messageInfo);
                }
            }
            super.setForward(ce, "/jsp/workflow/notice_template.jsp");
        }
    }
}
