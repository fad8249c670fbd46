/*
 * Supplies the French text for a table component's status lines, paging controls, filter and sort
 * dialogs, form help and image alternate text, as a java.util.ListResourceBundle. Each public
 * String constant is a lookup key, and in most cases its value is the field name itself.
 * getContents hands the key-to-text rows in contents_ to the ListResourceBundle base class, which
 * reads them into its own map on first use and then answers getString and getObject calls from
 * that map. Callers reach this class through ResourceBundle.getBundle with the base name in
 * BUNDLENAME and a French locale. Keys absent here fall back to a parent bundle when one exists in
 * the chain.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Must stay public with an accessible no-argument constructor, here the implicit default one,
 * because ResourceBundle.getBundle creates the instance reflectively. The _fr suffix ties it to
 * French locales: for fr_CA, getBundle tries a TableResources_fr_CA class first and uses this one
 * if that class is absent.
 */
public class TableResources_fr extends ListResourceBundle {
	
    /**
     * Base name without any locale suffix. Passing it with Locale.FRENCH to
     * ResourceBundle.getBundle resolves to this class by the suffix naming rule.
     */
    public static final String BUNDLENAME="com.ibm.psw.wcl.nls.TableResources";
    
    /**
     * These values are compile-time constants, so every class that references them has the string
     * copied in when it is compiled. Changing a value here without recompiling those classes
     * leaves them looking up the old key, and contents_ and all lookups match on the value, never
     * on the field name.
     */
    public final static String TEXT_STATUS_TOTAL    = "TEXT_STATUS_TOTAL";
    /**
     * The filtered, displayed and selected counts each have one {0} slot. Formatted with
     * java.text.MessageFormat and the argument 12, the filtered line becomes " Elément(s)
     * filtré(s) : 12", leading space included, because the space is part of the stored text.
     */
    public final static String TEXT_STATUS_FILTERED    = "TEXT_STATUS_FILTERED";
    public final static String TEXT_STATUS_DISPLAYED  = "TEXT_STATUS_DISPLAYED";
    /**
     * MessageFormat treats a single apostrophe as a quote character. Any text here that carries a
     * {n} slot has to double its apostrophes ('') if it is passed through MessageFormat, or the
     * slot and the text after the apostrophe are printed literally.
     */
    public final static String TEXT_STATUS_SELECTED  = "TEXT_STATUS_SELECTED";
    /**
     * Two numbered slots, current page then page count: with 3 and 7, "Page {0} sur {1}" becomes
     * "Page 3 sur 7". Because the slots are numbered, a translation may move them without the
     * caller changing its argument order.
     */
    public final static String TEXT_PAGE_COUNT  = "TEXT_PAGE_COUNT";
    /**
     * Kept separate from TEXT_ACTIONS_GO_BUTTON even though both read "Aller" in French, so
     * another locale can caption the two Go buttons differently without changing any caller.
     */
    public final static String TEXT_GO_BUTTON  = "TEXT_GO_BUTTON";
    /**
     * The help text under TEXT_FDATEXT_ACTIONS tells the user to click "le bouton Aller", so
     * changing this caption means editing that help row as well.
     */
    public final static String TEXT_ACTIONS_GO_BUTTON  = "TEXT_ACTIONS_GO_BUTTON";
    /**
     * OK and Cancel captions, "OK" and "Annuler". Their help titles and explanations are separate
     * keys under the TEXT_FDATITLE_ and TEXT_FDATEXT_ prefixes, so renaming a button does not
     * update its help.
     */
    public final static String TEXT_OK_BUTTON  = "TEXT_OK_BUTTON";
    public final static String TEXT_CANCEL_BUTTON  = "TEXT_CANCEL_BUTTON";
    /**
     * Header text for the selection column, "Sélectionner". It has its own key, apart from the
     * select-all and deselect-all texts further down.
     */
    public final static String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE";
    /**
     * Maps to "Filtre", the same word that the show-filter-row, hide-filter-row, edit-filter and
     * clear-filters help texts quote as the initial state of an empty filter. Those rows must
     * change together with this one or the help will name a link that no longer exists.
     */
    public final static String TEXT_NO_FILTER = "TEXT_NO_FILTER";
    /**
     * Field labels "Texte" and "Condition" for the string filter. The word "Condition" also
     * appears under the number and date filter keys, but each filter has its own key, so each can
     * be reworded alone.
     */
    public final static String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT";
    public final static String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION";
    
    /**
     * Condition choices for the string filter. The help row under
     * TEXT_FDATEXT_STRINGFILTER_CONDITION names contains, does not contain, starts with and ends
     * with in its prose, so renaming one of those choices means editing that help text too.
     */
    public final static String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS";
    public final static String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED";
    public final static String TEXT_STRINGFILTER_STARTSWITH  = "TEXT_STRINGFILTER_STARTSWITH";
    public final static String TEXT_STRINGFILTER_ENDSWITH  = "TEXT_STRINGFILTER_ENDSWITH";
    /**
     * "Maj/Min" is the case-sensitivity checkbox label. Its help title under
     * TEXT_FDATITLE_STRINGFILTER_MATCHCASE repeats the same words under a separate key, so the two
     * can drift apart if only one is edited.
     */
    public final static String TEXT_STRINGFILTER_MATCHCASE  = "TEXT_STRINGFILTER_MATCHCASE";
    /**
     * "Correspond à". The meaning of a match, whether exact or pattern-based, is decided wherever
     * the filter is evaluated, not by this label.
     */
    public final static String TEXT_STRINGFILTER_MATCHES  = "TEXT_STRINGFILTER_MATCHES";
    /**
     * Empty and not-empty choices read "Est vide" and "N'est pas vide". The apostrophe is harmless
     * here only as long as this text carries no {n} slot and goes through MessageFormat.
     */
    public final static String TEXT_STRINGFILTER_IS_EMPTY  = "TEXT_STRINGFILTER_IS_EMPTY";
    public final static String TEXT_STRINGFILTER_NOT_EMPTY = "TEXT_STRINGFILTER_NOT_EMPTY";
    
    /**
     * Number filter labels. The start and end operands read "Nombre" and "Nombre 2", while their
     * help titles read "Nombre" and "Nombre2" without a space, since they are distinct keys with
     * separate text.
     */
    public final static String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION";
    public final static String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER";
    public final static String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER";
    /**
     * "Tous les nombres" is the all-numbers choice, listed alongside the comparison choices that
     * follow.
     */
    public final static String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS";
    /**
     * Each comparison choice reads as a phrase the operand completes, for example "Nombres
     * inférieurs à" followed by the number typed in the start field.
     */
    public final static String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN";
    /**
     * The value drops the _TO that the field name carries. A properties file or another locale's
     * bundle must use "TEXT_NUMBERFILTER_LESS_THAN_EQUAL" to supply this entry, and renaming the
     * field alone changes nothing at run time.
     */
    public final static String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
    public final static String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN";
    /**
     * Unlike the less-than-or-equal key, this value keeps the _TO suffix and matches its field
     * name exactly.
     */
    public final static String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
    public final static String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO";
    /**
     * "Nombres différents de" is the not-equal choice. Equal and not-equal take only the start
     * number.
     */
    public final static String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
    /**
     * The two between choices differ on screen only by wording: the inclusive one adds "(limites
     * incluses)". Whether each boundary is actually included is decided by the filter code, not by
     * these labels.
     */
    public final static String TEXT_NUMBERFILTER_BETWEEN  = "TEXT_NUMBERFILTER_BETWEEN";
    public final static String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE  = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";
    
