/*
 * Backs the page that creates or changes a custom task. A task id of null marks the task as new.
 * The constructor builds the console combo model, which holds only the service center console, and
 * selects the entry that matches the task's console. It also builds the hyperlink customizer for
 * the parameter name column and the parameter table with its Create, Change and Delete commands,
 * and stores the OK and Cancel listeners in the session. The JSP reads the task through the
 * getters, and getCustomTask(wrapper) copies the widget values back into the same task object. set
 * and unset add and remove the view and its validators in the session, and the static get reads
 * the view back.
 */
package com.ibm.itim.ui.view.security;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.CustomTask;
import com.ibm.itim.ui.api.CustomTaskConsole;
import com.ibm.itim.ui.api.CustomTaskConsoleTypes;
import com.ibm.itim.ui.common.ColumnCustomizerInfo;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.security.CreateOrChangeCustomTaskListener;
import com.ibm.itim.ui.listener.security.CustomTaskParametersListSelectionListener;
import com.ibm.itim.ui.listener.security.ManageCustomTasksListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.validator.CustomTaskFieldValidator;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.itim.ui.view.AbstractTablePageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.renderer.RendererInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class CreateOrChangeCustomTaskView extends AbstractTablePageView
{
    private static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2013 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$


    /**
     * Session key for this view. Also forms SUFFIX, which marks the widget and listener ids below
     * as belonging to this view.
     */
    private static final String ID = "id_create_or_change_custom_task_view"; //$NON-NLS-1$
    /**
     * For example, BUTTON_CREATE becomes "button.create[id_create_or_change_custom_task_view]".
     */
    private static final String SUFFIX = "[" + ID + "]"; //$NON-NLS-1$ //$NON-NLS-2$




    /* models: IDs */
    public static final String TEXT_TASK_PREFIX = "text.task.prefix" + SUFFIX; //$NON-NLS-1$
    public static final String TEXT_TASK_IDENTIFIER = "text.task.identifier" + SUFFIX; //$NON-NLS-1$
    public static final String TEXT_TASK_DESCRIPTION = "text.task.description" + SUFFIX; //$NON-NLS-1$
	public static final String TEXT_TASK_URL = "text.task.url" + SUFFIX; //$NON-NLS-1$
	public static final String TEXT_TASK_ICON = "text.task.icon" + SUFFIX; //$NON-NLS-1$
	public static final String TEXT_TASK_HEADERCATEGORY = "text.task.headercategory" + SUFFIX; //$NON-NLS-1$
	public static final String CHECKBOX_TASK_SHOWONHOMEPAGE = "text.task.showonhomepage" + SUFFIX; //$NON-NLS-1$
    public static final String CHECKBOX_TASK_STARTTASKINNEWWINDOW = "text.task.starttaskinnewwindow" + SUFFIX; //$NON-NLS-1$
    /**
     * File name that getStartTaskInNewWindowImageURL appends to the context path.
     */
    private static final String IMAGE_TASK_STARTTASKINNEWWINDOW = "openwindow.gif"; //$NON-NLS-1$
    
    public static final String TEXT_TASK_CONSOLE = "text.task.console" + SUFFIX; //$NON-NLS-1$
    public static final String COMBO_TASK_CONSOLE = "combo.task.console" + SUFFIX; //$NON-NLS-1$
    /**
     * Session key of the list model built in createConsoleTypeListModel.
     */
    public static final String COMBO_LIST_TASK_CONSOLE = "combo.list.task.console" + SUFFIX; //$NON-NLS-1$

    public static final String BUTTON_CREATE = "button.create" + SUFFIX; //$NON-NLS-1$
    public static final String BUTTON_CHANGE = "button.change" + SUFFIX; //$NON-NLS-1$
    public static final String BUTTON_DELETE = "button.delete" + SUFFIX; //$NON-NLS-1$
    /**
     * Unlike the ids around it, this one carries no SUFFIX.
     */
    public static final String BUTTON_OK = "OK"; //$NON-NLS-1$
    public static final String BUTTON_CANCEL = "button.cancel" + SUFFIX; //$NON-NLS-1$

    public static final String LISTENER_BUTTON_CREATE = "listener.button.create" + SUFFIX; //$NON-NLS-1$
    public static final String LISTENER_BUTTON_CHANGE = "listener.button.change" + SUFFIX; //$NON-NLS-1$
    public static final String LISTENER_BUTTON_DELETE = "listener.button.delete" + SUFFIX; //$NON-NLS-1$
    public static final String LISTENER_BUTTON_OK = "listener.button.ok" + SUFFIX; //$NON-NLS-1$
    public static final String LISTENER_BUTTON_CANCEL = "listener.button.cancel" + SUFFIX; //$NON-NLS-1$
    public static final String LISTENER_HYPERLINK_CHANGE = "listener.hyperlink.change" + SUFFIX; //$NON-NLS-1$

    public static final String VALIDATOR_REQUIRED = "required.validator" + SUFFIX; //$NON-NLS-1$
    public static final String VALIDATOR_REQUIRED_COMPLIANT = "required.compliant.validator" + SUFFIX; //$NON-NLS-1$

    public static final String PAGE_NAME = "page_name_create_or_change_custom_tasks"; //$NON-NLS-1$
    public static final String MESSAGE_BOX = "message.box" +  SUFFIX; //$NON-NLS-1$
    public static final String ID_TABLE_MODEL = "table_model.results"; //$NON-NLS-1$
    private static final String HELP_KEY = "customTasksCreateOrChange";
    private static final String HYPERLINK_PARAM_ID = "hyperlink.param.id" + SUFFIX; //$NON-NLS-1$
    /**
     * Message keys for the column headers, translated in createTableModel. The array length of 3
     * also sets the width of each row built in refreshParametersTableModel.
     */
    private static final String[] TABLE_COLUMN_KEYS = {"SELECTABLE", "NAME", "VALUE"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    public static final String URL = "/jsp/security/CreateOrChangeCustomTask.jsp"; //$NON-NLS-1$
	/**
	 * Put before the identifier the user enters; getTaskIdentifier strips it again for display.
	 */
	public static final String TASK_PREFIX = "CUSTOM_"; //$NON-NLS-1$
	public static final int TASKID_MAX_LENGTH = 500;
	public static final int TASK_PARAMVALUE_MAX_LENGTH = 2048;

    private AbstractITIMManagerFactory modelFactory = null;

    private ManageCustomTasksListener manageCustomTasksListener;
    private List<CommandInfo> commandInfos;
    private ColumnCustomizerInfo customTaskParameterNameColumnCustomizer;
    /**
     * Set once in the constructor, from whether the task id is null.
     */
    private boolean isNewTask = true;
    private CustomTask customTask = null;
    /**
     * Built by createConsoleTypeListModel, which must run before getConsoleComboBoxIndex reads it.
     */
    private DefaultExtendedListModel consoleListModel = null;
    /**
     * Stays null until createTableModel assigns it; refreshParametersTableModel checks for that.
     */
    private CustomTaskParametersListSelectionListener listSelectionListener;

    /**
     * Reads the view that set() stores under ID; unset() removes that attribute.
     */
    public static CreateOrChangeCustomTaskView get(SessionWrapper wrapper) {
        return (CreateOrChangeCustomTaskView)wrapper.getAttribute(ID);
    }

    /**
     * customTaskToCreateOrChange must not be null. Order matters here: customTask is assigned
     * before anything reads it, and the list model is built before getConsoleComboBoxIndex
     * searches it. createTableModel comes last because it fills the table from the task.
     */
    public CreateOrChangeCustomTaskView(SessionWrapper wrapper, Locale l, ManageCustomTasksListener listener, CustomTask customTaskToCreateOrChange) throws ITIMUIException
    {
        super(wrapper, l);

        modelFactory = AbstractITIMManagerFactory.getFactory();
        customTask = customTaskToCreateOrChange;
		isNewTask = customTaskToCreateOrChange.getId()==null;
		manageCustomTasksListener = listener;

        /* Page title and instructions */
        this.setTitle("SET_SYSTEM_SECURITY", "MANAGE_VIEWS", isNewTask ? "CREATE_CUSTOM_TASK" : "CHANGE_CUSTOM_TASK"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        this.setInstructionKey("CREATE_OR_CHANGE_CUSTOM_TASK"); //$NON-NLS-1$

        /* Combo box */
        createConsoleTypeListModel();
        int comboIndex = getConsoleComboBoxIndex();
        // Selects exactly one entry; when nothing matches this is index 0.
        consoleListModel.setSelectionInterval(comboIndex, comboIndex, null);

        /* Customizer */
        createParameterNameColumnCustomizer();

        /* Create Table model and add listener */
        createTableModel();

        /* Save listeners */
		CreateOrChangeCustomTaskListener listenerBtnOK = new CreateOrChangeCustomTaskListener(manageCustomTasksListener, 3);
		// OK and Cancel get listener numbers 3 and 4. They are stored under fixed session keys
		// rather than through addButton, so they never enter commandInfos.
		CreateOrChangeCustomTaskListener listenerBtnCancel = new CreateOrChangeCustomTaskListener(manageCustomTasksListener, 4);

        wrapper.setAttribute(LISTENER_BUTTON_OK, listenerBtnOK);
        wrapper.setAttribute(LISTENER_BUTTON_CANCEL, listenerBtnCancel);
    }

    public String getShowOnHomePageCheckBoxLabelKey() {
		return "TASK_SHOWONHOMEPAGE"; //$NON-NLS-1$
    }

    public String getStartTaskInNewWindowCheckBoxLabelKey() {
		return "TASK_STARTTASKINNEWWINDOW"; //$NON-NLS-1$
    }

    public String getStartTaskInNewWindowImageURL(HttpServletRequest req) {
        // For example, a context path of "/app" gives "/app/html/images/openwindow.gif".
        String launchTaskInNewWindowImageURL = req.getContextPath() + "/html/images/" + IMAGE_TASK_STARTTASKINNEWWINDOW; //$NON-NLS-1$
        return launchTaskInNewWindowImageURL;
    }

    public String getStartTaskInNewWindowImageText() {
        String text = NLSUtils.getText(_locale, "TASK_STARTTASKINNEWWINDOW"); //$NON-NLS-1$
        return text;
    }

    public String getConsoleComboLabelKey() {
		return "CUSTOM_TASK_CONSOLE"; //$NON-NLS-1$
    }

    public String getParameterInstructions() {
    	return NLSUtils.getInstruction(_locale, "MANAGE_CUSTOM_TASK_PARAMETERS");
    }

	public CustomTask getCustomTask() {
		return customTask;
	}

	/**
	 * Copies the widget values into the held task and returns that same object. It needs the page
	 * stored in the session under PAGE_NAME. Values are written into the map from getParameters,
	 * and that map is then set back on the task.
	 */
	public CustomTask getCustomTask(SessionWrapper wrapper) {
        AWPage page = (AWPage) wrapper.getAttribute(PAGE_NAME);

		/* Retrieve the list of parameters (key-value pair list) of the task */
		Map<String, String> paramMap = customTask.getParameters();

        /* Extract data from the Web Client Model of Text Identifier */
        WTextEntry textIdentifier = (WTextEntry) page.findComponentById(TEXT_TASK_IDENTIFIER);
        String prefix = CreateOrChangeCustomTaskView.TASK_PREFIX;
        String identifier = textIdentifier.getText();

        // The identifier is trimmed and upper-cased after the prefix, so "  myTask " becomes
        // "CUSTOM_MYTASK".
        customTask.setId(prefix + identifier.trim().toUpperCase());

        /* Extract data from the Widget of Text Description */
        WTextEntry textDescription = (WTextEntry) page.findComponentById(TEXT_TASK_DESCRIPTION);
        paramMap.put("description", textDescription.getText()); //$NON-NLS-1$

        /* Extract data from the Widget of Text Application URL */
        WTextEntry textURL = (WTextEntry) page.findComponentById(TEXT_TASK_URL);
        paramMap.put("applicationURL", textURL.getText()); //$NON-NLS-1$

        /* Extract data from the Widget of Text Icon */
        WTextEntry textIconName = (WTextEntry) page.findComponentById(TEXT_TASK_ICON);
        paramMap.put("applicationIcon", textIconName.getText()); //$NON-NLS-1$

        /* Extract data from the Widget of Text Show In Header Category */
        WTextEntry textShowInHeaderCategory = (WTextEntry) page.findComponentById(TEXT_TASK_HEADERCATEGORY);
        paramMap.put("showInHeaderCategory", textShowInHeaderCategory.getText()); //$NON-NLS-1$

        /* Extract data from the Widget of Show On Home Page Check Box */
        WCheckBox checkBoxShowOnHomePage = (WCheckBox) page.findComponentById(CHECKBOX_TASK_SHOWONHOMEPAGE);
        // Checkbox state is stored as the string "true" or "false", the same form the
        // getTaskShowOnHomePage default uses.
        paramMap.put("showOnHomepage", String.valueOf(checkBoxShowOnHomePage.isChecked())); //$NON-NLS-1$

        /* Extract data from the Widget of Start Task In New Window Check Box */
        WCheckBox checkBoxStartTaskInNewWindow = (WCheckBox) page.findComponentById(CHECKBOX_TASK_STARTTASKINNEWWINDOW);
        paramMap.put("startTaskInNewWindow", String.valueOf(checkBoxStartTaskInNewWindow.isChecked())); //$NON-NLS-1$

        /* Extract data from the Widget of Task Console */
        WComboBox comboBoxTaskConsole = (WComboBox) page.findComponentById(COMBO_TASK_CONSOLE);
        DisplayableValue comboSelectedValue = (DisplayableValue) comboBoxTaskConsole.getSelectedObject();
        // The combo entry must be a DisplayableValue that wraps a CustomTaskConsole, which is what
        // createConsoleTypeListModel adds.
        CustomTaskConsole customTaskConsole = (CustomTaskConsole) comboSelectedValue.getValue();
        customTask.setConsole(customTaskConsole);

        /* Put the list of parameters (key-value pair list) back into the task */
        customTask.setParameters(paramMap);

		return customTask;
	}

	public boolean isNewTask() {
		return isNewTask;
	}

	public String getTaskIdPrefix() {
		return TASK_PREFIX;
	}

	/**
	 * Reverses the prefixing done in getCustomTask. "CUSTOM_ABC" gives "ABC", an id without the
	 * prefix comes back whole, and a null id, as on a new task, gives "".
	 */
	public String getTaskIdentifier() {
		String customTaskId = customTask.getId();
        if (customTaskId != null) {

        	if (customTaskId.startsWith(TASK_PREFIX)) {
        		return customTaskId.substring(TASK_PREFIX.length());
        	} else {
        		return customTaskId;
        	}
        } else {
            return "";
        }
	}

	public String getTaskDescription() {
		Map<?, ?> paramMap = customTask.getParameters();
		// Gives null when the key is absent; the two checkbox getters below default to "false"
		// instead.
		return (String) paramMap.get("description"); //$NON-NLS-1$
	}

    public String getTaskURL() {
        Map<?, ?> paramMap = customTask.getParameters();
        return (String) paramMap.get("applicationURL"); //$NON-NLS-1$
    }

    public String getTaskIcon() {
        Map<?, ?> paramMap = customTask.getParameters();
        return (String) paramMap.get("applicationIcon"); //$NON-NLS-1$
    }

    public String getTaskShowInHeaderCategory() {
        Map<?, ?> paramMap = customTask.getParameters();
        return (String) paramMap.get("showInHeaderCategory"); //$NON-NLS-1$
    }

    public String getTaskShowOnHomePage() {
        Map<?, ?> paramMap = customTask.getParameters();
        String s = (String) paramMap.get("showOnHomepage"); //$NON-NLS-1$
        return s==null?"false":s; //$NON-NLS-1$
    }

    public String getTaskStartTaskInNewWindow() {
        Map<?, ?> paramMap = customTask.getParameters();
        String s = (String) paramMap.get("startTaskInNewWindow"); //$NON-NLS-1$
        return s==null?"false":s; //$NON-NLS-1$
    }

    public CustomTaskConsole getTaskConsole() {
        return customTask.getConsole();
    }

    public Map<String, String> getTaskParameters() {
    	return customTask.getParameters();
    }

    public List<CommandInfo> getCommandInfos() {
        return commandInfos;
    }

    public ColumnCustomizerInfo getCustomTaskParameterNameColumnCustomizer() {
        return customTaskParameterNameColumnCustomizer;
    }

    public String getHelpKey() {
        return HELP_KEY;
    }

    public String getPageName() {
        return PAGE_NAME;
    }

    public String getTableListenerId() {
        return null;
    }

    public String getTableModelId() {
        return ID_TABLE_MODEL;
    }

    public String getUrl() {
    	return URL;
    }

    /**
     * The list gets a single entry, the service center console with its label in the page locale.
     * The model is also stored in the session under COMBO_LIST_TASK_CONSOLE.
     */
    public void createConsoleTypeListModel() {
    	DisplayableValue[] serviceCenterConsoleArray;

    	consoleListModel = new DefaultExtendedListModel();

        CustomTaskConsoleTypes consoleTypes = modelFactory.createCustomTaskConsoleTypes();
        CustomTaskConsole serviceCenterConsole = (CustomTaskConsole) consoleTypes.getConsole(CustomTaskConsoleTypes.ConsoleType.SERVICE_CENTER);

        /* Add service center console to the drop-down list */
        serviceCenterConsoleArray = new DisplayableValue[] {
											                new DisplayableValue(serviceCenterConsole.getLabel(_locale), serviceCenterConsole)
										                    };
        consoleListModel.addElement(serviceCenterConsoleArray[0]);

        /* Save list model */
        _wrapper.setAttribute(COMBO_LIST_TASK_CONSOLE, consoleListModel);
	}

	/**
	 * Compares the task console id with each list entry and returns the first match. With a null
	 * console or no match it returns 0, the service center entry.
	 */
	public int getConsoleComboBoxIndex()
	{
        /* Retrieve the task console */
		CustomTaskConsole taskConsole = customTask.getConsole();

		if (taskConsole!=null) {

			/* Retrieve the console id */
	        String value = taskConsole.getId();

	        /* Search through the console list to find the entry matching the task console */
	        for (int index = 0; index<consoleListModel.getSize(); index++)
	    	{
				DisplayableValue dispValue = (DisplayableValue) consoleListModel.get(index);
				CustomTaskConsole tmpTaskConsole = (CustomTaskConsole) dispValue.getValue();
	            // Each console in the list needs a non-null id for this comparison.
	            if (tmpTaskConsole.getId().equals(value))
	            {
	                return index;
	            }
	        }
		}

		return 0;
    }

	/**
	 * Rebuilds the table from scratch on each call, one row per parameter whose name the task does
	 * not reserve. Map iteration order sets the row order.
	 */
	public void refreshParametersTableModel() {
		ItimExtendedTableModel model = (ItimExtendedTableModel) getTableModel();

        /* Clear the table */
		model.clear();

        /* Retrieve the list of parameters (key-value pair list) of the task */
		Map<String, String> paramMap = customTask.getParameters();

		/* Populate the rows of the table with a list of key-value pair */
		if ( paramMap!=null ) {

			Iterator<String> it = paramMap.keySet().iterator();
			while ( it.hasNext() ) {
				Object[] rowData;
				String paramNameKey = it.next();

				/* Exclude entries which are not user-defined parameters */
				if ( !customTask.isReservedParameterName(paramNameKey) ) {
					rowData = new Object[TABLE_COLUMN_KEYS.length];
					// The first column, SELECTABLE, is always true.
					rowData[0] = true;
					rowData[1] = paramNameKey;
					rowData[2] = paramMap.get(paramNameKey);
	
					// The parameter name also serves as the row key.
					model.addRow(rowData, paramNameKey);
				}
			}
		}

		/* Update the state of the Change Button and Delete Button based on the selected rows */
		if (listSelectionListener != null) {
			// Skipped only during the first fill if the listener is not yet assigned; in
			// createTableModel it is assigned before the fill.
			listSelectionListener.updateButtons(model, _wrapper);
		}
	}

    /**
     * Puts the view under ID so get() can find it, and puts the two field validators under their
     * keys.
     */
    public void set() {

        super.set();

        _wrapper.setAttribute(ID, this );
		_wrapper.setAttribute(VALIDATOR_REQUIRED, new ITIMRequiredValidator());
		_wrapper.setAttribute(VALIDATOR_REQUIRED_COMPLIANT, new CustomTaskFieldValidator());
    }

    /**
     * Removes only the three attributes that set() adds; the listeners and list model stored by
     * the constructor stay in the session.
     */
    public void unset() {
        _wrapper.removeAttribute(ID);
    	_wrapper.removeAttribute(VALIDATOR_REQUIRED);
    	_wrapper.removeAttribute(VALIDATOR_REQUIRED_COMPLIANT);
    }

    /**
     * Stores the listener in the session under listenerName and appends the command to
     * commandInfos, so commandInfos must already exist.
     */
    private CommandInfo addButton(String id, String labelKey, String listenerName, ITIMListener listener, int selectionMode) {
        _wrapper.setAttribute(listenerName, listener);
        CommandInfo info = new CommandInfo(id, labelKey, listenerName, listener, selectionMode);
        commandInfos.add(info);
        return info;
    }

    /*
     * Create the Hyperlink for the parameter name column
     */
    private void createParameterNameColumnCustomizer() {
        CreateOrChangeCustomTaskListener listener = new CreateOrChangeCustomTaskListener(manageCustomTasksListener, 5);
        HyperlinkTableCell linkCell = new HyperlinkTableCell(listener);
        // The link cell wraps a listener with number 5 and is kept under its cell scope id; that
        // listener is also stored under LISTENER_HYPERLINK_CHANGE.
        customTaskParameterNameColumnCustomizer = new ColumnCustomizerInfo(HYPERLINK_PARAM_ID, "2", linkCell, RendererInfo.class.getName(), HyperlinkTableCellRenderer.class.getName()); //$NON-NLS-1$
        _wrapper.setAttribute(customTaskParameterNameColumnCustomizer.getCellScopeId(), customTaskParameterNameColumnCustomizer.getLinkCell());
        _wrapper.setAttribute(LISTENER_HYPERLINK_CHANGE, ((HyperlinkTableCell)customTaskParameterNameColumnCustomizer.getLinkCell()).getListener());
    }

    /*
     * Build the parameter table model together with its command buttons
     */
    private void createTableModel() throws ITIMUIException {
        String[] columnNames = new String[TABLE_COLUMN_KEYS.length];
        for (int i = 0; i < columnNames.length; i++)
        {
            // Headers are translated once, in the page locale, when the model is built.
            columnNames[i] = NLSUtils.getText(_locale, TABLE_COLUMN_KEYS[i]);
        }

        /* Command buttons */
        commandInfos = new ArrayList<CommandInfo>(3);

        CreateOrChangeCustomTaskListener listenerBtnCreate = new CreateOrChangeCustomTaskListener(manageCustomTasksListener, 0);
        addButton(BUTTON_CREATE, "CREATE", LISTENER_BUTTON_CREATE, listenerBtnCreate, 0); //$NON-NLS-1$

        CreateOrChangeCustomTaskListener listenerBtnChange = new CreateOrChangeCustomTaskListener(manageCustomTasksListener, 1);
        CommandInfo change = addButton(BUTTON_CHANGE, "CHANGE", LISTENER_BUTTON_CHANGE, listenerBtnChange, 2); //$NON-NLS-1$

        CreateOrChangeCustomTaskListener listenerBtnDelete = new CreateOrChangeCustomTaskListener(manageCustomTasksListener, 2);
        CommandInfo delete = addButton(BUTTON_DELETE, "DELETE", LISTENER_BUTTON_DELETE, listenerBtnDelete, 1); //$NON-NLS-1$

        /* Create the table model */
        ItimExtendedTableModel model = new ItimExtendedTableModel(columnNames, 0);
        model.setSelectionMode(2);

        /* Listener on a row list to enable/disable the Change button and Delete button */
        listSelectionListener= new CustomTaskParametersListSelectionListener(PAGE_NAME, commandInfos, change, delete);

        /* Add listener to the table model */
        model.addListSelectionListener(listSelectionListener);

        /* Add the table model */
        setTableModel(model);

        /* Set content for table model */
        refreshParametersTableModel();
    }

}
