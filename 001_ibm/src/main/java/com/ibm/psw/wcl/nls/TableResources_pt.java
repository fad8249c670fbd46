/*
 * Supplies the Portuguese texts for a table component: status counts, paging, the filter and sort
 * dialogs, the action list, help titles and descriptions, and alternative texts for images. Public
 * string constants name the lookup keys, and a private two-column array pairs each key with its
 * translation. As a ListResourceBundle subclass, the class hands that array to the library through
 * getContents, and the library builds its lookup map from it the first time a key is requested.
 * Lookups pass one of the constants to ResourceBundle.getString or getObject. A key absent here is
 * sought in any parent bundle before MissingResourceException is thrown.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

//*************************************************************************************************
//
//                                                                                     portuguese
//
//*************************************************************************************************

public class TableResources_pt extends ListResourceBundle
{
	/**
	 * Base name for ResourceBundle.getBundle, without this class's _pt suffix. The library appends
	 * language and country suffixes to the base name while searching, so getBundle with this name
	 * and a locale whose language is pt can resolve to this class. Changing the value without
	 * renaming the bundle classes to match breaks that search.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";

	// Keys for toolbar text
	public static final String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL";
	/**
	 * These three values, like TEXT_STATUS_TOTAL above them, are patterns with one {0} slot and a
	 * leading space. The count is substituted wherever the pattern is formatted, so 42 filtered
	 * rows read " Filtrados: 42". A translation that drops {0} loses the number.
	 */
	public static final String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED";
	public static final String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED";
	public static final String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED";
	/**
	 * The value "Página {0} de {1}" takes a page number first and a page count second, so the
	 * arguments 3 and 7 produce "Página 3 de 7". Swapping the slot numbers in a translation swaps
	 * the numbers shown.
	 */
	public static final String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT";
	/**
	 * Both go-button keys map to the same word "Ir" in this table. Because they are separate keys,
	 * another language can label the two buttons differently without a code change.
	 */
	public static final String TEXT_GO_BUTTON = "TEXT_GO_BUTTON";
	public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
	/**
	 * These plain keys carry only the button captions. The help title and description for each
	 * button sit under the matching TEXT_FDATITLE_ and TEXT_FDATEXT_ keys further down.
	 */
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";

	// Key for Selection Column Title
	public static final String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE";

	// Keys for filter text
	public static final String TEXT_NO_FILTER = "TEXT_NO_FILTER";

	/**
	 * Labels for the string filter dialog. TEXT and CONDITION name its two fields, the next four
	 * keys are the entries of the condition list, and MATCHCASE labels the case option. Each
	 * constant's string value is the key written into the table, so renaming a field is harmless,
	 * but editing its value breaks any lookup that still uses the old text.
	 */
	public static final String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT";
	public static final String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION";
	public static final String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS";
	public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED";
	public static final String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH";
	public static final String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH";
	public static final String TEXT_STRINGFILTER_MATCHCASE = "TEXT_STRINGFILTER_MATCHCASE";
	/**
	 * Number filter labels. CONDITION, STARTNUMBER and ENDNUMBER label the inputs ("Condição",
	 * "Número", "Número 2"), and ALL_NUMBERS through BETWEEN_INCLUSIVE are the condition choices.
	 */
	public static final String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION";
	public static final String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER";
	public static final String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER";
	public static final String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS";
	public static final String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN";
	/**
	 * Unlike its neighbours, this constant's value drops the _TO ending, so the bundle key is
	 * "TEXT_NUMBERFILTER_LESS_THAN_EQUAL". Lookups go by the string value, so anything that writes
	 * this key literally must use the shorter form. GREATER_THAN_EQUAL_TO on the next lines keeps
	 * the full name.
	 */
	public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
	public static final String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN";
	public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
	public static final String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO";
	public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
	/**
	 * BETWEEN and BETWEEN_INCLUSIVE are two separate keys. Their Portuguese values differ only by
	 * the added words "e incluindo".
	 */
	public static final String TEXT_NUMBERFILTER_BETWEEN = "TEXT_NUMBERFILTER_BETWEEN";
	public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";
	/**
	 * Date filter labels: start and end date, start and end time, and four condition choices (all
	 * dates, up to, from, between). The values pair "Data" with "Data 2" and "Hora" with "Hora 2",
	 * the same way the number filter pairs its inputs.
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
	 * The sort-level values are indexed from zero, although the field names count from first.
	 * FIRSTSORT is "TEXT_SORTDIALOG_SORT0" and FIFTHSORT is "TEXT_SORTDIALOG_SORT4", so level n
	 * (counting from 1) uses SORT(n-1). Any key built from a prefix and an index must use 0 to 4,
	 * and these values define five levels.
	 */
	public static final String TEXT_SORTDIALOG_FIRSTSORT = "TEXT_SORTDIALOG_SORT0";
	public static final String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1";
	public static final String TEXT_SORTDIALOG_THIRDSORT = "TEXT_SORTDIALOG_SORT2";
	public static final String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3";
	public static final String TEXT_SORTDIALOG_FIFTHSORT = "TEXT_SORTDIALOG_SORT4";
	public static final String TEXT_SORTDIALOG_ASCENDING = "TEXT_SORTDIALOG_ASCENDING";
	public static final String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING";
	/**
	 * Boolean filter. ITEMS labels the field, and TRUE, FALSE and EITHER are the three choices
	 * (selected, unselected, all items). The two HEADER keys give the shorter words "Marcado" and
	 * "Desmarcado".
	 */
	public static final String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS";
	public static final String TEXT_BOOLEANFILTER_TRUE = "TEXT_BOOLEANFILTER_TRUE";
	public static final String TEXT_BOOLEANFILTER_FALSE = "TEXT_BOOLEANFILTER_FALSE";
	public static final String TEXT_BOOLEANFILTER_EITHER = "TEXT_BOOLEANFILTER_EITHER";
	public static final String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER";
	public static final String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER";
	/**
	 * Single label for the select filter's list; the table gives it the value "Item".
	 */
	public static final String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM";
	public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL";
	public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL";
	/**
	 * Same Portuguese word "Itens" as TEXT_BOOLEANFILTER_ITEMS, but a separate key, so either can
	 * be translated on its own.
	 */
	public static final String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS";

	// Keys for action bar fda text
	public static final String TEXT_FDATEXT_ACTIONS = "TEXT_FDATEXT_ACTIONS";
	/**
	 * From here most controls get two keys: TEXT_FDATITLE_ holds a short name and TEXT_FDATEXT_ a
	 * full help sentence. For example, "Botão Ir" is paired with a sentence telling the user to
	 * click it to run the chosen action. Adding a control means adding both constants and both
	 * table rows.
	 */
	public static final String TEXT_FDATITLE_ACTIONS = "TEXT_FDATITLE_ACTIONS";
	public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";
	public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";
	public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
	public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
	public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
	public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_CANCEL_BUTTON";

	// TEXT_STRINGFILTER
	public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";
	public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";
	public static final String TEXT_FDATEXT_STRINGFILTER_TEXT = "TEXT_FDATEXT_STRINGFILTER_TEXT";
	public static final String TEXT_FDATITLE_STRINGFILTER_TEXT = "TEXT_FDATITLE_STRINGFILTER_TEXT";
	public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION";
	public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION = "TEXT_FDATITLE_STRINGFILTER_CONDITION";

	// TEXT_SORTDIALOG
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
	public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";
	public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER = "TEXT_FDATITLE_SORTDIALOG_SORTORDER";

	// TEXT_BOOLEANFILTER
	public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";
	public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";

	// TEXT_SELECTFILTER
	public static final String TEXT_FDATEXT_SELECTFILTER_ITEM = "TEXT_FDATEXT_SELECTFILTER_ITEM";
	public static final String TEXT_FDATITLE_SELECTFILTER_ITEM = "TEXT_FDATITLE_SELECTFILTER_ITEM";

	// TEXT_NUMBERFILTER
	public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
	public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";
	public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
	public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";
	public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";
	public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";

	// TEXT_DATEFILTER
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

	// PREVIOUS PAGE
	public static final String TEXT_FDATEXT_PREVIOUS = "TEXT_FDATEXT_PREVIOUS";
	public static final String TEXT_FDATITLE_PREVIOUS = "TEXT_FDATITLE_PREVIOUS";

	// OTHERS
	public static final String TEXT_FDATEXT_PAGE_ENTRY = "TEXT_FDATEXT_PAGE_ENTRY";
	public static final String TEXT_FDATITLE_PAGE_ENTRY = "TEXT_FDATITLE_PAGE_ENTRY";
	public static final String TEXT_FDATEXT_PAGE_GO_BUTTON = "TEXT_FDATEXT_PAGE_GO_BUTTON";
	public static final String TEXT_FDATITLE_PAGE_GO_BUTTON = "TEXT_FDATITLE_PAGE_GO_BUTTON";
	public static final String TEXT_FDATEXT_NEXT = "TEXT_FDATEXT_NEXT";
	public static final String TEXT_FDATITLE_NEXT = "TEXT_FDATITLE_NEXT";

	/**
	 * Selection help. The single form describes a button that selects exactly one item, and the
	 * multiple form describes check boxes that allow several.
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
	 * The filter-row, edit-filter and clear-filters help texts quote the word "Filtro" in escaped
	 * double quotes. That is the value given to TEXT_NO_FILTER, which the help texts call each
	 * filter's initial label, so a change to one should be copied to the others.
	 */
	public static final String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW";
	public static final String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW";
	public static final String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW";
	public static final String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW";
	public static final String TEXT_FDATEXT_EDIT_FILTER = "TEXT_FDATEXT_EDIT_FILTER";
	public static final String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER";
	/**
	 * The titles describe the current state, while the key names describe the action a click
	 * performs. APPLY_FILTER is titled "Filtro desactivado" (off, click to turn on), and
	 * UNAPPLY_FILTER is titled "Filtro activado". The matching image texts below follow the same
	 * pattern.
	 */
	public static final String TEXT_FDATEXT_APPLY_FILTER = "TEXT_FDATEXT_APPLY_FILTER";
	public static final String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER";
	public static final String TEXT_FDATEXT_UNAPPLY_FILTER = "TEXT_FDATEXT_UNAPPLY_FILTER";
	public static final String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER";
	/**
	 * The RECYCLE_FILTER texts describe reapplying a filter after the column's data has been
	 * updated.
	 */
	public static final String TEXT_FDATEXT_RECYCLE_FILTER = "TEXT_FDATEXT_RECYCLE_FILTER";
	public static final String TEXT_FDATITLE_RECYCLE_FILTER = "TEXT_FDATITLE_RECYCLE_FILTER";
	public static final String TEXT_FDATEXT_CLEAR_FILTERS = "TEXT_FDATEXT_CLEAR_FILTERS";
	public static final String TEXT_FDATITLE_CLEAR_FILTERS = "TEXT_FDATITLE_CLEAR_FILTERS";
	/**
	 * Clearing sorts resets every column, while EDIT_SORT opens the sort criteria; each has a
	 * title and a help sentence.
	 */
	public static final String TEXT_FDATEXT_CLEAR_SORTS = "TEXT_FDATEXT_CLEAR_SORTS";
	public static final String TEXT_FDATITLE_CLEAR_SORTS = "TEXT_FDATITLE_CLEAR_SORTS";
	public static final String TEXT_FDATEXT_EDIT_SORT = "TEXT_FDATEXT_EDIT_SORT";
	public static final String TEXT_FDATITLE_EDIT_SORT = "TEXT_FDATITLE_EDIT_SORT";
	/**
	 * The collapse help states that the column headers and any filter and sort information rows
	 * stay visible while the table body is hidden.
	 */
	public static final String TEXT_FDATEXT_COLLAPSE_TABLE = "TEXT_FDATEXT_COLLAPSE_TABLE";
	public static final String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE";
	public static final String TEXT_FDATEXT_EXPAND_TABLE = "TEXT_FDATEXT_EXPAND_TABLE";
	public static final String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE";
	/**
	 * From here each pair declares the title before the text. Declaration order has no effect on
	 * lookup.
	 */
	public static final String TEXT_FDATITLE_SHOW_ACTION_BAR = "TEXT_FDATITLE_SHOW_ACTION_BAR";
	public static final String TEXT_FDATEXT_SHOW_ACTION_BAR = "TEXT_FDATEXT_SHOW_ACTION_BAR";
	public static final String TEXT_FDATITLE_HIDE_ACTION_BAR = "TEXT_FDATITLE_HIDE_ACTION_BAR";
	public static final String TEXT_FDATEXT_HIDE_ACTION_BAR = "TEXT_FDATEXT_HIDE_ACTION_BAR";
	public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR = "TEXT_FDATITLE_CLOSE_ACTION_BAR";
	public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR = "TEXT_FDATEXT_CLOSE_ACTION_BAR";
	/**
	 * The sort-state pairs are named for the current state, and each text tells what a click does
	 * next: ascending goes to descending, descending to ascending, and unsorted to ascending.
	 */
	public static final String TEXT_FDATITLE_ASCENDING_SORT = "TEXT_FDATITLE_ASCENDING_SORT";
	public static final String TEXT_FDATEXT_ASCENDING_SORT = "TEXT_FDATEXT_ASCENDING_SORT";
	public static final String TEXT_FDATITLE_DESCENDING_SORT = "TEXT_FDATITLE_DESCENDING_SORT";
	public static final String TEXT_FDATEXT_DESCENDING_SORT = "TEXT_FDATEXT_DESCENDING_SORT";
	public static final String TEXT_FDATITLE_NOT_SORTED = "TEXT_FDATITLE_NOT_SORTED";
	public static final String TEXT_FDATEXT_NOT_SORTED = "TEXT_FDATEXT_NOT_SORTED";

   	// Keys for table images
   	public static final String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS";
   	public static final String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT";
   	public static final String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON";
   	public static final String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF";
   	public static final String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON";
   	public static final String ALT_TAG_IMAGE_SELECT_OFF = "ALT_TAG_IMAGE_SELECT_OFF";
	/**
	 * Alternative texts for the boolean images: "Falso" and "Verdadeiro".
	 */
	public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE = "ALT_TAG_IMAGE_BOOLEAN_FALSE";
	public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE = "ALT_TAG_IMAGE_BOOLEAN_TRUE";
   	public static final String ALT_TAG_IMAGE_SELECT_ALL = "ALT_TAG_IMAGE_SELECT_ALL";
   	public static final String ALT_TAG_IMAGE_DESELECT_ALL = "ALT_TAG_IMAGE_DESELECT_ALL";
   	public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
   	public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
   	/**
   	 * As with the help titles, APPLY_FILTER's alternative text states the off state ("Filtro
   	 * inactivo") and UNAPPLY_FILTER's the on state.
   	 */
   	public static final String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER";
   	public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER = "ALT_TAG_IMAGE_UNAPPLY_FILTER";
   	public static final String ALT_TAG_IMAGE_RECYCLE_FILTER = "ALT_TAG_IMAGE_RECYCLE_FILTER";
   	public static final String ALT_TAG_IMAGE_CLEAR_FILTERS = "ALT_TAG_IMAGE_CLEAR_FILTERS";
   	public static final String ALT_TAG_IMAGE_CLEAR_SORTS = "ALT_TAG_IMAGE_CLEAR_SORTS";
   	public static final String ALT_TAG_IMAGE_EDIT_SORT = "ALT_TAG_IMAGE_EDIT_SORT";
   	/**
   	 * Each sort image's text gives the current order and then, after a dash, the order a click
   	 * switches to. It follows the same cycle as the sort help texts above.
   	 */
   	public static final String ALT_TAG_IMAGE_SORT_ASCENDING = "ALT_TAG_IMAGE_SORT_ASCENDING";
   	public static final String ALT_TAG_IMAGE_SORT_DESCENDING = "ALT_TAG_IMAGE_SORT_DESCENDING";
   	public static final String ALT_TAG_IMAGE_NOT_SORTED = "ALT_TAG_IMAGE_NOT_SORTED";
   	public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE = "ALT_TAG_IMAGE_COLLAPSE_TABLE";
   	public static final String ALT_TAG_IMAGE_EXPAND_TABLE = "ALT_TAG_IMAGE_EXPAND_TABLE";
   	/**
   	 * The show and hide texts read "Activar" and "Desactivar barra de acções inline".
   	 * CLOSE_ACTIONBAR has its own wording about closing the inline action toolbar.
   	 */
   	public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
   	public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
   	public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";

	/**
	 * Required by ListResourceBundle. The library calls it when it first needs its lookup map,
	 * puts each row into a map keyed by the first column, and serves later lookups from that map.
	 * It returns the shared static array itself, so every instance and every call sees the same
	 * rows.
	 */
	public Object[][] getContents()
	{
		// Nothing is allocated per call. The array is built once, when the class is initialised,
		// and that happens before any instance exists, so contents_ is set here even though it is
		// declared below this method.
		return contents_;
	}

	/**
	 * Each row is {key, value}: column 0 is one of the constants above and column 1 is the
	 * Portuguese string returned for it. Row order does not matter for lookup because the library
	 * builds a map, and if a key appeared twice, the later row would win. No key or value may be
	 * null; the library throws NullPointerException for a null entry when it builds the map.
	 * Placeholders such as {0} must survive translation, and a double quote inside a value is
	 * escaped as \".
	 */
	private static final Object[][] contents_ = {
	        {TEXT_STATUS_TOTAL, " Total: {0}"},
	        {TEXT_STATUS_FILTERED, " Filtrados: {0}"},
	        {TEXT_STATUS_DISPLAYED, " Apresentados: {0}"},
	        {TEXT_STATUS_SELECTED, " Seleccionados: {0}"},
	        {TEXT_PAGE_COUNT, "Página {0} de {1}"},
	        {TEXT_GO_BUTTON, "Ir"},
	        {TEXT_ACTIONS_GO_BUTTON, "Ir"},
	        {TEXT_OK_BUTTON, "OK"},
	        {TEXT_CANCEL_BUTTON, "Cancelar"},
	        {TEXT_SELECTION_COLUMN_TITLE, "Seleccionar"},
	        {TEXT_NO_FILTER, "Filtro"},
	        {TEXT_STRINGFILTER_CONTAINS, "Contém"},
	        {TEXT_STRINGFILTER_NOT_CONTAINED, "Não contém"},
	        {TEXT_STRINGFILTER_STARTSWITH, "Inicia com"},
	        {TEXT_STRINGFILTER_ENDSWITH, "Termina com"},
	        {TEXT_STRINGFILTER_MATCHCASE, "Maiúsculas/minúsculas"},
	        {TEXT_STRINGFILTER_TEXT, "Texto"},
	        {TEXT_STRINGFILTER_CONDITION, "Condição"},
	        {TEXT_SORTDIALOG_FIRSTSORT, "Primeira sequência"},
	        {TEXT_SORTDIALOG_SECONDSORT, "Segunda sequência"},
	        {TEXT_SORTDIALOG_THIRDSORT, "Terceira sequência"},
	        {TEXT_SORTDIALOG_FOURTHSORT, "Quarta sequência"},
	        {TEXT_SORTDIALOG_FIFTHSORT, "Quinta sequência"},
	        {TEXT_SORTDIALOG_ASCENDING, "Ascendente "},
	        {TEXT_SORTDIALOG_DESCENDING, "Descendente"},
	        {TEXT_BOOLEANFILTER_ITEMS, "Itens"},
	        {TEXT_BOOLEANFILTER_TRUE, "Itens seleccionados"},
	        {TEXT_BOOLEANFILTER_FALSE, "Itens não seleccionados"},
	        {TEXT_BOOLEANFILTER_EITHER, "Todos os itens"},
	        {TEXT_BOOLEANFILTER_TRUE_HEADER, "Marcado"},
	        {TEXT_BOOLEANFILTER_FALSE_HEADER, "Desmarcado"},
	        {TEXT_NUMBERFILTER_CONDITION, "Condição"},
	        {TEXT_NUMBERFILTER_STARTNUMBER, "Número"},
	        {TEXT_NUMBERFILTER_ENDNUMBER, "Número 2"},
	        {TEXT_NUMBERFILTER_ALL_NUMBERS, "Todos os números"},
	        {TEXT_NUMBERFILTER_LESS_THAN, "Números menores que"},
	        {TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO, "Números menores que ou iguais a"},
	        {TEXT_NUMBERFILTER_GREATER_THAN, "Números maiores que"},
	        {TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO, "Números maiores que ou iguais a"},
	        {TEXT_NUMBERFILTER_EQUAL_TO, "Números iguais a"},
	        {TEXT_NUMBERFILTER_NOT_EQUAL_TO, "Números não iguais a"},
	        {TEXT_NUMBERFILTER_BETWEEN, "Números entre"},
	        {TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE, "Números entre e incluindo"},
	        {TEXT_DATEFILTER_CONDITION, "Condição"},
	        {TEXT_DATEFILTER_STARTDATE, "Data"},
	        {TEXT_DATEFILTER_ENDDATE, "Data 2"},
	        {TEXT_DATEFILTER_STARTTIME, "Hora"},
	        {TEXT_DATEFILTER_ENDTIME, "Hora 2"},
	        {TEXT_DATEFILTER_ALL_DATES, "Todas as datas"},
	        {TEXT_DATEFILTER_BEFORE, "Datas até"},
	        {TEXT_DATEFILTER_AFTER, "Datas a partir de"},
	        {TEXT_DATEFILTER_BETWEEN, "Datas entre"},
	        {TEXT_SELECTFILTER_ITEM, "Item"},
	        {TEXT_TABLE_ACTIONS_LABEL, "--- Acções de tabela ---"},
	        {TEXT_TABLE_ACTIONS_SELECT_LABEL, "--- Seleccionar acção---"},
	        {TEXT_STATUSINFOFILTER_ITEMS, "Itens"},
	        {TEXT_FDATITLE_ACTIONS, "Lista de acções"},
	        {TEXT_FDATEXT_ACTIONS, "Trata-se de uma lista de acções. Após ter seleccionado uma acção, faça clique no botão Ir."},
	        {TEXT_FDATITLE_ACTIONS_GO_BUTTON, "Botão Ir"},
	        {TEXT_FDATEXT_ACTIONS_GO_BUTTON, "Faça clique neste botão para executar a acção seleccionada na lista de selecção."},
	        {TEXT_FDATITLE_OK_BUTTON, "Botão OK"},
	        {TEXT_FDATEXT_OK_BUTTON, "Faça clique neste botão para introduzir e guardar os dados e feche a janela."},
	        {TEXT_FDATITLE_CANCEL_BUTTON, "Botão Cancelar"},
	        {TEXT_FDATEXT_CANCEL_BUTTON, "Faça clique neste botão para sair da janela sem introduzir ou guardar os dados."},
	        {TEXT_FDATITLE_STRINGFILTER_MATCHCASE, "Maiúsculas/minúsculas"},
	        {TEXT_FDATEXT_STRINGFILTER_MATCHCASE, "Seleccione esta caixa para distinguir entre os caracteres em maiúsculas e minúsculas."},
	        {TEXT_FDATITLE_STRINGFILTER_TEXT, "Texto"},
	        {TEXT_FDATEXT_STRINGFILTER_TEXT, "Introduza o texto, números ou outros caracteres que pretenda utilizar para filtrar os conteúdos da coluna da tabela."},
	        {TEXT_FDATITLE_STRINGFILTER_CONDITION, "Condição"},
	        {TEXT_FDATEXT_STRINGFILTER_CONDITION, "Pode filtrar os conteúdos da coluna da tabela com base no texto, números ou outros caracteres, introduzidos no campo anterior, contidos ou não nos dados e com os quais inicia ou termina. Por exemplo, pode seleccionar apresentar apenas os apelidos que comecem com a letra a."},
	        {TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, "Primeira sequência"},
	        {TEXT_FDATEXT_SORTDIALOG_FIRSTSORT, "Seleccione a primeira coluna a ordenar."},
	        {TEXT_FDATITLE_SORTDIALOG_SECONDSORT, "Segunda sequência"},
	        {TEXT_FDATEXT_SORTDIALOG_SECONDSORT, "Utilize esta caixa se estiver a ordenar por mais do que uma coluna. Após a lista estar ordenada por coluna na caixa Primeira sequência, a lista é ordenada por colunas adicionais em sequência."},
	        {TEXT_FDATITLE_SORTDIALOG_THIRDSORT, "Terceira sequência"},
	        {TEXT_FDATEXT_SORTDIALOG_THIRDSORT, "Utilize esta caixa se estiver a ordenar por mais do que uma coluna. Após a lista estar ordenada por coluna na caixa Primeira sequência, a lista é ordenada por colunas adicionais em sequência."},
	        {TEXT_FDATITLE_SORTDIALOG_FOURTHSORT, "Quarta sequência"},
	        {TEXT_FDATEXT_SORTDIALOG_FOURTHSORT, "Utilize esta caixa se estiver a ordenar por mais do que uma coluna. Após a lista estar ordenada por coluna na caixa Primeira sequência, a lista é ordenada por colunas adicionais em sequência."},
	        {TEXT_FDATITLE_SORTDIALOG_FIFTHSORT, "Quinta sequência"},
	        {TEXT_FDATEXT_SORTDIALOG_FIFTHSORT, "Utilize esta caixa se estiver a ordenar por mais do que uma coluna. Após a lista estar ordenada por coluna na caixa Primeira sequência, a lista é ordenada por colunas adicionais em sequência."},
	        {TEXT_FDATITLE_SORTDIALOG_SORTORDER, "Ordem da sequência"},
	        {TEXT_FDATEXT_SORTDIALOG_SORTORDER, "Seleccione a ordem na qual a sequência deve ser executada. Ascendente ou descendente."},
	        {TEXT_FDATITLE_BOOLEANFILTER_ITEMS, "Itens"},
	        {TEXT_FDATEXT_BOOLEANFILTER_ITEMS, "Filtre os conteúdo desta coluna seleccionando apresentar os itens seleccionados ou não seleccionados. Pode igualmente seleccionar todos os itens, mas esta opção não filtra nenhum dos dados da tabela."},
	        {TEXT_FDATITLE_SELECTFILTER_ITEM, "Item"},
	        {TEXT_FDATEXT_SELECTFILTER_ITEM, "Filtre o conteúdo desta coluna seleccionando apresentar um dos itens na lista de selecção."},
	        {TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER, "Número"},
	        {TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER, "Introduza o número que pretende utilizar para filtrar os conteúdos da coluna da tabela."},
	        {TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER, "Número2"},
	        {TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER, "Introduza o número que pretende utilizar para filtrar os conteúdos da coluna da tabela."},
	        {TEXT_FDATITLE_NUMBERFILTER_CONDITION, "Condição"},
	        {TEXT_FDATEXT_NUMBERFILTER_CONDITION, "Pode filtrar os conteúdos da coluna da tabela dependendo se pretende ver todos os números ou apenas os menores, maiores que, iguais a, não iguais a ou os entre o valor ou valores especificado(s). Por exemplo, pode seleccionar apresentar apenas os números entre 1 e 5."},
	        {TEXT_FDATITLE_DATEFILTER_STARTDATE, "Data"},
	        {TEXT_FDATEXT_DATEFILTER_STARTDATE, "Introduza a data que pretende utilizar para filtrar os conteúdos da coluna da tabela. Faça clique no ícone de calendário para obter ajuda"},
	        {TEXT_FDATITLE_DATEFILTER_ENDDATE, "Data2"},
	        {TEXT_FDATEXT_DATEFILTER_ENDDATE, "Introduza a data que pretende utilizar para filtrar os conteúdos da coluna da tabela. Faça clique no ícone de calendário para obter ajuda"},
	        {TEXT_FDATITLE_DATEFILTER_STARTTIME, "Hora"},
	        {TEXT_FDATEXT_DATEFILTER_STARTTIME, "Introduza a hora que pretende utilizar para filtrar os conteúdos da coluna da tabela. Faça clique no ícone de relógio para obter ajuda"},
	        {TEXT_FDATITLE_DATEFILTER_ENDTIME, "Hora2"},
	        {TEXT_FDATEXT_DATEFILTER_ENDTIME, "Introduza a hora que pretende utilizar para filtrar os conteúdos da coluna da tabela. Faça clique no ícone de relógio para obter ajuda"},
	        {TEXT_FDATITLE_DATEFILTER_CONDITION, "Condição"},
	        {TEXT_FDATEXT_DATEFILTER_CONDITION, "Pode filtrar os conteúdos da coluna da tabela com base em todas as datas ou apenas as até ou a partir de uma determinada data ou as entre duas datas especificadas. Por exemplo, pode seleccionar apresentar apenas os dados recebidos entre o dia 1 e 3 de Julho."},
	        {TEXT_FDATITLE_PREVIOUS, "Página anterior"},
	        {TEXT_FDATEXT_PREVIOUS, "Faça clique neste ícone para apresentar o conteúdo da tabela do conjunto anterior de itens apresentados na tabela."},
	        {TEXT_FDATITLE_PAGE_ENTRY, "Página"},
	        {TEXT_FDATEXT_PAGE_ENTRY, "Se pretende deslocar-se até uma página específica de dados de tabela, introduza o número da página neste campo. Após ter introduzido o número da página, faça clique em Ir."},
	        {TEXT_FDATITLE_PAGE_GO_BUTTON, "Botão Ir"},
	        {TEXT_FDATEXT_PAGE_GO_BUTTON, "Faça clique neste botão para se deslocar até à página específica de dados de tabela introduzida no campo anterior."},
	        {TEXT_FDATITLE_NEXT, "Página seguinte"},
	        {TEXT_FDATEXT_NEXT, "Faça clique neste ícone para apresentar o conteúdo da tabela do conjunto seguinte de itens apresentados na tabela."},
	        {TEXT_FDATITLE_SINGLE_SELECTION, "Botão para uma selecção única"},
	        {TEXT_FDATEXT_SINGLE_SELECTION, "Faça clique num botão para seleccionar um item. Apenas pode seleccionar um item."},
	        {TEXT_FDATITLE_MULTIPLE_SELECTION, "Caixa de verificação para uma selecção múltipla"},
	        {TEXT_FDATEXT_MULTIPLE_SELECTION, "Faça clique numa caixa de verificação para seleccionar um item. Pode seleccionar mais do que uma caixa de verificação."},
	        {TEXT_FDATITLE_SELECT_ALL, "Seleccionar tudo"},
	        {TEXT_FDATEXT_SELECT_ALL, "Faça clique neste ícone para seleccionar todos os itens na tabela."},
	        {TEXT_FDATITLE_DESELECT_ALL, "Desmarcar tudo"},
	        {TEXT_FDATEXT_DESELECT_ALL, "Faça clique neste ícone para desmarcar todos os itens seleccionados na tabela."},
	        {TEXT_FDATITLE_SHOW_FILTER_ROW, "Mostrar a linha de filtro"},
	        {TEXT_FDATEXT_SHOW_FILTER_ROW, "Faça clique neste ícone para adicionar uma linha de tabela que permita filtrar o conteúdo da tabela. Os filtros são apresentados por baixo dos respectivos cabeçalhos de coluna. Conforme é indicado pela ligação \"Filtro\", estes filtros estão inicialmente em branco. "},
	        {TEXT_FDATITLE_HIDE_FILTER_ROW, "Ocultar a linha de filtro"},
	        {TEXT_FDATEXT_HIDE_FILTER_ROW, "Faça clique neste ícone para remover uma linha de tabela que permita filtrar o conteúdo da tabela. Os filtros são apresentados por baixo dos respectivos cabeçalhos de coluna. Conforme é indicado pela ligação \"Filtro\", estes filtros estão inicialmente em branco. "},
	        {TEXT_FDATITLE_EDIT_FILTER, "Editar o conteúdo do filtro"},
	        {TEXT_FDATEXT_EDIT_FILTER, "Os filtros definidos para cada coluna são apresentados por baixo dos cabeçalhos da coluna. Estes filtros estão inicialmente definidos como \"Filtro\". Faça clique no filtro para definir o conteúdo do filtro para uma coluna específica."},
	        {TEXT_FDATITLE_APPLY_FILTER, "Filtro desactivado"},
	        {TEXT_FDATEXT_APPLY_FILTER, "Este ícone indica que um filtro está inactivo, o que significa que foi definido um filtro, mas que não está em utilização no momento. Para activar o filtro, faça clique neste ícone."},
	        {TEXT_FDATITLE_UNAPPLY_FILTER, "Filtro activado"},
	        {TEXT_FDATEXT_UNAPPLY_FILTER, "Este ícone indica que um filtro está activo. Um filtro é uma vista de itens específica numa lista. Para desactivar o filtro, faça clique neste ícone."},
	        {TEXT_FDATITLE_RECYCLE_FILTER, "Filtro de reciclagem"},
	        {TEXT_FDATEXT_RECYCLE_FILTER, "Os dados nesta coluna foram actualizados e devem ser reciclados através do filtro. Faça clique neste ícone para reaplicar o filtro no conteúdo nesta coluna da tabela."},
	        {TEXT_FDATITLE_CLEAR_FILTERS, "Limpar todos os filtros"},
	        {TEXT_FDATEXT_CLEAR_FILTERS, "Faça clique neste ícone para eliminar o conteúdo de todos os filtros. Todos os filtros voltam para o estado inicial de \"Filtro\"."},
	        {TEXT_FDATITLE_CLEAR_SORTS, "Limpar todas as sequências"},
	        {TEXT_FDATEXT_CLEAR_SORTS, "Faça clique neste ícone para limpar a sequência de todas as colunas da tabela."},
	        {TEXT_FDATITLE_EDIT_SORT, "Editar sequência"},
	        {TEXT_FDATEXT_EDIT_SORT, "Faça clique neste ícone para editar os critérios de sequência das colunas da tabela."},
	        {TEXT_FDATITLE_COLLAPSE_TABLE, "Contrair tabela"},
	        {TEXT_FDATEXT_COLLAPSE_TABLE, "Faça clique neste ícone para ocultar o conteúdo da tabela. Os cabeçalhos de coluna da tabela, juntamente com quaisquer linhas da tabela que apresentam informações sobre filtros e sequências, continuam visíveis."},
	        {TEXT_FDATITLE_EXPAND_TABLE, "Expandir tabela"},
	        {TEXT_FDATEXT_EXPAND_TABLE, "Faça clique neste ícone para apresentar os conteúdos da tabela."},
	        {TEXT_FDATITLE_SHOW_ACTION_BAR, "Activar barra de acções inline"},
	        {TEXT_FDATEXT_SHOW_ACTION_BAR, "Faça clique neste ícone para activar a barra de acções inline na tabela."},
	        {TEXT_FDATITLE_HIDE_ACTION_BAR, "Desactivar barra de acções inline"},
	        {TEXT_FDATEXT_HIDE_ACTION_BAR, "Faça clique neste ícone para desactivar a barra de acções inline na tabela."},
	        {TEXT_FDATITLE_ASCENDING_SORT, "Coluna ordenada por ordem ascendente"},
	        {TEXT_FDATEXT_ASCENDING_SORT, "Este ícone indica que esta coluna está ordenada por ordem ascendente. Para ordenar por ordem descendente, faça clique neste ícone."},
	        {TEXT_FDATITLE_DESCENDING_SORT, "Coluna ordenada por ordem descendente"},
	        {TEXT_FDATEXT_DESCENDING_SORT, "Este ícone indica que esta coluna está ordenada por ordem descendente. Para ordenar por ordem ascendente, faça clique neste ícone."},
	        {TEXT_FDATITLE_NOT_SORTED, "Coluna não ordenada"},
	        {TEXT_FDATEXT_NOT_SORTED, "Este ícone indica que esta coluna não está ordenada. Para ordenar por ordem ascendente, faça clique neste ícone."},

	        {ALT_TAG_IMAGE_PREVIOUS, "Página anterior"},
	        {ALT_TAG_IMAGE_NEXT, "Página seguinte"},
	        {ALT_TAG_IMAGE_RADIO_ON, "Seleccionado"},
	        {ALT_TAG_IMAGE_RADIO_OFF, "Não seleccionado"},
			{ALT_TAG_IMAGE_SELECT_ON, "Seleccionado"},
			{ALT_TAG_IMAGE_SELECT_OFF, "Não seleccionado"},
			{ALT_TAG_IMAGE_BOOLEAN_FALSE, "Falso"},
			{ALT_TAG_IMAGE_BOOLEAN_TRUE, "Verdadeiro"},
			{ALT_TAG_IMAGE_SELECT_ALL, "Seleccionar tudo"},
			{ALT_TAG_IMAGE_DESELECT_ALL, "Desmarcar tudo "},
			{ALT_TAG_IMAGE_SHOW_FILTER_ROW, "Mostrar linha de filtro"},
			{ALT_TAG_IMAGE_HIDE_FILTER_ROW, "Ocultar linha de filtro"},
			{ALT_TAG_IMAGE_APPLY_FILTER, "Filtro inactivo"},
			{ALT_TAG_IMAGE_UNAPPLY_FILTER, "Filtro activo"},
			{ALT_TAG_IMAGE_RECYCLE_FILTER, "Filtro deve ser reciclado"},
			{ALT_TAG_IMAGE_CLEAR_FILTERS, "Limpar todos os filtros"},
			{ALT_TAG_IMAGE_CLEAR_SORTS, "Limpar todas as sequências"},
			{ALT_TAG_IMAGE_EDIT_SORT, "Editar sequência"},
			{ALT_TAG_IMAGE_SORT_ASCENDING, "Ordem ascendente - Faça clique para ordenar por Ordem descendente"},
			{ALT_TAG_IMAGE_SORT_DESCENDING,"Ordem descendente - Faça clique para ordenar por Ordem ascendente"},
			{ALT_TAG_IMAGE_NOT_SORTED, "Não ordenado - Faça clique para ordenar por Ordem ascendente"},
	        {ALT_TAG_IMAGE_COLLAPSE_TABLE, "Contrair tabela"},
	        {ALT_TAG_IMAGE_EXPAND_TABLE, "Expandir tabela"},
	        {ALT_TAG_IMAGE_SHOW_ACTIONBAR, "Activar barra de acções inline"},
	        {ALT_TAG_IMAGE_HIDE_ACTIONBAR, "Desactivar barra de acções inline"},
	        {ALT_TAG_IMAGE_CLOSE_ACTIONBAR, "Fechar barra de ferramentas de acções inline"},
			{"",""},
	};
}
