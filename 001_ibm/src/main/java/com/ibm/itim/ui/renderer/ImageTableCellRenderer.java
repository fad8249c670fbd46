package com.ibm.itim.ui.renderer;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.cell.DefaultCell;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.renderers.table.html.HTMLTableCellRenderer;

public class ImageTableCellRenderer extends HTMLTableCellRenderer {
    private static final String copyright = "IBM Confidential - "
        + "OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 The source code for "
        + "this program is not published or otherwise divested of its trade "
        + "secrets, irrespective of what has been deposited with the U.S. Copyright " + "Office.";

    /**
     * If the value is null, the cell is prepared by the default renderer.
     * 
     * Otherwise the cell's text component is hidden and the cell's images are
     * replaced by the value, if it is an image.
     */
    public DefaultCell prepareDefaultCell( RenderingContext rc, DefaultCell cell, CellInfo cellInfo ) {
        final Object value = cellInfo.getValue();

        if ( value == null ) {
            return super.prepareDefaultCell( rc, cell, cellInfo );
        }

        WTextComponent text = cell.getTextComponent();
        if ( text.isVisible() ) {
            text.setVisible( false );
        }

        // remove the existing images, if any
        for ( int i = cell.getChildComponentCount(); i > 0; i-- ) {
            // Counting down keeps the indexes still to visit valid after a removal; counting up
            // would skip the child that moves into the removed slot.
            WComponent comp = cell.getChildComponent( i - 1 );
            if ( comp instanceof WImage ) {
                cell.remove( comp );
            }
        }

        // add the new image
        if ( value instanceof WImage ) {
            // A value that is not a WImage still hides the text and clears the old images, so the
            // cell ends up with no image.
            cell.add( (WImage) value );
        }

        // set alignment
        cell.setHorizontalAlignment( 1 );

        return cell;
    }

}
