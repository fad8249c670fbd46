/*
 * Holds the Spanish texts for the table component and serves them through the standard
 * ResourceBundle lookup. The public constants give each text a key, and the private contents_
 * array pairs keys with their translated values. getContents passes that array to
 * ListResourceBundle, which builds a key map from it on first use and then answers getString or
 * getObject by key. BUNDLENAME holds the base name without the _es suffix, and
 * ResourceBundle.getBundle finds this class by adding that suffix for a Spanish locale. Every
 * field is static and final, and lookups go by each key's string value, not by the constant's
 * name.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * This is a ListResourceBundle which contains the translations for the WCL Table
 * related component keys and corresponding Spanish strings.
 */
public class TableResources_es extends ListResourceBundle
{
   /**
    * Name of this bundle.
    */
   public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";

   //**************************************************************************
   // resource key strings
   //**************************************************************************
   //*************************************************
   //TABLE COMPONENT
   // Text
   public static final String TEXT_STATUS_TOTAL               = "TEXT_STATUS_TOTAL"; 
   /**
    * Like the other three status entries, the Spanish value starts with a space and ends with the
    * placeholder {0}. Both are stored as part of the text, so a caller that fills {0} with a count
    * such as 12 gets " Filtrados: 12", leading space included.
    */
   public static final String TEXT_STATUS_FILTERED            = "TEXT_STATUS_FILTERED"; 
   /**
    * Each key here is a String constant set from a literal, so the Java compiler copies its value
    * into any class that refers to it. Changing a key's value means recompiling those classes and
    * updating every bundle that supplies the key.
    */
   public static final String TEXT_STATUS_DISPLAYED           = "TEXT_STATUS_DISPLAYED"; 
   /**
    * The selected-count value " Seleccionados: {0}" has the same single-placeholder shape as the
    * total, filtered and displayed entries.
    */
   public static final String TEXT_STATUS_SELECTED            = "TEXT_STATUS_SELECTED"; 
   /**
    * The page text has two placeholders, {0} and then {1}. If a caller fills them by index with 3
    * and 10, the Spanish value reads "Página 3 de 10". A translation may reorder the placeholders
    * but must keep both indices.
    */
   public static final String TEXT_PAGE_COUNT                 = "TEXT_PAGE_COUNT"; 
   /**
    * The page Go button and the action-list Go button are separate keys even though both map to
    * "Ir" here, so either label can change without touching the other.
    */
   public static final String TEXT_GO_BUTTON                  = "TEXT_GO_BUTTON"; 
   public static final String TEXT_ACTIONS_GO_BUTTON          = "TEXT_ACTIONS_GO_BUTTON"; 
   /**
    * Holds the OK and Cancel labels, "Aceptar" and "Cancelar". Their accessibility titles and
    * descriptions are the separate TEXT_FDATITLE_ and TEXT_FDATEXT_ entries for the OK and Cancel
    * buttons.
    */
   public static final String TEXT_OK_BUTTON                  = "TEXT_OK_BUTTON"; 
   public static final String TEXT_CANCEL_BUTTON              = "TEXT_CANCEL_BUTTON"; 
   /**
    * Heading for the selection column, stored as the verb "Seleccionar". The select-all texts
    * further down are longer phrases under their own keys.
    */
   public static final String TEXT_SELECTION_COLUMN_TITLE     = "TEXT_SELECTION_COLUMN_TITLE"; 
   
   //Filtering
   public static final String TEXT_NO_FILTER                  = "TEXT_NO_FILTER";
   
   /**
    * In contents_ the string filter rows appear in a different order from these declarations. That
    * does no harm, because ListResourceBundle finds entries by key, not by position.
    */
   public static final String TEXT_STRINGFILTER_TEXT          = "TEXT_STRINGFILTER_TEXT";
   public static final String TEXT_STRINGFILTER_CONDITION     = "TEXT_STRINGFILTER_CONDITION";
   public static final String TEXT_STRINGFILTER_CONTAINS      = "TEXT_STRINGFILTER_CONTAINS";
   public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED";
   public static final String TEXT_STRINGFILTER_STARTSWITH    = "TEXT_STRINGFILTER_STARTSWITH";
   public static final String TEXT_STRINGFILTER_ENDSWITH      = "TEXT_STRINGFILTER_ENDSWITH";
   /**
    * The match-case label has the same Spanish text as TEXT_FDATITLE_STRINGFILTER_MATCHCASE. The
    * two are distinct keys with their own rows, so editing one value leaves the other unchanged.
    */
   public static final String TEXT_STRINGFILTER_MATCHCASE     = "TEXT_STRINGFILTER_MATCHCASE";
   public static final String TEXT_STRINGFILTER_MATCHES       = "TEXT_STRINGFILTER_MATCHES";
   public static final String TEXT_STRINGFILTER_IS_EMPTY      = "TEXT_STRINGFILTER_IS_EMPTY";
   public static final String TEXT_STRINGFILTER_NOT_EMPTY     = "TEXT_STRINGFILTER_NOT_EMPTY";
   
   /**
    * The condition, start number and end number keys label the filter's fields. The remaining
    * number keys name the comparison choices, from all numbers through between-inclusive.
    */
   public static final String TEXT_NUMBERFILTER_CONDITION       = "TEXT_NUMBERFILTER_CONDITION";
   public static final String TEXT_NUMBERFILTER_STARTNUMBER     = "TEXT_NUMBERFILTER_STARTNUMBER";
   public static final String TEXT_NUMBERFILTER_ENDNUMBER       = "TEXT_NUMBERFILTER_ENDNUMBER";
   public static final String TEXT_NUMBERFILTER_ALL_NUMBERS     = "TEXT_NUMBERFILTER_ALL_NUMBERS";
   public static final String TEXT_NUMBERFILTER_LESS_THAN       = "TEXT_NUMBERFILTER_LESS_THAN";
   /**
    * The constant's name ends in _EQUAL_TO but its value ends in _EQUAL, and lookups use the
    * value. A bundle supplying this text must therefore use the key string
    * TEXT_NUMBERFILTER_LESS_THAN_EQUAL for it to be found.
    */
   public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
   public static final String TEXT_NUMBERFILTER_GREATER_THAN       = "TEXT_NUMBERFILTER_GREATER_THAN";
   /**
    * For greater-than-or-equal, the constant's name and value match, unlike the less-than-or-equal
    * key two lines up. Check each key's value rather than its name when adding rows in other
    * bundles.
    */
   public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
   public static final String TEXT_NUMBERFILTER_EQUAL_TO         = "TEXT_NUMBERFILTER_EQUAL_TO";
   public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO     = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
   /**
    * Between and between-inclusive are distinct keys. The inclusive label adds "e incluidos", and
    * that wording is the only text telling the two choices apart.
    */
   public static final String TEXT_NUMBERFILTER_BETWEEN          = "TEXT_NUMBERFILTER_BETWEEN";
   public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";
   
