/*
 * Supplies the Swedish texts for a data table as a java.util.ListResourceBundle: status counts,
 * paging, the string, number, date, boolean and select filters, the sort dialog, help headings and
 * explanations, and image alternative texts. Each public constant holds a lookup key string. The
 * private contents_ array pairs each key with its Swedish value. getContents hands that array to
 * ListResourceBundle, which builds its key-to-value map from it the first time a key is looked up.
 * Callers pass one of the constants to getString on a bundle obtained through
 * ResourceBundle.getBundle with BUNDLENAME and a Swedish locale.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Because it extends ListResourceBundle and carries the _sv suffix, ResourceBundle.getBundle finds
 * this class for base name BUNDLENAME when the requested language is Swedish. For locale sv_SE it
 * tries a TableResources_sv_SE class first, then this one, then the base name. getBundle
 * instantiates the class through a public no-argument constructor, which the compiler supplies
 * here because none is declared.
 */
public class TableResources_sv extends ListResourceBundle {

    /**
     * Base name passed to ResourceBundle.getBundle. It names the whole bundle family, not this
     * class, so it has no _sv suffix; getBundle appends locale suffixes itself. If the package or
     * class name changed without this value changing to match, getBundle would no longer reach
     * this class.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";

    /**
     * Each of the four status values has a {0} slot for a count and begins with a space. If
     * TEXT_STATUS_TOTAL is formatted with java.text.MessageFormat and 120, the result is " Totalt:
     * 120". The leading spaces keep the counts apart when the strings are joined one after
     * another.
     */
    public static final String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL";
    /**
     * All key constants are compile-time constant Strings. Classes that read them get the text
     * copied in at compile time, so a changed key value reaches those classes only once they are
     * recompiled.
     */
    public static final String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED";
    /**
     * Lookup goes by the string value, which must match a key in contents_ exactly, case included.
     * For an unknown key, ResourceBundle.getString searches the parent chain and then throws
     * MissingResourceException.
     */
    public static final String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED";
    public static final String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED";
    /**
     * Pattern Sidan {0} av {1} takes the current page and the page count. Formatted with 2 and 7
     * it reads "Sidan 2 av 7 ", and the trailing space is part of the stored value.
     */
    public static final String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT";
    /**
     * TEXT_GO_BUTTON and TEXT_ACTIONS_GO_BUTTON are separate keys even though both map to Gå here.
     * This lets a bundle for another language word the two buttons differently without any change
     * to calling code.
     */
    public static final String TEXT_GO_BUTTON = "TEXT_GO_BUTTON";
    public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
    /**
     * These are the plain button labels OK and Avbryt. The FDATITLE_OK_BUTTON and
     * FDATITLE_CANCEL_BUTTON entries further down store the same words with a trailing space, so
     * the two sets are not byte-for-byte equal.
     */
    public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
    /**
     * Heading of the selection column, stored as Välj. The same word begins
     * TEXT_TABLE_ACTIONS_SELECT_LABEL.
     */
    public static final String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE";
    /**
     * Maps to Filter, the label a column filter carries before it is set. The explanations under
     * TEXT_FDATEXT_SHOW_FILTER_ROW, TEXT_FDATEXT_HIDE_FILTER_ROW, TEXT_FDATEXT_EDIT_FILTER and
     * TEXT_FDATEXT_CLEAR_FILTERS quote this same word in escaped double quotes, so changing this
     * value needs matching edits in those four texts.
     */
    public static final String TEXT_NO_FILTER = "TEXT_NO_FILTER";
    /**
     * String filter keys cover the text field (Text), the condition list (Villkor) and its four
     * choices, and the case checkbox. The four choices are contains, does not contain, starts with
     * and ends with.
     */
    public static final String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT";
    public static final String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION";
    /**
     * The four condition labels are Innehåller, Innehåller inte, Börjar med and Slutar med.
     * TEXT_FDATEXT_STRINGFILTER_CONDITION names the same four choices in one sentence, so adding
     * or renaming a choice means updating that sentence too.
     */
    public static final String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS";
    public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED";
    public static final String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH";
    public static final String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH";
    /**
     * The value Matcha gemener/VERSALER is reused verbatim as the heading
     * TEXT_FDATITLE_STRINGFILTER_MATCHCASE. The two should change together so the checkbox label
     * and its help heading agree.
     */
    public static final String TEXT_STRINGFILTER_MATCHCASE = "TEXT_STRINGFILTER_MATCHCASE";
    /**
     * Number filter keys give two operand fields, Siffra and Siffra 2, and nine condition labels,
     * from Alla tal through the two between forms. TEXT_NUMBERFILTER_CONDITION shares the value
     * Villkor with the string and date condition keys but stays a separate key.
     */
    public static final String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION";
    public static final String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER";
    public static final String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER";
    public static final String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS";
    public static final String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN";
    /**
     * The key string here ends in LESS_THAN_EQUAL, without the _TO that the constant name and its
     * GREATER_THAN_EQUAL_TO neighbour carry. Lookups use this shorter string, so a bundle keyed by
     * the longer spelling would not match this entry.
     */
    public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
    public static final String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN";
    public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
    public static final String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO";
    public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
    /**
     * TEXT_NUMBERFILTER_BETWEEN reads Tal mellan. TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE reads Tal
     * från och med till och med, which states that both end values are included. The wording is
     * the only thing that distinguishes the two choices in the condition list.
     */
    public static final String TEXT_NUMBERFILTER_BETWEEN = "TEXT_NUMBERFILTER_BETWEEN";
    public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";
    /**
     * Date filter keys follow the number filter's layout. There is one condition list with four
     * choices: all dates, up to a date, from a date and between two dates. Each end has its own
     * date and time field, labelled Datum and Tid for the start and Datum 2 and Tid 2 for the end.
     */
    public static final String TEXT_DATEFILTER_CONDITION = "TEXT_DATEFILTER_CONDITION";
    public static final String TEXT_DATEFILTER_STARTDATE = "TEXT_DATEFILTER_STARTDATE";
    public static final String TEXT_DATEFILTER_ENDDATE = "TEXT_DATEFILTER_ENDDATE";
    public static final String TEXT_DATEFILTER_STARTTIME = "TEXT_DATEFILTER_STARTTIME";
    public static final String TEXT_DATEFILTER_ENDTIME = "TEXT_DATEFILTER_ENDTIME";
    public static final String TEXT_DATEFILTER_ALL_DATES = "TEXT_DATEFILTER_ALL_DATES";
    /**
     * BEFORE maps to Datum fram till and AFTER to Datum från. TEXT_FDATEXT_DATEFILTER_CONDITION
     * describes these same two choices as up to or from a given date.
     */
    public static final String TEXT_DATEFILTER_BEFORE = "TEXT_DATEFILTER_BEFORE";
    public static final String TEXT_DATEFILTER_AFTER = "TEXT_DATEFILTER_AFTER";
    public static final String TEXT_DATEFILTER_BETWEEN = "TEXT_DATEFILTER_BETWEEN";
    /**
     * The five sort-level keys are stored as TEXT_SORTDIALOG_SORT0 through SORT4, numbered from
     * zero, rather than with the ordinal words in the constant names. The first sort is 0 and the
     * fifth is 4, and the FDATEXT and FDATITLE sort-level keys use the same numbering.
     */
    public static final String TEXT_SORTDIALOG_FIRSTSORT = "TEXT_SORTDIALOG_SORT0";
    public static final String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1";
    public static final String TEXT_SORTDIALOG_THIRDSORT = "TEXT_SORTDIALOG_SORT2";
    public static final String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3";
    public static final String TEXT_SORTDIALOG_FIFTHSORT = "TEXT_SORTDIALOG_SORT4";
    /**
     * Stigande and Fallande are the two words that TEXT_FDATEXT_SORTDIALOG_SORTORDER names in its
     * help sentence, so renaming either one means editing that sentence as well.
     */
    public static final String TEXT_SORTDIALOG_ASCENDING = "TEXT_SORTDIALOG_ASCENDING";
    public static final String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING";
    /**
     * Boolean filter choices are Markerade objekt for true, Avmarkerade objekt for false and Alla
     * objekt for either. The explanation under TEXT_FDATEXT_BOOLEANFILTER_ITEMS states that the
     * either choice leaves the table data unfiltered.
     */
    public static final String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS";
    public static final String TEXT_BOOLEANFILTER_TRUE = "TEXT_BOOLEANFILTER_TRUE";
    public static final String TEXT_BOOLEANFILTER_FALSE = "TEXT_BOOLEANFILTER_FALSE";
    public static final String TEXT_BOOLEANFILTER_EITHER = "TEXT_BOOLEANFILTER_EITHER";
    /**
     * The header forms Markerat and Avmarkerat are singular and are kept apart from the plural
     * list choices above. ALT_TAG_IMAGE_RADIO_OFF and ALT_TAG_IMAGE_SELECT_OFF use the other form,
     * Omarkerat.
     */
    public static final String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER";
    public static final String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER";
    /**
     * TEXT_SELECTFILTER_ITEM, TEXT_BOOLEANFILTER_ITEMS and TEXT_STATUSINFOFILTER_ITEMS all map to
     * Objekt in this bundle. Each is still its own key, so one can be reworded without touching
     * the others.
     */
    public static final String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM";
    /**
     * Both action-list labels are wrapped in three hyphens on each side, --- Tabellåtgärder ---
     * and --- Välj åtgärd ---. The hyphens and the spaces are part of the stored values.
     */
    public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL";
    public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL";

