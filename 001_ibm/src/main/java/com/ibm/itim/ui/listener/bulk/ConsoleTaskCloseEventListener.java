/*
 * Cleans up a bulk export or import view when the console closes the task that owns it. The
 * constructor derives three values from the process type and entity type: the task id to watch
 * for, the session key of the view and the session key of the process details. handleEvent reacts
 * only to TASK_CLOSED_EVENT. It finds the task context on the event, either the context itself or
 * an entry stored inside it. When that context's task id matches the watched one, the listener
 * deregisters itself and unsets the stored view.
 */
package com.ibm.itim.ui.listener.bulk;

import com.ibm.itim.common.BulkProcessDetails;
import com.ibm.itim.ui.common.BulkUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.cct.context.CctTaskContext;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.mediator.event.IWccEventHandler;
import com.ibm.psw.wcc.mediator.event.WccEvent;

import javax.servlet.http.HttpSession;

public class ConsoleTaskCloseEventListener implements IWccEventHandler {
	public static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	private HttpSession session_;
	
	private SessionWrapper wrapper;
	private BulkProcessDetails.ProcessType type;
	private String taskId;
	private String viewAttribute;
	private String processDetailsAttribute;
	
	public ConsoleTaskCloseEventListener(SessionWrapper wrapper, BulkProcessDetails.ProcessType type,
			BulkProcessDetails.EntityType entityType) {
		this.wrapper = wrapper;
		// The session is cached so that handleEvent can pass it to BulkUtils when this listener
		// deregisters itself.
		this.session_ = this.wrapper.getSession();
		this.type = type;
		
		// The process type picks the session keys, and the nested switch on entity type picks the
		// task id. For example, IMPORT with ROLE watches "MANAGE_ROLES-IMPORT_ACCESS_DATA" and
		// cleans up "import_access_data_view".
		switch (this.type) {
		
		case EXPORT:
			switch (entityType) {
				case SERVICE:
					taskId = "MANAGE_SERVICES-EXPORT_ACCESS_DATA";
					break;
				case ROLE:
					taskId = "MANAGE_ROLES-EXPORT_ACCESS_DATA";
					break;
				case GROUP:
					taskId = "SET_SYSTEM_SECURITY-MANAGE_GROUPS-EXPORT_ACCESS_DATA";
					break;
			}
			viewAttribute = "export_access_data_view";
			processDetailsAttribute = "BULK_EXPORT_PROCESS_DETAILS";
			break;
			
		case IMPORT:
			switch (entityType) {
				case SERVICE:
					taskId = "MANAGE_SERVICES-IMPORT_ACCESS_DATA";
					break;
				case ROLE:
					taskId = "MANAGE_ROLES-IMPORT_ACCESS_DATA";
					break;
				case GROUP:
					taskId = "SET_SYSTEM_SECURITY-MANAGE_GROUPS-IMPORT_ACCESS_DATA";
					break;
			}
			viewAttribute = "import_access_data_view";
			processDetailsAttribute = "BULK_IMPORT_PROCESS_DETAILS";
			break;
		}
	}

	public boolean handleEvent(WccEvent event) {
		String eventName = event.getEventName();
		
		// check if event concerns a task close
		if ("TASK_CLOSED_EVENT".equals(eventName)) {

			// get task id from event
			IWccContext context = event.getContext();
			CctTaskContext cctContext = null;
			// The event context may already be the task context. Otherwise the task context is
			// read from an entry inside it, and the result may be null, which the next check
			// guards.
			if (context instanceof CctTaskContext) {
				cctContext = (CctTaskContext) context;
			} else {
				cctContext = (CctTaskContext) context
						.get("IWccContextKeys.PORTFOLIO_TASK_CONTEXT");
			}
			
			// if task contexts exists and matches expected task
			if (cctContext != null) {
				String taskId = cctContext.getTaskInfo().getID();
				// Only the close of the matching task triggers cleanup, so closing any other
				// console task leaves this view untouched.
				if(this.taskId.equals(taskId)) {
					BulkUtils.removeTaskCloseListener(session_, this);
					cleanupBulkProcess();
				}
			}
		}
		
		// pass on event
		return false;
	}

	/**
	 * Unsets the view saved in session in case user doesn't follow thru with export
	 * or import process.
	 */
	private void cleanupBulkProcess() {	
		// Cleanup is skipped when the wrapper reports its session destroyed, so no attribute is
		// read from a dead session.
		if(!wrapper.isDestroyed()) {
			// unset view
			AbstractPageView view = (AbstractPageView) wrapper.getAttribute(viewAttribute);
			if (view != null) {
				view.unSet();
			}
		}
	}
}
