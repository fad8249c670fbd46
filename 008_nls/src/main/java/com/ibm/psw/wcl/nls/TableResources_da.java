/*
 * Supplies Danish display strings for a table component by pairing each public String key constant
 * with a localized text through ListResourceBundle. ResourceBundle.getBundle, given BUNDLENAME and
 * a Danish locale, resolves to this class through its _da suffix, then calls getContents and
 * answers lookups from the pairs it returns. The key constants do two jobs: callers use them as
 * lookup names, and contents_ uses them as the first element of each pair, so one string serves
 * both sides. A few values hold numbered placeholders that callers must fill in before display.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so getContents is the only method it has to supply; key lookup, key
 * enumeration and fallback to a parent bundle come from the base class. Keys are matched as exact
 * strings, so a caller can pass either the constant or its literal value and get the same text.
 */
public class TableResources_da extends ListResourceBundle {

  /**
   * Base name of the bundle family, in the dotted form getBundle expects, with no locale suffix; a
   * lookup for a Danish locale appends _da to it to reach this class. It is not a key in
   * contents_, so it names the bundle rather than a text.
   */
  public static final java.lang.String BUNDLENAME =
      "com.ibm.psw.wcl.nls.TableResources";

  public static final String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL";

  public static final String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED";

  public static final String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED";

  public static final String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED";

  /**
   * Holds two placeholders, "Side {0} af {1}", so argument order matters: with 3 and 7 it gives
   * "Side 3 af 7". A translation can move the placeholders within its own text and callers need no
   * change, since the index, not the position, picks the argument.
   */
  public static final String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT";

  /**
   * This key and TEXT_ACTIONS_GO_BUTTON both map to "Start" here, but they are separate keys, so
   * editing one value leaves the other as it is.
   */
  public static final String TEXT_GO_BUTTON = "TEXT_GO_BUTTON";

  public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";

  public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";

  public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";

  /**
   * Maps to "Vælg", the heading of the selection column; TEXT_TABLE_ACTIONS_SELECT_LABEL uses the
   * same word inside a longer value.
   */
  public static final String TEXT_SELECTION_COLUMN_TITLE =
      "TEXT_SELECTION_COLUMN_TITLE";

  /**
   * Maps to the single word "Filter". Several longer values (the texts for showing and hiding the
   * filter row, editing filters and clearing filters) quote that word literally between escaped
   * quotes, so a new value here means those texts need the same edit to keep matching.
   */
  public static final String TEXT_NO_FILTER = "TEXT_NO_FILTER";

  /**
   * Labels for the text field and the condition list of the string filter. The condition label
   * "Betingelse" is also the value of the number and date condition keys, each of which is stored
   * as its own entry.
   */
  public static final String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT";

  public static final String TEXT_STRINGFILTER_CONDITION =
      "TEXT_STRINGFILTER_CONDITION";

  /**
   * This key and the string filter keys declared after it name the choices in the string filter
   * condition list; each maps to a short Danish phrase such as "Indeholder" or "Starter med".
   */
  public static final String TEXT_STRINGFILTER_CONTAINS =
      "TEXT_STRINGFILTER_CONTAINS";

  public static final String TEXT_STRINGFILTER_NOT_CONTAINED =
      "TEXT_STRINGFILTER_NOT_CONTAINED";

  public static final String TEXT_STRINGFILTER_STARTSWITH =
      "TEXT_STRINGFILTER_STARTSWITH";

  public static final String TEXT_STRINGFILTER_ENDSWITH =
      "TEXT_STRINGFILTER_ENDSWITH";

  /**
   * The value "Store/små bogstaver" contains a non-ASCII letter written straight into the source,
   * as many values here do. The compiler must read this file in an encoding that has these
   * letters, or the values come out garbled at run time.
   */
  public static final String TEXT_STRINGFILTER_MATCHCASE =
      "TEXT_STRINGFILTER_MATCHCASE";

  /**
   * Maps to "Forekomster"; this key and the two empty/not-empty keys that follow sit in the same
   * string-filter key family as the earlier condition choices.
   */
  public static final String TEXT_STRINGFILTER_MATCHES =
      "TEXT_STRINGFILTER_MATCHES";

  public static final String TEXT_STRINGFILTER_IS_EMPTY =
      "TEXT_STRINGFILTER_IS_EMPTY";

  public static final String TEXT_STRINGFILTER_NOT_EMPTY =
      "TEXT_STRINGFILTER_NOT_EMPTY";

  /**
   * Label of the number filter's condition list, stored under its own key even though its Danish
   * value equals the string and date condition labels.
   */
  public static final String TEXT_NUMBERFILTER_CONDITION =
      "TEXT_NUMBERFILTER_CONDITION";

  /**
   * This key maps to "Tal" and TEXT_NUMBERFILTER_ENDNUMBER to "Tal 2". The matching TEXT_FDATITLE
   * keys map to "Tal" and "Tal2"; they are separate entries, so a change to one family does not
   * reach the other.
   */
  public static final String TEXT_NUMBERFILTER_STARTNUMBER =
      "TEXT_NUMBERFILTER_STARTNUMBER";

  public static final String TEXT_NUMBERFILTER_ENDNUMBER =
      "TEXT_NUMBERFILTER_ENDNUMBER";

  public static final String TEXT_NUMBERFILTER_ALL_NUMBERS =
      "TEXT_NUMBERFILTER_ALL_NUMBERS";

  public static final String TEXT_NUMBERFILTER_LESS_THAN =
      "TEXT_NUMBERFILTER_LESS_THAN";

  /**
   * The constant's name ends in EQUAL_TO but its key string ends in EQUAL. Lookup uses only the
   * string, so every other bundle of this family must store this text under
   * "TEXT_NUMBERFILTER_LESS_THAN_EQUAL"; renaming the constant touches only Java references, while
   * changing the string changes the key itself.
   */
  public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO =
      "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";

  public static final String TEXT_NUMBERFILTER_GREATER_THAN =
      "TEXT_NUMBERFILTER_GREATER_THAN";

  /**
   * Unlike the less-than-or-equal key above, this constant's key string matches its name in full,
   * "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO".
   */
  public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO =
      "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";

  public static final String TEXT_NUMBERFILTER_EQUAL_TO =
      "TEXT_NUMBERFILTER_EQUAL_TO";

  public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO =
      "TEXT_NUMBERFILTER_NOT_EQUAL_TO";

  /**
   * Two between choices exist, "Tal mellem" and "Tal mellem og inklusive"; they are distinct keys,
   * so a caller picks the wording by which constant it passes.
   */
  public static final String TEXT_NUMBERFILTER_BETWEEN =
      "TEXT_NUMBERFILTER_BETWEEN";

  public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE =
      "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";

  /**
   * Label of the date filter's condition list; the date keys that follow hold the field labels
   * "Dato" and "Dato 2" and the choices for all dates, before, after and between.
   */
  public static final String TEXT_DATEFILTER_CONDITION =
      "TEXT_DATEFILTER_CONDITION";

