/*
 * Renders a common-access cell as an image button inside the row's HyperlinkTableCell, or as a
 * blank when the cell has no value. Each call first clears children left in the link cell. Image
 * buttons tagged with this row's model index are removed, buttons of other rows are hidden, and
 * every non-button child is removed. The new button is tagged with the model row index through its
 * FDA title and fires the cell's own listener.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.widgets.WTable;
import com.ibm.itim.ui.customizer.widgets.WTextComponent;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.form.WImageButton;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

import java.util.Iterator;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * Renders a common access cell as a marked or unmarked image button
 * 
 *  
 */
public class CommonAccessTableCellRenderer implements ICellRenderer {
    private static final String URL_MARKED_ICON = "/html/images/commonaccess_marked.gif";

    private static final String URL_UNMARKED_ICON = "/html/images/commonaccess_unmarked.gif";

    /**
     * @see com.ibm.psw.wcl.core.renderer.ICellRenderer#renderCell(com.ibm.psw.wcl.core.RenderingContext,
     *      com.ibm.psw.wcl.core.cell.AWCell, com.ibm.psw.wcl.core.cell.CellInfo)
     */
    public IOutput renderCell(final RenderingContext rc, final AWCell cell, final CellInfo info) throws RendererException {
        final TableCellInfo tableInfo = (TableCellInfo) info;
        final HyperlinkTableCell linkCell = (HyperlinkTableCell) cell;
        linkCell.setHorizontalAlignment(1);
        final WTable table = (WTable) tableInfo.getOwnerComponent();
        // The tag uses the model index, not the view row; e.g. if view row 2 maps to model row 5,
        // the tag is "5".
        final int modelRow = table.getModelRowIndex(tableInfo.getRow());
        final String description = String.valueOf(modelRow);

        final Object value = info.getValue();

        final Set components = PSUtils.getAllChildComponents(linkCell);
        for (final Iterator it = components.iterator(); it.hasNext();) {
            final WComponent component = (WComponent) it.next();
            if (component instanceof WImageButton) {
                if (description.equals(((WImageButton) component).getFDATitle())) {
                    linkCell.remove(component);
                } else {
                    component.setVisible(false);
                }
            } else {
                linkCell.remove(component);
            }
        }

        if (value != null && value.toString().length() > 0) {
            final WImageButton imageButton = new WImageButton();
            final String contextPath = ((HttpServletRequest) rc.getRequest()).getContextPath();

            // The value is compared as an object with the string "true", so only a String equal to
            // it in exact case shows the marked icon; any other non-empty value shows the unmarked
            // one.
            if (Boolean.TRUE.toString().equals(value)) {
                imageButton.setURL(contextPath + URL_MARKED_ICON);
                imageButton.setDescription(NLSUtils.getInstruction(rc.getLocale(), "COMMON_ACCESS_MARKED")); //$NON-NLS-1$
            } else {
                imageButton.setURL(contextPath + URL_UNMARKED_ICON);
                imageButton.setDescription(NLSUtils.getInstruction(rc.getLocale(), "COMMON_ACCESS_UNMARKED")); //$NON-NLS-1$
            }
            imageButton.addCommandListener(linkCell.getListener());
            imageButton.setFDATitle(description);
            // Inserted at position 0, so the new button comes before any hidden children still in
            // the cell.
            linkCell.add(imageButton, 0);
            return linkCell.getOutput(rc);
        } else {
            // A null or empty value renders a bare non-breaking space, and the link cell is left
            // out of the output.
            final WTextComponent text = new WTextComponent();
            text.setText("&nbsp;");
            return text.getOutput(rc);
        }
    }

}
