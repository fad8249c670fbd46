package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.logging.Logger;

/**
 * TableModelSelectionListener.java
 *
 * This class is also a table model listener. It enables the given buttons when
 * at least one row is selected and disables them otherwise.
 *
 */
public class TableModelSelectionListener implements IExtendedListSelectionListener {

    private static final String copyright = "Confidential Source Materials (C) COPYRIGHT Example Corp.";
          
    private static final Logger logger = Logger.getLogger(TableModelSelectionListener.class
            .getPackage()
            .getName());
    
    private String pageName_;
    
    private String[] buttonIds_;
    
    /**
     * Constructor that allows us to set name of page,
     * and button ids that need to be set.
     * 
     * @param pageName name of the page
     * @param ids names of the ids of the buttons to disable or enable
     */
    public TableModelSelectionListener(String pageName, String[] ids) {
        pageName_ = pageName;
        // The ids array is kept as passed, not copied.
        buttonIds_ = ids;
    }
    
    
    /**
     * value changed event
     */
    public void valueChanged( ExtendedListSelectionEvent e ) {

        DefaultExtendedTableModel tableModel = (DefaultExtendedTableModel) e.getSource();
                
		AContext context = e.getContext();
        
		// Without a context, the buttons keep their current state.
		if ( context != null ) {
            SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(context);

            /* Get the page scope using the page name */
            ICustomScope pageScope = (ICustomScope)wrapper.getAttribute(pageName_);

            // Every listed button shares one state: disabled when no row is selected, enabled when
            // any is.
            boolean disableButton = tableModel.getSelectedRowCount() == 0;
            WButton button;
            for ( int i = 0; i < buttonIds_.length; i++) {
                button  = (WButton)pageScope.getAttribute(buttonIds_[i]);
                if (disableButton) {
                    button.setEnabled(false);
                } else {
                    button.setEnabled(true);
                }
            }
		}
    }	    
}
