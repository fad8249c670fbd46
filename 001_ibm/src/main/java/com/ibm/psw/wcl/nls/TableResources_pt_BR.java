/*
 * Supplies the Brazilian Portuguese texts for a table component through the standard
 * java.util.ResourceBundle mechanism. The public constants are the lookup keys, and the private
 * two-column array pairs each key with its translated value. ResourceBundle.getBundle, given the
 * base name in BUNDLENAME and a pt_BR locale, creates this class and builds its lookup table from
 * the pairs that getContents returns. The keys form three families: short labels for controls and
 * filter choices, TITLE/TEXT help pairs in which the TITLE value is a short name and the TEXT
 * value is a full explanatory sentence, and ALT_TAG labels for images. Nothing here changes after
 * class initialization.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Must stay public, with the implicit public no-argument constructor, because
 * ResourceBundle.getBundle creates bundle classes reflectively from their name. The class name
 * must also remain the base name plus the _pt_BR suffix, so that a lookup for the pt_BR locale
 * reaches this class before any more general candidate in the chain.
 */
public class TableResources_pt_BR extends ListResourceBundle {

    /**
     * Base name to pass to ResourceBundle.getBundle. It equals this class's package and name
     * without the _pt_BR suffix, so getBundle(BUNDLENAME, new Locale("pt", "BR")) tries this class
     * first. Like every constant here it is a compile-time constant, so referencing classes get
     * the text copied into their own class files and must be recompiled if it changes.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";

    /**
     * For most key constants the string equals the field name, and the exceptions are noted where
     * they occur. The four status keys map to values that start with a space and contain a {0}
     * placeholder. Formatted with java.text.MessageFormat and the argument 25, the total value
     * becomes " Total: 25" with the leading space kept, because bundle values are returned exactly
     * as written.
     */
    public static final String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL";
    public static final String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED";
    public static final String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED";
    public static final String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED";
    /**
     * Its value takes two placeholders in the order {0}, then {1}. Formatted with the arguments 3
     * and 10, it reads "Página 3 de 10", so a caller must pass the current page first and the page
     * count second.
     */
    public static final String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT";
    /**
     * This key and the next map to the same word but stay separate keys, so either one can be
     * reworded without touching the other.
     */
    public static final String TEXT_GO_BUTTON = "TEXT_GO_BUTTON";
    public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
    public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
    /**
     * Its value ends in a trailing space, and getString returns that space as part of the string.
     */
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
    public static final String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE";
    /**
     * Its value is the label "Filtrar". The help texts further down quote the word "Filtro"
     * instead, so the two strings are not interchangeable when matching visible text.
     */
    public static final String TEXT_NO_FILTER = "TEXT_NO_FILTER";
    /**
     * These string-filter keys cover the text and condition field labels, the match-case option
     * and the condition choices: contains, not contained, starts with, ends with, matches, is
     * empty and is not empty. The contents array lists them in a different order than they are
     * declared here. The order has no effect, because the bundle looks values up by key and not by
     * position.
     */
    public static final String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT";
    public static final String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION";
    public static final String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS";
    public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED";
    public static final String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH";
    public static final String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH";
    public static final String TEXT_STRINGFILTER_MATCHCASE = "TEXT_STRINGFILTER_MATCHCASE";
    public static final String TEXT_STRINGFILTER_MATCHES = "TEXT_STRINGFILTER_MATCHES";
    public static final String TEXT_STRINGFILTER_IS_EMPTY = "TEXT_STRINGFILTER_IS_EMPTY";
    public static final String TEXT_STRINGFILTER_NOT_EMPTY = "TEXT_STRINGFILTER_NOT_EMPTY";
    /**
     * The number-filter keys give the condition label, two number field labels and one choice text
     * per comparison. The values for the condition labels of the string, number and date filters
     * are identical, but each filter keeps its own key.
     */
    public static final String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION";
    /**
     * The start label is the bare word for number, and the end label adds " 2", so a two-value
     * condition shows the pair as number and number 2.
     */
    public static final String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER";
    public static final String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER";
    public static final String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS";
    public static final String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN";
    /**
     * The key string lacks the trailing _TO that the field name carries. A lookup must therefore
     * use this constant. Passing the field name spelled out as a literal would name a key that has
     * no entry in this bundle.
     */
    public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
    public static final String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN";
    public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
    public static final String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO";
    public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
    /**
     * There are two range choices. The inclusive one has its own value that states the bounds are
     * included, while the plain between value does not say so.
     */
    public static final String TEXT_NUMBERFILTER_BETWEEN = "TEXT_NUMBERFILTER_BETWEEN";
    public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";
    /**
     * The date-filter keys cover the condition label, start and end date and time labels, and the
     * choices all dates, up to a date, from a date, and between dates. The end labels append " 2"
     * to a base word, while the start time label uses a different noun than the end time label.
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
     * The five sort-level constants carry ordinal field names (first to fifth), but their key
     * strings are numbered from zero. First maps to SORT0, and fifth to SORT4. A caller that
     * builds the key from a zero-based index i as "TEXT_SORTDIALOG_SORT" + i reaches the same
     * entries as these constants, for i from 0 through 4 only.
     */
    public static final String TEXT_SORTDIALOG_FIRSTSORT = "TEXT_SORTDIALOG_SORT0";
    public static final String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1";
    public static final String TEXT_SORTDIALOG_THIRDSORT = "TEXT_SORTDIALOG_SORT2";
    public static final String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3";
    public static final String TEXT_SORTDIALOG_FIFTHSORT = "TEXT_SORTDIALOG_SORT4";
    /**
     * These are the two direction labels offered next to each sort level. Their values are the
     * Portuguese words for ascending and descending, and the help texts reuse those same words.
     */
    public static final String TEXT_SORTDIALOG_ASCENDING = "TEXT_SORTDIALOG_ASCENDING";
    public static final String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING";
    /**
     * The boolean-filter keys give the items label, three choices (checked items, unchecked items,
     * all items) and two header words. The all-items choice, per its help text, applies no
     * filtering at all.
     */
    public static final String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS";
    public static final String TEXT_BOOLEANFILTER_TRUE = "TEXT_BOOLEANFILTER_TRUE";
    public static final String TEXT_BOOLEANFILTER_FALSE = "TEXT_BOOLEANFILTER_FALSE";
    public static final String TEXT_BOOLEANFILTER_EITHER = "TEXT_BOOLEANFILTER_EITHER";
    /**
     * The two header values use different words for the true and false states, so they do not form
     * an exact negation of each other.
     */
    public static final String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER";
    public static final String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER";
    /**
     * Its value is the word for item followed by a trailing space, and that space is returned as
     * part of the string.
     */
    public static final String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM";
    /**
     * Both action-list labels are wrapped in three dashes on each side. They are the visible
     * placeholder rows of an action list.
     */
    public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL";
    public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL";
    /**
     * Its value is the same word as the boolean-filter items label, but it stays a separate key.
     */
    public static final String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS";


