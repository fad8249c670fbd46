/*
 * Sets up the skin styles for a canvas: three toolbar button image descriptors of the same size, a
 * canvas descriptor cav1 with a white border colour, and the three button images taken from a
 * resource bundle. Its constructor comes from BaseComponentStyleInfo, which marks the style info
 * skinnable. Its two-argument setStyleValue is the container's, which writes to cont1.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcc.nls.IWccSkinResourceConstants;
import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/**
 * Base style info for CCTCanvas.
 * 
 */
public class BaseCanvasStyleInfo extends BaseContainerStyleInfo
		implements IWccSkinConstants, IWccSkinResourceConstants {

	public static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	/**
	 * Return instance of the same type.
	 */
	@Override
	protected AStyleInfo getNewInstance() {
		return new BaseCanvasStyleInfo();
	}

	/**
	 * @see com.ibm.psw.wcl.core.skin.AStyleInfo#init()
	 */
	@Override
	public void init() {
		// init does not call super.init(), so cont1 is not registered here; each block makes a new
		// descriptor and only the variable is reused.
		StyleDescriptor sd;

		// toolBar close button
		sd = new StyleDescriptor("IMG_CANVAS_CLOSE_BUTTON"); //$NON-NLS-1$
		// The close, TA and FDA buttons share one size, 17px high and 20px wide, so changing one
		// block alone makes the buttons differ.
		sd.setStyleValue("height", "17px"); //$NON-NLS-1$
		sd.setStyleValue("width", "20px"); //$NON-NLS-1$
		addStyleDescriptor(sd);

		// toolBar TA button
		sd = new StyleDescriptor("IMG_CANVAS_TA_BUTTON"); //$NON-NLS-1$
		sd.setStyleValue("height", "17px"); //$NON-NLS-1$
		sd.setStyleValue("width", "20px"); //$NON-NLS-1$
		addStyleDescriptor(sd);

		// toolBar FDA button
		sd = new StyleDescriptor("IMG_CANVAS_FDA_BUTTON"); //$NON-NLS-1$
		sd.setStyleValue("height", "17px"); //$NON-NLS-1$
		sd.setStyleValue("width", "20px"); //$NON-NLS-1$
		addStyleDescriptor(sd);

		// canvas class
		sd = new StyleDescriptor("cav1"); //$NON-NLS-1$
		sd.setStyleValue("border-color", "#FFFFFF"); //$NON-NLS-1$
		addStyleDescriptor(sd);

		// Button images
		setImageValue("IMG_CANVAS_CLOSE_BUTTON",
				new BundleResource("com.ibm.psw.wcc.nls.WccBaseSkinResources",
						"IMG_CANVAS_CLOSE_BUTTON"));
		setImageValue("IMG_CANVAS_TA_BUTTON",
				new BundleResource("com.ibm.psw.wcc.nls.WccBaseSkinResources",
						"IMG_CANVAS_TA_BUTTON"));
		setImageValue("IMG_CANVAS_FDA_BUTTON",
				new BundleResource("com.ibm.psw.wcc.nls.WccBaseSkinResources",
						"IMG_CANVAS_FDA_BUTTON"));
	}

}
