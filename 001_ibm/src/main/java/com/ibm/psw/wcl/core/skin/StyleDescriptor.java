package com.ibm.psw.wcl.core.skin;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** A named set of CSS properties (a style class); a value is a string or a resource (an image URL). */
public class StyleDescriptor implements Serializable
{
	private final String id_;
	private final LinkedHashMap styles_ = new LinkedHashMap();

	public StyleDescriptor(String id)
	{
		id_ = id;
	}

	public String getID()
	{
		return id_;
	}

	/** Sets a property; a null value removes it. */
	public void setStyleValue(String name, Object value)
	{
		if (value == null)
			styles_.remove(name);
		else
			styles_.put(name, value);
	}

	public Object getStyleValue(String name)
	{
		return styles_.get(name);
	}

	/** The names of the properties set, in the order they were first set. */
	public Iterator getAllStyles()
	{
		return styles_.keySet().iterator();
	}
}
