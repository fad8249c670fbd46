/*
 * Wraps an activity, or just its ID, as a Pageable. The pager and entry factory are named by
 * class-name strings, and the activity ID is the only pager argument. Entries are never reversed.
 */
package com.ibm.itim.ui.listener.requests;

import com.ibm.itim.ui.api.Activity;
import com.ibm.itim.ui.pager.Pageable;

/**
 * ActivityVO implements Pageable interface to provide data to the pager.
 */
public class ActivityVO implements Pageable
{

	private long activityId = -1L;

	private Activity activity;

	/**
	 * Only the ID is set here, so getActivity returns null for objects built this way.
	 */
	public ActivityVO(long activityId) {
		this.activityId = activityId;
	}

	public ActivityVO(Activity act) {
		this.activity = act;
		// The ID is copied from the activity, so the -1 default never survives either constructor.
		this.activityId = act.getID();
	}

	public String getPagerImpl() {
		return "com.ibm.itim.apps.ejb.pager.ChildProcessDAO";
	}

	public Object[] getPagerImplArgs() {
		return new Object[] { new Long(activityId) };
	}

	public String getEntryFactoryImpl() {
		return "com.ibm.itim.ui.impl.RequestPagerFactoryImpl";
	}

	public Object[] getEntryFactoryImplArgs() {
		return new Object[] {};
	}

    public String toString()
    {
        return activity.toString();
    }
	
	public boolean isReverse() {
		return false;
	}
	
	
	public Activity getActivity() {
		return activity;
	}

}
