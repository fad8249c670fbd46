/*
 * Lays out the widget's sub-components and returns the widget itself rather than a separate grid.
 * build() picks a path from isViewOnly. The read-write path fetches the text entry, select box,
 * add button and delete button, arranges them in a 2x2 grid and replaces the widget's children
 * with that grid. The view-only path ignores the first four children and stacks the remaining ones
 * in a vertical box. Neither path adds bubble help.
 */
package com.ibm.itim.ui.customizer.builders;

import com.ibm.itim.ui.customizer.widgets.CustomEditableTextList;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.layout.WBoxLayout;
import com.ibm.psw.wcl.core.layout.WGridLayout;
import com.ibm.psw.wcl.core.layout.cell.BoxLayoutCell;
import com.ibm.psw.wcl.core.layout.cell.GridLayoutCell;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

public class EditableTextListBuilder extends BaseBuilder {
    private static final String copyright = "Acme Widgets Confidential - OCO Source Materials (C) " //$NON-NLS-1$
    + "COPYRIGHT Acme Widgets 2005 The source code for this program is not published or otherwise " //$NON-NLS-1$
    + "divested of its trade secrets, irrespective of what has been deposited with the " //$NON-NLS-1$
    + "U.S. Copyright Office."; //$NON-NLS-1$

    public EditableTextListBuilder(CustomWidget widget, HttpServletRequest request) {
        super(widget, request);
    }

    /**
     * isViewOnly must be set before this call, because it decides which of the two different child
     * arrangements the widget ends up with.
     */
    public WComponent build() {
        if (isViewOnly)
            return buildViewOnly();
        else
            return buildReadWrite();
    }

    public WComponent buildReadWrite() {
        CustomEditableTextList comp = (CustomEditableTextList) widget;
        WGridLayout layout = null;
//      create action objects
        WComponent textEntry = comp.getTextEntry();
        WComponent selectBox = comp.getSelectBox();
        WComponent button1 = comp.getAddButton();
        WComponent button2 = comp.getDeleteButton();

            // Row 0 holds the text entry and add button, and row 1 holds the select box and delete
            // button, with the buttons in column 1.
            layout = createLayout(2, 2);

//          add action objects to the layout
            addTextEntry(layout, textEntry);
            addAddButton(layout, button1);
            addSelectBox(layout, selectBox);
            addDeleteButton(layout, button2);

        // The widget's previous children are discarded, and the grid becomes its only child.
        comp.removeAll();
        comp.add(layout);
        return comp;
    }

    public WComponent buildViewOnly() {
        WBoxLayout box = new WBoxLayout("vertical"); //$NON-NLS-1$
        box.setComponentOrientation(NLSUtils.getComponentOrientation(locale));
        AWInputComponent comp = (AWInputComponent) widget;
        ArrayList children = new ArrayList();
        // Children are taken from index 4 onward: with six children, indexes 4 and 5 go into the
        // box and 0 to 3 are dropped by removeAll() below.
        for (int i = 4; i < comp.getChildComponentCount(); i++)          {
            children.add(comp.getChildComponent(i));
        }

        for (int i = 0; i < children.size(); i++) {
             BoxLayoutCell cell = new BoxLayoutCell("bottomleading"); //$NON-NLS-1$
            WComponent c = (WComponent) children.get(i);
            box.add(c, cell);
        }

        // The list must be filled before this call, since removeAll() detaches the children that
        // are read above.
        comp.removeAll();
        comp.add(box);
        return comp;
    }

    private void addTextEntry(WGridLayout layout, WComponent textEntry) {
        GridLayoutCell subCell1 = createCell(0, 0);
        layout.add(textEntry, subCell1);
    }

    private void addSelectBox(WGridLayout layout, WComponent selectBox) {
        GridLayoutCell subCell2 = createCell(1, 0);
        layout.add(selectBox, subCell2);
    }

    private void addAddButton(WGridLayout layout, WComponent button1) {
        GridLayoutCell cell2a = createCell(0, 1);
        // This repeats the default alignment that createCell already applies.
        cell2a.setAlignment("bottomleading"); //$NON-NLS-1$
        layout.add(button1, cell2a);
    }

    private void addDeleteButton(WGridLayout layout, WComponent button2) {
        GridLayoutCell cell2b = createCell(1, 1);
        // The delete button aligns to the top of row 1, unlike the bottom-aligned add button in
        // row 0.
        cell2b.setAlignment("topleading"); //$NON-NLS-1$
        layout.add(button2, cell2b);
    }
}
