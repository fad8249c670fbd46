/*
 * Registers the selectors and images for the image viewport: pan bars and corner cells, thin white
 * strips, resize grips, and a set of stacked clipping and positioning boxes. Most bar selectors
 * come in pairs that share one layout but differ in color: a lighter set uses #7895BC with a
 * #285078 edge, and a darker set uses #1A5898 with #0C2E51. After the selectors, init() registers
 * the pan arrows, four corner cells each with an _MO variant, a resize grapple with an _RTL twin,
 * and a zero-sized blank image. setStyleValue(String, Object) only forwards to the superclass, and
 * getNewInstance() returns a new instance.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * An on the fly conversion of the static
 * css style sheet for the image viewport.
 * This object hold the selectors for
 * BaseImageViewport.
 */
public class BaseImageViewportStyleInfo extends BaseContainerStyleInfo {
	public static final String COPYRIGHT = "Exampleco Confidential - OCO Source Materials (C) COPYRIGHT Exampleco 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";  
	public void init() {
		// super.init() is not called from this method, unlike the button and marquee style infos,
		// which call it first.
		StyleDescriptor sd;
        // vp1 and vp4 are identical: nowrap, centered text, the light background and a 1px darker
        // bottom border. vp9 and vp12 repeat that layout in the darker colors. Because the names
        // are separate, each one can be changed on its own.
        sd = new StyleDescriptor("vp1");
		sd.setStyleValue("white-space", "nowrap");
		sd.setStyleValue("background-color", "#7895BC");
		sd.setStyleValue("border-bottom", "#285078 1px solid");
		sd.setStyleValue("text-align", "center");
		addStyleDescriptor(sd);

        sd = new StyleDescriptor("vp9");
		sd.setStyleValue("white-space", "nowrap");
		sd.setStyleValue("background-color", "#1A5898");
		sd.setStyleValue("border-bottom", "#0C2E51 1px solid");
		sd.setStyleValue("text-align", "center");
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("vp4");
		sd.setStyleValue("white-space", "nowrap");
		sd.setStyleValue("background-color", "#7895BC");
		sd.setStyleValue("border-bottom", "#285078 1px solid");
		sd.setStyleValue("text-align", "center");
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("vp12");
		sd.setStyleValue("white-space", "nowrap");
		sd.setStyleValue("background-color", "#1A5898");
		sd.setStyleValue("border-bottom", "#0C2E51 1px solid");
		sd.setStyleValue("text-align", "center");
		addStyleDescriptor(sd);

		// vp8 and vp7 match each other, with a right border in place of the bottom one and
		// vertical-align in place of text-align; vp16 and vp15 are their darker counterparts.
		sd = new StyleDescriptor("vp8");
		sd.setStyleValue("white-space", "nowrap");
		sd.setStyleValue("background-color", "#7895BC");
		sd.setStyleValue("border-right", "#285078 1px solid");
		sd.setStyleValue("vertical-align", "center");
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("vp16");
		sd.setStyleValue("white-space", "nowrap");
		sd.setStyleValue("background-color", "#1A5898");
		sd.setStyleValue("border-right", "#0C2E51 1px solid");
		sd.setStyleValue("vertical-align", "center");
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("vp7");
		sd.setStyleValue("white-space", "nowrap");
		sd.setStyleValue("background-color", "#7895BC");
		sd.setStyleValue("border-right", "#285078 1px solid");
		sd.setStyleValue("vertical-align", "center");
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("vp15");
		sd.setStyleValue("white-space", "nowrap");
		sd.setStyleValue("background-color", "#1A5898");
		sd.setStyleValue("border-right", "#0C2E51 1px solid");
		sd.setStyleValue("vertical-align", "center");
		addStyleDescriptor(sd);

		// vp0 only centers content both ways and sets no color or border.
		sd = new StyleDescriptor("vp0");
		sd.setStyleValue("text-align", "center");
		sd.setStyleValue("vertical-align", "center");
		addStyleDescriptor(sd);

		// vp17 (5px high) and vp18 (5px wide, nowrap) give thin white strips, and vp19 is a 5 by 5
		// block with no background of its own.
		sd = new StyleDescriptor("vp17");
		sd.setStyleValue("background-color", "#FFFFFF");
		sd.setStyleValue("height", "5px");
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("vp18");
		sd.setStyleValue("white-space", "nowrap");
		sd.setStyleValue("background-color", "#FFFFFF");
		sd.setStyleValue("width", "5px");
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("vp19");
		sd.setStyleValue("width", "5px");
		sd.setStyleValue("height", "5px");
		sd.setStyleValue("display", "block");
		addStyleDescriptor(sd);

		// vp21 and vp22 have the same solid 2px blue border, which is also the border io01 uses in
		// the overview style info.
		sd = new StyleDescriptor("vp21");
		sd.setStyleValue("border", "solid 2px blue"); 
		addStyleDescriptor(sd);			

		sd = new StyleDescriptor("vp22");
		sd.setStyleValue("border", "solid 2px blue"); 
		addStyleDescriptor(sd);			

		// vp23 and vp23a differ only in their cursor, se-resize versus ne-resize. Both are 20px
		// squares, the same size as the grapple images registered below, and both start hidden at
		// z-index 100.
		sd = new StyleDescriptor("vp23");
		sd.setStyleValue("cursor", "se-resize"); 
		sd.setStyleValue("z-index", "100"); 
		sd.setStyleValue("top", "0px"); 
		sd.setStyleValue("left", "0px"); 
		sd.setStyleValue("position", "relative"); 
		sd.setStyleValue("border", "0px"); 
		sd.setStyleValue("width", "20px"); 
		sd.setStyleValue("height", "20px"); 
		sd.setStyleValue("visibility", "hidden"); 
		addStyleDescriptor(sd);			

		sd = new StyleDescriptor("vp23a");
		sd.setStyleValue("cursor", "ne-resize"); 
		sd.setStyleValue("z-index", "100"); 
		sd.setStyleValue("top", "0px"); 
		sd.setStyleValue("left", "0px"); 
		sd.setStyleValue("position", "relative"); 
		sd.setStyleValue("border", "0px"); 
		sd.setStyleValue("width", "20px"); 
		sd.setStyleValue("height", "20px"); 
		sd.setStyleValue("visibility", "hidden"); 
		addStyleDescriptor(sd);			

		// The z-index values form a stack: vp27 at 98, vp24 and vp25 at 99, and vp26 and the
		// resize grips at 100. vp24 sets no position, and CSS applies z-index only to positioned
		// boxes, so its value takes effect only if a position is supplied for it, for example
		// through setStyleValue.
		sd = new StyleDescriptor("vp24");
		sd.setStyleValue("z-index", "99"); 
		sd.setStyleValue("overflow", "hidden"); 
		addStyleDescriptor(sd);			

		// vp25 takes 100% of its container's width and height and clips its overflow; its relative
		// position makes it a containing block for absolutely placed content inside it.
		sd = new StyleDescriptor("vp25");
		sd.setStyleValue("z-index", "99");
		sd.setStyleValue("overflow", "hidden"); 
		sd.setStyleValue("width", "100%"); 
		sd.setStyleValue("height", "100%"); 
		sd.setStyleValue("top", "0px"); 
		sd.setStyleValue("left", "0px"); 
		sd.setStyleValue("position", "relative"); 
		addStyleDescriptor(sd);			

		// vp26 is absolutely placed at top and left 0px, one z-index level above vp25, and also
		// clips its overflow.
		sd = new StyleDescriptor("vp26");		
		sd.setStyleValue("z-index", "100");
		sd.setStyleValue("overflow", "hidden"); 
		sd.setStyleValue("top", "0px"); 
		sd.setStyleValue("left", "0px"); 
		sd.setStyleValue("position", "absolute"); 
		addStyleDescriptor(sd);			

		// vp27 is one level below vp25 at z-index 98 and has no border; its 0px offsets leave it
		// in its normal place.
		sd = new StyleDescriptor("vp27");
		sd.setStyleValue("z-index", "98");
		sd.setStyleValue("top", "0px"); 
		sd.setStyleValue("left", "0px"); 
		sd.setStyleValue("position", "relative"); 
		sd.setStyleValue("border", "0px"); 
		addStyleDescriptor(sd);			

		// vp28 uses the same 1px #7895BC border as vc0 in the viewer style info, with 2px padding
		// and centered content.
		sd = new StyleDescriptor("vp28");
		sd.setStyleValue("border", "1px solid #7895BC"); 
		sd.setStyleValue("text-align", "center");
		sd.setStyleValue("vertical-align", "center");
		sd.setStyleValue("padding", "2px");
		addStyleDescriptor(sd);			

    	// The up and down arrows get size strings "13","10" and the left and right arrows
    	// "10","13", so the vertical and horizontal arrows have their two sizes swapped.
    	setImageValue(
            "IMG_PAN_ARROW_UP",
            new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources",
                "IMG_PAN_ARROW_UP"),
            "13",
            "10");                            
    	setImageValue(
            "IMG_PAN_ARROW_DOWN",
            new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources",
                "IMG_PAN_ARROW_DOWN"),
            "13",
            "10");                            
    	setImageValue(
            "IMG_PAN_ARROW_LEFT",
            new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources",
                "IMG_PAN_ARROW_LEFT"),
            "10",
            "13");                            
    	setImageValue(
            "IMG_PAN_ARROW_RIGHT",
            new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources",
                "IMG_PAN_ARROW_RIGHT"),
            "10",
            "13");                            
    	// Each corner cell is 16 by 16, and each _MO variant below has the same size, so either
    	// image fits the same space.
    	setImageValue(
            "IMG_PAN_BOTTOM_LEFT_CELL",
            new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources",
                "IMG_PAN_BOTTOM_LEFT_CELL"),
            "16",
            "16");                            
    	setImageValue(
            "IMG_PAN_BOTTOM_RIGHT_CELL",
            new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources",
                "IMG_PAN_BOTTOM_RIGHT_CELL"),
            "16",
            "16");                            
    	setImageValue(
            "IMG_PAN_TOP_LEFT_CELL",
            new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources",
                "IMG_PAN_TOP_LEFT_CELL"),
            "16",
            "16");                            
    	setImageValue(
            "IMG_PAN_TOP_RIGHT_CELL",
            new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources",
                "IMG_PAN_TOP_RIGHT_CELL"),
            "16",
            "16");                            
    	setImageValue(
            "IMG_PAN_BOTTOM_LEFT_CELL_MO",
            new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources",
                "IMG_PAN_BOTTOM_LEFT_CELL_MO"),
            "16",
            "16");                            
    	setImageValue(
            "IMG_PAN_BOTTOM_RIGHT_CELL_MO",
            new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources",
                "IMG_PAN_BOTTOM_RIGHT_CELL_MO"),
            "16",
            "16");                            
    	setImageValue(
            "IMG_PAN_TOP_LEFT_CELL_MO",
            new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources",
                "IMG_PAN_TOP_LEFT_CELL_MO"),
            "16",
            "16");                            
    	setImageValue(
            "IMG_PAN_TOP_RIGHT_CELL_MO",
            new BundleResource(
                "com.ibm.psw.wcl.nls.BaseSkinResources",
                "IMG_PAN_TOP_RIGHT_CELL_MO"),
            "16",
            "16");                            

    	// The grapple and its _RTL twin are 20 by 20, the same size as the vp23 and vp23a boxes.
    	setImageValue(
          "IMG_VPORT_RESIZE_GRAPPLE",
          new BundleResource(
              "com.ibm.psw.wcl.nls.BaseSkinResources",
              "IMG_VPORT_RESIZE_GRAPPLE"),
          "20",
          "20");     
          
    	setImageValue(
          "IMG_VPORT_RESIZE_GRAPPLE_RTL",
          new BundleResource(
              "com.ibm.psw.wcl.nls.BaseSkinResources",
              "IMG_VPORT_RESIZE_GRAPPLE_RTL"),
          "20",
          "20");     
          
    	// IMG_BLANK is registered with both sizes "0", as in the overview style info.
    	setImageValue(
              "IMG_BLANK",
              new BundleResource(
                  "com.ibm.psw.wcl.nls.BaseSkinResources",
                  "IMG_BLANK"),
              "0",
              "0");                            
	}
	/**
	 * Only the superclass method runs. No vp selector is named here, so unlike the other style
	 * infos, this override does not write the value into its own selectors.
	 */
	public void setStyleValue(String styleName, Object value) {
		super.setStyleValue(styleName, value);
	}
	/**
	 * Creates a new instance of this class.
	 * @see AStyleInfo#getNewInstance()
	 */
	protected AStyleInfo getNewInstance(){
		return new BaseImageViewportStyleInfo();
	}

}
