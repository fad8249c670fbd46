/*
 * Handles commands from the report-design management page and builds the next page for each one.
 * The command name, or the table cell name behind a clicked hyperlink, selects one branch: create
 * or change a design, ask to confirm a delete, carry out the delete, or start an import. Create
 * and change both load entity columns, functions and style sheets from the report manager and
 * template, fill list models for filters, functions and style sheets, and pass them to a details
 * view. Change also loads the chosen template's filter rows and columns and renumbers their sort
 * orders. Each branch sets a JSP path, which is forwarded at the end.
 */
package com.ibm.itim.ui.listener.reports;

import com.ibm.itim.adhocreport.Constants;
import com.ibm.itim.adhocreport.ReportColumn;
import com.ibm.itim.adhocreport.util.Helper;
import com.ibm.itim.ui.api.ReportManager;
import com.ibm.itim.ui.api.ReportSchemaEntity;
import com.ibm.itim.ui.api.ReportTemplate;
import com.ibm.itim.ui.api.ReportTemplateColumn;
import com.ibm.itim.ui.api.ReportTemplateFilterRow;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.reports.DesignReportDetailsView;
import com.ibm.itim.ui.view.reports.DesignReportImportView;
import com.ibm.itim.ui.view.reports.ManageReportDesignsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.util.I18NMessage;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * Listener bound to a ManageReportDesignsView. It also registers itself as the DELETE button
 * handler of the confirmation page, so the same instance receives both the delete request and the
 * confirmed delete.
 */
public class DesignReportsListener extends ITIMListener {
    
	/**
	 * Page whose table model supplies the clicked row for change and the selected rows for delete.
	 */
	private ManageReportDesignsView view;
    /**
     * Set by the change branch from the chosen template's subtype and passed to the details view.
     * It stays on the instance until the next change command.
     */
    private boolean outOfBoxReport = false;
    
    public DesignReportsListener(ManageReportDesignsView view ) {
        super();
        this.view = view;
    	}
    
