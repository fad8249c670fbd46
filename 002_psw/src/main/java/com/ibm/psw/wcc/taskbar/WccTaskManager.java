package com.ibm.psw.wcc.taskbar;

import com.ibm.psw.reuse.gen.RuSeqNumber;
import com.ibm.psw.reuse.ras.RuRasUtil;
import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.uil.ras.IUilServiceabilitySet;
import com.ibm.psw.wcc.common.WccServiceabilityHelper;
import com.ibm.psw.wcc.renderers.taskbar.html.HTMLTMImageCellRenderer;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.components.toolbar.WToolbar;
import com.ibm.psw.wcl.components.toolbar.WToolbarLayout;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.cell.DefaultCell;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.layout.WBoxLayout;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 *   Taskbar management component that uses a WccTaskbar object to 
 *   manage all tasks via a WTable.
 *   A WccTaskManager renders as a table listing all the WccTaskbarButtons
 *   on a given WccTaskbar object, except those that are excluded.
 *   <br><br>
 *      Use this component in conjunction with WccTaskbar.
 *
 *
 * @see WccTaskbar
 * @see WccTaskbarButton
 */
public class WccTaskManager extends WContainer implements IUilServiceabilitySet {

    private WccServiceabilityHelper serviceHelper_ = null;
    private IUilServiceability      serviceObj_ = null;
	/**
	 * Creates a WccTaskManager that shows the name column.
	 */
	public WccTaskManager() {
		this(Id.NONE);
	}
	/**
	 * Creates a WccTaskManager that shows the name column.
	 *
	 * @param id WccTaskManager Id
	 */
	public WccTaskManager(Id id) {
		super(id);
		
		init();
	}
	/**
	 * Creates a WccTaskManager that shows the name column.
	 *
	 * @param tb WccTaskbar to be associated with this WccTaskManager
	 */
	public WccTaskManager(WccTaskbar tb) {
		this(Id.NONE, tb);
	}
	/**
	 * Creates a WccTaskManager that shows the name column.
	 *
	 * @param id the WccTaskManager Id
	 * @param tb WccTaskbar to be associated with this WccTaskManager
	 */
	public WccTaskManager(Id id, WccTaskbar tb) {
		super(id);
		
		init();
		setTaskbar(tb);
	}
	/**
	 * Creates a WccTaskManager that shows the given columns.
	 *
	 * @param tb WccTaskbar to be associated with this WccTaskManager
	 * @param colTypes Array of int constants specifying which columns to support.
	 * @param callback ICommandListener to be notified if a button is pressed.
	 * @see #ALL_TASKS_COLUMN_NAME
	 * @see #ALL_TASKS_COLUMN_ICON
	 */
	public WccTaskManager(WccTaskbar tb, int [] colTypes, ICommandListener callback) {
		this(Id.NONE, tb, colTypes, callback);
	}
	/**
	 * Creates a WccTaskManager that shows the given columns.
	 *
	 * @param id the WccTaskManager Id
	 * @param tb WccTaskbar to be associated with this WccTaskManager
	 * @param colTypes Array of int constants specifying which columns to support.
	 * @param callback ICommandListener to be notified if a button is pressed.
	 * @see #ALL_TASKS_COLUMN_NAME
	 * @see #ALL_TASKS_COLUMN_ICON
	 */
	public WccTaskManager(Id id, WccTaskbar tb, int [] colTypes, ICommandListener callback) {
		super(id);
		
		// init must run first: it sets the default columns that are replaced next, and creates
		// cmdListeners_, which addCommandListener needs. colTypes must not be null.
		init();
		// Cloned, so later changes to the caller's array do not affect this manager.
		columnTypes_ = colTypes.clone();
		// A null callback is ignored.
		addCommandListener(callback);
		setTaskbar(tb);
	}
	/**
	 * init() : Default initialization method.
	 */
	private void init() {
		columnTypes_ = new int[1];
		columnTypes_[0] = ALL_TASKS_COLUMN_NAME;
		
		cmdListeners_ = new Vector();
	}
	/**
	 * setTaskbar : sets the WccTaskbar associated with this WccTaskManager and 
	 *				rebuilds this WccTaskManager to correspond to the new WccTaskbar.
	 *
	 * @param tb WccTaskbar to be associated with this WccTaskManager.
	 * @see #getTaskbar
	 */
	public void setTaskbar(WccTaskbar tb) {
		// If we already have a taskbar, remove change listener
		if(taskbar_ != null && changeListener_ != null) 
			taskbar_.removePropertyChangeListener(changeListener_);
		taskbar_ = tb;
		// Create a change listener, if not already done...
		if(changeListener_ == null)
			changeListener_ = new ETaskbarChangeListener();
		// tb must not be null. The same listener object is reused, detached from the previous
		// taskbar before it is attached to the new one.
		taskbar_.addPropertyChangeListener(changeListener_);
		
		rebuild(getColumnTypes(), null);
	}
	/**
	 * getTaskbar : Returns the WccTaskbar associated with this WccTaskManager.
	 *
	 * @return the WccTaskbar associated with this WccTaskManager
	 * @see #setTaskbar
	 */
	public WccTaskbar getTaskbar() {
		return taskbar_;
	}
	/**
	 * setColumnTypes : Sets the columns this WccTaskManager should support.  Columns are 
	 *					specified by int constants declared in WccTaskManager.
	 *
	 * @param colTypes Array of int constants specifying which columns to support
	 * @see #getColumnTypes
	 * @see #ALL_TASKS_COLUMN_NAME
	 * @see #ALL_TASKS_COLUMN_ICON
	 */
	public void setColumnTypes(int [] colTypes) {
		// Cloned, so later changes to the caller's array do not affect the columns until
		// setColumnTypes is called again.
		columnTypes_ = colTypes.clone();
		rebuild(getColumnTypes(), null);
	}
	/**
	 * getColumnTypes : returns an array of integer constants specifying what 
	 *				    columns this WccTaskManager supports.
	 *
	 * @return an array of integer constants specifying what 
	 *				    columns this WccTaskManager supports
	 * @see #setColumnTypes
	 * @see #ALL_TASKS_COLUMN_NAME
	 * @see #ALL_TASKS_COLUMN_ICON
	 */
	public int [] getColumnTypes() {
		return columnTypes_;
	}
	/**
	 * destroy : Override of WContainer#destroy() to clean up the object.
	 */
	public void destroy() {
		if(taskbar_ != null && changeListener_ != null)
			taskbar_.removePropertyChangeListener(changeListener_);
		// destroyNonTable still needs callback_ to unhook it from the buttons, so callback_ is
		// cleared only after that call.
		if(changeListener_ != null) changeListener_ = null;
		removeAll();
		destroyNonTable();
		if(table_ != null){
			table_.destroy();
			table_ = null;
		}
		excludedButtons_ = null;
		if(cmdListeners_ != null){
			cmdListeners_.removeAllElements();
			cmdListeners_ = null;
		}
		super.destroy();
		taskbar_ = null;
		callback_ = null;
		currentLocale_ = null;
		columnTypes_ = null;
	}
	/**
	 * destroyNonTable : Cleanup objects that are not the table or the table's internal structures
	 */
	private void destroyNonTable(){
		if(buttonLayout_ != null){
			// Each container is emptied before it is destroyed.
			buttonLayout_.removeAll();
			buttonLayout_.destroy();
			buttonLayout_ =  null;
		}
		if(toolbar_ != null){
			toolbar_.removeAll();
			toolbar_.destroy();
			toolbar_ = null;
		}
		if(switchTaskButton_ != null){
			if(callback_ != null) switchTaskButton_.removeCommandListener(callback_);
			switchTaskButton_.destroy();
			switchTaskButton_ = null;
		}
		if(endTaskButton_ != null){
			if(callback_ != null) endTaskButton_.removeCommandListener(callback_);
			endTaskButton_.destroy();
			endTaskButton_ = null;
		}
	}
	/**
	 * setButtonsShown : Sets whether or not the WccTaskManager should render the 
	 *					 end task and switch task buttons above the table.
	 *
	 * @param show true to show buttons, false to not show buttons
	 * @see #getButtonsShown
	 */
	public void setButtonsShown(boolean show) {
		buttonsShown_ = show;
		rebuild(getColumnTypes(), null);
	}
	/**
	 * getButtonsShown : returns whether or not this WccTaskManager is set to 
	 *					 show the buttons that support task management.
	 *
	 * @return true if this WccTaskManager is showing the buttons that support task management, 
	 *				false otherwise
	 * @see #setButtonsShown
	 */
	public boolean getButtonsShown() {
		return buttonsShown_;
	}
	/**
	 * setExcludedButtons : Sets the WccTaskbarButtons to exclude from the UI of this WccTaskManager.
	 *
	 * @param buttons Array of WccTaskbarButton objects to exclude from the UI.
	 * @see #getExcludedButtons
	 */
	public void setExcludedButtons(WccTaskbarButton [] buttons) {
		// The array is stored as given, not copied, and matched by identity in isExcluded.
		excludedButtons_ = buttons;
		rebuild(getColumnTypes(), null);
	}
	/**
	 * getExcludedButtons : returns array of WccTaskbarButtons to exclude from the UI of this WccTaskManager.
	 *
	 * @return array of WccTaskbarButtons to exclude from the UI of this WccTaskManager.
	 * @see #setExcludedButtons
	 */
	public WccTaskbarButton [] getExcludedButtons() {
		return excludedButtons_;
	}
	/**
	 * addCommandListener : Adds a command listener to be notified if the 
	 *						switch or end task buttons are pressed.
	 *
	 * @param cmdListener the command listener to add
	 * @see #removeCommandListener
	 */
	public void addCommandListener(ICommandListener cmdListener)
    {  if(cmdListener!=null){
       cmdListeners_.add(cmdListener);
	}
    }
	/**
	 * removeCommandListener : Removes a command listener previously 
	 *						   registered to be notified if the switch 
	 *						   or end task buttons are pressed.
	 *
	 * @param cmdListener the command listener to remove
	 * @see #addCommandListener
	 */
    public void removeCommandListener(ICommandListener cmdListener)
    {  if(cmdListeners_!=null){
       cmdListeners_.remove(cmdListener);}
    }
	/**
	 * rebuild() : Rebuilds the WccTaskManager, without destroying 
	 *			   the internal table structures.
	 * @param colTypes Array of int constants specifying which columns to support.
	 * @param rc the rendering context used to pick the locale, may be null
	 * @see #ALL_TASKS_COLUMN_NAME
	 * @see #ALL_TASKS_COLUMN_ICON
	 */
	private void rebuild(int [] colTypes, RenderingContext rc) {
		// Without a taskbar nothing is built, so the setters before setTaskbar only record their
		// values.
		if(taskbar_ == null) return;
		// The table is removed and added again at the end, so it is always this container's only
		// direct child.
		removeAll();
        setComponentOrientation(taskbar_.getComponentOrientation());
		// Without a rendering context, currentLocale_ is kept only when it is already set and the
		// taskbar returns the default Locale object itself; otherwise the taskbar's locale
		// replaces it.
		if(rc == null){
		    Locale l = taskbar_.getLocaleToUse(rc);
            if((currentLocale_ == null) || (l != Locale.getDefault())){
                currentLocale_ = l;
            }
        }else{
            currentLocale_ = taskbar_.getLocaleToUse(rc);
        }
		ResourceBundle rbtaskbar = ResourceBundle.getBundle("com.ibm.psw.wcc.nls.WccTaskbarResources", currentLocale_);
		WTable table = getTable(colTypes, rbtaskbar);
		if(!getButtonsShown()) {
			// Remove toolbar if it is there...
			if(toolbar_ != null) {
				table.getToolbarLayout().remove(toolbar_);
				destroyNonTable();
			}
		}
		else {
			// The toolbar and its buttons are built each time they are shown; later rebuilds only refresh the
			// labels and orientation, so a locale change relabels the existing buttons.
			if(toolbar_ == null) {
				if(callback_ == null)
					callback_ = new ETasksCallback();
				WToolbarLayout tbl = table.getToolbarLayout();
				tbl.setBuildDirection("up");
				toolbar_ = new WToolbar();
				toolbar_.setGap(5);
				tbl.addToolbar(toolbar_);
				endTaskButton_ = getButton(endTaskButton_, END_TASK_COMMAND, rbtaskbar, "ENDTASK", callback_);
				toolbar_.add(endTaskButton_);
				switchTaskButton_ = getButton(switchTaskButton_, SWITCH_TASK_COMMAND, rbtaskbar, "SWITCHTASK", callback_);
				toolbar_.add(switchTaskButton_);
			// Else refresh button states
			}else{
			    getButton(endTaskButton_, END_TASK_COMMAND, rbtaskbar, "ENDTASK", callback_);
		        getButton(switchTaskButton_, SWITCH_TASK_COMMAND, rbtaskbar, "SWITCHTASK", callback_);
			}
		}
		add(table);
	}
    public IOutput getOutput(RenderingContext rc) throws RendererException{
        // Rebuild when the locale changed, keeping the current selection
        if((currentLocale_ == null ) || !currentLocale_.equals(taskbar_.getLocaleToUse(rc))){
            // getTable resets the selection to the taskbar's selected button, so the manager's own
            // selection is saved here and applied again after the rebuild.
            WccTaskbarButton button = getSelectedButton();
            rebuild(getColumnTypes(), rc);
            if(button != null)
                setSelectedButton(button);
        }
        return super.getOutput(rc);
    }
	/**
	 * getButton : Retrieves/creates a task management button and refreshes its name, label and orientation.
	 *
	 * @param b existing button, may be null
	 * @param name name of the button
	 * @param rbtaskbar the ResourceBundle to look for the label name.
	 * @param triggerName the key to obtain the button's label from the resource bundle.
	 * @param callback the ICommandListener used for tracking button commands.
	 * @return the button
	 */
	private WButton getButton(WButton b, String name, ResourceBundle rbtaskbar, String triggerName, ETasksCallback callback) {
		WButton button = b;
		// The callback is registered only on a new button, so refreshing an existing button never
		// adds it twice.
		if(button == null) {
			button = new WButton();
			button.addCommandListener(callback);
		}
		// Set name of button
		button.setName(name);
		// ResourceBundle.getString throws MissingResourceException when the key is absent from the
		// bundle.
		String label = rbtaskbar.getString(triggerName);
		button.setText(label);			
		button.setComponentOrientation(taskbar_.getComponentOrientation());
		return button;
	}

