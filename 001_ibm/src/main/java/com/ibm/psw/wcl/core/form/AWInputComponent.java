package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import java.util.HashMap;

/** A field of a form: it has a name, under which its value is sent; a field made of parts holds them as children. */
public abstract class AWInputComponent extends WContainer
{
	private String name_;
	private String onClick_;
	private final HashMap attributes_ = new HashMap();
	private Object currentValue_;
	private int status_ = NORMAL;
	private boolean inForm_;
	private final java.util.List validators_ = new java.util.ArrayList();
	private boolean validated_;

	/** Status of a field: shown plain, marked required, marked in error. */
	public static final int NORMAL = 0;
	public static final int REQUIRED = 1;
	public static final int ERROR = 2;

	protected AWInputComponent()
	{
		this(Id.NONE);
	}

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

	/** The page the component is on (its nearest AWPage ancestor), or null. */
	public static com.ibm.psw.wcl.core.AWPage findAWPage(WComponent c)
	{
		while (c != null && !(c instanceof com.ibm.psw.wcl.core.AWPage))
			c = c.getParent();
		return (com.ibm.psw.wcl.core.AWPage) c;
	}

	public boolean hasValidators()
	{
		return !validators_.isEmpty();
	}

	/** Marks the field as checked (true) or to be checked again (false) by its validators. */
	public void setValidated(boolean validated)
	{
		validated_ = validated;
	}

	/** Checks a value sent for the field must pass (none added for null: a check the view did not make). */
	public void addValidator(IValidator validator)
	{
		if (validator != null)
			validators_.add(validator);
	}

	public java.util.Iterator getValidators()
	{
		return validators_.iterator();
	}

	/** The field's label (its element's title). */
	public void setLabel(String label)
	{
		setAttribute("title", label);
	}

	/** Takes the field back to no value and the NORMAL status. */
	public void reset()
	{
		setCurrentValue(null);
		setStatus(NORMAL);
	}

	/** The listeners that hear of the component's commands; a plain field has none. */
	public java.util.Iterator getListeners()
	{
		return java.util.Collections.emptyIterator();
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
		return inForm_ || findWForm(this) != null;
	}

	/** Marks the field as sent with a form (before it is put into one, or in a form written by hand). */
	public void setInForm(boolean inForm)
	{
		inForm_ = inForm;
	}

	/** What the form does with this field when it is sent. */
	public IFormUpdateCallback getFormUpdateCallback()
	{
		return new IFormUpdateCallback() {
			public void formUpdated(TriggerContext tc)
			{
				setDirty(true);
			}

			public void setCurrentValue(TriggerContext tc)
			{
				setSentValue(tc, tc.getParameter(getName()));
			}

			public boolean validate(TriggerContext tc, AWInputComponent comp)
			{
				return comp.isSentValueValid(tc);
			}
		};
	}

	/** Takes the value sent for the field (null when none was sent). */
	protected void setSentValue(TriggerContext tc, String value)
	{
		setCurrentValue(value);
	}

	/** Whether the value the field took can be used; any text can. */
	protected boolean isSentValueValid(TriggerContext tc)
	{
		return true;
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

	public String getLabel()
	{
		return getAttribute("title");
	}

	private Object defaultValue_;

	/** The value the component carries for its listener (a renderer sets the row's object). */
	public Object getDefaultValue()
	{
		return defaultValue_;
	}

	public void setDefaultValue(Object value)
	{
		defaultValue_ = value;
	}

	/** The name of the page the component is on, or null. */
	public String getPageName()
	{
		com.ibm.psw.wcl.core.AWPage page = getAWPage();
		return (page == null) ? null : page.getPageName();
	}


	/** The place of the field in the page's keyboard order (-1: left out of it). */
	public void setTabIndex(int index)
	{
		setAttribute("tabindex", String.valueOf(index));
	}


	/** Whether the field has the status (NORMAL, REQUIRED or ERROR). */
	public boolean hasStatus(int status)
	{
		return status_ == status;
	}
}