   /**
    * The date filter keys follow the number filter layout: a condition label, start and end field
    * labels, and choices for all dates, before, after and between. Two extra keys label start and
    * end times.
    */
   public static final String TEXT_DATEFILTER_CONDITION    = "TEXT_DATEFILTER_CONDITION";
   public static final String TEXT_DATEFILTER_STARTDATE     = "TEXT_DATEFILTER_STARTDATE";
   public static final String TEXT_DATEFILTER_ENDDATE       = "TEXT_DATEFILTER_ENDDATE";
   /**
    * The time field labels "Hora" and "Hora 2" sit beside the date labels "Fecha" and "Fecha 2".
    * The start and end pairs differ only by the trailing 2.
    */
   public static final String TEXT_DATEFILTER_STARTTIME     = "TEXT_DATEFILTER_STARTTIME";
   public static final String TEXT_DATEFILTER_ENDTIME       = "TEXT_DATEFILTER_ENDTIME";
   public static final String TEXT_DATEFILTER_ALL_DATES     = "TEXT_DATEFILTER_ALL_DATES";
   /**
    * The before and after choices read "Fechas hasta" and "Fechas a partir de". They name an upper
    * and a lower date bound in words.
    */
   public static final String TEXT_DATEFILTER_BEFORE        = "TEXT_DATEFILTER_BEFORE";
   public static final String TEXT_DATEFILTER_AFTER         = "TEXT_DATEFILTER_AFTER";
   public static final String TEXT_DATEFILTER_BETWEEN       = "TEXT_DATEFILTER_BETWEEN";
   
   /**
    * The five sort-level constants are named FIRST to FIFTH, but their values end in SORT0 to
    * SORT4, a zero-based suffix. For example, the third level, TEXT_SORTDIALOG_THIRDSORT, has the
    * value TEXT_SORTDIALOG_SORT2.
    */
   public static final String TEXT_SORTDIALOG_FIRSTSORT  = "TEXT_SORTDIALOG_SORT0";
   public static final String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1";
   public static final String TEXT_SORTDIALOG_THIRDSORT  = "TEXT_SORTDIALOG_SORT2";
   public static final String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3";
   public static final String TEXT_SORTDIALOG_FIFTHSORT  = "TEXT_SORTDIALOG_SORT4";
   /**
    * Ascending and descending are the sort-order choices, "Ascendente" and "Descendente". The
    * accessibility description of the order selector is the separate
    * TEXT_FDATEXT_SORTDIALOG_SORTORDER entry.
    */
   public static final String TEXT_SORTDIALOG_ASCENDING  = "TEXT_SORTDIALOG_ASCENDING";
   public static final String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING";
 
   /**
    * ITEMS labels the boolean filter's selector, and TRUE, FALSE and EITHER name its three
    * choices. The two HEADER keys give the shorter texts "Marcado" and "Desmarcado".
    */
   public static final String TEXT_BOOLEANFILTER_ITEMS   = "TEXT_BOOLEANFILTER_ITEMS";
   public static final String TEXT_BOOLEANFILTER_TRUE    = "TEXT_BOOLEANFILTER_TRUE";
   public static final String TEXT_BOOLEANFILTER_FALSE   = "TEXT_BOOLEANFILTER_FALSE";
   public static final String TEXT_BOOLEANFILTER_EITHER  = "TEXT_BOOLEANFILTER_EITHER";
   public static final String TEXT_BOOLEANFILTER_TRUE_HEADER    = "TEXT_BOOLEANFILTER_TRUE_HEADER";
   public static final String TEXT_BOOLEANFILTER_FALSE_HEADER   = "TEXT_BOOLEANFILTER_FALSE_HEADER";
   
   /**
    * The select filter's item chooser has one label, the singular "Elemento", while the boolean
    * and status filters use the plural "Elementos".
    */
   public static final String TEXT_SELECTFILTER_ITEM     = "TEXT_SELECTFILTER_ITEM";
   

   /**
    * Both action-list labels store the surrounding "---" inside the Spanish value itself; the
    * lookup adds nothing. The hidden label further down holds the same words as the first one,
    * without dashes.
    */
   public static final String TEXT_TABLE_ACTIONS_LABEL  = "TEXT_TABLE_ACTIONS_LABEL";
   public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL  = "TEXT_TABLE_ACTIONS_SELECT_LABEL";
   /**
    * TEXT_STATUSINFOFILTER_ITEMS and TEXT_BOOLEANFILTER_ITEMS both map to "Elementos" here but
    * stay separate keys with separate rows.
    */
   public static final String TEXT_STATUSINFOFILTER_ITEMS       = "TEXT_STATUSINFOFILTER_ITEMS";
   
   //hidden text   
   public static final String TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL      = "TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL";
   /**
    * The hidden page-entry label holds "Número de página", a longer wording than the "Página"
    * title under TEXT_FDATITLE_PAGE_ENTRY.
    */
   public static final String TEXT_PAGE_ENTRY_HIDDEN_LABEL       = "TEXT_PAGE_ENTRY_HIDDEN_LABEL";
   
