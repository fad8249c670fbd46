// Stand-in for the portal command that lists custom roles (com.ibm.wps.command.ac): this portal has none.
package com.ibm.wps.command.ac;

import com.ibm.wps.command.CommandException;
import java.util.ArrayList;
import java.util.Collection;

public class QueryCustomActionSetsCommand extends ACCommand {
    private Collection sets;

    protected void perform() throws CommandException {
        ac();
        sets = new ArrayList();
    }

    public Collection getCustomActionSets() {
        return sets;
    }
}
