/*
 * Supplies the Simplified Chinese (zh_CN) strings for a table's status line, paging, filter and
 * sort dialogs, action lists, control help and image alternate text, as a
 * java.util.ListResourceBundle. Each public constant holds a lookup key, and getContents hands the
 * resource loader the contents_ array of key/value pairs, from which ResourceBundle.getString
 * answers lookups. The class keeps no mutable state: it holds only constants and one static array
 * built when the class is initialized. Keys fall into groups: plain labels, FDATITLE/FDATEXT pairs
 * giving a short title and a longer explanation for one control, and ALT_TAG_IMAGE entries for
 * image alternate text. Several help sentences quote other entries' labels, so those strings have
 * to change together.
 */
package com.ibm.psw.wcl.nls;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the locale suffix _zh_CN to the base name,
 * so the package and class name must stay as they are for Simplified Chinese lookups to reach it.
 * ListResourceBundle builds handleGetObject and getKeys on top of getContents.
 */
public class TableResources_zh_CN extends ListResourceBundle
{
	
	/**
	 * Base name to pass to ResourceBundle.getBundle: it is this class's fully qualified name
	 * without the _zh_CN suffix, so asking with locale zh_CN selects this class, while other
	 * locales make the loader look for names carrying their own suffixes.
	 */
	public static final String BUNDLENAME = "com.ibm.psw.wcl.nls.TableResources";
	
	
	/**
	 * Every constant below is a key, not display text: the value stored against it in contents_ is
	 * what a lookup returns. This key's zh_CN value starts with a space and holds one {0} slot in
	 * java.text.MessageFormat pattern syntax for the total count, so it needs formatting with that
	 * count before display.
	 */
	public static final String TEXT_STATUS_TOTAL = "TEXT_STATUS_TOTAL";
	
	/**
	 * Same shape as the total: a leading space, a label ending in a full-width colon, and one {0}
	 * slot for the count; the displayed and selected keys that follow are built the same way.
	 */
	public static final String TEXT_STATUS_FILTERED = "TEXT_STATUS_FILTERED";	
	
	public static final String TEXT_STATUS_DISPLAYED = "TEXT_STATUS_DISPLAYED";
	
	public static final String TEXT_STATUS_SELECTED = "TEXT_STATUS_SELECTED";
	
	/**
	 * Takes two arguments: {0} sits after 第 and {1} inside the parenthesised 共 … 页. With arguments
	 * 2 and 7 the pattern reads 第 2 页（共 7 页）, page 2 of 7, so the caller's argument order must be
	 * page first and total second.
	 */
	public static final String TEXT_PAGE_COUNT = "TEXT_PAGE_COUNT";	
	
	/**
	 * Two different go buttons exist: this key's value 跳转 (jump) is the label quoted by the
	 * page-entry help texts, while TEXT_ACTIONS_GO_BUTTON below gives 执行 (run) for the actions
	 * list.
	 */
	public static final String TEXT_GO_BUTTON = "TEXT_GO_BUTTON";
	
	/**
	 * Its value 执行 is quoted inside TEXT_FDATEXT_ACTIONS and TEXT_FDATITLE_ACTIONS_GO_BUTTON, so a
	 * new wording here should be mirrored there to keep the help matching the button.
	 */
	public static final String TEXT_ACTIONS_GO_BUTTON = "TEXT_ACTIONS_GO_BUTTON";

	/**
	 * 确定 and 取消 are the OK and Cancel labels; their help entries describe OK as entering and
	 * saving data before closing the window, and Cancel as leaving without saving.
	 */
	public static final String TEXT_OK_BUTTON = "TEXT_OK_BUTTON";
	
	public static final String TEXT_CANCEL_BUTTON = "TEXT_CANCEL_BUTTON";
	
	public static final String TEXT_SELECTION_COLUMN_TITLE = "TEXT_SELECTION_COLUMN_TITLE";
	
	/**
	 * Value 过滤器 is the text a filter shows before it is set. The help texts for SHOW_FILTER_ROW,
	 * HIDE_FILTER_ROW, EDIT_FILTER and CLEAR_FILTERS quote the same word as the filters' initial
	 * state, so these entries move together.
	 */
	public static final String TEXT_NO_FILTER = "TEXT_NO_FILTER";
	
	/**
	 * TEXT_STRINGFILTER_CONDITION, TEXT_NUMBERFILTER_CONDITION and TEXT_DATEFILTER_CONDITION are
	 * three distinct key strings that all map to 条件 in this bundle; keeping them separate lets one
	 * filter's wording change without touching the others.
	 */
	public static final String TEXT_STRINGFILTER_TEXT = "TEXT_STRINGFILTER_TEXT";
	
	public static final String TEXT_STRINGFILTER_CONDITION = "TEXT_STRINGFILTER_CONDITION";
	
	/**
	 * The string condition keys map to short phrases: 包含 contains, 不包含 does not contain, 开始自
	 * starts with, 结束于 ends with, 匹配 matches, 为空 is empty and 不为空 is not empty.
	 */
	public static final String TEXT_STRINGFILTER_CONTAINS = "TEXT_STRINGFILTER_CONTAINS";
	
	public static final String TEXT_STRINGFILTER_NOT_CONTAINED = "TEXT_STRINGFILTER_NOT_CONTAINED";
	
	public static final String TEXT_STRINGFILTER_STARTSWITH = "TEXT_STRINGFILTER_STARTSWITH";
	
	public static final String TEXT_STRINGFILTER_ENDSWITH = "TEXT_STRINGFILTER_ENDSWITH";
	
	/**
	 * Check-box label 匹配大小写, match case; TEXT_FDATITLE_STRINGFILTER_MATCHCASE repeats the same
	 * words as the title of its help entry, whose text says checking the box makes the match
	 * case-sensitive.
	 */
	public static final String TEXT_STRINGFILTER_MATCHCASE = "TEXT_STRINGFILTER_MATCHCASE";
	
	public static final String TEXT_STRINGFILTER_MATCHES = "TEXT_STRINGFILTER_MATCHES";
	
	public static final String TEXT_STRINGFILTER_IS_EMPTY = "TEXT_STRINGFILTER_IS_EMPTY";
	
	public static final String TEXT_STRINGFILTER_NOT_EMPTY = "TEXT_STRINGFILTER_NOT_EMPTY";
	
	public static final String TEXT_NUMBERFILTER_CONDITION = "TEXT_NUMBERFILTER_CONDITION";
	
	/**
	 * StartNumber and EndNumber are the two operand fields, labelled 数字 and 数字 2. The two between
	 * conditions below speak of both (这两者, the two), while the other comparisons speak of one (此数,
	 * this number).
	 */
	public static final String TEXT_NUMBERFILTER_STARTNUMBER = "TEXT_NUMBERFILTER_STARTNUMBER";
	
	public static final String TEXT_NUMBERFILTER_ENDNUMBER = "TEXT_NUMBERFILTER_ENDNUMBER";
	
	public static final String TEXT_NUMBERFILTER_ALL_NUMBERS = "TEXT_NUMBERFILTER_ALL_NUMBERS";
	
