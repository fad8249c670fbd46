/*
 * Builds the page for importing access data from a CSV file, and ties the import's session state
 * to this page's lifetime. The constructor stores two validators in the session and sets the help
 * key, title and first instructions from the entity type derived from the launch source. set()
 * publishes the view and six listeners, each built with the same launch source, under fixed
 * session keys. unSet() first aborts an import whose session state is still "STARTED", then
 * removes the view, the listeners and the import state attributes. setupInstructions maps an
 * import state string to the instruction text shown on the page.
 */
package com.ibm.itim.ui.view.bulk;

import com.ibm.itim.common.BulkProcessDetails;
import com.ibm.itim.common.BulkProcessInfo;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BulkProcessManager;
import com.ibm.itim.ui.common.BulkUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.bulk.ImportAccessDataAbortListener;
import com.ibm.itim.ui.listener.bulk.ImportAccessDataCloseListener;
import com.ibm.itim.ui.listener.bulk.ImportAccessDataMessagesDownloadListener;
import com.ibm.itim.ui.listener.bulk.ImportAccessDataProgressListener;
import com.ibm.itim.ui.listener.bulk.ImportAccessDataStartListener;
import com.ibm.itim.ui.listener.bulk.ImportAccessFileUploadSubmitListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.validator.CSVFileValidator;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ImportAccessDataView extends AbstractPageView {

	private static final String COPYRIGHT = 
		"Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	/**
	 * JSP rendered for this view, returned by getUrl.
	 */
	private static final String URL = "/jsp/bulk/import.jsp";
	public static final String ID = "import_access_data_view";
	public static final String PAGE_NAME = "pagename.bulkimport";
	
	//view fields
	public static final String ID_IMPORT_MBOX = "id_import_mbox";
	public static final String IMPORT_FILE_ID = "bulk_import_file_id";
	
	//validator ids
	public static final String VALIDATOR_REQUIRED_ID = "bulk_import_validator_required";
	/**
	 * Session attribute keys under which the constructor stores the required-field and CSV-file
	 * validators.
	 */
	public static final String VALIDATOR_CSV_FILE_ID = "bulk_import_validator_csv_file";
	
	//listeners
	public static final String LISTENER_ID_UPLOAD_IMPORT_FILE = "LISTENER_ID_UPLOAD_IMPORT_FILE";
	/**
	 * Each listener key is written by set() and removed again by unSet(), so both methods must
	 * stay in step when a listener is added or renamed.
	 */
	public static final String LISTENER_ID_START_IMPORT = "LISTENER_ID_START_IMPORT";
	public static final String LISTENER_ID_PROGRESS_IMPORT = "LISTENER_ID_PROGRESS_IMPORT";
	public static final String LISTENER_ID_ABORT_IMPORT = "LISTENER_ID_ABORT_IMPORT";
	public static final String LISTENER_ID_DOWNLOAD_IMPORT_MESSAGES = "LISTENER_ID_DOWNLOAD_IMPORT_MESSAGES";
	public static final String LISTENER_ID_CLOSE_IMPORT = "LISTENER_ID_CLOSE_IMPORT";
   
	protected Locale locale;
	/**
	 * Passed to BulkUtils.getEntityType for the help key and title, and to every listener built in
	 * set(); the entity type is null when the import is started from the menu.
	 */
	private String launchSource = null;
	private String fileName = null;
	private static final Logger logger = Logger.getLogger( ImportAccessDataView.class.getPackage().getName() );
	
	/**
	 * super must run first because the steps below use _wrapper and _locale, which come from the
	 * base view.
	 */
	public ImportAccessDataView( SessionWrapper wrapper,
	                             Locale locale, String source ) 
	throws ITIMUIException {
		super( wrapper, locale );
		this.locale = locale;
		this.launchSource = source;		
		// These validators are stored at construction rather than in set(), and unSet() does not
		// remove them.
		_wrapper.setAttribute(VALIDATOR_REQUIRED_ID, new ITIMRequiredValidator());
		_wrapper.setAttribute(VALIDATOR_CSV_FILE_ID, new CSVFileValidator());
		setupHelpKey();
		setupTitle();
		// A null state selects the file-selection instructions, the same as "NOT_STARTED".
		setupInstructions(null);
	}

	/**
	 * Sets a help key only for the SERVICE, ROLE and GROUP entity types; for a menu launch (null
	 * type) or any other type, setHelpKey is never called and the base view keeps its own help
	 * key.
	 */
	private void setupHelpKey() {
		//set help key
		String helpKey = null;		
		BulkProcessDetails.EntityType type = BulkUtils.getEntityType(launchSource);
		if (type != null) switch (type) { // none when started from the menu
			case SERVICE: {
				helpKey = "serviceBulkAcessImport";
				break;
			}
			case ROLE: {
				helpKey = "roleBulkAcessImport";
				break;
			}
			case GROUP: {
				helpKey = "groupBulkAcessImport";
				break;
			}
		}
		if( helpKey != null ) {
			setHelpKey( helpKey );
		}
	}
	
	/**
	 * For example, a ROLE launch joins the MANAGE_ROLES and IMPORT_ACCESS_DATA portfolio texts
	 * with an arrow; for a menu launch portfolioKey stays null and is passed to
	 * NLSUtils.getPortfolio as it is.
	 */
	private void setupTitle(){
		String portfolioKey = null;
		String taskKey = "IMPORT_ACCESS_DATA";
		BulkProcessDetails.EntityType type = BulkUtils.getEntityType(launchSource);
		if (type != null) switch (type) { // none when started from the menu
			case SERVICE: {
				portfolioKey = "MANAGE_SERVICES";
				break;
			}
			case ROLE: {
				portfolioKey = "MANAGE_ROLES";
				break;
			}
			case GROUP: {
				portfolioKey = "MANAGE_GROUPS";
				break;
			}
		}
		setTitle( NLSUtils.getArrowed( _locale, 
				NLSUtils.getPortfolio( _locale, portfolioKey ), 
				NLSUtils.getPortfolio( _locale, taskKey ) ) );
	}
	

	/**
	 * Public so that callers other than the constructor can refresh the text for the current
	 * state; "DATA_RECEIVED" and "STARTED" share the same started text.
	 */
	public void setupInstructions(String state ){
		String instructionKey = null;
		//if state is null or "NOT_STARTED" then we are on the select import data page
		if( state == null || "NOT_STARTED".equals( state )) {
			instructionKey = "BULK_IMPORT_FILE_INFO";
		} else if( "DATA_RECEIVED".equals( state )){
			//we have just received a new import request
			instructionKey = "BULK_IMPORT_STARTED_INFO";
		} else if( "STARTED".equals( state )){
			//the import process has started
			instructionKey = "BULK_IMPORT_STARTED_INFO";
		} else if( "ABORTED".equals( state ) ){
			//the import process was aborted
			instructionKey = "BULK_IMPORT_CANCELLED_INFO";
		} else if( "COMPLETED".equals( state ) ){
			//the import process has finished
			instructionKey = "BULK_IMPORT_COMPLETED_INFO";
			// The messages variant is chosen only when the process info, its result and the
			// result's message list are all non-null; a non-null but empty list still selects it.
			BulkProcessInfo bpInfo = (BulkProcessInfo)_wrapper.getAttribute("BULK_IMPORT_PROCESS_INFO");
			if (bpInfo != null && bpInfo.getResult() != null && bpInfo.getResult().getMessages() != null) {
				instructionKey = "BULK_IMPORT_COMPLETED_MESSAGES_INFO";
			}
		} else if( "ERROR".equals( state ) ) {
			//error importing
			instructionKey = "BULK_IMPORT_FAILED_INFO";
		}
		
		// An unrecognised state leaves the previously set instruction key unchanged.
		if( instructionKey != null ) {
			setInstructionKey( instructionKey );
		}
	}
	
	/**
	 * Each call creates fresh listener instances and overwrites any listeners stored under the
	 * same keys.
	 */
	public void set(){
		super.set();
		_wrapper.setAttribute(ID,this);
		_wrapper.setAttribute(LISTENER_ID_UPLOAD_IMPORT_FILE, new ImportAccessFileUploadSubmitListener(launchSource));
		_wrapper.setAttribute(LISTENER_ID_START_IMPORT, new ImportAccessDataStartListener(launchSource));
		_wrapper.setAttribute(LISTENER_ID_PROGRESS_IMPORT, new ImportAccessDataProgressListener(launchSource));
		_wrapper.setAttribute(LISTENER_ID_ABORT_IMPORT, new ImportAccessDataAbortListener(launchSource));
		_wrapper.setAttribute(LISTENER_ID_DOWNLOAD_IMPORT_MESSAGES, new ImportAccessDataMessagesDownloadListener(launchSource));
		_wrapper.setAttribute(LISTENER_ID_CLOSE_IMPORT, new ImportAccessDataCloseListener(launchSource));		
	}
	
	public void unSet(){
		// The abort must run before BULK_IMPORT_STATE is removed below, because abortRunningImport
		// reads that attribute; reversing the order would skip the abort.
		abortRunningImport(); //in case the user is leaving the flow without completing an import
		super.unSet();
		_wrapper.removeAttribute(ID);
		_wrapper.removeAttribute("BULK_IMPORT_STATE");
		_wrapper.removeAttribute("FILE_DATA_TO_IMPORT");
		_wrapper.removeAttribute("BULK_IMPORT_ERROR");
		_wrapper.removeAttribute(LISTENER_ID_UPLOAD_IMPORT_FILE);
		_wrapper.removeAttribute(LISTENER_ID_START_IMPORT);
		_wrapper.removeAttribute(LISTENER_ID_PROGRESS_IMPORT);
		_wrapper.removeAttribute(LISTENER_ID_ABORT_IMPORT);
		_wrapper.removeAttribute(LISTENER_ID_DOWNLOAD_IMPORT_MESSAGES);		
		_wrapper.removeAttribute(LISTENER_ID_CLOSE_IMPORT);
	}

	public String getPageName() {
		return PAGE_NAME;
	}

	public String getUrl() {
		return URL;
	}

	/**
	 * Acts only when the state is exactly "STARTED" and process details are in the session; it
	 * then aborts that process by id and marks the state "ABORTED".
	 */
	private void abortRunningImport() {
		String state = (String)_wrapper.getAttribute("BULK_IMPORT_STATE");
		if("STARTED".equals(state)) {
			BulkProcessManager bpm = AbstractITIMManagerFactory.getFactory().getBulkProcessManager(_wrapper.getSession());
			try {
				BulkProcessDetails processDetails = (BulkProcessDetails)_wrapper.getAttribute("BULK_IMPORT_PROCESS_DETAILS");
				if (processDetails != null) {
					bpm.abort(processDetails.getProcessId());
					_wrapper.setAttribute("BULK_IMPORT_STATE", "ABORTED");
				}
			} catch (ITIMUIException e) {
				// The failure is logged by message key and not rethrown, so unSet() still goes on
				// to clear the session attributes.
				logger.log(Level.SEVERE, e.getMessageKey(), e);
			}
		}
	}
		

	/**
	 * These getters return the fixed component, validator and listener keys declared above.
	 */
	public String getMessageBoxId() {
		return ID_IMPORT_MBOX;
	}
	
	public String getFileInputId() {
		return IMPORT_FILE_ID;
	}
	
	public String getRequiredValidatorId() {
		return VALIDATOR_REQUIRED_ID;
	}
	
	public String getCSVValidatorId() {
		return VALIDATOR_CSV_FILE_ID;
	}
	
	public String getUploadFileListenerId() {
		return LISTENER_ID_UPLOAD_IMPORT_FILE;
	}
	
	public String getStartListenerId() {
		return LISTENER_ID_START_IMPORT;
	}
	
	public String getProgressListenerId() {
		return LISTENER_ID_PROGRESS_IMPORT;
	}	
	
	public String getAbortListenerId() {
		return LISTENER_ID_ABORT_IMPORT;
	}
	
	public String getDownloadMessagesListenerId() {
		return LISTENER_ID_DOWNLOAD_IMPORT_MESSAGES;
	}
	
	public String getCloseListenerId() {
		return LISTENER_ID_CLOSE_IMPORT;
	}
	
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	
}
