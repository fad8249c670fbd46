package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.AContext;
import java.util.TreeSet;
import javax.swing.DefaultListModel;

/**
 * A list of items and the ones selected. Selection modes are those of ListSelectionModel: 0 one
 * item, 1 one interval, 2 any items.
 */
public class DefaultExtendedListModel extends DefaultListModel implements IExtendedListModel
{
	private final TreeSet selected_ = new TreeSet();
	private int selectionMode_ = 0;
	private int lead_ = -1;

	public DefaultExtendedListModel()
	{
	}

	public DefaultExtendedListModel(Object[] items)
	{
		for (int i = 0; i < items.length; i++)
			addElement(items[i]);
	}

	public int getSelectionMode() { return selectionMode_; }
	public void setSelectionMode(int mode) { selectionMode_ = mode; }

	/** The item the last selection ended at, or -1. */
	public int getLeadSelectionIndex()
	{
		return lead_;
	}

	public void setSelectionInterval(int index0, int index1, AContext context)
	{
		selected_.clear();
		lead_ = (index0 < 0 || index1 < 0) ? -1 : index1;
		if (index0 < 0 || index1 < 0)
			return;
		if (selectionMode_ == 0)
			index0 = index1;
		for (int i = Math.min(index0, index1); i <= Math.max(index0, index1); i++)
			selected_.add(Integer.valueOf(i));
	}

	/** Adds the items from index0 to index1 to the selection (mode 2), else selects them alone. */
	public void addSelectionInterval(int index0, int index1, AContext context)
	{
		if (selectionMode_ != 2 || index0 < 0 || index1 < 0)
		{
			setSelectionInterval(index0, index1, context);
			return;
		}
		lead_ = index1;
		for (int i = Math.min(index0, index1); i <= Math.max(index0, index1); i++)
			selected_.add(Integer.valueOf(i));
	}

	public void clearSelection(AContext context)
	{
		selected_.clear();
		lead_ = -1;
	}

	public boolean isSelectedIndex(int index)
	{
		return selected_.contains(Integer.valueOf(index));
	}

	public int getMinSelectionIndex()
	{
		return selected_.isEmpty() ? -1 : ((Integer) selected_.first()).intValue();
	}

	public int getMaxSelectionIndex()
	{
		return selected_.isEmpty() ? -1 : ((Integer) selected_.last()).intValue();
	}

	public DefaultExtendedListModel(java.util.Vector items)
	{
		this(items.toArray());
	}
}
