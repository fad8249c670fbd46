/*
 * Holds the Hungarian texts for a dual list control: button labels, titles and descriptions for
 * its add, remove, move-up and move-down controls, and alt texts for the up and down images. The
 * constants are the keys that ResourceBundle looks up, and getContents exposes the contents_ table
 * that maps each key to a plain string.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDualListResources_hu extends ListResourceBundle {

	/**
	 * This is the base bundle name. For Hungarian locales the loader tries this name plus the
	 * "_hu" suffix, which reaches this class.
	 */
	public final static String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDualListResources";
	
	/**
	 * Returns the static table directly. ListResourceBundle loads it lazily, when the bundle
	 * answers its first lookup.
	 */
	public Object[][] getContents() {
		return contents_;
	}
	
	public static final String TEXT_ADD_BUTTON = "TEXT_ADD_BUTTON";
	public static final String TEXT_REMOVE_BUTTON = "TEXT_REMOVE_BUTTON";
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	public static final String FDA_TITLE_ADD_BUTTON = "FDA_TITLE_ADD_BUTTON";
	public static final String FDA_TITLE_REMOVE_BUTTON = "FDA_TITLE_REMOVE_BUTTON";
	public static final String FDA_TITLE_IMAGE_UP = "FDA_TITLE_IMAGE_UP";
	public static final String FDA_TITLE_IMAGE_DOWN = "FDA_TITLE_IMAGE_DOWN";
	public static final String FDA_TEXT_ADD_BUTTON = "FDA_TEXT_ADD_BUTTON";
	public static final String FDA_TEXT_REMOVE_BUTTON = "FDA_TEXT_REMOVE_BUTTON";
	public static final String FDA_TEXT_IMAGE_UP = "FDA_TEXT_IMAGE_UP";
	public static final String FDA_TEXT_IMAGE_DOWN = "FDA_TEXT_IMAGE_DOWN";
	public static final String ALT_TAG_IMAGE_UP = "ALT_TAG_IMAGE_UP";
	public static final String ALT_TAG_IMAGE_DOWN = "ALT_TAG_IMAGE_DOWN";
	
	/**
	 * Every value here is a String, so getString serves each key. Row order does not affect
	 * lookup, because the loader copies the rows into a map keyed by the first element.
	 */
	private static final Object[][] contents_ = {
		{TEXT_ADD_BUTTON,"Felv\u00E9tel"},
		{TEXT_REMOVE_BUTTON,"Elt\u00E1vol\u00EDt\u00E1s"},
		{TEXT_OK_BUTTON,"OK"},
		{TEXT_CANCEL_BUTTON,"M\u00E9gse"},
		{FDA_TITLE_ADD_BUTTON,"Elem felv\u00E9tele"},
		{FDA_TITLE_REMOVE_BUTTON,"Elem elt\u00E1vol\u00EDt\u00E1sa"},
		{FDA_TITLE_IMAGE_UP,"Mozgat\u00E1s felfel\u00E9"},
		{FDA_TITLE_IMAGE_DOWN,"Mozgat\u00E1s lefel\u00E9"},
		{FDA_TEXT_ADD_BUTTON,"\u00C1tteszi a kiv\u00E1lasztott elemet a m\u00E1sik list\u00E1ra."},
		{FDA_TEXT_REMOVE_BUTTON,"\u00C1tteszi a kiv\u00E1lasztott elemet a m\u00E1sik list\u00E1ra."},
		{FDA_TEXT_IMAGE_UP,"A kiv\u00E1lasztott elemet egy szinttel feljebb teszi a list\u00E1n."},
		{FDA_TEXT_IMAGE_DOWN,"A kiv\u00E1lasztott elemet egy szinttel lejjebb teszi a list\u00E1n."},
		{ALT_TAG_IMAGE_UP,"Fel"},
		{ALT_TAG_IMAGE_DOWN,"Le"},
		{"",""}
	};
	
}
