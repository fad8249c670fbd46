/*
 * Supplies the Japanese strings for a table's status line, filter and sort dialogs, paging and
 * selection controls, and image alt text, as a java.util.ListResourceBundle. Each public String
 * constant is a lookup key. The static contents_ array pairs each key with its Japanese value, and
 * getContents hands that array to the ListResourceBundle machinery, which turns it into a key map
 * on the first lookup. BUNDLENAME is the base name that ResourceBundle.getBundle combines with the
 * _ja locale suffix to reach this class.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Contains a resource bundle which has all constant Strings.
 */

public class TableResources_ja extends ListResourceBundle
{
    /**
     * Base name of the bundle family, with no locale suffix; ResourceBundle.getBundle with this
     * name and a Japanese locale resolves to this _ja class by appending the suffix. The string
     * must match the package and base class name exactly, including case, or this class is never
     * selected.
     */
    public static final String BUNDLENAME =
        "com.ibm.psw.wcl.nls.TableResources";
    
    /**
     * Each key is a static final String set from a literal, so it is a compile-time constant that
     * the Java compiler inlines into every class using it; a changed key value only reaches those
     * classes once they are recompiled. Lookups go by the string value, not by the field name. The
     * four status values in contents_ are patterns with one {0} slot, and each begins with a blank
     * that is returned as part of the value.
     */
    public static final String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL";
    public static final String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED";
    public static final String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED";
    public static final String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED";
    /**
     * The value takes two arguments; formatted with java.text.MessageFormat and the arguments 2
     * and 5, the pattern gives ページ 2 / 5. A translation may reorder the slots because the index in
     * braces, not the position, picks the argument.
     */
    public static final String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT";
    /**
     * TEXT_GO_BUTTON and TEXT_ACTIONS_GO_BUTTON map to the same Japanese word in this bundle, but
     * as separate keys they can be worded differently per locale.
     */
    public static final String TEXT_GO_BUTTON = "TEXT_GO_BUTTON";
    public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
    /**
     * TEXT_OK_BUTTON keeps the Latin text OK here, while the cancel value is translated.
     */
    public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
    public static final String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE";
    
    /**
     * The value of TEXT_NO_FILTER is the same word that the filter-row, edit-filter and
     * clear-filters FDATEXT values quote in brackets as the initial filter label, so changing one
     * without the others leaves those texts quoting a label that is not shown.
     */
    public static final String TEXT_NO_FILTER = "TEXT_NO_FILTER";
    public static final String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT";
    public static final String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION";
    public static final String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS";
    public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED";
    public static final String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH";
    public static final String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH";
    /**
     * MATCHCASE has the same value as TEXT_FDATITLE_STRINGFILTER_MATCHCASE; they are separate
     * keys, so editing one leaves the other unchanged.
     */
    public static final String TEXT_STRINGFILTER_MATCHCASE = "TEXT_STRINGFILTER_MATCHCASE";
    public static final String TEXT_STRINGFILTER_MATCHES = "TEXT_STRINGFILTER_MATCHES";
    public static final String TEXT_STRINGFILTER_IS_EMPTY = "TEXT_STRINGFILTER_IS_EMPTY";
    public static final String TEXT_STRINGFILTER_NOT_EMPTY = "TEXT_STRINGFILTER_NOT_EMPTY";

    /**
     * STARTNUMBER and ENDNUMBER label the two number fields; the second value is the first with
     * the suffix 2, the same way the date filter's ENDDATE and ENDTIME are formed.
     */
    public static final String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION";
    public static final String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER";
    public static final String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER";
    public static final String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS";
    public static final String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN";
    /**
     * The string value of this key drops the trailing _TO that the field name has, while
     * GREATER_THAN_EQUAL_TO below keeps it; a lookup built from the field name's text would miss
     * this entry, so use the constant.
     */
    public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
    public static final String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN";
    public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
    public static final String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO";
    public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
    /**
     * BETWEEN and BETWEEN_INCLUSIVE are distinct keys; only the inclusive value adds a
     * parenthetical saying the bounding numbers are included.
     */
    public static final String TEXT_NUMBERFILTER_BETWEEN = "TEXT_NUMBERFILTER_BETWEEN";
    public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";

    /**
     * Date-filter keys follow the number-filter layout: a condition label, start and end fields
     * for date and time, and the choices ALL_DATES, BEFORE, AFTER and BETWEEN.
     */
    public static final String TEXT_DATEFILTER_CONDITION = "TEXT_DATEFILTER_CONDITION";
    public static final String TEXT_DATEFILTER_STARTDATE = "TEXT_DATEFILTER_STARTDATE";
    public static final String TEXT_DATEFILTER_ENDDATE = "TEXT_DATEFILTER_ENDDATE";
    public static final String TEXT_DATEFILTER_STARTTIME = "TEXT_DATEFILTER_STARTTIME";
    public static final String TEXT_DATEFILTER_ENDTIME = "TEXT_DATEFILTER_ENDTIME";
    public static final String TEXT_DATEFILTER_ALL_DATES = "TEXT_DATEFILTER_ALL_DATES";
    public static final String TEXT_DATEFILTER_BEFORE = "TEXT_DATEFILTER_BEFORE";
    public static final String TEXT_DATEFILTER_AFTER = "TEXT_DATEFILTER_AFTER";
    public static final String TEXT_DATEFILTER_BETWEEN = "TEXT_DATEFILTER_BETWEEN";
    
