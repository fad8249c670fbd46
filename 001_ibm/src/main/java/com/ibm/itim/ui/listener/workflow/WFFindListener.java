/*
 * Supplies the workflow-specific search and table loading that the parent filter find listener
 * declares. The helper does the actual lookup, formats each result row, and gets a hook once the
 * rows are in place.
 */
package com.ibm.itim.ui.listener.workflow;

import com.ibm.itim.ui.api.EntitlementWorkflowDefinition;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterFindListener;
import com.ibm.itim.ui.listener.workflow.helper.WFilterListenerHelper;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.ArrayList;
import java.util.List;

public class WFFindListener extends FilterFindListener {

    private static final String copyright 
            = "Vendorco Confidential - OCO Source Materials (C) COPYRIGHT Vendorco 2007 "
                + "The source code for this program is not published or otherwise divested of " 
                + "its trade secrets, irrespective of what has been deposited with the U.S. "
                + "Copyright Office.";

    private WFilterListenerHelper p_helper;
    
    public WFFindListener(SessionWrapper wrapper, WFilterListenerHelper helper) {
        super(wrapper);
        p_helper = helper;
    }
    
    @Override
    protected List find(String searchInfo, int searchBy) 
        throws ITIMUIException {
        return p_helper.find(searchInfo, searchBy);        
    }

    @Override
    protected void loadTableModel(List workflowList,
            ItimExtendedTableModel resultsTableModel)
            throws ITIMUIException {
        
        // Loads at most _maxSearchResults workflows. For example, with 250 found and a limit of
        // 100, only the first 100 are loaded and the rest are dropped.
        int workflowSize = workflowList.size();
        if (workflowSize > _maxSearchResults)
            workflowSize = _maxSearchResults;
        // The row data and object lists are filled in the same order, so a row's index maps to its
        // workflow in the model.
        List<Object[]> rowDataList = new ArrayList(workflowSize);
        List<Object> objList = new ArrayList(workflowSize);
                
        for (int i = 0; i < workflowSize; i++) {
            EntitlementWorkflowDefinition workflow = 
                (EntitlementWorkflowDefinition) workflowList.get(i);
            String[] resultsRow = p_helper.createResultsRow(workflow);
            rowDataList.add(resultsRow);
            objList.add(workflow);          
        }
        resultsTableModel.addRows(rowDataList, objList);
        // Runs only after the rows have been added, so the helper sees the filled table.
        p_helper.doAfterPopulate();
    }
}
