/*
 * Defines the table skin. init registers fifteen style descriptors and then maps forty-six image
 * names to resources in one shared bundle, most with a pair of size strings. The selected variants
 * tbls2 and tbls3 repeat the properties of tbl2 and tbl3 and add a blue highlight color and a
 * horizontally tiled background image. setStyleValue writes a single property into fourteen of the
 * fifteen descriptors, and getNewInstance returns a new object of this class.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * Defines style information for a table.
 */
public class NeutralTableStyleInfo extends NeutralContainerStyleInfo {

    /**
     * Public here, unlike in the selection-box and simple-layout classes, so other classes can
     * read it; nothing in this class does.
     */
    public static final String COPYRIGHT =
        "Licensed Materials-Property of Example Vendor\n"
        + "PS for the Web\n"
        + "(C)Copyright Example Vendor 2000,2006\n"
        + "All rights reserved\n"
        + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

    /**
     * Constructor.
     */
    public NeutralTableStyleInfo() {
        super();
    }


    /**
     * Initializes this instance.
     */
    public void init() {
        // tbl1 uses one border color for all four edges, whereas the cell descriptors below give
        // each edge its own color.
        StyleDescriptor sd = new StyleDescriptor( "tbl1" ); //$NON-NLS-1$
        sd.setStyleValue( "background-color", "#ffffff" ); //$NON-NLS-1$
        sd.setStyleValue( "border-color", "#6E6E71" ); //$NON-NLS-1$
        sd.setStyleValue( "border-style", "solid" ); //$NON-NLS-1$
        sd.setStyleValue( "border-width", "1px" ); //$NON-NLS-1$
        addStyleDescriptor( sd );

        sd = new StyleDescriptor( "tbl2" ); //$NON-NLS-1$
        sd.setStyleValue( "background-color", "#FFFFFF" ); //$NON-NLS-1$
        // Edges run top, right, bottom, left: white top and left, grey right and bottom, so
        // against the white background each cell shows only its right and bottom lines.
        sd.setStyleValue( "border-color", "#ffffff #CCCCCC #CCCCCC #ffffff" ); //$NON-NLS-1$
        sd.setStyleValue( "border-style", "solid" ); //$NON-NLS-1$
        sd.setStyleValue( "border-width", "1px" ); //$NON-NLS-1$
        sd.setStyleValue( "padding", "2px" ); //$NON-NLS-1$
        sd.setStyleValue( "overflow", "hidden" ); //$NON-NLS-1$
        // The ellipsis takes effect only because overflow is hidden on the line above; dropping
        // either property removes the truncation marker.
        sd.setStyleValue( "text-overflow", "ellipsis" ); //$NON-NLS-1$
        addStyleDescriptor( sd );

        /* table cell selection effect */
        sd = new StyleDescriptor( "tbls2" ); //$NON-NLS-1$
        // tbls2 keeps tbl2's 1px border and 2px padding, so switching a cell between the two
        // leaves its size unchanged and only its colors and background image differ.
        sd.setStyleValue( "background-color", "#B9D1E6" ); //$NON-NLS-1$
        sd.setStyleValue( "border-color", "#B9D1E6 #82b9e4 #4388BD #acd7f8" ); //$NON-NLS-1$
        sd.setStyleValue( "border-style", "solid" ); //$NON-NLS-1$
        sd.setStyleValue( "border-width", "1px" ); //$NON-NLS-1$
        sd.setStyleValue( "padding", "2px" ); //$NON-NLS-1$
        sd.setStyleValue( "background-repeat", "repeat-x" ); //$NON-NLS-1$
        sd.setStyleValue( "background-position", "left top" ); //$NON-NLS-1$
        // The image tiles horizontally from the top-left corner over the #B9D1E6 color, which
        // shows wherever the image does not reach. The URL is an absolute path on the serving host
        // rather than a bundle resource like the images below.
        sd.setStyleValue( "background-image", "url(/itim/console/html/images/table_cell_selected.gif)" ); //$NON-NLS-1$
        sd.setStyleValue( "overflow", "hidden" ); //$NON-NLS-1$
        sd.setStyleValue( "text-overflow", "ellipsis" ); //$NON-NLS-1$
        addStyleDescriptor( sd );

        /* row styles, with selection effect for the entire row */
        sd = new StyleDescriptor( "tbl3" ); //$NON-NLS-1$
        // tbl3 has no border and a 5px margin. tbls3 repeats every one of its properties except
        // the background color, and adds the same tiled image as tbls2.
        sd.setStyleValue( "background-color", "#FFFFFF" ); //$NON-NLS-1$
        sd.setStyleValue( "margin", "5px" ); //$NON-NLS-1$
        sd.setStyleValue( "border-width", "0px" ); //$NON-NLS-1$
        sd.setStyleValue( "padding", "2px" ); //$NON-NLS-1$
        sd.setStyleValue( "overflow", "hidden" ); //$NON-NLS-1$
        sd.setStyleValue( "text-overflow", "ellipsis" ); //$NON-NLS-1$
        // Only the row descriptors tbl3 and tbls3 set smaller text; tbl2 and tbls2 set no font
        // size at all.
        sd.setStyleValue( "font-size", "smaller" ); //$NON-NLS-1$
        addStyleDescriptor( sd );

        sd = new StyleDescriptor( "tbls3" ); //$NON-NLS-1$
        sd.setStyleValue( "background-color", "#B9D1E6" ); //$NON-NLS-1$
        sd.setStyleValue( "margin", "5px" ); //$NON-NLS-1$
        sd.setStyleValue( "border-width", "0px" ); //$NON-NLS-1$
        sd.setStyleValue( "padding", "2px" ); //$NON-NLS-1$
        sd.setStyleValue( "background-repeat", "repeat-x" ); //$NON-NLS-1$
        sd.setStyleValue( "background-position", "left top" ); //$NON-NLS-1$
        sd.setStyleValue( "background-image", "url(/itim/console/html/images/table_cell_selected.gif)" ); //$NON-NLS-1$
        sd.setStyleValue( "overflow", "hidden" ); //$NON-NLS-1$
        sd.setStyleValue( "text-overflow", "ellipsis" ); //$NON-NLS-1$
        
        // This value matches tbl3's, so moving a row between tbl3 and tbls3 does not change its
        // text size.
        sd.setStyleValue( "font-size", "smaller" ); //$NON-NLS-1$
        
        addStyleDescriptor( sd );

        // tbl9 and tbl10 both draw 1px solid borders with smaller text. tbl9 uses one light grey
        // on every edge, while tbl10 uses the light top and left, dark bottom and right bevel also
        // used by tbl14.
        sd = new StyleDescriptor( "tbl9" );
        sd.setStyleValue( "border-color", "#E6E6E6" ); //$NON-NLS-1$
        sd.setStyleValue( "border-style", "solid" ); //$NON-NLS-1$
        sd.setStyleValue( "border-width", "1px" ); //$NON-NLS-1$
        sd.setStyleValue( "font-size", "smaller" );
        addStyleDescriptor( sd );

        sd = new StyleDescriptor( "tbl10" );
        sd.setStyleValue( "border-color", "#FAFAFA #6E6E6E #6E6E6E #FAFAFA" ); //$NON-NLS-1$
        sd.setStyleValue( "border-style", "solid" ); //$NON-NLS-1$
        sd.setStyleValue( "border-width", "1px" ); //$NON-NLS-1$
        sd.setStyleValue( "font-size", "smaller" ); //$NON-NLS-1$
        addStyleDescriptor( sd );

        // tbl7 and tbl15 are identical except for the bottom border color. In tbl7 it is #E6E6E6,
        // the same as the background, so it does not stand out; in tbl15 it is #6E6E71, which
        // draws a visible dark line along the bottom.
        sd = new StyleDescriptor( "tbl7" );//$NON-NLS-1$
        sd.setStyleValue( "font-size", "smaller" ); //$NON-NLS-1$
        sd.setStyleValue( "color", "#000000" ); //$NON-NLS-1$
        sd.setStyleValue( "background-color", "#E6E6E6" ); //$NON-NLS-1$
        sd.setStyleValue( "border-color", "#ffffff #E6E6E6 #E6E6E6 #ffffff" );
        sd.setStyleValue( "border-style", "solid" );
        sd.setStyleValue( "border-width", "1px" );
        addStyleDescriptor( sd );

        sd = new StyleDescriptor( "tbl16" );
        // 90% is the only percentage size in this class; every other descriptor that sets a font
        // size uses smaller.
        sd.setStyleValue( "font-size", "90%" );
        sd.setStyleValue( "font-weight", "normal" );
        addStyleDescriptor( sd );

        sd = new StyleDescriptor( "tbl15" );//$NON-NLS-1$
        sd.setStyleValue( "font-size", "smaller" ); //$NON-NLS-1$
        sd.setStyleValue( "color", "#000000" ); //$NON-NLS-1$
        sd.setStyleValue( "background-color", "#E6E6E6" ); //$NON-NLS-1$
        sd.setStyleValue( "border-color", "#ffffff #E6E6E6 #6E6E71 #ffffff" );
        sd.setStyleValue( "border-style", "solid" );
        sd.setStyleValue( "border-width", "1px" );
        addStyleDescriptor( sd );

        // Border widths list top, right, bottom, left, so 0px 0px 1px 0px draws only a bottom rule
        // in #6E6E71, below 15px of padding on all four sides.
        sd = new StyleDescriptor( "tbl8" );
        sd.setStyleValue( "border-color", "#6E6E71" ); //$NON-NLS-1$
        sd.setStyleValue( "border-style", "solid" ); //$NON-NLS-1$
        sd.setStyleValue( "border-width", "0px 0px 1px 0px" ); //$NON-NLS-1$
        sd.setStyleValue( "padding", "15px" );
        sd.setStyleValue( "font-weight", "normal" );
        sd.setStyleValue( "font-size", "smaller" );
        addStyleDescriptor( sd );

        // tbl12, tbl11 and tbl13 share the #E6E6E6 background. tbl12 adds smaller black text,
        // while tbl11 and tbl13 set nothing else.
        sd = new StyleDescriptor( "tbl12" );
        sd.setStyleValue( "font-size", "smaller" ); //$NON-NLS-1$
        sd.setStyleValue( "color", "#000000" ); //$NON-NLS-1$
        sd.setStyleValue( "background-color", "#E6E6E6" ); //$NON-NLS-1$
        addStyleDescriptor( sd );

        sd = new StyleDescriptor( "tbl11" ); //$NON-NLS-1$
        sd.setStyleValue( "background-color", "#E6E6E6" ); //$NON-NLS-1$
        addStyleDescriptor( sd );

        sd = new StyleDescriptor( "tbl13" ); //$NON-NLS-1$
        sd.setStyleValue( "background-color", "#E6E6E6" ); //$NON-NLS-1$
        addStyleDescriptor( sd );

        // tbl14 combines bold, smaller black text on #B7B7B7 with the same bevelled border colors
        // as tbl10.
        sd = new StyleDescriptor( "tbl14" ); //$NON-NLS-1$
		sd.setStyleValue( "font-size", "smaller" ); //$NON-NLS-1$
        sd.setStyleValue( "font-weight", "bold" ); //$NON-NLS-1$
        sd.setStyleValue( "color", "#000000" ); //$NON-NLS-1$
        sd.setStyleValue( "background-color", "#B7B7B7" ); //$NON-NLS-1$
        sd.setStyleValue( "border-color", "#FAFAFA #6E6E6E #6E6E6E #FAFAFA" ); //$NON-NLS-1$
        sd.setStyleValue( "border-style", "solid" ); //$NON-NLS-1$
        sd.setStyleValue( "border-width", "1px" ); //$NON-NLS-1$
        // Padding 0px 3px 0px 3px leaves 3px on the left and right only, and text-align centers
        // the content within that width.
        sd.setStyleValue( "padding", "0px 3px 0px 3px" ); //$NON-NLS-1$
        sd.setStyleValue( "text-align", "center" ); //$NON-NLS-1$
        addStyleDescriptor( sd );

        // Each call maps an image name to a BundleResource built from the same bundle name and, in
        // most calls, a key equal to the image name. The two trailing strings are size values, 24
        // and 24 for these first two entries.
        setImageValue( "IMG_TABLE_PREVIOUS", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_PREVIOUS" ), "24", "24" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_NEXT", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_NEXT" ), "24", "24" ); //$NON-NLS-1$
        // The radio and select entries use 15 by 15, while the true and false entries below use 16
        // by 16.
        setImageValue( "IMG_TABLE_RADIO_ON", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_RADIO_ON" ), "15", "15" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_RADIO_OFF", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_RADIO_OFF" ), "15", "15" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_SELECT_ON", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SELECT_ON" ), "15", "15" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_SELECT_OFF", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SELECT_OFF" ), "15", "15" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_BOOLEAN_FALSE", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_BOOLEAN_FALSE" ), "16", "16" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_BOOLEAN_TRUE", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_BOOLEAN_TRUE" ), "16", "16" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_BOOLEAN_FALSE_SELECTED", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_BOOLEAN_FALSE_SELECTED" ), "16", "16" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_BOOLEAN_TRUE_SELECTED", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_BOOLEAN_TRUE_SELECTED" ), "16", "16" ); //$NON-NLS-1$
        // Every entry from select all through expand uses 32 by 32.
        setImageValue( "IMG_TABLE_SELECT_ALL", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SELECT_ALL" ), "32", "32" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_DESELECT_ALL", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_DESELECT_ALL" ), "32", "32" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_SHOW_FILTER_ROW", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SHOW_FILTER_ROW" ), "32", "32" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_HIDE_FILTER_ROW", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_HIDE_FILTER_ROW" ), "32", "32" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_CLEAR_FILTERS", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_CLEAR_FILTERS" ), "32", "32" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_CLEAR_SORTS", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_CLEAR_SORTS" ), "32", "32" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_EDIT_SORT", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_EDIT_SORT" ), "32", "32" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_COLLAPSE", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_COLLAPSE" ), "32", "32" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_EXPAND", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_EXPAND" ), "32", "32" ); //$NON-NLS-1$
        // The spacer uses the overload without size strings, as do the action bar top and bottom
        // entries further down.
        setImageValue( "IMG_TABLE_SPACER", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SPACER" ) ); //$NON-NLS-1$

        // These three filter entries use 14 by 14. Only the 6 by 6 action bar corners and
        // IMG_BLANK at 1 by 1 are smaller.
        setImageValue( "IMG_TABLE_APPLY_FILTER", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_APPLY_FILTER" ), "14", "14" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_UNAPPLY_FILTER", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_UNAPPLY_FILTER" ), "14", "14" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_RECYCLE_FILTER", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_RECYCLE_FILTER" ), "14", "14" ); //$NON-NLS-1$

        // Twelve numbered entries, indices 0 to 5 for each of ascending and descending, plus
        // IMG_TABLE_NOT_SORTED, all at 16 by 16; an index outside 0 to 5 has no entry here.
        setImageValue( "IMG_TABLE_SORT_ASCENDING_0", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SORT_ASCENDING_0" ), "16", "16" ); //$NON-NLS-1$ //$NON-NLS-2$
        setImageValue( "IMG_TABLE_SORT_ASCENDING_1", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SORT_ASCENDING_1" ), "16", "16" ); //$NON-NLS-1$ //$NON-NLS-2$
        setImageValue( "IMG_TABLE_SORT_ASCENDING_2", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SORT_ASCENDING_2" ), "16", "16" ); //$NON-NLS-1$ //$NON-NLS-2$
        setImageValue( "IMG_TABLE_SORT_ASCENDING_3", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SORT_ASCENDING_3" ), "16", "16" ); //$NON-NLS-1$ //$NON-NLS-2$
        setImageValue( "IMG_TABLE_SORT_ASCENDING_4", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SORT_ASCENDING_4" ), "16", "16" ); //$NON-NLS-1$ //$NON-NLS-2$
        setImageValue( "IMG_TABLE_SORT_ASCENDING_5", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SORT_ASCENDING_5" ), "16", "16" ); //$NON-NLS-1$ //$NON-NLS-2$
        setImageValue( "IMG_TABLE_SORT_DESCENDING_0", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SORT_DESCENDING_0" ), "16", "16" ); //$NON-NLS-1$ //$NON-NLS-2$
        setImageValue( "IMG_TABLE_SORT_DESCENDING_1", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SORT_DESCENDING_1" ), "16", "16" ); //$NON-NLS-1$ //$NON-NLS-2$
        setImageValue( "IMG_TABLE_SORT_DESCENDING_2", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SORT_DESCENDING_2" ), "16", "16" ); //$NON-NLS-1$ //$NON-NLS-2$
        setImageValue( "IMG_TABLE_SORT_DESCENDING_3", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SORT_DESCENDING_3" ), "16", "16" ); //$NON-NLS-1$ //$NON-NLS-2$
        setImageValue( "IMG_TABLE_SORT_DESCENDING_4", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SORT_DESCENDING_4" ), "16", "16" ); //$NON-NLS-1$ //$NON-NLS-2$
        setImageValue( "IMG_TABLE_SORT_DESCENDING_5", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SORT_DESCENDING_5" ), "16", "16" ); //$NON-NLS-1$ //$NON-NLS-2$
        setImageValue( "IMG_TABLE_NOT_SORTED", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_NOT_SORTED" ), "16", "16" ); //$NON-NLS-1$

        // The divider is one of the few entries with two different size strings, 15 and 22.
        setImageValue( "IMG_TABLE_DIVIDER", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_DIVIDER" ), "15", "22" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_SHOW_ACTIONBAR", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SHOW_ACTIONBAR" ), "32", "32" ); //$NON-NLS-1$
        setImageValue( "IMG_TABLE_HIDE_ACTIONBAR", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_HIDE_ACTIONBAR" ), "32", "32" ); //$NON-NLS-1$
        // These five action bar names all use the IMG_TABLE_SPACER key instead of a key of their
        // own, so they share the spacer's resource. The left pieces differ only in size: 6 by 6 at
        // the top and bottom, and 6 by 28 in the middle.
        setImageValue( "IMG_TABLE_ACTIONBAR_LEFT_TOP", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SPACER" ), "6", "6" );
        setImageValue( "IMG_TABLE_ACTIONBAR_LEFT_MID", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SPACER" ), "6", "28" );
        setImageValue( "IMG_TABLE_ACTIONBAR_LEFT_BTM", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SPACER" ), "6", "6" );
        setImageValue( "IMG_TABLE_ACTIONBAR_TOP", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SPACER" ) );
        setImageValue( "IMG_TABLE_ACTIONBAR_BOTTOM", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_SPACER" ) );

        // IMG_BLANK gets size strings 1 and 1 here, whereas NeutralSimpleLayoutStyleInfo registers
        // the same name without sizes.
        setImageValue( "IMG_BLANK", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_BLANK" ), "1", "1" );
        setImageValue( "IMG_TABLE_CONFIGURE_COLUMNS", new BundleResource( "com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_TABLE_CONFIGURE_COLUMNS" ), "32", "32" ); //$NON-NLS-1$
    }

    /**
     * Sets the values for <code>styleName</code>
     * 
     * @param styleName The style name.
     * @param value The value.
     */
    public void setStyleValue( String styleName, Object value ) {
        // Fourteen of the fifteen descriptors from init get the value; tbl15 is not in the list
        // and keeps its init values. For example, setStyleValue("font-size", "x-small") is passed
        // to tbl16, which init gave 90%, and to tbl11 and tbl13, which had no font size at all,
        // but not to tbl15.
        setStyleValue( "tbl1", styleName, value ); //$NON-NLS-1$
        setStyleValue( "tbl2", styleName, value ); //$NON-NLS-1$
        setStyleValue( "tbls2", styleName, value ); //$NON-NLS-1$

        setStyleValue( "tbl3", styleName, value ); //$NON-NLS-1$
        setStyleValue( "tbls3", styleName, value ); //$NON-NLS-1$

        setStyleValue( "tbl9", styleName, value ); //$NON-NLS-1$
        setStyleValue( "tbl10", styleName, value ); //$NON-NLS-1$
        setStyleValue( "tbl7", styleName, value );
        setStyleValue( "tbl8", styleName, value );
        setStyleValue( "tbl12", styleName, value );
        setStyleValue( "tbl11", styleName, value );
        setStyleValue( "tbl13", styleName, value );
        setStyleValue( "tbl14", styleName, value );
        setStyleValue( "tbl16", styleName, value );
    }

    /**
     * Returns a new instance.
     * 
     * @return The new instance.
     */
    protected AStyleInfo getNewInstance() {
        // Builds the object through the no-argument constructor, which in this class only calls
        // super().
        return new NeutralTableStyleInfo();
    }
}
