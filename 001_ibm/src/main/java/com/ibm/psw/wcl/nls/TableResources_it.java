/*
 * Supplies the Italian texts for a data table's captions, filter and sort dialogs, paging
 * controls, field help and image alt text, as a java.util.ListResourceBundle. Public string
 * constants name each lookup key, and the private contents_ array pairs those key strings with
 * Italian values. getContents hands that array to ListResourceBundle, which answers getString and
 * getObject from it. The class holds no state beyond the constant array, and callers need no
 * set-up calls: the superclass builds its lookup table on the first key request. Values such as "
 * Totale: {0}" and "Pagina {0} di {1}" carry MessageFormat-style placeholders that a formatter
 * fills in.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * The _it suffix lets ResourceBundle.getBundle, given the base name in BUNDLENAME and an Italian
 * locale, pick this class. For it_IT, for example, the search tries TableResources_it_IT first and
 * lands here if that class is not found. A key absent from this bundle is looked up in the parent
 * chain that getBundle links in, and lookup ends in MissingResourceException if no bundle on the
 * chain holds it. getBundle creates the instance through the implicit public no-argument
 * constructor, so adding a constructor that takes arguments would stop it from loading.
 */
public class TableResources_it extends ListResourceBundle {

    /**
     * The base name is package-qualified with no locale suffix, which is the form getBundle
     * expects, and it is not itself a key in contents_. It and every other constant here are
     * compile-time constant strings, so classes that reference them get the literal copied in when
     * they are compiled. Changing a value therefore means recompiling those classes as well as
     * this one.
     */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources"; //$NON-NLS-1$
    /**
     * A key constant's value is the string stored in contents_ and passed to getString; the field
     * name is only a Java handle for it. The four status values begin with a space and take one
     * argument. For example, java.text.MessageFormat turns " Totale: {0}" with 42 into " Totale:
     * 42", keeping the space. With an Italian format locale, 1234 comes out as 1.234. The
     * //$NON-NLS-1$ markers tell string-externalisation checks to skip the first literal on their
     * line and do nothing at run time.
     */
    public static final String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL"; //$NON-NLS-1$
    public static final String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED"; //$NON-NLS-1$
    public static final String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED"; //$NON-NLS-1$
    public static final String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED"; //$NON-NLS-1$
    /**
     * The pattern takes two arguments, the page first and the count second, so 3 and 7 give
     * "Pagina 3 di 7". MessageFormat reads a single apostrophe as the start of quoted text. Any
     * elided Italian word such as l' added to a pattern with placeholders must therefore be
     * written with two apostrophes. The help texts below contain apostrophes but no placeholders.
     */
    public static final String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT"; //$NON-NLS-1$
    /**
     * TEXT_GO_BUTTON and TEXT_ACTIONS_GO_BUTTON both map to "Vai" in this bundle, but they are
     * separate keys. A translation can therefore change one button caption without touching the
     * other.
     */
    public static final String TEXT_GO_BUTTON = "TEXT_GO_BUTTON"; //$NON-NLS-1$
    public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON"; //$NON-NLS-1$
    /**
     * OK and Annulla are the short captions. The longer help sits under the TEXT_FDATITLE_ and
     * TEXT_FDATEXT_ OK and CANCEL keys, which describe OK as saving the data and closing the
     * window, and Annulla as leaving it without saving.
     */
    public static final String TEXT_OK_BUTTON="TEXT_OK_BUTTON"; //$NON-NLS-1$
    public static final String TEXT_CANCEL_BUTTON="TEXT_CANCEL_BUTTON"; //$NON-NLS-1$
    public static final String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE"; //$NON-NLS-1$
    /**
     * "Filtro" is the text for a column with no filter set. The help entries for showing and
     * hiding the filter row, editing a filter and clearing all filters quote the same word in
     * escaped double quotes as the filters' initial state. A change to this value should be
     * matched in those entries to keep the help consistent.
     */
    public static final String TEXT_NO_FILTER = "TEXT_NO_FILTER"; //$NON-NLS-1$
    public static final String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT"; //$NON-NLS-1$
    public static final String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION"; //$NON-NLS-1$
    /**
     * The string-filter constants are declared in a different order from their rows in contents_.
     * ListResourceBundle keys its table by the key string, so row order has no effect on lookups.
     */
    public static final String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS"; //$NON-NLS-1$
    public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED"; //$NON-NLS-1$
    public static final String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH"; //$NON-NLS-1$
    public static final String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH"; //$NON-NLS-1$
    /**
     * TEXT_STRINGFILTER_MATCHCASE and TEXT_FDATITLE_STRINGFILTER_MATCHCASE both read
     * "Maiuscolo/Minuscolo" but are distinct keys. One is the checkbox label and the other its
     * field-help title, so editing one leaves the other unchanged.
     */
    public static final String TEXT_STRINGFILTER_MATCHCASE = "TEXT_STRINGFILTER_MATCHCASE"; //$NON-NLS-1$
    public static final String TEXT_STRINGFILTER_MATCHES = "TEXT_STRINGFILTER_MATCHES"; //$NON-NLS-1$
    public static final String TEXT_STRINGFILTER_IS_EMPTY = "TEXT_STRINGFILTER_IS_EMPTY"; //$NON-NLS-1$
    public static final String TEXT_STRINGFILTER_NOT_EMPTY = "TEXT_STRINGFILTER_NOT_EMPTY"; //$NON-NLS-1$
    /**
     * TEXT_NUMBERFILTER_CONDITION, TEXT_STRINGFILTER_CONDITION, TEXT_DATEFILTER_CONDITION and
     * their three field-help titles all map to "Condizione". Each is its own key, so each dialog's
     * wording can change on its own.
     */
    public static final String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION"; //$NON-NLS-1$
    public static final String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER"; //$NON-NLS-1$
    public static final String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER"; //$NON-NLS-1$
    public static final String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS"; //$NON-NLS-1$
    public static final String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN"; //$NON-NLS-1$
    /**
     * Unlike its neighbours, this constant's value drops the trailing _TO, so the key stored in
     * contents_ is TEXT_NUMBERFILTER_LESS_THAN_EQUAL. Code that uses the constant is unaffected. A
     * lookup, or another locale's bundle, that spells the key from the field name would not match
     * this row and would go on to the parent chain.
     */
    public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";//$NON-NLS-1$
    public static final String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN"; //$NON-NLS-1$
    public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO"; //$NON-NLS-1$
    public static final String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO"; //$NON-NLS-1$
    public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO"; //$NON-NLS-1$
    public static final String TEXT_NUMBERFILTER_BETWEEN = "TEXT_NUMBERFILTER_BETWEEN"; //$NON-NLS-1$
    public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE"; //$NON-NLS-1$
    /**
     * The date-filter condition texts are "Tutte le date" for all dates, "Le date fino a" (dates
     * up to) for BEFORE, "Le date da" (dates from) for AFTER and "Le date comprese tra" for
     * BETWEEN. The second date and time fields are labelled "Data 2" and "Ora 2".
     */
    public static final String TEXT_DATEFILTER_CONDITION = "TEXT_DATEFILTER_CONDITION"; //$NON-NLS-1$
    public static final String TEXT_DATEFILTER_STARTDATE = "TEXT_DATEFILTER_STARTDATE"; //$NON-NLS-1$
    public static final String TEXT_DATEFILTER_ENDDATE = "TEXT_DATEFILTER_ENDDATE"; //$NON-NLS-1$
    public static final String TEXT_DATEFILTER_STARTTIME = "TEXT_DATEFILTER_STARTTIME"; //$NON-NLS-1$
    public static final String TEXT_DATEFILTER_ENDTIME = "TEXT_DATEFILTER_ENDTIME"; //$NON-NLS-1$
    public static final String TEXT_DATEFILTER_ALL_DATES = "TEXT_DATEFILTER_ALL_DATES"; //$NON-NLS-1$
    public static final String TEXT_DATEFILTER_BEFORE = "TEXT_DATEFILTER_BEFORE"; //$NON-NLS-1$
    public static final String TEXT_DATEFILTER_AFTER = "TEXT_DATEFILTER_AFTER"; //$NON-NLS-1$
    public static final String TEXT_DATEFILTER_BETWEEN = "TEXT_DATEFILTER_BETWEEN"; //$NON-NLS-1$
    /**
     * The five sort-level constants map to zero-based key strings: FIRSTSORT is
     * TEXT_SORTDIALOG_SORT0 and FIFTHSORT is TEXT_SORTDIALOG_SORT4. The key for level n, counting
     * from one, therefore ends in SORT followed by n minus 1. Level 3, for example, gives
     * TEXT_SORTDIALOG_SORT2, which maps to "Terzo ordinamento". Any code that builds these keys
     * from an index instead of using the constants must follow the same numbering.
     */
    public static final String TEXT_SORTDIALOG_FIRSTSORT = "TEXT_SORTDIALOG_SORT0"; //$NON-NLS-1$
    public static final String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1"; //$NON-NLS-1$
    public static final String TEXT_SORTDIALOG_THIRDSORT = "TEXT_SORTDIALOG_SORT2"; //$NON-NLS-1$
    public static final String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3"; //$NON-NLS-1$
    public static final String TEXT_SORTDIALOG_FIFTHSORT = "TEXT_SORTDIALOG_SORT4"; //$NON-NLS-1$
    /**
     * Ascendente and Discendente also appear in the TEXT_FDATEXT_SORTDIALOG_SORTORDER help, which
     * names them as the two choices. Keep those words aligned if these values change.
     */
    public static final String TEXT_SORTDIALOG_ASCENDING = "TEXT_SORTDIALOG_ASCENDING"; //$NON-NLS-1$
    public static final String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING"; //$NON-NLS-1$
    /**
     * The boolean filter has three condition texts (checked items, unchecked items, all items) and
     * two header texts. TRUE_HEADER reads "Controllato" and FALSE_HEADER reads "Non selezionato".
     * The help under TEXT_FDATEXT_BOOLEANFILTER_ITEMS says that choosing all items leaves the
     * table data unfiltered. The image alt texts for true and false are separate keys,
     * ALT_TAG_IMAGE_BOOLEAN_TRUE and ALT_TAG_IMAGE_BOOLEAN_FALSE.
     */
    public static final String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS"; //$NON-NLS-1$
    public static final String TEXT_BOOLEANFILTER_TRUE = "TEXT_BOOLEANFILTER_TRUE"; //$NON-NLS-1$
    public static final String TEXT_BOOLEANFILTER_FALSE = "TEXT_BOOLEANFILTER_FALSE"; //$NON-NLS-1$
    public static final String TEXT_BOOLEANFILTER_EITHER = "TEXT_BOOLEANFILTER_EITHER"; //$NON-NLS-1$
    public static final String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER"; //$NON-NLS-1$
    public static final String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER"; //$NON-NLS-1$
    /**
     * "Elemento" serves both as the select-filter label and, under
     * TEXT_FDATITLE_SELECTFILTER_ITEM, as its help title. The help text describes picking one
     * entry from a drop-down list.
     */
    public static final String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM"; //$NON-NLS-1$
    /**
     * The dashes are part of the stored values, so "--- Azioni tabella ---" and "--- Azione di
     * selezione ---" come back exactly as written. TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL holds
     * the plain "Azioni tabella" without dashes.
     */
    public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL"; //$NON-NLS-1$
    public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL"; //$NON-NLS-1$
    /**
     * "Elementi" is stored under this key and, separately, under TEXT_BOOLEANFILTER_ITEMS and
     * TEXT_FDATITLE_BOOLEANFILTER_ITEMS.
     */
    public static final String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS"; //$NON-NLS-1$
    public static final String TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL = "TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL"; //$NON-NLS-1$
    /**
     * "Numero di pagina" is kept apart from the page-entry field-help title, which is the shorter
     * "Pagina" under TEXT_FDATITLE_PAGE_ENTRY.
     */
    public static final String TEXT_PAGE_ENTRY_HIDDEN_LABEL = "TEXT_PAGE_ENTRY_HIDDEN_LABEL"; //$NON-NLS-1$

