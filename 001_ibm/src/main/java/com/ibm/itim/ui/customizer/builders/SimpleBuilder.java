/*
 * The default builder: it puts the widget in column 0 of a one-row, two-column grid and returns
 * that grid. A bubble-help container goes in column 1 only when the widget has constraints and the
 * builder is not view-only. BoxBuilder, HiddenBuilder and PasswordBuilder build on this class by
 * extending or overriding its steps.
 */
package com.ibm.itim.ui.customizer.builders;

import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.layout.WGridLayout;
import com.ibm.psw.wcl.core.layout.cell.GridLayoutCell;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public class SimpleBuilder extends BaseBuilder {
    private static final String copyright = "Acme Widgets Confidential - OCO Source Materials (C) " //$NON-NLS-1$
    + "COPYRIGHT Acme Widgets 2005 The source code for this program is not published or otherwise " //$NON-NLS-1$
    + "divested of its trade secrets, irrespective of what has been deposited with the " //$NON-NLS-1$
    + "U.S. Copyright Office."; //$NON-NLS-1$

    public SimpleBuilder(CustomWidget widget, HttpServletRequest request) {
        super(widget, request);
    }

    /**
     * This constructor takes an explicit locale for callers with no request; orientation then
     * comes from that locale.
     */
    public SimpleBuilder(CustomWidget widget, Locale locale) {
        super(widget, locale);
    }

    /**
     * The widget itself is not modified here; it is added unchanged to the new grid.
     */
    public WComponent build() {
        WGridLayout layout = createLayout(1, 2);

        GridLayoutCell cell = createCell(0, 0);
        layout.add((WComponent) widget, cell);
        // createBubbleHelp is resolved on the runtime class, so subclass overrides such as
        // HiddenBuilder's take effect here.
        if (!widget.getConstraints().isEmpty() && !isViewOnly) {
            cell = createCell(0, 1);
            WContainer bubbleHelp = createBubbleHelp();
            layout.add(bubbleHelp, cell);
        }
        return layout;
    }
}
