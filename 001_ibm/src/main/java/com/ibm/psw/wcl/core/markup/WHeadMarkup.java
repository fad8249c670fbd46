package com.ibm.psw.wcl.core.markup;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.renderer.RendererInfo;

/** Markup (script, style) written as is into the head of the page it is on. */
public class WHeadMarkup extends WComponent
{
	private final java.util.HashMap markup_ = new java.util.HashMap();

	public WHeadMarkup()
	{
		this(Id.NONE);
	}

	public WHeadMarkup(Id id)
	{
		super(id);
	}

	/** The markup given for the renderers of that kind, or null. */
	public String getMarkup(RendererInfo info) { return (String) markup_.get(info); }
	/** Sets the markup, written for the renderers of the given kind. */
	public void setMarkup(String markup, RendererInfo info) { Object old = markup_.put(info, markup); firePropertyChange("markup", old, markup, true); }
}
