package com.ibm.psw.wcl.core;

/** A component tree that is a page of its own: the top of the components it holds. */
public abstract class AWPage extends WContainer
{
	protected AWPage(Id id)
	{
		super(id);
	}
}
