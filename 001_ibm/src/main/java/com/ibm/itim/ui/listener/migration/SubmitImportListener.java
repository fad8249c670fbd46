/*
 * Handles the Cancel and Submit buttons of the migration import form. Cancel goes back to the
 * import filter page. Submit reads the import name and uploaded file from the page, runs conflict
 * processing through the migration import manager, stores the result in a conflicts view in the
 * session, refreshes the filter view, and returns to the filter page. An ITIMUIException from
 * either path is logged and sent to the error page.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.ui.api.MigrationImportManager;
import com.ibm.itim.ui.api.MigrationProcess;
import com.ibm.itim.ui.customizer.widgets.WFileInput;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.migration.ImportConflictsView;
import com.ibm.itim.ui.view.migration.ImportFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Level;
import java.util.logging.Logger;

public class SubmitImportListener extends ITIMListener {

    @SuppressWarnings("unused")
    private static final String COPYRIGHT =
        "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static Logger logger = Logger.getLogger(SubmitImportListener.class.getPackage().getName());

    public SubmitImportListener() {
        super();
    }

    /**
     * Commands other than CANCEL and SUBMIT get only the superclass handling and set no forward
     * here.
     */
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        // The cast assumes the event source is a button; its page holds the form components read
        // below.
        WButton button = (WButton) ce.getSource();
        AWPage page = button.getAWPage();
        try {

            // user cancels form
            if ("CANCEL".equals(ce.getCommandName())) {
                ImportFilterView filterView = (ImportFilterView) ImportFilterView.get(sessionWrapper);
                super.setForward(ce, "/jsp/migration/import_filter.jsp");
            }
            // user submits form
            else if ("SUBMIT".equals(ce.getCommandName())) {
                // The ids "import_name" and "import_upload_id" must match the components on the
                // form page.
                WTextEntry textEntry = (WTextEntry) page.findComponentById("import_name");
                String importName = textEntry.getText();
                WFileInput fileInput = (WFileInput) page.findComponentById("import_upload_id");
                String fileName = fileInput.getFileName();
                byte[] fileData = fileInput.getFileData();
                
                // Call the API method to begin the process.
                MigrationImportManager migrationImportManager = modelFactory.getMigrationImportManager(sessionWrapper.getSession());
                // Conflict processing runs before any view is built, so if it throws
                // ITIMUIException the session is left unchanged.
                MigrationProcess diffProcess = migrationImportManager.processConflicts(importName, fileName, fileData);

                // Package the data for the results view.
                ImportConflictsView conflictsView = new ImportConflictsView(sessionWrapper, locale);
                conflictsView.setFileName(fileName);
                conflictsView.setImportName(importName);
                conflictsView.setMigrationProcess(diffProcess);
                // Other code can fetch the conflicts view from the session under this key.
                sessionWrapper.getSession().setAttribute("view.import_conflicts", conflictsView);

                ImportFilterView filterView = (ImportFilterView) ImportFilterView.get(sessionWrapper);
                // The filter view is refreshed from the current request before forwarding, so the
                // page it shows reflects the import just processed.
                filterView.refreshImportList(ce.getTriggerContext());
                filterView.updateButtons(true);
                setForward(ce, "/jsp/migration/import_filter.jsp");

            }
        }
        catch (ITIMUIException e) {
            // The exception's message key is logged as the message, then turned into a user
            // message before the forward.
            logger.logp(Level.SEVERE, this.getClass().getName(), "commandPerformed", e.getMessageKey(),
                e);
            super.addMessageInfoForException(e, locale);
            forwardToErrorPage(ce, e);
        }
    }
}
