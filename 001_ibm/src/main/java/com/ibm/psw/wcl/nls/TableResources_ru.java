package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * NLS Resources for the Table component 
 */
public class TableResources_ru extends ListResourceBundle
{
	/**
	 * The bundle/resource name 
	 */
	public static final String BUNDLENAME="com.ibm.psw.wcl.nls.TableResources";

	/**
	 * TEXT_STATUS_TOTAL key
	 * English Default:
	 * <br> Total: {0} 
	 */
	public static final String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL";
	
	/**
	 * TEXT_STATUS_FILTERED key
	 * English Default:
	 * <br> Filtered: {0}
	 */
	public static final String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED";
	
	/**
	 * TEXT_STATUS_DISPLAYED key
	 * English Default:
	 * <br> Displayed: {0}
	 */
	public static final String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED";
	
	/**
	 * TEXT_STATUS_SELECTED key
	 * English Default:
	 * <br> Selected: {0}
	 */
	public static final String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED";
	
	/**
	 * Example usage with parameter {0} being the page #, and {1} being the total number of pages:
	 * TEXT_PAGE_COUNT key
	 * English Default:
	 * <br> Page {0} of {1}
	 */
	public static final String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT";
	
	/**
	 * TEXT_GO_BUTTON Key
	 * English Default:
	 * <br> Go
	 */
	public static final String TEXT_GO_BUTTON = "TEXT_GO_BUTTON";
   	
	/**
	 * TEXT_ACTIONS_GO_BUTTON key
	 * English Default:
	 * <br> Go
	 */
	public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";
    
	/**
	 * TEXT_OK_BUTTON Key
	 * English Default:
	 * <br>OK
	 */
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
   	
	/**
	 * TEXT_CANCEL_BUTTON Key
	 * English Default:
	 * <br>Cancel
	 */
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	
	/**
	 * Default table header for the row selection column
	 * TEXT_SELECTION_COLUMN_TITLE Key
	 * English Default:
	 * <br>Select
	 */	
	public static final String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE";
	
	/**
	 * TEXT_NO_FILTER Key:  used in subfilter popup
	 * English Default:
	 * <br>Filter*/
	public static final String TEXT_NO_FILTER = "TEXT_NO_FILTER";
	
	/**
	 * TEXT_STRINGFILTER_CONTAINS Key:   a dropdown choice in text as in "sort 1-st where value contains ______"
	 * English Default:
	 * <br>Contains*/
	public static final String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS";
	
	/**
	 * TEXT_STRINGFILTER_NOT_CONTAINED Key:   a dropdown choice
	 * English Default:
	 * <br>Does not contain*/
	public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED";
	
	/**
	 * TEXT_STRINGFILTER_STARTSWITH Key:  a dropdown choice 
	 * English Default:
	 * <br>Starts with*/
	public static final String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH";
	
	/**
	 * TEXT_STRINGFILTER_ENDSWITH Key:    a dropdown choice
	 * English Default:
	 * <br>Ends with */
	public static final String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH";
	/**
	 * TEXT_STRINGFILTER_MATCHCASE Key:  a checkbox
	 * English Default:
	 * <br>Match case */
	public static final String TEXT_STRINGFILTER_MATCHCASE = "TEXT_STRINGFILTER_MATCHCASE";
	
	/**
	 * TEXT_STRINGFILTER_MATCHES Key:  a dropdown choice in text as in "sort 1-st where value   ______   <text field>"
	 * English Default:
	 * <br>Matches */
	public static final String TEXT_STRINGFILTER_MATCHES = "TEXT_STRINGFILTER_MATCHES";
	
	/**
	 * TEXT_STRINGFILTER_IS_EMPTY Key:  a dropdown choice in text as in "sort 1-st where value   ______   <text field>"
	 * English Default:
	 * <br>Is empty*/
	public static final String TEXT_STRINGFILTER_IS_EMPTY = "TEXT_STRINGFILTER_IS_EMPTY";
	
	/**
	 * TEXT_STRINGFILTER_NOT_EMPTY Key:  a dropdown choice in text as in "sort 1-st where value   ______   <text field>"
	 * English Default:
	 * <br>Is not empty*/
	public static final String TEXT_STRINGFILTER_NOT_EMPTY = "TEXT_STRINGFILTER_NOT_EMPTY";
	
	/**
	 * DIRECTION how To Use: a column header in the filter configuration dialog containing the actual <text field) and "-" in the actual examples
	 * TEXT_STRINGFILTER_TEXT Key:  
	 * English Default:
	 * <br> Value*/
	public static final String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT";
	
	/**
	 * DIRECTION how To Use: a column header in the filter configuration dialog containing top level dropdown choices (like "MAtches" etc) in the example
	 * TEXT_STRINGFILTER_CONDITION Key:  
	 * English Default:
	 * <br>Condition*/
	public static final String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION";
	
	/**
	 * TEXT_SORTDIALOG_SORT0 Key:  the column header of the dropdown "sort 1-st"
	 * English Default:
	 * <br>1st Sort*/
	public static final String TEXT_SORTDIALOG_FIRSTSORT = "TEXT_SORTDIALOG_SORT0";
	
	/**
	 * TEXT_SORTDIALOG_SORT1 Key:  the column header of the dropdown "sort 2nd"
	 * English Default:
	 * <br>2nd Sort
	 * */
	public static final String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1";
	
	/**
	 * TEXT_SORTDIALOG_SORT2 Key:  the column header of the dropdown "sort 3rd"
	 * English Default:
	 * <br>3rd Sort
	 * */
	public static final String TEXT_SORTDIALOG_THIRDSORT = "TEXT_SORTDIALOG_SORT2";
	
	/**
	 * TEXT_SORTDIALOG_SORT3 Key:  the column header of the dropdown "sort 4th"
	 * English Default:
	 * <br>4th Sort
	 * */
	public static final String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3";
	/**
	 * TEXT_SORTDIALOG_SORT4 Key:    the column header of the dropdown "sort 5th"
	 * English Default:
	 * <br>5th Sort*/
	public static final String TEXT_SORTDIALOG_FIFTHSORT = "TEXT_SORTDIALOG_SORT4";
	
	/**
	 * TEXT_SORTDIALOG_ASCENDING Key:   a dropdown in the sort filter configuration dialog
	 * English Default:
	 * <br>Ascending*/
	public static final String TEXT_SORTDIALOG_ASCENDING = "TEXT_SORTDIALOG_ASCENDING";
	
	/**
	 * TEXT_SORTDIALOG_DESCENDING Key:   a dropdown in the sort filter configuration dialog
	 * English Default:
	 * <br>Descending*/
	public static final String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING";
	
	/**
	 * DIRECTIONS HOW TO USE:  text that parallels the label in the header of the filter sub-menu for boolean
	 * TEXT_BOOLEANFILTER_ITEMS Key:  
	 * English Default:
	 * <br>Items*/
	public static final String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS";
	
	/**
	 * DIRECTIONS HOW TO USE and EXAMPLE  show all elements that have been checked, as listed in a filter  sub-menu for Boolean
	 * TEXT_BOOLEANFILTER_TRUE Key:  
	 * English Default:
	 * <br>Checked items*/
	public static final String TEXT_BOOLEANFILTER_TRUE = "TEXT_BOOLEANFILTER_TRUE";
	
	/**
	 * DIRECTIONS HOW TO USE and EXAMPLE  show all elements that have not been checked, as listed in a filter sub-menu for Boolean
	 * TEXT_BOOLEANFILTER_FALSE Key:  
	 * English Default:
	 * <br> Unchecked items*/
	public static final String TEXT_BOOLEANFILTER_FALSE = "TEXT_BOOLEANFILTER_FALSE";
	
	/**
	 * DIRECTIONS HOW TO USE and EXAMPLE  show both all elements that have been checked and those that have not been checked
	 * TEXT_BOOLEANFILTER_EITHER Key:  
	 * English Default:
	 * <br>All items*/
	public static final String TEXT_BOOLEANFILTER_EITHER = "TEXT_BOOLEANFILTER_EITHER";
	
	/**
	 * DIRECTIONS HOW TO USE and EXAMPLE  explains what the elements that have been checked mean 
	 * TEXT_BOOLEANFILTER_TRUE_HEADER Key:  
	 * English Default:
	 * <br>Checked*/
	public static final String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER";
	
	/**
	 * TEXT_BOOLEANFILTER_FALSE_HEADER Key:   explains what the elements that have not been checked mean 
	 * English Default:
	 * <br>Unchecked*/
	public static final String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER";
	
