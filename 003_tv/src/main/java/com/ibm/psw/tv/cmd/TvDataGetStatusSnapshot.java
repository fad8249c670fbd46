/*
 * Counts the data model's resources per status value, using the global status list as the set of
 * known statuses. cmdImpl stores the result of the static performSnapshot under
 * "cd.statusSnapshot". A SnapshotList starts with one zero-count Snapshot for each known status.
 * Each resource then increments either its status's Snapshot and the included total, or the
 * not-included total.
 */
package com.ibm.psw.tv.cmd;

import com.ibm.psw.reuse.coll.RuTagged;
import com.ibm.psw.reuse.coll.RuTaggedList;
import com.ibm.psw.tv.data.TvRes;
import com.ibm.psw.tv.data.TvStatus;
import com.ibm.psw.tv.data.TvStatusList;
import com.ibm.psw.tv.data.TvViewerContent;
import com.ibm.psw.tv.wcl.TvTopologyViewerModel;

import java.util.Iterator;

/**
 * Computes the counts of node/link resources per status value found.
 */

public class TvDataGetStatusSnapshot extends ATvCmd
{


public static final String CDO_STATUS_SNAPSHOT = "cd.statusSnapshot";


protected final void cmdImpl(TvCmdData data)
{
	SnapshotList result = performSnapshot(data.getModel());
	data.putData(CDO_STATUS_SNAPSHOT, result);
}

public static final SnapshotList performSnapshot(TvTopologyViewerModel tm)
{
	SnapshotList result = new SnapshotList(tm.getGlobalSupport().getStatusList());

	TvViewerContent vc = tm.getVIC().getDM().getContents();
	if (vc.hasRes())
	{
		for (Iterator iter = vc.getResList().iterator(); iter.hasNext() ; )
		{
			TvRes r = (TvRes)iter.next();

			// The lookup uses TvStatus.makeTag, and a match depends on it producing the same tag
			// that Snapshot took from status.getTag().
			Snapshot s = result.findSnapshot(r.getStatus());
			if (s == null)
			{
				// For example, 3 resources with 2 known statuses give included 2 and not included
				// 1; the two totals always add up to the number of resources counted.
				result.incrementNotIncluded();
			}
			else
			{
				s.increment();
				result.incrementIncluded();
			}
		}
	}

	return(result);
}


public static class Snapshot extends RuTagged
{


	public final TvStatus status_;
	public int count_;


	public Snapshot(TvStatus status)
	{
		super(status.getTag());
		status_ = status;
	}

	final void increment()
	{
		++count_;
	}


}


public static class SnapshotList extends RuTaggedList
{


	private int included_;
	private int notIncluded_;

	/**
	 * Set when the list is created, before any resource is counted.
	 */
	private final long timestamp_ = System.currentTimeMillis();


	public SnapshotList(TvStatusList statusList)
	{
		super(Snapshot.class);
		for (Iterator iter = statusList.iterator(); iter.hasNext() ; )
		{
			TvStatus s = (TvStatus)iter.next();
			add(new Snapshot(s));
		}
	}

	public final Snapshot findSnapshot(int status)
	{
		return((Snapshot)find(TvStatus.makeTag(status)));
	}

	public final int getIncluded()
	{
		return(included_);
	}

	final void incrementIncluded()
	{
		++included_;
	}

	public final int getNotIncluded()
	{
		return(notIncluded_);
	}

	final void incrementNotIncluded()
	{
		++notIncluded_;
	}

	public final long getTimestamp()
	{
		return(timestamp_);
	}


}


}
