package com.ibm.psw.wcl.core.markup;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import java.util.HashMap;

/** Markup written as it is into the page, one text for each kind of output it is given for. */
public class WContentMarkup extends WComponent
{
	private final HashMap markup_ = new HashMap();

	public WContentMarkup()
	{
		this(Id.NONE);
	}

	public WContentMarkup(Id id)
	{
		super(id);
	}

	public void setMarkup(String markup, RendererInfo info)
	{
		Object old = markup_.put(info, markup);
		firePropertyChange("markup", old, markup, true);
	}

	/** The markup given for that output, or null. */
	public String getMarkup(RendererInfo info)
	{
		return (String) markup_.get(info);
	}
}
