/*
 * Supplies Czech text for a table component through the standard ListResourceBundle mechanism.
 * getContents hands back a static array of key and value pairs, and the inherited lookup code
 * indexes those pairs by key the first time any string is requested. The public String constants
 * are the lookup keys, so callers can name a key without spelling the literal; the lookup matches
 * each constant's value, not its field name. Keys fall into three families: plain labels and
 * messages, FDATITLE and FDATEXT pairs that give a title and a longer text for one control, and
 * ALT_TAG_IMAGE entries. No code shown here changes any of this data after class initialization.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Czech table NLS strings.
 */
public class TableResources_cs extends ListResourceBundle {

	/**
	 * Base name under which ResourceBundle.getBundle finds this family of bundles; asking for it
	 * with a Czech locale makes getBundle try the candidate name with the _cs suffix, which is
	 * this class. The constant is not itself an entry in contents_, so getString cannot return it.
	 * Because it is a compile-time constant, classes that use it copy the literal in when they are
	 * compiled and must be recompiled if it changes.
	 */
	final public static String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";

	/**
	 * Called by the inherited ListResourceBundle code, which turns the returned pairs into its key
	 * map when the first key is looked up; getObject and getString then answer from that map, and
	 * getKeys lists the same keys. A key absent from the array is looked up in the parent bundle,
	 * if one has been set, and otherwise getObject throws MissingResourceException.
	 */
	public Object[][] getContents() {
		// Returns the one static array itself rather than a copy, so every call and every instance
		// sees the same rows; a caller that writes into the returned rows changes them for any
		// code that reads the array afterwards.
		return contents_;
	}

	/**
	 * Status-line message keys. Each of the four values starts with an escaped space that belongs
	 * to the returned string, followed by a label, a colon and the placeholder {0}; formatted with
	 * java.text.MessageFormat and the argument 42, the total entry yields the space, the label,
	 * the colon and 42. Trimming that leading space changes what callers get back.
	 */
	final public static String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL";
	final public static String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED";
	final public static String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED";
	/**
	 * The selected-count value starts with the same word as the ALT_TAG_IMAGE_RADIO_ON and
	 * ALT_TAG_IMAGE_SELECT_ON values, but here it is followed by a colon and {0}, so a caller that
	 * skips formatting gets the raw {0} back.
	 */
	final public static String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED";
	/**
	 * Page counter whose value holds two placeholders, {0} and then {1}, separated by one short
	 * word; formatted with arguments 3 and 12 it reads "Strana 3 z 12". MessageFormat binds
	 * arguments by the number inside the braces, not by position, so a translation may reorder the
	 * placeholders without any change to callers.
	 */
	final public static String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT";
	/**
	 * TEXT_GO_BUTTON and TEXT_ACTIONS_GO_BUTTON map to the same word, and that word also appears
	 * inside the TEXT_FDATEXT_ACTIONS and TEXT_FDATEXT_PAGE_ENTRY help texts and at the end of
	 * TEXT_FDATITLE_ACTIONS_GO_BUTTON and TEXT_FDATITLE_PAGE_GO_BUTTON; renaming the button means
	 * editing all of these values so the help still names the control by its label.
	 */
	final public static String TEXT_GO_BUTTON = "TEXT_GO_BUTTON";
	final public static String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
	/**
	 * The OK and cancel labels reappear as the last word of TEXT_FDATITLE_OK_BUTTON and
	 * TEXT_FDATITLE_CANCEL_BUTTON, which put one shared word in front of them, so those titles
	 * must follow any change to the labels here.
	 */
	final public static String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	final public static String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	/**
	 * The selection-column title value is the same word that opens TEXT_FDATITLE_SELECT_ALL and
	 * ALT_TAG_IMAGE_SELECT_ALL.
	 */
	final public static String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE";
	/**
	 * The same word as this value appears in escaped double quotes inside the
	 * TEXT_FDATEXT_SHOW_FILTER_ROW, TEXT_FDATEXT_HIDE_FILTER_ROW, TEXT_FDATEXT_EDIT_FILTER and
	 * TEXT_FDATEXT_CLEAR_FILTERS values, so a change to this label should be carried into those
	 * four help texts.
	 */
	final public static String TEXT_NO_FILTER = "TEXT_NO_FILTER";
	
	/**
	 * String-filter keys. In contents_ these pairs appear in a different order from the
	 * declarations here, with TEXT and CONDITION last; the order does not matter because lookup
	 * goes through a map keyed by the string value.
	 */
	final public static String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT";
	final public static String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION";
	final public static String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS";
	final public static String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED";
	final public static String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH";
	final public static String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH";
	/**
	 * TEXT_STRINGFILTER_MATCHCASE, TEXT_STRINGFILTER_TEXT and TEXT_STRINGFILTER_CONDITION carry
	 * the same values as their TEXT_FDATITLE_STRINGFILTER counterparts, so each title repeats its
	 * label.
	 */
	final public static String TEXT_STRINGFILTER_MATCHCASE = "TEXT_STRINGFILTER_MATCHCASE";
	final public static String TEXT_STRINGFILTER_MATCHES = "TEXT_STRINGFILTER_MATCHES";
	final public static String TEXT_STRINGFILTER_IS_EMPTY = "TEXT_STRINGFILTER_IS_EMPTY";
	final public static String TEXT_STRINGFILTER_NOT_EMPTY = "TEXT_STRINGFILTER_NOT_EMPTY";
	
	/**
	 * Number-filter keys. The CONDITION value is the same word used by the string and date filter
	 * CONDITION keys and by all three FDATITLE CONDITION keys, so editing one without the others
	 * leaves those labels out of step.
	 */
	final public static String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION";
	/**
	 * STARTNUMBER and ENDNUMBER values differ only by a trailing space and the digit 2 on the end
	 * value, the same way the date filter's end date and end time values extend their start
	 * values.
	 */
	final public static String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER";
	final public static String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER";
	final public static String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS";
	final public static String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN";
	/**
	 * The field name ends in _EQUAL_TO but the key value ends in _EQUAL, so lookup only works
	 * through this constant; a caller that writes the field name out as a literal string will not
	 * find this entry.
	 */
	final public static String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
	final public static String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN";
	final public static String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
	final public static String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO";
	final public static String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
	/**
	 * The BETWEEN value is a prefix of the BETWEEN_INCLUSIVE value, and LESS_THAN and GREATER_THAN
	 * are likewise prefixes of their or-equal forms, so code that told conditions apart by label
	 * prefix rather than by key would confuse them.
	 */
	final public static String TEXT_NUMBERFILTER_BETWEEN = "TEXT_NUMBERFILTER_BETWEEN";
	final public static String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";
	
	/**
	 * Date-filter keys. Unlike the number filter, this set has no inclusive variant and has
	 * separate keys for start and end time as well as for start and end date.
	 */
	final public static String TEXT_DATEFILTER_CONDITION = "TEXT_DATEFILTER_CONDITION";
	final public static String TEXT_DATEFILTER_STARTDATE = "TEXT_DATEFILTER_STARTDATE";
	final public static String TEXT_DATEFILTER_ENDDATE = "TEXT_DATEFILTER_ENDDATE";
	final public static String TEXT_DATEFILTER_STARTTIME = "TEXT_DATEFILTER_STARTTIME";
	final public static String TEXT_DATEFILTER_ENDTIME = "TEXT_DATEFILTER_ENDTIME";
	final public static String TEXT_DATEFILTER_ALL_DATES = "TEXT_DATEFILTER_ALL_DATES";
	final public static String TEXT_DATEFILTER_BEFORE = "TEXT_DATEFILTER_BEFORE";
	final public static String TEXT_DATEFILTER_AFTER = "TEXT_DATEFILTER_AFTER";
	final public static String TEXT_DATEFILTER_BETWEEN = "TEXT_DATEFILTER_BETWEEN";

