/*
 * Supplies the Ukrainian display strings for a table user interface through the standard Java
 * ResourceBundle mechanism, as a ListResourceBundle whose entries pair a String key with its
 * localized text. The public constants give callers one shared name for each key, and the private
 * contents_ array maps each key to its text. getContents hands that array to ListResourceBundle,
 * which builds its lookup table from it when the bundle is first queried. By the usual
 * locale-suffix naming, ResourceBundle.getBundle with the base name in BUNDLENAME and a Ukrainian
 * locale resolves to this class. Keys not found here are searched in parent bundles by the normal
 * ResourceBundle fallback.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * Ukrainian resources for the table component.
 */
public class TableResources_uk extends ListResourceBundle
{
    /** The name of the bundle */
    public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources"; //$NON-NLS-1$
    
    /** Status line total */
    public static final String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL"; //$NON-NLS-1$
    /** Status line filtered */
    public static final String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED"; //$NON-NLS-1$
    /** Status line displayed */
    public static final String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED"; //$NON-NLS-1$
    /** Status line selected */
    public static final String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED"; //$NON-NLS-1$
    /** Status line page count */
    public static final String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT"; //$NON-NLS-1$
    /** Status line Go button */
    public static final String TEXT_GO_BUTTON = "TEXT_GO_BUTTON"; //$NON-NLS-1$
    /** Actions Go button */
    public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON"; //$NON-NLS-1$
    /** OK button */
    public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON"; //$NON-NLS-1$
    /** Cancel button */
    public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON"; //$NON-NLS-1$
    /** Select column title */
    public static final String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE"; //$NON-NLS-1$

    /** No filter */
    public static final String TEXT_NO_FILTER = "TEXT_NO_FILTER"; //$NON-NLS-1$
    /** String filter contains */
    public static final String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS"; //$NON-NLS-1$
    /** String filter not contains */
    public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED"; //$NON-NLS-1$
    /** String filter starts with */
    public static final String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH"; //$NON-NLS-1$
    /** String filter ends with */
    public static final String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH"; //$NON-NLS-1$    
    /** String filter match case */
    public static final String TEXT_STRINGFILTER_MATCHCASE = "TEXT_STRINGFILTER_MATCHCASE"; //$NON-NLS-1$    
    /** String filter text column header */
    public static final String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT"; //$NON-NLS-1$
    /** String filter criteria column header */
    public static final String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION"; //$NON-NLS-1$

    /** Sort dialog first column */
    public static final String TEXT_SORTDIALOG_FIRSTSORT = "TEXT_SORTDIALOG_SORT0"; //$NON-NLS-1$
    /** Sort dialog second column */
    public static final String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1"; //$NON-NLS-1$    
    /** Sort dialog third column */
    public static final String TEXT_SORTDIALOG_THIRDSORT = "TEXT_SORTDIALOG_SORT2"; //$NON-NLS-1$    
    /** Sort dialog fourth column */
    public static final String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3"; //$NON-NLS-1$    
    /** Sort dialog fifth column */
    public static final String TEXT_SORTDIALOG_FIFTHSORT = "TEXT_SORTDIALOG_SORT4"; //$NON-NLS-1$    
    /** Sort dialog ascending */
    public static final String TEXT_SORTDIALOG_ASCENDING = "TEXT_SORTDIALOG_ASCENDING"; //$NON-NLS-1$   
    /** Sort dialog descending */
    public static final String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING"; //$NON-NLS-1$   
    
    /** Boolean filter Items column header */
    public static final String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS"; //$NON-NLS-1$
    /** Boolean filter True value */
    public static final String TEXT_BOOLEANFILTER_TRUE = "TEXT_BOOLEANFILTER_TRUE"; //$NON-NLS-1$
    /** Boolean filter False value */
    public static final String TEXT_BOOLEANFILTER_FALSE = "TEXT_BOOLEANFILTER_FALSE"; //$NON-NLS-1$
    /** Boolean filter Either value */
    public static final String TEXT_BOOLEANFILTER_EITHER = "TEXT_BOOLEANFILTER_EITHER"; //$NON-NLS-1$
    /** Boolean filter True table header */
    public static final String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER"; //$NON-NLS-1$
    /** Boolean filter False table header */
    public static final String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER"; //$NON-NLS-1$
    
    /** Number filter criteria column header */
    public static final String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION"; //$NON-NLS-1$
    /** Number filter number column header */
    public static final String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER"; //$NON-NLS-1$
    /** Number filter number column header */
    public static final String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER"; //$NON-NLS-1$        
    /** Number filter All Numbers text */
    public static final String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS"; //$NON-NLS-1$    
    /** Number filter less than */
    public static final String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN"; //$NON-NLS-1$
    /** Number filter less than equal to */
    public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL"; //$NON-NLS-1$     
    /** Number filter greater than */
    public static final String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN"; //$NON-NLS-1$        
    /** Number filter greater than or equal to */
    public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO"; //$NON-NLS-1$    
    /** Number filter equal to */
    public static final String TEXT_NUMBERFILTER_EQUAL_TO= "TEXT_NUMBERFILTER_EQUAL_TO"; //$NON-NLS-1$
    /** Number filter not equal to */
    public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO= "TEXT_NUMBERFILTER_NOT_EQUAL_TO"; //$NON-NLS-1$    
    /** Number filter between */
    public static final String TEXT_NUMBERFILTER_BETWEEN = "TEXT_NUMBERFILTER_BETWEEN"; //$NON-NLS-1$           
    /** Number filter between inclusive */
    public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE"; //$NON-NLS-1$        

    /** Date filter criteria column header */
    public static final String TEXT_DATEFILTER_CONDITION = "TEXT_DATEFILTER_CONDITION"; //$NON-NLS-1$
    /** Date filter date column header */
    public static final String TEXT_DATEFILTER_STARTDATE = "TEXT_DATEFILTER_STARTDATE"; //$NON-NLS-1$
    /** Date filter date column header */
    public static final String TEXT_DATEFILTER_ENDDATE = "TEXT_DATEFILTER_ENDDATE"; //$NON-NLS-1$        
    /** Date filter time column header */
    public static final String TEXT_DATEFILTER_STARTTIME = "TEXT_DATEFILTER_STARTTIME"; //$NON-NLS-1$
    /** Date filter time column header */
    public static final String TEXT_DATEFILTER_ENDTIME = "TEXT_DATEFILTER_ENDTIME"; //$NON-NLS-1$        
    /** Date filter All Dates text */
    public static final String TEXT_DATEFILTER_ALL_DATES = "TEXT_DATEFILTER_ALL_DATES"; //$NON-NLS-1$    
    /** Date filter before text */
    public static final String TEXT_DATEFILTER_BEFORE = "TEXT_DATEFILTER_BEFORE"; //$NON-NLS-1$
    /** Date filter after text */
    public static final String TEXT_DATEFILTER_AFTER = "TEXT_DATEFILTER_AFTER"; //$NON-NLS-1$    
    /** Date filter between text */
    public static final String TEXT_DATEFILTER_BETWEEN = "TEXT_DATEFILTER_BETWEEN"; //$NON-NLS-1$            

    /** Select filter Item column header */
    public static final String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM"; //$NON-NLS-1$
    
    /** Table Actions label text */
    public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL"; //$NON-NLS-1$
    /** Table Actions Select label text */
    public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL"; //$NON-NLS-1$
    /** Status info Items column header */
    public static final String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS"; //$NON-NLS-1$    

    /** Table Actions label text tool-tip label */
    public static final String TEXT_FDATITLE_ACTIONS = "TEXT_FDATITLE_ACTIONS"; //$NON-NLS-1$
    /** Table Actions label text tool-tip text */
    public static final String TEXT_FDATEXT_ACTIONS = "TEXT_FDATEXT_ACTIONS"; //$NON-NLS-1$

    /** Table Actions Go button tool-tip label */
    public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON = "TEXT_FDATITLE_ACTIONS_GO_BUTTON"; //$NON-NLS-1$
    /** Table Actions Go button tool-tip text */
    public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON = "TEXT_FDATEXT_ACTIONS_GO_BUTTON"; //$NON-NLS-1$

    /** OK button tool-tip label */
    public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON"; //$NON-NLS-1$
    /** OK button tool-tip text */
    public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON"; //$NON-NLS-1$

    /** Cancel button tool-tip label */
    public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_CANCEL_BUTTON"; //$NON-NLS-1$
    /** Cancel button tool-tip text */
    public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON"; //$NON-NLS-1$
        
    /** String filter match case tool-tip label */
    public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE"; //$NON-NLS-1$    
    /** String filter match case tool-tip text */
    public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE"; //$NON-NLS-1$    
    /** String filter text tool-tip label */
    public static final String TEXT_FDATITLE_STRINGFILTER_TEXT = "TEXT_FDATITLE_STRINGFILTER_TEXT"; //$NON-NLS-1$
    /** String filter text tool-tip text */
    public static final String TEXT_FDATEXT_STRINGFILTER_TEXT = "TEXT_FDATEXT_STRINGFILTER_TEXT"; //$NON-NLS-1$
    /** String filter criteria tool-tip label */
    public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION = "TEXT_FDATITLE_STRINGFILTER_CONDITION"; //$NON-NLS-1$
    /** String filter criteria tool-tip text */
    public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION"; //$NON-NLS-1$

    /** Sort dialog first column tool-tip label */
    public static final String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT = "TEXT_FDATITLE_SORTDIALOG_SORT0"; //$NON-NLS-1$
    /** Sort dialog first column tool-tip text */
    public static final String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT = "TEXT_FDATEXT_SORTDIALOG_SORT0"; //$NON-NLS-1$

    /** Sort dialog second column tool-tip label */
    public static final String TEXT_FDATITLE_SORTDIALOG_SECONDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT1"; //$NON-NLS-1$
    /** Sort dialog second column tool-tip text */
    public static final String TEXT_FDATEXT_SORTDIALOG_SECONDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT1"; //$NON-NLS-1$
    
    /** Sort dialog third column tool-tip label */
    public static final String TEXT_FDATITLE_SORTDIALOG_THIRDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT2"; //$NON-NLS-1$
    /** Sort dialog third column tool-tip text */
    public static final String TEXT_FDATEXT_SORTDIALOG_THIRDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT2"; //$NON-NLS-1$

    /** Sort dialog fourth column tool-tip label */
    public static final String TEXT_FDATITLE_SORTDIALOG_FOURTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT3"; //$NON-NLS-1$
    /** Sort dialog fourth column tool-tip text */
    public static final String TEXT_FDATEXT_SORTDIALOG_FOURTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT3"; //$NON-NLS-1$
    
    /** Sort dialog fifth column tool-tip label */
    public static final String TEXT_FDATITLE_SORTDIALOG_FIFTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT4"; //$NON-NLS-1$
    /** Sort dialog fifth column tool-tip text */
    public static final String TEXT_FDATEXT_SORTDIALOG_FIFTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT4"; //$NON-NLS-1$
    
    /** Order by criteria combo box tool-tip label */
    public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER = "TEXT_FDATITLE_SORTDIALOG_SORTORDER"; //$NON-NLS-1$
    /** Order by criteria combo box tool-tip text */    
    public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER = "TEXT_FDATEXT_SORTDIALOG_SORTORDER"; //$NON-NLS-1$
    
    /** Boolean filter Items column header tool-tip label */
    public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS"; //$NON-NLS-1$
    /** Boolean filter Items column header tool-tip text */
    public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS"; //$NON-NLS-1$    
    
    /** Select filter Item column header tool-tip label */
    public static final String TEXT_FDATITLE_SELECTFILTER_ITEM = "TEXT_FDATITLE_SELECTFILTER_ITEM"; //$NON-NLS-1$
    /** Select filter Item column header tool-tip text */
    public static final String TEXT_FDATEXT_SELECTFILTER_ITEM = "TEXT_FDATEXT_SELECTFILTER_ITEM"; //$NON-NLS-1$    
        
    /** Number filter number column header tool-tip label */
    public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER"; //$NON-NLS-1$        
    /** Number filter number column header tool-tip text */
    public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER"; //$NON-NLS-1$            
    /** Number filter number column header tool-tip label */
    public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER"; //$NON-NLS-1$        
    /** Number filter number column header tool-tip text */
    public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER"; //$NON-NLS-1$   
    /** Number filter criteria column header tool-tip label */
    public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION = "TEXT_FDATITLE_NUMBERFILTER_CONDITION"; //$NON-NLS-1$
    /** Number filter criteria column header tool-tip text */
    public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION = "TEXT_FDATEXT_NUMBERFILTER_CONDITION"; //$NON-NLS-1$

