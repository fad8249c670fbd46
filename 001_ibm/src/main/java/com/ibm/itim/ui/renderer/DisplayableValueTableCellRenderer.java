/*
 * Renders DisplayableValue cells. HTML values are emitted as markup inside a txt span, while null
 * and non-HTML values fall through to HTMLTableCellRenderer. Wrapping is allowed, and overflow is
 * clipped with an ellipsis before the branch, so both paths get the same cell style.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.renderers.HTMLTableCellRenderer;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

import org.w3c.dom.Text;

public class DisplayableValueTableCellRenderer extends HTMLTableCellRenderer {
    private static final String copyright = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    
    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.psw.wcl.core.renderer.ICellRenderer#renderCell(com.ibm.psw.wcl.core.RenderingContext,
     *      com.ibm.psw.wcl.core.cell.AWCell, com.ibm.psw.wcl.core.cell.CellInfo)
     */
    public IOutput renderCell(final RenderingContext rc, final AWCell cell, final CellInfo info) throws RendererException {
        cell.setNoWrap(false);
        final AStyleInfo style = cell.getStyleInfo(rc.getSkin());
        style.setStyleValue("overflow", "hidden"); //$NON-NLS-1$ //$NON-NLS-2$
        style.setStyleValue("text-overflow", "ellipsis"); //$NON-NLS-1$ //$NON-NLS-2$
        
        // The cast expects every value in this column to be a DisplayableValue or null; a null
        // value skips the HTML branch.
        final DisplayableValue value = (DisplayableValue) info.getValue();
        
        // For HTML values the label is inserted as markup without escaping. A null or empty label
        // becomes "&nbsp;".
        if (null != value && value.isHtml()) {
            String label = "&nbsp;"; //$NON-NLS-1$
            // Null and empty labels both keep the non-breaking space, so the span is never empty.
            if (value.getLabel()!=null && value.getLabel().toString().length() != 0) {
                label = value.getLabel();
            }
            HTMLDocumentFragmentWrapper doc = rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();

            final Text text = doc.createMarkupTextNode("<span class=\"txt\">" + label + "</span>"); //$NON-NLS-1$ //$NON-NLS-2$
            doc.appendToContentFragment(text);
            return doc.createOutput(rc);
        }
        
        // Non-HTML and null values are left entirely to the parent renderer, which still sees the
        // style set above.
        return super.renderCell(rc, cell, info);
    }
    
}