	/**
	 * Sort-dialog level keys. Field names count FIRST to FIFTH, but the key values end in a
	 * zero-based index, SORT0 to SORT4, so the key for level n counted from one is the prefix
	 * TEXT_SORTDIALOG_SORT followed by n minus 1; the third level, for example, is SORT2. Code
	 * that builds keys from an index must use this zero-based form, and a sixth level would need a
	 * SORT5 row in contents_.
	 */
	final public static String TEXT_SORTDIALOG_FIRSTSORT = "TEXT_SORTDIALOG_SORT0";
	final public static String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1";
	final public static String TEXT_SORTDIALOG_THIRDSORT = "TEXT_SORTDIALOG_SORT2";
	final public static String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3";
	final public static String TEXT_SORTDIALOG_FIFTHSORT = "TEXT_SORTDIALOG_SORT4";
	/**
	 * ASCENDING and DESCENDING values are single words, distinct from the
	 * ALT_TAG_IMAGE_SORT_ASCENDING and ALT_TAG_IMAGE_SORT_DESCENDING values, which are longer
	 * phrases joined by a hyphen.
	 */
	final public static String TEXT_SORTDIALOG_ASCENDING = "TEXT_SORTDIALOG_ASCENDING";
	final public static String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING";
	
	/**
	 * Boolean-filter keys. ITEMS shares its value with TEXT_STATUSINFOFILTER_ITEMS and
	 * TEXT_FDATITLE_BOOLEANFILTER_ITEMS. The TRUE, FALSE and EITHER values all end with that same
	 * word, while the _HEADER variants keep only the first word of TRUE and FALSE.
	 */
	final public static String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS";
	final public static String TEXT_BOOLEANFILTER_TRUE = "TEXT_BOOLEANFILTER_TRUE";
	final public static String TEXT_BOOLEANFILTER_FALSE = "TEXT_BOOLEANFILTER_FALSE";
	final public static String TEXT_BOOLEANFILTER_EITHER = "TEXT_BOOLEANFILTER_EITHER";
	final public static String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER";
	final public static String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER";
	
	/**
	 * Its value matches TEXT_FDATITLE_SELECTFILTER_ITEM, so the two should be edited together.
	 */
	final public static String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM";
	
	/**
	 * Action-list labels. Both values are wrapped in three hyphens and a space on each side, while
	 * TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL below holds the wording of TEXT_TABLE_ACTIONS_LABEL
	 * without the hyphens.
	 */
	final public static String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL";
	final public static String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL";
	
	final public static String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS"; 
	
	/**
	 * The two _HIDDEN_LABEL keys carry plain wording with no decoration or placeholders; the
	 * page-entry one is a separate key from TEXT_FDATITLE_PAGE_ENTRY and has a different value.
	 */
	final public static String TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL = "TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL";
	final public static String TEXT_PAGE_ENTRY_HIDDEN_LABEL = "TEXT_PAGE_ENTRY_HIDDEN_LABEL";
	
	/**
	 * Keys from here to TEXT_FDATEXT_CONFIGURE_COLUMNS come in FDATITLE and FDATEXT pairs sharing
	 * one suffix; the lookup treats the two as independent keys, so each member of a pair needs
	 * its own row in contents_ to be answered by this bundle.
	 */
	final public static String TEXT_FDATITLE_ACTIONS = "TEXT_FDATITLE_ACTIONS";
	final public static String TEXT_FDATEXT_ACTIONS = "TEXT_FDATEXT_ACTIONS";
	
	/**
	 * The actions go-button pair shares its FDATITLE value with TEXT_FDATITLE_PAGE_GO_BUTTON; the
	 * two FDATEXT values differ.
	 */
	final public static String TEXT_FDATITLE_ACTIONS_GO_BUTTON = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";
	final public static String TEXT_FDATEXT_ACTIONS_GO_BUTTON = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";
	/**
	 * OK and cancel pairs; declaration order inside a pair varies across this class, and nothing
	 * depends on it.
	 */
	final public static String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
	final public static String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
	final public static String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_CANCEL_BUTTON";
	final public static String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
	
	/**
	 * String-filter help pairs. None of the FDATEXT values contains a brace or a single quote, so
	 * each reads the same whether or not a caller passes it through MessageFormat; adding either
	 * character would change that.
	 */
	final public static String TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";
	final public static String TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";
	final public static String TEXT_FDATITLE_STRINGFILTER_TEXT = "TEXT_FDATITLE_STRINGFILTER_TEXT";
	final public static String TEXT_FDATEXT_STRINGFILTER_TEXT = "TEXT_FDATEXT_STRINGFILTER_TEXT";
	final public static String TEXT_FDATITLE_STRINGFILTER_CONDITION = "TEXT_FDATITLE_STRINGFILTER_CONDITION";
	final public static String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION";
	
	/**
	 * Sort-dialog help keys. Here the FDATEXT constant is declared before its FDATITLE partner,
	 * and the key values again use the zero-based SORT0 to SORT4 suffix. The FDATITLE values
	 * repeat the TEXT_SORTDIALOG level labels, and the second to fifth FDATEXT values are one
	 * identical text that names the first-level label inside it.
	 */
	final public static String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT = "TEXT_FDATEXT_SORTDIALOG_SORT0";
	final public static String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT = "TEXT_FDATITLE_SORTDIALOG_SORT0";
	final public static String TEXT_FDATEXT_SORTDIALOG_SECONDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT1";
	final public static String TEXT_FDATITLE_SORTDIALOG_SECONDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT1";
	final public static String TEXT_FDATEXT_SORTDIALOG_THIRDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT2";
	final public static String TEXT_FDATITLE_SORTDIALOG_THIRDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT2";
	final public static String TEXT_FDATEXT_SORTDIALOG_FOURTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT3";
	final public static String TEXT_FDATITLE_SORTDIALOG_FOURTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT3";
	final public static String TEXT_FDATEXT_SORTDIALOG_FIFTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT4";
	final public static String TEXT_FDATITLE_SORTDIALOG_FIFTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT4";
	/**
	 * SORTORDER has no index suffix and no matching plain TEXT_SORTDIALOG key.
	 */
	final public static String TEXT_FDATEXT_SORTDIALOG_SORTORDER = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";
	final public static String TEXT_FDATITLE_SORTDIALOG_SORTORDER = "TEXT_FDATITLE_SORTDIALOG_SORTORDER";
	
	/**
	 * The boolean-filter title repeats the TEXT_BOOLEANFILTER_ITEMS value.
	 */
	final public static String TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";
	final public static String TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";
	
	/**
	 * The select-filter FDATEXT value ends with a trailing space that is part of the returned
	 * string.
	 */
	final public static String TEXT_FDATEXT_SELECTFILTER_ITEM = "TEXT_FDATEXT_SELECTFILTER_ITEM";
	final public static String TEXT_FDATITLE_SELECTFILTER_ITEM = "TEXT_FDATITLE_SELECTFILTER_ITEM";
	
	/**
	 * STARTNUMBER and ENDNUMBER share one identical FDATEXT value, so only the titles tell the two
	 * fields apart.
	 */
	final public static String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
	final public static String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";
	final public static String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
	final public static String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";
	final public static String TEXT_FDATEXT_NUMBERFILTER_CONDITION = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";
	final public static String TEXT_FDATITLE_NUMBERFILTER_CONDITION = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";
	
