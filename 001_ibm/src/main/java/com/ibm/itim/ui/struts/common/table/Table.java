/*
 * Keeps a paged, sortable and optionally selectable list of Row objects for a table in the Struts
 * UI. The constructor fixes the selection mode and the column list, and puts a select column first
 * in single and multi modes. setRows, sort and every page change end by calling updateCurrentRows.
 * That call recomputes currentRows, the slice for the current page, and in multi mode refreshes
 * multiSelectValues to match what is selected on that page. rowsById indexes rows by id for
 * select, getSelectedRow and getRowById, and it is rebuilt only in setRows.
 */
package com.ibm.itim.ui.struts.common.table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Table implements Serializable {
    public final static int SELECT_MODE_NONE = 0;
    public final static int SELECT_MODE_SINGLE = 1;
    public final static int SELECT_MODE_MULTI = 2;
    /**
     * Holds one of the three SELECT_MODE constants, and it decides whether a select column is
     * added and which branch select and selectAll take.
     */
    private int selectionMode = SELECT_MODE_NONE;
    private String id = "table";
    private List columns = new ArrayList();
    /**
     * Stays at -1 until the first sort; after that it is an index into columns, which counts the
     * select column.
     */
    private int sortColumn = -1;
    private boolean ascending;
    /**
     * Zero-based inside the class, while getCurrentPage and setCurrentPage use one-based numbers.
     */
    private int currentPage = 0;
    private int pageSize = 5;
    private Map rowsById = new HashMap();
    private List rows = new ArrayList();
    /**
     * A subList view over rows, null until updateCurrentRows first runs.
     */
    private List currentRows;
    private String singleSelectValue;
    /**
     * Indexed by position on the current page, each slot holds the row id when that row is
     * selected and null otherwise.
     */
    private String[] multiSelectValues;
    private String jsName = "tableJS";
    private String propertyName = "table";
    private String gotoPageName = "gotoPage";
    /**
     * State of the select-all box; selectAll flips it and select recomputes it.
     */
    private boolean selectAllChecked;
    private int total;
    private int currentNum;
    private int selectedNum;
    private boolean multiplePages;
    private boolean firstPage;
    private int numColumns;
    private boolean tableSelection;
    private String customHeader = null;
    private boolean hasCustomHeader = false;
    private String summary = null;
    private boolean hasSummary;
    private int rowIdCounter;
    /**
     * A random hex prefix per instance, so row ids from separate tables are unlikely to collide.
     */
    private String rowIdPrefix = Integer.toHexString(new Random().nextInt());

    public String getGotoPageName() {
        return this.gotoPageName;
    }

    public void setGotoPageName(String gotoPageName) {
        this.gotoPageName = gotoPageName;
    }

    /**
     * Counts selected rows across the whole list, not just the current page.
     */
    public int getSelectedNum() {
        int count = 0;
        Row r;
        for (int i = 0; i < rows.size(); i++) {
            r = (Row) rows.get(i);
            if (r.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Creates a new empty Table.
     */
    public Table(int selectionMode, List dataColumns, int pageSize) {
        // No rows are set here, so getCurrentRows returns null and getCurrentNum cannot work until
        // setRows or a page change has run.
        initTable(selectionMode, dataColumns, pageSize);
    }

    /**
     * Creates a generic Table.
     */
    private void initTable(int selectionMode, List dataColumns, int pageSize) {
        this.selectionMode = selectionMode;

        /* Prepend the select column to dataColumns before mapping columns to the columns field,
         * and create an unmodifiable List
         */
        List tempColumns = initColumns(this.selectionMode, dataColumns);
        // Wrapped as unmodifiable so callers of getColumns cannot shift the column indexes that
        // sort relies on.
        this.columns = Collections.unmodifiableList(tempColumns);

        this.pageSize = pageSize;
        // Sized for one page; updateCurrentRows enlarges it if a page holds more rows.
        this.multiSelectValues = new String[this.pageSize];
    }

    /**
     * In single or multi mode a SelectColumn goes at index 0 and the data columns shift by one, so
     * two data columns in multi mode give three columns with the first data column at index 1. Any
     * other mode throws IllegalArgumentException.
     */
    protected List initColumns(int selectionMode, List dataColumns) {
        ArrayList tempColumns = new ArrayList(dataColumns.size() + 1);

        switch (this.selectionMode) {
        case SELECT_MODE_NONE:
            break;

        case SELECT_MODE_SINGLE: {
            SelectColumn sc = new SelectColumn();
            sc.setHeadingKey("global_table_select");
            sc.setComparator(new SelectColumnComparator(true));
            sc.setMultiSelect(false);
            tempColumns.add(sc);
            break;
        }

        case SELECT_MODE_MULTI: {
            SelectColumn sc = new SelectColumn();
            sc.setHeadingKey("global_table_selectall");
            sc.setComparator(new SelectColumnComparator(true));
            sc.setMultiSelect(true);
            tempColumns.add(sc);
            break;
        }

        default:
            throw new IllegalArgumentException("Unknown selection mode");
        }

        tempColumns.addAll(dataColumns);
        return tempColumns;
    }

    public boolean isMultiSelect() {
        return (this.selectionMode == SELECT_MODE_MULTI);
    }

    public boolean isSingleSelect() {
        return (this.selectionMode == SELECT_MODE_SINGLE);
    }

    public List getColumns() {
        return this.columns;
    }

    public void setCurrentPage(int currentPage) {
        // Converts the one-based page number to zero-based without a range check; gotoPage is the
        // path that clamps.
        this.currentPage = currentPage - 1;
        updateCurrentRows();
    }

    public int getCurrentPage() {
        return this.currentPage + 1;
    }

    protected void updateCurrentRows() {
        // Update the currentRows
        int startRowIndex = this.currentPage * getPageSize();
        int endRowIndex = startRowIndex + getPageSize();
        if (endRowIndex > this.rows.size()) {
            endRowIndex = this.rows.size();
        }
        // subList returns a view backed by rows, so the slice must be recomputed after rows are
        // reordered or replaced.
        this.currentRows = this.rows.subList(startRowIndex, endRowIndex);

        if (isMultiSelect()) {
            // Update the multiSelectValues
            if (this.multiSelectValues.length < this.currentRows.size()) {
                this.multiSelectValues = new String[this.currentRows.size()];
            }

            int selectValueIndex = 0;
            for (int i = 0; i < this.currentRows.size(); i++) {
                Row r = (Row) this.currentRows.get(i);
                if (r.isSelected()) {
                    this.multiSelectValues[selectValueIndex++] = r.getId();
                }
                else {
                    this.multiSelectValues[selectValueIndex++] = null;
                }
            }
        }
    }

    public List getCurrentRows() {
        return this.currentRows;
    }

    public List getRows() {
        return this.rows;
    }

    public void setRows(List rows) {
        // The caller's list is kept rather than copied, so sort reorders that same list.
        this.rows = rows;

        // Update rowsById 
        this.rowsById.clear();
        for (Iterator rowIt = rows.iterator(); rowIt.hasNext();) {
            Row row = (Row) rowIt.next();
            this.rowsById.put(row.getId(), row);
        }
        // Pulls the page back when the new list has fewer pages, for example from index 3 to index
        // 1 for 8 rows at pageSize 5. getNumPages is at least 1, so the index never goes below 0.
        if (this.currentPage >= getNumPages()) {
            this.currentPage = getNumPages() - 1;
        }
        updateCurrentRows();
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void sort(int columnIndex) {
        boolean ascendingOrder;
        // Clicking the same column again reverses the direction, while a different column always
        // starts ascending.
        if (columnIndex == this.sortColumn) {
            ascendingOrder = !this.ascending;
        }
        else {
            ascendingOrder = true;
        }
        sort(columnIndex, ascendingOrder);
    }

    public void sort(int columnIndex, boolean ascendingOrder) {
        // columnIndex counts the select column when one is present.
        Column column = (Column) this.columns.get(columnIndex);

        Comparator cp = column.getComparator();
        this.sortColumn = columnIndex;
        this.ascending = ascendingOrder;
        // The direction is set on the comparator object the column holds, and it stays there for
        // later sorts.
        if (cp instanceof RowComparator) {
            RowComparator rc = (RowComparator) column.getComparator();
            rc.setAscending(ascendingOrder);
        }
        else if (cp instanceof SelectColumnComparator) {
            SelectColumnComparator sc = (SelectColumnComparator) column.getComparator();
            sc.setAscending(ascendingOrder);
        }
        // The whole list is sorted while the page index is kept, so the same page number now shows
        // different rows.
        Collections.sort(this.rows, column.getComparator());

        updateCurrentRows();
    }

    public int getNumPages() {
        // Rounds up: 12 rows at pageSize 5 gives 2 plus 1, so 3 pages. No rows gives 0, which is
        // raised to 1, so an empty table has one empty page.
        int pages = (this.rows.size() / getPageSize()) + ((rows.size() % getPageSize()) > 0 ? 1
            : 0);
        if (pages < 1) {
            pages = 1;
        }
        return pages;
    }

    public void nextPage() {
        // Does nothing on the last page; it works in one-based numbers through getCurrentPage and
        // setCurrentPage.
        if ((this.currentPage + 1) < getNumPages()) {
            setCurrentPage(getCurrentPage() + 1);
        }
    }

    public void previousPage() {
        if ((this.currentPage - 1) >= 0) {
            setCurrentPage(getCurrentPage() - 1);
        }
    }

    public void gotoPage(int pageNum) {
        // Clamps to the range 1 to numPages, so a request for page 9 of 3 goes to page 3.
        if (pageNum < 1) {
            pageNum = 1;
        }
        else if (pageNum > getNumPages()) {
            pageNum = getNumPages();
        }
        setCurrentPage(pageNum);
    }

    public String getSingleSelectValue() {
        return this.singleSelectValue;
    }

    public void setSingleSelectValue(String singleSelectValue) {
        this.singleSelectValue = singleSelectValue;
    }

    public String[] getMultiSelectValues() {
        return this.multiSelectValues;
    }

    public void select(String value) {
        if (isSingleSelect()) {
            // If the row selected now is disabled, the request is ignored, so that row keeps the
            // selection.
            Row currentSelectedRow = (Row) rowsById.get(singleSelectValue);
            if (currentSelectedRow == null || !currentSelectedRow.isDisabled()) {
                if (currentSelectedRow != null) {
                    currentSelectedRow.setSelected(false);
                }
                // value must be the id of a row in rowsById.
                Row newSelectedRow = (Row) rowsById.get(value);
                newSelectedRow.setSelected(true);
                singleSelectValue = value;
            }
        }
        else if (isMultiSelect()) {
            // Update the rows
            Row row = (Row) rowsById.get(value);
            // In multi mode a click toggles the row; an unknown id leaves every row unchanged.
            if (row != null) {
                row.setSelected(!row.isSelected());
            }

            // Update the multiSelectValues
            for (int i = 0; i < currentRows.size(); i++) {
                Row r = (Row) currentRows.get(i);
                if (r.getId().equals(value)) {
                    multiSelectValues[i] = r.isSelected() ? value : null;
                }
            }
            // Check if Select All should be checked
            boolean selectAll = true;
            for (int count = 0; count < rows.size(); count++) {
                Row tempRow = (Row) rows.get(count);
                if (tempRow.isDisabled() == false && tempRow.isSelected() == false) {
                    selectAll = false;
                    break;
                }
            }

            if (selectAll) //All enabled rows are selected
            {
                selectAllChecked = true;
            }
            else {
                selectAllChecked = false;
            }
        }
    }

    public void selectAll() {
        // Toggles on selectAllChecked, not on the rows. Disabled rows keep their state, and
        // updateCurrentRows then refreshes multiSelectValues; outside multi mode nothing happens.
        if (isMultiSelect() && !selectAllChecked) {
            /** if the select all box is checked, select all rows  */
            Row r;
            for (Iterator rowIt = rows.iterator(); rowIt.hasNext();) {
                r = (Row) rowIt.next();
                if (!r.getDisabled()) {
                    r.setSelected(true);
                }
            }

            selectAllChecked = true;
            updateCurrentRows();
        }

        else if (isMultiSelect() && selectAllChecked) {
            /** if the select all box was unchecked, deselect all rows */
            Row r;
            for (Iterator rowIt = rows.iterator(); rowIt.hasNext();) {
                r = (Row) rowIt.next();
                if (!r.getDisabled()) {
                    r.setSelected(false);
                }
            }

            selectAllChecked = false;
            updateCurrentRows();
        }
    }

    public String getJsName() {
        return this.jsName;
    }

    public void setJsName(String jsName) {
        this.jsName = jsName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPropertyName() {
        return this.propertyName;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Row getSelectedRow() {
        // Returns null when nothing has been selected, and any mode but single throws
        // IllegalStateException.
        if (this.selectionMode == SELECT_MODE_SINGLE)
            return (Row) rowsById.get(singleSelectValue);
        else {
            throw new IllegalStateException();
        }
    }

    public Row getRowById(String rowId) {
        return (Row) rowsById.get(rowId);
    }

    public int getTotal() {
        return getRows().size();
    }

    public int getCurrentNum() {
        return getCurrentRows().size();
    }

    public boolean isSelectAllChecked() {
        return this.selectAllChecked;
    }

    public void setSelectAllChecked(boolean selectAllChecked) {
        this.selectAllChecked = selectAllChecked;
    }

    public String[] getAllMultiSelectValues() {
        // Covers all rows in their current order; outside multi mode every entry is null.
        String[] allMultiSelectValues = new String[this.rows.size()];

        if (isMultiSelect()) {
            for (int i = 0; i < rows.size(); i++) {
                Row r = (Row) rows.get(i);
                allMultiSelectValues[i] = r.isSelected() ? r.getId() : null;
            }
        }

        return allMultiSelectValues;
    }

    public boolean getMultiplePages() {
        return this.getNumPages() > 1;
    }

    public boolean getFirstPage() {
        // Compares one-based numbers, so page index 0 is the first page.
        return (this.currentPage + 1) == 1;
    }

    public boolean getLastPage() {
        return this.getNumPages() == (this.currentPage + 1);
    }

    public int getNumColumns() {
        return this.columns.size();
    }

    public boolean getTableSelection() {
        // True only when the table has no selection column.
        return this.selectionMode == SELECT_MODE_NONE;
    }

    public int getSortColumn() {
        return this.sortColumn;
    }

    public boolean isAscending() {
        return this.ascending;
    }

    public String getCustomHeader() {
        return this.customHeader;
    }

    public void setCustomHeader(String customHeader) {
        this.customHeader = customHeader;
    }

    public boolean isHasCustomHeader() {
        return this.hasCustomHeader;
    }

    public void setHasCustomHeader(boolean hasCustomHeader) {
        this.hasCustomHeader = hasCustomHeader;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return this.summary;
    }

    public boolean isHasSummary() {
        // Derived from summary alone: any non-null, non-empty summary counts, and hasSummary is
        // not read.
        return (summary != null && !summary.equals(""));
    }

    public Row createRow(Object[] data, Object obj) {
        // Each call takes the next id, so rows made by the same table get distinct ids.
        return new Row(getNextRowId(), data, obj);
    }

    public String getNextRowId() {
        // The counter is written in hex and is never reset, even by setRows; for example, counter
        // 10 gives the prefix plus "_a".
        return rowIdPrefix + "_" + Integer.toHexString(rowIdCounter++);
    }
}
