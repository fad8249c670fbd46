/*
 * Supplies the Japanese texts for a web table component as a ListResourceBundle. These cover
 * labels, status and page messages, filter and sort dialog wording, help titles with their longer
 * descriptions, and image alt texts. Each public constant holds the key string under which one
 * text is stored, and the private contents_ array pairs each listed key with its value, written as
 * Unicode escapes. ListResourceBundle calls getContents the first time it needs a key and builds
 * its lookup from those pairs. It then answers getString or getObject from that lookup and passes
 * any key it lacks to the parent bundle, if getBundle set one. A few values are patterns with
 * numbered placeholders that the caller fills in.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by name: for the base name in BUNDLENAME and a locale
 * whose language is Japanese, it tries the base name plus _ja, which is exactly this class's fully
 * qualified name. The class must stay public with a public no-argument constructor, here the
 * implicit one, because getBundle creates the instance by reflection.
 */
public class TableResources_ja extends ListResourceBundle {

    /**
     * Base name to pass to ResourceBundle.getBundle. It must stay equal to this class's package
     * and name without the _ja suffix; if either is renamed alone, a request for a Japanese locale
     * no longer resolves here. It is not a lookup key and has no row in contents_.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";

    //status bar and pagenation bar messages
    public static final String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL"; //$NON-NLS-1$ 
    //NLS (#0 Number of items)
    public static final String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED"; //$NON-NLS-1$
    //NLS (#0 Number of items)
    public static final String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED"; //$NON-NLS-1$ 
    //NLS(#0 Number of items)
    public static final String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED"; //$NON-NLS-1$
    //NLS(#0 Number of items)
    public static final String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT"; //$NON-NLS-1$
    //NLS (#0 Current page)(#1 Number of pages)
    public static final String TEXT_GO_BUTTON = "TEXT_GO_BUTTON"; //$NON-NLS-1$
    /**
     * Its row in contents_ holds the same escaped text as the row for TEXT_GO_BUTTON, but the two
     * keys resolve independently, so changing one value leaves the other label as it is.
     */
    public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON"; //$NON-NLS-1$
    /**
     * The value stored under this key is the plain ASCII text OK with no Unicode escapes, so it
     * reads the same whatever encoding the source file is saved in.
     */
    public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON"; //$NON-NLS-1$
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON"; //$NON-NLS-1$   

    /**
     * Column heading key whose value repeats the escaped word that the selected-count status
     * message places before its colon. They are separate rows, so either can be changed without
     * touching the other.
     */
    public static final String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE"; //$NON-NLS-1$

    //Filter text
    public static final String TEXT_NO_FILTER = "TEXT_NO_FILTER"; //$NON-NLS-1$

    //Filter dialog for string filter
    public static final String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT"; //$NON-NLS-1$
    /**
     * The string, number and date condition keys each have their own row, and all three rows hold
     * identical escaped text. Code asking for one filter's label must still use that filter's key:
     * the rows are not linked, so editing one leaves the other two unchanged.
     */
    public static final String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION"; //$NON-NLS-1$   
    /**
     * Labels for the string filter's match choices. The order of their rows in contents_ decides
     * nothing at run time, because ListResourceBundle copies the pairs into a hash map and finds
     * them by key alone.
     */
    public static final String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS"; //$NON-NLS-1$
    /**
     * The key string matches the field name exactly. As with every constant here, getString
     * compares the string value, not the field name, so a caller passing a literal instead of the
     * constant must spell it the same way.
     */
    public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED"; //$NON-NLS-1$
    /**
     * Starts-with and ends-with each have their own row. A caller that swaps the two constants
     * gets the other label with no error, because both keys exist.
     */
    public static final String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH"; //$NON-NLS-1$
    public static final String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH"; //$NON-NLS-1$
    /**
     * Stored with the same escaped text as TEXT_FDATITLE_STRINGFILTER_MATCHCASE. The dialog label
     * and the help title are still two keys, each with its own row.
     */
    public static final String TEXT_STRINGFILTER_MATCHCASE = "TEXT_STRINGFILTER_MATCHCASE"; //$NON-NLS-1$
    public static final String TEXT_STRINGFILTER_MATCHES = "TEXT_STRINGFILTER_MATCHES"; //$NON-NLS-1$
    public static final String TEXT_STRINGFILTER_IS_EMPTY = "TEXT_STRINGFILTER_IS_EMPTY"; //$NON-NLS-1$
    public static final String TEXT_STRINGFILTER_NOT_EMPTY = "TEXT_STRINGFILTER_NOT_EMPTY"; //$NON-NLS-1$
    //Filter dialog for numeric filter
    public static final String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION"; //$NON-NLS-1$   
    /**
     * The end-number label's value is the start-number label's escaped text followed by a space
     * and the digit 2. Both keys must keep their rows for the two number fields to get different
     * labels.
     */
    public static final String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER"; //$NON-NLS-1$
    public static final String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER"; //$NON-NLS-1$
    /**
     * This key and the number-filter keys after it label the choices of the numeric condition
     * list: the all-numbers choice, the comparisons, and the two between forms. Each needs a row
     * here, or the lookup falls through to the parent bundle.
     */
    public static final String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS"; //$NON-NLS-1$
    /**
     * The less-than and greater-than values, with or without the or-equal part, differ from each
     * other in a single escaped character. An accidental swap of rows in the table would therefore
     * be easy to miss when reading the escapes.
     */
    public static final String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN"; //$NON-NLS-1$
    /**
     * The key string ends in _LESS_THAN_EQUAL, not _LESS_THAN_EQUAL_TO as the field name does. The
     * contents_ row is written with this constant, so the two agree; a caller that builds the key
     * from the field name's spelling would not find this row.
     */
    public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL"; //$NON-NLS-1$
    public static final String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN"; //$NON-NLS-1$
    public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO"; //$NON-NLS-1$
    public static final String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO"; //$NON-NLS-1$
    public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO"; //$NON-NLS-1$
    /**
     * BETWEEN and BETWEEN_INCLUSIVE differ only by a suffix, and BETWEEN is a prefix of the other
     * key. Dropping _INCLUSIVE from a key therefore still finds a row and yields the other label
     * instead of failing.
     */
    public static final String TEXT_NUMBERFILTER_BETWEEN = "TEXT_NUMBERFILTER_BETWEEN"; //$NON-NLS-1$
    public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE"; //$NON-NLS-1$

    //Filter dialog for DateFilter
    public static final String TEXT_DATEFILTER_CONDITION = "TEXT_DATEFILTER_CONDITION"; //$NON-NLS-1$
    /**
     * Start and end date keys follow the same pattern as the number keys: the end date's value is
     * the start date's escaped text plus a space and 2. The start and end time keys do the same.
     */
    public static final String TEXT_DATEFILTER_STARTDATE = "TEXT_DATEFILTER_STARTDATE"; //$NON-NLS-1$
    public static final String TEXT_DATEFILTER_ENDDATE = "TEXT_DATEFILTER_ENDDATE"; //$NON-NLS-1$
    public static final String TEXT_DATEFILTER_STARTTIME = "TEXT_DATEFILTER_STARTTIME"; //$NON-NLS-1$
    public static final String TEXT_DATEFILTER_ENDTIME = "TEXT_DATEFILTER_ENDTIME"; //$NON-NLS-1$
    /**
     * Four date condition choices have keys: all dates, before, after and between, each with its
     * own row in contents_.
     */
    public static final String TEXT_DATEFILTER_ALL_DATES = "TEXT_DATEFILTER_ALL_DATES"; //$NON-NLS-1$
    public static final String TEXT_DATEFILTER_BEFORE = "TEXT_DATEFILTER_BEFORE"; //$NON-NLS-1$
    /**
     * The before and after values differ in one escaped character only, just like the less-than
     * and greater-than values of the number filter.
     */
    public static final String TEXT_DATEFILTER_AFTER = "TEXT_DATEFILTER_AFTER"; //$NON-NLS-1$
    public static final String TEXT_DATEFILTER_BETWEEN = "TEXT_DATEFILTER_BETWEEN"; //$NON-NLS-1$

    //Sort dialog
    public static final String TEXT_SORTDIALOG_FIRSTSORT = "TEXT_SORTDIALOG_SORT0"; //$NON-NLS-1$
    /**
     * The five sort-level keys end in suffixes 0 to 4, counting from zero while the field names
     * count from first. FIRSTSORT maps to TEXT_SORTDIALOG_SORT0, and FIFTHSORT, the last, maps to
     * TEXT_SORTDIALOG_SORT4. A sixth level would need suffix 5, a new constant and a new row.
     */
    public static final String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1"; //$NON-NLS-1$
    public static final String TEXT_SORTDIALOG_THIRDSORT = "TEXT_SORTDIALOG_SORT2"; //$NON-NLS-1$
    public static final String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3"; //$NON-NLS-1$
    public static final String TEXT_SORTDIALOG_FIFTHSORT = "TEXT_SORTDIALOG_SORT4"; //$NON-NLS-1$
    /**
     * Ascending and descending are the two direction labels offered for each sort level; their
     * rows hold different texts and have no placeholder.
     */
    public static final String TEXT_SORTDIALOG_ASCENDING = "TEXT_SORTDIALOG_ASCENDING"; //$NON-NLS-1$
    public static final String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING"; //$NON-NLS-1$

