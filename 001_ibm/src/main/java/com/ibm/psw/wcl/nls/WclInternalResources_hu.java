/*
 * Holds the Hungarian texts shared by internal widgets. These cover titles and descriptions for
 * OK, apply and cancel buttons and a pop-up menu icon, and alt texts for pop-up menus and for
 * error or required status. They also cover an editable combo box and its text entry, a notebook
 * go button, a separator and a balloon-help frame title. ResourceBundle reaches this class through
 * BUNDLENAME plus the locale suffix and reads contents_ through getContents.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclInternalResources_hu extends ListResourceBundle {

	private static final String COPYRIGHT = "Licensed Materials-Property of Example Vendor\nPS for the Web\n(C)Copyright Example Vendor 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Vendor";

	/**
	 * Returns the static array as is. The loader copies its rows into a map on first lookup, so
	 * row order has no effect.
	 */
	public Object[][] getContents() {
		return contents_;
	}
	
	public final static String BUNDLENAME = "com.ibm.psw.wcl.nls.WclInternalResources";
	
	public static final String FDA_TITLE_OK_BUTTON      = "FDA_TITLE_OK_BUTTON";
    public static final String FDA_TEXT_OK_BUTTON       = "FDA_TEXT_OK_BUTTON";
	public static final String FDA_TITLE_APPLY_BUTTON   = "FDA_TITLE_APPLY_BUTTON";
	public static final String FDA_TEXT_APPLY_BUTTON    = "FDA_TEXT_APPLY_BUTTON";
	public static final String FDA_TITLE_CANCEL_BUTTON  = "FDA_TITLE_CANCEL_BUTTON";
	public static final String FDA_TEXT_CANCEL_BUTTON   = "FDA_TEXT_CANCEL_BUTTON";
	public static final String FDA_TITLE_VIEW_MENU      = "FDA_TITLE_VIEW_MENU";
	public static final String FDA_TEXT_VIEW_MENU       = "FDA_TEXT_VIEW_MENU";
  
	public static final String ALT_TAG_POPUP_MENU		= "ALT_TAG_POPUP_MENU";
	public static final String ALT_TAG_POPUP_MENU_SUBMENU		= "ALT_TAG_POPUP_MENU_SUBMENU";
	public static final String ALT_TAG_POPUP_MENU_NO_ACTIONS	= "ALT_TAG_POPUP_MENU_NO_ACTIONS";
	public static final String ALT_TAG_ERROR_STATUS = "ALT_TAG_ERROR_STATUS";
	public static final String ALT_TAG_REQUIRED_STATUS = "ALT_TAG_REQUIRED_STATUS";
   
	/**
	 * The key string differs from the constant's name and ends in a space. Lookups match the exact
	 * string, so callers must pass this constant rather than a typed name.
	 */
	public static final String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";
	public static final String FDA_TEXT_EDITABLE_COMBOBOX = "FDA_TEXT_EDITABLE_COMBOBOX";
	public static final String FDA_TITLE_EDITABLE_TEXTENTRY = "FDA_TITLE_EDITABLE_TEXTENTRY";
	/**
	 * This key ends in a space, so only the constant itself matches its entry in the table.
	 */
	public static final String FDA_TEXT_EDITABLE_TEXTENTRY = "FDA_TEXT_EDITABLE_TEXTENTRY ";

	public static final String TEXT_NOTEBOOK_GO_BUTTON = "TEXT_NOTEBOOK_GO_BUTTON";

    /**
     * The key carries trailing spaces, so look it up through the constant.
     */
    public static final String ALT_TEXT_SEPARATOR 	   = "ALT_TEXT_SEPARATOR   ";

    // balloon help
    public static final String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE";  
  
    /**
     * Holds the same string as BUNDLENAME under a second name.
     */
    public final static String CLASS_NAME = "com.ibm.psw.wcl.nls.WclInternalResources";  
  
    /**
     * Multi-line values are joined with + at compile time, so each one stays a single String
     * constant and getString serves every key.
     */
    private static final Object[][] contents_ = {
      {FDA_TITLE_OK_BUTTON     ,"OK gomb"},
      {FDA_TEXT_OK_BUTTON      ,"Erre a gombra kattintva megadhatja \u00E9s mentheti " +
                                "az adatokat, \u00E9s bez\u00E1rhatja az ablakot."},
      {FDA_TITLE_APPLY_BUTTON  ,"Alkalmaz\u00E1s gomb"},
      {FDA_TEXT_APPLY_BUTTON   ,"Erre a gombra kattintva az ablak bez\u00E1r\u00E1sa " +
                                "n\u00E9lk\u00FCl mentheti az adatokat.  A gomb nem t\u00F6rli a mez\u0151k \u00E9rt\u00E9k\u00E9t."},
      {FDA_TITLE_CANCEL_BUTTON ,"M\u00E9gse gomb"},
      {FDA_TEXT_CANCEL_BUTTON  ,"A gombra kattintva az adatok megad\u00E1sa vagy " +
                                "ment\u00E9se n\u00E9lk\u00FCl z\u00E1rhatja be az ablakot. "},
      {FDA_TITLE_VIEW_MENU     ,"El\u0151bukkan\u00F3 men\u00FC megtekint\u00E9se"},
      {FDA_TEXT_VIEW_MENU      ,"Az ikonra kattintva megtekintheti \u00E9s elind\u00EDthatja az adott elemre vonatkoz\u00F3 m\u0171veleteket."},

    
      {ALT_TAG_POPUP_MENU			,"El\u0151bukkan\u00F3 men\u00FC megtekint\u00E9se"},
      {ALT_TAG_POPUP_MENU_SUBMENU	,"almen\u00FC"},
      {ALT_TAG_POPUP_MENU_NO_ACTIONS,"Nincs rendelkez\u00E9sre \u00E1ll\u00F3 m\u0171velet"},
	  {ALT_TAG_ERROR_STATUS			,"hiba"},
	  {ALT_TAG_REQUIRED_STATUS		,"k\u00F6telez\u0151"},

	  {FDA_TITLE_EDITABLE_COMBOBOX			,"Elemek list\u00E1ja"},
	  {FDA_TEXT_EDITABLE_COMBOBOX,"V\u00E1lasszon egy elemet a list\u00E1r\u00F3l. A leg\u00F6rd\u00FCl\u0151 lista utols\u00F3 lehet\u0151s\u00E9g\u00E9t v\u00E1lasztva \u00FAj elemet vehet fel a list\u00E1ra."},
	  {FDA_TITLE_EDITABLE_TEXTENTRY				,"Beviteli mez\u0151"},
	  {FDA_TEXT_EDITABLE_TEXTENTRY				,"\u00CDrja be az \u00FAj elemet, amelyet fel akar venni a leg\u00F6rd\u00FCl\u0151 list\u00E1ra."},

	  {TEXT_NOTEBOOK_GO_BUTTON	,"Mehet"},
      
      {ALT_TEXT_SEPARATOR   	,"elv\u00E1laszt\u00F3"},
      
      // balloon help
      {TEXT_BH_CONTENTFRAME_TITLE ,"felbukkan\u00F3 s\u00FAg\u00F3 tartalma"}
    };
}
