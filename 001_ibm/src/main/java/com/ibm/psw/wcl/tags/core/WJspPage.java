package com.ibm.psw.wcl.tags.core;

import com.ibm.psw.wcl.core.WPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * The page that a JSP builds with the component tags. It keeps each component a tag made under
 * the name of the attribute the tag took it from; removing the name makes the tag build it again.
 */
public class WJspPage extends WPage
{
	private final Map attributes_ = new HashMap();

	public void setAttribute(String name, Object component)
	{
		attributes_.put(name, component);
	}

	public Enumeration getAttributeNames()
	{
		return Collections.enumeration(new ArrayList(attributes_.keySet()));
	}

	public void removeAttribute(String name)
	{
		attributes_.remove(name);
	}

	/** The component the page keeps under the name, else (as on any page) the component of that ID, or null. */
	public Object getAttribute(String name)
	{
		Object component = attributes_.get(name);
		return (component != null) ? component : super.getAttribute(name);
	}
}