    //these are Field descriptions -------------------------------------------------------
    public static final String TEXT_FDATEXT_ACTIONS ="TEXT_FDATEXT_ACTIONS"; //$NON-NLS-1$
    /**
     * Field-help constants come in pairs: the FDATITLE key holds a short title and the FDATEXT key
     * a longer explanation for the same control. Here the TEXT constant is declared before the
     * TITLE one, while contents_ lists the TITLE row first. Lookup goes by key string, so either
     * order works. A pair whose second half has no row is answered for that key only by the parent
     * chain.
     */
    public static final String TEXT_FDATITLE_ACTIONS ="TEXT_FDATITLE_ACTIONS"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON ="TEXT_FDATEXT_ACTIONS_GO_BUTTON"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON ="TEXT_FDATITLE_ACTIONS_GO_BUTTON"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_OK_BUTTON ="TEXT_FDATEXT_OK_BUTTON"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_OK_BUTTON ="TEXT_FDATITLE_OK_BUTTON"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_CANCEL_BUTTON ="TEXT_FDATEXT_CANCEL_BUTTON"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_CANCEL_BUTTON ="TEXT_FDATITLE_CANCEL_BUTTON"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE ="TEXT_FDATEXT_STRINGFILTER_MATCHCASE"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE ="TEXT_FDATITLE_STRINGFILTER_MATCHCASE"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_STRINGFILTER_TEXT ="TEXT_FDATEXT_STRINGFILTER_TEXT"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_STRINGFILTER_TEXT ="TEXT_FDATITLE_STRINGFILTER_TEXT"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION ="TEXT_FDATEXT_STRINGFILTER_CONDITION"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION ="TEXT_FDATITLE_STRINGFILTER_CONDITION"; //$NON-NLS-1$