	/**
	 * Start and end date share one FDATEXT value, as do start and end time; again the titles alone
	 * distinguish the start field from the end field.
	 */
	final public static String TEXT_FDATEXT_DATEFILTER_STARTDATE = "TEXT_FDATEXT_DATEFILTER_STARTDATE";
	final public static String TEXT_FDATITLE_DATEFILTER_STARTDATE = "TEXT_FDATITLE_DATEFILTER_STARTDATE";
	final public static String TEXT_FDATEXT_DATEFILTER_ENDDATE = "TEXT_FDATEXT_DATEFILTER_ENDDATE";
	final public static String TEXT_FDATITLE_DATEFILTER_ENDDATE = "TEXT_FDATITLE_DATEFILTER_ENDDATE";
	final public static String TEXT_FDATEXT_DATEFILTER_STARTTIME = "TEXT_FDATEXT_DATEFILTER_STARTTIME";
	final public static String TEXT_FDATITLE_DATEFILTER_STARTTIME = "TEXT_FDATITLE_DATEFILTER_STARTTIME";
	final public static String TEXT_FDATEXT_DATEFILTER_ENDTIME = "TEXT_FDATEXT_DATEFILTER_ENDTIME";
	final public static String TEXT_FDATITLE_DATEFILTER_ENDTIME = "TEXT_FDATITLE_DATEFILTER_ENDTIME";
	final public static String TEXT_FDATEXT_DATEFILTER_CONDITION = "TEXT_FDATEXT_DATEFILTER_CONDITION";
	final public static String TEXT_FDATITLE_DATEFILTER_CONDITION = "TEXT_FDATITLE_DATEFILTER_CONDITION";
	
	/**
	 * Paging and selection help pairs. The previous and next titles repeat the
	 * ALT_TAG_IMAGE_PREVIOUS and ALT_TAG_IMAGE_NEXT values, and the page-go title repeats the
	 * actions-go title.
	 */
	final public static String TEXT_FDATEXT_PREVIOUS = "TEXT_FDATEXT_PREVIOUS";
	final public static String TEXT_FDATITLE_PREVIOUS = "TEXT_FDATITLE_PREVIOUS";
	final public static String TEXT_FDATEXT_PAGE_ENTRY = "TEXT_FDATEXT_PAGE_ENTRY";
	final public static String TEXT_FDATITLE_PAGE_ENTRY = "TEXT_FDATITLE_PAGE_ENTRY";
	final public static String TEXT_FDATEXT_PAGE_GO_BUTTON = "TEXT_FDATEXT_PAGE_GO_BUTTON";
	final public static String TEXT_FDATITLE_PAGE_GO_BUTTON = "TEXT_FDATITLE_PAGE_GO_BUTTON";
	final public static String TEXT_FDATEXT_NEXT = "TEXT_FDATEXT_NEXT";
	final public static String TEXT_FDATITLE_NEXT = "TEXT_FDATITLE_NEXT";
	/**
	 * Single and multiple selection titles have no ALT_TAG_IMAGE key with the same value; the
	 * ALT_TAG_IMAGE_RADIO and ALT_TAG_IMAGE_SELECT keys use short state words instead.
	 */
	final public static String TEXT_FDATEXT_SINGLE_SELECTION = "TEXT_FDATEXT_SINGLE_SELECTION";
	final public static String TEXT_FDATITLE_SINGLE_SELECTION = "TEXT_FDATITLE_SINGLE_SELECTION";
	final public static String TEXT_FDATEXT_MULTIPLE_SELECTION = "TEXT_FDATEXT_MULTIPLE_SELECTION";
	final public static String TEXT_FDATITLE_MULTIPLE_SELECTION = "TEXT_FDATITLE_MULTIPLE_SELECTION";
	/**
	 * These FDATITLE values equal the matching ALT_TAG_IMAGE value word for word: select all,
	 * deselect all, show and hide filter row, clear filters, clear sorts, edit sort, collapse,
	 * expand, show and hide action bar, and configure columns; edit each pair of values together.
	 */
	final public static String TEXT_FDATEXT_SELECT_ALL = "TEXT_FDATEXT_SELECT_ALL";
	final public static String TEXT_FDATITLE_SELECT_ALL = "TEXT_FDATITLE_SELECT_ALL";
	final public static String TEXT_FDATEXT_DESELECT_ALL = "TEXT_FDATEXT_DESELECT_ALL";
	final public static String TEXT_FDATITLE_DESELECT_ALL = "TEXT_FDATITLE_DESELECT_ALL";
	/**
	 * The show and hide filter-row help texts differ in one word of their first sentence and both
	 * end with the quoted TEXT_NO_FILTER word.
	 */
	final public static String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW";
	final public static String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW";
	final public static String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW";
	final public static String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW";
	/**
	 * The edit-filter pair has no ALT_TAG_IMAGE key; its help text quotes the TEXT_NO_FILTER word
	 * in escaped double quotes.
	 */
	final public static String TEXT_FDATEXT_EDIT_FILTER = "TEXT_FDATEXT_EDIT_FILTER";
	final public static String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER";
	/**
	 * Apply, unapply and recycle pairs each have an ALT_TAG_IMAGE key with the same suffix, but
	 * those values are worded differently from the FDATITLE values, so they are maintained
	 * separately.
	 */
	final public static String TEXT_FDATEXT_APPLY_FILTER = "TEXT_FDATEXT_APPLY_FILTER";
	final public static String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER";
	final public static String TEXT_FDATEXT_UNAPPLY_FILTER = "TEXT_FDATEXT_UNAPPLY_FILTER";
	final public static String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER";
	final public static String TEXT_FDATEXT_RECYCLE_FILTER = "TEXT_FDATEXT_RECYCLE_FILTER";
	final public static String TEXT_FDATITLE_RECYCLE_FILTER = "TEXT_FDATITLE_RECYCLE_FILTER";
	/**
	 * The clear-filters help text also quotes the TEXT_NO_FILTER word; the clear-sorts and
	 * edit-sort pairs carry no quoted labels.
	 */
	final public static String TEXT_FDATEXT_CLEAR_FILTERS = "TEXT_FDATEXT_CLEAR_FILTERS";
	final public static String TEXT_FDATITLE_CLEAR_FILTERS = "TEXT_FDATITLE_CLEAR_FILTERS";
	final public static String TEXT_FDATEXT_CLEAR_SORTS = "TEXT_FDATEXT_CLEAR_SORTS";
	final public static String TEXT_FDATITLE_CLEAR_SORTS = "TEXT_FDATITLE_CLEAR_SORTS";
	final public static String TEXT_FDATEXT_EDIT_SORT = "TEXT_FDATEXT_EDIT_SORT";
	final public static String TEXT_FDATITLE_EDIT_SORT = "TEXT_FDATITLE_EDIT_SORT";
	/**
	 * The expand-table FDATEXT value ends with a trailing space that is part of the returned
	 * string.
	 */
	final public static String TEXT_FDATEXT_COLLAPSE_TABLE = "TEXT_FDATEXT_COLLAPSE_TABLE";
	final public static String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE";
	final public static String TEXT_FDATEXT_EXPAND_TABLE = "TEXT_FDATEXT_EXPAND_TABLE";
	final public static String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE";
	/**
	 * In the action-bar keys the FDATITLE constant is declared before its FDATEXT partner; the
	 * show and hide FDATEXT values differ in one verb only.
	 */
	final public static String TEXT_FDATITLE_SHOW_ACTION_BAR = "TEXT_FDATITLE_SHOW_ACTION_BAR";
	final public static String TEXT_FDATEXT_SHOW_ACTION_BAR = "TEXT_FDATEXT_SHOW_ACTION_BAR";
	final public static String TEXT_FDATITLE_HIDE_ACTION_BAR = "TEXT_FDATITLE_HIDE_ACTION_BAR";
	final public static String TEXT_FDATEXT_HIDE_ACTION_BAR = "TEXT_FDATEXT_HIDE_ACTION_BAR";
	/**
	 * The close-action-bar pair is declared but has no row in contents_, so neither key is
	 * answered by this bundle: getString goes to the parent bundle if one is set and otherwise
	 * throws MissingResourceException. ALT_TAG_IMAGE_CLOSE_ACTIONBAR does have a row.
	 */
	final public static String TEXT_FDATITLE_CLOSE_ACTION_BAR = "TEXT_FDATITLE_CLOSE_ACTION_BAR";
	final public static String TEXT_FDATEXT_CLOSE_ACTION_BAR = "TEXT_FDATEXT_CLOSE_ACTION_BAR";
	/**
	 * Sort-state pairs for ascending, descending and unsorted columns; their FDATITLE values are
	 * not the same as the ALT_TAG_IMAGE_SORT_ASCENDING, ALT_TAG_IMAGE_SORT_DESCENDING and
	 * ALT_TAG_IMAGE_NOT_SORTED values.
	 */
	final public static String TEXT_FDATITLE_ASCENDING_SORT = "TEXT_FDATITLE_ASCENDING_SORT";
	final public static String TEXT_FDATEXT_ASCENDING_SORT = "TEXT_FDATEXT_ASCENDING_SORT";
	final public static String TEXT_FDATITLE_DESCENDING_SORT = "TEXT_FDATITLE_DESCENDING_SORT";
	final public static String TEXT_FDATEXT_DESCENDING_SORT = "TEXT_FDATEXT_DESCENDING_SORT";
	final public static String TEXT_FDATITLE_NOT_SORTED = "TEXT_FDATITLE_NOT_SORTED";
	final public static String TEXT_FDATEXT_NOT_SORTED = "TEXT_FDATEXT_NOT_SORTED";
	
