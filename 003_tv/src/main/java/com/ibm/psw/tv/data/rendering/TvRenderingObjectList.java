package com.ibm.psw.tv.data.rendering;

import com.ibm.psw.reuse.coll.RuTaggedList;

/**
 * Tagged list of rendering objects.
 */
public final class TvRenderingObjectList extends RuTaggedList
{

	public TvRenderingObjectList()
	{
		super(TvRenderingObject.class);
	}

}
