/*
 * Validates the membership radio group of a provisioning policy form. When the group is enabled
 * and visible and neither of its first two options is selected, the role member table must hold at
 * least one entry. getMessageInfo reports the same membership-empty message in the component's
 * message box whatever the check found. A disabled or hidden radio group passes.
 */
package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.IExtendedListModel;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**********************************************************
 * ProvisioningPolicyMemberValidator.java
 **********************************************************/

public class ProvisioningPolicyMemberValidator extends ITIMValidator {

    private static final String copyright = "Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final Logger logger = Logger.getLogger(ProvisioningPolicyMemberValidator.class.getPackage().getName());

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.validator.ITIMValidator#getMessageInfo(com.ibm.psw.wcl.core.TriggerContext,
     * com.ibm.psw.wcl.core.WComponent, java.lang.Object)
     */
    @Override
    public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue) {
        // Builds a list with one message. The key has no inserts, so null is passed for them.
        List messageInfos = new ArrayList();

        CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), "ERROR_POLICY_MEMBERSHIP_EMPTY", UIMessageResources.class.getName(), super
                .getTmsId("ERROR_POLICY_MEMBERSHIP_EMPTY"), 1, 0, null, false);
        WMessageBox messageBox = getMessageBox(comp);
        messageInfo.setId(messageBox.getID());

        messageInfos.add(messageInfo);

        return messageInfos;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.validator.ITIMValidator#isValid(com.ibm.psw.wcl.core.TriggerContext,
     * com.ibm.psw.wcl.core.WComponent, java.lang.Object)
     */
    @Override
    public boolean isValid(TriggerContext tc, WComponent component, Object newValue) {
	logger.log(Level.FINEST, ">> ProvisioningPolicyMemberValidator.isValid(): Comp.ID:" + component.getID());
        boolean isValid = true;

        WContainer container = AContext.findTopLevelContainer(component);

        // The triggering component must itself be the radio group; a component of any other type
        // makes this cast throw.
        WRadioButtonGroup memberTypeRadio = (WRadioButtonGroup) component;

        if (memberTypeRadio.isEnabled() && memberTypeRadio.isVisible()) {
            IExtendedListModel model = memberTypeRadio.getModel();

            int index = model.getMinSelectionIndex();

            // Membership types other than the first two need at least one role member
            if (index != 0 && index != 1) {
                // For example, with the third option (index 2) selected, a null or empty role
                // table makes the result false.
                WTable table = (WTable) container.findComponentById("id_provisioning_policy_details_role_member_table");
                ItimExtendedTableModel roleModel = (ItimExtendedTableModel) table.getModel();
                Collection objs = roleModel.getAllObjects();
                // A null collection and an empty one both count as no role members.
                if (objs == null || objs.isEmpty()) {
                    isValid = false;
                }
            } else {
                isValid = true;
            }
	    // The exit log is written only when the group was actually checked.
	    logger.log(Level.FINEST, "<< ProvisioningPolicyMemberValidator:" + isValid);
        }

        return isValid;
    }
}
