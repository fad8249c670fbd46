/*
 * Supplies the Arabic strings for a table widget through Java's ResourceBundle mechanism. The
 * public constants name the lookup keys, and the private contents_ array pairs each key with its
 * Arabic text. When ResourceBundle.getBundle is called with the base name in BUNDLENAME and an
 * Arabic locale, the _ar class-name suffix lets it select this class. ListResourceBundle then
 * calls getContents on the first lookup and builds its key map from the returned rows. A key with
 * no row here is looked up in the parent bundle of the lookup chain instead. The class adds no
 * mutable state of its own.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * This is the translation file for Table Resources
 */

public class TableResources_ar extends ListResourceBundle
{
	/**
	 * Base name without any locale suffix, which is the form ResourceBundle.getBundle expects; the
	 * locale passed alongside it decides which suffixed class answers, so callers should pass this
	 * value and not the name of this Arabic class.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";
	// The status information types
	public static final String TEXT_STATUS_TOTAL              ="TEXT_STATUS_TOTAL";
	/**
	 * Each status key maps to a pattern holding a single {0} placeholder. The bundle hands back
	 * the pattern text unchanged, because ListResourceBundle performs no substitution, so the
	 * count must be filled in by whatever formats the string afterwards. The leading space stored
	 * in each status value is part of the text and is returned with it.
	 */
	public static final String TEXT_STATUS_FILTERED           ="TEXT_STATUS_FILTERED";
	public static final String TEXT_STATUS_DISPLAYED          ="TEXT_STATUS_DISPLAYED";
	public static final String TEXT_STATUS_SELECTED           ="TEXT_STATUS_SELECTED";
	
	// Page Count
		public static final String TEXT_PAGE_COUNT ="TEXT_PAGE_COUNT";

	
	// Buttons
	public static final String TEXT_GO_BUTTON                 ="TEXT_GO_BUTTON";
	/**
	 * In contents_ this key and TEXT_GO_BUTTON map to the same Arabic word, yet they stay separate
	 * keys so that each label can be changed on its own without touching the other.
	 */
	public static final String TEXT_ACTIONS_GO_BUTTON         ="TEXT_ACTIONS_GO_BUTTON";
	/**
	 * The OK and Cancel keys give the short button captions. The longer explanations for the same
	 * buttons live under the separate FDATITLE and FDATEXT keys further down, so changing one of
	 * these captions leaves those texts as they are.
	 */
	public static final String TEXT_OK_BUTTON                 ="TEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON             ="TEXT_CANCEL_BUTTON";
	
	// Others
	public static final String TEXT_SELECTION_COLUMN_TITLE    ="TEXT_SELECTION_COLUMN_TITLE";

	//The string filter types
	public static final String TEXT_NO_FILTER                 ="TEXT_NO_FILTER";
	/**
	 * In contents_ this key and the condition key are listed after the string filter operators,
	 * not beside the other string filter keys. That order has no effect, because
	 * ListResourceBundle copies every row into a map keyed by its first element.
	 */
	public static final String TEXT_STRINGFILTER_TEXT         ="TEXT_STRINGFILTER_TEXT";
	public static final String TEXT_STRINGFILTER_CONDITION    ="TEXT_STRINGFILTER_CONDITION";
	/**
	 * The string filter operator keys, from "contains" through "not empty", all use values
	 * identical to their field names. A lookup by the literal string therefore works the same as a
	 * lookup through the constant.
	 */
	public static final String TEXT_STRINGFILTER_CONTAINS     ="TEXT_STRINGFILTER_CONTAINS";
	public static final String TEXT_STRINGFILTER_NOT_CONTAINED="TEXT_STRINGFILTER_NOT_CONTAINED";
	public static final String TEXT_STRINGFILTER_STARTSWITH   ="TEXT_STRINGFILTER_STARTSWITH";
	public static final String TEXT_STRINGFILTER_ENDSWITH     ="TEXT_STRINGFILTER_ENDSWITH";
	public static final String TEXT_STRINGFILTER_MATCHCASE    ="TEXT_STRINGFILTER_MATCHCASE";
	public static final String TEXT_STRINGFILTER_MATCHES      ="TEXT_STRINGFILTER_MATCHES";
	/**
	 * The empty and not-empty keys take no operand, unlike the operators above them. Their texts
	 * are the only string filter values here that do not describe a comparison against typed text.
	 */
	public static final String TEXT_STRINGFILTER_IS_EMPTY     ="TEXT_STRINGFILTER_IS_EMPTY";
	public static final String TEXT_STRINGFILTER_NOT_EMPTY    ="TEXT_STRINGFILTER_NOT_EMPTY";

	
	//The number filter types
	public static final String TEXT_NUMBERFILTER_CONDITION          ="TEXT_NUMBERFILTER_CONDITION";
	/**
	 * The start and end number keys label the first and second operand fields. The end value in
	 * contents_ is the start label with a trailing 2, which marks it as the second field of a
	 * range condition.
	 */
	public static final String TEXT_NUMBERFILTER_STARTNUMBER        ="TEXT_NUMBERFILTER_STARTNUMBER";
	public static final String TEXT_NUMBERFILTER_ENDNUMBER          ="TEXT_NUMBERFILTER_ENDNUMBER";
	public static final String TEXT_NUMBERFILTER_ALL_NUMBERS        ="TEXT_NUMBERFILTER_ALL_NUMBERS";
	public static final String TEXT_NUMBERFILTER_LESS_THAN          ="TEXT_NUMBERFILTER_LESS_THAN";
	/**
	 * The stored key is "TEXT_NUMBERFILTER_LESS_THAN_EQUAL", which is not the field name. Any
	 * lookup must use this value, so code that builds the key string by hand from the field name
	 * would not find the entry. The contents_ row uses the constant, so it matches.
	 */
	public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO ="TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
	public static final String TEXT_NUMBERFILTER_GREATER_THAN       ="TEXT_NUMBERFILTER_GREATER_THAN";
	/**
	 * Unlike the less-than-or-equal key above, this value keeps the _EQUAL_TO ending, so the two
	 * keys do not follow one naming pattern. Each key must be matched to its exact string and
	 * cannot be derived from the other.
	 */
	public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO ="TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
	public static final String TEXT_NUMBERFILTER_EQUAL_TO           ="TEXT_NUMBERFILTER_EQUAL_TO";
	public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO       ="TEXT_NUMBERFILTER_NOT_EQUAL_TO";
	/**
	 * Between and between-inclusive are distinct keys. Their Arabic texts differ only by an added
	 * "and including" phrase, which is how the two range conditions are told apart on screen.
	 */
	public static final String TEXT_NUMBERFILTER_BETWEEN            ="TEXT_NUMBERFILTER_BETWEEN";
	public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE  ="TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";

	
	//The date filter types
	public static final String TEXT_DATEFILTER_CONDITION      ="TEXT_DATEFILTER_CONDITION";
	/**
	 * Dates and times each have a start key and an end key. As with the number filter, the end
	 * labels in contents_ carry a trailing 2 to mark the second operand of the "between"
	 * condition.
	 */
	public static final String TEXT_DATEFILTER_STARTDATE      ="TEXT_DATEFILTER_STARTDATE";
	public static final String TEXT_DATEFILTER_ENDDATE        ="TEXT_DATEFILTER_ENDDATE";
	public static final String TEXT_DATEFILTER_STARTTIME      ="TEXT_DATEFILTER_STARTTIME";
	public static final String TEXT_DATEFILTER_ENDTIME        ="TEXT_DATEFILTER_ENDTIME";
	public static final String TEXT_DATEFILTER_ALL_DATES      ="TEXT_DATEFILTER_ALL_DATES";
	/**
	 * The before and after keys pair with single-date conditions, while TEXT_DATEFILTER_BETWEEN
	 * uses both the start and the end date fields.
	 */
	public static final String TEXT_DATEFILTER_BEFORE         ="TEXT_DATEFILTER_BEFORE";
	public static final String TEXT_DATEFILTER_AFTER          ="TEXT_DATEFILTER_AFTER";
	public static final String TEXT_DATEFILTER_BETWEEN        ="TEXT_DATEFILTER_BETWEEN";

