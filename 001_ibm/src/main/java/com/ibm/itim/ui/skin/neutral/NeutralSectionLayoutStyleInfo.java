package com.ibm.itim.ui.skin.neutral;

import com.ibm.psw.wcl.core.resource.BundleResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

/**
 * @see com.ibm.psw.wcl.core.skin.AStyleInfo
 */

public class NeutralSectionLayoutStyleInfo extends NeutralComponentStyleInfo {

	/**
	 * All style descriptors and image descriptors are instantiated here (to be called only once).
	 */
	public void init() {
		/* Call base class init method */
		super.init();

		// style: seclyt1
		String id = "seclyt1";
		// These ids are styled through setStyleValue(id, name, value) with no StyleDescriptor
		// built here. seclyt1 is the only one with font settings.
		setStyleValue(id, "font-family", "Arial, Helvetica, sans-serif");
		setStyleValue(id, "font-weight", "bold");
		setStyleValue(id, "padding-left", "3" );
		setStyleValue(id, "padding-right", "3" );

		// style: seclyt2
		id = "seclyt2";
		// seclyt2 and seclyt3 get only padding.
		setStyleValue(id, "padding", "5" );

		// style: seclyt3
		id = "seclyt3";
		setStyleValue(id, "padding", "5" );

		// images: section expand/collapse
		setImageValue("IMG_OPENED_SECTION", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_OPENED_SECTION"), "16", "16");
		// All three section images are 16 by 16. Only the collapsed image has an _RTL variant.
		setImageValue("IMG_COLLAPSED_SECTION", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_COLLAPSED_SECTION"), "16", "16");
		setImageValue("IMG_COLLAPSED_SECTION_RTL", new BundleResource("com.ibm.psw.wcl.nls.TungstenSkinResources", "IMG_COLLAPSED_SECTION_RTL"), "16", "16");
		// image: IMG_BLANK
		setImageValue("IMG_BLANK", new BundleResource("com.ibm.psw.wcl.nls.BaseSkinResources", "IMG_BLANK"));

	}

	/**
	 * Sets the specified style name/value to all style descriptors in this style info instance.
	 */
	public void setStyleValue(String styleName, Object value) {
		// Unlike the other style infos, this forwards to the base class instead of listing seclyt1
		// to seclyt3. Which descriptors get the value therefore depends on
		// NeutralComponentStyleInfo.
		super.setStyleValue(styleName,value);
	}

	/**
	 * Returns an instance of this component's AStyleInfo subclass.
	 * 
	 * @return AStyleInfo A new instance of this component's AStyleInfo subclass.
	 */
	protected AStyleInfo getNewInstance() {
		return new NeutralSectionLayoutStyleInfo();
	}
}
