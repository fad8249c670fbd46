package com.ibm.itim.ui.view;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.components.message.IMessageProducer;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The page that ends a task: its success message, a message box for warnings and the links of
 * the related tasks the user may go on with (each link is "hyperlink.related_tasks.N", N the
 * task's index in its listener's task list), and a button.
 */
public class SuccessView extends AbstractPageView {

	public static final String URL = "/jsp/common/success.jsp";
	public static final String ID = SuccessView.class.getName();
	private static final String PAGE_NAME = "pagename.success.";
	private static final String ID_MESSAGEBOX = "messagebox.success";
	private static final String ID_WARNING = "messageinfo.success.warning";
	private static final String ID_BUTTON_LISTENER = "listener.success.button";
	private static final String ID_ACCOUNTS = "success.accounts";
	private static final String BASEID_TASK_LISTENER = "listener.success.related_task.";
	private static final String ID_TASK_LINK = "hyperlink.related_tasks.";

	/** Other task: view the status of the request just made. */
	public static final String[][] OTHER_TASKS_VIEW_REQUEST_STATUS = { { "VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST",
			"VIEW_REQUEST_STATUS" } };

	/** Other task: view the status of the requests made on the service. */
	public static final String[][] OTHER_TASKS_VIEW_REQUEST_STATUS_BY_SERVICE = { {
			"VIEW_REQUESTS-VIEW_REQUEST_BY_SERVICE", "VIEW_REQUEST_STATUS" } };
	/** Lists of up to this many items are shown item by item, longer ones by their number. */
	private static final int MAX_LISTED_ITEMS = 10;

	private final WMessageBox messageBox;
	private String successMessageKey;
	private String[] successMessageArgs = new String[0];
	private String shortListKey;
	private String longListKey;
	private final List otherTaskTextKeys = new ArrayList();
	private final List otherTaskLinkIds = new ArrayList();
	/** The listener of the links that only launch their tasks. */
	private final RelatedTasksListener launcher = new RelatedTasksListener();
	private final Map otherTaskTextArgs = new HashMap();
	private String buttonLabelKey = "CLOSE";
	private String onloadJavaScript;
	private boolean runOnloadJavaScriptOnce;

