/*
 * Extends the multi-selection table listener so the change button follows what is selected. After
 * the base class handles the event, this class acts only when exactly one row is selected. It then
 * looks up each button in the page scope stored in the session under _pageName. For the button
 * whose name ends with _changeButtonId, it sets enabled to the result of allowChange on the
 * selected objects.
 */
package com.ibm.itim.ui.listener.system;

import com.ibm.itim.remoteservices.installation.ServiceProfileLoadStatus;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ManageServiceTypeTableModelListener extends
			TableModelMultiSelectionListener {

	/**
	 * Matched as a suffix of each button's name, not compared as a full id.
	 */
	private String _changeButtonId;
	
	/**
	 * @param pageName Page containing the command listener.  Note, the page the command listener is added
	 * to may be different from the page containing the button that performs the command.
	 * @param buttons 要禁用/啟用的按鈕
	 * @param changeButtonId 修改按鈕id
	 */
	public ManageServiceTypeTableModelListener(String pageName, List buttons, String changeButtonId) {
		super(pageName, buttons);
		_changeButtonId = changeButtonId;
	}

	public void valueChanged(ExtendedListSelectionEvent e) {
		super.valueChanged(e);
		
		ItimExtendedTableModel tableModel = (ItimExtendedTableModel) e.getSource();
    	
		AContext context = e.getContext();
        // With no context there is no session to read the page scope from, so the base class's
        // result stands.
        if( context != null ) {
        	SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(context);
    		ICustomScope pageScope = (ICustomScope) wrapper.getAttribute(_pageName);
    		
    		int selectionCount = tableModel.getSelectedRowCount();
    		// For any other selection count this method leaves the buttons as the base class set
    		// them.
    		if( 1 == selectionCount ) {
    			for( int i = 0; i < _buttons.length; i++ ) {
    				WButton button = (WButton) pageScope.getAttribute(_buttons[i].getCommandName());

    				if( button.getName().endsWith(_changeButtonId) ) {
		    			boolean buttonEnabled = allowChange(tableModel.getSelectedObjects()); 
	    				button.setEnabled(buttonEnabled);
    				} 
    			}
    		}
        }
	}
	
	/**
	 * Returns false for an empty selection or if any selected object is a
	 * ServiceProfileLoadStatus. For example, a single selected ServiceProfileLoadStatus disables
	 * the change button.
	 */
	private boolean allowChange( Collection selectedEntities ) {
		if( selectedEntities.isEmpty() ) {
			return false;
		}

        Iterator itr = selectedEntities.iterator();
        while( itr.hasNext() ) {
            Object obj = itr.next();
            if( obj instanceof ServiceProfileLoadStatus ) {   
                return false;
            } 
        }
        
        return true;
	}
}
