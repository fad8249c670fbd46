/*
 * Supplies the Dutch texts for a table widget as a ListResourceBundle: status lines, buttons,
 * filter and sort dialog labels, paired help titles and descriptions for each control, and image
 * alt texts. Each public constant is a lookup key, and its string value, not its field name, is
 * what a caller passes to getString or getObject. The private contents_ array pairs those keys
 * with Dutch strings, and getContents hands that array to ListResourceBundle, which builds its key
 * map from it on the first lookup. Callers reach this class through ResourceBundle.getBundle with
 * the base name in BUNDLENAME and a Dutch locale. A key with no row here is then sought in the
 * parent bundles of that locale chain.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the only method needed is getContents. The _nl suffix on the
 * class name is what lets ResourceBundle.getBundle choose this class for a locale whose language
 * is nl. For example, a request for nl_NL first tries a TableResources_nl_NL class and, if none
 * exists, falls back to this one.
 */
public class TableResources_nl extends ListResourceBundle {

  /**
   * Base name without a locale suffix, matching this package and class prefix.
   * ResourceBundle.getBundle appends the locale suffix itself, so a Dutch locale resolves to this
   * class and other locales resolve to their own suffixed classes. If no bundle at all exists for
   * the name, getBundle throws MissingResourceException.
   */
  public final static String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";

  // text constants
  public static final String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL";
  /**
   * The status texts begin with a space and hold one {0} placeholder. Formatting " Gefilterd: {0}"
   * with 42, as java.text.MessageFormat does, gives " Gefilterd: 42". The leading space stays part
   * of the text, so it is kept wherever the string is joined to preceding output.
   */
  public static final String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED";
  /**
   * Every key here is a static final String set from a literal, so the compiler copies its value
   * into any class that uses it. Changing a value therefore also means recompiling those callers,
   * or they keep looking up the old string.
   */
  public static final String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED";
  public static final String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED";
  /**
   * Maps to "Pagina {0} van {1}", which takes two arguments in order. Formatting it with 3 and 7
   * gives "Pagina 3 van 7"; with only one argument, the {1} is left unfilled.
   */
  public static final String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT";
  /**
   * This key and the next are distinct even though both map to the untranslated "Go" here. Giving
   * either one a new text leaves the other unchanged.
   */
  public static final String TEXT_GO_BUTTON = "TEXT_GO_BUTTON";
  public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
  /**
   * The OK and cancel labels are short button captions ("OK", "Annuleren"); their longer help
   * titles and descriptions sit under the separate TEXT_FDATITLE_ and TEXT_FDATEXT_ keys further
   * down.
   */
  public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
  public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
  /**
   * Header text "Selecteren" for the selection column; it is a different key from the selection
   * help entries, which describe radio buttons and check boxes.
   */
  public static final String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE";

  /**
   * Maps to "Filter". Several help texts below quote this same word as the initial state of an
   * empty filter: show filter row, hide filter row, edit filter and clear filters. Changing it
   * means updating those quoted words too, or the help will name a link that no longer reads that
   * way.
   */
  public static final String TEXT_NO_FILTER = "TEXT_NO_FILTER";
  /**
   * Label pair for the text filter: the entry field ("Tekst") and the condition choice
   * ("Voorwaarde"). The number and date filters have condition keys of their own that happen to
   * map to the same word.
   */
  public static final String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT";
  public static final String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION";
  /**
   * The condition choices for the text filter are contains, does not contain, starts with, ends
   * with, matches, is empty and is not empty. Each has its own key, so each option is looked up
   * separately.
   */
  public static final String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS";
  public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED";
  public static final String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH";
  public static final String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH";
  /**
   * Maps to "Hoofdlettergevoelig", the same word used for the match-case help title key; the two
   * are still looked up independently.
   */
  public static final String TEXT_STRINGFILTER_MATCHCASE = "TEXT_STRINGFILTER_MATCHCASE";
  public static final String TEXT_STRINGFILTER_MATCHES = "TEXT_STRINGFILTER_MATCHES";
  /**
   * The empty and not-empty conditions ("Is leeg", "Is niet leeg") take no entered text, unlike
   * the other text conditions above.
   */
  public static final String TEXT_STRINGFILTER_IS_EMPTY = "TEXT_STRINGFILTER_IS_EMPTY";
  public static final String TEXT_STRINGFILTER_NOT_EMPTY = "TEXT_STRINGFILTER_NOT_EMPTY";

  /**
   * Label keys for the number filter. The start and end fields are "Getal" and "Getal 2"; the
   * second field belongs to the range conditions.
   */
  public static final String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION";
  public static final String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER";
  public static final String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER";
  /**
   * "Alle getallen" labels the condition that shows every number. Its help text notes that this
   * choice is part of the same list as the comparison conditions.
   */
  public static final String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS";
  public static final String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN";
  /**
   * The stored value is "TEXT_NUMBERFILTER_LESS_THAN_EQUAL", shorter than the field name, which
   * ends in _TO. The Dutch row below is keyed by this value. Any bundle for another locale has to
   * use exactly this string, because lookup compares values, not field names.
   */
  public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
  public static final String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN";
  /**
   * The greater-than-or-equal key keeps its _TO suffix in both the field name and the value,
   * unlike the less-than-or-equal key above.
   */
  public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
  public static final String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO";
  public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
  /**
   * Two range conditions: "Getallen tussen" and "Getallen tussen en met inbegrip van". The second
   * wording adds that the bounds are included. Both use the start and end number fields.
   */
  public static final String TEXT_NUMBERFILTER_BETWEEN = "TEXT_NUMBERFILTER_BETWEEN";
  public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";

