/*
 * Supplies the Hebrew-locale table of user-interface strings for a table widget as key/value pairs
 * for Java's ResourceBundle lookup. Public String constants hold the lookup keys, and a private
 * static two-column array pairs each key with its localized text. The inherited ListResourceBundle
 * machinery calls getContents, builds its own lookup table from the pairs, and then answers
 * getString or getObject calls by key. Entries cover status lines, paging, buttons, filter and
 * sort dialogs, paired title and help texts under the TEXT_FDATITLE_ and TEXT_FDATEXT_ keys, and
 * image alternative texts. Callers pass the constants rather than literal strings, so a key
 * changed here changes what every caller finds.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Class-based bundle for the "iw" locale suffix: ResourceBundle.getBundle finds it by appending
 * that suffix to the base name, and a public class with a public no-argument constructor is needed
 * for it to be instantiated reflectively. It holds no instance state of its own; all data lives in
 * the static contents_ array, which every instance shares.
 */
public class TableResources_iw extends ListResourceBundle
{
  /**
   * Base name of the bundle family without any locale suffix; it equals this class's fully
   * qualified name minus the trailing "_iw", so passing it to ResourceBundle.getBundle with a
   * Hebrew locale can resolve to this class.
   */
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";

  /**
   * Lookup goes by the string value, not by the field name, so the value must stay identical to
   * the key used in the contents_ array. Each of the four status keys maps to text with a single
   * {0} placeholder, and each value also starts with a space that is returned as part of the
   * string.
   */
  public static final String TEXT_STATUS_TOTAL										= "TEXT_STATUS_TOTAL";
  public static final String TEXT_STATUS_FILTERED									= "TEXT_STATUS_FILTERED";
  public static final String TEXT_STATUS_DISPLAYED									= "TEXT_STATUS_DISPLAYED";
  public static final String TEXT_STATUS_SELECTED									= "TEXT_STATUS_SELECTED";
  /**
   * Maps to text with two placeholders, {0} then {1}; the value reads as "page {0} of {1}", so
   * filling in 3 and 10 gives page 3 of 10, and swapping the arguments would swap the numbers in
   * the output.
   */
  public static final String TEXT_PAGE_COUNT										= "TEXT_PAGE_COUNT";
  /**
   * Both go-button keys currently map to the same text; keeping them as separate keys lets the
   * paging button and the actions button be worded differently without changing callers.
   */
  public static final String TEXT_GO_BUTTON											= "TEXT_GO_BUTTON";
  public static final String TEXT_ACTIONS_GO_BUTTON									= "TEXT_ACTIONS_GO_BUTTON";
  /**
   * Short button and column-header labels; their longer help counterparts are the TEXT_FDATITLE_
   * and TEXT_FDATEXT_ keys for the OK and cancel buttons further down.
   */
  public static final String TEXT_OK_BUTTON											= "TEXT_OK_BUTTON";
  public static final String TEXT_CANCEL_BUTTON										= "TEXT_CANCEL_BUTTON";
  public static final String TEXT_SELECTION_COLUMN_TITLE							= "TEXT_SELECTION_COLUMN_TITLE";

  /**
   * Its text is the word the help entries quote in escaped double quotes as the initial label of
   * an empty filter, for example in the show-filter-row, edit-filter and clear-filters help texts;
   * editing this value without editing those quotes would leave the help pointing at a label that
   * no longer appears.
   */
  public static final String TEXT_NO_FILTER											= "TEXT_NO_FILTER";
  /**
   * String-filter labels and condition choices. The text and condition entries sit after the
   * condition choices in contents_, which has no effect because lookup is by key, not by position.
   */
  public static final String TEXT_STRINGFILTER_TEXT									= "TEXT_STRINGFILTER_TEXT";
  public static final String TEXT_STRINGFILTER_CONDITION							= "TEXT_STRINGFILTER_CONDITION";
  /**
   * Each condition label that ends in a hyphen is meant to be followed directly by the user's text
   * in Hebrew word order, so trimming the trailing hyphen changes how the rendered phrase reads.
   */
  public static final String TEXT_STRINGFILTER_CONTAINS								= "TEXT_STRINGFILTER_CONTAINS";
  public static final String TEXT_STRINGFILTER_NOT_CONTAINED						= "TEXT_STRINGFILTER_NOT_CONTAINED";
  public static final String TEXT_STRINGFILTER_STARTSWITH							= "TEXT_STRINGFILTER_STARTSWITH";
  public static final String TEXT_STRINGFILTER_ENDSWITH								= "TEXT_STRINGFILTER_ENDSWITH";
  public static final String TEXT_STRINGFILTER_MATCHCASE							= "TEXT_STRINGFILTER_MATCHCASE";
  public static final String TEXT_STRINGFILTER_MATCHES								= "TEXT_STRINGFILTER_MATCHES";
  public static final String TEXT_STRINGFILTER_IS_EMPTY								= "TEXT_STRINGFILTER_IS_EMPTY";
  public static final String TEXT_STRINGFILTER_NOT_EMPTY							= "TEXT_STRINGFILTER_NOT_EMPTY";

  /**
   * The condition label here, the string-filter condition and the date-filter condition all map to
   * the same word, yet each has its own key so one dialog can be reworded without affecting the
   * others.
   */
  public static final String TEXT_NUMBERFILTER_CONDITION							= "TEXT_NUMBERFILTER_CONDITION";
  public static final String TEXT_NUMBERFILTER_STARTNUMBER							= "TEXT_NUMBERFILTER_STARTNUMBER";
  /**
   * The end-number label is the start-number label with " 2" appended; the matching help title
   * under TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER spells it without the space.
   */
  public static final String TEXT_NUMBERFILTER_ENDNUMBER							= "TEXT_NUMBERFILTER_ENDNUMBER";
  public static final String TEXT_NUMBERFILTER_ALL_NUMBERS							= "TEXT_NUMBERFILTER_ALL_NUMBERS";
  public static final String TEXT_NUMBERFILTER_LESS_THAN							= "TEXT_NUMBERFILTER_LESS_THAN";
  /**
   * The value omits the trailing "_TO" that the field name carries, and lookups use the value, so
   * any other bundle or caller that builds this key by hand must use the shorter form to find the
   * entry.
   */
  public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO					= "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
  public static final String TEXT_NUMBERFILTER_GREATER_THAN							= "TEXT_NUMBERFILTER_GREATER_THAN";
  public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO				= "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
  public static final String TEXT_NUMBERFILTER_EQUAL_TO								= "TEXT_NUMBERFILTER_EQUAL_TO";
  public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO							= "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
  /**
   * Two range conditions are offered: the plain one and an inclusive one whose label adds a
   * parenthesized word meaning "inclusive", so the end points count as matches only under the
   * second key.
   */
  public static final String TEXT_NUMBERFILTER_BETWEEN								= "TEXT_NUMBERFILTER_BETWEEN";
  public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE					= "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";

