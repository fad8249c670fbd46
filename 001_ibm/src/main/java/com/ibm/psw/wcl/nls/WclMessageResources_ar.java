package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

public class WclMessageResources_ar extends ListResourceBundle {
private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp\nPS for the Web\n(C)Copyright Example Corp 2000,2005\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";
    
public static final String CLASS_NAME = "com.ibm.psw.wcl.nls.WclMessageResources";
/**
 * Base name without the locale suffix, the form getBundle needs; CLASS_NAME holds the same text.
 */
public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.WclMessageResources";

/**
 * Returns the same static array on each call. It is read once into a hash map, so values must be
 * non-null, and a repeated key would keep its later value.
 */
public Object[][] getContents() {
	return contents_;
}

/**
 * Key constants; each value equals its field name and is the exact key getString must receive.
 */
public static final String ERROR_MSG    = "ERROR_MSG";
public static final String WARNING_MSG  = "WARNING_MSG";
public static final String INFO_MSG     = "INFO_MSG";
public static final String UNKN_MSG     = "UNKN_MSG";

/**
 * Texts for these five keys begin with the codes FWP0001E to FWP0005E and carry numbered
 * placeholders. VALIDATION_NULL and VALIDATION_REQUIRED use {0} only, VALIDATION_RANGE and
 * VALIDATION_SIZE use {0}, {1} and {2}, and VALIDATION_CLASS uses {0} and {1}. A caller formatting
 * VALIDATION_RANGE must therefore pass three arguments, which fill the slots in index order.
 */
public static final String VALIDATION_NULL       = "VALIDATION_NULL";
public static final String VALIDATION_RANGE      = "VALIDATION_RANGE";
public static final String VALIDATION_SIZE       = "VALIDATION_SIZE";
public static final String VALIDATION_REQUIRED   = "VALIDATION_REQUIRED";
public static final String VALIDATION_CLASS      = "VALIDATION_CLASS";

public static final String CLOSE_TEXT            = "CLOSE_TEXT";
public static final String ERROR_ALT_TEXT        = "ERROR_ALT_TEXT";
public static final String INFO_ALT_TEXT         = "INFO_ALT_TEXT";
public static final String WARNING_ALT_TEXT      = "WARNING_ALT_TEXT";
public static final String UNKNOWN_ALT_TEXT      = "UNKNOWN_ALT_TEXT";

public static final String CLASS_STRING          = "CLASS_STRING";
public static final String CLASS_NUMBER          = "CLASS_NUMBER";
public static final String CLASS_INT             = "CLASS_INT";
public static final String CLASS_DOUBLE          = "CLASS_DOUBLE";

/**
 * FDA_TITLE_CLOSE_MSG and CLOSE_TEXT map to identical text in the table below, but they are
 * separate entries, so editing one leaves the other unchanged.
 */
public static final String FDA_TITLE_CLOSE_MSG        =  "FDA_TITLE_CLOSE_MSG";
public static final String FDA_TEXT_CLOSE_MSG         =  "FDA_TEXT_CLOSE_MSG";


/**
 * Twenty pairs, one for each key constant above. The order differs from the declaration order,
 * which is harmless because lookup goes by key.
 */
private static final Object[][] contents_ = {
		{ERROR_MSG,    "\u062E\u0637\u0623"},
		{WARNING_MSG,  "\u062A\u062D\u0630\u064A\u0631"},
		{INFO_MSG,     "\u0645\u0639\u0644\u0648\u0645\u0627\u062A"},
		{UNKN_MSG,     "\u063A\u064A\u0631 \u0645\u0639\u0631\u0648\u0641"},

		{VALIDATION_NULL,     "FWP0001E \u0627\u0644\u0642\u064A\u0645\u0629 \u0641\u064A \u0627\u0644\u0645\u062C\u0627\u0644 {0} \u0644\u0627 \u064A\u0645\u0643\u0646 \u0623\u0646 \u062A\u0643\u0648\u0646 \u062E\u0627\u0644\u064A\u0629 \u0623\u0648 \u0644\u0647\u0627 \u0642\u064A\u0645\u0629 \u0635\u0641\u0631\u064A\u0629."},
		{VALIDATION_RANGE,    "FWP0002E \u0627\u0644\u0642\u064A\u0645\u0629 \u0641\u064A \u0627\u0644\u0645\u062C\u0627\u0644 {0} \u064A\u062C\u0628 \u0623\u0646 \u062A\u0643\u0648\u0646 \u0641\u064A \u0627\u0644\u0645\u062F\u0649 \u0645\u0646 {1} \u0627\u0644\u0649 {2}."},
		{VALIDATION_SIZE,     "FWP0003E \u0627\u0644\u0642\u064A\u0645\u0629 \u0641\u064A \u0627\u0644\u0645\u062C\u0627\u0644 {0} \u064A\u062C\u0628 \u0623\u0646 \u064A\u0643\u0648\u0646 \u0637\u0648\u0644\u0647\u0627 \u0645\u0646 {1} \u0627\u0644\u0649 {2}."},
		{VALIDATION_REQUIRED, "FWP0004E \u0627\u0644\u0645\u062C\u0627\u0644 \u0627\u0644\u0645\u0637\u0644\u0648\u0628 {0} \u0644\u0627 \u064A\u0645\u0643\u0646 \u0623\u0646 \u064A\u0643\u0648\u0646 \u062E\u0627\u0644\u064A\u0627 \u0623\u0648 \u0644\u0647 \u0642\u064A\u0645\u0629 \u0635\u0641\u0631\u064A\u0629."},
		{VALIDATION_CLASS,    "FWP0005E \u0627\u0644\u0642\u064A\u0645\u0629 \u0641\u064A \u0627\u0644\u0645\u062C\u0627\u0644 {0} \u064A\u062C\u0628 \u0623\u0646 \u062A\u0643\u0648\u0646 \u0645\u0646 \u0646\u0648\u0639 \u0627\u0644\u0641\u0626\u0629 {1}."},

		{FDA_TITLE_CLOSE_MSG,   "\u0627\u063A\u0644\u0627\u0642 \u0627\u0644\u0631\u0633\u0627\u0644\u0629"},
		{FDA_TEXT_CLOSE_MSG,    "\u0627\u0636\u063A\u0637 \u0647\u0630\u0647 \u0627\u0644\u0648\u0635\u0644\u0629 \u0644\u0627\u063A\u0644\u0627\u0642 \u0627\u0644\u0631\u0633\u0627\u0626\u0644 \u0627\u0644\u0645\u0639\u0631\u0648\u0636\u0629. \u0633\u064A\u062A\u0645 \u062A\u062C\u062F\u064A\u062F \u0627\u0644\u0634\u0627\u0634\u0629 \u0644\u0639\u0631\u0636 \u0627\u0644\u0645\u062D\u062A\u0648\u064A\u0627\u062A \u0627\u0644\u0623\u062E\u0631\u0649 \u0641\u064A \u0627\u0644\u0634\u0627\u0634\u0629. \u0644\u0646 \u062a\u0641\u0642\u062f \u0623\u064a \u0628\u064a\u0627\u0646\u0627\u062a \u062a\u0645 \u0627\u062f\u062e\u0627\u0644\u0647\u0627 \u0641\u064a \u0647\u0630\u0647 \u0627\u0644\u0634\u0627\u0634\u0629."},

		{CLOSE_TEXT,            "\u0627\u063A\u0644\u0627\u0642 \u0627\u0644\u0631\u0633\u0627\u0644\u0629"},
		{ERROR_ALT_TEXT,        "\u0635\u0648\u0631\u0629 \u0631\u0633\u0627\u0644\u0629 \u0627\u0644\u062E\u0637\u0623"},
		{INFO_ALT_TEXT,         "\u0635\u0648\u0631\u0629 \u0631\u0633\u0627\u0644\u0629 \u0627\u0644\u0645\u0639\u0644\u0648\u0645\u0627\u062A"},
		{WARNING_ALT_TEXT,      "\u0635\u0648\u0631\u0629 \u0631\u0633\u0627\u0644\u0629 \u0627\u0644\u062A\u062D\u0630\u064A\u0631"},
		{UNKNOWN_ALT_TEXT,      "\u0635\u0648\u0631\u0629 \u0631\u0633\u0627\u0644\u0629 \u063A\u064A\u0631 \u0645\u0639\u0631\u0648\u0641\u0629"},

		{CLASS_STRING,          "\u0633\u0644\u0633\u0629 \u062D\u0631\u0648\u0641"},
		{CLASS_NUMBER, "\u0631\u0642\u0645"},
		{CLASS_INT,    "\u0639\u062F\u062F \u0635\u062D\u064A\u062D"},
		{CLASS_DOUBLE, "\u0645\u0632\u062F\u0648\u062C"}
};


};
