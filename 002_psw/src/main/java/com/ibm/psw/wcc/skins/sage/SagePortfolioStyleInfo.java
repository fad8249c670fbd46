/*
 * Builds portfolio styling directly on AStyleInfo, with three style classes and seven image
 * entries from the WccSageSkinResources bundle. por1 is a grey background class with a background
 * image. por2 is a bold #323A5D text class on #F5F5F5, and por3 a smaller #474747 text class. Six
 * images are registered with two extra size strings, while the lock button image is registered
 * without them.
 */
package com.ibm.psw.wcc.skins.sage;

import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class SagePortfolioStyleInfo extends AStyleInfo implements IWccSkinConstants {

	private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\n" + "PS for the Web\n" + "(C)Copyright Example Corp 2000,2006\n"
			+ "All rights reserved\n"
			+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";


	public void init() {

		// ---------------------------------------------------------
		// STYLE CLASSES
		// ---------------------------------------------------------
		{
			StyleDescriptor sd = new StyleDescriptor("por1");
			sd.setStyleValue("background-color", "#EBEBEB");
			sd.setStyleValue("color", "#474747");
			// The portfolio background image appears only as a style value; this class does not
			// publish it through setImageValue.
			sd.setStyleValue("background-image", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_PORTFOLIO_BACKGROUND"));
			sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
			addStyleDescriptor(sd);
		}
		{
			StyleDescriptor sd = new StyleDescriptor("por2");
			sd.setStyleValue("background-color", "#F5F5F5");
			sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
			// A percentage font size is relative to the parent's size, so nested elements carrying
			// por2 or por3 shrink again at each level.
			sd.setStyleValue("font-size", "83.3%");
			sd.setStyleValue("font-weight", "bold");
			sd.setStyleValue("color", "#323A5D");
			sd.setStyleValue("text-decoration", "none");
			addStyleDescriptor(sd);
		}
		{
			StyleDescriptor sd = new StyleDescriptor("por3");
			sd.setStyleValue("font-size", "83.3%");
			sd.setStyleValue("color", "#474747");
			addStyleDescriptor(sd);
		}
		// ---------------------------------------------------------


		// ---------------------------------------------------------
		// IMAGES
		// ---------------------------------------------------------
		setImageValue("IMG_PORTFOLIO_NODE_EXPANDED", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_PORTFOLIO_NODE_EXPANDED"), "12", "12");
		setImageValue("IMG_PORTFOLIO_NODE_COLLAPSED_LEFT_TO_RIGHT", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_PORTFOLIO_NODE_COLLAPSED_LEFT_TO_RIGHT"),"12", "12");
		// Collapsed nodes have one image per reading direction, left-to-right and right-to-left,
		// so both keys are registered.
		setImageValue("IMG_PORTFOLIO_NODE_COLLAPSED_RIGHT_TO_LEFT", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_PORTFOLIO_NODE_COLLAPSED_RIGHT_TO_LEFT"), "12", "12");
		setImageValue("IMG_PORTFOLIO_NODE_SPACER", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_PORTFOLIO_NODE_SPACER"), "12", "2");
		setImageValue("IMG_PORTFOLIO_OPEN_BUTTON_LTR", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_PORTFOLIO_OPEN_BUTTON_LTR"), "20", "17");
		setImageValue("IMG_PORTFOLIO_CLOSE_BUTTON_LTR", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_PORTFOLIO_CLOSE_BUTTON_LTR"), "20", "17");
		// The lock button uses the two-argument form, so no size strings are recorded for it.
		setImageValue("IMG_PORTFOLIO_LOCK_BUTTON", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_PORTFOLIO_LOCK_BUTTON"));
	}

	/**
	 * Returns a fresh, uninitialised instance; init must still run to fill its table.
	 */
	protected AStyleInfo getNewInstance() {
		return new SagePortfolioStyleInfo();
	}

}
