package com.ibm.psw.wcl.core.cell;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.markup.WTextComponent;

/** A cell that shows its value as text (its first child), and any components added after it. */
public class DefaultCell extends AWCell
{
	private final WTextComponent text_ = new WTextComponent("");

	public DefaultCell()
	{
		super(Id.NONE);
		add(text_);
	}

	public WTextComponent getTextComponent()
	{
		return text_;
	}

	public void setText(String text)
	{
		text_.setText(text);
		text_.setVisible(true);
	}
}