	//The sorting dialog
	public static final String TEXT_SORTDIALOG_FIRSTSORT      ="TEXT_SORTDIALOG_SORT0";
	/**
	 * As with the first-sort key, the string value numbers sort levels from zero. SECONDSORT
	 * resolves to TEXT_SORTDIALOG_SORT1, and FIFTHSORT two lines below resolves to
	 * TEXT_SORTDIALOG_SORT4, so the five levels use the suffixes 0 through 4 even though the field
	 * names count from first.
	 */
	public static final String TEXT_SORTDIALOG_SECONDSORT     ="TEXT_SORTDIALOG_SORT1";
	public static final String TEXT_SORTDIALOG_THIRDSORT      ="TEXT_SORTDIALOG_SORT2";
	public static final String TEXT_SORTDIALOG_FOURTHSORT     ="TEXT_SORTDIALOG_SORT3";
	public static final String TEXT_SORTDIALOG_FIFTHSORT      ="TEXT_SORTDIALOG_SORT4";
	/**
	 * Ascending and descending label the direction choices of the sort dialog. The per-column sort
	 * state icons have their own ALT_TAG_IMAGE_SORT_* and FDA keys further down.
	 */
	public static final String TEXT_SORTDIALOG_ASCENDING      ="TEXT_SORTDIALOG_ASCENDING";
	public static final String TEXT_SORTDIALOG_DESCENDING     ="TEXT_SORTDIALOG_DESCENDING";
	
	//The Boolean filter dialog
	public static final String TEXT_BOOLEANFILTER_ITEMS       ="TEXT_BOOLEANFILTER_ITEMS";
	/**
	 * The true, false and either keys give the three choices of the Boolean filter. The either
	 * entry in contents_ reads "all items", matching the FDA help text, which says this choice
	 * filters nothing.
	 */
	public static final String TEXT_BOOLEANFILTER_TRUE        ="TEXT_BOOLEANFILTER_TRUE";
	public static final String TEXT_BOOLEANFILTER_FALSE       ="TEXT_BOOLEANFILTER_FALSE";
	public static final String TEXT_BOOLEANFILTER_EITHER      ="TEXT_BOOLEANFILTER_EITHER";
	/**
	 * The header variants are separate from the true and false choice labels above. Their
	 * contents_ values are shorter forms ("selected" and "not selected") than the item-list
	 * wording used for the choices.
	 */
	public static final String TEXT_BOOLEANFILTER_TRUE_HEADER ="TEXT_BOOLEANFILTER_TRUE_HEADER";
	public static final String TEXT_BOOLEANFILTER_FALSE_HEADER="TEXT_BOOLEANFILTER_FALSE_HEADER";
	
	//The Select filter dialog
	public static final String TEXT_SELECTFILTER_ITEM         ="TEXT_SELECTFILTER_ITEM";
	/**
	 * The Arabic value stored for this key is framed by triple dashes. The dashes are part of the
	 * returned string, so any code that compares or trims the label sees them as well.
	 */
	public static final String TEXT_TABLE_ACTIONS_LABEL		  ="TEXT_TABLE_ACTIONS_LABEL";
	/**
	 * Like the actions label above, the select-action label is returned with its surrounding
	 * dashes included, because they are part of the stored value and not added by code.
	 */
	public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL ="TEXT_TABLE_ACTIONS_SELECT_LABEL";

