/*
 * Supplies German strings for the same dual-list control as the Danish bundle through Java's
 * ListResourceBundle, using the same fourteen key constants. getContents returns a static
 * key/value table, and the base class builds its lookup from it. ResourceBundle.getBundle, given
 * BUNDLENAME and a German locale, selects this class.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclDualListResources_de extends ListResourceBundle {

	/**
	 * Must stay equal to the base name used by the other language bundles, or getBundle will not
	 * find this class as the de variant.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclDualListResources";

	public static final String TEXT_ADD_BUTTON = "TEXT_ADD_BUTTON";

	public static final String TEXT_REMOVE_BUTTON = "TEXT_REMOVE_BUTTON";

	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";

	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";

	public static final String FDA_TITLE_ADD_BUTTON = "FDA_TITLE_ADD_BUTTON";

	public static final String FDA_TITLE_REMOVE_BUTTON = "FDA_TITLE_REMOVE_BUTTON";

	public static final String FDA_TITLE_IMAGE_UP = "FDA_TITLE_IMAGE_UP";

	public static final String FDA_TITLE_IMAGE_DOWN = "FDA_TITLE_IMAGE_DOWN";

	public static final String FDA_TEXT_ADD_BUTTON = "FDA_TEXT_ADD_BUTTON";

	public static final String FDA_TEXT_REMOVE_BUTTON = "FDA_TEXT_REMOVE_BUTTON";

	public static final String FDA_TEXT_IMAGE_UP = "FDA_TEXT_IMAGE_UP";

	public static final String FDA_TEXT_IMAGE_DOWN = "FDA_TEXT_IMAGE_DOWN";

	public static final String ALT_TAG_IMAGE_UP = "ALT_TAG_IMAGE_UP";

	public static final String ALT_TAG_IMAGE_DOWN = "ALT_TAG_IMAGE_DOWN";
	
	/**
	 * ListResourceBundle calls this lazily on the first lookup and caches the map it builds from
	 * the returned table.
	 */
	public Object[][] getContents() {
		return contents_;
		}
	
	/**
	 * Keys are compared as whole strings, so each must match its constant above exactly. A key
	 * missing from this table raises MissingResourceException from getString unless a parent
	 * bundle supplies it. The final pair maps the empty key to an empty value, giving 15 entries.
	 */
	private static final Object[][] contents_ = new Object[][] {
		{ TEXT_ADD_BUTTON,       	"Hinzuf\u00FCgen" },
		{ TEXT_REMOVE_BUTTON,    	"Entfernen" },
		{ TEXT_OK_BUTTON,        	"OK" },
		{ TEXT_CANCEL_BUTTON,    	"Abbrechen" },
		{ FDA_TITLE_ADD_BUTTON,  	"Eintrag hinzuf\u00FCgen"},
		{ FDA_TITLE_REMOVE_BUTTON, 	"Eintrag entfernen" },
		{ FDA_TITLE_IMAGE_UP, 		"Nach oben verschieben" },
		{ FDA_TITLE_IMAGE_DOWN, 	"Nach unten verschieben" },
		{ FDA_TEXT_ADD_BUTTON,   	"Verschiebt den ausgew\u00e4hlten Eintrag in die andere Liste."},
		{ FDA_TEXT_REMOVE_BUTTON,   "Verschiebt den ausgew\u00e4hlten Eintrag in die andere Liste."},
		{ FDA_TEXT_IMAGE_UP,   		"Verschiebt den ausgew\u00e4hlten Eintrag in der Liste eine Ebene nach oben."},
		{ FDA_TEXT_IMAGE_DOWN,   	"Verschiebt den ausgew\u00e4hlten Eintrag in der Liste eine Ebene nach unten."},
		{ ALT_TAG_IMAGE_UP, 		"Nach oben" },
		{ ALT_TAG_IMAGE_DOWN, 		"Nach unten" },
		{ "", ""}
	};
}
