/*
 * Supplies the Czech ("cs") entries of the common UI resource bundle as one static key/value table
 * that java.util.ListResourceBundle serves by key. The table holds button and menu labels, each
 * usually paired with a single-letter "_MNEMONIC" entry, then foreground and background colors, a
 * label and an abbreviation for each status magnitude, two status description patterns with a {0}
 * placeholder, and display names keyed by time zone ID. The four static key builders produce the
 * "status.<mag>.…" keys, both inside the table and for any caller that needs the same key.
 * getContents hands the table to ListResourceBundle, which loads it into its lookup map on first
 * access, after which getObject or getString find entries by key.
 */
package com.ibm.psw.uil.nls;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
* UilCommonResources
* This is the core set of resources which are expected by the common UIL components.
* Application builders can override or augment this resource bundle to create an 
* alternate set with localized, project-appropriate entries.  However this complete 
* set of resources is the default set used by common components unless they are  
* overridden by developers or whatever resource bundle is in vogue.
*
* <PRE>
* Format of resource bundle object      = (Hashtable of {Key, value} pairs )
*
* Note that a ListResourceBundle extends the idea Properties and allow multi-object
* values (like colors) to be potentially used as values.
**/
public class UilCommonResources_cs extends ListResourceBundle implements IUilRes {
	/**
	* Copyright statement
	**/
	private static final String COPYRIGHT =
		"Licensed Materials-Property of Northwind\n"
			+ "PS for the Web\n"
			+ "(C)Copyright Northwind 2000,2005\n"
			+ "All rights reserved\n"
			+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Northwind";

	/**
	* The CLASS_NAME is the class name of this bundle.
	**/
	public static final String CLASS_NAME = "com.ibm.psw.uil.nls.UilCommonResources";

	/**
	 * Compile-time String constant holding a fully qualified bundle base name; like CLASS_NAME,
	 * its value is inlined into every class that reads it, so changing it takes effect only after
	 * those classes are recompiled too.
	 */
	public static final String ORIENT_BUNDLE = "com.ibm.psw.uil.nls.CurrentOrientation";

	//	========================== Get the status keys =============================

	/**
	* Returns a key to possible locate a bundle having color to be used magnitude-
	*  specific coloration details based on a .toString() style name of def's magnitude.
	**/
	public static final String keyBG(int mag) {
		// Builds the background color key by plain string concatenation, so keyBG(5) yields
		// "status.5.color.bg" and keyBG(-1) yields "status.-1.color.bg". The table stores
		// java.awt.Color objects under these keys, so a caller must use getObject and cast, not
		// getString, which would throw ClassCastException. The method reads no static state, so
		// the static initializer of contents_ can call it while the class is still being
		// initialized. Magnitudes from -1 through 16 have entries here; any other value gives a
		// key this table lacks, and the lookup then goes to the parent bundle chain.
		return ("status." + mag + ".color.bg");
	}
	/**
	* Returns a key to possible locate a key to locate a bundle having color 
	* to be used magnitude-specific coloration details based on a .toString() 
	* style name of def's magnitude.  This "fg."
	**/
	public static final String keyFG(int mag) {
		// Same scheme as keyBG with the suffix ".color.fg", e.g. keyFG(12) gives
		// "status.12.color.fg". In this table the foreground is Color.black for magnitudes 0
		// through 7, 13 and -1, and Color.white for 8 through 12 and 14 through 16, so the text
		// color changes with the background set for each magnitude.
		return ("status." + mag + ".color.fg");
	}
	/**
	* Returns a key to possible locate a key to locate a bundle having extended 
	* magnitude-specific details based on a .toString() style name of def's magnitude. 
	* For future textual data such as "Ok", "Warning", "Critical", etc. This is "label."
	**/
	public static final String keyLabel(int mag) {
		// Builds "status.<mag>.text.label", e.g. keyLabel(9) gives "status.9.text.label". The
		// values stored under these keys are plain Strings, so getString works here, unlike the
		// color keys. Because the table and any caller both build the key with this one method, a
		// change to the format changes both sides together. Keys built by hand would stop
		// matching.
		return ("status." + mag + ".text.label");
	}
	/**
	* Returns a key to possible locate a key to locate a bundle having extended 
	* magnitude-specific details based on a .toString() style name of def's magnitude. 
	* For future textual data such as "Ok", "Warning", "Critical", etc. This is "abbrev."
	**/
	public static final String keyAbbrev(int mag) {
		// Builds "status.<mag>.text.abbrev", the short-form counterpart of keyLabel; for magnitude
		// 3 the key is "status.3.text.abbrev" and the table stores "Norm" there. Each magnitude
		// from -1 through 16 has exactly one label entry and one abbreviation entry. A new
		// magnitude needs all four keys (bg, fg, label, abbrev) added to contents_, or lookups of
		// the missing ones fall through to the parent bundle.
		return ("status." + mag + ".text.abbrev");
	}

