/*
 * Supplies the Danish text for a table widget: status-bar counts, paging, filter menus for text,
 * number, date, boolean and select columns, the multi-column sort dialog, help titles and
 * descriptions, and image alt text. Each public constant is a lookup key, and contents_ pairs each
 * key with its Danish value. getContents hands that table to ListResourceBundle, which builds its
 * key lookup from it, so callers reach a value through ResourceBundle.getBundle(BUNDLENAME,
 * locale) with a Danish locale and then getString with one of the constants. Some values carry
 * numbered placeholders that the caller must fill before display.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * The class name is BUNDLENAME plus the _da locale suffix, which is how ResourceBundle.getBundle
 * picks this class for a Danish locale. A bundle found for the plain base name becomes its parent,
 * so a key with no row in contents_ is looked up there, and getString throws
 * MissingResourceException if no bundle in the chain has it. The class has to stay public with a
 * public no-argument constructor, here the implicit one, because getBundle creates it
 * reflectively.
 */
public class TableResources_da extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it builds its lookup. Each inner array is one row of key
   * then value; the key has to be a String, and a null key or value makes that load fail with a
   * NullPointerException. If two rows share a key, the later row replaces the earlier one in the
   * lookup, so a duplicate row silently overrides the first.
   */
  public Object[][] getContents() 
  {
    // Hands back the static table itself rather than building rows on each call, so every instance
    // of this bundle reads the same rows, all fixed when the class is initialized.
    return contents_;
  }

  /**
   * Base name for ResourceBundle.getBundle. It equals this class's fully qualified name without
   * the _da suffix, so renaming either side alone stops a Danish locale from resolving to this
   * class. The //$NON-NLS-1$ markers on this and the following lines are comments for
   * string-externalization tooling and change nothing at run time.
   */
  public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources"; //$NON-NLS-1$

  // Status Bar
  public static final String TEXT_STATUS_TOTAL          = "TEXT_STATUS_TOTAL"; //$NON-NLS-1$
  /**
   * The filtered, displayed and selected values, like the total, are a label followed by one {0}
   * placeholder for a count, and each value starts with a space that stays in the output. For
   * example, formatted with java.text.MessageFormat and the argument 12, this key's value becomes
   * " Filtreret: 12", leading space included.
   */
  public static final String TEXT_STATUS_FILTERED       = "TEXT_STATUS_FILTERED"; //$NON-NLS-1$
  public static final String TEXT_STATUS_DISPLAYED      = "TEXT_STATUS_DISPLAYED"; //$NON-NLS-1$
  public static final String TEXT_STATUS_SELECTED       = "TEXT_STATUS_SELECTED"; //$NON-NLS-1$
  /**
   * The page-count value takes two arguments in index order: {0} is the current page and {1} the
   * page total as the Danish text reads. Formatted with java.text.MessageFormat and the arguments
   * 2 and 5, it becomes "Side 2 af 5"; passing them the other way round yields "Side 5 af 2".
   */
  public static final String TEXT_PAGE_COUNT            = "TEXT_PAGE_COUNT"; //$NON-NLS-1$
  /**
   * This key and TEXT_GO_BUTTON are distinct entries that both map to "Udfør" in contents_.
   * Editing one row leaves the other as it was, so both rows need changing when the two buttons
   * should keep the same wording.
   */
  public static final String TEXT_ACTIONS_GO_BUTTON     = "TEXT_ACTIONS_GO_BUTTON"; //$NON-NLS-1$
  public static final String TEXT_GO_BUTTON          = "TEXT_GO_BUTTON"; //$NON-NLS-1$
  public static final String TEXT_OK_BUTTON          = "TEXT_OK_BUTTON"; //$NON-NLS-1$
  public static final String TEXT_CANCEL_BUTTON          = "TEXT_CANCEL_BUTTON"; //$NON-NLS-1$

  // Table columns and rows
  public static final String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE"; //$NON-NLS-1$
  /**
   * Maps to "Filter". The help texts for showing and hiding the filter row, editing a filter and
   * clearing filters quote that same word inside escaped double quotes, so a change here should be
   * mirrored in those descriptions to keep them in step.
   */
  public static final String TEXT_NO_FILTER              = "TEXT_NO_FILTER"; //$NON-NLS-1$

  // String filter menu constants

  public static final String TEXT_STRINGFILTER_TEXT           = "TEXT_STRINGFILTER_TEXT"; //$NON-NLS-1$
  /**
   * Condition label for the text filter; the number and date filters have their own condition keys
   * that share the value "Betingelse" but are separate rows, so each can be reworded on its own.
   */
  public static final String TEXT_STRINGFILTER_CONDITION      = "TEXT_STRINGFILTER_CONDITION"; //$NON-NLS-1$
  /**
   * Each of the four text-filter conditions, contains, not contained, starts with and ends with,
   * has exactly one row in contents_, and TEXT_FDATEXT_STRINGFILTER_CONDITION describes those same
   * four choices, so adding a fifth condition means adding both a key here and wording there.
   */
  public static final String TEXT_STRINGFILTER_CONTAINS       = "TEXT_STRINGFILTER_CONTAINS"; //$NON-NLS-1$
  public static final String TEXT_STRINGFILTER_NOT_CONTAINED  = "TEXT_STRINGFILTER_NOT_CONTAINED"; //$NON-NLS-1$
  public static final String TEXT_STRINGFILTER_STARTSWITH     = "TEXT_STRINGFILTER_STARTSWITH"; //$NON-NLS-1$
  public static final String TEXT_STRINGFILTER_ENDSWITH       = "TEXT_STRINGFILTER_ENDSWITH"; //$NON-NLS-1$
  /**
   * Maps to "Store/små bogstaver", the same value as TEXT_FDATITLE_STRINGFILTER_MATCHCASE, while
   * TEXT_FDATEXT_STRINGFILTER_MATCHCASE explains the checkbox in a full sentence.
   */
  public static final String TEXT_STRINGFILTER_MATCHCASE      = "TEXT_STRINGFILTER_MATCHCASE"; //$NON-NLS-1$

  // Number filter menu constants
  public static final String TEXT_NUMBERFILTER_CONDITION       = "TEXT_NUMBERFILTER_CONDITION"; //$NON-NLS-1$
  /**
   * The start and end number fields are labelled "Tal" and "Tal2" in contents_; the two labels
   * differ only by the trailing digit.
   */
  public static final String TEXT_NUMBERFILTER_STARTNUMBER     = "TEXT_NUMBERFILTER_STARTNUMBER"; //$NON-NLS-1$
  public static final String TEXT_NUMBERFILTER_ENDNUMBER       = "TEXT_NUMBERFILTER_ENDNUMBER"; //$NON-NLS-1$
  public static final String TEXT_NUMBERFILTER_ALL_NUMBERS     = "TEXT_NUMBERFILTER_ALL_NUMBERS"; //$NON-NLS-1$
  public static final String TEXT_NUMBERFILTER_LESS_THAN       = "TEXT_NUMBERFILTER_LESS_THAN"; //$NON-NLS-1$
  /**
   * The key string here ends in _EQUAL, not _EQUAL_TO as the constant name does, so any code or
   * external file that names this entry by its literal key must use
   * TEXT_NUMBERFILTER_LESS_THAN_EQUAL. Looking it up through this constant avoids the mismatch.
   */
  public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL"; //$NON-NLS-1$
  public static final String TEXT_NUMBERFILTER_GREATER_THAN    = "TEXT_NUMBERFILTER_GREATER_THAN"; //$NON-NLS-1$
  /**
   * Unlike the less-than-or-equal key above, this key string matches the constant name in full,
   * ending in _EQUAL_TO.
   */
  public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO    = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO"; //$NON-NLS-1$
  public static final String TEXT_NUMBERFILTER_EQUAL_TO        = "TEXT_NUMBERFILTER_EQUAL_TO"; //$NON-NLS-1$
  public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO    = "TEXT_NUMBERFILTER_NOT_EQUAL_TO"; //$NON-NLS-1$
  /**
   * Between and between-inclusive are two separate conditions with separate rows; the inclusive
   * value adds "og inklusive" to "Tal mellem", so only the wording tells the two apart in the
   * menu.
   */
  public static final String TEXT_NUMBERFILTER_BETWEEN         = "TEXT_NUMBERFILTER_BETWEEN"; //$NON-NLS-1$
  public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE"; //$NON-NLS-1$

  // Date/Time filter menu constants
  public static final String TEXT_DATEFILTER_CONDITION         = "TEXT_DATEFILTER_CONDITION"; //$NON-NLS-1$
  /**
   * The date and time field labels come in start and end pairs, each with its own key; the end
   * time label in this group is "Klokkeslæt 2".
   */
  public static final String TEXT_DATEFILTER_STARTDATE         = "TEXT_DATEFILTER_STARTDATE"; //$NON-NLS-1$
  public static final String TEXT_DATEFILTER_ENDDATE           = "TEXT_DATEFILTER_ENDDATE"; //$NON-NLS-1$
  public static final String TEXT_DATEFILTER_STARTTIME         = "TEXT_DATEFILTER_STARTTIME"; //$NON-NLS-1$
  public static final String TEXT_DATEFILTER_ENDTIME           = "TEXT_DATEFILTER_ENDTIME"; //$NON-NLS-1$
  public static final String TEXT_DATEFILTER_ALL_DATES         = "TEXT_DATEFILTER_ALL_DATES"; //$NON-NLS-1$
  /**
   * The date conditions are before, after and between, plus all dates;
   * TEXT_FDATEXT_DATEFILTER_CONDITION describes the same four choices, so the menu rows and the
   * description should change together.
   */
  public static final String TEXT_DATEFILTER_BEFORE            = "TEXT_DATEFILTER_BEFORE"; //$NON-NLS-1$
  public static final String TEXT_DATEFILTER_AFTER             = "TEXT_DATEFILTER_AFTER"; //$NON-NLS-1$
  public static final String TEXT_DATEFILTER_BETWEEN           = "TEXT_DATEFILTER_BETWEEN"; //$NON-NLS-1$

  // Sort dialog constants
  public static final String TEXT_SORTDIALOG_FIRSTSORT  = "TEXT_SORTDIALOG_SORT0"; //$NON-NLS-1$
  /**
   * The five sort-level constants are named first to fifth, but their key strings count from zero,
   * SORT0 to SORT4. For example, TEXT_SORTDIALOG_THIRDSORT looks up TEXT_SORTDIALOG_SORT2 and
   * yields "3. sortering", so code that builds a key from a level number must use the zero-based
   * index.
   */
  public static final String TEXT_SORTDIALOG_SECONDSORT  = "TEXT_SORTDIALOG_SORT1"; //$NON-NLS-1$
  public static final String TEXT_SORTDIALOG_THIRDSORT  = "TEXT_SORTDIALOG_SORT2"; //$NON-NLS-1$
  public static final String TEXT_SORTDIALOG_FOURTHSORT  = "TEXT_SORTDIALOG_SORT3"; //$NON-NLS-1$
  public static final String TEXT_SORTDIALOG_FIFTHSORT  = "TEXT_SORTDIALOG_SORT4"; //$NON-NLS-1$
  /**
   * Ascending and descending map to "Stigende" and "Faldende"; TEXT_FDATEXT_SORTDIALOG_SORTORDER
   * names those two words in its sentence, so renaming them here calls for the same change there.
   */
  public static final String TEXT_SORTDIALOG_ASCENDING  = "TEXT_SORTDIALOG_ASCENDING"; //$NON-NLS-1$
  public static final String TEXT_SORTDIALOG_DESCENDING  = "TEXT_SORTDIALOG_DESCENDING"; //$NON-NLS-1$

    // Boolean filter  menu constants
  public static final String TEXT_BOOLEANFILTER_ITEMS       = "TEXT_BOOLEANFILTER_ITEMS"; //$NON-NLS-1$
  /**
   * The boolean filter menu offers checked items, unchecked items and all items; the description
   * under TEXT_FDATEXT_BOOLEANFILTER_ITEMS states that choosing all items filters out none of the
   * table data.
   */
  public static final String TEXT_BOOLEANFILTER_TRUE        = "TEXT_BOOLEANFILTER_TRUE"; //$NON-NLS-1$
  public static final String TEXT_BOOLEANFILTER_FALSE       = "TEXT_BOOLEANFILTER_FALSE"; //$NON-NLS-1$
  public static final String TEXT_BOOLEANFILTER_EITHER      = "TEXT_BOOLEANFILTER_EITHER"; //$NON-NLS-1$
  /**
   * The two header keys hold the shorter forms "Markerede" and "Umarkerede", while the menu
   * entries above them add "elementer" to the same words.
   */
  public static final String TEXT_BOOLEANFILTER_TRUE_HEADER      = "TEXT_BOOLEANFILTER_TRUE_HEADER"; //$NON-NLS-1$
  public static final String TEXT_BOOLEANFILTER_FALSE_HEADER      = "TEXT_BOOLEANFILTER_FALSE_HEADER"; //$NON-NLS-1$

   // Select filter menu constants
  public static final String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM"; //$NON-NLS-1$

  // table actions menu constants
  public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL"; //$NON-NLS-1$
  /**
   * Both action-menu labels wrap their text in dashes, two on each side for the menu label and
   * three for the select prompt; the dashes are part of the stored value and show up as is.
   */
  public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL"; //$NON-NLS-1$

  //apply/unapply filter constants
  public static final String TEXT_STATUSINFOFILTER_ITEMS    = "TEXT_STATUSINFOFILTER_ITEMS"; //$NON-NLS-1$

   // Title/Description pairs
  public static final String TEXT_FDATITLE_ACTIONS                    = "TEXT_FDATITLE_ACTIONS"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_ACTIONS                     = "TEXT_FDATEXT_ACTIONS"; //$NON-NLS-1$  
  public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON    = "TEXT_FDATEXT_ACTIONS_GO_BUTTON"; //$NON-NLS-1$
  /**
   * From here on, keys mostly come in title and text pairs for one control: the FDATITLE value is
   * a short name and the FDATEXT value is a full sentence describing the control. Each half is its
   * own row, so both rows must exist for a pair to resolve completely.
   */
  public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON   = "TEXT_FDATITLE_ACTIONS_GO_BUTTON"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_OK_BUTTON                    = "TEXT_FDATEXT_OK_BUTTON"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_OK_BUTTON                   = "TEXT_FDATITLE_OK_BUTTON"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_CANCEL_BUTTON                    = "TEXT_FDATEXT_CANCEL_BUTTON"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_CANCEL_BUTTON                   = "TEXT_FDATITLE_CANCEL_BUTTON"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE    = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE   = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_STRINGFILTER_TEXT    = "TEXT_FDATEXT_STRINGFILTER_TEXT"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_STRINGFILTER_TEXT   = "TEXT_FDATITLE_STRINGFILTER_TEXT"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION = "TEXT_FDATITLE_STRINGFILTER_CONDITION"; //$NON-NLS-1$
  /**
   * The help keys for the sort levels follow the same zero-based key strings as the dialog labels:
   * TEXT_FDATEXT_SORTDIALOG_FIRSTSORT looks up TEXT_FDATEXT_SORTDIALOG_SORT0. The second to fifth
   * descriptions share identical text, each referring back to the first sort field by its label
   * "1. sortering".
   */
  public static final String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT  = "TEXT_FDATEXT_SORTDIALOG_SORT0"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT  = "TEXT_FDATITLE_SORTDIALOG_SORT0"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_SORTDIALOG_SECONDSORT  = "TEXT_FDATEXT_SORTDIALOG_SORT1"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_SORTDIALOG_SECONDSORT  = "TEXT_FDATITLE_SORTDIALOG_SORT1"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_SORTDIALOG_THIRDSORT  = "TEXT_FDATEXT_SORTDIALOG_SORT2"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_SORTDIALOG_THIRDSORT  = "TEXT_FDATITLE_SORTDIALOG_SORT2"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_SORTDIALOG_FOURTHSORT  = "TEXT_FDATEXT_SORTDIALOG_SORT3"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_SORTDIALOG_FOURTHSORT  = "TEXT_FDATITLE_SORTDIALOG_SORT3"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_SORTDIALOG_FIFTHSORT  = "TEXT_FDATEXT_SORTDIALOG_SORT4"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_SORTDIALOG_FIFTHSORT  = "TEXT_FDATITLE_SORTDIALOG_SORT4"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER  = "TEXT_FDATEXT_SORTDIALOG_SORTORDER"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER  = "TEXT_FDATITLE_SORTDIALOG_SORTORDER"; //$NON-NLS-1$
  /**
   * The boolean-filter description repeats the three choices of the boolean menu; its title
   * "Elementer" is also the value of TEXT_BOOLEANFILTER_ITEMS and TEXT_STATUSINFOFILTER_ITEMS,
   * kept in three separate rows.
   */
  public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS   = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS   = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_SELECTFILTER_ITEM   = "TEXT_FDATEXT_SELECTFILTER_ITEM"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_SELECTFILTER_ITEM   = "TEXT_FDATITLE_SELECTFILTER_ITEM"; //$NON-NLS-1$
  /**
   * The start and end number descriptions have the same sentence, so only their titles "Tal" and
   * "Tal2" distinguish the two fields in help.
   */
  public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER   = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER   = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER   = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER   = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION   = "TEXT_FDATEXT_NUMBERFILTER_CONDITION"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION   = "TEXT_FDATITLE_NUMBERFILTER_CONDITION"; //$NON-NLS-1$
  /**
   * The date descriptions point the user to a calendar icon and the time descriptions to a clock
   * icon; start and end variants share the same sentence for each.
   */
  public static final String TEXT_FDATEXT_DATEFILTER_STARTDATE     = "TEXT_FDATEXT_DATEFILTER_STARTDATE"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_DATEFILTER_STARTDATE     = "TEXT_FDATITLE_DATEFILTER_STARTDATE"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_DATEFILTER_ENDDATE    = "TEXT_FDATEXT_DATEFILTER_ENDDATE"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_DATEFILTER_ENDDATE   = "TEXT_FDATITLE_DATEFILTER_ENDDATE"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_DATEFILTER_STARTTIME   = "TEXT_FDATEXT_DATEFILTER_STARTTIME"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_DATEFILTER_STARTTIME   = "TEXT_FDATITLE_DATEFILTER_STARTTIME"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_DATEFILTER_ENDTIME   = "TEXT_FDATEXT_DATEFILTER_ENDTIME"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_DATEFILTER_ENDTIME   = "TEXT_FDATITLE_DATEFILTER_ENDTIME"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_DATEFILTER_CONDITION   = "TEXT_FDATEXT_DATEFILTER_CONDITION"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_DATEFILTER_CONDITION   = "TEXT_FDATITLE_DATEFILTER_CONDITION"; //$NON-NLS-1$
  /**
   * The previous, page entry, page go and next pairs cover the paging controls; the page-entry
   * description tells the user to click "Udfør", the same word as TEXT_GO_BUTTON, so renaming that
   * button calls for updating this text too.
   */
  public static final String TEXT_FDATEXT_PREVIOUS    = "TEXT_FDATEXT_PREVIOUS"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_PREVIOUS   = "TEXT_FDATITLE_PREVIOUS"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_PAGE_ENTRY    = "TEXT_FDATEXT_PAGE_ENTRY"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_PAGE_ENTRY   = "TEXT_FDATITLE_PAGE_ENTRY"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_PAGE_GO_BUTTON    = "TEXT_FDATEXT_PAGE_GO_BUTTON"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_PAGE_GO_BUTTON   = "TEXT_FDATITLE_PAGE_GO_BUTTON"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_NEXT    = "TEXT_FDATEXT_NEXT"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_NEXT   = "TEXT_FDATITLE_NEXT"; //$NON-NLS-1$
  /**
   * The single-selection pair describes radio buttons that allow one item, and the
   * multiple-selection pair describes checkboxes that allow several; the multiple-selection text
   * ends with a trailing space that stays in the value.
   */
  public static final String TEXT_FDATEXT_SINGLE_SELECTION    = "TEXT_FDATEXT_SINGLE_SELECTION"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_SINGLE_SELECTION   = "TEXT_FDATITLE_SINGLE_SELECTION"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_MULTIPLE_SELECTION    = "TEXT_FDATEXT_MULTIPLE_SELECTION"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_MULTIPLE_SELECTION   = "TEXT_FDATITLE_MULTIPLE_SELECTION"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_SELECT_ALL   = "TEXT_FDATEXT_SELECT_ALL"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_SELECT_ALL    = "TEXT_FDATITLE_SELECT_ALL"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_DESELECT_ALL   = "TEXT_FDATEXT_DESELECT_ALL"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_DESELECT_ALL    = "TEXT_FDATITLE_DESELECT_ALL"; //$NON-NLS-1$
  /**
   * The show and hide filter-row descriptions differ only in their first verb, and both end by
   * quoting the "Filter" link text with escaped double quotes.
   */
  public static final String TEXT_FDATEXT_SHOW_FILTER_ROW   = "TEXT_FDATEXT_SHOW_FILTER_ROW"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_SHOW_FILTER_ROW    = "TEXT_FDATITLE_SHOW_FILTER_ROW"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_HIDE_FILTER_ROW   = "TEXT_FDATEXT_HIDE_FILTER_ROW"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_HIDE_FILTER_ROW    = "TEXT_FDATITLE_HIDE_FILTER_ROW"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_EDIT_FILTER   = "TEXT_FDATEXT_EDIT_FILTER"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_EDIT_FILTER    = "TEXT_FDATITLE_EDIT_FILTER"; //$NON-NLS-1$
  /**
   * The apply key labels the icon shown while a filter is defined but inactive, so its title is
   * "Filter inaktivt" and its text says a click activates the filter; the unapply key is the
   * reverse, titled "Filter aktivt". ALT_TAG_IMAGE_APPLY_FILTER and ALT_TAG_IMAGE_UNAPPLY_FILTER
   * follow the same mapping.
   */
  public static final String TEXT_FDATEXT_APPLY_FILTER   = "TEXT_FDATEXT_APPLY_FILTER"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_APPLY_FILTER    = "TEXT_FDATITLE_APPLY_FILTER"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_UNAPPLY_FILTER   = "TEXT_FDATEXT_UNAPPLY_FILTER"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_UNAPPLY_FILTER    = "TEXT_FDATITLE_UNAPPLY_FILTER"; //$NON-NLS-1$
  /**
   * The recycle description says the column's data has been updated and must be filtered again,
   * and a click re-filters that one column.
   */
  public static final String TEXT_FDATEXT_RECYCLE_FILTER   = "TEXT_FDATEXT_RECYCLE_FILTER"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_RECYCLE_FILTER    = "TEXT_FDATITLE_RECYCLE_FILTER"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_CLEAR_FILTERS   = "TEXT_FDATEXT_CLEAR_FILTERS"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_CLEAR_FILTERS    = "TEXT_FDATITLE_CLEAR_FILTERS"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_CLEAR_SORTS   = "TEXT_FDATEXT_CLEAR_SORTS"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_CLEAR_SORTS    = "TEXT_FDATITLE_CLEAR_SORTS"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_EDIT_SORT   = "TEXT_FDATEXT_EDIT_SORT"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_EDIT_SORT    = "TEXT_FDATITLE_EDIT_SORT"; //$NON-NLS-1$
  /**
   * The collapse description states that column headings and any sort and filter rows stay visible
   * while the table content is hidden; the expand text just says the content is shown.
   */
  public static final String TEXT_FDATEXT_COLLAPSE_TABLE   = "TEXT_FDATEXT_COLLAPSE_TABLE"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_COLLAPSE_TABLE    = "TEXT_FDATITLE_COLLAPSE_TABLE"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_EXPAND_TABLE   = "TEXT_FDATEXT_EXPAND_TABLE"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_EXPAND_TABLE    = "TEXT_FDATITLE_EXPAND_TABLE"; //$NON-NLS-1$
  /**
   * In this block the title key is declared before the text key, the reverse of the earlier pairs;
   * declaration order has no effect on lookup.
   */
  public static final String TEXT_FDATITLE_SHOW_ACTION_BAR   = "TEXT_FDATITLE_SHOW_ACTION_BAR"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_SHOW_ACTION_BAR   = "TEXT_FDATEXT_SHOW_ACTION_BAR"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_HIDE_ACTION_BAR   = "TEXT_FDATITLE_HIDE_ACTION_BAR"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_HIDE_ACTION_BAR   = "TEXT_FDATEXT_HIDE_ACTION_BAR"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR   = "TEXT_FDATITLE_CLOSE_ACTION_BAR"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR   = "TEXT_FDATEXT_CLOSE_ACTION_BAR"; //$NON-NLS-1$
  /**
   * Each sort-state description names the state the column goes to when clicked: ascending goes to
   * descending, descending to ascending, and unsorted to ascending. ALT_TAG_IMAGE_SORT_ASCENDING,
   * ALT_TAG_IMAGE_SORT_DESCENDING and ALT_TAG_IMAGE_NOT_SORTED encode the same cycle in their alt
   * text.
   */
  public static final String TEXT_FDATITLE_ASCENDING_SORT   = "TEXT_FDATITLE_ASCENDING_SORT"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_ASCENDING_SORT   = "TEXT_FDATEXT_ASCENDING_SORT"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_DESCENDING_SORT   = "TEXT_FDATITLE_DESCENDING_SORT"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_DESCENDING_SORT   = "TEXT_FDATEXT_DESCENDING_SORT"; //$NON-NLS-1$
  public static final String TEXT_FDATITLE_NOT_SORTED   = "TEXT_FDATITLE_NOT_SORTED"; //$NON-NLS-1$
  public static final String TEXT_FDATEXT_NOT_SORTED   = "TEXT_FDATEXT_NOT_SORTED"; //$NON-NLS-1$

  // icon alt tags
  public static final String ALT_TAG_IMAGE_PREVIOUS           = "ALT_TAG_IMAGE_PREVIOUS"; //$NON-NLS-1$  
  /**
   * Alt-text keys for images. Several share their wording with an FDATITLE value, for example
   * "Næste side" and "Forrige side", yet each is a separate row that has to be changed on its own.
   */
  public static final String ALT_TAG_IMAGE_NEXT               = "ALT_TAG_IMAGE_NEXT"; //$NON-NLS-1$
  /**
   * The radio and select images come as on and off pairs with one row per state.
   */
  public static final String ALT_TAG_IMAGE_RADIO_ON           = "ALT_TAG_IMAGE_RADIO_ON"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_RADIO_OFF          = "ALT_TAG_IMAGE_RADIO_OFF"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_SELECT_ON          = "ALT_TAG_IMAGE_SELECT_ON"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_SELECT_OFF         = "ALT_TAG_IMAGE_SELECT_OFF"; //$NON-NLS-1$
  /**
   * The boolean images map false to "Falsk" and true to "Sand", distinct from the "Markerede" and
   * "Umarkerede" wording the boolean filter menu uses.
   */
  public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE      = "ALT_TAG_IMAGE_BOOLEAN_FALSE"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE       = "ALT_TAG_IMAGE_BOOLEAN_TRUE"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_SELECT_ALL      = "ALT_TAG_IMAGE_SELECT_ALL"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_DESELECT_ALL     = "ALT_TAG_IMAGE_DESELECT_ALL"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER   = "ALT_TAG_IMAGE_UNAPPLY_FILTER"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_RECYCLE_FILTER    = "ALT_TAG_IMAGE_RECYCLE_FILTER"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_CLEAR_FILTERS      = "ALT_TAG_IMAGE_CLEAR_FILTERS"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_CLEAR_SORTS      = "ALT_TAG_IMAGE_CLEAR_SORTS"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_EDIT_SORT      = "ALT_TAG_IMAGE_EDIT_SORT"; //$NON-NLS-1$
  /**
   * Unlike the shorter alt texts, the three sort-state values append a click hint after a dash,
   * naming the order that a click switches to.
   */
  public static final String ALT_TAG_IMAGE_SORT_ASCENDING      = "ALT_TAG_IMAGE_SORT_ASCENDING"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_SORT_DESCENDING      = "ALT_TAG_IMAGE_SORT_DESCENDING"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_NOT_SORTED      = "ALT_TAG_IMAGE_NOT_SORTED"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE      = "ALT_TAG_IMAGE_COLLAPSE_TABLE"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_EXPAND_TABLE      = "ALT_TAG_IMAGE_EXPAND_TABLE"; //$NON-NLS-1$
  /**
   * Show, hide and close action-bar images each have their own alt row, with "Luk indbygget
   * menulinje" for close.
   */
  public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR      = "ALT_TAG_IMAGE_SHOW_ACTIONBAR"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR      = "ALT_TAG_IMAGE_HIDE_ACTIONBAR"; //$NON-NLS-1$
  public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR      = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR"; //$NON-NLS-1$
  
  
  /**
   * Rows may sit in any order, since ListResourceBundle looks them up by key and not by position.
   * The key constants are compile-time constants, so the table gets their values no matter where
   * they are declared. Adding a text needs both a constant above and a row here; a constant with
   * no row here resolves only through a parent bundle.
   */
  private static final Object[][] contents_ = 
  {
    {TEXT_STATUS_TOTAL, " Total: {0}"}, //$NON-NLS-1$
    {TEXT_STATUS_FILTERED, " Filtreret: {0}"}, //$NON-NLS-1$
    {TEXT_STATUS_DISPLAYED, " Fremvist: {0}"}, //$NON-NLS-1$
    {TEXT_STATUS_SELECTED, " Valgt: {0}"}, //$NON-NLS-1$
    {TEXT_PAGE_COUNT, "Side {0} af {1}"}, //$NON-NLS-1$
    {TEXT_GO_BUTTON, "Udfør"}, //$NON-NLS-1$
    {TEXT_ACTIONS_GO_BUTTON, "Udfør"}, //$NON-NLS-1$
    {TEXT_OK_BUTTON, "OK"}, //$NON-NLS-1$
    {TEXT_CANCEL_BUTTON, "Annullér"}, //$NON-NLS-1$
    {TEXT_SELECTION_COLUMN_TITLE, "Vælg"},     //$NON-NLS-1$
    {TEXT_NO_FILTER, "Filter"},   //$NON-NLS-1$ 
    {TEXT_STRINGFILTER_CONTAINS, "Indeholder"},   //$NON-NLS-1$ 
    {TEXT_STRINGFILTER_NOT_CONTAINED, "Indeholder ikke"}, //$NON-NLS-1$ 
    {TEXT_STRINGFILTER_STARTSWITH, "Begynder med"},   //$NON-NLS-1$ 
    {TEXT_STRINGFILTER_ENDSWITH, "Slutter med"},   //$NON-NLS-1$ 
    {TEXT_STRINGFILTER_MATCHCASE, "Store/små bogstaver"}, //$NON-NLS-1$ 
    {TEXT_STRINGFILTER_TEXT, "Tekst"},   //$NON-NLS-1$ 
    {TEXT_STRINGFILTER_CONDITION, "Betingelse"},   //$NON-NLS-1$   
    {TEXT_SORTDIALOG_FIRSTSORT, "1. sortering"},   //$NON-NLS-1$   
    {TEXT_SORTDIALOG_SECONDSORT, "2. sortering"},   //$NON-NLS-1$   
    {TEXT_SORTDIALOG_THIRDSORT, "3. sortering"},   //$NON-NLS-1$   
    {TEXT_SORTDIALOG_FOURTHSORT, "4. sortering"},   //$NON-NLS-1$   
    {TEXT_SORTDIALOG_FIFTHSORT, "5. sortering"},   //$NON-NLS-1$   
    {TEXT_SORTDIALOG_ASCENDING, "Stigende"},   //$NON-NLS-1$       
    {TEXT_SORTDIALOG_DESCENDING, "Faldende"},   //$NON-NLS-1$         
    {TEXT_BOOLEANFILTER_ITEMS, "Elementer"},   //$NON-NLS-1$  
    {TEXT_BOOLEANFILTER_TRUE, "Markerede elementer"},   //$NON-NLS-1$ 
    {TEXT_BOOLEANFILTER_FALSE, "Umarkerede elementer"},   //$NON-NLS-1$  
    {TEXT_BOOLEANFILTER_EITHER, "Alle elementer"}, //$NON-NLS-1$     
    {TEXT_BOOLEANFILTER_TRUE_HEADER, "Markerede"},   //$NON-NLS-1$ 
    {TEXT_BOOLEANFILTER_FALSE_HEADER, "Umarkerede"},   //$NON-NLS-1$    
    {TEXT_NUMBERFILTER_CONDITION, "Betingelse"},   //$NON-NLS-1$  
    {TEXT_NUMBERFILTER_STARTNUMBER, "Tal"},   //$NON-NLS-1$  
    {TEXT_NUMBERFILTER_ENDNUMBER, "Tal2"},   //$NON-NLS-1$  
    {TEXT_NUMBERFILTER_ALL_NUMBERS, "Alle tal"},   //$NON-NLS-1$ 
    {TEXT_NUMBERFILTER_LESS_THAN, "Tal mindre end"},   //$NON-NLS-1$ 
    {TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO, "Tal mindre end eller lig med"}, //$NON-NLS-1$  
    {TEXT_NUMBERFILTER_GREATER_THAN, "Tal større end"},   //$NON-NLS-1$ 
    {TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO, "Tal større end eller lig med"},   //$NON-NLS-1$ 
    {TEXT_NUMBERFILTER_EQUAL_TO, "Tal lig med"},   //$NON-NLS-1$ 
    {TEXT_NUMBERFILTER_NOT_EQUAL_TO, "Tal ikke lig med"},   //$NON-NLS-1$  
    {TEXT_NUMBERFILTER_BETWEEN, "Tal mellem"},   //$NON-NLS-1$  
    {TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE, "Tal mellem og inklusive"},   //$NON-NLS-1$     
    {TEXT_DATEFILTER_CONDITION, "Betingelse"},   //$NON-NLS-1$  
    {TEXT_DATEFILTER_STARTDATE, "Dato"},   //$NON-NLS-1$  
    {TEXT_DATEFILTER_ENDDATE, "Dato2"},   //$NON-NLS-1$  
    {TEXT_DATEFILTER_STARTTIME, "Klokkeslæt"},   //$NON-NLS-1$  
    {TEXT_DATEFILTER_ENDTIME, "Klokkeslæt 2"},   //$NON-NLS-1$ 
    {TEXT_DATEFILTER_ALL_DATES, "Alle datoer"},   //$NON-NLS-1$ 
    {TEXT_DATEFILTER_BEFORE, "Datoer indtil"},   //$NON-NLS-1$ 
    {TEXT_DATEFILTER_AFTER, "Datoer fra"},   //$NON-NLS-1$ 
    {TEXT_DATEFILTER_BETWEEN, "Datoer mellem"},  //$NON-NLS-1$   
    {TEXT_SELECTFILTER_ITEM, "Element"},  //$NON-NLS-1$     
    {TEXT_TABLE_ACTIONS_LABEL, "-- Tabelfunktioner --"},    //$NON-NLS-1$  
    {TEXT_TABLE_ACTIONS_SELECT_LABEL, "--- Vælg funktion ---"},    //$NON-NLS-1$
    {TEXT_STATUSINFOFILTER_ITEMS, "Elementer"}, //$NON-NLS-1$
    {TEXT_FDATITLE_ACTIONS, "Oversigt over funktioner"},    //$NON-NLS-1$
    {TEXT_FDATEXT_ACTIONS, "Dette er en oversigt over funktioner. Klik p\u00e5 knappen Udf\u00f8r, n\u00e5r du har valgt en funktion."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_ACTIONS_GO_BUTTON, "Knappen Udf\u00f8r"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_ACTIONS_GO_BUTTON, "Klik p\u00e5 denne knap for at udf\u00f8re den valgte funktion p\u00e5 menuen."},  //$NON-NLS-1$
    {TEXT_FDATITLE_OK_BUTTON, "Knappen OK"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_OK_BUTTON, "Klik p\u00e5 denne knap for at sende og gemme data og lukke vinduet."},  //$NON-NLS-1$     
    {TEXT_FDATITLE_CANCEL_BUTTON, "Knappen Annullér"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_CANCEL_BUTTON, "Klik p\u00e5 denne knap for at lukke vinduet uden at sende og gemme data."},  //$NON-NLS-1$    
    {TEXT_FDATITLE_STRINGFILTER_MATCHCASE, "Store/små bogstaver"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_STRINGFILTER_MATCHCASE, "Markér dette afkrydsningsfelt for at skelne mellem store og små bogstaver."},  //$NON-NLS-1$
    {TEXT_FDATITLE_STRINGFILTER_TEXT, "Tekst"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_STRINGFILTER_TEXT, "Skriv den tekst, de tal eller andre tegn, du vil bruge til at filtrere indholdet af tabelkolonnen."},  //$NON-NLS-1$
    {TEXT_FDATITLE_STRINGFILTER_CONDITION, "Betingelse"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_STRINGFILTER_CONDITION, "Du kan filtrere indholdet af tabelkolonnen baseret på, at data indeholder, ikke indeholder, begynder med eller slutter med tekst, tal eller andre tegn, du indtaster i det foregående felt. Du kan f.eks. vælge kun at få vist efternavne, der begynder med bogstavet A."},  //$NON-NLS-1$
    {TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, "1. sortering"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_SORTDIALOG_FIRSTSORT, "Vælg den første kolonne, der skal sorteres efter."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_SORTDIALOG_SECONDSORT, "2. sortering"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_SORTDIALOG_SECONDSORT, "Brug dette felt, hvis du sorterer mere end én kolonne. Når listen er sorteret efter kolonnen i feltet 1. sortering, sorteres listen efter de ekstra kolonner."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_SORTDIALOG_THIRDSORT, "3. sortering"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_SORTDIALOG_THIRDSORT, "Brug dette felt, hvis du sorterer mere end én kolonne. Når listen er sorteret efter kolonnen i feltet 1. sortering, sorteres listen efter de ekstra kolonner."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_SORTDIALOG_FOURTHSORT, "4. sortering"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_SORTDIALOG_FOURTHSORT, "Brug dette felt, hvis du sorterer mere end én kolonne. Når listen er sorteret efter kolonnen i feltet 1. sortering, sorteres listen efter de ekstra kolonner."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_SORTDIALOG_FIFTHSORT, "5. sortering"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_SORTDIALOG_FIFTHSORT, "Brug dette felt, hvis du sorterer mere end én kolonne. Når listen er sorteret efter kolonnen i feltet 1. sortering, sorteres listen efter de ekstra kolonner."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_SORTDIALOG_SORTORDER, "Sorteringsrækkefølge"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_SORTDIALOG_SORTORDER, "Vælg den rækkefølge, som listen skal sorteres i. Det kan være Stigende eller Faldende."},  //$NON-NLS-1$
    {TEXT_FDATITLE_BOOLEANFILTER_ITEMS, "Elementer"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_BOOLEANFILTER_ITEMS, "Filtrér indholdet af denne kolonne ved at vælge at få vist markerede eller umarkerede elementer. Du kan også vælge alle elementerne, men denne valgmulighed filtrerer ikke nogen af tabeldataene."},  //$NON-NLS-1$
    {TEXT_FDATITLE_SELECTFILTER_ITEM, "Element"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_SELECTFILTER_ITEM, "Filtrér indholdet af denne kolonne ved at vælge at få vist et af elementerne på menuen."},  //$NON-NLS-1$
    {TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER, "Tal"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER, "Skriv det tal, du vil bruge til at filtrere indholdet af tabelkolonnen."},  //$NON-NLS-1$
    {TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER, "Tal2"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER, "Skriv det tal, du vil bruge til at filtrere indholdet af tabelkolonnen."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_NUMBERFILTER_CONDITION, "Betingelse"},  //$NON-NLS-1$
    {TEXT_FDATEXT_NUMBERFILTER_CONDITION, "Du kan filtrere indholdet af tabelkolonnen baseret på, om du vil have alle tallene vist eller kun dem, der er mindre end, større end, lig med, ikke lig med eller mellem de angivne værdier. Du kan f.eks. vælge kun at få vist tal mellem 1 og 5."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_DATEFILTER_STARTDATE, "Dato"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_DATEFILTER_STARTDATE, "Skriv den dato, du vil bruge til at filtrere indholdet af tabelkolonnen. Klik på kalenderikonen, hvis du vil have hjælp."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_DATEFILTER_ENDDATE, "Dato2"},  //$NON-NLS-1$   
    {TEXT_FDATEXT_DATEFILTER_ENDDATE, "Skriv den dato, du vil bruge til at filtrere indholdet af tabelkolonnen. Klik på kalenderikonen, hvis du vil have hjælp."},  //$NON-NLS-1$     
    {TEXT_FDATITLE_DATEFILTER_STARTTIME, "Klokkeslæt"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_DATEFILTER_STARTTIME, "Skriv det klokkeslæt, du vil bruge til at filtrere indholdet af tabelkolonnen. Klik på ikonen med uret, hvis du vil have hjælp."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_DATEFILTER_ENDTIME, "Klokkeslæt2"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_DATEFILTER_ENDTIME, "Skriv det klokkeslæt, du vil bruge til at filtrere indholdet af tabelkolonnen. Klik på ikonen med uret, hvis du vil have hjælp."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_DATEFILTER_CONDITION, "Betingelse"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_DATEFILTER_CONDITION, "Du kan filtrere tabelindholdet baseret på alle datoer, op til eller fra en bestemt dato eller mellem to angivne datoer. Du kan f.eks. vælge kun at få vist data, der er modtaget mellem 1. og 3. juli."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_PREVIOUS, "Forrige side"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_PREVIOUS, "Klik på denne ikon for at få vist tabelindholdet for det tidligere sæt elementer, der er fremvist i tabellen."},  //$NON-NLS-1$
    {TEXT_FDATITLE_PAGE_ENTRY, "Side"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_PAGE_ENTRY, "Skriv et sidenummer i dette felt, hvis du vil skifte til en bestemt side med tabeldata. Klik på Udfør, når du har skrevet sidenummeret."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_PAGE_GO_BUTTON, "Knappen Udfør"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_PAGE_GO_BUTTON, "Klik på denne knap for at skifte til den side med tabeldata, du angav i forrige felt."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_NEXT, "Næste side"},  //$NON-NLS-1$        
    {TEXT_FDATEXT_NEXT, "Klik på denne ikon for at få vist tabelindholdet for det næste sæt elementer, der er fremvist i tabellen."},  //$NON-NLS-1$
    {TEXT_FDATITLE_SINGLE_SELECTION, "Valgknap for enkeltvalg"},  //$NON-NLS-1$     
    {TEXT_FDATEXT_SINGLE_SELECTION, "Klik på en valgknap for at vælge et element. Du kan kun vælge ét element."},  //$NON-NLS-1$
    {TEXT_FDATITLE_MULTIPLE_SELECTION, "Afkrydsningsfelt for flere valg"},  //$NON-NLS-1$     
    {TEXT_FDATEXT_MULTIPLE_SELECTION, "Klik på et afkrydsningsfelt for at vælge et element. Du kan vælge flere afkrydsningsfelter. "},  //$NON-NLS-1$   
    {TEXT_FDATITLE_SELECT_ALL, "Markér alle"},  //$NON-NLS-1$
    {TEXT_FDATEXT_SELECT_ALL, "Klik på denne ikon for at vælge alle elementerne i tabellen."},  //$NON-NLS-1$
    {TEXT_FDATITLE_DESELECT_ALL, "Ophæv markering af alle"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_DESELECT_ALL, "Klik på denne ikon for at fravælge alle elementerne i tabellen."},  //$NON-NLS-1$
    {TEXT_FDATITLE_SHOW_FILTER_ROW, "Vis filterrække"},  //$NON-NLS-1$
    {TEXT_FDATEXT_SHOW_FILTER_ROW, "Klik på denne ikon for at tilføje en tabelrække, der giver dig mulighed for at filtrere tabelindhold. Filtrene vises under deres respektive kolonneoverskrifter. Disse filtre er som udgangspunkt tomme, hvilket indikeres af linket \"Filter\"."},  //$NON-NLS-1$  
    {TEXT_FDATITLE_HIDE_FILTER_ROW, "Skjul filterrække"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_HIDE_FILTER_ROW, "Klik på denne ikon for at fjerne en tabelrække, der giver dig mulighed for at filtrere tabelindhold. Filtrene vises under deres respektive kolonneoverskrifter. Disse filtre er som udgangspunkt tomme, hvilket indikeres af linket \"Filter\"."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_EDIT_FILTER, "Redigér filterindhold"},  //$NON-NLS-1$
    {TEXT_FDATEXT_EDIT_FILTER, "Filtrene for hver kolonne vises under kolonneoverskrifterne. Filtrene er som udgangspunkt sat til \"Filter\". Klik på et filter for at definere filterindholdet for et bestemt kolonne."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_APPLY_FILTER, "Filter inaktivt"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_APPLY_FILTER, "Denne ikon angiver, at et filter er inaktivt, hvilket betyder, at det er defineret, men ikke aktivt i øjeblikket. Klik på ikonen for at aktivere filtret."},  //$NON-NLS-1$
    {TEXT_FDATITLE_UNAPPLY_FILTER, "Filter aktivt"},  //$NON-NLS-1$  
    {TEXT_FDATEXT_UNAPPLY_FILTER, "Denne ikonen angiver, at en filter er aktivt. En filter er en bestemt fremvisning af elementer i en oversigt. Klik på ikonen for at deaktivere filtret."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_RECYCLE_FILTER, "Genbrug filter"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_RECYCLE_FILTER, "Data i denne kolonne er opdateret og skal filtreres igen. Klik på denne ikon for at filtrere indholdet af denne tabelkolonne igen."},  //$NON-NLS-1$
    {TEXT_FDATITLE_CLEAR_FILTERS, "Ryd alle filtre"},     //$NON-NLS-1$  
    {TEXT_FDATEXT_CLEAR_FILTERS, "Klik på denne ikon for at slette indholdet af alle filtre. Alle filtre vender tilbage til deres oprindelige status, \"Filter\"."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_CLEAR_SORTS, "Ryd alle sorteringer"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_CLEAR_SORTS, "Klik på denne ikon for at fjerne sorteringen af alle kolonnerne i tabellen."},
    {TEXT_FDATITLE_EDIT_SORT, "Redigér sortering"},  //$NON-NLS-1$
    {TEXT_FDATEXT_EDIT_SORT, "Klik på denne ikon for at redigere sorteringskriterierne for tabelkolonnerne."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_COLLAPSE_TABLE, "Skjul tabel"},  //$NON-NLS-1$                                                    
    {TEXT_FDATEXT_COLLAPSE_TABLE, "Klik på denne ikon for at skjule tabelindholdet. Kolonneoverskrifter og eventuelle tabelrækker med sorterings- og filtreringsoplysninger forbliver synlige."}, //$NON-NLS-1$ 
    {TEXT_FDATITLE_EXPAND_TABLE, "Udvid tabel"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_EXPAND_TABLE, "Klik på denne ikon for at vise tabelindholdet."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_SHOW_ACTION_BAR, "Aktivér indbygget menulinje"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_SHOW_ACTION_BAR, "Klik på denne ikon for at aktivere den indbyggede menulinje i tabellen."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_HIDE_ACTION_BAR, "Deaktivér indbygget menulinje"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_HIDE_ACTION_BAR, "Klik på denne ikon for at deaktivere den indbyggede menulinje i tabellen."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_ASCENDING_SORT, "Kolonne sorteret i stigende rækkefølge"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_ASCENDING_SORT, "Denne ikon angiver, at denne kolonne er sorteret i stigende rækkefølge. Klik på denne ikon for at sortere i faldende rækkefølge."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_DESCENDING_SORT, "Kolonne sorteret i faldende rækkefølge"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_DESCENDING_SORT, "Denne ikon angiver, at denne kolonne er sorteret i faldende rækkefølge. Klik på denne ikon for at sortere i stigende rækkefølge."},  //$NON-NLS-1$ 
    {TEXT_FDATITLE_NOT_SORTED, "Kolonne ikke sorteret"},  //$NON-NLS-1$ 
    {TEXT_FDATEXT_NOT_SORTED, "Denne ikon angiver, at denne kolonne ikke er sorteret. Klik på denne ikon for at sortere i stigende rækkefølge."},  //$NON-NLS-1$         
    {ALT_TAG_IMAGE_PREVIOUS, "Forrige side"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_NEXT, "Næste side"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_RADIO_ON, "Markeret"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_RADIO_OFF, "Umarkerede"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_SELECT_ON, "Markerede"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_SELECT_OFF, "Umarkerede"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_BOOLEAN_FALSE, "Falsk"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_BOOLEAN_TRUE, "Sand"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_SELECT_ALL, "Markér alle"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_DESELECT_ALL, "Ophæv markering af alle"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_SHOW_FILTER_ROW, "Vis filterrække"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_HIDE_FILTER_ROW, "Skjul filterrække"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_APPLY_FILTER, "Filter er inaktivt"}, //$NON-NLS-1$  
    {ALT_TAG_IMAGE_UNAPPLY_FILTER, "Filter er aktivt"}, //$NON-NLS-1$  
    {ALT_TAG_IMAGE_RECYCLE_FILTER, "Filter skal genbruges"}, //$NON-NLS-1$  
    {ALT_TAG_IMAGE_CLEAR_FILTERS, "Ryd alle filtre"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_CLEAR_SORTS, "Ryd alle sorteringer"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_EDIT_SORT, "Redigér sortering"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_SORT_ASCENDING, "Stigende sorteringsrækkefølge - Klik for at sortere i faldende rækkefølge"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_SORT_DESCENDING, "Faldende sorteringsrækkefølge - Klik for at sortere i stigende rækkefølge"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_NOT_SORTED, "Ikke sorteret - Klik for at sortere i stigende rækkefølge"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_COLLAPSE_TABLE, "Skjul tabel"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_EXPAND_TABLE, "Udvid tabel"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_SHOW_ACTIONBAR, "Aktivér indbygget menulinje"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_HIDE_ACTIONBAR, "Deaktivér indbygget menulinje"}, //$NON-NLS-1$
    {ALT_TAG_IMAGE_CLOSE_ACTIONBAR, "Luk indbygget menulinje"}, //$NON-NLS-1$
    {"", ""}
    
  };

}
