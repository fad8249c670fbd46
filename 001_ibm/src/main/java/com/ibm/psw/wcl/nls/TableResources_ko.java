/*
 * Supplies Korean text for a table user interface to java.util.ResourceBundle. It covers status
 * counts, a page counter, buttons, and the choices for the string, number, date, boolean and
 * select filters. It also covers a five-level sort dialog, an actions list, and accessibility
 * titles, descriptions and image alt text. Public String constants name the lookup keys, and the
 * private contents_ array pairs each of them with a Unicode-escaped value. getContents hands that
 * array to ListResourceBundle, which indexes it by key when the bundle is first queried. Callers
 * pass a constant to getString and fill in the {n} slots of the few values that have them.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Because the class extends ListResourceBundle, it only has to supply getContents; key lookup,
 * keySet and parent chaining come from the superclass. The _ko suffix on the class name lets
 * ResourceBundle.getBundle pick this class for a locale whose language is ko when it is given the
 * base name held in BUNDLENAME. A key absent from contents_ is looked up in the parent bundle
 * chain, and if no bundle has it, getString throws MissingResourceException.
 */
public class TableResources_ko extends ListResourceBundle {

    /**
     * ListResourceBundle calls this when it builds its lookup table, reading each row as a pair
     * with the key at index 0 and the value at index 1. A null key or value in any row makes that
     * build throw NullPointerException, so every row added to contents_ needs both filled in.
     */
    public Object[][] getContents() {
        // The static array itself is returned, not a copy, so all callers share one instance. Rows
        // in it do not follow the order of the constants and need not, because lookups go by key,
        // never by position. What matters is that each key appears only once in the array.
        return contents_;
    }
    
    
    /**
     * Holds the base name, which is the package plus TableResources with no locale suffix, the
     * form ResourceBundle.getBundle expects. With a Korean locale it resolves to this class. It is
     * not a lookup key and has no row in contents_.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";
	/**
	 * The four status keys map to patterns that start with a space and carry one {0} slot in
	 * java.text.MessageFormat syntax. getString returns the pattern as it is, so {0} becomes 42
	 * only when the caller formats the pattern with 42. A single quote added to such a pattern
	 * would need doubling, because MessageFormat treats it as a quoting character.
	 */
	public static final String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL";
	/**
	 * Same shape as the total pattern: one {0} slot, and a leading space that is kept in the
	 * returned text.
	 */
	public static final String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED";
	/**
	 * Another one-slot pattern with a leading space; the count it shows is whatever the caller
	 * passes as argument 0.
	 */
	public static final String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED";
	/**
	 * One {0} slot, like the three keys above; only these four status keys and TEXT_PAGE_COUNT
	 * have values with placeholders.
	 */
	public static final String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED";
	/**
	 * This pattern has two slots, filled in argument order. Formatting it with 2 and 7 yields "2 /
	 * 7" followed by the escaped word. With only one argument, MessageFormat leaves the literal
	 * text {1} in place, so callers must pass both.
	 */
	public static final String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT";
	/**
	 * TEXT_GO_BUTTON and TEXT_ACTIONS_GO_BUTTON map to the same escaped value but are separate
	 * keys, so either can be reworded without touching the other.
	 */
	public static final String TEXT_GO_BUTTON = "TEXT_GO_BUTTON";
	public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
	/**
	 * OK and Cancel have short labels here and separate title and description keys in the
	 * accessibility group below; changing a label here leaves those unchanged.
	 */
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	/**
	 * A single plain value with no {n} slots, used as a column title wherever this key is
	 * requested.
	 */
	public static final String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE";
	/**
	 * Rewording this value does not update the same escaped word where it appears quoted inside
	 * several accessibility descriptions below; those are independent strings.
	 */
	public static final String TEXT_NO_FILTER = "TEXT_NO_FILTER";
	/**
	 * Labels for the two string filter fields; their accessibility counterparts are the
	 * TEXT_FDATITLE_STRINGFILTER_ and TEXT_FDATEXT_STRINGFILTER_ pairs further down.
	 */
	public static final String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT";
	public static final String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION";
	/**
	 * The values of the string filter options are display text only and differ per locale, so code
	 * that identifies a chosen option should compare keys, not these strings.
	 */
	public static final String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS";
	public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED";
	public static final String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH";
	public static final String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH";
	/**
	 * Declared with the string filter keys but outside the marked condition block below, unlike
	 * MATCHES, IS_EMPTY and NOT_EMPTY. Its accessibility pair is the STRINGFILTER_MATCHCASE title
	 * and text.
	 */
	public static final String TEXT_STRINGFILTER_MATCHCASE = "TEXT_STRINGFILTER_MATCHCASE";
	// Begin Text string filter conditions
	public static final String TEXT_STRINGFILTER_MATCHES = "TEXT_STRINGFILTER_MATCHES";
	public static final String TEXT_STRINGFILTER_IS_EMPTY = "TEXT_STRINGFILTER_IS_EMPTY";
	public static final String TEXT_STRINGFILTER_NOT_EMPTY = "TEXT_STRINGFILTER_NOT_EMPTY";
	// End Text string filter conditions
	public static final String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION";
	public static final String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER";
	public static final String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER";
	// Begin Number Filter Conditions
	public static final String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS";
	public static final String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN";
	/**
	 * The key string is TEXT_NUMBERFILTER_LESS_THAN_EQUAL, without the _TO that ends the field
	 * name. A lookup must go through this constant: a key typed out from the field name would
	 * match no row here and end in MissingResourceException unless a parent bundle holds it.
	 */
	public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
	public static final String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN";
	/**
	 * Unlike the less-or-equal key above, this key string keeps the full field name, so the two
	 * keys are not built the same way.
	 */
	public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
	public static final String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO";
	public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
	/**
	 * BETWEEN and BETWEEN_INCLUSIVE are distinct keys with distinct values, each ending in a
	 * trailing space.
	 */
	public static final String TEXT_NUMBERFILTER_BETWEEN = "TEXT_NUMBERFILTER_BETWEEN";
	public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";
	// End Number Filter Conditions
	public static final String TEXT_DATEFILTER_CONDITION = "TEXT_DATEFILTER_CONDITION";
	public static final String TEXT_DATEFILTER_STARTDATE = "TEXT_DATEFILTER_STARTDATE";
	public static final String TEXT_DATEFILTER_ENDDATE = "TEXT_DATEFILTER_ENDDATE";
	public static final String TEXT_DATEFILTER_STARTTIME = "TEXT_DATEFILTER_STARTTIME";
	public static final String TEXT_DATEFILTER_ENDTIME = "TEXT_DATEFILTER_ENDTIME";
	// Begin Date Filter Conditions
	public static final String TEXT_DATEFILTER_ALL_DATES = "TEXT_DATEFILTER_ALL_DATES";
	public static final String TEXT_DATEFILTER_BEFORE = "TEXT_DATEFILTER_BEFORE";
	public static final String TEXT_DATEFILTER_AFTER = "TEXT_DATEFILTER_AFTER";
	public static final String TEXT_DATEFILTER_BETWEEN = "TEXT_DATEFILTER_BETWEEN";
	// End Date Filter Conditions
	public static final String TEXT_SORTDIALOG_FIRSTSORT = "TEXT_SORTDIALOG_SORT0";
	public static final String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1";
	public static final String TEXT_SORTDIALOG_THIRDSORT = "TEXT_SORTDIALOG_SORT2";
	public static final String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3";
	public static final String TEXT_SORTDIALOG_FIFTHSORT = "TEXT_SORTDIALOG_SORT4";
	/**
	 * Labels for the sort order choice. The accessibility description of that choice is
	 * TEXT_FDATEXT_SORTDIALOG_SORTORDER, which has no plain counterpart here.
	 */
	public static final String TEXT_SORTDIALOG_ASCENDING = "TEXT_SORTDIALOG_ASCENDING";
	public static final String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING";
	/**
	 * ITEMS labels the boolean filter's chooser, and TRUE, FALSE and EITHER are its options.
	 * TRUE_HEADER and FALSE_HEADER are separate keys whose values differ from TRUE and FALSE, so
	 * header text and option text change independently.
	 */
	public static final String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS";
	public static final String TEXT_BOOLEANFILTER_TRUE = "TEXT_BOOLEANFILTER_TRUE";
	public static final String TEXT_BOOLEANFILTER_FALSE = "TEXT_BOOLEANFILTER_FALSE";
	public static final String TEXT_BOOLEANFILTER_EITHER = "TEXT_BOOLEANFILTER_EITHER";
	public static final String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER";
	public static final String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER";
	/**
	 * SELECTFILTER_ITEM, BOOLEANFILTER_ITEMS and STATUSINFOFILTER_ITEMS hold the same escaped
	 * value under three keys; editing one leaves the others as they are.
	 */
	public static final String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM";
	/**
	 * Both action-list label values are framed by "--- " and " ---", and getString returns those
	 * dashes as part of the text.
	 */
	public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL";
	public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL";
	public static final String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS";
	//Begin hidden labels
	public static final String TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL = "TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL";
	public static final String TEXT_PAGE_ENTRY_HIDDEN_LABEL = "TEXT_PAGE_ENTRY_HIDDEN_LABEL";
	//End hidden labels

