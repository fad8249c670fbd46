package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.psw.cct.context.CctTaskContext;
import com.ibm.psw.wcl.core.CommandEvent;

import java.io.Serializable;
import java.util.List;

/**
 * Hands chosen resources to a listener in a task launched for them: while prepared, the task's
 * context loads the resource-listener launcher instead of the task's own page; the launcher calls
 * the listener with the resources and then resets the context to the task's page.
 */
public class ResourceListenerLauncherView implements Serializable {

	public static final String ID = ResourceListenerLauncherView.class.getName();
	private static final String TASK_URL = "IWccCanvasProperties.CANVAS_TASK_URL";
	private static final String LAUNCHER = "action/load/com.ibm.itim.ui.tasklauncher.ResourceListenerTaskLauncher";

	private final SessionWrapper wrapper;
	private final CctTaskContext context;
	private final IResourceListener listener;
	private final transient CommandEvent commandEvent;
	private final List resourceList;
	private String initialUrl;

	public ResourceListenerLauncherView(SessionWrapper wrapper, CctTaskContext context, IResourceListener listener,
			CommandEvent commandEvent, List resourceList) {
		this.wrapper = wrapper;
		this.context = context;
		this.listener = listener;
		this.commandEvent = commandEvent;
		this.resourceList = resourceList;
	}

	public static ResourceListenerLauncherView get(SessionWrapper wrapper) {
		return (ResourceListenerLauncherView) wrapper.getAttribute(ID);
	}

	/** Points the task at the resource-listener launcher, keeping the task's own page. */
	public void prepareTaskContext() {
		initialUrl = (String) context.get(TASK_URL);
		showInCanvas(LAUNCHER);
		context.put(TASK_URL, LAUNCHER);
	}

	public void resetTaskContext() {
		showInCanvas(initialUrl);
		context.put(TASK_URL, initialUrl);
	}

	/** The console's canvas, which shows the task since its launch (and reads the URL from the task's context), takes the URL too. */
	private void showInCanvas(String url) {
		Object console = wrapper.getSession().getAttribute("console.page");
		if (console instanceof com.ibm.psw.cct.console.CctConsole && ((com.ibm.psw.cct.console.CctConsole) console).getConsoleCanvas() != null) {
			((com.ibm.psw.cct.console.CctConsole) console).getConsoleCanvas().setTaskURL(url);
		}
	}

	public void set() {
		wrapper.setAttribute(ID, this);
	}

	public String getInitialUrl() {
		return initialUrl;
	}

	public CommandEvent getCommandEvent() {
		return commandEvent;
	}

	public IResourceListener getListener() {
		return listener;
	}

	public List getResourceList() {
		return resourceList;
	}
}
