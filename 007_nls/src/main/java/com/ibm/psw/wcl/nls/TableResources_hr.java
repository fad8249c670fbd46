/*
 * Supplies the Croatian (locale hr) text for a table user interface: status counts, paging,
 * string, number, date, boolean and select filters, the sort dialog, action lists, paired help
 * titles and texts, and image ALT text. Public String constants name the keys, and the private
 * contents_ array pairs each key with its translated value. Because the class extends
 * ListResourceBundle, ResourceBundle calls getContents the first time it needs a value from this
 * bundle and answers later lookups from a map built from that array. A key not found in the array
 * makes ResourceBundle.getObject try the parent bundle, if one was linked, and finally throw
 * MissingResourceException.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does the lookup work. On the first handleGetObject or getKeys call it reads
 * getContents once and copies every row into a HashMap, so the order of rows does not affect
 * results. A row whose key is not a String, or whose key or value is null, makes that first load
 * throw instead of being skipped. Callers normally reach this class through
 * ResourceBundle.getBundle rather than by constructing it, which lets the platform fall back to
 * other bundles for missing keys.
 */
public class TableResources_hr extends ListResourceBundle {
   /**
    * Returns the static contents_ array itself, with no copy, so every instance hands back the
    * same rows. ListResourceBundle reads it during its one lazy load, and later lookups use the
    * map built then. Anything that changed the returned array afterwards would show up in later
    * getContents calls but not in values already cached by a loaded bundle.
    */
   public Object[][] getContents() { 
      return contents_;
   } //end getContents

   /**
    * Base bundle name without the locale suffix. ResourceBundle.getBundle appends a locale suffix
    * to the base name when it searches, so this name with locale hr resolves to this class, and
    * TableResources itself is the last fallback in the chain. The package part must stay in step
    * with the package declaration, or that search would not find these classes.
    */
   static final public String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";

   // keys for the text
   public static final String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL";
   /**
    * The four status keys are message patterns with one {0} slot, which the caller must fill, for
    * example with java.text.MessageFormat, because the bundle returns the pattern unformatted.
    * Each Croatian value begins with a space, so a count label formatted with 12 reads as that
    * label, a colon and 12, still preceded by that space. Other locale bundles for these keys need
    * to keep exactly one argument slot so callers can pass the same arguments.
    */
   public static final String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED";
   public static final String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED";
   public static final String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED";
   /**
    * This pattern takes two arguments: {0} is the current page and {1} the total. Formatting it
    * with 2 and 5 yields "Stranica 2 od 5". If a translation swapped the order of the words, it
    * would keep the same indexes, since MessageFormat places arguments by number, not by position
    * in the text.
    */
   public static final String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT";
   /**
    * Two keys hold the same Croatian word here. Keeping them as separate keys lets the paging Go
    * button and the actions Go button get different text in another locale without changing any
    * caller.
    */
   public static final String TEXT_GO_BUTTON = "TEXT_GO_BUTTON";
   public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
   public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
   public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
   /**
    * Column header text for the selection column. The Croatian value is the same word used for the
    * selected-status label, but the two keys remain independent.
    */
   public static final String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE";
   /**
    * The value of this key is the literal "Filter". Several help texts further down, such as those
    * for showing and hiding the filter row, editing a filter and clearing filters, quote that same
    * word in escaped double quotes. Changing this value without changing those texts would leave
    * the help pointing at a label that no longer appears.
    */
   public static final String TEXT_NO_FILTER = "TEXT_NO_FILTER";
   /**
    * String filter keys: a text field label, a condition label, and the choices a string condition
    * can take (contains, not contained, starts with, ends with, matches, empty, not empty). Each
    * key string equals its constant name, so other bundles for this base name must define the very
    * same strings for a lookup to match.
    */
   public static final String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT";
   public static final String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION";
   public static final String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS";
   public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED";
   public static final String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH";
   public static final String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH";
   /**
    * Label for the case-sensitivity option of the string filter. The help pair
    * TEXT_FDATITLE_STRINGFILTER_MATCHCASE and TEXT_FDATEXT_STRINGFILTER_MATCHCASE describe the
    * same control; in this bundle that title repeats this label word for word.
    */
   public static final String TEXT_STRINGFILTER_MATCHCASE = "TEXT_STRINGFILTER_MATCHCASE";
   public static final String TEXT_STRINGFILTER_MATCHES = "TEXT_STRINGFILTER_MATCHES";
   public static final String TEXT_STRINGFILTER_IS_EMPTY = "TEXT_STRINGFILTER_IS_EMPTY";
   public static final String TEXT_STRINGFILTER_NOT_EMPTY = "TEXT_STRINGFILTER_NOT_EMPTY";
   /**
    * Number filter keys. STARTNUMBER and ENDNUMBER label the two operand fields; the value for
    * ENDNUMBER carries a space before the 2, while the matching help title further down has none,
    * so the two are separate strings. The comparison keys below list each condition, including the
    * two BETWEEN forms that use both operands.
    */
   public static final String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION";
   public static final String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER";
   public static final String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER";
   public static final String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS";
   public static final String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN";
   /**
    * The constant name ends in EQUAL_TO but the key string ends in EQUAL. Lookups use only the
    * string, so any other locale bundle, and any code that builds the key from text rather than
    * from this constant, must use the shorter form or the lookup will miss.
    */
   public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
   public static final String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN";
   public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
   public static final String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO";
   public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
   public static final String TEXT_NUMBERFILTER_BETWEEN = "TEXT_NUMBERFILTER_BETWEEN";
   public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";
   /**
    * Date filter keys mirror the number filter layout: a condition label, start and end fields for
    * both date and time, and choices for all dates, before, after and between. The second date and
    * time labels add a space and 2 in this bundle, while their help titles further down do not.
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
    * The constant names count the sort levels in words, but the key strings are zero-based, SORT0
    * through SORT4, for five sort levels in all. Other locale bundles must use the SORT0 to SORT4
    * strings, not the constant names.
    */
   public static final String TEXT_SORTDIALOG_FIRSTSORT = "TEXT_SORTDIALOG_SORT0";
   public static final String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1";
   public static final String TEXT_SORTDIALOG_THIRDSORT = "TEXT_SORTDIALOG_SORT2";
   public static final String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3";
   public static final String TEXT_SORTDIALOG_FIFTHSORT = "TEXT_SORTDIALOG_SORT4";
   /**
    * Direction labels for the sort dialog. They are separate keys from the ALT texts and help
    * pairs for the sort icons, so changing these does not change the icon text.
    */
   public static final String TEXT_SORTDIALOG_ASCENDING = "TEXT_SORTDIALOG_ASCENDING";
   public static final String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING";
   /**
    * Boolean filter keys: ITEMS labels the choice, TRUE, FALSE and EITHER are its three options,
    * and the two HEADER keys give shorter forms of the true and false labels. In this bundle
    * EITHER is the choice that, by its help text, filters nothing out.
    */
   public static final String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS";
   public static final String TEXT_BOOLEANFILTER_TRUE = "TEXT_BOOLEANFILTER_TRUE";
   public static final String TEXT_BOOLEANFILTER_FALSE = "TEXT_BOOLEANFILTER_FALSE";
   public static final String TEXT_BOOLEANFILTER_EITHER = "TEXT_BOOLEANFILTER_EITHER";
   public static final String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER";
   public static final String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER";
   /**
    * Label for a filter that picks one item from a list. Its help pair is
    * TEXT_FDATITLE_SELECTFILTER_ITEM and TEXT_FDATEXT_SELECTFILTER_ITEM; in this bundle that title
    * repeats the same word.
    */
   public static final String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM";
   /**
    * Labels for the action list. In this bundle both values are wrapped in dashes, and the two
    * dash runs in the table actions label have different lengths and spacing.
    */
   public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL";
   public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL";
   public static final String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS";
   /**
    * The HIDDEN keys give plain labels with no dashes for the same action list and for the page
    * number field, so they can differ from the visible labels above.
    */
   public static final String TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL = "TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL";
   public static final String TEXT_PAGE_ENTRY_HIDDEN_LABEL = "TEXT_PAGE_ENTRY_HIDDEN_LABEL";

