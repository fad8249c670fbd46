/*
 * Selects rendering objects by their current status value and by how recently that status was set.
 * The chainable methods findThisStatus, matchAnyOtherStatus, findThisAge and reset change this
 * instance's state and return it, and meetsCriteria reads that state for each object it tests.
 */
package com.ibm.psw.tv.cmd;

import com.ibm.psw.reuse.ras.RuAssert;
import com.ibm.psw.tv.data.rendering.ITvRenderingObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Find a model object based on its status.
 */
public class TvDataFindByStatusCriteria implements ITvFindCriteria
{


private static final String
	WA = "Invalid \"age\" specification (in minutes)";

private static final int
	MPM = (60 * 1000);

public static final short
	AGE_MIN = 1,
	AGE_MAX = (24 * 60);

static final long serialVersionUID = -5142023217305762616L;

private final Map status_ = new HashMap();
/**
 * Age limit in milliseconds; Integer.MAX_VALUE means there is no age limit, and reset restores it.
 */
private int age_ = Integer.MAX_VALUE;
private boolean matchOther_;


public final TvDataFindByStatusCriteria findThisStatus(int status)
{
	Integer iStatus = new Integer(status);
	status_.put(iStatus, iStatus);
	return(this);
}

public final TvDataFindByStatusCriteria matchAnyOtherStatus()
{
	matchOther_ = true;
	return(this);
}

public final TvDataFindByStatusCriteria findThisAge(int age /* in minutes */)
{
	RuAssert.inRange(age, AGE_MIN, AGE_MAX, WA);
	// Minutes become milliseconds, e.g. 5 gives 300000; the allowed maximum of 1440 gives
	// 86400000, which still fits in an int.
	age_ = (age * MPM);
	return(this);
}

public final TvDataFindByStatusCriteria reset()
{
	status_.clear();
	age_ = Integer.MAX_VALUE;
	matchOther_ = false;
	return(this);
}

public boolean meetsCriteria(ITvRenderingObject ro)
{
	boolean isStatus = false;
	boolean isAge    = false;

	byte type = ro.getType();
	// Only objects of type 20 or 10 that have a current status can pass; every other object fails.
	if ((type == 20) || (type == 10))
	{
		ITvRenderingObject.StatusInfo csi = ro.getCurrentStatus();
		if (csi != null)
		{
			isStatus = true;

			// With no statuses registered, any status passes, whatever matchOther_ says; otherwise
			// matchOther_ inverts the set test.
			if (status_.size() != 0)
			{
				Integer iStatus = new Integer(csi.getStatus());
				isStatus = matchOther_ ? !status_.containsKey(iStatus) : status_.containsKey(iStatus);
			}

			if (age_ == Integer.MAX_VALUE)
			{
				isAge = true;
			}
			else
			{
				long now  = System.currentTimeMillis();
				long ts = csi.getStatusTS().getTime();
				long diff = (now - ts);
				// The status must be strictly older than now and younger than the limit; a
				// timestamp at or after the current millisecond fails.
				isAge = ((diff > 0) && (diff < age_));
			}
		}
	}

	return(isStatus && isAge);
}


}
