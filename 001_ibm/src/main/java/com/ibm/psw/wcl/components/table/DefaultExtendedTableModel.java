package com.ibm.psw.wcl.components.table;

import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;
import javax.swing.table.DefaultTableModel;

/**
 * A table model holding its rows of values and its column names, and the rows selected in it.
 * Selection modes are those of ListSelectionModel: 0 one row, 1 one interval, 2 any rows.
 */
public class DefaultExtendedTableModel extends DefaultTableModel implements IExtendedTableModel
{
	/** The IExtendedListSelectionListener objects that hear of selection changes. */
	protected Vector listenerList_ = new Vector();

	private final TreeSet selected_ = new TreeSet();
	private int selectionMode_ = 2;

	public DefaultExtendedTableModel()
	{
		super();
	}

	public DefaultExtendedTableModel(int rowCount, int columnCount)
	{
		super(rowCount, columnCount);
	}

	public DefaultExtendedTableModel(Object[] columnNames, int rowCount)
	{
		super(columnNames, rowCount);
	}

	public DefaultExtendedTableModel(Vector columnNames, int rowCount)
	{
		super(columnNames, rowCount);
	}

	public DefaultExtendedTableModel(Object[][] data, Object[] columnNames)
	{
		super(data, columnNames);
	}

	public DefaultExtendedTableModel(Vector data, Vector columnNames)
	{
		super(data, columnNames);
	}

	/** Replaces the rows; the columns keep their names, numColumns of them. */
	public void setDataVector(Vector data, int numColumns)
	{
		Vector names = new Vector();
		for (int i = 0; i < numColumns; i++)
			names.add(getColumnCount() > i ? getColumnName(i) : null);
		selected_.clear();
		super.setDataVector(data, names);
	}

	public void addListSelectionListener(IExtendedListSelectionListener listener)
	{
		if (!listenerList_.contains(listener))
			listenerList_.add(listener);
	}

	public void removeListSelectionListener(IExtendedListSelectionListener listener)
	{
		listenerList_.remove(listener);
	}

	public IExtendedListSelectionListener[] getListSelectionListeners()
	{
		return (IExtendedListSelectionListener[]) listenerList_.toArray(new IExtendedListSelectionListener[0]);
	}

	public int getSelectionMode()
	{
		return selectionMode_;
	}

	public void setSelectionMode(int mode)
	{
		selectionMode_ = mode;
		if (mode == 0 && selected_.size() > 1)
		{
			Object first = selected_.first();
			selected_.clear();
			selected_.add(first);
		}
	}

	/** Selects the rows from index0 to index1 in place of the selection (only index1 in mode 0). */
	public void setSelectionInterval(int index0, int index1, AContext context)
	{
		selected_.clear();
		addSelectionInterval(index0, index1, context);
	}

	/** Adds the rows from index0 to index1 to the selection (mode 2), else selects them alone. */
	public void addSelectionInterval(int index0, int index1, AContext context)
	{
		if (index0 < 0 || index1 < 0)
			return;
		if (selectionMode_ == 0)
			index0 = index1;
		if (selectionMode_ != 2)
			selected_.clear();
		for (int i = Math.min(index0, index1); i <= Math.max(index0, index1); i++)
			selected_.add(Integer.valueOf(i));
		fireValueChanged(Math.min(index0, index1), Math.max(index0, index1), context);
	}

	/** Takes the rows from index0 to index1 out of the selection. */
	public void removeSelectionInterval(int index0, int index1, AContext context)
	{
		for (int i = Math.min(index0, index1); i <= Math.max(index0, index1); i++)
			selected_.remove(Integer.valueOf(i));
		fireValueChanged(Math.min(index0, index1), Math.max(index0, index1), context);
	}

	public void clearSelection(AContext context)
	{
		if (selected_.isEmpty())
			return;
		int first = ((Integer) selected_.first()).intValue();
		int last = ((Integer) selected_.last()).intValue();
		selected_.clear();
		fireValueChanged(first, last, context);
	}

	public boolean isSelectedIndex(int index)
	{
		return selected_.contains(Integer.valueOf(index));
	}

	/** The first selected row, or -1. */
	public int getMinSelectionIndex()
	{
		return selected_.isEmpty() ? -1 : ((Integer) selected_.first()).intValue();
	}

	public boolean isSelectionEmpty()
	{
		return selected_.isEmpty();
	}

	/** The values in the column of the selected rows, in row order. */
	public Vector getSelectedObjects(int column)
	{
		Vector values = new Vector();
		for (Iterator it = selected_.iterator(); it.hasNext();)
			values.add(getValueAt(((Integer) it.next()).intValue(), column));
		return values;
	}

	/** The number of selected rows of the model. */
	public int getSelectedModelRowCount()
	{
		return selected_.size();
	}

	public int getSelectedRowCount()
	{
		return selected_.size();
	}

	/** The selected rows of the model, in ascending order. */
	public int[] getSelectedModelRows()
	{
		int[] rows = new int[selected_.size()];
		int i = 0;
		for (Iterator it = selected_.iterator(); it.hasNext();)
			rows[i++] = ((Integer) it.next()).intValue();
		return rows;
	}

	/** The selected rows as shown: the model's rows, which the table shows in their order. */
	public int[] getSelectedRows()
	{
		return getSelectedModelRows();
	}

	/**
	 * Rows deleted (a row removed, or all of them when a model is cleared) leave the selection, and the selection's
	 * listeners hear of it when a selected row went; those below move up.
	 */
	public void fireTableRowsDeleted(int firstRow, int lastRow)
	{
		boolean unselected = !selected_.subSet(Integer.valueOf(firstRow), true, Integer.valueOf(lastRow), true).isEmpty();
		TreeSet moved = new TreeSet();
		for (Iterator it = selected_.iterator(); it.hasNext();)
		{
			int r = ((Integer) it.next()).intValue();
			if (r < firstRow || r > lastRow)
				moved.add(Integer.valueOf(r > lastRow ? r - (lastRow - firstRow + 1) : r));
		}
		selected_.clear();
		selected_.addAll(moved);
		super.fireTableRowsDeleted(firstRow, lastRow);
		if (unselected)
			fireValueChanged(firstRow, lastRow, null);
	}

	protected void fireValueChanged(int first, int last, AContext context)
	{
		ExtendedListSelectionEvent event = new ExtendedListSelectionEvent(this, first, last, context);
		for (Enumeration e = new Vector(listenerList_).elements(); e.hasMoreElements();)
			((IExtendedListSelectionListener) e.nextElement()).valueChanged(event);
	}


	/** The model row shown at the view row (the rows are shown in order). */
	public int getModelRowIndex(int row)
	{
		return row;
	}
}