    //Boolean filter dialog
    public static final String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS"; //$NON-NLS-1$ 
    /**
     * The true, false and either keys label the three choices of the boolean filter, while
     * TEXT_BOOLEANFILTER_ITEMS labels the list that offers them.
     */
    public static final String TEXT_BOOLEANFILTER_TRUE = "TEXT_BOOLEANFILTER_TRUE"; //$NON-NLS-1$ 
    public static final String TEXT_BOOLEANFILTER_FALSE = "TEXT_BOOLEANFILTER_FALSE"; //$NON-NLS-1$ 
    public static final String TEXT_BOOLEANFILTER_EITHER = "TEXT_BOOLEANFILTER_EITHER"; //$NON-NLS-1$ 
    /**
     * The header keys hold shorter texts: each header value is the matching TRUE or FALSE choice
     * value with its last three characters removed. Changing a choice value does not update its
     * header, since they are separate rows.
     */
    public static final String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER"; //$NON-NLS-1$ 
    public static final String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER"; //$NON-NLS-1$ 

    //Select filter dialog
    public static final String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM"; //$NON-NLS-1$ 

    //Action bar and action list
    public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL"; //$NON-NLS-1$
    /**
     * This select label's value and the TEXT_TABLE_ACTIONS_LABEL value are both framed by three
     * ASCII hyphens and a space on each side. The framing is part of the stored text, so getString
     * returns it as is.
     */
    public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL"; //$NON-NLS-1$
    /**
     * Its row holds the same escaped text as TEXT_BOOLEANFILTER_ITEMS and TEXT_SELECTFILTER_ITEM,
     * though it is declared among the action keys; all three are separate rows.
     */
    public static final String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS"; //$NON-NLS-1$
    /**
     * Its value equals the text inside the hyphen framing of TEXT_TABLE_ACTIONS_LABEL, stored
     * without the hyphens and spaces.
     */
    public static final String TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL = "TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL"; //$NON-NLS-1$
    /**
     * Holds a plain term with no placeholder, unlike TEXT_PAGE_COUNT, so it can be used without
     * any formatting step.
     */
    public static final String TEXT_PAGE_ENTRY_HIDDEN_LABEL = "TEXT_PAGE_ENTRY_HIDDEN_LABEL"; //$NON-NLS-1$

    //Titles and descriptive texts for the table controls
    public static final String TEXT_FDATEXT_ACTIONS = "TEXT_FDATEXT_ACTIONS"; //$NON-NLS-1$
    /**
     * Help keys come in pairs sharing a suffix: FDATITLE for a short title and FDATEXT for a
     * longer description. Each pair needs both rows, because a lookup of one never falls back to
     * the other.
     */
    public static final String TEXT_FDATITLE_ACTIONS = "TEXT_FDATITLE_ACTIONS"; //$NON-NLS-1$
    /**
     * The actions go-button title row holds the same escaped text as TEXT_FDATITLE_PAGE_GO_BUTTON,
     * and both contain the TEXT_GO_BUTTON text. The actions description also quotes that word, so
     * renaming the button label leaves these help texts naming the old one.
     */
    public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON = "TEXT_FDATEXT_ACTIONS_GO_BUTTON"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON = "TEXT_FDATITLE_ACTIONS_GO_BUTTON"; //$NON-NLS-1$
    /**
     * The OK help title does not contain the ASCII text stored under TEXT_OK_BUTTON. Changing the
     * button label therefore does not change its help title.
     */
    public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON"; //$NON-NLS-1$
    /**
     * The cancel help title likewise does not repeat the TEXT_CANCEL_BUTTON escaped text; the two
     * are independent rows.
     */
    public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_CANCEL_BUTTON"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE"; //$NON-NLS-1$
    /**
     * The text help title repeats the TEXT_STRINGFILTER_TEXT value, while the description for the
     * same field is a separate, much longer row.
     */
    public static final String TEXT_FDATEXT_STRINGFILTER_TEXT = "TEXT_FDATEXT_STRINGFILTER_TEXT"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_STRINGFILTER_TEXT = "TEXT_FDATITLE_STRINGFILTER_TEXT"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION"; //$NON-NLS-1$   
    public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION = "TEXT_FDATITLE_STRINGFILTER_CONDITION"; //$NON-NLS-1$   
    /**
     * The help keys for sort levels reuse the zero-based suffixes, so
     * TEXT_FDATEXT_SORTDIALOG_SORT0 describes the first level. The descriptions stored for the
     * second through fifth levels are identical, so an edit meant for all of them must be made in
     * four rows.
     */
    public static final String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT = "TEXT_FDATEXT_SORTDIALOG_SORT0"; //$NON-NLS-1$
    /**
     * Each sort-level help title repeats the text of the matching TEXT_SORTDIALOG_SORT row with
     * the same suffix.
     */
    public static final String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT = "TEXT_FDATITLE_SORTDIALOG_SORT0"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_SORTDIALOG_SECONDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT1"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_SORTDIALOG_SECONDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT1"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_SORTDIALOG_THIRDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT2"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_SORTDIALOG_THIRDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT2"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_SORTDIALOG_FOURTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT3"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_SORTDIALOG_FOURTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT3"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_SORTDIALOG_FIFTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT4"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_SORTDIALOG_FIFTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT4"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER = "TEXT_FDATEXT_SORTDIALOG_SORTORDER"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER = "TEXT_FDATITLE_SORTDIALOG_SORTORDER"; //$NON-NLS-1$
    /**
     * Help pair for the boolean filter list. The title repeats the text of
     * TEXT_BOOLEANFILTER_ITEMS; the description is its own row.
     */
    public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS"; //$NON-NLS-1$ 
    public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS"; //$NON-NLS-1$ 
    /**
     * Help pair for the select filter. Its title row also holds the same text as
     * TEXT_SELECTFILTER_ITEM.
     */
    public static final String TEXT_FDATEXT_SELECTFILTER_ITEM = "TEXT_FDATEXT_SELECTFILTER_ITEM"; //$NON-NLS-1$ 
    public static final String TEXT_FDATITLE_SELECTFILTER_ITEM = "TEXT_FDATITLE_SELECTFILTER_ITEM"; //$NON-NLS-1$ 
    /**
     * The start-number and end-number help descriptions are identical rows, so both fields show
     * the same help sentence.
     */
    public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER"; //$NON-NLS-1$
    /**
     * The end-number help title appends the digit 2 directly to the start-number title text with
     * no space, while the plain TEXT_NUMBERFILTER_ENDNUMBER value has a space before the 2.
     */
    public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER"; //$NON-NLS-1$
    /**
     * The number-condition description embeds the ASCII digits 1 and 5 inside escaped text. Digits
     * and spaces are kept exactly as written, because ResourceBundle returns values without
     * trimming or changing them.
     */
    public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION = "TEXT_FDATEXT_NUMBERFILTER_CONDITION"; //$NON-NLS-1$   
    public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION = "TEXT_FDATITLE_NUMBERFILTER_CONDITION"; //$NON-NLS-1$
    /**
     * The start-date and end-date descriptions are identical rows, as are the start-time and
     * end-time descriptions. The end date and end time titles add the digit 2 with no space.
     */
    public static final String TEXT_FDATEXT_DATEFILTER_STARTDATE = "TEXT_FDATEXT_DATEFILTER_STARTDATE"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_DATEFILTER_STARTDATE = "TEXT_FDATITLE_DATEFILTER_STARTDATE"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_DATEFILTER_ENDDATE = "TEXT_FDATEXT_DATEFILTER_ENDDATE"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_DATEFILTER_ENDDATE = "TEXT_FDATITLE_DATEFILTER_ENDDATE"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_DATEFILTER_STARTTIME = "TEXT_FDATEXT_DATEFILTER_STARTTIME"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_DATEFILTER_STARTTIME = "TEXT_FDATITLE_DATEFILTER_STARTTIME"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_DATEFILTER_ENDTIME = "TEXT_FDATEXT_DATEFILTER_ENDTIME"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_DATEFILTER_ENDTIME = "TEXT_FDATITLE_DATEFILTER_ENDTIME"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_DATEFILTER_CONDITION = "TEXT_FDATEXT_DATEFILTER_CONDITION"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_DATEFILTER_CONDITION = "TEXT_FDATITLE_DATEFILTER_CONDITION"; //$NON-NLS-1$

    /**
     * Paging help pairs for previous, page entry, go and next. The page-entry description quotes
     * the same word as TEXT_GO_BUTTON, so changing that label without this row leaves the help
     * naming a button text that no longer appears.
     */
    public static final String TEXT_FDATEXT_PREVIOUS = "TEXT_FDATEXT_PREVIOUS"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_PREVIOUS = "TEXT_FDATITLE_PREVIOUS"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_PAGE_ENTRY = "TEXT_FDATEXT_PAGE_ENTRY"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_PAGE_ENTRY = "TEXT_FDATITLE_PAGE_ENTRY"; //$NON-NLS-1$
    /**
     * Its title row holds the same escaped text as TEXT_FDATITLE_ACTIONS_GO_BUTTON.
     */
    public static final String TEXT_FDATEXT_PAGE_GO_BUTTON = "TEXT_FDATEXT_PAGE_GO_BUTTON"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_PAGE_GO_BUTTON = "TEXT_FDATITLE_PAGE_GO_BUTTON"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_NEXT = "TEXT_FDATEXT_NEXT"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_NEXT = "TEXT_FDATITLE_NEXT"; //$NON-NLS-1$