   /**
    * From here on, each control has a pair of keys: FDATITLE gives a short title and FDATEXT a
    * longer help sentence for the same control. Keeping both halves of a pair present in every
    * locale avoids a control that has a title but no help text, or the reverse.
    */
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
    * The help keys for the sort dialog use the same zero-based SORT0 to SORT4 suffixes as the
    * dialog labels above, not the ordinal words in the constant names. In this bundle the second
    * to fifth help texts are identical.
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
    * Help pair for the sort direction choice. It has no matching plain label key; the direction
    * words come from TEXT_SORTDIALOG_ASCENDING and TEXT_SORTDIALOG_DESCENDING.
    */
   public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";
   public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER = "TEXT_FDATITLE_SORTDIALOG_SORTORDER";
   public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";
   public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";
   public static final String TEXT_FDATEXT_SELECTFILTER_ITEM = "TEXT_FDATEXT_SELECTFILTER_ITEM";
   public static final String TEXT_FDATITLE_SELECTFILTER_ITEM = "TEXT_FDATITLE_SELECTFILTER_ITEM";
   public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
   public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";
   public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
   public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";
   public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";
   public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";
   public static final String TEXT_FDATEXT_DATEFILTER_STARTDATE = "TEXT_FDATEXT_DATEFILTER_STARTDATE";
   public static final String TEXT_FDATITLE_DATEFILTER_STARTDATE = "TEXT_FDATITLE_DATEFILTER_STARTDATE";
   public static final String TEXT_FDATEXT_DATEFILTER_ENDDATE = "TEXT_FDATEXT_DATEFILTER_ENDDATE";
   public static final String TEXT_FDATITLE_DATEFILTER_ENDDATE = "TEXT_FDATITLE_DATEFILTER_ENDDATE";
   public static final String TEXT_FDATEXT_DATEFILTER_STARTTIME = "TEXT_FDATEXT_DATEFILTER_STARTTIME";
   public static final String TEXT_FDATITLE_DATEFILTER_STARTTIME = "TEXT_FDATITLE_DATEFILTER_STARTTIME";
   public static final String TEXT_FDATEXT_DATEFILTER_ENDTIME = "TEXT_FDATEXT_DATEFILTER_ENDTIME";
   public static final String TEXT_FDATITLE_DATEFILTER_ENDTIME = "TEXT_FDATITLE_DATEFILTER_ENDTIME";
   public static final String TEXT_FDATEXT_DATEFILTER_CONDITION = "TEXT_FDATEXT_DATEFILTER_CONDITION";
   public static final String TEXT_FDATITLE_DATEFILTER_CONDITION = "TEXT_FDATITLE_DATEFILTER_CONDITION";
   /**
    * Help pairs for the paging controls: previous page, the page number field, its Go button and
    * next page. The page Go button pair is separate from the actions Go button pair, though both
    * share a title in this bundle.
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
    * Help pairs for the selection controls: one for the single selection radio button and one for
    * the multiple selection check box, followed by select all and deselect all.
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
    * Help pairs for the filter row: showing and hiding the row and editing one column's filter.
    * Their texts quote the TEXT_NO_FILTER word in escaped double quotes.
    */
   public static final String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW";
   public static final String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW";
   public static final String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW";
   public static final String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW";
   public static final String TEXT_FDATEXT_EDIT_FILTER = "TEXT_FDATEXT_EDIT_FILTER";
   public static final String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER";
   /**
    * The APPLY, UNAPPLY and RECYCLE help pairs, like the ALT keys with the same suffixes, name the
    * action a click performs, while their texts describe the filter's current state. The clear
    * pairs below cover all filters and all sorts at once.
    */
   public static final String TEXT_FDATEXT_APPLY_FILTER = "TEXT_FDATEXT_APPLY_FILTER";
   public static final String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER";
   public static final String TEXT_FDATEXT_UNAPPLY_FILTER = "TEXT_FDATEXT_UNAPPLY_FILTER";
   public static final String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER";
   public static final String TEXT_FDATEXT_RECYCLE_FILTER = "TEXT_FDATEXT_RECYCLE_FILTER";
   public static final String TEXT_FDATITLE_RECYCLE_FILTER = "TEXT_FDATITLE_RECYCLE_FILTER";
   public static final String TEXT_FDATEXT_CLEAR_FILTERS = "TEXT_FDATEXT_CLEAR_FILTERS";
   public static final String TEXT_FDATITLE_CLEAR_FILTERS = "TEXT_FDATITLE_CLEAR_FILTERS";
   public static final String TEXT_FDATEXT_CLEAR_SORTS = "TEXT_FDATEXT_CLEAR_SORTS";
   public static final String TEXT_FDATITLE_CLEAR_SORTS = "TEXT_FDATITLE_CLEAR_SORTS";
   public static final String TEXT_FDATEXT_EDIT_SORT = "TEXT_FDATEXT_EDIT_SORT";
   public static final String TEXT_FDATITLE_EDIT_SORT = "TEXT_FDATITLE_EDIT_SORT";
   /**
    * Help pairs for collapsing and expanding the table body.
    */
   public static final String TEXT_FDATEXT_COLLAPSE_TABLE = "TEXT_FDATEXT_COLLAPSE_TABLE";
   public static final String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE";
   public static final String TEXT_FDATEXT_EXPAND_TABLE = "TEXT_FDATEXT_EXPAND_TABLE";
   public static final String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE";
   /**
    * In this group the FDATITLE constant is declared before its FDATEXT partner, unlike the groups
    * above. Declaration order has no effect on lookups; only the key strings matter.
    */
   public static final String TEXT_FDATITLE_SHOW_ACTION_BAR = "TEXT_FDATITLE_SHOW_ACTION_BAR";
   public static final String TEXT_FDATEXT_SHOW_ACTION_BAR = "TEXT_FDATEXT_SHOW_ACTION_BAR";
   public static final String TEXT_FDATITLE_HIDE_ACTION_BAR = "TEXT_FDATITLE_HIDE_ACTION_BAR";
   public static final String TEXT_FDATEXT_HIDE_ACTION_BAR = "TEXT_FDATEXT_HIDE_ACTION_BAR";
   public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR = "TEXT_FDATITLE_CLOSE_ACTION_BAR";
   public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR = "TEXT_FDATEXT_CLOSE_ACTION_BAR";
   /**
    * Help pairs for the three sort states a column icon can show: ascending, descending and not
    * sorted. In this bundle each help text also names the sort direction a click on the icon
    * switches to.
    */
   public static final String TEXT_FDATITLE_ASCENDING_SORT = "TEXT_FDATITLE_ASCENDING_SORT";
   public static final String TEXT_FDATEXT_ASCENDING_SORT = "TEXT_FDATEXT_ASCENDING_SORT";
   public static final String TEXT_FDATITLE_DESCENDING_SORT = "TEXT_FDATITLE_DESCENDING_SORT";
   public static final String TEXT_FDATEXT_DESCENDING_SORT = "TEXT_FDATEXT_DESCENDING_SORT";
   public static final String TEXT_FDATITLE_NOT_SORTED = "TEXT_FDATITLE_NOT_SORTED";
   public static final String TEXT_FDATEXT_NOT_SORTED = "TEXT_FDATEXT_NOT_SORTED";
   /**
    * Help pair for the column configuration icon. Its title in this bundle matches the value of
    * ALT_TAG_IMAGE_CONFIGURE_COLUMNS.
    */
   public static final String TEXT_FDATITLE_CONFIGURE_COLUMNS = "TEXT_FDATITLE_CONFIGURE_COLUMNS";
   public static final String TEXT_FDATEXT_CONFIGURE_COLUMNS = "TEXT_FDATEXT_CONFIGURE_COLUMNS";

