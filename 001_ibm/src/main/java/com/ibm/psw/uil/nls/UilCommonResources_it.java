/*
 * Supplies Italian resources as a Java ListResourceBundle: button and menu labels with their
 * one-letter hotkeys, status colors and labels, two message patterns, and Italian display names
 * for time-zone IDs. The whole table is one static two-column array, built when the class
 * initializes. getContents hands that array to ListResourceBundle, which turns it into a
 * key-to-value map on the first lookup and answers getObject, getString and getKeys from that map.
 * Status keys are not literals. The static keyBG, keyFG, keyLabel and keyAbbrev helpers build them
 * from an index, so callers must use the same helper and index to read a status entry back. A key
 * missing here falls through to any parent bundle that ResourceBundle loading has attached, and
 * otherwise raises MissingResourceException.
 */
package com.ibm.psw.uil.nls;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * The class must stay public and keep the _it suffix. ResourceBundle.getBundle finds a bundle
 * class by appending the locale suffix to a base name, so the base name in CLASS_NAME resolves to
 * this class for an Italian locale. A locale with a country, such as it_IT, also falls back to
 * this class when no more specific class exists. Because it extends ListResourceBundle, only
 * getContents has to be supplied here; lookup, key enumeration and parent fallback all come from
 * the superclass.
 */
public class UilCommonResources_it extends ListResourceBundle implements IUilRes
{
    /**
     * A private compile-time constant holding notice text. It is not a row of contents_, so
     * getKeys never lists it and no getObject or getString call can reach it through the bundle.
     */
    private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\nPS for the Web\n(C)Copyright Example Corp 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";
    
    /**
     * ResourceBundle.getBundle creates bundle classes reflectively, and that needs a public
     * constructor with no arguments. Removing this constructor, or making it non-public, makes
     * loading the bundle for this locale fail.
     */
    public UilCommonResources_it() {
        // ListResourceBundle's constructor builds nothing from the table. The lookup map is filled
        // from getContents lazily, on the first lookup or key enumeration. A row with a null key
        // or value would therefore surface then, as a NullPointerException from
        // ListResourceBundle, rather than during construction.
        super();
    }

    /**
     * Each row is read as {key, value}, and the key must be a String. Most values are Strings, but
     * the status background and foreground rows hold java.awt.Color objects.
     * ResourceBundle.getString casts the looked-up value to String, so calling getString(keyBG(3))
     * throws ClassCastException. Those rows must be read with getObject and cast to Color;
     * keyBG(3), for example, yields Color(0, 152, 56). Hotkey rows hold a one-character String
     * such as "D" for BUTTON_DELETE_MNEMONIC.
     */
    public Object [][] getContents() {
        // Every call returns the very array held in the static contents_ field, so all instances
        // share it, and a caller that changes a row changes it for every instance built
        // afterwards. ListResourceBundle copies the rows into a map in array order, so if a key
        // appeared twice, the later row would be the one looked up.
        return contents_;
    }

    // translator:
    //   Variables are expressed as {0}, {1}, etc. in English or translated strings.
    //     and again in the key string, but think of then as parameter values
    //     that may be in any order when the bundles are queried.


    // method generates keys:
    // "status.<i>.color.bg",
    public static final String keyBG(int i) { return "status." + i + ".color.bg"; }
     // "status.<i>.color.fg",
    public static final String keyFG(int i) { return "status." + i + ".color.fg"; }
     // "status.<i>.text.label",
    public static final String keyLabel(int i) { return "status." + i + ".text.label"; }
     // "status.<i>.text.abbrev",
    public static final String keyAbbrev(int i) { return "status." + i + ".text.abbrev"; }


    /**
     * This is the base bundle name, without the _it suffix. ResourceBundle.getBundle(CLASS_NAME,
     * Locale.ITALIAN) would load this class, while other locales search other suffixes and reach
     * this class only if their fallback chain passes through "it". ORIENT_BUNDLE below is a
     * separate base name, and neither constant is loaded anywhere in this class.
     */
    public static final String CLASS_NAME = "com.ibm.psw.uil.nls.UilCommonResources";
    
    // NL text describing current orientation
    public static final String ORIENT_BUNDLE = "com.ibm.psw.uil.nls.CurrentOrientation";
    