	//The Status information filter
	public static final String TEXT_STATUSINFOFILTER_ITEMS    ="TEXT_STATUSINFOFILTER_ITEMS";
	/**
	 * These two keys sit under the status information heading. Their contents_ values are a
	 * table-actions phrase and a page-number phrase, with no dashes or placeholders.
	 */
	public static final String TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL="TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL";
	public static final String TEXT_PAGE_ENTRY_HIDDEN_LABEL    ="TEXT_PAGE_ENTRY_HIDDEN_LABEL";
	
	
	//Datview support
	public static final String TEXT_FDATEXT_ACTIONS                = "TEXT_FDATEXT_ACTIONS";
	/**
	 * The FDA keys come in pairs: for each FDATEXT key there is a FDATITLE key. In contents_ the
	 * TITLE entries hold short labels and the TEXT entries hold full instructional sentences.
	 * Declaration order here puts TEXT first while contents_ lists TITLE first; that mismatch is
	 * harmless because lookup goes through a map.
	 */
	public static final String TEXT_FDATITLE_ACTIONS               = "TEXT_FDATITLE_ACTIONS";	
	public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON      = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";
	public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON     = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";
	/**
	 * The OK and Cancel help texts explain what each button does to the entered data, which the
	 * plain TEXT_OK_BUTTON and TEXT_CANCEL_BUTTON captions do not.
	 */
	public static final String TEXT_FDATEXT_OK_BUTTON	           = "TEXT_FDATEXT_OK_BUTTON";
	public static final String TEXT_FDATITLE_OK_BUTTON	           = "TEXT_FDATITLE_OK_BUTTON";
	public static final String TEXT_FDATEXT_CANCEL_BUTTON	       = "TEXT_FDATEXT_CANCEL_BUTTON";
	public static final String TEXT_FDATITLE_CANCEL_BUTTON	       = "TEXT_FDATITLE_CANCEL_BUTTON";
	/**
	 * The match-case title in contents_ repeats the text of TEXT_STRINGFILTER_MATCHCASE. The two
	 * keys stay independent, so editing one leaves the other unchanged.
	 */
	public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";
	public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE= "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";
	public static final String TEXT_FDATEXT_STRINGFILTER_TEXT      = "TEXT_FDATEXT_STRINGFILTER_TEXT";	
	public static final String TEXT_FDATITLE_STRINGFILTER_TEXT     = "TEXT_FDATITLE_STRINGFILTER_TEXT";	
	/**
	 * The condition help text refers to the field before it, meaning the string filter text input.
	 * Its wording assumes that field order on screen, so moving the text field after the condition
	 * selector would leave the sentence describing the wrong layout.
	 */
	public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION";
	public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION= "TEXT_FDATITLE_STRINGFILTER_CONDITION";
	/**
	 * The FDA sort keys keep the zero-based suffixes used by the plain sort keys, prefixed with
	 * FDATEXT or FDATITLE. The first-sort help entry is SORT0 and the fifth is SORT4.
	 */
	public static final String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT      ="TEXT_FDATEXT_SORTDIALOG_SORT0";
	public static final String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT     ="TEXT_FDATITLE_SORTDIALOG_SORT0";
	/**
	 * In contents_ the help sentence stored for the second sort is repeated word for word for the
	 * third, fourth and fifth sorts. Changing the wording for one level therefore means editing
	 * all four rows.
	 */
	public static final String TEXT_FDATEXT_SORTDIALOG_SECONDSORT     ="TEXT_FDATEXT_SORTDIALOG_SORT1";
	public static final String TEXT_FDATITLE_SORTDIALOG_SECONDSORT    ="TEXT_FDATITLE_SORTDIALOG_SORT1";
	public static final String TEXT_FDATEXT_SORTDIALOG_THIRDSORT      ="TEXT_FDATEXT_SORTDIALOG_SORT2";
	public static final String TEXT_FDATITLE_SORTDIALOG_THIRDSORT     ="TEXT_FDATITLE_SORTDIALOG_SORT2";
	public static final String TEXT_FDATEXT_SORTDIALOG_FOURTHSORT     ="TEXT_FDATEXT_SORTDIALOG_SORT3";
	public static final String TEXT_FDATITLE_SORTDIALOG_FOURTHSORT    ="TEXT_FDATITLE_SORTDIALOG_SORT3";
	public static final String TEXT_FDATEXT_SORTDIALOG_FIFTHSORT      ="TEXT_FDATEXT_SORTDIALOG_SORT4";
	public static final String TEXT_FDATITLE_SORTDIALOG_FIFTHSORT     ="TEXT_FDATITLE_SORTDIALOG_SORT4";
	/**
	 * The sort-order title and help are declared only as FDA keys. No plain
	 * TEXT_SORTDIALOG_SORTORDER constant exists, so the sort direction labels come from the
	 * ascending and descending keys instead.
	 */
	public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER      ="TEXT_FDATEXT_SORTDIALOG_SORTORDER";
	public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER     ="TEXT_FDATITLE_SORTDIALOG_SORTORDER";
	/**
	 * The Boolean items help text explains the selected, unselected and all-items choices whose
	 * short labels come from the TEXT_BOOLEANFILTER_* keys above.
	 */
	public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS       ="TEXT_FDATEXT_BOOLEANFILTER_ITEMS";
	public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS      ="TEXT_FDATITLE_BOOLEANFILTER_ITEMS";
	public static final String TEXT_FDATEXT_SELECTFILTER_ITEM         ="TEXT_FDATEXT_SELECTFILTER_ITEM";
	public static final String TEXT_FDATITLE_SELECTFILTER_ITEM        ="TEXT_FDATITLE_SELECTFILTER_ITEM";
	/**
	 * Both the start-number and end-number help texts in contents_ carry the same sentence. Their
	 * titles differ by the trailing 2 on the end field, and the end title has no space before the
	 * digit, unlike TEXT_NUMBERFILTER_ENDNUMBER.
	 */
	public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER  ="TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
	public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER ="TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";
	public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER    ="TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
	public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER   ="TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";
	/**
	 * The number condition help text lists the comparisons offered by the TEXT_NUMBERFILTER_*
	 * operator keys and gives a range of 1 to 5 as its example.
	 */
	public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION    ="TEXT_FDATEXT_NUMBERFILTER_CONDITION";
	public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION   ="TEXT_FDATITLE_NUMBERFILTER_CONDITION";
	/**
	 * The date and time help texts point the user to a calendar icon for dates and a clock icon
	 * for times. Start and end variants share one sentence each.
	 */
	public static final String TEXT_FDATEXT_DATEFILTER_STARTDATE      ="TEXT_FDATEXT_DATEFILTER_STARTDATE";
	public static final String TEXT_FDATITLE_DATEFILTER_STARTDATE     ="TEXT_FDATITLE_DATEFILTER_STARTDATE";
	public static final String TEXT_FDATEXT_DATEFILTER_ENDDATE        ="TEXT_FDATEXT_DATEFILTER_ENDDATE";
	public static final String TEXT_FDATITLE_DATEFILTER_ENDDATE       ="TEXT_FDATITLE_DATEFILTER_ENDDATE";
	public static final String TEXT_FDATEXT_DATEFILTER_STARTTIME      ="TEXT_FDATEXT_DATEFILTER_STARTTIME";
	public static final String TEXT_FDATITLE_DATEFILTER_STARTTIME     ="TEXT_FDATITLE_DATEFILTER_STARTTIME";
	public static final String TEXT_FDATEXT_DATEFILTER_ENDTIME        ="TEXT_FDATEXT_DATEFILTER_ENDTIME";
	public static final String TEXT_FDATITLE_DATEFILTER_ENDTIME       ="TEXT_FDATITLE_DATEFILTER_ENDTIME";
	/**
	 * The date condition help text ends with an example range of two days in July; that wording
	 * lives only in this translated value.
	 */
	public static final String TEXT_FDATEXT_DATEFILTER_CONDITION      ="TEXT_FDATEXT_DATEFILTER_CONDITION";
	public static final String TEXT_FDATITLE_DATEFILTER_CONDITION     ="TEXT_FDATITLE_DATEFILTER_CONDITION";
	/**
	 * Previous, page entry, the page Go button and next together label a pager. The page-entry
	 * help says to type a page number and then press Go, which matches the
	 * TEXT_FDATEXT_PAGE_GO_BUTTON text.
	 */
	public static final String TEXT_FDATEXT_PREVIOUS                  ="TEXT_FDATEXT_PREVIOUS";
	public static final String TEXT_FDATITLE_PREVIOUS                 ="TEXT_FDATITLE_PREVIOUS";
	public static final String TEXT_FDATEXT_PAGE_ENTRY                ="TEXT_FDATEXT_PAGE_ENTRY";
	public static final String TEXT_FDATITLE_PAGE_ENTRY               ="TEXT_FDATITLE_PAGE_ENTRY";
	public static final String TEXT_FDATEXT_PAGE_GO_BUTTON            ="TEXT_FDATEXT_PAGE_GO_BUTTON";
	public static final String TEXT_FDATITLE_PAGE_GO_BUTTON           ="TEXT_FDATITLE_PAGE_GO_BUTTON";
	public static final String TEXT_FDATEXT_NEXT                      ="TEXT_FDATEXT_NEXT";
	public static final String TEXT_FDATITLE_NEXT                     ="TEXT_FDATITLE_NEXT";
	/**
	 * The single-selection help describes a radio button that allows one item, while the
	 * multiple-selection help describes checkboxes that allow several.
	 */
	public static final String TEXT_FDATEXT_SINGLE_SELECTION          ="TEXT_FDATEXT_SINGLE_SELECTION";
	public static final String TEXT_FDATITLE_SINGLE_SELECTION         ="TEXT_FDATITLE_SINGLE_SELECTION";
	public static final String TEXT_FDATEXT_MULTIPLE_SELECTION        ="TEXT_FDATEXT_MULTIPLE_SELECTION";
	public static final String TEXT_FDATITLE_MULTIPLE_SELECTION       ="TEXT_FDATITLE_MULTIPLE_SELECTION";
	/**
	 * The select-all and deselect-all title values are the same strings used by
	 * ALT_TAG_IMAGE_SELECT_ALL and ALT_TAG_IMAGE_DESELECT_ALL, but they are stored under separate
	 * keys.
	 */
	public static final String TEXT_FDATEXT_SELECT_ALL                ="TEXT_FDATEXT_SELECT_ALL";
	public static final String TEXT_FDATITLE_SELECT_ALL               ="TEXT_FDATITLE_SELECT_ALL";
	public static final String TEXT_FDATEXT_DESELECT_ALL              ="TEXT_FDATEXT_DESELECT_ALL";
	public static final String TEXT_FDATITLE_DESELECT_ALL             ="TEXT_FDATITLE_DESELECT_ALL";
	/**
	 * The show and hide filter row help texts contain escaped double quotes around a word. The
	 * backslashes exist only in the Java source, so the returned string holds plain quote
	 * characters.
	 */
	public static final String TEXT_FDATEXT_SHOW_FILTER_ROW           ="TEXT_FDATEXT_SHOW_FILTER_ROW";
	public static final String TEXT_FDATITLE_SHOW_FILTER_ROW          ="TEXT_FDATITLE_SHOW_FILTER_ROW";
	public static final String TEXT_FDATEXT_HIDE_FILTER_ROW           ="TEXT_FDATEXT_HIDE_FILTER_ROW";
	public static final String TEXT_FDATITLE_HIDE_FILTER_ROW          ="TEXT_FDATITLE_HIDE_FILTER_ROW";
	public static final String TEXT_FDATEXT_EDIT_FILTER               ="TEXT_FDATEXT_EDIT_FILTER";
	public static final String TEXT_FDATITLE_EDIT_FILTER              ="TEXT_FDATITLE_EDIT_FILTER";
	/**
	 * In contents_ the apply and unapply titles describe the filter's current state, inactive and
	 * active, rather than the action a click performs. The help texts then name the action that a
	 * click triggers.
	 */
	public static final String TEXT_FDATEXT_APPLY_FILTER              ="TEXT_FDATEXT_APPLY_FILTER";
	public static final String TEXT_FDATITLE_APPLY_FILTER             ="TEXT_FDATITLE_APPLY_FILTER";
	public static final String TEXT_FDATEXT_UNAPPLY_FILTER            ="TEXT_FDATEXT_UNAPPLY_FILTER";
	public static final String TEXT_FDATITLE_UNAPPLY_FILTER           ="TEXT_FDATITLE_UNAPPLY_FILTER";
	/**
	 * The recycle help text says the column data has changed and the filter must be run over it
	 * again. The title and the matching alt tag share the same phrase.
	 */
	public static final String TEXT_FDATEXT_RECYCLE_FILTER            ="TEXT_FDATEXT_RECYCLE_FILTER";
	public static final String TEXT_FDATITLE_RECYCLE_FILTER           ="TEXT_FDATITLE_RECYCLE_FILTER";
	/**
	 * The clear-filters help says every filter returns to its initial state. It quotes the same
	 * filter word that the edit-filter help uses as the default label.
	 */
	public static final String TEXT_FDATEXT_CLEAR_FILTERS             ="TEXT_FDATEXT_CLEAR_FILTERS";
	public static final String TEXT_FDATITLE_CLEAR_FILTERS            ="TEXT_FDATITLE_CLEAR_FILTERS";	
	public static final String TEXT_FDATEXT_CLEAR_SORTS               ="TEXT_FDATEXT_CLEAR_SORTS";
	public static final String TEXT_FDATITLE_CLEAR_SORTS              ="TEXT_FDATITLE_CLEAR_SORTS";
	public static final String TEXT_FDATEXT_EDIT_SORT                 ="TEXT_FDATEXT_EDIT_SORT";
	public static final String TEXT_FDATITLE_EDIT_SORT                ="TEXT_FDATITLE_EDIT_SORT";	
	/**
	 * The collapse help says column headings and any sort or filter rows stay visible while the
	 * table body is hidden. The expand help simply says the contents are shown again.
	 */
	public static final String TEXT_FDATEXT_COLLAPSE_TABLE            ="TEXT_FDATEXT_COLLAPSE_TABLE";
	public static final String TEXT_FDATITLE_COLLAPSE_TABLE           ="TEXT_FDATITLE_COLLAPSE_TABLE";
	public static final String TEXT_FDATEXT_EXPAND_TABLE              ="TEXT_FDATEXT_EXPAND_TABLE";
	public static final String TEXT_FDATITLE_EXPAND_TABLE             ="TEXT_FDATITLE_EXPAND_TABLE";
	/**
	 * From here on, declaration order puts TITLE before TEXT, the reverse of the block above.
	 * Order does not affect lookup because the keys live in a map.
	 */
	public static final String TEXT_FDATITLE_SHOW_ACTION_BAR          = "TEXT_FDATITLE_SHOW_ACTION_BAR";
	public static final String TEXT_FDATEXT_SHOW_ACTION_BAR          = "TEXT_FDATEXT_SHOW_ACTION_BAR";
	public static final String TEXT_FDATITLE_HIDE_ACTION_BAR          = "TEXT_FDATITLE_HIDE_ACTION_BAR";
	public static final String TEXT_FDATEXT_HIDE_ACTION_BAR           = "TEXT_FDATEXT_HIDE_ACTION_BAR";	
	public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR         = "TEXT_FDATITLE_CLOSE_ACTION_BAR";
	public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR          = "TEXT_FDATEXT_CLOSE_ACTION_BAR";	
	/**
	 * The ascending, descending and not-sorted help texts each say which direction a click
	 * produces next: ascending goes to descending, and both descending and not sorted go to
	 * ascending.
	 */
	public static final String TEXT_FDATITLE_ASCENDING_SORT           = "TEXT_FDATITLE_ASCENDING_SORT";
	public static final String TEXT_FDATEXT_ASCENDING_SORT            = "TEXT_FDATEXT_ASCENDING_SORT";
	public static final String TEXT_FDATITLE_DESCENDING_SORT          = "TEXT_FDATITLE_DESCENDING_SORT";
	public static final String TEXT_FDATEXT_DESCENDING_SORT           = "TEXT_FDATEXT_DESCENDING_SORT";
	public static final String TEXT_FDATITLE_NOT_SORTED               = "TEXT_FDATITLE_NOT_SORTED";
	public static final String TEXT_FDATEXT_NOT_SORTED                = "TEXT_FDATEXT_NOT_SORTED";
	/**
	 * The configure-columns title and help close the FDA block. The same title string is reused
	 * for ALT_TAG_IMAGE_CONFIGURE_COLUMNS.
	 */
	public static final String TEXT_FDATITLE_CONFIGURE_COLUMNS        = "TEXT_FDATITLE_CONFIGURE_COLUMNS";
	public static final String TEXT_FDATEXT_CONFIGURE_COLUMNS         = "TEXT_FDATEXT_CONFIGURE_COLUMNS";
	
	
	
