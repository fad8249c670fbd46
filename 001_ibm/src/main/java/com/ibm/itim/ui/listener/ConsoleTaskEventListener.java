/*
 * Reacts to console task events held in the session's console page. On a task launch it marks the
 * session with a launcher attribute, attaches a property adapter to the task context, and routes
 * the task URL through the loading path. On the first launch where the taskbar has a selected
 * button, it registers a row renderer for that button. On activation it marks the title frame and
 * task frame of the canvas as dirty.
 */
package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.controller.ITIMPropertyContextAdapter;
import com.ibm.psw.wcc.renderers.taskbar.html.HTMLTaskButtonRowRenderer;
import com.ibm.psw.cct.console.CctConsole;
import com.ibm.psw.wcc.canvas.WccCanvas;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.mediator.event.IWccEventHandler;
import com.ibm.psw.wcc.mediator.event.WccEvent;
import com.ibm.psw.wcc.taskbar.WccTaskbar;
import com.ibm.psw.wcc.taskbar.WccTaskbarButton;
import com.ibm.psw.wcl.core.frame.WFrame;
import com.ibm.psw.wcl.core.layout.WFramesetLayout;
import com.ibm.psw.wcl.core.renderer.IRendererFactory;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.RendererInfo;

import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * Handles console task events: routes launched tasks through the loading
 * URL and marks the task frames dirty when a task is activated.
 */
public class ConsoleTaskEventListener implements IWccEventHandler {
	public static final String COPYRIGHT = "Acme Software Confidential - OCO Source Materials "
			+ "(C) COPYRIGHT Acme Software 2005 "
			+ "The source code for this program is not published or otherwise "
			+ "divested of its trade secrets, irrespective of what has been "
			+ "deposited with the U.S. Copyright Office.";

	private static final Logger LOGGER = Logger
			.getLogger(ConsoleTaskEventListener.class.getPackage().getName());

    private static final String TASK_LOAD_PATH = "/action/load/";

	private HttpSession session_;

	private IRendererFactory rendererFactory_;

    private String loadingUrl_;

	private boolean taskButtonRendererSet_;

	public ConsoleTaskEventListener(HttpSession session,
			IRendererFactory rendererFactory, String contextPath) {
		session_ = session;
		rendererFactory_ = rendererFactory;

        // For context path "/app" this gives "/app/action/load/", and a task URL "tasks/x" then
        // becomes "/app/action/load/tasks/x".
        loadingUrl_ = contextPath + TASK_LOAD_PATH;

		// Cleared here and set only after a registration succeeds, so a missing taskbar or button,
		// or a RendererException, leads to another try on the next launch.
		taskButtonRendererSet_ = false;
	}

    public boolean handleEvent(WccEvent event) {
		String eventName = event.getEventName();
		if (eventName.equals("TASK_LAUNCH_EVENT")) {
			
			session_.setAttribute("task.launcher", new Object());
			
			IWccContext context = event.getContext();
			String taskUrl = (String) context.getDefaultContext().get(
					"IWccCanvasProperties.CANVAS_TASK_URL");
            
            context.put("WccContextAdapterFactory.ADAPTER_REFERENCE",
                    new ITIMPropertyContextAdapter(context));
			context.put("canvas.task_url", loadingUrl_
					+ taskUrl);
			
			// Test whether the task button renderer has been set
			if (!taskButtonRendererSet_) {
				CctConsole console = (CctConsole) session_
						.getAttribute("console.page");
				WccTaskbar taskBar = console.getConsoleTaskbar();
				if (taskBar != null) {
					WccTaskbarButton button = taskBar.getSelectedButton();
					if (button != null) {
						try {
							rendererFactory_.registerRenderer(button, 
							        HTMLTaskButtonRowRenderer.class, 
								    RendererInfo.HTML_ALL);
							taskButtonRendererSet_ = true;
						} catch (RendererException e) {
							// ignore
						}
					}
				}
			}
		} else if (eventName.equals("TASK_ACTIVATED_EVENT")) {
			CctConsole console = (CctConsole) session_
					.getAttribute("console.page");
			WccCanvas canvas = console.getConsoleCanvas();
			// The canvas's first child is taken as a frameset whose child 0 is the task title
			// frame and child 1 is the task frame.
			WFramesetLayout frameset = (WFramesetLayout) canvas
					.getChildComponent(0);
			WFrame taskTitleFrame = (WFrame) (Object) frameset
					.getChildComponent(0);
			taskTitleFrame.setDirty(true);
			WFrame taskFrame = (WFrame) (Object) frameset
					.getChildComponent(1);
			taskFrame.setDirty(true);
		}
		// Both event branches, and any other event name, end here, so this method always returns
		// false.
		return false;
	}
}