	/**
	 * DIRECTIONS HOW TO USE:  text that parallels the label in the header of the filter sub-menu for numbers
	 * TEXT_NUMBERFILTER_CONDITION Key:  
	 * English Default:
	 * <br>Condition*/
	public static final String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return value of the number filter sub-menu
	 * TEXT_NUMBERFILTER_STARTNUMBER Key:  
	 * English Default:
	 * <br>Number*/
	public static final String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return value of the number filter sub-menu
	 * TEXT_NUMBERFILTER_ENDNUMBER Key:  
	 * English Default:
	 * <br>Number 2*/
	public static final String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return kind of the number filter sub-menu
	 * TEXT_NUMBERFILTER_ALL_NUMBERS Key:  
	 * English Default:
	 * <br>All numbers*/
	public static final String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return kind of the number filter sub-menu
	 * TEXT_NUMBERFILTER_LESS_THAN  Key:  
	 * English Default:
	 * <br>Numbers less than*/
	public static final String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return kind of the number filter sub-menu
	 * TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO Key:  
	 * English Default:
	 * <br>Numbers less than or equal to*/
	public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return kind of the number filter sub-menu
	 * TEXT_NUMBERFILTER_GREATER_THAN Key:  
	 * English Default:
	 * <br>Numbers greater than*/
	public static final String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return kind of the number filter sub-menu
	 * TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO Key:  
	 * English Default:
	 * <br>Numbers greater than or equal to*/
	public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return kind of the number filter sub-menu
	 * TEXT_NUMBERFILTER_EQUAL_TO Key:  
	 * English Default:
	 * <br>Numbers equal to*/
	public static final String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return kind of the number filter sub-menu
	 * TEXT_NUMBERFILTER_NOT_EQUAL_TO Key:  
	 * English Default:
	 * <br>Numbers not equal to*/
	public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return kind of the number filter sub-menu
	 * TEXT_NUMBERFILTER_BETWEEN Key:  
	 * English Default:
	 * <br>Numbers between*/
	public static final String TEXT_NUMBERFILTER_BETWEEN = "TEXT_NUMBERFILTER_BETWEEN";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return kind of the number filter sub-menu
	 * TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE Key:  
	 * English Default:
	 * <br>Numbers between and inclusive*/
	public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return kind of the date filter sub-menu
	 * TEXT_DATEFILTER_CONDITION Key:  
	 * English Default:
	 * <br>Condition*/
	public static final String TEXT_DATEFILTER_CONDITION = "TEXT_DATEFILTER_CONDITION";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return kind of the date filter sub-menu
	 * TEXT_DATEFILTER_STARTDATE Key:  
	 * English Default:
	 * <br>Date*/
	public static final String TEXT_DATEFILTER_STARTDATE = "TEXT_DATEFILTER_STARTDATE";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return kind of the date filter sub-menu
	 * TEXT_DATEFILTER_ENDDATE Key:  
	 * English Default:
	 * <br>Date 2*/
	public static final String TEXT_DATEFILTER_ENDDATE = "TEXT_DATEFILTER_ENDDATE";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return kind of the date filter sub-menu
	 * TEXT_DATEFILTER_STARTTIME Key:  
	 * English Default:
	 * <br>Time*/
	public static final String TEXT_DATEFILTER_STARTTIME = "TEXT_DATEFILTER_STARTTIME";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return kind of the date filter sub-menu
	 * TEXT_DATEFILTER_ENDTIME Key:  
	 * English Default:
	 * <br>Time 2*/
	public static final String TEXT_DATEFILTER_ENDTIME = "TEXT_DATEFILTER_ENDTIME";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return kind of the date filter sub-menu
	 * TEXT_DATEFILTER_ALL_DATES Key:  
	 * English Default:
	 * <br>All dates*/
	public static final String TEXT_DATEFILTER_ALL_DATES = "TEXT_DATEFILTER_ALL_DATES";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return kind of the date filter sub-menu
	 * TEXT_DATEFILTER_BEFORE Key:  
	 * English Default:
	 * <br>Dates before*/
	public static final String TEXT_DATEFILTER_BEFORE = "TEXT_DATEFILTER_BEFORE";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return kind of the date filter sub-menu
	 * TEXT_DATEFILTER_AFTER Key:  
	 * English Default:
	 * <br>Dates after*/
	public static final String TEXT_DATEFILTER_AFTER = "TEXT_DATEFILTER_AFTER";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return kind of the date filter sub-menu
	 * TEXT_DATEFILTER_BETWEEN Key:  
	 * English Default:
	 * <br>Dates between*/
	public static final String TEXT_DATEFILTER_BETWEEN = "TEXT_DATEFILTER_BETWEEN";
	
	/**
	 * DIRECTIONS HOW TO USE:  text describing the return kind of the select filter sub-menu
	 * TEXT_SELECTFILTER_ITEM Key:  
	 * English Default:
	 * <br>Item*/
	public static final String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM";
	
	/**
	 * TEXT_TABLE_ACTIONS_LABEL Key:    label that appears in the table actions dropdown menu
	 * English Default:
	 * <br>--- Table actions ---*/
	public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL";
	
	/**
     * HTML label for select action on table status actions
	 * TEXT_TABLE_ACTIONS_SELECT_LABEL Key: 
	 * English Default:
	 * <br>--- Select actions ---*/
	public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL";

	/**
	 * TEXT_STATUSINFOFILTER_ITEMS Key:   parallels the label in the header of the filter sub-menu for the status information (like "Items" in other examples)
	 * English Default:
	 * <br>Items*/
	public static final String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS";
	
	/**
	 * Used as hidden title on a prompt so screen reader knows it's a select
	 * TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL Key: 
	 * English Default:
	 * <br>Select actions*/
	public static final String TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL = "TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL";

	/**
	 *Hidden text to associate with the page entry field
	 * TEXT_PAGE_ENTRY_HIDDEN_LABEL Key:  
	 * English Default:
	 * <br>Page number*/
	public static final String TEXT_PAGE_ENTRY_HIDDEN_LABEL = "TEXT_PAGE_ENTRY_HIDDEN_LABEL";

	/**
     * FDA  Text information
	 The instructions on the page:  "This is a list of actions that can be performed on the table. To perform an action, select the action, and then click the Go button."
	 * TEXT_FDATEXT_ACTIONS Key:   
	 * English Default:
	 * <br>This is a list of actions that can be performed on the table. To perform an action, select the action, and then click the Go button.*/
	public static final String TEXT_FDATEXT_ACTIONS = "TEXT_FDATEXT_ACTIONS";
	
	/**
	 * FDA  Title information used for dropdowns as an accessible prefix 
	 * TEXT_FDATITLE_ACTIONS Key:   
	 * English Default:
	 * <br> List of actions*/
	public static final String TEXT_FDATITLE_ACTIONS = "TEXT_FDATITLE_ACTIONS";
	
	/**
     * FDA  Text information
	 * TEXT_FDATEXT_ACTIONS_GO_BUTTON Key:   
	 * English Default:
	 * <br>Click this button to perform the action you selected on the Actions menu.*/
	public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";
	
	/**
	 * FDA  Title information used generally as the accessible aspect of a UI item
	 * TEXT_FDATITLE_ACTIONS_GO_BUTTON Key:   
	 * English Default:
	 * <br>Go button*/
	public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";
	
	/**
     * FDA  Text information
	 * TEXT_FDATEXT_OK_BUTTON Key:   
	 * English Default:
	 * <br> Click this button to enter your data, save, and close the window.*/
	public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
	
	/**
	 * FDA  Title information 
	 * TEXT_FDATITLE_OK_BUTTON Key:   
	 * English Default:
	 * <br> OK button*/
	public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
	
	/**
     * FDA  Text information
	 * TEXT_FDATEXT_CANCEL_BUTTON Key:   
	 * English Default:
	 * <br> Click this button to close the window without entering or saving data.*/
	public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
	
	/**
	 * FDA  Title information 
	 * TEXT_FDATITLE_CANCEL_BUTTON Key:   
	 * English Default:
	 * <br> Cancel button*/
	public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_CANCEL_BUTTON";
	
	/**
     * FDA  Text information  for the stringFilter
	 * TEXT_FDATEXT_STRINGFILTER_MATCHCASE Key:   
	 * English Default:
	 * <br>If you mark this field, the filter applied by using the condition applied matches a value by using a case-sensitive character setting*/
	public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE";
	
	/**
	 * FDA Title Information  FOR the stringFilter
	 * TEXT_FDATITLE_STRINGFILTER_MATCHCASE Key:   
	 * English Default:
	 * <br>Match case*/
	public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";
	
	/**
     * FDA  Text information  for the stringFilter
	 * TEXT_FDATEXT_STRINGFILTER_TEXT Key:   
	 * English Default:
	 * <br>Type a text value in this field that contains the letters, numbers, or other characters to be used when the filter is applied to a table column.*/
	public static final String TEXT_FDATEXT_STRINGFILTER_TEXT = "TEXT_FDATEXT_STRINGFILTER_TEXT";
	
	/**
	 * FDA Title Information  FOR the stringFilter
	 * TEXT_FDATITLE_STRINGFILTER_TEXT Key:   
	 * English Default:
	 * <br>Value*/
	public static final String TEXT_FDATITLE_STRINGFILTER_TEXT = "TEXT_FDATITLE_STRINGFILTER_TEXT";
	
	/**
     * FDA  Text information  for the stringFilter
	 * TEXT_FDATEXT_STRINGFILTER_CONDITION Key:   
	 * English Default:
	 * <br>Filter the data in a table column by using the following criteria: match, does not contain, equal to, not equal to, all dates, dates after, or dates between.  The criteria are qualified by using the values that you configure in the field under the Value heading.   The configurable value may be text, numbers, or a date.  For example, for data filtered by using contains criteria and BU123 as the configuration value, you can specify BU123 to show only BU and BU123.*/
	public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION";
	
	/**
	 * FDA Title Information  FOR the stringFilter
	 * TEXT_FDATITLE_STRINGFILTER_CONDITION Key:   
	 * English Default:
	 * <br>Condition*/
	public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION = "TEXT_FDATITLE_STRINGFILTER_CONDITION";
	
	/**
     * FDA  Text information  for the sortDialog
	 * TEXT_FDATEXT_SORTDIALOG_FIRSTSORT Key:   
	 * English Default:
	 * <br>Select the first column in which the data is used as the basis for sorting.*/
	public static final String TEXT_FDATEXT_SORTDIALOG_FIRSTSORT = "TEXT_FDATEXT_SORTDIALOG_SORT0";
	
