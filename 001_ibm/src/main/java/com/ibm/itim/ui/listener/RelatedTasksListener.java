package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.navigation.WebForwardFactory;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.view.ResourceListenerLauncherView;
import com.ibm.psw.cct.config.ICctTaskInfo;
import com.ibm.psw.cct.console.CctConsole;
import com.ibm.psw.cct.context.CctTaskContext;
import com.ibm.psw.wcc.canvas.WccCanvas;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * <p>
 * Used to listen for the click of any task link inside the related tasks
 * area widget.  It takes in a list of ITIM internal task names.
 * <p>
 */
public class RelatedTasksListener extends ITIMListener
{
	// Internal
	private static final long serialVersionUID = 1L;

	private static final String copyright =
		"Sample Vendor Confidential - OCO Source Materials" +
		" (C) COPYRIGHT Sample Vendor Inc. 2006" +
		" The source code for this program is not published or otherwise" +
		" divested of its trade secrets," +
		" irrespective of what has been deposited with the U.S. Copyright Office.";

	// Internal
	private static final Logger LOGGER =
		Logger.getLogger(RelatedTasksListener.class.getPackage().getName());

	// Task ids, indexed by related task link
	protected List<String> _taskIdList;

	/**
	 * User must call {@link #setTaskIdList(List)} after constructing this
	 * listener.
	 */
	public RelatedTasksListener()
	{
	}

	/**
	 * Creates the listener for the given task ids.
	 */
	public RelatedTasksListener(List<String> taskIdList)
	{
		_taskIdList = taskIdList;
	}

	/**
	 * Sets the task ids the related task links refer to.
	 */
	public void setTaskIdList(List<String> taskIdList)
	{
		_taskIdList = taskIdList;
	}

	public List<String> getTaskIdList()
	{
		return _taskIdList;
	}