	/**
	 * getTable : Retrieves or generates the table used to support this WccTaskManager function.
	 *
	 * @param columnTypes the column types this table should show
	 * @param rbtaskbar the ResourceBundle
	 * @return the table needed to show WccTaskbar objects
	 * @see #setColumnTypes
	 * @see #ALL_TASKS_COLUMN_NAME
	 * @see #ALL_TASKS_COLUMN_ICON
	 */
	private WTable getTable(int [] columnTypes, ResourceBundle rbtaskbar) {
		// A null or empty column array leaves table_ and its model as they are.
		if(columnTypes != null && columnTypes.length > 0) {
			DefaultExtendedTableModel tm = getTableModel(columnTypes, rbtaskbar);
			// The WTable is created once and later gets only a new model, keeping its internal
			// structures across rebuilds.
			if(table_ == null) 
				table_ = new WTable(tm, null, 8);
			else 
				table_.setModel(tm);
				
			table_.setToolbarVisible(false);
			// Hide the WccTaskbarButton column
			table_.setColumnVisible(1, false);
			// Set selection mode to single
			table_.setSelectionMode(0);
			table_.setComponentOrientation(taskbar_.getComponentOrientation());
			try {
				table_.setClassRenderer(HTMLTMImageCellRenderer.class, HTMLTMImageCellRenderer.class, new DefaultCell(), RendererInfo.HTML_ALL);
			}
			catch(RendererException e) {
				// A failed renderer registration is only printed; the table is still returned and
				// used.
				e.printStackTrace();
			}
			setSelectedButton(taskbar_.getSelectedButton());
		}
		return table_;	
	}		
	/**
	 * setSelectedButton : Sets the selected WccTaskbarButton.
	 *
	 * @param b The WccTaskbarButton to show as selected in this WccTaskManager, 
	 *			null to de-select any previously selected buttons
	 * @see #getSelectedButton
	 */
	public void setSelectedButton(WccTaskbarButton b) {
		if(table_ == null) return;
		// Null or excluded buttons clear the selection; a button that is not in the model leaves
		// the current selection unchanged.
		if(b != null && !isExcluded(b)) {
			DefaultExtendedTableModel tm = (DefaultExtendedTableModel)table_.getModel();
			int numRows = tm.getRowCount();
			for(int i = 0; i < numRows; i++) {
				WccTaskbarButton button = (WccTaskbarButton)tm.getValueAt(i, 0);
				// Identity comparison against the button stored in column 0.
				if(button == b ) {
					table_.setRowSelectionInterval(i,i);
				}
			}
		}		
		else {
			table_.clearSelection();
		}
	}
	/**
	 * isExcluded : Returns true if this WccTaskbarButton is supposed to be 
	 *				hidden from UI view of this WccTaskManager
	 *
	 * @param b WccTaskbarButton to find
	 * @return true if this WccTaskbarButton is supposed to be hidden from UI view of this 
	 *				WccTaskManager, false otherwise.
	 */
	private boolean isExcluded(WccTaskbarButton b) {
		boolean ret = false;
		if(excludedButtons_ != null) {
			int length = excludedButtons_.length;
			int i = 0;
			while(i < length && !ret) {
				// Matches by identity, not equals(), and stops at the first match.
				ret = (excludedButtons_[i] == b);
				i++;
			}
		}
		return ret;
	}
	/**
	 * getNumExcludedButtons() : Returns number of WccTaskbarButtons that are supposed 
	 *							 to be hidden from the UI view of this WccTaskManager.
	 *
	 * @return number of WccTaskbarButtons that are supposed 
	 *		   to be hidden from the UI view of this WccTaskManager.
	 */
	private int getNumExcludedButtons() {
		int excludedCount = 0;
		if(excludedButtons_ != null) {
			// Counts only taskbar buttons that are excluded, so entries in excludedButtons_ that
			// are not on the taskbar do not shrink the row count.
			int length = taskbar_.getTaskbarButtonCount();
			int i = 0;
			while(i < length) {
				if(isExcluded(taskbar_.getTaskbarButton(i)))
					excludedCount++;
				i++;
			}
		}
		return excludedCount;
	}
	/**
	 * getTableModel() : gets the table model to display the specified columns of the WccTaskbar.
	 * @param columnTypes the column types this table should contain.
	 * @param rbtaskbar resource bundle
	 * @return the table model, or null if there is no taskbar
	 */
	private DefaultExtendedTableModel getTableModel(int [] columnTypes, ResourceBundle rbtaskbar) {
		if(taskbar_ == null) return null;
		// Add the button column type, which is not part of the array parameter:
		int [] types = new int[columnTypes.length+1];
		// Column 0 always holds the WccTaskbarButton itself, ahead of the caller's columns;
		// setSelectedButton and getSelectedButton read the button back from column 0, so this slot
		// must stay first.
		types[0] = ALL_TASKS_BUTTON_COLUMN;
		for(int i = 0; i < columnTypes.length; i++)
			types[i+1] = columnTypes[i];
		
		int numColumns = types.length;
		// One row per non-excluded button, e.g. 5 taskbar buttons with 2 of them excluded gives 3
		// rows.
		int numRows = taskbar_.getTaskbarButtonCount() - getNumExcludedButtons();
		String [] colNames = new String[numColumns];
		Object [][] tableCells = new Object[numRows][numColumns];
		
		for(int i=0;i<numColumns;i++) {
			// Get type of this column
			int type = types[i];
			String colName = getColumnHeadingForType(type, rbtaskbar);
			colNames[i] = colName;
		}
		// Locate all TaskbarButtons that are not excluded
		int count = 0;
		for(int i=0;i<numRows;i++) {
			// count walks the taskbar buttons independently of the row index i, so each row takes
			// the next button that is not excluded.
			WccTaskbarButton tb = taskbar_.getTaskbarButton(count++);
			// Skips excluded buttons, stopping at the end of the taskbar so getTaskbarButton is
			// never asked for an index past the count.
			while(isExcluded(tb) && count < taskbar_.getTaskbarButtonCount())
				tb = taskbar_.getTaskbarButton(count++);
			// If we ran out of buttons and got an excluded one, skip it
			if(!isExcluded(tb)) {
				for(int j=0;j<numColumns;j++) 
					tableCells[i][j] = getTableData(tb, types[j]);
			}
		}
		return new DefaultExtendedTableModel(tableCells, colNames);
	}
	/**
	 * getTableData : gets the table cell data for the specific button and column type.
	 *
	 * @param tb the WccTaskbarButton
	 * @param type the column type
	 * @return the Object to show in the column type and taskbar button
	 */
	private Object getTableData(WccTaskbarButton tb, int type ) {
		Object o = null;
		switch(type) {
			// An unknown column type leaves the cell null.
			case ALL_TASKS_COLUMN_NAME: 
				o = tb.getText();
				break;
			case ALL_TASKS_COLUMN_ICON:
                o = new HTMLTMImageCellRenderer(tb);
				break;
			case ALL_TASKS_BUTTON_COLUMN:
				o = tb;
		}
		return o;
	}
	/**
	 * getColumnHeadingForType : gets the heading to use for the specified 
	 *							 column type.
	 *
	 * @param type the column type to get the heading for
     * @param rbtaskbar the ResourceBundle
     * @return the text label the column will use as a heading
	 */
	 private String getColumnHeadingForType(int type, ResourceBundle rbtaskbar) {
		String name = "";
		switch(type) {
			case ALL_TASKS_BUTTON_COLUMN: 
				// The hidden button column gets a single space as its heading.
				name = " "; //nls
				break;
			case ALL_TASKS_COLUMN_NAME: 
				String key = "COL_LABEL_NAME";
				name = rbtaskbar.getString(key);
				break;
			case ALL_TASKS_COLUMN_ICON: 
				key = "COL_LABEL_ICON";
				name = rbtaskbar.getString(key);
				break;
			default:
				// Unknown column types get this fixed heading rather than a bundle lookup.
				name = "unknown-type"; //nls
			}
		return name;
	 }
	