  /**
   * Label keys for the date filter: condition, two dates and two times. The "2" entries ("Datum
   * 2", "Tijd 2") label the second bound used by the between condition.
   */
  public static final String TEXT_DATEFILTER_CONDITION = "TEXT_DATEFILTER_CONDITION";
  public static final String TEXT_DATEFILTER_STARTDATE = "TEXT_DATEFILTER_STARTDATE";
  public static final String TEXT_DATEFILTER_ENDDATE = "TEXT_DATEFILTER_ENDDATE";
  /**
   * The time labels are separate from the date labels, so the date and time parts of each bound
   * have their own captions.
   */
  public static final String TEXT_DATEFILTER_STARTTIME = "TEXT_DATEFILTER_STARTTIME";
  public static final String TEXT_DATEFILTER_ENDTIME = "TEXT_DATEFILTER_ENDTIME";
  /**
   * The date filter offers four conditions: all dates, before ("Datums tot"), after ("Datums na")
   * and between. Between is the one that uses the second date and time.
   */
  public static final String TEXT_DATEFILTER_ALL_DATES = "TEXT_DATEFILTER_ALL_DATES";
  public static final String TEXT_DATEFILTER_BEFORE = "TEXT_DATEFILTER_BEFORE";
  public static final String TEXT_DATEFILTER_AFTER = "TEXT_DATEFILTER_AFTER";
  public static final String TEXT_DATEFILTER_BETWEEN = "TEXT_DATEFILTER_BETWEEN";

  /**
   * These values number the sort levels from 0, so FIRSTSORT holds "TEXT_SORTDIALOG_SORT0" and
   * FIFTHSORT holds "TEXT_SORTDIALOG_SORT4". Only these five levels have keys. A key such as
   * TEXT_SORTDIALOG_SORT5 would find no row in this bundle.
   */
  public static final String TEXT_SORTDIALOG_FIRSTSORT = "TEXT_SORTDIALOG_SORT0";
  public static final String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1";
  public static final String TEXT_SORTDIALOG_THIRDSORT = "TEXT_SORTDIALOG_SORT2";
  public static final String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3";
  public static final String TEXT_SORTDIALOG_FIFTHSORT = "TEXT_SORTDIALOG_SORT4";
  /**
   * Map to "Oplopend" and "Aflopend". The sort-order help text quotes both words, so changing
   * either one means changing that text too.
   */
  public static final String TEXT_SORTDIALOG_ASCENDING = "TEXT_SORTDIALOG_ASCENDING";
  public static final String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING";

  /**
   * Boolean filter texts. The items label is followed by three options: checked items, unchecked
   * items and all items. The help text states that the all-items option filters nothing out.
   */
  public static final String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS";
  public static final String TEXT_BOOLEANFILTER_TRUE = "TEXT_BOOLEANFILTER_TRUE";
  public static final String TEXT_BOOLEANFILTER_FALSE = "TEXT_BOOLEANFILTER_FALSE";
  /**
   * "Alle items" is the option that leaves the column unfiltered.
   */
  public static final String TEXT_BOOLEANFILTER_EITHER = "TEXT_BOOLEANFILTER_EITHER";
  /**
   * Header texts "Geselecteerd" and "Niet geselecteerd" use the same words as the selected and
   * unselected image alt texts further down, but they are separate keys.
   */
  public static final String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER";
  public static final String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER";

  /**
   * Label for the drop-down filter that shows a single chosen item.
   */
  public static final String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM";
  /**
   * The dashes are part of the stored text, for example "--- Tabelacties ---", so they appear
   * wherever this value is shown.
   */
  public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL";
  public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL";

  /**
   * Maps to "Items", the same text as the boolean filter items label, under a separate key.
   */
  public static final String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS";

  /**
   * Dash-free companions of the action label and a page-number label ("Tabelacties",
   * "Paginanummer"). They are separate keys from the visible texts.
   */
  public static final String TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL = "TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL";
  public static final String TEXT_PAGE_ENTRY_HIDDEN_LABEL = "TEXT_PAGE_ENTRY_HIDDEN_LABEL";

  /**
   * From here to the image constants, keys come in pairs that share a suffix. The TEXT_FDATITLE_
   * key holds a short title for a control, and the TEXT_FDATEXT_ key holds a sentence or two
   * describing it. Declaration order inside a pair does not matter, because lookup uses only the
   * key string.
   */
  public static final String TEXT_FDATITLE_ACTIONS = "TEXT_FDATITLE_ACTIONS";
  public static final String TEXT_FDATEXT_ACTIONS = "TEXT_FDATEXT_ACTIONS";

  /**
   * Help for the action list's Go button. The description speaks of running the action chosen in
   * the drop-down list, matching the actions description just above it.
   */
  public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";
  public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";

  /**
   * Help entries for the OK and cancel buttons. The OK description says the data is entered, saved
   * and the window closed; the cancel description says the window closes without saving.
   */
  public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
  public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";

  public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
  public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_CANCEL_BUTTON";

  /**
   * Help for the match-case check box and the text field of the text filter. Their titles repeat
   * the short labels "Hoofdlettergevoelig" and "Tekst".
   */
  public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";
  public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";

  public static final String TEXT_FDATEXT_STRINGFILTER_TEXT = "TEXT_FDATEXT_STRINGFILTER_TEXT";
  public static final String TEXT_FDATITLE_STRINGFILTER_TEXT = "TEXT_FDATITLE_STRINGFILTER_TEXT";

  public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION";
  public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION = "TEXT_FDATITLE_STRINGFILTER_CONDITION";

  /**
   * Like the short sort labels, these values count from 0 (SORT0 to SORT4). Only the first level's
   * description differs; the second to fifth descriptions carry the same multi-column sorting
   * text.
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
   * Help for choosing the sort direction. The text names the two options by the same words as
   * TEXT_SORTDIALOG_ASCENDING and TEXT_SORTDIALOG_DESCENDING.
   */
  public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";
  public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER = "TEXT_FDATITLE_SORTDIALOG_SORTORDER";