    /**
     * Date filter labels. Start and end pair as "Date" and "Date 2", and the time fields as
     * "Heure" and "Heure 2", mirroring the number filter's start and end pattern.
     */
    public final static String TEXT_DATEFILTER_CONDITION  = "TEXT_DATEFILTER_CONDITION";
    public final static String TEXT_DATEFILTER_STARTDATE  = "TEXT_DATEFILTER_STARTDATE";
    public final static String TEXT_DATEFILTER_ENDDATE  = "TEXT_DATEFILTER_ENDDATE";
    /**
     * Start and end time labels are separate from the date labels. The help text ties each to a
     * clock icon, and the date fields to a calendar icon.
     */
    public final static String TEXT_DATEFILTER_STARTTIME  = "TEXT_DATEFILTER_STARTTIME";
    public final static String TEXT_DATEFILTER_ENDTIME  = "TEXT_DATEFILTER_ENDTIME";
    /**
     * "Toutes les dates" is the all-dates choice, parallel to TEXT_NUMBERFILTER_ALL_NUMBERS.
     */
    public final static String TEXT_DATEFILTER_ALL_DATES  = "TEXT_DATEFILTER_ALL_DATES";
    /**
     * Before and after read "Dates jusqu'à" and "Dates à partir de". Whether the boundary date
     * itself passes the filter is decided by the filter code, not by this wording.
     */
    public final static String TEXT_DATEFILTER_BEFORE  = "TEXT_DATEFILTER_BEFORE";
    public final static String TEXT_DATEFILTER_AFTER  = "TEXT_DATEFILTER_AFTER";
    /**
     * "Dates comprises entre" takes both the start and end date fields, unlike before and after,
     * which take one.
     */
    public final static String TEXT_DATEFILTER_BETWEEN  = "TEXT_DATEFILTER_BETWEEN";
    
    /**
     * Sort-level keys end in a zero-based index, SORT0 to SORT4, instead of the ordinal word in
     * their field names. The third level, for example, is looked up as "TEXT_SORTDIALOG_SORT2".
     */
    public final static String TEXT_SORTDIALOG_FIRSTSORT  = "TEXT_SORTDIALOG_SORT0";
    public final static String TEXT_SORTDIALOG_SECONDSORT  = "TEXT_SORTDIALOG_SORT1";
    public final static String TEXT_SORTDIALOG_THIRDSORT  = "TEXT_SORTDIALOG_SORT2";
    public final static String TEXT_SORTDIALOG_FOURTHSORT  = "TEXT_SORTDIALOG_SORT3";
    /**
     * Five sort levels are defined, SORT0 through SORT4. A sixth level would need a new key, a new
     * row in contents_ and, if it has form help, new TEXT_FDATITLE_ and TEXT_FDATEXT_ keys with
     * the same index.
     */
    public final static String TEXT_SORTDIALOG_FIFTHSORT  = "TEXT_SORTDIALOG_SORT4";
    /**
     * Direction labels "Croissant" and "Décroissant". The form help under
     * TEXT_FDATEXT_SORTDIALOG_SORTORDER refers to these two choices in prose.
     */
    public final static String TEXT_SORTDIALOG_ASCENDING  = "TEXT_SORTDIALOG_ASCENDING";
    public final static String TEXT_SORTDIALOG_DESCENDING  = "TEXT_SORTDIALOG_DESCENDING";
    
    /**
     * "Eléments" here and under TEXT_STATUSINFOFILTER_ITEMS is the same French text stored under
     * two keys, so each can be changed without affecting the other.
     */
    public final static String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS";
    /**
     * The true, false and either choices read as checked items, unchecked items and all items. The
     * help under TEXT_FDATEXT_BOOLEANFILTER_ITEMS describes the all-items choice as one that
     * filters no table data.
     */
    public final static String TEXT_BOOLEANFILTER_TRUE  = "TEXT_BOOLEANFILTER_TRUE";
    public final static String TEXT_BOOLEANFILTER_FALSE   = "TEXT_BOOLEANFILTER_FALSE";
    public final static String TEXT_BOOLEANFILTER_EITHER  = "TEXT_BOOLEANFILTER_EITHER";  
    /**
     * Short header forms "Coché" and "Non coché", kept separate from the longer choice texts
     * above.
     */
    public final static String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER";
    public final static String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER";
    
    
    /**
     * Label "Elément" for the select filter. Its help text describes choosing one item from a
     * drop-down list.
     */
    public final static String TEXT_SELECTFILTER_ITEM  = "TEXT_SELECTFILTER_ITEM";  
    /**
     * The two action-list labels carry their "---" framing inside the translated text. A
     * translation that drops the dashes changes how the list looks, with no code change.
     */
    public final static String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL";  
    public final static String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL";
    /**
     * Another "Eléments" entry. It shares wording with the boolean filter label but not the key.
     */
    public final static String TEXT_STATUSINFOFILTER_ITEMS  = "TEXT_STATUSINFOFILTER_ITEMS";
    /**
     * The two hidden labels carry plain wording, "Actions de la table" and "Numéro de page", with
     * no framing characters.
     */
    public final static String TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL = "TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL";    
    public final static String TEXT_PAGE_ENTRY_HIDDEN_LABEL = "TEXT_PAGE_ENTRY_HIDDEN_LABEL";
    
    
    //Form Data Help
    public final static String TEXT_FDATEXT_ACTIONS = "TEXT_FDATEXT_ACTIONS";  
    /**
     * Form help comes in pairs: a TEXT_FDATITLE_ key holds a short title and a TEXT_FDATEXT_ key
     * holds the explanation. In contents_ the title row is listed first even where the fields are
     * declared the other way round, which has no effect because the rows end up in a map.
     */
    public final static String TEXT_FDATITLE_ACTIONS = "TEXT_FDATITLE_ACTIONS";  
    public final static String TEXT_FDATEXT_ACTIONS_GO_BUTTON = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";  
    /**
     * The Go button help tells the user to run the action chosen in the drop-down list. It depends
     * on the action list and TEXT_ACTIONS_GO_BUTTON being shown together.
     */
    public final static String TEXT_FDATITLE_ACTIONS_GO_BUTTON = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";  
    public final static String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";  
    /**
     * The OK and Cancel help texts describe entering and saving data, then closing the window.
     * Cancel's text says the window closes without saving.
     */
    public final static String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";   
    public final static String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";  
    public final static String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_CANCEL_BUTTON";   
    /**
     * The match-case help explains the checkbox as the switch between case-sensitive and
     * case-insensitive filtering.
     */
    public final static String TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";  
    public final static String TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE"; 
    
