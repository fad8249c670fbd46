/*
 * Reacts to popup menu commands on the assignment attributes table model kept in the session under
 * "modeltable.assignmentattributes". The type given to the constructor picks create or modify
 * handling, and commandPerformed dispatches on it. The popup menu's description holds the row
 * index, and the row at that index is removed and a rebuilt row with a new SchemaAttribute is
 * inserted in its place. On create the single-valued flag is inverted; on modify only
 * single-valued rows are changed.
 */
package com.ibm.itim.ui.listener.role;

import com.ibm.itim.dataservices.schema.SchemaAttribute;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * @see ITIMListener
 */

public class RoleAssignmentAttributeListener extends ITIMListener {

	private static final long serialVersionUID = -2437962329813791556L;

	/**
	 * Matched in the switch in commandPerformed.
	 */
	public static final int VIEW_CREATE = 0;
	public static final int VIEW_MODIFY = 1;

	private static Logger log = Logger
			.getLogger(RoleAssignmentAttributeListener.class.getPackage()
					.getName());

	/**
	 * Stays -1 unless set; any type other than 0 or 1 makes commandPerformed do nothing past the
	 * base class.
	 */
	private int viewType = -1;

	public RoleAssignmentAttributeListener(int type) {
		this.viewType = type;
	}

	/**
	 * the corresponding action performed for each listener
	 * 
	 * @param ce
	 *            is the command event for this listener
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			switch (viewType) {
			case VIEW_CREATE: {
				processCommandForCreate(ce);
				break;
			}
			case VIEW_MODIFY: {
				processCommandForModify(ce);
				break;
			}
			}
		} catch (ITIMUIException e) {
			// Only logged: no forward is set and no message is shown.
			log.log(Level.SEVERE, e.getMessageKey(), e);
			return;
		}
	}

	public void processCommandForCreate(CommandEvent ce) throws ITIMUIException {
		ItimExtendedTableModel model = (ItimExtendedTableModel) sessionWrapper
	        .getAttribute("modeltable.assignmentattributes");
	
		WPopupMenu menu = (WPopupMenu)ce.getSource();
	    
	    // The menu description carries the row index as a decimal string; for example "3" selects
	    // row 3 of the model.
	    int requestIndex = Integer.parseInt(menu.getDescription());
	    
	    final SchemaAttribute selectedObject = (SchemaAttribute) model.get(requestIndex);
	    
	    // various label values
	    boolean isSingleValue = selectedObject.isSingleValued();
	    String attrname = selectedObject.getName();
	    String attrlabel;
	    String isMultiValueLabel;
	    // Inverts the flag: a single-valued attribute gets false and a multi-valued one gets true,
	    // in both the label and the new SchemaAttribute.
	    if (isSingleValue) {
	    	isSingleValue = false;
	    } else {
	    	isSingleValue = true;
	    }
	    attrlabel = OrgRoleListenerUtils.getLabelForAssignmentAttribute(attrname, locale);
	    isMultiValueLabel = OrgRoleListenerUtils.getLabelForIsMultiValue(isSingleValue, locale);
	    
	    SchemaAttribute roleAttr = new SchemaAttribute(attrname, "", isSingleValue, null, "");	    
	    Object [] row = {attrname, attrlabel, isMultiValueLabel};
	    
	    // Removing and inserting at the same index keeps the row in place while replacing both its
	    // display values and its model object.
	    model.removeRow(requestIndex);
        model.insertRow(requestIndex, row, roleAttr);
	}

	public void processCommandForModify(CommandEvent ce) throws ITIMUIException {
		ItimExtendedTableModel model = (ItimExtendedTableModel) sessionWrapper
	        .getAttribute("modeltable.assignmentattributes");
	
	    WPopupMenu menu = (WPopupMenu)ce.getSource();
	
	    int requestIndex = Integer.parseInt(menu.getDescription());
	    
	    final SchemaAttribute selectedObject = (SchemaAttribute) model.get(requestIndex);
	    
	    boolean isSingleValue = selectedObject.isSingleValued();
	    String attrname = selectedObject.getName();
	    
	    // Rows whose attribute is not single-valued are left unchanged, so on modify the flag only
	    // ever moves from true to false.
	    if (isSingleValue) {
		    String attrlabel = OrgRoleListenerUtils.getLabelForAssignmentAttribute(attrname, locale);
		    String isMultiValueLabel = OrgRoleListenerUtils.getLabelForIsMultiValue(false, locale);
		    
		    Object [] row = {attrname, attrlabel, isMultiValueLabel};
	        SchemaAttribute roleAttr = new SchemaAttribute(attrname, "", false, null, "");
	        model.removeRow(requestIndex);
	        model.insertRow(requestIndex, row, roleAttr);
	    } 
	}
}
