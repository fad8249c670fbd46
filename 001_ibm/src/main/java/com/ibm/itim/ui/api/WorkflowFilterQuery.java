package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * The criteria of the "all requests" search of the console, run over the requests of the workflow
 * engine. The view that holds the query keeps it in the user's session between searches.
 */
public class WorkflowFilterQuery implements Serializable {
	private static final long serialVersionUID = 1L;

	private int timeIntervalType;
	private int timeStampType = 1;
	/** 1 my requests (the first choice, as the page shows it chosen), 2 all users, 3 submitted by, 4 submitted for. */
	private int submitType = 1;
	private int returnLevel = 15;
	private long requestId;
	private Date timeStart;
	private Date timeEnd;
	private String submitBy = "";
	private String submitFor = "";
	private String service = "";
	private String serviceId = "";

	/**
	 * The requests that meet the criteria, of the process type given ("ALL": every type); my requests are those the
	 * console account the request runs as submitted.
	 */
	public List getRequests(String processType) throws ITIMUIException {
		String by = submitBy;
		if (submitType == 1) {
			try {
				com.ibm.itim.dataservices.model.system.SystemUserEntity me = DirectoryObject.caller();
				by = me == null ? by : me.getDistinguishedName().getAsString();
			} catch (Exception e) {
				throw DirectoryObject.failure(e);
			}
		}
		return Request.search(by, submitFor, service, requestId, processType, timeStampType, timeStart, timeEnd,
				returnLevel, null);
	}

	public void setTimeIntervalType(int type) {
		timeIntervalType = type;
	}

	/** 1 the time the request started, 2 the time it completed. */
	public void setTimeStampType(int type) {
		timeStampType = type;
	}

	public void setSubmitType(int type) {
		submitType = type;
	}

	/** The statuses wanted: 1 success, 2 warning, 4 failed, 8 pending (added up). */
	public void setReturnLevel(int level) {
		returnLevel = level;
	}

	public void setRequestId(long id) {
		requestId = id;
	}

	public void setTimeStart(Date start) {
		timeStart = start;
	}

	public void setTimeEnd(Date end) {
		timeEnd = end;
	}

	/** The DN of the account that submitted the requests ("" any). */
	public void setSubmitByUserSearchString(String dn) {
		submitBy = dn;
	}

	public void setSubmitByUserSearchString(DistinguishedName dn) {
		submitBy = dn.getAsString();
	}

	/** The DN of the person the requests are for ("" any). */
	public void setSubmitForUserSearchString(String dn) {
		submitFor = dn;
	}

	/** The name of the service the requests are on ("" any). */
	public void setServiceSearchString(String name) {
		service = name;
	}

	public void setServiceIdSearchString(String id) {
		serviceId = id;
	}

	/** Keeps the criteria from the page; the query itself stays with its view, in the session. */
	public void save() {
	}

	/** The criteria belong to the signed-on user's session only; no user entry holds them. */
	public void updateSystemUser() {
	}
}
