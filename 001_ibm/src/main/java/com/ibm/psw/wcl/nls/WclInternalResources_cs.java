/*
 * Provides Czech strings for shared dialog buttons, pop-up menu icons, error and required status
 * markers, the editable combo box and a few other shared widgets. Each constant is a key, and
 * contents_ maps keys to Czech text that ListResourceBundle exposes through getContents. Several
 * key values do not match their constant's name exactly, so lookups have to pass the constants
 * themselves.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclInternalResources_cs extends ListResourceBundle
{
    // Class name definition
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclInternalResources";
	/**
	 * Holds the same base name as BUNDLENAME, so either constant can be passed to
	 * ResourceBundle.getBundle.
	 */
	public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclInternalResources";
		
	// Defines used for common buttons found in Dialogs
	// and various windows
	//
	//----------------------------------------------------------------------------//
	//  Begin NLS text and Tags for common buttons
	//----------------------------------------------------------------------------//
	public static final String FDA_TITLE_OK_BUTTON = "FDA_TITLE_OK_BUTTON";
	/**
	 * Each button has an FDA_TITLE_ key for a short accessible title and an FDA_TEXT_ key for a
	 * longer instruction sentence.
	 */
	public static final String FDA_TEXT_OK_BUTTON = "FDA_TEXT_OK_BUTTON";
	public static final String FDA_TITLE_APPLY_BUTTON = "FDA_TITLE_APPLY_BUTTON";
	public static final String FDA_TEXT_APPLY_BUTTON = "FDA_TEXT_APPLY_BUTTON";
	public static final String FDA_TITLE_CANCEL_BUTTON = "FDA_TITLE_CANCEL_BUTTON";
	public static final String FDA_TEXT_CANCEL_BUTTON = "FDA_TEXT_CANCEL_BUTTON";

	// Defines used for common popup menu icon alt tags
	//
	public static final String FDA_TITLE_VIEW_MENU = "FDA_TITLE_VIEW_MENU";
	/**
	 * FDA_TITLE_VIEW_MENU and ALT_TAG_POPUP_MENU map to the same Czech phrase in contents_, so one
	 * can be changed without the other.
	 */
	public static final String FDA_TEXT_VIEW_MENU = "FDA_TEXT_VIEW_MENU";
	public static final String ALT_TAG_POPUP_MENU = "ALT_TAG_POPUP_MENU";
	public static final String ALT_TAG_POPUP_MENU_SUBMENU = "ALT_TAG_POPUP_MENU_SUBMENU";
	public static final String ALT_TAG_POPUP_MENU_NO_ACTIONS = "ALT_TAG_POPUP_MENU_NO_ACTIONS";
	
	// Defines used common status alt tags.
	//
	public static final String ALT_TAG_ERROR_STATUS = "ALT_TAG_ERROR_STATUS";
	public static final String ALT_TAG_REQUIRED_STATUS = "ALT_TAG_REQUIRED_STATUS";
	
	// Editable ComboBox resources
	
	public static final String FDA_TITLE_EDITABLE_COMBOBOX = "EDITABLE_COMBOBOX ";
	/**
	 * The title key above has the value "EDITABLE_COMBOBOX " with a trailing space and no FDA_
	 * prefix, so a literal copied from the constant's name finds no entry.
	 */
	public static final String FDA_TEXT_EDITABLE_COMBOBOX = "FDA_TEXT_EDITABLE_COMBOBOX";
	public static final String FDA_TITLE_EDITABLE_TEXTENTRY = "FDA_TITLE_EDITABLE_TEXTENTRY";
	/**
	 * This key ends in a space, and getString matches keys exactly, so only the constant reaches
	 * this entry.
	 */
	public static final String FDA_TEXT_EDITABLE_TEXTENTRY = "FDA_TEXT_EDITABLE_TEXTENTRY ";
	public static final String TEXT_NOTEBOOK_GO_BUTTON = "TEXT_NOTEBOOK_GO_BUTTON";

	/**
	 * This key ends in three spaces; as with the other padded keys, only the constant reaches its
	 * entry.
	 */
	public static final String ALT_TEXT_SEPARATOR = "ALT_TEXT_SEPARATOR   ";
  
	public static final String TEXT_BH_CONTENTFRAME_TITLE = "TEXT_BH_CONTENTFRAME_TITLE";
  
   //----------------------------------------------------------------------------//
   //  End NLS Text and Tags 
   //----------------------------------------------------------------------------//
	  
  private static final Object[][] contents_ = {
  	{FDA_TITLE_OK_BUTTON,"Tlačítko OK"},
	{FDA_TEXT_OK_BUTTON,"Klepněte na toto tlačítko, abyste zadali a uložili data a okno zavřete."},
	{FDA_TITLE_APPLY_BUTTON,"Tlačítko použít"},
	{FDA_TEXT_APPLY_BUTTON,"Klepněte na toto tlačítko, abyste uložili data bez zavření okna. Klepnutím na toto tlačítko nevymažete pole."},
	{FDA_TITLE_CANCEL_BUTTON,"Tlačítko Storno"},
	{FDA_TEXT_CANCEL_BUTTON,"Klepněte na toto tlačítko, abyste toto okno ukončili bez zadávání nebo ukládání dat."},
	{FDA_TITLE_VIEW_MENU,"Zobrazení rozevíracího menu"},
	{FDA_TEXT_VIEW_MENU,"Klepněte na tuto ikonu, abyste zobrazili a spustili akce této ikony."},
	{ALT_TAG_POPUP_MENU,"Zobrazení rozevíracího menu"},
	{ALT_TAG_POPUP_MENU_SUBMENU,"podmenu"},
	{ALT_TAG_POPUP_MENU_NO_ACTIONS,"Žádné akce nejsou k dispozici"},
	{ALT_TAG_ERROR_STATUS,"chyba"},
	{ALT_TAG_REQUIRED_STATUS,"požadovaný"},
	{FDA_TITLE_EDITABLE_COMBOBOX,"Seznam položek"},
	{FDA_TEXT_EDITABLE_COMBOBOX,"Vyberte položku ze seznamu. Můžete k tomuto seznamu přidat položku tak, že vyberete poslední volbu v rozbalovacím seznamu."},
	{FDA_TITLE_EDITABLE_TEXTENTRY,"Pole záznamu"},
	{FDA_TEXT_EDITABLE_TEXTENTRY,"Zadejte novou položku, kterou chcete přidat do rozbalovacího seznamu."},
	{TEXT_NOTEBOOK_GO_BUTTON,"Přejít"},
	{ALT_TEXT_SEPARATOR,"oddělovač"},
	{TEXT_BH_CONTENTFRAME_TITLE,"obsah bubliny nápovědy"}
   };
    
  /**
   * Returns the shared static array. ListResourceBundle builds its map from it, and a key missing
   * here and in the parent chain makes getString throw MissingResourceException.
   */
  public Object[][] getContents() { return contents_; }
}
