/*
 * Keeps the cancel and delete buttons of an import list page in step with the table selection. On
 * each selection change it reads the status key of the first selected import. It compares that
 * import's file and descriptive name with those of the conflicts view held in the session, then
 * enables or disables the two buttons on the page stored under the listener's page name.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.ui.api.MigrationDataDescriptor;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.view.migration.ImportConflictsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.form.WButton;

public class ImportTableSelectListener extends TableModelMultiSelectionListener {

    /**
     * Component ids looked up on the stored page at every selection change; that page must contain
     * buttons with these ids.
     */
    private String _cancelButtonId;
    private String _deleteButtonId;
    
    public ImportTableSelectListener(String pageName, CommandInfo[] buttons, String cancelButtonId, String deleteButtonId) {
        super(pageName, buttons);
        _cancelButtonId = cancelButtonId;
        _deleteButtonId = deleteButtonId;
    }

    /**
     * When a selection is made in a table, change the properties of the 
     * buttons accordingly. This will disable commands that can't be 
     * executed.
     */
    @Override
    public void valueChanged(ExtendedListSelectionEvent e) {
    	super.valueChanged(e);
        if (e.getContext() != null) {
            SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(e.getContext());
            ItimExtendedTableModel tableModel = (ItimExtendedTableModel) e.getSource();
            
            // Runs only when the table has rows and a selected object; with an empty selection
            // both buttons keep their last state.
            if (tableModel.getRowCount() > 0 && tableModel.getSelectedObjects().iterator().hasNext())
            {
                // With no conflicts view in the session, fileName and importName stay null, so the
                // first cancel branch below cannot match.
                ImportConflictsView conflictsView = (ImportConflictsView) wrapper.getSession().getAttribute("view.import_conflicts");
                
                String fileName = null;
                String importName = null;
                if (conflictsView != null) {
                	conflictsView.setSessionWrapper(wrapper);
                	fileName = conflictsView.getFileName();
                	importName = conflictsView.getImportName();
                }
                
                // Only the first selected object decides the button states, even in a
                // multi-selection.
                MigrationDataDescriptor descriptor = (MigrationDataDescriptor) tableModel.getSelectedObjects().iterator().next();
                String statusKey = descriptor.getStatus(); //this is really an enumerated type key, not the status message
                
                // Statuses that count as in progress; any other key, such as CANCELLING, counts as
                // finished.
                boolean inprogress = "IDLE".equals(statusKey) || "PROCESSING".equals(statusKey) || "CONFLICTS_DETECTED".equals(statusKey) || "CONFLICTS_DETECTED_NOT_RESOLVED".equals(statusKey);
                
                AWPage page = (AWPage) wrapper.getAttribute(_pageName);
                WButton cancelButton = (WButton) page.findComponentById(_cancelButtonId);
                WButton deleteButton = (WButton) page.findComponentById(_deleteButtonId);
                                
                // PROCESSING always disables cancel. The import whose conflicts are open gets
                // cancel enabled for any other status; otherwise cancel follows inprogress, so
                // IDLE enables it and CANCELLING disables it.
                if (descriptor.getFileName().equals(fileName) && descriptor.getDescriptiveName().equals(importName) && !"PROCESSING".equals(statusKey)) {
                	cancelButton.setEnabled(true);
                } else if (!"PROCESSING".equals(statusKey)) {
                	cancelButton.setEnabled(inprogress && !"CANCELLING".equals(statusKey));
                } else {
                	cancelButton.setEnabled(false);
                }

                // Delete is the reverse of inprogress: CONFLICTS_DETECTED disables it, CANCELLING
                // enables it.
                deleteButton.setEnabled(!inprogress);
            }
        }
    }
}
