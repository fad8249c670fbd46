package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.ServiceSelectionPolicy;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.policy.ManageServiceSelectionView;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.logging.Logger;

/**
 * A listener that controls the enablement of command buttons on the service
 * selection policy results table based on the selection of table rows.
 */
public class ManageServiceSelectionPolicyTableSelectListener implements
		IExtendedListSelectionListener {
	private static final String copyright = "Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Ltd. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	private static final Logger logger = Logger.getLogger(ManageServiceSelectionPolicyTableSelectListener.class.getPackage().getName());

    private String pageName_;
    private String[] buttonIds_;
    private static boolean lastState = false;

    /**
     * The constructor for the component.
     * 
     * @param pageName
     *            the name of the page scope
     * @param buttonIds
     *            an array of button IDs whose enablement depends on the
     *            table selection.
     */
    public ManageServiceSelectionPolicyTableSelectListener(String pageName,
            String[] buttonIds) {
        pageName_ = pageName;
        buttonIds_ = buttonIds;
    }

    /**
     * This is a required method for a component that implements
     * <code>IExtendedListSelectionListener</code>.
     */
    public void valueChanged(ExtendedListSelectionEvent e) {
        // The event source must be a DefaultExtendedTableModel, or the cast throws
        // ClassCastException.
        DefaultExtendedTableModel tableModel = (DefaultExtendedTableModel) e.getSource();
        SessionWrapper sessionwrapper = SessionWrapperUtils.getSessionWrapper(e.getContext());
        
        ManageServiceSelectionView view = (ManageServiceSelectionView) sessionwrapper.getAttribute("policy_manage_service_selection");
        
        // With no context, no button state is touched.
        AContext context = e.getContext();
        if (context != null) {
            SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(context);
            // Buttons come from the page scope stored in the session under pageName_. Every id in
            // buttonIds_ must be present there, or the button lookup yields null.
            ICustomScope pageScope = (ICustomScope)wrapper.getAttribute(pageName_);
            // Emptiness is judged by the selected row count, while multiple selection is judged by
            // the selected model row count.
            boolean selectionIsEmpty = (tableModel.getSelectedRowCount() == 0);
            boolean multiSelection = (tableModel.getSelectedModelRowCount() >1);
            ServiceSelectionPolicy serviceSelectionpolicy = null;

            // With an empty selection, only the create button ends up enabled and every other
            // listed button is disabled.
            for (int i = 0; i < buttonIds_.length; i++) {
                WButton button = (WButton) pageScope.getAttribute(buttonIds_[i]);
                if (selectionIsEmpty) {

                	//if "create" button, then enable it else disable others
                	if(button.getName().equalsIgnoreCase("id_manage_service_selection_create"))
                    	button.setEnabled(true);
                    else
                    	button.setEnabled(false);
                } else {

                	if(button.getName().equalsIgnoreCase("id_manage_service_selection_change"))
                	{
                		if(!multiSelection)
                		;
                		else
                		;
                	}
                	if(button.getName().equalsIgnoreCase("id_manage_service_selection_delete"))
                	{
                		;
                	}
                }
            }
        }
    }
}