	/**
	 * getSelectedButton : gets the selected WccTaskbarButton 
	 *						in this WccTaskManager.
	 *
	 * @return the selected WccTaskbarButton in this WccTaskManager.
	 * @see #setSelectedButton
	 */
	public WccTaskbarButton getSelectedButton() {
		if(table_ == null) return null;
		
		WccTaskbarButton ret = null;
		int selRow = table_.getSelectedRow();
		// getSelectedRow returns -1 when no row is selected.
		if(selRow > -1) {
			DefaultExtendedTableModel tm = (DefaultExtendedTableModel)table_.getModel();
			WccTaskbarButton button = (WccTaskbarButton)tm.getValueAt(selRow, 0);
			ret = button;
		}
		return ret;
	}
	
    public void setServiceability(IUilServiceability rasObj){
        // first, cleanup old one, if any...
        getServiceabilityHelper().removeServiceability(serviceObj_);
        serviceObj_ = rasObj;
        getServiceabilityHelper().addServiceability(serviceObj_);
    }

    public WccServiceabilityHelper getServiceabilityHelper() {
        if(serviceHelper_ == null) {
            serviceHelper_ = new WccServiceabilityHelper();
            // The hash code plus a sequence tag keeps instance IDs apart when hash codes repeat.
            serviceHelper_.setInstanceID("WccTaskManager@" + this.hashCode() + RuSeqNumber.nextTag());
            serviceHelper_.instanceIDEnabled(true);
        }
        return serviceHelper_;
    }


