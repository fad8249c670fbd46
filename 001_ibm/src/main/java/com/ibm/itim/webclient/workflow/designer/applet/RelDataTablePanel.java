/*
 * Shows RelevantDataDefinition objects in a three-column read-only table backed by the rows
 * vector. setRelDataCol loads the rows and forgets earlier removals. The remove button drops the
 * selected rows and records each removed id, mapped to null, in changes. A caller takes copies of
 * the rows and of those changes, and manageReferentialIntegrity then clears the matching parameter
 * bindings in every activity of the definition. The id and context checks only read the current
 * rows.
 */
package com.ibm.itim.webclient.workflow.designer.applet;

import com.ibm.itim.workflow.definition.ActivityDefinition;
import com.ibm.itim.workflow.definition.Parameter;
import com.ibm.itim.workflow.definition.RelevantDataDefinition;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * A table of relevant data items (id, type, description) with a button that removes the chosen
 * ones. Removed ids are remembered, so that applying can unbind the parameters that used them.
 */
class RelDataTablePanel extends JPanel {
	private static final long serialVersionUID = 1L;

	/**
	 * Raw vector of RelevantDataDefinition, cast on every read.
	 */
	private final Vector rows = new Vector();
	/**
	 * Removed id to the id its parameters should take; only null is ever stored, so unbinding
	 * clears them.
	 */
	private final Map<String, String> changes = new HashMap<String, String>();
	private final AbstractTableModel model = new AbstractTableModel() {
		private static final long serialVersionUID = 1L;

		public int getRowCount() {
			return rows.size();
		}

		public int getColumnCount() {
			return 3;
		}

		public String getColumnName(int c) {
			// Columns 0 to 2 pick id, type and description; any other index fails on the array.
			return AppletUtil.getI18NLabel(new String[] { "id", "type", "description" }[c]);
		}

		public Object getValueAt(int r, int c) {
			RelevantDataDefinition d = (RelevantDataDefinition) rows.get(r);
			// Any column other than 0 or 1 shows the description.
			return c == 0 ? d.getId() : c == 1 ? d.getType() : d.getDescription();
		}
	};

	RelDataTablePanel(String title, WfPropertiesDialog dialog) {
		this(title, dialog, false);
	}

	RelDataTablePanel(String title, WfPropertiesDialog dialog, boolean readOnly) {
		super(new BorderLayout());
		setBorder(BorderFactory.createTitledBorder(title));
		JTable table = new JTable(model);
		add(new JScrollPane(table), BorderLayout.CENTER);
		if (!readOnly) {
			JButton remove = new JButton(AppletUtil.getI18NLabel("remove"));
			remove.addActionListener(e -> {
				int[] selected = table.getSelectedRows();
				// getSelectedRows is in ascending order, so removing from the highest index down
				// keeps the remaining indices valid: with {1, 3} row 3 goes first, whereas
				// removing row 1 first would shift the old row 3 to index 2.
				for (int i = selected.length - 1; i >= 0; i--) {
					changes.put(((RelevantDataDefinition) rows.remove(selected[i])).getId(), null);
				}
				model.fireTableDataChanged();
			});
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
			buttons.add(remove);
			add(buttons, BorderLayout.SOUTH);
		}
	}

	void setRelDataCol(Collection relData) {
		rows.clear();
		rows.addAll(relData);
		// Removals from an earlier load must not unbind parameters of the new data.
		changes.clear();
		model.fireTableDataChanged();
	}

	Vector getRelDataVector() {
		// A copy, so the caller's edits don't alter the table.
		return new Vector(rows);
	}

	/** The ids removed since the data were set, each mapped to null. */
	Map getRelDataVectorChanges() {
		return new HashMap<String, String>(changes);
	}

	/** Unbinds the parameters of the workflow's activities from the relevant data removed. */
	void manageReferentialIntegrity(Map changes) {
		for (Object o : WfDesignerApplet.getPD().getActivities()) {
			ActivityDefinition a = (ActivityDefinition) o;
			unbind(a.getInputParameters(), changes);
			unbind(a.getOutputParameters(), changes);
		}
		this.changes.clear();
	}

	private static void unbind(List params, Map changes) {
		for (Object p : params) {
			Parameter param = (Parameter) p;
			// Only parameters bound to a removed id are touched, and each takes the mapped value,
			// here null.
			if (param.getRelevantDataID() != null && changes.containsKey(param.getRelevantDataID())) {
				param.setRelevantDataID((String) changes.get(param.getRelevantDataID()));
			}
		}
	}

	boolean isUniqueId(String id) {
		for (Object o : rows) {
			// Ids are compared exactly, case included.
			if (((RelevantDataDefinition) o).getId().equals(id)) {
				return false;
			}
		}
		return true;
	}

	boolean isSubjectAdded() {
		return hasContext("subject");
	}

	boolean isRequesteeAdded() {
		return hasContext("requestee");
	}

	boolean isBothAdded() {
		return hasContext("both");
	}

	private boolean hasContext(String context) {
		for (Object o : rows) {
			// Calling equals on the argument tolerates rows whose context is null.
			if (context.equals(((RelevantDataDefinition) o).getContext())) {
				return true;
			}
		}
		return false;
	}
}
