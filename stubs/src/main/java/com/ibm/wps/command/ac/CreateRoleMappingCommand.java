// Stand-in for the portal command that maps a principal to a role on a resource (com.ibm.wps.command.ac).
package com.ibm.wps.command.ac;

import com.ibm.wps.ac.ACPrincipal;
import com.ibm.wps.ac.ActionSet;
import com.ibm.wps.command.CommandException;

public class CreateRoleMappingCommand extends ACCommand {
    public void setMappedPrincipal(ACPrincipal p) {
        principal = p;
    }

    public void setActionSet(ActionSet a) {
        actionSet = a;
    }

    protected void perform() throws CommandException {
        if (resource == null || principal == null || actionSet == null) throw new CommandException("incomplete role mapping");
        ac().addMapping(resource, principal, actionSet);
    }
}
