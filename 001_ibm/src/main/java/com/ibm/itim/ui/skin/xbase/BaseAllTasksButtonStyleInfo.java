/*
 * Sets up the all-tasks button's unselected and selected states: init registers one style
 * descriptor for each and an image value under the same key, loaded from the WccBaseSkinResources
 * bundle.
 */
package com.ibm.itim.ui.skin.xbase;

import com.ibm.psw.wcc.nls.IWccSkinResourceConstants;
import com.ibm.psw.wcc.skins.IWccSkinConstants;
import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

public class BaseAllTasksButtonStyleInfo extends BaseContainerStyleInfo implements IWccSkinConstants, IWccSkinResourceConstants {

   public static final String COPYRIGHT = "Acme Software Confidential - OCO Source Materials (C) COPYRIGHT Acme Software 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

   @Override
   protected AStyleInfo getNewInstance() {
      return new BaseAllTasksButtonStyleInfo();
   }

   @Override
   public void init() {
    	
	   StyleDescriptor sd;
		
	   // The two descriptors hold identical values, a 24px by 24px box with 3px padding on the
	   // left and right; only the id differs.
	   sd = new StyleDescriptor("IMG_ALL_TASKS_UNSELECTED_BUTTON");
		sd.setStyleValue("height","24px");
		sd.setStyleValue("width","24px");
		sd.setStyleValue("padding-left","3px");
		sd.setStyleValue("padding-right","3px");
		addStyleDescriptor(sd);

	   sd = new StyleDescriptor("IMG_ALL_TASKS_SELECTED_BUTTON");
		sd.setStyleValue("height","24px");
		sd.setStyleValue("width","24px");
		sd.setStyleValue("padding-left","3px");
		sd.setStyleValue("padding-right","3px");
		addStyleDescriptor(sd);
      // The image keys equal the descriptor ids above, so each state's style and image share one
      // name.
      setImageValue("IMG_ALL_TASKS_UNSELECTED_BUTTON", new BundleResource("com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_ALL_TASKS_UNSELECTED_BUTTON"));
      setImageValue("IMG_ALL_TASKS_SELECTED_BUTTON", new BundleResource("com.ibm.psw.wcc.nls.WccBaseSkinResources", "IMG_ALL_TASKS_SELECTED_BUTTON"));
   }
}
