/*
 * Abstract base for builders that wrap a CustomWidget in layout components before it is rendered.
 * Both constructors store the widget and a locale and set the widget's component orientation,
 * taken from the request or from the locale. Subclasses implement build() and combine
 * createLayout, createCell and createBubbleHelp to place the widget beside an optional bubble-help
 * container. The isViewOnly flag is shared state that subclasses read inside build(), so
 * setViewOnly must be called before build() for it to take effect.
 */
package com.ibm.itim.ui.customizer.builders;

import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.layout.WGridLayout;
import com.ibm.psw.wcl.core.layout.cell.GridLayoutCell;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public abstract class BaseBuilder implements CustomBuilder {
    private static final String copyright = "Acme Widgets Confidential - OCO Source Materials (C) " +
    "COPYRIGHT Acme Widgets 2005 The source code for this program is not published or otherwise " +
    "divested of its trade secrets, irrespective of what has been deposited with the " +
    "U.S. Copyright Office."; //$NON-NLS-1$

    private static final String BASE_ID_LAYOUT = "widgetLayout."; //$NON-NLS-1$

    /**
     * The widget is cast to WComponent, so any CustomWidget passed here must also be a WComponent
     * or a ClassCastException is thrown; the locale comes from request.getLocale().
     */
    public BaseBuilder(CustomWidget widget, HttpServletRequest request) {
        this.widget = widget;
        this.locale = request.getLocale();
        ((WComponent) widget).setComponentOrientation(NLSUtils.getComponentOrientation(request));
    }

    public BaseBuilder(CustomWidget widget, Locale locale) {
        this.widget = widget;
        this.locale = locale;
        ((WComponent) widget).setComponentOrientation(NLSUtils.getComponentOrientation(locale));
    }

    /**
     * Every grid made through this method gets the same ID, so nested grids created by one builder
     * share it; a widget named "mail" yields ID "widgetLayout.mail", and a 1x2 call gives one row,
     * two columns and a gap of 10.
     */
    public WGridLayout createLayout(int rowCount, int colCount) {
        WGridLayout layout = new WGridLayout();

        layout.setID(getWidgetLayoutId(widget));
        layout.setComponentOrientation(NLSUtils.getComponentOrientation(locale));

        layout.setRowCount(rowCount);
        layout.setColumnCount(colCount);
        layout.setGap(10);
        layout.setWidth("0");

        return layout;
    }

    /**
     * Cells default to "bottomleading" alignment, and callers may override that after creation.
     */
    public GridLayoutCell createCell(int rowLocation, int colLocation) {
        GridLayoutCell cell = new GridLayoutCell();

        cell.setLocation(rowLocation, colLocation);
        cell.setAlignment("bottomleading");

        return cell;
    }

    /**
     * Returns a new empty container of the customizer package's own WContainer type; subclasses
     * override this to change the bubble help, as HiddenBuilder does.
     */
    public WContainer createBubbleHelp() {
        return new com.ibm.itim.ui.customizer.widgets.WContainer();
    }

    public abstract WComponent build();

    public void setViewOnly(boolean isViewOnly) {
        this.isViewOnly = isViewOnly;
    }

    public boolean isViewOnly() {
        return isViewOnly;
    }

    /**
     * Static, so code without a builder instance can compute the same layout ID from the widget
     * name alone.
     */
    public static String getWidgetLayoutId(CustomWidget widget) {
        return BASE_ID_LAYOUT+widget.getName();
    }

    protected CustomWidget widget;

    protected Locale locale;

    /**
     * Defaults to false, so builders lay out for editing unless setViewOnly(true) was called.
     */
    protected boolean isViewOnly;

}