    /**
     * Like the dialog labels, these field-help sort keys end in SORT0 to SORT4 rather than in the
     * field names. The help texts for the second through fifth levels are identical. Each refers
     * back to the Primo ordinamento box, whose title comes from
     * TEXT_FDATITLE_SORTDIALOG_FIRSTSORT.
     */
    public static final String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT ="TEXT_FDATEXT_SORTDIALOG_SORT0"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT ="TEXT_FDATITLE_SORTDIALOG_SORT0"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_SORTDIALOG_SECONDSORT ="TEXT_FDATEXT_SORTDIALOG_SORT1"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_SORTDIALOG_SECONDSORT ="TEXT_FDATITLE_SORTDIALOG_SORT1"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_SORTDIALOG_THIRDSORT ="TEXT_FDATEXT_SORTDIALOG_SORT2"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_SORTDIALOG_THIRDSORT ="TEXT_FDATITLE_SORTDIALOG_SORT2"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_SORTDIALOG_FOURTHSORT ="TEXT_FDATEXT_SORTDIALOG_SORT3"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_SORTDIALOG_FOURTHSORT ="TEXT_FDATITLE_SORTDIALOG_SORT3"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_SORTDIALOG_FIFTHSORT ="TEXT_FDATEXT_SORTDIALOG_SORT4"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_SORTDIALOG_FIFTHSORT ="TEXT_FDATITLE_SORTDIALOG_SORT4"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER ="TEXT_FDATEXT_SORTDIALOG_SORTORDER"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER ="TEXT_FDATITLE_SORTDIALOG_SORTORDER"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS ="TEXT_FDATEXT_BOOLEANFILTER_ITEMS"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS ="TEXT_FDATITLE_BOOLEANFILTER_ITEMS"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_SELECTFILTER_ITEM ="TEXT_FDATEXT_SELECTFILTER_ITEM"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_SELECTFILTER_ITEM ="TEXT_FDATITLE_SELECTFILTER_ITEM"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER ="TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER ="TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER ="TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER ="TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION ="TEXT_FDATEXT_NUMBERFILTER_CONDITION"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION ="TEXT_FDATITLE_NUMBERFILTER_CONDITION"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_DATEFILTER_STARTDATE ="TEXT_FDATEXT_DATEFILTER_STARTDATE"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_DATEFILTER_STARTDATE ="TEXT_FDATITLE_DATEFILTER_STARTDATE"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_DATEFILTER_ENDDATE ="TEXT_FDATEXT_DATEFILTER_ENDDATE"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_DATEFILTER_ENDDATE ="TEXT_FDATITLE_DATEFILTER_ENDDATE"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_DATEFILTER_STARTTIME ="TEXT_FDATEXT_DATEFILTER_STARTTIME"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_DATEFILTER_STARTTIME ="TEXT_FDATITLE_DATEFILTER_STARTTIME"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_DATEFILTER_ENDTIME ="TEXT_FDATEXT_DATEFILTER_ENDTIME"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_DATEFILTER_ENDTIME ="TEXT_FDATITLE_DATEFILTER_ENDTIME"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_DATEFILTER_CONDITION ="TEXT_FDATEXT_DATEFILTER_CONDITION"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_DATEFILTER_CONDITION ="TEXT_FDATITLE_DATEFILTER_CONDITION"; //$NON-NLS-1$

    /**
     * The previous, page-entry, page-go and next entries cover the paging controls. The page-entry
     * text ends by telling the user to click Vai, the same word as TEXT_GO_BUTTON. The page-go
     * help refers back to the field before it, so these texts assume the entry field and the
     * button sit next to each other.
     */
    public static final String TEXT_FDATEXT_PREVIOUS ="TEXT_FDATEXT_PREVIOUS"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_PREVIOUS ="TEXT_FDATITLE_PREVIOUS"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_PAGE_ENTRY ="TEXT_FDATEXT_PAGE_ENTRY"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_PAGE_ENTRY ="TEXT_FDATITLE_PAGE_ENTRY"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_PAGE_GO_BUTTON ="TEXT_FDATEXT_PAGE_GO_BUTTON"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_PAGE_GO_BUTTON ="TEXT_FDATITLE_PAGE_GO_BUTTON"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_NEXT ="TEXT_FDATEXT_NEXT"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_NEXT ="TEXT_FDATITLE_NEXT"; //$NON-NLS-1$

    /**
     * The single-selection help describes radio buttons that allow one item, and the
     * multiple-selection help describes checkboxes that allow several. The matching image alt
     * texts are the RADIO_ON/RADIO_OFF and SELECT_ON/SELECT_OFF keys below.
     */
    public static final String TEXT_FDATEXT_SINGLE_SELECTION ="TEXT_FDATEXT_SINGLE_SELECTION"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_SINGLE_SELECTION ="TEXT_FDATITLE_SINGLE_SELECTION"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_MULTIPLE_SELECTION ="TEXT_FDATEXT_MULTIPLE_SELECTION"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_MULTIPLE_SELECTION ="TEXT_FDATITLE_MULTIPLE_SELECTION"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_SELECT_ALL ="TEXT_FDATEXT_SELECT_ALL"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_SELECT_ALL ="TEXT_FDATITLE_SELECT_ALL"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_DESELECT_ALL ="TEXT_FDATEXT_DESELECT_ALL"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_DESELECT_ALL ="TEXT_FDATITLE_DESELECT_ALL"; //$NON-NLS-1$

    /**
     * The show and hide filter-row texts are worded alike except for adding or removing the row.
     * Both end with the same remark about filters starting empty under the "Filtro" link.
     */
    public static final String TEXT_FDATEXT_SHOW_FILTER_ROW ="TEXT_FDATEXT_SHOW_FILTER_ROW"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_SHOW_FILTER_ROW ="TEXT_FDATITLE_SHOW_FILTER_ROW"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_HIDE_FILTER_ROW ="TEXT_FDATEXT_HIDE_FILTER_ROW"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_HIDE_FILTER_ROW ="TEXT_FDATITLE_HIDE_FILTER_ROW"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_EDIT_FILTER ="TEXT_FDATEXT_EDIT_FILTER"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_EDIT_FILTER ="TEXT_FDATITLE_EDIT_FILTER"; //$NON-NLS-1$

    /**
     * The APPLY and UNAPPLY names follow what a click does, while the texts describe the state the
     * icon shows. APPLY's title is "Filtro disattivo", and its text says the filter is defined but
     * not applied, so a click activates it. UNAPPLY's title is "Filtro attivo", and a click
     * deactivates it. ALT_TAG_IMAGE_APPLY_FILTER and ALT_TAG_IMAGE_UNAPPLY_FILTER follow the same
     * pattern with "Il filtro è inattivo" and "Il filtro è attivo".
     */
    public static final String TEXT_FDATEXT_APPLY_FILTER ="TEXT_FDATEXT_APPLY_FILTER"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_APPLY_FILTER ="TEXT_FDATITLE_APPLY_FILTER"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_UNAPPLY_FILTER ="TEXT_FDATEXT_UNAPPLY_FILTER"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_UNAPPLY_FILTER ="TEXT_FDATITLE_UNAPPLY_FILTER"; //$NON-NLS-1$

    /**
     * The recycle help says the column's data has changed and the filter must be run again. A
     * click reapplies the filter to that column's contents.
     */
    public static final String TEXT_FDATEXT_RECYCLE_FILTER ="TEXT_FDATEXT_RECYCLE_FILTER"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_RECYCLE_FILTER ="TEXT_FDATITLE_RECYCLE_FILTER"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_CLEAR_FILTERS ="TEXT_FDATEXT_CLEAR_FILTERS"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_CLEAR_FILTERS ="TEXT_FDATITLE_CLEAR_FILTERS"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_CLEAR_SORTS ="TEXT_FDATEXT_CLEAR_SORTS"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_CLEAR_SORTS ="TEXT_FDATITLE_CLEAR_SORTS"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_EDIT_SORT ="TEXT_FDATEXT_EDIT_SORT"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_EDIT_SORT ="TEXT_FDATITLE_EDIT_SORT"; //$NON-NLS-1$

