package com.ibm.itim.ui.customizer.renderers;

/**
 * The console's renderer of a plain table cell (named by class in column settings): the cell's
 * value as escaped text, as the component library renders a default cell.
 */
public class HTMLTableCellRenderer extends com.ibm.psw.wcl.renderers.table.html.HTMLTableCellRenderer {
}