	/**
	 * FDA Title Information  FOR the sortDialog
	 * TEXT_FDATITLE_SORTDIALOG_FIRSTSORT Key:   
	 * English Default:
	 * <br>1st sort*/
	public static final String TEXT_FDATITLE_SORTDIALOG_FIRSTSORT = "TEXT_FDATITLE_SORTDIALOG_SORT0";
	
	/**
     * FDA  Text information  for the sortDialog
	 * TEXT_FDATEXT_SORTDIALOG_SECONDSORT Key:   
	 * English Default:
	 * <br>Select this field if you want to sort on multiple columns.  After the list is sorted by the data in the column that you specify in the field for 1st sort, it is further sorted by the data in each of the additional columns.*/
	public static final String TEXT_FDATEXT_SORTDIALOG_SECONDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT1";
	
	/**
	 * FDA Title Information  FOR the sortDialog
	 * TEXT_FDATITLE_SORTDIALOG_SECONDSORT Key:   
	 * English Default:
	 * <br>2nd sort*/
	public static final String TEXT_FDATITLE_SORTDIALOG_SECONDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT1";
	
	/**
     * FDA  Text information  for the sortDialog
	 * TEXT_FDATEXT_SORTDIALOG_THIRDSORT Key:   
	 * English Default:
	 * <br>Select this field if you want to sort on multiple columns.  After the list is sorted by the data in the column that you specify in the field for 1st sort, it is further sorted by the data in each of the additional columns.*/
	public static final String TEXT_FDATEXT_SORTDIALOG_THIRDSORT = "TEXT_FDATEXT_SORTDIALOG_SORT2";
	
	/**
	 * FDA Title Information  FOR the sortDialog
	 * TEXT_FDATITLE_SORTDIALOG_THIRDSORT Key:   
	 * English Default:
	 * <br>3rd sort*/
	public static final String TEXT_FDATITLE_SORTDIALOG_THIRDSORT = "TEXT_FDATITLE_SORTDIALOG_SORT2";
	
	/**
     * FDA  Text information  for the sortDialog
	 * TEXT_FDATEXT_SORTDIALOG_FOURTHSORT Key:   
	 * English Default:
	 * <br>Select this field if you want to sort on multiple columns.  After the list is sorted by the data in the column that you specify in the field for 1st sort, it is further sorted by the data in each of the additional columns.*/
	public static final String TEXT_FDATEXT_SORTDIALOG_FOURTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT3";
	
	/**
	 * FDA Title Information  FOR the sortDialog
	 * TEXT_FDATITLE_SORTDIALOG_FOURTHSORT Key:   
	 * English Default:
	 * <br>4th sort*/
	public static final String TEXT_FDATITLE_SORTDIALOG_FOURTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT3";
	
	/**
     * FDA  Text information  for the sortDialog
	 * TEXT_FDATEXT_SORTDIALOG_FIFTHSORT Key:   
	 * English Default:
	 * <br> Select this field if you want to sort on multiple columns.  After the list is sorted by the data in the column that you specify in the field for 1st sort, it is further sorted by the data in each of the additional columns.*/
	public static final String TEXT_FDATEXT_SORTDIALOG_FIFTHSORT = "TEXT_FDATEXT_SORTDIALOG_SORT4";
	
	/**
	 * FDA Title Information  FOR the sortDialog
	 * TEXT_FDATITLE_SORTDIALOG_FIFTHSORT Key:   
	 * English Default:
	 * <br>5th sort*/
	public static final String TEXT_FDATITLE_SORTDIALOG_FIFTHSORT = "TEXT_FDATITLE_SORTDIALOG_SORT4";
	
	/**
	 * FDA Title Information  FOR the sortDialog
	 * TEXT_FDATITLE_SORTDIALOG_SORTORDER Key:   
	 * English Default:
	 * <br>Sort order*/
	public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER = "TEXT_FDATITLE_SORTDIALOG_SORTORDER";
		
	/**
     * FDA  Text information  for the sortDialog
	 * TEXT_FDATEXT_SORTDIALOG_SORTORDER Key:   
	 * English Default:
	 * <br>Set the sort order to ascending (from 1 to 9 or from A to Z) or descending (from 9 to 1 or from Z to A)*/
	public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";

	/**
	 * FDA  Title information  for the booleanFilter
	 * TEXT_FDATITLE_BOOLEANFILTER_ITEMS Key:   
	 * English Default:
	 * <br>Items*/
	public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";
	
	/**
     * FDA  Text information  for the booleanFilter
	 * TEXT_FDATEXT_BOOLEANFILTER_ITEMS Key:   
	 * English Default:
	 * <br>Use this field to filter the data in a column so that selected items, cleared items, or either are displayed.   In addition to checked and unchecked items, either indicates that this filter is not applied to any of the data in the table.*/
	public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";
	
	/**
	 * FDA  Title information  for the selectFilter
	 * TEXT_FDATITLE_SELECTFILTER_ITEM Key:   
	 * English Default:
	 * <br>Item*/
	public static final String TEXT_FDATITLE_SELECTFILTER_ITEM = "TEXT_FDATITLE_SELECTFILTER_ITEM";
	
	/**
     * FDA  Text information  for the selectFilter
	 * TEXT_FDATEXT_SELECTFILTER_ITEM Key:   
	 * English Default:
	 * <br>Filter the data in a column to show one item of a drop-down list.*/
	public static final String TEXT_FDATEXT_SELECTFILTER_ITEM = "TEXT_FDATEXT_SELECTFILTER_ITEM";
	
	/**
	 * FDA  Title information  for the number filter
	 * TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER Key:   
	 * English Default:
	 * <br>Number*/
	public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";
	
	/**
     * FDA  Text information  for the number filter
	 * TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER Key:   
	 * English Default:
	 * <br>Type the number to be used as the configuration value when the filter is applied to column data.*/
	public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
	
	/**
	 * FDA  Title information  for the number filter
	 * TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER Key:   
	 * English Default:
	 * <br>Number 2*/
	public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";
	
	/**
     * FDA  Text information  for the number filter
	 * TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER Key:   
	 * English Default:
	 * <br>If the number filter condition is configured to specify that only data between a range of values  is displayed, enter the upper range value in this field.*/
	public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
	
	/**
	 * FDA  Title information  for the number filter
	 * TEXT_FDATITLE_NUMBERFILTER_CONDITION Key:   
	 * English Default:
	 * <br>Condition*/
	public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";
	
	/**
     * FDA  Text information  for the number filter
	 * TEXT_FDATEXT_NUMBERFILTER_CONDITION Key:   
	 * English Default:
	 * <br> Filter the data in a column so that all numbers, numbers less than a specified value, numbers greater than a specified value, numbers equal to or not equal to a specified value, or numbers within a range are displayed.   If you select an option other than all numbers, the Number field or fields appear.   For example, you can show only data between the range of 5 and 10.*/
	public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";
	
	/**
	 * FDA  Title information  for the date  filter
	 * TEXT_FDATITLE_DATEFILTER_STARTDATE Key:   
	 * English Default:
	 * <br>Date*/
	public static final String TEXT_FDATITLE_DATEFILTER_STARTDATE = "TEXT_FDATITLE_DATEFILTER_STARTDATE";
	
	/**
     * FDA  Text information  for the date  filter
	 * TEXT_FDATEXT_DATEFILTER_STARTDATE Key:   
	 * English Default:
	 * <br>Type the date to be used as the configuration value when the filter is applied to the data column of the table.  If you need help, click the calendar icon.*/
	public static final String TEXT_FDATEXT_DATEFILTER_STARTDATE = "TEXT_FDATEXT_DATEFILTER_STARTDATE";
	
	/**
	 * FDA  Title information  for the date  filter
	 * TEXT_FDATITLE_DATEFILTER_ENDDATE Key:   
	 * English Default:
	 * <br>Date 2*/
	public static final String TEXT_FDATITLE_DATEFILTER_ENDDATE = "TEXT_FDATITLE_DATEFILTER_ENDDATE";
	
	/**
     * FDA  Text information  for the date  filter
	 * TEXT_FDATEXT_DATEFILTER_ENDDATE Key:   
	 * English Default:
	 * <br>Type the date to be used as the configuration value when the filter is applied to the data column of the table.  If you need help, click the calendar icon.*/
	public static final String TEXT_FDATEXT_DATEFILTER_ENDDATE = "TEXT_FDATEXT_DATEFILTER_ENDDATE";
	
	/**
	 * FDA  Title information  for the date  filter
	 * TEXT_FDATITLE_DATEFILTER_STARTTIME Key:   
	 * English Default:
	 * <br>Time*/
	public static final String TEXT_FDATITLE_DATEFILTER_STARTTIME = "TEXT_FDATITLE_DATEFILTER_STARTTIME";
	
	/**
     * FDA  Text information  for the date  filter
	 * TEXT_FDATEXT_DATEFILTER_STARTTIME Key:   
	 * English Default:
	 * <br>Type the time to be used as the configuration value when the filter is applied to the data column of the table.  If you need help, click the clock icon.*/
	public static final String TEXT_FDATEXT_DATEFILTER_STARTTIME = "TEXT_FDATEXT_DATEFILTER_STARTTIME";
	
	/**
	 * FDA  Title information  for the date  filter
	 * TEXT_FDATITLE_DATEFILTER_ENDTIME Key:   
	 * English Default:
	 * <br>Time 2*/
	public static final String TEXT_FDATITLE_DATEFILTER_ENDTIME = "TEXT_FDATITLE_DATEFILTER_ENDTIME";
	
