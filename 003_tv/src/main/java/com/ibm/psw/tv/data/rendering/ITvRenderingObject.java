package com.ibm.psw.tv.data.rendering;

import com.ibm.psw.tv.data.ATvDataModelObject;

import java.util.Date;

/**
 * How a node, link or connection of the data model is rendered: its displayed name, its kind and
 * its current status.
 */
public interface ITvRenderingObject
{

	/** Kinds ({@link #getType()}): nodes and links show a resource, connections a resource type. */
	byte NODE = 10, LINK = 20, CONNECTION = 30;

	String getName();

	byte getType();

	ATvDataModelObject getModelObject();

	/**
	 * The status of the shown resource, or null if it has none.
	 */
	StatusInfo getCurrentStatus();


	/**
	 * A status value and when it was set.
	 */
	public static final class StatusInfo implements java.io.Serializable
	{

		private final int ivStatus;
		private final Date ivTS;

		public StatusInfo(int status, Date ts)
		{
			ivStatus = status;
			ivTS = ts;
		}

		public int getStatus()
		{
			return(ivStatus);
		}

		public Date getStatusTS()
		{
			return(ivTS);
		}

	}

}