  public static final String TEXT_DATEFILTER_STARTDATE =
      "TEXT_DATEFILTER_STARTDATE";

  public static final String TEXT_DATEFILTER_ENDDATE =
      "TEXT_DATEFILTER_ENDDATE";

  /**
   * Start and end time labels map to "Klokkeslæt" and "Klokkeslæt 2", following the same pattern
   * of a second field marked with a 2.
   */
  public static final String TEXT_DATEFILTER_STARTTIME =
      "TEXT_DATEFILTER_STARTTIME";

  public static final String TEXT_DATEFILTER_ENDTIME = "TEXT_DATEFILTER_ENDTIME";

  public static final String TEXT_DATEFILTER_ALL_DATES =
      "TEXT_DATEFILTER_ALL_DATES";

  public static final String TEXT_DATEFILTER_BEFORE = "TEXT_DATEFILTER_BEFORE";

  public static final String TEXT_DATEFILTER_AFTER = "TEXT_DATEFILTER_AFTER";

  public static final String TEXT_DATEFILTER_BETWEEN =
      "TEXT_DATEFILTER_BETWEEN";

  /**
   * The five sort-level constants use ordinal words, but their key strings end in a zero-based
   * index, SORT0 to SORT4. A key built as "TEXT_SORTDIALOG_SORT" plus index 2 equals the key of
   * TEXT_SORTDIALOG_THIRDSORT, "Tredje sortering".
   */
  public static final String TEXT_SORTDIALOG_FIRSTSORT =
      "TEXT_SORTDIALOG_SORT0";

  public static final String TEXT_SORTDIALOG_SECONDSORT =
      "TEXT_SORTDIALOG_SORT1";

  public static final String TEXT_SORTDIALOG_THIRDSORT =
      "TEXT_SORTDIALOG_SORT2";

  public static final String TEXT_SORTDIALOG_FOURTHSORT =
      "TEXT_SORTDIALOG_SORT3";

  /**
   * SORT4 is the highest sort-level key here. A lookup for "TEXT_SORTDIALOG_SORT5" finds no entry,
   * so ResourceBundle tries any parent bundle and, if none holds it, throws
   * MissingResourceException.
   */
  public static final String TEXT_SORTDIALOG_FIFTHSORT =
      "TEXT_SORTDIALOG_SORT4";

  /**
   * Ascending and descending map to "Stigende" and "Faldende"; the help text for
   * TEXT_FDATEXT_SORTDIALOG_SORTORDER names these two words, so changing either value calls for
   * the same change there.
   */
  public static final String TEXT_SORTDIALOG_ASCENDING =
      "TEXT_SORTDIALOG_ASCENDING";

  public static final String TEXT_SORTDIALOG_DESCENDING =
      "TEXT_SORTDIALOG_DESCENDING";

  /**
   * The boolean filter has a label key plus three choices, marked, unmarked and all items; the
   * help text for TEXT_FDATEXT_BOOLEANFILTER_ITEMS describes the same three.
   */
  public static final String TEXT_BOOLEANFILTER_ITEMS =
      "TEXT_BOOLEANFILTER_ITEMS";

  public static final String TEXT_BOOLEANFILTER_TRUE =
      "TEXT_BOOLEANFILTER_TRUE";

  public static final String TEXT_BOOLEANFILTER_FALSE =
      "TEXT_BOOLEANFILTER_FALSE";

  public static final String TEXT_BOOLEANFILTER_EITHER =
      "TEXT_BOOLEANFILTER_EITHER";

  /**
   * The two header keys map to the short forms "Markeret" and "Ikke-markeret", separate from the
   * longer choice texts above them.
   */
  public static final String TEXT_BOOLEANFILTER_TRUE_HEADER =
      "TEXT_BOOLEANFILTER_TRUE_HEADER";

  public static final String TEXT_BOOLEANFILTER_FALSE_HEADER =
      "TEXT_BOOLEANFILTER_FALSE_HEADER";

  public static final String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM";

  /**
   * Both action-list labels include the surrounding dashes in the value itself, for example "---
   * Tabelfunktioner ---", so a caller shows the value as stored with no added decoration.
   */
  public static final String TEXT_TABLE_ACTIONS_LABEL =
      "TEXT_TABLE_ACTIONS_LABEL";

  public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL =
      "TEXT_TABLE_ACTIONS_SELECT_LABEL";

  /**
   * Maps to "Poster", the same text as TEXT_BOOLEANFILTER_ITEMS, but held under its own key.
   */
  public static final String TEXT_STATUSINFOFILTER_ITEMS =
      "TEXT_STATUSINFOFILTER_ITEMS";

  /**
   * Maps to "Tabelfunktioner" with no dashes, the bare form of the word inside the value of
   * TEXT_TABLE_ACTIONS_LABEL.
   */
  public static final String TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL =
      "TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL";

  /**
   * Maps to "Sidetal", a plain label for the page number entry, separate from the longer
   * page-entry title and help text further down.
   */
  public static final String TEXT_PAGE_ENTRY_HIDDEN_LABEL =
      "TEXT_PAGE_ENTRY_HIDDEN_LABEL";

  /**
   * The TEXT_FDATEXT and TEXT_FDATITLE keys come in pairs for one control each: the TITLE value is
   * a short heading and the TEXT value a sentence or two. The two keys of a pair differ only in
   * that prefix, so swapping it in TEXT_FDATEXT_OK_BUTTON gives TEXT_FDATITLE_OK_BUTTON.
   */
  public static final String TEXT_FDATEXT_ACTIONS = "TEXT_FDATEXT_ACTIONS";

  public static final String TEXT_FDATITLE_ACTIONS = "TEXT_FDATITLE_ACTIONS";

  /**
   * The help text for this key names the "Start" button, which matches the value of TEXT_GO_BUTTON
   * and TEXT_ACTIONS_GO_BUTTON.
   */
  public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON =
      "TEXT_FDATEXT_ACTIONS_GO_BUTTON";

  public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON =
      "TEXT_FDATITLE_ACTIONS_GO_BUTTON";

  public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";

  public static final String TEXT_FDATITLE_OK_BUTTON =
      "TEXT_FDATITLE_OK_BUTTON";

  public static final String TEXT_FDATEXT_CANCEL_BUTTON =
      "TEXT_FDATEXT_CANCEL_BUTTON";

  public static final String TEXT_FDATITLE_CANCEL_BUTTON =
      "TEXT_FDATITLE_CANCEL_BUTTON";

  /**
   * The title of this pair repeats the value of TEXT_STRINGFILTER_MATCHCASE, "Store/små
   * bogstaver", but it is stored separately, so the two can drift apart if only one is edited.
   */
  public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE =
      "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";

  public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE =
      "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";

  public static final String TEXT_FDATEXT_STRINGFILTER_TEXT =
      "TEXT_FDATEXT_STRINGFILTER_TEXT";