    /**
     * Field names count from FIRST to FIFTH while the key values count from SORT0 to SORT4, so the
     * n-th sort level's key ends in n minus one; for the third level, THIRDSORT holds
     * TEXT_SORTDIALOG_SORT2. The FDATEXT and FDATITLE sort keys further down use the same
     * zero-based suffixes.
     */
    public static final String TEXT_SORTDIALOG_FIRSTSORT = "TEXT_SORTDIALOG_SORT0";
    public static final String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1";
    public static final String TEXT_SORTDIALOG_THIRDSORT = "TEXT_SORTDIALOG_SORT2";
    public static final String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3";
    public static final String TEXT_SORTDIALOG_FIFTHSORT = "TEXT_SORTDIALOG_SORT4";
    /**
     * ASCENDING and DESCENDING label the sort-order choice; the column sort-state icons use
     * separate ALT_TAG and FDA keys, so changing these values leaves those icon texts as they are.
     */
    public static final String TEXT_SORTDIALOG_ASCENDING = "TEXT_SORTDIALOG_ASCENDING";
    public static final String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING";
    
    /**
     * TRUE, FALSE and EITHER are the boolean filter's three options; the HEADER pair are shorter
     * forms of the TRUE and FALSE values without the word for items.
     */
    public static final String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS";
    public static final String TEXT_BOOLEANFILTER_TRUE = "TEXT_BOOLEANFILTER_TRUE";
    public static final String TEXT_BOOLEANFILTER_FALSE = "TEXT_BOOLEANFILTER_FALSE";
    public static final String TEXT_BOOLEANFILTER_EITHER = "TEXT_BOOLEANFILTER_EITHER";    
    public static final String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER";
    public static final String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER";
    /**
     * TEXT_SELECTFILTER_ITEM, TEXT_BOOLEANFILTER_ITEMS and TEXT_STATUSINFOFILTER_ITEMS carry the
     * same Japanese value here but stay separate keys, so each filter kind can be reworded alone.
     */
    public static final String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM";

    /**
     * The two visible action labels have their dashes inside the stored values, so the dashes come
     * back with every lookup of these keys.
     */
    public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL";
    public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL";
    public static final String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS";
    /**
     * The HIDDEN_LABEL keys hold plain text without dashes; TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL
     * has the same words as the visible table-actions label minus its dashes.
     */
    public static final String TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL = "TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL";
    public static final String TEXT_PAGE_ENTRY_HIDDEN_LABEL = "TEXT_PAGE_ENTRY_HIDDEN_LABEL";
    
    /**
     * From here the keys come in FDATEXT and FDATITLE pairs sharing one suffix: the FDATITLE value
     * is a short name, often equal to a plain label elsewhere in this bundle, and the FDATEXT
     * value is one or more full sentences describing the control. A new constant has no value
     * until a matching row is added to contents_; a lookup for it then falls to any parent bundle
     * or ends in MissingResourceException.
     */
    public static final String TEXT_FDATEXT_ACTIONS = "TEXT_FDATEXT_ACTIONS";   
    public static final String TEXT_FDATITLE_ACTIONS = "TEXT_FDATITLE_ACTIONS";
    
    /**
     * The FDATEXT value refers to the drop-down list of actions, and the actions text just above
     * quotes the go-button word in brackets, so both rely on TEXT_ACTIONS_GO_BUTTON keeping that
     * wording.
     */
    public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";
    public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";
    
    /**
     * The OK and Cancel titles quote the captions of TEXT_OK_BUTTON and TEXT_CANCEL_BUTTON in
     * brackets; the texts contrast saving and closing with closing without saving.
     */
    public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
    public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
    
    public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
    public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_CANCEL_BUTTON";
    
    public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";
    public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";
    
    public static final String TEXT_FDATEXT_STRINGFILTER_TEXT = "TEXT_FDATEXT_STRINGFILTER_TEXT";
    public static final String TEXT_FDATITLE_STRINGFILTER_TEXT = "TEXT_FDATITLE_STRINGFILTER_TEXT";
    
    /**
     * The condition text refers back to the text field entered before it and ends with an example
     * of showing only last names that start with the letter a.
     */
    public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION";
    public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION = "TEXT_FDATITLE_STRINGFILTER_CONDITION";
        
    /**
     * Sort keys keep the zero-based SORT0 to SORT4 suffixes; the SECONDSORT to FIFTHSORT texts
     * share one identical sentence about sorting by further columns after the first, and only
     * FIRSTSORT has its own text.
     */
    public static final String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT = "TEXT_FDATEXT_SORTDIALOG_SORT0";
    public static final String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT = "TEXT_FDATITLE_SORTDIALOG_SORT0";
    
    public static final String TEXT_FDATEXT_SORTDIALOG_SECONDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT1";
    public static final String TEXT_FDATITLE_SORTDIALOG_SECONDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT1";
    
    public static final String TEXT_FDATEXT_SORTDIALOG_THIRDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT2";
    public static final String TEXT_FDATITLE_SORTDIALOG_THIRDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT2";
    
    public static final String TEXT_FDATEXT_SORTDIALOG_FOURTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT3";
    public static final String TEXT_FDATITLE_SORTDIALOG_FOURTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT3";
    
    public static final String TEXT_FDATEXT_SORTDIALOG_FIFTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT4";
    public static final String TEXT_FDATITLE_SORTDIALOG_FIFTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT4";
    
    /**
     * SORTORDER's text names both ascending and descending order, matching the
     * TEXT_SORTDIALOG_ASCENDING and TEXT_SORTDIALOG_DESCENDING labels.
     */
    public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";
    public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER = "TEXT_FDATITLE_SORTDIALOG_SORTORDER";
 
    /**
     * The boolean-filter text notes that choosing all items filters nothing, which is the EITHER
     * option declared above.
     */
    public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";
    public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";
    
    public static final String TEXT_FDATEXT_SELECTFILTER_ITEM = "TEXT_FDATEXT_SELECTFILTER_ITEM";
    public static final String TEXT_FDATITLE_SELECTFILTER_ITEM = "TEXT_FDATITLE_SELECTFILTER_ITEM";
    
