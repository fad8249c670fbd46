/*
 * Rearranges a widget's own child components into a box layout, then hands the widget to
 * SimpleBuilder's grid. build() first copies the children into a list, then empties the widget,
 * adds the box as its only child, and finally calls super.build(). The grid then places the widget
 * in its first column, with bubble help in the second when constraints exist and the builder is
 * not view-only.
 */
package com.ibm.itim.ui.customizer.builders;

import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.layout.WBoxLayout;
import com.ibm.psw.wcl.core.layout.cell.BoxLayoutCell;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class BoxBuilder extends SimpleBuilder {
    private static final String copyright = "Acme Widgets Confidential - OCO Source Materials (C) " //$NON-NLS-1$
            + "COPYRIGHT Acme Widgets 2005 The source code for this program is not published or otherwise " //$NON-NLS-1$
            + "divested of its trade secrets, irrespective of what has been deposited with the " //$NON-NLS-1$
            + "U.S. Copyright Office."; //$NON-NLS-1$

    private static Logger log = Logger.getLogger(BoxBuilder.class.getPackage().getName());

    /**
     * Used by the two-argument constructor; the three-argument constructor replaces it with
     * whatever value it is given, including null.
     */
    private String orientation = "vertical"; //$NON-NLS-1$

    public BoxBuilder(CustomWidget widget, HttpServletRequest request, String orientation) {
        super(widget, request);
        this.request = request;
        this.orientation = orientation;
    }

    public BoxBuilder(CustomWidget widget, HttpServletRequest request) {
        super(widget, request);
        this.request = request;
    }

    /**
     * This mutates the widget: a second call would find the box from the first call as the only
     * child and nest it inside a new box.
     */
    public WComponent build() {
        WBoxLayout box = new WBoxLayout(orientation);
        box.setComponentOrientation(NLSUtils.getComponentOrientation(request));
        AWInputComponent comp = (AWInputComponent) widget;
        log.fine("Widget has " + comp.getChildComponentCount() + " children to display"); //$NON-NLS-1$ //$NON-NLS-2$
        // The children are copied into a list before removeAll(), because once the widget is
        // emptied getChildComponent can no longer reach them.
        int count = comp.getChildComponentCount();
        List children = new ArrayList();
        for (int i = 0; i < count; i++) {
            WComponent c = comp.getChildComponent(i);
            log.finer("Widget Child(" + i + "):" + c);  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
                children.add(c);
        }

        for (int i = 0; i < children.size(); i++) {
            BoxLayoutCell cell = new BoxLayoutCell("bottomleading"); //$NON-NLS-1$
            WComponent c = (WComponent) children.get(i);
            box.add(c, cell);
        }
        // After this step the widget holds only the box, which in turn holds every original child
        // in the same order.
        comp.removeAll();
        comp.add(box);

        // The widget is returned wrapped in SimpleBuilder's 1x2 grid rather than as the bare box.
        return super.build();
    }

    /** request */
    private HttpServletRequest request;

}
