package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.NoticeTemplate;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.system.ManualNotificationMessageDetailView;
import com.ibm.itim.ui.view.system.ManualNotificationMessagesView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.xttl.TemplateDocument;
import com.ibm.itim.xttl.TemplateParser;
import com.ibm.itim.xttl.exception.TemplateException;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.segments.DefaultSegmentFactory;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Handles OK and Cancel on the manual notification message detail page. Any button whose id is not
 * the cancel id is treated as OK.
 */
public class ManualNotificationMessageSubmitListener extends ITIMListener {
    private static final long serialVersionUID = -9098370769511906491L;

    private static final String copyright = "Acme Confidential - " + //$NON-NLS-1$
            "OCO Source Materials " + //$NON-NLS-1$
            "(C) COPYRIGHT Acme Ltd. 2010 " +  //$NON-NLS-1$
            "The source code for this program is not published or otherwise " + //$NON-NLS-1$
            "divested of its trade secrets, irrespective of what has been " + //$NON-NLS-1$
            "deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    /**
     * Each inner pair goes to SuccessView.addOtherTasks as the follow-up task links on the success
     * page.
     */
    protected static final String [][] OTHER_TASKS = {
        {
            "CONFIGURE_SYSTEM-CONFIGURE_MANUAL_NOTIFICATION_MESSAGES", //$NON-NLS-1$
            "CONFIGURE_SYSTEM-CONFIGURE_MANUAL_NOTIFICATION_MESSAGES" //$NON-NLS-1$
        }
    };

    private static final Logger logger = Logger.getLogger(ManualNotificationMessageSubmitListener.class.getPackage().getName());
    private ManualNotificationMessageDetailView view;
    private Map<String, String> templateNameLabelMap;

    public ManualNotificationMessageSubmitListener(ManualNotificationMessageDetailView view) {
        this.view = view;
        // Built once per listener from ManualNotificationMessagesView.OPERATIONS_WITH_TEXT_KEYS
        // and used for both the table label and the success message.
        templateNameLabelMap = getTemplateNameLabelMap();
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        WButton button = (WButton) ce.getSource();
        String buttonId = button.getID();
        String url = ""; //$NON-NLS-1$

        logger.finest("Command performed, button: " + buttonId); //$NON-NLS-1$

        // user hit cancel button, just return to previous page
        if (buttonId.equals(view.getCancelButtonId())) {
            url = "/jsp/system/manual_notification_messages.jsp"; //$NON-NLS-1$
        }

        else {
            // user hit the OK button, so apply the changes.
            WForm form = AWInputComponent.findParentWForm(button);
            // Subject, body and XHTML body are trimmed before they are stored or validated.
            String subject = ((WTextEntry) form.findComponentById(view.getSubjectFieldId())).getText().trim();
            String body = ((WTextArea) form.findComponentById(view.getBodyFieldId())).getText().trim();
            String xhtmlBody = ((WTextArea) form.findComponentById(view.getXhtmlFieldId())).getText().trim();

            // The selected template is changed before validation, so after a failed check it still
            // holds the submitted text.
            NoticeTemplate template = view.getSelectedTemplate();
            template.setSubject(subject);
            template.setBody(body);
            template.setXHTMLBody(xhtmlBody);

            try {
                // validates the templates before saving them.
                validateTemplates(subject, body, xhtmlBody);
                template.save();
            } catch (ITIMUIException e) {
                // stay on the submission page with an error message if validation or saving failed.
                addMessageInfoForException(e, locale, view.getPageMessageBoxId());
                // Returning without setForward leaves the user on the detail page with the error
                // in its message box.
                return;
            }

            // Reached only after validation and save succeeded, so the list table never shows
            // unsaved text.
            updateTemplateTable(template);

            // set up the success page
            url = setupSuccessPage(template);
        }

        // set the forward
        setForward(ce, url);
    }

    /**
     * Updates template table with applied changes. This is only done if there is no error
     * occured during server processing.
     *
     * @param template the template that was changed
     */
    private void updateTemplateTable(NoticeTemplate template) {
        // Retrieve the manual notification message list page and update the table with applied changes.
        ManualNotificationMessagesView messagesView = (ManualNotificationMessagesView) sessionWrapper.getAttribute("id_view_configure_system_manual_notification_messages"); //$NON-NLS-1$
        // The list page must have stored its view under this session key; a missing view fails
        // here with a NullPointerException.
        ItimExtendedTableModel messagesTableModel = messagesView.getMessageTableModel();

        // remove the updated row and add with its new settings
        int selectedIndex = view.getSelectedTemplateIndex();
        // The row is removed and added again, because its label and subject columns may have
        // changed.
        messagesTableModel.removeRow(selectedIndex);

        String operationTextKey = templateNameLabelMap.get(template.getName());
        messagesTableModel.addRow(new String[]{NLSUtils.getText(locale, operationTextKey),
                template.getSubject()}, template);
    }