  /**
   * Date-filter labels; the end date and end time labels are the start labels with " 2" appended,
   * mirroring the number filter's start and end pair.
   */
  public static final String TEXT_DATEFILTER_CONDITION								= "TEXT_DATEFILTER_CONDITION";
  public static final String TEXT_DATEFILTER_STARTDATE								= "TEXT_DATEFILTER_STARTDATE";
  public static final String TEXT_DATEFILTER_ENDDATE								= "TEXT_DATEFILTER_ENDDATE";
  public static final String TEXT_DATEFILTER_STARTTIME								= "TEXT_DATEFILTER_STARTTIME";
  public static final String TEXT_DATEFILTER_ENDTIME								= "TEXT_DATEFILTER_ENDTIME";
  /**
   * Condition choices for the date filter: all dates, up to a date, from a date, and between two
   * dates, matching the four cases described in the date-condition help text.
   */
  public static final String TEXT_DATEFILTER_ALL_DATES								= "TEXT_DATEFILTER_ALL_DATES";
  public static final String TEXT_DATEFILTER_BEFORE									= "TEXT_DATEFILTER_BEFORE";
  public static final String TEXT_DATEFILTER_AFTER									= "TEXT_DATEFILTER_AFTER";
  public static final String TEXT_DATEFILTER_BETWEEN								= "TEXT_DATEFILTER_BETWEEN";

  /**
   * The five sort-level keys have values ending in a zero-based index, SORT0 through SORT4, while
   * the field names count from first to fifth; so the first sort level is stored under SORT0 and
   * the fifth under SORT4.
   */
  public static final String TEXT_SORTDIALOG_FIRSTSORT								= "TEXT_SORTDIALOG_SORT0";
  public static final String TEXT_SORTDIALOG_SECONDSORT								= "TEXT_SORTDIALOG_SORT1";
  public static final String TEXT_SORTDIALOG_THIRDSORT								= "TEXT_SORTDIALOG_SORT2";
  public static final String TEXT_SORTDIALOG_FOURTHSORT								= "TEXT_SORTDIALOG_SORT3";
  public static final String TEXT_SORTDIALOG_FIFTHSORT								= "TEXT_SORTDIALOG_SORT4";
  /**
   * Labels for the two sort directions offered by the sort dialog; the help text under
   * TEXT_FDATEXT_SORTDIALOG_SORTORDER names the same two words.
   */
  public static final String TEXT_SORTDIALOG_ASCENDING								= "TEXT_SORTDIALOG_ASCENDING";
  public static final String TEXT_SORTDIALOG_DESCENDING								= "TEXT_SORTDIALOG_DESCENDING";

  /**
   * The items label for the boolean filter maps to the same word as TEXT_STATUSINFOFILTER_ITEMS
   * but is kept separate so the two can diverge.
   */
  public static final String TEXT_BOOLEANFILTER_ITEMS								= "TEXT_BOOLEANFILTER_ITEMS";
  /**
   * Three filter choices: checked items only, unchecked items only, or either; the help text under
   * TEXT_FDATEXT_BOOLEANFILTER_ITEMS notes that the "either" choice filters nothing out.
   */
  public static final String TEXT_BOOLEANFILTER_TRUE								= "TEXT_BOOLEANFILTER_TRUE";
  public static final String TEXT_BOOLEANFILTER_FALSE								= "TEXT_BOOLEANFILTER_FALSE";
  public static final String TEXT_BOOLEANFILTER_EITHER								= "TEXT_BOOLEANFILTER_EITHER";
  /**
   * Header texts for the checked and unchecked states, distinct from the longer filter-choice
   * labels just above.
   */
  public static final String TEXT_BOOLEANFILTER_TRUE_HEADER							= "TEXT_BOOLEANFILTER_TRUE_HEADER";
  public static final String TEXT_BOOLEANFILTER_FALSE_HEADER						= "TEXT_BOOLEANFILTER_FALSE_HEADER";

  /**
   * Label for the single drop-down item chosen in a select filter; its help pair is under
   * TEXT_FDATITLE_SELECTFILTER_ITEM and TEXT_FDATEXT_SELECTFILTER_ITEM.
   */
  public static final String TEXT_SELECTFILTER_ITEM									= "TEXT_SELECTFILTER_ITEM";
  
  /**
   * Its text is framed by three dashes on each side, the form of a placeholder line at the top of
   * a drop-down list rather than a selectable action.
   */
  public static final String TEXT_TABLE_ACTIONS_LABEL 								= "TEXT_TABLE_ACTIONS_LABEL";

  /**
   * Framed with dashes like the table-actions label; it maps to a prompt to select an action.
   */
  public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL 						= "TEXT_TABLE_ACTIONS_SELECT_LABEL";
  
  /**
   * Maps to the same items word as the boolean-filter items label, under its own key.
   */
  public static final String TEXT_STATUSINFOFILTER_ITEMS								= "TEXT_STATUSINFOFILTER_ITEMS";

  /**
   * Unlike the dash-framed visible labels, this hidden label carries plain text with no framing,
   * as a text-only name for the same actions list.
   */
  public static final String TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL 				= "TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL";

  /**
   * Plain text naming the page-number entry field, paired with the visible help title under
   * TEXT_FDATITLE_PAGE_ENTRY.
   */
  public static final String TEXT_PAGE_ENTRY_HIDDEN_LABEL 							= "TEXT_PAGE_ENTRY_HIDDEN_LABEL";
  
  /**
   * From here the keys come in pairs: a TEXT_FDATITLE_ key holding a short title and a
   * TEXT_FDATEXT_ key holding a longer help sentence for the same control. The field order within
   * a pair varies, but in contents_ the title entry is listed before the text entry.
   */
  public static final String TEXT_FDATEXT_ACTIONS   								= "TEXT_FDATEXT_ACTIONS";
  public static final String TEXT_FDATITLE_ACTIONS   								= "TEXT_FDATITLE_ACTIONS";
  /**
   * Help for the actions go button; the actions help text above tells the user to press this
   * button by its quoted name, so both texts should change together.
   */
  public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON							= "TEXT_FDATEXT_ACTIONS_GO_BUTTON";
  public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON						= "TEXT_FDATITLE_ACTIONS_GO_BUTTON";
  /**
   * Help pairs for the OK and cancel buttons; the titles quote the same button words used by
   * TEXT_OK_BUTTON and TEXT_CANCEL_BUTTON.
   */
  public static final String TEXT_FDATEXT_OK_BUTTON									= "TEXT_FDATEXT_OK_BUTTON";
  public static final String TEXT_FDATITLE_OK_BUTTON									= "TEXT_FDATITLE_OK_BUTTON";
  public static final String TEXT_FDATEXT_CANCEL_BUTTON								= "TEXT_FDATEXT_CANCEL_BUTTON";
  public static final String TEXT_FDATITLE_CANCEL_BUTTON							= "TEXT_FDATITLE_CANCEL_BUTTON";

  /**
   * Help pairs for the string-filter match-case box, text field and condition; the condition help
   * describes contains, does-not-contain, starts-with and ends-with, the same choices the short
   * string-filter labels name.
   */
  public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE					= "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";
  public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE					= "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";
  public static final String TEXT_FDATEXT_STRINGFILTER_TEXT							= "TEXT_FDATEXT_STRINGFILTER_TEXT";
  public static final String TEXT_FDATITLE_STRINGFILTER_TEXT						= "TEXT_FDATITLE_STRINGFILTER_TEXT"; 
  public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION					= "TEXT_FDATEXT_STRINGFILTER_CONDITION";
  public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION					= "TEXT_FDATITLE_STRINGFILTER_CONDITION";
  
