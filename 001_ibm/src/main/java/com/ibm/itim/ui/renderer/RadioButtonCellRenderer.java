/*
 * Renders a table cell whose value is a Boolean or null. A null value becomes a standalone image
 * with localized alt and title text. A non-null value becomes a clickable image button placed
 * inside the hyperlink cell, named after the row's model index and wired to the cell's listener.
 * Image source and size come from the inherited getImageValue, getImageHeight and getImageWidth
 * lookups, all keyed by the image name chosen in the switch.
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
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.renderers.table.html.HTMLTableBooleanCellRenderer;

import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;

import org.w3c.dom.html.HTMLImageElement;

public class RadioButtonCellRenderer extends HTMLTableBooleanCellRenderer
    implements ICellRenderer {
       
    private static final String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    
    /**
     * @see com.ibm.psw.wcl.core.renderer.ICellRenderer#renderCell(RenderingContext, AWCell, CellInfo)
     */
    public IOutput renderCell(RenderingContext rc, AWCell cell, CellInfo info) throws RendererException {
        WTable table = (WTable)info.getOwnerComponent();
        
        Object value = info.getValue();        
        // Only Boolean.TRUE counts as ON; any other non-null value, including Boolean.FALSE or the
        // String "true", maps to OFF, and null maps to NO_IMAGE.
        final int ON = 1, OFF = 2, NO_IMAGE = 0;
        int state = 
            (value==null ? NO_IMAGE : (value.equals(Boolean.TRUE) ? ON : OFF));
        String trueImg  = null;
        String notEq = null;
        // trueImg holds the image key and notEq the bundle key for alt text; only the null branch
        // below reads notEq, because the button path uses the row index as its alt text.
        switch(state) { 
            case NO_IMAGE:
                trueImg  = "IMG_TABLE_BOOLEAN_FALSE";
                notEq = "ALT_TAG_IMAGE_BOOLEAN_FALSE";
                break;
            case ON:
                trueImg  = "IMG_TABLE_RADIO_ON";
                notEq = "ALT_TAG_IMAGE_BOOLEAN_TRUE";
                break;
            case OFF:                
                trueImg  = "IMG_TABLE_RADIO_OFF";
                notEq = "ALT_TAG_IMAGE_BOOLEAN_FALSE";
                break; 
			default :
				break;
        }
        
        String img =
            getImageValue(rc, table, trueImg);

        String imageHeight = getImageHeight(rc, table, trueImg);
        String imageWidth = getImageWidth(rc, table, trueImg);     

        cell.setHorizontalAlignment("center");
        
        IOutput retval = null;
        // The non-null path casts info to TableCellInfo and the cell to HyperlinkTableCell, so
        // this renderer must only be given cells of those types.
        if (value != null) {
            TableCellInfo tableInfo = (TableCellInfo) info;
            HyperlinkTableCell linkCell = (HyperlinkTableCell) cell;
            linkCell.setNoWrap(false);
            AStyleInfo style = (AStyleInfo) linkCell.getStyleInfo(rc.getSkin());                                    
            style.setStyleValue("overflow", "hidden");
            style.setStyleValue("text-overflow", "ellipsis");
            
            // The view row is mapped to the model row so the button identifies the data row, not
            // its displayed position; for example, view row 0 showing model row 12 gives index
            // "12".
            int modelRow = table.getModelRowIndex(tableInfo.getRow());
            String index = String.valueOf(modelRow);
            
            // A component whose description equals this index was added by an earlier render of
            // the same row and is removed so the new button does not duplicate it; components for
            // other rows stay but are hidden.
            Set set = PSUtils.getInputComponents(linkCell);
            Iterator it = set.iterator();
            while (it.hasNext()) {
                AWInputComponent comp = (AWInputComponent) it.next();
                String desc = comp.getDescription();
                if (index.equals(desc)) {
                    linkCell.remove(comp);
                } else {
                    comp.setVisible(false);
                }
            }
            
            // The description is set to the index so the loop above finds this button on the next
            // render, and inserting it at position 0 puts it before the cell's other children.
            WImageButton imageButton = new WImageButton(index, img, true);
            imageButton.addCommandListener(linkCell.getListener());
            imageButton.setDescription(index);
            imageButton.setAltText(index);
            if(imageHeight != null) imageButton.setHeight(imageHeight);
            if(imageWidth != null) imageButton.setWidth(imageWidth);
            linkCell.add(imageButton, 0);

            retval = linkCell.getOutput(rc);
        } else {
            HTMLDocumentFragmentWrapper doc =
                rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
            HTMLImageElement img2 = doc.createIMGElement();
            ResourceBundle rb = table.getResourceBundle();
            img2.setSrc(img);
            img2.setBorder("0");
            // The table's bundle must define notEq, which here is always
            // ALT_TAG_IMAGE_BOOLEAN_FALSE, or ResourceBundle.getString throws
            // MissingResourceException.
            img2.setAlt(rb.getString(notEq));
            img2.setTitle(rb.getString(notEq));
            img2.setAlign("absmiddle");
            if(imageHeight != null) img2.setHeight(imageHeight);
            if(imageWidth != null) img2.setWidth(imageWidth);
            doc.appendToContentFragment(img2);
            retval = doc.createOutput(rc);
        }
        
        return retval;
    }
}