	/**
     * FDA  Text information  for the date  filter
	 * TEXT_FDATEXT_DATEFILTER_ENDTIME Key:   
	 * English Default:
	 * <br>Type the time to be used as the configuration value when the filter is applied to the data column of the table.  If you need help, click the clock icon.*/
	public static final String TEXT_FDATEXT_DATEFILTER_ENDTIME = "TEXT_FDATEXT_DATEFILTER_ENDTIME";
	
	/**
	 * FDA  Title information  for the date  filter
	 * TEXT_FDATITLE_DATEFILTER_CONDITION Key:   
	 * English Default:
	 * <br>Condition*/
	public static final String TEXT_FDATITLE_DATEFILTER_CONDITION = "TEXT_FDATITLE_DATEFILTER_CONDITION";
	
	/**
     * FDA  Text information  for the date  filter
	 * TEXT_FDATEXT_DATEFILTER_CONDITION Key:   
	 * English Default:
	 * <br>Filter the data in a table column by using all dates, dates before or after a specified date, or dates within a range of dates.   For example, you can use this filter to specify that only data collected between July 1 and July 3 be displayed.*/
	public static final String TEXT_FDATEXT_DATEFILTER_CONDITION = "TEXT_FDATEXT_DATEFILTER_CONDITION";

	/**
	 * FDA  Title information 
	 * TEXT_FDATITLE_PREVIOUS Key:   
	 * English Default:
	 * <br>Previous page*/
	public static final String TEXT_FDATITLE_PREVIOUS = "TEXT_FDATITLE_PREVIOUS";
	
	/**
     * FDA  Text information
	 * TEXT_FDATEXT_PREVIOUS Key:   
	 * English Default:
	 * <br> Click this icon to view the table data for the previous set of items that are displayed in the table.*/
	public static final String TEXT_FDATEXT_PREVIOUS = "TEXT_FDATEXT_PREVIOUS";
	
	/**
	 * FDA  Title information for page entry 
	 * TEXT_FDATITLE_PAGE_ENTRY Key:   
	 * English Default:
	 * <br> Page*/
	public static final String TEXT_FDATITLE_PAGE_ENTRY = "TEXT_FDATITLE_PAGE_ENTRY";
	
	/**
	 * FDA  Text information for page entry
	 * TEXT_FDATEXT_PAGE_ENTRY Key:   
	 * English Default:
	 * <br> If you want to go to a specific page of table data, type the page number in this field and then click Go */
	public static final String TEXT_FDATEXT_PAGE_ENTRY = "TEXT_FDATEXT_PAGE_ENTRY";
	
	/**
	 * FDA Title Information  FOR Go button
	 * TEXT_FDATITLE_PAGE_GO_BUTTON Key:   
	 * English Default:
	 * <br>Go button*/
	public static final String TEXT_FDATITLE_PAGE_GO_BUTTON = "TEXT_FDATITLE_PAGE_GO_BUTTON";
	
	/**
     * FDA  Text information 
	 * TEXT_FDATEXT_PAGE_GO_BUTTON Key:   
	 * English Default:
	 * <br>Click this button to go to the table data page, the number of which you typed in the previous field.*/
	public static final String TEXT_FDATEXT_PAGE_GO_BUTTON = "TEXT_FDATEXT_PAGE_GO_BUTTON";
	
	/**
	 * FDA  Title information  
	 * TEXT_FDATITLE_NEXT Key:   
	 * English Default:
	 * <br>Next page*/
	public static final String TEXT_FDATITLE_NEXT = "TEXT_FDATITLE_NEXT";
	
	/**
     * FDA  Text information
	 * TEXT_FDATEXT_NEXT Key:   
	 * English Default:
	 * <br> Click this icon to view the table data for the next set of items that are displayed in the table.*/
	public static final String TEXT_FDATEXT_NEXT = "TEXT_FDATEXT_NEXT";
	
	/**
	 * FDA  Title information  for the ToolbarTableSelectSingle 
	 * TEXT_FDATITLE_SINGLE_SELECTION Key:   
	 * English Default:
	 * <br>Radio button for single selection*/
	public static final String TEXT_FDATITLE_SINGLE_SELECTION = "TEXT_FDATITLE_SINGLE_SELECTION";
	
	/**
     * FDA  Text information  for the ToolbarTableSelectSingle 
	 * TEXT_FDATEXT_SINGLE_SELECTION Key:   
	 * English Default:
	 * <br>Click the radio button to select an item.  Only one item can be selected.*/
	public static final String TEXT_FDATEXT_SINGLE_SELECTION = "TEXT_FDATEXT_SINGLE_SELECTION";
	
	/**
	 * FDA  Title information  for the ToolbarTableSelectAllNone 
	 * TEXT_FDATITLE_MULTIPLE_SELECTION Key:   
	 * English Default:
	 * <br>Toggle switch for multiple selection*/
	public static final String TEXT_FDATITLE_MULTIPLE_SELECTION = "TEXT_FDATITLE_MULTIPLE_SELECTION";
	
	/**
     * FDA  Text information  for the ToolbarTableSelectAllNone 
	 * TEXT_FDATEXT_MULTIPLE_SELECTION Key:   
	 * English Default:
	 * <br> Mark the toggle switch to select the item. You can mark more than one toggle switch.*/
	public static final String TEXT_FDATEXT_MULTIPLE_SELECTION = "TEXT_FDATEXT_MULTIPLE_SELECTION";
	
	/**
	 * FDA  Title information  for the ToolbarTableSelectAllNone 
	 * TEXT_FDATITLE_SELECT_ALL Key:   
	 * English Default:
	 * <br>Select all*/
	public static final String TEXT_FDATITLE_SELECT_ALL = "TEXT_FDATITLE_SELECT_ALL";
	
	/**
     * FDA  Text information  for the ToolbarTableSelectAllNone 
	 * TEXT_FDATEXT_SELECT_ALL Key:   
	 * English Default:
	 * <br>Click this checkbox to select all elements of the table.*/
	public static final String TEXT_FDATEXT_SELECT_ALL = "TEXT_FDATEXT_SELECT_ALL";
	
	/**
	 * FDA  Title information  for the ToolbarTableSelectAllNone 
	 * TEXT_FDATITLE_DESELECT_ALL Key:   
	 * English Default:
	 * <br>De-select all*/
	public static final String TEXT_FDATITLE_DESELECT_ALL = "TEXT_FDATITLE_DESELECT_ALL";
	
	/**
     * FDA  Text information  for the ToolbarTableSelectAllNone 
	 * TEXT_FDATEXT_DESELECT_ALL Key:   
	 * English Default:
	 * <br>Click this checkbox to de-select all elements of the table.*/
	public static final String TEXT_FDATEXT_DESELECT_ALL = "TEXT_FDATEXT_DESELECT_ALL";
	
	/**
	 * FDA  Title information  for the filterRow 
	 * TEXT_FDATITLE_SHOW_FILTER_ROW Key:   
	 * English Default:
	 * <br>Show filter row*/
	public static final String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW";
	
	/**
     * FDA  Text information  for the filterRow 
	 * TEXT_FDATEXT_SHOW_FILTER_ROW Key:   
	 * English Default:
	 * <br> Click this button to view the additional row in the table that you use to filter the table data.  Filter fields are shown below their corresponding columns. Initially, these filter fields are blank (indicated by the default link text, Filter).*/
	public static final String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW";
	
	/**
	 * FDA  Title information  for the filterRow 
	 * TEXT_FDATITLE_HIDE_FILTER_ROW Key:   
	 * English Default:
	 * <br>Hide filter row*/
	public static final String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW";
	
	/**
     * FDA  Text information  for the filterRow 
	 * TEXT_FDATEXT_HIDE_FILTER_ROW Key:   
	 * English Default:
	 * <br> Click this button to delete the table row that you use to filter the table data.*/
	public static final String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW";
	
	/**
	 * FDA  Title information for editFilter 
	 * TEXT_FDATITLE_EDIT_FILTER Key:   
	 * English Default:
	 * <br>Change filter*/
	public static final String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER";
	
	/**
     * FDA  Text information for the editFilter 
	 * TEXT_FDATEXT_EDIT_FILTER Key:   
	 * English Default:
	 * <br>The filters for a column appear beneath the column heading. The initial setting for these filters, shown when no filter has been configured, is filter.  Click filter to configure the filter for that column.*/
	public static final String TEXT_FDATEXT_EDIT_FILTER = "TEXT_FDATEXT_EDIT_FILTER";
	
	/**
	 * FDA  Title information for the cleanFilter icon
	 * TEXT_FDATITLE_APPLY_FILTER Key:   
	 * English Default:
	 * <br>Filter not applied*/
	public static final String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER";
	
	/**
     * FDA  Text information for the cleanFilter icon
	 * TEXT_FDATEXT_APPLY_FILTER Key:   
	 * English Default:
	 * <br>The inactive state indicates that a filter is configured, but that it is not currently applied. To activate the filter, click this button.*/
	public static final String TEXT_FDATEXT_APPLY_FILTER = "TEXT_FDATEXT_APPLY_FILTER";

	/**
	 * FDA  Title information for the applyFilter icon
	 * TEXT_FDATITLE_UNAPPLY_FILTER Key:   
	 * English Default:
	 * <br>Filter applied*/
	public static final String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER";
	
	/**
     * FDA  Text information for the applyFilter icon
	 * TEXT_FDATEXT_UNAPPLY_FILTER Key:   
	 * English Default:
	 * <br>The active state indicates that a filter is configured and that it is applied to the column. A filter configuration is the definition of the elements of a list that are to be displayed.  To deactivate the filter, click this button to display all the elements in the list.*/
	public static final String TEXT_FDATEXT_UNAPPLY_FILTER = "TEXT_FDATEXT_UNAPPLY_FILTER";
	
