/*
 * Mirrors a server-side custom task in a serializable bean whose id, console and parameters the
 * console edits freely. The package-private constructor copies a server task's fields in, and
 * task() builds a fresh server task from the current fields. create, change and delete each hand
 * that task to a new CustomTaskStore, and refresh copies console and parameters back from the
 * store's matching task.
 */
package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.view.CustomTaskStore;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A task the installation adds to a console (the server's CustomTask, kept by its CustomTaskStore). */
public class CustomTask implements Serializable {

	private String id;
	private CustomTaskConsole console;
	private Map<String, String> parameters = new HashMap<String, String>();

	CustomTask() {
	}

	CustomTask(com.ibm.itim.dataservices.view.CustomTask task) {
		id = task.getId();
		// A task without a console type keeps a null console, and task() turns that back into a
		// null console type.
		console = task.getConsoleType() == null ? null : new CustomTaskConsole(task.getConsoleType().getTaskId());
		parameters = task.getParameters();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public CustomTaskConsole getConsole() {
		return console;
	}

	public void setConsole(CustomTaskConsole console) {
		this.console = console;
	}

	public Map<String, String> getParameters() {
		return parameters;
	}

	public void setParameters(Map<String, String> parameters) {
		this.parameters = parameters;
	}

	private com.ibm.itim.dataservices.view.CustomTask task() {
		// Each call builds a new server task from the fields, so changes made through the setters
		// reach the store only through create, change or delete.
		com.ibm.itim.dataservices.view.CustomTask task = new com.ibm.itim.dataservices.view.CustomTask(id, false);
		task.setConsoleType(console == null ? null : console.getId());
		task.setParameters(parameters);
		return task;
	}

	/** Adds the task below its console's task. */
	public void create() throws ITIMUIException {
		try {
			new CustomTaskStore().createCustomTask(task());
		} catch (Exception e) {
			// DirectoryObject.failure maps a ModelCommunicationException to ERROR_COMMUNICATION
			// and any other exception to ERROR_INTERNAL.
			throw DirectoryObject.failure(e);
		}
	}

	/** Writes the task's parameters. */
	public void change() throws ITIMUIException {
		try {
			new CustomTaskStore().updateCustomTask(task());
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** Removes the task (refused while a view shows it). */
	public void delete() throws ITIMUIException {
		try {
			new CustomTaskStore().deleteCustomTask(task());
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** Reads the task again. */
	public void refresh() throws ITIMUIException {
		try {
			// When no stored task has this id, the fields stay as they were and no error is
			// raised; when several match, the last one read wins.
			for (com.ibm.itim.dataservices.view.CustomTask t : new CustomTaskStore().getCustomTasks()) {
				if (t.getId().equals(id)) {
					CustomTask read = new CustomTask(t);
					console = read.console;
					parameters = read.parameters;
				}
			}
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The parameters the task's own page sets (CreateOrChangeCustomTaskView), not user-defined ones. */
	private static final java.util.List<String> RESERVED = java.util.Arrays.asList("description", "applicationURL",
			"applicationIcon", "showInHeaderCategory", "showOnHomepage", "startTaskInNewWindow");

	/**
	 * The match is exact and case-sensitive, so "description" is reserved but "Description" is
	 * not.
	 */
	public boolean isReservedParameterName(String name) {
		return RESERVED.contains(name);
	}
}
