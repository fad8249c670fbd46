/*
 * Renders a table cell whose value is a WImageButton, showing that button for the row and hiding
 * stale ones. The row's model index is stored on the button under the "button_index" attribute.
 * Any input already in the cell with the same index is removed, and all others are hidden, before
 * the button is added. A null value returns a standalone non-breaking space without rendering the
 * cell.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.common.PSUtils;
import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WImageButton;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

import java.util.Iterator;
import java.util.Set;

public class WImageButtonTableCellRenderer implements ICellRenderer {
	private static final String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    
	private static final String INDEX = "button_index";
    
    
    /* (non-Javadoc)
     * @see com.ibm.psw.wcl.core.renderer.ICellRenderer#renderCell(com.ibm.psw.wcl.core.RenderingContext, com.ibm.psw.wcl.core.cell.AWCell, com.ibm.psw.wcl.core.cell.CellInfo)
     */
    public IOutput renderCell(RenderingContext rc, AWCell cell,
            CellInfo info) throws RendererException {
        TableCellInfo trInfo = (TableCellInfo) info;
        // The cell must be a WImageButtonTableCell and the info a TableCellInfo, or these casts
        // throw ClassCastException.
        WImageButtonTableCell btnCell = (WImageButtonTableCell) cell;
        btnCell.setHorizontalAlignment(1);
        
        WTable table = (WTable)trInfo.getOwnerComponent();
        int modelRow = table.getModelRowIndex(trInfo.getRow());
        String imageButtonIndex = String.valueOf(modelRow);

        // A non-null value must be a WImageButton; the ternary is the same as a plain cast.
        WImageButton imageButton = 
            (WImageButton) (info.getValue() != null? info.getValue() : null);
        
        Set set = PSUtils.getInputComponents(btnCell);
        Iterator it = set.iterator();
        while (it.hasNext()) {
            AWInputComponent comp = (AWInputComponent) it.next();
            Object obj = comp.getAttribute(INDEX);
            // Removing the input that carries this row's index means re-adding the button below
            // never leaves two copies for one model row; for example, index "5" removes any
            // earlier button tagged "5".
            if (obj != null && imageButtonIndex.equals(obj)) {
                btnCell.remove(comp);
            } else {
                comp.setVisible(false);
            }
        }
        
        IOutput retval = null;
        if (imageButton != null) {
            // The index is stored as a String, which matches the String equality test above on the
            // next render.
            imageButton.setAttribute(INDEX, imageButtonIndex);
            imageButton.setVisible(true);
            btnCell.add(imageButton, 0);
            retval = btnCell.getOutput(rc);
        } else {
            // Returned directly, so for a null value the cell's own children are neither changed
            // nor rendered.
            WTextComponent text = new WTextComponent("&nbsp;");
            text.setMarkupRendered(true);
            retval = text.getOutput(rc);
        }
        return retval;
    }
}