    /**
     * The two hidden-label keys hold plain names without the dashed decoration: the actions label
     * text and the phrase for page number. They suit places where a label is needed but is not
     * shown as a list row.
     */
    public static final String TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL = "TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL";
    public static final String TEXT_PAGE_ENTRY_HIDDEN_LABEL = "TEXT_PAGE_ENTRY_HIDDEN_LABEL";

    /**
     * From here the keys come in TEXT/TITLE pairs per control. The TITLE value is a short name,
     * and the TEXT value explains the control in one or more full sentences. The array lists each
     * pair with TITLE first, but lookup is by key, so pair order and line order do not matter.
     */
    public static final String TEXT_FDATEXT_ACTIONS = "TEXT_FDATEXT_ACTIONS";
    public static final String TEXT_FDATITLE_ACTIONS = "TEXT_FDATITLE_ACTIONS";
    /**
     * This pair describes the Go button next to the action list. Its TEXT value tells the user to
     * run the action selected in the drop-down list.
     */
    public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON  = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";
    public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON  = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";
    /**
     * The OK pair says the button submits and saves the data and closes the window. The Cancel
     * pair says it leaves the window without saving.
     */
    public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
    public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
    public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
    public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_CANCEL_BUTTON";
    /**
     * The match-case TITLE value is the same as the plain string-filter match-case label. The TEXT
     * value explains that checking the box separates upper-case from lower-case characters.
     */
    public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";
    public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";
    public static final String TEXT_FDATEXT_STRINGFILTER_TEXT = "TEXT_FDATEXT_STRINGFILTER_TEXT";
    public static final String TEXT_FDATITLE_STRINGFILTER_TEXT = "TEXT_FDATITLE_STRINGFILTER_TEXT";
    /**
     * The TEXT value for the string condition gives an example: show only surnames that start with
     * the letter a. That example relies on the starts-with choice listed earlier.
     */
    public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION";
    public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION = "TEXT_FDATITLE_STRINGFILTER_CONDITION";
    /**
     * As with the plain sort keys, the help keys for the five sort levels are numbered SORT0 to
     * SORT4 in their key strings, while the field names use ordinal words. The TITLE values repeat
     * the plain sort-level labels.
     */
    public static final String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT = "TEXT_FDATEXT_SORTDIALOG_SORT0";
    public static final String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT = "TEXT_FDATITLE_SORTDIALOG_SORT0";
    /**
     * The TEXT values for the second through fifth levels are identical. They explain that rows
     * are sorted by the first-level column, then by each added column in sequence.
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
     * The TEXT value says the order is either ascending or descending, matching the two direction
     * labels declared earlier.
     */
    public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";
    public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER = "TEXT_FDATITLE_SORTDIALOG_SORTORDER";
    /**
     * The TEXT value explains filtering to checked or unchecked items, and it notes that choosing
     * all items filters nothing.
     */
    public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";
    public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";
    /**
     * The TITLE value ends with a trailing space, like the plain select-filter label. The TEXT
     * value also ends with a space after its final period.
     */
    public static final String TEXT_FDATEXT_SELECTFILTER_ITEM = "TEXT_FDATEXT_SELECTFILTER_ITEM";
    public static final String TEXT_FDATITLE_SELECTFILTER_ITEM = "TEXT_FDATITLE_SELECTFILTER_ITEM";
    /**
     * Both number help TEXT values are identical. The TITLE values join the digit to the word
     * without a space, unlike the plain number labels, which put a space before the 2.
     */
    public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
    public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";
    public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
    public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";
    /**
     * The TEXT value lists the comparisons offered: all numbers, less than, greater than, equal
     * to, not equal to, or between. Its example is to show only the numbers between 1 and 5.
     */
    public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";
    public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";
    /**
     * The start and end date TEXT values are identical, and so are the start and end time values.
     * The date texts point to a calendar icon for help, and the time texts point to a clock icon.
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
     * The TEXT value lists the choices all dates, up to a date, from a date, or between two dates.
     * Its example is data received between the first and the third of July.
     */
    public static final String TEXT_FDATEXT_DATEFILTER_CONDITION = "TEXT_FDATEXT_DATEFILTER_CONDITION";
    public static final String TEXT_FDATITLE_DATEFILTER_CONDITION = "TEXT_FDATITLE_DATEFILTER_CONDITION";
    /**
     * The paging pairs are previous page, page entry field, page Go button and next page. The
     * page-entry TEXT value tells the user to type a page number and then click Go, which ties it
     * to the Go button pair.
     */
    public static final String TEXT_FDATEXT_PREVIOUS = "TEXT_FDATEXT_PREVIOUS";
    public static final String TEXT_FDATITLE_PREVIOUS = "TEXT_FDATITLE_PREVIOUS";
    public static final String TEXT_FDATEXT_PAGE_ENTRY = "TEXT_FDATEXT_PAGE_ENTRY";
    public static final String TEXT_FDATITLE_PAGE_ENTRY = "TEXT_FDATITLE_PAGE_ENTRY";
    /**
     * This Go button pair is separate from the one for the action list. Its TEXT value refers to
     * the page number typed in the preceding field.
     */
    public static final String TEXT_FDATEXT_PAGE_GO_BUTTON = "TEXT_FDATEXT_PAGE_GO_BUTTON";
    public static final String TEXT_FDATITLE_PAGE_GO_BUTTON = "TEXT_FDATITLE_PAGE_GO_BUTTON";
    public static final String TEXT_FDATEXT_NEXT = "TEXT_FDATEXT_NEXT";
    public static final String TEXT_FDATITLE_NEXT = "TEXT_FDATITLE_NEXT";
    /**
     * The single-selection TEXT value says only one item can be selected. The multiple-selection
     * value says more than one box can be checked.
     */
    public static final String TEXT_FDATEXT_SINGLE_SELECTION = "TEXT_FDATEXT_SINGLE_SELECTION";
    public static final String TEXT_FDATITLE_SINGLE_SELECTION = "TEXT_FDATITLE_SINGLE_SELECTION";
    public static final String TEXT_FDATEXT_MULTIPLE_SELECTION = "TEXT_FDATEXT_MULTIPLE_SELECTION";
    public static final String TEXT_FDATITLE_MULTIPLE_SELECTION = "TEXT_FDATITLE_MULTIPLE_SELECTION";
    /**
     * The select-all and deselect-all TITLE values equal the ALT_TAG values for the same images.
     */
    public static final String TEXT_FDATEXT_SELECT_ALL = "TEXT_FDATEXT_SELECT_ALL";
    public static final String TEXT_FDATITLE_SELECT_ALL = "TEXT_FDATITLE_SELECT_ALL";
    public static final String TEXT_FDATEXT_DESELECT_ALL = "TEXT_FDATEXT_DESELECT_ALL";
    public static final String TEXT_FDATITLE_DESELECT_ALL = "TEXT_FDATITLE_DESELECT_ALL";
    /**
     * The show and hide filter-row TEXT values differ only in their first verb. Both contain
     * quoted words written with escaped double quotes inside the Java literal.
     */
    public static final String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW";
    public static final String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW";
    public static final String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW";
    public static final String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW";
    /**
     * The TEXT value explains that every column filter starts out labelled with the quoted word
     * for filter, and that clicking it edits that column's filter.
     */
    public static final String TEXT_FDATEXT_EDIT_FILTER = "TEXT_FDATEXT_EDIT_FILTER";
    public static final String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER";
    /**
     * The key names follow the action a click performs, but the values describe the current state.
     * The APPLY pair describes an inactive filter that a click turns on, and the UNAPPLY pair
     * describes an active filter that a click turns off.
     */
    public static final String TEXT_FDATEXT_APPLY_FILTER = "TEXT_FDATEXT_APPLY_FILTER";
    public static final String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER";
    public static final String TEXT_FDATEXT_UNAPPLY_FILTER = "TEXT_FDATEXT_UNAPPLY_FILTER";
    public static final String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER";
    /**
     * The TEXT value says the column's data has changed and that clicking reapplies the filter to
     * that column's content.
     */
    public static final String TEXT_FDATEXT_RECYCLE_FILTER = "TEXT_FDATEXT_RECYCLE_FILTER";
    public static final String TEXT_FDATITLE_RECYCLE_FILTER = "TEXT_FDATITLE_RECYCLE_FILTER";
    /**
     * The clear-filters TEXT value says every filter goes back to its initial quoted state. The
     * clear-sorts value says sorting is removed from all columns.
     */
    public static final String TEXT_FDATEXT_CLEAR_FILTERS = "TEXT_FDATEXT_CLEAR_FILTERS";
    public static final String TEXT_FDATITLE_CLEAR_FILTERS = "TEXT_FDATITLE_CLEAR_FILTERS";
    public static final String TEXT_FDATEXT_CLEAR_SORTS = "TEXT_FDATEXT_CLEAR_SORTS";
    public static final String TEXT_FDATITLE_CLEAR_SORTS = "TEXT_FDATITLE_CLEAR_SORTS";
    /**
     * The edit-sort pair points to editing the sort criteria, and its TITLE value is the same as
     * the ALT_TAG value for the edit-sort image.
     */
    public static final String TEXT_FDATEXT_EDIT_SORT = "TEXT_FDATEXT_EDIT_SORT";
    public static final String TEXT_FDATITLE_EDIT_SORT = "TEXT_FDATITLE_EDIT_SORT";
    /**
     * The collapse TEXT value says the column headers and any sorting or filter rows stay visible
     * while the content is hidden. The expand value ends with a trailing space.
     */
    public static final String TEXT_FDATEXT_COLLAPSE_TABLE = "TEXT_FDATEXT_COLLAPSE_TABLE";
    public static final String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE";
    public static final String TEXT_FDATEXT_EXPAND_TABLE = "TEXT_FDATEXT_EXPAND_TABLE";
    public static final String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE";
    /**
     * In this group each TITLE key is declared before its TEXT key. The show and hide pairs
     * describe turning the in-line action bar on and off.
     */
    public static final String TEXT_FDATITLE_SHOW_ACTION_BAR = "TEXT_FDATITLE_SHOW_ACTION_BAR";
    public static final String TEXT_FDATEXT_SHOW_ACTION_BAR = "TEXT_FDATEXT_SHOW_ACTION_BAR";
    public static final String TEXT_FDATITLE_HIDE_ACTION_BAR = "TEXT_FDATITLE_HIDE_ACTION_BAR";
    public static final String TEXT_FDATEXT_HIDE_ACTION_BAR = "TEXT_FDATEXT_HIDE_ACTION_BAR";
    public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR = "TEXT_FDATITLE_CLOSE_ACTION_BAR";
    public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR = "TEXT_FDATEXT_CLOSE_ACTION_BAR";
    /**
     * Each sort-state pair names the current state of the column and what a click does: ascending
     * switches to descending, descending switches to ascending, and unsorted becomes ascending.
     */
    public static final String TEXT_FDATITLE_ASCENDING_SORT = "TEXT_FDATITLE_ASCENDING_SORT";
    public static final String TEXT_FDATEXT_ASCENDING_SORT = "TEXT_FDATEXT_ASCENDING_SORT";
    public static final String TEXT_FDATITLE_DESCENDING_SORT = "TEXT_FDATITLE_DESCENDING_SORT";
    public static final String TEXT_FDATEXT_DESCENDING_SORT = "TEXT_FDATEXT_DESCENDING_SORT";
    public static final String TEXT_FDATITLE_NOT_SORTED = "TEXT_FDATITLE_NOT_SORTED";
    public static final String TEXT_FDATEXT_NOT_SORTED = "TEXT_FDATEXT_NOT_SORTED";
    /**
     * The configure-columns TITLE value is the same as its ALT_TAG value.
     */
    public static final String TEXT_FDATITLE_CONFIGURE_COLUMNS = "TEXT_FDATITLE_CONFIGURE_COLUMNS";
    public static final String TEXT_FDATEXT_CONFIGURE_COLUMNS = "TEXT_FDATEXT_CONFIGURE_COLUMNS";

