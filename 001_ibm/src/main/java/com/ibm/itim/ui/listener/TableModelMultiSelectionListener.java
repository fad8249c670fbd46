package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.List;
import java.util.logging.Logger;

/**
 * TableModelMultiSelectionListener.java
 *
 * This class is a selection listener which should be set on page/inner edit page tables.  When a 
 * user makes a selection on the table, the table model reports the selection and notifies the 
 * listener.. at this point, the listener is able to enable/disable the various buttons depending
 * upon what number/position of rows is selected.
 *
 */
public class TableModelMultiSelectionListener implements IExtendedListSelectionListener {

    /**
     * Copyright statement.
     */
    private static final String copyright = "Confidential Source Materials (C) COPYRIGHT Example Corp.";
          
    /**
     * TableModelMultiSelectionListener logger
     */
    private static final Logger logger = Logger.getLogger(TableModelMultiSelectionListener.class
            .getPackage()
            .getName());
        
    protected String _pageName;
    /**
     * Each entry's enable mode decides how its button reacts to the selection.
     */
    protected CommandInfo[] _buttons;
    
    /**
     * Constructor used to set a selection change listener on a USER's page.
     * A user's page can have multiple command buttons with different behaviors with respect to selections.
     * 
     * @param pageName the page name for which we are setting the listener
     * @param buttons an array of the commands which act on selected items
     */
    public TableModelMultiSelectionListener(String pageName, CommandInfo[] buttons) {
    	_pageName = pageName;
    	_buttons = buttons;
    }

    /**
     * Constructor used to set a selection change listener on a USER's page.
     * A user's page can have multiple command buttons with different behaviors with respect to selections.
     * 
     * @param pageName the page name for which we are setting the listener
     * @param buttonList a List of the command buttons
     */
    public TableModelMultiSelectionListener(String pageName, List buttonList) {
        _pageName = pageName;
        
        // Copies the list into a new array, so later changes to buttonList do not reach the
        // listener. Any element that is not a CommandInfo makes arraycopy throw
        // ArrayStoreException.
        CommandInfo[] buttons = new CommandInfo[buttonList.size()];
        
        System.arraycopy(buttonList.toArray(),0, buttons,0,buttons.length);
        
        _buttons = buttons;
    }
    
    /**
     * This is the event handler for a table selection change. When a row is selected from the table, it gets reported back
     * to the table model and a table selection listener is notified. Each button is enabled or disabled according to its
     * enable mode and the number/position of the selected rows.
     * 
     * @param e ExtendedListSelectionEvent
     */
    public void valueChanged(ExtendedListSelectionEvent e) {

        DefaultExtendedTableModel tableModel = (DefaultExtendedTableModel) e.getSource();
        
        boolean isItimAltTable = false;
        
        // Alternate tables keep their buttons under "alt."-prefixed keys.
        if( (tableModel instanceof ItimExtendedTableModel) && 
        		(((ItimExtendedTableModel)tableModel).isAnAlternateTable() == true)) {
			isItimAltTable = true;
       }
        
		AContext context = e.getContext();
		
		// Without a context, no button changes state.
		if (context != null) {
			
			SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(context);
			
			/* Get the page scope using the page name */
			ICustomScope pageScope = (ICustomScope)wrapper.getAttribute(_pageName);

			int selectionCount = tableModel.getSelectedRowCount();
			
			/* take into account both operating modes with alternate table */
			
			for (int i = 0; i < _buttons.length; i++) {
			
				// The page scope must be stored under _pageName. For alternate tables the key
				// becomes, for example, "alt.remove" instead of "remove".
				WButton button = (WButton)pageScope.getAttribute(_buttons[i].getCommandName());
				
				if(isItimAltTable){
					button = (WButton)pageScope.getAttribute("alt." + _buttons[i].getCommandName());
				}

				// Enable modes: 1 needs at least one selected row, 2 exactly one. 3 needs one row
				// that is not first, 4 one that is not last. 5 always disables, and any other
				// value leaves the button as it is.
				switch (_buttons[i].getEnableMode()) {
					case 1: 
						if (selectionCount == 0) {
							button.setEnabled(false);
						} else {
							/* Some rows are selected, so its enabled */
							button.setEnabled(true);
						}
						break;
						
					case 2:
						if (selectionCount != 1) {
							button.setEnabled(false);
						} else {
							button.setEnabled(true);
						}						
						break;
					
					case 3: /* MOVE UP enablement logic */

						// With 3 rows, selecting row 0 disables move up and selecting row 2
						// enables it. A single-row table always disables it.
						if ((selectionCount == 1) && (tableModel.getRowCount() > 1) && (tableModel.getSelectedRows()[0] != 0)) {
							button.setEnabled(true); 
						} else {
							button.setEnabled(false);
						}
						break;
						
					case 4:  /* MOVE DOWN enablement logic */
						
						// With 3 rows, selecting row 2, the last, disables move down. Selecting
						// row 0 enables it.
						if ((selectionCount == 1) && 
								(tableModel.getRowCount() > 1) && 
								(tableModel.getSelectedRows()[0] != tableModel.getRowCount() - 1)) {
							button.setEnabled(true);
						} else {
							button.setEnabled(false);
						}							
						break;
					
					case 5:
						button.setEnabled(false);
						break;
					
				}
		   }
		   return;
		}
    }	    
}
