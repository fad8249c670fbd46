package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * getBundle loads this class for a Thai locale because its name ends in _th. Any key missing from
 * contents_ falls back to the parent bundle. The public no-argument constructor must stay, since
 * the class is created by reflection.
 */
public class WclDualListResources_th extends ListResourceBundle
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
	public WclDualListResources_th()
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
		Thai texts of the dual list, as key/value pairs.
	*/
	private static final Object [][] contents_ =
	{
		{TEXT_ADD_BUTTON,  " เพิ่ม"},
		{TEXT_REMOVE_BUTTON, " ลบ"},
		{TEXT_OK_BUTTON, " ตกลง"},
		{TEXT_CANCEL_BUTTON, " ยกเลิกl"},
		{FDA_TITLE_ADD_BUTTON,  " เพิ่มรายการ"}, 
		{FDA_TITLE_REMOVE_BUTTON, " ลบรายการ"}, 
		{FDA_TITLE_IMAGE_UP, " เลื่อนขึ้น"},
		{FDA_TITLE_IMAGE_DOWN, " เลื่อนลง"},
		{FDA_TEXT_ADD_BUTTON,  " เลื่อนรายการที่เลือกไว้ไปยังลิสต์อื่น."},
		{FDA_TEXT_REMOVE_BUTTON, " เลื่อนรายการที่เลือกไว้ไปยังลิสต์อื่น."},
		{FDA_TEXT_IMAGE_UP,  " เลื่อนรายการที่เลือกไว้ขึ้นไปหนึ่งระดับในลิสต์นี้."},
		{FDA_TEXT_IMAGE_DOWN, " เลื่อนรายการที่เลือกไว้ลงไปหนึ่งระดับในลิสต์นี้."},
		{ALT_TAG_IMAGE_UP,  " ขึ้น"},
		{ALT_TAG_IMAGE_DOWN, " ลง"},
	    {"", ""},  // empty trailing entry
	};

}