    public static final String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS";

    /**
     * From here on, FDATEXT and FDATITLE keys come in pairs for one control each. The FDATITLE
     * entry holds a short heading such as Åtgärder. The FDATEXT entry holds one or more full
     * Swedish sentences explaining that control, for example that an action is picked from the
     * list and then run with Gå. Edit a pair together so the heading and the explanation keep
     * describing the same control.
     */
    public static final String TEXT_FDATEXT_ACTIONS = "TEXT_FDATEXT_ACTIONS";
    public static final String TEXT_FDATITLE_ACTIONS = "TEXT_FDATITLE_ACTIONS";
    /**
     * The heading Gå repeats TEXT_ACTIONS_GO_BUTTON. The explanation refers to the drop-down list
     * (listrutan) whose current choice the button carries out, and its value ends with a trailing
     * space.
     */
    public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";
    public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";
    /**
     * The OK and Avbryt headings both include a trailing space. Their explanations draw the
     * contrast between the two buttons: OK saves the data and closes the window, while Avbryt
     * closes it without saving.
     */
    public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
    public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
    public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
    public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_CANCEL_BUTTON";
    /**
     * The match-case explanation says that ticking the box makes the filter tell capital letters
     * from small ones. Its heading repeats the checkbox label from TEXT_STRINGFILTER_MATCHCASE.
     */
    public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";
    public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";
    public static final String TEXT_FDATEXT_STRINGFILTER_TEXT = "TEXT_FDATEXT_STRINGFILTER_TEXT";
    public static final String TEXT_FDATITLE_STRINGFILTER_TEXT = "TEXT_FDATITLE_STRINGFILTER_TEXT";
    /**
     * The condition explanation calls the text box the preceding field (föregående fält), so it
     * assumes the text box is shown before the condition list. Its worked case shows only surnames
     * starting with the letter a.
     */
    public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION";
    public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION = "TEXT_FDATITLE_STRINGFILTER_CONDITION";
    /**
     * Only the first-sort explanation is specific to its level. The second through fifth FDATEXT
     * values hold one identical sentence: the list is sorted by the column chosen in Sortera
     * första and then by the further columns. Rewording that sentence therefore means editing four
     * entries.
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
     * The sort-order heading is Sorteringsordning. Its explanation names the choices Stigande and
     * Fallande, matching TEXT_SORTDIALOG_ASCENDING and TEXT_SORTDIALOG_DESCENDING.
     */
    public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";
    public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER = "TEXT_FDATITLE_SORTDIALOG_SORTORDER";
    public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";
    public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";
    /**
     * The select-filter explanation says the column is filtered by choosing one item of the
     * drop-down list to show. The stored value ends with a trailing space.
     */
    public static final String TEXT_FDATEXT_SELECTFILTER_ITEM = "TEXT_FDATEXT_SELECTFILTER_ITEM";
    public static final String TEXT_FDATITLE_SELECTFILTER_ITEM = "TEXT_FDATITLE_SELECTFILTER_ITEM";
    /**
     * The start-number and end-number explanations are one identical sentence. The condition
     * explanation lists less than, greater than, equal and not equal, plus between two values. It
     * gives showing only values between 1 and 5 as its worked case.
     */
    public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
    public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";
    public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
    public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";
    public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";
    public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";
    /**
     * The date field explanations point to a calendar icon and the time field explanations to a
     * clock icon. Each start and end pair shares identical text. The condition explanation uses 1
     * to 3 July as its example range.
     */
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
     * Previous and next pages are reached through icons, each explained as showing the previous or
     * next set of items. A page number typed into the Sida field is acted on by the separate Gå
     * button under TEXT_FDATITLE_PAGE_GO_BUTTON, whose explanation refers back to that preceding
     * field.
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
     * Single selection is explained as radio buttons (alternativknapp), where only one item can be
     * chosen. Multiple selection is explained as checkboxes (kryssruta), where several can be
     * ticked at once. The matching image texts are under ALT_TAG_IMAGE_RADIO_ON/OFF and
     * ALT_TAG_IMAGE_SELECT_ON/OFF.
     */
    public static final String TEXT_FDATEXT_SINGLE_SELECTION = "TEXT_FDATEXT_SINGLE_SELECTION";
    public static final String TEXT_FDATITLE_SINGLE_SELECTION = "TEXT_FDATITLE_SINGLE_SELECTION";
    public static final String TEXT_FDATEXT_MULTIPLE_SELECTION = "TEXT_FDATEXT_MULTIPLE_SELECTION";
    public static final String TEXT_FDATITLE_MULTIPLE_SELECTION = "TEXT_FDATITLE_MULTIPLE_SELECTION";
    /**
     * The select-all and deselect-all headings, Markera alla and Avmarkera alla, are repeated word
     * for word by ALT_TAG_IMAGE_SELECT_ALL and ALT_TAG_IMAGE_DESELECT_ALL.
     */
    public static final String TEXT_FDATEXT_SELECT_ALL = "TEXT_FDATEXT_SELECT_ALL";
    public static final String TEXT_FDATITLE_SELECT_ALL = "TEXT_FDATITLE_SELECT_ALL";
    public static final String TEXT_FDATEXT_DESELECT_ALL = "TEXT_FDATEXT_DESELECT_ALL";
    public static final String TEXT_FDATITLE_DESELECT_ALL = "TEXT_FDATITLE_DESELECT_ALL";
    /**
     * The show and hide filter-row explanations share their last two sentences. Those sentences
     * say the filters appear under each column header and start out showing the quoted Filter
     * label tied to TEXT_NO_FILTER.
     */
    public static final String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW";
    public static final String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW";
    public static final String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW";
    public static final String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW";
    /**
     * The edit-filter explanation says a click on a column's filter defines that column's filter
     * content. It quotes the same starting Filter text.
     */
    public static final String TEXT_FDATEXT_EDIT_FILTER = "TEXT_FDATEXT_EDIT_FILTER";
    public static final String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER";
    /**
     * The headings run opposite to a first reading of the key names. The APPLY pair is headed
     * Filter av and explains that the icon shows a defined but inactive filter, which a click
     * activates. The UNAPPLY pair is headed Filter på and explains that a click deactivates an
     * active filter. The names follow what a click does, and the headings follow the current
     * state.
     */
    public static final String TEXT_FDATEXT_APPLY_FILTER = "TEXT_FDATEXT_APPLY_FILTER";
    public static final String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER";
    public static final String TEXT_FDATEXT_UNAPPLY_FILTER = "TEXT_FDATEXT_UNAPPLY_FILTER";
    public static final String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER";
    /**
     * Heading Filtrera igen. The explanation says the column's data has been updated and must be
     * filtered again, which a click on the icon does.
     */
    public static final String TEXT_FDATEXT_RECYCLE_FILTER = "TEXT_FDATEXT_RECYCLE_FILTER";
    public static final String TEXT_FDATITLE_RECYCLE_FILTER = "TEXT_FDATITLE_RECYCLE_FILTER";
    /**
     * The clear-filters explanation says every filter returns to its starting Filter text, quoted
     * as in TEXT_NO_FILTER. The clear-sorts explanation says sorting is removed from every column.
     */
    public static final String TEXT_FDATEXT_CLEAR_FILTERS = "TEXT_FDATEXT_CLEAR_FILTERS";
    public static final String TEXT_FDATITLE_CLEAR_FILTERS = "TEXT_FDATITLE_CLEAR_FILTERS";
    public static final String TEXT_FDATEXT_CLEAR_SORTS = "TEXT_FDATEXT_CLEAR_SORTS";
    public static final String TEXT_FDATITLE_CLEAR_SORTS = "TEXT_FDATITLE_CLEAR_SORTS";
    /**
     * The edit-sort explanation says the icon opens a change of the sort conditions for the table
     * columns. Its heading matches ALT_TAG_IMAGE_EDIT_SORT.
     */
    public static final String TEXT_FDATEXT_EDIT_SORT = "TEXT_FDATEXT_EDIT_SORT";
    public static final String TEXT_FDATITLE_EDIT_SORT = "TEXT_FDATITLE_EDIT_SORT";
    /**
     * The collapse explanation states that column headers and the rows showing filter information
     * stay visible while the table content is hidden. The expand explanation says the content is
     * shown again.
     */
    public static final String TEXT_FDATEXT_COLLAPSE_TABLE = "TEXT_FDATEXT_COLLAPSE_TABLE";
    public static final String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE";
    public static final String TEXT_FDATEXT_EXPAND_TABLE = "TEXT_FDATEXT_EXPAND_TABLE";
    public static final String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE";
    /**
     * In this action-bar group each FDATITLE constant is declared before its FDATEXT partner, the
     * reverse of the earlier groups. Declaration order has no effect, because contents_ pairs each
     * entry by key.
     */
    public static final String TEXT_FDATITLE_SHOW_ACTION_BAR = "TEXT_FDATITLE_SHOW_ACTION_BAR";
    public static final String TEXT_FDATEXT_SHOW_ACTION_BAR = "TEXT_FDATEXT_SHOW_ACTION_BAR";
    public static final String TEXT_FDATITLE_HIDE_ACTION_BAR = "TEXT_FDATITLE_HIDE_ACTION_BAR";
    public static final String TEXT_FDATEXT_HIDE_ACTION_BAR = "TEXT_FDATEXT_HIDE_ACTION_BAR";
    public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR = "TEXT_FDATITLE_CLOSE_ACTION_BAR";
    public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR = "TEXT_FDATEXT_CLOSE_ACTION_BAR";
    /**
     * Each sort-state explanation tells what a further click does. Ascending changes to
     * descending, descending changes to ascending, and not sorted changes to ascending. This is
     * the same cycle that the ALT_TAG_IMAGE_SORT texts describe.
     */
    public static final String TEXT_FDATITLE_ASCENDING_SORT = "TEXT_FDATITLE_ASCENDING_SORT";
    public static final String TEXT_FDATEXT_ASCENDING_SORT = "TEXT_FDATEXT_ASCENDING_SORT";
    public static final String TEXT_FDATITLE_DESCENDING_SORT = "TEXT_FDATITLE_DESCENDING_SORT";
    public static final String TEXT_FDATEXT_DESCENDING_SORT = "TEXT_FDATEXT_DESCENDING_SORT";
    public static final String TEXT_FDATITLE_NOT_SORTED = "TEXT_FDATITLE_NOT_SORTED";
    public static final String TEXT_FDATEXT_NOT_SORTED = "TEXT_FDATEXT_NOT_SORTED";

