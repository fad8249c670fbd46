// Stand-in for the portal command that removes a principal's role on a resource (com.ibm.wps.command.ac).
package com.ibm.wps.command.ac;

import com.ibm.wps.ac.ACPrincipal;
import com.ibm.wps.ac.ActionSet;
import com.ibm.wps.command.CommandException;

public class DeleteRoleMappingCommand extends ACCommand {
    public void setMappedPrincipal(ACPrincipal p) {
        principal = p;
    }

    public void setActionSet(ActionSet a) {
        actionSet = a;
    }

    protected void perform() throws CommandException {
        ac().removeMapping(resource, principal, actionSet);
    }
}
