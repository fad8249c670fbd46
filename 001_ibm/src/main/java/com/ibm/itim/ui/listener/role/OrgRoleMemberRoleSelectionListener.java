/*
 * Enables or disables a remove button whenever the row selection of a role table changes. The page
 * scope is found in the session under the page name given at construction, and the button inside
 * it under the given id. The button is enabled only when sub-roles are not read-only and at least
 * one row is selected.
 */
package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.OrgRoleAttributeAccess;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

public class OrgRoleMemberRoleSelectionListener implements IExtendedListSelectionListener {

    private String m_pageName;
    private String m_removeButtonId;
    private OrgRoleAttributeAccess m_attributeAccess;

    public OrgRoleMemberRoleSelectionListener(String pageName, String removeButtonId,
            OrgRoleAttributeAccess attributeAccess) {
        m_pageName = pageName;
        m_removeButtonId = removeButtonId;
        m_attributeAccess = attributeAccess;
    }

    @Override
    public void valueChanged(ExtendedListSelectionEvent e) {
        DefaultExtendedTableModel tableModel = (DefaultExtendedTableModel) e.getSource();
        AContext context = e.getContext();
        // Events without a context are ignored and leave the button as it was.
        if (context != null) {
            SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(context);
            ICustomScope pageScope = (ICustomScope) wrapper.getAttribute(m_pageName);

            boolean isRoleRemovable = !m_attributeAccess.isSubRolesReadOnly();
            boolean selectionIsEmpty = (tableModel.getSelectedRowCount() == 0);
            // For example, writable sub-roles with 2 rows selected enable the button, while 0
            // selected rows or read-only sub-roles disable it.
            boolean enableButton = isRoleRemovable && !selectionIsEmpty;

            WButton button = (WButton) pageScope.getAttribute(m_removeButtonId);
            button.setEnabled(enableButton);
        }
    }
}
