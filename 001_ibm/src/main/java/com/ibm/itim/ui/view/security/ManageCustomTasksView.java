package com.ibm.itim.ui.view.security;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.CustomTask;
import com.ibm.itim.ui.api.CustomTaskConsole;
import com.ibm.itim.ui.api.ViewManager;
import com.ibm.itim.ui.common.ColumnCustomizerInfo;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.security.ManageCustomTasksListSelectionListener;
import com.ibm.itim.ui.listener.security.ManageCustomTasksListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractTablePageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.renderer.RendererInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpSession;

/**
 * This view allows users to manage custom tasks, including create, delete and change custom tasks.
 */
public class ManageCustomTasksView extends AbstractTablePageView {
	/**
	 * Scopes this view's session keys, e.g. "button.create[id_manage_custom_tasks_view]".
	 */
	private final static String COPYRIGHT = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2013 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	private static final String ID = "id_manage_custom_tasks_view";
	private static final String SUFFIX = "[" + ID + "]";
	public static final String BUTTON_CREATE = "button.create" + SUFFIX;
	public static final String BUTTON_CHANGE = "button.change" + SUFFIX;
	public static final String BUTTON_DELETE = "button.delete" + SUFFIX;
	public static final String BUTTON_CLOSE = "button.close" + SUFFIX;
	public static final String LISTENER_BUTTON_CREATE = "listener.button.create" + SUFFIX;
	public static final String LISTENER_BUTTON_CHANGE = "listener.button.change" + SUFFIX;
	public static final String LISTENER_BUTTON_DELETE = "listener.button.delete" + SUFFIX;
	public static final String LISTENER_BUTTON_CLOSE = "listener.button.close" + SUFFIX;
	public static final String LISTENER_HYPERLINK_CHANGE = "listener.hyperlink.change" + SUFFIX;
	public static final String PAGE_NAME = "page_name_manage_custom_tasks";
	public static final String MESSAGE_BOX = "message.box" + SUFFIX;
	public static final String ID_TABLE_MODEL = "table_model.results";
	private static final String HELP_KEY = "customTasksManage";
	private static final String HYPERLINK_CUSTOM_TASK_ID = "hyperlink.custom.task.id" + SUFFIX;
	/**
	 * Order must match the row arrays built in refreshCustomTasksTableModel: selectable flag, id,
	 * console label.
	 */
	private static final String[] TABLE_COLUMN_KEYS = new String[] { "SELECTABLE", "CUSTOM_TASK_ID",
			"CUSTOM_TASK_CONSOLE" };
	public static final String URL = "/jsp/security/ManageCustomTasks.jsp";

	public static ManageCustomTasksView get(SessionWrapper wrapper) {
		return (ManageCustomTasksView) wrapper.getAttribute(ID);
	}
	
	private List<CommandInfo> commandInfos;
	private ColumnCustomizerInfo customTaskIdColumnCustomizer;
	private ManageCustomTasksListSelectionListener listSelectionListener;

	public ManageCustomTasksView(SessionWrapper wrapper, Locale locale) throws ITIMUIException {
		super(wrapper, locale);
		setTitle("SET_SYSTEM_SECURITY", "MANAGE_VIEWS", "MANAGE_CUSTOM_TASKS");
        setInstructionKey("MANAGE_CUSTOM_TASKS");
		// Must run before the table model is built, because createTableModel reads no customizer
		// state and the customizer registers its own session attributes.
		createCustomTaskIdColumnCustomizer();
		createTableModel();

		TaskCloseListener closeButtonListener = new TaskCloseListener();
		wrapper.setAttribute(LISTENER_BUTTON_CLOSE, closeButtonListener);
	}

	public List<CommandInfo> getCommandInfos() {
		return commandInfos;
	}

	public ColumnCustomizerInfo getCustomTaskIdColumnCustomizer() {
		return customTaskIdColumnCustomizer;
	}

	@Override
	public String getHelpKey() {
		return HELP_KEY;
	}

	@Override
	public String getPageName() {
		return PAGE_NAME;
	}

	@Override
	public String getTableListenerId() {
		return null;
	}

	@Override
	public String getTableModelId() {
		return ID_TABLE_MODEL;
	}

	@Override
	public String getUrl() {
		return URL;
	}

