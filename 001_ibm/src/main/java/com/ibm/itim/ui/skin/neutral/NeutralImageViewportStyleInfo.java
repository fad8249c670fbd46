/*
 * Fills a skin's style table for an image viewport. init builds one StyleDescriptor per style id,
 * sets CSS property values on it and registers it with addStyleDescriptor. It then registers the
 * panning, corner, resize and blank images, with their pixel sizes, through setImageValue. Images
 * are given as BundleResource keys in named resource bundles, not as literal URLs. The styles
 * cover edge cells with a normal and a mouse-over (_MO) background, fixed 5px spacers, resize
 * handles and stacked clipping layers.
 */
package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * This class defines the style information used by the ImageViewport
 */
public class NeutralImageViewportStyleInfo extends NeutralContainerStyleInfo
{

	public static final String COPYRIGHT = "Licensed Materials-Property of Acme Holdings\nPS for the Web\n" + "(C)Copyright Acme Holdings 2000,2006\n" + "All rights reserved\n"
		+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Acme Holdings";

	public void init()
	{

		// Horizontal edge cell: the background image tiles along x and nowrap keeps content on one
		// line. vp4 below holds the same values, with only the colour written in lower case, so a
		// change to one of them leaves the other as it was.
		StyleDescriptor sd = new StyleDescriptor("vp1");
		sd.setStyleValue("white-space", "nowrap");
		sd.setStyleValue("background-color", "#FFFFFF");
		sd.setStyleValue("border", "0px");
		sd.setStyleValue("text-align", "center");
		sd.setStyleValue("background-repeat", "repeat-x");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_TOP_BOTTOM_CELL"));
		addStyleDescriptor(sd);

		// Mouse-over counterpart of vp1: the same properties, but with the _MO image. vp12 matches
		// it value for value.
		sd = new StyleDescriptor("vp9");
		sd.setStyleValue("white-space", "nowrap");
		sd.setStyleValue("background-color", "#FFFFFF");
		sd.setStyleValue("border", "0px");
		sd.setStyleValue("background-repeat", "repeat-x");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_TOP_BOTTOM_CELL_MO"));
		sd.setStyleValue("text-align", "center");
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("vp4");
		sd.setStyleValue("white-space", "nowrap");
		sd.setStyleValue("background-color", "#ffffff");
		sd.setStyleValue("border", "0px");
		sd.setStyleValue("text-align", "center");
		sd.setStyleValue("background-repeat", "repeat-x");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_TOP_BOTTOM_CELL"));
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("vp12");
		sd.setStyleValue("white-space", "nowrap");
		sd.setStyleValue("border", "0px");
		sd.setStyleValue("background-color", "#FFFFFF");
		sd.setStyleValue("background-repeat", "repeat-x");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_TOP_BOTTOM_CELL_MO"));
		sd.setStyleValue("text-align", "center");
		addStyleDescriptor(sd);

		// Vertical edge cell: the side image tiles along y and content is centred vertically
		// rather than horizontally. vp7 repeats it exactly.
		sd = new StyleDescriptor("vp8");
		sd.setStyleValue("white-space", "nowrap");
		sd.setStyleValue("background-color", "#ffffff");
		sd.setStyleValue("border", "0px");
		sd.setStyleValue("vertical-align", "center");
		sd.setStyleValue("background-repeat", "repeat-y");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_LEFT_RIGHT_CELL"));
		addStyleDescriptor(sd);

		// Mouse-over side cell, repeated by vp15. Unlike vp8 it sets no background-color, so no
		// white fill is laid under the image.
		sd = new StyleDescriptor("vp16");
		sd.setStyleValue("white-space", "nowrap");
		sd.setStyleValue("border", "0px");
		sd.setStyleValue("vertical-align", "center");
		sd.setStyleValue("background-repeat", "repeat-y");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_LEFT_RIGHT_CELL_MO"));
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("vp7");
		sd.setStyleValue("white-space", "nowrap");
		sd.setStyleValue("background-color", "#ffffff");
		sd.setStyleValue("border", "0px");
		sd.setStyleValue("vertical-align", "center");
		sd.setStyleValue("background-repeat", "repeat-y");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_LEFT_RIGHT_CELL"));
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("vp15");
		sd.setStyleValue("white-space", "nowrap");
		sd.setStyleValue("border", "0px");
		sd.setStyleValue("vertical-align", "center");
		sd.setStyleValue("background-repeat", "repeat-y");
		sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_LEFT_RIGHT_CELL_MO"));
		addStyleDescriptor(sd);

		// Only centres content both ways; it has no colour, border or image.
		sd = new StyleDescriptor("vp0");
		sd.setStyleValue("text-align", "center");
		sd.setStyleValue("vertical-align", "center");
		addStyleDescriptor(sd);

		// Fixed 5px spacers: vp17 fixes a height, vp18 a width, and vp19 both, as a display:block
		// box of 5px by 5px.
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

		// vp21 and vp22 carry the same 2px solid border under two ids, so a change made to one id
		// does not reach the other.
		sd = new StyleDescriptor("vp21");
		sd.setStyleValue("border", "solid 2px #5f90b7");
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("vp22");
		sd.setStyleValue("border", "solid 2px #5f90b7");
		addStyleDescriptor(sd);

		// Resize handle, 20px square to match the 20 by 20 IMG_VPORT_RESIZE_GRAPPLE registered
		// below. It starts hidden and sits at z-index 100, above vp24 and vp25 (99) and vp27 (98).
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
		// Differs from vp23 only in its ne-resize cursor.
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

		// Clipping layers: vp24 only clips, at z-index 99. vp25 also fills 100% of its parent at
		// the relative origin, and vp26 rises to 100 with absolute placement at the top-left.
		sd = new StyleDescriptor("vp24");
		sd.setStyleValue("z-index", "99");
		sd.setStyleValue("overflow", "hidden");
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("vp25");
		sd.setStyleValue("z-index", "99");
		sd.setStyleValue("overflow", "hidden");
		sd.setStyleValue("width", "100%");
		sd.setStyleValue("height", "100%");
		sd.setStyleValue("top", "0px");
		sd.setStyleValue("left", "0px");
		sd.setStyleValue("position", "relative");
		addStyleDescriptor(sd);

		sd = new StyleDescriptor("vp26");
		sd.setStyleValue("z-index", "100");
		sd.setStyleValue("overflow", "hidden");
		sd.setStyleValue("top", "0px");
		sd.setStyleValue("left", "0px");
		sd.setStyleValue("position", "absolute");
		addStyleDescriptor(sd);

		// Lowest layer of the stack, at z-index 98, placed relatively at the origin with no
		// border.
		sd = new StyleDescriptor("vp27");
		sd.setStyleValue("z-index", "98");
		sd.setStyleValue("top", "0px");
		sd.setStyleValue("left", "0px");
		sd.setStyleValue("position", "relative");
		sd.setStyleValue("border", "0px");
		sd.setStyleValue("filter:progid", "DXImageTransform.Microsoft.Fade(duration=.3)");
		addStyleDescriptor(sd);

		// Framed cell: a 1px solid border and 2px padding around centred content.
		sd = new StyleDescriptor("vp28");
		sd.setStyleValue("border", "1px solid #aabbaa");
		sd.setStyleValue("text-align", "center");
		sd.setStyleValue("vertical-align", "center");
		sd.setStyleValue("padding", "2px");
		addStyleDescriptor(sd);

		// Pan arrows are registered at 10 and 10. Each bundle key equals the image name it is
		// stored under.
		setImageValue("IMG_PAN_ARROW_UP", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_ARROW_UP"), "10", "10");
		setImageValue("IMG_PAN_ARROW_DOWN", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_ARROW_DOWN"), "10", "10");
		setImageValue("IMG_PAN_ARROW_LEFT", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_ARROW_LEFT"), "10", "10");
		setImageValue("IMG_PAN_ARROW_RIGHT", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_ARROW_RIGHT"), "10", "10");
		// Corner cells at 16 by 16, each paired with an _MO version of the same size, in line with
		// the _MO edge styles above.
		setImageValue("IMG_PAN_BOTTOM_LEFT_CELL", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_BOTTOM_LEFT_CELL"), "16", "16");
		setImageValue("IMG_PAN_BOTTOM_RIGHT_CELL", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_BOTTOM_RIGHT_CELL"), "16", "16");
		setImageValue("IMG_PAN_TOP_LEFT_CELL", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_TOP_LEFT_CELL"), "16", "16");
		setImageValue("IMG_PAN_TOP_RIGHT_CELL", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_TOP_RIGHT_CELL"), "16", "16");
		setImageValue("IMG_PAN_BOTTOM_LEFT_CELL_MO", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_BOTTOM_LEFT_CELL_MO"), "16", "16");
		setImageValue("IMG_PAN_BOTTOM_RIGHT_CELL_MO", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_BOTTOM_RIGHT_CELL_MO"), "16", "16");
		setImageValue("IMG_PAN_TOP_LEFT_CELL_MO", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_TOP_LEFT_CELL_MO"), "16", "16");
		setImageValue("IMG_PAN_TOP_RIGHT_CELL_MO", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_PAN_TOP_RIGHT_CELL_MO"), "16", "16");
		// 20 by 20, the same size as the hidden vp23 and vp23a handles.
		setImageValue("IMG_VPORT_RESIZE_GRAPPLE", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_VPORT_RESIZE_GRAPPLE"), "20", "20");

		// These two images come from the base skin bundle rather than the bundle used for the rest
		// of this file. IMG_BLANK is 2 by 2 here.
		setImageValue("IMG_VPORT_RESIZE_GRAPPLE_RTL", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_VPORT_RESIZE_GRAPPLE_RTL"), "20", "20");
		setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BLANK"), "2", "2");

	}

	/**
	 * Only forwards to the superclass. Unlike the marquee and menu button versions, it does not
	 * also write the value into any vp descriptor.
	 */
	public void setStyleValue(String styleName, Object value)
	{
		super.setStyleValue(styleName, value);
	}

	/**
	 * Returns a fresh instance of this exact class without calling init, so the caller gets the
	 * viewport subtype and not the container one.
	 */
	protected AStyleInfo getNewInstance()
	{
		return new NeutralImageViewportStyleInfo();
	}

}
