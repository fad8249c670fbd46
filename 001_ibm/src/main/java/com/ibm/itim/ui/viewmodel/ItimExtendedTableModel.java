package com.ibm.itim.ui.viewmodel;

import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.event.TableModelEvent;

/**
 * This is an extension of DefaultExtendedTableModel. It allows for multiple
 * selections across the viewmodel pagination. These selections get stored when the
 * view is updated.
 * 
 */

public class ItimExtendedTableModel extends DefaultExtendedTableModel
{
    private static final String copyright =
	"Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /**
     * Store attribute objects here.
     */
    private Vector objects = new Vector();

    /**
     * List to store the selected indices.
     */
    private List storedSelectedIndices = new ArrayList();
    
    /**
     * Is this an alternate tab table.
     */
    private boolean isAnAlternateTable = false;
    
    /**
     * Creates a <code>DefaultExtendedTableModel</code> with a default number of columns and rows of 0.
     */
    public ItimExtendedTableModel()
    {
	super();
    }


    /**
     * Constructs a <code>DefaultExtendedTableModel</code> with the given number of columns and rows.
     * @param rowCount the number of rows the table holds.
     * @param columnCount the number of columns the table holds.
     */
    public ItimExtendedTableModel(int rowCount, int columnCount)
    {
        // The model gets rowCount empty rows, but objects stays empty, so get(row) has no object
        // for these rows.
        super(rowCount, columnCount);
    }


    /**
     * Constructs a <code>DefaultExtendedTableModel</code> with the given column names and row count.
     * @param columnNames the column names the table holds.
     * @param rowCount the number of rows the table holds.
     */
    public ItimExtendedTableModel(Object[] columnNames, int rowCount)
    {
	super(columnNames, rowCount);
    }
    /**
     * Constructs a <code>DefaultExtendedTableModel</code> with the given column names and row count.
     * @param columnNames the column names the table holds.
     * @param rowCount the number of rows the table holds.
     * @param isAlter whether this is an alternate tab table.
     */
    public ItimExtendedTableModel(Object[] columnNames, int rowCount, boolean isAlter)
    {
        super(columnNames, rowCount);
	this.isAnAlternateTable = isAlter;
    }


    /**
     * Constructs a <code>DefaultExtendedTableModel</code> and initializes the table by 
     * passing <code>data</code> and <code>columnNames</code>
     * 
     * @param data the data of the table; a two-dimensional array of Objects
     * @param collection the objects associated with the rows
     * @param columnNames the names of the columns
     */
    public ItimExtendedTableModel(Object[][] data, Collection collection, Object[] columnNames)
    {
        super(data, columnNames);
	// collection must give one object per data row. Its iteration order decides which object pairs
	// with which row.
	objects.addAll(collection);
    }


    /**
     * Constructs a <code>DefaultExtendedTableModel</code> and initializes the table by 
     * passing <code>data</code> and <code>columnNames</code>
     * 
     * @param data the data of the table; a two-dimensional array of Objects
     * @param columnNames the names of the columns
     */
    private ItimExtendedTableModel(Object[][] data, Object[] columnNames)
    {
        super(data, columnNames);
    }


    /**
     * Constructs a <code>DefaultExtendedTableModel</code> and initializes the table by 
     * passing <code>data</code> and <code>columnNames</code>
     * 
     * @param data the data of the table; a vector of row vectors
     * @param collection the objects associated with the rows
     * @param columnNames the names of the columns
     */
    public ItimExtendedTableModel(Vector data, Collection collection, Vector columnNames)
    {
        super(data, columnNames);
	objects.addAll(collection);
    }


    /**
     * Constructs a <code>DefaultExtendedTableModel</code> with the given column names and row count.
     * @param columnNames the column names the table holds.
     * @param rowCount the number of rows the table holds.
     */
    public ItimExtendedTableModel(Vector columnNames, int rowCount)
    {
        super(columnNames, rowCount);
    }


    /**
     * Constructs a <code>DefaultExtendedTableModel</code> and initializes the table by 
     * passing <code>data</code> and <code>columnNames</code>
     * 
     * @param data the data of the table; a vector of row vectors
     * @param columnNames the names of the columns
     */
    private ItimExtendedTableModel(Vector data, Vector columnNames)
    {
        super(data, columnNames);
    }


