package com.ibm.itim.ui.listener;

import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.form.WButton;

/**
 * This listener enables the "Remove" button only while at least one row of
 * the table is selected.
 */
public class RemoveButtonListSelectionListener
    implements IExtendedListSelectionListener
{
	private static final long serialVersionUID = 8549798608389016438L;

	private WButton removeButton = null;

    /**
     * Constructs a new <CODE>RemoveButtonListSelectionListener</CODE>.
     * 
     * @param removeButton the button to enable or disable
     */
    public RemoveButtonListSelectionListener(WButton removeButton)
    {
        this.removeButton = removeButton;
    }

    /**
     * The event source must be a DefaultExtendedTableModel. The button is enabled exactly when one
     * or more rows are selected, and disabled at zero.
     */
    public void valueChanged(ExtendedListSelectionEvent e)
    {
        DefaultExtendedTableModel tableModel =
            (DefaultExtendedTableModel)e.getSource();

        int selectionCount = tableModel.getSelectedRowCount();

        if (selectionCount == 0)
        {
            removeButton.setEnabled(false);
        }
        else
        {
            removeButton.setEnabled(true);
        }
    }
}
