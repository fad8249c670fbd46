// Stand-in for the portal command that reads a group (com.ibm.wps.command.puma).
package com.ibm.wps.command.puma;

import com.ibm.wps.command.CommandException;
import com.ibm.wps.puma.Group;

public class GetGroupCommand extends GroupCommand {
    private Group group;

    public void setGroupId(String id) {
        groupId = id;
    }

    protected void perform() throws CommandException {
        group = group();
    }

    public Group getGroup() {
        return group;
    }
}