    /**
     * Validates the subject, text body and HTML body of the template.
     *
     * @throws ITIMUIException if one of the parts is not a valid template
     */
    private void validateTemplates(String subj, String txtBody, String xhtmlBody) throws ITIMUIException {
        // Parts are checked in order (subject, text body, XHTML body), and the first one that
        // fails throws. Later parts are not checked and only that field is marked.
        TemplateParser templateParser = TemplateParser.newInstance(new DefaultSegmentFactory());
        // Localized part names are passed as message variables so the error names the failing
        // part.
        final String TEXT_XHTML_BODY = NLSUtils.getText(locale, "WFL_WO_TEMPLATE_XHTML"); //$NON-NLS-1$
        final String SUBJECT = NLSUtils.getText(locale, "WFL_WO_TEMPLATE_SUB");  //$NON-NLS-1$
        final String TEXT_BODY = NLSUtils.getText(locale, "WFL_WO_TEMPLATE_TEXT"); //$NON-NLS-1$
        // The component ids looked up below are fixed strings and must match the ids the detail
        // view gives its fields.
        AWPage page = (AWPage) sessionWrapper.getAttribute(view.getPageName());

        //Validate the Subject
        try {
            if (subj != null) {
                templateParser.validate(new TemplateDocument(subj, 0), locale);
            }
        } catch (TemplateParseException e) {
            WTextEntry SubjectComponent = (WTextEntry) page.findComponentById(view.getSubjectFieldId());
            SubjectComponent.setStatus(2);
            throw new ITIMUIException(e.getMessage(locale), new Object[]{SUBJECT});
        }

        //Validate the Text Body
        try {
            if (txtBody != null) {
                templateParser.validate(new TemplateDocument(txtBody, 0), locale);
            }
        } catch (TemplateException e) {
            WTextArea bodyTextComponent = (WTextArea) page.findComponentById(view.getBodyFieldId());
            bodyTextComponent.setStatus(2);
            throw new ITIMUIException(e.getMessage(locale), new Object[]{TEXT_BODY});
        }

        //Validate the XHTML Body
        try {
            if (xhtmlBody != null) {
                templateParser.validate(new TemplateDocument(xhtmlBody, 1), locale);
            }
        } catch (TemplateParseException e) {
            WTextArea bodyXHTMLTextComponent = (WTextArea) page.findComponentById(view.getXhtmlFieldId());
            bodyXHTMLTextComponent.setStatus(2);
            throw new ITIMUIException(e.getMessage(locale), new Object[]{TEXT_XHTML_BODY});
        }
    }

    /**
     * Clears any view settings that were stored in session and set up
     * the success page elements.
     *
     * @param template the template that was changed
     * @return the URL of the success page
     */
    private String setupSuccessPage(NoticeTemplate template) {
        // This local view hides the detail view field within this method.
        SuccessView view = new SuccessView(sessionWrapper, locale,
                "CONFIGURE_MANUAL_NOTIFICATION_MESSAGES", //$NON-NLS-1$
                "CHANGE_MANUAL_DEFAULT_MESSAGE"); //$NON-NLS-1$
        // Clears earlier success settings before the new message and tasks are set.
        view.clearPage();

        // Set the success parameters into the view. This will be used by the subsequent pages
        String operationTextKey = templateNameLabelMap.get(template.getName());
        view.setSuccessMessageKey("CHANGE_MANUAL_DEFAULT_MESSAGE"); //$NON-NLS-1$
        view.setSuccessMessageArgs(new String[]{NLSUtils.getText(locale, operationTextKey)});

        view.addOtherTasks(OTHER_TASKS);
        view.set();
        return view.getUrl();
    }

    /**
     * Returns a map containing the notice template name and its corresponding label
     * referenced in the properties file.
     *
     * @return a map containing the template name and its corresponding label.
     */
    private Map<String, String> getTemplateNameLabelMap() {
        Map<String, String> nameLabelMap = new HashMap<String, String>();
        String[][] operationLabels = ManualNotificationMessagesView.OPERATIONS_WITH_TEXT_KEYS;

        // Each row is {template name, text key}. If a name repeats, the later row's key replaces
        // the earlier one.
        for (int i = 0; i < operationLabels.length; i++) {
            String operationName = operationLabels[i][0];
            String textKey = operationLabels[i][1];

            nameLabelMap.put(operationName, textKey);
        }

        return nameLabelMap;
    }
}
