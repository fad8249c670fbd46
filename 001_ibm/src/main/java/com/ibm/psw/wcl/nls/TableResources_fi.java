/*
 * Supplies the Finnish text for a table component: status bar counts, paging, the string, number,
 * date, boolean and selection filter menus, the sort dialog, short titles paired with longer help
 * messages, and image alt text. The String constants other than BUNDLENAME act as lookup keys, and
 * most of them appear as the first element of a two-element row in the private contents_ array,
 * whose second element is the Finnish value. getContents hands that array to the
 * ListResourceBundle machinery, which reads it when the bundle is first queried and then answers
 * getString and getObject from the resulting map. Some values hold MessageFormat-style
 * placeholders such as {0} that the caller must fill in before display.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle reaches this class by appending the locale suffix _fi to the base name
 * in BUNDLENAME, so the class name has to keep exactly that form for Finnish lookups to find it.
 * The class keeps no instance state, and every instance reads the same static array.
 */
public class TableResources_fi extends ListResourceBundle {

	/**
	 * Returns the shared static array itself rather than a copy, so a change a caller makes to any
	 * row is seen by every later caller of this method. ListResourceBundle expects each row to
	 * hold a String key and a non-null value and fails while loading otherwise. If a key string
	 * appears in two rows, only one value can survive in the lookup map, so keys must stay unique.
	 * A key missing from the array is looked up in the parent bundle chain, and getString throws
	 * MissingResourceException when no bundle in that chain has it.
	 */
	public Object[][] getContents() {
		return contents_;
	}

	/**
	 * The base name to pass to ResourceBundle.getBundle together with a locale. For a Finnish
	 * locale the lookup resolves to this class through its _fi suffix. The constant is not itself
	 * a key in contents_, so it is only used to locate the bundle.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";

	// Shared Text Keys

	public static final String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL";

	/**
	 * Like TEXT_STATUS_TOTAL, the Finnish value begins with a space and has one placeholder.
	 * Formatting it with 12 gives " Suodatettu: 12", and the leading space reaches the output
	 * unless the caller trims it.
	 */
	public static final String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED";

	/**
	 * The value " Näytetty: {0}" (displayed) follows the same one-placeholder, leading-space
	 * pattern as the other status keys.
	 */
	public static final String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED";

	/**
	 * Maps to " Valittu: {0}" (selected). With the argument 3 it reads " Valittu: 3".
	 */
	public static final String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED";

	/**
	 * Takes two arguments: {0} is placed before the slash and {1} after it, so the arguments 2 and
	 * 7 render as "Sivu 2/7". Passing only one argument to MessageFormat leaves the literal text
	 * {1} in the output.
	 */
	public static final String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT";

	/**
	 * This key and TEXT_ACTIONS_GO_BUTTON map to the same Finnish word with a trailing space,
	 * "Siirry " (go). Keeping two keys lets the two buttons be worded differently without changing
	 * any caller.
	 */
	public static final String TEXT_GO_BUTTON = "TEXT_GO_BUTTON";

	public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";

	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";

	/**
	 * "Peruuta" (cancel) is also embedded in the help title "Peruuta-painike" under
	 * TEXT_FDATITLE_CANCEL_BUTTON, and "OK" in "OK-painike", so a change to either button word
	 * should be mirrored in those titles.
	 */
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";

	/**
	 * Heads the selection column with "Valitse" (select), the same imperative that opens several
	 * of the help texts further down.
	 */
	public static final String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE";

	/**
	 * The word "Suodatin" (filter) is what an unfiltered column shows. The help texts for showing
	 * the filter row, editing a filter and clearing filters all refer back to this exact word as
	 * the default state, so rewording it means rewording those texts as well.
	 */
	public static final String TEXT_NO_FILTER = "TEXT_NO_FILTER";

	// ****String filter menu items Keys ****
	public static final String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT";

	/**
	 * Labels the string filter's condition list as "Ehto" (condition). The number and date filters
	 * map their condition keys to the same word, but each keeps its own key so the three can
	 * diverge.
	 */
	public static final String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION";

	/**
	 * Four string-match conditions follow: contains, does not contain ("Ei sisällä"), starts with
	 * ("Ensimmäiset merkit", first characters) and ends with ("Viimeiset merkit", last
	 * characters).
	 */
	public static final String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS";

	public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED";

	public static final String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH";

	public static final String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH";

	/**
	 * "Sama kirjainkoko" (same letter case) labels the case-sensitivity option. The help text
	 * under TEXT_FDATEXT_STRINGFILTER_MATCHCASE explains that ticking it makes upper and lower
	 * case count as different.
	 */
	public static final String TEXT_STRINGFILTER_MATCHCASE = "TEXT_STRINGFILTER_MATCHCASE";

	// ****Sort menu items Keys ****
	public static final String TEXT_SORTDIALOG_FIRSTSORT = "TEXT_SORTDIALOG_SORT0";

	/**
	 * The key strings for the five sort levels are numbered from zero, SORT0 to SORT4, while the
	 * constant names count from FIRST to FIFTH; this second level is therefore stored under
	 * "TEXT_SORTDIALOG_SORT1". Lookups match the string, so renaming a constant is harmless, but
	 * editing the string changes the key that every locale bundle for this base name has to use.
	 */
	public static final String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1";

	public static final String TEXT_SORTDIALOG_THIRDSORT = "TEXT_SORTDIALOG_SORT2";

	public static final String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3";

	/**
	 * The fifth and last sort level defined here, SORT4. A sixth level would need both a new key
	 * constant and a new row in contents_.
	 */
	public static final String TEXT_SORTDIALOG_FIFTHSORT = "TEXT_SORTDIALOG_SORT4";

	/**
	 * The two sort directions are "Nouseva" (ascending) and "Laskeva" (descending). The help text
	 * under TEXT_FDATEXT_SORTDIALOG_SORTORDER names the same two words, so they should stay in
	 * step.
	 */
	public static final String TEXT_SORTDIALOG_ASCENDING = "TEXT_SORTDIALOG_ASCENDING";

	public static final String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING";

	// ****boolean filter menu items Keys ****
	public static final String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS";
	
	/**
	 * TRUE maps to "Valitut kohteet" (selected items) and FALSE to "Valitsemattomat kohteet"
	 * (unselected items), so the boolean filter is worded in terms of selection. The boolean image
	 * alt texts use "Tosi" and "Epätosi" (true and false) instead.
	 */
	public static final String TEXT_BOOLEANFILTER_TRUE = "TEXT_BOOLEANFILTER_TRUE";

	public static final String TEXT_BOOLEANFILTER_FALSE = "TEXT_BOOLEANFILTER_FALSE";

