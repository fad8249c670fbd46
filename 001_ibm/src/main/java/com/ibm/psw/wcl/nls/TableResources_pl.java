/*
 * Supplies Polish text for a table user interface through the standard ResourceBundle mechanism.
 * Public string constants name the lookup keys, and the private static contents_ array pairs each
 * key with its localized value. getContents hands that array to ListResourceBundle, which builds
 * its own key-to-value table from it on the first lookup and answers later getString or getObject
 * calls from that table. A key absent from the array falls through to a parent bundle if one is
 * loaded; if no bundle in the chain has it, a MissingResourceException results. Values come back
 * exactly as written, including placeholders such as {0} and any leading or trailing spaces.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Holds no instance state of its own. ListResourceBundle needs only getContents, and every
 * instance returns the same static pairs. ResourceBundle.getBundle creates bundle classes through
 * a public no-argument constructor, which the implicit default constructor here provides, so
 * adding a constructor that takes arguments without keeping a no-argument one would stop the
 * standard loader from creating this class.
 */
public class TableResources_pl extends ListResourceBundle
{

        /**
         * Base name of the bundle family, without the _pl suffix. When ResourceBundle.getBundle is
         * given this name and a Polish locale, standard candidate-name lookup appends the language
         * suffix and selects this class. A bundle class whose name has no suffix would be the
         * parent used for keys missing here.
         */
        public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";

        /**
         * The status keys map to values with a single {0} placeholder and a leading space.
         * getString returns the pattern unformatted, so the caller must substitute the count. For
         * example, substituting 42 for {0} in the total entry yields the space, the label, a colon
         * and then 42.
         */
        public static final String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL";
	/**
	 * Same pattern shape as the total status entry: one {0} slot for a number, preceded by a
	 * leading space that is part of the stored value.
	 */
	public static final String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED";
	/**
	 * One {0} slot for the count shown on the current view. The leading space is part of the
	 * value, so a caller that trims or joins these strings controls the spacing itself.
	 */
	public static final String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED";
	/**
	 * One {0} slot for the count of chosen rows, with the same leading space as the other status
	 * values.
	 */
	public static final String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED";
	/**
	 * The value holds two ordered placeholders, {0} then {1}. If a caller substitutes 2 for {0}
	 * and 7 for {1}, it gets "Strona 2 z 7". Swapping the arguments swaps the numbers in the text,
	 * so callers must keep this order.
	 */
	public static final String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT";
	/**
	 * This key and the one below map to the same text. Because they are separate keys, a
	 * translation can give the page-navigation button and the actions button different labels
	 * without any code change.
	 */
	public static final String TEXT_GO_BUTTON = "TEXT_GO_BUTTON"; 
	/**
	 * Its value repeats the plain Go button text. Lookups by either key work on their own, and
	 * changing one value leaves the other unchanged.
	 */
	public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON"; 
	/**
	 * The value here is the same two letters used in most locales. It still needs its own entry so
	 * that lookup succeeds in this bundle rather than falling through to a parent.
	 */
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	/**
	 * The stored value ends with a trailing space, and getString returns it unchanged, so any
	 * layout that depends on exact width sees that space.
	 */
	public static final String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE";

	/**
	 * The value is a single word followed by a trailing space, returned verbatim like the other
	 * labels in this bundle.
	 */
	public static final String TEXT_NO_FILTER = "TEXT_NO_FILTER";

	/**
	 * The keys from here to the empty-test key name the condition choices of the text filter, one
	 * key per choice. Each appears exactly once in contents_; a second pair with the same key
	 * would replace the first in ListResourceBundle's lookup table.
	 */
	public static final String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS"; 
	/**
	 * The key string matches the constant name exactly. Like every key here, it must match the
	 * first element of its contents_ pair character for character, because lookup compares the
	 * whole string.
	 */
	public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED";
	public static final String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH";
	public static final String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH"; 
	/**
	 * This key's value is the same text stored under the match-case advisory title key further
	 * down. The two stay independent entries, so editing one does not change the other.
	 */
	public static final String TEXT_STRINGFILTER_MATCHCASE = "TEXT_STRINGFILTER_MATCHCASE";
	public static final String TEXT_STRINGFILTER_MATCHES = "TEXT_STRINGFILTER_MATCHES"; 
	/**
	 * This key and the next carry no placeholders. Their values are complete labels with nothing
	 * for a caller to substitute.
	 */
	public static final String TEXT_STRINGFILTER_IS_EMPTY = "TEXT_STRINGFILTER_IS_EMPTY"; 
	public static final String TEXT_STRINGFILTER_NOT_EMPTY = "TEXT_STRINGFILTER_NOT_EMPTY";

	/**
	 * Label key for the free-text entry field. Its value, like the condition label below, carries
	 * a trailing space.
	 */
	public static final String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT";
	/**
	 * Holds the same text as the number and date condition keys. Keeping three keys lets each
	 * filter type's label be changed on its own.
	 */
	public static final String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION";

	/**
	 * The constant names count from first to fifth, but the key strings end in a zero-based index:
	 * FIRSTSORT is "…SORT0", and THIRDSORT (position 3) is "…SORT2", that is, position minus one.
	 * Code that builds a key from a sort level number must use the zero-based suffix, or lookup
	 * fails with MissingResourceException unless a parent bundle has that key.
	 */
	public static final String TEXT_SORTDIALOG_FIRSTSORT = "TEXT_SORTDIALOG_SORT0";
	/**
	 * Zero-based suffix 1 for the second sort level; see the first sort key for how positions map
	 * to suffixes.
	 */
	public static final String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1";
	public static final String TEXT_SORTDIALOG_THIRDSORT = "TEXT_SORTDIALOG_SORT2";
	public static final String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3";
	/**
	 * The fifth level uses suffix 4, the highest index defined here. A sixth level built the same
	 * way ("…SORT5") has no entry in this bundle.
	 */
	public static final String TEXT_SORTDIALOG_FIFTHSORT = "TEXT_SORTDIALOG_SORT4";
	/**
	 * The sort-direction values carry a trailing space, which getString returns as stored.
	 */
	public static final String TEXT_SORTDIALOG_ASCENDING = "TEXT_SORTDIALOG_ASCENDING"; 
	public static final String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING"; 

	/**
	 * Key for the boolean filter's field label. Its value is identical to the one stored under the
	 * status-information items key, though the two are separate entries.
	 */
	public static final String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS";
	/**
	 * The true, false and either keys give the three choices a boolean filter offers. Only their
	 * values are defined here; nothing in this class ties a choice to a filter state.
	 */
	public static final String TEXT_BOOLEANFILTER_TRUE = "TEXT_BOOLEANFILTER_TRUE";
	public static final String TEXT_BOOLEANFILTER_FALSE = "TEXT_BOOLEANFILTER_FALSE";
	public static final String TEXT_BOOLEANFILTER_EITHER = "TEXT_BOOLEANFILTER_EITHER";
	/**
	 * The two header keys hold short forms of the true and false choice labels above. They are
	 * stored separately so that the short and long forms can differ.
	 */
	public static final String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER";
	public static final String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER";

