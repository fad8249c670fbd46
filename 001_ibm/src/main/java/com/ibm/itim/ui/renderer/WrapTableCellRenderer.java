/*
 * Renders a table cell as plain text that may wrap across lines, by loading the cell value into
 * the framework's default cell and returning that cell's output.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.customizer.widgets.WTable;
import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.cell.DefaultCell;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

public class WrapTableCellRenderer implements ICellRenderer {

    private static final String copyright =
        "Example Confidential "
            + "- OCO Source Materials "
            + "(C) COPYRIGHT Example Corp. 2005 "
            + "The source code for this program is not published or otherwise "
            + "divested of its trade secrets, irrespective of what has been "
            + "deposited with the U.S. Copyright Office.";

    public IOutput renderCell(
        RenderingContext rc,
        AWCell cell,
        CellInfo info)
        throws RendererException {
              
        // Both casts assume a table cell info and a default cell; any other type throws
        // ClassCastException before anything is rendered.
        TableCellInfo tableInfo = (TableCellInfo) info;
        DefaultCell defaultCell = (DefaultCell) cell;

        // The owner must be the customizer WTable subclass, not just any framework table.
        WTable table = (WTable) tableInfo.getOwnerComponent();

        table.getModelRowIndex(tableInfo.getRow());

        // The value must be a String or null; any other type fails this cast.
        String cellText = (String) info.getValue();

        defaultCell.setText(cellText);

        // let the text wrap in the cell
        defaultCell.setNoWrap(false);

        return defaultCell.getOutput(rc);
    }

}