	public static final String TEXT_NUMBERFILTER_LESS_THAN = "TEXT_NUMBERFILTER_LESS_THAN";
	
	/**
	 * The constant name ends in _TO but its key value ends in _EQUAL; lookups match on the value,
	 * so any other bundle or properties file must use TEXT_NUMBERFILTER_LESS_THAN_EQUAL for this
	 * entry.
	 */
	public static final String TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_LESS_THAN_EQUAL";
	
	public static final String TEXT_NUMBERFILTER_GREATER_THAN = "TEXT_NUMBERFILTER_GREATER_THAN";
	
	public static final String TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO = "TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO";
	
	public static final String TEXT_NUMBERFILTER_EQUAL_TO = "TEXT_NUMBERFILTER_EQUAL_TO";
	
	public static final String TEXT_NUMBERFILTER_NOT_EQUAL_TO = "TEXT_NUMBERFILTER_NOT_EQUAL_TO";
	
	/**
	 * BETWEEN and BETWEEN_INCLUSIVE differ in their zh_CN text only by （并包含这两者）, and including the
	 * two, so the first wording leaves the two bounds out and the second keeps them in.
	 */
	public static final String TEXT_NUMBERFILTER_BETWEEN = "TEXT_NUMBERFILTER_BETWEEN";
	
	public static final String TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE = "TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE";
	
	public static final String TEXT_DATEFILTER_CONDITION = "TEXT_DATEFILTER_CONDITION";
	
	/**
	 * Dates and times each have a first and a second field (日期 and 日期 2, 时间 and 时间 2), mirroring
	 * the number filter's two operands.
	 */
	public static final String TEXT_DATEFILTER_STARTDATE = "TEXT_DATEFILTER_STARTDATE";
	
	public static final String TEXT_DATEFILTER_ENDDATE = "TEXT_DATEFILTER_ENDDATE";
	
	public static final String TEXT_DATEFILTER_STARTTIME = "TEXT_DATEFILTER_STARTTIME";
	
	public static final String TEXT_DATEFILTER_ENDTIME = "TEXT_DATEFILTER_ENDTIME";
	
	public static final String TEXT_DATEFILTER_ALL_DATES = "TEXT_DATEFILTER_ALL_DATES";
	
	/**
	 * The labels name the date as a bound rather than a direction: BEFORE reads 截止日期, the up-to
	 * date, and AFTER reads 开始日期, the start date; BETWEEN reads 日期范围, date range.
	 */
	public static final String TEXT_DATEFILTER_BEFORE = "TEXT_DATEFILTER_BEFORE";
	
	public static final String TEXT_DATEFILTER_AFTER = "TEXT_DATEFILTER_AFTER";
	
	public static final String TEXT_DATEFILTER_BETWEEN = "TEXT_DATEFILTER_BETWEEN";
	
	/**
	 * Sort-level key values count from zero while the constant names count from one: FIRSTSORT
	 * maps to TEXT_SORTDIALOG_SORT0 and FIFTHSORT to TEXT_SORTDIALOG_SORT4, so the key with index
	 * i labels sort number i+1; index 2 gives SORT2, shown as 第三排序, third sort.
	 */
	public static final String TEXT_SORTDIALOG_FIRSTSORT = "TEXT_SORTDIALOG_SORT0";
	
	public static final String TEXT_SORTDIALOG_SECONDSORT = "TEXT_SORTDIALOG_SORT1";
	
	public static final String TEXT_SORTDIALOG_THIRDSORT = "TEXT_SORTDIALOG_SORT2";
	
	public static final String TEXT_SORTDIALOG_FOURTHSORT = "TEXT_SORTDIALOG_SORT3";
	
	public static final String TEXT_SORTDIALOG_FIFTHSORT = "TEXT_SORTDIALOG_SORT4";
	
	/**
	 * 升序 and 降序 are quoted inside TEXT_FDATEXT_SORTDIALOG_SORTORDER, so renaming them means
	 * updating that help text too.
	 */
	public static final String TEXT_SORTDIALOG_ASCENDING = "TEXT_SORTDIALOG_ASCENDING";
	
	public static final String TEXT_SORTDIALOG_DESCENDING = "TEXT_SORTDIALOG_DESCENDING";
	
	public static final String TEXT_BOOLEANFILTER_ITEMS = "TEXT_BOOLEANFILTER_ITEMS";
	
	/**
	 * TRUE reads 选中的项, checked items, FALSE reads 未选中的项, unchecked items, and EITHER reads 所有项,
	 * all items; TEXT_FDATEXT_BOOLEANFILTER_ITEMS notes that the all-items choice filters nothing.
	 */
	public static final String TEXT_BOOLEANFILTER_TRUE = "TEXT_BOOLEANFILTER_TRUE";
	
	public static final String TEXT_BOOLEANFILTER_FALSE = "TEXT_BOOLEANFILTER_FALSE";
	
	public static final String TEXT_BOOLEANFILTER_EITHER = "TEXT_BOOLEANFILTER_EITHER";
	
	/**
	 * The _HEADER variants drop the 的项 (items) ending, giving plain 选中 and 未选中, the same words as
	 * the radio and select image alternate texts.
	 */
	public static final String TEXT_BOOLEANFILTER_TRUE_HEADER = "TEXT_BOOLEANFILTER_TRUE_HEADER";

	public static final String TEXT_BOOLEANFILTER_FALSE_HEADER = "TEXT_BOOLEANFILTER_FALSE_HEADER";
	
	/**
	 * TEXT_SELECTFILTER_ITEM, TEXT_BOOLEANFILTER_ITEMS and TEXT_STATUSINFOFILTER_ITEMS are
	 * separate keys that all resolve to 项 here.
	 */
	public static final String TEXT_SELECTFILTER_ITEM = "TEXT_SELECTFILTER_ITEM";	

	/**
	 * The visible action-list headings are wrapped in dashes (--- 表操作 --- and --- 选择操作 ---), while
	 * TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL gives the bare 表操作 and TEXT_PAGE_ENTRY_HIDDEN_LABEL
	 * the plain 页码, page number.
	 */
	public static final String TEXT_TABLE_ACTIONS_LABEL = "TEXT_TABLE_ACTIONS_LABEL";	

	public static final String TEXT_TABLE_ACTIONS_SELECT_LABEL = "TEXT_TABLE_ACTIONS_SELECT_LABEL";	
	
	public static final String TEXT_STATUSINFOFILTER_ITEMS = "TEXT_STATUSINFOFILTER_ITEMS";

	public static final String TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL = "TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL";	
	
	public static final String TEXT_PAGE_ENTRY_HIDDEN_LABEL = "TEXT_PAGE_ENTRY_HIDDEN_LABEL";	

	/**
	 * From here on, a control gets a FDATEXT key and a FDATITLE key: the title value is a short
	 * name such as “执行”按钮 and the text value a sentence or more explaining the control, so a
	 * control's help takes both halves from this bundle.
	 */
	public static final String TEXT_FDATEXT_ACTIONS = "TEXT_FDATEXT_ACTIONS";
	