	/**
	 * The condition label value is shared in text with the string and date condition keys but is
	 * looked up by its own key.
	 */
	public static final String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION";
	/**
	 * The start and end number keys label the two number fields. The end value is the start value
	 * with " 2" appended, so both fields can be told apart in the text.
	 */
	public static final String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER";
	public static final String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER";
	/**
	 * The keys from here to the inclusive-range key name the numeric comparison choices, each a
	 * plain label with no placeholders.
	 */
	public static final String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS";
	public static final String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN";
	/**
	 * This key string drops the "_TO" ending that the constant name and the matching greater-than
	 * key on the next lines keep: the constant holds "…LESS_THAN_EQUAL". Any code that looks the
	 * entry up by writing out the constant's name as text will miss it, so lookups should go
	 * through this constant.
	 */
	public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
	public static final String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN";
	/**
	 * Unlike the less-than-or-equal key above, this key string keeps the full "_TO" ending, so the
	 * pattern of these key strings cannot be assumed from the constant names.
	 */
	public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
	public static final String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO";
	public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
	/**
	 * The plain and inclusive range keys are distinct entries with different values. Code that
	 * offers both range conditions needs both keys present, or the missing one falls through to
	 * the parent bundle.
	 */
	public static final String TEXT_NUMBERFILTER_BETWEEN = "TEXT_NUMBERFILTER_BETWEEN";
	public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";

	/**
	 * The date filter keys mirror the number filter: one condition label, paired start and end
	 * fields, and a set of comparison choices.
	 */
	public static final String TEXT_DATEFILTER_CONDITION = "TEXT_DATEFILTER_CONDITION";
	public static final String TEXT_DATEFILTER_STARTDATE = "TEXT_DATEFILTER_STARTDATE";
	public static final String TEXT_DATEFILTER_ENDDATE = "TEXT_DATEFILTER_ENDDATE";
	/**
	 * The start and end time keys follow the same suffix scheme as the date fields: the second
	 * value is the first with " 2" appended.
	 */
	public static final String TEXT_DATEFILTER_STARTTIME = "TEXT_DATEFILTER_STARTTIME";
	public static final String TEXT_DATEFILTER_ENDTIME = "TEXT_DATEFILTER_ENDTIME";
	/**
	 * The keys from here through the between key are the date comparison choices offered in this
	 * bundle; this bundle defines no inclusive variant for dates.
	 */
	public static final String TEXT_DATEFILTER_ALL_DATES = "TEXT_DATEFILTER_ALL_DATES";
	public static final String TEXT_DATEFILTER_BEFORE = "TEXT_DATEFILTER_BEFORE";
	public static final String TEXT_DATEFILTER_AFTER = "TEXT_DATEFILTER_AFTER";
	public static final String TEXT_DATEFILTER_BETWEEN = "TEXT_DATEFILTER_BETWEEN";

	/**
	 * This constant's declaration has two spaces before the equals sign; that has no effect, and
	 * the key value is an ordinary string.
	 */
	public static final String TEXT_SELECTFILTER_ITEM  = "TEXT_SELECTFILTER_ITEM";
	
	// table actions support
	public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL";
	/**
	 * Both table-action label values are wrapped in runs of three dashes on each side. The dashes
	 * are part of the stored text, so a caller gets them along with the words.
	 */
	public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL";
	/**
	 * Its value repeats the boolean filter items text, though it is stored under its own key.
	 */
	public static final String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS";

	// hidden labels
	public static final String TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL = "TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL";
	/**
	 * A label for the page-number entry field. The hidden-label keys form their own group,
	 * separate from the advisory title and text keys.
	 */
	public static final String TEXT_PAGE_ENTRY_HIDDEN_LABEL = "TEXT_PAGE_ENTRY_HIDDEN_LABEL";
	
	// fda text for table actions list
	public static final String TEXT_FDATEXT_ACTIONS = "TEXT_FDATEXT_ACTIONS";
	/**
	 * Each feature in the advisory group below has a TITLE key and a TEXT key. In contents_ the
	 * title pair is written before the text pair, but lookups go by key, so the order of pairs in
	 * the array does not change any result.
	 */
	public static final String TEXT_FDATITLE_ACTIONS = "TEXT_FDATITLE_ACTIONS";
	// fda text for table actions go button
	public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";
	/**
	 * The advisory title for this key has the same wording as the page Go button title. The two
	 * remain separate keys so that the actions button and the page button can describe different
	 * behavior.
	 */
	public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";

	// fda text for ok button
	public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
	/**
	 * The OK and Cancel advisory texts are full sentences and contain no placeholders, so callers
	 * can show them as they are.
	 */
	public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";

	// fda text for cancel button
	public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
	public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_CANCEL_BUTTON";

	// fda text for string filter advisory match case
	public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";
	/**
	 * The match-case advisory title value is identical to the match-case label value, while the
	 * TEXT key holds the longer explanation.
	 */
	public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";

	// fda text for string filter advisory text
	public static final String TEXT_FDATEXT_STRINGFILTER_TEXT = "TEXT_FDATEXT_STRINGFILTER_TEXT";
	/**
	 * The stored title ends with a trailing space, like the label it mirrors.
	 */
	public static final String TEXT_FDATITLE_STRINGFILTER_TEXT = "TEXT_FDATITLE_STRINGFILTER_TEXT";

	// fda text for string filter advisory condition
	public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION";
	/**
	 * Its TEXT value is among the longest in the bundle, with an embedded example. There are no
	 * placeholders, so no argument substitution applies.
	 */
	public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION = "TEXT_FDATITLE_STRINGFILTER_CONDITION";

	// fda text for sort dialog advisory sort 0
	public static final String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT = "TEXT_FDATEXT_SORTDIALOG_SORT0";
	/**
	 * These advisory keys also use the zero-based sort suffix: FIRSTSORT maps to "…SORT0".
	 */
	public static final String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT = "TEXT_FDATITLE_SORTDIALOG_SORT0";

	// fda text for sort dialog advisory sort 1
	public static final String TEXT_FDATEXT_SORTDIALOG_SECONDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT1";
	/**
	 * The second through fifth sort advisory TEXT values are identical to each other. Only the
	 * TITLE values differ by position, so changing one level's explanation means editing that
	 * level's TEXT entry on its own.
	 */
	public static final String TEXT_FDATITLE_SORTDIALOG_SECONDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT1";

	// fda text for sort dialog advisory sort 2
	public static final String TEXT_FDATEXT_SORTDIALOG_THIRDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT2";
	/**
	 * Zero-based suffix 2 for position three, matching the sort dialog label keys.
	 */
	public static final String TEXT_FDATITLE_SORTDIALOG_THIRDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT2";

	// fda text for sort dialog advisory sort 3
	public static final String TEXT_FDATEXT_SORTDIALOG_FOURTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT3";
	/**
	 * Zero-based suffix 3 for the fourth sort level.
	 */
	public static final String TEXT_FDATITLE_SORTDIALOG_FOURTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT3";

	// fda text for sort dialog advisory sort 4
	public static final String TEXT_FDATEXT_SORTDIALOG_FIFTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT4";
	/**
	 * Zero-based suffix 4 for the fifth and last sort level defined in this bundle.
	 */
	public static final String TEXT_FDATITLE_SORTDIALOG_FIFTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT4";

	// fda text for sort dialog advisory sort order
	public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";
	/**
	 * This sort-order pair has no sort-dialog label counterpart key of the same name. Its TEXT
	 * refers to the two direction labels by their displayed words.
	 */
	public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER = "TEXT_FDATITLE_SORTDIALOG_SORTORDER";

	// fda text for boolean filter advisory items
	public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";
	/**
	 * Its title value equals the boolean filter items label. The TEXT explains the three boolean
	 * choices defined above.
	 */
	public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";

	// fda text for select filter advisory item
	public static final String TEXT_FDATEXT_SELECTFILTER_ITEM = "TEXT_FDATEXT_SELECTFILTER_ITEM";
	/**
	 * Select-filter advisory pair; the title repeats the single select-filter label value.
	 */
	public static final String TEXT_FDATITLE_SELECTFILTER_ITEM = "TEXT_FDATITLE_SELECTFILTER_ITEM";

	// fda text for number filter advisory start number
	public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
	/**
	 * The start and end number advisory TEXT values are the same sentence; only the titles differ,
	 * by the " 2" suffix.
	 */
	public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";

