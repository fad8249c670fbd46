package com.ibm.psw.wcl.components.table;

import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.components.toolbar.WToolbarLayout;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.psw.wcl.core.trigger.ITriggerFactory;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * A table over a table model, a page of rows at a time, with a toolbar layout under (or over)
 * it. A row is selected by following its select link (selection mode 0: one row); in a model that
 * selects many rows the link selects the row or, when it is selected, takes it out of the selection,
 * and the header's select-all box selects every row or, when every row is selected, none.
 */
public class WTable extends WContainer
{
	private static final String SELECT = "SELECT:";
	private static final String SELECT_ALL = "SELECT_ALL";

	private IExtendedTableModel model_;
	private final int rowsPerPage_;
	private final WToolbarLayout toolbarLayout_ = new WToolbarLayout();
	private final Set hiddenColumns_ = new HashSet();
	private int selectionMode_ = 0;
	private int selectedRow_ = -1;
	private int currentPage_ = 0;
	private WCheckBox selectAllBox_;
	private final Map classRenderers_ = new LinkedHashMap();
	private final Map columnRenderers_ = new LinkedHashMap();

	public WTable(IExtendedTableModel model, TableColumnModel columnModel, int rowsPerPage)
	{
		this(Id.NONE, model, columnModel, rowsPerPage);
	}

	public WTable(Id id, IExtendedTableModel model, TableColumnModel columnModel, int rowsPerPage)
	{
		super(id);
		model_ = model;
		rowsPerPage_ = rowsPerPage;
		add(toolbarLayout_);
	}

	public IExtendedTableModel getModel() { return model_; }

	/** The table's messages (com.ibm.psw.wcl.nls.TableResources), in the server's language. */
	public java.util.ResourceBundle getResourceBundle()
	{
		return java.util.ResourceBundle.getBundle("com.ibm.psw.wcl.nls.TableResources");
	}

	public void setModel(IExtendedTableModel model)
	{
		Object old = model_;
		model_ = model;
		selectedRow_ = -1;
		firePropertyChange("model", old, model, true);
	}

	/** The model's columns, and the selection column unless the model's selection mode is -1 (none). */
	public int getColumnCount()
	{
		return model_.getColumnCount() + (model_.getSelectionMode() != -1 ? 1 : 0);
	}

	/** The cell that shows the value at the row and the table column, or null if none is set for it. */
	public AWCell getCell(int row, int column)
	{
		int modelColumn = (model_.getSelectionMode() != -1) ? column - 1 : column;
		Object[] renderer = getColumnRenderer(modelColumn + 1);
		if (renderer == null && modelColumn >= 0)
			renderer = getClassRenderer(model_.getValueAt(row, modelColumn));
		return (renderer == null) ? null : (AWCell) renderer[1];
	}

	/** The model row shown at the table row (the table shows the model's rows in order). */
	public int getModelRowIndex(int row)
	{
		return row;
	}

	/** The model's value at the table row and the model column. */
	public Object getValueAt(int row, int column)
	{
		return model_.getValueAt(getModelRowIndex(row), column);
	}

	public int getRowsPerPage() { return rowsPerPage_; }

	/** The rows of the model. */
	public int getRowCount() { return model_.getRowCount(); }

	/** The rows that can be selected: every row, unless the table selects none (mode -1). */
	public int getSelectableRowCount() { return (model_.getSelectionMode() != -1) ? model_.getRowCount() : 0; }

	/** The selected rows. */
	public int getSelectedRowCount()
	{
		if (model_ instanceof DefaultExtendedTableModel)
			return ((DefaultExtendedTableModel) model_).getSelectedRowCount();
		return (selectedRow_ >= 0) ? 1 : 0;
	}

	/** The table's columns (column 0 the selection column, when there is one). */
	public WTableColumnModel getColumnModel() { return new WTableColumnModel(this); }

	/** The page of rows shown, from 0. */
	public int getCurrentPage() { return currentPage_; }
	public void setCurrentPage(int page) { currentPage_ = page; setDirty(true); }

	/** The check box of the header that selects every row. */
	public WCheckBox getSelectAllBox()
	{
		if (selectAllBox_ == null)
			selectAllBox_ = new WCheckBox();
		return selectAllBox_;
	}
	public WToolbarLayout getToolbarLayout() { return toolbarLayout_; }
	public void setToolbarVisible(boolean visible) { toolbarLayout_.setVisible(visible); }

	/** Whether the column (counted from 1) is shown. */
	public boolean isColumnVisible(int column) { return !hiddenColumns_.contains(Integer.valueOf(column)); }

	/** Shows or hides the column (counted from 1). */
	public void setColumnVisible(int column, boolean visible)
	{
		if (visible)
			hiddenColumns_.remove(Integer.valueOf(column));
		else
			hiddenColumns_.add(Integer.valueOf(column));
		setDirty(true);
	}

	public void setSelectionMode(int mode) { selectionMode_ = mode; setDirty(true); }

