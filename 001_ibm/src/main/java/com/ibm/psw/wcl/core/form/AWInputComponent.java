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
	private Object currentValue_;
	private int status_ = NORMAL;

	/** Status of a field: shown plain, marked required, marked in error. */
	public static final int NORMAL = 0;
	public static final int REQUIRED = 1;
	public static final int ERROR = 2;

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

	/** A read-only field shows its value but takes no input (its element's readonly attribute). */
	public boolean isReadOnly()
	{
		return getAttribute("readonly") != null;
	}

	public void setReadOnly(boolean readOnly)
	{
		setAttribute("readonly", readOnly ? "readonly" : null);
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

	/** The value the field holds now (what the user sent last, or what the program set). */
	public Object getCurrentValue()
	{
		return currentValue_;
	}

	public void setCurrentValue(Object value)
	{
		Object old = currentValue_;
		currentValue_ = value;
		firePropertyChange("currentValue", old, value, true);
	}

	/** NORMAL, REQUIRED or ERROR. */
	public int getStatus()
	{
		return status_;
	}

	public void setStatus(int status)
	{
		int old = status_;
		status_ = status;
		firePropertyChange("status", Integer.valueOf(old), Integer.valueOf(status), true);
	}

	/** Sets the status, or, with on false, takes it back to NORMAL if the field has it. */
	public void setStatus(int status, boolean on)
	{
		if (on)
			setStatus(status);
		else if (status_ == status)
			setStatus(NORMAL);
	}

	/** The form the component is in, or null. */
	public static WForm findParentWForm(WComponent component)
	{
		return findWForm(component);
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
