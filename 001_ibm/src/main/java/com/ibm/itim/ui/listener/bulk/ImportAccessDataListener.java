/*
 * Replaces the import-access-data page in the session with a fresh view and forwards the browser
 * to it. commandPerformed collects the selected results list and passes it to handleEvent.
 * handleEvent discards any view stored under "import_access_data_view", registers an import close
 * listener for the launch source, then builds and sets a new view and forwards to its URL. If any
 * of these steps throws an ITIMUIException, the error is logged and the error page is used
 * instead.
 */
package com.ibm.itim.ui.listener.bulk;

import com.ibm.itim.ui.common.BulkUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.view.bulk.ImportAccessDataView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listener for import access data flow
 * 
 */
public class ImportAccessDataListener extends FilterCommandListener implements IResourceListener {

    private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2007"
		+ " The source code for this program is not published or otherwise divested of its trade secrets, irrespective"
		+ " of what has been deposited with the U.S. Copyright Office.";

    private static final Logger logger = Logger.getLogger(ImportAccessDataListener.class.getPackage().getName());

    /**
     * Source string given at construction, passed unchanged to the close listener and to each new
     * view.
     */
    private String launchSource = null;

    public ImportAccessDataListener(String src) {
        super();

        this.launchSource = src;
    }

    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        List selectedEntityList = getSelectedResultsList(sessionWrapper);

        handleEvent(ce, selectedEntityList);
    }

    public void handleEvent(CommandEvent ce, List ids) {
        String changeUrl = null;

        try {
            ImportAccessDataView view = (ImportAccessDataView) sessionWrapper
				.getAttribute("import_access_data_view");
            // The old view is unset and its page cleared before a new one is built, so the earlier
            // view does not stay active alongside the replacement.
            if (view != null) {
                view.unSet();
                view.clearPage();
            }

            BulkUtils.addImportTaskCloseListener(sessionWrapper, launchSource);

            view = new ImportAccessDataView(sessionWrapper, locale, launchSource);
            view.set();

            // changeUrl is set only when every step above succeeds; after an exception it stays
            // null.
            changeUrl = view.getUrl();
        } catch (ITIMUIException e) {
            logger.log(Level.SEVERE, e.getMessageKey(), e);
            forwardToErrorPage(ce, e);

        }
        // This guard keeps the forward from overriding the error page chosen in the catch block.
        if (changeUrl != null) {
            setForward(ce, changeUrl);
        }

    }

}
