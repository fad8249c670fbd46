package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.pim.ServiceInfoDetailView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

/**
 * Handles adding, deleting and selecting service aliases in the
 * Sign-on Mapping selection box.
 */
public class ServiceAliasSelectBoxListener extends ITIMListener {

    private ServiceInfoDetailView _view = null;

    public ServiceAliasSelectBoxListener(ServiceInfoDetailView view) {
        _view = view;
    }

    /**
     * Dispatches on the command name. The two names must match the view's button commands
     * character for character. Any other command is treated as a selection in the alias box and
     * only enables the delete button.
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        
        String commandName = ce.getCommandName();
        DefaultExtendedListModel listModel = _view.getSSOMappingModel();
        WComponent comp = (WComponent) ce.getSource();
        AWPage page = comp.getAWPage();

        if ("ServiceInfoDetailView.addbuton".equals(commandName)) {
            processAddServiceAlias(page, listModel);
        } else if ("ServiceInfoDetailView.deletebutoon".equals(commandName)) {
            processDeleteServiceAlias(page, listModel);
        } else { //user select one of service aliases in table
            //need to set the delete button to be enable
            processServiceAliasSelectionBox(page);
        }
    }

    /**
     * The alias is trimmed. An empty alias or one already in the list is ignored, and the text
     * entry keeps its text. The entry is cleared only after a successful add.
     */
    private void processAddServiceAlias(AWPage page, DefaultExtendedListModel listModel) {
        String serviceAlias = getText(page, _view.getSSOMappingTextEntryId());
        WTextEntry ssoMappingValue = (WTextEntry) page.findComponentById(_view.getSSOMappingTextEntryId());

        if (!serviceAlias.equals("") && !listModel.contains(serviceAlias)) {
            listModel.addElement(serviceAlias);
            ssoMappingValue.setText(""); //cleanup the text entry
        }

        _view.setSSOMappingListModel(listModel);
        _view.set();
    }

    private void processDeleteServiceAlias(AWPage page, DefaultExtendedListModel listModel) {
        int size = listModel.getSize();
        // start from the back of the selection box to the front so that when
        // a selected entry is deleted it won't affect the index of other
        // entries that are not yet deleted
        for (int i = size - 1; i >= 0; i--) {
            if (listModel.isSelectedIndex(i)) {
                listModel.remove(i);
            }
        }

        if (listModel.isEmpty()) {
            // No service aliases are left, so disable the remove button.
            WButton removeButton = (WButton) page
                    .findComponentById(_view.getSSOMappingDeleteButtonId());
            removeButton.setEnabled(false);
        }
        // The changed model is stored back on the view after the deletions.
        _view.setSSOMappingListModel(listModel);
    }
    
    private void processServiceAliasSelectionBox(AWPage page) {
        WButton removeButton = (WButton) page
                .findComponentById(_view.getSSOMappingDeleteButtonId());
        if (!removeButton.isEnabled()) {
            removeButton.setEnabled(true);
        }
    }


    /**
     * Returns "" when the component is missing, is neither a text entry nor a text area, or holds
     * null. Trimming means whitespace-only input counts as empty.
     */
    private String getText(AWPage   page,
                           String   componentId) {
        WComponent inputComp = page.findComponentById(componentId);
        if (inputComp == null) {
            return "";
        }

        String text = "";
        if (inputComp instanceof WTextEntry) {
            text = ((WTextEntry) inputComp).getText();
        } else if (inputComp instanceof WTextArea) {
            text = ((WTextArea) inputComp).getText();
        }
        
        if (text == null) {
            text = "";
        }
        
        return text.trim();
    }
}
