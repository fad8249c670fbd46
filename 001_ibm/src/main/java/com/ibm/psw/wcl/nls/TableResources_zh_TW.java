/*
 * Supplies the values for the zh_TW locale under the base name held in BUNDLENAME, as a
 * java.util.ListResourceBundle. The keys cover status counts, buttons, filter and sort controls,
 * paired help titles and descriptions, and image alt text. Each public constant holds one key
 * string, and contents_ pairs those keys with their values; getContents hands that array to the
 * bundle machinery. A caller loads the bundle with ResourceBundle.getBundle(BUNDLENAME, locale),
 * which picks this class for zh_TW by its name suffix. The caller then passes a constant to
 * getString, and fills any {0} or {1} in the value when formatting.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Localized accessilibity and tooltip text.
 */ 
 public class TableResources_zh_TW extends ListResourceBundle
 {
 	/** The name of this resource bundle */
 	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";
 	//status bar keys
 	public static final String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL";
 	/**
 	 * TEXT_STATUS_TOTAL and the three status keys here map to values that each start with a space
 	 * and hold one placeholder, {0}. The caller supplies one argument when formatting; shown
 	 * unformatted, the text keeps the literal braces.
 	 */
 	public static final String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED";
 	/**
 	 * Each of these key strings equals its constant's name, as most do in this class. Lookup
 	 * compares the string itself, so any other locale bundle for BUNDLENAME must use the identical
 	 * text to serve the same entry.
 	 */
 	public static final String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED";
 	/**
 	 * These are compile-time constant Strings, so every class that references them holds its own
 	 * copy of the text once compiled. After changing a key string, recompile each class that uses
 	 * the constant, or it keeps asking for the old key.
 	 */
 	public static final String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED";
 	
 	//page count keys
 	public static final String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT";
 	
 	//necessary buttons keys
 	public static final String TEXT_GO_BUTTON = "TEXT_GO_BUTTON";
 	/**
 	 * TEXT_GO_BUTTON and TEXT_ACTIONS_GO_BUTTON are distinct keys with distinct values in
 	 * contents_, so either caption can be reworded without touching the other.
 	 */
 	public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
 	/**
 	 * OK and Cancel also have FDATITLE and FDATEXT pairs further down. Those give each button a
 	 * title and a longer description besides the short caption kept here.
 	 */
 	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
 	/**
 	 * None of the four button captions in contents_ holds a placeholder, so each can be shown
 	 * exactly as returned.
 	 */
 	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
 	
 	//misc text keys
 	public static final String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE";
 	public static final String TEXT_NO_FILTER = "TEXT_NO_FILTER";
 	
 	//string filter keys
 	public static final String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT";
 	/**
 	 * Every key string in this class is distinct. That matters because ListResourceBundle copies
 	 * the pairs into a map, so a key listed twice in contents_ would keep only its later value.
 	 */
 	public static final String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION";
 	public static final String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS";
 	/**
 	 * The key string is spelled NOT_CONTAINED, exactly like the constant. A lookup built from any
 	 * other spelling of the same idea finds no entry in this bundle.
 	 */
 	public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED";
 	public static final String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH";
 	public static final String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH";
 	/**
 	 * TEXT_STRINGFILTER_MATCHCASE and TEXT_FDATITLE_STRINGFILTER_MATCHCASE map to the same string
 	 * in contents_, and so do the TEXT and CONDITION keys with their FDATITLE twins. Change each
 	 * pair together to keep a caption and its accessible title alike.
 	 */
 	public static final String TEXT_STRINGFILTER_MATCHCASE = "TEXT_STRINGFILTER_MATCHCASE";
 	public static final String TEXT_STRINGFILTER_MATCHES = "TEXT_STRINGFILTER_MATCHES";
 	/**
 	 * IS_EMPTY and NOT_EMPTY, like the other string conditions, map to values without
 	 * placeholders, so they need no formatting arguments.
 	 */
 	public static final String TEXT_STRINGFILTER_IS_EMPTY = "TEXT_STRINGFILTER_IS_EMPTY";
 	public static final String TEXT_STRINGFILTER_NOT_EMPTY = "TEXT_STRINGFILTER_NOT_EMPTY";
 	
 	//number filter keys
 	public static final String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION";
 	/**
 	 * TEXT_NUMBERFILTER_ENDNUMBER's value is the STARTNUMBER value followed by a space and the
 	 * digit 2, so the only difference between the two labels is that suffix.
 	 */
 	public static final String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER";
 	public static final String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER";
 	public static final String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS";
 	public static final String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN";
 	/**
 	 * This key string is TEXT_NUMBERFILTER_LESS_THAN_EQUAL, without the _TO that the constant's
 	 * name carries, while the greater-than-or-equal key below keeps its _TO. A caller that passes
 	 * the constant finds the entry, but a literal typed from the constant's name would not. Other
 	 * locale bundles must copy each key string exactly as written here.
 	 */
 	public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
 	public static final String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN";
 	public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
 	/**
 	 * EQUAL_TO and NOT_EQUAL_TO keep key strings identical to their constant names, as the other
 	 * number conditions do except the one noted above.
 	 */
 	public static final String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO";
 	public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
 	/**
 	 * BETWEEN and BETWEEN_INCLUSIVE are separate keys. In contents_ the plain BETWEEN value is a
 	 * prefix of the inclusive value, which adds three more characters after it.
 	 */
 	public static final String TEXT_NUMBERFILTER_BETWEEN = "TEXT_NUMBERFILTER_BETWEEN";
 	public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";
 	
 	//date filter keys
 	public static final String TEXT_DATEFILTER_CONDITION = "TEXT_DATEFILTER_CONDITION";
 	/**
 	 * As with the number filter, the ENDDATE and ENDTIME values are the STARTDATE and STARTTIME
 	 * values followed by a space and 2. TEXT_DATEFILTER_CONDITION maps to the same value as the
 	 * string and number CONDITION keys.
 	 */
 	public static final String TEXT_DATEFILTER_STARTDATE = "TEXT_DATEFILTER_STARTDATE";
 	public static final String TEXT_DATEFILTER_ENDDATE = "TEXT_DATEFILTER_ENDDATE";
 	public static final String TEXT_DATEFILTER_STARTTIME = "TEXT_DATEFILTER_STARTTIME";
 	public static final String TEXT_DATEFILTER_ENDTIME = "TEXT_DATEFILTER_ENDTIME";
 	/**
 	 * ALL_DATES, BEFORE, AFTER and BETWEEN map to plain values with no placeholders, so they take
 	 * no formatting arguments.
 	 */
 	public static final String TEXT_DATEFILTER_ALL_DATES = "TEXT_DATEFILTER_ALL_DATES";
 	public static final String TEXT_DATEFILTER_BEFORE = "TEXT_DATEFILTER_BEFORE";
 	public static final String TEXT_DATEFILTER_AFTER = "TEXT_DATEFILTER_AFTER";
 	public static final String TEXT_DATEFILTER_BETWEEN = "TEXT_DATEFILTER_BETWEEN";
 	
 	//sort keys
 	public static final String TEXT_SORTDIALOG_FIRSTSORT = "TEXT_SORTDIALOG_SORT0";
 	/**
 	 * The five sort-level constants use key strings numbered from zero, so FIRSTSORT looks up
 	 * TEXT_SORTDIALOG_SORT0 and FIFTHSORT looks up TEXT_SORTDIALOG_SORT4. A key formed from the
 	 * prefix TEXT_SORTDIALOG_SORT plus an index 0 to 4 reaches the same entries. Index 5 or higher
 	 * has no entry in this bundle.
 	 */
 	public static final String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1";
 	public static final String TEXT_SORTDIALOG_THIRDSORT = "TEXT_SORTDIALOG_SORT2";
 	public static final String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3";
 	public static final String TEXT_SORTDIALOG_FIFTHSORT = "TEXT_SORTDIALOG_SORT4";
 	/**
 	 * ASCENDING and DESCENDING keep key strings equal to their constant names, unlike the numbered
 	 * level keys above.
 	 */
 	public static final String TEXT_SORTDIALOG_ASCENDING = "TEXT_SORTDIALOG_ASCENDING";
 	public static final String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING";
 	
 	//boolean filter keys
 	public static final String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS";
 	/**
 	 * TEXT_BOOLEANFILTER_ITEMS maps to the same value as TEXT_SELECTFILTER_ITEM and
 	 * TEXT_STATUSINFOFILTER_ITEMS. All three must be edited together to keep them alike.
 	 */
 	public static final String TEXT_BOOLEANFILTER_TRUE = "TEXT_BOOLEANFILTER_TRUE";
 	public static final String TEXT_BOOLEANFILTER_FALSE = "TEXT_BOOLEANFILTER_FALSE";
 	/**
 	 * EITHER has a value of its own, distinct from both TRUE and FALSE.
 	 */
 	public static final String TEXT_BOOLEANFILTER_EITHER = "TEXT_BOOLEANFILTER_EITHER";
 	/**
 	 * Each _HEADER value is the matching TRUE or FALSE value with its last two characters removed.
 	 * The header and list texts are linked only because they were written that way, so rewording
 	 * one leaves the other as it was.
 	 */
 	public static final String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER";
 	public static final String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER";
 	
 	//select filter keys
 	public static final String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM";
 	
 	/**
 	 * The two ACTIONS label values are wrapped in "--- " and " ---" in contents_.
 	 * TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL, despite its name, maps to the inner text of
 	 * TEXT_TABLE_ACTIONS_LABEL without the dashes, not to the inner text of the SELECT label.
 	 */
 	public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL";
 	public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL";
 	/**
 	 * TEXT_STATUSINFOFILTER_ITEMS shares its value with the boolean and select filter item keys.
 	 */
 	public static final String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS";
 	
 	//hidden label keys
 	public static final String TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL = "TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL";
 	/**
 	 * TEXT_PAGE_COUNT, declared above, maps to a value holding two placeholders, {0} and {1}.
 	 * Formatting it therefore needs arguments at indexes 0 and 1; the hidden label here has none.
 	 */
 	public static final String TEXT_PAGE_ENTRY_HIDDEN_LABEL = "TEXT_PAGE_ENTRY_HIDDEN_LABEL";
 	
 	//functional decscription keys
 	public static final String TEXT_FDATEXT_ACTIONS = "TEXT_FDATEXT_ACTIONS";
 	/**
 	 * The FDA keys come in pairs: an FDATITLE key for a short title and an FDATEXT key for a
 	 * longer description of the same control. Declaration order and row order in contents_ differ
 	 * between pairs, and neither order affects lookup.
 	 */
 	public static final String TEXT_FDATITLE_ACTIONS = "TEXT_FDATITLE_ACTIONS";
 	public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";
 	/**
 	 * In contents_ the ACTIONS_GO_BUTTON, OK and CANCEL titles are each their short caption
 	 * followed by the same two added characters. A caption and its title must therefore be edited
 	 * separately.
 	 */
 	public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";
 	public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
 	public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
 	public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
 	public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_CANCEL_BUTTON";
 	
 	/**
 	 * The three string-filter titles repeat the values of TEXT_STRINGFILTER_MATCHCASE,
 	 * TEXT_STRINGFILTER_TEXT and TEXT_STRINGFILTER_CONDITION.
 	 */
 	public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";
 	public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";
 	public static final String TEXT_FDATEXT_STRINGFILTER_TEXT = "TEXT_FDATEXT_STRINGFILTER_TEXT";
 	public static final String TEXT_FDATITLE_STRINGFILTER_TEXT = "TEXT_FDATITLE_STRINGFILTER_TEXT";
 	/**
 	 * No FDATEXT value in contents_ holds a {n} placeholder, so every description can be shown as
 	 * returned, with no formatting step.
 	 */
 	public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION";
 	public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION = "TEXT_FDATITLE_STRINGFILTER_CONDITION";
 	
 	/**
 	 * Like the sort-dialog labels, the FDA sort keys end in SORT0 to SORT4 rather than in the
 	 * ordinal word of the constant's name.
 	 */
 	public static final String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT = "TEXT_FDATEXT_SORTDIALOG_SORT0";
 	/**
 	 * Each FDATITLE sort value equals the matching TEXT_SORTDIALOG label value. For example,
 	 * FIRSTSORT's title and TEXT_SORTDIALOG_FIRSTSORT map to one identical string.
 	 */
 	public static final String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT = "TEXT_FDATITLE_SORTDIALOG_SORT0";
 	/**
 	 * The description values for SECONDSORT through FIFTHSORT are one identical string, while
 	 * FIRSTSORT's description differs. Each row holds its own copy, so editing one of the four
 	 * leaves the other three unchanged.
 	 */
 	public static final String TEXT_FDATEXT_SORTDIALOG_SECONDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT1";
 	public static final String TEXT_FDATITLE_SORTDIALOG_SECONDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT1";
 	public static final String TEXT_FDATEXT_SORTDIALOG_THIRDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT2";
 	public static final String TEXT_FDATITLE_SORTDIALOG_THIRDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT2";
 	public static final String TEXT_FDATEXT_SORTDIALOG_FOURTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT3";
 	public static final String TEXT_FDATITLE_SORTDIALOG_FOURTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT3";
 	public static final String TEXT_FDATEXT_SORTDIALOG_FIFTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT4";
 	public static final String TEXT_FDATITLE_SORTDIALOG_FIFTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT4";
 	public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";
 	public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER = "TEXT_FDATITLE_SORTDIALOG_SORTORDER";
 	
 	/**
 	 * The boolean and select filter titles share one value with the plain ITEMS and ITEM labels.
 	 * Their descriptions are two different strings.
 	 */
 	public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";
 	public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";
 	
 	public static final String TEXT_FDATEXT_SELECTFILTER_ITEM = "TEXT_FDATEXT_SELECTFILTER_ITEM";
 	public static final String TEXT_FDATITLE_SELECTFILTER_ITEM = "TEXT_FDATITLE_SELECTFILTER_ITEM";
 	
 	/**
 	 * The START and END number descriptions are one identical string, while their titles differ by
 	 * the trailing space and 2, matching TEXT_NUMBERFILTER_STARTNUMBER and ENDNUMBER.
 	 */
 	public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
 	public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";
 	public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
 	public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";
 	/**
 	 * TEXT_FDATITLE_NUMBERFILTER_CONDITION maps to the same value as every other CONDITION key in
 	 * this class.
 	 */
 	public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";
 	public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";
 	
 	/**
 	 * The STARTDATE and ENDDATE descriptions are one identical string, and their titles repeat the
 	 * date labels declared earlier, including the " 2" suffix on the end title.
 	 */
 	public static final String TEXT_FDATEXT_DATEFILTER_STARTDATE = "TEXT_FDATEXT_DATEFILTER_STARTDATE";
 	public static final String TEXT_FDATITLE_DATEFILTER_STARTDATE = "TEXT_FDATITLE_DATEFILTER_STARTDATE";
 	public static final String TEXT_FDATEXT_DATEFILTER_ENDDATE = "TEXT_FDATEXT_DATEFILTER_ENDDATE";
 	public static final String TEXT_FDATITLE_DATEFILTER_ENDDATE = "TEXT_FDATITLE_DATEFILTER_ENDDATE";
 	/**
 	 * Likewise the STARTTIME and ENDTIME descriptions share one string, distinct from the date
 	 * description.
 	 */
 	public static final String TEXT_FDATEXT_DATEFILTER_STARTTIME = "TEXT_FDATEXT_DATEFILTER_STARTTIME";
 	public static final String TEXT_FDATITLE_DATEFILTER_STARTTIME = "TEXT_FDATITLE_DATEFILTER_STARTTIME";
 	public static final String TEXT_FDATEXT_DATEFILTER_ENDTIME = "TEXT_FDATEXT_DATEFILTER_ENDTIME";
 	public static final String TEXT_FDATITLE_DATEFILTER_ENDTIME = "TEXT_FDATITLE_DATEFILTER_ENDTIME";
 	/**
 	 * The date CONDITION description is a separate value from the string and number CONDITION
 	 * descriptions, though all three titles are equal.
 	 */
 	public static final String TEXT_FDATEXT_DATEFILTER_CONDITION = "TEXT_FDATEXT_DATEFILTER_CONDITION";
 	public static final String TEXT_FDATITLE_DATEFILTER_CONDITION = "TEXT_FDATITLE_DATEFILTER_CONDITION";
 	
 	/**
 	 * The PREVIOUS and NEXT titles are the same strings as ALT_TAG_IMAGE_PREVIOUS and
 	 * ALT_TAG_IMAGE_NEXT. A rewording must touch both rows to keep the title and the alt text
 	 * equal.
 	 */
 	public static final String TEXT_FDATEXT_PREVIOUS = "TEXT_FDATEXT_PREVIOUS";
 	public static final String TEXT_FDATITLE_PREVIOUS = "TEXT_FDATITLE_PREVIOUS";
 	/**
 	 * TEXT_FDATITLE_PAGE_ENTRY's value is a different string from TEXT_PAGE_ENTRY_HIDDEN_LABEL's,
 	 * so the title and the hidden label are set independently.
 	 */
 	public static final String TEXT_FDATEXT_PAGE_ENTRY = "TEXT_FDATEXT_PAGE_ENTRY";
 	public static final String TEXT_FDATITLE_PAGE_ENTRY = "TEXT_FDATITLE_PAGE_ENTRY";
 	/**
 	 * The page Go title is the TEXT_GO_BUTTON caption followed by the same two characters that the
 	 * OK and Cancel titles add to their captions.
 	 */
 	public static final String TEXT_FDATEXT_PAGE_GO_BUTTON = "TEXT_FDATEXT_PAGE_GO_BUTTON";
 	public static final String TEXT_FDATITLE_PAGE_GO_BUTTON = "TEXT_FDATITLE_PAGE_GO_BUTTON";
 	public static final String TEXT_FDATEXT_NEXT = "TEXT_FDATEXT_NEXT";
 	public static final String TEXT_FDATITLE_NEXT = "TEXT_FDATITLE_NEXT";
 	/**
 	 * The single- and multiple-selection pairs have their own titles and descriptions. The image
 	 * alt text for the chosen and unchosen states comes from the RADIO and SELECT alt keys at the
 	 * end of the class.
 	 */
 	public static final String TEXT_FDATEXT_SINGLE_SELECTION = "TEXT_FDATEXT_SINGLE_SELECTION";
 	public static final String TEXT_FDATITLE_SINGLE_SELECTION = "TEXT_FDATITLE_SINGLE_SELECTION";
 	public static final String TEXT_FDATEXT_MULTIPLE_SELECTION = "TEXT_FDATEXT_MULTIPLE_SELECTION";
 	public static final String TEXT_FDATITLE_MULTIPLE_SELECTION = "TEXT_FDATITLE_MULTIPLE_SELECTION";
 	/**
 	 * The SELECT_ALL and DESELECT_ALL titles equal the ALT_TAG_IMAGE_SELECT_ALL and
 	 * ALT_TAG_IMAGE_DESELECT_ALL values.
 	 */
 	public static final String TEXT_FDATEXT_SELECT_ALL = "TEXT_FDATEXT_SELECT_ALL";
 	public static final String TEXT_FDATITLE_SELECT_ALL = "TEXT_FDATITLE_SELECT_ALL";
 	public static final String TEXT_FDATEXT_DESELECT_ALL = "TEXT_FDATEXT_DESELECT_ALL";
 	public static final String TEXT_FDATITLE_DESELECT_ALL = "TEXT_FDATITLE_DESELECT_ALL";
 	/**
 	 * SHOW_FILTER_ROW and HIDE_FILTER_ROW titles equal their alt-text values. The two descriptions
 	 * differ in only two characters near the start, with the remainder identical.
 	 */
 	public static final String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW";
 	public static final String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW";
 	public static final String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW";
 	public static final String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW";
 	/**
 	 * EDIT_FILTER has no alt-text counterpart among the ALT_TAG_IMAGE keys; only its title and
 	 * description are defined.
 	 */
 	public static final String TEXT_FDATEXT_EDIT_FILTER = "TEXT_FDATEXT_EDIT_FILTER";
 	public static final String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER";
 	/**
 	 * Unlike most pairs here, the APPLY, UNAPPLY and RECYCLE titles are not the same strings as
 	 * the matching ALT_TAG_IMAGE values. Each of those must be edited on its own.
 	 */
 	public static final String TEXT_FDATEXT_APPLY_FILTER = "TEXT_FDATEXT_APPLY_FILTER";
 	public static final String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER";
 	public static final String TEXT_FDATEXT_UNAPPLY_FILTER = "TEXT_FDATEXT_UNAPPLY_FILTER";
 	public static final String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER";
 	public static final String TEXT_FDATEXT_RECYCLE_FILTER = "TEXT_FDATEXT_RECYCLE_FILTER";
 	public static final String TEXT_FDATITLE_RECYCLE_FILTER = "TEXT_FDATITLE_RECYCLE_FILTER";
 	/**
 	 * CLEAR_FILTERS and CLEAR_SORTS titles equal the ALT_TAG_IMAGE_CLEAR_FILTERS and
 	 * ALT_TAG_IMAGE_CLEAR_SORTS values.
 	 */
 	public static final String TEXT_FDATEXT_CLEAR_FILTERS = "TEXT_FDATEXT_CLEAR_FILTERS";
 	public static final String TEXT_FDATITLE_CLEAR_FILTERS = "TEXT_FDATITLE_CLEAR_FILTERS";
 	public static final String TEXT_FDATEXT_CLEAR_SORTS = "TEXT_FDATEXT_CLEAR_SORTS";
 	public static final String TEXT_FDATITLE_CLEAR_SORTS = "TEXT_FDATITLE_CLEAR_SORTS";
  	/**
  	 * EDIT_SORT's title equals ALT_TAG_IMAGE_EDIT_SORT's value.
  	 */
  	public static final String TEXT_FDATEXT_EDIT_SORT = "TEXT_FDATEXT_EDIT_SORT";
   	public static final String TEXT_FDATITLE_EDIT_SORT = "TEXT_FDATITLE_EDIT_SORT";
   	/**
   	 * COLLAPSE_TABLE and EXPAND_TABLE titles equal their alt-text values, while the two
   	 * descriptions are separate strings of different length.
   	 */
   	public static final String TEXT_FDATEXT_COLLAPSE_TABLE = "TEXT_FDATEXT_COLLAPSE_TABLE";
  	public static final String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE";
  	public static final String TEXT_FDATEXT_EXPAND_TABLE = "TEXT_FDATEXT_EXPAND_TABLE";
 	public static final String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE";
  	/**
  	 * From here the constants are declared TITLE before TEXT, the reverse of the pairs above;
  	 * declaration order has no effect. Note also that these keys spell ACTION_BAR, while the alt
  	 * keys spell ACTIONBAR without the underscore.
  	 */
  	public static final String TEXT_FDATITLE_SHOW_ACTION_BAR = "TEXT_FDATITLE_SHOW_ACTION_BAR";
  	public static final String TEXT_FDATEXT_SHOW_ACTION_BAR = "TEXT_FDATEXT_SHOW_ACTION_BAR";
  	public static final String TEXT_FDATITLE_HIDE_ACTION_BAR = "TEXT_FDATITLE_HIDE_ACTION_BAR";
  	public static final String TEXT_FDATEXT_HIDE_ACTION_BAR = "TEXT_FDATEXT_HIDE_ACTION_BAR";
  	
  	/**
  	 * The close pair follows the same TITLE-then-TEXT naming; its alt-text counterpart is
  	 * ALT_TAG_IMAGE_CLOSE_ACTIONBAR.
  	 */
  	public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR = "TEXT_FDATITLE_CLOSE_ACTION_BAR";
   	public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR = "TEXT_FDATEXT_CLOSE_ACTION_BAR";
	/**
	 * The three sort-state pairs, ASCENDING_SORT, DESCENDING_SORT and NOT_SORTED, line up with
	 * ALT_TAG_IMAGE_SORT_ASCENDING, SORT_DESCENDING and NOT_SORTED. Those alt values join two
	 * phrases with " - ", while these titles are single phrases.
	 */
	public static final String TEXT_FDATITLE_ASCENDING_SORT = "TEXT_FDATITLE_ASCENDING_SORT";
  	public static final String TEXT_FDATEXT_ASCENDING_SORT = "TEXT_FDATEXT_ASCENDING_SORT";
  	public static final String TEXT_FDATITLE_DESCENDING_SORT = "TEXT_FDATITLE_DESCENDING_SORT";
   	public static final String TEXT_FDATEXT_DESCENDING_SORT = "TEXT_FDATEXT_DESCENDING_SORT";
  	public static final String TEXT_FDATITLE_NOT_SORTED = "TEXT_FDATITLE_NOT_SORTED";
   	public static final String TEXT_FDATEXT_NOT_SORTED = "TEXT_FDATEXT_NOT_SORTED";
 	/**
 	 * CONFIGURE_COLUMNS' title equals ALT_TAG_IMAGE_CONFIGURE_COLUMNS' value.
 	 */
 	public static final String TEXT_FDATITLE_CONFIGURE_COLUMNS = "TEXT_FDATITLE_CONFIGURE_COLUMNS";
   	public static final String TEXT_FDATEXT_CONFIGURE_COLUMNS = "TEXT_FDATEXT_CONFIGURE_COLUMNS";
   	
  	//alt tags image keys
 	public static final String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS";
	/**
	 * Every ALT_TAG_IMAGE key has a row in contents_, and none of their values holds a
	 * placeholder. Each can therefore go straight into an alt attribute.
	 */
	public static final String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT";
	/**
	 * RADIO_ON and SELECT_ON map to one identical value, and RADIO_OFF and SELECT_OFF to another.
	 * The chosen and unchosen images get the same alt text whichever control shows them.
	 */
	public static final String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON";
	public static final String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF";
	public static final String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON";
	public static final String ALT_TAG_IMAGE_SELECT_OFF = "ALT_TAG_IMAGE_SELECT_OFF";
	/**
	 * BOOLEAN_FALSE and BOOLEAN_TRUE map to the plain ASCII words "False" and "True" rather than
	 * escaped text, so they read the same as in English.
	 */
	public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE = "ALT_TAG_IMAGE_BOOLEAN_FALSE";
	public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE = "ALT_TAG_IMAGE_BOOLEAN_TRUE";
	/**
	 * SELECT_ALL and DESELECT_ALL alt values match the FDATITLE values for the same controls.
	 */
	public static final String ALT_TAG_IMAGE_SELECT_ALL = "ALT_TAG_IMAGE_SELECT_ALL";
	public static final String ALT_TAG_IMAGE_DESELECT_ALL = "ALT_TAG_IMAGE_DESELECT_ALL";
	public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
	public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
	/**
	 * The APPLY alt value is the UNAPPLY value with one extra character after its first three. The
	 * two states are told apart by that single character.
	 */
	public static final String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER";
	public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER = "ALT_TAG_IMAGE_UNAPPLY_FILTER";
	public static final String ALT_TAG_IMAGE_RECYCLE_FILTER = "ALT_TAG_IMAGE_RECYCLE_FILTER";
	public static final String ALT_TAG_IMAGE_CLEAR_FILTERS = "ALT_TAG_IMAGE_CLEAR_FILTERS";
	public static final String ALT_TAG_IMAGE_CLEAR_SORTS = "ALT_TAG_IMAGE_CLEAR_SORTS";
	public static final String ALT_TAG_IMAGE_EDIT_SORT = "ALT_TAG_IMAGE_EDIT_SORT";
	/**
	 * The three sort alt values each hold two phrases joined by " - ". The NOT_SORTED value ends
	 * with the same second phrase as the DESCENDING value.
	 */
	public static final String ALT_TAG_IMAGE_SORT_ASCENDING = "ALT_TAG_IMAGE_SORT_ASCENDING";
	public static final String ALT_TAG_IMAGE_SORT_DESCENDING = "ALT_TAG_IMAGE_SORT_DESCENDING";
	public static final String ALT_TAG_IMAGE_NOT_SORTED = "ALT_TAG_IMAGE_NOT_SORTED";
	public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE = "ALT_TAG_IMAGE_COLLAPSE_TABLE";
	public static final String ALT_TAG_IMAGE_EXPAND_TABLE = "ALT_TAG_IMAGE_EXPAND_TABLE";
	/**
	 * SHOW_ACTIONBAR and HIDE_ACTIONBAR alt values equal the FDATITLE SHOW_ACTION_BAR and
	 * HIDE_ACTION_BAR values, despite the different spelling of the key names.
	 */
	public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
	public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
	public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";
	/**
	 * The last alt key, like the others, keeps a key string equal to its constant's name.
	 */
	public static final String ALT_TAG_IMAGE_CONFIGURE_COLUMNS = "ALT_TAG_IMAGE_CONFIGURE_COLUMNS";
 
 	/**
 	 * ListResourceBundle calls this when the first lookup is made, copies every pair into its own
 	 * map and answers later lookups from that map. The method returns the shared static array
 	 * itself, not a copy.
 	 */
 	public Object[][] getContents() {
 		// Because the map is built once, edits to the array after the first lookup do not show up
 		// in a bundle already loaded.
 		return contents_;
 	}
 	
 	private static final Object[][] contents_ = {
 		//status bar keys
 		{TEXT_STATUS_TOTAL, " \u7e3d\u6578\uff1a{0}"},
 		{TEXT_STATUS_FILTERED, " \u904e\u6ffe\uff1a{0}"},
 		{TEXT_STATUS_DISPLAYED, " \u986f\u793a\uff1a{0}"},
 		{TEXT_STATUS_SELECTED, " \u9078\u53d6\uff1a{0}"},
 		
 		//page count keys
 		{TEXT_PAGE_COUNT, "\u7b2c {0}/{1} \u9801"},
 		
 		//necessary buttons keys
 		{TEXT_GO_BUTTON, "\u524d\u5f80"},
 		{TEXT_ACTIONS_GO_BUTTON, "\u57f7\u884c"},
 		{TEXT_OK_BUTTON, "\u78ba\u5b9a"},
 		{TEXT_CANCEL_BUTTON, "\u53d6\u6d88"}, 
 		
 		//misc text keys
 		{TEXT_SELECTION_COLUMN_TITLE, "\u9078\u53d6"},
 		{TEXT_NO_FILTER, "\u904e\u6ffe\u5668"},
 		
 		//string filter keys
 		{TEXT_STRINGFILTER_CONTAINS, "\u5305\u542b"},
 		{TEXT_STRINGFILTER_NOT_CONTAINED, "\u4e0d\u5305\u542b"},
 		{TEXT_STRINGFILTER_STARTSWITH, "\u958b\u59cb\u65bc"},
 		{TEXT_STRINGFILTER_ENDSWITH, "\u7d50\u675f\u65bc"},
 		{TEXT_STRINGFILTER_MATCHCASE, "\u5927\u5c0f\u5beb\u76f8\u7b26"},
 		{TEXT_STRINGFILTER_MATCHES, "\u76f8\u7b26\u9805"},
 		{TEXT_STRINGFILTER_IS_EMPTY, "\u662f\u7a7a\u767d"},
 		{TEXT_STRINGFILTER_NOT_EMPTY, "\u4e0d\u662f\u7a7a\u767d"},
 		{TEXT_STRINGFILTER_TEXT, "\u6587\u5b57"},
 		{TEXT_STRINGFILTER_CONDITION, "\u689d\u4ef6"},
 		
 		//sort keys 
 		{TEXT_SORTDIALOG_FIRSTSORT, "\u7b2c\u4e00\u500b\u6392\u5e8f"},
 		{TEXT_SORTDIALOG_SECONDSORT, "\u7b2c\u4e8c\u500b\u6392\u5e8f"},
 		{TEXT_SORTDIALOG_THIRDSORT, "\u7b2c\u4e09\u500b\u6392\u5e8f"},
 		{TEXT_SORTDIALOG_FOURTHSORT, "\u7b2c\u56db\u500b\u6392\u5e8f"},
 		{TEXT_SORTDIALOG_FIFTHSORT, "\u7b2c\u4e94\u500b\u6392\u5e8f"},
 		{TEXT_SORTDIALOG_ASCENDING, "\u905e\u589e"},
 		{TEXT_SORTDIALOG_DESCENDING, "\u905e\u6e1b"},
 		
 		//boolean filter keys
 		{TEXT_BOOLEANFILTER_ITEMS, "\u9805\u76ee"},
 		{TEXT_BOOLEANFILTER_TRUE, "\u5df2\u52fe\u9078\u9805\u76ee"},
 		{TEXT_BOOLEANFILTER_FALSE, "\u4e0d\u52fe\u9078\u9805\u76ee"},
 		{TEXT_BOOLEANFILTER_EITHER, "\u6240\u6709\u9805\u76ee"},
 		{TEXT_BOOLEANFILTER_TRUE_HEADER, "\u5df2\u52fe\u9078"},
 		{TEXT_BOOLEANFILTER_FALSE_HEADER, "\u4e0d\u52fe\u9078"},
 		
 		//number filter keys
 		{TEXT_NUMBERFILTER_CONDITION, "\u689d\u4ef6"},
 		{TEXT_NUMBERFILTER_STARTNUMBER, "\u865f\u78bc"},
 		{TEXT_NUMBERFILTER_ENDNUMBER, "\u865f\u78bc 2"},
 		{TEXT_NUMBERFILTER_ALL_NUMBERS, "\u6240\u6709\u865f\u78bc"}, 
 		{TEXT_NUMBERFILTER_LESS_THAN, "\u865f\u78bc\u5c11\u65bc"},
 		{TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO, "\u865f\u78bc\u5c0f\u65bc\u6216\u7b49\u65bc"},
 		{TEXT_NUMBERFILTER_GREATER_THAN, "\u865f\u78bc\u5927\u65bc"},
 		{TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO, "\u865f\u78bc\u5927\u65bc\u6216\u7b49\u65bc"},
 		{TEXT_NUMBERFILTER_EQUAL_TO, "\u865f\u78bc\u7b49\u65bc"},
 		{TEXT_NUMBERFILTER_NOT_EQUAL_TO, "\u865f\u78bc\u4e0d\u7b49\u65bc"},
 		{TEXT_NUMBERFILTER_BETWEEN, "\u865f\u78bc\u4ecb\u65bc"},
 		{TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE, "\u865f\u78bc\u4ecb\u65bc\u4e14\u5305\u62ec"},
 		
 		//date filter keys
 		{TEXT_DATEFILTER_CONDITION, "\u689d\u4ef6"},
 		{TEXT_DATEFILTER_STARTDATE, "\u65e5\u671f"},
 		{TEXT_DATEFILTER_ENDDATE, "\u65e5\u671f 2"},
 		{TEXT_DATEFILTER_STARTTIME, "\u6642\u9593"},
 		{TEXT_DATEFILTER_ENDTIME, "\u6642\u9593 2"},
 		{TEXT_DATEFILTER_ALL_DATES, "\u6240\u6709\u65e5\u671f"},
 		{TEXT_DATEFILTER_BEFORE, "\u622a\u6b62\u65e5\u671f"},
 		{TEXT_DATEFILTER_AFTER, "\u958b\u59cb\u65e5\u671f"},
 		{TEXT_DATEFILTER_BETWEEN, "\u4ecb\u65bc\u65e5\u671f"},
 		
 		//select filter keys
 		{TEXT_SELECTFILTER_ITEM, "\u9805\u76ee"},
 		
 		{TEXT_TABLE_ACTIONS_LABEL, "--- \u8868\u683c\u52d5\u4f5c ---"},
 		{TEXT_TABLE_ACTIONS_SELECT_LABEL, "--- \u9078\u53d6\u52d5\u4f5c ---"},
 		{TEXT_STATUSINFOFILTER_ITEMS, "\u9805\u76ee"}, 
 		
 		//hidden label keys
 		{TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL, "\u8868\u683c\u52d5\u4f5c"}, 
 		{TEXT_PAGE_ENTRY_HIDDEN_LABEL, "\u9801\u78bc"},
 		
 		//functional descriptions
 		{TEXT_FDATITLE_ACTIONS, "\u52d5\u4f5c\u6e05\u55ae"},
 		{TEXT_FDATEXT_ACTIONS, "\u9019\u662f\u52d5\u4f5c\u7684\u6e05\u55ae\u3002\u9078\u53d6\u52d5\u4f5c\u4e4b\u5f8c\uff0c\u8acb\u6309\u4e00\u4e0b\u300c\u57f7\u884c\u300d\u6309\u9215\u3002"},
 		{TEXT_FDATITLE_ACTIONS_GO_BUTTON, "\u57f7\u884c\u6309\u9215"},
 		{TEXT_FDATEXT_ACTIONS_GO_BUTTON, "\u6309\u4e00\u4e0b\u6b64\u6309\u9215\u4ee5\u57f7\u884c\u4e0b\u62c9\u6e05\u55ae\u4e2d\u9078\u53d6\u7684\u52d5\u4f5c\u3002"},
 		{TEXT_FDATITLE_OK_BUTTON, "\u78ba\u5b9a\u6309\u9215"},
 		{TEXT_FDATEXT_OK_BUTTON, "\u6309\u4e00\u4e0b\u6b64\u6309\u9215\u4ee5\u8f38\u5165\u548c\u5132\u5b58\u8cc7\u6599\uff0c\u7136\u5f8c\u95dc\u9589\u8996\u7a97\u3002"},
 		{TEXT_FDATITLE_CANCEL_BUTTON, "\u53d6\u6d88\u6309\u9215"},
 		{TEXT_FDATEXT_CANCEL_BUTTON, "\u6309\u4e00\u4e0b\u6b64\u6309\u9215\u4ee5\u7d50\u675f\u8996\u7a97\uff0c\u4e0d\u8f38\u5165\u6216\u5132\u5b58\u8cc7\u6599\u3002"},
 		{TEXT_FDATITLE_STRINGFILTER_MATCHCASE, "\u5927\u5c0f\u5beb\u76f8\u7b26"},
 		{TEXT_FDATEXT_STRINGFILTER_MATCHCASE, "\u52fe\u9078\u6b64\u65b9\u6846\u4ee5\u5340\u5206\u5927\u5beb\u548c\u5c0f\u5beb\u5b57\u5143\u3002"},
 		{TEXT_FDATITLE_STRINGFILTER_TEXT, "\u6587\u5b57"},
 		{TEXT_FDATEXT_STRINGFILTER_TEXT, "\u9375\u5165\u60a8\u8981\u7528\u4f86\u904e\u6ffe\u8868\u683c\u76f4\u6b04\u5167\u5bb9\u7684\u6587\u5b57\u3001\u6578\u5b57\u6216\u5176\u4ed6\u5b57\u5143\u3002"},
 		{TEXT_FDATITLE_STRINGFILTER_CONDITION, "\u689d\u4ef6"},
 		{TEXT_FDATEXT_STRINGFILTER_CONDITION, "\u60a8\u53ef\u4ee5\u6839\u64da\u8cc7\u6599\u662f\u5426\u5305\u542b\u3001\u4e0d\u5305\u542b\u3001\u958b\u982d\u662f\u6216\u5c3e\u7aef\u662f\u60a8\u5728\u524d\u4e00\u500b\u6b04\u4f4d\u4e2d\u8f38\u5165\u7684\u6587\u5b57\u3001\u6578\u5b57\u6216\u5176\u4ed6\u5b57\u5143\u4f86\u904e\u6ffe\u8868\u683c\u76f4\u6b04\u7684\u5167\u5bb9\u3002\u4f8b\u5982\uff0c\u60a8\u53ef\u4ee5\u9078\u64c7\u53ea\u986f\u793a\u958b\u982d\u70ba\u5b57\u6bcd a \u7684\u300c\u59d3\u6c0f\u300d\u3002"},
 		{TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, "\u7b2c\u4e00\u500b\u6392\u5e8f"},
 		{TEXT_FDATEXT_SORTDIALOG_FIRSTSORT, "\u9078\u53d6\u6392\u5e8f\u4f9d\u64da\u7684\u7b2c\u4e00\u500b\u76f4\u6b04\u3002"}, 
 		{TEXT_FDATITLE_SORTDIALOG_SECONDSORT, "\u7b2c\u4e8c\u500b\u6392\u5e8f"},
 		{TEXT_FDATEXT_SORTDIALOG_SECONDSORT, "\u5982\u679c\u60a8\u4f9d\u64da\u591a\u500b\u76f4\u6b04\u6392\u5e8f\uff0c\u8acb\u4f7f\u7528\u6b64\u65b9\u6846\u3002\u5728\u300c\u7b2c\u4e00\u500b\u6392\u5e8f\u300d\u65b9\u6846\u4e2d\u4f9d\u76f4\u6b04\u6392\u5e8f\u6e05\u55ae\u4e4b\u5f8c\uff0c\u6e05\u55ae\u6703\u4f9d\u6b21\u4f9d\u5176\u4ed6\u76f4\u6b04\u6392\u5e8f\u3002"},
 		{TEXT_FDATITLE_SORTDIALOG_THIRDSORT, "\u7b2c\u4e09\u500b\u6392\u5e8f"},
 		{TEXT_FDATEXT_SORTDIALOG_THIRDSORT, "\u5982\u679c\u60a8\u4f9d\u64da\u591a\u500b\u76f4\u6b04\u6392\u5e8f\uff0c\u8acb\u4f7f\u7528\u6b64\u65b9\u6846\u3002\u5728\u300c\u7b2c\u4e00\u500b\u6392\u5e8f\u300d\u65b9\u6846\u4e2d\u4f9d\u76f4\u6b04\u6392\u5e8f\u6e05\u55ae\u4e4b\u5f8c\uff0c\u6e05\u55ae\u6703\u4f9d\u6b21\u4f9d\u5176\u4ed6\u76f4\u6b04\u6392\u5e8f\u3002"},
 		{TEXT_FDATITLE_SORTDIALOG_FOURTHSORT, "\u7b2c\u56db\u500b\u6392\u5e8f"},
 		{TEXT_FDATEXT_SORTDIALOG_FOURTHSORT, "\u5982\u679c\u60a8\u4f9d\u64da\u591a\u500b\u76f4\u6b04\u6392\u5e8f\uff0c\u8acb\u4f7f\u7528\u6b64\u65b9\u6846\u3002\u5728\u300c\u7b2c\u4e00\u500b\u6392\u5e8f\u300d\u65b9\u6846\u4e2d\u4f9d\u76f4\u6b04\u6392\u5e8f\u6e05\u55ae\u4e4b\u5f8c\uff0c\u6e05\u55ae\u6703\u4f9d\u6b21\u4f9d\u5176\u4ed6\u76f4\u6b04\u6392\u5e8f\u3002"},
 		{TEXT_FDATITLE_SORTDIALOG_FIFTHSORT, "\u7b2c\u4e94\u500b\u6392\u5e8f"},
 		{TEXT_FDATEXT_SORTDIALOG_FIFTHSORT, "\u5982\u679c\u60a8\u4f9d\u64da\u591a\u500b\u76f4\u6b04\u6392\u5e8f\uff0c\u8acb\u4f7f\u7528\u6b64\u65b9\u6846\u3002\u5728\u300c\u7b2c\u4e00\u500b\u6392\u5e8f\u300d\u65b9\u6846\u4e2d\u4f9d\u76f4\u6b04\u6392\u5e8f\u6e05\u55ae\u4e4b\u5f8c\uff0c\u6e05\u55ae\u6703\u4f9d\u6b21\u4f9d\u5176\u4ed6\u76f4\u6b04\u6392\u5e8f\u3002"},
 		{TEXT_FDATITLE_SORTDIALOG_SORTORDER, "\u6392\u5e8f\u6b21\u5e8f"},
 		{TEXT_FDATEXT_SORTDIALOG_SORTORDER, "\u9078\u53d6\u6392\u5e8f\u7684\u6b21\u5e8f\u3002\u905e\u589e\u6216\u905e\u6e1b\u3002"},
 		{TEXT_FDATITLE_BOOLEANFILTER_ITEMS, "\u9805\u76ee"},
 		{TEXT_FDATEXT_BOOLEANFILTER_ITEMS, "\u9078\u64c7\u986f\u793a\u9078\u53d6\u7684\u9805\u76ee\u6216\u672a\u9078\u53d6\u7684\u9805\u76ee\u4f86\u904e\u6ffe\u6b64\u76f4\u6b04\u7684\u5167\u5bb9\u3002\u60a8\u4e5f\u53ef\u4ee5\u9078\u64c7\u6240\u6709\u9805\u76ee\uff0c\u4f46\u6b64\u9078\u9805\u4e0d\u904e\u6ffe\u4efb\u4f55\u8868\u683c\u8cc7\u6599\u3002"},
 		{TEXT_FDATITLE_SELECTFILTER_ITEM, "\u9805\u76ee"},
 		{TEXT_FDATEXT_SELECTFILTER_ITEM, "\u9078\u64c7\u986f\u793a\u4e0b\u62c9\u6e05\u55ae\u4e2d\u7684\u5176\u4e2d\u4e00\u500b\u9805\u76ee\u4f86\u904e\u6ffe\u6b64\u76f4\u6b04\u7684\u5167\u5bb9\u3002"},
 		{TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER, "\u865f\u78bc"},
 		{TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER, "\u9375\u5165\u865f\u78bc\u4f86\u904e\u6ffe\u8868\u683c\u76f4\u6b04\u7684\u5167\u5bb9\u3002"}, 
 		{TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER, "\u865f\u78bc 2"},
 		{TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER, "\u9375\u5165\u865f\u78bc\u4f86\u904e\u6ffe\u8868\u683c\u76f4\u6b04\u7684\u5167\u5bb9\u3002"}, 
 		{TEXT_FDATITLE_NUMBERFILTER_CONDITION, "\u689d\u4ef6"},
 		{TEXT_FDATEXT_NUMBERFILTER_CONDITION, "\u60a8\u53ef\u4ee5\u6839\u64da\u60a8\u8981\u986f\u793a\u6240\u6709\u865f\u78bc\u6216\u53ea\u986f\u793a\u5c0f\u65bc\u3001\u5927\u65bc\u3001\u7b49\u65bc\u3001\u4e0d\u7b49\u65bc\u6216\u4ecb\u65bc\u6307\u5b9a\u7684\u503c\u4f86\u904e\u6ffe\u8868\u683c\u76f4\u6b04\u7684\u5167\u5bb9\u3002\u4f8b\u5982\uff0c\u60a8\u53ef\u4ee5\u9078\u64c7\u53ea\u986f\u793a 1 \u548c 5 \u4e4b\u9593\u7684\u865f\u78bc\u3002"},
 		{TEXT_FDATITLE_DATEFILTER_STARTDATE, "\u65e5\u671f"},
 		{TEXT_FDATEXT_DATEFILTER_STARTDATE, "\u9375\u5165\u65e5\u671f\u4f86\u904e\u6ffe\u8868\u683c\u76f4\u6b04\u7684\u5167\u5bb9\u3002\u6309\u4e00\u4e0b\u65e5\u66c6\u5716\u793a\u4f86\u9078\u53d6\u65e5\u671f"},
 		{TEXT_FDATITLE_DATEFILTER_ENDDATE, "\u65e5\u671f 2"},
 		{TEXT_FDATEXT_DATEFILTER_ENDDATE, "\u9375\u5165\u65e5\u671f\u4f86\u904e\u6ffe\u8868\u683c\u76f4\u6b04\u7684\u5167\u5bb9\u3002\u6309\u4e00\u4e0b\u65e5\u66c6\u5716\u793a\u4f86\u9078\u53d6\u65e5\u671f"},
 		{TEXT_FDATITLE_DATEFILTER_STARTTIME, "\u6642\u9593"},
 		{TEXT_FDATEXT_DATEFILTER_STARTTIME, "\u9375\u5165\u6642\u9593\u4f86\u904e\u6ffe\u8868\u683c\u76f4\u6b04\u7684\u5167\u5bb9\u3002\u6309\u4e00\u4e0b\u6642\u9418\u5716\u793a\u4f86\u9078\u53d6\u6642\u9593"},
 		{TEXT_FDATITLE_DATEFILTER_ENDTIME, "\u6642\u9593 2"},
 		{TEXT_FDATEXT_DATEFILTER_ENDTIME, "\u9375\u5165\u6642\u9593\u4f86\u904e\u6ffe\u8868\u683c\u76f4\u6b04\u7684\u5167\u5bb9\u3002\u6309\u4e00\u4e0b\u6642\u9418\u5716\u793a\u4f86\u9078\u53d6\u6642\u9593"},
 		{TEXT_FDATITLE_DATEFILTER_CONDITION, "\u689d\u4ef6"},
 		{TEXT_FDATEXT_DATEFILTER_CONDITION, "\u60a8\u53ef\u4ee5\u6839\u64da\u6240\u6709\u65e5\u671f\u3001\u7279\u5b9a\u65e5\u671f\u4e4b\u524d\u6216\u4e4b\u5f8c\u7684\u65e5\u671f\uff0c\u6216\u4ecb\u65bc\u5169\u500b\u6307\u5b9a\u65e5\u671f\u4e4b\u9593\u7684\u65e5\u671f\u4f86\u904e\u6ffe\u8868\u683c\u76f4\u6b04\u7684\u5167\u5bb9\u3002\u4f8b\u5982\uff0c\u60a8\u53ef\u4ee5\u9078\u64c7\u53ea\u986f\u793a\u5728 7/1 \u548c 7/3 \u4e4b\u9593\u63a5\u6536\u7684\u8cc7\u6599\u3002"},
 		{TEXT_FDATITLE_PREVIOUS, "\u4e0a\u4e00\u9801"},
 		{TEXT_FDATEXT_PREVIOUS, "\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u53ef\u986f\u793a\u8868\u683c\u4e2d\u524d\u4e00\u7d44\u9805\u76ee\u7684\u8868\u683c\u5167\u5bb9\u3002"},
 		{TEXT_FDATITLE_PAGE_ENTRY, "\u9801\u9762"},
 		{TEXT_FDATEXT_PAGE_ENTRY, "\u5982\u679c\u60a8\u8981\u8df3\u81f3\u7279\u5b9a\u7684\u8868\u683c\u8cc7\u6599\u9801\u9762\uff0c\u8acb\u5728\u6b64\u6b04\u4f4d\u4e2d\u9375\u5165\u9801\u78bc\u3002\u9375\u5165\u9801\u78bc\u4e4b\u5f8c\uff0c\u6309\u4e00\u4e0b\u300c\u524d\u5f80\u300d\u3002"},
 		{TEXT_FDATITLE_PAGE_GO_BUTTON, "\u524d\u5f80\u6309\u9215"},
 		{TEXT_FDATEXT_PAGE_GO_BUTTON, "\u6309\u4e00\u4e0b\u6b64\u6309\u9215\u53ef\u8df3\u81f3\u524d\u4e00\u500b\u6b04\u4f4d\u4e2d\u8f38\u5165\u7684\u7279\u5b9a\u8868\u683c\u8cc7\u6599\u9801\u9762\u3002"},
 		{TEXT_FDATITLE_NEXT, "\u4e0b\u4e00\u9801"},
 		{TEXT_FDATEXT_NEXT, "\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u53ef\u986f\u793a\u8868\u683c\u4e2d\u4e0b\u4e00\u7d44\u9805\u76ee\u7684\u8868\u683c\u5167\u5bb9\u3002"},
 		{TEXT_FDATITLE_SINGLE_SELECTION, "\u55ae\u9078\u5713\u9215"},
 		{TEXT_FDATEXT_SINGLE_SELECTION, "\u6309\u4e00\u4e0b\u5713\u9215\u53ef\u9078\u53d6\u4e00\u500b\u9805\u76ee\u3002\u60a8\u53ea\u80fd\u9078\u53d6\u4e00\u500b\u9805\u76ee\u3002"},
 		{TEXT_FDATITLE_MULTIPLE_SELECTION, "\u591a\u9078\u52fe\u9078\u6846"},
 		{TEXT_FDATEXT_MULTIPLE_SELECTION, "\u6309\u4e00\u4e0b\u52fe\u9078\u6846\u53ef\u9078\u53d6\u4e00\u500b\u9805\u76ee\u3002\u60a8\u53ef\u4ee5\u9078\u53d6\u591a\u500b\u52fe\u9078\u6846\u3002"},
 		{TEXT_FDATITLE_SELECT_ALL, "\u5168\u9078"},
 		{TEXT_FDATEXT_SELECT_ALL, "\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u53ef\u9078\u53d6\u8868\u683c\u4e2d\u7684\u6240\u6709\u9805\u76ee\u3002"},
 		{TEXT_FDATITLE_DESELECT_ALL, "\u53d6\u6d88\u5168\u9078"},
 		{TEXT_FDATEXT_DESELECT_ALL, "\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u53ef\u53d6\u6d88\u9078\u53d6\u8868\u683c\u4e2d\u5df2\u9078\u53d6\u7684\u6240\u6709\u9805\u76ee\u3002"},
 		{TEXT_FDATITLE_SHOW_FILTER_ROW, "\u986f\u793a\u904e\u6ffe\u5668\u5217"},
 		{TEXT_FDATEXT_SHOW_FILTER_ROW, "\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u53ef\u65b0\u589e\u8b93\u60a8\u904e\u6ffe\u8868\u683c\u5167\u5bb9\u7684\u8868\u683c\u5217\u3002\u904e\u6ffe\u5668\u6703\u986f\u793a\u5728\u5404\u81ea\u7684\u76f4\u6b04\u6a19\u982d\u4e0b\u65b9\u3002\u5982\u300c\u904e\u6ffe\u5668\u300d\u93c8\u7d50\u6240\u793a\uff0c\u9019\u4e9b\u904e\u6ffe\u5668\u6700\u521d\u70ba\u7a7a\u767d\u3002"},
 		{TEXT_FDATITLE_HIDE_FILTER_ROW, "\u96b1\u85cf\u904e\u6ffe\u5668\u5217"},
 		{TEXT_FDATEXT_HIDE_FILTER_ROW, "\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u53ef\u79fb\u9664\u8b93\u60a8\u904e\u6ffe\u8868\u683c\u5167\u5bb9\u7684\u8868\u683c\u5217\u3002\u904e\u6ffe\u5668\u6703\u986f\u793a\u5728\u5404\u81ea\u7684\u76f4\u6b04\u6a19\u982d\u4e0b\u65b9\u3002\u5982\u300c\u904e\u6ffe\u5668\u300d\u93c8\u7d50\u6240\u793a\uff0c\u9019\u4e9b\u904e\u6ffe\u5668\u6700\u521d\u70ba\u7a7a\u767d\u3002"},
 		{TEXT_FDATITLE_EDIT_FILTER, "\u7de8\u8f2f\u904e\u6ffe\u5668\u5167\u5bb9"},
 		{TEXT_FDATEXT_EDIT_FILTER, "\u6bcf\u4e00\u500b\u76f4\u6b04\u8a2d\u5b9a\u7684\u904e\u6ffe\u5668\u6703\u986f\u793a\u5728\u76f4\u6b04\u6a19\u982d\u4e0b\u65b9\u3002\u9019\u4e9b\u904e\u6ffe\u5668\u6700\u521d\u8a2d\u70ba\u300c\u904e\u6ffe\u5668\u300d\u3002\u6309\u4e00\u4e0b\u904e\u6ffe\u5668\u53ef\u5b9a\u7fa9\u7279\u5b9a\u76f4\u6b04\u7684\u904e\u6ffe\u5167\u5bb9\u3002"},
 		{TEXT_FDATITLE_APPLY_FILTER, "\u904e\u6ffe\u5668\u95dc\u9589"},
 		{TEXT_FDATEXT_APPLY_FILTER, "\u6b64\u5716\u793a\u6307\u51fa\u904e\u6ffe\u5668\u4e0d\u5728\u4f5c\u7528\u4e2d\uff0c\u8868\u793a\u904e\u6ffe\u5668\u96d6\u7136\u5df2\u5b9a\u7fa9\uff0c\u4f46\u76ee\u524d\u672a\u5957\u7528\u3002\u82e5\u8981\u555f\u52d5\u904e\u6ffe\u5668\uff0c\u8acb\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u3002"},
 		{TEXT_FDATITLE_UNAPPLY_FILTER, "\u904e\u6ffe\u5668\u958b\u555f"},
 		{TEXT_FDATEXT_UNAPPLY_FILTER, "\u6b64\u5716\u793a\u6307\u51fa\u904e\u6ffe\u5668\u5728\u4f5c\u7528\u4e2d\u3002\u904e\u6ffe\u5668\u662f\u6e05\u55ae\u9805\u76ee\u7684\u7279\u5b9a\u6aa2\u8996\u756b\u9762\u3002\u82e5\u8981\u505c\u7528\u904e\u6ffe\u5668\uff0c\u8acb\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u3002"},
 		{TEXT_FDATITLE_RECYCLE_FILTER, "\u5faa\u74b0\u904e\u6ffe\u5668"},
 		{TEXT_FDATEXT_RECYCLE_FILTER, "\u6b64\u76f4\u6b04\u7684\u8cc7\u6599\u5df2\u66f4\u65b0\uff0c\u5fc5\u9808\u7d93\u7531\u904e\u6ffe\u5668\u5faa\u74b0\u8655\u7406\u4e00\u6b21\u3002\u6309\u4e00\u4e0b\u6b64\u5716\u793a\uff0c\u5728\u6b64\u8868\u683c\u76f4\u6b04\u7684\u5167\u5bb9\u4e0a\u91cd\u65b0\u5957\u7528\u904e\u6ffe\u5668\u3002"},
 		{TEXT_FDATITLE_CLEAR_FILTERS, "\u6e05\u9664\u6240\u6709\u904e\u6ffe\u5668"},
 		{TEXT_FDATEXT_CLEAR_FILTERS, "\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u6703\u522a\u9664\u6240\u6709\u904e\u6ffe\u5668\u7684\u5167\u5bb9\u3002\u6240\u6709\u904e\u6ffe\u5668\u6703\u56de\u5230\u8d77\u59cb\u72c0\u614b\u300c\u904e\u6ffe\u5668\u300d\u3002"},
 		{TEXT_FDATITLE_CLEAR_SORTS, "\u6e05\u9664\u6240\u6709\u6392\u5e8f"},
 		{TEXT_FDATEXT_CLEAR_SORTS, "\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u6703\u6e05\u9664\u8868\u683c\u6240\u6709\u76f4\u6b04\u7684\u6392\u5e8f\u3002"},
  		{TEXT_FDATITLE_EDIT_SORT, "\u7de8\u8f2f\u6392\u5e8f"},
  		{TEXT_FDATEXT_EDIT_SORT, "\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u53ef\u7de8\u8f2f\u8868\u683c\u76f4\u6b04\u7684\u6392\u5e8f\u6e96\u5247\u3002"},
  		{TEXT_FDATITLE_COLLAPSE_TABLE, "\u6536\u5408\u8868\u683c"},
  		{TEXT_FDATEXT_COLLAPSE_TABLE, "\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u53ef\u96b1\u85cf\u8868\u683c\u5167\u5bb9\u3002\u8868\u683c\u76f4\u6b04\u6a19\u982d\u53ca\u986f\u793a\u6392\u5e8f\u548c\u904e\u6ffe\u5668\u8cc7\u8a0a\u7684\u4efb\u4f55\u8868\u683c\u5217\u4ecd\u7136\u53ef\u898b\u3002"},
	  	{TEXT_FDATITLE_EXPAND_TABLE, "\u5c55\u958b\u8868\u683c"},
 		{TEXT_FDATEXT_EXPAND_TABLE, "\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u53ef\u986f\u793a\u8868\u683c\u7684\u5167\u5bb9\u3002"},
  		{TEXT_FDATITLE_SHOW_ACTION_BAR, "\u555f\u7528\u5217\u5165\u52d5\u4f5c\u5217"},
  		{TEXT_FDATEXT_SHOW_ACTION_BAR, "\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u53ef\u555f\u7528\u8868\u683c\u4e2d\u7684\u5217\u5165\u52d5\u4f5c\u5217\u3002"},
  		{TEXT_FDATITLE_HIDE_ACTION_BAR, "\u505c\u7528\u5217\u5165\u52d5\u4f5c\u5217"},
  		{TEXT_FDATEXT_HIDE_ACTION_BAR, "\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u53ef\u505c\u7528\u8868\u683c\u4e2d\u7684\u5217\u5165\u52d5\u4f5c\u5217\u3002"},
  		
  		{TEXT_FDATITLE_ASCENDING_SORT, "\u76f4\u6b04\u4f9d\u905e\u589e\u6b21\u5e8f\u6392\u5e8f"},
  		{TEXT_FDATEXT_ASCENDING_SORT, "\u6b64\u5716\u793a\u6307\u51fa\u6b64\u76f4\u6b04\u4f9d\u905e\u589e\u6b21\u5e8f\u6392\u5e8f\u3002\u82e5\u8981\u4f9d\u905e\u6e1b\u6b21\u5e8f\u6392\u5e8f\uff0c\u8acb\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u3002"},
  		{TEXT_FDATITLE_DESCENDING_SORT, "\u76f4\u6b04\u4f9d\u905e\u6e1b\u6b21\u5e8f\u6392\u5e8f"},
  		{TEXT_FDATEXT_DESCENDING_SORT, "\u6b64\u5716\u793a\u6307\u51fa\u6b64\u76f4\u6b04\u4f9d\u905e\u6e1b\u6b21\u5e8f\u6392\u5e8f\u3002\u82e5\u8981\u4f9d\u905e\u589e\u6b21\u5e8f\u6392\u5e8f\uff0c\u8acb\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u3002"},
  		{TEXT_FDATITLE_NOT_SORTED, "\u76f4\u6b04\u672a\u6392\u5e8f"},
  		{TEXT_FDATEXT_NOT_SORTED, "\u6b64\u5716\u793a\u6307\u51fa\u6b64\u76f4\u6b04\u672a\u6392\u5e8f\u3002\u82e5\u8981\u4f9d\u905e\u589e\u6b21\u5e8f\u6392\u5e8f\uff0c\u8acb\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u3002"},
  		{TEXT_FDATITLE_CONFIGURE_COLUMNS, "\u914d\u7f6e\u76f4\u6b04"},
  		{TEXT_FDATEXT_CONFIGURE_COLUMNS, "\u6309\u4e00\u4e0b\u6b64\u5716\u793a\u53ef\u914d\u7f6e\u8868\u683c\u76f4\u6b04\u3002"},
  		
  		
 		//alt tags images keys
 		{ALT_TAG_IMAGE_PREVIOUS, "\u4e0a\u4e00\u9801"}, 
 		{ALT_TAG_IMAGE_NEXT, "\u4e0b\u4e00\u9801"}, 
 		{ALT_TAG_IMAGE_RADIO_ON, "\u9078\u5b9a\u7684\u9805\u76ee"}, 
 		{ALT_TAG_IMAGE_RADIO_OFF, "\u672a\u9078\u53d6"}, 
 		{ALT_TAG_IMAGE_SELECT_ON, "\u9078\u5b9a\u7684\u9805\u76ee"}, 
 		{ALT_TAG_IMAGE_SELECT_OFF, "\u672a\u9078\u53d6"}, 
 		{ALT_TAG_IMAGE_BOOLEAN_FALSE, "False"}, 
 		{ALT_TAG_IMAGE_BOOLEAN_TRUE, "True"}, 
 		{ALT_TAG_IMAGE_SELECT_ALL, "\u5168\u9078"}, 
 		{ALT_TAG_IMAGE_DESELECT_ALL, "\u53d6\u6d88\u5168\u9078"}, 
 		{ALT_TAG_IMAGE_SHOW_FILTER_ROW, "\u986f\u793a\u904e\u6ffe\u5668\u5217"}, 
 		{ALT_TAG_IMAGE_HIDE_FILTER_ROW, "\u96b1\u85cf\u904e\u6ffe\u5668\u5217"}, 
 		{ALT_TAG_IMAGE_APPLY_FILTER, "\u904e\u6ffe\u5668\u975e\u4f5c\u7528\u4e2d"},
 		{ALT_TAG_IMAGE_UNAPPLY_FILTER, "\u904e\u6ffe\u5668\u4f5c\u7528\u4e2d"},
 		{ALT_TAG_IMAGE_RECYCLE_FILTER, "\u5fc5\u9808\u91cd\u65b0\u555f\u7528\u904e\u6ffe\u5668"},
 		{ALT_TAG_IMAGE_CLEAR_FILTERS, "\u6e05\u9664\u6240\u6709\u904e\u6ffe\u5668"},
 		{ALT_TAG_IMAGE_CLEAR_SORTS, "\u6e05\u9664\u6240\u6709\u6392\u5e8f"},
 		{ALT_TAG_IMAGE_EDIT_SORT, "\u7de8\u8f2f\u6392\u5e8f"},
 		{ALT_TAG_IMAGE_SORT_ASCENDING, "\u905e\u589e\u6392\u5e8f - \u6309\u4e00\u4e0b\u57f7\u884c\u905e\u6e1b\u6392\u5e8f"},
 		{ALT_TAG_IMAGE_SORT_DESCENDING, "\u905e\u6e1b\u6392\u5e8f - \u6309\u4e00\u4e0b\u57f7\u884c\u905e\u589e\u6392\u5e8f"},
 		{ALT_TAG_IMAGE_NOT_SORTED, "\u4e0d\u6392\u5e8f - \u6309\u4e00\u4e0b\u57f7\u884c\u905e\u589e\u6392\u5e8f"},
 		{ALT_TAG_IMAGE_COLLAPSE_TABLE, "\u6536\u5408\u8868\u683c"},
 		{ALT_TAG_IMAGE_EXPAND_TABLE, "\u5c55\u958b\u8868\u683c"},
 		{ALT_TAG_IMAGE_SHOW_ACTIONBAR, "\u555f\u7528\u5217\u5165\u52d5\u4f5c\u5217"},
 		{ALT_TAG_IMAGE_HIDE_ACTIONBAR, "\u505c\u7528\u5217\u5165\u52d5\u4f5c\u5217"},
 		
 		{ALT_TAG_IMAGE_CLOSE_ACTIONBAR, "\u95dc\u9589\u5217\u5165\u52d5\u4f5c\u5217"},
 		{ALT_TAG_IMAGE_CONFIGURE_COLUMNS, "\u914d\u7f6e\u76f4\u6b04"},
 		
 		{"", ""}
 	}; 
 	
 }
