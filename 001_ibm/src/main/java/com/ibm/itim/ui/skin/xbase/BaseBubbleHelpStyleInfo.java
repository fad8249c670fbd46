/*
 * Styles a bubble-help popup as nine pieces, bh1 to bh9, set by id through setStyleValue: a top
 * strip, left and right edges, a text center and a bottom strip. init runs the parent's init
 * first, then sets the pieces and registers the corner, edge and pointer images from the base skin
 * bundle. The two-argument setStyleValue likewise hands an attribute to the parent before applying
 * it to all nine ids, and getNewInstance returns a new object of this class.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

public class BaseBubbleHelpStyleInfo extends BaseComponentStyleInfo {

	private static final String COPYRIGHT = "Acme Software Confidential - OCO Source Materials (C) COPYRIGHT Acme Software 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	@Override
	public void init() {
		
        // Runs first so the parent's styles are in place; any property the parent had set on a bh
        // id is overwritten by the values below.
        super.init();
        
		// bh1 to bh3 form the top strip, each tiling the top background image across; bh3, which
		// holds the title "X", is right-aligned.
		String id = "bh1";
		setStyleValue(id, "font-size", "10pt");
		setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_TOP_BACKGROUND"));
		setStyleValue(id, "background-repeat", "repeat-x");
		
		id = "bh2";
		setStyleValue(id, "font-size", "10pt");
		setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_TOP_BACKGROUND"));
		setStyleValue(id, "background-repeat", "repeat-x");
		
		id = "bh3"; // title "X"
		setStyleValue(id, "font-size", "10pt");
		setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_TOP_BACKGROUND"));
		setStyleValue(id, "background-repeat", "repeat-x");
		setStyleValue(id, "text-align", "right");
						
		
		// The side pieces, bh4 here and bh6 below, tile their images downward with repeat-y and
		// align content to the top.
		id = "bh4"; // left
		setStyleValue(id, "font-size", "10pt");
		setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_LEFT"));
		setStyleValue(id, "background-repeat", "repeat-y");
		setStyleValue(id, "vertical-align", "top");
		
		// The text center uses a flat background color instead of an image and zero margins on all
		// four sides.
		id = "bh5"; // center/text

		setStyleValue(id, "font-size", "10pt");
		setStyleValue(id, "background-color", "#F8FFC3");
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "margin-top", "0");
		setStyleValue(id, "margin-left", "0");
		setStyleValue(id, "margin-right", "0");
		setStyleValue(id, "margin-bottom", "0");
		
		id = "bh6"; // right
		
		setStyleValue(id, "font-size", "10pt");
		setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_RIGHT")); 
		setStyleValue(id, "background-repeat", "repeat-y");
		setStyleValue(id, "vertical-align", "top");
		
		// bh7 to bh9 tile the bottom background image across and differ only in text-align: left,
		// left and right.
		id = "bh7"; // bottom
		setStyleValue(id, "font-size", "10pt");
		setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_BOTTOM_BACKGROUND"));
		setStyleValue(id, "background-repeat", "repeat-x");
		setStyleValue(id, "text-align", "left");
		
		id = "bh8"; // left/bottom
		setStyleValue(id, "font-size", "10pt");
		setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_BOTTOM_BACKGROUND"));
		setStyleValue(id, "background-repeat", "repeat-x");
		setStyleValue(id, "text-align", "left");
		
		id = "bh9"; // right/bottom
		setStyleValue(id, "font-size", "10pt");
		setStyleValue(id, "background-image", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_BOTTOM_BACKGROUND"));
		setStyleValue(id, "background-repeat", "repeat-x");
		setStyleValue(id, "text-align", "right");
		
		
		// top images
		setImageValue("IMG_BUBBLE_HELP_TOP_LEFT", 
				new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_TOP_LEFT"),"15", "29");
		// The same bundle key is used both as the tiled background-image of bh1 to bh3 and as a
		// registered image value here.
		setImageValue("IMG_BUBBLE_HELP_TOP_BACKGROUND", 
				new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_TOP_BACKGROUND"),"5", "29");
		setImageValue("IMG_BUBBLE_HELP_POINTER_TOP_LEFT", 
				new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_POINTER_TOP_LEFT"),"20", "29");
		setImageValue("IMG_BUBBLE_HELP_POINTER_TOP_RIGHT", 
				new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_POINTER_TOP_RIGHT"),"20", "29");
		setImageValue("IMG_BUBBLE_HELP_TOP_RIGHT", 
				new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_TOP_RIGHT"),"15", "29");
		
		// left
		setImageValue("IMG_BUBBLE_HELP_LEFT", 
				new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_LEFT"),"15", "5");
		// The side images carry 15 and 5, the 15 matching the first size string of the top and
		// bottom corners.
		setImageValue("IMG_BUBBLE_HELP_RIGHT", 
				new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_RIGHT"),"15", "5");
		
		// bottom
		setImageValue("IMG_BUBBLE_HELP_BOTTOM_LEFT", 
				new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_BOTTOM_LEFT"),"15", "28");
		// The second size string is 29 for every top image and 28 for every bottom image, so each
		// row shares one value; corners use 15, pointers 20 and the background tiles 5 as the
		// first.
		setImageValue("IMG_BUBBLE_HELP_BOTTOM_BACKGROUND", 
				new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_BOTTOM_BACKGROUND"),"5", "28");
		setImageValue("IMG_BUBBLE_HELP_POINTER_BOTTOM_LEFT", 
				new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_POINTER_BOTTOM_LEFT"),"20", "28");
		setImageValue("IMG_BUBBLE_HELP_POINTER_BOTTOM_RIGHT", 
				new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_POINTER_BOTTOM_RIGHT"),"20", "28");
		setImageValue("IMG_BUBBLE_HELP_BOTTOM_RIGHT", 
				new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BUBBLE_HELP_BOTTOM_RIGHT"),"15", "28");
				
	}

	/**
	 * Calls the parent first, then each of the nine bh ids; setStyleValue("font-size", "12pt")
	 * would replace the 10pt set in init on every bh piece as well as on whatever ids the parent
	 * covers.
	 */
	@Override
	public void setStyleValue(String attribute, Object val) {
		
		super.setStyleValue(attribute, val);
		
		setStyleValue("bh1", attribute, val); 
		setStyleValue("bh2", attribute, val); 
		setStyleValue("bh3", attribute, val); 
		setStyleValue("bh4", attribute, val);
		setStyleValue("bh5", attribute, val); 
		setStyleValue("bh6", attribute, val); 
		setStyleValue("bh7", attribute, val); 
		setStyleValue("bh8", attribute, val); 
		setStyleValue("bh9", attribute, val); 
		
	}

	/**
	 * Returns this class rather than the parent type, so the instance produced has the bubble-help
	 * overrides of init and setStyleValue.
	 */
	@Override
	protected AStyleInfo getNewInstance() {
		return new BaseBubbleHelpStyleInfo();
	}

}
