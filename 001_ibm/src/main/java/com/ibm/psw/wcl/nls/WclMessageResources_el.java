/*
 * Supplies the Greek text for the WCL message keys through the standard ListResourceBundle lookup.
 * Each public key constant holds a string equal to its own name, and getContents hands the
 * contents_ table to ResourceBundle, which pairs each key with its Greek value. Callers pass
 * BUNDLENAME to ResourceBundle.getBundle with a Greek locale, and the bundle machinery finds this
 * class by its _el suffix. A key missing here is then looked up in the parent bundle for the same
 * base name. The validation texts carry numbered placeholders that the caller fills in when it
 * formats them.
 */
package com.ibm.psw.wcl.nls;

/**
 * <p>Contains Greek messages for general WCL messages</p>.
 * <p>
 * WCL message IDs begin with a 3-character prefix (FWP).
 * </p>
 */

public class WclMessageResources_el extends java.util.ListResourceBundle
{
	private static final String COPYRIGHT =
	"Licensed Materials-Property of Examplesoft\n"+
	"PS for the Web\n"+
	"(C)Copyright Examplesoft 2000,2005\n" +
	"All rights reserved\n"+
	"US Govt Users Restricted Rights-Use,duplication,or disclosure "+
	"restricted by GSA ADP Schedule Contract w/Examplesoft";


	/**
	 * Both constants hold the base name without the _el suffix, because ResourceBundle.getBundle
	 * appends the locale suffix itself. Passing this class's full name would request a different
	 * base name.
	 */
	public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";

	
	/**
	 * These severity keys map to plain values with no placeholders, so their text can be shown
	 * without any formatting step.
	 */
	public static final String ERROR_MSG		=	"ERROR_MSG";
	public static final String WARNING_MSG		= 	"WARNING_MSG";
	public static final String INFO_MSG			= 	"INFO_MSG";
	public static final String UNKN_MSG			=	"UNKN_MSG";
	

	// Validation messages
	public static final String VALIDATION_NULL = "VALIDATION_NULL";
	/**
	 * Each validation value starts with its own ID, from FWP0001E for VALIDATION_NULL through
	 * FWP0005E for VALIDATION_CLASS. Every one uses {0}, RANGE and SIZE also use {1} and {2}, and
	 * CLASS also uses {1}. So formatting VALIDATION_RANGE with three arguments fills all three
	 * slots, and any extra argument is ignored. A single quote added to one of these patterns
	 * would need doubling under MessageFormat rules.
	 */
	public static final String VALIDATION_RANGE = "VALIDATION_RANGE";
	public static final String VALIDATION_SIZE = "VALIDATION_SIZE";
	public static final String VALIDATION_REQUIRED = "VALIDATION_REQUIRED";
	public static final String VALIDATION_CLASS = "VALIDATION_CLASS";

	// -------------------------------------------------------------------------
	/**
	* FDA and alt-text strings for reuse in other bundles. 
	*/		
	public static final String CLOSE_TEXT =
		"CLOSE_TEXT";
	/**
	 * In contents_ these alt-text rows come after the close-message rows. ListResourceBundle loads
	 * the rows into a map, so the order of the table has no effect on lookups.
	 */
	public static final String ERROR_ALT_TEXT = 
		"ERROR_ALT_TEXT";
	public static final String INFO_ALT_TEXT =
		"INFO_ALT_TEXT";
	public static final String WARNING_ALT_TEXT = 
		"WARNING_ALT_TEXT";	
	public static final String UNKNOWN_ALT_TEXT =
		"UNKNOWN_ALT_TEXT";
	
	// -------------------------------------------------------------------------
	/**
	* Bundle IDs for use with para classes that exist in message properties
	*/		
	public static final String CLASS_STRING = 
		"CLASS_STRING";
	/**
	 * The values for these type-name keys contain no placeholders, so they can be used as plain
	 * text or as an argument to another message.
	 */
	public static final String CLASS_NUMBER = 
		"CLASS_NUMBER";
	public static final String CLASS_INT = 
		"CLASS_INT";
	public static final String CLASS_DOUBLE = 
		"CLASS_DOUBLE";

	// -------------------------------------------------------------------------

	
	// extracted fda warning message
	public static final String FDA_TITLE_CLOSE_MSG = "FDA_TITLE_CLOSE_MSG";
	/**
	 * In contents_, FDA_TITLE_CLOSE_MSG and CLOSE_TEXT map to the same escaped character sequence.
	 * They differ only in the letter case of some hex digits, which Java treats as the same.
	 */
	public static final String FDA_TEXT_CLOSE_MSG = "FDA_TEXT_CLOSE_MSG";
	
	
	/**
     * Implement a method defined by ListResourceBundle to return
     * list of default resources.
     * @return an array of resources.
     */
	public Object []  [] getContents()
	{
		// Returns the shared static table itself rather than a copy, so every instance and every
		// caller see the same array.
		return contents_;
	}