	/**
	 * FDA  Title information  for the RecycleFilter
	 * TEXT_FDATITLE_RECYCLE_FILTER Key:   
	 * English Default:
	 * <br>Reapply the filter*/
	public static final String TEXT_FDATITLE_RECYCLE_FILTER = "TEXT_FDATITLE_RECYCLE_FILTER";
	
	/**
     * FDA  Text information  for the RecycleFilter
	 * TEXT_FDATEXT_RECYCLE_FILTER Key:   
	 * English Default:
	 * <br>The data in this column has been updated and the filter needs to be reapplied. Click this button to reapply the filter to the content of this table column.*/
	public static final String TEXT_FDATEXT_RECYCLE_FILTER = "TEXT_FDATEXT_RECYCLE_FILTER";
	
	/**
	 * FDA  Title information  for the clearFilters button
	 * TEXT_FDATITLE_CLEAR_FILTERS Key:   
	 * English Default:
	 * <br>Remove all filters*/
	public static final String TEXT_FDATITLE_CLEAR_FILTERS = "TEXT_FDATITLE_CLEAR_FILTERS";
	
	/**
     * FDA  Text information  for the clearFilters button
	 * TEXT_FDATEXT_CLEAR_FILTERS Key:   
	 * English Default:
	 * <br>Click this button to clear the content of any filters in the table. All filters are reset to the initial state, shown as the default text filter.*/
	public static final String TEXT_FDATEXT_CLEAR_FILTERS = "TEXT_FDATEXT_CLEAR_FILTERS";
	
	/**
	 * FDA  Title information  for the clearSorts button
	 * TEXT_FDATITLE_CLEAR_SORTS Key:   
	 * English Default:
	 * <br>Remove all sorts*/
	public static final String TEXT_FDATITLE_CLEAR_SORTS = "TEXT_FDATITLE_CLEAR_SORTS";
	
	/**
     * FDA  Text information  for the clearSorts button
	 * TEXT_FDATEXT_CLEAR_SORTS Key:   
	 * English Default:
	 * <br>Click this button to cancel the sorting on all columns in the table.*/
	public static final String TEXT_FDATEXT_CLEAR_SORTS = "TEXT_FDATEXT_CLEAR_SORTS";
	
	/**
	 * FDA  Title information  for the editSort button
	 * TEXT_FDATITLE_EDIT_SORT Key:   
	 * English Default:
	 * <br>Change sort*/
	public static final String TEXT_FDATITLE_EDIT_SORT = "TEXT_FDATITLE_EDIT_SORT";
	
	/**
     * FDA  Text information for the editSort button
	 * TEXT_FDATEXT_EDIT_SORT Key:   
	 * English Default:
	 * <br>Click this button to change the sort criteria for columns in the table.*/
	public static final String TEXT_FDATEXT_EDIT_SORT = "TEXT_FDATEXT_EDIT_SORT";
	
	/**
	 * FDA  Title information for the collapseTable button
	 * TEXT_FDATITLE_COLLAPSE_TABLE Key:   
	 * English Default:
	 * <br>Roll up table*/
	public static final String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE";
	
	/**
     * FDA  Text information for the collapseTable button
	 * TEXT_FDATEXT_COLLAPSE_TABLE Key:   
	 * English Default:
	 * <br>Click this button to hide the table data. The column headings and any added rows (where the sort and filter information is shown) will remain in their previously specified state.*/
	public static final String TEXT_FDATEXT_COLLAPSE_TABLE = "TEXT_FDATEXT_COLLAPSE_TABLE";
	
	/**
	 * FDA  Title information for the expandTable button
	 * TEXT_FDATITLE_EXPAND_TABLE Key:   
	 * English Default:
	 * <br>Roll out the table*/
	public static final String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE";
	
	/**
     * FDA  Text information for the expandTable button
	 * TEXT_FDATEXT_EXPAND_TABLE Key:   
	 * English Default:
	 * <br>Click this button to show the table data.*/
	public static final String TEXT_FDATEXT_EXPAND_TABLE = "TEXT_FDATEXT_EXPAND_TABLE";
		
	/**
	 * FDA  Title information for the showActionBar button
	 * TEXT_FDATITLE_SHOW_ACTION_BAR Key:   
	 * English Default:
	 * <br>Enable inline action bar*/
    public static final String TEXT_FDATITLE_SHOW_ACTION_BAR ="TEXT_FDATITLE_SHOW_ACTION_BAR";
	
	/**
     * FDA  Text information for the showActionBar button
	 * TEXT_FDATEXT_SHOW_ACTION_BAR Key:   
	 * English Default:
	 * <br>Click this button to activate the table's inline action bar.*/
	public static final String TEXT_FDATEXT_SHOW_ACTION_BAR ="TEXT_FDATEXT_SHOW_ACTION_BAR";
	
	/**
	 * FDA  Title information for the hideActionBar button
	 * TEXT_FDATITLE_HIDE_ACTION_BAR Key:   
	 * English Default:
	 * <br>Disable inline action bar*/
	public static final String TEXT_FDATITLE_HIDE_ACTION_BAR = "TEXT_FDATITLE_HIDE_ACTION_BAR";
	
	/**
     * FDA  Text information for the hideActionBar button
	 * TEXT_FDATEXT_HIDE_ACTION_BAR Key:   
	 * English Default:
	 * <br>Click this button to deactivate the table's inline action bar.*/
	public static final String TEXT_FDATEXT_HIDE_ACTION_BAR = "TEXT_FDATEXT_HIDE_ACTION_BAR";
	
	/**
	 * FDA  Title information for the closeActionBar button
	 * TEXT_FDATITLE_CLOSE_ACTION_BAR Key:   
	 * English Default:
	 * <br>Close inline action bar*/
	public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR ="TEXT_FDATITLE_CLOSE_ACTION_BAR";
	
	/**
     * FDA  Text information for the closeActionBar button
	 * TEXT_FDATEXT_CLOSE_ACTION_BAR Key:   
	 * English Default:
	 * <br>Click this button to close the table's inline action bar.*/
	public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR ="TEXT_FDATEXT_CLOSE_ACTION_BAR";
	
	/**
	 * Title for ascendingSort icon
	 * TEXT_FDATITLE_ASCENDING_SORT Key:   
	 * English Default:
	 * <br>Column is sorted in ascending order*/
	public static final String TEXT_FDATITLE_ASCENDING_SORT ="TEXT_FDATITLE_ASCENDING_SORT";

	/**
     * text description for ascendingSort icon
	 * TEXT_FDATEXT_ASCENDING_SORT Key:   
	 * English Default:
	 * <br>This icon indicates that the column data has been sorted in ascending order. To sort the column data in descending order, click this icon.*/
	public static final String TEXT_FDATEXT_ASCENDING_SORT ="TEXT_FDATEXT_ASCENDING_SORT";
	
	/**
	 * Title for descendingSort icon
	 * TEXT_FDATITLE_DESCENDING_SORT Key:   
	 * English Default:
	 * <br>Column is sorted in descending order*/
	public static final String TEXT_FDATITLE_DESCENDING_SORT ="TEXT_FDATITLE_DESCENDING_SORT"; 
	
	/**
     * text description for descendingSort icon
	 * TEXT_FDATEXT_DESCENDING_SORT Key:   
	 * English Default:
	 * <br>This icon indicates that the column data has been sorted in descending order. To sort the column data in ascending order, click this icon.*/ 
	public static final String TEXT_FDATEXT_DESCENDING_SORT ="TEXT_FDATEXT_DESCENDING_SORT"; 
	
	/**
	 * Title for notSorted icon
	 * TEXT_FDATITLE_NOT_SORTED Key:   
	 * English Default:
	 * <br>Column is not sorted*/
	public static final String TEXT_FDATITLE_NOT_SORTED ="TEXT_FDATITLE_NOT_SORTED"; 
	
	/**
     * text description for notSorted icon
	 * TEXT_FDATEXT_NOT_SORTED Key:   
	 * English Default:
	 * <br>This icon indicates that the column data has not been sorted. To sort the column data in ascending order, click this icon.*/
	public static final String TEXT_FDATEXT_NOT_SORTED ="TEXT_FDATEXT_NOT_SORTED";
	
	/**
	 * Title for the configureColumns button
	 * TEXT_FDATITLE_CONFIGURE_COLUMNS Key:   
	 * English Default:
	 * <br>Configure columns*/
	public static final String TEXT_FDATITLE_CONFIGURE_COLUMNS = "TEXT_FDATITLE_CONFIGURE_COLUMNS";
	
	/**
     * text description for the configureColumns button
	 * TEXT_FDATEXT_CONFIGURE_COLUMNS Key:   
	 * English Default:
	 * <br>Click this button to configure the table's columns.*/
	public static final String TEXT_FDATEXT_CONFIGURE_COLUMNS = "TEXT_FDATEXT_CONFIGURE_COLUMNS";

	/**
	 * ALT_TAG_IMAGE_PREVIOUS Key
	 * English Default:
	 * <br>Previous Page
	 */
	public static final String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS";
	
	/**
	 * ALT_TAG_IMAGE_NEXT Key
	 * English Default:
	 * <br>Next Page
	 */
	public static final String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT";
	
	/**
	 * ALT_TAG_IMAGE_RADIO_ON Key
	 * English Default:
	 * <br>Selected
	 */
	public static final String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON";
	
