package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.Id;

/** A drop-down list of a form: one item is chosen. */
public class WComboBox extends AWListInputComponent
{
	public WComboBox()
	{
		this(Id.NONE, null);
	}

	public WComboBox(Id id, IExtendedListModel model)
	{
		super(id, model);
	}
}