	// NLS strings for alt-tags
	public static final String ALT_TAG_IMAGE_PREVIOUS	= "ALT_TAG_IMAGE_PREVIOUS";
	/**
	 * Previous and next alt values in contents_ match the TEXT_FDATITLE_PREVIOUS and
	 * TEXT_FDATITLE_NEXT titles word for word, though they are separate keys.
	 */
	public static final String ALT_TAG_IMAGE_NEXT	    = "ALT_TAG_IMAGE_NEXT";
	/**
	 * The radio on/off and checkbox select on/off keys map to the same pair of Arabic words. They
	 * stay distinct so that the radio and checkbox texts can diverge without a code change.
	 */
	public static final String ALT_TAG_IMAGE_RADIO_ON	= "ALT_TAG_IMAGE_RADIO_ON";
	public static final String ALT_TAG_IMAGE_RADIO_OFF	= "ALT_TAG_IMAGE_RADIO_OFF";
	public static final String ALT_TAG_IMAGE_SELECT_ON	= "ALT_TAG_IMAGE_SELECT_ON";
	public static final String ALT_TAG_IMAGE_SELECT_OFF	= "ALT_TAG_IMAGE_SELECT_OFF";
	/**
	 * The Boolean alt values are true and false words. They are independent of the
	 * TEXT_BOOLEANFILTER_* labels, which speak of selected items.
	 */
	public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE= "ALT_TAG_IMAGE_BOOLEAN_FALSE";
	public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE= "ALT_TAG_IMAGE_BOOLEAN_TRUE";
	public static final String ALT_TAG_IMAGE_SELECT_ALL= "ALT_TAG_IMAGE_SELECT_ALL";
	public static final String ALT_TAG_IMAGE_DESELECT_ALL = "ALT_TAG_IMAGE_DESELECT_ALL";
	/**
	 * The show/hide filter row and apply/unapply alt values reuse the matching FDATITLE wording.
	 * The unapply alt text, however, is spelled differently from TEXT_FDATITLE_UNAPPLY_FILTER in
	 * contents_, so the two strings are not interchangeable.
	 */
	public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
	public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
	public static final String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER";
	public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER= "ALT_TAG_IMAGE_UNAPPLY_FILTER";
	public static final String ALT_TAG_IMAGE_RECYCLE_FILTER= "ALT_TAG_IMAGE_RECYCLE_FILTER";
	public static final String ALT_TAG_IMAGE_CLEAR_FILTERS= "ALT_TAG_IMAGE_CLEAR_FILTERS";
	public static final String ALT_TAG_IMAGE_CLEAR_SORTS= "ALT_TAG_IMAGE_CLEAR_SORTS";
	public static final String ALT_TAG_IMAGE_EDIT_SORT= "ALT_TAG_IMAGE_EDIT_SORT";
	/**
	 * The sort alt values combine the current state with what a click will do, separated by a
	 * hyphen. Not sorted and descending both point to ascending, and ascending points to
	 * descending.
	 */
	public static final String ALT_TAG_IMAGE_SORT_ASCENDING= "ALT_TAG_IMAGE_SORT_ASCENDING";
	public static final String ALT_TAG_IMAGE_SORT_DESCENDING= "ALT_TAG_IMAGE_SORT_DESCENDING";
	public static final String ALT_TAG_IMAGE_NOT_SORTED= "ALT_TAG_IMAGE_NOT_SORTED";
	/**
	 * The collapse alt value uses a different Arabic verb than TEXT_FDATITLE_COLLAPSE_TABLE, while
	 * the expand alt value matches its title exactly.
	 */
	public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE= "ALT_TAG_IMAGE_COLLAPSE_TABLE";
	public static final String ALT_TAG_IMAGE_EXPAND_TABLE= "ALT_TAG_IMAGE_EXPAND_TABLE";	
	/**
	 * The show, hide and close action bar alt values repeat the corresponding FDATITLE strings.
	 * They are separate rows, so each copy must be edited on its own.
	 */
	public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR= "ALT_TAG_IMAGE_SHOW_ACTIONBAR";	
	public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR   = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
	public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR   = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";
	public static final String ALT_TAG_IMAGE_CONFIGURE_COLUMNS  = "ALT_TAG_IMAGE_CONFIGURE_COLUMNS";
		
	


