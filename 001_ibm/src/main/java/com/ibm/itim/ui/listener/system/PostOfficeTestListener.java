/*
 * Runs the test step of the post office configuration pages and the return from it, over three
 * commands that share the PostOfficeConfiguration held by the configuration view. The prompt-test
 * command copies the subject, text body and XHTML body being edited into that configuration and
 * moves to the test page. The execute command sends a test to the entered address, then returns to
 * the configuration page with a confirmation or with the failing text areas flagged. The cancel
 * command restores the template values and returns without testing. Both return paths read the
 * configuration page's components from a page scope kept in the session, and both leave the
 * entered address in the session for the test view.
 */
package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.api.PostOfficeConfiguration;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.message.ITIMMessageInfo;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.system.PostOfficeConfigurationView;
import com.ibm.itim.ui.view.system.PostOfficeTestView;
import com.ibm.itim.xttl.util.StringUtil;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * PostOfficeTestListener
 */

public class PostOfficeTestListener extends ITIMListener {

    /**
     * Logger
     */
    private static Logger log = Logger.getLogger(PostOfficeTestListener.class.getPackage().getName());

    /**
     * copyright.
     */
    private static final String COPYRIGHT = "Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor Inc. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /**
     * Its configuration object is edited in place by every command, and it is unset when the test
     * page opens and set again on each return.
     */
    private PostOfficeConfigurationView view;

    public PostOfficeTestListener(PostOfficeConfigurationView view) {

        this.view = view;
    }

    /**
     * please have a look at super class details.
     * 
     * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        // Only ITIMUIException is caught: it is logged under its message key and shown as a page
        // message in the listener's locale, while other exceptions propagate.
        try {
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            log.log(Level.SEVERE, e.getMessageKey(), e);
            addMessageInfoForException(e, locale);
        }
    }

    /**
     * Dispatches on the command name; a name matching none of the three branches leaves forwardUrl
     * null, so no forward is set.
     */
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {

        String forwardUrl = null;
        String action = ce.getCommandName();

        if ("OK_id_post_office_configuration_post_office_prompt_test".equals(action)) {
            WButton button = (WButton) ce.getSource();
            getMessageBox(button).removeAllMessages(); // the page is left: back from the test, it shows the test's message only
            AWPage page = button.getAWPage();

            // Retrieves subject form post_office_configuration.jsp
            WTextArea subjectTextEntry = (WTextArea) page.findComponentById("id_post_office_configuration_subject");
            // The current text is read, not the default value, so the test runs on unsaved edits.
            String subject = subjectTextEntry.getText();
            // Retrieves text body from post_office_configuration.jsp
            WTextArea textBodyTextEntry = (WTextArea) page.findComponentById("id_post_office_configuration_text_body");
            String textBody = textBodyTextEntry.getText();

            // Retrieves text xhtml body from post_office_configuration.jsp
            WTextArea XHTMLBodyTextEntry = (WTextArea) page.findComponentById("id_post_office_configuration_text_xhtmlbody");
            String XHTMLBody = XHTMLBodyTextEntry.getText();

            // These setters change the shared configuration before anything is saved; the exec and
            // cancel branches later put the old values back from the text areas' defaults.
            PostOfficeConfiguration poConfig = this.view.getPoConfig();
            poConfig.setAggregationTemplateSubject(subject);
            poConfig.setAggregationTemplateBody(textBody);
            poConfig.setAggregationTemplateXHTMLBody(XHTMLBody);

            // This listener is handed to the test view, and the exec and cancel commands from that
            // page come back to the branches below.
            PostOfficeTestView nextPageView = new PostOfficeTestView(sessionWrapper, locale, this);
            nextPageView.set();
            forwardUrl = "/jsp/system/post_office_test.jsp";
            // The configuration view is unset only after the test view has been set.
            this.view.unSet();

        } // triggered from the post_office_test.jsp
        else if ("OK_id_post_office_test_post_office_test_exec".equals(action)) {
            // Test aggregation template based on test email address
            PostOfficeConfiguration poConfig = this.view.getPoConfig();

            // The e-mail field is read from the test page, the page that raised the command.
            WButton button = (WButton) ce.getSource();
            AWPage page = button.getAWPage();

            // Retrieves email address from post_office_test.jsp
            WTextEntry emailTextEntry = (WTextEntry) page.findComponentById("id_post_office_test_email_address_validator");
            String emailId = emailTextEntry.getText();

            // Retrieves Attributes from post_office_configuration.jsp, which is in page scope
            ICustomScope pageScope = (ICustomScope) sessionWrapper.getAttribute("id_system_post_office_configuration");

            // These components come from the configuration page's scope stored in the session,
            // since that page is not the one raising the event; if that scope is absent, the
            // lookups fail with a null reference.
            WMessageBox meesageBox = (WMessageBox) pageScope.getAttribute(view.getPostOfficeConfigurationSuccessMessageboxId());
            WTextArea subjectTextArea = (WTextArea) pageScope.getAttribute(view.getSubjectId());
            WTextArea bodyTextArea = (WTextArea) pageScope.getAttribute(view.getTextBodyId());
            WTextArea htmlBodyTextArea = (WTextArea) pageScope.getAttribute(view.getTextXHTMLBodyId());

            try 
            {
                // If the test succeeds, the confirmation shows the address escaped to entities,
                // and the template values are reset to the text areas' defaults so the tested
                // edits do not stay in the configuration.
                poConfig.testAggregationTemplate(emailId);
                // User confirmation
                meesageBox.addMessage(getMessageInfo(ce.getTriggerContext(), StringUtil.escapeSpecialCharactersToEntities(emailId)));
                
                // Reset the textField to the old value.
                resetAggregationTemplateFieldValues(poConfig, subjectTextArea, bodyTextArea, htmlBodyTextArea);  
                
            } 
            catch (ITIMUIException e) 
            {
                //Error handle for WTextArea
                String message = e.getMessage(locale);
                
                // The prefix of the localized message picks which areas are flagged: 104E the
                // subject, 105E the text body, 106E the XHTML body, 114E both bodies. Any other
                // code flags none, and on failure the template values are not reset.
                if (message.startsWith("CTGIMC106E"))
                    htmlBodyTextArea.setStatus(2, true);
                if (message.startsWith("CTGIMC104E"))
                    subjectTextArea.setStatus(2, true);
                if (message.startsWith("CTGIMC105E"))
                    bodyTextArea.setStatus(2, true);
                if (message.startsWith("CTGIMC114E")){
                    bodyTextArea.setStatus(2, true);
                    htmlBodyTextArea.setStatus(2, true);
                }
                    
                //Remain on post_office_configuration.jsp and show the error
                log.log(Level.SEVERE, e.getMessageKey(), e);
                // The error is attached to the configuration page id, so it appears on the page
                // returned to, not the test page.
                super.addMessageInfoForException(e, locale ,view.getPostOfficeConfigurationId());
            } 
            // Reached after both success and failure, so the configuration page is shown again
            // either way.
            this.view.set();
            // Store the email address entered into session
            sessionWrapper.setAttribute("ID_POST_OFFICE_EMAILID", emailId);
            
            // Set the postOfficeTestEmail for the test view
            PostOfficeTestView testView = (PostOfficeTestView) sessionWrapper.getAttribute("system_post_office_test");

            // The test view exists only if the session holds it; it gets the address just stored,
            // read back from the session.
            if (testView  != null) {
                testView.setPostOfficeTestEmail((String)sessionWrapper.getAttribute("ID_POST_OFFICE_EMAILID"));
                testView.unSet();              
            } 

            // Remain on the post_office_configuration.jsp page
            forwardUrl = "/jsp/system/post_office_configuration.jsp";
        } else if ("id_post_office_test_post_office_cancel_test".equals(action)) {

            // Retrieve field values from post_office_configuration.jsp, which is in page scope
            PostOfficeConfiguration poConfig = this.view.getPoConfig();
            // Cancel runs no test; it only restores the template values from this scope's text
            // areas.
            ICustomScope pageScope = (ICustomScope) sessionWrapper.getAttribute("id_system_post_office_configuration");

            // Retrieves Attributes from post_office_configuration.jsp, which is in page scope
            WTextArea subjectTextArea = (WTextArea) pageScope.getAttribute(view.getSubjectId());
            WTextArea bodyTextArea = (WTextArea) pageScope.getAttribute(view.getTextBodyId());
            WTextArea htmlBodyTextArea = (WTextArea) pageScope.getAttribute(view.getTextXHTMLBodyId());

            // Reset the textField to the old value.
            resetAggregationTemplateFieldValues(poConfig, subjectTextArea, bodyTextArea, htmlBodyTextArea);
            
            // Remain on the post_office_configuration page
            this.view.set();
            
            // Set the postOfficeTestEmail for the test view
            PostOfficeTestView testView = (PostOfficeTestView) sessionWrapper.getAttribute("system_post_office_test");

            // Here the address is whatever an earlier exec stored, or null if no test has run in
            // this session.
            if (testView  != null) {
                testView.setPostOfficeTestEmail((String)sessionWrapper.getAttribute("ID_POST_OFFICE_EMAILID"));                
                testView.unSet();              
            } 

            forwardUrl = "/jsp/system/post_office_configuration.jsp";
        }

        // Forwarding happens only when one of the three commands matched.
        if (forwardUrl != null) {
            super.setForward(ce, forwardUrl);
        }
    }