  /**
   * As with the short sort labels, the values end in zero-based indexes SORT0 to SORT4; the second
   * through fifth help texts are identical strings, while the first has its own wording.
   */
  public static final String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT						= "TEXT_FDATEXT_SORTDIALOG_SORT0";
  public static final String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT						= "TEXT_FDATITLE_SORTDIALOG_SORT0";
  public static final String TEXT_FDATEXT_SORTDIALOG_SECONDSORT						= "TEXT_FDATEXT_SORTDIALOG_SORT1";
  public static final String TEXT_FDATITLE_SORTDIALOG_SECONDSORT					= "TEXT_FDATITLE_SORTDIALOG_SORT1";
  public static final String TEXT_FDATEXT_SORTDIALOG_THIRDSORT						= "TEXT_FDATEXT_SORTDIALOG_SORT2";
  public static final String TEXT_FDATITLE_SORTDIALOG_THIRDSORT						= "TEXT_FDATITLE_SORTDIALOG_SORT2";
  public static final String TEXT_FDATEXT_SORTDIALOG_FOURTHSORT						= "TEXT_FDATEXT_SORTDIALOG_SORT3";
  public static final String TEXT_FDATITLE_SORTDIALOG_FOURTHSORT					= "TEXT_FDATITLE_SORTDIALOG_SORT3";
  public static final String TEXT_FDATEXT_SORTDIALOG_FIFTHSORT						= "TEXT_FDATEXT_SORTDIALOG_SORT4";
  public static final String TEXT_FDATITLE_SORTDIALOG_FIFTHSORT						= "TEXT_FDATITLE_SORTDIALOG_SORT4";
  /**
   * Sort-order help pair; it is the only sort-dialog help key without an index suffix.
   */
  public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER						= "TEXT_FDATEXT_SORTDIALOG_SORTORDER";
  public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER						= "TEXT_FDATITLE_SORTDIALOG_SORTORDER";
  
  /**
   * Help pair for the boolean-filter items choice.
   */
  public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS						= "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";
  public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS						= "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";
  
  /**
   * Help pair for the select filter; the help value ends with a trailing space that is returned as
   * part of the string.
   */
  public static final String TEXT_FDATEXT_SELECTFILTER_ITEM							= "TEXT_FDATEXT_SELECTFILTER_ITEM";
  public static final String TEXT_FDATITLE_SELECTFILTER_ITEM						= "TEXT_FDATITLE_SELECTFILTER_ITEM";
  
  /**
   * Help pairs for the number filter; the start and end help texts are identical, and only the
   * titles differ.
   */
  public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER					= "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
  public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER					= "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";
  public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER					= "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
  public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER					= "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";
  /**
   * The condition help gives the example of showing only numbers between 1 and 5, matching the
   * between choices among the short number-filter labels.
   */
  public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION					= "TEXT_FDATEXT_NUMBERFILTER_CONDITION";
  public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION					= "TEXT_FDATITLE_NUMBERFILTER_CONDITION";
  
  /**
   * Help pairs for the date and time fields; each date help text points the user to a calendar
   * icon and each time help text to a clock icon.
   */
  public static final String TEXT_FDATEXT_DATEFILTER_STARTDATE						= "TEXT_FDATEXT_DATEFILTER_STARTDATE";
  public static final String TEXT_FDATITLE_DATEFILTER_STARTDATE						= "TEXT_FDATITLE_DATEFILTER_STARTDATE";
  public static final String TEXT_FDATEXT_DATEFILTER_ENDDATE						= "TEXT_FDATEXT_DATEFILTER_ENDDATE";
  public static final String TEXT_FDATITLE_DATEFILTER_ENDDATE						= "TEXT_FDATITLE_DATEFILTER_ENDDATE";
  public static final String TEXT_FDATEXT_DATEFILTER_STARTTIME						= "TEXT_FDATEXT_DATEFILTER_STARTTIME";
  public static final String TEXT_FDATITLE_DATEFILTER_STARTTIME						= "TEXT_FDATITLE_DATEFILTER_STARTTIME";
  public static final String TEXT_FDATEXT_DATEFILTER_ENDTIME						= "TEXT_FDATEXT_DATEFILTER_ENDTIME";
  public static final String TEXT_FDATITLE_DATEFILTER_ENDTIME						= "TEXT_FDATITLE_DATEFILTER_ENDTIME";
  /**
   * Date-condition help describes all dates, up to, from, and between two dates, the same four
   * choices the short date-filter labels offer.
   */
  public static final String TEXT_FDATEXT_DATEFILTER_CONDITION						= "TEXT_FDATEXT_DATEFILTER_CONDITION";
  public static final String TEXT_FDATITLE_DATEFILTER_CONDITION						= "TEXT_FDATITLE_DATEFILTER_CONDITION";
  
  /**
   * Paging help pairs for the previous and next controls, with the page-number field and its go
   * button in between.
   */
  public static final String TEXT_FDATEXT_PREVIOUS									= "TEXT_FDATEXT_PREVIOUS";
  public static final String TEXT_FDATITLE_PREVIOUS									= "TEXT_FDATITLE_PREVIOUS";
  
  /**
   * The page-entry help tells the user to type a page number and then press the go button by its
   * quoted name, which matches the title under TEXT_FDATITLE_PAGE_GO_BUTTON.
   */
  public static final String TEXT_FDATEXT_PAGE_ENTRY								= "TEXT_FDATEXT_PAGE_ENTRY";
  public static final String TEXT_FDATITLE_PAGE_ENTRY								= "TEXT_FDATITLE_PAGE_ENTRY";
  
  public static final String TEXT_FDATEXT_PAGE_GO_BUTTON							= "TEXT_FDATEXT_PAGE_GO_BUTTON";
  public static final String TEXT_FDATITLE_PAGE_GO_BUTTON							= "TEXT_FDATITLE_PAGE_GO_BUTTON";
  
  public static final String TEXT_FDATEXT_NEXT										= "TEXT_FDATEXT_NEXT";
  public static final String TEXT_FDATITLE_NEXT										= "TEXT_FDATITLE_NEXT";
  
  /**
   * Selection help pairs: single selection is described with radio buttons allowing one item,
   * multiple selection with check boxes allowing more than one.
   */
  public static final String TEXT_FDATEXT_SINGLE_SELECTION							= "TEXT_FDATEXT_SINGLE_SELECTION";
  public static final String TEXT_FDATITLE_SINGLE_SELECTION							= "TEXT_FDATITLE_SINGLE_SELECTION";
  
  public static final String TEXT_FDATEXT_MULTIPLE_SELECTION						= "TEXT_FDATEXT_MULTIPLE_SELECTION";
  public static final String TEXT_FDATITLE_MULTIPLE_SELECTION						= "TEXT_FDATITLE_MULTIPLE_SELECTION";
  
  /**
   * Help pairs for select-all and deselect-all, matched by ALT_TAG_IMAGE_SELECT_ALL and
   * ALT_TAG_IMAGE_DESELECT_ALL further down with the same titles.
   */
  public static final String TEXT_FDATEXT_SELECT_ALL								= "TEXT_FDATEXT_SELECT_ALL";
  public static final String TEXT_FDATITLE_SELECT_ALL								= "TEXT_FDATITLE_SELECT_ALL";
  
