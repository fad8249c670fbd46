package com.ibm.psw.wcl.renderers.cell;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.cell.DefaultCell;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

/**
 * A cell renderer that shows the value in a DefaultCell: a subclass sets the cell up for the value
 * (its text, images, alignment), and the cell is then written.
 */
public abstract class ADefaultCellRenderer implements ICellRenderer
{
	public abstract DefaultCell prepareDefaultCell(RenderingContext rc, DefaultCell cell, CellInfo info);

	public IOutput renderCell(RenderingContext rc, AWCell cell, CellInfo info) throws RendererException
	{
		if (cell instanceof DefaultCell)
			cell = prepareDefaultCell(rc, (DefaultCell) cell, info);
		return cell.getOutput(rc);
	}
}