	/**
	* Array containing this Bundle's contents (Key- Value pairs).
	**/
	private final static Object[][] contents_ = {
	
		{"BUTTON_ADD", "Přidat"},
		{"BUTTON_ADD_MNEMONIC", "A"},

		{"BUTTON_ADVANCED", "Rozšířené..."},
		{"BUTTON_ADVANCED_MNEMONIC", "v"},

		{"BUTTON_APPLY", "Použít"},
		{"BUTTON_APPLY_MNEMONIC", "A"},

		{"BUTTON_BACK", "Zpět"},
		{"BUTTON_BACK_MNEMONIC", "B"},

		{"BUTTON_BROWSE", "Procházet"},
		{"BUTTON_BROWSE_MNEMONIC", "B"},

		{"BUTTON_CANCEL", "Storno"},
		{"BUTTON_CANCEL_MNEMONIC", "C"},

		{"BUTTON_CHANGE", "Změnit"},
		{"BUTTON_CHANGE_MNEMONIC", "h"},

		{"BUTTON_CLOSE", "Zavřít"},
		{"BUTTON_CLOSE_MNEMONIC", "C"},

		{"BUTTON_CREATE", "Vytvořit"},
		{"BUTTON_CREATE_MNEMONIC", "C"},

		{"BUTTON_DELETE", "Vymazat"},
		{"BUTTON_DELETE_MNEMONIC", "D"},

		{"BUTTON_REPLACE","Nahradit"},
		{"BUTTON_REPLACE_MNEMONIC","R"},

		{"BUTTON_DOWN", "Dolů"},
		{"BUTTON_DOWN_MNEMONIC", "o"},

		{"BUTTON_EXIT", "Konec"},

		{"BUTTON_FIND", "Vyhledat"},
		{"BUTTON_FIND_MNEMONIC", "F"},

		{"BUTTON_FINISH", "Dokončit"},
		{"BUTTON_FINISH_MNEMONIC", "F"},

		{"BUTTON_HELP", "Nápověda"},

		{"BUTTON_INSTALL", "Instalovat"},

		{"BUTTON_NEXT", "Další"},
		{"BUTTON_NEXT_MNEMONIC", "N"},

		{"BUTTON_OK", "OK"},
		{"BUTTON_OK_MNEMONIC", "O"},

		{"BUTTON_PREV", "Předchozí"},
		{"BUTTON_PREV_MNEMONIC", "P"},

		{"BUTTON_PROPERTIES", "Vlastnosti..."},
		{"BUTTON_PROPERTIES_MNEMONIC", "r"},

		{"BUTTON_STOP", "Zastavit"},
		{"BUTTON_STOP_MNEMONIC", "o"},

		{"BUTTON_UNDO", "Zpět"},

		{"BUTTON_UP", "Nahoru"},
		{"BUTTON_UP_MNEMONIC", "U"},

//		Menu default labels, with mnemonic support

		{"CONSOLE_MENU", "Konzole"},
		{"CONSOLE_MENU_MNEMONIC", "C"},

		{"FILE_MENU", "Soubor"},
		{"FILE_MENU_MNEMONIC", "F"},

		{"PRINT_MENU", "Tisk"},
		{"PRINT_MENU_MNEMONIC", "P"},

		{"SAVE_MENU", "Uložit (hardcode)"},
		{"SAVE_MNEMONIC", "v"},

		{"RESTORE_MENU", "Obnovit (hardcode)"},
		{"RESTORE_MENU_MNEMONIC", "R"},

		{"SAVE_DIALOG_MENU", "Uložit pracovní oblast..."},
		{"SAVE_DIALOG_MNEMONIC", "S"},

		{"RESTORE_DIALOG_MENU", "Otevřít pracovní oblast..."},
		{"RESTORE_DIALOG_MENU_MNEMONIC", "O"},

		{"MANAGE_DIALOG_MENU", "Správa pracovní oblasti..."},
		{"MANAGE_DIALOG_MENU_MNEMONIC", "M"},

		{"WORKSPACE_MENU", "Pracovní oblasti"},
		{"WORKSPACE_MENU_MNEMONIC", "W"},

		{"SIGNOFF_MENU", "Odhlásit"},
		{"SIGNOFF_MENU_MNEMONIC", "S"},

		{"EXIT_MENU", "Konec"},
		{"EXIT_MENU_MNEMONIC", "x"},
		
		{"EDIT_MENU", "Upravit"},
		{"EDIT_MENU_MNEMONIC", "E"},

		{"CUT_MENU", "Vyjmout"},
		{"CUT_MENU_MNEMONIC", "t"},

		{"COPY_MENU", "Kopírovat"},
		{"COPY_MENU_MNEMONIC", "C"},

		{"PASTE_MENU", "Vložit"},
		{"PASTE_MENU_MNEMONIC", "P"},

		{"DELETE_MENU", "Vymazat"},
		{"DELETE_MENU_MNEMONIC", "D"},

		{"SELECT_ALL_MENU", "Vybrat vše"},
		{"SELECT_ALL_MENU_MNEMONIC", "A"},

		{"SELECT_NONE_MENU", "Zrušit celý výběr"},
		{"SELECT_NONE_MENU_MNEMONIC", "D"},

		{"FIND_MENU", "Vyhledat"},
		{"FIND_MENU_MNEMONIC", "F"},

		{"STOP_MENU", "Zastavit"},
		{"STOP_MENU_MNEMONIC", "p"},

		{"UNDO_MENU", "Zpět"},
		{"UNDO_MENU_MNEMONIC", "U"},

		{"VIEW_MENU", "Zobrazit"},
		{"VIEW_MENU_MNEMONIC", "V"},

		{"REFRESH_MENU", "Aktualizovat"},
		{"REFRESH_MENU_MNEMONIC", "R"},

		{"SHOW_MENU", "Náhled"},
		{"SHOW_MENU_MNEMONIC", "S"},

		{"OPTIONS_MENU", "Volby"},
		{"OPTIONS_MENU_MNEMONIC", "O"},

		{"PREFS_MENU", "Preference..."},
		{"PREFS_MENU_MNEMONIC", "r"},

		{"BACK_MENU", "Zpět"},
		{"BACK_MENU_MNEMONIC", "B"},

		{"FORWARD_MENU", "Dopředu"},
		{"FORWARD_MENU_MNEMONIC", "F"},

		{"ZOOMIN_MENU", "Přiblížit"},
		{"ZOOMIN_MENU_MNEMONIC", "i"},

		{"ZOOMOUT_MENU", "Oddálit"},
		{"ZOOMOUT_MENU_MNEMONIC", "o"},

		{"ACTIONS_MENU", "Akce"},
		{"ACTIONS_MENU_MNEMONIC", "A"},

		{"WINDOW_MENU", "Okno"},
		{"WINDOW_MENU_MNEMONIC", "W"},
		
		{"SELECTED_MENU", "Vybráno"},
		{"SELECTED_MENU_MNEMONIC", "S"},		
		
		{"HELP_MENU", "Nápověda"},
		{"HELP_MENU_MNEMONIC", "H"},

		{"TIVOLI_MESSAGE", "Zpráva"},
		
		{keyBG(0), new Color(0x90, 0xd8, 0x90)},
		{keyFG(0), Color.black },
		{keyLabel(0), "CustomNorm1"},
		{keyAbbrev(0), "Cnrm1"},
		
		{keyBG(1), new Color(0x40, 0xc8, 0x58)},
		{keyFG(1), Color.black },
		{keyLabel(1), "CustomNorm2"},
		{keyAbbrev(1), "Cnrm2"},

		{keyBG(2), new Color(0x10, 0xb0, 0x30)},
		{keyFG(2), Color.black },
		{keyLabel(2), "CustomNorm3"},
		{keyAbbrev(2), "Cnrm3"},

		{keyBG(3), new Color(0x00, 0x98, 0x38)},
		{keyFG(3), Color.black },
		{keyLabel(3), "Normal"},
		{keyAbbrev(3), "Norm"},

		{keyBG(4), new Color(0xf8, 0xf8, 0x98)},
		{keyFG(4), Color.black },
		{keyLabel(4), "CustomWarn1"},
		{keyAbbrev(4), "Cwrn1"},

		{keyBG(5), new Color(0xf8, 0xe8, 0x40)},
		{keyFG(5), Color.black },
		{keyLabel(5), "Upozornění"},
		{keyAbbrev(5), "Warn"},

		{keyBG(6), new Color(0xf8, 0xc0, 0x10)},
		{keyFG(6), Color.black },
		{keyLabel(6), "CustomWarn3"},
		{keyAbbrev(6), "Cwrn3"},

		{keyBG(7), new Color(0xf0, 0x9b, 0x00)},
		{keyFG(7), Color.black },
		{keyLabel(7), "Minor"},
		{keyAbbrev(7), "Min"},

		{keyBG(8), new Color(0xf5, 0x6e, 0x69)},
		{keyFG(8), Color.white },
		{keyLabel(8), "CustomError1"},
		{keyAbbrev(8), "Cerr1"},

		{keyBG(9), new Color(0xf5, 0x00, 0x00)},
		{keyFG(9), Color.white },
		{keyLabel(9), "Critical"},
		{keyAbbrev(9), "Crit"},

		{keyBG(10), new Color(0xd7, 0x23, 0x00)},
		{keyFG(10), Color.white },
		{keyLabel(10), "CustomError3"},
		{keyAbbrev(10), "Cerr3"},

		{keyBG(11), new Color(0x90, 0x00, 0x00)},
		{keyFG(11), Color.white },
		{keyLabel(11), "CustomError4"},
		{keyAbbrev(11), "Cerr4"},

		{keyBG(12), Color.black },
		{keyFG(12), Color.white },
		{keyLabel(12), "Fatal"},
		{keyAbbrev(12), "Ftl"},

		{keyBG(13), new Color(0xb0, 0xc0, 0xf8)},
		{keyFG(13), Color.black },
		{keyLabel(13), "CustomApp1"},
		{keyAbbrev(13), "Capp1"},

		{keyBG(14), new Color(0x88, 0xa8, 0xf8)},
		{keyFG(14), Color.white },
		{keyLabel(14), "CustomApp2"},
		{keyAbbrev(14), "Capp2"},

		{keyBG(15), new Color(0x58, 0x78, 0xf8)},
		{keyFG(15), Color.white },
		{keyLabel(15), "Neznámý"},
		{keyAbbrev(15), "Unkn"},
		
		{keyBG(16), new Color(0x10, 0x28, 0xd0)},
		{keyFG(16), Color.white },
		{keyLabel(16), "CustomApp4"},
		{keyAbbrev(16), "Capp4"},

		{keyBG(-1), new Color(0xb0, 0x98, 0xe0)},
		{keyFG(-1), Color.black },
		{keyLabel(-1), "Nedefinovaný" },
		{keyAbbrev(-1), "Undf" },

		{"STATUS_DESCRIPTION_REQUIRED", "{0} Toto je požadované."},

		{"STATUS_DESCRIPTION_ERROR", "{0} Tento záznam je neplatný."},

		{"Etc/GMT+12", "Etc/GMT+12"},
		{"Etc/GMT+11", "Etc/GMT+11"},
		{"MIT", "MIT"},
		{"Pacific/Apia", "Pacific/Apia"},
		{"Pacific/Midway", "Pacific/Midway"},
		{"Pacific/Niue", "Pacific/Niue"},
		{"Pacific/Pago_Pago", "Pacific/Pago Pago"},
		{"America/Adak", "Amerika/Adak"},
		{"Etc/GMT+10", "Etc/GMT+10"},
		{"HST", "HST"},
		{"Pacific/Fakaofo", "Pacific/Fakaofo"},
		{"Pacific/Honolulu", "Pacific/Honolulu"},
		{"Pacific/Johnston", "Pacific/Johnston"},
		{"Pacific/Rarotonga", "Pacific/Rarotonga"},
		{"Pacific/Tahiti", "Pacific/Tahiti"},
		{"Pacific/Marquesas", "Pacific/Marquesas"},
		{"America/Anchorage", "Amerika/Anchorage"},
		{"America/Juneau", "Amerika/Juneau"},
		{"America/Nome", "Amerika/Nome"},
		{"America/Yakutat", "Amerika/Yakutat"},
		{"AST", "AST"},
		{"Etc/GMT+9", "Etc/GMT+9"},
		{"Pacific/Gambier", "Pacific/Gambier"},
		{"America/Dawson", "Amerika/Dawson"},
		{"America/Los_Angeles", "Amerika/Los Angeles"},
		{"America/Tijuana", "Amerika/Tijuana"},
		{"America/Vancouver", "Amerika/Vancouver"},
		{"America/Whitehorse", "Amerika/Whitehorse"},
		{"Etc/GMT+8", "Etc/GMT+8"},
		{"Pacific/Pitcairn", "Pacific/Pitcairn"},
		{"PST", "PST"},
		{"America/Boise", "Amerika/Boise"},
		{"America/Chihuahua", "Amerika/Chihuahua"},
		{"America/Dawson_Creek", "Amerika/Dawson Creek"},
		{"America/Denver", "Amerika/Denver"},
		{"America/Edmonton", "Amerika/Edmonton"},
		{"America/Hermosillo", "Amerika/Hermosillo"},
		{"America/Inuvik", "Amerika/Inuvik"},
		{"America/Mazatlan", "Amerika/Mazatlan"},
		{"America/Phoenix", "Amerika/Phoenix"},
		{"America/Yellowknife", "Amerika/Yellowknife"},
		{"Etc/GMT+7", "Etc/GMT+7"},
		{"MST", "MST"},
		{"PNT", "PNT"},
		{"America/Belize", "Amerika/Belize"},
		{"America/Cambridge_Bay", "Amerika/Cambridge Bay"},
		{"America/Cancun", "Amerika/Cancun"},
		{"America/Chicago", "Amerika/Chicago"},
		{"America/Costa_Rica", "Amerika/Costa Rica"},
		{"America/El_Salvador", "Amerika/El Salvador"},
		{"America/Guatemala", "Amerika/Guatemala"},
		{"America/Managua", "Amerika/Managua"},
		{"America/Menominee", "Amerika/Menominee"},
		{"America/Merida", "Amerika/Merida"},
		{"America/Mexico_City", "Amerika/Mexico City"},
		{"America/Monterrey", "Amerika/Monterrey"},
		{"America/Rainy_River", "Amerika/Rainy River"},
		{"America/Regina", "Amerika/Regina"},
		{"America/Swift_Current", "Amerika/Swift Current"},
		{"America/Tegucigalpa", "Amerika/Tegucigalpa"},
		{"America/Winnipeg", "Amerika/Winnipeg"},
		{"CST", "CST"},
		{"Etc/GMT+6", "Etc/GMT+6"},
		{"Pacific/Easter", "Pacific/Easter"},
		{"Pacific/Galapagos", "Pacific/Galapagos"},
		{"America/Bogota", "Amerika/Bogota"},
		{"America/Cayman", "Amerika/Cayman"},
		{"America/Detroit", "Amerika/Detroit"},
		{"America/Eirunepe", "Amerika/Eirunepe"},
		{"America/Grand_Turk", "Amerika/Grand Turk"},
		{"America/Guayaquil", "Amerika/Guayaquil"},
		{"America/Havana", "Amerika/Havana"},
		{"America/Indiana/Knox", "Amerika/Indiana/Knox"},
		{"America/Indiana/Marengo", "Amerika/Indiana/Marengo"},
		{"America/Indiana/Vevay", "Amerika/Indiana/Vevay"},
		{"America/Indianapolis", "Amerika/Indianapolis"},
		{"America/Iqaluit", "Amerika/Iqaluit"},
		{"America/Jamaica", "Amerika/Jamaica"},
		{"America/Kentucky/Monticello", "Amerika/Kentucky/Monticello"},
		{"America/Lima", "Amerika/Lima"},
		{"America/Louisville", "Amerika/Louisville"},
		{"America/Montreal", "Amerika/Montreal"},
		{"America/Nassau", "Amerika/Nassau"},
		{"America/New_York", "Amerika/New York"},
		{"America/Nipigon", "Amerika/Nipigon"},
		{"America/Panama", "Amerika/Panama"},
		{"America/Pangnirtung", "Amerika/Pangnirtung"},
		{"America/Port-au-Prince", "Amerika/Port-au-Prince"},
		{"America/Porto_Acre", "Amerika/Porto Acre"},
		{"America/Rio_Branco", "Amerika/Rio Branco"},
		{"America/Rankin_Inlet", "Amerika/Rankin Inlet"},
		{"America/Thunder_Bay", "Amerika/Thunder Bay"},
		{"EST", "EST"},
		{"Etc/GMT+5", "Etc/GMT+5"},
		{"IET", "IET"},
		{"America/Anguilla", "Amerika/Anguilla"},
		{"America/Antigua", "Amerika/Antigua"},
		{"America/Aruba", "Amerika/Aruba"},
		{"America/Asuncion", "Amerika/Asuncion"},
		{"America/Barbados", "Amerika/Barbados"},
		{"America/Boa_Vista", "Amerika/Boa Vista"},
		{"America/Caracas", "Amerika/Caracas"},
		{"America/Cuiaba", "Amerika/Cuiaba"},
		{"America/Curacao", "Amerika/Curacao"},
		{"America/Dominica", "Amerika/Dominica"},
		{"America/Glace_Bay", "Amerika/Glace Bay"},
		{"America/Goose_Bay", "Amerika/Goose Bay"},
		{"America/Grenada", "Amerika/Grenada"},
		{"America/Guadeloupe", "Amerika/Guadeloupe"},
		{"America/Guyana", "Amerika/Guyana"},
		{"America/Halifax", "Amerika/Halifax"},
		{"America/La_Paz", "Amerika/La Paz"},
		{"America/Manaus", "Amerika/Manaus"},
		{"America/Martinique", "Amerika/Martinique"},
		{"America/Montserrat", "Amerika/Montserrat"},
		{"America/Port_of_Spain", "Amerika/Port of Spain"},
		{"America/Porto_Velho", "Amerika/Porto Velho"},
		{"America/Puerto_Rico", "Amerika/Puerto Rico"},
		{"America/Santiago", "Amerika/Santiago"},
		{"America/Santo_Domingo", "Amerika/Santo Domingo"},
		{"America/St_Kitts", "Amerika/St. Kitts"},
		{"America/St_Lucia", "Amerika/St. Lucia"},
		{"America/St_Thomas", "Amerika/St. Thomas"},
		{"America/St_Vincent", "Amerika/St. Vincent"},
		{"America/Thule", "Amerika/Thule"},
		{"America/Tortola", "Amerika/Tortola"},
		{"Antarctica/Palmer", "Antarctica/Palmer"},
		{"Atlantic/Bermuda", "Atlantic/Bermuda"},
		{"Atlantic/Stanley", "Atlantic/Stanley"},
		{"Etc/GMT+4", "Etc/GMT+4"},
		{"PRT", "PRT"},
		{"America/St_Johns", "Amerika/St. Johns"},
		{"CNT", "CNT"},
		{"AGT", "AGT"},
		{"America/Araguaina", "Amerika/Araguaina"},
		{"America/Belem", "Amerika/Belem"},
		{"America/Buenos_Aires", "Amerika/Buenos Aires"},
		{"America/Catamarca", "Amerika/Catamarca"},
		{"America/Cayenne", "Amerika/Cayenne"},
		{"America/Cordoba", "Amerika/Cordoba"},
		{"America/Fortaleza", "Amerika/Fortaleza"},
		{"America/Godthab", "Amerika/Godthab"},
		{"America/Jujuy", "Amerika/Jujuy"},
		{"America/Maceio", "Amerika/Maceio"},
		{"America/Mendoza", "Amerika/Mendoza"},
		{"America/Miquelon", "Amerika/Miquelon"},
		{"America/Montevideo", "Amerika/Montevideo"},
		{"America/Paramaribo", "Amerika/Paramaribo"},
		{"America/Recife", "Amerika/Recife"},
		{"America/Rosario", "Amerika/Rosario"},
		{"America/Sao_Paulo", "Amerika/Sao Paulo"},
		{"BET", "BET"},
		{"Etc/GMT+3", "Etc/GMT+3"},
		{"America/Noronha", "Amerika/Noronha"},
		{"Atlantic/South_Georgia", "Atlantic/South Georgia"},
		{"Etc/GMT+2", "Etc/GMT+2"},
		{"America/Scoresbysund", "Amerika/Scoresbysund"},
		{"Atlantic/Azores", "Atlantic/Azores"},
		{"Atlantic/Cape_Verde", "Atlantic/Cape Verde"},
		{"Atlantic/Jan_Mayen", "Atlantic/Jan Mayen"},
		{"Etc/GMT+1", "Etc/GMT+1"},
		{"Africa/Abidjan", "Afrika/Abidjan"},
		{"Africa/Accra", "Afrika/Accra"},
		{"Africa/Bamako", "Afrika/Bamako"},
		{"Africa/Banjul", "Afrika/Banjul"},
		{"Africa/Bissau", "Afrika/Bissau"},
		{"Africa/Casablanca", "Afrika/Casablanca"},
		{"Africa/Conakry", "Afrika/Conakry"},
		{"Africa/Dakar", "Afrika/Dakar"},
		{"Africa/El_Aaiun", "Afrika/El Aaiun"},
		{"Africa/Freetown", "Afrika/Freetown"},
		{"Africa/Lome", "Afrika/Lome"},
		{"Africa/Monrovia", "Afrika/Monrovia"},
		{"Africa/Nouakchott", "Afrika/Nouakchott"},
		{"Africa/Ouagadougou", "Afrika/Ouagadougou"},
		{"Africa/Sao_Tome", "Afrika/Sao Tome"},
		{"Africa/Timbuktu", "Afrika/Timbuktu"},
		{"Atlantic/Canary", "Atlantic/Canary"},
		{"Atlantic/Faeroe", "Atlantic/Faeroe"},
		{"Atlantic/Madeira", "Atlantic/Madeira"},
		{"Atlantic/Reykjavik", "Atlantic/Reykjavik"},
		{"Atlantic/St_Helena", "Atlantic/St. Helena"},
		{"Etc/GMT", "Etc/GMT"},
		{"Etc/UCT", "Etc/UCT"},
		{"Etc/UTC", "Etc/UTC"},
		{"Europe/Belfast", "Evropa/Belfast"},
		{"Europe/Dublin", "Evropa/Dublin"},
		{"Europe/Lisbon", "Evropa/Lisbon"},
		{"Europe/London", "Evropa/London"},
		{"GMT", "GMT"},
		{"UTC", "UTC"},
		{"WET", "WET"},
		{"Africa/Algiers", "Afrika/Algiers"},
		{"Africa/Bangui", "Afrika/Bangui"},
		{"Africa/Brazzaville", "Afrika/Brazzaville"},
		{"Africa/Ceuta", "Afrika/Ceuta"},
		{"Africa/Douala", "Afrika/Douala"},
		{"Africa/Kinshasa", "Afrika/Kinshasa"},
		{"Africa/Lagos", "Afrika/Lagos"},
		{"Africa/Libreville", "Afrika/Libreville"},
		{"Africa/Luanda", "Afrika/Luanda"},
		{"Africa/Malabo", "Afrika/Malabo"},
		{"Africa/Ndjamena", "Afrika/Ndjamena"},
		{"Africa/Niamey", "Afrika/Niamey"},
		{"Africa/Porto-Novo", "Afrika/Porto-Novo"},
		{"Africa/Tunis", "Afrika/Tunis"},
		{"Africa/Windhoek", "Afrika/Windhoek"},
		{"Arctic/Longyearbyen", "Arctic/Longyearbyen"},
		{"CET", "CET"},
		{"ECT", "ECT"},
		{"Etc/GMT-1", "Etc/GMT-1"},
		{"Europe/Amsterdam", "Evropa/Amsterdam"},
		{"Europe/Andorra", "Evropa/Andorra"},
		{"Europe/Belgrade", "Evropa/Belgrade"},
		{"Europe/Berlin", "Evropa/Berlin"},
		{"Europe/Bratislava", "Evropa/Bratislava"},
		{"Europe/Brussels", "Evropa/Brussels"},
		{"Europe/Budapest", "Evropa/Budapest"},
		{"Europe/Copenhagen", "Evropa/Copenhagen"},
		{"Europe/Gibraltar", "Evropa/Gibraltar"},
		{"Europe/Ljubljana", "Evropa/Ljubljana"},
		{"Europe/Luxembourg", "Evropa/Luxembourg"},
		{"Europe/Madrid", "Evropa/Madrid"},
		{"Europe/Malta", "Evropa/Malta"},
		{"Europe/Monaco", "Evropa/Monaco"},
		{"Europe/Oslo", "Evropa/Oslo"},
		{"Europe/Paris", "Evropa/Paris"},
		{"Europe/Prague", "Evropa/Prague"},
		{"Europe/Rome", "Evropa/Rome"},
		{"Europe/San_Marino", "Evropa/San Marino"},
		{"Europe/Sarajevo", "Evropa/Sarajevo"},
		{"Europe/Skopje", "Evropa/Skopje"},
		{"Europe/Stockholm", "Evropa/Stockholm"},
		{"Europe/Tirane", "Evropa/Tirane"},
		{"Europe/Vaduz", "Evropa/Vaduz"},
		{"Europe/Vatican", "Evropa/Vatican"},
		{"Europe/Vienna", "Evropa/Vienna"},
		{"Europe/Warsaw", "Evropa/Warsaw"},
		{"Europe/Zagreb", "Evropa/Zagreb"},
		{"Europe/Zurich", "Evropa/Zurich"},
		{"MET", "MET"},
		{"Africa/Blantyre", "Afrika/Blantyre"},
		{"Africa/Bujumbura", "Afrika/Bujumbura"},
		{"Africa/Cairo", "Afrika/Cairo"},
		{"Africa/Gaborone", "Afrika/Gaborone"},
		{"Africa/Harare", "Afrika/Harare"},
		{"Africa/Johannesburg", "Afrika/Johannesburg"},
		{"Africa/Kigali", "Afrika/Kigali"},
		{"Africa/Lubumbashi", "Afrika/Lubumbashi"},
		{"Africa/Lusaka", "Afrika/Lusaka"},
		{"Africa/Maputo", "Afrika/Maputo"},
		{"Africa/Maseru", "Afrika/Maseru"},
		{"Africa/Mbabane", "Afrika/Mbabane"},
		{"Africa/Tripoli", "Afrika/Tripoli"},
		{"ART", "ART"},
		{"Asia/Amman", "Ásie/Amman"},
		{"Asia/Beirut", "Ásie/Beirut"},
		{"Asia/Damascus", "Ásie/Damascus"},
		{"Asia/Gaza", "Ásie/Gaza"},
		{"Asia/Jerusalem", "Ásie/Jerusalem"},
		{"Asia/Nicosia", "Ásie/Nicosia"},
		{"CAT", "CAT"},
		{"EET", "EET"},
		{"Etc/GMT-2", "Etc/GMT-2"},
		{"Europe/Athens", "Evropa/Athens"},
		{"Europe/Bucharest", "Evropa/Bucharest"},
		{"Europe/Chisinau", "Evropa/Chisinau"},
		{"Europe/Helsinki", "Evropa/Helsinki"},
		{"Europe/Istanbul", "Evropa/Istanbul"},
		{"Europe/Kaliningrad", "Evropa/Kaliningrad"},
		{"Europe/Kiev", "Evropa/Kiev"},
		{"Europe/Minsk", "Evropa/Minsk"},
		{"Europe/Riga", "Evropa/Riga"},
		{"Europe/Simferopol", "Evropa/Simferopol"},
		{"Europe/Sofia", "Evropa/Sofia"},
		{"Europe/Tallinn", "Evropa/Tallinn"},
		{"Europe/Uzhgorod", "Evropa/Uzhgorod"},
		{"Europe/Vilnius", "Evropa/Vilnius"},
		{"Europe/Zaporozhye", "Evropa/Zaporozhye"},
		{"Africa/Addis_Ababa", "Afrika/Addis Ababa"},
		{"Africa/Asmera", "Afrika/Asmera"},
		{"Africa/Dar_es_Salaam", "Afrika/Dar es Salaam"},
		{"Africa/Djibouti", "Afrika/Djibouti"},
		{"Africa/Kampala", "Afrika/Kampala"},
		{"Africa/Khartoum", "Afrika/Khartoum"},
		{"Africa/Mogadishu", "Afrika/Mogadishu"},
		{"Africa/Nairobi", "Afrika/Nairobi"},
		{"Antarctica/Syowa", "Antarctica/Syowa"},
		{"Asia/Aden", "Ásie/Aden"},
		{"Asia/Baghdad", "Ásie/Baghdad"},
		{"Asia/Bahrain", "Ásie/Bahrain"},
		{"Asia/Kuwait", "Ásie/Kuwait"},
		{"Asia/Qatar", "Ásie/Qatar"},
		{"Asia/Riyadh", "Ásie/Riyadh"},
		{"EAT", "EAT"},
		{"Etc/GMT-3", "Etc/GMT-3"},
		{"Europe/Moscow", "Evropa/Moscow"},
		{"Europe/Tiraspol", "Evropa/Tiraspol"},
		{"Indian/Antananarivo", "Indian/Antananarivo"},
		{"Indian/Comoro", "Indian/Comoro"},
		{"Indian/Mayotte", "Indian/Mayotte"},
		{"Asia/Riyadh87", "Ásie/Riyadh87"},
		{"Asia/Riyadh88", "Ásie/Riyadh88"},
		{"Asia/Riyadh89", "Ásie/Riyadh89"},
		{"Asia/Tehran", "Ásie/Tehran"},
		{"Asia/Aqtau", "Ásie/Aqtau"},
		{"Asia/Baku", "Ásie/Baku"},
		{"Asia/Dubai", "Ásie/Dubai"},
		{"Asia/Muscat", "Ásie/Muscat"},
		{"Asia/Tbilisi", "Ásie/Tbilisi"},
		{"Asia/Yerevan", "Ásie/Yerevan"},
		{"Etc/GMT-4", "Etc/GMT-4"},
		{"Europe/Samara", "Evropa/Samara"},
		{"Indian/Mahe", "Indian/Mahe"},
		{"Indian/Mauritius", "Indian/Mauritius"},
		{"Indian/Reunion", "Indian/Reunion"},
		{"NET", "NET"},
		{"Asia/Kabul", "Ásie/Kabul"},
		{"Asia/Aqtobe", "Ásie/Aqtobe"},
		{"Asia/Ashgabat", "Ásie/Ashgabat"},
		{"Asia/Ashkhabad", "Ásie/Ashkhabad"},
		{"Asia/Bishkek", "Ásie/Bishkek"},
		{"Asia/Dushanbe", "Ásie/Dushanbe"},
		{"Asia/Karachi", "Ásie/Karachi"},
		{"Asia/Samarkand", "Ásie/Samarkand"},
		{"Asia/Tashkent", "Ásie/Tashkent"},
		{"Asia/Yekaterinburg", "Ásie/Yekaterinburg"},
		{"Etc/GMT-5", "Etc/GMT-5"},
		{"Indian/Chagos", "Indian/Chagos"},
		{"Indian/Kerguelen", "Indian/Kerguelen"},
		{"Indian/Maldives", "Indian/Maldives"},
		{"PLT", "PLT"},
		{"Asia/Calcutta", "Ásie/Calcutta"},
		{"IST", "IST"},
		{"Asia/Katmandu", "Ásie/Katmandu"},
		{"Antarctica/Mawson", "Antarctica/Mawson"},
		{"Asia/Almaty", "Ásie/Almaty"},
		{"Asia/Colombo", "Ásie/Colombo"},
		{"Asia/Dacca", "Ásie/Dacca"},
		{"Asia/Dhaka", "Ásie/Dhaka"},
		{"Asia/Novosibirsk", "Ásie/Novosibirsk"},
		{"Asia/Omsk", "Ásie/Omsk"},
		{"Asia/Thimbu", "Ásie/Thimbu"},
		{"Asia/Thimphu", "Ásie/Thimphu"},
		{"BST", "BST"},
		{"Etc/GMT-6", "Etc/GMT-6"},
		{"Asia/Rangoon", "Ásie/Rangoon"},
		{"Indian/Cocos", "Indian/Cocos"},
		{"Antarctica/Davis", "Antarctica/Davis"},
		{"Asia/Bangkok", "Ásie/Bangkok"},
		{"Asia/Hovd", "Ásie/Hovd"},
		{"Asia/Jakarta", "Ásie/Jakarta"},
		{"Asia/Krasnoyarsk", "Ásie/Krasnoyarsk"},
		{"Asia/Phnom_Penh", "Ásie/Phnom Penh"},
		{"Asia/Saigon", "Ásie/Saigon"},
		{"Asia/Vientiane", "Ásie/Vientiane"},
		{"Etc/GMT-7", "Etc/GMT-7"},
		{"Indian/Christmas", "Indian/Christmas"},
		{"VST", "VST"},
		{"Antarctica/Casey", "Antarctica/Casey"},
		{"Asia/Brunei", "Ásie/Brunei"},
		{"Asia/Chungking", "Ásie/Chungking"},
		{"Asia/Harbin", "Ásie/Harbin"},
		{"Asia/Hong_Kong", "Ásie/Hong Kong"},
		{"Asia/Irkutsk", "Ásie/Irkutsk"},
		{"Asia/Kashgar", "Ásie/Kashgar"},
		{"Asia/Kuala_Lumpur", "Ásie/Kuala Lumpur"},
		{"Asia/Kuching", "Ásie/Kuching"},
		{"Asia/Macao", "Ásie/Macao"},
		{"Asia/Manila", "Ásie/Manila"},
		{"Asia/Shanghai", "Ásie/Shanghai"},
		{"Asia/Singapore", "Ásie/Singapore"},
		{"Asia/Taipei", "Ásie/Taipei"},
		{"Asia/Ujung_Pandang", "Ásie/Ujung Pandang"},
		{"Asia/Ulan_Bator", "Ásie/Ulan Bator"},
		{"Asia/Ulaanbaatar", "Ásie/Ulaanbaatar"},
		{"Asia/Urumqi", "Ásie/Urumqi"},
		{"Australia/Perth", "Australia/Perth"},
		{"CTT", "CTT"},
		{"Etc/GMT-8", "Etc/GMT-8"},
		{"Asia/Dili", "Ásie/Dili"},
		{"Asia/Jayapura", "Ásie/Jayapura"},
		{"Asia/Pyongyang", "Ásie/Pyongyang"},
		{"Asia/Seoul", "Ásie/Seoul"},
		{"Asia/Tokyo", "Ásie/Tokyo"},
		{"Asia/Yakutsk", "Ásie/Yakutsk"},
		{"Etc/GMT-9", "Etc/GMT-9"},
		{"JST", "JST"},
		{"Pacific/Palau", "Pacific/Palau"},
		{"ACT", "ACT"},
		{"Australia/Adelaide", "Australia/Adelaide"},
		{"Australia/Broken_Hill", "Australia/Broken Hill"},
		{"Australia/Darwin", "Australia/Darwin"},
		{"AET", "AET"},
		{"Antarctica/DumontDUrville", "Antarctica/DumontDUrville"},
		{"Asia/Vladivostok", "Ásie/Vladivostok"},
		{"Australia/Brisbane", "Australia/Brisbane"},
		{"Australia/Hobart", "Australia/Hobart"},
		{"Australia/Lindeman", "Australia/Lindeman"},
		{"Australia/Melbourne", "Australia/Melbourne"},
		{"Australia/Sydney", "Australia/Sydney"},
		{"Etc/GMT-10", "Etc/GMT-10"},
		{"Pacific/Guam", "Pacific/Guam"},
		{"Pacific/Port_Moresby", "Pacific/Port Moresby"},
		{"Pacific/Saipan", "Pacific/Saipan"},
		{"Pacific/Truk", "Pacific/Truk"},
		{"Pacific/Yap", "Pacific/Yap"},
		{"Australia/Lord_Howe", "Australia/Lord Howe"},
		{"Asia/Magadan", "Ásie/Magadan"},
		{"Etc/GMT-11", "Etc/GMT-11"},
		{"Pacific/Efate", "Pacific/Efate"},
		{"Pacific/Guadalcanal", "Pacific/Guadalcanal"},
		{"Pacific/Kosrae", "Pacific/Kosrae"},
		{"Pacific/Noumea", "Pacific/Noumea"},
		{"Pacific/Ponape", "Pacific/Ponape"},
		{"SST", "SST"},
		{"Pacific/Norfolk", "Pacific/Norfolk"},
		{"Antarctica/McMurdo", "Antarctica/McMurdo"},
		{"Asia/Anadyr", "Ásie/Anadyr"},
		{"Asia/Kamchatka", "Ásie/Kamchatka"},
		{"Etc/GMT-12", "Etc/GMT-12"},
		{"NST", "NST"},
		{"Pacific/Auckland", "Pacific/Auckland"},
		{"Pacific/Fiji", "Pacific/Fiji"},
		{"Pacific/Funafuti", "Pacific/Funafuti"},
		{"Pacific/Kwajalein", "Pacific/Kwajalein"},
		{"Pacific/Majuro", "Pacific/Majuro"},
		{"Pacific/Nauru", "Pacific/Nauru"},
		{"Pacific/Tarawa", "Pacific/Tarawa"},
		{"Pacific/Wake", "Pacific/Wake"},
		{"Pacific/Wallis", "Pacific/Wallis"},
		{"Pacific/Chatham", "Pacific/Chatham"},
		{"Etc/GMT-13", "Etc/GMT-13"},
		{"Pacific/Enderbury", "Pacific/Enderbury"},
		{"Pacific/Tongatapu", "Pacific/Tongatapu"},
		{"Etc/GMT-14", "Etc/GMT-14"},
		{"Pacific/Kiritimati", "Pacific/Kiritimati"},
		{"Pacific/Samoa", "Pacific/Samoa"},
		{"US/Samoa", "US/Samoa"},
		{"America/Atka", "Amerika/Atka"},
		{"SystemV/HST10", "SystemV/HST10"},
		{"US/Aleutian", "US/Aleutian"},
		{"US/Hawaii", "US/Hawaii"},
		{"SystemV/YST9", "SystemV/YST9"},
		{"SystemV/YST9YDT", "SystemV/YST9YDT"},
		{"US/Alaska", "US/Alaska"},
		{"America/Ensenada", "Amerika/Ensenada"},
		{"Canada/Pacific", "Canada/Pacific"},
		{"Canada/Yukon", "Canada/Yukon"},
		{"Mexico/BajaNorte", "Mexico/BajaNorte"},
		{"PST8PDT", "PST8PDT"},
		{"SystemV/PST8", "SystemV/PST8"},
		{"SystemV/PST8PDT", "SystemV/PST8PDT"},
		{"US/Pacific", "US/Pacific"},
		{"US/Pacific-New", "US/Pacific-New"},
		{"America/Shiprock", "Amerika/Shiprock"},
		{"Canada/Mountain", "Canada/Mountain"},
		{"MST7MDT", "MST7MDT"},
		{"Mexico/BajaSur", "Mexico/BajaSur"},
		{"Navajo", "Navajo"},
		{"SystemV/MST7", "SystemV/MST7"},
		{"SystemV/MST7MDT", "SystemV/MST7MDT"},
		{"US/Arizona", "US/Arizona"},
		{"US/Mountain", "US/Mountain"},
		{"America/North_Dakota/Center", "Amerika/North Dakota/Center"},
		{"CST6CDT", "CST6CDT"},
		{"Canada/Central", "Canada/Central"},
		{"Canada/East-Saskatchewan", "Canada/East-Saskatchewan"},
		{"Canada/Saskatchewan", "Canada/Saskatchewan"},
		{"Chile/EasterIsland", "Chile/EasterIsland"},
		{"Mexico/General", "Mexico/General"},
		{"SystemV/CST6", "SystemV/CST6"},
		{"SystemV/CST6CDT", "SystemV/CST6CDT"},
		{"US/Central", "US/Central"},
		{"America/Fort_Wayne", "Amerika/Fort Wayne"},
		{"America/Indiana/Indianapolis", "Amerika/Indiana/Indianapolis"},
		{"America/Kentucky/Louisville", "Amerika/Kentucky/Louisville"},
		{"America/Knox_IN", "Amerika/Knox IN"},
		{"Brazil/Acre", "Brazil/Acre"},
		{"Canada/Eastern", "Canada/Eastern"},
		{"Cuba", "Cuba"},
		{"EST5EDT", "EST5EDT"},
		{"Jamaica", "Jamaica"},
		{"SystemV/EST5", "SystemV/EST5"},
		{"SystemV/EST5EDT", "SystemV/EST5EDT"},
		{"US/East-Indiana", "US/East-Indiana"},
		{"US/Eastern", "US/Eastern"},
		{"US/Indiana-Starke", "US/Indiana-Starke"},
		{"US/Michigan", "US/Michigan"},
		{"America/Virgin", "Amerika/Virgin"},
		{"Brazil/West", "Brazil/West"},
		{"Canada/Atlantic", "Canada/Atlantic"},
		{"Chile/Continental", "Chile/Continental"},
		{"SystemV/AST4", "SystemV/AST4"},
		{"SystemV/AST4ADT", "SystemV/AST4ADT"},
		{"Canada/Newfoundland", "Canada/Newfoundland"},
		{"Antarctica/Rothera", "Antarctica/Rothera"},
		{"Brazil/East", "Brazil/East"},
		{"Brazil/DeNoronha", "Brazil/DeNoronha"},
		{"America/Danmarkshavn", "Amerika/Danmarkshavn"},
		{"Eire", "Eire"},
		{"Etc/GMT+0", "Etc/GMT+0"},
		{"Etc/GMT-0", "Etc/GMT-0"},
		{"Etc/GMT0", "Etc/GMT0"},
		{"Etc/Greenwich", "Etc/Greenwich"},
		{"Etc/Universal", "Etc/Universal"},
		{"Etc/Zulu", "Etc/Zulu"},
		{"GB", "GB"},
		{"GB-Eire", "GB-Eire"},
		{"GMT0", "GMT0"},
		{"Greenwich", "Greenwich"},
		{"Iceland", "Iceland"},
		{"Portugal", "Portugal"},
		{"UCT", "UCT"},
		{"Universal", "Universal"},
		{"Zulu", "Zulu"},
		{"Poland", "Poland"},
		{"Asia/Istanbul", "Ásie/Istanbul"},
		{"Asia/Tel_Aviv", "Ásie/Tel Aviv"},
		{"Egypt", "Egypt"},
		{"Europe/Nicosia", "Evropa/Nicosia"},
		{"Israel", "Israel"},
		{"Libya", "Libya"},
		{"Turkey", "Turkey"},
		{"W-SU", "W-SU"},
		{"Mideast/Riyadh87", "Mideast/Riyadh87"},
		{"Mideast/Riyadh88", "Mideast/Riyadh88"},
		{"Mideast/Riyadh89", "Mideast/Riyadh89"},
		{"Iran", "Iran"},
		{"Asia/Oral", "Ásie/Oral"},
		{"Antarctica/Vostok", "Antarctica/Vostok"},
		{"Asia/Qyzylorda", "Ásie/Qyzylorda"},
		{"Asia/Pontianak", "Ásie/Pontianak"},
		{"Asia/Chongqing", "Ásie/Chongqing"},
		{"Asia/Macau", "Ásie/Macau"},
		{"Asia/Makassar", "Ásie/Makassar"},
		{"Australia/West", "Australia/West"},
		{"Hongkong", "Hongkong"},
		{"PRC", "PRC"},
		{"Singapore", "Singapore"},
		{"Asia/Choibalsan", "Ásie/Choibalsan"},
		{"Japan", "Japan"},
		{"ROK", "ROK"},
		{"Australia/North", "Australia/North"},
		{"Australia/South", "Australia/South"},
		{"Australia/Yancowinna", "Australia/Yancowinna"},
		{"Asia/Sakhalin", "Ásie/Sakhalin"},
		{"Australia/ACT", "Australia/ACT"},
		{"Australia/Canberra", "Australia/Canberra"},
		{"Australia/NSW", "Australia/NSW"},
		{"Australia/Queensland", "Australia/Queensland"},
		{"Australia/Tasmania", "Australia/Tasmania"},
		{"Australia/Victoria", "Australia/Victoria"},
		{"Australia/LHI", "Australia/LHI"},
		{"Antarctica/South_Pole", "Antarctica/South Pole"},
		{"Kwajalein", "Kwajalein"},
		{"NZ", "NZ"},
		{"NZ-CHAT", "NZ-CHAT"},
		{"", ""}
	};

	/**
	 * ListResourceBundle calls this method to build its lookup map; it puts each row's first
	 * element as the key and the second as the value. Every row must therefore hold exactly a key
	 * String and a non-null value, since a null key or value makes that loading throw
	 * NullPointerException. If a key appeared twice, the later row would replace the earlier one
	 * in the map. Not every label has a mnemonic row: BUTTON_EXIT, BUTTON_HELP, BUTTON_INSTALL and
	 * BUTTON_UNDO have none, so asking for, say, "BUTTON_EXIT_MNEMONIC" searches the parent chain
	 * and throws MissingResourceException if no parent defines it. Time zone rows map an ID to a
	 * display name: underscores become spaces, and the America, Europe, Africa and Asia prefixes
	 * are localized ("America/New_York" gives "Amerika/New York"). Other prefixes such as Pacific
	 * or Australia stay unchanged.
	 */
	public Object[][] getContents() {
		// Returns the one static array built when the class was initialized, not a new array on
		// each call. The Color objects in it are therefore shared by every lookup through this
		// bundle.
		return contents_;
	}

}