	// fda text for number filter advisory end number
	public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
	/**
	 * Same TEXT as the start-number advisory entry; edit both if the wording must change for both
	 * fields.
	 */
	public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";

	// fda text for number filter advisory condition
	public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";
	/**
	 * Its TEXT contains a worked numeric example written as literal text; it is not a placeholder
	 * and is not substituted.
	 */
	public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";

	// fda text for date filter advisory start date
	public static final String TEXT_FDATEXT_DATEFILTER_STARTDATE = "TEXT_FDATEXT_DATEFILTER_STARTDATE";
	/**
	 * The start and end date TEXT values are identical, and each contains two sentences separated
	 * by two spaces, which are kept as stored.
	 */
	public static final String TEXT_FDATITLE_DATEFILTER_STARTDATE = "TEXT_FDATITLE_DATEFILTER_STARTDATE";

	// fda text for date filter advisory end date
	public static final String TEXT_FDATEXT_DATEFILTER_ENDDATE = "TEXT_FDATEXT_DATEFILTER_ENDDATE";
	/**
	 * Same TEXT as the start-date advisory, with the title marked by the " 2" suffix.
	 */
	public static final String TEXT_FDATITLE_DATEFILTER_ENDDATE = "TEXT_FDATITLE_DATEFILTER_ENDDATE";

	// fda text for date filter advisory start time
	public static final String TEXT_FDATEXT_DATEFILTER_STARTTIME = "TEXT_FDATEXT_DATEFILTER_STARTTIME";
	/**
	 * The start and end time TEXT values are identical to each other and differ from the date ones
	 * only in the noun and the icon named.
	 */
	public static final String TEXT_FDATITLE_DATEFILTER_STARTTIME = "TEXT_FDATITLE_DATEFILTER_STARTTIME";

	// fda text for date filter advisory end time
	public static final String TEXT_FDATEXT_DATEFILTER_ENDTIME = "TEXT_FDATEXT_DATEFILTER_ENDTIME";
	/**
	 * Mirrors the start-time advisory text, distinguished only by its title.
	 */
	public static final String TEXT_FDATITLE_DATEFILTER_ENDTIME = "TEXT_FDATITLE_DATEFILTER_ENDTIME";

	// fda text for date filter advisory condition
	public static final String TEXT_FDATEXT_DATEFILTER_CONDITION = "TEXT_FDATEXT_DATEFILTER_CONDITION";
	/**
	 * The date condition TEXT contains a literal date-range example in running text, with no
	 * placeholders.
	 */
	public static final String TEXT_FDATITLE_DATEFILTER_CONDITION = "TEXT_FDATITLE_DATEFILTER_CONDITION";

	// fda text for previous
	public static final String TEXT_FDATEXT_PREVIOUS = "TEXT_FDATEXT_PREVIOUS";
	/**
	 * The previous and next advisory titles have the same text as the previous and next image
	 * alt-tag values further down.
	 */
	public static final String TEXT_FDATITLE_PREVIOUS = "TEXT_FDATITLE_PREVIOUS";

	// fda text for page entry
	public static final String TEXT_FDATEXT_PAGE_ENTRY = "TEXT_FDATEXT_PAGE_ENTRY";
	/**
	 * The page-entry pair goes with the hidden page-number label above and the page Go button pair
	 * below.
	 */
	public static final String TEXT_FDATITLE_PAGE_ENTRY = "TEXT_FDATITLE_PAGE_ENTRY";

	// fda text for page entry go button
	public static final String TEXT_FDATEXT_PAGE_GO_BUTTON = "TEXT_FDATEXT_PAGE_GO_BUTTON";
	/**
	 * Its title value is identical to the actions Go button title, kept as its own entry.
	 */
	public static final String TEXT_FDATITLE_PAGE_GO_BUTTON = "TEXT_FDATITLE_PAGE_GO_BUTTON";

	// fda text for next
	public static final String TEXT_FDATEXT_NEXT = "TEXT_FDATEXT_NEXT";
	/**
	 * Counterpart of the previous-page advisory pair; the two TEXT values differ only in the
	 * direction word.
	 */
	public static final String TEXT_FDATITLE_NEXT = "TEXT_FDATITLE_NEXT";

	// fda text for single selection function
	public static final String TEXT_FDATEXT_SINGLE_SELECTION = "TEXT_FDATEXT_SINGLE_SELECTION";
	/**
	 * The single and multiple selection advisory pairs describe the radio and checkbox selection
	 * controls. Their TEXT values contain two sentences each.
	 */
	public static final String TEXT_FDATITLE_SINGLE_SELECTION = "TEXT_FDATITLE_SINGLE_SELECTION";

	// fda text for multiple selection function
	public static final String TEXT_FDATEXT_MULTIPLE_SELECTION = "TEXT_FDATEXT_MULTIPLE_SELECTION";
	/**
	 * The multiple-selection TEXT has one space between its sentences, while the single-selection
	 * TEXT has two; values are returned exactly as stored.
	 */
	public static final String TEXT_FDATITLE_MULTIPLE_SELECTION = "TEXT_FDATITLE_MULTIPLE_SELECTION";

	// fda text for select all
	public static final String TEXT_FDATEXT_SELECT_ALL = "TEXT_FDATEXT_SELECT_ALL";
	/**
	 * The select-all title ends with a trailing space, matching the select-all alt-tag value.
	 */
	public static final String TEXT_FDATITLE_SELECT_ALL = "TEXT_FDATITLE_SELECT_ALL";

	// fda text for deselect all
	public static final String TEXT_FDATEXT_DESELECT_ALL = "TEXT_FDATEXT_DESELECT_ALL";
	/**
	 * The deselect-all title has the same text as the deselect-all alt tag.
	 */
	public static final String TEXT_FDATITLE_DESELECT_ALL = "TEXT_FDATITLE_DESELECT_ALL";

	// fda text for show filter row
	public static final String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW";
	/**
	 * The show and hide filter-row TEXT values each embed the word Filter in escaped double
	 * quotes. The backslash escapes are Java source syntax, so the stored value contains plain
	 * quote characters.
	 */
	public static final String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW";

	// fda text for hide filter row
	public static final String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW";
	/**
	 * Its TEXT differs from the show filter-row TEXT only in its first sentence; the following
	 * sentences are identical.
	 */
	public static final String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW";

	// fda text for edit filter
	public static final String TEXT_FDATEXT_EDIT_FILTER = "TEXT_FDATEXT_EDIT_FILTER";
	/**
	 * The edit-filter TEXT also embeds a quoted word using escaped double quotes.
	 */
	public static final String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER";

	// fda text for apply filter
	public static final String TEXT_FDATEXT_APPLY_FILTER = "TEXT_FDATEXT_APPLY_FILTER";
	/**
	 * The apply and unapply pairs are worded around the icon's current state: the apply entry
	 * describes an inactive filter, and the unapply entry describes an active one.
	 */
	public static final String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER";

	// fda text for unapply filter
	public static final String TEXT_FDATEXT_UNAPPLY_FILTER = "TEXT_FDATEXT_UNAPPLY_FILTER";
	/**
	 * Its title states that the filter is on, the opposite of the apply-filter title.
	 */
	public static final String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER";

	// fda text for recycle filter
	public static final String TEXT_FDATEXT_RECYCLE_FILTER = "TEXT_FDATEXT_RECYCLE_FILTER";
	/**
	 * The recycle-filter pair has two sentences in its TEXT and no placeholders.
	 */
	public static final String TEXT_FDATITLE_RECYCLE_FILTER = "TEXT_FDATITLE_RECYCLE_FILTER";

	// fda text for clear all filters
	public static final String TEXT_FDATEXT_CLEAR_FILTERS = "TEXT_FDATEXT_CLEAR_FILTERS";
	/**
	 * The clear-filters TEXT embeds the quoted word Filter, like the filter-row entries.
	 */
	public static final String TEXT_FDATITLE_CLEAR_FILTERS = "TEXT_FDATITLE_CLEAR_FILTERS";