    /**
     * Adds an array of objects to the end of the model.
     * @param rowData The objects to add to the end of the data array.
     * This array should supply the object for all visible columns.  
     * @param object The object associated with the added row.
     */
    public void addRow(Object[] rowData, Object object)
    {
        // Row and object are added together so that objects.get(i) stays the object of model row
        // i. Every mutator here keeps this pairing.
        super.addRow(rowData);
	objects.add(object);
    }


    /**
     * Adds the passed vector as a row to the model, together with its associated object.
     * @param rowData The vector to add as a row.  
     * It should consist of values corresponding to each visible column.  
     * @param object The object associated with the added row.
     */
    public void addRow(Vector rowData, Object object)
    {
        super.addRow(rowData);
	objects.add(object);
    }

    /**
     * Method to add multiple rows.
     * @param rowDataList the rows to add
     * @param objList the objects associated with the added rows
     */
    public void addRows(final List<Object[]> rowDataList, final List<Object> objList) {

	int rowsAdded = 0;
	final int numColumns = getColumnCount();
	// Rows go straight into the backing vector instead of through addRow(), so the whole batch
	// fires a single event.
	final Vector dataVector = super.getDataVector();
	final int numRows = rowDataList.size();

	for (int i = 0; i < numRows; i++) {
	    Object[] rowData_ = rowDataList.get(i);
	    Vector newRow = DefaultExtendedTableModel.convertToVector(
		    rowData_);
	    // objList is read at the same index. It needs at least as many entries as rowDataList;
	    // extra entries are ignored.
	    final Object obj = objList.get(i);
	    if (newRow == null) {
		    // this should not happen, but we'll handle just in case
		newRow = new Vector(numColumns);
	    } else {
		// setSize pads a short row with nulls or cuts a long one, so every row has exactly
		// getColumnCount() cells.
		newRow.setSize(numColumns);
	    }

	    dataVector.addElement(newRow);
	    objects.add(obj);
	    rowsAdded++;
	}
	final int sz = getRowCount();
	// Example: 5 existing rows plus 3 added gives sz 8, so the event covers rows 5 to 7.
	super.newRowsAdded(new TableModelEvent(this, sz - rowsAdded, sz - 1,
		TableModelEvent.ALL_COLUMNS,
		TableModelEvent.INSERT));
    }

    /**
     * Inserts an array of objects into the model at a given position.
     * @param rowData The array of objects to add into the data array.
     * This array should supply the objects for all visible columns.  
     * @param row
     * @param object The object associated with the added row.
     */
    public void insertRow(int row, Object[] rowData, Object object)
    {
        super.insertRow(row, rowData);
	// The object goes to the same index as the new row, so row must lie in 0..size.
	objects.insertElementAt(object, row);
    }


    /**
     * Removes all rows from this table model.
     */
    public void clear()
    {
        Vector dataVector = super.getDataVector();

        int sz = dataVector.size();

        if (sz > 0)
        {
            // The delete event fires before the vectors are emptied. With no rows, nothing fires
            // and objects is left as it is.
            super.fireTableRowsDeleted(0, sz - 1);

            dataVector.clear();
	    objects.clear();
        }
    }

    /**
     * @see java.util.Vector#contains(Object)
     */
    public boolean contains(Object o)
    {
	return objects.contains(o);
    }
    
    /**
     * Return object at model row.
     * @param row
     * @return       The Object at the 'row' index into the list.
     */
    public Object get(int row){
	return objects.get(row);
    }
    
    /**
     * @return Vector    Vector of objects.
     * 
     */
    public Vector getAllObjects(){
	// Returns the live vector, not a copy. Adding or removing through it breaks the row-to-object
	// pairing.
	return objects;
    }
    /**
     * @return Vector    Vector of the objects of the selected rows.
     */
    public Collection getSelectedObjects() {
	final Vector selectedObjs = new Vector();
	
	// These are model indices, so they index objects directly.
	int[] selectedRows = super.getSelectedModelRows();
	for (int i = 0; i < selectedRows.length; i++) {
	    selectedObjs.add(objects.get(selectedRows[i]));
	}
	return selectedObjs;
    }

