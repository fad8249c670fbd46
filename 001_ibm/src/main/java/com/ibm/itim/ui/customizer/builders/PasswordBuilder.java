/*
 * A SimpleBuilder variant for password widgets. In view-only mode it replaces the widget's value
 * with a fixed mask before placing the widget in a 1x2 grid. Bubble help is added only when the
 * widget has constraints and the builder is not view-only.
 */
package com.ibm.itim.ui.customizer.builders;

import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.layout.WGridLayout;
import com.ibm.psw.wcl.core.layout.cell.GridLayoutCell;

import javax.servlet.http.HttpServletRequest;

public class PasswordBuilder extends SimpleBuilder {
    private static final String copyright = "Acme Widgets Confidential - OCO Source Materials (C) " //$NON-NLS-1$
    + "COPYRIGHT Acme Widgets 2005 The source code for this program is not published or otherwise " //$NON-NLS-1$
    + "divested of its trade secrets, irrespective of what has been deposited with the " //$NON-NLS-1$
    + "U.S. Copyright Office."; //$NON-NLS-1$


    /**
     * Ten asterisks, whatever the length of the real value.
     */
    private static final String MASKED_PASSWORD = "**********";
    public PasswordBuilder(CustomWidget widget, HttpServletRequest request) {
        super(widget, request);
    }

    public WComponent build() {
        WGridLayout layout = createLayout(1, 2);

        GridLayoutCell cell = createCell(0, 0);
        // setValue writes the mask into the widget itself, so the widget no longer holds its
        // previous value after a view-only build.
        if ( isViewOnly )
        	widget.setValue(MASKED_PASSWORD);
        layout.add((WComponent) widget, cell);
        // Because the mask is applied only in view-only mode, this branch never runs together with
        // it.
        if (!widget.getConstraints().isEmpty() && !isViewOnly) {
            cell = createCell(0, 1);
            WContainer bubbleHelp = createBubbleHelp();
            layout.add(bubbleHelp, cell);
        }
        return layout;
    }

}