	/**
	 * ALT_TAG_IMAGE_RADIO_OFF Key
	 * English Default:
	 * <br>Not selected
	 */
	public static final String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF";
	
	/**
	 * ALT_TAG_IMAGE_SELECT_ON Key
	 * English Default:
	 * <br>Selected
	 */
	public static final String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON";
	
	/**
	 * ALT_TAG_IMAGE_SELECT_OFF Key
	 * English Default:
	 * <br>Not selected
	 */
	public static final String ALT_TAG_IMAGE_SELECT_OFF = "ALT_TAG_IMAGE_SELECT_OFF";
	
	/**
	 * ALT_TAG_IMAGE_BOOLEAN_FALSE Key
	 * English Default:
	 * <br>False
	 */
	public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE = "ALT_TAG_IMAGE_BOOLEAN_FALSE";
	
	/**
	 * ALT_TAG_IMAGE_BOOLEAN_TRUE Key
	 * English Default:
	 * <br>True
	 */
	public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE = "ALT_TAG_IMAGE_BOOLEAN_TRUE";
	
	/**
	 * ALT_TAG_IMAGE_SELECT_ALL Key
	 * English Default:
	 * <br>Select all
	 */
	public static final String ALT_TAG_IMAGE_SELECT_ALL = "ALT_TAG_IMAGE_SELECT_ALL";
	
	/**
	 * ALT_TAG_IMAGE_DESELECT_ALL Key
	 * English Default:
	 * <br>Deselect all
	 */
	public static final String ALT_TAG_IMAGE_DESELECT_ALL = "ALT_TAG_IMAGE_DESELECT_ALL";
	
	/**
	 * ALT_TAG_IMAGE_SHOW_FILTER_ROW Key
	 * English Default:
	 * <br>Show filter row
	 */
	public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
	
	/**
	 * ALT_TAG_IMAGE_HIDE_FILTER_ROW Key
	 * English Default:
	 * <br>Hide filter row
	 */
	public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
	
	/**
	 * ALT_TAG_IMAGE_APPLY_FILTER Key
	 * English Default:
	 * <br>Filter not applied
	 */
	public static final String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER";
	
	/**
	 * ALT_TAG_IMAGE_UNAPPLY_FILTER Key
	 * English Default:
	 * <br>Filter applied
	 */
	public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER = "ALT_TAG_IMAGE_UNAPPLY_FILTER";
	
	/**
	 * ALT_TAG_IMAGE_RECYCLE_FILTER Key
	 * English Default:
	 * <br>Filter needs to be reapplied
	 */
	public static final String ALT_TAG_IMAGE_RECYCLE_FILTER = "ALT_TAG_IMAGE_RECYCLE_FILTER";

	/**
	 * ALT_TAG_IMAGE_CLEAR_FILTERS Key
	 * English Default:
	 * <br>Clear all filters
	 */
	public static final String ALT_TAG_IMAGE_CLEAR_FILTERS = "ALT_TAG_IMAGE_CLEAR_FILTERS";

    /**
     * ALT_TAG_IMAGE_CLEAR_SORTS Key
     * English Default:
     * <br>Show clear sorts button
     */
    public static final String ALT_TAG_IMAGE_CLEAR_SORTS = "ALT_TAG_IMAGE_CLEAR_SORTS";
    
    /**
     * ALT_TAG_IMAGE_EDIT_SORT Key
     * English Default:
     * <br>Show edit sort button
     */
    public static final String ALT_TAG_IMAGE_EDIT_SORT = "ALT_TAG_IMAGE_EDIT_SORT";

    /**
	 * ALT_TAG_IMAGE_SORT_ASCENDING Key
	 * English Default:
	 * <br>Sorted in ascending order; click here to sort in descending order
	 */
	public static final String ALT_TAG_IMAGE_SORT_ASCENDING = "ALT_TAG_IMAGE_SORT_ASCENDING";
	
	/**
	 * ALT_TAG_IMAGE_SORT_DESCENDING Key
	 * English Default:
	 * <br>Sorted in descending order; click here to sort in ascending order
	 */
	public static final String ALT_TAG_IMAGE_SORT_DESCENDING = "ALT_TAG_IMAGE_SORT_DESCENDING";
	
	/**
	 * ALT_TAG_IMAGE_NOT_SORTED Key
	 * English Default:
	 * <br>Not sorted; click here to sort in ascending order
	 */
	public static final String ALT_TAG_IMAGE_NOT_SORTED = "ALT_TAG_IMAGE_NOT_SORTED";

    /**
     * ALT_TAG_IMAGE_COLLAPSE_TABLE Key
     * English Default:
     * <br>Roll up the table
     */
    public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE = "ALT_TAG_IMAGE_COLLAPSE_TABLE";
    
    /**
     * ALT_TAG_IMAGE_EXPAND_TABLE Key
     * English Default:
     * <br>Roll out the table
     */
    public static final String ALT_TAG_IMAGE_EXPAND_TABLE = "ALT_TAG_IMAGE_EXPAND_TABLE";

    /**
     * ALT_TAG_IMAGE_SHOW_ACTIONBAR Key
     * English Default:
     * <br>Enable inline action bar
     */
    public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
    
    /**
     * ALT_TAG_IMAGE_HIDE_ACTIONBAR Key
     * English Default:
     * <br>Disable inline action bar
     */
    public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
    
    /**
     * ALT_TAG_IMAGE_CLOSE_ACTIONBAR Key
     * English Default:
     * <br>Close inline action bar
     */
    public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";

	
	/**
     * ALT_TAG_IMAGE_CONFIGURE_COLUMNS Key
     * English Default:
     * <br>Configure columns
     */
    public static final String ALT_TAG_IMAGE_CONFIGURE_COLUMNS = "ALT_TAG_IMAGE_CONFIGURE_COLUMNS";
    
	/**
	 * Get the Object[][] contents for this bundle
	 * @return Object[][] : The contents for this bundle
	 */
	public Object[][] getContents(){
		// Hands back the shared static table itself rather than a copy. ListResourceBundle reads
		// these key/value pairs into its own lookup table and answers getString and getObject
		// calls from there.
		return contents_;
	}