    /**
     * In this group each FDATITLE key is declared before its FDATEXT key, the reverse of the
     * groups above. Declaration order has no effect, since only the key strings matter.
     */
    public static final String TEXT_FDATITLE_SINGLE_SELECTION = "TEXT_FDATITLE_SINGLE_SELECTION"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_SINGLE_SELECTION = "TEXT_FDATEXT_SINGLE_SELECTION"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_MULTIPLE_SELECTION = "TEXT_FDATITLE_MULTIPLE_SELECTION"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_MULTIPLE_SELECTION = "TEXT_FDATEXT_MULTIPLE_SELECTION"; //$NON-NLS-1$
    /**
     * The select-all and deselect-all titles hold the same texts as ALT_TAG_IMAGE_SELECT_ALL and
     * ALT_TAG_IMAGE_DESELECT_ALL, but they are separate keys with separate rows.
     */
    public static final String TEXT_FDATITLE_SELECT_ALL = "TEXT_FDATITLE_SELECT_ALL"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_SELECT_ALL = "TEXT_FDATEXT_SELECT_ALL"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_DESELECT_ALL = "TEXT_FDATITLE_DESELECT_ALL"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_DESELECT_ALL = "TEXT_FDATEXT_DESELECT_ALL"; //$NON-NLS-1$
    /**
     * The show and hide filter row descriptions share their second and third sentences. Both
     * contain the ASCII word Filter inside escaped text, which is returned exactly as written.
     */
    public static final String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW"; //$NON-NLS-1$
    /**
     * The edit-filter and clear-filters descriptions also embed the ASCII word Filter. Any change
     * to that word has to be made in each of these rows separately.
     */
    public static final String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_EDIT_FILTER = "TEXT_FDATEXT_EDIT_FILTER"; //$NON-NLS-1$
    /**
     * The apply and unapply titles differ only in their last escaped character, so a swap between
     * the two rows is hard to spot in the source.
     */
    public static final String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_APPLY_FILTER = "TEXT_FDATEXT_APPLY_FILTER"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_UNAPPLY_FILTER = "TEXT_FDATEXT_UNAPPLY_FILTER"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_RECYCLE_FILTER = "TEXT_FDATITLE_RECYCLE_FILTER"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_RECYCLE_FILTER = "TEXT_FDATEXT_RECYCLE_FILTER"; //$NON-NLS-1$
    /**
     * The clear-filters and clear-sorts titles hold the same texts as the
     * ALT_TAG_IMAGE_CLEAR_FILTERS and ALT_TAG_IMAGE_CLEAR_SORTS rows.
     */
    public static final String TEXT_FDATITLE_CLEAR_FILTERS = "TEXT_FDATITLE_CLEAR_FILTERS"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_CLEAR_FILTERS = "TEXT_FDATEXT_CLEAR_FILTERS"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_CLEAR_SORTS = "TEXT_FDATITLE_CLEAR_SORTS"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_CLEAR_SORTS = "TEXT_FDATEXT_CLEAR_SORTS"; //$NON-NLS-1$
    /**
     * The edit-sort title holds the same text as the ALT_TAG_IMAGE_EDIT_SORT row.
     */
    public static final String TEXT_FDATITLE_EDIT_SORT = "TEXT_FDATITLE_EDIT_SORT"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_EDIT_SORT = "TEXT_FDATEXT_EDIT_SORT"; //$NON-NLS-1$
    /**
     * The collapse and expand titles hold the same texts as the ALT_TAG_IMAGE_COLLAPSE_TABLE and
     * ALT_TAG_IMAGE_EXPAND_TABLE rows.
     */
    public static final String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_COLLAPSE_TABLE = "TEXT_FDATEXT_COLLAPSE_TABLE"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_EXPAND_TABLE = "TEXT_FDATEXT_EXPAND_TABLE"; //$NON-NLS-1$
    /**
     * The show and hide action bar titles hold the same texts as the ALT_TAG_IMAGE_SHOW_ACTIONBAR
     * and ALT_TAG_IMAGE_HIDE_ACTIONBAR rows, although the keys spell the bar differently.
     */
    public static final String TEXT_FDATITLE_SHOW_ACTION_BAR = "TEXT_FDATITLE_SHOW_ACTION_BAR"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_SHOW_ACTION_BAR = "TEXT_FDATEXT_SHOW_ACTION_BAR"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_HIDE_ACTION_BAR = "TEXT_FDATITLE_HIDE_ACTION_BAR"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_HIDE_ACTION_BAR = "TEXT_FDATEXT_HIDE_ACTION_BAR"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR = "TEXT_FDATITLE_CLOSE_ACTION_BAR"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR = "TEXT_FDATEXT_CLOSE_ACTION_BAR"; //$NON-NLS-1$
    /**
     * The three sort-state titles are shorter than the alt-tag values for the same states. Those
     * alt values are separate rows that contain an ASCII space, hyphen and space between two
     * phrases.
     */
    public static final String TEXT_FDATITLE_ASCENDING_SORT = "TEXT_FDATITLE_ASCENDING_SORT"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_ASCENDING_SORT = "TEXT_FDATEXT_ASCENDING_SORT"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_DESCENDING_SORT = "TEXT_FDATITLE_DESCENDING_SORT"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_DESCENDING_SORT = "TEXT_FDATEXT_DESCENDING_SORT"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_NOT_SORTED = "TEXT_FDATITLE_NOT_SORTED"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_NOT_SORTED = "TEXT_FDATEXT_NOT_SORTED"; //$NON-NLS-1$
    /**
     * The configure-columns title holds the same text as the ALT_TAG_IMAGE_CONFIGURE_COLUMNS row.
     */
    public static final String TEXT_FDATITLE_CONFIGURE_COLUMNS = "TEXT_FDATITLE_CONFIGURE_COLUMNS"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_CONFIGURE_COLUMNS = "TEXT_FDATEXT_CONFIGURE_COLUMNS"; //$NON-NLS-1$
    //Image alt tags
    public static final String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS"; //$NON-NLS-1$
    /**
     * The previous and next alt texts hold the same escaped texts as TEXT_FDATITLE_PREVIOUS and
     * TEXT_FDATITLE_NEXT.
     */
    public static final String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT"; //$NON-NLS-1$
    /**
     * The radio on/off rows and the select on/off rows hold the same pair of texts, so both kinds
     * of image get the same alt wording. Each key can still be changed on its own.
     */
    public static final String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_SELECT_OFF = "ALT_TAG_IMAGE_SELECT_OFF"; //$NON-NLS-1$
    /**
     * Boolean alt keys: the false key is declared before the true key, and each value is a single
     * escaped character.
     */
    public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE = "ALT_TAG_IMAGE_BOOLEAN_FALSE"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE = "ALT_TAG_IMAGE_BOOLEAN_TRUE"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_SELECT_ALL = "ALT_TAG_IMAGE_SELECT_ALL"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_DESELECT_ALL = "ALT_TAG_IMAGE_DESELECT_ALL"; //$NON-NLS-1$
    /**
     * The show and hide filter row alt values equal the TEXT_FDATITLE_SHOW_FILTER_ROW and
     * TEXT_FDATITLE_HIDE_FILTER_ROW values.
     */
    public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER = "ALT_TAG_IMAGE_UNAPPLY_FILTER"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_RECYCLE_FILTER = "ALT_TAG_IMAGE_RECYCLE_FILTER"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_CLEAR_FILTERS = "ALT_TAG_IMAGE_CLEAR_FILTERS"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_CLEAR_SORTS = "ALT_TAG_IMAGE_CLEAR_SORTS"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_EDIT_SORT = "ALT_TAG_IMAGE_EDIT_SORT"; //$NON-NLS-1$
    /**
     * Each sort-state alt value joins two phrases with an ASCII space, hyphen and space. The
     * second phrase of the descending and not-sorted values is identical, so an edit to that
     * wording must touch both rows.
     */
    public static final String ALT_TAG_IMAGE_SORT_ASCENDING = "ALT_TAG_IMAGE_SORT_ASCENDING"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_SORT_DESCENDING = "ALT_TAG_IMAGE_SORT_DESCENDING"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_NOT_SORTED = "ALT_TAG_IMAGE_NOT_SORTED"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE = "ALT_TAG_IMAGE_COLLAPSE_TABLE"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_EXPAND_TABLE = "ALT_TAG_IMAGE_EXPAND_TABLE"; //$NON-NLS-1$
    /**
     * These alt keys spell ACTIONBAR as one word in both field name and key string, unlike the
     * help keys, which use ACTION_BAR. A key typed with the other spelling finds no row here.
     */
    public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR = "ALT_TAG_IMAGE_SHOW_ACTIONBAR"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR = "ALT_TAG_IMAGE_HIDE_ACTIONBAR"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_CONFIGURE_COLUMNS = "ALT_TAG_IMAGE_CONFIGURE_COLUMNS"; //$NON-NLS-1$

    /**
     * ListResourceBundle calls this when it first needs a lookup and builds its own map from the
     * returned pairs. After that first lookup, an instance does not see later changes to the
     * array. Each inner array must be a two-element pair with a String key; a null key or value
     * makes the build fail with NullPointerException.
     */
    public Object[][] getContents() {
        // Returns the single static array itself: the same object on every call and for every
        // instance.
        return contents_;
    }

