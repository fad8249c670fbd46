/*
 * Supplies the zh_TW text for the skin chooser bundle. Key constants name each entry, and
 * getContents gives ListResourceBundle the table it maps on first lookup. ResourceBundle.getBundle
 * picks this class for the base name in BUNDLENAME, and keys absent here fall back to the parent
 * bundle.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclSkinChooserResources_zh_TW extends ListResourceBundle {

  /* 
   * Fully qualified bundle name
   */
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclSkinChooserResources";
  
  public static final String TEXT_COMBOBOX_LABEL = "TEXT_COMBOBOX_LABEL";
  public static final String TEXT_PREVIEW_LABEL = "TEXT_PREVIEW_LABEL";
  
  // FDA strings
  public static final String FDA_TITLE_COMBOBOX = "FDA_TITLE_COMBOBOX";
  public static final String FDA_TEXT_COMBOBOX  = "FDA_TEXT_COMBOBOX";
  
  public static final String TEXT_BASE_SKIN_NAME = "TEXT_BASE_SKIN_NAME";
  public static final String TEXT_TUNGSTEN_SKIN_NAME = "TEXT_TUNGSTEN_SKIN_NAME";
  public static final String TEXT_SAGE_SKIN_NAME = "TEXT_SAGE_SKIN_NAME";
  
  
  /**
   * Override ListResourceBundle's getContents().
   */
  public Object[][] getContents() {
    // Hands out the shared static array rather than a copy, so every instance reads the same
    // table.
    return contents_;
  }

  /**
   * Every key constant above has one row. The final pair registers an empty-string key, so a
   * lookup of "" is answered here instead of in the parent bundle.
   */
  private static final Object[][] contents_ = {
    {TEXT_COMBOBOX_LABEL,    "\u9078\u53d6\u4f48\u666f\u4e3b\u984c"},
    {TEXT_PREVIEW_LABEL,     "\u4f48\u666f\u4e3b\u984c\u9810\u89bd"},
    {FDA_TITLE_COMBOBOX,     "\u4f48\u666f\u4e3b\u984c"},
    {FDA_TEXT_COMBOBOX,      "\u5f9e\u4e0b\u62c9\u6e05\u55ae\u4e2d\u9078\u53d6\u4f48\u666f\u4e3b\u984c\u540d\u7a31\u4f86\u9810\u89bd\u4f48\u666f\u4e3b\u984c\u3002"},
    
    {TEXT_BASE_SKIN_NAME,      "\u9810\u8a2d"},
    {TEXT_TUNGSTEN_SKIN_NAME,  "\u4f01\u696d\uff08\u85cd\u8272\uff09"},
    {TEXT_SAGE_SKIN_NAME,      "\u4f01\u696d\uff08\u7da0\u8272\uff09"},
    
    {"",                     ""}
  };

}
