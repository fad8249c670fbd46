/*
 * Supplies the fixed set of localized strings for a table component: status lines, buttons, the
 * filter and sort dialogs, help sentences and image labels. Each string is looked up by key
 * through java.util.ResourceBundle. Public String constants name the keys, and one private
 * two-column array pairs each key with its translated value. ListResourceBundle calls getContents
 * to get those rows and answers every lookup from them, so the array is the only data this class
 * holds. The _no suffix on the class name is what lets ResourceBundle.getBundle, asked for
 * BUNDLENAME with a Norwegian locale, pick this class.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle builds the class name from BUNDLENAME plus the locale suffix. Renaming
 * this class or moving its package breaks that match without any error, and lookups then fall back
 * to other bundles in the chain. Only getContents is overridden; key lookup, key listing and
 * fallback to a parent bundle all come from ListResourceBundle.
 */
public class TableResources_no extends ListResourceBundle
{
  /**
   * The base name without the locale suffix, which is the form ResourceBundle.getBundle expects.
   * It names the family of bundles this class belongs to, not this class itself. Because it is a
   * compile-time constant, its value is copied into each class that reads it when that class is
   * compiled.
   */
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";
  /**
   * Every key constant is a public static final String set from a literal, so Java copies its
   * value into any class that uses it. Changing a value here without recompiling those classes
   * leaves them looking up the old key. The four status values each hold one {0} argument slot and
   * begin with a space, and that space is part of the returned text.
   */
  public static final String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL";
  public static final String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED";
  public static final String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED";
  public static final String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED";
  /**
   * This is the only key whose value has two argument slots. With java.text.MessageFormat and the
   * arguments 2 and 5, the value gives Side 2 av 5. A slot with no matching argument stays in the
   * output as literal braces.
   */
  public static final String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT";
  /**
   * TEXT_GO_BUTTON and TEXT_ACTIONS_GO_BUTTON hold the same value but are separate keys, so each
   * can be retranslated on its own. The help sentences for the action list and the page field
   * quote this same word, so a change here should be made there as well.
   */
  public static final String TEXT_GO_BUTTON = "TEXT_GO_BUTTON";
  public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
  /**
   * These are the OK and Cancel labels. The FDATITLE_OK_BUTTON and FDATITLE_CANCEL_BUTTON values
   * are built from the same words with a suffix, so the pairs should stay in step.
   */
  public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
  public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
  /**
   * TEXT_NO_FILTER holds the word that several help sentences quote, inside escaped double quotes,
   * as the starting state of an empty filter. If this value changes, those quoted copies do not
   * change with it.
   */
  public static final String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE";
  public static final String TEXT_NO_FILTER = "TEXT_NO_FILTER";
  /**
   * The string filter has a text field, a condition choice, four match modes and a case option.
   * Its condition key has the same value as the number and date condition keys, but it is a
   * separate row.
   */
  public static final String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT";
  public static final String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION";
  /**
   * The four match-mode labels match the four choices listed in the FDATEXT_STRINGFILTER_CONDITION
   * help sentence. Adding or removing a mode therefore means editing that sentence too.
   */
  public static final String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS";
  public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED";
  public static final String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH";
  public static final String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH";
  public static final String TEXT_STRINGFILTER_MATCHCASE = "TEXT_STRINGFILTER_MATCHCASE";
  /**
   * The number filter has a condition selector, two input labels and the comparison choices. The
   * ENDNUMBER value is the STARTNUMBER value with a 2 appended, which marks it as the second
   * field.
   */
  public static final String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION";
  public static final String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER";
  public static final String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER";
  public static final String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS";
  public static final String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN";
  /**
   * The constant name ends in _EQUAL_TO but its value ends in _EQUAL, unlike the
   * GREATER_THAN_EQUAL_TO constant below. The contents_ row is keyed through the constant, so
   * lookups match only when callers also use the constant rather than a string copied from its
   * name.
   */
  public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
  public static final String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN";
  public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
  public static final String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO";
  public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
  /**
   * BETWEEN and BETWEEN_INCLUSIVE are separate keys. The inclusive value is the plain between
   * label with extra words appended, and that is the only difference between the two rows.
   */
  public static final String TEXT_NUMBERFILTER_BETWEEN = "TEXT_NUMBERFILTER_BETWEEN";
  public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";
  /**
   * The date filter has a date field and a time field for each of two bounds. The second-bound
   * values repeat the first ones with a 2 appended, the same pattern as the number filter labels.
   */
  public static final String TEXT_DATEFILTER_CONDITION = "TEXT_DATEFILTER_CONDITION";
  public static final String TEXT_DATEFILTER_STARTDATE = "TEXT_DATEFILTER_STARTDATE";
  public static final String TEXT_DATEFILTER_ENDDATE = "TEXT_DATEFILTER_ENDDATE";
  public static final String TEXT_DATEFILTER_STARTTIME = "TEXT_DATEFILTER_STARTTIME";
  public static final String TEXT_DATEFILTER_ENDTIME = "TEXT_DATEFILTER_ENDTIME";
  /**
   * ALL_DATES, BEFORE, AFTER and BETWEEN are the four date conditions. The
   * FDATEXT_DATEFILTER_CONDITION help sentence describes the same four in words.
   */
  public static final String TEXT_DATEFILTER_ALL_DATES = "TEXT_DATEFILTER_ALL_DATES";
  public static final String TEXT_DATEFILTER_BEFORE = "TEXT_DATEFILTER_BEFORE";
  public static final String TEXT_DATEFILTER_AFTER = "TEXT_DATEFILTER_AFTER";
  public static final String TEXT_DATEFILTER_BETWEEN = "TEXT_DATEFILTER_BETWEEN";
  /**
   * The five sort-level constants are named with ordinal words, but their values use zero-based
   * suffixes: FIRSTSORT looks up TEXT_SORTDIALOG_SORT0 and FIFTHSORT looks up
   * TEXT_SORTDIALOG_SORT4. A key built as TEXT_SORTDIALOG_SORT plus an index from 0 to 4 matches
   * these constants.
   */
  public static final String TEXT_SORTDIALOG_FIRSTSORT = "TEXT_SORTDIALOG_SORT0";
  public static final String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1";
  public static final String TEXT_SORTDIALOG_THIRDSORT = "TEXT_SORTDIALOG_SORT2";
  public static final String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3";
  public static final String TEXT_SORTDIALOG_FIFTHSORT = "TEXT_SORTDIALOG_SORT4";
  /**
   * The FDATEXT_SORTDIALOG_SORTORDER help sentence names the ascending and descending labels word
   * for word and tells the user to pick one of them.
   */
  public static final String TEXT_SORTDIALOG_ASCENDING = "TEXT_SORTDIALOG_ASCENDING";
  public static final String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING";
  /**
   * TRUE, FALSE and EITHER are the three boolean filter choices. The FDATEXT_BOOLEANFILTER_ITEMS
   * help sentence states that the EITHER choice does not filter the table data.
   */
  public static final String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS";
  public static final String TEXT_BOOLEANFILTER_TRUE = "TEXT_BOOLEANFILTER_TRUE";
  public static final String TEXT_BOOLEANFILTER_FALSE = "TEXT_BOOLEANFILTER_FALSE";
  public static final String TEXT_BOOLEANFILTER_EITHER = "TEXT_BOOLEANFILTER_EITHER";
  /**
   * The _HEADER keys give separate, shorter wordings for the same two states as TRUE and FALSE
   * above, so a header can word them differently from the list choices.
   */
  public static final String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER";
  public static final String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER";
  /**
   * This is the only label for the select filter. Its help sentence speaks of picking one entry
   * from a selection list.
   */
  public static final String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM";
  /**
   * Both action-list values contain the surrounding dashes, so any caller that shows them gets the
   * dashes without adding them.
   */
  public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL";
  public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL";
  /**
   * TEXT_STATUSINFOFILTER_ITEMS has the same value as TEXT_BOOLEANFILTER_ITEMS, but they are
   * separate rows, so changing one leaves the other unchanged.
   */
  public static final String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS";
  /**
   * From here on the keys come in FDATEXT and FDATITLE pairs that share a suffix. In the rows of
   * contents_, the FDATITLE value is a short label and the FDATEXT value is a full sentence about
   * the same control. Adding a control therefore means adding both rows to keep the pairing.
   */
  public static final String TEXT_FDATEXT_ACTIONS = "TEXT_FDATEXT_ACTIONS";
  public static final String TEXT_FDATITLE_ACTIONS = "TEXT_FDATITLE_ACTIONS";
  /**
   * The help sentences for the actions list and for its go button both name the button by the
   * TEXT_GO_BUTTON word, which ties them to that value.
   */
  public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";
  public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";
  /**
   * The OK help sentence says data are entered, stored and the window closed. The Cancel sentence
   * says the window closes without storing anything, so the two describe opposite outcomes of the
   * same dialog.
   */
  public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
  public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
  public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
  public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_CANCEL_BUTTON";
  /**
   * This help pair covers the case option. Its FDATITLE value is the same string as
   * TEXT_STRINGFILTER_MATCHCASE but sits in its own row.
   */
  public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";
  public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";
  /**
   * The FDATEXT_STRINGFILTER_CONDITION help sentence refers to the field before it, the text
   * input, so its wording assumes the text field comes before the condition choice.
   */
  public static final String TEXT_FDATEXT_STRINGFILTER_TEXT = "TEXT_FDATEXT_STRINGFILTER_TEXT";
  public static final String TEXT_FDATITLE_STRINGFILTER_TEXT = "TEXT_FDATITLE_STRINGFILTER_TEXT";
  public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION";
  public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION = "TEXT_FDATITLE_STRINGFILTER_CONDITION";
  /**
   * The help pairs for the five sort levels use the same zero-based value suffixes as the dialog
   * labels. The second to fifth FDATEXT values are the same sentence, and it names the first sort
   * box by its label, so editing that label means editing all four.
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
   * The sort-order FDATEXT value quotes the ascending and descending labels, so these three rows
   * have to agree.
   */
  public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";
  public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER = "TEXT_FDATITLE_SORTDIALOG_SORTORDER";
  /**
   * These are the help rows for the boolean and select filters. The boolean sentence states that
   * choosing all items leaves the table data unfiltered.
   */
  public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";
  public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";
  public static final String TEXT_FDATEXT_SELECTFILTER_ITEM = "TEXT_FDATEXT_SELECTFILTER_ITEM";
  public static final String TEXT_FDATITLE_SELECTFILTER_ITEM = "TEXT_FDATITLE_SELECTFILTER_ITEM";
  /**
   * The start-number and end-number help sentences are identical; only their titles differ, by the
   * trailing 2.
   */
  public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
  public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";
  public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
  public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";
  /**
   * The number-condition help sentence lists all, less than, greater than, equal, not equal and
   * between as the choices, and gives 1 and 5 as an example range.
   */
  public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";
  public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";
  /**
   * In these date and time help pairs, each date sentence mentions a calendar icon and each time
   * sentence a clock icon.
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
   * The date-condition help sentence gives the first and third day of a month as its example
   * range. That example is fixed text, not a formatted argument, so no date formatting is applied
   * to it.
   */
  public static final String TEXT_FDATEXT_DATEFILTER_CONDITION = "TEXT_FDATEXT_DATEFILTER_CONDITION";
  public static final String TEXT_FDATITLE_DATEFILTER_CONDITION = "TEXT_FDATITLE_DATEFILTER_CONDITION";
  /**
   * These are the paging help rows: previous and next page, a page-number field and its go button.
   * The page-entry sentence tells the user to type a number and then press the button named by the
   * TEXT_GO_BUTTON word.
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
   * The single-selection help sentence says only one item can be chosen, and the
   * multiple-selection sentence says several boxes can be ticked.
   */
  public static final String TEXT_FDATEXT_SINGLE_SELECTION = "TEXT_FDATEXT_SINGLE_SELECTION";
  public static final String TEXT_FDATITLE_SINGLE_SELECTION = "TEXT_FDATITLE_SINGLE_SELECTION";
  public static final String TEXT_FDATEXT_MULTIPLE_SELECTION = "TEXT_FDATEXT_MULTIPLE_SELECTION";
  public static final String TEXT_FDATITLE_MULTIPLE_SELECTION = "TEXT_FDATITLE_MULTIPLE_SELECTION";
  /**
   * The FDATITLE values for select-all and deselect-all equal the ALT_TAG_IMAGE_SELECT_ALL and
   * ALT_TAG_IMAGE_DESELECT_ALL values, but they are separate rows.
   */
  public static final String TEXT_FDATEXT_SELECT_ALL = "TEXT_FDATEXT_SELECT_ALL";
  public static final String TEXT_FDATITLE_SELECT_ALL = "TEXT_FDATITLE_SELECT_ALL";
  public static final String TEXT_FDATEXT_DESELECT_ALL = "TEXT_FDATEXT_DESELECT_ALL";
  public static final String TEXT_FDATITLE_DESELECT_ALL = "TEXT_FDATITLE_DESELECT_ALL";
  /**
   * Both the show and the hide filter-row help sentences quote the TEXT_NO_FILTER word as the
   * starting state of each filter.
   */
  public static final String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW";
  public static final String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW";
  public static final String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW";
  public static final String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW";
  /**
   * The edit-filter help sentence also quotes that word, and it places the filters under the
   * column headers.
   */
  public static final String TEXT_FDATEXT_EDIT_FILTER = "TEXT_FDATEXT_EDIT_FILTER";
  public static final String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER";
  /**
   * In the rows, the APPLY_FILTER title and help describe the filter as inactive, and the
   * UNAPPLY_FILTER ones describe it as active; the ALT_TAG_IMAGE pair follows the same split. So
   * each key name states what a click does, while its value states the current state.
   */
  public static final String TEXT_FDATEXT_APPLY_FILTER = "TEXT_FDATEXT_APPLY_FILTER";
  public static final String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER";
  public static final String TEXT_FDATEXT_UNAPPLY_FILTER = "TEXT_FDATEXT_UNAPPLY_FILTER";
  public static final String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER";
  /**
   * The recycle-filter help sentence says the column data changed and the filter has to be applied
   * again. Its image label says the same in short form.
   */
  public static final String TEXT_FDATEXT_RECYCLE_FILTER = "TEXT_FDATEXT_RECYCLE_FILTER";
  public static final String TEXT_FDATITLE_RECYCLE_FILTER = "TEXT_FDATITLE_RECYCLE_FILTER";
  /**
   * The clear-filters help sentence describes resetting every filter to the TEXT_NO_FILTER word.
   * The clear-sorts sentence describes removing every column sort.
   */
  public static final String TEXT_FDATEXT_CLEAR_FILTERS = "TEXT_FDATEXT_CLEAR_FILTERS";
  public static final String TEXT_FDATITLE_CLEAR_FILTERS = "TEXT_FDATITLE_CLEAR_FILTERS";
  public static final String TEXT_FDATEXT_CLEAR_SORTS = "TEXT_FDATEXT_CLEAR_SORTS";
  public static final String TEXT_FDATITLE_CLEAR_SORTS = "TEXT_FDATITLE_CLEAR_SORTS";
  public static final String TEXT_FDATEXT_EDIT_SORT = "TEXT_FDATEXT_EDIT_SORT";
  public static final String TEXT_FDATITLE_EDIT_SORT = "TEXT_FDATITLE_EDIT_SORT";
  /**
   * The collapse help sentence says headers and any sort or filter rows stay visible while the
   * content is hidden. The expand sentence says the content is shown again.
   */
  public static final String TEXT_FDATEXT_COLLAPSE_TABLE = "TEXT_FDATEXT_COLLAPSE_TABLE";
  public static final String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE";
  public static final String TEXT_FDATEXT_EXPAND_TABLE = "TEXT_FDATEXT_EXPAND_TABLE";
  public static final String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE";
  /**
   * From here the FDATITLE constant comes before the FDATEXT one. Declaration order has no effect,
   * because lookups go by the key value.
   */
  public static final String TEXT_FDATITLE_SHOW_ACTION_BAR = "TEXT_FDATITLE_SHOW_ACTION_BAR";
  public static final String TEXT_FDATEXT_SHOW_ACTION_BAR = "TEXT_FDATEXT_SHOW_ACTION_BAR";
  public static final String TEXT_FDATITLE_HIDE_ACTION_BAR = "TEXT_FDATITLE_HIDE_ACTION_BAR";
  public static final String TEXT_FDATEXT_HIDE_ACTION_BAR = "TEXT_FDATEXT_HIDE_ACTION_BAR";
  public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR = "TEXT_FDATITLE_CLOSE_ACTION_BAR";
  public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR = "TEXT_FDATEXT_CLOSE_ACTION_BAR";
  /**
   * Each sort-state help sentence names the order a click switches to: ascending goes to
   * descending, descending goes to ascending, and not sorted goes to ascending. The
   * ALT_TAG_IMAGE_SORT_ and NOT_SORTED values repeat that same cycle.
   */
  public static final String TEXT_FDATITLE_ASCENDING_SORT = "TEXT_FDATITLE_ASCENDING_SORT";
  public static final String TEXT_FDATEXT_ASCENDING_SORT = "TEXT_FDATEXT_ASCENDING_SORT";
  public static final String TEXT_FDATITLE_DESCENDING_SORT = "TEXT_FDATITLE_DESCENDING_SORT";
  public static final String TEXT_FDATEXT_DESCENDING_SORT = "TEXT_FDATEXT_DESCENDING_SORT";
  public static final String TEXT_FDATITLE_NOT_SORTED = "TEXT_FDATITLE_NOT_SORTED";
  public static final String TEXT_FDATEXT_NOT_SORTED = "TEXT_FDATEXT_NOT_SORTED";
  /**
   * The ALT_TAG_IMAGE_ keys hold short labels, and most of them repeat an FDATITLE value or a
   * state word from above. They are stored in their own rows, so a change to one wording does not
   * carry over to the other.
   */
  public static final String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS";
  public static final String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT";
  /**
   * The RADIO and SELECT on/off keys share the same two values.
   */
  public static final String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON";
  public static final String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF";
  public static final String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON";
  public static final String ALT_TAG_IMAGE_SELECT_OFF = "ALT_TAG_IMAGE_SELECT_OFF";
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
   * Each sort image label puts the current state and the result of a click in one value, joined by
   * a dash, so it needs no argument slot.
   */
  public static final String ALT_TAG_IMAGE_SORT_ASCENDING = "ALT_TAG_IMAGE_SORT_ASCENDING";
  public static final String ALT_TAG_IMAGE_SORT_DESCENDING = "ALT_TAG_IMAGE_SORT_DESCENDING";
  public static final String ALT_TAG_IMAGE_NOT_SORTED = "ALT_TAG_IMAGE_NOT_SORTED";
  public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE = "ALT_TAG_IMAGE_COLLAPSE_TABLE";
  public static final String ALT_TAG_IMAGE_EXPAND_TABLE = "ALT_TAG_IMAGE_EXPAND_TABLE";
  /**
   * The show and hide action-bar labels equal the FDATITLE_SHOW_ACTION_BAR and
   * FDATITLE_HIDE_ACTION_BAR values word for word.
   */
  public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
  public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
  public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";
  
  
  /**
   * Each row is a two-element array of key then value, the layout ListResourceBundle requires.
   * Element 0 must be a String key, element 1 is what getObject returns, and getString casts it to
   * String. Rows may come in any order, but each key should appear only once: the lookup is kept
   * in a map, so a repeated key leaves only one of its values reachable. Non-ASCII letters are
   * written as backslash-u escapes, so the source stays ASCII whatever encoding the compiler
   * assumes, and literal double quotes inside values are escaped with a backslash.
   */
  private static final Object[][]contents_ = { 
      { TEXT_STATUS_TOTAL," Totalt: {0}" },
      { TEXT_STATUS_FILTERED," Filtrert: {0}" },
      { TEXT_STATUS_DISPLAYED," Vist: {0}" },
      { TEXT_STATUS_SELECTED," Valgt: {0}" },
      { TEXT_PAGE_COUNT,"Side {0} av {1}"},
      { TEXT_GO_BUTTON,"Utf\u00F8r" },
      { TEXT_ACTIONS_GO_BUTTON,"Utf\u00F8r" },
      { TEXT_OK_BUTTON,"OK" },
      { TEXT_CANCEL_BUTTON,"Avbryt" },
      { TEXT_SELECTION_COLUMN_TITLE,"Velg" },
      { TEXT_NO_FILTER,"Filter" },
      { TEXT_STRINGFILTER_CONTAINS,"Inneholder" },
      { TEXT_STRINGFILTER_NOT_CONTAINED,"Inneholder ikke" },
      { TEXT_STRINGFILTER_STARTSWITH,"Starter med" },
      { TEXT_STRINGFILTER_ENDSWITH,"Slutter med" },
      { TEXT_STRINGFILTER_MATCHCASE,"Samsvar store/sm\u00E5 bokstaver" },
      { TEXT_STRINGFILTER_TEXT,"Tekst" },
      { TEXT_STRINGFILTER_CONDITION,"Betingelse" },
      { TEXT_SORTDIALOG_FIRSTSORT,"F\u00F8rste sortering" },
      { TEXT_SORTDIALOG_SECONDSORT,"Andre sortering" },
      { TEXT_SORTDIALOG_THIRDSORT,"Tredje sortering" },
      { TEXT_SORTDIALOG_FOURTHSORT,"Fjerde sortering" },
      { TEXT_SORTDIALOG_FIFTHSORT,"Femte sortering" },
      { TEXT_SORTDIALOG_ASCENDING,"Stigende" },
      { TEXT_SORTDIALOG_DESCENDING,"Synkende" },
      { TEXT_BOOLEANFILTER_ITEMS,"Elementer" },
      { TEXT_BOOLEANFILTER_TRUE,"Merkede elementer" },
      { TEXT_BOOLEANFILTER_FALSE,"Ikke merkede elementer" },
      { TEXT_BOOLEANFILTER_EITHER,"Alle elementer" },
      { TEXT_BOOLEANFILTER_TRUE_HEADER,"Merket av" },
      { TEXT_BOOLEANFILTER_FALSE_HEADER,"Ikke merket av" },
      { TEXT_NUMBERFILTER_CONDITION,"Betingelse" },
      { TEXT_NUMBERFILTER_STARTNUMBER,"Tall" },
      { TEXT_NUMBERFILTER_ENDNUMBER,"Tall 2" },
      { TEXT_NUMBERFILTER_ALL_NUMBERS,"Alle tall" },
      { TEXT_NUMBERFILTER_LESS_THAN,"Tall mindre enn" },
      { TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO,"Tall mindre enn eller lik" },
      { TEXT_NUMBERFILTER_GREATER_THAN,"Tall st\u00F8rre enn" },
      { TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO,"Tall st\u00F8rre enn eller lik" },
      { TEXT_NUMBERFILTER_EQUAL_TO,"Tall lik" },
      { TEXT_NUMBERFILTER_NOT_EQUAL_TO,"Tall ikke lik" },
      { TEXT_NUMBERFILTER_BETWEEN,"Tall mellom" },
      { TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE,"Tall mellom og til og med" },
      { TEXT_DATEFILTER_CONDITION,"Betingelse" },
      { TEXT_DATEFILTER_STARTDATE,"Dato" },
      { TEXT_DATEFILTER_ENDDATE,"Dato 2" },
      { TEXT_DATEFILTER_STARTTIME,"Klokkeslett" },
      { TEXT_DATEFILTER_ENDTIME,"Klokkeslett 2" },
      { TEXT_DATEFILTER_ALL_DATES,"Alle datoer" },
      { TEXT_DATEFILTER_BEFORE,"Datoer til" },
      { TEXT_DATEFILTER_AFTER,"Datoer fra" },
      { TEXT_DATEFILTER_BETWEEN,"Datoer mellom" },
      { TEXT_SELECTFILTER_ITEM,"Element" },
      { TEXT_TABLE_ACTIONS_LABEL,"--- Tabellhandlinger ---" },
      { TEXT_TABLE_ACTIONS_SELECT_LABEL,"--- Velg handling ---" },
      { TEXT_STATUSINFOFILTER_ITEMS,"Elementer" },
      { TEXT_FDATITLE_ACTIONS,"Liste over handlinger" },
      { TEXT_FDATEXT_ACTIONS,"Dette er en liste over handlinger. N\u00E5r du har valgt en handling, klikker du p\u00E5 Utf\u00F8r-knappen." },
      { TEXT_FDATITLE_ACTIONS_GO_BUTTON,"Utf\u00F8r-knapp" },
      { TEXT_FDATEXT_ACTIONS_GO_BUTTON,"Klikk p\u00E5 denne knappen for \u00E5 utf\u00F8re handlingen som er valgt fra listen." },
      { TEXT_FDATITLE_OK_BUTTON,"OK-knapp" },
      { TEXT_FDATEXT_OK_BUTTON,"Klikk p\u00E5 denne knappen for \u00E5 registrere og lagre data og deretter lukke vinduet." },
      { TEXT_FDATITLE_CANCEL_BUTTON,"Avbryt-knapp" },
      { TEXT_FDATEXT_CANCEL_BUTTON,"Klikk p\u00E5 denne knappen for \u00E5 lukke vinduet uten \u00E5 legge inn eller lagre data." },
      { TEXT_FDATITLE_STRINGFILTER_MATCHCASE,"Samsvar store/sm\u00E5 bokstaver" },
      { TEXT_FDATEXT_STRINGFILTER_MATCHCASE,"Merk av i denne boksen for \u00E5 skille mellom store og sm\u00E5 bokstaver." },
      { TEXT_FDATITLE_STRINGFILTER_TEXT,"Tekst" },
      { TEXT_FDATEXT_STRINGFILTER_TEXT,"Skriv teksten, tallene eller tegnene du vil bruke til \u00E5 filtrere innholdet i tabellkolonnen." },
      { TEXT_FDATITLE_STRINGFILTER_CONDITION,"Betingelse" },
      { TEXT_FDATEXT_STRINGFILTER_CONDITION,"Du kan filtrere innholdet i tabellkolonnen, avhengig av om dataene inneholder, ikke inneholder, starter med eller slutter med teksten, tallene eller de andre tegnene du skrev i det forrige feltet. Du kan for eksempel velge \u00E5 vise bare etternavn som starter med bokstaven a." },
      { TEXT_FDATITLE_SORTDIALOG_FIRSTSORT,"F\u00F8rste sortering" },
      { TEXT_FDATEXT_SORTDIALOG_FIRSTSORT,"Velg den f\u00F8rste kolonnen du vil sortere etter." },
      { TEXT_FDATITLE_SORTDIALOG_SECONDSORT,"Andre sortering" },
      { TEXT_FDATEXT_SORTDIALOG_SECONDSORT,"Bruk denne boksen hvis du skal sortere etter flere enn en kolonne. Etter at listen er sortert etter kolonne i boksen F\u00F8rste sortering, sorteres listen etter flere kolonner i rekkef\u00F8lge." },
      { TEXT_FDATITLE_SORTDIALOG_THIRDSORT,"Tredje sortering" },
      { TEXT_FDATEXT_SORTDIALOG_THIRDSORT,"Bruk denne boksen hvis du skal sortere etter flere enn en kolonne. Etter at listen er sortert etter kolonne i boksen F\u00F8rste sortering, sorteres listen etter flere kolonner i rekkef\u00F8lge." },
      { TEXT_FDATITLE_SORTDIALOG_FOURTHSORT,"Fjerde sortering" },
      { TEXT_FDATEXT_SORTDIALOG_FOURTHSORT,"Bruk denne boksen hvis du skal sortere etter flere enn en kolonne. Etter at listen er sortert etter kolonne i boksen F\u00F8rste sortering, sorteres listen etter flere kolonner i rekkef\u00F8lge." },
      { TEXT_FDATITLE_SORTDIALOG_FIFTHSORT,"Femte sortering" },
      { TEXT_FDATEXT_SORTDIALOG_FIFTHSORT,"Bruk denne boksen hvis du skal sortere etter flere enn en kolonne. Etter at listen er sortert etter kolonne i boksen F\u00F8rste sortering, sorteres listen etter flere kolonner i rekkef\u00F8lge." },
      { TEXT_FDATITLE_SORTDIALOG_SORTORDER,"Sorteringsrekkef\u00F8lge" },
      { TEXT_FDATEXT_SORTDIALOG_SORTORDER,"Velg rekkef\u00F8lgen du vil sortere i. Velg Stigende eller Synkende." },
      { TEXT_FDATITLE_BOOLEANFILTER_ITEMS,"Elementer" },
      { TEXT_FDATEXT_BOOLEANFILTER_ITEMS,"Filtrer innholdet for denne kolonnen ved \u00E5 vise valgte elementer eller ikke-valgte elementer. Du kan ogs\u00E5 velge alle elementer, men dette alternativet filtrer ikke tabelldata." },
      { TEXT_FDATITLE_SELECTFILTER_ITEM,"Element" },
      { TEXT_FDATEXT_SELECTFILTER_ITEM,"Filtrer innholdet for denne kolonnen ved \u00E5 vise ett av elementene i valglisten." },
      { TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER,"Tall" },
      { TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER,"Skriv tallet du vil bruke til \u00E5 filtrere innholdet i tabellkolonnen." },
      { TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER,"Tall 2" },
      { TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER,"Skriv tallet du vil bruke til \u00E5 filtrere innholdet i tabellkolonnen." },
      { TEXT_FDATITLE_NUMBERFILTER_CONDITION,"Betingelse" },
      { TEXT_FDATEXT_NUMBERFILTER_CONDITION,"Du kan filtrere innholdet i tabellkolonnen avhengig av om du vil se alle tall eller bare tall mindre enn, st\u00F8rre enn, lik, ikke lik eller mellom den oppgitte verdien (verdiene).  Du kan for eksempel velge \u00E5 vise tall mellom 1 og 5." },
      { TEXT_FDATITLE_DATEFILTER_STARTDATE,"Dato" },
      { TEXT_FDATEXT_DATEFILTER_STARTDATE,"Skriv datoen du vil bruke til \u00E5 filtrere innholdet i tabellkolonnen.  Klikk p\u00E5 kalenderikonet hvis du trenger hjelp." },
      { TEXT_FDATITLE_DATEFILTER_ENDDATE,"Dato 2" },
      { TEXT_FDATEXT_DATEFILTER_ENDDATE,"Skriv datoen du vil bruke til \u00E5 filtrere innholdet i tabellkolonnen.  Klikk p\u00E5 kalenderikonet hvis du trenger hjelp." },
      { TEXT_FDATITLE_DATEFILTER_STARTTIME,"Klokkeslett" },
      { TEXT_FDATEXT_DATEFILTER_STARTTIME,"Skriv klokkeslettet du vil bruke til \u00E5 filtrere innholdet i tabellkolonnen.  Klikk p\u00E5 klokkeikonet hvis du trenger hjelp." },
      { TEXT_FDATITLE_DATEFILTER_ENDTIME,"Klokkeslett 2" },
      { TEXT_FDATEXT_DATEFILTER_ENDTIME,"Skriv klokkeslettet du vil bruke til \u00E5 filtrere innholdet i tabellkolonnen.  Klikk p\u00E5 klokkeikonet hvis du trenger hjelp." },
      { TEXT_FDATITLE_DATEFILTER_CONDITION,"Betingelse" },
      { TEXT_FDATEXT_DATEFILTER_CONDITION,"Du kan filtrere innhold i tabellkolonnen basert p\u00E5 alle datoer, datoer til eller fra en bestemt dato eller datoer mellom to oppgitte datoer.  Du kan for eksempel velge \u00E5 vise data som er mottatt mellom 1. og 3. juli." },
      { TEXT_FDATITLE_PREVIOUS,"Forrige side" },
      { TEXT_FDATEXT_PREVIOUS,"Klikk p\u00E5 dette ikonet for \u00E5 vise tabellinnholdet for det forrige settet med elementer som vises i tabellen." },
      { TEXT_FDATITLE_PAGE_ENTRY,"Side" },
      { TEXT_FDATEXT_PAGE_ENTRY,"Hvis du vil g\u00E5 til en bestemt side med tabelldata, skriver du sidetallet i dette feltet. Klikk p\u00E5 Utf\u00F8r etter at du har skrevet sidetallet." },
      { TEXT_FDATITLE_PAGE_GO_BUTTON,"Utf\u00F8r-knapp" },
      { TEXT_FDATEXT_PAGE_GO_BUTTON,"Klikk p\u00E5 denne knappen hvis du vil g\u00E5 til en bestemt side med tabelldata oppgitt i det forrige feltet." },
      { TEXT_FDATITLE_NEXT,"Neste side" },
      { TEXT_FDATEXT_NEXT,"Klikk p\u00E5 dette ikonet for \u00E5 vise tabellinnholdet for det neste settet med elementer som vises i tabellen." },
      { TEXT_FDATITLE_SINGLE_SELECTION,"Valgknapp for ett valg" },
      { TEXT_FDATEXT_SINGLE_SELECTION,"Klikk p\u00E5 en valgknapp for \u00E5 velge et element.  Du kan bare velge ett element." },
      { TEXT_FDATITLE_MULTIPLE_SELECTION,"Avmerkingsboks for flere valg" },
      { TEXT_FDATEXT_MULTIPLE_SELECTION,"Klikk p\u00E5 en avmerkingsboks for \u00E5 velge et element. Du kan velge flere avmerkingsbokser." },
      { TEXT_FDATITLE_SELECT_ALL,"Velg alle" },
      { TEXT_FDATEXT_SELECT_ALL,"Klikk p\u00E5 dette ikonet for \u00E5 velge alle elementer i tabellen." },
      { TEXT_FDATITLE_DESELECT_ALL,"Opphev valg" },
      { TEXT_FDATEXT_DESELECT_ALL,"Klikk p\u00E5 dette ikonet for \u00E5 oppheve merkingen av alle valgte elementer i tabellen." },
      { TEXT_FDATITLE_SHOW_FILTER_ROW,"Vis filterrad" },
      { TEXT_FDATEXT_SHOW_FILTER_ROW,"Klikk p\u00E5 dette ikonet for \u00E5 legge til en tabellrad slik at du kan filtrere tabellinnhold. Filtrene blir vist under de respektive kolonneoverskriftene. I utgangspunktet er disse filtrene tomme, som oppgitt med koblingen \"Filter\"." },
      { TEXT_FDATITLE_HIDE_FILTER_ROW,"Skul filterrad" },
      { TEXT_FDATEXT_HIDE_FILTER_ROW,"Klikk p\u00E5 dette ikonet for \u00E5 fjerne en tabellrad slik at du kan filtrere tabellinnhold. Filtrene blir vist under de respektive kolonneoverskriftene. I utgangspunktet er disse filtrene tomme, som oppgitt med koblingen \"Filter\"." },
      { TEXT_FDATITLE_EDIT_FILTER,"Rediger filterinnhold" },
      { TEXT_FDATEXT_EDIT_FILTER,"Filtrene som er definert for hver kolonne, blir vist under kolonneoverskriftene. I utgangspunktet er disse filtrene satt til \"Filter\". Klikk p\u00E5 filteret for \u00E5 definere filterinnholdet for et bestemt kolonne." },
      { TEXT_FDATITLE_APPLY_FILTER,"Filter Av" },
      { TEXT_FDATEXT_APPLY_FILTER,"Dette ikonet angir at et filter er inaktivt, det vil si at det er definert men ikke i bruk. Klikk p\u00E5 dette ikonet for \u00E5 aktivere filteret." },
      { TEXT_FDATITLE_UNAPPLY_FILTER,"Filter P\u00E5" },
      { TEXT_FDATEXT_UNAPPLY_FILTER,"Dette ikonet angir at et filter er aktivt. Et filter er et bestemt utsnitt av elementene i en liste. Klikk p\u00E5 dette ikonet for \u00E5 deaktivere filteret." },
      { TEXT_FDATITLE_RECYCLE_FILTER,"Resirkuleringsfilter" },
      { TEXT_FDATEXT_RECYCLE_FILTER,"Dataene i denne kolonnen er oppdatert og m\u00E5 resirkuleres ved hjelp av filteret. Klikk p\u00E5 dette ikonet for \u00E5 bruke filteret p\u00E5 nytt p\u00E5 innholdet i denne tabellkolonnen." },
      { TEXT_FDATITLE_CLEAR_FILTERS,"T\u00F8m alle filtre" },
      { TEXT_FDATEXT_CLEAR_FILTERS,"Klikk p\u00E5 dette ikonet for \u00E5 slette innholdet i alle filtrene. Da settes alle filtrene tilbake til sin opprinnelige status, det vil si til \"Filter\"." },
      { TEXT_FDATITLE_CLEAR_SORTS,"T\u00F8m alle sorteringer" },
      { TEXT_FDATEXT_CLEAR_SORTS,"Klikk p\u00E5 dette ikonet for \u00E5 slette alle kolonnesorteringer i tabellen." },
      { TEXT_FDATITLE_EDIT_SORT,"Rediger sortering" },
      { TEXT_FDATEXT_EDIT_SORT,"Klikk p\u00E5 dette ikonet for \u00E5 redigere sorteringsvilk\u00E5r for tabellkolonner." },
      { TEXT_FDATITLE_COLLAPSE_TABLE,"Komprimer tabell" },
      { TEXT_FDATEXT_COLLAPSE_TABLE,"Klikk p\u00E5 dette ikonet for \u00E5 skjule tabellinnhold. Tabelloverskrifter og eventuelle tabellrader som viser sortering og filterinformasjon, forblir synlig." },
      { TEXT_FDATITLE_EXPAND_TABLE,"Utvid tabell" },
      { TEXT_FDATEXT_EXPAND_TABLE,"Klikk p\u00E5 dette ikonet for \u00E5 vise tabellinnholdet." },
      { TEXT_FDATITLE_SHOW_ACTION_BAR,"Aktiver innebygd handlingslinje" },
      { TEXT_FDATEXT_SHOW_ACTION_BAR,"Klikk p\u00E5 dette ikonet for \u00E5 aktivere den innebygde handlingslinjen i tabellen." },
      { TEXT_FDATITLE_HIDE_ACTION_BAR,"Deaktiver innebygd handlingslinje" },
      { TEXT_FDATEXT_HIDE_ACTION_BAR,"Klikk p\u00E5 dette ikonet for \u00E5 deaktivere den innebygde handlingslinjen i tabellen." },
      { TEXT_FDATITLE_ASCENDING_SORT,"Kolonne sortert i stigende rekkef\u00F8lge" },
      { TEXT_FDATEXT_ASCENDING_SORT,"Dette ikonet viser at denne kolonnen er sortert i stigende rekkef\u00F8lge. Klikk p\u00E5 dette ikonet for \u00E5 sortere i synkende rekkef\u00F8lge." },
      { TEXT_FDATITLE_DESCENDING_SORT,"Kolonne sortert i synkende rekkef\u00F8lge" },
      { TEXT_FDATEXT_DESCENDING_SORT,"Dette ikonet viser at denne kolonnen er sortert i synkende rekkef\u00F8lge. Klikk p\u00E5 dette ikonet for \u00E5 sortere i stigende rekkef\u00F8lge." },
      { TEXT_FDATITLE_NOT_SORTED,"Kolonne ikke sortert" },
      { TEXT_FDATEXT_NOT_SORTED,"Dette ikonet viser at denne kolonnen ikke er sortert. Klikk p\u00E5 dette ikonet for \u00E5 sortere i stigende rekkef\u00F8lge." },
      { ALT_TAG_IMAGE_PREVIOUS,"Forrige side" },
      { ALT_TAG_IMAGE_NEXT,"Neste side" },
      { ALT_TAG_IMAGE_RADIO_ON,"Valgt" },
      { ALT_TAG_IMAGE_RADIO_OFF,"Ikke valgt" },
      { ALT_TAG_IMAGE_SELECT_ON,"Valgt" },
      { ALT_TAG_IMAGE_SELECT_OFF,"Ikke valgt" },
      { ALT_TAG_IMAGE_BOOLEAN_FALSE,"Usann" },
      { ALT_TAG_IMAGE_BOOLEAN_TRUE,"Sann" },
      { ALT_TAG_IMAGE_SELECT_ALL,"Velg alle" },
      { ALT_TAG_IMAGE_DESELECT_ALL,"Opphev valg" },
      { ALT_TAG_IMAGE_SHOW_FILTER_ROW,"Vis filterrad" },
      { ALT_TAG_IMAGE_HIDE_FILTER_ROW,"Skul filterrad" },
      { ALT_TAG_IMAGE_APPLY_FILTER,"Filter er inaktivt" },
      { ALT_TAG_IMAGE_UNAPPLY_FILTER,"Filter er aktivt" },
      { ALT_TAG_IMAGE_RECYCLE_FILTER,"Filter m\u00E5 resirkuleres" },
      { ALT_TAG_IMAGE_CLEAR_FILTERS,"T\u00F8m alle filtre" },
      { ALT_TAG_IMAGE_CLEAR_SORTS,"T\u00F8m alle sorteringer" },
      { ALT_TAG_IMAGE_EDIT_SORT,"Rediger sortering" },
      { ALT_TAG_IMAGE_SORT_ASCENDING,"Stigende sorteringsrekkef\u00F8lge - Klikk for \u00E5 sortere synkende" },
      { ALT_TAG_IMAGE_SORT_DESCENDING,"Synkende sorteringsrekkef\u00F8lge - Klikk for \u00E5 sortere stigende" },
      { ALT_TAG_IMAGE_NOT_SORTED,"Ikke sortert - Klikk for \u00E5 sortere stigende" },
      { ALT_TAG_IMAGE_COLLAPSE_TABLE,"Komprimer tabell" },
      { ALT_TAG_IMAGE_EXPAND_TABLE,"Utvid tabell" },
      { ALT_TAG_IMAGE_SHOW_ACTIONBAR,"Aktiver innebygd handlingslinje" },
      { ALT_TAG_IMAGE_HIDE_ACTIONBAR,"Deaktiver innebygd handlingslinje" },
      { ALT_TAG_IMAGE_CLOSE_ACTIONBAR,"Lukk innebygd handlingslinje" },
             { "","" }
              
                     };
                     
                     /**
                      * ListResourceBundle calls this to get the key and value rows it uses to
                      * answer getObject and to list keys. Overriding it is all a concrete
                      * ListResourceBundle has to do.
                      */
                     public Object[][] getContents()
                     {
                       // Returns the static array itself, the same instance on every call, so
                       // every instance of this bundle reads one shared set of rows.
                       return contents_;
                     }
                     
                   }
