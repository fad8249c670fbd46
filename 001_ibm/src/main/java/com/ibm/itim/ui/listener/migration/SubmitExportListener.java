/*
 * Starts an export from the export naming page and handles that page's cancel buttons. For the two
 * OK commands it reads the export name and file name from the page and builds the data graph to
 * export. That graph comes from the chosen export items, or is an empty list for export all, and
 * is handed to the export manager with both names. The resulting process is stored on the export
 * filter view, whose list and buttons are refreshed before forwarding to the filter page.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.sdo.impl.BasicDataGraph;
import com.ibm.itim.sdo.impl.BasicDataObject;
import com.ibm.itim.ui.api.MigrationExportManager;
import com.ibm.itim.ui.api.MigrationProcess;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.migration.ExportDefineContentsView;
import com.ibm.itim.ui.view.migration.ExportFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;

import commonj.sdo.DataGraph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubmitExportListener extends ITIMListener {

	private static final String COPYRIGHT = 
		"Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Root key of the graph built for export all.
	 */
	public static final String EXPORT_LIST = "exportList";
	public static final String NAME = "name";
	public static final String CONTAINER = "container";
	public static final String TYPE = "type";
	public static final String IS_HELPER = "isHelper";
	public static final String DEPENDENTS = "dependents";

	public SubmitExportListener() {}
	
	@Override
	public void commandPerformed(CommandEvent ce) {		
		super.commandPerformed(ce);
		
		// Both OK commands run the same steps; they differ only in the graph built and in whether
		// a view state is popped.
		if ("OK_submitButtonName".equals(ce.getCommandName()) || "OK_submitAllButtonName".equals(ce.getCommandName())) {
	    	
			boolean isExportAll = "OK_submitAllButtonName".equals(ce.getCommandName());
	    	
            WButton button = (WButton)ce.getSource();
            AWPage page = button.getAWPage();
			
            // get the name of the export
			WTextEntry exportNameTextEntry = (WTextEntry) page.findComponentById("export_name");
            String exportName = exportNameTextEntry.getText();

            // get the name of the file
            WTextEntry fileNameTextEntry = (WTextEntry) page.findComponentById("import_upload_id");
            // The file name comes from the text field with id import_upload_id on the same page.
            String fileName = fileNameTextEntry.getText();
    		
            // get the datastructure that will be exported
            DataGraph dataGraph = getDataGraphToExport(isExportAll);
            
            // get the underlying api and start running the export 
            MigrationExportManager migrationManager = modelFactory.getMigrationExportManager(sessionWrapper.getSession());
            
            try {
                MigrationProcess process = migrationManager.exportData(exportName, fileName, dataGraph);
                // Only a selective export pops a view state; export all leaves the state stack as
                // it is.
                if (!isExportAll)
                {
                	sessionWrapper.popState();
                }
                
                // The filter view in the session gets the new process before its list is refreshed
                // and its buttons updated.
                ExportFilterView filterView = (ExportFilterView) ExportFilterView.get(sessionWrapper); 
                filterView.setMigrationProcess(process);
                filterView.refreshExportList(ce.getTriggerContext());
                filterView.updateButtons(true);
                
                super.setForward(ce, "/jsp/migration/export_filter.jsp");
                
            } catch (ITIMUIException e) {
                // If exportData fails, no state has been popped yet; only the message is recorded
                // and the error page shown.
                super.addMessageInfoForException(e, locale);
                forwardToErrorPage(ce, e);
            }
            
    			
		} else if ("cancelButtonName".equals(ce.getCommandName())) {
			
			// Cancel on the selective path returns to the export details page; cancel on export
			// all returns to the export filter page.
			super.setForward(ce, "/jsp/migration/export_details.jsp");
			
		} else if ("cancelAllButtonName".equals(ce.getCommandName())) {
			
			super.setForward(ce, "/jsp/migration/export_filter.jsp");		
		
		}
	}
	
	/**
	 * For a selective export, GraphSelectiveExport builds the graph from the export items of the
	 * define-contents view in the session. For export all, a root map holding an empty ArrayList
	 * under exportList is wrapped in a BasicDataObject and then a BasicDataGraph.
	 */
	public DataGraph getDataGraphToExport(boolean isExportAll)
	{
		DataGraph graph = null;
		if (!isExportAll)
		{	
			// from the session, get the views data structure
			ExportDefineContentsView defineView = (ExportDefineContentsView) ExportDefineContentsView.get(sessionWrapper);
			
			// get the handler for creating selective export based on this data structure
			GraphSelectiveExport selectiveExport = new GraphSelectiveExport(defineView.getExportItems());
			
			// get the fully constructed graph
			graph = selectiveExport.getGraph();
		}
		else
		{
			// we are in the case of an export all, construct a blank graph.
			Map rootObject = new HashMap();
			rootObject.put(EXPORT_LIST, new ArrayList());
			BasicDataObject dataObject = new BasicDataObject(rootObject);
			graph = new BasicDataGraph(dataObject);
		}
		return graph;
	}
}