   // WCAG specific keys
   public static final String TEXT_FDATITLE_ACTIONS                 = "TEXT_FDATITLE_ACTIONS";
   /**
    * Accessibility entries mostly come in pairs: a TEXT_FDATITLE key with a short title and a
    * TEXT_FDATEXT key with a full-sentence description. ListResourceBundle finds a key in this
    * bundle only when contents_ has a row for it; otherwise the lookup moves on to the parent
    * bundle, if any.
    */
   public static final String TEXT_FDATEXT_ACTIONS                  = "TEXT_FDATEXT_ACTIONS";
   /**
    * The action Go button's description refers to the drop-down list, matching the
    * TEXT_FDATEXT_ACTIONS description, which tells the user to pick an action before clicking Go.
    */
   public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON       = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";
   public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON        = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";
   /**
    * The OK and Cancel descriptions differ only in outcome: OK saves the data and closes the
    * window, while Cancel leaves the window without saving.
    */
   public static final String TEXT_FDATITLE_OK_BUTTON               = "TEXT_FDATITLE_OK_BUTTON";
   public static final String TEXT_FDATEXT_OK_BUTTON                = "TEXT_FDATEXT_OK_BUTTON";
   public static final String TEXT_FDATITLE_CANCEL_BUTTON           = "TEXT_FDATITLE_CANCEL_BUTTON";
   public static final String TEXT_FDATEXT_CANCEL_BUTTON            = "TEXT_FDATEXT_CANCEL_BUTTON";
   /**
    * The match-case description tells the user to check the box to tell upper-case letters from
    * lower-case ones. Its title repeats the TEXT_STRINGFILTER_MATCHCASE label.
    */
   public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE  = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";
   public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE   = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";
   public static final String TEXT_FDATITLE_STRINGFILTER_TEXT       = "TEXT_FDATITLE_STRINGFILTER_TEXT";
   public static final String TEXT_FDATEXT_STRINGFILTER_TEXT        = "TEXT_FDATEXT_STRINGFILTER_TEXT";
   /**
    * The condition description names contains, does not contain, starts with and ends with, and
    * gives surnames starting with the letter a as its example. The text is fixed, so it changes
    * only when this row is edited.
    */
   public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION  = "TEXT_FDATITLE_STRINGFILTER_CONDITION";
   public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION   = "TEXT_FDATEXT_STRINGFILTER_CONDITION";
   /**
    * The accessibility sort-level keys use the same zero-based SORT0 to SORT4 suffix as the dialog
    * labels, after a TEXT_FDATITLE_SORTDIALOG_ or TEXT_FDATEXT_SORTDIALOG_ prefix.
    */
   public static final String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT    = "TEXT_FDATITLE_SORTDIALOG_SORT0";
   public static final String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT     = "TEXT_FDATEXT_SORTDIALOG_SORT0";
   public static final String TEXT_FDATITLE_SORTDIALOG_SECONDSORT   = "TEXT_FDATITLE_SORTDIALOG_SORT1";
   /**
    * The descriptions for the second through fifth sort levels are one identical sentence, each
    * ending in a space, while the first level has its own text. Rewording the extra levels means
    * editing all four rows.
    */
   public static final String TEXT_FDATEXT_SORTDIALOG_SECONDSORT    = "TEXT_FDATEXT_SORTDIALOG_SORT1";
   public static final String TEXT_FDATITLE_SORTDIALOG_THIRDSORT    = "TEXT_FDATITLE_SORTDIALOG_SORT2";
   public static final String TEXT_FDATEXT_SORTDIALOG_THIRDSORT     = "TEXT_FDATEXT_SORTDIALOG_SORT2";
   public static final String TEXT_FDATITLE_SORTDIALOG_FOURTHSORT   = "TEXT_FDATITLE_SORTDIALOG_SORT3";
   public static final String TEXT_FDATEXT_SORTDIALOG_FOURTHSORT    = "TEXT_FDATEXT_SORTDIALOG_SORT3";
   public static final String TEXT_FDATITLE_SORTDIALOG_FIFTHSORT    = "TEXT_FDATITLE_SORTDIALOG_SORT4";
   public static final String TEXT_FDATEXT_SORTDIALOG_FIFTHSORT     = "TEXT_FDATEXT_SORTDIALOG_SORT4";
   /**
    * The sort-order title and description cover the ascending/descending selector shared by the
    * sort levels. The description names both choices.
    */
   public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER    = "TEXT_FDATITLE_SORTDIALOG_SORTORDER";
   public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER     = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";
   public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS     = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";
   public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS      = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";
   public static final String TEXT_FDATITLE_SELECTFILTER_ITEM       = "TEXT_FDATITLE_SELECTFILTER_ITEM";
   public static final String TEXT_FDATEXT_SELECTFILTER_ITEM        = "TEXT_FDATEXT_SELECTFILTER_ITEM";
   /**
    * The number field titles "Número" and "Número2" are separate from the filter labels "Número"
    * and "Número 2" above. The start and end descriptions share one sentence.
    */
   public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";
   public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER  = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
   public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER   = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";
   public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER    = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
   /**
    * The number condition description covers one-value and two-value comparisons with "el/los
    * valor(es) especificado(s)". Its example is showing only numbers between 1 and 5.
    */
   public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION   = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";
   public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION    = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";
   /**
    * Each date and time description points to a helper icon, the calendar for dates and the clock
    * for times. Start and end versions of each carry the same sentence.
    */
   public static final String TEXT_FDATITLE_DATEFILTER_STARTDATE     = "TEXT_FDATITLE_DATEFILTER_STARTDATE";
   public static final String TEXT_FDATEXT_DATEFILTER_STARTDATE      = "TEXT_FDATEXT_DATEFILTER_STARTDATE";
   public static final String TEXT_FDATITLE_DATEFILTER_ENDDATE       = "TEXT_FDATITLE_DATEFILTER_ENDDATE";
   public static final String TEXT_FDATEXT_DATEFILTER_ENDDATE        = "TEXT_FDATEXT_DATEFILTER_ENDDATE";
   public static final String TEXT_FDATITLE_DATEFILTER_STARTTIME     = "TEXT_FDATITLE_DATEFILTER_STARTTIME";
   public static final String TEXT_FDATEXT_DATEFILTER_STARTTIME      = "TEXT_FDATEXT_DATEFILTER_STARTTIME";
   public static final String TEXT_FDATITLE_DATEFILTER_ENDTIME       = "TEXT_FDATITLE_DATEFILTER_ENDTIME";
   public static final String TEXT_FDATEXT_DATEFILTER_ENDTIME        = "TEXT_FDATEXT_DATEFILTER_ENDTIME";
   /**
    * The date condition description names all dates, from or until a given date, and between two
    * dates. Its example is dates received between 1 and 3 July.
    */
   public static final String TEXT_FDATITLE_DATEFILTER_CONDITION     = "TEXT_FDATITLE_DATEFILTER_CONDITION";
   public static final String TEXT_FDATEXT_DATEFILTER_CONDITION      = "TEXT_FDATEXT_DATEFILTER_CONDITION";
   /**
    * Paging entries cover previous, page entry, page Go button and next. The previous and next
    * titles repeat the texts of ALT_TAG_IMAGE_PREVIOUS and ALT_TAG_IMAGE_NEXT.
    */
   public static final String TEXT_FDATITLE_PREVIOUS                 = "TEXT_FDATITLE_PREVIOUS";
   public static final String TEXT_FDATEXT_PREVIOUS                  = "TEXT_FDATEXT_PREVIOUS";
   /**
    * The page-entry description tells the user to type a page number and then click Go. This ties
    * it to the page Go button entries that follow.
    */
   public static final String TEXT_FDATITLE_PAGE_ENTRY               = "TEXT_FDATITLE_PAGE_ENTRY";
   public static final String TEXT_FDATEXT_PAGE_ENTRY                = "TEXT_FDATEXT_PAGE_ENTRY";
   /**
    * The page Go button's title, "Botón Ir", is the same text as TEXT_FDATITLE_ACTIONS_GO_BUTTON.
    * Its description is about the page field rather than the action list.
    */
   public static final String TEXT_FDATITLE_PAGE_GO_BUTTON           = "TEXT_FDATITLE_PAGE_GO_BUTTON";
   public static final String TEXT_FDATEXT_PAGE_GO_BUTTON            = "TEXT_FDATEXT_PAGE_GO_BUTTON";
   public static final String TEXT_FDATITLE_NEXT                     = "TEXT_FDATITLE_NEXT";
   public static final String TEXT_FDATEXT_NEXT                      = "TEXT_FDATEXT_NEXT";
   /**
    * The single-selection description says only one item can be chosen. The multiple-selection
    * pair that follows describes checkboxes where more than one may be marked.
    */
   public static final String TEXT_FDATITLE_SINGLE_SELECTION         = "TEXT_FDATITLE_SINGLE_SELECTION";
   public static final String TEXT_FDATEXT_SINGLE_SELECTION          = "TEXT_FDATEXT_SINGLE_SELECTION";
   public static final String TEXT_FDATITLE_MULTIPLE_SELECTION       = "TEXT_FDATITLE_MULTIPLE_SELECTION";
   public static final String TEXT_FDATEXT_MULTIPLE_SELECTION        = "TEXT_FDATEXT_MULTIPLE_SELECTION";
   /**
    * The select-all and deselect-all titles share their text with ALT_TAG_IMAGE_SELECT_ALL and
    * ALT_TAG_IMAGE_DESELECT_ALL but are looked up under their own keys.
    */
   public static final String TEXT_FDATITLE_SELECT_ALL               = "TEXT_FDATITLE_SELECT_ALL";
   public static final String TEXT_FDATEXT_SELECT_ALL                = "TEXT_FDATEXT_SELECT_ALL";
   public static final String TEXT_FDATITLE_DESELECT_ALL             = "TEXT_FDATITLE_DESELECT_ALL";
   public static final String TEXT_FDATEXT_DESELECT_ALL              = "TEXT_FDATEXT_DESELECT_ALL";
   /**
    * The show and hide filter-row descriptions quote \"Filtro\" with escaped double quotes. The
    * word matches TEXT_NO_FILTER's value only as copied text, so changing that value leaves these
    * quotes unchanged.
    */
   public static final String TEXT_FDATITLE_SHOW_FILTER_ROW          = "TEXT_FDATITLE_SHOW_FILTER_ROW";
   public static final String TEXT_FDATEXT_SHOW_FILTER_ROW           = "TEXT_FDATEXT_SHOW_FILTER_ROW";
   public static final String TEXT_FDATITLE_HIDE_FILTER_ROW          = "TEXT_FDATITLE_HIDE_FILTER_ROW";
   public static final String TEXT_FDATEXT_HIDE_FILTER_ROW           = "TEXT_FDATEXT_HIDE_FILTER_ROW";
   /**
    * The edit-filter description also quotes \"Filtro\" as the starting state of each filter and
    * tells the user to click a filter to define it for one column.
    */
   public static final String TEXT_FDATITLE_EDIT_FILTER              = "TEXT_FDATITLE_EDIT_FILTER";
   public static final String TEXT_FDATEXT_EDIT_FILTER               = "TEXT_FDATEXT_EDIT_FILTER";
   /**
    * The key names what a click does, and the title names the current state. APPLY maps to "Filtro
    * desactivado" because the icon marks a defined but inactive filter, and clicking it activates
    * the filter.
    */
   public static final String TEXT_FDATITLE_APPLY_FILTER             = "TEXT_FDATITLE_APPLY_FILTER";
   public static final String TEXT_FDATEXT_APPLY_FILTER              = "TEXT_FDATEXT_APPLY_FILTER";
   /**
    * UNAPPLY is the reverse: the title "Filtro activado" marks an active filter, and the
    * description says clicking the icon deactivates it.
    */
   public static final String TEXT_FDATITLE_UNAPPLY_FILTER           = "TEXT_FDATITLE_UNAPPLY_FILTER";
   public static final String TEXT_FDATEXT_UNAPPLY_FILTER            = "TEXT_FDATEXT_UNAPPLY_FILTER";
   /**
    * The recycle description says the column's data has been updated and tells the user to click
    * the icon to apply the filter to it again.
    */
   public static final String TEXT_FDATITLE_RECYCLE_FILTER           = "TEXT_FDATITLE_RECYCLE_FILTER";
   public static final String TEXT_FDATEXT_RECYCLE_FILTER            = "TEXT_FDATEXT_RECYCLE_FILTER";
   /**
    * The clear-filters description says every filter returns to its initial \"Filtro\" state. It
    * is another copied mention of TEXT_NO_FILTER's value.
    */
   public static final String TEXT_FDATITLE_CLEAR_FILTERS            = "TEXT_FDATITLE_CLEAR_FILTERS";
   public static final String TEXT_FDATEXT_CLEAR_FILTERS             = "TEXT_FDATEXT_CLEAR_FILTERS";
   public static final String TEXT_FDATITLE_CLEAR_SORTS              = "TEXT_FDATITLE_CLEAR_SORTS";
   public static final String TEXT_FDATEXT_CLEAR_SORTS               = "TEXT_FDATEXT_CLEAR_SORTS";
   public static final String TEXT_FDATITLE_EDIT_SORT                = "TEXT_FDATITLE_EDIT_SORT";
   public static final String TEXT_FDATEXT_EDIT_SORT                 = "TEXT_FDATEXT_EDIT_SORT";
   /**
    * The collapse description says the column headers and the sort and filter information rows
    * stay visible while the table contents are hidden.
    */
   public static final String TEXT_FDATITLE_COLLAPSE_TABLE           = "TEXT_FDATITLE_COLLAPSE_TABLE";
   public static final String TEXT_FDATEXT_COLLAPSE_TABLE            = "TEXT_FDATEXT_COLLAPSE_TABLE";
   public static final String TEXT_FDATITLE_EXPAND_TABLE             = "TEXT_FDATITLE_EXPAND_TABLE";
   public static final String TEXT_FDATEXT_EXPAND_TABLE              = "TEXT_FDATEXT_EXPAND_TABLE";
   /**
    * The show and hide action-bar titles use "Habilitar" and "Inhabilitar", enable and disable.
    * The ALT texts for the matching images carry the same wording.
    */
   public static final String TEXT_FDATITLE_SHOW_ACTION_BAR          = "TEXT_FDATITLE_SHOW_ACTION_BAR";   
   public static final String TEXT_FDATEXT_SHOW_ACTION_BAR           = "TEXT_FDATEXT_SHOW_ACTION_BAR";
   public static final String TEXT_FDATITLE_HIDE_ACTION_BAR          = "TEXT_FDATITLE_HIDE_ACTION_BAR";
   public static final String TEXT_FDATEXT_HIDE_ACTION_BAR           = "TEXT_FDATEXT_HIDE_ACTION_BAR";
   public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR         = "TEXT_FDATITLE_CLOSE_ACTION_BAR";
   public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR          = "TEXT_FDATEXT_CLOSE_ACTION_BAR";   
   /**
    * Each sort-state description says what a click does next: ascending switches to descending,
    * descending to ascending, and unsorted to ascending. Each of these descriptions ends with a
    * space.
    */
   public static final String TEXT_FDATITLE_ASCENDING_SORT           = "TEXT_FDATITLE_ASCENDING_SORT";
   public static final String TEXT_FDATEXT_ASCENDING_SORT            = "TEXT_FDATEXT_ASCENDING_SORT";
   public static final String TEXT_FDATITLE_DESCENDING_SORT          = "TEXT_FDATITLE_DESCENDING_SORT";
   public static final String TEXT_FDATEXT_DESCENDING_SORT           = "TEXT_FDATEXT_DESCENDING_SORT";
   public static final String TEXT_FDATITLE_NOT_SORTED               = "TEXT_FDATITLE_NOT_SORTED";
   public static final String TEXT_FDATEXT_NOT_SORTED                = "TEXT_FDATEXT_NOT_SORTED";
   /**
    * The configure-columns title and description pair with ALT_TAG_IMAGE_CONFIGURE_COLUMNS, whose
    * text equals this title.
    */
   public static final String TEXT_FDATITLE_CONFIGURE_COLUMNS        = "TEXT_FDATITLE_CONFIGURE_COLUMNS";
   public static final String TEXT_FDATEXT_CONFIGURE_COLUMNS         = "TEXT_FDATEXT_CONFIGURE_COLUMNS";
   