  /**
   * Help for the boolean and single-item filters. Each title repeats its short label ("Items",
   * "Item").
   */
  public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";
  public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";

  public static final String TEXT_FDATEXT_SELECTFILTER_ITEM = "TEXT_FDATEXT_SELECTFILTER_ITEM";
  public static final String TEXT_FDATITLE_SELECTFILTER_ITEM = "TEXT_FDATITLE_SELECTFILTER_ITEM";

  /**
   * Help pairs for the number filter fields. The title for the second field is "Getal2", with no
   * space, while the short label above is "Getal 2". The two are looked up under different keys.
   */
  public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
  public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";

  public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
  public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";

  public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";
  public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";

  /**
   * Date and time field help. The descriptions refer to a calendar icon for dates and a clock icon
   * for times.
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
   * The condition description gives an example of showing data received between 1 and 3 July; it
   * is plain text with no placeholders.
   */
  public static final String TEXT_FDATEXT_DATEFILTER_CONDITION = "TEXT_FDATEXT_DATEFILTER_CONDITION";
  public static final String TEXT_FDATITLE_DATEFILTER_CONDITION = "TEXT_FDATITLE_DATEFILTER_CONDITION";

  /**
   * Paging help: previous page, page-number entry with its Go button, and next page. The
   * page-entry description tells the user to click Go, the same word as TEXT_GO_BUTTON.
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
   * Help for the radio-button and check-box selection modes. Their Dutch texts spell accented
   * letters with Java Unicode escapes, which the compiler turns into characters before parsing, so
   * the source itself stays ASCII.
   */
  public static final String TEXT_FDATEXT_SINGLE_SELECTION = "TEXT_FDATEXT_SINGLE_SELECTION";
  public static final String TEXT_FDATITLE_SINGLE_SELECTION = "TEXT_FDATITLE_SINGLE_SELECTION";

  public static final String TEXT_FDATEXT_MULTIPLE_SELECTION = "TEXT_FDATEXT_MULTIPLE_SELECTION";
  public static final String TEXT_FDATITLE_MULTIPLE_SELECTION = "TEXT_FDATITLE_MULTIPLE_SELECTION";

  /**
   * Select-all and deselect-all help. The titles use the same words as the matching image alt
   * texts.
   */
  public static final String TEXT_FDATEXT_SELECT_ALL = "TEXT_FDATEXT_SELECT_ALL";
  public static final String TEXT_FDATITLE_SELECT_ALL = "TEXT_FDATITLE_SELECT_ALL";

  public static final String TEXT_FDATEXT_DESELECT_ALL = "TEXT_FDATEXT_DESELECT_ALL";
  public static final String TEXT_FDATITLE_DESELECT_ALL = "TEXT_FDATITLE_DESELECT_ALL";

  /**
   * The descriptions here embed the word Filter inside escaped double quotes. The quotes are part
   * of the displayed text, not string delimiters.
   */
  public static final String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW";
  public static final String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW";

  public static final String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW";
  public static final String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW";

  public static final String TEXT_FDATEXT_EDIT_FILTER = "TEXT_FDATEXT_EDIT_FILTER";
  public static final String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER";

  /**
   * The titles describe the filter's current state, not the click. The apply key's title is
   * "Filter uit" (off), and its text says clicking activates the filter. The unapply key's title
   * is "Filter aan" (on), and clicking deactivates it. The alt texts for the same images follow
   * this reading.
   */
  public static final String TEXT_FDATEXT_APPLY_FILTER = "TEXT_FDATEXT_APPLY_FILTER";
  public static final String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER";

  public static final String TEXT_FDATEXT_UNAPPLY_FILTER = "TEXT_FDATEXT_UNAPPLY_FILTER";
  public static final String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER";

  /**
   * Help for re-running a filter after the column's data has changed, and for clearing all filters
   * back to the "Filter" state.
   */
  public static final String TEXT_FDATEXT_RECYCLE_FILTER = "TEXT_FDATEXT_RECYCLE_FILTER";
  public static final String TEXT_FDATITLE_RECYCLE_FILTER = "TEXT_FDATITLE_RECYCLE_FILTER";

  public static final String TEXT_FDATEXT_CLEAR_FILTERS = "TEXT_FDATEXT_CLEAR_FILTERS";
  public static final String TEXT_FDATITLE_CLEAR_FILTERS = "TEXT_FDATITLE_CLEAR_FILTERS";

  /**
   * Help for clearing every sort and for opening the sort-criteria editor.
   */
  public static final String TEXT_FDATEXT_CLEAR_SORTS = "TEXT_FDATEXT_CLEAR_SORTS";
  public static final String TEXT_FDATITLE_CLEAR_SORTS = "TEXT_FDATITLE_CLEAR_SORTS";

  public static final String TEXT_FDATEXT_EDIT_SORT = "TEXT_FDATEXT_EDIT_SORT";
  public static final String TEXT_FDATITLE_EDIT_SORT = "TEXT_FDATITLE_EDIT_SORT";

  /**
   * Collapse and expand help. The collapse description says column headers and the sort and filter
   * rows stay visible while the rows are hidden.
   */
  public static final String TEXT_FDATEXT_COLLAPSE_TABLE = "TEXT_FDATEXT_COLLAPSE_TABLE";
  public static final String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE";

  public static final String TEXT_FDATEXT_EXPAND_TABLE = "TEXT_FDATEXT_EXPAND_TABLE";
  public static final String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE";

  /**
   * From this pair on, the title key is declared before the text key; this has no effect on
   * lookup.
   */
  public static final String TEXT_FDATITLE_SHOW_ACTION_BAR = "TEXT_FDATITLE_SHOW_ACTION_BAR";
  public static final String TEXT_FDATEXT_SHOW_ACTION_BAR = "TEXT_FDATEXT_SHOW_ACTION_BAR";