    /**
     * The ALT_TAG keys hold short labels for images. Many of them repeat the TITLE value of the
     * matching help pair, so a change to one text may need a matching change to the other.
     */
    public static final String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS";
    public static final String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT";
    /**
     * The radio and checkbox image keys share the same two values for the on and off states. Only
     * the key tells which kind of control is meant.
     */
    public static final String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON";
    public static final String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF";
    public static final String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON";
    public static final String ALT_TAG_IMAGE_SELECT_OFF = "ALT_TAG_IMAGE_SELECT_OFF";
    /**
     * The value for true ends with a trailing space and the value for false does not. Both are
     * returned exactly as written.
     */
    public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE = "ALT_TAG_IMAGE_BOOLEAN_FALSE";
    public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE = "ALT_TAG_IMAGE_BOOLEAN_TRUE";
    public static final String ALT_TAG_IMAGE_SELECT_ALL = "ALT_TAG_IMAGE_SELECT_ALL";
    public static final String ALT_TAG_IMAGE_DESELECT_ALL = "ALT_TAG_IMAGE_DESELECT_ALL";
    public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
    public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
    /**
     * These values describe the filter's state and not the click action: inactive for APPLY and
     * active for UNAPPLY. This follows the same naming as the matching help pairs.
     */
    public static final String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER";
    public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER = "ALT_TAG_IMAGE_UNAPPLY_FILTER";
    public static final String ALT_TAG_IMAGE_RECYCLE_FILTER = "ALT_TAG_IMAGE_RECYCLE_FILTER";
    public static final String ALT_TAG_IMAGE_CLEAR_FILTERS = "ALT_TAG_IMAGE_CLEAR_FILTERS";
    public static final String ALT_TAG_IMAGE_CLEAR_SORTS = "ALT_TAG_IMAGE_CLEAR_SORTS";
    public static final String ALT_TAG_IMAGE_EDIT_SORT = "ALT_TAG_IMAGE_EDIT_SORT";
    /**
     * Each sort image value joins the current state and the click result with " - ". For example,
     * ascending reads as "ascending order - click to sort in descending order", which is the same
     * cycle the sort help pairs describe.
     */
    public static final String ALT_TAG_IMAGE_SORT_ASCENDING = "ALT_TAG_IMAGE_SORT_ASCENDING";
    public static final String ALT_TAG_IMAGE_SORT_DESCENDING = "ALT_TAG_IMAGE_SORT_DESCENDING";
    public static final String ALT_TAG_IMAGE_NOT_SORTED = "ALT_TAG_IMAGE_NOT_SORTED";
    public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE = "ALT_TAG_IMAGE_COLLAPSE_TABLE";
    public static final String ALT_TAG_IMAGE_EXPAND_TABLE = "ALT_TAG_IMAGE_EXPAND_TABLE";
    /**
     * The show and hide values repeat the action-bar help TITLE values. The close value uses the
     * verb for close.
     */
    public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
    public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
    public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";
    public static final String ALT_TAG_IMAGE_CONFIGURE_COLUMNS = "ALT_TAG_IMAGE_CONFIGURE_COLUMNS";



