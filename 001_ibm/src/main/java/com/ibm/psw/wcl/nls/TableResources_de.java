/*
 * Supplies German text for a table component through the ListResourceBundle mechanism: public
 * String constants give the lookup keys, and the private contents_ array pairs each key with its
 * German text. The ResourceBundle framework calls getContents when the bundle is first queried and
 * builds its own key-to-value table from those pairs, so a text is found by its key string, not by
 * its position in the array. The constants are grouped by table feature, such as status bar,
 * paging, filters, sort dialog and actions bar. These are followed by TITLE/TEXT pairs under an
 * accessibility heading and by image alternative texts. The class never writes to any field after
 * initialization.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * The class name is the base name held in BUNDLENAME plus the _de suffix, which is how
 * ResourceBundle.getBundle picks it for a German locale; keys this class lacks are then sought in
 * its parent bundle. getBundle creates the instance through the implicit public no-argument
 * constructor, so any constructor added later must leave a public no-argument one in place or
 * loading fails.
 */
public class TableResources_de extends ListResourceBundle
{
    /**
     * Base name without a locale suffix, the form ResourceBundle.getBundle expects; asked for with
     * a German locale, that name resolves to this class. Being a compile-time constant, its value
     * is copied into every class that reads it when that class is compiled, so changing the
     * package or name here also means recompiling those readers.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";  //$NON-NLS-1$

 /*
    * Labels for things that don't change :
    *
    * TEXT_STATUS_TOTAL       - shows total # of rows
    * TEXT_STATUS_SELECTED    - how many rows are selected (marked)
    * TEXT_PAGE_COUNT         - page x of y
    * TEXT_GO_BUTTON          - Label on Paging "Go" button
    * TEXT_ACTIONS_GO_BUTTON  - Label on "Go" button on Actions Bar
    * TEXT_OK_BUTTON          - Label on OK button of any dialog
    * TEXT_CANCEL_BUTTON      - Label on Cancel Button of any dialog
    * TEXT_SELECTION_COLUMN_TITLE - title at top of selection column
    * TEXT_NO_FILTER          - label next to link to set up a filter for column
    */

    public static final String TEXT_STATUS_TOTAL              = "TEXT_STATUS_TOTAL";
    /**
     * ResourceBundle matches on each constant's string value; the constant name is only a Java
     * handle for it. In this group value and name agree, and the four count texts in contents_
     * (total, filtered, displayed, selected) each start with a space and end in a {0} argument
     * slot.
     */
    public static final String TEXT_STATUS_FILTERED			  = "TEXT_STATUS_FILTERED";
    /**
     * The leading space of these count texts is part of the stored value and is returned verbatim,
     * so trimming it while editing a translation changes what every caller gets back.
     */
    public static final String TEXT_STATUS_DISPLAYED          = "TEXT_STATUS_DISPLAYED";
    /**
     * The {0} markers follow java.text.MessageFormat pattern syntax; formatted that way with the
     * argument 3, the selected-count text yields its label followed by 3. In that syntax a single
     * quote opens a quoted section, so an apostrophe added to any {0}-bearing text here would have
     * to be doubled to print.
     */
    public static final String TEXT_STATUS_SELECTED           = "TEXT_STATUS_SELECTED";
    /**
     * The page text 'Seite {0} von {1}' has two slots; formatted with the arguments 2 and 7 it
     * reads 'Seite 2 von 7'. The slot numbers, not their order in the sentence, decide where each
     * argument lands, so a translation may reorder them but must keep both.
     */
    public static final String TEXT_PAGE_COUNT                = "TEXT_PAGE_COUNT";
    /**
     * Both this key and TEXT_ACTIONS_GO_BUTTON map to 'Starten', yet they are distinct entries, so
     * either caption can be reworded without touching the other.
     */
    public static final String TEXT_GO_BUTTON                 = "TEXT_GO_BUTTON";
    /**
     * The accessibility descriptions for the actions list and for the page entry field quote this
     * same word 'Starten' as the button to click, so renaming either Go caption means editing
     * those sentences as well to keep them accurate.
     */
    public static final String TEXT_ACTIONS_GO_BUTTON         = "TEXT_ACTIONS_GO_BUTTON";
    /**
     * This key maps to 'OK' and TEXT_CANCEL_BUTTON to 'Abbrechen'; TEXT_FDATITLE_OK_BUTTON and
     * TEXT_FDATITLE_CANCEL_BUTTON wrap these same captions in a longer title, each stored as its
     * own entry, so the captions and titles are edited separately.
     */
    public static final String TEXT_OK_BUTTON                 = "TEXT_OK_BUTTON";
    public static final String TEXT_CANCEL_BUTTON             = "TEXT_CANCEL_BUTTON";
    public static final String TEXT_SELECTION_COLUMN_TITLE    = "TEXT_SELECTION_COLUMN_TITLE";
    /**
     * Its text 'Filter' is the word that the descriptions for TEXT_FDATEXT_SHOW_FILTER_ROW,
     * TEXT_FDATEXT_HIDE_FILTER_ROW, TEXT_FDATEXT_EDIT_FILTER and TEXT_FDATEXT_CLEAR_FILTERS quote
     * as the filters' initial label, so changing it without those four leaves them naming a label
     * that no longer appears.
     */
    public static final String TEXT_NO_FILTER                 = "TEXT_NO_FILTER";

 /*
    * String Filter
    *
    * TEXT_STRINGFILTER_CONTAINS              - condition is that text is contained somewhere in row value
    * TEXT_STRINGFILTER_NOT_CONTAINED         - condition is that text isn't contained in row value
    * TEXT_STRINGFILTER_STARTSWITH            - condition is that row value must start with textfield's text
    * TEXT_STRINGFILTER_ENDSWITH              - condition is that row value must end with textfield's text
    * TEXT_STRINGFILTER_MATCHCASE             - label to make string filter's compare exact
    * TEXT_STRINGFILTER_TEXT                  - heading for edit field that has string enter in
    * TEXT_STRINGFILTER_CONDITION            - heading for pulldown that specifies the condition
    */

    public static final String TEXT_STRINGFILTER_TEXT  =	"TEXT_STRINGFILTER_TEXT";	//$NON-NLS-1$
    /**
     * The //$NON-NLS-1$ marker only tells string-externalization tooling to skip the first literal
     * on the line; it has no runtime effect, so whether a neighbouring constant carries it changes
     * nothing about lookup.
     */
    public static final String TEXT_STRINGFILTER_CONDITION  =	"TEXT_STRINGFILTER_CONDITION";	//$NON-NLS-1$
    /**
     * Each string condition is its own key, so the pulldown wording for contains, not contained,
     * starts-with and ends-with can be edited one condition at a time;
     * TEXT_FDATEXT_STRINGFILTER_CONDITION describes the same four conditions in one sentence and
     * needs the matching edit.
     */
    public static final String TEXT_STRINGFILTER_CONTAINS	  = 	"TEXT_STRINGFILTER_CONTAINS";
    public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED";
    public static final String TEXT_STRINGFILTER_STARTSWITH	  = 	"TEXT_STRINGFILTER_STARTSWITH";
    public static final String TEXT_STRINGFILTER_ENDSWITH	  = 	"TEXT_STRINGFILTER_ENDSWITH";
    /**
     * Its text is identical to the one stored for TEXT_FDATITLE_STRINGFILTER_MATCHCASE, yet the
     * two are independent keys; a wording change must be made in both entries to keep the visible
     * checkbox label and its accessible title in step.
     */
    public static final String TEXT_STRINGFILTER_MATCHCASE    =   "TEXT_STRINGFILTER_MATCHCASE";

 /*
    * Number Filter
    * TEXT_NUMBERFILTER_CONDITION             - pulldown that specifies the condition's label
    * TEXT_NUMBERFILTER_STARTNUMBER           - heading for edit field that numeric start number is entered in
    * TEXT_NUMBERFILTER_ENDNUMBER             - heading for edit field that numeric end is entered in (only for between filter)
    *
    * The rest are choices in the pulldown list box for the condition :
    *
    * TEXT_NUMBERFILTER_ALL_NUMBERS           - filter all numbers
    * TEXT_NUMBERFILTER_LESS_THAN             - exclusive (same as < ) less than
    * TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO    - inclusive (same as <= ) less than
    * TEXT_NUMBERFILTER_GREATER_THAN          - exclusive (same as > ) greater than
    * TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO - inclusive (same as >= ) greater than
    * TEXT_NUMBERFILTER_EQUAL_TO              - same as ==
    * TEXT_NUMBERFILTER_NOT_EQUAL_TO          - same as !=
    * TEXT_NUMBERFILTER_BETWEEN               - exclusive between
    * TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE     - inclusive between
    */

