package com.ibm.itim.ui.viewmodel.security;

import com.ibm.itim.ui.api.AccessControl;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Table model for display groups in ACI details page
 * 
 */
public class ACIMembershipTableModel
		extends
			DefaultExtendedTableModel {

	
	/**
	 * Constructor
	 *
	 */
	public ACIMembershipTableModel() {
		super();
				
		// add the column names to the table model
		String[] groupTableColumnNames = { 
				 "",	
				 "GROUP_NAME",
				 "GROUP_DESC"
		};
		
		// The first column has an empty header; it holds the Group object itself, ahead of the
		// name and description columns.
		setColumnIdentifiers(groupTableColumnNames);
		
	}


	/**
	 * Constructor with the given column names and number of rows
	 * 
	 * @param columnNames
	 * @param initialNumberOfRows
	 */
	public ACIMembershipTableModel(String[] columnNames,
			int initialNumberOfRows) {
		
		super(columnNames, initialNumberOfRows);
		
	}

	
	/**
	 * Add membership of an accesscontrol item to the model.
	 * Each group becomes a row of the group, its name and its description.
	 * 
	 * @param accessItem
	 */
	public void addMembership(AccessControl accessItem) 
	throws ITIMUIException {
		
		// Existing rows are kept, so calling this twice for the same item appends its groups
		// twice. An item with no members adds no rows.
		Collection memberGroups = accessItem.getMembers();
		Iterator groupIterator = memberGroups.iterator();
		
		// add each group to a flat table
		while (groupIterator.hasNext()) {
			
			Group group = (Group)groupIterator.next();
			
			Vector rowVector = new Vector(3);
			
			// The column order must match the identifiers set in the no-argument constructor.
			rowVector.add(group);				
			rowVector.add(group.getName());
			rowVector.add(group.getDescription());
			
			addRow(rowVector);
			
		}
		
	}


	/**
	 * Remove all members of an item
	 * 
	 */
	public void removeAllMembers() {
		
		int rows = super.getRowCount();
		
		if (rows > 0) {
			
			// Rows are removed from the last index down, so each removal leaves the indexes still
			// to be removed unchanged.
			for (int i=rows-1; i>=0; i--) {
				super.removeRow(i);
			}
		}
	}	
	
	
}