    /**
     * The status rows come in groups of four (background, foreground, label, abbreviation) for
     * indices 0 through 16 and for -1, giving 18 groups and 72 rows. As a worked case, keyBG(9)
     * builds "status.9.color.bg", which maps to Color(245, 0, 0); keyFG(9) maps to Color.white,
     * keyLabel(9) to "Critico" and keyAbbrev(9) to "Crit". Index -1 builds keys such as
     * "status.-1.color.bg". An index with no rows, such as 17, finds nothing here. Abbreviations
     * are held to five characters, per their comments. Time-zone rows are keyed by the exact,
     * case-sensitive zone ID, so "America/Mexico_City" yields "America/Città del Messico". Values
     * that are later formatted with java.text.MessageFormat, such as the {0} patterns, treat a
     * single quote as an escape character, so a literal apostrophe in such a value has to be
     * doubled.
     */
    private static final Object [][] contents_ = {

 	{ "BUTTON_ADD",			"Aggiungi"},
 	{ "BUTTON_ADD_MNEMONIC",	"A" /* Hotkey for Add         */ },
 	{ "BUTTON_ADVANCED",		"Avanzato..."},
 	{ "BUTTON_ADVANCED_MNEMONIC",	"v" /* Hotkey for Advanced    */},
 	{ "BUTTON_APPLY",		"Applica"},
 	{ "BUTTON_APPLY_MNEMONIC",	"A" /* Hotkey for Apply       */ },
 	{ "BUTTON_BACK",		"Indietro"},
 	{ "BUTTON_BACK_MNEMONIC",	"B" /* Hotkey for Back        */ },
 	{ "BUTTON_BROWSE",		"Sfoglia"},
 	{ "BUTTON_BROWSE_MNEMONIC",	"B" /* Hotkey for Browse      */ },
 	{ "BUTTON_CANCEL",		"Annulla"},
 	{ "BUTTON_CANCEL_MNEMONIC",	"C" /* Hotkey for Cancel      */ },
 	{ "BUTTON_CHANGE",		"Modifica"},
 	{ "BUTTON_CHANGE_MNEMONIC",	"h" /* Hotkey for Change      */ },
 	{ "BUTTON_CLOSE",		"Chiudi"},
 	{ "BUTTON_CLOSE_MNEMONIC",	"C" /* Hotkey for Close       */ },
 	{ "BUTTON_CREATE",		"Crea"},
 	{ "BUTTON_CREATE_MNEMONIC",	"C" /* Hotkey for Create      */ },
 	{ "BUTTON_DELETE",		"Elimina"},
 	{ "BUTTON_DELETE_MNEMONIC",	"D" /* Hotkey for Delete      */ },
 	{ "BUTTON_REPLACE",		"Sostituisci"},
 	{ "BUTTON_REPLACE_MNEMONIC",	"R" /* Hotkey for Replace      */ },
 	{ "BUTTON_DOWN",		"Gi\u00f9"},
 	{ "BUTTON_DOWN_MNEMONIC",	"o" /* Hotkey for Down        */ },
 	{ "BUTTON_EXIT",		"Esci"},
 	{ "BUTTON_FIND",		"Trova"},
 	{ "BUTTON_FIND_MNEMONIC",	"F" /* Hotkey for Find        */ },
 	{ "BUTTON_FINISH",		"Fine"},
 	{ "BUTTON_FINISH_MNEMONIC",	"F" /* Hotkey for Finish      */ },
	{ "BUTTON_HELP",		"Guida"},
 	{ "BUTTON_INSTALL",		"Installa"},
 	{ "BUTTON_NEXT",		"Successivo"},
 	{ "BUTTON_NEXT_MNEMONIC",	"N" /* Hotkey for Next        */ },
 	{ "BUTTON_OK",			"OK"},
 	{ "BUTTON_OK_MNEMONIC",		"A" /* Hotkey for OK          */ },
 	{ "BUTTON_PREV",		"Precedente"},
 	{ "BUTTON_PREV_MNEMONIC",	"I" /* Hotkey for Previous    */ },
 	{ "BUTTON_PROPERTIES",		"Propriet\u00e0..."},
 	{ "BUTTON_PROPERTIES_MNEMONIC",	"r" /* Hotkey for Properties  */ },
 	{ "BUTTON_STOP",		"Interrompi"},
 	{ "BUTTON_STOP_MNEMONIC",	"o" /* Hotkey for Stop        */ },
 	{ "BUTTON_UNDO",		"Annulla"},
 	{ "BUTTON_UP",			"Su"},
 	{ "BUTTON_UP_MNEMONIC",		"U" /* Hotkey for Up          */ },

    	{ "CONSOLE_MENU",		"Console"},
    	{ "CONSOLE_MENU_MNEMONIC",	"C"},

    	{ "FILE_MENU",			"File"},
    	{ "FILE_MENU_MNEMONIC",		"F"},

 	{ "PRINT_MENU",			"Stampa"},
 	{ "PRINT_MENU_MNEMONIC",	"I" /* Hotkey for Print...    */ },

 	{ "SAVE_MENU",			"Salva (hardcode)"},
 	{ "SAVE_MNEMONIC",		"v" /* File - Save...         */ },
 	{ "RESTORE_MENU",		"Ripristina (hardcode)"},
 	{ "RESTORE_MENU_MNEMONIC",	"R" /* File - Restore...      */ },

 	{ "SAVE_DIALOG_MENU",		"Salva Workspace..."},
 	{ "SAVE_DIALOG_MNEMONIC",	"S"},
 	{ "RESTORE_DIALOG_MENU",	"Apri Workspace..."},
 	{ "RESTORE_DIALOG_MENU_MNEMONIC", "A"},
 	{ "MANAGE_DIALOG_MENU",		"Gestisci Workspace..."},
 	{ "MANAGE_DIALOG_MENU_MNEMONIC", "G"},
 
   { "WORKSPACE_MENU",		"Workspace"},
 	{ "WORKSPACE_MENU_MNEMONIC",	"F"},

 	{ "SIGNOFF_MENU",		"Sign off"},
 	{ "SIGNOFF_MENU_MNEMONIC",	"S"},

 	{ "EXIT_MENU",			"Esci"},
 	{ "EXIT_MENU_MNEMONIC",		"x"},

 	{ "EDIT_MENU",			"Modifica"},
 	{ "EDIT_MENU_MNEMONIC",		"E"},

 	{ "CUT_MENU",			"Taglia"},
 	{ "CUT_MENU_MNEMONIC",		"t"},

 	{ "COPY_MENU",			"Copia"},
 	{ "COPY_MENU_MNEMONIC",		"C"},

 	{ "PASTE_MENU",			"Incolla"},
 	{ "PASTE_MENU_MNEMONIC",	"I"},

 	{ "DELETE_MENU",		"Elimina"},
 	{ "DELETE_MENU_MNEMONIC",	"D"},

 	{ "SELECT_ALL_MENU",		"Seleziona tutto"},
 	{ "SELECT_ALL_MENU_MNEMONIC",	"A"},

 	{ "SELECT_NONE_MENU",		"Deseleziona tutto"},
 	{ "SELECT_NONE_MENU_MNEMONIC",	"D"},

 	{ "FIND_MENU",			"Trova"},
 	{ "FIND_MENU_MNEMONIC",		"F" /* Hotkey for Find... Edit-Find      */ },

 	{ "STOP_MENU",			"Interrompi"},
 	{ "STOP_MENU_MNEMONIC",		"p" /* Hotkey for Stop      */ },

 	{ "UNDO_MENU",			"Annulla"},
 	{ "UNDO_MENU_MNEMONIC",		"U"},

 	{ "VIEW_MENU",			"Visualizza"},
 	{ "VIEW_MENU_MNEMONIC",		"V"},

 	{ "REFRESH_MENU",		"Aggiorna"},
 	{ "REFRESH_MENU_MNEMONIC",	"R"},
 
 	{ "SHOW_MENU",			"Mostra"},
 	{ "SHOW_MENU_MNEMONIC",		"S"},

 	{ "OPTIONS_MENU",		"Opzioni"},
 	{ "OPTIONS_MENU_MNEMONIC",	"A"},

 	{ "PREFS_MENU",			"Preferenze..."},
 	{ "PREFS_MENU_MNEMONIC",	"r"},

 	{ "BACK_MENU",			"Indietro"},
    	{ "BACK_MENU_MNEMONIC",		"B"},
    	{ "FORWARD_MENU",		"Inoltra"},
    	{ "FORWARD_MENU_MNEMONIC",	"F"},

 	{ "ZOOMIN_MENU",		"Zoom avanti"},
 	{ "ZOOMIN_MENU_MNEMONIC",	"i"},
 	{ "ZOOMOUT_MENU",		"Zoom indietro"},
 	{ "ZOOMOUT_MENU_MNEMONIC",	"o"},
 
    	{ "ACTIONS_MENU",		"Azioni"},
    	{ "ACTIONS_MENU_MNEMONIC",	"A"},

    	{ "WINDOW_MENU",		"Finestra"},
    	{ "WINDOW_MENU_MNEMONIC",	"F"},

    	{ "SELECTED_MENU",		"Selezionato"},
    	{ "SELECTED_MENU_MNEMONIC",	"S"},
    
    	{ "HELP_MENU",			"Guida"},
    	{ "HELP_MENU_MNEMONIC",		"H" /* Hotkey for Help            */ },
 
        //Tivoli items
    	{ "TIVOLI_MESSAGE",		"Messaggio"},
 
 // workspace status codes
 	// Color triples (RGB) and text labels
 	{ keyBG( 0), new Color( 144, 216, 144)}, // CustomNorm1
 	{ keyFG( 0), Color.black }, // fg black
 	{ keyLabel( 0), "CustomNorm1" },
 	{ keyAbbrev( 0), "Cnrm1" }, // 5 characters maximum
	//
 	{ keyBG( 1), new Color(  64, 200,  88)}, // CustomNorm2
 	{ keyFG( 1), Color.black }, // fg black
 	{ keyLabel( 1), "CustomNorm2" },
 	{ keyAbbrev( 1), "Cnrm2" }, // 5 characters maximum
	//
 	{ keyBG( 2), new Color(  16, 176,  48)}, // CustomNorm3
 	{ keyFG( 2), Color.black }, // fg black
 	{ keyLabel( 2), "CustomNorm3" },
 	{ keyAbbrev( 2), "Cnrm3" }, // 5 characters maximum
	//
 	{ keyBG( 3), new Color(   0, 152,  56)}, // Normale
 	{ keyFG( 3), Color.black }, // fg black
 	{ keyLabel( 3), "Normale" },
 	{ keyAbbrev( 3), "Norm" }, // 5 characters maximum
	//
 	{ keyBG( 4), new Color( 248, 248, 152)}, // CustomWarn1
 	{ keyFG( 4), Color.black }, // fg black
 	{ keyLabel( 4), "CustomWarn1" },
 	{ keyAbbrev( 4), "Cwrn1" }, // 5 characters maximum
	//
 	{ keyBG( 5), new Color( 248, 232,  64)}, // Avvertenza
 	{ keyFG( 5), Color.black }, // fg black
 	{ keyLabel( 5), "Avvertenza" },
 	{ keyAbbrev( 5), "Warn" }, // 5 characters maximum
	//
 	{ keyBG( 6), new Color( 248, 192,  16)}, // CustomWarn3
 	{ keyFG( 6), Color.black }, // fg black
 	{ keyLabel( 6), "CustomWarn3" },
 	{ keyAbbrev( 6), "Cwrn3" }, // 5 characters maximum
	//
 	{ keyBG( 7), new Color( 240, 155,   0)}, // Minor
 	{ keyFG( 7), Color.black }, // fg black
 	{ keyLabel( 7), "Minor" }, // minor
 	{ keyAbbrev( 7), "Min" }, // 5 characters maximum
	//
 	{ keyBG( 8), new Color( 245, 110, 105)}, // CustomError1
 	{ keyFG( 8), Color.white }, // fg white
 	{ keyLabel( 8), "CustomError1" },
 	{ keyAbbrev( 8), "Cerr1" }, // 5 characters maximum
	//
 	{ keyBG( 9), new Color( 245,   0,   0)}, // Critico
 	{ keyFG( 9), Color.white }, // fg white
 	{ keyLabel( 9), "Critico" }, // Critical
 	{ keyAbbrev( 9), "Crit" }, // 5 characters maximum
	//
 	{ keyBG(10), new Color( 215,  35,   0)}, // CustomError3
 	{ keyFG(10), Color.white }, // fg white
 	{ keyLabel(10), "CustomError3" },
 	{ keyAbbrev(10), "Cerr3" }, // 5 characters maximum
	//
 	{ keyBG(11), new Color( 144,  0,    0)}, // CustomError4
 	{ keyFG(11), Color.white }, // fg white
 	{ keyLabel(11), "CustomError4" },
 	{ keyAbbrev(11), "Cerr4" }, // 5 characters maximum
	//
 	{ keyBG(12), Color.black}, // Fatale 
 	{ keyFG(12), Color.white }, // fg white
 	{ keyLabel(12), "Grave" },
 	{ keyAbbrev(12), "Ftl" }, // 5 characters maximum
	//
 	{ keyBG(13), new Color( 176, 192, 248)}, // CustomApp1
 	{ keyFG(13), Color.black }, // fg black
 	{ keyLabel(13), "CustomApp1" },
 	{ keyAbbrev(13), "Capp1" }, // 5 characters maximum
	//
 	{ keyBG(14), new Color( 136, 168, 248)}, // CustomApp2
 	{ keyFG(14), Color.white }, // fg white
 	{ keyLabel(14), "CustomApp2" },
 	{ keyAbbrev(14), "Capp2" }, // 5 characters maximum
	//
 	{ keyBG(15), new Color(  88, 120, 248)}, // Sconosciuto 
 	{ keyFG(15), Color.white }, // fg white
 	{ keyLabel(15), "Sconosciuto" },
 	{ keyAbbrev(15), "Unkn" }, // 5 characters maximum
	//
 	{ keyBG(16), new Color(  16,  40, 208)}, // CustomApp4
 	{ keyFG(16), Color.white }, // fg white
 	{ keyLabel(16), "CustomApp4" },
 	{ keyAbbrev(16), "Capp4" }, // 5 characters maximum
	//
 	{ keyBG(-1), new Color( 176, 152, 224)}, // Non definito
 	{ keyFG(-1), Color.black }, // fg black
 	{ keyLabel(-1), "Non definito" },
 	{ keyAbbrev(-1), "Undf" }, // 5 characters maximum

 	{ "STATUS_DESCRIPTION_REQUIRED", "{0} richiesto." },
 	{ "STATUS_DESCRIPTION_ERROR", "{0} Questa voce non \u00e8 valida." },

	// Time zone internationalizations
    	{ "Etc/GMT+12"          , "Etc/GMT+12"},
    	{ "Etc/GMT+11"          , "Etc/GMT+11"},
    	{ "MIT"                 , "MIT"},
    	{ "Pacific/Apia"        , "Pacifico/Apia"},
    	{ "Pacific/Midway"      , "Pacifico/Midway"},
    	{ "Pacific/Niue"        , "Pacifico/Niue"},
    	{ "Pacific/Pago_Pago"   , "Pacifico/Pago Pago"},
    	{ "America/Adak"        , "America/Adak"},
    	{ "Etc/GMT+10"          , "Etc/GMT+10"},
    	{ "HST"                 , "HST"},
    	{ "Pacific/Fakaofo"     , "Pacifico/Fakaofo"},
    	{ "Pacific/Honolulu"    , "Pacifico/Honolulu"},
    	{ "Pacific/Johnston"    , "Pacifico/Johnston"},
    	{ "Pacific/Rarotonga"   , "Pacifico/Rarotonga"},
    	{ "Pacific/Tahiti"      , "Pacifico/Tahiti"},
    	{ "Pacific/Marquesas"   , "Pacifico/Marquesas"},
    	{ "America/Anchorage"   , "America/Anchorage"},
    	{ "America/Juneau"      , "America/Juneau"},
    	{ "America/Nome"        , "America/Nome"},
    	{ "America/Yakutat"     , "America/Yakutat"},
    	{ "AST"                 , "AST"},
    	{ "Etc/GMT+9"           , "Etc/GMT+9"},
    	{ "Pacific/Gambier"     , "Pacifico/Gambier"},
    	{ "America/Dawson"      , "America/Dawson"},
    	{ "America/Los_Angeles" , "America/Los Angeles"},
    	{ "America/Tijuana"     , "America/Tijuana"},
    	{ "America/Vancouver"   , "America/Vancouver"},
    	{ "America/Whitehorse"  , "America/Whitehorse"},
    	{ "Etc/GMT+8"           , "Etc/GMT+8"},
    	{ "Pacific/Pitcairn"    , "Pacifico/Pitcairn"},
    	{ "PST"                 , "PST"},
    	{ "America/Boise"       , "America/Boise"},
    	{ "America/Chihuahua"   , "America/Chihuahua"},
    	{ "America/Dawson_Creek", "America/Dawson Creek"},
    	{ "America/Denver"      , "America/Denver"},
    	{ "America/Edmonton"    , "America/Edmonton"},
    	{ "America/Hermosillo"  , "America/Hermosillo"},
    	{ "America/Inuvik"      , "America/Inuvik"},
    	{ "America/Mazatlan"    , "America/Mazatlan"},
    	{ "America/Phoenix"     , "America/Phoenix"},
    	{ "America/Yellowknife" , "America/Yellowknife"},
    	{ "Etc/GMT+7"           , "Etc/GMT+7"},
    	{ "MST"                 , "MST"},
    	{ "PNT"                 , "PNT"},
    	{ "America/Belize"      , "America/Belize"},
    	{ "America/Cambridge_Bay", "America/Cambridge Bay"},
    	{ "America/Cancun"      , "America/Cancun"},
    	{ "America/Chicago"     , "America/Chicago"},
    	{ "America/Costa_Rica"  , "America/Costa Rica"},
    	{ "America/El_Salvador" , "America/El Salvador"},
    	{ "America/Guatemala"   , "America/Guatemala"},
    	{ "America/Managua"     , "America/Managua"},
    	{ "America/Menominee"   , "America/Menominee"},
    	{ "America/Merida"      , "America/Merida"},
    	{ "America/Mexico_City" , "America/Citt\u00e0 del Messico"},
    	{ "America/Monterrey"   , "America/Monterrey"},
    	{ "America/Rainy_River" , "America/Rainy River"},
    	{ "America/Regina"      , "America/Regina"},
    	{ "America/Swift_Current", "America/Swift Current"},
    	{ "America/Tegucigalpa" , "America/Tegucigalpa"},
    	{ "America/Winnipeg"    , "America/Winnipeg"},
    	{ "CST"                 , "CST"},
    	{ "Etc/GMT+6"           , "Etc/GMT+6"},
    	{ "Pacific/Easter"      , "Pacifico/Isola di Pasqua"},
    	{ "Pacific/Galapagos"   , "Pacifico/Galapagos"},
    	{ "America/Bogota"      , "America/Bogota"},
    	{ "America/Cayman"      , "America/Cayman"},
    	{ "America/Detroit"     , "America/Detroit"},
    	{ "America/Eirunepe"    , "America/Eirunepe"},
    	{ "America/Grand_Turk"  , "America/Grand Turk"},
    	{ "America/Guayaquil"   , "America/Guayaquil"},
    	{ "America/Havana"      , "America/Havana"},
    	{ "America/Indiana/Knox", "America/Indiana/Knox"},
    	{ "America/Indiana/Marengo", "America/Indiana/Marengo"},
    	{ "America/Indiana/Vevay", "America/Indiana/Vevay"},
    	{ "America/Indianapolis", "America/Indianapolis"},
    	{ "America/Iqaluit"     , "America/Iqaluit"},
    	{ "America/Jamaica"     , "America/Giamaica"},
    	{ "America/Kentucky/Monticello", "America/Kentucky/Monticello"},
    	{ "America/Lima"        , "America/Lima"},
    	{ "America/Louisville"  , "America/Louisville"},
    	{ "America/Montreal"    , "America/Montreal"},
    	{ "America/Nassau"      , "America/Nassau"},
    	{ "America/New_York"    , "America/New York"},
    	{ "America/Nipigon"     , "America/Nipigon"},
    	{ "America/Panama"      , "America/Panama"},
    	{ "America/Pangnirtung" , "America/Pangnirtung"},
    	{ "America/Port-au-Prince", "America/Port-au-Prince"},
    	{ "America/Porto_Acre"  , "America/Porto Acre"},
    	{ "America/Rio_Branco"  , "America/Rio Branco"},
    	{ "America/Rankin_Inlet", "America/Rankin Inlet"},
    	{ "America/Thunder_Bay" , "America/Thunder Bay"},
    	{ "EST"                 , "EST"},
    	{ "Etc/GMT+5"           , "Etc/GMT+5"},
    	{ "IET"                 , "IET"},
    	{ "America/Anguilla"    , "America/Anguilla"},
    	{ "America/Antigua"     , "America/Antigua"},
    	{ "America/Aruba"       , "America/Aruba"},
    	{ "America/Asuncion"    , "America/Asuncion"},
    	{ "America/Barbados"    , "America/Barbados"},
    	{ "America/Boa_Vista"   , "America/Boa Vista"},
    	{ "America/Caracas"     , "America/Caracas"},
    	{ "America/Cuiaba"      , "America/Cuiaba"},
    	{ "America/Curacao"     , "America/Curacao"},
    	{ "America/Dominica"    , "America/Dominica"},
    	{ "America/Glace_Bay"   , "America/Glace Bay"},
    	{ "America/Goose_Bay"   , "America/Goose Bay"},
    	{ "America/Grenada"     , "America/Grenada"},
    	{ "America/Guadeloupe"  , "America/Guadalupe"},
    	{ "America/Guyana"      , "America/Guyana"},
    	{ "America/Halifax"     , "America/Halifax"},
    	{ "America/La_Paz"      , "America/La Paz"},
    	{ "America/Manaus"      , "America/Manaus"},
    	{ "America/Martinique"  , "America/Martinique"},
    	{ "America/Montserrat"  , "America/Montserrat"},
    	{ "America/Port_of_Spain", "America/Port of Spain"},
    	{ "America/Porto_Velho" , "America/Porto Velho"},
    	{ "America/Puerto_Rico" , "America/Puerto Rico"},
    	{ "America/Santiago"    , "America/Santiago"},
    	{ "America/Santo_Domingo", "America/Santo Domingo"},
    	{ "America/St_Kitts"    , "America/St. Kitts"},
    	{ "America/St_Lucia"    , "America/St. Lucia"},
    	{ "America/St_Thomas"   , "America/St. Thomas"},
    	{ "America/St_Vincent"  , "America/St. Vincent"},
    	{ "America/Thule"       , "America/Thule"},
    	{ "America/Tortola"     , "America/Tortola"},
    	{ "Antarctica/Palmer"   , "Antarctica/Palmer"},
    	{ "Atlantic/Bermuda"    , "Atlantic/Bermuda"},
    	{ "Atlantic/Stanley"    , "Atlantic/Stanley"},
    	{ "Etc/GMT+4"           , "Etc/GMT+4"},
    	{ "PRT"                 , "PRT"},
    	{ "America/St_Johns"    , "America/St. Johns"},
    	{ "CNT"                 , "CNT"},
    	{ "AGT"                 , "AGT"},
    	{ "America/Araguaina"   , "America/Araguaina"},
    	{ "America/Belem"       , "America/Belem"},
    	{ "America/Buenos_Aires", "America/Buenos Aires"},
    	{ "America/Catamarca"   , "America/Catamarca"},
    	{ "America/Cayenne"     , "America/Cayenne"},
    	{ "America/Cordoba"     , "America/Cordoba"},
    	{ "America/Fortaleza"   , "America/Fortaleza"},
    	{ "America/Godthab"     , "America/Godthab"},
    	{ "America/Jujuy"       , "America/Jujuy"},
    	{ "America/Maceio"      , "America/Maceio"},
    	{ "America/Mendoza"     , "America/Mendoza"},
    	{ "America/Miquelon"    , "America/Miquelon"},
    	{ "America/Montevideo"  , "America/Montevideo"},
    	{ "America/Paramaribo"  , "America/Paramaribo"},
    	{ "America/Recife"      , "America/Recife"},
    	{ "America/Rosario"     , "America/Rosario"},
    	{ "America/Sao_Paulo"   , "America/San Paolo"},
    	{ "BET"                 , "BET"},
    	{ "Etc/GMT+3"           , "Etc/GMT+3"},
    	{ "America/Noronha"     , "America/Noronha"},
    	{ "Atlantic/South_Georgia","Atlantic/Sud Georgia"},
    	{ "Etc/GMT+2"           , "Etc/GMT+2"},
    	{ "America/Scoresbysund", "America/Scoresbysund"},
    	{ "Atlantic/Azores"     , "Atlantic/Azores"},
    	{ "Atlantic/Cape_Verde" , "Atlantic/Capo Verde"},
    	{ "Atlantic/Jan_Mayen"  , "Atlantic/Jan Mayen"},
    	{ "Etc/GMT+1"           , "Etc/GMT+1"},
    	{ "Africa/Abidjan"      , "Africa/Abidjan"},
    	{ "Africa/Accra"        , "Africa/Accra"},
    	{ "Africa/Bamako"       , "Africa/Bamako"},
    	{ "Africa/Banjul"       , "Africa/Banjul"},
    	{ "Africa/Bissau"       , "Africa/Bissau"},
    	{ "Africa/Casablanca"   , "Africa/Casablanca"},
    	{ "Africa/Conakry"      , "Africa/Conakry"},
    	{ "Africa/Dakar"        , "Africa/Dakar"},
    	{ "Africa/El_Aaiun"     , "Africa/El Aaiun"},
    	{ "Africa/Freetown"     , "Africa/Freetown"},
    	{ "Africa/Lome"         , "Africa/Lome"},
    	{ "Africa/Monrovia"     , "Africa/Monrovia"},
    	{ "Africa/Nouakchott"   , "Africa/Nouakchott"},
    	{ "Africa/Ouagadougou"  , "Africa/Ouagadougou"},
    	{ "Africa/Sao_Tome"     , "Africa/Sao Tome"},
    	{ "Africa/Timbuktu"     , "Africa/Timbuktu"},
    	{ "Atlantic/Canary"     , "Atlantico/Canarie"},
    	{ "Atlantic/Faeroe"     , "Atlantico/Faeroe"},
    	{ "Atlantic/Madeira"    , "Atlantico/Madeira"},
    	{ "Atlantic/Reykjavik"  , "Atlantico/Reykjavik"},
    	{ "Atlantic/St_Helena"  , "Atlantico/Sant'Elena"},
    	{ "Etc/GMT"             , "Etc/GMT"},
    	{ "Etc/UCT"             , "Etc/UCT"},
    	{ "Etc/UTC"             , "Etc/UTC"},
    	{ "Europe/Belfast"      , "Europa/Belfast"},
    	{ "Europe/Dublin"       , "Europa/Dublino"},
    	{ "Europe/Lisbon"       , "Europa/Lisbona"},
    	{ "Europe/London"       , "Europa/Londra"},
    	{ "GMT"                 , "GMT"},
    	{ "UTC"                 , "UTC"},
    	{ "WET"                 , "WET"},
    	{ "Africa/Algiers"      , "Africa/Algeri"},
    	{ "Africa/Bangui"       , "Africa/Bangui"},
    	{ "Africa/Brazzaville"  , "Africa/Brazzaville"},
    	{ "Africa/Ceuta"        , "Africa/Ceuta"},
    	{ "Africa/Douala"       , "Africa/Douala"},
    	{ "Africa/Kinshasa"     , "Africa/Kinshasa"},
    	{ "Africa/Lagos"        , "Africa/Lagos"},
    	{ "Africa/Libreville"   , "Africa/Libreville"},
    	{ "Africa/Luanda"       , "Africa/Luanda"},
    	{ "Africa/Malabo"       , "Africa/Malabo"},
    	{ "Africa/Ndjamena"     , "Africa/Ndjamena"},
    	{ "Africa/Niamey"       , "Africa/Niamey"},
    	{ "Africa/Porto-Novo"   , "Africa/Porto-Novo"},
    	{ "Africa/Tunis"        , "Africa/Tunisi"},
    	{ "Africa/Windhoek"     , "Africa/Windhoek"},
    	{ "Arctic/Longyearbyen" , "Arctic/Longyearbyen" },
    	{ "CET"                 , "CET"},
    	{ "ECT"                 , "ECT"},
    	{ "Etc/GMT-1"           , "Etc/GMT-1"},
    	{ "Europe/Amsterdam"    , "Europa/Amsterdam"},
    	{ "Europe/Andorra"      , "Europa/Andorra"},
    	{ "Europe/Belgrade"     , "Europa/Belgrado"},
    	{ "Europe/Berlin"       , "Europa/Berlino"},
    	{ "Europe/Bratislava"   , "Europa/Bratislava"},
    	{ "Europe/Brussels"     , "Europa/Bruxelles"},
    	{ "Europe/Budapest"     , "Europa/Budapest"},
    	{ "Europe/Copenhagen"   , "Europa/Copenhagen"},
    	{ "Europe/Gibraltar"    , "Europa/Gibilterra"},
    	{ "Europe/Ljubljana"    , "Europa/Lubiana"},
    	{ "Europe/Luxembourg"   , "Europa/Lussemburgo"},
    	{ "Europe/Madrid"       , "Europa/Madrid"},
    	{ "Europe/Malta"        , "Europa/Malta"},
    	{ "Europe/Monaco"       , "Europa/Monaco"},
    	{ "Europe/Oslo"         , "Europa/Oslo"},
    	{ "Europe/Paris"        , "Europa/Parigi"},
    	{ "Europe/Prague"       , "Europa/Praga"},
    	{ "Europe/Rome"         , "Europa/Roma"},
    	{ "Europe/San_Marino"   , "Europa/San Marino"},
    	{ "Europe/Sarajevo"     , "Europa/Sarajevo"},
    	{ "Europe/Skopje"       , "Europa/Skopje"},
    	{ "Europe/Stockholm"    , "Europa/Stoccolma"},
    	{ "Europe/Tirane"       , "Europa/Tirana"},
    	{ "Europe/Vaduz"        , "Europa/Vaduz"},
    	{ "Europe/Vatican"      , "Europa/Vaticano"},
    	{ "Europe/Vienna"       , "Europa/Vienna"},
    	{ "Europe/Warsaw"       , "Europa/Varsavia"},
    	{ "Europe/Zagreb"       , "Europa/Zagabria"},
    	{ "Europe/Zurich"       , "Europa/Zurigo"},
    	{ "MET"                 , "MET"},
    	{ "Africa/Blantyre"     , "Africa/Blantyre"},
    	{ "Africa/Bujumbura"    , "Africa/Bujumbura"},
    	{ "Africa/Cairo"        , "Africa/Cairo"},
    	{ "Africa/Gaborone"     , "Africa/Gaborone"},
    	{ "Africa/Harare"       , "Africa/Harare"},
    	{ "Africa/Johannesburg" , "Africa/Johannesburg"},
    	{ "Africa/Kigali"       , "Africa/Kigali"},
    	{ "Africa/Lubumbashi"   , "Africa/Lubumbashi"},
    	{ "Africa/Lusaka"       , "Africa/Lusaka"},
    	{ "Africa/Maputo"       , "Africa/Maputo"},
    	{ "Africa/Maseru"       , "Africa/Maseru"},
    	{ "Africa/Mbabane"      , "Africa/Mbabane"},
    	{ "Africa/Tripoli"      , "Africa/Tripoli"},
    	{ "ART"                 , "ART"},
    	{ "Asia/Amman"          , "Asia/Amman"},
    	{ "Asia/Beirut"         , "Asia/Beirut"},
    	{ "Asia/Damascus"       , "Asia/Damasco"},
    	{ "Asia/Gaza"           , "Asia/Gaza"},
    	{ "Asia/Jerusalem"      , "Asia/Gerusalemme"},
    	{ "Asia/Nicosia"        , "Asia/Nicosia"},
    	{ "CAT"                 , "CAT"},
    	{ "EET"                 , "EET"},
    	{ "Etc/GMT-2"           , "Etc/GMT-2"},
    	{ "Europe/Athens"       , "Europa/Atene"},
    	{ "Europe/Bucharest"    , "Europa/Bucharest"},
    	{ "Europe/Chisinau"     , "Europa/Chisinau"},
    	{ "Europe/Helsinki"     , "Europa/Helsinki"},
    	{ "Europe/Istanbul"     , "Europa/Istanbul"},
    	{ "Europe/Kaliningrad"  , "Europa/Kaliningrad"},
    	{ "Europe/Kiev"         , "Europa/Kiev"},
    	{ "Europe/Minsk"        , "Europa/Minsk"},
    	{ "Europe/Riga"         , "Europa/Riga"},
    	{ "Europe/Simferopol"   , "Europa/Simferopol"},
    	{ "Europe/Sofia"        , "Europa/Sofia"},
    	{ "Europe/Tallinn"      , "Europa/Tallinn"},
    	{ "Europe/Uzhgorod"     , "Europa/Uzhgorod"},
    	{ "Europe/Vilnius"      , "Europa/Vilnius"},
    	{ "Europe/Zaporozhye"   , "Europa/Zaporozhye"},
    	{ "Africa/Addis_Ababa"  , "Africa/Addis Abeba"},
    	{ "Africa/Asmera"       , "Africa/Asmara"},
    	{ "Africa/Dar_es_Salaam", "Africa/Dar es Salaam"},
    	{ "Africa/Djibouti"     , "Africa/Djibouti"},
    	{ "Africa/Kampala"      , "Africa/Kampala"},
    	{ "Africa/Khartoum"     , "Africa/Khartoum"},
    	{ "Africa/Mogadishu"    , "Africa/Mogadiscio"},
    	{ "Africa/Nairobi"      , "Africa/Nairobi"},
    	{ "Antarctica/Syowa"    , "Antarctica/Syowa"},
    	{ "Asia/Aden"           , "Asia/Aden"},
    	{ "Asia/Baghdad"        , "Asia/Baghdad"},
    	{ "Asia/Bahrain"        , "Asia/Bahrain"},
    	{ "Asia/Kuwait"         , "Asia/Kuwait"},
    	{ "Asia/Qatar"          , "Asia/Qatar"},
    	{ "Asia/Riyadh"         , "Asia/Riyadh"},
    	{ "EAT"                 , "EAT"},
    	{ "Etc/GMT-3"           , "Etc/GMT-3"},
    	{ "Europe/Moscow"       , "Europa/Mosca"},
    	{ "Europe/Tiraspol"     , "Europa/Tiraspol"},
    	{ "Indian/Antananarivo" , "Indiano/Antananarivo"},
    	{ "Indian/Comoro"       , "Indiano/Comoro"},
    	{ "Indian/Mayotte"      , "Indiano/Mayotte"},
    	{ "Asia/Riyadh87"       , "Asia/Riyadh87"},
    	{ "Asia/Riyadh88"       , "Asia/Riyadh88"},
    	{ "Asia/Riyadh89"       , "Asia/Riyadh89"},
    	{ "Asia/Tehran"         , "Asia/Tehran"},
    	{ "Asia/Aqtau"          , "Asia/Aqtau"},
    	{ "Asia/Baku"           , "Asia/Baku"},
    	{ "Asia/Dubai"          , "Asia/Dubai"},
    	{ "Asia/Muscat"         , "Asia/Muscat"},
    	{ "Asia/Tbilisi"        , "Asia/Tbilisi"},
    	{ "Asia/Yerevan"        , "Asia/Yerevan"},
    	{ "Etc/GMT-4"           , "Etc/GMT-4"},
    	{ "Europe/Samara"       , "Europa/Samara"},
    	{ "Indian/Mahe"         , "Indiano/Mahe"},
    	{ "Indian/Mauritius"    , "Indiano/Mauritius"},
    	{ "Indian/Reunion"      , "Indiano/Reunion"},
    	{ "NET"                 , "NET"},
    	{ "Asia/Kabul"          , "Asia/Kabul"},
    	{ "Asia/Aqtobe"         , "Asia/Aqtobe"},
    	{ "Asia/Ashgabat"       , "Asia/Ashgabat"},
    	{ "Asia/Ashkhabad"      , "Asia/Ashkhabad"},
    	{ "Asia/Bishkek"        , "Asia/Bishkek"},
    	{ "Asia/Dushanbe"       , "Asia/Dushanbe"},
    	{ "Asia/Karachi"        , "Asia/Karachi"},
    	{ "Asia/Samarkand"      , "Asia/Samarcanda"},
    	{ "Asia/Tashkent"       , "Asia/Tashkent"},
    	{ "Asia/Yekaterinburg"  , "Asia/Yekaterinburg"},
    	{ "Etc/GMT-5"           , "Etc/GMT-5"},
    	{ "Indian/Chagos"       , "Indiano/Chagos"},
    	{ "Indian/Kerguelen"    , "Indiano/Kerguelen"},
    	{ "Indian/Maldives"     , "Indiano/Maldive"},
    	{ "PLT"                 , "PLT"},
    	{ "Asia/Calcutta"       , "Asia/Calcutta"},
    	{ "IST"                 , "IST"},
    	{ "Asia/Katmandu"       , "Asia/Katmandu"},
    	{ "Antarctica/Mawson"   , "Antartide/Mawson"},
    	{ "Asia/Almaty"         , "Asia/Almaty"},
    	{ "Asia/Colombo"        , "Asia/Colombo"},
    	{ "Asia/Dacca"          , "Asia/Dacca"},
    	{ "Asia/Dhaka"          , "Asia/Dhaka"},
    	{ "Asia/Novosibirsk"    , "Asia/Novosibirsk"},
    	{ "Asia/Omsk"           , "Asia/Omsk"},
    	{ "Asia/Thimbu"         , "Asia/Thimbu"},
    	{ "Asia/Thimphu"        , "Asia/Thimphu"},
    	{ "BST"                 , "BST"},
    	{ "Etc/GMT-6"           , "Etc/GMT-6"},
    	{ "Asia/Rangoon"        , "Asia/Rangoon"},
    	{ "Indian/Cocos"        , "Indiano/Cocos"},
    	{ "Antarctica/Davis"    , "Antartide/Davis"},
    	{ "Asia/Bangkok"        , "Asia/Bangkok"},
    	{ "Asia/Hovd"           , "Asia/Hovd"},
    	{ "Asia/Jakarta"        , "Asia/Giakarta"},
    	{ "Asia/Krasnoyarsk"    , "Asia/Krasnoyarsk"},
    	{ "Asia/Phnom_Penh"     , "Asia/Phnom Penh"},
    	{ "Asia/Saigon"         , "Asia/Saigon"},
    	{ "Asia/Vientiane"      , "Asia/Vientiane"},
    	{ "Etc/GMT-7"           , "Etc/GMT-7"},
    	{ "Indian/Christmas"    , "Indiano/Christmas"},
    	{ "VST"                 , "VST"},
    	{ "Antarctica/Casey"    , "Antartide/Casey"},
    	{ "Asia/Brunei"         , "Asia/Brunei"},
    	{ "Asia/Chungking"      , "Asia/Chungking"},
    	{ "Asia/Harbin"         , "Asia/Harbin"},
    	{ "Asia/Hong_Kong"      , "Asia/Hong Kong"},
    	{ "Asia/Irkutsk"        , "Asia/Irkutsk"},
    	{ "Asia/Kashgar"        , "Asia/Kashgar"},
    	{ "Asia/Kuala_Lumpur"   , "Asia/Kuala Lumpur"},
    	{ "Asia/Kuching"        , "Asia/Kuching"},
    	{ "Asia/Macao"          , "Asia/Macao"},
    	{ "Asia/Manila"         , "Asia/Manila"},
    	{ "Asia/Shanghai"       , "Asia/Shanghai"},
    	{ "Asia/Singapore"      , "Asia/Singapore"},
    	{ "Asia/Taipei"         , "Asia/Taipei"},
    	{ "Asia/Ujung_Pandang"  , "Asia/Ujung Pandang"},
    	{ "Asia/Ulan_Bator"     , "Asia/Ulan Bator"},
    	{ "Asia/Ulaanbaatar"    , "Asia/Ulaanbaatar"},
    	{ "Asia/Urumqi"         , "Asia/Urumqi"},
    	{ "Australia/Perth"     , "Australia/Perth"},
    	{ "CTT"                 , "CTT"},
    	{ "Etc/GMT-8"           , "Etc/GMT-8"},
    	{ "Asia/Dili"           , "Asia/Dili"},
    	{ "Asia/Jayapura"       , "Asia/Jayapura"},
    	{ "Asia/Pyongyang"      , "Asia/Pyongyang"},
    	{ "Asia/Seoul"          , "Asia/Seoul"},
    	{ "Asia/Tokyo"          , "Asia/Tokyo"},
    	{ "Asia/Yakutsk"        , "Asia/Yakutsk"},
    	{ "Etc/GMT-9"           , "Etc/GMT-9"},
    	{ "JST"                 , "JST"},
    	{ "Pacific/Palau"       , "Pacifico/Palau"},
    	{ "ACT"                 , "ACT"},
    	{ "Australia/Adelaide"  , "Australia/Adelaide"},
    	{ "Australia/Broken_Hill" , "Australia/Broken Hill"},
    	{ "Australia/Darwin"    , "Australia/Darwin"},
    	{ "AET"                 , "AET"},
    	{ "Antarctica/DumontDUrville", "Antartide/DumontDUrville"},
    	{ "Asia/Vladivostok"    , "Asia/Vladivostok"},
    	{ "Australia/Brisbane"  , "Australia/Brisbane"},
    	{ "Australia/Hobart"    , "Australia/Hobart"},
    	{ "Australia/Lindeman"  , "Australia/Lindeman"},
    	{ "Australia/Melbourne" , "Australia/Melbourne"},
    	{ "Australia/Sydney"    , "Australia/Sydney"},
    	{ "Etc/GMT-10"          , "Etc/GMT-10"},
    	{ "Pacific/Guam"        , "Pacifico/Guam"},
    	{ "Pacific/Port_Moresby", "Pacifico/Port Moresby"},
    	{ "Pacific/Saipan"      , "Pacifico/Saipan"},
    	{ "Pacific/Truk"        , "Pacifico/Truk"},
    	{ "Pacific/Yap"         , "Pacifico/Yap"},
    	{ "Australia/Lord_Howe" , "Australia/Lord Howe"},
    	{ "Asia/Magadan"        , "Asia/Magadan"},
    	{ "Etc/GMT-11"          , "Etc/GMT-11"},
    	{ "Pacific/Efate"       , "Pacifico/Efate"},
    	{ "Pacific/Guadalcanal" , "Pacifico/Guadalcanal"},
    	{ "Pacific/Kosrae"      , "Pacifico/Kosrae"},
    	{ "Pacific/Noumea"      , "Pacifico/Noumea"},
    	{ "Pacific/Ponape"      , "Pacifico/Ponape"},
    	{ "SST"                 , "SST"},
    	{ "Pacific/Norfolk"     , "Pacifico/Norfolk"},
    	{ "Antarctica/McMurdo"  , "Antartide/McMurdo"},
    	{ "Asia/Anadyr"         , "Asia/Anadyr"},
    	{ "Asia/Kamchatka"      , "Asia/Kamchatka"},
    	{ "Etc/GMT-12"          , "Etc/GMT-12"},
    	{ "NST"                 , "NST"},
    	{ "Pacific/Auckland"    , "Pacifico/Auckland"},
    	{ "Pacific/Fiji"        , "Pacifico/Fiji"},
    	{ "Pacific/Funafuti"    , "Pacifico/Funafuti"},
    	{ "Pacific/Kwajalein"   , "Pacifico/Kwajalein"},
    	{ "Pacific/Majuro"      , "Pacifico/Majuro"},
    	{ "Pacific/Nauru"       , "Pacifico/Nauru"},
    	{ "Pacific/Tarawa"      , "Pacifico/Tarawa"},
    	{ "Pacific/Wake"        , "Pacifico/Wake"},
    	{ "Pacific/Wallis"      , "Pacifico/Wallis"},
    	{ "Pacific/Chatham"     , "Pacifico/Chatham"},
    	{ "Etc/GMT-13"          , "Etc/GMT-13"},
    	{ "Pacific/Enderbury"   , "Pacifico/Enderbury"},
    	{ "Pacific/Tongatapu"   , "Pacifico/Tongatapu"},
    	{ "Etc/GMT-14"          , "Etc/GMT-14"},
    	{ "Pacific/Kiritimati"  , "Pacifico/Kiritimati"},
	{ "Pacific/Samoa"       , "Pacifico/Samoa"},
    	{ "US/Samoa"				, "Stati Uniti/Samoa"},
    	{ "America/Atka"		, "America/Atka"},
    	{ "SystemV/HST10"		, "SystemV/HST10"},
    	{ "US/Aleutian"			, "Stati Uniti/Aleutian"},
    	{ "US/Hawaii"			, "Stati Uniti/Hawaii"},
    	{ "SystemV/YST9"		, "SystemV/YST9"},
    	{ "SystemV/YST9YDT"		, "SystemV/YST9YDT"},
    	{ "US/Alaska"			, "Stati Uniti/Alaska"},
    	{ "America/Ensenada"	, "America/Ensenada"},
    	{ "Canada/Pacific"		, "Canada/Pacifico"},
    	{ "Canada/Yukon"		, "Canada/Yukon"},
    	{ "Mexico/BajaNorte"	, "Messico/BajaNorte"},
    	{ "PST8PDT"				, "PST8PDT"},
    	{ "SystemV/PST8"		, "SystemV/PST8"},
    	{ "SystemV/PST8PDT"		, "SystemV/PST8PDT"},
    	{ "US/Pacific"			, "Stati Uniti/Pacifico"},
    	{ "US/Pacific-New"		, "Stati Uniti/Pacifico-Nuovo"},
    	{ "America/Shiprock"	, "America/Shiprock"},
    	{ "Canada/Mountain"		, "Canada/Mountain"},
    	{ "MST7MDT"				, "MST7MDT"},
    	{ "Mexico/BajaSur"		, "Messico/BajaSur"},
    	{ "Navajo"				, "Navajo"},
	{ "SystemV/MST7"		, "SystemV/MST7"},
	{ "SystemV/MST7MDT"		, "SystemV/MST7MDT"},
    	{ "US/Arizona"			, "Stati Uniti/Arizona"},
    	{ "US/Mountain"			, "Stati Uniti/Rilievi"},
    	{ "America/North_Dakota/Center", "America/North Dakota/Centro"}, 
    	{ "CST6CDT"				, "CST6CDT"},
    	{ "Canada/Central"		, "Canada/Centrale"},
    	{ "Canada/East-Saskatchewan", "Canada/East-Saskatchewan"},
    	{ "Canada/Saskatchewan"	, "Canada/Saskatchewan"},
    	{ "Chile/EasterIsland"	, "Cile/EasterIsland"},
    	{ "Mexico/General"		, "Messico/Generale"},
    	{ "SystemV/CST6"		, "SystemV/CST6"},
    	{ "SystemV/CST6CDT"		, "SystemV/CST6CDT"},
    	{ "US/Central"			, "Stati Uniti/Centrale"},
    	{ "America/Fort_Wayne"	, "America/Fort Wayne"},
    	{ "America/Indiana/Indianapolis", "America/Indiana/Indianapolis"},
    	{ "America/Kentucky/Louisville", "America/Kentucky/Louisville"},
    	{ "America/Knox_IN"		, "America/Knox IN"},
    	{ "Brazil/Acre"			, "Brasile/Acre"}, 
    	{ "Canada/Eastern"		, "Canada/Orientale"},
    	{ "Cuba"				, "Cuba"},
    	{ "EST5EDT"				, "EST5EDT"},
    	{ "Jamaica"				, "Giamaica"},
    	{ "SystemV/EST5"		, "SystemV/EST5"},
    	{ "SystemV/EST5EDT"		, "SystemV/EST5EDT"},
    	{ "US/East-Indiana"		, "Stati Uniti/East-Indiana"},
    	{ "US/Eastern"			, "Stati Uniti/Orientale"}, 
    	{ "US/Indiana-Starke"	, "Stati Uniti/Indiana-Starke"},
    	{ "US/Michigan"			, "Stati Uniti/Michigan"},
    	{ "America/Virgin"		, "America/Virginia"},
    	{ "Brazil/West"			, "Brasile/Occidentale"}, 
    	{ "Canada/Atlantic"		, "Canada/Atlantico"},
    	{ "Chile/Continental"	, "Cile/Continentale"}, 
    	{ "SystemV/AST4"		, "SystemV/AST4"},
    	{ "SystemV/AST4ADT"		, "SystemV/AST4ADT"},
    	{ "Canada/Newfoundland"	, "Canada/Terranova"},
    	{ "Antarctica/Rothera"	, "Antartide/Rothera"},
    	{ "Brazil/East"			, "Brasile/Orientale"},
    	{ "Brazil/DeNoronha"	, "Brasile/DeNoronha"},
    	{ "America/Danmarkshavn", "America/Danmarkshavn"},
    	{ "Eire"				, "Eire"},
    	{ "Etc/GMT+0"			, "Etc/GMT+0"},
    	{ "Etc/GMT-0"			, "Etc/GMT-0"},
    	{ "Etc/GMT0"			, "Etc/GMT0"},
    	{ "Etc/Greenwich"		, "Etc/Greenwich"},
    	{ "Etc/Universal"		, "Etc/Universal"},
    	{ "Etc/Zulu"			, "Etc/Zulu"},
    	{ "GB"					, "GB"},
    	{ "GB-Eire"				, "GB-Eire"},
    	{ "GMT0"				, "GMT0"},
    	{ "Greenwich"			, "Greenwich"},
    	{ "Iceland"				, "Islanda"},
    	{ "Portugal"			, "Portogallo"},
    	{ "UCT"					, "UCT"},
    	{ "Universal"			, "Universale"},
    	{ "Zulu"				, "Zulu"},
    	{ "Poland"				, "Polonia"},
    	{ "Asia/Istanbul"		, "Asia/Istanbul"},
    	{ "Asia/Tel_Aviv"		, "Asia/Tel Aviv"},
    	{ "Egypt"				, "Egitto"},
    	{ "Europe/Nicosia"		, "Europa/Nicosia"},
    	{ "Israel"				, "Israele"},
    	{ "Libya"				, "Libia"},
    	{ "Turkey"				, "Turchia"},
    	{ "W-SU"				, "W-SU"},
    	{ "Mideast/Riyadh87"	, "Medio Oriente/Riyadh87"},
    	{ "Mideast/Riyadh88"	, "Medio Oriente/Riyadh88"},
    	{ "Mideast/Riyadh89"	, "Medio Oriente/Riyadh89"},
    	{ "Iran"				, "Iran"},
    	{ "Asia/Oral"			, "Asia/Oral"},
    	{ "Antarctica/Vostok"	, "Antartide/Vostok"},
    	{ "Asia/Qyzylorda"		, "Asia/Qyzylorda"},
    	{ "Asia/Pontianak"		, "Asia/Pontianak"},
    	{ "Asia/Chongqing"		, "Asia/Chongqing"},
    	{ "Asia/Macau"			, "Asia/Macau"},
    	{ "Asia/Makassar"		, "Asia/Makassar"},
    	{ "Australia/West"		, "Australia/Occidentale"},
    	{ "Hongkong"			, "Hongkong"},
    	{ "PRC"					, "PRC"},
    	{ "Singapore"			, "Singapore"},
    	{ "Asia/Choibalsan"		, "Asia/Choibalsan"},
    	{ "Japan"				, "Giappone"},
    	{ "ROK"					, "ROK"},
    	{ "Australia/North"		, "Australia/Nord"},
    	{ "Australia/South"		, "Australia/Sud"},
    	{ "Australia/Yancowinna", "Australia/Yancowinna"},
    	{ "Asia/Sakhalin"		, "Asia/Sakhalin"},
    	{ "Australia/ACT"		, "Australia/ACT"},
    	{ "Australia/Canberra"	, "Australia/Canberra"},
    	{ "Australia/NSW"		, "Australia/NSW"},
    	{ "Australia/Queensland", "Australia/Queensland"},
    	{ "Australia/Tasmania"	, "Australia/Tasmania"},
    	{ "Australia/Victoria"	, "Australia/Victoria"},
    	{ "Australia/LHI"		, "Australia/LHI"},
    	{ "Antarctica/South_Pole", "Antartide/Polo Sud"},
    	{ "Kwajalein"			, "Kwajalein"},
    	{ "NZ"					, "NZ"},
    	{ "NZ-CHAT"				, "NZ-CHAT"},


    { "", "" }

    };
}
