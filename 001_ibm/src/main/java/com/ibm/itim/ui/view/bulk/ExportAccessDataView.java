/*
 * Backs the bulk access-data export page. The constructor derives the help key, title and first
 * instructions from the entity type of the launch source, and setupInstructions later switches the
 * instruction text as the export state changes. set() stores the view and six new listener objects
 * in the session under fixed ids, which the getter methods return so the page can find them.
 * unSet() first aborts an export whose session state is "STARTED", then removes the view, the
 * listeners and that state. Apart from writing "ABORTED", the class only reads the export state,
 * process info and process details attributes.
 */
package com.ibm.itim.ui.view.bulk;

import com.ibm.itim.common.BulkProcessDetails;
import com.ibm.itim.common.BulkProcessInfo;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BulkProcessManager;
import com.ibm.itim.ui.common.BulkUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.bulk.ExportAccessDataAbortListener;
import com.ibm.itim.ui.listener.bulk.ExportAccessDataCloseListener;
import com.ibm.itim.ui.listener.bulk.ExportAccessDataDownloadListener;
import com.ibm.itim.ui.listener.bulk.ExportAccessDataMessagesDownloadListener;
import com.ibm.itim.ui.listener.bulk.ExportAccessDataProgressListener;
import com.ibm.itim.ui.listener.bulk.ExportAccessDataStartListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ExportAccessDataView extends AbstractPageView {

	private static final String COPYRIGHT = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets," + 
	" irrespective of what has been deposited with the U.S. Copyright Office.";
    /**
     * Page returned by getUrl.
     */
    private static final String URL = "/jsp/bulk/export.jsp";
	
    /**
     * Session key under which set() stores this view.
     */
    public static final String ID = "export_access_data_view";
    public static final String PAGE_NAME = "pagename.bulkexport";
    
    /**
     * The progress and in-progress message boxes share this id.
     */
    public static final String ID_EXPORT_MBOX = "id_export_mbox";
    
    /**
     * Each LISTENER_ID value is both the session key used in set()/unSet() and the value its
     * getter returns.
     */
    public static final String LISTENER_ID_START_EXPORT = "LISTENER_ID_START_EXPORT";
    public static final String LISTENER_ID_PROGRESS_EXPORT = "LISTENER_ID_PROGRESS_EXPORT";
    public static final String LISTENER_ID_ABORT_EXPORT = "LISTENER_ID_ABORT_EXPORT";
    public static final String LISTENER_ID_DOWNLOAD_EXPORT_MESSAGES = "LISTENER_ID_DOWNLOAD_EXPORT_MESSAGES";
    public static final String LISTENER_ID_DOWNLOAD_EXPORT = "LISTENER_ID_DOWNLOAD_EXPORT";
    public static final String LISTENER_ID_CLOSE_EXPORT = "LISTENER_ID_CLOSE_EXPORT";
	
    /**
     * Kept next to the inherited _locale, which is the one setupTitle actually reads.
     */
    protected Locale locale;
    /**
     * Passed to BulkUtils.getEntityType and to every listener built in set().
     */
    private String launchSource = null;
    
    /** The logger */
	private static final Logger logger = Logger.getLogger(ExportAccessDataView.class
			.getPackage().getName());

    /**
     * Constructor
     * @param sessionWrapper
     * @param locale
     * @param source
     */
	public ExportAccessDataView(SessionWrapper sessionWrapper, Locale locale, String source) throws ITIMUIException {
		super(sessionWrapper, locale);
		this.locale = locale;
		this.launchSource = source;
		// The help key and title both read launchSource, so it must be assigned before these
		// calls.
		setupHelpKey();
		setupTitle();
		// null selects the default instruction text, the same as "NOT_STARTED".
		setupInstructions(null);
	}

	
	/**
	 * Determines the appropriate help key
	 * to use for the Bulk Export Access Data page
	 * depending on the entity type of the page 
	 * the task was launched from
	 */
	private void setupHelpKey() {
	   String helpKey = null;
	   BulkProcessDetails.EntityType type = BulkUtils.getEntityType(this.launchSource);
	   // For any type without a case here, helpKey stays null and setHelpKey is not called.
	   if (type != null) switch(type) { // none when started from the menu
		   case SERVICE:
			   helpKey = "serviceBulkAcessExport";
			   break;
		   case ROLE:
			   helpKey = "roleBulkAcessExport";
			   break;
		   case GROUP:   
			   helpKey = "groupBulkAcessExport";
			   break;
		   default:
			   break;
		}
		if (helpKey != null)
			setHelpKey(helpKey);
	}
	
	/**
	 * Sets up the title for the Export Access Data page
	 * depending on the entity type of the page 
	 * the task was launched from
	 */
    private void setupTitle() {
	   BulkProcessDetails.EntityType type = BulkUtils.getEntityType(this.launchSource);
	   // Stays null if the type matches no case; it is still passed to NLSUtils.getPortfolio
	   // below.
	   String portfolioKey = null;
	   String taskKey = "EXPORT_ACCESS_DATA";
	   if (type != null) switch(type) { // none when started from the menu
		   case SERVICE:
			   portfolioKey = "MANAGE_SERVICES";
			   break;
		   case ROLE:
			   portfolioKey = "MANAGE_ROLES";
			   break;
		   case GROUP:   
			   portfolioKey = "MANAGE_GROUPS";
			   break;
		   default:
			   break;
		}
		// Joins the portfolio text and the task text with getArrowed; for example, a SERVICE
		// launch combines the MANAGE_SERVICES and EXPORT_ACCESS_DATA texts.
		this.setTitle(NLSUtils.getArrowed(_locale,
					   NLSUtils.getPortfolio(this._locale, portfolioKey),
					   NLSUtils.getPortfolio(this._locale, taskKey)));
	}
    
    /**
     * An unrecognised state matches no branch, so instructionKey stays null and the current
     * instruction key is left unchanged.
     */
    public void setupInstructions(String exportState) {
        String instructionKey = null;
        if (exportState == null || "NOT_STARTED".equals(exportState)) {
            instructionKey = "BULK_EXPORT_DEFAULT_INFO";
        } else if ("STARTED".equals(exportState)) {
            instructionKey = "BULK_EXPORT_STARTED_INFO";
        } else if ("ABORTED".equals(exportState)) {
            instructionKey = "BULK_EXPORT_CANCELLED_INFO";
        } else if ("COMPLETED".equals(exportState)) {
            instructionKey = "BULK_EXPORT_COMPLETED_INFO";
            // The completed-with-messages key is chosen only when the process info, its result and
            // that result's messages are all non-null; otherwise the plain completed key remains.
            BulkProcessInfo processInfo = (BulkProcessInfo)_wrapper.getAttribute("BULK_EXPORT_PROCESS_INFO");
            if (processInfo != null && processInfo.getResult()!= null && processInfo.getResult().getMessages() != null){
            	instructionKey = "BULK_EXPORT_COMPLETED_MESSAGES_INFO";
            }
        } else if ("ERROR".equals(exportState)) {
            instructionKey = "BULK_EXPORT_FAILED_INFO";
        }
        if (instructionKey != null) {
            setInstructionKey(instructionKey);
        }
    }
	
    @Override
    public void set() {
        super.set();
        // Every call stores new listener instances, replacing any stored by an earlier call.
        _wrapper.setAttribute(ExportAccessDataView.ID, this);
        
        _wrapper.setAttribute(ExportAccessDataView.LISTENER_ID_START_EXPORT, new ExportAccessDataStartListener(this.launchSource));
        _wrapper.setAttribute(ExportAccessDataView.LISTENER_ID_PROGRESS_EXPORT, new ExportAccessDataProgressListener(this.launchSource));
        _wrapper.setAttribute(ExportAccessDataView.LISTENER_ID_ABORT_EXPORT, new ExportAccessDataAbortListener(this.launchSource));
        _wrapper.setAttribute(ExportAccessDataView.LISTENER_ID_DOWNLOAD_EXPORT_MESSAGES, new ExportAccessDataMessagesDownloadListener(this.launchSource));
        _wrapper.setAttribute(ExportAccessDataView.LISTENER_ID_DOWNLOAD_EXPORT, new ExportAccessDataDownloadListener(this.launchSource));    
        _wrapper.setAttribute(ExportAccessDataView.LISTENER_ID_CLOSE_EXPORT, new ExportAccessDataCloseListener(this.launchSource));
    }
    
    @Override
    public void unSet() {
        // Must run before the removals below, because it reads BULK_EXPORT_STATE; once that is
        // removed, no abort would happen.
        this.abortRunningExport();
        super.unSet();
        _wrapper.removeAttribute(ExportAccessDataView.ID);
        // Also removes the "ABORTED" value that abortRunningExport may have just written. The
        // process info and process details attributes are not removed here.
        _wrapper.removeAttribute("BULK_EXPORT_STATE");
        _wrapper.removeAttribute(ExportAccessDataView.LISTENER_ID_START_EXPORT);
        _wrapper.removeAttribute(ExportAccessDataView.LISTENER_ID_PROGRESS_EXPORT);
        _wrapper.removeAttribute(ExportAccessDataView.LISTENER_ID_ABORT_EXPORT);
        _wrapper.removeAttribute(ExportAccessDataView.LISTENER_ID_DOWNLOAD_EXPORT_MESSAGES);
        _wrapper.removeAttribute(ExportAccessDataView.LISTENER_ID_DOWNLOAD_EXPORT);
        _wrapper.removeAttribute(ExportAccessDataView.LISTENER_ID_CLOSE_EXPORT);
    }
    
    

	@Override
	public String getPageName() {
		return PAGE_NAME;
	}

	@Override
	public String getUrl() {
		return ExportAccessDataView.URL;
	}
	
	/**
	 * When the user leaves the page with a running export process, the process is aborted.
	 */
	private void abortRunningExport() {
		String exportState = (String)_wrapper.getAttribute("BULK_EXPORT_STATE");
		// Only the "STARTED" state triggers an abort; any other state, or no state at all, does
		// nothing.
		if("STARTED".equals(exportState)){
			BulkProcessManager bulkManager = AbstractITIMManagerFactory.getFactory().getBulkProcessManager(_wrapper.getSession());
			try {
				BulkProcessDetails processDetails = (BulkProcessDetails)_wrapper.getAttribute("BULK_EXPORT_PROCESS_DETAILS");
				// Without process details there is no id to abort, and the state is left as
				// "STARTED".
				if (processDetails != null) {
					bulkManager.abort(processDetails.getProcessId());
					// The state becomes "ABORTED" only if abort returns normally. If it throws,
					// the exception is logged at SEVERE and the state is left unchanged.
					this._wrapper.setAttribute("BULK_EXPORT_STATE", "ABORTED");
				}
            } catch (ITIMUIException e) {
            	logger.log(Level.SEVERE, e.getMessageKey(), e);;
            } 
            
		}
	}
	
	/**
     * The ID of the progress and inprogress message boxes.
     * 
     * @return The ID of the progress and inprogress message boxes.
     */
    public String getMessageBoxId() {
        // Constant id, the same for every instance.
        return ID_EXPORT_MBOX;
    }
	
	/**
	 * Returns the key set() used for the start listener; the other listener-id getters below
	 * follow the same pattern.
	 */
	public String getStartListenerId() {
        return LISTENER_ID_START_EXPORT;
    }

	public String getProgressListenerId() {
        return LISTENER_ID_PROGRESS_EXPORT;
    }
    
    public String getAbortListenerId() {
        return LISTENER_ID_ABORT_EXPORT;
    }

    public String getDownloadMessagesListenerId() {
        return LISTENER_ID_DOWNLOAD_EXPORT_MESSAGES;
    }
	
    public String getDownloadListenerId() {
        return LISTENER_ID_DOWNLOAD_EXPORT;
    }
    
    public String getCloseListenerId() {
        return LISTENER_ID_CLOSE_EXPORT;
    }

}