    /**
     * Runs the base listener's handling first, then the page logic. An ITIMUIException from that
     * logic is logged and shown as a page message instead of propagating.
     */
    public void commandPerformed(CommandEvent ce) {
    		super.commandPerformed(ce);
            
    		try {
    			safeCommandPerformed(ce);
    		} catch (ITIMUIException e) {
    			LOGGER.log(Level.SEVERE, e
    					.getMessageKey(), e);
    			addMessageInfoForException( e, locale );
    		}
    	}
    /**
     * Works out the target JSP for the action. When no branch matches, forwardUrl stays null and
     * no forward happens.
     */
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException{
        String forwardUrl = null;
    		HttpSession session = (HttpSession) ce
    				.getTriggerContext().getSession();
    	
    		// A hyperlink click is identified by the name of the HyperlinkTableCell that holds the
    		// link, so table links carry their action that way. Buttons use the command name.
    		String action = (ce.getSource() instanceof WHyperlink) ? ((HyperlinkTableCell) (((WHyperlink) (ce.getSource()))
    				.getParent())).getName()
    				: ce.getCommandName();
        if(("id_manage_report_designs_create").equals(action) || ("id_manage_report_designs_change").equals(action)){
            ReportManager rptMgr = modelFactory.getReportManager(session);
            // The entity list is sorted so that the filter entity models and the index lookups
            // made later through getEntityModel all share one order.
            List reportEntityList = (List) rptMgr.getEntityColumns(locale);
            Collections.sort(reportEntityList);
            
            HashMap categoryMap = getCategoryHashMap();
            ReportTemplate reportTemplate = modelFactory.getReportTemplate(session);  
            HashMap functionsMap = reportTemplate.getFunctionsMap();
            
            Set keys = functionsMap.keySet();
            Iterator itr = keys.iterator();
            
            String functionValue;
            List<String> sortedFunctionList = new ArrayList<String>();
            while(itr.hasNext()) {
            	functionValue = String.valueOf(functionsMap.get(itr.next()));
            	sortedFunctionList.add(functionValue);
            }
            Collections.sort(sortedFunctionList);
            
            DefaultExtendedListModel function1ListModel   = new DefaultExtendedListModel();
            DefaultExtendedListModel function2ListModel   = new DefaultExtendedListModel();
            // Both function lists start with a NONE entry at index 0. Functions are then inserted
            // from index 1 in the map's key order.
            function1ListModel.add(0,new DisplayableValue( NLSUtils.getText(locale, "NONE"), "NONE"));
            function2ListModel.add(0,new DisplayableValue( NLSUtils.getText(locale, "NONE"), "NONE"));
            String styleSheetValue;
            
            // Style sheets are sorted before the model is built, so a position found in
            // styleSheetList later is also the position in styleSheetModel.
            List styleSheetList = (List) reportTemplate.getStyleSheetList();
            Collections.sort(styleSheetList);
            DefaultExtendedListModel styleSheetModel = new DefaultExtendedListModel();
            int cntr =0;
           
            Iterator iter = styleSheetList.iterator();
            
            while(iter.hasNext()) {
            	styleSheetValue = String.valueOf(iter.next());
                styleSheetModel.addElement(new DisplayableValue( 	getLabel( styleSheetValue, locale) , styleSheetValue 	)  );
                cntr++;
            } 
            
            int  incr   = 1;
            iter = functionsMap.keySet().iterator();
            while(iter.hasNext()) {
            	String functionDisplay = String.valueOf(iter.next());
            	functionValue = (String) functionsMap.get(functionDisplay);
                // The map key becomes the display text and the map value the stored value of each
                // function entry.
                function1ListModel.add(incr,new DisplayableValue(functionDisplay, functionValue	)  );
                function2ListModel.add(incr,new DisplayableValue(functionDisplay, functionValue	)  );
                incr++;
            } 
            DefaultExtendedListModel filterListModel = new DefaultExtendedListModel();
            
            DefaultExtendedListModel  filterEntity1Model  = new DefaultExtendedListModel();
            DefaultExtendedListModel  filterAttribute1Model =null;
            
            DefaultExtendedListModel  filterEntity2Model  = new DefaultExtendedListModel();
            DefaultExtendedListModel  filterAttribute2Model = null;
            
            itr = reportEntityList.iterator();
            while(itr.hasNext()) {
            	ReportSchemaEntity reportSchemaEntity = (ReportSchemaEntity) itr.next();
                // Entity lists show the entity name and store its class name.
                filterEntity1Model.addElement(new DisplayableValue(reportSchemaEntity.getName(), reportSchemaEntity.getEntityClassName()));
                filterEntity2Model.addElement(new DisplayableValue(reportSchemaEntity.getName(), reportSchemaEntity.getEntityClassName()));
            } 
            // Only the second filter entity list gets the '_USERINPUT_' entry, placed at index 0,
            // so the second operand can be that value rather than an entity.
            filterEntity2Model.add(0,new DisplayableValue(getLabel("'_USERINPUT_'", locale), "'_USERINPUT_'"));
           
            // Defaults select the first entity, and the first attribute list holds that entity's
            // mapped attributes. This needs reportEntityList to have at least one entry. The
            // second attribute list starts empty.
            ReportSchemaEntity reportSchemaEntity = (ReportSchemaEntity)reportEntityList.get(0);
            
            filterEntity1Model.setSelectionInterval(0, 0, null);
            filterEntity2Model.setSelectionInterval(0, 0, null);
            
            filterAttribute1Model = new DefaultExtendedListModel(reportSchemaEntity.getMappedAttributes().toArray());
            filterAttribute2Model = new DefaultExtendedListModel();
            
            filterAttribute1Model.setSelectionInterval(0, 0, null);
            filterAttribute2Model.setSelectionInterval(0, 0, null);
            
            if(("id_manage_report_designs_create").equals(action)){
                // For a new design, the category label is the one for "custom" and style sheet
                // index 0 is preselected.
                DesignReportDetailsView nextPageView = new DesignReportDetailsView(this.sessionWrapper , locale, reportEntityList , filterListModel, filterEntity1Model, 
                                                                                   filterAttribute1Model, filterEntity2Model, filterAttribute2Model, function1ListModel , 
                                                                                   function2ListModel, styleSheetModel ,getLabel("custom", locale), 0, categoryMap);
                
                nextPageView.setReportTemplate(reportTemplate);
                nextPageView.setReportTemplateUpdate(false);
                nextPageView.setOutOfBoxReport(false);
                nextPageView.set();
                nextPageView.setAvailableFunctions(new ArrayList(functionsMap.values()));
                nextPageView.setHelpKey("reportsdesignNotebook");
                forwardUrl = "/jsp/reports/design_reports_details.jsp";
                
            } else if(("id_manage_report_designs_change").equals(action)){
                
                // Change comes from a table hyperlink, so the source is cast back to WHyperlink
                // and its description holds the template's row index in the table model.
                WHyperlink link = (WHyperlink) ce.getSource();
                int requestIndex = Integer.parseInt(link.getDescription());
                
                ItimExtendedTableModel model = view.getTableModelManageReportDesigns() ;
                ReportTemplate selectedReportTemplate = (ReportTemplate) model.get(requestIndex);
                // Templates whose type matches this literal, ignoring case, are not edited in the
                // details notebook. They reopen the import page in update mode for the same report
                // id and title.
                if(selectedReportTemplate.getType().equalsIgnoreCase("Crystal")){
                    DesignReportImportView importView = new DesignReportImportView( sessionWrapper, locale, getLabel(selectedReportTemplate.getCategory(), locale), categoryMap);
                    importView.clearPage();
                    importView.setName(selectedReportTemplate.getTitle());
                    importView.set();
                    importView.setHelpKey("designReportsCrystal");
                    importView.setReportId(selectedReportTemplate.getReportId());
                    importView.setUpdate(true);
                    forwardUrl = "/jsp/reports/design_report_import.jsp";
                    
                } else {
                   
                    // For an out-of-box template, the filter entity lists are narrowed to the
                    // entities that its filter rows use.
                    if(selectedReportTemplate.getSubtype().equalsIgnoreCase("outofbox")){
                        outOfBoxReport = true;
                        
                        Set<Object> entitySetModel = new HashSet<Object>();
                        
                        Map columnsMap = rptMgr.getColumnsMap(locale);
                        List filterRows = selectedReportTemplate.getFilterRows(columnsMap);
                        for(int i = 0; i<filterRows.size();i++){
                            ReportTemplateFilterRow filterRowObject = (ReportTemplateFilterRow) filterRows.get(i);
                            entitySetModel.add(filterRowObject.getEntity1());
                            // Empty and '_USERINPUT_' second operands are not entities, so they
                            // are left out of the set.
                            if(!(filterRowObject.getEntity2().equalsIgnoreCase("") ) && !(filterRowObject.getEntity2().equalsIgnoreCase("'_USERINPUT_'")) ){
                                entitySetModel.add(filterRowObject.getEntity2());
                            }
                            filterListModel.addElement(filterRowObject);
                        }
                        
                        List<String> entityListModel = new ArrayList<String>();

                        String entity;
                    	DisplayableValue<String> entityValue;
                        itr = entitySetModel.iterator();
                        
                        while(itr.hasNext()) {
                        	entity = String.valueOf(itr.next());
                        	entityValue = new DisplayableValue<String>(getLabel(entity, locale), entity);
                        	// An entity is kept only if the full first entity list contains an
                        	// equal DisplayableValue, so rows naming entities absent from that
                        	// list drop out.
                        	if(filterEntity1Model.contains(entityValue))
                        		entityListModel.add(entity);
                        } 
                        
                        // Kept entities are sorted and both models are rebuilt from them. The
                        // second model again gets the '_USERINPUT_' entry at index 0.
                        Collections.sort(entityListModel);
                        filterEntity1Model.clear();
                        filterEntity2Model.clear();
                        filterEntity2Model.add(0,new DisplayableValue(getLabel("'_USERINPUT_'", locale), "'_USERINPUT_'"));
                        itr = entityListModel.iterator();
                        while(itr.hasNext()) {
                        	entity = String.valueOf(itr.next());
                            filterEntity1Model.addElement(new DisplayableValue(getLabel(entity, locale), entity));
                            filterEntity2Model.addElement(new DisplayableValue(getLabel(entity, locale), entity));
                        }
                        
                        filterAttribute1Model.clear();
                        
                        // Attributes for the first kept entity are found by locating its class
                        // name in a model built in reportEntityList order, so the same index picks
                        // the matching ReportSchemaEntity.
                        entity = String.valueOf(((DisplayableValue)filterEntity1Model.get(0)).getValue());
                
                        DefaultExtendedListModel completeEntityModel = getEntityModel(reportEntityList);
                        int indexOfEntity = completeEntityModel.indexOf(entity);
                        reportSchemaEntity = (ReportSchemaEntity)reportEntityList.get(indexOfEntity);
                        filterAttribute1Model = new DefaultExtendedListModel(reportSchemaEntity.getMappedAttributes().toArray());
                       
                        filterAttribute1Model.setSelectionInterval(0, 0, null);
                        
                    } else {
                        outOfBoxReport = false;
                        // Other templates keep the full entity lists and only load their filter
                        // rows.
                        Map columnsMap = rptMgr.getColumnsMap(locale);
                        List filterRows = selectedReportTemplate.getFilterRows(columnsMap);
                        for(int i = 0; i<filterRows.size();i++){
                            filterListModel.addElement(filterRows.get(i));
                        }
                    }
                    
                    // Finds the position of the template's style sheet in the sorted list,
                    // ignoring case. If none matches, index 0 is preselected.
                    int index = 0;
                    int styleSheetIndex = 0;
                    iter = styleSheetList.iterator();
                    while(iter.hasNext()) {
                        String styleSheet = String.valueOf(iter.next());
                    	if(styleSheet.equalsIgnoreCase(selectedReportTemplate.getStylesheet())){
                            styleSheetIndex = index;
                            break;
                        } 
                        index++;
                    }
                    DesignReportDetailsView nextPageView = new DesignReportDetailsView(this.sessionWrapper , locale, reportEntityList , filterListModel, filterEntity1Model, 
                                                                                       filterAttribute1Model, filterEntity2Model, filterAttribute2Model, function1ListModel , 
                                                                                       function2ListModel, styleSheetModel ,getLabel(selectedReportTemplate.getCategory(), locale), styleSheetIndex, categoryMap);
                    nextPageView.setHelpKey("reportsdesignNotebook");
                    // The details view gets the out-of-box flag, the template, its id, its title
                    // and its display flags, so the notebook opens with the saved values in update
                    // mode.
                    nextPageView.setOutOfBoxReport(this.outOfBoxReport);
                    nextPageView.setAvailableFunctions(new ArrayList(functionsMap.values()));
                    nextPageView.setReportTemplateUpdate(true);
                    nextPageView.setReportTemplate(selectedReportTemplate);
                    nextPageView.setReportTemplateId(selectedReportTemplate.getReportId());
                    nextPageView.setName(selectedReportTemplate.getTitle());
                    nextPageView.setDateAndTimeChecked(selectedReportTemplate.isDateTimeShown());
                    nextPageView.setGenByChecked(selectedReportTemplate.isAuthorShown());
                    nextPageView.setShowInfoPage(selectedReportTemplate.isPagingInfoShown());
                    
                    // The content table is cleared before rows are added from the template's
                    // columns.
                    ItimExtendedTableModel reportColumnTableModel = nextPageView.getTableModelContentTable();
                    reportColumnTableModel.clear();
                    
                    Map columnsMap = rptMgr.getColumnsMap(locale);
                    List reportTemplateColumnList = selectedReportTemplate.getColumns(columnsMap);
                    
                    // Collect sort orders of sorted columns where sorting does not apply,
                    // then clear their sort and renumber the remaining sort orders
                    int[] sortOrder = new int[reportTemplateColumnList.size()];
                    // count is the last used slot in sortOrder. A value of -1 means no column lost
                    // its sort.
                    int count=-1;
                    
                    List<ReportTemplateColumn> reportTemplateColumnsList = new ArrayList<ReportTemplateColumn>();
                    iter = reportTemplateColumnList.iterator();
                    while(iter.hasNext()) {
                        ReportTemplateColumn reportTemplateColumn = (ReportTemplateColumn) iter.next();
                    	reportTemplateColumnsList.add(reportTemplateColumn);
                        // A column is collected when it has a sort but Constants.isSortApplicable
                        // rejects its table and column.
                        if(reportTemplateColumn.getSort() != 0 && !Constants.isSortApplicable(reportTemplateColumn.getTable(), reportTemplateColumn.getColumn())){
                            count++;
                            sortOrder[count]= reportTemplateColumn.getSortOrder();
                        } 
                    }
                    // Only the filled slots 0..count are sorted. The rest of the array stays zero
                    // and is never read.
                    Arrays.sort(sortOrder, 0, count + 1);
                    
                    iter = reportTemplateColumnsList.iterator();
                    while(iter.hasNext()) {
                        ReportTemplateColumn  reportTemplateColumn = (ReportTemplateColumn) iter.next();
                        // Walks the removed orders from highest to lowest. A higher order drops by
                        // the number of removed orders below it (i+1), and an equal order loses
                        // its sort. Example: orders 1,2,3,4 with 2 removed give count 0 and
                        // sortOrder {2}. Order 1 stays, 2 gets sort 0, 3 becomes 2 and 4 becomes
                        // 3.
                        for(int i=count;i>=0;i--){
                            if (reportTemplateColumn.getSortOrder() > sortOrder[i]){
                                reportTemplateColumn.setSortOrder(reportTemplateColumn.getSortOrder() - (i+1));
                                break;
                            } else if(reportTemplateColumn.getSortOrder() == sortOrder[i]){
                                reportTemplateColumn.setSort(0);
                            } 
                        }
                    }
                    
                    iter = reportTemplateColumnsList.iterator();
                    while(iter.hasNext()) {
                    	ReportTemplateColumn reportTemplateColumn = (ReportTemplateColumn) iter.next();
                        // Any column left without a sort has its order reset to 0. The column
                        // cleared above therefore ends with order 0, and the example finishes as
                        // 1,0,2,3.
                        if((reportTemplateColumn.getSort() == 0) && (reportTemplateColumn.getSortOrder() > 0)){
                        	reportTemplateColumn.setSortOrder(0);
                        } 
                    }
                    
                    int columnId=1;
                    // Only when some sort was cleared are ids renumbered 1..n in list order, with
                    // each column written back through updateColumn, so the columns vector read
                    // next reflects the new sort values.
                    if(count != -1){
                    		iter = reportTemplateColumnsList.iterator();
                        while(iter.hasNext()) {
                        ReportTemplateColumn reportTemplateColumn = (ReportTemplateColumn) iter.next();
                        	reportTemplateColumn.setId(columnId);
                        	selectedReportTemplate.updateColumn(columnId, reportTemplateColumn.getReportColumn());
                        	columnId++;
                    	}
                   }
                    
                   // Rows are built from the template's columns vector, and the model factory
                   // wraps each ReportColumn into a ReportTemplateColumn.
                   Vector columnVector = selectedReportTemplate.getColumnsVector();
                   
                   ReportTemplateColumn reportTemplateColumn = null;
                   String sortType = "";
                   String sortOrderValue = "";
                   for(int i =0;i<columnVector.size();i++){
                    reportTemplateColumn = modelFactory.getReportTemplateColumn((ReportColumn) columnVector.get(i), session, columnsMap);
                   	reportTemplateColumnsList.add(reportTemplateColumn);
                   	sortType = "";
                   	sortOrderValue = String.valueOf(reportTemplateColumn.getSortOrder());
                    // Sort 0 shows NONE with a blank order, 1 shows ASCENDING, and any other value
                    // shows DESCENDING.
                    if(reportTemplateColumn.getSort() == 0){
                        sortType = NLSUtils.getText(locale, "NONE");
                        sortOrderValue = "";
                    } else if(reportTemplateColumn.getSort() == 1){
                    	sortType = NLSUtils.getText(locale, "ASCENDING");
                    } else{
                    	sortType = NLSUtils.getText(locale, "DESCENDING");
                    }
                    nextPageView.setSpecificColumn(false);
                    // Each row shows the column text, sort type and sort order, with the
                    // ReportTemplateColumn kept as the row object.
                    reportColumnTableModel.addRow(new Object[] { reportTemplateColumn.toString(), sortType, sortOrderValue }, reportTemplateColumn);
                   } 
                   
                   nextPageView.set();
                   forwardUrl = "/jsp/reports/design_reports_details.jsp";
               }
           }
        }else if (("id_manage_report_designs_delete").equals(action)) {
            // The selected templates are passed on as a list for the confirmation page.
            ItimExtendedTableModel tableListModel = view.getTableModelManageReportDesigns();
            Collection selectedObjects = tableListModel.getSelectedObjects();
            ReportTemplate reportTemplate = null;
            List targets = new ArrayList();
            Iterator iter = selectedObjects.iterator();
            while (iter.hasNext()) {
                reportTemplate = (ReportTemplate) iter.next();
                targets.add(reportTemplate);
            }
            forwardUrl = setupDeleteConfirmation(targets);
            
        } else if (("DELETE").equals(action)) {
            List deletedSchedules = new ArrayList();
            ItimExtendedTableModel tableListModel = view.getTableModelManageReportDesigns();
            Collection selectedObjects = tableListModel.getSelectedObjects();
            
            ReportTemplate reportTemplate = null;
            List nonDeletedSchedules = new ArrayList();
            // Each delete is tried on its own. A failure is recorded by title and the loop goes on
            // with the rest.
            for(Iterator iter = selectedObjects.iterator(); iter.hasNext();) {
                reportTemplate = (ReportTemplate) iter.next();
                
                try {
                    reportTemplate.delete();
                    deletedSchedules.add(reportTemplate.getTitle());
                } catch(Exception e){
                    nonDeletedSchedules.add(reportTemplate.getTitle());
                }
            }
            // With at least one success, the success page lists the deleted titles and warns about
            // the failures. With none, the error goes into the list page's message box, when both
            // the page scope and the box exist, and the list page is shown again.
            if(!deletedSchedules.isEmpty()) {
            	forwardUrl = setupDeleteSuccess(deletedSchedules, nonDeletedSchedules);
            } else {
            	String messageKey = "ERROR_DELETE_REPORT_DESIGN_TEMPLATE";
                MessageInfo messageInfo = getMessageInfo(messageKey, nonDeletedSchedules);
                ICustomScope pageScope = (ICustomScope)sessionWrapper.getAttribute(view.getPageName());
                if(pageScope != null){
                	WMessageBox messageBox = (WMessageBox)pageScope.getAttribute(view.getManageReportDesignsErrorId());
                    if(messageBox != null){
                    	messageBox.addMessage(messageInfo);
                	}
            	}
            	forwardUrl = "/jsp/reports/design_reports_list.jsp";
            }
            // The list view is rebuilt with fresh templates after either outcome, and this local
            // view shadows the field. A failure loading templates is logged, and the installed
            // flag is still set afterwards.
            ManageReportDesignsView view = new ManageReportDesignsView( sessionWrapper, locale);
            ReportManager reportManager = modelFactory.getReportManager(session);
            try{
                view.setTableModelManageReportDesign( reportManager.getReportTemplates() );
                view.set();
            }catch(ITIMUIException e){
            	LOGGER.log(Level.SEVERE, e.getMessageKey(), e);
            }
            view.setCrystalReportInstalled(reportManager.isCrystalInstalled(locale));
            
        } else if (("id_manage_report_designs_import").equals(action)) {
            
            // Import starts from the custom category, with a cleared page.
            HashMap categoryMap = getCategoryHashMap();
            DesignReportImportView importView = new DesignReportImportView( sessionWrapper, locale, getLabel("custom", locale), categoryMap);
            importView.clearPage();
            importView.set();
            importView.setHelpKey("designReportsCrystal");
            forwardUrl = "/jsp/reports/design_report_import.jsp";
        }
        
             
        if (forwardUrl != null)
            super.setForward(ce, forwardUrl);
    }
    
