/*
 * Supplies the Korean text for a table component's status line, buttons, filter and sort dialogs,
 * hover descriptions and image alt text, as a ListResourceBundle keyed by the String constants
 * declared below. The constants hold the lookup keys, and contents_ pairs each key with its Korean
 * value. getContents hands that array to ListResourceBundle, which builds its own key-to-value map
 * from it the first time any lookup is made. Callers reach this class through
 * ResourceBundle.getBundle with the BUNDLENAME base name and a Korean locale, then call getString
 * with one of the constants. No code here writes to the array after class initialization, so every
 * instance reads the same table.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the locale suffix to the base name, so
 * the _ko ending and the package must stay as they are. Keys not found here are looked up in a
 * parent bundle for the same base name when one exists. If no bundle in the chain has the key,
 * getString throws MissingResourceException.
 */
public class TableResources_ko extends ListResourceBundle
{
  /**
   * This is the base name without any locale suffix. Passing it to ResourceBundle.getBundle with a
   * locale whose language is ko tries the country variant first and then the _ko suffix, which
   * resolves to this class. It must therefore equal this package plus the class name up to the
   * underscore.
   */
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";  //$NON-NLS-1$
  /**
   * The lookup key is the string value, not the field name. These are compile-time constants, so
   * classes that reference them have the value inlined and must be recompiled if a value changes.
   * The four status keys map to texts with one {0} placeholder, and each of those values starts
   * with a space that is returned as part of the text.
   */
  public static final String       TEXT_STATUS_TOTAL                              = "TEXT_STATUS_TOTAL";  //$NON-NLS-1$
  public static final String       TEXT_STATUS_FILTERED                           = "TEXT_STATUS_FILTERED";  //$NON-NLS-1$
  public static final String       TEXT_STATUS_DISPLAYED                          = "TEXT_STATUS_DISPLAYED";  //$NON-NLS-1$
  public static final String       TEXT_STATUS_SELECTED                           = "TEXT_STATUS_SELECTED";  //$NON-NLS-1$
  /**
   * The Korean value places {1} before {0}. Placeholders are filled by index, not by position.
   * Formatting the pattern with java.text.MessageFormat and the arguments (3, 10) therefore yields
   * "10 페이지 중 3": the second argument appears first in the text.
   */
  public static final String       TEXT_PAGE_COUNT                                = "TEXT_PAGE_COUNT";  //$NON-NLS-1$
  /**
   * TEXT_GO_BUTTON and this key map to identical text in contents_. As distinct keys they can
   * still differ in other locales, so folding one into the other would change what callers of
   * either one see.
   */
  public static final String       TEXT_GO_BUTTON                                 = "TEXT_GO_BUTTON";  //$NON-NLS-1$
  public static final String       TEXT_ACTIONS_GO_BUTTON                         = "TEXT_ACTIONS_GO_BUTTON";  //$NON-NLS-1$
  /**
   * The OK and Cancel values each end with a trailing space, and getString returns that space
   * unchanged.
   */
  public static final String       TEXT_OK_BUTTON                                 = "TEXT_OK_BUTTON";  //$NON-NLS-1$
  public static final String       TEXT_CANCEL_BUTTON                             = "TEXT_CANCEL_BUTTON";  //$NON-NLS-1$
  /**
   * Title text for the selection column. It is a plain label with no placeholders.
   */
  public static final String       TEXT_SELECTION_COLUMN_TITLE                    = "TEXT_SELECTION_COLUMN_TITLE";  //$NON-NLS-1$
  /**
   * The value of this key is the same word that appears in quotes inside the show-row, hide-row,
   * edit and clear filter descriptions further down, where it names the initial filter label. If
   * this text changes, those descriptions no longer match it unless they are changed too.
   */
  public static final String       TEXT_NO_FILTER                                 = "TEXT_NO_FILTER";  //$NON-NLS-1$
  /**
   * contents_ lists the string filter pairs in a different order from these declarations, with
   * TEXT and CONDITION after the condition choices. Array order has no effect on lookup, because
   * ListResourceBundle copies the pairs into a map.
   */
  public static final String       TEXT_STRINGFILTER_TEXT                         = "TEXT_STRINGFILTER_TEXT";  //$NON-NLS-1$
  public static final String       TEXT_STRINGFILTER_CONDITION                    = "TEXT_STRINGFILTER_CONDITION";  //$NON-NLS-1$
  /**
   * Each string comparison operator, from CONTAINS through NOT_EMPTY, has its own key and its own
   * pair in contents_.
   */
  public static final String       TEXT_STRINGFILTER_CONTAINS                     = "TEXT_STRINGFILTER_CONTAINS";  //$NON-NLS-1$
  public static final String       TEXT_STRINGFILTER_NOT_CONTAINED                = "TEXT_STRINGFILTER_NOT_CONTAINED";  //$NON-NLS-1$
  public static final String       TEXT_STRINGFILTER_STARTSWITH                   = "TEXT_STRINGFILTER_STARTSWITH";  //$NON-NLS-1$
  public static final String       TEXT_STRINGFILTER_ENDSWITH                     = "TEXT_STRINGFILTER_ENDSWITH";  //$NON-NLS-1$
  /**
   * The MATCHCASE value ends with a letter in parentheses. That letter is part of the returned
   * string, and no code here strips it. The same pattern appears in other labels such as the sort
   * levels and the select-all texts.
   */
  public static final String       TEXT_STRINGFILTER_MATCHCASE                    = "TEXT_STRINGFILTER_MATCHCASE";  //$NON-NLS-1$
  public static final String       TEXT_STRINGFILTER_MATCHES                      = "TEXT_STRINGFILTER_MATCHES";  //$NON-NLS-1$
  public static final String       TEXT_STRINGFILTER_IS_EMPTY                     = "TEXT_STRINGFILTER_IS_EMPTY";  //$NON-NLS-1$
  public static final String       TEXT_STRINGFILTER_NOT_EMPTY                    = "TEXT_STRINGFILTER_NOT_EMPTY";  //$NON-NLS-1$
  /**
   * TEXT_STRINGFILTER_CONDITION, TEXT_NUMBERFILTER_CONDITION and TEXT_DATEFILTER_CONDITION all map
   * to the same Korean word in contents_. They stay three separate keys, so each filter type can
   * be worded differently in another locale.
   */
  public static final String       TEXT_NUMBERFILTER_CONDITION                    = "TEXT_NUMBERFILTER_CONDITION";  //$NON-NLS-1$
  /**
   * STARTNUMBER and ENDNUMBER label the first and second operand fields of the number filter. Only
   * comparisons that take a range use the second one.
   */
  public static final String       TEXT_NUMBERFILTER_STARTNUMBER                  = "TEXT_NUMBERFILTER_STARTNUMBER";  //$NON-NLS-1$
  public static final String       TEXT_NUMBERFILTER_ENDNUMBER                    = "TEXT_NUMBERFILTER_ENDNUMBER";  //$NON-NLS-1$
  /**
   * The operator keys from ALL_NUMBERS through BETWEEN_INCLUSIVE each need their own pair in
   * contents_. A missing one falls through to the parent bundle.
   */
  public static final String       TEXT_NUMBERFILTER_ALL_NUMBERS                  = "TEXT_NUMBERFILTER_ALL_NUMBERS";  //$NON-NLS-1$
  public static final String       TEXT_NUMBERFILTER_LESS_THAN                    = "TEXT_NUMBERFILTER_LESS_THAN";  //$NON-NLS-1$
  /**
   * The field name ends in _EQUAL_TO, but the key string ends in _EQUAL. Lookups use the string,
   * so a bundle for another locale must define "TEXT_NUMBERFILTER_LESS_THAN_EQUAL". Otherwise the
   * lookup for this constant is not satisfied by that bundle.
   */
  public static final String       TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO           = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";  //$NON-NLS-1$
  public static final String       TEXT_NUMBERFILTER_GREATER_THAN                 = "TEXT_NUMBERFILTER_GREATER_THAN";  //$NON-NLS-1$
  /**
   * Unlike the less-than-or-equal key above, this key string keeps the _TO ending, so the two key
   * strings do not follow one naming pattern.
   */
  public static final String       TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO        = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";  //$NON-NLS-1$
  public static final String       TEXT_NUMBERFILTER_EQUAL_TO                     = "TEXT_NUMBERFILTER_EQUAL_TO";  //$NON-NLS-1$
  public static final String       TEXT_NUMBERFILTER_NOT_EQUAL_TO                 = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";  //$NON-NLS-1$
  /**
   * BETWEEN and BETWEEN_INCLUSIVE are separate keys with different Korean values, so the inclusive
   * and exclusive range choices get distinct labels.
   */
  public static final String       TEXT_NUMBERFILTER_BETWEEN                      = "TEXT_NUMBERFILTER_BETWEEN";  //$NON-NLS-1$
  public static final String       TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE            = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";  //$NON-NLS-1$
  /**
   * The date filter uses a condition label plus four operand fields: start and end dates and start
   * and end times. The second date and the second time are labelled with a trailing 2 in their
   * Korean values.
   */
  public static final String       TEXT_DATEFILTER_CONDITION                      = "TEXT_DATEFILTER_CONDITION";  //$NON-NLS-1$
  public static final String       TEXT_DATEFILTER_STARTDATE                      = "TEXT_DATEFILTER_STARTDATE";  //$NON-NLS-1$
  public static final String       TEXT_DATEFILTER_ENDDATE                        = "TEXT_DATEFILTER_ENDDATE";  //$NON-NLS-1$
  public static final String       TEXT_DATEFILTER_STARTTIME                      = "TEXT_DATEFILTER_STARTTIME";  //$NON-NLS-1$
  public static final String       TEXT_DATEFILTER_ENDTIME                        = "TEXT_DATEFILTER_ENDTIME";  //$NON-NLS-1$
  /**
   * There are four date condition choices: all dates, before, after and between. Each has its own
   * key.
   */
  public static final String       TEXT_DATEFILTER_ALL_DATES                      = "TEXT_DATEFILTER_ALL_DATES";  //$NON-NLS-1$
  public static final String       TEXT_DATEFILTER_BEFORE                         = "TEXT_DATEFILTER_BEFORE";  //$NON-NLS-1$
  public static final String       TEXT_DATEFILTER_AFTER                          = "TEXT_DATEFILTER_AFTER";  //$NON-NLS-1$
  public static final String       TEXT_DATEFILTER_BETWEEN                        = "TEXT_DATEFILTER_BETWEEN";  //$NON-NLS-1$
  /**
   * The key strings carry a zero-based ordinal, while the field names count from one. FIRSTSORT is
   * "TEXT_SORTDIALOG_SORT0" and FIFTHSORT is "TEXT_SORTDIALOG_SORT4", so the nth sort level uses
   * SORT(n-1); for example, the fourth level uses SORT3.
   */
  public static final String       TEXT_SORTDIALOG_FIRSTSORT                      = "TEXT_SORTDIALOG_SORT0";  //$NON-NLS-1$
  public static final String       TEXT_SORTDIALOG_SECONDSORT                     = "TEXT_SORTDIALOG_SORT1";  //$NON-NLS-1$
  public static final String       TEXT_SORTDIALOG_THIRDSORT                      = "TEXT_SORTDIALOG_SORT2";  //$NON-NLS-1$
  public static final String       TEXT_SORTDIALOG_FOURTHSORT                     = "TEXT_SORTDIALOG_SORT3";  //$NON-NLS-1$
  public static final String       TEXT_SORTDIALOG_FIFTHSORT                      = "TEXT_SORTDIALOG_SORT4";  //$NON-NLS-1$
  /**
   * These are the two direction choices for each sort level in the sort dialog. The FDA SORTORDER
   * pair further down describes the same choice.
   */
  public static final String       TEXT_SORTDIALOG_ASCENDING                      = "TEXT_SORTDIALOG_ASCENDING";  //$NON-NLS-1$
  public static final String       TEXT_SORTDIALOG_DESCENDING                     = "TEXT_SORTDIALOG_DESCENDING";  //$NON-NLS-1$
  /**
   * ITEMS labels the boolean choice list, and TRUE, FALSE and EITHER are its three choices. The
   * _HEADER keys are shorter texts for the true and false states, and each has a separate pair in
   * contents_.
   */
  public static final String       TEXT_BOOLEANFILTER_ITEMS                       = "TEXT_BOOLEANFILTER_ITEMS";  //$NON-NLS-1$
  public static final String       TEXT_BOOLEANFILTER_TRUE                        = "TEXT_BOOLEANFILTER_TRUE";  //$NON-NLS-1$
  public static final String       TEXT_BOOLEANFILTER_FALSE                       = "TEXT_BOOLEANFILTER_FALSE";  //$NON-NLS-1$
  public static final String       TEXT_BOOLEANFILTER_EITHER                      = "TEXT_BOOLEANFILTER_EITHER";  //$NON-NLS-1$
  public static final String       TEXT_BOOLEANFILTER_TRUE_HEADER                 = "TEXT_BOOLEANFILTER_TRUE_HEADER";  //$NON-NLS-1$
  public static final String       TEXT_BOOLEANFILTER_FALSE_HEADER                = "TEXT_BOOLEANFILTER_FALSE_HEADER";  //$NON-NLS-1$
  /**
   * TEXT_SELECTFILTER_ITEM, TEXT_BOOLEANFILTER_ITEMS and TEXT_STATUSINFOFILTER_ITEMS all share one
   * Korean value in contents_, but each is looked up by its own key.
   */
  public static final String       TEXT_SELECTFILTER_ITEM                         = "TEXT_SELECTFILTER_ITEM";  //$NON-NLS-1$
  /**
   * The values of these two actions labels are wrapped in three dashes on each side, and the
   * dashes are part of the returned text.
   */
  public static final String       TEXT_TABLE_ACTIONS_LABEL                       = "TEXT_TABLE_ACTIONS_LABEL";  //$NON-NLS-1$
  public static final String       TEXT_TABLE_ACTIONS_SELECT_LABEL                = "TEXT_TABLE_ACTIONS_SELECT_LABEL";  //$NON-NLS-1$
  public static final String       TEXT_STATUSINFOFILTER_ITEMS                    = "TEXT_STATUSINFOFILTER_ITEMS";  //$NON-NLS-1$
  /**
   * These two keys map to short labels distinct from the visible dashed action text and from the
   * page-entry FDA title.
   */
  public static final String       TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL         = "TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL";  //$NON-NLS-1$
  public static final String       TEXT_PAGE_ENTRY_HIDDEN_LABEL                   = "TEXT_PAGE_ENTRY_HIDDEN_LABEL";  //$NON-NLS-1$
  /**
   * From here the keys come in FDATEXT and FDATITLE pairs. The title key gives a short name and
   * the text key a sentence-length description of the same control, and each half needs its own
   * entry in contents_. Here the pairs are declared text first, while contents_ lists them title
   * first. Neither order affects lookup.
   */
  public static final String       TEXT_FDATEXT_ACTIONS                           = "TEXT_FDATEXT_ACTIONS";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_ACTIONS                          = "TEXT_FDATITLE_ACTIONS";  //$NON-NLS-1$
  /**
   * The Go button of the actions list has its own FDA pair, separate from the page Go button pair
   * declared further down. The title values of the two pairs are identical in contents_.
   */
  public static final String       TEXT_FDATEXT_ACTIONS_GO_BUTTON                 = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_ACTIONS_GO_BUTTON                = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";  //$NON-NLS-1$
  /**
   * These are the OK and Cancel FDA pairs. The description texts refer to saving or discarding
   * entered data and closing the window.
   */
  public static final String       TEXT_FDATEXT_OK_BUTTON                         = "TEXT_FDATEXT_OK_BUTTON";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_OK_BUTTON                        = "TEXT_FDATITLE_OK_BUTTON";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_CANCEL_BUTTON                     = "TEXT_FDATEXT_CANCEL_BUTTON";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_CANCEL_BUTTON                    = "TEXT_FDATITLE_CANCEL_BUTTON";  //$NON-NLS-1$
  /**
   * The three string filter FDA titles map to the same values as TEXT_STRINGFILTER_MATCHCASE,
   * TEXT_STRINGFILTER_TEXT and TEXT_STRINGFILTER_CONDITION. Each title is still a separate key, so
   * changing one does not change the other.
   */
  public static final String       TEXT_FDATEXT_STRINGFILTER_MATCHCASE            = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_STRINGFILTER_MATCHCASE           = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_STRINGFILTER_TEXT                 = "TEXT_FDATEXT_STRINGFILTER_TEXT";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_STRINGFILTER_TEXT                = "TEXT_FDATITLE_STRINGFILTER_TEXT";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_STRINGFILTER_CONDITION            = "TEXT_FDATEXT_STRINGFILTER_CONDITION";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_STRINGFILTER_CONDITION           = "TEXT_FDATITLE_STRINGFILTER_CONDITION";  //$NON-NLS-1$
  /**
   * The FDA sort keys also use zero-based SORT0 to SORT4 in their strings. The second through
   * fifth FDATEXT values are the same sentence in contents_, while the first has its own text.
   */
  public static final String       TEXT_FDATEXT_SORTDIALOG_FIRSTSORT              = "TEXT_FDATEXT_SORTDIALOG_SORT0";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_SORTDIALOG_FIRSTSORT             = "TEXT_FDATITLE_SORTDIALOG_SORT0";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_SORTDIALOG_SECONDSORT             = "TEXT_FDATEXT_SORTDIALOG_SORT1";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_SORTDIALOG_SECONDSORT            = "TEXT_FDATITLE_SORTDIALOG_SORT1";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_SORTDIALOG_THIRDSORT              = "TEXT_FDATEXT_SORTDIALOG_SORT2";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_SORTDIALOG_THIRDSORT             = "TEXT_FDATITLE_SORTDIALOG_SORT2";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_SORTDIALOG_FOURTHSORT             = "TEXT_FDATEXT_SORTDIALOG_SORT3";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_SORTDIALOG_FOURTHSORT            = "TEXT_FDATITLE_SORTDIALOG_SORT3";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_SORTDIALOG_FIFTHSORT              = "TEXT_FDATEXT_SORTDIALOG_SORT4";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_SORTDIALOG_FIFTHSORT             = "TEXT_FDATITLE_SORTDIALOG_SORT4";  //$NON-NLS-1$
  /**
   * SORTORDER has an FDA pair but no plain TEXT_ counterpart. The plain sort dialog keys are only
   * the ASCENDING and DESCENDING choices.
   */
  public static final String       TEXT_FDATEXT_SORTDIALOG_SORTORDER              = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_SORTDIALOG_SORTORDER             = "TEXT_FDATITLE_SORTDIALOG_SORTORDER";  //$NON-NLS-1$
  /**
   * These FDA pairs cover the boolean filter list and the select filter drop-down.
   */
  public static final String       TEXT_FDATEXT_BOOLEANFILTER_ITEMS               = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_BOOLEANFILTER_ITEMS              = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_SELECTFILTER_ITEM                 = "TEXT_FDATEXT_SELECTFILTER_ITEM";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_SELECTFILTER_ITEM                = "TEXT_FDATITLE_SELECTFILTER_ITEM";  //$NON-NLS-1$
  /**
   * In contents_, the start and end number FDATEXT values are the same sentence, so both operand
   * fields show the same description.
   */
  public static final String       TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER          = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER         = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER            = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER           = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_NUMBERFILTER_CONDITION            = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_NUMBERFILTER_CONDITION           = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";  //$NON-NLS-1$
  /**
   * In contents_, the two date FDATEXT values are identical, and so are the two time FDATEXT
   * values. The date texts mention a calendar icon and the time texts a clock icon.
   */
  public static final String       TEXT_FDATEXT_DATEFILTER_STARTDATE              = "TEXT_FDATEXT_DATEFILTER_STARTDATE";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_DATEFILTER_STARTDATE             = "TEXT_FDATITLE_DATEFILTER_STARTDATE";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_DATEFILTER_ENDDATE                = "TEXT_FDATEXT_DATEFILTER_ENDDATE";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_DATEFILTER_ENDDATE               = "TEXT_FDATITLE_DATEFILTER_ENDDATE";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_DATEFILTER_STARTTIME              = "TEXT_FDATEXT_DATEFILTER_STARTTIME";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_DATEFILTER_STARTTIME             = "TEXT_FDATITLE_DATEFILTER_STARTTIME";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_DATEFILTER_ENDTIME                = "TEXT_FDATEXT_DATEFILTER_ENDTIME";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_DATEFILTER_ENDTIME               = "TEXT_FDATITLE_DATEFILTER_ENDTIME";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_DATEFILTER_CONDITION              = "TEXT_FDATEXT_DATEFILTER_CONDITION";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_DATEFILTER_CONDITION             = "TEXT_FDATITLE_DATEFILTER_CONDITION";  //$NON-NLS-1$
  /**
   * These FDA pairs cover paging: previous page, page number entry, page Go button and next page.
   * The PREVIOUS and NEXT titles map to the same values as ALT_TAG_IMAGE_PREVIOUS and
   * ALT_TAG_IMAGE_NEXT.
   */
  public static final String       TEXT_FDATEXT_PREVIOUS                          = "TEXT_FDATEXT_PREVIOUS";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_PREVIOUS                         = "TEXT_FDATITLE_PREVIOUS";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_PAGE_ENTRY                        = "TEXT_FDATEXT_PAGE_ENTRY";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_PAGE_ENTRY                       = "TEXT_FDATITLE_PAGE_ENTRY";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_PAGE_GO_BUTTON                    = "TEXT_FDATEXT_PAGE_GO_BUTTON";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_PAGE_GO_BUTTON                   = "TEXT_FDATITLE_PAGE_GO_BUTTON";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_NEXT                              = "TEXT_FDATEXT_NEXT";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_NEXT                             = "TEXT_FDATITLE_NEXT";  //$NON-NLS-1$
  /**
   * These FDA pairs describe the two selection modes: radio buttons allow one row to be chosen and
   * check boxes allow several.
   */
  public static final String       TEXT_FDATEXT_SINGLE_SELECTION                  = "TEXT_FDATEXT_SINGLE_SELECTION";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_SINGLE_SELECTION                 = "TEXT_FDATITLE_SINGLE_SELECTION";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_MULTIPLE_SELECTION                = "TEXT_FDATEXT_MULTIPLE_SELECTION";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_MULTIPLE_SELECTION               = "TEXT_FDATITLE_MULTIPLE_SELECTION";  //$NON-NLS-1$
  /**
   * The select-all and deselect-all titles map to the same values as ALT_TAG_IMAGE_SELECT_ALL and
   * ALT_TAG_IMAGE_DESELECT_ALL.
   */
  public static final String       TEXT_FDATEXT_SELECT_ALL                        = "TEXT_FDATEXT_SELECT_ALL";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_SELECT_ALL                       = "TEXT_FDATITLE_SELECT_ALL";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_DESELECT_ALL                      = "TEXT_FDATEXT_DESELECT_ALL";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_DESELECT_ALL                     = "TEXT_FDATITLE_DESELECT_ALL";  //$NON-NLS-1$
  /**
   * The show and hide filter row descriptions both quote the TEXT_NO_FILTER word as the initial
   * filter label.
   */
  public static final String       TEXT_FDATEXT_SHOW_FILTER_ROW                   = "TEXT_FDATEXT_SHOW_FILTER_ROW";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_SHOW_FILTER_ROW                  = "TEXT_FDATITLE_SHOW_FILTER_ROW";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_HIDE_FILTER_ROW                   = "TEXT_FDATEXT_HIDE_FILTER_ROW";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_HIDE_FILTER_ROW                  = "TEXT_FDATITLE_HIDE_FILTER_ROW";  //$NON-NLS-1$
  /**
   * The edit filter description also quotes the TEXT_NO_FILTER word as the initial label of each
   * column's filter.
   */
  public static final String       TEXT_FDATEXT_EDIT_FILTER                       = "TEXT_FDATEXT_EDIT_FILTER";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_EDIT_FILTER                      = "TEXT_FDATITLE_EDIT_FILTER";  //$NON-NLS-1$
  /**
   * The key names name an action, but the texts describe the current state. The APPLY pair
   * describes a filter that is defined but not active, which a click activates. The UNAPPLY pair
   * describes an active filter, which a click deactivates. ALT_TAG_IMAGE_APPLY_FILTER and
   * ALT_TAG_IMAGE_UNAPPLY_FILTER follow the same split.
   */
  public static final String       TEXT_FDATEXT_APPLY_FILTER                      = "TEXT_FDATEXT_APPLY_FILTER";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_APPLY_FILTER                     = "TEXT_FDATITLE_APPLY_FILTER";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_UNAPPLY_FILTER                    = "TEXT_FDATEXT_UNAPPLY_FILTER";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_UNAPPLY_FILTER                   = "TEXT_FDATITLE_UNAPPLY_FILTER";  //$NON-NLS-1$
  /**
   * The recycle pair describes reapplying a filter after the column data has been refreshed.
   */
  public static final String       TEXT_FDATEXT_RECYCLE_FILTER                    = "TEXT_FDATEXT_RECYCLE_FILTER";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_RECYCLE_FILTER                   = "TEXT_FDATITLE_RECYCLE_FILTER";  //$NON-NLS-1$
  /**
   * The clear filters description quotes the TEXT_NO_FILTER word as the state every filter returns
   * to.
   */
  public static final String       TEXT_FDATEXT_CLEAR_FILTERS                     = "TEXT_FDATEXT_CLEAR_FILTERS";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_CLEAR_FILTERS                    = "TEXT_FDATITLE_CLEAR_FILTERS";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_CLEAR_SORTS                       = "TEXT_FDATEXT_CLEAR_SORTS";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_CLEAR_SORTS                      = "TEXT_FDATITLE_CLEAR_SORTS";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_EDIT_SORT                         = "TEXT_FDATEXT_EDIT_SORT";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_EDIT_SORT                        = "TEXT_FDATITLE_EDIT_SORT";  //$NON-NLS-1$
  /**
   * These FDA pairs cover collapsing and expanding the table. Their titles share values with
   * ALT_TAG_IMAGE_COLLAPSE_TABLE and ALT_TAG_IMAGE_EXPAND_TABLE.
   */
  public static final String       TEXT_FDATEXT_COLLAPSE_TABLE                    = "TEXT_FDATEXT_COLLAPSE_TABLE";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_COLLAPSE_TABLE                   = "TEXT_FDATITLE_COLLAPSE_TABLE";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_EXPAND_TABLE                      = "TEXT_FDATEXT_EXPAND_TABLE";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_EXPAND_TABLE                     = "TEXT_FDATITLE_EXPAND_TABLE";  //$NON-NLS-1$
  /**
   * From here on, the FDA pairs are declared title first instead of text first. Declaration order
   * has no effect on lookup.
   */
  public static final String       TEXT_FDATITLE_SHOW_ACTION_BAR                  = "TEXT_FDATITLE_SHOW_ACTION_BAR";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_SHOW_ACTION_BAR                   = "TEXT_FDATEXT_SHOW_ACTION_BAR";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_HIDE_ACTION_BAR                  = "TEXT_FDATITLE_HIDE_ACTION_BAR";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_HIDE_ACTION_BAR                   = "TEXT_FDATEXT_HIDE_ACTION_BAR";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_CLOSE_ACTION_BAR                 = "TEXT_FDATITLE_CLOSE_ACTION_BAR";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_CLOSE_ACTION_BAR                  = "TEXT_FDATEXT_CLOSE_ACTION_BAR";  //$NON-NLS-1$
  /**
   * The sort-state FDA pairs describe the current sort of a column: ascending, descending or not
   * sorted.
   */
  public static final String       TEXT_FDATITLE_ASCENDING_SORT                   = "TEXT_FDATITLE_ASCENDING_SORT";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_ASCENDING_SORT                    = "TEXT_FDATEXT_ASCENDING_SORT";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_DESCENDING_SORT                  = "TEXT_FDATITLE_DESCENDING_SORT";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_DESCENDING_SORT                   = "TEXT_FDATEXT_DESCENDING_SORT";  //$NON-NLS-1$
  public static final String       TEXT_FDATITLE_NOT_SORTED                       = "TEXT_FDATITLE_NOT_SORTED";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_NOT_SORTED                        = "TEXT_FDATEXT_NOT_SORTED";  //$NON-NLS-1$
  /**
   * The configure columns FDA pair. Its title shares its value with
   * ALT_TAG_IMAGE_CONFIGURE_COLUMNS.
   */
  public static final String       TEXT_FDATITLE_CONFIGURE_COLUMNS                = "TEXT_FDATITLE_CONFIGURE_COLUMNS";  //$NON-NLS-1$
  public static final String       TEXT_FDATEXT_CONFIGURE_COLUMNS                 = "TEXT_FDATEXT_CONFIGURE_COLUMNS";  //$NON-NLS-1$
  /**
   * These are the alt text keys for images. Several of their values repeat the FDATITLE text of
   * the same control, so callers can pick either key for the short name.
   */
  public static final String       ALT_TAG_IMAGE_PREVIOUS                         = "ALT_TAG_IMAGE_PREVIOUS";  //$NON-NLS-1$
  public static final String       ALT_TAG_IMAGE_NEXT                             = "ALT_TAG_IMAGE_NEXT";  //$NON-NLS-1$
  /**
   * The radio and check box images use matching texts in contents_: both ON keys share one value
   * and both OFF keys share another.
   */
  public static final String       ALT_TAG_IMAGE_RADIO_ON                         = "ALT_TAG_IMAGE_RADIO_ON";  //$NON-NLS-1$
  public static final String       ALT_TAG_IMAGE_RADIO_OFF                        = "ALT_TAG_IMAGE_RADIO_OFF";  //$NON-NLS-1$
  public static final String       ALT_TAG_IMAGE_SELECT_ON                        = "ALT_TAG_IMAGE_SELECT_ON";  //$NON-NLS-1$
  public static final String       ALT_TAG_IMAGE_SELECT_OFF                       = "ALT_TAG_IMAGE_SELECT_OFF";  //$NON-NLS-1$
  /**
   * Alt text for the true and false images of a boolean column. Each is a separate key from the
   * BOOLEANFILTER labels.
   */
  public static final String       ALT_TAG_IMAGE_BOOLEAN_FALSE                    = "ALT_TAG_IMAGE_BOOLEAN_FALSE";  //$NON-NLS-1$
  public static final String       ALT_TAG_IMAGE_BOOLEAN_TRUE                     = "ALT_TAG_IMAGE_BOOLEAN_TRUE";  //$NON-NLS-1$
  /**
   * The select-all and deselect-all image texts include the same parenthesized letters as the
   * matching FDA titles.
   */
  public static final String       ALT_TAG_IMAGE_SELECT_ALL                       = "ALT_TAG_IMAGE_SELECT_ALL";  //$NON-NLS-1$
  public static final String       ALT_TAG_IMAGE_DESELECT_ALL                     = "ALT_TAG_IMAGE_DESELECT_ALL";  //$NON-NLS-1$
  /**
   * The show and hide filter row image texts match the values of the corresponding FDA titles.
   */
  public static final String       ALT_TAG_IMAGE_SHOW_FILTER_ROW                  = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";  //$NON-NLS-1$
  public static final String       ALT_TAG_IMAGE_HIDE_FILTER_ROW                  = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";  //$NON-NLS-1$
  /**
   * These texts name the current filter state rather than the action. The APPLY image text says
   * the filter is not in use, and the UNAPPLY image text says it is in use.
   */
  public static final String       ALT_TAG_IMAGE_APPLY_FILTER                     = "ALT_TAG_IMAGE_APPLY_FILTER";  //$NON-NLS-1$
  public static final String       ALT_TAG_IMAGE_UNAPPLY_FILTER                   = "ALT_TAG_IMAGE_UNAPPLY_FILTER";  //$NON-NLS-1$
  /**
   * The recycle, clear filters, clear sorts and edit sort image texts reuse the values of their
   * FDA titles.
   */
  public static final String       ALT_TAG_IMAGE_RECYCLE_FILTER                   = "ALT_TAG_IMAGE_RECYCLE_FILTER";  //$NON-NLS-1$
  public static final String       ALT_TAG_IMAGE_CLEAR_FILTERS                    = "ALT_TAG_IMAGE_CLEAR_FILTERS";  //$NON-NLS-1$
  public static final String       ALT_TAG_IMAGE_CLEAR_SORTS                      = "ALT_TAG_IMAGE_CLEAR_SORTS";  //$NON-NLS-1$
  public static final String       ALT_TAG_IMAGE_EDIT_SORT                        = "ALT_TAG_IMAGE_EDIT_SORT";  //$NON-NLS-1$
  /**
   * Each sort-state image text joins the current state with what a click does. The ascending text
   * says a click sorts descending, the descending text says a click sorts ascending, and the
   * not-sorted text says a click sorts ascending.
   */
  public static final String       ALT_TAG_IMAGE_SORT_ASCENDING                   = "ALT_TAG_IMAGE_SORT_ASCENDING";  //$NON-NLS-1$
  public static final String       ALT_TAG_IMAGE_SORT_DESCENDING                  = "ALT_TAG_IMAGE_SORT_DESCENDING";  //$NON-NLS-1$
  public static final String       ALT_TAG_IMAGE_NOT_SORTED                       = "ALT_TAG_IMAGE_NOT_SORTED";  //$NON-NLS-1$
  /**
   * The collapse and expand image texts are the same values as their FDA titles.
   */
  public static final String       ALT_TAG_IMAGE_COLLAPSE_TABLE                   = "ALT_TAG_IMAGE_COLLAPSE_TABLE";  //$NON-NLS-1$
  public static final String       ALT_TAG_IMAGE_EXPAND_TABLE                     = "ALT_TAG_IMAGE_EXPAND_TABLE";  //$NON-NLS-1$
  /**
   * The three action bar image texts match the FDA titles for enabling, disabling and closing the
   * inline action bar.
   */
  public static final String       ALT_TAG_IMAGE_SHOW_ACTIONBAR                   = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";  //$NON-NLS-1$
  public static final String       ALT_TAG_IMAGE_HIDE_ACTIONBAR                   = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";  //$NON-NLS-1$
  public static final String       ALT_TAG_IMAGE_CLOSE_ACTIONBAR                  = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";  //$NON-NLS-1$
  /**
   * A constant without a pair in contents_ is unknown to this bundle. getString on it falls
   * through to the parent bundle or throws MissingResourceException.
   */
  public static final String       ALT_TAG_IMAGE_CONFIGURE_COLUMNS                = "ALT_TAG_IMAGE_CONFIGURE_COLUMNS";  //$NON-NLS-1$

