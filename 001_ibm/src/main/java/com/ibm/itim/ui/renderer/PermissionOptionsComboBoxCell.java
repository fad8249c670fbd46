/*
 * Shows each permission cell as a drop-down of localized GRANT, DENY and NONE and writes a changed
 * choice back to the table model. A combo box is created once per table row and cached in
 * comboMap. initialize reuses the cached box, resets its selection from the cell value and makes
 * it the cell's only child. handleUpdate reads the posted option index, maps it to a permission
 * value through PermissionOptionsListModel and updates the model only when that value differs,
 * with the model's listeners detached during the write.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.viewmodel.security.PermissionOptionsListModel;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.cell.AWEditableCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WComboBox;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.swing.event.TableModelListener;

public class PermissionOptionsComboBoxCell extends AWEditableCell
{
	/**
	 * Keyed by the row number from TableCellInfo; a cached box lasts as long as this cell
	 * instance.
	 */
	private Map comboMap = new HashMap();
	private final static String BASE_NAME = "permissions";

	public PermissionOptionsComboBoxCell() {
		this(Id.NONE);
	}

	public PermissionOptionsComboBoxCell(Id id) {
     super(id);
	}

	public void initialize(AContext context, CellInfo cellInfo) {
		HttpServletRequest request = (HttpServletRequest) context.getRequest();
		Locale locale = request.getLocale();
		TableCellInfo tableCellInfo = (TableCellInfo) cellInfo;

       WTable table = (WTable)cellInfo.getOwnerComponent();

		WComboBox comboBox = (WComboBox)comboMap.get(new Integer(tableCellInfo.getRow()));

		if(comboBox == null){
			// Option order fixes the submitted index: 0 is GRANT, 1 is DENY and 2 is NONE.
			// PermissionOptionsListModel converts between these indexes and stored values.
			String[] comboOptions = {NLSUtils.getText(locale, "GRANT"), NLSUtils.getText(locale, "DENY"), NLSUtils.getText(locale, "NONE")};
			String name = super.makeUnique(BASE_NAME, cellInfo);
			comboBox = new WComboBox(name, comboOptions);
			comboMap.put(new Integer((tableCellInfo).getRow()), comboBox);

			String comboOperationsName = "comboOperations";
			String comboReadName = "comboread";
			String comboWriteName = "combowrite";

          // In the operations table, any change selects option 0 of the page element with id
          // comboOperations if it is not already selected.
          if(table.getID().equalsIgnoreCase("table.operations")){
            comboBox.setOnChange("if(document.getElementById('" + comboOperationsName +"').options[0].selected == false){document.getElementById('"+ comboOperationsName + "').options[0].selected = true;}");
          }

          if(table.getID().equalsIgnoreCase("table.permissions")){
            // In the permissions table, column 2 is tied to the element comboread and column 3 to
            // combowrite in the same way. These scripts are set only when the box is first
            // created.
            if(tableCellInfo.getColumn() == 2){
              comboBox.setOnChange("if(document.getElementById('" + comboReadName +"').options[0].selected == false){document.getElementById('"+ comboReadName + "').options[0].selected = true;}");
            }
            if(tableCellInfo.getColumn() == 3){
              comboBox.setOnChange("if(document.getElementById('" + comboWriteName +"').options[0].selected == false){document.getElementById('"+ comboWriteName + "').options[0].selected = true;}");
            }
          }
       }

		// The selection is reset from the cell value on every call, so a cached box shows the
		// current model value. The cast requires the cell value to be an Integer.
		Integer selection = (Integer) tableCellInfo.getValue();
		int index = PermissionOptionsListModel.getIndexFromPermissionValue(selection);

		comboBox.setSelectedIndex(index);
		// The hidden label is taken from column 1 of the same row.
		String label = table.getValueAt(tableCellInfo.getRow(), 1).toString();
		comboBox.setLabel(label);
		comboBox.setLabelVisible(false);

		// Clearing first keeps the cell at exactly one child even when initialize runs repeatedly.
		super.removeAll();
		super.add(comboBox);
	}

	protected boolean handleValidate(TriggerContext tc, CellInfo cellInfo) {
		//We do not want to validate this. Selection is sufficient
		return true;
	}

	protected void handleUpdate(TriggerContext tc, CellInfo cellInfo) {
		//Only update if the entry in the combobox has changed
		TableCellInfo tableCellInfo = (TableCellInfo)cellInfo;
		// Both values are parsed from text; a missing or non-numeric posted index makes new
		// Integer throw NumberFormatException. Example: if the cell holds 1 and the posted index
		// maps to 1, nothing is written.
		int tableCellValue = new Integer(tableCellInfo.getValue().toString()).intValue();
		int index = new Integer(tc.getParameter(super.makeUnique(BASE_NAME, cellInfo))).intValue();
		int permissionVal = PermissionOptionsListModel.getPermissionValueFromIndex(index);

		if(tableCellValue != permissionVal){
           //permissionVal is updated. Update model accordingly
           WTable table = (WTable)cellInfo.getOwnerComponent();
           //We want to update model
           DefaultExtendedTableModel tableModel = (DefaultExtendedTableModel)table.getModel();

           // The cell's row is a view row; getModelRowIndex converts it so the write lands on the
           // matching model row.
           int modelRow = tableModel.getModelRowIndex(tableCellInfo.getRow());

           // The listeners are detached around setValueAt so none of them is notified of this
           // change, then reattached in their original order.
           TableModelListener[] listeners = tableModel.getTableModelListeners();

           //We remove and then add the listeners
           for ( int i=0 ; i<listeners.length ; ++ i )
				{
					tableModel.removeTableModelListener( listeners[ i ] );
				}

           tableModel.setValueAt(new Integer(permissionVal), modelRow, tableCellInfo.getColumn());

           for ( int i=0 ; i<listeners.length ; ++ i )
				{
					tableModel.addTableModelListener( listeners[ i ] );
				}
		 }
	}

	protected boolean handleCommand(TriggerContext tc, AWInputComponent input, CellInfo cellInfo) {
      initialize(tc, cellInfo);
		// Fetches the box that initialize has just created or reused for this row.
		WComboBox comboBox = (WComboBox)comboMap.get(new Integer(((TableCellInfo) cellInfo).getRow()));
      return super.handleCommand(tc, comboBox);
	}
}
