/*
 * Validates the post office settings entered on the configuration page, saves them, and then
 * forwards to a success page. commandPerformed wraps safeCommandPerformed and turns an
 * ITIMUIException or a NumberFormatException into messages on the page. safeCommandPerformed finds
 * the checkbox, the interval, the subject and the two body areas by the ids the view supplies. If
 * the feature is enabled and both bodies are blank, it marks both areas and stops. Otherwise it
 * copies the fields into the view's PostOfficeConfiguration, saves it, builds the success view and
 * unsets the view.
 */
package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.PostOfficeConfiguration;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.system.PostOfficeConfigurationView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.LinkedHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Validate and update Post Office configurations
 * 
 * validate and update the configuration such as subject, body template, xhtml body template, and enable or disable this feature.
 */
public class PostOfficeSubmitListener extends ITIMListener
{
    private static Logger log = Logger.getLogger(PostOfficeSubmitListener.class.getPackage().getName());
    private static final String COPYRIGHT = "Example Corp. Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    /**
     * Shared with the page: it supplies every component id and the PostOfficeConfiguration that a
     * submit changes.
     */
    private PostOfficeConfigurationView view;

    public PostOfficeSubmitListener(PostOfficeConfigurationView view)
    {
        this.view = view;
    }

    /**
     * Processes the submit and reports errors.
     * 
     * @param ce
     *            the command event to process
     */
    @Override
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);
        try
        {
            safeCommandPerformed(ce);
        }
        catch (ITIMUIException e)
        {
            log.log(Level.SEVERE, e.getMessageKey(), e);
            addMessageInfoForException(e, locale);
        }
        catch (NumberFormatException e) // the interval typed is no number: the page shows why, nothing saved
        {
            // The NumberFormatException comes from Integer.parseInt on the interval text, for
            // example "abc" or "" while enabled. It is not logged; only the FIELD_NOT_NUMERIC
            // message is added.
            addMessageInfoForException(new ITIMUIException("FIELD_NOT_NUMERIC"), locale);
        }

    }

    /**
     * check both template and html template, if they are both empty while enabled, show an error. Otherwise save the configuration and forward to the success page.
     */
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException
    {
        String forwardUrl = null;

        WButton button = (WButton) ce.getSource();
        // Clearing the box first stops messages from an earlier submit from showing beside this
        // result.
        getMessageBox(button).removeAllMessages(); // this OK's message only
        AWPage page = button.getAWPage();
        WCheckBox isEnabledCheckbox = (WCheckBox) page.findComponentById(view.getEnableStoreForwardingId());
        WTextEntry collectionIntervalTextEntry = (WTextEntry) page.findComponentById(view.getCollectionIntervalId());
        WTextArea subjectTextArea = (WTextArea) page.findComponentById(view.getSubjectId());
        WTextArea bodyTextArea = (WTextArea) page.findComponentById(view.getTextBodyId());
        WTextArea htmlBodyTextArea = (WTextArea) page.findComponentById(view.getTextXHTMLBodyId());

        // check the body and html body template are both empty.
        if (bodyTextArea.getText().trim().length() == 0 && htmlBodyTextArea.getText().trim().length() == 0 &&
                isEnabledCheckbox.isChecked())
        {
            // Blank bodies are an error only while enabled. A body of "  " and an XHTML body of ""
            // both trim to length 0, so the error is shown and nothing is saved. With the checkbox
            // off, blank bodies go on to the save.
            super.addMessageInfo(getMessageInfo(ce.getTriggerContext()));
            htmlBodyTextArea.setStatus(2, true);
            bodyTextArea.setStatus(2, true);
        }
        else
        {
            // set properties to view.getPoConfig
            PostOfficeConfiguration poConfig = view.getPoConfig();

            // When disabled, only the enabled flag changes. The interval, subject and bodies keep
            // whatever the config already holds, and the interval text is not parsed.
            if (isEnabledCheckbox.isChecked())
            {
                poConfig.setEnabled(true);
                // The interval text must be an integer, e.g. "30" (else commandPerformed shows CTGIMU568E).
                poConfig.setCollectionInterval(Integer.parseInt(collectionIntervalTextEntry.getText()));
                String subject = subjectTextArea.getText();
                poConfig.setAggregationTemplateSubject(subject);
                poConfig.setAggregationTemplateBody(bodyTextArea.getText());
                poConfig.setAggregationTemplateXHTMLBody(htmlBodyTextArea.getText());
            }
            else
            {
                poConfig.setEnabled(false);
            }

            // do the save!
            try
            {
                poConfig.save();
            }
            catch (ITIMUIException e)
            {
                // The localized message is matched by prefix to mark the field tied to each code,
                // and more than one field can be marked. The exception is rethrown so that
                // commandPerformed logs it and shows it.
                String message = e.getMessage(locale);
                if (message.startsWith("CTGIMC106E"))
                {
                    htmlBodyTextArea.setStatus(2, true);
                }

                if (message.startsWith("CTGIMC104E"))
                {
                    subjectTextArea.setStatus(2, true);
                }

                if (message.startsWith("CTGIMC105E"))
                {
                    bodyTextArea.setStatus(2, true);
                }

                throw e;
            }

            // forward to success page
            String status = (isEnabledCheckbox.isChecked()) ? "ENABLED" : "DISABLED";
            // The interval is taken as raw text for the success message, so it appears exactly as
            // typed even when the feature is disabled.
            String collectionInterval = collectionIntervalTextEntry.getText();

            forwardUrl = forwardSuccessPage(status, collectionInterval);
            // Reached only after a successful save and after the success view is built. On any
            // failure above, the view keeps its state.
            view.unSet();
            // A null URL leaves the user on the current page with no forward.
            if (forwardUrl != null)
            {
                super.setForward(ce, forwardUrl);
            }
        }
    }

    /**
     * Picks the message key and arguments from the status. For ENABLED, the arguments are the
     * localized word and the interval, for example "30". For DISABLED, only the word is passed. It
     * then adds links to two other system tasks and calls set() before reading the URL.
     */
    private String forwardSuccessPage(String status, String collectionInterval)
    {
        // Create and forward to success page
        SuccessView successView = new SuccessView(sessionWrapper, locale, "CONFIGURE_SYSTEM", "POST_OFFICE_CONFIG");

        if (status.equals("ENABLED"))
        {
            successView.setSuccessMessageKey("POSTOFFICE_CONFIGURATION_ENABLED_STOREFORWORD");
            successView.setSuccessMessageArgs(new String[] { NLSUtils.getText(locale, "ENABLED"), collectionInterval });
        }
        else
        {
            successView.setSuccessMessageKey("POSTOFFICE_CONFIGURATION_DISABLED_STOREFORWORD");
            successView.setSuccessMessageArgs(new String[] { NLSUtils.getText(locale, "DISABLED") });
        }

        // A LinkedHashMap keeps the two task links in the order they are put.
        LinkedHashMap otherTaskMap = new LinkedHashMap();
        otherTaskMap.put("CONFIGURE_SYSTEM-SET_SYSTEM_PROPERTIES", NLSUtils.getText(locale, "SYSTEM_PROPS"));
        otherTaskMap.put("CONFIGURE_SYSTEM-WORKFLOW_NOTIFICATION_PROPERTIES", NLSUtils.getText(locale, "CONFIGURE_SYSTEM-WORKFLOW_NOTIFICATION_PROPERTIES"));
        successView.addOtherTasks(otherTaskMap);
        successView.set();
        return successView.getUrl();
    }

    /**
     * Builds the error shown when both body templates are blank while enabled. It uses the trigger
     * context's locale, not the listener's locale field.
     */
    public MessageInfo getMessageInfo(TriggerContext tc)
    {
        MessageInfo messageInfo = new ITIMMessageInfo(tc.getLocale(), "POST_OFFICE_CONFIG_TEXT_XHTML_BOTH_TEMPLATES_NULL", UIMessageResources.class.getName(), null,
                1, 0, null, false);
        return messageInfo;
    }
}