	/**
	 * The configure-columns title equals the ALT_TAG_IMAGE_CONFIGURE_COLUMNS value.
	 */
	final public static String TEXT_FDATITLE_CONFIGURE_COLUMNS = "TEXT_FDATITLE_CONFIGURE_COLUMNS";
	final public static String TEXT_FDATEXT_CONFIGURE_COLUMNS = "TEXT_FDATEXT_CONFIGURE_COLUMNS";
	

	
	/**
	 * ALT_TAG_IMAGE keys. They spell ACTIONBAR without the underscore used by the FDATITLE and
	 * FDATEXT action-bar keys, so a key name cannot be turned into its counterpart in the other
	 * family just by swapping the prefix.
	 */
	final public static String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS";
	final public static String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT";
	/**
	 * RADIO_ON and SELECT_ON share one value, as do RADIO_OFF and SELECT_OFF; each OFF value is
	 * its ON value with two letters added in front.
	 */
	final public static String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON";
	final public static String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF";
	final public static String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON";
	final public static String ALT_TAG_IMAGE_SELECT_OFF = "ALT_TAG_IMAGE_SELECT_OFF";
	/**
	 * BOOLEAN_FALSE is declared before BOOLEAN_TRUE, and both values are single short words.
	 */
	final public static String ALT_TAG_IMAGE_BOOLEAN_FALSE = "ALT_TAG_IMAGE_BOOLEAN_FALSE";
	final public static String ALT_TAG_IMAGE_BOOLEAN_TRUE = "ALT_TAG_IMAGE_BOOLEAN_TRUE";
	final public static String ALT_TAG_IMAGE_SELECT_ALL = "ALT_TAG_IMAGE_SELECT_ALL";
	final public static String ALT_TAG_IMAGE_DESELECT_ALL = "ALT_TAG_IMAGE_DESELECT_ALL";
	final public static String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
	final public static String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
	final public static String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER";
	final public static String ALT_TAG_IMAGE_UNAPPLY_FILTER = "ALT_TAG_IMAGE_UNAPPLY_FILTER";
	final public static String ALT_TAG_IMAGE_RECYCLE_FILTER = "ALT_TAG_IMAGE_RECYCLE_FILTER";
	final public static String ALT_TAG_IMAGE_CLEAR_FILTERS = "ALT_TAG_IMAGE_CLEAR_FILTERS";
	final public static String ALT_TAG_IMAGE_CLEAR_SORTS = "ALT_TAG_IMAGE_CLEAR_SORTS";
	final public static String ALT_TAG_IMAGE_EDIT_SORT = "ALT_TAG_IMAGE_EDIT_SORT";
	/**
	 * Each sort-state value is two phrases joined by a spaced hyphen; the ascending and descending
	 * values mirror each other by swapping their two order words, and NOT_SORTED ends with the
	 * same phrase as SORT_DESCENDING.
	 */
	final public static String ALT_TAG_IMAGE_SORT_ASCENDING = "ALT_TAG_IMAGE_SORT_ASCENDING";
	final public static String ALT_TAG_IMAGE_SORT_DESCENDING = "ALT_TAG_IMAGE_SORT_DESCENDING";
	final public static String ALT_TAG_IMAGE_NOT_SORTED = "ALT_TAG_IMAGE_NOT_SORTED";
	final public static String ALT_TAG_IMAGE_COLLAPSE_TABLE = "ALT_TAG_IMAGE_COLLAPSE_TABLE";
	final public static String ALT_TAG_IMAGE_EXPAND_TABLE = "ALT_TAG_IMAGE_EXPAND_TABLE";
	/**
	 * The show, hide and close action-bar values differ only in their first word.
	 */
	final public static String ALT_TAG_IMAGE_SHOW_ACTIONBAR = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
	final public static String ALT_TAG_IMAGE_HIDE_ACTIONBAR = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
	final public static String ALT_TAG_IMAGE_CLOSE_ACTIONBAR = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";
	final public static String ALT_TAG_IMAGE_CONFIGURE_COLUMNS = "ALT_TAG_IMAGE_CONFIGURE_COLUMNS";
	
