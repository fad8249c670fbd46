/*
 * Supplies the Hungarian texts for a table component as a java.util.ListResourceBundle. Public key
 * constants name each entry, and one static two-column array pairs keys with escaped Unicode
 * values. ResourceBundle.getBundle, given the base name in BUNDLENAME and a locale whose language
 * is hu, resolves to this class through its _hu suffix. It reads the rows through getContents and
 * answers later lookups from them. The values are plain labels, MessageFormat-style patterns with
 * {0} and {1}, short title and longer help text pairs, and image alternate texts. The only state
 * is the static array, built at class initialization and shared by every instance.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Contains translatable resources for the table.
 */
public class TableResources_hu extends ListResourceBundle
{

	/**
	 * Base name of the bundle family, without a locale suffix.
	 * ResourceBundle.getBundle(BUNDLENAME, locale) with a Hungarian locale forms the candidate
	 * name BUNDLENAME + "_hu", which matches this class. A key that is not found here is then
	 * sought in any parent bundle that ResourceBundle loaded for a less specific name.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";

	/**
	 * Lookups use the string value of each constant, not its Java name, so a bundle for another
	 * locale must repeat the same string for the entry to be found. The four status values each
	 * start with a space and hold one placeholder, {0}, for the single argument supplied when the
	 * pattern is formatted.
	 */
	public static final String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL";
	public static final String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED";
	/**
	 * The displayed and selected values keep the same leading space plus {0} form as the total and
	 * filtered values. Status strings placed one after another therefore keep a space in front of
	 * each.
	 */
	public static final String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED";
	public static final String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED";
	/**
	 * The value places argument 1 before argument 0. Formatting it with java.text.MessageFormat
	 * and the arguments 10 and 3 gives "3/10. oldal". Callers must pass arguments in the same
	 * order for every locale, even when a translation moves the placeholders.
	 */
	public static final String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT";
	/**
	 * Holds the same value as TEXT_ACTIONS_GO_BUTTON, but the two keys are read separately, so
	 * either can be retranslated alone. The word also appears inside the help texts for the
	 * actions list and the page entry field, and it begins both Go button titles, so a wording
	 * change should reach those values too.
	 */
	public static final String TEXT_GO_BUTTON = "TEXT_GO_BUTTON";
	/**
	 * Separate key for the Go button next to the action list; its current value matches
	 * TEXT_GO_BUTTON only by content.
	 */
	public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
	/**
	 * This value begins the TEXT_FDATITLE_OK_BUTTON title, which adds one more word, so the two
	 * should change together.
	 */
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	/**
	 * The cancel value likewise begins the TEXT_FDATITLE_CANCEL_BUTTON title.
	 */
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	public static final String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE";
	/**
	 * The value of this key is quoted, with escaped double quotes, inside the help texts for
	 * showing the filter row, hiding it, editing a filter and clearing all filters. A change to
	 * this wording should be carried into those four values.
	 */
	public static final String TEXT_NO_FILTER = "TEXT_NO_FILTER";
	/**
	 * The string filter text and condition values equal their TEXT_FDATITLE_STRINGFILTER_TEXT and
	 * TEXT_FDATITLE_STRINGFILTER_CONDITION counterparts. The longer explanations live under the
	 * matching FDATEXT keys.
	 */
	public static final String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT";
	/**
	 * Same value as the number filter and date filter condition keys. Each is still stored under
	 * its own key, so sharing a word in this locale does not link the three entries.
	 */
	public static final String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION";
	/**
	 * Row order in the array does not affect lookup, because rows are placed in a map by key. The
	 * CONTAINS row can stand before or after the TEXT and CONDITION rows, as it does here.
	 */
	public static final String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS";
	public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED";
	public static final String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH";
	public static final String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH";
	/**
	 * The value is identical to TEXT_FDATITLE_STRINGFILTER_MATCHCASE; the sentence that explains
	 * the option is under TEXT_FDATEXT_STRINGFILTER_MATCHCASE.
	 */
	public static final String TEXT_STRINGFILTER_MATCHCASE = "TEXT_STRINGFILTER_MATCHCASE";
	public static final String TEXT_STRINGFILTER_MATCHES = "TEXT_STRINGFILTER_MATCHES";
	public static final String TEXT_STRINGFILTER_IS_EMPTY = "TEXT_STRINGFILTER_IS_EMPTY";
	public static final String TEXT_STRINGFILTER_NOT_EMPTY = "TEXT_STRINGFILTER_NOT_EMPTY";
	/**
	 * Number filter keys: a condition label, start and end number labels, then nine condition
	 * entries. The end number value is the start number value followed by " 2".
	 */
	public static final String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION";
	/**
	 * Its value is also the value of TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER.
	 */
	public static final String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER";
	public static final String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER";
	public static final String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS";
	public static final String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN";
	/**
	 * The constant's name ends in _EQUAL_TO but its key string ends in _EQUAL, unlike the
	 * greater-than-or-equal key below. Code that uses the constant is unaffected. A bundle for
	 * another locale, written by key string, must use the shorter form for the entry to be found.
	 */
	public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
	public static final String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN";
	public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
	/**
	 * The values from EQUAL_TO through BETWEEN_INCLUSIVE end with a colon, while the less-than and
	 * greater-than values end with a word. Any operand shown after them is not part of these
	 * strings.
	 */
	public static final String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO";
	public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
	public static final String TEXT_NUMBERFILTER_BETWEEN = "TEXT_NUMBERFILTER_BETWEEN";
	public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";
	/**
	 * Date filter keys follow the number filter layout, with a condition label and start and end
	 * date fields, plus separate start and end time labels. Each end value repeats its start value
	 * with " 2" appended.
	 */
	public static final String TEXT_DATEFILTER_CONDITION = "TEXT_DATEFILTER_CONDITION";
	public static final String TEXT_DATEFILTER_STARTDATE = "TEXT_DATEFILTER_STARTDATE";
	public static final String TEXT_DATEFILTER_ENDDATE = "TEXT_DATEFILTER_ENDDATE";
	public static final String TEXT_DATEFILTER_STARTTIME = "TEXT_DATEFILTER_STARTTIME";
	public static final String TEXT_DATEFILTER_ENDTIME = "TEXT_DATEFILTER_ENDTIME";
	/**
	 * Only four date conditions are keyed, against nine for the number filter.
	 */
	public static final String TEXT_DATEFILTER_ALL_DATES = "TEXT_DATEFILTER_ALL_DATES";
	public static final String TEXT_DATEFILTER_BEFORE = "TEXT_DATEFILTER_BEFORE";
	public static final String TEXT_DATEFILTER_AFTER = "TEXT_DATEFILTER_AFTER";
	public static final String TEXT_DATEFILTER_BETWEEN = "TEXT_DATEFILTER_BETWEEN";
	/**
	 * The five sort-position constants map to key strings numbered SORT0 to SORT4, so the first
	 * position is index 0. The value of this key is quoted inside each FDATEXT help text for the
	 * second to fifth positions.
	 */
	public static final String TEXT_SORTDIALOG_FIRSTSORT = "TEXT_SORTDIALOG_SORT0";
	/**
	 * The key suffix is one less than the ordinal in the constant name. The same shift holds for
	 * the FDATEXT and FDATITLE sort-position keys.
	 */
	public static final String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1";
	public static final String TEXT_SORTDIALOG_THIRDSORT = "TEXT_SORTDIALOG_SORT2";
	public static final String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3";
	public static final String TEXT_SORTDIALOG_FIFTHSORT = "TEXT_SORTDIALOG_SORT4";
	/**
	 * The ascending and descending values are the two words quoted in the
	 * TEXT_FDATEXT_SORTDIALOG_SORTORDER help text. They also begin the ascending and descending
	 * sort-state titles and the matching image alternate texts.
	 */
	public static final String TEXT_SORTDIALOG_ASCENDING = "TEXT_SORTDIALOG_ASCENDING";
	public static final String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING";
	/**
	 * TEXT_BOOLEANFILTER_ITEMS and TEXT_STATUSINFOFILTER_ITEMS share one value but are distinct
	 * keys. TEXT_FDATITLE_BOOLEANFILTER_ITEMS repeats the same value as well.
	 */
	public static final String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS";
	public static final String TEXT_BOOLEANFILTER_TRUE = "TEXT_BOOLEANFILTER_TRUE";
	public static final String TEXT_BOOLEANFILTER_FALSE = "TEXT_BOOLEANFILTER_FALSE";
	public static final String TEXT_BOOLEANFILTER_EITHER = "TEXT_BOOLEANFILTER_EITHER";
	/**
	 * The TRUE_HEADER value equals the radio and select image alternate texts for the on state,
	 * and FALSE_HEADER equals those for the off state. That is four image keys with two distinct
	 * values. Nothing in lookup ties these entries together; each is read by its own key.
	 */
	public static final String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER";
	public static final String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER";
	/**
	 * Same value as TEXT_FDATITLE_SELECTFILTER_ITEM.
	 */
	public static final String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM";
	/**
	 * Both action list labels wrap their text in three dashes on each side, inside the value
	 * itself. TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL holds the words of this first label without
	 * the dashes.
	 */
	public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL";
	public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL";
	/**
	 * Shares its value with TEXT_BOOLEANFILTER_ITEMS under a separate key.
	 */
	public static final String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS";