    /**
     * The STARTNUMBER and ENDNUMBER texts are identical and only their titles differ, by the
     * suffix 2; the CONDITION text lists the number conditions and uses a range from 1 to 5 as its
     * example.
     */
    public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER ="TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
    public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER ="TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";
    
    public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER ="TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
    public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER ="TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";
    
    public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION ="TEXT_FDATEXT_NUMBERFILTER_CONDITION";
    public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION ="TEXT_FDATITLE_NUMBERFILTER_CONDITION";

    /**
     * The date and time texts point to a calendar icon for dates and a clock icon for times; the
     * date CONDITION text uses a range of two days in July as its example.
     */
    public static final String TEXT_FDATEXT_DATEFILTER_STARTDATE ="TEXT_FDATEXT_DATEFILTER_STARTDATE";
    public static final String TEXT_FDATITLE_DATEFILTER_STARTDATE ="TEXT_FDATITLE_DATEFILTER_STARTDATE";
    
    public static final String TEXT_FDATEXT_DATEFILTER_ENDDATE = "TEXT_FDATEXT_DATEFILTER_ENDDATE";
    public static final String TEXT_FDATITLE_DATEFILTER_ENDDATE = "TEXT_FDATITLE_DATEFILTER_ENDDATE";
    
    public static final String TEXT_FDATEXT_DATEFILTER_STARTTIME = "TEXT_FDATEXT_DATEFILTER_STARTTIME";
    public static final String TEXT_FDATITLE_DATEFILTER_STARTTIME = "TEXT_FDATITLE_DATEFILTER_STARTTIME";
    
    public static final String TEXT_FDATEXT_DATEFILTER_ENDTIME="TEXT_FDATEXT_DATEFILTER_ENDTIME";
    public static final String TEXT_FDATITLE_DATEFILTER_ENDTIME="TEXT_FDATITLE_DATEFILTER_ENDTIME";
    
    public static final String TEXT_FDATEXT_DATEFILTER_CONDITION = "TEXT_FDATEXT_DATEFILTER_CONDITION";
    public static final String TEXT_FDATITLE_DATEFILTER_CONDITION = "TEXT_FDATITLE_DATEFILTER_CONDITION";
    
    /**
     * PREVIOUS and NEXT describe paging icons, while the PAGE_ENTRY text asks for a page number
     * and then a click on the go button, whose title quotes the TEXT_GO_BUTTON word.
     */
    public static final String TEXT_FDATEXT_PREVIOUS = "TEXT_FDATEXT_PREVIOUS";
    public static final String TEXT_FDATITLE_PREVIOUS = "TEXT_FDATITLE_PREVIOUS";
    
    public static final String TEXT_FDATEXT_PAGE_ENTRY = "TEXT_FDATEXT_PAGE_ENTRY";
    public static final String TEXT_FDATITLE_PAGE_ENTRY = "TEXT_FDATITLE_PAGE_ENTRY";
    
    public static final String TEXT_FDATEXT_PAGE_GO_BUTTON = "TEXT_FDATEXT_PAGE_GO_BUTTON";
    public static final String TEXT_FDATITLE_PAGE_GO_BUTTON = "TEXT_FDATITLE_PAGE_GO_BUTTON";
    
    public static final String TEXT_FDATEXT_NEXT = "TEXT_FDATEXT_NEXT";
    public static final String TEXT_FDATITLE_NEXT = "TEXT_FDATITLE_NEXT";
    
    /**
     * SINGLE_SELECTION describes radio buttons allowing one item and MULTIPLE_SELECTION describes
     * check boxes allowing several; the ALT_TAG_IMAGE_RADIO and SELECT pairs hold the on and off
     * texts for those images.
     */
    public static final String TEXT_FDATEXT_SINGLE_SELECTION = "TEXT_FDATEXT_SINGLE_SELECTION";
    public static final String TEXT_FDATITLE_SINGLE_SELECTION = "TEXT_FDATITLE_SINGLE_SELECTION";
    
    public static final String TEXT_FDATEXT_MULTIPLE_SELECTION = "TEXT_FDATEXT_MULTIPLE_SELECTION";
    public static final String TEXT_FDATITLE_MULTIPLE_SELECTION = "TEXT_FDATITLE_MULTIPLE_SELECTION";
    
    public static final String TEXT_FDATEXT_SELECT_ALL = "TEXT_FDATEXT_SELECT_ALL";
    public static final String TEXT_FDATITLE_SELECT_ALL = "TEXT_FDATITLE_SELECT_ALL";
    
    public static final String TEXT_FDATEXT_DESELECT_ALL = "TEXT_FDATEXT_DESELECT_ALL";
    public static final String TEXT_FDATITLE_DESELECT_ALL = "TEXT_FDATITLE_DESELECT_ALL";
    
    /**
     * SHOW and HIDE FILTER_ROW differ only in adding versus removing the filter row; both texts
     * quote the TEXT_NO_FILTER word as the initial state of each filter.
     */
    public static final String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW";
    public static final String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW";
    
    public static final String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW";
    public static final String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW";
    
    public static final String TEXT_FDATEXT_EDIT_FILTER = "TEXT_FDATEXT_EDIT_FILTER";
    public static final String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER";
    
    /**
     * The key names give the click action and the titles give the current state: APPLY_FILTER is
     * titled filter off and describes a defined but inactive filter that a click activates, and
     * UNAPPLY_FILTER is the reverse, titled filter on. ALT_TAG_IMAGE_APPLY_FILTER and
     * UNAPPLY_FILTER follow the titles.
     */
    public static final String TEXT_FDATEXT_APPLY_FILTER = "TEXT_FDATEXT_APPLY_FILTER";
    public static final String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER";
    
    public static final String TEXT_FDATEXT_UNAPPLY_FILTER = "TEXT_FDATEXT_UNAPPLY_FILTER";
    public static final String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER";
    
