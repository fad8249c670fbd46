package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;

/** A field of a form: it has a name, under which its value is sent. */
public abstract class AWInputComponent extends WComponent
{
	private String name_;

	protected AWInputComponent(Id id)
	{
		super(id);
	}

	public String getName()
	{
		return (name_ != null) ? name_ : getID();
	}

	public void setName(String name)
	{
		String old = name_;
		name_ = name;
		firePropertyChange("name", old, name, true);
	}

	/** The form the component is in (its nearest WForm ancestor), or null. */
	public static WForm findWForm(WComponent component)
	{
		for (WContainer c = (component == null) ? null : component.getParent(); c != null; c = c.getParent())
			if (c instanceof WForm)
				return (WForm) c;
		return null;
	}
}
