package com.ibm.itim.ui.customizer.widgets;

import com.ibm.psw.wcl.components.table.IExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A default commandListener implemented for the column headerCheckBoxes.
 * After a header check box changed its state, the check boxes in
 * the column gets the header state.
 */
public class WColumnHeaderCheckBoxCommandListener implements ICommandListener {

  /******************************************************************************************
   * The next segment declares the fields that are used for the general purpose logging
   * of messages
   ******************************************************************************************/

	/**
	 * The sanitized name of the class, used for logging.
	 */
	public static final String CLASSNAME = WColumnHeaderCheckBoxCommandListener.class.getName();
	
	/**
	 * The logger for this class
	 */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.itim.ui"); //$NON-NLS-1$

	/**
	 * Creates the listener
	 */
	public WColumnHeaderCheckBoxCommandListener(){
	}

	public void commandPerformed(CommandEvent _oCommandEvent) {
		String sMethodName_ = "commandPerformed"; //$NON-NLS-1$
		LOGGER.entering(CLASSNAME, sMethodName_);
		// The event source must be a WColumnHeaderCheckBox, or the cast throws.
		WColumnHeaderCheckBox oCheckBox_=(WColumnHeaderCheckBox)_oCommandEvent.getSource();
		// invert the check state
		boolean bChecked_= oCheckBox_.isChecked();
		// The value written is the inverse of the box's state when the event is handled. The
		// header box itself is not changed here.
		Boolean oChecked_ = Boolean.valueOf(!bChecked_);
		LOGGER.logp(Level.FINEST, CLASSNAME, sMethodName_, "Box checked:{0}", oChecked_);
		int iColumn_ = oCheckBox_.getColumn();
		IExtendedTableModel oTableModel_= oCheckBox_.getTable().getModel();
		
		// The row count is read once. An empty table writes nothing, and every row of the column
		// gets the same Boolean.
		int iRowCount_=oTableModel_.getRowCount();
		for (int iRow_=0; iRow_<iRowCount_; iRow_++){
			oTableModel_.setValueAt(oChecked_, iRow_, iColumn_);
		}
	}
}
