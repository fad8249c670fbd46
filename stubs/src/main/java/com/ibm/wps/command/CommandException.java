// Stand-in for the portal command framework (com.ibm.wps.command): a command's failure.
package com.ibm.wps.command;

public class CommandException extends Exception {
    public CommandException(String message) {
        super(message);
    }
}