   // ALT tag text
   public static final String ALT_TAG_IMAGE_PREVIOUS            = "ALT_TAG_IMAGE_PREVIOUS";
   /**
    * Image ALT texts have their own keys, even where the text repeats an accessibility title, such
    * as "Página anterior" and "Página siguiente".
    */
   public static final String ALT_TAG_IMAGE_NEXT                = "ALT_TAG_IMAGE_NEXT";
   /**
    * The radio and checkbox images share the texts "Seleccionado" and "No seleccionado". The ON
    * keys map to the selected text and the OFF keys to the unselected one.
    */
   public static final String ALT_TAG_IMAGE_RADIO_ON            = "ALT_TAG_IMAGE_RADIO_ON";
   public static final String ALT_TAG_IMAGE_RADIO_OFF           = "ALT_TAG_IMAGE_RADIO_OFF";
   public static final String ALT_TAG_IMAGE_SELECT_ON           = "ALT_TAG_IMAGE_SELECT_ON";
   public static final String ALT_TAG_IMAGE_SELECT_OFF          = "ALT_TAG_IMAGE_SELECT_OFF";
   /**
    * The boolean image texts are plain "Falso" and "Verdadero", unlike the boolean filter's labels
    * for selected and unselected items.
    */
   public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE       = "ALT_TAG_IMAGE_BOOLEAN_FALSE";
   public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE        = "ALT_TAG_IMAGE_BOOLEAN_TRUE";
   public static final String ALT_TAG_IMAGE_SELECT_ALL          = "ALT_TAG_IMAGE_SELECT_ALL";
   public static final String ALT_TAG_IMAGE_DESELECT_ALL        = "ALT_TAG_IMAGE_DESELECT_ALL";
   public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW     = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
   public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW     = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
   /**
    * As with the accessibility titles, APPLY_FILTER describes the inactive state, "El filtro está
    * inactivo", and UNAPPLY_FILTER the active one.
    */
   public static final String ALT_TAG_IMAGE_APPLY_FILTER        = "ALT_TAG_IMAGE_APPLY_FILTER";
   public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER      = "ALT_TAG_IMAGE_UNAPPLY_FILTER";
   public static final String ALT_TAG_IMAGE_RECYCLE_FILTER      = "ALT_TAG_IMAGE_RECYCLE_FILTER";
   public static final String ALT_TAG_IMAGE_CLEAR_FILTERS       = "ALT_TAG_IMAGE_CLEAR_FILTERS";
   public static final String ALT_TAG_IMAGE_CLEAR_SORTS         = "ALT_TAG_IMAGE_CLEAR_SORTS";
   public static final String ALT_TAG_IMAGE_EDIT_SORT           = "ALT_TAG_IMAGE_EDIT_SORT";
   /**
    * Each sort image text gives the current order and then the click result after a dash.
    * Ascending leads to descending, while descending and unsorted both lead to ascending.
    */
   public static final String ALT_TAG_IMAGE_SORT_ASCENDING      = "ALT_TAG_IMAGE_SORT_ASCENDING";
   public static final String ALT_TAG_IMAGE_SORT_DESCENDING     = "ALT_TAG_IMAGE_SORT_DESCENDING";
   public static final String ALT_TAG_IMAGE_NOT_SORTED          = "ALT_TAG_IMAGE_NOT_SORTED";
   public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE      = "ALT_TAG_IMAGE_COLLAPSE_TABLE";
   public static final String ALT_TAG_IMAGE_EXPAND_TABLE        = "ALT_TAG_IMAGE_EXPAND_TABLE";
   /**
    * These action-bar keys spell ACTIONBAR as one word, while the accessibility keys use
    * ACTION_BAR. The names and values are different strings and must be used exactly as written.
    */
   public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR      = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
   public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR      = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
   public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR     = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";
   public static final String ALT_TAG_IMAGE_CONFIGURE_COLUMNS   = "ALT_TAG_IMAGE_CONFIGURE_COLUMNS";
   
