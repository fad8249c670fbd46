/*
 * Reacts to a change in the participant type list by updating the find controls on the same form.
 * It looks up a grid layout and a text entry by id in the event's form and blanks the text. Then,
 * by selected index, it either disables and hides the controls for types 0 to 2, or relabels,
 * enables and shows them for person (3), organizational role (4) and group (5). The numbering
 * matches ParticipantFindListener, which opens the search for those same three types.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.layout.WGridLayout;

import java.util.logging.Logger;

public class ParticipantTypeSelectListener extends ITIMListener {

    private static final String copyright =
        "Example Vendor Confidential - OCO Source Materials " + 
        "(C) COPYRIGHT Example Vendor 2005, 2007 " +
        "The source code for this program is not published or otherwise " + 
        "divested of its trade secrets, irrespective of what has been " +
        "deposited with the U.S. Copyright Office.";

    private static final Logger logger = 
        Logger.getLogger(ParticipantTypeSelectListener.class.getPackage().getName());

    
    private DefaultExtendedListModel _participantTypeListModel;
    /**
     * Ids are kept rather than components, so each command finds the current components in the
     * form that raised the event.
     */
    private String _findGridLayoutId;
    private String _participantTextEntryId;
    

    /**
     * create a listener to display and enable the find components
     * appropriate for the selected participant type
     */
    public ParticipantTypeSelectListener(
            DefaultExtendedListModel participantTypeListModel,
            String findGridLayoutId,
            String participantTextEntryId)
    {
        _participantTypeListModel = participantTypeListModel;
        _findGridLayoutId = findGridLayoutId;
        _participantTextEntryId = participantTextEntryId;
    }

    
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        // Find the parent form containing the components of this fragment
        WForm form = AWInputComponent.findParentWForm((WComponent) ce.getSource());
        WGridLayout findGridLayout = (WGridLayout) form.findComponentById( _findGridLayoutId );
        WTextEntry participantTextEntry = (WTextEntry) form.findComponentById( _participantTextEntryId );

        // Blank the display text
        participantTextEntry.setText("");
        
        // Modify the components as appropriate to the participant type selection
        switch (_participantTypeListModel.getMinSelectionIndex())
        {
        case 0:
        case 1:
        // These three types need no search, so the text entry is disabled and the whole find grid
        // is hidden.
        case 2: // Types without a search
            logger.finest("Hiding search components.");
            participantTextEntry.setEnabled(false);
            findGridLayout.setVisible(false);
            break;
        case 3: // Person
            logger.finest("Showing person search component.");
            // Label text is looked up in the trigger context's locale; each searchable type uses
            // its own resource key, and the entry is enabled and the grid shown.
            participantTextEntry.setLabel(NLSUtils.getText
                    (ce.getTriggerContext().getLocale(), "USER"));
            participantTextEntry.setEnabled(true);
            findGridLayout.setVisible(true);
            break;
        case 4: // OrgRole
            logger.finest("Showing organizational role search component.");
            participantTextEntry.setLabel(NLSUtils.getText
                    (ce.getTriggerContext().getLocale(), "ORG_ROLE"));
            participantTextEntry.setEnabled(true);
            findGridLayout.setVisible(true);
            break;
        case 5: // Group
            logger.finest("Showing group search component.");
            participantTextEntry.setLabel(NLSUtils.getText
                    (ce.getTriggerContext().getLocale(), "GROUP_NAME_FIELD_LABEL"));
            participantTextEntry.setEnabled(true);
            findGridLayout.setVisible(true);
            break;
        }
    }
}
