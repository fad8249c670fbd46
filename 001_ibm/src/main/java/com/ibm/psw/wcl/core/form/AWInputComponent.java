package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import java.util.HashMap;

/** A field of a form: it has a name, under which its value is sent. */
public abstract class AWInputComponent extends WComponent
{
	private String name_;
	private String onClick_;
	private final HashMap attributes_ = new HashMap();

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

	/** An attribute of the component (also written on its element), or null. */
	public String getAttribute(String name)
	{
		return (String) attributes_.get(name);
	}

	public void setAttribute(String name, String value)
	{
		Object old = (value == null) ? attributes_.remove(name) : attributes_.put(name, value);
		firePropertyChange(name, old, value, true);
	}

	/** The names and values of the attributes. */
	public java.util.Map getAttributes()
	{
		return attributes_;
	}

	/** Whether any listener hears of the component's commands; a plain field has none. */
	public boolean hasListeners()
	{
		return false;
	}

	/** Script the browser runs when the component is clicked, or null. */
	public String getOnClick()
	{
		return onClick_;
	}

	public void setOnClick(String script)
	{
		String old = onClick_;
		onClick_ = script;
		firePropertyChange("onClick", old, script, true);
	}

	public boolean isInForm()
	{
		return findWForm(this) != null;
	}

	/** The name of the form the component is in, or null. */
	public String getFormName()
	{
		WForm form = findWForm(this);
		return (form == null) ? null : form.getName();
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