    /**
     * ALT_TAG_IMAGE keys hold short texts for images. Many reuse the wording of the matching
     * FDATITLE headings, for example Föregående sida and Nästa sida for paging.
     */
    public static final String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS";
    public static final String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT";
    /**
     * Radio and checkbox images share the same pair of values: Markerat for on and Omarkerat for
     * off.
     */
    public static final String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON";
    public static final String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF";
    public static final String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON";
    public static final String ALT_TAG_IMAGE_SELECT_OFF = "ALT_TAG_IMAGE_SELECT_OFF";
    /**
     * Boolean images use Sant and Falskt rather than the Markerat wording of the boolean filter
     * headers.
     */
    public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE = "ALT_TAG_IMAGE_BOOLEAN_FALSE";
    public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE = "ALT_TAG_IMAGE_BOOLEAN_TRUE";
    public static final String ALT_TAG_IMAGE_SELECT_ALL = "ALT_TAG_IMAGE_SELECT_ALL";
    public static final String ALT_TAG_IMAGE_DESELECT_ALL = "ALT_TAG_IMAGE_DESELECT_ALL";
    public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
    public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
    /**
     * These texts describe the state the image shows. The APPLY image reads Filtret är inaktivt
     * and the UNAPPLY image reads Filtret är aktivt, consistent with the headings explained at
     * TEXT_FDATITLE_APPLY_FILTER. The RECYCLE image says the filter must be used again.
     */
    public static final String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER";
    public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER = "ALT_TAG_IMAGE_UNAPPLY_FILTER";
    public static final String ALT_TAG_IMAGE_RECYCLE_FILTER = "ALT_TAG_IMAGE_RECYCLE_FILTER";
    public static final String ALT_TAG_IMAGE_CLEAR_FILTERS = "ALT_TAG_IMAGE_CLEAR_FILTERS";
    public static final String ALT_TAG_IMAGE_CLEAR_SORTS = "ALT_TAG_IMAGE_CLEAR_SORTS";
    public static final String ALT_TAG_IMAGE_EDIT_SORT = "ALT_TAG_IMAGE_EDIT_SORT";
    /**
     * Each sort image text names the current order and then, after a dash, the order a click
     * switches to. Together the three texts form the cycle not sorted to ascending, ascending to
     * descending, and descending to ascending.
     */
    public static final String ALT_TAG_IMAGE_SORT_ASCENDING = "ALT_TAG_IMAGE_SORT_ASCENDING";
    public static final String ALT_TAG_IMAGE_SORT_DESCENDING = "ALT_TAG_IMAGE_SORT_DESCENDING";
    public static final String ALT_TAG_IMAGE_NOT_SORTED = "ALT_TAG_IMAGE_NOT_SORTED";
    /**
     * The collapse and expand image texts, Dölj tabell and Visa tabell, match the FDATITLE
     * headings for the same icons.
     */
    public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE = "ALT_TAG_IMAGE_COLLAPSE_TABLE";
    public static final String ALT_TAG_IMAGE_EXPAND_TABLE = "ALT_TAG_IMAGE_EXPAND_TABLE";
    /**
     * The action-bar image texts are identical to the FDATITLE headings for showing, hiding and
     * closing the row action bar.
     */
    public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
    public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
    public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";