    /**
     * Key-value table read only through getContents, filled once when the class is initialized.
     * The key fields are compile-time constants, so using them here does not depend on their
     * declaration order. If two rows shared a key, the later row's value would win, since the
     * pairs go into a map in order.
     */
    static final private Object[][] contents_ = {

    { TEXT_STATUS_TOTAL, " \u5408\u8A08: {0}" }, //$NON-NLS-1$ 

    { TEXT_STATUS_FILTERED, " \u30D5\u30A3\u30EB\u30BF\u30FC: {0}" }, //$NON-NLS-1$

    { TEXT_STATUS_DISPLAYED, " \u8868\u793A: {0}" }, //$NON-NLS-1$ 

    { TEXT_STATUS_SELECTED, " \u9078\u629E: {0}" }, //$NON-NLS-1$

    { TEXT_PAGE_COUNT, "\u30DA\u30FC\u30B8 {0} / {1}" }, //$NON-NLS-1$

    { TEXT_GO_BUTTON, "\u9032\u3080" }, //$NON-NLS-1$

    { TEXT_ACTIONS_GO_BUTTON, "\u9032\u3080" }, //$NON-NLS-1$

    { TEXT_OK_BUTTON, "OK" }, //$NON-NLS-1$

    { TEXT_CANCEL_BUTTON, "\u30AD\u30E3\u30F3\u30BB\u30Eb" }, //$NON-NLS-1$

    { TEXT_SELECTION_COLUMN_TITLE, "\u9078\u629E" }, //$NON-NLS-1$

    { TEXT_NO_FILTER, "\u30D5\u30A3\u30EB\u30BF\u30FC" }, //$NON-NLS-1$

    { TEXT_STRINGFILTER_CONTAINS, "\u542B\u3080" }, //$NON-NLS-1$

    { TEXT_STRINGFILTER_NOT_CONTAINED, "\u542B\u307E\u306A\u3044" }, //$NON-NLS-1$

    { TEXT_STRINGFILTER_STARTSWITH, "\u5148\u982D" }, //$NON-NLS-1$

    { TEXT_STRINGFILTER_ENDSWITH, "\u672B\u5C3E" }, //$NON-NLS-1$

    { TEXT_STRINGFILTER_MATCHCASE, "\u5927\u6587\u5B57\u5C0F\u6587\u5B57\u306E\u4E00\u81F4" }, //$NON-NLS-1$

    { TEXT_STRINGFILTER_MATCHES, "\u4E00\u81F4" }, //$NON-NLS-1$

    { TEXT_STRINGFILTER_IS_EMPTY, "\u7A7A\u3067\u3059" }, //$NON-NLS-1$

    { TEXT_STRINGFILTER_NOT_EMPTY, "\u7A7A\u3067\u306F\u3042\u308A\u307E\u305B\u3093" }, //$NON-NLS-1$

    { TEXT_STRINGFILTER_TEXT, "\u30C6\u30AD\u30B9\u30C8" }, //$NON-NLS-1$   

    { TEXT_STRINGFILTER_CONDITION, "\u6761\u4EF6" }, //$NON-NLS-1$

    { TEXT_SORTDIALOG_FIRSTSORT, "\u7B2C 1 \u30BD\u30FC\u30C8" }, //$NON-NLS-1$

    { TEXT_SORTDIALOG_SECONDSORT, "\u7B2C 2 \u30BD\u30FC\u30C8" }, //$NON-NLS-1$

    { TEXT_SORTDIALOG_THIRDSORT, "\u7B2C 3 \u30BD\u30FC\u30C8" }, //$NON-NLS-1$

    { TEXT_SORTDIALOG_FOURTHSORT, "\u7B2C 4 \u30BD\u30FC\u30C8" }, //$NON-NLS-1$

    { TEXT_SORTDIALOG_FIFTHSORT, "\u7B2C 5 \u30BD\u30FC\u30C8" }, //$NON-NLS-1$

    { TEXT_SORTDIALOG_ASCENDING, "\u6607\u9806" }, //$NON-NLS-1$

    { TEXT_SORTDIALOG_DESCENDING, "\u964D\u9806" }, //$NON-NLS-1$

    { TEXT_BOOLEANFILTER_ITEMS, "\u9805\u76EE" }, //$NON-NLS-1$

    { TEXT_BOOLEANFILTER_TRUE, "\u691C\u67FB\u6E08\u307F\u306E\u9805\u76EE" }, //$NON-NLS-1$

    { TEXT_BOOLEANFILTER_FALSE, "\u672A\u691C\u67FB\u306E\u9805\u76EE" }, //$NON-NLS-1$

    { TEXT_BOOLEANFILTER_EITHER, "\u3059\u3079\u3066\u306E\u9805\u76EE" }, //$NON-NLS-1$

    { TEXT_BOOLEANFILTER_TRUE_HEADER, "\u691C\u67FB\u6E08\u307F" }, //$NON-NLS-1$

    { TEXT_BOOLEANFILTER_FALSE_HEADER, "\u672A\u691C\u67FB" }, //$NON-NLS-1$

    { TEXT_NUMBERFILTER_CONDITION, "\u6761\u4EF6" }, //$NON-NLS-1$   

    { TEXT_NUMBERFILTER_STARTNUMBER, "\u6570\u5024" }, //$NON-NLS-1$ 

    { TEXT_NUMBERFILTER_ENDNUMBER, "\u6570\u5024 2" }, //$NON-NLS-1$

    { TEXT_NUMBERFILTER_ALL_NUMBERS, "\u3059\u3079\u3066\u306E\u6570\u5024" }, //$NON-NLS-1$

    { TEXT_NUMBERFILTER_LESS_THAN, "\u3088\u308A\u5C0F\u306E\u6570\u5024" }, //$NON-NLS-1$

    { TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO, "\u3088\u308A\u5C0F\u304B\u7B49\u3057\u3044\u6570\u5024" }, //$NON-NLS-1$

    { TEXT_NUMBERFILTER_GREATER_THAN, "\u3088\u308A\u5927\u306E\u6570\u5024" }, //$NON-NLS-1$

    { TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO, "\u3088\u308A\u5927\u304B\u7B49\u3057\u3044\u6570\u5024" }, //$NON-NLS-1$

    { TEXT_NUMBERFILTER_EQUAL_TO, "\u7B49\u3057\u3044\u6570\u5024" }, //$NON-NLS-1$

    { TEXT_NUMBERFILTER_NOT_EQUAL_TO, "\u7B49\u3057\u304F\u306A\u3044\u6570\u5024" }, //$NON-NLS-1$

    { TEXT_NUMBERFILTER_BETWEEN, "\u9593\u306E\u6570\u5024" }, //$NON-NLS-1$

    { TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE, "\u4E21\u7AEF\u3092\u542B\u3080\u3001\u9593\u306E\u6570\u5024" }, //$NON-NLS-1$

    { TEXT_DATEFILTER_CONDITION, "\u6761\u4EF6" }, //$NON-NLS-1$

    { TEXT_DATEFILTER_STARTDATE, "\u65E5\u4ED8" }, //$NON-NLS-1$

    { TEXT_DATEFILTER_ENDDATE, "\u65E5\u4ED8 2" }, //$NON-NLS-1$

    { TEXT_DATEFILTER_STARTTIME, "\u6642\u523B" }, //$NON-NLS-1$

    { TEXT_DATEFILTER_ENDTIME, "\u6642\u523B 2" }, //$NON-NLS-1$

    { TEXT_DATEFILTER_ALL_DATES, "\u3059\u3079\u3066\u306E\u65E5\u4ED8" }, //$NON-NLS-1$

    { TEXT_DATEFILTER_BEFORE, "\u3088\u308A\u524D\u306E\u65E5\u4ED8" }, //$NON-NLS-1$

    { TEXT_DATEFILTER_AFTER, "\u3088\u308A\u5F8C\u306E\u65E5\u4ED8" }, //$NON-NLS-1$

    { TEXT_DATEFILTER_BETWEEN, "\u9593\u306E\u65E5\u4ED8" }, //$NON-NLS-1$

    { TEXT_SELECTFILTER_ITEM, "\u9805\u76EE" }, //$NON-NLS-1$

    { TEXT_TABLE_ACTIONS_LABEL, "--- \u30C6\u30FC\u30D6\u30EB\u30FB\u30A2\u30AF\u30B7\u30E7\u30F3 ---" }, //$NON-NLS-1$ 

    { TEXT_TABLE_ACTIONS_SELECT_LABEL, "--- \u30A2\u30AF\u30B7\u30E7\u30F3\u306E\u9078\u629E ---" }, //$NON-NLS-1$

    { TEXT_STATUSINFOFILTER_ITEMS, "\u9805\u76EE" }, //$NON-NLS-1$

    { TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL, "\u30C6\u30FC\u30D6\u30EB\u30FB\u30A2\u30AF\u30B7\u30E7\u30F3" }, //$NON-NLS-1$

    { TEXT_PAGE_ENTRY_HIDDEN_LABEL, "\u30DA\u30FC\u30B8\u756A\u53F7" }, //$NON-NLS-1$

    { TEXT_FDATITLE_ACTIONS, "\u30A2\u30AF\u30B7\u30E7\u30F3\u306E\u30EA\u30B9\u30C8" }, //$NON-NLS-1$
    { TEXT_FDATEXT_ACTIONS, "\u3053\u308C\u306F\u30A2\u30AF\u30B7\u30E7\u30F3\u306E\u30EA\u30B9\u30C8\u3067\u3059\u3002 \u30A2\u30AF\u30B7\u30E7\u30F3\u3092\u9078\u629E\u3057\u305F\u3089\u3001\u300C\u9032\u3080\u300D\u30dc\u30BF\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$
    { TEXT_FDATITLE_ACTIONS_GO_BUTTON, "\u300C\u9032\u3080\u300D\u30dc\u30BF\u30f3" }, //$NON-NLS-1$
    { TEXT_FDATEXT_ACTIONS_GO_BUTTON, "\u30C9\u30ED\u30C3\u30D7\u30C0\u30A6\u30F3\u30fB\u30EA\u30B9\u30C8\u3067\u9078\u629E\u3057\u305F\u30A2\u30AF\u30B7\u30E7\u30F3\u3092\u5B9F\u884C\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30dc\u30BF\u30f3\u3092\u30af\u30ea\u30C3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$
    { TEXT_FDATITLE_OK_BUTTON, "\u300C\u4E86\u89E3\u300D\u30dc\u30BF\u30f3" }, //$NON-NLS-1$
    { TEXT_FDATEXT_OK_BUTTON, "\u30C7\u30FC\u30BF\u3092\u5165\u529B\u3057\u4FDD\u7BA1\u3057\u3066\u304B\u3089\u30A6\u30A3\u30F3\u30C9\u30A6\u3092\u30AF\u30ED\u30FC\u30BA\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30dc\u30BF\u30f3\u3092\u30af\u30ea\u30C3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$
    { TEXT_FDATITLE_CANCEL_BUTTON, "\u300C\u53D6\u6D88\u300D\u30dc\u30BF\u30f3" }, //$NON-NLS-1$
    { TEXT_FDATEXT_CANCEL_BUTTON, "\u30C7\u30FC\u30BF\u3092\u5165\u529B\u3057\u305F\u308A\u4FDD\u7BA1\u3057\u305F\u308A\u305B\u305A\u306B\u30A6\u30A3\u30F3\u30C9\u30A6\u3092\u7D42\u4E86\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30dc\u30BF\u30f3\u3092\u30af\u30ea\u30C3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_STRINGFILTER_MATCHCASE, "\u5927\u6587\u5B57\u5C0F\u6587\u5B57\u306E\u4E00\u81F4" }, //$NON-NLS-1$

    { TEXT_FDATEXT_STRINGFILTER_MATCHCASE, "\u5927\u6587\u5B57\u3068\u5C0F\u6587\u5B57\u3092\u533A\u5225\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30dc\u30c3\u30af\u30B9\u306B\u30C1\u30A7\u30C3\u30AF\u30DE\u30FC\u30AF\u3092\u4ED8\u3051\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_STRINGFILTER_TEXT, "\u30C6\u30AD\u30B9\u30C8" }, //$NON-NLS-1$

    { TEXT_FDATEXT_STRINGFILTER_TEXT, "\u30C6\u30FC\u30D6\u30EB\u5217\u306E\u5185\u5BB9\u3092\u30D5\u30A3\u30EB\u30BF\u30FC\u306B\u639B\u3051\u308B\u305F\u3081\u306B\u4F7F\u7528\u3059\u308B\u30C6\u30AD\u30B9\u30C8\u3001\u6570\u5024\u3001\u307E\u305F\u306F\u305D\u306E\u4ED6\u306E\u6587\u5B57\u3092\u5165\u529B\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_STRINGFILTER_CONDITION, "\u6761\u4EF6" }, //$NON-NLS-1$

    { TEXT_FDATEXT_STRINGFILTER_CONDITION, "\u30C7\u30FC\u30bF\u304C\u3001\u76F4\u524D\u306E\u30D5\u30A3\u30FC\u30EB\u30C9\u3067\u5165\u529B\u3057\u305F\u30C6\u30AD\u30B9\u30C8\u3001\u6570\u5024\u3001\u307E\u305F\u306F\u305D\u306E\u4ED6\u306E\u6587\u5B57\u3092\u542B\u3093\u3067\u3044\u308B\u304B\u3001\u542B\u3093\u3067\u3044\u306A\u3044\u304B\u3001\u305D\u308C\u3089\u3067\u59CB\u307E\u3063\u3066\u3044\u308B\u304B\u3001\u307E\u305F\u306F\u7D42\u4E86\u3057\u3066\u3044\u308B\u304B\u3069\u3046\u304B\u306B\u57FA\u3065\u3044\u3066\u3001\u30C6\u30FC\u30D6\u30EB\u5217\u306E\u5185\u5BB9\u3092\u30D5\u30A3\u30EB\u30BF\u30FC\u306B\u639B\u3051\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u3059\u3002 \u305F\u3068\u3048\u3070\u3001a \u3068\u3044\u3046\u6587\u5B57\u3067\u958B\u59CB\u3059\u308B\u30E9\u30B9\u30C8\u30CD\u30FC\u30E0\u306E\u307F\u3092\u8868\u793A\u3059\u308B\u3088\u3046\u9078\u629E\u3067\u304D\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, "\u7B2C 1 \u30BD\u30FC\u30C8" }, //$NON-NLS-1$

    { TEXT_FDATEXT_SORTDIALOG_FIRSTSORT, "\u30BD\u30FC\u30C8\u306B\u4F7F\u7528\u3059\u308B\u7B2C 1 \u5217\u3092\u9078\u629E\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_SORTDIALOG_SECONDSORT, "\u7B2C 2 \u30BD\u30FC\u30C8" }, //$NON-NLS-1$

    { TEXT_FDATEXT_SORTDIALOG_SECONDSORT, "\u8907\u6570\u306E\u5217\u3067\u30BD\u30FC\u30C8\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30DC\u30C3\u30AF\u30B9\u3092\u4F7F\u7528\u3057\u307E\u3059\u3002 \u30EA\u30B9\u30C8\u306F\u3001\u300C\u7B2C 1 \u30BD\u30FC\u30C8\u300D\u30DC\u30C3\u30AF\u30B9\u306E\u5217\u3067\u30BD\u30FC\u30C8\u3055\u308C\u305F\u5F8C\u3001\u8FFD\u52A0\u306E\u5217\u3067\u9806\u3005\u306B\u30BD\u30FC\u30C8\u3055\u308C\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_SORTDIALOG_THIRDSORT, "\u7B2C 3 \u30BD\u30FC\u30C8" }, //$NON-NLS-1$

    { TEXT_FDATEXT_SORTDIALOG_THIRDSORT, "\u8907\u6570\u306E\u5217\u3067\u30BD\u30FC\u30C8\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30DC\u30C3\u30AF\u30B9\u3092\u4F7F\u7528\u3057\u307E\u3059\u3002 \u30EA\u30B9\u30C8\u306F\u3001\u300C\u7B2C 1 \u30BD\u30FC\u30C8\u300D\u30DC\u30C3\u30AF\u30B9\u306E\u5217\u3067\u30BD\u30FC\u30C8\u3055\u308C\u305F\u5F8C\u3001\u8FFD\u52A0\u306E\u5217\u3067\u9806\u3005\u306B\u30BD\u30FC\u30C8\u3055\u308C\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_SORTDIALOG_FOURTHSORT, "\u7B2C 4 \u30BD\u30FC\u30C8" }, //$NON-NLS-1$

    { TEXT_FDATEXT_SORTDIALOG_FOURTHSORT, "\u8907\u6570\u306E\u5217\u3067\u30BD\u30FC\u30C8\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30DC\u30C3\u30AF\u30B9\u3092\u4F7F\u7528\u3057\u307E\u3059\u3002 \u30EA\u30B9\u30C8\u306F\u3001\u300C\u7B2C 1 \u30BD\u30FC\u30C8\u300D\u30DC\u30C3\u30AF\u30B9\u306E\u5217\u3067\u30BD\u30FC\u30C8\u3055\u308C\u305F\u5F8C\u3001\u8FFD\u52A0\u306E\u5217\u3067\u9806\u3005\u306B\u30BD\u30FC\u30C8\u3055\u308C\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_SORTDIALOG_FIFTHSORT, "\u7B2C 5 \u30BD\u30FC\u30C8" }, //$NON-NLS-1$

    { TEXT_FDATEXT_SORTDIALOG_FIFTHSORT, "\u8907\u6570\u306E\u5217\u3067\u30BD\u30FC\u30C8\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30DC\u30C3\u30AF\u30B9\u3092\u4F7F\u7528\u3057\u307E\u3059\u3002 \u30EA\u30B9\u30C8\u306F\u3001\u300C\u7B2C 1 \u30BD\u30FC\u30C8\u300D\u30DC\u30C3\u30AF\u30B9\u306E\u5217\u3067\u30BD\u30FC\u30C8\u3055\u308C\u305F\u5F8C\u3001\u8FFD\u52A0\u306E\u5217\u3067\u9806\u3005\u306B\u30BD\u30FC\u30C8\u3055\u308C\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_SORTDIALOG_SORTORDER, "\u30BD\u30FC\u30C8\u9806" }, //$NON-NLS-1$

    { TEXT_FDATEXT_SORTDIALOG_SORTORDER, "\u30BD\u30FC\u30C8\u304C\u884C\u308F\u308C\u308B\u9806\u5E8F\u3092\u9078\u629E\u3057\u307E\u3059\u3002 \u6607\u9806\u304B\u964D\u9806\u306E\u3044\u305a\u308c\u304b\u3067\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_BOOLEANFILTER_ITEMS, "\u9805\u76EE" }, //$NON-NLS-1$

    { TEXT_FDATEXT_BOOLEANFILTER_ITEMS, "\u9078\u629E\u6E08\u307F\u9805\u76EE\u307E\u305F\u306F\u672A\u9078\u629E\u9805\u76EE\u306E\u3044\u305A\u308C\u304B\u3092\u8868\u793A\u3059\u308B\u3088\u3046\u9078\u629E\u3059\u308B\u3053\u3068\u306B\u3088\u308A\u3001\u3053\u306E\u5217\u306E\u5185\u5BB9\u3092\u30D5\u30A3\u30EB\u30BF\u30FC\u306B\u639B\u3051\u307E\u3059\u3002 \u300C\u3059\u3079\u3066\u306E\u9805\u76EE\u300D\u3092\u9078\u629E\u3059\u308B\u3053\u3068\u3082\u3067\u304D\u307E\u3059\u304C\u3001\u305D\u306E\u5834\u5408\u306F\u30C6\u30FC\u30D6\u30EB\u30FB\u30C7\u30FC\u30BF\u3092\u30D5\u30A3\u30EB\u30BF\u30FC\u306B\u639B\u3051\u308B\u3053\u3068\u306F\u3057\u307E\u305B\u3093\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_SELECTFILTER_ITEM, "\u9805\u76EE" }, //$NON-NLS-1$

    { TEXT_FDATEXT_SELECTFILTER_ITEM, "\u30C9\u30ED\u30C3\u30D7\u30C0\u30A6\u30F3\u30fb\u30EA\u30B9\u30C8\u306B\u3042\u308B\u9805\u76EE\u306E 1 \u3064\u3092\u8868\u793A\u3059\u308B\u3088\u3046\u9078\u629E\u3059\u308B\u3053\u3068\u306B\u3088\u308A\u3001\u3053\u306E\u5217\u306E\u5185\u5BB9\u3092\u30D5\u30A3\u30EB\u30BF\u30FC\u306B\u639B\u3051\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER, "\u6570\u5024" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER, "\u30C6\u30FC\u30D6\u30EB\u5217\u306E\u5185\u5BB9\u3092\u30D5\u30A3\u30EB\u30BF\u30FC\u306B\u639B\u3051\u308B\u305F\u3081\u306B\u4F7F\u7528\u3059\u308B\u6570\u5024\u3092\u5165\u529B\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER, "\u6570\u50242" }, //$NON-NLS-1$

    { TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER, "\u30C6\u30FC\u30D6\u30EB\u5217\u306E\u5185\u5BB9\u3092\u30D5\u30A3\u30EB\u30BF\u30FC\u306B\u639B\u3051\u308B\u305F\u3081\u306B\u4F7F\u7528\u3059\u308B\u6570\u5024\u3092\u5165\u529B\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$     

    { TEXT_FDATITLE_NUMBERFILTER_CONDITION, "\u6761\u4EF6" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_NUMBERFILTER_CONDITION, "\u3059\u3079\u3066\u306E\u6570\u5024\u3092\u8868\u793A\u3059\u308B\u304B\u3001\u3042\u308B\u3044\u306F\u3001\u6307\u5B9A\u3057\u305F\u5024\u3088\u308A\u5C0F\u3055\u3044\u3082\u306E\u3001\u5927\u304D\u3044\u3082\u306E\u3001\u7B49\u3057\u3044\u3082\u306E\u3001\u7B49\u3057\u304F\u306A\u3044\u3082\u306E\u3001\u6307\u5B9A\u3057\u305F 2 \u3064\u306E\u5024\u306E\u9593\u306B\u3042\u308B\u3082\u306E\u3092\u8868\u793A\u3059\u308B\u304B\u3069\u3046\u304B\u306B\u57FA\u3065\u3044\u3066\u3001\u30C6\u30FC\u30D6\u30EB\u5217\u306E\u5185\u5BB9\u3092\u30D5\u30A3\u30EB\u30BF\u30FC\u306B\u639B\u3051\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u3059\u3002  \u305F\u3068\u3048\u3070\u30011 \uFF5E 5 \u306E\u9593\u306B\u3042\u308B\u6570\u5024\u306E\u307F\u3092\u8868\u793A\u3059\u308B\u3088\u3046\u9078\u629E\u3067\u304D\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_DATEFILTER_STARTDATE, "\u65E5\u4ED8" }, //$NON-NLS-1$

    { TEXT_FDATEXT_DATEFILTER_STARTDATE, "\u30C6\u30FC\u30D6\u30EB\u5217\u306E\u5185\u5BB9\u3092\u30D5\u30A3\u30EB\u30BF\u30FC\u306B\u639B\u3051\u308B\u305F\u3081\u306B\u4F7F\u7528\u3059\u308B\u65E5\u4ED8\u3092\u5165\u529B\u3057\u307E\u3059\u3002  \u30AB\u30EC\u30F3\u30C0\u30FC\u30FB\u30A2\u30A4\u30B3\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3059\u308B\u3068\u3001\u65E5\u4ED8\u3092\u7C21\u5358\u306B\u5165\u529B\u3067\u304D\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_DATEFILTER_ENDDATE, "\u65E5\u4ED82" }, //$NON-NLS-1$

    { TEXT_FDATEXT_DATEFILTER_ENDDATE, "\u30C6\u30FC\u30D6\u30EB\u5217\u306E\u5185\u5BB9\u3092\u30D5\u30A3\u30EB\u30BF\u30FC\u306B\u639B\u3051\u308B\u305F\u3081\u306B\u4F7F\u7528\u3059\u308B\u65E5\u4ED8\u3092\u5165\u529B\u3057\u307E\u3059\u3002  \u30AB\u30EC\u30F3\u30C0\u30FC\u30FB\u30A2\u30A4\u30B3\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3059\u308B\u3068\u3001\u65E5\u4ED8\u3092\u7C21\u5358\u306B\u5165\u529B\u3067\u304D\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_DATEFILTER_STARTTIME, "\u6642\u523B" }, //$NON-NLS-1$

    { TEXT_FDATEXT_DATEFILTER_STARTTIME, "\u30C6\u30FC\u30D6\u30EB\u5217\u306E\u5185\u5BB9\u3092\u30D5\u30A3\u30EB\u30BF\u30FC\u306B\u639B\u3051\u308B\u305F\u3081\u306B\u4F7F\u7528\u3059\u308B\u6642\u523B\u3092\u5165\u529B\u3057\u307E\u3059\u3002  \u30AF\u30ED\u30C3\u30AF\u30FB\u30A2\u30A4\u30B3\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3059\u308B\u3068\u3001\u6642\u523B\u3092\u7C21\u5358\u306B\u5165\u529B\u3067\u304D\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_DATEFILTER_ENDTIME, "\u6642\u523B2" }, //$NON-NLS-1$

    { TEXT_FDATEXT_DATEFILTER_ENDTIME, "\u30C6\u30FC\u30D6\u30EB\u5217\u306E\u5185\u5BB9\u3092\u30D5\u30A3\u30EB\u30BF\u30FC\u306B\u639B\u3051\u308B\u305F\u3081\u306B\u4F7F\u7528\u3059\u308B\u6642\u523B\u3092\u5165\u529B\u3057\u307E\u3059\u3002  \u30AF\u30ED\u30C3\u30AF\u30FB\u30A2\u30A4\u30B3\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3059\u308B\u3068\u3001\u6642\u523B\u3092\u7C21\u5358\u306B\u5165\u529B\u3067\u304D\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_DATEFILTER_CONDITION, "\u6761\u4EF6" }, //$NON-NLS-1$

    { TEXT_FDATEXT_DATEFILTER_CONDITION, "\u3059\u3079\u3066\u306E\u65E5\u4ED8\u3001\u6307\u5B9A\u3057\u305F\u65E5\u4ED8\u307E\u3067\u3001\u7279\u5B9A\u306E\u65E5\u4ED8\u304B\u3089\u3001\u3042\u308B\u3044\u306F\u6307\u5B9A\u3057\u305F 2 \u3064\u306E\u65E5\u4ED8\u306E\u9593\u3067\u3042\u308B\u304B\u3069\u3046\u304B\u306B\u57FA\u3065\u3044\u3066\u3001\u30C6\u30FC\u30D6\u30EB\u5217\u306E\u5185\u5BB9\u3092\u30D5\u30A3\u30EB\u30BF\u30FC\u306B\u639B\u3051\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u3059\u3002  \u305F\u3068\u3048\u3070\u30017 \u6708 1 \u65E5 \uFF5E 7 \u6708 3 \u65E5\u306E\u9593\u306B\u53D7\u3051\u53D6\u3063\u305F\u30C7\u30FC\u30BF\u306E\u307F\u8868\u793A\u3059\u308B\u3088\u3046\u9078\u629E\u3067\u304D\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_PREVIOUS, "\u524D\u30DA\u30FC\u30B8" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_PREVIOUS, "\u30C6\u30FC\u30D6\u30EB\u3067\u524D\u306B\u8868\u793A\u3055\u308C\u308B\u9805\u76EE\u306E\u30BB\u30C3\u30C8\u306E\u30C6\u30FC\u30D6\u30EB\u5185\u5BB9\u3092\u8868\u793A\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30A2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_PAGE_ENTRY, "\u30DA\u30FC\u30B8" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_PAGE_ENTRY, "\u30C6\u30FC\u30D6\u30EB\u30FB\u30C7\u30FC\u30BF\u306E\u7279\u5B9A\u306E\u30DA\u30FC\u30B8\u3078\u79FB\u52D5\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30D5\u30A3\u30FC\u30EB\u30C9\u306B\u30DA\u30FC\u30B8\u756A\u53F7\u3092\u5165\u529B\u3057\u307E\u3059\u3002 \u30DA\u30FC\u30B8\u756A\u53F7\u3092\u5165\u529B\u3057\u305F\u3089\u3001\u300C\u9032\u3080\u300D\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_PAGE_GO_BUTTON, "\u300C\u9032\u3080\u300D\u30dc\u30BF\u30f3" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_PAGE_GO_BUTTON, "\u76F4\u524D\u306E\u30D5\u30A3\u30FC\u30EB\u30C9\u3067\u5165\u529B\u3057\u305F\u30C6\u30FC\u30D6\u30EB\u30FB\u30C7\u30FC\u30BF\u306E\u7279\u5B9A\u306E\u30DA\u30FC\u30B8\u3078\u79FB\u52D5\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30dc\u30BF\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_NEXT, "\u6B21\u30DA\u30FC\u30B8" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_NEXT, "\u30C6\u30FC\u30D6\u30EB\u3067\u6B21\u306B\u8868\u793A\u3055\u308C\u308B\u9805\u76EE\u306E\u30BB\u30C3\u30C8\u306E\u30C6\u30FC\u30D6\u30EB\u5185\u5BB9\u3092\u8868\u793A\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30A2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_SINGLE_SELECTION, "\u5358\u4E00\u9078\u629E\u7528\u306E\u30E9\u30B8\u30AA\u30FB\u30dc\u30BF\u30f3" }, //$NON-NLS-1$

    { TEXT_FDATEXT_SINGLE_SELECTION, "\u30E9\u30B8\u30AA\u30FB\u30dc\u30BF\u30f3\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u9805\u76EE\u3092\u9078\u629E\u3057\u307E\u3059\u3002  \u9078\u629E\u3067\u304D\u308B\u306E\u306F 1 \u9805\u76EE\u306E\u307F\u3067\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_MULTIPLE_SELECTION, "\u8907\u6570\u9078\u629E\u7528\u306E\u30C1\u30A7\u30C3\u30AF\u30FB\u30dc\u30C3\u30af\u30B9" }, //$NON-NLS-1$

    { TEXT_FDATEXT_MULTIPLE_SELECTION, "\u30C1\u30A7\u30C3\u30AF\u30FB\u30dc\u30C3\u30af\u30B9\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u9805\u76EE\u3092\u9078\u629E\u3057\u307E\u3059\u3002 \u8907\u6570\u306E\u30C1\u30A7\u30C3\u30AF\u30FB\u30dc\u30C3\u30af\u30B9\u3092\u9078\u629E\u3067\u304D\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_SELECT_ALL, "\u3059\u3079\u3066\u9078\u629E" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_SELECT_ALL, "\u30C6\u30FC\u30D6\u30EB\u306E\u3059\u3079\u3066\u306E\u9805\u76EE\u3092\u9078\u629E\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_DESELECT_ALL, "\u9078\u629E\u3092\u3059\u3079\u3066\u89E3\u9664" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_DESELECT_ALL, "\u30C6\u30FC\u30D6\u30EB\u306E\u3059\u3079\u3066\u306E\u9078\u629E\u6E08\u307F\u9805\u76EE\u306E\u30C1\u30A7\u30C3\u30AF\u30DE\u30FC\u30AF\u3092\u5916\u3059\u5834\u5408\u3001\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_SHOW_FILTER_ROW, "\u884C\u30D5\u30A3\u30EB\u30BF\u30FC\u306E\u8868\u793A" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_SHOW_FILTER_ROW, "\u30C6\u30FC\u30D6\u30EB\u5185\u5BB9\u306E\u30D5\u30A3\u30EB\u30BF\u30FC\u64CD\u4F5C\u3092\u53EF\u80FD\u306B\u3059\u308B\u30C6\u30FC\u30D6\u30EB\u884C\u3092\u8FFD\u52A0\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002 \u5404\u30D5\u30A3\u30EB\u30BF\u30FC\u306F\u3001\u305D\u308C\u305E\u308C\u306E\u5217\u306E\u30D8\u30C3\u30C0\u30FC\u306E\u4E0B\u306B\u8868\u793A\u3055\u308C\u307E\u3059\u3002 \u300CFilter\u300D\u30EA\u30F3\u30AF\u3067\u793A\u3055\u308C\u308B\u3068\u304A\u308A\u3001\u6700\u521D\u3053\u308C\u3089\u306E\u30D5\u30A3\u30EB\u30BF\u30FC\u306F\u30D6\u30E9\u30F3\u30AF\u3067\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_HIDE_FILTER_ROW, "\u884C\u30D5\u30A3\u30EB\u30BF\u30FC\u306E\u975E\u8868\u793A" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_HIDE_FILTER_ROW, "\u30C6\u30FC\u30D6\u30EB\u5185\u5BB9\u306E\u30D5\u30A3\u30EB\u30BF\u30FC\u64CD\u4F5C\u3092\u53EF\u80FD\u306B\u3059\u308B\u30C6\u30FC\u30D6\u30EB\u884C\u3092\u9664\u53BB\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002 \u5404\u30D5\u30A3\u30EB\u30BF\u30FC\u306F\u3001\u305D\u308C\u305E\u308C\u306E\u5217\u306E\u30D8\u30C3\u30C0\u30FC\u306E\u4E0B\u306B\u8868\u793A\u3055\u308C\u307E\u3059\u3002 \u300CFilter\u300D\u30EA\u30F3\u30AF\u3067\u793A\u3055\u308C\u308B\u3068\u304A\u308A\u3001\u6700\u521D\u3053\u308C\u3089\u306E\u30D5\u30A3\u30EB\u30BF\u30FC\u306F\u30D6\u30E9\u30F3\u30AF\u3067\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_EDIT_FILTER, "\u30D5\u30A3\u30EB\u30BF\u30FC\u30FB\u30B3\u30F3\u30C6\u30F3\u30C4\u306E\u7DE8\u96C6" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_EDIT_FILTER, "\u5404\u5217\u306B\u8A2D\u5B9A\u3055\u308C\u3066\u3044\u308B\u30D5\u30A3\u30EB\u30BF\u30FC\u304C\u3001\u5217\u306E\u30D8\u30C3\u30C0\u30FC\u306E\u4E0B\u306B\u8868\u793A\u3055\u308C\u307E\u3059\u3002 \u3053\u308C\u3089\u306E\u30D5\u30A3\u30EB\u30BF\u30FC\u306B\u306F\u3001\u6700\u521D\u300CFilter\u300D\u304C\u8A2D\u5B9A\u3055\u308C\u307E\u3059\u3002 \u7279\u5B9A\u306E\u5217\u306E\u30D5\u30A3\u30EB\u30BF\u30FC\u30FB\u30B3\u30F3\u30C6\u30F3\u30C4\u3092\u5B9A\u7FA9\u3059\u308B\u5834\u5408\u306F\u30D5\u30A3\u30EB\u30BF\u30FC\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_APPLY_FILTER, "\u30D5\u30A3\u30EB\u30BF\u30FC\u30FB\u30AA\u30D5" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_APPLY_FILTER, "\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u306F\u30D5\u30A3\u30EB\u30BF\u30FC\u304C\u975E\u30A2\u30AF\u30C6\u30A3\u30D6\u3067\u3042\u308B\u3053\u3068\u3001\u3059\u306A\u308F\u3061\u3001\u30D5\u30A3\u30EB\u30BF\u30FC\u306F\u5B9A\u7FA9\u6E08\u307F\u3067\u3059\u304C\u3001\u73FE\u5728\u306F\u9069\u7528\u3055\u308C\u3066\u3044\u306A\u3044\u3053\u3068\u3092\u8868\u3057\u307E\u3059\u3002 \u30D5\u30A3\u30EB\u30BF\u30FC\u3092\u30A2\u30AF\u30C6\u30A3\u30D6\u306B\u3059\u308B\u306B\u306F\u3001\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_UNAPPLY_FILTER, "\u30D5\u30A3\u30EB\u30BF\u30FC\u30FB\u30AA\u30F3" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_UNAPPLY_FILTER, "\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u306F\u30D5\u30A3\u30EB\u30BF\u30FC\u304C\u30A2\u30AF\u30C6\u30A3\u30D6\u3067\u3042\u308B\u3053\u3068\u3092\u8868\u3057\u307E\u3059\u3002 \u30D5\u30A3\u30EB\u30BF\u30FC\u306F\u3001\u30EA\u30B9\u30C8\u306B\u3042\u308B\u9805\u76EE\u306E\u7279\u5225\u306A\u30D3\u30E5\u30FC\u3067\u3059\u3002 \u30D5\u30A3\u30EB\u30BF\u30FC\u3092\u975E\u30A2\u30AF\u30C6\u30A3\u30D6\u306B\u3059\u308B\u306B\u306F\u3001\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_RECYCLE_FILTER, "\u30D5\u30A3\u30EB\u30BF\u30FC\u306E\u30EA\u30B5\u30A4\u30AF\u30EB" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_RECYCLE_FILTER, "\u3053\u306E\u5217\u306E\u30C7\u30FC\u30BF\u306F\u66F4\u65B0\u3055\u308C\u3066\u3044\u308B\u306E\u3067\u3001\u30D5\u30A3\u30EB\u30BF\u30FC\u306B\u3088\u3063\u3066\u30EA\u30B5\u30A4\u30AF\u30EB\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002 \u3053\u306E\u30a2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u3001\u3053\u306E\u30C6\u30FC\u30D6\u30EB\u5217\u306E\u5185\u5BB9\u306B\u30D5\u30A3\u30EB\u30BF\u30FC\u3092\u518D\u9069\u7528\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_CLEAR_FILTERS, "\u3059\u3079\u3066\u306E\u30D5\u30A3\u30EB\u30BF\u30FC\u306E\u30AF\u30EA\u30A2" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_CLEAR_FILTERS, "\u3059\u3079\u3066\u306E\u30D5\u30A3\u30EB\u30BF\u30FC\u304B\u3089\u5185\u5BB9\u3092\u524A\u9664\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002 \u3053\u306E\u969B\u3001\u3059\u3079\u3066\u306E\u30D5\u30A3\u30EB\u30BF\u30FC\u306F\u521D\u671F\u72B6\u614B\u306E\u300CFilter\u300D\u306B\u623B\u308A\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_CLEAR_SORTS, "\u3059\u3079\u3066\u306E\u30BD\u30FC\u30C8\u306E\u30AF\u30EA\u30A2" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_CLEAR_SORTS, "\u30C6\u30FC\u30D6\u30EB\u306E\u3059\u3079\u3066\u306E\u5217\u306E\u30BD\u30FC\u30C8\u3092\u30AF\u30EA\u30A2\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_EDIT_SORT, "\u30BD\u30FC\u30C8\u306E\u7DE8\u96C6" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_EDIT_SORT, "\u30C6\u30FC\u30D6\u30EB\u5217\u306E\u30BD\u30FC\u30C8\u57FA\u6E96\u3092\u7DE8\u96C6\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_COLLAPSE_TABLE, "\u30C6\u30FC\u30D6\u30EB\u306E\u7E2E\u5C0F" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_COLLAPSE_TABLE, "\u30C6\u30FC\u30D6\u30EB\u5185\u5BB9\u3092\u975E\u8868\u793A\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002 \u30C6\u30FC\u30D6\u30EB\u5217\u306E\u30D8\u30C3\u30C0\u30FC\u3001\u304A\u3088\u3073\u30BD\u30FC\u30C8\u3068\u30D5\u30A3\u30EB\u30BF\u30FC\u60C5\u5831\u3092\u8868\u793A\u3057\u3066\u3044\u308B\u30C6\u30FC\u30D6\u30EB\u884C\u306F\u5F15\u304D\u7D9A\u304D\u8868\u793A\u3055\u308C\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_EXPAND_TABLE, "\u30C6\u30FC\u30D6\u30EB\u306E\u62E1\u5F35" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_EXPAND_TABLE, "\u30C6\u30FC\u30D6\u30EB\u306E\u5185\u5BB9\u3092\u8868\u793A\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_SHOW_ACTION_BAR, "\u30A4\u30F3\u30E9\u30A4\u30F3\u30FB\u30A2\u30AF\u30B7\u30E7\u30F3\u30FB\u30D0\u30FC\u3092\u4F7F\u7528\u53EF\u80FD\u306B\u3059\u308B" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_SHOW_ACTION_BAR, "\u30C6\u30FC\u30D6\u30EB\u3067\u30A4\u30F3\u30E9\u30A4\u30F3\u30FB\u30A2\u30AF\u30B7\u30E7\u30F3\u30FB\u30D0\u30FC\u3092\u4F7F\u7528\u53EF\u80FD\u306B\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_HIDE_ACTION_BAR, "\u30A4\u30F3\u30E9\u30A4\u30F3\u30FB\u30A2\u30AF\u30B7\u30E7\u30F3\u30FB\u30D0\u30FC\u3092\u4F7F\u7528\u4E0D\u53EF\u306B\u3059\u308B" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_HIDE_ACTION_BAR, "\u30C6\u30FC\u30D6\u30EB\u3067\u30A4\u30F3\u30E9\u30A4\u30F3\u30FB\u30A2\u30AF\u30B7\u30E7\u30F3\u30FB\u30D0\u30FC\u3092\u4F7F\u7528\u4E0D\u53EF\u306B\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_ASCENDING_SORT, "\u6607\u9806\u306B\u30BD\u30FC\u30C8\u6E08\u307F\u306E\u5217" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_ASCENDING_SORT, "\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u306F\u3001\u5217\u304C\u6607\u9806\u306B\u30BD\u30FC\u30C8\u3055\u308C\u3066\u3044\u308B\u3053\u3068\u3092\u793A\u3057\u307E\u3059\u3002 \u964D\u9806\u306B\u30BD\u30FC\u30C8\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_DESCENDING_SORT, "\u964D\u9806\u306B\u30BD\u30FC\u30C8\u6E08\u307F\u306E\u5217" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_DESCENDING_SORT, "\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u306F\u3001\u5217\u304C\u964D\u9806\u306B\u30BD\u30FC\u30C8\u3055\u308C\u3066\u3044\u308B\u3053\u3068\u3092\u793A\u3057\u307E\u3059\u3002 \u6607\u9806\u306B\u30BD\u30FC\u30C8\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_NOT_SORTED, "\u30BD\u30FC\u30C8\u3055\u308C\u3066\u3044\u306A\u3044\u5217" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_NOT_SORTED, "\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u306F\u3001\u5217\u304C\u30BD\u30FC\u30C8\u3055\u308C\u3066\u3044\u306A\u3044\u3053\u3068\u3092\u793A\u3057\u307E\u3059\u3002 \u6607\u9806\u306B\u30BD\u30FC\u30C8\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    { TEXT_FDATITLE_CONFIGURE_COLUMNS, "\u5217\u306E\u69CB\u6210" }, //$NON-NLS-1$ 

    { TEXT_FDATEXT_CONFIGURE_COLUMNS, "\u30C6\u30FC\u30D6\u30EB\u5217\u3092\u69CB\u6210\u3059\u308B\u5834\u5408\u3001\u3053\u306E\u30a2\u30a4\u30b3\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307E\u3059\u3002" }, //$NON-NLS-1$

    //Image alt tags

    { ALT_TAG_IMAGE_PREVIOUS, "\u524D\u30DA\u30FC\u30B8" }, //$NON-NLS-1$

    { ALT_TAG_IMAGE_NEXT, "\u6B21\u30DA\u30FC\u30B8" }, //$NON-NLS-1$

    { ALT_TAG_IMAGE_RADIO_ON, "\u9078\u629E\u6E08\u307F" }, //$NON-NLS-1$

    { ALT_TAG_IMAGE_RADIO_OFF, "\u672A\u9078\u629E" }, //$NON-NLS-1$

    { ALT_TAG_IMAGE_SELECT_ON, "\u9078\u629E\u6E08\u307F" }, //$NON-NLS-1$ 

    { ALT_TAG_IMAGE_SELECT_OFF, "\u672A\u9078\u629E" }, //$NON-NLS-1$

    { ALT_TAG_IMAGE_BOOLEAN_FALSE, "\u507D" }, //$NON-NLS-1$

    { ALT_TAG_IMAGE_BOOLEAN_TRUE, "\u771F" }, //$NON-NLS-1$ 

    { ALT_TAG_IMAGE_SELECT_ALL, "\u3059\u3079\u3066\u9078\u629E" }, //$NON-NLS-1$ 

    { ALT_TAG_IMAGE_DESELECT_ALL, "\u9078\u629E\u3092\u3059\u3079\u3066\u89E3\u9664" }, //$NON-NLS-1$ 

    { ALT_TAG_IMAGE_SHOW_FILTER_ROW, "\u884C\u30D5\u30A3\u30EB\u30BF\u30FC\u306E\u8868\u793A" }, //$NON-NLS-1$ 

    { ALT_TAG_IMAGE_HIDE_FILTER_ROW, "\u884C\u30D5\u30A3\u30EB\u30BF\u30FC\u306E\u975E\u8868\u793A" }, //$NON-NLS-1$ 

    { ALT_TAG_IMAGE_APPLY_FILTER, "\u30D5\u30A3\u30EB\u30BF\u30FC\u306F\u975E\u30A2\u30AF\u30C6\u30A3\u30D6\u3067\u3059" }, //$NON-NLS-1$ 

    { ALT_TAG_IMAGE_UNAPPLY_FILTER, "\u30D5\u30A3\u30EB\u30BF\u30FC\u306F\u30A2\u30AF\u30C6\u30A3\u30D6\u3067\u3059" }, //$NON-NLS-1$ 

    { ALT_TAG_IMAGE_RECYCLE_FILTER, "\u30D5\u30A3\u30EB\u30BF\u30FC\u306F\u30EA\u30B5\u30A4\u30AF\u30EB\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059" }, //$NON-NLS-1$

    { ALT_TAG_IMAGE_CLEAR_FILTERS, "\u3059\u3079\u3066\u306E\u30D5\u30A3\u30EB\u30BF\u30FC\u306E\u30AF\u30EA\u30A2" }, //$NON-NLS-1$

    { ALT_TAG_IMAGE_CLEAR_SORTS, "\u3059\u3079\u3066\u306E\u30BD\u30FC\u30C8\u306E\u30AF\u30EA\u30A2" }, //$NON-NLS-1$

    { ALT_TAG_IMAGE_EDIT_SORT, "\u30BD\u30FC\u30C8\u306E\u7DE8\u96C6" }, //$NON-NLS-1$ 

    { ALT_TAG_IMAGE_SORT_ASCENDING, "\u6607\u9806\u306B\u30BD\u30FC\u30C8\u6E08\u307F - \u30af\u30ea\u30c3\u30af\u3057\u3066\u964d\u9806\u306B\u30BD\u30FC\u30C8" }, //$NON-NLS-1$

    { ALT_TAG_IMAGE_SORT_DESCENDING, "\u964D\u9806\u306B\u30BD\u30FC\u30C8\u6E08\u307F - \u30af\u30ea\u30c3\u30af\u3057\u3066\u6607\u9806\u306B\u30BD\u30FC\u30C8" }, //$NON-NLS-1$

    { ALT_TAG_IMAGE_NOT_SORTED, "\u30BD\u30FC\u30C8\u306A\u3057 - \u30af\u30ea\u30c3\u30af\u3057\u3066\u6607\u9806\u306B\u30BD\u30FC\u30C8" }, //$NON-NLS-1$

    { ALT_TAG_IMAGE_COLLAPSE_TABLE, "\u30C6\u30FC\u30D6\u30EB\u306E\u7E2E\u5C0F" }, //$NON-NLS-1$

    { ALT_TAG_IMAGE_EXPAND_TABLE, "\u30C6\u30FC\u30D6\u30EB\u306E\u62E1\u5F35" }, //$NON-NLS-1$ 

    { ALT_TAG_IMAGE_SHOW_ACTIONBAR, "\u30A4\u30F3\u30E9\u30A4\u30F3\u30FB\u30A2\u30AF\u30B7\u30E7\u30F3\u30FB\u30D0\u30FC\u3092\u4F7F\u7528\u53EF\u80FD\u306B\u3059\u308B" }, //$NON-NLS-1$ 

    { ALT_TAG_IMAGE_HIDE_ACTIONBAR, "\u30A4\u30F3\u30E9\u30A4\u30F3\u30FB\u30A2\u30AF\u30B7\u30E7\u30F3\u30FB\u30D0\u30FC\u3092\u4F7F\u7528\u4E0D\u53EF\u306B\u3059\u308B" }, //$NON-NLS-1$ 

    { ALT_TAG_IMAGE_CLOSE_ACTIONBAR, "\u30A4\u30F3\u30E9\u30A4\u30F3\u30FB\u30A2\u30AF\u30B7\u30E7\u30F3\u30FB\u30D0\u30FC\u306E\u30AF\u30ED\u30FC\u30BA" }, //$NON-NLS-1$

    { ALT_TAG_IMAGE_CONFIGURE_COLUMNS, "\u5217\u306E\u69CB\u6210" }, //$NON-NLS-1$ 

    //Empty Resource String
    { "", "" } //$NON-NLS-2$ //$NON-NLS-1$
    };
}