    /**
     * RECYCLE_FILTER describes an icon for a column whose data has changed and needs its filter
     * applied again.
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
     * COLLAPSE_TABLE hides the table contents while the column headers and the row showing sort
     * and filter information stay visible; EXPAND_TABLE shows the contents again.
     */
    public static final String TEXT_FDATEXT_COLLAPSE_TABLE = "TEXT_FDATEXT_COLLAPSE_TABLE";
    public static final String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE";
    
    public static final String TEXT_FDATEXT_EXPAND_TABLE = "TEXT_FDATEXT_EXPAND_TABLE";
    public static final String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE";
    
    /**
     * The action-bar pairs declare FDATITLE before FDATEXT, the reverse of the pairs above;
     * declaration order has no effect on lookup, which goes only by key value.
     */
    public static final String TEXT_FDATITLE_SHOW_ACTION_BAR = "TEXT_FDATITLE_SHOW_ACTION_BAR";
    public static final String TEXT_FDATEXT_SHOW_ACTION_BAR = "TEXT_FDATEXT_SHOW_ACTION_BAR";
    public static final String TEXT_FDATITLE_HIDE_ACTION_BAR = "TEXT_FDATITLE_HIDE_ACTION_BAR";
    public static final String TEXT_FDATEXT_HIDE_ACTION_BAR = "TEXT_FDATEXT_HIDE_ACTION_BAR";
    public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR = "TEXT_FDATITLE_CLOSE_ACTION_BAR";
    public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR = "TEXT_FDATEXT_CLOSE_ACTION_BAR";
    
    /**
     * Each sort-state text names the current order and the order a click moves to: ascending to
     * descending, descending to ascending, and not sorted to ascending.
     * ALT_TAG_IMAGE_SORT_ASCENDING, SORT_DESCENDING and NOT_SORTED carry the same cycle in short
     * form.
     */
    public static final String TEXT_FDATITLE_ASCENDING_SORT = "TEXT_FDATITLE_ASCENDING_SORT";
    public static final String TEXT_FDATEXT_ASCENDING_SORT = "TEXT_FDATEXT_ASCENDING_SORT";
    public static final String TEXT_FDATITLE_DESCENDING_SORT = "TEXT_FDATITLE_DESCENDING_SORT";
    public static final String TEXT_FDATEXT_DESCENDING_SORT = "TEXT_FDATEXT_DESCENDING_SORT";
    public static final String TEXT_FDATITLE_NOT_SORTED = "TEXT_FDATITLE_NOT_SORTED";
    public static final String TEXT_FDATEXT_NOT_SORTED = "TEXT_FDATEXT_NOT_SORTED";
	/**
	 * The CONFIGURE_COLUMNS title has the same value as ALT_TAG_IMAGE_CONFIGURE_COLUMNS, and its
	 * text asks for a click on the icon to configure the table columns.
	 */
	public static final String TEXT_FDATITLE_CONFIGURE_COLUMNS = "TEXT_FDATITLE_CONFIGURE_COLUMNS";
	public static final String TEXT_FDATEXT_CONFIGURE_COLUMNS = "TEXT_FDATEXT_CONFIGURE_COLUMNS";
    
    /**
     * ALT_TAG keys hold short alternate text for images; several values copy FDATITLE values word
     * for word, for example ALT_TAG_IMAGE_SELECT_ALL and TEXT_FDATITLE_SELECT_ALL, yet each is an
     * independent entry.
     */
    public static final String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS";
    public static final String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT";
    /**
     * RADIO_ON and SELECT_ON share one value, as do RADIO_OFF and SELECT_OFF, so radio and
     * check-box images carry the same alt text in this locale.
     */
    public static final String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON";
    public static final String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF";
    public static final String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON";
    public static final String ALT_TAG_IMAGE_SELECT_OFF = "ALT_TAG_IMAGE_SELECT_OFF";
    /**
     * BOOLEAN_FALSE and BOOLEAN_TRUE keep the English words False and True untranslated in this
     * bundle.
     */
    public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE = "ALT_TAG_IMAGE_BOOLEAN_FALSE";
    public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE = "ALT_TAG_IMAGE_BOOLEAN_TRUE";
    public static final String ALT_TAG_IMAGE_SELECT_ALL = "ALT_TAG_IMAGE_SELECT_ALL";
    public static final String ALT_TAG_IMAGE_DESELECT_ALL = "ALT_TAG_IMAGE_DESELECT_ALL";
    public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
    public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
    public static final String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER";
    public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER = "ALT_TAG_IMAGE_UNAPPLY_FILTER";
    public static final String ALT_TAG_IMAGE_RECYCLE_FILTER = "ALT_TAG_IMAGE_RECYCLE_FILTER";
    public static final String ALT_TAG_IMAGE_CLEAR_FILTERS = "ALT_TAG_IMAGE_CLEAR_FILTERS";
    public static final String ALT_TAG_IMAGE_CLEAR_SORTS = "ALT_TAG_IMAGE_CLEAR_SORTS";
    public static final String ALT_TAG_IMAGE_EDIT_SORT = "ALT_TAG_IMAGE_EDIT_SORT";
    /**
     * Each of the three sort alt texts states the current order and, after a dash, the order a
     * click moves to.
     */
    public static final String ALT_TAG_IMAGE_SORT_ASCENDING = "ALT_TAG_IMAGE_SORT_ASCENDING";
    public static final String ALT_TAG_IMAGE_SORT_DESCENDING = "ALT_TAG_IMAGE_SORT_DESCENDING";
    public static final String ALT_TAG_IMAGE_NOT_SORTED = "ALT_TAG_IMAGE_NOT_SORTED";
    public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE = "ALT_TAG_IMAGE_COLLAPSE_TABLE";
    public static final String ALT_TAG_IMAGE_EXPAND_TABLE = "ALT_TAG_IMAGE_EXPAND_TABLE";
    public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
    public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
    public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";
    public static final String ALT_TAG_IMAGE_CONFIGURE_COLUMNS = "ALT_TAG_IMAGE_CONFIGURE_COLUMNS";

