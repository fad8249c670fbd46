/*
 * Opens the object search page for adding items to a partial export. The current session state is
 * saved, then a new filter view is built, given a find listener, set up, registered and cleared
 * before the request is forwarded to its URL. If any step throws a UI exception, it is shown as a
 * page message and no forward is set.
 */
package com.ibm.itim.ui.listener.migration;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.migration.ExportFilterObjectView;
import com.ibm.psw.wcl.core.CommandEvent;

/**
 * Listener used to add object to a partial export list
 */
public class AddExportObjectListener extends ITIMListener {

    private static final String COPYRIGHT = "IBM Confidential - "
            + "OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 "
            + "The source code for this program is not published or otherwise "
            + "divested of its trade secrets, irrespective of what has been "
            + "deposited with the U.S. Copyright Office.";

    /**
     * {@inheritDoc}
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        try {
            // State is pushed before the new view replaces the page, so the cancel command handled
            // by AppendExportObjectListener can pop it and return.
            sessionWrapper.pushState();

            ExportFilterObjectView filterView = new ExportFilterObjectView(
                    sessionWrapper, locale);
            filterView.setFindListener(new ExportFilterObjectListener());
            filterView.doFinalSetup();

            // Registering the view lets AppendExportObjectListener fetch this same instance
            // through ExportFilterObjectView.get(sessionWrapper); clearPage drops any earlier
            // search results.
            filterView.set();
            filterView.clearPage();

            setForward(ce, filterView.getUrl());
        } catch (ITIMUIException iue) {
            super.addMessageInfoForException(iue, locale);
        }
    }
}