	/**
	 * EITHER maps to "Kaikki kohteet" (all items). The boolean filter help text states that this
	 * choice does not filter the table at all.
	 */
	public static final String TEXT_BOOLEANFILTER_EITHER = "TEXT_BOOLEANFILTER_EITHER";

	/**
	 * The HEADER variants drop the word "kohteet" and give the shorter labels "Valitut" and
	 * "Valitsemattomat".
	 */
	public static final String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER";

	public static final String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER";

	// **** selection filter menu items Keys ****
	public static final String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM";


	// **** table actions popup Keys *******
	public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL";

	/**
	 * Both action-list labels carry their surrounding dashes inside the value itself: "---
	 * Taulukkotoiminnot ---" (table actions) and "--- Valitse toiminto ---" (select an action).
	 */
	public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL";

	// **** status bar filter menu items Keys ****
	public static final String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS";

	// **** Number filter menu items Keys ****
	public static final String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION";

	/**
	 * The start number label "Numero " has a trailing space. The end number label is "Numero 2"
	 * and names the second bound used by the between conditions.
	 */
	public static final String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER";

	public static final String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER";

	public static final String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS";

	/**
	 * The comparison conditions from LESS_THAN to NOT_EQUAL_TO are full phrases of the form
	 * "Numerot, jotka ovat ... kuin" (numbers that are ... than), which read as the lead-in to the
	 * number the user enters.
	 */
	public static final String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN";

	/**
	 * This key string ends in _EQUAL, not _EQUAL_TO as the constant name and the GREATER_THAN
	 * counterpart do. Any bundle for another locale has to use "TEXT_NUMBERFILTER_LESS_THAN_EQUAL"
	 * for this message to be found.
	 */
	public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";

	public static final String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN";

	public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";

	public static final String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO";

	public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";

	/**
	 * BETWEEN ("Numerot väliltä") and BETWEEN_INCLUSIVE ("Numerot välillä ja mukaan lukien",
	 * between and including) are separate conditions, and only the second text says that the
	 * bounds themselves count.
	 */
	public static final String TEXT_NUMBERFILTER_BETWEEN = "TEXT_NUMBERFILTER_BETWEEN";

	public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";

	// **** Date filter menu items Keys ****
	public static final String TEXT_DATEFILTER_CONDITION = "TEXT_DATEFILTER_CONDITION";

	/**
	 * The date filter mirrors the number filter's start and end pair: "Päivämäärä" and "Päivämäärä
	 * 2" for dates, then "Aika" and "Aika 2" for times.
	 */
	public static final String TEXT_DATEFILTER_STARTDATE = "TEXT_DATEFILTER_STARTDATE";

	public static final String TEXT_DATEFILTER_ENDDATE = "TEXT_DATEFILTER_ENDDATE";

	public static final String TEXT_DATEFILTER_STARTTIME = "TEXT_DATEFILTER_STARTTIME";

	public static final String TEXT_DATEFILTER_ENDTIME = "TEXT_DATEFILTER_ENDTIME";

	/**
	 * The date conditions are all dates, before ("Päivämäärät ennen"), after ("Päivämäärät
	 * jälkeen") and between ("Päivämäärät välillä"). Unlike numbers, dates have no separate
	 * inclusive-between condition.
	 */
	public static final String TEXT_DATEFILTER_ALL_DATES = "TEXT_DATEFILTER_ALL_DATES";

	public static final String TEXT_DATEFILTER_BEFORE = "TEXT_DATEFILTER_BEFORE";

	public static final String TEXT_DATEFILTER_AFTER = "TEXT_DATEFILTER_AFTER";

	public static final String TEXT_DATEFILTER_BETWEEN = "TEXT_DATEFILTER_BETWEEN";


	// ************* focus Dialog Adapter Strings ******************//
	// actions popup Keys
	public static final String TEXT_FDATITLE_ACTIONS = "TEXT_FDATITLE_ACTIONS";
	
	/**
	 * FDATITLE and FDATEXT keys come in pairs for one element: the title is a short name and the
	 * text is a help message of one to three sentences. Here "Toimintoluettelo" (action list) is
	 * paired with instructions to pick an action and click Siirry. Many help texts end with a
	 * trailing space.
	 */
	public static final String TEXT_FDATEXT_ACTIONS = "TEXT_FDATEXT_ACTIONS";

	public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";
	
	/**
	 * The help text tells the user to click this button to run the action chosen from the
	 * drop-down list. The same title, "Siirry-painike", is also used for
	 * TEXT_FDATITLE_PAGE_GO_BUTTON.
	 */
	public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";

	// sort dialog Keys
	public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
	
	/**
	 * The OK help says clicking enters and saves the data and closes the window. The Cancel help
	 * states the opposite: the window is left without entering or saving anything.
	 */
	public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";

	public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_CANCEL_BUTTON";
	
	public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";

	// String filter menu items Keys
	public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";

	public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";
	
	public static final String TEXT_FDATITLE_STRINGFILTER_TEXT = "TEXT_FDATITLE_STRINGFILTER_TEXT";
	
	/**
	 * Help for the string filter text field: type the text, numbers or other characters by which
	 * to filter the column's contents.
	 */
	public static final String TEXT_FDATEXT_STRINGFILTER_TEXT = "TEXT_FDATEXT_STRINGFILTER_TEXT";
	
	public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION = "TEXT_FDATITLE_STRINGFILTER_CONDITION";
	
	/**
	 * The condition help lists contains, does not contain, starts with and ends with, and gives an
	 * example of showing only surnames that begin with the letter a.
	 */
	public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION";

	// Sort menu items Keys
	public static final String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT = "TEXT_FDATITLE_SORTDIALOG_SORT0";
	
	/**
	 * The help keys for the sort levels also number their strings from SORT0, in the same way as
	 * TEXT_SORTDIALOG_FIRSTSORT through FIFTHSORT.
	 */
	public static final String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT = "TEXT_FDATEXT_SORTDIALOG_SORT0";
	
	public static final String TEXT_FDATITLE_SORTDIALOG_SECONDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT1";

	/**
	 * The second through fifth levels share one identical Finnish help text, which explains that
	 * the list is sorted by the first box's column and then by the others in order. A change to
	 * that wording has to be made in all four rows of contents_.
	 */
	public static final String TEXT_FDATEXT_SORTDIALOG_SECONDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT1";
	
	public static final String TEXT_FDATITLE_SORTDIALOG_THIRDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT2";
	
	public static final String TEXT_FDATEXT_SORTDIALOG_THIRDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT2";
	
	public static final String TEXT_FDATITLE_SORTDIALOG_FOURTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT3";
	
	public static final String TEXT_FDATEXT_SORTDIALOG_FOURTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT3";
	
