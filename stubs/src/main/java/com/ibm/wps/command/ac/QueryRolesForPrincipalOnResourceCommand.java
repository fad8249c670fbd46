// Stand-in for the portal command that lists a principal's roles on a resource (com.ibm.wps.command.ac).
package com.ibm.wps.command.ac;

import com.ibm.wps.ac.ACPrincipal;
import com.ibm.wps.command.CommandException;
import java.util.Collection;

public class QueryRolesForPrincipalOnResourceCommand extends ACCommand {
    private Collection sets;

    public void setPrincipal(ACPrincipal p) {
        principal = p;
    }

    protected void perform() throws CommandException {
        if (resource == null || principal == null) throw new CommandException("incomplete query");
        sets = ac().getRoles(resource, principal);
    }

    public Collection getActionSets() {
        return sets;
    }
}
