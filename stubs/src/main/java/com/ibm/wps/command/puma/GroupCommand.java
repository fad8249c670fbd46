// Stand-in for the portal's group commands (com.ibm.wps.command.puma): what they share, over the
// in-memory directory of com.ibm.wps.puma.UserManager.
package com.ibm.wps.command.puma;

import com.ibm.wps.command.AbstractCommand;
import com.ibm.wps.command.CommandException;
import com.ibm.wps.puma.Group;
import com.ibm.wps.puma.Principal;
import com.ibm.wps.puma.User;
import com.ibm.wps.puma.UserManager;

public abstract class GroupCommand extends AbstractCommand {
    protected User caller;
    protected String groupId;

    public void setCaller(User caller) {
        this.caller = caller;
    }

    protected Group group() throws CommandException {
        if (caller == null) throw new CommandException("no caller");
        Principal p = UserManager.getPumaService().find(groupId);
        if (!(p instanceof Group)) throw new CommandException("no group " + groupId);
        return (Group) p;
    }
}
