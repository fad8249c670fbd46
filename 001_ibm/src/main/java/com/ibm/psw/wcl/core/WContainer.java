package com.ibm.psw.wcl.core;

import java.util.ArrayList;

/** A component that holds child components in order. */
public class WContainer extends WComponent
{
	private ArrayList children_ = new ArrayList();

	public static final int WCONTAINER_TYPE = getNextAvailableTypeId();

	public boolean isOfType(int type)
	{
		return type == WCONTAINER_TYPE || super.isOfType(type);
	}

	/** The component with the ID among the descendants, or null. */
	public WComponent findComponentById(String id)
	{
		for (int i = 0; i < children_.size(); i++)
		{
			WComponent child = (WComponent) children_.get(i);
			if (child.getID().equals(id))
				return child;
			if (child instanceof WContainer)
			{
				WComponent found = ((WContainer) child).findComponentById(id);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** The direct child with the id, or null. */
	public WComponent findChildComponent(String id)
	{
		for (int i = 0; i < children_.size(); i++)
		{
			WComponent child = (WComponent) children_.get(i);
			if (child.getID().equals(id))
				return child;
		}
		return null;
	}

	public WContainer()
	{
		this(Id.NONE);
	}

	public WContainer(Id id)
	{
		super(id);
	}

	public void add(WComponent component)
	{
		addImpl(component, -1);
	}

	public void add(WComponent component, int index)
	{
		addImpl(component, index);
	}

	public void remove(WComponent component)
	{
		removeImpl(component);
	}

	public void remove(int index)
	{
		removeImpl(getChildComponent(index));
	}

	public void removeAll()
	{
		while (getChildComponentCount() > 0)
			remove(getChildComponentCount() - 1);
	}

	/** Puts the new component where the old one stands below this container (same place, same grid cell). */
	public void replace(WComponent oldComponent, WComponent newComponent)
	{
		WContainer parent = oldComponent.getParent();
		if (parent == null)
			return;
		int index = parent.indexOf(oldComponent);
		Object cell = parent instanceof com.ibm.psw.wcl.core.layout.WGridLayout
				? ((com.ibm.psw.wcl.core.layout.WGridLayout) parent).getConstraints(oldComponent) : null;
		parent.remove(oldComponent);
		if (cell != null)
			((com.ibm.psw.wcl.core.layout.WGridLayout) parent).add(newComponent, (com.ibm.psw.wcl.core.layout.cell.GridLayoutCell) cell);
		parent.add(newComponent, index);
	}

	public int getChildComponentCount()
	{
		return children_.size();
	}

	public WComponent getChildComponent(int index)
	{
		return (WComponent) children_.get(index);
	}

	public boolean contains(WComponent component)
	{
		return children_.contains(component);
	}

	public int indexOf(WComponent component)
	{
		return children_.indexOf(component);
	}

	/** Adds the child at the index (-1: at the end), taking it from its former parent. */
	protected void addImpl(WComponent component, int index)
	{
		if (component.getParent() != null && component.getParent() != this)
			component.getParent().remove(component);
		children_.remove(component);
		if (index < 0 || index > children_.size())
			children_.add(component);
		else
			children_.add(index, component);
		component.setParent(this);
		setDirty(true);
	}

	protected void removeImpl(WComponent component)
	{
		if (children_.remove(component))
		{
			if (component.getParent() == this)
				component.setParent(null);
			setDirty(true);
		}
	}

	public void destroy()
	{
		children_.clear();
		super.destroy();
	}

	/**
	 * Checks the shown fields in this container (each one's own check and its validators, and a form's own validators)
	 * against their values; a refused value's messages go to the message box they name (else the one nearest to the
	 * field), in place of the same message shown before (a form takes its last check's messages off first). False when
	 * one fails; every field is checked.
	 */
	public boolean handleValidate(TriggerContext tc)
	{
		boolean valid = true;
		for (int i = 0; i < getChildComponentCount(); i++) // the parts first: a form's own check reads the fields checked
			if (getChildComponent(i) instanceof WContainer && getChildComponent(i).isVisible())
				valid &= ((WContainer) getChildComponent(i)).handleValidate(tc);
		java.util.Iterator validators = null;
		if (this instanceof com.ibm.psw.wcl.core.form.AWInputComponent)
		{
			com.ibm.psw.wcl.core.form.AWInputComponent field = (com.ibm.psw.wcl.core.form.AWInputComponent) this;
			valid &= field.getFormUpdateCallback().validate(tc, field);
			validators = field.getValidators();
		}
		else if (this instanceof com.ibm.psw.wcl.core.form.WForm)
			validators = ((com.ibm.psw.wcl.core.form.WForm) this).getValidators();
		Object value = (this instanceof com.ibm.psw.wcl.core.form.AWInputComponent) ? ((com.ibm.psw.wcl.core.form.AWInputComponent) this).getCurrentValue() : null;
		boolean refused = false;
		for (; validators != null && !refused && validators.hasNext();)
		{
			com.ibm.psw.wcl.core.form.IValidator validator = (com.ibm.psw.wcl.core.form.IValidator) validators.next();
			if (!validator.validate(tc, this, value))
			{
				refused = true; // one message a field: its first validator that refuses the value
				java.util.List messages = validator.getMessageInfo(tc, this, value);
				for (int i = 0; messages != null && i < messages.size(); i++)
					showMessage((com.ibm.psw.wcl.components.message.MessageInfo) messages.get(i));
			}
		}
		return valid && !refused;
	}

	/** Puts the message in the message box of its ID on this page, else in the box nearest to this component. */
	private void showMessage(com.ibm.psw.wcl.components.message.MessageInfo message)
	{
		WComponent box = null;
		AWPage page = getAWPage();
		if (message.getId() != null && page != null)
			box = page.findComponentById(message.getId());
		for (WContainer c = this; !(box instanceof com.ibm.psw.wcl.components.message.WMessageBox) && c != null; c = c.getParent())
			box = findMessageBox(c);
		if (box instanceof com.ibm.psw.wcl.components.message.WMessageBox)
		{
			((com.ibm.psw.wcl.components.message.WMessageBox) box).removeMessage(message.getMsgID());
			((com.ibm.psw.wcl.components.message.WMessageBox) box).addMessage(message);
			com.ibm.psw.wcl.core.form.WForm form = (this instanceof com.ibm.psw.wcl.core.form.WForm) ? (com.ibm.psw.wcl.core.form.WForm) this
					: com.ibm.psw.wcl.core.form.AWInputComponent.findWForm(this);
			if (form != null)
				form.shown((com.ibm.psw.wcl.components.message.WMessageBox) box, message);
		}
	}

	/** The first message box among the container's descendants, or null. */
	private static WComponent findMessageBox(WContainer container)
	{
		for (int i = 0; i < container.getChildComponentCount(); i++)
		{
			WComponent child = container.getChildComponent(i);
			WComponent box = (child instanceof WContainer) ? findMessageBox((WContainer) child) : child;
			if (box instanceof com.ibm.psw.wcl.components.message.WMessageBox)
				return box;
		}
		return null;
	}
}
