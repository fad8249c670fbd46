package com.ibm.psw.reuse.data;

import com.ibm.psw.reuse.coll.ARuHomogenousList;

/**
 * Homogenous list of {@link RuPoint} objects.
 */
public final class RuPointList extends ARuHomogenousList
{

	public RuPointList()
	{
		super(RuPoint.class);
	}

}
