package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.customizer.widgets.CustomEditableTextList;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.validator.AccessBadgesValidator;
import com.ibm.itim.ui.validator.AccessSearchTagValidator;
import com.ibm.itim.ui.validator.ITIMValidator;
import com.ibm.itim.ui.view.service.ServiceAccessFormPopulator;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.layout.WBoxLayout;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listener which process the command events of service access forms.
 * 
 */
public class ServiceAccessInformationListener extends ITIMListener {

    private static final long serialVersionUID = 1298883044938464051L;

    /** The <code>Logger</code> to write messages to. */
    private static Logger log = Logger.getLogger(ServiceAccessInformationListener.class.getPackage()
            .getName());

    /**
     * Told of every define-access toggle.
     */
    private ServiceAccessFormPopulator formPopulator;

    /**
     * Constructs the listener with the supplied form populator.
     * 
     * @param accessForm the form populator.
     */
    public ServiceAccessInformationListener(ServiceAccessFormPopulator accessForm) {
        formPopulator = accessForm;
    }

    /**
     * An ITIMUIException from processing is logged and turned into a user message; it is not
     * rethrown.
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        try {
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            log.log(Level.SEVERE, e.getMessageKey(), e);
            addMessageInfoForException(e, locale);
        }
    }

    /**
     * Dispatches the command event based on its command name.
     * 
     * @param ce the command event.
     * @throws ITIMUIException if processing the command fails.
     */
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
        // Only the define-access checkbox command is handled; other command names are ignored.
        String action = ce.getCommandName();
        // Dispatch based on custom widget command value.
        if ("id_service_access_define_access_checkbox".equals(action)) {
            this.processDefineAccessSelection(ce);
        }
    }

    /**
     * 
     * Deactivates Service Access related sub-forms based on the Selection of "Define Access"
     * Checkbox.
     * 
     * @param ce the command event.
     */
    private void processDefineAccessSelection(CommandEvent ce) {
        // Get Service Access editable form and check if "Define Access" check box is selected and
        // enable the Service Access related sub-forms with this selection.
        WCheckBox selectedObj = (WCheckBox) ce.getSource();
        // The event source must be the define-access WCheckBox, or the cast fails.
        boolean defineAccess = selectedObj.isChecked();

        // Record the selection in the form populator.
        formPopulator.setDefineAccess(defineAccess);

        // Get Access Name Text Box.
        AWPage page = selectedObj.getAWPage();
        // The access name field and the access type combo box are not null-checked, so every page
        // using this listener must contain them. The later fields are optional.
        WTextEntry accessNameTextEntry = (WTextEntry) page
                .findComponentById("id_service_access_name_field");

        // Control state of the text box.
        accessNameTextEntry.setEnabled(defineAccess);
        accessNameTextEntry.setReadOnly(!defineAccess);

        if (defineAccess) {
            // Make Access Name field required and editable
            this.setAccessNameRequiredTextField(page);
        } else {
            // Make Access Name field not required and not-editable
            ITIMValidator reqValidator = null;

            // Only the first validator of the name field is treated as its required check.
            // setAccessNameRequiredTextField re-enables the same one.
            Iterator it = accessNameTextEntry.getValidators();
            if (it.hasNext()) {
                reqValidator = (ITIMValidator) it.next();
            }

            // Plain (not required) status.
            accessNameTextEntry.setStatus(0);
            if (reqValidator != null) {
                reqValidator.setSkip(true);
            }
        }

        // Access Type field.
        WComboBox accessType = (WComboBox) page
                .findChildComponent("id_service_access_types_field");
        accessType.setEnabled(defineAccess);

        // A page is expected to hold only one of the two tree blocks. The null checks let the same
        // listener serve both the create and change forms.
        WBoxLayout accessboxLayoutCreate = (WBoxLayout) page
                .findChildComponent("id_service_access_tree_block_create");
        if (accessboxLayoutCreate != null) {
            accessboxLayoutCreate.setVisible(defineAccess);
        }

        // For change, the flow layout cid is different.
        WBoxLayout accessboxLayoutEdit = (WBoxLayout) page
                .findChildComponent("id_service_access_tree_block_change");
        if (accessboxLayoutEdit != null) {
            accessboxLayoutEdit.setVisible(defineAccess);
        }

        WTextArea accessDesc = (WTextArea) page.findComponentById("id_service_access_desc_field");
        if (accessDesc != null) {
            accessDesc.setReadOnly(!defineAccess);
        }

        WTextEntry accessIconTextEntry = (WTextEntry) page
                .findComponentById("id_service_access_icon_field");
        if (accessIconTextEntry != null) {
            accessIconTextEntry.setReadOnly(!defineAccess);
            // Again only the first validator is used. Unchecking define access skips it, so the
            // icon field is not validated.
            ITIMValidator uriValidator = null;
            Iterator it = accessIconTextEntry.getValidators();
            if (it.hasNext()) {
                uriValidator = (ITIMValidator) it.next();
            }
            if (uriValidator != null) {
                uriValidator.setSkip(!defineAccess);
            }
        }

        WTextArea accessAdditionalInfoTextEntry = (WTextArea) page
                .findComponentById("id_service_access_additional_info_field");
        if (accessAdditionalInfoTextEntry != null) {
            accessAdditionalInfoTextEntry.setReadOnly(!defineAccess);
        }

        // Enable the search tags widget and skip its search tag validator when no access is
        // defined.
        CustomEditableTextList accessTagsWidget = (CustomEditableTextList) sessionWrapper
                .getAttribute("id_service_access_tags_field");
        // The tags widget is taken from the session, not the page, so it must be stored there
        // under this id.
        if (accessTagsWidget != null) {

            accessTagsWidget.setEnabled(defineAccess);

            ITIMValidator tagsValidator = null;
            // The tag list can carry several validators. The loop keeps only an
            // AccessSearchTagValidator and ends with null if there is none.
            Iterator it = accessTagsWidget.getSelectBox().getValidators();
            while (it.hasNext()) {
                tagsValidator = (ITIMValidator) (it.next());
                if (tagsValidator instanceof AccessSearchTagValidator) {
                    break;
                } else {
                    // reset tagsValidator if not search tag validator
                    tagsValidator = null;
                }
            }
            if (tagsValidator != null) {
                tagsValidator.setSkip(!defineAccess);
            }
        }

        // Granted Badges changes.
        WBoxLayout badgesbox = (WBoxLayout) page
                .findChildComponent("id_service_access_badges_block");
        if (badgesbox != null) {
            badgesbox.setVisible(defineAccess);
        }

        // Granted Badges.
        WTextArea badges = (WTextArea) page
                .findComponentById("id_service_access_badges_field");

        if (badges != null) {
            ITIMValidator badgesValidator = null;
            // Same search as for tags: any other validator is discarded, so only an
            // AccessBadgesValidator is toggled.
            Iterator it = badges.getValidators();
            // Extract the Badges Validator.
            while (it.hasNext()) {
                badgesValidator = (ITIMValidator) (it.next());
                if (badgesValidator instanceof AccessBadgesValidator) {
                    break;
                } else {
                    // reset if Validator not Badges Validator
                    badgesValidator = null;
                }
            }
            // Skip the Badges Validator when no access is defined.
            if (badgesValidator != null) {
                badgesValidator.setSkip(!defineAccess);
            }
        }
    }

    /**
     * Set Access Name field to required. No "initial value" is set for this Access Name it is
     * left blank.
     * 
     * @param page
     */
    private void setAccessNameRequiredTextField(AWPage page) {
        // Apply the attributes that will make this Access name field required
        WTextEntry accessNameTextEntry = (WTextEntry) page
                .findComponentById("id_service_access_name_field");

        // Assumes the first validator is the required check. With no validators, only the status
        // changes.
        ITIMValidator reqValidator = null;

        Iterator it = accessNameTextEntry.getValidators();
        if (it.hasNext()) {
            reqValidator = (ITIMValidator) it.next();
        }

        // Required status.
        accessNameTextEntry.setStatus(1);
        if (reqValidator != null) {
            reqValidator.setSkip(false);
        }
    }
}
