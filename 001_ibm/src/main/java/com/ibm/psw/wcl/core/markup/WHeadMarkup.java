package com.ibm.psw.wcl.core.markup;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.renderer.RendererInfo;

/** Markup (script, style) written as is into the head of the page it is on. */
public class WHeadMarkup extends WComponent
{
	private String markup_;

	public WHeadMarkup()
	{
		this(Id.NONE);
	}

	public WHeadMarkup(Id id)
	{
		super(id);
	}

	public String getMarkup() { return markup_; }
	/** Sets the markup, written for the renderers of the given kind. */
	public void setMarkup(String markup, RendererInfo info) { String old = markup_; markup_ = markup; firePropertyChange("markup", old, markup, true); }
}