   //**************************************************************************
   // resource string values
   //**************************************************************************
   private static final Object[][] contents_ = {
      {TEXT_STATUS_TOTAL, " Total: {0}" },
      {TEXT_STATUS_FILTERED, " Filtrados: {0}" },
      {TEXT_STATUS_DISPLAYED, " Visualizados: {0}" },
      {TEXT_STATUS_SELECTED, " Seleccionados: {0}" },
      {TEXT_PAGE_COUNT, "Página {0} de {1}" },
      {TEXT_GO_BUTTON, "Ir" },
      {TEXT_ACTIONS_GO_BUTTON, "Ir" },
      {TEXT_OK_BUTTON, "Aceptar" },
      {TEXT_CANCEL_BUTTON, "Cancelar" },
      {TEXT_SELECTION_COLUMN_TITLE, "Seleccionar" },
      
      {TEXT_NO_FILTER, "Filtro" },
      {TEXT_STRINGFILTER_CONTAINS, "Contiene" },
      {TEXT_STRINGFILTER_NOT_CONTAINED, "No contiene" },
      {TEXT_STRINGFILTER_STARTSWITH, "Empieza por" },
      {TEXT_STRINGFILTER_ENDSWITH, "Termina por" },
      {TEXT_STRINGFILTER_MATCHCASE, "Distinguir mayúsculas/minúsculas" },
      {TEXT_STRINGFILTER_MATCHES, "Coincide con" },
      {TEXT_STRINGFILTER_IS_EMPTY, "Está vacío" },
      {TEXT_STRINGFILTER_NOT_EMPTY, "No está vacío" },  
      {TEXT_STRINGFILTER_TEXT, "Texto" },
      {TEXT_STRINGFILTER_CONDITION, "Condición" },
      
      {TEXT_SORTDIALOG_FIRSTSORT, "Primera clasificación" },
      {TEXT_SORTDIALOG_SECONDSORT, "Segunda clasificación" },
      {TEXT_SORTDIALOG_THIRDSORT, "Tercera clasificación" },
      {TEXT_SORTDIALOG_FOURTHSORT, "Cuarta clasificación" },
      {TEXT_SORTDIALOG_FIFTHSORT, "Quinta clasificación" },
      {TEXT_SORTDIALOG_ASCENDING, "Ascendente" }, 
      {TEXT_SORTDIALOG_DESCENDING, "Descendente" }, 
      
      {TEXT_BOOLEANFILTER_ITEMS, "Elementos" }, 
      {TEXT_BOOLEANFILTER_TRUE, "Elementos seleccionados" }, 
      {TEXT_BOOLEANFILTER_FALSE, "Elementos no seleccionados" }, 
      {TEXT_BOOLEANFILTER_EITHER, "Todos los elementos" },
      {TEXT_BOOLEANFILTER_TRUE_HEADER, "Marcado" }, 
      {TEXT_BOOLEANFILTER_FALSE_HEADER, "Desmarcado" }, 
      
      {TEXT_NUMBERFILTER_CONDITION, "Condición" }, 
      {TEXT_NUMBERFILTER_STARTNUMBER, "Número" },
      {TEXT_NUMBERFILTER_ENDNUMBER, "Número 2" }, 
      {TEXT_NUMBERFILTER_ALL_NUMBERS, "Todos los números" },
      {TEXT_NUMBERFILTER_LESS_THAN, "Números inferiores a" },
      {TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO, "Números inferiores o iguales a" },
      {TEXT_NUMBERFILTER_GREATER_THAN, "Números mayores de" },
      {TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO, "Números mayores o iguales a" },
      {TEXT_NUMBERFILTER_EQUAL_TO, "Números iguales a" },
      {TEXT_NUMBERFILTER_NOT_EQUAL_TO, "Números no iguales a" },
      {TEXT_NUMBERFILTER_BETWEEN, "Números entre" }, 
      {TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE, "Números entre e incluidos" }, 
      
      {TEXT_DATEFILTER_CONDITION, "Condición" }, 
      {TEXT_DATEFILTER_STARTDATE, "Fecha" }, 
      {TEXT_DATEFILTER_ENDDATE, "Fecha 2" }, 
      {TEXT_DATEFILTER_STARTTIME, "Hora" }, 
      {TEXT_DATEFILTER_ENDTIME, "Hora 2" }, 
      {TEXT_DATEFILTER_ALL_DATES, "Todas las fechas" }, 
      {TEXT_DATEFILTER_BEFORE, "Fechas hasta" }, 
      {TEXT_DATEFILTER_AFTER, "Fechas a partir de" }, 
      {TEXT_DATEFILTER_BETWEEN, "Fechas entre" }, 
      
      {TEXT_SELECTFILTER_ITEM, "Elemento" },
      
      {TEXT_TABLE_ACTIONS_LABEL, "--- Acciones sobre tablas ---" },
      {TEXT_TABLE_ACTIONS_SELECT_LABEL, "--- Seleccionar acción ---" },
      {TEXT_STATUSINFOFILTER_ITEMS, "Elementos" }, 
      
      //hidden text
      {TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL, "Acciones sobre tablas" },
      {TEXT_PAGE_ENTRY_HIDDEN_LABEL, "Número de página" },
         
      //WCAG strings
      {TEXT_FDATITLE_ACTIONS, "Lista de acciones"},
      {TEXT_FDATEXT_ACTIONS, "Ésta es una lista de acciones. Después de seleccionar una acción, haga clic en el botón Ir."},
      {TEXT_FDATITLE_ACTIONS_GO_BUTTON, "Botón Ir"},
      {TEXT_FDATEXT_ACTIONS_GO_BUTTON, "Haga clic en este botón para ejecutar la acción seleccionada en la lista desplegable."},
      {TEXT_FDATITLE_OK_BUTTON, "Botón Aceptar"},
      {TEXT_FDATEXT_OK_BUTTON, "Haga clic en este botón para guardar los datos y cerrar la ventana."},
      {TEXT_FDATITLE_CANCEL_BUTTON, "Botón Cancelar"},
      {TEXT_FDATEXT_CANCEL_BUTTON, "Haga clic en este botón para salir de la ventana sin guardar los datos."},      
      {TEXT_FDATITLE_STRINGFILTER_MATCHCASE, "Distinguir mayúsculas/minúsculas"},
      {TEXT_FDATEXT_STRINGFILTER_MATCHCASE, "Marque este recuadro para distinguir entre los caracteres en mayúsculas y en minúsculas."},
      {TEXT_FDATITLE_STRINGFILTER_TEXT, "Texto"},
      {TEXT_FDATEXT_STRINGFILTER_TEXT, "Escriba el texto, los números u otros caracteres que desee utilizar para  filtrar el contenido de la columna de la tabla."},
      {TEXT_FDATITLE_STRINGFILTER_CONDITION, "Condición"},
      {TEXT_FDATEXT_STRINGFILTER_CONDITION, "Puede filtrar el contenido de la columna de la tabla en función de si los datos contienen, no contienen, empiezan por o terminan con el texto, los números u otros caracteres que haya escrito en campo anterior. Por ejemplo, puede escoger mostrar sólo los apellidos que empiecen por la letra a."},
      {TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, "Primera clasificación" },
      {TEXT_FDATEXT_SORTDIALOG_FIRSTSORT, "Seleccione la primera columna por la que se debe realizar la clasificación. " },
      {TEXT_FDATITLE_SORTDIALOG_SECONDSORT, "Segunda clasificación" },
      {TEXT_FDATEXT_SORTDIALOG_SECONDSORT, "Utilice este recuadro si desea realizar la clasificación utilizando más de una columna. Cuando se haya clasificado la lista por la columna del recuadro Primera clasificación, la lista se clasificará por las columnas adicionales, en orden. " },
      {TEXT_FDATITLE_SORTDIALOG_THIRDSORT, "Tercera clasificación" },
      {TEXT_FDATEXT_SORTDIALOG_THIRDSORT, "Utilice este recuadro si desea realizar la clasificación utilizando más de una columna. Cuando se haya clasificado la lista por la columna del recuadro Primera clasificación, la lista se clasificará por las columnas adicionales, en orden. " },      
      {TEXT_FDATITLE_SORTDIALOG_FOURTHSORT, "Cuarta clasificación" },
      {TEXT_FDATEXT_SORTDIALOG_FOURTHSORT, "Utilice este recuadro si desea realizar la clasificación utilizando más de una columna. Cuando se haya clasificado la lista por la columna del recuadro Primera clasificación, la lista se clasificará por las columnas adicionales, en orden. " },
      {TEXT_FDATITLE_SORTDIALOG_FIFTHSORT, "Quinta clasificación" },
      {TEXT_FDATEXT_SORTDIALOG_FIFTHSORT, "Utilice este recuadro si desea realizar la clasificación utilizando más de una columna. Cuando se haya clasificado la lista por la columna del recuadro Primera clasificación, la lista se clasificará por las columnas adicionales, en orden. " },
      {TEXT_FDATITLE_SORTDIALOG_SORTORDER, "Orden de clasificación" },
      {TEXT_FDATEXT_SORTDIALOG_SORTORDER, "Seleccione el orden en el que debe realizarse la clasificación: ascendente o descendente."},
      {TEXT_FDATITLE_BOOLEANFILTER_ITEMS, "Elementos" }, 
      {TEXT_FDATEXT_BOOLEANFILTER_ITEMS, "Filtre el contenido de esta columna eligiendo mostrar los elementos seleccionados o los elementos no seleccionados. También puede elegir todos los elementos pero esta opción no filtra ninguno de los datos de la tabla."},
      {TEXT_FDATITLE_SELECTFILTER_ITEM, "Elemento" },
      {TEXT_FDATEXT_SELECTFILTER_ITEM, "Filtre el contenido de esta columna eligiendo mostrar uno de los elementos de la lista desplegable."},
      {TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER, "Número"},
      {TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER, "Escriba el número que desee utilizar para filtrar el contenido de la columna de la tabla."},
      {TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER, "Número2" },
      {TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER, "Escriba el número que desee utilizar para filtrar el contenido de la columna de la tabla."},
      {TEXT_FDATITLE_NUMBERFILTER_CONDITION, "Condición" }, 
      {TEXT_FDATEXT_NUMBERFILTER_CONDITION, "Puede filtrar el contenido de la columna de la tabla según si desea ver todos los números o únicamente los que sean inferiores a, superiores a, iguales a, no iguales a o entre el/los valor(es) especificado(s).  Por ejemplo, puede escoger mostrar sólo los números entre 1 y 5."},
      {TEXT_FDATITLE_DATEFILTER_STARTDATE, "Fecha" },
      {TEXT_FDATEXT_DATEFILTER_STARTDATE, "Escriba la fecha que desee utilizar para filtrar el contenido de la columna de la tabla.  Haga clic en el icono del calendario para obtener ayuda"},
      {TEXT_FDATITLE_DATEFILTER_ENDDATE, "Fecha2" },
      {TEXT_FDATEXT_DATEFILTER_ENDDATE, "Escriba la fecha que desee utilizar para filtrar el contenido de la columna de la tabla.  Haga clic en el icono del calendario para obtener ayuda"},
      {TEXT_FDATITLE_DATEFILTER_STARTTIME, "Hora" },
      {TEXT_FDATEXT_DATEFILTER_STARTTIME, "Escriba la hora que desee utilizar para filtrar el contenido de la columna de la tabla.  Haga clic en el icono del reloj para obtener ayuda"},
      {TEXT_FDATITLE_DATEFILTER_ENDTIME, "Hora2" },
      {TEXT_FDATEXT_DATEFILTER_ENDTIME, "Escriba la hora que desee utilizar para filtrar el contenido de la columna de la tabla.  Haga clic en el icono del reloj para obtener ayuda"},
      {TEXT_FDATITLE_DATEFILTER_CONDITION, "Condición" }, 
      {TEXT_FDATEXT_DATEFILTER_CONDITION, "Puede filtrar el contenido de la columna de la tabla basándose en todas las fechas o solamente desde o hasta una fecha determinada, o entre dos fechas especificadas.  Por ejemplo, puede escoger mostrar sólo las fechas recibidas entre el 1 de julio y el 3 de julio."},
      {TEXT_FDATITLE_PREVIOUS, "Página anterior"},
      {TEXT_FDATEXT_PREVIOUS, "Haga clic en este icono para mostrar el contenido de la tabla del conjunto anterior de elementos que se muestran en la tabla."}, 
      {TEXT_FDATITLE_PAGE_ENTRY, "Página" },
      {TEXT_FDATEXT_PAGE_ENTRY, "Si desea ir a una página concreta de los datos de la tabla, escriba el número de página en este campo. Después de escribir el número de página, haga clic en Ir."}, 
      {TEXT_FDATITLE_PAGE_GO_BUTTON, "Botón Ir" },
      {TEXT_FDATEXT_PAGE_GO_BUTTON,  "Haga clic en este botón para ir a la página concreta de los datos de la tabla que haya escrito en el campo anterior."},
      {TEXT_FDATITLE_NEXT, "Página siguiente" },
      {TEXT_FDATEXT_NEXT, "Haga clic en este icono para mostrar el contenido de la tabla del conjunto siguiente de elementos que se muestran en la tabla."},
      {TEXT_FDATITLE_SINGLE_SELECTION, "Botón de selección para una sola selección"},
      {TEXT_FDATEXT_SINGLE_SELECTION, "Haga clic en un botón de selección para seleccionar un elemento.  Sólo puede seleccionar un elemento."},
      {TEXT_FDATITLE_MULTIPLE_SELECTION, "Recuadro de selección para selección múltiple"},
      {TEXT_FDATEXT_MULTIPLE_SELECTION, "Haga clic en un recuadro de selección para seleccionar un elemento. Puede marcar más de un recuadro de selección."},
      {TEXT_FDATITLE_SELECT_ALL, "Seleccionar todo" }, 
      {TEXT_FDATEXT_SELECT_ALL, "Haga clic en este icono para seleccionar todos los elementos de la tabla."},
      {TEXT_FDATITLE_DESELECT_ALL, "Deseleccionar todo" }, 
      {TEXT_FDATEXT_DESELECT_ALL, "Haga clic en este icono para deseleccionar todos los elementos seleccionados de la tabla."},
      {TEXT_FDATITLE_SHOW_FILTER_ROW, "Mostrar fila de filtros" },
      {TEXT_FDATEXT_SHOW_FILTER_ROW, "Haga clic en este icono para agregar una fila a la tabla que le permita filtrar el contenido de la tabla. Los filtros se muestran bajo sus respectivas cabeceras de columna. Tal como se indica con el enlace \"Filtro\", estos filtros aparecen en blanco inicialmente. "},
      {TEXT_FDATITLE_HIDE_FILTER_ROW, "Ocultar fila de filtros" },
      {TEXT_FDATEXT_HIDE_FILTER_ROW, "Haga clic en este icono para eliminar una fila de la tabla que le permita filtrar el contenido de la tabla. Los filtros se muestran bajo sus respectivas cabeceras de columna. Tal como se indica con el enlace \"Filtro\", estos filtros aparecen en blanco inicialmente. "},
      {TEXT_FDATITLE_EDIT_FILTER, "Editar contenido de filtro" },
      {TEXT_FDATEXT_EDIT_FILTER, "Los filtros que están definidos para cada columna se muestran bajo las cabeceras de columna. Inicialmente estos filtros están establecidos en \"Filtro\". Haga clic en el filtro para definir el contenido del filtro para una columna determinada."},
      {TEXT_FDATITLE_APPLY_FILTER, "Filtro desactivado" },
      {TEXT_FDATEXT_APPLY_FILTER, "Este icono indica que un filtro está inactivo, lo que significa que hay un filtro definido pero no se aplica en estos momentos. Para activar el filtro, haga clic en este icono."},
      {TEXT_FDATITLE_UNAPPLY_FILTER, "Filtro activado" },
      {TEXT_FDATEXT_UNAPPLY_FILTER, "Este icono indica que un filtro está activo. Un filtro es una vista especial de los elementos de una lista. Para desactivar el filtro, haga clic en este icono."},
      {TEXT_FDATITLE_RECYCLE_FILTER, "Reciclar filtro" },
      {TEXT_FDATEXT_RECYCLE_FILTER, "Los datos de esta columna se han actualizado y deben reciclarse utilizando el filtro. Haga clic en este icono para volver a aplicar el filtro al contenido de esta columna de la tabla."},
      {TEXT_FDATITLE_CLEAR_FILTERS, "Borrar todos los filtros"},
      {TEXT_FDATEXT_CLEAR_FILTERS, "Haga clic en este icono para suprimir el contenido de todos los filtros. Todos los filtros volverán entonces a su estado inicial de \"Filtro\"."},
      {TEXT_FDATITLE_CLEAR_SORTS, "Borrar todas las clasificaciones"},
      {TEXT_FDATEXT_CLEAR_SORTS, "Haga clic en este icono para borrar la clasificación de todas las columnas de la tabla."},
      {TEXT_FDATITLE_EDIT_SORT, "Editar clasificación" },
      {TEXT_FDATEXT_EDIT_SORT, "Haga clic en este icono para editar los criterios de clasificación de las columnas de la tabla."},
      {TEXT_FDATITLE_COLLAPSE_TABLE, "Contraer tabla"},
      {TEXT_FDATEXT_COLLAPSE_TABLE, "Haga clic en este icono para ocultar el contenido de la tabla. Las cabeceras de las columnas de la tabla, junto con las filas de la tabla que muestren información sobre la clasificación y los filtros, siguen siendo visibles."},
      {TEXT_FDATITLE_EXPAND_TABLE, "Expandir tabla"},
      {TEXT_FDATEXT_EXPAND_TABLE, "Haga clic en este icono para mostrar el contenido de la tabla."},

      {TEXT_FDATITLE_SHOW_ACTION_BAR, "Habilitar barra de acciones incorporada" },
      {TEXT_FDATEXT_SHOW_ACTION_BAR, "Haga clic en este icono para habilitar la barra de acciones incorporada en la tabla."},      
      {TEXT_FDATITLE_HIDE_ACTION_BAR, "Inhabilitar barra de acciones incorporada" },
      {TEXT_FDATEXT_HIDE_ACTION_BAR, "Haga clic en este icono para inhabilitar la barra de acciones incorporada en la tabla."},
      {TEXT_FDATITLE_ASCENDING_SORT, "Columna clasificada de forma ascendente"},
      {TEXT_FDATEXT_ASCENDING_SORT, "Este icono indica que esta columna está clasificada de forma ascendente. Para clasificar de forma descendente, haga clic en este icono. "},
      {TEXT_FDATITLE_DESCENDING_SORT, "Columna clasificada de forma descendente"},
      {TEXT_FDATEXT_DESCENDING_SORT, "Este icono indica que esta columna está clasificada de forma descendente. Para clasificar de forma ascendente, haga clic en este icono. "},
      {TEXT_FDATITLE_NOT_SORTED, "Columna sin clasificar"},
      {TEXT_FDATEXT_NOT_SORTED, "Este icono indica que esta columna no está clasificada. Para clasificar de forma ascendente, haga clic en este icono. "},
      {TEXT_FDATITLE_CONFIGURE_COLUMNS, "Configurar columnas"},
      {TEXT_FDATEXT_CONFIGURE_COLUMNS, "Haga clic en este icono para configurar las columnas de la tabla."}, 
      
      //ALT tag text
      {ALT_TAG_IMAGE_PREVIOUS, "Página anterior"},
      {ALT_TAG_IMAGE_NEXT, "Página siguiente"},
      {ALT_TAG_IMAGE_RADIO_ON, "Seleccionado"},
      {ALT_TAG_IMAGE_RADIO_OFF, "No seleccionado"},
      {ALT_TAG_IMAGE_SELECT_ON, "Seleccionado"}, 
      {ALT_TAG_IMAGE_SELECT_OFF, "No seleccionado"}, 
      {ALT_TAG_IMAGE_BOOLEAN_FALSE, "Falso"}, 
      {ALT_TAG_IMAGE_BOOLEAN_TRUE, "Verdadero"}, 
      {ALT_TAG_IMAGE_SELECT_ALL, "Seleccionar todo"}, 
      {ALT_TAG_IMAGE_DESELECT_ALL, "Deseleccionar todo"}, 
      {ALT_TAG_IMAGE_SHOW_FILTER_ROW, "Mostrar fila de filtros"}, 
      {ALT_TAG_IMAGE_HIDE_FILTER_ROW, "Ocultar fila de filtros"}, 
      {ALT_TAG_IMAGE_APPLY_FILTER, "El filtro está inactivo"}, 
      {ALT_TAG_IMAGE_UNAPPLY_FILTER, "El filtro está activo"}, 
      {ALT_TAG_IMAGE_RECYCLE_FILTER, "El filtro debe reciclarse"}, 
      {ALT_TAG_IMAGE_CLEAR_FILTERS, "Borrar todos los filtros"}, 
      {ALT_TAG_IMAGE_CLEAR_SORTS, "Borrar todas las clasificaciones"}, 
      {ALT_TAG_IMAGE_EDIT_SORT, "Editar clasificación"}, 
      {ALT_TAG_IMAGE_SORT_ASCENDING, "Orden de clasificación ascendente - Haga clic para cambiar a descendente"}, 
      {ALT_TAG_IMAGE_SORT_DESCENDING, "Orden de clasificación descendente - Haga clic para cambiar a ascendente"}, 
      {ALT_TAG_IMAGE_NOT_SORTED, "Sin clasificación - Haga clic para cambiar a ascendente"}, 
      {ALT_TAG_IMAGE_COLLAPSE_TABLE, "Contraer tabla"}, 
      {ALT_TAG_IMAGE_EXPAND_TABLE, "Expandir tabla"}, 
      
      {ALT_TAG_IMAGE_SHOW_ACTIONBAR, "Habilitar barra de acciones incorporada"}, 
      {ALT_TAG_IMAGE_HIDE_ACTIONBAR, "Inhabilitar barra de acciones incorporada"}, 
      {ALT_TAG_IMAGE_CLOSE_ACTIONBAR, "Cerrar barra de acciones incorporada"}, 
      {ALT_TAG_IMAGE_CONFIGURE_COLUMNS, "Configurar columnas"}, 
   
      {"", ""}
   };
   
   //**************************************************************************
   // getContents
   //**************************************************************************
   public Object[][] getContents() 
   {
      // Returns the static contents_ array itself, not a copy, so every instance gives
      // ListResourceBundle the same rows. ListResourceBundle reads the rows on first lookup and
      // builds its own key map: each key is cast to String, a null key or value throws
      // NullPointerException, and of two rows with the same key the later one wins. Otherwise row
      // order does not matter. To add a text, declare a key constant and add a row.
      return contents_;
   }
}