   // keys for the tool tips and ALT text
   public static final String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS";
   /**
    * ALT text keys for images. Several have the same suffix as a help pair above, but they are
    * separate keys with their own values, so changing a help title does not change the ALT text.
    */
   public static final String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT";
   /**
    * The RADIO and SELECT on and off keys hold the same two values in this bundle, one for the
    * selected state and one for the unselected state, while remaining separate keys per image
    * type.
    */
   public static final String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON";
   public static final String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF";
   public static final String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON";
   public static final String ALT_TAG_IMAGE_SELECT_OFF = "ALT_TAG_IMAGE_SELECT_OFF";
   /**
    * ALT texts for the images that show a boolean cell value; FALSE is declared before TRUE, which
    * has no effect on lookups.
    */
   public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE = "ALT_TAG_IMAGE_BOOLEAN_FALSE";
   public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE = "ALT_TAG_IMAGE_BOOLEAN_TRUE";
   public static final String ALT_TAG_IMAGE_SELECT_ALL = "ALT_TAG_IMAGE_SELECT_ALL";
   public static final String ALT_TAG_IMAGE_DESELECT_ALL = "ALT_TAG_IMAGE_DESELECT_ALL";
   /**
    * ALT texts for the filter and sort toolbar images. APPLY_FILTER and UNAPPLY_FILTER follow the
    * same naming as their help pairs.
    */
   public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
   public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
   public static final String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER";
   public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER = "ALT_TAG_IMAGE_UNAPPLY_FILTER";
   public static final String ALT_TAG_IMAGE_RECYCLE_FILTER = "ALT_TAG_IMAGE_RECYCLE_FILTER";
   public static final String ALT_TAG_IMAGE_CLEAR_FILTERS = "ALT_TAG_IMAGE_CLEAR_FILTERS";
   public static final String ALT_TAG_IMAGE_CLEAR_SORTS = "ALT_TAG_IMAGE_CLEAR_SORTS";
   public static final String ALT_TAG_IMAGE_EDIT_SORT = "ALT_TAG_IMAGE_EDIT_SORT";
   public static final String ALT_TAG_IMAGE_SORT_ASCENDING = "ALT_TAG_IMAGE_SORT_ASCENDING";
   public static final String ALT_TAG_IMAGE_SORT_DESCENDING = "ALT_TAG_IMAGE_SORT_DESCENDING";
   public static final String ALT_TAG_IMAGE_NOT_SORTED = "ALT_TAG_IMAGE_NOT_SORTED";
   public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE = "ALT_TAG_IMAGE_COLLAPSE_TABLE";
   public static final String ALT_TAG_IMAGE_EXPAND_TABLE = "ALT_TAG_IMAGE_EXPAND_TABLE";
   /**
    * These ALT keys spell ACTIONBAR as one word, while the matching help keys spell ACTION_BAR.
    * Lookups compare exact strings, so other bundles must copy each spelling as it is.
    */
   public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
   public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
   public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";
   public static final String ALT_TAG_IMAGE_CONFIGURE_COLUMNS = "ALT_TAG_IMAGE_CONFIGURE_COLUMNS";