	public static final String TEXT_FDATITLE_ACTIONS = "TEXT_FDATITLE_ACTIONS";
	
	public static final String TEXT_FDATEXT_ACTIONS_GO_BUTTON = "TEXT_FDATEXT_ACTIONS_GO_BUTTON";
	
	public static final String TEXT_FDATITLE_ACTIONS_GO_BUTTON = "TEXT_FDATITLE_ACTIONS_GO_BUTTON";
	
	public static final String TEXT_FDATEXT_OK_BUTTON = "TEXT_FDATEXT_OK_BUTTON";
	
	public static final String TEXT_FDATITLE_OK_BUTTON = "TEXT_FDATITLE_OK_BUTTON";
	
	public static final String TEXT_FDATEXT_CANCEL_BUTTON = "TEXT_FDATEXT_CANCEL_BUTTON";
			
	public static final String TEXT_FDATITLE_CANCEL_BUTTON = "TEXT_FDATITLE_CANCEL_BUTTON";
	
	public static final String TEXT_FDATEXT_STRINGFILTER_MATCHCASE = "TEXT_FDATEXT_STRINGFILTER_MATCHCASE"; 
	
	public static final String TEXT_FDATITLE_STRINGFILTER_MATCHCASE = "TEXT_FDATITLE_STRINGFILTER_MATCHCASE";

	public static final String TEXT_FDATEXT_STRINGFILTER_TEXT = "TEXT_FDATEXT_STRINGFILTER_TEXT" ;
	
	public static final String TEXT_FDATITLE_STRINGFILTER_TEXT = "TEXT_FDATITLE_STRINGFILTER_TEXT";
	
	public static final String TEXT_FDATEXT_STRINGFILTER_CONDITION = "TEXT_FDATEXT_STRINGFILTER_CONDITION";
	
	public static final String TEXT_FDATITLE_STRINGFILTER_CONDITION = "TEXT_FDATITLE_STRINGFILTER_CONDITION";
	
	/**
	 * As with the plain sort keys, the first to fifth help keys end in SORT0 to SORT4; in zh_CN
	 * the second to fifth explanation texts are the same sentence.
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
	 * SORTORDER exists only in FDATEXT/FDATITLE form; its text offers the choices by quoting 升序
	 * and 降序 from TEXT_SORTDIALOG_ASCENDING and TEXT_SORTDIALOG_DESCENDING.
	 */
	public static final String TEXT_FDATEXT_SORTDIALOG_SORTORDER = "TEXT_FDATEXT_SORTDIALOG_SORTORDER";
	
	public static final String TEXT_FDATITLE_SORTDIALOG_SORTORDER = "TEXT_FDATITLE_SORTDIALOG_SORTORDER";
	
	public static final String TEXT_FDATEXT_BOOLEANFILTER_ITEMS = "TEXT_FDATEXT_BOOLEANFILTER_ITEMS";
	
	public static final String TEXT_FDATITLE_BOOLEANFILTER_ITEMS = "TEXT_FDATITLE_BOOLEANFILTER_ITEMS";
	
	public static final String TEXT_FDATEXT_SELECTFILTER_ITEM = "TEXT_FDATEXT_SELECTFILTER_ITEM";
	
	public static final String TEXT_FDATITLE_SELECTFILTER_ITEM = "TEXT_FDATITLE_SELECTFILTER_ITEM";
	
	/**
	 * The start and end number help texts carry the same sentence, so only the titles, 数字 and 数字
	 * 2, tell the two fields apart; the date and time pairs below work the same way.
	 */
	public static final String TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER = "TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER";
	
	public static final String TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER = "TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER";
	
	public static final String TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER = "TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER";
	
	public static final String TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER = "TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER";
	
	/**
	 * Its explanation lists the comparisons offered by the number condition keys and uses the
	 * range 1 to 5 as an example of a between condition.
	 */
	public static final String TEXT_FDATEXT_NUMBERFILTER_CONDITION = "TEXT_FDATEXT_NUMBERFILTER_CONDITION";
	
	public static final String TEXT_FDATITLE_NUMBERFILTER_CONDITION = "TEXT_FDATITLE_NUMBERFILTER_CONDITION";
	
	/**
	 * Date help texts point to a calendar icon and time help texts to a clock icon as aids for
	 * picking a value.
	 */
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
	
	/**
	 * Previous and next are described as icons, with titles 上一页 and 下一页 matching
	 * ALT_TAG_IMAGE_PREVIOUS and ALT_TAG_IMAGE_NEXT.
	 */
	public static final String TEXT_FDATEXT_PREVIOUS = "TEXT_FDATEXT_PREVIOUS";
	
	public static final String TEXT_FDATITLE_PREVIOUS = "TEXT_FDATITLE_PREVIOUS";
	
	/**
	 * The page-entry help tells the user to type a page number and then click “跳转”, the
	 * TEXT_GO_BUTTON label, which TEXT_FDATITLE_PAGE_GO_BUTTON also quotes.
	 */
	public static final String TEXT_FDATEXT_PAGE_ENTRY = "TEXT_FDATEXT_PAGE_ENTRY";
	
	public static final String TEXT_FDATITLE_PAGE_ENTRY = "TEXT_FDATITLE_PAGE_ENTRY";
	
	public static final String TEXT_FDATEXT_PAGE_GO_BUTTON = "TEXT_FDATEXT_PAGE_GO_BUTTON";
	
	public static final String TEXT_FDATITLE_PAGE_GO_BUTTON = "TEXT_FDATITLE_PAGE_GO_BUTTON";
	
	public static final String TEXT_FDATEXT_NEXT = "TEXT_FDATEXT_NEXT";
	
	public static final String TEXT_FDATITLE_NEXT = "TEXT_FDATITLE_NEXT";
	
	/**
	 * Single selection is described as radio buttons allowing one item, multiple selection as
	 * check boxes allowing several.
	 */
	public static final String TEXT_FDATEXT_SINGLE_SELECTION = "TEXT_FDATEXT_SINGLE_SELECTION";
	
	public static final String TEXT_FDATITLE_SINGLE_SELECTION = "TEXT_FDATITLE_SINGLE_SELECTION";
	
	public static final String TEXT_FDATEXT_MULTIPLE_SELECTION = "TEXT_FDATEXT_MULTIPLE_SELECTION";
	
	public static final String TEXT_FDATITLE_MULTIPLE_SELECTION = "TEXT_FDATITLE_MULTIPLE_SELECTION";
	
	/**
	 * Select all and deselect all use the same words in title and alternate text, 全部选中 and 全部不选.
	 */
	public static final String TEXT_FDATEXT_SELECT_ALL = "TEXT_FDATEXT_SELECT_ALL";
	
	public static final String TEXT_FDATITLE_SELECT_ALL = "TEXT_FDATITLE_SELECT_ALL";

	public static final String TEXT_FDATEXT_DESELECT_ALL = "TEXT_FDATEXT_DESELECT_ALL";
	