    public static final String TEXT_NUMBERFILTER_CONDITION	= "TEXT_NUMBERFILTER_CONDITION";	//$NON-NLS-1$
    /**
     * The visible start label maps to 'Nummer' and TEXT_NUMBERFILTER_ENDNUMBER to 'Zahl 2' with a
     * space, while the accessible titles further down store 'Nummer' and 'Zahl2' without one; each
     * is a separate entry and is returned exactly as written.
     */
    public static final String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER";
    public static final String TEXT_NUMBERFILTER_ENDNUMBER	= 	"TEXT_NUMBERFILTER_ENDNUMBER";
    public static final String TEXT_NUMBERFILTER_ALL_NUMBERS  =   "TEXT_NUMBERFILTER_ALL_NUMBERS";
    public static final String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN";
    /**
     * Unlike its neighbours, this constant's value drops the trailing _TO of its name, so lookups
     * match on 'TEXT_NUMBERFILTER_LESS_THAN_EQUAL'. Code that spells the key out as a literal must
     * use that exact value; referring to the constant avoids the difference.
     */
    public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
    public static final String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN";
    /**
     * This inclusive comparison keeps _TO in its value, so the two inclusive number conditions do
     * not share one naming pattern in their key strings, and neither can be derived from the other
     * by swapping LESS and GREATER.
     */
    public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
    public static final String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO";
    public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
    /**
     * Between and between-inclusive are the number conditions that take a second value, which is
     * what the end-number field is for; their texts differ by one added word, and that word must
     * survive any edit or the two pulldown choices become indistinguishable.
     */
    public static final String TEXT_NUMBERFILTER_BETWEEN   =	"TEXT_NUMBERFILTER_BETWEEN";
    public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";

 /*
    * Date Filter
    *
    * TEXT_DATEFILTER_CONDITION               - pulldown that specifies the condition's label
    * TEXT_DATEFILTER_STARTDATE               - heading for edit field that Date start is entered in
    * TEXT_DATEFILTER_ENDDATE                 - heading for edit field that Date end is entered in (only for between filter)
    * TEXT_DATEFILTER_STARTTIME               - heading for edit field that Time part of start is entered in
    * TEXT_DATEFILTER_ENDTIME                 - heading for edit field that Time part of end is entered in
    *
    * The rest are choices in the pulldown list box for the condition :
    *
    * TEXT_DATEFILTER_BEFORE                  - exclusive (same as < ) before
    * TEXT_DATEFILTER_AFTER                   - exclusive (same as > ) after
    * TEXT_DATEFILTER_BETWEEN                 - exclusive between
    */

    public static final String TEXT_DATEFILTER_CONDITION = "TEXT_DATEFILTER_CONDITION";	//$NON-NLS-1$
    /**
     * The start and end date and time labels map to 'Datum', 'Datum 2', 'Zeit' and 'Zeit 2'; the
     * accessible titles for the same fields further down store 'Datum2' and 'Zeit2' as separate
     * entries, so a change to one form does not reach the other.
     */
    public static final String TEXT_DATEFILTER_STARTDATE = "TEXT_DATEFILTER_STARTDATE";
    public static final String TEXT_DATEFILTER_ENDDATE	= 	"TEXT_DATEFILTER_ENDDATE";
    public static final String TEXT_DATEFILTER_STARTTIME = "TEXT_DATEFILTER_STARTTIME";
    public static final String TEXT_DATEFILTER_ENDTIME	= 	"TEXT_DATEFILTER_ENDTIME";
    /**
     * The all-dates choice has no line in the group comment above, but contents_ does give it a
     * text, 'Alle Daten', and it sits with the pulldown condition choices rather than with the
     * field headings.
     */
    public static final String TEXT_DATEFILTER_ALL_DATES  =   "TEXT_DATEFILTER_ALL_DATES";
    /**
     * Before maps to 'Daten bis' and after to 'Daten von'; the description stored for
     * TEXT_FDATEXT_DATEFILTER_CONDITION uses the same 'bis' and 'von' wording for these two
     * choices, so the three entries should change together.
     */
    public static final String TEXT_DATEFILTER_BEFORE  = "TEXT_DATEFILTER_BEFORE";
    public static final String TEXT_DATEFILTER_AFTER   = "TEXT_DATEFILTER_AFTER";
    public static final String TEXT_DATEFILTER_BETWEEN   =	"TEXT_DATEFILTER_BETWEEN";

 /*
   * Sort Dialog Box
   *
   * TEXT_SORTDIALOG_FIRSTSORT               - pulldown with column to sort by for primary sort
   * TEXT_SORTDIALOG_SECONDSORT              - for 2nd sort (choices are whatever is left over)
   * TEXT_SORTDIALOG_THIRDSORT               - for 3rd sort
   * TEXT_SORTDIALOG_FOURTHSORT              - for 4th sort
   * TEXT_SORTDIALOG_FIFTHSORT               - for 5th sort
   * TEXT_SORTDIALOG_ASCENDING               - label for making sort ascending
   * TEXT_SORTDIALOG_DESCENDING              - label making sort descending
   */

    public static final String TEXT_SORTDIALOG_FIRSTSORT 	  = "TEXT_SORTDIALOG_SORT0";
    /**
     * The sort-level constants do not use their own names as values: FIRSTSORT through FIFTHSORT
     * map to TEXT_SORTDIALOG_SORT0 through SORT4, counting from zero, so for example FOURTHSORT's
     * key is 'TEXT_SORTDIALOG_SORT3'.
     */
    public static final String TEXT_SORTDIALOG_SECONDSORT   = "TEXT_SORTDIALOG_SORT1";
    /**
     * Because the suffixes run 0 to 4 in order, the key for sort level n, counting from 1, is
     * 'TEXT_SORTDIALOG_SORT' followed by n - 1; the third level gives SORT2, which is exactly
     * THIRDSORT's value. Five levels are defined, so there is no key for a sixth.
     */
    public static final String TEXT_SORTDIALOG_THIRDSORT  = "TEXT_SORTDIALOG_SORT2";
    public static final String TEXT_SORTDIALOG_FOURTHSORT	  = "TEXT_SORTDIALOG_SORT3";
    public static final String TEXT_SORTDIALOG_FIFTHSORT	  = "TEXT_SORTDIALOG_SORT4";
    /**
     * Ascending maps to 'Aufsteigend' and descending to 'Absteigend'; these single words are
     * independent of the longer sort-order sentences stored under the accessibility and alt-tag
     * keys further down.
     */
    public static final String TEXT_SORTDIALOG_ASCENDING 	  = "TEXT_SORTDIALOG_ASCENDING";
    public static final String TEXT_SORTDIALOG_DESCENDING   = "TEXT_SORTDIALOG_DESCENDING";

 /*
    * Boolean (selectbox) Filter
    *
    * TEXT_BOOLEANFILTER_ITEMS                - heading above pulldown of choices of True or False
    * The rest of the strings are pulldown choices
    *
    * TEXT_BOOLEANFILTER_TRUE                 - finds only rows whose value is true
    * TEXT_BOOLEANFILTER_FALSE                - finds only rows whose value is false
    * TEXT_BOOLEANFILTER_EITHER               - control doesn't matter, no filtering done
    *
    * The next two strings are put above a hidden selectbox column and are used to toggle all columns
    * to their True or False value (like the "Mark All" and "Unmark all" buttons work). You should
    * localize these strings so that the first fits in that column and so that the 2 strings are
    * different lengths.
    *
    * TEXT_BOOLEANFILTER_TRUE_HEADER  -  toggle all to true
    * TEXT_BOOLEANFILTER_FALSE_HEADER -  toggle all to false
    */

    public static final String TEXT_BOOLEANFILTER_ITEMS	  = "TEXT_BOOLEANFILTER_ITEMS";	//$NON-NLS-1$
    /**
     * True, false and either map to 'Aktivierte Elemente', 'Inaktivierte Elemente' and 'Alle
     * Elemente'; the description stored for TEXT_FDATEXT_BOOLEANFILTER_ITEMS explains the same
     * three choices, including that choosing all items leaves the data unfiltered.
     */
    public static final String TEXT_BOOLEANFILTER_TRUE	  = "TEXT_BOOLEANFILTER_TRUE";
    public static final String TEXT_BOOLEANFILTER_FALSE	  = "TEXT_BOOLEANFILTER_FALSE";
    public static final String TEXT_BOOLEANFILTER_EITHER	  = "TEXT_BOOLEANFILTER_EITHER";
    /**
     * The header words 'Aktiviert' and 'Inaktiviert' meet the group comment's length rule: 9
     * characters against 11, so the true header is the shorter and the two lengths differ. A
     * retranslation has to keep those two lengths different.
     */
    public static final String TEXT_BOOLEANFILTER_TRUE_HEADER  = "TEXT_BOOLEANFILTER_TRUE_HEADER";
    public static final String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER";

