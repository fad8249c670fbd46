package com.ibm.psw.wcl.core.markup;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WComponent;

/** A piece of text, written escaped. */
public class WTextComponent extends WComponent
{
	private String text_;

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
}