  public static final String TEXT_FDATITLE_HIDE_ACTION_BAR = "TEXT_FDATITLE_HIDE_ACTION_BAR";
  public static final String TEXT_FDATEXT_HIDE_ACTION_BAR = "TEXT_FDATEXT_HIDE_ACTION_BAR";

  /**
   * This bundle has no row for either close key. A lookup here is answered by a parent bundle in
   * the chain, and getString throws MissingResourceException if none has the key.
   */
  public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR = "TEXT_FDATITLE_CLOSE_ACTION_BAR";
  public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR = "TEXT_FDATEXT_CLOSE_ACTION_BAR";

  /**
   * Each sort-state title names the column's current order, and its text names what a click does.
   * Ascending leads to descending; descending and unsorted both lead to ascending.
   */
  public static final String TEXT_FDATITLE_ASCENDING_SORT = "TEXT_FDATITLE_ASCENDING_SORT";
  public static final String TEXT_FDATEXT_ASCENDING_SORT = "TEXT_FDATEXT_ASCENDING_SORT";

  public static final String TEXT_FDATITLE_DESCENDING_SORT = "TEXT_FDATITLE_DESCENDING_SORT";
  public static final String TEXT_FDATEXT_DESCENDING_SORT = "TEXT_FDATEXT_DESCENDING_SORT";

  public static final String TEXT_FDATITLE_NOT_SORTED = "TEXT_FDATITLE_NOT_SORTED";
  public static final String TEXT_FDATEXT_NOT_SORTED = "TEXT_FDATEXT_NOT_SORTED";

  /**
   * Help for configuring the table columns.
   */
  public static final String TEXT_FDATITLE_CONFIGURE_COLUMNS = "TEXT_FDATITLE_CONFIGURE_COLUMNS";
  public static final String TEXT_FDATEXT_CONFIGURE_COLUMNS = "TEXT_FDATEXT_CONFIGURE_COLUMNS";

  // image constants
  public static final String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS";
  /**
   * Alt-text keys for images. Many values repeat the matching help title, for example "Volgende
   * pagina" for next, but they are looked up under their own keys.
   */
  public static final String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT";
  /**
   * The radio and check-box images share the texts "Geselecteerd" and "Niet geselecteerd" for
   * their on and off states.
   */
  public static final String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON";
  public static final String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF";
  public static final String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON";
  public static final String ALT_TAG_IMAGE_SELECT_OFF = "ALT_TAG_IMAGE_SELECT_OFF";
  /**
   * These two are left as "False" and "True" in this bundle.
   */
  public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE = "ALT_TAG_IMAGE_BOOLEAN_FALSE";
  public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE = "ALT_TAG_IMAGE_BOOLEAN_TRUE";
  /**
   * Alt texts for the select-all, deselect-all and filter-row images repeat the help titles word
   * for word.
   */
  public static final String ALT_TAG_IMAGE_SELECT_ALL = "ALT_TAG_IMAGE_SELECT_ALL";
  public static final String ALT_TAG_IMAGE_DESELECT_ALL = "ALT_TAG_IMAGE_DESELECT_ALL";
  public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
  public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
  /**
   * Like the help titles, these describe the filter's state: the apply image reads "Filter is
   * inactief" and the unapply image reads "Filter is actief".
   */
  public static final String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER";
  public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER = "ALT_TAG_IMAGE_UNAPPLY_FILTER";
  public static final String ALT_TAG_IMAGE_RECYCLE_FILTER = "ALT_TAG_IMAGE_RECYCLE_FILTER";
  public static final String ALT_TAG_IMAGE_CLEAR_FILTERS = "ALT_TAG_IMAGE_CLEAR_FILTERS";
  public static final String ALT_TAG_IMAGE_CLEAR_SORTS = "ALT_TAG_IMAGE_CLEAR_SORTS";
  public static final String ALT_TAG_IMAGE_EDIT_SORT = "ALT_TAG_IMAGE_EDIT_SORT";
  /**
   * The sort alt texts join the current state and the click's effect with a dash, for example
   * "Oplopende sorteervolgorde - Klik hierop om aflopend te sorteren".
   */
  public static final String ALT_TAG_IMAGE_SORT_ASCENDING = "ALT_TAG_IMAGE_SORT_ASCENDING";
  public static final String ALT_TAG_IMAGE_SORT_DESCENDING = "ALT_TAG_IMAGE_SORT_DESCENDING";
  public static final String ALT_TAG_IMAGE_NOT_SORTED = "ALT_TAG_IMAGE_NOT_SORTED";
  public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE = "ALT_TAG_IMAGE_COLLAPSE_TABLE";
  public static final String ALT_TAG_IMAGE_EXPAND_TABLE = "ALT_TAG_IMAGE_EXPAND_TABLE";
  /**
   * Alt texts for enabling and disabling the inline action bar repeat the help titles.
   */
  public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
  public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
  /**
   * Unlike the close-action-bar title and text keys, this alt key does have a Dutch row.
   */
  public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";
  public static final String ALT_TAG_IMAGE_CONFIGURE_COLUMNS = "ALT_TAG_IMAGE_CONFIGURE_COLUMNS";