   /**
    * Returns the contents of the resource bundle. Each row in the Object array here is a Key-value pair,
    * where key is a String and the value is any object.
    */
    public Object[][] getContents()
    {
        // Returns the static array itself, so every instance of this bundle hands out the same
        // object. ListResourceBundle reads it once, on the first lookup, to build its key map; a
        // null key or value there raises NullPointerException, and a repeated key keeps the later
        // row.
        return contents_;
    }

    /**
     * Each row is a two-element array of key then value, and the key must be a String or building
     * the map fails with ClassCastException. The array is built once at class initialisation from
     * the compile-time key constants, so declaring it after getContents causes no ordering
     * problem; row order matters only when a key repeats.
     */
    private static final Object[][] contents_ = {
       { TEXT_STATUS_TOTAL, " 合計: {0}" },
       { TEXT_STATUS_FILTERED, " フィルター済み: {0}" },
       { TEXT_STATUS_DISPLAYED, " 表示: {0}" },
       { TEXT_STATUS_SELECTED, " 選択状態: {0}" },
       { TEXT_PAGE_COUNT, "ページ {0} / {1}" },
       { TEXT_GO_BUTTON, "実行" },
       { TEXT_ACTIONS_GO_BUTTON, "実行" },
       { TEXT_OK_BUTTON, "OK" },
       { TEXT_CANCEL_BUTTON, "キャンセル" },
       { TEXT_SELECTION_COLUMN_TITLE, "選択" },
       { TEXT_NO_FILTER, "フィルター" },
       { TEXT_STRINGFILTER_CONTAINS, "包含" },
       { TEXT_STRINGFILTER_NOT_CONTAINED, "含まない" },
       { TEXT_STRINGFILTER_STARTSWITH, "開始" },
       { TEXT_STRINGFILTER_ENDSWITH, "終了" },
       { TEXT_STRINGFILTER_MATCHCASE , "大/小文字の区別" },
       { TEXT_STRINGFILTER_MATCHES, "一致" },
       { TEXT_STRINGFILTER_IS_EMPTY, "空です" },
       { TEXT_STRINGFILTER_NOT_EMPTY, "空ではありません" },
       { TEXT_STRINGFILTER_TEXT, "テキスト" },
       { TEXT_STRINGFILTER_CONDITION, "条件" },
       { TEXT_SORTDIALOG_FIRSTSORT, "最初のソート" },
       { TEXT_SORTDIALOG_SECONDSORT, "2 番目のソート" },
       { TEXT_SORTDIALOG_THIRDSORT, "3 番目のソート" },
       { TEXT_SORTDIALOG_FOURTHSORT, "4 番目のソート" },
       { TEXT_SORTDIALOG_FIFTHSORT, "5 番目のソート" },
       { TEXT_SORTDIALOG_ASCENDING, "昇順" },
       { TEXT_SORTDIALOG_DESCENDING, "降順" },
       { TEXT_BOOLEANFILTER_ITEMS, "項目" },
       { TEXT_BOOLEANFILTER_TRUE, "チェック済み項目" },
       { TEXT_BOOLEANFILTER_FALSE, "未チェック項目" },
       { TEXT_BOOLEANFILTER_EITHER, "すべての項目" },
       { TEXT_BOOLEANFILTER_TRUE_HEADER, "チェック済み" },
       { TEXT_BOOLEANFILTER_FALSE_HEADER, "未チェック" },
       { TEXT_NUMBERFILTER_CONDITION, "条件" },
       { TEXT_NUMBERFILTER_STARTNUMBER, "数字" },
       { TEXT_NUMBERFILTER_ENDNUMBER, "数字 2" },
       { TEXT_NUMBERFILTER_ALL_NUMBERS, "すべての数字" },
       { TEXT_NUMBERFILTER_LESS_THAN, "より小さい数字" },
       { TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO, "以下の数字" },
       { TEXT_NUMBERFILTER_GREATER_THAN, "より大きい数字" },
       { TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO, "以上の数字" },
       { TEXT_NUMBERFILTER_EQUAL_TO, "等しい数字" },
       { TEXT_NUMBERFILTER_NOT_EQUAL_TO, "等しくない数字" },
       { TEXT_NUMBERFILTER_BETWEEN, "数字の範囲" },
       { TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE, "数字の範囲 (その数字を含む)" },
       { TEXT_DATEFILTER_CONDITION, "条件" },
       { TEXT_DATEFILTER_STARTDATE, "日付" },
       { TEXT_DATEFILTER_ENDDATE, "日付 2" },
       { TEXT_DATEFILTER_STARTTIME, "時刻" },
       { TEXT_DATEFILTER_ENDTIME, "時刻 2" },
       { TEXT_DATEFILTER_ALL_DATES, "すべての日付" },
       { TEXT_DATEFILTER_BEFORE, "までの日付" },
       { TEXT_DATEFILTER_AFTER, "からの日付" },
       { TEXT_DATEFILTER_BETWEEN, "日付の範囲" },
       { TEXT_SELECTFILTER_ITEM, "項目" },
       { TEXT_TABLE_ACTIONS_LABEL, "--- テーブル・アクション ---" },
       { TEXT_TABLE_ACTIONS_SELECT_LABEL, "--- アクションの選択 ---" },
       { TEXT_STATUSINFOFILTER_ITEMS, "項目" },
       { TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL, "テーブル・アクション" },
       { TEXT_PAGE_ENTRY_HIDDEN_LABEL, "ページ番号"},
       { TEXT_FDATITLE_ACTIONS, "アクションのリスト" },
       { TEXT_FDATEXT_ACTIONS, "これはアクションのリストです。アクションを選択した後で、「実行」ボタンをクリックしてください。" }, 
       { TEXT_FDATITLE_ACTIONS_GO_BUTTON,"「実行」ボタン" },
       { TEXT_FDATEXT_ACTIONS_GO_BUTTON,"ドロップダウン・リストで選択したアクションを実行するには、このボタンをクリックしてください。" },
       { TEXT_FDATITLE_OK_BUTTON,"「OK」ボタン" },
       { TEXT_FDATEXT_OK_BUTTON,"データを入力して保管し、ウィンドウを閉じるには、このボタンをクリックします。" },
       { TEXT_FDATITLE_CANCEL_BUTTON,"「キャンセル」ボタン" },
       { TEXT_FDATEXT_CANCEL_BUTTON,"データを入力または保管しないでウィンドウを終了するには、このボタンをクリックします。" },
       { TEXT_FDATITLE_STRINGFILTER_MATCHCASE, "大/小文字の区別" },
       { TEXT_FDATEXT_STRINGFILTER_MATCHCASE,"大文字と小文字を区別するには、このボックスにチェックしてください。"},
       { TEXT_FDATITLE_STRINGFILTER_TEXT,"テキスト" },
       { TEXT_FDATEXT_STRINGFILTER_TEXT,"テーブルの列の内容をフィルターに掛けるために使用したいテキスト、数字、またはその他の文字を入力してください。" },
       { TEXT_FDATITLE_STRINGFILTER_CONDITION,"条件" },
       { TEXT_FDATEXT_STRINGFILTER_CONDITION,"テーブルの列は、データに前のフィールドに入力したテキスト、数字、またはその他の文字が含まれているか、含まれていないか、それらで始まっているか、あるいは終わっているかによってフィルターに掛けることができます。たとえば、文字 a で始まっているラストネームだけの表示を選択できます。" },
       { TEXT_FDATITLE_SORTDIALOG_FIRSTSORT , "最初のソート" },
       { TEXT_FDATEXT_SORTDIALOG_FIRSTSORT , "ソートする際のキーとなる最初の列を選択します。" },
       { TEXT_FDATITLE_SORTDIALOG_SECONDSORT , "2 番目のソート" },
       { TEXT_FDATEXT_SORTDIALOG_SECONDSORT , "このボックスは、複数の列をキーとしてソートする場合に使用します。「最初のソート」ボックスの列でリストがソートされた後、追加の列で順次ソートされます。" },
       { TEXT_FDATITLE_SORTDIALOG_THIRDSORT , "3 番目のソート" },
       { TEXT_FDATEXT_SORTDIALOG_THIRDSORT , "このボックスは、複数の列をキーとしてソートする場合に使用します。「最初のソート」ボックスの列でリストがソートされた後、追加の列で順次ソートされます。" },
       { TEXT_FDATITLE_SORTDIALOG_FOURTHSORT , "4 番目のソート" },
       { TEXT_FDATEXT_SORTDIALOG_FOURTHSORT , "このボックスは、複数の列をキーとしてソートする場合に使用します。「最初のソート」ボックスの列でリストがソートされた後、追加の列で順次ソートされます。" },
       { TEXT_FDATITLE_SORTDIALOG_FIFTHSORT , "5 番目のソート" },
       { TEXT_FDATEXT_SORTDIALOG_FIFTHSORT , "このボックスは、複数の列をキーとしてソートする場合に使用します。「最初のソート」ボックスの列でリストがソートされた後、追加の列で順次ソートされます。" },
       { TEXT_FDATITLE_SORTDIALOG_SORTORDER , "ソート順" },
       { TEXT_FDATEXT_SORTDIALOG_SORTORDER , "ソートの実行順序を選択します。昇順または降順のいずれかです。" },
       { TEXT_FDATITLE_BOOLEANFILTER_ITEMS,"項目" },
       { TEXT_FDATEXT_BOOLEANFILTER_ITEMS,"この列の内容を、選択した項目または選択していない項目のいずれかを表示するように選択して、フィルターに掛けます。すべての項目を選択することもできますが、このオプションではどのテーブル・データもフィルターには掛けられません。"},
       { TEXT_FDATITLE_SELECTFILTER_ITEM,"項目" },
       { TEXT_FDATEXT_SELECTFILTER_ITEM,"この列の内容を、ドロップダウン・リストの項目の 1 つを表示するように選択してフィルターに掛けます。" },
       { TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER ,"数字" },
       { TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER ,"テーブルの列の内容をフィルターに掛けるために使用したい数字を入力します。"},
       { TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER ,"数字 2" },
       { TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER ,"テーブルの列の内容をフィルターに掛けるために使用したい数字を入力します。"},
       { TEXT_FDATITLE_NUMBERFILTER_CONDITION ,"条件" },
       { TEXT_FDATEXT_NUMBERFILTER_CONDITION ,"テーブルの列の内容は、すべての数字か、または指定値より小さい数字、指定値より大きい数字、指定値と等しい数字、指定値と等しくない数字、あるいは指定した範囲内の数字だけを表示するかどうかによってフィルターに掛けることができます。たとえば、1 から 5 までの範囲内の数字だけを表示するように選択できます。"},
       { TEXT_FDATITLE_DATEFILTER_STARTDATE ,"日付" },
       { TEXT_FDATEXT_DATEFILTER_STARTDATE ,"テーブルの列の内容をフィルターに掛けるために使用したい日付を入力します。援助が必要な場合には、「カレンダー」アイコンをクリックしてください。"  },
       { TEXT_FDATITLE_DATEFILTER_ENDDATE ,"日付 2" },
       { TEXT_FDATEXT_DATEFILTER_ENDDATE ,"テーブルの列の内容をフィルターに掛けるために使用したい日付を入力します。援助が必要な場合には、「カレンダー」アイコンをクリックしてください。"  },
       { TEXT_FDATITLE_DATEFILTER_STARTTIME ,"時刻" },
       { TEXT_FDATEXT_DATEFILTER_STARTTIME ,"テーブルの列の内容をフィルターに掛けるために使用したい時刻を入力します。援助が必要な場合には、「時計」アイコンをクリックしてください。"  },
       { TEXT_FDATITLE_DATEFILTER_ENDTIME ,"時刻 2" },
       { TEXT_FDATEXT_DATEFILTER_ENDTIME ,"テーブルの列の内容をフィルターに掛けるために使用したい時刻を入力します。援助が必要な場合には、「時計」アイコンをクリックしてください。"  },
       { TEXT_FDATITLE_DATEFILTER_CONDITION ,"条件" },
       { TEXT_FDATEXT_DATEFILTER_CONDITION ,"テーブルの列の内容は、すべての日付、特定の日付まで、特定の日付から、あるいは指定した 2 つの日付の間の日付によってフィルターに掛けることができます。たとえば、7 月 1 日から 7 月 3 日までの間に受け取ったデータだけを表示するように選択できます。"  },
       { TEXT_FDATITLE_PREVIOUS , "前ページ" },
       { TEXT_FDATEXT_PREVIOUS , "テーブルに表示されている項目の前のセットのテーブル内容を表示するには、このアイコンをクリックしてください。" },
       { TEXT_FDATITLE_PAGE_ENTRY, "ページ" },
       { TEXT_FDATEXT_PAGE_ENTRY, "テーブル・データの特定のページに進みたい場合には、このフィールドにページ番号を入力してください。ページ番号を入力したら「実行」をクリックします。" },
       { TEXT_FDATITLE_PAGE_GO_BUTTON, "「実行」ボタン" },
       { TEXT_FDATEXT_PAGE_GO_BUTTON, "前のフィールドに入力したテーブル・データの特定のページに進むには、このボタンをクリックします。" },
       { TEXT_FDATITLE_NEXT , "次ページ" },
       { TEXT_FDATEXT_NEXT , "テーブルに表示されている項目の次のセットのテーブル内容を表示するには、このアイコンをクリックしてください。" },
       { TEXT_FDATITLE_SINGLE_SELECTION, "単一選択用のラジオ・ボタン" },
       { TEXT_FDATEXT_SINGLE_SELECTION, "項目を選択するには、ラジオ・ボタンをクリックします。1 つの項目しか選択できません。" }, 
       { TEXT_FDATITLE_MULTIPLE_SELECTION, "複数選択用のチェック・ボックス"  },
       { TEXT_FDATEXT_MULTIPLE_SELECTION, "項目を選択するには、チェック・ボックスをクリックします。複数のチェック・ボックスを選択できます。" },
       { TEXT_FDATITLE_SELECT_ALL, "すべて選択" },
       { TEXT_FDATEXT_SELECT_ALL, "テーブルのすべての項目を選択するには、このアイコンをクリックしてください。" }, 
       { TEXT_FDATITLE_DESELECT_ALL, "選択をすべて解除" },
       { TEXT_FDATEXT_DESELECT_ALL, "テーブルの選択されているすべての項目のチェックマークを外すには、このアイコンをクリックしてください。"  }, 
	   { TEXT_FDATITLE_SHOW_FILTER_ROW, "行フィルターの表示" },
       { TEXT_FDATEXT_SHOW_FILTER_ROW, "テーブルの内容をフィルターに掛けることができるテーブル行を追加するには、このアイコンをクリックしてください。フィルターは、それぞれの列見出しの下に表示されます。「フィルター」リンクで示されているように、これらのフィルターは最初はブランクです。"  },
       { TEXT_FDATITLE_HIDE_FILTER_ROW , "行フィルターの非表示" },
       { TEXT_FDATEXT_HIDE_FILTER_ROW , "テーブルの内容をフィルターに掛けることができるテーブル行を除去するには、このアイコンをクリックしてください。フィルターは、それぞれの列見出しの下に表示されます。「フィルター」リンクで示されているように、これらのフィルターは最初はブランクです。"  },
       { TEXT_FDATITLE_EDIT_FILTER ,"フィルター内容の編集" },
       { TEXT_FDATEXT_EDIT_FILTER ,"それぞれの列に設定されたフィルターは、列見出しの下に表示されます。これらのフィルターは最初は「フィルター」に設定されています。特定の列のフィルター内容を定義するには、フィルターをクリックしてください。" },
       { TEXT_FDATITLE_APPLY_FILTER ,"フィルター・オフ" },
       { TEXT_FDATEXT_APPLY_FILTER ,"このアイコンは、フィルターが非アクティブであることを示しています。これは、フィルターは定義されているが、今は適用されないことを意味しています。フィルターをアクティブにするには、このアイコンをクリックしてください。"  },
       { TEXT_FDATITLE_UNAPPLY_FILTER ,"フィルター・オン" },
       { TEXT_FDATEXT_UNAPPLY_FILTER ,"このアイコンは、フィルターがアクティブであることを示します。フィルターはリスト内の項目の特定のビューです。フィルターを非アクティブにするには、このアイコンをクリックしてください。"  },
       { TEXT_FDATITLE_RECYCLE_FILTER,"リサイクル・フィルター" },
       { TEXT_FDATEXT_RECYCLE_FILTER,"この列のデータは更新されていて、フィルター操作によってリサイクルする必要があります。このテーブルの列の内容にフィルターを再適用するには、このアイコンをクリックしてください。"  },
       { TEXT_FDATITLE_CLEAR_FILTERS, "すべてのフィルターのクリア" },
       { TEXT_FDATEXT_CLEAR_FILTERS, "すべてのフィルターから内容を削除するには、このアイコンをクリックしてください。これで、すべてのフィルターは初期状態の「フィルター」に戻ります。"  },
       { TEXT_FDATITLE_CLEAR_SORTS, "すべてのソートのクリア"  },
       { TEXT_FDATEXT_CLEAR_SORTS, "テーブルのすべての列のソートをクリアするには、このアイコンをクリックしてください。"  },
       { TEXT_FDATITLE_EDIT_SORT, "ソートの編集" },
       { TEXT_FDATEXT_EDIT_SORT, "テーブルの列のソート基準を編集するには、このアイコンをクリックしてください。"  },
       { TEXT_FDATITLE_COLLAPSE_TABLE, "テーブルの縮小表示" },
       { TEXT_FDATEXT_COLLAPSE_TABLE, "テーブル内容を隠すには、このアイコンをクリックしてください。テーブルの列見出しは、ソートおよびフィルター情報を表示するテーブル行と一緒に表示されたまま残されます。"  },
       { TEXT_FDATITLE_EXPAND_TABLE, "テーブルの展開" },
       { TEXT_FDATEXT_EXPAND_TABLE, "テーブルの内容を表示するには、このアイコンをクリックしてください。"  },
       { TEXT_FDATITLE_SHOW_ACTION_BAR, "インライン・アクション・バーを使用可能にする" },
       { TEXT_FDATEXT_SHOW_ACTION_BAR, "テーブルのインライン・アクション・バーを使用可能にするには、このアイコンをクリックしてください。" },
       { TEXT_FDATITLE_HIDE_ACTION_BAR, "インライン・アクション・バーを使用不可にする" },
       { TEXT_FDATEXT_HIDE_ACTION_BAR, "テーブルのインライン・アクション・バーを使用不可にするには、このアイコンをクリックしてください。" },
       { TEXT_FDATITLE_CLOSE_ACTION_BAR, "インライン・アクション・バーを閉じる" },
       { TEXT_FDATEXT_CLOSE_ACTION_BAR, "テーブルのインライン・アクション・バーを閉じるには、このアイコンをクリックしてください。" },
       { TEXT_FDATITLE_ASCENDING_SORT, "昇順にソートされる列" },
       { TEXT_FDATEXT_ASCENDING_SORT, "このアイコンは、この列が昇順でソートされることを示します。降順でソートするには、このアイコンをクリックしてください。" },
       { TEXT_FDATITLE_DESCENDING_SORT, "降順にソートされる列" },
       { TEXT_FDATEXT_DESCENDING_SORT, "このアイコンは、この列が降順でソートされることを示します。昇順でソートするには、このアイコンをクリックしてください。" },
       { TEXT_FDATITLE_NOT_SORTED, "ソートされない列" },
       { TEXT_FDATEXT_NOT_SORTED, "このアイコンは、この列がソートされないことを示します。昇順でソートするには、このアイコンをクリックしてください。"  },
	   { TEXT_FDATITLE_CONFIGURE_COLUMNS, "列の構成" },
 	   { TEXT_FDATEXT_CONFIGURE_COLUMNS, "テーブル列を構成するには、このアイコンをクリックしてください。"  },
       { ALT_TAG_IMAGE_PREVIOUS, "前ページ" },
       { ALT_TAG_IMAGE_NEXT, "次ページ" },
       { ALT_TAG_IMAGE_RADIO_ON, "選択状態" },
       { ALT_TAG_IMAGE_RADIO_OFF, "非選択状態" },
       { ALT_TAG_IMAGE_SELECT_ON, "選択状態" },
       { ALT_TAG_IMAGE_SELECT_OFF, "非選択状態" },
       { ALT_TAG_IMAGE_BOOLEAN_FALSE, "False" },
       { ALT_TAG_IMAGE_BOOLEAN_TRUE, "True" },
       { ALT_TAG_IMAGE_SELECT_ALL, "すべて選択" },
       { ALT_TAG_IMAGE_DESELECT_ALL, "選択をすべて解除" },
       { ALT_TAG_IMAGE_SHOW_FILTER_ROW, "行フィルターの表示" },
       { ALT_TAG_IMAGE_HIDE_FILTER_ROW, "行フィルターの非表示" },
       { ALT_TAG_IMAGE_APPLY_FILTER, "フィルターは非アクティブです" },
       { ALT_TAG_IMAGE_UNAPPLY_FILTER, "フィルターはアクティブです" },
       { ALT_TAG_IMAGE_RECYCLE_FILTER, "フィルターのリサイクルが必要です" },
       { ALT_TAG_IMAGE_CLEAR_FILTERS, "すべてのフィルターのクリア" },
       { ALT_TAG_IMAGE_CLEAR_SORTS, "すべてのソートのクリア" },
       { ALT_TAG_IMAGE_EDIT_SORT, "ソートの編集" },
       { ALT_TAG_IMAGE_SORT_ASCENDING, "昇順にソート - 降順にソートする場合にクリックします" },
       { ALT_TAG_IMAGE_SORT_DESCENDING, "降順にソート - 昇順にソートする場合にクリックします" },
       { ALT_TAG_IMAGE_NOT_SORTED, "ソートされていない - 昇順にソートする場合にクリックします" },
       { ALT_TAG_IMAGE_COLLAPSE_TABLE, "テーブルの縮小表示" },
       { ALT_TAG_IMAGE_EXPAND_TABLE, "テーブルの展開" },
       { ALT_TAG_IMAGE_SHOW_ACTIONBAR, "インライン・アクション・バーを使用可能にする" },
       { ALT_TAG_IMAGE_HIDE_ACTIONBAR, "インライン・アクション・バーを使用不可にする" },
       { ALT_TAG_IMAGE_CLOSE_ACTIONBAR, "インライン・アクション・バーを閉じる" },
	   { ALT_TAG_IMAGE_CONFIGURE_COLUMNS, "列の構成" },
       { "", "" },
   };
}
