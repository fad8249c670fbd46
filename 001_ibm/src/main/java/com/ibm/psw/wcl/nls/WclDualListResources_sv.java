package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * getBundle loads this class for a Swedish locale because its name ends in _sv. Any key missing
 * from contents_ falls back to the parent bundle. The public no-argument constructor must stay,
 * since the class is created by reflection.
 */
public class WclDualListResources_sv extends ListResourceBundle
{

	/**
		@general Bundle name
	*/
	static public final String BUNDLENAME= "com.ibm.psw.wcl.nls.WclDualListResources" ;

	/**
		@general Key for Text Element: Label for Add Button
	*/
	static public final String TEXT_ADD_BUTTON = "TEXT_ADD_BUTTON";

	/**
		@general Key for Text Element: Label for Remove Button
	*/
	static public final String TEXT_REMOVE_BUTTON = "TEXT_REMOVE_BUTTON";

	/**
		@general Key for Text Element: Label for OK Button
	*/
	static public final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";

	/**
		@general Key for Text Element: Label for Cancel Button
	*/
	static public final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";

	/**
		@general Key for Field-Level help: Tool Tip for Add Button
	*/
	static public final String FDA_TITLE_ADD_BUTTON = "FDA_TITLE_ADD_BUTTON";

	/**
		@general Key for Field-Level help: Tool Tip for Remove Button
	*/
	static public final String FDA_TITLE_REMOVE_BUTTON = "FDA_TITLE_REMOVE_BUTTON";

	/**
		@general Key for Field-Level help: Tool Tip for Up Image
	*/
	static public final String FDA_TITLE_IMAGE_UP = "FDA_TITLE_IMAGE_UP";

	/**
		@general Key for Field-Level help: Tool Tip for Down Image
	*/
	static public final String FDA_TITLE_IMAGE_DOWN = "FDA_TITLE_IMAGE_DOWN";

	/**
		@general Key for Field-Level help: Status Bar Text for Add Button
	*/
	static public final String FDA_TEXT_ADD_BUTTON= "FDA_TEXT_ADD_BUTTON";

    /**
		@general Key for Field-Level help: Status Bar Text for Remove Button
	*/
    static public final String FDA_TEXT_REMOVE_BUTTON = "FDA_TEXT_REMOVE_BUTTON";

    /**
		@general Key for Field-Level help: Status Bar Text for Up Image
	*/
    static public final String FDA_TEXT_IMAGE_UP = "FDA_TEXT_IMAGE_UP";

    /**
		@general Key for Field-Level help: Status Bar Text for Down Image
	*/
  	static public final String FDA_TEXT_IMAGE_DOWN = "FDA_TEXT_IMAGE_DOWN";

	/**
	                @general translate Key for alt tag of image up.
	*/
	static public final String ALT_TAG_IMAGE_UP = "ALT_TAG_IMAGE_UP";

	/**
	                @general translate Key for alt tag of image down.
	                */
	static public final String ALT_TAG_IMAGE_DOWN = "ALT_TAG_IMAGE_DOWN";

	/**
		Make the Dual List Resources Bundle
	*/
	public WclDualListResources_sv()
	{
	}

	/**
		@return The contents
	*/
	public Object [][] getContents()
	{
		// Returns the shared static array itself, not a copy, so callers must never change it.
		// ListResourceBundle reads it once into its lookup table. A null key or value throws
		// NullPointerException there, and a repeated key keeps only its last value.
		return contents_;
	}


	/**
		Swedish texts of the dual list, as key/value pairs.
	*/
	private static final Object [][] contents_ =
	{
		{TEXT_ADD_BUTTON,  "Lägg till"},
		{TEXT_REMOVE_BUTTON, "Ta bort"},
		{TEXT_OK_BUTTON, "OK"},
		{TEXT_CANCEL_BUTTON, "Avbryt"},
		{FDA_TITLE_ADD_BUTTON,  "Lägg till objekt"}, 
		{FDA_TITLE_REMOVE_BUTTON, "Ta bort objekt"}, 
		{FDA_TITLE_IMAGE_UP, "Flytta upp"},
		{FDA_TITLE_IMAGE_DOWN, "Flytta ned"},
		{FDA_TEXT_ADD_BUTTON,  "Flyttar markerat objekt till den andra listan. "},
		{FDA_TEXT_REMOVE_BUTTON, "Flyttar markerat objekt till den andra listan. "},
		{FDA_TEXT_IMAGE_UP,  "Flyttar markerat objekt ett steg uppåt i listan. "},
		{FDA_TEXT_IMAGE_DOWN, "Flyttar markerat objekt ett steg nedåt i listan. "},
		{ALT_TAG_IMAGE_UP,  "Uppåt"},
		{ALT_TAG_IMAGE_DOWN, "Nedåt"},
	    {"", ""},  // empty trailing entry
	};

}
