// Stand-in for the portal's access control commands (com.ibm.wps.command.ac): what they share;
// they work on the table of com.ibm.wps.services.ac.AccessControl.
package com.ibm.wps.command.ac;

import com.ibm.wps.ac.ACManager;
import com.ibm.wps.ac.ACPrincipal;
import com.ibm.wps.ac.ActionSet;
import com.ibm.wps.command.AbstractCommand;
import com.ibm.wps.command.CommandException;
import com.ibm.wps.services.ac.AccessControl;
import com.ibm.wps.util.ObjectID;

public abstract class ACCommand extends AbstractCommand {
    protected ACPrincipal user;
    protected ACPrincipal principal;
    protected ActionSet actionSet;
    protected ObjectID resource;

    public void setUser(ACPrincipal user) {
        this.user = user;
    }

    public void setResource(ObjectID resource) {
        this.resource = resource;
    }

    protected AccessControl ac() throws CommandException {
        if (user == null) throw new CommandException("no user");
        return ACManager.getAccessControl();
    }

    public void reset() {
        super.reset();
        principal = null;
        actionSet = null;
        resource = null;
    }
}