  // IMPORTANT!!!: If any keys (strings) are added, then add them to the list below!!!
  
  public Object[][] getContents() 
  {
	  // Returns the shared static array itself, not a copy. ListResourceBundle calls this when it
	  // first needs a lookup and copies the pairs into its own map, so later lookups do not read
	  // the array again. Each inner array must hold a String key and a non-null value, because a
	  // null key or value makes that first lookup throw NullPointerException. When a key is
	  // repeated, the later pair replaces the earlier one.
	  return contents_;	  	  
  }
    /**
     * The array is static, so it is built once when the class initializes, before any instance can
     * call getContents, even though it is declared after the method. The final pair adds the empty
     * string as a key with an empty value, so getKeys reports it alongside the real keys.
     */
    static private final Object[][] contents_ = {    
    		{ TEXT_STATUS_TOTAL,                              " 총계: {0}" },   
    	    { TEXT_STATUS_FILTERED,                           " 필터됨: {0}" },   
    	    { TEXT_STATUS_DISPLAYED,                          " 표시됨: {0}" },   
    	    { TEXT_STATUS_SELECTED,                           " 선택됨: {0}" },   
    	    { TEXT_PAGE_COUNT,                                "{1} 페이지 중 {0}" },   
    	    { TEXT_GO_BUTTON,                                 "이동"},   
    	    { TEXT_ACTIONS_GO_BUTTON,                         "이동"},   
    	    { TEXT_OK_BUTTON,                                 "확인 "},   
    	    { TEXT_CANCEL_BUTTON,                             "취소 "},   
    	    { TEXT_SELECTION_COLUMN_TITLE,                    "선택"},   
    	    { TEXT_NO_FILTER,                                 "필터" },
    	    { TEXT_STRINGFILTER_CONTAINS,                     "포함" },
    	    { TEXT_STRINGFILTER_NOT_CONTAINED,                "포함하지 않음" },
    	    { TEXT_STRINGFILTER_STARTSWITH,                   "시작하기" },
    	    { TEXT_STRINGFILTER_ENDSWITH,                     "종료" },
    	    { TEXT_STRINGFILTER_MATCHCASE,                    "대소문자 일치(M)" },
    	    { TEXT_STRINGFILTER_MATCHES,                      "일치" },
    	    { TEXT_STRINGFILTER_IS_EMPTY,                     "비어 있음" },   
    	    { TEXT_STRINGFILTER_NOT_EMPTY,                    "비어있지 않음" },   
    	    { TEXT_STRINGFILTER_TEXT,                         "텍스트(T)" },   
    	    { TEXT_STRINGFILTER_CONDITION,                    "조건" },   
    	    { TEXT_SORTDIALOG_FIRSTSORT,                      "1차 정렬(F)" },   
    	    { TEXT_SORTDIALOG_SECONDSORT,                     "2차 정렬(S)" },   
    	    { TEXT_SORTDIALOG_THIRDSORT,                      "3차 정렬(T)" },   
    	    { TEXT_SORTDIALOG_FOURTHSORT,                     "4차 정렬" },   
    	    { TEXT_SORTDIALOG_FIFTHSORT,                      "5차 정렬(I)" },   
    	    { TEXT_SORTDIALOG_ASCENDING,                      "오름차순" },   
    	    { TEXT_SORTDIALOG_DESCENDING,                     "내림차순" },   

    	    { TEXT_BOOLEANFILTER_ITEMS,                       "항목" },
    	    { TEXT_BOOLEANFILTER_TRUE,                        "확인된 항목(C)" },
    	    { TEXT_BOOLEANFILTER_FALSE,                       "확인되지 않은 항목(U)" },
    	    { TEXT_BOOLEANFILTER_EITHER,                      "모든 항목(A)" },
    	    { TEXT_BOOLEANFILTER_TRUE_HEADER,                 "확인됨" },
    	    { TEXT_BOOLEANFILTER_FALSE_HEADER,                "확인되지 않음" },
    	    { TEXT_NUMBERFILTER_CONDITION,                    "조건" },   
    	    { TEXT_NUMBERFILTER_STARTNUMBER,                  "수" },      
    	    { TEXT_NUMBERFILTER_ENDNUMBER,                    "번호 2" },      
    	    { TEXT_NUMBERFILTER_ALL_NUMBERS,                  "모든 숫자" },   
    	    { TEXT_NUMBERFILTER_LESS_THAN,                    "미만" },   
    	    { TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO,           "이하" },   
    	    { TEXT_NUMBERFILTER_GREATER_THAN,                 "초과" },   
    	    { TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO,        "이상" },   
    	    { TEXT_NUMBERFILTER_EQUAL_TO,                     "같음" },   
    	    { TEXT_NUMBERFILTER_NOT_EQUAL_TO,                 "같지 않음" },  
    	    { TEXT_NUMBERFILTER_BETWEEN,                      "사이" },   
    	    { TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE,            "사이에 포함된 수" },   
    	    { TEXT_DATEFILTER_CONDITION,                      "조건" },   
    	    { TEXT_DATEFILTER_STARTDATE,                      "일" },   
    	    { TEXT_DATEFILTER_ENDDATE,                        "날짜 2" },   
    	    { TEXT_DATEFILTER_STARTTIME,                      "시간" },   
    	    { TEXT_DATEFILTER_ENDTIME,                        "시간 2" },   
    	    { TEXT_DATEFILTER_ALL_DATES,                      "모든 날" },   
    	    { TEXT_DATEFILTER_BEFORE,                         "종료 날짜" },   
    	    { TEXT_DATEFILTER_AFTER,                          "시작 날짜" },   
    	    { TEXT_DATEFILTER_BETWEEN,                        "사이 날짜" },   
    	    
    	    { TEXT_SELECTFILTER_ITEM,                         "항목" },
    	    { TEXT_TABLE_ACTIONS_LABEL,                       "--- 테이블 조치 ---" },
    	    { TEXT_TABLE_ACTIONS_SELECT_LABEL,                "--- 조치 선택 ---" },
    	    { TEXT_STATUSINFOFILTER_ITEMS,                    "항목" },
            { TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL,         "표 조치" },
            { TEXT_PAGE_ENTRY_HIDDEN_LABEL,                   "페이지 번호" },				
            
		    // Descriptions
		    
		    { TEXT_FDATITLE_ACTIONS,                          "조치 리스트" },
		    { TEXT_FDATEXT_ACTIONS,                           "조치 리스트입니다. 조치를 선택한 다음 이동 버튼을 클릭하십시오."},
		    { TEXT_FDATITLE_ACTIONS_GO_BUTTON,                "이동 버튼" },
		    { TEXT_FDATEXT_ACTIONS_GO_BUTTON,                 "드롭 다운 리스트에서 선택한 조치를 실행하려면 이 버튼을 클릭하십시오."},	
		    
		    { TEXT_FDATITLE_OK_BUTTON,                        "확인 버튼" },
	    	{ TEXT_FDATEXT_OK_BUTTON,                         "자료를 입력하여 저장하려면 이 버튼을 클릭한 후, 창을 닫으십시오."},
	    	
	    	{ TEXT_FDATITLE_CANCEL_BUTTON,                    "취소 버튼" },
			{ TEXT_FDATEXT_CANCEL_BUTTON,                     "자료를 입력하거나 저장하지 않고 창을 나가려면 이 버튼을 클릭하십시오."},
	    	
	    	// StringFilter
			
			{ TEXT_FDATITLE_STRINGFILTER_MATCHCASE,           "대소문자 일치(M)" },
			{ TEXT_FDATEXT_STRINGFILTER_MATCHCASE,            "대소문자를 구별하려면 이 상자를 체크하십시오."},
						
			{ TEXT_FDATITLE_STRINGFILTER_TEXT,                "텍스트(T)" },
			{ TEXT_FDATEXT_STRINGFILTER_TEXT,                 "표 열의 내용을 필터하기 위해 사용할 텍스트, 숫자나 다른 문자를 입력하십시오."},
			
			{ TEXT_FDATITLE_STRINGFILTER_CONDITION,           "조건" },
			{ TEXT_FDATEXT_STRINGFILTER_CONDITION,            "이전 필드에서 입력한 텍스트, 숫자나 다른 문자를 포함하거나 포함하지 않는지에 따라, 시작하거나 끝나는지에 따라 표 열의 내용을 필터할 수 있습니다. 예를 들어, a로 시작하는 성만 선택하여 표시할 수 있습니다." },
						
			{ TEXT_FDATITLE_SORTDIALOG_FIRSTSORT,             "1차 정렬(F)" },
			{ TEXT_FDATEXT_SORTDIALOG_FIRSTSORT,              "정렬할 1차 열을 선택하십시오." },
									
			{ TEXT_FDATITLE_SORTDIALOG_SECONDSORT,            "2차 정렬(S)" },
			{ TEXT_FDATEXT_SORTDIALOG_SECONDSORT,             "두 열 이상으로 정렬하려면 이 상자를 사용하십시오. 1차 정렬 상자에서 열별로 리스트를 정렬한 후, 순서대로 추가 열로 리스트가 정렬됩니다."},
									
			{ TEXT_FDATITLE_SORTDIALOG_THIRDSORT,             "3차 정렬(T)" },
			{ TEXT_FDATEXT_SORTDIALOG_THIRDSORT,              "두 열 이상으로 정렬하려면 이 상자를 사용하십시오. 1차 정렬 상자에서 열별로 리스트를 정렬한 후, 순서대로 추가 열로 리스트가 정렬됩니다."},
									
			{ TEXT_FDATITLE_SORTDIALOG_FOURTHSORT,            "4차 정렬" },
			{ TEXT_FDATEXT_SORTDIALOG_FOURTHSORT,             "두 열 이상으로 정렬하려면 이 상자를 사용하십시오. 1차 정렬 상자에서 열별로 리스트를 정렬한 후, 순서대로 추가 열로 리스트가 정렬됩니다."},
									
			{ TEXT_FDATITLE_SORTDIALOG_FIFTHSORT,             "5차 정렬(I)" },
			{ TEXT_FDATEXT_SORTDIALOG_FIFTHSORT,              "두 열 이상으로 정렬하려면 이 상자를 사용하십시오. 1차 정렬 상자에서 열별로 리스트를 정렬한 후, 순서대로 추가 열로 리스트가 정렬됩니다."},
			
			{ TEXT_FDATITLE_SORTDIALOG_SORTORDER,             "정렬 순서" },
			{ TEXT_FDATEXT_SORTDIALOG_SORTORDER,              "수행하려는 정렬에서 순서를 선택하십시오. 오름차순이나 내림차순을 선택하십시오."},
			
			{ TEXT_FDATITLE_BOOLEANFILTER_ITEMS,              "항목" },
			{ TEXT_FDATEXT_BOOLEANFILTER_ITEMS,               "선택한 항목이나 선택하지 않은 항목을 표시하기 위해 선택하여 열 내용을 필터하십시오. 모든 항목을 선택할 수 있지만, 이 옵션은 모든 표 자료를 필터할 수 없습니다." },
			{ TEXT_FDATITLE_SELECTFILTER_ITEM,                "항목" },
			{ TEXT_FDATEXT_SELECTFILTER_ITEM,                 "드롭 다운 리스트의 항목 중 하나를 표시하기 위해 선택하여 열 내용을 필터하십시오."},
			{ TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER,         "수" },   
			{ TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER,          "표 열의 내용을 필터하기 위해 사용할 숫자를 입력하십시오."},
			{ TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER,           "Number2" },   
			{ TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER,            "표 열의 내용을 필터하기 위해 사용할 숫자를 입력하십시오."},
			{ TEXT_FDATITLE_NUMBERFILTER_CONDITION,           "조건" },   
			{ TEXT_FDATEXT_NUMBERFILTER_CONDITION,            "보려는 모든 수, 작거나 크거나 같거나 같지 않은 수 또는 지정한 값 사이의 수를 기본으로 표 열의 내용을 필터할 수 있습니다. 예를 들어, 1 - 5 사이의 숫자만 선택하여 표시할 수 있습니다."},
			{ TEXT_FDATITLE_DATEFILTER_STARTDATE,             "일" },   
			{ TEXT_FDATEXT_DATEFILTER_STARTDATE,              "표 열의 내용을 필터하기 위해 사용할 날짜를 입력하십시오. 보충 설명은 달력 아이콘을 클릭하십시오."},
			{ TEXT_FDATITLE_DATEFILTER_ENDDATE,               "Date2" },   
			{ TEXT_FDATEXT_DATEFILTER_ENDDATE,                "표 열의 내용을 필터하기 위해 사용할 날짜를 입력하십시오. 보충 설명은 달력 아이콘을 클릭하십시오."},
			{ TEXT_FDATITLE_DATEFILTER_STARTTIME,             "시간" },   
			{ TEXT_FDATEXT_DATEFILTER_STARTTIME,              "표 열의 내용을 필터하기 위해 사용할 시간을 입력하십시오. 보충 설명은 시계 아이콘을 클릭하십시오."},
			{ TEXT_FDATITLE_DATEFILTER_ENDTIME,               "Time2" },   
			{ TEXT_FDATEXT_DATEFILTER_ENDTIME,                "표 열의 내용을 필터하기 위해 사용할 시간을 입력하십시오. 보충 설명은 시계 아이콘을 클릭하십시오."},
			{ TEXT_FDATITLE_DATEFILTER_CONDITION,             "조건" },   
			{ TEXT_FDATEXT_DATEFILTER_CONDITION,              "모든 날, 특정 종료 날짜나 시작 날짜 또는 지정된 날짜 사이를 기본으로 표 열의 내용을 필터할 수 있습니다. 예를 들어, 7/1 - 7/3일 사이에 받은 자료만 선택하여 표시할 수 있습니다."},
			{ TEXT_FDATITLE_PREVIOUS,                         "이전 페이지" },   
	    	{ TEXT_FDATEXT_PREVIOUS,                          "표에 표시된 이전 항목 세트에 대한 표 내용을 표시하려면 이 아이콘을 클릭하십시오."},
			{ TEXT_FDATITLE_PAGE_ENTRY,                       "페이지" },   
			{ TEXT_FDATEXT_PAGE_ENTRY,                        "표 자료의 특정 페이지로 가려면, 이 필드에 페이지 수를 입력하십시오. 페이지 수를 입력한 다음 이동을 클릭하십시오."},
			{ TEXT_FDATITLE_PAGE_GO_BUTTON,                   "이동 버튼" },   
			{ TEXT_FDATEXT_PAGE_GO_BUTTON,                    "이전 필드에서 입력한 표 자료의 특정 페이지로 가려면 이 버튼을 클릭하십시오."},
			{ TEXT_FDATITLE_NEXT,                             "다음 페이지" },   
			{ TEXT_FDATEXT_NEXT,                              "표에 표시된 다음 항목 세트에 대한 표 내용을 표시하려면 이 아이콘을 클릭하십시오."},
			{ TEXT_FDATITLE_SINGLE_SELECTION,                 "단일 선택용 라디오 버튼" },   
			{ TEXT_FDATEXT_SINGLE_SELECTION,                  "항목을 선택하려면 라디오 버튼을 클릭하십시오. 단지 하나의 항목만 선택할 수 있습니다."},
			{ TEXT_FDATITLE_MULTIPLE_SELECTION,               "복수 선택용 선택란" },   
			{ TEXT_FDATEXT_MULTIPLE_SELECTION,                "항목을 선택하려면 선택란을 클릭하십시오. 하나 이상의 선택란을 선택할 수 있습니다."},
	    	{ TEXT_FDATITLE_SELECT_ALL,                       "모두 선택(S)" },   
			{ TEXT_FDATEXT_SELECT_ALL,                        "표의 모든 항목을 선택하려면 이 아이콘을 클릭하십시오."},
			{ TEXT_FDATITLE_DESELECT_ALL,                     "모두 선택 취소(D)" },   
			{ TEXT_FDATEXT_DESELECT_ALL,                      "표의 선택한 모든 항목을 선택 취소하려면 이 아이콘을 클릭하십시오."},			
			{ TEXT_FDATITLE_SHOW_FILTER_ROW,                  "필터 행 표시(S)" },   
			{ TEXT_FDATEXT_SHOW_FILTER_ROW,                   "표 내용을 필터할 수 있도록 표 행을 추가하려면 이 아이콘을 클릭하십시오. 필터 내용은 예상되는 열 헤더 아래에 나타납니다. \"필터\" 링크로 표시된 대로, 처음에 필터 내용은 공백입니다."},
			{ TEXT_FDATITLE_HIDE_FILTER_ROW,                  "필터 행 숨기기(H)" },
			{ TEXT_FDATEXT_HIDE_FILTER_ROW,                   "표 내용을 필터할 수 있도록 표 행을 제거하려면 이 아이콘을 클릭하십시오. 필터 내용은 예상되는 열 헤더 아래에 나타납니다. \"필터\" 링크로 표시된 대로, 처음에 필터 내용은 공백입니다."},    
			{ TEXT_FDATITLE_EDIT_FILTER,                      "필터 내용 편집" },
	    	{ TEXT_FDATEXT_EDIT_FILTER,                       "각 열에 대해 설정된 필터 내용은 열 헤더 아래에 나타납니다. 이 필터 내용의 초기 설정은 \"필터\"입니다. 지정한 열에 대해 필터 내용을 정의하려면 필터를 클릭하십시오."},
	    	{ TEXT_FDATITLE_APPLY_FILTER,                     "필터 설정 해제" },
			{ TEXT_FDATEXT_APPLY_FILTER,                      "이 아이콘은 필터가 정의되어 있지만 아직 적용되지 않은, 비활동 중임을 나타냅니다. 필터를 활성화하려면, 이 아이콘을 클릭하십시오."},			
	    	{ TEXT_FDATITLE_UNAPPLY_FILTER,                   "필터 설정" },
			{ TEXT_FDATEXT_UNAPPLY_FILTER,                    "이 아이콘은 필터가 활동 중임을 나타냅니다. 필터는 리스트 항목을 추출하는 개별 보기입니다. 필터를 비활성화하려면, 이 아이콘을 클릭하십시오."},
			{ TEXT_FDATITLE_RECYCLE_FILTER,                   "필터 재사용" },
			{ TEXT_FDATEXT_RECYCLE_FILTER,                    "이 열 자료가 갱신되어 필터를 재사용해야 합니다. 이 표 열의 내용에 필터를 다시 적용하려면 이 아이콘을 클릭하십시오."},			
	    	{ TEXT_FDATITLE_CLEAR_FILTERS,                    "필터 모두 지우기(C)" },
			{ TEXT_FDATEXT_CLEAR_FILTERS,                     "모든 필터에서 내용을 삭제하려면 이 아이콘을 클릭하십시오. 이 때, 모든 필터는 초기 상태인 \"필터\"로 돌아갑니다."},
	    	{ TEXT_FDATITLE_CLEAR_SORTS,                      "정렬 모두 지우기(C)" },
			{ TEXT_FDATEXT_CLEAR_SORTS,                       "표의 모든 열에 대해 정렬을 지우려면 이 아이콘을 클릭하십시오."},			
	    	{ TEXT_FDATITLE_EDIT_SORT,                        "정렬 편집(E)" },
			{ TEXT_FDATEXT_EDIT_SORT,                         "표 열의 정렬 범주를 편집하려면 이 아이콘을 클릭하십시오."},
	    	{ TEXT_FDATITLE_COLLAPSE_TABLE,                   "표 접기" },
	    	{ TEXT_FDATEXT_COLLAPSE_TABLE,                    "표 내용을 숨기려면 이 아이콘을 클릭하십시오. 정렬 및 필터 정보를 표시하는 모든 표 행과 표 열 헤더는 여전히 나타납니다."},
	    	{ TEXT_FDATITLE_EXPAND_TABLE,                     "표 펼치기" },
	    	{ TEXT_FDATEXT_EXPAND_TABLE,                      "표 내용을 표시하려면 이 아이콘을 클릭하십시오."},
			{ TEXT_FDATITLE_SHOW_ACTION_BAR,                  "인라인 조치 바 작동 가능" },
	    	{ TEXT_FDATEXT_SHOW_ACTION_BAR,                   "표의 인라인 조치 바를 작동 가능하게 하려면 이 아이콘을 클릭하십시오."},
			{ TEXT_FDATITLE_HIDE_ACTION_BAR,                  "인라인 조치 바 작동 불가능" },
			{ TEXT_FDATEXT_HIDE_ACTION_BAR,                   "표의 인라인 조치 바를 작동 불가능하게 하려면 이 아이콘을 클릭하십시오."},
			{ TEXT_FDATITLE_CLOSE_ACTION_BAR,                 "인라인 조치 바 닫기" },
			{ TEXT_FDATEXT_CLOSE_ACTION_BAR,                  "표의 인라인 조치 바를 닫으려면 이 아이콘을 클릭하십시오."},
			{ TEXT_FDATITLE_ASCENDING_SORT,                   "오름차순으로 정렬된 열" },
	    	{ TEXT_FDATEXT_ASCENDING_SORT,                    "이 아이콘은 열이 오름차순으로 정렬되었다는 것을 표시합니다. 오름차순으로 정렬하려면, 이 아이콘을 클릭하십시오."},
			{ TEXT_FDATITLE_DESCENDING_SORT,                  "내림차순으로 정렬된 열" },
	    	{ TEXT_FDATEXT_DESCENDING_SORT,                   "이 아이콘은 열이 내림차순으로 정렬되었다는 것을 표시합니다. 내림차순으로 정렬하려면, 이 아이콘을 클릭하십시오."},
	    	{ TEXT_FDATITLE_NOT_SORTED,                       "정렬 안된 열" },
			{ TEXT_FDATEXT_NOT_SORTED,                        "이 아이콘은 열이 정렬되지 않았다는 것을 표시합니다. 내림차순으로 정렬하려면, 이 아이콘을 클릭하십시오."},
	    	{ TEXT_FDATITLE_CONFIGURE_COLUMNS,                "열 구성" },
	    	{ TEXT_FDATEXT_CONFIGURE_COLUMNS,                 "표 열을 구성하려면 이 아이콘을 클릭하십시오."},		
	    	
	    	
		    // Alt Text for Images
	    	{ ALT_TAG_IMAGE_PREVIOUS,                         "이전 페이지"  },
	    	{ ALT_TAG_IMAGE_NEXT,                             "다음 페이지" },
	    	{ ALT_TAG_IMAGE_RADIO_ON,                         "선택함" },  
	    	{ ALT_TAG_IMAGE_RADIO_OFF,                        "선택하지 않음" },  
	    	{ ALT_TAG_IMAGE_SELECT_ON,                        "선택함" },  
	    	{ ALT_TAG_IMAGE_SELECT_OFF,                       "선택하지 않음" },
			{ ALT_TAG_IMAGE_BOOLEAN_FALSE,                    "False" },
			{ ALT_TAG_IMAGE_BOOLEAN_TRUE,                     "True" },						
			{ ALT_TAG_IMAGE_SELECT_ALL,                       "모두 선택(S)" },  
			{ ALT_TAG_IMAGE_DESELECT_ALL,                     "모두 선택 취소(D)" },  			
	    	{ ALT_TAG_IMAGE_SHOW_FILTER_ROW,                  "필터 행 표시(S)" },
			{ ALT_TAG_IMAGE_HIDE_FILTER_ROW,                  "필터 행 숨기기(H)" },
		    { ALT_TAG_IMAGE_APPLY_FILTER,                     "사용 중이 아닌 필터" },
	    	{ ALT_TAG_IMAGE_UNAPPLY_FILTER,                   "사용 중인 필터" },
	    	{ ALT_TAG_IMAGE_RECYCLE_FILTER,                   "재사용되어야 하는 필터" },
	    	{ ALT_TAG_IMAGE_CLEAR_FILTERS,                    "필터 모두 지우기(C)" },
	    	{ ALT_TAG_IMAGE_CLEAR_SORTS,                      "정렬 모두 지우기(C)" },
	    	{ ALT_TAG_IMAGE_EDIT_SORT,                        "정렬 편집(E)" },
	    	{ ALT_TAG_IMAGE_SORT_ASCENDING,                   "오름차순 정렬 - 내림차순으로 정렬하려면 클릭하십시오." },
	    	{ ALT_TAG_IMAGE_SORT_DESCENDING,                  "내림차순 정렬 - 오름차순으로 정렬하려면 클릭하십시오." },
	    	{ ALT_TAG_IMAGE_NOT_SORTED,                       "정렬 안됨 - 오름차순으로 정렬하려면 클릭하십시오." },
			{ ALT_TAG_IMAGE_COLLAPSE_TABLE,                   "표 접기" },
			{ ALT_TAG_IMAGE_EXPAND_TABLE,                     "표 펼치기" },
			{ ALT_TAG_IMAGE_SHOW_ACTIONBAR,                   "인라인 조치 바 작동 가능" },
			{ ALT_TAG_IMAGE_HIDE_ACTIONBAR,                   "인라인 조치 바 작동 불가능" },
			{ ALT_TAG_IMAGE_CLOSE_ACTIONBAR,                  "인라인 조치 바 닫기" },
			{ ALT_TAG_IMAGE_CONFIGURE_COLUMNS,                "열 구성" },	
			    	

	    	{ "",  "" }
    };

}