	// ********************************************************************************
	// JAW ACCESSIBILITY TABLE NLS

	public static final String TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL = "TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL";
	/**
	 * Its value differs from the TEXT_FDATITLE_PAGE_ENTRY title, so the two keys are not
	 * interchangeable for the page number field.
	 */
	public static final String TEXT_PAGE_ENTRY_HIDDEN_LABEL = "TEXT_PAGE_ENTRY_HIDDEN_LABEL";

	// ********************************************************************************
	// Accessibility text for table elements

	public static final String TEXT_FDATEXT_ACTIONS = "TEXT_FDATEXT_ACTIONS";
	/**
	 * The FDATEXT and FDATITLE constants come in pairs for one element each. The TITLE value is a
	 * short name and the TEXT value is one or more sentences of help. The array lists the TITLE
	 * row first, which has no effect on lookup.
	 */
	public static final String TEXT_FDATITLE_ACTIONS = "TEXT_FDATITLE_ACTIONS";
	/**
	 * The Go button title values for the actions list and the page entry are the same string and
	 * begin with the TEXT_GO_BUTTON value.
	 */
	public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";
	public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";
	public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
	public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
	/**
	 * Some help values, such as the cancel button and actions list texts, end with a trailing
	 * space. That space is part of the stored string and reaches whatever displays it.
	 */
	public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
	public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_CANCEL_BUTTON";
	public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";
	public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";
	public static final String TEXT_FDATEXT_STRINGFILTER_TEXT = "TEXT_FDATEXT_STRINGFILTER_TEXT";
	public static final String TEXT_FDATITLE_STRINGFILTER_TEXT = "TEXT_FDATITLE_STRINGFILTER_TEXT";
	public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION";
	public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION = "TEXT_FDATITLE_STRINGFILTER_CONDITION";
	/**
	 * The help texts for the second to fifth sort positions are four identical strings under four
	 * keys; only the first position has its own wording. Changing the shared wording means editing
	 * all four rows.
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
	 * Unlike the five position keys, the sort order pair has no index in its key strings.
	 */
	public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";
	public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER = "TEXT_FDATITLE_SORTDIALOG_SORTORDER";
	public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";
	public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";
	public static final String TEXT_FDATEXT_SELECTFILTER_ITEM = "TEXT_FDATEXT_SELECTFILTER_ITEM";
	public static final String TEXT_FDATITLE_SELECTFILTER_ITEM = "TEXT_FDATITLE_SELECTFILTER_ITEM";
	/**
	 * The start and end number help texts are identical, as are the start and end date texts and
	 * the start and end time texts. Only the titles tell each pair of fields apart.
	 */
	public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
	public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";
	public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
	public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";
	public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";
	public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";
	public static final String TEXT_FDATEXT_DATEFILTER_STARTDATE = "TEXT_FDATEXT_DATEFILTER_STARTDATE";
	public static final String TEXT_FDATITLE_DATEFILTER_STARTDATE = "TEXT_FDATITLE_DATEFILTER_STARTDATE";
	public static final String TEXT_FDATEXT_DATEFILTER_ENDDATE = "TEXT_FDATEXT_DATEFILTER_ENDDATE";
	public static final String TEXT_FDATITLE_DATEFILTER_ENDDATE = "TEXT_FDATITLE_DATEFILTER_ENDDATE";
	public static final String TEXT_FDATEXT_DATEFILTER_STARTTIME = "TEXT_FDATEXT_DATEFILTER_STARTTIME";
	public static final String TEXT_FDATITLE_DATEFILTER_STARTTIME = "TEXT_FDATITLE_DATEFILTER_STARTTIME";
	/**
	 * The end time title joins the word and the digit 2 with no space, as do the end number and
	 * end date titles. This differs from the spaced forms under the plain filter label keys.
	 */
	public static final String TEXT_FDATEXT_DATEFILTER_ENDTIME = "TEXT_FDATEXT_DATEFILTER_ENDTIME";
	public static final String TEXT_FDATITLE_DATEFILTER_ENDTIME = "TEXT_FDATITLE_DATEFILTER_ENDTIME";
	public static final String TEXT_FDATEXT_DATEFILTER_CONDITION = "TEXT_FDATEXT_DATEFILTER_CONDITION";
	public static final String TEXT_FDATITLE_DATEFILTER_CONDITION = "TEXT_FDATITLE_DATEFILTER_CONDITION";
	/**
	 * The previous and next titles equal the ALT_TAG_IMAGE_PREVIOUS and ALT_TAG_IMAGE_NEXT values.
	 * The page Go button title equals the actions Go button title.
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
	 * The single and multiple selection help texts open with the same words and differ from the
	 * button or checkbox noun onward.
	 */
	public static final String TEXT_FDATEXT_SINGLE_SELECTION = "TEXT_FDATEXT_SINGLE_SELECTION";
	public static final String TEXT_FDATITLE_SINGLE_SELECTION = "TEXT_FDATITLE_SINGLE_SELECTION";
	public static final String TEXT_FDATEXT_MULTIPLE_SELECTION = "TEXT_FDATEXT_MULTIPLE_SELECTION";
	public static final String TEXT_FDATITLE_MULTIPLE_SELECTION = "TEXT_FDATITLE_MULTIPLE_SELECTION";
	/**
	 * For select all, deselect all, show and hide filter row, clear filters, clear sorts, edit
	 * sort, collapse, expand, the three action bar entries and configure columns, the FDATITLE
	 * value is the same string as the matching ALT_TAG_IMAGE value.
	 */
	public static final String TEXT_FDATEXT_SELECT_ALL = "TEXT_FDATEXT_SELECT_ALL";
	public static final String TEXT_FDATITLE_SELECT_ALL = "TEXT_FDATITLE_SELECT_ALL";
	public static final String TEXT_FDATEXT_DESELECT_ALL = "TEXT_FDATEXT_DESELECT_ALL";
	public static final String TEXT_FDATITLE_DESELECT_ALL = "TEXT_FDATITLE_DESELECT_ALL";
	/**
	 * The show and hide filter row help texts share their last two sentences, including the quoted
	 * filter label. The \" escapes keep those quotes inside the Java string literal.
	 */
	public static final String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW";
	public static final String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW";
	public static final String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW";
	public static final String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW";
	/**
	 * The edit filter pair has no ALT_TAG_IMAGE counterpart, unlike most actions in this group.
	 */
	public static final String TEXT_FDATEXT_EDIT_FILTER = "TEXT_FDATEXT_EDIT_FILTER";
	public static final String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER";
	/**
	 * The apply and unapply titles are each a prefix of the matching ALT_TAG_IMAGE value, which
	 * adds a suffix to the last word.
	 */
	public static final String TEXT_FDATEXT_APPLY_FILTER = "TEXT_FDATEXT_APPLY_FILTER";
	public static final String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER";
	public static final String TEXT_FDATEXT_UNAPPLY_FILTER = "TEXT_FDATEXT_UNAPPLY_FILTER";
	public static final String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER";
	/**
	 * The recycle filter title and its image alternate text are different strings.
	 */
	public static final String TEXT_FDATEXT_RECYCLE_FILTER = "TEXT_FDATEXT_RECYCLE_FILTER";
	public static final String TEXT_FDATITLE_RECYCLE_FILTER = "TEXT_FDATITLE_RECYCLE_FILTER";
	public static final String TEXT_FDATEXT_CLEAR_FILTERS = "TEXT_FDATEXT_CLEAR_FILTERS";
	public static final String TEXT_FDATITLE_CLEAR_FILTERS = "TEXT_FDATITLE_CLEAR_FILTERS";
	public static final String TEXT_FDATEXT_CLEAR_SORTS = "TEXT_FDATEXT_CLEAR_SORTS";
	public static final String TEXT_FDATITLE_CLEAR_SORTS = "TEXT_FDATITLE_CLEAR_SORTS";
	public static final String TEXT_FDATEXT_EDIT_SORT = "TEXT_FDATEXT_EDIT_SORT";
	public static final String TEXT_FDATITLE_EDIT_SORT = "TEXT_FDATITLE_EDIT_SORT";
	public static final String TEXT_FDATEXT_COLLAPSE_TABLE = "TEXT_FDATEXT_COLLAPSE_TABLE";
	public static final String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE";
	public static final String TEXT_FDATEXT_EXPAND_TABLE = "TEXT_FDATEXT_EXPAND_TABLE";
	public static final String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE";
	/**
	 * From here on the declarations list TITLE before TEXT, the reverse of the lines above. Only
	 * the key strings matter, so declaration order has no effect.
	 */
	public static final String TEXT_FDATITLE_SHOW_ACTION_BAR = "TEXT_FDATITLE_SHOW_ACTION_BAR";
	public static final String TEXT_FDATEXT_SHOW_ACTION_BAR = "TEXT_FDATEXT_SHOW_ACTION_BAR";
	public static final String TEXT_FDATITLE_HIDE_ACTION_BAR = "TEXT_FDATITLE_HIDE_ACTION_BAR";
	public static final String TEXT_FDATEXT_HIDE_ACTION_BAR = "TEXT_FDATEXT_HIDE_ACTION_BAR";
	public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR = "TEXT_FDATITLE_CLOSE_ACTION_BAR";
	public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR = "TEXT_FDATEXT_CLOSE_ACTION_BAR";
	/**
	 * The three sort-state titles do not match their image alternate texts. Those alternate texts
	 * are longer and hold two parts joined by " - " within one value.
	 */
	public static final String TEXT_FDATITLE_ASCENDING_SORT = "TEXT_FDATITLE_ASCENDING_SORT";
	public static final String TEXT_FDATEXT_ASCENDING_SORT = "TEXT_FDATEXT_ASCENDING_SORT";
	public static final String TEXT_FDATITLE_DESCENDING_SORT = "TEXT_FDATITLE_DESCENDING_SORT";
	public static final String TEXT_FDATEXT_DESCENDING_SORT = "TEXT_FDATEXT_DESCENDING_SORT";
	public static final String TEXT_FDATITLE_NOT_SORTED = "TEXT_FDATITLE_NOT_SORTED";
	public static final String TEXT_FDATEXT_NOT_SORTED = "TEXT_FDATEXT_NOT_SORTED";
	public static final String TEXT_FDATITLE_CONFIGURE_COLUMNS = "TEXT_FDATITLE_CONFIGURE_COLUMNS";
	public static final String TEXT_FDATEXT_CONFIGURE_COLUMNS = "TEXT_FDATEXT_CONFIGURE_COLUMNS";

