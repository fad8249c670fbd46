/*
 * Renders a table cell as a hyperlink, as plain text or as a blank, and reuses the row's
 * HyperlinkTableCell for links. Before it adds a new link, it removes the input components tagged
 * with this row's model index and hides those of other rows. The choice depends on whether the
 * value is null or empty, whether the table holds a DisplayableValue flagged as a hyperlink, and
 * on areLinksEnabled, which subclasses can override. Links carry the model row index as their
 * description and fire the cell's listener.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

import java.util.Iterator;
import java.util.Set;

import org.w3c.dom.Text;

public class HyperlinkTableCellRenderer implements ICellRenderer {
    public static final String copyright = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
   
    public IOutput renderCell(RenderingContext rc, AWCell cell, CellInfo info) throws RendererException {
        final TableCellInfo tableInfo = (TableCellInfo) info;
        final HyperlinkTableCell linkCell = (HyperlinkTableCell) cell;
        linkCell.setNoWrap(false);
        final AStyleInfo style = linkCell.getStyleInfo(rc.getSkin());
        style.setStyleValue("overflow", "hidden");  //$NON-NLS-1$//$NON-NLS-2$
        style.setStyleValue("text-overflow", "ellipsis");  //$NON-NLS-1$//$NON-NLS-2$
        final WTable table = (WTable) tableInfo.getOwnerComponent();
        final int modelRow = table.getModelRowIndex(tableInfo.getRow());
        
        // The tag is the model row index; e.g. if view row 0 maps to model row 3, links in that
        // cell are described as "3".
        final String linkDescription = String.valueOf(modelRow);
        final String linkText = (info.getValue() != null) ? info.getValue().toString() : null;
        final Set inputComponents = PSUtils.getInputComponents(linkCell);
        AWInputComponent inputComponent;
        
        // Components with this row's tag are removed so the link is rebuilt; components of other
        // rows are only hidden.
        for (final Iterator it = inputComponents.iterator(); it.hasNext();) {
            inputComponent = (AWInputComponent) it.next();
            if (linkDescription.equals(inputComponent.getDescription())) {
                linkCell.remove(inputComponent);
            } else {
                inputComponent.setVisible(false);
            }
        }        
        IOutput output = null;
        WTextComponent text;
        WHyperlink hyperlink;
        
        // The raw table value at the same view row and column chooses between the DisplayableValue
        // branch and the plain branch.
        Object rowValue = table.getValueAt(tableInfo.getRow(), tableInfo.getColumn());

        if (rowValue instanceof DisplayableValue && linkText != null) {
            // Here the hyperlink test comes before the empty-text test, so a flagged
            // DisplayableValue in an enabled table gets a link even when its text is empty.
            if (((DisplayableValue) rowValue).isHyperlink() && areLinksEnabled(table)) {
                hyperlink = new WHyperlink(linkCell.getListener(), linkText);
                hyperlink.setDescription(linkDescription);
                hyperlink.setFormSubmitter(true);
                linkCell.add(hyperlink, 0);
                output = linkCell.getOutput(rc);
            } else if (linkText.length() == 0) {
                output = getEmptyCellOutput(rc);
            } else {
                text = new WTextComponent(linkText);
                output = text.getOutput(rc);
            }
        } else if (linkText != null) {
            // For other values, empty text is checked first, and after that only areLinksEnabled
            // decides between a link and plain text.
            if (linkText.length() == 0) {
                output = getEmptyCellOutput(rc);
            } else if (areLinksEnabled(table)) {
                hyperlink = new WHyperlink(linkCell.getListener(), linkText);
                hyperlink.setDescription(linkDescription);
                hyperlink.setFormSubmitter(true);
                linkCell.add(hyperlink, 0);
                output = linkCell.getOutput(rc);
            } else {
                text = new WTextComponent(linkText);
                output = text.getOutput(rc);
            }
        } else {
            // A null value shows the localized NONE text instead of a link.
            text = new WTextComponent(NLSUtils.getText(rc.getLocale(), "NONE"));  //$NON-NLS-1$
            output = text.getOutput(rc);
        }
        return output;
    }

    /**
     * This method is overridden in subclasses to determine if links should be rendered inside of
     * the table based on table access control. Returns the table enabled state by default.
     * 
     * @param table the table that contains the cell being rendered
     * 
     * @return the boolean flag that indicates whether the links are enabled in the table
     */
    protected boolean areLinksEnabled(final WTable table) {
        return table.isEnabled();
    }   
    
    /**
     * Builds a txt span holding a non-breaking space as markup, so an empty cell still emits a
     * styled span instead of nothing.
     */
    protected IOutput getEmptyCellOutput(RenderingContext rc) throws RendererException {
        HTMLDocumentFragmentWrapper doc = rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
        final Text rpt = doc.createMarkupTextNode("<span class=\"txt\">&nbsp;</span>");  //$NON-NLS-1$
        doc.appendToContentFragment(rpt);
        return doc.createOutput(rc);
    }
}