	public SuccessView(SessionWrapper wrapper, Locale locale, String portfolioKey, String titleKey) {
		super(wrapper, locale);
		messageBox = new WMessageBox(wrapper.getSession());
		_sessionObjectsMap.put(ID_MESSAGEBOX, messageBox);
		List<String> title = new ArrayList<String>();
		if (portfolioKey != null) {
			title.add(NLSUtils.getPortfolio(locale, portfolioKey));
		}
		if (titleKey != null) {
			title.add(NLSUtils.getTitle(locale, titleKey));
		}
		setTitle(NLSUtils.getArrowed(locale, title.toArray(new String[0])));
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGE_NAME;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	/** A script the success page runs when it is loaded (a report's window, say). */
	public void setOnloadJavaScript(String script) {
		onloadJavaScript = script;
	}

	/** Whether the script runs only the first time the page is shown. */
	public void setRunOnloadJavaScriptOnce(boolean once) {
		runOnloadJavaScriptOnce = once;
	}

	/** The script to run as the page loads; a script that runs once is given once. */
	public String getOnloadJavaScript() {
		String script = onloadJavaScript;
		if (runOnloadJavaScriptOnce) {
			onloadJavaScript = null;
		}
		return script;
	}

	public void setSuccessMessageKey(String key) {
		successMessageKey = key;
	}

	public void setSuccessMessageArgs(String[] args) {
		successMessageArgs = args;
	}

	public String[] getSuccessMessageArgs() {
		return successMessageArgs;
	}

	public void setShortListSuccessMessageKey(String key) {
		shortListKey = key;
	}

	public void setLongListSuccessMessageKey(String key) {
		longListKey = key;
	}

	/** The items as the message's first argument, with the keys set by the short and long list setters. */
	public void setListAsMessageArg(List items, String itemsKey, String numberKey) {
		setListAsMessageArg(items, itemsKey, numberKey, new String[0], null);
	}

	/**
	 * A short list is shown item by item under the items key, a long one by its number under the
	 * number key; the other arguments, then the inset ones, follow.
	 */
	public void setListAsMessageArg(List items, String itemsKey, String numberKey, String[] args, String[] inset) {
		boolean listed = items.size() <= MAX_LISTED_ITEMS;
		List<String> all = new ArrayList<String>();
		all.add(listed ? JspUtils.createBulletListHTML(items) : String.valueOf(items.size()));
		if (args != null) {
			all.addAll(Arrays.asList(args));
		}
		if (inset != null) {
			all.addAll(Arrays.asList(inset));
		}
		String itemKey = shortListKey != null ? shortListKey : itemsKey;
		String countKey = longListKey != null ? longListKey : numberKey;
		successMessageKey = listed ? itemKey : countKey;
		successMessageArgs = all.toArray(new String[0]);
	}

	/** A list of items each maybe followed by its related items (see AbstractPageView.listMessage). */
	public void setListAsMessageArg(List items, String itemsKey, String numberKey, String relatedItemsKey,
			String relatedNumberKey, String[] insetsBeforeList, String[] insetsAfterList) {
		Object[] message = listMessage(items, itemsKey, numberKey, relatedItemsKey, relatedNumberKey, insetsBeforeList,
				insetsAfterList);
		successMessageKey = (String) message[0];
		successMessageArgs = (String[]) message[1];
	}

	/** Messages the producer adds later appear in the page's message box. */
	public void setMessageProducer(IMessageProducer producer) {
		producer.addConsumer(messageBox);
	}

	public WMessageBox getMessageBox() {
		return messageBox;
	}

	public void setWarningMessageInfo(MessageInfo info) {
		info.setId(getWarningMessageInfoId());
		messageBox.addMessage(info);
		_sessionObjectsMap.put(ID_WARNING, info);
	}

	public String getWarningMessageInfoId() {
		return ID_WARNING;
	}

	/**
	 * Links to the tasks ({task id, text key}) that the user's view shows, and to the ids that name no task,
	 * which a listener of its own handles (e.g. CREATE_ANOTHER_ROLE); the plain listener only launches tasks.
	 */
	public void addOtherTasks(String[][] tasks, RelatedTasksListener listener) {
		List<String[]> shown = new ArrayList<String[]>();
		try {
			com.ibm.itim.dataservices.view.View view = AbstractITIMManagerFactory.getFactory()
					.getSystemInstance(_wrapper.getSession()).getViewForLoggedInITIMAccount();
			for (String[] task : tasks) {
				if (view.isTaskViewable(task[0])
						|| listener.getClass() != RelatedTasksListener.class && !view.getTaskIds().contains(task[0])) {
					shown.add(task);
				}
			}
		} catch (ITIMUIException e) {
			// without the view, no related task is offered
		}
		addOtherTasksWithOutViewableCheck(shown.toArray(new String[0][]), listener);
	}

	/** Links that launch the tasks ({task id, text key}) the user's view shows. */
	public void addOtherTasks(String[][] tasks) {
		addOtherTasks(tasks, launcher);
	}

	/** As addOtherTasks(String[][]), from task ids to text keys in their order. */
	public void addOtherTasks(Map taskTextKeys) {
		List<String[]> tasks = new ArrayList<String[]>();
		for (Iterator it = taskTextKeys.entrySet().iterator(); it.hasNext();) {
			Map.Entry task = (Map.Entry) it.next();
			tasks.add(new String[] { (String) task.getKey(), (String) task.getValue() });
		}
		addOtherTasks(tasks.toArray(new String[0][]));
	}

	/** Links to the tasks, added to the listener's task list (after those of its links before them). */
	public void addOtherTasksWithOutViewableCheck(String[][] tasks, RelatedTasksListener listener) {
		List<String> taskIds = new ArrayList<String>();
		if (listener.getTaskIdList() != null) {
			taskIds.addAll(listener.getTaskIdList());
		}
		for (String[] task : tasks) {
			taskIds.add(task[0]);
			addLink(task[1], listener);
		}
		listener.setTaskIdList(taskIds);
	}

	/** One link to the listener's tasks; the listener knows its task ids. */
	public void addOtherTask(String textKey, ICommandListener listener) {
		addLink(textKey, listener);
	}

	private void addLink(String textKey, ICommandListener listener) {
		int index = 0; // in the listener's task list: the number of its links before this one
		for (int i = 0; i < otherTaskTextKeys.size(); i++) {
			index += getOtherTaskListener(i) == listener ? 1 : 0;
		}
		otherTaskLinkIds.add(ID_TASK_LINK + index);
		_sessionObjectsMap.put(BASEID_TASK_LISTENER + otherTaskTextKeys.size(), listener);
		otherTaskTextKeys.add(textKey);
	}

	public int getOtherTaskCount() {
		return otherTaskTextKeys.size();
	}

	/** The ID of the link (its index in its listener's task list at the end). */
	public String getOtherTaskLinkId(int link) {
		return (String) otherTaskLinkIds.get(link);
	}

	/** The text of the link, its values put in. */
	public String getOtherTaskText(int link) {
		String key = (String) otherTaskTextKeys.get(link);
		return NLSUtils.getText(_locale, key, (Object[]) otherTaskTextArgs.get(key));
	}

	public ICommandListener getOtherTaskListener(int link) {
		return (ICommandListener) _sessionObjectsMap.get(BASEID_TASK_LISTENER + link);
	}

	public void setOtherTaskTextArgs(String textKey, Object[] args) {
		otherTaskTextArgs.put(textKey, args);
	}

	public void setButtonLabelKey(String key) {
		buttonLabelKey = key;
	}

	public void setButtonListener(ICommandListener listener) {
		_sessionObjectsMap.put(ID_BUTTON_LISTENER, listener);
	}

	public String getButtonLabelKey() {
		return buttonLabelKey;
	}

	public ICommandListener getButtonListener() {
		return (ICommandListener) _sessionObjectsMap.get(ID_BUTTON_LISTENER);
	}

	public void setAccounts(List accounts) {
		_sessionObjectsMap.put(ID_ACCOUNTS, accounts);
	}

	/** The success message in the view's language, its values put in (it may hold markup). */
	public String getSuccessMessage() {
		return NLSUtils.getLocalizedString(_locale, NLSUtils.class.getPackage().getName() + ".UISuccessResources",
				successMessageKey, (Object[]) successMessageArgs);
	}

	public void setAccounts(java.util.Collection accounts) {
		setAccounts(new java.util.ArrayList(accounts));
	}
}