 /*
    * Select filter
    *
    * TEXT_SELECTFILTER_ITEM                  - Heading over top of the pulldown of choices for non boolean, non-string selection
    */

    public static final String TEXT_SELECTFILTER_ITEM	  = "TEXT_SELECTFILTER_ITEM";	//$NON-NLS-1$

 /*
    * Actions Bar
    *
    * TEXT_TABLE_ACTIONS_LABEL                - First entry in actions pulldown (non-selectable)
    * TEXT_TABLE_ACTIONS_SELECT_LABEL         - If nothing's selected this goes in actions pulldown (non-selectable)
    */

    public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL";	//$NON-NLS-1$
    /**
     * Both actions-pulldown labels are framed by three dashes on each side, as in '---
     * Tabellenaktionen ---'; keeping that frame on both when editing one keeps the two placeholder
     * entries looking alike.
     */
    public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL";

 /*
    * Status Bar
    */

    public static final String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS";

/* Accessibility Strings */

 /*
   * Make action field to select an action request better acc
   */

    public static final String TEXT_FDATITLE_ACTIONS   =   "TEXT_FDATITLE_ACTIONS";
    /**
     * From here on, most constants come in TITLE/TEXT pairs: the TITLE key maps to a short name
     * and the TEXT key to one or more full sentences of guidance, e.g. the actions title is 'Liste
     * der Aktionen' and its text tells the user to pick an action and then click 'Starten'.
     */
    public static final String TEXT_FDATEXT_ACTIONS   =   "TEXT_FDATEXT_ACTIONS";
    /**
     * The Go button's title quotes the caption 'Starten' in single quotes, the same word as
     * TEXT_ACTIONS_GO_BUTTON's visible label, so renaming that button touches this title,
     * TEXT_FDATEXT_ACTIONS and the actions Go caption together.
     */
    public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";
    /**
     * Its stored description ends with a trailing space; as with the status texts, whitespace
     * inside a value is part of it and comes back from a lookup unchanged.
     */
    public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON  = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";

 /*
   * OK/cancel buttons in dialog boxes
   */

    public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
    /**
     * These titles embed the caption in single quotes inside the value; since these values carry
     * no {0} slot, reading them with getString returns the quotes exactly as stored.
     */
    public static final String TEXT_FDATEXT_OK_BUTTON  = "TEXT_FDATEXT_OK_BUTTON";
    public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_CANCEL_BUTTON";
    public static final String TEXT_FDATEXT_CANCEL_BUTTON  = "TEXT_FDATEXT_CANCEL_BUTTON";

 /*
    * Set up string filter dialogBox
    */

    public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";
    /**
     * The match-case title repeats the visible checkbox label word for word, while the description
     * explains what ticking the box does; the two keys are independent entries, so each needs its
     * own edit.
     */
    public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE  = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";
    public static final String TEXT_FDATITLE_STRINGFILTER_TEXT  =	"TEXT_FDATITLE_STRINGFILTER_TEXT";	//$NON-NLS-1$
    public static final String TEXT_FDATEXT_STRINGFILTER_TEXT   =	"TEXT_FDATEXT_STRINGFILTER_TEXT";	//$NON-NLS-1$
    /**
     * The condition's description names the same four matching choices as the
     * TEXT_STRINGFILTER_CONTAINS group and ends with an example about surnames starting with one
     * letter, so adding or removing a string condition calls for rewording this sentence too.
     */
    public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION  =	"TEXT_FDATITLE_STRINGFILTER_CONDITION";	//$NON-NLS-1$
    public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION	   =	"TEXT_FDATEXT_STRINGFILTER_CONDITION";	//$NON-NLS-1$

 /*
   * Sort Dialog box
   */

    public static final String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT 	  = "TEXT_FDATITLE_SORTDIALOG_SORT0";
    /**
     * These sort keys follow the same zero-based scheme as TEXT_SORTDIALOG_* with FDATITLE or
     * FDATEXT in front, e.g. the second level's title key is 'TEXT_FDATITLE_SORTDIALOG_SORT1';
     * code building these keys by number must use the suffix n - 1.
     */
    public static final String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT 	  = "TEXT_FDATEXT_SORTDIALOG_SORT0";
    public static final String TEXT_FDATITLE_SORTDIALOG_SECONDSORT   = "TEXT_FDATITLE_SORTDIALOG_SORT1";
    /**
     * The descriptions for the second through fifth levels are one identical sentence stored four
     * times; they are separate entries, so a correction has to be repeated in each of the four.
     */
    public static final String TEXT_FDATEXT_SORTDIALOG_SECONDSORT   = "TEXT_FDATEXT_SORTDIALOG_SORT1";
    public static final String TEXT_FDATITLE_SORTDIALOG_THIRDSORT    = "TEXT_FDATITLE_SORTDIALOG_SORT2";
    /**
     * That shared sentence quotes 'Erste Sortierung', the text of both TEXT_SORTDIALOG_FIRSTSORT
     * and TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, so renaming the first sort level means editing six
     * entries: those two titles plus the four shared descriptions.
     */
    public static final String TEXT_FDATEXT_SORTDIALOG_THIRDSORT    = "TEXT_FDATEXT_SORTDIALOG_SORT2";
    public static final String TEXT_FDATITLE_SORTDIALOG_FOURTHSORT	  = "TEXT_FDATITLE_SORTDIALOG_SORT3";
    public static final String TEXT_FDATEXT_SORTDIALOG_FOURTHSORT	  = "TEXT_FDATEXT_SORTDIALOG_SORT3";
    public static final String TEXT_FDATITLE_SORTDIALOG_FIFTHSORT	  = "TEXT_FDATITLE_SORTDIALOG_SORT4";
    public static final String TEXT_FDATEXT_SORTDIALOG_FIFTHSORT	  = "TEXT_FDATEXT_SORTDIALOG_SORT4";
    /**
     * Unlike the level keys, the sort-order pair uses its own name as its value; its description
     * speaks of choosing ascending or descending, the two choices stored under
     * TEXT_SORTDIALOG_ASCENDING and TEXT_SORTDIALOG_DESCENDING.
     */
    public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER  =	"TEXT_FDATITLE_SORTDIALOG_SORTORDER";	//$NON-NLS-1$
    public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER   =	"TEXT_FDATEXT_SORTDIALOG_SORTORDER";	//$NON-NLS-1$

 /*
    * Boolean (selectbox) Filter setup
    */

    public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS	  = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";	//$NON-NLS-1$
    /**
     * The boolean filter's title matches TEXT_BOOLEANFILTER_ITEMS exactly, and its description
     * covers the checked, unchecked and all-items choices, saying that the all-items choice leaves
     * the table data unfiltered, in line with the either entry.
     */
    public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS	  = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";	//$NON-NLS-1$

 /*
    * Select filter setup
    */

    public static final String TEXT_FDATITLE_SELECTFILTER_ITEM	  = "TEXT_FDATITLE_SELECTFILTER_ITEM";	//$NON-NLS-1$
    /**
     * The select filter's title equals TEXT_SELECTFILTER_ITEM's text, and its description ends
     * with a trailing space that is returned as part of the value.
     */
    public static final String TEXT_FDATEXT_SELECTFILTER_ITEM	  = "TEXT_FDATEXT_SELECTFILTER_ITEM";	//$NON-NLS-1$

 /*
    * Number Filter setup
    */

    public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";
    /**
     * The start-number and end-number descriptions are word-for-word identical; only the titles
     * 'Nummer' and 'Zahl2' tell the two fields apart for someone reading the accessible text.
     */
    public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
    public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER	= 	"TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";
    public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER	= 	"TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
    /**
     * The number condition's description closes with an example of showing only numbers between 1
     * and 5, which illustrates the between choice of the number pulldown.
     */
    public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";	//$NON-NLS-1$
    public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";	//$NON-NLS-1$

 /*
   * Date Filter setup
   */

