/*
 * Reacts to a change in a report filter's entity-type select box by refilling the paired select
 * box with entity classes. The paired box is named "data.UserInput" followed by the source box's
 * trailing number plus one. The constructor seeds the last seen selection, and
 * safeCommandPerformed does nothing when the selection has not changed, so an event carrying the
 * same value does not rebuild the list. When Any is chosen, the classes of every entity type known
 * to the report XML are listed; otherwise only the classes of the chosen type are listed. Each
 * list begins with a selected Any entry.
 */
package com.ibm.itim.ui.listener.reports;

import com.ibm.itim.adhocreport.util.UserInputUtil;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ReportXML;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomDataEntry;
import com.ibm.itim.ui.customizer.widgets.CustomSelectBox;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.system.AbstractSafeListener;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * This class handles the event corresponding to the onChange on the objectType
 * data entry widget. It updates the result on the associated objecTypesSelectionBox
 * widget.
 *
 */
public class ReportsContextWidgetListener extends AbstractSafeListener 
	implements ICommandListener{

	/** The Logger for this class */
	private static Logger logger = Logger.getLogger(ReportsContextWidgetListener.class.getPackage().getName());
	
	/**
	 * Defines the previous selection of the object type data entry widget
	 */
	private String previousSelection = null;
	

    /**
     * Create the listener and stores the previous entity type selection.
     * 
     * @param previousSelection
     * 			The previous entity type selection.
     */
    public ReportsContextWidgetListener(String previousSelection) {
    	// A null initial value means the first non-null selection always differs and triggers a
    	// rebuild.
    	this.previousSelection = previousSelection;
    }
	
    /**
     * Invoked when a command is performed. This method updates the listener
     * for entity types in a report filter.
     */
    public void safeCommandPerformed() throws ITIMUIException{
        // The event source is cast to CustomSelectBox, so any other source type throws
        // ClassCastException.
        CustomSelectBox selectBox = (CustomSelectBox) sourceComponent;        
        HttpServletRequest request = (HttpServletRequest) tc.getRequest();
        
        if (selectBox != null){
            // The selected DisplayableValue's value, not its label, is used as the entity-type
            // key.
            Object selectedObject = selectBox.getComboBox().getSelectedObject();
            // The index is the digits that end the box name; a name not ending in a digit throws
            // NumberFormatException. A name ending in "2" targets the widget "data.UserInput3".
            int index = new Integer(selectBox.getName().replaceAll("^.*?(\\d+)$", "$1")).intValue();
            if (selectedObject != null){
                //the selectBox selection
                String currentSelection = ((DisplayableValue) selectedObject).getValue().toString();
                logger.finest("Index: " + index + ", Previous: " + previousSelection + ", Current: " + currentSelection); //$NON-NLS-1$ //$NON-NLS-2$
            	// An unchanged selection leaves the paired box as it is; a changed one is recorded
            	// before the rebuild.
            	if (!currentSelection.equals(previousSelection)){
            		previousSelection = currentSelection;
	                // Only widgets inside the layout with id "CUSTOM_FORM_LAYOUT0" are searched.
	                WComponent customFormLayout = sourcePage.findComponentById("CUSTOM_FORM_LAYOUT" + 0);
	                String widgetSearchControlIndex = "data." + "UserInput" + (index + 1); //$NON-NLS-1$
	                List customWidgets = WidgetFactory.getCustomWidgets((WContainer) customFormLayout);
		            for (int i = 0; i < customWidgets.size(); i++){
		                CustomWidget widget = (CustomWidget) customWidgets.get(i);
		                // Disabled widgets and data entry widgets are skipped; only a
		                // CustomSelectBox whose name matches exactly is refilled.
		                if (widget.isEnabled() && !(widget instanceof CustomDataEntry)){
		                    String name = widget.getName();
		                    if (name.equals(widgetSearchControlIndex)){
		                        if (widget instanceof CustomSelectBox){
		                        	CustomSelectBox objectTypeSelectBox = (CustomSelectBox)widget;
		                            // The report XML is fetched for the current session and
		                            // request, and supplies the entity types, their classes and
		                            // their labels.
		                            ReportXML reportxml = AbstractITIMManagerFactory.getFactory().getReportXML(
		                        	        sessionWrapper.getSession(), request);
		            				DefaultExtendedListModel listModel = new DefaultExtendedListModel();
		            				Collection entities = null;
		                            Collection entityClasses = null;
		                            //if nothing selected then by default the Any selection
		                            if (currentSelection == null){
		                            	currentSelection = UserInputUtil.ANY;
		                            }
		                            if (currentSelection.equals(UserInputUtil.ANY)){
		                            	//Retrieve all valid entities
		                                entities = reportxml.getEntityTypes();
		                            }
		                            else{
		                            	// A named type gives a one-element collection, so only
		                            	// that type's classes are listed.
		                            	entities = new Vector();
		                                entities.add(currentSelection);
		                            }
		                            Iterator itrEntities = entities.iterator();
		                            Iterator itrEntityClasses = null;
		            				String entity = null;
		            				// The old items are removed before the new model is built and
		            				// set.
		            				objectTypeSelectBox.getComboBox().removeAll();
		            		        DisplayableValue dv =
		                                new DisplayableValue(reportxml.getLabel(UserInputUtil.ANY, locale), UserInputUtil.ANY);
		            		        listModel.addElement(dv);
		            		        
		            		        //maintaining default selection
		            		        int current = listModel.getSize() -1;
		            		        // The Any entry is added first and selected, making it the
		            		        // default.
		            		        listModel.addSelectionInterval(current, current, null);
		            		        
		            		        String customLabel = "";
		            		        while (itrEntities.hasNext()){
		            	        		entity = (String)itrEntities.next();
		            	        		entityClasses = reportxml.getEntityClasses(entity);
		                                itrEntityClasses = entityClasses.iterator();
			                            while (itrEntityClasses.hasNext()){                                   
		                                    String entityClass = (String)itrEntityClasses.next();
		                                    customLabel = "";
		                                    // The class "Report" gets an empty custom label, so
		                                    // its entry reads " [Report]"; any other class shows
		                                    // as its label followed by the class in brackets, for
		                                    // example "L [X]" with value X.
		                                    if (!"Report".equals(entityClass)) {
		                                    	customLabel = reportxml.getCustomLabelForACITarget(entityClass);
		                                    }

		                            		dv = new DisplayableValue(customLabel +
		                                            " [" + entityClass + "]" , entityClass);
		                        	        listModel.addElement(dv);
			                            }
		                            	//maintaining default selection
			    		        		current = listModel.getSize() -1;
					            		// After each entity type's classes, the last entry added
					            		// so far is also added to the selection.
					            		listModel.addSelectionInterval(current, current, null);		            		        
			            			}
			                        // The new model replaces the combo box's contents in one step.
			                        objectTypeSelectBox.getComboBox().setModel(listModel);	                    
		                        }	                                
		                    }
		                }
		            }
		        }
            }
        }
    }
}
