package com.ibm.itim.ui.renderer;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.renderers.table.html.HTMLTableCellRenderer;

/**
 * Keeps the whitespace in cell text as written, and clips long content instead of wrapping it.
 */
public class WhiteSpaceTableCellRenderer extends HTMLTableCellRenderer
{
    /** Render a table cell display value.
     * @param rc - The rendering context
     * @param cell - The cell to be rendered
     * @param info - cell info bean.
     * @return output - The output of the rendered cell.
     * @exception RendererException
     */
    public IOutput renderCell(RenderingContext rc, AWCell cell, CellInfo info) throws RendererException
    {
        cell.setNoWrap(false);
        
        AStyleInfo style = (AStyleInfo)cell.getStyleInfo(rc.getSkin());

        style.setStyleValue("overflow", "hidden");
        // PRE keeps runs of spaces and line breaks. Together with overflow hidden, anything too
        // long is clipped and shown with an ellipsis.
        style.setStyleValue("white-space", "PRE");
        style.setStyleValue("text-overflow", "ellipsis");

        // The styles are set before delegating, so the superclass renders with them.
        return super.renderCell(rc, cell, info);
    }
}