    public static final String TEXT_FDATITLE_DATEFILTER_STARTDATE = "TEXT_FDATITLE_DATEFILTER_STARTDATE";
    /**
     * The start and end date descriptions are identical and mention a calendar icon, and the start
     * and end time descriptions are identical and mention a clock icon; each identical pair must
     * be edited together to stay aligned.
     */
    public static final String TEXT_FDATEXT_DATEFILTER_STARTDATE  = "TEXT_FDATEXT_DATEFILTER_STARTDATE";
    public static final String TEXT_FDATITLE_DATEFILTER_ENDDATE	  = 	"TEXT_FDATITLE_DATEFILTER_ENDDATE";
    public static final String TEXT_FDATEXT_DATEFILTER_ENDDATE	  = 	"TEXT_FDATEXT_DATEFILTER_ENDDATE";
    public static final String TEXT_FDATITLE_DATEFILTER_STARTTIME = "TEXT_FDATITLE_DATEFILTER_STARTTIME";
    public static final String TEXT_FDATEXT_DATEFILTER_STARTTIME  = "TEXT_FDATEXT_DATEFILTER_STARTTIME";
    public static final String TEXT_FDATITLE_DATEFILTER_ENDTIME	  = 	"TEXT_FDATITLE_DATEFILTER_ENDTIME";
    public static final String TEXT_FDATEXT_DATEFILTER_ENDTIME	  = 	"TEXT_FDATEXT_DATEFILTER_ENDTIME";
    /**
     * The date condition's description walks through all dates, up to a date, from a date and
     * between two dates, matching the four pulldown choices all-dates, before, after and between;
     * its closing July example is plain wording with no argument slot.
     */
    public static final String TEXT_FDATITLE_DATEFILTER_CONDITION = "TEXT_FDATITLE_DATEFILTER_CONDITION";	//$NON-NLS-1$
    public static final String TEXT_FDATEXT_DATEFILTER_CONDITION  = "TEXT_FDATEXT_DATEFILTER_CONDITION";	//$NON-NLS-1$

 /*
    * Make paging field better acc and buttons and the current page better acc
    */

    public static final String TEXT_FDATITLE_PREVIOUS = "TEXT_FDATITLE_PREVIOUS";
    /**
     * The previous and next page titles are the same strings stored under ALT_TAG_IMAGE_PREVIOUS
     * and ALT_TAG_IMAGE_NEXT, kept as separate entries, so an edit to one does not carry over to
     * the other.
     */
    public static final String TEXT_FDATEXT_PREVIOUS = "TEXT_FDATEXT_PREVIOUS";
    public static final String TEXT_FDATITLE_PAGE_ENTRY = "TEXT_FDATITLE_PAGE_ENTRY";
    /**
     * The page-entry description tells the user to type a page number and then click 'Starten',
     * the caption of TEXT_GO_BUTTON, which is also quoted in the title stored for
     * TEXT_FDATITLE_PAGE_GO_BUTTON.
     */
    public static final String TEXT_FDATEXT_PAGE_ENTRY = "TEXT_FDATEXT_PAGE_ENTRY";
    public static final String TEXT_FDATITLE_PAGE_GO_BUTTON = "TEXT_FDATITLE_PAGE_GO_BUTTON";
    public static final String TEXT_FDATEXT_PAGE_GO_BUTTON = "TEXT_FDATEXT_PAGE_GO_BUTTON";
    public static final String TEXT_FDATITLE_NEXT = "TEXT_FDATITLE_NEXT";
    public static final String TEXT_FDATEXT_NEXT = "TEXT_FDATEXT_NEXT";

 /*
    * Make selection column better acc
    */

    public static final String TEXT_FDATITLE_SINGLE_SELECTION = "TEXT_FDATITLE_SINGLE_SELECTION";
    /**
     * The single-selection title names an option button and the multiple-selection title a
     * checkbox; each description states how many items may be chosen, one or several, so the texts
     * must be swapped in step if the controls ever change kind.
     */
    public static final String TEXT_FDATEXT_SINGLE_SELECTION = "TEXT_FDATEXT_SINGLE_SELECTION";
    public static final String TEXT_FDATITLE_MULTIPLE_SELECTION = "TEXT_FDATITLE_MULTIPLE_SELECTION";
    public static final String TEXT_FDATEXT_MULTIPLE_SELECTION = "TEXT_FDATEXT_MULTIPLE_SELECTION";

 /*
    * Make select/deselect/display buttons better acc
    */

    public static final String TEXT_FDATITLE_SELECT_ALL = "TEXT_FDATITLE_SELECT_ALL";
    /**
     * The select-all and deselect-all titles equal the texts of ALT_TAG_IMAGE_SELECT_ALL and
     * ALT_TAG_IMAGE_DESELECT_ALL; the descriptions add what clicking the icon does to all items in
     * the table.
     */
    public static final String TEXT_FDATEXT_SELECT_ALL  = "TEXT_FDATEXT_SELECT_ALL";
    public static final String TEXT_FDATITLE_DESELECT_ALL = "TEXT_FDATITLE_DESELECT_ALL";
    public static final String TEXT_FDATEXT_DESELECT_ALL  = "TEXT_FDATEXT_DESELECT_ALL";
    /**
     * The show and hide filter-row descriptions differ only in their first sentence, adding versus
     * removing the row; the rest, naming the initial 'Filter' link, is shared, so it has to be
     * kept in line with TEXT_NO_FILTER in both.
     */
    public static final String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW";
    public static final String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW";
    public static final String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW";
    public static final String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW";

 /*
   * Make filter buttons better acc
   */

    public static final String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER";
    /**
     * The edit-filter description says each column's filter starts out as 'Filter' and is opened
     * by clicking it, another sentence tied to the text of TEXT_NO_FILTER.
     */
    public static final String TEXT_FDATEXT_EDIT_FILTER  = "TEXT_FDATEXT_EDIT_FILTER";
    /**
     * The APPLY pair is titled 'Filter aus' and describes the icon of an inactive filter whose
     * click turns it on, while UNAPPLY is titled 'Filter an' for an active filter whose click
     * turns it off: each key names the action a click performs, and its text names the current
     * state.
     */
    public static final String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER";
    public static final String TEXT_FDATEXT_APPLY_FILTER  = "TEXT_FDATEXT_APPLY_FILTER";
    public static final String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER";
    public static final String TEXT_FDATEXT_UNAPPLY_FILTER  = "TEXT_FDATEXT_UNAPPLY_FILTER";
    /**
     * The recycle pair is titled 'Filter erneut starten' and its description says the column data
     * changed and must be filtered again; ALT_TAG_IMAGE_RECYCLE_FILTER carries a shorter text for
     * the same image.
     */
    public static final String TEXT_FDATITLE_RECYCLE_FILTER = "TEXT_FDATITLE_RECYCLE_FILTER";
    public static final String TEXT_FDATEXT_RECYCLE_FILTER  = "TEXT_FDATEXT_RECYCLE_FILTER";
    /**
     * The clear-filters description says every filter returns to its initial 'Filter' state, so
     * this text also follows TEXT_NO_FILTER.
     */
    public static final String TEXT_FDATITLE_CLEAR_FILTERS = "TEXT_FDATITLE_CLEAR_FILTERS";
    public static final String TEXT_FDATEXT_CLEAR_FILTERS  = "TEXT_FDATEXT_CLEAR_FILTERS";

 /*
   * Make sort buttons better acc
   */
    public static final String TEXT_FDATITLE_CLEAR_SORTS = "TEXT_FDATITLE_CLEAR_SORTS";
    /**
     * The clear-sorts and edit-sort titles equal the texts of ALT_TAG_IMAGE_CLEAR_SORTS and
     * ALT_TAG_IMAGE_EDIT_SORT; only the descriptions go further, saying the sort is cleared for
     * every column or that the sort criteria are edited.
     */
    public static final String TEXT_FDATEXT_CLEAR_SORTS  = "TEXT_FDATEXT_CLEAR_SORTS";
    public static final String TEXT_FDATITLE_EDIT_SORT = "TEXT_FDATITLE_EDIT_SORT";
    public static final String TEXT_FDATEXT_EDIT_SORT  = "TEXT_FDATEXT_EDIT_SORT";