	// ********************************************************************************
	// NLS for alternate text for images

	public static final String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS";
	/**
	 * The image keys spell ACTIONBAR without the underscore used by the FDATITLE and FDATEXT
	 * action bar keys. A search for one spelling will not find the other.
	 */
	public static final String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT";
	public static final String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON";
	public static final String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF";
	public static final String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON";
	public static final String ALT_TAG_IMAGE_SELECT_OFF = "ALT_TAG_IMAGE_SELECT_OFF";
	/**
	 * Listed false before true, here and in the array; the order has no effect on lookup.
	 */
	public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE = "ALT_TAG_IMAGE_BOOLEAN_FALSE";
	public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE = "ALT_TAG_IMAGE_BOOLEAN_TRUE";
	public static final String ALT_TAG_IMAGE_SELECT_ALL = "ALT_TAG_IMAGE_SELECT_ALL";
	public static final String ALT_TAG_IMAGE_DESELECT_ALL = "ALT_TAG_IMAGE_DESELECT_ALL";
	public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
	public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
	/**
	 * The image alternate texts for apply and unapply extend the shorter FDATITLE values of the
	 * same actions.
	 */
	public static final String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER";
	public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER = "ALT_TAG_IMAGE_UNAPPLY_FILTER";
	public static final String ALT_TAG_IMAGE_RECYCLE_FILTER = "ALT_TAG_IMAGE_RECYCLE_FILTER";
	public static final String ALT_TAG_IMAGE_CLEAR_FILTERS = "ALT_TAG_IMAGE_CLEAR_FILTERS";
	public static final String ALT_TAG_IMAGE_CLEAR_SORTS = "ALT_TAG_IMAGE_CLEAR_SORTS";
	public static final String ALT_TAG_IMAGE_EDIT_SORT = "ALT_TAG_IMAGE_EDIT_SORT";
	/**
	 * The ascending and descending image texts begin with the TEXT_SORTDIALOG_ASCENDING and
	 * TEXT_SORTDIALOG_DESCENDING words. The not-sorted text shares its second part with the
	 * ascending case.
	 */
	public static final String ALT_TAG_IMAGE_SORT_ASCENDING = "ALT_TAG_IMAGE_SORT_ASCENDING";
	public static final String ALT_TAG_IMAGE_SORT_DESCENDING = "ALT_TAG_IMAGE_SORT_DESCENDING";
	public static final String ALT_TAG_IMAGE_NOT_SORTED = "ALT_TAG_IMAGE_NOT_SORTED";
	public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE = "ALT_TAG_IMAGE_COLLAPSE_TABLE";
	public static final String ALT_TAG_IMAGE_EXPAND_TABLE = "ALT_TAG_IMAGE_EXPAND_TABLE";
	public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
	public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
	public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";
	public static final String ALT_TAG_IMAGE_CONFIGURE_COLUMNS = "ALT_TAG_IMAGE_CONFIGURE_COLUMNS";

