package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

/**
 * Polish bundle found by ResourceBundle.getBundle(BUNDLENAME) for locale "pl". The class name must
 * stay BUNDLENAME plus "_pl".
 */
public class WccPortfolioResources_pl extends ListResourceBundle {       
   private static final String COPYRIGHT = "Licensed Materials-Property of ExampleCo\nPS for the Web\n(C)Copyright ExampleCo 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/ExampleCo";
   
   /**
    * The base name of the corresponding resource bundle.
    */
   public static final String BUNDLENAME = "com.ibm.psw.wcc.nls.WccPortfolioResources";
   
   // key / string pairs
   
   /**
    * image file displayed for an expanded tree node, shared by all
    * portfolio classes, relative to the app's context root
    * e.g. "/myapp/images/por7.gif"
    * (the string value of this constant should match the English string value)
    */
   public static final String IMG_NODE_EXPANDED = "IMG_NODE_EXPANDED";
   
   /** 
    * image file displayed for a collapsed tree node, shared by all
    * portfolio classes, relative to the app's context root (left to right
    * language version)
    * e.g. "/myapp/images/por8.gif"
    * (the string value of this constant should match the English string value)
    */
   public static final String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT = "IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";
   
   /**
    * image file displayed for a collapsed tree node, shared by all
    * portfolio classes, relative to the app's context root (right to left
    * language version)
    * e.g. "/myapp/images/por9.gif"
    * (the string value of this constant should match the English string value)
    */
   public static final String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT = "IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";
   
   /**
    * image file displayed in a blank spacer cell of a portfolio header
    * or tree control (used by all portfolio classes) 
    * e.g. "/myapp/images/por10.gif"
    * (the string value of this constant should match the English string value)
    */
   public static final String IMG_SPACER = "IMG_SPACER";
   
   /**
    * image file displayed in the portfolio open tool (left to right languages)
    * e.g. "/myapp/images/por11.gif"
    * (the string value of this constant should match the English string value)
    */
   public static final String IMG_PORTFOLIO_OPEN_LTR = "IMG_PORTFOLIO_OPEN_LTR";
   
   /**
    * image file displayed in the portfolio close tool (left to right languages)
    * e.g. "/myapp/images/por12.gif"
    * (the string value of this constant should match the English string value)
    */
   public static final String IMG_PORTFOLIO_CLOSE_LTR = "IMG_PORTFOLIO_CLOSE_LTR";
   
   /**
    * image file displayed in the portfolio lock tool (shared by all languages)
    * e.g. "/myapp/images/por13.gif"
    * (the string value of this constant should match the English string value)
    */
   public static final String IMG_PORTFOLIO_LOCK = "IMG_PORTFOLIO_LOCK";
   
   /**
    * title for the default auxiliary area
    *(the string value of this constant should match the English string value)
    */
   public static final String DEFAULT_AUX_AREA_TITLE = "DEFAULT_AUX_AREA_TITLE";
   
   /**
    * title bar for the top area frame
    *(the string value of this constant should match the English string value)
    */
   public static final String TOP_AREA_FRAME_TITLE = "TOP_AREA_FRAME_TITLE";
   
   /**
    * title bar for the bottom area frame
    *(the string value of this constant should match the English string value)
    */
   public static final String BOTTOM_AREA_FRAME_TITLE = "BOTTOM_AREA_FRAME_TITLE";
   
   /**
    * name of the frame where task links are displayed
    * (the string value of this constant should match the English string value)
    */
   public static final String TASK_ENTRIES_FRAME_TITLE = "TASK_ENTRIES_FRAME_TITLE"; 

   /**
    * ALT text the open icon in the portfolio tray
    * (the string value of this constant should match the English string value)
    */
   public static final String OPEN_PORTFOLIO_ALT_TEXT = "OPEN_PORTFOLIO_ALT_TEXT";

   /**
    * ALT text the close icon in the portfolio tray
    * (the string value of this constant should match the English string value)
    */
   public static final String CLOSE_PORTFOLIO_ALT_TEXT = "CLOSE_PORTFOLIO_ALT_TEXT";
   
   /**
    * ALT text the lock icon in the portfolio tray 
    * (the string value of this constant should match the English string value)
    */
   public static final String LOCK_PORTFOLIO_ALT_TEXT = "LOCK_PORTFOLIO_ALT_TEXT";
   
   /**
    * This table has no empty-string pair, unlike the sibling bundles, so getString("") is answered
    * by the parent bundle, if any. The last pair therefore has no trailing comma. The
    * left-to-right and right-to-left collapsed-node images are both listed under separate keys,
    * and the choice between them is made by the key the caller asks for. Image paths are under the
    * context root, are not translated, and stay in step with the other locales. A duplicate key
    * keeps its later value. A null key or value makes the first lookup throw NullPointerException.
    * Keys must equal the base bundle's keys, or lookups fall through to the parent.
    */
   private static final Object[][] contents_ = {
			
	{IMG_NODE_EXPANDED, "/wcc/images/por7.gif"},
		   
	{IMG_NODE_COLLAPSED_LEFT_TO_RIGHT, "/wcc/images/por8.gif"},
	   
	{IMG_NODE_COLLAPSED_RIGHT_TO_LEFT, "/wcc/images/por9.gif"},
	   
	{IMG_SPACER, "/wcc/images/por10.gif"},
	   
	{IMG_PORTFOLIO_OPEN_LTR, "/wcc/images/por11.gif"},
	   
	{IMG_PORTFOLIO_CLOSE_LTR, "/wcc/images/por12.gif"},
	   
	{IMG_PORTFOLIO_LOCK, "/wcc/images/por13.gif"},
	
	{DEFAULT_AUX_AREA_TITLE, "Ostatnie czynno\u015bci"},
	   
	{TOP_AREA_FRAME_TITLE, "G\u00f3rny obszar"},
	
	{BOTTOM_AREA_FRAME_TITLE, "Dolny obszar"},
	   
	{TASK_ENTRIES_FRAME_TITLE, "Czynno\u015bci aplikacji"},

	{OPEN_PORTFOLIO_ALT_TEXT, "Wy\u015bwietl list\u0119 czynno\u015bci"},

	{CLOSE_PORTFOLIO_ALT_TEXT, "Ukryj list\u0119 czynno\u015bci"},
	
	{LOCK_PORTFOLIO_ALT_TEXT, "Zablokuj list\u0119 czynno\u015bci"}
   };
      
   /**
    * Returns the shared table itself, not a copy, so callers must not change it.
    */
   public Object[][] getContents() {
    return contents_;
   }
}