	public static final String TEXT_FDATITLE_DESELECT_ALL = "TEXT_FDATITLE_DESELECT_ALL";

	/**
	 * Show and hide filter row share their second and third sentences; only the verb 添加 (add) or
	 * 除去 (remove) in the first sentence differs.
	 */
	public static final String TEXT_FDATEXT_SHOW_FILTER_ROW = "TEXT_FDATEXT_SHOW_FILTER_ROW";
	
	public static final String TEXT_FDATITLE_SHOW_FILTER_ROW = "TEXT_FDATITLE_SHOW_FILTER_ROW";

	public static final String TEXT_FDATEXT_HIDE_FILTER_ROW = "TEXT_FDATEXT_HIDE_FILTER_ROW";
	
	public static final String TEXT_FDATITLE_HIDE_FILTER_ROW = "TEXT_FDATITLE_HIDE_FILTER_ROW";

	public static final String TEXT_FDATEXT_EDIT_FILTER = "TEXT_FDATEXT_EDIT_FILTER";
	
	public static final String TEXT_FDATITLE_EDIT_FILTER = "TEXT_FDATITLE_EDIT_FILTER";

	/**
	 * Names and states run opposite: the APPLY_FILTER title reads 过滤器关闭, filter off, and its text
	 * says the icon marks a defined but inactive filter that a click activates; UNAPPLY_FILTER
	 * reads 过滤器打开, filter on, for an active filter that a click deactivates. The ALT_TAG_IMAGE
	 * apply and unapply entries follow the same mapping.
	 */
	public static final String TEXT_FDATEXT_APPLY_FILTER = "TEXT_FDATEXT_APPLY_FILTER";
	
	public static final String TEXT_FDATITLE_APPLY_FILTER = "TEXT_FDATITLE_APPLY_FILTER";
	
	public static final String TEXT_FDATEXT_UNAPPLY_FILTER = "TEXT_FDATEXT_UNAPPLY_FILTER";
	
	public static final String TEXT_FDATITLE_UNAPPLY_FILTER = "TEXT_FDATITLE_UNAPPLY_FILTER";
	
	/**
	 * Recycle marks the state where the column's data has been updated and the filter must be
	 * applied again; clicking the icon reapplies it.
	 */
	public static final String TEXT_FDATEXT_RECYCLE_FILTER = "TEXT_FDATEXT_RECYCLE_FILTER";
	
	public static final String TEXT_FDATITLE_RECYCLE_FILTER = "TEXT_FDATITLE_RECYCLE_FILTER";
	
	/**
	 * Its text says cleared filters return to the initial state “过滤器”, which is the value of
	 * TEXT_NO_FILTER.
	 */
	public static final String TEXT_FDATEXT_CLEAR_FILTERS = "TEXT_FDATEXT_CLEAR_FILTERS";
	
	public static final String TEXT_FDATITLE_CLEAR_FILTERS = "TEXT_FDATITLE_CLEAR_FILTERS";
	
	/**
	 * Clear sorts removes sorting from all columns; edit sort lets the user edit the sort rules
	 * for table columns, per the help texts.
	 */
	public static final String TEXT_FDATEXT_CLEAR_SORTS = "TEXT_FDATEXT_CLEAR_SORTS";
	
	public static final String TEXT_FDATITLE_CLEAR_SORTS = "TEXT_FDATITLE_CLEAR_SORTS";
	
	public static final String TEXT_FDATEXT_EDIT_SORT = "TEXT_FDATEXT_EDIT_SORT";
	
	public static final String TEXT_FDATITLE_EDIT_SORT = "TEXT_FDATITLE_EDIT_SORT";
	
	/**
	 * Per the zh_CN text, collapsing hides the table contents while the column headers and any
	 * rows showing sort and filter information stay visible.
	 */
	public static final String TEXT_FDATEXT_COLLAPSE_TABLE = "TEXT_FDATEXT_COLLAPSE_TABLE";
	
	public static final String TEXT_FDATITLE_COLLAPSE_TABLE = "TEXT_FDATITLE_COLLAPSE_TABLE";
	
	public static final String TEXT_FDATEXT_EXPAND_TABLE = "TEXT_FDATEXT_EXPAND_TABLE";
	
	public static final String TEXT_FDATITLE_EXPAND_TABLE = "TEXT_FDATITLE_EXPAND_TABLE";
	
	/**
	 * Here the TITLE constant comes before the TEXT one, the reverse of the earlier pairs;
	 * declaration order has no effect on lookup.
	 */
	public static final String TEXT_FDATITLE_SHOW_ACTION_BAR = "TEXT_FDATITLE_SHOW_ACTION_BAR";
		
	public static final String TEXT_FDATEXT_SHOW_ACTION_BAR = "TEXT_FDATEXT_SHOW_ACTION_BAR";
	
	public static final String TEXT_FDATITLE_HIDE_ACTION_BAR = "TEXT_FDATITLE_HIDE_ACTION_BAR";
		
	public static final String TEXT_FDATEXT_HIDE_ACTION_BAR = "TEXT_FDATEXT_HIDE_ACTION_BAR";
	
	public static final String TEXT_FDATITLE_CLOSE_ACTION_BAR = "TEXT_FDATITLE_CLOSE_ACTION_BAR";
		
	public static final String TEXT_FDATEXT_CLOSE_ACTION_BAR = "TEXT_FDATEXT_CLOSE_ACTION_BAR";
	
	/**
	 * The three sort states form a cycle in both help and alternate texts: ascending, click for
	 * descending; descending, click for ascending; not sorted, click for ascending.
	 */
	public static final String TEXT_FDATITLE_ASCENDING_SORT = "TEXT_FDATITLE_ASCENDING_SORT";
	
	public static final String TEXT_FDATEXT_ASCENDING_SORT = "TEXT_FDATEXT_ASCENDING_SORT";
	
	public static final String TEXT_FDATITLE_DESCENDING_SORT = "TEXT_FDATITLE_DESCENDING_SORT";
	
	public static final String TEXT_FDATEXT_DESCENDING_SORT = "TEXT_FDATEXT_DESCENDING_SORT";
	
	public static final String TEXT_FDATITLE_NOT_SORTED = "TEXT_FDATITLE_NOT_SORTED";
	
	public static final String TEXT_FDATEXT_NOT_SORTED = "TEXT_FDATEXT_NOT_SORTED";
	
	/**
	 * Configure columns has a one-sentence help text; its title and its alternate text both read
	 * 配置列.
	 */
	public static final String TEXT_FDATITLE_CONFIGURE_COLUMNS = "TEXT_FDATITLE_CONFIGURE_COLUMNS";

	public static final String TEXT_FDATEXT_CONFIGURE_COLUMNS = "TEXT_FDATEXT_CONFIGURE_COLUMNS";
	
	/**
	 * ALT_TAG_IMAGE keys supply image alternate text; several reuse the wording of the matching
	 * FDATITLE entry, such as 上一页 for previous and 折叠表 for collapse table.
	 */
	public static final String ALT_TAG_IMAGE_PREVIOUS = "ALT_TAG_IMAGE_PREVIOUS";
	