	// fda text for clear all sorts
	public static final String TEXT_FDATEXT_CLEAR_SORTS = "TEXT_FDATEXT_CLEAR_SORTS";
	/**
	 * Clear-sorts pair; the title has the same text as the clear-sorts alt tag.
	 */
	public static final String TEXT_FDATITLE_CLEAR_SORTS = "TEXT_FDATITLE_CLEAR_SORTS";

	// fda text for edit sort
	public static final String TEXT_FDATEXT_EDIT_SORT = "TEXT_FDATEXT_EDIT_SORT";
	/**
	 * Edit-sort pair; the title has the same text as the edit-sort alt tag.
	 */
	public static final String TEXT_FDATITLE_EDIT_SORT = "TEXT_FDATITLE_EDIT_SORT";

	// fda text for collapse table
	public static final String TEXT_FDATEXT_COLLAPSE_TABLE = "TEXT_FDATEXT_COLLAPSE_TABLE";
	/**
	 * The collapse TEXT has two sentences; the expand TEXT below has one.
	 */
	public static final String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE";

	// fda text for expand table
	public static final String TEXT_FDATEXT_EXPAND_TABLE = "TEXT_FDATEXT_EXPAND_TABLE";
	/**
	 * The expand title has the same text as the expand-table alt tag.
	 */
	public static final String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE";

	// fda text for show action bar table
	public static final String TEXT_FDATITLE_SHOW_ACTION_BAR = "TEXT_FDATITLE_SHOW_ACTION_BAR";
	/**
	 * From this group on, the TITLE constant is declared before the TEXT constant, unlike the
	 * earlier pairs. Declaration order has no effect on lookup.
	 */
	public static final String TEXT_FDATEXT_SHOW_ACTION_BAR = "TEXT_FDATEXT_SHOW_ACTION_BAR";

	// fda text for hide action bar table
	public static final String TEXT_FDATITLE_HIDE_ACTION_BAR = "TEXT_FDATITLE_HIDE_ACTION_BAR";
	/**
	 * The hide action-bar pair follows the same shape as the show pair above, differing in the
	 * verb.
	 */
	public static final String TEXT_FDATEXT_HIDE_ACTION_BAR = "TEXT_FDATEXT_HIDE_ACTION_BAR";

	// fda text for close action bar table
	public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR = "TEXT_FDATITLE_CLOSE_ACTION_BAR";
	/**
	 * The close action-bar title has the same text as the close action-bar alt tag.
	 */
	public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR = "TEXT_FDATEXT_CLOSE_ACTION_BAR";

	// fda text for ascending sort - advisory info
	public static final String TEXT_FDATITLE_ASCENDING_SORT = "TEXT_FDATITLE_ASCENDING_SORT";
	/**
	 * Both values for this ascending-sort pair end with a trailing space, which getString
	 * preserves.
	 */
	public static final String TEXT_FDATEXT_ASCENDING_SORT = "TEXT_FDATEXT_ASCENDING_SORT";

	// fda text for descending sort - advisory info
	public static final String TEXT_FDATITLE_DESCENDING_SORT = "TEXT_FDATITLE_DESCENDING_SORT";
	/**
	 * The title ends with a trailing space while the TEXT does not; each is returned as stored.
	 */
	public static final String TEXT_FDATEXT_DESCENDING_SORT = "TEXT_FDATEXT_DESCENDING_SORT";

	// fda text for no sort - advisory info
	public static final String TEXT_FDATITLE_NOT_SORTED = "TEXT_FDATITLE_NOT_SORTED";
	/**
	 * The not-sorted TEXT ends in the same action sentence as the descending-sort TEXT.
	 */
	public static final String TEXT_FDATEXT_NOT_SORTED = "TEXT_FDATEXT_NOT_SORTED";

	// fda text for configure columns
	public static final String TEXT_FDATITLE_CONFIGURE_COLUMNS = "TEXT_FDATITLE_CONFIGURE_COLUMNS";
	/**
	 * Configure-columns pair; the title has the same text as the configure-columns alt tag.
	 */
	public static final String TEXT_FDATEXT_CONFIGURE_COLUMNS = "TEXT_FDATEXT_CONFIGURE_COLUMNS";

	/**
	 * The alt-tag keys from here on hold short texts for table images. Several reuse wording from
	 * the advisory titles above but are separate keys that can be changed independently.
	 */
	public static final String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS";
	public static final String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT";
	/**
	 * The radio and checkbox on-state keys share one value, and the two off-state keys share
	 * another, so a state-based lookup gives the same words for either control type.
	 */
	public static final String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON";
	public static final String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF";
	public static final String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON";
	public static final String ALT_TAG_IMAGE_SELECT_OFF = "ALT_TAG_IMAGE_SELECT_OFF";
	/**
	 * The boolean image alt tags give true and false words; only the values are defined here, not
	 * which image each goes with.
	 */
	public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE = "ALT_TAG_IMAGE_BOOLEAN_FALSE";
	public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE = "ALT_TAG_IMAGE_BOOLEAN_TRUE";
	/**
	 * The select-all alt value ends with a trailing space, matching the select-all advisory title.
	 */
	public static final String ALT_TAG_IMAGE_SELECT_ALL = "ALT_TAG_IMAGE_SELECT_ALL";
	public static final String ALT_TAG_IMAGE_DESELECT_ALL = "ALT_TAG_IMAGE_DESELECT_ALL";
	public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
	public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
	/**
	 * These alt values describe the filter's state rather than the click action, in line with the
	 * apply and unapply advisory titles.
	 */
	public static final String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER";
	public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER = "ALT_TAG_IMAGE_UNAPPLY_FILTER";
	public static final String ALT_TAG_IMAGE_RECYCLE_FILTER = "ALT_TAG_IMAGE_RECYCLE_FILTER";
	public static final String ALT_TAG_IMAGE_CLEAR_FILTERS = "ALT_TAG_IMAGE_CLEAR_FILTERS";
	public static final String ALT_TAG_IMAGE_CLEAR_SORTS = "ALT_TAG_IMAGE_CLEAR_SORTS";
	public static final String ALT_TAG_IMAGE_EDIT_SORT = "ALT_TAG_IMAGE_EDIT_SORT";
	/**
	 * The three sort-state alt values each include what clicking will do, joined by a spaced
	 * hyphen, all within one stored string.
	 */
	public static final String ALT_TAG_IMAGE_SORT_ASCENDING = "ALT_TAG_IMAGE_SORT_ASCENDING";
	public static final String ALT_TAG_IMAGE_SORT_DESCENDING = "ALT_TAG_IMAGE_SORT_DESCENDING";
	public static final String ALT_TAG_IMAGE_NOT_SORTED = "ALT_TAG_IMAGE_NOT_SORTED";
	public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE = "ALT_TAG_IMAGE_COLLAPSE_TABLE";
	public static final String ALT_TAG_IMAGE_EXPAND_TABLE = "ALT_TAG_IMAGE_EXPAND_TABLE";
	/**
	 * The action-bar alt values match the action-bar advisory titles text for text.
	 */
	public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
	public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
	public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";
	public static final String ALT_TAG_IMAGE_CONFIGURE_COLUMNS = "ALT_TAG_IMAGE_CONFIGURE_COLUMNS";

	//---------------------------------------------------------------------
	// Method to return the whole resource bundle.
	//---------------------------------------------------------------------
	public Object[][] getContents()
	{
		// contents_ is a static field initialized when the class is initialized, which happens
		// before any instance exists, so this never returns null. It returns the one shared array
		// rather than a copy, so every instance reports the same pairs. ListResourceBundle reads
		// each row's first element as a String key and its second as the value, and rejects rows
		// with a null key or null value with NullPointerException.
		return contents_;
	}

