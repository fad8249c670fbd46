package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.Id;

/** A drop-down list of a form: one item is chosen. */
public class WComboBox extends AWListInputComponent
{
	public WComboBox()
	{
		this(Id.NONE, null);
	}

	public WComboBox(Id id, IExtendedListModel model)
	{
		super(id, model);
	}

	/** The chosen item, or null. */
	public Object getSelectedObject()
	{
		return getCurrentValue();
	}

	/** Chooses the item (none when the list lacks it). */
	public void setSelectedObject(Object item)
	{
		int i = items().indexOf(item);
		if (i < 0)
			clearSelection();
		else
			getModel().setSelectionInterval(i, i, null);
		setDirty(true);
	}

	public void addElement(Object item)
	{
		items().addElement(item);
		setDirty(true);
	}

	public void removeElementAt(int index)
	{
		DefaultExtendedListModel model = items();
		boolean chosen = model.isSelectedIndex(index);
		model.removeElementAt(index);
		if (chosen)
			model.clearSelection(null);
		setDirty(true);
	}

	public void clearSelection()
	{
		items().clearSelection(null);
		setDirty(true);
	}

	private DefaultExtendedListModel items()
	{
		return (DefaultExtendedListModel) getModel();
	}


	private boolean labelVisible_ = true;

	/** A combo box of the name offering the items. */
	public WComboBox(String name, Object[] items)
	{
		this(Id.NONE, null);
		setName(name);
		for (int i = 0; i < items.length; i++)
			addElement(items[i]);
	}

	/** Script the browser runs when another item is chosen. */
	public void setOnChange(String script)
	{
		setAttribute("onchange", script);
	}

	public boolean isLabelVisible()
	{
		return labelVisible_;
	}

	/** Whether the label is shown beside the box (else it is only its title). */
	public void setLabelVisible(boolean visible)
	{
		labelVisible_ = visible;
	}
}