    /**
     * The collapse help states that the column headers and the filter and sort rows stay visible
     * while the table contents are hidden. The expand help only mentions showing the contents
     * again.
     */
    public static final String TEXT_FDATEXT_COLLAPSE_TABLE ="TEXT_FDATEXT_COLLAPSE_TABLE"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_COLLAPSE_TABLE ="TEXT_FDATITLE_COLLAPSE_TABLE"; //$NON-NLS-1$

    public static final String TEXT_FDATEXT_EXPAND_TABLE ="TEXT_FDATEXT_EXPAND_TABLE"; //$NON-NLS-1$
    public static final String TEXT_FDATITLE_EXPAND_TABLE ="TEXT_FDATITLE_EXPAND_TABLE"; //$NON-NLS-1$

    //action bar titles
    public static final String TEXT_FDATITLE_SHOW_ACTION_BAR ="TEXT_FDATITLE_SHOW_ACTION_BAR"; //$NON-NLS-1$
    /**
     * The action-bar constants are declared TITLE before TEXT, the reverse of the pairs above,
     * which has no effect on lookups. "In linea" in these texts refers to the inline action bar
     * that the show and hide icons enable and disable.
     */
    public static final String TEXT_FDATEXT_SHOW_ACTION_BAR ="TEXT_FDATEXT_SHOW_ACTION_BAR"; //$NON-NLS-1$

    public static final String TEXT_FDATITLE_HIDE_ACTION_BAR ="TEXT_FDATITLE_HIDE_ACTION_BAR"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_HIDE_ACTION_BAR ="TEXT_FDATEXT_HIDE_ACTION_BAR"; //$NON-NLS-1$

    public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR ="TEXT_FDATITLE_CLOSE_ACTION_BAR"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR ="TEXT_FDATEXT_CLOSE_ACTION_BAR"; //$NON-NLS-1$

    //sorting titles
    public static final String TEXT_FDATITLE_ASCENDING_SORT ="TEXT_FDATITLE_ASCENDING_SORT"; //$NON-NLS-1$
    /**
     * Each sort-state help text names the state shown and the order a click asks for. Ascending
     * leads to descending, descending leads to ascending, and not sorted leads to ascending. The
     * ALT_TAG_IMAGE_SORT_ASCENDING, ALT_TAG_IMAGE_SORT_DESCENDING and ALT_TAG_IMAGE_NOT_SORTED alt
     * texts repeat the same pairs in shorter form, so a change to the described behaviour belongs
     * in both places.
     */
    public static final String TEXT_FDATEXT_ASCENDING_SORT ="TEXT_FDATEXT_ASCENDING_SORT"; //$NON-NLS-1$

    public static final String TEXT_FDATITLE_DESCENDING_SORT ="TEXT_FDATITLE_DESCENDING_SORT"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_DESCENDING_SORT ="TEXT_FDATEXT_DESCENDING_SORT"; //$NON-NLS-1$

    public static final String TEXT_FDATITLE_NOT_SORTED ="TEXT_FDATITLE_NOT_SORTED"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_NOT_SORTED ="TEXT_FDATEXT_NOT_SORTED"; //$NON-NLS-1$

    /**
     * "Configura colonne" is both this field-help title and, under
     * ALT_TAG_IMAGE_CONFIGURE_COLUMNS, the image alt text. The two keys are independent.
     */
    public static final String TEXT_FDATITLE_CONFIGURE_COLUMNS = "TEXT_FDATITLE_CONFIGURE_COLUMNS"; //$NON-NLS-1$
    public static final String TEXT_FDATEXT_CONFIGURE_COLUMNS = "TEXT_FDATEXT_CONFIGURE_COLUMNS"; //$NON-NLS-1$
    //end of field descriptions -------------------------------------------------------

    //these are information on icons -----------------------------------------------------
    //These are the alt tag titles
    public static final String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS"; //$NON-NLS-1$
    /**
     * Alt-tag keys give short texts for images, mostly the same words as the matching field-help
     * title. ALT_TAG_IMAGE_PREVIOUS and TEXT_FDATITLE_PREVIOUS, for example, both read "Pagina
     * precedente". The filter-state and sort-state images instead get alt texts that state the
     * current state.
     */
    public static final String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT"; //$NON-NLS-1$
    /**
     * RADIO_ON and SELECT_ON share "Selezionato", and RADIO_OFF and SELECT_OFF share "Non
     * selezionato". Radio and checkbox images therefore announce the same words while remaining
     * separately translatable.
     */
    public static final String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_SELECT_OFF ="ALT_TAG_IMAGE_SELECT_OFF"; //$NON-NLS-1$
    /**
     * Boolean cell images get "Falso" and "Vero". These are separate from the boolean filter's
     * header texts "Controllato" and "Non selezionato".
     */
    public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE ="ALT_TAG_IMAGE_BOOLEAN_FALSE"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE ="ALT_TAG_IMAGE_BOOLEAN_TRUE"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_SELECT_ALL ="ALT_TAG_IMAGE_SELECT_ALL"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_DESELECT_ALL ="ALT_TAG_IMAGE_DESELECT_ALL"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW ="ALT_TAG_IMAGE_SHOW_FILTER_ROW"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW ="ALT_TAG_IMAGE_HIDE_FILTER_ROW"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_APPLY_FILTER="ALT_TAG_IMAGE_APPLY_FILTER"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER="ALT_TAG_IMAGE_UNAPPLY_FILTER"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_RECYCLE_FILTER="ALT_TAG_IMAGE_RECYCLE_FILTER"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_CLEAR_FILTERS ="ALT_TAG_IMAGE_CLEAR_FILTERS"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_CLEAR_SORTS ="ALT_TAG_IMAGE_CLEAR_SORTS"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_EDIT_SORT ="ALT_TAG_IMAGE_EDIT_SORT"; //$NON-NLS-1$
    /**
     * These three alt texts each pair the current order with what a click will do. For example,
     * "Non ordinato - Fare clic per ordinare in modalità ascendente" matches the not-sorted help
     * above.
     */
    public static final String ALT_TAG_IMAGE_SORT_ASCENDING="ALT_TAG_IMAGE_SORT_ASCENDING"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_SORT_DESCENDING="ALT_TAG_IMAGE_SORT_DESCENDING"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_NOT_SORTED="ALT_TAG_IMAGE_NOT_SORTED"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE="ALT_TAG_IMAGE_COLLAPSE_TABLE"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_EXPAND_TABLE="ALT_TAG_IMAGE_EXPAND_TABLE"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR="ALT_TAG_IMAGE_SHOW_ACTIONBAR"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR="ALT_TAG_IMAGE_HIDE_ACTIONBAR"; //$NON-NLS-1$
    /**
     * "Chiudi barra delle azioni in linea" is the alt text for closing the inline action bar,
     * alongside the show and hide texts.
     */
    public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR="ALT_TAG_IMAGE_CLOSE_ACTIONBAR"; //$NON-NLS-1$
    public static final String ALT_TAG_IMAGE_CONFIGURE_COLUMNS="ALT_TAG_IMAGE_CONFIGURE_COLUMNS"; //$NON-NLS-1$