    /**
     * ListResourceBundle calls this method to build its lookup map. In each row, element 0 is the
     * String key and element 1 is the value. The method returns the shared static array itself,
     * not a copy, so every call yields the same object.
     */
    @Override
    public Object[][] getContents() {
        return contents_;
    }

    /**
     * Each row is a two-element array of key and Swedish value, and row order does not matter for
     * lookup. The keys are compile-time constants, so this initializer can use them, and it runs
     * before any call to getContents. Two rows with one key would leave only one of them
     * reachable. A null key or value makes ListResourceBundle fail when it loads the rows. Because
     * the values contain non-ASCII letters, the source must be compiled with the encoding it is
     * saved in.
     */
    private static final Object[][] contents_ = {
            {
                    TEXT_STATUS_TOTAL,
                    " Totalt: {0}" },
            {
                    TEXT_STATUS_FILTERED,
                    " Filtrerade: {0}" },
            {
                    TEXT_STATUS_DISPLAYED,
                    " Visade: {0}" },
            {
                    TEXT_STATUS_SELECTED,
                    " Valda: {0}" },
            {
                    TEXT_PAGE_COUNT,
                    "Sidan {0} av {1} " },
            {
                    TEXT_GO_BUTTON,
                    "Gå" },
            {
                    TEXT_ACTIONS_GO_BUTTON,
                    "Gå" },
            {
                    TEXT_OK_BUTTON,
                    "OK" },
            {
                    TEXT_CANCEL_BUTTON,
                    "Avbryt" },
            {
                    TEXT_SELECTION_COLUMN_TITLE,
                    "Välj" },
            {
                    TEXT_NO_FILTER,
                    "Filter" },
            {
                    TEXT_STRINGFILTER_CONTAINS,
                    "Innehåller" },
            {
                    TEXT_STRINGFILTER_NOT_CONTAINED,
                    "Innehåller inte" },
            {
                    TEXT_STRINGFILTER_STARTSWITH,
                    "Börjar med" },
            {
                    TEXT_STRINGFILTER_ENDSWITH,
                    "Slutar med" },
            {
                    TEXT_STRINGFILTER_MATCHCASE,
                    "Matcha gemener/VERSALER" },
            {
                    TEXT_STRINGFILTER_TEXT,
                    "Text" },
            {
                    TEXT_STRINGFILTER_CONDITION,
                    "Villkor" },
            {
                    TEXT_SORTDIALOG_FIRSTSORT,
                    "Sortera första" },
            {
                    TEXT_SORTDIALOG_SECONDSORT,
                    "Sortera andra" },
            {
                    TEXT_SORTDIALOG_THIRDSORT,
                    "Sortera tredje" },
            {
                    TEXT_SORTDIALOG_FOURTHSORT,
                    "Sortera fjärde" },
            {
                    TEXT_SORTDIALOG_FIFTHSORT,
                    "Sortera femte" },
            {
                    TEXT_SORTDIALOG_ASCENDING,
                    "Stigande" },
            {
                    TEXT_SORTDIALOG_DESCENDING,
                    "Fallande" },
            {
                    TEXT_BOOLEANFILTER_ITEMS,
                    "Objekt" },
            {
                    TEXT_BOOLEANFILTER_TRUE,
                    "Markerade objekt" },
            {
                    TEXT_BOOLEANFILTER_FALSE,
                    "Avmarkerade objekt" },
            {
                    TEXT_BOOLEANFILTER_EITHER,
                    "Alla objekt" },
            {
                    TEXT_BOOLEANFILTER_TRUE_HEADER,
                    "Markerat" },
            {
                    TEXT_BOOLEANFILTER_FALSE_HEADER,
                    "Avmarkerat" },
            {
                    TEXT_NUMBERFILTER_CONDITION,
                    "Villkor" },
            {
                    TEXT_NUMBERFILTER_STARTNUMBER,
                    "Siffra" },
            {
                    TEXT_NUMBERFILTER_ENDNUMBER,
                    "Siffra 2" },
            {
                    TEXT_NUMBERFILTER_ALL_NUMBERS,
                    "Alla tal" },
            {
                    TEXT_NUMBERFILTER_LESS_THAN,
                    "Tal mindre än" },
            {
                    TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO,
                    "Tal mindre än eller lika med" },
            {
                    TEXT_NUMBERFILTER_GREATER_THAN,
                    "Tal större än" },
            {
                    TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO,
                    "Tal större än eller lika med" },
            {
                    TEXT_NUMBERFILTER_EQUAL_TO,
                    "Tal lika med" },
            {
                    TEXT_NUMBERFILTER_NOT_EQUAL_TO,
                    "Tal inte lika med" },
            {
                    TEXT_NUMBERFILTER_BETWEEN,
                    "Tal mellan" },
            {
                    TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE,
                    "Tal från och med till och med" },
            {
                    TEXT_DATEFILTER_CONDITION,
                    "Villkor" },
            {
                    TEXT_DATEFILTER_STARTDATE,
                    "Datum" },
            {
                    TEXT_DATEFILTER_ENDDATE,
                    "Datum 2" },
            {
                    TEXT_DATEFILTER_STARTTIME,
                    "Tid" },
            {
                    TEXT_DATEFILTER_ENDTIME,
                    "Tid 2" },
            {
                    TEXT_DATEFILTER_ALL_DATES,
                    "Alla datum" },
            {
                    TEXT_DATEFILTER_BEFORE,
                    "Datum fram till" },
            {
                    TEXT_DATEFILTER_AFTER,
                    "Datum från" },
            {
                    TEXT_DATEFILTER_BETWEEN,
                    "Datum mellan" },
            {
                    TEXT_SELECTFILTER_ITEM,
                    "Objekt" },
            {
                    TEXT_TABLE_ACTIONS_LABEL,
                    "--- Tabellåtgärder ---" },
            {
                    TEXT_TABLE_ACTIONS_SELECT_LABEL,
                    "--- Välj åtgärd ---" },
            {
                    TEXT_STATUSINFOFILTER_ITEMS,
                    "Objekt" },
            {
                    TEXT_FDATITLE_ACTIONS,
                    "Åtgärder" },
            {
                    TEXT_FDATEXT_ACTIONS,
                    "Det här är en lista över åtgärder. När du har valt en åtgärd klickar du på knappen Gå." },
            {
                    TEXT_FDATITLE_ACTIONS_GO_BUTTON,
                    "Gå" },
            {
                    TEXT_FDATEXT_ACTIONS_GO_BUTTON,
                    "Klicka på den här knappen om du vill utföra åtgärden i listrutan. " },
            {
                    TEXT_FDATITLE_OK_BUTTON,
                    "OK " },
            {
                    TEXT_FDATEXT_OK_BUTTON,
                    "Klicka på den här knappen om du vill spara data och stänga fönstret. " },
            {
                    TEXT_FDATITLE_CANCEL_BUTTON,
                    "Avbryt " },
            {
                    TEXT_FDATEXT_CANCEL_BUTTON,
                    "Klicka på den här knappen om du vill stänga fönstret utan att spara data." },
            {
                    TEXT_FDATITLE_STRINGFILTER_MATCHCASE,
                    "Matcha gemener/VERSALER" },
            {
                    TEXT_FDATEXT_STRINGFILTER_MATCHCASE,
                    "Markera den här kryssrutan om du vill skilja mellan stora och små bokstäver." },
            {
                    TEXT_FDATITLE_STRINGFILTER_TEXT,
                    "Text" },
            {
                    TEXT_FDATEXT_STRINGFILTER_TEXT,
                    "Ange text, siffror eller andra tecken som du vill använda i filtreringen av innehållet i tabellkolumnen." },
            {
                    TEXT_FDATITLE_STRINGFILTER_CONDITION,
                    "Villkor" },
            {
                    TEXT_FDATEXT_STRINGFILTER_CONDITION,
                    "Du kan filtrera innehållet i tabellkolumnen genom att ange om data ska innehålla eller inte innehålla, börja med eller sluta med de bokstäver, siffror eller andra tecken som du angav i föregående fält. Du kan till exempel välja att endast visa efternamn som börjar med bokstaven a." },
            {
                    TEXT_FDATITLE_SORTDIALOG_FIRSTSORT,
                    "Sortera första" },
            {
                    TEXT_FDATEXT_SORTDIALOG_FIRSTSORT,
                    "Sorterar efter den första kolumnen." },
            {
                    TEXT_FDATITLE_SORTDIALOG_SECONDSORT,
                    "Sortera andra" },
            {
                    TEXT_FDATEXT_SORTDIALOG_SECONDSORT,
                    "Använd den här rutan om du sorterar efter mer än en kolumn. När listan är sorterad efter kolumn i rutan Sortera första, sorteras listan efter ytterligare kolumner." },
            {
                    TEXT_FDATITLE_SORTDIALOG_THIRDSORT,
                    "Sortera tredje" },
            {
                    TEXT_FDATEXT_SORTDIALOG_THIRDSORT,
                    "Använd den här rutan om du sorterar efter mer än en kolumn. När listan är sorterad efter kolumn i rutan Sortera första, sorteras listan efter ytterligare kolumner." },
            {
                    TEXT_FDATITLE_SORTDIALOG_FOURTHSORT,
                    "Sortera fjärde" },
            {
                    TEXT_FDATEXT_SORTDIALOG_FOURTHSORT,
                    "Använd den här rutan om du sorterar efter mer än en kolumn. När listan är sorterad efter kolumn i rutan Sortera första, sorteras listan efter ytterligare kolumner." },
            {
                    TEXT_FDATITLE_SORTDIALOG_FIFTHSORT,
                    "Sortera femte" },
            {
                    TEXT_FDATEXT_SORTDIALOG_FIFTHSORT,
                    "Använd den här rutan om du sorterar efter mer än en kolumn. När listan är sorterad efter kolumn i rutan Sortera första, sorteras listan efter ytterligare kolumner." },
            {
                    TEXT_FDATITLE_SORTDIALOG_SORTORDER,
                    "Sorteringsordning" },
            {
                    TEXT_FDATEXT_SORTDIALOG_SORTORDER,
                    "Välj i vilken ordning sorteringen ska utföras. Antingen Stigande eller Fallande." },
            {
                    TEXT_FDATITLE_BOOLEANFILTER_ITEMS,
                    "Objekt" },
            {
                    TEXT_FDATEXT_BOOLEANFILTER_ITEMS,
                    "Du kan filtrera innehållet för den här kolumnen genom att visa antingen markerade eller omarkerade objekt. Du kan även välja alla objekt, men med det alternativet filtreras inte data i tabellen." },
            {
                    TEXT_FDATITLE_SELECTFILTER_ITEM,
                    "Objekt" },
            {
                    TEXT_FDATEXT_SELECTFILTER_ITEM,
                    "Du kan filtrera innehållet för den här kolumnen genom att välja att visa ett av objekten i listrutan. " },
            {
                    TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER,
                    "Siffra" },
            {
                    TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER,
                    "Ange den siffra du vill använda för att filtrera innehållet i tabellkolumnen." },
            {
                    TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER,
                    "Siffra 2" },
            {
                    TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER,
                    "Ange den siffra du vill använda för att filtrera innehållet i tabellkolumnen." },
            {
                    TEXT_FDATITLE_NUMBERFILTER_CONDITION,
                    "Villkor" },
            {
                    TEXT_FDATEXT_NUMBERFILTER_CONDITION,
                    "Du kan filtrera innehållet i tabellen genom att välja om du vill visa alla tal eller bara sådana som är mindre än, större än, lika med eller inte lika med angivet värde. Du kan också välja att visa tal mellan två angivna värden.  Du kan till exempel välja att endast visa värden mellan 1 och 5." },
            {
                    TEXT_FDATITLE_DATEFILTER_STARTDATE,
                    "Datum" },
            {
                    TEXT_FDATEXT_DATEFILTER_STARTDATE,
                    "Ange det datum du vill använda för att filtrera innehållet i tabellkolumnen. Klicka på kalenderikonen om du vill ha hjälp." },
            {
                    TEXT_FDATITLE_DATEFILTER_ENDDATE,
                    "Datum 2" },
            {
                    TEXT_FDATEXT_DATEFILTER_ENDDATE,
                    "Ange det datum du vill använda för att filtrera innehållet i tabellkolumnen. Klicka på kalenderikonen om du vill ha hjälp." },
            {
                    TEXT_FDATITLE_DATEFILTER_STARTTIME,
                    "Tid" },
            {
                    TEXT_FDATEXT_DATEFILTER_STARTTIME,
                    "Ange den tid du vill använda för att filtrera innehållet i tabellkolumnen. Klicka på klockikonen om du vill ha hjälp." },
            {
                    TEXT_FDATITLE_DATEFILTER_ENDTIME,
                    "Tid 2" },
            {
                    TEXT_FDATEXT_DATEFILTER_ENDTIME,
                    "Ange den tid du vill använda för att filtrera innehållet i tabellkolumnen. Klicka på klockikonen om du vill ha hjälp." },
            {
                    TEXT_FDATITLE_DATEFILTER_CONDITION,
                    "Villkor" },
            {
                    TEXT_FDATEXT_DATEFILTER_CONDITION,
                    "Du kan filtrera innehållet i tabellkolumnen efter alla datum, fram till eller från ett visst datum eller mellan två angivna datum. Du kan till exempel välja att endast visa data som mottagits mellan 1 och 3 juli." },
            {
                    TEXT_FDATITLE_PREVIOUS,
                    "Föregående sida" },
            {
                    TEXT_FDATEXT_PREVIOUS,
                    "Klicka på den här ikonen om du vill visa tabellinnehållet för föregående uppsättning objekt som visas i tabellen." },
            {
                    TEXT_FDATITLE_PAGE_ENTRY,
                    "Sida" },
            {
                    TEXT_FDATEXT_PAGE_ENTRY,
                    "Om du vill gå till en särskild sida i tabellen anger du ett nummer i det här fältet. När du har angett sidnumret klickar du på Gå." },
            {
                    TEXT_FDATITLE_PAGE_GO_BUTTON,
                    "Gå" },
            {
                    TEXT_FDATEXT_PAGE_GO_BUTTON,
                    "Klicka på den här knappen om vill gå till den tabellsida som du angav i föregående fält." },
            {
                    TEXT_FDATITLE_NEXT,
                    "Nästa sida" },
            {
                    TEXT_FDATEXT_NEXT,
                    "Klicka på den här ikonen om du vill visa tabellinnehållet för nästa uppsättning objekt som visas i tabellen." },
            {
                    TEXT_FDATITLE_SINGLE_SELECTION,
                    "Alternativknapp för enkelt val" },
            {
                    TEXT_FDATEXT_SINGLE_SELECTION,
                    "Klicka på en alternativknapp när du vill välja ett objekt. Du kan endast välja ett objekt." },
            {
                    TEXT_FDATITLE_MULTIPLE_SELECTION,
                    "Kryssruta för flerval" },
            {
                    TEXT_FDATEXT_MULTIPLE_SELECTION,
                    "Markera en kryssruta när du vill välja ett objekt. Det går att markera flera kryssrutor på en gång." },
            {
                    TEXT_FDATITLE_SELECT_ALL,
                    "Markera alla" },
            {
                    TEXT_FDATEXT_SELECT_ALL,
                    "Klicka på den här ikonen om du vill välja alla objekt i tabellen." },
            {
                    TEXT_FDATITLE_DESELECT_ALL,
                    "Avmarkera alla" },
            {
                    TEXT_FDATEXT_DESELECT_ALL,
                    "Klicka på den här ikonen om du vill avmarkera alla valda objekt i tabellen." },
            {
                    TEXT_FDATITLE_SHOW_FILTER_ROW,
                    "Visa filterrad" },
            {
                    TEXT_FDATEXT_SHOW_FILTER_ROW,
                    "Klicka på den här ikonen om du vill lägga till en tabellrad där du kan filtrera tabellinnehåll. Filtren visas under respektive kolumnrubrik. Precis som länken \"Filter\" anger är filtren tomma vid start." },
            {
                    TEXT_FDATITLE_HIDE_FILTER_ROW,
                    "Dölj filterrad" },
            {
                    TEXT_FDATEXT_HIDE_FILTER_ROW,
                    "Klicka på den här ikonen om du vill ta bort en tabellrad som du kan filtrera tabellinnehåll med. Filtren visas under respektive kolumnrubrik. Precis som länken \"Filter\" anger är filtren tomma vid start." },
            {
                    TEXT_FDATITLE_EDIT_FILTER,
                    "Redigera filterinnehåll" },
            {
                    TEXT_FDATEXT_EDIT_FILTER,
                    "De filter som används för kolumnerna visas under kolumnrubriken. Filtren är angivna till \"Filter\" vid start. Klicka på filtret om du vill definiera filterinnehållet för en specifik kolumn." },
            {
                    TEXT_FDATITLE_APPLY_FILTER,
                    "Filter av" },
            {
                    TEXT_FDATEXT_APPLY_FILTER,
                    "Den här ikonen visar att ett filter är inaktivt, det vill säga att ett filter har definierats men att det inte används. Klicka på ikonen om du vill aktivera filtret." },
            {
                    TEXT_FDATITLE_UNAPPLY_FILTER,
                    "Filter på" },
            {
                    TEXT_FDATEXT_UNAPPLY_FILTER,
                    "Den här ikonen visar att ett filter är aktivt. Ett filter är detsamma som en viss vy över objekt i en lista. Klicka på ikonen om du vill avaktivera filtret." },
            {
                    TEXT_FDATITLE_RECYCLE_FILTER,
                    "Filtrera igen" },
            {
                    TEXT_FDATEXT_RECYCLE_FILTER,
                    "Data i den här kolumnen har uppdaterats och måste filtreras igen. Klicka på ikonen för att använda filtret på innehållet i tabellkolumnen." },
            {
                    TEXT_FDATITLE_CLEAR_FILTERS,
                    "Rensa alla filter" },
            {
                    TEXT_FDATEXT_CLEAR_FILTERS,
                    "Klicka på den här ikonen om du vill ta bort innehållet i alla filter. Alla filter återgår då till utgångsläget \"Filter\"." },
            {
                    TEXT_FDATITLE_CLEAR_SORTS,
                    "Rensa all sortering" },
            {
                    TEXT_FDATEXT_CLEAR_SORTS,
                    "Klicka på den här ikonen om du vill ta bort sorteringen för alla kolumner i tabellen." },
            {
                    TEXT_FDATITLE_EDIT_SORT,
                    "Redigera sortering" },
            {
                    TEXT_FDATEXT_EDIT_SORT,
                    "Klicka på den här ikonen om du vill ändra sorteringsvillkoren för tabellkolumnerna." },
            {
                    TEXT_FDATITLE_COLLAPSE_TABLE,
                    "Dölj tabell" },
            {
                    TEXT_FDATEXT_COLLAPSE_TABLE,
                    "Klicka på den här ikonen om du vill dölja tabellinnehållet. Tabellens kolumnrubriker och tabellrader som visar filterinformation döljs inte." },
            {
                    TEXT_FDATITLE_EXPAND_TABLE,
                    "Visa tabell" },
            {
                    TEXT_FDATEXT_EXPAND_TABLE,
                    "Klicka på den här ikonen om du vill visa innehållet i tabellen." },
            {
                    TEXT_FDATITLE_SHOW_ACTION_BAR,
                    "Aktivera åtgärdsfält på raden" },
            {
                    TEXT_FDATEXT_SHOW_ACTION_BAR,
                    "Klicka på den här ikonen om du vill aktivera åtgärdsfält på raden i tabellen." },
            {
                    TEXT_FDATITLE_HIDE_ACTION_BAR,
                    "Avaktivera åtgärdsfält på raden" },
            {
                    TEXT_FDATEXT_HIDE_ACTION_BAR,
                    "Klicka på den här ikonen om du vill avaktivera åtgärdsfält på raden i tabellen." },
            {
                    TEXT_FDATITLE_CLOSE_ACTION_BAR,
                    "Stäng åtgärdsfält på raden" },
            {
                    TEXT_FDATEXT_CLOSE_ACTION_BAR,
                    "Klicka på den här ikonen om du vill stänga åtgärdsfält på raden i tabellen." },
            {
                    TEXT_FDATITLE_ASCENDING_SORT,
                    "Kolumnen är sorterad i stigande ordning" },
            {
                    TEXT_FDATEXT_ASCENDING_SORT,
                    "Ikonen anger att kolumnen är sorterad i stigande ordning. Klicka på ikonen igen om du vill sortera kolumnen i fallande ordning." },
            {
                    TEXT_FDATITLE_DESCENDING_SORT,
                    "Kolumnen är sorterad i fallande ordning" },
            {
                    TEXT_FDATEXT_DESCENDING_SORT,
                    "Ikonen anger att kolumnen är sorterad i fallande ordning. Klicka på ikonen igen om du vill sortera kolumnen i stigande ordning." },
            {
                    TEXT_FDATITLE_NOT_SORTED,
                    "Kolumnen är inte sorterad" },
            {
                    TEXT_FDATEXT_NOT_SORTED,
                    "Ikonen anger att kolumnen inte är sorterad. Klicka på ikonen igen om du vill sortera kolumnen i stigande ordning." },
            {
                    ALT_TAG_IMAGE_PREVIOUS,
                    "Föregående sida" },
            {
                    ALT_TAG_IMAGE_NEXT,
                    "Nästa sida" },
            {
                    ALT_TAG_IMAGE_RADIO_ON,
                    "Markerat" },
            {
                    ALT_TAG_IMAGE_RADIO_OFF,
                    "Omarkerat" },
            {
                    ALT_TAG_IMAGE_SELECT_ON,
                    "Markerat" },
            {
                    ALT_TAG_IMAGE_SELECT_OFF,
                    "Omarkerat" },
            {
                    ALT_TAG_IMAGE_BOOLEAN_FALSE,
                    "Falskt" },
            {
                    ALT_TAG_IMAGE_BOOLEAN_TRUE,
                    "Sant" },
            {
                    ALT_TAG_IMAGE_SELECT_ALL,
                    "Markera alla" },
            {
                    ALT_TAG_IMAGE_DESELECT_ALL,
                    "Avmarkera alla" },
            {
                    ALT_TAG_IMAGE_SHOW_FILTER_ROW,
                    "Visa filterrad" },
            {
                    ALT_TAG_IMAGE_HIDE_FILTER_ROW,
                    "Dölj filterrad" },
            {
                    ALT_TAG_IMAGE_APPLY_FILTER,
                    "Filtret är inaktivt" },
            {
                    ALT_TAG_IMAGE_UNAPPLY_FILTER,
                    "Filtret är aktivt" },
            {
                    ALT_TAG_IMAGE_RECYCLE_FILTER,
                    "Filtret måste användas igen" },
            {
                    ALT_TAG_IMAGE_CLEAR_FILTERS,
                    "Rensa alla filter" },
            {
                    ALT_TAG_IMAGE_CLEAR_SORTS,
                    "Rensa all sortering" },
            {
                    ALT_TAG_IMAGE_EDIT_SORT,
                    "Redigera sortering" },
            {
                    ALT_TAG_IMAGE_SORT_ASCENDING,
                    "Stigande sorteringsordning - klicka om du vill sortera fallande" },
            {
                    ALT_TAG_IMAGE_SORT_DESCENDING,
                    "Fallande sorteringsordning - klicka om du vill sortera stigande" },
            {
                    ALT_TAG_IMAGE_NOT_SORTED,
                    "Ej sorterad - klicka om du vill sortera stigande" },
            {
                    ALT_TAG_IMAGE_COLLAPSE_TABLE,
                    "Dölj tabell" },
            {
                    ALT_TAG_IMAGE_EXPAND_TABLE,
                    "Visa tabell" },
            {
                    ALT_TAG_IMAGE_SHOW_ACTIONBAR,
                    "Aktivera åtgärdsfält på raden" },
            {
                    ALT_TAG_IMAGE_HIDE_ACTIONBAR,
                    "Avaktivera åtgärdsfält på raden" },
            {
                    ALT_TAG_IMAGE_CLOSE_ACTIONBAR,
                    "Stäng åtgärdsfält på raden" },

            {
                    "",
                    "" }
    };
}
