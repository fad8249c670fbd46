package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Thai bundle for the base name WclInternalResources; ResourceBundle.getBundle picks it for
 * locales whose language is th. Keys that are not listed here are looked up in the parent bundle,
 * and getString throws MissingResourceException if no bundle has them. The keys are the values of
 * the constants, not their names. Three of them end in spaces: the editable combo box title, the
 * edit field text and the separator. A lookup must pass the constant, because the same word typed
 * without the trailing spaces matches nothing.
 */
public class WclInternalResources_th extends ListResourceBundle{

  /**
   * This notice is private and is not in the contents array, so getString can never return it and
   * getKeys never lists it.
   */
  private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\nExamplesoft Presentation Services (Web)\n(C)Copyright Examplesoft Corp 2000,2003\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Examplesoft Corp";
	public static final String BUNDLENAME="com.ibm.psw.wcl.nls.WclInternalResources";
	
	/**
	 * The class name of the resource bundle.
	 */
	public static final String	CLASS_NAME			= "com.ibm.psw.wcl.nls.WclInternalResources";
		
	/**
	 * Constant for the OK button title.
	 */
	public static final String	FDA_TITLE_OK_BUTTON				= "FDA_TITLE_OK_BUTTON";
	
	/**
	 * Constant for the OK button text.
	 */
	public static final String	FDA_TEXT_OK_BUTTON				= "FDA_TEXT_OK_BUTTON";
	
	/**
	 * Constant for the APPLY button title.
	 */
	public static final String	FDA_TITLE_APPLY_BUTTON			= "FDA_TITLE_APPLY_BUTTON";
	
	/**
	 * Constant for the APPLY button text.
	 */
	public static final String	FDA_TEXT_APPLY_BUTTON			= "FDA_TEXT_APPLY_BUTTON";
	
	/**
	 * Constant for the CANCEL button title.
	 */
	public static final String	FDA_TITLE_CANCEL_BUTTON			= "FDA_TITLE_CANCEL_BUTTON";
	
	/**
	 * Constant for the CANCEL button text.
	 */
	public static final String	FDA_TEXT_CANCEL_BUTTON			= "FDA_TEXT_CANCEL_BUTTON";
	
	/**
	 * Constant for the ViewMenu title.
	 */
	public static final String	FDA_TITLE_VIEW_MENU			    = "FDA_TITLE_VIEW_MENU";
    
	/**
	 * Constant for the ViewMenu text.
	 */
	public static final String	FDA_TEXT_VIEW_MENU				= "FDA_TEXT_VIEW_MENU";
	
	/**
	 * Constant for the alternat info of a popup menu icon.
	 */
	public static final String	ALT_TAG_POPUP_MENU				= "ALT_TAG_POPUP_MENU";
    
    /**
     * Constant for the alternat text for a submenu arrow.
     */
    public static final String  ALT_TAG_POPUP_MENU_SUBMENU      = "ALT_TAG_POPUP_MENU_SUBMENU";
    
    /**
     * Constant for the alternat text for no actions in a popup menu.
     */
    public static final String  ALT_TAG_POPUP_MENU_NO_ACTIONS   = "ALT_TAG_POPUP_MENU_NO_ACTIONS";
    
	/**
	 * Constant for the status of an error icon.
	 */
	public static final String	ALT_TAG_ERROR_STATUS			= "ALT_TAG_ERROR_STATUS";
	
	/**
	 * Constant for the status of an required icon.
	 */
	public static final String	ALT_TAG_REQUIRED_STATUS			= "ALT_TAG_REQUIRED_STATUS";
	
	/**
	 * Constant for the EditableComboBox title.
	 */
	public static final String	FDA_TITLE_EDITABLE_COMBOBOX		= "EDITABLE_COMBOBOX ";
	
	/**
	 * Constant for the EditableComboBox text.
	 */
	public static final String	FDA_TEXT_EDITABLE_COMBOBOX		= "FDA_TEXT_EDITABLE_COMBOBOX";
	
	/**
	 * Constant for the EditableComboBox Editfield title.
	 */
	public static final String	FDA_TITLE_EDITABLE_TEXTENTRY	= "FDA_TITLE_EDITABLE_TEXTENTRY";
	