  public static final String TEXT_FDATEXT_DESELECT_ALL								= "TEXT_FDATEXT_DESELECT_ALL";
  public static final String TEXT_FDATITLE_DESELECT_ALL								= "TEXT_FDATITLE_DESELECT_ALL";
  
  /**
   * The show and hide filter-row help texts both quote the empty-filter label in escaped double
   * quotes; a backslash before each quote keeps it inside the Java string literal.
   */
  public static final String TEXT_FDATEXT_SHOW_FILTER_ROW							= "TEXT_FDATEXT_SHOW_FILTER_ROW";
  public static final String TEXT_FDATITLE_SHOW_FILTER_ROW							= "TEXT_FDATITLE_SHOW_FILTER_ROW";
  
  public static final String TEXT_FDATEXT_HIDE_FILTER_ROW							= "TEXT_FDATEXT_HIDE_FILTER_ROW";
  public static final String TEXT_FDATITLE_HIDE_FILTER_ROW							= "TEXT_FDATITLE_HIDE_FILTER_ROW";
  
  /**
   * Edit-filter help, which also quotes the initial empty-filter label.
   */
  public static final String TEXT_FDATEXT_EDIT_FILTER								= "TEXT_FDATEXT_EDIT_FILTER";
  public static final String TEXT_FDATITLE_EDIT_FILTER								= "TEXT_FDATITLE_EDIT_FILTER";
  
  /**
   * The names run opposite to the texts: the APPLY_FILTER pair describes a filter that is defined
   * but inactive, to be switched on by a click, and the UNAPPLY_FILTER pair describes an active
   * filter, to be switched off by a click. The matching alternative-text keys follow the same
   * pattern.
   */
  public static final String TEXT_FDATEXT_APPLY_FILTER								= "TEXT_FDATEXT_APPLY_FILTER";
  public static final String TEXT_FDATITLE_APPLY_FILTER								= "TEXT_FDATITLE_APPLY_FILTER";
  
  public static final String TEXT_FDATEXT_UNAPPLY_FILTER							= "TEXT_FDATEXT_UNAPPLY_FILTER";
  public static final String TEXT_FDATITLE_UNAPPLY_FILTER							= "TEXT_FDATITLE_UNAPPLY_FILTER";
  
  /**
   * Help pair for a filter whose column data has changed and must be run through the filter again.
   */
  public static final String TEXT_FDATEXT_RECYCLE_FILTER    						= "TEXT_FDATEXT_RECYCLE_FILTER";
  public static final String TEXT_FDATITLE_RECYCLE_FILTER							= "TEXT_FDATITLE_RECYCLE_FILTER";
  
  /**
   * Clear-filters help, which says every filter goes back to its initial state and quotes the
   * empty-filter label for that state.
   */
  public static final String TEXT_FDATEXT_CLEAR_FILTERS             				= "TEXT_FDATEXT_CLEAR_FILTERS";
  public static final String TEXT_FDATITLE_CLEAR_FILTERS							= "TEXT_FDATITLE_CLEAR_FILTERS"; 
  
  /**
   * Help pairs for clearing all sorts and editing the sort criteria.
   */
  public static final String TEXT_FDATEXT_CLEAR_SORTS								= "TEXT_FDATEXT_CLEAR_SORTS";
  public static final String TEXT_FDATITLE_CLEAR_SORTS								= "TEXT_FDATITLE_CLEAR_SORTS";
  
  public static final String TEXT_FDATEXT_EDIT_SORT									= "TEXT_FDATEXT_EDIT_SORT";
  public static final String TEXT_FDATITLE_EDIT_SORT								= "TEXT_FDATITLE_EDIT_SORT";
  
  /**
   * Collapse and expand help pairs; the collapse text says column headers and the sort and filter
   * rows stay visible while the content is hidden.
   */
  public static final String TEXT_FDATEXT_COLLAPSE_TABLE							= "TEXT_FDATEXT_COLLAPSE_TABLE";
  public static final String TEXT_FDATITLE_COLLAPSE_TABLE							= "TEXT_FDATITLE_COLLAPSE_TABLE";
  
  public static final String TEXT_FDATEXT_EXPAND_TABLE								= "TEXT_FDATEXT_EXPAND_TABLE";
  public static final String TEXT_FDATITLE_EXPAND_TABLE								= "TEXT_FDATITLE_EXPAND_TABLE";
  
  /**
   * Help pairs for enabling and disabling the row action bar. Only the enable and disable pairs
   * have entries in contents_.
   */
  public static final String TEXT_FDATITLE_SHOW_ACTION_BAR							= "TEXT_FDATITLE_SHOW_ACTION_BAR";
  public static final String TEXT_FDATEXT_SHOW_ACTION_BAR							= "TEXT_FDATEXT_SHOW_ACTION_BAR";
  
  public static final String TEXT_FDATITLE_HIDE_ACTION_BAR							= "TEXT_FDATITLE_HIDE_ACTION_BAR";
  public static final String TEXT_FDATEXT_HIDE_ACTION_BAR							= "TEXT_FDATEXT_HIDE_ACTION_BAR";
  
  /**
   * Close-action-bar keys, declared alongside the enable and disable pairs.
   */
  public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR							= "TEXT_FDATITLE_CLOSE_ACTION_BAR";
  public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR							= "TEXT_FDATEXT_CLOSE_ACTION_BAR";
  
  /**
   * Sort-state help pairs: each text says what a click does, ascending switching to descending,
   * descending to ascending, and unsorted to ascending.
   */
  public static final String TEXT_FDATITLE_ASCENDING_SORT							= "TEXT_FDATITLE_ASCENDING_SORT";
  public static final String TEXT_FDATEXT_ASCENDING_SORT							= "TEXT_FDATEXT_ASCENDING_SORT";
  
  public static final String TEXT_FDATITLE_DESCENDING_SORT							= "TEXT_FDATITLE_DESCENDING_SORT";
  public static final String TEXT_FDATEXT_DESCENDING_SORT							= "TEXT_FDATEXT_DESCENDING_SORT";
  
  public static final String TEXT_FDATITLE_NOT_SORTED								= "TEXT_FDATITLE_NOT_SORTED";
  public static final String TEXT_FDATEXT_NOT_SORTED								= "TEXT_FDATEXT_NOT_SORTED";
  
  /**
   * Help pair for configuring the table columns, with the same title as
   * ALT_TAG_IMAGE_CONFIGURE_COLUMNS.
   */
  public static final String TEXT_FDATITLE_CONFIGURE_COLUMNS						= "TEXT_FDATITLE_CONFIGURE_COLUMNS";
  public static final String TEXT_FDATEXT_CONFIGURE_COLUMNS							= "TEXT_FDATEXT_CONFIGURE_COLUMNS";
  
  /**
   * Keys for image alternative texts start here. The previous and next page texts repeat the
   * paging help titles.
   */
  public static final String ALT_TAG_IMAGE_PREVIOUS									= "ALT_TAG_IMAGE_PREVIOUS";
  public static final String ALT_TAG_IMAGE_NEXT										= "ALT_TAG_IMAGE_NEXT";
  
