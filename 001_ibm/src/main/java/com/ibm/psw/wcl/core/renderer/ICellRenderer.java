package com.ibm.psw.wcl.core.renderer;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

/** Writes one cell (of a table, tree, list) with the cell component that shows its value. */
public interface ICellRenderer
{
	public IOutput renderCell(RenderingContext context, AWCell cell, CellInfo info) throws RendererException;
}
