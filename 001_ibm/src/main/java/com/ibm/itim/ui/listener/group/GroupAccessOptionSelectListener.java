/*
 * Reacts to two kinds of events on the group Access form: toggling the define-access checkbox, and
 * changing the access availability radio group. A checkbox toggle records the new flag on the
 * shared GroupAccessFormPopulator. It then enables, disables, hides or makes read-only each access
 * widget on the page, and turns validators on or off so that fields for an undefined access cannot
 * block the form. Any other command is taken to come from the radio group and only recomputes
 * whether the access name is required. Both paths share setAccessNameRequiredTextField, which
 * reads the availability value held by the populator, not the radio widget itself.
 */
package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.customizer.widgets.CustomEditableTextList;
import com.ibm.itim.ui.customizer.widgets.WRadioButtonGroup;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.validator.AccessBadgesValidator;
import com.ibm.itim.ui.validator.AccessSearchTagValidator;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.itim.ui.validator.ITIMValidator;
import com.ibm.itim.ui.view.group.GroupAccessFormPopulator;
import com.ibm.itim.ui.widgets.wtwistie.WTwistie;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.layout.WBoxLayout;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *  Listener to handle when use selects or deselects Access as a Service option
 */
public class GroupAccessOptionSelectListener extends ITIMListener {

    private static final long     serialVersionUID =
                                                   1298883044938464051L;
    /**
     *  Form populator handle
     */
    private GroupAccessFormPopulator formPopulator;

    /**
     *  Class logger
     */
    private static Logger         log =
                                          Logger.getLogger(GroupAccessOptionSelectListener.class
                                                  .getPackage().getName());

