package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.controller.MultipartServletRequest;
import com.ibm.itim.ui.customizer.widgets.WFileInput;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;

import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

/**
 * Displays the name of the uploaded file once the upload has completed,
 * and also retains a copy of it for use by the submit listener.
 */
public class ManualServiceFileUploadListener extends ITIMListener {
    /**
     * Shares upload state with the submit listener through _submitListener, which must be the
     * listener that later calls reconcileAndSetupSuccessPage.
     */
    private static final String copyright =
        "Example Confidential - OCO Source Materials "
            + "(C) COPYRIGHT Example Corp. 2005 "
            + "The source code for this program is not published or "
            + "otherwise divested of its trade secrets, "
            + "irrespective of what has been deposited "
            + "with the U.S. Copyright Office.";

    private static final Logger logger = 
        Logger.getLogger(ManualServiceFileUploadListener.class.getPackage().getName());

    private ManualServiceBaseListener _submitListener;
    
    /**
     * Session attribute name of the page holding the "fileinput.recon_file" widget.
     */
    protected String _pageName;
    
    /**
     * Creates a new file upload listener.
     * @param submitListener_ Retains state on file upload.
     * @param pageName_ Gets the file upload field from the correct page.
     */
    public ManualServiceFileUploadListener(ManualServiceBaseListener submitListener_,
        String pageName_) {
        super();
        _submitListener = submitListener_;
        _pageName = pageName_;
    }
  
    /**
     * Displays file name, if it was one supplied, in the label of the file input.
     * Gets file data, if applicable.
     * 
     * @see com.ibm.psw.wcl.core.CommandListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
     */
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        TriggerContext tc = ce.getTriggerContext();
        
        // Update the filename display.
        AWPage page = (AWPage)SessionWrapperUtils.getSessionWrapper(tc).
            getAttribute(_pageName);
        WFileInput fileInput = (WFileInput)page.findComponentById("fileinput.recon_file");
        String fileName = fileInput.getFileName();
        byte[] fileData = fileInput.getFileData();
        boolean isError = false;
        // Errors found while parsing a multipart request are reported here. They also count as no
        // upload.
        if(tc.getRequest() instanceof MultipartServletRequest){
            MultipartServletRequest multipartServletRequest = (MultipartServletRequest)tc.getRequest();
            ITIMUIException error = multipartServletRequest.getError();
            if(error != null){
                isError = true;
                addMessageInfoForException(error, tc.getLocale(), "messagebox.reconcile.error");
            }
        }
        // A missing or empty name, empty data or a request error all reset the label and clear the
        // stored file. This keeps an earlier upload from being reconciled on the next submit.
        if (fileName == null || fileName.length() <= 0 ||
                fileData == null || fileData.length <= 0 || isError) {
            logger.finest("No file uploaded; resetting widget.");
            fileInput.setLabel( 
                NLSUtils.getLocalizedString(tc.getLocale(), 
                    UITextResources.class.getName(), 
                    "RECONCILIATION_FILE", 
                    NLSUtils.getText(tc.getLocale(), "NO_FILE_UPLOADED")) );
            // Reset the uploaded file so it doesn't get used in performManualReconciliation
            // the next time the form is submitted.
            _submitListener.clearFileUploaded();
        } else {
            logger.finest("File uploaded: " + fileName);
            fileInput.setLabel( 
                NLSUtils.getLocalizedString(tc.getLocale(), 
                    UITextResources.class.getName(), 
                    "RECONCILIATION_FILE", 
                    NLSUtils.getLocalizedString(tc.getLocale(), UITextResources.class.getName(), 
                        "FILE_UPLOADED", fileName)) );
            try {
                // Stores the file as UTF-8 text; bytes that are not valid UTF-8 are replaced
                // during decoding rather than rejected.
                _submitListener.setFileUploaded(fileName, new String(fileData, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported; nothing to do.
            }
        }
    }
}
