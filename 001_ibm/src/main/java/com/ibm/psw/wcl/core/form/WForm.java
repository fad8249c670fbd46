package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;

/** A form around input components; it is sent to its own trigger. */
public class WForm extends WContainer
{
	public WForm()
	{
		this(Id.NONE);
	}

	public WForm(Id id)
	{
		super(id);
	}

	/** The form's name in the page: its ID. */
	public String getName()
	{
		return getID();
	}
}
