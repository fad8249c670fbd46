/*
 * Checks an uploaded report file on a WFileInput in three steps: any upload error carried by a
 * multipart request, then a case-insensitive rpt extension, then non-empty file data. isValid
 * records which step failed in the messageType and fileName fields, and getMessageInfo builds its
 * message from them. getMessageInfo therefore has to run after isValid on the same instance.
 * Upload errors are added through addMessageInfoForException instead, and getMessageInfo returns
 * an empty list for them.
 */
package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.controller.MultipartServletRequest;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WFileInput;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Validates the input file to ensure it had an RPT extension.  Upload errors are
 * reported by the {@link MultipartServletRequest}.
 */
public class RptFileValidator
    extends ITIMValidator
{
    private static final String copyright = "Example Confidential - OCO Source Materials "
        + "(C) COPYRIGHT Example Corp. 2007 The source code for this program is "
        + "not published or otherwise divested of its trade secrets, "
        + "irrespective of what has been deposited with the U.S. Copyright Office.";
    private static final Logger logger = Logger.getLogger(RptFileValidator.class.getPackage().getName());
    private static final int RPT_FILE_MESSAGE = 1;
    private static final int FILE_NOT_FOUND_MESSAGE = 2;
    private static final int EXCEPTION_MESSAGE = 3;
    /**
     * The pattern is matched against the whole text from the last dot onward, so ".rpt" and ".RpT"
     * pass while ".rpt2" or ".rp" fail.
     */
    private static final String RPT_FILE_EXTENSION_REGEX = "\\Q.\\E[Rr][Pp][Tt]";
    /**
     * isValid sets this and getMessageInfo reads it. The starting value -1, like
     * EXCEPTION_MESSAGE, matches no case in the switch, so no message is built.
     */
    private int messageType = -1;
    private String fileName = null;
    private byte[] fileData = null;
    
    /**
     * @see com.ibm.itim.ui.validator.ITIMValidator#getMessageInfo(com.ibm.psw.wcl.core.TriggerContext, com.ibm.psw.wcl.core.WComponent, java.lang.Object)
     */
    public List getMessageInfo(TriggerContext tc, WComponent component, Object newValue)
    {
        List messageInfos = new ArrayList();
        CustomMessageInfo messageInfo = null;
        
        // Only the two file cases build a message. EXCEPTION_MESSAGE and -1 reach default, leave
        // messageInfo null and give an empty list.
        switch (messageType)
        {
            case RPT_FILE_MESSAGE:
                messageInfo = new CustomMessageInfo(tc.getLocale(), "INVALID_RPT_FILE_NAME", UIMessageResources.class
                    .getName(), super.getTmsId("INVALID_RPT_FILE_NAME"), 1,
                    0,
                    new Object[]{fileName}, false);
                break;
                
            case FILE_NOT_FOUND_MESSAGE:
                messageInfo = new CustomMessageInfo(tc.getLocale(), "RPT_FILE_NOT_FOUND", UIMessageResources.class
                    .getName(), super.getTmsId("RPT_FILE_NOT_FOUND"), 1,
                    0,
                    new Object[]{fileName}, false);
                break;
                
            default:
                break;
        }
        
        if (messageInfo != null)
        {
            // Ties the message to the message box found for this component, so it shows next to
            // the field.
            messageInfo.setId(getMessageBox(component).getID());
            messageInfos.add(messageInfo);
        }
        
        return (messageInfos);
    }
    
    
    /**
     * Checks that the upload raised no error and that a file with an rpt extension
     * carries data.
     * @see com.ibm.itim.ui.validator.ITIMValidator#isValid(com.ibm.psw.wcl.core.TriggerContext, com.ibm.psw.wcl.core.WComponent, java.lang.Object)
     */
    public boolean isValid(TriggerContext tc, WComponent component, Object newValue)
    {
        boolean isValid = true;
        
        // A component that is not a WFileInput passes without changing messageType or fileName.
        if (component instanceof WFileInput) {
        	WFileInput fileInput = (WFileInput) component;
	        fileName = fileInput.getFileName();
	
	        if (tc.getRequest() instanceof MultipartServletRequest)
	        {
	        	MultipartServletRequest multipartServletRequest = (MultipartServletRequest) tc.getRequest();
	        	// This is set before the error test so that, after a failed upload, getMessageInfo
	        	// adds nothing on top of the exception message.
	        	messageType = EXCEPTION_MESSAGE;
	            ITIMUIException error = multipartServletRequest.getError();
	            if (error != null)
	            {
	                addMessageInfoForException(error, locale, "message.box[design.report.import.view.id]");
	                return false;
	            }
	        }
	
	        // From here on, every failure except the empty-data case reports an invalid file name.
	        messageType = RPT_FILE_MESSAGE;
	        // A null file name skips all file checks and passes, and fileName is replaced by an
	        // empty string for any later message text.
	        if (fileName != null)
	        {
	        	fileData = fileInput.getFileData();
	            // lastIndexOf picks the final dot. For "report.rpt.bak" the extension is ".bak",
	            // which fails with RPT_FILE_MESSAGE, and a name with no dot, such as "report",
	            // fails the same way.
	            int extensionIndex = fileName.lastIndexOf(".");
	            if (extensionIndex > -1)
	            {
	                String extension = fileName.substring(extensionIndex);
	                if (extension.matches(RPT_FILE_EXTENSION_REGEX))
	                {
	                    // A correct extension switches to the not-found message, which is used
	                    // when fileData is null or zero bytes long.
	                    messageType = FILE_NOT_FOUND_MESSAGE;
	                    logger.finest("fileName:" + fileName);
	                    logger.finest("fileData:" + fileData);
	                    if(fileData!=null && fileData.length>0){
	                    	isValid = true;
	                    } else {
	                    	isValid = false;
	                    }
	                }
	                else
	                {
	                    isValid = false;
	                }
	            }
	            else
	            {
	                isValid = false;
	            }
	        } else {
	        	//to indicate no file has been selected since inputfile is null
	        	fileName ="";
	        }
        }
    
        return (isValid);
    }
}
