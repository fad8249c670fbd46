package com.ibm.itim.ui.common;

import com.ibm.itim.ui.api.IProcessDataTableInfo;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableModel;

/**
 * This class is used to hold information about a process data table.
 * Since a process data value can be a complex object, such information
 * needs to be held as well in order to view the process data from within 
 * the process management pages.
 */
public class ProcessDataTableInfo implements IProcessDataTableInfo
{
	//
	// Class attributes
	//
	private Map<Integer, String> modelTitles = new HashMap<>();
	private String title;
	private Map<Integer, ItimExtendedTableModel> models = new HashMap<>();

	/**
	 * Constructs a new ProcessDataTableInfo instance.
	 * 
	 * @param title the title of this table
	 */
	public ProcessDataTableInfo(String title)
	{
		this.title = title;
	}
	/**
	 * Gets the table title. 
	 */
	@Override
	public String getTitle()
	{
		return this.title;
	}
	
	/**
	 * Sets the table column labels array<br>.  
	 * This method assumes there is only one table model. For multiple table models, 
	 * use overloaded {@link #setColumnLabels(Object[], int)} method.
	 * In the process management pages, the columns should be Customizer column IDs. 
	 */
	public void setColumnLabels(Object[] colLabels)
	{
		setColumnLabels(colLabels, 0);
	}
	
	/**
	 * Sets the table column labels array<br> for the nth table model.
	 * @param colLabels the array of column labels
	 * @param modelIndex the nth table model
	 */
	public void setColumnLabels(Object[] colLabels, int modelIndex)
	{   
		((ItimExtendedTableModel)getModel(modelIndex)).setColumnIdentifiers(colLabels);
	}
	
	/**
	 * Adds a row array to the table<br>.  
	 * This method assumes there is only one table model. For multiple table models, 
	 * use overloaded {@link #addRow(Object[], int)} method.
	 * In the process management pages, the values of the row should be ColumnValue objects.
	 */
	public void addRow(Object[] row)
	{
		addRow(row, 0);
	}
	
	/**
	 * Adds a row array to the nth table model<br>.  
	 * In the process management pages, the values of the row should be ColumnValue objects.
	 * @param row The row consisting of column values
	 * @param modelIndex the nth table model
	 */
	public void addRow(Object[] row, int modelIndex)
	{   
		((ItimExtendedTableModel)getModel(modelIndex)).addRow(row);
	}
			   
	/**
	 * Gets the number of possible table models in this data table
	 * 
	 * @return the number of possible table models
	 */
	@Override
	public int size()
	{
		return models.size();
	}

	/**
	 * This stays true only until the first getModel call. Even getModel() with no index adds model
	 * 0.
	 */
	public boolean isEmpty()
	{
		return models.size() == 0;
	}
	
	/**
	 * Gets the table model for this process data table<br>.  
	 * This method assumes there is only one table model. For multiple table models, 
	 * use overloaded {@link #getModel(int)} method.
	 */
	public TableModel getModel()
	{
		return getModel(0);
	}
	
	/**
	 * Gets the nth table model of this process data table,
	 * creating an empty one if none exists yet.
	 * 
	 * @param modelIndex the nth table model
	 */
	@Override
	public TableModel getModel(int modelIndex)
	{
		// Any index, including a negative one or one past a gap, gets a new empty model here, and
		// size() grows by one. So setColumnLabels and addRow on an unused index also create a
		// model.
		ItimExtendedTableModel model = models.get(modelIndex);
		if (model == null)
		{
			model = new ItimExtendedTableModel();
			models.put(modelIndex, model);
		}
		
		return model;
	}
	
    /**
     * Appends the table models of another table, stopping at the first missing index.
     * 
     * @param table The ProcessDataTableInfo to add by index
     */
    public void add(ProcessDataTableInfo table)
    {
        // The other table's models are appended after this table's current count. For example, if
        // this table holds 0 and 1 and the other holds 0, 1 and 2, they land at 2, 3 and 4.
        // Copying stops at the other table's first missing index.
        for (int i = 0, j = models.size(); true; i++, j++)
        {
            ItimExtendedTableModel model = table.models.get(i);
            
            if (model == null)
                break;

            // The model objects are shared, not copied, so rows added later through either table
            // show in both.
            this.models.put(j, model);
            // Every appended model keeps the title it had at its own index in the other table.
            this.modelTitles.put(j, table.getModelTitle(i));
        }
    }
	
	/**
	 * Set the model title for the first model.
	 */
	public void setModelTitle(String title)
	{
		setModelTitle(title, 0);
	}

	/**
     * Gets the model title of the first model.
	 */
	public String getModelTitle()
	{
		// Returns null if no title was ever set for index 0.
		return modelTitles.get(0);
	}
	
	/**
     * Gets the model title of the nth model.
	 * 
	 * @param modelIndex The index of the model to get the title for
	 */
	@Override
	public String getModelTitle(int modelIndex)
	{
		return modelTitles.get(modelIndex);
	}
	
	/**
     * Sets the model title of the nth model.
	 * @param title The model title
     * @param modelIndex The index of the model to set the title for
	 */
	public void setModelTitle(String title, int modelIndex)
	{
        // A null title is stored as "". A title that was never set still reads back as null.
        if (title == null)
        {
            title = "";
        }
        
		modelTitles.put(modelIndex, title);
	}   
}
