package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;

/**
 * This listener is invoked when a group is selected in the group selection view. This process
 * handles disabling and enabling of the command button that are associated with the group element
 * of the view. Re-enabled the command buttons if the associated radion button is selected. If any
 * of the table rows are selected make sure to respect the selection of the group radio button.
 *
 */
public class GroupPrincipalSelectionListener extends ITIMListener {

    /***
     * Process to handle the iteraction of the group selection in the checkbox group table view.
     * This process disables or enables the membership table and related buttons on the view.
     * 
     * @param ce The command event for the selected group option. This will contain the object refering to the checkbox group.
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        
        super.commandPerformed(ce);
        WCheckBox groupCheckBox = (WCheckBox)ce.getSource();
        AWPage page = groupCheckBox.getAWPage();
        // These component IDs must match those on the membership page, because each result is cast
        // and used without a null check.
        WTable table = (WTable)page.findChildComponent("table_membership");
        WButton addButton = (WButton)page.findChildComponent("button.add.member");
        WButton removeButton = (WButton)page.findChildComponent("button.remove.member");

        // Disabled / enabled command buttons
        if(!groupCheckBox.isChecked()){
            table.setEnabled(false);
            addButton.setEnabled(false);
            removeButton.setEnabled(false);
        } else {
            table.setEnabled(true);
            addButton.setEnabled(true);
                    // Remove is enabled again only when a row is selected. With no selection it
                    // keeps its earlier state, which stays disabled after an uncheck.
                    if(table.getSelectedRowCount() >0){
                        removeButton.setEnabled(true);
                    }
        }
    }
}
