/*
 * Workflow event for one process id that looks up related process types through WFEventSourceDao.
 * A new DAO is made on each call, so each answer comes from a fresh database query.
 */
package com.ibm.itim.concurrency;

import com.ibm.itim.workflow.model.type.ProcessType;

public class WFEvent implements ITIMEvent {

	private long pid;
	
	public WFEvent(long pid) {
		this.pid = pid;
	}

    public boolean hasPotentialDirtyPersonRead() {
		//if the process type is UC (User Change), then return true
    	WFEventSourceDao esDao = new WFEventSourceDao();
    	String processType = esDao.getRootProcessType(pid);
    	// The comparison ignores case, and a null type, for example from a failed lookup, gives
    	// false.
    	if (processType != null && processType.equalsIgnoreCase("UC")) {
    		return true;
    	} else {
    		return false;
    	}
	}

	@Override
	public boolean applyConcurrencyResolution() {
		WFEventSourceDao esDao = new WFEventSourceDao();
		// Unlike hasPotentialDirtyPersonRead, this decision uses the parent process type, not the
		// root type.
		String processType = esDao.getParentProcessType(pid);
		
		if (ProcessType.isMemberOfProcessType(processType, ProcessType.IDENTITY_CHANGE_PROCESS_TYPES)) {
			return true;
		} else {
			return false;
		}
	}

	public long getProcessId() {
		return pid;
	}

}
