/*
 * Shows a table of operations at system, entity type or entity level, with Add, Change, Delete and
 * Refresh buttons. The constructor collects listeners, the table model and a hyperlink cell in a
 * map keyed by suffixed IDs, then loads the system-level operations. set() copies every map entry
 * into the session along with the view itself under ID, and unSet() removes the same keys. Each
 * reload clears the table, asks the EntityManager for the chosen level's operations and resets the
 * buttons if the page is already in the session.
 */
package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.EntityManager;
import com.ibm.itim.ui.api.Operation;
import com.ibm.itim.ui.common.ColumnCustomizerInfo;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.system.ManageOperationsButtonListener;
import com.ibm.itim.ui.listener.system.ManageOperationsFilterListener;
import com.ibm.itim.ui.listener.system.ManageOperationsTableSelectionListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

/**
 * The ManageOperationsView class shows the operations defined at system, entity type or entity level
 */
public class ManageOperationsView extends EntityFilterView {

	public static final String ID = "define_operations_view_id";
	public static final String PAGE_NAME = "pagename_define_operations";
	public static final String URL = "/jsp/system/manage_operations.jsp";
	
	/**
	 * Appended to each component and session key below so that every key carries this view's ID.
	 */
	public static final String SUFFIX = "[define_operations_view_id]";
	
	public static final String HYPERLINK_OPERATION = "hyperlink_operation" + SUFFIX;
	public static final String TABLE_MODEL_OPERATIONS = "tablemodel_operations" + SUFFIX;
	public static final String BUTTON_ADD = "button_add" + SUFFIX;
	public static final String BUTTON_CHANGE = "button_change" + SUFFIX;
	public static final String BUTTON_DELETE = "button_delete" + SUFFIX;
	public static final String BUTTON_REFRESH = "button_refresh" + SUFFIX;
	public static final String BUTTON_CLOSE = "button_close" + SUFFIX;
	
	public static final String ID_OPERATIONS_TABLE = "id_operations_table" + SUFFIX;
	
	public static final String LINK_CHANGE = "link_change" + SUFFIX;
	
	public static final String LISTENER_ADD = "listener_add" + SUFFIX;
	public static final String LISTENER_CHANGE = "listener_change" + SUFFIX;
	public static final String LISTENER_DELETE = "listener_delete" + SUFFIX;
	public static final String LISTENER_REFRESH = "listener_refresh" + SUFFIX;
	public static final String LISTENER_CLOSE = "listener_close" + SUFFIX;
	public static final String LISTENER_HYPERLINK = "listener_hyperlink_define_operation" + SUFFIX;
	public static final String LISTENER_OPERATIONS_FILTER_CHANGE= "listener_filter_operation_change" + SUFFIX;

	public static final String LISTENER_BUTTON = "listener_button" + SUFFIX;

	public static final String ENABLED_COLUMN = "enabled.column";
	
	public static final String MESSAGE_BOX = "message.box" + SUFFIX;

	
	private ItimExtendedTableModel operationsTableModel = null;
	protected List operationCustomizerInfos = new ArrayList();
	
	private List<CommandInfo> commandInfoList = new ArrayList<CommandInfo>();
	/**
	 * Maps session attribute IDs to the objects stored under them; set() and unSet() both walk
	 * this map, so an entry added here is published and later removed with the view.
	 */
	protected Map<String,Object> sessionObjects = new HashMap<String,Object>();
	protected ManageOperationsFilterListener filterListener = new ManageOperationsFilterListener(this);
	protected ManageOperationsButtonListener buttonListener = new ManageOperationsButtonListener(_wrapper,_locale);
	protected AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();

	private static Logger log = Logger.getLogger(ManageOperationsView.class.getPackage().getName());
	
	private static String OPERATION_LEVEL_COLUMN="OPERATION_LEVEL_COLUMN";
	
	/**
	 * createOperationsTableModel must run before setOperations, because setOperations fills the
	 * model that it creates; loading level 0 shows the global operations first.
	 */
	public ManageOperationsView(SessionWrapper wrapper, Locale locale) throws ITIMUIException {
		super(wrapper, locale);
		setInstructionKey("MANAGE_OPERATION");
		sessionObjects.put(LISTENER_CLOSE,new TaskCloseListener());
		createOperationsTableModel();
		setOperations(0,null,null);
		sessionObjects.put(LISTENER_OPERATIONS_FILTER_CHANGE,filterListener);
		sessionObjects.put(LISTENER_BUTTON,buttonListener);
	}
	
