/*
 * Norwegian variant of the same bundle: getBundle selects it for a Norwegian locale by the _no
 * suffix and reads its key/value pairs through getContents.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclMessageResources_no extends ListResourceBundle {

	/**
	 * Not a bundle entry, since contents_ does not list it, so changing it alters no displayed
	 * text.
	 */
	private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft\n"
			+ "Examplesoft Presentation Services (Web)\n" + "(C)Copyright Examplesoft 2000,2003\n" + "All rights reserved\n"
			+ "US Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract "
			+ "w/Examplesoft";
	/**
	 * Holds the same base name as in the other variants, so code that reads this constant from any
	 * variant loads the same locale-selected bundle.
	 */
	public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";

	// IDs for translated strings
	public static final String ERROR_MSG = "ERROR_MSG";
	/**
	 * Keys are matched by exact string value. If a value here differs from the key a caller looks
	 * up, this locale falls back to the parent bundle or fails with MissingResourceException.
	 */
	public static final String WARNING_MSG = "WARNING_MSG";
	public static final String INFO_MSG = "INFO_MSG";
	public static final String UNKN_MSG = "UNKN_MSG";

	/**
	 * {0} marks the field in each of these texts. {1} and {2} keep the same order as in the other
	 * variants, so callers pass one argument list for every locale.
	 */
	public static final String VALIDATION_NULL = "VALIDATION_NULL";
	public static final String VALIDATION_RANGE = "VALIDATION_RANGE";
	public static final String VALIDATION_SIZE = "VALIDATION_SIZE";
	public static final String VALIDATION_REQUIRED = "VALIDATION_REQUIRED";
	public static final String VALIDATION_CLASS = "VALIDATION_CLASS";

	public static final String CLOSE_TEXT = "CLOSE_TEXT";
	public static final String ERROR_ALT_TEXT = "ERROR_ALT_TEXT";
	public static final String INFO_ALT_TEXT = "INFO_ALT_TEXT";
	public static final String WARNING_ALT_TEXT = "WARNING_ALT_TEXT";
	public static final String UNKNOWN_ALT_TEXT = "UNKNOWN_ALT_TEXT";

	public static final String CLASS_STRING = "CLASS_STRING";
	public static final String CLASS_NUMBER = "CLASS_NUMBER";
	public static final String CLASS_INT = "CLASS_INT";
	public static final String CLASS_DOUBLE = "CLASS_DOUBLE";

	public static final String FDA_TITLE_CLOSE_MSG = "FDA_TITLE_CLOSE_MSG";
	public static final String FDA_TEXT_CLOSE_MSG = "FDA_TEXT_CLOSE_MSG";

	/**
	 * Hands back the static array as is. The base class calls this lazily on the first lookup, not
	 * when the bundle object is created.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * Non-ASCII letters are written as Unicode escapes, which javac turns into characters before
	 * parsing, so the file compiles the same under any source encoding. The trailing comma after
	 * the last pair is legal Java.
	 */
	private static final Object[][] contents_ = {
			{ ERROR_MSG, "Feil" },
			{ WARNING_MSG, "Advarsel" },
			{ INFO_MSG, "Informasjon" },
			{ UNKN_MSG, "Ukjent" },

			{
					VALIDATION_NULL,
					"FWP0001E Verdien i {0}-feltet kan ikke v\u00e6re tom eller inneholde en nullverdi." },
			{ VALIDATION_RANGE, "FWP0002E Verdien i {0}-feltet m\u00e5 v\u00e6re i omr\u00e5det mellom {1} og {2}." },
			{ VALIDATION_SIZE, "FWP0003E Verdien i {0}-feltet m\u00e5 ha en lenge mellom {1} og {2}." },
			{
					VALIDATION_REQUIRED,
					"FWP0004E Det obligatoriske {0}-feltet kan ikke v\u00e6re tomt eller inneholde en nullverdi." },
			{ VALIDATION_CLASS, "FWP0005E Verdien i {0}-feltet m\u00e5 v\u00e6re av klassetypen {1}." },

			{ FDA_TITLE_CLOSE_MSG, "Lukk melding" },
			{
					FDA_TEXT_CLOSE_MSG,
					"Klikk p\u00e5 denne linken for \u00e5 avvise meldingene som vises. Skjermen oppdateres og resten av innholdet flyttes opp. Du mister ikke data som er lagt inn p\u00e5 denne skjermen." },
			{ CLOSE_TEXT, "Lukk melding" },
			{ ERROR_ALT_TEXT, "Feilmeldingsbilde" },
			{ INFO_ALT_TEXT, "Informasjonsmeldingsbilde" },
			{ WARNING_ALT_TEXT, "Varselmeldingsbilde" },
			{ UNKNOWN_ALT_TEXT, "Ukjent meldingsbilde" },

			{ CLASS_STRING, "Streng" },
			{ CLASS_NUMBER, "Tall" },
			{ CLASS_INT, "Heltall" },
			{ CLASS_DOUBLE, "Dobbel" },
	};

}
