/*
 * Supplies the Finnish text for a tree component as a ListResourceBundle: a button label,
 * accessibility titles and descriptions, and image alt text. The public constants are the lookup
 * keys, and each one's value is its own name. Calling ResourceBundle.getBundle with BUNDLENAME and
 * a Finnish locale loads this class by appending the _fi suffix, and getString then reads the
 * key/value pairs held in contents_.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclTreeResources_fi extends ListResourceBundle {

	/**
	 * Holds the base name without a locale suffix, so one constant serves every locale variant,
	 * and the standard bundle lookup falls back to the base bundle when no variant matches.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclTreeResources";
	/**
	 * Each key constant must match the first element of a pair in contents_ exactly, or getString
	 * throws MissingResourceException for that key.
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
	public static final String FDA_TITLE_ACTIONS = "FDA_TITLE_ACTIONS";
	public static final String FDA_TEXT_ACTIONS = "FDA_TEXT_ACTIONS";
	public static final String FDA_TITLE_ACTIONS_GO_BUTTON = "FDA_TITLE_ACTIONS_GO_BUTTON";
	public static final String FDA_TEXT_ACTIONS_GO_BUTTON = "FDA_TEXT_ACTIONS_GO_BUTTON";
	public static final String ALT_TAG_IMAGE_COLLAPSED = "ALT_TAG_IMAGE_COLLAPSED";
	public static final String ALT_TAG_IMAGE_EXPANDED = "ALT_TAG_IMAGE_EXPANDED";
	public static final String ALT_TAG_IMAGE_COLLAPSE_ALL_TREE = "ALT_TAG_IMAGE_COLLAPSE_ALL_TREE";
	public static final String ALT_TAG_IMAGE_EXPAND_ALL_TREE = "ALT_TAG_IMAGE_EXPAND_ALL_TREE";
	public static final String ALT_TAG_IMAGE_NODE_SELECTED = "ALT_TAG_IMAGE_NODE_SELECTED";
	public static final String ALT_TAG_IMAGE_NODE_UNSELECTED = "ALT_TAG_IMAGE_NODE_UNSELECTED";
	
  /**
   * Returns the shared static array itself, not a copy; ListResourceBundle reads it to build its
   * key table, so callers must not modify the returned rows.
   */
  public Object[][] getContents() {
    return contents_;
  }

  /**
   * Each row is a key followed by its value. Several values end in a trailing space that getString
   * returns unchanged.
   */
  private static final Object[][] contents_ = {
    {"TEXT_ACTIONS_GO_BUTTON", "Siirry"},
    {"FDA_TITLE_EXPAND_BRANCH", "Laajenna taso"},
    {"FDA_TEXT_EXPAND_BRANCH", "Kun ruutu on valittuna (se näkyy tummana), hakemistorakenteen taso on kutistettu. Voit laajentaa tason ja tuoda kaikki tietyn ryhmän objektit näkyviin napsauttamalla ruutua. "},
    {"FDA_TITLE_COLLAPSE_BRANCH", "Kutista taso"},
    {"FDA_TEXT_COLLAPSE_BRANCH", "Kun ruutua ei ole valittu (se näkyy tyhjänä), hakemistorakenteen taso on laajennettu. Voit kutistaa tason ja piilottaa kaikki tietyn ryhmän objektit napsauttamalla ruutua. "},
    {"FDA_TITLE_EXPAND_ALL", "Laajenna kaikki"},
    {"FDA_TEXT_EXPAND_ALL", "Voit laajentaa kaikki hakemistorakenteen tasot napsauttamalla tätä. "},
    {"FDA_TITLE_COLLAPSE_ALL", "Kutista kaikki "},
    {"FDA_TEXT_COLLAPSE_ALL", "Kutista kaikki hakemistorakenteen tasot napsauttamalla tätä. "},
    {"FDA_TITLE_ACTIONS", "Toimintoluettelo"},
    {"FDA_TEXT_ACTIONS", "Tämä on toimintoluettelo. Valitse toiminto ja napsauta Siirry-painiketta. "},
    {"FDA_TITLE_ACTIONS_GO_BUTTON", "Siirry-painike "},
    {"FDA_TEXT_ACTIONS_GO_BUTTON", "Napsauta tätä painiketta, kun haluat suorittaa avattavasta luettelosta valitun toiminnon. "},
    
    {"ALT_TAG_IMAGE_COLLAPSED", "Laajenna "},
    {"ALT_TAG_IMAGE_EXPANDED", "Kutista "},
    {"ALT_TAG_IMAGE_COLLAPSE_ALL_TREE", "Kutista kaikki polut"},
    {"ALT_TAG_IMAGE_EXPAND_ALL_TREE", "Laajenna kaikki polut"},
    {"ALT_TAG_IMAGE_NODE_SELECTED", "Valittu "},
    {"ALT_TAG_IMAGE_NODE_UNSELECTED", "Ei valittu "},
    {"", ""}
  };

}