    /** Date filter date column header tool-tip label */
    public static final String TEXT_FDATITLE_DATEFILTER_STARTDATE = "TEXT_FDATITLE_DATEFILTER_STARTDATE"; //$NON-NLS-1$        
    /** Date filter date column header tool-tip text */
    public static final String TEXT_FDATEXT_DATEFILTER_STARTDATE = "TEXT_FDATEXT_DATEFILTER_STARTDATE"; //$NON-NLS-1$            
    /** Date filter date column header tool-tip label */
    public static final String TEXT_FDATITLE_DATEFILTER_ENDDATE = "TEXT_FDATITLE_DATEFILTER_ENDDATE"; //$NON-NLS-1$                
    /** Date filter date column header tool-tip text */
    public static final String TEXT_FDATEXT_DATEFILTER_ENDDATE = "TEXT_FDATEXT_DATEFILTER_ENDDATE"; //$NON-NLS-1$
    /** Date filter time column header tool-tip label */
    public static final String TEXT_FDATITLE_DATEFILTER_STARTTIME = "TEXT_FDATITLE_DATEFILTER_STARTTIME"; //$NON-NLS-1$        
    /** Date filter time column header tool-tip text */
    public static final String TEXT_FDATEXT_DATEFILTER_STARTTIME = "TEXT_FDATEXT_DATEFILTER_STARTTIME"; //$NON-NLS-1$            
    /** Date filter time column header tool-tip label */
    public static final String TEXT_FDATITLE_DATEFILTER_ENDTIME = "TEXT_FDATITLE_DATEFILTER_ENDTIME"; //$NON-NLS-1$                
    /** Date filter time column header tool-tip text */
    public static final String TEXT_FDATEXT_DATEFILTER_ENDTIME = "TEXT_FDATEXT_DATEFILTER_ENDTIME"; //$NON-NLS-1$                    
    /** Date filter criteria column header tool-tip label */
    public static final String TEXT_FDATITLE_DATEFILTER_CONDITION = "TEXT_FDATITLE_DATEFILTER_CONDITION"; //$NON-NLS-1$
    /** Date filter criteria column header tool-tip text */
    public static final String TEXT_FDATEXT_DATEFILTER_CONDITION = "TEXT_FDATEXT_DATEFILTER_CONDITION"; //$NON-NLS-1$
    
    /** Previous tool-tip label */
    public static final String TEXT_FDATITLE_PREVIOUS = "TEXT_FDATITLE_PREVIOUS"; //$NON-NLS-1$    
    /** Previous tool-tip text */
    public static final String TEXT_FDATEXT_PREVIOUS = "TEXT_FDATEXT_PREVIOUS"; //$NON-NLS-1$    
    /** Page number entry tool-tip label */
    public static final String TEXT_FDATITLE_PAGE_ENTRY = "TEXT_FDATITLE_PAGE_ENTRY"; //$NON-NLS-1$        
    /** Page number entry tool-tip text */
    public static final String TEXT_FDATEXT_PAGE_ENTRY = "TEXT_FDATEXT_PAGE_ENTRY"; //$NON-NLS-1$    
    /** Page Go button tool-tip label */
    public static final String TEXT_FDATITLE_PAGE_GO_BUTTON = "TEXT_FDATITLE_PAGE_GO_BUTTON"; //$NON-NLS-1$        
    /** Page Go button tool-tip text */
    public static final String TEXT_FDATEXT_PAGE_GO_BUTTON = "TEXT_FDATEXT_PAGE_GO_BUTTON"; //$NON-NLS-1$        
    /** Next tool-tip label */
    public static final String TEXT_FDATITLE_NEXT = "TEXT_FDATITLE_NEXT"; //$NON-NLS-1$        
    /** Next tool-tip text */
    public static final String TEXT_FDATEXT_NEXT = "TEXT_FDATEXT_NEXT"; //$NON-NLS-1$

    /** Single selection icon tool-tip label */
    public static final String TEXT_FDATITLE_SINGLE_SELECTION = "TEXT_FDATITLE_SINGLE_SELECTION"; //$NON-NLS-1$        
    /** Single selection icon tool-tip text */
    public static final String TEXT_FDATEXT_SINGLE_SELECTION = "TEXT_FDATEXT_SINGLE_SELECTION"; //$NON-NLS-1$

    /** Multiple selection icon tool-tip label */
    public static final String TEXT_FDATITLE_MULTIPLE_SELECTION = "TEXT_FDATITLE_MULTIPLE_SELECTION"; //$NON-NLS-1$        
    /** Multiple selection icon tool-tip text */
    public static final String TEXT_FDATEXT_MULTIPLE_SELECTION = "TEXT_FDATEXT_MULTIPLE_SELECTION"; //$NON-NLS-1$
    
    /** Select All icon tool-tip label */
    public static final String TEXT_FDATITLE_SELECT_ALL = "TEXT_FDATITLE_SELECT_ALL"; //$NON-NLS-1$     
    /** Select All icon tool-tip text */
    public static final String TEXT_FDATEXT_SELECT_ALL = "TEXT_FDATEXT_SELECT_ALL"; //$NON-NLS-1$
    /** Deselect All icon tool-tip label */
    public static final String TEXT_FDATITLE_DESELECT_ALL = "TEXT_FDATITLE_DESELECT_ALL"; //$NON-NLS-1$     
    /** Deselect All icon tool-tip text */
    public static final String TEXT_FDATEXT_DESELECT_ALL = "TEXT_FDATEXT_DESELECT_ALL"; //$NON-NLS-1$

    /** Show Filter Row icon tool-tip label */
    public static final String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW"; //$NON-NLS-1$    
    /** Show Filter Row icon tool-tip text */
    public static final String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW"; //$NON-NLS-1$
    /** Hide Filter Row icon tool-tip label */ 
    public static final String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW"; //$NON-NLS-1$    
    /** Hide Filter Row icon tool-tip text */
    public static final String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW"; //$NON-NLS-1$
    /** Edit Filter Icon tool-tip label */
    public static final String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER"; //$NON-NLS-1$     
    /** Edit Filter Icon tool-tip text */
    public static final String TEXT_FDATEXT_EDIT_FILTER = "TEXT_FDATEXT_EDIT_FILTER"; //$NON-NLS-1$

    /** Apply Filter icon tool-tip label */
    public static final String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER"; //$NON-NLS-1$    
    /** Apply Filter icon tool-tip text */
    public static final String TEXT_FDATEXT_APPLY_FILTER = "TEXT_FDATEXT_APPLY_FILTER"; //$NON-NLS-1$
    /** Unapply Filter icon tool-tip label */ 
    public static final String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER"; //$NON-NLS-1$    
    /** Unapply Filter icon tool-tip text */
    public static final String TEXT_FDATEXT_UNAPPLY_FILTER = "TEXT_FDATEXT_UNAPPLY_FILTER"; //$NON-NLS-1$
    
    /** Recycle Filter icon tool-tip label */
    public static final String TEXT_FDATITLE_RECYCLE_FILTER = "TEXT_FDATITLE_RECYCLE_FILTER"; //$NON-NLS-1$    
    /** Recycle Filter icon tool-tip text */
    public static final String TEXT_FDATEXT_RECYCLE_FILTER = "TEXT_FDATEXT_RECYCLE_FILTER"; //$NON-NLS-1$
    /** Clear Filter icon tool-tip label */
    public static final String TEXT_FDATITLE_CLEAR_FILTERS = "TEXT_FDATITLE_CLEAR_FILTERS"; //$NON-NLS-1$    
    /** Clear Filter icon tool-tip text */
    public static final String TEXT_FDATEXT_CLEAR_FILTERS = "TEXT_FDATEXT_CLEAR_FILTERS"; //$NON-NLS-1$
    /** Clear Sort icon tool-tip label */
    public static final String TEXT_FDATITLE_CLEAR_SORTS = "TEXT_FDATITLE_CLEAR_SORTS"; //$NON-NLS-1$    
    /** Clear Sort icon tool-tip text */
    public static final String TEXT_FDATEXT_CLEAR_SORTS = "TEXT_FDATEXT_CLEAR_SORTS"; //$NON-NLS-1$
    /** Edit Sort icon tool-tip label */    
    public static final String TEXT_FDATITLE_EDIT_SORT = "TEXT_FDATITLE_EDIT_SORT"; //$NON-NLS-1$    
    /** Edit Sort icon tool-tip text */
    public static final String TEXT_FDATEXT_EDIT_SORT = "TEXT_FDATEXT_EDIT_SORT"; //$NON-NLS-1$    
        
    /** Collapse Table tool-tip label */
    public static final String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE"; //$NON-NLS-1$    
    /** Collapse Table tool-tip text */
    public static final String TEXT_FDATEXT_COLLAPSE_TABLE = "TEXT_FDATEXT_COLLAPSE_TABLE"; //$NON-NLS-1$    
    /** Expand Table tool-tip label */
    public static final String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE"; //$NON-NLS-1$    
    /** Expand Table tool-tip text */
    public static final String TEXT_FDATEXT_EXPAND_TABLE = "TEXT_FDATEXT_EXPAND_TABLE"; //$NON-NLS-1$    

    /** Show Action Bar tool-tip label */
    public static final String TEXT_FDATITLE_SHOW_ACTION_BAR = "TEXT_FDATITLE_SHOW_ACTION_BAR"; //$NON-NLS-1$    
    /** Show Action Bar tool-tip text */
    public static final String TEXT_FDATEXT_SHOW_ACTION_BAR = "TEXT_FDATEXT_SHOW_ACTION_BAR"; //$NON-NLS-1$    
    /** Hide Action Bar tool-tip label */
    public static final String TEXT_FDATITLE_HIDE_ACTION_BAR = "TEXT_FDATITLE_HIDE_ACTION_BAR"; //$NON-NLS-1$    
    /** Hide Action Bar tool-tip text */
    public static final String TEXT_FDATEXT_HIDE_ACTION_BAR = "TEXT_FDATEXT_HIDE_ACTION_BAR"; //$NON-NLS-1$        
    /** Close Action Bar tool-tip label */
    public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR = "TEXT_FDATITLE_CLOSE_ACTION_BAR"; //$NON-NLS-1$    
    /** Close Action Bar tool-tip text */
    public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR = "TEXT_FDATEXT_CLOSE_ACTION_BAR"; //$NON-NLS-1$    
    
    /** Ascending Sort icon tool-tip label */
    public static final String TEXT_FDATITLE_ASCENDING_SORT = "TEXT_FDATITLE_ASCENDING_SORT"; //$NON-NLS-1$    
    /** Ascending Sort icon tool-tip text */
    public static final String TEXT_FDATEXT_ASCENDING_SORT = "TEXT_FDATEXT_ASCENDING_SORT"; //$NON-NLS-1$    

    /** Descending Sort icon tool-tip label */
    public static final String TEXT_FDATITLE_DESCENDING_SORT = "TEXT_FDATITLE_DESCENDING_SORT"; //$NON-NLS-1$    
    /** Descending Sort icon tool-tip text */
    public static final String TEXT_FDATEXT_DESCENDING_SORT = "TEXT_FDATEXT_DESCENDING_SORT"; //$NON-NLS-1$
    
