/*
 * Lays out a search control as one grid row, then makes that grid the widget's only child and
 * returns the widget. A multi-valued control shows a selection box with a delete button; a
 * single-valued one shows a text entry with a clear button. In both cases the second button is
 * disabled when there is nothing to remove. With constraints in edit mode the row has three
 * columns: main widget, bubble help, then buttons. Otherwise it has two columns, and the buttons
 * move to column 1.
 */
package com.ibm.itim.ui.customizer.builders;

import com.ibm.itim.ui.customizer.widgets.CustomSearchControl;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.layout.WGridLayout;
import com.ibm.psw.wcl.core.layout.cell.GridLayoutCell;

import javax.servlet.http.HttpServletRequest;

public class SearchControlBuilder extends BaseBuilder {
    private static final String copyright = "Acme Widgets Confidential - OCO Source Materials (C) " //$NON-NLS-1$
            + "COPYRIGHT Acme Widgets 2005 The source code for this program is not published or otherwise " //$NON-NLS-1$
            + "divested of its trade secrets, irrespective of what has been deposited with the " //$NON-NLS-1$
            + "U.S. Copyright Office."; //$NON-NLS-1$

    public SearchControlBuilder(CustomWidget widget, HttpServletRequest request) {
        super(widget, request);
    }

    public WComponent build() {
        CustomSearchControl comp = (CustomSearchControl) widget;
        WGridLayout layout = null;
//      create grid layout, 1 row, 2 or 3 columns
        GridLayoutCell mainCell = createCell(0, 0);
        GridLayoutCell bubbleHelpCell = createCell(0, 1);
        GridLayoutCell buttonsCell = null;
//      create action objects
        WComponent button1 = comp.getFindButton();
        WComponent button2 = null;
        WComponent mainWidget = null;
        // The casts below assume getSelectBox returns a WSelectionBox and getTextEntry a
        // WTextEntry.
        if (comp.isMultiValued()) {
            mainWidget = comp.getSelectBox();
            button2 = comp.getDeleteButton();
//          if the selection box is empty, the button must be disabled
            if (((WSelectionBox) mainWidget).getModel().getSize() == 0)
            {
                button2.setEnabled(false);
            }
        }
        else {
            mainWidget = comp.getTextEntry();
            button2 = comp.getClearButton();
//          if field empty, the button must be disabled
            if (((WTextEntry) mainWidget).getText() == null || ((WTextEntry) mainWidget).getText().equals("")) //$NON-NLS-1$
            {
                button2.setEnabled(false);
            }
        }

        // This test matches SimpleBuilder's, so constraints together with edit mode give three
        // columns and any other case gives two.
        if (!widget.getConstraints().isEmpty() && !isViewOnly) {
            layout = createLayout(1, 3);

            addMainWidget(layout, mainCell, mainWidget);
            WContainer bubbleHelp = createBubbleHelp();
            addBubbleHelp(layout, bubbleHelpCell, bubbleHelp);
            buttonsCell = createCell(0, 2);
            // Text entries get their buttons side by side, while selection boxes get them stacked
            // in a column.
            addButtons(layout, buttonsCell, button1, button2, mainWidget.isOfType(WTextEntry.WTEXTENTRY_TYPE));
        }
//      no bubble help (no constraints or view only)
        else {
            layout = createLayout(1, 2);

            addMainWidget(layout, mainCell, mainWidget);
            buttonsCell = createCell(0, 1);
            addButtons(layout, buttonsCell, button1, button2, mainWidget.isOfType(WTextEntry.WTEXTENTRY_TYPE));
        }

        // Removing first ensures the grid is the widget's only child, since it already holds the
        // main widget and buttons taken from the control.
        comp.removeAll();
        comp.add(layout);
        return comp;
    }

//  PRIVATE METHODS
    private void addMainWidget(WGridLayout layout, GridLayoutCell cell, WComponent mainWidget) {
        layout.add(mainWidget, cell);
    }

    private void addBubbleHelp(WGridLayout layout, GridLayoutCell cell, WComponent bubbleHelp) {
        cell.setAlignment("bottomleading"); //$NON-NLS-1$
        layout.add(bubbleHelp, cell);
    }

    private void addButtons(WGridLayout layout, GridLayoutCell cell, WComponent button1, WComponent button2,
            boolean isHorizontal) {
        // A horizontal layout uses a 1x2 nested grid with "bottomleading" alignment; a vertical
        // one uses a 2x1 grid with "leading", so the second button goes to (0,1) or (1,0).
        String alignment = isHorizontal ? "bottomleading" : "leading"; //$NON-NLS-1$ //$NON-NLS-2$
        // The nested grid comes from createLayout, so it carries the same ID as the outer grid.
        WGridLayout layout1 = isHorizontal ? createLayout(1, 2) : createLayout(2, 1);
        cell.setAlignment(alignment);
        GridLayoutCell cell2a = createCell(0, 0);
        cell2a.setAlignment(alignment);
        GridLayoutCell cell2b = isHorizontal ? createCell(0, 1) : createCell(1, 0);
        cell2b.setAlignment(alignment);
        layout1.add(button1, cell2a);
        layout1.add(button2, cell2b);
        // The nested button grid fills the single outer cell passed in, which is column 1 or 2
        // depending on the caller's branch.
        layout.add(layout1, cell);
    }

}
