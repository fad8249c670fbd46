/*
 * Renders a table cell whose value is a WImage, a WImageButton or null. Every render removes all
 * WImage and WTextComponent children. It then removes input components tagged with this row's
 * model index and hides the rest. An image value is appended to the cell; a button value is tagged
 * with the index under "button_index", made visible and inserted first. A null value returns a
 * standalone non-breaking space.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.common.PSUtils;
import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WImageButton;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

import java.util.Iterator;
import java.util.Set;

public class WImageTableViewPoolCredentialsCellRenderer implements	ICellRenderer {
	
	private static final String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private static final String INDEX = "button_index";

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.psw.wcl.core.renderer.ICellRenderer#renderCell(com.ibm.psw.wcl.core.RenderingContext,
	 *      com.ibm.psw.wcl.core.cell.AWCell,
	 *      com.ibm.psw.wcl.core.cell.CellInfo)
	 */
	public IOutput renderCell(RenderingContext rc, AWCell cell, CellInfo info)
			throws RendererException {
		TableCellInfo trInfo = (TableCellInfo) info;
		WImageButtonTableCell btnCell = (WImageButtonTableCell) cell;
		btnCell.setHorizontalAlignment(1);

		WTable table = (WTable) trInfo.getOwnerComponent();
		int modelRow = table.getModelRowIndex(trInfo.getRow());
		String imageButtonIndex = String.valueOf(modelRow);

		WImage image = null;
		WImageButton imageButton = null;
		// Any non-null value that is not a WImage is cast to WImageButton and must be one.
		if (info.getValue() != null && info.getValue() instanceof WImage) {
			image = (WImage) (info.getValue() != null ? info.getValue() : null);
		} else {
			imageButton = (WImageButton) (info.getValue() != null ? info.getValue()
					: null);
		}

		// Images are not tagged with a row index, so all plain images and text are cleared on
		// every call to keep the previous row's image out of this cell.
		Set allSet = PSUtils.getAllChildComponents(btnCell);
		Iterator allIt = allSet.iterator();
		while (allIt.hasNext()) {
			WComponent comp = (WComponent) allIt.next();
			if (comp instanceof WImage || comp instanceof WTextComponent) {
				btnCell.remove(comp);
			}
		}

		Set set = PSUtils.getInputComponents(btnCell);
		Iterator it = set.iterator();
		while (it.hasNext()) {
			AWInputComponent comp = (AWInputComponent) it.next();
			Object obj = comp.getAttribute(INDEX);
			// Only an input whose "button_index" equals this model row, for example "3" for model
			// row 3, is removed; inputs for other rows stay but are hidden.
			if (obj != null && imageButtonIndex.equals(obj)) {
				btnCell.remove(comp);
			} else {
				comp.setVisible(false);
			}
		}

		IOutput retval = null;
		if (image != null) {
			// The image is appended after the hidden inputs, not inserted at position 0 as buttons
			// are.
			btnCell.add(image);
			retval = btnCell.getOutput(rc);
		} else if (imageButton != null) {
			imageButton.setAttribute(INDEX, imageButtonIndex);
			imageButton.setVisible(true);
			btnCell.add(imageButton, 0);
			retval = btnCell.getOutput(rc);
		} else {
			WTextComponent text = new WTextComponent("&nbsp;");
			text.setMarkupRendered(true);
			retval = text.getOutput(rc);
		}
		return retval;
	}
}
