/*
 * Renders cells that are AWEditableCell instances by initializing each one from the current cell
 * info and returning the cell's own output.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.AWEditableCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

/**
 * Renders editable table cells by initializing them with the cell info
 * 
 *  
 */
public class EditableCellRenderer implements ICellRenderer {
    private static final String copyright = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.psw.wcl.core.renderer.ICellRenderer#renderCell(com.ibm.psw.wcl.core.RenderingContext,
     *      com.ibm.psw.wcl.core.cell.AWCell, com.ibm.psw.wcl.core.cell.CellInfo)
     */
    public IOutput renderCell(final RenderingContext rc, final AWCell cell, final CellInfo cellInfo) throws RendererException {
        // A cell that is not an AWEditableCell fails this cast with a ClassCastException.
        final AWEditableCell editCell = (AWEditableCell) cell;
        // initialize has to come before getOutput so that the output is built from this row's cell
        // info.
        editCell.initialize(rc, cellInfo);
        return editCell.getOutput(rc);
    }

}