	public static final String TEXT_FDATITLE_SORTDIALOG_FIFTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT4";
	
	public static final String TEXT_FDATEXT_SORTDIALOG_FIFTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT4";

	public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER = "TEXT_FDATITLE_SORTDIALOG_SORTORDER";

	/**
	 * The sort order help asks the user to choose the order, descending or ascending, using the
	 * same words as the two direction labels above.
	 */
	public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";
	
	// boolean filter menu items Keys
	public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";
	
	/**
	 * The boolean filter help explains choosing selected or unselected items, and notes that
	 * choosing all items leaves the table unfiltered.
	 */
	public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";

	// selection filter menu items Keys
	public static final String TEXT_FDATITLE_SELECTFILTER_ITEM = "TEXT_FDATITLE_SELECTFILTER_ITEM";
	
	/**
	 * The selection filter help asks the user to pick one item from the drop-down list to show.
	 */
	public static final String TEXT_FDATEXT_SELECTFILTER_ITEM = "TEXT_FDATEXT_SELECTFILTER_ITEM";

	//Number filter menu items Keys
	public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";

	public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
	
	public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";

	/**
	 * The start and end number help texts are word for word the same. Only the titles tell the two
	 * fields apart.
	 */
	public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
	
	public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";

	/**
	 * The number condition help names every comparison listed above and gives the example of
	 * showing only numbers between 1 and 5.
	 */
	public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";
	
	// Date filter menu items Keys
	public static final String TEXT_FDATITLE_DATEFILTER_STARTDATE = "TEXT_FDATITLE_DATEFILTER_STARTDATE";
	
	/**
	 * Both date help texts point to a calendar icon for picking a date, and the two time help
	 * texts point to a clock icon for picking a time.
	 */
	public static final String TEXT_FDATEXT_DATEFILTER_STARTDATE = "TEXT_FDATEXT_DATEFILTER_STARTDATE";
	
	public static final String TEXT_FDATITLE_DATEFILTER_ENDDATE = "TEXT_FDATITLE_DATEFILTER_ENDDATE";
	
	public static final String TEXT_FDATEXT_DATEFILTER_ENDDATE = "TEXT_FDATEXT_DATEFILTER_ENDDATE";
	
	public static final String TEXT_FDATITLE_DATEFILTER_STARTTIME = "TEXT_FDATITLE_DATEFILTER_STARTTIME";
	
	public static final String TEXT_FDATEXT_DATEFILTER_STARTTIME = "TEXT_FDATEXT_DATEFILTER_STARTTIME";

	public static final String TEXT_FDATITLE_DATEFILTER_ENDTIME = "TEXT_FDATITLE_DATEFILTER_ENDTIME";
	
	public static final String TEXT_FDATEXT_DATEFILTER_ENDTIME = "TEXT_FDATEXT_DATEFILTER_ENDTIME";
	
	public static final String TEXT_FDATITLE_DATEFILTER_CONDITION = "TEXT_FDATITLE_DATEFILTER_CONDITION";

	/**
	 * The date condition help covers all dates, after, before and between two dates, with the
	 * example of showing only the data between June 1 and June 3.
	 */
	public static final String TEXT_FDATEXT_DATEFILTER_CONDITION = "TEXT_FDATEXT_DATEFILTER_CONDITION";

	// Paging Keys
	public static final String TEXT_FDATITLE_PREVIOUS = "TEXT_FDATITLE_PREVIOUS";

	/**
	 * The previous-page help text pairs with the title "Edellinen sivu", which
	 * ALT_TAG_IMAGE_PREVIOUS also uses.
	 */
	public static final String TEXT_FDATEXT_PREVIOUS = "TEXT_FDATEXT_PREVIOUS";

	public static final String TEXT_FDATITLE_PAGE_ENTRY = "TEXT_FDATITLE_PAGE_ENTRY";

	/**
	 * The page entry help tells the user to type a page number and then click Siirry, which ties
	 * it to the button described by TEXT_FDATEXT_PAGE_GO_BUTTON.
	 */
	public static final String TEXT_FDATEXT_PAGE_ENTRY = "TEXT_FDATEXT_PAGE_ENTRY";

	public static final String TEXT_FDATITLE_PAGE_GO_BUTTON = "TEXT_FDATITLE_PAGE_GO_BUTTON";

	public static final String TEXT_FDATEXT_PAGE_GO_BUTTON = "TEXT_FDATEXT_PAGE_GO_BUTTON";

	public static final String TEXT_FDATITLE_NEXT = "TEXT_FDATITLE_NEXT";

	public static final String TEXT_FDATEXT_NEXT = "TEXT_FDATEXT_NEXT";

	// Image Keys
	public static final String TEXT_FDATITLE_SINGLE_SELECTION = "TEXT_FDATITLE_SINGLE_SELECTION";

	/**
	 * The single-selection help says only one item can be chosen with the radio button. The
	 * multiple-selection help says several check boxes may be ticked.
	 */
	public static final String TEXT_FDATEXT_SINGLE_SELECTION = "TEXT_FDATEXT_SINGLE_SELECTION";

	public static final String TEXT_FDATITLE_MULTIPLE_SELECTION = "TEXT_FDATITLE_MULTIPLE_SELECTION";

	public static final String TEXT_FDATEXT_MULTIPLE_SELECTION = "TEXT_FDATEXT_MULTIPLE_SELECTION";

	public static final String TEXT_FDATITLE_SELECT_ALL = "TEXT_FDATITLE_SELECT_ALL";

	public static final String TEXT_FDATEXT_SELECT_ALL = "TEXT_FDATEXT_SELECT_ALL";

	public static final String TEXT_FDATITLE_DESELECT_ALL = "TEXT_FDATITLE_DESELECT_ALL";

	public static final String TEXT_FDATEXT_DESELECT_ALL = "TEXT_FDATEXT_DESELECT_ALL";

	public static final String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW";

	/**
	 * The show and hide filter row help both mention that, by default, no filter is in use, as the
	 * "Suodatin" link shows. That link word is the value of TEXT_NO_FILTER.
	 */
	public static final String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW";

	public static final String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW";

	public static final String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW";

	public static final String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER";

	public static final String TEXT_FDATEXT_EDIT_FILTER = "TEXT_FDATEXT_EDIT_FILTER";

	/**
	 * The key names the action a click performs, while the Finnish text describes the current
	 * state. APPLY_FILTER reads "Suodatin ei käytössä" (filter not in use), and its help says
	 * clicking turns the filter on. UNAPPLY_FILTER reads "Suodatin käytössä" (filter in use), and
	 * clicking turns it off.
	 */
	public static final String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER";