	// BEGIN accessibility resources
	public static final String TEXT_FDATEXT_ACTIONS = "TEXT_FDATEXT_ACTIONS";
	public static final String TEXT_FDATITLE_ACTIONS = "TEXT_FDATITLE_ACTIONS";
	public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";
	public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";
	public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
	public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
	public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
	public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_CANCEL_BUTTON";
	public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";
	public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";
	public static final String TEXT_FDATEXT_STRINGFILTER_TEXT = "TEXT_FDATEXT_STRINGFILTER_TEXT";
	public static final String TEXT_FDATITLE_STRINGFILTER_TEXT = "TEXT_FDATITLE_STRINGFILTER_TEXT";
	public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION";
	public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION = "TEXT_FDATITLE_STRINGFILTER_CONDITION";
	/**
	 * The accessibility sort keys reuse the zero-based suffix of the plain sort keys: this one is
	 * TEXT_FDATEXT_SORTDIALOG_SORT0, and the fifth level is SORT4.
	 */
	public static final String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT = "TEXT_FDATEXT_SORTDIALOG_SORT0";
	public static final String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT = "TEXT_FDATITLE_SORTDIALOG_SORT0";
	/**
	 * The TEXT_FDATEXT_ values for sort levels two through five are one identical sentence stored
	 * four times; editing one row leaves the other three unchanged.
	 */
	public static final String TEXT_FDATEXT_SORTDIALOG_SECONDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT1";
	public static final String TEXT_FDATITLE_SORTDIALOG_SECONDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT1";
	public static final String TEXT_FDATEXT_SORTDIALOG_THIRDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT2";
	public static final String TEXT_FDATITLE_SORTDIALOG_THIRDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT2";
	public static final String TEXT_FDATEXT_SORTDIALOG_FOURTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT3";
	public static final String TEXT_FDATITLE_SORTDIALOG_FOURTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT3";
	public static final String TEXT_FDATEXT_SORTDIALOG_FIFTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT4";
	public static final String TEXT_FDATITLE_SORTDIALOG_FIFTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT4";
	/**
	 * SORTORDER has only accessibility keys; the visible order choices come from
	 * TEXT_SORTDIALOG_ASCENDING and TEXT_SORTDIALOG_DESCENDING.
	 */
	public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";
	public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER = "TEXT_FDATITLE_SORTDIALOG_SORTORDER";
	/**
	 * The boolean and select filter titles hold the same escaped value as the plain ITEMS labels
	 * but are stored separately.
	 */
	public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";
	public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";
	public static final String TEXT_FDATEXT_SELECTFILTER_ITEM = "TEXT_FDATEXT_SELECTFILTER_ITEM";
	public static final String TEXT_FDATITLE_SELECTFILTER_ITEM = "TEXT_FDATITLE_SELECTFILTER_ITEM";
	/**
	 * The start and end number descriptions are identical. The two titles differ only by a
	 * trailing 2, written with no space, whereas the plain ENDNUMBER value has a space before the
	 * 2.
	 */
	public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
	public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";
	public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
	public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";
	public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";
	public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";
	/**
	 * Date and time pairs use the same start and end scheme: each kind has identical start and end
	 * descriptions, and the end titles append 2 with no space.
	 */
	public static final String TEXT_FDATEXT_DATEFILTER_STARTDATE = "TEXT_FDATEXT_DATEFILTER_STARTDATE";
	public static final String TEXT_FDATITLE_DATEFILTER_STARTDATE = "TEXT_FDATITLE_DATEFILTER_STARTDATE";
	public static final String TEXT_FDATEXT_DATEFILTER_ENDDATE = "TEXT_FDATEXT_DATEFILTER_ENDDATE";
	public static final String TEXT_FDATITLE_DATEFILTER_ENDDATE = "TEXT_FDATITLE_DATEFILTER_ENDDATE";
	public static final String TEXT_FDATEXT_DATEFILTER_STARTTIME = "TEXT_FDATEXT_DATEFILTER_STARTTIME";
	public static final String TEXT_FDATITLE_DATEFILTER_STARTTIME = "TEXT_FDATITLE_DATEFILTER_STARTTIME";
	public static final String TEXT_FDATEXT_DATEFILTER_ENDTIME = "TEXT_FDATEXT_DATEFILTER_ENDTIME";
	public static final String TEXT_FDATITLE_DATEFILTER_ENDTIME = "TEXT_FDATITLE_DATEFILTER_ENDTIME";
	/**
	 * The date condition description contains digits inside its sentence but no braces, so it
	 * needs no MessageFormat step.
	 */
	public static final String TEXT_FDATEXT_DATEFILTER_CONDITION = "TEXT_FDATEXT_DATEFILTER_CONDITION";
	public static final String TEXT_FDATITLE_DATEFILTER_CONDITION = "TEXT_FDATITLE_DATEFILTER_CONDITION";
	/**
	 * Paging controls: previous, page entry, page Go button and next, each with a title and text
	 * pair. The hidden label for the page entry field is the separate TEXT_PAGE_ENTRY_HIDDEN_LABEL
	 * key.
	 */
	public static final String TEXT_FDATEXT_PREVIOUS = "TEXT_FDATEXT_PREVIOUS";
	public static final String TEXT_FDATITLE_PREVIOUS = "TEXT_FDATITLE_PREVIOUS";
	public static final String TEXT_FDATEXT_PAGE_ENTRY = "TEXT_FDATEXT_PAGE_ENTRY";
	public static final String TEXT_FDATITLE_PAGE_ENTRY = "TEXT_FDATITLE_PAGE_ENTRY";
	/**
	 * This pair belongs to the paging Go button and is separate from
	 * TEXT_FDATITLE_ACTIONS_GO_BUTTON, although both titles hold the same escaped value.
	 */
	public static final String TEXT_FDATEXT_PAGE_GO_BUTTON = "TEXT_FDATEXT_PAGE_GO_BUTTON";
	public static final String TEXT_FDATITLE_PAGE_GO_BUTTON = "TEXT_FDATITLE_PAGE_GO_BUTTON";
	public static final String TEXT_FDATEXT_NEXT = "TEXT_FDATEXT_NEXT";
	public static final String TEXT_FDATITLE_NEXT = "TEXT_FDATITLE_NEXT";
	/**
	 * Pairs for single and multiple selection controls. Their values are plain text, and any
	 * caller that picks between them does so by choosing the key.
	 */
	public static final String TEXT_FDATEXT_SINGLE_SELECTION = "TEXT_FDATEXT_SINGLE_SELECTION";
	public static final String TEXT_FDATITLE_SINGLE_SELECTION = "TEXT_FDATITLE_SINGLE_SELECTION";
	public static final String TEXT_FDATEXT_MULTIPLE_SELECTION = "TEXT_FDATEXT_MULTIPLE_SELECTION";
	public static final String TEXT_FDATITLE_MULTIPLE_SELECTION = "TEXT_FDATITLE_MULTIPLE_SELECTION";
	/**
	 * The select all and deselect all titles match the values of ALT_TAG_IMAGE_SELECT_ALL and
	 * ALT_TAG_IMAGE_DESELECT_ALL, but the rows are stored separately.
	 */
	public static final String TEXT_FDATEXT_SELECT_ALL = "TEXT_FDATEXT_SELECT_ALL";
	public static final String TEXT_FDATITLE_SELECT_ALL = "TEXT_FDATITLE_SELECT_ALL";
	public static final String TEXT_FDATEXT_DESELECT_ALL = "TEXT_FDATEXT_DESELECT_ALL";
	public static final String TEXT_FDATITLE_DESELECT_ALL = "TEXT_FDATITLE_DESELECT_ALL";
	/**
	 * The filter row descriptions contain double quotes, written as \" inside the Java literals,
	 * and those quotes are part of the returned text.
	 */
	public static final String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW";
	public static final String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW";
	public static final String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW";
	public static final String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW";
	public static final String TEXT_FDATEXT_EDIT_FILTER = "TEXT_FDATEXT_EDIT_FILTER";
	public static final String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER";
	/**
	 * APPLY_FILTER and UNAPPLY_FILTER each have an accessibility pair here and an alt-text key
	 * below. Only the names tie the three rows together, so rewording one does not change the
	 * others.
	 */
	public static final String TEXT_FDATEXT_APPLY_FILTER = "TEXT_FDATEXT_APPLY_FILTER";
	public static final String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER";
	public static final String TEXT_FDATEXT_UNAPPLY_FILTER = "TEXT_FDATEXT_UNAPPLY_FILTER";
	public static final String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER";
	/**
	 * Recycle, clear filters, clear sorts and edit sort each have a title and text pair. The
	 * clear-filters description also quotes an escaped word with \" marks.
	 */
	public static final String TEXT_FDATEXT_RECYCLE_FILTER = "TEXT_FDATEXT_RECYCLE_FILTER";
	public static final String TEXT_FDATITLE_RECYCLE_FILTER = "TEXT_FDATITLE_RECYCLE_FILTER";
	public static final String TEXT_FDATEXT_CLEAR_FILTERS = "TEXT_FDATEXT_CLEAR_FILTERS";
	public static final String TEXT_FDATITLE_CLEAR_FILTERS = "TEXT_FDATITLE_CLEAR_FILTERS";
	public static final String TEXT_FDATEXT_CLEAR_SORTS = "TEXT_FDATEXT_CLEAR_SORTS";
	public static final String TEXT_FDATITLE_CLEAR_SORTS = "TEXT_FDATITLE_CLEAR_SORTS";
	public static final String TEXT_FDATEXT_EDIT_SORT = "TEXT_FDATEXT_EDIT_SORT";
	public static final String TEXT_FDATITLE_EDIT_SORT = "TEXT_FDATITLE_EDIT_SORT";
	/**
	 * Collapse and expand pairs. The collapse description is longer than the expand one, but
	 * neither has placeholders.
	 */
	public static final String TEXT_FDATEXT_COLLAPSE_TABLE = "TEXT_FDATEXT_COLLAPSE_TABLE";
	public static final String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE";
	public static final String TEXT_FDATEXT_EXPAND_TABLE = "TEXT_FDATEXT_EXPAND_TABLE";
	public static final String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE";
	/**
	 * From here the TITLE constant is declared before its TEXT constant, the reverse of the
	 * earlier order. Declaration order has no effect on lookups.
	 */
	public static final String TEXT_FDATITLE_SHOW_ACTION_BAR = "TEXT_FDATITLE_SHOW_ACTION_BAR";
	public static final String TEXT_FDATEXT_SHOW_ACTION_BAR = "TEXT_FDATEXT_SHOW_ACTION_BAR";
	public static final String TEXT_FDATITLE_HIDE_ACTION_BAR = "TEXT_FDATITLE_HIDE_ACTION_BAR";
	public static final String TEXT_FDATEXT_HIDE_ACTION_BAR = "TEXT_FDATEXT_HIDE_ACTION_BAR";
	public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR = "TEXT_FDATITLE_CLOSE_ACTION_BAR";
	public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR = "TEXT_FDATEXT_CLOSE_ACTION_BAR";
	/**
	 * The TEXT_ values for the ascending, descending and not-sorted pairs each end in a space that
	 * getString keeps.
	 */
	public static final String TEXT_FDATITLE_ASCENDING_SORT = "TEXT_FDATITLE_ASCENDING_SORT";
	public static final String TEXT_FDATEXT_ASCENDING_SORT = "TEXT_FDATEXT_ASCENDING_SORT";
	public static final String TEXT_FDATITLE_DESCENDING_SORT = "TEXT_FDATITLE_DESCENDING_SORT";
	public static final String TEXT_FDATEXT_DESCENDING_SORT = "TEXT_FDATEXT_DESCENDING_SORT";
	public static final String TEXT_FDATITLE_NOT_SORTED = "TEXT_FDATITLE_NOT_SORTED";
	public static final String TEXT_FDATEXT_NOT_SORTED = "TEXT_FDATEXT_NOT_SORTED";
	/**
	 * Last accessibility pair; its TEXT_ value also ends with a trailing space.
	 */
	public static final String TEXT_FDATITLE_CONFIGURE_COLUMNS = "TEXT_FDATITLE_CONFIGURE_COLUMNS";
	public static final String TEXT_FDATEXT_CONFIGURE_COLUMNS = "TEXT_FDATEXT_CONFIGURE_COLUMNS";
	
