package com.ibm.psw.wcl.core;

/** A component tree that is a page of its own: the top of the components it holds. */
public abstract class AWPage extends WContainer
{
	protected AWPage(Id id)
	{
		super(id);
	}

	/** The page's name, under which its view keeps it: its ID. */
	public String getPageName()
	{
		return getID();
	}

	/** The page the component is on, or null. */
	public static AWPage findAWPage(WComponent component)
	{
		return component.getAWPage();
	}
}