	/**
	 * ListResourceBundle declares this method protected and abstract, and here it is widened to
	 * public, so any code can read the raw rows. The bundle machinery calls it through the
	 * superclass and builds its key map from the returned pairs.
	 */
	public Object[][] getContents()
	{
		// Returns the static array itself, not a copy. Every instance and every direct caller
		// shares it, so a write into a row reaches every holder of the reference.
		return contents_;
	}

	private static final Object[][] contents_ = {
	{TEXT_STATUS_TOTAL,   " \u00D6sszesen: {0}"},
	{TEXT_STATUS_FILTERED, " Sz\u0171rt: {0}"},
	{TEXT_STATUS_DISPLAYED, " Megjelen\u00EDtett: {0}"},
	{TEXT_STATUS_SELECTED, " Kiv\u00E1lasztva: {0}"},
	{TEXT_PAGE_COUNT,     "{1}/{0}. oldal"},
	{TEXT_GO_BUTTON,    "Mehet"},
	{TEXT_ACTIONS_GO_BUTTON,    "Mehet"},
	{TEXT_OK_BUTTON,      "OK"},
	{TEXT_CANCEL_BUTTON,  "M\u00E9gse"},
	{TEXT_SELECTION_COLUMN_TITLE, "Kiv\u00E1laszt\u00E1s"},
	{TEXT_NO_FILTER,      "Sz\u0171r\u0151"},
	{TEXT_STRINGFILTER_CONTAINS,   "Tartalmaz"},
	{TEXT_STRINGFILTER_NOT_CONTAINED,    "Nem tartalmaz"},
	{TEXT_STRINGFILTER_STARTSWITH,   "Kezdete"},
	{TEXT_STRINGFILTER_ENDSWITH,    "V\u00E9ge"},
	{TEXT_STRINGFILTER_MATCHCASE,    "Kis/nagybet\u0171 sz\u00E1m\u00EDt"},
	{TEXT_STRINGFILTER_MATCHES,    "Egyezik"},
	{TEXT_STRINGFILTER_IS_EMPTY,    "\u00DCres"},
	{TEXT_STRINGFILTER_NOT_EMPTY,    "Nem \u00FCres"},
	{TEXT_STRINGFILTER_TEXT,    "Sz\u00F6veg"},
	{TEXT_STRINGFILTER_CONDITION,    "Felt\u00E9tel"},
	{TEXT_SORTDIALOG_FIRSTSORT,    "Els\u0151 rendez\u00E9s"},
	{TEXT_SORTDIALOG_SECONDSORT,   "M\u00E1sodik rendez\u00E9s"},
	{TEXT_SORTDIALOG_THIRDSORT, "Harmadik rendez\u00E9s"},
	{TEXT_SORTDIALOG_FOURTHSORT, "Negyedik rendez\u00E9s"},
	{TEXT_SORTDIALOG_FIFTHSORT, "\u00D6t\u00F6dik rendez\u00E9s"},
	{TEXT_SORTDIALOG_ASCENDING, "N\u00F6vekv\u0151"},
	{TEXT_SORTDIALOG_DESCENDING, "Cs\u00F6kken\u0151"},
	{TEXT_BOOLEANFILTER_ITEMS, "Elemek"},
	{TEXT_BOOLEANFILTER_TRUE, "Kijel\u00F6lt elemek"},
	{TEXT_BOOLEANFILTER_FALSE, "Nem kijel\u00F6lt elemek"},
	{TEXT_BOOLEANFILTER_EITHER, "\u00D6sszes elem"},
	{TEXT_BOOLEANFILTER_TRUE_HEADER,      "Kijel\u00F6lve"},
	{TEXT_BOOLEANFILTER_FALSE_HEADER,     "Nincs kijel\u00F6lve"},
	{TEXT_NUMBERFILTER_CONDITION,    "Felt\u00E9tel"},
	{TEXT_NUMBERFILTER_STARTNUMBER,    "Sz\u00E1m"},
	{TEXT_NUMBERFILTER_ENDNUMBER,    "Sz\u00E1m 2"},
	{TEXT_NUMBERFILTER_ALL_NUMBERS,    "\u00D6sszes sz\u00E1m"},
	{TEXT_NUMBERFILTER_LESS_THAN,    "Sz\u00E1mok, melyek kisebbek, mint"},
	{TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO,    "Sz\u00E1mok, melyek nem nagyobbak, mint"},
	{TEXT_NUMBERFILTER_GREATER_THAN, "Sz\u00E1mok, melyek nagyobbak, mint"},
	{TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO, "Sz\u00E1mok, melyek nem kisebbek, mint"},
	{TEXT_NUMBERFILTER_EQUAL_TO,    "Sz\u00E1mok, melyek egyenl\u0151ek ezzel:"},
	{TEXT_NUMBERFILTER_NOT_EQUAL_TO,    "Sz\u00E1mok, melyek nem egyenl\u0151ek ezzel:"},
	{TEXT_NUMBERFILTER_BETWEEN,    "Sz\u00E1mok a k\u00F6vetkez\u0151 \u00E9rt\u00E9kek k\u00F6z\u00F6tt:"},
	{TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE,    "Sz\u00E1mok a k\u00F6vetkez\u0151 \u00E9rt\u00E9kek k\u00F6z\u00F6tt (a hat\u00E1r\u00E9rt\u00E9keket is bele\u00E9rtve):"},
	{TEXT_DATEFILTER_CONDITION,    "Felt\u00E9tel"},
	{TEXT_DATEFILTER_STARTDATE,    "D\u00E1tum"},
	{TEXT_DATEFILTER_ENDDATE,    "D\u00E1tum 2"},
	{TEXT_DATEFILTER_STARTTIME,    "Id\u0151"},
	{TEXT_DATEFILTER_ENDTIME,    "Id\u0151 2"},
	{TEXT_DATEFILTER_ALL_DATES,    "Minden d\u00E1tum"},
	{TEXT_DATEFILTER_BEFORE,    "Ez el\u0151tti d\u00E1tumok"},
	{TEXT_DATEFILTER_AFTER,    "Ez ut\u00E1ni d\u00E1tumok"},
	{TEXT_DATEFILTER_BETWEEN,    "D\u00E1tumintervallum"},
	{TEXT_SELECTFILTER_ITEM,   "Elem"},
	{TEXT_TABLE_ACTIONS_LABEL,    "--- T\u00E1blam\u0171veletek ---"},
	{TEXT_TABLE_ACTIONS_SELECT_LABEL,    "--- M\u0171velet kiv\u00E1laszt\u00E1sa ---"},
	{TEXT_STATUSINFOFILTER_ITEMS,   "Elemek"},

	// ********************************************************************************
	// JAW ACCESSIBILITY TABLE NLS

	{TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL,    "T\u00E1blam\u0171veletek"},
	{TEXT_PAGE_ENTRY_HIDDEN_LABEL,    "Oldalsz\u00E1m"},

	// ******************************** Accessibility text for table elements

	{TEXT_FDATITLE_ACTIONS,    "M\u0171veletek list\u00E1ja"},
	{TEXT_FDATEXT_ACTIONS,    "Ez a m\u0171veletek list\u00E1ja. A k\u00EDv\u00E1nt m\u0171velet kiv\u00E1laszt\u00E1sa ut\u00E1n kattintson a Mehet gombra. "},
	{TEXT_FDATITLE_ACTIONS_GO_BUTTON,    "Mehet gomb"},
	{TEXT_FDATEXT_ACTIONS_GO_BUTTON,    "A gombra kattintva v\u00E9grehajthatja a leg\u00F6rd\u00FCl\u0151 list\u00E1n kiv\u00E1lasztott m\u0171veletet."},
	{TEXT_FDATITLE_OK_BUTTON,    "OK gomb"},
	{TEXT_FDATEXT_OK_BUTTON,    "Erre a gombra kattintva megadhatja \u00E9s mentheti az adatokat, \u00E9s bez\u00E1rhatja az ablakot."},
	{TEXT_FDATITLE_CANCEL_BUTTON,    "M\u00E9gse gomb"},
	{TEXT_FDATEXT_CANCEL_BUTTON,    "A gombra kattintva az adatok megad\u00E1sa vagy ment\u00E9se n\u00E9lk\u00FCl z\u00E1rhatja be az ablakot. "},
	{TEXT_FDATITLE_STRINGFILTER_MATCHCASE,    "Kis/nagybet\u0171 sz\u00E1m\u00EDt"},
	{TEXT_FDATEXT_STRINGFILTER_MATCHCASE,    "Ha a n\u00E9gyzetet bejel\u00F6li, a program megk\u00FCl\u00F6nb\u00F6zteti a kis- \u00E9s nagybet\u0171s karaktereket."},
	{TEXT_FDATITLE_STRINGFILTER_TEXT,    "Sz\u00F6veg"},
	{TEXT_FDATEXT_STRINGFILTER_TEXT,    "\u00CDrja be a sz\u00F6veget, sz\u00E1mokat vagy m\u00E1s karaktereket, amelyek alapj\u00E1n sz\u0171rni k\u00EDv\u00E1nja a t\u00E1bl\u00E1zat oszlop\u00E1nak tartalm\u00E1t."},
	{TEXT_FDATITLE_STRINGFILTER_CONDITION,    "Felt\u00E9tel"},
	{TEXT_FDATEXT_STRINGFILTER_CONDITION,    "A t\u00E1bl\u00E1zat oszlop\u00E1nak tartalm\u00E1t sz\u0171rheti az alapj\u00E1n, hogy az adatok az el\u0151z\u0151 mez\u0151ben megadott sz\u00F6veget, sz\u00E1mot vagy m\u00E1s karaktert tartalmazz\u00E1k vagy nem tartalmazz\u00E1k, azzal kezd\u0151dnek, illetve azzal v\u00E9gz\u0151dnek-e. P\u00E9ld\u00E1ul megadhatja, hogy csak az a bet\u0171vel kezd\u0151d\u0151 vezet\u00E9knevek jelenjenek meg."},
	{TEXT_FDATITLE_SORTDIALOG_FIRSTSORT,    "Els\u0151 rendez\u00E9s"},
	{TEXT_FDATEXT_SORTDIALOG_FIRSTSORT,    "V\u00E1lassza ki a rendez\u00E9s els\u0151 oszlop\u00E1t."},
	{TEXT_FDATITLE_SORTDIALOG_SECONDSORT,    "M\u00E1sodik rendez\u00E9s"},
	{TEXT_FDATEXT_SORTDIALOG_SECONDSORT,    "Akkor haszn\u00E1lja ezt a jel\u00F6l\u0151n\u00E9gyzetet, ha t\u00F6bb oszlop alapj\u00E1n v\u00E9gez rendez\u00E9st. Miut\u00E1n a program rendezte a list\u00E1t az Els\u0151 rendez\u00E9s mez\u0151ben megadott oszlop szerint, a soron k\u00F6vetkez\u0151 t\u00F6bbi oszlop alapj\u00E1n is rendezi azt."},
	{TEXT_FDATITLE_SORTDIALOG_THIRDSORT,    "Harmadik rendez\u00E9s"},
	{TEXT_FDATEXT_SORTDIALOG_THIRDSORT,    "Akkor haszn\u00E1lja ezt a jel\u00F6l\u0151n\u00E9gyzetet, ha t\u00F6bb oszlop alapj\u00E1n v\u00E9gez rendez\u00E9st. Miut\u00E1n a program rendezte a list\u00E1t az Els\u0151 rendez\u00E9s mez\u0151ben megadott oszlop szerint, a soron k\u00F6vetkez\u0151 t\u00F6bbi oszlop alapj\u00E1n is rendezi azt."},
	{TEXT_FDATITLE_SORTDIALOG_FOURTHSORT,    "Negyedik rendez\u00E9s"},
	{TEXT_FDATEXT_SORTDIALOG_FOURTHSORT,    "Akkor haszn\u00E1lja ezt a jel\u00F6l\u0151n\u00E9gyzetet, ha t\u00F6bb oszlop alapj\u00E1n v\u00E9gez rendez\u00E9st. Miut\u00E1n a program rendezte a list\u00E1t az Els\u0151 rendez\u00E9s mez\u0151ben megadott oszlop szerint, a soron k\u00F6vetkez\u0151 t\u00F6bbi oszlop alapj\u00E1n is rendezi azt."},
	{TEXT_FDATITLE_SORTDIALOG_FIFTHSORT,    "\u00D6t\u00F6dik rendez\u00E9s"},
	{TEXT_FDATEXT_SORTDIALOG_FIFTHSORT,    "Akkor haszn\u00E1lja ezt a jel\u00F6l\u0151n\u00E9gyzetet, ha t\u00F6bb oszlop alapj\u00E1n v\u00E9gez rendez\u00E9st. Miut\u00E1n a program rendezte a list\u00E1t az Els\u0151 rendez\u00E9s mez\u0151ben megadott oszlop szerint, a soron k\u00F6vetkez\u0151 t\u00F6bbi oszlop alapj\u00E1n is rendezi azt."},
	{TEXT_FDATITLE_SORTDIALOG_SORTORDER,    "Rendez\u00E9si sorrend"},
	{TEXT_FDATEXT_SORTDIALOG_SORTORDER,    "V\u00E1lassza ki a rendez\u00E9s ir\u00E1ny\u00E1t. Ez N\u00F6vekv\u0151 vagy Cs\u00F6kken\u0151 lehet."},
	{TEXT_FDATITLE_BOOLEANFILTER_ITEMS,    "Elemek"},
	{TEXT_FDATEXT_BOOLEANFILTER_ITEMS,    "Az oszlop tartalm\u00E1t sz\u0171rheti \u00FAgy is, hogy csak a kijel\u00F6lt vagy csak a nem kijel\u00F6lt elemeket megjelen\u00EDt\u00E9s\u00E9t v\u00E1lasztja. V\u00E1laszthatja az \u00F6sszes elem megjelen\u00EDt\u00E9s\u00E9t is, de ez a lehet\u0151s\u00E9g nem sz\u0171ri a t\u00E1bl\u00E1zat adatait."},
	{TEXT_FDATITLE_SELECTFILTER_ITEM,    "Elem"},
	{TEXT_FDATEXT_SELECTFILTER_ITEM,    "Az oszlop tartalm\u00E1t sz\u0171rheti \u00FAgy is, hogy csak a leg\u00F6rd\u00FCl\u0151 lista egyetlen elem\u00E9nek megjelen\u00EDt\u00E9s\u00E9t v\u00E1lasztja."},
	{TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER,    "Sz\u00E1m"},
	{TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER,    "\u00CDrja be azt a sz\u00E1mot, amelynek alapj\u00E1n sz\u0171rni k\u00EDv\u00E1nja a t\u00E1bl\u00E1zat oszlop\u00E1nak tartalm\u00E1t."},
	{TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER,    "Sz\u00E1m2"},
	{TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER,    "\u00CDrja be azt a sz\u00E1mot, amelynek alapj\u00E1n sz\u0171rni k\u00EDv\u00E1nja a t\u00E1bl\u00E1zat oszlop\u00E1nak tartalm\u00E1t."},
	{TEXT_FDATITLE_NUMBERFILTER_CONDITION,    "Felt\u00E9tel"},
	{TEXT_FDATEXT_NUMBERFILTER_CONDITION,    "A t\u00E1bl\u00E1zat oszlop\u00E1nak tartalm\u00E1t sz\u0171rheti az alapj\u00E1n, hogy az \u00F6sszes sz\u00E1mot l\u00E1tni szeretn\u00E9-e, vagy csak azokat, amelyek a megadott \u00E9rt\u00E9kn\u00E9l kisebbek, nagyobbak, azzal egyenl\u0151k, nem egyenl\u0151k, vagy a megadott \u00E9rt\u00E9kek k\u00F6z\u00E9 esnek.  P\u00E9ld\u00E1ul megadhatja, hogy csak az 1 \u00E9s 5 k\u00F6z\u00F6tti sz\u00E1mok jelenjenek meg."},
	{TEXT_FDATITLE_DATEFILTER_STARTDATE,    "D\u00E1tum"},
	{TEXT_FDATEXT_DATEFILTER_STARTDATE,    "\u00CDrja be azt a d\u00E1tumot, amely alapj\u00E1n sz\u0171rni k\u00EDv\u00E1nja a t\u00E1bl\u00E1zat oszlop\u00E1nak tartalm\u00E1t.  Seg\u00EDts\u00E9g\u00E9rt kattintson a napt\u00E1r ikonra."},
	{TEXT_FDATITLE_DATEFILTER_ENDDATE,    "D\u00E1tum2"},
	{TEXT_FDATEXT_DATEFILTER_ENDDATE,    "\u00CDrja be azt a d\u00E1tumot, amely alapj\u00E1n sz\u0171rni k\u00EDv\u00E1nja a t\u00E1bl\u00E1zat oszlop\u00E1nak tartalm\u00E1t.  Seg\u00EDts\u00E9g\u00E9rt kattintson a napt\u00E1r ikonra."},
	{TEXT_FDATITLE_DATEFILTER_STARTTIME,    "Id\u0151"},
	{TEXT_FDATEXT_DATEFILTER_STARTTIME,    "\u00CDrja be azt az id\u0151pontot, amely alapj\u00E1n sz\u0171rni k\u00EDv\u00E1nja a t\u00E1bl\u00E1zat oszlop\u00E1nak tartalm\u00E1t.  Seg\u00EDts\u00E9g\u00E9rt kattintson az \u00F3ra ikonra."},
	{TEXT_FDATITLE_DATEFILTER_ENDTIME,    "Id\u01512"},
	{TEXT_FDATEXT_DATEFILTER_ENDTIME,    "\u00CDrja be azt az id\u0151pontot, amely alapj\u00E1n sz\u0171rni k\u00EDv\u00E1nja a t\u00E1bl\u00E1zat oszlop\u00E1nak tartalm\u00E1t.  Seg\u00EDts\u00E9g\u00E9rt kattintson az \u00F3ra ikonra."},
	{TEXT_FDATITLE_DATEFILTER_CONDITION,    "Felt\u00E9tel"},
	{TEXT_FDATEXT_DATEFILTER_CONDITION,    "A t\u00E1bl\u00E1zat oszlop\u00E1nak tartalm\u00E1t sz\u0171rheti az \u00F6sszes d\u00E1tum alapj\u00E1n, vagy egy adott id\u0151pont el\u0151tti, egy adott id\u0151pont ut\u00E1ni, illetve k\u00E9t megadott id\u0151pont k\u00F6z\u00F6tti d\u00E1tumok alapj\u00E1n.  P\u00E9ld\u00E1ul megadhatja, hogy csak a j\u00FAlius 1. \u00E9s j\u00FAlius 3. k\u00F6z\u00F6tt \u00E9rkezett adatok jelenjenek meg."},
	{TEXT_FDATITLE_PREVIOUS,    "El\u0151z\u0151 oldal"},
	{TEXT_FDATEXT_PREVIOUS,    "Erre az ikonra kattintva a t\u00E1bl\u00E1zat el\u0151z\u0151 oldal\u00E1n tal\u00E1lhat\u00F3 elemeket jelen\u00EDtheti meg."},
	{TEXT_FDATITLE_PAGE_ENTRY,    "Oldal"},
	{TEXT_FDATEXT_PAGE_ENTRY,    "Ha a t\u00E1bl\u00E1zat egy adott oldal\u00E1t szeretn\u00E9 megjelen\u00EDteni, \u00EDrja be a k\u00EDv\u00E1nt oldalsz\u00E1mot ebbe a mez\u0151be. Az oldalsz\u00E1m be\u00EDr\u00E1sa ut\u00E1n kattintson a Mehet gombra."},
	{TEXT_FDATITLE_PAGE_GO_BUTTON,    "Mehet gomb"},
	{TEXT_FDATEXT_PAGE_GO_BUTTON,    "A gombra kattintva a t\u00E1bl\u00E1zat el\u0151z\u0151 mez\u0151ben megadott oldal\u00E1t jelen\u00EDtheti meg."},
	{TEXT_FDATITLE_NEXT,    "K\u00F6vetkez\u0151 oldal"},
	{TEXT_FDATEXT_NEXT,    "Erre az ikonra kattintva a t\u00E1bl\u00E1zat k\u00F6vetkez\u0151 oldal\u00E1n tal\u00E1lhat\u00F3 elemeket jelen\u00EDtheti meg."},
	{TEXT_FDATITLE_SINGLE_SELECTION,    "V\u00E1laszt\u00F3gomb egyetlen elem kiv\u00E1laszt\u00E1s\u00E1hoz"},
	{TEXT_FDATEXT_SINGLE_SELECTION,    "Egy elem kiv\u00E1laszt\u00E1s\u00E1hoz kattintson a v\u00E1laszt\u00F3gombra.  Csak egy elemet v\u00E1laszthat ki."},
	{TEXT_FDATITLE_MULTIPLE_SELECTION,    "Jel\u00F6l\u0151n\u00E9gyzet t\u00F6bb elem kiv\u00E1laszt\u00E1s\u00E1hoz"},
	{TEXT_FDATEXT_MULTIPLE_SELECTION,    "Egy elem kiv\u00E1laszt\u00E1s\u00E1hoz kattintson a jel\u00F6l\u0151n\u00E9gyzetre. T\u00F6bb jel\u00F6l\u0151n\u00E9gyzetet is kiv\u00E1laszthat."},
	{TEXT_FDATITLE_SELECT_ALL,    "Mindent kijel\u00F6l"},
	{TEXT_FDATEXT_SELECT_ALL,    "Erre az ikonra kattintva kijel\u00F6lheti a t\u00E1bl\u00E1zat \u00F6sszes elem\u00E9t."},
	{TEXT_FDATITLE_DESELECT_ALL,    "Kijel\u00F6l\u00E9s t\u00F6rl\u00E9se"},
	{TEXT_FDATEXT_DESELECT_ALL,    "Erre az ikonra kattintva t\u00F6r\u00F6lheti a t\u00E1bl\u00E1zat \u00F6sszes kijel\u00F6lt elem\u00E9nek kiv\u00E1laszt\u00E1s\u00E1t."},
	{TEXT_FDATITLE_SHOW_FILTER_ROW,    "Sz\u0171r\u0151sor megjelen\u00EDt\u00E9se"},
	{TEXT_FDATEXT_SHOW_FILTER_ROW,    "Erre az ikonra kattintva egy olyan sort vehet fel a t\u00E1bl\u00E1zatba, melynek seg\u00EDts\u00E9g\u00E9vel sz\u0171rheti a t\u00E1bl\u00E1zat tartalm\u00E1t. A sz\u0171r\u0151k a vonatkoz\u00F3 oszlopok fejl\u00E9ce alatt l\u00E1that\u00F3k. Kezdetben a \"Sz\u0171r\u0151\" hivatkoz\u00E1s jelzi, hogy ezek a sz\u0171r\u0151k \u00FCresek."},
	{TEXT_FDATITLE_HIDE_FILTER_ROW,    "Sz\u0171r\u0151sor elrejt\u00E9se"},
	{TEXT_FDATEXT_HIDE_FILTER_ROW,    "Erre az ikonra kattintva t\u00F6r\u00F6lheti a t\u00E1bl\u00E1zatb\u00F3l azt a sort, amelynek seg\u00EDts\u00E9g\u00E9vel sz\u0171rheti a t\u00E1bl\u00E1zat tartalm\u00E1t. A sz\u0171r\u0151k a vonatkoz\u00F3 oszlopok fejl\u00E9ce alatt l\u00E1that\u00F3k. Kezdetben a \"Sz\u0171r\u0151\" hivatkoz\u00E1s jelzi, hogy ezek a sz\u0171r\u0151k \u00FCresek."},
	{TEXT_FDATITLE_EDIT_FILTER,    "Sz\u0171r\u0151 tartalm\u00E1nak szerkeszt\u00E9se"},
	{TEXT_FDATEXT_EDIT_FILTER,    "Az egyes oszlopokhoz be\u00E1ll\u00EDtott sz\u0171r\u0151k az oszlopfejl\u00E9cek alatt l\u00E1that\u00F3k. Ezeknek a sz\u0171r\u0151knek a kezdeti \u00E9rt\u00E9ke \"Sz\u0171r\u0151\". A sz\u0171r\u0151re kattintva megadhatja egy adott oszlop sz\u0171r\u0151j\u00E9nek tartalm\u00E1t."},
	{TEXT_FDATITLE_APPLY_FILTER,    "Sz\u0171r\u0151 ki"},
	{TEXT_FDATEXT_APPLY_FILTER,    "Ez az ikon jelzi, hogy a sz\u0171r\u0151 nem akt\u00EDv, ami azt jelenti, hogy a sz\u0171r\u0151 meg lett hat\u00E1rozva, de jelenleg nincs alkalmazva. A sz\u0171r\u0151 aktiv\u00E1l\u00E1s\u00E1hoz kattintson erre az ikonra."},
	{TEXT_FDATITLE_UNAPPLY_FILTER,    "Sz\u0171r\u0151 be"},
	{TEXT_FDATEXT_UNAPPLY_FILTER,    "Ez az ikon jelzi, hogy a sz\u0171r\u0151 akt\u00EDv. Egy sz\u0171r\u0151 a lista elemeinek egy adott n\u00E9zete. A sz\u0171r\u0151 kikapcsol\u00E1s\u00E1hoz kattintson erre az ikonra."},
	{TEXT_FDATITLE_RECYCLE_FILTER,    "Sz\u0171r\u0151 \u00FAjrafelhaszn\u00E1l\u00E1sa"},
	{TEXT_FDATEXT_RECYCLE_FILTER,    "Az oszlop adatai friss\u00FCltek, \u00E9s \u00FAjra sz\u0171r\u00E9st kell v\u00E9gezni rajtuk. Az ikonra kattintva \u00FAjra alkalmazhatja a sz\u0171r\u0151t a t\u00E1bl\u00E1zat adott oszlop\u00E1nak tartalm\u00E1ra."},
	{TEXT_FDATITLE_CLEAR_FILTERS,    "Minden sz\u0171r\u0151 t\u00F6rl\u00E9se"},
	{TEXT_FDATEXT_CLEAR_FILTERS,    "Erre az ikonra kattintva t\u00F6r\u00F6lheti az \u00F6sszes sz\u0171r\u0151 tartalm\u00E1t. Ekkor az \u00F6sszes sz\u0171r\u0151 vissza\u00E1ll a kezdeti \"Sz\u0171r\u0151\" \u00E9rt\u00E9kre."},
	{TEXT_FDATITLE_CLEAR_SORTS,    "Minden rendez\u00E9s t\u00F6rl\u00E9se"},
	{TEXT_FDATEXT_CLEAR_SORTS,    "Erre az ikonra kattintva t\u00F6r\u00F6lheti a t\u00E1bl\u00E1zat \u00F6sszes oszlop\u00E1nak rendez\u00E9s\u00E9t."},
	{TEXT_FDATITLE_EDIT_SORT,    "Rendez\u00E9s szerkeszt\u00E9se"},
	{TEXT_FDATEXT_EDIT_SORT,    "Erre az ikonra kattintva szerkesztheti a t\u00E1bl\u00E1zat oszlopainak rendez\u00E9si felt\u00E9teleit."},
	{TEXT_FDATITLE_COLLAPSE_TABLE,    "T\u00E1bl\u00E1zat bez\u00E1r\u00E1sa"},
	{TEXT_FDATEXT_COLLAPSE_TABLE,    "Erre az ikonra kattintva elrejtheti a t\u00E1bl\u00E1zat tartalm\u00E1t. A t\u00E1bl\u00E1zat oszlopfejl\u00E9cei, illetve a rendez\u00E9si \u00E9s sz\u0171r\u00E9si inform\u00E1ci\u00F3kat megjelen\u00EDt\u0151 sorok l\u00E1that\u00F3k maradnak."},
	{TEXT_FDATITLE_EXPAND_TABLE,    "T\u00E1bl\u00E1zat kibont\u00E1sa"},
	{TEXT_FDATEXT_EXPAND_TABLE,    "Erre az ikonra kattintva megjelen\u00EDtheti a t\u00E1bl\u00E1zat tartalm\u00E1t."},
	{TEXT_FDATITLE_SHOW_ACTION_BAR,    "Bels\u0151 m\u0171velets\u00E1v enged\u00E9lyez\u00E9se"},
	{TEXT_FDATEXT_SHOW_ACTION_BAR,    "Erre az ikonra kattintva enged\u00E9lyezheti a t\u00E1bl\u00E1zat bels\u0151 m\u0171velets\u00E1vj\u00E1t."},
	{TEXT_FDATITLE_HIDE_ACTION_BAR,    "Bels\u0151 m\u0171velets\u00E1v letilt\u00E1sa"},
	{TEXT_FDATEXT_HIDE_ACTION_BAR,    "Erre az ikonra kattintva letilthatja a t\u00E1bl\u00E1zat bels\u0151 m\u0171velets\u00E1vj\u00E1t."},
	{TEXT_FDATITLE_CLOSE_ACTION_BAR,    "Bels\u0151 m\u0171velets\u00E1v bez\u00E1r\u00E1sa"},
	{TEXT_FDATEXT_CLOSE_ACTION_BAR,    "Erre az ikonra kattintva bez\u00E1rhatja a t\u00E1bl\u00E1zat bels\u0151 m\u0171velets\u00E1vj\u00E1t."},
	{TEXT_FDATITLE_ASCENDING_SORT,    "N\u00F6vekv\u0151 sorrendben rendezett oszlop"},
	{TEXT_FDATEXT_ASCENDING_SORT,    "Ez az ikon jelzi, hogy az oszlop n\u00F6vekv\u0151 sorrendben rendezett. Ha cs\u00F6kken\u0151 sorrendbe k\u00EDv\u00E1nja tenni, kattintson az ikonra."},
	{TEXT_FDATITLE_DESCENDING_SORT,    "Cs\u00F6kken\u0151 sorrendben rendezett oszlop"},
	{TEXT_FDATEXT_DESCENDING_SORT,    "Ez az ikon jelzi, hogy az oszlop cs\u00F6kken\u0151 sorrendben rendezett. Ha n\u00F6vekv\u0151 sorrendbe k\u00EDv\u00E1nja tenni, kattintson az ikonra."},
	{TEXT_FDATITLE_NOT_SORTED,    "Nem rendezett oszlop"},
	{TEXT_FDATEXT_NOT_SORTED,    "Ez az ikon jelzi, hogy az adott oszlop nincs rendezve. Ha n\u00F6vekv\u0151 sorrendbe k\u00EDv\u00E1nja tenni, kattintson az ikonra."},
	{TEXT_FDATITLE_CONFIGURE_COLUMNS,	    "Oszlopok be\u00E1ll\u00EDt\u00E1sa"},
	{TEXT_FDATEXT_CONFIGURE_COLUMNS,	    "Erre az ikonra kattintva konfigur\u00E1lhatja a t\u00E1bl\u00E1zat oszlopait."},
	
	// ********************************************************************************
	// NLS for alternate text for images

	{ALT_TAG_IMAGE_PREVIOUS,    "El\u0151z\u0151 oldal"},
	{ALT_TAG_IMAGE_NEXT,    "K\u00F6vetkez\u0151 oldal"},
	{ALT_TAG_IMAGE_RADIO_ON,    "Kijel\u00F6lve"},
	{ALT_TAG_IMAGE_RADIO_OFF,    "Nincs kijel\u00F6lve"},
	{ALT_TAG_IMAGE_SELECT_ON,    "Kijel\u00F6lve"},
	{ALT_TAG_IMAGE_SELECT_OFF,    "Nincs kijel\u00F6lve"},
	{ALT_TAG_IMAGE_BOOLEAN_FALSE,    "Hamis"},
	{ALT_TAG_IMAGE_BOOLEAN_TRUE,    "Igaz"},
	{ALT_TAG_IMAGE_SELECT_ALL,    "Mindent kijel\u00F6l"},
	{ALT_TAG_IMAGE_DESELECT_ALL,    "Kijel\u00F6l\u00E9s t\u00F6rl\u00E9se"},
	{ALT_TAG_IMAGE_SHOW_FILTER_ROW,    "Sz\u0171r\u0151sor megjelen\u00EDt\u00E9se"},
	{ALT_TAG_IMAGE_HIDE_FILTER_ROW,    "Sz\u0171r\u0151sor elrejt\u00E9se"},
	{ALT_TAG_IMAGE_APPLY_FILTER,    "Sz\u0171r\u0151 kikapcsolva"},
	{ALT_TAG_IMAGE_UNAPPLY_FILTER,    "Sz\u0171r\u0151 bekapcsolva"},
	{ALT_TAG_IMAGE_RECYCLE_FILTER,    "A sz\u0171r\u0151t \u00FAjra alkalmazni kell"},
	{ALT_TAG_IMAGE_CLEAR_FILTERS,    "Minden sz\u0171r\u0151 t\u00F6rl\u00E9se"},
	{ALT_TAG_IMAGE_CLEAR_SORTS,    "Minden rendez\u00E9s t\u00F6rl\u00E9se"},
	{ALT_TAG_IMAGE_EDIT_SORT,    "Rendez\u00E9s szerkeszt\u00E9se"},
	{ALT_TAG_IMAGE_SORT_ASCENDING,    "N\u00F6vekv\u0151 rendez\u00E9si sorrend - Kattintson ide a cs\u00F6kken\u0151 rendez\u00E9shez"},
	{ALT_TAG_IMAGE_SORT_DESCENDING,    "Cs\u00F6kken\u0151 rendez\u00E9si sorrend - Kattintson ide a n\u00F6vekv\u0151 rendez\u00E9shez"},
	{ALT_TAG_IMAGE_NOT_SORTED,    "Nem rendezett - Kattintson ide a n\u00F6vekv\u0151 rendez\u00E9shez"},
	{ALT_TAG_IMAGE_COLLAPSE_TABLE,    "T\u00E1bl\u00E1zat bez\u00E1r\u00E1sa"},
	{ALT_TAG_IMAGE_EXPAND_TABLE,    "T\u00E1bl\u00E1zat kibont\u00E1sa"},
	{ALT_TAG_IMAGE_SHOW_ACTIONBAR,    "Bels\u0151 m\u0171velets\u00E1v enged\u00E9lyez\u00E9se"},
	{ALT_TAG_IMAGE_HIDE_ACTIONBAR,    "Bels\u0151 m\u0171velets\u00E1v letilt\u00E1sa"},
	{ALT_TAG_IMAGE_CLOSE_ACTIONBAR,    "Bels\u0151 m\u0171velets\u00E1v bez\u00E1r\u00E1sa"},
	{ALT_TAG_IMAGE_CONFIGURE_COLUMNS,	    "Oszlopok be\u00E1ll\u00EDt\u00E1sa"},

	{"",   ""}

	};

}
