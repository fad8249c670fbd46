/*
 * Supplies Simplified Chinese button text and image alt texts for an image viewer as a
 * ListResourceBundle. Unlike its sibling bundles, it does not hold BUNDLENAME as a literal. It
 * loads the base bundle class during static initialisation and takes its name. Loading this class
 * therefore needs com.ibm.psw.wcl.nls.WclImageViewerResources on the class path. Lookups then go
 * through the key constants into contents_, whose values are all plain Strings.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclImageViewerResources_zh_CN extends ListResourceBundle {

	/**
	 * Runs at class initialisation and loads the base class once, caching it in the static field
	 * declared at the bottom of the class. That field has no initialiser, so its later position
	 * does not reset the cached value. getName then gives the base name used with getBundle.
	 */
	public static final String BUNDLENAME = (WclImageViewerResources_zh_CN.cachedImageViewerResourcesClass == null ? (WclImageViewerResources_zh_CN.cachedImageViewerResourcesClass =
	   classForName("com.ibm.psw.wcl.nls.WclImageViewerResources")) : WclImageViewerResources_zh_CN.cachedImageViewerResourcesClass).getName();
	public static final String TEXT_OVERVIEW_TITLE = "TEXT_OVERVIEW_TITLE";
	public static final String BTN_GO = "BTN_GO";

	public static final String ALT_TAG_BTN_GO = "ALT_TAG_BTN_GO";
	public static final String ALT_TAG_PAN_NORTH = "ALT_TAG_PAN_NORTH";
	public static final String ALT_TAG_PAN_SOUTH = "ALT_TAG_PAN_SOUTH";
	public static final String ALT_TAG_PAN_EAST = "ALT_TAG_PAN_EAST";
	public static final String ALT_TAG_PAN_WEST = "ALT_TAG_PAN_WEST";
	public static final String ALT_TAG_PAN_NORTH_EAST = "ALT_TAG_PAN_NORTH_EAST";
	public static final String ALT_TAG_PAN_NORTH_WEST = "ALT_TAG_PAN_NORTH_WEST";
	public static final String ALT_TAG_PAN_SOUTH_EAST = "ALT_TAG_PAN_SOUTH_EAST";
	public static final String ALT_TAG_PAN_SOUTH_WEST = "ALT_TAG_PAN_SOUTH_WEST";
	public static final String ALT_TAG_RESIZE_GRAPPLE = "ALT_TAG_RESIZE_GRAPPLE";
	public static final String ALT_TAG_ZOOM_IN = "ALT_TAG_ZOOM_IN";
	public static final String ALT_TAG_ZOOM_OUT = "ALT_TAG_ZOOM_OUT";
	public static final String ALT_TAG_FIT_TO_VIEWPORT = "ALT_TAG_FIT_TO_VIEWPORT";
	public static final String ALT_TAG_PAN_MOUSE_MODE = "ALT_TAG_PAN_MOUSE_MODE";
	public static final String ALT_TAG_ZOOM_MOUSE_MODE = "ALT_TAG_ZOOM_MOUSE_MODE";
	public static final String ALT_TAG_SELECT_MOUSE_MODE = "ALT_TAG_SELECT_MOUSE_MODE";
	public static final String ALT_TAG_INFO_AREA_TOGGLE = "ALT_TAG_INFO_AREA_TOGGLE";

	private static final Object[][] contents_ =
	{
		{ TEXT_OVERVIEW_TITLE, "\u6982\u8FF0" }, { BTN_GO, "\u6267\u884C" }, { ALT_TAG_BTN_GO, "\u6267\u884C\u6240\u9009\u64CD\u4F5C" },
		{ ALT_TAG_PAN_NORTH, "\u5411\u5317\u5E73\u79FB" }, { ALT_TAG_PAN_SOUTH, "\u5411\u5357\u5E73\u79FB" }, { ALT_TAG_PAN_EAST, "\u5411\u4E1C\u5E73\u79FB" },
		{ ALT_TAG_PAN_WEST, "\u5411\u897F\u5E73\u79FB" }, { ALT_TAG_PAN_NORTH_EAST, "\u5411\u4E1C\u5317\u5E73\u79FB" }, { ALT_TAG_PAN_NORTH_WEST, "\u5411\u897F\u5317\u5E73\u79FB" },
		{ ALT_TAG_PAN_SOUTH_EAST, "\u5411\u4E1C\u5357\u5E73\u79FB" }, { ALT_TAG_PAN_SOUTH_WEST, "\u5411\u897F\u5357\u5E73\u79FB" }, { ALT_TAG_RESIZE_GRAPPLE, "\u8C03\u6574\u89C6\u533A\u5927\u5C0F" },
		{ ALT_TAG_ZOOM_IN, "\u653E\u5927" }, { ALT_TAG_ZOOM_OUT, "\u7F29\u5C0F" }, { ALT_TAG_FIT_TO_VIEWPORT, "\u4F7F\u5185\u5BB9\u9002\u5E94\u89C6\u533A\u5927\u5C0F" },
		{ ALT_TAG_PAN_MOUSE_MODE, "\u5E73\u79FB\u9F20\u6807\u65B9\u5F0F" }, { ALT_TAG_ZOOM_MOUSE_MODE, "\u7F29\u653E\u9F20\u6807\u65B9\u5F0F" },
		{ ALT_TAG_SELECT_MOUSE_MODE, "\u9009\u62E9\u9F20\u6807\u65B9\u5F0F" }, { ALT_TAG_INFO_AREA_TOGGLE, "\u5207\u6362\u652F\u6301\u533A\u57DF\u53EF\u89C6\u6027" }
	};

	public WclImageViewerResources_zh_CN() {
		super();
	}

	/**
	 * 
	 * @return java.lang.Class
	 * @param s java.lang.String
	 */
	static Class classForName(String s) {
		// Class.forName also initialises the named class, so its static code runs here.
		try {
			return Class.forName(s);
		}
		catch (ClassNotFoundException e) {
			// A missing class is reported as NoClassDefFoundError. Because that is an Error, a
			// failure while BUNDLENAME is set up propagates without an ExceptionInInitializerError
			// wrapper and leaves this class unusable.
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * 
	 * @return java.lang.Object[][]
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * Stays null until the BUNDLENAME initialiser assigns it; package-private, so other classes in
	 * the package could read or replace it.
	 */
	static Class cachedImageViewerResourcesClass;
}