 /*
   * Make collapse/expand buttons better acc
   */
    public static final String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE";
    /**
     * Collapse is titled 'Tabelle ausblenden' and expand 'Tabelle einblenden', the same strings as
     * ALT_TAG_IMAGE_COLLAPSE_TABLE and ALT_TAG_IMAGE_EXPAND_TABLE; the collapse description adds
     * that column headings and sort and filter rows stay visible.
     */
    public static final String TEXT_FDATEXT_COLLAPSE_TABLE  = "TEXT_FDATEXT_COLLAPSE_TABLE";
    public static final String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE";
    public static final String TEXT_FDATEXT_EXPAND_TABLE  = "TEXT_FDATEXT_EXPAND_TABLE";

 /*
    * Make Inline Action Bar buttons better acc
    */
    public static final String TEXT_FDATITLE_SHOW_ACTION_BAR = "TEXT_FDATITLE_SHOW_ACTION_BAR";
    /**
     * The show and hide titles for the inline action bar recur as ALT_TAG_IMAGE_SHOW_ACTIONBAR and
     * ALT_TAG_IMAGE_HIDE_ACTIONBAR texts; the alt-tag keys write ACTIONBAR without an underscore,
     * so the two families cannot be matched by swapping a prefix alone.
     */
    public static final String TEXT_FDATEXT_SHOW_ACTION_BAR  = "TEXT_FDATEXT_SHOW_ACTION_BAR";
    public static final String TEXT_FDATITLE_HIDE_ACTION_BAR = "TEXT_FDATITLE_HIDE_ACTION_BAR";
    public static final String TEXT_FDATEXT_HIDE_ACTION_BAR  = "TEXT_FDATEXT_HIDE_ACTION_BAR";
    public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR = "TEXT_FDATITLE_CLOSE_ACTION_BAR";
    public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR  = "TEXT_FDATEXT_CLOSE_ACTION_BAR";

 /*
   * Make column's sorts buttons better acc
   */

    public static final String TEXT_FDATITLE_ASCENDING_SORT = "TEXT_FDATITLE_ASCENDING_SORT";
    /**
     * Each sort-state description names the current order and the order a click leads to:
     * ascending leads to descending, descending to ascending, and not sorted to ascending; the
     * ALT_TAG_IMAGE_SORT_* texts restate these same transitions.
     */
    public static final String TEXT_FDATEXT_ASCENDING_SORT   = "TEXT_FDATEXT_ASCENDING_SORT";
    public static final String TEXT_FDATITLE_DESCENDING_SORT  = "TEXT_FDATITLE_DESCENDING_SORT";
    public static final String TEXT_FDATEXT_DESCENDING_SORT  = "TEXT_FDATEXT_DESCENDING_SORT";
    public static final String TEXT_FDATITLE_NOT_SORTED = "TEXT_FDATITLE_NOT_SORTED";
    public static final String TEXT_FDATEXT_NOT_SORTED  = "TEXT_FDATEXT_NOT_SORTED";

 /*
   * Alt Tags
   */

    public static final String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS";
    /**
     * Alt-tag values are plain text with no argument slots. Several repeat accessibility titles
     * exactly, such as the previous-page and next-page texts, but every key has its own entry, so
     * an edit never spreads from one key to another.
     */
    public static final String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT";
    /**
     * Radio-on and select-on share one text and radio-off and select-off share another: four keys,
     * two distinct texts, each stored separately.
     */
    public static final String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON";
    public static final String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF";
    public static final String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON";
    public static final String ALT_TAG_IMAGE_SELECT_OFF = "ALT_TAG_IMAGE_SELECT_OFF";
    /**
     * The boolean image texts 'Falsch' and 'Wahr' are separate from the boolean filter's header
     * words, so changing one set leaves the other as it is.
     */
    public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE = "ALT_TAG_IMAGE_BOOLEAN_FALSE";
    public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE = "ALT_TAG_IMAGE_BOOLEAN_TRUE";
    public static final String ALT_TAG_IMAGE_SELECT_ALL	= 	"ALT_TAG_IMAGE_SELECT_ALL";
    public static final String ALT_TAG_IMAGE_DESELECT_ALL		= "ALT_TAG_IMAGE_DESELECT_ALL";
    public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
    public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
    /**
     * As with the accessibility pair, the APPLY key's text describes the filter as inactive and
     * the UNAPPLY key's text as active, so the key names the click's action and the text the
     * current state.
     */
    public static final String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER";
    public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER  = "ALT_TAG_IMAGE_UNAPPLY_FILTER";
    public static final String ALT_TAG_IMAGE_RECYCLE_FILTER = "ALT_TAG_IMAGE_RECYCLE_FILTER";
    public static final String ALT_TAG_IMAGE_CLEAR_FILTERS = "ALT_TAG_IMAGE_CLEAR_FILTERS";
    public static final String ALT_TAG_IMAGE_CLEAR_SORTS = "ALT_TAG_IMAGE_CLEAR_SORTS";
    public static final String ALT_TAG_IMAGE_EDIT_SORT = "ALT_TAG_IMAGE_EDIT_SORT";
    /**
     * The three sort texts each state the current order and then quote the action a click
     * performs, in single quotes; those quoted phrases are fixed wording inside the value, not
     * references to other keys.
     */
    public static final String ALT_TAG_IMAGE_SORT_ASCENDING  = "ALT_TAG_IMAGE_SORT_ASCENDING";
    public static final String ALT_TAG_IMAGE_SORT_DESCENDING  = "ALT_TAG_IMAGE_SORT_DESCENDING";
    public static final String ALT_TAG_IMAGE_NOT_SORTED  = "ALT_TAG_IMAGE_NOT_SORTED";
    /**
     * The collapse and expand texts equal the titles stored for TEXT_FDATITLE_COLLAPSE_TABLE and
     * TEXT_FDATITLE_EXPAND_TABLE.
     */
    public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE   = "ALT_TAG_IMAGE_COLLAPSE_TABLE";
    public static final String ALT_TAG_IMAGE_EXPAND_TABLE   = "ALT_TAG_IMAGE_EXPAND_TABLE";
    /**
     * The show and hide action-bar texts equal the titles stored for TEXT_FDATITLE_SHOW_ACTION_BAR
     * and TEXT_FDATITLE_HIDE_ACTION_BAR.
     */
    public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR   = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
    public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR  = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
    public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR  = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";

