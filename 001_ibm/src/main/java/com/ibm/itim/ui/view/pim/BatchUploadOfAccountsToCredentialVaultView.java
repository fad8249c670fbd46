/*
 * Sets up the shared access bulk load page: a localized title and help key, a required-field
 * validator and a CSV file validator put into the session objects map under public id constants,
 * BatchUplaodScheduleSubmitListener as the submit and the shared TaskCloseListener as cancel. set
 * stores the view in the session under ID.
 */
package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.pim.BatchUplaodScheduleSubmitListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.validator.CSVFileValidator;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/**
 * The shared access bulk load page: an upload name ("upload_name") and a CSV file
 * ("import_upload_id"), submitted to the schedule confirmation of the load.
 */
public class BatchUploadOfAccountsToCredentialVaultView extends AbstractPageView {
	/**
	 * Fixed serialization version for the view.
	 */
	private static final long serialVersionUID = 1L;

	public static final String URL = "/jsp/pim/batch_upload_to_credential_vault.jsp";
	public static final String ID = "view.batch_upload_to_credential_vault";
	public static final String VALIDATOR_REQUIRED_ID = "batch_upload_validator_required";
	public static final String VALIDATOR_CSV_FILE_ID = "batch_upload_validator_csv_file";

	public BatchUploadOfAccountsToCredentialVaultView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "SHARED_ACCESS_MODULE"),
				NLSUtils.getTitle(locale, "SHARED_ACCESS_BULK_LOAD")));
		setHelpKey("sharedAccessBulkLoad");
		// The validators are keyed by public constants, so other code can look up the same entries
		// by these names.
		_sessionObjectsMap.put(VALIDATOR_REQUIRED_ID, new ITIMRequiredValidator());
		_sessionObjectsMap.put(VALIDATOR_CSV_FILE_ID, new CSVFileValidator());
		// A new submit listener instance is created for each view.
		setSubmitListener(new BatchUplaodScheduleSubmitListener());
		// Cancel uses the single shared TaskCloseListener instance.
		setCancelListener(TaskCloseListener.getInstance());
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return "pagename.batch_upload_to_credential_vault";
	}

	public void set() {
		// The superclass set runs first, then the view is registered under ID.
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