    /**
     * The text help invites letters, digits and other characters. The condition help beside it
     * cites a names-starting-with-a example in its prose.
     */
    public final static String TEXT_FDATEXT_STRINGFILTER_TEXT = "TEXT_FDATEXT_STRINGFILTER_TEXT";  
    public final static String TEXT_FDATITLE_STRINGFILTER_TEXT = "TEXT_FDATITLE_STRINGFILTER_TEXT"; 
    public final static String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION";  
    public final static String TEXT_FDATITLE_STRINGFILTER_CONDITION = "TEXT_FDATITLE_STRINGFILTER_CONDITION";  
    /**
     * Form-help sort keys also carry the SORT0 to SORT4 index in their values, mirroring
     * TEXT_SORTDIALOG_*. Each title repeats the dialog label text, so SORT1 reads "Deuxième tri"
     * under both keys.
     */
    public final static String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT = "TEXT_FDATEXT_SORTDIALOG_SORT0";  
    public final static String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT = "TEXT_FDATITLE_SORTDIALOG_SORT0";  
    /**
     * SECONDSORT through FIFTHSORT share one identical help text that names the "Premier tri"
     * field. Rewording TEXT_SORTDIALOG_FIRSTSORT therefore means editing four help rows.
     */
    public final static String TEXT_FDATEXT_SORTDIALOG_SECONDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT1";  
    public final static String TEXT_FDATITLE_SORTDIALOG_SECONDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT1";  
    
    public final static String TEXT_FDATEXT_SORTDIALOG_THIRDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT2";  
    public final static String TEXT_FDATITLE_SORTDIALOG_THIRDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT2";  
    public final static String TEXT_FDATEXT_SORTDIALOG_FOURTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT3";  
    public final static String TEXT_FDATITLE_SORTDIALOG_FOURTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT3";  
    
    public final static String TEXT_FDATEXT_SORTDIALOG_FIFTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT4";  
    public final static String TEXT_FDATITLE_SORTDIALOG_FIFTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT4"; 
    
    /**
     * The sort-order help names the two directions in prose, matching TEXT_SORTDIALOG_ASCENDING
     * and TEXT_SORTDIALOG_DESCENDING.
     */
    public final static String TEXT_FDATEXT_SORTDIALOG_SORTORDER = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";  
    public final static String TEXT_FDATITLE_SORTDIALOG_SORTORDER = "TEXT_FDATITLE_SORTDIALOG_SORTORDER"; 
    
    /**
     * Boolean-filter help title "Eléments". Its text speaks of selected and unselected items,
     * while the choice labels say checked and unchecked.
     */
    public final static String TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";  
    public final static String TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";  
   
    /**
     * The select-filter help describes picking one entry from the drop-down list. The title
     * repeats TEXT_SELECTFILTER_ITEM's "Elément".
     */
    public final static String TEXT_FDATEXT_SELECTFILTER_ITEM = "TEXT_FDATEXT_SELECTFILTER_ITEM";  
    public final static String TEXT_FDATITLE_SELECTFILTER_ITEM = "TEXT_FDATITLE_SELECTFILTER_ITEM";  

    /**
     * Start and end number help share one identical explanation, and only their titles differ:
     * "Nombre" and "Nombre2".
     */
    public final static String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";  
    public final static String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";  

    public final static String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";  
    public final static String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER"; 
    
    /**
     * The number-condition help lists all numbers, less, greater, equal, not equal and between in
     * prose. Adding or removing a condition choice leaves this text to be edited by hand.
     */
    public final static String TEXT_FDATEXT_NUMBERFILTER_CONDITION = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";  
    public final static String TEXT_FDATITLE_NUMBERFILTER_CONDITION = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";  
    
    /**
     * The start and end date help texts send the user to a calendar icon, "Agenda", and the time
     * help texts to a clock icon, "Horloge". These names have to match the icons the page actually
     * shows.
     */
    public final static String TEXT_FDATEXT_DATEFILTER_STARTDATE = "TEXT_FDATEXT_DATEFILTER_STARTDATE";  
    public final static String TEXT_FDATITLE_DATEFILTER_STARTDATE = "TEXT_FDATITLE_DATEFILTER_STARTDATE";  
    public final static String TEXT_FDATEXT_DATEFILTER_ENDDATE = "TEXT_FDATEXT_DATEFILTER_ENDDATE";  
    public final static String TEXT_FDATITLE_DATEFILTER_ENDDATE = "TEXT_FDATITLE_DATEFILTER_ENDDATE"; 
    public final static String TEXT_FDATEXT_DATEFILTER_STARTTIME = "TEXT_FDATEXT_DATEFILTER_STARTTIME";  
    public final static String TEXT_FDATITLE_DATEFILTER_STARTTIME = "TEXT_FDATITLE_DATEFILTER_STARTTIME"; 
    public final static String TEXT_FDATEXT_DATEFILTER_ENDTIME = "TEXT_FDATEXT_DATEFILTER_ENDTIME";  
    public final static String TEXT_FDATITLE_DATEFILTER_ENDTIME = "TEXT_FDATITLE_DATEFILTER_ENDTIME"; 
    /**
     * The date-condition help lists all dates, a start date, an end date and a date range, with a
     * worked range example in its prose.
     */
    public final static String TEXT_FDATEXT_DATEFILTER_CONDITION = "TEXT_FDATEXT_DATEFILTER_CONDITION";  
    public final static String TEXT_FDATITLE_DATEFILTER_CONDITION = "TEXT_FDATITLE_DATEFILTER_CONDITION"; 
    
