package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.Id;

/** A list box of a form: one or more items are chosen. */
public class WSelectionBox extends AWListInputComponent
{
	public WSelectionBox()
	{
		this(Id.NONE, null);
	}

	public WSelectionBox(Id id, IExtendedListModel model)
	{
		super(id, model);
	}

	/** The first chosen item, or null. */
	public Object getSelectedObject()
	{
		return getCurrentValue();
	}

	/** Chooses none of the items. */
	public void clearSelection()
	{
		getModel().setSelectionInterval(-1, -1, null);
		setDirty(true);
	}

	/** Whether the label is shown beside the box (else it is only its title). */
	public boolean isLabelVisible()
	{
		return false;
	}

	/** The number of rows the box shows. */
	public void setSize(int size)
	{
		setAttribute("size", String.valueOf(size));
	}
}
