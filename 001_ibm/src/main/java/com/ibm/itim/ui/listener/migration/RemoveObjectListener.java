package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.ui.api.DirectoryObject;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.migration.ExportDefineContentsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;

import commonj.sdo.DataGraph;

import java.util.Collection;
import java.util.List;

/**
 * Removes the selected objects and their dependents from the export contents, then updates the
 * remove and continue buttons.
 */
public class RemoveObjectListener extends ITIMListener {

	private static final String COPYRIGHT = 
		"Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
    /**
     * Remove the object from the underlying data structure and 
     * refresh the table 
     */
	@Override
	public void commandPerformed(CommandEvent ce) {		
		super.commandPerformed(ce);
		
		// get the underlying data structure
    	ExportDefineContentsView defineView = (ExportDefineContentsView) ExportDefineContentsView.get(sessionWrapper);
		// This list is passed to the dependency evaluator and written back to the view after each
		// removal.
		List<ExportItem> exportItems = defineView.getExportItems(); 
		ItimExtendedTableModel tableModel = defineView.getResultsView().getTableModel();
		Collection exportItemsToRemove = tableModel.getSelectedObjects();
			
		// for each item selected
		try {
			for (Object toRemove : exportItemsToRemove) {							
				// Selected rows that are not DirectoryObjects skip dependency removal. They are
				// dropped only by removeSelectedModelRows below.
				if (toRemove instanceof DirectoryObject) {
					DirectoryObject dirObj = (DirectoryObject) toRemove;
					
					String guid = dirObj.getAttributeValue("erglobalid");
					String name = dirObj.getName();
					String type = AppendExportObjectListener.getType(dirObj);
					String description = dirObj.getDescription();		
			    
					// get the removedObjects and dependents for each object being removed 
					ExportItem item = new ExportItem(guid, name, type, description, null, false);
					ExportDependenciesEvaluator evaluator = new ExportDependenciesEvaluator(item);
			    
					// With no dependency graph, nothing besides the selected row itself is
					// removed.
					DataGraph graph = evaluator.getDependencies(dirObj, sessionWrapper.getSession());
					if (graph != null) {
						Collection removedObjects = evaluator.removeDependencies(graph, exportItems);
						defineView.setExportItems(exportItems);
					
						// update the defineView and the tableModel 
						for (Object exportItem : removedObjects) {
							// removedObjects may hold items that are not shown in the table. Only
							// those present in the table are removed from it.
							if (tableModel.contains(exportItem)) {
								tableModel.remove(exportItem);
							}
						}
					}
				}
			} 
		} catch (Exception e) {
			// report the failure instead of removing the selected rows
			forwardToErrorPage(ce, e instanceof ITIMUIException ? (ITIMUIException) e : new ITIMUIException("ERROR_INTERNAL"));
			return;
		}
		// Reached only when dependency removal completed for every selected object.
		tableModel.removeSelectedModelRows();
		
		// check if there are still rows selected
		int selectionCount = tableModel.getSelectedRowCount();	
		AWPage page = (AWPage)sessionWrapper.getAttribute(defineView.getPageName());
		// get a hold of the continue button and disable/enable it since the underlying object has changed
		WButton continueButton = (WButton)page.findChildComponent(ManageExportListener.NAME_EXPORT_JAR);
		WButton removeButton = (WButton)page.findChildComponent(ManageExportListener.REMOVE_OBJECT);
		continueButton.setDirty(true);	
		if(selectionCount==0){
			removeButton.setEnabled(false);
		}else{
			removeButton.setEnabled(true);
		}
		// Enable the continue button only if there are objects left in the table.
		if (tableModel.isEmpty()) {
			continueButton.setEnabled(false);
		}
		else {
			continueButton.setEnabled(true);
		}
		
		super.setForward(ce, defineView.getUrl());
    
	}
}