	/**
	 * Refreshes the custom task table model.
	 * <p>
	 * This method removes all rows from the table model and adds the custom task data from the
	 * view manager.
	 * 
	 * @throws ITIMUIException
	 *             If an error occurs.
	 */
	public void refreshCustomTasksTableModel() throws ITIMUIException {
		// Assumes createTableModel has already installed an ItimExtendedTableModel. Calling this
		// before setTableModel has no model to clear.
		ItimExtendedTableModel tableModel = (ItimExtendedTableModel) getTableModel();
		// Cleared first so a refresh replaces the rows rather than appending. If the factory, view
		// manager or task list is null, the table is left empty.
		tableModel.clear();

		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		if (factory != null) {
			HttpSession session = _wrapper.getSession();
			ViewManager viewManager = factory.getViewManager(session);
			if (viewManager != null) {
				List<CustomTask> customTasks = viewManager.getCustomTasks();
				if (customTasks != null) {
					for (CustomTask customTask : customTasks) {
						// Null entries are skipped, but every other task is expected to have a
						// console for its label.
						if (customTask != null) {
							String customTaskId = customTask.getId();
							CustomTaskConsole console = customTask.getConsole();
							String customTaskConsoleLabel = console.getLabel(_locale);
							
							// The row starts selectable, and the task itself is attached as the
							// row object so listeners can reach it.
							Object[] rowData = new Object[] { true, customTaskId, customTaskConsoleLabel };
							tableModel.addRow(rowData, customTask);
						}
					}
				}
			}
		}

		// update the buttons
		if (listSelectionListener != null) {
			// Buttons are evaluated again because the rows, and so the selection, may have
			// changed. In the constructor the listener already exists, since createTableModel
			// creates it before the first refresh.
			listSelectionListener.updateButtons(tableModel, _wrapper);
		}
	}

	@Override
	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public void unset() {
		_wrapper.removeAttribute(ID);
	}
	
	/**
	 * Adds a button command.
	 * <p>
	 * This method creates a command info item and adds it to the commands list. It also adds the
	 * button's listener to the session.
	 * 
	 * @param buttonName
	 *            The button name.
	 * @param buttonLabelKey
	 *            The button label key.
	 * @param listenerId
	 *            The id of the button's listener.
	 * @param listener
	 *            The button listener.
	 * @param selectionMode
	 *            The button selection mode.
	 * @return The new command info item.
	 */
	private CommandInfo addButton(String buttonName, String buttonLabelKey, String listenerId,
			ITIMListener listener, int selectionMode) {
		// The listener is stored in the session under listenerId, so a repeated id replaces the
		// earlier button's listener.
		_wrapper.setAttribute(listenerId, listener);
		CommandInfo commandInfo = new CommandInfo(buttonName, buttonLabelKey, listenerId, listener,
				selectionMode);
		// commandInfos must already exist; createTableModel creates it before the first addButton
		// call.
		commandInfos.add(commandInfo);
		return commandInfo;
	}

	/**
	 * Creates the column customizer for the custom task id column.
	 */
	private void createCustomTaskIdColumnCustomizer() {
		// The hyperlink listener gets code 3, distinct from the 0–2 given to the three buttons.
		ManageCustomTasksListener listener = new ManageCustomTasksListener(3);

		HyperlinkTableCell hyperlinkTableCell = new HyperlinkTableCell(listener);

		customTaskIdColumnCustomizer = new ColumnCustomizerInfo(HYPERLINK_CUSTOM_TASK_ID, "2", hyperlinkTableCell,
				RendererInfo.class.getName(), HyperlinkTableCellRenderer.class.getName());

		_wrapper.setAttribute(customTaskIdColumnCustomizer.getCellScopeId(),
				customTaskIdColumnCustomizer.getLinkCell());

		// The same listener is reachable under both the cell scope id and
		// LISTENER_HYPERLINK_CHANGE.
		_wrapper.setAttribute(LISTENER_HYPERLINK_CHANGE, ((HyperlinkTableCell) customTaskIdColumnCustomizer
				.getLinkCell()).getListener());
	}

	/**
	 * Creates the table model.
	 * 
	 * @throws ITIMUIException
	 *             If an error occurs.
	 */
	private void createTableModel() throws ITIMUIException {
		String[] columnLabels = new String[TABLE_COLUMN_KEYS.length];
		for (int i = 0; i < columnLabels.length; ++i) {
			columnLabels[i] = NLSUtils.getText(_locale, TABLE_COLUMN_KEYS[i]);
		}
		
		// Create the commands that operate on the table rows
		commandInfos = new ArrayList<CommandInfo>(3);

		ManageCustomTasksListener createButtonListener = new ManageCustomTasksListener(0);
		addButton(BUTTON_CREATE, "CREATE", LISTENER_BUTTON_CREATE, createButtonListener,
				0);

		ManageCustomTasksListener changeButtonListener = new ManageCustomTasksListener(1);
		CommandInfo changeButton = addButton(BUTTON_CHANGE, "CHANGE", LISTENER_BUTTON_CHANGE,
				changeButtonListener, 2);

		ManageCustomTasksListener deleteButtonListener = new ManageCustomTasksListener(2);
		CommandInfo deleteButton = addButton(BUTTON_DELETE, "DELETE", LISTENER_BUTTON_DELETE,
				deleteButtonListener, 1);

		// create the table model containing a "selectable" column with check boxes, the custom task
		// id column containing a hyperlink that jumps to the change custom task page, and the
		// custom task console column
		ItimExtendedTableModel tableModel = new ItimExtendedTableModel(columnLabels, 0);
		tableModel.setSelectionMode(2);

		// add a listener for selections in the "selectable" column
		listSelectionListener = new ManageCustomTasksListSelectionListener(PAGE_NAME, commandInfos, changeButton,
				deleteButton);
		tableModel.addListSelectionListener(listSelectionListener);
		setTableModel(tableModel);

		// Initial load; an ITIMUIException here propagates out of the constructor.
		refreshCustomTasksTableModel();
	}
}
