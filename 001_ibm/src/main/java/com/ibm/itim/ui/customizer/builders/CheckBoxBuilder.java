/*
 * Places a check-box widget in a one-row, two-column grid and returns that grid. Bubble help goes
 * in the second column only when the widget has constraints and the builder is not view-only. The
 * logic matches SimpleBuilder.build, but this class extends BaseBuilder directly.
 */
package com.ibm.itim.ui.customizer.builders;

import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.layout.WGridLayout;
import com.ibm.psw.wcl.core.layout.cell.GridLayoutCell;

import javax.servlet.http.HttpServletRequest;

public class CheckBoxBuilder extends BaseBuilder {
    private static final String copyright = "Acme Widgets Confidential - OCO Source Materials (C) " //$NON-NLS-1$
    + "COPYRIGHT Acme Widgets 2005 The source code for this program is not published or otherwise " //$NON-NLS-1$
    + "divested of its trade secrets, irrespective of what has been deposited with the " //$NON-NLS-1$
    + "U.S. Copyright Office."; //$NON-NLS-1$

    public CheckBoxBuilder(CustomWidget widget, HttpServletRequest request) {
        super(widget, request);
    }

    public WComponent build() {
        WGridLayout layout = createLayout(1, 2);

        GridLayoutCell cell = createCell(0, 0);
        layout.add((WComponent) widget, cell);
        // Both conditions must hold; with no constraints, or in view-only mode, column 1 stays
        // empty.
        if (!widget.getConstraints().isEmpty() && !isViewOnly) {
            cell = createCell(0, 1);
            WContainer bubbleHelp = createBubbleHelp();
            layout.add(bubbleHelp, cell);
        }
        return layout;
    }

}