	/**
	 * Provides access to the page contents for this resource bundle.
	 *
	 * @return Object[][] The contents in this resource bundle.
	 */
    public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy. ListResourceBundle reads it when it
		// builds its lookup map on the first key request and then answers from that map, so
		// lookups do not depend on later reads of this array.
		return contents_;
	}


	/**
	 * Each row is a two-element pair of key and value. ListResourceBundle copies the rows in order
	 * into a hash map, so row order only matters for a repeated key, where the later row wins. A
	 * null key or value makes that copy fail with a NullPointerException on the first lookup. The
	 * page count value carries two placeholders, {0} and then {1}, so its formatter needs two
	 * arguments. Because the field is static, it is initialised when the class loads, before any
	 * instance can call getContents.
	 */
	private static final Object[][] contents_ = {
			// Status information
		{TEXT_STATUS_TOTAL, " الاجمالي: {0}"},
		{TEXT_STATUS_FILTERED," المنقح: {0}"},
		{TEXT_STATUS_DISPLAYED, " المعروض : {0}"},
		{TEXT_STATUS_SELECTED, " المحدد: {0}"},
				
		
		// Page Count
		{TEXT_PAGE_COUNT, "صفحة {0} من {1}"},
		
		
		// Text for the "go" buttons
		{TEXT_GO_BUTTON, "بدء"},
		{TEXT_ACTIONS_GO_BUTTON, "بدء"},

		// COMMON BUTTONS
		{TEXT_OK_BUTTON, "حسنا"},
		{TEXT_CANCEL_BUTTON, "الغاء"},
		//selection showing in the table
		{TEXT_SELECTION_COLUMN_TITLE, "اختيار"},

		//The string filter types
		{TEXT_NO_FILTER, "تنقيح بيانات"},
		{TEXT_STRINGFILTER_CONTAINS, "يحتوي"},
		{TEXT_STRINGFILTER_NOT_CONTAINED, "لا يتضمن"},
		{TEXT_STRINGFILTER_STARTSWITH, "يبدأ بالحروف"},
		{TEXT_STRINGFILTER_ENDSWITH, "ينتهي بالحروف"},
		{TEXT_STRINGFILTER_MATCHCASE, "مراعاة شكل الحروف"},
		{TEXT_STRINGFILTER_MATCHES, "يضاهي"},
		{TEXT_STRINGFILTER_IS_EMPTY, "خالي"},
		{TEXT_STRINGFILTER_NOT_EMPTY, "ليس خالي"},
		
		{TEXT_STRINGFILTER_TEXT, "نص"},
		{TEXT_STRINGFILTER_CONDITION, "الشرط"},

		
		//The sorting dialog
			{TEXT_SORTDIALOG_FIRSTSORT, "أول فرز"},
			{TEXT_SORTDIALOG_SECONDSORT, "ثاني فرز"},
			{TEXT_SORTDIALOG_THIRDSORT, "ثالث فرز"},
			{TEXT_SORTDIALOG_FOURTHSORT, "رابع فرز"},
			{TEXT_SORTDIALOG_FIFTHSORT, "خامس فرز"},
			{TEXT_SORTDIALOG_ASCENDING, "تصاعديا"},
			{TEXT_SORTDIALOG_DESCENDING, "تنازليا"}, 

			//The Boolean filter dialog
			{TEXT_BOOLEANFILTER_ITEMS, "البنود"},
			{TEXT_BOOLEANFILTER_TRUE, "البنود المحددة"},
			{TEXT_BOOLEANFILTER_FALSE, "البنود غير المحددة"},
			{TEXT_BOOLEANFILTER_EITHER, "كل البنود"},
			{TEXT_BOOLEANFILTER_TRUE_HEADER, "المحدد"},
			{TEXT_BOOLEANFILTER_FALSE_HEADER, "غير المحدد"},
			// number filter types
			{TEXT_NUMBERFILTER_CONDITION, "الشرط"},
			{TEXT_NUMBERFILTER_STARTNUMBER, "رقم"},
			{TEXT_NUMBERFILTER_ENDNUMBER, "رقم 2"},
			{TEXT_NUMBERFILTER_ALL_NUMBERS, "كل الأرقام"},
			{TEXT_NUMBERFILTER_LESS_THAN, "الأرقام أصغر من"},
			{TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO, "الأرقام أصغر من أو تساوي"},
			{TEXT_NUMBERFILTER_GREATER_THAN, "الأرقام أكبر من"},
			{TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO, "الأرقام أكبر من أو تساوي"},
			{TEXT_NUMBERFILTER_EQUAL_TO, "الأرقام التي تساوي"},
			{TEXT_NUMBERFILTER_NOT_EQUAL_TO, "الأرقام التي لا تساوي"},
			{TEXT_NUMBERFILTER_BETWEEN, "الأرقام بين"},
			{TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE, "الأرقام بين وتتضمن"},

			//The date filter types
			{TEXT_DATEFILTER_CONDITION, "الشرط"},
			{TEXT_DATEFILTER_STARTDATE, "التاريخ"},
			{TEXT_DATEFILTER_ENDDATE, "التاريخ 2"},
			{TEXT_DATEFILTER_STARTTIME, "الوقت"},
			{TEXT_DATEFILTER_ENDTIME, "الوقت 2"},
			{TEXT_DATEFILTER_ALL_DATES, "كل التواريخ"},
			{TEXT_DATEFILTER_BEFORE, "التواريخ حتى"},
			{TEXT_DATEFILTER_AFTER, "التواريخ من"},
			{TEXT_DATEFILTER_BETWEEN, "التواريخ بين"},

			//The Select filter dialog
			{TEXT_SELECTFILTER_ITEM, "البند"},
			{TEXT_TABLE_ACTIONS_LABEL, "--- تصرفات الجدول ---"},
			{TEXT_TABLE_ACTIONS_SELECT_LABEL, "--- تحديد التصرف ---"},

			//The status information filter
			{TEXT_STATUSINFOFILTER_ITEMS, "البنود"},
			{TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL, "تصرفات الجدول"},
			{TEXT_PAGE_ENTRY_HIDDEN_LABEL, "رقم الصفحة"},
			

			//Table Actions Dialog
			{TEXT_FDATITLE_ACTIONS, "كشف التصرفات"},
			{TEXT_FDATEXT_ACTIONS, "هذا كشف بالتصرفات. بعد تحديد تصرف اضغط المفتاح بدء."},
			{TEXT_FDATITLE_ACTIONS_GO_BUTTON, "المفتاح بدء"},
			{TEXT_FDATEXT_ACTIONS_GO_BUTTON, "اضغط هذا المفتاح لتنفيذ التصرف المحدد في الكشف المسقط."},
			{TEXT_FDATITLE_OK_BUTTON, "المفتاح حسنا"},
			{TEXT_FDATEXT_OK_BUTTON, "اضغط هذا المفتاح لادخال وحفظ البيانات، واغلاق النافذة."},
			{TEXT_FDATITLE_CANCEL_BUTTON, "المفتاح الغاء"},
			{TEXT_FDATEXT_CANCEL_BUTTON, "اضغط هذا المفتاح للخروج من النموذج بدون ادخال أو حفظ البيانات."},
			{TEXT_FDATITLE_STRINGFILTER_MATCHCASE, "مراعاة شكل الحروف"},
			{TEXT_FDATEXT_STRINGFILTER_MATCHCASE, "قم بتحديد مربع الاختيار هذا للتمييز بين الحروف الكبيرة والحروف الصغيرة."},
			{TEXT_FDATITLE_STRINGFILTER_TEXT, "نص"},
			{TEXT_FDATEXT_STRINGFILTER_TEXT, "قم بادخال نص أو أرقام أو حروف أخرى تريد استخدامها لتنقيح محتويات عمود الجدول."},
			{TEXT_FDATITLE_STRINGFILTER_CONDITION, "الشرط"},
			{TEXT_FDATEXT_STRINGFILTER_CONDITION, "يمكنك تنقيح محتويات عمود الجدول بناءا على ما اذا كانت البيانات تتضمن  أو لا تتضمن أو تبدأ أو تنتهي بالنص أو الأرقام أو الحروف الأخرى التي قمت بادخالها في المجال  السابق. على سبيل المثال، يمكنك اختيار أن يتم عرض فقط أسماء العائلة  التي تبدأ بالحرف a."},
			{TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, "أول فرز"},
			{TEXT_FDATEXT_SORTDIALOG_FIRSTSORT, "قم بتحديد أول عمود للفرز بواسطته."},
			{TEXT_FDATITLE_SORTDIALOG_SECONDSORT, "ثاني فرز"},
			{TEXT_FDATEXT_SORTDIALOG_SECONDSORT, "قم باستخدام مربع الاختيار هذا اذا كنت تقوم بالفرز حسب أكثر من عمود. بعد فرز الكشف حسب العمود في مربع أول فرز، يتم فرز الكشف حسب أعمدة اضافية بالتسلسل."},
			{TEXT_FDATITLE_SORTDIALOG_THIRDSORT, "ثالث فرز"},
			{TEXT_FDATEXT_SORTDIALOG_THIRDSORT, "قم باستخدام مربع الاختيار هذا اذا كنت تقوم بالفرز حسب أكثر من عمود. بعد فرز الكشف حسب العمود في مربع أول فرز، يتم فرز الكشف حسب أعمدة اضافية بالتسلسل."},
			{TEXT_FDATITLE_SORTDIALOG_FOURTHSORT, "رابع فرز"},
			{TEXT_FDATEXT_SORTDIALOG_FOURTHSORT, "قم باستخدام مربع الاختيار هذا اذا كنت تقوم بالفرز حسب أكثر من عمود. بعد فرز الكشف حسب العمود في مربع أول فرز، يتم فرز الكشف حسب أعمدة اضافية بالتسلسل."},
			{TEXT_FDATITLE_SORTDIALOG_FIFTHSORT, "خامس فرز"},
			{TEXT_FDATEXT_SORTDIALOG_FIFTHSORT, "قم باستخدام مربع الاختيار هذا اذا كنت تقوم بالفرز حسب أكثر من عمود. بعد فرز الكشف حسب العمود في مربع أول فرز، يتم فرز الكشف حسب أعمدة اضافية بالتسلسل."},
			{TEXT_FDATITLE_SORTDIALOG_SORTORDER, "ترتيب الفرز"},
			{TEXT_FDATEXT_SORTDIALOG_SORTORDER, "قم بتحديد ترتيب الفرز الذي سيتم تنفيذ الفرز به. اما تصاعدي أو تنازلي."},
			{TEXT_FDATITLE_BOOLEANFILTER_ITEMS, "البنود"},
			{TEXT_FDATEXT_BOOLEANFILTER_ITEMS, "قم بتنقيح محتويات هذا العمود عن طريق اختيار أن يتم عرض البنود المحددة أو البنود غير المحددة. كما يمكنك اختيار كل البنود، ولكن هذا الاختيار لا يقوم بتنقيح أي من بيانات الجدول."},
			{TEXT_FDATITLE_SELECTFILTER_ITEM, "البند"},
			{TEXT_FDATEXT_SELECTFILTER_ITEM, "قم بتنقيح محتويات هذا العمود عن طريق اختيار أن يتم عرض أحد البنود في الكشف المسقط."},
			{TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER, "رقم"},
			{TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER, "قم بادخال الرقم الذي تريد استخدامه لتنقيح محتويات عمود الجدول."},
			{TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER, "رقم2"},
			{TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER, "قم بادخال الرقم الذي تريد استخدامه لتنقيح محتويات عمود الجدول."},
			{TEXT_FDATITLE_NUMBERFILTER_CONDITION, "الشرط"},
			{TEXT_FDATEXT_NUMBERFILTER_CONDITION, "يمكنك تنقيح محتويات عمود الجدول بناءا على ما اذا كنت تريد عرض كل الأرقام  أم فقط الأرقام أصغر من أو أكبر من أو تساوي أو لا تساوي أو بين القيمة أو القيم المحددة.  على سبيل المثال، يمكنك اختيار أن يتم فقط عرض الأرقام من 1 الى 5."},
			{TEXT_FDATITLE_DATEFILTER_STARTDATE, "التاريخ"},
			{TEXT_FDATEXT_DATEFILTER_STARTDATE, "قم بادخال التاريخ الذي تريد استخدامه لتنقيح محتويات عمود الجدول.  اضغط عند شارة التقويم للحصول على مساعدة."},
			{TEXT_FDATITLE_DATEFILTER_ENDDATE, "تاريخ2"},
			{TEXT_FDATEXT_DATEFILTER_ENDDATE, "قم بادخال التاريخ الذي تريد استخدامه لتنقيح محتويات عمود الجدول.  اضغط عند شارة التقويم للحصول على مساعدة."},
			{TEXT_FDATITLE_DATEFILTER_STARTTIME, "الوقت"},
			{TEXT_FDATEXT_DATEFILTER_STARTTIME, "قم بادخال الوقت الذي تريد استخدامه لتنقيح محتويات عمود الجدول.  اضغط عند شارة الساعة للحصول على مساعدة."},
			{TEXT_FDATITLE_DATEFILTER_ENDTIME, "وقت2"},
			{TEXT_FDATEXT_DATEFILTER_ENDTIME, "قم بادخال الوقت الذي تريد استخدامه لتنقيح محتويات عمود الجدول.  اضغط عند شارة الساعة للحصول على مساعدة."},
			{TEXT_FDATITLE_DATEFILTER_CONDITION, "الشرط"},
			{TEXT_FDATEXT_DATEFILTER_CONDITION, "يمكنك تنقيح محتويات عمود الجدول بناءا على كل التواريخ أو فقط التواريخ حتى أو من تاريخ معين، أو بين تاريخين محددين.  على سبيل المثال، يمكنك اختيار أن يتم عرض فقط البيانات التي تم استلامها من 1 يوليو الى 3 يوليو."},

			{TEXT_FDATITLE_PREVIOUS, "الصفحة السابقة"},
			{TEXT_FDATEXT_PREVIOUS, "اضغط هذه الشارة لعرض محتويات الجدول للمجموعة السابقة من البنود  التي يتم عرضها في الجدول."},
			{TEXT_FDATITLE_PAGE_ENTRY, "صفحة"},
			{TEXT_FDATEXT_PAGE_ENTRY, "اذا كنت تريد الذهاب الى صفحة معينة من بيانات الجدول، قم بادخال رقم الصفحة في هذا المجال. بعد ادخال رقم الضفحة، اضغط بدء."},
			{TEXT_FDATITLE_PAGE_GO_BUTTON, "المفتاح بدء"},
			{TEXT_FDATEXT_PAGE_GO_BUTTON, "اضغط هذا المفتاح للذهاب الى الصفحة المحددة من الجدول التي تم ادخالها في المجال السابق."},

			{TEXT_FDATITLE_NEXT, "الصفحة التالية"},
			{TEXT_FDATEXT_NEXT, "اضغط هذه الشارة لعرض محتويات الجدول للمجموعة التالية من البنود  التي يتم عرضها في الجدول."},

			{TEXT_FDATITLE_SINGLE_SELECTION, "اختيار دائري لاختيار منفرد"},
			{TEXT_FDATEXT_SINGLE_SELECTION, "اضغط اختيار دائري لتحديد بند.  يمكنك تحديد بند واحد فقط."},
			{TEXT_FDATITLE_MULTIPLE_SELECTION, "مربع اختيار لعدة اختيارات"},
			{TEXT_FDATEXT_MULTIPLE_SELECTION, "اضغط مربع اختيار لتحديد بند. يمكنك تحديد أكثر من مربع اختيار."},
			{TEXT_FDATITLE_SELECT_ALL, "اختيار كل"},
			{TEXT_FDATEXT_SELECT_ALL, "اضغط هذه الشارة لتحديد كل البنود في الجدول."},
			{TEXT_FDATITLE_DESELECT_ALL, "الغاء اختيار كل"},
			{TEXT_FDATEXT_DESELECT_ALL, "اضغط هذه الشارة لالغاء تحديد كل البنود في الجدول."},

			{TEXT_FDATITLE_SHOW_FILTER_ROW, "عرض صف التنقيح"},
			{TEXT_FDATEXT_SHOW_FILTER_ROW, "اضغط هذه الشارة لاضافة صف في الجدول يتيح لك تنقيح محتويات  الجدول. يتم عرض المنقحات تحت عناوين الأعمدة الخاصة بها. كما هو محدد بواسطة الوصلة \"منقح\"، تكون هذه المنقحات خالية مبدئيا."},
			{TEXT_FDATITLE_HIDE_FILTER_ROW, "اخفاء صف التنقيح"},
			{TEXT_FDATEXT_HIDE_FILTER_ROW, "اضغط هذه الشارة لازالة الصف من الجدول الذي يتيح لك تنقيح محتويات الجدول. يتم عرض المنقحات تحت عناوين الأعمدة الخاصة بها. كما هو محدد بواسطة الوصلة \"منقح\"، تكون هذه المنقحات خالية مبدئيا."},
			{TEXT_FDATITLE_EDIT_FILTER, "تعديل محتويات المنقح"},
			{TEXT_FDATEXT_EDIT_FILTER, "المنقحات التي يتم تحديدها لكل عمود يتم عرضها تحت عناوين  الأعمدة. يتم تحديد هذه المنقحات مبدئيا الى \"منقح\". اضغط على المنقح لتعريف محتويات المنقح لعمود معين."},
			{TEXT_FDATITLE_APPLY_FILTER, "المنقح غير فعال"},
			{TEXT_FDATEXT_APPLY_FILTER, "هذه الشارة تحدد أن المنقح غير فعال، مما يعني أنه تم تعريف منقح، ولكن لا يتم تطبيقه حاليا. لتشعيل المنقح، اضغط على هذه الشارة."},
			{TEXT_FDATITLE_UNAPPLY_FILTER, "المنقح غعال"},
			{TEXT_FDATEXT_UNAPPLY_FILTER, "هذه الشارة تحدد أن المنقح فعال. المنقح هو مشاهدة معينة  للبنود في الكشف. لايقاف المنقح، اضغط على هذه الشارة."},
			{TEXT_FDATITLE_RECYCLE_FILTER, "اعادة دورة المنقح"},
			{TEXT_FDATEXT_RECYCLE_FILTER, "البيانات الموجودة في هذا العمود تم تعديلها ويجب أن يتم اعادة تدويرها خلال المنقح. اضغط هذه الشارة لاعادة تطبيق المنقح على محتويات عمود الجدول المحدد."},
			{TEXT_FDATITLE_CLEAR_FILTERS, "محو كل المنقحات"},
			{TEXT_FDATEXT_CLEAR_FILTERS, "اضغط هذه الشارة لحذف المحتويات من كل المنقحات. عندئذ تعود كل المنقحات الى الحالة المبدئية \"منقح\"."},
			{TEXT_FDATITLE_CLEAR_SORTS, "محو كل الفرز"},
			{TEXT_FDATEXT_CLEAR_SORTS, "اضغط هذه الشارة لمحو الفرز لكل أعمدة الجدول."},
			{TEXT_FDATITLE_EDIT_SORT, "تعديل الفرز"},
			{TEXT_FDATEXT_EDIT_SORT, "اضغط هذه الشارة لتعديل معيار الفرز لأعمدة الجدول."},
			{TEXT_FDATITLE_COLLAPSE_TABLE, "ضغط الجدول"},
			{TEXT_FDATEXT_COLLAPSE_TABLE, "اضغط هذه الشارة لاخفاء محتويات الجدول. عناوين أعمدة الجدول، وأيضا أي صفوف في الجدول تعرض معلومات الفرز والتنقيح، تظل مرئية."},
			{TEXT_FDATITLE_EXPAND_TABLE, "عرض الجدول"},
			{TEXT_FDATEXT_EXPAND_TABLE, "اضغط هذا الاختيار لعرض محتويات الجدول."},

			{TEXT_FDATITLE_SHOW_ACTION_BAR, "تشغيل خط التصرف المبدئي"},
			{TEXT_FDATEXT_SHOW_ACTION_BAR, "اضغط هذه الشارة لتشغيل خط التصرف المبدئي في الجدول."},
			{TEXT_FDATITLE_HIDE_ACTION_BAR, "ايقاف خط التصرف المبدئي"},
			{TEXT_FDATEXT_HIDE_ACTION_BAR, "اضغط هذه الشارة لايقاف خط التصرف المبدئي في الجدول."},
			{TEXT_FDATITLE_CLOSE_ACTION_BAR, "اغلاق خط التصرف المبدئي"},
			{TEXT_FDATEXT_CLOSE_ACTION_BAR, "اضغط هذه الشارة لاغلاق خط التصرف المبدئي في الجدول."},

			{TEXT_FDATITLE_ASCENDING_SORT, "ترتيب العمود تصاعديا"},
			{TEXT_FDATEXT_ASCENDING_SORT, "هذه الشارة تحدد أن هذا العمود قد تم فرزه بترتيب تصاعدي. للفرز بترتيب تنازلي، اضغط هذه الشارة."},
			{TEXT_FDATITLE_DESCENDING_SORT, "ترتيب العمود تنازليا"},
			{TEXT_FDATEXT_DESCENDING_SORT, "هذه الشارة تحدد أن هذا العمود قد تم فرزه بترتيب تنازلي. للفرز بترتيب تصاعدي، اضغط هذه الشارة."},
			{TEXT_FDATITLE_NOT_SORTED, "لم يتم فرز العمود"},
			{TEXT_FDATEXT_NOT_SORTED, "هذه الشارة تحدد أن هذا العمود لم يتم فرزه. للفرز بترتيب تصاعدي، اضغط هذه الشارة."},
			
			{TEXT_FDATITLE_CONFIGURE_COLUMNS, "توصيف الأعمدة"},
			{TEXT_FDATEXT_CONFIGURE_COLUMNS, "اضغط هذه الشارة لتوصيف أعمدة الجدول."},

			
			//page buttons
			{ALT_TAG_IMAGE_PREVIOUS, "الصفحة السابقة"},
			{ALT_TAG_IMAGE_NEXT, "الصفحة التالية"},
			//select radio button
			{ALT_TAG_IMAGE_RADIO_ON, "محدد"},
			{ALT_TAG_IMAGE_RADIO_OFF, "غير محدد"},
			//select checkbox button
			{ALT_TAG_IMAGE_SELECT_ON, "محدد"},
			{ALT_TAG_IMAGE_SELECT_OFF, "غير محدد"},
			//select boolean button
			{ALT_TAG_IMAGE_BOOLEAN_FALSE, "غير صحيح"},
			{ALT_TAG_IMAGE_BOOLEAN_TRUE, "صحيح"},

			//select all button
			{ALT_TAG_IMAGE_SELECT_ALL, "اختيار كل"},
			{ALT_TAG_IMAGE_DESELECT_ALL, "الغاء اختيار كل"},

			{ALT_TAG_IMAGE_SHOW_FILTER_ROW, "عرض صف التنقيح"},
			{ALT_TAG_IMAGE_HIDE_FILTER_ROW, "اخفاء صف التنقيح"},
			{ALT_TAG_IMAGE_APPLY_FILTER, "المنقح غير فعال"},
			{ALT_TAG_IMAGE_UNAPPLY_FILTER, "المنقح فعال"},
			
			{ALT_TAG_IMAGE_RECYCLE_FILTER, "اعادة دورة المنقح"},
			{ALT_TAG_IMAGE_CLEAR_FILTERS, "محو كل المنقحات"},
			{ALT_TAG_IMAGE_CLEAR_SORTS, "محو كل الفرز"},
			{ALT_TAG_IMAGE_EDIT_SORT, "تعديل الفرز"},

			{ALT_TAG_IMAGE_SORT_ASCENDING, "ترتيب فرز تصاعدي - اضغط للفرز تنازليا"},
			{ALT_TAG_IMAGE_SORT_DESCENDING, "ترتيب فرز تنازلي - اضغط للفرز تصاعديا"},
			{ALT_TAG_IMAGE_NOT_SORTED, "لم يتم الفرز - اضغط للفرز تصاعديا"},
			
			{ALT_TAG_IMAGE_COLLAPSE_TABLE, "طي الجدول"},
			{ALT_TAG_IMAGE_EXPAND_TABLE, "عرض الجدول"},

			{ALT_TAG_IMAGE_SHOW_ACTIONBAR, "تشغيل خط التصرف المبدئي"},
			{ALT_TAG_IMAGE_HIDE_ACTIONBAR, "ايقاف خط التصرف المبدئي"},
			{ALT_TAG_IMAGE_CLOSE_ACTIONBAR, "اغلاق خط التصرف المبدئي"},
			{ALT_TAG_IMAGE_CONFIGURE_COLUMNS, "توصيف الأعمدة"},
									
			{"",""}
	};

}
