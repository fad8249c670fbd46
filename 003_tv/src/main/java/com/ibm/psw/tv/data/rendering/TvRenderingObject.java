/*
 * Wraps a node, link or connection for rendering. The displayed name is read from the model object
 * and passed through the application's global support, using the editor for its kind. The status
 * is not copied but read on each call from the model's resource list, by the tag of the resource
 * that the object refers to.
 */
package com.ibm.psw.tv.data.rendering;

import com.ibm.psw.reuse.coll.RuTagged;
import com.ibm.psw.tv.api.TvGlobalSupport;
import com.ibm.psw.tv.data.ATvDataModelObject;
import com.ibm.psw.tv.data.ITvFieldAccessName;
import com.ibm.psw.tv.data.ITvFieldAccessResRef;
import com.ibm.psw.tv.data.TvDataModel;
import com.ibm.psw.tv.data.TvRes;

/**
 * Rendering object of a node, link or connection; tagged with the tag of its model object.
 */
public final class TvRenderingObject extends RuTagged implements ITvRenderingObject
{

	private final byte ivType;
	private final ATvDataModelObject ivMO;
	private final TvDataModel ivDM;

	public TvRenderingObject(byte type, ATvDataModelObject mo, TvDataModel dm)
	{
		super(mo.getTag());
		ivType = type;
		ivMO = mo;
		ivDM = dm;
	}

	/**
	 * The model object's name as the application's global support edits it for display.
	 */
	public String getName()
	{
		// The model object must have a name field, or this cast fails.
		String name = ((ITvFieldAccessName)ivMO).getName();
		TvGlobalSupport gs = ivDM.getGlobalSupport();
		// Any kind other than NODE or LINK goes to the connection editor.
		return((ivType == NODE) ? gs.editNameOfNode(name, this)
			: (ivType == LINK) ? gs.editNameOfLink(name, this) : gs.editNameOfConnection(name, this));
	}

	public byte getType()
	{
		return(ivType);
	}

	public ATvDataModelObject getModelObject()
	{
		return(ivMO);
	}

	public StatusInfo getCurrentStatus()
	{
		// An object that refers to no resource has no status.
		if (!(ivMO instanceof ITvFieldAccessResRef))
		{
			return(null);
		}
		TvRes res = ivDM.getContents().getResList().findRes(((ITvFieldAccessResRef)ivMO).getResRefTag());
		// There is also no status when the tag matches no resource, or when that resource's status
		// was never set (its time stamp is null).
		return(((res == null) || (res.getStatusTS() == null)) ? null : new StatusInfo(res.getStatus(), res.getStatusTS()));
	}

	public String toString()
	{
		return(getTag() + ":" + getName());
	}

}