	/**
	 * ETaskbarChangeListener is the PropertyChangeListener used by the WccTaskManager
	 * to track changes to the taskbar_ and update this WccTaskManager to 
	 * reflect those changes.
	 */
	private class ETaskbarChangeListener implements PropertyChangeListener, Serializable {
		/**
		 * propertyChange() : Updates the UI to reflect departures and additions of 
		 *					  taskbar buttons, and to mark or unmark the specified 
		 *					  WccTaskbarbutton as being selected by the taskbar component.
		 */
		public void propertyChange(PropertyChangeEvent evt) {
			// The property names are literal strings and must match exactly what the taskbar
			// fires; the event source is the taskbar button.
			if(evt.getPropertyName().equals("IWccTaskbarProperties.TASKBAR_ITEM_SELECTED")) {
				boolean selected = ((Boolean)evt.getNewValue()).booleanValue();
				// Deselection clears whatever row is selected, whichever button the event came
				// from.
				if(selected) setSelectedButton((WccTaskbarButton)evt.getSource());
				else table_.clearSelection();
			}
			else if(evt.getPropertyName().equals("IWccTaskbarProperties.TASKBAR_ITEM_ADD") || 
				    evt.getPropertyName().equals("IWccTaskbarProperties.TASKBAR_ITEM_REMOVE")) 
				rebuild(getColumnTypes(), null);
		}
	}
	/**
	 * ETasksCallback : ICommandListener class used to track 
	 *					commands performed by the buttons that 
	 *					support this WccTaskManager's functions.
	 */
	private class ETasksCallback implements ICommandListener, Serializable {
		/**
		 * commandPerformed() : If the trigger is for the switch task command, 
		 *						the selected button in this WccTaskManager's table 
		 *						is set to selected.  Then the event is passed to 
		 *						all registered ICommandListeners.
		 */
		public void commandPerformed(CommandEvent event) {
			boolean trace = getServiceabilityHelper().isServiceabilityActive(null, null, event.getTriggerContext());
			IUilServiceability.Context entryCtx = null;
			IUilServiceability.Context dataCtx = null;
			if( trace) {
				String methodName = "commandPerformed";
				entryCtx = getServiceabilityHelper().findContext( 2, CLASSNAME, methodName);
				dataCtx = getServiceabilityHelper().findContext( 3, CLASSNAME, methodName);
				
				getServiceabilityHelper().entry( entryCtx);
				
			}
			
			// Switch task pushes this manager's selection back to the taskbar button; end task
			// does nothing here and only reaches the listeners.
			if (event.getCommandName().equals(SWITCH_TASK_COMMAND)) {
				if(trace){
					getServiceabilityHelper().text( dataCtx, "Button is switch button.");
				}
                WccTaskbarButton selected = getSelectedButton();
                if(selected != null) 
                    selected.setSelected(true);
			}
			// Listeners receive both commands, in the order they were registered.
			if(cmdListeners_!=null) { 
				Enumeration e = cmdListeners_.elements();	
				while (e.hasMoreElements()) {
					((ICommandListener)e.nextElement()).commandPerformed(event);
				}
			}
			if( trace) {
				getServiceabilityHelper().exit( entryCtx);
			}
			// Runs whether or not trace was on, so the trigger context's serviceability is always
			// removed.
			getServiceabilityHelper().removeServiceability(null, null, event.getTriggerContext());
		}
	}
	private static final String CLASSNAME = RuRasUtil.traceNameFor(WccTaskManager.class);