    /**
     *  Constructor to initialize class with form populator instance
     *
     *@param  accessForm  Group Access Form populator instance
     */
    public GroupAccessOptionSelectListener(
            final GroupAccessFormPopulator accessForm) {

        // The populator is kept for the listener's lifetime so each event can store the
        // define-access flag and read back the availability value and the current owner.
        formPopulator = accessForm;
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
     */
    /**
     *@param  ce  CommandEvent information
     */
    @Override
    public void commandPerformed(final CommandEvent ce) {

        // Exceptions from the real work are logged at SEVERE under their message key and turned
        // into a user message in the current locale, so they never escape the event.
        super.commandPerformed(ce);
        try {
            safeCommandPerformed(ce);
        } catch (final ITIMUIException e) {
            log.log(Level.SEVERE, e.getMessageKey(), e);
            addMessageInfoForException(e, locale);
        }
    }

    /**
     *@param  ce  CommandEvent information
     *@throws  ITIMUIException
     */
    public void safeCommandPerformed(final CommandEvent ce)
            throws ITIMUIException {
        final String action = ce.getCommandName();
        // Only this exact command name takes the checkbox path; every other command falls to the
        // else branch, whose source must therefore be a WRadioButtonGroup.
        if ("id_group_access_define_access_checkbox".equals(action)) {
            processDefineAccessSelection(ce);
        } else {
            processAccessOptionSelection(ce);
        }
    }

    /**
     * Enable or disable Access Form elements as appropriate
     *
     *@param  ce  CommandEvent information
     */
    private void processDefineAccessSelection(final CommandEvent ce) {

        final WCheckBox selectedObj = (WCheckBox) ce.getSource();
        // This single checked state drives every enable, read-only, visibility and validator-skip
        // decision below.
        final boolean defineAccess = selectedObj.isChecked();

        // The flag is stored on the populator before the widgets change, so the populator's state
        // matches the new checkbox state.
        formPopulator.setDefineAccess(defineAccess);

        final AWPage page = selectedObj.getAWPage();

        // Disable or Enable Access Availability Radio Buttons
        final WRadioButtonGroup status = (WRadioButtonGroup) page
                .findComponentById("id_group_access_availability_field");
        status.setEnabled(defineAccess);

        final WTextEntry accessNameTextEntry = (WTextEntry) page
                .findComponentById("id_group_access_name_field");
        accessNameTextEntry.setEnabled(defineAccess);

        // When access is defined, whether the name is required depends on the availability choice.
        // Otherwise the name is left optional and its required check is skipped, so an empty name
        // cannot block submission.
        if (defineAccess) {
            setAccessNameRequiredTextField(page);
            accessNameTextEntry.setReadOnly(false);
        } else {
            ITIMRequiredValidator reqValidator = null;
            // Only the first registered validator is looked at, and it is taken to be the required
            // validator.
            final Iterator it = accessNameTextEntry.getValidators();
            if (it.hasNext()) {
                reqValidator = (ITIMRequiredValidator) it.next();
            }
            // Status 0 is the same value used for the DISABLE_ACCESS case in
            // setAccessNameRequiredTextField, where the required check is also skipped.
            accessNameTextEntry.setStatus(0);
            if (reqValidator != null) {
                reqValidator.setSkip(true);
            }
        }

        // Access Type
        final WComboBox accessType = (WComboBox) page
                .findChildComponent("id_group_access_types_field");
        accessType.setEnabled(defineAccess);

        // Access Type block shown when changing the group
        final WBoxLayout accessboxLayoutChange = (WBoxLayout) page
                .findChildComponent("id_group_access_tree_block_change");
        // Each of the two tree blocks may be absent from the page, so each lookup is null-checked
        // before its visibility follows the flag.
        if (accessboxLayoutChange != null) {
            if (defineAccess) {
                accessboxLayoutChange.setVisible(true);
            } else {
                accessboxLayoutChange.setVisible(false);
            }
        }

        // Access Type block shown when creating the group
        final WBoxLayout accessboxLayoutCreate = (WBoxLayout) page
                .findChildComponent("id_group_access_tree_block_create");
        if (accessboxLayoutCreate != null) {
            if (defineAccess) {
                accessboxLayoutCreate.setVisible(true);
            } else {
                accessboxLayoutCreate.setVisible(false);
            }
        }

        // Access Type Twistie
        final WTwistie accessTypeTwistie = (WTwistie) page
                .findChildComponent("id_group_access_types_field1");
        // Collapse the twistie when access is deselected
        if (accessTypeTwistie != null) {
            // Only deselection collapses the twistie; selecting again enables it but leaves it
            // collapsed until the user expands it.
            accessTypeTwistie.setEnabled(defineAccess);
            if (!defineAccess) {
                accessTypeTwistie.collapse();
            }
        }

        // Workflow Approval Process
        final WComboBox wfApproval = (WComboBox) page
                .findChildComponent("id_group_access_wf_approvals_field");
        wfApproval.setEnabled(defineAccess);

        // Access Description
        final WTextArea accessDesc = (WTextArea) page
                .findComponentById("id_group_access_desc_field");
        // The description is made read-only rather than disabled, so any existing text stays
        // visible while access is off.
        accessDesc.setReadOnly(!defineAccess);

        // Access Owner Browse/Clear Button
        final WButton ownerButton = (WButton) page.findComponentById("id_group_access_owner_browse_button_field");
        ownerButton.setEnabled(defineAccess);
        final WButton ownerClearButton = (WButton) page.findComponentById("id_group_access_owner_clear_button_field");
        // The clear button needs both conditions: access being defined and an owner already held
        // by the populator, since with no owner there is nothing to clear.
        if (defineAccess && this.formPopulator.getOwner() != null) {
            ownerClearButton.setEnabled(true);
        } else {
            ownerClearButton.setEnabled(false);
        }

        // Notification
        final WCheckBox notifyAccessProv = (WCheckBox) page
                .findComponentById("id_group_access_notify_on_prov_field");
        notifyAccessProv.setEnabled(defineAccess);

        final WCheckBox notifyAccessDeprov = (WCheckBox) page
                .findComponentById("id_group_access_notify_on_deprov_field");
        notifyAccessDeprov.setEnabled(defineAccess);

        // Access Icon
        final WTextEntry accessIconTextEntry = (WTextEntry) page
                .findComponentById("id_group_access_icon_field");
        // Like the name field, only the first validator of the icon field is taken; its skip flag
        // is the inverse of the define-access flag.
        if (accessIconTextEntry != null) {
            accessIconTextEntry.setReadOnly(!defineAccess);
            ITIMValidator uriValidator = null;
            final Iterator it = accessIconTextEntry.getValidators();
            if (it.hasNext()) {
                uriValidator = (ITIMValidator) it.next();
            }
            if (uriValidator != null) {
                uriValidator.setSkip(!defineAccess);
            }
        }

        // Tags
        final CustomEditableTextList accessTagsWidget = (CustomEditableTextList) sessionWrapper
                .getAttribute("id_group_access_tags_field");
        // The tags widget comes from the session attribute rather than the page, hence the
        // separate null check.
        if (accessTagsWidget != null) {
            accessTagsWidget.setEnabled(defineAccess);
            ITIMValidator tagsValidator = null;
            final Iterator it = accessTagsWidget.getSelectBox().getValidators();
            // Searches the select box's validators for an AccessSearchTagValidator; the variable
            // is reset to null after each non-match, so it is null after the loop if none was
            // found, and other validators are never touched.
            while (it.hasNext()) {
                tagsValidator = (ITIMValidator) it.next();
                if (tagsValidator instanceof AccessSearchTagValidator) {
                    break;
                }
                tagsValidator = null;
            }
            if (tagsValidator != null) {
                tagsValidator.setSkip(!defineAccess);
            }
        }

        // Additional Information
        final WTextArea accessAdditionalInfoTextEntry = (WTextArea) page
                .findComponentById("id_group_access_additional_info_field");
        if (accessAdditionalInfoTextEntry != null) {
            // field should be disabled when checkbox is unchecked ("define
            // access" is unchecked)
            // but field should be enabled and fillable when checkbox is checked
            // (access is defined)
            accessAdditionalInfoTextEntry.setReadOnly(!defineAccess);
        } // Badges
        final WBoxLayout badgesbox = (WBoxLayout) page
                .findChildComponent("id_group_access_badges_block");
        if (badgesbox != null) {
            // The badges block simply shows or hides with the flag.
            badgesbox.setVisible(defineAccess);
        }
        final WTextArea badges = (WTextArea) page
                .findComponentById("id_group_access_badges_field");
        if (badges != null) {
            ITIMValidator badgesValidator = null;
            final Iterator it = badges.getValidators();
            // Same search as for tags, this time for an AccessBadgesValidator, so that only that
            // validator's skip flag changes.
            while (it.hasNext()) {
                badgesValidator = (ITIMValidator) it.next();
                if (badgesValidator instanceof AccessBadgesValidator) {
                    break;
                }
                badgesValidator = null;
            }
            if (badgesValidator != null) {
                badgesValidator.setSkip(!defineAccess);
            }
        }
    }

    /**
     * Based on the Access Option selection disable or enable
     * Access Name Field in the Access as a Service form
     *
     *@param  ce  CommandEvent information
     */
    private void processAccessOptionSelection(final CommandEvent ce) {

        final WRadioButtonGroup selectedObj = (WRadioButtonGroup) ce
                .getSource();
        final AWPage page = selectedObj.getAWPage();
        // A change of availability only affects whether the access name is required; nothing else
        // on the form changes here.
        setAccessNameRequiredTextField(page);
    }

    /**
     * Based on the selection in Access Option, make the Access Name Required or not
     *
     *@param  page
     */
    private void setAccessNameRequiredTextField(final AWPage page) {

        // The value is read from the populator and must be non-null, because equals is called on
        // it below.
        final String accessOptionValue = formPopulator
                .getSelectedAccessAvailabilityValue();

        final WTextEntry accessNameTextEntry =
                (WTextEntry) page
                        .findComponentById("id_group_access_name_field");
        ITIMRequiredValidator reqValidator = null;
        final Iterator it = accessNameTextEntry.getValidators();
        if (it.hasNext()) {
            reqValidator = (ITIMRequiredValidator) it.next();
        }

        // DISABLE_ACCESS gives status 0 and a skipped required check. Any other value gives status
        // 1 and an enforced check. For example, switching from DISABLE_ACCESS to another option
        // turns the required check back on.
        if (accessOptionValue.equals("DISABLE_ACCESS")) {
            accessNameTextEntry.setStatus(0);
            if (reqValidator != null) {
                reqValidator.setSkip(true);
            }
        } else {
            accessNameTextEntry.setStatus(1);
            if (reqValidator != null) {
                reqValidator.setSkip(false);
            }
        }

    }
}