	/**
	 * Constant for the EditableComboBox Editfield text.
	 */
	public static final String	FDA_TEXT_EDITABLE_TEXTENTRY		= "FDA_TEXT_EDITABLE_TEXTENTRY ";
	
	/**
	 * Constant for Notebook Go Button
	 */
	public static final String	TEXT_NOTEBOOK_GO_BUTTON			= "TEXT_NOTEBOOK_GO_BUTTON";
	
	/**
	 * Constant for ALT text Separator
	 */
	public static final String	ALT_TEXT_SEPARATOR			    = "ALT_TEXT_SEPARATOR   ";
	
	/**
	 * Constant for ALT text BranchingHelp ContentFrame
	 */
	public static final String	TEXT_BH_CONTENTFRAME_TITLE	    = "TEXT_BH_CONTENTFRAME_TITLE";
	
	/**
     * The resources for the Thai language.
     */
	private static final Object[][] _contents =
	{
			{ FDA_TITLE_OK_BUTTON,
			" \u0e1b\u0e38\u0e48\u0e21\u0e15\u0e01\u0e25\u0e07" },
			{ FDA_TEXT_OK_BUTTON,
			" \u0e04\u0e25\u0e34\u0e01\u0e1b\u0e38\u0e48\u0e21\u0e19\u0e35\u0e49\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e1b\u0e49\u0e2d\u0e19\u0e41\u0e25\u0e30\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25, \u0e41\u0e25\u0e49\u0e27\u0e17\u0e33\u0e01\u0e32\u0e23\u0e1b\u0e34\u0e14\u0e2b\u0e19\u0e49\u0e32\u0e15\u0e48\u0e32\u0e07." },
			{ FDA_TITLE_APPLY_BUTTON,
			" \u0e1b\u0e38\u0e48\u0e21\u0e1b\u0e0f\u0e34\u0e1a\u0e31\u0e15\u0e34" },
			{ FDA_TEXT_APPLY_BUTTON,
			" \u0e04\u0e25\u0e34\u0e01\u0e1b\u0e38\u0e48\u0e21\u0e19\u0e35\u0e49\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 \u0e42\u0e14\u0e22\u0e44\u0e21\u0e48\u0e15\u0e49\u0e2d\u0e07\u0e1b\u0e34\u0e14\u0e2b\u0e19\u0e49\u0e32\u0e15\u0e48\u0e32\u0e07.   \u0e01\u0e32\u0e23\u0e04\u0e25\u0e34\u0e01\u0e1b\u0e38\u0e48\u0e21\u0e08\u0e30\u0e44\u0e21\u0e48\u0e25\u0e49\u0e32\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e43\u0e19\u0e1f\u0e34\u0e25\u0e14\u0e4c\u0e2d\u0e2d\u0e01." },
			{ FDA_TITLE_CANCEL_BUTTON,
			" \u0e1b\u0e38\u0e48\u0e21\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01" },
			{ FDA_TEXT_CANCEL_BUTTON,
			" \u0e04\u0e25\u0e34\u0e01\u0e1b\u0e38\u0e48\u0e21\u0e19\u0e35\u0e49\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e2d\u0e2d\u0e01\u0e08\u0e32\u0e01\u0e2b\u0e19\u0e49\u0e32\u0e15\u0e48\u0e32\u0e07 \u0e42\u0e14\u0e22\u0e44\u0e21\u0e48\u0e1b\u0e49\u0e2d\u0e19\u0e2b\u0e23\u0e37\u0e2d\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25." },
			{ FDA_TITLE_VIEW_MENU,
			" \u0e1b\u0e4a\u0e2d\u0e1b\u0e2d\u0e31\u0e1e\u0e40\u0e21\u0e19\u0e39\u0e02\u0e2d\u0e07\u0e21\u0e38\u0e21\u0e21\u0e2d\u0e07" },
			{ FDA_TEXT_VIEW_MENU,
			" \u0e04\u0e25\u0e34\u0e01\u0e44\u0e2d\u0e04\u0e2d\u0e19\u0e19\u0e35\u0e49\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e14\u0e39\u0e41\u0e25\u0e30\u0e1b\u0e0f\u0e34\u0e1a\u0e31\u0e15\u0e34\u0e07\u0e32\u0e19\u0e43\u0e19\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23." },
			{ ALT_TAG_POPUP_MENU,
			" \u0e1b\u0e4a\u0e2d\u0e1b\u0e2d\u0e31\u0e1e\u0e40\u0e21\u0e19\u0e39\u0e02\u0e2d\u0e07\u0e21\u0e38\u0e21\u0e21\u0e2d\u0e07" },
			{ ALT_TAG_POPUP_MENU_SUBMENU,
			" \u0e40\u0e21\u0e19\u0e39\u0e22\u0e48\u0e2d\u0e22" },
			{ ALT_TAG_POPUP_MENU_NO_ACTIONS,
			" \u0e44\u0e21\u0e48\u0e21\u0e35\u0e01\u0e32\u0e23\u0e1b\u0e0f\u0e34\u0e1a\u0e31\u0e15\u0e34\u0e07\u0e32\u0e19\u0e43\u0e2b\u0e49\u0e17\u0e33" },
            { ALT_TAG_ERROR_STATUS,
			" \u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14" },
            { ALT_TAG_REQUIRED_STATUS,
			" \u0e1a\u0e31\u0e07\u0e04\u0e31\u0e1a\u0e44\u0e27\u0e49" },
            { FDA_TITLE_EDITABLE_COMBOBOX,
			" \u0e25\u0e34\u0e2a\u0e15\u0e4c\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23" },
            { FDA_TEXT_EDITABLE_COMBOBOX,
			" \u0e40\u0e25\u0e37\u0e2d\u0e01\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e08\u0e32\u0e01\u0e25\u0e34\u0e2a\u0e15\u0e4c.  \u0e04\u0e38\u0e13\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e44\u0e27\u0e49\u0e43\u0e19\u0e25\u0e34\u0e2a\u0e15\u0e4c \u0e42\u0e14\u0e22\u0e01\u0e32\u0e23\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e2d\u0e47\u0e2d\u0e1e\u0e0a\u0e31\u0e19\u0e2a\u0e38\u0e14\u0e17\u0e49\u0e32\u0e22\u0e43\u0e19\u0e14\u0e23\u0e47\u0e2d\u0e1b\u0e14\u0e32\u0e27\u0e19\u0e4c\u0e25\u0e34\u0e2a\u0e15\u0e4c." },
            { FDA_TITLE_EDITABLE_TEXTENTRY,
			" \u0e1f\u0e34\u0e25\u0e14\u0e4c\u0e1b\u0e49\u0e2d\u0e19\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25" },
            { FDA_TEXT_EDITABLE_TEXTENTRY,
			" \u0e1e\u0e34\u0e21\u0e1e\u0e4c\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e17\u0e35\u0e48\u0e04\u0e38\u0e13\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e44\u0e27\u0e49\u0e43\u0e19\u0e14\u0e23\u0e47\u0e2d\u0e1b\u0e14\u0e32\u0e27\u0e19\u0e4c\u0e25\u0e34\u0e2a\u0e15\u0e4c." },
            { TEXT_NOTEBOOK_GO_BUTTON,
			" \u0e44\u0e1b" },
            { ALT_TEXT_SEPARATOR,
			" \u0e15\u0e31\u0e27\u0e41\u0e22\u0e01" },
            { TEXT_BH_CONTENTFRAME_TITLE,
			" \u0e40\u0e19\u0e37\u0e49\u0e2d\u0e2b\u0e32\u0e04\u0e33\u0e2d\u0e18\u0e34\u0e1a\u0e32\u0e22\u0e41\u0e1a\u0e1a\u0e25\u0e39\u0e01\u0e42\u0e1b\u0e48\u0e07" }
            
    };
    
  
    /**
     * Constructor for the Thai resources.
     */
    public WclInternalResources_th()
    {
        // getBundle creates the bundle by reflection, so this public no-argument constructor must
        // stay. The contents are not read here but on the first lookup.
        super();
    }
    
   /**
    * Gets the Object contents[][]
    * @return contents[][]
    */
   public Object[][] getContents() {
   	// Every Thai value begins with a space, and getString returns the text with that space. This
   	// is the one static array shared by all instances of this class, not a copy.
   	// ListResourceBundle copies it into its lookup table on an instance's first lookup. A null key
   	// or value fails at that point with NullPointerException, and if a key appears twice the later
   	// row wins.
   	return _contents;
   }
}