	//---------------------------------------------------------------------
	// Localization values contents
	//---------------------------------------------------------------------
	private static final Object[][] contents_ = {

		{TEXT_STATUS_TOTAL," \u0141\u0105cznie: {0}"}, 
		{TEXT_STATUS_FILTERED," Przefiltrowane: {0}"},
		{TEXT_STATUS_DISPLAYED," Wy\u015Bwietlone: {0}"},
		{TEXT_STATUS_SELECTED," Wybrane: {0}"},		
		{TEXT_PAGE_COUNT,"Strona {0} z {1}"},
		{TEXT_GO_BUTTON,"Wykonaj"}, 	
		{TEXT_ACTIONS_GO_BUTTON,"Wykonaj"}, 	
		{TEXT_OK_BUTTON,"OK"},
		{TEXT_CANCEL_BUTTON,"Anuluj"},
		{TEXT_SELECTION_COLUMN_TITLE,"Wybierz "},			

		{TEXT_NO_FILTER,"Filtr "},
		{TEXT_STRINGFILTER_CONTAINS,"Zawiera "}, 
		{TEXT_STRINGFILTER_NOT_CONTAINED,"Nie zawiera"}, 
		{TEXT_STRINGFILTER_STARTSWITH,"Zaczyna si\u0119 od"},
		{TEXT_STRINGFILTER_ENDSWITH,"Ko\u0144czy si\u0119 na"}, 
		{TEXT_STRINGFILTER_MATCHCASE,"Uwzgl\u0119dnij wielko\u015b\u0107 liter"}, 
		{TEXT_STRINGFILTER_MATCHES,"Jest zgodny z"}, 
		{TEXT_STRINGFILTER_IS_EMPTY,"Jest pusty"}, 
		{TEXT_STRINGFILTER_NOT_EMPTY,"Nie jest pusty"}, 

		{TEXT_STRINGFILTER_TEXT,"Tekst "},
		{TEXT_STRINGFILTER_CONDITION,"Warunek "},

		{TEXT_SORTDIALOG_FIRSTSORT,"Pierwsze sortowanie"},
		{TEXT_SORTDIALOG_SECONDSORT,"Drugie sortowanie"},
		{TEXT_SORTDIALOG_THIRDSORT,"Trzecie sortowanie"},
		{TEXT_SORTDIALOG_FOURTHSORT,"Czwarte sortowanie"},
		{TEXT_SORTDIALOG_FIFTHSORT,"Pi\u0105te sortowanie"},
		{TEXT_SORTDIALOG_ASCENDING,"Rosn\u0105co "},
		{TEXT_SORTDIALOG_DESCENDING,"Malej\u0105co "},
		
		{TEXT_BOOLEANFILTER_ITEMS,"Elementy"},
		{TEXT_BOOLEANFILTER_TRUE,"Zaznaczone elementy"},
		{TEXT_BOOLEANFILTER_FALSE,"Niezaznaczone elementy"},
		{TEXT_BOOLEANFILTER_EITHER,"Wszystkie elementy"},
		{TEXT_BOOLEANFILTER_TRUE_HEADER,"Zaznaczone"},
		{TEXT_BOOLEANFILTER_FALSE_HEADER,"Niezaznaczone"},

		{TEXT_NUMBERFILTER_CONDITION,"Warunek "},
		{TEXT_NUMBERFILTER_STARTNUMBER,"Liczba"},
		{TEXT_NUMBERFILTER_ENDNUMBER,"Liczba 2"},
		{TEXT_NUMBERFILTER_ALL_NUMBERS,"Wszystkie liczby"},
		{TEXT_NUMBERFILTER_LESS_THAN,"Liczby mniejsze ni\u017C"},
		{TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO,"Liczby mniejsze ni\u017C lub r\u00F3wne"},
		{TEXT_NUMBERFILTER_GREATER_THAN,"Liczby wi\u0119ksze ni\u017C"},
		{TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO,"Liczby wi\u0119ksze ni\u017C lub r\u00F3wne"},
		{TEXT_NUMBERFILTER_EQUAL_TO,"Liczby r\u00F3wne"},
		{TEXT_NUMBERFILTER_NOT_EQUAL_TO,"Liczby r\u00F3\u017Cne od"},
		{TEXT_NUMBERFILTER_BETWEEN,"Liczby mi\u0119dzy"},
		{TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE,"Liczby z zakresu w\u0142\u0105cznie"}, 

		{TEXT_DATEFILTER_CONDITION,"Warunek "},
		{TEXT_DATEFILTER_STARTDATE,"Data"},
		{TEXT_DATEFILTER_ENDDATE,"Data 2"},
		{TEXT_DATEFILTER_STARTTIME,"Godzina"},
		{TEXT_DATEFILTER_ENDTIME,"Godzina 2"},
		{TEXT_DATEFILTER_ALL_DATES,"Wszystkie daty"},
		{TEXT_DATEFILTER_BEFORE,"Daty do"},
		{TEXT_DATEFILTER_AFTER,"Daty od"},
		{TEXT_DATEFILTER_BETWEEN,"Daty mi\u0119dzy"},

		{TEXT_SELECTFILTER_ITEM,"Pozycja"},
		
		// table actions support
		{TEXT_TABLE_ACTIONS_LABEL,"--- Akcje dotycz\u0105ce tabeli ---"},
		{TEXT_TABLE_ACTIONS_SELECT_LABEL,"--- Wybierz akcj\u0119 ---"},

		{TEXT_STATUSINFOFILTER_ITEMS,"Elementy"},
		
		// hidden labels
		{TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL,"Dzia\u0142ania tabel"},
		{TEXT_PAGE_ENTRY_HIDDEN_LABEL,"Numer strony"},
		
		// advisory text for table actions list
		{TEXT_FDATITLE_ACTIONS,"Lista akcji"},
		{TEXT_FDATEXT_ACTIONS,"To jest lista akcji. Po wybraniu akcji kliknij przycisk Wykonaj."},

		// advisory text for table actions go button
		{TEXT_FDATITLE_ACTIONS_GO_BUTTON,"Przycisk Wykonaj"},
		{TEXT_FDATEXT_ACTIONS_GO_BUTTON,"Kliknij ten przycisk, aby wykona\u0107 akcj\u0119 wybran\u0105 z listy rozwijanej."},

		// advisory text for ok button
		{TEXT_FDATITLE_OK_BUTTON,"Przycisk OK"},
		{TEXT_FDATEXT_OK_BUTTON,"Kliknij ten przycisk, aby wprowadzi\u0107 i zapisa\u0107 dane, a nast\u0119pnie zamkn\u0105\u0107 okno."},

		// advisory text for cancel button
		{TEXT_FDATITLE_CANCEL_BUTTON,"Przycisk Anuluj"},
		{TEXT_FDATEXT_CANCEL_BUTTON,"Kliknij ten przycisk, aby zamkn\u0105\u0107 okno bez wprowadzania i zapisywania danych."},

		// advisory info for string filter
		{TEXT_FDATITLE_STRINGFILTER_MATCHCASE,"Uwzgl\u0119dnij wielko\u015b\u0107 liter"},
		{TEXT_FDATEXT_STRINGFILTER_MATCHCASE,"Zaznacz to pole, aby w\u0142\u0105czy\u0107 rozr\u00F3\u017Cnianie ma\u0142ych i wielkich liter."},

		{TEXT_FDATITLE_STRINGFILTER_TEXT,"Tekst "},
		{TEXT_FDATEXT_STRINGFILTER_TEXT,"Wpisz litery, cyfry lub inne znaki, kt\u00F3re maj\u0105 zosta\u0107 u\u017Cyte do filtrowania tre\u015Bci kolumny tabeli."},

		{TEXT_FDATITLE_STRINGFILTER_CONDITION, "Warunek "},
		{TEXT_FDATEXT_STRINGFILTER_CONDITION,"Kolumn\u0119 tabeli mo\u017Cna filtrowa\u0107 w zale\u017Cno\u015Bci od tego, czy jej dane zawieraj\u0105 litery, cyfry lub inne znaki wprowadzone w poprzednim polu, czy ich nie zawieraj\u0105 albo czy zaczynaj\u0105 si\u0119 od nich b\u0105d\u017A si\u0119 na nich ko\u0144cz\u0105. Na przyk\u0142ad mo\u017Cna wybra\u0107 wy\u015Bwietlanie tylko nazwisk zaczynaj\u0105cych si\u0119 od litery A."},

		// advisory info for sorting function
		{TEXT_FDATITLE_SORTDIALOG_FIRSTSORT,"Pierwsze sortowanie"},
		{TEXT_FDATEXT_SORTDIALOG_FIRSTSORT,"Wybierz pierwsz\u0105 kolumn\u0119, wed\u0142ug kt\u00F3rej ma zosta\u0107 przeprowadzone sortowanie."},

		{TEXT_FDATITLE_SORTDIALOG_SECONDSORT,"Drugie sortowanie"},
		{TEXT_FDATEXT_SORTDIALOG_SECONDSORT,"U\u017Cyj tego pola, je\u015Bli sortowanie ma si\u0119 odbywa\u0107 wed\u0142ug wi\u0119cej ni\u017C jednej kolumny. Gdy lista b\u0119dzie ju\u017C posortowana wed\u0142ug kolumny okre\u015Blonej w polu Pierwsze sortowanie, zostanie posortowana wed\u0142ug nast\u0119pnych okre\u015Blonych kolumn."},

		{TEXT_FDATITLE_SORTDIALOG_THIRDSORT,"Trzecie sortowanie"},
		{TEXT_FDATEXT_SORTDIALOG_THIRDSORT,"U\u017Cyj tego pola, je\u015Bli sortowanie ma si\u0119 odbywa\u0107 wed\u0142ug wi\u0119cej ni\u017C jednej kolumny. Gdy lista b\u0119dzie ju\u017C posortowana wed\u0142ug kolumny okre\u015Blonej w polu Pierwsze sortowanie, zostanie posortowana wed\u0142ug nast\u0119pnych okre\u015Blonych kolumn."},

		{TEXT_FDATITLE_SORTDIALOG_FOURTHSORT,"Czwarte sortowanie"},
		{TEXT_FDATEXT_SORTDIALOG_FOURTHSORT,"U\u017Cyj tego pola, je\u015Bli sortowanie ma si\u0119 odbywa\u0107 wed\u0142ug wi\u0119cej ni\u017C jednej kolumny. Gdy lista b\u0119dzie ju\u017C posortowana wed\u0142ug kolumny okre\u015Blonej w polu Pierwsze sortowanie, zostanie posortowana wed\u0142ug nast\u0119pnych okre\u015Blonych kolumn."},

		{TEXT_FDATITLE_SORTDIALOG_FIFTHSORT,"Pi\u0105te sortowanie"},
		{TEXT_FDATEXT_SORTDIALOG_FIFTHSORT,"U\u017Cyj tego pola, je\u015Bli sortowanie ma si\u0119 odbywa\u0107 wed\u0142ug wi\u0119cej ni\u017C jednej kolumny. Gdy lista b\u0119dzie ju\u017C posortowana wed\u0142ug kolumny okre\u015Blonej w polu Pierwsze sortowanie, zostanie posortowana wed\u0142ug nast\u0119pnych okre\u015Blonych kolumn."},

		{TEXT_FDATITLE_SORTDIALOG_SORTORDER,"Porz\u0105dek sortowania "},
		{TEXT_FDATEXT_SORTDIALOG_SORTORDER,"Wybierz porz\u0105dek, wed\u0142ug kt\u00F3rego powinno zosta\u0107 wykonane sortowanie: Rosn\u0105co lub Malej\u0105co."},

		// advisory info for boolean filter
		{TEXT_FDATITLE_BOOLEANFILTER_ITEMS,"Elementy"},
		{TEXT_FDATEXT_BOOLEANFILTER_ITEMS,"Przefiltruj tre\u015B\u0107 w tej kolumnie poprzez wybranie wy\u015Bwietlania zaznaczonych lub niezaznaczonych element\u00F3w. Wybra\u0107 mo\u017Cna te\u017C wszystkie elementy, ale ta opcja nie powoduje filtrowania \u017Cadnych danych tabeli."},

		{TEXT_FDATITLE_SELECTFILTER_ITEM,"Pozycja"},
		{TEXT_FDATEXT_SELECTFILTER_ITEM,"Przefiltruj tre\u015B\u0107 tej kolumny poprzez wybranie wy\u015Bwietlania jednego z element\u00F3w z listy rozwijanej."},

		// advisory info for number filter
		{TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER,"Liczba"}, 
		{TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER,"Wpisz liczb\u0119, kt\u00F3ra ma zosta\u0107 u\u017Cyta do filtrowania tre\u015Bci kolumny tabeli."},

		{TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER,"Liczba 2"}, 
		{TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER,"Wpisz liczb\u0119, kt\u00F3ra ma zosta\u0107 u\u017Cyta do filtrowania tre\u015Bci kolumny tabeli."},

		{TEXT_FDATITLE_NUMBERFILTER_CONDITION, "Warunek "},
		{TEXT_FDATEXT_NUMBERFILTER_CONDITION,"Tre\u015B\u0107 w kolumnie tabeli mo\u017Cna filtrowa\u0107 wybieraj\u0105c, czy maj\u0105 by\u0107 wy\u015Bwietlane wszystkie liczby, liczby mniejsze lub wi\u0119ksze od wprowadzonej warto\u015Bci, r\u00F3wne jej lub nie r\u00F3wne, b\u0105d\u017A zawieraj\u0105ce si\u0119 pomi\u0119dzy podanymi warto\u015Bciami.  Na przyk\u0142ad mo\u017Cna wybra\u0107 wy\u015Bwietlanie jedynie liczb z zakresu od 1 do 5."},

		// advisory info for date filter
		{TEXT_FDATITLE_DATEFILTER_STARTDATE,"Data"},
		{TEXT_FDATEXT_DATEFILTER_STARTDATE,"Wpisz dat\u0119, kt\u00F3ra ma zosta\u0107 u\u017Cyta do filtrowania tre\u015Bci kolumny tabeli.  Kliknij ikon\u0119 kalendarza, aby uzyska\u0107 pomoc."},

		{TEXT_FDATITLE_DATEFILTER_ENDDATE,"Data 2"},
		{TEXT_FDATEXT_DATEFILTER_ENDDATE,"Wpisz dat\u0119, kt\u00F3ra ma zosta\u0107 u\u017Cyta do filtrowania tre\u015Bci kolumny tabeli.  Kliknij ikon\u0119 kalendarza, aby uzyska\u0107 pomoc."},

		{TEXT_FDATITLE_DATEFILTER_STARTTIME,"Godzina"},
		{TEXT_FDATEXT_DATEFILTER_STARTTIME,"Wpisz godzin\u0119, kt\u00F3ra ma zosta\u0107 u\u017Cyta do filtrowania tre\u015Bci kolumny tabeli.  Kliknij ikon\u0119 zegara, aby uzyska\u0107 pomoc."},

		{TEXT_FDATITLE_DATEFILTER_ENDTIME,"Godzina 2"},
		{TEXT_FDATEXT_DATEFILTER_ENDTIME,"Wpisz godzin\u0119, kt\u00F3ra ma zosta\u0107 u\u017Cyta do filtrowania tre\u015Bci kolumny tabeli.  Kliknij ikon\u0119 zegara, aby uzyska\u0107 pomoc."},

		{TEXT_FDATITLE_DATEFILTER_CONDITION, "Warunek "},
		{TEXT_FDATEXT_DATEFILTER_CONDITION,"Kolumn\u0119 tabeli mo\u017Cna filtrowa\u0107 w zale\u017Cno\u015Bci od tego, czy maj\u0105 zosta\u0107 wy\u015Bwietlone wszystkie daty, czy daty p\u00F3\u017Aniejsze lub wcze\u015Bniejsze ni\u017C okre\u015Blona data, czy te\u017C daty zawarte mi\u0119dzy dwiema okre\u015Blonymi datami.  Na przyk\u0142ad mo\u017Cna wybra\u0107 wy\u015Bwietlenie dat wyst\u0119puj\u0105cych mi\u0119dzy 1 lipca a 3 lipca."},

		// advisory info for previous button in table
		{TEXT_FDATITLE_PREVIOUS,"Poprzednia strona"},
		{TEXT_FDATEXT_PREVIOUS,"Kliknij t\u0119 ikon\u0119, aby wy\u015Bwietli\u0107 tre\u015B\u0107 w tabeli dla poprzedniego zestawu element\u00F3w wy\u015Bwietlonych w tabeli."},

		// advisory info for page entry in table
		{TEXT_FDATITLE_PAGE_ENTRY,"Strona"},
		{TEXT_FDATEXT_PAGE_ENTRY,"Aby przej\u015B\u0107 do okre\u015Blonej strony danych tabeli, w tym polu wpisz numer tej strony. Nast\u0119pnie kliknij przycisk Wykonaj."},

		// advisory info for go button for in table
		{TEXT_FDATITLE_PAGE_GO_BUTTON,"Przycisk Wykonaj"},
		{TEXT_FDATEXT_PAGE_GO_BUTTON,"Kliknij ten przycisk, aby przej\u015B\u0107 do strony danych tabeli, kt\u00F3rej numer zosta\u0142 wprowadzony w poprzednim polu."},

		// advisory info for next button in table
		{TEXT_FDATITLE_NEXT,"Nast\u0119pna strona"},
		{TEXT_FDATEXT_NEXT,"Kliknij t\u0119 ikon\u0119, aby wy\u015Bwietli\u0107 tre\u015B\u0107 w tabeli dla nast\u0119pnego zestawu element\u00F3w wy\u015Bwietlonych w tabeli."},

		// advisory info for single select
		{TEXT_FDATITLE_SINGLE_SELECTION,"Prze\u0142\u0105cznik funkcji pojedynczego wyboru"},
		{TEXT_FDATEXT_SINGLE_SELECTION,"Kliknij ten prze\u0142\u0105cznik, aby wybra\u0107 element.  Wybra\u0107 mo\u017Cna tylko jeden element."},

		// advisory info for table multiple selection
		{TEXT_FDATITLE_MULTIPLE_SELECTION,"Pole wyboru funkcji wielokrotnego wyboru"},
		{TEXT_FDATEXT_MULTIPLE_SELECTION,"Kliknij to pole wyboru, aby wybra\u0107 element. Wybra\u0107 mo\u017Cna wi\u0119cej ni\u017C jedno pole wyboru."},

		// advisory info for select all in table
		{TEXT_FDATITLE_SELECT_ALL,"Wybierz wszystko "},
		{TEXT_FDATEXT_SELECT_ALL,"Kliknij t\u0119 ikon\u0119, aby wybra\u0107 wszystkie elementy w tabeli."},

		// advisory info for deselect all in table
		{TEXT_FDATITLE_DESELECT_ALL,"Anuluj wyb\u00F3r wszystkiego"},
		{TEXT_FDATEXT_DESELECT_ALL,"Kliknij t\u0119 ikon\u0119, aby anulowa\u0107 wyb\u00F3r wszystkich element\u00F3w w tabeli."},

		// advisory info for show filter row
		{TEXT_FDATITLE_SHOW_FILTER_ROW,"Wy\u015Bwietl wiersz filtru"},
		{TEXT_FDATEXT_SHOW_FILTER_ROW,"Kliknij t\u0119 ikon\u0119, aby doda\u0107 wiersz tabeli umo\u017Cliwiaj\u0105cy filtrowanie tre\u015Bci tabeli. Filtry s\u0105 wy\u015Bwietlane pod odpowiednimi nag\u0142\u00F3wkami kolumn. S\u0105 one pocz\u0105tkowo puste, o czym informuj\u0105 odsy\u0142acze \"Filter\"."},

		// advisory info for hide filter row
		{TEXT_FDATITLE_HIDE_FILTER_ROW,"Ukryj wiersz filtru"},
		{TEXT_FDATEXT_HIDE_FILTER_ROW,"Kliknij t\u0119 ikon\u0119, aby usun\u0105\u0107 wiersz tabeli umo\u017Cliwiaj\u0105cy filtrowanie tre\u015Bci tabeli. Filtry s\u0105 wy\u015Bwietlane pod odpowiednimi nag\u0142\u00F3wkami kolumn. S\u0105 one pocz\u0105tkowo puste, o czym informuj\u0105 odsy\u0142acze \"Filter\"."},

		// advisory info for edit filter
		{TEXT_FDATITLE_EDIT_FILTER,"Edytuj zawarto\u015B\u0107 filtru"},
		{TEXT_FDATEXT_EDIT_FILTER,"Filtry, ustawiane dla poszczeg\u00F3lnych kolumn, s\u0105 wy\u015Bwietlane pod nag\u0142\u00F3wkami kolumn. Filtry te s\u0105 pocz\u0105tkowo ustawione na warto\u015B\u0107 \"Filter\". Kliknij filtr, aby zdefiniowa\u0107 jego zawarto\u015B\u0107 w przypadku danej kolumny."},

		// advisory info for apply filter
		{TEXT_FDATITLE_APPLY_FILTER,"Filtr wy\u0142\u0105czony"},
		{TEXT_FDATEXT_APPLY_FILTER,"Ta ikona wskazuje, \u017Ce filtr jest nieaktywny (zdefiniowany, ale w danej chwili niestosowany). Kliknij t\u0119 ikon\u0105, aby aktywowa\u0107 filtr."},

		// advisory info for unapply filter
		{TEXT_FDATITLE_UNAPPLY_FILTER,"Filtr w\u0142\u0105czony"},
		{TEXT_FDATEXT_UNAPPLY_FILTER,"Ta ikona wskazuje, \u017Ce filtr jest aktywny. Filtr jest szczeg\u00F3lnym widokiem element\u00F3w listy. Kliknij t\u0119 ikon\u0119, aby dezaktywowa\u0107 filtr."},

		// advisory info for recycle filter
		{TEXT_FDATITLE_RECYCLE_FILTER,"Ponownie zastosuj filtr"},
		{TEXT_FDATEXT_RECYCLE_FILTER,"Dane z tej kolumny zosta\u0142y zaktualizowane i musz\u0105 zosta\u0107 ponownie przetworzone z u\u017Cyciem filtru. Kliknij t\u0119 ikon\u0119, aby ponownie zastosowa\u0107 filtr do tre\u015Bci w kolumnie tabeli."},

		// advisory info for clear all filters
		{TEXT_FDATITLE_CLEAR_FILTERS,"Wyczy\u015B\u0107 wszystkie filtry"},
		{TEXT_FDATEXT_CLEAR_FILTERS,"Kliknij t\u0119 ikon\u0119, aby usun\u0105\u0107 zawarto\u015B\u0107 wszystkich filtr\u00F3w. Wszystkie filtry powr\u00F3c\u0105 w\u00F3wczas do stanu pocz\u0105tkowego \"Filter\"."},

		// advisory info for clear all sorts
		{TEXT_FDATITLE_CLEAR_SORTS,"Wyczy\u015B\u0107 wszystkie sortowania"},
		{TEXT_FDATEXT_CLEAR_SORTS,"Kliknij t\u0119 ikon\u0119, aby wyczy\u015Bci\u0107 sortowanie wszystkich kolumn tabeli."},

		// advisory info for edit sort
		{TEXT_FDATITLE_EDIT_SORT,"Edytuj sortowanie"},
		{TEXT_FDATEXT_EDIT_SORT,"Kliknij t\u0119 ikon\u0119, aby edytowa\u0107 kryteria sortowania kolumn tabeli."},

		// advisory info for collapse table
		{TEXT_FDATITLE_COLLAPSE_TABLE,"Zwi\u0144 tabel\u0119"},
		{TEXT_FDATEXT_COLLAPSE_TABLE,"Kliknij t\u0119 ikon\u0119, aby ukry\u0107 tre\u015B\u0107 w tabeli. Nag\u0142\u00F3wki kolumn tabeli, wraz ze wszystkimi wierszami z informacjami o sortowaniu i filtrowaniu, b\u0119d\u0105 nadal wy\u015Bwietlane."},

		// advisory info for expand table
		{TEXT_FDATITLE_EXPAND_TABLE,"Rozwi\u0144 tabel\u0119"},
		{TEXT_FDATEXT_EXPAND_TABLE,"Kliknij t\u0119 ikon\u0119, aby wy\u015Bwietli\u0107 tre\u015B\u0107 w tabeli."},

		// advisory info for show action bar
		{TEXT_FDATITLE_SHOW_ACTION_BAR,"W\u0142\u0105cz wstawiany pasek akcji"},
		{TEXT_FDATEXT_SHOW_ACTION_BAR,"Kliknij t\u0119 ikon\u0119, aby w\u0142\u0105czy\u0107 w tabeli wstawiany pasek akcji."},

		// advisory info for hide action bar
		{TEXT_FDATITLE_HIDE_ACTION_BAR,"Wy\u0142\u0105cz wstawiany pasek akcji"},
		{TEXT_FDATEXT_HIDE_ACTION_BAR,"Kliknij t\u0119 ikon\u0119, aby wy\u0142\u0105czy\u0107 w tabeli wstawiany pasek akcji."},

		// advisory info for close action bar
		{TEXT_FDATITLE_CLOSE_ACTION_BAR,"Zamknij wstawiany pasek akcji"},
		{TEXT_FDATEXT_CLOSE_ACTION_BAR,"Kliknij t\u0119 ikon\u0119, aby zamkn\u0105\u0107 w tabeli wstawiany pasek akcji."},

		// advisory info for ascending sort
		{TEXT_FDATITLE_ASCENDING_SORT,"Kolumny sortowane w porz\u0105dku rosn\u0105cym. "},
		{TEXT_FDATEXT_ASCENDING_SORT,"Ikona ta wskazuje, \u017Ce kolumna sortowana jest w porz\u0105dku rosn\u0105cym. Aby ustawi\u0107 sortowanie w porz\u0105dku malej\u0105cym, kliknij ikon\u0119. "},

		// advisory info for descending sort
		{TEXT_FDATITLE_DESCENDING_SORT,"Kolumna sortowana w porz\u0105dku malej\u0105cym. "},
		{TEXT_FDATEXT_DESCENDING_SORT,"Ikona ta wskazuje, \u017Ce kolumna sortowana jest w porz\u0105dku malej\u0105cym. Aby ustawi\u0107 sortowanie w porz\u0105dku rosn\u0105cym, kliknij ikon\u0119."},

		// advisory info for no sort
		{TEXT_FDATITLE_NOT_SORTED,"Kolumna nie jest sortowana"},
		{TEXT_FDATEXT_NOT_SORTED,"Ikona ta wskazuje, \u017Ce kolumna nie jest sortowana. Aby ustawi\u0107 sortowanie w porz\u0105dku rosn\u0105cym, kliknij ikon\u0119."},

		// configure columns
		{TEXT_FDATITLE_CONFIGURE_COLUMNS,"Konfiguruj kolumny"},  
		{TEXT_FDATEXT_CONFIGURE_COLUMNS,"Kliknij t\u0119 ikon\u0119, aby skonfigurowa\u0107 kolumny w tabeli."},  	

		// alt tags for table images
		{ALT_TAG_IMAGE_PREVIOUS,"Poprzednia strona"},  			

		{ALT_TAG_IMAGE_NEXT,"Nast\u0119pna strona"}, 

		{ALT_TAG_IMAGE_RADIO_ON,"Wybrano"},  			

		{ALT_TAG_IMAGE_RADIO_OFF,"Nie wybrano"}, 

		{ALT_TAG_IMAGE_SELECT_ON,"Wybrano"},  			

		{ALT_TAG_IMAGE_SELECT_OFF,"Nie wybrano"}, 

		{ALT_TAG_IMAGE_BOOLEAN_FALSE,"Fa\u0142sz"},  			

		{ALT_TAG_IMAGE_BOOLEAN_TRUE,"Prawda"}, 

		{ALT_TAG_IMAGE_SELECT_ALL,"Wybierz wszystko "},  			

		{ALT_TAG_IMAGE_DESELECT_ALL,"Anuluj wyb\u00F3r wszystkiego"}, 

		{ALT_TAG_IMAGE_SHOW_FILTER_ROW,"Wy\u015Bwietl wiersz filtru"},  			

		{ALT_TAG_IMAGE_HIDE_FILTER_ROW,"Ukryj wiersz filtru"}, 

		{ALT_TAG_IMAGE_APPLY_FILTER,"Filtr jest nieaktywny"},  			

		{ALT_TAG_IMAGE_UNAPPLY_FILTER,"Filtr jest aktywny"}, 

		{ALT_TAG_IMAGE_RECYCLE_FILTER,"Filtr musi zosta\u0107 ponownie zastosowany"},  			

		{ALT_TAG_IMAGE_CLEAR_FILTERS,"Wyczy\u015B\u0107 wszystkie filtry"}, 

		{ALT_TAG_IMAGE_CLEAR_SORTS,"Wyczy\u015B\u0107 wszystkie sortowania"}, 

		{ALT_TAG_IMAGE_EDIT_SORT,"Edytuj sortowanie"}, 

		{ALT_TAG_IMAGE_SORT_ASCENDING,"Rosn\u0105cy porz\u0105dek sortowania - kliknij, aby sortowa\u0107 w porz\u0105dku malej\u0105cym"}, 

		{ALT_TAG_IMAGE_SORT_DESCENDING,"Malej\u0105cy porz\u0105dek sortowania - kliknij, aby sortowa\u0107 w porz\u0105dku rosn\u0105cym"}, 

		{ALT_TAG_IMAGE_NOT_SORTED,"Brak sortowania - kliknij, aby sortowa\u0107 w porz\u0105dku rosn\u0105cym"}, 

		{ALT_TAG_IMAGE_COLLAPSE_TABLE,"Zwi\u0144 tabel\u0119"},  			

		{ALT_TAG_IMAGE_EXPAND_TABLE,"Rozwi\u0144 tabel\u0119"}, 

		{ALT_TAG_IMAGE_SHOW_ACTIONBAR,"W\u0142\u0105cz wstawiany pasek akcji"},

		{ALT_TAG_IMAGE_HIDE_ACTIONBAR,"Wy\u0142\u0105cz wstawiany pasek akcji"},

		{ALT_TAG_IMAGE_CLOSE_ACTIONBAR,"Zamknij wstawiany pasek akcji"},

		{ALT_TAG_IMAGE_CONFIGURE_COLUMNS,"Konfiguruj kolumny"},  			

		{"",""},

	};

}
