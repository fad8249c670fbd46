package com.ibm.psw.reuse.coll;

import java.io.Serializable;

/**
 * An object that carries a tag (its identifier within a {@link RuTaggedList}).
 */
public class RuTagged implements Serializable
{

	private final String ivTag;

	public RuTagged(String tag)
	{
		ivTag = tag;
	}

	public final String getTag()
	{
		return(ivTag);
	}

}