  /**
   * Rows of {key, value}. ListResourceBundle reads element 0 of each row as the String key and
   * element 1 as the value, and a null key or value makes loading throw NullPointerException. Row
   * order does not affect lookup. If a key appeared twice, the later row's value would replace the
   * earlier one in the map.
   */
  private static final Object[][] contents_ = {

  {TEXT_STATUS_TOTAL, " Totaal: {0}"},

  {TEXT_STATUS_FILTERED, " Gefilterd: {0}"},

  {TEXT_STATUS_DISPLAYED, " Afgebeeld: {0}"},

  {TEXT_STATUS_SELECTED, " Geselecteerd: {0}"},

  {TEXT_PAGE_COUNT, "Pagina {0} van {1}"},

  {TEXT_GO_BUTTON, "Go"},

  {TEXT_ACTIONS_GO_BUTTON, "Go"},

  {TEXT_OK_BUTTON, "OK"},

  {TEXT_CANCEL_BUTTON, "Annuleren"},

  {TEXT_SELECTION_COLUMN_TITLE, "Selecteren"},

  {TEXT_NO_FILTER, "Filter"},

  {TEXT_STRINGFILTER_CONTAINS, "Bevat"},

  {TEXT_STRINGFILTER_NOT_CONTAINED, "Bevat niet"},

  {TEXT_STRINGFILTER_STARTSWITH, "Begint met"},

  {TEXT_STRINGFILTER_ENDSWITH, "Eindigt met"},

  {TEXT_STRINGFILTER_MATCHCASE, "Hoofdlettergevoelig"},

  {TEXT_STRINGFILTER_MATCHES, "Overeenkomsten"},

  {TEXT_STRINGFILTER_IS_EMPTY, "Is leeg"},

  {TEXT_STRINGFILTER_NOT_EMPTY, "Is niet leeg"},

  {TEXT_STRINGFILTER_TEXT, "Tekst"},

  {TEXT_STRINGFILTER_CONDITION, "Voorwaarde"},

  {TEXT_SORTDIALOG_FIRSTSORT, "Eerste sortering"},

  {TEXT_SORTDIALOG_SECONDSORT, "Tweede sortering"},

  {TEXT_SORTDIALOG_THIRDSORT, "Derde sortering"},

  {TEXT_SORTDIALOG_FOURTHSORT, "Vierde sortering"},

  {TEXT_SORTDIALOG_FIFTHSORT, "Vijfde sortering"},

  {TEXT_SORTDIALOG_ASCENDING, "Oplopend"},

  {TEXT_SORTDIALOG_DESCENDING, "Aflopend"},

  {TEXT_BOOLEANFILTER_ITEMS, "Items"},

  {TEXT_BOOLEANFILTER_TRUE, "Gecontroleerde items"},

  {TEXT_BOOLEANFILTER_FALSE, "Niet-gecontroleerde items"},

  {TEXT_BOOLEANFILTER_EITHER, "Alle items"},

  {TEXT_BOOLEANFILTER_TRUE_HEADER, "Geselecteerd"},

  {TEXT_BOOLEANFILTER_FALSE_HEADER, "Niet geselecteerd"},

  {TEXT_NUMBERFILTER_CONDITION, "Voorwaarde"},

  {TEXT_NUMBERFILTER_STARTNUMBER, "Getal"},

  {TEXT_NUMBERFILTER_ENDNUMBER, "Getal 2"},

  {TEXT_NUMBERFILTER_ALL_NUMBERS, "Alle getallen"},

  {TEXT_NUMBERFILTER_LESS_THAN, "Getallen kleiner dan"},

  {TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO, "Getallen kleiner dan of gelijk aan"},

  {TEXT_NUMBERFILTER_GREATER_THAN, "Getallen groter dan"},

  {TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO, "Getallen groter dan of gelijk aan"},

  {TEXT_NUMBERFILTER_EQUAL_TO, "Getallen gelijk aan"},

  {TEXT_NUMBERFILTER_NOT_EQUAL_TO, "Getallen niet gelijk aan"},

  {TEXT_NUMBERFILTER_BETWEEN, "Getallen tussen"},

  {TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE, "Getallen tussen en met inbegrip van"},

  {TEXT_DATEFILTER_CONDITION, "Voorwaarde"},

  {TEXT_DATEFILTER_STARTDATE, "Datum"},

  {TEXT_DATEFILTER_ENDDATE, "Datum 2"},

  {TEXT_DATEFILTER_STARTTIME, "Tijd"},

  {TEXT_DATEFILTER_ENDTIME, "Tijd 2"},

  {TEXT_DATEFILTER_ALL_DATES, "Alle datums"},

  {TEXT_DATEFILTER_BEFORE, "Datums tot"},

  {TEXT_DATEFILTER_AFTER, "Datums na"},

  {TEXT_DATEFILTER_BETWEEN, "Datums tussen"},

  {TEXT_SELECTFILTER_ITEM, "Item"},

  {TEXT_TABLE_ACTIONS_LABEL, "--- Tabelacties ---"},

  {TEXT_TABLE_ACTIONS_SELECT_LABEL, "--- Actie selecteren ---"},

  {TEXT_STATUSINFOFILTER_ITEMS, "Items"},

  {TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL, "Tabelacties"},

  {TEXT_PAGE_ENTRY_HIDDEN_LABEL, "Paginanummer"},

  {TEXT_FDATITLE_ACTIONS, "Lijst van acties"},

  {TEXT_FDATEXT_ACTIONS, "Dit is een lijst van acties. Klik na het selecteren van een actie op de knop Go."},

  {TEXT_FDATITLE_ACTIONS_GO_BUTTON, "Knop Go"},

  {TEXT_FDATEXT_ACTIONS_GO_BUTTON, "Klik op deze knop om de in de vervolgkeuzelijst geselecteerde actie uit te voeren."},

  {TEXT_FDATITLE_OK_BUTTON, "Knop OK"},

  {TEXT_FDATEXT_OK_BUTTON, "Klik op deze knop om de gegevens in te voeren en op te slaan, en het venster te sluiten."},

  {TEXT_FDATITLE_CANCEL_BUTTON, "Knop Annuleren"},

  {TEXT_FDATEXT_CANCEL_BUTTON, "Klik op deze knop om het venster af te sluiten zonder de gegevens in te voeren of op te slaan."},

  {TEXT_FDATITLE_STRINGFILTER_MATCHCASE, "Hoofdlettergevoelig"},

  {TEXT_FDATEXT_STRINGFILTER_MATCHCASE, "Selecteer dit vakje om onderscheid te maken tussen hoofd- en kleine letters."},

  {TEXT_FDATITLE_STRINGFILTER_TEXT, "Tekst"},

  {TEXT_FDATEXT_STRINGFILTER_TEXT, "Typ de tekst, getallen of andere tekens waarop u de inhoud van de tabelkolom wilt filteren."},

  {TEXT_FDATITLE_STRINGFILTER_CONDITION, "Voorwaarde"},

  {TEXT_FDATEXT_STRINGFILTER_CONDITION, "U kunt de inhoud van de tabelkolom filteren door te controleren of de in het vorige veld opgegeven tekst, getallen of andere tekens als dan niet aanwezig zijn in de gegevens of daarmee beginnen of eindigen. U kunt bijvoorbeeld ervoor kiezen om alleen achternamen die beginnen de letter a af te beelden. "},

  {TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, "Eerste sortering"},

  {TEXT_FDATEXT_SORTDIALOG_FIRSTSORT, "Selecteer de eerste kolom om op te sorteren."},

  {TEXT_FDATITLE_SORTDIALOG_SECONDSORT, "Tweede sortering"},

  {TEXT_FDATEXT_SORTDIALOG_SECONDSORT, "Gebruik dit vak als als u wilt sorteren op meerdere kolommen. Nadat de lijst is gesorteerd op de kolom van de eerste sortering, wordt de lijst gesorteerd op volgorde van de aanvullende kolommen. "},

  {TEXT_FDATITLE_SORTDIALOG_THIRDSORT, "Derde sortering"},

  {TEXT_FDATEXT_SORTDIALOG_THIRDSORT, "Gebruik dit vak als als u wilt sorteren op meerdere kolommen. Nadat de lijst is gesorteerd op de kolom van de eerste sortering, wordt de lijst gesorteerd op volgorde van de aanvullende kolommen."},

  {TEXT_FDATITLE_SORTDIALOG_FOURTHSORT, "Vierde sortering"},

  {TEXT_FDATEXT_SORTDIALOG_FOURTHSORT, "Gebruik dit vak als als u wilt sorteren op meerdere kolommen. Nadat de lijst is gesorteerd op de kolom van de eerste sortering, wordt de lijst gesorteerd op volgorde van de aanvullende kolommen."},

  {TEXT_FDATITLE_SORTDIALOG_FIFTHSORT, "Vijfde sortering"},

  {TEXT_FDATEXT_SORTDIALOG_FIFTHSORT, "Gebruik dit vak als als u wilt sorteren op meerdere kolommen. Nadat de lijst is gesorteerd op de kolom van de eerste sortering, wordt de lijst gesorteerd op volgorde van de aanvullende kolommen."},

  {TEXT_FDATITLE_SORTDIALOG_SORTORDER, "Sorteervolgorde"},

  {TEXT_FDATEXT_SORTDIALOG_SORTORDER, "Selecteer de volgorde waarop moet worden gesorteerd. U kunt kiezen tussen Oplopend en Aflopend."},

  {TEXT_FDATITLE_BOOLEANFILTER_ITEMS, "Items"},

  {TEXT_FDATEXT_BOOLEANFILTER_ITEMS, "Filter de inhoud voor deze kolom door te kiezen voor het afbeelden van geselecteerde dan wel niet-geselecteerde items. U kunt ook alle items kiezen, maar met deze optie worden geen tabelgegevens gefilterd. "},

  {TEXT_FDATITLE_SELECTFILTER_ITEM, "Item"},

  {TEXT_FDATEXT_SELECTFILTER_ITEM, "Filter de inhoud voor deze kolom door een van de items in de vervolgkeuzelijst te kiezen voor weergave."},

  {TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER, "Getal"},

  {TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER, "Typ het getal waarop u de inhoud van de tabelkolom wilt filteren. "},

  {TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER, "Getal2"},

  {TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER, "Typ het getal waarop u de inhoud van de tabelkolom wilt filteren."},

  {TEXT_FDATITLE_NUMBERFILTER_CONDITION, "Voorwaarde"},

  {TEXT_FDATEXT_NUMBERFILTER_CONDITION, "U kunt de inhoud van de tabelkolom filteren door aan te geven of alle getallen moeten worden afgebeeld of alleen de getallen die kleiner dan, groter dan, gelijk aan of ongelijk aan zijn, of die tussen de opgegeven waarden liggen. U kunt bijvoorbeeld opgeven dat alleen getallen tussen 1 en 5 moeten worden afgebeeld. "},

  {TEXT_FDATITLE_DATEFILTER_STARTDATE, "Datum"},

  {TEXT_FDATEXT_DATEFILTER_STARTDATE, "Typ de datum waarop u de inhoud van de tabelkolom wilt filteren. Klik voor assistentie op het kalenderpictogram."},

  {TEXT_FDATITLE_DATEFILTER_ENDDATE, "Datum2"},

  {TEXT_FDATEXT_DATEFILTER_ENDDATE, "Typ de datum waarop u de inhoud van de tabelkolom wilt filteren.  Klik voor assistentie op het kalenderpictogram."},

  {TEXT_FDATITLE_DATEFILTER_STARTTIME, "Tijd"},

  {TEXT_FDATEXT_DATEFILTER_STARTTIME, "Typ de tijd waarop u de inhoud van de tabelkolom wilt filteren.  Klik voor assistentie op het klokpictogram."},

  {TEXT_FDATITLE_DATEFILTER_ENDTIME, "Tijd2"},

  {TEXT_FDATEXT_DATEFILTER_ENDTIME, "Typ de tijd waarop u de inhoud van de tabelkolom wilt filteren.  Klik voor assistentie op het klokpictogram."},

  {TEXT_FDATITLE_DATEFILTER_CONDITION, "Voorwaarde"},

  {TEXT_FDATEXT_DATEFILTER_CONDITION, "U kunt de inhoud van de tabelkolom filteren op basis van alle datums of alleen op de datums voor of na een bepaalde datum of tussen twee opgegeven datums. U kunt bijvoorbeeld opgeven dat alleen gegevens die zijn ontvangen tussen 1 en 3 juli moeten worden afgebeeld. "},

  {TEXT_FDATITLE_PREVIOUS, "Vorige pagina"},

  {TEXT_FDATEXT_PREVIOUS, "Klik op dit pictogram om de inhoudsopgave af te beelden voor de vorige set items die in de tabel wordt afgebeeld. "},

  {TEXT_FDATITLE_PAGE_ENTRY, "Pagina"},

  {TEXT_FDATEXT_PAGE_ENTRY, "Als u naar een bepaalde pagina van tabelgegevens wilt gaan, typt u in dit veld het paginanummer. Na het opgeven van het paginanummer klikt u op Go."},

  {TEXT_FDATITLE_PAGE_GO_BUTTON, "Knop Go"},

  {TEXT_FDATEXT_PAGE_GO_BUTTON, "Klik op deze knop om naar de in het vorige veld opgegeven pagina van tabelgegevens te gaan. "},

  {TEXT_FDATITLE_NEXT, "Volgende pagina"},

  {TEXT_FDATEXT_NEXT, "Klik op dit pictogram om de inhoudsopgave af te beelden voor de volgende set items die in de tabel wordt afgebeeld."},

  {TEXT_FDATITLE_SINGLE_SELECTION, "Keuzerondje voor selecteren van \u00e9\u00e9n item"},

  {TEXT_FDATEXT_SINGLE_SELECTION, "Klik op een keuzerondje om \u00e9\u00e9n item te selecteren. U kunt slechts \u00e9\u00e9n item selecteren. "},

  {TEXT_FDATITLE_MULTIPLE_SELECTION, "Selectievakje voor selecteren van meerdere items"},

  {TEXT_FDATEXT_MULTIPLE_SELECTION, "Klik op een selectievakje om een item te selecteren. U kunt meer dan \u00e9\u00e9n vakje inschakelen."},

  {TEXT_FDATITLE_SELECT_ALL, "Alles selecteren"},

  {TEXT_FDATEXT_SELECT_ALL, "Klik op dit pictogram om alle items in de tabel te selecteren. "},

  {TEXT_FDATITLE_DESELECT_ALL, "Alle selecties opheffen"},

  {TEXT_FDATEXT_DESELECT_ALL, "Klik op dit pictogram om de selectie van alle geselecteerde items in de tabel ongedaan te maken. "},

  {TEXT_FDATITLE_SHOW_FILTER_ROW, "Filterrij afbeelden"},

  {TEXT_FDATEXT_SHOW_FILTER_ROW, "Klik op dit pictogram om een tabelrij toe te voegen waarmee u de tabelinhoud kunt filteren. De filters worden afgebeeld onder hun respectievelijke kolomkoppen. Zoals aangegeven met de link \"Filter\", zijn deze filters in eerste instantie leeg. "},

  {TEXT_FDATITLE_HIDE_FILTER_ROW, "Filterrij verbergen"},

  {TEXT_FDATEXT_HIDE_FILTER_ROW, "Klik op dit pictogram om een tabelrij waarmee u de tabelinhoud kunt filteren, te verwijderen. De filters worden afgebeeld onder hun respectievelijke kolomkoppen. Zoals aangegeven met de link \"Filter\", zijn deze filters in eerste instantie leeg."},

  {TEXT_FDATITLE_EDIT_FILTER, "Filterinhoud bewerken"},

  {TEXT_FDATEXT_EDIT_FILTER, "De filters die voor elke kolom zijn ingesteld, worden afgebeeld onder de kolomkoppen. Deze filters zijn in eerste instantie ingesteld op \"Filter\". Klik op het filter voor het defini\u00ebren van de filterinhoud voor een bepaalde kolom. "},

  {TEXT_FDATITLE_APPLY_FILTER, "Filter uit"},

  {TEXT_FDATEXT_APPLY_FILTER, "Dit pictogram geeft aan dat een filter inactief is, hetgeen betekent dat een filter is gedefinieerd, maar dat het momenteel niet van toepassing is. Klik op dit pictogram om het filter te activeren."},

  {TEXT_FDATITLE_UNAPPLY_FILTER, "Filter aan"},

  {TEXT_FDATEXT_UNAPPLY_FILTER, "Dit pictogram geeft aan dat een filter actief is. Een filter staat voor een bepaalde weergave van items in een lijst. Klik op dit pictogram om het filter te deactiveren."},

  {TEXT_FDATITLE_RECYCLE_FILTER, "Filter opnieuw verwerken"},

  {TEXT_FDATEXT_RECYCLE_FILTER, "De gegevens in deze kolom zijn bijgewerkt en moeten opnieuw worden verwerkt met het filter. Klik op dit pictogram om het filter opnieuw toe te passen op de inhoud van deze tabelkolom. "},

  {TEXT_FDATITLE_CLEAR_FILTERS, "Alle filters leegmaken"},

  {TEXT_FDATEXT_CLEAR_FILTERS, "Klik op dit pictogram om de inhoud van alle filters te wissen. Alle filters worden vervolgens teruggebracht naar de oorspronkelijke status van \"Filter\"."},

  {TEXT_FDATITLE_CLEAR_SORTS, "Alle sorteringen leegmaken"},

  {TEXT_FDATEXT_CLEAR_SORTS, "Klik op dit pictogram om de sortering op te heffen voor alle kolommen van de tabel. "},

  {TEXT_FDATITLE_EDIT_SORT, "Sortering bewerken"},

  {TEXT_FDATEXT_EDIT_SORT, "Klik op dit pictogram om de sorteercriteria voor de tabelkolommen te bewerken. "},

  {TEXT_FDATITLE_COLLAPSE_TABLE, "Tabel samenvouwen"},

  {TEXT_FDATEXT_COLLAPSE_TABLE, "Klik op dit pictogram om de tabelinhoud te verbergen. De kolomkoppen van de tabel, samen met tabelrijen voor sorteer- en filterinformatie, blijven zichtbaar."},

  {TEXT_FDATITLE_EXPAND_TABLE, "Tabel uitvouwen"},

  {TEXT_FDATEXT_EXPAND_TABLE, "Klik op dit pictogram om de inhoud van de tabel af te beelden."},

  {TEXT_FDATITLE_SHOW_ACTION_BAR, "Inline actiebalk inschakelen"},

  {TEXT_FDATEXT_SHOW_ACTION_BAR, "Klik op dit pictogram om de inline actiebalk in te schakelen in de tabel. "},

  {TEXT_FDATITLE_HIDE_ACTION_BAR, "Inline actiebalk uitschakelen"},

  {TEXT_FDATEXT_HIDE_ACTION_BAR, "Klik op dit pictogram om de inline actiebalk uit te schakelen in de tabel."},

  {TEXT_FDATITLE_ASCENDING_SORT, "Kolom gesorteerd in oplopende volgorde"},

  {TEXT_FDATEXT_ASCENDING_SORT, "Dit pictogram geeft aan dat de kolom in oplopende volgorde is gesorteerd. Klik op dit pictogram om te sorteren in aflopende volgorde."},

  {TEXT_FDATITLE_DESCENDING_SORT, "Kolom gesorteerd in aflopende volgorde"},

  {TEXT_FDATEXT_DESCENDING_SORT, "Dit pictogram geeft aan dat de kolom in aflopende volgorde is gesorteerd. Klik op dit pictogram om te sorteren in oplopende volgorde."},

  {TEXT_FDATITLE_NOT_SORTED, "Kolom niet gesorteerd"},

  {TEXT_FDATEXT_NOT_SORTED, "Dit pictogram geeft aan dat de kolom niet is gesorteerd. Klik op dit pictogram om te sorteren in oplopende volgorde."},

  {TEXT_FDATITLE_CONFIGURE_COLUMNS, "Kolommen configureren"},

  {TEXT_FDATEXT_CONFIGURE_COLUMNS, "Klik op dit pictogram om de tabelkolommen te configureren."},

  {ALT_TAG_IMAGE_PREVIOUS, "Vorige pagina"},

  {ALT_TAG_IMAGE_NEXT, "Volgende pagina"},

  {ALT_TAG_IMAGE_RADIO_ON, "Geselecteerd"},

  {ALT_TAG_IMAGE_RADIO_OFF, "Niet geselecteerd"},

  {ALT_TAG_IMAGE_SELECT_ON, "Geselecteerd"},

  {ALT_TAG_IMAGE_SELECT_OFF, "Niet geselecteerd"},

  {ALT_TAG_IMAGE_BOOLEAN_FALSE, "False"},

  {ALT_TAG_IMAGE_BOOLEAN_TRUE, "True"},

  {ALT_TAG_IMAGE_SELECT_ALL, "Alles selecteren"},

  {ALT_TAG_IMAGE_DESELECT_ALL, "Alle selecties opheffen"},

  {ALT_TAG_IMAGE_SHOW_FILTER_ROW, "Filterrij afbeelden"},

  {ALT_TAG_IMAGE_HIDE_FILTER_ROW, "Filterrij verbergen"},

  {ALT_TAG_IMAGE_APPLY_FILTER, "Filter is inactief"},

  {ALT_TAG_IMAGE_UNAPPLY_FILTER, "Filter is actief"},

  {ALT_TAG_IMAGE_RECYCLE_FILTER, "Filter moet opnieuw worden verwerkt"},

  {ALT_TAG_IMAGE_CLEAR_FILTERS, "Alle filters leegmaken"},

  {ALT_TAG_IMAGE_CLEAR_SORTS, "Alle sorteringen leegmaken"},

  {ALT_TAG_IMAGE_EDIT_SORT, "Sortering bewerken"},

  {ALT_TAG_IMAGE_SORT_ASCENDING, "Oplopende sorteervolgorde - Klik hierop om aflopend te sorteren"},

  {ALT_TAG_IMAGE_SORT_DESCENDING, "Aflopende sorteervolgorde - Klik hierop om oplopend te sorteren"},

  {ALT_TAG_IMAGE_NOT_SORTED, "Niet gesorteerd - Klik hierop om oplopend te sorteren"},

  {ALT_TAG_IMAGE_COLLAPSE_TABLE, "Tabel samenvouwen"},

  {ALT_TAG_IMAGE_EXPAND_TABLE, "Tabel uitvouwen"},

  {ALT_TAG_IMAGE_SHOW_ACTIONBAR, "Inline actiebalk inschakelen"},

  {ALT_TAG_IMAGE_HIDE_ACTIONBAR, "Inline actiebalk uitschakelen"},

  {ALT_TAG_IMAGE_CLOSE_ACTIONBAR, "Inline actiebalk sluiten"},

  {ALT_TAG_IMAGE_CONFIGURE_COLUMNS, "Kolommen configureren"},

  {"",""}

  };

  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle calls this on its first
   * lookup and copies the pairs into its own map, so texts already loaded do not follow later
   * changes to the array.
   */
  public Object[][] getContents() {
    return contents_;
  }
}