	/**
	 * Each alt-text key carries a single value, with no title and description split, and maps to
	 * its own row in contents_.
	 */
	public static final String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS";
	public static final String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT";
	/**
	 * RADIO_ON and SELECT_ON share one value, as do RADIO_OFF and SELECT_OFF. The ON value matches
	 * TEXT_BOOLEANFILTER_TRUE_HEADER, but the OFF value differs from
	 * TEXT_BOOLEANFILTER_FALSE_HEADER.
	 */
	public static final String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON";
	public static final String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF";
	public static final String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON";
	public static final String ALT_TAG_IMAGE_SELECT_OFF = "ALT_TAG_IMAGE_SELECT_OFF";
	/**
	 * The boolean image alt values are the ASCII words False and True; they are the only values
	 * here made up entirely of Latin letters.
	 */
	public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE = "ALT_TAG_IMAGE_BOOLEAN_FALSE";
	public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE = "ALT_TAG_IMAGE_BOOLEAN_TRUE";
	public static final String ALT_TAG_IMAGE_SELECT_ALL = "ALT_TAG_IMAGE_SELECT_ALL";
	public static final String ALT_TAG_IMAGE_DESELECT_ALL = "ALT_TAG_IMAGE_DESELECT_ALL";
	public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
	public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
	/**
	 * Alt text for the apply and unapply filter images, stored apart from the TEXT_FDATITLE_ pairs
	 * with similar names.
	 */
	public static final String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER";
	public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER = "ALT_TAG_IMAGE_UNAPPLY_FILTER";
	public static final String ALT_TAG_IMAGE_RECYCLE_FILTER = "ALT_TAG_IMAGE_RECYCLE_FILTER";
	public static final String ALT_TAG_IMAGE_CLEAR_FILTERS = "ALT_TAG_IMAGE_CLEAR_FILTERS";
	public static final String ALT_TAG_IMAGE_CLEAR_SORTS = "ALT_TAG_IMAGE_CLEAR_SORTS";
	public static final String ALT_TAG_IMAGE_EDIT_SORT = "ALT_TAG_IMAGE_EDIT_SORT";
	/**
	 * The three sort-state alt values each join two parts with " - " and end with a space, all of
	 * which lookup keeps.
	 */
	public static final String ALT_TAG_IMAGE_SORT_ASCENDING = "ALT_TAG_IMAGE_SORT_ASCENDING";
	public static final String ALT_TAG_IMAGE_SORT_DESCENDING = "ALT_TAG_IMAGE_SORT_DESCENDING";
	public static final String ALT_TAG_IMAGE_NOT_SORTED = "ALT_TAG_IMAGE_NOT_SORTED";
	/**
	 * Alt text for the collapse and expand images; these are single values, while the matching
	 * accessibility keys above are pairs.
	 */
	public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE = "ALT_TAG_IMAGE_COLLAPSE_TABLE";
	public static final String ALT_TAG_IMAGE_EXPAND_TABLE = "ALT_TAG_IMAGE_EXPAND_TABLE";
	/**
	 * The alt keys spell ACTIONBAR as one word, while the accessibility keys use ACTION_BAR, so
	 * one set of key names cannot be produced from the other just by swapping the prefix.
	 */
	public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
	public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR ="ALT_TAG_IMAGE_HIDE_ACTIONBAR";
	public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";
	/**
	 * Last named key. The row after it in contents_ has no constant here and carries its own
	 * inline note.
	 */
	public static final String ALT_TAG_IMAGE_CONFIGURE_COLUMNS = "ALT_TAG_IMAGE_CONFIGURE_COLUMNS";
	// END accessibility resources
	
	
	