    /**
     * @see java.util.Vector#indexOf(Object)
     * @param o
     * @return Returns the index of the object in the list of objects.
     */
    public int indexOf(Object o)
    {
	return objects.indexOf(o);
    }
    
    /**
     * @see java.util.Vector#isEmpty()
     * @return Returns whether the list of objects is empty.
     */
    public boolean isEmpty()
    {
	return objects.isEmpty();
    }

    /**
     * Method for moving the selected rows of a table down one row.
     */
    public void moveSelectedDown() {
	final int[] selectedRows = getSelectedModelRows();
	int numOfRows = (selectedRows.length)-1;
	// Snapshot of the row vectors taken before any move. It is indexed by each row's original
	// position.
	Vector rowVectors = new Vector(this.getDataVector());
	
	int listSize = objects.size();
	
	// Rows are moved from the last selected upward, so moving a lower row does not shift the index
	// of a row still to be moved. Example: rows 2 and 3 of 5 become rows 3 and 4.
	for (int i = numOfRows; i >= 0; i--) {
	    int insertTo = selectedRows[i]+1;
	    if (insertTo >= listSize) {
		insertTo--;
		listSize = insertTo;
	    }
	    final Object tempObject = objects.elementAt(selectedRows[i]);
	    // super.removeRow is used because this class's removeRow also drops the object, which here
	    // is saved in tempObject and reinserted by hand.
	    super.removeRow(selectedRows[i]);
	    objects.remove(selectedRows[i]);
	    super.insertRow(insertTo, (Vector)rowVectors.get(selectedRows[i]));
	    objects.insertElementAt(tempObject, insertTo);
	}
	fireTableDataChanged();
    }

    /**
     * Method for moving the selected rows of a table up one row.
     */
    public void moveSelectedUp() {
	final int[] selectedRows = getSelectedModelRows();
	int numOfRows = (selectedRows.length);
	Vector rowVectors = new Vector(this.getDataVector());
	
	// Rows are moved from the first selected downward. A selected row 0 has nowhere to go and is
	// reinserted at 0.
	int firstFree = 0;
	for (int i = 0; i < numOfRows; i++) {
	    int insertTo = selectedRows[i]-1;
	    if (insertTo < firstFree) {
		insertTo++;
		firstFree = insertTo + 1;
	    }
	    final Object tempObject = objects.elementAt(selectedRows[i]);
	    super.removeRow(selectedRows[i]);
	    objects.remove(selectedRows[i]);
	    super.insertRow(insertTo, (Vector)rowVectors.get(selectedRows[i]));
	    objects.insertElementAt(tempObject, insertTo);
	}
	fireTableDataChanged();
    }
    
    /**
     * Removes the given object from the model.
     * @param o
     * @return whether the object was found and removed
     */
    public boolean remove(Object o)
    {
	boolean removeSuccessful = false;
	if (objects.contains(o)) {
	    // Only the first row whose object equals o is removed.
	    int index = objects.indexOf(o);
	    removeRow(index);
	    removeSuccessful = true;
	}
        return removeSuccessful;
    }


    /**
     * Removes the row at the given position from this table model.
     * @param row
     */
    @Override
    public void removeRow(int row)
    {
        // Every row removal, including those from remove() and removeSelectedModelRows(), passes
        // here, so the object at the same index goes too.
        super.removeRow(row);
	objects.remove(row);
    }

    /**
     * Removes all selected rows. 
     */
    public void removeSelectedModelRows() {
	final int[] selectedRows = getSelectedModelRows();
	// Works from the end of the array back. With ascending indices, removing a row never shifts an
	// index still to be removed.
	for (int i=selectedRows.length; i>0; i--) {
	    removeRow(selectedRows[i-1]);
	}
    }


    /**
     * Retains all rows which value is in the given collection of objects.
     * @param collection
     */
    public void retainAll(Collection collection)
    {
        Iterator iterator = new Vector(objects).iterator();

	while (iterator.hasNext())
	{
	    Object o = iterator.next();
	
	    if (!collection.contains(o))
	    {
	        remove(o);
	    }
        }
    }


    /**
     * Sets the rows, columns and objects
     * @param newData
     * @param numColumns
     * @param objects
     */
    public void setDataVector(Vector newData, int numColumns, Vector objects)
    {
	super.setDataVector(newData,numColumns);
	// The given vector is adopted as is, not copied. It must hold one object per row of newData.
	this.objects = objects;
    }

