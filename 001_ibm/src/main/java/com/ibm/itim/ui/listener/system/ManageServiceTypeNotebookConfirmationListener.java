/*
 * Saves the service type edited in the notebook when the OK action fires. It first empties the
 * notebook's message box, then calls saveServiceType with the isApply flag, and forwards to the
 * URL that call returns. If saving throws ITIMUIException, the listener forwards back to the
 * notebook JSP and posts the exception's messages in that same box, so the user sees only the
 * errors from this attempt. The three addInline helpers and addMessageInfoForException all find
 * their message box through notebookPage, a field set outside this file, so they can only run once
 * that page exists.
 */
package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.MessageInfo;

import java.util.Locale;
import java.util.logging.Logger;

class ManageServiceTypeNotebookConfirmationListener extends ManageServiceTypeNotebookBaseListener {

    /**
     * Only an action equal to this value saves; any other action does nothing after the base call.
     */
    static int OK = 22;

    /**
     * Passed unchanged to saveServiceType; the constructor always overwrites this default.
     */
    private boolean isApply = false;
    
    private static Logger logger = Logger.getLogger(ManageServiceTypeNotebookConfirmationListener.class.getPackage().getName());
    
    ManageServiceTypeNotebookConfirmationListener(int action, boolean isApply) {
        super(action);
        this.isApply = isApply;
        
    }
    
    public void safeCommandPerformed() throws ITIMUIException {
        super.safeCommandPerformed();

        if (ManageServiceTypeNotebookConfirmationListener.OK == action) {
            String url = null;
            ((WMessageBox) notebookPage.findComponentById("message.box[manage.service.type.notebook.view.id]"))
                    .removeAllMessages(); // this OK's messages only
            // The box was emptied above, so after a failed save it shows only the messages added
            // in the catch block.
            try {
                url = saveServiceType(isApply, ce);
            } catch (ITIMUIException e) {
                // On failure the user returns to the notebook page, where the messages added next
                // are shown.
                url = "/jsp/system/manage_service_type_notebook.jsp";
                addMessageInfoForException(e, locale);
                logger.fine(e.getMessage());
            }
            // Runs after both success and failure, with either the URL from saveServiceType or the
            // notebook JSP.
            setForward(ce, url);
        }
    }


    /**
     * The info, warning and error helpers build the same CustomMessageInfo from UIMessageResources
     * and the TMS id for the key. They differ only in the fifth constructor argument (3, 2 or 1),
     * and the error variant passes null instead of arguments. Each message takes the box's own id
     * before it is added.
     */
    protected void addInlineInfo(String messageBoxId, String messageKey, String[] arguments) {
        
        WMessageBox mbox = (WMessageBox)notebookPage.findComponentById(messageBoxId);
        CustomMessageInfo messageInfo = new CustomMessageInfo(locale, messageKey, 
                                                              UIMessageResources.class.getName(),
                                                              super.getTmsId(messageKey), 
                                                              3,
                                                              0, 
                                                              arguments, 
                                                              false);
        
        messageInfo.setId(mbox.getID());
        mbox.addMessage(messageInfo);
    }

    protected void addInlineWarning(String messageBoxId, String messageKey, String[] arguments) {
        
        WMessageBox mbox = (WMessageBox)notebookPage.findComponentById(messageBoxId);
        CustomMessageInfo messageInfo = new CustomMessageInfo(locale, messageKey, 
                                                              UIMessageResources.class.getName(),
                                                              super.getTmsId(messageKey), 
                                                              2,
                                                              0, 
                                                              arguments, 
                                                              false);
        
        messageInfo.setId(mbox.getID());
        mbox.addMessage(messageInfo);
    }
    
    protected void addInlineError(String messageBoxId, String messageKey) {
            
        WMessageBox mbox = (WMessageBox)notebookPage.findComponentById(messageBoxId);
        
        CustomMessageInfo messageInfo = new CustomMessageInfo(locale, messageKey, 
                                                              UIMessageResources.class.getName(),
                                                              super.getTmsId(messageKey), 
                                                              1,
                                                              0, 
                                                              null, 
                                                              false);
        
        messageInfo.setId(mbox.getID());
        mbox.addMessage(messageInfo);
    }

    /**
     * Adds the exception's main message and, when there is one, its cause message to the notebook
     * message box. The locale parameter is not read in the body.
     */
    public void addMessageInfoForException(ITIMUIException itimException, Locale locale) { 
        MessageInfo messageInfo = exceptionHelper.getMessageInfo(itimException);
        MessageInfo causeMessageInfo = exceptionHelper.getCauseMessageInfo(itimException);
        
        WMessageBox messageBox = (WMessageBox)notebookPage.findComponentById(
                "message.box[manage.service.type.notebook.view.id]");
        
        // If the box is destroyed, nothing is shown; the message id is only logged at finer level.
        if ( messageBox.isDestroyed() ) {
            logger.finer("message box with id: "
                    + messageBox.getID()
                    + " is destroyed.  Unable to add message with id: "
                    + messageInfo.getMsgID() );
        } else {
            messageBox.addMessage( messageInfo );
            
            if( causeMessageInfo != null) {
                messageBox.addMessage( causeMessageInfo );
            }    
        }
    }    
}