	/**
	 * Registers the four buttons, builds a four-column model with zero rows, and makes the
	 * operation-name column render as a hyperlink that also has its own button listener.
	 */
	private void createOperationsTableModel() throws ITIMUIException{
		// last argument is the selection mode the button requires
		addButton(BUTTON_ADD, "ADD_DOTTED", LISTENER_ADD,new ManageOperationsButtonListener(_wrapper,_locale),0);
		addButton(BUTTON_CHANGE, "CHANGE", LISTENER_CHANGE,new ManageOperationsButtonListener(_wrapper,_locale),2);
		addButton(BUTTON_DELETE, "DELETE", LISTENER_DELETE,new ManageOperationsButtonListener(_wrapper,_locale),1);
		addButton(BUTTON_REFRESH, "REFRESH", LISTENER_REFRESH,new ManageOperationsButtonListener(_wrapper,_locale),0);
		// The first column is the rows' selection; setOperations fills it with Boolean.TRUE on every
		// row.
		Object[] columnNames = { 
			NLSUtils.getText(_locale, "SELECTABLE"),
			NLSUtils.getText(_locale, "OPERATION"),
			NLSUtils.getText(_locale, "TYPE"),
			NLSUtils.getText(_locale, OPERATION_LEVEL_COLUMN)
		};
		operationsTableModel = new ItimExtendedTableModel(columnNames, 0);
		// The selection listener receives the same commandInfoList that addButton fills, so it
		// sees every button registered above.
		operationsTableModel.addListSelectionListener(new ManageOperationsTableSelectionListener(PAGE_NAME, commandInfoList));
		
		// Customization
		HyperlinkTableCell linkCell = new HyperlinkTableCell(new ManageOperationsButtonListener(_wrapper,_locale));
		linkCell.setName(LINK_CHANGE);
		// The hyperlink cell is put into sessionObjects under its cell scope ID so that set()
		// publishes it with the other objects.
		ColumnCustomizerInfo operationColumnCustomizer = new ColumnCustomizerInfo(
			HYPERLINK_OPERATION, // operation column name
			"2", // 2nd column 
			linkCell,
			"280"); // hardcoded
		operationCustomizerInfos.add(operationColumnCustomizer);
		sessionObjects.put(operationColumnCustomizer.getCellScopeId(),linkCell);
		
		// End of customization
		
		sessionObjects.put(TABLE_MODEL_OPERATIONS,operationsTableModel);
	}
	
	public List getOperationCustomizerInfos() {
		return operationCustomizerInfos;
	}
	
	public static String getOperationsTableId(){
		return ID_OPERATIONS_TABLE;
	}
	
	public static String getOperationsTableModelId(){
		return TABLE_MODEL_OPERATIONS;
	}
	
	public ItimExtendedTableModel getOperationsTableModel() {
		return operationsTableModel;
	}
	
	/**
	 * Stores the listener under id for the session and records the button; the last CommandInfo
	 * flag is true only for BUTTON_REFRESH, so addButton(BUTTON_CHANGE, ..., 2) records false.
	 */
	private void addButton(String buttonName, String buttonLabelKey, String id, ITIMListener listener, int selectionMode) {
		sessionObjects.put(id,listener);
		commandInfoList.add(new CommandInfo(buttonName, buttonLabelKey, id, listener, selectionMode, BUTTON_REFRESH.equals(buttonName) ? true : false));		
	}
	
	/**
	 * Reloads the table using the level, entity type and entity currently selected in the filter.
	 */
	public void refresh() throws ITIMUIException{
		setOperations(getSelectedLevel(),getSelectedEntityType(),getSelectedEntity());
	}
	