    /**
     * Previous and next help speaks of icons. ALT_TAG_IMAGE_PREVIOUS and ALT_TAG_IMAGE_NEXT give
     * the same "Page précédente" and "Page suivante" as alternate text under their own keys.
     */
    public final static String TEXT_FDATEXT_PREVIOUS = "TEXT_FDATEXT_PREVIOUS";  
    public final static String TEXT_FDATITLE_PREVIOUS = "TEXT_FDATITLE_PREVIOUS";
    /**
     * The page-entry help tells the user to type a page number and then click "Aller". It
     * therefore leans on the Go button caption staying "Aller".
     */
    public final static String TEXT_FDATEXT_PAGE_ENTRY = "TEXT_FDATEXT_PAGE_ENTRY";  
    public final static String TEXT_FDATITLE_PAGE_ENTRY = "TEXT_FDATITLE_PAGE_ENTRY";
    /**
     * The page Go button title reuses "Bouton Aller", the same title as
     * TEXT_FDATITLE_ACTIONS_GO_BUTTON, but under a separate key.
     */
    public final static String TEXT_FDATEXT_PAGE_GO_BUTTON = "TEXT_FDATEXT_PAGE_GO_BUTTON";  
    public final static String TEXT_FDATITLE_PAGE_GO_BUTTON = "TEXT_FDATITLE_PAGE_GO_BUTTON";
    public final static String TEXT_FDATEXT_NEXT = "TEXT_FDATEXT_NEXT";  
    public final static String TEXT_FDATITLE_NEXT = "TEXT_FDATITLE_NEXT";
    /**
     * The single-selection help describes radio buttons allowing one item. The multiple-selection
     * help describes checkboxes allowing several.
     */
    public final static String TEXT_FDATEXT_SINGLE_SELECTION = "TEXT_FDATEXT_SINGLE_SELECTION";  
    public final static String TEXT_FDATITLE_SINGLE_SELECTION = "TEXT_FDATITLE_SINGLE_SELECTION"; 
    public final static String TEXT_FDATEXT_MULTIPLE_SELECTION = "TEXT_FDATEXT_MULTIPLE_SELECTION";  
    public final static String TEXT_FDATITLE_MULTIPLE_SELECTION = "TEXT_FDATITLE_MULTIPLE_SELECTION";
    /**
     * Select-all and deselect-all help speak of every item in the table. Their titles match
     * ALT_TAG_IMAGE_SELECT_ALL and ALT_TAG_IMAGE_DESELECT_ALL word for word.
     */
    public final static String TEXT_FDATEXT_SELECT_ALL = "TEXT_FDATEXT_SELECT_ALL";  
    public final static String TEXT_FDATITLE_SELECT_ALL = "TEXT_FDATITLE_SELECT_ALL";
    public final static String TEXT_FDATEXT_DESELECT_ALL = "TEXT_FDATEXT_DESELECT_ALL";  
    public final static String TEXT_FDATITLE_DESELECT_ALL = "TEXT_FDATITLE_DESELECT_ALL";
    /**
     * Show and hide filter-row help both quote the "Filtre" link text from TEXT_NO_FILTER inside
     * escaped double quotes.
     */
    public final static String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW";  
    public final static String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW"; 
    public final static String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW";  
    public final static String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW"; 
    /**
     * The edit-filter help also quotes "Filtre" as the initial filter state and tells the user to
     * click it to set a column's filter.
     */
    public final static String TEXT_FDATEXT_EDIT_FILTER = "TEXT_FDATEXT_EDIT_FILTER";  
    public final static String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER"; 
    /**
     * The names describe the click, not the state: the APPLY_FILTER title reads "Filtre désactivé"
     * because its text describes the icon shown while a defined filter is off, which applies the
     * filter when clicked. UNAPPLY_FILTER is the reverse, and the ALT_TAG_IMAGE_ keys of the same
     * names follow the same pattern.
     */
    public final static String TEXT_FDATEXT_APPLY_FILTER = "TEXT_FDATEXT_APPLY_FILTER";  
    public final static String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER";
    public final static String TEXT_FDATEXT_UNAPPLY_FILTER = "TEXT_FDATEXT_UNAPPLY_FILTER";  
    public final static String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER";
    /**
     * The recycle help describes reapplying the filter after the column's data has been updated.
     */
    public final static String TEXT_FDATEXT_RECYCLE_FILTER = "TEXT_FDATEXT_RECYCLE_FILTER";  
    public final static String TEXT_FDATITLE_RECYCLE_FILTER = "TEXT_FDATITLE_RECYCLE_FILTER"; 
    /**
     * The clear-filters help says every filter returns to its initial "Filtre" state, another
     * quote of TEXT_NO_FILTER's text.
     */
    public final static String TEXT_FDATEXT_CLEAR_FILTERS = "TEXT_FDATEXT_CLEAR_FILTERS";  
    public final static String TEXT_FDATITLE_CLEAR_FILTERS = "TEXT_FDATITLE_CLEAR_FILTERS";
    /**
     * Clear-sorts and edit-sort help cover all columns. Their titles match
     * ALT_TAG_IMAGE_CLEAR_SORTS and ALT_TAG_IMAGE_EDIT_SORT.
     */
    public final static String TEXT_FDATEXT_CLEAR_SORTS = "TEXT_FDATEXT_CLEAR_SORTS";  
    public final static String TEXT_FDATITLE_CLEAR_SORTS = "TEXT_FDATITLE_CLEAR_SORTS";
    public final static String TEXT_FDATEXT_EDIT_SORT = "TEXT_FDATEXT_EDIT_SORT";  
    public final static String TEXT_FDATITLE_EDIT_SORT = "TEXT_FDATITLE_EDIT_SORT";   
    /**
     * The collapse help says column headers and the sort and filter rows stay visible while the
     * table body is hidden. Expand shows the body again.
     */
    public final static String TEXT_FDATEXT_COLLAPSE_TABLE = "TEXT_FDATEXT_COLLAPSE_TABLE";  
    public final static String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE"; 
    public final static String TEXT_FDATEXT_EXPAND_TABLE = "TEXT_FDATEXT_EXPAND_TABLE";  
    public final static String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE";
    /**
     * The action-bar keys are declared title before text, the reverse of the pairs above.
     * Declaration order affects nothing at run time.
     */
    public final static String TEXT_FDATITLE_SHOW_ACTION_BAR = "TEXT_FDATITLE_SHOW_ACTION_BAR";
    public final static String TEXT_FDATEXT_SHOW_ACTION_BAR = "TEXT_FDATEXT_SHOW_ACTION_BAR";
    public final static String TEXT_FDATITLE_HIDE_ACTION_BAR = "TEXT_FDATITLE_HIDE_ACTION_BAR"; 
    public final static String TEXT_FDATEXT_HIDE_ACTION_BAR = "TEXT_FDATEXT_HIDE_ACTION_BAR"; 
    /**
     * Show, hide and close action-bar texts reuse the words of ALT_TAG_IMAGE_SHOW_ACTIONBAR,
     * HIDE_ACTIONBAR and CLOSE_ACTIONBAR, stored under different keys.
     */
    public final static String TEXT_FDATITLE_CLOSE_ACTION_BAR = "TEXT_FDATITLE_CLOSE_ACTION_BAR";
    public final static String TEXT_FDATEXT_CLOSE_ACTION_BAR = "TEXT_FDATEXT_CLOSE_ACTION_BAR";   
    /**
     * Ascending, descending and not-sorted help each describe what a click does: from ascending
     * the click reverses the order, and from descending or not sorted it sorts ascending.
     */
    public final static String TEXT_FDATITLE_ASCENDING_SORT = "TEXT_FDATITLE_ASCENDING_SORT";
    public final static String TEXT_FDATEXT_ASCENDING_SORT = "TEXT_FDATEXT_ASCENDING_SORT";
    public final static String TEXT_FDATITLE_DESCENDING_SORT = "TEXT_FDATITLE_DESCENDING_SORT"; 
    public final static String TEXT_FDATEXT_DESCENDING_SORT = "TEXT_FDATEXT_DESCENDING_SORT"; 
    public final static String TEXT_FDATITLE_NOT_SORTED = "TEXT_FDATITLE_NOT_SORTED";
    public final static String TEXT_FDATEXT_NOT_SORTED = "TEXT_FDATEXT_NOT_SORTED";
    /**
     * "Configurer les colonnes" serves as both this help title and
     * ALT_TAG_IMAGE_CONFIGURE_COLUMNS, under two keys.
     */
    public final static String TEXT_FDATITLE_CONFIGURE_COLUMNS = "TEXT_FDATITLE_CONFIGURE_COLUMNS"; 
    public final static String TEXT_FDATEXT_CONFIGURE_COLUMNS= "TEXT_FDATEXT_CONFIGURE_COLUMNS"; 
    
    
    
