/*
 * Builds the time chooser look on top of the text entry styles. init first runs the text entry
 * init, then defines tc1 to tc6. It then takes the button, text entry and combo box descriptors
 * from separately built style objects and binds three button images. The bulk setStyleValue
 * reaches te1 to te5 through the parent, then tc1 to tc3.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

/**
 * The skinning information (styles, style classes, style IDs, colors,
 * etc.) that defines the look of the time chooser.
 */
public class NeutralTimeChooserStyleInfo extends NeutralTextEntryStyleInfo
{
    private static final String COPYRIGHT =
        "Licensed Materials-Property of IBM\n"
        + "PS for the Web\n"
        + "(C)Copyright IBM Corp 2000,2006\n"
        + "All rights reserved\n"
        + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/IBM Corp";

    /**
     * Initializes the time chooser styles and images.
     */
    public void init()
    {
        // Sets te1 to te6 on this object before any tc id is added.
        super.init();
        
		String id;

		// tc4 and tc5 carry only a 1px solid #737373 border. tc6 is a #E6E6E6 fill whose border
		// has the same colour.
		id = "tc4";

		setStyleValue(id, "border", "1px solid #737373");

		id = "tc5";

		setStyleValue(id, "border", "1px solid #737373");

		id = "tc6";

		setStyleValue(id, "background-color", "#E6E6E6");
		setStyleValue(id, "border", "1px solid #E6E6E6");
		setStyleValue(id, "padding", "2px 2px 2px 2px");

        // tc1 pads 12px on top and 0px at the bottom, and draws 1px borders only at the top and
        // bottom. tc2 reverses this, with 12px of bottom padding and only a 1px top border.
        id = "tc1";
        
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-size", "75%");
		setStyleValue(id, "font-weight", "normal");
		setStyleValue(id, "background-color", "#B7B7B7");
		setStyleValue(id, "color", "#000000");
		setStyleValue(id, "padding", "12px 4px 0px 4px");

		setStyleValue(id, "border-style", "solid");
		setStyleValue(id, "border-color", "#FFFFFF #C8C8C8 #737373 #FFFFFF");
		setStyleValue(id, "border-width", "1px 0px 1px 0px");

        id = "tc2";
		
		setStyleValue(id, "background-color", "#EFEFEF");

		setStyleValue(id, "border-style", "solid");
		setStyleValue(id, "border-color", "#FFFFFF #C8C8C8 #737373 #FFFFFF");
		setStyleValue(id, "border-width", "1px 0px 0px 0px");
        setStyleValue(id, "padding", "2px 4px 12px 4px");

		id = "tc3";

		setStyleValue(id, "background-color", "#E6E6E6");
		setStyleValue(id, "border", "1px solid #E6E6E6");
		setStyleValue(id, "padding", "2px");

        // New button, text entry and combo box style objects are created here only to fetch the
        // descriptors b1, b2, te1 and cb1 by id and add them to this object.
        NeutralButtonStyleInfo buttonStyle = new NeutralButtonStyleInfo();
        addStyleDescriptor(buttonStyle.getStyleDescriptor("b1"));
        addStyleDescriptor(buttonStyle.getStyleDescriptor("b2"));

        NeutralTextEntryStyleInfo textStyle = new NeutralTextEntryStyleInfo();
        addStyleDescriptor(textStyle.getStyleDescriptor("te1"));

        NeutralComboBoxStyleInfo comboStyle = new NeutralComboBoxStyleInfo();
        addStyleDescriptor(comboStyle.getStyleDescriptor("cb1"));
        
        // The normal, over and disabled button images come from the TungstenSkinResources bundle,
        // and each has both size values set to "22".
        setImageValue("IMG_TIME_CHOOSER_BUTTON",
                          new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", 
                          									"IMG_TIME_CHOOSER_BUTTON"),
                          "22",
                          "22");
                          
        setImageValue("IMG_TIME_CHOOSER_BUTTON_OVER",
                          new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", 
                          									"IMG_TIME_CHOOSER_BUTTON_OVER"),
                          "22",
                          "22");
        
        setImageValue("IMG_TIME_CHOOSER_BUTTON_DISABLED",
                          new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", 
                          									"IMG_TIME_CHOOSER_BUTTON_DISABLED"),
                          "22",
                          "22");	
         
    }

    /**
     * Sets a value that will be used when generating the style tag.
     */
    public void setStyleValue(String styleName, Object value)
    {
        // The parent call writes the property to te1, te3, te2, te5 and te4, and then tc1, tc2 and
        // tc3 receive it. te6 and tc4 to tc6 are never reached by this method.
        super.setStyleValue(styleName, value);

        setStyleValue("tc1", styleName, value);
        setStyleValue("tc2", styleName, value);
        setStyleValue("tc3", styleName, value);
    }
    
    /**
     * This method is used to create new instances of the same type.
     * @return the new instance.
     */
    protected AStyleInfo getNewInstance()
    {
        // Returns a new NeutralTimeChooserStyleInfo, so the new object has this class's init and
        // setter rather than the text entry ones.
        return new NeutralTimeChooserStyleInfo();
    }
}
