package com.ibm.psw.tv.data;

import com.ibm.psw.reuse.coll.RuTaggedList;

/**
 * Tagged list of data objects of one class.
 */
public abstract class ATvDataList extends RuTaggedList
{

	protected ATvDataList(Class type)
	{
		super(type);
	}

}
