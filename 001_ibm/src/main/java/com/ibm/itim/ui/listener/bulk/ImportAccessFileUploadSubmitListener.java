/*
 * Stores the file picked on the import page so that a later start can import it. commandPerformed
 * clears the source button's message box and looks up the "bulk_import_file_id" input on that
 * button's page. It copies the input's bytes to FILE_DATA_TO_IMPORT, which the start listener
 * reads, and its file name to the view in the session. It then sets the state to DATA_RECEIVED and
 * refreshes the import instructions.
 */
package com.ibm.itim.ui.listener.bulk;

import com.ibm.itim.ui.common.BulkUtils;
import com.ibm.itim.ui.customizer.widgets.WFileInput;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.bulk.ImportAccessDataView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;

import javax.servlet.http.HttpServletRequest;

public class ImportAccessFileUploadSubmitListener extends ITIMListener {
    private static final long serialVersionUID = 1L;
    private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2011"
			+ " The source code for this program is not published or otherwise divested of its trade secrets, irrespective"
			+ " of what has been deposited with the U.S. Copyright Office.";

    private String launchSource = null;

    public ImportAccessFileUploadSubmitListener(String src) {
        super();
        this.launchSource = src;
    }

    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        WButton source = (WButton) ce.getSource();
        HttpServletRequest request = (HttpServletRequest) ce.getTriggerContext().getRequest();
        ImportAccessDataView view = (ImportAccessDataView) sessionWrapper
				.getAttribute("import_access_data_view");

        AWPage page = source.getAWPage();
        getMessageBox(source).removeAllMessages(); // a new file's page drops the last import's messages

        byte[] fileData = null;
        WFileInput fileInput = (WFileInput) page.findComponentById("bulk_import_file_id");
        // When the input is not on the page, fileData stays null and the view's file name is not
        // changed.
        if (fileInput != null) {
            fileData = fileInput.getFileData();
            view.setFileName(fileInput.getFileName());
        }

        // The attribute is always overwritten, even with null, so data from an earlier upload is
        // replaced.
        sessionWrapper.setAttribute("FILE_DATA_TO_IMPORT",
			fileData);

        // DATA_RECEIVED is set even when no bytes were found, before the instructions are
        // refreshed for the new state.
        sessionWrapper.setAttribute("BULK_IMPORT_STATE",
			"DATA_RECEIVED");

        BulkUtils.updateImportInstructions(sessionWrapper, page);
    }
}
