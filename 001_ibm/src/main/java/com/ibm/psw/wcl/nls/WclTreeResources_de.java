/*
 * Supplies German texts for a tree widget as a ListResourceBundle. The texts cover expand and
 * collapse help for single branches and for the whole tree, an action list with its Go button, a
 * label for the action selector, and alt texts for expand, collapse and selection images.
 * getContents returns the fixed contents_ table, which ResourceBundle reads to answer lookups by
 * the key constants declared here. BUNDLENAME gives the base name that getBundle resolves to this
 * class for a German locale.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTreeResources_de extends ListResourceBundle
{
    /**
     * Returns the shared array itself, not a copy. ResourceBundle builds its lookup from these
     * pairs and throws if any key or text is null.
     */
    public Object[][] getContents()
    {
        return contents_;
    }
    
    /**
     * The base name without the locale suffix, which getBundle expects.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources" ;
    /**
     * Each key constant's value is its own name, so a lookup by the constant and by the same
     * literal give the same text.
     */
    public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
    public static final String FDA_TITLE_EXPAND_BRANCH = "FDA_TITLE_EXPAND_BRANCH";
    public static final String FDA_TEXT_EXPAND_BRANCH = "FDA_TEXT_EXPAND_BRANCH";
    public static final String FDA_TITLE_COLLAPSE_BRANCH = "FDA_TITLE_COLLAPSE_BRANCH";
    public static final String FDA_TEXT_COLLAPSE_BRANCH = "FDA_TEXT_COLLAPSE_BRANCH";
    public static final String FDA_TITLE_EXPAND_ALL = "FDA_TITLE_EXPAND_ALL";
    public static final String FDA_TEXT_EXPAND_ALL = "FDA_TEXT_EXPAND_ALL";
    public static final String FDA_TITLE_COLLAPSE_ALL = "FDA_TITLE_COLLAPSE_ALL";
    public static final String FDA_TEXT_COLLAPSE_ALL = "FDA_TEXT_COLLAPSE_ALL";
	/**
	 * FDA_TITLE and FDA_TEXT keys come in pairs per control: a short heading and a longer
	 * explanation.
	 */
	public static final String FDA_TITLE_ACTIONS = "FDA_TITLE_ACTIONS";
    public static final String FDA_TEXT_ACTIONS = "FDA_TEXT_ACTIONS";
    public static final String FDA_TITLE_ACTIONS_GO_BUTTON = "FDA_TITLE_ACTIONS_GO_BUTTON";
    public static final String FDA_TEXT_ACTIONS_GO_BUTTON = "FDA_TEXT_ACTIONS_GO_BUTTON";
    /**
     * Must stay in the table like every other key, since asking for a key that is absent makes
     * getString throw MissingResourceException.
     */
    public static final String TREE_ACTIONS_SELECT_HIDDEN_LABEL = "TREE_ACTIONS_SELECT_HIDDEN_LABEL";
    /**
     * The collapsed and expanded alt texts name what a click would do: the collapsed image says
     * show, the expanded one says hide.
     */
    public static final String ALT_TAG_IMAGE_COLLAPSED = "ALT_TAG_IMAGE_COLLAPSED";
    public static final String ALT_TAG_IMAGE_EXPANDED = "ALT_TAG_IMAGE_EXPANDED";
    public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
    public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";
    public static final String ALT_TAG_IMAGE_NODE_SELECTED = "ALT_TAG_IMAGE_NODE_SELECTED";
    public static final String ALT_TAG_IMAGE_NODE_UNSELECTED = "ALT_TAG_IMAGE_NODE_UNSELECTED";
 
    /**
     * The final pair uses an empty key with an empty text and is an ordinary entry. The trailing
     * comma after it is allowed in Java array initializers and adds no element.
     */
    private static final Object[][] contents_ = 
    {
        { TEXT_ACTIONS_GO_BUTTON , "Start" },
        { FDA_TITLE_EXPAND_BRANCH , "Alle Verzeichnisebenen einblenden" }, 
        { FDA_TEXT_EXPAND_BRANCH , "Wenn das K\u00e4stchen ausgef\u00fcllt ist, bedeutet dies, dass eine Verzweigung"+" der Baumstruktur unterdr\u00fcckt (nicht angezeigt) ist. Klicken Sie"+" auf das K\u00e4stchen, um die Verzweigung einzublenden und alle Eintr\u00e4ge"+" in einer bestimmten Gruppe anzuzeigen." }, 
        { FDA_TITLE_COLLAPSE_BRANCH , "Unterverzeichnisse unterdr\u00fccken" }, 
        { FDA_TEXT_COLLAPSE_BRANCH , "Wenn das K\u00e4stchen leer ist, bedeutet dies, dass eine Verzweigung der"+" Baumstruktur eingeblendet (angezeigt) ist. Klicken Sie auf das K\u00e4st"+"chen, um die Verzweigung zu unterdr\u00fccken und alle Eintr\u00e4ge in einer"+" bestimmten Gruppe zu verdecken." }, 
        { FDA_TITLE_EXPAND_ALL , "Alle Ebenen einblenden" }, 
        { FDA_TEXT_EXPAND_ALL , "Klicken Sie hier, um alle Baumstrukturpfade anzuzeigen." }, 
        { FDA_TITLE_COLLAPSE_ALL , "Alle Ebenen ausblenden" }, 
        { FDA_TEXT_COLLAPSE_ALL , "Klicken Sie hier, um alle Baumstrukturpfade auszublenden." }, 
        { FDA_TITLE_ACTIONS , "Liste der Aktionen" }, 
        { FDA_TEXT_ACTIONS , "Dies ist eine Aktionsliste. Klicken Sie nach der Auswahl einer Aktion auf"+" 'Start'." }, 
        { FDA_TITLE_ACTIONS_GO_BUTTON , "Schaltfl\u00e4che 'Start'" }, 
        { FDA_TEXT_ACTIONS_GO_BUTTON , "Klicken Sie auf diese Schaltfl\u00e4che, um die in der Dropdown-Liste ausgew\u00e4hlte"+" Aktion auszuf\u00fchren." }, 
        { TREE_ACTIONS_SELECT_HIDDEN_LABEL , "Baumstrukturaktionen" }, 
        { ALT_TAG_IMAGE_COLLAPSED , "Einblenden" }, 
        { ALT_TAG_IMAGE_EXPANDED , "Ausblenden" }, 
        { ALT_TAG_IMAGE_COLLAPSE_ALL_TREE , "Alle Pfade ausblenden" }, 
        { ALT_TAG_IMAGE_EXPAND_ALL_TREE , "Alle Pfade einblenden" }, 
        { ALT_TAG_IMAGE_NODE_SELECTED , "Ausgew\u00e4hlt" }, 
        { ALT_TAG_IMAGE_NODE_UNSELECTED , "Nicht ausgew\u00e4hlt" },
        { "" , "" }, 
    };
}
