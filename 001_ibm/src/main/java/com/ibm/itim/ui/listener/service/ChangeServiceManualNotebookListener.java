/*
 * Handles the OK, Apply and cancel commands of the notebook form for changing a manual service.
 * For OK and Apply it first saves the form through saveService, which returns null after a failure
 * has been reported. OK then reconciles and forwards to a success page. Apply instead reconciles
 * any uploaded file and keeps the notebook open with messages. The supporting-data-only checkbox
 * is read once per event and passed to both reconcile paths.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.AccessDecorator;
import com.ibm.itim.ui.api.ManualService;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.WFileInput;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.CustomFormView;
import com.ibm.itim.ui.view.service.ServiceAccessFormPopulator;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.notebook.WNotebook;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WCheckBox;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

public class ChangeServiceManualNotebookListener extends ManualServiceBaseListener {

    private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2006 "
        + "The source code for this program is not published or otherwise divested " + "of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final Logger logger = Logger.getLogger(ChangeServiceManualNotebookListener.class.getPackage().getName());

    private static final String[][] OTHER_TASKS = { { "MANAGE_SERVICES-REQUEST_ACCOUNT", "REQUEST_ACCOUNT_SERVICE" },
        { "DESIGN_WORKFLOWS-MANAGE_ACCOUNT_REQUEST_WORKFLOWS", "WORK_WITH_WORKFLOW_SERVICE" }, { "MANAGE_POLICIES-MANAGE_IDENTITY_POLICIES", "WORK_WITH_IDENTITY_POLICY_SERVICE" },
        { "MANAGE_SERVICES-ENFORCE_POLICY", "ENFORCE_POLICY_FOR_SERVICE" } };

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        WNotebook notebook = (WNotebook) ce.getSource();

		// A page without this checkbox leaves the flag false, so reconciliation then runs with
		// supporting-data-only off.
		WCheckBox supportingDataOnlyCheckbox = (WCheckBox) notebook.getAWPage().findComponentById("checkbox.manual.service.recon.supporting.data.only");
		boolean supportingDataOnly = false;
		if (supportingDataOnlyCheckbox != null) {
			supportingDataOnly = supportingDataOnlyCheckbox.isChecked();
		}
		
        String commandName = ce.getCommandName();
        
        logger.finest("Command event: " + commandName); //$NON-NLS-1$

        if (commandName.equals("OK")) {
            ManualService service = null;

            // A non-recoverable failure forwards to the error page and leaves service null, so the
            // success forward below is skipped.
            try {
                service = saveService(notebook);
            } catch (ITIMUIException e) {
                forwardToErrorPage(ce, e);
            }
            // Service is also null when a recoverable error was written onto the form, which keeps
            // the user on the notebook to correct it.
            if (service != null) {
                String url = reconcileAndSetupSuccessPage(service, supportingDataOnly);
                setForward(ce, url);
                logger.finest("Service saved; forwarding to success page."); //$NON-NLS-1$
            }
        } else if (commandName.equals("Apply")) {
            ManualService service = null;
            
            try {
                service = saveService(notebook);
            } catch (ITIMUIException e) {
                forwardToErrorPage(ce, e);
            }
            if (service != null) {
				// The file input is looked up only for Apply and handed on with the page, whose
				// message boxes receive the results.
				WFileInput reconFileInput = (WFileInput) notebook.findComponentById("fileinput.recon_file");
				reconcileAndShowApplyMessage(service, reconFileInput, supportingDataOnly, notebook.getAWPage(), locale);
				logger.finest("Service saved; showing success message."); //$NON-NLS-1$
            }
        } else if (commandName.equals("cancel")) {
            logger.finest("Task cancelled; closing."); //$NON-NLS-1$
            // Cancel discards unsaved edits; nothing is saved or reconciled.
            PSUtils.closeCurrentTask(ce);
        }
    }

    /**
     * Save the Service.
     * 
     * @param notebook
     * @return the saved service, or null if a recoverable error was shown on the form
     */
    private ManualService saveService(WNotebook notebook) throws ITIMUIException {
        // The service is built in stages: participant attributes from the notebook, then
        // notification messages, then custom field values.
        Service service = super.setServiceParticipantAttributes(sessionWrapper, notebook);
        service = setNotificationMessages(sessionWrapper, service);
        Map customFieldsMap = WidgetFactory.retrieveCustomFields(notebook);

        try {
            // Custom field values are written together with the form's permission map.
            service.update(customFieldsMap.values(), CustomFormView.get(sessionWrapper).getPermissionMap());
            // For access-decorated services the object is refreshed before the access form reads
            // it, and a second update runs only when the access form reports a change.
            if (service instanceof AccessDecorator) {
                ServiceAccessFormPopulator accessForm = (ServiceAccessFormPopulator) sessionWrapper.getAttribute("id.access.form.populator");
                service.refresh();
                boolean accessInformationUpdated = accessForm.updateServiceAccessInformation(service, notebook);
                if (accessInformationUpdated) {
                    service.update();
                }
            }
        } catch (ITIMUIRecoverableException e) {
            // Show the error messages on the first page of the form
            notebook.setCurrentPageIndex(0);
            // The main message and, when present, its cause are both placed on page 0, which was
            // made current just above.
            PSUtils.addMessageToCustomForm(locale, exceptionHelper.getMessageInfo(e), notebook, 0);
            MessageInfo causeMessageInfo = exceptionHelper.getCauseMessageInfo(e);
            if (causeMessageInfo != null) {
                PSUtils.addMessageToCustomForm(locale, causeMessageInfo, notebook, 0);
            }
            // Null tells commandPerformed that the error is already on the form and no forward or
            // reconcile should follow.
            service = null;
        }

        return (ManualService) service;
    }

    private void reconcileAndShowApplyMessage(ManualService service, WFileInput reconFileInput, boolean isSupportingDataOnly, AWPage page, Locale locale) {
	    
        // Stays empty when no file was uploaded or reconciliation failed, so the apply message
        // then gets an empty inset.
        String reconcileInset = "";
        if (reconFileInput.getFileName() != null) {
            try {
                String fileData = null;
                try {
                    // The uploaded bytes are decoded as UTF-8 before reconciliation.
                    fileData = new String(reconFileInput.getFileData(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported
                }
                service.performManualReconciliation(fileData, isSupportingDataOnly);
                reconcileInset = NLSUtils.getSuccess(locale, "MANUAL_SERVICE_RECON_SUCCESS");
            } catch (ITIMUIException e) {
                WMessageBox warnMessageBox = (WMessageBox) page.findComponentById("messagebox.warn");
                MessageInfo messageInfo = exceptionHelper.getMessageInfo(e);
                messageInfo.setMsgType(2);
                warnMessageBox.addMessage(messageInfo);
                logger.finest("Recon failed; showing warning message."); //$NON-NLS-1$
            }
            // The upload is cleared after success or failure, so a later Apply skips
            // reconciliation until a new file is chosen, and the label is reset to its no-file
            // text.
            reconFileInput.setFileName(null);
            reconFileInput.setFileData(null);
            reconFileInput.setLabel(NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "RECONCILIATION_FILE", NLSUtils
                      .getText(locale, "NO_FILE_UPLOADED")));
        }
        // The apply success message is always added, with the reconcile inset as its only
        // argument.
        WMessageBox infoMessageBox = (WMessageBox) page.findComponentById("messagebox.info");
        infoMessageBox.addMessage(new MessageInfo(locale, "APPLY_MANUAL_SERVICE_SUCCES", UISuccessResources.class.getName(), null, 3, 0,
                  new String[] { reconcileInset }, false));
    }
}
