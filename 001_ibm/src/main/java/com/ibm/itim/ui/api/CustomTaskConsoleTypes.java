package com.ibm.itim.ui.api;

/** The consoles that custom tasks can be added to. */
public class CustomTaskConsoleTypes {

	/** A console: its id is the task that custom tasks of the console are placed below. */
	public enum ConsoleType {
		SERVICE_CENTER
	}

	CustomTaskConsoleTypes() {
	}

	public CustomTaskConsole getConsole(ConsoleType type) {
		return new CustomTaskConsole(type.name());
	}
}
