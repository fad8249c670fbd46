/*
 * Handles the submit of a shared-access bulk load. It takes an upload name and the file bytes
 * either from the upload page's widgets or from the schedule listener, and hands them with a
 * schedule date to the SABatchLoadManager. It then builds a SuccessView that shows the success
 * text or a failure message. The schedule date comes from a ScheduleConfirmationView kept in the
 * session and falls back to the current time. Load errors are not rethrown; they become a
 * MessageInfo, and that decides which branch of setupSuccessScreen runs.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.pim.SABatchLoadManager;
import com.ibm.itim.ui.customizer.widgets.WFileInput;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class BatchUploadSubmitListener extends ITIMListener {

	private static final long serialVersionUID = 1L;
	
    private Logger logger = Logger
	.getLogger(BatchUploadSubmitListener.class.getPackage().getName());
	
	/** The listener of the upload page, which keeps the upload name and file data of this session's load. */
	private BatchUplaodScheduleSubmitListener scheduleListener;

	public BatchUploadSubmitListener(BatchUplaodScheduleSubmitListener scheduleListener) {
		this.scheduleListener = scheduleListener;
	}

	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		WButton button = (WButton) ce.getSource();
		HttpServletRequest request = (HttpServletRequest) ce
				.getTriggerContext().getRequest();

		AWPage page = button.getAWPage();
	    MessageInfo errMsgInfo = null;
	    String uploadName = null;
	    byte[] fileData = null;
		WTextEntry textEntry = (WTextEntry) page
				.findComponentById("upload_name");
		WFileInput fileInput = (WFileInput) page
				.findComponentById("import_upload_id");
		// The values come from the upload page's BatchUplaodScheduleSubmitListener only when
		// both components are absent from the page.
		if (textEntry == null && fileInput == null) {
			//click on back button on schedule page
			uploadName = scheduleListener.uploadName;
			fileData = scheduleListener.filedata;
		} else {
			// Otherwise both components are read directly, so this branch expects both of them to
			// be found on the page.
			uploadName = textEntry.getText();
			fileData = fileInput.getFileData();			
		}
		
		// The name is wrapped in a one-element array so it can serve as the success message's
		// argument list; setupSuccessScreen checks element 0 to choose the message text.
		String[] uploadnm = {uploadName};
		
		SABatchLoadManager batchloadManager = modelFactory
				.getSABatchLoadManager(sessionWrapper.getSession());

		try {
			// The confirmation view is in the session only after the schedule page was used;
			// without it, or with no date selected, the load is scheduled at the current time.
			ScheduleConfirmationView scheduleView = (ScheduleConfirmationView) sessionWrapper
			.getAttribute(ScheduleConfirmationView.ID);
	        Date scheduleDate = null;
	        if (scheduleView != null) {
	            //get schedule date
	        	scheduleDate = scheduleView.getSelectedDate();            
	        }
	        if(scheduleDate == null) {
	            scheduleDate = new Date();
	        }
			// Any ITIMUIException from this call skips straight to building the error message; the
			// forward below runs in both cases.
			batchloadManager.processBatchLoad(fileData, uploadName, scheduleDate);
            
        } catch (ITIMUIException e) {
            ExceptionHelper helper = new ExceptionHelper(locale);
            errMsgInfo = helper.getMessageInfo(e);
            // A message for the underlying cause, when there is one, replaces the top-level
            // message.
            MessageInfo causeErrMsgInfo = helper.getCauseMessageInfo(e);
            if (causeErrMsgInfo != null) {
                // use the cause exception as the error message
                errMsgInfo = causeErrMsgInfo;
            }
        }
       
        // errMsgInfo is still null after a successful load, which makes setupSuccessScreen show
        // the success text instead of a warning.
        String forwardUrl = setupSuccessScreen(request, errMsgInfo, uploadnm);
        super.setForward(ce, forwardUrl);
	}
	
    /**
     * set up success/warning msg
     */
    public String setupSuccessScreen(HttpServletRequest request,
                                   MessageInfo errMsgInfo,
                                   String[] args) {
    	// Here a Success View is setup
    	String title =  "SHARED_ACCESS_BULK_LOAD";
        // Builds and registers the SuccessView, then returns the JSP path to forward to. A
        // non-null errMsgInfo is shown as a warning under a failure title, and no success text is
        // set.
        SuccessView successView = new SuccessView(sessionWrapper,request.getLocale(),
        		"SHARED_ACCESS_MODULE", title);
        if (errMsgInfo != null) {
            successView.setWarningMessageInfo(errMsgInfo);
            //this is for failure
            String failureLabel=NLSUtils.getText(locale, "SYNC_FAILURE");
            successView.setTitle(null, title, failureLabel);
        } else {
            // regularly call success message
            StringBuffer buff=new StringBuffer();
            buff.append("<B>");
            // The text depends on whether a name was given: {"Q3 load"} picks the
            // WITH_OPERATION_NAME text and passes the name as its argument, while {null} or {""}
            // picks the plain text.
            if (args != null &&args[0]!=null && args[0].length()>0)
            {
            	buff.append(NLSUtils.getText(locale, "SHARED_ACCESS_BULK_LOAD_SUCCESSMESSAGE_WITH_OPERATION_NAME"));
            }else
            {
            	buff.append(NLSUtils.getText(locale, "SHARED_ACCESS_BULK_LOAD_SUCCESSMESSAGE"));
            }
            buff.append("</B>");
            // What reaches setSuccessMessageKey is this built string, meaning already localized
            // text wrapped in bold markup and followed by line breaks, not a bare resource key.
            buff.append("\n\n\n");
            if (args != null) {
                successView.setSuccessMessageArgs(args);
            }
            successView.setSuccessMessageKey(buff.toString());            
        }

        //build other task link
        LinkedHashMap<String,String> taskMap = new LinkedHashMap<String,String>();
        // The LinkedHashMap keeps insertion order, so the request-status link is always listed
        // before the upload-another-file link.
        taskMap.put("VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST",
        			"VIEW_REQUEST_STATUS");

        taskMap.put("SHARED_ACCESS_MODULE-SHARED_ACCESS_BULK_LOAD",
        			"UPLOAD_ANOTHER_CSV_FILE");
        successView.addOtherTasks(taskMap);
        successView.setButtonLabelKey("CLOSE");
        successView.setButtonListener(new TaskCloseListener());
        // The view is fully configured before set() is called, and the returned path is the shared
        // success JSP that displays it.
        successView.set();

        return "/jsp/common/success.jsp";
    }

}