    /**
     * Invoke all the MultiSelection listeners to inform the view.
     * @param triggerContext The trigger context to use.
     */
    public void invokeMultiSelectionListeners(TriggerContext triggerContext)
    {
	ExtendedListSelectionEvent event = new ExtendedListSelectionEvent(this, -1, -1, triggerContext);
	Enumeration e = listenerList_.elements();
	while (e.hasMoreElements()) {
	    IExtendedListSelectionListener listener = (IExtendedListSelectionListener) e.nextElement();
	    // Only TableModelMultiSelectionListener instances are notified; other listeners in
	    // listenerList_ are skipped.
	    if (listener instanceof TableModelMultiSelectionListener){
		listener.valueChanged(event);
	    }
        }
    }
    /* (non-Javadoc)
     * @see com.ibm.psw.wcl.components.table.DefaultExtendedTableModel#setSelectionInterval(int, int, com.ibm.psw.wcl.core.AContext)
     */
    @Override
    public void setSelectionInterval(int index0, int index1, AContext aContext) {
	try{
	        super.setSelectionInterval(index0, index1, aContext);
	    } catch(NullPointerException npe){
		//The selection could not be applied now. Store it and use it later.
		storeDelayedSelectionInterval(index0, index1);
	    }
	
    }
    

    /**
     * Stores the selection interval
     * @param index0 the first row in the range to select
     * @param index1 the final row in the range to select
     */
    public void storeDelayedSelectionInterval(int index0, int index1)
    {
    	// -1 at either end means no row, so nothing is stored.
    	if (index0 == -1 || index1 == -1){
    	    return;
    	}
    	
    	// single selection mode
    	if (getSelectionMode() == 0){
    	    // Single selection mode (0) keeps only index1. Single-interval mode (1) goes to the
    	    // else branch below and replaces the stored list.
    	    index0 = index1;
    	}
    	
    	// multiple interval selection mode
    	if (getSelectionMode() == 2) {
    	    //if index0 is already selected then we want to deselect it.
    	    if (storedSelectedIndices.indexOf(String.valueOf(index0)) != -1){
        		// Only index0 is checked. If it is already stored, the whole range is removed
        		// instead, so repeating a selection toggles it off. Example: with 3, 4 and 5
        		// stored, a call with (3, 4) leaves 5.
        		for (int i = Math.min(index0, index1); i <= Math.max(index0, index1); i++) {
                    storedSelectedIndices.remove(String.valueOf(i));
        		}
        		return;    		
    	    }
    	} else {
    	    //Otherwise clear the list
    	    storedSelectedIndices.clear();
    	}
	    // Indices are stored as decimal strings, so 3 is kept as "3". In mode 2 a range that
	    // overlaps stored rows without starting on one adds duplicates: with 5 stored, (4, 5)
	    // gives 5, 4, 5.
	    for (int i = Math.min(index0, index1); i <= Math.max(index0, index1); i++) {
	        //add this row
	        storedSelectedIndices.add(String.valueOf(i));
	    }
    }
    
    /**
     * Returns list of stored indexes and then clears the list.
     * @return A list of intervals to select.
     */
    public List getStoredSelectionInterval(){
	// The copy is taken before clearing, so each stored selection is handed out once and a second
	// call returns an empty list.
	List ans = (List)((ArrayList)storedSelectedIndices).clone();
	storedSelectedIndices.clear();
	return ans;
    }
    /**
     * Method to indicate if this table is an alternate tab table.
     * @return whether this is an alternate tab table
     */
    public boolean isAnAlternateTable() {
        return isAnAlternateTable;
    }

    /**
     * Selects the rows of the objects given (and the row at index, unless it is -1); every other
     * row is no longer selected.
     */
    public void setSelectedObjects(int index, Vector selected) {
	clearSelection(null);
	if (index >= 0)
	    addSelectionInterval(index, index, null);
	for (int i = 0; i < selected.size(); i++) {
	    int row = objects.indexOf(selected.get(i));
	    if (row >= 0)
		addSelectionInterval(row, row, null);
	}
    }
}