  /**
   * The radio and checkbox on-texts share one value, and so do the off-texts, so the rendered text
   * does not tell the two control kinds apart.
   */
  public static final String ALT_TAG_IMAGE_RADIO_ON									= "ALT_TAG_IMAGE_RADIO_ON";
  public static final String ALT_TAG_IMAGE_RADIO_OFF								= "ALT_TAG_IMAGE_RADIO_OFF";
  
  public static final String ALT_TAG_IMAGE_SELECT_ON								= "ALT_TAG_IMAGE_SELECT_ON";
  public static final String ALT_TAG_IMAGE_SELECT_OFF								= "ALT_TAG_IMAGE_SELECT_OFF";
  
  /**
   * These two values keep an English word in parentheses after the Hebrew word.
   */
  public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE							= "ALT_TAG_IMAGE_BOOLEAN_FALSE";
  public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE								= "ALT_TAG_IMAGE_BOOLEAN_TRUE";
  
  /**
   * Select-all and deselect-all alternative texts, the same strings as their help titles.
   */
  public static final String ALT_TAG_IMAGE_SELECT_ALL 								= "ALT_TAG_IMAGE_SELECT_ALL";
  public static final String ALT_TAG_IMAGE_DESELECT_ALL 							= "ALT_TAG_IMAGE_DESELECT_ALL";
  
  /**
   * Show and hide filter-row alternative texts, the same strings as their help titles.
   */
  public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW 							= "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
  public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW 							= "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
  
  /**
   * As with the help pairs, the APPLY_FILTER value describes a filter that is not active and the
   * UNAPPLY_FILTER value one that is; the recycle text says the filter must be run again.
   */
  public static final String ALT_TAG_IMAGE_APPLY_FILTER 							= "ALT_TAG_IMAGE_APPLY_FILTER";
  public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER 							= "ALT_TAG_IMAGE_UNAPPLY_FILTER";
  public static final String ALT_TAG_IMAGE_RECYCLE_FILTER 							= "ALT_TAG_IMAGE_RECYCLE_FILTER";
  public static final String ALT_TAG_IMAGE_CLEAR_FILTERS 							= "ALT_TAG_IMAGE_CLEAR_FILTERS";
  
  /**
   * Each sort-state alternative text names the current order and then the order a click moves to:
   * ascending to descending, descending to ascending, unsorted to ascending.
   */
  public static final String ALT_TAG_IMAGE_CLEAR_SORTS 								= "ALT_TAG_IMAGE_CLEAR_SORTS";
  public static final String ALT_TAG_IMAGE_EDIT_SORT								= "ALT_TAG_IMAGE_EDIT_SORT";
  public static final String ALT_TAG_IMAGE_SORT_ASCENDING							= "ALT_TAG_IMAGE_SORT_ASCENDING";
  public static final String ALT_TAG_IMAGE_SORT_DESCENDING							= "ALT_TAG_IMAGE_SORT_DESCENDING";
  public static final String ALT_TAG_IMAGE_NOT_SORTED								= "ALT_TAG_IMAGE_NOT_SORTED";
    
  /**
   * Collapse and expand alternative texts, the same strings as their help titles.
   */
  public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE							= "ALT_TAG_IMAGE_COLLAPSE_TABLE";
  public static final String ALT_TAG_IMAGE_EXPAND_TABLE								= "ALT_TAG_IMAGE_EXPAND_TABLE";
  
  /**
   * Unlike the help pairs, all three action-bar alternative texts, including close, have entries
   * in contents_.
   */
  public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR							= "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
  public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR							= "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
  public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR							= "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";

  /**
   * Same string as the configure-columns help title.
   */
  public static final String ALT_TAG_IMAGE_CONFIGURE_COLUMNS						= "ALT_TAG_IMAGE_CONFIGURE_COLUMNS";

