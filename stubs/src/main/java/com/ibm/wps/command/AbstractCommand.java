// Stand-in for the portal command framework (com.ibm.wps.command): execute() runs the command and
// records its status (1 done, 2 failed) and the failure.
package com.ibm.wps.command;

public abstract class AbstractCommand {
    private int status;
    private CommandException exception;

    protected abstract void perform() throws CommandException;

    public void execute() throws CommandException {
        exception = null;
        try {
            perform();
            status = 1;
        } catch (CommandException e) {
            exception = e;
            status = 2;
        }
    }

    public int getExecuteStatus() {
        return status;
    }

    public CommandException getException() {
        return exception;
    }

    public void reset() {
        status = 0;
        exception = null;
    }
}