	public static final String ALT_TAG_IMAGE_NEXT = "ALT_TAG_IMAGE_NEXT";

	/**
	 * RADIO and SELECT on/off give the same pair, 选中 and 未选中, so radio-button and check-box images
	 * read alike.
	 */
	public static final String ALT_TAG_IMAGE_RADIO_ON = "ALT_TAG_IMAGE_RADIO_ON";
	
	public static final String ALT_TAG_IMAGE_RADIO_OFF = "ALT_TAG_IMAGE_RADIO_OFF";
	
	public static final String ALT_TAG_IMAGE_SELECT_ON = "ALT_TAG_IMAGE_SELECT_ON";
	
	public static final String ALT_TAG_IMAGE_SELECT_OFF = "ALT_TAG_IMAGE_SELECT_OFF";	
	
	public static final String ALT_TAG_IMAGE_BOOLEAN_FALSE = "ALT_TAG_IMAGE_BOOLEAN_FALSE";	
	
	public static final String ALT_TAG_IMAGE_BOOLEAN_TRUE = "ALT_TAG_IMAGE_BOOLEAN_TRUE";	
		
	public static final String ALT_TAG_IMAGE_SELECT_ALL = "ALT_TAG_IMAGE_SELECT_ALL";
	
	public static final String ALT_TAG_IMAGE_DESELECT_ALL = "ALT_TAG_IMAGE_DESELECT_ALL";
	
	public static final String ALT_TAG_IMAGE_SHOW_FILTER_ROW = "ALT_TAG_IMAGE_SHOW_FILTER_ROW";
	
	public static final String ALT_TAG_IMAGE_HIDE_FILTER_ROW = "ALT_TAG_IMAGE_HIDE_FILTER_ROW";
	
	public static final String ALT_TAG_IMAGE_APPLY_FILTER = "ALT_TAG_IMAGE_APPLY_FILTER";
	
	public static final String ALT_TAG_IMAGE_UNAPPLY_FILTER = "ALT_TAG_IMAGE_UNAPPLY_FILTER";
	
	public static final String ALT_TAG_IMAGE_RECYCLE_FILTER = "ALT_TAG_IMAGE_RECYCLE_FILTER";
	
	public static final String ALT_TAG_IMAGE_CLEAR_FILTERS = "ALT_TAG_IMAGE_CLEAR_FILTERS";
	
	public static final String ALT_TAG_IMAGE_CLEAR_SORTS = "ALT_TAG_IMAGE_CLEAR_SORTS";
	
	public static final String ALT_TAG_IMAGE_EDIT_SORT = "ALT_TAG_IMAGE_EDIT_SORT";
	
	/**
	 * Each sort alternate text states the current order and, after a full-width dash, what a click
	 * will do.
	 */
	public static final String ALT_TAG_IMAGE_SORT_ASCENDING = "ALT_TAG_IMAGE_SORT_ASCENDING";
	
	public static final String ALT_TAG_IMAGE_SORT_DESCENDING = "ALT_TAG_IMAGE_SORT_DESCENDING";
	
	public static final String ALT_TAG_IMAGE_NOT_SORTED = "ALT_TAG_IMAGE_NOT_SORTED";
	
	public static final String ALT_TAG_IMAGE_COLLAPSE_TABLE = "ALT_TAG_IMAGE_COLLAPSE_TABLE";
	
	public static final String ALT_TAG_IMAGE_EXPAND_TABLE = "ALT_TAG_IMAGE_EXPAND_TABLE";
	
	public static final String ALT_TAG_IMAGE_SHOW_ACTIONBAR = "ALT_TAG_IMAGE_SHOW_ACTIONBAR";
	
	public static final String ALT_TAG_IMAGE_HIDE_ACTIONBAR = "ALT_TAG_IMAGE_HIDE_ACTIONBAR";
	
	/**
	 * The action bar has three alternate texts: 启用 enable, 禁用 disable and 关闭 close, each followed
	 * by 直接插入操作栏, inline action bar.
	 */
	public static final String ALT_TAG_IMAGE_CLOSE_ACTIONBAR = "ALT_TAG_IMAGE_CLOSE_ACTIONBAR";
	
	public static final String ALT_TAG_IMAGE_CONFIGURE_COLUMNS = "ALT_TAG_IMAGE_CONFIGURE_COLUMNS";
	
	/**Return the local strings.*/
	public Object[][] getContents() {
		// Returns the static array itself. ListResourceBundle reads it once, on the first lookup,
		// and puts the pairs into its own map, so each row must be a {key, value} pair with a
		// String key and a non-null value, or loading throws; a repeated key keeps the later row's
		// value.
		return contents_;
	}

