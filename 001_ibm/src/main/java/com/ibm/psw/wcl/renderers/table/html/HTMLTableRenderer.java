package com.ibm.psw.wcl.renderers.table.html;

import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import com.ibm.psw.wcl.renderers.core.html.HTMLContainerRenderer;
import javax.swing.table.TableModel;
import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLAnchorElement;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;

/**
 * Writes a table: a header row of the visible columns' names, then the first page of rows, each
 * cell by the table's renderer for its value's class or as text; in a table whose rows can be
 * selected, the first cell of a row is a link that selects the row (a selected row is marked; a
 * boolean first cell, the rows' selection column, shows as a check box, as an empty one and an image one do, the
 * image beside it). In a table whose model selects
 * many rows, the first header cell holds the select-all box: a link that selects every row, or none
 * when the box is checked.
 * The toolbar layout follows.
 */
public class HTMLTableRenderer extends HTMLContainerRenderer
{
	public IOutput render(RenderingContext context, Object renderObject) throws RendererException
	{
		if (!(renderObject instanceof WTable))
			throw new RendererException("Render object is not a WTable.");
		WTable table = (WTable) renderObject;
		TableModel model = table.getModel();
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLTableElement t = w.createTABLEElement();
		t.setId(table.getID());
		renderDirection(context, table, t);
		w.appendToContentFragment(t);
		HTMLTableRowElement header = w.createTRElement();
		t.appendChild(header);
		boolean selectAll = table.isSelectAllShown();
		for (int c = 0; c < model.getColumnCount(); c++)
		{
			if (!table.isColumnVisible(c + 1))
				continue;
			HTMLElement th = w.createElement("TH");
			if (selectAll)
			{ // the select-all box, checked when every row is selected
				boolean checked = table.getSelectAllBox().isChecked();
				HTMLAnchorElement a = w.createAElement();
				a.setHref(context.encodeURL(table.getSelectAllURL(context.getTriggerFactory())));
				a.setTitle(table.getResourceBundle().getString(checked ? "ALT_TAG_IMAGE_DESELECT_ALL" : "ALT_TAG_IMAGE_SELECT_ALL"));
				a.appendChild(w.createTextNode(checked ? "\u2611" : "\u2610"));
				th.appendChild(a);
				selectAll = false;
			}
			th.appendChild(w.createTextNode(model.getColumnName(c)));
			header.appendChild(th);
		}
		int from = (table.getRowsPerPage() > 0) ? table.getCurrentPage() * table.getRowsPerPage() : 0;
		int rows = Math.min(model.getRowCount(), table.getRowsPerPage() > 0 ? from + table.getRowsPerPage() : model.getRowCount());
		for (int r = from; r < rows; r++)
		{
			HTMLTableRowElement tr = w.createTRElement();
			boolean selected = (table.getModel() instanceof com.ibm.psw.wcl.components.table.DefaultExtendedTableModel)
				? ((com.ibm.psw.wcl.components.table.DefaultExtendedTableModel) table.getModel()).isSelectedIndex(r) : r == table.getSelectedRow();
			tr.setClassName(selected ? "cel2" : "cel1");
			t.appendChild(tr);
			boolean first = table.getSelectableRowCount() > 0;
			for (int c = 0; c < model.getColumnCount(); c++)
			{
				if (!table.isColumnVisible(c + 1))
					continue;
				HTMLTableCellElement td = w.createTDElement();
				tr.appendChild(td);
				Node parent = td;
				if (first)
				{
					HTMLAnchorElement a = w.createAElement();
					a.setHref(context.encodeURL(table.getSelectURL(context.getTriggerFactory(), r)));
					td.appendChild(a);
					parent = a;
					first = false;
					boolean image = model.getValueAt(r, c) instanceof com.ibm.psw.wcl.core.markup.WImage;
					if (model.getValueAt(r, c) instanceof Boolean || model.getValueAt(r, c) == null || image)
					{ // the row's selection column, an empty first cell, or a state image (shown beside it, e.g. a to-do
					  // item's lock): a check box, checked when the row is selected
						a.appendChild(w.createTextNode(selected ? "\u2611" : "\u2610"));
						if (!image)
							continue;
						parent = td;
					}
					else if (selected)
						td.insertBefore(w.createTextNode("\u2713 "), a);
				}
				renderValue(context, table, model.getValueAt(r, c), r, c, w, parent);
			}
		}
		renderChildren(context, table, w, w.getContentFragment());
		return w.createOutput(context);
	}

	private void renderValue(RenderingContext context, WTable table, Object value, int row, int column,
		HTMLDocumentFragmentWrapper w, Node parent)
		throws RendererException
	{
		Object[] renderer = table.getColumnRenderer(column + 1);
		if (renderer == null)
			renderer = table.getClassRenderer(value);
		if (renderer == null)
		{
			parent.appendChild(w.createTextNode(value == null ? "" : value.toString()));
			return;
		}
		IOutput out = ((ICellRenderer) renderer[0]).renderCell(context, (AWCell) renderer[1], new TableCellInfo(value, table, row, column));
		if (out instanceof IHTMLDocumentFragmentOutput)
		{
			((IHTMLDocumentFragmentOutput) out).appendHeadFragment(w.getHeadFragment());
			((IHTMLDocumentFragmentOutput) out).appendContentFragment(parent);
		}
	}
}