    /**
     * Each row is a two-element {key, value} array. ListResourceBundle copies the rows into a hash
     * table the first time any key is requested. So row order does not matter, a repeated key
     * keeps the value of its later row, and a null key or value throws NullPointerException at
     * that point. The last row maps the empty string to itself and carries two NON-NLS markers
     * because it has two literals. New rows go above it, each ending with a comma.
     */
    private static final Object[][] contents_= {

    {TEXT_STATUS_TOTAL,
    " Totale: {0}"}, //$NON-NLS-1$
    {TEXT_STATUS_FILTERED,
    " Filtrato: {0}"}, //$NON-NLS-1$
    {TEXT_STATUS_DISPLAYED,
    " Visualizzato: {0}"}, //$NON-NLS-1$
    {TEXT_STATUS_SELECTED,
    " Selezionato: {0}"}, //$NON-NLS-1$
    {TEXT_PAGE_COUNT,
    "Pagina {0} di {1}"}, //$NON-NLS-1$
    {TEXT_GO_BUTTON,
    "Vai"}, //$NON-NLS-1$
    {TEXT_ACTIONS_GO_BUTTON,
    "Vai"}, //$NON-NLS-1$
    {TEXT_OK_BUTTON, "OK"}, //$NON-NLS-1$
    {TEXT_CANCEL_BUTTON, "Annulla"}, //$NON-NLS-1$

    {TEXT_SELECTION_COLUMN_TITLE, "Seleziona"}, //$NON-NLS-1$


    {TEXT_NO_FILTER, "Filtro"}, //$NON-NLS-1$
    {TEXT_STRINGFILTER_CONTAINS, "Contiene"}, //$NON-NLS-1$
    {TEXT_STRINGFILTER_NOT_CONTAINED, "Non contiene"}, //$NON-NLS-1$
    {TEXT_STRINGFILTER_STARTSWITH, "Inizia con"}, //$NON-NLS-1$
    {TEXT_STRINGFILTER_ENDSWITH, "Termina con"}, //$NON-NLS-1$
    {TEXT_STRINGFILTER_MATCHCASE, "Maiuscolo/Minuscolo"}, //$NON-NLS-1$
    {TEXT_STRINGFILTER_MATCHES, "Corrisponde"}, //$NON-NLS-1$
    {TEXT_STRINGFILTER_IS_EMPTY, "\u00C8 vuoto"}, //$NON-NLS-1$
    {TEXT_STRINGFILTER_NOT_EMPTY, "Non \u00E8 vuoto"}, //$NON-NLS-1$
    {TEXT_STRINGFILTER_TEXT, "Testo"}, //$NON-NLS-1$
    {TEXT_STRINGFILTER_CONDITION, "Condizione"}, //$NON-NLS-1$

    {TEXT_SORTDIALOG_FIRSTSORT, "Primo ordinamento"}, //$NON-NLS-1$
    {TEXT_SORTDIALOG_SECONDSORT, "Secondo ordinamento"}, //$NON-NLS-1$
    {TEXT_SORTDIALOG_THIRDSORT, "Terzo ordinamento"}, //$NON-NLS-1$
    {TEXT_SORTDIALOG_FOURTHSORT, "Quarto ordinamento"}, //$NON-NLS-1$
    {TEXT_SORTDIALOG_FIFTHSORT, "Quinto ordinamento"}, //$NON-NLS-1$
    {TEXT_SORTDIALOG_ASCENDING, "Ascendente"}, //$NON-NLS-1$
    {TEXT_SORTDIALOG_DESCENDING, "Discendente"}, //$NON-NLS-1$

    {TEXT_BOOLEANFILTER_ITEMS,"Elementi"}, //$NON-NLS-1$
    {TEXT_BOOLEANFILTER_TRUE,"Elementi controllati"}, //$NON-NLS-1$
    {TEXT_BOOLEANFILTER_FALSE,"Elementi non controllati"}, //$NON-NLS-1$
    {TEXT_BOOLEANFILTER_EITHER,"Tutti gli elementi"}, //$NON-NLS-1$
    {TEXT_BOOLEANFILTER_TRUE_HEADER,"Controllato"}, //$NON-NLS-1$
    {TEXT_BOOLEANFILTER_FALSE_HEADER,"Non selezionato"}, //$NON-NLS-1$


    {TEXT_NUMBERFILTER_CONDITION,"Condizione"}, //$NON-NLS-1$
    {TEXT_NUMBERFILTER_STARTNUMBER,"Numero"}, //$NON-NLS-1$
    {TEXT_NUMBERFILTER_ENDNUMBER,"Numero 2"}, //$NON-NLS-1$
    {TEXT_NUMBERFILTER_ALL_NUMBERS,"Tutti i numeri"}, //$NON-NLS-1$
    {TEXT_NUMBERFILTER_LESS_THAN,"Numeri minori di"}, //$NON-NLS-1$
    {TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO,"Numeri minori o uguali a"}, //$NON-NLS-1$
    {TEXT_NUMBERFILTER_GREATER_THAN,"Numero maggiori di"}, //$NON-NLS-1$
    {TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO,"Numeri maggiori o uguali a"}, //$NON-NLS-1$
    {TEXT_NUMBERFILTER_EQUAL_TO,"Numeri uguali a"}, //$NON-NLS-1$
    {TEXT_NUMBERFILTER_NOT_EQUAL_TO,"Numeri diversi da"}, //$NON-NLS-1$
    {TEXT_NUMBERFILTER_BETWEEN,"Numeri compresi tra"}, //$NON-NLS-1$
    {TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE,"Numeri compresi e che includono"}, //$NON-NLS-1$

    {TEXT_DATEFILTER_CONDITION,"Condizione"}, //$NON-NLS-1$
    {TEXT_DATEFILTER_STARTDATE,"Data"}, //$NON-NLS-1$
    {TEXT_DATEFILTER_ENDDATE,"Data 2"}, //$NON-NLS-1$
    {TEXT_DATEFILTER_STARTTIME,"Ora"}, //$NON-NLS-1$
    {TEXT_DATEFILTER_ENDTIME,"Ora 2"}, //$NON-NLS-1$
    {TEXT_DATEFILTER_ALL_DATES,"Tutte le date"}, //$NON-NLS-1$
    {TEXT_DATEFILTER_BEFORE,"Le date fino a"}, //$NON-NLS-1$
    {TEXT_DATEFILTER_AFTER,"Le date da"}, //$NON-NLS-1$
    {TEXT_DATEFILTER_BETWEEN,"Le date comprese tra"}, //$NON-NLS-1$

    {TEXT_SELECTFILTER_ITEM,"Elemento"}, //$NON-NLS-1$

    {TEXT_TABLE_ACTIONS_LABEL,"--- Azioni tabella ---"}, //$NON-NLS-1$
    {TEXT_TABLE_ACTIONS_SELECT_LABEL,"--- Azione di selezione ---"}, //$NON-NLS-1$
    {TEXT_STATUSINFOFILTER_ITEMS,"Elementi"}, //$NON-NLS-1$
    {TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL,"Azioni tabella"}, //$NON-NLS-1$
    {TEXT_PAGE_ENTRY_HIDDEN_LABEL,"Numero di pagina"}, //$NON-NLS-1$

    {TEXT_FDATITLE_ACTIONS,
    "Elenco di azioni"},//$NON-NLS-1$
    {TEXT_FDATEXT_ACTIONS,
    "Questo \u00E8 un elenco di azioni. Dopo aver selezionato un'azione, fare clic sul pulsante Vai."},//$NON-NLS-1$

    {TEXT_FDATITLE_ACTIONS_GO_BUTTON,
    "Pulsante Vai"},//$NON-NLS-1$
    {TEXT_FDATEXT_ACTIONS_GO_BUTTON,
    "Fare clic su questo pulsante per eseguire l'azione selezionata nell'elenco a discesa."},//$NON-NLS-1$

    {TEXT_FDATITLE_OK_BUTTON,
    "Pulsante OK"},//$NON-NLS-1$
    {TEXT_FDATEXT_OK_BUTTON,
    "Fare clic su questo pulsante per immettere e salvare i dati e chiudere la finestra."},//$NON-NLS-1$

    {TEXT_FDATITLE_CANCEL_BUTTON,
    "Pulsante Annulla"},//$NON-NLS-1$
    {TEXT_FDATEXT_CANCEL_BUTTON,
    "Fare clic su questo pulsante per uscire dalla finestra senza immettere o salvare i dati."},//$NON-NLS-1$

    {TEXT_FDATITLE_STRINGFILTER_MATCHCASE,
    "Maiuscolo/Minuscolo"},//$NON-NLS-1$
    {TEXT_FDATEXT_STRINGFILTER_MATCHCASE,
    "Selezionare questa casella di spunta per effettuare una distinzione tra i caratteri maiuscoli e minuscoli."},//$NON-NLS-1$

    {TEXT_FDATITLE_STRINGFILTER_TEXT,
    "Testo"},//$NON-NLS-1$
    {TEXT_FDATEXT_STRINGFILTER_TEXT,
    "Immettere il testo, i numeri o qualsiasi altro carattere che si desidera utilizzare per filtrare il contenuto della colonna della tabella."},//$NON-NLS-1$

    {TEXT_FDATITLE_STRINGFILTER_CONDITION,
    "Condizione"},//$NON-NLS-1$
    {TEXT_FDATEXT_STRINGFILTER_CONDITION,
    "\u00C8 possibile filtrare il contenuto della colonna della tabella in base a ci\u00F2 che i dati contengono, non contengono, se iniziano o terminano con il testo, i numeri o altri caratteri immessi nel campo precedente. Ad esempio, \u00E8 possibile decidere di visualizzare soltanto i cognomi che iniziano con la lettera a."},//$NON-NLS-1$

    {TEXT_FDATITLE_SORTDIALOG_FIRSTSORT,
    "Primo ordinamento"},//$NON-NLS-1$
    {TEXT_FDATEXT_SORTDIALOG_FIRSTSORT,
    "Selezionare la prima colonna in base alla quale effettuare l'ordinamento."},//$NON-NLS-1$


    {TEXT_FDATITLE_SORTDIALOG_SECONDSORT,
    "Secondo ordinamento"},//$NON-NLS-1$
    {TEXT_FDATEXT_SORTDIALOG_SECONDSORT,
    "Utilizzare questa casella se si sta ordinando in base a pi\u00F9 di una colonna. Una volta effettuato l'ordinamento in base alla colonna nella casella Primo ordinamento, l'elenco sar\u00E0 ordinato in base alle colonne aggiuntive in sequenza."},//$NON-NLS-1$

    {TEXT_FDATITLE_SORTDIALOG_THIRDSORT,
    "Terzo ordinamento"},//$NON-NLS-1$
    {TEXT_FDATEXT_SORTDIALOG_THIRDSORT,
    "Utilizzare questa casella se si sta ordinando in base a pi\u00F9 di una colonna. Una volta effettuato l'ordinamento in base alla colonna nella casella Primo ordinamento, l'elenco sar\u00E0 ordinato in base alle colonne aggiuntive in sequenza."},//$NON-NLS-1$

    {TEXT_FDATITLE_SORTDIALOG_FOURTHSORT,
    "Quarto ordinamento"},//$NON-NLS-1$
    {TEXT_FDATEXT_SORTDIALOG_FOURTHSORT,
    "Utilizzare questa casella se si sta ordinando in base a pi\u00F9 di una colonna. Una volta effettuato l'ordinamento in base alla colonna nella casella Primo ordinamento, l'elenco sar\u00E0 ordinato in base alle colonne aggiuntive in sequenza."},//$NON-NLS-1$

    {TEXT_FDATITLE_SORTDIALOG_FIFTHSORT,
    "Quinto ordinamento"},//$NON-NLS-1$
    {TEXT_FDATEXT_SORTDIALOG_FIFTHSORT,
    "Utilizzare questa casella se si sta ordinando in base a pi\u00F9 di una colonna. Una volta effettuato l'ordinamento in base alla colonna nella casella Primo ordinamento, l'elenco sar\u00E0 ordinato in base alle colonne aggiuntive in sequenza."},//$NON-NLS-1$

    {TEXT_FDATITLE_SORTDIALOG_SORTORDER,
    "Tipo di ordinamento"},//$NON-NLS-1$
    {TEXT_FDATEXT_SORTDIALOG_SORTORDER,
    "Selezionare il modo in cui deve essere eseguito l'ordinamento. \u00C8 possibile scegliere tra Ascendente o Discendente."},//$NON-NLS-1$

    {TEXT_FDATITLE_BOOLEANFILTER_ITEMS,
    "Elementi"},//$NON-NLS-1$
    {TEXT_FDATEXT_BOOLEANFILTER_ITEMS,
    "Filtrare il contenuto per questa colonna selezionando se visualizzare in base agli elementi selezionati o a quelli non selezionati. \u00C8 possibile scegliere anche tutti gli elementi, ma questa opzione non filtra i dati della tabella."},//$NON-NLS-1$

    {TEXT_FDATITLE_SELECTFILTER_ITEM,
    "Elemento"},//$NON-NLS-1$
    {TEXT_FDATEXT_SELECTFILTER_ITEM,
    "Filtrare il contenuto per questa colonna selezionando se visualizzare uno degli elementi nell'elenco a discesa."},//$NON-NLS-1$

    {TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER,
    "Numero"},//$NON-NLS-1$
    {TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER,
    "Immettere il numero che si desidera utilizzare per filtrare il contenuto della colonna della tabella."},//$NON-NLS-1$

    {TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER,
    "Numero2"},//$NON-NLS-1$
    {TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER,
    "Immettere il numero che si desidera utilizzare per filtrare il contenuto della colonna della tabella."},//$NON-NLS-1$

    {TEXT_FDATITLE_NUMBERFILTER_CONDITION,
    "Condizione"},//$NON-NLS-1$
    {TEXT_FDATEXT_NUMBERFILTER_CONDITION,
    "\u00C8 possibile filtrare il contenuto della colonna della tabella in base a tutti i numeri o solo a quelli minori di, maggiori di, uguali a, diversi da o compresi tra i valori specificati.  Ad esempio, \u00E8 possibile decidere di visualizzare soltanto i numeri compresi tra 1 e 5."},//$NON-NLS-1$

    {TEXT_FDATITLE_DATEFILTER_STARTDATE,
    "Data"},//$NON-NLS-1$
    {TEXT_FDATEXT_DATEFILTER_STARTDATE,
    "Immettere la data che si desidera utilizzare per filtrare il contenuto della colonna della tabella.  Fare clic sull'icona del calendario per selezionare una data."},//$NON-NLS-1$

    {TEXT_FDATITLE_DATEFILTER_ENDDATE,
    "Data2"},//$NON-NLS-1$
    {TEXT_FDATEXT_DATEFILTER_ENDDATE,
    "Immettere la data che si desidera utilizzare per filtrare il contenuto della colonna della tabella.  Fare clic sull'icona del calendario per selezionare una data."},//$NON-NLS-1$

    {TEXT_FDATITLE_DATEFILTER_STARTTIME,
    "Ora"},//$NON-NLS-1$
    {TEXT_FDATEXT_DATEFILTER_STARTTIME,
    "Immettere l'ora che si desidera utilizzare per filtrare il contenuto della colonna della tabella.  Fare clic sull'icona dell'orologio per selezionare un'ora."},//$NON-NLS-1$

    {TEXT_FDATITLE_DATEFILTER_ENDTIME,
    "Ora2"},//$NON-NLS-1$
    {TEXT_FDATEXT_DATEFILTER_ENDTIME,
    "Immettere l'ora che si desidera utilizzare per filtrare il contenuto della colonna della tabella.  Fare clic sull'icona dell'orologio per selezionare un'ora."},//$NON-NLS-1$

    {TEXT_FDATITLE_DATEFILTER_CONDITION,
    "Condizione"},//$NON-NLS-1$
    {TEXT_FDATEXT_DATEFILTER_CONDITION,
    "\u00C8 possibile filtrare il contenuto della colonna della tabella in base a tutte le date, da una determinata data in poi, fino a una determinata  data oppure tra due date specificate.  Ad esempio, \u00E8 possibile decidere di visualizzare soltanto i dati ricevuti tra il 1 Luglio e il 3 Luglio."},//$NON-NLS-1$

    {TEXT_FDATITLE_PREVIOUS,
    "Pagina precedente"},//$NON-NLS-1$
    {TEXT_FDATEXT_PREVIOUS,
    "Fare clic su questa icona per visualizzare il contenuto della tabella per la serie precedente di elementi visualizzati nella tabella."},//$NON-NLS-1$

    {TEXT_FDATITLE_PAGE_ENTRY,
    "Pagina"},//$NON-NLS-1$
    {TEXT_FDATEXT_PAGE_ENTRY,
    "Se si desidera passare a una pagina specifica dei dati della tabella, immettere il numero di pagina in questo campo. Dopo aver immesso il numero di pagina, fare clic su Vai."},//$NON-NLS-1$

    {TEXT_FDATITLE_PAGE_GO_BUTTON,
    "Pulsante Vai"},//$NON-NLS-1$
    {TEXT_FDATEXT_PAGE_GO_BUTTON,
    "Fare clic su questo pulsante per passare a una pagina specifica dei dati della tabella immessi nel campo precedente."},//$NON-NLS-1$

    {TEXT_FDATITLE_NEXT,
    "Pagina successiva"},//$NON-NLS-1$
    {TEXT_FDATEXT_NEXT,
    "Fare clic su questa icona per visualizzare il contenuto della tabella per la serie successiva di elementi visualizzati nella tabella."},//$NON-NLS-1$

    {TEXT_FDATITLE_SINGLE_SELECTION,
    "Pulsante d'opzione per una selezione singola"},//$NON-NLS-1$
    {TEXT_FDATEXT_SINGLE_SELECTION,
    "Fare clic su un pulsante d'opzione per selezionare un elemento.  \u00C8 possibile selezionare soltanto un elemento."},//$NON-NLS-1$

    {TEXT_FDATITLE_MULTIPLE_SELECTION,
    "Casella di spunta per una selezione multipla"},//$NON-NLS-1$
    {TEXT_FDATEXT_MULTIPLE_SELECTION,
    "Fare clic su una casella di spunta per selezionare un elemento. \u00C8 possibile selezionare pi\u00F9 di una casella di spunta."},//$NON-NLS-1$

    {TEXT_FDATITLE_SELECT_ALL,
    "Seleziona tutto"},//$NON-NLS-1$
    {TEXT_FDATEXT_SELECT_ALL,
    "Fare clic su questa icona per selezionare tutti gli elementi nella tabella."},//$NON-NLS-1$

    {TEXT_FDATITLE_DESELECT_ALL,
    "Deseleziona tutto"},//$NON-NLS-1$
    {TEXT_FDATEXT_DESELECT_ALL,
    "Fare clic su questa icona per deselezionare tutti gli elementi selezionati nella tabella."},//$NON-NLS-1$

    {TEXT_FDATITLE_SHOW_FILTER_ROW,
    "Mostra riga filtro"},//$NON-NLS-1$
    {TEXT_FDATEXT_SHOW_FILTER_ROW,
    "Fare clic su questa icona per aggiungere una riga della tabella che consenta di filtrare il contenuto della tabella. I filtri vengono visualizzati al di sotto delle rispettive intestazioni di colonna. Come indicato dal collegamento \"Filtro\", tali filtri sono inizialmente vuoti."},//$NON-NLS-1$

    {TEXT_FDATITLE_HIDE_FILTER_ROW,
    "Nascondi riga filtro"},//$NON-NLS-1$
    {TEXT_FDATEXT_HIDE_FILTER_ROW,
    "Fare clic su questa icona per rimuovere una riga della tabella che consente di filtrare il contenuto della tabella. I filtri vengono visualizzati al di sotto delle rispettive intestazioni di colonna. Come indicato dal collegamento \"Filtro\", tali filtri sono inizialmente vuoti."},//$NON-NLS-1$

    {TEXT_FDATITLE_EDIT_FILTER,
    "Modifica contenuto filtro"},//$NON-NLS-1$
    {TEXT_FDATEXT_EDIT_FILTER,
    "I filtri che sono impostati per ciascuna colonna sono visualizzati al di sotto delle relative intestazioni di colonna. Tali filtri sono inizialmente impostati per \"Filtro\". Fare clic sul filtro per definire il contenuto del filtro per una determinata colonna."},//$NON-NLS-1$

    {TEXT_FDATITLE_APPLY_FILTER,
    "Filtro disattivo"},//$NON-NLS-1$
    {TEXT_FDATEXT_APPLY_FILTER,
    "Questa icona indica che un filtro non \u00E8 attivo, ovvero, \u00E8 stato definito ma al momento non \u00E8 applicato. Per attivare il filtro, fare clic su questa icona."},//$NON-NLS-1$

    {TEXT_FDATITLE_UNAPPLY_FILTER,
    "Filtro attivo"},//$NON-NLS-1$
    {TEXT_FDATEXT_UNAPPLY_FILTER,
    "Questa icona indica che un filtro \u00E8 attivo. Un filtro \u00E8 una particolare vista di elementi in un elenco. Per disattivare il filtro, fare clic su questa icona."},//$NON-NLS-1$

    {TEXT_FDATITLE_RECYCLE_FILTER,
    "Ricicla filtro"},//$NON-NLS-1$
    {TEXT_FDATEXT_RECYCLE_FILTER,
    "I dati in questa colonna sono stati aggiornati e pertanto devono essere riciclati mediante il filtro. Fare clic su questa icona per  riapplicare il filtro al contenuto in questa colonna della tabella."},//$NON-NLS-1$

    {TEXT_FDATITLE_CLEAR_FILTERS,
    "Cancella tutti i filtri"},//$NON-NLS-1$
    {TEXT_FDATEXT_CLEAR_FILTERS,
    "Fare clic su questa icona per eliminare il contenuto da tutti i filtri. Tutti i filtri tornano quindi allo stato iniziale, \"Filtro\"."},//$NON-NLS-1$

    {TEXT_FDATITLE_CLEAR_SORTS,
    "Cancella tutti gli ordinamenti"},//$NON-NLS-1$
    {TEXT_FDATEXT_CLEAR_SORTS,
    "Fare clic su questa icona per cancellare l'ordinamento per tutte le colonne della tabella."},//$NON-NLS-1$

    {TEXT_FDATITLE_EDIT_SORT,
    "Modifica ordinamento"},//$NON-NLS-1$
    {TEXT_FDATEXT_EDIT_SORT,
    "Fare clic su questa icona per modificare i criteri di ordinamento delle colonne delle tabelle."},//$NON-NLS-1$

    {TEXT_FDATITLE_COLLAPSE_TABLE,
    "Riduci tabella"},//$NON-NLS-1$
    {TEXT_FDATEXT_COLLAPSE_TABLE,
    "Fare clic su questa icona per nascondere il contenuto della tabella. Le intestazioni delle colonne della tabella, insieme a tutte le righe della tabella in cui sono riportate le informazioni sui filtri e sugli ordinamenti, rimangono visibili."},//$NON-NLS-1$

    {TEXT_FDATITLE_EXPAND_TABLE,
    "Espandi tabella"},//$NON-NLS-1$
    {TEXT_FDATEXT_EXPAND_TABLE,
    "Fare clic su questa icona per visualizzare il contenuto della tabella."},//$NON-NLS-1$

    {TEXT_FDATITLE_SHOW_ACTION_BAR,
    "Abilita barra delle azioni in linea"},//$NON-NLS-1$
    {TEXT_FDATEXT_SHOW_ACTION_BAR,
    "Fare clic su questa icona per abilitare la barra delle azioni in linea nella tabella."},//$NON-NLS-1$

    {TEXT_FDATITLE_HIDE_ACTION_BAR,
    "Disabilita barra delle azioni in linea"},//$NON-NLS-1$
    {TEXT_FDATEXT_HIDE_ACTION_BAR,
    "Fare clic su questa icona per disabilitare la barra delle azioni in linea nella tabella."},//$NON-NLS-1$

    {TEXT_FDATITLE_ASCENDING_SORT,
    "Colonna ordinata in ordine ascendente"},//$NON-NLS-1$
    {TEXT_FDATEXT_ASCENDING_SORT,
    "Questa icona indica che la colonna \u00E8 ordinata in ordine ascendente. Per ordinare in ordine discendente, fare clic su questa icona."},//$NON-NLS-1$

    {TEXT_FDATITLE_DESCENDING_SORT,
    "Colonna ordinata in ordine discendente"},//$NON-NLS-1$
    {TEXT_FDATEXT_DESCENDING_SORT,
    "Questa icona indica che la colonna \u00E8 ordinata in ordine discendente. Per ordinare in ordine ascendente, fare clic su questa icona."},//$NON-NLS-1$

    {TEXT_FDATITLE_NOT_SORTED,
    "Colonna non ordinata"},//$NON-NLS-1$
    {TEXT_FDATEXT_NOT_SORTED,
    "Questa icona indica che questa colonna non \u00E8 ordinata. Per ordinare in ordine ascendente, fare clic su questa icona."},//$NON-NLS-1$

    {TEXT_FDATITLE_CONFIGURE_COLUMNS,
    "Configura colonne"},//$NON-NLS-1$
    {TEXT_FDATEXT_CONFIGURE_COLUMNS,
    "Fare clic su questa icona per configurare le colonne della tabella."},//$NON-NLS-1$

    //Field information on icons
    {ALT_TAG_IMAGE_PREVIOUS,
    "Pagina precedente"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_NEXT,
    "Pagina successiva"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_RADIO_ON,
    "Selezionato"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_RADIO_OFF,
    "Non selezionato"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_SELECT_ON,
    "Selezionato"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_SELECT_OFF,
    "Non selezionato"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_BOOLEAN_FALSE,
    "Falso"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_BOOLEAN_TRUE,
    "Vero"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_SELECT_ALL,
    "Seleziona tutto"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_DESELECT_ALL,
    "Deseleziona tutto"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_SHOW_FILTER_ROW,
    "Mostra riga filtro"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_HIDE_FILTER_ROW,
    "Nascondi riga filtro"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_APPLY_FILTER,
    "Il filtro \u00E8 inattivo"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_UNAPPLY_FILTER,
    "Il filtro \u00E8 attivo"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_RECYCLE_FILTER,
    "Il filtro deve essere riciclato"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_CLEAR_FILTERS,
    "Cancella tutti i filtri"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_CLEAR_SORTS,
    "Cancella tutti gli ordinamenti"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_EDIT_SORT,
    "Modifica ordinamento"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_SORT_ASCENDING,
    "Ordine ascendente - Fare clic per ordinare in modalit\u00E0 discendente"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_SORT_DESCENDING,
    "Ordine discendente - Fare clic per ordinare in modalit\u00E0 ascendente"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_NOT_SORTED,
    "Non ordinato - Fare clic per ordinare in modalit\u00E0 ascendente"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_COLLAPSE_TABLE,
    "Riduci tabella"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_EXPAND_TABLE,
    "Espandi tabella"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_SHOW_ACTIONBAR,
    "Abilita barra delle azioni in linea"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_HIDE_ACTIONBAR,
    "Disabilita barra delle azioni in linea"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_CLOSE_ACTIONBAR,
    "Chiudi barra delle azioni in linea"},//$NON-NLS-1$
    {ALT_TAG_IMAGE_CONFIGURE_COLUMNS,
    "Configura colonne"},//$NON-NLS-1$

    {"",""} //$NON-NLS-1$ //$NON-NLS-2$
    };

        /**
         * Overrides the protected ListResourceBundle method with public access, which Java allows
         * when widening. It returns the contents_ array itself rather than a copy, so any direct
         * caller shares the same rows. ListResourceBundle calls it once while building its lookup
         * table. A row changed afterwards through this reference is seen by later direct callers,
         * but not by getString lookups served from the table already built.
         */
        public Object[][] getContents()
        {
            return contents_;
        }
}
