package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.markup.WTextComponent;

/** The label of a field of a form: its text, shown with the field it names. */
public class WLabelComponent extends WTextComponent
{
	private final AWInputComponent forComponent_;

	public WLabelComponent(String text, AWInputComponent forComponent)
	{
		super(text);
		forComponent_ = forComponent;
	}
}
