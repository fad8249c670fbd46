/*
 * A SimpleBuilder whose bubble-help container is set invisible. The grid layout is unchanged, so
 * column 1 still receives the hidden container when the widget has constraints.
 */
package com.ibm.itim.ui.customizer.builders;

import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.psw.wcl.core.WContainer;

import javax.servlet.http.HttpServletRequest;

public class HiddenBuilder extends SimpleBuilder {
    private static final String copyright = "Acme Widgets Confidential - OCO Source Materials (C) " //$NON-NLS-1$
    + "COPYRIGHT Acme Widgets 2005 The source code for this program is not published or otherwise " //$NON-NLS-1$
    + "divested of its trade secrets, irrespective of what has been deposited with the " //$NON-NLS-1$
    + "U.S. Copyright Office."; //$NON-NLS-1$

    public HiddenBuilder(CustomWidget widget, HttpServletRequest request) {
        super(widget, request);
    }

    /**
     * SimpleBuilder.build calls this through dynamic dispatch, so the hidden container takes the
     * place of the visible one.
     */
    public WContainer createBubbleHelp() {
        WContainer bhelp =  super.createBubbleHelp();
        bhelp.setVisible(false);
        return bhelp;
    }
}