    public String setupDeleteConfirmation(List targets) {
                
            // DELETE routes back to this listener, so confirming runs the DELETE branch against
            // the same page's selection. CANCEL returns to the list page. The LinkedHashMap keeps
            // the buttons in insertion order.
            LinkedHashMap buttonMap = new LinkedHashMap();
            buttonMap.put("DELETE", this);
            buttonMap.put("CANCEL", new BackListener("/jsp/reports/design_reports_list.jsp"));

            ConfirmationView confirmationView = new ConfirmationView(sessionWrapper, locale, "REPORTS", "DESIGN_REPORTS", buttonMap);
            
            // Template titles become the message argument of the confirmation.
            List targetNames = convertToStrings(targets);
            confirmationView.setListAsMessageArg(targetNames,
                                             "DELETE_REPORT_DESIGN_SMALL", "DELETE_REPORT_DESIGN_LARGE");
            confirmationView.clearPage();
            confirmationView.set();
            
            return confirmationView.getUrl();
    }
    
    public String setupDeleteSuccess(List targetList, List nonDeletedSchedules) {
        
            SuccessView successView = new SuccessView(sessionWrapper, locale, "REPORTS", "DESIGN_REPORTS");
            // The success view takes this listener as its message producer and the deleted titles
            // as its list argument.
            successView.setMessageProducer(this);
            successView.setListAsMessageArg(targetList, "DELETE_REPORT_DESIGN_SMALL", "DELETE_REPORT_DESIGN_LARGE");

            // LinkedHashMap keeps insertion order. Putting REPORTS-DESIGN a second time replaces
            // its value but leaves it in first place.
            LinkedHashMap otherTaskMap = new LinkedHashMap();
            otherTaskMap.put("REPORTS-DESIGN", "RETURN_REPORT_DESIGN");
            otherTaskMap.put("REPORTS-PROPERTIES", "RUN_REPORT_SYNCHRONIZATON");
            otherTaskMap.put("REPORTS-DESIGN", "RETURN_REPORT_DESIGN");
            otherTaskMap.put("REPORTS-REQUESTS", "REPORTS_REQUESTS");
            otherTaskMap.put("REPORTS-USER-AND-ACCOUNTS", "REPORTS_USER_AND_ACCOUNTS");
            otherTaskMap.put("REPORTS-AUDIT-AND-SECURITY", "REPORTS_AUDIT_AND_SECURITY");
            otherTaskMap.put("REPORTS-SERVICES", "REPORTS_SERVICES");
            otherTaskMap.put("REPORTS-CUSTOM", "REPORTS_CUSTOM");
            
            successView.addOtherTasks(otherTaskMap);
            successView.clearPage();
            
            
            // Failed titles appear as a warning on the success page.
            if(!nonDeletedSchedules.isEmpty()){
            	String messageKey = "ERROR_DELETE_REPORT_DESIGN_TEMPLATE";
                MessageInfo messageInfo = getMessageInfo(messageKey, nonDeletedSchedules);
                successView.setWarningMessageInfo(messageInfo);
            }
            successView.set();
            
            return successView.getUrl();
    }
    
