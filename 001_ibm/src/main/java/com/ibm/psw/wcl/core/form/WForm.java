package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;

/** A form around input components; it is sent to its own trigger. */
public class WForm extends WContainer
{
	public static final int WFORM_TYPE = getNextAvailableTypeId();

	public boolean isOfType(int type)
	{
		return type == WFORM_TYPE || super.isOfType(type);
	}

	/** The input component with the ID in the form, or null. */
	public AWInputComponent getInputComponent(String id)
	{
		WComponent c = findComponentById(id);
		return (c instanceof AWInputComponent) ? (AWInputComponent) c : null;
	}

	public WForm()
	{
		this(Id.NONE);
	}

	public WForm(Id id)
	{
		super(id);
	}

	/** Takes each field of the form back to no value. */
	public void reset()
	{
		reset(this);
	}

	private static void reset(WContainer container)
	{
		for (int i = 0; i < container.getChildComponentCount(); i++)
		{
			WComponent c = container.getChildComponent(i);
			if (c instanceof AWInputComponent)
				((AWInputComponent) c).reset();
			else if (c instanceof WContainer)
				reset((WContainer) c);
		}
	}

	/** The form's name in the page: its ID. */
	public String getName()
	{
		return getID();
	}
}
