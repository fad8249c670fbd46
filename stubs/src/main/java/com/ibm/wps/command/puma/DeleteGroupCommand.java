// Stand-in for the portal command that deletes a group (com.ibm.wps.command.puma).
package com.ibm.wps.command.puma;

import com.ibm.wps.command.CommandException;
import com.ibm.wps.puma.UserManager;

public class DeleteGroupCommand extends GroupCommand {
    public void setGroupID(String id) {
        groupId = id;
    }

    protected void perform() throws CommandException {
        UserManager.getPumaService().remove(group());
    }
}
