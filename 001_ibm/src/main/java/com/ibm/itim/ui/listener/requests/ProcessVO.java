/*
 * Describes a pageable process list. With no process ID (-1), it selects the root-process pager
 * with no arguments and reversed order. With an ID, it selects the child-activities pager for that
 * ID in normal order.
 */
package com.ibm.itim.ui.listener.requests;

import com.ibm.itim.ui.api.Request;
import com.ibm.itim.ui.pager.Pageable;

/**
 * ProcessVO implements Pageable to provide data to the pager.
 *
 */
public class ProcessVO implements Pageable
{

	private long processId = -1L;
	
	private Request request;
	
	/**
	 * Leaves processId at -1, which makes this the root listing; request stays null.
	 */
	public ProcessVO() {
		
	}

	public ProcessVO(long processId) {
		this.processId = processId;
	}

	public ProcessVO(Request req) {
		this.request = req;
		this.processId = req.getID();
	}
	
	public String getPagerImpl() {
		if (processId == -1L)
			return "com.ibm.itim.apps.ejb.pager.RootProcessDAO";
		else
			return "com.ibm.itim.apps.ejb.pager.ChildActivitiesDAO";
	}

	public Object[] getPagerImplArgs() {
		// The root listing returns null rather than an empty array.
		if (processId == -1L)
			return null;
		else
			return new Object[] {new Long(processId)};
	}

	public String getEntryFactoryImpl() {
		return "com.ibm.itim.ui.impl.RequestPagerFactoryImpl";
	}

	public Object[] getEntryFactoryImplArgs() {
		return new Object[] {};
	}

    public String toString()
    {
        return request.toString();
    }
	
	public boolean isReverse() {
		// Only the root listing is paged in reverse.
		return processId == -1L;	
	}
	
	
	public Request getRequest() {
		return request;
	}
}