    /**
     * Rows of two elements, key then text, that ListResourceBundle copies into a lookup table when
     * a key is first requested, so row order never changes which text a key returns. Each key must
     * be unique here, since a repeated key leaves only one of its texts reachable, and no key or
     * text may be null, because ListResourceBundle rejects null entries when building that table.
     * Letters outside ASCII are written as backslash-u escapes that the compiler turns into
     * characters, so the source reads the same under any file encoding. The last row pairs an
     * empty key with an empty text.
     */
    private static final Object[][] contents_ = { { TEXT_STATUS_TOTAL, " Gesamt: {0}" }, //$NON-NLS-1$
                                                  { TEXT_STATUS_FILTERED, " Gefiltert: {0}" }, //$NON-NLS-1$
                                                  { TEXT_STATUS_DISPLAYED, " Angezeigt: {0}" }, //$NON-NLS-1$
                                                  { TEXT_STATUS_SELECTED, " Ausgew\u00E4hlt: {0}" }, //$NON-NLS-1$
                                                  { TEXT_PAGE_COUNT, "Seite {0} von {1}" }, //$NON-NLS-1$
                                                  { TEXT_GO_BUTTON, "Starten" }, //$NON-NLS-1$
                                                  { TEXT_ACTIONS_GO_BUTTON, "Starten" }, //$NON-NLS-1$
                                                  { TEXT_OK_BUTTON, "OK" }, //$NON-NLS-1$
                                                  { TEXT_CANCEL_BUTTON, "Abbrechen" }, //$NON-NLS-1$
                                                  { TEXT_SELECTION_COLUMN_TITLE, "Ausw\u00E4hlen" }, //$NON-NLS-1$
                                                  { TEXT_NO_FILTER, "Filter"}, //$NON-NLS-1$

                                                  { TEXT_STRINGFILTER_CONTAINS, "Enth\u00E4lt" }, //$NON-NLS-1$
                                                  { TEXT_STRINGFILTER_NOT_CONTAINED, "Enth\u00E4lt nicht" }, //$NON-NLS-1$
                                                  { TEXT_STRINGFILTER_STARTSWITH , "Beginnt mit" }, //$NON-NLS-1$
                                                  { TEXT_STRINGFILTER_ENDSWITH, "Endet mit" }, //$NON-NLS-1$
                                                  { TEXT_STRINGFILTER_MATCHCASE, "Gro\u00DF- und Kleinschreibung beachten" }, //$NON-NLS-1$
                                                  { TEXT_STRINGFILTER_TEXT, "Text" }, //$NON-NLS-1$
                                                  { TEXT_STRINGFILTER_CONDITION, "Bedingung" }, //$NON-NLS-1$

                                                  { TEXT_SORTDIALOG_FIRSTSORT, "Erste Sortierung" }, //$NON-NLS-1$
                                                  { TEXT_SORTDIALOG_SECONDSORT, "Zweite Sortierung" }, //$NON-NLS-1$
                                                  { TEXT_SORTDIALOG_THIRDSORT, "Dritte Sortierung" }, //$NON-NLS-1$
                                                  { TEXT_SORTDIALOG_FOURTHSORT, "Vierte Sortierung" }, //$NON-NLS-1$
                                                  { TEXT_SORTDIALOG_FIFTHSORT, "F\u00FCnfte Sortierung" }, //$NON-NLS-1$
                                                  { TEXT_SORTDIALOG_ASCENDING, "Aufsteigend" }, //$NON-NLS-1$
                                                  { TEXT_SORTDIALOG_DESCENDING, "Absteigend" }, //$NON-NLS-1$

                                                  { TEXT_BOOLEANFILTER_ITEMS, "Elemente" }, //$NON-NLS-1$
                                                  { TEXT_BOOLEANFILTER_TRUE, "Aktivierte Elemente" }, //$NON-NLS-1$
                                                  { TEXT_BOOLEANFILTER_FALSE, "Inaktivierte Elemente" }, //$NON-NLS-1$
                                                  { TEXT_BOOLEANFILTER_EITHER, "Alle Elemente" }, //$NON-NLS-1$
                                                  { TEXT_BOOLEANFILTER_TRUE_HEADER, "Aktiviert" }, //$NON-NLS-1$
                                                  { TEXT_BOOLEANFILTER_FALSE_HEADER, "Inaktiviert" }, //$NON-NLS-1$
                                                  { TEXT_NUMBERFILTER_CONDITION, "Bedingung" }, //$NON-NLS-1$
                                                  { TEXT_NUMBERFILTER_STARTNUMBER, "Nummer" }, //$NON-NLS-1$
                                                  { TEXT_NUMBERFILTER_ENDNUMBER, "Zahl 2" }, //$NON-NLS-1$
                                                  { TEXT_NUMBERFILTER_ALL_NUMBERS, "Alle Zahlen" }, //$NON-NLS-1$
                                                  { TEXT_NUMBERFILTER_LESS_THAN, "Zahlen kleiner als" }, //$NON-NLS-1$
                                                  { TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO, "Zahlen kleiner-gleich" }, //$NON-NLS-1$
                                                  { TEXT_NUMBERFILTER_GREATER_THAN, "Zahlen gr\u00F6\u00DFer als" }, //$NON-NLS-1$
                                                  { TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO, "Zahlen gr\u00F6\u00DFer-gleich" }, //$NON-NLS-1$
                                                  { TEXT_NUMBERFILTER_EQUAL_TO, "Zahlen gleich" }, //$NON-NLS-1$
                                                  { TEXT_NUMBERFILTER_NOT_EQUAL_TO, "Zahlen ungleich" }, //$NON-NLS-1$
                                                  { TEXT_NUMBERFILTER_BETWEEN, "Zahlen zwischen" }, //$NON-NLS-1$
                                                  { TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE, "Zahlen einschlie\u00DFlich zwischen" }, //$NON-NLS-1$
                                                  { TEXT_DATEFILTER_CONDITION, "Bedingung" }, //$NON-NLS-1$
                                                  { TEXT_DATEFILTER_STARTDATE, "Datum" }, //$NON-NLS-1$
                                                  { TEXT_DATEFILTER_ENDDATE, "Datum 2" }, //$NON-NLS-1$
                                                  { TEXT_DATEFILTER_STARTTIME, "Zeit" }, //$NON-NLS-1$
                                                  { TEXT_DATEFILTER_ENDTIME, "Zeit 2" }, //$NON-NLS-1$
                                                  { TEXT_DATEFILTER_ALL_DATES, "Alle Daten" }, //$NON-NLS-1$
                                                  { TEXT_DATEFILTER_BEFORE, "Daten bis" }, //$NON-NLS-1$
                                                  { TEXT_DATEFILTER_AFTER, "Daten von" }, //$NON-NLS-1$
                                                  { TEXT_DATEFILTER_BETWEEN, "Daten zwischen" }, //$NON-NLS-1$
                                                  { TEXT_SELECTFILTER_ITEM, "Element" }, //$NON-NLS-1$
                                                  { TEXT_TABLE_ACTIONS_LABEL, "--- Tabellenaktionen ---" }, //$NON-NLS-1$
                                                  { TEXT_TABLE_ACTIONS_SELECT_LABEL, "--- Aktion ausw\u00E4hlen ---" }, //$NON-NLS-1$
                                                  {TEXT_STATUSINFOFILTER_ITEMS, "Elemente"}, //$NON-NLS-1$

 //Degradable Table work
                                                  { TEXT_FDATITLE_ACTIONS, "Liste der Aktionen" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_ACTIONS, "Dies ist eine Liste der Aktionen. W\u00E4hlen Sie eine Aktion aus, und klicken Sie dann auf die Schaltfl\u00E4che 'Starten'." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_ACTIONS_GO_BUTTON, "Schaltfl\u00E4che 'Starten'"}, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_ACTIONS_GO_BUTTON, "Klicken Sie auf diese Schaltfl\u00E4che, um die in der Dropdown-Liste ausgew\u00E4hlte Aktion auszuf\u00FChren. "}, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_OK_BUTTON, "Schaltfl\u00E4che 'OK'" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_OK_BUTTON, "Klicken Sie auf diese Schalfl\u00E4che, um die Daten einzugeben und zu speichern. Schlie\u00DFen Sie dann das Fenster." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_CANCEL_BUTTON, "Schaltfl\u00E4che 'Abbrechen'" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_CANCEL_BUTTON, "Klicken Sie auf diese Schaltfl\u00E4che, um das Fenster ohne Eingabe oder Speicherung von Daten zu verlassen." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_STRINGFILTER_MATCHCASE, "Gro\u00DF- und Kleinschreibung beachten"}, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_STRINGFILTER_MATCHCASE, "Aktivieren Sie dieses Markierungsfeld, damit zwischen Gro\u00DF- und Kleinbuchstaben unterschieden wird."}, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_STRINGFILTER_TEXT, "Text"}, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_STRINGFILTER_TEXT, "Geben Sie Text, Zahlen oder andere Zeichen ein, die Sie zum Filtern des Inhalts der Tabellenspalte verwenden m\u00F6chten."}, // $NON-NLS-1$
                                                  { TEXT_FDATITLE_STRINGFILTER_CONDITION, "Bedingung"}, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_STRINGFILTER_CONDITION, "Sie k\u00F6nnen den Inhalt der Tabellenspalte daraufhin filtern, ob die Daten die im vorherigen Feld eingegebenen Zeichen enthalten, nicht enthalten, mit den eingegebenen Zeichen beginnen oder enden. So k\u00F6nnen Sie sich z. B. nur Nachnamen anzeigen lassen, die mit dem Buchstaben a beginnen."}, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, "Erste Sortierung" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_SORTDIALOG_FIRSTSORT, "W\u00E4hlen Sie die erste Spalte aus, nach der sortiert werden soll. " }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_SORTDIALOG_SECONDSORT, "Zweite Sortierung" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_SORTDIALOG_SECONDSORT, "Verwenden Sie dieses Feld, wenn nach mehr als einer Spalte sortiert werden soll. Nachdem die Liste nach Spalten im Feld 'Erste Sortierung' sortiert wurde, wird die Liste der Reihe nach nach zus\u00E4tzlichen Spalten sortiert." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_SORTDIALOG_THIRDSORT, "Dritte Sortierung" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_SORTDIALOG_THIRDSORT, "Verwenden Sie dieses Feld, wenn nach mehr als einer Spalte sortiert werden soll. Nachdem die Liste nach Spalten im Feld 'Erste Sortierung' sortiert wurde, wird die Liste der Reihe nach nach zus\u00E4tzlichen Spalten sortiert." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_SORTDIALOG_FOURTHSORT, "Vierte Sortierung" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_SORTDIALOG_FOURTHSORT, "Verwenden Sie dieses Feld, wenn nach mehr als einer Spalte sortiert werden soll. Nachdem die Liste nach Spalten im Feld 'Erste Sortierung' sortiert wurde, wird die Liste der Reihe nach nach zus\u00E4tzlichen Spalten sortiert." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_SORTDIALOG_FIFTHSORT, "F\u00FCnfte Sortierung" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_SORTDIALOG_FIFTHSORT, "Verwenden Sie dieses Feld, wenn nach mehr als einer Spalte sortiert werden soll. Nachdem die Liste nach Spalten im Feld 'Erste Sortierung' sortiert wurde, wird die Liste der Reihe nach nach zus\u00E4tzlichen Spalten sortiert." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_SORTDIALOG_SORTORDER, "Sortierreihenfolge" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_SORTDIALOG_SORTORDER, "W\u00E4hlen Sie die Reihenfolge aus, nach der die Sortierung erfolgen soll. Entweder aufsteigend oder absteigend." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_BOOLEANFILTER_ITEMS, "Elemente" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_BOOLEANFILTER_ITEMS, "Filtern Sie den Inhalt f\u00FCr diese Spalte, indem Sie ausw\u00E4hlen, ob ausgew\u00E4hlte oder nicht ausgew\u00E4hlte Elemente angezeigt werden sollen. Sie k\u00F6nnen auch alle Elemente ausw\u00E4hlen, jedoch werden in diesem Fall die Tabellendaten nicht gefiltert." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_SELECTFILTER_ITEM, "Element" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_SELECTFILTER_ITEM, "Filtern Sie den Inhalt f\u00FCr diese Spalte, indem Sie ausw\u00E4hlen, dass eines der Elemente in der Dropdown-Liste angezeigt werden soll. " }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER, "Nummer" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER, "Geben Sie die Zahl ein, die Sie zum Filtern des Inhalts der Tabellenspalte verwenden m\u00F6chten." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER, "Zahl2" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER, "Geben Sie die Zahl ein, die Sie zum Filtern des Inhalts der Tabellenspalte verwenden m\u00F6chten." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_NUMBERFILTER_CONDITION, "Bedingung" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_NUMBERFILTER_CONDITION, "Sie k\u00F6nnen den Inhalt der Tabellenspalte so filtern, dass Sie entweder alle Zahlen sehen oder nur die, die kleiner als, gr\u00F6\u00DFer als, gleich sind oder zwischen den angegebenen Werten liegen. So k\u00F6nnen Sie sich z. B. nur Nummern zwischen 1 und 5 anzeigen lassen." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_DATEFILTER_STARTDATE, "Datum" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_DATEFILTER_STARTDATE, "Geben Sie das Datum ein, das Sie zum Filtern des Inhalts der Tabellenspalte verwenden m\u00F6chten. Klicken Sie auf das Kalendersymbol, wenn Sie Unterst\u00FCtzung haben m\u00F6chten. " }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_DATEFILTER_ENDDATE, "Datum2"}, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_DATEFILTER_ENDDATE, "Geben Sie das Datum ein, das Sie zum Filtern des Inhalts der Tabellenspalte verwenden m\u00F6chten. Klicken Sie auf das Kalendersymbol, wenn Sie Unterst\u00FCtzung haben m\u00F6chten. " }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_DATEFILTER_STARTTIME, "Zeit" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_DATEFILTER_STARTTIME, "Geben Sie die Zeit ein, die Sie zum Filtern des Inhalts der Tabellenspalte verwenden m\u00F6chten. Klicken Sie auf das Uhrsymbol, wenn Sie Unterst\u00FCtzung haben m\u00F6chten. " }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_DATEFILTER_ENDTIME, "Zeit2" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_DATEFILTER_ENDTIME, "Geben Sie die Zeit ein, die Sie zum Filtern des Inhalts der Tabellenspalte verwenden m\u00F6chten. Klicken Sie auf das Uhrsymbol, wenn Sie Unterst\u00FCtzung haben m\u00F6chten. " },//$NON-NLS-1$
                                                  { TEXT_FDATITLE_DATEFILTER_CONDITION, "Bedingung" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_DATEFILTER_CONDITION, "Sie k\u00F6nnen den Inhalt der Tabellenspalte so filtern, dass der Inhalt f\u00FCr alle Daten angezeigt wird oder nur f\u00FCr Inhalt, der bis zu oder von einem bestimmten Datum oder zwischen zwei Datumsangaben empfangen wurde. So k\u00F6nnen Sie sich z. B. nur Daten anzeigen lassen, die zwischen dem 1. und 3. Juli empfangen wurden." },//$NON-NLS-1$
                                                  { TEXT_FDATITLE_PREVIOUS, "Vorherige Seite" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_PREVIOUS, "Klicken Sie auf dieses Symbol, um den Tabelleninhalt f\u00FCr die vorherige Gruppe von Elementen anzuzeigen, die in der Liste angezeigt werden." },//$NON-NLS-1$
                                                  { TEXT_FDATITLE_PAGE_ENTRY, "Seite" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_PAGE_ENTRY, "Wenn Sie zu einer bestimmten Seite der Tabellendaten wechseln m\u00F6chten, geben Sie die Seitenzahl in dieses Feld ein. Nach der Eingabe der Seitenzahl klicken Sie auf 'Starten'." },//$NON-NLS-1$
                                                  { TEXT_FDATITLE_PAGE_GO_BUTTON, "Schaltfl\u00E4che 'Starten'" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_PAGE_GO_BUTTON, "Klicken Sie auf diese Schaltfl\u00E4che, um auf die bestimmte Seite der Tabellendaten zu wechseln, die Sie im vorherigen Feld eingegeben haben." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_NEXT, "N\u00E4chste Seite" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_NEXT, "Klicken Sie auf dieses Symbol, um den Tabelleninhalt f\u00FCr die n\u00E4chste Gruppe von Elementen anzuzeigen, die in der Liste angezeigt werden." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_SINGLE_SELECTION, "Optionsfeld f\u00FCr Einzelauswahl" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_SINGLE_SELECTION, "Klicken Sie auf das Optionsfeld, um ein Element auszuw\u00E4hlen. Sie k\u00F6nnen nur ein Element ausw\u00E4hlen." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_MULTIPLE_SELECTION, "Markierungsfeld f\u00FCr Mehrfachauswahl"}, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_MULTIPLE_SELECTION, "Klicken Sie in ein Markierungsfeld, um ein Element auszuw\u00E4hlen. Sie k\u00F6nnen mehrere Markierungsfelder ausw\u00E4hlen." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_SELECT_ALL, "Alles ausw\u00E4hlen" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_SELECT_ALL, "Klicken Sie auf dieses Symbol, um alle Elemente in der Tabelle auszuw\u00E4hlen." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_DESELECT_ALL, "Auswahl zur\u00FCcknehmen" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_DESELECT_ALL, "Klicken Sie auf dieses Symbol, um die Auswahl f\u00FCr alle ausgew\u00E4hlten Elemente wieder r\u00FCckg\u00E4ngig zu machen." }, //$NON-NLS-1$
          											{ TEXT_FDATITLE_SHOW_FILTER_ROW, "Filterzeile einblenden"}, //$NON-NLS-1$
													{ TEXT_FDATEXT_SHOW_FILTER_ROW, "Klicken Sie auf dieses Symbol, um eine Tabellenzeile hinzuzuf\u00FCgen, mit der Sie Tabelleninhalt filtern k\u00F6nnen. Die Filter werden unter deren jeweiligen Spalten\u00FCberschriften angezeigt. Wie der Link \"Filter\" anzeigt, sind diese Filter anfangs leer."}, //$NON-NLS-1$
													{ TEXT_FDATITLE_HIDE_FILTER_ROW, "Filterzeile ausblenden"}, //$NON-NLS-1$
													{ TEXT_FDATEXT_HIDE_FILTER_ROW, "Klicken Sie auf dieses Symbol, um eine Tabellenzeile zu entfernen, mit der Sie Tabelleninhalt filtern k\u00F6nnen. Die Filter werden unter deren jeweiligen Spalten\u00FCberschriften angezeigt. Wie der Link \"Filter\" anzeigt, sind diese Filter anfangs leer."}, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_EDIT_FILTER, "Filterinhalt bearbeiten"}, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_EDIT_FILTER, "Die Filter, die f\u00FCr jede Spalte gesetzt sind, werden unter den Spalten\u00FCberschriften angezeigt. Diese Filter sind anfangs auf \"Filter\" gesetzt. Klicken Sie auf den Filter, um den Filterinhalt f\u00FCr eine bestimmte Spalte zu definieren." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_APPLY_FILTER, "Filter aus" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_APPLY_FILTER, "Dieses Symbol zeigt an, dass ein Filter inaktiv ist, d. h., dass ein Filter definiert wurde, aber im Augenblick nicht angewendet wird. Klicken Sie auf dieses Symbol, um den Filter zu aktivieren." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_UNAPPLY_FILTER, "Filter an" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_UNAPPLY_FILTER, "Dieses Symbol zeigt an, dass ein Filter aktiv ist. Ein Filter ist eine bestimmte Ansicht von Elementen in einer Liste. Klicken Sie auf dieses Symbol, um den Filter zu inaktivieren."}, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_RECYCLE_FILTER, "Filter erneut starten" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_RECYCLE_FILTER, "Die Daten in dieser Spalte wurden aktualisiert und m\u00FCssen erneut gefiltert werden. Klicken Sie auf dieses Symbol, um den Filter erneut auf den Inhalt in dieser Tabellenspalte anzuwenden." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_CLEAR_FILTERS, "Alle Filter aufheben" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_CLEAR_FILTERS, "Klicken Sie auf dieses Symbol, um den Inhalt aus allen Filtern zu l\u00F6schen. Alle Filter kehren daraufhin in ihren Anfangsstatus \"Filter\" zur\u00FCck." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_CLEAR_SORTS, "Alle Sortierungen aufheben" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_CLEAR_SORTS, "Klicken Sie auf dieses Symbol, um die Sortierung f\u00FCr alle Spalten der Tabelle aufzuheben." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_EDIT_SORT, "Sortierung bearbeiten" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_EDIT_SORT, "Klicken Sie auf dieses Symbol, um die Sortierkriterien der Tabellenspalten zu bearbeiten." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_COLLAPSE_TABLE, "Tabelle ausblenden"}, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_COLLAPSE_TABLE, "Klicken Sie auf dieses Symbol, um den Tabelleninhalt auszublenden. Die Tabellenspalten\u00FCberschriften bleiben, zusammen mit allen Tabellenzeilen, die Sortierungs- und Filterinformationen anzeigen, sichtbar." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_EXPAND_TABLE, "Tabelle einblenden" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_EXPAND_TABLE, "Klicken Sie auf dieses Symbol, um den Inhalt der Tabelle anzuzeigen." }, //$NON-NLS-1$
                                                  {TEXT_FDATITLE_SHOW_ACTION_BAR, "Inline-Aktionsleiste aktivieren" }, //$NON-NLS-1$
                                                  {TEXT_FDATEXT_SHOW_ACTION_BAR, "Klicken Sie auf dieses Symbol, um die Inline-Aktionsleiste in der Tabelle zu aktivieren." }, //$NON-NLS-1$
                                                  {TEXT_FDATITLE_HIDE_ACTION_BAR, "Inline-Aktionsleiste inaktivieren" }, //$NON-NLS-1$
                                                  {TEXT_FDATEXT_HIDE_ACTION_BAR, "Klicken Sie auf dieses Symbol, um die Inline-Aktionsleiste in der Tabelle zu inaktivieren." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_ASCENDING_SORT,  "Spalten aufsteigend sortiert" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_ASCENDING_SORT, "Dieses Symbol zeigt an, dass diese Spalte aufsteigend sortiert ist. Klicken Sie auf dieses Symbol, um in absteigender Reihenfolge zu sortieren." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_DESCENDING_SORT,  "Spalten absteigend sortiert" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_DESCENDING_SORT, "Dieses Symbol zeigt an, dass diese Spalte absteigend sortiert ist. Klicken Sie auf dieses Symbol, um in aufsteigender Reihenfolge zu sortieren." }, //$NON-NLS-1$
                                                  { TEXT_FDATITLE_NOT_SORTED,  "Spalte nicht sortiert" }, //$NON-NLS-1$
                                                  { TEXT_FDATEXT_NOT_SORTED, "Dieses Symbol zeigt an, dass diese Spalte nicht sortiert ist. Klicken Sie auf dieses Symbol, um in aufsteigender Reihenfolge zu sortieren." }, //$NON-NLS-1$

 //Alt Tags

                                                  { ALT_TAG_IMAGE_PREVIOUS,"Vorherige Seite"}, //$NON-NLS-1$ //$NON-NLS-2$
                                                  { ALT_TAG_IMAGE_NEXT,"N\u00E4chste Seite"}, //$NON-NLS-1$ //$NON-NLS-2$
                                                  { ALT_TAG_IMAGE_RADIO_ON,"Ausgew\u00E4hlt"}, //$NON-NLS-1$ //$NON-NLS-2$
                                                  { ALT_TAG_IMAGE_RADIO_OFF,"Nicht ausgew\u00E4hlt"}, //$NON-NLS-1$ //$NON-NLS-2$
                                                  { ALT_TAG_IMAGE_SELECT_ON,"Ausgew\u00E4hlt"}, //$NON-NLS-1$ //$NON-NLS-2$
                                                  { ALT_TAG_IMAGE_SELECT_OFF,"Nicht ausgew\u00E4hlt"}, //$NON-NLS-1$ //$NON-NLS-2$
                                                  { ALT_TAG_IMAGE_BOOLEAN_FALSE,"Falsch"}, //$NON-NLS-1$ //$NON-NLS-2$
                                                  { ALT_TAG_IMAGE_BOOLEAN_TRUE,"Wahr"}, //$NON-NLS-1$ //$NON-NLS-2$
                                                  { ALT_TAG_IMAGE_SELECT_ALL, "Alles ausw\u00E4hlen" }, //$NON-NLS-1$
                                                  { ALT_TAG_IMAGE_DESELECT_ALL, "Auswahl zur\u00FCcknehmen" }, //$NON-NLS-1$
                                                  { ALT_TAG_IMAGE_SHOW_FILTER_ROW, "Filterzeile einblenden"}, //$NON-NLS-1$
                                                  { ALT_TAG_IMAGE_HIDE_FILTER_ROW, "Filterzeile ausblenden"}, //$NON-NLS-1$
                                                  { ALT_TAG_IMAGE_APPLY_FILTER, "Filter ist inaktiv" }, //$NON-NLS-1$
                                                  { ALT_TAG_IMAGE_UNAPPLY_FILTER, "Filter ist aktiv" }, //$NON-NLS-1$
                                                  { ALT_TAG_IMAGE_RECYCLE_FILTER, "Filter muss erneut gestartet werden" }, //$NON-NLS-1$
                                                  { ALT_TAG_IMAGE_CLEAR_FILTERS, "Alle Filter aufheben" }, //$NON-NLS-1$
                                                  { ALT_TAG_IMAGE_CLEAR_SORTS, "Alle Sortierungen aufheben" }, //$NON-NLS-1$
                                                  { ALT_TAG_IMAGE_EDIT_SORT, "Sortierung bearbeiten" }, //$NON-NLS-1$
                                                  { ALT_TAG_IMAGE_SORT_ASCENDING, "Aufsteigende Sortierreihenfolge - Klicken Sie auf 'Absteigend sortieren'." }, //$NON-NLS-1$
                                                  { ALT_TAG_IMAGE_SORT_DESCENDING, "Absteigende Sortierreihenfolge - Klicken Sie auf 'Aufsteigend sortieren'."}, //$NON-NLS-1$
                                                  { ALT_TAG_IMAGE_NOT_SORTED, "Nicht sortiert - Klicken Sie auf 'Aufsteigend sortieren'"}, //$NON-NLS-1$
                                                  { ALT_TAG_IMAGE_COLLAPSE_TABLE, "Tabelle ausblenden" }, //$NON-NLS-1$
                                                  { ALT_TAG_IMAGE_EXPAND_TABLE, "Tabelle einblenden" }, //$NON-NLS-1$
                                                  { ALT_TAG_IMAGE_SHOW_ACTIONBAR, "Inline-Aktionsleiste aktivieren" }, //$NON-NLS-1$
                                                  { ALT_TAG_IMAGE_HIDE_ACTIONBAR, "Inline-Aktionsleiste inaktivieren" }, //$NON-NLS-1$
                                                  { ALT_TAG_IMAGE_CLOSE_ACTIONBAR, "Inline-Aktionsleiste schlie\u00DFen" }, //$NON-NLS-1$
                                                  { "", "" } }; //$NON-NLS-1$

    /**
     * ListResourceBundle calls this, not table code, when it first needs its lookup table; every
     * instance gets the same static array, so the rows are defined once for the class.
     */
    public Object[][] getContents()
    {
        // The array is returned as is, without a copy; ListResourceBundle builds its own table
        // from the pairs, so later lookups go to that table rather than reading this array again.
        return contents_;
    }
}
