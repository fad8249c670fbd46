/*
 * When a radio button on the first credential-registration page changes, the listener records the
 * chosen index in the session's registration view and shows one of four description panels on the
 * enclosing form. It then writes the view back to the session. Only the first option also copies
 * the default access mode from the view given at construction.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.customizer.widgets.WContainer;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.pim.CredRegisterView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;

/**
 * Respond to register credential option select on first page. The listener shows the panel that belongs to the
 * current radio selection and hides the others.
 */
public class RegisterCredFirstPageOptionListener extends ITIMListener {

    /**
     * Read only for its default access mode when option 0 is chosen; it is separate from the view
     * fetched from the session on each event.
     */
    private CredRegisterView globalOption = null;

    /**
     * @param view
     *            the credential register view holding the global options
     */
    public RegisterCredFirstPageOptionListener(CredRegisterView view) {
        super();
        this.globalOption = view;
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        // Get the credential register view from session.
        CredRegisterView atvView = (CredRegisterView) sessionWrapper.getAttribute("CredRegisterView.sessionid");

        // The listener must be attached to a WRadioButtonGroup, since the event source is cast
        // without a check.
        WRadioButtonGroup radioGroup = (WRadioButtonGroup) ce.getSource();
        WForm form = listenerHelper.findParentWForm(radioGroup);

        // Each of the four ids must exist in the form, because the containers are used below
        // without null checks.
        WContainer descDefModel = (WContainer) form.findComponentById("REGISTER_CRED_DEAULT_SETTING");

        WContainer descRestrict = (WContainer) form.findComponentById("REGISTER_CRED_SHARE_WITH_TEAM_VIA_CHECKOUT");

        WContainer descNoCheckOut = (WContainer) form.findComponentById("REGISTER_CRED_SHARE_WITH_TEAM_NO_CHECKOUT");

        WContainer descLimitation = (WContainer) form.findComponentById("REGISTER_CRED_SHARE_LATER");

        int index = radioGroup.getSelectedIndex();
        // The index is stored before branching, so an index outside 0 to 3 is still recorded but
        // changes no panel.
        atvView.set_currentVaultSettingIndex(index);
        if (index == 0) {
            descDefModel.setVisible(true);
            descRestrict.setVisible(false);
            descNoCheckOut.setVisible(false);
            descLimitation.setVisible(false);
            // Only the default option resets the access mode; the other options keep whatever mode
            // the session view already holds.
            atvView.setDefaultAccessMode(globalOption.getDefaultAccessMode());
        } else if (index == 1) {
            descDefModel.setVisible(false);
            descRestrict.setVisible(true);
            descNoCheckOut.setVisible(false);
            descLimitation.setVisible(false);
        } else if (index == 2) {
            descDefModel.setVisible(false);
            descRestrict.setVisible(false);
            descNoCheckOut.setVisible(true);
            descLimitation.setVisible(false);
        } else if (index == 3) {
            descDefModel.setVisible(false);
            descRestrict.setVisible(false);
            descNoCheckOut.setVisible(false);
            descLimitation.setVisible(true);
        }

        // Set the view back to session.
        atvView.set();
    }
}
