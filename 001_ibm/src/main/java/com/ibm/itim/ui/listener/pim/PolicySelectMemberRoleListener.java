package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyDetailsView;
import com.ibm.itim.ui.view.role.OrgRoleFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listener handling onclick events select member button.
 * <p>
 */
public class PolicySelectMemberRoleListener extends ITIMListener {

    private static final long serialVersionUID = 6472695121087436782L;

    private static Logger logger = Logger.getLogger(PolicySelectMemberRoleListener.class.getName());

    private SharedAccessPolicyDetailsView view;

    public PolicySelectMemberRoleListener(SharedAccessPolicyDetailsView view) {
        this.view = view;
    }

    public void commandPerformed(CommandEvent ce) {

        try {

            super.commandPerformed(ce);
            safeCommandPerformed(ce);

        } catch (ITIMUIException e) {

            logger.log(Level.SEVERE, e.getMessageKey(), e);

            addMessageInfoForException(e, locale);
            // add all messages to the view and go forward
            super.setForward(ce, "/jsp/container/business_unit_filter.jsp");
        }

    }

    /**
     * OK adds the selected roles first. After that, both branches pop the session state, clear the
     * role filter view and return to the policy view.
     */
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {

        OrgRoleFilterView orgRoleView = (OrgRoleFilterView) this.sessionWrapper
                .getAttribute("view.orgrole_filter");

        String commandName = ce.getCommandName();
        if ("command.ok".equalsIgnoreCase(commandName)) {

            this.processOKClick();
            // pop the last view from the session queue
            this.sessionWrapper.popState();
            // clear the orgRole search view:
            if (orgRoleView != null) {

                orgRoleView.clearPage();
            }
            super.setForward(ce, this.view.getUrl());

        } else {

            // pop the last view from the session queue
            this.sessionWrapper.popState();
            // clear the orgRole search view:
            if (orgRoleView != null) {

                orgRoleView.clearPage();
            }
            super.setForward(ce, this.view.getUrl());
        }

    }

    /**
     * Selected roles come from session attribute "tablemodel.results". Failures are shown as
     * messages and caught here, so navigation still continues.
     */
    private void processOKClick() {
        try {

            // get selected objects from the OrgRole table model.
            ItimExtendedTableModel roleResultsModel = (ItimExtendedTableModel) this.sessionWrapper
                    .getAttribute("tablemodel.results");
            Collection<OrgRole> selectedRoles = roleResultsModel.getSelectedObjects();

            // get roles table model in the view and its RoleIds
            ItimExtendedTableModel roleTableModel = this.view.getTableModelRoles();
            // Fetched once, before any of the selected roles are added.
            Collection existRoles = roleTableModel.getAllObjects();

            // add the selected roles
            Iterator<OrgRole> it = selectedRoles.iterator();
            while (it.hasNext()) {

                OrgRole role = it.next();
                BusinessUnit bu = role.getBusinessUnit();
                // A role without a business unit shows an empty business-unit column.
                String buName = "";
                if (bu != null)
                    buName = bu.getName();

                if (this.isDuplicateRole(existRoles, role)) {

                    // Roles already in the table are skipped without any message.
                    continue;
                }

                // role data
                Object[] row = { role.getName(), role.getDescription(), buName };

                roleTableModel.addRow(row, (Object) role);
            }

        } catch (ITIMUIException e) {

            // show error
            addMessageInfoForException(e, locale);
        }

    }

    /**
     * Roles match when the DistinguishedName objects built from their ids are equal, not when the
     * raw id strings match. A null collection means no duplicate.
     */
    private boolean isDuplicateRole(Collection<OrgRole> existRoles, OrgRole newRole) {
        boolean exist = false;
        if (existRoles == null) {
            return exist;
        }

        DistinguishedName newRoleDN = new DistinguishedName(newRole.getId());
        Iterator<OrgRole> it = existRoles.iterator();
        while (it.hasNext()) {

            OrgRole role = it.next();
            DistinguishedName dn = new DistinguishedName(role.getId());
            if (dn.equals(newRoleDN)) {
                exist = true;
                break;
            }
        }

        return exist;
    }
}