	private static final Object [] [] contents_ =
	{
		{ERROR_MSG,		  							"\u03A3\u03C6\u03AC\u03BB\u03BC\u03B1"},
		{WARNING_MSG, 								"\u03A0\u03C1\u03BF\u03B5\u03B9\u03b4\u03BF\u03C0\u03BF\u03af\u03b7\u03c3\u03b7"},
		{INFO_MSG, 				  					"\u03A0\u03BB\u03B7\u03C1\u03BF\u03C6\u03BF\u03C1\u03B9\u03B1\u03BA\u03cc \u03BC\u03AE\u03BD\u03C5\u03BC\u03B1"},
		{UNKN_MSG,									"\u0386\u03B3\u03BD\u03C9\u03c3\u03C4\u03BF"},

		{ VALIDATION_NULL, "FWP0001E \u0397 \u03C4\u03b9\u03BC\u03AE \u03C3\u03C4\u03BF \u03C0\u03b5\u03B4\u03af\u03BF {0} \u03B4\u03b5\u03BD \u03BC\u03c0\u03bf\u03C1\u03b5\u03AF \u03BD\u03b1 \u03b5\u03af\u03BD\u03b1\u03B9 \u03BA\u03b5\u03BD\u03AE \u03AE \u03BD\u03b1 \u03AD\u03c7\u03B5\u03B9 \u03C4\u03b9\u03BC\u03AE null." },
		{ VALIDATION_RANGE, "FWP0002E \u0397 \u03c4\u03b9\u03BC\u03AE \u03C3\u03C4\u03BF \u03C0\u03b5\u03B4\u03af\u03BF {0} \u03C0\u03C1\u03AD\u03c0\u03b5\u03B9 \u03BD\u03b1 \u03BA\u03C5\u03BC\u03b1\u03af\u03BD\u03b5\u03C4\u03b1\u03B9 \u03bc\u03b5\u03c4\u03B1\u03be\u03cd {1} \u03BA\u03b1\u03B9 {2}." },
		{ VALIDATION_SIZE, "FWP0003E \u0397 \u03c4\u03b9\u03BC\u03AE \u03C3\u03C4\u03BF \u03C0\u03b5\u03B4\u03af\u03BF {0} \u03c0\u03C1\u03AD\u03c0\u03b5\u03B9 \u03BD\u03b1 \u03AD\u03c7\u03B5\u03B9 \u03BC\u03AE\u03ba\u03bf\u03C2 \u03b1\u03c0\u03cc {1} \u03AD\u03C9\u03C2 {2}." },
		{ VALIDATION_REQUIRED, "FWP0004E \u03a4\u03bf \u03b1\u03c0\u03b1\u03b9\u03c4\u03bf\u03cd\u03BC\u03B5\u03BD\u03bf \u03c0\u03B5\u03B4\u03af\u03bf {0} \u03b4\u03b5\u03BD \u03BC\u03c0\u03BF\u03c1\u03B5\u03AF \u03BD\u03b1 \u03b5\u03af\u03BD\u03b1\u03B9 \u03BA\u03b5\u03BD\u03cc \u03AE \u03BD\u03b1 \u03AD\u03c7\u03B5\u03B9 \u03c4\u03b9\u03BC\u03AE null." },
		{ VALIDATION_CLASS, "FWP0005E \u0397 \u03c4\u03b9\u03BC\u03AE \u03c4\u03BF\u03c5 \u03c0\u03B5\u03B4\u03af\u03BF\u03C5 {0} \u03c0\u03C1\u03AD\u03c0\u03b5\u03B9 \u03bd\u03b1 \u03AD\u03c7\u03B5\u03B9 \u03b5\u03af\u03B4\u03bf\u03C2 \u03BA\u03BB\u03AC\u03c3\u03b7\u03c2 {1}." },

		{ 	FDA_TITLE_CLOSE_MSG,
		"\u039A\u03BB\u03B5\u03af\u03c3\u03b9\u03bc\u03bf \u03bc\u03b7\u03bd\u03cd\u03bc\u03b1\u03c4\u03bf\u03C2"
		},
		{ 	FDA_TEXT_CLOSE_MSG,
		"\u0395\u03c0\u03b9\u03bb\u03ad\u03be\u03c4\u03b5 \u03b1\u03c5\u03c4\u03ae \u03c4\u03b7 \u03b4\u03b9\u03b1\u03c3\u03cd\u03bd\u03b4\u03b5\u03c3\u03b7 \u03b3\u03b9\u03b1 \u03bd\u03b1 \u03b1\u03c6\u03b1\u03b9\u03c1\u03b5\u03b8\u03bf\u03cd\u03bd \u03c4\u03b1 \u03bc\u03b7\u03bd\u03cd\u03bc\u03b1\u03c4\u03b1 \u03c0\u03bf\u03c5 \u03b5\u03bc\u03c6\u03b1\u03bd\u03af\u03b6\u03bf\u03bd\u03c4\u03b1\u03b9. \u0397 \u03bf\u03b8\u03cc\u03bd\u03b7 \u03b1\u03bd\u03b1\u03bd\u03b5\u03ce\u03bd\u03b5\u03c4\u03b1\u03b9 \u03ba\u03b1\u03b9 \u03bc\u03b5\u03c4\u03b1\u03ba\u03b9\u03bd\u03b5\u03af\u03c4\u03b1\u03b9 \u03c0\u03c1\u03bf\u03c2 \u03c4\u03b1 \u03b5\u03c0\u03ac\u03bd\u03c9 \u03c4\u03bf \u03c5\u03c0\u03cc\u03bb\u03bf\u03b9\u03c0\u03bf \u03c0\u03b5\u03c1\u03b9\u03b5\u03c7\u03cc\u03bc\u03b5\u03bd\u03bf \u03c4\u03b7\u03c2 \u03bf\u03b8\u03cc\u03bd\u03b7\u03c2. \u038c\u03bb\u03b1 \u03c4\u03b1 \u03b4\u03b5\u03b4\u03bf\u03bc\u03ad\u03bd\u03b1 \u03c0\u03bf\u03c5 \u03ba\u03b1\u03c4\u03b1\u03c7\u03c9\u03c1\u03ae\u03c3\u03b1\u03c4\u03b5 \u03c3\u03b5 \u03b1\u03c5\u03c4\u03ae \u03c4\u03b7\u03bd \u03bf\u03b8\u03cc\u03bd\u03b7 \u03b4\u03b9\u03b1\u03c4\u03b7\u03c1\u03bf\u03cd\u03bd\u03c4\u03b1\u03b9."
	},
	{ CLOSE_TEXT,
"\u039A\u03bb\u03b5\u03af\u03c3\u03b9\u03bc\u03bf \u03bc\u03b7\u03bd\u03cd\u03bc\u03b1\u03c4\u03bf\u03C2"
},
{ ERROR_ALT_TEXT, 
"\u0395\u03b9\u03ba\u03cc\u03bd\u03b1 \u03bc\u03b7\u03bd\u03cd\u03bc\u03b1\u03c4\u03bf\u03c2 \u03c3\u03c6\u03AC\u03bb\u03bc\u03B1\u03c4\u03bf\u03C2"
},
{ INFO_ALT_TEXT,
"\u0395\u03b9\u03ba\u03cc\u03bd\u03b1 \u03c0\u03bb\u03b7\u03C1\u03bf\u03c6\u03bf\u03c1\u03b9\u03b1\u03ba\u03bf\u03cd \u03bc\u03b7\u03bd\u03cd\u03bc\u03b1\u03c4\u03bf\u03C2"
},
{ WARNING_ALT_TEXT, 
"\u0395\u03b9\u03ba\u03cc\u03bd\u03b1 \u03c0\u03c1\u03bf\u03b5\u03b9\u03b4\u03bf\u03c0\u03bf\u03b9\u03b7\u03c4\u03b9\u03ba\u03bf\u03cd \u03bc\u03b7\u03bd\u03cd\u03bc\u03b1\u03c4\u03bf\u03C2"
},	
{ UNKNOWN_ALT_TEXT,
"\u0395\u03b9\u03ba\u03cc\u03bd\u03b1 \u03AC\u03B3\u03bd\u03c9\u03c3\u03c4\u03bf\u03c5 \u03bc\u03b7\u03bd\u03cd\u03bc\u03b1\u03c4\u03bf\u03C2"
}	,
{ CLASS_STRING,
"\u03A3\u03B5\u03b9\u03c1\u03AC \u03c7\u03b1\u03c1\u03b1\u03ba\u03c4\u03ae\u03c1\u03c9\u03BD"
},
{ CLASS_NUMBER, 
"\u0391\u03c1\u03b9\u03b8\u03BC\u03cc\u03C2"
},
{ CLASS_INT,
"\u0391\u03ba\u03ad\u03c1\u03b1\u03b9\u03bf\u03C2"
},
{ CLASS_DOUBLE, 
"\u0394\u03b9\u03c0\u03BB\u03AE\u03C2 \u03b1\u03ba\u03c1\u03af\u03b2\u03b5\u03b9\u03b1\u03C2"
}
};

}