	// ITIMListener implementation
	/**
	 * Calls handleEvent.
	 */
	public final void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);

		handleEvent(ce);
	}

	// Internal methods
	/**
	 * Can be overridden for more specific behavior.  Default implementation
	 * launches the task indicated by the source of the event.
	 */
	public void handleEvent(CommandEvent ce)
	{
		// The task id list must be supplied by the constructor or by setTaskIdList before any link
		// is clicked.
		if (_taskIdList == null)
		{
			throw new IllegalStateException();
		}

		TriggerContext tc = ce.getTriggerContext();
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(tc);
		// If a view is stored under this session key, the accounts tasks below close the current
		// task instead of launching a new one.
		AbstractPageView view = (AbstractPageView)wrapper.getAttribute(
		        "addtovaultview.sessionid");
		
		WHyperlink hyperlink = (WHyperlink)ce.getSource();
		// The link position is encoded in the hyperlink id. For example,
		// "hyperlink.related_tasks.3" gives 3, which selects the fourth task id.
		int index = getRelatedTaskLinkIndex(hyperlink);
		String taskId = _taskIdList.get(index);
		LOGGER.finest("Related tasks link clicked: " + index + " = " + taskId);
		
		// With a vault view in the session, the accounts tasks close the current task instead of launching.
		if ((null !=view) && (taskId.equalsIgnoreCase("MANAGE_PEOPLE-ACCOUNTS")
			|| taskId.equalsIgnoreCase("MANAGE_SERVICES-ACCOUNTS")))
		{
		    PSUtils.closeCurrentTask(ce);
		}
		else
		{
		    boolean taskLaunched = launchTask(taskId, tc);
		    forwardToLoadingPage(ce, taskLaunched);
		}
	}

	/**
	 * Forwards to the loading page if the task was launched, otherwise to the
	 * current page.
	 */
	protected void forwardToLoadingPage(CommandEvent ce, boolean taskLaunched)
	{
		HttpServletRequest request = (HttpServletRequest)ce.getTriggerContext().getRequest();
		WebForwardFactory.getInstance().getCurrentWebForward(request);

		if (taskLaunched)
		{
			setForward(ce, "/jsp/common/loading_no_refresh.jsp");
		}
		else
		{
			/*
			 * Return us to where we already are.  The task must be active.
			 */
			setForward(ce, PSUtils.getCurrentUrl(request));
		}
	}

	/**
	 * @return the index into the taskIdList for the pressed link
	 */
	protected int getRelatedTaskLinkIndex(WHyperlink hyperlink)
	{
		String id = hyperlink.getID();
		// The first part of the id is skipped by length only, without checking that it matches the
		// prefix. A non-numeric suffix throws NumberFormatException. An index past the end of the
		// task list fails in get().
		String indexString = id.substring("hyperlink.related_tasks.".length());
		return Integer.parseInt(indexString);
	}

	/**
	 * @return true if the given task is launched
	 */
	protected boolean launchTask(String taskId, TriggerContext tc)
	{
		return launchTask(taskId, tc, true);
	}

	/**
	 * @param switchIfActive to bring an active task to the foreground
	 *
	 * @return true if the given task is launched
	 */
	protected boolean launchTask(String taskId, TriggerContext tc, boolean switchIfActive)
	{
		// Needs the console stored under "console.page" and a current task context on its canvas.
		// Both are dereferenced without checks.
		CctConsole console =
			(CctConsole)sessionWrapper.getSession().getAttribute(
				"console.page");
		CctTaskContext context = getTaskContext(taskId, console, tc.getLocale());
		final WccCanvas canvas = console.getConsoleCanvas();

		// If user is already in the same task, just show it.
		CctTaskContext currentContext =
			(CctTaskContext)canvas.getContext().get("IWccContextKeys.PORTFOLIO_TASK_CONTEXT");
		boolean launchInSameWindow = false;
		// Re-launching the task the user is already in first destroys its session wrapper and
		// closes it, so it counts as a fresh launch.
		if (context.getTaskInfo().equals(currentContext.getTaskInfo()))
		{
			launchInSameWindow = true;
		}

		if (launchInSameWindow)
		{
			SessionWrapperUtils.destroySessionWrapper(tc);
			console.closeTask(canvas.getContext());
			LOGGER.finest("Launching in same window; closing task.");
		}

		boolean launchingTask;
		if (launchInSameWindow)
		{
			launchingTask = true;
		}
		else
		{
			// Only a task not yet running counts as launching.
			launchingTask = !PSUtils.isTaskLaunched(console, taskId);
		}

		// For an already running task, the taskbar is refreshed. The task's own SessionWrapper,
		// kept in the HTTP session under the task id, is then placed on the request as
		// "session_wrapper".
		if (!launchingTask && switchIfActive)
		{
			// This handles the case where we return to an existing task.
			console.getConsoleTaskbar().getTaskButtonRow().setDirty(true);

			// Switch SessionWrappers
			HttpSession session = ((HttpServletRequest)tc.getRequest()).getSession();
			SessionWrapper taskSessionWrapper = (SessionWrapper)session.getAttribute(taskId);
			((HttpServletRequest)tc.getRequest()).setAttribute(
				"session_wrapper", taskSessionWrapper);
		}

		// Launch the appropriate Task Context
		if (launchingTask || switchIfActive)
		{
			console.launchTask(context);
		}

		LOGGER.finest("Launched task: " + taskId);

		return launchingTask;
	}

	/**
	 * @return the portfolio context for the task with given id, or a new
	 *         context if none exists
	 */
	protected CctTaskContext getTaskContext(String taskId, CctConsole console, Locale locale)
	{
		CctTaskContext context =
			PSUtils.findTaskContextForId(console, taskId);
		if (context == null)
		{
			ICctTaskInfo taskInfo =
				PSUtils.findTaskInfoForId(console, taskId);
			context = new CctTaskContext(taskInfo, locale);

			LOGGER.finest("Constructed new context for task: " + taskId);
		}
		else
		{
			LOGGER.finest("Using portfolio context for task: " + taskId);
		}

		return context;
	}

	/**
	 * Does not switch to a task that is already running. If the task is already running, the user
	 * gets a message naming its portfolio and false is returned. Otherwise the resource list and
	 * listener are handed to a fresh session wrapper and launcher view.
	 */
	protected boolean launchResourceTask(
		String taskId,
		CommandEvent ce,
		IResourceListener listener,
		List resourceList)
	{
		HttpSession session = sessionWrapper.getSession();
		CctConsole console =
			(CctConsole)session.getAttribute("console.page");

		boolean taskLaunched = launchTask(taskId, ce.getTriggerContext(), false);

		if (taskLaunched)
		{
			CctTaskContext context =
				PSUtils.findTaskContextForId(console, taskId);

			SessionWrapper taskSessionWrapper = 
			    SessionWrapperUtils.createSessionWrapper(ce.getTriggerContext());

			ResourceListenerLauncherView launcherView =
				new ResourceListenerLauncherView(
					taskSessionWrapper,
					context,
					listener,
					ce,
					resourceList);

			// The task context is prepared before the launcher view is set.
			launcherView.prepareTaskContext();
			launcherView.set();

			LOGGER.finest("Prepared listener launcher for task: " + taskId);
		}
		else
		{
			// Report that the task is already launched
			String portfolioKey =
				PSUtils.getTaskPortfolioKey(console, taskId);
			WMessageBox messageBox = (WMessageBox)super.findMessageBox(
				((WComponent)ce.getSource()).getAWPage());
			messageBox.addMessage(
				new MessageInfo(
					locale,
					"RESOURCE_TASK_ALREADY_LAUNCHED",
					UIMessageResources.class.getName(),
					super.getTmsId("RESOURCE_TASK_ALREADY_LAUNCHED"),
					2,
					0,
					new String[] { NLSUtils.getPortfolio(locale, portfolioKey) },
					false));
		}

		return taskLaunched;
	}
}
