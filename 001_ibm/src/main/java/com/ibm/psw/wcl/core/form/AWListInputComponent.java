package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.Id;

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

	/** Chooses the item at the index. */
	public void setSelectedIndex(int index)
	{
		model_.setSelectionInterval(index, index, null);
		setDirty(true);
	}

	/** Shows the model that the page keeps in the scope ("comp" the page's components) under the id. */
	public void setModel(IExtendedListModel model, String scope, String id)
	{
		setModel(model);
	}
}
