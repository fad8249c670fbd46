package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WCheckBox;

import java.util.logging.Logger;

/**
 * Listener for the 'include accounts' checkbox on the manage people pages.
 * In a multi-selection context, we need to update the table model when it's state changes (checked/unchecked).
 */
public class ManagePeopleIncludeAccountsListener extends ITIMListener
{
    private static final String copyright = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006"
        + " The source code for this program is not published or otherwise "
        + "divested of its trade secrets, irrespective of what has been "
        + "deposited with the U.S. Copyright Office.";

    /**
     * Logger to use for tracing
     */
    private static final Logger logger = Logger.getLogger(ManagePeopleIncludeAccountsListener.class.getPackage()
        .getName());

    private ItimExtendedTableModel _tableModel;

    public void commandPerformed(CommandEvent ce)
    {
        // The superclass runs first, before the session wrapper is used below.
        super.commandPerformed(ce);

        WCheckBox includeAccountsBox = (WCheckBox) ce.getSource();

        // Look up the results table model once
        if (_tableModel == null)
        {
            _tableModel = com.ibm.itim.ui.view.person.PersonFilterView.get(sessionWrapper).getResultsView()
                .getTableModel();
        }

        // When the checkbox state changes...
        // Update the mode of the restore behavior and notify ui components that select the data table...
        Integer restoreMode = null;
        // "mode.restore" is stored in the session as 1 when accounts are included and 0 when they
        // are not.
        if (includeAccountsBox.isChecked())
        {
            restoreMode = new Integer(1);
        }
        else
        {
            restoreMode = new Integer(0);
        }
        sessionWrapper.setAttribute("mode.restore", restoreMode);

        // The selection listeners are re-run only when the table has rows. This lets the restore
        // button reflect the new checkbox state.
        if (!_tableModel.isEmpty())
        {
            _tableModel.invokeMultiSelectionListeners(ce.getTriggerContext());
        }
    }

}