	// Member variables
	private ETaskbarChangeListener changeListener_ = null;
	private ETasksCallback callback_ = null;
	private WccTaskbarButton [] excludedButtons_ = null;
	private Vector cmdListeners_ = null;

    private WBoxLayout buttonLayout_ = null;
	private WButton switchTaskButton_ = null;
	private WButton endTaskButton_ = null;
	/**
	 * Buttons are shown by default.
	 */
	private boolean buttonsShown_ = true;
    private Locale currentLocale_ = null; 

	private WTable table_ = null;
	private WToolbar toolbar_ = null;
	private int [] columnTypes_ = null;
	private WccTaskbar taskbar_ = null;
			
	/********************************
	 * Constants
	 ********************************/
	/**
	 * END_TASK_COMMAND is the command name of the end task button.
	 */
	public static final String END_TASK_COMMAND = "endTask";
		
	/**
	 * SWITCH_TASK_COMMAND is the command name of the switch task button.
	 */
	public static final String SWITCH_TASK_COMMAND = "switchTask";
	/**
	 * ALL_TASKS_COLUMN_NAME is the name column to be displayed in this table.
	 */
	public static final int ALL_TASKS_COLUMN_NAME = 1; 
	/**
	 * ALL_TASKS_COLUMN_ICON is the icons column to be displayed in this table.
	 */
	public static final int ALL_TASKS_COLUMN_ICON = 2;
	/**
	 * Private and outside the public column values 1 and 2, so callers cannot request the button
	 * column; getTableModel always adds it.
	 */
	private static final int ALL_TASKS_BUTTON_COLUMN = 200;
}
