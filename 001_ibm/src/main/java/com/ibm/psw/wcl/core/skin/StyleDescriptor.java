package com.ibm.psw.wcl.core.skin;

import java.awt.Color;
import java.awt.Insets;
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

	/** Sets "background-color" to the colour as #rrggbb. */
	public void setBackgroundColor(Color color)
	{
		setStyleValue("background-color", String.format("#%06X", color.getRGB() & 0xFFFFFF));
	}

	/** Sets "padding" to the insets (top right bottom left, in pixels). */
	public void setInsets(Insets insets)
	{
		setStyleValue("padding", insets.top + "px " + insets.right + "px " + insets.bottom + "px " + insets.left + "px");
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
