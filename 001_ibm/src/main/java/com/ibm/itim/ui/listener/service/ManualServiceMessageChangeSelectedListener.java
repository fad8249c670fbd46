/*
 * Handles the choice of which manual-service operation's notification message to edit. The row
 * comes from a hyperlink's description or, failing that, from the first selected row of the
 * messages table. The row index is mapped to an operation name and stored as "operation_name",
 * which the submission listener later uses as its map key. A localized title is built from the
 * row's label, and the listener forwards to the change-message page.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITitleResources;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.logging.Logger;

/**
 * The listener for selecting a manual service message to change.
 */
public class ManualServiceMessageChangeSelectedListener extends ITIMListener {
    private static final String copyright =
        "Example Confidential - OCO Source Materials "
            + "(C) COPYRIGHT Example Corp. 2006 "
            + "The source code for this program is not published or "
            + "otherwise divested of its trade secrets, "
            + "irrespective of what has been deposited "
            + "with the U.S. Copyright Office.";

    private static final Logger logger = 
        Logger.getLogger("com.ibm.itim.ui");
    
    /**
     * Column 0 holds the operation's display label, while the submission listener writes subjects
     * into column 1.
     */
    private static final int COLUMNINDEX_OPERATION_LABEL = 0;

    /**
     * @see com.ibm.psw.wcl.core.CommandListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
     */
    public void commandPerformed(CommandEvent e) {
        super.commandPerformed(e);
        
        DefaultExtendedTableModel messagesTableModel = 
            (DefaultExtendedTableModel)sessionWrapper.getAttribute(
                "tablemodel.messages");
        
        int selectedIndex;
        if (e.getSource() instanceof WHyperlink) {
            WHyperlink link = (WHyperlink)e.getSource();
            // The hyperlink's description carries the row index as decimal text, e.g. "3" selects
            // the change-password message.
            selectedIndex = Integer.parseInt(link.getDescription());
        } else {
            // Only the first selected row is used when several are selected.
            selectedIndex = messagesTableModel.getSelectedModelRows()[0];
        }
        String operationName = null;
        // This row order must stay in step with the name-to-row mapping in
        // ManualServiceChangeMessageSubmissionListener.
        switch (selectedIndex) {
        case 0:
            operationName = "manual_service_add";
            break;
        case 1:
            operationName = "manual_service_delete";
            break;
        case 2:
            operationName = "manual_service_modify";
            break;
        case 3:
            operationName = "manual_service_change_password";
            break;
        case 4:
            operationName = "manual_service_suspend";
            break;
        case 5:
            operationName = "manual_service_restore";
            break;
        default:
            break;
        }        
        sessionWrapper.setAttribute("operation_name", operationName);
        logger.finest("Changing message for: " + operationName);
        
        String operationLabel = 
            (String)messagesTableModel.getValueAt(selectedIndex, 
                COLUMNINDEX_OPERATION_LABEL);
        // The title joins portfolio, task and message names, with the operation label filled into
        // the CHANGE_MESSAGE text.
        String pageTitle = 
            NLSUtils.getArrowed(locale, 
                NLSUtils.getPortfolio(locale, "MANAGE_SERVICES"),
                NLSUtils.getTitle(locale, "CHANGE_SERVICE"),
                NLSUtils.getLocalizedString(locale, UITitleResources.class.getName(), 
                    "CHANGE_MESSAGE", operationLabel));
        sessionWrapper.setAttribute("title.change_message", pageTitle);
        // Clears the page kept from any earlier message edit; validateTemplates looks up fields on
        // the page stored under this key.
        sessionWrapper.removeAttribute("pagename.change_message");
        setForward(e, "/jsp/service/manual_service_change_message.jsp");
    }
}
