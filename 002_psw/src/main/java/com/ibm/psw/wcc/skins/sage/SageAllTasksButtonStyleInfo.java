/*
 * Defines two style classes, the unselected and selected all-tasks buttons, each 32px tall and
 * 38px wide. It then registers the matching button images from the WccSageSkinResources bundle
 * under the same keys. All work happens in init; getNewInstance only hands the base class a new,
 * empty instance.
 */
package com.ibm.psw.wcc.skins.sage;

import com.ibm.psw.wcc.nls.IWccSkinResourceConstants;
import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.skins.base.BaseContainerStyleInfo;

public class
		SageAllTasksButtonStyleInfo
		extends		BaseContainerStyleInfo
		implements	IWccSkinConstants, IWccSkinResourceConstants
{
	// ---------------------------------------------------------
	// CLASS VARIABLES
	// ---------------------------------------------------------
	public static final String COPYRIGHT =
		"Licensed Materials-Property of Example Corp\n" +
		"PS for the Web\n" +
		"(C)Copyright Example Corp 2000,2006\n" +
		"All rights reserved\n" +
		"US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";

	// ---------------------------------------------------------
	// CONSTRUCTOR(S)
	// ---------------------------------------------------------
	public SageAllTasksButtonStyleInfo()
	{
	}

	// ---------------------------------------------------------
	// MANDATORY OVERRIDES FROM BASE CLASS
	// ---------------------------------------------------------
	protected AStyleInfo getNewInstance()
	{
		// The no-argument constructor does nothing, so init still has to be called before this
		// instance has any descriptors.
		return new SageAllTasksButtonStyleInfo();
	}

	public void init()
	{
		{
			// Descriptor names reuse the image keys published at the end of init, pairing each
			// image with its size. Both states get identical dimensions.
			StyleDescriptor sd = new StyleDescriptor("IMG_ALL_TASKS_UNSELECTED_BUTTON");
			sd.setStyleValue("height", "32px");
			sd.setStyleValue("width", "38px");
			addStyleDescriptor(sd);
		}
		{
			StyleDescriptor sd = new StyleDescriptor("IMG_ALL_TASKS_SELECTED_BUTTON");
			sd.setStyleValue("height", "32px");
			sd.setStyleValue("width", "38px");
			addStyleDescriptor(sd);
		}


		
		// Specify the style images information.
		setImageValue("IMG_ALL_TASKS_UNSELECTED_BUTTON",			new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_ALL_TASKS_UNSELECTED_BUTTON"));
		// These use the two-argument setImageValue, so no size strings are recorded with the
		// images. Their size lives only in the descriptors above.
		setImageValue("IMG_ALL_TASKS_SELECTED_BUTTON",				new BundleResource("com.ibm.psw.wcc.nls.WccSageSkinResources", "IMG_ALL_TASKS_SELECTED_BUTTON"));
	}
}