  public static final String TEXT_FDATITLE_STRINGFILTER_TEXT =
      "TEXT_FDATITLE_STRINGFILTER_TEXT";

  /**
   * The help text for this key runs to several sentences and gives a worked example of a
   * condition; long values like this are still single strings, with no line breaks inside.
   */
  public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION =
      "TEXT_FDATEXT_STRINGFILTER_CONDITION";

  public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION =
      "TEXT_FDATITLE_STRINGFILTER_CONDITION";

  /**
   * These sort-level keys follow the same SORT0 to SORT4 scheme as the plain sort-dialog keys,
   * with the prefix added. The help texts for the second to fifth levels are identical strings, so
   * a wording change has to be made in all four.
   */
  public static final String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT =
      "TEXT_FDATEXT_SORTDIALOG_SORT0";

  public static final String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT =
      "TEXT_FDATITLE_SORTDIALOG_SORT0";

  public static final String TEXT_FDATEXT_SORTDIALOG_SECONDSORT =
      "TEXT_FDATEXT_SORTDIALOG_SORT1";

  public static final String TEXT_FDATITLE_SORTDIALOG_SECONDSORT =
      "TEXT_FDATITLE_SORTDIALOG_SORT1";

  public static final String TEXT_FDATEXT_SORTDIALOG_THIRDSORT =
      "TEXT_FDATEXT_SORTDIALOG_SORT2";

  public static final String TEXT_FDATITLE_SORTDIALOG_THIRDSORT =
      "TEXT_FDATITLE_SORTDIALOG_SORT2";

  public static final String TEXT_FDATEXT_SORTDIALOG_FOURTHSORT =
      "TEXT_FDATEXT_SORTDIALOG_SORT3";

  public static final String TEXT_FDATITLE_SORTDIALOG_FOURTHSORT =
      "TEXT_FDATITLE_SORTDIALOG_SORT3";

  public static final String TEXT_FDATEXT_SORTDIALOG_FIFTHSORT =
      "TEXT_FDATEXT_SORTDIALOG_SORT4";

  public static final String TEXT_FDATITLE_SORTDIALOG_FIFTHSORT =
      "TEXT_FDATITLE_SORTDIALOG_SORT4";

  /**
   * The help text for this key refers to the choices "Stigende" and "Faldende" by name, which ties
   * it to the values of the two sort-direction keys.
   */
  public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER =
      "TEXT_FDATEXT_SORTDIALOG_SORTORDER";

  public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER =
      "TEXT_FDATITLE_SORTDIALOG_SORTORDER";

  public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS =
      "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";

  public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS =
      "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";

  /**
   * The help text for this key ends with a space inside the quotes; trailing spaces like this one,
   * here and in several later values, are part of the stored text.
   */
  public static final String TEXT_FDATEXT_SELECTFILTER_ITEM =
      "TEXT_FDATEXT_SELECTFILTER_ITEM";

  public static final String TEXT_FDATITLE_SELECTFILTER_ITEM =
      "TEXT_FDATITLE_SELECTFILTER_ITEM";

  /**
   * The start and end number help texts are the same string under two keys; only the titles
   * differ, "Tal" against "Tal2".
   */
  public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER =
      "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";

  public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER =
      "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";

  public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER =
      "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";

  public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER =
      "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";

  public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION =
      "TEXT_FDATEXT_NUMBERFILTER_CONDITION";

  public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION =
      "TEXT_FDATITLE_NUMBERFILTER_CONDITION";

  /**
   * The start and end date help texts share one wording, and so do the start and end time texts;
   * each is still its own entry and must be edited on its own.
   */
  public static final String TEXT_FDATEXT_DATEFILTER_STARTDATE =
      "TEXT_FDATEXT_DATEFILTER_STARTDATE";

  public static final String TEXT_FDATITLE_DATEFILTER_STARTDATE =
      "TEXT_FDATITLE_DATEFILTER_STARTDATE";

  public static final String TEXT_FDATEXT_DATEFILTER_ENDDATE =
      "TEXT_FDATEXT_DATEFILTER_ENDDATE";

  public static final String TEXT_FDATITLE_DATEFILTER_ENDDATE =
      "TEXT_FDATITLE_DATEFILTER_ENDDATE";

  public static final String TEXT_FDATEXT_DATEFILTER_STARTTIME =
      "TEXT_FDATEXT_DATEFILTER_STARTTIME";

  public static final String TEXT_FDATITLE_DATEFILTER_STARTTIME =
      "TEXT_FDATITLE_DATEFILTER_STARTTIME";

  public static final String TEXT_FDATEXT_DATEFILTER_ENDTIME =
      "TEXT_FDATEXT_DATEFILTER_ENDTIME";

  public static final String TEXT_FDATITLE_DATEFILTER_ENDTIME =
      "TEXT_FDATITLE_DATEFILTER_ENDTIME";

  /**
   * The help text for this key gives a worked example of a date range; it is literal text and is
   * not passed through any date formatting by this class.
   */
  public static final String TEXT_FDATEXT_DATEFILTER_CONDITION =
      "TEXT_FDATEXT_DATEFILTER_CONDITION";

  public static final String TEXT_FDATITLE_DATEFILTER_CONDITION =
      "TEXT_FDATITLE_DATEFILTER_CONDITION";

  /**
   * The previous and next pairs describe paging by icon; their titles, "Forrige side" and "Næste
   * side", are also the values of ALT_TAG_IMAGE_PREVIOUS and ALT_TAG_IMAGE_NEXT.
   */
  public static final String TEXT_FDATEXT_PREVIOUS = "TEXT_FDATEXT_PREVIOUS";

  public static final String TEXT_FDATITLE_PREVIOUS = "TEXT_FDATITLE_PREVIOUS";

  /**
   * The help text for this key tells the user to press "Start" after typing a page number, which
   * matches the value of TEXT_FDATITLE_PAGE_GO_BUTTON, "Knappen Start".
   */
  public static final String TEXT_FDATEXT_PAGE_ENTRY = "TEXT_FDATEXT_PAGE_ENTRY";

  public static final String TEXT_FDATITLE_PAGE_ENTRY =
      "TEXT_FDATITLE_PAGE_ENTRY";

  public static final String TEXT_FDATEXT_PAGE_GO_BUTTON =
      "TEXT_FDATEXT_PAGE_GO_BUTTON";

  public static final String TEXT_FDATITLE_PAGE_GO_BUTTON =
      "TEXT_FDATITLE_PAGE_GO_BUTTON";

  public static final String TEXT_FDATEXT_NEXT = "TEXT_FDATEXT_NEXT";

  public static final String TEXT_FDATITLE_NEXT = "TEXT_FDATITLE_NEXT";

  /**
   * The two selection pairs cover the single-choice button and the multiple-choice checkbox; their
   * texts say one item versus several items may be chosen.
   */
  public static final String TEXT_FDATEXT_SINGLE_SELECTION =
      "TEXT_FDATEXT_SINGLE_SELECTION";

