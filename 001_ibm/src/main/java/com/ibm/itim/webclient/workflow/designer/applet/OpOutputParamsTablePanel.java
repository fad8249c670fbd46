/*
 * Shows an operation workflow's output parameters in a three-column table backed by a Vector of
 * Parameter objects. setParams swaps in a new backing vector and refreshes the table. getParams
 * and getOutputDataVector return copies, so callers cannot change the rows through them.
 */
package com.ibm.itim.webclient.workflow.designer.applet;

import com.ibm.itim.workflow.definition.Parameter;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * The output parameters of an operation workflow (id, type, the relevant data item it returns).
 */
class OpOutputParamsTablePanel extends JPanel {
	private static final long serialVersionUID = 1L;

	/**
	 * The field is replaced, never modified in place. The model reads it on every call, so the
	 * table always shows the current vector.
	 */
	private Vector params = new Vector();
	private final AbstractTableModel model = new AbstractTableModel() {
		private static final long serialVersionUID = 1L;

		public int getRowCount() {
			return params.size();
		}

		public int getColumnCount() {
			return 3;
		}

		public String getColumnName(int c) {
			// Column 0 uses the key id, column 1 type and column 2 relevantData.
			return AppletUtil.getI18NLabel(new String[] { "id", "type", "relevantData" }[c]);
		}

		public Object getValueAt(int r, int c) {
			Parameter p = (Parameter) params.get(r);
			// Column 0 shows the id, column 1 the type, and any other column the relevant data ID.
			return c == 0 ? p.getId() : c == 1 ? p.getType() : p.getRelevantDataID();
		}
	};

	OpOutputParamsTablePanel(int rows, boolean editable, boolean removable, String title, WfPropertiesDialog dialog,
			boolean readOnly) {
		super(new BorderLayout());
		setBorder(BorderFactory.createTitledBorder(AppletUtil.getI18NLabel("outputParameters")));
		JTable table = new JTable(model);
		table.setPreferredScrollableViewportSize(table.getPreferredSize());
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	void setParams(List list) {
		// Copying the list keeps later changes by the caller out of the table.
		// fireTableDataChanged makes the JTable read every row again.
		params = new Vector(list);
		model.fireTableDataChanged();
	}

	List getParams() {
		return new Vector(params);
	}

	Vector getOutputDataVector() {
		return new Vector(params);
	}

	void clearOutputData() {
		// The rows are reloaded from the process definition's output parameters, so rows set since
		// then are discarded.
		setParams(WfDesignerApplet.getPD().getOutputParameters());
	}

	/** Output parameters are not renamed here, so there are no changes to carry over. */
	Map getOutputDataVectorChanges() {
		// Each call returns a new empty map, so a caller can fill it without affecting this panel.
		return new HashMap();
	}

	void manageReferentialIntegrity(Map changes) {
	}

	/** The relevant data items the output parameters return. */
	List getValues() {
		List values = new Vector();
		for (Object o : params) {
			// There is one entry per parameter, in table order, and duplicates are kept.
			values.add(((Parameter) o).getRelevantDataID());
		}
		return values;
	}

	/**
	 * id must not be null, because it is dereferenced. With ids a and b, "a" gives false and "c"
	 * gives true.
	 */
	boolean isUniqueId(String id) {
		for (Object o : params) {
			if (id.equals(((Parameter) o).getId())) {
				return false;
			}
		}
		return true;
	}
}
