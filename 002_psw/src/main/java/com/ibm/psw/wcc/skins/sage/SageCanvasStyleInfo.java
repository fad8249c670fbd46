/*
 * Sets up canvas styling. init defines three 17px by 20px button descriptors named after their
 * image keys and a cav1 class that sets only a #999999 border colour. It then publishes the three
 * matching images from the WccSageSkinResources bundle. getNewInstance supplies a blank instance
 * of this class.
 */
package com.ibm.psw.wcc.skins.sage;

import com.ibm.psw.wcc.nls.IWccSkinResourceConstants;
import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.skins.base.BaseContainerStyleInfo;

public class SageCanvasStyleInfo extends BaseContainerStyleInfo implements IWccSkinConstants, IWccSkinResourceConstants {

	public static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\n" + "PS for the Web\n" + "(C)Copyright Example Corp 2000,2006\n"
			+ "All rights reserved\n" + "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";


	protected AStyleInfo getNewInstance() {
		return new SageCanvasStyleInfo();
	}

	public void init() {
		{
			// The close, TA and FDA buttons are each given 17px by 20px separately, so resizing
			// one means editing only its own block.
			StyleDescriptor sd = new StyleDescriptor("IMG_CANVAS_CLOSE_BUTTON");
			sd.setStyleValue("height", "17px");
			sd.setStyleValue("width", "20px");
			addStyleDescriptor(sd);
		}
		{
			StyleDescriptor sd = new StyleDescriptor("IMG_CANVAS_TA_BUTTON");
			sd.setStyleValue("height", "17px");
			sd.setStyleValue("width", "20px");
			addStyleDescriptor(sd);
		}
		{
			StyleDescriptor sd = new StyleDescriptor("IMG_CANVAS_FDA_BUTTON");
			sd.setStyleValue("height", "17px");
			sd.setStyleValue("width", "20px");
			addStyleDescriptor(sd);
		}
		{
			// cav1 sets only border-color. In CSS a border colour has no visible effect unless a
			// border style and width apply from elsewhere.
			StyleDescriptor sd = new StyleDescriptor("cav1");
			sd.setStyleValue("border-color", "#999999");
			addStyleDescriptor(sd);
		}

		// publish image values
		setImageValue("IMG_CANVAS_CLOSE_BUTTON", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_CANVAS_CLOSE_BUTTON"));
		setImageValue("IMG_CANVAS_TA_BUTTON", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_CANVAS_TA_BUTTON"));
		setImageValue("IMG_CANVAS_FDA_BUTTON", new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_CANVAS_FDA_BUTTON"));
	}

}