    /**
     * Maps each ReportTemplate to its title, keeping list order.
     */
    private List convertToStrings(final List objects) {
            ArrayList names = new ArrayList();
            
            ReportTemplate reportTemplate = null;
            String name = null;
            
            Iterator iter = objects.iterator();
            while (iter.hasNext()) {
                reportTemplate = (ReportTemplate) iter.next();
                name = reportTemplate.getTitle();
                names.add(name);
            }
            return names;
    }

  /**
   * Builds a message from UIMessageResources for the key. Failed titles become one bullet-list
   * HTML argument, or there are no arguments when the list is empty.
   */
  private MessageInfo getMessageInfo(final String messageKey, final List nonDeletedSchedules) {
	    String[] messageArgs = null;
        
	    if (!nonDeletedSchedules.isEmpty()) 
	    	messageArgs = new String[] { JspUtils.createBulletListHTML(nonDeletedSchedules) };
	    else 
	    	messageArgs = new String[] {};
        
	    MessageInfo messageInfo = new MessageInfo(locale, messageKey, UIMessageResources.class.getName(), getTmsId(messageKey),
                                                  1, 0, messageArgs, false);
	    
	    return messageInfo;
    }
    
    /**
     * Maps each category key from Helper.getCategories to its localized label. Because it is a
     * HashMap, iteration order does not follow the categories' order.
     */
    private HashMap getCategoryHashMap() {
        
        HashMap map = new HashMap();
        Collection category =  Helper.getCategories();
        
        String categorykey;
        Iterator iter = category.iterator();
        
        while(iter.hasNext()){
        	categorykey =  String.valueOf(iter.next()) ;
            map.put(categorykey, getLabel(categorykey, locale));
        }
        return map;
        
    }
    /**
     * Looks the key up in reportingLabels, then Messages, Labels and CustomLabels, moving to the
     * next bundle while the result equals the key. The first different result wins; otherwise the
     * last lookup's result is returned.
     */
    private String getLabel(String key, Locale locale) {
        
        String label = null;
        I18NMessage messages  = new I18NMessage(locale, "reportingLabels");
        label = messages.getMessage(key);
        
        if (label.equals(key)) {
            messages = new I18NMessage(locale, "Messages");
            label=messages.getMessage(key);
            if (label.equals(key)) {
                messages = new I18NMessage(locale, "Labels");
                label = messages.getMessage(key);
                if(label.equals(key)){
                    messages  = new I18NMessage(locale, "CustomLabels");
                    label = messages.getMessage(key);
                }
            }
        }
        return label;
    }
    
    /**
     * Lists entity class names in the given list's order, so indexOf on the result gives the
     * matching index in that same list.
     */
    private DefaultExtendedListModel getEntityModel(List columnsCollection)
    {
        DefaultExtendedListModel filterEntityModel = new DefaultExtendedListModel();
    	Iterator itr = columnsCollection.iterator();
        while (itr.hasNext()) {	
            ReportSchemaEntity reportSchemaEntity = (ReportSchemaEntity) itr.next();
            filterEntityModel.addElement(reportSchemaEntity.getEntityClassName());
        }
        
        return filterEntityModel;
    }
    
    private static final String COPYRIGHT = "Example Vendor Confidential - OCO Source Materials "
                                            + "(C) COPYRIGHT Example Vendor Corp. 2007 The source code for this program "
                                            + "is not published or otherwise divested of its trade secrets, "
                                            + "irrespective of what has been deposited with the U.S. Copyright Office.";
    /**
     * Logger named after this class's package. It records exceptions from the page logic and from
     * reloading templates after a delete.
     */
    private static Logger LOGGER  = Logger.getLogger(DesignReportsListener.class.getPackage().getName());
    
}