	public static final String TEXT_FDATEXT_APPLY_FILTER = "TEXT_FDATEXT_APPLY_FILTER";

	public static final String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER";

	public static final String TEXT_FDATEXT_UNAPPLY_FILTER = "TEXT_FDATEXT_UNAPPLY_FILTER";

	/**
	 * The recycle help says the column's data has been updated and must pass through the filter
	 * again, and that clicking applies the filter to the column.
	 */
	public static final String TEXT_FDATITLE_RECYCLE_FILTER = "TEXT_FDATITLE_RECYCLE_FILTER";

	public static final String TEXT_FDATEXT_RECYCLE_FILTER = "TEXT_FDATEXT_RECYCLE_FILTER";

	/**
	 * The clear-filters help says every filter is emptied and returns to the default "Suodatin"
	 * state.
	 */
	public static final String TEXT_FDATITLE_CLEAR_FILTERS = "TEXT_FDATITLE_CLEAR_FILTERS";

	public static final String TEXT_FDATEXT_CLEAR_FILTERS = "TEXT_FDATEXT_CLEAR_FILTERS";
	
	public static final String TEXT_FDATITLE_CLEAR_SORTS = "TEXT_FDATITLE_CLEAR_SORTS";

	public static final String TEXT_FDATEXT_CLEAR_SORTS = "TEXT_FDATEXT_CLEAR_SORTS";

	public static final String TEXT_FDATITLE_EDIT_SORT = "TEXT_FDATITLE_EDIT_SORT";

	public static final String TEXT_FDATEXT_EDIT_SORT = "TEXT_FDATEXT_EDIT_SORT";


	/**
	 * The collapse help says the table contents are hidden while the column headers and the rows
	 * holding sort and filter information stay visible.
	 */
	public static final String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE";

	public static final String TEXT_FDATEXT_COLLAPSE_TABLE = "TEXT_FDATEXT_COLLAPSE_TABLE";

	public static final String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE";

	public static final String TEXT_FDATEXT_EXPAND_TABLE = "TEXT_FDATEXT_EXPAND_TABLE";

	/**
	 * SHOW maps to "Ota toimintopalkki käyttöön" (enable the action bar) and HIDE to "Poista
	 * toimintopalkki käytöstä" (disable it). The matching alt tags use the same wording.
	 */
	public static final String TEXT_FDATITLE_SHOW_ACTION_BAR = "TEXT_FDATITLE_SHOW_ACTION_BAR";

	public static final String TEXT_FDATEXT_SHOW_ACTION_BAR = "TEXT_FDATEXT_SHOW_ACTION_BAR";

	public static final String TEXT_FDATITLE_HIDE_ACTION_BAR = "TEXT_FDATITLE_HIDE_ACTION_BAR";

	public static final String TEXT_FDATEXT_HIDE_ACTION_BAR = "TEXT_FDATEXT_HIDE_ACTION_BAR";

	public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR = "TEXT_FDATITLE_CLOSE_ACTION_BAR";

	public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR = "TEXT_FDATEXT_CLOSE_ACTION_BAR";

	/**
	 * The three sort-state icons form a cycle: ascending changes to descending on click,
	 * descending changes to ascending, and not sorted changes to ascending. Each help text states
	 * the current state first and then what a click does.
	 */
	public static final String TEXT_FDATITLE_ASCENDING_SORT = "TEXT_FDATITLE_ASCENDING_SORT";

	public static final String TEXT_FDATEXT_ASCENDING_SORT = "TEXT_FDATEXT_ASCENDING_SORT";

	public static final String TEXT_FDATITLE_DESCENDING_SORT = "TEXT_FDATITLE_DESCENDING_SORT";

	public static final String TEXT_FDATEXT_DESCENDING_SORT = "TEXT_FDATEXT_DESCENDING_SORT";

	public static final String TEXT_FDATITLE_NOT_SORTED = "TEXT_FDATITLE_NOT_SORTED";

	public static final String TEXT_FDATEXT_NOT_SORTED = "TEXT_FDATEXT_NOT_SORTED";
	

	// ************* End focus Dialog Adapter Strings ******************//

	// ************* ALT Tag Strings ******************//

	public static final String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS";

	/**
	 * The alt tags are short phrases for image alt text. The previous and next entries reuse the
	 * wording of the page-navigation help titles.
	 */
	public static final String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT";

	/**
	 * The radio and check-box images share the same pair of values, "Valittu" (selected) and "Ei
	 * valittu" (not selected).
	 */
	public static final String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON";

	public static final String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF";

	public static final String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON";

	public static final String ALT_TAG_IMAGE_SELECT_OFF = "ALT_TAG_IMAGE_SELECT_OFF";

    /**
     * Unlike the boolean filter menu, which speaks of selected items, the boolean images are
     * labelled "Epätosi" (false) and "Tosi" (true).
     */
    public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE = "ALT_TAG_IMAGE_BOOLEAN_FALSE";

    public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE = "ALT_TAG_IMAGE_BOOLEAN_TRUE";

	public static final String ALT_TAG_IMAGE_SELECT_ALL = "ALT_TAG_IMAGE_SELECT_ALL";

	public static final String ALT_TAG_IMAGE_DESELECT_ALL = "ALT_TAG_IMAGE_DESELECT_ALL";

	public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";

	public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";

	/**
	 * This follows the same inversion as the apply and unapply help titles: the apply image reads
	 * "Suodatin ei ole käytössä" (filter not in use) and the unapply image reads "Suodatin on
	 * käytössä" (filter in use).
	 */
	public static final String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER";

	public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER = "ALT_TAG_IMAGE_UNAPPLY_FILTER";

	/**
	 * Maps to "Suodatin täytyy kierrättää" (the filter must be recycled), which matches the state
	 * described by the recycle help text.
	 */
	public static final String ALT_TAG_IMAGE_RECYCLE_FILTER = "ALT_TAG_IMAGE_RECYCLE_FILTER";

	public static final String ALT_TAG_IMAGE_CLEAR_FILTERS = "ALT_TAG_IMAGE_CLEAR_FILTERS";

	public static final String ALT_TAG_IMAGE_CLEAR_SORTS = "ALT_TAG_IMAGE_CLEAR_SORTS";
	
	public static final String ALT_TAG_IMAGE_EDIT_SORT = "ALT_TAG_IMAGE_EDIT_SORT";

	/**
	 * Each sort alt text adds a click hint after a dash. Ascending says clicking makes it
	 * descending, descending says clicking makes it ascending, and not sorted says clicking makes
	 * it ascending.
	 */
	public static final String ALT_TAG_IMAGE_SORT_ASCENDING = "ALT_TAG_IMAGE_SORT_ASCENDING";

