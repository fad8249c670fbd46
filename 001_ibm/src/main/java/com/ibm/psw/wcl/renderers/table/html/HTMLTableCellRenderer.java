/*
 * A table cell renderer that shows the cell's value as plain text.
 */
package com.ibm.psw.wcl.renderers.table.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.cell.DefaultCell;
import com.ibm.psw.wcl.renderers.cell.ADefaultCellRenderer;

/** Shows a table cell's value as text (nothing for null). */
public class HTMLTableCellRenderer extends ADefaultCellRenderer
{
	public DefaultCell prepareDefaultCell(RenderingContext rc, DefaultCell cell, CellInfo info)
	{
		Object value = info.getValue();
		// Example: the value Integer 42 gives "42", and null gives the empty string.
		cell.setText(value == null ? "" : value.toString());
		return cell;
	}
}
