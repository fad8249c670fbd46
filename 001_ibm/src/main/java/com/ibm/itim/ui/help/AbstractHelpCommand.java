package com.ibm.itim.ui.help;

/**
 * A user action on the task assistant; the session's help command manager decides, from the kind
 * of command and whether the assistant is open, which of these to call.
 */
public abstract class AbstractHelpCommand {

	public abstract void activateTaskAssistant();

	public abstract void deactivateTaskAssistant();

	public abstract void updateTaskAssistant();
}
