/*
 * Supplies the Czech strings for a dual-list control: button labels, plus accessibility titles,
 * descriptions and alt text for the add, remove, move-up and move-down images. Each public
 * constant is a lookup key equal to its own name. contents_ pairs each key with its Czech text,
 * which ListResourceBundle reads through getContents to answer getString or getObject.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle loads this class when BUNDLENAME is requested for a Czech locale,
 * because the loader appends the _cs suffix to that base name.
 */
public class WclDualListResources_cs extends ListResourceBundle {
  
  // bundle name
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDualListResources";

//----------------------------------------------------------------------------//
//  Begin NLS text
//----------------------------------------------------------------------------//
  	
	/**
	 * Label/Text for the add button
	 */
	public static final String TEXT_ADD_BUTTON = "TEXT_ADD_BUTTON";
	
	/**
	 * Label/Text for the remove button
	 */
	public static final String TEXT_REMOVE_BUTTON = "TEXT_REMOVE_BUTTON";
	
	/**
	 * Label/Text for the OK button
	 */
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	
	/**
	 * Label/Text for the cancel button
	 */
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	

//----------------------------------------------------------------------------//
//  Begin NLS Tags
//----------------------------------------------------------------------------//	
	/**
	 * Accessibility attributes
	 */
	public static final String FDA_TITLE_ADD_BUTTON		="FDA_TITLE_ADD_BUTTON";
	/**
	 * Keys come in FDA_TITLE_ and FDA_TEXT_ pairs per control, so a control's lookup uses both
	 * matching constants; the add and remove text entries map to the same Czech sentence.
	 */
	public static final String FDA_TITLE_REMOVE_BUTTON	="FDA_TITLE_REMOVE_BUTTON";
	public static final String FDA_TITLE_IMAGE_UP		="FDA_TITLE_IMAGE_UP";
	public static final String FDA_TITLE_IMAGE_DOWN		="FDA_TITLE_IMAGE_DOWN";
	public static final String FDA_TEXT_ADD_BUTTON		="FDA_TEXT_ADD_BUTTON";
	public static final String FDA_TEXT_REMOVE_BUTTON	="FDA_TEXT_REMOVE_BUTTON";
	public static final String FDA_TEXT_IMAGE_UP		="FDA_TEXT_IMAGE_UP";
	public static final String FDA_TEXT_IMAGE_DOWN		="FDA_TEXT_IMAGE_DOWN";
	public static final String ALT_TAG_IMAGE_UP			="ALT_TAG_IMAGE_UP";
	public static final String ALT_TAG_IMAGE_DOWN		="ALT_TAG_IMAGE_DOWN";
	
//----------------------------------------------------------------------------//
//  End NLS Text and Tags 
//----------------------------------------------------------------------------//
	
  private static final Object[][] contents_ = {
  	{TEXT_ADD_BUTTON, "Přidat"},
  	{TEXT_REMOVE_BUTTON,"Odstranit"},
  	{TEXT_OK_BUTTON,"OK"},
  	{TEXT_CANCEL_BUTTON,"Storno"},
    {FDA_TITLE_ADD_BUTTON,"Přidat položku"},
	{FDA_TITLE_REMOVE_BUTTON,"Odstranit položku"},
	{FDA_TITLE_IMAGE_UP,"Přemístit nahoru"},
	{FDA_TITLE_IMAGE_DOWN,"Přemístit dolů"},
	{FDA_TEXT_ADD_BUTTON,"Přemístí vybranou položku do dalšího seznamu."},
	{FDA_TEXT_REMOVE_BUTTON,"Přemístí vybranou položku do dalšího seznamu."},
	{FDA_TEXT_IMAGE_UP,"Přemístí vybranou položku o jednu úroveň výše v seznamu."},
	{FDA_TEXT_IMAGE_DOWN,"Přemístí vybranou položku o jednu úroveň níže v seznamu."},
	{ALT_TAG_IMAGE_UP,"Nahoru"},
	{ALT_TAG_IMAGE_DOWN,"Dolů"},
    {"",""}
   };
  
  /**
   * Returns the same static array on every call. ListResourceBundle builds its key map from it, so
   * a key absent here and in any parent bundle makes getString throw MissingResourceException.
   */
  public Object[][] getContents() { return contents_; }
}