	/**
	 * Each row is a two-element array, key first; rows are grouped differently from the
	 * declarations above, which has no effect because the inherited code copies them into a hash
	 * map. Every key and value must be non-null, since ListResourceBundle throws
	 * NullPointerException on a null in either slot, and if two rows shared a key the later row
	 * would overwrite the earlier one. All keys are constant expressions, so they are set before
	 * this initializer runs; a key computed at runtime and declared below this field would still
	 * be null here.
	 */
	final static private Object[][] contents_ = {
		{TEXT_STATUS_TOTAL,
	  "\u0020Celkem: {0}"},
		{TEXT_STATUS_FILTERED,
	  "\u0020Filtrov\u00E1no: {0}"},
		{TEXT_STATUS_DISPLAYED,
	  "\u0020Zobrazeno: {0}"},
		{TEXT_STATUS_SELECTED,
	  "\u0020Vybr\u00E1no: {0}"},
		{TEXT_PAGE_COUNT,
	  "Strana {0} z {1}"},
		{TEXT_GO_BUTTON, "P\u0159ej\u00EDt"},
		{TEXT_ACTIONS_GO_BUTTON, "P\u0159ej\u00EDt"},
		{TEXT_OK_BUTTON, "OK"},
		{TEXT_CANCEL_BUTTON, "Storno"},
		{TEXT_SELECTION_COLUMN_TITLE, "Vybrat"},
		{TEXT_NO_FILTER, "Filtr"},
		
		{TEXT_STRINGFILTER_CONTAINS, "Obsahuje"},
		{TEXT_STRINGFILTER_NOT_CONTAINED, "Neobsahuje"},
		{TEXT_STRINGFILTER_STARTSWITH, "Za\u010D\u00EDn\u00E1 s"},
		{TEXT_STRINGFILTER_ENDSWITH, "Kon\u010D\u00ED s"},
		{TEXT_STRINGFILTER_MATCHCASE, "Rozli\u0161en\u00ED velikosti p\u00EDsmen"},
		{TEXT_STRINGFILTER_MATCHES, "Shody"},
		{TEXT_STRINGFILTER_IS_EMPTY, "Je pr\u00E1zdn\u00FD"},
		{TEXT_STRINGFILTER_NOT_EMPTY, "nen\u00ED pr\u00E1zdn\u00FD"},
		{TEXT_STRINGFILTER_TEXT, "Text"},
		{TEXT_STRINGFILTER_CONDITION, "Podm\u00EDnka"},
		
		{TEXT_SORTDIALOG_FIRSTSORT, "Prvn\u00ED t\u0159\u00EDd\u011Bn\u00ED"},
		{TEXT_SORTDIALOG_SECONDSORT, "Druh\u00E9 t\u0159\u00EDd\u011Bn\u00ED"},
		{TEXT_SORTDIALOG_THIRDSORT, "T\u0159et\u00ED t\u0159\u00EDd\u011Bn\u00ED"},
		{TEXT_SORTDIALOG_FOURTHSORT, "\u010Ctvrt\u00E9 t\u0159\u00EDd\u011Bn\u00ED"},
		{TEXT_SORTDIALOG_FIFTHSORT, "P\u00E1t\u00E9 t\u0159\u00EDd\u011Bn\u00ED"},
		{TEXT_SORTDIALOG_ASCENDING, "Vzestupn\u011B"},
		{TEXT_SORTDIALOG_DESCENDING, "Sestupn\u011B"},
		
		{TEXT_BOOLEANFILTER_ITEMS, "Polo\u017Eky"},
		{TEXT_BOOLEANFILTER_TRUE, "Za\u0161krtnut\u00E9 polo\u017Eky"},
		{TEXT_BOOLEANFILTER_FALSE, "Neza\u0161krtnut\u00E9 polo\u017Eky"},
		{TEXT_BOOLEANFILTER_EITHER, "V\u0161echny polo\u017Eky"},
		{TEXT_BOOLEANFILTER_TRUE_HEADER, "Za\u0161krtnut\u00E9"},
		{TEXT_BOOLEANFILTER_FALSE_HEADER, "Neza\u0161krtnut\u00E9"},
		
		{TEXT_NUMBERFILTER_CONDITION, "Podm\u00EDnka"},
		{TEXT_NUMBERFILTER_STARTNUMBER, "\u010C\u00EDslo"},
		{TEXT_NUMBERFILTER_ENDNUMBER, "\u010C\u00EDslo 2"},
		{TEXT_NUMBERFILTER_ALL_NUMBERS, "V\u0161echna \u010D\u00EDsla"},
		{TEXT_NUMBERFILTER_LESS_THAN, "\u010C\u00EDsla men\u0161\u00ED ne\u017E"},
		{TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO, "\u010C\u00EDsla men\u0161\u00ED ne\u017E nebo rovna"},
		{TEXT_NUMBERFILTER_GREATER_THAN, "\u010C\u00EDsla v\u011Bt\u0161\u00ED ne\u017E"},
		{TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO, "\u010C\u00EDsla v\u011Bt\u0161\u00ED ne\u017E nebo rovna"},
		{TEXT_NUMBERFILTER_EQUAL_TO, "\u010C\u00EDsla rovna"},
		{TEXT_NUMBERFILTER_NOT_EQUAL_TO, "\u010C\u00EDsla nerovna"},
		{TEXT_NUMBERFILTER_BETWEEN, "\u010C\u00EDsla mezi"},
		{TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE, "\u010C\u00EDsla mezi a v\u010Detn\u011B"},
		
		{TEXT_DATEFILTER_CONDITION, "Podm\u00EDnka"},
		{TEXT_DATEFILTER_STARTDATE, "Datum"},
		{TEXT_DATEFILTER_ENDDATE, "Datum 2"},
		{TEXT_DATEFILTER_STARTTIME, "\u010Cas"},
		{TEXT_DATEFILTER_ENDTIME, "\u010Cas 2"},
		{TEXT_DATEFILTER_ALL_DATES, "V\u0161echna data"},
		{TEXT_DATEFILTER_BEFORE, "Data do"},
		{TEXT_DATEFILTER_AFTER, "Data od"},
		{TEXT_DATEFILTER_BETWEEN, "Data mezi"},
		
		{TEXT_SELECTFILTER_ITEM, "Polo\u017Eka"},
		
		{TEXT_TABLE_ACTIONS_LABEL, "--- Akce tabulky ---"},
		{TEXT_TABLE_ACTIONS_SELECT_LABEL, "--- V\u00FDb\u011Br akce ---"},
		
		{TEXT_STATUSINFOFILTER_ITEMS, "Polo\u017Eky"},
		{TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL, "Akce tabulky"},
		{TEXT_PAGE_ENTRY_HIDDEN_LABEL, "\u010C\u00EDslo str\u00E1nky"},
		
		{TEXT_FDATITLE_ACTIONS, "Seznam akc\u00ED"},
	  {TEXT_FDATEXT_ACTIONS, "Toto je seznam akc\u00ED. A\u017E akci vyberete, klepn\u011Bte na tla\u010D\u00EDtko P\u0159ej\u00EDt."},
		
		{TEXT_FDATITLE_ACTIONS_GO_BUTTON, "Tla\u010D\u00EDtko P\u0159ej\u00EDt"},
		{TEXT_FDATEXT_ACTIONS_GO_BUTTON, "Klepn\u011Bte na toto tla\u010D\u00EDtko, chcete-li prov\u00E9st akci vybranou v rozbalovac\u00EDm seznamu."},
		
		{TEXT_FDATITLE_OK_BUTTON, "Tla\u010D\u00EDtko OK"},
		{TEXT_FDATEXT_OK_BUTTON, "Klepn\u011Bte na toto tla\u010D\u00EDtko, abyste zadali a ulo\u017Eili data a okno zav\u0159ete."},
		
		{TEXT_FDATITLE_CANCEL_BUTTON, "Tla\u010D\u00EDtko Storno"},
		{TEXT_FDATEXT_CANCEL_BUTTON, "Klepn\u011Bte na toto tla\u010D\u00EDtko, abyste toto okno ukon\u010Dili bez zad\u00E1v\u00E1n\u00ED nebo ukl\u00E1d\u00E1n\u00ED dat."},
		
		{TEXT_FDATITLE_STRINGFILTER_MATCHCASE, "Rozli\u0161en\u00ED velikosti p\u00EDsmen"},
		{TEXT_FDATEXT_STRINGFILTER_MATCHCASE, "Za\u0161krtn\u011Bte toto ok\u00E9nko, pokud chcete rozli\u0161ovat mal\u00E1 a velk\u00E1 p\u00EDsmena."},
		{TEXT_FDATITLE_STRINGFILTER_TEXT, "Text"},
		{TEXT_FDATEXT_STRINGFILTER_TEXT, "Uve\u010Fte text, \u010D\u00EDsla nebo jin\u00E9 znaky, kter\u00E9 chcete pou\u017E\u00EDt pro filtrov\u00E1n\u00ED obsahu sloupce tabulky."},
		{TEXT_FDATITLE_STRINGFILTER_CONDITION, "Podm\u00EDnka"},
		{TEXT_FDATEXT_STRINGFILTER_CONDITION, "M\u016F\u017Eete filtrovat obsah sloupce tabulky za z\u00E1klad\u011B toho, zda data obsahuj\u00ED, neobsahuj\u00ED, za\u010D\u00EDnaj\u00ED nebo kon\u010D\u00ED na ur\u010Dit\u00FD text, \u010D\u00EDsla nebo jin\u00E9 znaky, kter\u00E9 jste zadali v p\u0159edchoz\u00EDm poli.ield. Nap\u0159\u00EDklad se m\u016F\u017Eete rozhodnout, \u017Ee chcete zobrazit pouze p\u0159\u00EDjmen\u00ED za\u010D\u00EDnaj\u00EDc\u00ED p\u00EDsmenem a."},

		{TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, "Prvn\u00ED t\u0159\u00EDd\u011Bn\u00ED"},
		{TEXT_FDATEXT_SORTDIALOG_FIRSTSORT, "Uve\u010Fte prvn\u00ED sloupec, podle kter\u00E9ho chcete prov\u00E1d\u011Bt t\u0159\u00EDd\u011Bn\u00ED."},
		{TEXT_FDATITLE_SORTDIALOG_SECONDSORT, "Druh\u00E9 t\u0159\u00EDd\u011Bn\u00ED"},
		{TEXT_FDATEXT_SORTDIALOG_SECONDSORT, "Pou\u017Eijte toto ok\u00E9nko, pokud chcete prov\u00E9st t\u0159\u00EDd\u011Bn\u00ED podle n\u011Bkolika sloupc\u016F. Pot\u00E9, co je seznam set\u0159\u00EDd\u011Bn dle ok\u00E9nka Prvn\u00ED t\u0159\u00EDd\u011Bn\u00ED, je pak d\u00E1le t\u0159\u00EDd\u011Bn podle dal\u0161\u00EDch sloupc\u016F v po\u0159ad\u00ED."},
		{TEXT_FDATITLE_SORTDIALOG_THIRDSORT, "T\u0159et\u00ED t\u0159\u00EDd\u011Bn\u00ED"},
		{TEXT_FDATEXT_SORTDIALOG_THIRDSORT, "Pou\u017Eijte toto ok\u00E9nko, pokud chcete prov\u00E9st t\u0159\u00EDd\u011Bn\u00ED podle n\u011Bkolika sloupc\u016F. Pot\u00E9, co je seznam set\u0159\u00EDd\u011Bn dle ok\u00E9nka Prvn\u00ED t\u0159\u00EDd\u011Bn\u00ED, je pak d\u00E1le t\u0159\u00EDd\u011Bn podle dal\u0161\u00EDch sloupc\u016F v po\u0159ad\u00ED."},
		{TEXT_FDATITLE_SORTDIALOG_FOURTHSORT, "\u010Ctvrt\u00E9 t\u0159\u00EDd\u011Bn\u00ED"},
		{TEXT_FDATEXT_SORTDIALOG_FOURTHSORT, "Pou\u017Eijte toto ok\u00E9nko, pokud chcete prov\u00E9st t\u0159\u00EDd\u011Bn\u00ED podle n\u011Bkolika sloupc\u016F. Pot\u00E9, co je seznam set\u0159\u00EDd\u011Bn dle ok\u00E9nka Prvn\u00ED t\u0159\u00EDd\u011Bn\u00ED, je pak d\u00E1le t\u0159\u00EDd\u011Bn podle dal\u0161\u00EDch sloupc\u016F v po\u0159ad\u00ED."},
		{TEXT_FDATITLE_SORTDIALOG_FIFTHSORT, "P\u00E1t\u00E9 t\u0159\u00EDd\u011Bn\u00ED"},
		{TEXT_FDATEXT_SORTDIALOG_FIFTHSORT, "Pou\u017Eijte toto ok\u00E9nko, pokud chcete prov\u00E9st t\u0159\u00EDd\u011Bn\u00ED podle n\u011Bkolika sloupc\u016F. Pot\u00E9, co je seznam set\u0159\u00EDd\u011Bn dle ok\u00E9nka Prvn\u00ED t\u0159\u00EDd\u011Bn\u00ED, je pak d\u00E1le t\u0159\u00EDd\u011Bn podle dal\u0161\u00EDch sloupc\u016F v po\u0159ad\u00ED."},
		{TEXT_FDATITLE_SORTDIALOG_SORTORDER, "Po\u0159ad\u00ED pro set\u0159i\u010Fov\u00E1n\u00ED"},
		{TEXT_FDATEXT_SORTDIALOG_SORTORDER, "Vyberte po\u0159ad\u00ED, ve kter\u00E9m by m\u011Blo t\u0159\u00EDd\u011Bn\u00ED prob\u00EDhat. Bu\u010F vzestupn\u00E9, nebo sestupn\u00E9."},
		
		{TEXT_FDATITLE_BOOLEANFILTER_ITEMS, "Polo\u017Eky"},
		{TEXT_FDATEXT_BOOLEANFILTER_ITEMS, "Prove\u010Fte filtraci tohoto sloupce tak, \u017Ee pro zobrazen\u00ED vyberete bu\u010F pouze vybran\u00E9, nebo pouze nevybran\u00E9 polo\u017Eky. M\u016F\u017Eete tak\u00E9 vybrat v\u0161echny polo\u017Eky, av\u0161ak tato volba pak nebude prov\u00E1d\u011Bt filtraci \u017E\u00E1dn\u00FDch z dat."},
		
		{TEXT_FDATITLE_SELECTFILTER_ITEM, "Polo\u017Eka"},
		{TEXT_FDATEXT_SELECTFILTER_ITEM, "Prove\u010Fte filtraci tohoto sloupce tak, \u017Ee pro zobrazen\u00ED vyberete jednu z polo\u017Eek v rozbalovac\u00EDm seznamu. "},
		
		{TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER, "\u010C\u00EDslo"},
		{TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER, "Uve\u010Fte \u010D\u00EDslo, kter\u00E9 chcete pou\u017E\u00EDt pro filtrov\u00E1n\u00ED obsahu sloupce tabulky."},
		{TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER, "\u010C\u00EDslo2"},
		{TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER, "Uve\u010Fte \u010D\u00EDslo, kter\u00E9 chcete pou\u017E\u00EDt pro filtrov\u00E1n\u00ED obsahu sloupce tabulky."},
		{TEXT_FDATITLE_NUMBERFILTER_CONDITION, "Podm\u00EDnka"},
		{TEXT_FDATEXT_NUMBERFILTER_CONDITION, "Obsah tabulky m\u016F\u017Eete filtrovat na z\u00E1klad\u011B toho, jestli chcete zobrazit v\u0161echna \u010D\u00EDsla, nebo pouze ta, co budou men\u0161\u00ED ne\u017E, v\u011Bt\u0161\u00ED  ne\u017E, rovna, nerovna nebo mezi uveden\u00FDmi hodnotami. Nap\u0159\u00EDklad se m\u016F\u017Eete rozhodnout, \u017Ee chcete zobrazit pouze \u010D\u00EDsla v rozmez\u00ED 1 a 5."},
		
		{TEXT_FDATITLE_DATEFILTER_STARTDATE, "Datum"},
		{TEXT_FDATEXT_DATEFILTER_STARTDATE, "Uve\u010Fte datum, kter\u00E9 chcete pou\u017E\u00EDt pro filtrov\u00E1n\u00ED obsahu sloupce tabulky. Pro asistenci klepn\u011Bte na ikonu kalend\u00E1\u0159e."},
		{TEXT_FDATITLE_DATEFILTER_ENDDATE, "Datum2"},
		{TEXT_FDATEXT_DATEFILTER_ENDDATE, "Uve\u010Fte datum, kter\u00E9 chcete pou\u017E\u00EDt pro filtrov\u00E1n\u00ED obsahu sloupce tabulky. Pro asistenci klepn\u011Bte na ikonu kalend\u00E1\u0159e."},
		{TEXT_FDATITLE_DATEFILTER_STARTTIME, "\u010Cas"},
		{TEXT_FDATEXT_DATEFILTER_STARTTIME, "Uve\u010Fte \u010Das, kter\u00FD chcete pou\u017E\u00EDt pro filtrov\u00E1n\u00ED obsahu sloupce tabulky. Pro asistenci klepn\u011Bte na ikonu hodin."},
		{TEXT_FDATITLE_DATEFILTER_ENDTIME, "\u010Cas2"},
		{TEXT_FDATEXT_DATEFILTER_ENDTIME, "Uve\u010Fte \u010Das, kter\u00FD chcete pou\u017E\u00EDt pro filtrov\u00E1n\u00ED obsahu sloupce tabulky. Pro asistenci klepn\u011Bte na ikonu hodin."},
		{TEXT_FDATITLE_DATEFILTER_CONDITION, "Podm\u00EDnka"},
		{TEXT_FDATEXT_DATEFILTER_CONDITION, "Obsah sloupce tabulky m\u016F\u017Eete filtrovat na z\u00E1klad\u011B uveden\u00ED v\u0161ech dat, nebo pouze t\u011Bch od n\u011Bjak\u00E9ho ur\u010Dit\u00E9ho data, nebo obdob\u00EDm mezi dv\u011Bma uveden\u00FDmi daty. Nap\u0159\u00EDklad se m\u016F\u017Eete rozhodnout, \u017Ee chcete zobrazit pouze data v rozmez\u00ED 1. a 3. \u010Dervence."},
		
		{TEXT_FDATITLE_PREVIOUS, "P\u0159edchoz\u00ED str\u00E1nka"},
		{TEXT_FDATEXT_PREVIOUS, "Klepn\u011Bte na tuto ikonu, abyste zobrazili obsah tabulky pro p\u0159edchoz\u00ED sadu polo\u017Eek, kter\u00E9 jsou v tabulce zobrazeny."},
		{TEXT_FDATITLE_PAGE_ENTRY, "Str\u00E1nka"},
		{TEXT_FDATEXT_PAGE_ENTRY, "Chcete-li p\u0159ej\u00EDt na ur\u010Ditou str\u00E1nku dat tabulky, zadejte jej\u00ED \u010D\u00EDslo do tohoto pole. Pot\u00E9, co \u010D\u00EDslo zad\u00E1te, klepn\u011Bte na P\u0159ej\u00EDt."},
		{TEXT_FDATITLE_PAGE_GO_BUTTON, "Tla\u010D\u00EDtko P\u0159ej\u00EDt"},
		{TEXT_FDATEXT_PAGE_GO_BUTTON, "Klepn\u011Bte na toto tla\u010D\u00EDtko, pokud chcete p\u0159ej\u00EDt na ur\u010Ditou str\u00E1nku podle dat tabulky zadan\u00FDch v p\u0159edch\u00E1zej\u00EDc\u00EDm poli."},
		{TEXT_FDATITLE_NEXT, "N\u00E1sleduj\u00EDc\u00ED str\u00E1nka"},
		{TEXT_FDATEXT_NEXT, "Klepn\u011Bte na tuto ikonu, abyste zobrazili obsah tabulky pro n\u00E1sleduj\u00EDc\u00ED sadu polo\u017Eek, kter\u00E9 jsou v tabulce zobrazeny."},
		{TEXT_FDATITLE_SINGLE_SELECTION, "P\u0159ep\u00EDna\u010D pro jedin\u00FD v\u00FDb\u011Br"},
		{TEXT_FDATEXT_SINGLE_SELECTION, "Klepn\u011Bte na p\u0159ep\u00EDna\u010D, abyste zvolili polo\u017Eku. M\u016F\u017Eete vybrat pouze jednu polo\u017Eku."},
		{TEXT_FDATITLE_MULTIPLE_SELECTION, "Za\u0161krt\u00E1vac\u00ED pole pro hromadn\u00FD v\u00FDb\u011Br"},
		{TEXT_FDATEXT_MULTIPLE_SELECTION, "Klepn\u011Bte na za\u0161krt\u00E1vac\u00ED pole, abyste zvolili polo\u017Eku. M\u016F\u017Eete vybrat v\u00EDce ne\u017E jedno za\u0161krt\u00E1vac\u00ED pole."},
		{TEXT_FDATITLE_SELECT_ALL, "Vybrat v\u0161e"},
		{TEXT_FDATEXT_SELECT_ALL, "Klepn\u011Bte na tuto ikonu, pokud chcete vybrat v\u0161echny polo\u017Eky v tabulce."},
		{TEXT_FDATITLE_DESELECT_ALL, "Zru\u0161it cel\u00FD v\u00FDb\u011Br"},
		{TEXT_FDATEXT_DESELECT_ALL, "Klepn\u011Bte na tuto ikonu, pokud chcete zru\u0161it v\u00FDb\u011Br v\u0161ech polo\u017Eek v tabulce."},
		{TEXT_FDATITLE_SHOW_FILTER_ROW, "Zobrazit \u0159\u00E1dek filtrace"},
		{TEXT_FDATEXT_SHOW_FILTER_ROW, "Klepn\u011Bte na tuto ikonu, chcete-li p\u0159idat \u0159\u00E1dek tabulky, kter\u00FD v\u00E1m umo\u017En\u00ED filtrovat obsah tabulky. Filtry jsou zobrazeny pod hlavi\u010Dkami jejich p\u0159\u00EDslu\u0161n\u00FDch sloupc\u016F. Jak je indikov\u00E1no v odkaze \"Filtr\", tyto filtry jsou na po\u010D\u00E1tku pr\u00E1zdn\u00E9."},
		{TEXT_FDATITLE_HIDE_FILTER_ROW, "Skr\u00FDt \u0159\u00E1dek filtrace"},
		{TEXT_FDATEXT_HIDE_FILTER_ROW, "Klepn\u011Bte na tuto ikonu, chcete-li skr\u00FDt \u0159\u00E1dek tabulky, kter\u00FD v\u00E1m umo\u017En\u00ED filtrovat obsah tabulky. Filtry jsou zobrazeny pod hlavi\u010Dkami jejich p\u0159\u00EDslu\u0161n\u00FDch sloupc\u016F. Jak je indikov\u00E1no v odkaze \"Filtr\", tyto filtry jsou na po\u010D\u00E1tku pr\u00E1zdn\u00E9."},
		{TEXT_FDATITLE_EDIT_FILTER, "\u00DAprava obsahu filtru"},
		{TEXT_FDATEXT_EDIT_FILTER, "Filtry nastaven\u00E9 pro ka\u017Ed\u00FD sloupec jsou zobrazeny pod hlavi\u010Dkami t\u011Bchto sloupc\u016F. Tyto filtry jsou na po\u010D\u00E1tku nastaveny na \"Filtr\". Klepn\u011Bte na filtr, abyste definovali jeho obsah pro dan\u00FD sloupec."},
		{TEXT_FDATITLE_APPLY_FILTER, "Filtr vypnut\u00FD"},
		{TEXT_FDATEXT_APPLY_FILTER, "Tato ikona ozna\u010Duje, \u017Ee je filtr neaktivn\u00ED, co\u017E znamen\u00E1, \u017Ee filtr byl uveden, ale moment\u00E1ln\u011B se nepou\u017E\u00EDv\u00E1. Chcete-li filtr aktivovat, klepn\u011Bte na tuto ikonu."},
		{TEXT_FDATITLE_UNAPPLY_FILTER, "Filtr zapnut\u00FD"},
		{TEXT_FDATEXT_UNAPPLY_FILTER, "Tato ikona ozna\u010Duje, \u017Ee je filtr aktivn\u00ED. Filtr je ur\u010Dit\u00E9 zobrazen\u00ED polo\u017Eek v seznamu. Chcete-li filtr deaktivovat, klepn\u011Bte na tuto ikonu."},
		{TEXT_FDATITLE_RECYCLE_FILTER, "Recyklace filtru"},
		{TEXT_FDATEXT_RECYCLE_FILTER, "Data v tomto sloupci byla aktualizov\u00E1na a mus\u00ED b\u00FDt recyklov\u00E1na p\u0159es filtr. Klepn\u011Bte na tuto ikonu, abyste znovu pou\u017Eili filtr pro obsah v tomto sloupci tabulky."},
		{TEXT_FDATITLE_CLEAR_FILTERS, "Vy\u010Distit v\u0161echny filtry"},
		{TEXT_FDATEXT_CLEAR_FILTERS, "Klepn\u011Bte na tuto ikonu, chcete-li vymazat obsah v\u0161ech filtr\u016F. V\u0161echny filtry se pak vr\u00E1t\u00ED do sv\u00E9ho p\u016Fvodn\u00EDho stavu \"Filtr\"."},
		{TEXT_FDATITLE_CLEAR_SORTS, "Vy\u010Distit v\u0161echna t\u0159\u00EDd\u011Bn\u00ED"},
		{TEXT_FDATEXT_CLEAR_SORTS, "Klepn\u011Bte na tuto ikonu, chcete-li vy\u010Distit t\u0159\u00EDd\u011Bn\u00ED v\u0161ech sloupc\u016F tabulky."},
		{TEXT_FDATITLE_EDIT_SORT, "Upravit t\u0159\u00EDd\u011Bn\u00ED"},
		{TEXT_FDATEXT_EDIT_SORT, "Klepn\u011Bte na tuto ikonu, chcete-li upravit krit\u00E9ria t\u0159\u00EDd\u011Bn\u00ED t\u011Bchto sloupc\u016F tabulky."},
		{TEXT_FDATITLE_COLLAPSE_TABLE, "Sbalit tabulku"},
		{TEXT_FDATEXT_COLLAPSE_TABLE, "Klepn\u011Bte na tuto ikonu, abyste skryli obsah tabulky. Hlavi\u010Dky sloupc\u016F tabulky spolu se v\u0161emi \u0159\u00E1dky, kter\u00E9 zobrazuj\u00ED informace o t\u0159\u00EDd\u011Bn\u00ED a filtru, z\u016Fstanou viditeln\u00E9."},
		{TEXT_FDATITLE_EXPAND_TABLE, "Rozbalit tabulku"},
		{TEXT_FDATEXT_EXPAND_TABLE, "Klepn\u011Bte na tuto ikonu, chcete-li zobrazit obsah tabulky. "},
		{TEXT_FDATITLE_SHOW_ACTION_BAR, "Aktivovat vlo\u017Een\u00FD \u0159\u00E1dek akc\u00ED"},
		{TEXT_FDATEXT_SHOW_ACTION_BAR, "Klepn\u011Bte na tu to ikonu, chcete-li v tabulce aktivovat vlo\u017Een\u00FD \u0159\u00E1dek akc\u00ED."},
		{TEXT_FDATITLE_HIDE_ACTION_BAR, "Zak\u00E1zat vlo\u017Een\u00FD \u0159\u00E1dek akc\u00ED"},
		{TEXT_FDATEXT_HIDE_ACTION_BAR, "Klepn\u011Bte na tu to ikonu, chcete-li v tabulce zak\u00E1zat vlo\u017Een\u00FD \u0159\u00E1dek akc\u00ED."},
		{TEXT_FDATITLE_ASCENDING_SORT, "Sloupec set\u0159\u00EDd\u011Bn ve vzestupn\u00E9m po\u0159ad\u00ED"},
		{TEXT_FDATEXT_ASCENDING_SORT, "Tato ikona indikuje, \u017Ee je tento sloupec set\u0159\u00EDd\u011Bn ve vzestupn\u00E9m po\u0159ad\u00ED. Chcete-li prov\u00E9st set\u0159\u00EDd\u011Bn\u00ED v sestupn\u00E9m po\u0159ad\u00ED, klepn\u011Bte na tuto ikonu."},
		{TEXT_FDATITLE_DESCENDING_SORT, "Sloupec set\u0159\u00EDd\u011Bn v sestupn\u00E9m po\u0159ad\u00ED"},
		{TEXT_FDATEXT_DESCENDING_SORT, "Tato ikona indikuje, \u017Ee je tento sloupec set\u0159\u00EDd\u011Bn v sestupn\u00E9m po\u0159ad\u00ED. Chcete-li prov\u00E9st set\u0159\u00EDd\u011Bn\u00ED ve vzestupn\u00E9m po\u0159ad\u00ED, klepn\u011Bte na tuto ikonu."},
		{TEXT_FDATITLE_NOT_SORTED, "Sloupec neset\u0159\u00EDd\u011Bn"},
		{TEXT_FDATEXT_NOT_SORTED, "Tato ikona indikuje, \u017Ee tento sloupec nebyl set\u0159\u00EDd\u011Bn. Chcete-li prov\u00E9st set\u0159\u00EDd\u011Bn\u00ED ve vzestupn\u00E9m po\u0159ad\u00ED, klepn\u011Bte na tuto ikonu."},
		{TEXT_FDATITLE_CONFIGURE_COLUMNS, "Konfigurace sloupc\u016F"},
		{TEXT_FDATEXT_CONFIGURE_COLUMNS, "Klepn\u011Bte na tuto ikonu, chcete-li nastavit sloupce tabulky."},

		{ALT_TAG_IMAGE_PREVIOUS, "P\u0159edchoz\u00ED str\u00E1nka"},
		{ALT_TAG_IMAGE_NEXT, "N\u00E1sleduj\u00EDc\u00ED str\u00E1nka"},
		{ALT_TAG_IMAGE_RADIO_ON, "Vybr\u00E1no"},
		{ALT_TAG_IMAGE_RADIO_OFF, "Nevybr\u00E1no"},	
		{ALT_TAG_IMAGE_SELECT_ON, "Vybr\u00E1no"},
		{ALT_TAG_IMAGE_SELECT_OFF, "Nevybr\u00E1no"},	
		{ALT_TAG_IMAGE_BOOLEAN_FALSE, "Ne"},
		{ALT_TAG_IMAGE_BOOLEAN_TRUE, "Ano"},
		{ALT_TAG_IMAGE_SELECT_ALL, "Vybrat v\u0161e"},
		{ALT_TAG_IMAGE_DESELECT_ALL, "Zru\u0161it cel\u00FD v\u00FDb\u011Br"},
		{ALT_TAG_IMAGE_SHOW_FILTER_ROW, "Zobrazit \u0159\u00E1dek filtrace"},
		{ALT_TAG_IMAGE_HIDE_FILTER_ROW, "Skr\u00FDt \u0159\u00E1dek filtrace"},
		{ALT_TAG_IMAGE_APPLY_FILTER, "Filtr je neaktivn\u00ED"},
		{ALT_TAG_IMAGE_UNAPPLY_FILTER, "Filtr je aktivn\u00ED"},
		{ALT_TAG_IMAGE_RECYCLE_FILTER, "Filtr mus\u00ED b\u00FDt recyklov\u00E1n"},
		{ALT_TAG_IMAGE_CLEAR_FILTERS, "Vy\u010Distit v\u0161echny filtry"},
		{ALT_TAG_IMAGE_CLEAR_SORTS, "Vy\u010Distit v\u0161echna t\u0159\u00EDd\u011Bn\u00ED"},
		{ALT_TAG_IMAGE_EDIT_SORT, "Upravit t\u0159\u00EDd\u011Bn\u00ED"},
		{ALT_TAG_IMAGE_SORT_ASCENDING, "Vzestupn\u00E9 t\u0159\u00EDd\u011Bn\u00ED - klepn\u011Bte pro sestupn\u00E9 t\u0159\u00EDd\u011Bn\u00ED"},
		{ALT_TAG_IMAGE_SORT_DESCENDING, "Sestupn\u00E9 t\u0159\u00EDd\u011Bn\u00ED - klepn\u011Bte pro vzestupn\u00E9 t\u0159\u00EDd\u011Bn\u00ED"},
		{ALT_TAG_IMAGE_NOT_SORTED, "Net\u0159\u00EDd\u011Bno - klepn\u011Bte pro vzestupn\u00E9 t\u0159\u00EDd\u011Bn\u00ED"},
		{ALT_TAG_IMAGE_COLLAPSE_TABLE, "Sbalit tabulku"},
		{ALT_TAG_IMAGE_EXPAND_TABLE, "Rozbalit tabulku"},
		{ALT_TAG_IMAGE_SHOW_ACTIONBAR, "Aktivovat vlo\u017Een\u00FD \u0159\u00E1dek akc\u00ED"},
		{ALT_TAG_IMAGE_HIDE_ACTIONBAR, "Zak\u00E1zat vlo\u017Een\u00FD \u0159\u00E1dek akc\u00ED"},
		{ALT_TAG_IMAGE_CLOSE_ACTIONBAR, "Zav\u0159\u00EDt vlo\u017Een\u00FD \u0159\u00E1dek akc\u00ED"},
		{ALT_TAG_IMAGE_CONFIGURE_COLUMNS, "Konfigurace sloupc\u016F"},

		{"", ""}
	};
}