    /*
     * Image ALT tags
     */
    public final static String ALT_TAG_IMAGE_PREVIOUS  = "ALT_TAG_IMAGE_PREVIOUS";
    /**
     * Alternate text for the table's images, looked up like any other key. Several entries repeat
     * form-help titles but are separate keys, so changing one leaves the other unchanged.
     */
    public final static String ALT_TAG_IMAGE_NEXT  = "ALT_TAG_IMAGE_NEXT";   
    /**
     * RADIO_ON and SELECT_ON both read "Elément sélectionné", and both OFF forms read "Elément non
     * sélectionné". Assistive software reading the alt text gives the same words for radio and
     * checkbox selection.
     */
    public final static String ALT_TAG_IMAGE_RADIO_ON  = "ALT_TAG_IMAGE_RADIO_ON";
    public final static String ALT_TAG_IMAGE_RADIO_OFF  = "ALT_TAG_IMAGE_RADIO_OFF";
    public final static String ALT_TAG_IMAGE_SELECT_ON  = "ALT_TAG_IMAGE_SELECT_ON";
    public final static String ALT_TAG_IMAGE_SELECT_OFF  = "ALT_TAG_IMAGE_SELECT_OFF";
    /**
     * The boolean images read "Faux" and "Vrai", distinct from the "Coché" and "Non coché" header
     * texts.
     */
    public final static String ALT_TAG_IMAGE_BOOLEAN_FALSE  = "ALT_TAG_IMAGE_BOOLEAN_FALSE";
    public final static String ALT_TAG_IMAGE_BOOLEAN_TRUE  = "ALT_TAG_IMAGE_BOOLEAN_TRUE";
    public final static String ALT_TAG_IMAGE_SELECT_ALL  = "ALT_TAG_IMAGE_SELECT_ALL";
    public final static String ALT_TAG_IMAGE_DESELECT_ALL  = "ALT_TAG_IMAGE_DESELECT_ALL";
    public final static String ALT_TAG_IMAGE_SHOW_FILTER_ROW  = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
    public final static String ALT_TAG_IMAGE_HIDE_FILTER_ROW  = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
    /**
     * Apply and unapply alternate text describes the current state, "inactif" and "actif", not the
     * action a click performs.
     */
    public final static String ALT_TAG_IMAGE_APPLY_FILTER  = "ALT_TAG_IMAGE_APPLY_FILTER";
    public final static String ALT_TAG_IMAGE_UNAPPLY_FILTER  = "ALT_TAG_IMAGE_UNAPPLY_FILTER";
    public final static String ALT_TAG_IMAGE_RECYCLE_FILTER  = "ALT_TAG_IMAGE_RECYCLE_FILTER";
    public final static String ALT_TAG_IMAGE_CLEAR_FILTERS  = "ALT_TAG_IMAGE_CLEAR_FILTERS";
    public final static String ALT_TAG_IMAGE_CLEAR_SORTS  = "ALT_TAG_IMAGE_CLEAR_SORTS";
    public final static String ALT_TAG_IMAGE_EDIT_SORT  = "ALT_TAG_IMAGE_EDIT_SORT";
    /**
     * Sort-state alternate text gives both the current order and the effect of a click, for
     * example "Non trié - Cliquez pour trier en ordre croissant", matching the sort help texts
     * above.
     */
    public final static String ALT_TAG_IMAGE_SORT_ASCENDING  = "ALT_TAG_IMAGE_SORT_ASCENDING";
    public final static String ALT_TAG_IMAGE_SORT_DESCENDING  = "ALT_TAG_IMAGE_SORT_DESCENDING";
    public final static String ALT_TAG_IMAGE_NOT_SORTED  = "ALT_TAG_IMAGE_NOT_SORTED";
    public final static String ALT_TAG_IMAGE_COLLAPSE_TABLE  = "ALT_TAG_IMAGE_COLLAPSE_TABLE";
    public final static String ALT_TAG_IMAGE_EXPAND_TABLE  = "ALT_TAG_IMAGE_EXPAND_TABLE";
    public final static String ALT_TAG_IMAGE_SHOW_ACTIONBAR = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
    public final static String ALT_TAG_IMAGE_HIDE_ACTIONBAR = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
    public final static String ALT_TAG_IMAGE_CLOSE_ACTIONBAR = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";
    /**
     * The configure-columns image text ends the declared keys. A new image key needs both a field
     * here and a row in contents_.
     */
    public final static String ALT_TAG_IMAGE_CONFIGURE_COLUMNS = "ALT_TAG_IMAGE_CONFIGURE_COLUMNS";
   
    
    /**
     * Rows of {key, French text}. ListResourceBundle reads them once into a map, so row order is
     * irrelevant, a repeated key keeps the later row's text, and a null key or value makes that
     * loading throw NullPointerException. A key a caller asks for needs a row here or in a parent
     * bundle, or getString throws MissingResourceException.
     */
    private static final Object[][] contents_ =
        {
            { TEXT_STATUS_TOTAL,       " Total : {0}"},
            { TEXT_STATUS_FILTERED,      " Elément(s) filtré(s) : {0}"},
            { TEXT_STATUS_DISPLAYED,    " Elément(s) affiché(s) : {0}"},
            { TEXT_STATUS_SELECTED,     " Elément(s) sélectionné(s) : {0}"},
            { TEXT_PAGE_COUNT,           "Page {0} sur {1}"},
            { TEXT_GO_BUTTON,            "Aller"},
            { TEXT_ACTIONS_GO_BUTTON,    "Aller"},
            { TEXT_OK_BUTTON,             "OK"},  
            { TEXT_CANCEL_BUTTON,         "Annuler"},  
            { TEXT_SELECTION_COLUMN_TITLE, "Sélectionner"},
            { TEXT_NO_FILTER, "Filtre"},
            { TEXT_STRINGFILTER_CONTAINS, "Contient"},
            { TEXT_STRINGFILTER_NOT_CONTAINED, "Ne contient pas"},
            { TEXT_STRINGFILTER_STARTSWITH,    "Commence par"},
            { TEXT_STRINGFILTER_ENDSWITH, "Finit par"},
            { TEXT_STRINGFILTER_MATCHCASE, "Maj/Min"},
            { TEXT_STRINGFILTER_MATCHES, "Correspond à"},    
            {TEXT_STRINGFILTER_IS_EMPTY  , "Est vide"},               
            {TEXT_STRINGFILTER_NOT_EMPTY, "N'est pas vide"},
            {TEXT_STRINGFILTER_TEXT, "Texte"},
            {TEXT_STRINGFILTER_CONDITION, "Condition"},
            { TEXT_SORTDIALOG_FIRSTSORT,    "Premier tri"},
            { TEXT_SORTDIALOG_SECONDSORT, "Deuxième tri"},
            { TEXT_SORTDIALOG_THIRDSORT, "Troisième tri"},
            { TEXT_SORTDIALOG_FOURTHSORT, "Quatrième tri"},
            { TEXT_SORTDIALOG_FIFTHSORT,    "Cinquième tri"},
            { TEXT_SORTDIALOG_ASCENDING, "Croissant"},
            { TEXT_SORTDIALOG_DESCENDING, "Décroissant"},
            { TEXT_BOOLEANFILTER_ITEMS, "Eléments"},
            { TEXT_BOOLEANFILTER_TRUE, "Eléments cochés"},
            { TEXT_BOOLEANFILTER_FALSE,    "Eléments non cochés"},
            { TEXT_BOOLEANFILTER_EITHER, "Tous les éléments"},
            { TEXT_BOOLEANFILTER_TRUE_HEADER, "Coché"},
            { TEXT_BOOLEANFILTER_FALSE_HEADER, "Non coché"},
            {TEXT_NUMBERFILTER_CONDITION, "Condition"},
            {TEXT_NUMBERFILTER_STARTNUMBER, "Nombre"},
            {TEXT_NUMBERFILTER_ENDNUMBER, "Nombre 2"},
            {TEXT_NUMBERFILTER_ALL_NUMBERS, "Tous les nombres"},
            {TEXT_NUMBERFILTER_LESS_THAN, "Nombres inférieurs à"},
            {TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO, "Nombres inférieurs ou égaux à"},
            {TEXT_NUMBERFILTER_GREATER_THAN, "Nombres supérieurs à"},
            {TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO, "Nombres supérieurs ou égaux à"},
            {TEXT_NUMBERFILTER_EQUAL_TO, "Nombres égaux à"},    
            {TEXT_NUMBERFILTER_NOT_EQUAL_TO, "Nombres différents de"},
            {TEXT_NUMBERFILTER_BETWEEN, "Nombres compris entre"},
            {TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE, "Nombres compris entre (limites incluses)"},
            {TEXT_DATEFILTER_CONDITION, "Condition"},
            {TEXT_DATEFILTER_STARTDATE, "Date"}, 
            {TEXT_DATEFILTER_ENDDATE, "Date 2"}, 
            {TEXT_DATEFILTER_STARTTIME, "Heure"},
            {TEXT_DATEFILTER_ENDTIME, "Heure 2"}, 
            { TEXT_DATEFILTER_ALL_DATES, "Toutes les dates"}, 
            {TEXT_DATEFILTER_BEFORE, "Dates jusqu'à"}, 
            {TEXT_DATEFILTER_AFTER, "Dates à partir de"},  
            {TEXT_DATEFILTER_BETWEEN, "Dates comprises entre"},  
            
            
            {TEXT_SELECTFILTER_ITEM, "Elément"},
            {TEXT_TABLE_ACTIONS_LABEL, "--- Actions sur les tables---"},  
            { TEXT_TABLE_ACTIONS_SELECT_LABEL, "--- Sélection d'une action ---"},  
            { TEXT_STATUSINFOFILTER_ITEMS,  "Eléments"},
            {TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL, "Actions de la table"}, 
            {TEXT_PAGE_ENTRY_HIDDEN_LABEL, "Numéro de page"},  
            //Form data help   
            {TEXT_FDATITLE_ACTIONS, "Liste des actions"},   
            {TEXT_FDATEXT_ACTIONS,  "Liste des actions. Après avoir sélectionné une action, cliquez sur le bouton Aller."}, 
            {TEXT_FDATITLE_ACTIONS_GO_BUTTON, "Bouton Aller"},       
            {TEXT_FDATEXT_ACTIONS_GO_BUTTON, "Cliquez sur ce bouton pour exécuter l'action sélectionnée dans la liste déroulante."},       
            {TEXT_FDATITLE_OK_BUTTON, "Bouton OK"}, 
            {TEXT_FDATEXT_OK_BUTTON,"Cliquez sur ce bouton pour entrer et sauvegarder les données et fermer la fenêtre."},                 
            {TEXT_FDATITLE_CANCEL_BUTTON, "Bouton Annuler"},     
            {TEXT_FDATEXT_CANCEL_BUTTON, "Cliquez sur ce bouton pour fermer la fenêtre sans entrer de données ou en sauvegarder."},
            {TEXT_FDATITLE_STRINGFILTER_MATCHCASE, "Maj/Min"},      
            {TEXT_FDATEXT_STRINGFILTER_MATCHCASE, "Cochez cette case pour opérer la distinction entre les majuscules et les minuscules."},
            {TEXT_FDATITLE_STRINGFILTER_TEXT, "Texte"},
            {TEXT_FDATEXT_STRINGFILTER_TEXT, "Entrez les caractères alphabétiques, numériques et autres que vous souhaitez utiliser pour filtrer le contenu de la colonne de la table."},
            {TEXT_FDATITLE_STRINGFILTER_CONDITION, "Condition"},
            {TEXT_FDATEXT_STRINGFILTER_CONDITION, "Vous pouvez filtrer le contenu de la colonne suivant qu'elle contient, ne contient pas, commence par ou se termine par du texte, des nombres ou d'autres caractères entrés dans la zone précédente. Par exemple, vous pouvez choisir d'afficher uniquement les noms commençant par la lettre a."},
            {TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, "Premier tri"},
            {TEXT_FDATEXT_SORTDIALOG_FIRSTSORT, "Sélectionnez la première colonne à trier."},
            {TEXT_FDATITLE_SORTDIALOG_SECONDSORT, "Deuxième tri"},
            {TEXT_FDATEXT_SORTDIALOG_SECONDSORT, "Utilisez cette zone si le tri porte sur plusieurs colonnes. Une fois triée par colonnes dans la zone Premier tri, la liste est triée de manière séquentielle par colonnes supplémentaires."},  
            {TEXT_FDATITLE_SORTDIALOG_THIRDSORT, "Troisième tri"},
            {TEXT_FDATEXT_SORTDIALOG_THIRDSORT, "Utilisez cette zone si le tri porte sur plusieurs colonnes. Une fois triée par colonnes dans la zone Premier tri, la liste est triée de manière séquentielle par colonnes supplémentaires."},  
            {TEXT_FDATITLE_SORTDIALOG_FOURTHSORT, "Quatrième tri"},
            {TEXT_FDATEXT_SORTDIALOG_FOURTHSORT, "Utilisez cette zone si le tri porte sur plusieurs colonnes. Une fois triée par colonnes dans la zone Premier tri, la liste est triée de manière séquentielle par colonnes supplémentaires."},  
            { TEXT_FDATITLE_SORTDIALOG_FIFTHSORT, "Cinquième tri"},
            { TEXT_FDATEXT_SORTDIALOG_FIFTHSORT,"Utilisez cette zone si le tri porte sur plusieurs colonnes. Une fois triée par colonnes dans la zone Premier tri, la liste est triée de manière séquentielle par colonnes supplémentaires."},  
            { TEXT_FDATITLE_SORTDIALOG_SORTORDER, "Ordre de tri"},
            {TEXT_FDATEXT_SORTDIALOG_SORTORDER, "Sélectionnez l'ordre dans lequel doit s'effectuer le tri, à savoir par ordre croissant ou décroissant."},  
            {TEXT_FDATITLE_BOOLEANFILTER_ITEMS, "Eléments"},
            {TEXT_FDATEXT_BOOLEANFILTER_ITEMS, "Filtrez le contenu de cette colonne en choisissant d'afficher les éléments sélectionnés ou non sélectionnés. Vous pouvez également choisir tous les éléments, mais cette option ne permet de filtrer aucune des données de la table."},  
            { TEXT_FDATITLE_SELECTFILTER_ITEM, "Elément"},
            { TEXT_FDATEXT_SELECTFILTER_ITEM, "Filtrez le contenu de cette colonne en choisissant d'afficher l'un des éléments de la liste déroulante."},  
            {TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER, "Nombre"},
            {TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER, "Entrez le nombre que vous souhaitez utiliser pour filtrer le contenu de la colonne de la table."},  
            {TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER, "Nombre2"},
            {TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER, "Entrez le nombre que vous souhaitez utiliser pour filtrer le contenu de la colonne de la table."},  
            { TEXT_FDATITLE_NUMBERFILTER_CONDITION, "Condition"},
            { TEXT_FDATEXT_NUMBERFILTER_CONDITION, "Vous pouvez filtrer le contenu de la colonne de la table pour afficher tous les numéros ou seulement ceux inférieurs, supérieurs, égaux, non égaux aux valeurs spécifiées ou compris entre ces valeurs.  Par exemple, vous pouvez choisir d'afficher uniquement les noms compris entre 1 et 5."}, 
            { TEXT_FDATITLE_DATEFILTER_STARTDATE, "Date"}, 
            { TEXT_FDATEXT_DATEFILTER_STARTDATE, "Entrez la date à utiliser pour filtrer le contenu de la colonne de la table.  Pour obtenir de l'aide, cliquez sur l'icône Agenda"}, 
            { TEXT_FDATITLE_DATEFILTER_ENDDATE, "Date2"}, 
            { TEXT_FDATEXT_DATEFILTER_ENDDATE, "Entrez la date à utiliser pour filtrer le contenu de la colonne de la table.  Pour obtenir de l'aide, cliquez sur l'icône Agenda"}, 
            { TEXT_FDATITLE_DATEFILTER_STARTTIME, "Heure"}, 
            { TEXT_FDATEXT_DATEFILTER_STARTTIME, "Entrez l'heure à utiliser pour filtrer le contenu de la colonne de la table.  Pour obtenir de l'aide, cliquez sur l'icône Horloge"}, 
            { TEXT_FDATITLE_DATEFILTER_ENDTIME, "Heure2"}, 
            { TEXT_FDATEXT_DATEFILTER_ENDTIME, "Entrez l'heure à utiliser pour filtrer le contenu de la colonne de la table.  Pour obtenir de l'aide, cliquez sur l'icône Horloge"}, 
            { TEXT_FDATITLE_DATEFILTER_CONDITION, "Condition"},
            { TEXT_FDATEXT_DATEFILTER_CONDITION, "Vous pouvez filtrer le contenu de la colonne de la table en fonction de toutes les dates ou seulement par rapport à une date de début ou de fin ou par une fourchette de dates.  Par exemple, vous pouvez choisir d'afficher uniquement les données reçues entre le 1er et le 3 juillet."}, 
            
            { TEXT_FDATITLE_PREVIOUS, "Page précédente"}, 
            { TEXT_FDATEXT_PREVIOUS, "Cliquez sur cette icône pour afficher le contenu correspondant à l'ensemble précédent d'éléments de la table."}, 
            { TEXT_FDATITLE_PAGE_ENTRY, "Page"}, 
            { TEXT_FDATEXT_PAGE_ENTRY, "Pour aller à un page particulière de la table, entrez le numéro de page dans cette zone, puis cliquez sur Aller."}, 
            { TEXT_FDATITLE_PAGE_GO_BUTTON, "Bouton Aller"},       
            { TEXT_FDATEXT_PAGE_GO_BUTTON, "Cliquez sur ce bouton pour aller à la page de la table indiquée dans la zone précédente."}, 
            { TEXT_FDATITLE_NEXT, "Page suivante"}, 
            { TEXT_FDATEXT_NEXT, "Cliquez sur cette icône pour afficher le contenu correspondant à l'ensemble suivant d'éléments de la table."},
            { TEXT_FDATITLE_SINGLE_SELECTION, "Bouton d'option pour sélection unique"}, 
            { TEXT_FDATEXT_SINGLE_SELECTION, "Cliquez sur un bouton d'option pour sélectionner un élément.  Vous pouvez sélectionner un seul élément."}, 
            { TEXT_FDATITLE_MULTIPLE_SELECTION, "Case à cocher pour sélections multiples"}, 
            { TEXT_FDATEXT_MULTIPLE_SELECTION, "Cliquez sur une case à cocher pour sélectionner un élément. Vous pouvez sélectionner plusieurs cases à cocher."},
            { TEXT_FDATITLE_SELECT_ALL, "Sélectionner tout"}, 
            { TEXT_FDATEXT_SELECT_ALL, "Cliquez sur cette icône pour sélectionner tous les éléments de la table."},                
            { TEXT_FDATITLE_DESELECT_ALL, "Désélectionner tout"}, 
            { TEXT_FDATEXT_DESELECT_ALL, "Cliquez sur cette icône pour désélectionner tous les éléments de la table."},    
            { TEXT_FDATITLE_SHOW_FILTER_ROW, "Afficher la ligne du filtre"}, 
            { TEXT_FDATEXT_SHOW_FILTER_ROW, "Cliquez sur cette icône pour ajouter une ligne de table permettant de filtrer le contenu de la table. Les filtres apparaissent sous leurs en-têtes de colonne respectifs. Comme l'indique le lien \"Filtre\", ces filtres sont initialement vides."},
            { TEXT_FDATITLE_HIDE_FILTER_ROW, "Masquer la ligne du filtre"}, 
            { TEXT_FDATEXT_HIDE_FILTER_ROW, "Cliquez sur cette icône pour supprimer une ligne de table permettant de filtrer le contenu de la table. Les filtres apparaissent sous leurs en-têtes de colonne respectifs. Comme l'indique le lien \"Filtre\", ces filtres sont initialement vides."},
            { TEXT_FDATITLE_EDIT_FILTER, "Edition du contenu des filtres"}, 
            { TEXT_FDATEXT_EDIT_FILTER, "Les filtres définis pour chaque colonne apparaissent sous les en-têtes de colonne. \"Filtre\" est l'état initialement défini pour ces filtres. Cliquez sur le filtre afin d'en définir le contenu pour une colonne spécifique."}, 
            { TEXT_FDATITLE_APPLY_FILTER, "Filtre désactivé"}, 
            { TEXT_FDATEXT_APPLY_FILTER, "Cette icône indique qu'un filtre est désactivé, ce qui signifie qu'il a été défini mais qu'il ne s'applique pas actuellement. Pour activer le filtre, cliquez sur cette icône."}, 
            { TEXT_FDATITLE_UNAPPLY_FILTER, "Filtre activé"}, 
            { TEXT_FDATEXT_UNAPPLY_FILTER, "Cette icône indique qu'un filtre est activé. Un filtre correspond à une vue particulière d'articles dans une liste. Pour désactiver le filtre, cliquez sur cette icône."}, 
            { TEXT_FDATITLE_RECYCLE_FILTER, "Recyclage du filtre"}, 
            { TEXT_FDATEXT_RECYCLE_FILTER,"Les données de cette colonne ont été mises à jour et doivent être recyclées à travers le filtre. Cliquez sur cette icône pour appliquer à nouveau le filtre au contenu de cette colonne."}, 
            {TEXT_FDATITLE_CLEAR_FILTERS, "Supprimer tous les filtres"},                 
            {TEXT_FDATEXT_CLEAR_FILTERS, "Cliquez sur cette icône pour supprimer le contenu de tous les filtres. Tous les filtres reviennent alors à leur état initial \"Filtre\"."}, 
            {TEXT_FDATITLE_CLEAR_SORTS, "Supprimer tous les tris"},                 
            {TEXT_FDATEXT_CLEAR_SORTS, "Cliquez sur cette icône pour supprimer le tri pour toutes les colonnes de la table."}, 
            {TEXT_FDATITLE_EDIT_SORT, "Edition du tri"},                 
            {TEXT_FDATEXT_EDIT_SORT, "Cliquez sur cette icône pour modifier les critères de recherche dans les colonnes de la table."}, 
            {TEXT_FDATITLE_COLLAPSE_TABLE, "Réduire la table"},                 
            {TEXT_FDATEXT_COLLAPSE_TABLE, "Cliquez sur cette icône pour masquer le contenu de la table. Les en-têtes de colonnes et les lignes de la table qui affichent les informations de tri et de filtre, restent visibles."}, 
            { TEXT_FDATITLE_EXPAND_TABLE, "Développer la table"}, 
            { TEXT_FDATEXT_EXPAND_TABLE, "Cliquez sur cette icône pour afficher le contenu de la table."},
            { TEXT_FDATITLE_SHOW_ACTION_BAR, "Activer la barre d'actions en ligne"},   
            {TEXT_FDATEXT_SHOW_ACTION_BAR, "Cliquez sur cette icône pour activer la barre d'actions en ligne dans la table."},
            { TEXT_FDATITLE_HIDE_ACTION_BAR, "Désactiver la barre d'actions en ligne"},   
            {TEXT_FDATEXT_HIDE_ACTION_BAR, "Cliquez sur cette icône pour désactiver la barre d'actions en ligne dans la table."},
            { TEXT_FDATITLE_CLOSE_ACTION_BAR, "Fermer la barre d'actions en ligne"},
            {TEXT_FDATEXT_CLOSE_ACTION_BAR, "Cliquez sur cette icône pour fermer la barre d'actions en ligne dans la table."},
            { TEXT_FDATITLE_ASCENDING_SORT, "Colonne triée en ordre croissant"},
            { TEXT_FDATEXT_ASCENDING_SORT, "Cette icône indique que la colonne est triée en ordre croissant. Pour inverser l'ordre de tri, cliquez sur l'icône."},
            { TEXT_FDATITLE_DESCENDING_SORT, "Colonne triée en ordre décroissant"},  
            {TEXT_FDATEXT_DESCENDING_SORT, "Cette icône indique que la colonne est triée en ordre décroissant. Pour trier dans l'ordre croissant, cliquez sur l'icône."},
            {TEXT_FDATITLE_NOT_SORTED, "Colonne non triée"},  
            {TEXT_FDATEXT_NOT_SORTED, "Cette icône indique que la colonne n'est pas triée. Pour trier dans l'ordre croissant, cliquez sur l'icône."},
            {TEXT_FDATITLE_CONFIGURE_COLUMNS, "Configurer les colonnes"}, 
            {TEXT_FDATEXT_CONFIGURE_COLUMNS, "Cliquez sur cette icône pour configurer les colonnes du tableau."},
     //Alt tags      
            { ALT_TAG_IMAGE_PREVIOUS, "Page précédente"}, 
            { ALT_TAG_IMAGE_NEXT, "Page suivante"}, 
            { ALT_TAG_IMAGE_RADIO_ON, "Elément sélectionné"}, 
            { ALT_TAG_IMAGE_RADIO_OFF, "Elément non sélectionné"}, 
            { ALT_TAG_IMAGE_SELECT_ON, "Elément sélectionné"}, 
            { ALT_TAG_IMAGE_SELECT_OFF, "Elément non sélectionné"},
            {ALT_TAG_IMAGE_BOOLEAN_FALSE, "Faux" },
            {ALT_TAG_IMAGE_BOOLEAN_TRUE,  "Vrai" }, 
            { ALT_TAG_IMAGE_SELECT_ALL, "Sélectionner tout"}, 
            { ALT_TAG_IMAGE_DESELECT_ALL, "Désélectionner tout"}, 
            { ALT_TAG_IMAGE_SHOW_FILTER_ROW, "Afficher la ligne du filtre"}, 
            { ALT_TAG_IMAGE_HIDE_FILTER_ROW, "Masquer la ligne du filtre"}, 
            { ALT_TAG_IMAGE_APPLY_FILTER, "Le filtre est inactif"}, 
            { ALT_TAG_IMAGE_UNAPPLY_FILTER, "Le filtre est actif"}, 
            { ALT_TAG_IMAGE_RECYCLE_FILTER, "Le filtre doit être recyclé"}, 
            {ALT_TAG_IMAGE_CLEAR_FILTERS, "Supprimer tous les filtres"},
            {ALT_TAG_IMAGE_CLEAR_SORTS, "Supprimer tous les tris"},
            {ALT_TAG_IMAGE_EDIT_SORT, "Edition du tri"},
            {ALT_TAG_IMAGE_SORT_ASCENDING, "Ordre de tri croissant - Cliquez pour trier en ordre décroissant"},
            {ALT_TAG_IMAGE_SORT_DESCENDING, "Ordre de tri décroissant - Cliquez pour trier en ordre croissant"},
            {ALT_TAG_IMAGE_NOT_SORTED, "Non trié - Cliquez pour trier en ordre croissant"},
            {ALT_TAG_IMAGE_COLLAPSE_TABLE, "Réduire la table"},
            {ALT_TAG_IMAGE_EXPAND_TABLE, "Développer la table"},              
            { ALT_TAG_IMAGE_SHOW_ACTIONBAR, "Activer la barre d'actions en ligne"}, 
            { ALT_TAG_IMAGE_HIDE_ACTIONBAR, "Désactiver la barre d'actions en ligne"},
            {ALT_TAG_IMAGE_CLOSE_ACTIONBAR, "Fermer la barre d'actions en ligne"},           
            {ALT_TAG_IMAGE_CONFIGURE_COLUMNS, "Configurer les colonnes"},        
            {"",""}};
    
    /**
     * Called by the ListResourceBundle base class when it first builds its lookup map. It returns
     * the static contents_ array itself, so every instance of this bundle hands out the same rows.
     */
    public Object[][] getContents() {
        return contents_;
    }      
}
