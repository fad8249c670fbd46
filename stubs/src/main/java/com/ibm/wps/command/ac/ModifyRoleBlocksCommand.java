// Stand-in for the portal command that sets a resource's role blocks (com.ibm.wps.command.ac).
package com.ibm.wps.command.ac;

import com.ibm.wps.ac.ActionSet;
import com.ibm.wps.command.CommandException;

public class ModifyRoleBlocksCommand extends ACCommand {
    private ActionSet[] nonInheriting;
    private ActionSet[] nonPropagating;

    public void setNonInheritingActionSets(ActionSet[] a) {
        nonInheriting = a;
    }

    public void setNonPropagatingActionSets(ActionSet[] a) {
        nonPropagating = a;
    }

    protected void perform() throws CommandException {
        if (resource == null) throw new CommandException("no resource");
        ac().setBlocks(resource, nonInheriting, nonPropagating);
    }
}
