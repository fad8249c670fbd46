/*
 * Handles the submit and cancel buttons of the reconcile-now page for a manual or manual-connected
 * service. On submit it reads the supporting-data-only checkbox, runs a manual reconciliation on
 * the uploaded file data held by the base listener, and forwards to a success page that carries
 * either a success message key or, if reconciliation failed, a warning. On cancel it clears the
 * uploaded file and closes the current task.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.ManualService;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.service.ReconNowManualConnectedServiceView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;

import java.util.logging.Logger;

public class ReconNowManualConnectedServiceSubmitListener extends ManualServiceBaseListener {

    private static final String copyright = "Acme Confidential - "
        + "OCO Source Materials "
        + "(C) COPYRIGHT Acme Ltd. 2010 "
        + "The source code for this program is not published or otherwise divested of "
        + "its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    
    private static final Logger logger = Logger.getLogger(ReconNowManualConnectedServiceSubmitListener.class.getPackage().getName());
        
    private ReconNowManualConnectedServiceView view;
    

    public ReconNowManualConnectedServiceSubmitListener(ReconNowManualConnectedServiceView view) {
        super();
        this.view = view;
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        
        super.commandPerformed(ce);
        
        WComponent component = (WComponent) ce.getSource();
        String commandName = ce.getCommandName();
        
        logger.finest("Command event: " + commandName);
        Service service = view.getServiceInstance();
        
        // Only the view's submit and cancel command names are handled; any other command does
        // nothing beyond the parent's handling.
        if (commandName.equals(view.getSUBMITId())) {
            // If there is no service, or it is neither a ManualService nor manual-connected,
            // submit does nothing and no forward is set.
            if (service != null && (service instanceof ManualService || service.isManualConnected()) ) {
                WCheckBox supportingDataOnlyCheckbox = (WCheckBox) component.getAWPage().findComponentById("checkbox.manual.service.recon.supporting.data.only");
                
                boolean supportingDataOnly = false;
                // When the checkbox is not on the page, reconciliation runs with
                // supporting-data-only set to false.
                if (supportingDataOnlyCheckbox != null) {
                    supportingDataOnly = supportingDataOnlyCheckbox.isChecked();
                }
                
                String url = reconcileAndSuccessPage(service, supportingDataOnly);
                setForward(ce, url);
                logger.finest("Service saved; forwarding to success page.");
            }
        } else if (commandName.equals(view.getCANCELId())) {
            this.clearFileUploaded();
            logger.finest("Task cancelled; closing.");
            PSUtils.closeCurrentTask(ce);
        }
    }

    private String reconcileAndSuccessPage(Service service, boolean isSupportingDataOnly) {
        boolean didReconcile = false;
        MessageInfo warningMessageInfo = null;
        
        // With no uploaded file data, no reconciliation is attempted and the success page is shown
        // without the success message key.
        if (this._fileData != null) {
            try {
                service.performManualReconciliation(_fileData, isSupportingDataOnly);
                didReconcile = true;
            }
            catch (ITIMUIException e) {
                warningMessageInfo = this.exceptionHelper.getMessageInfo(e);
                // A failed reconciliation still leads to the success page; the exception becomes a
                // type 2 message attached as a warning instead of stopping the flow.
                warningMessageInfo.setMsgType(2);
                logger.finest("Recon failed; created warning message.");
            }
        }
        
        SuccessView successView = setupSuccessPage(service, didReconcile); 
        
        if (warningMessageInfo != null) {
            successView.setWarningMessageInfo(warningMessageInfo);
        }
        
        successView.set();
        return successView.getUrl();
    }
    
    private SuccessView setupSuccessPage(Service service, boolean didReconcile) {
        SuccessView view = new SuccessView(this.sessionWrapper, this.locale,
                "MANAGE_SERVICES", "RECONCILE_NOW");
        
        String msgkey = "";
        
        // The success key is set only after a reconciliation that did not throw; otherwise the key
        // stays an empty string.
        if (didReconcile) {
            msgkey = "MANUAL_SERVICE_RECON_SUCCESS";
        }
        
        view.setSuccessMessageKey(msgkey);
        return view;
    }
    

}
