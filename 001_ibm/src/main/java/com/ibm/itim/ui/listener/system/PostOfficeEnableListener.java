package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.system.PostOfficeConfigurationView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Used for enable or disable store and forward text template
 * 
 * Enable or disable post office configuration
 */
public class PostOfficeEnableListener extends ITIMListener
{
    private static Logger log = Logger.getLogger(PostOfficeEnableListener.class.getPackage().getName());
    private static final String COPYRIGHT = "Example Corp. Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    private PostOfficeConfigurationView view;

    /**
     * The view supplies the component ids used to find the fields to toggle.
     */
    public PostOfficeEnableListener(PostOfficeConfigurationView view)
    {
        this.view = view;
    }

    /**
     * enable or disable post office configuration page
     * 
     * @param ce
     *            the command event to process
     */
    @Override
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);
        try
        {
            safeCommandPerformed(ce);
        }
        catch (ITIMUIException e)
        {
            log.log(Level.SEVERE, e.getMessageKey(), e);
            addMessageInfoForException(e, locale);
        }

    }

    /**
     * Performs actions when the checkbox is pressed. If it is unchecked, then collection interval, subject, body template and xhtml body template is not editable. If checked then they can be edited.
     * 
     * @param ce
     * @throws ITIMUIException
     */
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException
    {
        WCheckBox isEnabledCheckBox = (WCheckBox) ce.getSource();
        // Components are looked up across the whole page containing the checkbox, not only its
        // form.
        AWPage page = isEnabledCheckBox.getAWPage();

        WTextEntry collectionIntervalTextEntry = (WTextEntry) page.findComponentById(view.getCollectionIntervalId());
        WTextArea subjectTextArea = (WTextArea) page.findComponentById(view.getSubjectId());
        WTextArea bodyTextArea = (WTextArea) page.findComponentById(view.getTextBodyId());
        WTextArea htmlBodyTextArea = (WTextArea) page.findComponentById(view.getTextXHTMLBodyId());
        // The test button is found with findChildComponent rather than by component id, and must
        // be a WButton.
        WButton testButton = (WButton) page.findChildComponent(view.getPostOfficePromptTestId());

        // based on the checkbox status
        if (!isEnabledCheckBox.isChecked())
        {
            // The two branches mirror each other exactly, including the status value 0 or 1. A
            // component added to one branch needs its opposite setting in the other, or toggling
            // leaves it in a stale state.
            collectionIntervalTextEntry.setReadOnly(true);
            collectionIntervalTextEntry.setEnabled(false);
            collectionIntervalTextEntry.setStatus(0);

            subjectTextArea.setReadOnly(true);
            bodyTextArea.setReadOnly(true);
            htmlBodyTextArea.setReadOnly(true);

            // The test button follows the checkbox along with the fields.
            testButton.setEnabled(false);
        }
        else
        {
            collectionIntervalTextEntry.setReadOnly(false);
            collectionIntervalTextEntry.setEnabled(true);
            collectionIntervalTextEntry.setStatus(1);

            subjectTextArea.setReadOnly(false);
            bodyTextArea.setReadOnly(false);
            htmlBodyTextArea.setReadOnly(false);

            testButton.setEnabled(true);
        }
    }
}