  public static final String TEXT_FDATITLE_SINGLE_SELECTION =
      "TEXT_FDATITLE_SINGLE_SELECTION";

  public static final String TEXT_FDATEXT_MULTIPLE_SELECTION =
      "TEXT_FDATEXT_MULTIPLE_SELECTION";

  public static final String TEXT_FDATITLE_MULTIPLE_SELECTION =
      "TEXT_FDATITLE_MULTIPLE_SELECTION";

  public static final String TEXT_FDATEXT_SELECT_ALL =
      "TEXT_FDATEXT_SELECT_ALL";

  public static final String TEXT_FDATITLE_SELECT_ALL =
      "TEXT_FDATITLE_SELECT_ALL";

  public static final String TEXT_FDATEXT_DESELECT_ALL =
      "TEXT_FDATEXT_DESELECT_ALL";

  public static final String TEXT_FDATITLE_DESELECT_ALL =
      "TEXT_FDATITLE_DESELECT_ALL";

  /**
   * The help texts for showing and hiding the filter row quote the word Filter with
   * backslash-escaped double quotes; the backslash is Java source syntax only, so the stored value
   * holds plain quote marks.
   */
  public static final String TEXT_FDATEXT_SHOW_FILTER_ROW =
      "TEXT_FDATEXT_SHOW_FILTER_ROW";

  public static final String TEXT_FDATITLE_SHOW_FILTER_ROW =
      "TEXT_FDATITLE_SHOW_FILTER_ROW";

  public static final String TEXT_FDATEXT_HIDE_FILTER_ROW =
      "TEXT_FDATEXT_HIDE_FILTER_ROW";

  public static final String TEXT_FDATITLE_HIDE_FILTER_ROW =
      "TEXT_FDATITLE_HIDE_FILTER_ROW";

  public static final String TEXT_FDATEXT_EDIT_FILTER =
      "TEXT_FDATEXT_EDIT_FILTER";

  public static final String TEXT_FDATITLE_EDIT_FILTER =
      "TEXT_FDATITLE_EDIT_FILTER";

  /**
   * The title here maps to "Filter deaktiveret" and the title of TEXT_FDATITLE_UNAPPLY_FILTER to
   * "Filter aktiveret"; each help text describes the state its icon shows and what a click does.
   */
  public static final String TEXT_FDATEXT_APPLY_FILTER =
      "TEXT_FDATEXT_APPLY_FILTER";

  public static final String TEXT_FDATITLE_APPLY_FILTER =
      "TEXT_FDATITLE_APPLY_FILTER";

  public static final String TEXT_FDATEXT_UNAPPLY_FILTER =
      "TEXT_FDATEXT_UNAPPLY_FILTER";

  public static final String TEXT_FDATITLE_UNAPPLY_FILTER =
      "TEXT_FDATITLE_UNAPPLY_FILTER";

  /**
   * The recycle pair and the clear-filters pair that follows each describe an icon action; the
   * clear-filters text quotes "Filter" as the state every filter returns to.
   */
  public static final String TEXT_FDATEXT_RECYCLE_FILTER =
      "TEXT_FDATEXT_RECYCLE_FILTER";

  public static final String TEXT_FDATITLE_RECYCLE_FILTER =
      "TEXT_FDATITLE_RECYCLE_FILTER";

  public static final String TEXT_FDATEXT_CLEAR_FILTERS =
      "TEXT_FDATEXT_CLEAR_FILTERS";

  public static final String TEXT_FDATITLE_CLEAR_FILTERS =
      "TEXT_FDATITLE_CLEAR_FILTERS";

  public static final String TEXT_FDATEXT_CLEAR_SORTS =
      "TEXT_FDATEXT_CLEAR_SORTS";

  public static final String TEXT_FDATITLE_CLEAR_SORTS =
      "TEXT_FDATITLE_CLEAR_SORTS";

  public static final String TEXT_FDATEXT_EDIT_SORT = "TEXT_FDATEXT_EDIT_SORT";

  public static final String TEXT_FDATITLE_EDIT_SORT =
      "TEXT_FDATITLE_EDIT_SORT";

  /**
   * Collapse and expand texts describe hiding and showing the table body; the collapse text notes
   * that headings and the sort and filter rows stay in view.
   */
  public static final String TEXT_FDATEXT_COLLAPSE_TABLE =
      "TEXT_FDATEXT_COLLAPSE_TABLE";

  public static final String TEXT_FDATITLE_COLLAPSE_TABLE =
      "TEXT_FDATITLE_COLLAPSE_TABLE";

  public static final String TEXT_FDATEXT_EXPAND_TABLE =
      "TEXT_FDATEXT_EXPAND_TABLE";

  public static final String TEXT_FDATITLE_EXPAND_TABLE =
      "TEXT_FDATITLE_EXPAND_TABLE";

  /**
   * From here the TITLE constant is declared before its TEXT partner, the reverse of the earlier
   * pairs. Neither declaration order nor the order in contents_ affects lookup, since entries are
   * found by key.
   */
  public static final String TEXT_FDATITLE_SHOW_ACTION_BAR =
      "TEXT_FDATITLE_SHOW_ACTION_BAR";

  public static final String TEXT_FDATEXT_SHOW_ACTION_BAR =
      "TEXT_FDATEXT_SHOW_ACTION_BAR";

  public static final String TEXT_FDATITLE_HIDE_ACTION_BAR =
      "TEXT_FDATITLE_HIDE_ACTION_BAR";

  public static final String TEXT_FDATEXT_HIDE_ACTION_BAR =
      "TEXT_FDATEXT_HIDE_ACTION_BAR";

  public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR =
      "TEXT_FDATITLE_CLOSE_ACTION_BAR";

  public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR =
      "TEXT_FDATEXT_CLOSE_ACTION_BAR";

  /**
   * The three sort-state pairs each describe one column state and what a click does next:
   * ascending goes to descending, and descending and unsorted both go to ascending.
   */
  public static final String TEXT_FDATITLE_ASCENDING_SORT =
      "TEXT_FDATITLE_ASCENDING_SORT";

  public static final String TEXT_FDATEXT_ASCENDING_SORT =
      "TEXT_FDATEXT_ASCENDING_SORT";

  public static final String TEXT_FDATITLE_DESCENDING_SORT =
      "TEXT_FDATITLE_DESCENDING_SORT";

  public static final String TEXT_FDATEXT_DESCENDING_SORT =
      "TEXT_FDATEXT_DESCENDING_SORT";

  public static final String TEXT_FDATITLE_NOT_SORTED =
      "TEXT_FDATITLE_NOT_SORTED";

  public static final String TEXT_FDATEXT_NOT_SORTED =
      "TEXT_FDATEXT_NOT_SORTED";

  /**
   * The last help pair covers column configuration; its title value "Konfigurér kolonner" is also
   * the value of ALT_TAG_IMAGE_CONFIGURE_COLUMNS.
   */
  public static final String TEXT_FDATITLE_CONFIGURE_COLUMNS =
      "TEXT_FDATITLE_CONFIGURE_COLUMNS";