	/**String resources.*/
	static private final Object[][] contents_ = {
			{TableResources_zh_CN.TEXT_STATUS_TOTAL," 总数：{0}"},	
			{TableResources_zh_CN.TEXT_STATUS_FILTERED," 已过滤：{0}"},  
			{TableResources_zh_CN.TEXT_STATUS_DISPLAYED," 已显示：{0}"},  
			{TableResources_zh_CN.TEXT_STATUS_SELECTED," 已选择：{0}"},  
			{TableResources_zh_CN.TEXT_PAGE_COUNT,"第 {0} 页（共 {1} 页）"},
			{TableResources_zh_CN.TEXT_GO_BUTTON,"跳转"},
			{TableResources_zh_CN.TEXT_ACTIONS_GO_BUTTON,"执行"},
			{TableResources_zh_CN.TEXT_OK_BUTTON,"确定"},  
			{TableResources_zh_CN.TEXT_CANCEL_BUTTON,"取消"}, 
			{TableResources_zh_CN.TEXT_SELECTION_COLUMN_TITLE,"选择"},
			{TableResources_zh_CN.TEXT_NO_FILTER,"过滤器"},
			{TableResources_zh_CN.TEXT_STRINGFILTER_CONTAINS,"包含"},
			{TableResources_zh_CN.TEXT_STRINGFILTER_NOT_CONTAINED,"不包含"},
			{TableResources_zh_CN.TEXT_STRINGFILTER_STARTSWITH,"开始自"},
			{TableResources_zh_CN.TEXT_STRINGFILTER_ENDSWITH,"结束于"},
			{TableResources_zh_CN.TEXT_STRINGFILTER_MATCHCASE,"匹配大小写"},
			{TableResources_zh_CN.TEXT_STRINGFILTER_MATCHES,"匹配"},
			{TableResources_zh_CN.TEXT_STRINGFILTER_IS_EMPTY,"为空"},
			{TableResources_zh_CN.TEXT_STRINGFILTER_NOT_EMPTY,"不为空"},
			{TableResources_zh_CN.TEXT_STRINGFILTER_TEXT,"文本"},
			{TableResources_zh_CN.TEXT_STRINGFILTER_CONDITION,"条件"},
			{TableResources_zh_CN.TEXT_SORTDIALOG_FIRSTSORT,"第一排序"},
			{TableResources_zh_CN.TEXT_SORTDIALOG_SECONDSORT,"第二排序"},
			{TableResources_zh_CN.TEXT_SORTDIALOG_THIRDSORT,"第三排序"},
			{TableResources_zh_CN.TEXT_SORTDIALOG_FOURTHSORT,"第四排序"},
			{TableResources_zh_CN.TEXT_SORTDIALOG_FIFTHSORT,"第五排序"},
			{TableResources_zh_CN.TEXT_SORTDIALOG_ASCENDING,"升序"},
			{TableResources_zh_CN.TEXT_SORTDIALOG_DESCENDING,"降序"},
			{TableResources_zh_CN.TEXT_BOOLEANFILTER_ITEMS,"项"},
			{TableResources_zh_CN.TEXT_BOOLEANFILTER_TRUE,"选中的项"},
			{TableResources_zh_CN.TEXT_BOOLEANFILTER_FALSE,"未选中的项"},
			{TableResources_zh_CN.TEXT_BOOLEANFILTER_EITHER,"所有项"},
			{TableResources_zh_CN.TEXT_BOOLEANFILTER_TRUE_HEADER,"选中"},
			{TableResources_zh_CN.TEXT_BOOLEANFILTER_FALSE_HEADER,"未选中"},
			{TableResources_zh_CN.TEXT_NUMBERFILTER_CONDITION,"条件"},
			{TableResources_zh_CN.TEXT_NUMBERFILTER_STARTNUMBER,"数字"},
			{TableResources_zh_CN.TEXT_NUMBERFILTER_ENDNUMBER,"数字 2"},
			{TableResources_zh_CN.TEXT_NUMBERFILTER_ALL_NUMBERS,"所有数字"},
			{TableResources_zh_CN.TEXT_NUMBERFILTER_LESS_THAN,"小于此数的数字"},
			{TableResources_zh_CN.TEXT_NUMBERFILTER_LESS_THAN_EQUAL_TO,"小于或等于此数的数字"},
			{TableResources_zh_CN.TEXT_NUMBERFILTER_GREATER_THAN,"大于此数的数字"},
			{TableResources_zh_CN.TEXT_NUMBERFILTER_GREATER_THAN_EQUAL_TO,"大于或等于此数的数字"},
			{TableResources_zh_CN.TEXT_NUMBERFILTER_EQUAL_TO,"等于此数的数字"},
			{TableResources_zh_CN.TEXT_NUMBERFILTER_NOT_EQUAL_TO,"不等于此数的数字"},
			{TableResources_zh_CN.TEXT_NUMBERFILTER_BETWEEN,"介于这两者之间的数字"},
			{TableResources_zh_CN.TEXT_NUMBERFILTER_BETWEEN_INCLUSIVE,"介于这两者之间（并包含这两者）的数字"},
			{TableResources_zh_CN.TEXT_DATEFILTER_CONDITION,"条件"},
			{TableResources_zh_CN.TEXT_DATEFILTER_STARTDATE,"日期"},
			{TableResources_zh_CN.TEXT_DATEFILTER_ENDDATE,"日期 2"},
			{TableResources_zh_CN.TEXT_DATEFILTER_STARTTIME,"时间"},
			{TableResources_zh_CN.TEXT_DATEFILTER_ENDTIME,"时间 2"},
			{TableResources_zh_CN.TEXT_DATEFILTER_ALL_DATES,"所有日期"},
			{TableResources_zh_CN.TEXT_DATEFILTER_BEFORE,"截止日期"},
			{TableResources_zh_CN.TEXT_DATEFILTER_AFTER,"开始日期"},
			{TableResources_zh_CN.TEXT_DATEFILTER_BETWEEN,"日期范围"},
			{TableResources_zh_CN.TEXT_SELECTFILTER_ITEM,"项"},	
			{TableResources_zh_CN.TEXT_TABLE_ACTIONS_LABEL,"--- 表操作 ---"},	
			{TableResources_zh_CN.TEXT_TABLE_ACTIONS_SELECT_LABEL,"--- 选择操作 ---"},	
			{TableResources_zh_CN.TEXT_STATUSINFOFILTER_ITEMS,"项"},	
			{TableResources_zh_CN.TEXT_TABLE_ACTIONS_SELECT_HIDDEN_LABEL,"表操作"},	
			{TableResources_zh_CN.TEXT_PAGE_ENTRY_HIDDEN_LABEL,"页码"},
			{TableResources_zh_CN.TEXT_FDATITLE_ACTIONS,"操作列表"},
			{TableResources_zh_CN.TEXT_FDATEXT_ACTIONS,"这是操作列表。选择操作后单击“执行”按钮。"},		
			{TableResources_zh_CN.TEXT_FDATITLE_ACTIONS_GO_BUTTON,"“执行”按钮"},
			{TableResources_zh_CN.TEXT_FDATEXT_ACTIONS_GO_BUTTON,"单击此按钮可执行在下拉列表中选择的操作。"},
			{TableResources_zh_CN.TEXT_FDATITLE_OK_BUTTON,"“确定”按钮"},
			{TableResources_zh_CN.TEXT_FDATEXT_OK_BUTTON,"单击此按钮可输入并保存数据，然后关闭窗口。"},
			{TableResources_zh_CN.TEXT_FDATITLE_CANCEL_BUTTON,"“取消”按钮"},
			{TableResources_zh_CN.TEXT_FDATEXT_CANCEL_BUTTON,"单击此按钮可退出窗口而不输入或保存数据。"},
			{TableResources_zh_CN.TEXT_FDATITLE_STRINGFILTER_MATCHCASE,"匹配大小写"},
			{TableResources_zh_CN.TEXT_FDATEXT_STRINGFILTER_MATCHCASE,"选中此框可区分大小写字符。"},
			{TableResources_zh_CN.TEXT_FDATITLE_STRINGFILTER_TEXT,"文本"},
			{TableResources_zh_CN.TEXT_FDATEXT_STRINGFILTER_TEXT,"输入希望用来过滤表列内容的文本、数字或其他字符。"},
			{TableResources_zh_CN.TEXT_FDATITLE_STRINGFILTER_CONDITION,"条件"},
			{TableResources_zh_CN.TEXT_FDATEXT_STRINGFILTER_CONDITION,"可以根据数据是包含、不包含、开始自还是结束于先前字段中输入的文本、数字或其他字符，来过滤表列内容。例如，可以选择只显示以字母 a 开头的姓氏。"},
			{TableResources_zh_CN.TEXT_FDATITLE_SORTDIALOG_FIRSTSORT,"第一排序"},
			{TableResources_zh_CN.TEXT_FDATEXT_SORTDIALOG_FIRSTSORT,"选择要作为排序依据的第一列。"},
			{TableResources_zh_CN.TEXT_FDATITLE_SORTDIALOG_SECONDSORT,"第二排序"},
			{TableResources_zh_CN.TEXT_FDATEXT_SORTDIALOG_SECONDSORT,"如果您按多列进行排序，则可以使用此框。列表按照“第一排序”框中的列进行排序后，会顺次按其他列进行排序。"},
			{TableResources_zh_CN.TEXT_FDATITLE_SORTDIALOG_THIRDSORT,"第三排序"},
			{TableResources_zh_CN.TEXT_FDATEXT_SORTDIALOG_THIRDSORT,"如果您按多列进行排序，则可以使用此框。列表按照“第一排序”框中的列进行排序后，会顺次按其他列进行排序。"},
			{TableResources_zh_CN.TEXT_FDATITLE_SORTDIALOG_FOURTHSORT,"第四排序"},
			{TableResources_zh_CN.TEXT_FDATEXT_SORTDIALOG_FOURTHSORT,"如果您按多列进行排序，则可以使用此框。列表按照“第一排序”框中的列进行排序后，会顺次按其他列进行排序。"},
			{TableResources_zh_CN.TEXT_FDATITLE_SORTDIALOG_FIFTHSORT,"第五排序"},
			{TableResources_zh_CN.TEXT_FDATEXT_SORTDIALOG_FIFTHSORT,"如果您按多列进行排序，则可以使用此框。列表按照“第一排序”框中的列进行排序后，会顺次按其他列进行排序。"},
			{TableResources_zh_CN.TEXT_FDATITLE_SORTDIALOG_SORTORDER,"排序顺序"},
			{TableResources_zh_CN.TEXT_FDATEXT_SORTDIALOG_SORTORDER,"选择执行排序应使用的顺序。可以为“升序”或者“降序”。"},
			{TableResources_zh_CN.TEXT_FDATITLE_BOOLEANFILTER_ITEMS,"项"},
			{TableResources_zh_CN.TEXT_FDATEXT_BOOLEANFILTER_ITEMS,"通过选择显示选定项或未选定项，过滤该列中的内容。也可以选择所有项，但此选项不会过滤任何表内数据。"},
			{TableResources_zh_CN.TEXT_FDATITLE_SELECTFILTER_ITEM,"项"},
			{TableResources_zh_CN.TEXT_FDATEXT_SELECTFILTER_ITEM,"通过选择显示下拉列表中的一项，过滤该列中的内容。"},
			{TableResources_zh_CN.TEXT_FDATITLE_NUMBERFILTER_STARTNUMBER,"数字"},
			{TableResources_zh_CN.TEXT_FDATEXT_NUMBERFILTER_STARTNUMBER,"输入希望用来过滤表列内容的数字。"},
			{TableResources_zh_CN.TEXT_FDATITLE_NUMBERFILTER_ENDNUMBER,"数字 2"},
			{TableResources_zh_CN.TEXT_FDATEXT_NUMBERFILTER_ENDNUMBER,"输入希望用来过滤表列内容的数字。"},
			{TableResources_zh_CN.TEXT_FDATITLE_NUMBERFILTER_CONDITION,"条件"},
			{TableResources_zh_CN.TEXT_FDATEXT_NUMBERFILTER_CONDITION,"可以根据是希望查看所有数字还是只查看那些小于、大于、等于、不等于指定值或处于指定值之间的数字，来过滤表列内容。例如，可以选择仅显示 1 到 5 之间的数字。"},
			{TableResources_zh_CN.TEXT_FDATITLE_DATEFILTER_STARTDATE,"日期"},
			{TableResources_zh_CN.TEXT_FDATEXT_DATEFILTER_STARTDATE,"输入希望用来过滤表列内容的日期。单击日历图标可帮助您进行选择"},
			{TableResources_zh_CN.TEXT_FDATITLE_DATEFILTER_ENDDATE,"日期 2"},
			{TableResources_zh_CN.TEXT_FDATEXT_DATEFILTER_ENDDATE,"输入希望用来过滤表列内容的日期。单击日历图标可帮助您进行选择"},
			{TableResources_zh_CN.TEXT_FDATITLE_DATEFILTER_STARTTIME,"时间"},
			{TableResources_zh_CN.TEXT_FDATEXT_DATEFILTER_STARTTIME,"输入希望用来过滤表列内容的时间。单击时钟图标可帮助您进行选择"},
			{TableResources_zh_CN.TEXT_FDATITLE_DATEFILTER_ENDTIME,"时间 2"},
			{TableResources_zh_CN.TEXT_FDATEXT_DATEFILTER_ENDTIME,"输入希望用来过滤表列内容的时间。单击时钟图标可帮助您进行选择"},
			{TableResources_zh_CN.TEXT_FDATITLE_DATEFILTER_CONDITION,"条件"},
			{TableResources_zh_CN.TEXT_FDATEXT_DATEFILTER_CONDITION,"可以根据所有日期、结束于或开始于某一日期的日期范围或者两个指定日期之间的日期范围，来过滤表列内容。例如，可以选择仅显示从 7 月 1 日到 7 月 3 日接收的数据。"},
			{TableResources_zh_CN.TEXT_FDATITLE_PREVIOUS,"上一页"},
			{TableResources_zh_CN.TEXT_FDATEXT_PREVIOUS,"单击此图标可显示上一组显示在表中的项的内容。"},	
			{TableResources_zh_CN.TEXT_FDATITLE_PAGE_ENTRY,"页"},
			{TableResources_zh_CN.TEXT_FDATEXT_PAGE_ENTRY,"如果您希望转至某一特定表数据页，请在此字段中输入页码。输入页码后，单击“跳转”。"},
			{TableResources_zh_CN.TEXT_FDATITLE_PAGE_GO_BUTTON,"“跳转”按钮"},
			{TableResources_zh_CN.TEXT_FDATEXT_PAGE_GO_BUTTON,"单击此按钮可转至上一字段中输入的特定表数据页。"},
			{TableResources_zh_CN.TEXT_FDATITLE_NEXT,"下一页"},
			{TableResources_zh_CN.TEXT_FDATEXT_NEXT,"单击此图标可显示下一组显示在表中的项的内容。"},	
			{TableResources_zh_CN.TEXT_FDATITLE_SINGLE_SELECTION,"用于单选的单选按钮"},
			{TableResources_zh_CN.TEXT_FDATEXT_SINGLE_SELECTION,"单击单选按钮可选择某项。您只能选择一项。"},	
			{TableResources_zh_CN.TEXT_FDATITLE_MULTIPLE_SELECTION,"用于多选的复选框"},
			{TableResources_zh_CN.TEXT_FDATEXT_MULTIPLE_SELECTION,"单击复选框可选择某项。您可以选择多个复选框。"},		
			{TableResources_zh_CN.TEXT_FDATITLE_SELECT_ALL,"全部选中"},
			{TableResources_zh_CN.TEXT_FDATEXT_SELECT_ALL,"单击此图标可选择表中的所有项。"},		
			{TableResources_zh_CN.TEXT_FDATITLE_DESELECT_ALL,"全部不选"},
			{TableResources_zh_CN.TEXT_FDATEXT_DESELECT_ALL,"单击此图标可取消选择表中所有选定项。"},
			{TableResources_zh_CN.TEXT_FDATITLE_SHOW_FILTER_ROW,"显示过滤行"},
			{TableResources_zh_CN.TEXT_FDATEXT_SHOW_FILTER_ROW,"单击此图标可添加允许您过滤表内容的表行。过滤器显示在它们各自的列标题下。这些过滤器由“过滤器”链接指示，最初是空的。"},
			{TableResources_zh_CN.TEXT_FDATITLE_HIDE_FILTER_ROW,"隐藏过滤行"},
			{TableResources_zh_CN.TEXT_FDATEXT_HIDE_FILTER_ROW,"单击此图标可除去允许您过滤表内容的表行。过滤器显示在它们各自的列标题下。这些过滤器由“过滤器”链接指示，最初是空的。"},
			{TableResources_zh_CN.TEXT_FDATITLE_EDIT_FILTER,"编辑过滤器内容"},
			{TableResources_zh_CN.TEXT_FDATEXT_EDIT_FILTER,"为每列设置的过滤器显示在列标题下。这些过滤器最初设置为“过滤器”。单击过滤器可为特定列定义过滤器内容。"},
			{TableResources_zh_CN.TEXT_FDATITLE_APPLY_FILTER,"过滤器关闭"},
			{TableResources_zh_CN.TEXT_FDATEXT_APPLY_FILTER,"此图标表示过滤器处于不活动状态，这意味着过滤器已定义，但是此时没有应用它。要激活过滤器，请单击此图标。"},
			{TableResources_zh_CN.TEXT_FDATITLE_UNAPPLY_FILTER,"过滤器打开"},
			{TableResources_zh_CN.TEXT_FDATEXT_UNAPPLY_FILTER,"此图标表示过滤器处于活动状态。过滤器是列表中项的特定视图。要取消激活过滤器，请单击此图标。"},
			{TableResources_zh_CN.TEXT_FDATITLE_RECYCLE_FILTER,"重新应用过滤器"},
			{TableResources_zh_CN.TEXT_FDATEXT_RECYCLE_FILTER,"此列中的数据已经更新，必须重新应用过滤器。单击此图标可将过滤器重新应用于该表列中的内容。"},
			{TableResources_zh_CN.TEXT_FDATITLE_CLEAR_FILTERS,"清除所有过滤器"},
			{TableResources_zh_CN.TEXT_FDATEXT_CLEAR_FILTERS,"单击此图标可删除所有过滤器的内容。然后，所有过滤器都返回到它们的初始状态“过滤器”。"},
			{TableResources_zh_CN.TEXT_FDATITLE_CLEAR_SORTS,"清除所有排序"},
			{TableResources_zh_CN.TEXT_FDATEXT_CLEAR_SORTS,"单击此图标可清除表中所有列的排序。"},
			{TableResources_zh_CN.TEXT_FDATITLE_EDIT_SORT,"编辑排序"},
			{TableResources_zh_CN.TEXT_FDATEXT_EDIT_SORT,"单击此图标可编辑表列的排序规则。"},		
			{TableResources_zh_CN.TEXT_FDATITLE_COLLAPSE_TABLE,"折叠表"},
			{TableResources_zh_CN.TEXT_FDATEXT_COLLAPSE_TABLE,"单击此图标可隐藏表内容。表的列标题以及显示排序和过滤器信息的任何行仍然可见。"},
			{TableResources_zh_CN.TEXT_FDATITLE_EXPAND_TABLE,"展开表"},
			{TableResources_zh_CN.TEXT_FDATEXT_EXPAND_TABLE,"单击此图标可显示表的内容。"},		
			{TableResources_zh_CN.TEXT_FDATITLE_SHOW_ACTION_BAR,"启用直接插入操作栏"},
			{TableResources_zh_CN.TEXT_FDATEXT_SHOW_ACTION_BAR,"单击此图标可启用表中的直接插入操作栏。"},		
			{TableResources_zh_CN.TEXT_FDATITLE_HIDE_ACTION_BAR,"禁用直接插入操作栏"},
			{TableResources_zh_CN.TEXT_FDATEXT_HIDE_ACTION_BAR,"单击此图标可禁用表中的直接插入操作栏。"},				
			{TableResources_zh_CN.TEXT_FDATITLE_ASCENDING_SORT,"列按升序排序"},
			{TableResources_zh_CN.TEXT_FDATEXT_ASCENDING_SORT,"此图标表示该列按升序排序。要按降序排序，请单击此图标。"},		
			{TableResources_zh_CN.TEXT_FDATITLE_DESCENDING_SORT,"列按降序排序"},
			{TableResources_zh_CN.TEXT_FDATEXT_DESCENDING_SORT,"此图标表示该列按降序排序。要按升序排序，请单击此图标。"},		
			{TableResources_zh_CN.TEXT_FDATITLE_NOT_SORTED,"列未排序"},
			{TableResources_zh_CN.TEXT_FDATEXT_NOT_SORTED,"此图标表示该列没有排序。要按升序排序，请单击此图标。"},	
			{TableResources_zh_CN.TEXT_FDATITLE_CONFIGURE_COLUMNS,"配置列"},
			{TableResources_zh_CN.TEXT_FDATEXT_CONFIGURE_COLUMNS,"单击此图标可配置表列。"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_PREVIOUS,"上一页"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_NEXT,"下一页"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_RADIO_ON,"选中"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_RADIO_OFF,"未选中"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_SELECT_ON,"选中"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_SELECT_OFF,"未选中"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_BOOLEAN_FALSE,"False"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_BOOLEAN_TRUE,"True"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_SELECT_ALL,"全部选中"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_DESELECT_ALL,"全部不选"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_SHOW_FILTER_ROW,"显示过滤行"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_HIDE_FILTER_ROW,"隐藏过滤行"},				
			{TableResources_zh_CN.ALT_TAG_IMAGE_APPLY_FILTER,"过滤器处于不活动状态"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_UNAPPLY_FILTER,"过滤器处于活动状态"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_RECYCLE_FILTER,"必须重新应用过滤器"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_CLEAR_FILTERS,"清除所有过滤器"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_CLEAR_SORTS,"清除所有排序"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_EDIT_SORT,"编辑排序"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_SORT_ASCENDING,"升序排序 － 单击可降序排序"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_SORT_DESCENDING,"降序排序 － 单击可升序排序"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_NOT_SORTED,"未排序 － 单击可升序排序"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_COLLAPSE_TABLE,"折叠表"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_EXPAND_TABLE,"展开表"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_SHOW_ACTIONBAR,"启用直接插入操作栏"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_HIDE_ACTIONBAR,"禁用直接插入操作栏"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_CLOSE_ACTIONBAR,"关闭直接插入操作栏"},
			{TableResources_zh_CN.ALT_TAG_IMAGE_CONFIGURE_COLUMNS,"配置列"},
			{"",""}
			}
	/**
	 * Closes the static initializer of contents_, which runs once when the class is initialized
	 * and so before any getContents call; the array's place after the method in the source
	 * therefore does not matter.
	 */
	;
}