    /**
     * Builds the success message under POSTOFFICE_CONFIGURATION_TEST_EMAIL with the address as its
     * only argument, in the trigger context's locale rather than the listener's.
     */
    public MessageInfo getMessageInfo(TriggerContext tc, String emailId) {
        MessageInfo messageInfo;
        messageInfo = new ITIMMessageInfo(tc.getLocale(), // locale
                "POSTOFFICE_CONFIGURATION_TEST_EMAIL", // key
                UISuccessResources.class.getName(), // resources class name
                null, // tag
                3, // message type
                0, // content type
                new Object[] { emailId }, false);

        return messageInfo;
    }

    // Reset the aggregationTemplate text area to passed in field values
    private void resetAggregationTemplateFieldValues(PostOfficeConfiguration poConfig, WTextArea subjectTextArea,
            WTextArea bodyTextArea, WTextArea htmlBodyTextArea) {
        // Each value is copied back only when its default is non-null; a null default leaves in
        // place the value the prompt-test command copied in.
        Object subject = null;
        Object textBody = null;
        Object XHTMLBody = null;

        // Retrieves values from post_office_configuration.jsp, which are in page scope
        subject = subjectTextArea.getDefaultValue();
        if (subject != null) {
            poConfig.setAggregationTemplateSubject(subject.toString());
        }

        textBody = bodyTextArea.getDefaultValue();
        if (textBody != null) {
            poConfig.setAggregationTemplateBody(textBody.toString());
        }

        XHTMLBody = htmlBodyTextArea.getDefaultValue();
        if (XHTMLBody != null) {
            poConfig.setAggregationTemplateXHTMLBody(XHTMLBody.toString());
        }
    }

}
