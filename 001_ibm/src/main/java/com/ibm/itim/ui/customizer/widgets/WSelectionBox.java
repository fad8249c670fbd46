/*
 * Extends the library's selection box with a type ID of its own, so type checks find it. It always
 * shows its label and reads its selected indices straight from its list model.
 */
package com.ibm.itim.ui.customizer.widgets;

import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.IExtendedListModel;

import java.util.ArrayList;
import java.util.List;

public class WSelectionBox extends com.ibm.psw.wcl.core.form.WSelectionBox {

	public static final int WSELECTIONBOX_TYPE = getNextAvailableTypeId();

	public boolean isOfType(int type) {
		return type == WSELECTIONBOX_TYPE || super.isOfType(type);
	}

	/** A form's list shows its label beside it. */
	public boolean isLabelVisible() {
		return true;
	}

	/** The indices of the selected items, in order. */
	public int[] getSelectedIndices() {
		IExtendedListModel model = getModel();
		List<Integer> selected = new ArrayList<Integer>();
		// Walks from the lowest selected index (at least 0) to the highest. With a
		// DefaultExtendedListModel selecting 2 and 5, it yields [2, 5]. With no selection the loop
		// does not run, and with another model every index in the range counts.
		for (int i = Math.max(0, model.getMinSelectionIndex()); i >= 0 && i <= model.getMaxSelectionIndex(); i++)
			if (!(model instanceof DefaultExtendedListModel) || ((DefaultExtendedListModel) model).isSelectedIndex(i))
				selected.add(i);
		int[] indices = new int[selected.size()];
		for (int i = 0; i < indices.length; i++)
			indices[i] = selected.get(i);
		return indices;
	}

	public void clearSelection() {
		// Only a DefaultExtendedListModel is cleared; any other model keeps its selection.
		if (getModel() instanceof DefaultExtendedListModel)
			((DefaultExtendedListModel) getModel()).clearSelection(null);
	}
}
