// Stand-in for the portal command that creates a group (com.ibm.wps.command.puma).
package com.ibm.wps.command.puma;

import com.ibm.wps.command.CommandException;
import com.ibm.wps.puma.Group;
import com.ibm.wps.puma.UserManager;

public class CreateGroupCommand extends GroupCommand {
    private Group group;

    public void setGroupID(String id) {
        groupId = id;
    }

    protected void perform() throws CommandException {
        if (caller == null) throw new CommandException("no caller");
        if (groupId == null || UserManager.getPumaService().find(groupId) != null) throw new CommandException("group exists: " + groupId);
        group = new Group(groupId, groupId);
        UserManager.getPumaService().add(group);
    }

    public Group getGroup() {
        return group;
    }
}
