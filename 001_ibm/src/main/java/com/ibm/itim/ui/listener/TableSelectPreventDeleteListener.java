/*
 * Reacts to row-selection changes in a table by enabling or disabling command buttons kept in a
 * page scope, which is stored in the session under the page name. On each event it first checks
 * whether any selected object is in the protected list. It then walks the button descriptors and
 * applies the rule chosen by each descriptor's enable mode: at least one row, exactly one row, one
 * row that is not the first, or one row that is not the last. The delete command also stays
 * disabled while a protected object is selected. The protected list can be replaced later through
 * setNoDeleteList.
 */
package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public class TableSelectPreventDeleteListener implements IExtendedListSelectionListener {
	private static final String      copyright = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final Logger LOGGER = Logger.getLogger(TableSelectPreventDeleteListener.class.getPackage().getName());

    protected String _pageName;
    protected CommandInfo[] _buttons;
    /**
     * Objects whose rows must not be deleted, matched against the selection with contains, so
     * equals decides a match; null or empty means no row is protected.
     */
    protected List _objects;
    protected int _column;

    public TableSelectPreventDeleteListener( String pageName, CommandInfo[] buttons, List preventDelete, int column ) {
        _pageName = pageName;
        _buttons = buttons;
        _objects = preventDelete;
        _column = column;
    }

    /**
     * Builds the button array from a list whose elements must all be CommandInfo, or arraycopy
     * throws ArrayStoreException; this constructor sets no protected list, so delete is blocked
     * only after setNoDeleteList supplies one.
     */
    public TableSelectPreventDeleteListener( String pageName, List buttons ) {
        _pageName = pageName;
        CommandInfo[] tmp = new CommandInfo[ buttons.size() ];
        System.arraycopy(buttons.toArray(), 0, tmp, 0, tmp.length);
        _buttons = tmp;
    }

    /** Enables/disables the buttons based on the current selection; delete stays disabled for protected rows */
    @Override
    public void valueChanged(ExtendedListSelectionEvent e) {
        // Get the table
        ItimExtendedTableModel tableModel = (ItimExtendedTableModel)e.getSource();
        // Get page and scope
        AContext context = e.getContext();
        // Without a context the session page scope cannot be reached, so the event is ignored and
        // every button keeps its current state.
        if (context != null) {
            SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper( context );
            ICustomScope pageScope = (ICustomScope)wrapper.getAttribute( _pageName );
            boolean disableDelete = false;
            int selectionCount = tableModel.getSelectedRowCount();
            Collection selectedObjects = tableModel.getSelectedObjects();
            selectedObjects = new ArrayList(selectedObjects);
            if (_objects!=null && _objects.size() > 0) {
                // One protected object in the selection is enough, since the flag only ever turns
                // true; for example, selecting A and B with B protected sets disableDelete.
                for (int i=0; i<_objects.size(); i++) {
                    if (selectedObjects.contains(_objects.get(i))) {
                        disableDelete = true;
                    }
                }
            }

            for (int i=0; i<_buttons.length; i++) {
                // Each button is looked up in the page scope by its command name, so every
                // configured command name must map to a WButton there before events arrive.
                WButton button = (WButton)pageScope.getAttribute(_buttons[i].getCommandName());
                // Only the command named id.table.row.delete is subject to the protected-row
                // check; every other button follows its enable mode alone.
                boolean isDeleteButton = _buttons[i].getCommandName().equals("id.table.row.delete");
                switch (_buttons[i].getEnableMode()) {
                    // at least one row selected
                    case 1:
                        if( selectionCount == 0) {
                            button.setEnabled(false);
                        }
                        else {
                            if (isDeleteButton && disableDelete) {
                                button.setEnabled(false);
                            } else {
                                button.setEnabled(true);
                            }
                        }
                        break;
                    // exactly one row selected
                    case 2:
                        if( selectionCount != 1) {
                            button.setEnabled(false);
                        }
                        else {
                            if (isDeleteButton && disableDelete) {
                                button.setEnabled(false);
                            } else {
                                button.setEnabled(true);
                            }
                        }
                        break;
                    // one row selected that is not the first row
                    case 3:
                        // With 5 rows and one selected, index 0 disables the button and index 3
                        // enables it; a table of one row always disables it.
                        if ( (selectionCount != 1) || (tableModel.getRowCount() <= 1) || (tableModel.getSelectedRows()[0] == 0)) {
                            button.setEnabled(false);
                        }
                        else {
                            if (isDeleteButton && disableDelete) {
                                button.setEnabled(false);
                            } else {
                                button.setEnabled(true);
                            }
                        }
                        break;
                    // one row selected that is not the last row
                    case 4:
                        // With 5 rows and one selected, index 4 (rowCount - 1) disables the button
                        // while index 0 enables it.
                        if ((selectionCount != 1) || (tableModel.getRowCount() <= 1) || (tableModel.getSelectedRows()[0] == (tableModel.getRowCount() - 1))) {
                            button.setEnabled(false);
                        }
                        else {
                            if (isDeleteButton && disableDelete) {
                                button.setEnabled(false);
                            } else {
                                button.setEnabled(true);
                            }
                        }
                        break;
                    // Any other enable mode leaves the button's state untouched.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The new list is consulted only on the next selection event; current button states are not
     * recomputed here.
     */
    public void setNoDeleteList(List objects) {
        _objects = objects;
    }
}