	private static final Object[][] contents_ = {
		{TEXT_STATUS_TOTAL, " \ucd1d\uacc4: {0}"},	
		{TEXT_STATUS_FILTERED, " \ud544\ud130\ub9c1\ub428: {0}"},	
		{TEXT_STATUS_DISPLAYED, " \ud45c\uc2dc\ub428: {0}"},	
		{TEXT_STATUS_SELECTED, " \uc120\ud0dd\ub428: {0}"},	
		{TEXT_PAGE_COUNT, "{0} / {1} \ud398\uc774\uc9c0"},	
		{TEXT_GO_BUTTON, "\uc774\ub3d9"},	
		{TEXT_ACTIONS_GO_BUTTON, "\uc774\ub3d9"},	
		{TEXT_OK_BUTTON, "\ud655\uc778"},	
		{TEXT_CANCEL_BUTTON, "\ucde8\uc18c"},	
		{TEXT_SELECTION_COLUMN_TITLE, "\uc120\ud0dd"},
		{TEXT_NO_FILTER, "\ud544\ud130"},
		{TEXT_STRINGFILTER_CONTAINS, "\ud3ec\ud568"},
		{TEXT_STRINGFILTER_NOT_CONTAINED, "\ud3ec\ud568\ud558\uc9c0 \uc54a\uc74c"},
		{TEXT_STRINGFILTER_STARTSWITH, "\uc2dc\uc791 \ubb38\uc790"},
		{TEXT_STRINGFILTER_ENDSWITH, "\uc885\ub8cc \ubb38\uc790"},
		{TEXT_STRINGFILTER_MATCHCASE, "\ub300\uc18c\ubb38\uc790 \uc77c\uce58"},
		// Begin Text string filter conditions
		{TEXT_STRINGFILTER_MATCHES, "\uc77c\uce58"},
		{TEXT_STRINGFILTER_IS_EMPTY, "\ube44\uc5b4 \uc788\uc74c"},
		{TEXT_STRINGFILTER_NOT_EMPTY, "\ube44\uc5b4 \uc788\uc9c0 \uc54a\uc74c"},
		// End Text string filter conditions
		{TEXT_STRINGFILTER_TEXT, "\ud14d\uc2a4\ud2b8"},
		{TEXT_STRINGFILTER_CONDITION, "\uc870\uac74"},
		{TEXT_SORTDIALOG_FIRSTSORT, "\uccab \ubc88\uc9f8 \uc815\ub82c \uae30\uc900"},
		{TEXT_SORTDIALOG_SECONDSORT, "\ub450 \ubc88\uc9f8 \uc815\ub82c \uae30\uc900"},
		{TEXT_SORTDIALOG_THIRDSORT, "\uc138 \ubc88\uc9f8 \uc815\ub82c \uae30\uc900"},
		{TEXT_SORTDIALOG_FOURTHSORT, "\ub124 \ubc88\uc9f8 \uc815\ub82c \uae30\uc900"},
		{TEXT_SORTDIALOG_FIFTHSORT, "\ub2e4\uc12f \ubc88\uc9f8 \uc815\ub82c \uae30\uc900"},
		{TEXT_SORTDIALOG_ASCENDING, "\uc624\ub984\ucc28\uc21c"},
		{TEXT_SORTDIALOG_DESCENDING, "\ub0b4\ub9bc\ucc28\uc21c"},
		{TEXT_BOOLEANFILTER_ITEMS, "\ud56d\ubaa9"},
		{TEXT_BOOLEANFILTER_TRUE, "\uc120\ud0dd\ub41c \ud56d\ubaa9"},
		{TEXT_BOOLEANFILTER_FALSE, "\uc120\ud0dd\ub418\uc9c0 \uc54a\uc740 \ud56d\ubaa9"},
		{TEXT_BOOLEANFILTER_EITHER, "\ubaa8\ub4e0 \ud56d\ubaa9"},
		{TEXT_BOOLEANFILTER_TRUE_HEADER, "\uc120\ud0dd\ub428"},
		{TEXT_BOOLEANFILTER_FALSE_HEADER, "\uc120\ud0dd\ub418\uc9c0 \uc54a\uc74c"},
		{TEXT_NUMBERFILTER_CONDITION, "\uc870\uac74"},
		{TEXT_NUMBERFILTER_STARTNUMBER, "\uc22b\uc790"},
		{TEXT_NUMBERFILTER_ENDNUMBER, "\uc22b\uc790 2"},
		// Begin Number Filter Conditions
		{TEXT_NUMBERFILTER_ALL_NUMBERS, "\ubaa8\ub4e0 \uc22b\uc790"},
		{TEXT_NUMBERFILTER_LESS_THAN, "\ub2e4\uc74c\ubcf4\ub2e4 \uc791\uc740 \uc22b\uc790 "},
		{TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO, "\ub2e4\uc74c\ubcf4\ub2e4 \uc791\uac70\ub098 \uac19\uc740 \uc22b\uc790"},
		{TEXT_NUMBERFILTER_GREATER_THAN, "\ub2e4\uc74c\ubcf4\ub2e4 \ud070 \uc22b\uc790"},
		{TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO, "\ub2e4\uc74c\ubcf4\ub2e4 \ud06c\uac70\ub098 \uac19\uc740 \uc22b\uc790"},
		{TEXT_NUMBERFILTER_EQUAL_TO, "\ub2e4\uc74c\uacfc \uac19\uc740 \uc22b\uc790 "},
		{TEXT_NUMBERFILTER_NOT_EQUAL_TO, "\ub2e4\uc74c\uacfc \uac19\uc9c0 \uc54a\uc740 \uc22b\uc790 "},
		{TEXT_NUMBERFILTER_BETWEEN, "\ub2e4\uc74c \uc0ac\uc774\uc758 \uc22b\uc790 "},
		{TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE, "\ub2e4\uc74c \uc0ac\uc774\uc774\uba74\uc11c \ud3ec\ud568\ud558\ub294 \uc22b\uc790 "},
		// End Number Filter Conditions
		{TEXT_DATEFILTER_CONDITION, "\uc870\uac74"},
		{TEXT_DATEFILTER_STARTDATE, "\ub0a0\uc9dc"},
		{TEXT_DATEFILTER_ENDDATE, "\ub0a0\uc9dc 2"},
		{TEXT_DATEFILTER_STARTTIME, "\uc2dc\uac04"},
		{TEXT_DATEFILTER_ENDTIME, "\uc2dc\uac04 2"},
		// Begin Date Filter Conditions
		{TEXT_DATEFILTER_ALL_DATES, "\ubaa8\ub4e0 \ub0a0\uc9dc"},
		{TEXT_DATEFILTER_BEFORE, "\ub2e4\uc74c \ub0a0\uc9dc\uae4c\uc9c0 "},
		{TEXT_DATEFILTER_AFTER, "\ub2e4\uc74c \ub0a0\uc9dc\ubd80\ud130 "},
		{TEXT_DATEFILTER_BETWEEN, "\ub2e4\uc74c \ub0a0\uc9dc \uc0ac\uc774 "},
		// End Date Filter Conditions
		{TEXT_SELECTFILTER_ITEM, "\ud56d\ubaa9"},
		{TEXT_TABLE_ACTIONS_LABEL, "--- \ud45c \uc870\uce58 ---"},
		{TEXT_TABLE_ACTIONS_SELECT_LABEL, "--- \uc870\uce58 \uc120\ud0dd ---"},
		{TEXT_STATUSINFOFILTER_ITEMS, "\ud56d\ubaa9"},
		// Hidden label titles (these labels should be kept "hidden")
		{TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL, "\ud14c\uc774\ube14 \uc870\uce58"},
		{TEXT_PAGE_ENTRY_HIDDEN_LABEL, "\ud398\uc774\uc9c0 \ubc88\ud638"},
		
		// BEGIN accessibility resources
		{TEXT_FDATITLE_ACTIONS, "\uc870\uce58 \ubaa9\ub85d"},
		{TEXT_FDATEXT_ACTIONS, "\uc870\uce58 \ubaa9\ub85d\uc785\ub2c8\ub2e4. \uc870\uce58\ub97c \uc120\ud0dd\ud55c \ud6c4 \uc774\ub3d9 \ub2e8\ucd94\ub97c \ub204\ub974\uc2ed\uc2dc\uc624."},
		{TEXT_FDATITLE_ACTIONS_GO_BUTTON, "\uc774\ub3d9 \ub2e8\ucd94"},
		{TEXT_FDATEXT_ACTIONS_GO_BUTTON, "\ub4dc\ub86d \ub2e4\uc6b4 \ubaa9\ub85d\uc5d0\uc11c \uc120\ud0dd\ud55c \uc870\uce58\ub97c \uc2e4\ud589\ud558\ub824\uba74 \uc774 \ub2e8\ucd94\ub97c \ub204\ub974\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_OK_BUTTON, "\ud655\uc778 \ub2e8\ucd94"},
		{TEXT_FDATEXT_OK_BUTTON, "\ub370\uc774\ud130\ub97c \uc785\ub825\ud558\uace0 \uc800\uc7a5\ud558\ub824\uba74 \uc774 \ub2e8\ucd94\ub97c \ub204\ub974\uace0 \ucc3d\uc744 \ub2eb\uc73c\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_CANCEL_BUTTON, "\ucde8\uc18c \ub2e8\ucd94"},
		{TEXT_FDATEXT_CANCEL_BUTTON, "\ub370\uc774\ud130\ub97c \uc785\ub825 \ub610\ub294 \uc800\uc7a5\ud558\uc9c0 \uc54a\uace0 \ucc3d\uc744 \uc885\ub8cc\ud558\ub824\uba74 \uc774 \ub2e8\ucd94\ub97c \ub204\ub974\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_STRINGFILTER_MATCHCASE, "\ub300\uc18c\ubb38\uc790 \uc77c\uce58"},
		{TEXT_FDATEXT_STRINGFILTER_MATCHCASE, "\ub300\ubb38\uc790\uc640 \uc18c\ubb38\uc790\ub97c \uad6c\ubd84\ud558\ub824\uba74 \uc774 \uc0c1\uc790\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_STRINGFILTER_TEXT, "\ud14d\uc2a4\ud2b8"},
		{TEXT_FDATEXT_STRINGFILTER_TEXT, "\ud45c \uceec\ub7fc\uc758 \ub0b4\uc6a9\uc744 \uc815\ub82c\ud558\uace0\uc790 \ud558\ub294 \ud14d\uc2a4\ud2b8, \ubc88\ud638 \ub610\ub294 \uae30\ud0c0 \ud2b9\uc131\uc744 \uc785\ub825\ud558\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_STRINGFILTER_CONDITION, "\uc870\uac74"},
		{TEXT_FDATEXT_STRINGFILTER_CONDITION, "\ub370\uc774\ud130\uac00 \ud14d\uc2a4\ud2b8, \ubc88\ud638 \ub610\ub294 \uc774\uc804 \ud544\ub4dc\uc5d0 \uc785\ub825\ud55c \ubb38\uc790\ub97c \ud3ec\ud568\ud558\ub294\uc9c0, \ud3ec\ud568\ud558\uc9c0 \uc54a\ub294\uc9c0, \uadf8\ub7ec\ud55c \uac12\uc73c\ub85c \uc2dc\uc791\ub418\uac70\ub098 \ub05d\ub098\ub294\uc9c0 \uc5ec\ubd80\uc5d0 \uadfc\uac70\ud558\uc5ec \ud45c \uceec\ub7fc\uc758 \ub0b4\uc6a9\uc744 \ud544\ud130\ub9c1\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uc608\ub97c \ub4e4\uba74, \ubb38\uc790 a\ub85c \uc2dc\uc791\ud558\ub294 \uc131\ub9cc\uc744 \ud45c\uc2dc\ud558\ub3c4\ub85d \uc120\ud0dd\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},
		
		{TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, "\uccab \ubc88\uc9f8 \uc815\ub82c \uae30\uc900"},
		{TEXT_FDATEXT_SORTDIALOG_FIRSTSORT, "\uccab \ubc88\uc9f8 \uc815\ub82c \uae30\uc900\uc774 \ub418\ub294 \uceec\ub7fc\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_SORTDIALOG_SECONDSORT, "\ub450 \ubc88\uc9f8 \uc815\ub82c \uae30\uc900"},
		{TEXT_FDATEXT_SORTDIALOG_SECONDSORT, "\ub458 \uc774\uc0c1\uc758 \uceec\ub7fc\uc744 \uc0ac\uc6a9\ud574\uc11c \uc815\ub82c\ud558\ub294 \uacbd\uc6b0 \uc774 \uc0c1\uc790\ub97c \uc774\uc6a9\ud558\uc2ed\uc2dc\uc624. \ubaa9\ub85d\uc774 \uccab \ubc88\uc9f8 \uc815\ub82c \uae30\uc900 \uc0c1\uc790\uc5d0 \uc788\ub294 \uceec\ub7fc\uc73c\ub85c \uc815\ub82c\ub41c \ud6c4, \ucd94\uac00\uc801\uc778 \uceec\ub7fc \uc21c\uc11c\ub300\ub85c \uc815\ub82c\ub429\ub2c8\ub2e4."},

		{TEXT_FDATITLE_SORTDIALOG_THIRDSORT, "\uc138 \ubc88\uc9f8 \uc815\ub82c \uae30\uc900"},
		{TEXT_FDATEXT_SORTDIALOG_THIRDSORT, "\ub458 \uc774\uc0c1\uc758 \uceec\ub7fc\uc744 \uc0ac\uc6a9\ud574\uc11c \uc815\ub82c\ud558\ub294 \uacbd\uc6b0 \uc774 \uc0c1\uc790\ub97c \uc774\uc6a9\ud558\uc2ed\uc2dc\uc624. \ubaa9\ub85d\uc774 \uccab \ubc88\uc9f8 \uc815\ub82c \uae30\uc900 \uc0c1\uc790\uc5d0 \uc788\ub294 \uceec\ub7fc\uc73c\ub85c \uc815\ub82c\ub41c \ud6c4, \ucd94\uac00\uc801\uc778 \uceec\ub7fc \uc21c\uc11c\ub300\ub85c \uc815\ub82c\ub429\ub2c8\ub2e4."},

		{TEXT_FDATITLE_SORTDIALOG_FOURTHSORT, "\ub124 \ubc88\uc9f8 \uc815\ub82c \uae30\uc900"},
		{TEXT_FDATEXT_SORTDIALOG_FOURTHSORT, "\ub458 \uc774\uc0c1\uc758 \uceec\ub7fc\uc744 \uc0ac\uc6a9\ud574\uc11c \uc815\ub82c\ud558\ub294 \uacbd\uc6b0 \uc774 \uc0c1\uc790\ub97c \uc774\uc6a9\ud558\uc2ed\uc2dc\uc624. \ubaa9\ub85d\uc774 \uccab \ubc88\uc9f8 \uc815\ub82c \uae30\uc900 \uc0c1\uc790\uc5d0 \uc788\ub294 \uceec\ub7fc\uc73c\ub85c \uc815\ub82c\ub41c \ud6c4, \ucd94\uac00\uc801\uc778 \uceec\ub7fc \uc21c\uc11c\ub300\ub85c \uc815\ub82c\ub429\ub2c8\ub2e4."},

		{TEXT_FDATITLE_SORTDIALOG_FIFTHSORT, "\ub2e4\uc12f \ubc88\uc9f8 \uc815\ub82c \uae30\uc900"},
		{TEXT_FDATEXT_SORTDIALOG_FIFTHSORT, "\ub458 \uc774\uc0c1\uc758 \uceec\ub7fc\uc744 \uc0ac\uc6a9\ud574\uc11c \uc815\ub82c\ud558\ub294 \uacbd\uc6b0 \uc774 \uc0c1\uc790\ub97c \uc774\uc6a9\ud558\uc2ed\uc2dc\uc624. \ubaa9\ub85d\uc774 \uccab \ubc88\uc9f8 \uc815\ub82c \uae30\uc900 \uc0c1\uc790\uc5d0 \uc788\ub294 \uceec\ub7fc\uc73c\ub85c \uc815\ub82c\ub41c \ud6c4, \ucd94\uac00\uc801\uc778 \uceec\ub7fc \uc21c\uc11c\ub300\ub85c \uc815\ub82c\ub429\ub2c8\ub2e4."},

		{TEXT_FDATITLE_SORTDIALOG_SORTORDER, "\uc815\ub82c \uc21c\uc11c"},
		{TEXT_FDATEXT_SORTDIALOG_SORTORDER, "\uc624\ub984\ucc28\uc21c \ub610\ub294 \ub0b4\ub9bc\ucc28\uc21c \uc911\uc5d0\uc11c \uc815\ub82c\uc774 \uc218\ud589\ub420 \uc21c\uc11c\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_BOOLEANFILTER_ITEMS, "\ud56d\ubaa9"},
		{TEXT_FDATEXT_BOOLEANFILTER_ITEMS, "\uc120\ud0dd\ud55c \ud56d\ubaa9 \ub610\ub294 \uc120\ud0dd \ucde8\uc18c\ud55c \ud56d\ubaa9\uc744 \ud45c\uc2dc\ud558\ub3c4\ub85d \uc120\ud0dd\ud558\uc5ec \uc774 \uceec\ub7fc\uc758 \ub0b4\uc6a9\uc744 \ud544\ud130\ub9c1\ud558\uc2ed\uc2dc\uc624. \ubaa8\ub4e0 \ud56d\ubaa9\uc744 \uc120\ud0dd\ud560 \uc218\ub3c4 \uc788\uc9c0\ub9cc \uc774 \uc635\uc158\uc740 \ud45c \ub370\uc774\ud130\ub97c \ubaa8\ub450 \ud544\ud130\ub9c1\ud558\uc9c0\ub294 \uc54a\uc2b5\ub2c8\ub2e4."},

		{TEXT_FDATITLE_SELECTFILTER_ITEM, "\ud56d\ubaa9"},
		{TEXT_FDATEXT_SELECTFILTER_ITEM, "\ub4dc\ub86d \ub2e4\uc6b4 \ubaa9\ub85d\uc758 \ud56d\ubaa9\uc744 \ud558\ub098 \ud45c\uc2dc\ud558\ub3c4\ub85d \uc120\ud0dd\ud558\uc5ec \uc774 \uceec\ub7fc\uc758 \ub0b4\uc6a9\uc744 \ud544\ud130\ub9c1\ud558\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER, "\ubc88\ud638"},
		{TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER, "\ud45c \uceec\ub7fc\uc758 \ub0b4\uc6a9\uc744 \ud544\ud130\ub9c1\ud558\uae30 \uc704\ud574 \uc0ac\uc6a9\ud560 \ubc88\ud638\ub97c \uc785\ub825\ud558\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER, "\ubc88\ud6382"},
		{TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER, "\ud45c \uceec\ub7fc\uc758 \ub0b4\uc6a9\uc744 \ud544\ud130\ub9c1\ud558\uae30 \uc704\ud574 \uc0ac\uc6a9\ud560 \ubc88\ud638\ub97c \uc785\ub825\ud558\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_NUMBERFILTER_CONDITION, "\uc870\uac74"},
		{TEXT_FDATEXT_NUMBERFILTER_CONDITION, "\ubaa8\ub4e0 \uc22b\uc790\ub97c \ubcfc \uac83\uc778\uc9c0 \uc544\ub2c8\uba74 \uc9c0\uc815\ub41c \uac12\ubcf4\ub2e4 \uc791\uc740 \uc22b\uc790, \ud070 \uc22b\uc790, \uac19\uc740 \uc22b\uc790, \uac19\uc9c0 \uc54a\uc740 \uc22b\uc790 \ub610\ub294 \uc9c0\uc815\ub41c \uac12 \uc0ac\uc774\uc758 \uc22b\uc790\ub97c \ubcfc \uac83\uc778\uc9c0 \uc5ec\ubd80\uc5d0 \ub530\ub77c \ud45c \uceec\ub7fc\uc758 \ub0b4\uc6a9\uc744 \ud544\ud130\ub9c1\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uc608\ub97c \ub4e4\uba74, 1\uacfc 5 \uc0ac\uc774\uc758 \uc22b\uc790\ub9cc \ud45c\uc2dc\ub418\ub3c4\ub85d \uc120\ud0dd\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},

		{TEXT_FDATITLE_DATEFILTER_STARTDATE, "\ub0a0\uc9dc"},
		{TEXT_FDATEXT_DATEFILTER_STARTDATE, "\ud45c \uceec\ub7fc\uc758 \ub0b4\uc6a9\uc744 \ud544\ud130\ub9c1\ud558\uae30 \uc704\ud574 \uc0ac\uc6a9\ud560 \ub0a0\uc9dc\ub97c \uc785\ub825\ud558\uc2ed\uc2dc\uc624. \ub3c4\uc6c0\uc774 \ud544\uc694\ud558\uba74 \uce98\ub9b0\ub354 \uc544\uc774\ucf58\uc744 \ub204\ub974\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_DATEFILTER_ENDDATE, "\ub0a0\uc9dc2"},
		{TEXT_FDATEXT_DATEFILTER_ENDDATE, "\ud45c \uceec\ub7fc\uc758 \ub0b4\uc6a9\uc744 \ud544\ud130\ub9c1\ud558\uae30 \uc704\ud574 \uc0ac\uc6a9\ud560 \ub0a0\uc9dc\ub97c \uc785\ub825\ud558\uc2ed\uc2dc\uc624. \ub3c4\uc6c0\uc774 \ud544\uc694\ud558\uba74 \uce98\ub9b0\ub354 \uc544\uc774\ucf58\uc744 \ub204\ub974\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_DATEFILTER_STARTTIME, "\uc2dc\uac04"},
		{TEXT_FDATEXT_DATEFILTER_STARTTIME, "\ud45c \uceec\ub7fc\uc758 \ub0b4\uc6a9\uc744 \ud544\ud130\ub9c1\ud558\uae30 \uc704\ud574 \uc0ac\uc6a9\ud560 \uc2dc\uac04\uc744 \uc785\ub825\ud558\uc2ed\uc2dc\uc624. \ub3c4\uc6c0\uc774 \ud544\uc694\ud558\uba74 \uc2dc\uacc4 \uc544\uc774\ucf58\uc744 \ub204\ub974\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_DATEFILTER_ENDTIME, "\uc2dc\uac042"},
		{TEXT_FDATEXT_DATEFILTER_ENDTIME, "\ud45c \uceec\ub7fc\uc758 \ub0b4\uc6a9\uc744 \ud544\ud130\ub9c1\ud558\uae30 \uc704\ud574 \uc0ac\uc6a9\ud560 \uc2dc\uac04\uc744 \uc785\ub825\ud558\uc2ed\uc2dc\uc624. \ub3c4\uc6c0\uc774 \ud544\uc694\ud558\uba74 \uc2dc\uacc4 \uc544\uc774\ucf58\uc744 \ub204\ub974\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_DATEFILTER_CONDITION, "\uc870\uac74"},
		{TEXT_FDATEXT_DATEFILTER_CONDITION, "\ubaa8\ub4e0 \ub0a0\uc9dc \uc544\ub2c8\uba74 \uc77c\uc815 \ub0a0\uc9dc \uc774\ud6c4 \ub610\ub294 \uc2dc\uc791, \ub610\ub294 \uc9c0\uc815\ub41c \ub0a0\uc9dc \uc0ac\uc774\uc758 \ub0a0\uc9dc\uc5d0 \ub530\ub77c \ud45c \uceec\ub7fc\uc758 \ub0b4\uc6a9\uc744 \ud544\ud130\ub9c1\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uc608\ub97c \ub4e4\uba74, 7\uc6d4 1\uc77c\uacfc 7\uc6d4 3\uc77c \uc0ac\uc774\uc5d0 \ubc1b\uc740 \ub370\uc774\ud130\ub9cc \ud45c\uc2dc\ud558\ub3c4\ub85d \uc120\ud0dd\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},

		{TEXT_FDATITLE_PREVIOUS, "\uc774\uc804 \ud398\uc774\uc9c0"},
		{TEXT_FDATEXT_PREVIOUS, "\uc774 \uc544\uc774\ucf58\uc744 \ub20c\ub7ec \ud45c\uc5d0 \ud45c\uc2dc\ub41c \uc774\uc804 \ud56d\ubaa9 \uc138\ud2b8\uc758 \ud45c \ub0b4\uc6a9\uc744 \ud45c\uc2dc\ud558\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_PAGE_ENTRY, "\ud398\uc774\uc9c0"},
		{TEXT_FDATEXT_PAGE_ENTRY, "\ud45c \ub370\uc774\ud130\uc758 \ud2b9\uc815 \ud398\uc774\uc9c0\ub85c \uac00\uae30\ub97c \uc6d0\ud558\ub294 \uacbd\uc6b0, \uc774 \ud544\ub4dc\uc5d0 \ud398\uc774\uc9c0 \ubc88\ud638\ub97c \uc785\ub825\ud558\uc2ed\uc2dc\uc624. \ud398\uc774\uc9c0 \ubc88\ud638\ub97c \uc785\ub825\ud55c \ub4a4 \uc774\ub3d9\uc744 \ub204\ub974\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_PAGE_GO_BUTTON, "\uc774\ub3d9 \ub2e8\ucd94"},
		{TEXT_FDATEXT_PAGE_GO_BUTTON, "\uc774\uc804 \ud544\ub4dc\uc5d0 \uc785\ub825\ub41c \ud45c \ub370\uc774\ud130\uc758 \ud2b9\uc815 \ud398\uc774\uc9c0\ub85c \uc774\ub3d9\ud558\ub824\uba74 \uc774 \ub2e8\ucd94\ub97c \ub204\ub974\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_NEXT, "\ub2e4\uc74c \ud398\uc774\uc9c0"},
		{TEXT_FDATEXT_NEXT, "\uc774 \uc544\uc774\ucf58\uc744 \ub20c\ub7ec \ud45c\uc5d0 \ud45c\uc2dc\ub41c \ub2e4\uc74c \ud56d\ubaa9 \uc138\ud2b8\uc758 \ud45c \ub0b4\uc6a9\uc744 \ud45c\uc2dc\ud558\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_SINGLE_SELECTION, "\ub2e8\uc77c \uc120\ud0dd\uc744 \uc704\ud55c \ub2e8\uc77c \uc120\ud0dd \ub2e8\ucd94"},
		{TEXT_FDATEXT_SINGLE_SELECTION, "\ub2e8\uc77c \uc120\ud0dd \ub2e8\ucd94\ub97c \ub20c\ub7ec \ud56d\ubaa9\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624. \ud558\ub098\uc758 \ud56d\ubaa9\ub9cc \uc120\ud0dd\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},

		{TEXT_FDATITLE_MULTIPLE_SELECTION, "\ubcf5\uc218 \uc120\ud0dd\uc744 \uc704\ud55c \uc120\ud0dd\ub780"},
		{TEXT_FDATEXT_MULTIPLE_SELECTION, "\uc120\ud0dd\ub780\uc744 \ub20c\ub7ec \ud56d\ubaa9\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624. \ub458 \uc774\uc0c1\uc758 \uc120\ud0dd\ub780\uc744 \uc120\ud0dd\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},

		{TEXT_FDATITLE_SELECT_ALL, "\ubaa8\ub450 \uc120\ud0dd"},
		{TEXT_FDATEXT_SELECT_ALL, "\uc774 \uc544\uc774\ucf58\uc744 \ub20c\ub7ec \ud45c\uc758 \ubaa8\ub4e0 \ud56d\ubaa9\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_DESELECT_ALL, "\ubaa8\ub450 \uc120\ud0dd \ucde8\uc18c"},
		{TEXT_FDATEXT_DESELECT_ALL, "\uc774 \uc544\uc774\ucf58\uc744 \ub20c\ub7ec \ud45c\uc758 \ubaa8\ub4e0 \ud56d\ubaa9\uc744 \uc120\ud0dd \ucde8\uc18c\ud558\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_SHOW_FILTER_ROW, "\ud544\ud130 \ud589 \ud45c\uc2dc"},
		{TEXT_FDATEXT_SHOW_FILTER_ROW, "\uc774 \uc544\uc774\ucf58\uc744 \ub20c\ub7ec \ud45c \ub0b4\uc6a9\uc744 \ud544\ud130\ud560 \uc218 \uc788\ub294 \ud45c \ud589\uc744 \ucd94\uac00\ud558\uc2ed\uc2dc\uc624. \ud544\ud130\ub294 \uac01 \uceec\ub7fc \ud5e4\ub354 \uc544\ub798\uc5d0 \ud45c\uc2dc\ub429\ub2c8\ub2e4. \"\ud544\ud130\" \ub9c1\ud06c\uac00 \ud45c\uc2dc\ud558\ub4ef\uc774 \ud544\ud130\ub294 \ucc98\uc74c\uc5d0\ub294 \uacf5\ubc31\uc785\ub2c8\ub2e4."},

		{TEXT_FDATITLE_HIDE_FILTER_ROW, "\ud544\ud130 \ud589 \uc228\uae30\uae30"},
		{TEXT_FDATEXT_HIDE_FILTER_ROW, "\uc774 \uc544\uc774\ucf58\uc744 \ub20c\ub7ec \ud45c \ub0b4\uc6a9\uc744 \ud544\ud130\ud560 \uc218 \uc788\ub294 \ud45c \ud589\uc744 \uc81c\uac70\ud558\uc2ed\uc2dc\uc624. \ud544\ud130\ub294 \uac01 \uceec\ub7fc \ud5e4\ub354 \uc544\ub798\uc5d0 \ud45c\uc2dc\ub429\ub2c8\ub2e4. \"\ud544\ud130\" \ub9c1\ud06c\uac00 \ud45c\uc2dc\ud558\ub4ef\uc774 \ud544\ud130\ub294 \ucc98\uc74c\uc5d0\ub294 \uacf5\ubc31\uc785\ub2c8\ub2e4."},

		{TEXT_FDATITLE_EDIT_FILTER, "\ud544\ud130 \ub0b4\uc6a9 \ud3b8\uc9d1"},
		{TEXT_FDATEXT_EDIT_FILTER, "\uac01 \uceec\ub7fc\uc5d0 \uc124\uc815\ub41c \ud544\ud130\uac00 \uceec\ub7fc \ud5e4\ub354 \uc544\ub798\uc5d0 \ud45c\uc2dc\ub429\ub2c8\ub2e4. \uc774 \ud544\ud130\ub4e4\uc740 \ucc98\uc74c\uc5d0\ub294 \"\ud544\ud130\"\ub85c \uc124\uc815\ub418\uc5b4 \uc788\uc2b5\ub2c8\ub2e4. \ud544\ud130\ub97c \ub20c\ub7ec \ud2b9\uc815 \uceec\ub7fc\uc5d0 \ub300\ud55c \ud544\ud130 \ub0b4\uc6a9\uc744 \uc815\uc758\ud558\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_APPLY_FILTER, "\ud544\ud130 \ud574\uc81c"},
		{TEXT_FDATEXT_APPLY_FILTER, "\uc774 \uc544\uc774\ucf58\uc740 \ud544\ud130\uac00 \ube44\ud65c\uc131\uc774\ub77c\ub294 \uac83\uc744 \ud45c\uc2dc\ud558\uba70, \ud544\ud130\ub294 \uc815\uc758\ub418\uc5c8\uc73c\ub098 \ud604\uc7ac \uc801\uc6a9\ub418\uc9c0 \uc54a\uc558\ub2e4\ub294 \uac83\uc744 \uc758\ubbf8\ud569\ub2c8\ub2e4. \ud544\ud130\ub97c \ud65c\uc131\ud654\ud558\ub824\uba74 \uc774 \uc544\uc774\ucf58\uc744 \ub204\ub974\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_UNAPPLY_FILTER, "\ud544\ud130 \uc124\uc815"},
		{TEXT_FDATEXT_UNAPPLY_FILTER, "\uc774 \uc544\uc774\ucf58\uc740 \ud544\ud130\uac00 \ud65c\uc131\uc774\ub77c\ub294 \uac83\uc744 \ud45c\uc2dc\ud569\ub2c8\ub2e4. \ud544\ud130\ub294 \ubaa9\ub85d\uc5d0 \uc788\ub294 \ud56d\ubaa9\uc758 \ud2b9\uc815 \ubcf4\uae30\uc785\ub2c8\ub2e4. \ud544\ud130\ub97c \ube44\ud65c\uc131\ud654\ud558\ub824\uba74 \uc774 \uc544\uc774\ucf58\uc744 \ub204\ub974\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_RECYCLE_FILTER, "\ud544\ud130 \uc7ac\uc21c\ud658"},
		{TEXT_FDATEXT_RECYCLE_FILTER, "\uc774 \uceec\ub7fc\uc758 \ub370\uc774\ud130\ub294 \uac31\uc2e0\ub418\uc5c8\uc73c\uba70 \ud544\ud130\ub97c \ud1b5\ud574\uc11c \uc7ac\uc21c\ud658\ub418\uc5b4\uc57c \ud569\ub2c8\ub2e4. \uc774 \uc544\uc774\ucf58\uc744 \ub20c\ub7ec \uc774 \ud45c \uceec\ub7fc\uc758 \ub0b4\uc6a9\uc5d0 \ud544\ud130\ub97c \uc7ac\uc801\uc6a9\ud558\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_CLEAR_FILTERS, "\ubaa8\ub4e0 \ud544\ud130 \uc9c0\uc6b0\uae30"},
		{TEXT_FDATEXT_CLEAR_FILTERS, "\uc774 \uc544\uc774\ucf58\uc744 \ub20c\ub7ec \ubaa8\ub4e0 \ud544\ud130\uc5d0\uc11c \ub0b4\uc6a9\uc744 \uc0ad\uc81c\ud558\uc2ed\uc2dc\uc624. \uadf8\ub7ec\uba74 \ubaa8\ub4e0 \ud544\ud130\ub294 \ucc98\uc74c\uc758 \"\ud544\ud130\" \uc0c1\ud0dc\ub85c \ub3cc\uc544\uac11\ub2c8\ub2e4."},

		{TEXT_FDATITLE_CLEAR_SORTS, "\ubaa8\ub4e0 \uc815\ub82c \uc9c0\uc6b0\uae30"},
		{TEXT_FDATEXT_CLEAR_SORTS, "\uc774 \uc544\uc774\ucf58\uc744 \ub20c\ub7ec \ud45c\uc758 \ubaa8\ub4e0 \uceec\ub7fc\uc5d0 \ub300\ud55c \uc815\ub82c\uc744 \uc9c0\uc6b0\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_EDIT_SORT, "\uc815\ub82c \ud3b8\uc9d1"},
		{TEXT_FDATEXT_EDIT_SORT, "\uc774 \uc544\uc774\ucf58\uc744 \ub20c\ub7ec \ud45c \uceec\ub7fc\uc758 \uc815\ub82c \uae30\uc900\uc744 \ud3b8\uc9d1\ud558\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_COLLAPSE_TABLE, "\ud45c \uc811\uae30"},
		{TEXT_FDATEXT_COLLAPSE_TABLE, "\uc774 \uc544\uc774\ucf58\uc744 \ub20c\ub7ec \ud45c \ub0b4\uc6a9\uc744 \uc228\uae30\uc2ed\uc2dc\uc624. \uc815\ub82c \ubc0f \ud544\ud130 \uc815\ubcf4\ub97c \ud45c\uc2dc\ud558\ub294 \ud45c \ud589\uacfc \ud568\uaed8 \ud45c \uceec\ub7fc \ud5e4\ub354\ub294 \ud45c\uc2dc\ub41c \ucc44\ub85c \ub0a8\uc544 \uc788\uc2b5\ub2c8\ub2e4."},

		{TEXT_FDATITLE_EXPAND_TABLE, "\ud45c \ud3bc\uce58\uae30"},
		{TEXT_FDATEXT_EXPAND_TABLE, "\uc774 \uc544\uc774\ucf58\uc744 \ub20c\ub7ec \ud45c\uc758 \ub0b4\uc6a9\uc744 \ud45c\uc2dc\ud558\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_SHOW_ACTION_BAR, "\uc77c\ub82c \uc870\uce58 \ub9c9\ub300 \uc0ac\uc6a9"},
		{TEXT_FDATEXT_SHOW_ACTION_BAR, "\uc774 \uc544\uc774\ucf58\uc744 \ub20c\ub7ec \ud45c\uc758 \uc77c\ub82c \uc870\uce58 \ub9c9\ub300\ub97c \uc0ac\uc6a9 \uac00\ub2a5\ud558\uac8c \ud558\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_HIDE_ACTION_BAR, "\uc77c\ub82c \uc870\uce58 \ub9c9\ub300 \uc0ac\uc6a9 \uc548\ud568"},
		{TEXT_FDATEXT_HIDE_ACTION_BAR, "\uc774 \uc544\uc774\ucf58\uc744 \ub20c\ub7ec \ud45c\uc758 \uc77c\ub82c \uc870\uce58 \ub9c9\ub300\ub97c \uc0ac\uc6a9 \ubd88\uac00\ub2a5\ud558\uac8c \ud558\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_CLOSE_ACTION_BAR, "\uc77c\ub82c \uc870\uce58 \ub9c9\ub300 \ub2eb\uae30"},
		{TEXT_FDATEXT_CLOSE_ACTION_BAR, "\uc774 \uc544\uc774\ucf58\uc744 \ub20c\ub7ec \ud45c\uc758 \uc77c\ub82c \uc870\uce58 \ub9c9\ub300\ub97c \ub2eb\uc73c\uc2ed\uc2dc\uc624."},

		{TEXT_FDATITLE_ASCENDING_SORT, "\uc624\ub984\ucc28\uc21c\uc73c\ub85c \uc815\ub82c\ub41c \uceec\ub7fc"},
		{TEXT_FDATEXT_ASCENDING_SORT, "\uc774 \uc544\uc774\ucf58\uc740 \uceec\ub7fc\uc774 \uc624\ub984\ucc28\uc21c\uc73c\ub85c \uc815\ub82c\ub418\uc5c8\uc74c\uc744 \ud45c\uc2dc\ud569\ub2c8\ub2e4. \ub0b4\ub9bc\ucc28\uc21c\uc73c\ub85c \uc815\ub82c\ud558\ub824\uba74, \uc544\uc774\ucf58\uc744 \ub204\ub974\uc2ed\uc2dc\uc624. "},

		{TEXT_FDATITLE_DESCENDING_SORT, "\ub0b4\ub9bc\ucc28\uc21c\uc73c\ub85c \uc815\ub82c\ub41c \uceec\ub7fc"},
		{TEXT_FDATEXT_DESCENDING_SORT, "\uc774 \uc544\uc774\ucf58\uc740 \uceec\ub7fc\uc774 \ub0b4\ub9bc\ucc28\uc21c\uc73c\ub85c \uc815\ub82c\ub418\uc5c8\uc74c\uc744 \ud45c\uc2dc\ud569\ub2c8\ub2e4. \uc624\ub984\ucc28\uc21c\uc73c\ub85c \uc815\ub82c\ud558\ub824\uba74, \uc544\uc774\ucf58\uc744 \ub204\ub974\uc2ed\uc2dc\uc624. "},

		{TEXT_FDATITLE_NOT_SORTED, "\uc815\ub82c\ub418\uc9c0 \uc54a\uc740 \uceec\ub7fc"},
		{TEXT_FDATEXT_NOT_SORTED, "\uc774 \uc544\uc774\ucf58\uc740 \uceec\ub7fc\uc774 \uc815\ub82c\ub418\uc9c0 \uc54a\uc558\uc74c\uc744 \ud45c\uc2dc\ud569\ub2c8\ub2e4. \uc624\ub984\ucc28\uc21c\uc73c\ub85c \uc815\ub82c\ud558\ub824\uba74, \uc544\uc774\ucf58\uc744 \ub204\ub974\uc2ed\uc2dc\uc624. "},

		{TEXT_FDATITLE_CONFIGURE_COLUMNS, "\uceec\ub7fc \uad6c\uc131"},
		{TEXT_FDATEXT_CONFIGURE_COLUMNS, "\uc774 \uc544\uc774\ucf58\uc744 \ub20c\ub7ec \ud14c\uc774\ube14 \uceec\ub7fc\uc744 \uad6c\uc131\ud558\uc2ed\uc2dc\uc624. "},
		
		{ALT_TAG_IMAGE_PREVIOUS, "\uc774\uc804 \ud398\uc774\uc9c0"},
		{ALT_TAG_IMAGE_NEXT, "\ub2e4\uc74c \ud398\uc774\uc9c0"},
		{ALT_TAG_IMAGE_RADIO_ON, "\uc120\ud0dd\ub428"},
		{ALT_TAG_IMAGE_RADIO_OFF, "\uc120\ud0dd\ud558\uc9c0 \uc54a\uc74c"},
		{ALT_TAG_IMAGE_SELECT_ON, "\uc120\ud0dd\ub428"},
		{ALT_TAG_IMAGE_SELECT_OFF, "\uc120\ud0dd\ud558\uc9c0 \uc54a\uc74c"},
		{ALT_TAG_IMAGE_BOOLEAN_FALSE, "False"},
		{ALT_TAG_IMAGE_BOOLEAN_TRUE, "True"},
		{ALT_TAG_IMAGE_SELECT_ALL, "\ubaa8\ub450 \uc120\ud0dd"},
		{ALT_TAG_IMAGE_DESELECT_ALL, "\ubaa8\ub450 \uc120\ud0dd \ucde8\uc18c"},
		{ALT_TAG_IMAGE_SHOW_FILTER_ROW, "\ud544\ud130 \ud589 \ud45c\uc2dc"},
		{ALT_TAG_IMAGE_HIDE_FILTER_ROW, "\ud544\ud130 \ud589 \uc228\uae30\uae30"},
		{ALT_TAG_IMAGE_APPLY_FILTER, "\ud544\ud130 \ube44\ud65c\uc131"},
		{ALT_TAG_IMAGE_UNAPPLY_FILTER, "\ud544\ud130 \ud65c\uc131"},
		{ALT_TAG_IMAGE_RECYCLE_FILTER, "\ud544\ud130 \uc7ac\uc21c\ud658"},
		{ALT_TAG_IMAGE_CLEAR_FILTERS, "\ubaa8\ub4e0 \ud544\ud130 \uc9c0\uc6b0\uae30"},
		{ALT_TAG_IMAGE_CLEAR_SORTS, "\ubaa8\ub4e0 \uc815\ub82c \uc9c0\uc6b0\uae30"},
		{ALT_TAG_IMAGE_EDIT_SORT, "\uc815\ub82c \ud3b8\uc9d1"},
		{ALT_TAG_IMAGE_SORT_ASCENDING, "\uc624\ub984\ucc28\uc21c \uc815\ub82c \uc21c\uc11c - \ub0b4\ub9bc\ucc28\uc21c\uc73c\ub85c \uc815\ub82c\ud558\ub824\uba74 \ub204\ub974\uc2ed\uc2dc\uc624. "},
		{ALT_TAG_IMAGE_SORT_DESCENDING, "\ub0b4\ub9bc\ucc28\uc21c \uc815\ub82c \uc21c\uc11c - \uc624\ub984\ucc28\uc21c\uc73c\ub85c \uc815\ub82c\ud558\ub824\uba74 \ub204\ub974\uc2ed\uc2dc\uc624. "},
		{ALT_TAG_IMAGE_NOT_SORTED, "\uc815\ub82c\ud558\uc9c0 \uc54a\uc74c - \uc624\ub984\ucc28\uc21c\uc73c\ub85c \uc815\ub82c\ud558\ub824\uba74 \ub204\ub974\uc2ed\uc2dc\uc624. "},
		{ALT_TAG_IMAGE_COLLAPSE_TABLE, "\ud45c \uc811\uae30"},
		{ALT_TAG_IMAGE_EXPAND_TABLE, "\ud45c \ud3bc\uce58\uae30"},
		{ALT_TAG_IMAGE_SHOW_ACTIONBAR, "\uc77c\ub82c \uc870\uce58 \ub9c9\ub300 \uc0ac\uc6a9"},
		{ALT_TAG_IMAGE_HIDE_ACTIONBAR, "\uc77c\ub82c \uc870\uce58 \ub9c9\ub300 \uc0ac\uc6a9 \uc548\ud568"},
		{ALT_TAG_IMAGE_CLOSE_ACTIONBAR, "\uc77c\ub82c \uc870\uce58 \ub9c9\ub300 \ub2eb\uae30"},
		{ALT_TAG_IMAGE_CONFIGURE_COLUMNS, "\uceec\ub7fc \uad6c\uc131"}, 
		// END accessibility resources
		
		{"", ""} }; //should not be translated

}
