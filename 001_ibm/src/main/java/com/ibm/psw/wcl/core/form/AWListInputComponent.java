package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.CommandSupport;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;

/** A field that offers the items of a list model (combo box, radio buttons, selection box). */
public abstract class AWListInputComponent extends AWInputComponent
{
	private IExtendedListModel model_;

	protected AWListInputComponent(Id id, IExtendedListModel model)
	{
		super(id);
		model_ = (model != null) ? model : new DefaultExtendedListModel();
	}

	public IExtendedListModel getModel()
	{
		return model_;
	}

	public void setModel(IExtendedListModel model)
	{
		Object old = model_;
		model_ = model;
		firePropertyChange("model", old, model, true);
	}

	/** The first selected item, or -1. */
	public int getSelectedIndex()
	{
		return model_.getMinSelectionIndex();
	}

	/** The first selected item, or null. */
	public Object getCurrentValue()
	{
		int i = getSelectedIndex();
		return (i < 0) ? null : model_.getElementAt(i);
	}

	/** Takes the field back to no item chosen and the NORMAL status. */
	public void reset()
	{
		super.reset();
		model_.setSelectionInterval(-1, -1, null);
		setDirty(true);
	}

	/** Chooses the item at the index. */
	public void setSelectedIndex(int index)
	{
		model_.setSelectionInterval(index, index, null);
		setDirty(true);
	}

	/** Chooses the item at the index, in the trigger's context. */
	public void setSelectedIndex(int index, TriggerContext tc)
	{
		setSelectedIndex(index);
	}

	/** Shows the model that the page keeps in the scope ("comp" the page's components) under the id. */
	public void setModel(IExtendedListModel model, String scope, String id)
	{
		setModel(model);
	}

	private CommandSupport commands_;
	private String optionPrefix_ = "";
	private boolean changed_;

	/** Hears of another item being chosen in the page (a command named as the field). */
	public void addCommandListener(ICommandListener listener)
	{
		if (commands_ == null)
		{
			commands_ = new CommandSupport(this);
			commands_.setCommandName(getName());
		}
		commands_.addCommandListener(listener);
	}

	public boolean hasListeners()
	{
		return commands_ != null && commands_.hasListeners();
	}

	public java.util.Iterator getListeners()
	{
		return (commands_ == null) ? super.getListeners() : commands_.getListeners();
	}

	/** The value of the item's option in the page: the prefix and the item's index. */
	public String getOptionValue(int index)
	{
		return optionPrefix_ + index;
	}

	public void setOptionPrefix(String prefix)
	{
		optionPrefix_ = prefix;
	}

	/** Whether the last form sent chose other items than the field held. */
	public boolean isChanged()
	{
		return changed_;
	}

	/** The items whose options were sent are chosen (none when none was sent). */
	protected void setSentValue(TriggerContext tc, String value)
	{
		String[] values = tc.getParameterValues(getName());
		java.util.Set<Integer> chosen = new java.util.TreeSet<Integer>();
		for (int i = 0; values != null && i < values.length; i++)
			if (values[i].startsWith(optionPrefix_))
				chosen.add(Integer.valueOf(values[i].substring(optionPrefix_.length())));
		DefaultExtendedListModel model = (DefaultExtendedListModel) model_;
		java.util.Set<Integer> before = new java.util.TreeSet<Integer>();
		for (int i = 0; i < model.getSize(); i++)
			if (model.isSelectedIndex(i))
				before.add(Integer.valueOf(i));
		changed_ = !chosen.equals(before);
		if (!changed_)
			return;
		model.clearSelection(tc);
		for (Integer i : chosen)
			model.addSelectionInterval(i.intValue(), i.intValue(), tc);
		setDirty(true);
	}
}
