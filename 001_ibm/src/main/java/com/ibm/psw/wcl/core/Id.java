package com.ibm.psw.wcl.core;

import java.io.Serializable;

/** The identifier given to a component when it is built; {@link #NONE} lets the component make its own. */
public class Id implements Serializable
{
	public static final Id NONE = new Id(null);

	private final String value_;

	public Id(String value)
	{
		value_ = value;
	}

	public String getValue()
	{
		return value_;
	}
}
