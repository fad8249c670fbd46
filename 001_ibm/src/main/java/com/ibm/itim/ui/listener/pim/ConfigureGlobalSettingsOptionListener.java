/*
 * Reacts to a change of the global settings option radio group by showing only the form sections
 * that belong to the chosen option. Each section is found in the group's enclosing form by ID.
 * Most IDs come from the GlobalSettingsOption given at construction and a few are fixed strings,
 * so all of these components must exist on that form. Index 0 shows the enabled sections, index 1
 * the disabled ones and index 2 only the nonshared section; any other index changes nothing. For
 * indexes 0 and 1 the password option checkbox is also set from the default access mode.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.customizer.widgets.WContainer;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.pim.ConfigureGlobalDefaultSettingsView;
import com.ibm.itim.ui.view.pim.GlobalSettingsOption;
import com.ibm.itim.ui.widgets.wtwistie.WTwistie;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

public class ConfigureGlobalSettingsOptionListener extends ITIMListener {

    /**
     * Supplies the section IDs and the default access mode; it is also cast to
     * ConfigureGlobalDefaultSettingsView to read the saved password-viewable flag.
     */
    private GlobalSettingsOption globalOption = null;

    public ConfigureGlobalSettingsOptionListener(GlobalSettingsOption view) {
        super();
        globalOption = view;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        //when global option is changed, only visible part should be shown.
        //listener should be set in top level

        WRadioButtonGroup radioGroup = (WRadioButtonGroup) ce.getSource();
        // The event source must be the radio group itself, because both the cast and the form
        // lookup start from it.
        WForm form = listenerHelper.findParentWForm(radioGroup);

        WContainer enableSetting = (WContainer) form
                .findComponentById(globalOption
                        .getGlobalSettingsOptionEnableID());
        WContainer disableSetting = (WContainer) form
                .findComponentById(globalOption
                        .getGlobalSettingsOptionDisableID());
        WContainer searchOption = (WContainer) form
                .findComponentById(globalOption
                        .getCheckOutSearchOptionSectionID());
        WContainer passwordOption = (WContainer) form
                .findComponentById(globalOption.getPasswordOptionSectionID());
        WContainer nonsharedOption = (WContainer) form
                .findComponentById(globalOption
                        .getGlobalSettingsOptionNonsharedID());
        WContainer checkoutOperationOption = (WContainer) form
                .findComponentById(globalOption
                        .getCheckOutOperationOptionSectionID());
        WTwistie checkoutOperationOptionTwistie = (WTwistie) form
                .findComponentById("checkoutOperationTwistie");
        WContainer leaseExpirationSetting = (WContainer) form
                .findComponentById(globalOption.getLeaseExpirationSettingSectionID());
        WTwistie leaseExpirationSettingTwistie = (WTwistie) form
                .findComponentById("leaseExpConfigTwistie");
        WTextEntry scheduleFreqValue = (WTextEntry) form
        		.findComponentById("schedule.frequency.time.value");
        WTextEntry notifyFreqValue = (WTextEntry) form
        		.findComponentById("notify.frequency.time.value");
        WCheckBox passwordOptionCheckBox = (WCheckBox) form
        .findComponentById("cb.passwordoption");

        // Index 0 shows the search, password, checkout operation and lease expiration sections,
        // their two twisties and both frequency fields. The checkout operation section is enabled
        // again, since indexes 1 and 2 disable it.
        if (radioGroup.getSelectedIndex() == 0) {
            //enabled
            enableSetting.setVisible(true);
            disableSetting.setVisible(false);
            searchOption.setVisible(true);
            passwordOption.setVisible(true);
            nonsharedOption.setVisible(false);
            checkoutOperationOption.setVisible(true);
            checkoutOperationOption.setEnabled(true);
            leaseExpirationSetting.setVisible(true);
            checkoutOperationOptionTwistie.setVisible(true);
            leaseExpirationSettingTwistie.setVisible(true);
            scheduleFreqValue.setVisible(true);
            notifyFreqValue.setVisible(true);
            //password option checkbox state
            if (!globalOption.getDefaultAccessMode().equalsIgnoreCase("EXCLUSIVE")) {
            	passwordOptionCheckBox.setChecked(true);
            } else {
            	passwordOptionCheckBox.setChecked(((ConfigureGlobalDefaultSettingsView)globalOption)
	                                        .is_passwordViewable());
            }
        } else if (radioGroup.getSelectedIndex() == 1) {
            //disabled
            enableSetting.setVisible(false);
            disableSetting.setVisible(true);
            searchOption.setVisible(false);
            passwordOption.setVisible(true);
            nonsharedOption.setVisible(false);
            checkoutOperationOption.setVisible(false);
            checkoutOperationOption.setEnabled(false);
            leaseExpirationSetting.setVisible(false);
            scheduleFreqValue.setVisible(false);
            notifyFreqValue.setVisible(false);
            //password option checkbox state
            if (!globalOption.getDefaultAccessMode().equalsIgnoreCase("NONEXCLUSIVE")) {
            	passwordOptionCheckBox.setChecked(true);
            } else {
            	passwordOptionCheckBox.setChecked(((ConfigureGlobalDefaultSettingsView)globalOption)
	                                        .is_passwordViewable());
            }
        } else if (radioGroup.getSelectedIndex() == 2) {
            //Nonshared
            enableSetting.setVisible(false);
            disableSetting.setVisible(false);
            searchOption.setVisible(false);
            passwordOption.setVisible(false);
            nonsharedOption.setVisible(true);
            checkoutOperationOption.setVisible(false);
            checkoutOperationOption.setEnabled(false);
            leaseExpirationSetting.setVisible(false);
            scheduleFreqValue.setVisible(false);
            notifyFreqValue.setVisible(false);

        }

    }
}
