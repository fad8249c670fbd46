/*
 * Builds the title bar's style table. init creates a StyleDescriptor for each style class name,
 * fills it with CSS-like property/value pairs, and registers it with addStyleDescriptor. It then
 * registers three title bar images with setImageValue. tlt3 and tlt8 are not written out; they are
 * cloned from tlt2 and tlt7 through the local ref and the private copyStyleDescriptor helper, so
 * each clone must be built after its source. getNewInstance lets the AStyleInfo base obtain
 * another instance of this class.
 */
package com.ibm.psw.wcc.skins.base;

import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

import java.util.Iterator;

public class BaseTitlebarStyleInfo extends AStyleInfo implements IWccSkinConstants {

	private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\n" + "PS for the Web\n" + "(C)Copyright Example Corp 2000,2006\n"
			+ "All rights reserved\n" 
			+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";

	/**
	 * Fills this object's descriptor table. Each braced block scopes its own sd, so the name can
	 * be reused, and only ref carries a descriptor from one block to the next. Neither the
	 * constructor nor getNewInstance calls this method, so it must be invoked separately.
	 */
	public void init() {

		// Descriptor whose styles are copied into the following one.
		StyleDescriptor ref;

		// ---------------------------------------------------------
		// tlt1
		// ---------------------------------------------------------
		{
			// Every descriptor here that sets a height uses 23px. tlt1, tlt4 and tlt5 differ only
			// in width (10px, 5px, 20px) and in tlt5's 2px side padding, and all three carry the
			// same background image.
			StyleDescriptor sd = new StyleDescriptor("tlt1");
			sd.setStyleValue("height", "23px");
			sd.setStyleValue("width", "10px");
			sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_TITLEBAR_BACKGROUND"));
			addStyleDescriptor(sd);
		}
		// ---------------------------------------------------------

		// ---------------------------------------------------------
		// tlt2, tlt3
		// ---------------------------------------------------------
		{
			StyleDescriptor sd = new StyleDescriptor("tlt2");
			sd.setStyleValue("height", "23px");
			sd.setStyleValue("width", "100%");
			sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
			sd.setStyleValue("font-size", "smaller");
			sd.setStyleValue("font-weight", "bold");
			sd.setStyleValue("color", "#FFFFFF");
			sd.setStyleValue("text-align", "center");
			// The background image is a BundleResource naming the WccBaseSkinResources bundle and
			// the IMG_TITLEBAR_BACKGROUND key, the same pair published by setImageValue at the end
			// of init.
			sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_TITLEBAR_BACKGROUND"));
			addStyleDescriptor(sd);
			// tlt2 is kept so the next block can clone it. Java's definite-assignment rule makes
			// the compiler reject any read of ref that could run before this line.
			ref = sd;
		}

		// tlt3 has the same styles as tlt2.
		{
			StyleDescriptor sd = new StyleDescriptor("tlt3");
			// Takes tlt2's entries as they stand at this moment, so a style added to tlt2 after
			// this call would not reach tlt3.
			copyStyleDescriptor(ref, sd);
			addStyleDescriptor(sd);

		}
		// ---------------------------------------------------------


		
		
		// ---------------------------------------------------------
		// tlt4
		// ---------------------------------------------------------
		{
			StyleDescriptor sd = new StyleDescriptor("tlt4");
			sd.setStyleValue("height", "23px");
			sd.setStyleValue("width", "5px");
			sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_TITLEBAR_BACKGROUND"));
			addStyleDescriptor(sd);
		}
		// ---------------------------------------------------------
		
		
		// ---------------------------------------------------------
			// tlt5
			// ---------------------------------------------------------
			{
				StyleDescriptor sd = new StyleDescriptor("tlt5");
				sd.setStyleValue("height", "23px");
				sd.setStyleValue("width", "20px");
				sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_TITLEBAR_BACKGROUND"));
				sd.setStyleValue("padding-left", "2px");
				sd.setStyleValue("padding-right", "2px");
				addStyleDescriptor(sd);
			}

	
		
		
		
		

		// ---------------------------------------------------------
		// tlt7
		// ---------------------------------------------------------
		{
			StyleDescriptor sd = new StyleDescriptor("tlt7");
			sd.setStyleValue("height", "23px");
			sd.setStyleValue("width", "100%");
			sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
			sd.setStyleValue("font-size", "smaller");
			sd.setStyleValue("font-weight", "bold");
			// tlt7 drops the image look for a flat #CAD4E6 fill with #285078 text. Its only
			// visible border is a white 1px top edge, because the right, bottom and left widths
			// are 0px.
			sd.setStyleValue("color", "#285078");
			sd.setStyleValue("background-color", "#CAD4E6");
			sd.setStyleValue("border-color", "#FFFFFF");
			sd.setStyleValue("border-style", "solid");
			sd.setStyleValue("border-top-width", "1px");
			sd.setStyleValue("border-right-width", "0px");
			sd.setStyleValue("border-bottom-width", "0px");
			sd.setStyleValue("border-left-width", "0px");
			sd.setStyleValue("text-align", "center");
			addStyleDescriptor(sd);
			// ref is reassigned here and no longer points at tlt2, so the tlt8 block below clones
			// tlt7.
			ref = sd;
		}
		// ---------------------------------------------------------
		
		
		// ---------------------------------------------------------
		// tlt8
		// ---------------------------------------------------------
		// Same styles as tlt7.
		{
			StyleDescriptor sd = new StyleDescriptor("tlt8");
			copyStyleDescriptor(ref, sd);
			addStyleDescriptor(sd);
		}
		// ---------------------------------------------------------
		
		

		// ---------------------------------------------------------
		// tlt10
		// ---------------------------------------------------------
		{
			// tlt10 keeps tlt7's colours and top border but is a 16px-wide block with no font or
			// alignment entries, so it is written out rather than copied.
			StyleDescriptor sd = new StyleDescriptor("tlt10");
			sd.setStyleValue("height", "23px");
			sd.setStyleValue("width", "16px");
			sd.setStyleValue("color", "#285078");
			sd.setStyleValue("background-color", "#CAD4E6");
			sd.setStyleValue("border-color", "#FFFFFF");
			sd.setStyleValue("border-style", "solid");
			sd.setStyleValue("border-top-width", "1px");
			sd.setStyleValue("border-right-width", "0px");
			sd.setStyleValue("border-bottom-width", "0px");
			sd.setStyleValue("border-left-width", "0px");
			addStyleDescriptor(sd);
		}
		// ---------------------------------------------------------

		// ---------------------------------------------------------
		// IMAGE DEFINITIONS
		// ---------------------------------------------------------		
		setImageValue("IMG_TITLEBAR_FOREGROUND_RIGHT", new BundleResource("com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_TITLEBAR_FOREGROUND_RIGHT"));
		// Each image is registered under the same name as its bundle key, so renaming one means
		// changing both strings.
		setImageValue("IMG_TITLEBAR_FOREGROUND_LEFT", new BundleResource("com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_TITLEBAR_FOREGROUND_LEFT"));
		setImageValue("IMG_TITLEBAR_BACKGROUND", new BundleResource("com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_TITLEBAR_BACKGROUND"));
		// ---------------------------------------------------------

	}

	/**
	 * Returns a new instance built by the default constructor. init is not run here, so the
	 * returned object has no descriptors yet.
	 */
	protected AStyleInfo getNewInstance() {
		return new BaseTitlebarStyleInfo();
	}
	
	
	/**
	 * Walks ref.getAllStyles, casts each element to a String style name, looks up its value with
	 * getStyleValue and passes that same object to copy.setStyleValue. copy is not cleared first,
	 * so any key it already holds that ref lacks survives. A non-String element from the iterator
	 * would throw ClassCastException.
	 */
	private void copyStyleDescriptor(StyleDescriptor ref, StyleDescriptor copy) {
		String key;
		Object value;
		for (Iterator iter = ref.getAllStyles(); iter.hasNext();) {
			key = (String) iter.next();
			value = ref.getStyleValue(key);
			copy.setStyleValue(key, value);
		}

	}

}
