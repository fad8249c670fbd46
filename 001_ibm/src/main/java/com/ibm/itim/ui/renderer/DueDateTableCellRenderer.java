/*
 * Formats a due-date cell. Date values are shown with a medium date and a short time pattern in
 * the request's locale using the ICU DateFormat, and any other value is shown through
 * String.valueOf.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.icu.text.DateFormat;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.cell.DefaultCell;
import com.ibm.psw.wcl.renderers.cell.ADefaultCellRenderer;

import java.util.Date;
import java.util.Locale;

public class DueDateTableCellRenderer extends ADefaultCellRenderer {
    private static final String copyright = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    public DefaultCell prepareDefaultCell(final RenderingContext rc, final DefaultCell cell, final CellInfo info) {
        final Object value = info.getValue();
        // String.valueOf turns a null value into the text "null"; only Date instances are
        // reformatted below.
        String text = String.valueOf(value);
        final Locale locale = rc.getLocale();
        if (value instanceof Date) {
            text = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale).format((Date) value);
        }
        cell.setText(text);        
        return cell;
    }
}
