/*
 * Supplies the Romanian strings for a dual-list control through the standard ListResourceBundle
 * lookup. getContents returns a static table that pairs each key constant below with its
 * translated text. Each constant's value equals its own field name.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDualListResources_ro extends ListResourceBundle
{

	/**
	 * This is the base name without a locale suffix. ResourceBundle.getBundle with this name and a
	 * Romanian locale resolves to this class.
	 */
	static public final String BUNDLENAME= "com.ibm.psw.wcl.nls.WclDualListResources" ;
	static public final String TEXT_ADD_BUTTON = "TEXT_ADD_BUTTON";
	static public final String TEXT_REMOVE_BUTTON = "TEXT_REMOVE_BUTTON";
	static public final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	static public final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	static public final String FDA_TITLE_ADD_BUTTON = "FDA_TITLE_ADD_BUTTON";
	static public final String FDA_TITLE_REMOVE_BUTTON = "FDA_TITLE_REMOVE_BUTTON";
	static public final String FDA_TITLE_IMAGE_UP = "FDA_TITLE_IMAGE_UP";
	static public final String FDA_TITLE_IMAGE_DOWN = "FDA_TITLE_IMAGE_DOWN";
	static public final String FDA_TEXT_ADD_BUTTON= "FDA_TEXT_ADD_BUTTON";
   static public final String FDA_TEXT_REMOVE_BUTTON = "FDA_TEXT_REMOVE_BUTTON";
   static public final String FDA_TEXT_IMAGE_UP = "FDA_TEXT_IMAGE_UP";
  static public final String FDA_TEXT_IMAGE_DOWN = "FDA_TEXT_IMAGE_DOWN";
	static public final String ALT_TAG_IMAGE_UP = "ALT_TAG_IMAGE_UP";
	static public final String ALT_TAG_IMAGE_DOWN = "ALT_TAG_IMAGE_DOWN";

	/**
	 * ResourceBundle.getBundle needs a public no-argument constructor to create the bundle
	 * reflectively.
	 */
	public WclDualListResources_ro()
	{
	}

	public Object [][] getContents()
	{
		// The same static array is returned on every call. ListResourceBundle reads it when it
		// first builds its lookup map.
		return contents_;
	}


	/* Romanian texts of the dual list, as key/value pairs. */
	private static final Object [][] contents_ =
	{
		{TEXT_ADD_BUTTON,  "Adăugare"},
		{TEXT_REMOVE_BUTTON, "Înlăturare"},
		{TEXT_OK_BUTTON, "OK"},
		{TEXT_CANCEL_BUTTON, "Anulare"},
		{FDA_TITLE_ADD_BUTTON,  "Adăugare element"},
		{FDA_TITLE_REMOVE_BUTTON, "Înlăturare element"},
		{FDA_TITLE_IMAGE_UP, "Mutare sus"},
		{FDA_TITLE_IMAGE_DOWN, "Mutare jos"},
		{FDA_TEXT_ADD_BUTTON,  "Mută elementul selectat în altă listă."},
		{FDA_TEXT_REMOVE_BUTTON, "Mută elementul selectat în altă listă."},
		{FDA_TEXT_IMAGE_UP,  "Mută elementul selectat un nivel mai sus în listă."},
		{FDA_TEXT_IMAGE_DOWN, "Mută elementul selectat un nivel mai jos în listă."},
		{ALT_TAG_IMAGE_UP,  "Sus"},
		{ALT_TAG_IMAGE_DOWN, "Jos"},
	    {"", ""},  // empty trailing entry
	};

}
