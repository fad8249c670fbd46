/*
 * Saves an edited notification message for one manual-service operation: its subject, plain-text
 * body and XHTML body. When OK is pressed, the three trimmed fields are validated as templates,
 * and any failure is shown in the "messages.error" box. On success the texts go into three session
 * maps keyed by the operation name chosen earlier, and that operation's subject cell in the
 * messages table is refreshed. ManualServiceBaseListener.setNotificationMessages later copies
 * these maps onto the service. Every button except a failed OK forwards to the URL given at
 * construction.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.xttl.TemplateDocument;
import com.ibm.itim.xttl.TemplateParser;
import com.ibm.itim.xttl.exception.TemplateException;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.segments.DefaultSegmentFactory;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Map;
import java.util.logging.Logger;

/**
 * Listener used to save the changed message.
 */
public class ManualServiceChangeMessageSubmissionListener
        extends ITIMListener {
    private static final String copyright =
            "Example Confidential - OCO Source Materials "
            + "(C) COPYRIGHT Example Corp. 2006 "
            + "The source code for this program is not published or "
            + "otherwise divested of its trade secrets, "
            + "irrespective of what has been deposited "
            + "with the U.S. Copyright Office.";

    private static final Logger logger =
            Logger.getLogger(ManualServiceChangeMessageSubmissionListener.class.
            getPackage().getName());
    
    /**
     * Target of setForward after any button; it is fixed when the listener is built.
     */
    private String pageURL;
    
    /**
     * Column of the messages table that shows the subject; column 0 holds the operation label read
     * by the selection listener.
     */
    private static final int COLUMNINDEX_SUBJECT = 1;
    
    
    /**
     * Constructs the listener. This calls another constructor with a default url
     */
    public ManualServiceChangeMessageSubmissionListener() {
        // By default the listener returns to the change-manual-service page once the message is
        // saved or the dialog is left.
        this("/jsp/service/change_service_manual.jsp");
    }
    
    /**
     * The constructor for the change message submission listener
     * 
     * @param url_ The URL to return to when the ok button is pressed
     */
    public ManualServiceChangeMessageSubmissionListener(String url_) {
        super();
        
        pageURL = url_;
    }
    
    /**
     * Get the data from the form and save it.
     * 
     * @see com.ibm.psw.wcl.core.CommandListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
     */
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        // handle buttons:
        WButton button = (WButton) ce.getSource();
        logger.finest("Command performed, button: " + button.getID());
        // Only OK saves anything; any other button goes straight to setForward, so edits made on
        // the form are dropped.
        if (button.getID().equals("button.ok")) {
            // Get the form to validate the input
            WForm form = AWInputComponent.findParentWForm(button);
            
            // Trimming means a field holding only whitespace is stored and validated as an empty
            // string.
            String subject = ((WTextEntry)form.findComponentById(
                    "textentry.subject")).getText().trim();
            String body = ((WTextArea)form.findComponentById(
                    "textarea.body")).getText().trim();
            String xhtmlBody = ((WTextArea)form.findComponentById(
                    "textarea.xhtml.body")).getText().trim();
            // Validation runs before any session state is touched, so a bad template leaves the
            // maps and table unchanged.
            try {
                validateTemplates(subject, body, xhtmlBody);
            } catch (ITIMUIException e){
                addMessageInfoForException(e, locale, "messages.error");
                // Returning here skips setForward, so no forward is set for this request.
                return;
            }

            // Set by ManualServiceMessageChangeSelectedListener when the user picked the message
            // row to edit.
            String operationName = (String)sessionWrapper.getAttribute("operation_name");
            Map messageSubjectMap = 
                (Map)sessionWrapper.getAttribute("map.message_subjects");
            Map messageBodyMap = 
                (Map)sessionWrapper.getAttribute("map.message_bodies");
            Map messageBodyXhtmlMap = 
                (Map)sessionWrapper.getAttribute("map.message_xhtml_bodies");
            
            // All three maps are written with the same key, because setNotificationMessages walks
            // the subject map's keys and looks up both body maps with each one; put replaces any
            // earlier text for that operation.
            messageSubjectMap.put(operationName, subject);
            messageBodyMap.put(operationName, body);
            messageBodyXhtmlMap.put(operationName, xhtmlBody);
            // update the selected row's subject
            int tableIndex = -1;
            // The index for each operation name matches the row order in
            // ManualServiceMessageChangeSelectedListener. For example, "manual_service_modify" was
            // chosen from row 2, so its new subject goes back into row 2.
            if ("manual_service_modify".equals(operationName)) {
                tableIndex = 2;
            }
            else if ("manual_service_change_password".equals(operationName)) {
                tableIndex = 3;
            }
            else if ("manual_service_add".equals(operationName)) {
                tableIndex = 0;
            }
            else if ("manual_service_delete".equals(operationName)) {
                tableIndex = 1;
            }            
            else if ("manual_service_suspend".equals(operationName)) {
                tableIndex = 4;
            }
            else if ("manual_service_restore".equals(operationName)) {
                tableIndex = 5;
            }
            DefaultExtendedTableModel messagesTableModel = 
                (DefaultExtendedTableModel)sessionWrapper.getAttribute("tablemodel.messages");
            // Only the subject is shown in the table; the bodies are kept only in the session
            // maps.
            messagesTableModel.setValueAt(subject, tableIndex, COLUMNINDEX_SUBJECT);
            
            logger.finest("Set operation '" + operationName + "' with subject '" + 
                subject + "' and body: " + body);
        }
        
        // Reached both after a successful save and for every button other than OK.
        setForward(ce, pageURL);
    }
    
    /**
     * Verifies the templates.
     * @param subj the text of a <code>subject</code> field.
     * @param txtBody the text of the body field
     * @param xhtmlBody the text of the xhtml body field.
     * @exception ITIMUIException if the Template is found to be invalid or includes unsupported templates.
     */
     void validateTemplates(String subj, String txtBody, 
             String xhtmlBody) throws ITIMUIException {
         TemplateParser templateParser = null;

         // A new parser is built on each call, with the default segment factory.
         templateParser = TemplateParser.newInstance( new DefaultSegmentFactory() ); 
         String messageBoxId = "messages.error";

         // These localized field names are passed as arguments to the error, so the message can
         // name the field that failed.
         String TEXT_XHTML_BODY = NLSUtils.getText( locale, "WFL_WO_TEMPLATE_XHTML" );
         String SUBJECT = NLSUtils.getText( locale, "WFL_WO_TEMPLATE_SUB" );
         String TEXT_BODY = NLSUtils.getText( locale, "WFL_WO_TEMPLATE_TEXT" );
         
         // The form page stored under this key is used to look up and flag whichever field fails.
         AWPage page = (AWPage)sessionWrapper.getAttribute("pagename.change_message");
         
         try {
             // The fields are checked in the order subject, text body, XHTML body, and the first
             // failure throws. Later fields are then not checked, and only one field is flagged
             // per submit.
             if (subj != null) {
                 templateParser.validate( new TemplateDocument( subj, 0),  
                                          locale);
             }
         } catch (TemplateParseException e) {
             WTextEntry SubjectComponent = (WTextEntry)page.findComponentById("textentry.subject");
             // Before throwing, the failing component's status is set to 2, so the field itself is
             // marked along with the error message.
             SubjectComponent.setStatus(2);
             throw new ITIMUIException(e.getMessage(locale), new Object[] {SUBJECT});
         }
         
         try {
             if (txtBody != null) {
                 templateParser.validate( new TemplateDocument( txtBody, 0), 
                                          locale);
             }
         } catch (TemplateException e) {
             WTextArea bodyTextComponent = (WTextArea)page.findComponentById("textarea.body");
             bodyTextComponent.setStatus(2);
             throw new ITIMUIException(e.getMessage(locale), new Object[] {TEXT_BODY});
         }         

         try {
             if (xhtmlBody != null) {
                 // Only the XHTML body is parsed with document type 1; the subject and text body
                 // use 0.
                 templateParser.validate(new TemplateDocument( xhtmlBody, 1), 
                                         locale);
             }
         } catch (TemplateParseException e) {
             WTextArea bodyXHTMLTextComponent = (WTextArea)page.findComponentById("textarea.xhtml.body");
             bodyXHTMLTextComponent.setStatus(2);
             throw new ITIMUIException(e.getMessage(locale), new Object[] {TEXT_XHTML_BODY});
         }
    }
}
