package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.Id;

/** Radio buttons of a form, one for each item of the model: one item is chosen. */
public class WRadioButtonGroup extends AWListInputComponent
{
	public WRadioButtonGroup()
	{
		this(Id.NONE, null);
	}

	public WRadioButtonGroup(Id id, IExtendedListModel model)
	{
		super(id, model);
	}

	/** The chosen item, or null. */
	public Object getSelectedObject()
	{
		return getCurrentValue();
	}
}
