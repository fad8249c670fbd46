package com.ibm.psw.reuse.coll;

import java.util.HashMap;
import java.util.Map;

/**
 * A homogenous list of tagged objects; an object added under a tag already present replaces
 * the one held under that tag, in its place.
 */
public class RuTaggedList extends ARuHomogenousList
{

	private final Map ivByTag = new HashMap();

	public RuTaggedList(Class type)
	{
		super(type);
	}

	public void add(Object item)
	{
		RuTagged old = find(((RuTagged)item).getTag());
		if (old == null)
		{
			super.add(item);
		}
		else
		{
			checkType(item);
			ivItems.set(ivItems.indexOf(old), item);
		}
		ivByTag.put(((RuTagged)item).getTag(), item);
	}

	public final RuTagged find(String tag)
	{
		return((RuTagged)ivByTag.get(tag));
	}

}
