// Stand-in for the portal command that adds members to / removes members from a group
// (com.ibm.wps.command.puma).
package com.ibm.wps.command.puma;

import com.ibm.wps.command.CommandException;
import com.ibm.wps.puma.Group;
import com.ibm.wps.puma.Principal;
import java.util.ArrayList;
import java.util.List;

public class UpdateGroupCommand extends GroupCommand {
    private final List add = new ArrayList();
    private final List rem = new ArrayList();

    public void setGroupID(String id) {
        groupId = id;
    }

    public void addPrincipal(Principal p) {
        add.add(p);
    }

    public void remPrincipal(Principal p) {
        rem.add(p);
    }

    protected void perform() throws CommandException {
        Group g = group();
        for (int i = 0; i < add.size(); i++) if (!g.getMembers().contains(add.get(i))) g.getMembers().add(add.get(i));
        g.getMembers().removeAll(rem);
        com.ibm.wps.puma.UserManager.getPumaService().store();
    }
}
