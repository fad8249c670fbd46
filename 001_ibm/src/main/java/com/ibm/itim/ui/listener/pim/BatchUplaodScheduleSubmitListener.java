/*
 * Handles the upload button on the batch credential-upload page by collecting the upload's name
 * and file from the page. It then shows a schedule confirmation page instead of acting at once.
 * Submit is wired to a BatchUploadSubmitListener that is handed this listener, whose public fields
 * carry the name and file data. Cancel goes back to the batch upload page.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.customizer.widgets.WFileInput;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.LinkedHashMap;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class BatchUplaodScheduleSubmitListener extends ITIMListener {


	/* ***************************************************************** */
	/* MEMBER DATA */
	/* ***************************************************************** */

	private static final long serialVersionUID = 1L;
	private static final String COPYRIGHT = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2011 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	private static Logger logger = Logger.getLogger(BatchUploadSubmitListener.class.getPackage().getName());

	/**
	 * Filled in on each upload click and then read through the listener instance given to
	 * BatchUploadSubmitListener.
	 */
	public String uploadName;
	/**
	 * Raw content of the chosen file, taken whole from the file input component.
	 */
	public byte[] filedata;

	@Override
	public void commandPerformed(CommandEvent ce) {

		super.commandPerformed(ce);
		
		HttpServletRequest request = (HttpServletRequest) ce.getTriggerContext().getRequest();

		WButton button = (WButton) ce.getSource();
		AWPage page = (AWPage) button.getAWPage();
		// The entry ID "upload_name" and the file input ID "import_upload_id" must match the IDs
		// used on the upload page.
		WTextEntry textEntry = (WTextEntry) page.findComponentById("upload_name");
		uploadName = textEntry.getText();

		WFileInput fileInput = (WFileInput) page.findComponentById("import_upload_id");
		String filename = fileInput.getFileName();
		filedata = fileInput.getFileData();
		
		// The map only pairs each button label with its listener; both listeners are read back by
		// key when the confirmation view is built.
		LinkedHashMap<String, Object> buttonMap = new LinkedHashMap<String, Object>();
        buttonMap.put("SUBMIT", new BatchUploadSubmitListener(this));
        buttonMap.put("CANCEL", new BackListener("/jsp/pim/batch_upload_to_credential_vault.jsp"));
        
        // The file name and upload name, in that order, are the message arguments for
        // "BATCH_UPLOAD_FILE_NAME_MSG".
        String[] argString = {filename, uploadName};
        ConfirmationView _confirmView = new ScheduleConfirmationView(sessionWrapper, locale, NLSUtils.getPortfolio(locale,
                "SHARED_ACCESS_MODULE"), 
                NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "SHARED_ACCESS_BULK_LOAD"), NLSUtils.getTitle(locale, "UPLOAD")),
                "BATCH_UPLOAD_FILE_NAME_MSG", argString, "SUBMIT", 
                (ICommandListener) buttonMap.get("SUBMIT"), "CANCEL", (ICommandListener) buttonMap.get("CANCEL"));
        
		_confirmView.clearPage();
        _confirmView.set();
        setForward(ce, _confirmView.getUrl());
	}
	
}
