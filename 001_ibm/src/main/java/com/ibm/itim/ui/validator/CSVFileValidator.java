/*
 * Validates an uploaded file from a WFileInput: an upload error on the request is checked first,
 * then the name must have a .csv extension and the data must be present and within the size limit.
 * isValid stores the file name and a message code in instance fields, and getMessageInfo later
 * reads them to build the matching message, so isValid has to run before getMessageInfo on the
 * same instance.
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

public class CSVFileValidator extends ITIMValidator {
	private static final long serialVersionUID = 1L;

	/** The logger for this class */
	private static final Logger logger = Logger.getLogger(CSVFileValidator.class.getPackage().getName());

	private static final int CSV_FILE_MESSAGE = 1;

	private static final int FILE_NOT_FOUND_MESSAGE = 2;

	private static final int INVALID_CSV_FILE_SIZE = 3;
	
	private static final int EXCEPTION_MESSAGE = 4;

	/**
	 * Matches a literal dot followed by "csv" in any letter case; String.matches needs the whole
	 * extension to fit, so ".CsV" passes while ".csvx" fails.
	 */
	private static final String CSV_FILE_EXTENSION_REGEX = "\\Q.\\E[Cc][Ss][Vv]";

	private int messageType = -1;

	private String fileName = null;

	private byte[] fileData = null;

	@SuppressWarnings("rawtypes")
	@Override
	public List getMessageInfo(TriggerContext tc, WComponent comp,
			Object newValue) {
		List<CustomMessageInfo> messageInfos = new ArrayList<CustomMessageInfo>();
		CustomMessageInfo messageInfo = null;
		// EXCEPTION_MESSAGE and any other code match no case, so no message is built and the list
		// comes back empty.
		switch (messageType) {
		case CSV_FILE_MESSAGE:
			messageInfo = new CustomMessageInfo(tc.getLocale(),
					"INVALID_CSV_FILE_NAME", UIMessageResources.class.getName(),
					super.getTmsId("INVALID_CSV_FILE_NAME"),
					1, 0,
					new Object[] { this.fileName }, false);
			break;
		case FILE_NOT_FOUND_MESSAGE:
			messageInfo = new CustomMessageInfo(tc.getLocale(),
					"INVALID_CSV_FILE_NOT_FOUND", UIMessageResources.class.getName(),
					super.getTmsId("INVALID_CSV_FILE_NOT_FOUND"),
					1, 0,
					new Object[] { this.fileName }, false);
			break;
		case INVALID_CSV_FILE_SIZE:
			messageInfo = new CustomMessageInfo(tc.getLocale(),
					"INVALID_CSV_FILE_SIZE", UIMessageResources.class.getName(),
					super.getTmsId("INVALID_CSV_FILE_SIZE"),
					1, 0,
					new Object[] { this.fileName }, false);
			break;
		}
		if (messageInfo != null) {
			messageInfo.setId(getMessageBox(comp).getID());
			messageInfos.add(messageInfo);
		}
		return messageInfos;
	}

	@Override
	public boolean isValid(TriggerContext tc, WComponent comp, Object newValue) {
		boolean isValid = true;

		if (comp instanceof WFileInput) {
			WFileInput fileInput = (WFileInput) comp;
			this.fileName = fileInput.getFileName();
			if (tc.getRequest() instanceof MultipartServletRequest) {
				MultipartServletRequest multipartServletRequest = (MultipartServletRequest) tc
						.getRequest();
				// first check if there was an error during upload phase exception on the file, if there was an error add the message corresponding to the error and return isValid as false 
				messageType = EXCEPTION_MESSAGE;
				// messageType is already EXCEPTION_MESSAGE here, so after an upload error
				// getMessageInfo adds nothing and the error is reported only through
				// addMessageInfoForException.
				ITIMUIException error = multipartServletRequest.getError();
				if(error != null)
				{
					addMessageInfoForException(error, locale, "upload_message_box");
					return false;
				}
			}
			// Default code for a bad name; it stays in effect when the name has no dot or a
			// non-CSV extension.
			messageType = CSV_FILE_MESSAGE;
			// A null file name skips all checks: the name is set to "" and the result stays valid.
			if (fileName != null) {
				this.fileData = fileInput.getFileData();
				// Only the text from the last dot counts: "data.csv.bak" gives ".bak" and fails,
				// while "report.CSV" gives ".CSV" and passes.
				int extensionIndex = this.fileName.lastIndexOf(".");
				if (extensionIndex > -1) {
					String extension = this.fileName.substring(extensionIndex);
					if (extension.matches(CSV_FILE_EXTENSION_REGEX)) {
						
							messageType = FILE_NOT_FOUND_MESSAGE;
							logger.finest("fileName:"+this.fileName);
							logger.finest("fileData:"+this.fileData);
							// files larger than 10 MB are rejected
							if(this.fileData == null || this.fileData.length > 
							10485760)
							{
								// Missing data gets the same size message as an oversized file; a
								// file within the limit resets the code to CSV_FILE_MESSAGE and
								// stays valid.
								messageType = INVALID_CSV_FILE_SIZE;
								isValid = false;
							}
							else messageType = CSV_FILE_MESSAGE;
						} 
					else{
					isValid = false;
				}
			} 
			else{
					isValid = false;
				}
		}
			else
				fileName = "";
		}

		return isValid;
	}
}