  public static final String TEXT_FDATEXT_CONFIGURE_COLUMNS =
      "TEXT_FDATEXT_CONFIGURE_COLUMNS";

  /**
   * The ALT_TAG_IMAGE keys hold short phrases, and many repeat a TEXT_FDATITLE value word for
   * word, such as "Forrige side" here. They are separate entries, so an edit to one family does
   * not reach the other.
   */
  public static final String ALT_TAG_IMAGE_PREVIOUS="ALT_TAG_IMAGE_PREVIOUS";

  public static final String ALT_TAG_IMAGE_NEXT="ALT_TAG_IMAGE_NEXT";

  /**
   * The radio pair and the select pair map to the same two values, "Valgt" and "Ikke valgt", under
   * four distinct keys.
   */
  public static final String ALT_TAG_IMAGE_RADIO_ON="ALT_TAG_IMAGE_RADIO_ON";

  public static final String ALT_TAG_IMAGE_RADIO_OFF="ALT_TAG_IMAGE_RADIO_OFF";

  public static final String ALT_TAG_IMAGE_SELECT_ON="ALT_TAG_IMAGE_SELECT_ON";

  public static final String ALT_TAG_IMAGE_SELECT_OFF="ALT_TAG_IMAGE_SELECT_OFF";

  /**
   * The boolean pair maps to "Falsk" and "Sand", which differ from the header words
   * "Ikke-markeret" and "Markeret" used by the boolean filter keys.
   */
  public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE="ALT_TAG_IMAGE_BOOLEAN_FALSE";

  public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE="ALT_TAG_IMAGE_BOOLEAN_TRUE";

  public static final String ALT_TAG_IMAGE_SELECT_ALL="ALT_TAG_IMAGE_SELECT_ALL";

  public static final String ALT_TAG_IMAGE_DESELECT_ALL="ALT_TAG_IMAGE_DESELECT_ALL";

  public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW="ALT_TAG_IMAGE_SHOW_FILTER_ROW";

  public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW="ALT_TAG_IMAGE_HIDE_FILTER_ROW";

  /**
   * The apply and unapply alt texts read "Filter er inaktivt" and "Filter er aktivt", the same two
   * states named by the TEXT_FDATITLE_APPLY_FILTER and TEXT_FDATITLE_UNAPPLY_FILTER titles.
   */
  public static final String ALT_TAG_IMAGE_APPLY_FILTER="ALT_TAG_IMAGE_APPLY_FILTER";

  public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER="ALT_TAG_IMAGE_UNAPPLY_FILTER";

  public static final String ALT_TAG_IMAGE_RECYCLE_FILTER="ALT_TAG_IMAGE_RECYCLE_FILTER";

  public static final String ALT_TAG_IMAGE_CLEAR_FILTERS="ALT_TAG_IMAGE_CLEAR_FILTERS";

  public static final String ALT_TAG_IMAGE_CLEAR_SORTS="ALT_TAG_IMAGE_CLEAR_SORTS";

  public static final String ALT_TAG_IMAGE_EDIT_SORT="ALT_TAG_IMAGE_EDIT_SORT";

  /**
   * The three sort alt texts state the current order and add a click hint after a dash, matching
   * in short form what the longer sort help texts say.
   */
  public static final String ALT_TAG_IMAGE_SORT_ASCENDING="ALT_TAG_IMAGE_SORT_ASCENDING";

  public static final String ALT_TAG_IMAGE_SORT_DESCENDING="ALT_TAG_IMAGE_SORT_DESCENDING";

  public static final String ALT_TAG_IMAGE_NOT_SORTED="ALT_TAG_IMAGE_NOT_SORTED";

  public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE="ALT_TAG_IMAGE_COLLAPSE_TABLE";

  public static final String ALT_TAG_IMAGE_EXPAND_TABLE="ALT_TAG_IMAGE_EXPAND_TABLE";

  /**
   * The action-bar alt texts repeat the titles of the matching show, hide and close pairs word for
   * word.
   */
  public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR="ALT_TAG_IMAGE_SHOW_ACTIONBAR";

  public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR="ALT_TAG_IMAGE_HIDE_ACTIONBAR";

  public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR="ALT_TAG_IMAGE_CLOSE_ACTIONBAR";

  public static final String ALT_TAG_IMAGE_CONFIGURE_COLUMNS="ALT_TAG_IMAGE_CONFIGURE_COLUMNS";

  /**
   * Called by the ListResourceBundle base class, which reads the pairs to build its key table the
   * first time a key is requested; callers of the bundle normally use getString or getObject
   * rather than this method.
   */
  public Object[][] getContents() {
    // Returns the static array itself, so every call yields the same object, built once when the
    // class is initialized.
    return contents_;
  }

