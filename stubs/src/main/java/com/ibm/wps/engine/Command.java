// Stand-in for the portal engine's command (com.ibm.wps.engine.Command): the engine runs the command
// named by the request's parameters.
package com.ibm.wps.engine;

import com.ibm.portal.WpsException;

public abstract class Command {
    public abstract void execute(RunData runData) throws WpsException;
}
