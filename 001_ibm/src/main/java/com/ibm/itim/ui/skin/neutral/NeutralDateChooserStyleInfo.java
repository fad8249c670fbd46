/*
 * Styles the pop-up date chooser on top of the text-entry styles it inherits. init runs the
 * parent's setup first, then rewrites the dc10 and dc11 borders and fills descriptors for header
 * cells, day names, day numbers, links and the panel. It also copies button and combo-box
 * descriptors from their own style classes and binds eight images. The two-argument setStyleValue
 * lets the parent apply a change, then pushes the same name and value into most dc descriptors.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.HyperlinkStyleDescriptor;

public class NeutralDateChooserStyleInfo extends NeutralTextEntryStyleInfo {

    private static final String COPYRIGHT =
        "Licensed Materials-Property of Example Vendor\nPS for the Web\n" +
        "(C)Copyright Example Vendor Inc 2000,2006\nAll rights reserved\n" +
        "US Govt Users Restricted Rights-Use,duplication,or disclosure " +
        "restricted by GSA ADP Schedule Contract w/Example Vendor Inc";

    /*
     * (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
     */
    @Override
    public void init() {
        // Runs first so that the parent's values are already in place and the dc10 and dc11
        // assignments below overwrite them, not the reverse.
        super.init();

        String id;

        // override borders set up by the base class
        id = "dc10";
        // The border shorthand sets width, style and colour on all four sides at once.
        setStyleValue(id, "border", "1px solid #737373");

        id = "dc11";
        setStyleValue(id, "border", "1px solid #737373");

        // dc1: table cell (header and footer)
        id = "dc1";
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        // The size is relative to the inherited font: under a 12px parent the text renders at
        // about 8px.
        setStyleValue(id, "font-size", "66.6%");
        setStyleValue(id, "font-weight", "normal");
        setStyleValue(id, "background-color", "#B7B7B7");
        setStyleValue(id, "color", "#000000");
        // Widths run top, right, bottom, left, so only the top and bottom edges are drawn; of the
        // four colours below, only #FFFFFF on top and #737373 on the bottom show.
        setStyleValue(id, "border-width", "1px 0px 1px 0px");
        setStyleValue(id, "border-style", "solid");
        setStyleValue(id, "border-color", "#FFFFFF #C8C8C8 #737373 #FFFFFF");
        setStyleValue(id, "padding", "0px 2px 0px 2px");

        // dc2: table cell (day names)
        id = "dc2";
        // Day-name cells and the selectable day cells in dc5 differ only in background, #EFEFEF
        // here against #DEDEDE.
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "font-size", "66.6%");
        setStyleValue(id, "background-color", "#EFEFEF");
        setStyleValue(id, "color", "#999999");
        setStyleValue(id, "border", "1px solid #FFFFFF");
        setStyleValue(id, "padding", "0px 0px 0px 1px");

        // dc5: table cell (selectable day numbers)
        id = "dc5";
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "font-size", "66.6%");
        setStyleValue(id, "background-color", "#DEDEDE");
        setStyleValue(id, "color", "#999999");
        setStyleValue(id, "border", "1px solid #FFFFFF");
        setStyleValue(id, "padding", "0px 0px 0px 1px");

        // dc6: table cell (selected day number)
        id = "dc6";
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "font-size", "66.6%");
        setStyleValue(id, "background-color", "#9FD0F7");
        setStyleValue(id, "color", "#000000");
        setStyleValue(id, "border", "1px solid #1C5E9D");
        // Has one pixel more left padding than dc2 and dc5, plus a coloured border and a bundled
        // background image that mark the chosen day.
        setStyleValue(id, "padding", "0px 0px 0px 2px");
        setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_CELL_SELECTED"));

        // dc3: hyperlink
        id = "dc3";
        // Registered as a HyperlinkStyleDescriptor before any values are set on this id; the other
        // dc ids get values without an explicit add in this method.
        addStyleDescriptor(new HyperlinkStyleDescriptor(id));
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "color", "#333333");
        setStyleValue(id, "text-decoration", "none");

        // dc4: bold hyperlink
        id = "dc4";
        addStyleDescriptor(new HyperlinkStyleDescriptor(id));
        setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
        setStyleValue(id, "color", "#000000");
        setStyleValue(id, "text-decoration", "none");
        // Same as dc3 except for black text and bold weight.
        setStyleValue(id, "font-weight", "bold");

        id = "dc7";
        setStyleValue(id, "background-color", "#FFFFFF");
        
        id = "dc8";
        setStyleValue(id, "background-color", "#E6E6E6");
        // The 2px border has the same colour as the background, so it blends in but still adds 2px
        // per side: 100px of content gives a 104px box.
        setStyleValue(id, "border", "2px solid #E6E6E6");
        
        id = "dc9";
        setStyleValue(id, "background-color", "#E6E6E6");
        // Like dc8, but three sides are set one by one, so this code gives the top no border.
        setStyleValue(id, "border-left", "2px solid #E6E6E6");
        setStyleValue(id, "border-right", "2px solid #E6E6E6");
        setStyleValue(id, "border-bottom", "2px solid #E6E6E6");

        // Inherit neutral button styles
        NeutralButtonStyleInfo buttonStyle = new NeutralButtonStyleInfo();
        // Takes the b1 and b2 descriptors by id from a newly created button style object and adds
        // them here under the same ids; cb1 comes from a combo-box style object the same way.
        addStyleDescriptor(buttonStyle.getStyleDescriptor("b1"));
        addStyleDescriptor(buttonStyle.getStyleDescriptor("b2"));

        // Inherit neutral combo box styles
        NeutralComboBoxStyleInfo comboStyle = new NeutralComboBoxStyleInfo();
        addStyleDescriptor(comboStyle.getStyleDescriptor("cb1"));

        // dc images
        setImageValue(
            "IMG_DATE_CHOOSER_BUTTON",
            new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources",
            "IMG_DATE_CHOOSER_BUTTON"),
            "23",
            "22");

        // All eight images come from one bundle with two size strings: 23 and 22 for the three
        // button states, 18 and 15 for close, and 20 and 20 for the four month arrows.
        setImageValue(
            "IMG_DATE_CHOOSER_BUTTON_OVER",
            new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources",
            "IMG_DATE_CHOOSER_BUTTON_OVER"),
            "23",
            "22");

        setImageValue(
            "IMG_DATE_CHOOSER_BUTTON_DISABLED",
            new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources",
            "IMG_DATE_CHOOSER_BUTTON_DISABLED"),
            "23",
            "22");

        setImageValue(
            "IMG_DATE_CHOOSER_CLOSE",
            new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources",
            "IMG_DATE_CHOOSER_CLOSE"),
            "18",
            "15");

        setImageValue(
            "IMG_DATE_CHOOSER_NEXT_MONTH",
            new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources",
            "IMG_DATE_CHOOSER_NEXT_MONTH"),
            "20",
            "20");

        setImageValue(
            "IMG_DATE_CHOOSER_PREVIOUS_MONTH",
            new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources",
            "IMG_DATE_CHOOSER_PREVIOUS_MONTH"),
            "20",
            "20");

        setImageValue(
            "IMG_DATE_CHOOSER_NEXT_MONTH_OVER",
            new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources",
            "IMG_DATE_CHOOSER_NEXT_MONTH_OVER"),
            "20",
            "20");

        setImageValue(
            "IMG_DATE_CHOOSER_PREVIOUS_MONTH_OVER",
            new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources",
            "IMG_DATE_CHOOSER_PREVIOUS_MONTH_OVER"),
            "20",
            "20");
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.ASkinElement#setStyleValue(java.lang.String, java.lang.Object)
     */
    @Override
    public void setStyleValue(String styleName, Object value) {
        // The parent's routing runs first, then the change is copied into eight dc ids. dc4 is not
        // in this list, so from these calls a font-family change reaches dc3 but leaves the bold
        // link at Arial.
        super.setStyleValue(styleName, value);
        setStyleValue("dc1", styleName, value);
        setStyleValue("dc2", styleName, value);
        setStyleValue("dc3", styleName, value);
        setStyleValue("dc5", styleName, value);
        setStyleValue("dc6", styleName, value);
        setStyleValue("dc7", styleName, value);
        setStyleValue("dc8", styleName, value);
        setStyleValue("dc9", styleName, value);
     }

    /*
     * (non-Javadoc)
     * @see com.ibm.psw.wcl.core.skin.AStyleInfo#getNewInstance()
     */
    @Override
    protected AStyleInfo getNewInstance() {
        // Returns this class so that copies rerun the full date-chooser init.
        return new NeutralDateChooserStyleInfo();
    }
}