  /**
   * Each inner array is a key and its value; ListResourceBundle expects a String key and a
   * non-null value and throws NullPointerException when it meets a null. The key constants are
   * compile-time constants, so using them here carries no dependence on declaration order. Entry
   * order plays no part in lookup, and values with {0} or {1} are returned unformatted, leaving
   * substitution to the caller.
   */
  private static final Object[][] contents_ = { { TEXT_STATUS_TOTAL, " I alt: {0}"}
      , { TEXT_STATUS_FILTERED, " Filtreret: {0}"}
      , { TEXT_STATUS_DISPLAYED, " Vist: {0}"}
      , { TEXT_STATUS_SELECTED, " Valgt: {0}"}
      , { TEXT_PAGE_COUNT, "Side {0} af {1}"} 
      , { TEXT_GO_BUTTON, "Start"}
      , { TEXT_ACTIONS_GO_BUTTON, "Start"}
      , { TEXT_OK_BUTTON, "OK"}
      , { TEXT_CANCEL_BUTTON, "Annullér"} 
      , { TEXT_SELECTION_COLUMN_TITLE, "Vælg"}
      , { TEXT_NO_FILTER, "Filter"}
      , { TEXT_STRINGFILTER_CONTAINS, "Indeholder"} 
      , { TEXT_STRINGFILTER_NOT_CONTAINED, "Indeholder ikke"}
      , { TEXT_STRINGFILTER_STARTSWITH, "Starter med"}
      , { TEXT_STRINGFILTER_ENDSWITH, "Slutter med"}
      , { TEXT_STRINGFILTER_MATCHCASE, "Store/små bogstaver"}
      , { TEXT_STRINGFILTER_MATCHES, "Forekomster"} 
      , { TEXT_STRINGFILTER_IS_EMPTY, "Er tom"}
      , { TEXT_STRINGFILTER_NOT_EMPTY, "Er ikke tom"}
      , { TEXT_STRINGFILTER_TEXT, "Tekst"}
      , { TEXT_STRINGFILTER_CONDITION, "Betingelse"}
      , { TEXT_SORTDIALOG_FIRSTSORT, "Første sortering"}
      , { TEXT_SORTDIALOG_SECONDSORT, "Anden sortering"}
      , { TEXT_SORTDIALOG_THIRDSORT, "Tredje sortering"}
      , { TEXT_SORTDIALOG_FOURTHSORT, "Fjerde sortering"}
      , { TEXT_SORTDIALOG_FIFTHSORT, "Femte sortering"}
      , { TEXT_SORTDIALOG_ASCENDING, "Stigende"}
      , { TEXT_SORTDIALOG_DESCENDING, "Faldende"}
      , { TEXT_BOOLEANFILTER_ITEMS, "Poster"}
      , { TEXT_BOOLEANFILTER_TRUE, "Markerede poster"}
      , { TEXT_BOOLEANFILTER_FALSE, "Ikke-markerede poster"}
      , { TEXT_BOOLEANFILTER_EITHER, "Alle poster"}
      , { TEXT_BOOLEANFILTER_TRUE_HEADER, "Markeret"}
      , { TEXT_BOOLEANFILTER_FALSE_HEADER, "Ikke-markeret"}
      , { TEXT_NUMBERFILTER_CONDITION, "Betingelse"}
      , { TEXT_NUMBERFILTER_STARTNUMBER, "Tal"}
      , { TEXT_NUMBERFILTER_ENDNUMBER, "Tal 2"}
      , { TEXT_NUMBERFILTER_ALL_NUMBERS, "Alle tal"}
      , { TEXT_NUMBERFILTER_LESS_THAN, "Tal mindre end"}
      , { TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO, "Tal mindre end eller lig med"}
      , { TEXT_NUMBERFILTER_GREATER_THAN, "Tal større end"}
      , { TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO, "Tal større end eller lig med"}
      , { TEXT_NUMBERFILTER_EQUAL_TO, "Tal lig med"}
      , { TEXT_NUMBERFILTER_NOT_EQUAL_TO, "Tal ikke lig med"}
      , { TEXT_NUMBERFILTER_BETWEEN, "Tal mellem"}
      , { TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE, "Tal mellem og inklusive"}
      , { TEXT_DATEFILTER_CONDITION, "Betingelse"}
      , { TEXT_DATEFILTER_STARTDATE, "Dato"}
      , { TEXT_DATEFILTER_ENDDATE, "Dato 2"}
      , { TEXT_DATEFILTER_STARTTIME, "Klokkeslæt"}
      , { TEXT_DATEFILTER_ENDTIME, "Klokkeslæt 2"}
      , { TEXT_DATEFILTER_ALL_DATES, "Alle datoer"}
      , { TEXT_DATEFILTER_BEFORE, "Datoer før"}
      , { TEXT_DATEFILTER_AFTER, "Datoer efter"}
      , { TEXT_DATEFILTER_BETWEEN, "Datoer mellem"}
      , { TEXT_SELECTFILTER_ITEM, "Element"}
      , { TEXT_TABLE_ACTIONS_LABEL,"--- Tabelfunktioner ---"}
      , { TEXT_TABLE_ACTIONS_SELECT_LABEL,"--- Vælg funktion ---"}
      , { TEXT_STATUSINFOFILTER_ITEMS,"Poster"}
      , { TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL,"Tabelfunktioner"}
      , { TEXT_PAGE_ENTRY_HIDDEN_LABEL,"Sidetal"}
      , { TEXT_FDATITLE_ACTIONS, "Liste over funktioner"}
      , { TEXT_FDATEXT_ACTIONS, "Dette er en liste over funktioner. Klik på knappen Start, når du har valgt en funktion."}
      , { TEXT_FDATITLE_ACTIONS_GO_BUTTON, "Knappen Start"}
      , { TEXT_FDATEXT_ACTIONS_GO_BUTTON, "Klik på knappen for at udføre den funktion, du har valgt på listen."}
      , { TEXT_FDATITLE_OK_BUTTON, "Knappen OK"}
      , { TEXT_FDATEXT_OK_BUTTON, "Klik på knappen for at gemme oplysningerne og lukke vinduet."}
      , { TEXT_FDATITLE_CANCEL_BUTTON, "Knappen Annullér"}
      , { TEXT_FDATEXT_CANCEL_BUTTON, "Klik på knappen for at lukke vinduet uden at gemme oplysningerne."}
      , { TEXT_FDATITLE_STRINGFILTER_MATCHCASE, "Store/små bogstaver"}
      , { TEXT_FDATEXT_STRINGFILTER_MATCHCASE, "Markér feltet, hvis der skal skelnes mellem store og små bogstaver."}
      , { TEXT_FDATITLE_STRINGFILTER_TEXT, "Tekst"}
      , { TEXT_FDATEXT_STRINGFILTER_TEXT, "Indtast tekst, tal eller andre tegn, der skal bruges til at filtrere indholdet af kolonnen."}
      , { TEXT_FDATITLE_STRINGFILTER_CONDITION, "Betingelse"}
      , { TEXT_FDATEXT_STRINGFILTER_CONDITION, "Du kan filtrere indholdet af kolonnen baseret på, om data indeholder, ikke indeholder, begynder med eller ender på den tekst, de tal eller andre tegn, som du har angivet i det forrige felt. Du kan f.eks. vælge kun at få vist de efternavne, der begynder med bogstavet a."}
      , { TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, "Første sortering"}
      , { TEXT_FDATEXT_SORTDIALOG_FIRSTSORT, "Vælg den første kolonne, der skal sorteres efter."}
      , { TEXT_FDATITLE_SORTDIALOG_SECONDSORT, "Anden sortering"}
      , { TEXT_FDATEXT_SORTDIALOG_SECONDSORT, "Brug denne boks, hvis du skal sortere efter mere end én kolonne. Efter listen er færdigsorteret efter kolonne i boksen Første sortering, sorteres listen efter de ekstra kolonner i rækkefølge."}
      , { TEXT_FDATITLE_SORTDIALOG_THIRDSORT, "Tredje sortering"}
      , { TEXT_FDATEXT_SORTDIALOG_THIRDSORT, "Brug denne boks, hvis du skal sortere efter mere end én kolonne. Efter listen er færdigsorteret efter kolonne i boksen Første sortering, sorteres listen efter de ekstra kolonner i rækkefølge."}
      , { TEXT_FDATITLE_SORTDIALOG_FOURTHSORT, "Fjerde sortering"}
      , { TEXT_FDATEXT_SORTDIALOG_FOURTHSORT, "Brug denne boks, hvis du skal sortere efter mere end én kolonne. Efter listen er færdigsorteret efter kolonne i boksen Første sortering, sorteres listen efter de ekstra kolonner i rækkefølge."}
      , { TEXT_FDATITLE_SORTDIALOG_FIFTHSORT, "Femte sortering"}
      , { TEXT_FDATEXT_SORTDIALOG_FIFTHSORT, "Brug denne boks, hvis du skal sortere efter mere end én kolonne. Efter listen er færdigsorteret efter kolonne i boksen Første sortering, sorteres listen efter de ekstra kolonner i rækkefølge."}
      , { TEXT_FDATITLE_SORTDIALOG_SORTORDER, "Sorteringsrækkefølge"}
      , { TEXT_FDATEXT_SORTDIALOG_SORTORDER, "Vælg den rækkefølge, som sorteringen skal udføres i. Du kan vælge Stigende eller Faldende."}
      , { TEXT_FDATITLE_BOOLEANFILTER_ITEMS, "Poster"}
      , { TEXT_FDATEXT_BOOLEANFILTER_ITEMS, "Filtrér indholdet af kolonnen ved at vælge at få vist markerede eller ikke-markerede poster. Du kan også vælge alle poster, men i så fald foretages der ingen filtrering af tabeldata."}
      , { TEXT_FDATITLE_SELECTFILTER_ITEM, "Element"}
      , { TEXT_FDATEXT_SELECTFILTER_ITEM, "Filtrér indholdet af kolonnen ved at vælge én af posterne på listen. "}
      , { TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER, "Tal"}
      , { TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER, "Indtast det tal, der skal bruges til at filtrere indholdet af kolonnen."}
      , { TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER, "Tal2"}
      , { TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER, "Indtast det tal, der skal bruges til at filtrere indholdet af kolonnen."}
      , { TEXT_FDATITLE_NUMBERFILTER_CONDITION, "Betingelse"}
      , { TEXT_FDATEXT_NUMBERFILTER_CONDITION, "Du kan filtrere indholdet af kolonnen baseret på, om du vil have vist alle tal eller kun dem, som er mindre end, større end, lig med, ikke lig med, eller ligger mellem den eller de angivne værdier. Du kan f.eks. vælge kun at få vist tal mellem 1 og 5."}
      , { TEXT_FDATITLE_DATEFILTER_STARTDATE, "Dato"}
      , { TEXT_FDATEXT_DATEFILTER_STARTDATE, "Indtast den dato, der skal bruges til at filtrere indholdet af kolonnen. Klik på kalender-ikonen for datoer."}
      , { TEXT_FDATITLE_DATEFILTER_ENDDATE, "Dato2"}
      , { TEXT_FDATEXT_DATEFILTER_ENDDATE, "Indtast den dato, der skal bruges til at filtrere indholdet af kolonnen. Klik på kalender-ikonen for datoer."}
      , { TEXT_FDATITLE_DATEFILTER_STARTTIME, "Klokkeslæt"}
      , { TEXT_FDATEXT_DATEFILTER_STARTTIME, "Indtast det klokkeslæt, der skal bruges til at filtrere indholdet af kolonnen. Klik på ur-ikonen for hjælp til valg af klokkeslæt."}
      , { TEXT_FDATITLE_DATEFILTER_ENDTIME, "Klokkeslæt2"}
      , { TEXT_FDATEXT_DATEFILTER_ENDTIME, "Indtast det klokkeslæt, der skal bruges til at filtrere indholdet af kolonnen. Klik på ur-ikonen for hjælp til valg af klokkeslæt."}
      , { TEXT_FDATITLE_DATEFILTER_CONDITION, "Betingelse"}
      , { TEXT_FDATEXT_DATEFILTER_CONDITION, "Du kan filtrere indholdet af kolonnen baseret på alle datoer, datoer før eller efter en bestemt dato eller mellem to angivne datoer. Du kan f.eks. vælge kun at få vist data modtaget mellem 1. og 3. juli."}
      , { TEXT_FDATITLE_PREVIOUS, "Forrige side"}
      , { TEXT_FDATEXT_PREVIOUS, "Klik på ikonen for at se tabelindholdet for det forrige sæt poster, der vises i tabellen."}
      , { TEXT_FDATITLE_PAGE_ENTRY, "Side"}
      , { TEXT_FDATEXT_PAGE_ENTRY, "Indtast et sidetal, hvis du vil gå til en bestemt side med tabeldata. Klik på Start, når du har angivet sidetallet."}
      , { TEXT_FDATITLE_PAGE_GO_BUTTON, "Knappen Start"}
      , { TEXT_FDATEXT_PAGE_GO_BUTTON, "Klik på knappen for at gå til den side med tabeldata, som du har angivet i det forrige felt."}
      , { TEXT_FDATITLE_NEXT, "Næste side"}
      , { TEXT_FDATEXT_NEXT, "Klik på ikonen for at se tabelindholdet for det næste sæt poster, der vises i tabellen."}
      , { TEXT_FDATITLE_SINGLE_SELECTION, "Knap til enkeltvalg"}
      , { TEXT_FDATEXT_SINGLE_SELECTION, "Klik på en knap for at vælge en post. Du kan kun vælge én post."}
      , { TEXT_FDATITLE_MULTIPLE_SELECTION, "Afkrydsningsfelt til flere valg"}
      , { TEXT_FDATEXT_MULTIPLE_SELECTION, "Klik på et afkrydsningsfelt for at vælg en post. Du kan vælge flere poster. "}
      , { TEXT_FDATITLE_SELECT_ALL, "Vælg alt"}
      , { TEXT_FDATEXT_SELECT_ALL, "Klik på ikonen for at vælge alle poster i tabellen."}
      , { TEXT_FDATITLE_DESELECT_ALL, "Ophæv valg"}
      , { TEXT_FDATEXT_DESELECT_ALL, "Klik på ikonen for at fravælge alle poster i tabellen."}
      , { TEXT_FDATITLE_SHOW_FILTER_ROW, "Vis filterrække"}
      , { TEXT_FDATEXT_SHOW_FILTER_ROW, "Klik på ikonen for at tilføje en række, hvor du kan angive filtreringsvalg. Filtrene vises under de tilhørende kolonneoverskrifter. Som angivet af linket \"Filter\" er disse filtre initialt tomme."}
      , { TEXT_FDATITLE_HIDE_FILTER_ROW, "Skjul filterrække"}
      , { TEXT_FDATEXT_HIDE_FILTER_ROW, "Klik på ikonen for at fjerne en tabelrække, hvor du kan angive filtreringsvalg. Filtrene vises under de tilhørende kolonneoverskrifter. Som angivet af linket \"Filter\" er disse filtre initialt tomme. "}
      , { TEXT_FDATITLE_EDIT_FILTER, "Redigér filterindhold"}
      , { TEXT_FDATEXT_EDIT_FILTER, "De filtrer, der er fastsat for hver kolonne, vises under kolonneoverskrifterne. Filtrene er indledningsvist sat til \"Filter\". Klik på filtret for at definere filterindholdet for en bestemt kolonne."}
      , { TEXT_FDATITLE_APPLY_FILTER, "Filter deaktiveret"}
      , { TEXT_FDATEXT_APPLY_FILTER, "Denne ikon angiver, at et filter er slået fra, dvs. at filteret er defineret, men det anvendes ikke aktuelt. Du kan aktivere filteret ved at klikke på ikonen."}
      , { TEXT_FDATITLE_UNAPPLY_FILTER, "Filter aktiveret"}
      , { TEXT_FDATEXT_UNAPPLY_FILTER, "Denne ikon angiver, at et filter er slået til. Et filter bruges til at vise et særligt udsnit af posterne på en liste. Du kan deaktivere filteret ved at klikke på ikonen."}
      , { TEXT_FDATITLE_RECYCLE_FILTER, "Filtrér igen"}
      , { TEXT_FDATEXT_RECYCLE_FILTER, "Data i kolonnen er blevet opdateret og skal filtreres igen. Klik på ikonen for igen at anvende filteret på indholdet af kolonnen."}
      , { TEXT_FDATITLE_CLEAR_FILTERS, "Ryd alle filtre"}
      , { TEXT_FDATEXT_CLEAR_FILTERS, "Klik på ikonen for at slette indholdet af alle filtre. Alle filtre får derefter igen den indledningsvise status \"Filter\". "}
      , { TEXT_FDATITLE_CLEAR_SORTS, "Ryd alle sorteringer"}
      , { TEXT_FDATEXT_CLEAR_SORTS, "Klik på ikonen for at rydde sorteringen af alle kolonner i tabellen."}
      , { TEXT_FDATITLE_EDIT_SORT, "Redigér sortering"}
      , { TEXT_FDATEXT_EDIT_SORT, "Klik på ikonen for at redigere sorteringskriteriet for kolonnerne."}
      , { TEXT_FDATITLE_COLLAPSE_TABLE, "Skjul tabel"}
      , { TEXT_FDATEXT_COLLAPSE_TABLE, "Klik på ikonen for at skjule tabelindholdet. Kolonneoverskrifterne og de rækker, der indeholder oplysninger om sortering og filtre, forbliver synlige."}
      , { TEXT_FDATITLE_EXPAND_TABLE, "Udvid tabel"}
      , { TEXT_FDATEXT_EXPAND_TABLE, "Klik på ikonen for at få vist indholdet af tabellen."}
      , { TEXT_FDATITLE_SHOW_ACTION_BAR, "Aktivér indbygget kommandobjælke"}
      , { TEXT_FDATEXT_SHOW_ACTION_BAR, "Klik på ikonen for at aktivere den indbyggede kommandobjælke i tabellen."}
      , { TEXT_FDATITLE_HIDE_ACTION_BAR, "Deaktivér indbygget kommandobjælke"}
      , { TEXT_FDATEXT_HIDE_ACTION_BAR, "Klik på ikonen for at deaktivere den indbyggede kommandobjælke i tabellen."}
      , { TEXT_FDATITLE_CLOSE_ACTION_BAR, "Luk indbygget kommandobjælke"}
      , { TEXT_FDATEXT_CLOSE_ACTION_BAR, "Klik på ikonen for at lukke den indbyggede kommandobjælke i tabellen."}
      , { TEXT_FDATITLE_ASCENDING_SORT, "Kolonne sorteret i stigende rækkefølge"}
      , { TEXT_FDATEXT_ASCENDING_SORT, "Ikonen angiver, at denne kolonne er sorteret i stigende rækkefølge. Klik på denne ikon for at sortere i faldende rækkefølge. "}
      , { TEXT_FDATITLE_DESCENDING_SORT, "Kolonne sorteret i faldende rækkefølge"}
      , { TEXT_FDATEXT_DESCENDING_SORT, "Ikonen angiver, at denne kolonne er sorteret i faldende rækkefølge. Klik på denne ikon for at sortere i stigende rækkefølge. "}
      , { TEXT_FDATITLE_NOT_SORTED, "Kolonne ikke sorteret"}
      , { TEXT_FDATEXT_NOT_SORTED, "Ikonen angiver, at denne kolonne ikke er sorteret. Klik på denne ikon for at sortere i stigende rækkefølge. "}
      , { TEXT_FDATITLE_CONFIGURE_COLUMNS, "Konfigurér kolonner"}
      , { TEXT_FDATEXT_CONFIGURE_COLUMNS, "Klik på denne ikon for at konfigurere tabelkolonner. "}
    , { ALT_TAG_IMAGE_PREVIOUS, "Forrige side"}
		, { ALT_TAG_IMAGE_NEXT, "Næste side"}
		, { ALT_TAG_IMAGE_RADIO_ON, "Valgt"}
		, { ALT_TAG_IMAGE_RADIO_OFF, "Ikke valgt"}
		, { ALT_TAG_IMAGE_SELECT_ON, "Valgt"}
		, { ALT_TAG_IMAGE_SELECT_OFF, "Ikke valgt"}
		, { ALT_TAG_IMAGE_BOOLEAN_FALSE, "Falsk"}
		, { ALT_TAG_IMAGE_BOOLEAN_TRUE, "Sand"}
		, { ALT_TAG_IMAGE_SELECT_ALL, "Vælg alt"}
		, { ALT_TAG_IMAGE_DESELECT_ALL, "Ophæv valg"}
		, { ALT_TAG_IMAGE_SHOW_FILTER_ROW, "Vis filterrække"}
		, { ALT_TAG_IMAGE_HIDE_FILTER_ROW, "Skjul filterrække"}
		, { ALT_TAG_IMAGE_APPLY_FILTER, "Filter er inaktivt"}
		, { ALT_TAG_IMAGE_UNAPPLY_FILTER, "Filter er aktivt"}
		, { ALT_TAG_IMAGE_RECYCLE_FILTER, "Filter skal køres igen"}
		, { ALT_TAG_IMAGE_CLEAR_FILTERS, "Ryd alle filtre"}
		, { ALT_TAG_IMAGE_CLEAR_SORTS, "Ryd alle sorteringer"}
		, { ALT_TAG_IMAGE_EDIT_SORT, "Redigér sortering"}
		, { ALT_TAG_IMAGE_SORT_ASCENDING, "Sortering i stigende rækkefølge - Klik for at sortere faldende"}
		, { ALT_TAG_IMAGE_SORT_DESCENDING, "Sortering i faldende rækkefølge - Klik for at sortere stigende"}
		, { ALT_TAG_IMAGE_NOT_SORTED, "Ikke sorteret - Klik for at sortere i stigende"}
		, { ALT_TAG_IMAGE_COLLAPSE_TABLE, "Skjul tabel"}
		, { ALT_TAG_IMAGE_EXPAND_TABLE, "Udvid tabel"}
		, { ALT_TAG_IMAGE_SHOW_ACTIONBAR, "Aktivér indbygget kommandobjælke"}
		, { ALT_TAG_IMAGE_HIDE_ACTIONBAR, "Deaktivér indbygget kommandobjælke"}
		, { ALT_TAG_IMAGE_CLOSE_ACTIONBAR, "Luk indbygget kommandobjælke"}
		, { ALT_TAG_IMAGE_CONFIGURE_COLUMNS, "Konfigurér kolonner"}
		,{ "", ""}
  };
}