   private static final Object[][] contents_ = {

      // keys for each piece of text
      { TEXT_STATUS_TOTAL, " Zbroj: {0}" },
      { TEXT_STATUS_FILTERED, " Filtrirano: {0}" },
      { TEXT_STATUS_DISPLAYED, " Prikazano: {0}" },
      { TEXT_STATUS_SELECTED, " Izabrano: {0}" },
      { TEXT_PAGE_COUNT, "Stranica {0} od {1}" },
      { TEXT_GO_BUTTON, "Kreni" },
      { TEXT_ACTIONS_GO_BUTTON, "Kreni" },
      { TEXT_OK_BUTTON, "OK" },
      { TEXT_CANCEL_BUTTON, "Opoziv" },
      { TEXT_SELECTION_COLUMN_TITLE, "Izaberite" },
      { TEXT_NO_FILTER, "Filter" },
      { TEXT_STRINGFILTER_CONTAINS, "Sadr\u017Ei" },
      { TEXT_STRINGFILTER_NOT_CONTAINED, "Ne sadr\u017Ei" },
      { TEXT_STRINGFILTER_STARTSWITH, "Po\u010Dinje s" },
      { TEXT_STRINGFILTER_ENDSWITH, "Zavr\u0161ava s" },
      { TEXT_STRINGFILTER_MATCHCASE, "Podudaranje slova" },
      { TEXT_STRINGFILTER_MATCHES, "Podudara se" },
      { TEXT_STRINGFILTER_IS_EMPTY, "Prazno je" },
      { TEXT_STRINGFILTER_NOT_EMPTY, "Nije prazno" },
      { TEXT_STRINGFILTER_TEXT, "Tekst" },
      { TEXT_STRINGFILTER_CONDITION, "Uvjeti" },
      { TEXT_SORTDIALOG_FIRSTSORT, "Prvi sort" },
      { TEXT_SORTDIALOG_SECONDSORT, "Drugi sort" },
      { TEXT_SORTDIALOG_THIRDSORT, "Tre\u0107i sort" },
      { TEXT_SORTDIALOG_FOURTHSORT, "\u010Cetvrti sort" },
      { TEXT_SORTDIALOG_FIFTHSORT, "Peti sort" },
      { TEXT_SORTDIALOG_ASCENDING, "Uzlazno" },
      { TEXT_SORTDIALOG_DESCENDING, "Silazno" },
      { TEXT_BOOLEANFILTER_ITEMS, "Stavke" },
      { TEXT_BOOLEANFILTER_TRUE, "Ozna\u010Dene stavke" },
      { TEXT_BOOLEANFILTER_FALSE, "Neozna\u010Dene stavke" },
      { TEXT_BOOLEANFILTER_EITHER, "Sve stavke" },
      { TEXT_BOOLEANFILTER_TRUE_HEADER, "Ozna\u010Deno" },
      { TEXT_BOOLEANFILTER_FALSE_HEADER, "Neozna\u010Deno" },
      { TEXT_NUMBERFILTER_CONDITION, "Uvjeti" },
      { TEXT_NUMBERFILTER_STARTNUMBER, "Broj" },
      { TEXT_NUMBERFILTER_ENDNUMBER, "Broj 2" },
      { TEXT_NUMBERFILTER_ALL_NUMBERS, "Svi brojevi" },
      { TEXT_NUMBERFILTER_LESS_THAN, "Brojevi manji od" },
      { TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO, "Brojevi manji od ili jednaki" },
      { TEXT_NUMBERFILTER_GREATER_THAN, "Brojevi ve\u0107i od" },
      { TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO, "Brojevi ve\u0107i od ili jednaki" },
      { TEXT_NUMBERFILTER_EQUAL_TO, "Brojevi jednaki" },
      { TEXT_NUMBERFILTER_NOT_EQUAL_TO, "Brojevi koji nisu jednaki" },
      { TEXT_NUMBERFILTER_BETWEEN, "Brojevi izme\u0111u" },
      { TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE, "Brojevi izme\u0111u i uklju\u010Duju\u0107i" },
      { TEXT_DATEFILTER_CONDITION, "Uvjeti" },
      { TEXT_DATEFILTER_STARTDATE, "Datum" },
      { TEXT_DATEFILTER_ENDDATE, "Datum 2" },
      { TEXT_DATEFILTER_STARTTIME, "Vrijeme" },
      { TEXT_DATEFILTER_ENDTIME, "Vrijeme 2" },
      { TEXT_DATEFILTER_ALL_DATES, "Svi datumi" },
      { TEXT_DATEFILTER_BEFORE, "Datumi do" },
      { TEXT_DATEFILTER_AFTER, "Datumi od" },
      { TEXT_DATEFILTER_BETWEEN, "Datumi izme\u0111u" },
      { TEXT_SELECTFILTER_ITEM, "Stavka" },
      { TEXT_TABLE_ACTIONS_LABEL,"--- Akcije tablice---" },
      { TEXT_TABLE_ACTIONS_SELECT_LABEL, "-- Izaberite akciju--" },
      { TEXT_STATUSINFOFILTER_ITEMS, "Stavke" },
      { TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL, "Akcije tablice" },
      { TEXT_PAGE_ENTRY_HIDDEN_LABEL, "Broj stranice" },

      { TEXT_FDATITLE_ACTIONS, "Lista akcija" },
      { TEXT_FDATEXT_ACTIONS, "Ovo je lista akcija. Nakon izabiranja akcije kliknite na gumb Kreni." },
      { TEXT_FDATITLE_ACTIONS_GO_BUTTON, "Gumb Kreni" },
      { TEXT_FDATEXT_ACTIONS_GO_BUTTON, "Kliknite na ovaj gumb da izvedete akcije izabrane na \u0020spu\u0161tenoj listi." },
      { TEXT_FDATITLE_OK_BUTTON, "Gumb OK" },
      { TEXT_FDATEXT_OK_BUTTON, "Kliknite na ovaj gumb da unesete i spremite podatke i zatvorite prozor." },
      { TEXT_FDATITLE_CANCEL_BUTTON, "Gumb Opoziv" },
      { TEXT_FDATEXT_CANCEL_BUTTON, "Kliknite na ovaj gumb da izi\u0111ete iz prozora bez uno\u0161enja ili spremanja podataka." },
      { TEXT_FDATITLE_STRINGFILTER_MATCHCASE, "Podudaranje slova" },
      { TEXT_FDATEXT_STRINGFILTER_MATCHCASE, "Ozna\u010Dite ovu ku\u0107icu da bi se razlikovali znakovi velikih u malih slova." },
      { TEXT_FDATITLE_STRINGFILTER_TEXT, "Tekst" },
      { TEXT_FDATEXT_STRINGFILTER_TEXT, "Upi\u0161ite tekst, brojeve ili druge znakove koje \u017Eelite koristiti kao filter za sadr\u017Eaj stupca tablice." },
      { TEXT_FDATITLE_STRINGFILTER_CONDITION, "Uvjeti" },
      { TEXT_FDATEXT_STRINGFILTER_CONDITION, "Mo\u017Eete filtrirati sadr\u017Eaje stupca tablice bazirano na tome da li podaci sadr\u017Ee ili ne sadr\u017Ee, po\u010Dinju sa ili zavr\u0161avaju sa tekstom, brojevima ili nekim drugim znakovima koje ste unijeli u prethodnom polju. Na primjer, mo\u017Eete izabrati prikaz samo Prezimena koja \u0020po\u010Dinju slovom a." },
      { TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, "Prvi sort" },
      { TEXT_FDATEXT_SORTDIALOG_FIRSTSORT, "Izaberite prvi stupac po kojem se sortira." },
      { TEXT_FDATITLE_SORTDIALOG_SECONDSORT, "Drugi sort" },
      { TEXT_FDATEXT_SORTDIALOG_SECONDSORT, "Koristite ovu ku\u0107icu ako sortirate po vi\u0161e nego jednom stupcu. Nakon \u0161to je lista sortirana po stupcu iz ku\u0107ice Prvi sort, lista se sortira po dodatnim stupcima  u redoslijedu." },
      { TEXT_FDATITLE_SORTDIALOG_THIRDSORT, "Tre\u0107i sort" },
      { TEXT_FDATEXT_SORTDIALOG_THIRDSORT, "Koristite ovu ku\u0107icu ako sortirate po vi\u0161e nego jednom stupcu. Nakon \u0161to je lista sortirana po stupcu iz ku\u0107ice Prvi sort, lista se sortira po dodatnim stupcima  u redoslijedu." },
      { TEXT_FDATITLE_SORTDIALOG_FOURTHSORT, "\u010Cetvrti sort" },
      { TEXT_FDATEXT_SORTDIALOG_FOURTHSORT, "Koristite ovu ku\u0107icu ako sortirate po vi\u0161e nego jednom stupcu. Nakon \u0161to je lista sortirana po stupcu iz ku\u0107ice Prvi sort, lista se sortira po dodatnim stupcima  u redoslijedu." },
      { TEXT_FDATITLE_SORTDIALOG_FIFTHSORT, "Peti sort" },
      { TEXT_FDATEXT_SORTDIALOG_FIFTHSORT, "Koristite ovu ku\u0107icu ako sortirate po vi\u0161e nego jednom stupcu. Nakon \u0161to je lista sortirana po stupcu iz ku\u0107ice Prvi sort, lista se sortira po dodatnim stupcima  u redoslijedu." },
      { TEXT_FDATITLE_SORTDIALOG_SORTORDER, "Red sortiranja" },
      { TEXT_FDATEXT_SORTDIALOG_SORTORDER, "Izaberite redoslijed u kojem treba izvesti sort. Bilo uzlazni ili silazni." },
      { TEXT_FDATITLE_BOOLEANFILTER_ITEMS, "Stavke" },
      { TEXT_FDATEXT_BOOLEANFILTER_ITEMS, "Filtrirajte sadr\u017Eaj za ovaj stupac biraju\u0107i da poka\u017Eete ili izabrane ili neizabrane stavke. Mo\u017Eete tako\u0111er izabrati sve stavke, ali ova opcija ne filtrira nikakve podatke iz tablice." },
      { TEXT_FDATITLE_SELECTFILTER_ITEM, "Stavka" },
      { TEXT_FDATEXT_SELECTFILTER_ITEM, "Filtrirajte sadr\u017Eaj za ovaj stupac biraju\u0107i da poka\u017Eete jednu od stavki iz padaju\u0107e liste. " },
      { TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER, "Broj" },
      { TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER, "Upi\u0161ite broj koji \u017Eelite koristiti kao filter za sadr\u017Eaj stupca tablice." },
      { TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER, "Broj2" },
      { TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER, "Upi\u0161ite broj koji \u017Eelite koristiti kao filter za sadr\u017Eaj stupca tablice." },
      { TEXT_FDATITLE_NUMBERFILTER_CONDITION, "Uvjeti" },
      { TEXT_FDATEXT_NUMBERFILTER_CONDITION, "Mo\u017Eete filtrirati sadr\u017Eaje stupaca tablice na tome da li \u017Eelite vidjeti sve brojeve ili samo one manje od, ve\u0107e od, jednake, koji nisu jednaki ili koji su  izme\u0111u navedene(ih) vrijednosti. \u0020Na primjer, mo\u017Eete izabrati prikaz samo brojeva izme\u0111u 1 i 5." },
      { TEXT_FDATITLE_DATEFILTER_STARTDATE, "Datum" },
      { TEXT_FDATEXT_DATEFILTER_STARTDATE, "Upi\u0161ite datum koji \u017Eelite koristiti kao filter za sadr\u017Eaje stupca tablice. Kliknite na ikonu kalendara za pomo\u0107" },
      { TEXT_FDATITLE_DATEFILTER_ENDDATE, "Datum2" },
      { TEXT_FDATEXT_DATEFILTER_ENDDATE, "Upi\u0161ite datum koji \u017Eelite koristiti kao filter za sadr\u017Eaje stupca tablice. Kliknite na ikonu kalendara za pomo\u0107" },
      { TEXT_FDATITLE_DATEFILTER_STARTTIME, "Vrijeme" },
      { TEXT_FDATEXT_DATEFILTER_STARTTIME, "Upi\u0161ite vrijeme koje \u017Eelite koristiti kao filter za sadr\u017Eaje stupca tablice. Kliknite na ikonu sata za pomo\u0107" },
      { TEXT_FDATITLE_DATEFILTER_ENDTIME, "Vrijeme2" },
      { TEXT_FDATEXT_DATEFILTER_ENDTIME, "Upi\u0161ite vrijeme koje \u017Eelite koristiti kao filter za sadr\u017Eaje stupca tablice. Kliknite na ikonu sata za pomo\u0107" },
      { TEXT_FDATITLE_DATEFILTER_CONDITION, "Uvjeti" },
      { TEXT_FDATEXT_DATEFILTER_CONDITION, "Mo\u017Eete filtrirati sadr\u017Eaje stupca tablice bazirano na svim datumima, ili samo na onima od ili do odre\u0111enog datuma, ili izme\u0111u dva navedena datuma. Na primjer, mo\u017Eete izabrati samo prikaz podataka primljenih izme\u0111u 1. i 3. srpnja." },
      { TEXT_FDATITLE_PREVIOUS, "Prethodna stranica" },
      { TEXT_FDATEXT_PREVIOUS, "Kliknite na ovu ikonu da prika\u017Eete sadr\u017Eaj tablice za prethodni skup stavaka koje su prikazane u tablici." },
      { TEXT_FDATITLE_PAGE_ENTRY, "Stranica" },
      { TEXT_FDATEXT_PAGE_ENTRY, "Ako \u017Eelite i\u0107i na odre\u0111enu stranicu podataka tablice, upi\u0161ite broj stranice u ovo polje. Nakon upisivanja broja stranice, kliknite na Kreni." },
      { TEXT_FDATITLE_PAGE_GO_BUTTON, "Gumb Kreni" },
      { TEXT_FDATEXT_PAGE_GO_BUTTON, "Kliknite na ovaj gumb da odete na odre\u0111enu stranicu podataka tablice koju ste unijeli u prethodno polje." },
      { TEXT_FDATITLE_NEXT, "Sljede\u0107a stranica" },
      { TEXT_FDATEXT_NEXT, "Kliknite na ovu ikonu da prika\u017Eete sadr\u017Eaj tablice za sljede\u0107i skup stavaka koje su prikazane u tablici." },
      { TEXT_FDATITLE_SINGLE_SELECTION, "Radio gumb za Pojedina\u010Dni izbor" },
      { TEXT_FDATEXT_SINGLE_SELECTION, "Kliknite na radio gumb da izaberete stavku. \u0020Mo\u017Eete izabrati samo jednu stavku." },
      { TEXT_FDATITLE_MULTIPLE_SELECTION, "Ku\u0107ica za ozna\u010Davanje za Vi\u0161estruki izbor" },
      { TEXT_FDATEXT_MULTIPLE_SELECTION, "Kliknite na ku\u0107icu za ozna\u010Davanje da izaberete stavku. \u0020Mo\u017Eete izabrati vi\u0161e od jedne ku\u0107ice za ozna\u010Davanje." },
      { TEXT_FDATITLE_SELECT_ALL, "Izaberite sve" },
      { TEXT_FDATEXT_SELECT_ALL, "Kliknite na ovu ikonu da izaberete sve stavke u tablici." },
      { TEXT_FDATITLE_DESELECT_ALL, "Poni\u0161tavanje izbora za sve" },
      { TEXT_FDATEXT_DESELECT_ALL, "Kliknite na ovu ikonu da maknete oznaku za sve izabrane stavke u tablici." },
      { TEXT_FDATITLE_SHOW_FILTER_ROW, "Pokazivanje retka filtera" },
      { TEXT_FDATEXT_SHOW_FILTER_ROW, "Kliknite na ovu ikonu da dodate redak tablice koji vam omogu\u0107ava da filtrirate sadr\u017Eaj tablice. Filteri su pokazani pod njima odgovaraju\u0107im zaglavljima stupaca. Kako je pokazano s vezom \"Filter\", ovi filteri su na po\u010Detku prazni." },
      { TEXT_FDATITLE_HIDE_FILTER_ROW, "Skrivanje retka filtera" },
      { TEXT_FDATEXT_HIDE_FILTER_ROW, "Kliknite na ovu ikonu da uklonite redak tablice koji vam omogu\u0107ava da filtrirate sadr\u017Eaj tablice. Filteri su pokazani pod njima odgovaraju\u0107im zaglavljima stupaca. Kako je pokazano s vezom \"Filter\", ovi filteri su na po\u010Detku prazni." },
      { TEXT_FDATITLE_EDIT_FILTER, "Ure\u0111ivanje sadr\u017Eaja filtera" },
      { TEXT_FDATEXT_EDIT_FILTER, "Filteri koji su postavljeni za svaki stupac pokazani su ispod zaglavlja stupaca. Ovi filteri su inicijalno postavljeni na \"Filter\". Kliknite na filter da definirate sadr\u017Eaj filtera za odre\u0111eni stupac." },
      { TEXT_FDATITLE_APPLY_FILTER, "Filter isklju\u010Den" },
      { TEXT_FDATEXT_APPLY_FILTER, "Ova ikona zna\u010Di da je filter neaktivan, \u0161to zna\u010Di da je filter bio definiran, ali u ovom trenutku nije primijenjen. Da aktivirate filter, kliknite na ovu ikonu." },
      { TEXT_FDATITLE_UNAPPLY_FILTER, "Filter uklju\u010Den" },
      { TEXT_FDATEXT_UNAPPLY_FILTER, "Ova ikona zna\u010Di da je filter aktivan. Filter je odre\u0111eni pogled na stavke u listi. Da deaktivirate filter, kliknite na ovu ikonu." },
      { TEXT_FDATITLE_RECYCLE_FILTER, "Recikliranje filtera" },
      { TEXT_FDATEXT_RECYCLE_FILTER, "Podaci u ovom stupcu su bili a\u017Eurirani i moraju biti  reciklirani kroz filter. Kliknite na ovu ikonu da ponovo primijenite filter na sadr\u017Eaj u ovom stupcu tablice." },
      { TEXT_FDATITLE_CLEAR_FILTERS, "O\u010Distiti sve filtere" },
      { TEXT_FDATEXT_CLEAR_FILTERS, "Kliknite na ovu ikonu da obri\u0161ete sadr\u017Eaj iz svih filtera. Svi filteri se tada vra\u0107aju u po\u010Detno stanje \"Filter\"." },
      { TEXT_FDATITLE_CLEAR_SORTS, "O\u010Distite sve sortove" },
      { TEXT_FDATEXT_CLEAR_SORTS, "Kliknite na ovu ikonu da o\u010Distite sort za sve stupce \u0020tablice." },
      { TEXT_FDATITLE_EDIT_SORT, "Ure\u0111ivanje sorta" },
      { TEXT_FDATEXT_EDIT_SORT, "Kliknite na ovu ikonu za ure\u0111ivanje kriterija sortiranja stupaca tablice." },
      { TEXT_FDATITLE_COLLAPSE_TABLE, "Ru\u0161enje tablice" },
      { TEXT_FDATEXT_COLLAPSE_TABLE, "Kliknite na ovu ikonu da sakrijete sadr\u017Eaj tablice. Zaglavlja stupaca tablice, zajedno s redcima tablice koji prikazuju informacije o sortu i filteru, ostaju vidljivi." },
      { TEXT_FDATITLE_EXPAND_TABLE, "\u0160irenje tablice" },
      { TEXT_FDATEXT_EXPAND_TABLE, "Kliknite na ovu ikonu da poka\u017Eete sadr\u017Eaj tablice. " },
      { TEXT_FDATITLE_SHOW_ACTION_BAR, "Omogu\u0107avanje Inline akcijske trake" },
      { TEXT_FDATEXT_SHOW_ACTION_BAR, "Kliknite na ovu ikonu da omogu\u0107ite inline akcijsku traku u tablici." },
      { TEXT_FDATITLE_HIDE_ACTION_BAR, "Onemogu\u0107avanje Inline akcijske trake" },
      { TEXT_FDATEXT_HIDE_ACTION_BAR, "Kliknite na ovu ikonu da onemogu\u0107ite inline akcijsku traku u tablici." },
      { TEXT_FDATITLE_CLOSE_ACTION_BAR, "Zatvaranje Inline akcijske trake" },
      { TEXT_FDATEXT_CLOSE_ACTION_BAR, "Kliknite na ovu ikonu da zatvorite inline akcijsku traku u tablici." },
      { TEXT_FDATITLE_ASCENDING_SORT, "Stupac sortiran u uzlaznom redoslijedu" },
      { TEXT_FDATEXT_ASCENDING_SORT, "Ova ikona ozna\u010Dava da je ovaj stupac sortiran u uzlaznom redoslijedu. Za sort u silaznom redoslijedu kliknite na ovu ikonu." },
      { TEXT_FDATITLE_DESCENDING_SORT, "Stupac sortiran u silaznom redoslijedu" },
      { TEXT_FDATEXT_DESCENDING_SORT, "Ova ikona ozna\u010Dava da je ovaj stupac sortiran u silaznom redoslijedu. Za sort u uzlaznom redoslijedu kliknite na ovu ikonu." },
      { TEXT_FDATITLE_NOT_SORTED, "Stupac nije sortiran" },
      { TEXT_FDATEXT_NOT_SORTED, "Ova ikona ozna\u010Dava da ovaj stupac nije sortiran. Za sort u uzlaznom redoslijedu kliknite na ovu ikonu." },
      { TEXT_FDATITLE_CONFIGURE_COLUMNS, "Konfiguriranje stupaca" },
      { TEXT_FDATEXT_CONFIGURE_COLUMNS, "Kliknite ovu ikonu da konfigurirate stupce tablice." },

      // keys for the ALT text
      { ALT_TAG_IMAGE_PREVIOUS, "Prethodna stranica" },
      { ALT_TAG_IMAGE_NEXT, "Sljede\u0107a stranica" },
      { ALT_TAG_IMAGE_RADIO_ON, "Izabrano" },
      { ALT_TAG_IMAGE_RADIO_OFF, "Nije izabrano" },
      { ALT_TAG_IMAGE_SELECT_ON, "Izabrano" },
      { ALT_TAG_IMAGE_SELECT_OFF, "Nije izabrano" },
      { ALT_TAG_IMAGE_BOOLEAN_FALSE, "La\u017Eno" },
      { ALT_TAG_IMAGE_BOOLEAN_TRUE, "Istina" },
      { ALT_TAG_IMAGE_SELECT_ALL, "Izaberi sve" },
      { ALT_TAG_IMAGE_DESELECT_ALL, "Poni\u0161ti izbor za sve" },
      { ALT_TAG_IMAGE_SHOW_FILTER_ROW, "Poka\u017Ei filter red" },
      { ALT_TAG_IMAGE_HIDE_FILTER_ROW, "Sakrij filter red" },
      { ALT_TAG_IMAGE_APPLY_FILTER, "Filter je neaktivan" },
      { ALT_TAG_IMAGE_UNAPPLY_FILTER, "Filter je aktivan" },
      { ALT_TAG_IMAGE_RECYCLE_FILTER, "Filter mora biti recikliran" },
      { ALT_TAG_IMAGE_CLEAR_FILTERS, "O\u010Disti sve filtere" },
      { ALT_TAG_IMAGE_CLEAR_SORTS, "O\u010Disti sve sortove" },
      { ALT_TAG_IMAGE_EDIT_SORT, "Uredi Sort" },
      { ALT_TAG_IMAGE_SORT_ASCENDING, "Uzlazni redoslijed sorta - kliknite za silazni sort" },
      { ALT_TAG_IMAGE_SORT_DESCENDING, "Silazni redoslijed sorta - kliknite za uzlazni sort" },
      { ALT_TAG_IMAGE_NOT_SORTED, "Nije sortirano - kliknite za uzlazni sort" },
      { ALT_TAG_IMAGE_COLLAPSE_TABLE, "Ru\u0161enje tablice" },
      { ALT_TAG_IMAGE_EXPAND_TABLE, "\u0160irenje tablice" },
      { ALT_TAG_IMAGE_SHOW_ACTIONBAR, "Omogu\u0107avanje Inline akcijske trake" },
      { ALT_TAG_IMAGE_HIDE_ACTIONBAR, "Onemogu\u0107avanje Inline akcijske trake" },
      { ALT_TAG_IMAGE_CLOSE_ACTIONBAR, "Zatvaranje Inline akcijske trake" },
      { ALT_TAG_IMAGE_CONFIGURE_COLUMNS, "Konfiguriranje stupaca" },

      // empty key with empty value
      { "", "" }
   };

}