	/**
	 *  The contents
	 */
	private static final Object [][] contents_ = {			
			{TEXT_STATUS_TOTAL," Всего: {0}"},
			{TEXT_STATUS_FILTERED, " Отфильтровано: {0}"},
			{TEXT_STATUS_DISPLAYED," Показано: {0}"},
			{TEXT_STATUS_SELECTED, " Выбрано: {0}"},
			{TEXT_PAGE_COUNT,"Страница {0} из {1}"},
			{TEXT_GO_BUTTON,"Перейти"},
			{TEXT_ACTIONS_GO_BUTTON,"Перейти"},
			{TEXT_OK_BUTTON,"ОК"},
			{TEXT_CANCEL_BUTTON, "Отмена"},
			{TEXT_SELECTION_COLUMN_TITLE,"Выбрать"},
			{TEXT_NO_FILTER, "Фильтр"},					
			{TEXT_STRINGFILTER_CONTAINS, "Содержит"},
			{TEXT_STRINGFILTER_NOT_CONTAINED, "Не содержит"}, 
			{TEXT_STRINGFILTER_STARTSWITH, "Начинается на"},
			{TEXT_STRINGFILTER_ENDSWITH, "Заканчивается на"},
			{TEXT_STRINGFILTER_MATCHCASE, "С учетом регистра"},
			{TEXT_STRINGFILTER_MATCHES, "Совпадает с"},
			{TEXT_STRINGFILTER_IS_EMPTY, "Пустой"},
			{TEXT_STRINGFILTER_NOT_EMPTY, "Не пустой"},			
			{TEXT_STRINGFILTER_TEXT, "Текст"},
			{TEXT_STRINGFILTER_CONDITION, "Условие"},
			{TEXT_SORTDIALOG_FIRSTSORT,"1-ая сортировка"},
			{TEXT_SORTDIALOG_SECONDSORT,"2-ая сортировка"},
			{TEXT_SORTDIALOG_THIRDSORT,"3-ья сортировка"},
			{TEXT_SORTDIALOG_FOURTHSORT,"4-ая сортировка"},
			{TEXT_SORTDIALOG_FIFTHSORT,"5-ая сортировка"},
			{TEXT_SORTDIALOG_ASCENDING,"По возрастанию"},
			{TEXT_SORTDIALOG_DESCENDING,"По убыванию"},			
			{TEXT_BOOLEANFILTER_ITEMS,"Элементы"},
			{TEXT_BOOLEANFILTER_TRUE,"Помеченные элементы"},
			{TEXT_BOOLEANFILTER_FALSE,"Непомеченные элементы"},
			{TEXT_BOOLEANFILTER_EITHER,"Все элементы"},
			{TEXT_BOOLEANFILTER_TRUE_HEADER,"Помеченные"},
			{TEXT_BOOLEANFILTER_FALSE_HEADER,"Непомеченные"},			
			{TEXT_NUMBERFILTER_CONDITION,"Условие"},
			{TEXT_NUMBERFILTER_STARTNUMBER,"Число"},
			{TEXT_NUMBERFILTER_ENDNUMBER,"Номер 2"},
			{TEXT_NUMBERFILTER_ALL_NUMBERS,"Все номера"},
			{TEXT_NUMBERFILTER_LESS_THAN,"Номера меньше"},
			{TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO,"Номера меньше или равные"},
			{TEXT_NUMBERFILTER_GREATER_THAN,"Номера больше"},
			{TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO,"Номера больше или равные"},
			{TEXT_NUMBERFILTER_EQUAL_TO,"Номера, равные"},
			{TEXT_NUMBERFILTER_NOT_EQUAL_TO,"Номера, не равные"},
			{TEXT_NUMBERFILTER_BETWEEN,"Номера между"},
			{TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE,"Номера между и включая"},
			{TEXT_DATEFILTER_CONDITION,"Условие"},
			{TEXT_DATEFILTER_STARTDATE,"Дата"},
			{TEXT_DATEFILTER_ENDDATE,"Дата 2"},
			{TEXT_DATEFILTER_STARTTIME,"Время"},
			{TEXT_DATEFILTER_ENDTIME,"Время 2"},
			{TEXT_DATEFILTER_ALL_DATES,"Все даты"},
			{TEXT_DATEFILTER_BEFORE,"Даты до"},
			{TEXT_DATEFILTER_AFTER,"Даты после"},
			{TEXT_DATEFILTER_BETWEEN,"Даты между"},		
			{TEXT_SELECTFILTER_ITEM, "Элемент"},
			{TEXT_TABLE_ACTIONS_LABEL,"--- Действия таблицы ---"},
			{TEXT_TABLE_ACTIONS_SELECT_LABEL,"--- Выбор действий ---"},
			{TEXT_STATUSINFOFILTER_ITEMS,"Элементы"},
			{TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL,"Действия таблицы"},
			{TEXT_PAGE_ENTRY_HIDDEN_LABEL,"Номер страницы"},
			
			/////////////////////////////////   FDA 
		
			{TEXT_FDATITLE_ACTIONS, "Список действий"},
			{TEXT_FDATEXT_ACTIONS, "Это - список действий. Выбрав действие, щелкните по кнопке Перейти"},
			{TEXT_FDATITLE_ACTIONS_GO_BUTTON, "Кнопка Перейти"},
			{TEXT_FDATEXT_ACTIONS_GO_BUTTON, "Щелкните по этой кнопке, чтобы выполнить действие, выбранное в выпадающем списке."},
			{TEXT_FDATITLE_OK_BUTTON, "Кнопка ОК"},
			{TEXT_FDATEXT_OK_BUTTON, "Щелкните по этой кнопке, чтобы ввести данные, сохранить их и закрыть окно."},
			{TEXT_FDATITLE_CANCEL_BUTTON, "Кнопка Отмена"},
			{TEXT_FDATEXT_CANCEL_BUTTON, "Щелкните по этой кнопке, чтобы закрыть окно; данные не будут введены или сохранены."},
	
			{TEXT_FDATITLE_STRINGFILTER_MATCHCASE, "С учетом регистра"},
			{TEXT_FDATEXT_STRINGFILTER_MATCHCASE, "Если это поле помечено, фильтр будет применяться с учетом регистра символа."},
		
			{TEXT_FDATITLE_STRINGFILTER_TEXT, "Текст"},
			{TEXT_FDATEXT_STRINGFILTER_TEXT, "Введите текст, цифры или другие символы, которые будут использованы при применении фильтра к содержимому столбца таблицы."},

			{TEXT_FDATITLE_STRINGFILTER_CONDITION, "Условие"},
			{TEXT_FDATEXT_STRINGFILTER_CONDITION, "Содержимое столбца таблицы можно отфильтровать на основе следующих критериев: данные содержат, не содержат, начинаются или заканчиваются текстом, цифрами или другими символами, которые вы ввели в предыдущее поле. Например,можно показать только фамилии, начинающиеся на букву 'а'."},

			{TEXT_FDATITLE_SORTDIALOG_FIRSTSORT, "1-ая сортировка"},
			{TEXT_FDATEXT_SORTDIALOG_FIRSTSORT, "Выберите первый столбец, в котором содержатся данные, используемые как основа для сортировки."},

			{TEXT_FDATITLE_SORTDIALOG_SECONDSORT, "2-ая сортировка"},
			{TEXT_FDATEXT_SORTDIALOG_SECONDSORT, "Выберите это поле, если вы хотите использовать в качестве основы для сортировки несколько столбцов. После того, как список будет отсортирован в соответствии с данными столбца, который задан в поле 1-ая сортировка, он будет последовательно отсортирован в соответствии с данными из дополнительных столбцов."},

			{TEXT_FDATITLE_SORTDIALOG_THIRDSORT, "3-ья сортировка"},
			{TEXT_FDATEXT_SORTDIALOG_THIRDSORT, "Выберите это поле, если вы хотите использовать в качестве основы для сортировки несколько столбцов. После того, как список будет отсортирован в соответствии с данными столбца, который задан в поле 1-ая сортировка, он будет последовательно отсортирован в соответствии с данными из дополнительных столбцов."},

			{TEXT_FDATITLE_SORTDIALOG_FOURTHSORT, "4-ая сортировка"},
			{TEXT_FDATEXT_SORTDIALOG_FOURTHSORT, "Выберите это поле, если вы хотите использовать в качестве основы для сортировки несколько столбцов. После того, как список будет отсортирован в соответствии с данными столбца, который задан в поле 1-ая сортировка, он будет последовательно отсортирован в соответствии с данными из дополнительных столбцов."},

			{TEXT_FDATITLE_SORTDIALOG_FIFTHSORT, "5-ая сортировка"},
			{TEXT_FDATEXT_SORTDIALOG_FIFTHSORT, "Выберите это поле, если вы хотите использовать в качестве основы для сортировки несколько столбцов. После того, как список будет отсортирован в соответствии с данными столбца, который задан в поле 1-ая сортировка, он будет последовательно отсортирован в соответствии с данными из дополнительных столбцов."},

			{TEXT_FDATITLE_SORTDIALOG_SORTORDER, "Порядок сортировки"},
			{TEXT_FDATEXT_SORTDIALOG_SORTORDER, "Выберите порядок сортировки. Можно выбрать либо По убыванию, либо По возрастанию."},

			{TEXT_FDATITLE_BOOLEANFILTER_ITEMS, "Элементы"},
			{TEXT_FDATEXT_BOOLEANFILTER_ITEMS, "Отфильтровать содержимое данного столбца так, что будут показаны либо выбранные, либо не выбранные элементы. Можно выбрать также Все элементы, но при этом фильтр не будет применен ни к каким данным таблицы."},
			
			{TEXT_FDATITLE_SELECTFILTER_ITEM, "Элемент"},
			{TEXT_FDATEXT_SELECTFILTER_ITEM, "Отфильтровать содержимое данного столбца так, что будет показан один из элементов выпадающего списка."},

			{TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER, "Число"},
			{TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER, "Введите номер, который нужно использовать при применении фильтра к содержимому столбца таблицы."},

			{TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER, "Номер 2"},
			{TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER, "Введите номер, который нужно использовать при применении фильтра к содержимому столбца таблицы."},

			{TEXT_FDATITLE_NUMBERFILTER_CONDITION, "Условие"},
			{TEXT_FDATEXT_NUMBERFILTER_CONDITION, "Содержимое столбца таблицы можно отфильтровать так, что будут показаны все номера, или только номера меньшие, большие, равные или не равные заданному значению, или находящиеся в диапазоне заданных значений.  Например, можно показать только номера в диапазоне от 1 до 5."},

			{TEXT_FDATITLE_DATEFILTER_STARTDATE, "Дата"},
			{TEXT_FDATEXT_DATEFILTER_STARTDATE, "Введите дату, которую нужно использовать при применении фильтра к содержимому столбца таблицы.  Если вам нужна помощь, щелкните по значку календаря."},

			{TEXT_FDATITLE_DATEFILTER_ENDDATE, "Дата 2"},
			{TEXT_FDATEXT_DATEFILTER_ENDDATE, "Введите дату, которую нужно использовать при применении фильтра к содержимому столбца таблицы.  Если вам нужна помощь, щелкните по значку календаря."},

			{TEXT_FDATITLE_DATEFILTER_STARTTIME, "Время"},
			{TEXT_FDATEXT_DATEFILTER_STARTTIME, "Введите время, которое нужно использовать при применении фильтра к содержимому столбца таблицы.  Если вам нужна помощь, щелкните по значку часов."},

			{TEXT_FDATITLE_DATEFILTER_ENDTIME, "Время 2"},
			{TEXT_FDATEXT_DATEFILTER_ENDTIME, "Введите время, которое нужно использовать при применении фильтра к содержимому столбца таблицы.  Если вам нужна помощь, щелкните по значку часов."},

			{TEXT_FDATITLE_DATEFILTER_CONDITION, "Условие"},
			{TEXT_FDATEXT_DATEFILTER_CONDITION, "Содержимое столбца таблицы можно отфильтровать с использованием всех дат, дат до или после определенной даты или диапазона дат.  Например, можно показать только данные, полученные между 1 июля и 3 июля."},

			{TEXT_FDATITLE_PREVIOUS, "Предыдущая страница"},
			{TEXT_FDATEXT_PREVIOUS, "Щелкните по этому значку, чтобы просмотреть содержимое таблицы для предыдущего набора элементов, показанных в таблице."},

			{TEXT_FDATITLE_PAGE_ENTRY, "Страница"},
			{TEXT_FDATEXT_PAGE_ENTRY, "Если вы хотите перейти на определенную страницу данных таблицы, введите в это поле номер страницы. После этого нажмите кнопку Перейти."},

			{TEXT_FDATITLE_PAGE_GO_BUTTON, "Кнопка Перейти"},
			{TEXT_FDATEXT_PAGE_GO_BUTTON, "Щелкните по этой кнопке, чтобы перейти на страницу данных таблицы, номер которой вы ввели в предыдущее поле."},

			{TEXT_FDATITLE_NEXT, "Следующая страница"},
			{TEXT_FDATEXT_NEXT, "Щелкните по этому значку, чтобы просмотреть содержимое таблицы для следующего набора элементов, показанных в таблице."},

			{TEXT_FDATITLE_SINGLE_SELECTION, "Радиокнопка для одного выбора"},
			{TEXT_FDATEXT_SINGLE_SELECTION, "Щелкните по радиокнопке, чтоб выбрать элемент.  Можно выбрать только один элемент."},

			{TEXT_FDATITLE_MULTIPLE_SELECTION, "Переключатель для множественного выбора"},
			{TEXT_FDATEXT_MULTIPLE_SELECTION, "Пометьте переключатель, чтобы выбрать элемент. Можно пометить несколько переключателей."},

			{TEXT_FDATITLE_SELECT_ALL, "Выбрать все"},
			{TEXT_FDATEXT_SELECT_ALL, "Щелкните по этому значку, чтобы выбрать все элементы таблицы."},

			{TEXT_FDATITLE_DESELECT_ALL, "Отменить все"},
			{TEXT_FDATEXT_DESELECT_ALL, "Щелкните по этому значку, чтобы отменить выбор всех элементов таблицы."},

			{TEXT_FDATITLE_SHOW_FILTER_ROW, "Показать строку фильтра"},
            {TEXT_FDATEXT_SHOW_FILTER_ROW, "Щелкните по этому значку, чтобы добавить строку таблицы, при помощи которой можно отфильтровать содержимое таблицы. Фильтры показаны под заголовками соответствующих столбцов. Изначально эти фильтры пусты (на это указывает ссылка \"Фильтр\")."},

			{TEXT_FDATITLE_HIDE_FILTER_ROW, "Спрятать строку фильтра"},
			{TEXT_FDATEXT_HIDE_FILTER_ROW, "Щелкните по этому значку, чтобы удалить строку таблицы, при помощи которой можно отфильтровать содержимое таблицы. Фильтры показаны под заголовками соответствующих столбцов. Изначально эти фильтры пусты (на это указывает ссылка \"Фильтр\")."},

			{TEXT_FDATITLE_EDIT_FILTER, "Изменить содержимое фильтра"},
			{TEXT_FDATEXT_EDIT_FILTER, "Фильтры, заданные для столбца, показаны под заголовком столбца. Исходное значение для этих фильтров - \"Фильтр\". Щелкните по фильтру, чтобы задать содержимое фильтра для данного столбца."},

			{TEXT_FDATITLE_APPLY_FILTER, "Фильтр отключен"},
			{TEXT_FDATEXT_APPLY_FILTER, "Этот значок указывает, что фильтр неактивен; это значит, что фильтр задан, но в настоящий момент не применяется. Чтобы активировать фильтр, щелкните по этому значку."},

			{TEXT_FDATITLE_UNAPPLY_FILTER, "Фильтр включен"},
			{TEXT_FDATEXT_UNAPPLY_FILTER, "Этот значок указывает, что фильтр активен. Фильтр - это определенное представление элементов списка. Чтобы деактивировать фильтр, щелкните по этому значку."},

			{TEXT_FDATITLE_RECYCLE_FILTER, "Повторно применить фильтр"},
			{TEXT_FDATEXT_RECYCLE_FILTER, "Данные в этом столбце были обновлены, и к ним нужно повторно применить фильтр. Щелкните по этому значку, чтобы повторно применить фильтр к содержимому этого столбца таблицы."},

            {TEXT_FDATITLE_CLEAR_FILTERS, "Очистить все фильтры"},
			{TEXT_FDATEXT_CLEAR_FILTERS, "Щелкните по этому значку, чтобы удалить содержимое всех фильтров. Все фильтры будут возвращены в исходное состояние - \"Фильтр\"."},

            {TEXT_FDATITLE_CLEAR_SORTS, "Отменить все сортировки"},
			{TEXT_FDATEXT_CLEAR_SORTS, "Щелкните по этому значку, чтобы отменить сортировку для всех столбцов таблицы."},

			{TEXT_FDATITLE_EDIT_SORT, "Изменить сортировку"},
			{TEXT_FDATEXT_EDIT_SORT, "Щелкните по этому значку, чтобы изменить критерии сортировки столбцов таблицы."},

			{TEXT_FDATITLE_COLLAPSE_TABLE, "Свернуть таблицу"},
			{TEXT_FDATEXT_COLLAPSE_TABLE, "Щелкните по этому значку, чтобы спрятать содержимое таблицы. Заголовки столбцов, а также все строки таблицы, в которых показана информация сортировки и фильтров, будут по прежнему видны."},

			{TEXT_FDATITLE_EXPAND_TABLE, "Развернуть таблицу"},
			{TEXT_FDATEXT_EXPAND_TABLE, "Щелкните по этому значку, чтобы показать содержимое таблицы."},

            {TEXT_FDATITLE_SHOW_ACTION_BAR, "Включить встроенную панель действий"},
            {TEXT_FDATEXT_SHOW_ACTION_BAR, "Щелкните по этому значку, чтобы включить в таблице встроенную панель действий."},

			{TEXT_FDATITLE_HIDE_ACTION_BAR, "Отключить встроенную панель действий"},
			{TEXT_FDATEXT_HIDE_ACTION_BAR, "Щелкните по этому значку, чтобы отключить в таблице встроенную панель действий."},
			
			{TEXT_FDATITLE_ASCENDING_SORT, "Столбец отсортирован в порядке возрастания"},
			{TEXT_FDATEXT_ASCENDING_SORT, "Этот значок указывает, что данный столбец отсортирован в порядке возрастания. Чтобы отсортировать столбец в порядке убывания, щелкните по этому значку."},

			{TEXT_FDATITLE_DESCENDING_SORT, "Столбец отсортирован в порядке убывания"},
			{TEXT_FDATEXT_DESCENDING_SORT, "Этот значок указывает, что данный столбец отсортирован в порядке убывания. Чтобы отсортировать столбец в порядке возрастания, щелкните по этому значку."},

			{TEXT_FDATITLE_NOT_SORTED, "Столбец не отсортирован."},
			{TEXT_FDATEXT_NOT_SORTED, "Этот значок указывает, что данный столбец не отсортирован. Чтобы отсортировать столбец в порядке возрастания, щелкните по этому значку."},			
			
			{TEXT_FDATITLE_CONFIGURE_COLUMNS, "Сконфигурировать столбцы"},
			{TEXT_FDATEXT_CONFIGURE_COLUMNS, "Щелкните по этому значку, чтобы сконфигурировать столбцы таблицы."},
			

////////////////////////////////ALT_TAG BLOCK

			{ALT_TAG_IMAGE_PREVIOUS, "Предыдущая страница"},
			{ALT_TAG_IMAGE_NEXT, "Следующая страница"},
			{ALT_TAG_IMAGE_RADIO_ON, "Выбрано"},
			{ALT_TAG_IMAGE_RADIO_OFF, "Не выбрано"},
			{ALT_TAG_IMAGE_SELECT_ON, "Выбрано"},
			{ALT_TAG_IMAGE_SELECT_OFF, "Не выбрано"},
			{ALT_TAG_IMAGE_BOOLEAN_FALSE, "False"},
			{ALT_TAG_IMAGE_BOOLEAN_TRUE, "True"},
			{ALT_TAG_IMAGE_SELECT_ALL, "Выбрать все"},
			{ALT_TAG_IMAGE_DESELECT_ALL, "Отменить все"},
			{ALT_TAG_IMAGE_SHOW_FILTER_ROW, "Показать строку фильтра"},
			{ALT_TAG_IMAGE_HIDE_FILTER_ROW, "Спрятать строку фильтра"},
			{ALT_TAG_IMAGE_APPLY_FILTER, "Фильтр не активен"},
			{ALT_TAG_IMAGE_UNAPPLY_FILTER, "Фильтр активен"},
			{ALT_TAG_IMAGE_RECYCLE_FILTER, "Фильтр нужно применить повторно"},
			{ALT_TAG_IMAGE_CLEAR_FILTERS, "Очистить все фильтры"},
            {ALT_TAG_IMAGE_CLEAR_SORTS, "Отменить все сортировки"},
            {ALT_TAG_IMAGE_EDIT_SORT, "Изменить сортировку"},
			{ALT_TAG_IMAGE_SORT_ASCENDING, "Отсортировано по возрастанию; щелкните здесь, чтобы отсортировать по убыванию"},
			{ALT_TAG_IMAGE_SORT_DESCENDING, "Отсортировано по убыванию; щелкните здесь, чтобы отсортировать по возрастанию"},
			{ALT_TAG_IMAGE_NOT_SORTED, "Не отсортировано; щелкните здесь, чтобы отсортировать по возрастанию"},
            {ALT_TAG_IMAGE_COLLAPSE_TABLE, "Свернуть таблицу"},
            {ALT_TAG_IMAGE_EXPAND_TABLE, "Развернуть таблицу"},
            {ALT_TAG_IMAGE_SHOW_ACTIONBAR, "Включить встроенную панель действий"},
            {ALT_TAG_IMAGE_HIDE_ACTIONBAR, "Отключить встроенную панель действий"},
            {ALT_TAG_IMAGE_CLOSE_ACTIONBAR, "Закрыть встроенную панель действий"},
			{ALT_TAG_IMAGE_CONFIGURE_COLUMNS, "Сконфигурировать столбцы"},
			//should always leave this end tag		
			{"","" }
	};
}
