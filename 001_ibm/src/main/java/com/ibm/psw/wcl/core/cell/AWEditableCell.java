package com.ibm.psw.wcl.core.cell;

import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.CommandSupport;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A cell whose component takes input. Its renderer prepares it for each cell it shows (initialize);
 * each cell's inputs get a name of their own (makeUnique), under which the cell's info is kept, so
 * that the values a form sends under those names can be put back into the table (handleUpdate).
 */
public abstract class AWEditableCell extends AWCell
{
	private final Map cellInfoMap_ = new HashMap();

	protected AWEditableCell(Id id)
	{
		super(id);
	}

	/** Prepares the cell's inputs to show (or take the sent values of) the cell. */
	public abstract void initialize(AContext context, CellInfo cellInfo);

	protected abstract boolean handleValidate(TriggerContext tc, CellInfo cellInfo);

	/** Puts the value sent for the cell into its table. */
	protected abstract void handleUpdate(TriggerContext tc, CellInfo cellInfo);

	protected abstract boolean handleCommand(TriggerContext tc, AWInputComponent comp, CellInfo cellInfo);

	/** Puts the values sent for every cell shown into their table. */
	public void handleExtractCurrentValues(TriggerContext tc)
	{
		for (Iterator it = getCellInfoMap(tc).values().iterator(); it.hasNext();)
			handleUpdate(tc, (CellInfo) it.next());
	}

	/** Checks the values sent for the cells shown, up to the first that fails; false when one does. */
	public boolean handleValidate(TriggerContext tc)
	{
		boolean valid = true;
		for (Iterator it = getCellInfoMap(tc).values().iterator(); valid && it.hasNext();)
			valid = handleValidate(tc, (CellInfo) it.next());
		return valid;
	}

	/**
	 * The input name of the cell (its table's ID, the base name, its row and column in the table: two tables of a page
	 * may share a base name), kept with its cell info.
	 */
	protected String makeUnique(String baseName, CellInfo cellInfo)
	{
		String name = baseName;
		if (cellInfo instanceof com.ibm.psw.wcl.components.table.TableCellInfo)
		{
			com.ibm.psw.wcl.components.table.TableCellInfo info = (com.ibm.psw.wcl.components.table.TableCellInfo) cellInfo;
			name = info.getOwnerComponent().getID() + "." + baseName + "_" + info.getRow() + "_" + info.getColumn();
			// a copy: the caller may reuse its info for other cells
			cellInfo = new com.ibm.psw.wcl.components.table.TableCellInfo(info.getValue(), info.getOwnerComponent(), info.getRow(), info.getColumn());
		}
		cellInfoMap_.put(name, cellInfo);
		return name;
	}

	/** The input names of the cells shown, with their cell info (not those of rows their table no longer holds, as after its rows were replaced by fewer). */
	protected Map getCellInfoMap(TriggerContext tc)
	{
		Map shown = new HashMap(cellInfoMap_);
		shown.values().removeIf(i -> i instanceof com.ibm.psw.wcl.components.table.TableCellInfo && ((com.ibm.psw.wcl.components.table.TableCellInfo) i).getRow()
				>= ((com.ibm.psw.wcl.components.table.WTable) ((com.ibm.psw.wcl.components.table.TableCellInfo) i).getOwnerComponent()).getModel().getRowCount());
		return shown;
	}

	/** Sends the command of the input to its listeners. */
	protected boolean handleCommand(TriggerContext tc, AWInputComponent comp)
	{
		return callCommandListeners(tc, comp);
	}

	/** Runs the command listeners of the input; false when it has none. */
	public static boolean callCommandListeners(TriggerContext tc, AWInputComponent comp)
	{
		return comp != null && comp.handleTrigger(CommandSupport.COMMAND_TRIGGER, tc);
	}

	/** Forgets the cells shown. */
	public void reset()
	{
		cellInfoMap_.clear();
	}
}