	public int getSelectedRow() { return selectedRow_; }

	public void setRowSelectionInterval(int from, int to)
	{
		selectedRow_ = from;
		setDirty(true);
	}

	public void clearSelection()
	{
		selectedRow_ = -1;
		setDirty(true);
	}

	/** Cells whose value is of the class are rendered by a renderer of the class, with the cell. */
	public void setClassRenderer(Class valueClass, Class rendererClass, AWCell cell, RendererInfo info) throws RendererException
	{
		try
		{
			classRenderers_.put(valueClass, new Object[] { (ICellRenderer) rendererClass.getDeclaredConstructor().newInstance(), cell });
			if (cell != null)
				cell.setOwner(this);
		}
		catch (Exception e)
		{
			throw new RendererException(e);
		}
		setDirty(true);
	}

	/** Cells of the view column (the model column + 1; 0 is the selection) are rendered by the renderer, with the cell. */
	public void setColumnRenderer(int viewColumn, ICellRenderer renderer, AWCell cell)
	{
		columnRenderers_.put(Integer.valueOf(viewColumn), new Object[] { renderer, cell });
		if (cell != null)
			cell.setOwner(this);
		setDirty(true);
	}

	/** The renderer and the cell of the view column ({renderer, cell}); null if none. */
	public Object[] getColumnRenderer(int viewColumn)
	{
		return (Object[]) columnRenderers_.get(Integer.valueOf(viewColumn));
	}

	/** Checks the table's fields, and the values sent for its editable cells by each cell's own check; false when one fails. */
	public boolean handleValidate(TriggerContext tc)
	{
		boolean valid = super.handleValidate(tc);
		for (Object r : columnRenderers_.values())
			if (((Object[]) r)[1] instanceof com.ibm.psw.wcl.core.cell.AWEditableCell)
				valid &= ((com.ibm.psw.wcl.core.cell.AWEditableCell) ((Object[]) r)[1]).handleValidate(tc);
		return valid;
	}

	/** The renderer and the cell for the value ({renderer, cell}), by the value's nearest class; null if none. */
	public Object[] getClassRenderer(Object value)
	{
		for (Class c = (value == null) ? Object.class : value.getClass(); c != null; c = c.getSuperclass())
		{
			Object[] r = (Object[]) classRenderers_.get(c);
			if (r != null)
				return r;
		}
		return null;
	}

	/** The URL that selects the row. */
	public String getSelectURL(ITriggerFactory factory, int row)
	{
		return getTrigger(factory, SELECT + row, true).getURL();
	}

	/** The URL of the header's select-all box. */
	public String getSelectAllURL(ITriggerFactory factory)
	{
		return getTrigger(factory, SELECT_ALL, true).getURL();
	}

	/** Whether the header shows the select-all box: rows to select, a model that selects many, a box not hidden. */
	public boolean isSelectAllShown()
	{
		return getSelectableRowCount() > 0 && model_.getSelectionMode() == 2 && getSelectAllBox().isVisible();
	}

	public boolean handleTrigger(String name, TriggerContext context)
	{
		if (name.equals(SELECT_ALL) && model_ instanceof DefaultExtendedTableModel)
		{
			DefaultExtendedTableModel model = (DefaultExtendedTableModel) model_;
			if (model.getSelectedRowCount() == getSelectableRowCount())
				model.clearSelection(context);
			else
				model.setSelectionInterval(0, model.getRowCount() - 1, context);
			setDirty(true);
			return true;
		}
		if (!name.startsWith(SELECT))
			return super.handleTrigger(name, context);
		int row = Integer.parseInt(name.substring(SELECT.length()));
		if (row < 0 || row >= model_.getRowCount())
			return false;
		setRowSelectionInterval(row, row);
		if (model_ instanceof DefaultExtendedTableModel)
		{
			DefaultExtendedTableModel model = (DefaultExtendedTableModel) model_;
			if (model.getSelectionMode() == 2 && model.isSelectedIndex(row))
				model.removeSelectionInterval(row, row, context);
			else
				model.addSelectionInterval(row, row, context);
		}
		return true;
	}

	/** The model rows selected. */
	public int[] getSelectedRows()
	{
		if (model_ instanceof DefaultExtendedTableModel)
			return ((DefaultExtendedTableModel) model_).getSelectedRows();
		return (selectedRow_ >= 0) ? new int[] { selectedRow_ } : new int[0];
	}


	/** Puts the value into the model at the table row and the model column. */
	public void setValueAt(Object value, int row, int column)
	{
		model_.setValueAt(value, getModelRowIndex(row), column);
	}


	/** What the cell at the row and the model column shows. */
	public TableCellInfo getCellInfo(int row, int column)
	{
		return new TableCellInfo(getValueAt(row, column), this, row, column);
	}


	/** The name of the model column. */
	public String getColumnName(int column)
	{
		return model_.getColumnName(column);
	}
}
