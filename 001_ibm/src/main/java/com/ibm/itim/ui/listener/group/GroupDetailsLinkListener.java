package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.group.GroupDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listener class that handles when the user clicks on the hyperlink in the
 * result table.
 */
public class GroupDetailsLinkListener extends ITIMListener {
    private String title = null;
    private String backUrl = null;
    private ItimExtendedTableModel tableModel = null;

    public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials " + //$NON-NLS-1$
            "(C) COPYRIGHT IBM Corp. 2006 The source code for this program is not published " + //$NON-NLS-1$ 
            "or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    private static Logger logger = Logger
            .getLogger(GroupDetailsLinkListener.class.getPackage().getName());

    /**
     * Constructor
     * 
     * @param title
     *            the title text
     * @param backUrl
     *            url for the back button.
     * @param tableModel
     *            table model containing the list of groups.
     */
    public GroupDetailsLinkListener(String title, String backUrl,
            ItimExtendedTableModel tableModel) {
        this.title = title;
        this.backUrl = backUrl;
        this.tableModel = tableModel;
    }

    /**
     * Invoked when a link in the result table is clicked.
     * The description in the link contains the index that point to a group
     * in the table model.
     * Get the group from the table model and create a the details view.
     * 
     * @param ce
     *            the command event.
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        try {
            super.commandPerformed(ce);

            WHyperlink link = (WHyperlink) ce.getSource();
            // The link description must hold the row's position in tableModel as a decimal
            // integer, e.g. "3" picks the fourth row.
            int index = Integer.parseInt(link.getDescription());

            Group group = (Group) tableModel.get(index);

            GroupDetailsView view = new GroupDetailsView(sessionWrapper,
                    locale, group);
            view.setTitle(title);
            // The details page's submit button returns to backUrl.
            view.setSubmitListener(new BackListener(backUrl, view.getPageName()));
            view.set();

            // The forward is set only after view.set() succeeds. On ITIMUIException no forward is
            // set and the error is shown as a message instead.
            super.setForward(ce, view.getUrl());

        } catch (ITIMUIException e) {
            logger.log(Level.SEVERE, e.getMessageKey(), e);

            addMessageInfoForException(e, locale);
        }
    }
} // end of class GroupDetailsLinkListener
