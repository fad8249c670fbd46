/*
 * Gives the portfolio tree its Hebrew frame titles and alternate texts, plus seven image paths
 * under /wcc/images, as ListResourceBundle key/value pairs. Node-collapsed images come as a
 * left-to-right key and a right-to-left key, so each text direction has its own image. The open,
 * close and lock images each pair with a matching alternate-text key.
 */
package com.ibm.psw.wcc.nls;

import java.util.ListResourceBundle;

public class WccPortfolioResources_iw extends ListResourceBundle {
   private static final String COPYRIGHT =
      "Licensed Materials-Property of IBM\n"
      + "PS for the Web\n"
      + "(C)Copyright IBM Corp 2000,2005\n"
      + "All rights reserved\n"
      + "US Govt Users Restricted Rights-Use,"
      + "duplication,or disclosure restricted by GSA "
      + "ADP Schedule Contract w/IBM Corp"; 
   /**
    * Base name for ResourceBundle.getBundle; the _iw suffix on this class serves Hebrew locales.
    */
   public static final String BUNDLENAME="com.ibm.psw.wcc.nls.WccPortfolioResources";
   
   public static final String IMG_NODE_EXPANDED="IMG_NODE_EXPANDED";
   public static final String IMG_NODE_COLLAPSED_LEFT_TO_RIGHT="IMG_NODE_COLLAPSED_LEFT_TO_RIGHT";
   public static final String IMG_NODE_COLLAPSED_RIGHT_TO_LEFT="IMG_NODE_COLLAPSED_RIGHT_TO_LEFT";
   public static final String IMG_SPACER="IMG_SPACER";
   public static final String IMG_PORTFOLIO_OPEN_LTR="IMG_PORTFOLIO_OPEN_LTR";
   public static final String IMG_PORTFOLIO_CLOSE_LTR="IMG_PORTFOLIO_CLOSE_LTR";
   public static final String IMG_PORTFOLIO_LOCK="IMG_PORTFOLIO_LOCK";
   public static final String DEFAULT_AUX_AREA_TITLE="DEFAULT_AUX_AREA_TITLE";
   public static final String TOP_AREA_FRAME_TITLE="TOP_AREA_FRAME_TITLE";
   public static final String BOTTOM_AREA_FRAME_TITLE="BOTTOM_AREA_FRAME_TITLE";
   public static final String TASK_ENTRIES_FRAME_TITLE="TASK_ENTRIES_FRAME_TITLE";
   public static final String OPEN_PORTFOLIO_ALT_TEXT="OPEN_PORTFOLIO_ALT_TEXT";
   public static final String CLOSE_PORTFOLIO_ALT_TEXT="CLOSE_PORTFOLIO_ALT_TEXT";
   public static final String LOCK_PORTFOLIO_ALT_TEXT="LOCK_PORTFOLIO_ALT_TEXT";

   /**
    * Read once into the bundle's lookup map; a repeated key keeps the later value, and a null key
    * or value throws NullPointerException. Unlike the sibling bundles, this table ends at the lock
    * text with no empty-key pair, so a lookup of an empty key here falls to a parent bundle or
    * throws MissingResourceException.
    */
   private static final Object[][] contents_={
   	{IMG_NODE_EXPANDED,"/wcc/images/por7.gif"},
   	{IMG_NODE_COLLAPSED_LEFT_TO_RIGHT,"/wcc/images/por8.gif"},
   	{IMG_NODE_COLLAPSED_RIGHT_TO_LEFT,"/wcc/images/por9.gif"},
   	{IMG_SPACER,"/wcc/images/por10.gif"},
       {IMG_PORTFOLIO_OPEN_LTR,"/wcc/images/por11.gif"},
       {IMG_PORTFOLIO_CLOSE_LTR,"/wcc/images/por12.gif"},
       {IMG_PORTFOLIO_LOCK,"/wcc/images/por13.gif"},
       {DEFAULT_AUX_AREA_TITLE,"משימות אחרונות"},
       {TOP_AREA_FRAME_TITLE,"אזור עליון"},
       {BOTTOM_AREA_FRAME_TITLE,"אזור תחתון"},
       {TASK_ENTRIES_FRAME_TITLE,"משימות יישום"},
       {OPEN_PORTFOLIO_ALT_TEXT,"הצגת רשימת משימות"},
       {CLOSE_PORTFOLIO_ALT_TEXT,"הסתרת רשימת משימות"},
       {LOCK_PORTFOLIO_ALT_TEXT,"נעילת רשימת משימות"}
       
   };
    public Object[][] getContents() {
        return contents_;
    }
}
