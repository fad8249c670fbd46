package com.ibm.itim.ui.common;

/**
 * The RelevantDataInfo object holds information about each group of relevant data.
 * Data such as users, accounts, and roles will be grouped together in the
 * relevant data section on a view activity screen.  Each group of relevant data
 * that is to be displayed will have a RelevantDataInfo object associated to it.
 * 
 */
public class RelevantDataInfo
{
    private static final String copyright =
            "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 "
                    + "The source code for this program is not published or otherwise divested of its trade secrets, "
                    + "irrespective of what has been deposited with the U.S. Copyright Office.";
    
    /** The first section where the relevant data will be displayed. */
    public static final String FIRST = "section_id_0";
    /** The second section where the relevant data will be displayed. */
    public static final String SECOND = "section_id_1";
	
    private int modelCount;
    private int[] columnCount;
    private String dataName;
    
    /**
     * Constructs a RelevantDataInfo object with dataName that identifies the
     * group of relevant data that this RelevantDataInfo object represents.
     * This RelevantDataInfo object will have the modelCount coming in.
     * 
     * @param dataName The data name of the relevant data group.
     * @param modelCount the number of models that will be in the relevant data group.
     */
    public RelevantDataInfo(String dataName, int modelCount)
    {
        this.dataName = dataName;
        this.modelCount = modelCount;
        // The column-count array is fixed at modelCount entries, so valid indexes run from 0 to
        // modelCount - 1. A negative count throws NegativeArraySizeException here.
        columnCount = new int[modelCount];
    }
    
    /**
     * This method will return the scope ID corresponding to value.
     * If value == 0, then FIRST will be returned, otherwise SECOND
     * will be returned.
     *  
     * @param value identifies the first or second section of the view activity screen.
     * @return the scope ID corresponding to value.
     */
    public String getSectionScopeId(int value)
    {
        // Any non-zero value, negative ones included, maps to SECOND.
        if(value==0) return FIRST;
        else return SECOND;
    }
    
    /**
     * Returns the data name identifying the group of relevant data that
     * this RelevantDataInfo object represents.
     * 
     * @return the data name of the relevant data group.
     */
    public String getName()
    {
        return dataName;
    }
    
    /**
     * Returns the default expansion state of the relevant data.
     * The only possible return value is "0".
     * 
     * @return "0"
     */
    public String getState()
    {
        // The state is constant and does not depend on dataName.
        return "0";
    }
    
    /**
     * Returns the layout id for this relevant data.
     * Will be a String of the form: "rd_layout_" + dataName
     * where dataName is the name of this relevant data group.
     * 
     * @return the layout id for this relevant data.
     */
    public String getLayoutId()
    {
        // All three ids are plain concatenations, so two groups with the same dataName get the
        // same ids. A null dataName gives "rd_layout_null".
        return "rd_layout_" + dataName;
    }
    
    /**
     * Returns a String representing the table model id that
     * this relevant data corresponds to.  This String will be of the form:
     * 
     * "rd_table_model_id_" + dataName
     * 
     * where dataName is the name of the relevant data.
     * 
     * @return the table model id for the relevant data.
     */
    public String getTableModelId()
    {
        return "rd_table_model_id_" + dataName;
    }
    
    /**
     * Returns the table scope id for this relevant data.
     * Will be a String of the form: "rd_table_scope_id_" + dataName
     * where dataName is the name of this relevant data group.
     * 
     * @return the table scope id.
     */
    public String getTableScopeId()
    {
        return "rd_table_scope_id_" + dataName;
    }
    
    /** 
     * Returns the column count of the first table model.
     * @return the column count.
     */
    public int getColumnCount()
    {
	    // This reads index 0, so it throws ArrayIndexOutOfBoundsException when modelCount is 0.
	    return getColumnCount(0);
    }
    
    /**
     * Sets column count for the table model of the given index.
     * @param index position of the table model.
     * @param count column count.
     */
    public void setColumnCount(int index, int count)
    {
	    // An index outside 0 to modelCount - 1 throws ArrayIndexOutOfBoundsException.
	    columnCount[index] = count;
    }
    
    /**
     * return column count for the table model of the given index.
     * @param index position of the table model.
     * @return column count.
     */
    public int getColumnCount(int index)
    {
	    // Entries that were never set read as 0.
	    return columnCount[index];
    }
    
    /**
     * return table model count.
     * @return table model count.
     */
    public int getModelCount()
    {
	    return modelCount;
    }
}
