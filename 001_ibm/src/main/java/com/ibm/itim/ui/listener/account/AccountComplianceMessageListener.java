/*
 * Sends a click on a compliance message's links to the shared helper. The accept link applies the
 * suggested values, either only the selected ones or all of them depending on the helper's
 * selectable setting. Any other source ignores the attribute's values.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.customizer.widgets.WAccountComplianceMessage;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;

public class AccountComplianceMessageListener extends ITIMListener {
    private WAccountComplianceMessage _message;

    private AccountComplianceHelper _helper;

    public AccountComplianceMessageListener(WAccountComplianceMessage message,
            AccountComplianceHelper helper) {
        this._message = message;
        this._helper = helper;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent )
     */
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        // The source is compared by reference, so any source other than the accept link, not only
        // the ignore link, takes the ignore branch.
        if (ce.getSource() == _message.getAcceptLink()) // accept link
        {
            /* take action depending on whether the accept/ignore selectable property is set */
            if (_helper.isComplianceAcceptanceSelectable()) {
                _helper.acceptSelectedValues(_message);
            } else {
                _helper.acceptValues(_message);
            }
        } else { // ignore link
            _helper.ignoreValues(_message);
        }
    }
}
