package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.CommandSupport;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.trigger.ITriggerCallback;
import com.ibm.psw.wcl.core.trigger.ITriggerFactory;

/**
 * A form around input components; it is sent to its own trigger, with its fields' values (taken
 * by the fields first): the button pressed, or else a changed list or clicked check box that has listeners, sends its
 * command.
 */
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
		setTriggerCallback(SUBMIT_TRIGGER, new ITriggerCallback() {
			public void handleTrigger(WComponent form, TriggerContext context)
			{
				AWInputComponent source = findSource(WForm.this, context);
				if (source != null)
					source.handleTrigger(CommandSupport.COMMAND_TRIGGER, context);
			}
		});
	}

	/** The name of the trigger the form is sent to. */
	public static final String SUBMIT_TRIGGER = "SUBMIT";

	/** The URL the form is sent to. */
	public String getURL(ITriggerFactory factory)
	{
		return getTrigger(factory, SUBMIT_TRIGGER, true).getURL();
	}

	/** The enabled button whose name was sent, else the first list that has listeners and was changed. */
	private static AWInputComponent findSource(WContainer container, TriggerContext context)
	{
		AWInputComponent changed = null;
		for (int i = 0; i < container.getChildComponentCount(); i++)
		{
			WComponent c = container.getChildComponent(i);
			AWInputComponent found = null;
			if (c instanceof WButton && c.isEnabled() && c.isVisible() && context.getParameter(((WButton) c).getName()) != null)
				return (WButton) c;
			if (c instanceof AWListInputComponent && ((AWListInputComponent) c).isChanged() && ((AWListInputComponent) c).hasListeners()
					|| c instanceof WCheckBox && ((WCheckBox) c).isChanged() && ((WCheckBox) c).hasListeners())
				found = (AWInputComponent) c;
			else if (c instanceof WContainer)
				found = findSource((WContainer) c, context);
			if (found instanceof WButton)
				return found;
			if (changed == null)
				changed = found;
		}
		return changed;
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

	private final java.util.List validators_ = new java.util.ArrayList();

	/** Adds a check of the whole form (of fields that go together), run with its fields' checks when it is sent. */
	public void addValidator(IValidator validator)
	{
		if (validator != null)
			validators_.add(validator);
	}

	public java.util.Iterator getValidators()
	{
		return validators_.iterator();
	}

	/** The messages (with their boxes) the form's last check showed. */
	private final java.util.List shown_ = new java.util.ArrayList();

	/** Checks the form's fields as WContainer does, the messages of its last check taken off the page first. */
	public boolean handleValidate(TriggerContext tc)
	{
		takeShownOff();
		return super.handleValidate(tc);
	}

	/** Takes the messages of the form's last check off the page (the form sent again, they told of values it no longer holds). */
	public void takeShownOff()
	{
		for (int i = 0; i < shown_.size(); i++)
		{
			Object[] shown = (Object[]) shown_.get(i);
			((com.ibm.psw.wcl.components.message.WMessageBox) shown[0]).removeMessage((com.ibm.psw.wcl.components.message.MessageInfo) shown[1]);
		}
		shown_.clear();
	}

	/** Notes a message the form's check showed in the box. */
	public void shown(com.ibm.psw.wcl.components.message.WMessageBox box, com.ibm.psw.wcl.components.message.MessageInfo message)
	{
		shown_.add(new Object[] { box, message });
	}

	/** The form's name in the page: its ID. */
	public String getName()
	{
		return getID();
	}
}