    /**
     * Returns the shared static array itself, not a copy. The base class reads its rows to build
     * the map that getString and getObject use. Every row must be a two-element pair with a String
     * key and a non-null value, because ListResourceBundle rejects null keys or values when it
     * builds that map.
     */
    public Object[][] getContents() {
        return contents_;
    }

    /**
     * Built once when the class is initialized and then shared by every instance of this bundle.
     * Row order does not matter for lookup. Each key constant declared above can be used only if a
     * row names it, and a key without a row here is looked up in the parent bundles instead, if
     * any exist.
     */
    private static final Object[][] contents_ = {
        {TEXT_STATUS_TOTAL, " Total: {0}"},
        {TEXT_STATUS_FILTERED, " Filtrado: {0}"},
        {TEXT_STATUS_DISPLAYED, " Exibido: {0}"},
        {TEXT_STATUS_SELECTED, " Selecionado: {0}"},
        {TEXT_PAGE_COUNT, "P\u00e1gina {0} de {1}"},
        {TEXT_GO_BUTTON, "Ir"},
        {TEXT_ACTIONS_GO_BUTTON, "Ir"},
        {TEXT_OK_BUTTON, "OK"},
        {TEXT_CANCEL_BUTTON, "Cancelar "},
        {TEXT_SELECTION_COLUMN_TITLE, "Selecionar"},
        {TEXT_NO_FILTER, "Filtrar"},
        {TEXT_STRINGFILTER_CONTAINS, "Cont\u00e9m"},
        {TEXT_STRINGFILTER_NOT_CONTAINED, "N\u00e3o cont\u00e9m"},
        {TEXT_STRINGFILTER_STARTSWITH, "Inicia com"},
        {TEXT_STRINGFILTER_ENDSWITH, "Termina com"},
        {TEXT_STRINGFILTER_MATCHCASE, "Corresponder mai\u00fasculas/min\u00fasculas"},
        {TEXT_STRINGFILTER_MATCHES, "Corresponde"},
        {TEXT_STRINGFILTER_IS_EMPTY, "Est\u00e1 vazio"},
        {TEXT_STRINGFILTER_NOT_EMPTY, "N\u00e3o est\u00e1 vazio"},
        {TEXT_STRINGFILTER_TEXT, "Texto"},
        {TEXT_STRINGFILTER_CONDITION, "Condi\u00e7\u00e3o"},
        {TEXT_SORTDIALOG_FIRSTSORT, "Primeira Classifica\u00e7\u00e3o"},
        {TEXT_SORTDIALOG_SECONDSORT, "Segunda Classifica\u00e7\u00e3o"},
        {TEXT_SORTDIALOG_THIRDSORT, "Terceira Classifica\u00e7\u00e3o"},
        {TEXT_SORTDIALOG_FOURTHSORT, "Quarta Classifica\u00e7\u00e3o"},
        {TEXT_SORTDIALOG_FIFTHSORT, "Quinta Classifica\u00e7\u00e3o"},
        {TEXT_SORTDIALOG_ASCENDING, "Crescente"},
        {TEXT_SORTDIALOG_DESCENDING, "Decrescente"},
        {TEXT_BOOLEANFILTER_ITEMS, "Itens"},
        {TEXT_BOOLEANFILTER_TRUE, "Itens Verificados"},
        {TEXT_BOOLEANFILTER_FALSE, "Itens N\u00e3o Verificados"},
        {TEXT_BOOLEANFILTER_EITHER, "Todos os Itens"},
        {TEXT_BOOLEANFILTER_TRUE_HEADER, "Verificado"},
        {TEXT_BOOLEANFILTER_FALSE_HEADER, "N\u00e3o selecionado"},
        {TEXT_NUMBERFILTER_CONDITION, "Condi\u00e7\u00e3o"},
        {TEXT_NUMBERFILTER_STARTNUMBER, "N\u00famero"},
        {TEXT_NUMBERFILTER_ENDNUMBER, "N\u00famero 2"},
        {TEXT_NUMBERFILTER_ALL_NUMBERS, "Todos os n\u00fameros"},
        {TEXT_NUMBERFILTER_LESS_THAN, "N\u00fameros menores que"},
        {TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO, "N\u00fameros menores ou iguais a"},
        {TEXT_NUMBERFILTER_GREATER_THAN, "N\u00fameros maiores que"},
        {TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO, "N\u00fameros maiores ou iguais a"},
        {TEXT_NUMBERFILTER_EQUAL_TO, "N\u00fameros iguais a"},
        {TEXT_NUMBERFILTER_NOT_EQUAL_TO, "N\u00famero diferentes de"},
        {TEXT_NUMBERFILTER_BETWEEN, "N\u00fameros entre"},
        {TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE, "N\u00fameros entre e incluindo"},
        {TEXT_DATEFILTER_CONDITION, "Condi\u00e7\u00e3o"},
        {TEXT_DATEFILTER_STARTDATE, "Data"},
        {TEXT_DATEFILTER_ENDDATE,  "Data 2"},
        {TEXT_DATEFILTER_STARTTIME, "Hor\u00e1rio"},
        {TEXT_DATEFILTER_ENDTIME,  "Hora 2"},
        {TEXT_DATEFILTER_ALL_DATES, "Todas as Datas"},
        {TEXT_DATEFILTER_BEFORE, "Datas at\u00e9"},
        {TEXT_DATEFILTER_AFTER, "Datas a partir de"},
        {TEXT_DATEFILTER_BETWEEN, "Datas entre"},
        {TEXT_SELECTFILTER_ITEM, "Item "},
        {TEXT_TABLE_ACTIONS_LABEL,"--- A\u00e7\u00f5es da Tabela ---"},
        {TEXT_TABLE_ACTIONS_SELECT_LABEL,"--- Selecionar A\u00e7\u00e3o ---"},
        {TEXT_STATUSINFOFILTER_ITEMS,"Itens"},
        {TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL,"A\u00e7\u00f5es da Tabela"},
        {TEXT_PAGE_ENTRY_HIDDEN_LABEL,"N\u00famero da P\u00e1gina"},

        {TEXT_FDATITLE_ACTIONS, "Lista de A\u00e7\u00f5es"},
        {TEXT_FDATEXT_ACTIONS, "Esta \u00e9 uma lista de a\u00e7\u00f5es. Depois de selecionar uma a\u00e7\u00e3o, clique no bot\u00e3o Ir."},
        {TEXT_FDATITLE_ACTIONS_GO_BUTTON, "Bot\u00e3o Ir"},
        {TEXT_FDATEXT_ACTIONS_GO_BUTTON, "Clique neste bot\u00e3o para executar a a\u00e7\u00e3o selecionada na lista drop-down."},
        {TEXT_FDATITLE_OK_BUTTON, "Bot\u00e3o OK"},
        {TEXT_FDATEXT_OK_BUTTON, "Clique neste bot\u00e3o para digitar e salvar os dados, e fechar a janela."},
        {TEXT_FDATITLE_CANCEL_BUTTON, "Bot\u00e3o Cancelar"},
        {TEXT_FDATEXT_CANCEL_BUTTON, "Clique neste bot\u00e3o para sair da janela sem digitar ou salvar os dados."},
        {TEXT_FDATITLE_STRINGFILTER_MATCHCASE, "Corresponder mai\u00fasculas/min\u00fasculas"},
        {TEXT_FDATEXT_STRINGFILTER_MATCHCASE, "Marque esta caixa para distinguir entre os caracteres mai\u00fasculos e min\u00fasculos."},
        {TEXT_FDATITLE_STRINGFILTER_TEXT, "Texto"},
        {TEXT_FDATEXT_STRINGFILTER_TEXT, "Digite o texto, n\u00fameros ou outros caracteres que deseja utilizar para filtrar o conte\u00fado da coluna da tabela."},
        {TEXT_FDATITLE_STRINGFILTER_CONDITION, "Condi\u00e7\u00e3o"},
        {TEXT_FDATEXT_STRINGFILTER_CONDITION, "\u00c9 poss\u00edvel filtrar o conte\u00fado da coluna da tabela com base no fato de os dados cont\u00eam ou n\u00e3o cont\u00eam, iniciam ou terminam com o texto, n\u00fameros ou outros caracteres digitados no campo anterior. Por exemplo, \u00e9 poss\u00edvel optar por mostrar apenas os Sobrenomes que comecem com a letra a."},
        {TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, "Primeira Classifica\u00e7\u00e3o"},
        {TEXT_FDATEXT_SORTDIALOG_FIRSTSORT, "Selecione a primeira coluna a ser classificada."},
        {TEXT_FDATITLE_SORTDIALOG_SECONDSORT, "Segunda Classifica\u00e7\u00e3o"},
        {TEXT_FDATEXT_SORTDIALOG_SECONDSORT, "Utilize esta caixa se estiver classificando por mais de uma coluna. Depois que a lista for classificada pela coluna na caixa Primeira Classifica\u00e7\u00e3o, a lista ser\u00e1 classificada pelas colunas adicionais em seq\u00fc\u00eancia."},
        {TEXT_FDATITLE_SORTDIALOG_THIRDSORT, "Terceira Classifica\u00e7\u00e3o"},
        {TEXT_FDATEXT_SORTDIALOG_THIRDSORT, "Utilize esta caixa se estiver classificando por mais de uma coluna. Depois que a lista for classificada pela coluna na caixa Primeira Classifica\u00e7\u00e3o, a lista ser\u00e1 classificada pelas colunas adicionais em seq\u00fc\u00eancia."},
        {TEXT_FDATITLE_SORTDIALOG_FOURTHSORT, "Quarta Classifica\u00e7\u00e3o"},
        {TEXT_FDATEXT_SORTDIALOG_FOURTHSORT, "Utilize esta caixa se estiver classificando por mais de uma coluna. Depois que a lista for classificada pela coluna na caixa Primeira Classifica\u00e7\u00e3o, a lista ser\u00e1 classificada pelas colunas adicionais em seq\u00fc\u00eancia."},
        {TEXT_FDATITLE_SORTDIALOG_FIFTHSORT, "Quinta Classifica\u00e7\u00e3o"},
        {TEXT_FDATEXT_SORTDIALOG_FIFTHSORT, "Utilize esta caixa se estiver classificando por mais de uma coluna. Depois que a lista for classificada pela coluna na caixa Primeira Classifica\u00e7\u00e3o, a lista ser\u00e1 classificada pelas colunas adicionais em seq\u00fc\u00eancia."},
        {TEXT_FDATITLE_SORTDIALOG_SORTORDER, "Ordem de Classifica\u00e7\u00e3o"},
        {TEXT_FDATEXT_SORTDIALOG_SORTORDER, "Selecione a ordem na qual a classifica\u00e7\u00e3o deve ser executada. \u00c9 Crescente ou Decrescente."},
        {TEXT_FDATITLE_BOOLEANFILTER_ITEMS, "Itens"},
        {TEXT_FDATEXT_BOOLEANFILTER_ITEMS, "Filtre o conte\u00fado por esta coluna escolhendo mostrar os itens selecionados ou os itens n\u00e3o selecionados. Tamb\u00e9m \u00e9 poss\u00edvel escolher todos os itens, mas essa op\u00e7\u00e3o n\u00e3o filtra nenhum dos dados da tabela."},
        {TEXT_FDATITLE_SELECTFILTER_ITEM, "Item "},
        {TEXT_FDATEXT_SELECTFILTER_ITEM, "Filtre o conte\u00fado por esta coluna escolhendo mostrar um dos itens na lista drop-down. "},
        {TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER, "N\u00famero"},
        {TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER, "Digite o n\u00famero que deseja utilizar para filtrar o conte\u00fado da coluna da tabela."},
        {TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER, "N\u00famero2"},
        {TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER, "Digite o n\u00famero que deseja utilizar para filtrar o conte\u00fado da coluna da tabela."},
        {TEXT_FDATITLE_NUMBERFILTER_CONDITION, "Condi\u00e7\u00e3o"},
        {TEXT_FDATEXT_NUMBERFILTER_CONDITION, "\u00c9 poss\u00edvel filtrar o conte\u00fado da coluna da tabela com base no fato de voc\u00ea desejar ver todos os n\u00fameros ou apenas os menores que, maiores que, iguais a, diferentes de, ou entre o(s) valor(es) especificado(s). Por exemplo, \u00e9 poss\u00edvel optar por mostrar apenas os n\u00fameros entre 1 e 5."},
        {TEXT_FDATITLE_DATEFILTER_STARTDATE, "Data"},
        {TEXT_FDATEXT_DATEFILTER_STARTDATE, "Digite a data que deseja utilizar para filtrar o conte\u00fado da coluna da tabela. Clique no \u00edcone de calend\u00e1rio para obter assist\u00eancia"},
        {TEXT_FDATITLE_DATEFILTER_ENDDATE, "Data2"},
        {TEXT_FDATEXT_DATEFILTER_ENDDATE, "Digite a data que deseja utilizar para filtrar o conte\u00fado da coluna da tabela. Clique no \u00edcone de calend\u00e1rio para obter assist\u00eancia"},
        {TEXT_FDATITLE_DATEFILTER_STARTTIME, "Hor\u00e1rio"},
        {TEXT_FDATEXT_DATEFILTER_STARTTIME, "Digite a hora que deseja utilizar para filtrar o conte\u00fado da coluna da tabela. Clique no \u00edcone de rel\u00f3gio para obter assist\u00eancia"},
        {TEXT_FDATITLE_DATEFILTER_ENDTIME, "Hora2"},
        {TEXT_FDATEXT_DATEFILTER_ENDTIME, "Digite a hora que deseja utilizar para filtrar o conte\u00fado da coluna da tabela. Clique no \u00edcone de rel\u00f3gio para obter assist\u00eancia"},
        {TEXT_FDATITLE_DATEFILTER_CONDITION, "Condi\u00e7\u00e3o"},
        {TEXT_FDATEXT_DATEFILTER_CONDITION, "\u00c9 poss\u00edvel filtrar o conte\u00fado da coluna da tabela com base em todas as datas ou apenas aquelas at\u00e9 ou a partir de uma data determinada, ou entre duas datas especificadas. Por exemplo, \u00e9 poss\u00edvel optar por mostrar apenas os dados recebidos entre 1\u00ba de julho e 3 de julho."},
        {TEXT_FDATITLE_PREVIOUS, "P\u00e1gina Anterior"},
        {TEXT_FDATEXT_PREVIOUS, "Clique neste \u00edcone para exibir o conte\u00fado da tabela para o conjunto anterior dos itens que est\u00e3o exibidos na tabela."},
        {TEXT_FDATITLE_PAGE_ENTRY, "P\u00e1gina"},
        {TEXT_FDATEXT_PAGE_ENTRY, "Se voc\u00ea deseja ir para uma p\u00e1gina espec\u00edfica dos dados da tabela, digite o n\u00famero da p\u00e1gina neste campo. Depois de digitar o n\u00famero da p\u00e1gina, clique em Ir."},
        {TEXT_FDATITLE_PAGE_GO_BUTTON, "Bot\u00e3o Ir"},
        {TEXT_FDATEXT_PAGE_GO_BUTTON, "Clique neste bot\u00e3o para ir para a p\u00e1gina espec\u00edfica dos dados da tabela digitados no campo anterior."},
        {TEXT_FDATITLE_NEXT, "Pr\u00f3xima P\u00e1gina"},
        {TEXT_FDATEXT_NEXT, "Clique neste \u00edcone para exibir o conte\u00fado da tabela para o pr\u00f3ximo conjunto dos itens que est\u00e3o exibidos na tabela."},
        {TEXT_FDATITLE_SINGLE_SELECTION, "Bot\u00e3o de Op\u00e7\u00f5es para Sele\u00e7\u00e3o \u00danica"},
        {TEXT_FDATEXT_SINGLE_SELECTION, "Clique em um bot\u00e3o de op\u00e7\u00f5es para selecionar um item. \u00c9 poss\u00edvel selecionar apenas um item."},
        {TEXT_FDATITLE_MULTIPLE_SELECTION, "Caixa de Op\u00e7\u00f5es para Sele\u00e7\u00e3o M\u00faltipla"},
        {TEXT_FDATEXT_MULTIPLE_SELECTION, "Clique em uma caixa de op\u00e7\u00f5es para selecionar um item. \u00c9 poss\u00edvel selecionar mais de uma caixa de op\u00e7\u00f5es."},
        {TEXT_FDATITLE_SELECT_ALL, "Selecionar Tudo"},
        {TEXT_FDATEXT_SELECT_ALL, "Clique neste \u00edcone para selecionar todos os itens na tabela."},
        {TEXT_FDATITLE_DESELECT_ALL, "Desmarcar Tudo"},
        {TEXT_FDATEXT_DESELECT_ALL, "Clique neste \u00edcone para desmarcar todos os itens selecionados na tabela."},
        {TEXT_FDATITLE_SHOW_FILTER_ROW, "Mostrar Linha de Filtro"},
        {TEXT_FDATEXT_SHOW_FILTER_ROW, "Clique neste \u00edcone para incluir uma linha de tabela que permite filtrar o conte\u00fado da tabela. Os filtros s\u00e3o mostrados sob seus respectivos cabe\u00e7alhos de coluna. Como indicado pelo link \"Filtro\", esses filtros est\u00e3o inicialmente em branco."},
        {TEXT_FDATITLE_HIDE_FILTER_ROW, "Ocultar Linha de Filtro"},
        {TEXT_FDATEXT_HIDE_FILTER_ROW, "Clique neste \u00edcone para remover uma linha de tabela que permite filtrar o conte\u00fado da tabela. Os filtros s\u00e3o mostrados sob seus respectivos cabe\u00e7alhos de coluna. Como indicado pelo link \"Filtro\", esses filtros est\u00e3o inicialmente em branco."},
        {TEXT_FDATITLE_EDIT_FILTER, "Editar Conte\u00fado do Filtro"},
        {TEXT_FDATEXT_EDIT_FILTER, "Os filtros definidos para cada coluna s\u00e3o mostrados sob os cabe\u00e7alhos de coluna. Esses filtros s\u00e3o definidos inicialmente como \"Filtro\". Clique no filtro para definir seu conte\u00fado para uma coluna espec\u00edfica."},
        {TEXT_FDATITLE_APPLY_FILTER, "Filtro Desligado"},
        {TEXT_FDATEXT_APPLY_FILTER, "Este \u00edcone indica que um filtro est\u00e1 inativo, significando que um filtro foi definido, mas n\u00e3o est\u00e1 aplicado no momento. Para ativar o filtro, clique nesse \u00edcone."},
        {TEXT_FDATITLE_UNAPPLY_FILTER, "Filtro Ligado"},
        {TEXT_FDATEXT_UNAPPLY_FILTER, "Este \u00edcone indica que um filtro est\u00e1 ativo. Um filtro \u00e9 uma visualiza\u00e7\u00e3o de itens espec\u00edfica em uma lista. Para desativar o filtro, clique nesse \u00edcone."},
        {TEXT_FDATITLE_RECYCLE_FILTER, "Reciclar Filtro"},
        {TEXT_FDATEXT_RECYCLE_FILTER, "Os dados nessa coluna foram atualizados e precisam ser reciclados pelo filtro. Clique nesse \u00edcone para reaplicar o filtro no conte\u00fado dessa coluna de tabela."},
        {TEXT_FDATITLE_CLEAR_FILTERS, "Limpar Todos os Filtros"},
        {TEXT_FDATEXT_CLEAR_FILTERS, "Clique neste \u00edcone para excluir o conte\u00fado de todos os filtros. Todos os filtros s\u00e3o retornados ao estado inicial \"Filtro\"."},
        {TEXT_FDATITLE_CLEAR_SORTS, "Limpar Todas as Classifica\u00e7\u00f5es"},
        {TEXT_FDATEXT_CLEAR_SORTS, "Clique neste \u00edcone para limpar a classifica\u00e7\u00e3o de todas as colunas da tabela."},
        {TEXT_FDATITLE_EDIT_SORT, "Editar Classifica\u00e7\u00e3o"},
        {TEXT_FDATEXT_EDIT_SORT, "Clique neste \u00edcone para editar os crit\u00e9rios de classifica\u00e7\u00e3o das colunas da tabela."},
        {TEXT_FDATITLE_COLLAPSE_TABLE, "Reduzir Tabela"},
        {TEXT_FDATEXT_COLLAPSE_TABLE, "Clique neste \u00edcone para ocultar o conte\u00fado da tabela. Os cabe\u00e7alhos de colunas da tabela, juntamente com quaisquer linhas da tabela que exibam informa\u00e7\u00f5es de classifica\u00e7\u00e3o e filtro, permanecer\u00e3o vis\u00edveis."},
        {TEXT_FDATITLE_EXPAND_TABLE, "Expandir Tabela"},
        {TEXT_FDATEXT_EXPAND_TABLE, "Clique neste \u00edcone para mostrar o conte\u00fado da tabela. "},
        {TEXT_FDATITLE_SHOW_ACTION_BAR, "Ativar Barra de A\u00e7\u00e3o In-line"},
        {TEXT_FDATEXT_SHOW_ACTION_BAR, "Clique neste \u00edcone para ativar a barra de a\u00e7\u00e3o in-line na tabela."},
        {TEXT_FDATITLE_HIDE_ACTION_BAR, "Desativar Barra de A\u00e7\u00e3o In-line"},
        {TEXT_FDATEXT_HIDE_ACTION_BAR, "Clique neste \u00edcone para desativar a barra de a\u00e7\u00e3o in-line na tabela."},
        {TEXT_FDATITLE_ASCENDING_SORT, "Coluna Classificada em Ordem Crescente"},
        {TEXT_FDATEXT_ASCENDING_SORT, "Este \u00edcone indica que essa coluna est\u00e1 classificada em ordem crescente. Para classificar em ordem decrescente, clique nesse \u00edcone."},
        {TEXT_FDATITLE_DESCENDING_SORT, "Coluna Classificada em Ordem Decrescente"},
        {TEXT_FDATEXT_DESCENDING_SORT, "Este \u00edcone indica que essa coluna est\u00e1 classificada em ordem decrescente. Para classificar em ordem crescente, clique nesse \u00edcone."},
        {TEXT_FDATITLE_NOT_SORTED, "Coluna N\u00e3o Classificada"},
        {TEXT_FDATEXT_NOT_SORTED, "Este \u00edcone indica que essa coluna n\u00e3o est\u00e1 classificada. Para classificar em ordem crescente, clique nesse \u00edcone."},
        {TEXT_FDATITLE_CONFIGURE_COLUMNS, "Configurar Colunas"},
        {TEXT_FDATEXT_CONFIGURE_COLUMNS, "Clique neste \u00edcone para configurar as colunas da tabela."},

        {ALT_TAG_IMAGE_PREVIOUS, "P\u00e1gina Anterior"},
        {ALT_TAG_IMAGE_NEXT, "Pr\u00f3xima P\u00e1gina"},
        {ALT_TAG_IMAGE_RADIO_ON, "Selecionado"},
        {ALT_TAG_IMAGE_RADIO_OFF, "N\u00e3o Selecionado"},
        {ALT_TAG_IMAGE_SELECT_ON, "Selecionado"},
        {ALT_TAG_IMAGE_SELECT_OFF, "N\u00e3o Selecionado"},
        {ALT_TAG_IMAGE_BOOLEAN_FALSE, "Falso"},
        {ALT_TAG_IMAGE_BOOLEAN_TRUE, "Verdadeiro "},
        {ALT_TAG_IMAGE_SELECT_ALL, "Selecionar Tudo"},
        {ALT_TAG_IMAGE_DESELECT_ALL, "Desmarcar Tudo"},
        {ALT_TAG_IMAGE_SHOW_FILTER_ROW, "Mostrar Linha de Filtro"},
        {ALT_TAG_IMAGE_HIDE_FILTER_ROW, "Ocultar Linha de Filtro"},
        {ALT_TAG_IMAGE_APPLY_FILTER, "Filtro est\u00e1 Inativo"},
        {ALT_TAG_IMAGE_UNAPPLY_FILTER, "Filtro est\u00e1 Ativo"},
        {ALT_TAG_IMAGE_RECYCLE_FILTER, "Filtro Deve ser Reciclado"},
        {ALT_TAG_IMAGE_CLEAR_FILTERS, "Limpar Todos os Filtros"},
        {ALT_TAG_IMAGE_CLEAR_SORTS, "Limpar Todas as Classifica\u00e7\u00f5es"},
        {ALT_TAG_IMAGE_EDIT_SORT, "Editar Classifica\u00e7\u00e3o"},
        {ALT_TAG_IMAGE_SORT_ASCENDING, "Ordem de Classifica\u00e7\u00e3o Crescente - Clique para Classificar em Ordem Decrescente"},
        {ALT_TAG_IMAGE_SORT_DESCENDING, "Ordem de Classifica\u00e7\u00e3o Decrescente - Clique para Classificar em Ordem Crescente"},
        {ALT_TAG_IMAGE_NOT_SORTED, "N\u00e3o Classificado - Clique para Classificar em Ordem Crescente"},
        {ALT_TAG_IMAGE_COLLAPSE_TABLE, "Reduzir Tabela"},
        {ALT_TAG_IMAGE_EXPAND_TABLE, "Expandir Tabela"},
        {ALT_TAG_IMAGE_SHOW_ACTIONBAR, "Ativar Barra de A\u00e7\u00e3o In-line"},
        {ALT_TAG_IMAGE_HIDE_ACTIONBAR, "Desativar Barra de A\u00e7\u00e3o In-line"},
        {ALT_TAG_IMAGE_CLOSE_ACTIONBAR, "Fechar Barra de A\u00e7\u00e3o In-line"},
        {ALT_TAG_IMAGE_CONFIGURE_COLUMNS, "Configurar Colunas"},
        {"",""}
    };

}
