package com.ibm.psw.wcl.core.markup;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WComponent;

/** A piece of text, written escaped unless it is markup to render as is. */
public class WTextComponent extends WComponent
{
	private String text_;
	private boolean markupRendered_;

	public WTextComponent(String text)
	{
		this(Id.NONE, text);
	}

	public WTextComponent(Id id, String text)
	{
		super(id);
		text_ = text;
	}

	public String getText() { return text_; }
	public void setText(String text) { String old = text_; text_ = text; firePropertyChange("text", old, text, true); }
	public boolean isMarkupRendered() { return markupRendered_; }
	public void setMarkupRendered(boolean markupRendered) { markupRendered_ = markupRendered; setDirty(true); }
}
