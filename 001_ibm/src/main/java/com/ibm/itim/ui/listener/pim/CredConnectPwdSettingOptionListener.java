/*
 * Reacts to a change in the password-setting radio group on the connect page. After the superclass
 * runs, it reads the selected index, but no index changes any state, so the choice only matters
 * when CredConnectPwdSettingListener reads the group on submit.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.pim.CredConnectPasswordSettingView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;

public class CredConnectPwdSettingOptionListener extends ITIMListener {
    private static final long serialVersionUID = -3421323669579629187L;

    private CredConnectPasswordSettingView _view = null;
    
    public CredConnectPwdSettingOptionListener(CredConnectPasswordSettingView view) {
        _view = view;
    }
    
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);
        
        // The event source must be a WRadioButtonGroup; any other source fails this cast.
        WRadioButtonGroup radioGroup = (WRadioButtonGroup) ce.getSource();
        
        if (radioGroup.getSelectedIndex() == 0
           	|| radioGroup.getSelectedIndex() == 1
           	|| radioGroup.getSelectedIndex() == 2)
        {
        	// no action is taken for any of these options
        }
    }
};