    /** Unsorted icon tool-tip label */
    public static final String TEXT_FDATITLE_NOT_SORTED = "TEXT_FDATITLE_NOT_SORTED"; //$NON-NLS-1$    
    /** Unsorted icon tool-tip text */
    public static final String TEXT_FDATEXT_NOT_SORTED = "TEXT_FDATEXT_NOT_SORTED"; //$NON-NLS-1$    

    
    /** Previous Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS"; //$NON-NLS-1$
    /** Next Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT"; //$NON-NLS-1$
    
    /** Single selection on Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON"; //$NON-NLS-1$
    /** Single selection off Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF"; //$NON-NLS-1$
    
    /** Multiple selection on Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON"; //$NON-NLS-1$
    /** Multiple selection off Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_SELECT_OFF = "ALT_TAG_IMAGE_SELECT_OFF"; //$NON-NLS-1$

    /** Boolean False Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE = "ALT_TAG_IMAGE_BOOLEAN_FALSE"; //$NON-NLS-1$
    /** Boolean True Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE = "ALT_TAG_IMAGE_BOOLEAN_TRUE"; //$NON-NLS-1$

    /** Select All Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_SELECT_ALL = "ALT_TAG_IMAGE_SELECT_ALL"; //$NON-NLS-1$
    /** Deselect All Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_DESELECT_ALL = "ALT_TAG_IMAGE_DESELECT_ALL"; //$NON-NLS-1$
    
    /** Show Filter Row Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW"; //$NON-NLS-1$
    /** Hide Filter Row Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW"; //$NON-NLS-1$

    /** Apply Filter Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER"; //$NON-NLS-1$
    /** Unapply Filter Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER = "ALT_TAG_IMAGE_UNAPPLY_FILTER"; //$NON-NLS-1$

    /** Recycle Filter Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_RECYCLE_FILTER = "ALT_TAG_IMAGE_RECYCLE_FILTER"; //$NON-NLS-1$
    /** Clear Filter Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_CLEAR_FILTERS = "ALT_TAG_IMAGE_CLEAR_FILTERS"; //$NON-NLS-1$
    /** Clear Sort Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_CLEAR_SORTS = "ALT_TAG_IMAGE_CLEAR_SORTS"; //$NON-NLS-1$
    /** Edit Sort Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_EDIT_SORT = "ALT_TAG_IMAGE_EDIT_SORT"; //$NON-NLS-1$

    /** Sort Ascending Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_SORT_ASCENDING = "ALT_TAG_IMAGE_SORT_ASCENDING"; //$NON-NLS-1$
    /** Sort Descending Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_SORT_DESCENDING = "ALT_TAG_IMAGE_SORT_DESCENDING"; //$NON-NLS-1$    
    /** Not Sorted Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_NOT_SORTED = "ALT_TAG_IMAGE_NOT_SORTED"; //$NON-NLS-1$    

    /** Collapse Table Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE = "ALT_TAG_IMAGE_COLLAPSE_TABLE"; //$NON-NLS-1$
    /** Expand Table Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_EXPAND_TABLE = "ALT_TAG_IMAGE_EXPAND_TABLE"; //$NON-NLS-1$    

    /** Show Action Bar Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR = "ALT_TAG_IMAGE_SHOW_ACTIONBAR"; //$NON-NLS-1$    
    /** Hide Action Bar Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR = "ALT_TAG_IMAGE_HIDE_ACTIONBAR"; //$NON-NLS-1$
    /** Close Action Bar Image Alt Tag  */
    public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR"; //$NON-NLS-1$    
    
    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        // ListResourceBundle calls this to load its lookup table, which handleGetObject and
        // getKeys then answer from. The same static array is returned on every call. Each row is
        // read as a String key at index 0 and a value at index 1. A row with a null key or null
        // value makes loading throw NullPointerException. If two rows share a key, the later row
        // wins, because rows are put into a map in array order.
        return contents_;
    }

    /**
     * Every key here must be the string value of a constant, not its Java name, because lookups
     * compare strings. For example, TEXT_SORTDIALOG_FIRSTSORT holds "TEXT_SORTDIALOG_SORT0", so
     * the sibling bundles for other locales must use that same text for the same entry to match.
     * Placeholders such as {0} and {1} in the status and page-count texts are argument slots that
     * the caller fills in. If the text is passed through java.text.MessageFormat, each doubled ''
     * becomes one apostrophe. Row order does not affect lookups, except that a later duplicate key
     * replaces an earlier one.
     */
    private static final Object[][] contents_ = 
    {
            {TEXT_STATUS_TOTAL , " \u0417\u0430\u0433\u0430\u043b\u043e\u043c: {0}"}, //$NON-NLS-1$
            {TEXT_STATUS_FILTERED, " \u0412\u0456\u0434\u0444\u0456\u043b\u044c\u0442\u0440\u043e\u0432\u0430\u043d\u043e: {0}"}, //$NON-NLS-1$
            {TEXT_STATUS_DISPLAYED, " \u041f\u043e\u043a\u0430\u0437\u0430\u043d\u043e: {0}"}, //$NON-NLS-1$
            {TEXT_STATUS_SELECTED, " \u0412\u0438\u0434\u0456\u043b\u0435\u043d\u043e: {0}"}, //$NON-NLS-1$
            {TEXT_PAGE_COUNT, "\u0421\u0442\u043e\u0440\u0456\u043d\u043a\u0430 {0} \u0437 {1}"}, //$NON-NLS-1$
            {TEXT_GO_BUTTON, "\u041f\u0435\u0440\u0435\u0439\u0442\u0438"}, //$NON-NLS-1$
            {TEXT_ACTIONS_GO_BUTTON, "\u041f\u0435\u0440\u0435\u0439\u0442\u0438"}, //$NON-NLS-1$
            {TEXT_OK_BUTTON, "OK"}, //$NON-NLS-1$
            {TEXT_CANCEL_BUTTON, "\u0421\u043a\u0430\u0441\u0443\u0432\u0430\u0442\u0438"},  //$NON-NLS-1$
            {TEXT_SELECTION_COLUMN_TITLE, "\u0412\u0438\u0431\u0440\u0430\u0442\u0438"}, //$NON-NLS-1$
            {TEXT_NO_FILTER, "\u0424\u0456\u043b\u044c\u0442\u0440"}, //$NON-NLS-1$
            {TEXT_STRINGFILTER_CONTAINS, "\u0429\u043e \u043c\u0456\u0441\u0442\u0438\u0442\u044c"}, //$NON-NLS-1$
            {TEXT_STRINGFILTER_NOT_CONTAINED, "\u0429\u043e \u043d\u0435 \u043c\u0456\u0441\u0442\u0438\u0442\u044c"}, //$NON-NLS-1$
            {TEXT_STRINGFILTER_STARTSWITH, "\u0429\u043e \u043f\u043e\u0447\u0438\u043d\u0430\u0454\u0442\u044c\u0441\u044f \u0437"}, //$NON-NLS-1$
            {TEXT_STRINGFILTER_ENDSWITH, "\u0429\u043e \u0437\u0430\u043a\u0456\u043d\u0447\u0443\u0454\u0442\u044c\u0441\u044f \u043d\u0430"}, //$NON-NLS-1$
            {TEXT_STRINGFILTER_MATCHCASE, "\u0412\u0440\u0430\u0445\u043e\u0432\u0443\u0432\u0430\u0442\u0438 \u0440\u0435\u0433\u0456\u0441\u0442\u0440"}, //$NON-NLS-1$
            {TEXT_STRINGFILTER_TEXT, "\u0422\u0435\u043a\u0441\u0442"}, //$NON-NLS-1$
            {TEXT_STRINGFILTER_CONDITION, "\u0423\u043c\u043e\u0432\u0430"}, //$NON-NLS-1$
            {TEXT_SORTDIALOG_FIRSTSORT, "\u041f\u0435\u0440\u0448\u0435 \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f"}, //$NON-NLS-1$
            {TEXT_SORTDIALOG_SECONDSORT, "\u0414\u0440\u0443\u0433\u0435 \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f"}, //$NON-NLS-1$
            {TEXT_SORTDIALOG_THIRDSORT, "\u0422\u0440\u0435\u0442\u0454 \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f"}, //$NON-NLS-1$
            {TEXT_SORTDIALOG_FOURTHSORT, "\u0427\u0435\u0442\u0432\u0435\u0440\u0442\u0435 \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f"}, //$NON-NLS-1$
            {TEXT_SORTDIALOG_FIFTHSORT, "\u041f''\u044f\u0442\u0435 \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f"}, //$NON-NLS-1$                                                      
            {TEXT_SORTDIALOG_ASCENDING, "\u0417\u0430 \u0437\u0440\u043e\u0441\u0442\u0430\u043d\u043d\u044f\u043c"}, //$NON-NLS-1$
            {TEXT_SORTDIALOG_DESCENDING, "\u0417\u0430 \u0441\u043f\u0430\u0434\u0430\u043d\u043d\u044f\u043c"}, //$NON-NLS-1$
            {TEXT_BOOLEANFILTER_ITEMS, "\u0415\u043b\u0435\u043c\u0435\u043d\u0442\u0438"}, //$NON-NLS-1$
            {TEXT_BOOLEANFILTER_TRUE, "\u0412\u0456\u0434\u0437\u043d\u0430\u0447\u0435\u043d\u0456 \u0435\u043b\u0435\u043c\u0435\u043d\u0442\u0438"}, //$NON-NLS-1$
            {TEXT_BOOLEANFILTER_FALSE, "\u041d\u0435\u0432\u0456\u0434\u0437\u043d\u0430\u0447\u0435\u043d\u0456 \u0435\u043b\u0435\u043c\u0435\u043d\u0442\u0438"}, //$NON-NLS-1$
            {TEXT_BOOLEANFILTER_EITHER, "\u0423\u0441\u0456 \u0435\u043b\u0435\u043c\u0435\u043d\u0442\u0438"}, //$NON-NLS-1$
            {TEXT_BOOLEANFILTER_TRUE_HEADER, "\u0412\u0456\u0434\u0437\u043d\u0430\u0447\u0435\u043d\u0456"}, //$NON-NLS-1$
            {TEXT_BOOLEANFILTER_FALSE_HEADER, "\u041d\u0435\u0432\u0456\u0434\u0437\u043d\u0430\u0447\u0435\u043d\u0456"}, //$NON-NLS-1$
            {TEXT_NUMBERFILTER_CONDITION, "\u0423\u043c\u043e\u0432\u0430"}, //$NON-NLS-1$
            {TEXT_NUMBERFILTER_STARTNUMBER, "\u0427\u0438\u0441\u043b\u043e"}, //$NON-NLS-1$
            {TEXT_NUMBERFILTER_ENDNUMBER, "\u0427\u0438\u0441\u043b\u043e 2"}, //$NON-NLS-1$
            {TEXT_NUMBERFILTER_ALL_NUMBERS, "\u0423\u0441\u0456 \u0447\u0438\u0441\u043b\u0430"}, //$NON-NLS-1$
            {TEXT_NUMBERFILTER_LESS_THAN, "\u0427\u0438\u0441\u043b\u0430 \u043c\u0435\u043d\u0448\u0456, \u043d\u0456\u0436"}, //$NON-NLS-1$
            {TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO, "\u0427\u0438\u0441\u043b\u0430 \u043c\u0435\u043d\u0448\u0456 \u0430\u0431\u043e \u0440\u0456\u0432\u043d\u0456"}, //$NON-NLS-1$
            {TEXT_NUMBERFILTER_GREATER_THAN, "\u0427\u0438\u0441\u043b\u0430 \u0431\u0456\u043b\u044c\u0448\u0456, \u043d\u0456\u0436"}, //$NON-NLS-1$
            {TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO, "\u0427\u0438\u0441\u043b\u0430 \u0431\u0456\u043b\u044c\u0448\u0456 \u0430\u0431\u043e \u0440\u0456\u0432\u043d\u0456"}, //$NON-NLS-1$
            {TEXT_NUMBERFILTER_EQUAL_TO, "\u0427\u0438\u0441\u043b\u0430 \u0440\u0456\u0432\u043d\u0456"}, //$NON-NLS-1$
            {TEXT_NUMBERFILTER_NOT_EQUAL_TO, "\u0427\u0438\u0441\u043b\u0430 \u043d\u0435 \u0440\u0456\u0432\u043d\u0456"}, //$NON-NLS-1$
            {TEXT_NUMBERFILTER_BETWEEN, "\u0427\u0438\u0441\u043b\u0430 \u0432 \u043c\u0435\u0436\u0430\u0445"}, //$NON-NLS-1$
            {TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE, "\u0427\u0438\u0441\u043b\u0430 \u0432 \u043c\u0435\u0436\u0430\u0445 (\u0432\u043a\u043b\u044e\u0447\u043d\u043e)"}, //$NON-NLS-1$
            {TEXT_DATEFILTER_CONDITION, "\u0423\u043c\u043e\u0432\u0430"}, //$NON-NLS-1$
            {TEXT_DATEFILTER_STARTDATE, "\u0414\u0430\u0442\u0430"}, //$NON-NLS-1$
            {TEXT_DATEFILTER_ENDDATE, "\u0414\u0430\u0442\u0430 2"}, //$NON-NLS-1$
            {TEXT_DATEFILTER_STARTTIME, "\u0427\u0430\u0441"}, //$NON-NLS-1$
            {TEXT_DATEFILTER_ENDTIME, "\u0427\u0430\u0441 2"}, //$NON-NLS-1$
            {TEXT_DATEFILTER_ALL_DATES, "\u0423\u0441\u0456 \u0434\u0430\u0442\u0438"}, //$NON-NLS-1$
            {TEXT_DATEFILTER_BEFORE, "\u0414\u0430\u0442\u0438 \u0434\u043e"}, //$NON-NLS-1$
            {TEXT_DATEFILTER_AFTER, "\u0414\u0430\u0442\u0438 \u0432\u0456\u0434"}, //$NON-NLS-1$
            {TEXT_DATEFILTER_BETWEEN, "\u0414\u0430\u0442\u0438 \u0432 \u043c\u0435\u0436\u0430\u0445"}, //$NON-NLS-1$
            {TEXT_SELECTFILTER_ITEM, "\u0415\u043b\u0435\u043c\u0435\u043d\u0442"}, //$NON-NLS-1$
            {TEXT_TABLE_ACTIONS_LABEL, "--- \u041e\u043f\u0435\u0440\u0430\u0446\u0456\u0457 \u0442\u0430\u0431\u043b\u0438\u0446\u0456 ---"}, //$NON-NLS-1$
            {TEXT_TABLE_ACTIONS_SELECT_LABEL, "--- \u0412\u0438\u0431\u0435\u0440\u0456\u0442\u044c \u043e\u043f\u0435\u0440\u0430\u0446\u0456\u044e ---"}, //$NON-NLS-1$
            {TEXT_STATUSINFOFILTER_ITEMS ,"\u0415\u043b\u0435\u043c\u0435\u043d\u0442\u0438"}, //$NON-NLS-1$
            {TEXT_FDATITLE_ACTIONS, "\u0421\u043f\u0438\u0441\u043e\u043a \u041e\u043f\u0435\u0440\u0430\u0446\u0456\u0439"}, //$NON-NLS-1$
            {TEXT_FDATEXT_ACTIONS, "\u0426\u0435 \u0441\u043f\u0438\u0441\u043e\u043a \u043e\u043f\u0435\u0440\u0430\u0446\u0456\u0439. \u041f\u0456\u0441\u043b\u0456 \u0432\u0438\u0431\u043e\u0440\u0443 \u043e\u043f\u0435\u0440\u0430\u0446\u0456\u0457 \u043d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043a\u043d\u043e\u043f\u043a\u0443 \u041f\u0435\u0440\u0435\u0439\u0442\u0438."}, //$NON-NLS-1$
            {TEXT_FDATITLE_ACTIONS_GO_BUTTON,"\u041a\u043d\u043e\u043f\u043a\u0430 \"\u041f\u0435\u0440\u0435\u0439\u0442\u0438\""}, //$NON-NLS-1$
            {TEXT_FDATEXT_ACTIONS_GO_BUTTON,"\u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u0446\u044e \u043a\u043d\u043e\u043f\u043a\u0443, \u0449\u043e\u0431 \u0432\u0438\u043a\u043e\u043d\u0430\u0442\u0438 \u043e\u043f\u0435\u0440\u0430\u0446\u0456\u044e, \u0449\u043e \u0432\u0438\u0431\u0440\u0430\u043d\u0430 \u0443 \u0432\u0438\u043f\u0430\u0434\u0430\u044e\u0447\u043e\u043c\u0443 \u0441\u043f\u0438\u0441\u043a\u0443."}, //$NON-NLS-1$
            {TEXT_FDATITLE_OK_BUTTON,"\u041a\u043d\u043e\u043f\u043a\u0430 OK"}, //$NON-NLS-1$
            {TEXT_FDATEXT_OK_BUTTON,"\u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u0446\u044e \u043a\u043d\u043e\u043f\u043a\u0443, \u0449\u043e\u0431 \u0432\u0432\u0435\u0441\u0442\u0438 \u0442\u0430 \u0437\u0431\u0435\u0440\u0435\u0433\u0442\u0438 \u0434\u0430\u043d\u0456 \u0456 \u0437\u0430\u043a\u0440\u0438\u0442\u0438 \u0432\u0456\u043a\u043d\u043e."}, //$NON-NLS-1$
            {TEXT_FDATITLE_CANCEL_BUTTON,"\u041a\u043d\u043e\u043f\u043a\u0430 \u0421\u043a\u0430\u0441\u0443\u0432\u0430\u0442\u0438"}, //$NON-NLS-1$
            {TEXT_FDATEXT_CANCEL_BUTTON,"\u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u0446\u044e \u043a\u043d\u043e\u043f\u043a\u0443, \u0449\u043e\u0431 \u0432\u0438\u0439\u0442\u0438 \u0437 \u0432\u0456\u043a\u043d\u0430 \u0431\u0435\u0437 \u0432\u0432\u0435\u0434\u0435\u043d\u043d\u044f \u0447\u0438 \u0437\u0431\u0435\u0440\u0435\u0436\u0435\u043d\u043d\u044f \u0434\u0430\u043d\u0438\u0445."}, //$NON-NLS-1$
            {TEXT_FDATITLE_STRINGFILTER_MATCHCASE,"\u0412\u0440\u0430\u0445\u043e\u0432\u0443\u0432\u0430\u0442\u0438 \u0440\u0435\u0433\u0456\u0441\u0442\u0440"}, //$NON-NLS-1$
            {TEXT_FDATEXT_STRINGFILTER_MATCHCASE,"\u041f\u043e\u0441\u0442\u0430\u0432\u0442\u0435 \u043f\u0440\u0430\u043f\u043e\u0440\u0435\u0446\u044c \u0443 \u0446\u044c\u043e\u043c\u0443 \u043f\u043e\u043b\u0456, \u0449\u043e\u0431\u0438 \u0440\u043e\u0437\u0440\u0456\u0437\u043d\u044f\u0442\u0438 \u043b\u0456\u0442\u0435\u0440\u0438 \u0432\u0435\u0440\u0445\u043d\u044c\u043e\u0433\u043e \u0442\u0430 \u043d\u0438\u0436\u043d\u044c\u043e\u0433\u043e \u0440\u0435\u0433\u0456\u0441\u0442\u0440\u0443."}, //$NON-NLS-1$
            {TEXT_FDATITLE_STRINGFILTER_TEXT,"\u0422\u0435\u043a\u0441\u0442"}, //$NON-NLS-1$
            {TEXT_FDATEXT_STRINGFILTER_TEXT,"\u0412\u043f\u0438\u0448\u0456\u0442\u044c \u0442\u0435\u043a\u0441\u0442, \u0447\u0438\u0441\u043b\u0430 \u0430\u0431\u043e \u0456\u043d\u0448\u0438\u0439 \u043d\u0430\u0431\u0456\u0440 \u0441\u0438\u043c\u0432\u043e\u043b\u0456\u0432, \u0437\u0430 \u044f\u043a\u0438\u043c\u0438 \u0412\u0438 \u0445\u043e\u0447\u0435\u0442\u0435 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430 \u0442\u0430\u0431\u043b\u0438\u0446\u0456."}, //$NON-NLS-1$
            {TEXT_FDATITLE_STRINGFILTER_CONDITION,"\u0423\u043c\u043e\u0432\u0430"}, //$NON-NLS-1$
            {TEXT_FDATEXT_STRINGFILTER_CONDITION,"\u0412\u0438 \u043c\u043e\u0436\u0435\u0442\u0435 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430 \u0442\u0430\u0431\u043b\u0438\u0446\u0456 \u0432\u0456\u0434\u043f\u043e\u0432\u0456\u0434\u043d\u043e \u0434\u043e \u0442\u043e\u0433\u043e, \u0447\u0438 \u0434\u0430\u043d\u0456 \u0432 \u043d\u044c\u043e\u043c\u0443 \u043c\u0456\u0441\u0442\u044f\u0442\u044c, \u043d\u0435 \u043c\u0456\u0441\u0442\u044f\u0442\u044c, \u043f\u043e\u0447\u0438\u043d\u0430\u044e\u0442\u044c\u0441\u044f \u0430\u0431\u043e \u0437\u0430\u043a\u0456\u043d\u0447\u0443\u044e\u0442\u044c\u0441\u044f \u0442\u0435\u043a\u0441\u0442\u043e\u043c, \u0447\u0438\u0441\u043b\u0430\u043c\u0438 \u0447\u0438 \u0456\u043d\u0448\u0438\u043c \u043d\u0430\u0431\u043e\u0440\u043e\u043c \u0441\u0438\u043c\u0432\u043e\u043b\u0456\u0432, \u0432\u0432\u0435\u0434\u0435\u043d\u0438\u043c\u0438 \u0412\u0430\u043c\u0438 \u0432 \u043f\u043e\u043f\u0435\u0440\u0435\u0434\u043d\u044c\u043e\u043c\u0443 \u043f\u043e\u043b\u0456. \u041d\u0430\u043f\u0440\u0438\u043a\u043b\u0430\u0434, \u0412\u0438 \u043c\u043e\u0436\u0435\u0442\u0435 \u0432\u0438\u0431\u0440\u0430\u0442\u0438 \u0441\u043f\u043e\u0441\u0456\u0431 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u043d\u043d\u044f, \u043a\u043e\u043b\u0438 \u0432\u0438\u0441\u0432\u0456\u0442\u043b\u044e\u044e\u0442\u044c\u0441\u044f \u043b\u0438\u0448\u0435 \u043f\u0440\u0456\u0437\u0432\u0438\u0449\u0430, \u0449\u043e \u043f\u043e\u0447\u0438\u043d\u0430\u044e\u0442\u044c\u0441\u044f \u043b\u0456\u0442\u0435\u0440\u043e\u044e \"\u0410\"."}, //$NON-NLS-1$
            {TEXT_FDATITLE_SORTDIALOG_FIRSTSORT,"\u041f\u0435\u0440\u0448\u0435 \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f"}, //$NON-NLS-1$
            {TEXT_FDATEXT_SORTDIALOG_FIRSTSORT,"\u0412\u0438\u0431\u0435\u0440\u0456\u0442\u044c \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a, \u0437\u0433\u0456\u0434\u043d\u043e \u044f\u043a\u043e\u0433\u043e \u043f\u043e\u0442\u0440\u0456\u0431\u043d\u043e \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u0442\u0438 \u0432 \u043f\u0435\u0440\u0448\u0443 \u0447\u0435\u0440\u0433\u0443."}, //$NON-NLS-1$
            {TEXT_FDATITLE_SORTDIALOG_SECONDSORT,"\u0414\u0440\u0443\u0433\u0435 \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f"}, //$NON-NLS-1$
            {TEXT_FDATEXT_SORTDIALOG_SECONDSORT,"\u0412\u0438\u043a\u043e\u0440\u0438\u0441\u0442\u043e\u0432\u0443\u0439\u0442\u0435 \u0446\u044e \u043f\u043e\u0437\u043d\u0430\u0447\u043a\u0443, \u044f\u043a\u0449\u043e \u0412\u0430\u043c \u043f\u043e\u0442\u0440\u0456\u0431\u043d\u043e \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u0442\u0438 \u0437\u0430 \u0431\u0456\u043b\u044c\u0448, \u043d\u0456\u0436 \u043e\u0434\u043d\u0438\u043c \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u043e\u043c. \u041f\u0456\u0441\u043b\u044f \u0437\u0434\u0456\u0439\u0441\u043d\u0435\u043d\u043d\u044f \u043f\u0435\u0440\u0448\u043e\u0433\u043e \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f \u0437\u0430 \u0432\u0456\u0434\u043f\u043e\u0432\u0456\u0434\u043d\u0438\u043c \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u043e\u043c, \u0441\u043f\u0438\u0441\u043e\u043a \u0441\u043e\u0440\u0442\u0443\u0454\u0442\u044c\u0441\u044f \u0437\u0430 \u0456\u043d\u0448\u0438\u043c\u0438 \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430\u043c\u0438 \u0432 \u043f\u043e\u0440\u044f\u0434\u043a\u0443 \u0447\u0435\u0440\u0433\u0438."}, //$NON-NLS-1$
            {TEXT_FDATITLE_SORTDIALOG_THIRDSORT,"\u0422\u0440\u0435\u0442\u0454 \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f"}, //$NON-NLS-1$
            {TEXT_FDATEXT_SORTDIALOG_THIRDSORT,"\u0412\u0438\u043a\u043e\u0440\u0438\u0441\u0442\u043e\u0432\u0443\u0439\u0442\u0435 \u0446\u044e \u043f\u043e\u0437\u043d\u0430\u0447\u043a\u0443, \u044f\u043a\u0449\u043e \u0412\u0430\u043c \u043f\u043e\u0442\u0440\u0456\u0431\u043d\u043e \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u0442\u0438 \u0437\u0430 \u0431\u0456\u043b\u044c\u0448, \u043d\u0456\u0436 \u043e\u0434\u043d\u0438\u043c \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u043e\u043c. \u041f\u0456\u0441\u043b\u044f \u0437\u0434\u0456\u0439\u0441\u043d\u0435\u043d\u043d\u044f \u043f\u0435\u0440\u0448\u043e\u0433\u043e \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f \u0437\u0430 \u0432\u0456\u0434\u043f\u043e\u0432\u0456\u0434\u043d\u0438\u043c \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u043e\u043c, \u0441\u043f\u0438\u0441\u043e\u043a \u0441\u043e\u0440\u0442\u0443\u0454\u0442\u044c\u0441\u044f \u0437\u0430 \u0456\u043d\u0448\u0438\u043c\u0438 \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430\u043c\u0438 \u0432 \u043f\u043e\u0440\u044f\u0434\u043a\u0443 \u0447\u0435\u0440\u0433\u0438."}, //$NON-NLS-1$
            {TEXT_FDATITLE_SORTDIALOG_FOURTHSORT,"\u0427\u0435\u0442\u0432\u0435\u0440\u0442\u0435 \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f"}, //$NON-NLS-1$
            {TEXT_FDATEXT_SORTDIALOG_FOURTHSORT,"\u0412\u0438\u043a\u043e\u0440\u0438\u0441\u0442\u043e\u0432\u0443\u0439\u0442\u0435 \u0446\u044e \u043f\u043e\u0437\u043d\u0430\u0447\u043a\u0443, \u044f\u043a\u0449\u043e \u0412\u0430\u043c \u043f\u043e\u0442\u0440\u0456\u0431\u043d\u043e \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u0442\u0438 \u0437\u0430 \u0431\u0456\u043b\u044c\u0448, \u043d\u0456\u0436 \u043e\u0434\u043d\u0438\u043c \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u043e\u043c. \u041f\u0456\u0441\u043b\u044f \u0437\u0434\u0456\u0439\u0441\u043d\u0435\u043d\u043d\u044f \u043f\u0435\u0440\u0448\u043e\u0433\u043e \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f \u0437\u0430 \u0432\u0456\u0434\u043f\u043e\u0432\u0456\u0434\u043d\u0438\u043c \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u043e\u043c, \u0441\u043f\u0438\u0441\u043e\u043a \u0441\u043e\u0440\u0442\u0443\u0454\u0442\u044c\u0441\u044f \u0437\u0430 \u0456\u043d\u0448\u0438\u043c\u0438 \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430\u043c\u0438 \u0432 \u043f\u043e\u0440\u044f\u0434\u043a\u0443 \u0447\u0435\u0440\u0433\u0438."}, //$NON-NLS-1$
            {TEXT_FDATITLE_SORTDIALOG_FIFTHSORT,"\u041f''\u044f\u0442\u0435 \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f"}, //$NON-NLS-1$
            {TEXT_FDATEXT_SORTDIALOG_FIFTHSORT,"\u0412\u0438\u043a\u043e\u0440\u0438\u0441\u0442\u043e\u0432\u0443\u0439\u0442\u0435 \u0446\u044e \u043f\u043e\u0437\u043d\u0430\u0447\u043a\u0443, \u044f\u043a\u0449\u043e \u0412\u0430\u043c \u043f\u043e\u0442\u0440\u0456\u0431\u043d\u043e \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u0442\u0438 \u0437\u0430 \u0431\u0456\u043b\u044c\u0448, \u043d\u0456\u0436 \u043e\u0434\u043d\u0438\u043c \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u043e\u043c. \u041f\u0456\u0441\u043b\u044f \u0437\u0434\u0456\u0439\u0441\u043d\u0435\u043d\u043d\u044f \u043f\u0435\u0440\u0448\u043e\u0433\u043e \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f \u0437\u0430 \u0432\u0456\u0434\u043f\u043e\u0432\u0456\u0434\u043d\u0438\u043c \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u043e\u043c, \u0441\u043f\u0438\u0441\u043e\u043a \u0441\u043e\u0440\u0442\u0443\u0454\u0442\u044c\u0441\u044f \u0437\u0430 \u0456\u043d\u0448\u0438\u043c\u0438 \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430\u043c\u0438 \u0432 \u043f\u043e\u0440\u044f\u0434\u043a\u0443 \u0447\u0435\u0440\u0433\u0438."}, //$NON-NLS-1$
            {TEXT_FDATITLE_SORTDIALOG_SORTORDER,"\u041f\u043e\u0440\u044f\u0434\u043e\u043a \u0421\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f"}, //$NON-NLS-1$
            {TEXT_FDATEXT_SORTDIALOG_SORTORDER,"\u041e\u0431\u0435\u0440\u0456\u0442\u044c \u043f\u043e\u0440\u044f\u0434\u043e\u043a, \u0443 \u044f\u043a\u043e\u043c\u0443 \u043f\u043e\u0442\u0440\u0456\u0431\u043d\u043e \u0437\u0434\u0456\u0439\u0441\u043d\u0438\u0442\u0438 \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f. \u0423 \u043f\u043e\u0440\u044f\u0434\u043a\u0443 \u0437\u0440\u043e\u0441\u0442\u0430\u043d\u043d\u044f \u0430\u0431\u043e \u0441\u043f\u0430\u0434\u0430\u043d\u043d\u044f."}, //$NON-NLS-1$
            {TEXT_FDATITLE_BOOLEANFILTER_ITEMS,"\u0415\u043b\u0435\u043c\u0435\u043d\u0442\u0438"}, //$NON-NLS-1$
            {TEXT_FDATEXT_BOOLEANFILTER_ITEMS,"\u041c\u043e\u0436\u043d\u0430 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0437\u0433\u0456\u0434\u043d\u043e \u0446\u044c\u043e\u0433\u043e \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430 \u0437 \u043c\u043e\u0436\u043b\u0438\u0432\u0456\u0441\u0442\u044e \u0432\u0438\u0441\u0442\u0432\u0456\u0442\u043b\u0435\u043d\u043d\u044f \u0432\u0456\u0434\u0437\u043d\u0430\u0447\u0435\u043d\u0438\u0445 \u0430\u0431\u043e \u043d\u0435\u0432\u0456\u0434\u0437\u043d\u0430\u0447\u0435\u043d\u0438\u0445 \u0435\u043b\u0435\u043c\u0435\u043d\u0442\u0456\u0432. \u0412\u0438 \u0442\u0430\u043a\u043e\u0436 \u043c\u043e\u0436\u0435\u0442\u0435 \u0432\u0438\u0431\u0440\u0430\u0442\u0438 \u0432\u0438\u0441\u0432\u0456\u0442\u043b\u0435\u043d\u043d\u044f \u0432\u0441\u0456\u0445 \u0435\u043b\u0435\u043c\u0435\u043d\u0442\u0456\u0432, \u043f\u0440\u043e\u0442\u0435, \u0446\u044f \u043c\u043e\u0436\u043b\u0438\u0432\u0456\u0441\u0442\u044c \u043d\u0435 \u0437\u0430\u0431\u0435\u0437\u043f\u0435\u0447\u0443\u0454 \u0436\u043e\u0434\u043d\u043e\u0433\u043e \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u043d\u043d\u044f \u0434\u0430\u043d\u0438\u0445 \u0442\u0430\u0431\u043b\u0438\u0446\u0456."}, //$NON-NLS-1$
            {TEXT_FDATITLE_SELECTFILTER_ITEM,"\u0415\u043b\u0435\u043c\u0435\u043d\u0442"}, //$NON-NLS-1$
            {TEXT_FDATEXT_SELECTFILTER_ITEM,"\u0424\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0437\u0433\u0456\u0434\u043d\u043e \u0446\u044c\u043e\u0433\u043e \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430 \u0437 \u043c\u043e\u0436\u043b\u0438\u0432\u0456\u0441\u0442\u044e \u0432\u0438\u0441\u0442\u0432\u0456\u0442\u043b\u0435\u043d\u043d\u044f \u043e\u0434\u043d\u043e\u0433\u043e \u0437 \u0435\u043b\u0435\u043c\u0435\u043d\u0442\u0456\u0432 \u0456\u0437 \u0432\u0438\u043f\u0430\u0434\u0430\u044e\u0447\u043e\u0433\u043e \u0441\u043f\u0438\u0441\u043a\u0443."}, //$NON-NLS-1$
            {TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER,"\u0427\u0438\u0441\u043b\u043e"}, //$NON-NLS-1$
            {TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER,"\u0412\u043f\u0438\u0448\u0456\u0442\u044c \u0447\u0438\u0441\u043b\u043e, \u0437\u0430 \u044f\u043a\u0438\u043c \u0412\u0438 \u0445\u043e\u0447\u0435\u0442\u0435 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430 \u0442\u0430\u0431\u043b\u0438\u0446\u0456."}, //$NON-NLS-1$
            {TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER,"\u0427\u0438\u0441\u043b\u043e2"}, //$NON-NLS-1$
            {TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER,"\u0412\u043f\u0438\u0448\u0456\u0442\u044c \u0447\u0438\u0441\u043b\u043e, \u0437\u0430 \u044f\u043a\u0438\u043c \u0412\u0438 \u0445\u043e\u0447\u0435\u0442\u0435 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430 \u0442\u0430\u0431\u043b\u0438\u0446\u0456."}, //$NON-NLS-1$
            {TEXT_FDATITLE_NUMBERFILTER_CONDITION,"\u0423\u043c\u043e\u0432\u0430"}, //$NON-NLS-1$
            {TEXT_FDATEXT_NUMBERFILTER_CONDITION,"\u0412\u0438 \u043c\u043e\u0436\u0435\u0442\u0435 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430 \u0442\u0430\u0431\u043b\u0438\u0446\u0456 \u0432\u0456\u0434\u043f\u043e\u0432\u0456\u0434\u043d\u043e \u0434\u043e \u0442\u043e\u0433\u043e, \u0447\u0438 \u0412\u0438 \u0445\u043e\u0447\u0435\u0442\u0435 \u0431\u0430\u0447\u0438\u0442\u0438 \u0432\u0441\u0456 \u0447\u0438\u0441\u043b\u0430, \u0447\u0438 \u043b\u0438\u0448\u0435 \u0442\u0456, \u0449\u043e \u0454 \u043c\u0435\u043d\u0448\u0456 \u043d\u0456\u0436, \u0431\u0456\u043b\u044c\u0448\u0456 \u043d\u0456\u0436, \u0440\u0456\u0432\u043d\u0456 \u0430\u0431\u043e \u043b\u0435\u0436\u0430\u0442\u044c \u0443 \u043c\u0435\u0436\u0430\u0445 \u0432\u043a\u0430\u0437\u0430\u043d\u0438\u0445 \u0437\u043d\u0430\u0447\u0435\u043d\u044c.  \u041d\u0430\u043f\u0440\u0438\u043a\u043b\u0430\u0434, \u0412\u0438 \u043c\u043e\u0436\u0435\u0442\u0435 \u0432\u0438\u0431\u0440\u0430\u0442\u0438 \u0441\u043f\u043e\u0441\u0456\u0431 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u043d\u043d\u044f, \u043a\u043e\u043b\u0438 \u0432\u0438\u0441\u0432\u0456\u0442\u043b\u044e\u044e\u0442\u044c\u0441\u044f \u043b\u0438\u0448\u0435 \u0447\u0438\u0441\u043b\u0430 \u0432 \u043c\u0435\u0436\u0430\u0445 \u0432\u0456\u0434 1 \u0434\u043e 5."}, //$NON-NLS-1$
            {TEXT_FDATITLE_DATEFILTER_STARTDATE,"\u0414\u0430\u0442\u0430"}, //$NON-NLS-1$
            {TEXT_FDATEXT_DATEFILTER_STARTDATE,"\u0412\u043f\u0438\u0448\u0456\u0442\u044c \u0434\u0430\u0442\u0443, \u0437\u0430 \u044f\u043a\u043e\u044e \u0412\u0438 \u0445\u043e\u0447\u0435\u0442\u0435 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430 \u0442\u0430\u0431\u043b\u0438\u0446\u0456.  \u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0437\u043d\u0430\u0447\u043e\u043a \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044f, \u044f\u043a\u0449\u043e \u0412\u0430\u043c \u043f\u043e\u0442\u0440\u0456\u0431\u043d\u0430 \u043f\u0456\u0434\u0442\u0440\u0438\u043c\u043a\u0430."}, //$NON-NLS-1$
            {TEXT_FDATITLE_DATEFILTER_ENDDATE,"\u0414\u0430\u0442\u04302"}, //$NON-NLS-1$
            {TEXT_FDATEXT_DATEFILTER_ENDDATE,"\u0412\u043f\u0438\u0448\u0456\u0442\u044c \u0434\u0430\u0442\u0443, \u0437\u0430 \u044f\u043a\u043e\u044e \u0412\u0438 \u0445\u043e\u0447\u0435\u0442\u0435 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430 \u0442\u0430\u0431\u043b\u0438\u0446\u0456.  \u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0437\u043d\u0430\u0447\u043e\u043a \u043a\u0430\u043b\u0435\u043d\u0434\u0430\u0440\u044f, \u044f\u043a\u0449\u043e \u0412\u0430\u043c \u043f\u043e\u0442\u0440\u0456\u0431\u043d\u0430 \u043f\u0456\u0434\u0442\u0440\u0438\u043c\u043a\u0430."}, //$NON-NLS-1$
            {TEXT_FDATITLE_DATEFILTER_STARTTIME,"\u0427\u0430\u0441"}, //$NON-NLS-1$
            {TEXT_FDATEXT_DATEFILTER_STARTTIME,"\u0412\u043f\u0438\u0448\u0456\u0442\u044c \u0447\u0430\u0441, \u0437\u0430 \u044f\u043a\u0438\u043c \u0412\u0438 \u0445\u043e\u0447\u0435\u0442\u0435 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430 \u0442\u0430\u0431\u043b\u0438\u0446\u0456.  \u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0437\u043d\u0430\u0447\u043e\u043a \u0433\u043e\u0434\u0438\u043d\u043d\u0438\u043a\u0430, \u044f\u043a\u0449\u043e \u0412\u0430\u043c \u043f\u043e\u0442\u0440\u0456\u0431\u043d\u0430 \u043f\u0456\u0434\u0442\u0440\u0438\u043c\u043a\u0430."}, //$NON-NLS-1$
            {TEXT_FDATITLE_DATEFILTER_ENDTIME,"\u0427\u0430\u04412"}, //$NON-NLS-1$
            {TEXT_FDATEXT_DATEFILTER_ENDTIME,"\u0412\u043f\u0438\u0448\u0456\u0442\u044c \u0447\u0430\u0441, \u0437\u0430 \u044f\u043a\u0438\u043c \u0412\u0438 \u0445\u043e\u0447\u0435\u0442\u0435 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430 \u0442\u0430\u0431\u043b\u0438\u0446\u0456.  \u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0437\u043d\u0430\u0447\u043e\u043a \u0433\u043e\u0434\u0438\u043d\u043d\u0438\u043a\u0430, \u044f\u043a\u0449\u043e \u0412\u0430\u043c \u043f\u043e\u0442\u0440\u0456\u0431\u043d\u0430 \u043f\u0456\u0434\u0442\u0440\u0438\u043c\u043a\u0430."}, //$NON-NLS-1$
            {TEXT_FDATITLE_DATEFILTER_CONDITION,"\u0423\u043c\u043e\u0432\u0430"}, //$NON-NLS-1$
            {TEXT_FDATEXT_DATEFILTER_CONDITION,"\u0412\u0438 \u043c\u043e\u0436\u0435\u0442\u0435 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430 \u0442\u0430\u0431\u043b\u0438\u0446\u0456 \u0437\u0430 \u0432\u0441\u0456\u043c\u0430 \u0434\u0430\u0442\u0430\u043c\u0438, \u0437\u0430 \u043f\u0435\u0440\u0456\u043e\u0434\u043e\u043c, \u0449\u043e \u043f\u043e\u0447\u0438\u043d\u0430\u044e\u0442\u044c\u0441\u044f \u0447\u0438 \u0437\u0430\u043a\u0456\u043d\u0447\u0443\u0454\u0442\u044c\u0441\u044f \u043f\u0435\u0432\u043d\u043e\u044e \u0434\u0430\u0442\u043e\u044e \u0430\u0431\u043e \u0436 \u043b\u0435\u0436\u0438\u0442\u0442\u044c \u0443 \u043c\u0435\u0436\u0430\u0445 \u0434\u0432\u043e\u0445 \u0432\u043a\u0430\u0437\u0430\u043d\u0438\u0445 \u0434\u0430\u0442.  \u041d\u0430\u043f\u0440\u0438\u043a\u043b\u0430\u0434, \u0412\u0438 \u043c\u043e\u0436\u0435\u0442\u0435 \u0432\u0438\u0431\u0440\u0430\u0442\u0438 \u0441\u043f\u043e\u0441\u0456\u0431 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u043d\u043d\u044f, \u043a\u043e\u043b\u0438 \u0432\u0438\u0441\u0432\u0456\u0442\u043b\u044e\u044e\u0442\u044c\u0441\u044f \u043b\u0438\u0448\u0435 \u0434\u0430\u043d\u0456, \u043e\u0442\u0440\u0438\u043c\u0430\u043d\u0456 \u0432 \u043f\u0435\u0440\u0456\u043e\u0434 \u0432\u0456\u0434 1 \u0434\u043e 3 \u043b\u0438\u043f\u043d\u044f."}, //$NON-NLS-1$
            {TEXT_FDATITLE_PREVIOUS,"\u041f\u043e\u043f\u0435\u0440\u0435\u0434\u043d\u044f \u0441\u0442\u043e\u0440\u0456\u043d\u043a\u0430"}, //$NON-NLS-1$
            {TEXT_FDATEXT_PREVIOUS,"\u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0446\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a, \u0449\u043e\u0431\u0438 \u0432\u0438\u0441\u0432\u0456\u0442\u043b\u044e\u0432\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0442\u0430\u0431\u043b\u0438\u0446\u0456 \u0437\u0430 \u043f\u043e\u043f\u0435\u0440\u0435\u0434\u043d\u0456\u043c \u043d\u0430\u0431\u043e\u0440\u043e\u043c \u0435\u043b\u0435\u043c\u0435\u043d\u0442\u0456\u0432, \u044f\u043a\u0456 \u0432\u0438\u0441\u0432\u0456\u0442\u043b\u044e\u044e\u0442\u044c\u0441\u044f \u0432 \u0442\u0430\u0431\u043b\u0438\u0446\u0456."}, //$NON-NLS-1$
            {TEXT_FDATITLE_PAGE_ENTRY,"\u0421\u0442\u043e\u0440\u0456\u043d\u043a\u0430"}, //$NON-NLS-1$
            {TEXT_FDATEXT_PAGE_ENTRY,"\u042f\u043a\u0449\u043e \u0412\u0438 \u0445\u043e\u0447\u0435\u0442\u0435 \u043f\u0435\u0440\u0435\u0439\u0442\u0438 \u043d\u0430 \u043f\u0435\u0432\u043d\u0443 \u0441\u0442\u043e\u0440\u0456\u043d\u043a\u0443 \u0434\u0430\u043d\u0438\u0445 \u0442\u0430\u0431\u043b\u0438\u0446\u0456, \u0432\u043f\u0438\u0448\u0456\u0442\u044c \u043d\u043e\u043c\u0435\u0440 \u0441\u0442\u043e\u0440\u0456\u043d\u043a\u0438 \u0432 \u0446\u044c\u043e\u043c\u0443 \u043f\u043e\u043b\u0456. \u041f\u0456\u0441\u043b\u044f \u0432\u0438\u0441\u0430\u043d\u043d\u044f \u043d\u043e\u043c\u0435\u0440\u0430 \u0441\u0442\u043e\u0440\u0456\u043d\u043a\u0438, \u043d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \"\u041f\u0435\u0440\u0435\u0439\u0442\u0438\"."}, //$NON-NLS-1$
            {TEXT_FDATITLE_PAGE_GO_BUTTON,"\u041a\u043d\u043e\u043f\u043a\u0430 \"\u041f\u0435\u0440\u0435\u0439\u0442\u0438\""}, //$NON-NLS-1$
            {TEXT_FDATEXT_PAGE_GO_BUTTON,"\u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u0446\u044e \u043a\u043d\u043e\u043f\u043a\u0443, \u0449\u043e\u0431\u0438 \u043f\u0435\u0440\u0435\u0439\u0442\u0438 \u043d\u0430 \u043f\u0435\u0432\u043d\u0443 \u0441\u0442\u043e\u0440\u0456\u043d\u043a\u0443 \u0434\u0430\u043d\u0438\u0445 \u0442\u0430\u0431\u043b\u0438\u0446\u0456, \u0449\u043e \u0432\u043a\u0430\u0437\u0430\u043d\u0430 \u0432 \u043f\u043e\u043f\u0435\u0440\u0435\u0434\u043d\u044c\u043e\u043c\u0443 \u043f\u043e\u043b\u0456."}, //$NON-NLS-1$
            {TEXT_FDATITLE_NEXT,"\u041d\u0430\u0441\u0442\u0443\u043f\u043d\u0430 \u0441\u0442\u043e\u0440\u0456\u043d\u043a\u0430"}, //$NON-NLS-1$
            {TEXT_FDATEXT_NEXT,"\u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0446\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a, \u0449\u043e\u0431\u0438 \u0432\u0438\u0441\u0432\u0456\u0442\u043b\u044e\u0432\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0442\u0430\u0431\u043b\u0438\u0446\u0456 \u0437\u0430 \u043d\u0430\u0441\u0442\u0443\u043f\u043d\u0438\u043c \u043d\u0430\u0431\u043e\u0440\u043e\u043c \u0435\u043b\u0435\u043c\u0435\u043d\u0442\u0456\u0432, \u044f\u043a\u0456 \u0432\u0438\u0441\u0432\u0456\u0442\u043b\u044e\u044e\u0442\u044c\u0441\u044f \u0432 \u0442\u0430\u0431\u043b\u0438\u0446\u0456."}, //$NON-NLS-1$
            {TEXT_FDATITLE_SINGLE_SELECTION,"\u041f\u0435\u0440\u0435\u043c\u0438\u043a\u0430\u0447 \u0434\u043b\u044f \u043e\u0434\u0438\u043d\u043e\u0447\u043d\u043e\u0433\u043e \u0432\u0438\u0434\u0456\u043b\u0435\u043d\u043d\u044f"}, //$NON-NLS-1$
            {TEXT_FDATEXT_SINGLE_SELECTION,"\u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u043f\u0435\u0440\u0435\u043c\u0438\u043a\u0430\u0447, \u0449\u043e\u0431\u0438 \u0432\u0438\u0434\u0456\u043b\u0438\u0442\u0438 \u0435\u043b\u0435\u043c\u0435\u043d\u0442.  \u0412\u0438 \u043c\u043e\u0436\u0435\u0442\u0435 \u0432\u0438\u0434\u0456\u043b\u0438\u0442\u0438 \u043b\u0438\u0448\u0435 \u043e\u0434\u0438\u043d \u0435\u043b\u0435\u043c\u0435\u043d\u0442."}, //$NON-NLS-1$
            {TEXT_FDATITLE_MULTIPLE_SELECTION,"\u041f\u043e\u0437\u043d\u0430\u0447\u043a\u0430 \u0434\u043b\u044f \u0431\u0430\u0433\u0430\u0442\u043e\u0440\u0430\u0437\u043e\u0432\u043e\u0433\u043e \u0432\u0438\u0434\u0456\u043b\u0435\u043d\u043d\u044f"}, //$NON-NLS-1$
            {TEXT_FDATEXT_MULTIPLE_SELECTION,"\u041f\u043e\u0441\u0442\u0430\u0432\u0442\u0435 \u043f\u0440\u0430\u043f\u043e\u0440\u0435\u0446\u044c, \u0449\u043e\u0431\u0438 \u0432\u0438\u0434\u0456\u043b\u0438\u0442\u0438 \u0435\u043b\u0435\u043c\u0435\u043d\u0442. \u0412\u0438 \u043c\u043e\u0436\u0435\u0442\u0435 \u0432\u0438\u0434\u0456\u043b\u0438\u0442\u0438 \u0431\u0456\u043b\u044c\u0448\u0435 \u043e\u0434\u043d\u043e\u0433\u043e \u0435\u043b\u0435\u043c\u0435\u043d\u0442\u0430."}, //$NON-NLS-1$
            {TEXT_FDATITLE_SELECT_ALL,"\u0412\u0438\u0434\u0456\u043b\u0438\u0442\u0438 \u0432\u0441\u0435"}, //$NON-NLS-1$
            {TEXT_FDATEXT_SELECT_ALL,"\u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0446\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a, \u0449\u043e\u0431\u0438 \u0432\u0438\u0434\u0456\u043b\u0438\u0442\u0438 \u0432\u0441\u0456 \u0435\u043b\u0435\u043c\u0435\u043d\u0442\u0438 \u0442\u0430\u0431\u043b\u0438\u0446\u0456."}, //$NON-NLS-1$
            {TEXT_FDATITLE_DESELECT_ALL,"\u0417\u043d\u044f\u0442\u0438 \u0432\u0441\u0435 \u0432\u0438\u0434\u0456\u043b\u0435\u043d\u043d\u044f"}, //$NON-NLS-1$
            {TEXT_FDATEXT_DESELECT_ALL,"\u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0446\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a, \u0449\u043e\u0431\u0438 \u0437\u043d\u044f\u0442\u0438 \u0432\u0438\u0434\u0456\u043b\u0435\u043d\u043d\u044f \u0437 \u0443\u0441\u0456\u0445 \u0435\u043b\u0435\u043c\u0435\u043d\u0442\u0456\u0432 \u0442\u0430\u0431\u043b\u0438\u0446\u0456."}, //$NON-NLS-1$
            {TEXT_FDATITLE_SHOW_FILTER_ROW,"\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u0438 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u044e\u0447\u0438\u0439 \u0440\u044f\u0434\u043e\u043a"}, //$NON-NLS-1$
            {TEXT_FDATEXT_SHOW_FILTER_ROW,"\u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0446\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a, \u0449\u043e\u0431\u0438 \u0434\u043e\u0434\u0430\u0442\u0438 \u0440\u044f\u0434\u043e\u043a \u0442\u0430\u0431\u043b\u0438\u0446\u0456, \u043a\u043e\u0442\u0440\u0438\u0439 \u0434\u043e\u0437\u0432\u043e\u043b\u044f\u0442\u0438\u043c\u0435 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0442\u0430\u0431\u043b\u0438\u0446\u0456. \u041f\u043e\u043b\u044f \u0444\u0456\u043b\u044c\u0442\u0440\u0456\u0432 \u0440\u043e\u0437\u043c\u0456\u0449\u0435\u043d\u043e \u043f\u0456\u0434 \u0437\u0430\u0433\u043e\u043b\u043e\u0432\u043a\u0430\u043c\u0438 \u0432\u0456\u0434\u043f\u043e\u0432\u0456\u0434\u043d\u0438\u0445 \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a. \u042f\u043a \u0432\u043a\u0430\u0437\u0430\u043d\u043e \u0432 \u043f\u043e\u0441\u0438\u043b\u0430\u043d\u043d\u0456 \"\u0424\u0456\u043b\u044c\u0442\u0440\", \u0446\u0456 \u0444\u0456\u043b\u044c\u0442\u0440\u0438 \u043f\u043e\u0447\u0430\u0442\u043a\u043e\u0432\u043e \u043f\u043e\u0440\u043e\u0436\u043d\u0456."}, //$NON-NLS-1$
            {TEXT_FDATITLE_HIDE_FILTER_ROW,"\u0421\u0445\u043e\u0432\u0430\u0442\u0438 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u044e\u0447\u0438\u0439 \u0440\u044f\u0434\u043e\u043a"}, //$NON-NLS-1$
            {TEXT_FDATEXT_HIDE_FILTER_ROW,"\u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0446\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a, \u0449\u043e\u0431 \u0443\u0441\u0443\u043d\u0443\u0442\u0438 \u0440\u044f\u0434\u043e\u043a \u0442\u0430\u0431\u043b\u0438\u0446\u0456, \u043a\u043e\u0442\u0440\u0438\u0439 \u0434\u043e\u0437\u0432\u043e\u043b\u044f\u0454 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0442\u0430\u0431\u043b\u0438\u0446\u0456. \u041f\u043e\u043b\u044f \u0444\u0456\u043b\u044c\u0442\u0440\u0456\u0432 \u0440\u043e\u0437\u043c\u0456\u0449\u0435\u043d\u043e \u043f\u0456\u0434 \u0437\u0430\u0433\u043e\u043b\u043e\u0432\u043a\u0430\u043c\u0438 \u0432\u0456\u0434\u043f\u043e\u0432\u0456\u0434\u043d\u0438\u0445 \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a. \u042f\u043a \u0432\u043a\u0430\u0437\u0430\u043d\u043e \u0432 \u043f\u043e\u0441\u0438\u043b\u0430\u043d\u043d\u0456 \"\u0424\u0456\u043b\u044c\u0442\u0440\", \u0446\u0456 \u0444\u0456\u043b\u044c\u0442\u0440\u0438 \u043f\u043e\u0447\u0430\u0442\u043a\u043e\u0432\u043e \u043f\u043e\u0440\u043e\u0436\u043d\u0456."}, //$NON-NLS-1$
            {TEXT_FDATITLE_EDIT_FILTER,"\u0420\u0435\u0434\u0430\u0433\u0443\u0432\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0444\u0456\u043b\u044c\u0442\u0440\u0430"}, //$NON-NLS-1$
            {TEXT_FDATEXT_EDIT_FILTER,"\u041f\u043e\u043b\u044f \u0444\u0456\u043b\u044c\u0442\u0440\u0456\u0432, \u0432\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0445 \u0434\u043b\u044f \u043a\u043e\u0436\u043d\u043e\u0433\u043e \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430, \u0440\u043e\u0437\u043c\u0456\u0449\u0435\u043d\u043e \u043f\u0456\u0434 \u0437\u0430\u0433\u043e\u043b\u043e\u0432\u043a\u043e\u043c \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430. \u0423 \u043f\u043e\u0447\u0430\u0442\u043a\u043e\u0432\u0456\u0439 \u0444\u043e\u0440\u043c\u0456 \u0446\u0456 \u0444\u0456\u043b\u044c\u0442\u0440\u0438 \u0432\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0456 \u043d\u0430 \"\u0424\u0456\u043b\u044c\u0442\u0440\". \u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u043f\u043e\u043b\u0456 \u0444\u0456\u043b\u044c\u0442\u0440\u0430, \u0449\u043e\u0431\u0438 \u0432\u043a\u0430\u0437\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0444\u0456\u043b\u044c\u0442\u0440\u0430 \u0434\u043b\u044f \u043f\u0435\u0432\u043d\u043e\u0433\u043e \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430."}, //$NON-NLS-1$
            {TEXT_FDATITLE_APPLY_FILTER,"\u0424\u0456\u043b\u044c\u0442\u0440 \u0432\u0438\u043c\u043a\u043d\u0435\u043d\u043e"}, //$NON-NLS-1$
            {TEXT_FDATEXT_APPLY_FILTER,"\u0426\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a \u0432\u043a\u0430\u0437\u0443\u0454, \u0449\u043e \u0444\u0456\u043b\u044c\u0442\u0440 \u043d\u0435 \u0437\u0430\u0434\u0456\u044f\u043d\u043e, \u0442\u043e\u0431\u0442\u043e \u0432\u043c\u0456\u0441\u0442 \u0444\u0456\u043b\u044c\u0442\u0440\u0430 \u0432\u043a\u0430\u0437\u0430\u043d\u043e, \u0430\u043b\u0435 \u043d\u0430 \u0434\u0430\u043d\u0438\u0439 \u043c\u043e\u043c\u0435\u043d\u0442 \u043d\u0435 \u0437\u0430\u0441\u0442\u043e\u0441\u043e\u0432\u0430\u043d\u043e. \u0429\u043e\u0431\u0438 \u0437\u0430\u0434\u0456\u044f\u0442\u0438 \u0444\u0456\u043b\u044c\u0442\u0440, \u043d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0446\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a."}, //$NON-NLS-1$
            {TEXT_FDATITLE_UNAPPLY_FILTER,"\u0424\u0456\u043b\u044c\u0442\u0440 \u0443\u0432\u0456\u043c\u043a\u043d\u0435\u043d\u043e"}, //$NON-NLS-1$
            {TEXT_FDATEXT_UNAPPLY_FILTER,"\u0426\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a \u0432\u043a\u0430\u0437\u0443\u0454, \u0449\u043e \u0444\u0456\u043b\u044c\u0442\u0440 \u0437\u0430\u0434\u0456\u044f\u043d\u043e. \u0424\u0456\u043b\u044c\u0442\u0440 - \u0446\u0435 \u0432\u0438\u0431\u0456\u0440\u043a\u043e\u0432\u0435 \u043f\u0440\u0435\u0434\u0441\u0442\u0430\u0432\u043b\u0435\u043d\u043d\u044f \u0435\u043b\u0435\u043c\u0435\u043d\u0442\u0456\u0432 \u0441\u043f\u0438\u0441\u043a\u0443. \u0429\u043e\u0431\u0438 \u043f\u0440\u0438\u043f\u0438\u043d\u0438\u0442\u0438 \u0434\u0456\u044e \u0444\u0456\u043b\u044c\u0442\u0440\u0430, \u043d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0446\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a."}, //$NON-NLS-1$
            {TEXT_FDATITLE_RECYCLE_FILTER,"\u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0438 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u043d\u043d\u044f"}, //$NON-NLS-1$
            {TEXT_FDATEXT_RECYCLE_FILTER,"\u0414\u0430\u043d\u0456 \u0432 \u0446\u044c\u043e\u043c\u0443 \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0443 \u0431\u0443\u043b\u0438 \u043e\u043d\u043e\u0432\u043b\u0435\u043d\u0456 \u0456 \u043f\u043e\u0432\u0438\u043d\u043d\u0456 \u0431\u0443\u0442\u0438 \u043f\u043e\u0432\u0442\u043e\u0440\u043d\u043e \u0432\u0456\u0434\u0444\u0456\u043b\u044c\u0442\u0440\u043e\u0432\u0430\u043d\u0456. \u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u0446\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a, \u0449\u043e\u0431\u0438 \u043e\u043d\u043e\u0432\u0438\u0442\u0438 \u0434\u0456\u044e \u0444\u0456\u043b\u044c\u0442\u0440\u0430 \u0434\u043b\u044f \u0434\u0430\u043d\u043e\u0433\u043e \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0430."}, //$NON-NLS-1$
            {TEXT_FDATITLE_CLEAR_FILTERS,"\u041e\u0447\u0438\u0441\u0442\u0438\u0442\u0438 \u0432\u0441\u0456 \u0444\u0456\u043b\u044c\u0442\u0440\u0438"}, //$NON-NLS-1$
            {TEXT_FDATEXT_CLEAR_FILTERS,"\u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u0446\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a, \u0449\u043e\u0431\u0438 \u0432\u0438\u0434\u0430\u043b\u0438\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0443\u0441\u0456\u0445 \u0444\u0456\u043b\u044c\u0442\u0440\u0456\u0432. \u0423\u0441\u0456 \u0444\u0456\u043b\u044c\u0442\u0440\u0438 \u0432\u0456\u0434\u0442\u0430\u043a \u043f\u043e\u0432\u0435\u0440\u043d\u0443\u0442\u044c\u0441\u044f \u0432 \u0441\u0432\u043e\u044e \u043f\u043e\u0447\u0430\u0442\u043a\u043e\u0432\u0443 \u0444\u043e\u0440\u043c\u0443 \"\u0424\u0456\u043b\u044c\u0442\u0440\"."}, //$NON-NLS-1$
            {TEXT_FDATITLE_CLEAR_SORTS,"\u041e\u0447\u0438\u0441\u0442\u0438\u0442\u0438 \u0432\u0441\u0456 \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f"}, //$NON-NLS-1$
            {TEXT_FDATEXT_CLEAR_SORTS,"\u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u0446\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a, \u0449\u043e\u0431 \u0441\u043a\u0430\u0441\u0443\u0432\u0430\u0442\u0438 \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f \u0432\u0441\u0456\u0445 \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0456\u0432 \u0442\u0430\u0431\u043b\u0438\u0446\u0456."}, //$NON-NLS-1$
            {TEXT_FDATITLE_EDIT_SORT,"\u0420\u0435\u0434\u0430\u0433\u0443\u0432\u0430\u0442\u0438 \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f"}, //$NON-NLS-1$
            {TEXT_FDATEXT_EDIT_SORT,"\u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u0446\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a, \u0449\u043e\u0431\u0438 \u0440\u0435\u0434\u0430\u0433\u0443\u0432\u0430\u0442\u0438 \u043a\u0440\u0438\u0442\u0435\u0440\u0456\u0457 \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f \u0434\u043b\u044f \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0456\u0432 \u0442\u0430\u0431\u043b\u0438\u0446\u0456."}, //$NON-NLS-1$
            {TEXT_FDATITLE_COLLAPSE_TABLE,"\u0417\u0433\u043e\u0440\u043d\u0443\u0442\u0438 \u0442\u0430\u0431\u043b\u0438\u0446\u044e"}, //$NON-NLS-1$
            {TEXT_FDATEXT_COLLAPSE_TABLE,"\u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u0446\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a, \u0449\u043e\u0431\u0438 \u043f\u0440\u0438\u0445\u043e\u0432\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0442\u0430\u0431\u043b\u0438\u0446\u0456. \u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043a\u0438 \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a\u0456\u0432 \u0442\u0430\u0431\u043b\u0438\u0446\u0456, \u0430 \u0442\u0430\u043a\u043e\u0436 \u0440\u044f\u0434\u043a\u0438 \u0442\u0430\u0431\u043b\u0438\u0446\u0456, \u0432 \u043a\u043e\u0442\u0440\u0438\u0445 \u0432\u043a\u0430\u0437\u0430\u043d\u043e \u0441\u043f\u043e\u0441\u0456\u0431 \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f \u0442\u0430 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u043d\u043d\u044f, \u0437\u0430\u043b\u0438\u0448\u0430\u044e\u0442\u044c\u0441\u044f \u0432\u0438\u0434\u0438\u043c\u0456."}, //$NON-NLS-1$
            {TEXT_FDATITLE_EXPAND_TABLE,"\u0420\u043e\u0437\u0433\u043e\u0440\u043d\u0443\u0442\u0438 \u0442\u0430\u0431\u043b\u0438\u0446\u044e"}, //$NON-NLS-1$
            {TEXT_FDATEXT_EXPAND_TABLE,"\u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0446\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a, \u0449\u043e\u0431\u0438 \u043f\u043e\u043a\u0430\u0437\u0430\u0442\u0438 \u0432\u043c\u0456\u0441\u0442 \u0442\u0430\u0431\u043b\u0438\u0446\u0456."}, //$NON-NLS-1$
            {TEXT_FDATITLE_SHOW_ACTION_BAR,"\u0420\u043e\u0437\u0431\u043b\u043e\u043a\u0443\u0432\u0430\u0442\u0438 \u0412\u043d\u0443\u0442\u0440\u0456\u0448\u043d\u044e \u041f\u0430\u043d\u0435\u043b\u044c \u041e\u043f\u0435\u0440\u0430\u0446\u0456\u0439"}, //$NON-NLS-1$
            {TEXT_FDATEXT_SHOW_ACTION_BAR,"\u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0446\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a, \u0449\u043e\u0431\u0438 \u0440\u043e\u0437\u0431\u043b\u043e\u043a\u0443\u0432\u0430\u0442\u0438 \u0432\u043d\u0443\u0442\u0440\u0456\u0448\u043d\u044e \u043f\u0430\u043d\u0435\u043b\u044c \u043e\u043f\u0435\u0440\u0430\u0446\u0456\u0439 \u0434\u043b\u044f \u0446\u0456\u0454\u0457 \u0442\u0430\u0431\u043b\u0438\u0446\u0456."}, //$NON-NLS-1$
            {TEXT_FDATITLE_HIDE_ACTION_BAR,"\u0417\u0430\u0431\u043b\u043e\u043a\u0443\u0432\u0430\u0442\u0438 \u0412\u043d\u0443\u0442\u0440\u0456\u0448\u043d\u044e \u041f\u0430\u043d\u0435\u043b\u044c \u041e\u043f\u0435\u0440\u0430\u0446\u0456\u0439"}, //$NON-NLS-1$
            {TEXT_FDATEXT_HIDE_ACTION_BAR,"\u041d\u0430\u0442\u0438\u0441\u043d\u0456\u0442\u044c \u043d\u0430 \u0446\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a, \u0449\u043e\u0431\u0438 \u0437\u0430\u0431\u043b\u043e\u043a\u0443\u0432\u0430\u0442\u0438 \u0432\u043d\u0443\u0442\u0440\u0456\u0448\u043d\u044e \u043f\u0430\u043d\u0435\u043b\u044c \u043e\u043f\u0435\u0440\u0430\u0446\u0456\u0439 \u0434\u043b\u044f \u0446\u0456\u0454\u0457 \u0442\u0430\u0431\u043b\u0438\u0446\u0456."}, //$NON-NLS-1$
            {TEXT_FDATITLE_ASCENDING_SORT,"\u0421\u0442\u043e\u0432\u043f\u0447\u0438\u043a \u043f\u043e\u0441\u043e\u0440\u0442\u043e\u0432\u0430\u043d\u043e \u0437\u0430 \u0437\u0440\u043e\u0441\u0442\u0430\u043d\u043d\u044f\u043c"}, //$NON-NLS-1$
            {TEXT_FDATEXT_ASCENDING_SORT,"\u0426\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a \u043e\u0437\u043d\u0430\u0447\u0430\u0454, \u0449\u043e \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a \u043f\u043e\u0441\u043e\u0440\u0442\u043e\u0432\u0430\u043d\u0438\u0439 \u0437\u0430 \u0437\u0440\u043e\u0441\u0442\u0430\u043d\u043d\u044f\u043c. \u0429\u043e\u0431 \u043f\u043e\u0441\u043e\u0440\u0442\u0443\u0432\u0430\u0442\u0438 \u0437\u0430 \u0441\u043f\u0430\u0434\u0430\u043d\u043d\u044f\u043c, \u043a\u043b\u0430\u0446\u043d\u0456\u0442\u044c \u0446\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a."}, //$NON-NLS-1$
            {TEXT_FDATITLE_DESCENDING_SORT,"\u0421\u0442\u043e\u0432\u043f\u0447\u0438\u043a \u043f\u043e\u0441\u043e\u0440\u0442\u043e\u0432\u0430\u043d\u043e \u0437\u0430 \u0441\u043f\u0430\u0434\u0430\u043d\u043d\u044f\u043c"}, //$NON-NLS-1$
            {TEXT_FDATEXT_DESCENDING_SORT,"\u0426\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a \u043e\u0437\u043d\u0430\u0447\u0430\u0454, \u0449\u043e \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a \u043f\u043e\u0441\u043e\u0440\u0442\u043e\u0432\u0430\u043d\u0438\u0439 \u0437\u0430 \u0441\u043f\u0430\u0434\u0430\u043d\u043d\u044f\u043c. \u0429\u043e\u0431 \u043f\u043e\u0441\u043e\u0440\u0442\u0443\u0432\u0430\u0442\u0438 \u0437\u0430 \u0437\u0440\u043e\u0441\u0442\u0430\u043d\u043d\u044f\u043c, \u043a\u043b\u0430\u0446\u043d\u0456\u0442\u044c \u0446\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a."}, //$NON-NLS-1$
            {TEXT_FDATITLE_NOT_SORTED,"\u0421\u0442\u043e\u0432\u043f\u0447\u0438\u043a \u043d\u0435 \u043f\u043e\u0441\u043e\u0440\u0442\u043e\u0432\u0430\u043d\u0438\u0439"}, //$NON-NLS-1$
            {TEXT_FDATEXT_NOT_SORTED,"\u0426\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a \u043e\u0437\u043d\u0430\u0447\u0430\u0454, \u0449\u043e \u0441\u0442\u043e\u0432\u043f\u0447\u0438\u043a \u043d\u0435 \u043f\u043e\u0441\u043e\u0440\u0442\u043e\u0432\u0430\u043d\u0438\u0439. \u0429\u043e\u0431 \u043f\u043e\u0441\u043e\u0440\u0442\u0443\u0432\u0430\u0442\u0438 \u0437\u0430 \u0437\u0440\u043e\u0441\u0442\u0430\u043d\u043d\u044f\u043c, \u043a\u043b\u0430\u0446\u043d\u0456\u0442\u044c \u0446\u0435\u0439 \u0437\u043d\u0430\u0447\u043e\u043a."}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_PREVIOUS,"\u041f\u043e\u043f\u0435\u0440\u0435\u0434\u043d\u044f \u0441\u0442\u043e\u0440\u0456\u043d\u043a\u0430"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_NEXT,"\u041d\u0430\u0441\u0442\u0443\u043f\u043d\u0430 \u0441\u0442\u043e\u0440\u0456\u043d\u043a\u0430"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_RADIO_ON,"\u0412\u0438\u0434\u0456\u043b\u0435\u043d\u043e"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_RADIO_OFF,"\u041d\u0435 \u0432\u0438\u0434\u0456\u043b\u0435\u043d\u043e"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_SELECT_ON,"\u0412\u0438\u0434\u0456\u043b\u0435\u043d\u043e"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_SELECT_OFF,"\u041d\u0435 \u0432\u0438\u0434\u0456\u043b\u0435\u043d\u043e"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_BOOLEAN_FALSE,"\u041d\u0435\u043f\u0440\u0430\u0432\u0434\u0430"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_BOOLEAN_TRUE,"\u0406\u0441\u0442\u0438\u043d\u0430"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_SELECT_ALL,"\u0412\u0438\u0434\u0456\u043b\u0438\u0442\u0438 \u0432\u0441\u0435"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_DESELECT_ALL,"\u0417\u043d\u044f\u0442\u0438 \u0432\u0441\u0435 \u0432\u0438\u0434\u0456\u043b\u0435\u043d\u043d\u044f"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_SHOW_FILTER_ROW,"\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u0438 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u044e\u0447\u0438\u0439 \u0440\u044f\u0434\u043e\u043a"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_HIDE_FILTER_ROW,"\u0421\u0445\u043e\u0432\u0430\u0442\u0438 \u0444\u0456\u043b\u044c\u0442\u0440\u0443\u044e\u0447\u0438\u0439 \u0440\u044f\u0434\u043e\u043a"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_APPLY_FILTER,"\u0424\u0456\u043b\u044c\u0442\u0440 \u043d\u0435 \u0437\u0430\u0434\u0456\u044f\u043d\u043e"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_UNAPPLY_FILTER,"\u0424\u0456\u043b\u044c\u0442\u0440 \u0437\u0430\u0434\u0456\u044f\u043d\u043e"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_RECYCLE_FILTER,"\u0424\u0456\u043b\u044c\u0442\u0440\u0443\u0432\u0430\u043d\u043d\u044f \u043f\u043e\u0442\u0440\u0456\u0431\u043d\u043e \u043f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0438"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_CLEAR_FILTERS,"\u041e\u0447\u0438\u0441\u0442\u0438\u0442\u0438 \u0432\u0441\u0456 \u0444\u0456\u043b\u044c\u0442\u0440\u0438"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_CLEAR_SORTS,"\u041e\u0447\u0438\u0441\u0442\u0438\u0442\u0438 \u0432\u0441\u0456 \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_EDIT_SORT,"\u0420\u0435\u0434\u0430\u0433\u0443\u0432\u0430\u0442\u0438 \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_SORT_ASCENDING,"\u041f\u043e\u0440\u044f\u0434\u043e\u043a \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f \u0437\u0430 \u0437\u0440\u043e\u0441\u0442\u0430\u043d\u043d\u044f\u043c - \u041a\u043b\u0430\u0446\u043d\u0456\u0442\u044c \u0434\u043b\u044f \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f \u0437\u0430 \u0441\u043f\u0430\u0434\u0430\u043d\u043d\u044f\u043c"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_SORT_DESCENDING,"\u041f\u043e\u0440\u044f\u0434\u043e\u043a \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f \u0437\u0430 \u0441\u043f\u0430\u0434\u0430\u043d\u043d\u044f\u043c - \u041a\u043b\u0430\u0446\u043d\u0456\u0442\u044c \u0434\u043b\u044f \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f \u0437\u0430 \u0437\u0440\u043e\u0441\u0442\u0430\u043d\u043d\u044f\u043c"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_NOT_SORTED,"\u041d\u0435 \u0432\u0456\u0434\u0441\u043e\u0440\u0442\u043e\u0432\u0430\u043d\u043e - \u041a\u043b\u0430\u0446\u043d\u0456\u0442\u044c \u0434\u043b\u044f \u0441\u043e\u0440\u0442\u0443\u0432\u0430\u043d\u043d\u044f \u0437\u0430 \u0437\u0440\u043e\u0441\u0442\u0430\u043d\u043d\u044f\u043c"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_COLLAPSE_TABLE,"\u0417\u0433\u043e\u0440\u043d\u0443\u0442\u0438 \u0442\u0430\u0431\u043b\u0438\u0446\u044e"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_EXPAND_TABLE,"\u0420\u043e\u0437\u0433\u043e\u0440\u043d\u0443\u0442\u0438 \u0442\u0430\u0431\u043b\u0438\u0446\u044e"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_SHOW_ACTIONBAR,"\u0420\u043e\u0437\u0431\u043b\u043e\u043a\u0443\u0432\u0430\u0442\u0438 \u0412\u043d\u0443\u0442\u0440\u0456\u0448\u043d\u044e \u041f\u0430\u043d\u0435\u043b\u044c \u041e\u043f\u0435\u0440\u0430\u0446\u0456\u0439"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_HIDE_ACTIONBAR,"\u0417\u0430\u0431\u043b\u043e\u043a\u0443\u0432\u0430\u0442\u0438 \u0412\u043d\u0443\u0442\u0440\u0456\u0448\u043d\u044e \u041f\u0430\u043d\u0435\u043b\u044c \u041e\u043f\u0435\u0440\u0430\u0446\u0456\u0439"}, //$NON-NLS-1$
            {ALT_TAG_IMAGE_CLOSE_ACTIONBAR,"\u0417\u0430\u043a\u0440\u0438\u0442\u0438 \u0412\u043d\u0443\u0442\u0440\u0456\u0448\u043d\u044e \u041f\u0430\u043d\u0435\u043b\u044c \u041e\u043f\u0435\u0440\u0430\u0446\u0456\u0439"}, //$NON-NLS-1$
            {"",""} //$NON-NLS-1$ $NON-NLS-2$
    };

}