	/**
	 * Does nothing until the page is stored under PAGE_NAME; Add follows isSelectedEntityValid,
	 * while Change and Delete start disabled because a reload clears the row selection.
	 */
	public void resetButtons(){
		AWPage page = (AWPage)_wrapper.getAttribute(getPageName());
		if (page != null){
			WButton buttonAdd = (WButton)page.findComponentById(BUTTON_ADD);
			buttonAdd.setEnabled(isSelectedEntityValid());
			
			WButton buttonChange = (WButton)page.findComponentById(BUTTON_CHANGE);
			buttonChange.setEnabled(false);
			
			WButton buttonDelete = (WButton)page.findComponentById(BUTTON_DELETE);
			buttonDelete.setEnabled(false);
		}
	}

	public String getPageName(){
		return PAGE_NAME;
	}
	
	public String getUrl(){
		return URL;
	}

	public String getTitle() {
		return NLSUtils.getArrowed(_locale, 
										NLSUtils.getPortfolio(_locale, "CONFIGURE_SYSTEM"), 
										NLSUtils.getTitle(_locale,"MANAGE_OPERATIONS"));
	}
	
	public List getCommandInfoList(){
		return commandInfoList;
	}
	
	/**
	 * Returns the view that set() stored under ID, or null if none is stored.
	 */
	public static ManageOperationsView get(SessionWrapper wrapper){
		return (ManageOperationsView)wrapper.getAttribute(ID);
	}
	
	/**
	 * Clears the selection and rows before loading, so an unmatched level leaves an empty table.
	 * Level 0 loads global operations, 1 loads those of category entityType, and 2 loads the
	 * operations of entity only when it is neither null nor empty; level 2 with entity "" yields
	 * no rows.
	 */
	public void setOperations(int level, String entityType, String entity) throws ITIMUIException{
		resetButtons();
		ItimExtendedTableModel operationsTableModel = getOperationsTableModel();
		operationsTableModel.clearSelection(null);
        operationsTableModel.clear();
        EntityManager manager = factory.getEntityManager(_wrapper.getSession());
        switch(level){
			case 0:{ // system level
				setOperations(manager.getGlobalOperations());
				break;
			}
			case 1:{ // entity type level
				setOperations(manager.getOperationsByCategory(entityType));
				break;
			}
			case 2:{ // entity level
				if (entity!=null && !entity.equals(""))
					setOperations(manager.getEntityLevelOperations(entity));
				break;
			}
		}
	}
	
	public static String getOperationsFilterListnerID(){
		return LISTENER_OPERATIONS_FILTER_CHANGE;
	}
	
	/**
	 * Adds one row per operation in iteration order, with the Operation itself attached as the row
	 * object.
	 */
	private void setOperations(Collection operations) {
		Iterator opItr = operations.iterator();
		while (opItr.hasNext()){
			Operation operation = (Operation) opItr.next();
			
			// Get the type string, and convert it to a human readeable string
			String type = operation.isSystem() ? 
					NLSUtils.getText(_locale, "SYSTEM_DEFINED_OPERATION") : 
				    NLSUtils.getText(_locale, "USER_DEFINED_OPERATION");
			// Get the level string, and convert it to a human readable string
			String level = NLSUtils.getText(_locale, operation.getLevel());

			// The first column is always TRUE; only the name value is built with true as its last
			// argument, and the type and level texts are looked up in the locale, the level using
			// the operation's level string as the key.
			operationsTableModel.addRow(new Object[]{Boolean.TRUE,	
					new DisplayableValue(operation.getName(), operation.getName(),true),
					new DisplayableValue(type, type,false),
					new DisplayableValue(level, level,false)
			}, operation);			
		}
	}

	/**
	 * Runs the superclass set first, then publishes each session object and the view, so get() can
	 * find the view afterwards.
	 */
	public void set() {
		super.set();
		for(Iterator it = sessionObjects.keySet().iterator(); it.hasNext(); ) {
			String id = (String) it.next();
			_wrapper.setAttribute(id, sessionObjects.get(id));
		}
		_wrapper.setAttribute(ID, this);
	}
	
	/**
	 * Removes exactly the keys that set() added, including ID, after the superclass unSet.
	 */
	public void unSet() {
		super.unSet();
		for(Iterator it = sessionObjects.keySet().iterator(); it.hasNext(); ) {
			String id = (String) it.next();
			_wrapper.removeAttribute(id);
		}
		_wrapper.removeAttribute(ID);
	}
}