  /**
   * Pairs of key and localized value that ListResourceBundle reads to build its lookup table;
   * position in the array does not affect lookup, and a later pair with the same key would replace
   * an earlier one. Values with {0} or {1} are message patterns that the caller fills in. The
   * array is static and private, so every instance shares the one copy and only getContents
   * exposes it.
   */
  private static final Object[][] contents_ =
  {
    { TEXT_STATUS_TOTAL, " סך הכל: {0}" },
    { TEXT_STATUS_FILTERED, " מסוננים: {0}" },
    { TEXT_STATUS_DISPLAYED, " מוצגים: {0}" },
    { TEXT_STATUS_SELECTED, " נבחרו: {0}" },
    { TEXT_PAGE_COUNT, "עמוד {0} מתוך {1}" },
    { TEXT_GO_BUTTON, "קדימה" },
    { TEXT_ACTIONS_GO_BUTTON, "קדימה" }, 
    { TEXT_OK_BUTTON, "אישור" },
    { TEXT_CANCEL_BUTTON, "ביטול" },
    { TEXT_SELECTION_COLUMN_TITLE, "בחירה" },

    { TEXT_NO_FILTER, "מסנן" },
    { TEXT_STRINGFILTER_CONTAINS, "מכיל" },
    { TEXT_STRINGFILTER_NOT_CONTAINED, "אינו מכיל" },    
    { TEXT_STRINGFILTER_STARTSWITH, "מתחיל ב-" },
	{ TEXT_STRINGFILTER_ENDSWITH, "מסתיים ב-" },    
    { TEXT_STRINGFILTER_MATCHCASE, "התאמת רישיות" },
    { TEXT_STRINGFILTER_MATCHES, "תואם" },
    { TEXT_STRINGFILTER_IS_EMPTY, "ריק" },
    { TEXT_STRINGFILTER_NOT_EMPTY, "אינו ריק" },
	{ TEXT_STRINGFILTER_TEXT, "תמליל" },
	{ TEXT_STRINGFILTER_CONDITION, "תנאי" },

	{ TEXT_SORTDIALOG_FIRSTSORT, "מיון ראשון" },
	{ TEXT_SORTDIALOG_SECONDSORT, "מיון שני" },
	{ TEXT_SORTDIALOG_THIRDSORT, "מיון שלישי" },
	{ TEXT_SORTDIALOG_FOURTHSORT, "מיון רביעי" },
	{ TEXT_SORTDIALOG_FIFTHSORT, "מיון חמישי" },
	{ TEXT_SORTDIALOG_ASCENDING, "עולה" },
	{ TEXT_SORTDIALOG_DESCENDING, "יורד" },
	
	{ TEXT_BOOLEANFILTER_ITEMS, "פריטים" },
	{ TEXT_BOOLEANFILTER_TRUE, "פריטים שסומנו" },
	{ TEXT_BOOLEANFILTER_FALSE, "פריטים שלא סומנו" },
	{ TEXT_BOOLEANFILTER_EITHER, "כל הפריטים" },
	{ TEXT_BOOLEANFILTER_TRUE_HEADER, "נבדק" },
	{ TEXT_BOOLEANFILTER_FALSE_HEADER, "לא נבדק" },

    { TEXT_NUMBERFILTER_CONDITION, "תנאי" },
    { TEXT_NUMBERFILTER_STARTNUMBER, "מספר" },
    { TEXT_NUMBERFILTER_ENDNUMBER, "מספר 2" },
    { TEXT_NUMBERFILTER_ALL_NUMBERS, "כל המספרים" },
    { TEXT_NUMBERFILTER_LESS_THAN, "מספרים קטנים מ-" },
    { TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO, "מספרים קטנים או שווים ל-" },
    { TEXT_NUMBERFILTER_GREATER_THAN, "מספרים גדולים מ-" },
    { TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO, "מספרים גדולים או שווים ל-" },
    { TEXT_NUMBERFILTER_EQUAL_TO, "מספרים שווים ל-" },
    { TEXT_NUMBERFILTER_NOT_EQUAL_TO, "מספרים שונים מ-" },
    { TEXT_NUMBERFILTER_BETWEEN, "מספרים בין" },
    { TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE, "מספרים בין (כולל)" },
        
	{ TEXT_DATEFILTER_CONDITION, "תנאי" },
	{ TEXT_DATEFILTER_STARTDATE, "תאריך" },
	{ TEXT_DATEFILTER_ENDDATE, "תאריך 2" },
	{ TEXT_DATEFILTER_STARTTIME, "זמן" },
	{ TEXT_DATEFILTER_ENDTIME, "זמן 2" },
	{ TEXT_DATEFILTER_ALL_DATES, "כל התאריכים" },
	{ TEXT_DATEFILTER_BEFORE,    "תאריכים עד" },
	{ TEXT_DATEFILTER_AFTER, "תאריכים מ-" },
	{ TEXT_DATEFILTER_BETWEEN, "תאריכים בין" },
            
    { TEXT_SELECTFILTER_ITEM, "פריט" }, 
    
    { TEXT_TABLE_ACTIONS_LABEL, "--- פעולות טבלה ---" },
    
    { TEXT_TABLE_ACTIONS_SELECT_LABEL, "--- בחירת פעולה ---" },
       
    { TEXT_STATUSINFOFILTER_ITEMS, "פריטים" },
    
    { TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL, "פעולות טבלה" },
    
    { TEXT_PAGE_ENTRY_HIDDEN_LABEL, "מספר דף" },
    
	//help text start
    
  { TEXT_FDATITLE_ACTIONS,    "רשימת פעולות"},
  { TEXT_FDATEXT_ACTIONS,    "זוהי רשימה של פעולות. לאחר שתבחרו משימה, לחצו על הלחצן 'קדימה'."}, 
	{ TEXT_FDATITLE_ACTIONS_GO_BUTTON, "לחצן 'קדימה'" },
	{ TEXT_FDATEXT_ACTIONS_GO_BUTTON, "לחצו על לחצן זה כדי להפעיל את הפעולה שנבחרה ברשימה הנפתחת."},
	     
	{ TEXT_FDATITLE_OK_BUTTON, "לחצן 'אישור'" },
	{ TEXT_FDATEXT_OK_BUTTON, "לחצו על לחצן זה כדי להזין את הנתונים, לשמור אותם ולסגור את החלון. " },

	{ TEXT_FDATITLE_CANCEL_BUTTON, "לחצן 'ביטול'" },
	{ TEXT_FDATEXT_CANCEL_BUTTON, "לחצו על לחצן זה כדי לצאת מהחלון ללא הזנת או שמירת הנתונים." },

	{ TEXT_FDATITLE_STRINGFILTER_MATCHCASE, "התאמת רישיות" },
	{ TEXT_FDATEXT_STRINGFILTER_MATCHCASE, "סמנו תיבה זו כדי להבחין בין אותיות רישיות לאותיות רגילות." },

	{ TEXT_FDATITLE_STRINGFILTER_TEXT, "תמליל" },
	{ TEXT_FDATEXT_STRINGFILTER_TEXT, "הקלידו את התמליל, המספרים או תווים אחרים בהם אתם רוצים להשתמש כדי לסנן  את תוכן העמודה בטבלה." },

	{ TEXT_FDATITLE_STRINGFILTER_CONDITION, "תנאי" },
	{ TEXT_FDATEXT_STRINGFILTER_CONDITION, "באפשרותכם לסנן את תוכן העמודה בטבלה בהתבסס על כך שהנתונים מכילים, אינם מכילים, מתחילים או מסתיימים בתמליל, מספרים או תווים אחרים שהזנתם בשדה הקודם. לדוגמה, תוכלו לבחור להציג רק את שמות המשפחה המתחילים באות א'." },

        { TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, "מיון ראשון" },
	{ TEXT_FDATEXT_SORTDIALOG_FIRSTSORT, "בחירת העמודה הראשונה על פיה יתבצע המיון." },

	{ TEXT_FDATITLE_SORTDIALOG_SECONDSORT, "מיון שני" },
	{ TEXT_FDATEXT_SORTDIALOG_SECONDSORT, "השתמשו בתיבה זו אם אתם ממיינים לפי מספר עמודות. לאחר מיון הרשימה על פי העמודה שבתיבת 'מיון ראשון', הרשימה תמוין לפי עמודות נוספות על פי הסדר." },

	{ TEXT_FDATITLE_SORTDIALOG_THIRDSORT, "מיון שלישי" },
	{ TEXT_FDATEXT_SORTDIALOG_THIRDSORT, "השתמשו בתיבה זו אם אתם ממיינים לפי מספר עמודות. לאחר מיון הרשימה על פי העמודה שבתיבת 'מיון ראשון', הרשימה תמוין לפי עמודות נוספות על פי הסדר." },

	{ TEXT_FDATITLE_SORTDIALOG_FOURTHSORT, "מיון רביעי" },
	{ TEXT_FDATEXT_SORTDIALOG_FOURTHSORT, "השתמשו בתיבה זו אם אתם ממיינים לפי מספר עמודות. לאחר מיון הרשימה על פי העמודה שבתיבת 'מיון ראשון', הרשימה תמוין לפי עמודות נוספות על פי הסדר." },

	{ TEXT_FDATITLE_SORTDIALOG_FIFTHSORT, "מיון חמישי" },
	{ TEXT_FDATEXT_SORTDIALOG_FIFTHSORT, "השתמשו בתיבה זו אם אתם ממיינים לפי מספר עמודות. לאחר מיון הרשימה על פי העמודה שבתיבת 'מיון ראשון', הרשימה תמוין לפי עמודות נוספות על פי הסדר." },

	{ TEXT_FDATITLE_SORTDIALOG_SORTORDER, "סדר מיון" },
	{ TEXT_FDATEXT_SORTDIALOG_SORTORDER, "בחרו את הסדר לפיו יבוצע המיון. עולה או יורד." },

	{ TEXT_FDATITLE_BOOLEANFILTER_ITEMS, "פריטים" },
	{ TEXT_FDATEXT_BOOLEANFILTER_ITEMS, "סינון תוכן עבור עמודה זו באמצעות בחירה אם להראות פריטים שנבחרו או פריטים שלא נבחרו. באפשרותכם לבחור את כל הפריטים, אך אפשרות זו אינה מסננת נתונים כלשהם מהטבלה." },

	{ TEXT_FDATITLE_SELECTFILTER_ITEM, "פריט" },
	{ TEXT_FDATEXT_SELECTFILTER_ITEM, "סינון תוכן עבור עמודה זו באמצעות בחירה להראות אחד מהפריטים שברשימה הנפתחת. "},

	{ TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER, "מספר" },
	{ TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER, "הקלידו את המספר בו ברצונכם להשתמש כדי לסנן את תוכן העמודה בטבלה." },

	{ TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER, "מספר2" },
	{ TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER, "הקלידו את המספר בו ברצונכם להשתמש כדי לסנן את תוכן העמודה בטבלה." },

	{ TEXT_FDATITLE_NUMBERFILTER_CONDITION, "תנאי" },
	{ TEXT_FDATEXT_NUMBERFILTER_CONDITION, "באפשרותכם לסנן תוכן של עמודה בטבלה בהתבסס על רצונכם לראות את כל המספרים או רק אלו הקטנים, גדולים, שווים, שונים או נמצאים בין הערכים שצויינו.  לדוגמה, תוכלו לבחור להציג רק מספרים בין 1 ל-5.." },

	{ TEXT_FDATITLE_DATEFILTER_STARTDATE, "תאריך" },
	{ TEXT_FDATEXT_DATEFILTER_STARTDATE, "הקלידו את התאריך בו ברצונכם להשתמש כדי לסנן את תוכן העמודה בטבלה. לעזרה, לחצו על איקון לוח השנה" },

	{ TEXT_FDATITLE_DATEFILTER_ENDDATE, "תאריך2" },
	{ TEXT_FDATEXT_DATEFILTER_ENDDATE, "הקלידו את התאריך בו ברצונכם להשתמש כדי לסנן את תוכן העמודה בטבלה. לעזרה, לחצו על איקון לוח השנה" },

    { TEXT_FDATITLE_DATEFILTER_STARTTIME, "זמן" },
	{ TEXT_FDATEXT_DATEFILTER_STARTTIME, "הקלידו את הזמן בו ברצונכם להשתמש כדי לסנן את תוכן העמודה בטבלה. לעזרה, לחצו על איקון השעון" },

	{ TEXT_FDATITLE_DATEFILTER_ENDTIME, "זמן2" },
	{ TEXT_FDATEXT_DATEFILTER_ENDTIME, "הקלידו את הזמן בו ברצונכם להשתמש כדי לסנן את תוכן העמודה בטבלה. לעזרה, לחצו על איקון השעון" },

	{ TEXT_FDATITLE_DATEFILTER_CONDITION, "תנאי" },
	{ TEXT_FDATEXT_DATEFILTER_CONDITION, "באפשרותכם לסנן תוכן עמודה בטבלה בהתבסס על כל התאריכים, או רק אלו עד או החל מתאריך מסוים, או בין שני תאריכים שצויינו.  לדוגמה, תוכלו לבחור להציג רק נתונים שהתקבלו בין הראשון ביולי לשלישי ביולי." },

	{ TEXT_FDATITLE_PREVIOUS, "דף קודם" },
	{ TEXT_FDATEXT_PREVIOUS, "לחצו על איקון זה כדי להציג את תוכן הטבלה עבור הסט הקודם של פריטים המוצגים בטבלה." },

	{ TEXT_FDATITLE_PAGE_ENTRY, "דף" },
	{ TEXT_FDATEXT_PAGE_ENTRY, "אם ברצונכם ללכת לדף מסוים בטבלת הנתונים, הקלידו את מספר הדף בשדה זה. לאחר שתקלידו את מספר הדף, לחצו על 'קדימה'." },

	{ TEXT_FDATITLE_PAGE_GO_BUTTON, "לחצן 'קדימה'" },
	{ TEXT_FDATEXT_PAGE_GO_BUTTON, "לחצו על לחצן זה כדי לעבור לדף הספציפי של טבלת הנתונים, שהוזן בשדה הקודם." },

	{ TEXT_FDATITLE_NEXT, "דף הבא" },
	{ TEXT_FDATEXT_NEXT, "לחצו על איקון זה כדי להציג את תוכן הטבלה עבור הסט הבא של פריטים המוצגים בטבלה." },

	{ TEXT_FDATITLE_SINGLE_SELECTION, "לחצן רדיו עבור בחירה בודדת" },
	{ TEXT_FDATEXT_SINGLE_SELECTION, "לחצו על לחצן רדיו כדי לבחור פריט.  באפשרותכם לבחור פריט אחד בלבד." },

	{ TEXT_FDATITLE_MULTIPLE_SELECTION, "סמנו את התיבה לבחירה מרובה" },
	{ TEXT_FDATEXT_MULTIPLE_SELECTION, "לחצו על תיבת סימון כדי לבחור פריט. באפשרותכם לבחור יותר מתיבת סימון אחת." },

	{ TEXT_FDATITLE_SELECT_ALL, "בחירת הכל" },
	{ TEXT_FDATEXT_SELECT_ALL, "לחצו על איקון זה כדי לבחור את כל הפריטים בטבלה." },

	{ TEXT_FDATITLE_DESELECT_ALL, "ביטול בחירת הכל" },
	{ TEXT_FDATEXT_DESELECT_ALL, "לחצו על איקון זה כדי לבטל את בחירת כל הפריטים שנבחרו בטבלה." },

	{ TEXT_FDATITLE_SHOW_FILTER_ROW, "הצגת שורת מסנן" },
	{ TEXT_FDATEXT_SHOW_FILTER_ROW, "לחצו על איקון זה כדי להוסיף שורה לטבלה שתאפשר לכם לסנן תוכן בטבלה. המסננים מוצגים מתחת לכותרות העמודות המתאימות. כמצוין על ידי הקישור \"מסנן\", מסננים אלה ריקים בשלב הראשון." },

	{ TEXT_FDATITLE_HIDE_FILTER_ROW, "הסתרת שורת מסנן" },
	{ TEXT_FDATEXT_HIDE_FILTER_ROW, "לחצו על איקון זה כדי להסיר שורת טבלה המאפשרת לכם לסנן את תוכן הטבלה. המסננים מוצגים מתחת לכותרות העמודות המתאימות. כמצוין על ידי הקישור \"מסנן\", מסננים אלה ריקים בשלב הראשון." },

	{ TEXT_FDATITLE_EDIT_FILTER, "עריכת תוכן המסננים" },	
	{ TEXT_FDATEXT_EDIT_FILTER, "המסננים שנקבעו עבור כל עמודה מוצגים מתחת לכותרות העמודות. מסננים אלה מוגדרים בשלב ראשון כ\"מסנן\". לחצו על המסנן כדי להגדיר את תוכן המסנן עבור עמודה ספציפית." },

	{ TEXT_FDATITLE_APPLY_FILTER, "מסנן כבוי" },	
	{ TEXT_FDATEXT_APPLY_FILTER, "איקון זה מציין שמסנן אינו פעיל, כלומר שהוגדר מסנן אך הוא אינו מוחל כרגע. כדי להפעיל את המסנן, לחצו על איקון זה." },
	
	{ TEXT_FDATITLE_UNAPPLY_FILTER, "מסנן מופעל" },	
	{ TEXT_FDATEXT_UNAPPLY_FILTER, "איקון זה מציין שיש מסנן פעיל. מסנן הוא תצוגה מסוימת של פריטים ברשימה. כדי לכבות את המסנן, לחצו על איקון זה." },
	
	{ TEXT_FDATITLE_RECYCLE_FILTER, "מסנן מחזור" },	
	{ TEXT_FDATEXT_RECYCLE_FILTER, "נתונים בעמודה זו עודכנו ויש למחזר אותם דרך המסנן. לחצו על איקון זה כדי להחיל מחדש את המסנן על התוכן בעמודה זו בטבלה." },

	{ TEXT_FDATITLE_CLEAR_FILTERS, "ניקוי כל המסננים" },	
	{ TEXT_FDATEXT_CLEAR_FILTERS, "לחצו על איקון זה כדי למחוק את התוכן מכל המסננים. כל המסננים יחזרו למצב הראשוני שלהם, \"מסנן\"." },
	
	{ TEXT_FDATITLE_CLEAR_SORTS, "ניקוי כל המיונים" },
	{ TEXT_FDATEXT_CLEAR_SORTS, "לחצו על איקון זה כדי לנקות את המיון מכל עמודות הטבלה." },
	
	{ TEXT_FDATITLE_EDIT_SORT, "עריכת מיון" },	
	{ TEXT_FDATEXT_EDIT_SORT, "לחצו על איקון זה כדי לערוך את קריטריוני המיון של עמודות הטבלה." },

	{ TEXT_FDATITLE_COLLAPSE_TABLE, "כיווץ טבלה" },		
	{ TEXT_FDATEXT_COLLAPSE_TABLE, "לחצו על איקון זה כדי להסתיר תוכן בטבלה. כותרות עמודות הטבלה, וכן השורות בטבלה המציגות מידע על מיון ומסננים, נשארות גלויות." },

	{ TEXT_FDATITLE_EXPAND_TABLE, "הרחבת טבלה" },	
	{ TEXT_FDATEXT_EXPAND_TABLE, "לחצו על איקון זה כדי להציג את תוכן הטבלה. " },

	{ TEXT_FDATITLE_SHOW_ACTION_BAR, "הפעלת סרגל פעולה בשורה" },	
	{ TEXT_FDATEXT_SHOW_ACTION_BAR, "לחצו על איקון זה כדי לאפשר את סרגל פעולה בשורה בטבלה."},

	{ TEXT_FDATITLE_HIDE_ACTION_BAR, "השבתת סרגל פעולה בשורה" },	
	{ TEXT_FDATEXT_HIDE_ACTION_BAR, "לחצו על איקון זה כדי להשבית את סרגל פעולה בשורה בטבלה." },

	{ TEXT_FDATITLE_ASCENDING_SORT, "עמודה ממוינת בסדר עולה" },	
	{ TEXT_FDATEXT_ASCENDING_SORT, "איקון זה מציין שעמודה זו ממוינת בסדר עולה. כדי למיין בסדר יורד, לחצו על איקון זה." },

	{ TEXT_FDATITLE_DESCENDING_SORT, "עמודה ממוינת בסדר יורד" },	
	{ TEXT_FDATEXT_DESCENDING_SORT, "איקון זה מציין שעמודה זו ממוינת בסדר יורד. כדי למיין בסדר עולה, לחצו על איקון זה." }, 

	{ TEXT_FDATITLE_NOT_SORTED, "עמודה אינה ממוינת" },	
	{ TEXT_FDATEXT_NOT_SORTED, "איקון זה מציין שעמודה זו אינה ממוינת. כדי למיין בסדר עולה, לחצו על איקון זה." } ,

	{ TEXT_FDATITLE_CONFIGURE_COLUMNS, "הגדרת תצורת עמודות" },
	{ TEXT_FDATEXT_CONFIGURE_COLUMNS, "לחצו על איקון זה כדי להגדיר את תצורת עמודות הטבלה." },
  
	{ ALT_TAG_IMAGE_PREVIOUS, "דף קודם" },
	{ ALT_TAG_IMAGE_NEXT, "דף הבא" },

	{ ALT_TAG_IMAGE_RADIO_ON, "נבחרו" },
	{ ALT_TAG_IMAGE_RADIO_OFF, "לא נבחרו" },

	{ ALT_TAG_IMAGE_SELECT_ON, "נבחרו" },
	{ ALT_TAG_IMAGE_SELECT_OFF, "לא נבחרו" },

	{ ALT_TAG_IMAGE_BOOLEAN_FALSE, "לא (False)" },
	{ ALT_TAG_IMAGE_BOOLEAN_TRUE, "כן (True)" },
			
	{ ALT_TAG_IMAGE_SELECT_ALL, "בחירת הכל" },   
	{ ALT_TAG_IMAGE_DESELECT_ALL, "ביטול בחירת הכל" },
	
	{ ALT_TAG_IMAGE_SHOW_FILTER_ROW, "הצגת שורת מסנן" },     
	{ ALT_TAG_IMAGE_HIDE_FILTER_ROW, "הסתרת שורת מסנן" },     
   
	{ ALT_TAG_IMAGE_APPLY_FILTER, "מסנן אינו פעיל" }, 
	{ ALT_TAG_IMAGE_UNAPPLY_FILTER, "מסנן פעיל" }, 
	{ ALT_TAG_IMAGE_RECYCLE_FILTER, "יש למחזר את המסנן" },    
	{ ALT_TAG_IMAGE_CLEAR_FILTERS, "ניקוי כל המסננים" },  
		
	{ ALT_TAG_IMAGE_CLEAR_SORTS, "ניקוי כל המיונים" },
	{ ALT_TAG_IMAGE_EDIT_SORT, "עריכת מיון" },
	{ ALT_TAG_IMAGE_SORT_ASCENDING, "סדר מיון עולה - לחצו למיון יורד" },
	{ ALT_TAG_IMAGE_SORT_DESCENDING, "סדר מיון יורד - לחצו למיון עולה" },
	{ ALT_TAG_IMAGE_NOT_SORTED, "לא ממוין - לחצו למיון עולה" },
	
	{ ALT_TAG_IMAGE_COLLAPSE_TABLE, "כיווץ טבלה" },
	{ ALT_TAG_IMAGE_EXPAND_TABLE, "הרחבת טבלה" },
	
	{ ALT_TAG_IMAGE_SHOW_ACTIONBAR, "הפעלת סרגל פעולה בשורה" },
	{ ALT_TAG_IMAGE_HIDE_ACTIONBAR, "השבתת סרגל פעולה בשורה" },
	{ ALT_TAG_IMAGE_CLOSE_ACTIONBAR, "סגירת סרגל פעולה בשורה" },
		
	{ ALT_TAG_IMAGE_CONFIGURE_COLUMNS, "הגדרת תצורת עמודות" },	
	{ "", "" }
  };

  /**
   * Public and without arguments because ResourceBundle.getBundle creates class-based bundles
   * reflectively; it adds no state beyond the superclass.
   */
  public TableResources_iw()
  {
	// Runs the ListResourceBundle constructor, which leaves the lookup table to be built from
	// getContents when a key is first requested.
	super();
  }

  /**
   * Overrides ListResourceBundle
   */
  public Object[][] getContents()
  {
	// Hands back the shared static array itself rather than a copy, so the entries seen by every
	// instance are the ones in the initializer above.
	return contents_;
  }
}
