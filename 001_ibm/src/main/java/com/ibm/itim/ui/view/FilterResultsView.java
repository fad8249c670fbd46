/*
 * Holds the setup for a filtered results table page: title and instruction keys resolved for a
 * locale, selection mode, commands, link and image-button cells, renderer class names, sort
 * column, column widths and comparators. Objects bound for the session (table models, command
 * listeners, cells, the container above the table) are gathered in a private map under generated
 * IDs, and set() copies every entry to the session wrapper, so the setters that fill that map must
 * run before set(). A flag switches between a primary and an alternate table, which changes the
 * model, table, listener and link-cell IDs that the getters and setters use.
 */
package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer;
import com.ibm.itim.ui.renderer.WImageButtonTableCell;
import com.ibm.itim.ui.renderer.WImageButtonTableCellRenderer;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIInstructionResources;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.WContainer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class FilterResultsView {
	public static final String COPYRIGHT = 

	"Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2006 " +
	"The source code for this program is not published or otherwise " +
	"divested of its trade secrets, irrespective of what has been " +
	"deposited with the U.S. Copyright Office.";

	/**
	 * Allowed selection modes; the constructors default to single, but setSelectionMode stores
	 * whatever string it is given.
	 */
	public static final String MODE_SELECTION_NONE = "no";
	public static final String MODE_SELECTION_SINGLE = "single";
	public static final String MODE_SELECTION_MULTIPLE = "multiple";

	private SessionWrapper _wrapper;
	private Locale _locale;
	// decouples attributes set in session from view
	private Map _sessionObjectsMap;

	private String _titleKey;
	private String _instructionKey;
	private String[] _instructionArgs;
	private String _selectionMode;
	private CommandInfo[] _commandInfos;
	private String _initialResultsText;
	private HyperlinkTableCell[] _hyperlinkCells;
	private WImageButtonTableCell[] _imageButtonCells;
	/**
	 * Keyed by Integer cell index and shared by the hyperlink and image-button renderer methods,
	 * so one index holds a single class name for both kinds of cell.
	 */
	private Map _cellRendererMap;
	/**
	 * Defaults to 2 in both constructors.
	 */
	private int _sortColumnIndex;

	// Map to hold the List table colunm preferred width
	private Map columnPreferredWidthMap;

	// Map to hold the List table colunm sort comparators
	private Map<Integer, String> comparatorMap;
	
	// boolean indicating whether all buttons should be disabled by default - false by default
	private boolean _disableAllButtonsByDefault;
	
	// define the table feature values
	private String features = PSUtils.DEFAULT_TABLE_FEATURES;

	// String which define the various table model and table ID
	private String ID_TABLEMODEL_RESULTS = "tablemodel.results";
	/**
	 * These IDs are instance fields rather than constants because the three-argument constructor
	 * adds a suffix to them and setters can replace them.
	 */
	private String ID_TABLEMODEL_ALT_RESULTS = "tablemodel.alt.results";	
	private String ID_TABLE_RESULTS = "table.results";
	private String ID_TABLE_ALT_RESULTS = "table.alt.results";
	private String ID_TOOLBAR_RESULTS_TAB = "toolbar.table.results";
	private String ID_TOOLBAR_ALT_RESULTS_TAB = "toolbar.table.alt.results";	

	// Boolean used to use the alternate table in the view or default to the regular result view table
	private boolean useAlternateTableModel = false;
	
	/**
	 * Sets the defaults (single selection, sort column 2, empty maps) and keeps the base IDs.
	 */
	public FilterResultsView(SessionWrapper wrapper, Locale locale) {
		_wrapper = wrapper;
		_locale = locale;
		_selectionMode = MODE_SELECTION_SINGLE;
		_sessionObjectsMap = new HashMap();
		_cellRendererMap = new HashMap();
		_sortColumnIndex = 2;
		columnPreferredWidthMap = new HashMap();
		comparatorMap = new HashMap();

	}

	// Overloaded constructor to allow an ID suffix to be appended to the table model, table and toolbar IDs
	public FilterResultsView(SessionWrapper wrapper, Locale locale, String id) {
		// A null id keeps the base IDs; an id of "2" turns "tablemodel.results" into
		// "tablemodel.results2" and likewise for the other five IDs.
		if (id != null) {
			ID_TABLEMODEL_RESULTS = ID_TABLEMODEL_RESULTS + id;
			ID_TABLEMODEL_ALT_RESULTS = ID_TABLEMODEL_ALT_RESULTS + id;
			ID_TABLE_RESULTS = ID_TABLE_RESULTS + id;
			ID_TABLE_ALT_RESULTS = ID_TABLE_ALT_RESULTS + id;
			ID_TOOLBAR_RESULTS_TAB = ID_TOOLBAR_RESULTS_TAB + id;
			ID_TOOLBAR_ALT_RESULTS_TAB = ID_TOOLBAR_ALT_RESULTS_TAB + id;
		}

		// Same defaults as the two-argument constructor.
		_wrapper = wrapper;
		_locale = locale;
		_selectionMode = MODE_SELECTION_SINGLE;
		_sessionObjectsMap = new HashMap();
		_cellRendererMap = new HashMap();
		_sortColumnIndex = 2;
		columnPreferredWidthMap = new HashMap();
		comparatorMap = new HashMap();

	}
	
	/**
	 * Resolves _titleKey for the locale, so setTitleKey must be called first.
	 */
	public String getTitle() {
		return NLSUtils.getTitle(_locale, _titleKey);
	}

	public String getTitleKey() {
		return _titleKey;
	}
	
	// Returns string of table features
	public String getFeatures() {
		return features;
	}

	public void setTitleKey(String key) {
		_titleKey = key;
	}

	/**
	 * With arguments set, the key is formatted with them from the instruction resource bundle;
	 * otherwise it is looked up without arguments.
	 */
	public String getInstructions() {
		String instructions = null;
		if (_instructionArgs != null) {
			instructions = NLSUtils.getLocalizedString(_locale, UIInstructionResources.class.getName(), _instructionKey, _instructionArgs);
		} else {
			instructions = NLSUtils.getInstruction(_locale, _instructionKey);
		}
		return instructions;
	}

	public String getInstructionKey() {
		return _instructionKey;
	}

	public String[] getInstructionArgs() {
		return _instructionArgs;
	}

	public void setInstructionKey(String key) {
		_instructionKey = key;
	}

	public void setInstructionArgs(String[] args) {
		_instructionArgs = args;
	}

	/**
	 * Follows the alternate flag, so getTableModel, setTableModel and the listener methods all act
	 * on whichever table is active.
	 */
	public String getTableModelId() {
		if (this.useAlternateTableModel){
			return ID_TABLEMODEL_ALT_RESULTS;	
		}
		return ID_TABLEMODEL_RESULTS;
	}

	/**
	 * Always the alternate ID, whatever the flag is.
	 */
	public String getAltTableModelId() {
		return ID_TABLEMODEL_ALT_RESULTS;
	}	
	
	/**
	 * A model already stored under the old ID stays under that key in the session map.
	 */
	public void setTableModelId(String tableId) {
		ID_TABLEMODEL_RESULTS = tableId;
	}
	
	public void setAltTableModelId(String tableId) {
		ID_TABLEMODEL_ALT_RESULTS = tableId;
	}

	public String getResultTableId() {
		if (this.useAlternateTableModel){
			return ID_TABLE_ALT_RESULTS;	
		}
		return ID_TABLE_RESULTS;
	}

	public void setResultTableId(String id){
		ID_TABLE_RESULTS = id;
	}

	/**
	 * Returns null if no model was stored under the current ID.
	 */
	public ItimExtendedTableModel getTableModel() {
		return (ItimExtendedTableModel)_sessionObjectsMap.get(getTableModelId());
	}
	
	public ItimExtendedTableModel getAltTableModel() {
		return (ItimExtendedTableModel)_sessionObjectsMap.get(getAltTableModelId());
	}	

	/**
	 * Only stored in the map; it reaches the session when set() runs.
	 */
	public void setTableModel(ItimExtendedTableModel model) {
		_sessionObjectsMap.put(getTableModelId(), model);
	}
	
	public void setAltTableModel(ItimExtendedTableModel model) {
		_sessionObjectsMap.put(getAltTableModelId(), model);
	}
	
	/**
	 * Each column key is localized in order, so label i comes from columnKeys[i]; an empty key
	 * array gives a model with no columns.
	 */
	public ItimExtendedTableModel createTableModel(String[] columnKeys) {
		String[] columnLabels = new String[columnKeys.length];
		for (int i = 0; i < columnLabels.length; i++) {
			columnLabels[i] = NLSUtils.getText(_locale, columnKeys[i]);
		}
		return new ItimExtendedTableModel(columnLabels, 0);
	}

	public ItimExtendedTableModel createAltTableModel(String[] columnKeys) {
		String[] columnLabels = new String[columnKeys.length];
		for (int i = 0; i < columnLabels.length; i++) {
			columnLabels[i] = NLSUtils.getText(_locale, columnKeys[i]);
		}
		return new ItimExtendedTableModel(columnLabels, 0, true);
	}	
	
	
	/**
	 * Needs a model already stored under the current ID; otherwise getTableModel returns null and
	 * this call fails.
	 */
	public void addTableModelListener(IExtendedListSelectionListener listener) {
		getTableModel().addListSelectionListener(listener);
	}

	public void addAltTableModelListener(IExtendedListSelectionListener listener) {
		getAltTableModel().addListSelectionListener(listener);
	}
		
	/**
	 * Only the current model is affected; every listener it reports is removed one by one.
	 */
	public void removeAllTableModelListeners() {
		ItimExtendedTableModel tableModel = getTableModel();
		IExtendedListSelectionListener[] listeners = tableModel.getListSelectionListeners();
		for (int i = 0; i < listeners.length; i++) {
			tableModel.removeListSelectionListener(listeners[i]);
		}
	}

	public String getSelectionMode() {
		return _selectionMode;
	}

	public void setSelectionMode(String mode) {
		_selectionMode = mode;
	}
	
	/**
	 * For a command named "delete", this gives "listener.results_command.delete", or
	 * "alt.listener.results_command.delete" when the alternate table is active.
	 */
	public String getCommandListenerId(CommandInfo commandInfo) {
		if (!useAlternateTableModel){
			return "listener.results_command." + commandInfo.getCommandName();
		} 
		return "alt.listener.results_command." + commandInfo.getCommandName();		
	}

	public CommandInfo[] getCommandInfos() {
		return _commandInfos;
	}

	/**
	 * Each listener is stored under an ID computed with the flag as it is now, so the table flag
	 * must be set before this call; a null array throws.
	 */
	public void setCommandInfos(CommandInfo[] infos) {
		_commandInfos = infos;
		for (int i=0; i<infos.length; i++) {
			_sessionObjectsMap.put(getCommandListenerId(infos[i]), infos[i].getCommandListener());
		}
	}

	public String getInitialResultsText() {
		return _initialResultsText;
	}

	public void setInitialResultsText(String text) {
		_initialResultsText = text;
	}

	/**
	 * Only hyperlink cell IDs switch with the alternate flag; image-button IDs do not.
	 */
	public String getHyperlinkCellId(int linkIndex) {
		if (!useAlternateTableModel){
			return "linkcell.results." + linkIndex;
		}
		return "alt.linkcell.results." + linkIndex;
	}

	public String getImageButtonCellId(int linkIndex) {
		return "imagebuttoncell.results." + linkIndex;
	}

	/**
	 * Link 0 maps to view column 2 and link 1 to column 3; image buttons use the same offset, so
	 * both kinds share view columns.
	 */
	public int getHyperlinkCellViewColumn(int linkIndex) {
		return 2 + linkIndex;
	}

	public int getImageButtonCellViewColumn(int linkIndex) {
		return 2 + linkIndex;
	}

	/**
	 * Returns the override for this index, or the default hyperlink renderer class name if there
	 * is none.
	 */
	public String getHyperlinkCellRenderer(int cellIndex) {
		String rendererClassName = (String)_cellRendererMap.get(new Integer(cellIndex));
		if (rendererClassName == null) {
			rendererClassName = HyperlinkTableCellRenderer.class.getName();
		}
		return rendererClassName;
	}

	public String getImageButtonCellRenderer(int cellIndex) {
		String rendererClassName = (String)_cellRendererMap.get(new Integer(cellIndex));
		if (rendererClassName == null) {
			rendererClassName = WImageButtonTableCellRenderer.class.getName();
		}
		return rendererClassName;
	}

	/**
	 * Writes to the same map as setImageButtonCellRenderer, so index 1 here also changes what
	 * getImageButtonCellRenderer(1) returns.
	 */
	public void setHyperlinkCellRenderer(int cellIndex, String rendererClassName) {
		_cellRendererMap.put(new Integer(cellIndex), rendererClassName);
	}
	
	public void setImageButtonCellRenderer(int cellIndex, String rendererClassName) {
		_cellRendererMap.put(new Integer(cellIndex), rendererClassName);
	}
	
	public HyperlinkTableCell[] getHyperlinkCells() {
		return _hyperlinkCells;
	}
	
	/**
	 * Null entries are skipped, but the rest keep their array index in the ID, so cell 2 is still
	 * "linkcell.results.2" even if cell 1 is null.
	 */
	public void setHyperlinkCells(HyperlinkTableCell[] cells) {
		_hyperlinkCells = cells;
		for (int i=0; i<cells.length; i++) {
			if (cells[i] != null) {
				_sessionObjectsMap.put(getHyperlinkCellId(i), cells[i]);
			}
		}
	}
		
	public WImageButtonTableCell[] getImageButtonCells() {
		return _imageButtonCells;
	}
	
	public void setImageButtonCells(WImageButtonTableCell[] cells) {
		_imageButtonCells = cells;
		for (int i=0; i<cells.length; i++) {
			if (cells[i] != null) {
				_sessionObjectsMap.put(getImageButtonCellId(i), cells[i]);
			}
		}
	}

	/**
	 * Stores null under each ID instead of removing the key, so a later set() writes null
	 * attributes for those IDs; the IDs come from the current flag.
	 */
	public void removeHyperlinkCells() {
		HyperlinkTableCell[] cells = getHyperlinkCells();
		if (cells != null) {
			for (int i=0; i<cells.length; i++) {
				_sessionObjectsMap.put(getHyperlinkCellId(i), null);
			}
			_hyperlinkCells = null;
		}
	}
	
	public void removeImageButtonCells() {
		WImageButtonTableCell[] cells = getImageButtonCells();
		if (cells != null) {
			for (int i=0; i<cells.length; i++) {
				_sessionObjectsMap.put(getImageButtonCellId(i), null);
			}
			_imageButtonCells = null;
		}
	}

	public int getSortColumnIndex() {
		return _sortColumnIndex;
	}
	
	public void setSortColumnIndex(int sortColumnIndex) {
		_sortColumnIndex = sortColumnIndex;
	}

	/**
	 * True even when the stored container is null, because only the key is checked.
	 */
	public boolean hasContentAboveTable() {
		return _sessionObjectsMap.containsKey(getContentAboveTableContainerId());
	}
	
	public String getContentAboveTableContainerId() {
		return "container.above_results";
	}
	
	public WContainer getContentAboveTable() {
		return (WContainer)_sessionObjectsMap.get(getContentAboveTableContainerId());
	}
	
	public void setContentAboveTable(WContainer container) {
		_sessionObjectsMap.put(getContentAboveTableContainerId(), container);
	}
	
	public String getMessageBoxId() {
		return "messagebox.results";
	}
	
	/**
	 * Copies every map entry, nulls included, to the session; column widths, comparators and other
	 * plain fields are never copied.
	 */
	public void set() {
		Iterator it = _sessionObjectsMap.keySet().iterator();
		while (it.hasNext()) {
			String id = (String) it.next();
			_wrapper.setAttribute(id, _sessionObjectsMap.get(id));
		}
	}

	// Returns the Map of List table columns preferred width
	public Map getColumnPreferredWidthMap() {
		return columnPreferredWidthMap;
	}
	
	// Returns the Map of List table columns comparators
	public Map<Integer, String> getComparatorMap() {
		return comparatorMap;
	}
	
	// Adds a List table column preferred width to the Map of Preferred Widths
	public void addColumnPreferredWidth(Integer columnNum, Integer width) {
		columnPreferredWidthMap.put(columnNum, width);
	}

	// Adds a List table column comparator to the Map of List table column  comparators
	public void addComparator(Integer columnNum, String comparator) {
		comparatorMap.put(columnNum, comparator);
	}

	/**
	 * Iterates column numbers that have a width; the order follows the HashMap, not the column
	 * order.
	 */
	public Iterator getPreferredWidthIterator() {
		return columnPreferredWidthMap.keySet().iterator();
	}
	
	// Returns the List table comparator class name of a column
	public String getComparatorClassName(int columnIndex) {
		return comparatorMap.get(columnIndex);
	}
	
	// Returns the List table column preferred width for the specified column
	public String getPreferredWidth(int columnIndex) {

		// For example, column 3 with no width stored returns "150".
		Integer width = (Integer)columnPreferredWidthMap.get(new Integer(columnIndex));
		//Set default width to 150 if no preferred width was specified
		if (width == null){
			width = new Integer(150);
		}
		return width.toString();
	}	

	public boolean isDisableAllButtonsByDefault() {
		return _disableAllButtonsByDefault;
	}

	public void setDisableAllButtonsByDefault(boolean allButtonsByDefault) {
		_disableAllButtonsByDefault = allButtonsByDefault;
	}

	// Allows features to be assigned to the Table.  This replaces the default features
	// defined in PSUtils.DEFAULT_TABLE_FEATURES
	public void setFeatures(String features) {
		this.features = features;		
	}
	
	// Returns an Iterator over the column numbers that have a comparator
	public Iterator getComparatorIterator() {
		return comparatorMap.keySet().iterator();
	}

	// Set a boolean to indicate that an alternate table model should be used
	public void useAlernateTableModel(boolean tf) {
		this.useAlternateTableModel = tf;
	}
	
	// Returns whether the alternate table model is used
	public boolean useAlernateTableModel() {
		return this.useAlternateTableModel;
	}
	
	// Remove a Column Preferred Width from the Map
	public void removeColumnPreferredWidth(Integer columnNum) {
		this.columnPreferredWidthMap.remove(columnNum);
	}
	
	// Returns the toolbar ID prefix for the table in use
	public String getResultsTableToolBarID() {
		if (this.useAlternateTableModel){
			return "alt.";
		}
		return "";
	}	
}