	public static final String ALT_TAG_IMAGE_SORT_DESCENDING = "ALT_TAG_IMAGE_SORT_DESCENDING";

	public static final String ALT_TAG_IMAGE_NOT_SORTED = "ALT_TAG_IMAGE_NOT_SORTED";
	
	public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE = "ALT_TAG_IMAGE_COLLAPSE_TABLE";

	public static final String ALT_TAG_IMAGE_EXPAND_TABLE = "ALT_TAG_IMAGE_EXPAND_TABLE";
	
	public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
	
	public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
	
	/**
	 * Maps to "Sulje toimintopalkki" (close the action bar). This wording differs from the hide
	 * alt tag, which reads as disabling the bar.
	 */
	public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";
	

	// ************* End ALT Tag Strings ******************//

	private static final Object[][] contents_ = {
			// Status keys
			{ TEXT_STATUS_TOTAL, " Yhteensä: {0}" },
			{ TEXT_STATUS_FILTERED, " Suodatettu: {0}" },
			{ TEXT_STATUS_DISPLAYED, " Näytetty: {0}" },
			{ TEXT_STATUS_SELECTED, " Valittu: {0}" },

			// Page Count Key
			{ TEXT_PAGE_COUNT, "Sivu {0}/{1}" },

			// Go buttons
			{ TEXT_GO_BUTTON, "Siirry " },
			{ TEXT_ACTIONS_GO_BUTTON, "Siirry " },

			// OK and Cancel buttons
			{ TEXT_OK_BUTTON, "OK" },
			{ TEXT_CANCEL_BUTTON, "Peruuta" },

			// Selection Column Key
			{ TEXT_SELECTION_COLUMN_TITLE, "Valitse" },

			// Filter keys
			{ TEXT_NO_FILTER, "Suodatin" },

			// String filter menu Keys
			{ TEXT_STRINGFILTER_CONTAINS, "Sisältää" }, 
			{ TEXT_STRINGFILTER_NOT_CONTAINED,"Ei sisällä" },
			{ TEXT_STRINGFILTER_STARTSWITH, "Ensimmäiset merkit" },
			{ TEXT_STRINGFILTER_ENDSWITH, "Viimeiset merkit" },
			{ TEXT_STRINGFILTER_MATCHCASE, "Sama kirjainkoko" },
			{ TEXT_STRINGFILTER_TEXT, "Teksti" },
			{ TEXT_STRINGFILTER_CONDITION, "Ehto" },

			// Sort menu Keys
			{ TEXT_SORTDIALOG_FIRSTSORT, "Ensimmäinen lajittelu" }, 
			{ TEXT_SORTDIALOG_SECONDSORT, "Toinen lajittelu" }, 
			{ TEXT_SORTDIALOG_THIRDSORT, "Kolmas lajittelu" }, 
			{ TEXT_SORTDIALOG_FOURTHSORT, "Neljäs lajittelu" }, 
			{ TEXT_SORTDIALOG_FIFTHSORT, "Viides lajittelu" }, 
			{ TEXT_SORTDIALOG_ASCENDING, "Nouseva" }, 
			{ TEXT_SORTDIALOG_DESCENDING, "Laskeva" }, 

			// boolean filter menu items Keys 
			{ TEXT_BOOLEANFILTER_ITEMS, "Kohteet" }, 
			{ TEXT_BOOLEANFILTER_TRUE, "Valitut kohteet" }, 
			{ TEXT_BOOLEANFILTER_FALSE, "Valitsemattomat kohteet" }, 
			{ TEXT_BOOLEANFILTER_EITHER, "Kaikki kohteet" },
			{ TEXT_BOOLEANFILTER_TRUE_HEADER, "Valitut" },
			{ TEXT_BOOLEANFILTER_FALSE_HEADER, "Valitsemattomat" },

			// Number filter menu items Keys 
			{ TEXT_NUMBERFILTER_CONDITION, "Ehto" },
			{ TEXT_NUMBERFILTER_STARTNUMBER,"Numero " }, 
			{ TEXT_NUMBERFILTER_ENDNUMBER,"Numero 2" }, 
			{ TEXT_NUMBERFILTER_ALL_NUMBERS, "Kaikki numerot" }, 
			{ TEXT_NUMBERFILTER_LESS_THAN, "Numerot, jotka ovat pienemmät kuin" }, 
			{ TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO,"Numerot, jotka ovat pienemmät tai yhtä suuret kuin" }, 
			{ TEXT_NUMBERFILTER_GREATER_THAN, "Numerot, jotka ovat suuremmat kuin" }, 
			{ TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO,"Numerot, jotka ovat suuremmat tai yhtä suuret kuin" }, 
			{ TEXT_NUMBERFILTER_EQUAL_TO, "Numerot, jotka ovat yhtä suuret kuin" }, 
			{ TEXT_NUMBERFILTER_NOT_EQUAL_TO, "Numerot, jotka eivät ole yhtä suuria kuin" }, 
			{ TEXT_NUMBERFILTER_BETWEEN, "Numerot väliltä" }, 
			{ TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE, "Numerot välillä ja mukaan lukien" },

			// Date filter menu items Keys 
			{ TEXT_DATEFILTER_CONDITION, "Ehto" },
			{ TEXT_DATEFILTER_STARTDATE, "Päivämäärä" },
			{ TEXT_DATEFILTER_ENDDATE, "Päivämäärä 2" }, 
			{ TEXT_DATEFILTER_STARTTIME, "Aika" },
			{ TEXT_DATEFILTER_ENDTIME, "Aika 2" },
			{ TEXT_DATEFILTER_ALL_DATES, "Kaikki päivämäärät" },
			{ TEXT_DATEFILTER_BEFORE, "Päivämäärät ennen" }, 
			{ TEXT_DATEFILTER_AFTER, "Päivämäärät jälkeen" }, 
			{ TEXT_DATEFILTER_BETWEEN, "Päivämäärät välillä" },

			// selection filter items Keys
			{ TEXT_SELECTFILTER_ITEM, "Kohde" }, 

			// table actions popup menu Keys
			{ TEXT_TABLE_ACTIONS_LABEL, "--- Taulukkotoiminnot ---" }, 
			{ TEXT_TABLE_ACTIONS_SELECT_LABEL, "--- Valitse toiminto ---" }, 

			// status bar filter items Keys
			{ TEXT_STATUSINFOFILTER_ITEMS, "Kohteet" },

			// Actions Popup Strings

			{ TEXT_FDATITLE_ACTIONS, "Toimintoluettelo" }, 
			{ TEXT_FDATEXT_ACTIONS,"Tämä on luettelo toiminnoista. Valitse toiminto ja napsauta Siirry-painiketta. " }, 

			{ TEXT_FDATITLE_ACTIONS_GO_BUTTON, "Siirry-painike" }, 
			{ TEXT_FDATEXT_ACTIONS_GO_BUTTON,"Napsauta tätä painiketta, kun haluat suorittaa avattavasta luettelosta valitun toiminnon. " }, 

			// sort dialog Keys
			{ TEXT_FDATITLE_OK_BUTTON, "OK-painike" },
			{ TEXT_FDATEXT_OK_BUTTON,"Napsauta tätä painiketta, kun haluat syöttää ja tallentaa tiedot sekä sulkea ikkunan. " }, 

			{ TEXT_FDATITLE_CANCEL_BUTTON, "Peruuta-painike" },
			{ TEXT_FDATEXT_CANCEL_BUTTON,"Napsauta tätä painiketta, kun haluat poistua ikkunasta syöttämättä tai tallentamatta tietoja. " }, 

			// String filter menu items Keys

			{ TEXT_FDATITLE_STRINGFILTER_MATCHCASE, "Sama kirjainkoko" }, 
			{ TEXT_FDATEXT_STRINGFILTER_MATCHCASE,"Valitse tämä valintaruutu, jos haluat erottaa isot ja pienet kirjaimet toisistaan. " }, 

			{ TEXT_FDATITLE_STRINGFILTER_TEXT, "Teksti" }, 
			{ TEXT_FDATEXT_STRINGFILTER_TEXT,"Kirjoita teksti, numerot tai muut merkit, joilla haluat suodattaa taulukon sarakkeen sisältöä. " }, 

			{ TEXT_FDATITLE_STRINGFILTER_CONDITION, "Ehto" }, 
			{ TEXT_FDATEXT_STRINGFILTER_CONDITION,"Voit suodattaa taulukon sarakkeen sisältöä sen perusteella, mitä tietoja se sisältää, mitä tietoja se ei sisällä, millä merkillä teksti alkaa tai mihin se päättyy, sekä numeroiden ja muiden edelliseen kenttään kirjoitettujen merkkien mukaan. Voit esimerkiksi näyttää vain a-kirjaimella alkavat sukunimet." }, 

			// Sort menu items Keys 
			{ TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, "Ensimmäinen lajittelu" },
			{ TEXT_FDATEXT_SORTDIALOG_FIRSTSORT,"Valitse, miten ensimmäinen sarake lajitellaan. " }, 

			{ TEXT_FDATITLE_SORTDIALOG_SECONDSORT, "Toinen lajittelu" }, 
			{ TEXT_FDATEXT_SORTDIALOG_SECONDSORT,"Käytä tätä ruutua, jos lajittelu perustuu useampaan kuin yhteen sarakkeeseen. Luettelo lajitellaan ensin ensimmäisessä lajitteluruudussa olevan sarakkeen mukaan ja sitten järjestyksessä muiden sarakkeiden mukaan. " }, 

			{ TEXT_FDATITLE_SORTDIALOG_THIRDSORT, "Kolmas lajittelu" },
			{ TEXT_FDATEXT_SORTDIALOG_THIRDSORT,"Käytä tätä ruutua, jos lajittelu perustuu useampaan kuin yhteen sarakkeeseen. Luettelo lajitellaan ensin ensimmäisessä lajitteluruudussa olevan sarakkeen mukaan ja sitten järjestyksessä muiden sarakkeiden mukaan. " }, 

			{ TEXT_FDATITLE_SORTDIALOG_FOURTHSORT, "Neljäs lajittelu" }, 
			{ TEXT_FDATEXT_SORTDIALOG_FOURTHSORT,"Käytä tätä ruutua, jos lajittelu perustuu useampaan kuin yhteen sarakkeeseen. Luettelo lajitellaan ensin ensimmäisessä lajitteluruudussa olevan sarakkeen mukaan ja sitten järjestyksessä muiden sarakkeiden mukaan. " }, 

			{ TEXT_FDATITLE_SORTDIALOG_FIFTHSORT, "Viides lajittelu" },
			{ TEXT_FDATEXT_SORTDIALOG_FIFTHSORT,"Käytä tätä ruutua, jos lajittelu perustuu useampaan kuin yhteen sarakkeeseen. Luettelo lajitellaan ensin ensimmäisessä lajitteluruudussa olevan sarakkeen mukaan ja sitten järjestyksessä muiden sarakkeiden mukaan. " }, 

			{ TEXT_FDATITLE_SORTDIALOG_SORTORDER, "Lajittelujärjestys" }, 
			{ TEXT_FDATEXT_SORTDIALOG_SORTORDER,"Valitse lajittelujärjestys. Valitse laskeva tai nouseva." }, 

			//  boolean filter menu items Keys 
			{ TEXT_FDATITLE_BOOLEANFILTER_ITEMS, "Kohteet" }, 
			{ TEXT_FDATEXT_BOOLEANFILTER_ITEMS,"Suodata sarakkeen sisältöä valitsemalla näytettäväksi joko valitut tai valitsematta jätetyt kohteet. Voit valita myös kaikki kohteet, mutta kyseinen asetus ei suodata taulukon tietoja millään tavalla. " }, 

			// selection filter menu items Keys 
			{ TEXT_FDATITLE_SELECTFILTER_ITEM, "Kohde" },
			{ TEXT_FDATEXT_SELECTFILTER_ITEM,"Suodata tämän sarakkeen sisältöä valitsemalla näytettäväksi jokin avattavan luettelon kohteista. " }, 

			//  Number filter menu items keys 
			{ TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER, "Numero " },
			{ TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER,"Kirjoita numero, jonka mukaan haluat suodattaa taulukon sarakkeen sisältöä. " }, 

			{ TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER, "Numero_2" }, 
			{ TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER,"Kirjoita numero, jonka mukaan haluat suodattaa taulukon sarakkeen sisältöä. " }, 

			{ TEXT_FDATITLE_NUMBERFILTER_CONDITION, "Ehto" }, 
			{ TEXT_FDATEXT_NUMBERFILTER_CONDITION,"Voit suodattaa taulukon sarakkeen sisältöä sen mukaan, haluatko näyttää kaikki numerot vai pienemmät, suuremmat, samansuuruiset, erisuuruiset tai määritettyjen arvojen välillä olevat numerot. Voit esimerkiksi näyttää vain numeroiden 1 ja 5 välillä olevat numerot. " }, 

			//  Date filter menu items Keys 
			{ TEXT_FDATITLE_DATEFILTER_STARTDATE, "Päivämäärä" }, 
			{ TEXT_FDATEXT_DATEFILTER_STARTDATE,"Kirjoita päivämäärä, jonka mukaan haluat suodattaa taulukon sarakkeen sisältöä. Napsauta kalenterikuvaketta, jos haluat valita päivämäärän. " }, 

			{ TEXT_FDATITLE_DATEFILTER_ENDDATE, "Päivämäärä_2" }, 
			{ TEXT_FDATEXT_DATEFILTER_ENDDATE,"Kirjoita päivämäärä, jonka mukaan haluat suodattaa taulukon sarakkeen sisältöä. Napsauta kalenterikuvaketta, jos haluat valita päivämäärän. " }, 

			{ TEXT_FDATITLE_DATEFILTER_STARTTIME, "Aika" }, 
			{ TEXT_FDATEXT_DATEFILTER_STARTTIME,"Kirjoita aika, jonka mukaan haluat suodattaa taulukon sarakkeen sisältöä. Napsauta kellokuvaketta, jos haluat valita ajan. " }, 

			{ TEXT_FDATITLE_DATEFILTER_ENDTIME, "Aika_2" }, 
			{ TEXT_FDATEXT_DATEFILTER_ENDTIME,"Kirjoita aika, jonka mukaan haluat suodattaa taulukon sarakkeen sisältöä. Napsauta kellokuvaketta, jos haluat valita ajan. " }, 

			{ TEXT_FDATITLE_DATEFILTER_CONDITION, "Ehto" }, 
			{ TEXT_FDATEXT_DATEFILTER_CONDITION,"Voit suodattaa taulukon sarakkeen tietoja kaikkien päivämäärien mukaan, tietyn päivämäärän jälkeen tai tiettyä päivämäärää edeltävän päivämäärän mukaan tai kahden määritetyn päivämäärän välillä olevien päivien mukaan. Voit esimerkiksi näyttää vain kesäkuun 1. ja kesäkuun 3. päivän väliset tiedot. " }, 

			// Paging Text

			{ TEXT_FDATITLE_PREVIOUS, "Edellinen sivu" }, 
			{ TEXT_FDATEXT_PREVIOUS,"Napsauta tätä kuvaketta, jos haluat näyttää taulukon sisällön edellisten kohteiden määritysten mukaan. " }, 

			{ TEXT_FDATITLE_PAGE_ENTRY, "Sivu" }, 
			{ TEXT_FDATEXT_PAGE_ENTRY,"Jos haluat siirtyä jollekin tietylle taulukon tietojen sivulle, kirjoita sivunumero tähän kenttään. Kun olet kirjoittanut sivunumeron, napsauta Siirry-painiketta." }, 

			{ TEXT_FDATITLE_PAGE_GO_BUTTON, "Siirry-painike" }, 
			{ TEXT_FDATEXT_PAGE_GO_BUTTON,"Napsauta tätä painiketta, jos haluat siirtyä edellisessä kentässä määritetylle taulukkotietojen sivulle. " }, 

			{ TEXT_FDATITLE_NEXT, "Seuraava sivu" }, 
			{ TEXT_FDATEXT_NEXT,"Kun napsautat tätä kuvaketta, näkyviin tulee seuraavien määritysten mukainen taulukkosisältö. " }, 

			// Image Text
			{ TEXT_FDATITLE_SINGLE_SELECTION, "Yksittäisen valinnan valintanappi" },
			{ TEXT_FDATEXT_SINGLE_SELECTION,"Valitse kohde napsauttamalla valintanappia.  Voit valita vain yhden kohteen." }, 

			{ TEXT_FDATITLE_MULTIPLE_SELECTION, "Valintaruutu, kun valittavia on useita" },
			{ TEXT_FDATEXT_MULTIPLE_SELECTION,"Valitse kohde napsauttamalla valintaruutua. Voit valita useita valintaruutuja. " }, 

			{ TEXT_FDATITLE_SELECT_ALL, "Valitse kaikki" },
			{ TEXT_FDATEXT_SELECT_ALL,"Kun napsautat tätä kuvaketta, valitset taulukon kaikki kohteet. " }, 

			{ TEXT_FDATITLE_DESELECT_ALL, "Poista kaikkien valinta" },
			{ TEXT_FDATEXT_DESELECT_ALL,"Kun napsautat tätä kuvaketta, poistat kaikki taulukossa tehdyt valinnat. " }, 

			{ TEXT_FDATITLE_SHOW_FILTER_ROW, "Näytä suodatinrivi" }, 
			{ TEXT_FDATEXT_SHOW_FILTER_ROW,"Kun napsautat tätä kuvaketta, lisäät taulukkoon rivin, jolla voit suodattaa taulukon sisältöä. Suodattimet näkyvät vastaavien sarakeotsikoiden alla. Oletusarvoisesti käytössä ei ole mitään suodatinta, kuten Suodatin-linkistä voi todeta."}, 

			{ TEXT_FDATITLE_HIDE_FILTER_ROW, "Piilota suodatinrivi" }, 
			{ TEXT_FDATEXT_HIDE_FILTER_ROW,"Kun napsautat tätä kuvaketta, poistat taulukosta rivin, jolla voit suodattaa taulukon sisältöä. Suodattimet näkyvät vastaavien sarakeotsikoiden alla. Oletusarvoisesti käytössä ei ole mitään suodatinta, kuten Suodatin-linkistä voi todeta." }, 

			{ TEXT_FDATITLE_EDIT_FILTER, "Muokkaa suodattimen sisältöä" }, 
			{ TEXT_FDATEXT_EDIT_FILTER,"Sarakkeeseen liittyvät suodattimet näkyvät sarakeotsikon alla. Oletusarvon mukaan nämä suodattimet ovat Suodatin-perustilassa. Napsauta suodatinta, kun haluat määrittää saraketta koskevan suodattimen sisällön." }, 

			{ TEXT_FDATITLE_APPLY_FILTER, "Suodatin ei käytössä" }, 
			{ TEXT_FDATEXT_APPLY_FILTER,"Tämä kuvake osoittaa, että suodatin ei ole käytössä. Suodatin on kyllä määritetty, mutta sitä ei käytetä nyt. Ota suodatin käyttöön napsauttamalla tätä kuvaketta."}, 

			{ TEXT_FDATITLE_UNAPPLY_FILTER, "Suodatin käytössä" }, 
			{ TEXT_FDATEXT_UNAPPLY_FILTER,"Tämä kuvake osoittaa, että suodatin on käytössä. Suodatin tarkoittaa tiettyä näkymää luettelon kohteista. Poista suodatin käytöstä napsauttamalla tätä kuvaketta." }, 

			{ TEXT_FDATITLE_RECYCLE_FILTER, "Kierrätä suodatin" }, 
			{ TEXT_FDATEXT_RECYCLE_FILTER,"Tämän sarakkeen tietoja on päivitetty, ja ne täytyy kierrättää suodattimen kautta. Napsauta tätä, kun haluat käyttää suodatinta tämän taulukon sarakkeen sisältöön."}, 

			{ TEXT_FDATITLE_CLEAR_FILTERS, "Tyhjennä kaikki suodattimet" }, 
			{ TEXT_FDATEXT_CLEAR_FILTERS,"Napsauta tätä kuvaketta, kun haluat poistaa sisällön kaikista suodattimista. Kaikkien suodattimien perustilaksi palautuu tällöin oletusarvon mukainen Suodatin-tila."}, 

			{ TEXT_FDATITLE_CLEAR_SORTS, "Tyhjennä kaikki lajittelut" }, 
			{ TEXT_FDATEXT_CLEAR_SORTS,"Napsauta tätä kuvaketta, kun haluat tyhjentää taulukon kaikkien sarakkeiden lajittelut."}, 

			{ TEXT_FDATITLE_EDIT_SORT, "Muokkaa lajittelua" }, 
			{ TEXT_FDATEXT_EDIT_SORT,"Napsauta tätä kuvaketta, kun haluat muokata taulukon sarakkeiden lajitteluperusteita."}, 

			{ TEXT_FDATITLE_COLLAPSE_TABLE, "Kutista taulukko" }, 
			{ TEXT_FDATEXT_COLLAPSE_TABLE,"Napsauta tätä kuvaketta, kun haluat piilottaa taulukon sisällön. Taulukon sarakeotsikot sekä lajittelu- ja suodatintietoja sisältävät rivit pysyvät näkyvissä." }, 

			{ TEXT_FDATITLE_EXPAND_TABLE, "Laajenna taulukko" }, 
			{ TEXT_FDATEXT_EXPAND_TABLE,"Napsauta tätä kuvaketta, kun haluat näyttää taulukon sisällön." }, 

			{ TEXT_FDATITLE_SHOW_ACTION_BAR, "Ota toimintopalkki käyttöön" }, 
			{ TEXT_FDATEXT_SHOW_ACTION_BAR,"Napsauta tätä kuvaketta, kun haluat ottaa taulukon toimintopalkin käyttöön."}, 

			{ TEXT_FDATITLE_HIDE_ACTION_BAR, "Poista toimintopalkki käytöstä" }, 
			{ TEXT_FDATEXT_HIDE_ACTION_BAR,"Napsauta tätä kuvaketta, kun haluat poistaa taulukon toimintopalkin käytöstä."}, 

			{ TEXT_FDATITLE_ASCENDING_SORT, "Sarake lajiteltuna nousevaan järjestykseen" }, 
			{ TEXT_FDATEXT_ASCENDING_SORT,"Tämä kuvake osoittaa, että sarake on järjestetty nousevaan järjestykseen. Voit muuttaa järjestyksen laskevaksi napsauttamalla tätä kuvaketta."}, 

			{ TEXT_FDATITLE_DESCENDING_SORT, "Sarake lajiteltuna laskevaan järjestykseen" }, 
			{ TEXT_FDATEXT_DESCENDING_SORT,"Tämä kuvake osoittaa, että sarake on järjestetty laskevaan järjestykseen. Voit muuttaa järjestyksen nousevaksi napsauttamalla tätä kuvaketta."}, 

			{ TEXT_FDATITLE_NOT_SORTED, "Saraketta ei ole järjestetty" }, 
			{ TEXT_FDATEXT_NOT_SORTED,"Tämä kuvake osoittaa, että saraketta ei ole järjestetty. Voit muuttaa järjestyksen nousevaksi napsauttamalla tätä kuvaketta."}, 

			// *************** Alt Tag Strings ******************//

			{ ALT_TAG_IMAGE_PREVIOUS, "Edellinen sivu" }, 
			{ ALT_TAG_IMAGE_NEXT, "Seuraava sivu" }, 
			{ ALT_TAG_IMAGE_RADIO_ON, "Valittu" }, 
			{ ALT_TAG_IMAGE_RADIO_OFF, "Ei valittu" }, 
			{ ALT_TAG_IMAGE_SELECT_ON, "Valittu" },
			{ ALT_TAG_IMAGE_SELECT_OFF, "Ei valittu" },
			{ ALT_TAG_IMAGE_BOOLEAN_FALSE, "Epätosi" }, 
			{ ALT_TAG_IMAGE_BOOLEAN_TRUE, "Tosi" }, 
			{ ALT_TAG_IMAGE_SELECT_ALL, "Valitse kaikki" },
			{ ALT_TAG_IMAGE_DESELECT_ALL, "Poista kaikkien valinta" },
			{ ALT_TAG_IMAGE_SHOW_FILTER_ROW, "Näytä suodatinrivi" }, 
			{ ALT_TAG_IMAGE_HIDE_FILTER_ROW, "Piilota suodatinrivi" }, 
			{ ALT_TAG_IMAGE_APPLY_FILTER, "Suodatin ei ole käytössä" }, 
			{ ALT_TAG_IMAGE_UNAPPLY_FILTER, "Suodatin on käytössä" },
			{ ALT_TAG_IMAGE_RECYCLE_FILTER, "Suodatin täytyy kierrättää" }, 
			{ ALT_TAG_IMAGE_CLEAR_FILTERS, "Tyhjennä kaikki suodattimet" }, 
			{ ALT_TAG_IMAGE_CLEAR_SORTS, "Tyhjennä kaikki lajittelut" },
			{ ALT_TAG_IMAGE_EDIT_SORT, "Muokkaa lajittelua" },
			{ ALT_TAG_IMAGE_SORT_ASCENDING, "Nouseva lajittelujärjestys - muuta järjestys laskevaksi napsauttamalla tätä" },
			{ ALT_TAG_IMAGE_SORT_DESCENDING, "Laskeva lajittelujärjestys - muuta järjestys nousevaksi napsauttamalla tätä" },
			{ ALT_TAG_IMAGE_NOT_SORTED, "Ei lajittelua - muuta järjestys nousevaksi napsauttamalla tätä" },
			{ ALT_TAG_IMAGE_COLLAPSE_TABLE, "Kutista taulukko" }, 
			{ ALT_TAG_IMAGE_EXPAND_TABLE, "Laajenna taulukko" }, 
			{ ALT_TAG_IMAGE_SHOW_ACTIONBAR, "Ota toimintopalkki käyttöön" },
			{ ALT_TAG_IMAGE_HIDE_ACTIONBAR, "Poista toimintopalkki käytöstä" }, 
			{ ALT_TAG_IMAGE_CLOSE_ACTIONBAR, "Sulje toimintopalkki" }, 
			
			{ "", "" }  // empty trailing entry
	};

}
